/*
 * Stand-in for the Baidu location SDK's listener (com.baidu.location, reached as c_2; a device
 * service that is not rebuilt): told each location the client finds.
 */
package com.baidu.location;

public interface c_2 {
    void onReceiveLocation(BDLocation location);
}
