/*
 * Fixes CommonResponse's type parameter to ReplyBean and adds no members.
 */
package com.galvevio.cgy.http.response;

import com.galvevio.cgy.http.bean.ReplyBean;

public class ReplyListResponse extends CommonResponse<ReplyBean> {
}
