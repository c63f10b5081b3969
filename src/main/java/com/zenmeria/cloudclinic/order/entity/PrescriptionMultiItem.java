package com.zenmeria.cloudclinic.order.entity;

import com.dl7.recycler.entity.MultiItemEntity;

public class PrescriptionMultiItem extends MultiItemEntity {
    public String title;
    public Object item;

    public PrescriptionMultiItem(int itemType, String title, Object o) {
        super(itemType);
        this.title = title;
        this.item = o;
    }
}
