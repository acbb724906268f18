/*
 * Exposes one SQLite table, login_user, through a ContentProvider, addressed either as the whole
 * collection or as one row by numeric id. A static UriMatcher maps incoming URIs to codes whose
 * low four bits tell getType whether the URI is a directory, an item or a custom type; query,
 * insert, bulkInsert, update and delete switch on the same codes and reject anything else. Options
 * the SQL calls need travel inside the URI: the nested UriBuilder writes limit, group-by and
 * conflict-mode query parameters and a no-notify fragment, and its static readers pull them back
 * out inside the provider methods. After a write, observers of the URI are notified unless that
 * fragment is present.
 */
package com.lannoren.appmakerstorenative.data;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;

public class AppProvider extends ContentProvider {

    public static final String TAG = AppProvider.class.getSimpleName();

    /** A fragment appended to a matching uri will prevent notifications from being sent on db change using this uri*/
    @Deprecated
    public static final String FRAGMENT_NO_NOTIFY = "no-notify";
    /**
     * Same values as the UriBuilder constants, which are the ones the provider methods read.
     */
    @Deprecated
    public static final String QUERY_LIMIT = "limit";
    @Deprecated
    public static final String QUERY_GROUP_BY = "groupBy";

    /**
     * Picks InsertHelper.insert or InsertHelper.replace in bulkInsert; carried in a URI by its
     * name().
     */
    public enum BulkInsertConflictMode {INSERT, REPLACE}

    public static final Uri BASE_URI = Uri.parse("content://no.drmk.app.appHSOdagne.provider.data");

    public static final String AUTHORITY = "no.drmk.app.appHSOdagne.provider.data";

    public static final String SUBTYPE_DIR = ".dir";
    public static final String SUBTYPE_ITEM = ".item";

    /**
     * The low four bits of a match code give its kind: 4098 is 0x1002, so 4098 & 0xf is 2
     * (directory), and 4113 is 0x1011, which gives 1 (item).
     */
    protected static final int MATCH_TYPE_MASK = 0xf;
    protected static final int MATCH_TYPE_ITEM = 1;
    protected static final int MATCH_TYPE_DIR  = 2;
    protected static final int MATCH_TYPE_CUSTOM = 3;

    protected static final int MATCH_LOGINUSER_CONTENT_URI      = 4098;
    protected static final int MATCH_LOGINUSER_CONTENT_URI_ITEM = 4113;

    protected static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Read by getType only for codes whose low bits equal MATCH_TYPE_CUSTOM; a code with no entry
     * yields null.
     */
    protected static final SparseArray<String> customTypes = new SparseArray<>();

    static {
        matcher.addURI(AUTHORITY, "login_user", MATCH_LOGINUSER_CONTENT_URI);
        // # matches one numeric segment, so login_user/7 gets the item code while login_user/abc
        // matches nothing.
        matcher.addURI(AUTHORITY, "login_user/#", MATCH_LOGINUSER_CONTENT_URI_ITEM);
    }

    protected SQLiteOpenHelper dbHelper;
    protected ContentResolver contentResolver;

    /**
     * Used when a URI carries no biMode or icMode parameter; both replace conflicting rows.
     */
    protected BulkInsertConflictMode defaultBulkInsertConflictMode = BulkInsertConflictMode.REPLACE;
    protected int defaultInsertConflictMode = SQLiteDatabase.CONFLICT_REPLACE;

    @Override
    public boolean onCreate() {
        final Context context = getContext();
        // Every operation reaches the database through this one helper, which is what lets
        // applyBatch wrap them in a single transaction.
        dbHelper = new DbHelper(context);
        contentResolver = context.getContentResolver();
        return true;
    }

    @Override
    public String getType(Uri uri){
        final int code = matcher.match(uri);
        String type;

        // For login_user the result is vnd.android.cursor.dir/vnd.<authority>.dir, for
        // login_user/5 vnd.android.cursor.item/vnd.<authority>.item; an unmatched URI gives -1,
        // and -1 & 0xf is 15, which falls to the exception.
        switch(code & MATCH_TYPE_MASK){
            case MATCH_TYPE_ITEM:
                type = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + AUTHORITY + SUBTYPE_ITEM;
                break;
            case MATCH_TYPE_DIR:
                type = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY + SUBTYPE_DIR;
                break;
            case MATCH_TYPE_CUSTOM:
                type = customTypes.get(code);
                break;
            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);
        }
        return type;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor c = null;

