/*
 * Lists ship certificates that are close to expiry, one page at a time, filtered by ship and by
 * certificate category. initView loads ship names for the ship filter, builds both filter popups,
 * wires clicks and swipe gestures, and attaches the adapter to expireCertificatelist. onResume,
 * each filter choice and each refresh reset mOffset to 0 and replace the list with the first page;
 * load-more moves mOffset forward by mLimit and appends. The selected shipId and certCategory are
 * shared fields: responses whose filters no longer match them are dropped, and a failed append
 * moves the offset back. Tapping a row opens that certificate's attachment list.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.fleetActivity.AttachmentListActivity;
import com.galvevio.cgy.adapter.ShipExpireCertificateAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.BoatsListBean;
import com.galvevio.cgy.http.bean.ShipCertificateBean;
import com.galvevio.cgy.http.response.BoastListResponse;
import com.galvevio.cgy.http.response.ShipCertificateResponse;
import com.galvevio.cgy.myinterface.ShowList;
import com.galvevio.cgy.util.ADIWebUtils;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.component.filterrender.FilterRender;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ShipCertificateExpireActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener, ShowList {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.tv_filter1)
    TextView tvShipSelect;
    @Bind(R.id.tv_filter2)
    TextView tvCertificateTypeSelect;
    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.swipe_to_load)
    SwipeToLoadLayout swipeToLoad;
    @Bind(R.id.iv_flag_filter1)
    ImageView ivFlagShip;
    @Bind(R.id.iv_flag_filter2)
    ImageView ivFlagType;
    @Bind(R.id.rl_filter1)
    RelativeLayout rlFilterShip;
    @Bind(R.id.rl_filter2)
    RelativeLayout rlFilterCerttype;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Popups for the two filter headers. Each is built over a list whose positions its item
     * callback uses as indexes.
     */
    private FilterRender mShipFilterRender;
    private FilterRender mTypeFilterRender;

    /**
     * Paging state: mOffset is the first row index of the next request, and mTotal is the total
     * row count from the latest successful response.
     */
    private int mLimit = 10;
    private int mOffset = 0;
    private int mTotal = 0;
    /**
     * The selected filters sent with each request. Choosing "all" sets shipId 0 and certCategory
     * null, the same values they start with.
     */
    private long shipId = 0;
    private String certCategory = null;
    private ShipExpireCertificateAdapter adapter;
    /**
     * This list is shared with the adapter and is cleared and appended in place, never replaced.
     */
    private List<ShipCertificateBean> expireCertificatelist = new ArrayList<>();
    /**
     * Parallel lists: the ship named at index i has its id at index i. Index 0 holds the "all"
     * label with id 0.
     */
    private List<String> mShipList = new ArrayList<>();
    private List<Long> mShipListId = new ArrayList<>();
    /**
     * Parallel lists as well: mTypeList holds the labels shown in the type popup, and
     * certCategoryList holds the category values sent for each position.
     */
    private List<String> mTypeList = new ArrayList<>();
    private List<String> certCategoryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads page one with the current filters, replacing the rows
        // shown.
        mOffset = 0;
        getExpireCertificateList(true, shipId, certCategory);
    }

    @Override
    public void layout() {
        setContentView(R.layout.activity_ship_certificate_expire);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.ship_certificate_remind);
        tvShipSelect.setText(R.string.ship);
        tvCertificateTypeSelect.setText(R.string.zs_type);
        // The request runs asynchronously. initFilterRender builds the ship popup while mShipList
        // is still empty, and this callback adds entries to that same list object later.
        getShipData();

        initFilterRender();

        initListener();
        bindAdapter();
    }

    private void getShipData() {
        // The loading dialog opened here is closed only by the certificate list callbacks; the
        // callbacks in this method never close it.
        ADIWebUtils.showDialog(ShipCertificateExpireActivity.this, getResources().getString(R.string.loading), this);
        Call<BaseResponse<BoastListResponse>> call = HttpUtil.getBoastService().getBoastListAll(1000);
        call.enqueue(new CommonCallback<BaseResponse<BoastListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<BoastListResponse>> call, Response<BaseResponse<BoastListResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<BoastListResponse> body = response.body();
                if (body != null) {
                    try {
                        if ("200".equals(body.getCode())) {
                            BoastListResponse data = body.getData();
                            List<BoatsListBean> boastListBeenLists = data.getItems();
                            // The "all" entry is added only on a "200" code. Any other code, a
                            // null body or a failure leaves both ship lists empty.
                            mShipListId.add(0L);
                            mShipList.add(getResources().getString(R.string.all));
                            for (int i = 0; i < boastListBeenLists.size(); i++) {
                                String shipName = boastListBeenLists.get(i).getShipName();
                                long shipId = boastListBeenLists.get(i).getShipId();
                                mShipListId.add(shipId);
                                mShipList.add(shipName);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BoastListResponse>> call, Throwable t) {
                super.onFailure(call, t);
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    private void initFilterRender() {
        mShipFilterRender = new FilterRender(this, mShipList, rlFilterShip, this);
        // Index 0 is the "all" entry.
        mShipFilterRender.setDefaultIndex(0);
        mShipFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View view, int position) {
                mShipFilterRender.hidePopupWindow();
                setTextColor();
                // position indexes both parallel lists. For example, position 2 shows
                // mShipList.get(2) in the header and filters by mShipListId.get(2). Choosing "all"
                // restores the generic header label.
                tvShipSelect.setText(mShipList.get(position).equals(getResources().getString(R.string.all)) ? getResources().getString(R.string.ship) : mShipList.get(position));
                shipId = mShipListId.get(position);
                // A new filter starts again from the first page, with isClear true so the old rows
                // are replaced.
                mOffset = 0;
                getExpireCertificateList(true, shipId, certCategory);
            }
        });
        mShipFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });

        mTypeList.add(getResources().getString(R.string.all));
        mTypeList.add(getResources().getString(R.string.certificate_ship));
        mTypeList.add(getResources().getString(R.string.certificate_equipment));

        // The order here must match mTypeList, because a popup position indexes both lists. Index
        // 0 maps to null, the same value certCategory starts with.
        certCategoryList.add(null);
        certCategoryList.add("SHIP");
        certCategoryList.add("EQUIPMENT");

        mTypeFilterRender = new FilterRender(this, mTypeList, rlFilterCerttype, this);
        mTypeFilterRender.setDefaultIndex(0);
        mTypeFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View view, int position) {
                mTypeFilterRender.hidePopupWindow();
                setTextColor();
                // Same pattern as the ship filter: the "all" entry restores the generic label, and
                // other entries show their own name.
                tvCertificateTypeSelect.setText(mTypeList.get(position).equals(getResources().getString(R.string.all)) ? getResources().getString(R.string.zs_type) : mTypeList.get(position));
                certCategory = certCategoryList.get(position);
                mOffset = 0;
                getExpireCertificateList(true, shipId, certCategory);
            }
        });
        mTypeFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });
    }

    private void bindAdapter() {
        // The activity is passed as the ShowList callback, whose isShowList switches between the
        // list and the no-data panel.
        adapter = new ShipExpireCertificateAdapter(ShipCertificateExpireActivity.this, expireCertificatelist, true, this,
                R.layout.item_ship_expirecertificate);
        listView.setAdapter(adapter);
    }

    private void initListener() {
        back.setOnClickListener(this);
        rlFilterShip.setOnClickListener(this);
        rlFilterCerttype.setOnClickListener(this);
        swipeToLoad.setOnLoadMoreListener(this);
        swipeToLoad.setOnRefreshListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ShipCertificateExpireActivity.this, AttachmentListActivity.class);
                // The row position indexes expireCertificatelist directly, which works because
                // this ListView has no header views.
                intent.putExtra("fileDataList", (Serializable) expireCertificatelist.get(position).getFileDataList());
                startActivity(intent);
            }
        });
    }

    private void getExpireCertificateList(final boolean isClear, final long shipId, final String certCategory) {
        // Records the offset this request used, so the callbacks can tell whether a later call has
        // changed mOffset since.
        final int offset = mOffset;
        // The shipId and certCategory parameters shadow the fields. The values captured here are
        // compared with the fields when the response arrives.
        Call<BaseResponse<ShipCertificateResponse>> call = HttpUtil.getNoticeService().getExpireCertificateList(
                mOffset, mLimit, shipId, certCategory);
        call.enqueue(new CommonCallback<BaseResponse<ShipCertificateResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ShipCertificateResponse>> call, Response<BaseResponse<ShipCertificateResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<ShipCertificateResponse> body = response.body();
                try {
                    // Drops a response if the user changed a filter after the request was sent.
                    // For example, a response for ship 5 that arrives after switching to ship 7 is
                    // ignored, and the newer request fills the list. TextUtils.equals treats two
                    // nulls as equal, so "all" still matches. The finally block still closes the
                    // dialog on this return.
                    if (shipId != ShipCertificateExpireActivity.this.shipId
                            || !TextUtils.equals(certCategory, ShipCertificateExpireActivity.this.certCategory)) {
                        return;
                    }
                    if (body != null && "200".equals(body.getCode())) {
                        // A first-page load replaces the rows; a load-more appends to them.
                        if (isClear) {
                            expireCertificatelist.clear();
                        }
                        // Every successful page updates mTotal, which onLoadMore checks before
                        // fetching further.
                        mTotal = body.getData().getTotal();
                        List<ShipCertificateBean> items = body.getData().getItems();
                        if (items != null && items.size() > 0) {
                            expireCertificatelist.addAll(items);
                        }
                        // Shows the no-data panel when the list ends up empty, for example when
                        // the first page comes back with no items.
                        isShow(expireCertificatelist);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Undoes onLoadMore's advance, but only for a failed append whose offset
                        // is still current. For example, if the request at 20 fails, mOffset goes
                        // back to 10 and the next load-more retries 20. If mOffset has since been
                        // reset to 0, it is left alone.
                        if (!isClear && mOffset == offset) {
                            mOffset -= mLimit;
                        }
                        ToastHelper.showToast(context, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every path, including the stale-response return and any exception.
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ShipCertificateResponse>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                // Same rollback rule as the error branch in onResponse.
                if (!isClear && mOffset == offset) {
                    mOffset -= mLimit;
                }
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * A null or empty list shows the no-data panel and hides the swipe layout; otherwise the
     * reverse. The parameter shadows the field.
     */
    private void isShow(List<ShipCertificateBean> expireCertificatelist) {
        if (expireCertificatelist != null && expireCertificatelist.size() > 0) {
            llNoData.setVisibility(View.GONE);
            swipeToLoad.setVisibility(View.VISIBLE);
        } else {
            swipeToLoad.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;

            case R.id.rl_filter1:
                // Resets both headers before highlighting the tapped one, so only one header shows
                // blue text and an up arrow.
                setTextColor();
                tvShipSelect.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagShip.setImageResource(R.mipmap.up_blue);
                // The null check covers a click that arrives before initFilterRender has run.
                if (mShipFilterRender != null) {
                    mShipFilterRender.openPopupWindow();
                }
                break;
            case R.id.rl_filter2:
                setTextColor();
                tvCertificateTypeSelect.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagType.setImageResource(R.mipmap.up_blue);
                if (mTypeFilterRender != null) {
                    mTypeFilterRender.openPopupWindow();
                }
                break;
        }
    }

    /**
     * Returns both filter headers to dark text with a down arrow. It runs before a popup opens,
     * after an item is chosen and when a popup is dismissed.
     */
    private void setTextColor() {
        tvShipSelect.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagShip.setImageResource(R.mipmap.down_gray);

        tvCertificateTypeSelect.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagType.setImageResource(R.mipmap.down_gray);
    }

    @Override
    public void onLoadMore() {
        // The offset advances before the check. With mTotal 25 and mLimit 10, offsets 10 and 20
        // fetch rows and the step to 30 shows "no more data". The offset stays past the total, so
        // further pulls keep growing it until a refresh or filter change resets it.
        mOffset += mLimit;
        if (mOffset > mTotal || mOffset == mTotal) {
            ToastHelper.showToast(context, R.string.no_more_data);
        } else {
            getExpireCertificateList(false, shipId, certCategory);
        }
        // The spinner stops right away; any started request finishes in the background.
        swipeToLoad.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Resets to the first page only when online, so offline the next load-more continues
        // from the rows shown.
        if (ADIWebUtils.isConnect(context)) {
            mOffset = 0;
            getExpireCertificateList(true, shipId, certCategory);
        } else {
            ToastHelper.showToast(context, R.string.hint_net_error);
        }
        // The refresh spinner stops immediately, whether or not a request was started.
        swipeToLoad.setRefreshing(false);
    }

    /**
     * ShowList callback; it applies the same visibility rule to whatever list the caller passes.
     */
    @Override
    public void isShowList(List list) {
        isShow(list);
    }

}
