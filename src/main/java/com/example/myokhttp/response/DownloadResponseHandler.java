/*
 * Abstract callbacks for a download: byte progress, the finished file, or a failure message.
 */
package com.example.myokhttp.response;

import java.io.File;

public abstract class DownloadResponseHandler {

    public abstract void onFinish(File downloadFile);

    public abstract void onProgress(long currentBytes, long totalBytes);

    public abstract void onFailure(String error_msg);
}
