/*
 * Stand-in for the ad SDK's interstitial ad, which no registry serves: no ad ever loads, so a()
 * answers false and g() shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class g {
    public g(Context context) {
    }

    public void d(String adUnitId) {
    }

    public void b(c_2 request) {
    }

    public boolean a() {
        return false;
    }

    public void g() {
    }

    public void c(a_2 listener) {
    }
}
