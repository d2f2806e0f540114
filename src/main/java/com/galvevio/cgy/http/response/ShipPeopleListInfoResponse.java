/*
 * Fixes CommonResponse's type parameter to ShipPeopleListInfoBean and adds no members.
 */
package com.galvevio.cgy.http.response;

import com.galvevio.cgy.http.bean.ShipPeopleListInfoBean;

public class ShipPeopleListInfoResponse extends CommonResponse<ShipPeopleListInfoBean> {
}
