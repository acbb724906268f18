// Stand-in for the Play services ads InterstitialAd (the served ads library clashes or needs
// AndroidX). No ad service is rebuilt: an ad never loads, so no callback comes and nothing shows.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void show() {
    }
}
