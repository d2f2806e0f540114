/*
 * Shows the details of one system file and lets the user open its attached document. layout takes
 * the file id from the launching intent, and initView starts a single fetch. setView turns the
 * reply into label/value rows for a read-only list, and shows a preview row when the reply carries
 * file data. fileList is the state shared between setView and onClick: the preview row appears
 * only after an entry is added. A tap then opens entry 0, either in the in-app previewer or
 * through openOtherFile, depending on the file's URL.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.ItemListAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.FileDetailsBean;
import com.galvevio.cgy.http.bean.ListInfoBean;
import com.galvevio.cgy.http.response.OriginalFileResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.view.NoScrollListView;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.component.previewfile.FileViewer;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 描述：查看原始文件
 */
public class LookOriginalFileActivity extends BaseActivity {
    @Bind(R.id.ll_toolbar_back) LinearLayout toolbarBack;
    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    @Bind(R.id.lv_original_file) NoScrollListView lvOriginalFile;
    @Bind(R.id.tv_original_preview_file) TextView previewFile;
    @Bind(R.id.rl_original_look_file) RelativeLayout rlOriginalPreviewFile;
    /**
     * Rows for the detail list; setView appends to it and nothing clears it.
     */
    private List<ListInfoBean> fileInfo = new ArrayList<>();
    /**
     * Holds the attached file once setView finds one; onClick reads only index 0.
     */
    private List<FileDetailsBean> fileList = new ArrayList<>();
    private long systemFileId;

    @Override
    public void layout() {
        setContentView(R.layout.activity_look_original_file);
        // A missing extra yields 0, which is still sent to the service.
        systemFileId = this.getIntent().getLongExtra("systemFileId", 0);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.original_file_detail);
        getOriginalFileData();
    }

    public void getOriginalFileData() {
        // The loading dialog opened here is closed on every outcome: in the finally block after a
        // reply, and in onFailure after a transport error.
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        Call<BaseResponse<OriginalFileResponse>> call = HttpUtil.getTaskService().lookOriginaFile(systemFileId);
        call.enqueue(new CommonCallback<BaseResponse<OriginalFileResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<OriginalFileResponse>> call, Response<BaseResponse<OriginalFileResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<OriginalFileResponse> result = response.body();
                try {
                    // With a null body or any code other than "200", setView is never called. No
                    // rows are shown, and the preview row keeps whatever visibility the layout
                    // gives it.
                    if(result != null && "200".equals(result.getCode())) {
                        OriginalFileResponse count = result.getData();
                        setView(count);
                    }
                    else ToastHelper.showToast(context, R.string.connection_exception);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<OriginalFileResponse>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    private void setView(OriginalFileResponse count) {
        // With a null response no rows are added, but the adapter is still set below and the
        // preview row is hidden.
        if (count != null) {
            fileInfo.add(new ListInfoBean(getResources().getString(R.string.file_code), ADIWebUtils.nvl(count.getFileNo())));
            fileInfo.add(new ListInfoBean(getResources().getString(R.string.file_name), ADIWebUtils.nvl(count.getFileName())));
            // The type row passes both the text and textEn of the file type to
            // StringHelper.getText. A missing type shows the R.string.empty text instead.
            if (count.getSystemFileType() != null) {
                fileInfo.add(new ListInfoBean(getResources().getString(R.string.file_type), StringHelper.getText(ADIWebUtils.nvl(count.getSystemFileType().getText()),
                        ADIWebUtils.nvl(count.getSystemFileType().getTextEn()))));
            } else {
                fileInfo.add(new ListInfoBean(getResources().getString(R.string.file_type), getResources().getString(R.string.empty)));
            }
            fileInfo.add(new ListInfoBean(getResources().getString(R.string.host_department), ADIWebUtils.nvl(count.getResponsibleDpt())));
            fileInfo.add(new ListInfoBean(getResources().getString(R.string.effective_date), ADIWebUtils.nvl(count.getEffectiveDate())));
            fileInfo.add(new ListInfoBean(getResources().getString(R.string.file_description), ADIWebUtils.nvl(count.getRemark())));
        }
        // Disabling the list makes its rows a display the user cannot interact with.
        lvOriginalFile.setEnabled(false);
        lvOriginalFile.setAdapter(new ItemListAdapter(LookOriginalFileActivity.this, fileInfo, R.layout.item_list_common));

        // Showing the row and adding the file happen together. That is what lets onClick read
        // fileList.get(0) without a size check.
        if(count != null && count.getFileData() != null) {
            rlOriginalPreviewFile.setVisibility(View.VISIBLE);
            fileList.add(count.getFileData());
        } else {
            rlOriginalPreviewFile.setVisibility(View.GONE);
        }
    }
    @OnClick({R.id.ll_toolbar_back, R.id.rl_original_look_file})
    public void onClick(View v) {
        switch (v .getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.rl_original_look_file:
                // The preview check below uses the raw file URL, while the viewer receives the
                // full URL built by StringHelper.getFullUrl.
                String fileUrl = StringHelper.getFullUrl(fileList.get(0).getFileUrl());
                String name = fileList.get(0).getFileName();
                FileViewer fileViewer = new FileViewer(context);
                if (StringHelper.isSupportPreview(fileList.get(0).getFileUrl())) {
                    fileViewer.previewFile(fileUrl, name);
                } else {
                    fileViewer.openOtherFile(fileUrl, name);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding relies on the content view that layout sets.
        ButterKnife.bind(this);
    }
}
