/*
 * Shows one crew member's profile: photo, name, rank, sign-on and sign-off dates, plus three lists
 * for basic details, contact details and work experience. initView reads the crew id from the host
 * activity, attaches the experience adapter, shows a loading dialog and starts two independent
 * asynchronous requests. The profile response fills the header views and builds the two read-only
 * lists in setView. The experience response appends to the list that its adapter shares, and it is
 * the only request that closes the dialog. View fields are bound in onCreateView and released in
 * onDestroyView.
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
import com.galvevio.cgy.activity.fleetActivity.CrewInformationActivity;
import com.galvevio.cgy.adapter.CrewWorkInfoAdapter;
import com.galvevio.cgy.adapter.ItemListAdapter;
import com.galvevio.cgy.base.BaseFragment;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.CrewExperienceBean;
import com.galvevio.cgy.http.bean.ListInfoBean;
import com.galvevio.cgy.http.response.CrewExperienceResponse;
import com.galvevio.cgy.http.response.ShipPeopleInfoResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.view.CircleImageView;
import com.galvevio.cgy.view.NoScrollListView;
import com.squareup.picasso.Picasso;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 船员信息界面  基本信息/工作经历
 */
public class CrewInfoFragment extends BaseFragment {

    /**
     * Wraps the infos list. It is created once in bindAdapter and notified after each successful
     * experience response appends items.
     */
    private CrewWorkInfoAdapter infoAdapter;
    /**
     * Taken from the host activity in initView and passed to both requests.
     */
    private String crewId;
    /**
     * The companion view binder assigns these package-private fields during onCreateView and nulls
     * them in onDestroyView.
     */
    @Bind(R.id.seaman_photo)
    CircleImageView seamanPhoto;
    @Bind(R.id.seaman_name)
    TextView seamanName;
    @Bind(R.id.seaman_position)
    TextView seamanPosition;
    @Bind(R.id.date_up_ship)
    TextView dateUpShip;
    @Bind(R.id.date_under_ship)
    TextView dateUnderShip;
    @Bind(R.id.lv_seaman_baseinfo)
    NoScrollListView lvSeamanBaseinfo;
    @Bind(R.id.lv_seaman_contact)
    NoScrollListView lvSeamanContact;
    @Bind(R.id.lv_seaman_work)
    NoScrollListView lvSeamanWork;
    /**
     * setView appends to the two info lists without clearing them. Each successful experience
     * response appends to infos.
     */
    private List<ListInfoBean> baseInfoList = new ArrayList<>();
    private List<ListInfoBean> contactList = new ArrayList<>();
    private List<CrewExperienceBean> infos = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // This layout must contain every id that the view binder requires, or binding throws.
        return R.layout.fragment_seaman_info;
    }

    @Override
    public void initView() {
        // The cast makes CrewInformationActivity the only host this fragment can have. Any other
        // activity throws ClassCastException here.
        crewId = ((CrewInformationActivity) getActivity()).getCrewId();
        // The adapter is created before the requests start, so infoAdapter is never null when the
        // experience callback notifies it.
        bindAdapter();
        // 加载dialog
        ADIWebUtils.showDialog(context, getResources().getString(R.string.loading), context);
        // The experience request closes the dialog shown just above, either in its finally block
        // or on failure. The profile request never closes it, so the dialog can vanish while the
        // header is still unfilled.
        getPeopleInfoData(crewId);
        getWorkExperience(crewId);
    }

    private void bindAdapter() {
        infoAdapter = new CrewWorkInfoAdapter(getActivity(),infos);
        lvSeamanWork.setAdapter(infoAdapter);
    }

    private void getWorkExperience(String crewId) {
        Call<BaseResponse<CrewExperienceResponse>> call = HttpUtil.getShipInfoService().getCrewExperience(crewId);
        call.enqueue(new CommonCallback<BaseResponse<CrewExperienceResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CrewExperienceResponse>> call, final Response<BaseResponse<CrewExperienceResponse>> response) {
                super.onResponse(call, response);
                final BaseResponse<CrewExperienceResponse> body = response.body();
                try {
                    // Only a non-null body whose code is the string "200" counts as success. Any
                    // other code leaves infos unchanged and shows no message.
                    if (body != null && "200".equals(body.getCode())) {
                        CrewExperienceResponse data = body.getData();
                        // The items are appended to infos, the same list instance the adapter
                        // holds, so notifyDataSetChanged is enough to refresh the view. If data or
                        // items were null, the exception would be caught and logged below.
                        List<CrewExperienceBean> crewExperienceBeanList = data.getItems();
                        for (CrewExperienceBean crewExperienceBean : crewExperienceBeanList) {
                            infos.add(crewExperienceBean);
                        }
                        infoAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Running this in finally removes the dialog whether the body was accepted,
                    // rejected or threw.
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CrewExperienceResponse>> call, Throwable t) {
                super.onFailure(call, t);
                // A transport failure closes the dialog and shows the network-error toast.
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * The parameter receives the crew id from initView and is sent as the only argument of
     * getShipPeopleInfo.
     */
    private void getPeopleInfoData(String shipId) {
        Call<BaseResponse<ShipPeopleInfoResponse>> call = HttpUtil.getShipInfoService().getShipPeopleInfo(shipId);
        call.enqueue(new CommonCallback<BaseResponse<ShipPeopleInfoResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ShipPeopleInfoResponse>> call, final Response<BaseResponse<ShipPeopleInfoResponse>> response) {
                super.onResponse(call, response);
                final BaseResponse<ShipPeopleInfoResponse> body = response.body();
                try {
                    // Uses the same success rule as the experience request. A null or non-200 body
                    // leaves the header and lists as they were, with no message.
                    if (body != null && "200".equals(body.getCode())) {
                        ShipPeopleInfoResponse shipPeopleInfoResponse = body.getData();
                        setView(shipPeopleInfoResponse);
                    }
                } catch (Exception e) {
                    // Exceptions thrown inside setView, such as a date string too short to slice,
                    // are only logged here. The views may then be left partly filled.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ShipPeopleInfoResponse>> call, Throwable t) {
                super.onFailure(call, t);
                // Unlike the experience failure path, this path does not close the loading dialog.
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * Each value is wrapped in ADIWebUtils.nvl before it is shown or compared with the empty
     * string. Any step that throws stops the remaining steps, because the whole method runs inside
     * the caller's try block.
     */
    private void setView(ShipPeopleInfoResponse shipPeopleInfoResponse) {
        // 姓名
        seamanName.setText(ADIWebUtils.nvl(shipPeopleInfoResponse.getCrewName()));
        // 职位
        seamanPosition.setText(ADIWebUtils.nvl(shipPeopleInfoResponse.getRankName()));
        // 上船日期
        if (!ADIWebUtils.nvl(shipPeopleInfoResponse.getSignOnDate()).equals("")) {
            // The label is followed by characters 0–4, 5–7 and 8–10 of the sign-on date, joined
            // with hyphens. The year, month and day must sit at those positions in a value of at
            // least ten characters. Whatever is at positions 4 and 7 becomes a hyphen, and
            // anything after position 10, such as a time, is dropped. A shorter value throws
            // inside substring.
            StringBuffer upDate = new StringBuffer();
            upDate.append(getResources().getString(R.string.crew_up_date)).append(ADIWebUtils.nvl(shipPeopleInfoResponse.getSignOnDate()).substring(0, 4)).append("-")
                    .append(ADIWebUtils.nvl(shipPeopleInfoResponse.getSignOnDate()).substring(5, 7)).append("-").append(ADIWebUtils.nvl(shipPeopleInfoResponse.getSignOnDate()).substring(8, 10));
            dateUpShip.setText(upDate.toString());
        } else {
            // With no date available, only the label is shown.
            dateUpShip.setText(R.string.crew_up_date);
        }
        // 下船日期
        if (!ADIWebUtils.nvl(shipPeopleInfoResponse.getSignOffDate()).equals("")) {
            // The sign-off date is sliced the same way and shown under the planned sign-off label.
            StringBuffer underDate = new StringBuffer();
            underDate.append(getResources().getString(R.string.under_date_plan_colon)).append(ADIWebUtils.nvl(shipPeopleInfoResponse.getSignOffDate()).substring(0, 4)).append("-")
                    .append(ADIWebUtils.nvl(shipPeopleInfoResponse.getSignOffDate()).substring(5, 7)).append("-").append(ADIWebUtils.nvl(shipPeopleInfoResponse.getSignOffDate()).substring(8, 10));
            dateUnderShip.setText(underDate.toString());
        } else {
            dateUnderShip.setText(R.string.under_date_plan_colon);
        }
        // 头像
        if (shipPeopleInfoResponse.getCrewPhoto() != null && !ADIWebUtils.nvl(shipPeopleInfoResponse.getCrewPhoto().getFileUrl()).equals("")) {
            // Picasso loads the URL asynchronously. The default portrait is shown while loading
            // and again if the load fails.
            Picasso.with(context).load(ADIWebUtils.nvl(shipPeopleInfoResponse.getCrewPhoto().getFileUrl())).
                    placeholder(R.drawable.crew_photo_default).
                    error(R.drawable.crew_photo_default).
                    into(seamanPhoto);
        } else {
            // The default portrait is used when there is no photo object or its URL is empty.
            seamanPhoto.setImageResource(R.drawable.crew_photo_default);
        }
        // 基本信息
        // 船员类型
        if (shipPeopleInfoResponse.getCrewType() != null) {
            // The crew type row, like the health state row, is added only when its object is
            // present. StringHelper.getText receives both the text and its English form. The other
            // nine rows are always added, even when empty, so this list ends up with 9 to 11 rows.
            baseInfoList.add(new ListInfoBean(getResources().getString(R.string.crew_type), StringHelper.getText(ADIWebUtils.nvl(shipPeopleInfoResponse.getCrewType().getText()),
                    ADIWebUtils.nvl(shipPeopleInfoResponse.getCrewType().getTextEn()))));
        }
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.birthday), ADIWebUtils.nvl(shipPeopleInfoResponse.getBirthday())));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.age), ADIWebUtils.nvl(shipPeopleInfoResponse.getAge())));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.degree), ADIWebUtils.nvl(shipPeopleInfoResponse.getDegree())));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.major), ADIWebUtils.nvl(shipPeopleInfoResponse.getMajor())));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.height), ADIWebUtils.nvl(shipPeopleInfoResponse.getHeight())));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.weight), ADIWebUtils.nvl(shipPeopleInfoResponse.getWeight())));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.shoe_size), ADIWebUtils.nvl(shipPeopleInfoResponse.getShoeSize())));
        // 健康状态
        if (shipPeopleInfoResponse.getHealthState() != null) {
            baseInfoList.add(new ListInfoBean(getResources().getString(R.string.health_state), StringHelper.getText(ADIWebUtils.nvl(shipPeopleInfoResponse.getHealthState().getText()),
                    ADIWebUtils.nvl(shipPeopleInfoResponse.getHealthState().getTextEn()))));
        }
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.id_number), ADIWebUtils.nvl(shipPeopleInfoResponse.getIdNumber())));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.school), ADIWebUtils.nvl(shipPeopleInfoResponse.getSchool())));
        // The list view is disabled, and its adapter is created only after the list is complete,
        // so no later notify is needed.
        lvSeamanBaseinfo.setEnabled(false);
        lvSeamanBaseinfo.setAdapter(new ItemListAdapter(context, baseInfoList, R.layout.item_list_common));
        // 联系方式
        contactList.add(new ListInfoBean(getResources().getString(R.string.contact_number), ADIWebUtils.nvl(shipPeopleInfoResponse.getContactNumber())));
        contactList.add(new ListInfoBean(getResources().getString(R.string.qq), ADIWebUtils.nvl(shipPeopleInfoResponse.getQq())));
        contactList.add(new ListInfoBean(getResources().getString(R.string.email), ADIWebUtils.nvl(shipPeopleInfoResponse.getEmail())));
        contactList.add(new ListInfoBean(getResources().getString(R.string.address), ADIWebUtils.nvl(shipPeopleInfoResponse.getFamilyAddress())));
        contactList.add(new ListInfoBean(getResources().getString(R.string.urgent_contacts), ADIWebUtils.nvl(shipPeopleInfoResponse.getUrgentContacts())));
        contactList.add(new ListInfoBean(getResources().getString(R.string.urgent_number), ADIWebUtils.nvl(shipPeopleInfoResponse.getUrgentNumber())));
        lvSeamanContact.setEnabled(false);
        lvSeamanContact.setAdapter(new ItemListAdapter(context, contactList, R.layout.item_list_common));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding right after the base class returns the root assigns every annotated view field.
        // Without this call they stay null.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields. A profile response arriving after this would hit null views in
        // setView, and the callback's catch would only log the exception.
        ButterKnife.unbind(this);
    }
}
