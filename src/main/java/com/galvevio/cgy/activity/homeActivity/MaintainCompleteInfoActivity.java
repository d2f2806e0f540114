/*
 * Lets the user mark a maintenance item finished: pick a completion date, enter text, attach up to
 * six photos, then send an update request for the item. onCreate reads the item id, version,
 * existing date and existing photos from the Intent, then builds the photo grid, the date picker
 * and the photo-source popup. Three lists share the photo state: addPhotoList holds photo URLs,
 * upFileIdList holds the matching upload file ids at the same indexes, and showPhotoList is what
 * the grid shows. showPhotoList starts with a null add-button slot when there are under six
 * photos, followed by addPhotoList read backwards. Uploads and deletes update these lists together
 * and then notify the grid adapter.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.GridViewPhotoAdapter;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.FileDetailsBean;
import com.galvevio.cgy.http.bean.UpFileIdBean;
import com.galvevio.cgy.http.request.UpdateMaintainItemRequest;
import com.galvevio.cgy.myinterface.SetText;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.MyGridView;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.alretra.basemodule.common.util.AppManager;
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.component.file.FileDataBean;
import com.alretra.basemodule.component.file.FileUploader;
import com.alretra.basemodule.component.file.OnUploadListener;
import com.alretra.basemodule.component.pickimage.PickImage;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MaintainCompleteInfoActivity extends AppCompatActivity {
    @Bind(R.id.tv_maintain_complete_date)
    TextView tvCompleteDate;
    @Bind(R.id.et_maintain_complete_content)
    EditText etContent;
    @Bind(R.id.gv_maintain_complete_photo)
    MyGridView mGridView;
    @Bind(R.id.tv_maintain_complete_ok)
    TextView tvOk;
    @Bind(R.id.tv_maintain_complete_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_maintain_complete_date_text)
    TextView tvDateText;

    /**
     * Item version from the Intent, 0 if absent; passed unchanged into the update request.
     */
    private int version;
    /**
     * Id of the item being updated, the first argument to updateMaintainItem; 0 if the extra is
     * missing.
     */
    private long itemId;
    private String maintainCompleteDate;
    /**
     * Never reassigned here, so every update sent from OK carries FINISHED.
     */
    private String maintainItemStatus = "FINISHED";
    private TimePickerView pvTime;
    private PopupWindow selectPhotoPop;
    private View selectPhotoView;
    private PickImage pickImage;
    private GridViewPhotoAdapter gvAdapter;
    /**
     * Photo URLs in the order they were stored; index i pairs with upFileIdList index i, and the
     * grid shows this list reversed.
     */
    private ArrayList<String> addPhotoList = new ArrayList<>();
    /**
     * Backing list of the grid adapter: an optional null at index 0 that the grid treats as the
     * add button, then the photo URLs.
     */
    private ArrayList<String> showPhotoList = new ArrayList<>();
    /**
     * Date checked against today on OK; starts as the Intent date or today, and follows each
     * picker selection.
     */
    private String selectDate;
    /**
     * File ids sent with the update; kept at the same indexes as addPhotoList so a delete can
     * remove a URL and its id by one index.
     */
    private List<UpFileIdBean> upFileIdList = new ArrayList<>();
    private List<FileDetailsBean> initialPhotoLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintain_complete_info);
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        // initVariable must run first, because initView reads the fields it fills; both rely on
        // the views bound just above.
        initVariable();
        initView();
    }
    public void initVariable(){
        version = getIntent().getIntExtra("version", 0);
        itemId = getIntent().getLongExtra("itemId", 0L);
        maintainCompleteDate = getIntent().getStringExtra("maintainCompleteDate");
        // Unchecked cast of the Serializable extra; a missing extra leaves null, which initList
        // handles by showing only the add slot.
        initialPhotoLists = (List<FileDetailsBean>) getIntent().getSerializableExtra("fileDataPhotoLists");
        pickImage = new PickImage(this);
    }
    public void initView(){
        tvDateText.setText(R.string.maintain_complete_date);
        // A non-empty Intent date is shown and kept as selectDate; otherwise the current date from
        // ADIWebUtils is used for both.
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(maintainCompleteDate))) {
            tvCompleteDate.setText(maintainCompleteDate);
            selectDate = maintainCompleteDate;
        } else {
            tvCompleteDate.setText(ADIWebUtils.getDateTime());
            selectDate = ADIWebUtils.getDateTime();
        }
        initList();
        bindAdapter();
        // Each picked date is formatted as yyyy-MM-dd and written to both the label and
        // selectDate, so the value shown is the value checked on OK.
        pvTime = TimePickerPopup.initTimeSelect(this, new SetText<Date>() {
            @Override
            public void setText(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = sdf.format(date);
                tvCompleteDate.setText(dateStr);
                selectDate = dateStr;
            }
        }, TimePickerView.Type.YEAR_MONTH_DAY);
        // Built before initListener, whose add-slot click shows this view in the popup.
        selectPhotoView = initSelectPhotoPopView();
        initListener();
    }

    /**
     * Seeds the three photo lists from the Intent photos. The add slot is placed only when fewer
     * than six photos came in. URLs go into showPhotoList in their given order, but into
     * addPhotoList and upFileIdList reversed, so showPhotoList after the slot is addPhotoList read
     * backwards, matching how later rebuilds fill it. For example, photos A, B, C give
     * showPhotoList [null, A, B, C] and addPhotoList [C, B, A]. Entries with an empty URL or id
     * are skipped only in the list that needs that value.
     */
    private void initList() {
        if (this.initialPhotoLists != null) {
            if (initialPhotoLists.size() < 6) {
                showPhotoList.add(0, null);
            }
            for (int i = 0; i < initialPhotoLists.size(); i++) {
                if (!TextUtils.isEmpty(ADIWebUtils.nvl(initialPhotoLists.get(i).getFileUrl()))) {
                    showPhotoList.add(initialPhotoLists.get(i).getFileUrl());
                }
            }
            for (int i = initialPhotoLists.size() - 1; i >= 0; i--) {
                if (!TextUtils.isEmpty(ADIWebUtils.nvl(initialPhotoLists.get(i).getFileUrl()))) {
                    addPhotoList.add(initialPhotoLists.get(i).getFileUrl());
                }
                if (!TextUtils.isEmpty(ADIWebUtils.nvl(initialPhotoLists.get(i).getFileId()))) {
                    upFileIdList.add(new UpFileIdBean(initialPhotoLists.get(i).getFileId()));
                }
            }
        } else {
            // No Intent photos: the grid starts with just the add slot.
            showPhotoList.add(0, null);
        }
    }

    private void bindAdapter() {
        gvAdapter = new GridViewPhotoAdapter(this, showPhotoList, R.layout.item_complete_photo_gv);
        mGridView.setAdapter(gvAdapter);
    }
    //初始化事件
    private void initListener() {
        // A null item is the add slot and opens the camera or gallery popup anchored on that
        // cell's image. A photo at position 0 means there is no add slot, because six photos fill
        // the grid, so the limit toast is shown; it still falls through to the delete handling
        // below.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                if (parent.getItemAtPosition(position) == null) {
                    ImageView img = (ImageView) parent.getChildAt(position).findViewById(R.id.gv_item_photo);
                    selectPhotoPop = TimePickerPopup.showPopupWindow(selectPhotoPop, img, selectPhotoView, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, MaintainCompleteInfoActivity.this);
                } else if (parent.getItemAtPosition(position) != null && position == 0) {
                    ToastHelper.showToast(MaintainCompleteInfoActivity.this, R.string.limit_photo_count);
                }
                if (parent.getItemAtPosition(position) != null) {
                    // Tapping any photo cell reveals its delete icon; the icon's listener keeps
                    // the position tapped here.
                    final ImageView delete = (ImageView) parent.getChildAt(position).findViewById(R.id.gv_item_photo_delete);
                    delete.setVisibility(View.VISIBLE);
                    delete.setFocusable(true);
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (showPhotoList != null && showPhotoList.size() > 0) {
                                // Position 0 holding a photo means a full grid of six. That photo
                                // is the last entry of addPhotoList, index 5, so the URL and id at
                                // index 5 are removed, and the add slot goes back in front.
                                if (position == 0) {
                                    if (showPhotoList.get(position) != null) {
                                        showPhotoList.remove(position);
                                    }
                                    showPhotoList.add(0, null);
                                    if (addPhotoList.get(5) != null) {
                                        addPhotoList.remove(5);
                                    }
                                    if (upFileIdList.get(5) != null) {
                                        upFileIdList.remove(5);
                                    }
                                } else {
                                    // Maps grid position to addPhotoList index: the grid list is
                                    // the slot plus addPhotoList reversed, so index = size - 1 -
                                    // position. For example, slot plus three photos gives size 4,
                                    // and position 1 maps to index 2. Both lists are trimmed
                                    // before showPhotoList shrinks, since the formula uses its
                                    // current size.
                                    addPhotoList.remove(showPhotoList.size() - 1 - position);
                                    upFileIdList.remove(showPhotoList.size() - 1 - position);
                                    showPhotoList.remove(position);
                                    // The grid list is then rebuilt from scratch as the add slot
                                    // plus the remaining URLs, last stored first.
                                    showPhotoList.clear();
                                    showPhotoList.add(0, null);
                                    for (int i = addPhotoList.size() - 1; i >= 0; i--) {
                                        showPhotoList.add(addPhotoList.get(i));
                                    }
                                }
                                gvAdapter.notifyDataSetChanged();
                            }
                            // The icon is hidden after every tap, whether or not anything was
                            // removed.
                            delete.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }
    /**
     * Builds the popup content once. Each option dismisses selectPhotoPop, which the add-slot
     * click creates, then starts the camera or gallery through pickImage, whose result arrives in
     * onActivityResult.
     */
    private View initSelectPhotoPopView() {
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_picture_slecete, null);
        TextView takePhoto = (TextView) view.findViewById(R.id.takePhotoBtn);
        TextView pickPhoto = (TextView) view.findViewById(R.id.pickPhotoBtn);
        TextView cancel = (TextView) view.findViewById(R.id.cancelBtn);
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoPop.dismiss();
                pickImage.selectPhotoFromCamera();
            }
        });
        pickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoPop.dismiss();
                pickImage.selectPhotoFromGallery();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoPop.dismiss();
            }
        });
        return view;
    }
    @OnClick({R.id.tv_maintain_complete_date, R.id.tv_maintain_complete_ok,R.id.tv_maintain_complete_cancel})
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.tv_maintain_complete_cancel:
               finish();
               break;
           case R.id.tv_maintain_complete_date:
               // The keyboard is hidden before the date picker opens.
               ScreenHelper.hideSoftInput(this, v);
               pvTime.show();
               break;
           case R.id.tv_maintain_complete_ok:
               // When compareDate returns true, the update is blocked and the future-date toast is
               // shown; only otherwise is the request sent.
               if (ADIWebUtils.compareDate(selectDate, ADIWebUtils.getDateTime())) {
                   ToastHelper.showToast(this, R.string.completion_date_cannot_exceed_current_date);
               } else {
                   // Sends the label text as the date, the fixed status, the Intent version, the
                   // typed content and every collected file id.
                   UpdateMaintainItemRequest updateMaintainItemRequest = new UpdateMaintainItemRequest(tvCompleteDate.getText().toString(), maintainItemStatus, version, etContent.getText().toString(), upFileIdList);
                   Call<BaseResponse> call = HttpUtil.getTaskService().updateMaintainItem(itemId, updateMaintainItemRequest);
                   call.enqueue(new CommonCallback<BaseResponse>() {
                       @Override
                       public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                           super.onResponse(call, response);
                           BaseResponse responseBody = response.body();
                           // Success is a non-null body whose code is the string "200"; any other
                           // body leaves this screen open.
                           if (responseBody != null && "200".equals(responseBody.getCode())) {
                               // Passes 2 to the AppManager that this activity registered with in
                               // onCreate.
                               AppManager.getAppManager().finishSomeActivity(2);
                           }
                       }

                       @Override
                       public void onFailure(Call<BaseResponse> call, Throwable t) {
                           super.onFailure(call, t);
                           ToastHelper.showToast(MaintainCompleteInfoActivity.this, R.string.hint_net_error);
                       }
                   });
               }

               break;
           default:
               break;
       }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<File> fileList = new ArrayList<>();
        final File file = pickImage.handleImage(requestCode, resultCode, data);
        if (file != null) {
            fileList.add(file);
            // A progress dialog covers the upload and is closed in both listener callbacks.
            ADIWebUtils.showDialog(this, getResources().getString(R.string.add_photo),this);
            FileUploader fileUploader = new FileUploader(this);
            fileUploader.setOnUploadListener(new OnUploadListener() {
                @Override
                public void onUploadComplete(List<FileDataBean> fileLists) {
                    ADIWebUtils.closeDialog();
                    // Counts the URLs stored before this upload; at seven or more, the uploaded
                    // files are not added and the limit toast is shown.
                    if (addPhotoList.size() < 7) {
                        for (int i = 0; i < fileLists.size(); i++) {
                            upFileIdList.add(new UpFileIdBean(fileLists.get(i).getFileId()));
                            addPhotoList.add(fileLists.get(i).getFileUrl());
                        }
                        showPhotoList.clear();
                        //不足六张时首位保留添加按钮，照片倒序显示
                        if (addPhotoList.size() < 6) {
                            showPhotoList.add(0, null);
                            for (int i = addPhotoList.size() - 1; i >= 0; i--) {
                                showPhotoList.add(addPhotoList.get(i));
                            }
                        } else {
                            // At six or more photos the add slot is left out, so position 0 holds
                            // a photo, which the grid click treats as the full case.
                            for (int i = addPhotoList.size() - 1; i >= 0; i--) {
                                showPhotoList.add(addPhotoList.get(i));
                            }
                        }
                        // notifyDataSetInvalidated makes the grid redraw from the rebuilt list.
                        gvAdapter.notifyDataSetInvalidated();
                    } else {
                        ToastHelper.showToast(MaintainCompleteInfoActivity.this, R.string.limit_photo_count);
                    }
                }

                @Override
                public void onUploadFailure(String code, String message) {
                    // The uploader's failure message is shown as is, and the photo lists stay
                    // unchanged.
                    ADIWebUtils.closeDialog();
                    ToastHelper.showToast(MaintainCompleteInfoActivity.this, message);
                }
            });
            fileUploader.startUploadImages(fileList);
        }

    }
}
