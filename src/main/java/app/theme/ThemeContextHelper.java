/*
 * Builds the Context a view should inflate with. It reads an overlay style from the view's
 * attributes and default style, wraps the base context in a ContextThemeWrapper for that style,
 * and then layers any theme named in the attributes on top. readStyleResId decides whether to wrap
 * at all; readThemeResId is consulted only after a wrapper has been made.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.resources.AttrIds;

public class ThemeContextHelper {
    private static final int[] THEME_ATTRS = new int[] {
            android.R.attr.theme,
            AttrIds.themeFallback,
    };

    private static final int[] OVERLAY_ATTRS = new int[] {
            AttrIds.themeOverlay,
    };

    private static int readThemeResId(Context context,
            AttributeSet attributeSet) {
        TypedArray ta = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        // Indexes follow the order of THEME_ATTRS, so 0 is android:theme and 1 is the fallback
        // attribute.
        int themeResId = ta.getResourceId(0, 0);
        int styleBasedResId = ta.getResourceId(1, 0);
        ta.recycle();
        // Prefers android:theme and uses the fallback only when it is absent; 0 means neither is
        // set.
        return themeResId != 0 ? themeResId : styleBasedResId;
    }

    private static int readStyleResId(Context context,
            AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attributeSet, OVERLAY_ATTRS,
                defStyleAttr, defStyleRes);
        int styleResId = ta.getResourceId(0, 0);
        ta.recycle();
        return styleResId;
    }

    /**
     * Wraps the context in a themed context when the attributes name a style
     * that the context does not already use.
     */
    public static Context wrapWithStyle(Context baseContext,
            AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int styleResId = readStyleResId(baseContext, attributeSet, defStyleAttr, defStyleRes);
        // A base wrapper that already uses this same style is returned as is, because wrapping it
        // again would add nothing.
        boolean updateBase = baseContext instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) baseContext).getThemeResId() == styleResId;
        final Context context;
        // A style id of 0 means no overlay was found, so the base context is used unchanged.
        if (styleResId != 0 && !updateBase) {
            context = new ContextThemeWrapper(baseContext, styleResId);
            int themeResId = readThemeResId(baseContext, attributeSet);
            if (themeResId != 0) {
                // With force set to true, the attribute theme overrides values the overlay style
                // already set.
                context.getTheme().applyStyle(themeResId, true);
            }
        } else {
            context = baseContext;
        }
        return context;
    }
}
