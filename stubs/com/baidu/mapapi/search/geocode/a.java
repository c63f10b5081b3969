/*
 * Stand-in for the Baidu map SDK's search of geocoding (com.baidu.mapapi.search.geocode.GeoCoder,
 * reached as geocode.a; a map service that is not rebuilt). LocationHelper only declares a field of
 * this type and never creates or calls it, so the stand-in has no members.
 */
package com.baidu.mapapi.search.geocode;

public final class a {
    private a() {
    }
}
