/*
 * Stand-in for the Unity ad SDK, which is not rebuilt here: no ad is ever ready, so show is never
 * reached.
 */
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    /**
     * Does nothing here, while Unity's SDK starts its ad service.
     */
    public static void initialize(Activity activity, String gameId, boolean testMode) {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }
}
