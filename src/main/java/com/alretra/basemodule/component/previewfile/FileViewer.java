/*
 * Shows remote files: previewFile loads a URL in a full-screen WebView dialog, and any download
 * the page starts is passed to openOtherFile. openOtherFile downloads the URL on a background
 * thread into the external cache directory and returns to the main thread to show an error toast
 * or launch a viewer app through a FileProvider Uri.
 */
package com.alretra.basemodule.component.previewfile;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alretra.basemodule.R;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.HTTPHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * 文件查看：previewFile在全屏WebView里打开地址；openOtherFile下载到缓存目录后交给其他应用打开。
 */
public class FileViewer {

    private Context mContext;

    public FileViewer(Context context) {
        mContext = context;
    }

    public void previewFile(final String fullUrl, final String name) {
        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        WebView webView = new WebView(mContext);
        // Wide viewport with overview mode fits the page to the screen width, and the zoom
        // controls let the user zoom in.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        // WebView显示不了的文件（如pdf、office）会触发下载，改为下载后用其他应用打开
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                dialog.dismiss();
                // The download Url from the WebView is used, not the original address, while the
                // caller's name is kept for the saved file.
                openOtherFile(url, name);
            }
        });
        webView.loadUrl(fullUrl);
        dialog.setContentView(webView);
        dialog.show();
    }

    public void openOtherFile(final String fullUrl, final String name) {
        // Runs on a new thread because execute() is a blocking network call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Saved under the caller's name, so an existing cache file with that name is
                // overwritten.
                File file = new File(mContext.getExternalCacheDir(), name);
                boolean success = false;
                try {
                    Response<ResponseBody> response = HTTPHelper.getBaseService().downloadFile(fullUrl).execute();
                    // A non-2xx status or an empty body leaves success false, which leads to the
                    // download-failed toast.
                    if (response.isSuccessful() && response.body() != null) {
                        try (InputStream in = response.body().byteStream();
                             OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            int length;
                            while ((length = in.read(buffer)) != -1) {
                                out.write(buffer, 0, length);
                            }
                        }
                        // Set only after the whole stream has been written and both streams are
                        // closed.
                        success = true;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final File result = success ? file : null;
                // Toasts and startActivity run on the main looper, not on this worker thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            ToastHelper.showToast(mContext, R.string.download_failed);
                        } else {
                            openFile(result);
                        }
                    }
                });
            }
        }).start();
    }

    private void openFile(File file) {
        String name = file.getName();
        // The same extension rule as the upload code: text after the last dot, lower-cased.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file),
                mimeType != null ? mimeType : "*/*");
        // NEW_TASK is needed because mContext may not be an Activity, and the read grant lets the
        // other app open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no installed app can handle the type, a toast is shown instead of letting the
            // exception propagate.
            ToastHelper.showToast(mContext, R.string.comp_no_app_to_open_file);
        }
    }
}
