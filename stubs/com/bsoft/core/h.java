// Stand-in for the ad library's native ad (ads are a service not rebuilt here): shows no ad.
package com.bsoft.core;

import android.content.Context;
import android.widget.FrameLayout;

public class h {
    // Load and show: the container stays empty.
    public void b() {
    }

    public static class a_2 {
        public a_2(Context context) {
        }

        // The container the ad would go into.
        public a_2 a(FrameLayout container) {
            return this;
        }

        // The ad's layout.
        public a_2 a(int layoutRes) {
            return this;
        }

        // The ad unit id.
        public a_2 a(String adUnitId) {
            return this;
        }

        public h a() {
            return new h();
        }
    }
}
