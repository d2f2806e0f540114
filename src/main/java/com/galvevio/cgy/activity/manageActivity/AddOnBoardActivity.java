/*
 * Lets a user arrange a crew member's boarding on a ship in one of two modes, chosen by the
 * intent's flag. In mode 1 a new position is added: positions are fetched so one can be picked,
 * and the form is submitted through addNewPosition. In mode 2 an existing plan (nextCrewShip) is
 * prefilled and submitted through addOnBoard. Both modes run the click, initCommit,
 * chooseCommitMethod and commit chain, sending the form, crew id, rank id and uploaded file ids.
 * The crew chooser, the reason screen and the camera or gallery all report back through
 * onActivityResult.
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
import android.widget.ImageView;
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
import com.galvevio.cgy.http.bean.CrewPositionInfoBean;
import com.galvevio.cgy.http.bean.ShipPlanSeamanBean;
import com.galvevio.cgy.http.bean.UpFileIdBean;
import com.galvevio.cgy.http.bean.UpLoadFileBean;
import com.galvevio.cgy.http.request.AddNewPositionRequest;
import com.galvevio.cgy.http.request.AddOnBoardRequest;
import com.galvevio.cgy.http.response.CommonResponse;
import com.galvevio.cgy.http.service.ManageService;
import com.galvevio.cgy.myinterface.RemoveList;
import com.galvevio.cgy.myinterface.SetText;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.view.NoScrollListView;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.component.file.FileDataBean;
import com.alretra.basemodule.component.file.FileUploader;
import com.alretra.basemodule.component.file.OnUploadListener;
import com.alretra.basemodule.component.filterrender.FilterRender;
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

public class AddOnBoardActivity extends BaseActivity {
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_x_title)
    TextView tvTitle;
    @Bind(R.id.tv_add_on_board_ship_name)
    TextView tvShipName;
    @Bind(R.id.tv_add_on_board_position)
    TextView tvPosition;
    @Bind(R.id.btn_add_on_board_commit)
    Button btnCommit;
    @Bind(R.id.et_add_on_board_crew_name)
    EditText etCrewName;
    @Bind(R.id.et_add_on_board_signon_date)
    EditText etSignonDate;
    @Bind(R.id.et_add_on_board_signon_port)
    EditText etSignonPort;
    @Bind(R.id.et_add_on_board_signoff_date)
    EditText etSignoffDate;
    @Bind(R.id.et_add_on_board_signoff_port)
    EditText etSignoffPort;
    @Bind(R.id.et_add_on_board_remark)
    EditText etRemark;
    @Bind(R.id.tv_add_on_board_up_file)
    TextView tvUpFile;//点击添加文件
    @Bind(R.id.lv_add_on_board_file)
    NoScrollListView lvUpFile;//提示添加的文件
    @Bind(R.id.et_add_on_board_job_description)
    EditText etJobDescription;
    @Bind(R.id.iv_add_on_board_filter_flag)
    ImageView ivFilterFlag;

    //标志位  判断跳这个activity的哪个方法
    private int flag;
    /**
     * Sent with the mode 2 request. It is 2 when the planned crew member is kept and 3 when
     * another replaces them; it stays 0 until chooseCommitMethod sets it.
     */
    private int planStatus = 0;
    private String shipName;
    /**
     * crewId is the crew member already in the plan (mode 2 only) and selectCrewId is the one
     * submitted. They start equal, and onActivityResult changes only selectCrewId, which is how
     * chooseCommitMethod detects a replacement. rankId is 0 when no position is set and is
     * overwritten by the position dropdown.
     */
    private Long shipId, crewId, selectCrewId, rankId;
    private String crewName, rankName;
    /**
     * Filled only when the reason screen returns result 30, then sent by commit2; otherwise null.
     */
    private String cancelReason;
    private PickImage pickImage = new PickImage(this);
    /**
     * listFile backs the displayed attachment list and fileIdList holds the server ids sent with
     * the request. Uploads append to both in the same step, so position n refers to the same file
     * in each.
     */
    private List<UpLoadFileBean> listFile = new ArrayList<>();
    private List<UpFileIdBean> fileIdList = new ArrayList<>();
    private UploadFileAdapter fileAdapter;
    private PopupWindow selectPhotoPop;//选择图片弹出框
    private View selectPhotoView;
    private ShipPlanSeamanBean.NextCrewShip nextCrewShip;
    private TimePickerView tpSignOnDate, tpSignOffDate;
    private FilterRender mPositionFilterRender;//选择职位自定义下拉菜单
    /**
     * Parallel lists: the dropdown index picked in mPositionNameList selects the rank id at the
     * same index in mRankIdList.
     */
    private List<String> mPositionNameList = new ArrayList<>();
    private List<Long> mRankIdList = new ArrayList<>();

    @Override
    public void layout() {
        setContentView(R.layout.activity_add_on_board);
        // Missing extras fall back to 0 for the flag and ids. A launch without a flag therefore
        // matches neither mode, and submitting does nothing after validation.
        flag = getIntent().getIntExtra("flag", 0);
        shipName = getIntent().getStringExtra("shipName");
        shipId = getIntent().getLongExtra("shipId", 0);
        rankId = getIntent().getLongExtra("rankId", 0);
        rankName = getIntent().getStringExtra("rankName");
        // Null unless the caller passed a plan. In mode 2 a null plan leaves the form empty and
        // crewId null, so a submit goes straight to commit2 with status 2.
        nextCrewShip = (ShipPlanSeamanBean.NextCrewShip) getIntent().getSerializableExtra("nextCrewShip");
    }

    @Override
    public void initView() {
        setView();
        bindAdapter();
        // Both date pickers write the chosen day into their field as yyyy-MM-dd text, which is
        // what initCommit compares and the requests send.
        tpSignOnDate = TimePickerPopup.initTimeSelect(context, new SetText<Date>() {
            @Override
            public void setText(Date text) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                etSignonDate.setText(simpleDateFormat.format(text));
            }
        }, TimePickerView.Type.YEAR_MONTH_DAY);
        tpSignOffDate = TimePickerPopup.initTimeSelect(context, new SetText<Date>() {
            @Override
            public void setText(Date text) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                etSignoffDate.setText(simpleDateFormat.format(text));
            }
        }, TimePickerView.Type.YEAR_MONTH_DAY);
        // The photo chooser view is built once here and reused each time the attachment popup
        // opens.
        selectPhotoView = initSelectPhotoPopView();
        initListener();
    }

    private void setView() {
        tvTitle.setText(R.string.add_on_board);
        StringBuffer stringBufferName = new StringBuffer();
        // A null shipName is appended as the text "null" after the label, following
        // StringBuffer.append.
        tvShipName.setText(stringBufferName.append(getResources().getString(R.string.ship_name_colon)).append(shipName).toString());
        tvPosition.setText(rankName);
        // Mode 1 makes the position selectable, shows its arrow and loads the list that backs the
        // dropdown; mode 2 locks the position the plan already has.
        if (flag == 1) {
            tvPosition.setTextColor(getResources().getColor(R.color.color2F2F2F));
            tvPosition.setEnabled(true);
            ivFilterFlag.setVisibility(View.VISIBLE);
            getPositionInfo();
        } else if (flag == 2) {
            tvPosition.setEnabled(false);
            if (nextCrewShip != null) {
                crewName = ADIWebUtils.nvl(nextCrewShip.getCrewName());
                etCrewName.setText(crewName);
                etSignonDate.setText(ADIWebUtils.nvl(nextCrewShip.getSignOnDate()));
                etSignonPort.setText(ADIWebUtils.nvl(nextCrewShip.getSignOnPort()));
                etSignoffDate.setText(ADIWebUtils.nvl(nextCrewShip.getSignOffDate()));
                etSignoffPort.setText(ADIWebUtils.nvl(nextCrewShip.getSignOffPort()));
                etJobDescription.setText(ADIWebUtils.nvl(nextCrewShip.getRankDesc()));
                etRemark.setText(ADIWebUtils.nvl(nextCrewShip.getRemark()));
                // Both ids start equal, so chooseCommitMethod treats the crew as unchanged until
                // the chooser returns a different one.
                crewId = nextCrewShip.getCrewId();
                selectCrewId = crewId;
            }
        }
    }

    private void bindAdapter() {
        // The adapter's removal callback drops the upload id at the same position, keeping
        // fileIdList aligned with the displayed files.
        fileAdapter = new UploadFileAdapter(this, listFile, new RemoveList() {

            @Override
            public void removeList(int position) {
                fileIdList.remove(position);
            }
        });
        lvUpFile.setAdapter(fileAdapter);
    }

    private void initListener() {
        //设置作为附件的文件的点击监听
        lvUpFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                //使用FileViewer预览文件
                String fileUrl = StringHelper.getFullUrl(listFile.get(pos).getFileUrl());
                String name = listFile.get(pos).getFileName();
                FileViewer fileViewer = new FileViewer(context);
                // The support check uses the raw stored url, while preview and open use the full
                // url from StringHelper.getFullUrl. Unsupported types are handed to another app
                // instead of the in-app preview.
                if (StringHelper.isSupportPreview(listFile.get(pos).getFileUrl())) {
                    fileViewer.previewFile(fileUrl, name);//使用webuserview预览显示文件
                } else {
                    fileViewer.openOtherFile(fileUrl, name);//使用第三方应用打开文件
                }
            }
        });
    }

    /**
     * 获取所有职位
     */
    private void getPositionInfo() {
        // The loading dialog is closed both in onResponse's finally block and in onFailure, so it
        // goes away even when parsing throws.
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        Call<BaseResponse<CommonResponse<CrewPositionInfoBean>>> call = HttpUtil.getManageService().getCrewPositionList();
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<CrewPositionInfoBean>>>() {

            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<CrewPositionInfoBean>>> call, Response<BaseResponse<CommonResponse<CrewPositionInfoBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<CrewPositionInfoBean>> baseResponse = response.body();
                try {
                    // Only a body with code 200 builds the dropdown. Any other code leaves
                    // mPositionFilterRender null, so tapping the position does nothing.
                    if (baseResponse != null && "200".equals(baseResponse.getCode())) {
                        CommonResponse<CrewPositionInfoBean> commonResponse = baseResponse.getData();
                        List<CrewPositionInfoBean> list = commonResponse.getItems();
                        if (list != null) {
                            // Each name and its rank id are added at the same index, keeping the
                            // two lists parallel. A null item list skips this loop and still
                            // builds an empty dropdown.
                            for (int i = 0; i < list.size(); i++) {
                                mPositionNameList.add(list.get(i).getName());
                                mRankIdList.add(list.get(i).getRankId());
                            }
                        }
                        initFilterRender();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<CrewPositionInfoBean>>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(AddOnBoardActivity.this.context, R.string.hint_net_error);
            }
        });
    }

    /**
     * One handler serves every clickable view, dispatched by view id. The crew and date fields
     * hide the keyboard first because they open a screen or picker instead of taking typed input.
     */
    @OnClick({R.id.ll_back, R.id.tv_add_on_board_position, R.id.btn_add_on_board_commit, R.id.et_add_on_board_signon_date, R.id.et_add_on_board_signoff_date, R.id.et_add_on_board_crew_name, R.id.tv_add_on_board_up_file})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back://点击返回按钮
                finish();
                break;
            case R.id.tv_add_on_board_position:
                // Before the position list has loaded, or after the load failed, the tap is
                // ignored.
                if (mPositionFilterRender == null) {
                    break;
                }
                // The text colour and up arrow mark the open state; the dismiss listener in
                // initFilterRender restores the colour and the down arrow.
                tvPosition.setTextColor(getResources().getColor(R.color.color2F2F2F));
                ivFilterFlag.setImageResource(R.mipmap.up_blue);
                mPositionFilterRender.openPopupWindow();
                break;
            case R.id.btn_add_on_board_commit://点击提交按钮
                initCommit();
                break;
            case R.id.et_add_on_board_crew_name:
                ScreenHelper.hideSoftInput(context, view);
                gotoChooseTheCrewActivity();
                break;
            case R.id.et_add_on_board_signon_date:
                ScreenHelper.hideSoftInput(context, view);
                tpSignOnDate.show();
                break;
            case R.id.et_add_on_board_signoff_date:
                ScreenHelper.hideSoftInput(context, view);
                tpSignOffDate.show();
                break;
            case R.id.tv_add_on_board_up_file://添加文件
                ScreenHelper.hideSoftInput(context, view);
                // showPopupWindow returns the popup, and it is stored so the chooser buttons can
                // dismiss it; setScreenAlpha dims the screen behind it.
                selectPhotoPop = TimePickerPopup.showPopupWindow(selectPhotoPop, view, selectPhotoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, this);
                ScreenHelper.setScreenAlpha(this);
                break;
            default:
                break;
        }

    }

    /**
     * Checks run in order and stop at the first failure, each with its own message. Crew name
     * comes first, then the sign-on date. Next the sign-on date is compared with the current date
     * by ADIWebUtils.compareDate. Last, only when a sign-off date is entered, the sign-on date is
     * compared with it. A true result from either comparison blocks the submit.
     */
    private void initCommit() {
        if (TextUtils.isEmpty(etCrewName.getText().toString()) || TextUtils.isEmpty(etSignonDate.getText().toString())) {
            if (TextUtils.isEmpty(etCrewName.getText().toString())) {
                ToastHelper.showToast(this, R.string.write_crew_name);
                return;
            }
            ToastHelper.showToast(this, R.string.write_update);
            return;
        } else if (ADIWebUtils.compareDate(etSignonDate.getText().toString(), ADIWebUtils.getDateTime())) {
            ToastHelper.showToast(this, R.string.update_latest_is_the_day);
            return;
        } else {
            // An empty sign-off date skips the range check, so sign-off is optional while sign-on
            // is required.
            if (!TextUtils.isEmpty(ADIWebUtils.nvl(etSignoffDate.getText().toString()))) {
                if (ADIWebUtils.compareDate(etSignonDate.getText().toString(), etSignoffDate.getText().toString())) {
                    ToastHelper.showToast(this, R.string.underdate_not_be_less_than_update);
                    return;
                } else {
                    chooseCommitMethod();
                }
            } else {
                chooseCommitMethod();
            }
        }
    }

    private void chooseCommitMethod() {
        // A flag other than 1 or 2 ends here without sending a request.
        switch (flag) {
            case 1:
                // rankId is still 0 when the intent gave none and no position was picked from the
                // dropdown.
                if (rankId == 0) {
                    ToastHelper.showToast(AddOnBoardActivity.this, R.string.select_position);
                    return;
                }
                commit1();
                break;
            case 2:
                // With no planned crew, or with the same crew still selected, the request is sent
                // at once with status 2. A different crew sets status 3 and first asks for a
                // reason; that screen's result 30 makes onActivityResult call commit2 with
                // cancelReason.
                if (crewId == null || crewId.equals(selectCrewId)) {
                    planStatus = 2;
                    commit2();
                    return;
                }
                planStatus = 3;
                Intent intent = new Intent(AddOnBoardActivity.this, ReplaceCrewReasonActivity.class);
                // Request code 12 is shared with the crew chooser; the result code (20 for a crew,
                // 30 for a reason) tells onActivityResult which screen answered.
                startActivityForResult(intent, 12);
                break;
            default:
                break;
        }
    }

    /**
     * 新增职位
     */
    private void commit1() {
        // An empty remark, date or port becomes null, but the job description is sent as typed
        // even when empty. fileIdList carries the ids of every upload still listed.
        Call<BaseResponse> call = HttpUtil.getManageService().addNewPosition(
                new AddNewPositionRequest(new AddOnBoardRequest.SignOn(
                        selectCrewId,
                        fileIdList,
                        etJobDescription.getText().toString(),
                        rankId,
                        TextUtils.isEmpty(etRemark.getText().toString()) ? null : etRemark.getText().toString(),
                        shipId,
                        TextUtils.isEmpty(etSignoffDate.getText().toString()) ? null : etSignoffDate.getText().toString(),
                        TextUtils.isEmpty(etSignoffPort.getText().toString()) ? null : etSignoffPort.getText().toString(),
                        TextUtils.isEmpty(etSignonDate.getText().toString()) ? null : etSignonDate.getText().toString(),
                        TextUtils.isEmpty(etSignonPort.getText().toString()) ? null : etSignonPort.getText().toString()
                )));
        call.enqueue(new CommonCallback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                BaseResponse baseResponse = response.body();
                try {
                    // Success closes the screen. A body with another code, or no body, shows a
                    // connection message and keeps the form so the user can retry.
                    if (baseResponse != null && "200".equals(baseResponse.getCode())) {
                        ToastHelper.showToast(AddOnBoardActivity.this, R.string.commit_successful);
                        finish();
                    } else {
                        ToastHelper.showToast(AddOnBoardActivity.this, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                ToastHelper.showToast(AddOnBoardActivity.this.context, R.string.hint_net_error);
            }
        });
    }

    //初始化信息筛选
    private void initFilterRender() {
        // The dropdown is anchored to tvPosition. setDefaultIndex(0) affects only the render;
        // rankId changes only in the item click listener below.
        mPositionFilterRender = new FilterRender(this, mPositionNameList, tvPosition, this);
        mPositionFilterRender.setDefaultIndex(0);
        mPositionFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View anchorView, int position) {
                // The name and the rank id are taken from the same index, so the shown position
                // and the sent rankId match.
                mPositionFilterRender.hidePopupWindow();
                tvPosition.setText(mPositionNameList.get(position));
                rankId = mRankIdList.get(position);
            }
        });
        mPositionFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                tvPosition.setTextColor(getResources().getColor(R.color.color0D0D0D));
                ivFilterFlag.setImageResource(R.mipmap.down_gray);
            }
        });
    }

    /*前往选择船员界面，跳转并携带数据*/
    private void gotoChooseTheCrewActivity() {
        // The current crew and position are passed to the chooser. onActivityResult expects result
        // 20 with a bundle extra named data that holds selectCrewId and selectCrewName.
        Intent intent = new Intent(AddOnBoardActivity.this, ChooseTheCrewActivity.class);
        intent.putExtra("crewId", crewId);
        intent.putExtra("crewName", crewName);
        intent.putExtra("rankName", rankName);
        intent.putExtra("rankId", rankId);
        startActivityForResult(intent, 12);
    }

    /**
     * 安排登船
     *
     */
    private void commit2() {
        Call<BaseResponse> call;
        ManageService manageService = HttpUtil.getManageService();
        AddOnBoardRequest addOnBoardRequest;

        // cancelReason is null except after the reason screen, and the plan id is null when no
        // nextCrewShip was passed. Unlike commit1, an empty job description is sent as null.
        addOnBoardRequest = new AddOnBoardRequest(
                cancelReason,
                nextCrewShip != null ? nextCrewShip.getId() : null,
                planStatus,
                new AddOnBoardRequest.SignOn(
                        selectCrewId,
                        fileIdList,
                        !TextUtils.isEmpty(etJobDescription.getText().toString()) ? etJobDescription.getText().toString() : null,
                        rankId,
                        !TextUtils.isEmpty(etRemark.getText().toString()) ? etRemark.getText().toString() : null,
                        shipId,
                        !TextUtils.isEmpty(etSignoffDate.getText().toString()) ? etSignoffDate.getText().toString() : null,
                        !TextUtils.isEmpty(etSignoffPort.getText().toString()) ? etSignoffPort.getText().toString() : null,
                        !TextUtils.isEmpty(etSignonDate.getText().toString()) ? etSignonDate.getText().toString() : null,
                        !TextUtils.isEmpty(etSignonPort.getText().toString()) ? etSignonPort.getText().toString() : null
                ));
        call = manageService.addOnBoard(addOnBoardRequest);
        call.enqueue(new CommonCallback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                BaseResponse baseResponse = response.body();
                try {
                    if (baseResponse != null && "200".equals(baseResponse.getCode())) {
                        ToastHelper.showToast(AddOnBoardActivity.this, R.string.commit_successful);
                        finish();
                    } else {
                        ToastHelper.showToast(AddOnBoardActivity.this, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                ToastHelper.showToast(AddOnBoardActivity.this.context, R.string.hint_net_error);
            }
        });
    }

    /**
     * Inflates the attachment chooser once. Each button dismisses the popup stored by onClick,
     * which is the only path that shows this view.
     */
    private View initSelectPhotoPopView() {
        // 利用layoutInflater获得View
        View inflate = LayoutInflater.from(this).inflate(R.layout.popupwindow_picture_slecete, null);
        TextView takePhotoBtn = (TextView) inflate.findViewById(R.id.takePhotoBtn);
        TextView pickPhotoBtn = (TextView) inflate.findViewById(R.id.pickPhotoBtn);
        TextView cancelBtn = (TextView) inflate.findViewById(R.id.cancelBtn);

        takePhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoPop.dismiss();
                // PickImage starts the camera or the gallery; the picked file comes back through
                // onActivityResult.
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
        return inflate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 20 comes from the crew chooser. Only selectCrewId and the shown name change, so
        // crewId still holds the planned crew for the replacement check. A missing id reads as 0
        // through Bundle.getLong.
        if (requestCode == 12 && resultCode == 20) {
            selectCrewId = data.getBundleExtra("data").getLong("selectCrewId");
            String selectCrewName = data.getBundleExtra("data").getString("selectCrewName");
            etCrewName.setText(selectCrewName);
        } else if (requestCode == 12 && resultCode == 30) {
            cancelReason = data.getStringExtra("cancelReason");
            commit2();
        } else {
            List<File> fileList = new ArrayList<>();
            final File file = pickImage.handleImage(requestCode, resultCode, data);
            if (file != null) {
                fileList.add(file);
                FileUploader fileUploader = new FileUploader(this);
                fileUploader.setOnUploadListener(new OnUploadListener() {
                    @Override
                    public void onUploadComplete(List<FileDataBean> fileLists) {
                        // Each returned upload adds its id to fileIdList and a display entry to
                        // listFile in the same step, keeping their positions aligned.
                        ADIWebUtils.closeDialog();
                        for (int i = 0; i < fileLists.size(); i++) {
                            fileIdList.add(new UpFileIdBean(fileLists.get(i).getFileId()));
                            FileInputStream fis = null;
                            try {
                                fis = new FileInputStream(file);
                                // available() on a newly opened FileInputStream gives the file's
                                // byte count as an int. Sizes use whole-number division: 500 bytes
                                // leaves the size empty, while 2,500,000 bytes gives 2441KB and is
                                // then replaced by 2MB.
                                int fileLen = fis.available();
                                String fileSize = "";
                                if (fileLen / 1024 >= 1) {
                                    fileSize = fileLen / 1024 + "KB";
                                    if (fileLen / 1024 / 1024 >= 1) {
                                        fileSize = fileLen / 1024 / 1024 + "MB";
                                    }
                                }
                                listFile.add(new UpLoadFileBean(file.getName(), fileSize, fileLists.get(i).getFileUrl()));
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
                        fileAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onUploadFailure(String code, String message) {
                        ADIWebUtils.closeDialog();
                        ToastHelper.showToast(AddOnBoardActivity.this, message);
                    }
                });
                // The dialog is shown before the upload starts and is closed by whichever listener
                // callback runs.
                ADIWebUtils.showDialog(this, getResources().getString(R.string.add_file), this);
                fileUploader.startUploadFiles(fileList);
            }
        }

    }

    /**
     * Removes the upload id at a position, the same effect as the adapter's removal callback.
     */
    public void setFileDataList(int position) {
        fileIdList.remove(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated ViewBinder to fill the @Bind fields and click handlers; it looks
        // views up in the content view that layout() sets.
        ButterKnife.bind(this);
    }
}
