/*
 * Stand-in for the Hyphenate IM SDK's EMCallBack (com.hyphenate), which no registry serves: the
 * answer to an IM call such as a login or a logout.
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
