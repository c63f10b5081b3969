/*
 * Pairs a row type for MultiItemEntity with any payload object for a multi-type list.
 */
package com.zenmeria.cloudclinic.entity;

import com.dl7.recycler.entity.MultiItemEntity;

/**
 * @Description: 问诊列表多类型实体
 */
public class MultiItem extends MultiItemEntity {

    public Object item;

    public MultiItem(int itemType, Object obj) {
        super(itemType);
        item = obj;
    }
}
