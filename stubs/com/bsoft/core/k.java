// Stand-in for the ad library's exit ad (ads are a service not rebuilt here): shows no ad.
package com.bsoft.core;

import android.content.Context;

public class k {
    private final J exitCallback;

    k(J exitCallback) {
        this.exitCallback = exitCallback;
    }

    /**
     * Called on the back key. With no exit ad to show, it hands straight to the exit callback and
     * returns false.
     */
    public boolean a() {
        exitCallback.a();
        return false;
    }

    public static class a_2 {
        private final J exitCallback;

        public a_2(Context context, String adUnitId, J exitCallback) {
            this.exitCallback = exitCallback;
        }

        public a_2 b(boolean value) {
            return this;
        }

        public a_2 a(boolean value) {
            return this;
        }

        public k a() {
            return new k(exitCallback);
        }
    }
}
