/*
 * Routes a raw response to the status command that matches its type code, and returns the status
 * byte that command parses.
 */
package app.robot.command;

import device.command.FrameRequest;
import robot.connection.RobotConnectionListener;

// 用于统一管理 WifiStatus 的命令解析
public final class ResponseResolver {
    public static final ResponseResolver INSTANCE = new ResponseResolver();

    private ResponseResolver() {
    }

    public final byte resolveStatus(final byte typeCode, final byte[] data, final RobotConnectionListener listener) {
        // Returned unchanged for null or empty data and for type codes other than 0xDE and 0xDF,
        // so callers get 1 in those cases.
        byte statusCode = 1;
        if (data != null && data.length != 0) {
            final FrameRequest request;
            if (typeCode == (byte) 0xDE) {
                request = CommandFactory.INSTANCE.createStatusCommand(listener);
            } else if (typeCode == (byte) 0xDF) {
                request = CommandFactory.INSTANCE.createConnectionCommand(listener);
            } else {
                return statusCode;
            }
            return request.parseResponse(data);
        }
        return statusCode;
    }
}
