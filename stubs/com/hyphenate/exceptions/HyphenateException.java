/*
 * Stand-in for the Hyphenate IM SDK's HyphenateException (com.hyphenate.exceptions), which no
 * registry serves: an IM call that failed, with the reason as its message.
 */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(String desc) {
        super(desc);
    }
}
