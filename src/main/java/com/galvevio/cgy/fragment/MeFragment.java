/*
 * Shows the signed-in user's profile and four menu rows that open other screens. The profile is
 * read from UserHelper once, when the fragment object is built, and initView copies its name,
 * rank, company, phone and photo into the bound views. Views are bound in onCreateView and
 * released in onDestroyView, so the bound fields can only be used between those two calls.
 */
package com.galvevio.cgy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.meActivity.MyApplyTaskActivity;
import com.galvevio.cgy.activity.meActivity.MyDisposeTaskActivity;
import com.galvevio.cgy.activity.meActivity.MyReleaseNoticeActivity;
import com.galvevio.cgy.activity.meActivity.SettingActivity;
import com.galvevio.cgy.base.BaseFragment;
import com.galvevio.cgy.http.response.LoginResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.UIHelper;
import com.galvevio.cgy.util.UserHelper;
import com.galvevio.cgy.view.CircleImageView;
import com.squareup.picasso.Picasso;

public class MeFragment extends BaseFragment {

    @Bind(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @Bind(R.id.iv_me_photo)
    CircleImageView ivUserPhoto;
    @Bind(R.id.tv_me_name)
    TextView tvUserName;
    @Bind(R.id.tv_me_rank_name)
    TextView tvRankName;
    @Bind(R.id.tv_me_company_name)
    TextView tvCompanyName;
    @Bind(R.id.tv_me_phone)
    TextView tvUserPhone;
    @Bind(R.id.ll_apply_task)
    LinearLayout llApplyTask;
    @Bind(R.id.ll_dispose_task)
    LinearLayout llDisposeTask;
    @Bind(R.id.ll_send_mail)
    LinearLayout llSendMail;
    @Bind(R.id.ll_setting)
    LinearLayout llSetting;

    /**
     * A field initializer runs at construction, so this holds the profile as it was then; a later
     * change of user is not seen until a new fragment is made.
     */
    private LoginResponse.ProfileEntity profileEntity = UserHelper.getProfileEntity();

    public static MeFragment newInstance() {
        Bundle args = new Bundle();
        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView() {
        setView(profileEntity);
    }

    private void setView(LoginResponse.ProfileEntity info) {
        tvToolbarTitle.setText(R.string.my);
        // Each text value passes through ADIWebUtils.nvl before it is displayed.
        tvUserName.setText(ADIWebUtils.nvl(info.getName()));
        tvRankName.setText(ADIWebUtils.nvl(info.getRankName()));
        tvCompanyName.setText(ADIWebUtils.nvl(info.getCompanyName()));
        tvUserPhone.setText(ADIWebUtils.nvl(info.getCellphone()));
        // A null photo stays null and does not become "null180x180"; the same drawable serves as
        // both the placeholder and the error image. A photo value "abc" is requested as
        // "abc180x180".
        Picasso.with(context)
                .load(info.getPhoto() == null ? null : info.getPhoto() + "180x180")
                .placeholder(R.drawable.placeholder_me_photo)
                .error(R.drawable.placeholder_me_photo)
                .into(ivUserPhoto);

    }

    @OnClick({R.id.ll_apply_task, R.id.ll_dispose_task, R.id.ll_send_mail, R.id.ll_setting})
    public void onClick(View view) {
        // Each of the four ids bound to this method opens its own activity through UIHelper.jump.
        // Any other id falls through the switch and nothing happens.
        switch (view.getId()) {
            case R.id.ll_apply_task:
                UIHelper.jump(context, MyApplyTaskActivity.class);
                break;
            case R.id.ll_dispose_task:
                UIHelper.jump(context, MyDisposeTaskActivity.class);
                break;
            case R.id.ll_send_mail:
                UIHelper.jump(context, MyReleaseNoticeActivity.class);
                break;
            case R.id.ll_setting:
                UIHelper.jump(context, SettingActivity.class);
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields onto the root view from the base class before returning it.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the base teardown, using MeFragment$$ViewBinder's unbind.
        ButterKnife.unbind(this);
    }
}
