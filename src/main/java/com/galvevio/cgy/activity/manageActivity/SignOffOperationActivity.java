/*
 * Collects the sign-off details of the crew member leaving a ship and forwards them, with the
 * incoming crew record, to the replacement step. layout() reads the ship, rank and both crew
 * records from the launching Intent. initView() wires the list adapters, the date picker and the
 * photo pop-up, then requests the current crew member's sign-off record, which pre-fills the form
 * and supplies the sign-on date used for validation. Each picked photo is uploaded, and every
 * success appends a display row and a file-id entry kept in step. The Next button checks the
 * chosen date against the sign-on date and today, then passes a SignOff request onward.
 */
package com.galvevio.cgy.activity.manageActivity;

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
import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.AttachmentListAdapter;
import com.galvevio.cgy.adapter.UploadFileAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.CrewShipWorkExperience;
import com.galvevio.cgy.http.bean.FileDetailsBean;
import com.galvevio.cgy.http.bean.ShipPlanSeamanBean;
import com.galvevio.cgy.http.bean.UpFileIdBean;
import com.galvevio.cgy.http.bean.UpLoadFileBean;
import com.galvevio.cgy.http.request.ReplaceSeamanRequest;
import com.galvevio.cgy.myinterface.RemoveList;
import com.galvevio.cgy.myinterface.SetText;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.util.UIHelper;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

