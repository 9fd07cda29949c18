/*
 * Enumerates the protocol kinds used by the robot state code.
 */
package app.robot.state;

public enum ProtocolKind {
    M2M5,

    M800,

    PWS,

    newIOTPWS,

    newBLEPWS
}
