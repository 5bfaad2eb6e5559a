/*
 * Stand-in for the Google Mobile Ads SDK's banner view, kept as a plain stand-in: an empty view;
 * no ad ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    /**
     * The SDK's AdView reads ad size and unit from these attributes; here they are ignored.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
