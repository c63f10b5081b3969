/*
 * ResponseBody decorator that passes content type and length through and wraps the source so every
 * read reports a running byte count to the listener. The wrapped source is built on the first
 * source() call and cached, so every later reader of this body shares one counter.
 */
package com.zenmeria.base.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

//自定义的ResponseBody，需要将ResponseBody和ProgressListener传进来
public class ProgressResponseBody extends ResponseBody
{

    private ResponseBody responseBody;
    private ProgressListener listener;
    /**
     * Cached so repeated source() or byteStream() calls reuse one wrapper; a second wrapper would
     * restart the count at zero.
     */
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener)
    {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType()
    {
        return responseBody.contentType();
    }

    @Override
    public long contentLength()
    {
        // This may be -1 when the length is unknown, and that value reaches the listener as the
        // total.
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source()
    {
        if (bufferedSource == null)
        {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    //包装Source，每次读取时把已读字节数和总长度回调给listener
    private Source wrapSource(Source source)
    {
        return new ForwardingSource(source)
        {
            //当前读取字节长度
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException
            {
                // super.read returns -1 at the end of the stream.
                long bytesRead = super.read(sink, byteCount);

                // -1 is not added, so the end-of-stream call repeats the final count with done
                // set. Example: reads of 8192 and 1808 then -1 report 8192, 10000, and 10000 with
                // done true.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;

                if (listener != null)
                {
                    // The length is queried again on every read, not stored.
                    listener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                }

                return bytesRead;
            }
        };

    }
}
