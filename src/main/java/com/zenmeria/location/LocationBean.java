/*
 * Plain holder of one location fix. Every field is public, and each setter only assigns it, with
 * no check or conversion. Values arrive exactly as the caller gives them, and unset fields keep
 * Java's defaults: null for the strings and zero for the numbers.
 */
package com.zenmeria.location;

/**
 * One location fix as LocationHelper hands it to its callback. The speed, satellite and direction
 * are set only for a GPS fix (61), the place name and operator only for a network fix (161).
 */
public class LocationBean {
    public String province;
    public String city;
    public String district;
    public String street;
    /**
     * A fix where these are never set reads as latitude 0.0 and longitude 0.0, which is itself a
     * real point, so zero alone does not show a missing fix.
     */
    public double latitude;
    public double longitude;
    public String time;
    public int locType;
    public float radius;
    public String addStr;
    /**
     * On fixes that do not set them, speed, satellite and direction stay 0, the same as a measured
     * zero.
     */
    public float speed;
    public int satellite;
    public float direction;
    public String locName;
    public int operationers;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setAddStr(String addStr) {
        this.addStr = addStr;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setSatellite(int satellite) {
        this.satellite = satellite;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public void setLocName(String locName) {
        this.locName = locName;
    }

    public void setOperationers(int operationers) {
        this.operationers = operationers;
    }
}
