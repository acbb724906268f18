package com.lannoren.appmakerstorenative.gadgets.forecast.model;

import java.util.List;

/**
 * The forecast for one place, as returned by the forecast call.
 */
public class ForecastItem {

    private String city;
    private float temperature;
    private String description;
    /**
     * From today on, one a day.
     */
    private List<Day> days;

    public String getCity() {
        return city;
    }

    public float getTemperature() {
        return temperature;
    }

    public List<Day> getDays() {
        return days;
    }

    public static class Day {
        private float min;
        private float max;
        private String description;
    }
}
