/*
 * Serializable holder for a network connection code, meant to be one of the four constants from 0
 * to 3.
 */
package com.zenmeria.base.config;

import java.io.Serializable;

public class NetWorkState implements Serializable {
    public static final int NETWORN_NONE = 0;//无网连接
    public static final int NETWORN_WIFI = 1;//wifi连接
    public static final int NETWORN_MOBILE = 2;//移动数据连接
    public static final int NETWORN_UNKNOW = 3;//未知连接

    /**
     * Neither the constructor nor the setter checks the value against the constants.
     */
    private int netWorkState;

    public NetWorkState(int netWorkState) {
        super();
        this.netWorkState = netWorkState;
    }

    public int getNetWorkState() {
        return netWorkState;
    }

    public void setNetWorkState(int netWorkState) {
        this.netWorkState = netWorkState;
    }
}
