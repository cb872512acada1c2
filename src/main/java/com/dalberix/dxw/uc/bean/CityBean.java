/*
 * Holds one city's name with its latitude and longitude, all kept as strings.
 */
package com.dalberix.dxw.uc.bean;

import com.dalberix.library.bean.NoProguard;

public class CityBean extends NoProguard {
    public String city;
    public String lat;
    public String lon;

    @Override
    public String toString() {
        // Produces text such as CityBean{city='A', lat='1.5', lon='2.5'}, and a null field prints
        // as null.
        return "CityBean{" +
                "city='" + city + '\'' +
                ", lat='" + lat + '\'' +
                ", lon='" + lon + '\'' +
                '}';
    }
}
