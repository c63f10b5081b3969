/*
 * Runs resumable HTTP downloads as RxJava streams, keyed by URL. enqueue builds a Retrofit
 * DownloadService for each new task on an OkHttp client whose ProgressInterceptor feeds a
 * DownloadSubscriber. It then requests the byte range from task.downloadedBytes onward on an io
 * thread, writes the body into the file at that offset through writeToFile, and delivers results
 * on the Android main thread. The singleton's two collections are shared state: taskMap holds the
 * active subscriber per URL, and tasks holds tasks that already own a service. The subscriber
 * calls remove on completion and stop on error, which frees the URL for the next enqueue.
 */
package com.zenmeria.base.download;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.SslUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * taskMap and tasks are a plain HashMap and HashSet; enqueue, remove and stop read and change them
 * with no locking, and the subscriber's calls to remove and stop arrive on the main thread through
 * observeOn.
 */
public class DownloadManager {
    //单例模式
    private static volatile DownloadManager instance;

    //存放正在下载的任务
    private Set<DownloadTask> tasks;
    //存放任务与Subscriber的映射
    private HashMap<String, DownloadSubscriber> taskMap;

    private DownloadManager() {
        tasks = new HashSet<>();
        taskMap = new HashMap<>();
    }

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, the
     * inner one stops two threads that both saw null from building two managers, and the volatile
     * field makes the finished object visible to other threads.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }

        return instance;
    }

    //开始下载
    public void enqueue(final DownloadTask task) {
        // A URL that already has a subscriber in taskMap is in flight, so a second enqueue starts
        // no request and only rebinds that subscriber to the new task and its callback.
        if (task != null && taskMap.get(task.url) == null) {
            //生成一个该下载任务的订阅者
            final DownloadSubscriber subscriber = new DownloadSubscriber(task);
            //把订阅者所在的任务和订阅者传进去
            taskMap.put(task.url, subscriber);

            final DownloadService service;
            // A task is in this set only if it was enqueued before and not removed, which means a
            // failed run that stop left in place; its service and partial file are reused so the
            // Range header resumes.
            if (tasks.contains(task)) {
                //取出该任务的服务
                service = task.service;
            } else {
                //删除本地已有的文件
                File file = new File(task.filePath);
                // A new task starts from an empty file, because writeToFile opens without
                // truncating and stale bytes past the new data would otherwise stay in the file.
                if (file.exists()) {
                    file.delete();
                }

                //拿到自定义的ResponseBody
                ProgressInterceptor interceptor = new ProgressInterceptor(subscriber);
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // Only the connect phase gets task.timeout, in seconds; read and write timeouts
                // keep OkHttp's defaults.
                builder.connectTimeout(task.timeout, TimeUnit.SECONDS);
                builder.retryOnConnectionFailure(true);
                // The interceptor swaps each response body for a ProgressResponseBody, so every
                // read of the download reports its byte count to this subscriber.
                builder.addInterceptor(interceptor);
                // Plain http too, for a server that Env's custom URL names.
                List<ConnectionSpec> specs = new ArrayList<>(SslUtils.createConnectionSpecs());
                specs.add(ConnectionSpec.CLEARTEXT);
                builder.connectionSpecs(specs);
                // The socket factory and verifier come from SslUtils, which builds them on the
                // platform's default trust store and hostname check.
                builder.sslSocketFactory(SslUtils.getSslSocketFactory());
                builder.hostnameVerifier(SslUtils.defaultHostnameVerifier());

                //创建DownloadService
                Retrofit retrofit = new Retrofit.Builder()
                        .client(builder.build())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .baseUrl(getBaseUrl(task.url))
                        .build();
                // The base URL is only scheme, host and first slash from getBaseUrl; the full URL
                // goes through @Url on each call.
                service = retrofit.create(DownloadService.class);
                //保存该下载任务的服务
                task.service = service;
                // Registering the task here is what lets a later enqueue after a failure reuse
                // this service instead of deleting the file.
                tasks.add(task);
            }
            // The Range value is open-ended: with downloadedBytes 1000 the header is
            // "bytes=1000-", asking for everything from byte 1000 to the end.
            service.download("bytes=" + task.downloadedBytes + "-", task.url)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .map(new Function() {
                        @Override
                        public Object apply(Object o) throws Exception {
                            // This map step runs on the io thread chosen by subscribeOn, so the
                            // whole file write happens off the main thread before the task is
                            // emitted.
                            return writeAndReturn((ResponseBody) o);
                        }

                        public DownloadTask writeAndReturn(ResponseBody body) {
                            try {
                                writeToFile(body, new File(task.filePath), task);
                            } catch (IOException e) {
                                // Write failures become an ApiException with code 400 and the
                                // IOException message as both description and text, and reach the
                                // subscriber's onError.
                                throw new ApiException(400, e.getMessage(), e.getMessage());
                            }
                            return task;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        } else {
            //绑定该下载任务到一个订阅者
            taskMap.get(task.url).bind(task);
        }

    }

    //将ResponseBody的内容从已下载的位置开始写入文件，用于断点续传
    public static void writeToFile(ResponseBody body, File file, DownloadTask task) throws IOException {
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        long totle = task.totalBytes == 0 ? body.contentLength() : task.totalBytes;

        InputStream ins = body.byteStream();
        RandomAccessFile accessFile = null;
        try {
            // Mode "rwd" writes each content update synchronously to the storage device, and
            // opening does not truncate, so bytes before downloadedBytes stay intact.
            accessFile = new RandomAccessFile(file, "rwd");
            // The body of a ranged response starts at the resume point: with downloadedBytes 1000
            // its first byte lands at offset 1000, right after the data already on disk.
            accessFile.seek(task.downloadedBytes);

            byte[] buffer = new byte[8192];
            int len;
            // Each read pulls through the interceptor's wrapped body, so this loop is also what
            // drives the onProgress calls.
            while ((len = ins.read(buffer)) != -1) {
                accessFile.write(buffer, 0, len);
            }
        } finally {
            // The nested finally closes the file even if closing the network stream throws.
            try {
                ins.close();
            } finally {
                if (accessFile != null) {
                    accessFile.close();
                }
            }
        }
    }


    public static String getBaseUrl(String url) {
        String head = "";
        int index = url.indexOf("://");
        if (index != -1) {
            head = url.substring(0, index + 3);
            url = url.substring(index + 3);
        }

        index = url.indexOf("/");
        if (index != -1) {
            url = url.substring(0, index + 1);
        }

        return head + url;
    }


    /**
     * Returns the live set, not a copy, so changes by a caller change what enqueue treats as a
     * resumable task.
     */
    public Set<DownloadTask> getTasks() {
        return tasks;
    }



    //移除一个下载任务(完成)
    public void remove(DownloadTask task) {
        // Dropping the task from both collections makes the next enqueue of its URL a fresh
        // download that deletes the existing file.
        taskMap.remove(task.url);
        tasks.remove(task);
    }

    // A failed task drops only its subscriber: it keeps its service, its bytes and its file, so the
    // next enqueue of its URL resumes with a Range.
    void stop(DownloadTask task) {
        taskMap.remove(task.url);
    }

}
