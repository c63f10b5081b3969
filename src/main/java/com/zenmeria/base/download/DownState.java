package com.zenmeria.base.download;

/**
 * The states a DownloadTask passes through; DownloadSubscriber sets them.
 */
public enum DownState {
    START, DOWN, PAUSE, STOP, ERROR, FINISH
}
