/*
 * Starts the camera or the gallery from a host Activity, and in onActivityResult turns the result
 * into a local image file. The camera writes directly into a file chosen before launch, while a
 * gallery pick is copied from its content Uri into the external cache directory. handleImage must
 * receive the same request codes used here, and the camera path relies on mCameraFile set by the
 * preceding selectPhotoFromCamera call.
 */
package com.alretra.basemodule.component.pickimage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照或从相册选图，结果在Activity的onActivityResult里交给handleImage取得图片文件。
 * 拍照的Uri由FileProvider（authority为 包名 + ".fileprovider"）提供。
 */
public class PickImage {

    // 调用者已用10/11/12作请求码、20/30作结果码，这里避开
    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_GALLERY = 102;

    private Activity mActivity;
    /**
     * Set on each camera launch and returned later by handleImage.
     */
    private File mCameraFile;

    public PickImage(Activity activity) {
        mActivity = activity;
    }

    public void selectPhotoFromCamera() {
        // The name comes from the current time, so each launch uses a new file in the external
        // cache directory.
        mCameraFile = new File(mActivity.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", mCameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera app needs write access to fill the file behind the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void selectPhotoFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mActivity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * @return 选中的图片文件；不是本类的请求、取消或失败时为null
     */
    public File handleImage(int requestCode, int resultCode, Intent data) {
        // Cancellation or failure returns null before the request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (requestCode == REQUEST_CAMERA) {
            // The camera wrote straight into mCameraFile, so no copy is needed.
            return mCameraFile;
        }
        // Any other request code, or a gallery result without a Uri, returns null.
        if (requestCode != REQUEST_GALLERY || data == null || data.getData() == null) {
            return null;
        }
        // 相册返回的是content Uri，复制到缓存文件
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(
                mActivity.getContentResolver().getType(data.getData()));
        // The extension comes from the content's MIME type, falling back to "jpg" when it cannot
        // be mapped.
        File file = new File(mActivity.getExternalCacheDir(),
                System.currentTimeMillis() + "." + (extension != null ? extension : "jpg"));
        try (InputStream in = mActivity.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks; try-with-resources closes both streams even on error.
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any read or write failure returns null instead of the file.
            return null;
        }
        return file;
    }
}
