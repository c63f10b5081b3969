/*
 * Callback for body read progress: bytes read so far from this response, its content length, and
 * whether the end of the stream was reached.
 */
package com.zenmeria.base.download;

//进度监听的接口
public interface ProgressListener
{
    void onProgress(long currentLength, long totalLength, boolean done);
}
