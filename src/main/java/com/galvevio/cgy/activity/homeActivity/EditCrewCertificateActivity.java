/*
 * Loads one crew certificate by id, lets the user edit its text fields, dates, warning days and
 * attached files, and saves it with one request. initView wires up the file list, starts the load,
 * and builds two date pickers and the photo popup. setView fills the form when the reply arrives.
 * Attached files live in two lists kept in step: display entries for the adapter and file ids for
 * the request. New images are taken or picked, uploaded in onActivityResult and appended to both
 * lists. OK validates the name and dates in order, then commitData sends everything and closes the
 * page on a "200" reply.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.content.Intent;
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
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.UploadFileAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.CrewCertificateBean;
import com.galvevio.cgy.http.bean.FileDetailsBean;
import com.galvevio.cgy.http.bean.UpFileIdBean;
import com.galvevio.cgy.http.bean.UpLoadFileBean;
import com.galvevio.cgy.http.request.EditCrewCertificateRequest;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 编辑船员证书（船员证书没有类型，其余与EditShipCertificateActivity相同）
 */
public class EditCrewCertificateActivity extends BaseActivity {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.btn_ok_edit_crew_certificate)
    Button btnOk;
    @Bind(R.id.btn_cancel_edit_crew_certificate)
    Button btnCancel;
    @Bind(R.id.tv_edit_crew_certificate_crew_name)
    TextView tvCrewName;
    @Bind(R.id.et_edit_crew_certificate_name)
    EditText etCertificateName;
    @Bind(R.id.et_edit_crew_certificate_code)
    EditText etCertificateCode;
    @Bind(R.id.et_edit_crew_certificate_issue_agency)
    EditText etIssueAgency;                     // 发证机关
    @Bind(R.id.tv_edit_crew_certificate_issue_date)
    TextView tvIssueDate;                       // 发证日期
    @Bind(R.id.tv_edit_crew_certificate_due_date)
    TextView tvDueDate;                         // 到期日期
    @Bind(R.id.et_edit_crew_certificate_warning_days)
    EditText etWarningDays;                     // 提醒天数
    @Bind(R.id.tv_edit_crew_certificate_upfile)
    TextView tvUpfile;                          // 上传文件
    @Bind(R.id.lv_edit_crew_certificate_file)
    NoScrollListView lvFile;

    /**
     * Each picker writes into its own TextView; the submit and cancel handlers choose between
     * these two fields by flag.
     */
    private TimePickerView tpvIssueDate;
    private TimePickerView tpvExpireDate;
    private PopupWindow selectPhotoPop;
    private View selectPhotoView;
    private UploadFileAdapter fileAdapter;
    // listFile与fileIdList按同一顺序增删，按位置删除时保持对应
    private List<UpLoadFileBean> listFile = new ArrayList<>();
    private List<UpFileIdBean> fileIdList = new ArrayList<>();
    /**
     * The certificate id is used to load the data and as the path id when saving; it is 0 when the
     * extra is missing.
     */
    private long id;
    /**
     * Only passed through into the save request.
     */
    private long crewId;
    private PickImage pickImage = new PickImage(this);

    @Override
    public void layout() {
        setContentView(R.layout.activity_edit_crew_certificate);
        // initView and the load read these fields, so they are set here first.
        id = getIntent().getLongExtra("id", 0);
        crewId = getIntent().getLongExtra("crewId", 0);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.s2_edit_crew_certificate);
        // The adapter calls back with the position of the row it removes. Dropping the same
        // position from fileIdList keeps the ids aligned with listFile, so a removed file is not
        // sent on save.
        fileAdapter = new UploadFileAdapter(this, listFile, new RemoveList() {
            @Override
            public void removeList(int position) {
                fileIdList.remove(position);
            }
        });
        lvFile.setAdapter(fileAdapter);
        // The load is asynchronous, and setView fills the fields whenever the reply arrives.
        getInitData();
        tpvIssueDate = initTimePickerView(tvIssueDate, 1);
        tpvExpireDate = initTimePickerView(tvDueDate, 2);
        selectPhotoView = initSelectPhotoPopView();
        lvFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes listFile directly. getFullUrl expands the URL before it is
                // opened, while the preview check uses the raw URL.
                String fileUrl = StringHelper.getFullUrl(listFile.get(position).getFileUrl());
                String name = listFile.get(position).getFileName();
                FileViewer fileViewer = new FileViewer(context);
                // Supported types are previewed in the app; other types go to openOtherFile.
                if (StringHelper.isSupportPreview(listFile.get(position).getFileUrl())) {
                    fileViewer.previewFile(fileUrl, name);
                } else {
                    fileViewer.openOtherFile(fileUrl, name);
                }
            }
        });
    }

    private void getInitData() {
        // Fetched by the certificate id taken from the intent.
        Call<BaseResponse<CrewCertificateBean>> call = HttpUtil.getNoticeService().getCrewCertificateData(id);
        call.enqueue(new CommonCallback<BaseResponse<CrewCertificateBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<CrewCertificateBean>> call, Response<BaseResponse<CrewCertificateBean>> response) {
                super.onResponse(call, response);
                BaseResponse<CrewCertificateBean> body = response.body();
                try {
                    // setView runs inside the try, so an exception while filling the form falls
                    // through to the same toast and finish as a bad reply.
                    if (body != null && "200".equals(body.getCode()) && body.getData() != null) {
                        setView(body.getData());
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached on a null body, a non-200 code, missing data or an exception; the page
                // closes because there is nothing to edit.
                ToastHelper.showToast(context, R.string.connection_exception);
                finish();
            }

            @Override
            public void onFailure(Call<BaseResponse<CrewCertificateBean>> call, Throwable t) {
                super.onFailure(call, t);
                // A network failure only shows a toast and leaves the empty form open.
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    private void setView(CrewCertificateBean data) {
        // Crew name and rank are joined by two tab characters, and nvl guards each part.
        tvCrewName.setText(ADIWebUtils.nvl(data.getCrewName()) + "\t\t" + ADIWebUtils.nvl(data.getRankName()));
        etCertificateName.setText(ADIWebUtils.nvl(data.getCertName()));
        etCertificateCode.setText(ADIWebUtils.nvl(data.getCertNo()));
        etIssueAgency.setText(ADIWebUtils.nvl(data.getIssuingAuthority()));
        tvIssueDate.setText(ADIWebUtils.nvl(data.getIssueDate()));
        tvDueDate.setText(ADIWebUtils.nvl(data.getExpireDate()));
        // warnDays is written as its number text, so a value of 0 shows as "0" rather than as
        // empty.
        etWarningDays.setText(String.valueOf(data.getWarnDays()));
        // Each server file goes into both lists at the same position. Without a file list, neither
        // list changes and no refresh is needed.
        if (data.getFileDataList() != null) {
            for (FileDetailsBean fileDetailsBean : data.getFileDataList()) {
                listFile.add(new UpLoadFileBean(fileDetailsBean.getFileName(), String.valueOf(fileDetailsBean.getFileSizeDisplay()), fileDetailsBean.getFileUrl()));
                fileIdList.add(new UpFileIdBean(fileDetailsBean.getFileId()));
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.btn_ok_edit_crew_certificate,
            R.id.btn_cancel_edit_crew_certificate,
            R.id.tv_edit_crew_certificate_issue_date,
            R.id.tv_edit_crew_certificate_due_date,
            R.id.tv_edit_crew_certificate_upfile,
            R.id.ll_toolbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok_edit_crew_certificate:
                // The dates are read as displayed. A picker cancel leaves a date empty, and an
                // empty date skips the date checks below.
                String issueDate = tvIssueDate.getText().toString();
                String dueDate = tvDueDate.getText().toString();
                // Checks run in order and stop at the first failure: the name must be present, the
                // issue date must not be after today, and the issue date must not be after the due
                // date. commitData runs only when all of them pass.
                if (TextUtils.isEmpty(etCertificateName.getText().toString())) {
                    ToastHelper.showToast(this, R.string.write_certificate_name);
                } else if (!TextUtils.isEmpty(issueDate) && ADIWebUtils.compareDate(issueDate, ADIWebUtils.getDateTime())) {
                    // 发证日期不能大于当前日期
                    ToastHelper.showToast(this, R.string.issuedate_not_be_greater_than_current);
                } else if (!TextUtils.isEmpty(issueDate) && !TextUtils.isEmpty(dueDate) && ADIWebUtils.compareDate(issueDate, dueDate)) {
                    // 发证日期不能大于到期日期
                    ToastHelper.showToast(this, R.string.issuedate_not_be_greater_than_duedate);
                } else {
                    commitData();
                }
                break;
            case R.id.btn_cancel_edit_crew_certificate:
            // Back and cancel share this branch and finish without saving.
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.tv_edit_crew_certificate_due_date:
                // The keyboard is hidden before each picker or popup opens.
                ScreenHelper.hideSoftInput(context, view);
                tpvExpireDate.show();
                break;
            case R.id.tv_edit_crew_certificate_issue_date:
                ScreenHelper.hideSoftInput(context, view);
                tpvIssueDate.show();
                break;
            case R.id.tv_edit_crew_certificate_upfile:
                ScreenHelper.hideSoftInput(context, view);
                // The popup is anchored to tvCrewName, full width at the bottom. The returned
                // window is stored so the popup's buttons can dismiss it.
                selectPhotoPop = TimePickerPopup.showPopupWindow(selectPhotoPop, tvCrewName, selectPhotoView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, this);
                ScreenHelper.setScreenAlpha(this);
                break;
        }
    }

    private void commitData() {
        // Every form field is read at send time; empty warning days become 0, and otherwise
        // Integer.valueOf parses the text. fileIdList holds both existing and newly uploaded files
        // that are still listed.
        EditCrewCertificateRequest request = new EditCrewCertificateRequest(crewId, id,
                etCertificateName.getText().toString(), etCertificateCode.getText().toString(),
                etIssueAgency.getText().toString(), tvIssueDate.getText().toString(), tvDueDate.getText().toString(),
                TextUtils.isEmpty(etWarningDays.getText().toString()) ? 0 : Integer.valueOf(etWarningDays.getText().toString()),
                fileIdList);
        // The certificate id appears both in the path and inside the request body.
        Call<BaseResponse> call = HttpUtil.getNoticeService().editCrewCertificate(id, request);
        call.enqueue(new CommonCallback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                BaseResponse body = response.body();
                // On "200" the page closes; any other reply keeps the page open with the edits
                // intact.
                if (body != null && "200".equals(body.getCode())) {
                    ToastHelper.showToast(context, R.string.operate_successfully);
                    finish();
                } else {
                    ToastHelper.showToast(context, R.string.connection_exception);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    // 初始化拍照/从相册选择图片布局
    private View initSelectPhotoPopView() {
        // Built once. Each button dismisses selectPhotoPop, which is assigned when the upload view
        // is tapped.
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_picture_slecete, null);
        view.findViewById(R.id.takePhotoBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoPop.dismiss();
                // The picked image returns through onActivityResult.
                pickImage.selectPhotoFromCamera();
            }
        });
        view.findViewById(R.id.pickPhotoBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoPop.dismiss();
                pickImage.selectPhotoFromGallery();
            }
        });
        view.findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoPop.dismiss();
            }
        });
        return view;
    }

    /**
     * flag 1：发证日期，其他：到期日期。取消会清空日期
     */
    private TimePickerView initTimePickerView(final TextView textView, final int flag) {
        // Writes the picked day as yyyy-MM-dd into the target view; it fires when btnSubmit calls
        // returnData.
        return new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
            }
        })
                .setLayoutRes(R.layout.custom_time_pickerview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The picker is looked up by flag at tap time because its field is
                                // still null while the builder runs; it is assigned only after
                                // build returns.
                                TimePickerView picker = flag == 1 ? tpvIssueDate : tpvExpireDate;
                                // returnData passes the wheel's date to onTimeSelect before the
                                // picker is dismissed.
                                picker.returnData();
                                picker.dismiss();
                            }
                        });
                        v.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                (flag == 1 ? tpvIssueDate : tpvExpireDate).dismiss();
                                // The text becomes R.string.empty, which onClick then treats as no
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // file is declared final so the upload callback can read its name and length.
        final File file = pickImage.handleImage(requestCode, resultCode, data);
        // Only a picked image yields a file; any other result is ignored.
        if (file != null) {
            List<File> fileList = new ArrayList<>();
            fileList.add(file);
            FileUploader fileUploader = new FileUploader(this);
            fileUploader.setOnUploadListener(new OnUploadListener() {
                @Override
                public void onUploadComplete(List<FileDataBean> fileLists) {
                    ADIWebUtils.closeDialog();
                    // 大小只取最大的整单位，不足1KB时为空
                    long len = file.length();
                    // Example: 3,500,000 bytes gives 3 by integer division, so "3MB". 500,000
                    // bytes gives 0 MB, then 488, so "488KB". 800 bytes gives "".
                    String size = len / 1024 / 1024 >= 1 ? len / 1024 / 1024 + "MB" : len / 1024 >= 1 ? len / 1024 + "KB" : "";
                    // Each returned entry pairs its server id and URL with the local file's name
                    // and size, and is appended to both lists in step.
                    for (FileDataBean fileDataBean : fileLists) {
                        fileIdList.add(new UpFileIdBean(fileDataBean.getFileId()));
                        listFile.add(new UpLoadFileBean(file.getName(), size, fileDataBean.getFileUrl()));
                    }
                    fileAdapter.notifyDataSetChanged();
                }

                @Override
                public void onUploadFailure(String code, String message) {
                    ADIWebUtils.closeDialog();
                    ToastHelper.showToast(EditCrewCertificateActivity.this, message);
                }
            });
            // The dialog is shown just before the upload starts, and both callbacks close it.
            ADIWebUtils.showDialog(this, getResources().getString(R.string.add_file), this);
            fileUploader.startUploadFiles(fileList);
        }
    }
}
