/*
 * Stand-in for the runtime-permission library (no registry serves it under this name): the
 * answer for one permission.
 */
package com.b.a;

public class a {

    /** The permission's name. */
    public final String a;
    /** Whether it is granted. */
    public final boolean b;
    /** Denied, and the system would still show the request again (not "never ask again"). */
    public final boolean c;

    public a(String name, boolean granted, boolean shouldShowRationale) {
        this.a = name;
        this.b = granted;
        this.c = shouldShowRationale;
    }
}
