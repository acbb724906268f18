/*
 * Describes the local store for the signed-in end user: schema annotations and column names for
 * the login_user table, form keys for end_user requests, and LoginUser, a Gson-mapped model that
 * turns server JSON into ContentValues through toValues. The auth token lives only in a static
 * field. The session token is also static but backed by the table: getSessionToken reads it from
 * the provider and creates a random UUID if none is stored. Writes update every row and insert
 * only when none changed, so the table holds one row. clearSessionToken empties memory, the stored
 * column and the cart.
 */
package com.lannoren.appmakerstorenative.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.annotatedsql.annotation.provider.Provider;
import com.annotatedsql.annotation.provider.URI;
import com.annotatedsql.annotation.sql.Column;
import com.annotatedsql.annotation.sql.PrimaryKey;
import com.annotatedsql.annotation.sql.Schema;
import com.annotatedsql.annotation.sql.Table;
import com.lannoren.appmakerstorenative.data.entity.login.SocialModel;
import com.lannoren.appmakerstorenative.data.realm.EndUserCustomField;
import com.lannoren.appmakerstorenative.data.realm.Points;
import com.lannoren.appmakerstorenative.managers.CartController;
import com.lannoren.appmakerstorenative.utils.TagLog;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

@Schema(dbName = AppSchema.DB_NAME, dbVersion = AppSchema.DB_VERSION, className = "AppSchema")
@Provider(authority = "no.drmk.app.appHSOdagne.provider.data", name = "AppProvider", openHelperClass = "DbHelper",
        schemaClass = "AppSchema")
public interface DataStore {

    /**
     * Mirrors AppSchema's number so the schema annotation and the helper agree on one version.
     */
    int DB_VERSION = AppSchema.DB_VERSION;
    /**
     * Equal to the current version, so any older installed database counts as below the
     * forced-upgrade threshold.
     */
    int DB_VERSION_FORCE_UPGRADE = DB_VERSION;

    interface Contract {
        String GADGET_ID = "gadget_id";

        String PARENT_ID = "parent_id";

        String POSITION = "position";

        /**
         * The constant name and the column differ: the stored column is plain "title".
         */
        String SEARCHABLE_TITLE = "title";
    }

    @Table(value = DataStore.LoginUser.TABLE_NAME)
    class LoginUser {
        public static final int STATIC_ID = 1;

        public static final String TABLE_NAME = "login_user";

        /**
         * Only the path segment; AppProvider.contentUriNoNotify and contentUriWithLimit build the
         * full URIs from it.
         */
        @URI
        public static final String CONTENT_URI = TABLE_NAME;

        @Column(type = Column.Type.TEXT)
        public static final String TOKEN = "token";

        @Column(type = Column.Type.TEXT)
        public static final String SESSION_TOKEN = "session_token";

        @Column(type = Column.Type.INTEGER)
        @PrimaryKey
        public static final String ID = "_id";

        @Column(type = Column.Type.TEXT)
        public static final String LOGIN = "login";

        @Column(type = Column.Type.TEXT)
        public static final String EMAIL = "email";

        /**
         * The column is "name" although it holds the first name; the request key is
         * end_user[first_name].
         */
        @Column(type = Column.Type.TEXT)
        public static final String FIRST_NAME = "name";

        @Column(type = Column.Type.TEXT)
        public static final String LAST_NAME = "last_name";

        @Column(type = Column.Type.TEXT)
        public static final String AVATAR_ORIGINAL = "avatar_original";

        @Column(type = Column.Type.TEXT)
        public static final String AVATAR_MEDIUM = "avatar_medium";

        @Column(type = Column.Type.TEXT)
        public static final String ADDRESS = "address";

        @Column(type = Column.Type.TEXT)
        public static final String ZIP = "zip";

        @Column(type = Column.Type.TEXT)
        public static final String CITY = "city";

        @Column(type = Column.Type.TEXT)
        public static final String PHONE = "phone";

        @Column(type = Column.Type.INTEGER)
        public static final String BIRTHDATE = "birth";

        @Column(type = Column.Type.INTEGER)
        public static final String FEMALE = "female";

        @Column(type = Column.Type.TEXT)
        public static final String CONTACT_EMAIL = "contact_email";

        @Column(type = Column.Type.TEXT)
        public static final String COUNTRY_ID = "country_id";

        @Column(type = Column.Type.TEXT)
        public static final String COUNTRY_NAME = "country";

        @Column(type = Column.Type.TEXT)
        public static final String AUTHENTICATIONS = "authentications";

        @Column(type = Column.Type.INTEGER)
        public static final String IS_TEAM_MEMBER = "is_team_member";

        @Column(type = Column.Type.INTEGER)
        public static final String LOCATIONS_COUNT = "locations_count";

        /**
         * Bracketed end_user[...] names used as request parameter keys for the user form.
         */
        public static final String KEY_PASSWORD = "end_user[password]";

        public static final String KEY_LOGIN = "end_user[login]";

        public static final String KEY_EMAIL = "end_user[email]";

