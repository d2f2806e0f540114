/*
 * Form for creating or editing one crew deployment on a ship: the replacing crew member, sign-on
 * and sign-off dates and ports, and a remark. layout reads the mode and ids from the intent.
 * initView fills the labels and any existing record and builds two date pickers. onClick routes
 * taps to the pickers, the crew chooser or the save path. Save validates the fields, then
 * chooseAddOrModify sends an add or a modify request, and a response code of "200" closes the
 * screen. The crew picked in the chooser returns through onActivityResult into selectCrewId.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.galvevio.cgy.R;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.ShipPlanSeamanBean;
import com.galvevio.cgy.http.request.AddDeploymentRequest;
import com.galvevio.cgy.http.request.ModifyDeploymentRequest;
import com.galvevio.cgy.myinterface.SetText;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class AddDeploymentInfoActivity extends BaseActivity {
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_x_title)
    TextView tvTitle;
    @Bind(R.id.tv_add_deployment_ship_name)
    TextView tvShipName;
    @Bind(R.id.tv_add_deployment_position)
    TextView tvPosition;
    @Bind(R.id.btn_add_deployment_save)
    Button btnCommit;
    @Bind(R.id.et_add_deployment_name)
    EditText etReplaceName;
    @Bind(R.id.et_add_deployment_signon_date)
    EditText etSignonDate;
    @Bind(R.id.et_add_deployment_signon_port)
    EditText etSignonPort;
    @Bind(R.id.et_add_deployment_signoff_date)//下船日期
            EditText etSignoffDate;
    @Bind(R.id.et_add_deployment_signoff_port)
    EditText etSignoffPort;
    @Bind(R.id.et_add_deployment_remark)
    EditText etRemark;

    /**
     * Decides both the title and which request save sends. Any value other than ADD or MODIFY
     * leaves the title unset and makes save do nothing after validation.
     */
    private String type;  //ADD:添加 MODIFY：修改
    private String shipName;
    private String rankName;
    /**
     * Falls back to 0 when the extra is missing, and 0 is sent to the server as null in the add
     * request.
     */
    private Long crewShipId;//船舶船员关联id
    private Long shipId;//船舶id
    private Long rankId;//职位信息

    /**
     * Stays null until a crew member comes back from the chooser, even when a name was prefilled
     * from nextCrewShip. It is passed as-is to both requests.
     */
    private Long selectCrewId;
    /**
     * Built once in initView; each picker writes its chosen date into its own EditText.
     */
    private TimePickerView tpSignOnTime;
    private TimePickerView tpSignOffTime;

    /**
     * Existing record when editing: it prefills the form and seeds the chooser. Its id addresses
     * the modify request, so MODIFY mode depends on this extra being present.
     */
    private ShipPlanSeamanBean.NextCrewShip nextCrewShip;

    /**
     * Reads every launch parameter before the views are used; the three long extras default to 0
     * when absent.
     */
    @Override
    public void layout() {
        setContentView(R.layout.activity_add_deployment_info);
        type = getIntent().getStringExtra("type");
        shipName = getIntent().getStringExtra("shipName");
        rankName = getIntent().getStringExtra("rankName");
        crewShipId = getIntent().getLongExtra("crewShipId", 0L);
        shipId = getIntent().getLongExtra("shipId", 0L);
        rankId = getIntent().getLongExtra("rankId", 0L);
        nextCrewShip = (ShipPlanSeamanBean.NextCrewShip) getIntent().getSerializableExtra("nextCrewShip");
    }

    @Override
    public void initView() {
        setView();
        // The callback renders the picked Date as yyyy-MM-dd: four-digit year, then two-digit
        // month and day, joined by hyphens. The date checks in onClick compare exactly this text
        // form.
        tpSignOnTime = TimePickerPopup.initTimeSelect(context, new SetText<Date>() {
            @Override
            public void setText(Date text) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                etSignonDate.setText(sdf.format(text));
            }
        }, TimePickerView.Type.YEAR_MONTH_DAY);

        tpSignOffTime = TimePickerPopup.initTimeSelect(context, new SetText<Date>() {
            @Override
            public void setText(Date text) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                etSignoffDate.setText(sdf.format(text));
            }
        }, TimePickerView.Type.YEAR_MONTH_DAY);
    }



    /**
     * Each label is a resource prefix followed by the raw value from the intent. The form fields
     * are prefilled through ADIWebUtils.nvl only when an existing record was passed in.
     */
    private void setView() {
        if (TextUtils.equals("ADD", type)) {
            tvTitle.setText(R.string.add_ship_plan);
        } else if (TextUtils.equals("MODIFY", type)) {
            tvTitle.setText(R.string.modify_ship_plan);
        }
        StringBuffer sbShipName = new StringBuffer();
        StringBuffer sbShipPosition = new StringBuffer();
        tvShipName.setText(sbShipName.append(getResources().getString(R.string.ship_name_colon)).append(shipName).toString());
        tvPosition.setText(sbShipPosition.append(getResources().getString(R.string.post)).append(rankName).toString());
        if (nextCrewShip != null){
            etReplaceName.setText(ADIWebUtils.nvl(nextCrewShip.getCrewName()));
            etSignonDate.setText(ADIWebUtils.nvl(nextCrewShip.getSignOnDate()));
            etSignonPort.setText(ADIWebUtils.nvl(nextCrewShip.getSignOnPort()));
            etSignoffDate.setText(ADIWebUtils.nvl(nextCrewShip.getSignOffDate()));
            etSignoffPort.setText(ADIWebUtils.nvl(nextCrewShip.getSignOffPort()));
            etRemark.setText(ADIWebUtils.nvl(nextCrewShip.getRemark()));
        }
    }

    /**
     * The name and date fields are filled by tapping rather than typing, so each of those cases
     * hides the soft keyboard before showing a picker or the chooser.
     */
    @OnClick({R.id.ll_back, R.id.btn_add_deployment_save, R.id.et_add_deployment_name, R.id.et_add_deployment_signon_date,
            R.id.et_add_deployment_signoff_date})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            //下船日期：今天或者今天以后，上船时间>=今天，下船>=上船
            case R.id.et_add_deployment_signoff_date:
                ScreenHelper.hideSoftInput(context, view);
                tpSignOffTime.show();
                break;
            //选择替换船员
            case R.id.et_add_deployment_name:
                ScreenHelper.hideSoftInput(context, view);
                // Request code 11 pairs with the check in onActivityResult. The current record's
                // crew and rank go along, or 0 and null when there is no record.
                intent = new Intent(this, ChooseTheCrewActivity.class);
                intent.putExtra("crewId", nextCrewShip != null?nextCrewShip.getCrewId():0);
                intent.putExtra("crewName", nextCrewShip != null?nextCrewShip.getCrewName():null);
                intent.putExtra("rankName", nextCrewShip != null?nextCrewShip.getRankName():null);
                intent.putExtra("rankId", nextCrewShip != null?nextCrewShip.getRankId():0);
                startActivityForResult(intent, 11);
                break;
            case R.id.et_add_deployment_signon_date:
                ScreenHelper.hideSoftInput(context, view);
                tpSignOnTime.show();
                break;
            case R.id.btn_add_deployment_save:
                //不可为空，替换船员，上船必做
                if (TextUtils.isEmpty(etReplaceName.getText()) || TextUtils.isEmpty(etSignonDate.getText())) {
                    if (TextUtils.isEmpty(etReplaceName.getText())) {
                        ToastHelper.showToast(this, R.string.write_replace_crew_name);
                    } else {
                        ToastHelper.showToast(this, R.string.write_up_date_plan);
                    }
                } else {
                    //判断上船的时间大于等于当前时间
                    if (ADIWebUtils.compareDate(ADIWebUtils.getDateTime(), etSignonDate.getText().toString())) {
                        ToastHelper.showToast(this, R.string.update_not_be_less_than_current_date);
                        return;
                    }
                    //判断下船的时间大于上船的时间
                    if (!TextUtils.isEmpty(etSignoffDate.getText().toString()))  {
                        if (ADIWebUtils.compareDate(etSignonDate.getText().toString(), etSignoffDate.getText().toString())) {
                            ToastHelper.showToast(this, R.string.underdate_not_be_less_than_update);
                            return;
                        } else {
                            chooseAddOrModify();
                        }
                    } else {
                        chooseAddOrModify();
                    }
                }
                break;
        }
    }

    /**
     * 选择修改或者添加
     */
    private void chooseAddOrModify() {
        // Reached only after every check in onClick has passed.
        if (TextUtils.equals("ADD", type)) {
            addDeploymentInfo();
        } else if (TextUtils.equals("MODIFY", type)) {
            modifyDeploymentInfo();
        }
    }

    /**
     * 添加部署信息
     */
    private void addDeploymentInfo() {
        // Each optional text field is sent as null when empty rather than as an empty string. A
        // crewShipId of 0 also becomes null, and the third argument is always the literal 1.
        Call<BaseResponse> call = HttpUtil.getManageService().addDeployment(
                new AddDeploymentRequest(selectCrewId, crewShipId != 0 ? crewShipId : null, 1, rankId, shipId,
                        !TextUtils.isEmpty(etRemark.getText().toString()) ? etRemark.getText().toString() : null,
                        !TextUtils.isEmpty(etSignoffDate.getText().toString()) ? etSignoffDate.getText().toString() : null,
                        !TextUtils.isEmpty(etSignoffPort.getText().toString()) ? etSignoffPort.getText().toString() : null,
                        !TextUtils.isEmpty(etSignonDate.getText().toString()) ? etSignonDate.getText().toString() : null,
                        !TextUtils.isEmpty(etSignonPort.getText().toString()) ? etSignonPort.getText().toString() : null
                )
        );
        call.enqueue(new CommonCallback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                BaseResponse baseResponse = response.body();
                try {
                    if (baseResponse != null) {
                        // Success is recognised only by the string code "200". A missing body or
                        // any other code shows the generic connection message and keeps the form
                        // open so the user can save again.
                        if ("200".equals(baseResponse.getCode())) {
                            ToastHelper.showToast(AddDeploymentInfoActivity.this, R.string.save_successful);
                            finish();
                        } else {
                            ToastHelper.showToast(AddDeploymentInfoActivity.this, R.string.connection_exception);
                        }
                    } else {
                        ToastHelper.showToast(AddDeploymentInfoActivity.this, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Transport failures first go through CommonCallback's own handling and then show
                // the network-error toast.
                super.onFailure(call, t);
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * 修改船员部署信息
     */
    private void modifyDeploymentInfo() {
        // The record id is passed both as the call's first argument and inside the request body.
        // shipId, rankId and crewShipId are not sent when modifying.
        Call<BaseResponse> call = HttpUtil.getManageService().modifyDeployment(nextCrewShip.getId(),
                new ModifyDeploymentRequest(selectCrewId, nextCrewShip.getId(),
                        !TextUtils.isEmpty(etRemark.getText().toString()) ? etRemark.getText().toString() : null,
                        !TextUtils.isEmpty(etSignoffDate.getText().toString()) ? etSignoffDate.getText().toString() : null,
                        !TextUtils.isEmpty(etSignoffPort.getText().toString()) ? etSignoffPort.getText().toString() : null,
                        !TextUtils.isEmpty(etSignonDate.getText().toString()) ? etSignonDate.getText().toString() : null,
                        !TextUtils.isEmpty(etSignonPort.getText().toString()) ? etSignonPort.getText().toString() : null
                )
        );
        call.enqueue(new CommonCallback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                BaseResponse baseResponse = response.body();
                try {
                    if (baseResponse != null) {
                        // Outcome handling here matches the add request: only "200" shows success
                        // and closes the form.
                        if ("200".equals(baseResponse.getCode())) {
                            ToastHelper.showToast(AddDeploymentInfoActivity.this, R.string.save_successful);
                            finish();
                        } else {
                            ToastHelper.showToast(AddDeploymentInfoActivity.this, R.string.connection_exception);
                        }
                    } else {
                        ToastHelper.showToast(AddDeploymentInfoActivity.this, R.string.connection_exception);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择替换船员
        if (requestCode == 11 && resultCode == 20) {
            selectCrewId = data.getBundleExtra("data").getLong("selectCrewId");
            String selectCrewName = data.getBundleExtra("data").getString("selectCrewName");
            etReplaceName.setText(selectCrewName);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fills the @Bind fields and registers the @OnClick ids through the companion ViewBinder.
        // The views are looked up in the activity's content view, so binding has to follow the
        // call that sets that view.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
