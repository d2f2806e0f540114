/*
 * Shows one offline maintenance record, read from the local database by the id passed in the
 * starting intent. layout stores the id, and initView sets the title and runs getDetailData.
 * getDetailData queries the record and hands the first match to setView. setView fills
 * detailInfoList with label and value rows for the list view, chooses whether the complete button
 * shows, and toggles the completion-info block. The loaded record is kept in a field because
 * onClick reads its date and completion text when it opens CompleteInfoDialog.
 */
package com.galvevio.cgy.offline;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.ItemListAdapter;
import com.galvevio.cgy.base.OffLineBaseActivity;
import com.galvevio.cgy.http.bean.ListInfoBean;
import com.galvevio.cgy.http.bean.OfflineMaintainBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.view.NoScrollListView;
import com.alretra.basemodule.common.util.GsonHelper;
import com.alretra.basemodule.greendao.OfflineMaintainDao;
import com.alretra.basemodule.greendao.OfflineMaintainDaoUtil;
import com.alretra.basemodule.table_bean.OfflineMaintain;

import java.util.ArrayList;
import java.util.List;

public class OfflineMaintainDetailActivity extends OffLineBaseActivity {

    @Bind(R.id.rl_offline_maintain_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_offline_title)
    TextView tvTitle;
    @Bind(R.id.btn_offline_maintain_complete)
    Button btnComplete;
    @Bind(R.id.lv_offline_maintain_detail)
    NoScrollListView lvDetail;
    @Bind(R.id.line_offline_maintain)
    View dividerLine;
    @Bind(R.id.tv_offline_maintain_detail_completeInfo_text)
    TextView tvCompleteInfoText;
    @Bind(R.id.tv_offline_maintain_detail_completeInfo)
    TextView tvCompleteInfo;
    /**
     * Rows are only appended, in display order: subsystem, equipment name, code, specifications,
     * item, required info, requirement, type, person, state, completion date.
     */
    private List<ListInfoBean> detailInfoList = new ArrayList<>();
    private long maintainId;
    private OfflineMaintainDaoUtil maintainDaoUtil;
    /**
     * Stays null when the query returns nothing. In that case setView never runs and the screen
     * keeps its layout defaults.
     */
    private OfflineMaintain offlineMaintainBean;

