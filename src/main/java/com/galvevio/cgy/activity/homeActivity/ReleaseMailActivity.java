/*
 * First step of publishing a notice: gathers title, source, content and attachments, then opens
 * ReleaseActivity with them as intent extras. The upload button opens a bottom popup offering
 * camera or gallery. The picked image comes back through onActivityResult, is uploaded with
 * FileUploader, and each returned file adds an id to fileDataList and a display row to listFile.
 * The two lists are kept in the same order because removing a row removes the id at the same
 * index. One onClick handles the toolbar, the release button and the popup buttons by view id.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.UploadFileAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.bean.UpFileIdBean;
import com.galvevio.cgy.http.bean.UpLoadFileBean;
import com.galvevio.cgy.myinterface.RemoveList;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.view.NoScrollListView;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.component.file.FileDataBean;
import com.alretra.basemodule.component.file.FileUploader;
import com.alretra.basemodule.component.file.OnUploadListener;
import com.alretra.basemodule.component.pickimage.PickImage;
import com.alretra.basemodule.component.previewfile.FileViewer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布新公告页面
 */

public class ReleaseMailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built with this activity; starts camera or gallery picking, and handleImage turns the
     * returned result into a File.
     */
    private PickImage pickImage = new PickImage(this);
    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.up_file)
    TextView upFile;
    @Bind(R.id.btn_release)
    Button btnRelease;
    @Bind(R.id.et_notice_title)
    EditText etNoticeTitle;//公告标题
    @Bind(R.id.et_notice_resource)
    EditText etNoticeResource;//公告来源
    @Bind(R.id.et_notice_content)
    EditText etNoticeContent;//公告内容
    @Bind(R.id.lv_up_file)
    NoScrollListView lvUpFile;
    private View popView;
    /**
     * Null until the first upload tap; each show passes the current value to TimePickerPopup and
     * stores the one it returns. The popup buttons can only be tapped once it is shown, so it is
     * set when they dismiss it.
     */
    private PopupWindow popupWindow;
    private TextView takePhoto;
    private TextView pickPhoto;
    private TextView cancel;
    private UploadFileAdapter fileAdapter;
    /**
     * Rows shown in lvUpFile (name, size, url), index-aligned with fileDataList.
     */
    private List<UpLoadFileBean> listFile = new ArrayList();
    /**
     * Uploaded file ids passed on to ReleaseActivity; entry i belongs to row i of listFile.
     */
    private List<UpFileIdBean> fileDataList = new ArrayList();

    @Override
    public void layout() {
        setContentView(R.layout.activity_release_mail);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.release_new_mail);
        bindAdapter();
        initListener();
        // Inflated once and reused each time the popup opens; its three buttons route into
        // onClick.
        popView = initPopView();
    }

    private void initListener() {
        back.setOnClickListener(this);
        upFile.setOnClickListener(this);
        btnRelease.setOnClickListener(this);

        lvUpFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relative file URL is expanded to a full one; files the helper can preview open
                // in the viewer, others are handed off to be opened elsewhere.
                String fileUrl = StringHelper.getFullUrl(listFile.get(position).getFileUrl());
                String name = listFile.get(position).getFileName();
                FileViewer fileViewer = new FileViewer(context);
                if (StringHelper.isSupportPreview(listFile.get(position).getFileUrl())) {
                    fileViewer.previewFile(fileUrl, name);
                } else {
                    fileViewer.openOtherFile(fileUrl, name);
                }
            }
        });
    }

    private void bindAdapter() {
        // Removes the id at the position the adapter reports, keeping ids aligned with rows:
        // removing row 1 of [a, b, c] drops id b.
        fileAdapter = new UploadFileAdapter(context, listFile, new RemoveList() {
            @Override
            public void removeList(int position) {
                fileDataList.remove(position);
            }
        });
        lvUpFile.setAdapter(fileAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.up_file:
                // Hides the keyboard so it doesn't cover the bottom popup, then dims the screen
                // behind it.
                ScreenHelper.hideSoftInput(context, view);
                popupWindow = TimePickerPopup.showPopupWindow(popupWindow, upFile,
                        popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, this);
                ScreenHelper.setScreenAlpha(this);
                break;
            case R.id.btn_release:
                // Title and content are required, and text that is only whitespace counts as
                // empty; the source may be blank. The values sent are the untrimmed text.
                if (TextUtils.isEmpty(etNoticeTitle.getText().toString().trim())) {
                    ToastHelper.showToast(this, R.string.write_title);
                } else if (TextUtils.isEmpty(etNoticeContent.getText().toString().trim())) {
                    ToastHelper.showToast(this, R.string.write_content);
                } else {
                    Intent intent = new Intent(this, ReleaseActivity.class);
                    // Sent as Serializable and read back by ReleaseActivity with
                    // getSerializableExtra.
                    intent.putExtra("fileDataList", (Serializable) fileDataList);
                    intent.putExtra("title", etNoticeTitle.getText().toString());
                    intent.putExtra("source", etNoticeResource.getText().toString());
                    intent.putExtra("content", etNoticeContent.getText().toString());
                    // This screen stays open beneath ReleaseActivity.
                    startActivity(intent);
                }
                break;
            case R.id.takePhotoBtn:
                popupWindow.dismiss();
                pickImage.selectPhotoFromCamera();
                break;
            case R.id.pickPhotoBtn:
                popupWindow.dismiss();
                pickImage.selectPhotoFromGallery();
                break;
            case R.id.cancelBtn:
                popupWindow.dismiss();
                break;
        }
    }

    private View initPopView() {
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_picture_slecete, null);
        takePhoto = (TextView) view.findViewById(R.id.takePhotoBtn);
        pickPhoto = (TextView) view.findViewById(R.id.pickPhotoBtn);
        cancel = (TextView) view.findViewById(R.id.cancelBtn);
        takePhoto.setOnClickListener(this);
        pickPhoto.setOnClickListener(this);
        cancel.setOnClickListener(this);
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Holds only the one picked file, since the uploader takes a list.
        List<File> fileList = new ArrayList<>();
        final File file = pickImage.handleImage(requestCode, resultCode, data);
        // When handleImage gives no file, nothing is uploaded and no dialog is shown.
        if (file != null) {
            fileList.add(file);
            FileUploader fileUploader = new FileUploader(this);
            fileUploader.setOnUploadListener(new OnUploadListener() {
                @Override
                public void onUploadComplete(List<FileDataBean> fileDataBeans) {
                    ADIWebUtils.closeDialog();
                    // Each uploaded entry adds one id and one row; the row's size is read from the
                    // local file, not the server.
                    for (int i = 0; i < fileDataBeans.size(); i++) {
                        fileDataList.add(new UpFileIdBean(fileDataBeans.get(i).getFileId()));
                        FileInputStream fins = null;
                        try {
                            fins = new FileInputStream(file);
                            //获取文件大小
                            int fileLen = fins.available();
                            String size = "";
                            // Integer division: 800 bytes gives "", 1536 gives "1KB" and 3,145,728
                            // gives "3MB".
                            if (fileLen / 1024 >= 1) {
                                size = fileLen / 1024 + "KB";
                                if (fileLen / 1024 / 1024 >= 1) {
                                    size = fileLen / 1024 / 1024 + "MB";
                                }
                            }
                            // Name comes from the local file, URL from the upload result; if
                            // reading the size throws, the id was already added but the row is
                            // not.
                            listFile.add(new UpLoadFileBean(file.getName(), size, fileDataBeans.get(i).getFileUrl()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Closes the stream whether or not the size read succeeded.
                            if (fins != null)
                                try {
                                    fins.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                        }
                    }
                    fileAdapter.notifyDataSetChanged();
                }

                @Override
                public void onUploadFailure(String code, String message) {
                    ADIWebUtils.closeDialog();
                    ToastHelper.showToast(ReleaseMailActivity.this, message);
                }
            });

            // Shown before the upload starts; each listener method closes it, on completion or on
            // failure.
            ADIWebUtils.showDialog(this, getResources().getString(R.string.add_file), this);
            fileUploader.startUploadFiles(fileList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields after the base activity's own creation work.
        ButterKnife.bind(this);
    }
}
