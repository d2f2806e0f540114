/*
 * Callback reporting an upload's outcome: the full file list on success, or a result and message
 * on failure.
 */
package com.alretra.basemodule.component.file;

import java.util.List;

/**
 * 文件上传成功或失败的回调接口。
 */
public interface OnUploadListener {
    void onUploadComplete(List<FileDataBean> totalFileLists);
    void onUploadFailure(String result, String message);
}
