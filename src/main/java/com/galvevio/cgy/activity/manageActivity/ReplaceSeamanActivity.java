/*
 * Replaces a crew member on a ship plan: layout reads the ship, rank, dates, the outgoing seaman's
 * sign-off record and an optional planned candidate from the launching Intent. initView fills the
 * form, and onClick validates the new seaman's name and dates before initCommit builds the sign-on
 * record. If the chosen crew matches the candidate, or there is no candidate, commit posts at
 * once. Otherwise a reason screen opens, and its result in onActivityResult calls commit with
 * status 3. Attachments are picked through a popup and uploaded in onActivityResult, then tracked
 * in two lists that share indexes: listFile for display and fileIdList for the request.
 */
package com.galvevio.cgy.activity.manageActivity;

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
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.homeActivity.ReplaceCrewReasonActivity;
import com.galvevio.cgy.adapter.UploadFileAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.ShipPlanSeamanBean;
import com.galvevio.cgy.http.bean.UpFileIdBean;
import com.galvevio.cgy.http.bean.UpLoadFileBean;
import com.galvevio.cgy.http.request.ReplaceSeamanRequest;
import com.galvevio.cgy.myinterface.RemoveList;
import com.galvevio.cgy.myinterface.SetText;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.view.NoScrollListView;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.alretra.basemodule.common.util.AppManager;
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

/**
 *@Describe 替换船员
 */

