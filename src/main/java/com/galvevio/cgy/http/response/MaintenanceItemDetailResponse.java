/*
 * Adds no members, so a maintenance item detail reads exactly like a RepairTaskItemBean.
 */
package com.galvevio.cgy.http.response;

import com.galvevio.cgy.http.bean.RepairTaskItemBean;

public class MaintenanceItemDetailResponse extends RepairTaskItemBean {
}
