/*
 * Shows one crew member in two tabs, personal info and certificates, under a fixed title. layout
 * reads the crew id and name from the intent extras. initView sets the title and the back button,
 * then builds a pager whose pages are linked to the TabLayout. getCrewId exposes the id that was
 * read in layout.
 */
package com.galvevio.cgy.activity.fleetActivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.CollectionViewPagerAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.fragment.CrewCertificateFragment;
import com.galvevio.cgy.fragment.CrewInfoFragment;

public class CrewInformationActivity extends BaseActivity {
    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.tab_seaman)
    TabLayout mTabCollection;
    @Bind(R.id.vp_collection)
    ViewPager mVpCollection;

    private String crewId, crewName;

    @Override
    public void layout() {
        setContentView(R.layout.activity_sea_man_information);
        // getExtras() is dereferenced directly, so the activity must be started with an extras
        // bundle.
        crewId = getIntent().getExtras().getString("SHIP_PEOPLE_INFO_CREW_ID");
        crewName = getIntent().getExtras().getString("SHIP_PEOPLE_INFO_CREW_NAME");
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.seaman_info);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //首先设置TabLayout
        setupViewPager(mVpCollection);
    }

    private void setupViewPager(ViewPager viewPager) {
        CollectionViewPagerAdapter viewPagerAdapter = new CollectionViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(new CrewInfoFragment(), getResources().getString(R.string.personal_info));
        viewPagerAdapter.addFragment(new CrewCertificateFragment(), getResources().getString(R.string.certificate_crew));
        // With only two pages, a limit of 2 keeps both fragments alive once they are created, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager builds its tabs from the pager's adapter, so the adapter has to be
        // set first.
        mTabCollection.setupWithViewPager(viewPager);
        mTabCollection.setTabMode(TabLayout.MODE_FIXED); //设置Tab模式，当前为系统默认模式
    }

    public String getCrewId()  {
        return crewId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
