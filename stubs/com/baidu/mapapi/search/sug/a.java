/*
 * Stand-in for the Baidu map SDK's search of place-name suggestions (com.baidu.mapapi.search.sug.SuggestionSearch,
 * reached as sug.a; a map service that is not rebuilt). LocationHelper only declares a field of
 * this type and never creates or calls it, so the stand-in has no members.
 */
package com.baidu.mapapi.search.sug;

public final class a {
    private a() {
    }
}
