/*
 * Displays one notice identified by noticeId: its title, source, time, HTML body, collection state
 * and attachments, plus tabs for readers and replies. It also lets the user reply, collect or
 * uncollect, and open the attachment list. layout reads noticeId from the intent before initView
 * wires the click listeners and the WebView, then enqueues the detail and reply-list requests,
 * whose callbacks fill the views asynchronously in either order. collectionId is written only
 * through setCollection, which also stores the flag under SP key "isCollection". Whether
 * replyFragment is null decides if showReplyList builds the tab pager or only refreshes the reply
 * tab.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.CollectionViewPagerAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.fragment.ReadFragment;
import com.galvevio.cgy.fragment.ReplyFragment;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.FileDetailsBean;
import com.galvevio.cgy.http.bean.ReplyBean;
import com.galvevio.cgy.http.request.NoticeReaderRequest;
import com.galvevio.cgy.http.request.NoticeReplyRequest;
import com.galvevio.cgy.http.response.CollectionIdResponse;
import com.galvevio.cgy.http.response.NoticeDetailsListResponse;
import com.galvevio.cgy.http.response.ReplyListResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.JavaScriptInterface;
import com.galvevio.cgy.util.UIHelper;
import com.alretra.basemodule.base.BundleConst;
import com.alretra.basemodule.common.util.SPHelper;
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 通知详情：内容（WebView，点图片看大图）、附件、已读/回复两个标签、回复和收藏。
 * 已读上报由列表（NoticeListAdapter）在打开前完成；收藏状态写入SP "isCollection"，列表返回时读取。
 */