        public static final String KEY_FIRST_NAME = "end_user[first_name]";

        public static final String KEY_LAST_NAME = "end_user[last_name]";

        public static final String KEY_AVATAR = "end_user[avatar]";

        public static final String KEY_ADDRESS = "end_user[address]";

        public static final String KEY_ZIP = "end_user[zip]";

        public static final String KEY_CITY = "end_user[city]";

        public static final String KEY_PHONE = "end_user[phone]";

        public static final String KEY_BIRTHDATE = "end_user[birthdate]";

        public static final String KEY_FEMALE = "end_user[female]";

        public static final String KEY_CONTACT_EMAIL = "end_user[contact_email]";

        public static final String KEY_COUNTRY_ID = "end_user[country_id]";

        /**
         * These three address only index 0, so one social authentication is sent per request.
         */
        public static final String KEY_AUTH_ATTR_UID = "end_user[authentications_attributes][0][uid]";

        public static final String KEY_AUTH_ATTR_PROVIDER = "end_user[authentications_attributes][0][provider]";

        public static final String KEY_AUTH_ATTR_TOKEN = "end_user[authentications_attributes][0][token]";

        // prefix; the field key and closing bracket are appended by the caller
        public static final String KEY_CUSTOM_FIELD = "end_user[custom_fields][";

        public static final String KEY_PRIVACY_POLICY_ACCEPTED = "end_user[privacy_policy_accepted]";


        /**
         * SimpleDateFormat is not thread-safe; this shared instance is used by both toValues and
         * setBirthdate. Latin digits whatever the device language, as the server writes and reads.
         */
        public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);


        /**
         * Process-wide and shared by every instance; token is never written to the table, while
         * sessionToken mirrors the SESSION_TOKEN column.
         */
        private static String token, sessionToken;

        /**
         * password is set only by setPassword and toValues never writes it, so it stays in memory.
         */
        private String login, email, zip, city, phone, address, password;

        @SerializedName("first_name")
        private String firstName;

        @SerializedName("last_name")
        private String lastName;

        @SerializedName("contact_email")
        private String contactEmail;

        @SerializedName("country_id")
        private long countryId;

        /**
         * Gson skips transient fields, so after parsing JSON this stays 0 and the date is only in
         * birthdateStr; only setBirthdate fills it.
         */
        private transient long birth;

        @SerializedName("birthdate")
        private String birthdateStr;

        @SerializedName("locations_count")
        private int locationsCount;

        private boolean female;

        private long id;

        @SerializedName("is_team_member")
        private boolean isTeamMember;

        private Avatar avatar;

        private Country country;

        @SerializedName("authentications")
        private List<SocialModel> socialModelsList;

        /**
         * points, totalPoints and customFieldsList come from JSON but toValues writes none of
         * them, so they live only in this object.
         */
        private Points points;

        @SerializedName("total_points")
        private int totalPoints;

        @SerializedName("custom_fields")
        private RealmList<EndUserCustomField> customFieldsList;

        public LoginUser() {
            // serialization
        }

        /**
         * Builds a Country from countryId and countryName so toValues writes both COUNTRY_ID and
         * COUNTRY_NAME; id stays 0 and other fields null.
         */
        public LoginUser(String login, String email, String firstName, String lastName, String phone, long countryId,
                         String countryName) {

            this.login = login;
            this.email = email;
            this.firstName = firstName;
            this.lastName = lastName;
            this.phone = phone;
            this.countryId = countryId;

            country = new Country();
            country.id = countryId;
            country.name = countryName;
        }

        public static String getToken() {
            return token;
        }

        /**
         * True when token is neither null nor empty; since token is kept only in memory, it is
         * false after a process restart until setToken runs again.
         */
        public static boolean isAuthorized() {
            return !TextUtils.isEmpty(token);
        }

        public static void setToken(String token) {
            LoginUser.token = token;
        }

        public List<SocialModel> getSocialModelsList() {
            return socialModelsList;
        }

        /**
         * Order matters: the field is nulled first, then the stored column, so the next
         * getSessionToken finds null in both places and creates a fresh UUID.
         */
        public static void clearSessionToken(Context context) {
            sessionToken = null;
            saveSessionToken(context, null);
            CartController.getInstance().clearCart();
        }

        /**
         * Memory first, then the stored row, then a new random UUID that is saved at once; e.g. on
         * first launch with an empty table both checks see empty and a UUID is stored, and later
         * calls return the cached value.
         */
        public static String getSessionToken(Context context) {
            if (TextUtils.isEmpty(sessionToken)) {
                loadSessionTokenFromProvider(context.getContentResolver());
                if (TextUtils.isEmpty(sessionToken)) {
                    sessionToken = UUID.randomUUID().toString();
                    saveSessionToken(context, sessionToken);
                }
            }

            return sessionToken;
        }

