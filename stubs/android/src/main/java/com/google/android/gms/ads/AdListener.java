// Stand-in for the Play services ads AdListener (the served ads library clashes or needs AndroidX).
package com.google.android.gms.ads;

public abstract class AdListener {
    public AdListener() {
    }

    public void onAdLoaded() {
    }
}
