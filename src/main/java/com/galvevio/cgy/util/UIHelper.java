/*
 * Opens the app's screens. Each static method builds an explicit Intent for one target activity,
 * puts its arguments in as extras, and starts it from the given Context or Activity. Extra keys
 * match the parameter names, except in gotoCreateBusinessDailyActivity, which sends copied lists
 * under the original parameter names. List arguments are cast to Serializable, so callers must
 * pass a serializable List such as ArrayList. Only jump writes the shared static intent field;
 * every other method uses a local Intent.
 */
package com.galvevio.cgy.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galvevio.cgy.activity.LoginActivity;
import com.galvevio.cgy.activity.MainActivity;
import com.galvevio.cgy.activity.fleetActivity.AttachmentListActivity;
import com.galvevio.cgy.activity.homeActivity.EditPurchaseQuotePlanActivity;
import com.galvevio.cgy.activity.homeActivity.MailDetailActivity;
import com.galvevio.cgy.activity.homeActivity.MaintainDetailActivity;
import com.galvevio.cgy.activity.homeActivity.ModifyDetailActivity;
import com.galvevio.cgy.activity.homeActivity.PurchaseDetailActivity;
import com.galvevio.cgy.activity.homeActivity.RepairDetailActivity;
import com.galvevio.cgy.activity.homeActivity.SystemCheckDetailActivity;
import com.galvevio.cgy.activity.homeActivity.TaskAgreeActivity;
import com.galvevio.cgy.activity.homeActivity.TaskRefuseActivity;
import com.galvevio.cgy.activity.manageActivity.AddDeploymentInfoActivity;
import com.galvevio.cgy.activity.manageActivity.CreateBusinessReportActivity;
import com.galvevio.cgy.activity.manageActivity.CrewWorkExperienceActivity;
import com.galvevio.cgy.activity.manageActivity.ReplaceSeamanActivity;
import com.galvevio.cgy.http.bean.FileDetailsBean;
import com.galvevio.cgy.http.bean.ShipPlanSeamanBean;
import com.galvevio.cgy.http.request.ReplaceSeamanRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UIHelper {

    /**
     * Holds the Intent from the most recent jump call and is overwritten on each call.
     */
    private static Intent intent;

    /**
     * Starts cls with no extras and no flags.
     */
    public static void jump(Context context, Class<?> cls) {
        intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    /**
     * Opens the login screen without finishing the caller, so the caller stays on the back stack
     * unless it finishes itself.
     */
    public static void gotoLogin(Activity context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void gotoMain(Activity context){
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Both ids are sent as long extras, so the target reads them with getLongExtra under these
     * keys.
     */
    public static void gotoNoticeDetailActivity(Context context, long noticeId, long companyId) {
        Intent intent = new Intent(context, MailDetailActivity.class);
        intent.putExtra("noticeId", noticeId);
        intent.putExtra("companyId", companyId);
        context.startActivity(intent);
    }

    public static void gotoAttachmentListActivity(Activity context, List<FileDetailsBean> fileDataList) {
        Intent intent = new Intent(context, AttachmentListActivity.class);
        // If the List implementation is not Serializable, this cast throws ClassCastException at
        // run time; a null list passes through as a null extra.
        intent.putExtra("fileDataList", (Serializable) fileDataList);
        context.startActivity(intent);
    }

    /**
     * The purchase, maintain, repair and modify detail launchers send the same three extras
     * (intentId, intentStatus, isOperation) and differ only in the target activity.
     */
    public static void gotoPurchaseDetailActivity(Activity activity, long intentId, String intentStatus, boolean isOperation) {
        Intent intent = new Intent(activity, PurchaseDetailActivity.class);
        intent.putExtra("intentId", intentId);
        intent.putExtra("intentStatus", intentStatus);
        intent.putExtra("isOperation", isOperation);
        activity.startActivity(intent);
    }

    //编辑采购计划详情
    public static void gotoEditPurchaseQuotePlanActivity(Activity activity, String title, long purchaseId, long extId, String type, long id,
                                                         String supplier, String supplyPrice, String remark, List<FileDetailsBean> fileList) {
        // Carries the fields of one quote entry plus its attached files; supplyPrice is sent as a
        // String, not a number.
        Intent intent = new Intent(activity, EditPurchaseQuotePlanActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("purchaseId", purchaseId);
        intent.putExtra("extId", extId);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("supplier", supplier);
        intent.putExtra("supplyPrice", supplyPrice);
        intent.putExtra("remark", remark);
        intent.putExtra("fileList", (Serializable) fileList);
        activity.startActivity(intent);
    }

    public static void gotoMaintainDetailActivity(Activity activity, long intentId, String intentStatus, boolean isOperation) {
        Intent intent = new Intent(activity, MaintainDetailActivity.class);
        intent.putExtra("intentId", intentId);
        intent.putExtra("intentStatus", intentStatus);
        intent.putExtra("isOperation", isOperation);
        activity.startActivity(intent);
    }

    public static void gotoRepairDetailActivity(Activity activity, long intentId, String intentStatus, boolean isOperation) {
        Intent intent = new Intent(activity, RepairDetailActivity.class);
        intent.putExtra("intentId", intentId);
        intent.putExtra("intentStatus", intentStatus);
        intent.putExtra("isOperation", isOperation);
        activity.startActivity(intent);
    }

    public static void gotoModifyDetailActivity(Activity activity, long intentId, String intentStatus, boolean isOperation) {
        Intent intent = new Intent(activity, ModifyDetailActivity.class);
        intent.putExtra("intentId", intentId);
        intent.putExtra("intentStatus", intentStatus);
        intent.putExtra("isOperation", isOperation);
        activity.startActivity(intent);
    }

    /**
     * Unlike the other detail launchers, this one uses the keys correctionId and correctionStatus
     * and also sends a title.
     */
    public static void gotoSystemCheckDetailActivity(Activity activity, String title, long correctionId, String correctionStatus, boolean isOperation) {
        Intent intent = new Intent(activity, SystemCheckDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("correctionId", correctionId);
        intent.putExtra("correctionStatus", correctionStatus);
        intent.putExtra("isOperation", isOperation);
        activity.startActivity(intent);
    }

    /**
     * version is sent as an int extra and taskId as a long. The agree screen also receives a
     * title, which the refuse screen below does not.
     */
    public static void gotoTaskAgreeActivity(Activity activity, String title, String taskType, int version, long taskId) {
        Intent intent = new Intent(activity, TaskAgreeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("taskType", taskType);
        intent.putExtra("version", version);
        intent.putExtra("taskId", taskId);
        activity.startActivity(intent);
    }

    public static void gotoTaskRefuseActivity(Activity activity, String taskType, int version, long taskId) {
        Intent intent = new Intent(activity, TaskRefuseActivity.class);
        intent.putExtra("taskType", taskType);
        intent.putExtra("version", version);
        intent.putExtra("taskId", taskId);
        activity.startActivity(intent);
    }

    /**
     * Each list has its element at index 0 dropped on its own. For example, ["All","A","B"] with
     * ids [0,11,12] sends ["A","B"] and [11,12]. Lists with zero or one element give empty lists,
     * a null list throws NullPointerException at size(), and the two lists are not checked for
     * equal length.
     */
    public static void gotoCreateBusinessDailyActivity(Activity activity, int flag, List<String> mShipList, List<Long> mShipListId) {
        // Fresh lists are filled so the caller's lists stay unchanged.
        List<String> list = new ArrayList<>();
        List<Long> idList = new ArrayList<>();
        // 跳过第一项
        for (int i = 1; i < mShipList.size(); i++) {
            list.add(mShipList.get(i));
        }
        for (int i = 1; i < mShipListId.size(); i++) {
            idList.add(mShipListId.get(i));
        }
        Intent intent = new Intent(activity, CreateBusinessReportActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("mShipList", (Serializable) list);
        intent.putExtra("mShipListId", (Serializable) idList);
        activity.startActivity(intent);
    }

    /**
     * Sends the two ids as longs along with the ship name for the work-experience screen.
     */
    public static void gotoWorkExperienceActivity(Activity activity, long detailId, long crewId, String shipName) {
        Intent intent = new Intent(activity, CrewWorkExperienceActivity.class);
        intent.putExtra("detailId", detailId);
        intent.putExtra("crewId", crewId);
        intent.putExtra("shipName", shipName);
        activity.startActivity(intent);
    }

    public static void gotoReplaceSeamanActivity(Activity activity, String shipName, String rankName, long rankId, String signOnDate, ShipPlanSeamanBean.NextCrewShip nextCrewShip, String port, ReplaceSeamanRequest.SignOff signOff) {
        Intent intent = new Intent(activity, ReplaceSeamanActivity.class);
        intent.putExtra("shipName", shipName);
        intent.putExtra("rankName", rankName);
        intent.putExtra("rankId", rankId);
        intent.putExtra("signOnDate", signOnDate);
        // putExtra has overloads for these bean types only if they are Serializable or Parcelable,
        // so each type must implement one of them for this call to compile.
        intent.putExtra("nextCrewShip", nextCrewShip);
        intent.putExtra("port", port);
        intent.putExtra("signOff", signOff);
        activity.startActivity(intent);
    }

    public static void gotoAddDeploymentInfoActivity(Activity activity, String type, String shipName, String rankName, Long crewShipId, long shipId, long rankId, ShipPlanSeamanBean.NextCrewShip nextCrewShip) {
        Intent intent = new Intent(activity, AddDeploymentInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("shipName", shipName);
        intent.putExtra("rankName", rankName);
        // Because crewShipId is a boxed Long, overload resolution picks putExtra(String,
        // Serializable) rather than the long version. A null id is therefore stored without error,
        // and getLongExtra then returns its default.
        intent.putExtra("crewShipId", crewShipId);
        intent.putExtra("shipId", shipId);
        intent.putExtra("rankId", rankId);
        intent.putExtra("nextCrewShip", nextCrewShip);
        activity.startActivity(intent);
    }
}
