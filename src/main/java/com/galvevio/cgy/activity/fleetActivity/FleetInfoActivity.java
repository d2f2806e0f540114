/*
 * Shows one ship in three tabs, ship info, crew list and certificates, with the ship name as the
 * toolbar title. Unlike the crew screen, this screen reads its intent extras in initView rather
 * than in layout. getShipId and getShipName then expose those values. The pager adapter is built
 * once and linked to the TabLayout, and the back button finishes the activity.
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
import com.galvevio.cgy.fragment.CrewListFragment;
import com.galvevio.cgy.fragment.ShipCertificateFragment;
import com.galvevio.cgy.fragment.ShipInfoFragment;

/**
 * 船队信息Activity
 */
public class FleetInfoActivity extends BaseActivity {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout toolbar_back;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.tab_collection)
    TabLayout mTabCollection;
    @Bind(R.id.vp_collection)
    ViewPager mVpCollection;

    private String shipName;
    private String shipId;

    @Override
    public void layout() {
        setContentView(R.layout.activity_fleetinfo);
    }

    @Override
    public void initView() {
        // getExtras() must be non-null. A missing SHIP_NAME gives a null title, which the TextView
        // shows as empty text.
        shipName = getIntent().getExtras().getString("SHIP_NAME");
        shipId = getIntent().getExtras().getString("SHIP_ID");
        toolbar_title.setText(shipName);
        toolbar_back.setOnClickListener(new View.OnClickListener() {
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
        viewPagerAdapter.addFragment(new ShipInfoFragment(), getResources().getString(R.string.ship_info));
        viewPagerAdapter.addFragment(new CrewListFragment(), getResources().getString(R.string.seaman_list));
        viewPagerAdapter.addFragment(new ShipCertificateFragment(), getResources().getString(R.string.certificate_ship));
        // With three pages, a limit of 3 keeps every fragment once it is created, because from any
        // page the other two are within range.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(viewPagerAdapter);
        mTabCollection.setupWithViewPager(viewPager);
        // Fixed mode spreads the three tabs across the available width instead of letting them
        // scroll.
        mTabCollection.setTabMode(TabLayout.MODE_FIXED); //设置Tab模式，当前为系统默认模式
    }

    public String getShipId() {
        return shipId;
    }

    public String getShipName() {
        return shipName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
