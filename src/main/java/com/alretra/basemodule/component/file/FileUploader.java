/*
 * Uploads a list of files as one multipart request to either the file or the image endpoint, then
 * reports the outcome to a single listener. Each file becomes a part named "file" whose content
 * type is guessed from its extension. One shared callback turns success, error bodies, empty
 * bodies and network failures into either onUploadComplete or onUploadFailure. The listener must
 * be set before an upload starts, since the callback calls it without a null check.
 */
package com.alretra.basemodule.component.file;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.alretra.basemodule.http.CommonCallback;
import com.alretra.basemodule.http.HTTPHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * 多文件上传，结果通过OnUploadListener回调（返回码"200"为成功）。
 */
public class FileUploader {

    private OnUploadListener mOnUploadListener;

    public FileUploader(Context context) {
    }

    public void setOnUploadListener(OnUploadListener listener) {
        mOnUploadListener = listener;
    }

    public void startUploadFiles(List<File> files) {
        // Files and images share the same part building and callback and differ only in the
        // service method.
        upload(HTTPHelper.getBaseService().uploadFiles(toParts(files)));
    }

    public void startUploadImages(List<File> files) {
        upload(HTTPHelper.getBaseService().uploadImages(toParts(files)));
    }

    private List<MultipartBody.Part> toParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            // A name without a dot has lastIndexOf -1, so the substring starts at 0 and the whole
            // name is treated as the extension.
            String name = file.getName();
            // Example: "photo.JPG" becomes "jpg", which MimeTypeMap maps to "image/jpeg".
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    name.substring(name.lastIndexOf('.') + 1).toLowerCase());
            // An unknown extension falls back to application/octet-stream.
            RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file);
            // Every part uses the same form field name "file" and keeps the original file name.
            parts.add(MultipartBody.Part.createFormData("file", name, body));
        }
        return parts;
    }

    private void upload(Call<UploadResponse> call) {
        call.enqueue(new CommonCallback<UploadResponse>() {
            @Override
            public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                super.onResponse(call, response);
                UploadResponse body = response.body();
                // Success requires the body's code to be exactly the string "200"; the HTTP status
                // alone is not enough.
                if (body != null && "200".equals(body.getCode())) {
                    mOnUploadListener.onUploadComplete(body.getData());
                } else if (body != null) {
                    mOnUploadListener.onUploadFailure(body.getCode(), body.getMessage());
                } else {
                    // Without a body, the HTTP status becomes the failure code, for example "500"
                    // with its status message.
                    mOnUploadListener.onUploadFailure(String.valueOf(response.code()), response.message());
                }
            }

            @Override
            public void onFailure(Call<UploadResponse> call, Throwable t) {
                super.onFailure(call, t);
                // Network failures use an empty code, which separates them from server-reported
                // failures.
                mOnUploadListener.onUploadFailure("", t.getMessage());
            }
        });
    }
}
