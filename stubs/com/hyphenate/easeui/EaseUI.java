/*
 * Stand-in for EaseUI (com.hyphenate.easeui), the Hyphenate chat screen kit, which no registry
 * serves: the kit's shared parts, here its notifier.
 */
package com.hyphenate.easeui;

import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();

    private final EaseNotifier notifier = new EaseNotifier();

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }
}
