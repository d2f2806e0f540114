/*
 * Shows the attachments passed in the intent as a list, or an empty-state panel when there are
 * none. layout reads the serialized list. initView then either attaches an adapter or swaps which
 * view is visible. Tapping a row builds a full URL from that item and hands it to FileViewer,
 * which either previews the file in place or opens it in another app.
 */
package com.galvevio.cgy.activity.fleetActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.AttachmentListAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.bean.FileDetailsBean;
import com.galvevio.cgy.util.StringHelper;
import com.alretra.basemodule.component.previewfile.FileViewer;

import java.util.ArrayList;
import java.util.List;

public class AttachmentListActivity extends BaseActivity {
    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.lv_certificate_file)
    ListView lvFile;
    @Bind(R.id.ll_no_file)
    LinearLayout llNoFile;
    /**
     * Replaced in layout by the intent extra, which is null if the caller sent none.
     */
    private List<FileDetailsBean> fileDataList = new ArrayList<>();
    private AttachmentListAdapter adapter;

    @Override
    public void layout() {
        setContentView(R.layout.activity_attachment_list);
        fileDataList = (List<FileDetailsBean>) getIntent().getSerializableExtra("fileDataList");
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.file_list);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A null list and a zero-size list both hide the ListView and show the no-file panel
        // instead.
        if (null!=fileDataList&&fileDataList.size()>0){
            adapter = new AttachmentListAdapter(fileDataList, this);
            lvFile.setAdapter(adapter);
        }else{
            lvFile.setVisibility(View.GONE);
            llNoFile.setVisibility(View.VISIBLE);
        }
        // position indexes fileDataList directly, so the adapter must show the items in the same
        // order as the list.
        lvFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String fileUrl = StringHelper.getFullUrl(fileDataList.get(position).getFileUrl());
                String name = fileDataList.get(position).getFileName();
                // The preview check uses the raw stored URL, while previewing and opening use the
                // full URL from StringHelper.getFullUrl.
                FileViewer fileViewer = new FileViewer(context);
                // 对支持类型文件进行预览，对其他类型的文件不予预览
                if (StringHelper.isSupportPreview(fileDataList.get(position).getFileUrl())) {
                    // 进行文件预览
                    fileViewer.previewFile(fileUrl, name);
                } else {
                    // 下载该文件，并在其他支持打开该格式文件的应用中打开该文件
                    fileViewer.openOtherFile(fileUrl, name);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
