/*
 * Fixes CommonResponse's type parameter to ReadBean and adds no members.
 */
package com.galvevio.cgy.http.response;

import com.galvevio.cgy.http.bean.ReadBean;

public class ReadListResponse extends CommonResponse<ReadBean> {
}
