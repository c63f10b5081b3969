/*
 * Stand-in for the Umeng share SDK's web page (com.umeng.socialize.media.UMWeb; a service that is
 * not rebuilt): the page to share, with its title and description. The stand-in shares text only,
 * so the thumbnail is not carried.
 */
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title = "";
    private String description = "";

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
    }

    /** The text that is shared: title, description and address, one a line. */
    public String toText() {
        return title + "\n" + description + "\n" + url;
    }
}
