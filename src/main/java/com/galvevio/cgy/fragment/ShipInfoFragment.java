/*
 * Shows one ship's details from the server as three label/value lists and a horizontal photo
 * strip, or a no-data message. initView reads the ship id from the hosting FleetInfoActivity,
 * opens a loading dialog and starts an asynchronous Retrofit request. On a "200" reply with data,
 * the callback stores the payload in data, calls setView to fill the three lists, then filters the
 * photos into urlList and photoList and attaches the album adapter. Every path through the two
 * callbacks closes the loading dialog. ButterKnife binds the view fields in onCreateView and
 * clears them in onDestroyView.
 */
package com.galvevio.cgy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.BigPhotoActivity;
import com.galvevio.cgy.activity.fleetActivity.FleetInfoActivity;
import com.galvevio.cgy.adapter.ItemListAdapter;
import com.galvevio.cgy.adapter.RecyclerViewAdapter;
import com.galvevio.cgy.base.BaseFragment;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.FileDetailsBean;
import com.galvevio.cgy.http.bean.ListInfoBean;
import com.galvevio.cgy.http.response.ShipInfoResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.NoScrollListView;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ShipInfoFragment extends BaseFragment {

    @Bind(R.id.lv_baseinfo)
    NoScrollListView lvBaseinfo;
    @Bind(R.id.lv_main_parameter)
    NoScrollListView lvMainParameter;
    @Bind(R.id.lv_other_info)
    NoScrollListView lvOtherInfo;
    @Bind(R.id.rv_ship_album)
    RecyclerView rvShipAlbum;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.nodata_ship_info)
    TextView tvNoData;

    /**
     * urlList and photoList stay index-aligned: each photo with a non-empty URL is appended to
     * both in the same step, so an album position picks the same photo in either list.
     */
    private List<String> urlList = new ArrayList<>();
    private List<FileDetailsBean> photoList = new ArrayList<>();
    /**
     * Row sources for the three lists; setView clears and refills them and hands each to an
     * ItemListAdapter.
     */
    private List<ListInfoBean> baseInfoList = new ArrayList<>();
    private List<ListInfoBean> mainParameterList = new ArrayList<>();
    private List<ListInfoBean> otherInfoList = new ArrayList<>();
    /**
     * Payload of the last "200" reply; setView reads it and needs it non-null.
     */
    private ShipInfoResponse data;
    /**
     * Read from the hosting activity in initView and used as the only request parameter.
     */
    private String shipId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shipinfo;
    }

    /**
     * Casts getActivity() to FleetInfoActivity, so this fragment works only inside that activity;
     * any other host throws ClassCastException here. The horizontal LinearLayoutManager lays the
     * album out as one scrolling row. The dialog is opened before the request so the callbacks can
     * close it whatever the outcome.
     */
    @Override
    public void initView() {
        shipId = ((FleetInfoActivity) getActivity()).getShipId();
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvShipAlbum.setLayoutManager(manager);
        ADIWebUtils.showDialog(context, getResources().getString(R.string.loading), context);
        getShipDate(shipId);
    }

    /**
     * enqueue returns at once; Retrofit on Android delivers onResponse and onFailure on the main
     * thread, which is why both can update views directly.
     */
    private void getShipDate(String shipId) {
        Call<BaseResponse<ShipInfoResponse>> call = HttpUtil.getShipInfoService().getShipInfo(shipId);
        call.enqueue(new CommonCallback<BaseResponse<ShipInfoResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ShipInfoResponse>> call,
                                   Response<BaseResponse<ShipInfoResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<ShipInfoResponse> body = response.body();
                // Retrofit gives a null body for a non-2xx response; that case skips the block and
                // reaches the closeDialog after it.
                if (body != null) {
                    try {
                        // The status is compared as the string "200". Any other code leaves the
                        // screen unchanged apart from closing the dialog, and shows no message. A
                        // null code throws inside the try, and that exception is caught below.
                        if (body.getCode().equals("200")) {
                            data = body.getData();
                            // A "200" reply without data switches to the empty state: the scroll
                            // view is hidden and the no-data text is shown.
                            if (data != null) {
                                final List<FileDetailsBean> shipInfoImageUrlList = data.getShipPhotoList();
                                // setView runs before the photos are handled, so the three lists
                                // fill even when the album is empty.
                                setView();
                                // Both lists are cleared together so they stay aligned, and so a
                                // repeat response does not append to old entries.
                                urlList.clear();
                                photoList.clear();
                                // With no photos, no adapter is attached here and the album shows
                                // nothing.
                                if (shipInfoImageUrlList.size() > 0) {
                                    for (FileDetailsBean urls : shipInfoImageUrlList
                                    ) {
                                        // Entries whose URL is empty after nvl are skipped.
                                        // Example: URLs [a, "", b] give urlList [a, b] and
                                        // photoList with the first and third entries, so a tap at
                                        // position 1 opens the third photo.
                                        if (!ADIWebUtils.nvl(urls.getFileUrl()).equals("")) {
                                            urlList.add(ADIWebUtils.nvl(urls.getFileUrl()));
                                            photoList.add(urls);
                                        }
                                    }
                                    // The adapter gets urlList for display, and the listener reads
                                    // photoList only when a tap happens, so both lists must hold
                                    // the same entries by then.
                                    rvShipAlbum.setAdapter(new RecyclerViewAdapter(context, urlList, rvShipAlbum, new RecyclerViewAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClickListener(int position) {
                                            Intent intent = new Intent(context, BigPhotoActivity.class);
                                            // photoList holds the album's photos in urlList's
                                            // order, so position indexes both. Extras are matched
                                            // by key, so these names must stay in step with what
                                            // BigPhotoActivity reads.
                                            intent.putExtra("fileDataPhotoLists",
                                                    (Serializable) photoList);
                                            // pos is the tapped index into the list sent as
                                            // fileDataPhotoLists.
                                            intent.putExtra("pos", position);
                                            context.startActivity(intent);
                                        }
                                    }));
                                }
                            } else {
                                scrollview.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        ADIWebUtils.closeDialog();
                    }
                    return;
                }
                ADIWebUtils.closeDialog();
            }

            @Override
            public void onFailure(Call<BaseResponse<ShipInfoResponse>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * Builds the rows of the three lists from data, which must be non-null. The lists are cleared
     * first and rows are appended in display order, so each call builds a fresh set.
     */
    private void setView() {
        baseInfoList.clear();
        mainParameterList.clear();
        otherInfoList.clear();
        // Twelve base-info rows in a fixed order, each value passed through ADIWebUtils.nvl with
        // no unit.
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.type), ADIWebUtils.nvl(data.getShipTypeName())));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.nationality), ADIWebUtils.nvl(data.getNationality())));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.call_sign), ADIWebUtils.nvl(data.getCallSign())));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.ship_captain), ADIWebUtils.nvl(data.getShipCaptain())));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.imo_no), ADIWebUtils.nvl(data.getImoNo())));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.v_sat), ADIWebUtils.nvl(data.getvSat())));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.sat_mini_c), ADIWebUtils.nvl(data.getSatMiniC())));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.sat_c), ADIWebUtils.nvl(data.getSatC())));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.mmsi), ADIWebUtils.nvl(data.getMmsi())));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.email), ADIWebUtils.nvl(data.getEmail())));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.contact_number), ADIWebUtils.nvl(data.getPhone())));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.identification_number), ADIWebUtils.nvl(data.getIdentificationNumber())));
        // Disabled lists give their rows no click or selection feedback; the rows are for display
        // only.
        lvBaseinfo.setEnabled(false);
        lvBaseinfo.setAdapter(new ItemListAdapter(context, baseInfoList, R.layout.item_list_common));
        // Numeric fields follow one pattern: the value's String.valueOf is checked after nvl, and
        // if it is non-empty the unit string from resources is appended. Example: a length of
        // 180.5 shows as "180.5" followed by the meter string. Otherwise the row keeps its label
        // with an empty value, so the row count and order do not change.
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(String.valueOf(data.getLengthOA())))) {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.length_total), ADIWebUtils.nvl(String.valueOf(data.getLengthOA()) + getResources().getString(R.string.meter))));
        } else {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.length_total), ""));
        }
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(String.valueOf(data.getLengthBP())))) {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.length_bp), ADIWebUtils.nvl(String.valueOf(data.getLengthBP()) + getResources().getString(R.string.meter))));
        } else {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.length_bp), ""));
        }
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(String.valueOf(data.getGrossTonnage())))) {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.grossTonnage), ADIWebUtils.nvl(String.valueOf(data.getGrossTonnage())
                    + getResources().getString(R.string.tonnage))));
        } else {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.grossTonnage), ""));
        }
        // DWT, main engine model and deck crane type are added as text with no emptiness check and
        // no unit.
        mainParameterList.add(new ListInfoBean(getResources().getString(R.string.dwt), ADIWebUtils.nvl(data.getDwt())));
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(String.valueOf(data.getLightDraft())))) {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.light_draft), ADIWebUtils.nvl(String.valueOf(data.getLightDraft()) + getResources().getString(R.string.meter))));
        } else {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.light_draft), ""));
        }

        if (!TextUtils.isEmpty(ADIWebUtils.nvl(String.valueOf(data.getFullLoadDraft())))) {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.full_load_draft), ADIWebUtils.nvl(String.valueOf(data.getFullLoadDraft()) + getResources().getString(R.string.meter))));
        } else {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.full_load_draft), ""));
        }
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(String.valueOf(data.getDeckCraneQty())))) {
            // For crane and hold counts the unit is appended after nvl instead of inside it. The
            // row shown is the same whenever the value is non-empty.
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.deck_crane_qty), ADIWebUtils.nvl(String.valueOf(data.getDeckCraneQty()))
                    + getResources().getString(R.string.qty_unit)));
        } else {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.deck_crane_qty), ""));
        }

        mainParameterList.add(new ListInfoBean(getResources().getString(R.string.mainType), ADIWebUtils.nvl(data.getMainEngineModel())));

        if (!TextUtils.isEmpty(ADIWebUtils.nvl(String.valueOf(data.getMainEngineRpm())))) {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.main_engine_rpm), ADIWebUtils.nvl(String.valueOf(data.getMainEngineRpm()) + getResources().getString(R.string.rpm_unit))));
        } else {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.main_engine_rpm), ""));
        }
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(String.valueOf(data.getBreadthMLD())))) {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.breadth_mld), ADIWebUtils.nvl(String.valueOf(data.getBreadthMLD()) + getResources().getString(R.string.meter))));
        } else {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.breadth_mld), ""));
        }

        if (!TextUtils.isEmpty(ADIWebUtils.nvl(String.valueOf(data.getDepthMLD())))) {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.depth_mld), ADIWebUtils.nvl(String.valueOf(data.getDepthMLD()) + getResources().getString(R.string.meter))));
        } else {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.depth_mld), ""));
        }
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(String.valueOf(data.getNetTonnage())))) {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.net_tonnage), ADIWebUtils.nvl(String.valueOf(data.getNetTonnage()) + getResources().getString(R.string.tonnage))));
        } else {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.net_tonnage), ""));
        }
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(String.valueOf(data.getLightAirDraft())))) {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.light_air_draft), ADIWebUtils.nvl(String.valueOf(data.getLightAirDraft()) + getResources().getString(R.string.meter))));
        } else {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.light_air_draft), ""));
        }

        if (!TextUtils.isEmpty(ADIWebUtils.nvl(String.valueOf(data.getFullLoadAirDraft())))) {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.full_load_air_draft), ADIWebUtils.nvl(String.valueOf(data.getFullLoadAirDraft())
                    + getResources().getString(R.string.meter))));
        } else {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.full_load_air_draft), ""));
        }
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(String.valueOf(data.getMainEnginePower())))) {
            // Engine power is joined to its unit by string concatenation without String.valueOf;
            // the emptiness check above still uses String.valueOf.
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.main_engine_power), ADIWebUtils.nvl(data.getMainEnginePower() + getResources().getString(R.string.power_unit))));
        } else {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.main_engine_power), ""));
        }

        if (!TextUtils.isEmpty(ADIWebUtils.nvl(String.valueOf(data.getShipSpeed())))) {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.ship_speed), ADIWebUtils.nvl(String.valueOf(data.getShipSpeed()) + getResources().getString(R.string.speed_unit))));
        }else {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.ship_speed),""));}
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(String.valueOf(data.getCargoHoldQty())))) {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.cargo_hold_qty), ADIWebUtils.nvl(String.valueOf(data.getCargoHoldQty()))
                    + getResources().getString(R.string.qty_unit)));
        } else {
            mainParameterList.add(new ListInfoBean(getResources().getString(R.string.cargo_hold_qty), ""));
        }
        mainParameterList.add(new ListInfoBean(getResources().getString(R.string.deck_crane_type), ADIWebUtils.nvl(data.getDeckCraneType())));
        // The main-parameter list is filled in the same display order every time; the adapter
        // receives the whole list at once.
        lvMainParameter.setEnabled(false);
        lvMainParameter.setAdapter(new ItemListAdapter(context, mainParameterList, R.layout.item_list_common));
        // Ten other-info rows, text values through nvl with no units, in the same fixed order.
        otherInfoList.add(new ListInfoBean(getResources().getString(R.string.ship_area), ADIWebUtils.nvl(data.getNavigationArea())));
        otherInfoList.add(new ListInfoBean(getResources().getString(R.string.registry_port), ADIWebUtils.nvl(data.getRegistryPort())));
        otherInfoList.add(new ListInfoBean(getResources().getString(R.string.built_ship_yard), ADIWebUtils.nvl(data.getBuiltShipYard())));
        otherInfoList.add(new ListInfoBean(getResources().getString(R.string.class_id), ADIWebUtils.nvl(data.getClassId())));
        otherInfoList.add(new ListInfoBean(getResources().getString(R.string.flag_country), ADIWebUtils.nvl(data.getFlag())));
        otherInfoList.add(new ListInfoBean(getResources().getString(R.string.classification_society), ADIWebUtils.nvl(data.getClassSociety())));
        otherInfoList.add(new ListInfoBean(getResources().getString(R.string.built_year), ADIWebUtils.nvl(data.getDeliveryDate())));
        otherInfoList.add(new ListInfoBean(getResources().getString(R.string.manage_company), ADIWebUtils.nvl(data.getCompanyName())));
        otherInfoList.add(new ListInfoBean(getResources().getString(R.string.commercial_owner), ADIWebUtils.nvl(data.getCommercialOwner())));
        otherInfoList.add(new ListInfoBean(getResources().getString(R.string.registered_owner), ADIWebUtils.nvl(data.getRegisteredOwner())));
        lvOtherInfo.setEnabled(false);
        lvOtherInfo.setAdapter(new ItemListAdapter(context, otherInfoList, R.layout.item_list_common));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * unbind runs after super.onDestroyView and sets every bound field back to null; code that
     * reaches the views after this point finds null fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
