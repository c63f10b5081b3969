/*
 * Paged list payload: list holds the items of one page, and paging gives that page's number and
 * size plus total pages and rows.
 */
package com.zenmeria.cloudclinic.api;

import java.io.Serializable;
import java.util.List;

public class ListData<T> implements Serializable {

    public Paging paging;

    public List<T> list;

    public static class Paging implements Serializable {

        public int currentPage;

        public int pageSize;

        public int totalPages;

        public int totalRows;

    }
}
