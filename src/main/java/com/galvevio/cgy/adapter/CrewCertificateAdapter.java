/*
 * Shows a crew member's certificates as list rows, one row per CrewCertificateBean. Each row shows
 * the name and title, rank, number, issuer, dates, attachment count and a badge with the days
 * remaining, coloured against the certificate's warning days. Edit and delete controls appear only
 * when the logged-in profile's permissions include the update or delete string. A delete click
 * stores that row's id in a shared field and opens one confirm popup, which is built once in the
 * constructor. Confirming sends the delete request, and on success the row is removed, the list is
 * redrawn and showList gets the new list.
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
import android.view.WindowManager;
import android.widget.BaseAdapter;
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
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CrewCertificateAdapter extends BaseAdapter {
    private Context context;
    private List<CrewCertificateBean> mDatas;// 数据源
    private LayoutInflater mInflater;// 布局装载器对象
    private PopupWindow popupWindow;
    private View popView;
    private boolean isEdit;//是否有修改权限
    private boolean isDelete;//是否有删除权限
    private int pos;
    /**
     * Id of the row whose delete button was pressed last. The shared confirm popup reads it, so
     * only the latest click is acted on.
     */
    private long id;
    private ShowList<CrewCertificateBean> showList;
    /**
     * Read while fields are set up, before the constructor body runs. The profile must already be
     * available, because the constructor calls getPermissions on it.
     */
    private LoginResponse.ProfileEntity profileEntity = UserHelper.getProfileEntity();
    /*
    * 构造方法
    * */
    public CrewCertificateAdapter(Context context, List<CrewCertificateBean> Items,ShowList<CrewCertificateBean> showList) {
        this.context = context;
        this.mDatas = Items;
        this.showList = showList;
        mInflater = LayoutInflater.from(context);
        List<String> permission = profileEntity.getPermissions();
        // Permissions are read once here, so a change in permissions needs a new adapter before
        // rows show it.
        isEdit = permission.contains("CUSTOMER::CREW_CERTIFICATE::UPDATE");
        isDelete = permission.contains("CUSTOMER::CREW_CERTIFICATE::DELETE");
        // One popup view serves every row; the row it acts on is chosen by the id field, not by
        // the view.
        popView = initPopView();
    }

    @Override
    public int getCount() {
        // A null data list counts as zero rows, so the list never calls getItem on it.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public CrewCertificateBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id, so ids are not stable when rows are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are looked up only when a row is first inflated and then cached in the tag.
        // Recycled rows reuse the holder, and everything below is re-bound on every call.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_crew_certificate, null);
            viewHolder = new ViewHolder();
            viewHolder.remainDays = convertView.findViewById(R.id.tv_crew_certificate_remain_days);
            viewHolder.certificateName = convertView.findViewById(R.id.tv_crew_certificate_name);
            viewHolder.position = convertView.findViewById(R.id.crew_certificate_position);
            viewHolder.certificateNo = convertView.findViewById(R.id.crew_certificate_code);
            viewHolder.issueAgency = convertView.findViewById(R.id.crew_certificate_issue_agency);
            viewHolder.issueDate = convertView.findViewById(R.id.crew_certificate_issue_date);
            viewHolder.expireDate = convertView.findViewById(R.id.crew_certificate_due_date);
            viewHolder.fileCount = convertView.findViewById(R.id.tv_crew_certificate_file_count);
            viewHolder.rlDelete = convertView.findViewById(R.id.rl_crew_certificate_delete);
            viewHolder.lineBottom = convertView.findViewById(R.id.line_crew_certificate_edit);
            viewHolder.rlEdit = convertView.findViewById(R.id.rl_crew_certificate_edit);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // These controls are only ever made visible, never hidden, so their hidden state must come
        // from the layout. Because the flags never change after construction, recycled rows stay
        // consistent.
        if(isEdit){
            viewHolder.rlEdit.setVisibility(View.VISIBLE);
        }
        if(isDelete){
            viewHolder.rlDelete.setVisibility(View.VISIBLE);
            viewHolder.lineBottom.setVisibility(View.VISIBLE);
        }
        final CrewCertificateBean info = getItem(position);
        StringBuffer certName = new StringBuffer();
        certName.append(ADIWebUtils.nvl(info.getCertName()));
        // The title is added only when it is non-empty after nvl, so name "X" with title "Y" shows
        // as "X - Y", and with no title it shows just "X".
        if(!ADIWebUtils.nvl(info.getCertTitle()).equals("")){
            certName.append("").append(" - ").append(ADIWebUtils.nvl(info.getCertTitle()));
        }
        viewHolder.certificateName.setText(certName.toString());
        viewHolder.position.setText(ADIWebUtils.nvl(info.getRankName()));
        viewHolder.certificateNo.setText(ADIWebUtils.nvl(info.getCertNo()));
        viewHolder.issueAgency.setText(ADIWebUtils.nvl(info.getIssuingAuthority()));
        viewHolder.issueDate.setText(ADIWebUtils.nvl(info.getIssueDate()));
        viewHolder.expireDate.setText(ADIWebUtils.nvl(info.getExpireDate()));
        StringBuffer count = new StringBuffer();
        // Shows the attachment count in brackets, for example "(3)"; a null file list shows "(0)".
        count.append("(").append(info.getFileDataList() != null ? info.getFileDataList().size() : 0).append(")");
        viewHolder.fileCount.setText(count.toString());
        StringBuffer remainDays = new StringBuffer();
        // The badge is filled only when there is an expiry date. For example, with warnDays 15,
        // remainDays 30 gives "+30" over the day unit on blue, 10 gives "+10" on orange, and 0 or
        // -5 gives "0" or "-5" with no plus sign on red.
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(info.getExpireDate()))) {
            if (!ADIWebUtils.nvl(String.valueOf(info.getRemainDays())).equals("")) {
                if (info.getRemainDays() > 0) {//>0时按预警天数显示蓝色或橙色背景，否则红色背景
                    remainDays.append("+");
                    if (info.getRemainDays() > info.getWarnDays()) {//warn days
                        viewHolder.remainDays.setBackgroundResource(R.drawable.bg_blue_remain_days);
                    } else {
                        viewHolder.remainDays.setBackgroundResource(R.drawable.bg_orange_remain_days);
                    }
                } else {
                    viewHolder.remainDays.setBackgroundResource(R.drawable.bg_red_remain_days);
                }
                remainDays.append(info.getRemainDays()).append("\n").append(context.getResources().getString(R.string.day_unit));
                viewHolder.remainDays.setText(remainDays.toString());
            }
        } else {
            // With no expiry date the badge is cleared and reset to blue, so a recycled row does
            // not keep the previous item's badge.
            viewHolder.remainDays.setBackgroundResource(R.drawable.bg_blue_remain_days);
            viewHolder.remainDays.setText("");
        }
        //删除
        viewHolder.rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this bind's position and item. Listeners are set again on
                // every bind, so a recycled view always acts on the row it currently shows.
                pos = position;
                id = info.getId();
                // The previous popup is passed in and the returned one is kept, so the confirm
                // handlers below can dismiss it. The context must be an Activity, or this cast
                // fails.
                popupWindow = TimePickerPopup.showPopupWindow(popupWindow, v, popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER, (Activity) context);
                ScreenHelper.setScreenAlpha((Activity) context);
            }
        });
        //编辑
        viewHolder.rlEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the edit screen with extras "id" and "crewId", read from the list at click
                // time.
                Intent intent = new Intent(context, EditCrewCertificateActivity.class);
                intent.putExtra("id",mDatas.get(position).getId());
                intent.putExtra("crewId",mDatas.get(position).getCrewId());
                context.startActivity(intent);
            }
        });

        return convertView;
    }
    /**
     * Holds the row's views so a recycled row skips the findViewById lookups.
     */
    class ViewHolder {
        TextView remainDays;
        TextView certificateName;
        TextView position;
        TextView certificateNo;
        TextView issueAgency;
        TextView issueDate;
        TextView expireDate;
        TextView fileCount;
        private View lineBottom;
        private RelativeLayout rlDelete;
        private RelativeLayout rlEdit;
    }

    private View initPopView() {
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_delete, null);
        TextView deleteText = view.findViewById(R.id.tv_delete_text);
        TextView deleteOK = view.findViewById(R.id.tv_delete_ok);
        TextView deleteCancel = view.findViewById(R.id.tv_delete_cancel);
        deleteText.setText(R.string.delete_really);
        deleteOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popupWindow is assigned on the first delete click, and the popup is shown only
                // after that, so it is set by the time this handler can run.
                if (popupWindow.isShowing())
                    popupWindow.dismiss();
                // Uses the id saved by the most recent delete click.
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
     * Deletes on the server. The row with that id is removed locally only when the code is "200", and
     * then showList receives the shortened list. A null body or any other code shows delete_fail,
     * and a network failure shows hint_net_error.
     */
    private void deleteCertificate(final long id) {
        Call<BaseResponse> call = HttpUtil.getNoticeService().deleteCrewCertificate(id);
        call.enqueue(new CommonCallback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                BaseResponse baseResponse = response.body();
                // An exception while handling the reply, such as a null code making equals fail,
                // is only printed; no toast is shown.
                try {
                    if (baseResponse != null && baseResponse.getCode().equals("200")) {
                        // Searches by id instead of by position, so the right row goes even if
                        // rows moved after the click. Only the first match is removed, and if none
                        // matches the list is still redrawn and passed on unchanged.
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (mDatas.get(i).getId() == id) {
                                mDatas.remove(i);
                                break;
                            }
                        }
                        notifyDataSetChanged();
                        // Hands the updated list back to the caller, for example so an empty-state
                        // view can be toggled when the last row is gone.
                        showList.isShowList(mDatas);
                    } else {
                        ToastHelper.showToast(context, R.string.delete_fail);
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
}
