/*
 * Lets the user record a repair item as finished by picking a completion date, entering text and
 * attaching photos, then sends the item's update to the server. onCreate binds the views, reads
 * the item's id, version, previous date and photos from the launching intent, and builds the photo
 * grid. Three lists are kept in step: addPhotoList holds photo URLs, upFileIdList holds the file
 * ids sent with the request, and showPhotoList is the adapter's data. showPhotoList is
 * addPhotoList reversed, with a null add tile at index 0 while fewer than six photos exist. New
 * photos arrive through onActivityResult and are uploaded before the grid is rebuilt; tapping a
 * photo reveals a delete icon that removes it from the lists.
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
import com.galvevio.cgy.http.request.UpdateRepairItemRequest;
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

/**
 * 维修完成填写信息
 */

public class RepairCompleteInfoActivity extends AppCompatActivity {

    @Bind(R.id.tv_maintain_complete_date_text)
    TextView tvDateText;
    @Bind(R.id.tv_maintain_complete_date)
    TextView tvCompleteDate;
    @Bind(R.id.et_maintain_complete_content)
    EditText etContent;
    @Bind(R.id.gv_maintain_complete_photo)
    MyGridView gridView;
    @Bind(R.id.tv_maintain_complete_ok)
    TextView tvOk;
    @Bind(R.id.tv_maintain_complete_cancel)
    TextView tvCancel;

    /**
     * Built in initView; the date view's click shows it, and its SetText callback writes the pick
     * back.
     */
    private TimePickerView pvTime;
    private String repairCompleteDate;
    /**
     * Compared with the current date on submit; every assignment also sets tvCompleteDate's text
     * to the same value.
     */
    private String selectDate;
    /**
     * Photos already attached to the item, taken from the intent extra; null when the extra is
     * absent.
     */
    private List<FileDetailsBean> initialPhotoLists;

