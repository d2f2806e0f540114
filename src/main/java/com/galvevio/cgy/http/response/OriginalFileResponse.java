/*
 * Adds no members; the reply is read purely through SystemFileBean's fields.
 */
package com.galvevio.cgy.http.response;

import com.galvevio.cgy.http.bean.SystemFileBean;

public class OriginalFileResponse extends SystemFileBean {
}
