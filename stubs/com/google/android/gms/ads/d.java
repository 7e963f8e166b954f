// Stand-in for the ads SDK's banner size (ads are a service not rebuilt here).
package com.google.android.gms.ads;

public final class d {
    /** The banner size the app asks for. */
    public static final d c = new d();

    private d() {
    }
}
