package app.analytics;

/**
 * The {@link EventAction} enumeration represents event action types that can be set
 * in an analytics event.
 */
public enum EventAction {
    /**
     * Marks whether an event records a call being made or its result.
     */
    INVOKE("invoke"),
    RESPONSE("response");

    private final String value;

    EventAction(String value) {
        this.value = value;
    }

    /**
     * The lowercase form of the action, "invoke" or "response".
     */
    public final String getValue() {
        return value;
    }
}
