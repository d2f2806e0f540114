/*
 * Shows one correction item that arrives in the intent: its description, deadline, attached files
 * and status, and for a finished item its completion time, handler, remark and completion files.
 * layout reads the intent extras, and initView sets the title, may reveal the complete button and
 * then calls setView to fill the views. setView also fills the two file lists and the completion
 * date, which onClick later reads when it opens an attachment list or CheckCompleteInfoActivity.
 * Whether the completion block appears depends on the status string passed as its own extra, while
 * the status text shown comes from the item's own status object.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.bean.CheckChangeBean;
import com.galvevio.cgy.http.bean.FileDetailsBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class SystemCheckQuestionDetailActivity extends BaseActivity {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.tv_question_describe)
    TextView tvQuestionDescribe;
    @Bind(R.id.tv_correct_date)
    TextView tvCorrectDate;
    @Bind(R.id.tv_relate_file)
    TextView tvRelateFile;
    @Bind(R.id.tv_filenum)
    TextView tvFileNum;
    @Bind(R.id.tv_look_all_file)
    TextView tvLookAllFile;
    @Bind(R.id.rl_question_look_file)
    RelativeLayout rlLookFile;
    @Bind(R.id.tv_complete_status)
    TextView tvCompleteStatus;
    @Bind(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @Bind(R.id.tv_handler_man)
    TextView tvHandlerMan;
    @Bind(R.id.tv_complete_situation)
    TextView tvCompleteSituation;
    @Bind(R.id.tv_relate_file_bottom)
    TextView tvRelateFileBottom;
    @Bind(R.id.tv_filenum_bottom)
    TextView tvFileNumBottom;
    @Bind(R.id.tv_look_all_file_bottom)
    TextView tvLookAllFileBottom;
    @Bind(R.id.rl_question_look_file_bottom)
    RelativeLayout rlLookFileBottom;
    @Bind(R.id.btn_question_complete)
    Button btnComplete;
    @Bind(R.id.ll_question_complete)
    LinearLayout llQuestionComplete;

    /**
     * This is null when the intent carries no "correctionItemList" extra. setView checks for that,
     * but onClick reads this item when the complete button is pressed.
     */
    private CheckChangeBean.CorrectionItemList correctionItemList;
    /**
     * getStringExtra replaces the empty default and may set this to null. Every comparison uses
     * TextUtils.equals, which treats null as unequal to "FINISHED" and "UNFINISHED".
     */
    private String correctionItemStatus = "";
    private boolean isOperation;
    /**
     * Both lists start empty and are replaced only when the item carries a non-null list, so
     * onClick never passes null to the attachment screen.
     */
    private List<FileDetailsBean> fileDataList = new ArrayList<>();
    private List<FileDetailsBean> bottomFileDataList = new ArrayList<>();
    /**
     * This is set only when the status extra is "FINISHED". In any other case it is still null
     * when onClick forwards it to CheckCompleteInfoActivity.
     */
    private String checkCompleteDate;

    @Override
    public void layout() {
        setContentView(R.layout.activity_system_check_question_detail);
        correctionItemStatus = getIntent().getStringExtra("correctionItemStatus");
        isOperation = getIntent().getBooleanExtra("isOperation", false);
        // The extra must be a CheckChangeBean.CorrectionItemList; any other Serializable type
        // makes this cast throw.
        correctionItemList = (CheckChangeBean.CorrectionItemList) getIntent().getSerializableExtra("correctionItemList");
    }

    @Override
    public void initView() {

        toolbarTitle.setText(R.string.question_detail);
        // The button is shown only for an unfinished item opened with isOperation true. It is
        // never hidden here, so otherwise it keeps the visibility set in the layout.
        if (TextUtils.equals("UNFINISHED", correctionItemStatus) && isOperation) {
            btnComplete.setVisibility(View.VISIBLE);
        }
        setView();

    }

    /**
     * 根据状态显示具体信息
     */
    private void setView() {
        // With no item, every text and visibility below keeps its layout default.
        if (correctionItemList != null) {
            tvQuestionDescribe.setText(ADIWebUtils.nvl(correctionItemList.getContent()));
            tvCorrectDate.setText(ADIWebUtils.nvl(correctionItemList.getDeadline()));
            // A null list and an empty list both show the "nothing" text. A list of 3 files shows
            // "(3)" and makes the look-file row visible.
            if (correctionItemList.getFileDataList() != null) {
                fileDataList = correctionItemList.getFileDataList();
                if (fileDataList.size() > 0) {
                    tvFileNum.setText("(" + fileDataList.size() + ")");
                    rlLookFile.setVisibility(View.VISIBLE);
                } else {
                    tvRelateFile.setText(R.string.nothing);
                }
            } else {
                tvRelateFile.setText(R.string.nothing);
            }
            if (correctionItemList.getCorrectionItemStatus() != null) {
                tvCompleteStatus.setText(StringHelper.getText(ADIWebUtils.nvl(correctionItemList.getCorrectionItemStatus().getText()), ADIWebUtils.nvl(correctionItemList.getCorrectionItemStatus().getTextEn())));
            }
            // The intent's status string decides this branch, not the item's status object shown
            // just above.
            if (TextUtils.equals("FINISHED", correctionItemStatus)) {
                llQuestionComplete.setVisibility(View.VISIBLE);
                checkCompleteDate = ADIWebUtils.nvl(correctionItemList.getFinishDate());
                tvCompleteTime.setText(checkCompleteDate);
                if (correctionItemList.getHandlerInfo() != null){
                    tvHandlerMan.setText(ADIWebUtils.nvl(correctionItemList.getHandlerInfo().getUserName()));
                }
                tvCompleteSituation.setText(ADIWebUtils.nvl(correctionItemList.getCompleteRemark()));
                // This works like the top file list. For example, 2 completion files show "(2)"
                // and reveal the bottom look-file row, while null or empty shows the "nothing"
                // text.
                if (correctionItemList.getCorrectionFileDataList() != null) {
                    bottomFileDataList = correctionItemList.getCorrectionFileDataList();
                    if (bottomFileDataList.size() > 0) {
                        tvFileNumBottom.setText("(" + bottomFileDataList.size() + ")");
                        rlLookFileBottom.setVisibility(View.VISIBLE);
                    } else {
                        tvRelateFileBottom.setText(R.string.nothing);
                    }
                } else {
                    tvRelateFileBottom.setText(R.string.nothing);
                }
            } else {
                // Any status other than "FINISHED", including null, hides the whole completion
                // block.
                llQuestionComplete.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.ll_toolbar_back, R.id.tv_look_all_file, R.id.tv_look_all_file_bottom, R.id.btn_question_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.tv_look_all_file:
                UIHelper.gotoAttachmentListActivity(this, fileDataList);
                break;
            case R.id.tv_look_all_file_bottom:
                UIHelper.gotoAttachmentListActivity(this, bottomFileDataList);
                break;
            case R.id.btn_question_complete:
                // The item's id and version and the completion date are passed on. For an item
                // that is not finished, the date is null.
                Intent intent = new Intent(this, CheckCompleteInfoActivity.class);
                intent.putExtra("correctionItemId", correctionItemList.getCorrectionItemId());
                intent.putExtra("version", correctionItemList.getVersion());
                intent.putExtra("checkCompleteDate", checkCompleteDate);
                startActivity(intent);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This binds the @Bind fields and the @OnClick handler through
        // SystemCheckQuestionDetailActivity$$ViewBinder, after the base class's onCreate has run.
        ButterKnife.bind(this);
    }
}
