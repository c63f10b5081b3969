/*
 * Stand-in for the dl7 recycler library (no registry serves it), under the name the app calls:
 * the listener asked for the next page when a list is scrolled to its end.
 */
package com.dl7.recycler.a;

public interface e {
    void a();
}
