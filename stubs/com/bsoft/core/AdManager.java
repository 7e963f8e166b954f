// Stand-in for the ad library's fullscreen ad manager (ads are a service not rebuilt here): shows no ad.
package com.bsoft.core;

import android.content.Context;

public class AdManager {
    public AdManager(Context context) {
    }

    public AdManager setAdUnitId(String adUnitId) {
        return this;
    }

    public AdManager setAutoShow(boolean autoShow) {
        return this;
    }

    // There is no ad to load.
    public void load() {
    }
}
