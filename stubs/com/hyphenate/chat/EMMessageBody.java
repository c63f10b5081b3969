/*
 * Stand-in for the Hyphenate IM SDK's EMMessageBody (com.hyphenate.chat), which no registry serves:
 * the content of a message (text, picture, video or file).
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
