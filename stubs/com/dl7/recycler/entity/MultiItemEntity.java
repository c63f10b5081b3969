/*
 * Stand-in for the dl7 recycler library (no registry serves it): a list item that carries its
 * view type, for BaseMultiItemQuickAdapter.
 */
package com.dl7.recycler.entity;

public class MultiItemEntity {

    protected int itemType;

    public MultiItemEntity(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }
}
