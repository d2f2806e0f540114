/*
 * Shows one planned crew assignment as a read-only list. layout reads the nextCrewShip extra from
 * the starting intent, and initView titles the screen, wires the back button and calls setView.
 * setView builds seven label/value rows from the extra (crew, ship, rank, and sign-on and sign-off
 * date and port) and shows them in a disabled list above a remark line.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.ItemListAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.bean.ListInfoBean;
import com.galvevio.cgy.http.bean.ShipPlanSeamanBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class CrewDeploymentDetailActivity extends BaseActivity {
    @Bind(R.id.ll_toolbar_back)
    LinearLayout toolbarBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.lv_crew_deployment_detail)
    NoScrollListView lvDetail;
    @Bind(R.id.tv_crew_deployment_remark)
    TextView tvRemark;
    private List<ListInfoBean> list = new ArrayList<>();
    private ShipPlanSeamanBean.NextCrewShip nextCrewShip;

    @Override
    public void layout() {
        setContentView(R.layout.activity_crew_deployment_detail);
        // The extra is required, because setView calls its getters without checking it first.
        nextCrewShip = (ShipPlanSeamanBean.NextCrewShip) getIntent().getSerializableExtra("nextCrewShip");
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.ship_plan_detail);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setView();
    }

    private void setView() {
        // setView appends to list without clearing it, so calling it twice would show every row
        // twice. Each value passes through ADIWebUtils.nvl, and the order of these calls is the
        // order of the rows on screen.
        list.add(new ListInfoBean(getResources().getString(R.string.seaman_name_replace), ADIWebUtils.nvl(nextCrewShip.getCrewName())));
        list.add(new ListInfoBean(getResources().getString(R.string.ship_name), ADIWebUtils.nvl(nextCrewShip.getShipName())));
        list.add(new ListInfoBean(getResources().getString(R.string.position), ADIWebUtils.nvl(nextCrewShip.getRankName())));
        list.add(new ListInfoBean(getResources().getString(R.string.up_date_plan), ADIWebUtils.nvl(nextCrewShip.getSignOnDate())));
        list.add(new ListInfoBean(getResources().getString(R.string.up_port_plan), ADIWebUtils.nvl(nextCrewShip.getSignOnPort())));
        list.add(new ListInfoBean(getResources().getString(R.string.under_date_plan), ADIWebUtils.nvl(nextCrewShip.getSignOffDate())));
        list.add(new ListInfoBean(getResources().getString(R.string.under_port_plan), ADIWebUtils.nvl(nextCrewShip.getSignOffPort())));
        // Disabling the list stops the rows from reacting to taps, which keeps the screen
        // display-only.
        lvDetail.setEnabled(false);
        lvDetail.setAdapter(new ItemListAdapter(this, list, R.layout.item_list_common));
        tvRemark.setText(ADIWebUtils.nvl(nextCrewShip.getRemark()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four @Bind fields through the generated
        // CrewDeploymentDetailActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

}
