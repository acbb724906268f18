// Stand-in for the Play services ConnectionResult (the real client never connects under the host,
// and the stand-in client never fails to, so none is ever made).
package com.google.android.gms.common;

public final class ConnectionResult {
    public int getErrorCode() {
        return 0;
    }
}
