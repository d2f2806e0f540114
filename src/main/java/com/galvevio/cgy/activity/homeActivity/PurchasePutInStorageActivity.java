/*
 * Builds a purchase stock-in for the task items passed in the intent. Each item is a group in an
 * expandable list, and entries returned from AddPutInStorageActivity are stored as that group's
 * children in childMap. Photos picked from a bottom popup are uploaded with FileUploader; their
 * server ids go into fileDataList and their display rows into listFile. On commit, every group's
 * children are flattened into stockInItemList and sent in one stockIn request together with the
 * location, remark, file ids and the intent's ids. initView reads purchaseItemList, so layout must
 * have run before it.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.ExpandableListAdapter;
import com.galvevio.cgy.adapter.UploadFileAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.PurchaseTaskItemBean;
import com.galvevio.cgy.http.bean.StockInItemBean;
import com.galvevio.cgy.http.bean.UpFileIdBean;
import com.galvevio.cgy.http.bean.UpLoadFileBean;
import com.galvevio.cgy.http.request.StockInRequest;
import com.galvevio.cgy.myinterface.RemoveList;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.view.CustomExpandableListView;
import com.galvevio.cgy.view.NoScrollListView;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.alretra.basemodule.common.util.AppManager;
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.component.file.FileDataBean;
import com.alretra.basemodule.component.file.FileUploader;
import com.alretra.basemodule.component.file.OnUploadListener;
import com.alretra.basemodule.component.pickimage.PickImage;
import com.alretra.basemodule.component.previewfile.FileViewer;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 采购入库列表
 */
