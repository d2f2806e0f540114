/*
 * Lets a page shown in a WebView open a native image preview: when page script calls openImage
 * with an image address, a new WebViewBigImageActivity is started from the Context given at
 * construction, with the address passed under the "image" extra.
 */
package com.galvevio.cgy.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.galvevio.cgy.activity.homeActivity.WebViewBigImageActivity;

/**
 * 供网页 JS 调用的接口
 */
public class JavaScriptInterface {
        private Context context;
        public JavaScriptInterface(Context context)
        {
                this.context=context;
        }
        /**
         *
         * @param img 图片地址，传给大图预览页
         */
        @JavascriptInterface
        public void openImage(String img)
        {
                //当图片被点击时，会运行这里的代码
                Log.i("TAG","响应点击事件!");
                Intent intent=new Intent();
                intent.putExtra("image",img);
                intent.setClass(context,WebViewBigImageActivity.class);
                context.startActivity(intent);
        }
}
