/*
 * Stand-in for the Baidu location SDK's client settings (com.baidu.location.LocationClientOption,
 * whose setters the app reaches as one-letter names; a device service that is not rebuilt). The
 * stand-in uses the scan span and whether an address is wanted; the other settings do not apply
 * to the platform's location and are taken without effect.
 */
package com.baidu.location;

public class LocationClientOption {
    /** The location mode; in high accuracy every enabled provider is used. */
    public enum LocationMode {
        Hight_Accuracy
    }

    int scanSpan;
    boolean needAddress;

    public void a(LocationMode mode) {
    }

    /**
     * The coordinate system asked for. The stand-in gives the platform's coordinates as they come
     * (WGS84).
     */
    public void a(String coorType) {
    }

    /** Milliseconds between locations; below 1000 the client locates once. */
    public void a(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /** Whether the address is looked up. */
    public void a(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void c(boolean value) {
    }

    public void d(boolean value) {
    }

    public void e(boolean value) {
    }

    public void f(boolean value) {
    }

    public void g(boolean value) {
    }

    public void h(boolean value) {
    }
}
