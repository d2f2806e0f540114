/*
 * Hands out one shared client object per remote service interface, seven in all. Each client is
 * built by ServiceGenerator.createService on first request and kept in its own static field. Every
 * getter follows the same steps: check its field for null, create and store the client if absent,
 * then return the stored one, so later calls reuse the same instance for the life of the class.
 * The getters do not depend on each other and can be called in any order.
 */
package com.galvevio.cgy.http;

import com.galvevio.cgy.http.service.BoastManageService;
import com.galvevio.cgy.http.service.ManageService;
import com.galvevio.cgy.http.service.MeService;
import com.galvevio.cgy.http.service.NoticeService;
import com.galvevio.cgy.http.service.OfflineService;
import com.galvevio.cgy.http.service.ShipInfoService;
import com.galvevio.cgy.http.service.TaskService;
import com.alretra.basemodule.http.ServiceGenerator;

public class HttpUtil {

    /**
     * Private so the class is only used through its static getters and never instantiated.
     */
    private HttpUtil() {

    }

    private static NoticeService noticeService;

    public static NoticeService getNoticeService() {
        // The field is re-tested on every call, so a null result from createService is not cached
        // and the next call tries again.
        if (noticeService == null) {
            noticeService = ServiceGenerator.createService(NoticeService.class);
        }
        return noticeService;
    }

    private static ManageService manageService;

    public static ManageService getManageService() {
        if (manageService == null) {
            manageService = ServiceGenerator.createService(ManageService.class);
        }
        return manageService;
    }

    private static MeService meService;

    public static MeService getMeService() {
        if (meService == null) {
            meService = ServiceGenerator.createService(MeService.class);
        }
        return meService;
    }

    private static BoastManageService boastManageService;

    public static BoastManageService getBoastService() {
        if (boastManageService == null) {
            boastManageService = ServiceGenerator.createService(BoastManageService.class);
        }
        return boastManageService;
    }

    private static ShipInfoService shipInfoService;

    public static ShipInfoService getShipInfoService() {
        if (shipInfoService == null) {
            shipInfoService = ServiceGenerator.createService(ShipInfoService.class);
        }
        return shipInfoService;
    }

    private static TaskService taskService;

    public static TaskService getTaskService() {
        if (taskService == null) {
            taskService = ServiceGenerator.createService(TaskService.class);
        }
        return taskService;
    }

    private static OfflineService offlineService;

    public static OfflineService getOfflineService() {
        if (offlineService == null) {
            offlineService = ServiceGenerator.createService(OfflineService.class);
        }
        return offlineService;
    }
}
