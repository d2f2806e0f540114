/*
 * Gets a BaseService proxy from ServiceGenerator, built against the current BundleConst.BASE_URL.
 */
package com.alretra.basemodule.http;

import com.alretra.basemodule.basicapi.BaseService;

public class HTTPHelper {
    public static BaseService getBaseService() {
        return ServiceGenerator.createService(BaseService.class);
    }
}
