/*
 * Stand-in for the picker library's options picker builder (com.bigkoo.pickerview, reached as
 * b.a; no registry serves the library).
 */
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.d.e;

public class a {
    private final Context context;
    private final e listener;

    public a(Context context, e listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Builds the picker; its entries are set on it. */
    public <T> com.bigkoo.pickerview.f.b<T> a() {
        return new com.bigkoo.pickerview.f.b<>(context, listener);
    }
}
