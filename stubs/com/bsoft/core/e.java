// Stand-in for the ad library's fullscreen ad (ads are a service not rebuilt here): shows no ad.
package com.bsoft.core;

import android.content.Context;

public class e {
    public static e a(Context context) {
        return new e();
    }

    // Whether the ad shows as soon as it is loaded.
    public e b(boolean showWhenLoaded) {
        return this;
    }

    // The ad unit id.
    public e a(String adUnitId) {
        return this;
    }

    // Load: there is no ad to load.
    public void a() {
    }

    // Show: there is no ad to show.
    public void b() {
    }
}