public class PurchasePutInStorageActivity extends BaseActivity {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout toolbarBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.btn_putinstorage_commit)
    Button btnCommit;
    @Bind(R.id.lv_putinstorage_item)
    CustomExpandableListView lvPurchaseItem;          //扩展属性列表
    @Bind(R.id.et_putinstorage_location)
    EditText etStorageLocation;
    @Bind(R.id.et_putinstorage_remark)
    EditText etRemark;
    @Bind(R.id.tv_putinstorage_up_file)
    TextView upFile;
    @Bind(R.id.lv_putinstorage_file)
    NoScrollListView lvUpFile;
    @Bind(R.id.divider_put_in_storage)
    View dividerPutInStorage;

    /**
     * Group list read from the intent; the item at index i matches key i in childMap.
     */
    private List<PurchaseTaskItemBean> purchaseItemList;
    /**
     * Keyed by group position; each value holds the stock-in entries added for that group.
     * initChildMap gives every index an empty list, so onActivityResult can append without a null
     * check.
     */
    private Map<Integer, List<StockInItemBean>> childMap = new HashMap<>();
    private long shipId;
    private long purchaseId;
    /**
     * Both defaults are replaced in layout by getStringExtra, which returns null when the extra is
     * absent.
     */
    private String shipDepartment = "";
    private String stockType = "";
    private ExpandableListAdapter storageAdapter;
    private UploadFileAdapter fileAdapter;

    private PickImage pickImage;
    private View selectPhotoView;
    private PopupWindow selectPhotoPop;

    /**
     * Display rows for uploaded files; the upload callback appends to it and to fileDataList in
     * the same loop.
     */
    private List<UpLoadFileBean> listFile = new ArrayList<>();
    private List<UpFileIdBean> fileDataList = new ArrayList<>();
    private List<StockInItemBean> stockInItemList = new ArrayList<>();

    /**
     * Remembers which group opened AddPutInStorageActivity, so the returned entry is added to that
     * group's child list.
     */
    private int groupPos;

    @Override
    public void layout() {
        setContentView(R.layout.activity_purchase_put_in_storage);
        // The extra must be present, because initChildMap and the adapter iterate over this list.
        purchaseItemList = (List<PurchaseTaskItemBean>) getIntent().getSerializableExtra("purchaseItemList");
        // Both ids default to 0 when the extra is absent, and are passed on unchanged in the
        // stock-in request.
        shipId = getIntent().getLongExtra("shipId", 0);
        purchaseId = getIntent().getLongExtra("purchaseId", 0);
        shipDepartment = getIntent().getStringExtra("shipDepartment");
        stockType = getIntent().getStringExtra("stockType");
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.purchase_storage);
        initChildMap();
        bindAdapter();
        pickImage = new PickImage(this);
        selectPhotoView = initSelectPhotoPopView();
        initListener();
    }

    /**
     * Three task items, for example, give keys 0, 1 and 2, each with an empty list.
     */
    private void initChildMap() {                                   //设置子项的默认值
        for (int i = 0; i < purchaseItemList.size(); i++) {
            childMap.put(i, new ArrayList<StockInItemBean>());
        }
    }

    private void bindAdapter() {
        // Clicking an item records its group and opens the add screen with request code 0; the
        // returned entry is handled in onActivityResult.
        storageAdapter = new ExpandableListAdapter(this, purchaseItemList, childMap, stockType, new ExpandableListAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(PurchaseTaskItemBean itemBean, int groupPosition) {
                groupPos = groupPosition;
                Intent intent = new Intent(PurchasePutInStorageActivity.this, AddPutInStorageActivity.class);
                intent.putExtra("extId", itemBean.getExtId());
                intent.putExtra("supplier", itemBean.getSupplier());
                intent.putExtra("supplyPrice", itemBean.getSupplyPrice());
                startActivityForResult(intent, 0);
            }
        });
        lvPurchaseItem.setAdapter(storageAdapter);
        // Called when a file row is removed. It drops the file id at the same position and shows
        // the divider only while listFile still has rows.
        fileAdapter = new UploadFileAdapter(context, listFile, new RemoveList() {
            @Override
            public void removeList(int position) {
                fileDataList.remove(position);
                if (listFile.size() > 0) {
                    dividerPutInStorage.setVisibility(View.VISIBLE);
                } else {
                    dividerPutInStorage.setVisibility(View.GONE);
                }
            }
        });
        lvUpFile.setAdapter(fileAdapter);
    }

    private void initListener() {
        // Returning true consumes group clicks, so a group cannot be collapsed; together with the
        // expandGroup loop, added entries stay visible.
        lvPurchaseItem.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {    //禁止二级缩合
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        lvUpFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The full URL is used for viewing, but preview support is tested on the stored
                // URL.
                String fileUrl = StringHelper.getFullUrl(listFile.get(position).getFileUrl());
                String name = listFile.get(position).getFileName();
                FileViewer fileViewer = new FileViewer(context);
                if(StringHelper.isSupportPreview(listFile.get(position).getFileUrl())){
                    fileViewer.previewFile(fileUrl, name);
                }else{
                    fileViewer.openOtherFile(fileUrl, name);
                }
            }
        });
    }

    @OnClick({R.id.ll_toolbar_back, R.id.tv_putinstorage_up_file, R.id.btn_putinstorage_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_putinstorage_up_file:
                ScreenHelper.hideSoftInput(context, v);
                // showPopupWindow returns the popup, and it is kept in selectPhotoPop so the
                // popup's buttons can dismiss it.
                selectPhotoPop = TimePickerPopup.showPopupWindow(selectPhotoPop, v, selectPhotoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, PurchasePutInStorageActivity.this);
                ScreenHelper.setScreenAlpha(PurchasePutInStorageActivity.this);
                break;
            case R.id.ll_toolbar_back:
                this.finish();
                break;
            case R.id.btn_putinstorage_commit:
                ScreenHelper.hideSoftInput(context, v);
                // The list is rebuilt on every tap, so commit runs only if at least one entry has
                // been added under any group.
                getStockItemList();
                if (stockInItemList.size() > 0) {
                    commit();
                } else {
                    ToastHelper.showToast(this, R.string.hint_add_storage_data);
                }
                break;
        }
    }

    private void commit() {
        // Location and remark are sent as typed, and may be empty. The source string is the fixed
        // "PURCHASE", and the file ids are the ones collected from successful uploads.
        Call<BaseResponse> call = HttpUtil.getTaskService().stockIn(new StockInRequest(fileDataList, purchaseId, etRemark.getText().toString(), shipDepartment, shipId, stockInItemList, etStorageLocation.getText().toString(), "PURCHASE", stockType));
        call.enqueue(new CommonCallback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                BaseResponse body = response.body();
                try {
                    // Success requires a body whose code is the string "200"; any other code shows
                    // the server's message instead.
                    if (body != null && "200".equals(body.getCode())) {
                        ToastHelper.showToast(PurchasePutInStorageActivity.this, R.string.storage_success);
                        AppManager.getAppManager().finishSomeActivity(2);
                    } else {
                        ToastHelper.showToast(PurchasePutInStorageActivity.this, body.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
     * Appends the child lists in group order. If group 0 holds two entries and group 1 holds one,
     * the result has three items with group 0's entries first. When lvPurchaseItem is null the
     * list stays empty.
     */
    private void getStockItemList() {
        stockInItemList.clear();
        if (lvPurchaseItem != null) {
            for (int i = 0; i < purchaseItemList.size(); i++) {
                List<StockInItemBean> stockInItemBeans = childMap.get(i);
                if (stockInItemBeans != null) {
                    stockInItemList.addAll(stockInItemBeans);
                }
            }
        }
    }

    /**
     * Inflated once in initView and reused for every showing. Each button dismisses
     * selectPhotoPop, which is only set once onClick has shown the popup.
     */
    private View initSelectPhotoPopView() {
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_picture_slecete, null);
        TextView takePhotoBtn = (TextView) view.findViewById(R.id.takePhotoBtn);
        TextView pickPhotoBtn = (TextView) view.findViewById(R.id.pickPhotoBtn);
        TextView cancelBtn = (TextView) view.findViewById(R.id.cancelBtn);
        takePhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoPop.dismiss();
                pickImage.selectPhotoFromCamera();
            }
        });
        pickPhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoPop.dismiss();
                pickImage.selectPhotoFromGallery();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoPop.dismiss();
            }
        });
        return view;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with result code 1 is the return from the add screen; the entry joins the
        // group saved in groupPos, and then every group is expanded.
        if (requestCode == 0 && resultCode == 1) {
            StockInItemBean stockInItemBean = (StockInItemBean) data.getSerializableExtra("stockInItemBean");
            childMap.get(groupPos).add(stockInItemBean);
            storageAdapter.notifyDataSetChanged();
            int count = purchaseItemList.size();
            for (int i = 0; i < count; i++) {
                lvPurchaseItem.expandGroup(i);                  //展开所有的组
            }
        } else {
            /**正常上传*****/
            final List<File> fileList = new ArrayList<>();
            // Every other result goes to handleImage. A null file means no image was produced, and
            // nothing is uploaded.
            final File file = pickImage.handleImage(requestCode, resultCode, data);
            if (file != null) {
                fileList.add(file);
                FileUploader fileUploader = new FileUploader(this);
                fileUploader.setOnUploadListener(new OnUploadListener() {
                    @Override
                    public void onUploadComplete(List<FileDataBean> fileLists){
                        ADIWebUtils.closeDialog();
                        for (int i = 0; i < fileLists.size(); i++) {
                            fileDataList.add(new UpFileIdBean(fileLists.get(i).getFileId()));
                            FileInputStream fis = null;
                            try {
                                fis = new FileInputStream(file);
                                // The readable byte count serves as the file length. Integer
                                // division sets the label: 2,500,000 bytes first gives 2441KB,
                                // which is then replaced by 2MB. Under 1024 bytes the label stays
                                // empty.
                                int fileLen = fis.available();// 获取输入流对象的可读的字节数
                                String fileSize = "";
                                if (fileLen / 1024 >= 1) {
                                    fileSize = fileLen / 1024 + "KB";
                                    if (fileLen / 1024 / 1024 >= 1) {
                                        fileSize = fileLen / 1024 / 1024 + "MB";
                                    }
                                }
                                listFile.add(new UpLoadFileBean(file.getName(), fileSize, fileLists.get(i).getFileUrl()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if (fis != null) {
                                    try {
                                        fis.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        // The divider is only made visible here; hiding it again is left to the
                        // remove callback.
                        if (listFile.size() > 0) {
                            dividerPutInStorage.setVisibility(View.VISIBLE);
                        }
                        fileAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onUploadFailure(String code, String message) {
                        ADIWebUtils.closeDialog();
                        ToastHelper.showToast(PurchasePutInStorageActivity.this, message);
                    }
                });
                // The dialog opens before the upload starts and is closed in both the success and
                // the failure callbacks.
                ADIWebUtils.showDialog(this, getResources().getString(R.string.add_file),this);
                fileUploader.startUploadFiles(fileList);
            }
        }
    }

    //***************************************************填充页面*****************************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields through the generated ViewBinder and attaches the click
        // handlers for the three ids in onClick.
        ButterKnife.bind(this);
    }
}
