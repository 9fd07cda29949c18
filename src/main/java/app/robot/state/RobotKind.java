/*
 * Enumerates the robot kinds, BLE and IOT, each given a matching label.
 */
package app.robot.state;

public enum RobotKind {
    BLE("BLE"),

    IOT("IOT");

    RobotKind(String value) {
    }
}
