/*
 * Stand-in for the Hyphenate IM SDK's EMNormalFileMessageBody (com.hyphenate.chat), which no
 * registry serves: the file of a file message.
 */
package com.hyphenate.chat;

import java.io.File;

public class EMNormalFileMessageBody extends EMFileMessageBody {

    public EMNormalFileMessageBody(File file) {
        super(file.getAbsolutePath());
    }
}
