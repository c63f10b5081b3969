/*
 * Response whose getResponse returns itself, so callbacks get the header and data together.
 */
package com.zenmeria.cloudclinic.api;

/**
 * 返回数据：ResBase<Data>
 */
public class ResBase<T> extends BaseResponse<ResBase<T>> {

    public T data;

    @Override
    public ResBase<T> getResponse() {
        return this;
    }
}
