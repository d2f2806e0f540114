/*
 * Fixes the page element type to BoatsListBean in a named subclass, where reflection can read it.
 */
package com.galvevio.cgy.http.response;

import com.galvevio.cgy.http.bean.BoatsListBean;

public class BoastListResponse extends CommonResponse<BoatsListBean> {
}
