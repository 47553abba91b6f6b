/*
 * Holds one zip code row whose six values are all fixed at construction, since the class has only
 * getters.
 */
package com.zalvevel.movecoordinator.utilities.survey_functions;

/**
 * A row of the local ZipCode table: zip code, city, county, state and position.
 */
public class ZipCodeItem {
    private String zipCode;
    private String city;
    private String county;
    private String state;
    /**
     * lat and lon are kept as strings, so any numeric use must parse them first; a non-numeric
     * value is only caught then.
     */
    private String lat;
    private String lon;

    /**
     * All six parameters are Strings, so swapped arguments compile silently. The order is zipCode,
     * city, county, state, lat, lon.
     */
    public ZipCodeItem(String zipCode, String city, String county, String state, String lat, String lon) {
        this.zipCode = zipCode;
        this.city = city;
        this.county = county;
        this.state = state;
        this.lat = lat;
        this.lon = lon;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getState() {
        return state;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
