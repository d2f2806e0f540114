/*
 * Holds the server address for requests: getBaseUrl returns the per-instance baseUrl, falling back
 * to the shared static BASE_URL whenever baseUrl is null or empty.
 */
package com.alretra.basemodule.base;

import com.alretra.basemodule.common.util.SPHelper;

public class BundleConst {
    public static String BASE_URL = "https://server.example/platform/";

    public String s = SPHelper.getString("URL", "null");

    public String baseUrl = "";

    public String getBaseUrl() {
        return baseUrl == null || baseUrl.isEmpty() ? BASE_URL : baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