//下船信息
public class SignOffOperationActivity extends BaseActivity {
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_x_title)
    TextView tvTitle;
    @Bind(R.id.et_operation_date)
    EditText etDate;
    @Bind(R.id.et_operation_port)
    EditText etPort;
    @Bind(R.id.et_operation_remark)
    EditText etRemark;
    @Bind(R.id.tv_operation_up_file)
    TextView tvUpFile;
    @Bind(R.id.lv_operation_file)
    NoScrollListView lvFile;
    @Bind(R.id.btn_operation_next)
    Button btnNext;
    @Bind(R.id.lv_operation_up_file)
    NoScrollListView lvUpFile;
    @Bind(R.id.divider_lv)
    View dividerLine;
    /**
     * fileAdapter shows fileList, the attachments stored with the fetched sign-off record.
     * upFileAdapter shows upFileList, the files uploaded on this screen.
     */
    private AttachmentListAdapter fileAdapter;
    private UploadFileAdapter upFileAdapter;
    private String shipName;
    private String rankName;
    private long rankId;
    /**
     * Holds the chosen sign-off date as yyyy-MM-dd text, set either from the picker or from the
     * server record. An empty value blocks the Next step.
     */
    private String selectDate;
    private TimePickerView pvTime;
    private PopupWindow selectPhotoPop;
    private View selectPhotoView;
    private PickImage pickImage = new PickImage(this);
    private ShipPlanSeamanBean.CurrCrewShip currCrewShip;//原船员信息
    private ShipPlanSeamanBean.NextCrewShip nextCrewShip;//替换船员信息
    /**
     * Assigned only inside the sign-off info response handling. It is compared with selectDate
     * before moving on, and it is passed to the next screen.
     */
    private String signOnDate;
    private List<FileDetailsBean> fileList = new ArrayList<>();
    private List<UpLoadFileBean> upFileList = new ArrayList<>();
    /**
     * Runs parallel to upFileList: each upload appends one entry to both at the same position, and
     * removals take the same index out of this list. This keeps the ids sent with the request
     * matched to the rows shown.
     */
    private List<UpFileIdBean> fileDataList = new ArrayList<>();

    @Override
    public void layout() {
        setContentView(R.layout.activity_sign_off_ship_operation);
        shipName = getIntent().getStringExtra("shipName");
        rankName = getIntent().getStringExtra("rankName");
        // rankId falls back to 0 when the extra is missing. currCrewShip has no fallback, and
        // getSignOffInfo dereferences it, so the caller has to supply it.
        rankId = getIntent().getLongExtra("rankId", 0);
        currCrewShip = (ShipPlanSeamanBean.CurrCrewShip) getIntent().getSerializableExtra("currCrewShip");
        nextCrewShip = (ShipPlanSeamanBean.NextCrewShip) getIntent().getSerializableExtra("nextCrewShip");
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.getout_ship_operation);
        bindAdapter();
        getSignOffInfo();
        // The callback formats the picked Date as year, two-digit month and two-digit day joined
        // by hyphens. It writes that text both to the visible field and to selectDate, which is
        // the value validation reads.
        pvTime = TimePickerPopup.initTimeSelect(context, new SetText<Date>() {
            @Override
            public void setText(Date value) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                etDate.setText(formatter.format(value));
                selectDate = formatter.format(value);
            }
        }, TimePickerView.Type.YEAR_MONTH_DAY);//年月日
        // The pop-up content is inflated once and kept. selectPhotoPop is assigned only when the
        // upload label is tapped, and that tap is also the only way this view gets shown.
        selectPhotoView = initSelectPhotoPopView();
        initListener();
    }

    private void bindAdapter() {
        fileAdapter = new AttachmentListAdapter(fileList, this);
        lvFile.setAdapter(fileAdapter);
        // Removing an uploaded row through the adapter drops the same index from fileDataList, so
        // the id list stays aligned with upFileList.
        upFileAdapter = new UploadFileAdapter(this, upFileList, new RemoveList() {
            @Override
            public void removeList(int index) {
                fileDataList.remove(index);
            }
        });
        lvUpFile.setAdapter(upFileAdapter);
    }

    private void initListener() {
        // Both click handlers turn the stored URL into a full one. When isSupportPreview accepts
        // the stored URL they preview it; otherwise they fall back to openOtherFile.
        lvFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = StringHelper.getFullUrl(fileList.get(position).getFileUrl());
                String fileName = fileList.get(position).getFileName();
                FileViewer fileViewer = new FileViewer(context);
                if (StringHelper.isSupportPreview(fileList.get(position).getFileUrl())) {//支持预览的打开
                    fileViewer.previewFile(path, fileName);
                } else {//下载查看
                    fileViewer.openOtherFile(path, fileName);
                }
            }
        });
        lvUpFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = StringHelper.getFullUrl(upFileList.get(position).getFileUrl());
                String fileName = upFileList.get(position).getFileName();
                FileViewer fileViewer = new FileViewer(context);
                if (StringHelper.isSupportPreview(upFileList.get(position).getFileUrl())) {//支持预览的打开
                    fileViewer.previewFile(path, fileName);
                } else {//下载查看
                    fileViewer.openOtherFile(path, fileName);
                }
            }
        });
    }

    // 下船信息
    private void getSignOffInfo() {
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        // The ship and crew ids of currCrewShip select the record whose date, port, remark,
        // sign-on date and attachments fill the form.
        Call<BaseResponse<CrewShipWorkExperience>> call = HttpUtil.getManageService().getSignOffInfo(currCrewShip.getShipId(), currCrewShip.getCrewId());
        call.enqueue(new CommonCallback<BaseResponse<CrewShipWorkExperience>>() {
            @Override
            public void onResponse(Call<BaseResponse<CrewShipWorkExperience>> call, Response<BaseResponse<CrewShipWorkExperience>> response) {
                super.onResponse(call, response);
                BaseResponse<CrewShipWorkExperience> baseResponse = response.body();
                try {
                    // A response counts as success only when its code equals the string "200". A
                    // success with no data still gives signOnDate a value from getDateTimeYYmm, so
                    // validation has something to compare, but it also shows the error toast.
                    if (baseResponse != null && ("200").equals(baseResponse.getCode())) {
                        CrewShipWorkExperience experience = baseResponse.getData();
                        if (experience != null) {
                            setView(experience);
                        } else {
                            signOnDate = ADIWebUtils.getDateTimeYYmm();
                            ToastHelper.showToast(SignOffOperationActivity.this, R.string.connection_exception);
                        }
                    } else {
                        ToastHelper.showToast(SignOffOperationActivity.this, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CrewShipWorkExperience>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * Each text field is overwritten only when the server value is non-empty after nvl, so a blank
     * value leaves the field's current text. selectDate is set unconditionally, so an empty server
     * date clears any earlier pick.
     */
    private void setView(CrewShipWorkExperience experience) {
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(experience.getSignOffDate()))) {
            etDate.setText(experience.getSignOffDate());
        }
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(experience.getSignOffPort()))) {
            etPort.setText(experience.getSignOffPort());
        }
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(experience.getRemark()))) {
            etRemark.setText(ADIWebUtils.nvl(experience.getRemark()));
        }
        selectDate = ADIWebUtils.nvl(experience.getSignOffDate());
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(experience.getSignOnDate()))) {
            signOnDate = ADIWebUtils.nvl(experience.getSignOnDate());
        } else {
            signOnDate = ADIWebUtils.getDateTimeYYmm();
        }
        // A null attachment list leaves fileList untouched, while a non-null one replaces it
        // entirely. The divider is shown only when at least one attachment remains.
        if (experience.getFileDataList() != null) {
            fileList.clear();
            fileList.addAll(experience.getFileDataList());
            fileAdapter.notifyDataSetChanged();
        }
        if (fileList.size() > 0) {
            dividerLine.setVisibility(View.VISIBLE);
        } else {
            dividerLine.setVisibility(View.GONE);
        }
    }

    // 【选择图片】弹窗
    private View initSelectPhotoPopView() {
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_picture_slecete, null);
        TextView takePhotoBtn = (TextView) view.findViewById(R.id.takePhotoBtn);
        TextView pickPhotoBtn = (TextView) view.findViewById(R.id.pickPhotoBtn);
        TextView cancelBtn = (TextView) view.findViewById(R.id.cancelBtn);
        // Each choice dismisses the pop-up first. The camera and gallery paths then launch through
        // pickImage, and the picked file comes back through onActivityResult.
        takePhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoPop.dismiss();
                pickImage.selectPhotoFromCamera();
            }
        });
        pickPhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoPop.dismiss();
                pickImage.selectPhotoFromGallery();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoPop.dismiss();
            }
        });

        return view;
    }

    @OnClick({R.id.ll_back, R.id.et_operation_date, R.id.tv_operation_up_file, R.id.btn_operation_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.et_operation_date:
                ScreenHelper.hideSoftInput(context, v);
                pvTime.show();
                break;
            case R.id.tv_operation_up_file:
                ScreenHelper.hideSoftInput(context, v);
                // The returned window is stored because the pop-up's three buttons call dismiss on
                // selectPhotoPop.
                selectPhotoPop = TimePickerPopup.showPopupWindow(selectPhotoPop, v, selectPhotoView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, SignOffOperationActivity.this);
                ScreenHelper.setScreenAlpha(this);//设置屏幕透明度
                break;
            case R.id.btn_operation_next:
                //界面填写正确校验
                if (TextUtils.isEmpty(ADIWebUtils.nvl(selectDate))) {
                    ToastHelper.showToast(this, R.string.write_signoff_date);
                } else if (ADIWebUtils.compareDate(signOnDate, selectDate)) {
                    //下船日期不能小于上船日期
                    ToastHelper.showToast(this, R.string.underdate_not_be_less_than_update);
                } else if (ADIWebUtils.compareDate(selectDate, ADIWebUtils.getDateTime())) {
                    //下船日期最晚是当天
                    ToastHelper.showToast(this, R.string.under_date_latest_is_the_day);
                } else {
                    //将下船信息传递到下一个页面
                    ReplaceSeamanRequest.SignOff signOff = new ReplaceSeamanRequest.SignOff(currCrewShip.getCrewId(), currCrewShip.getShipId(),
                            etDate.getText().toString(), etPort.getText().toString(),
                            etRemark.getText().toString(), fileDataList);
                    UIHelper.gotoReplaceSeamanActivity(this, shipName, rankName, rankId, signOnDate, nextCrewShip,etPort.getText().toString(), signOff);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This local list is separate from the fileList field. It holds only the one file handed
        // to the uploader.
        final List<File> fileList = new ArrayList<>();
        final File file = pickImage.handleImage(requestCode, resultCode, data);
        // When handleImage yields no file, nothing is uploaded and no dialog opens.
        if (file != null) {
            fileList.add(file);
            FileUploader fileUploader = new FileUploader(this);
            fileUploader.setOnUploadListener(new OnUploadListener() {
                @Override
                public void onUploadComplete(List<FileDataBean> fileData) {
                    ADIWebUtils.closeDialog();
                    // Every entry in fileData gets the name and size of the single local file,
                    // paired with that entry's own server URL and id.
                    for (int i = 0; i < fileData.size(); i++) {
                        FileInputStream fis = null;
                        try {
                            fis = new FileInputStream(file);
                            int dataSize = fis.available();
                            String fileSize = "";
                            // The size text uses integer division on the byte count from
                            // available(). For example, 1,500 bytes gives 1KB, and 1,500,000 bytes
                            // gives 1464KB and then 1MB. Anything under 1024 bytes leaves an empty
                            // string.
                            if (dataSize / 1024 >= 1) {
                                fileSize = (dataSize / 1024) + "KB";
                                if ((dataSize / 1024 / 1024) >= 1) {
                                    fileSize = (dataSize / 1024 / 1024) + "MB";
                                }
                            }
                            // Both lists are appended inside the try. If opening or measuring the
                            // file throws, neither list grows, so they stay aligned.
                            upFileList.add(new UpLoadFileBean(file.getName(), fileSize, fileData.get(i).getFileUrl()));
                            fileDataList.add(new UpFileIdBean(fileData.get(i).getFileId()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The stream is opened only to measure the size, and it is closed here
                            // whether or not that measurement succeeded.
                            try {
                                if (fis != null) {
                                    fis.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The adapter is refreshed once, after all returned entries are added.
                    upFileAdapter.notifyDataSetChanged();
                }

                @Override
                public void onUploadFailure(String code, String msg) {
                    ADIWebUtils.closeDialog();
                    ToastHelper.showToast(SignOffOperationActivity.this, msg);
                }
            });
            // The dialog opens before the upload starts, and both listener callbacks close it.
            ADIWebUtils.showDialog(SignOffOperationActivity.this, getResources().getString(R.string.add_file), SignOffOperationActivity.this);
            fileUploader.startUploadFiles(fileList);
        }
    }

    /**
     * Drops one id by position, like the adapter callback. The index has to lie within
     * fileDataList, or remove throws IndexOutOfBoundsException.
     */
    public void setFileDataList(int index) {
        fileDataList.remove(index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks the annotated ids up in the activity's content view, so it relies on
        // layout() having already set that view.
        ButterKnife.bind(this);
    }
}
