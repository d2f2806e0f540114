/*
 * Static string helpers that classify file names by extension, turn relative file paths into full
 * URLs, and choose between Chinese and English text.
 */
package com.galvevio.cgy.util;

import com.alretra.basemodule.base.BundleConst;
import com.alretra.basemodule.common.util.SPHelper;

public class StringHelper {

    private static BundleConst bundleConst = new BundleConst();

    /**
     * 根据url获取文件名
     */
    public static String getFileName(String url) {
        // With no "/", lastIndexOf returns -1 and the whole string comes back; "a/b/c.pdf" gives
        // "c.pdf".
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        return fileName;
    }

    public static boolean isPictureFile(String string) {
        String regex = "^.*?\\.(png|PNG|jpg|JPG|jpeg|JPEG|bmp|BMP|tif|TIF)$";
        return string.matches(regex);
    }

    public static boolean isPdfFile(String string) {
        String regex = "^.*?\\.(pdf|PDF)$";
        return string.matches(regex);
    }

    public static boolean isOfficeFile(String string) {
        String regex = "^.*?\\.(doc|docx|xls|xlsx|ppt|pptx)$";
        return string.matches(regex);
    }

    public static boolean isSupportPreview(String string) {
        return isPdfFile(string) || isPictureFile(string) || isOfficeFile(string);
    }

    public static String getFullUrl(String string) {
        // Any string starting with "http", including "https", is kept as is; "/x.png" becomes the
        // base URL followed by "file/x.png".
        return string.startsWith("http") ? string : (bundleConst.getBaseUrl() + "file" + string);
    }

    public static String getText(String text, String textEn) {
        // Only an exact "EN" selects English, and a missing setting falls back to "ZH".
        return SPHelper.getString("language", "ZH").equals("EN") ? textEn : text;
    }
}
