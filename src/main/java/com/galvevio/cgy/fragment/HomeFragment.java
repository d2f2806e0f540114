/*
 * The home screen shows badge counts for untreated tasks and unread mail, and opens the matching
 * screen when one of seven rows is tapped. Each onResume calls refresh, which sends two requests
 * at once. Each request has its own CountCallback bound to one badge TextView, and that callback
 * shows or hides only its own badge. Each callback also closes the shared loading dialog, whether
 * the call succeeds or fails. initView hides the crew-certificate row when the user lacks the crew
 * read permission.
 */
package com.galvevio.cgy.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.homeActivity.CrewCertificateExpireActivity;
import com.galvevio.cgy.activity.homeActivity.MailActivity;
import com.galvevio.cgy.activity.homeActivity.ShipCertificateExpireActivity;
import com.galvevio.cgy.activity.homeActivity.UntreatedTaskActivity;
import com.galvevio.cgy.activity.manageActivity.BusinessReportActivity;
import com.galvevio.cgy.activity.manageActivity.EngineReportActivity;
import com.galvevio.cgy.activity.manageActivity.VoyageManageActivity;
import com.galvevio.cgy.base.BaseFragment;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.UIHelper;
import com.galvevio.cgy.util.UserHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 首页：待办、邮件（带未处理/未读数量）、证书到期提醒、航次、业务报告、机务报告
 */
public class HomeFragment extends BaseFragment {
    /**
     * Package-visible so HomeFragment$$ViewBinder can assign them.
     */
    @Bind(R.id.tv_task_count)
    TextView tvTaskCount;
    @Bind(R.id.tv_mail_count)
    TextView tvMailCount;
    @Bind(R.id.ll_crew_certificate)
    LinearLayout llCrewCertificate;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // 船员证书属于船员资料，与管理页"船员管理"同一权限
        if (!UserHelper.getProfileEntity().getPermissions().contains("CUSTOMER::CREW::RETRIEVE")) {
            // This only hides the row; nothing in this class sets it back to VISIBLE.
            llCrewCertificate.setVisibility(View.GONE);
        }
    }

    /**
     * 每次回到首页（如从邮件返回）都重新取数量
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * 重新获取待办数量和未读邮件数量；首次返回时关闭MainActivity打开的加载框
     */
    public void refresh() {
        // Both calls are asynchronous and independent, so either badge may update first.
        // closeDialog runs once per reply, which makes two calls per refresh.
        HttpUtil.getTaskService().getUntreatedTaskNumber().enqueue(new CountCallback(tvTaskCount));
        HttpUtil.getNoticeService().getUnReadNotice().enqueue(new CountCallback(tvMailCount));
    }

    @OnClick({R.id.ll_task, R.id.ll_mail, R.id.ll_ship_certificate, R.id.ll_crew_certificate, R.id.ll_voyage,
            R.id.ll_business_report, R.id.ll_engine_report})
    public void onClick(View view) {
        // Ids are matched against the seven rows the binder attached, and any other id falls
        // through with no action. context is the activity set in onViewCreated.
        switch (view.getId()) {
            case R.id.ll_task:
                UIHelper.jump(context, UntreatedTaskActivity.class);
                break;
            case R.id.ll_mail:
                UIHelper.jump(context, MailActivity.class);
                break;
            case R.id.ll_ship_certificate:
                UIHelper.jump(context, ShipCertificateExpireActivity.class);
                break;
            case R.id.ll_crew_certificate:
                UIHelper.jump(context, CrewCertificateExpireActivity.class);
                break;
            case R.id.ll_voyage:
                UIHelper.jump(context, VoyageManageActivity.class);
                break;
            case R.id.ll_business_report:
                UIHelper.jump(context, BusinessReportActivity.class);
                break;
            case R.id.ll_engine_report:
                UIHelper.jump(context, EngineReportActivity.class);
                break;
        }
    }

    /**
     * 数量为空或0时隐藏角标
     */
    private class CountCallback extends CommonCallback<BaseResponse<String>> {
        /**
         * The badge this callback owns; keeping it per instance lets one class serve both counts.
         */
        private TextView tvCount;

        CountCallback(TextView tvCount) {
            this.tvCount = tvCount;
        }

        @Override
        public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
            // The base CommonCallback handling runs first, then the dialog is closed.
            super.onResponse(call, response);
            ADIWebUtils.closeDialog();
            BaseResponse<String> body = response.body();
            // The badge shows only for a non-null body with code "200" and data that is neither
            // empty nor "0". For example, data "3" shows 3, while "0", a null body or code "500"
            // hides the badge.
            if (body != null && "200".equals(body.getCode()) && !TextUtils.isEmpty(body.getData()) && !"0".equals(body.getData())) {
                tvCount.setText(body.getData());
                tvCount.setVisibility(View.VISIBLE);
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
            super.onFailure(call, t);
            ADIWebUtils.closeDialog();
        }
    }
}
