/*
 * Lets the user edit one ship certificate: it loads the record named by the "id" intent extra,
 * fills the form, checks the edits and sends them to the server, then closes on success. layout
 * reads the id. initView builds the attachment adapter, starts the load and prepares two date
 * pickers and two bottom popups, one for the certificate type and one for the photo source.
 * onClick handles every tap. The loaded record is kept in data and must be present before a
 * submit. Attachments live in two index-aligned lists, listFile for display and fileIdList for the
 * ids sent on submit, fed by the loaded record and by photos uploaded in onActivityResult.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.UploadFileAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.FileDetailsBean;
import com.galvevio.cgy.http.bean.ShipCertificateBean;
import com.galvevio.cgy.http.bean.UpFileIdBean;
import com.galvevio.cgy.http.bean.UpLoadFileBean;
import com.galvevio.cgy.http.request.EditShipCertificateRequest;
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
import com.weigan.loopview.LoopView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 编辑证书
 */
public class EditShipCertificateActivity extends BaseActivity {

    /**
     * These fields are filled by the view binder, which is why they are package-visible rather
     * than private; they stay null until binding has run.
     */
    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.btn_ok_edit_ship_certificate)
    Button btnOk;
    @Bind(R.id.btn_cancel_edit_ship_certificate)
    Button btnCancel;
    @Bind(R.id.tv_edit_ship_certificate_ship_name)
    TextView tvShipName;
    @Bind(R.id.et_edit_ship_certificate_name)
    EditText etCertificateName;
    @Bind(R.id.et_edit_ship_certificate_code)
    EditText etCertificateCode;
    @Bind(R.id.tv_edit_ship_certificate_sort)
    TextView tvCertificateSort;                 // 证书类型
    @Bind(R.id.et_edit_ship_certificate_type)
    EditText etCertificateType;                 // 证书种类
    @Bind(R.id.et_edit_ship_certificate_issue_agency)
    EditText etIssueAgency;                     // 发证机关
    @Bind(R.id.et_edit_ship_certificate_responsibleDpt)
    EditText etResponsibleDpt;                  // 责任部门
    @Bind(R.id.tv_edit_ship_certificate_issue_date)
    TextView tvIssueDate;                       // 发证日期
    @Bind(R.id.tv_edit_ship_certificate_due_date)
    TextView tvDueDate;                         // 到期日期
    @Bind(R.id.et_edit_ship_certificate_warning_days)
    EditText etWarningDays;                     // 提醒天数
    @Bind(R.id.et_edit_ship_certificate_order)
    EditText etShowOrder;                       // 显示顺序
    @Bind(R.id.et_edit_ship_certificate_remark)
    EditText etRemark;                          // 备注
    @Bind(R.id.tv_edit_ship_certificate_upfile)
    TextView tvUpfile;                          // 上传文件
    @Bind(R
            .id.lv_edit_ship_certificate_file)
    NoScrollListView lvFile;

    /**
     * Built in initView and shown from onClick. Their OK and Cancel handlers refer back to these
     * fields, so both must be assigned before either picker is opened.
     */
    private TimePickerView tpvIssueDate;// 发证日期
    private TimePickerView tpvExpireDate;// 到期日期

    /**
     * Null until the first upload tap, when TimePickerPopup.showPopupWindow returns the popup and
     * it is kept for reuse. The photo-source buttons can only be tapped while it is showing, so
     * their dismiss calls find it set.
     */
    private PopupWindow selectPhotoPop;
    private View selectPhotoView;

    private PopupWindow selectSortPop;
    private View selectSortView;

    /**
     * listFile and fileIdList must stay aligned: entry i of each describes the same attachment.
     * setView and onUploadComplete always append to both together, and the adapter's remove
     * callback deletes position i from fileIdList.
     */
    private UploadFileAdapter fileAdapter;
    private List<UpLoadFileBean> listFile = new ArrayList<>();
    private List<UpFileIdBean> fileIdList = new ArrayList<>();

    /**
     * Record id taken from the intent; it is 0 when the extra is missing, and that value is still
     * sent to the server.
     */
    private Long id;
    private PickImage pickImage = new PickImage(this);
    /**
     * Stays null until the load succeeds with code "200"; commitData refuses to submit while it is
     * null.
     */
    private ShipCertificateBean data;

    @Override
    public void layout() {
        setContentView(R.layout.activity_edit_ship_certificate);
        // 获取传递过来的数据
        id = getIntent().getLongExtra("id", 0);
    }

    @Override
    public void initView() {
        // 设置title
        toolbarTitle.setText(R.string.edit_ship_certificate);
        // 设置适配器
        bindAdapter();
        // 获取初始数据
        getInitData();
        // 初始化选择时间方法（1：发证日期，2：到期日期）
        tpvIssueDate = initTimePickerView(tvIssueDate, 1);
        // The flag only matters in the picker's buttons: 1 drives tpvIssueDate and any other value
        // drives tpvExpireDate.
        tpvExpireDate = initTimePickerView(tvDueDate, 2);
        // 初始化选择图片方法
        selectPhotoView = initSelectPhotoPopView();
        // 选择证书类型控件
        List<String> listSort = new ArrayList<>();
        // These two display strings are the only ones commitData turns into the codes "EQUIPMENT"
        // and "SHIP", so the wheel items and that mapping must use the same resources.
        listSort.add(getResources().getString(R.string.certificate_equipment));
        listSort.add(getResources().getString(R.string.certificate_ship));
        selectSortView = initWheelViewPop(listSort);
        setListener();
    }

    private void bindAdapter() {
        // The callback touches only fileIdList. listFile is the list handed to the adapter, so it
        // is left to the adapter's side of the removal to keep the two lists the same length.
        fileAdapter = new UploadFileAdapter(this, listFile, new RemoveList() {
            @Override
            public void removeList(int position) {
                fileIdList.remove(position);
            }
        });
        lvFile.setAdapter(fileAdapter);
    }

    // 获取请求数据
    private void getInitData() {
        // Asynchronous fetch of the certificate by id; the form stays at its layout defaults until
        // the response arrives.
        Call<BaseResponse<ShipCertificateBean>> call = HttpUtil.getNoticeService().getShipCertificateData(id);
        call.enqueue(new CommonCallback<BaseResponse<ShipCertificateBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<ShipCertificateBean>> call,
                                   Response<BaseResponse<ShipCertificateBean>> response) {
                super.onResponse(call, response);
                BaseResponse<ShipCertificateBean> body = response.body();
                if (body != null) {
                    try {
                        // The success code is compared as a string. Any other code, or a null
                        // body, leaves the form unfilled without a message, and an exception
                        // thrown inside setView is only printed, which can leave the form partly
                        // filled.
                        if ("200".equals(body.getCode())) {
                            data = body.getData();
                            setView(data);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ShipCertificateBean>> call,
                                  Throwable t) {
                super.onFailure(call, t);
                // Network failures only show a toast; data stays null, so a later submit is
                // stopped by the null check in commitData.
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    private void setView(ShipCertificateBean data) {
        // The shown ship name is the ship_ prefix string followed by the record's ship name.
        StringBuffer shipName = new StringBuffer();
        tvShipName.setText(shipName.append(getResources().getString(R.string.ship_))
                .append(ADIWebUtils.nvl(data.getShipName()))
                .toString());
        etCertificateName.setText(ADIWebUtils.nvl(data.getCertName()));
        etCertificateCode.setText(ADIWebUtils.nvl(data.getCertNo()));
        if (data.getCertCategory() != null) {
            // A category whose text equals the "unknown" string is shown as empty, so submitting
            // then asks for a type. When the category is null, the view keeps whatever the layout
            // gave it. The text is the app language's, as commitData maps it back by that text.
            String category = StringHelper.getText(ADIWebUtils.nvl(data.getCertCategory().getText()), ADIWebUtils.nvl(data.getCertCategory().getTextEn()));
            if (!TextUtils.equals(getResources().getString(R.string.unknown), category)) {
                tvCertificateSort.setText(category);
            } else {
                tvCertificateSort.setText(R.string.empty);
            }
        }
        etCertificateType.setText(ADIWebUtils.nvl(data.getCertType()));
        etResponsibleDpt.setText(ADIWebUtils.nvl(data.getResponsibleDpt()));
        etIssueAgency.setText(ADIWebUtils.nvl(data.getIssuingAuthority()));
        tvIssueDate.setText(ADIWebUtils.nvl(data.getIssueDate()));
        tvDueDate.setText(ADIWebUtils.nvl(data.getExpireDate()));
        etWarningDays.setText(ADIWebUtils.nvl(data.getWarnDays()));
        etShowOrder.setText(ADIWebUtils.nvl(data.getDisplayOrder()));
        // The remark is only written when it is non-empty, so an empty remark leaves the layout's
        // own text in place.
        if (!ADIWebUtils.nvl(data.getRemark()).equals("")) {
            etRemark.setText(data.getRemark());
        }
        if (data.getFileDataList() != null) {
            // Server attachments are appended together with their ids at the same index, and the
            // adapter is refreshed once after the loop.
            for (int i = 0; i < data.getFileDataList().size(); i++) {
                FileDetailsBean fileDetailsBean = data.getFileDataList().get(i);
                // The display size goes through String.valueOf, so a null size becomes the text
                // "null".
                listFile.add(new UpLoadFileBean(fileDetailsBean.getFileName(), String.valueOf(fileDetailsBean.getFileSizeDisplay()), fileDetailsBean.getFileUrl()));
                fileIdList.add(new UpFileIdBean(fileDetailsBean.getFileId()));
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    private void setListener() {
        lvFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The full URL is built for opening, but the preview check looks at the stored,
                // unexpanded URL.
                String fileUrl = StringHelper.getFullUrl(listFile.get(position).getFileUrl());
                // 文件名称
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

    @OnClick({R.id.btn_ok_edit_ship_certificate,
            R.id.btn_cancel_edit_ship_certificate,
            R.id.tv_edit_ship_certificate_issue_date,
            R.id.tv_edit_ship_certificate_due_date,
            R.id.tv_edit_ship_certificate_sort,
            R.id.tv_edit_ship_certificate_upfile,
            R.id.ll_toolbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok_edit_ship_certificate:
                // Checks run in this order: name required, issue date not later than today, issue
                // date not later than due date. Choosing the type is checked last, inside
                // commitData.
                if (TextUtils.isEmpty(etCertificateName.getText().toString())) {
                    ToastHelper.showToast(this, R.string.write_certificate_name);
                    return;
                }
                // 判断发证日期不能大于当前日期
                if (!TextUtils.isEmpty(tvIssueDate.getText().toString()) &&
                        ADIWebUtils.compareDate(tvIssueDate.getText().toString(), ADIWebUtils.getDateTime())) {
                    ToastHelper.showToast(this, R.string.issuedate_not_be_greater_than_current);
                    return;
                }
                // 发证日期不能大于到期日期
                if (!TextUtils.isEmpty(tvIssueDate.getText().toString()) &&
                        !TextUtils.isEmpty(tvDueDate.getText().toString())) {
                    // Only reached when both dates are filled; if either is empty the order check
                    // is skipped and the else branch submits directly.
                    if (ADIWebUtils.compareDate(tvIssueDate.getText().toString(), tvDueDate.getText().toString())) {
                        ToastHelper.showToast(this, R.string.issuedate_not_be_greater_than_duedate);
                        return;
                    }
                    commitData();
                } else {
                    commitData();
                }
                break;
            case R.id.btn_cancel_edit_ship_certificate:
                finish();
                break;
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.tv_edit_ship_certificate_due_date:        // 到期日期
                ScreenHelper.hideSoftInput(context, view);
                tpvExpireDate.show();
                break;
            case R.id.tv_edit_ship_certificate_issue_date:      // 发证日期
                ScreenHelper.hideSoftInput(context, view);
                tpvIssueDate.show();
                break;
            case R.id.tv_edit_ship_certificate_sort:            // 证书类型
                ScreenHelper.hideSoftInput(context, view);
                // The popup is anchored to the type field and the returned instance is stored, so
                // the same popup is shown again on later taps. setScreenAlpha dims the screen
                // behind it.
                selectSortPop = TimePickerPopup.showPopupWindow(selectSortPop, tvCertificateSort, selectSortView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, this);
                ScreenHelper.setScreenAlpha(this);
                break;
            case R.id.tv_edit_ship_certificate_upfile:      // 上传文件
                ScreenHelper.hideSoftInput(context, view);
                // The photo-source popup is anchored to the ship name view, not to the tapped
                // upload field.
                selectPhotoPop = TimePickerPopup.showPopupWindow(selectPhotoPop, tvShipName, selectPhotoView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, this);
                ScreenHelper.setScreenAlpha(this);
                break;
        }
    }

    private void commitData() {
        // Turns the displayed type back into the server code. For example, text equal to the
        // certificate_ship string becomes "SHIP". Any other non-empty text is sent unchanged.
        String str = tvCertificateSort.getText().toString();
        if (!TextUtils.isEmpty(str)) {
            if (TextUtils.equals(getResources().getString(R.string.certificate_equipment),
                    str)) {
                str = "EQUIPMENT";
            } else if (TextUtils.equals(getResources().getString(R.string.certificate_ship),
                    str)) {
                str = "SHIP";
            }
            // The null check comes after the type mapping, so an empty type gets the choose-type
            // toast even when the record never loaded.
            if (data == null) {
                ToastHelper.showToast(this, R.string.connection_exception);
                return;
            }
            // The record's own ship id and id are used, not the intent extra. Each date text is
            // passed twice, once for each of two request parameters.
            EditShipCertificateRequest editShipCertificateRequest = new EditShipCertificateRequest(data.getShipId(),
                    data.getId(), etCertificateName.getText().toString(),
                    etCertificateCode.getText().toString(), str,
                    etCertificateType.getText().toString(), etResponsibleDpt.getText().toString(),
                    etIssueAgency.getText().toString(),
                    tvIssueDate.getText().toString(), tvIssueDate.getText().toString(),
                    tvDueDate.getText().toString(), tvDueDate.getText().toString(),
                    TextUtils.isEmpty(etWarningDays.getText().toString())
                            ? 0 : Integer.valueOf(etWarningDays.getText().toString()),
                    TextUtils.isEmpty(etShowOrder.getText().toString())
                            ? 0 : Integer.valueOf(etShowOrder.getText().toString()),
                    etRemark.getText().toString(), fileIdList);
            // The record id is passed both as the call argument and inside the request body.
            Call<BaseResponse> call = HttpUtil.getNoticeService().editShipCertificate(data.getId(), editShipCertificateRequest);
            call.enqueue(new CommonCallback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    super.onResponse(call, response);
                    BaseResponse body = response.body();
                    try {
                        if (body != null) {
                            // Only code "200" closes the screen; a null body or any other code
                            // shows the connection-exception toast and keeps the form open for
                            // another try.
                            if ("200".equals(body.getCode())) {
                                ToastHelper.showToast(context, R.string.operate_successfully);
                                finish();
                                return;
                            }
                        }
                        ToastHelper.showToast(context, R.string.connection_exception);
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
        } else {
            // Reached when the type text is empty, including when setView blanked an "unknown"
            // category.
            ToastHelper.showToast(this, R.string.choose_certificate_type);
        }
    }

    // 初始化拍照/从相册选择图片布局
    private View initSelectPhotoPopView() {
        // Inflated without a parent, because the view is later handed to a popup window rather
        // than added to this screen's layout.
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_picture_slecete, null);
        // 拍照按钮
        TextView takePhoto = (TextView) view.findViewById(R.id.takePhotoBtn);
        // 从相册中选择图片按钮
        TextView pickPhoto = (TextView) view.findViewById(R.id.pickPhotoBtn);
        // 取消按钮
        TextView cancel = (TextView) view.findViewById(R.id.cancelBtn);
        // 给拍照按钮添加事件监听器
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭Popup
                selectPhotoPop.dismiss();
                // 拍照
                pickImage.selectPhotoFromCamera();
            }
        });
        // 给从相册中选择图片按钮添加事件监听器
        pickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭Popup
                selectPhotoPop.dismiss();
                // 从相册选择图片
                pickImage.selectPhotoFromGallery();
            }
        });
        // 给取消按钮添加事件监听器
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭Popup
                selectPhotoPop.dismiss();
            }
        });
        return view;
    }

    /**
     * Both pickers share this builder and differ only in target field and flag. The button
     * handlers read tpvIssueDate or tpvExpireDate, which are assigned after build returns; that
     * works because the buttons can only be tapped later, once the picker is shown.
     */
    private TimePickerView initTimePickerView(final TextView textView, final int flag) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is written as a four-digit year, two-digit month and two-digit
                // day joined by dashes, the same text the date checks and the request use.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = format.format(date);
                textView.setText(dateStr);
            }
        })
                .setLayoutRes(R.layout.custom_time_pickerview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (flag == 1) {
                                    // returnData hands the wheels' current date to the
                                    // OnTimeSelectListener above, which writes it into the field;
                                    // dismiss then closes the picker.
                                    tpvIssueDate.returnData();
                                    tpvIssueDate.dismiss();
                                } else {
                                    tpvExpireDate.returnData();
                                    tpvExpireDate.dismiss();
                                }
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (flag == 1) {
                                    tpvIssueDate.dismiss();
                                } else {
                                    tpvExpireDate.dismiss();
                                }
                                // Cancel also clears the field. A previously chosen date is
                                // removed, so the submit skips the date checks and sends an empty
                                // date.
                                textView.setText(R.string.empty);
                            }
                        });
                    }
                })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setContentSize(18)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .isCenterLabel(false)
                .build();
        return pvTime;
    }

    /**
     * 选择证书类型的滚轮popupwindow
     *
     * @param value 可选的证书类型
     */
    private View initWheelViewPop(final List<String> value) {
        // 获取view
        View popView = LayoutInflater.from(context).inflate(R.layout.popupwindow_shipname, null, false);
        // 确定按钮
        TextView chooseOk = (TextView) popView.findViewById(R.id.tv_choose_ok);
        // 自定义滚轮
        final LoopView loopView = (LoopView) popView.findViewById(R.id.loop_view_choose);
        // 设置字体大小
        loopView.setTextSize(18);
        // 设置显示数据的数目
        loopView.setItemsVisibleCount(5);
        // 设置文字颜色
        loopView.setOuterTextColor(getResources().getColor(R.color.colorEAEAEA));
        loopView.setCenterTextColor(getResources().getColor(R.color.color0D0D0D));
        // 设置数据
        loopView.setItems(value);
        // 不循环
        loopView.setNotLoop();
        // 监听确定按钮
        chooseOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭Popup
                selectSortPop.dismiss();
                // The wheel's selected index is read straight from value, so it always refers to
                // one of the two listed type strings.
                tvCertificateSort.setText(value.get(loopView.getSelectedItem()));
            }
        });
        return popView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // handleImage returns null for results that are not a photo pick or capture, and nothing
        // happens then. Otherwise the single file is uploaded behind a progress dialog.
        final List<File> fileList = new ArrayList<>();
        final File file = pickImage.handleImage(requestCode, resultCode, data);
        if (file != null) {
            fileList.add(file);
            FileUploader fileUploader = new FileUploader(this);
            // 监听附件上传事件
            fileUploader.setOnUploadListener(new OnUploadListener() {
                @Override
                public void onUploadComplete(List<FileDataBean> fileLists) {
                    ADIWebUtils.closeDialog();
                    // Each returned entry adds its id and a display row, but the name and size
                    // come from the picked file, so the pair stays aligned with what the user
                    // chose.
                    for (int i = 0; i < fileLists.size(); i++) {
                        fileIdList.add(new UpFileIdBean(fileLists.get(i).getFileId()));
                        FileInputStream fis = null;
                        try {
                            fis = new FileInputStream(file);
                            // available() is taken as the file's byte count. Sizes are truncated:
                            // 2,500,000 bytes gives 2441 KB and then 2 MB, and anything under 1024
                            // bytes leaves the size text empty.
                            int len = fis.available();
                            String fileName = "";
                            if (len / 1024 >= 1) {
                                fileName = len / 1024 + "KB";
                                if (len / 1024 / 1024 >= 1) {
                                    fileName = len / 1024 / 1024 + "MB";
                                }
                            }
                            listFile.add(new UpLoadFileBean(file.getName(), fileName, fileLists.get(i).getFileUrl()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (fis != null) {
                                try {
                                    fis.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // The adapter is refreshed once after all new rows have been added.
                    fileAdapter.notifyDataSetChanged();
                }

                @Override
                public void onUploadFailure(String code, String message) {
                    ADIWebUtils.closeDialog();
                    ToastHelper.showToast(EditShipCertificateActivity.this, message);
                }
            });
            // The progress dialog is opened before the upload starts and closed in both the
            // completion and the failure callback.
            ADIWebUtils.showDialog(this, getResources().getString(R.string.add_file), this);
            fileUploader.startUploadFiles(fileList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding looks up views in the content view, so it relies on layout() having called
        // setContentView.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