public class MailDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.tv_mail_collection)
    TextView tvCollection;
    @Bind(R.id.tv_mail_title)
    TextView tvTitle;
    @Bind(R.id.tv_mail_source)
    TextView tvSource;
    @Bind(R.id.tv_mail_time)
    TextView tvTime;
    @Bind(R.id.wv_mail_content)
    WebView wvContent;
    @Bind(R.id.tv_mail_attachment)
    TextView tvAttachment;
    @Bind(R.id.tab_mail_detail)
    TabLayout tabMailDetail;
    @Bind(R.id.vp_mail_detail)
    ViewPager vpMailDetail;
    @Bind(R.id.et_mail_reply)
    EditText etReply;
    @Bind(R.id.btn_mail_reply)
    Button btnReply;

    /**
     * Taken from the "noticeId" intent extra; getLongExtra yields 0 when the extra is absent, and
     * every request below then goes out with id 0.
     */
    private long noticeId;
    /**
     * Null means not collected; setCollection turns any id that is null or not above 0 into null,
     * so a non-null value is always positive and is the id cancelCollection sends.
     */
    private Long collectionId;
    /**
     * Attachment list from the last detail response; may be null, and is handed unchanged to the
     * attachment list screen.
     */
    private List<FileDetailsBean> fileDataList;
    /**
     * Stays null until the first showReplyList call; afterwards it marks that the tab pager
     * exists, and later reply lists only refresh this fragment.
     */
    private ReplyFragment replyFragment;

    @Override
    public void layout() {
        setContentView(R.layout.activity_mail_detail);
        noticeId = getIntent().getLongExtra("noticeId", 0);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.s2_mail_detail);
        back.setOnClickListener(this);
        tvCollection.setOnClickListener(this);
        tvAttachment.setOnClickListener(this);
        btnReply.setOnClickListener(this);
        // JavaScript must be on for the image-click script injected in onPageFinished to run; the
        // interface is exposed as "imagelistener", the name that script calls as
        // window.imagelistener.openImage.
        wvContent.getSettings().setJavaScriptEnabled(true);
        wvContent.addJavascriptInterface(new JavaScriptInterface(this), "imagelistener");
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 给每张图片加点击事件，点击时打开大图
                view.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img');"
                        + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){window.imagelistener.openImage(this.src);}}})()");
            }
        });
        // Both requests are asynchronous and independent, so the tabs can appear before or after
        // the notice body.
        getNoticeDetail();
        getReplyList();
    }

    private void getNoticeDetail() {
        // The loading dialog is closed in both onResponse and onFailure, so every outcome of this
        // call dismisses it.
        ADIWebUtils.showDialog(context, getResources().getString(R.string.loading), this);
        Call<BaseResponse<NoticeDetailsListResponse>> call = HttpUtil.getNoticeService().getNoticeDetailsList(noticeId);
        call.enqueue(new CommonCallback<BaseResponse<NoticeDetailsListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<NoticeDetailsListResponse>> call, Response<BaseResponse<NoticeDetailsListResponse>> response) {
                super.onResponse(call, response);
                ADIWebUtils.closeDialog();
                BaseResponse<NoticeDetailsListResponse> body = response.body();
                // Only code "200" with data fills the screen; "403" shows the no-permission toast,
                // and anything else, including a null body, shows the connection error and leaves
                // the views as laid out.
                if (body != null && "200".equals(body.getCode()) && body.getData() != null) {
                    NoticeDetailsListResponse data = body.getData();
                    tvTitle.setText(ADIWebUtils.nvl(data.getTitle()));
                    tvSource.setText(getResources().getString(R.string.resource_) + ADIWebUtils.nvl(data.getSource()));
                    tvTime.setText(ADIWebUtils.nvl(data.getCreateTime()));
                    // The prepended style caps images at the WebView's width with proportional
                    // height; BASE_URL is the base against which relative links and image paths in
                    // the content resolve.
                    wvContent.loadDataWithBaseURL(BundleConst.BASE_URL, "<style>img{max-width:100%;height:auto}</style>"
                            + ADIWebUtils.nvl(data.getContent()), "text/html", "utf-8", null);
                    setCollection(data.getCollectionId());
                    // The collect toggle is made visible right after the server's collectionId has
                    // been applied, so its label already matches the loaded state.
                    tvCollection.setVisibility(View.VISIBLE);
                    fileDataList = data.getFileDataList();
                    if (fileDataList != null && fileDataList.size() > 0) {
                        // Shows the attachment count, e.g. three files format
                        // R.string.s2_attachment_count with 3; with a null or empty list this code
                        // leaves the label untouched.
                        tvAttachment.setText(getResources().getString(R.string.s2_attachment_count, fileDataList.size()));
                        tvAttachment.setVisibility(View.VISIBLE);
                    }
                } else if (body != null && "403".equals(body.getCode())) {
                    ToastHelper.showToast(context, R.string.no_permissions);
                } else {
                    ToastHelper.showToast(context, R.string.connection_exception);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<NoticeDetailsListResponse>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * 回复列表一次取全部；第一次返回时建立已读/回复两个标签，之后只刷新回复标签
     */
    private void getReplyList() {
        Call<BaseResponse<ReplyListResponse>> call = HttpUtil.getNoticeService().getNoticeReplyList(noticeId, 0, 10000);
        call.enqueue(new CommonCallback<BaseResponse<ReplyListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ReplyListResponse>> call, Response<BaseResponse<ReplyListResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<ReplyListResponse> body = response.body();
                List<ReplyBean> replyList = new ArrayList<>();
                // Success with no items still reaches showReplyList with an empty list, which
                // empties the reply tab on a refresh.
                if (body != null && "200".equals(body.getCode()) && body.getData() != null) {
                    if (body.getData().getItems() != null) {
                        replyList.addAll(body.getData().getItems());
                    }
                    showReplyList(replyList);
                } else {
                    ToastHelper.showToast(context, R.string.connection_exception);
                    if (replyFragment == null) {
                        showReplyList(replyList);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ReplyListResponse>> call, Throwable t) {
                super.onFailure(call, t);
                ToastHelper.showToast(context, R.string.hint_net_error);
                // Same rule on network failure: build the tabs empty on first load, otherwise
                // leave the current replies in place.
                if (replyFragment == null) {
                    showReplyList(new ArrayList<ReplyBean>());
                }
            }
        });
    }

    private void showReplyList(List<ReplyBean> replyList) {
        if (replyFragment == null) {
            // The read tab comes first and the reply tab second; the read fragment is given
            // noticeId, and the reply fragment this first list.
            replyFragment = ReplyFragment.newInstance(replyList);
            CollectionViewPagerAdapter pagerAdapter = new CollectionViewPagerAdapter(getSupportFragmentManager());
            pagerAdapter.addFragment(ReadFragment.newInstance(noticeId), getResources().getString(R.string.s2_read));
            pagerAdapter.addFragment(replyFragment, getResources().getString(R.string.s2_reply));
            vpMailDetail.setAdapter(pagerAdapter);
            tabMailDetail.setupWithViewPager(vpMailDetail);
        } else {
            // refresh会先清空片段持有的列表，所以这里必须传新列表
            replyFragment.refresh(replyList);
        }
    }

    private void sendReply() {
        // Trimmed before the check, so whitespace-only input counts as empty and is not sent.
        String content = etReply.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showToast(context, R.string.hint_input_empty);
            return;
        }
        ScreenHelper.hideSoftInput(context, etReply);
        // The button stays disabled while the request is pending, so repeated taps cannot post the
        // same reply twice; both callbacks enable it again.
        btnReply.setEnabled(false);
        Call<BaseResponse> call = HttpUtil.getNoticeService().setNoticeReply(new NoticeReplyRequest(noticeId, content));
        call.enqueue(new CommonCallback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                btnReply.setEnabled(true);
                BaseResponse body = response.body();
                if (body != null && "200".equals(body.getCode())) {
                    // The input is cleared only on success, so text from a failed attempt stays
                    // for another try; the following getReplyList refreshes the reply tab once the
                    // pager exists.
                    etReply.setText("");
                    ToastHelper.showToast(context, R.string.commit_successful);
                    getReplyList();
                } else {
                    ToastHelper.showToast(context, R.string.connection_exception);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                btnReply.setEnabled(true);
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    private void collect() {
        // Sends noticeId; the collectionId in the response is stored via setCollection, which
        // flips the label to the cancel text.
        Call<BaseResponse<CollectionIdResponse>> call = HttpUtil.getNoticeService().noticeCollection(new NoticeReaderRequest(noticeId));
        call.enqueue(new CommonCallback<BaseResponse<CollectionIdResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CollectionIdResponse>> call, Response<BaseResponse<CollectionIdResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<CollectionIdResponse> body = response.body();
                if (body != null && "200".equals(body.getCode()) && body.getData() != null) {
                    setCollection(body.getData().getCollectionId());
                    ToastHelper.showToast(context, R.string.s2_collect_success);
                } else {
                    ToastHelper.showToast(context, R.string.connection_exception);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CollectionIdResponse>> call, Throwable t) {
                super.onFailure(call, t);
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    private void cancelCollection() {
        // Sends the current collectionId as a one-element list; onClick only calls this when
        // collectionId is non-null.
        Call<BaseResponse> call = HttpUtil.getNoticeService().cancelCollection(Arrays.asList(collectionId));
        call.enqueue(new CommonCallback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                BaseResponse body = response.body();
                if (body != null && "200".equals(body.getCode())) {
                    setCollection(null);
                    ToastHelper.showToast(context, R.string.s2_cancel_collect_success);
                } else {
                    ToastHelper.showToast(context, R.string.connection_exception);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * 收藏id大于0即为已收藏（与NoticeListAdapter的判断一致）
     */
    private void setCollection(Long id) {
        // For example null, 0 or -5 all store null and show the collect label, while 42 stores 42
        // and shows the cancel label; the SP flag is rewritten on every call, including the one
        // from the detail load.
        collectionId = id != null && id > 0 ? id : null;
        SPHelper.putBoolean("isCollection", collectionId != null);
        tvCollection.setText(collectionId != null ? R.string.s2_cancel_collect : R.string.s2_collect);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.tv_mail_collection:
                // The current collectionId chooses the request: non-null cancels the existing
                // collection, null creates one.
                if (collectionId != null) {
                    cancelCollection();
                } else {
                    collect();
                }
                break;
            case R.id.tv_mail_attachment:
                UIHelper.gotoAttachmentListActivity(this, fileDataList);
                break;
            case R.id.btn_mail_reply:
                sendReply();
                break;
        }
    }

    /**
     * 放在ScrollView里的ViewPager：高度取各页内容的最大高度
     */
    public static class WrapViewPager extends ViewPager {
        /**
         * The two-argument constructor is the one used when the view is inflated from XML.
         */
        public WrapViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Each attached child page is measured with an unspecified height to get its natural
            // height, and the largest is passed to ViewPager as an exact height; e.g. pages of 300
            // and 800 pixels give 800. Only pages currently added as children count, and with none
            // the height is 0.
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
