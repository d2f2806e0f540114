/*
 * Lists who has read a notice. The notice id arrives in the arguments, and initView fetches the
 * read list through NoticeService. The callback then either fills the grid with a ReadAdapter or
 * hides the grid and shows the no-data text. Network failures and replies without code "200" end
 * in a toast only.
 */
package com.galvevio.cgy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.ReadAdapter;
import com.galvevio.cgy.base.BaseFragment;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.ReadBean;
import com.galvevio.cgy.http.response.ReadListResponse;
import com.galvevio.cgy.http.service.NoticeService;
import com.galvevio.cgy.view.MyGridView;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ReadFragment extends BaseFragment {

    @Bind(R.id.gv_notice_read)
    MyGridView gvNoticeRead;
    @Bind(R.id.read_nodata)
    TextView showNoData;

    private long noticeId;
    private List<ReadBean> readBeanList = new ArrayList<>();
    private ReadAdapter readAdapter;


    /**
     * Stores the id under "noticeId", the key that initView reads back.
     */
    public static ReadFragment newInstance(long noticeId) {
        Bundle args = new Bundle();
        args.putLong("noticeId", noticeId);
        ReadFragment fragment = new ReadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_read;
    }

    @Override
    public void initView() {
        // Without arguments, noticeId keeps its default of 0 and the request is still sent with 0.
        if (getArguments() != null) {
            noticeId = getArguments().getLong("noticeId");
        }
        loadReadList(noticeId);
    }


    private void loadReadList(long noticeId) {
        NoticeService noticeService = HttpUtil.getNoticeService();
        // Passes "READ" and the fixed values 0 and 10000. enqueue runs the request in the
        // background and hands the result to the callback.
        final Call<BaseResponse<ReadListResponse>> call = noticeService.getNoticeReadList(noticeId, "READ", 0, 10000);
        call.enqueue(new CommonCallback<BaseResponse<ReadListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ReadListResponse>> call, Response<BaseResponse<ReadListResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<ReadListResponse> body = response.body();
                // Success needs a non-null body whose code is the string "200". A null body, as
                // Retrofit gives for an HTTP error status, or any other code shows the connection
                // toast.
                if (body != null && "200".equals(body.getCode())) {
                    try {
                        ReadListResponse data = body.getData();
                        // The list is replaced by the server's items, and a null or empty result
                        // swaps the grid for the no-data text. An exception here, such as from
                        // null data, is only printed.
                        readBeanList = data.getItems();
                        if (readBeanList != null && readBeanList.size() > 0) {
                            readAdapter = new ReadAdapter(readBeanList, getContext());
                            gvNoticeRead.setAdapter(readAdapter);
                        } else {
                            gvNoticeRead.setVisibility(View.GONE);
                            showNoData.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastHelper.showToast(getContext(), R.string.connection_exception);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ReadListResponse>> call, Throwable t) {
                super.onFailure(call, t);
                // Transport failures, such as no connection or a timeout, get the network-error
                // toast.
                ToastHelper.showToast(getContext(), R.string.hint_net_error);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


}
