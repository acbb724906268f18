/*
 * Configures the service that runs this app's API requests. It registers LannorenApi so each
 * request's getService() has an interface to call, and it lets three requests run at once. Gson is
 * given custom adapters for form values, error details, gadgets, delivery locations and two Realm
 * list types. Each outgoing call passes through an interceptor that adds an Authorization header
 * when a token is found, taken first from DataStore.LoginUser and then from the login_user
 * provider row. The interceptor also adds a force_locale query parameter from the device language.
 * The base URL comes from the api_url string resource.
 */
package com.lannoren.appmakerstorenative.data.network;

import android.database.Cursor;
import android.text.TextUtils;

import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.program.FormValue;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmLong;
import com.lannoren.appmakerstorenative.data.realm.RealmString;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.octo.android.robospice.retrofit.RetrofitGsonSpiceService;
import com.squareup.okhttp.OkHttpClient;

import io.realm.RealmList;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;

/**
 * Robospice service that builds the Retrofit adapter for LannorenApi, with a shared Gson
 * converter, an OkHttp client and a per-request interceptor for auth and locale.
 */
public class ApiSpiceService extends RetrofitGsonSpiceService {
    @Override
    public void onCreate() {
        super.onCreate();
        // Registering the interface here, after the parent's setup, is what lets request classes
        // typed on LannorenApi get a working service.
        addRetrofitInterface(LannorenApi.class);
    }

    @Override
    public int getThreadCount() {
        // Sets the number of worker threads for requests, so at most three run together and the
        // rest wait.
        return 3;
    }

    @Override
    protected Converter createConverter() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(FormValue.class, new FormValueDeserializer());
        builder.registerTypeAdapter(ErrorResponse.Details.class, new ErrorDetailsDeserializer());
        builder.registerTypeAdapter(RealmGadget.class, new GadgetDeserializer());
        builder.registerTypeAdapter(DeliveryLocation.class, new DeliveryLocationSerializerDeserializer());
        // The anonymous TypeToken subclass keeps the generic argument, so this adapter applies
        // only to RealmList<RealmLong> and not to other RealmList types.
        builder.registerTypeAdapter(new TypeToken<RealmList<RealmLong>>(){}.getType(), new RealmListLongDeserializer());
        builder.registerTypeAdapter(new TypeToken<RealmList<RealmString>>(){}.getType(), new RealmListStringDeserializer());
        return new GsonConverter(builder.create());
    }

    /**
     * Not an override; createRestAdapterBuilder calls it once per adapter build, so a subclass can
     * supply a differently tuned client here.
     */
    protected OkHttpClient getOkHttpClient() {
        final OkHttpClient okHttpClient = new OkHttpClient();
        // A read timeout of 0 turns off OkHttp's read timeout, so a response may take any time to
        // arrive; only connecting is limited, to 90 seconds.
        okHttpClient.setReadTimeout(0, TimeUnit.SECONDS);
        okHttpClient.setConnectTimeout(90, TimeUnit.SECONDS);
        return okHttpClient;
    }

    @Override
    protected RestAdapter.Builder createRestAdapterBuilder() {
        final OkHttpClient okHttpClient = getOkHttpClient();

        // Starting from the parent's builder keeps what it already set up; only the HTTP client,
        // log level and interceptor are replaced below.
        RestAdapter.Builder adapterBuilder = super.createRestAdapterBuilder();
        adapterBuilder.setClient(new OkClient(okHttpClient));

        adapterBuilder.setLogLevel(RestAdapter.LogLevel.NONE); //for debugging set LogLevel.FULL

        adapterBuilder.setRequestInterceptor(new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                // The token is looked up for every request, so a login or logout takes effect on
                // the next call without rebuilding the adapter.
                String token = getToken();
                if (token != null) {
                    // Example: a token of abc gives the header value "Token token=abc".
                    String tokenHeaderValue = "Token token=" + token;
                    request.addHeader("Authorization", tokenHeaderValue);
                }

                // The locale is read from the current configuration on each call. A device set to
                // German sends force_locale=de, and an empty language code sends no parameter.
                Locale currentLocale = getApplicationContext().getResources().getConfiguration().locale;
                String langCode = currentLocale.getLanguage();
                if (!TextUtils.isEmpty(langCode)) {
                    request.addQueryParam("force_locale", langCode);
                }
            }
        });

        return adapterBuilder;
    }

    @Override
    protected String getServerUrl() {
        return getString(com.lannoren.appmakerstorenative.R.string.api_url);
    }

    /**
     * Returns the in-memory token when it is non-empty. Otherwise it queries the first login_user
     * row, and if there is no cursor or no row it returns the value DataStore gave, which is null
     * or empty.
     */
    private String getToken() {
        String token = DataStore.LoginUser.getToken();
        if (TextUtils.isEmpty(token)) {
            Cursor cursorLogin = getApplicationContext().getContentResolver().query(
                    AppProvider.contentUriNoNotify("login_user"),
                    new String[]{"token"},
                    null,
                    null,
                    null
            );
            // The query may return null. The cursor is closed after reading, and only the first
            // row is used.
            if (cursorLogin != null) {
                if (cursorLogin.moveToFirst()) {
                    token = cursorLogin.getString(cursorLogin.getColumnIndex("token"));
                }
                cursorLogin.close();
            }
        }
        return token;
    }
}
