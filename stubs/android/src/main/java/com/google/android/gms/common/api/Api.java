// Stand-in for the Play services Api token (the real client never connects under the host).
package com.google.android.gms.common.api;

public final class Api {
    public Api() {
    }
}
