package com.zenmeria.base.download;

/**
 * One file to download: where from, where to, and how far it has come. Tasks are the same task
 * when their URLs are the same, so DownloadManager finds a running or interrupted one again.
 */
public class DownloadTask {

    public String url;
    public String filePath;
    //连接超时，秒
    public int timeout = 15;
    public long downloadedBytes;
    public long totalBytes;
    public DownloadCallback callback;
    DownloadService service;
    private DownState state;

    public DownState getState() {
        return state;
    }

    public void setState(DownState state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DownloadTask && url != null && url.equals(((DownloadTask) o).url);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }
}
