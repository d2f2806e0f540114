/*
 * Drives the editable list of quote plans for a purchase, where the user can check one plan, edit
 * it, view its attachments or delete it after confirming. The check icon toggles each wrapper's
 * flag so that at most one plan is checked. Deleting follows a set order: the row's delete click
 * stores the plan id and shows the popup built once in the constructor. The popup's OK then
 * dismisses it and sends the request, and a success reply removes the matching entry. The context
 * is cast to Activity for navigation and the popup.
 */
package com.galvevio.cgy.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.ChooseQuotePlanBean;
import com.galvevio.cgy.http.bean.QuotePlanBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.UIHelper;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/*
* 采购报价计划适配器
**/
public class QuotePlanAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Shared with the caller by reference; the check toggle and a successful delete change it in
     * place.
     */
    private List<ChooseQuotePlanBean> quotePlanList;
    private int pos;
    /**
     * id carries the plan chosen for deletion from the delete click to the popup's OK button.
     * purchaseId and extId are passed unchanged to the edit screen.
     */
    private long id,purchaseId,extId;
    /**
     * Holds what TimePickerPopup.showPopupWindow returns so the popup's buttons can dismiss it; it
     * stays null until a delete link is first clicked.
     */
    private PopupWindow popupWindow;
    private View popView;
    /**
     * Compared with 1 in getView to turn on the edit and delete links.
     */
    private int canQuotation;

    public QuotePlanAdapter(Context context, List<ChooseQuotePlanBean> quotePlanList, int canQuotation, long purchaseId, long extId) {
        this.context = context;
        this.quotePlanList = quotePlanList;
        this.canQuotation = canQuotation;
        layoutInflater = LayoutInflater.from(context);
        this.purchaseId = purchaseId;
        this.extId = extId;
        // The popup content is inflated once here and reused for every delete.
        popView = initPopView();
    }

    @Override
    public int getCount() {
        return quotePlanList == null ? 0 : quotePlanList.size();
    }

    @Override
    public Object getItem(int position) {
        return quotePlanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final QuotePlanBean quotePlanBean = quotePlanList.get(position).getQuotePlanBean();
        QuoteViewHolder viewHolder;

        if (convertView == null) {
            // Views are found once per inflated row and taken from the tag afterwards, so all row
            // state below is reapplied on each bind.
            convertView = layoutInflater.inflate(R.layout.item_purchase_quote_plan, parent, false);

            viewHolder = new QuoteViewHolder();

            viewHolder.ivCheck = convertView.findViewById(R.id.iv_quote_plan_check);

            viewHolder.title = convertView.findViewById(R.id.tv_quote_item_title);
            viewHolder.edit = convertView.findViewById(R.id.tv_quote_edit);
            viewHolder.delete = convertView.findViewById(R.id.tv_quote_delete);
            viewHolder.supplier = convertView.findViewById(R.id.tv_quote_item_supplier);
            viewHolder.supplyPrice = convertView.findViewById(R.id.tv_quote_item_supply_price);
            viewHolder.remark = convertView.findViewById(R.id.tv_quote_item_remark);
            viewHolder.rlFile = convertView.findViewById(R.id.rl_quote_item_file);
            viewHolder.fileNum = convertView.findViewById(R.id.tv_quote_item_file_num);
            viewHolder.lookAll = convertView.findViewById(R.id.tv_quote_item_look_all);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (QuoteViewHolder) convertView.getTag();
        }

        // When canQuotation is 1 the edit and delete links are made visible; no branch here
        // changes them otherwise.
        if(canQuotation == 1){
            viewHolder.edit.setVisibility(View.VISIBLE);
            viewHolder.delete.setVisibility(View.VISIBLE);
        }

        // The icon reflects the wrapper's checked flag, which the click handler below changes.
        if (quotePlanList.get(position).isChecked()) {
            viewHolder.ivCheck.setImageResource(R.mipmap.choose_ok);
        } else {
            viewHolder.ivCheck.setImageResource(R.mipmap.choose_no);
        }

        // Titles are numbered from 1, so position 2 shows the quote_plan string followed by 3.
        // After a delete, later rows are renumbered.
        viewHolder.title.setText(context.getResources().getString(R.string.quote_plan) + (position + 1));

        viewHolder.supplier.setText(TextUtils.isEmpty(ADIWebUtils.nvl(quotePlanBean.getSupplier())) ? context.getResources().getString(R.string.nothing) : ADIWebUtils.nvl(quotePlanBean.getSupplier()));

        StringBuffer initPrice = new StringBuffer();
        initPrice.append(context.getResources().getString(R.string.price_unit)).append(context.getResources().getString(R.string.zero));
        viewHolder.supplyPrice.setText(TextUtils.isEmpty(ADIWebUtils.nvl(String.valueOf(quotePlanBean.getSupplyPrice()))) ? initPrice.toString() : (context.getResources().getString(R.string.price_unit) + quotePlanBean.getSupplyPrice()));

        if (!TextUtils.isEmpty(quotePlanBean.getRemark())) {
            viewHolder.remark.setText(quotePlanBean.getRemark());
            viewHolder.remark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.remark.setVisibility(View.GONE);
        }

        // The attachment row shows with its count, "(2)" for two files, and is hidden for a null
        // or empty list.
        if (quotePlanBean.getFileDataList() != null) {
            if (quotePlanBean.getFileDataList().size() > 0) {
                viewHolder.fileNum.setText("(" + quotePlanBean.getFileDataList().size() + ")");
                viewHolder.rlFile.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlFile.setVisibility(View.GONE);
            }
        } else {
            viewHolder.rlFile.setVisibility(View.GONE);
        }

        viewHolder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks every other plan first, then toggles this one, so at most one plan
                // stays checked. With row 2 checked, clicking row 0 leaves only row 0 checked;
                // clicking row 2 instead leaves none.
                for (int i = 0; i < quotePlanList.size(); i++) {
                    if (i != position) {
                        quotePlanList.get(i).setChecked(false);
                    }
                }

                if (quotePlanList.get(position).isChecked()) {
                    quotePlanList.get(position).setChecked(false);
                } else {
                    quotePlanList.get(position).setChecked(true);
                }

                // Redraws all rows so the icons of the rows just cleared update too.
                notifyDataSetChanged();
            }
        });

        viewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the edit screen in MODIFY mode with this plan's id, its fields passed
                // through nvl and its file list, plus the purchase ids held by the adapter.
                UIHelper.gotoEditPurchaseQuotePlanActivity((Activity)context,
                                                            context.getResources().getString(R.string.modify_quote_plan),
                                                            purchaseId,
                                                            extId,
                                                            "MODIFY",
                                                            quotePlanBean.getId(),
                                                            ADIWebUtils.nvl(quotePlanBean.getSupplier()),
                                                            ADIWebUtils.nvl(String.valueOf(quotePlanBean.getSupplyPrice())),
                                                            ADIWebUtils.nvl(quotePlanBean.getRemark()),
                                                            quotePlanBean.getFileDataList());
            }
        });

        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The target goes into fields because the OK listener was created once in
                // initPopView and cannot capture this row. A later delete click overwrites them.
                pos = position;
                id = quotePlanBean.getId();

                // The returned window is kept so the OK and cancel buttons can dismiss it.
                popupWindow = TimePickerPopup.showPopupWindow(popupWindow, v, popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, (Activity) context);
                ScreenHelper.setScreenAlpha((Activity) context);

            }
        });

        viewHolder.lookAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.gotoAttachmentListActivity((Activity) context, quotePlanBean.getFileDataList());
            }
        });

        return convertView;
    }

    class QuoteViewHolder {
        private ImageView ivCheck;
        private TextView title, edit, delete, supplier, supplyPrice, remark;
        private RelativeLayout rlFile;
        private TextView fileNum, lookAll;
    }

    /**
     * Removes the row whose plan has this id when the reply arrives, wherever that row is then.
     */
    private void deleteQuotePlan(final long id) {

        // Retrofit's enqueue runs the request off the calling thread and reports back through the
        // callback.
        Call<BaseResponse> call = HttpUtil.getTaskService().deletePurchaseQuotePlan(id);
        call.enqueue(new CommonCallback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);

                BaseResponse body = response.body();
                try {
                    // Only a body whose code is the string "200" counts as success; anything else,
                    // including a null body, shows the delete_fail toast. An exception here, such
                    // as from a null code, is caught and printed.
                    if (body != null && body.getCode().equals("200")) {
                        for (int i = 0; i < quotePlanList.size(); i++) {
                            // Matches by plan id rather than by stored position, and removes only
                            // the first match.
                            if (quotePlanList.get(i).getQuotePlanBean().getId() == id) {
                                quotePlanList.remove(i);
                                break;
                            }
                        }
                        notifyDataSetChanged();
                    } else {
                        ToastHelper.showToast(context, R.string.delete_fail);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                // A transport failure leaves the list unchanged and shows the network error toast.
                ToastHelper.showToast(context, R.string.hint_net_error);
            }

        });
    }

    /**
     * Builds the delete confirmation content once. Its listeners read the popupWindow and id
     * fields at click time, so they act on the most recent delete click.
     */
    private View initPopView() {
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_delete, null);
        TextView title = view.findViewById(R.id.tv_delete_text);
        TextView exitOk = view.findViewById(R.id.tv_delete_ok);
        TextView exitCancel = view.findViewById(R.id.tv_delete_cancel);

        title.setText(R.string.delete_really);

        exitOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before sending; the row stays until a success reply removes it.
                popupWindow.dismiss();
                deleteQuotePlan(id);
            }
        });

        exitCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        return view;
    }

}