    @Override
    public void layout() {
        setContentView(R.layout.activity_offline_maintain_detail);
        // A missing extra leaves the id at 0, and getDetailData then queries Id 0.
        maintainId = getIntent().getLongExtra("maintainId", 0L);
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.maintain_item_detail);
        // Created here, before getDetailData runs, because the query needs it.
        maintainDaoUtil = new OfflineMaintainDaoUtil(this);
        getDetailData();
    }

    private void getDetailData() {
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        // Only the first match is used. An empty result skips setView, but the loading dialog is
        // still closed afterwards.
        List<OfflineMaintain> offlineMaintains = maintainDaoUtil.queryMaintainByQueryBuilder(
                OfflineMaintainDao.Properties.Id.eq(maintainId));
        if(offlineMaintains.size() > 0) {
            offlineMaintainBean = offlineMaintains.get(0);
            setView(offlineMaintainBean);
        }
        ADIWebUtils.closeDialog();
    }

    private void setView(OfflineMaintain offlineMaintainBean) {
        // For a FINISHED item, the button shows with the modify label only if the record is
        // flagged as changed, and is hidden otherwise. For any other status, the button shows with
        // the label from the layout.
        if(TextUtils.equals("FINISHED", ADIWebUtils.nvl(offlineMaintainBean.getMaintainItemStatusName()))) {
            if(offlineMaintainBean.getIsChanged()) {
                btnComplete.setText(R.string.modify);
                btnComplete.setVisibility(View.VISIBLE);
            } else {
                btnComplete.setVisibility(View.GONE);
            }
        } else {
            btnComplete.setVisibility(View.VISIBLE);
        }
        // ShipEquipment is stored as JSON text and parsed on each display. When it is null, the
        // four equipment rows get the empty-placeholder string, so the row count stays the same.
        if (offlineMaintainBean.getShipEquipment() != null) {
            OfflineMaintainBean.ShipEquipment shipEquipment = GsonHelper.fromJson(
                    offlineMaintainBean.getShipEquipment(), OfflineMaintainBean.ShipEquipment.class);
            detailInfoList.add(new ListInfoBean(
                    getResources().getString(R.string.sub_system),
                    ADIWebUtils.nvl(shipEquipment.getSubSystemName())));
            detailInfoList.add(new ListInfoBean(
                    getResources().getString(R.string.equipment_name),
                    ADIWebUtils.nvl(shipEquipment.getEquipmentName())));
            detailInfoList.add(new ListInfoBean(
                    getResources().getString(R.string.equipment_code),
                    ADIWebUtils.nvl(shipEquipment.getCode())));
            detailInfoList.add(new ListInfoBean(
                    getResources().getString(R.string.specifications),
                    ADIWebUtils.nvl(shipEquipment.getEquipmentModel())));
        } else {
            detailInfoList.add(new ListInfoBean(
                    getResources().getString(R.string.sub_system),
                    getResources().getString(R.string.empty)));
            detailInfoList.add(new ListInfoBean(
                    getResources().getString(R.string.equipment_name),
                    getResources().getString(R.string.empty)));
            detailInfoList.add(new ListInfoBean(
                    getResources().getString(R.string.equipment_code),
                    getResources().getString(R.string.empty)));
            detailInfoList.add(new ListInfoBean(
                    getResources().getString(R.string.specifications),
                    getResources().getString(R.string.empty)));
        }
        detailInfoList.add(new ListInfoBean(
                getResources().getString(R.string.maintain_item),
                ADIWebUtils.nvl(offlineMaintainBean.getMaintainItem())));
        detailInfoList.add(new ListInfoBean(
                getResources().getString(R.string.required_info),
                ADIWebUtils.nvl(offlineMaintainBean.getRequiredInfo())));
        detailInfoList.add(new ListInfoBean(
                getResources().getString(R.string.maintain_requirement),
                ADIWebUtils.nvl(offlineMaintainBean.getMaintainRequirement())));
        // MaintainType is also parsed from JSON. Its text and English text go through
        // StringHelper.getText, the same as the status row further down.
        if(offlineMaintainBean.getMaintainType() != null) {
            OfflineMaintainBean.MaintainType maintainType = GsonHelper.fromJson(
                    offlineMaintainBean.getMaintainType(),
                    OfflineMaintainBean.MaintainType.class);
            detailInfoList.add(new ListInfoBean(
                    getResources().getString(R.string.maintain_type),
                    StringHelper.getText(
                            ADIWebUtils.nvl(maintainType.getText()),
                            ADIWebUtils.nvl(maintainType.getTextEn()))));
        } else {
            detailInfoList.add(new ListInfoBean(
                    getResources().getString(R.string.maintain_type),
                    getResources().getString(R.string.empty)));
        }
        detailInfoList.add(new ListInfoBean(
                getResources().getString(R.string.responsible_person),
                ADIWebUtils.nvl(offlineMaintainBean.getResponsiblePerson())));
        detailInfoList.add(new ListInfoBean(
                getResources().getString(R.string.state),
                StringHelper.getText(ADIWebUtils.nvl(offlineMaintainBean.getMaintainItemStatusText()), ADIWebUtils.nvl(offlineMaintainBean.getMaintainItemStatusTextEn()))));
        detailInfoList.add(new ListInfoBean(
                getResources().getString(R.string.maintain_complete_date),
                ADIWebUtils.nvl(offlineMaintainBean.getActualMaintainDate())));

        // The list is disabled so its rows do not react to touches.
        lvDetail.setEnabled(false);
        lvDetail.setAdapter(new ItemListAdapter(context, detailInfoList, R.layout.item_list_common));

        // The divider, caption and completion text are shown only when the nvl value of
        // completeInfo is non-empty. Otherwise all three are hidden together.
        if(!TextUtils.equals("", ADIWebUtils.nvl(offlineMaintainBean.getCompleteInfo()))) {
            dividerLine.setVisibility(View.VISIBLE);
            tvCompleteInfoText.setVisibility(View.VISIBLE);
            tvCompleteInfo.setText(ADIWebUtils.nvl(offlineMaintainBean.getCompleteInfo()));
            tvCompleteInfo.setVisibility(View.VISIBLE);
        } else {
            dividerLine.setVisibility(View.GONE);
            tvCompleteInfoText.setVisibility(View.GONE);
            tvCompleteInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Debounced taps from the binder also arrive here.
     */
    @OnClick({R.id.rl_offline_maintain_back, R.id.btn_offline_maintain_complete})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.rl_offline_maintain_back:
                finish();
                break;
            // The record id, date and completion text are passed to the dialog under the same key
            // names. The date and text use nvl values, so they never come straight from a null
            // field.
            case R.id.btn_offline_maintain_complete:
                Intent intent = new Intent(this, CompleteInfoDialog.class);
                intent.putExtra("maintainId", maintainId);
                intent.putExtra("completeDate", ADIWebUtils.nvl(offlineMaintainBean.getActualMaintainDate()));
                intent.putExtra("completeInfo", ADIWebUtils.nvl(offlineMaintainBean.getCompleteInfo()));
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
