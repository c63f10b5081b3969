package com.zenmeria.base.utils;

import com.zenmeria.base.BaseApplication;

import java.io.File;

/**
 * Where the app keeps its downloaded files.
 */
public class PathUtil2 {

    private static final PathUtil2 instance = new PathUtil2();

    public static PathUtil2 getInstance() {
        return instance;
    }

    /**
     * The app's external files folder, or its internal one when there is no external storage.
     */
    public String getFilesPath() {
        File dir = BaseApplication.getInstance().getExternalFilesDir(null);
        if (dir == null) {
            dir = BaseApplication.getInstance().getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
