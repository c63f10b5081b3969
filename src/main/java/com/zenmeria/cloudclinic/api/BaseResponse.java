/*
 * Base for server responses that derives success, code and message from the header; subclasses add
 * the payload and choose what getResponse returns.
 */
package com.zenmeria.cloudclinic.api;

import com.zenmeria.base.net.IResponse;
import com.zenmeria.base.utils.StringUtils;

public abstract class BaseResponse<T> implements IResponse<T> {

    public Header header;

    @Override
    public boolean isOk() {
        if (header != null) {
            // A null resultCode counts as failure.
            return "0000".equals(header.resultCode);
        }
        return false;
    }

    @Override
    public int getCode() {
        if (header != null) {
            // A missing header gives -200, which is also the parse fallback for resultCode.
            return StringUtils.parseIntOrDefault(header.resultCode, -200);
        }
        return -200;
    }

    @Override
    public String getMsg() {
        if (header != null) {
            // Code 9003 replaces the server's message with a fixed expired-login text; other codes
            // return resultMsg as sent.
            if ("9003".equals(header.resultCode)) {
                return "登录信息过期！";
            }
            return header.resultMsg;
        }
        return null;
    }

    @Override
    public String getDesc() {
        return getMsg();
    }
}
