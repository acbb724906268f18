/*
 * Exercises the content provider's login-user table through the application's ContentResolver, the
 * way any client reaches it. setUp fetches the resolver and the table URI before each test. The
 * insert helper builds a row from a login and returns the new row id. The tests run one insert,
 * query, update and delete cycle on a single row, check that the no-notify and limit URI variants
 * change how a call behaves, and check that a table outside the provider's routing is refused.
 */
package com.lannoren.appmakerstorenative.data;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.DataStore.LoginUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class AppProviderTest {

    private ContentResolver resolver;
    private Uri users;

    @Before
    public void setUp() {
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        users = AppProvider.contentUri(LoginUser.TABLE_NAME);
    }

    /**
     * Stores the login with a token of "token-" plus the login, so login "x" gets "token-x". The
     * id is parsed from the URI the provider returns. The URI passed in decides whether observers
     * hear about the insert.
     */
    private long insert(Uri uri, String login) {
        ContentValues values = new ContentValues();
        values.put(LoginUser.LOGIN, login);
        values.put(LoginUser.TOKEN, "token-" + login);
        return ContentUris.parseId(resolver.insert(uri, values));
    }

    @Test
    public void insertsQueriesUpdatesAndDeletesLoginUsers() {
        // This first row is never touched, so once the second row is deleted it must be the only
        // row left.
        insert(users, "kari");
        long id = insert(users, "ola");
        Uri item = AppProvider.contentUri(LoginUser.TABLE_NAME, id);

        // The item URI alone, with no selection, must narrow the query to that one row, hence a
        // count of 1 while the table holds two.
        Cursor cursor = resolver.query(item, null, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("ola", cursor.getString(cursor.getColumnIndex(LoginUser.LOGIN)));
        assertEquals(1, cursor.getCount());
        cursor.close();

        // Putting SQL null in the token lets the later "is null" selection pick out exactly the
        // updated row, since the other row keeps its token.
        ContentValues token = new ContentValues();
        token.putNull(LoginUser.TOKEN);
        assertEquals(1, resolver.update(item, token, null, null));
        cursor = resolver.query(users, null, LoginUser.TOKEN + " is null", null, null);
        assertEquals(1, cursor.getCount());
        cursor.close();

        assertEquals(1, resolver.delete(item, null, null));
        cursor = resolver.query(users, null, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("kari", cursor.getString(cursor.getColumnIndex(LoginUser.LOGIN)));
        assertFalse(cursor.moveToNext());
        cursor.close();
    }

    @Test
    public void limitAndNoNotifyExtrasShapeTheCall() {
        // A one-element array lets the anonymous observer set a flag the test can read, because a
        // captured local must be effectively final.
        final boolean[] notified = {false};
        // Registered with descendants included, so a notification on the table URI or any child
        // URI sets the flag.
        resolver.registerContentObserver(users, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                notified[0] = true;
            }
        });
        for (String login : new String[]{"a", "b", "c"}) {
            insert(AppProvider.contentUriNoNotify(LoginUser.TABLE_NAME), login);
        }
        TestHost.idle();
        assertFalse(notified[0]);

        // Three rows exist at this point, so a count of 2 shows the limit is applied instead of
        // the whole table being returned.
        Cursor cursor = resolver.query(AppProvider.contentUriWithLimit(LoginUser.TABLE_NAME, 2), null, null, null, null);
        assertEquals(2, cursor.getCount());
        cursor.close();

        // This insert uses the plain table URI, so the flag turning true proves the observer works
        // and the earlier silence came from the no-notify URI.
        insert(users, "d");
        TestHost.idle();
        assertTrue(notified[0]);
    }

    @Test
    public void refusesAnUnknownUri() {
        try {
            resolver.query(AppProvider.contentUri("orders"), null, null, null, null);
            fail();
        } catch (IllegalArgumentException expected) {
            // only login_user is served
        }
    }
}
