package com.zenmeria.cloudclinic.api;

import java.util.List;

/**
 * 返回数据为列表：ResList<T>，data 为 List<T>
 */
public class ResList<T> extends BaseResponse<List<T>> {

    public List<T> data;

    /**
     * Unwraps the list, which is null when the server sent none.
     */
    @Override
    public List<T> getResponse() {
        return data;
    }
}
