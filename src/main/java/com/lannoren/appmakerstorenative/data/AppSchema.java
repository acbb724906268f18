/*
 * Holds the database name, version and the SQL that builds and removes the login_user table.
 * onCreate runs the CREATE TABLE statement and onDrop removes the table. Column names come from
 * the constants in DataStore.LoginUser, so a renamed constant changes both the statement and every
 * query that uses it.
 */
package com.lannoren.appmakerstorenative.data;

import android.database.sqlite.SQLiteDatabase;

public class AppSchema {

    /**
     * Also given to DbHelper as both the open version and the forced-upgrade threshold, so raising
     * it replaces an installed database with the asset copy.
     */
    public static final int DB_VERSION = 41;
    public static final String DB_NAME = "database.db";

    /**
     * INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so a row inserted without _id gets
     * the next free id; BIRTHDATE, FEMALE, LOCATIONS_COUNT and IS_TEAM_MEMBER are integer columns,
     * the rest text.
     */
    public static final String SQL_CREATE_LOGIN_USER = "create table " + DataStore.LoginUser.TABLE_NAME + "( " +
            DataStore.LoginUser.TOKEN + " TEXT, " +
            DataStore.LoginUser.SESSION_TOKEN + " TEXT, " +
            DataStore.LoginUser.ID + " INTEGER PRIMARY KEY, " +
            DataStore.LoginUser.LOGIN + " TEXT, " +
            DataStore.LoginUser.EMAIL + " TEXT, " +
            DataStore.LoginUser.FIRST_NAME + " TEXT, " +
            DataStore.LoginUser.LAST_NAME + " TEXT, " +
            DataStore.LoginUser.AVATAR_ORIGINAL + " TEXT, " +
            DataStore.LoginUser.AVATAR_MEDIUM + " TEXT, " +
            DataStore.LoginUser.ADDRESS + " TEXT, " +
            DataStore.LoginUser.ZIP + " TEXT, " +
            DataStore.LoginUser.CITY + " TEXT, " +
            DataStore.LoginUser.PHONE + " TEXT, " +
            DataStore.LoginUser.BIRTHDATE + " INTEGER, " +
            DataStore.LoginUser.FEMALE + " INTEGER, " +
            DataStore.LoginUser.CONTACT_EMAIL + " TEXT, " +
            DataStore.LoginUser.COUNTRY_ID + " TEXT, " +
            DataStore.LoginUser.COUNTRY_NAME + " TEXT, " +
            DataStore.LoginUser.AUTHENTICATIONS + " TEXT, " +
            DataStore.LoginUser.LOCATIONS_COUNT + " INTEGER, " +
            DataStore.LoginUser.IS_TEAM_MEMBER + " INTEGER)";

    public static void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_LOGIN_USER);
    }

    /**
     * "if exists" lets this run on a database where the table was never created, without throwing.
     */
    public static void onDrop(SQLiteDatabase db) {
        db.execSQL("drop table if exists " + DataStore.LoginUser.TABLE_NAME);
    }
}
