/*
 * Background service that, while stamp items are stored, asks the fused location provider for one
 * high-accuracy fix and checks every stored stamp against it. Stamps whose area covers the fix,
 * that are not full and whose issuance interval has passed get a create-and-clear request. A
 * successful request posts a notification that opens the stamp gadget and schedules the next
 * check, and a time-period error from the server also schedules one. Scheduling goes through a
 * single CountDownTimer whose finish requests another fix, so the check repeats while the service
 * lives. onCreate builds the Realm, spice manager and API client that the other methods share, and
 * onDestroy releases them.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.Manifest;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.network.ApiSpiceService;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.CreateAndClearStampByTokenRequest;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmStampItem;
import com.lannoren.appmakerstorenative.data.realm.RealmStampLocation;
import com.lannoren.appmakerstorenative.data.realm.ServerCorrelation;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.utils.LauncherUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Calendar;

/**
 * The service passes itself as the callback for location fixes, stamp request results and API
 * client connection events.
 */
public class StampGeoService extends Service implements LocationListener,
        AppSpiceManager.ErrorRequestListener<StampResponse.StampCreate>,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public static final int SECONDS_IN_MINUTE = 60;
    public static final long MILLIS_IN_SECOND = 1000;
    /**
     * 24 * 1000 * 60 * 60 = 86,400,000 ms; setNewUpdateTime uses it as the shortest wait for
     * stamps with "days" accuracy.
     */
    public static final long MILLIS_IN_DAY = 24 * MILLIS_IN_SECOND * SECONDS_IN_MINUTE * 60;
    public static final int INIT_TIME = 0;
    private static final String TAG = "StampGeoService";
    private GoogleApiClient mGoogleApiClient;
    private AppSpiceManager mSpiceManager;
    /**
     * These three messages are matched exactly against the first error detail in onRequestFailure;
     * any other text counts as unknown.
     */
    private static final String INCORRECT_TIME_PERIOD = "Next stamp issuance is available after some time later";

    private static final String INCORRECT_COORDINATES = "Coordinates are not in radius";
    private static final String INCORRECT_LIMIT = "Stamp issuances limit reached";
    private Realm mRealm;
    private CountDownTimer mCountDownTimer;
    /**
     * Remaining milliseconds of the pending countdown, or 0 when none is pending; runTimer
     * compares new waits against it.
     */
    private long mTimeToFinishMillis = INIT_TIME;

    public StampGeoService() {
    }

    /**
     * Calling this again while the service runs reaches onStartCommand on the same instance, which
     * triggers another location check.
     */
    public static void start(final Context context) {
        //just start service
        Intent intent = new Intent(context, StampGeoService.class);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Returning here leaves mRealm, mSpiceManager and mGoogleApiClient null, which is why
        // onStartCommand, processCurrentLocation's request step and onDestroy test them for null.
        if (!DataStore.LoginUser.isAuthorized() && RealmAppStatus.getInstance().isProtection()) {
            stopSelf();
            return;
        }
        Log.d(TAG, "onCreate");
        mRealm = Realm.getDefaultInstance();
        mSpiceManager = new AppSpiceManager(ApiSpiceService.class);
        mSpiceManager.start(this);
        // The client is only built here; requestLocationUpdate connects it on first use.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        // A location is requested only if at least one stamp item is stored; otherwise, or when
        // onCreate stopped the service before opening the Realm, this start does nothing.
        if (mRealm != null && mRealm.where(RealmStampItem.class).count() > 0) {
            requestLocationUpdate();
        }
        // START_STICKY lets the system recreate the service after killing it; the intent is not
        // read, so a null intent on restart does no harm.
        return START_STICKY;
    }

    /**
     * While the client is connecting nothing is done, because onConnected will start the updates;
     * a disconnected client is connected and onConnected continues from there.
     */
    private void requestLocationUpdate() {
        if (mGoogleApiClient != null && !mGoogleApiClient.isConnecting()) {
            if (mGoogleApiClient.isConnected()) {
                startLocationUpdates();
            } else {
                mGoogleApiClient.connect();
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.i(TAG, "Connected to GoogleApiClient");
        startLocationUpdates();
    }

    private void startLocationUpdates() {
        //just start requesting location update
        LocationRequest locationRequest = generateLocationRequest();
        // If neither location permission is granted, no fix is requested and no timer is set, so
        // the check cycle stops until the service is started again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                ) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient,
                    locationRequest, this);
        }
    }

    @NonNull
    public static LocationRequest generateLocationRequest() {
        // setNumUpdates(1) ends the request after a single fix, so each call to
        // startLocationUpdates yields at most one onLocationChanged.
        return LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setNumUpdates(1)
                .setInterval(5000)
                .setFastestInterval(1000);
    }

    @Override
    public void onLocationChanged(Location location) {
        processCurrentLocation(location);
    }

    private void processCurrentLocation(Location location) {
        // onDestroy closes the Realm, and a fix that arrives afterwards must not query it.
        if (!mRealm.isClosed()) {
            //find stamp in location
            RealmResults<RealmStampItem> stamps = mRealm.where(RealmStampItem.class).findAll();
            // This correlation value is added to every stamp's next issuance time below.
            final long correlationTimeMillis = ServerCorrelation.getInMillis(mRealm);

            for (RealmStampItem stamp : stamps) {
                //check for stamp in radius
                if (isStampInRadius(stamp, location)) {
                    //check uncleared count to second param isCleared
                    Log.d(TAG, "stamp is in radius: " + stamp.toString());
                    boolean isAllCollected = false;
                    // A stamp is full when its uncleared issuances reach its quantity, unless it
                    // is unlimited; for example quantity 5 with 5 uncleared issuances is skipped.
                    int count = (int) stamp.getIssuances().where().equalTo("isCleared", false).count();
                    if (count >= stamp.getQuantity() && !stamp.isUnlimited()) {
                        isAllCollected = true;
                    }
                    if (!isAllCollected) {
                        final long lastMillis = stamp.getLastUpdateMillis();
                        // Example: last issuance 1,000,000, interval 3,600,000 and correlation 0
                        // give a next issuance at 4,600,000 ms.
                        long nextIssuanceMillis = stamp.getIntervalMillis() + lastMillis + correlationTimeMillis;
                        // For "days" accuracy with an earlier issuance, the time is moved back to
                        // midnight of that day in the default time zone; milliseconds are not
                        // reset here.
                        if (lastMillis != 0 && "days".equals(stamp.getAccuracy())) {
                            //set time to begin of day
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(nextIssuanceMillis);
                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                            calendar.set(Calendar.MINUTE, 0);
                            calendar.set(Calendar.SECOND, 0);
                            nextIssuanceMillis = calendar.getTimeInMillis();
                        }
                        // A last update of 0 means the stamp was never issued, so it qualifies at
                        // once.
                        boolean isValidIntervalTime = lastMillis == 0 || nextIssuanceMillis <= System.currentTimeMillis();
                        if (isValidIntervalTime) {
                            Log.d(TAG, "stamp " + stamp.getId() + " inside time condition");
                            // The result comes back to this service through onRequestSuccess or
                            // onRequestFailure.
                            final CreateAndClearStampByTokenRequest request = new CreateAndClearStampByTokenRequest(this,
                                    stamp.getGadgetId(),
                                    stamp.getId(),
                                    String.valueOf(location.getLatitude()),
                                    String.valueOf(location.getLongitude()),
                                    false);

                            if (mSpiceManager != null) {
                                mSpiceManager.execute(request, this);
                            }
                        } else {
                            // Each stamp still waiting offers its wait to runTimer, which keeps
                            // the shortest; waits of 10 and 3 minutes give one timer of 3 minutes.
                            final long millisToCreate = nextIssuanceMillis - System.currentTimeMillis();
                            runTimer(millisToCreate);
                        }
                    }

                }
            }
        }

    }

    @Override
    public void onRequestSuccess(StampResponse.StampCreate stampResponse) {
        Log.d(TAG, "onRequestSuccess");
        // The stamp id becomes the notification id, and the gadget id becomes the request code of
        // the PendingIntent.
        RealmStampItem stampItem = stampResponse.getStampData();
        long id = stampItem.getId();
        int collectedAmount = stampResponse.getIssuance().getStampHistory().getCollectedAmount();
        long gadgetId = stampItem.getGadgetId();
        RealmGadget gadgetData = mRealm.where(RealmGadget.class).equalTo("id", gadgetId).findFirst();
        String gadgetTitle = null;
        if (gadgetData != null) {
            gadgetTitle = gadgetData.getTitle();
        }
        // When no gadget is stored or its title is null, "Stamp gadget" is used as the title.
        LauncherUtils.generateNotification(this,
                gadgetTitle != null ? gadgetTitle : "Stamp gadget",
                getString(R.string.stamp_you_have_new_stamp, collectedAmount),
                generateStartIntent(gadgetId),
                false,
                (int) id);
        // The next check is scheduled counting from now, not from the stored last update time.
        setNewUpdateTime(stampItem.getId(), true);

    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void onRequestFailure(int errorCode, ErrorResponse errorResponse) {
        final int INCORRECT_TIME_PERIOD_INT = 0;
        final int INCORRECT_LIMIT_INT = 1;
        final int INCORRECT_COORDINATES_INT = 2;
        final int UNKNOWN_INT = -1;
        // A null errorResponse or a null field in its error chain lands in the catch block, which
        // stops the service.
        try {
            long stampId = errorResponse.stampDataId;
            Log.d(TAG, "onRequestFailure " + stampId);

            String mainMessage = errorResponse.error.details.base.get(0);
            int code;
            switch (mainMessage) {
                case INCORRECT_TIME_PERIOD:
                    code = INCORRECT_TIME_PERIOD_INT;
                    break;
                case INCORRECT_LIMIT:
                    code = INCORRECT_LIMIT_INT;
                    break;
                case INCORRECT_COORDINATES:
                    code = INCORRECT_COORDINATES_INT;
                    break;
                default:
                    code = UNKNOWN_INT;
            }
            // Only the time-period error schedules another check; after the other codes nothing is
            // scheduled for this stamp.
            switch (code) {
                case INCORRECT_TIME_PERIOD_INT:
                    setNewUpdateTime(stampId, false);
                    break;
                case INCORRECT_LIMIT_INT:
                    break;
                case INCORRECT_COORDINATES_INT:
                    break;
                case UNKNOWN_INT:
                    break;
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            stopSelf();

        }

    }

    /**
     * Waits of zero or less are ignored. An existing timer is replaced only by a shorter wait or
     * when none is pending: with 120,000 ms left, a new wait of 60,000 restarts the timer, while
     * 300,000 keeps it.
     */
    private void runTimer(final long millisToCreate) {
        if (millisToCreate <= 0) {
            return;
        }
        Log.d(TAG, "runTimer newTimeToFinishMillis: " + millisToCreate + ", mTimeToFinishMillis: " + mTimeToFinishMillis);
        if (mCountDownTimer == null || millisToCreate < mTimeToFinishMillis || mTimeToFinishMillis == 0) {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            mTimeToFinishMillis = millisToCreate;
            mCountDownTimer = new CountDownTimer(millisToCreate, MILLIS_IN_SECOND) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Updated each second so runTimer can compare against the time actually left.
                    mTimeToFinishMillis = millisUntilFinished;
                }

                @Override
                public void onFinish() {
                    // Reset before the next check, so that any wait found by that check is
                    // accepted.
                    mTimeToFinishMillis = 0;
                    requestLocationUpdate();
                }
            }.start();
        }
    }

    /**
     * Computes the wait until the next check from the current time and starts the timer for it.
     */
    private void setNewUpdateTime(final long stampId, boolean isSuccess) {
        mRealm.executeTransaction(realm -> {
            RealmStampItem stampItem = realm.where(RealmStampItem.class).equalTo("id", stampId).findFirst();
            if (stampItem != null) {
                final long serverCorrelationMillis = ServerCorrelation.getInMillis(realm);
                final long intervalMillis = stampItem.getIntervalMillis() + serverCorrelationMillis;
                long millisToCreate;
                if ("days".equals(stampItem.getAccuracy())) {
                    //set new interval to begin new day
                    Calendar calendar = Calendar.getInstance();
                    // For "days" accuracy the wait is at least one day and ends at midnight.
                    // Example: at 22:00 with a 2-hour interval, now plus one day is 22:00
                    // tomorrow, truncated to 00:00 tomorrow, giving a wait of 2 hours.
                    long timeToCreate = intervalMillis < MILLIS_IN_DAY ? MILLIS_IN_DAY : intervalMillis;
                    calendar.setTimeInMillis(System.currentTimeMillis() + timeToCreate);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    millisToCreate = calendar.getTimeInMillis() - System.currentTimeMillis();
                } else {
                    // Other accuracies wait the interval plus the correlation value.
                    millisToCreate = intervalMillis;
                }
                runTimer(millisToCreate);
            }
        });
    }

    /**
     * The stamp's own coordinates are tried first; if they are missing or outside the radius, the
     * stamp matches when any of its extra locations covers the fix, and with no extra locations
     * the result is false.
     */
    private boolean isStampInRadius(RealmStampItem stampItem, Location currentLocation) {
        boolean result = false;
        if (stampItem.getLatitude() == null || stampItem.getLongitude() == null || !isLocationInRadius(currentLocation, stampItem.getLatitude(), stampItem.getLongitude(), stampItem.getRadius())) {
            for (RealmStampLocation location : stampItem.getLocations()) {
                if (isLocationInRadius(currentLocation, location.getLatitude(), location.getLongitude(), location.getRadius())) {
                    result = true;
                    break;
                }
            }
        } else {
            result = true;
        }
        return result;
    }

    public static boolean isLocationInRadius(Location locationFrom, Double latitudeTo, Double longitudeTo, int radius) {
        Float distance = getDistanceToUserLocation(locationFrom, latitudeTo, longitudeTo);
        // A null distance, meaning an input was missing, counts as outside; radius is compared in
        // metres because Location.distanceTo returns metres.
        return distance != null && distance <= radius;
    }

    public static Float getDistanceToUserLocation(Location locationFrom, Double latitudeTo, Double longitudeTo) {
        Float resultDistance = null;
        if (locationFrom != null && latitudeTo != null && longitudeTo != null) {

            Location markerLocation = new Location("");
            markerLocation.setLatitude(latitudeTo);
            markerLocation.setLongitude(longitudeTo);

            resultDistance = markerLocation.distanceTo(locationFrom);
        }
        return resultDistance;
    }

    /**
     * The back stack puts GadgetActivity's parents under the gadget screen, and the gadget id
     * serves as gadget id, parent id and request code. FLAG_CANCEL_CURRENT cancels any existing
     * PendingIntent with the same request code, so the new extras are used.
     */
    private PendingIntent generateStartIntent(long gadgetId) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        GadgetParamBundle gadgetParamBundle = new GadgetParamBundle();
        gadgetParamBundle.setGadgetId(gadgetId);
        gadgetParamBundle.setParentId(gadgetId);

        Intent intent = GadgetActivity.getStartIntent(this, StampMainFragment.class.getCanonicalName(), gadgetParamBundle.getBundle());
        stackBuilder.addParentStack(GadgetActivity.class).addNextIntent(intent);
        return stackBuilder.getPendingIntent((int) gadgetId, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.i(TAG, "Connection suspended");

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.e(TAG, "Connection failed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorCode());
    }

    private void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
    }

    /**
     * Removes location updates from the FusedLocationApi and disconnects the Google API client.
     */
    public void disconnect() {
        Log.i(TAG, "Google API Client disconnected");
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                stopLocationUpdates();
                mGoogleApiClient.disconnect();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only used in started mode; binding to it throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Releases the Realm instance, the spice manager and the location client opened in onCreate,
     * and cancels the countdown to the next check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps its onFinish from requesting a location after the client is
        // disconnected below.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mRealm != null) {
            mRealm.close();
        }
        if (mSpiceManager != null) {
            mSpiceManager.shouldStop();
        }
        disconnect();
    }
}
