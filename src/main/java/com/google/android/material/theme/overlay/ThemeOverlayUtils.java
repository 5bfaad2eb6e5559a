package com.google.android.material.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public abstract class ThemeOverlayUtils {
	private static final int[] themeAttrs = new int[] {
		android.R.attr.theme,
		R.attr.theme
	};
	private static final int[] materialThemeOverlayAttrs = new int[] {
		R.attr.materialThemeOverlay
	};

	/**
	 * Returns android:theme when the view sets it, otherwise the R.attr.theme attribute; 0 when
	 * neither is set.
	 */
	private static int getThemeAttributeResId(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, themeAttrs);
		int androidThemeResId = typedArray.getResourceId(0, 0);
		int appThemeResId = typedArray.getResourceId(1, 0);
		typedArray.recycle();
		if (androidThemeResId != 0) {
			return androidThemeResId;
		}
		return appThemeResId;
	}

	private static int getOverlayResId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, materialThemeOverlayAttrs, defStyleAttr, defStyleRes);
		int resourceId = typedArray.getResourceId(0, 0);
		typedArray.recycle();
		return resourceId;
	}

	/**
	 * Hands back the given context unchanged when no overlay resolves, or when it is already a
	 * ContextThemeWrapper carrying the same overlay id, so repeated calls do not stack wrappers.
	 */
	public static Context createThemeOverlayContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		int overlayResId = getOverlayResId(context, attrs, defStyleAttr, defStyleRes);
		boolean alreadyOverlaid = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == overlayResId;
		if (overlayResId == 0 || alreadyOverlaid) {
			return context;
		}
		ContextThemeWrapper themedContext = new ContextThemeWrapper(context, overlayResId);
		// The theme attribute is read from the original context, not the wrapped one
		int themeResId = getThemeAttributeResId(context, attrs);
		// Applying the view's own theme with force=true after the overlay lets its values win
		// where both define an attribute.
		if (themeResId != 0) {
			themedContext.getTheme().applyStyle(themeResId, true);
		}
		return themedContext;
	}
}
