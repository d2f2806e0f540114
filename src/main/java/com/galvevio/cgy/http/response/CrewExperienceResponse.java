/*
 * Fixes the page element type to CrewExperienceBean in a named subclass, where reflection can read
 * it.
 */
package com.galvevio.cgy.http.response;

import com.galvevio.cgy.http.bean.CrewExperienceBean;

public class CrewExperienceResponse extends CommonResponse<CrewExperienceBean> {
}
