/*
 * Stand-in for the image preview library's image entry (cc.shinichi.library.bean.ImageInfo; no
 * registry serves the library): the address of the image to show.
 */
package cc.shinichi.library.bean;

public class ImageInfo {
    private String originUrl;

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }
}
