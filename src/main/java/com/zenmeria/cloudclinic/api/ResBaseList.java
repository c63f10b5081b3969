/*
 * Paged response that returns itself from getResponse, keeping the header alongside the ListData
 * payload.
 */
package com.zenmeria.cloudclinic.api;

/**
 * 返回数据带分页：ResBaseList<T>，data 为 ListData<T>
 */
public class ResBaseList<T> extends BaseResponse<ResBaseList<T>> {

    public ListData<T> data;

    @Override
    public ResBaseList<T> getResponse() {
        return this;
    }
}
