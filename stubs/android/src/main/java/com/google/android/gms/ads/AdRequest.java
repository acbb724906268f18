// Stand-in for the Play services ads AdRequest (the served ads library clashes or needs AndroidX).
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
