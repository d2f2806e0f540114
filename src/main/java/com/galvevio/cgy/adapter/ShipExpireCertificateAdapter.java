/*
 * Shows a list of ship certificates with their expiry countdown, and lets users with the matching
 * permissions open an edit screen or delete a certificate. The constructor reads the profile's
 * permission list once to decide whether rows show their edit and delete areas. It also inflates a
 * single confirmation view that all rows share. A row's delete click stores that row's id in a
 * field and shows the popup, and the popup's confirm button passes the stored id to
 * deleteCertificate, so confirm can only act after some row's delete click has created the popup
 * window. A successful server reply removes the row locally and reports the shorter list to
 * showList.
 */
package com.galvevio.cgy.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.homeActivity.EditShipCertificateActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.ShipCertificateBean;
import com.galvevio.cgy.http.response.LoginResponse;
import com.galvevio.cgy.myinterface.ShowList;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.util.UserHelper;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.galvevio.cgy.view.util.ViewHolder;
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @description：船舶到期证书
 */
public class ShipExpireCertificateAdapter extends CommonAdapter<ShipCertificateBean> {

    /**
     * Read when the adapter is built; the constructor calls getPermissions on it right away, so a
     * profile must be available at construction.
     */
    private LoginResponse.ProfileEntity profileEntity = UserHelper.getProfileEntity();
    /**
     * Set once in the constructor from exact permission strings; convert uses them to make the
     * edit and delete areas visible.
     */
    private boolean isEdit;
    private boolean isDelete;
    /**
     * Null until the first delete click; TimePickerPopup.showPopupWindow receives the current
     * value and its result is kept, so later clicks hand the existing window back in.
     */
    private PopupWindow popupWindow;
    /**
     * Id of the certificate whose delete button was pressed last; the shared confirm listener
     * reads it.
     */
    private long id;
    private int pos;
    /**
     * Confirmation content inflated once in the constructor and reused by every row's popup.
     */
    private View popView;
    /**
     * When false, each row hides its ship name label, its value and the line beside them.
     */
    private boolean isVisibility;
    private ShowList<ShipCertificateBean> showList;

    public ShipExpireCertificateAdapter(Context context, List<ShipCertificateBean> mDatas, boolean isVisibility, ShowList<ShipCertificateBean> showList, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.isVisibility = isVisibility;
        this.showList = showList;

        // Matching is by the full permission string, so a row gets its edit or delete area only if
        // the profile list holds exactly that entry.
        List<String> permissions = profileEntity.getPermissions();
          isEdit = permissions.contains("CUSTOMER::SHIP_CERTIFICATE::UPDATE");
        isDelete = permissions.contains("CUSTOMER::SHIP_CERTIFICATE::DELETE");
        popView = initPopView();
    }

