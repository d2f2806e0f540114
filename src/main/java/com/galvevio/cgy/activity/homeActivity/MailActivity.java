/*
 * Hosts the mail screen: three tabbed pages in a ViewPager, plus an add icon that opens a popup
 * leading to ReleaseMailActivity. initView sets the icon's visibility from the user's permissions,
 * then builds the pager and inflates the popup content once. It also registers a page listener
 * that flags the newly selected fragment with setRefresh(true). The popupWindow field is shared:
 * onClick stores the window returned by TimePickerPopup.showPopupWindow, and the popup row's
 * listener dismisses that same window.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.CollectionViewPagerAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.fragment.AllMailFragment;
import com.galvevio.cgy.fragment.CollectionMailFragment;
import com.galvevio.cgy.fragment.UnReadMailFragment;
import com.galvevio.cgy.http.response.LoginResponse;
import com.galvevio.cgy.util.UIHelper;
import com.galvevio.cgy.util.UserHelper;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.alretra.basemodule.common.util.ScreenHelper;

/**
 * 描述：信件主界面
 */
public class MailActivity extends BaseActivity {

    @Bind(R.id.tab_notice) TabLayout mTabLayout;
    @Bind(R.id.vp_notice) ViewPager mViewPager;
    @Bind(R.id.ll_toolbar_back) LinearLayout back;
    @Bind(R.id.iv_add_notice) ImageView ivAddNotice;
    @Bind(R.id.activity_notice) LinearLayout llNotice;
    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    /**
     * Read once when the activity object is created, before onCreate. initView assumes both this
     * entity and its permission list are non-null.
     */
    private LoginResponse.ProfileEntity profileEntity = UserHelper.getProfileEntity();
    private UnReadMailFragment unReadNoticeFragment;
    private CollectionMailFragment collectionNoticeFragment;
    private AllMailFragment allNoticeFragment;
    private CollectionViewPagerAdapter viewPagerAdapter;
    private PopupWindow popupWindow;
    private View popView;

    @Override
    public void layout() {
        setContentView(R.layout.activity_mail);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.mail);
        // Only the exact permission string CUSTOMER::NOTICE::CREATE shows the add icon; otherwise
        // it is GONE and cannot be tapped.
        if (profileEntity.getPermissions().contains("CUSTOMER::NOTICE::CREATE")) {
            ivAddNotice.setVisibility(View.VISIBLE);
        } else {
            ivAddNotice.setVisibility(View.GONE);
        }

        setupViewPager(mViewPager);
        popView = initPopView();
        initListener();
    }

    /**
     * Tab order is fixed by the addFragment calls: position 0 is all mail, 1 is unread and 2 is
     * collection. onPageSelected relies on these same indices.
     */
    private void setupViewPager(ViewPager vpInformation) {
        allNoticeFragment = AllMailFragment.newInstance();
        unReadNoticeFragment = UnReadMailFragment.newInstance();
        collectionNoticeFragment = CollectionMailFragment.newInstance();
        viewPagerAdapter = new CollectionViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(allNoticeFragment, getResources().getString(R.string.all));
        viewPagerAdapter.addFragment(unReadNoticeFragment, getResources().getString(R.string.unread));
        viewPagerAdapter.addFragment(collectionNoticeFragment, getResources().getString(R.string.collection));
        // With three pages, a limit of 2 keeps every page in reach of any other (from page 0,
        // pages 1 and 2 are at distances 1 and 2), so no fragment's view is torn down while
        // switching tabs.
        vpInformation.setOffscreenPageLimit(2);
        vpInformation.setAdapter(viewPagerAdapter);
        // setupWithViewPager takes the tab titles from the pager's adapter, which is why the
        // adapter is set just before it.
        mTabLayout.setupWithViewPager(vpInformation);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    private void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 to 2 exist, so the switch covers every page. Page 0, shown at
                // start, is not flagged, because onPageSelected fires only on a change of page.
                switch (position) {
                    case 0:
                        allNoticeFragment.setRefresh(true);
                        break;
                    case 1:
                        unReadNoticeFragment.setRefresh(true);
                        break;
                    case 2:
                        collectionNoticeFragment.setRefresh(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.ll_toolbar_back, R.id.iv_add_notice})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.iv_add_notice:
                // The window is placed below the status bar plus 36dp. For example, with a 72px
                // status bar and dp2px giving 108px for 36dp, the y offset is 180px. The previous
                // window (null on the first tap) is passed in, and the returned one is kept for
                // the dismiss in initPopView.
                popupWindow = TimePickerPopup.showPopupWindow
                        (popupWindow, llNotice, popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY, (ScreenHelper.getStatusHeight(context) + ScreenHelper.dp2px(context, 36)), context);
                ScreenHelper.setScreenAlpha(context);
                break;
        }
    }

    private View initPopView() {
        // Inflated once with no parent, then reused by every popup shown from onClick.
        View popView = LayoutInflater.from(context).inflate(R.layout.popupwindow_release_mail, null);
        RelativeLayout rlReleaseMail = (RelativeLayout) popView.findViewById(R.id.rl_release_mail);
        rlReleaseMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.jump(context, ReleaseMailActivity.class);
                // popupWindow is non-null here, because this row can only be reached inside a
                // popup that onClick has already stored.
                popupWindow.dismiss();
            }
        });

        return popView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding relies on the content view set in layout.
        ButterKnife.bind(this);
    }

}
