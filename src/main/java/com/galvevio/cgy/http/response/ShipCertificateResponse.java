/*
 * Fixes CommonResponse's type parameter to ShipCertificateBean and adds no members.
 */
package com.galvevio.cgy.http.response;

import com.galvevio.cgy.http.bean.ShipCertificateBean;

public class ShipCertificateResponse extends CommonResponse<ShipCertificateBean> {
}
