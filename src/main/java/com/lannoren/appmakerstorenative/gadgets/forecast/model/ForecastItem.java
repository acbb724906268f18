package com.lannoren.appmakerstorenative.gadgets.forecast.model;

/**
 * The forecast for one place, as returned by the forecast call.
 */
public class ForecastItem {
}
