/*
 * Stand-in for the TakePhoto library's picked image (org.devio.takephoto.model.TImage; no registry
 * serves the library): the path of the photo's file.
 */
package org.devio.takephoto.model;

public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
