/*
 * Stand-in for the Hyphenate IM SDK's EMImageMessageBody (com.hyphenate.chat), which no registry
 * serves: the picture file of a picture message.
 */
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {

    public EMImageMessageBody(File imageFile) {
        super(imageFile.getAbsolutePath());
    }
}
