package com.galvevio.cgy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.ToDoBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;

import java.util.List;

public class UntreatedTaskAdapter extends BaseAdapter {
    /**
     * The list object passed to the constructor is kept as is, so changes the caller makes to it
     * show up once the adapter is told the data changed; it may be null.
     */
    private List<ToDoBean> list;
    private Context context;
    private LayoutInflater inflater;

    public UntreatedTaskAdapter(List<ToDoBean> list, Context context) {
        this.list = list;
        this.context = context;
        // Created once from the context and reused for every row inflation in getView.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a row in that case.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // Nothing here guards against a null list or an out-of-range index, so callers must pass a
        // position below getCount().
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so an item's id changes whenever items before it are added
        // or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // 获取每一个子项
        final ToDoBean commissionbean = list.get(i);
        // Holds the cached child views for this row, either freshly looked up or taken from the
        // reused view's tag.
        ViewHolder viewHolder ;
        //如果view为空，才创建子项布局
        if (view == null) {
            //使用layoutInflater把布局xml转为view
            view=inflater.inflate(R.layout.item_untreatedtask_list, viewGroup, false);
            // The thirteen findViewById lookups run only when a row is first inflated; reused rows
            // skip them through the tag.
            viewHolder=new ViewHolder();

            viewHolder.taskType=view.findViewById(R.id.tv_task_type);
            viewHolder.taskNo=view.findViewById(R.id.tv_task_no);
            viewHolder.priorityType=view.findViewById(R.id.tv_task_priority_type);
            viewHolder.taskStatus=view.findViewById(R.id.tv_task_status);
            viewHolder.taskModifyStatus=view.findViewById(R.id.tv_task_status_modify);
            viewHolder.label1Text=view.findViewById(R.id.tv_task_label1_text);
            viewHolder.label1=view.findViewById(R.id.tv_task_label1);
            viewHolder.label2Text=view.findViewById(R.id.tv_task_label2_text);
            viewHolder.label2=view.findViewById(R.id.tv_task_label2);
            viewHolder.label3Text=view.findViewById(R.id.tv_task_label3_text);
            viewHolder.label3=view.findViewById(R.id.tv_task_label3);
            viewHolder.label4Text=view.findViewById(R.id.tv_task_label4_text);
            viewHolder.label4=view.findViewById(R.id.tv_task_label4);
            //把自定义的viewHolder存储在view中
            view.setTag(viewHolder);
        }else {
            // 子项布局不为空，重新获取
            viewHolder = (ViewHolder) view.getTag();
        }

        // The type name selects the switch branch below. Names other than the five listed fall to
        // default, which changes no view.
        String type=ADIWebUtils.nvl(commissionbean.getTodoType().getName());
        String statusName;
        String name;
        String text;
        String textEn;
        String type2;
        String text2;
        String textEn2;

        // A reused row still carries the texts, colours and visibility of the item it showed
        // before, which is why each branch hides what it does not use instead of assuming layout
        // defaults.
        switch (type){
            // Maintenance rows: the number is the maintain task number, the pairs are ship name,
            // department and planned maintain date, and the fourth pair is hidden.
            case "MAINTAIN":
                text2 = ADIWebUtils.nvl(commissionbean.getTodoType().getText());
                textEn2 = ADIWebUtils.nvl(commissionbean.getTodoType().getTextEn());
                viewHolder.taskType.setText(StringHelper.getText(text2, textEn2));
                viewHolder.taskNo.setText(ADIWebUtils.nvl(commissionbean.getMaintainTaskNo()));
                // With a status, setStatusColor sets the text, colour and visibility; without one,
                // the badge is hidden so an earlier item's status does not remain.
                if(commissionbean.getMaintainStatus()!=null){
                    statusName = ADIWebUtils.nvl(commissionbean.getMaintainStatus().getName());
                    text = ADIWebUtils.nvl(commissionbean.getMaintainStatus().getText());
                    textEn = ADIWebUtils.nvl(commissionbean.getMaintainStatus().getTextEn());
                    setStatusColor(viewHolder.taskStatus,statusName,text,textEn);
                }else {
                    viewHolder.taskStatus.setVisibility(View.GONE);
                }
                // Same pattern for priority: setPriorityType makes the badge visible, and a
                // missing priority hides it.
                if(commissionbean.getPriorityType()!=null){
                    name=ADIWebUtils.nvl(commissionbean.getPriorityType().getName());
                    text = ADIWebUtils.nvl(commissionbean.getPriorityType().getText());
                    textEn = ADIWebUtils.nvl(commissionbean.getPriorityType().getTextEn());
                    setPriorityType(viewHolder,name,text,textEn);
                }else {
                    viewHolder.priorityType.setVisibility(View.GONE);
                }
                // Captions come from string resources, so they follow the app's current locale.
                viewHolder.label1Text.setText(context.getResources().getString(R.string.ship_name));
                viewHolder.label1.setText(ADIWebUtils.nvl(commissionbean.getShipName()));
                viewHolder.label2Text.setText(context.getResources().getString(R.string.department));
                // A missing department clears the value rather than leaving the text from a
                // previous item.
                if(commissionbean.getShipDepartment()!=null){
                    text = ADIWebUtils.nvl(commissionbean.getShipDepartment().getText());
                    textEn = ADIWebUtils.nvl(commissionbean.getShipDepartment().getTextEn());
                    viewHolder.label2.setText(StringHelper.getText(text,textEn));
                }else {
                    viewHolder.label2.setText("");
                }
                viewHolder.label3Text.setText(context.getResources().getString(R.string.plan_maintain_date));
                viewHolder.label3.setText(ADIWebUtils.nvl(commissionbean.getPlanStartTime()));

                // Only the third pair is used here, so the fourth and the separate modify-status
                // badge are hidden.
                viewHolder.label3Text.setVisibility(View.VISIBLE);
                viewHolder.label3.setVisibility(View.VISIBLE);
                viewHolder.label4Text.setVisibility(View.GONE);
                viewHolder.label4.setVisibility(View.GONE);
                viewHolder.taskModifyStatus.setVisibility(View.GONE);
                break;
            // Purchase rows: the number is the order number, the third pair shows the purchase
            // type and the fourth the delivery date.
            case "PURCHASE":
                text2 = ADIWebUtils.nvl(commissionbean.getTodoType().getText());
                textEn2 = ADIWebUtils.nvl(commissionbean.getTodoType().getTextEn());
                viewHolder.taskType.setText(StringHelper.getText(text2, textEn2));
                viewHolder.taskNo.setText(ADIWebUtils.nvl(commissionbean.getOrderNo()));
                if(commissionbean.getPurchaseStatus()!=null){
                    statusName = ADIWebUtils.nvl(commissionbean.getPurchaseStatus().getName());
                    text = ADIWebUtils.nvl(commissionbean.getPurchaseStatus().getText());
                    textEn = ADIWebUtils.nvl(commissionbean.getPurchaseStatus().getTextEn());
                    setStatusColor(viewHolder.taskStatus,statusName,text,textEn);
                }else {
                    viewHolder.taskStatus.setVisibility(View.GONE);
                }
                if(commissionbean.getPriorityType()!=null) {
                    name = ADIWebUtils.nvl(commissionbean.getPriorityType().getName());
                    text = ADIWebUtils.nvl(commissionbean.getPriorityType().getText());
                    textEn = ADIWebUtils.nvl(commissionbean.getPriorityType().getTextEn());
                    setPriorityType(viewHolder, name, text, textEn);
                }else {
                    viewHolder.priorityType.setVisibility(View.GONE);
                }
                viewHolder.label1Text.setText(context.getResources().getString(R.string.ship_name));
                viewHolder.label1.setText(ADIWebUtils.nvl(commissionbean.getShipName()));
                viewHolder.label2Text.setText(context.getResources().getString(R.string.department));
                if(commissionbean.getShipDepartment()!=null){
                    text = ADIWebUtils.nvl(commissionbean.getShipDepartment().getText());
                    textEn = ADIWebUtils.nvl(commissionbean.getShipDepartment().getTextEn());
                    viewHolder.label2.setText(StringHelper.getText(text,textEn));
                }else {
                    viewHolder.label2.setText("");
                }
                viewHolder.label3Text.setText(context.getResources().getString(R.string.purchase_type));
                // The purchase type value is written only when an order type is present.
                if(commissionbean.getOrderType()!=null){
                    text = ADIWebUtils.nvl(commissionbean.getOrderType().getText());
                    textEn = ADIWebUtils.nvl(commissionbean.getOrderType().getTextEn());
                    viewHolder.label3.setText(StringHelper.getText(text, textEn));
                }
                viewHolder.label3Text.setVisibility(View.VISIBLE);
                viewHolder.label3.setVisibility(View.VISIBLE);
                viewHolder.label4Text.setText(context.getResources().getString(R.string.ship_date));
                viewHolder.label4.setText(ADIWebUtils.nvl(commissionbean.getDeliveryDate()));
                viewHolder.label4Text.setVisibility(View.VISIBLE);
                viewHolder.label4.setVisibility(View.VISIBLE);
                viewHolder.taskModifyStatus.setVisibility(View.GONE);
                break;
            // Repair rows: the pairs are ship name, department, planned start and planned
            // completion time.
            case "REPAIR":
                text2 = ADIWebUtils.nvl(commissionbean.getTodoType().getText());
                textEn2 = ADIWebUtils.nvl(commissionbean.getTodoType().getTextEn());
                viewHolder.taskType.setText(StringHelper.getText(text2, textEn2));
                // The repair task number is not read as a String, so it is converted with
                // toString(); a null number gives an empty string before nvl is applied.
                viewHolder.taskNo.setText(ADIWebUtils.nvl(commissionbean.getRepairTaskNo() == null ? "" : commissionbean.getRepairTaskNo().toString()));
                if(commissionbean.getRepairStatus()!=null) {
                    statusName = ADIWebUtils.nvl(commissionbean.getRepairStatus().getName());
                    text = ADIWebUtils.nvl(commissionbean.getRepairStatus().getText());
                    textEn = ADIWebUtils.nvl(commissionbean.getRepairStatus().getTextEn());
                    setStatusColor(viewHolder.taskStatus,statusName,text,textEn);
                }else {
                    viewHolder.taskStatus.setVisibility(View.GONE);
                }
                if(commissionbean.getPriorityType()!=null) {
                    name = ADIWebUtils.nvl(commissionbean.getPriorityType().getName());
                    text = ADIWebUtils.nvl(commissionbean.getPriorityType().getText());
                    textEn = ADIWebUtils.nvl(commissionbean.getPriorityType().getTextEn());
                    setPriorityType(viewHolder, name, text, textEn);
                }else {
                    viewHolder.priorityType.setVisibility(View.GONE);
                }
                viewHolder.label1Text.setText(context.getResources().getString(R.string.ship_name));
                viewHolder.label1.setText(ADIWebUtils.nvl(commissionbean.getShipName()));
                viewHolder.label2Text.setText(context.getResources().getString(R.string.department));
                if(commissionbean.getShipDepartment()!=null){
                    text = ADIWebUtils.nvl(commissionbean.getShipDepartment().getText());
                    textEn = ADIWebUtils.nvl(commissionbean.getShipDepartment().getTextEn());
                    viewHolder.label2.setText(StringHelper.getText(text,textEn));
                }else {
                    viewHolder.label2.setText("");
                }
                // Both date pairs are filled, so all four label rows end up visible for repair
                // items.
                viewHolder.label3Text.setText(context.getResources().getString(R.string.plan_start_date));
                viewHolder.label3.setText(ADIWebUtils.nvl(commissionbean.getPlanStartTime()));
                viewHolder.label4Text.setText(context.getResources().getString(R.string.plan_end_date));
                viewHolder.label4.setText(ADIWebUtils.nvl(commissionbean.getPlanCompleteTime()));

                viewHolder.label3Text.setVisibility(View.VISIBLE);
                viewHolder.label3.setVisibility(View.VISIBLE);
                viewHolder.label4Text.setVisibility(View.VISIBLE);
                viewHolder.label4.setVisibility(View.VISIBLE);
                viewHolder.taskModifyStatus.setVisibility(View.GONE);
                break;
            // File-modify rows: no priority and no regular status are shown; the status goes into
            // the separate taskModifyStatus view instead.
            case "FILE_MODIFY":
                text2 = ADIWebUtils.nvl(commissionbean.getTodoType().getText());
                textEn2 = ADIWebUtils.nvl(commissionbean.getTodoType().getTextEn());
                viewHolder.taskType.setText(StringHelper.getText(text2, textEn2));
                viewHolder.taskNo.setText(ADIWebUtils.nvl(commissionbean.getModifyNo()));
                // Both regular badges are hidden first, so only taskModifyStatus can show a status
                // for this type.
                viewHolder.priorityType.setVisibility(View.GONE);
                viewHolder.taskStatus.setVisibility(View.GONE);
                if(commissionbean.getModifyStatus()!=null) {
                    statusName = ADIWebUtils.nvl(commissionbean.getModifyStatus().getName());
                    text = ADIWebUtils.nvl(commissionbean.getModifyStatus().getText());
                    textEn = ADIWebUtils.nvl(commissionbean.getModifyStatus().getTextEn());
                    // setStatusColor works on whichever TextView it is given, here
                    // taskModifyStatus instead of taskStatus.
                    setStatusColor(viewHolder.taskModifyStatus,statusName,text,textEn);
                }else {
                    viewHolder.taskModifyStatus.setVisibility(View.GONE);
                }
                // The first pair shows the modify type and the second the application date; the
                // last two pairs are hidden.
                viewHolder.label1Text.setText(context.getResources().getString(R.string.type));
                if(commissionbean.getModifyType()!=null){
                    text = ADIWebUtils.nvl(commissionbean.getModifyType().getText());
                    textEn = ADIWebUtils.nvl(commissionbean.getModifyType().getTextEn());
                    viewHolder.label1.setText(StringHelper.getText(text, textEn));
                }
                viewHolder.label2Text.setText(context.getResources().getString(R.string.application_date));
                viewHolder.label2.setText(ADIWebUtils.nvl(commissionbean.getApplicationDate()));
                viewHolder.label3Text.setVisibility(View.GONE);
                viewHolder.label3.setVisibility(View.GONE);
                viewHolder.label4Text.setVisibility(View.GONE);
                viewHolder.label4.setVisibility(View.GONE);
                break;
            case "CORRECTION":
                if(commissionbean.getCorrectionType()!=null){
                    type2 = ADIWebUtils.nvl(commissionbean.getCorrectionType().getText());
                    textEn2 = ADIWebUtils.nvl(commissionbean.getCorrectionType().getTextEn());
                    // The title is written only when a correction type is present.
                    viewHolder.taskType.setText(StringHelper.getText(type2, textEn2));
                }

                viewHolder.taskNo.setText(ADIWebUtils.nvl(commissionbean.getTitle()));
                if(commissionbean.getCorrectionStatus()!=null) {
                    statusName = ADIWebUtils.nvl(commissionbean.getCorrectionStatus().getName());
                    text = ADIWebUtils.nvl(commissionbean.getCorrectionStatus().getText());
                    textEn = ADIWebUtils.nvl(commissionbean.getCorrectionStatus().getTextEn());
                    setStatusColor(viewHolder.taskStatus,statusName,text,textEn);
                }else {
                    viewHolder.taskStatus.setVisibility(View.GONE);
                }
                // The issue level stands in for the priority badge on correction rows.
                if(commissionbean.getIssueLevel()!=null) {
                    name = ADIWebUtils.nvl(commissionbean.getIssueLevel().getName());
                    text = ADIWebUtils.nvl(commissionbean.getIssueLevel().getText());
                    textEn = ADIWebUtils.nvl(commissionbean.getIssueLevel().getTextEn());
                    // NORMAL gets btn_yellow_bg here, while setPriorityType would give NORMAL
                    // bg_rect_login_ok; e.g. level "NORMAL" shows a yellow-background badge, level
                    // "SERIOUS" goes through setPriorityType and gets btn_red_bg.
                    if(TextUtils.equals("NORMAL",name)){
                        viewHolder.priorityType.setBackgroundResource(R.drawable.btn_yellow_bg);
                        viewHolder.priorityType.setText(StringHelper.getText(text, textEn));
                        viewHolder.priorityType.setVisibility(View.VISIBLE);
                    }else {
                        setPriorityType(viewHolder,name,text,textEn);
                    }

                }else {
                    viewHolder.priorityType.setVisibility(View.GONE);
                }
                // Captions switch to check object, check organization and check type; the object
                // value reuses the ship name field.
                viewHolder.label1Text.setText(context.getResources().getString(R.string.check_object));
                viewHolder.label1.setText(ADIWebUtils.nvl(commissionbean.getShipName()));
                viewHolder.label2Text.setText(context.getResources().getString(R.string.check_organization));
                viewHolder.label2.setText(ADIWebUtils.nvl(commissionbean.getCheckOrganization()));
                viewHolder.label3Text.setText(context.getResources().getString(R.string.check_type));
                // The check type value is written only when a check type is present.
                if(commissionbean.getCheckType()!=null){
                    text = ADIWebUtils.nvl(commissionbean.getCheckType().getText());
                    textEn = ADIWebUtils.nvl(commissionbean.getCheckType().getTextEn());
                    viewHolder.label3.setText(StringHelper.getText(text, textEn));
                }
                viewHolder.label3Text.setVisibility(View.VISIBLE);
                viewHolder.label3.setVisibility(View.VISIBLE);
                viewHolder.label4Text.setVisibility(View.GONE);
                viewHolder.label4.setVisibility(View.GONE);
                viewHolder.taskModifyStatus.setVisibility(View.GONE);
                break;
                // An unknown type name falls through here and leaves every view as it was, whether
                // freshly inflated or reused.
                default:
                    break;
        }
        return view;
    }
    /**
     * Colours a status badge by its status name, then sets its text from the text/textEn pair and
     * makes it visible. Names not listed, and an empty name, keep whatever text colour the view
     * already has. E.g. "REJECTED" gives colorA8A8A8, and "COMPLETED" and "FINISHED" share
     * color3296E1 with "ACCEPTING".
     */
    private void setStatusColor(TextView taskStatus,String statusName,String statustText,String statustTextEn){
        if(TextUtils.equals("APPROVING",statusName)){
            taskStatus.setTextColor(context.getResources().getColor(R.color.colorF5A623));//待审批状态;
        }else if(TextUtils.equals("EXECUTING",statusName)){
            taskStatus.setTextColor(context.getResources().getColor(R.color.color6D47F8));//执行中
        }else if(TextUtils.equals("ACCEPTING",statusName)||TextUtils.equals("COMPLETED",statusName)||TextUtils.equals("FINISHED",statusName)){
            taskStatus.setTextColor(context.getResources().getColor(R.color.color3296E1));//已记录，已办结
        }else if(TextUtils.equals("REJECTED",statusName)){
            taskStatus.setTextColor(context.getResources().getColor(R.color.colorA8A8A8));//已驳回
        }

        // Text and visibility are set for every status name, matched or not, so a non-null status
        // always shows a badge.
        taskStatus.setText(StringHelper.getText(statustText, statustTextEn));
        taskStatus.setVisibility(View.VISIBLE);
    }
    /**
     * Picks the priority badge background from the name: NORMAL uses bg_rect_login_ok, and URGENT,
     * VERY_URGENT, SERIOUS and VERY_SERIOUS all use btn_red_bg. Any other name keeps the view's
     * current background.
     */
    private void setPriorityType(ViewHolder viewHolder,String name,String typeText,String typeTextEn){
        if(TextUtils.equals("NORMAL",name)){
            viewHolder.priorityType.setBackgroundResource(R.drawable.bg_rect_login_ok);
        }else if(TextUtils.equals("URGENT",name)||
                TextUtils.equals("VERY_URGENT",name)){
            viewHolder.priorityType.setBackgroundResource(R.drawable.btn_red_bg);
        }else if(TextUtils.equals("SERIOUS",name)||
                TextUtils.equals("VERY_SERIOUS",name)){
            viewHolder.priorityType.setBackgroundResource(R.drawable.btn_red_bg);
        }
        // Like setStatusColor, text and visibility are set for every name, so a non-null priority
        // always shows a badge.
        viewHolder.priorityType.setText(StringHelper.getText(typeText, typeTextEn));
        viewHolder.priorityType.setVisibility(View.VISIBLE);
    }
    /**
     * Caches the row's child views so getView avoids repeated findViewById calls; stored as the
     * row view's tag.
     */
    class ViewHolder {
        TextView taskType,taskNo,priorityType,taskStatus,label1Text,label2Text,label3Text,label4Text,
                label1,label2,label3,label4,taskModifyStatus;
    }
}