public class ReplaceSeamanActivity extends BaseActivity {
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_x_title)
    TextView tvTitle;
    @Bind(R.id.tv_replace_ship_name)
    TextView tvShipName;    //船名
    @Bind(R.id.tv_replace_position)
    TextView tvPosition;    //职务
    @Bind(R.id.btn_replace_seaman_commit)
    Button btnCommit;       //提交
    @Bind(R.id.et_replace_seaman_name)
    EditText etName;        //姓名
    @Bind(R.id.et_replace_seaman_signon_date)
    EditText etSignOnDate;  //登轮时间
    @Bind(R.id.et_replace_seaman_signon_port)
    EditText etSignOnPort;  //登轮港口
    @Bind(R.id.et_replace_seaman_signoff_date)
    EditText etSignOffDate; //下船时间
    @Bind(R.id.et_replace_seaman_signoff_port)
    EditText etSignOffPort; //下船港口
    @Bind(R.id.et_replace_seaman_remark)
    EditText etRemark;      //备注
    @Bind(R.id.tv_operation_up_file)
    TextView tvUpFile;      //上传附件
    @Bind(R.id.lv_replace_seaman_file)
    NoScrollListView lvReplaceFile; //附件列表
    @Bind(R.id.et_replace_seaman_rankDesc)
    EditText etRankDesc;    //职务描述
    /**
     * The helper is built with this activity; it starts the camera or gallery and later turns the
     * returned result into a File in onActivityResult.
     */
    private PickImage pickImage = new PickImage(this);
    /**
     * The display list is shared with fileAdapter, and its position i corresponds to position i in
     * fileIdList, because both are appended together after an upload.
     */
    private List<UpLoadFileBean> listFile = new ArrayList<>();
    private String shipName;    //船名
    private String rankName;    //职务
    /**
     * The outgoing seaman's boarding date; onClick passes it as the first argument of the first
     * date check against the entered boarding date.
     */
    private String signOnDate;  //登轮时间
    private String port;        //登轮港口
    private View selectPhotoView; //添加附件View
    private PopupWindow selectPhotoPop;//添加附件弹框
    /**
     * Starts as the candidate's crew id and is replaced by the chooser's result; it stays null
     * when there is no candidate and nothing was chosen.
     */
    private Long selectCrewId;  //选择的新船员id（候补人id）
    /**
     * Null when the Intent carries no candidate, which skips prefilling and makes initCommit send
     * a null planStatus.
     */
    private ShipPlanSeamanBean.NextCrewShip nextCrewShip;    //候补人
    private ReplaceSeamanRequest.SignOn signOn;       //登轮对象
    /**
     * Taken from the Intent and dereferenced in initCommit for the ship id, so it must be present
     * when a commit is attempted.
     */
    private ReplaceSeamanRequest.SignOff signOff;     //下船对象
    /**
     * Stays null until the reason screen returns result code 30.
     */
    private String cancelReason;                      //被替信息
    private UploadFileAdapter fileAdapter;            //文件适配器
    /**
     * Holds 0 when the Intent has no "rankId"; initCommit sends 0 as null.
     */
    private Long rankId;                             //岗位ID
    private List<UpFileIdBean> fileIdList = new ArrayList<>(); //文件id
    private TimePickerView pvSignOnTime;    //登轮时间
    private TimePickerView pvSignOffTime;   //下船时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks views up in the content view, so it needs the layout that
        // layout() sets; initView dereferences the bound fields.
        ButterKnife.bind(this);
    }

    @Override
    public void layout() {
        setContentView(R.layout.activity_replace_seaman);
        shipName = getIntent().getStringExtra("shipName");
        rankName = getIntent().getStringExtra("rankName");
        signOnDate = getIntent().getStringExtra("signOnDate");
        // getLongExtra returns the default 0 when the extra is missing.
        rankId = getIntent().getLongExtra("rankId", 0);
        port = getIntent().getStringExtra("port");
        // getSerializableExtra yields null when the extra is absent, and the rest of the class
        // checks nextCrewShip for null.
        nextCrewShip = (ShipPlanSeamanBean.NextCrewShip) getIntent().getSerializableExtra("nextCrewShip");
        signOff = (ReplaceSeamanRequest.SignOff) getIntent().getSerializableExtra("signOff");
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.replace_crew);
        setView();
        bindAdapter();
        // The picker writes the chosen day into the sign-on field in yyyy-MM-dd form; onClick
        // later compares these strings with ADIWebUtils.compareDate.
        pvSignOnTime = TimePickerPopup.initTimeSelect(context, new SetText<Date>() {
            @Override
            public void setText(Date text) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                etSignOnDate.setText(sdf.format(text));
            }
        }, TimePickerView.Type.YEAR_MONTH_DAY);
        pvSignOffTime = TimePickerPopup.initTimeSelect(context, new SetText<Date>() {
            @Override
            public void setText(Date text) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                etSignOffDate.setText(sdf.format(text));
            }
        }, TimePickerView.Type.YEAR_MONTH_DAY);
        // The popup content is inflated once and reused on every show; its buttons dismiss
        // selectPhotoPop, which is only assigned when the popup is first shown.
        selectPhotoView = initSelectPhotoPopView();
        initListener();
    }

    /**
     * @Description 设置界面信息
     */
    private void setView() {
        StringBuffer shipNameHint = new StringBuffer();
        StringBuffer rankNameHint = new StringBuffer();
        tvShipName.setText(shipNameHint.append(getResources().getString(R.string.ship_name_colon))
                .append(shipName)
                .toString());
        tvPosition.setText(rankNameHint.append(getResources().getString(R.string.post))
                .append(rankName)
                .toString());
        etSignOnPort.setText(port);
        // When a candidate exists, its saved values prefill the form, and selectCrewId is seeded
        // so that initCommit can tell whether the user kept the same candidate.
        if (nextCrewShip != null) {
            etName.setText(ADIWebUtils.nvl(nextCrewShip.getCrewName()));
            etSignOnDate.setText(ADIWebUtils.nvl(nextCrewShip.getSignOnDate()));
            etSignOffDate.setText(ADIWebUtils.nvl(nextCrewShip.getSignOffDate()));
            etSignOffPort.setText(ADIWebUtils.nvl(nextCrewShip.getSignOffPort()));
            etRankDesc.setText(ADIWebUtils.nvl(nextCrewShip.getRankDesc()));
            etRemark.setText(ADIWebUtils.nvl(nextCrewShip.getRemark()));
            selectCrewId = nextCrewShip.getCrewId();
        }
    }

    /**
     * @Description 绑定适配器
     */
    private void bindAdapter() {
        // The remove callback deletes the same position from fileIdList, so a removed attachment's
        // upload id is no longer sent.
        fileAdapter = new UploadFileAdapter(context, listFile, new RemoveList() {
            @Override
            public void removeList(int position) {
                fileIdList.remove(position);
            }
        });
        lvReplaceFile.setAdapter(fileAdapter);
    }

    /**
     * @Description 初始化监听器
     */
    private void initListener() {
        lvReplaceFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // The stored file URL is expanded to a full URL for opening. Files that
                // StringHelper reports as previewable go to previewFile, and the rest go to
                // openOtherFile.
                String url = StringHelper.getFullUrl(listFile.get(position).getFileUrl());
                String fileName = listFile.get(position).getFileName();
                FileViewer fileViewer = new FileViewer(context);
                if (StringHelper.isSupportPreview(listFile.get(position).getFileUrl())) {
                    fileViewer.previewFile(url, fileName);
                } else {
                    fileViewer.openOtherFile(url, fileName);
                }
            }
        });
    }

    /**
     * @Param view
     * @Description 按钮事件
     */
    @OnClick({R.id.btn_replace_seaman_commit, R.id.et_replace_seaman_name, R.id.et_replace_seaman_signoff_date,
            R.id.et_replace_seaman_signon_date, R.id.ll_back, R.id.tv_operation_up_file})
    public void onClick(View view) {
        // The ids handled here are the six views that the binder wires to this method.
        switch (view.getId()) {
            case R.id.btn_replace_seaman_commit:    //提交
                // This branch is true when exactly one of name and boarding date is filled. For
                // example, a name with an empty date shows write_update, an empty name with a date
                // shows write_replace_crew_name, and nothing is submitted in either case.
                if ((!TextUtils.isEmpty(etName.getText().toString()) && TextUtils.isEmpty(etSignOnDate.getText()) )
                        || (TextUtils.isEmpty(etName.getText().toString()) && !TextUtils.isEmpty(etSignOnDate.getText()))) {
                    if (!TextUtils.isEmpty(etName.getText().toString())) {
                        if (TextUtils.isEmpty(etSignOnDate.getText())) { //要替换的船员名字不为空 但是登轮时间为空
                            ToastHelper.showToast(this, R.string.write_update);
                        }
                    } else {
                        if (TextUtils.isEmpty(etName.getText().toString())) { //要替换的船员名字为空 但是登轮时间不为空
                            ToastHelper.showToast(this, R.string.write_replace_crew_name);
                        }
                    }
                } else if (TextUtils.isEmpty(etName.getText().toString()) && TextUtils.isEmpty(etSignOnDate.getText())) { //全部为空
                    initCommit();
                } else { //都不为空 新船员登轮时间不能晚于日期当天 上岗时间不能早于登轮时间
                    if (ADIWebUtils.compareDate(signOnDate, etSignOnDate.getText().toString())) {
                        ToastHelper.showToast(this, R.string.update_not_be_less_than_boarding_update);
                    } else if (ADIWebUtils.compareDate(etSignOnDate.getText().toString(), ADIWebUtils.getDateTime())) {
                        ToastHelper.showToast(this, R.string.update_latest_is_the_day);
                    } else if (!TextUtils.isEmpty(etSignOffDate.getText().toString())) {
                        if (ADIWebUtils.compareDate(etSignOnDate.getText().toString(), etSignOffDate.getText().toString())) {
                            ToastHelper.showToast(this, R.string.underdate_not_be_less_than_update);
                        } else {
                            initCommit();
                        }
                    } else {
                        initCommit();
                    }
                }
                break;
            case R.id.et_replace_seaman_name:   //选择船员页面
                ScreenHelper.hideSoftInput(context, view);
                Intent intent = new Intent(this, ChooseTheCrewActivity.class);
                // The current candidate's id, name and rank are passed (0 or null without a
                // candidate); request code 10 is shared with the reason screen, and
                // onActivityResult tells the two apart by result code.
                intent.putExtra("crewId", nextCrewShip != null ? nextCrewShip.getCrewId() : 0);
                intent.putExtra("crewName", nextCrewShip != null ? nextCrewShip.getCrewName() : null);
                intent.putExtra("rankName", rankName);
                intent.putExtra("rankId", nextCrewShip != null ? nextCrewShip.getRankId() : 0);
                startActivityForResult(intent, 10);
                break;
            case R.id.et_replace_seaman_signoff_date:   //下船时间
                ScreenHelper.hideSoftInput(context, view);
                pvSignOffTime.show();
                break;
            case R.id.et_replace_seaman_signon_date:    //登轮时间
                ScreenHelper.hideSoftInput(context, view);
                pvSignOnTime.show();
                break;
            case R.id.ll_back:  //返回
                finish();
                break;
            case R.id.tv_operation_up_file: //添加文件
                ScreenHelper.hideSoftInput(context, view);
                // showPopupWindow returns the popup, which is kept so that its buttons can dismiss
                // it; setScreenAlpha then dims the screen behind it.
                selectPhotoPop = TimePickerPopup.showPopupWindow(selectPhotoPop, view,
                        selectPhotoView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, this);
                ScreenHelper.setScreenAlpha(this);
                break;
        }
    }

    /**
     * @Description 请求替换接口
     */
    private void initCommit() {
        // Empty text fields are sent as null rather than "", and a rankId of 0 is also sent as
        // null. The uploaded file ids go in as the attachment list.
        signOn = new ReplaceSeamanRequest.SignOn(selectCrewId, signOff.getShipId(),
                !TextUtils.isEmpty(etSignOnDate.getText().toString()) ? etSignOnDate.getText().toString() : null,
                !TextUtils.isEmpty(etSignOnPort.getText().toString()) ? etSignOnPort.getText().toString() : null,
                !TextUtils.isEmpty(etSignOffDate.getText().toString()) ? etSignOffDate.getText().toString() : null,
                !TextUtils.isEmpty(etSignOffPort.getText().toString()) ? etSignOffPort.getText().toString() : null,
                rankId != 0 ? rankId : null,
                !TextUtils.isEmpty(etRankDesc.getText().toString()) ? etRankDesc.getText().toString() : null,
                !TextUtils.isEmpty(etRemark.getText().toString()) ? etRemark.getText().toString() : null,
                fileIdList);
        // planStatus is 2 when the selected crew equals the candidate, 3 when it differs, and null
        // when there is no candidate.
        Integer planStatus = 0;
        if (nextCrewShip != null) {
            // The comparison is null-safe: two null ids count as the same crew, and a null
            // selectCrewId never equals a non-null candidate id.
            if (selectCrewId == null ? nextCrewShip.getCrewId() == null : selectCrewId.equals(nextCrewShip.getCrewId())) {
                planStatus = 2;
                // The second argument is the finishNum that commit passes to
                // AppManager.finishSomeActivity on success; the reason path uses 3 instead of 2.
                commit(planStatus, 2);
            } else {
                planStatus = 3;
                // This branch does not submit; the commit happens in onActivityResult once the
                // reason screen returns result code 30, reusing the signOn built above.
                Intent intent = new Intent(this, ReplaceCrewReasonActivity.class);
                startActivityForResult(intent, 10);
            }
        } else {
            planStatus = null;
            commit(planStatus, 2);
        }

    }

    /**
     * @Description 提交
     * @Param planStatus
     * @Param finishNum
     */
    private void commit(Integer planStatus, final int finishNum) {
        // The request reads the signOn field, so initCommit must have built it first; the
        // candidate's plan id is null when there is no candidate.
        Call<BaseResponse> call = HttpUtil.getManageService()
                .replaceSeaman(new ReplaceSeamanRequest(signOn, signOff,
                        nextCrewShip != null ? nextCrewShip.getId() : null,
                        planStatus, cancelReason));
        call.enqueue(new CommonCallback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                BaseResponse body = response.body();
                try {
                    // Success requires a body whose code is the string "200"; an empty body or any
                    // other code shows connection_exception.
                    if (body != null && "200".equals(body.getCode())) {
                        ToastHelper.showToast(ReplaceSeamanActivity.this, R.string.commit_successful);
                        AppManager.getAppManager().finishSomeActivity(finishNum);
                    } else {
                        ToastHelper.showToast(ReplaceSeamanActivity.this, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    // An exception thrown while handling the reply is only printed, and no toast
                    // is shown.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                // onFailure is reached for transport errors and shows a generic network message.
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }


    /**
     * @Description 初始化选择附件窗体View
     */
    private View initSelectPhotoPopView() {
        // The view is inflated without a parent because PopupWindow supplies its own window.
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_picture_slecete, null);
        TextView takePhoto = (TextView) view.findViewById(R.id.takePhotoBtn);
        TextView pickPhoto = (TextView) view.findViewById(R.id.pickPhotoBtn);
        TextView cancel = (TextView) view.findViewById(R.id.cancelBtn);

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the picker starts so that it is not left open
                // behind the camera or gallery.
                selectPhotoPop.dismiss();
                pickImage.selectPhotoFromCamera();
            }
        });

        pickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoPop.dismiss();
                pickImage.selectPhotoFromGallery();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoPop.dismiss();
            }
        });
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 is shared: result code 20 comes from the crew chooser and 30 from the
        // reason screen. Both branches assume data carries the expected extras.
        if (requestCode == 10 && resultCode == 20) {
            // getLong returns 0 if the bundle lacks "selectCrewId", and that 0 is then sent as the
            // crew id.
            selectCrewId = data.getBundleExtra("data").getLong("selectCrewId");
            String selectCrewName = data.getBundleExtra("data").getString("selectCrewName");
            etName.setText(selectCrewName);
        } else if (requestCode == 10 && resultCode == 30) {
            cancelReason = data.getStringExtra("cancelReason");
            // Status 3 marks the candidate as replaced by someone else, and finishNum 3 is passed
            // on to finishSomeActivity.
            commit(3, 3);
        } else {
            // Any other result is handed to the image picker; a null file means there is nothing
            // to upload.
            List<File> fileList = new ArrayList<>();
            final File file = pickImage.handleImage(requestCode, resultCode, data);
            if (file != null) {
                fileList.add(file);
                FileUploader fileUploader = new FileUploader(this);
                fileUploader.setOnUploadListener(new OnUploadListener() {
                    @Override
                    public void onUploadComplete(List<FileDataBean> fileLists) {
                        ADIWebUtils.closeDialog();
                        // Each returned entry adds its upload id to fileIdList and a display row
                        // with the picked file's name, so the two lists grow in step.
                        for (int i = 0; i < fileLists.size(); i++) {
                            fileIdList.add(new UpFileIdBean(fileLists.get(i).getFileId()));
                            FileInputStream fis = null;
                            try {
                                fis = new FileInputStream(file);
                                // available() on a freshly opened local FileInputStream is used
                                // here as the file size in bytes.
                                int fileLen = fis.available();
                                String length = "";
                                // Integer division keeps whole units. For example, 2,500,000 bytes
                                // gives 2441KB and then 2MB, while anything under 1024 bytes
                                // leaves the size text empty.
                                if (fileLen / 1024 >= 1) {
                                    length = fileLen / 1024 + "KB";
                                    if (fileLen / 1024 / 1024 >= 1) {
                                        length = fileLen / 1024 / 1024 + "MB";
                                    }
                                }
                                listFile.add(new UpLoadFileBean(file.getName(), length, fileLists.get(i).getFileUrl()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (fis != null) {
                                        fis.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The list is refreshed once after the loop rather than once per added
                        // row.
                        fileAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onUploadFailure(String code, String message) {
                        ADIWebUtils.closeDialog();
                        ToastHelper.showToast(ReplaceSeamanActivity.this, message);
                    }
                });
                // The progress dialog opens before the upload starts, and both listener callbacks
                // close it.
                ADIWebUtils.showDialog(this, getResources().getString(R.string.add_file),this);
                fileUploader.startUploadFiles(fileList);
            }
        }
    }

    /**
     * Removes the upload id at position, as the adapter's remove callback does; a position outside
     * fileIdList throws IndexOutOfBoundsException.
     */
    public void setFileDataList(int position) {
        fileIdList.remove(position);
    }
}
