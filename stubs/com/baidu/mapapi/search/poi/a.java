/*
 * Stand-in for the Baidu map SDK's search of places of interest (com.baidu.mapapi.search.poi.PoiSearch,
 * reached as poi.a; a map service that is not rebuilt). LocationHelper only declares a field of
 * this type and never creates or calls it, so the stand-in has no members.
 */
package com.baidu.mapapi.search.poi;

public final class a {
    private a() {
    }
}
