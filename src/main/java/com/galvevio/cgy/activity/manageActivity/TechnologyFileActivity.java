/*
 * Shows a paged, searchable list of technical files for one ship, filtered by ship, file type and
 * category. On start it loads the ship list, selects the first ship and requests the first page.
 * Each filter choice, each change to the search text and each load-more pull then calls
 * getTechnologyFileList, which replaces or appends rows in technologyFileList, the list the
 * adapter shows. Filter changes and searches reset mOffset to 0 and bump mQueryId so that late
 * replies to older queries are ignored. Load-more moves mOffset forward by mLimit and moves it
 * back if that page fails, and isShow picks between the list, a no-data view and a
 * no-search-result view.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.TechnologyFileAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.BoatsListBean;
import com.galvevio.cgy.http.bean.TechnologyFileBean;
import com.galvevio.cgy.http.response.BoastListResponse;
import com.galvevio.cgy.http.response.CommonResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.UIHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.component.filterrender.FilterRender;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TechnologyFileActivity extends BaseActivity implements OnLoadMoreListener {

    @Bind(R.id.tv_search_back)
    TextView back;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.swipe_to_load)
    SwipeToLoadLayout swipeToLoad;
    @Bind(R.id.tv_search_no_technology_file)
    TextView tvNoSearch;
    @Bind(R.id.iv_flag_conditions1)
    ImageView ivFlagConditions1;
    @Bind(R.id.tv_conditions1)
    TextView tvConditions1;
    @Bind(R.id.rl_conditions1)
    RelativeLayout rlConditions1;
    @Bind(R.id.iv_flag_conditions2)
    ImageView ivFlagConditions2;
    @Bind(R.id.tv_conditions2)
    TextView tvConditions2;
    @Bind(R.id.rl_conditions2)
    RelativeLayout rlConditions2;
    @Bind(R.id.iv_flag_conditions3)
    ImageView ivFlagConditions3;
    @Bind(R.id.tv_conditions3)
    TextView tvConditions3;
    @Bind(R.id.rl_conditions3)
    RelativeLayout rlConditions3;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * mLimit is the page size and mOffset is the index of the first row asked for in the next
     * request. mTotal is the row count reported by the last successful reply, and onLoadMore uses
     * it to stop paging.
     */
    private int mLimit = 10;
    private int mOffset = 0;
    private int mTotal = 0;
    /**
     * Generation counter, bumped for every clearing query. A reply is applied only if the id it
     * captured still matches, so a slow reply to an earlier search cannot overwrite a newer one.
     */
    private int mQueryId = 0;
    private long shipId;
    /**
     * These filters are sent with every request. techFileType, techFileCategory and fileName stay
     * null until a popup item is picked or text is typed, so the first request is unfiltered on
     * all three.
     */
    private String techFileType;
    private String techFileCategory;
    private String fileName;
    private TechnologyFileAdapter adapter;

    private FilterRender mShipFilterRender;
    /**
     * Parallel lists filled by getShipData: index i holds the name and id of the same ship, so a
     * popup position selects both.
     */
    private List<String> mShipList = new ArrayList<>();
    private List<Long> mShipListId = new ArrayList<>();

    private FilterRender mTypeFilterRender;
    private List<String> mTypeList = new ArrayList<>();
    /**
     * Parallel to mTypeList: the popup position picks the label from one list and the server code
     * from the other, so both must keep the same order and length. For example, pos 2 gives the
     * technology label and "TECHNOLOGY".
     */
    private List<String> typeNameList = new ArrayList<String>();

    private FilterRender mCategoryRender;
    private List<String> mCategoryList = new ArrayList<>();
    private List<String> categoryNameList = new ArrayList<String>();

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced, followed by notifyDataSetChanged.
     */
    private List<TechnologyFileBean> technologyFileList = new ArrayList<>();

    @Override
    public void layout() {
        setContentView(R.layout.activity_technology_file);
    }

    @Override
    public void initView() {
        // Sets the default headings for the type and category filters. The ship heading is filled
        // once the ships arrive.
        tvConditions2.setText(R.string.type);
        tvConditions3.setText(R.string.classification);

        // This only enqueues the request. Its callback runs on the main thread after initView
        // returns, so the renders, adapter and listeners set up below are in place when it fills
        // the lists.
        getShipData();
        initFilterRender();
        bindAdapter();
        initListener();
    }

    private void getShipData() {
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        Call<BaseResponse<BoastListResponse>> call = HttpUtil.getBoastService().getBoastListAll(1000);
        call.enqueue(new CommonCallback<BaseResponse<BoastListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<BoastListResponse>> call, Response<BaseResponse<BoastListResponse>> response) {
                super.onResponse(call, response);
                try {
                    BaseResponse<BoastListResponse> body = response.body();
                    // Success requires a body whose code string equals "200". Any other code just
                    // closes the dialog, leaving the ship lists empty and no file list requested.
                    if (body != null && "200".equals(body.getCode())) {
                        BoastListResponse data = body.getData();
                        // If there are no ships, the empty view is shown and no file list is
                        // requested.
                        List<BoatsListBean> boastListBeenLists = data.getItems();
                        for (int i = 0; i < boastListBeenLists.size(); i++) {
                            String shipName = boastListBeenLists.get(i).getShipName();
                            // This local shadows the field only inside the loop. The assignment
                            // after the loop sets the field used by requests.
                            long shipId = boastListBeenLists.get(i).getShipId();
                            mShipListId.add(shipId);
                            mShipList.add(shipName);
                        }
                        if (mShipList.size() > 0) {
                            // the first ship is selected by default
                            tvConditions1.setText(mShipList.get(0));
                            shipId = mShipListId.get(0);
                            // true makes this a fresh query with a new id, starting at offset 0.
                            getTechnologyFileList(true);
                        } else {
                            isShow(technologyFileList);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The dialog closes in every case: success, a non-200 code, or an exception
                    // while reading the data.
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BoastListResponse>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    private void initFilterRender() {
        mShipFilterRender = new FilterRender(this, mShipList, rlConditions1, this);
        mShipFilterRender.setDefaultIndex(0);
        // Picking a ship resets the header styling, shows the chosen name, restarts paging at 0
        // and reloads with that ship's id.
        mShipFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View view, int pos) {
                mShipFilterRender.hidePopupWindow();
                setTextColor();
                tvConditions1.setText(mShipList.get(pos));
                mOffset = 0;
                shipId = mShipListId.get(pos);
                getTechnologyFileList(true);
            }
        });
        // Closing the popup without a choice still returns the header to gray with a down arrow.
        mShipFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });


        mTypeList.add(getResources().getString(R.string.all));
        mTypeList.add(getResources().getString(R.string.drawing));
        mTypeList.add(getResources().getString(R.string.technology));
        mTypeList.add(getResources().getString(R.string.manual));

        // null means no type filter ("all")
        typeNameList.add(null);
        typeNameList.add("DRAWING");
        typeNameList.add("TECHNOLOGY");
        typeNameList.add("MANUAL");

        mTypeFilterRender = new FilterRender(this, mTypeList, rlConditions2, this);
        mTypeFilterRender.setDefaultIndex(0);
        mTypeFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View view, int pos) {
                mTypeFilterRender.hidePopupWindow();
                setTextColor();
                // Choosing "all" is detected by comparing with the localized all string, and the
                // heading then shows the generic type label instead of the word all.
                tvConditions2.setText(mTypeList.get(pos).equals(getResources().getString(R.string.all))
                        ? getResources().getString(R.string.zs_type) : mTypeList.get(pos));
                mOffset = 0;
                // Null for "all" drops the type filter from the next request.
                techFileType = typeNameList.get(pos);
                getTechnologyFileList(true);
            }
        });

        mTypeFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });


        mCategoryList.add(getResources().getString(R.string.all));
        mCategoryList.add(getResources().getString(R.string.deck));
        mCategoryList.add(getResources().getString(R.string.engine));
        mCategoryList.add(getResources().getString(R.string.electric));

        // null means no category filter ("all")
        categoryNameList.add(null);
        categoryNameList.add("DECK");
        categoryNameList.add("ENGINE");
        categoryNameList.add("ELECTRIC");
        mCategoryRender = new FilterRender(this, mCategoryList, rlConditions3, this);
        mCategoryRender.setDefaultIndex(0);
        mCategoryRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View view, int pos) {
                mCategoryRender.hidePopupWindow();
                setTextColor();
                // As with type, choosing "all" restores the category heading set in initView.
                tvConditions3.setText(mCategoryList.get(pos).equals(getResources().getString(R.string.all))
                        ? getResources().getString(R.string.classification) : mCategoryList.get(pos));
                mOffset = 0;
                techFileCategory = categoryNameList.get(pos);
                getTechnologyFileList(true);
            }
        });

        mCategoryRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });
    }

    private void bindAdapter() {
        adapter = new TechnologyFileAdapter(this, technologyFileList, R.layout.item_technology_file);
        listView.setAdapter(adapter);

    }

    private void initListener() {
        // Pulling up at the end of the list calls this activity's onLoadMore.
        swipeToLoad.setOnLoadMoreListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts a fresh search from the first page. This also runs on
                // setText, so the clear icon reloads the list without a name filter.
                mOffset = 0;
                // The clear icon shows only while there is text to clear.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    ivSearchClear.setVisibility(View.GONE);
                } else {
                    ivSearchClear.setVisibility(View.VISIBLE);
                }
                fileName = etSearch.getText().toString();
                // When offline no request is sent. The offset is already reset, and the old rows
                // stay visible.
                if (ADIWebUtils.isConnect(TechnologyFileActivity.this)) {
                    getTechnologyFileList(true);
                } else {
                    ToastHelper.showToast(TechnologyFileActivity.this, R.string.hint_net_error);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes technologyFileList directly, and the file's data list is handed
                // to the attachment screen.
                UIHelper.gotoAttachmentListActivity(TechnologyFileActivity.this,
                        (technologyFileList.get(position)).getFileDataList());
            }
        });
    }

    private void getTechnologyFileList(final boolean isClear) {
        // Only clearing queries get a new id. Load-more pages share the current id, so a page
        // still in flight is ignored if a new search or filter starts.
        if (isClear) {
            mQueryId++;
        }
        final int queryId = mQueryId;
        Call<BaseResponse<CommonResponse<TechnologyFileBean>>> call =
                HttpUtil.getManageService().getTechnologyFileList(mLimit, mOffset, String.valueOf(shipId), techFileType, techFileCategory, fileName);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<TechnologyFileBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<TechnologyFileBean>>> call, Response<BaseResponse<CommonResponse<TechnologyFileBean>>> response) {
                super.onResponse(call, response);
                // A reply for an older query is ignored entirely, leaving the list and mTotal to
                // the newer query.
                if (queryId != mQueryId) {
                    return;
                }
                try {
                    BaseResponse<CommonResponse<TechnologyFileBean>> body = response.body();
                    if (body != null && "200".equals(body.getCode())) {
                        CommonResponse<TechnologyFileBean> data = body.getData();
                        if (data != null) {
                            // Rows are cleared on arrival, not when the request is sent, so the
                            // old rows stay visible until their replacement is ready.
                            if (isClear) {
                                technologyFileList.clear();
                            }
                            // mTotal is refreshed from every page, fresh or appended.
                            mTotal = data.getTotal();
                            List<TechnologyFileBean> items = data.getItems();
                            if (items != null && items.size() > 0) {
                                technologyFileList.addAll(items);
                            }
                            isShow(technologyFileList);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A failed load-more page moves the offset back one page so the next pull
                        // asks for the same rows. Clearing queries already start at 0.
                        if (!isClear) {
                            mOffset -= mLimit;
                        }
                        ToastHelper.showToast(TechnologyFileActivity.this, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<TechnologyFileBean>>> call, Throwable t) {
                super.onFailure(call, t);
                // The rollback also requires the current query id, so a failure from an old query
                // cannot shift a newer query's offset.
                if (!isClear && queryId == mQueryId) {
                    mOffset -= mLimit;
                }
                ToastHelper.showToast(TechnologyFileActivity.this, R.string.hint_net_error);
            }
        });
    }

    /**
     * With no rows the list is hidden. An empty search shows the generic no-data view; otherwise
     * the no-search-result text explains that nothing matched.
     */
    private void isShow(List<TechnologyFileBean> technologyFileList) {
        if (technologyFileList != null && technologyFileList.size() > 0) {
            llNoData.setVisibility(View.GONE);
            tvNoSearch.setVisibility(View.GONE);
            swipeToLoad.setVisibility(View.VISIBLE);
        } else {
            swipeToLoad.setVisibility(View.GONE);
            if (TextUtils.isEmpty(ADIWebUtils.nvl(fileName))) {
                tvNoSearch.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
                tvNoSearch.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One handler serves all five views, and their clicks arrive through the binder's debouncing
     * listeners.
     */
    @OnClick({R.id.iv_search_clear, R.id.rl_conditions1, R.id.rl_conditions2, R.id.rl_conditions3, R.id.tv_search_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_clear:
                etSearch.setText("");
                break;
            case R.id.rl_conditions1:
                // All three headers are reset first and then only the tapped one is highlighted
                // blue with an up arrow. The null check covers the renders, which are created in
                // initFilterRender.
                setTextColor();
                tvConditions1.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagConditions1.setImageResource(R.mipmap.up_blue);
                if (mShipFilterRender != null) {
                    mShipFilterRender.openPopupWindow();
                }
                break;
            case R.id.rl_conditions2:
                setTextColor();
                tvConditions2.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagConditions2.setImageResource(R.mipmap.up_blue);
                if (mTypeFilterRender != null) {
                    mTypeFilterRender.openPopupWindow();
                }
                break;
            case R.id.rl_conditions3:
                setTextColor();
                tvConditions3.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagConditions3.setImageResource(R.mipmap.up_blue);
                if (mCategoryRender != null) {
                    mCategoryRender.openPopupWindow();
                }
                break;
            case R.id.tv_search_back:
                finish();
                break;
        }
    }

    /**
     * Returns all three filter headers to their closed look: dark text and a gray down arrow.
     */
    private void setTextColor() {
        tvConditions1.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagConditions1.setImageResource(R.mipmap.down_gray);

        tvConditions2.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagConditions2.setImageResource(R.mipmap.down_gray);

        tvConditions3.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagConditions3.setImageResource(R.mipmap.down_gray);
    }

    /**
     * Worked example with mLimit 10 and mTotal 25. The first pull moves the offset from 0 to 10
     * and requests, the second moves it to 20 and requests, and the third reaches 30, which is at
     * least 25, so it only shows the no-more-data toast.
     */
    @Override
    public void onLoadMore() {
        if (ADIWebUtils.isConnect(this)) {
            mOffset += mLimit;
            if (mOffset > mTotal || mOffset == mTotal) {
                ToastHelper.showToast(context, R.string.no_more_data);
            } else {
                getTechnologyFileList(false);
            }
        } else {
            ToastHelper.showToast(context, R.string.hint_net_error);
        }
        // The loading indicator is stopped at once, before any requested page arrives.
        swipeToLoad.setLoadingMore(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the click listeners through
        // TechnologyFileActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
}
