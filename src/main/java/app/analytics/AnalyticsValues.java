package app.analytics;

/**
 * The {@link AnalyticsValues} enumeration represents key names and values used in
 * analytics events.
 */
public enum AnalyticsValues {
    /**
     * All but ANDROID_PLATFORM are key names; ANDROID_PLATFORM is a value, for the platform key.
     */
    APP_ENVIRONMENT("app_environment"),
    APP_PLATFORM("app_platform"),
    APP_TYPE("app_type"),
    EVENT_ACTION("event_action"),
    EVENT_CATEGORY("event_category"),
    EVENT_LABEL("event_label"),
    EVENT_NAME("event_name"),
    META_DATA("meta_data"),
    TIMESTAMP("timestamp"),
    /**
     * The value for APP_PLATFORM, not a key.
     */
    ANDROID_PLATFORM("android");

    private final String value;

    AnalyticsValues(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
