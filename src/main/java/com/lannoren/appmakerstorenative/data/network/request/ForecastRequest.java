/*
 * Fetches the weather forecast for one latitude and longitude through the LannorenApi service as a
 * RoboSpice Retrofit request. The API version and device language are read once in the
 * constructor, so the request sends the values current when it was built, not when it runs.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.gadgets.forecast.model.ForecastItem;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import java.util.Locale;

/**
 * Request for gadget items of ForeCast
 */
public class ForecastRequest extends RetrofitSpiceRequest<ForecastItem, LannorenApi> {

    private String apiVersion;
    private String longitude;
    private String latitude;
    private String locale;

    public ForecastRequest(Context context, String latitude, String longitude) {
        super(ForecastItem.class, LannorenApi.class);
        apiVersion = context.getString(R.string.api_version);
        this.latitude = latitude;
        this.longitude = longitude;
        // Only the language code of the default locale is sent, for example "en", without a
        // country part.
        locale = Locale.getDefault().getLanguage();
    }

    @Override
    public ForecastItem loadDataFromNetwork() throws Exception {
        return getService().getForecastItem(apiVersion, latitude, longitude, locale);
    }
}
