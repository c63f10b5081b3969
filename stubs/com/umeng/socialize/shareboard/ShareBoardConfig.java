/*
 * Stand-in for the Umeng share SDK's share board settings
 * (com.umeng.socialize.shareboard.ShareBoardConfig; a service that is not rebuilt). The stand-in's
 * board is a plain list, so item shapes and a page indicator do not apply to it.
 */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;

    private boolean cancelButtonVisible = true;
    private boolean titleVisible = true;
    private Integer backgroundColor;

    public void setMenuItemBackgroundShape(int shape) {
    }

    public void setIndicatorVisibility(boolean visible) {
    }

    public void setCancelButtonVisibility(boolean visible) {
        cancelButtonVisible = visible;
    }

    public void setTitleVisibility(boolean visible) {
        titleVisible = visible;
    }

    public void setShareboardBackgroundColor(int color) {
        backgroundColor = color;
    }

    public boolean isCancelButtonVisible() {
        return cancelButtonVisible;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }

    /** The board's background colour, or null for the dialog's own. */
    public Integer getBackgroundColor() {
        return backgroundColor;
    }
}
