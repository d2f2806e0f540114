/*
 * A screen where the user fills in a supplier quote for a purchase (supplier, price, remark and
 * attached files), then adds it as a new quote or saves changes to an existing one. layout reads
 * the intent extras, and initView pre-fills the inputs and copies any passed attachments into two
 * parallel lists. Tapping the upload text opens a popup offering camera or gallery.
 * onActivityResult uploads the picked image and appends it to both lists. The OK button sends an
 * add or a modify request, chosen by the "type" extra, and closes the screen when the server
 * answers code "200".
 */
package com.galvevio.cgy.activity.homeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.FileDetailsBean;
import com.galvevio.cgy.http.bean.UpFileIdBean;
import com.galvevio.cgy.http.bean.UpLoadFileBean;
import com.galvevio.cgy.http.request.AddPurchaseQuotePlanRequest;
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
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A single onClick serves both the screen's buttons and the popup's buttons, and it dispatches on
 * the view id.
 */
public class EditPurchaseQuotePlanActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout toolbarBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.btn_ok_write_purchase_info)
    Button btnOk;
    @Bind(R.id.btn_cancel_write_purchase_info)
    Button btnCancel;
    @Bind(R.id.et_write_supplier)
    EditText etSupplier;
    @Bind(R.id.et_write_supplier_price)
    EditText etSupplierPrice;
    @Bind(R.id.et_write_remark)
    EditText etRemark;

    @Bind(R.id.tv_purchase_write_up_file)
    TextView tvUpFile;
    @Bind(R.id.lv_purchase_write_file)
    NoScrollListView lvUpFile;
    @Bind(R.id.line4_purchase_write)
    View dividerFile;

    /**
     * popView is inflated once in initView and reused every time the popup is shown.
     */
    private View popView;
    private TextView pickPhoto;
    private TextView takePhoto;
    private TextView cancel;
    /**
     * popupWindow stays null until the upload text is first tapped. The popup's own buttons can
     * only be clicked after that, so their dismiss calls have a window to act on.
     */
    private PopupWindow popupWindow;

    private String title;
    /**
     * Each id defaults to 0 when its extra is missing. id is used only by the modify request.
     */
    private long purchaseId, extId, id;
    /**
     * type must be "ADD" or "MODIFY" for the OK button to send anything. With any other value, or
     * null, OK only hides the keyboard.
     */
    private String supplier, supplyPrice, remark, type;

    private PickImage pickImage = new PickImage(this);

    /**
     * The two lists are parallel: index i of each describes the same attachment. initView and
     * onUploadComplete always append to both together, and the remove callback deletes by the same
     * position. upFileIdList is what the server receives, and upFileList is what the list view
     * shows.
     */
    private List<UpFileIdBean> upFileIdList = new ArrayList<>();
    private List<UpLoadFileBean> upFileList = new ArrayList<>();

    private UploadFileAdapter fileAdapter;

    /**
     * This is null when the caller passed no "fileList" extra, and then nothing is pre-filled.
     */
    private List<FileDetailsBean> intentFileList;

    @Override
    public void layout() {
        setContentView(R.layout.activity_write_purchase_info);
        title = getIntent().getStringExtra("title");
        purchaseId = getIntent().getLongExtra("purchaseId", 0);
        extId = getIntent().getLongExtra("extId", 0);

        type = getIntent().getStringExtra("type");
        id = getIntent().getLongExtra("id", 0);
        supplier = getIntent().getStringExtra("supplier");
        supplyPrice = getIntent().getStringExtra("supplyPrice");
        remark = getIntent().getStringExtra("remark");
        // This is an unchecked cast, so the extra must be a serializable List of FileDetailsBean.
        intentFileList = (List<FileDetailsBean>) getIntent().getSerializableExtra("fileList");
    }

    @Override
    public void initView() {
        toolbarTitle.setText(title);
        // An empty or missing extra leaves the field as the layout defines it, rather than writing
        // an empty string.
        if (!TextUtils.isEmpty(supplier)) {
            etSupplier.setText(supplier);
        }
        if (!TextUtils.isEmpty(supplyPrice)) {
            etSupplierPrice.setText(supplyPrice);
        }
        if (!TextUtils.isEmpty(remark)) {
            etRemark.setText(remark);
        }

        // For example, two passed files give two entries in each list, in the same order, with the
        // ids taken from getFileId.
        if (intentFileList != null) {
            for(int i = 0; i < intentFileList.size(); i++) {
                upFileList.add(new UpLoadFileBean(intentFileList.get(i).getFileName(), intentFileList.get(i).getFileSizeDisplay(), intentFileList.get(i).getFileUrl()));
                upFileIdList.add(new UpFileIdBean(intentFileList.get(i).getFileId()));

            }
        }

        // initPopView must run before the upload text can be tapped, because the popup is shown
        // with popView as its content.
        initListener();
        bindAdapter();
        popView = initPopView();
    }

    private void bindAdapter() {
        // The adapter works on the same upFileList instance, so later appends show up after
        // notifyDataSetChanged.
        fileAdapter = new UploadFileAdapter(context, upFileList, new RemoveList() {
            @Override
            public void removeList(int position) {
                // Only the id at this position is removed here. Divider visibility is then chosen
                // from upFileList's current size.
                upFileIdList.remove(position);
                if (upFileList.size() > 0) {
                    dividerFile.setVisibility(View.VISIBLE);
                } else {
                    dividerFile.setVisibility(View.GONE);
                }
            }
        });
        lvUpFile.setAdapter(fileAdapter);
    }

    private void initListener() {
        toolbarBack.setOnClickListener(this);
        tvUpFile.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        lvUpFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The stored URL is turned into a full URL for viewing. The preview-support check
                // runs on the stored URL, and files it rejects go to openOtherFile.
                String fileUrl = StringHelper.getFullUrl(upFileList.get(position).getFileUrl());
                String name = upFileList.get(position).getFileName();
                FileViewer fileViewer = new FileViewer(context);
                if (StringHelper.isSupportPreview(upFileList.get(position).getFileUrl())) {
                    fileViewer.previewFile(fileUrl, name);
                } else {
                    fileViewer.openOtherFile(fileUrl, name);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The ids checked here come from both the activity layout and popView, because initPopView
        // also registers this activity as the click listener.
        switch (v.getId()) {
            case R.id.btn_cancel_write_purchase_info:
                ScreenHelper.hideSoftInput(this, v);
                finish();
                break;
            case R.id.btn_ok_write_purchase_info:
//                保存所填信息，返回上一页面
                ScreenHelper.hideSoftInput(this, v);
                // TextUtils.equals accepts null, so a missing type simply matches neither branch.
                if (TextUtils.equals("ADD", type)) {
                    addQuotePlan();
                } else if (TextUtils.equals("MODIFY", type)) {
                    modifyQuotePlan();
                }
                break;
            // The cancel, pick and take ids belong to popView, and each of them closes the popup
            // first.
            case R.id.cancelBtn:
                popupWindow.dismiss();
                break;
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.pickPhotoBtn:
                popupWindow.dismiss();
                pickImage.selectPhotoFromGallery();
                break;
            case R.id.takePhotoBtn:
                popupWindow.dismiss();
                pickImage.selectPhotoFromCamera();
                break;
            case R.id.tv_purchase_write_up_file:
                ScreenHelper.hideSoftInput(this, v);
                // The popup is shown at the bottom, full width, anchored on tvUpFile. The returned
                // window is kept so the popup's buttons can dismiss it.
                popupWindow = TimePickerPopup.showPopupWindow(popupWindow, tvUpFile, popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, this);
                ScreenHelper.setScreenAlpha(this);
                break;
            default:
                break;
        }
    }

    /**
     * Only the supplier and the price are required, and the remark may be empty. If both are
     * empty, only the supplier prompt is shown, because that check comes first.
     */
    private void addQuotePlan() {
        String supplier = etSupplier.getText().toString();
        String supplyPrice = etSupplierPrice.getText().toString();
        if (TextUtils.isEmpty(supplier) || TextUtils.isEmpty(supplyPrice)) {
            if (TextUtils.isEmpty(supplier)) {
                ToastHelper.showToast(this, R.string.write_supplier);
            } else {
                ToastHelper.showToast(this, R.string.write_supply_price);
            }
            return;
        }
        // The price text must parse as a double, for example "12.5" becomes 12.5. The current
        // upFileIdList is sent as the attachment ids.
        Call<BaseResponse> call = HttpUtil.getTaskService().addPurchaseQuotePlan(new AddPurchaseQuotePlanRequest(purchaseId, extId, supplier, Double.valueOf(supplyPrice), etRemark.getText().toString(), upFileIdList));
        // The request runs asynchronously. Retrofit on Android delivers these callbacks on the
        // main thread, so the UI calls inside them are allowed.
        call.enqueue(new CommonCallback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                BaseResponse body = response.body();
                try {
                    // Success means a non-null body whose code is "200", and the screen then just
                    // finishes with no result set. A null code would throw, and the catch below
                    // swallows it, showing no toast.
                    if (body != null && body.getCode().equals("200")) {
                        EditPurchaseQuotePlanActivity.this.finish();
                    } else {
                        ToastHelper.showToast(context, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                // Failures at the network level, where no response arrived, get a separate
                // network-error toast.
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * This performs the same validation and builds the same request body as addQuotePlan. The only
     * difference is that it calls the modify endpoint with the existing record's id.
     */
    private void modifyQuotePlan() {
        String supplier = etSupplier.getText().toString();
        String supplyPrice = etSupplierPrice.getText().toString();
        if (TextUtils.isEmpty(supplier) || TextUtils.isEmpty(supplyPrice)) {
            if (TextUtils.isEmpty(supplier)) {
                ToastHelper.showToast(this, R.string.write_supplier);
            } else {
                ToastHelper.showToast(this, R.string.write_supply_price);
            }
            return;
        }
        Call<BaseResponse> call = HttpUtil.getTaskService().modifyQuotePlan(id, new AddPurchaseQuotePlanRequest(purchaseId, extId, supplier, Double.valueOf(supplyPrice), etRemark.getText().toString(), upFileIdList));
        call.enqueue(new CommonCallback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                BaseResponse body = response.body();
                try {
                    if (body != null && body.getCode().equals("200")) {
                        EditPurchaseQuotePlanActivity.this.finish();
                    } else {
                        ToastHelper.showToast(context, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    private View initPopView() {
        // The view is inflated without a parent because the popup window hosts it.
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
        // Every activity result passes through handleImage. A null file means the result was not a
        // usable image pick, and the method returns without uploading.
        super.onActivityResult(requestCode, resultCode, data);

        final List<File> fileList = new ArrayList<>();
        final File file = pickImage.handleImage(requestCode, resultCode, data);
        if (file == null) {
            return;
        }
        fileList.add(file);

        // A new uploader is created for each pick. The progress dialog opened below is closed in
        // both the success and the failure callback.
        FileUploader fileUploader = new FileUploader(this);
        fileUploader.setOnUploadListener(new OnUploadListener() {
            @Override
            public void onUploadComplete(List<FileDataBean> fileLists) {
                ADIWebUtils.closeDialog();
                // Each uploaded entry adds its server id and a display entry. Only one file was
                // sent, so the name and size come from that local file.
                for (int i = 0; i < fileLists.size(); i++) {
                    upFileIdList.add(new UpFileIdBean(fileLists.get(i).getFileId()));

                    FileInputStream fis = null;
                    try {
                        fis = new FileInputStream(file);
                        // available() serves as the file length, and integer division picks the
                        // unit. For example, 2,500,000 bytes gives 2441 "KB", which is then
                        // replaced by 2 "MB". Under 1024 bytes the size text stays empty.
                        int fileLen = fis.available();
                        String filesSize = "";
                        if (fileLen / 1024 >= 1) {
                            filesSize = fileLen / 1024 + "KB";
                            if (fileLen / 1024 / 1024 >= 1) {
                                filesSize = fileLen / 1024 / 1024 + "MB";
                            }
                        }

                        upFileList.add(new UpLoadFileBean(file.getName(), filesSize, fileLists.get(i).getFileUrl()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The divider appears once at least one attachment exists.
                if (upFileList.size() > 0) {
                    dividerFile.setVisibility(View.VISIBLE);
                }
                // The adapter is told to redraw so the new entry appears in the list.
                fileAdapter.notifyDataSetChanged();
            }

            @Override
            public void onUploadFailure(String code, String message) {
                ADIWebUtils.closeDialog();
                // The uploader's own failure message is shown as it is, and nothing is added to
                // either list.
                ToastHelper.showToast(EditPurchaseQuotePlanActivity.this, message);
            }
        });
        // The dialog is opened before the upload starts, so it is already showing when either
        // callback closes it.
        ADIWebUtils.showDialog(this, getResources().getString(R.string.add_file), this);
        fileUploader.startUploadFiles(fileList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate and relies on the content view being set by then, since
        // the generated binder looks up every bound id in it.
        ButterKnife.bind(this);
    }
}
