/*
 * Stand-in for the permission-request library (no registry serves it): asks for the permissions
 * through the com.b.a.b stand-in and answers whether all are granted.
 */
package com.permission.request;

import android.support.v4.app.FragmentActivity;

import io.reactivex.Observable;

public class PermissionRequester {

    private final com.b.a.b permissions;

    public PermissionRequester(FragmentActivity activity) {
        permissions = new com.b.a.b(activity);
    }

    public Observable<Boolean> request(String... names) {
        return permissions.c(names);
    }
}