        final SQLiteQueryBuilder query = new SQLiteQueryBuilder();

        switch(matcher.match(uri)){
            case MATCH_LOGINUSER_CONTENT_URI_ITEM:
                query.setTables("login_user");
                // For login_user/7 with selection name = ? and args [a], this yields (name = ?)
                // AND (_id = ?) with args [a, 7]; with no caller selection only _id = ? remains.
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            case MATCH_LOGINUSER_CONTENT_URI:
                query.setTables("login_user");
                break;

            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);
        }

        // Group-by and limit come from the URI's query parameters; when absent they are null and
        // the SQL has no GROUP BY or LIMIT.
        c = query.query(dbHelper.getReadableDatabase(), projection,
                selection, selectionArgs, UriBuilder.getGroupBy(uri) /*groupBy*/,
                null/*having*/, sortOrder, UriBuilder.getLimit(uri)/*limit*/);

        // Registers the cursor on the requested URI, so a later notifyChange on it marks the
        // cursor's data as changed.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        ContentProviderResult[] res = null;

        final SQLiteDatabase db = dbHelper.getWritableDatabase();

        db.beginTransaction();
        try {
            // super.applyBatch runs each operation through this provider's own insert, update and
            // delete, which use the same writable database, so they join this transaction; if any
            // throws, endTransaction runs without setTransactionSuccessful and the whole batch is
            // rolled back.
            res = super.applyBatch(operations);
            db.setTransactionSuccessful();
        } finally{
            db.endTransaction();
        }

        return res;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] valuesAr) {
        int count = 0;

        switch(matcher.match(uri)){
            case MATCH_LOGINUSER_CONTENT_URI:
                final String table = "login_user";
                // Read from the biMode parameter, e.g. biMode=INSERT; an unknown name makes
                // valueOf throw before any row is written.
                final BulkInsertConflictMode conflict = UriBuilder.getBulkInsertConflictMode(uri, defaultBulkInsertConflictMode);

                final SQLiteDatabase db = dbHelper.getWritableDatabase();
                // One transaction around the whole array commits all rows together instead of one
                // commit per row.
                db.beginTransaction();
                try{
                    DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(db, table);

                    for(final ContentValues values : valuesAr){
                        // Both calls return -1 for a failed row instead of throwing, so such a row
                        // is skipped and not counted: three rows, one violating a constraint under
                        // INSERT, give 2.
                        final long id = (conflict == BulkInsertConflictMode.REPLACE ? ih.replace(values) : ih.insert(values));
                        if(id != -1l) count++; // success
                    }
                    ih.close();

                    db.setTransactionSuccessful();
                }finally{
                    db.endTransaction();
                }

                // Sent once, after the transaction has ended, even when count is 0.
                if(!UriBuilder.isIgnoreNotify(uri)) notifyUri(contentResolver, uri);
                return count;
            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = -1;

        switch(matcher.match(uri)){
            case MATCH_LOGINUSER_CONTENT_URI:
                final String table = "login_user";
                // icMode holds a SQLiteDatabase CONFLICT_ constant as an integer; a non-numeric
                // value is logged and the REPLACE default kept.
                final int conflictMode = UriBuilder.getInsertConflictMode(uri, defaultInsertConflictMode);
                
                id = dbHelper.getWritableDatabase().insertWithOnConflict(table, null, values, conflictMode);

                if(!UriBuilder.isIgnoreNotify(uri)) notifyUri(contentResolver, uri);
                // insertWithOnConflict returns -1 on failure, so a failed insert comes back as a
                // URI ending in /-1.
                return Uri.withAppendedPath(uri, String.valueOf(id));
            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table;
        String where = selection;
        int count;

        switch(matcher.match(uri)){
            // No break: the item case builds the id clause and falls through to the directory case
            // to set the table, so login_user/7 with selection status = 1 deletes where _id=7 AND
            // (status = 1).
            case MATCH_LOGINUSER_CONTENT_URI_ITEM:
                where = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
            case MATCH_LOGINUSER_CONTENT_URI:
                table = "login_user";
                break;

            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);
        }

        // With a null where on the directory URI every row in the table is deleted; the return
        // value is the number of rows removed.
        count = dbHelper.getWritableDatabase().delete(table, where, selectionArgs);
        if(!UriBuilder.isIgnoreNotify(uri)) notifyUri(contentResolver, uri);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final String table;
        String where = selection;
        int count;

        switch(matcher.match(uri)){
            // Same fall-through as delete: the item case only narrows where, the shared case picks
            // the table.
            case MATCH_LOGINUSER_CONTENT_URI_ITEM:
                where = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
            case MATCH_LOGINUSER_CONTENT_URI:
                table = "login_user";
                break;

            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);
        }

        count = dbHelper.getWritableDatabase().update(table, values, where, selectionArgs);
        if(!UriBuilder.isIgnoreNotify(uri)) notifyUri(contentResolver, uri);
        return count;
    }

    /**
     * Every write method calls this; passing null as the observer means no observer is skipped.
     */
    public static void notifyUri(ContentResolver cr, Uri uri){
        cr.notifyChange(uri, null);

        matcher.match(uri);
    }

    @Deprecated
    protected static boolean ignoreNotify(Uri uri) {
        return UriBuilder.isIgnoreNotify(uri);
    }

    @Deprecated
    public static Uri getContentUri(String path){
        return getUriBuilder().append(path).build();
    }
    /**
     * contentUri and the deprecated getContentUri build the same URI, BASE_URI plus path, so
     * contentUri("login_user") gets the directory code.
     */
    public static Uri contentUri(String path){
        return getUriBuilder().append(path).build();
    }

    @Deprecated
    public static Uri getContentUri(String path, long id){
        return getUriBuilder().append(path).append(id).build();
    }
    /**
     * The id becomes one more path segment, e.g. contentUri("login_user", 7) gives
     * .../login_user/7, which matches the item code.
     */
    public static Uri contentUri(String path, long id){
        return getUriBuilder().append(path).append(id).build();
    }

    @Deprecated
    public static Uri getContentUri(String path, String id){
        return getUriBuilder().append(path).append(id).build();
    }
    public static Uri contentUri(String path, String id){
        return getUriBuilder().append(path).append(id).build();
    }

    @Deprecated
    public static Uri getNoNotifyContentUri(String path){
        return getUriBuilder().append(path).noNotify().build();
    }
    /**
     * Adds the no-notify fragment; writes through such a URI change data without notifying
     * observers.
     */
    public static Uri contentUriNoNotify(String path){
        return getUriBuilder().append(path).noNotify().build();
    }

    @Deprecated
    public static Uri getNoNotifyContentUri(String path, long id){
        return getUriBuilder().append(path).append(id).noNotify().build();
    }
    public static Uri contentUriNoNotify(String path, long id){
        return getUriBuilder().append(path).append(id).noNotify().build();
    }

    public static Uri contentUriNoNotify(String path, String id){
        return getUriBuilder().append(path).append(id).noNotify().build();
    }

    @Deprecated
    public static Uri getContentUriGroupBy(String path, String groupBy){
        return getUriBuilder().append(path).groupBy(groupBy).build();
    }
    public static Uri contentUriGroupBy(String path, String groupBy){
        return getUriBuilder().append(path).groupBy(groupBy).build();
    }

    @Deprecated
    public static Uri getContentWithLimitUri(String path, int limit){
        return getUriBuilder().append(path).limit(limit).build();
    }
    public static Uri contentUriWithLimit(String path, int limit){
        return getUriBuilder().append(path).limit(limit).build();
    }

    /**
     * The conflict mode goes in the icMode parameter, which only insert reads.
     */
    public static Uri contentUriInsertNoNotify(String path, int conflicResolution){
        return getUriBuilder().append(path).noNotify().insertConflictMode(conflicResolution).build();
    }

    public static Uri contentUriInsert(String path, int conflicResolution){
        return getUriBuilder().append(path).insertConflictMode(conflicResolution).build();
    }

    /**
     * The mode goes in biMode by enum name and is read back in bulkInsert.
     */
    public static Uri contentUriBulkInsertNoNotify(String path, BulkInsertConflictMode conflict){
        return getUriBuilder().append(path).noNotify().bulkInsertMode(conflict).build();
    }

    public static Uri contentUriBulkInsert(String path, BulkInsertConflictMode conflict){
        return getUriBuilder().append(path).bulkInsertMode(conflict).build();
    }

    public static UriBuilder getUriBuilder(){
        return new UriBuilder(AppProvider.BASE_URI);
    }

    public static String composeIdSelection(String originalSelection, String entityId, String idColumn)
    {
        // Gives idColumn=entityId and, when a selection is present, ANDs it in brackets so an OR
        // inside it keeps its scope: ("status = 1", "7", "_id") yields _id=7 AND (status = 1).
        final StringBuffer sb = new StringBuffer();
        sb.append(idColumn).append('=').append(entityId);
        if(!TextUtils.isEmpty(originalSelection)){
            sb.append(" AND (").append(originalSelection).append(')');
        }
        return sb.toString();
    }

    /**
     * This method joins two sql selection strings using 'AND' keyword
     */
    public static String concatenateWhere(String a, String b){
        // If a is empty, b is returned unchanged even when null or empty; if only b is empty, a is
        // returned; otherwise both are bracketed so OR terms keep their scope.
        if (!TextUtils.isEmpty(a)) {
            if (!TextUtils.isEmpty(b)) {
                StringBuilder sb = new StringBuilder();
                sb.append("(")
                        .append(a)
                        .append(") AND (")
                        .append(b)
                        .append(")");
                b = sb.toString();
            } else {
                b = a;
            }
        }
        return b;
    }

    public static String[] appendSelectionArgs(String[] originalValues, String[] newValues){
        String[] result;
        // When one side is null or empty the other array is returned as is, not copied, so the
        // result can be the caller's own array, or null when originalValues is empty and newValues
        // is null.
        if(originalValues == null || originalValues.length == 0) {
            result = newValues;
        }else if(newValues == null || newValues.length == 0){
            result = originalValues;
        }else{
            // Original args come first because their placeholders come before the ones
            // concatenateWhere appends: [a] plus [7] gives [a, 7].
            result = new String[originalValues.length + newValues.length];
            System.arraycopy(originalValues, 0, result, 0, originalValues.length);
            System.arraycopy(newValues, 0, result, originalValues.length, newValues.length);
        }

        return result;
    }

    /**
     * Each setter changes the wrapped Uri.Builder in place and returns this, so calls chain and
     * build reflects all of them.
     */
    public static class UriBuilder{

        public static final String FRAGMENT_NO_NOTIFY = "no-notify";
        public static final String QUERY_LIMIT = "limit";
        public static final String QUERY_GROUP_BY = "groupBy";
        public static final String QUERY_INSERT_CONFLICT_MODE = "icMode";
        public static final String QUERY_BULK_INSERT_CONFLICT_MODE = "biMode";

        private Uri.Builder uri;

        public UriBuilder(Uri uri){
            this.uri = uri.buildUpon();
        }
        public UriBuilder(String uri){
            this.uri = Uri.parse(uri).buildUpon();
        }

        public UriBuilder append(String path){
            // A null or empty path adds no segment, so contentUri("") is BASE_URI itself.
            if(!TextUtils.isEmpty(path)) {
                uri.appendPath(path);
            }
            return this;
        }
        public UriBuilder append(long id){
            uri.appendPath(String.valueOf(id));
            return this;
        }

        public UriBuilder noNotify(){
            // UriMatcher matches on authority and path only, so the fragment and the query
            // parameters below never change which code a URI gets.
            uri.fragment(FRAGMENT_NO_NOTIFY);
            return this;
        }

        public UriBuilder limit(int limit){
            uri.appendQueryParameter(QUERY_LIMIT, String.valueOf(limit));
            return this;
        }

        public UriBuilder insertConflictMode(int conflictMode){
            uri.appendQueryParameter(QUERY_INSERT_CONFLICT_MODE, String.valueOf(conflictMode));
            return this;
        }

        public UriBuilder bulkInsertMode(BulkInsertConflictMode conflict) {
            uri.appendQueryParameter(QUERY_BULK_INSERT_CONFLICT_MODE, conflict.name());
            return this;
        }

        public UriBuilder groupBy(String groupBy){
            uri.appendQueryParameter(QUERY_GROUP_BY, groupBy);
            return this;
        }

        public Uri build(){
            return uri.build();
        }

        /**
         * Returns the live builder, so changes made through it show up in later build calls.
         */
        public Uri.Builder raw(){
            return uri;
        }

        public static boolean isIgnoreNotify(Uri uri) {
            return FRAGMENT_NO_NOTIFY.equals(uri.getFragment());
        }

        public static BulkInsertConflictMode getBulkInsertConflictMode(Uri uri, BulkInsertConflictMode defValue) {
            final String mode = uri.getQueryParameter(QUERY_BULK_INSERT_CONFLICT_MODE);
            // Expects an exact enum name such as REPLACE; any other non-empty value throws
            // IllegalArgumentException.
            return !TextUtils.isEmpty(mode) ? BulkInsertConflictMode.valueOf(mode) : defValue;
        }

        public static int getInsertConflictMode(Uri uri, int defValue) {
            final String mode = uri.getQueryParameter(QUERY_INSERT_CONFLICT_MODE);
            // icMode=4 returns 4; a non-numeric value is logged and defValue is returned.
            if(!TextUtils.isEmpty(mode))
                try{
                    defValue = Integer.parseInt(mode);
                }catch(NumberFormatException e){
                    Log.e(TAG, "getInsertConflict parse mode error", e);
                }
            return defValue;
        }

        public static String getLimit(Uri uri) {
            // Passed as the LIMIT text of the query; null when the parameter is absent.
            return uri.getQueryParameter(QUERY_LIMIT);
        }

        public static String getGroupBy(Uri uri) {
            return uri.getQueryParameter(QUERY_GROUP_BY);
        }

        /**
         * These helpers apply the same steps to a given base URI instead of BASE_URI.
         */
        public static Uri contentUri(Uri uri, long id){
            return new UriBuilder(uri).append(id).build();
        }
        public static Uri contentUri(Uri uri, String id){
            return new UriBuilder(uri).append(id).build();
        }
        public static Uri contentUriNoNotify(Uri uri){
            return new UriBuilder(uri).noNotify().build();
        }
        public static Uri contentUriNoNotify(Uri uri, long id){
            return new UriBuilder(uri).append(id).noNotify().build();
        }

        public static Uri contentUriNoNotify(Uri uri, String id){
            return new UriBuilder(uri).append(id).noNotify().build();
        }

        public static Uri contentUriWithLimit(Uri uri, int limit){
            return new UriBuilder(uri).limit(limit).build();
        }
        public static Uri contentUriGroupBy(Uri uri, String groupBy){
            return new UriBuilder(uri).groupBy(groupBy).build();
        }

        public static Uri contentUriInsertNoNotify(Uri uri, int conflicResolution){
            return new UriBuilder(uri).noNotify().insertConflictMode(conflicResolution).build();
        }

        public static Uri contentUriInsert(Uri uri, int conflicResolution){
            return new UriBuilder(uri).insertConflictMode(conflicResolution).build();
        }

        public static Uri contentUriBulkInsertNoNotify(Uri uri, BulkInsertConflictMode conflict){
            return new UriBuilder(uri).noNotify().bulkInsertMode(conflict).build();
        }

        public static Uri contentUriBulkInsert(Uri uri, BulkInsertConflictMode conflict){
            return new UriBuilder(uri).bulkInsertMode(conflict).build();
        }

    }

}