        /**
         * Updates SESSION_TOKEN in every row (null selection); if nothing was updated the table
         * was empty, so one row is inserted holding only this column, with _id given by SQLite.
         * Passing null stores NULL.
         */
        private static void saveSessionToken(Context context, String sessionToken) {
            ContentResolver cr = context.getContentResolver();
            if (cr != null) {
                ContentValues values = new ContentValues(1);
                values.put(SESSION_TOKEN, sessionToken);
                Uri uri = AppProvider.contentUriNoNotify(CONTENT_URI);
                int updated = cr.update(uri, values, null, null);
                // Inserting only on zero updates keeps the table at a single row.
                if (updated == 0) {
                    cr.insert(uri, values);
                }
            }
        }

        /**
         * Reads SESSION_TOKEN from the first row only; if the cursor is null or empty,
         * sessionToken keeps its current value.
         */
        public static void loadSessionTokenFromProvider(ContentResolver cr) {

            Cursor cursor = cr.query(AppProvider.contentUriWithLimit(CONTENT_URI, 1), null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    sessionToken = cursor.getString(cursor.getColumnIndex(SESSION_TOKEN));
                }
                cursor.close();
            }
        }

        public Points getPoints() {
            return points;
        }

        public int getTotalPoints() {
            return totalPoints;
        }

        public long getId() {
            return id;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getLogin() {
            return login;
        }

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getAddress() {
            return address;
        }

        public String getZip() {
            return zip;
        }

        public String getCity() {
            return city;
        }

        public String getPhone() {
            return phone;
        }

        public long getBirthdate() {
            return birth;
        }

        public boolean isFemale() {
            return female;
        }

        public String getContactEmail() {
            return contactEmail;
        }

        public Country getCountry() {
            return country;
        }

        public long getCountryId() {
            return countryId;
        }

        public RealmList<EndUserCustomField> getCustomFieldsList() {
            return customFieldsList;
        }

        /**
         * Builds a row for the user table; avatar, birthdate and authentications are put only when
         * present, so an update leaves those columns as they were while an insert leaves them
         * null.
         */
        public ContentValues toValues() {
            ContentValues values = new ContentValues();

            values.put(ID, id);
            values.put(LOGIN, login);
            values.put(EMAIL, email);
            values.put(FIRST_NAME, firstName);
            values.put(LAST_NAME, lastName);
            values.put(ADDRESS, address);
            values.put(ZIP, zip);
            values.put(CITY, city);
            values.put(PHONE, phone);
            values.put(FEMALE, female);
            values.put(CONTACT_EMAIL, contactEmail);
            values.put(LOCATIONS_COUNT, locationsCount);

            if (avatar != null) {
                values.put(AVATAR_ORIGINAL, avatar.getOriginal());
                values.put(AVATAR_MEDIUM, avatar.getMedium());
            }

            if (birthdateStr != null) {
                try {
                    // Stored as epoch millis; "1990-05-01" parses at local midnight, so the value
                    // depends on the device time zone: the one set now, not the one the format was
                    // made in.
                    DATE_FORMAT.setTimeZone(TimeZone.getDefault());
                    // Example: "1990-05-01" gives 641520000000 under UTC and 641512800000 under
                    // UTC+2.
                    values.put(BIRTHDATE, DATE_FORMAT.parse(birthdateStr).getTime());
                } catch (ParseException e) {
                    TagLog.e(this, "Error parsing " + birthdateStr);
                    // An unparsable date stores 0, the same number that midnight UTC on 1970-01-01
                    // would give.
                    values.put(BIRTHDATE, 0);
                }
            }

            // COUNTRY_NAME is written only when a country object exists; otherwise just the bare
            // id.
            if (country == null) {
                values.put(COUNTRY_ID, countryId);
            } else {
                values.put(COUNTRY_ID, country.getId());
                values.put(COUNTRY_NAME, country.getName());
            }

            if (socialModelsList != null) {
                // Serialized as a JSON array; an empty list gives "[]".
                Gson gson = new Gson();
                String json = gson.toJson(socialModelsList);

                values.put(AUTHENTICATIONS, json);
            }

            values.put(IS_TEAM_MEMBER, isTeamMember);

            return values;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Sets both fields so getBirthdate and toValues agree. The string uses DATE_FORMAT's
         * current zone, which toValues last set, so setBirthdate(641512800000) under UTC+2 gives
         * "1990-05-01", and toValues parses it back to local midnight, dropping any time of day.
         */
        public void setBirthdate(long birthdate) {
            this.birth = birthdate;
            this.birthdateStr = DATE_FORMAT.format(new Date(birthdate));
        }

        public void setFemale(boolean female) {
            this.female = female;
        }

        public void setContactEmail(String contactEmail) {
            this.contactEmail = contactEmail;
        }

        /**
         * Filled by Gson from the "avatar" JSON object; it has no setters, and toValues reads both
         * URLs.
         */
        public class Avatar {
            private String original, medium;

            public String getOriginal() {
                return original;
            }

            public String getMedium() {
                return medium;
            }
        }

        /**
         * Filled by Gson from the "country" object or by LoginUser's constructor, which sets the
         * private fields directly.
         */
        public class Country {
            private long id;
            private String name;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