    private PickImage pickImage;
    private GridViewPhotoAdapter gvAdapter;
    /**
     * Item version from the intent, sent back unchanged in the update request.
     */
    private int version;
    private long itemId;
    /**
     * Status written with every submit from this screen.
     */
    private String repairItemStatus = "FINISHED";
    /**
     * Photo URLs in attachment order: the initial photos reversed, then each upload appended.
     * showPhotoList is rebuilt from it back to front, so this order decides the grid order.
     */
    private ArrayList<String> addPhotoList = new ArrayList<>();
    /**
     * Adapter data; a null entry marks the add photo tile and is only ever placed at index 0.
     */
    private ArrayList<String> showPhotoList = new ArrayList<>();
    private PopupWindow selectPhotoPop;
    private View selectPhotoView;
    /**
     * File ids sent with the request, filled in the same order as addPhotoList so the delete
     * handler removes the same index from both.
     */
    private List<UpFileIdBean> upFileIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintain_complete_info);
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        initVariable();
        initView();
    }

    /**
     * Missing extras leave version and itemId at 0 and the date and photo list null; initView and
     * initList handle the null cases.
     */
    public void initVariable() {
        Intent intent = getIntent();
        version = intent.getIntExtra("version", 0);
        itemId = intent.getLongExtra("itemId", 0L);
        repairCompleteDate = intent.getStringExtra("repairCompleteDate");
        initialPhotoLists = (List<FileDetailsBean>) intent.getSerializableExtra("fileDataPhotoLists");
        pickImage = new PickImage(this);
    }

    public void initView() {
        tvDateText.setText(R.string.repair_complete_time);
        // nvl lets a null date reach isEmpty safely; without a stored date, the label and
        // selectDate start at the current date time.
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(repairCompleteDate))) {
            tvCompleteDate.setText(repairCompleteDate);
            selectDate = repairCompleteDate;
        } else {
            tvCompleteDate.setText(ADIWebUtils.getDateTime());
            selectDate = ADIWebUtils.getDateTime();
        }
        initList();
        bindAdapter();
        // The picker works on year, month and day only and formats the pick as yyyy-MM-dd for both
        // the label and selectDate.
        pvTime = TimePickerPopup.initTimeSelect(this, new SetText<Date>() {
            @Override
            public void setText(Date text) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = formatter.format(text);
                tvCompleteDate.setText(dateString);
                selectDate = dateString;
            }
        }, TimePickerView.Type.YEAR_MONTH_DAY);
        // The photo source view is inflated once here and reused each time the add tile is tapped.
        selectPhotoView = initSelectPhotoPopView();
        initListener();
    }

    private void initList() {
        if (initialPhotoLists != null) {
            // The add tile is offered only while fewer than six photos exist.
            if (initialPhotoLists.size() < 6) {
                showPhotoList.add(0, null);
            }
            // The grid takes the intent's order, while the loop below fills addPhotoList back to
            // front. Reading addPhotoList in reverse therefore gives the grid order. Entries
            // without a URL are skipped in both loops.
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
            showPhotoList.add(0, null);
        }
    }

    private void bindAdapter() {
        gvAdapter = new GridViewPhotoAdapter(RepairCompleteInfoActivity.this, showPhotoList, R.layout.item_complete_photo_gv);
        gridView.setAdapter(gvAdapter);
    }

    private void initListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                // A null item is the add tile: tapping it opens the photo source popup at the
                // bottom, anchored on the tile's image.
                if (parent.getItemAtPosition(position) == null) {
                    ImageView addImg = (ImageView) view.findViewById(R.id.gv_item_photo);
                    selectPhotoPop = TimePickerPopup.showPopupWindow(selectPhotoPop, addImg, selectPhotoView,
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM, RepairCompleteInfoActivity.this);
                } else if (parent.getItemAtPosition(position) != null && position == 0) {
                    ToastHelper.showToast(RepairCompleteInfoActivity.this, R.string.limit_photo_count);
                }
                if (parent.getItemAtPosition(position) != null) {
                    // The delete icon appears on the tapped cell and stays visible until it is
                    // clicked.
                    final ImageView deleteImg = (ImageView) parent.getChildAt(position).findViewById(R.id.gv_item_photo_delete);
                    deleteImg.setVisibility(View.VISIBLE);
                    deleteImg.setFocusable(true);
                    deleteImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (showPhotoList != null && showPhotoList.size() > 0) {
                                // Position 0 holds a photo only when the grid is full with no add
                                // tile. That photo is the newest, at index 5 in addPhotoList and
                                // upFileIdList, and the add tile takes its place.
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
                                    // Grid position p maps to addPhotoList index size-1-p because
                                    // the grid is addPhotoList reversed after the add tile. For
                                    // example, addPhotoList [a, b, c] gives showPhotoList [null,
                                    // c, b, a], and tapping position 1 removes index 4-1-1 = 2,
                                    // which is c. Both removals must use showPhotoList's size
                                    // before it shrinks. The grid list is then rebuilt with a
                                    // fresh add tile.
                                    addPhotoList.remove(showPhotoList.size() - 1 - position);
                                    upFileIdList.remove(showPhotoList.size() - 1 - position);
                                    showPhotoList.remove(position);
                                    showPhotoList.clear();
                                    showPhotoList.add(0, null);
                                    for (int i = addPhotoList.size() - 1; i >= 0; i--) {
                                        showPhotoList.add(addPhotoList.get(i));
                                    }
                                }
                                gvAdapter.notifyDataSetChanged();
                            }
                            // The icon hides after every delete, so the cell must be tapped again
                            // to show it.
                            deleteImg.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }

    private View initSelectPhotoPopView() {
        View selectPhotoView = LayoutInflater.from(this).inflate(R.layout.popupwindow_picture_slecete, null);
        TextView takePhotoBtn = (TextView) selectPhotoView.findViewById(R.id.takePhotoBtn);
        TextView pickPhotoBtn = (TextView) selectPhotoView.findViewById(R.id.pickPhotoBtn);
        TextView cancelBtn = (TextView) selectPhotoView.findViewById(R.id.cancelBtn);
        takePhotoBtn.setOnClickListener(new View.OnClickListener() { // 拍照
            @Override
            public void onClick(View v) {
                // The popup closes before PickImage starts, and the chosen image returns through
                // onActivityResult.
                selectPhotoPop.dismiss();
                pickImage.selectPhotoFromCamera();
            }
        });
        pickPhotoBtn.setOnClickListener(new View.OnClickListener() { // 相册选择照片
            @Override
            public void onClick(View v) {
                selectPhotoPop.dismiss();
                pickImage.selectPhotoFromGallery();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() { // 取消按钮
            @Override
            public void onClick(View v) {
                selectPhotoPop.dismiss();
            }
        });

        return selectPhotoView;
    }

    /**
     * Also reached through the ViewBinder's debouncing listeners for the same three ids.
     */
    @OnClick({R.id.tv_maintain_complete_date, R.id.tv_maintain_complete_ok, R.id.tv_maintain_complete_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_maintain_complete_date:
                // The keyboard from the content field is hidden so it does not cover the picker.
                ScreenHelper.hideSoftInput(this, v);
                pvTime.show();
                break;
            case R.id.tv_maintain_complete_ok:
                // 完成日期不能晚于当前日期
                if (ADIWebUtils.compareDate(selectDate, ADIWebUtils.getDateTime())) {
                    // Nothing is sent in this case; the user has to pick another date first.
                    ToastHelper.showToast(this, R.string.completion_date_cannot_exceed_current_date);
                } else {
                    // The date sent is the label text, which matches selectDate. The request
                    // carries the FINISHED status, the intent's version, the typed content and
                    // every id in upFileIdList.
                    UpdateRepairItemRequest updateRepairItemRequest = new UpdateRepairItemRequest(tvCompleteDate.getText().toString(), repairItemStatus, version, etContent.getText().toString(), upFileIdList);
                    Call<BaseResponse> call = HttpUtil.getTaskService().updateRepairItem(itemId, updateRepairItemRequest);
                    call.enqueue(new CommonCallback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            super.onResponse(call, response);
                            BaseResponse responseBean = response.body();
                            // Only a body with code "200" counts as success. AppManager, which
                            // registered this activity in onCreate, is then asked to finish
                            // activities with the argument 2. Any other code leaves the screen
                            // open with only the base callback's handling.
                            if (responseBean != null && "200".equals(responseBean.getCode())) {
                                AppManager.getAppManager().finishSomeActivity(2);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            // A transport failure shows the network error toast after the base
                            // callback runs.
                            ToastHelper.showToast(RepairCompleteInfoActivity.this, R.string.hint_net_error);
                        }
                    });
                }
                break;
            case R.id.tv_maintain_complete_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final List<File> fileList = new ArrayList<>();
        // An upload starts only when PickImage yields a file for this result; otherwise the method
        // does nothing more.
        File file = pickImage.handleImage(requestCode, resultCode, data);
        if (file != null) {
            fileList.add(file);
            // Both upload callbacks close the progress dialog opened here.
            ADIWebUtils.showDialog(this, getResources().getString(R.string.add_photo), this);
            FileUploader fileUploader = new FileUploader(this);
            fileUploader.setOnUploadListener(new OnUploadListener() {
                @Override
                public void onUploadComplete(List<FileDataBean> fileLists) {
                    ADIWebUtils.closeDialog();
                    // The count is checked before appending, so a list that already holds seven
                    // URLs rejects the upload with the limit toast.
                    if (addPhotoList.size() < 7) {
                        for (int i = 0; i < fileLists.size(); i++) {
                            upFileIdList.add(new UpFileIdBean(fileLists.get(i).getFileId()));
                            addPhotoList.add(fileLists.get(i).getFileUrl());
                        }
                        showPhotoList.clear();
                        // For example, with five URLs before the upload, the sixth brings the size
                        // to 6. No add tile is placed, and the grid shows six photos, newest
                        // first.
                        if (addPhotoList.size() < 6) {
                            showPhotoList.add(0, null);
                            for (int i = addPhotoList.size() - 1; i >= 0; i--) {
                                showPhotoList.add(addPhotoList.get(i));
                            }
                        } else {
                            for (int i = addPhotoList.size() - 1; i >= 0; i--) {
                                showPhotoList.add(addPhotoList.get(i));
                            }
                        }
                        // Tells the grid to redraw fully from the rebuilt list.
                        gvAdapter.notifyDataSetInvalidated();
                    } else {
                        ToastHelper.showToast(RepairCompleteInfoActivity.this, R.string.limit_photo_count);
                    }
                }

                @Override
                public void onUploadFailure(String code, String message) {
                    ADIWebUtils.closeDialog();
                    // The uploader's message is shown as given, and no list changes.
                    ToastHelper.showToast(RepairCompleteInfoActivity.this, message);
                }
            });
            fileUploader.startUploadImages(fileList);
        }
    }
}
