/*
 * Weather forecast settings stored in Realm, with one row per gadget because gadgetId is the
 * primary key. getInstance loads the row or creates a default whose scale follows the gadget's own
 * setting. The chosen location is copied in from a RealmForecastItem with
 * setFieldsFromForecastItem and turned back into one with getForecastItemFromFields.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ForecastSettings extends RealmObject {

    public static final String CELSIUS = "celsius";

    @PrimaryKey
    private long gadgetId;
    /**
     * Holds the id of the chosen forecast item, copied in by setFieldsFromForecastItem; it is not
     * the key of this row.
     */
    private long id;
    private String title;
    private String city;
    private String latitude;
    private String longitude;
    private boolean isCelsius;

    /**
     * Returns the stored settings for the gadget. If there are none, it creates and saves a
     * default in the gadget's temperature scale. This opens its own transaction, so it must not be
     * called while a write transaction is already open.
     */
    public static ForecastSettings getInstance(Realm realm, long gadgetId){
        // The field name is passed as a literal string, so it must stay equal to the gadgetId
        // field name.
        ForecastSettings forecastSettings = realm.where(ForecastSettings.class).equalTo("gadgetId", gadgetId).findFirst();
        if(forecastSettings == null){
            forecastSettings = new ForecastSettings();
            forecastSettings.setGadgetId(gadgetId);
            // The scale is looked up before the transaction opens, so the read happens outside the
            // write.
            forecastSettings.setCelsius(isDefaultGadgetScaleCelsius(realm, gadgetId));
            realm.beginTransaction();
            // The returned managed copy replaces the unmanaged object, so the caller gets the
            // stored row and later edits made inside transactions are saved.
            forecastSettings = realm.copyToRealmOrUpdate(forecastSettings);
            realm.commitTransaction();
        }
        return forecastSettings;
    }

    private static boolean isDefaultGadgetScaleCelsius(Realm realm, long gadgetId){
        RealmGadget gadget = realm.where(RealmGadget.class).equalTo("id", gadgetId).findFirst();
        // A missing gadget or setting counts as Celsius.
        return gadget == null || gadget.getSetting() == null || CELSIUS.equals(gadget.getSetting().getTemperatureScale());
    }

    public RealmForecastItem getForecastItemFromFields(){
        // The stored id is not passed to the new item.
        return new RealmForecastItem(city, title, latitude, longitude);
    }

    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    public boolean isCelsius() {
        return isCelsius;
    }

    public void setCelsius(boolean celsius) {
        isCelsius = celsius;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    public long getId() {
        return id;
    }

    public String getCity() {
        return city;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Copies five fields and leaves gadgetId and isCelsius alone; on a managed object this must
     * run inside a write transaction.
     */
    public void setFieldsFromForecastItem(RealmForecastItem forecastItem){
        this.id = forecastItem.getId();
        this.city = forecastItem.getCity();
        this.title = forecastItem.getTitle();
        this.latitude = forecastItem.getLatitude();
        this.longitude = forecastItem.getLongitude();
    }
}
