package app.resources;

/** The attributes that name a view's theme and its theme overlay, from Material. */
public final class AttrIds {
    /**
     * Both take their values from Material's generated R class.
     */
    public static final int themeFallback = com.google.android.material.R.attr.theme;
    public static final int themeOverlay = com.google.android.material.R.attr.materialThemeOverlay;

    private AttrIds() {
    }
}
