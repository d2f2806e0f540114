/*
 * Shows the fuel, lube oil and fresh water consumption of one voyage as rows in a list.
 * newInstance packs the voyage record and its status into the arguments, and initView reads them
 * back. Only the FINISHED status leads to setData, which builds six OilInfoBean rows and hands
 * them to OilInfoAdapter. Any other status hides the list and shows the divider and the no-data
 * text. onCreateView binds the annotated views through ButterKnife, and onDestroyView releases
 * them.
 */
package com.galvevio.cgy.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.OilInfoAdapter;
import com.galvevio.cgy.base.BaseFragment;
import com.galvevio.cgy.http.bean.OilInfoBean;
import com.galvevio.cgy.http.bean.VoyageManageBean;
import com.galvevio.cgy.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends BaseFragment {
    //燃油信息集合
    private List<OilInfoBean> oilList = new ArrayList<>();
    /**
     * The bound fields are not private because CollectFragment$$ViewBinder assigns them directly.
     */
    @Bind(R.id.lv_voyage_collect)
    NoScrollListView lvVoyageCollect;
    @Bind(R.id.tv_no_collect)
    TextView tvNoCollect;
    @Bind(R.id.line_collect)
    View lineCollect;
    //航次管理数据实体类
    private VoyageManageBean voyageManageBean;
    //航次管理状态
    private String navigationStatus;

    /**
     * initView reads both values back under these same keys, so the key strings in the two methods
     * must stay in step.
     */
    public static CollectFragment newInstance(VoyageManageBean voyageManageBean, String navigationStatus) {
        Bundle args = new Bundle();
        args.putSerializable("voyageManageBean", voyageManageBean);
        args.putSerializable("navigationStatus", navigationStatus);
        CollectFragment fragment = new CollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    public void initView() {
        // This needs non-null arguments, so the fragment has to be created through newInstance.
        voyageManageBean = (VoyageManageBean) getArguments().getSerializable("voyageManageBean");
        navigationStatus = getArguments().getString("navigationStatus");

        // TextUtils.equals tolerates a null status, which is not equal to "FINISHED" and so takes
        // the else branch.
        if (TextUtils.equals("FINISHED", navigationStatus)) {
            setData();
        } else {
            // For an unfinished voyage the list stays hidden, and the divider and the no-data text
            // are shown in its place.
            lvVoyageCollect.setVisibility(View.GONE);
            lineCollect.setVisibility(View.VISIBLE);
            tvNoCollect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * oilList is cleared first so that a repeat call does not duplicate rows, and a new adapter is
     * attached on each call. The rows come in this order: heavy oil, low-sulphur heavy oil,
     * diesel, low-sulphur diesel, lube oil, water. A null voyage record shows only the no-data
     * text.
     */
    private void setData() {
        if (voyageManageBean != null) {
            tvNoCollect.setVisibility(View.GONE);
            oilList.clear();
            // The four fuel rows pass 0 as the first constructor value, and the lube oil and water
            // rows pass 1. Each total is the label string with the sum of the four consumer
            // doubles appended. For example, 12.5 + 3 + 0 + 0.5 appends "16.0", because string
            // concatenation of a double always prints a decimal part.
            oilList.add(new OilInfoBean(
                    0,
                    getResources().getString(R.string.heavy_oil),
                    getResources().getString(R.string.total) +
                            (voyageManageBean.getMeHSFO().doubleValue() +
                                    voyageManageBean.getGeHSFO().doubleValue() +
                                    voyageManageBean.getBoilerHSFO().doubleValue() +
                                    voyageManageBean.getOthersHSFO().doubleValue()),
                    getResources().getString(R.string.main_consume),
                    getResources().getString(R.string.auxiliary_consume),
                    getResources().getString(R.string.boiler_consume),
                    getResources().getString(R.string.other_consume),
                    String.valueOf(voyageManageBean.getMeHSFO()),//主机
                    String.valueOf(voyageManageBean.getGeHSFO()),//副机
                    String.valueOf(voyageManageBean.getBoilerHSFO()),//锅炉
                    String.valueOf(voyageManageBean.getOthersHSFO())//其他
            ));
            // This has the same layout as the heavy oil row, filled from the LSFO getters.
            oilList.add(new OilInfoBean(
                    0,
                    getResources().getString(R.string.low_sulphur_heavy_oil),
                    getResources().getString(R.string.total) +
                            (voyageManageBean.getMeLSFO().doubleValue() +
                                    voyageManageBean.getGeLSFO().doubleValue() +
                                    voyageManageBean.getBoilerLSFO().doubleValue() +
                                    voyageManageBean.getOthersLSFO().doubleValue()),
                    getResources().getString(R.string.main_consume),
                    getResources().getString(R.string.auxiliary_consume),
                    getResources().getString(R.string.boiler_consume),
                    getResources().getString(R.string.other_consume),
                    String.valueOf(voyageManageBean.getMeLSFO()),
                    String.valueOf(voyageManageBean.getGeLSFO()),
                    String.valueOf(voyageManageBean.getBoilerLSFO()),
                    String.valueOf(voyageManageBean.getOthersLSFO())
            ));
            // The auxiliary figure of the diesel row comes from getGeLMDO, both in the total and
            // in its own column.
            oilList.add(new OilInfoBean(
                    0,
                    getResources().getString(R.string.diesel_oil),
                    getResources().getString(R.string.total) +
                            (voyageManageBean.getMeMDO().doubleValue() +
                                    voyageManageBean.getGeLMDO().doubleValue() +
                                    voyageManageBean.getBoilerMDO().doubleValue() +
                                    voyageManageBean.getOthersMDO().doubleValue()),
                    getResources().getString(R.string.main_consume),
                    getResources().getString(R.string.auxiliary_consume),
                    getResources().getString(R.string.boiler_consume),
                    getResources().getString(R.string.other_consume),
                    String.valueOf(voyageManageBean.getMeMDO()),
                    String.valueOf(voyageManageBean.getGeLMDO()),
                    String.valueOf(voyageManageBean.getBoilerMDO()),
                    String.valueOf(voyageManageBean.getOthersMDO())
            ));
            oilList.add(new OilInfoBean(
                    0,
                    getResources().getString(R.string.low_sulphur_diesel_oil),
                    getResources().getString(R.string.total) +
                            (voyageManageBean.getMeLSMDO().doubleValue() +
                                    voyageManageBean.getGeLSMDO().doubleValue() +
                                    voyageManageBean.getBoilerLSMDO().doubleValue() +
                                    voyageManageBean.getOthersLSMDO().doubleValue()),
                    getResources().getString(R.string.main_consume),
                    getResources().getString(R.string.auxiliary_consume),
                    getResources().getString(R.string.boiler_consume),
                    getResources().getString(R.string.other_consume),
                    String.valueOf(voyageManageBean.getMeLSMDO()),
                    String.valueOf(voyageManageBean.getGeLSMDO()),
                    String.valueOf(voyageManageBean.getBoilerLSMDO()),
                    String.valueOf(voyageManageBean.getOthersLSMDO())
            ));
            // Lube oil has only three consumers, so the fourth label and the fourth value are both
            // filled with R.string.empty.
            oilList.add(new OilInfoBean(
                    1,
                    getResources().getString(R.string.slide_oil),
                    getResources().getString(R.string.total) +
                            (voyageManageBean.getConsumptionMELO().doubleValue() +
                                    voyageManageBean.getConsumptionGELO().doubleValue() +
                                    voyageManageBean.getConsumptionCYLO().doubleValue()),
                    getResources().getString(R.string.main_slide_oil),
                    getResources().getString(R.string.sub_slide_oil),
                    getResources().getString(R.string.cylinder_oil),
                    getResources().getString(R.string.empty),
                    String.valueOf(voyageManageBean.getConsumptionMELO()),
                    String.valueOf(voyageManageBean.getConsumptionGELO()),
                    String.valueOf(voyageManageBean.getConsumptionCYLO()),
                    getResources().getString(R.string.empty)
            ));
            // Water carries only a total. It is appended straight from getConsumptionFW without
            // doubleValue, and every label and value slot holds R.string.empty.
            oilList.add(new OilInfoBean(
                    1,
                    getResources().getString(R.string.water),
                    getResources().getString(R.string.total) + voyageManageBean.getConsumptionFW(),
                    getResources().getString(R.string.empty),
                    getResources().getString(R.string.empty),
                    getResources().getString(R.string.empty),
                    getResources().getString(R.string.empty),
                    getResources().getString(R.string.empty),
                    getResources().getString(R.string.empty),
                    getResources().getString(R.string.empty),
                    getResources().getString(R.string.empty)
            ));
            // The divider is left as the layout sets it. Only the list becomes visible, and the
            // no-data text was hidden at the start of this branch.
            lvVoyageCollect.setAdapter(new OilInfoAdapter(context, oilList));
            lvVoyageCollect.setVisibility(View.VISIBLE);
        } else {
            // Nothing is shown from a null voyage record. The list is hidden and the no-data text
            // is shown.
            lvVoyageCollect.setVisibility(View.GONE);
            tvNoCollect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the root view returned by the base class, so the @Bind fields exist only
        // after this call.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields through the generated binder, so they must not be used
        // after the view is destroyed.
        ButterKnife.unbind(this);
    }
}
