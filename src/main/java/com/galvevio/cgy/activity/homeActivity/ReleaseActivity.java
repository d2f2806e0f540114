/*
 * Second step of publishing a notice: takes the title, source, content and uploaded file ids
 * passed in the intent, fetches the user list, lets the user choose receivers and posts the
 * release request. The chosen receivers live in listPhoto, which backs the horizontal receiver
 * strip. Either the list adapter's callback or the select-all button refills it, and release reads
 * only listPhoto. The sender's own id is kept out of the choosable users but is always added to
 * the ids that are sent.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.ReceiverAdapter;
import com.galvevio.cgy.adapter.UserListAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.UpFileIdBean;
import com.galvevio.cgy.http.request.ReleaseAnnounceRequest;
import com.galvevio.cgy.http.response.LoginResponse;
import com.galvevio.cgy.http.response.UserSelectList;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.UserHelper;
import com.alretra.basemodule.common.util.AppManager;
import com.alretra.basemodule.common.util.SPHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 发布邮件页面
 */

public class ReleaseActivity extends BaseActivity {
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_select_all)
    TextView tvSelectAll;
    @Bind(R.id.send_photo)
    RecyclerView recyclerView;
    @Bind(R.id.tv_release)
    TextView tvRelease;
    @Bind(R.id.send_person)
    ListView listView;
    /**
     * Starts from UserHelper and is replaced in getMyInfo by the profile stored in SPHelper.
     */
    private LoginResponse.ProfileEntity profileEntity = UserHelper.getProfileEntity();
    /**
     * The current user's id: filtered out of the choosable list and appended to every send.
     */
    private long myId;
    /**
     * Cleared and rebuilt from listPhoto on each release tap, so earlier taps leave nothing
     * behind.
     */
    private List<Long> userIdList = new ArrayList<>();
    /**
     * Read back from the Serializable extra written by the compose screen; null when that extra is
     * absent.
     */
    private List<UpFileIdBean> fileDataList;
    private String title, source, content;
    /**
     * Every fetched user except the sender, each with a selection flag; backs the list adapter.
     */
    private List<UserSelectList> userSelectLists = new ArrayList<>();
    /**
     * One list object that is cleared and refilled, never reassigned; it was handed to the
     * receiver adapter when that adapter was built.
     */
    private List<UserSelectList.UserListResponse> listPhoto = new ArrayList<>();
    private UserListAdapter userListAdapter;
    private ReceiverAdapter recyclerViewAdapter;

    @Override
    public void layout() {
        setContentView(R.layout.activity_release);
        fileDataList = (List<UpFileIdBean>) getIntent().getSerializableExtra("fileDataList");
        title = getIntent().getStringExtra("title");
        source = getIntent().getStringExtra("source");
        content = getIntent().getStringExtra("content");
    }

    @Override
    public void initView() {
        // Horizontal, not reversed, so chosen receivers show as a sideways strip.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        bindAdapter();
        getUserList();
        getMyInfo();
    }

    private void bindAdapter() {
        recyclerViewAdapter = new ReceiverAdapter(ReleaseActivity.this, listPhoto);
        recyclerView.setAdapter(recyclerViewAdapter);
    }

    public void getMyInfo() {
        // Relies on a profile stored under the "user_profile" key; the result replaces the one
        // from UserHelper.
        profileEntity = SPHelper.getObject("user_profile", LoginResponse.ProfileEntity.class);
        myId = profileEntity.getUserId();
    }

    private void getUserList() {
        // The loading dialog is closed in the finally block on a response or in onFailure.
        ADIWebUtils.showDialog(ReleaseActivity.this, getResources().getString(R.string.loading), this);
        Call<BaseResponse<List<UserSelectList.UserListResponse>>> call = HttpUtil.getNoticeService()
                .getUserList();
        call.enqueue(new CommonCallback<BaseResponse<List<UserSelectList.UserListResponse>>>() {

            @Override
            public void onResponse(Call<BaseResponse<List<UserSelectList.UserListResponse>>> call, Response<BaseResponse<List<UserSelectList.UserListResponse>>> response) {
                super.onResponse(call, response);

                BaseResponse<List<UserSelectList.UserListResponse>> base = response.body();
                try {
                    // Success means a body whose code equals the string "200"; a null body or any
                    // other code shows the failure toast.
                    if (base != null && base.getCode().equals("200")) {
                        List<UserSelectList.UserListResponse> listAllUser = base.getData();
                        if (listAllUser != null && listAllUser.size() > 0) {
                            for (int i = 0; i < listAllUser.size(); i++) {
                                // For example, users 5, 7 and 9 with myId 7 give two unselected
                                // rows, 5 and 9. myId is set by getMyInfo, which initView calls
                                // right after this request is enqueued.
                                if (listAllUser.get(i).getUserId() != myId) {
                                    userSelectLists.add(new UserSelectList(false, listAllUser.get(i)));
                                }
                            }
                        }

                        // The adapter reports its current selection through this callback, which
                        // copies it into listPhoto and redraws the strip.
                        userListAdapter = new UserListAdapter(ReleaseActivity.this, userSelectLists, new RefreshRecyclerView() {
                            @Override
                            public void setRecyclerView(List<UserSelectList.UserListResponse> list) {
                                listPhoto.clear();
                                listPhoto.addAll(list);
                                recyclerViewAdapter.notifyDataSetChanged();
                            }
                        });

                        listView.setAdapter(userListAdapter);
                    } else {
                        ToastHelper.showToast(ReleaseActivity.this, R.string.get_users_fail);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on success, on the failure branch and after a caught exception alike.
                    ADIWebUtils.closeDialog();
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<List<UserSelectList.UserListResponse>>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_release, R.id.tv_select_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_release:
                // Rebuild the receiver list from the current selection on every attempt
                userIdList.clear();
                for (int i = 0; i < listPhoto.size(); i++) {
                    userIdList.add(listPhoto.get(i).getUserId());
                }

                // userIdList is never null here, so only the size matters: with no receiver
                // nothing is sent.
                if (userIdList == null || userIdList.size() == 0) {
                    ToastHelper.showToast(ReleaseActivity.this, R.string.least_one);
                    return;
                }
                // The sender is added after the check, so it doesn't count toward the one-receiver
                // minimum; choosing 5 and 9 sends [5, 9, myId].
                userIdList.add(myId);
                ReleaseAnnounceRequest request = new ReleaseAnnounceRequest(title, source, content, "OTHER",
                        fileDataList, userIdList);

                Call<BaseResponse> call = HttpUtil.getNoticeService().releaseNotice(request);
                call.enqueue(new CommonCallback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        super.onResponse(call, response);
                        BaseResponse base = response.body();
                        // Only code "200" counts as released; otherwise the failure toast shows
                        // and this screen stays open.
                        if (base != null && base.getCode().equals("200")) {
                            ToastHelper.showToast(ReleaseActivity.this, R.string.notice_released);
                            AppManager.getAppManager().finishSomeActivity(2);
                        } else {
                            ToastHelper.showToast(ReleaseActivity.this, R.string.notice_release_fail);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        ToastHelper.showToast(context, R.string.hint_net_error);
                    }
                });
                break;
            case R.id.tv_select_all:
                // Non-empty only after the list response, which also builds userListAdapter in the
                // same callback, so the adapter is set whenever this branch runs. Before loading,
                // or with no other users, the tap does nothing.
                if (userSelectLists != null && userSelectLists.size() > 0) {
                    listPhoto.clear();
                    // Marks every row selected and rebuilds listPhoto in list order, replacing any
                    // partial selection.
                    for (int i = 0; i < userSelectLists.size(); i++) {
                        userSelectLists.get(i).setSelect(true);
                        listPhoto.add(userSelectLists.get(i).getUserListResponse());
                    }
                    // Gives the list adapter the full selection, then refreshes both the list and
                    // the strip.
                    userListAdapter.setListSelectPhoto(listPhoto);
                    userListAdapter.notifyDataSetChanged();
                    recyclerViewAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Implemented above and passed to UserListAdapter, which calls it with the users currently
     * selected.
     */
    public interface RefreshRecyclerView {
        void setRecyclerView(List<UserSelectList.UserListResponse> list);
    }
}