    @Override
    public void convert(ViewHolder helper, ShipCertificateBean item) {
        TextView remainDays = helper.getView(R.id.tv_ship_expire_remain_days, TextView.class);
        TextView shipCertificateName = helper.getView(R.id.tv_ship_expire_name, TextView.class);
        TextView shipNameText = helper.getView(R.id.tv_ship_expire_ship, TextView.class);
        TextView shipName = helper.getView(R.id.tv_ship_expire_ship_name, TextView.class);
        View line = helper.getView(R.id.line_ship_expire, View.class);
        TextView shipNumber = helper.getView(R.id.ship_expire_code, TextView.class);
        TextView shipCertType = helper.getView(R.id.ship_expire_type, TextView.class);
        TextView shipCertCategory = helper.getView(R.id.ship_expire_category, TextView.class);
        TextView signSection = helper.getView(R.id.ship_expire_issue_agency, TextView.class);
        TextView signDate = helper.getView(R.id.ship_expire_issue_date, TextView.class);
        TextView dueDate = helper.getView(R.id.ship_expire_due_date, TextView.class);
        TextView shipDepartment = helper.getView(R.id.ship_expire_main_department, TextView.class);
        TextView fileCount = helper.getView(R.id.tv_ship_expire_file_count, TextView.class);
        //删除编辑权限
        RelativeLayout rlDelete = helper.getView(R.id.rl_ship_expire_delete, RelativeLayout.class);
        RelativeLayout rlEdit = helper.getView(R.id.rl_ship_expire_edit, RelativeLayout.class);
        View lineBottom = helper.getView(R.id.line_ship_expire_edit, View.class);

        if (!isVisibility) {
            shipNameText.setVisibility(View.GONE);
            shipName.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if (isEdit) {
            rlEdit.setVisibility(View.VISIBLE);
        }
        if (isDelete) {
            rlDelete.setVisibility(View.VISIBLE);
            lineBottom.setVisibility(View.VISIBLE);
        }

        // Each text goes through ADIWebUtils.nvl before setText; the category label is emptied
        // when the category is missing, otherwise StringHelper.getText picks between its text and
        // English text.
        shipCertificateName.setText(ADIWebUtils.nvl(item.getCertName()));
        shipName.setText(ADIWebUtils.nvl(item.getShipName()));
        shipNumber.setText(ADIWebUtils.nvl(item.getCertNo()));
        shipCertType.setText(ADIWebUtils.nvl(item.getCertType()));
        if(item.getCertCategory()!= null){
        shipCertCategory.setText(StringHelper.getText(ADIWebUtils.nvl(item.getCertCategory().getText()), ADIWebUtils.nvl(item.getCertCategory().getTextEn())));
        } else {
            shipCertCategory.setText("");
        }
        signSection.setText(ADIWebUtils.nvl(item.getIssuingAuthority()));
        signDate.setText(ADIWebUtils.nvl(item.getIssueDate()));
        shipDepartment.setText(ADIWebUtils.nvl(item.getResponsibleDpt()));
        dueDate.setText(ADIWebUtils.nvl(item.getExpireDate()));
        StringBuffer count = new StringBuffer();
        // The attachment count is shown in parentheses; for example three files give "(3)" and a
        // null file list gives "(0)".
        count.append("(").append(item.getFileDataList() != null ? item.getFileDataList().size() : 0).append(")");
        fileCount.setText(count.toString());
        StringBuffer days = new StringBuffer();
        // With no expiry date the badge is blue and blank. Otherwise a positive count gets a plus
        // sign and is blue above the warning days, orange at or below them, and zero or less is
        // red. For example 30 days left with 60 warning days gives an orange "+30", and -5 gives a
        // red "-5".
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(item.getExpireDate()))) {
            if (!ADIWebUtils.nvl(String.valueOf(item.getRemainDays())).equals("")) {
                if (item.getRemainDays() > 0) {
                    days.append("+");
                    if (item.getRemainDays() > item.getWarnDays()) {
                        remainDays.setBackgroundResource(R.drawable.bg_blue_remain_days);
                    } else {
                        remainDays.setBackgroundResource(R.drawable.bg_orange_remain_days);
                    }
                } else {
                    remainDays.setBackgroundResource(R.drawable.bg_red_remain_days);
                }
                // The number and the day-unit string go on two lines inside the badge.
                remainDays.setText(days.append(item.getRemainDays()).append("\n").append(mContext.getResources().getString(R.string.day_unit)).toString());
            }
        } else {
            remainDays.setBackgroundResource(R.drawable.bg_blue_remain_days);
            remainDays.setText("");
        }

        //编辑
        rlEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EditShipCertificateActivity.class);
                intent.putExtra("id",item.getId());
                mContext.startActivity(intent);
            }
        });
        //删除
        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position and id are stored in fields because the confirm listener in popView is
                // shared by all rows and holds no item of its own.
                pos = mDatas.indexOf(item);
                id =  item.getId();
                // The context is cast to Activity here and for dimming the screen, so the adapter
                // must be built with an Activity context.
                popupWindow = TimePickerPopup.showPopupWindow(popupWindow, v, popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, (Activity) mContext);
                ScreenHelper.setScreenAlpha((Activity) mContext);
            }
        });
    }

    /**
     * Builds the delete confirmation once; both buttons dismiss popupWindow, which is only
     * assigned after a row's delete click has shown it.
     */
    private View initPopView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_delete, null);
        TextView title = (TextView) view.findViewById(R.id.tv_delete_text);
        TextView deleteOk = (TextView) view.findViewById(R.id.tv_delete_ok);
        TextView deleteCancel = (TextView) view.findViewById(R.id.tv_delete_cancel);
        title.setText(R.string.delete_really);
        deleteOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                //删除证书
                deleteCertificate(id);
            }
        });
        deleteCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        return view;

    }

    //删除证书

    private void deleteCertificate(long id) {
        // Sends the delete request for the given id asynchronously; the callbacks below either
        // update the list or show a toast.
        Call<BaseResponse> call = HttpUtil.getNoticeService().deleteShipCertificate(id);
        call.enqueue(new CommonCallback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                BaseResponse body = response.body();
                try {
                    // Only a non-null body whose code is "200" counts as success; any other reply
                    // shows the delete-failed toast.
                    if (body != null && "200".equals(body.getCode())) {
                        //delete success
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (mDatas.get(i).getId() == id) {
                                mDatas.remove(i);
                                break;
                            }
                        }
                        // After the row with the deleted id is removed, showList gets the shrunken
                        // list so the empty page can appear once the last row is gone.
                        notifyDataSetChanged();
                        //控制是否显示没有数据页面
                        showList.isShowList(mDatas);
                    } else {
                        ToastHelper.showToast(mContext, R.string.delete_fail);
                    }
                } catch (Exception e) {
                    // Exceptions while updating the list are printed and otherwise ignored, so the
                    // user sees no message for them.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                // Transport failures show the network error toast instead of the delete-failed
                // one.
                ToastHelper.showToast(mContext, R.string.hint_net_error);
            }
        });
    }
}
