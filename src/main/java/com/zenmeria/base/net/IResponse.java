/*
 * Contract for the server's response wrapper: code, description, message, payload, and the isOk
 * flag that ResponseMapper uses to choose between emitting the payload and throwing ApiException.
 */
package com.zenmeria.base.net;

import java.io.Serializable;

public interface IResponse<T> extends Serializable {
    String ERRDATA = "\u7f51\u7edc\u5931\u8054\u5566..";
    String NODATA = "\u6570\u636e\u98de\u5411\u4e86\u5916\u592a\u7a7a...";

    int getCode();

    String getDesc();

    String getMsg();

    T getResponse();

    boolean isOk();
}
