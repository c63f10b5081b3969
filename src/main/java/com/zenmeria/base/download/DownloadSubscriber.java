/*
 * Observer that ties one download's RxJava stream and its OkHttp read progress to the task's
 * DownloadCallback and state. ProgressResponseBody calls onProgress with counts for the current
 * response, which are turned into absolute positions when the request resumed mid-file. On
 * completion or error it tells DownloadManager to remove or stop the task, which decides whether a
 * later enqueue restarts or resumes.
 */
package com.zenmeria.base.download;

import io.reactivex.observers.DisposableObserver;

import java.lang.ref.SoftReference;

public class DownloadSubscriber<T> extends DisposableObserver<T> implements ProgressListener
{
    //软引用结果回调
    private SoftReference<DownloadCallback> callbackRef;
    private DownloadTask task;

    public DownloadSubscriber(DownloadTask task)
    {
        // The callback is held only softly, so it can be cleared under memory pressure; every use
        // below rechecks get() and skips the callback when it is gone.
        this.callbackRef = new SoftReference<>(task.callback);
        this.task = task;
    }

    //绑定回调和任务
    public void bind(DownloadTask task)
    {
        // After rebinding, later progress updates this task's fields and goes to its callback.
        this.callbackRef = new SoftReference<>(task.callback);
        this.task = task;
    }

    /**
     * DisposableObserver calls onStart once on subscription, before any item or progress is
     * delivered.
     */
    @Override
    protected void onStart()
    {
        if (callbackRef.get() != null)
        {
            callbackRef.get().onStart();
        }
        task.setState(DownState.START);
    }

    @Override
    public void onComplete()
    {
        if (callbackRef.get() != null)
        {
            callbackRef.get().onComplete();
        }
        // The task leaves the manager, so its URL can be enqueued again from the start.
        DownloadManager.getInstance().remove(task);
        // The state is set only after the task has left the manager.
        task.setState(DownState.FINISH);
    }

    @Override
    public void onError(Throwable e)
    {
        if (callbackRef.get() != null)
        {
            callbackRef.get().onError(e);
        }
        // stop keeps the task in the manager's task set, so its service, byte count and file stay
        // available for a resumed enqueue.
        DownloadManager.getInstance().stop(task);
        task.setState(DownState.ERROR);
    }

    /**
     * The item here is the task emitted after writeToFile; nothing is forwarded, and completion is
     * reported through onComplete instead.
     */
    @Override
    public void onNext(T t)
    {

        if (callbackRef.get() != null)
        {

        }
    }

    //在progressResonseBody中返回的参数
    @Override
    public void onProgress(long downloadedBytes, long totalBytes, boolean done)
    {
        // totalBytes is this response's content length, which for a ranged request covers only the
        // remaining part; when the task already knows a larger total, the difference is the resume
        // offset and is added back. Example: task total 10000, response length 4000 and 500 bytes
        // read gives 500 + 6000 = 6500. A first or full response instead sets the task total.
        if (task.totalBytes > totalBytes)
        {
            downloadedBytes += task.totalBytes - totalBytes;
        }
        else
        {
            task.totalBytes = totalBytes;
        }

        task.downloadedBytes = downloadedBytes;

        if (callbackRef.get() != null)
        {
            // A paused or stopped task still records its position above but neither changes state
            // nor reports progress.
            if (task.getState() == DownState.PAUSE || task.getState() == DownState.STOP)
            {
                return;
            }
            task.setState(DownState.DOWN);
            callbackRef.get().onProgress(downloadedBytes, task.totalBytes);
        }
    }
}
