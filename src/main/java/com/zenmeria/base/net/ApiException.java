/*
 * RuntimeException carrying a result code and a description next to the message, the single error
 * type given to ResultCallback. handleExceptioin maps any Throwable onto it: an existing
 * ApiException passes through, the listed network failures get one fixed message, anything else
 * keeps its own message, and new instances get code -200.
 */
package com.zenmeria.base.net;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import retrofit2.HttpException;

public class ApiException extends RuntimeException {
    /**
     * This holds the server code from IResponse, 400 for download write failures, or -200 from
     * handleExceptioin.
     */
    public int resultCode;
    public String des;

    public ApiException(int resultCode, String des, String s) {
        super(s);
        this.resultCode = resultCode;
        this.des = des;
    }

    //将异常转换为ApiException，网络类异常使用统一的提示
    public static ApiException handleExceptioin(Throwable e) {
        String s;
        // Every network branch below assigns the same fixed literal, the one IResponse also
        // declares as ERRDATA.
        if (e instanceof SocketTimeoutException) {
            s = "\u7f51\u7edc\u5931\u8054\u5566..";
        } else if (e instanceof SocketException) {
            s = "\u7f51\u7edc\u5931\u8054\u5566..";
        } else if (e instanceof ConnectException) {
            s = "\u7f51\u7edc\u5931\u8054\u5566..";
        } else if (e instanceof HttpException) {
            s = "\u7f51\u7edc\u5931\u8054\u5566..";
        } else if (e instanceof UnknownServiceException) {
            s = "\u7f51\u7edc\u5931\u8054\u5566..";
        } else if (e instanceof UnknownHostException) {
            s = "\u7f51\u7edc\u5931\u8054\u5566..";
        } else {
            // getMessage may be null, which then becomes both des and the exception message.
            s = e.getMessage();
        }
        // An existing ApiException is returned unchanged, keeping its code and description; the
        // message chosen above is then discarded.
        return e instanceof ApiException ? (ApiException) e : new ApiException(-200, s, s);
    }
}
