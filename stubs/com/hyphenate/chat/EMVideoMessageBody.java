/*
 * Stand-in for the Hyphenate IM SDK's EMVideoMessageBody (com.hyphenate.chat), which no registry
 * serves: the video file of a video message, with its thumbnail and length in seconds.
 */
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMFileMessageBody {
    private final String thumbPath;
    private final int duration;

    public EMVideoMessageBody(String videoPath, String thumbPath, int duration) {
        super(videoPath);
        this.thumbPath = thumbPath;
        this.duration = duration;
    }

    public String getLocalThumb() {
        return thumbPath;
    }

    public int getDuration() {
        return duration;
    }
}
