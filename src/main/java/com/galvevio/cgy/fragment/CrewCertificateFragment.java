/*
 * Lists one crew member's certificates and opens an attachment list when a row is tapped. initView
 * takes the crew id from the hosting CrewInformationActivity, creates the adapter over the shared
 * list and sets the click listener. onResume fetches the certificates, so the list reloads each
 * time the fragment resumes. The adapter gets this fragment as its ShowList callback, which leads
 * to the same empty-state switch used after a fetch.
 */
package com.galvevio.cgy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.fleetActivity.AttachmentListActivity;
import com.galvevio.cgy.activity.fleetActivity.CrewInformationActivity;
import com.galvevio.cgy.adapter.CrewCertificateAdapter;
import com.galvevio.cgy.base.BaseFragment;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.CrewCertificateBean;
import com.galvevio.cgy.http.bean.FileDetailsBean;
import com.galvevio.cgy.http.response.CommonResponse;
import com.galvevio.cgy.myinterface.ShowList;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CrewCertificateFragment extends BaseFragment implements ShowList<CrewCertificateBean> {

    @Bind(R.id.lv_boastman_certificate)
    ListView lvBoastmanCertificate;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * This list is shared with the adapter and is only changed in place, so notifyDataSetChanged
     * picks up new rows.
     */
    private List<CrewCertificateBean> list =new ArrayList<>();

    //船员ID
    private String crewId;
    private CrewCertificateAdapter certificateAdapter;

    @Override
    public void onResume() {
        super.onResume();
        // The certificates are fetched again on every resume, so coming back from the attachment
        // screen reloads them.
        getData(crewId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_seaman_certificate;
    }

    @Override
    public void initView() {
        // The cast requires the host activity to be a CrewInformationActivity; any other host
        // makes it throw.
        crewId = ((CrewInformationActivity) getActivity()).getCrewId();
        bindAdapter();

        initListener();
    }

    private void bindAdapter() {
        // Passing this as the ShowList lets the adapter call isShowList.
        certificateAdapter = new CrewCertificateAdapter(context, list,this);
        lvBoastmanCertificate.setAdapter(certificateAdapter);
    }

    private void initListener() {
        lvBoastmanCertificate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // putExtra needs a Serializable, so the list is cast to it. The actual list object
                // must implement Serializable, or the cast throws.
                List<FileDetailsBean> fileDataList = list.get(position).getFileDataList();
                Intent intent = new Intent(context, AttachmentListActivity.class);
                intent.putExtra("fileDataList",(Serializable)fileDataList);
                startActivity(intent);
            }
        });
    }

    private void getData(String crewId){
        Call<BaseResponse<CommonResponse<CrewCertificateBean>>> call = HttpUtil.getShipInfoService().getShipPeopleCertificate(crewId);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<CrewCertificateBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<CrewCertificateBean>>> call, Response<BaseResponse<CommonResponse<CrewCertificateBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<CrewCertificateBean>> body = response.body();
                // A null body or a code other than 200 leaves the list unchanged and shows no
                // message.
                if (body != null) {
                    try {
                        if (TextUtils.equals("200", body.getCode())) {
                            CommonResponse<CrewCertificateBean> shipPeopleListInfoResponse = body.getData();
                            List<CrewCertificateBean> shipPeopleListInfoBeanList = shipPeopleListInfoResponse.getItems();
                            // The list is cleared and refilled instead of replaced, so the adapter
                            // keeps the same list instance.
                            list.clear();
                            for (int i = 0; i < shipPeopleListInfoBeanList.size(); i++) {
                                list.add(shipPeopleListInfoBeanList.get(i));
                            }
                            certificateAdapter.notifyDataSetChanged();
                            isShow(list);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<CrewCertificateBean>>> call, Throwable t) {
                super.onFailure(call, t);
                // A failed request shows only a toast, and the previous rows stay on screen.
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * A null or empty list shows llNoData in place of the list.
     */
    private void isShow(List<CrewCertificateBean> list) {
        if (list != null && list.size() > 0) {
            llNoData.setVisibility(View.GONE);
            lvBoastmanCertificate.setVisibility(View.VISIBLE);
        } else {
            lvBoastmanCertificate.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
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

    @Override
    public void isShowList(List<CrewCertificateBean> list) {
        isShow(list);
    }
}
