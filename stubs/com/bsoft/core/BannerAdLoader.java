// Stand-in for the ad library's banner loader (ads are a service not rebuilt here): shows no ad.
package com.bsoft.core;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerAdLoader {
    public BannerAdLoader(Context context, FrameLayout container) {
    }

    public BannerAdLoader setAdSize(com.google.android.gms.ads.d size) {
        return this;
    }

    public BannerAdLoader setAdUnitId(String adUnitId) {
        return this;
    }

    // The container stays empty.
    public void load() {
    }
}
