/*
 * Binds certificate rows through CommonAdapter, which supplies the data list mDatas, the context
 * mContext and a ViewHolder helper passed to convert for each item. Rows show the crew member's
 * name along with the certificate's name and title, rank, number, issuer, dates, attachment count
 * and a days-remaining badge coloured against the warning days. Edit and delete controls appear
 * according to the logged-in profile's update and delete permissions, read once at construction. A
 * delete click stores the row's index and id in shared fields and shows one confirm popup built in
 * the constructor. Confirming sends the delete by id, and on a "200" code the row at the stored
 * index is removed and showList receives the list.
 */
package com.galvevio.cgy.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.homeActivity.EditCrewCertificateActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.CrewCertificateBean;
import com.galvevio.cgy.http.response.LoginResponse;
import com.galvevio.cgy.myinterface.ShowList;
import com.galvevio.cgy.util.ADIWebUtils;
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

public class CrewExpireCertificateAdapter extends CommonAdapter<CrewCertificateBean>{

    private boolean isEdit;//是否有修改权限
    private boolean isDelete;//是否有删除权限
    private PopupWindow popupWindow;
    /**
     * Index in mDatas of the row whose delete was pressed last; the success handler removes this
     * index.
     */
    private int pos;
    /**
     * Id of the row whose delete was pressed last; the confirm handler sends it to the server.
     */
    private long id;
    private View popView;
    private ShowList<CrewCertificateBean> showList;
    private LoginResponse.ProfileEntity profileEntity = UserHelper.getProfileEntity();
    public CrewExpireCertificateAdapter(Context context, List<CrewCertificateBean> datas, ShowList<CrewCertificateBean> showList,int layoutId) {
        // The layout id is given to CommonAdapter, which inflates each row from it before calling
        // convert.
        super(context, datas,layoutId);
        this.showList = showList;
        // A profile must be available here, since its permission list is read at once to set both
        // flags.
        List<String> permission = profileEntity.getPermissions();
        isEdit = permission.contains("CUSTOMER::CREW_CERTIFICATE::UPDATE");
        isDelete = permission.contains("CUSTOMER::CREW_CERTIFICATE::DELETE");
        // Built once; all rows share this popup, and the pos and id fields decide which
        // certificate it deletes.
        popView = initPopView();
    }

