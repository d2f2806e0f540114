/*
 * Lists a crew member's work history, one row per CrewExperienceBean. Each row has a header with
 * the employment period and company. Tapping the header shows or hides a detail area with rank,
 * ship, ship type, tonnage, engine, remark and attachment count. getView inflates a row only when
 * no reused view is given and keeps its views in a ViewHolder stored as the view tag. On every
 * bind it calls initListener, which collapses the detail area, so open or closed state is kept
 * only in the view and resets whenever a row is rebound. The attachment link opens the attachment
 * list through UIHelper with that row's files.
 */
package com.galvevio.cgy.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.CrewExperienceBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.UIHelper;

import java.util.List;

/**个人中心-工作信息适配器*/
public class CrewWorkInfoAdapter extends BaseAdapter {
    /**
     * This is the caller's list, kept by reference. A null list gives a count of zero.
     */
    private List<CrewExperienceBean> mDatas;
    /**
     * An Activity is needed both for its LayoutInflater and for starting the attachment list
     * screen.
     */
    private Activity ctx;
    private LayoutInflater mInflater;

    public CrewWorkInfoAdapter(Activity context, List<CrewExperienceBean> datas) {
        this.ctx = context;
        mDatas = datas;
        mInflater = context.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public CrewExperienceBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated and its views are looked up only when there is no reused view. A
        // reused view gets its holder back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_crew_work_experience, null);
            viewHolder = new ViewHolder();
            // find the views
            viewHolder.mSpinner = convertView.findViewById(R.id.rl_spinner);   // 收缩框
            viewHolder.crewWorkTime = convertView.findViewById(R.id.tv_crew_work_time);   // 工作时间
            viewHolder.arrow = convertView.findViewById(R.id.iv_crew_work_arrow);     // 箭头图标

            viewHolder.companyName = convertView.findViewById(R.id.tv_crew_work_company_name);    // 公司名
            // This detail area is hidden and shown by the header click set up in initListener.
            viewHolder.mSign = convertView.findViewById(R.id.rl_spinner_sign);
            viewHolder.crewPosition = convertView.findViewById(R.id.tv_crew_work_position);     // 岗位
            viewHolder.workShip = convertView.findViewById(R.id.tv_crew_work_ship);     // 就职船舶
            viewHolder.shipType = convertView.findViewById(R.id.tv_crew_work_ship_type);    // 船舶类型
            viewHolder.engineType = convertView.findViewById(R.id.tv_crew_work_main_type);    // 主机型号
            viewHolder.dwt = convertView.findViewById(R.id.tv_crew_work_load);    // 载重吨
            viewHolder.grossTonnage = convertView.findViewById(R.id.tv_crew_work_gross_tonnage);    // 总吨位
            viewHolder.enginePower = convertView.findViewById(R.id.tv_crew_work_power);    // 主机功率
            viewHolder.remark = convertView.findViewById(R.id.tv_crew_work_remark);    // 备注
            viewHolder.fileNum = convertView.findViewById(R.id.tv_seaman_work_file_num);    // 附件个数
            viewHolder.lookAll = convertView.findViewById(R.id.tv_crew_work_look_file);    // 查看附件
            viewHolder.rlLookFile = convertView.findViewById(R.id.rl_crew_work_look_file);    // 查看附件
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both dates start empty, so a missing date adds nothing to the period text.
        String entryDate = "";  // 入职日期
        String leaveDate = "";  // 离职日期
        final CrewExperienceBean info = getItem(position);
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(info.getEntryDate()))) {
            // Keeps the first ten characters, the date before the time part. The value must be at
            // least ten characters long.
            entryDate = ADIWebUtils.nvl(info.getEntryDate()).substring(0, 10); // 截掉时分秒
        }
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(info.getLeaveDate()))) {
            // The leave date is cut the same way, to its first ten characters.
            leaveDate = ADIWebUtils.nvl(String.valueOf(info.getLeaveDate()).substring(0, 10)); // 截掉时分秒
        }
        StringBuffer workTime = new StringBuffer();
        // With a leave date the text is "entry~leave". Without one, for a job still held, only the
        // entry date is shown.
        if (!TextUtils.isEmpty(leaveDate)) {
            workTime.append(entryDate).append("~").append(leaveDate);
        } else {
            workTime.append(entryDate);
        }
        viewHolder.crewWorkTime.setText(workTime.toString());
        viewHolder.companyName.setText(ADIWebUtils.nvl(info.getCompanyName()));
        viewHolder.crewPosition.setText(ADIWebUtils.nvl(info.getRankName()));
        viewHolder.workShip.setText(ADIWebUtils.nvl(info.getShipName()));
        viewHolder.shipType.setText(ADIWebUtils.nvl(info.getShipTypeName()));
        // Deadweight and gross tonnage are turned into strings and followed by the tonnage unit
        // string. Engine power below gets the power unit string.
        viewHolder.dwt.setText(ADIWebUtils.nvl(String.valueOf(info.getDwt())) + ctx.getResources().getString(R.string.tonnage));
        viewHolder.grossTonnage.setText(ADIWebUtils.nvl(String.valueOf(info.getGrossTonnage())) + ctx.getResources().getString(R.string.tonnage));
        viewHolder.engineType.setText(ADIWebUtils.nvl(info.getMainEngineType()));
        viewHolder.enginePower.setText(ADIWebUtils.nvl(info.getMainEnginePower()) + ctx.getResources().getString(R.string.power_unit));
        // The remark is shown only when it is non-empty. Both branches set visibility so a reused
        // row does not keep an earlier remark.
        if (!ADIWebUtils.nvl(info.getRemark()).equals("")) {
            viewHolder.remark.setText(info.getRemark());
            viewHolder.remark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.remark.setVisibility(View.GONE);
        }

        /** 附件*/
        if (info.getFileDataList() != null) {
            if (info.getFileDataList().size() > 0) {
                viewHolder.fileNum.setText("(" + info.getFileDataList().size() + ")");
                viewHolder.rlLookFile.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlLookFile.setVisibility(View.GONE);
            }
        } else {
            viewHolder.rlLookFile.setVisibility(View.GONE);
        }

        // This must run on every bind so a reused row that was left open starts closed for its new
        // item.
        initListener(viewHolder);
        // A new listener is set on each bind so it holds this position's info, not the item a
        // reused row showed before.
        viewHolder.lookAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.gotoAttachmentListActivity(ctx,info.getFileDataList());
            }
        });
        return convertView;
    }

    /**
     * Sets the row to closed with a down arrow, then adds a header click that switches between
     * states. The current state is read from the detail area's own visibility, and the arrow is
     * changed to match.
     */
    private void initListener(final ViewHolder viewHolder) {
        // A recycled row starts collapsed.
        viewHolder.arrow.setImageResource(R.drawable.arrow_down);
        viewHolder.mSign.setVisibility(View.GONE);
        // 点击展开按钮
        viewHolder.mSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.mSign.getVisibility() == View.GONE) {
                    viewHolder.arrow.setImageResource(R.drawable.arrow_up);
                    viewHolder.mSign.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.arrow.setImageResource(R.drawable.arrow_down);
                    viewHolder.mSign.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Holds the views of one row so a reused row skips findViewById. It is stored as the row
     * view's tag.
     */
    static class ViewHolder {
        private RelativeLayout mSpinner;
        private TextView crewWorkTime;
        private ImageView arrow;
        private RelativeLayout mSign;

        private TextView companyName;
        private TextView crewPosition;
        private TextView workShip;
        private TextView shipType;
        private TextView enginePower;
        private TextView engineType;
        private TextView dwt;
        private TextView grossTonnage;
        private TextView remark;
        private TextView fileNum;
        private RelativeLayout rlLookFile;
        private TextView lookAll;
    }
}
