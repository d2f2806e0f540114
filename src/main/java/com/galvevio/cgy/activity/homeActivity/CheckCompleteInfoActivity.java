/*
 * Collects a completion date, a text note and up to six uploaded photos for one correction item,
 * then submits them in one request. The item id, version and preset date come from the launching
 * intent. Photos are taken with the camera or picked from the gallery through PickImage, and
 * onActivityResult uploads them one at a time. Uploaded photos are kept as two parallel lists, one
 * of URLs and one of file ids, and refreshPhotoList rebuilds the grid's list from the URL list
 * after every change. On OK the date is checked against today, then the request carrying the file
 * ids is sent. A "200" reply closes pages through AppManager.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.content.Intent;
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
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.GridViewPhotoAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.UpFileIdBean;
import com.galvevio.cgy.http.request.CompleteCorrectionItemRequest;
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
 * 体系检查修改项完成：完成日期（不晚于今天）、完成说明、最多六张照片，与MaintainCompleteInfoActivity同一布局
 */
public class CheckCompleteInfoActivity extends BaseActivity {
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
     * Sent back unchanged inside the request; it is 0 when the extra is missing.
     */
    private int version;
    /**
     * Used as the path id for completeCorrectionItem; it is 0 when the extra is missing.
     */
    private long correctionItemId;
    private String selectDate;
    private TimePickerView pvTime;
    private PopupWindow selectPhotoPop;
    private View selectPhotoView;
    private PickImage pickImage = new PickImage(this);
    private GridViewPhotoAdapter gvAdapter;
    // 照片按上传先后排列，upFileIdList与之按下标对应
    private ArrayList<String> addPhotoList = new ArrayList<>();
    // 表格数据：不足六张时首位null为添加按钮，其后照片倒序
    private ArrayList<String> showPhotoList = new ArrayList<>();
    private List<UpFileIdBean> upFileIdList = new ArrayList<>();

    @Override
    public void layout() {
        setContentView(R.layout.activity_maintain_complete_info);
        // initView reads these fields, so they must be set here before it runs.
        version = getIntent().getIntExtra("version", 0);
        correctionItemId = getIntent().getLongExtra("correctionItemId", 0L);
        selectDate = getIntent().getStringExtra("checkCompleteDate");
    }

    @Override
    public void initView() {
        tvDateText.setText(R.string.complete_date);
        // A missing or blank preset date falls back to ADIWebUtils.getDateTime, which is also the
        // value OK compares against.
        if (TextUtils.isEmpty(ADIWebUtils.nvl(selectDate))) {
            selectDate = ADIWebUtils.getDateTime();
        }
        tvCompleteDate.setText(selectDate);
        // Starting with a single null entry makes the grid show only the add cell.
        showPhotoList.add(null);
        gvAdapter = new GridViewPhotoAdapter(this, showPhotoList, R.layout.item_complete_photo_gv);
        mGridView.setAdapter(gvAdapter);
        pvTime = TimePickerPopup.initTimeSelect(this, new SetText<Date>() {
            @Override
            public void setText(Date date) {
                // Overwrites selectDate, so the picked day is the one OK validates and sends.
                selectDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                tvCompleteDate.setText(selectDate);
            }
        }, TimePickerView.Type.YEAR_MONTH_DAY);
        selectPhotoView = initSelectPhotoPopView();
        initListener();
    }

    private void initListener() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                // A null item is the add cell. Tapping it opens the camera/gallery popup anchored
                // at that cell's image and skips the delete logic.
                if (parent.getItemAtPosition(position) == null) {
                    ImageView img = (ImageView) parent.getChildAt(position).findViewById(R.id.gv_item_photo);
                    selectPhotoPop = TimePickerPopup.showPopupWindow(selectPhotoPop, img, selectPhotoView, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, CheckCompleteInfoActivity.this);
                    return;
                }
                // A photo sits at position 0 only when there are six photos and the add cell is
                // gone. In that case the limit toast is shown, and the delete button still
                // appears.
                if (position == 0) {
                    ToastHelper.showToast(CheckCompleteInfoActivity.this, R.string.limit_photo_count);
                }
                // Reveals the delete button on the tapped cell; its listener captures this cell's
                // position.
                final ImageView delete = (ImageView) parent.getChildAt(position).findViewById(R.id.gv_item_photo_delete);
                delete.setVisibility(View.VISIBLE);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 表格倒序显示addPhotoList，有无添加格时下标都是size-1-position
                        int index = showPhotoList.size() - 1 - position;
                        // Both lists drop the same index, so each URL stays paired with its file
                        // id.
                        addPhotoList.remove(index);
                        upFileIdList.remove(index);
                        // Rebuilding after a removal brings the add cell back once there are fewer
                        // than six photos.
                        refreshPhotoList();
                        delete.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Rebuilds the grid list from addPhotoList: the add cell comes first when there are fewer than
     * six photos, then the URLs, newest first. Example: five photos give six cells including the
     * add cell; six photos give six photo cells and no add cell.
     */
    private void refreshPhotoList() {
        showPhotoList.clear();
        if (addPhotoList.size() < 6) {
            showPhotoList.add(null);
        }
        for (int i = addPhotoList.size() - 1; i >= 0; i--) {
            showPhotoList.add(addPhotoList.get(i));
        }
        // Makes the grid redraw every cell from the rebuilt list.
        gvAdapter.notifyDataSetInvalidated();
    }

