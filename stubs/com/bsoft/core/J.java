// Stand-in for the ad library's exit callback (ads are a service not rebuilt here).
package com.bsoft.core;

/** Called when the user leaves through the exit ad. */
public interface J {
    void a();
}
