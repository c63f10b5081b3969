/*
 * Request envelope sent as the body of each service call: a request Header plus a data payload.
 * Every constructor makes sure header is non-null, and a default Header carries a fresh random
 * tid. The create and createList factories wrap a payload; createList puts a ReqPaging under the
 * "paging" key of a new map.
 */
package com.zenmeria.cloudclinic.api;

import android.support.v4.util.ArrayMap;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

/**
 * @Description 请求基础数据
 */
public class ReqBase<T> implements Serializable {

    public Header header;

    public T data;

    public ReqBase(Header header, T data) {
        this.header = header;
        // A null header argument is replaced, so callers can pass null and still get a tid.
        if (this.header == null) {
            this.header = new Header();
        }
        this.data = data;
    }

    public ReqBase(T data) {
        this.data = data;
        header = new Header();
    }

    /**
     * Leaves data null; only the header is filled.
     */
    public ReqBase() {
        this.header = new Header();
    }

    public static <M> ReqBase<M> create(M data) {
        return new ReqBase<>(data);
    }

    public static ReqBase<Object> create() {
        // Wraps a plain new Object() as data for calls that take no parameters.
        Object o = new Object();
        return new ReqBase<>(o);
    }

    public static <M> ReqBase<M> create(Header header, M data) {
        return new ReqBase<>(header, data);
    }

    /**
     * Both createList variants wrap a new map holding only the paging object under "paging";
     * callers can add more entries to the returned data map.
     */
    public static ReqBase<Map<String, Object>> createList(Header header, ReqPaging paging) {
        Map<String, Object> data = new ArrayMap<>();
        data.put("paging", paging);
        return new ReqBase<>(header, data);
    }

    public static ReqBase<Map<String, Object>> createList(ReqPaging paging) {
        Map<String, Object> data = new ArrayMap<>();
        data.put("paging", paging);
        return new ReqBase<>(data);
    }

    public static class Header implements Serializable {

        /**
         * 平台交易日期时间
         */
        public String reqTime;

        /**
         * 唯一识别码
         */
        public String tid;

        public Header(String reqTime, String tid) {
            this.reqTime = reqTime;
            this.tid = tid;
        }

        public Header() {
            this.reqTime = "";
            this.tid = UUID.randomUUID().toString();
        }
    }

    public static class ReqPaging implements Serializable {

        /**
         * Defaults request page 1 with 20 items per page.
         */
        public int currentPage = 1;
        public int pageSize = 20;

        public ReqPaging() {
        }

        public ReqPaging(int p, int size) {
            currentPage = p;
            pageSize = size;
        }
    }
}