    /**
     * Built once in initView. Each button dismisses selectPhotoPop, which is only assigned when
     * the add cell is tapped.
     */
    private View initSelectPhotoPopView() {
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_picture_slecete, null);
        view.findViewById(R.id.takePhotoBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoPop.dismiss();
                // The chosen image comes back through onActivityResult.
                pickImage.selectPhotoFromCamera();
            }
        });
        view.findViewById(R.id.pickPhotoBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoPop.dismiss();
                pickImage.selectPhotoFromGallery();
            }
        });
        view.findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoPop.dismiss();
            }
        });
        return view;
    }

    @OnClick({R.id.tv_maintain_complete_date, R.id.tv_maintain_complete_ok, R.id.tv_maintain_complete_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_maintain_complete_cancel:
                finish();
                break;
            case R.id.tv_maintain_complete_date:
                // Hides the soft keyboard before the date wheel appears.
                ScreenHelper.hideSoftInput(this, v);
                pvTime.show();
                break;
            case R.id.tv_maintain_complete_ok:
                // A true result from compareDate blocks the request and shows the completion-date
                // toast; the page stays open.
                if (ADIWebUtils.compareDate(selectDate, ADIWebUtils.getDateTime())) {
                    ToastHelper.showToast(this, R.string.completion_date_cannot_exceed_current_date);
                    break;
                }
                // Sends the current upFileIdList, so only photos whose upload finished, and were
                // not deleted, are included.
                CompleteCorrectionItemRequest request = new CompleteCorrectionItemRequest(selectDate, etContent.getText().toString(), version, upFileIdList);
                Call<BaseResponse> call = HttpUtil.getManageService().completeCorrectionItem(correctionItemId, request);
                call.enqueue(new CommonCallback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        super.onResponse(call, response);
                        BaseResponse body = response.body();
                        // A null body or any other code shows a connection toast and keeps the
                        // page open.
                        if (body != null && "200".equals(body.getCode())) {
                            // 关闭本页和问题详情页
                            AppManager.getAppManager().finishSomeActivity(2);
                        } else {
                            ToastHelper.showToast(CheckCompleteInfoActivity.this, R.string.connection_exception);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        ToastHelper.showToast(CheckCompleteInfoActivity.this, R.string.hint_net_error);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-null file means this result carries a picked image; any other result is ignored.
        File file = pickImage.handleImage(requestCode, resultCode, data);
        if (file != null) {
            List<File> fileList = new ArrayList<>();
            fileList.add(file);
            // The progress dialog is closed in both upload callbacks.
            ADIWebUtils.showDialog(this, getResources().getString(R.string.add_photo), this);
            FileUploader fileUploader = new FileUploader(this);
            fileUploader.setOnUploadListener(new OnUploadListener() {
                @Override
                public void onUploadComplete(List<FileDataBean> fileLists) {
                    ADIWebUtils.closeDialog();
                    // The limit is checked before appending. With five photos the new one makes
                    // six, and refreshPhotoList then drops the add cell. With six photos the
                    // upload is discarded and the limit toast is shown.
                    if (addPhotoList.size() < 6) {
                        for (FileDataBean fileDataBean : fileLists) {
                            // Ids and URLs are appended together, so their indices stay aligned.
                            upFileIdList.add(new UpFileIdBean(fileDataBean.getFileId()));
                            addPhotoList.add(fileDataBean.getFileUrl());
                        }
                        refreshPhotoList();
                    } else {
                        ToastHelper.showToast(CheckCompleteInfoActivity.this, R.string.limit_photo_count);
                    }
                }

                @Override
                public void onUploadFailure(String code, String message) {
                    ADIWebUtils.closeDialog();
                    ToastHelper.showToast(CheckCompleteInfoActivity.this, message);
                }
            });
            fileUploader.startUploadImages(fileList);
        }
    }
}
