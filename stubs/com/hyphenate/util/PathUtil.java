/*
 * Stand-in for the Hyphenate IM SDK's PathUtil (com.hyphenate.util), which no registry serves: the
 * folders where the IM keeps the files of its messages. They lie under java.io.tmpdir, which
 * Android points at the app's cache folder.
 */
package com.hyphenate.util;

import java.io.File;

public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    /** The folder of pictures and video thumbnails, made when missing. */
    public File getImagePath() {
        return folder("image");
    }

    /** The folder of files picked to send, made when missing. */
    public File getFilePath() {
        return folder("file");
    }

    private File folder(String name) {
        File dir = new File(System.getProperty("java.io.tmpdir"), "hyphenate" + File.separator + name);
        dir.mkdirs();
        return dir;
    }
}