    @Override
    public void convert(ViewHolder helper, final CrewCertificateBean item) {

        // Views are fetched from the helper on every bind. Every field and listener below is set
        // again for each item, so recycled rows show only the current item.
        TextView remainDays = helper.getView(R.id.tv_crew_expire_remain_days,TextView.class);
        TextView certificateName = helper.getView(R.id.tv_crew_expire_certificate_name,TextView.class);
        TextView crewName = helper.getView(R.id.tv_crew_expire_crewName,TextView.class);
        TextView position = helper.getView(R.id.tv_crew_expire_position,TextView.class);
        TextView certificateCode = helper.getView(R.id.tv_crew_expire_code,TextView.class);
        TextView issueAgency = helper.getView(R.id.tv_crew_expire_issue_agency,TextView.class);
        TextView issueDate = helper.getView(R.id.tv_crew_expire_issue_date,TextView.class);
        TextView dueDate = helper.getView(R.id.tv_crew_expire_due_date,TextView.class);
        TextView fileCount = helper.getView(R.id.tv_crew_expire_file_count,TextView.class);
        RelativeLayout rlDelete = helper.getView(R.id.rl_crew_expire_delete,RelativeLayout.class);
        View lineBottom = helper.getView(R.id.line_crew_expire_edit,View.class);
        RelativeLayout rlEdit = helper.getView(R.id.rl_crew_expire_edit,RelativeLayout.class);

        // The edit and delete controls are only made visible, never hidden, so their hidden
        // default must come from the layout.
        if(isEdit){
            rlEdit.setVisibility(View.VISIBLE);
        }
        if(isDelete){
            rlDelete.setVisibility(View.VISIBLE);
            lineBottom.setVisibility(View.VISIBLE);
        }
        StringBuffer cerName = new StringBuffer();
        cerName.append(ADIWebUtils.nvl(item.getCertName()));
        // The title follows the name with " - " only when it is non-empty, so "X" and "Y" show as
        // "X - Y".
        if(!ADIWebUtils.nvl(item.getCertTitle()).equals("")){
            cerName.append("").append(" - ").append(ADIWebUtils.nvl(item.getCertTitle()));
        }
        certificateName.setText(cerName.toString());
        crewName.setText(ADIWebUtils.nvl(item.getCrewName()));
        position.setText(ADIWebUtils.nvl(item.getRankName()));
        certificateCode.setText(ADIWebUtils.nvl(item.getCertNo()));
        issueAgency.setText(ADIWebUtils.nvl(item.getIssuingAuthority()));
        issueDate.setText(ADIWebUtils.nvl(item.getIssueDate()));
        dueDate.setText(ADIWebUtils.nvl(item.getExpireDate()));

        StringBuffer count = new StringBuffer();
        // Shows the number of attached files in brackets, or "(0)" when the file list is null.
        count.append("(").append(item.getFileDataList() != null ? item.getFileDataList().size() : 0).append(")");
        fileCount.setText(count.toString());

        StringBuffer remain_days = new StringBuffer();
        // With an expiry date, the badge shows the signed day count. With warnDays 15, 30 days
        // shows "+30" on blue, 15 shows "+15" on orange because the comparison is strict, and -2
        // shows "-2" on red.
        if(!TextUtils.isEmpty(ADIWebUtils.nvl(item.getExpireDate()))){
            if(!ADIWebUtils.nvl(String.valueOf(item.getRemainDays())).equals("")){
                if (item.getRemainDays() > 0) {//>0时按预警天数显示蓝色或橙色背景，否则红色背景
                    remain_days.append("+");
                    if (item.getRemainDays() > item.getWarnDays()) {
                        remainDays.setBackgroundResource(R.drawable.bg_blue_remain_days);
                    } else {
                        remainDays.setBackgroundResource(R.drawable.bg_orange_remain_days);
                    }
                } else {
                    remainDays.setBackgroundResource(R.drawable.bg_red_remain_days);
                }
                remain_days.append(item.getRemainDays()).append("\n").append(mContext.getResources().getString(R.string.day_unit));
                remainDays.setText(remain_days.toString());
            }
        }else {//无到期日期，蓝色背景
            remainDays.setBackgroundResource(R.drawable.bg_blue_remain_days);
            remainDays.setText("");
        }
        //删除
        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the item's current index with indexOf, which uses the bean's equals; it
                // returns -1 when the item is no longer in the list.
                pos = mDatas.indexOf(item);
                id = item.getId();
                // Keeps the popup returned from the helper so the confirm and cancel handlers can
                // dismiss it. mContext must be an Activity for this cast.
                popupWindow = TimePickerPopup.showPopupWindow(popupWindow, v, popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER, (Activity) mContext);
                ScreenHelper.setScreenAlpha((Activity) mContext);
            }
        });
        //编辑
        rlEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit screen gets the certificate id and crew id under "id" and "crewId",
                // taken from the item captured at bind time.
                Intent intent = new Intent(mContext, EditCrewCertificateActivity.class);
                intent.putExtra("id",item.getId());
                intent.putExtra("crewId",item.getCrewId());
                mContext.startActivity(intent);
            }
        });

    }

    private View initPopView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_delete, null);
        TextView deleteText = view.findViewById(R.id.tv_delete_text);
        TextView deleteOK = view.findViewById(R.id.tv_delete_ok);
        TextView deleteCancel = view.findViewById(R.id.tv_delete_cancel);
        deleteText.setText(R.string.delete_really);
        deleteOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popupWindow is set by the delete click that shows this popup, so it is non-null
                // by the time this runs.
                if (popupWindow.isShowing())
                    popupWindow.dismiss();
                // Deletes the certificate whose delete button was pressed most recently.
                deleteCertificate(id);
            }
        });
        deleteCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing())
                    popupWindow.dismiss();
            }
        });
        return view;
    }

    /**
     * The server request uses the id argument, but the local removal below uses the pos field
     * instead.
     */
    private void deleteCertificate(long id) {
        Call<BaseResponse> call = HttpUtil.getNoticeService().deleteCrewCertificate(id);
        call.enqueue(new CommonCallback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                BaseResponse baseResponse = response.body();
                // Exceptions raised while handling the reply are printed only, with no toast
                // shown, for example a null code or a bad index.
                try {
                    if (baseResponse != null && baseResponse.getCode().equals("200")) {
                        // Removes by the index saved at click time, so that index must still point
                        // at the same row when the reply arrives.
                        mDatas.remove(pos);
                        notifyDataSetChanged();
                        // Passes the shortened list back so the caller can react, for example to
                        // an empty list.
                        showList.isShowList(mDatas);
                    } else {
                        // A null body or any code other than "200" leaves the list unchanged and
                        // shows delete_fail.
                        ToastHelper.showToast(mContext, R.string.delete_fail);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                // A network failure leaves the list unchanged and shows hint_net_error.
                ToastHelper.showToast(mContext, R.string.hint_net_error);
            }
        });

    }
}
