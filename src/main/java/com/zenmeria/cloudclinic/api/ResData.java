/*
 * Response that hands callers only data; BaseResponse still reads the header for status.
 */
package com.zenmeria.cloudclinic.api;

public class ResData<T> extends BaseResponse<T> {
    public T data;

    @Override
    public T getResponse() {
        return data;
    }
}
