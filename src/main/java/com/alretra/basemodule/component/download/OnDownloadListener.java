/*
 * Callbacks a download reports through: progress updates, the finished file's path, or failure.
 */
package com.alretra.basemodule.component.download;

public interface OnDownloadListener {

    /**
     * 更新进度
     */
    public void onUpdateProgress(int progress);

    /**
     * 下载完成
     */
    public void onDownloadComplete(String downloadFile);

    /**
     * 下载失败
     */
    public void onDownloadFailure();
}
