/*
 * Request envelope whose payload type must extend ReqListInfo, which starts with a default
 * ReqPaging (page 1, size 20).
 */
package com.zenmeria.cloudclinic.api;

import java.io.Serializable;

/**
 * @Description 封装带分页参数的请求数据
 */
public class ReqBaseList<T extends ReqBaseList.ReqListInfo> extends ReqBase<T> {

    public static class ReqListInfo implements Serializable {
        public ReqBase.ReqPaging paging = new ReqBase.ReqPaging();
    }

}
