/*
 * Stand-in for the Baidu location SDK's location (com.baidu.location.BDLocation; a device service
 * that is not rebuilt), filled by the client g_2 from the platform's location and, where asked,
 * the platform's Geocoder. Location types as in the SDK: 61 satellite fix, 161 network fix, 62 no
 * location could be had.
 */
package com.baidu.location;

public class BDLocation {
    final int locType;
    double latitude;
    double longitude;
    float radius;
    float speed;
    float direction;
    int satelliteNumber;
    String time;
    String province;
    String city;
    String district;
    String street;
    String addrStr;

    BDLocation(int locType) {
        this.locType = locType;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The accuracy, in metres. */
    public float getRadius() {
        return radius;
    }

    /** The speed, in km/h. */
    public float getSpeed() {
        return speed;
    }

    /** The bearing, in degrees. */
    public float getDirection() {
        return direction;
    }

    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    /** When the location was found, as yyyy-MM-dd HH:mm:ss. */
    public String getTime() {
        return time;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /** The mobile operator; the stand-in does not know it (0). */
    public int getOperators() {
        return 0;
    }
}
