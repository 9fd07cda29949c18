package app.analytics;

/**
 * The {@link EventCategory} enumeration represents one of the event category types that can be set in
 * an analytics event.
 */

public enum EventCategory {
    /**
     * These strings are sent as the category value; changing one changes reported data.
     */
    GENERAL("general"),
    LOGIN("login"),
    SCANNER("scanner"),
    CONTROLLER("controller");

    private final String value;

    EventCategory(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
