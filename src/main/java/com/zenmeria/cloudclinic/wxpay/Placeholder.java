package com.zenmeria.cloudclinic.wxpay;

/**
 * 占位
 */
public class Placeholder {
}
