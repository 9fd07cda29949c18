/*
 * Fixed set of analytics event names. Each constant carries the string that getValue returns, and
 * that string, not the constant's own name, is the event name used.
 */
package app.analytics;

/**
 * The {@link EventType} enumeration represents the event names used in
 * analytics events.
 */
public enum EventType {
    AUTO_SWITCH_MU("auto_switch_mu"),
    CHANGE_CONNECTIVITY("change_connectivity"),
    CONNECT_VIA_CONTROLLER("connect_via_controller"),
    CONNECT_WITH_APPLE("connect_with_apple"),
    CONNECT_WITH_GARVOVEX("connect_with_garvovex"),
    CONNECT_WITH_SOCIAL("connect_with_social"),
    DISCONNECT_FROM_ROBOT("disconnect_from_robot"),
    FETCH_HISTORY("fetch_history"),
    FETCH_LAST_HISTORY_RECORD("fetch_last_history_record"),
    FETCH_INTERNAL_DATA("fetch_internal_data"),
    LOGIN("login"),
    REFRESH_ROBOT_DETAILS("refresh_robot_details"),
    /**
     * Reported as fetch_robot_features rather than refresh_robot_features, because getValue
     * returns this string and not the constant name.
     */
    REFRESH_ROBOT_FEATURES("fetch_robot_features"),
    REFRESH_TOKEN("refresh_token"),
    REGISTER("register"),
    SCAN_FOR_ROBOT("scan_for_robot"),
    /**
     * Mixed case is kept exactly as written here and in SDK_configuration; nothing in this enum
     * changes case.
     */
    SCAN_QR_CODE("scan_QR_code"),
    SEND_COMMAND("send_command"),
    SDK_CONFIGURATION("SDK_configuration"),
    SEND_ONE_TIME_BLE_COMMAND("send_one_time_ble_command"),
    SWITCH_MU("switch_mu"),
    SERVER_ERROR("server_error"),
    AWS_ERROR("aws_error");

    /**
     * Set once per constant by the constructor and never changed.
     */
    private final String value;

    EventType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
