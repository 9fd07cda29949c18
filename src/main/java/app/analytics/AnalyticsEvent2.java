package app.analytics;

/**
 * The {@link AnalyticsEvent2} enumeration represents event action types that can be set
 * in an analytics event.
 */
public enum AnalyticsEvent2 {
    /**
     * Marks whether an event records a call being made or its result.
     */
    INVOKE("invoke"),
    RESPONSE("response");

    private final String value;

    AnalyticsEvent2(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
