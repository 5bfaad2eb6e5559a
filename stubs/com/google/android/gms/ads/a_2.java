/*
 * Stand-in for the ad SDK's ad listener, which no registry serves.
 */
package com.google.android.gms.ads;

public abstract class a_2 {
    public void onAdClosed() {
    }
}
