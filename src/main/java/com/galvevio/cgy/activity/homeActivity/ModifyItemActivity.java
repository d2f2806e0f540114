/*
 * Shows the details of one file modification record, passed in through the launching Intent, as a
 * read-only list of label and value rows plus two optional actions. layout() reads the record, and
 * initView() sets the title, hooks up click handling and fills the rows through setView().
 * onClick() then routes taps on the back button, the attached-file row and the original-file
 * button. setView() also stores the system file id that the original-file action later forwards,
 * and it decides which of the two actions are visible.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.ItemListAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.bean.FileModifyItemBean;
import com.galvevio.cgy.http.bean.ListInfoBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.view.NoScrollListView;
import com.alretra.basemodule.common.util.SPHelper;
import com.alretra.basemodule.component.previewfile.FileViewer;

import java.util.ArrayList;
import java.util.List;

public class ModifyItemActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.lv_modify_item)
    NoScrollListView lvModifyItem;
    @Bind(R.id.rl_look_file)
    RelativeLayout rlLookFile;
    @Bind(R.id.btn_look_original_file)
    Button btnLookOriginalFile;
    @Bind(R.id.ll_look_original_file)
    LinearLayout llLookOriginalFile;

    /**
     * Record read from the Intent extra "fileModifyItemBean"; it may be null, in which case no
     * rows are added and both actions are hidden.
     */
    private FileModifyItemBean fileModifyItemBean;
    private List<ListInfoBean> baseInfo = new ArrayList<>();
    /**
     * Set in setView; a value above zero shows the original-file button, and the value is sent on
     * to LookOriginalFileActivity.
     */
    private long systemFileId;

    @Override
    public void layout() {
        setContentView(R.layout.activity_modify_item);
        fileModifyItemBean = (FileModifyItemBean) getIntent().getSerializableExtra("fileModifyItemBean");
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.file_modify_detail);
        initListener();
        setView();
    }

    /**
     * 本页面需要的数据，如果是英文，需要转换，然后设置显示内容
     */
    private void setView() {
        // The stored language defaults to "ZH"; only exactly "ZH" picks the Chinese file type
        // text, and any other value picks the English text.
        String language = SPHelper.getString("language", "ZH");
        if (fileModifyItemBean != null) {
            baseInfo.add(new ListInfoBean(getResources().getString(R.string.file_code), ADIWebUtils.nvl(fileModifyItemBean.getFileNo())));
            baseInfo.add(new ListInfoBean(getResources().getString(R.string.file_name), ADIWebUtils.nvl(fileModifyItemBean.getFileName())));
            if (fileModifyItemBean.getSystemFileType() != null) {
                if (language.equals("ZH")) {
                    baseInfo.add(new ListInfoBean(getResources().getString(R.string.file_type), ADIWebUtils.nvl(fileModifyItemBean.getSystemFileType().getText())));
                } else {
                    baseInfo.add(new ListInfoBean(getResources().getString(R.string.file_type), ADIWebUtils.nvl(fileModifyItemBean.getSystemFileType().getTextEn())));
                }
            } else {
                baseInfo.add(new ListInfoBean(getResources().getString(R.string.file_type), ""));
            }
            baseInfo.add(new ListInfoBean(getResources().getString(R.string.host_department), ADIWebUtils.nvl(fileModifyItemBean.getResponsibleDpt())));
            baseInfo.add(new ListInfoBean(getResources().getString(R.string.effective_date), ADIWebUtils.nvl(fileModifyItemBean.getEffectiveDate())));
            baseInfo.add(new ListInfoBean(getResources().getString(R.string.file_description), ADIWebUtils.nvl(fileModifyItemBean.getRemark())));
            baseInfo.add(new ListInfoBean(getResources().getString(R.string.modify_reason), ADIWebUtils.nvl(fileModifyItemBean.getModifyReason())));
        }

        // The list is disabled so its rows do not react to touches; with a null record it is given
        // an empty list.
        lvModifyItem.setEnabled(false);
        lvModifyItem.setAdapter(new ItemListAdapter(this, baseInfo, R.layout.item_list_common));
        // A null record gives 0, which hides the original-file button; for example, an id of 57
        // makes it visible.
        systemFileId = fileModifyItemBean != null ? fileModifyItemBean.getSystemFileId().intValue() : 0;
        if (systemFileId > 0) {
            llLookOriginalFile.setVisibility(View.VISIBLE);
        } else {
            llLookOriginalFile.setVisibility(View.GONE);
        }

        // The attached-file row only appears when file data exists, and the rl_look_file branch of
        // onClick depends on this because it reads that data without checking.
        if (fileModifyItemBean != null && fileModifyItemBean.getFileData() != null) {
            rlLookFile.setVisibility(View.VISIBLE);
        } else {
            rlLookFile.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        back.setOnClickListener(this);
        rlLookFile.setOnClickListener(this);
        btnLookOriginalFile.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.rl_look_file:
                // The support check is made on the stored URL, while the viewer gets the full URL
                // from StringHelper.getFullUrl; supported types open in the in-app preview and all
                // others go to openOtherFile.
                String fileUrl = StringHelper.getFullUrl(fileModifyItemBean.getFileData().getFileUrl());
                String name = fileModifyItemBean.getFileData().getFileName();
                FileViewer fileViewer = new FileViewer(context);
                if (StringHelper.isSupportPreview(fileModifyItemBean.getFileData().getFileUrl())) {
                    fileViewer.previewFile(fileUrl, name);
                } else {
                    fileViewer.openOtherFile(fileUrl, name);
                }
                break;
            case R.id.btn_look_original_file:
                Intent intent = new Intent(ModifyItemActivity.this, LookOriginalFileActivity.class);
                // Passed as a long extra under the key "systemFileId".
                intent.putExtra("systemFileId", systemFileId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up in the activity's current layout, so binding only finds them once
        // setContentView in layout() has run.
        ButterKnife.bind(this);
    }

}
