/*
 * Paged response that hands callers only the ListData payload, without the header.
 */
package com.zenmeria.cloudclinic.api;

public class ResBaseListData<T> extends BaseResponse<ListData<T>> {

    public ListData<T> data;


    @Override
    public ListData<T> getResponse() {
        return data;
    }
}
