/*
 * Creates the protocol commands through one shared INSTANCE, since the constructor is private. The
 * temperature and ReadStatusNotification commands take the listener passed in, while the shutdown
 * and startup commands take none.
 */
package app.protocol;

import robot.connection.RobotConnectionListener;

public final class CommandFactory {
    public static final CommandFactory INSTANCE = new CommandFactory();

    private CommandFactory() {
    }

    public final ShutdownCommand newShutdownCommand() {
        return new ShutdownCommand();
    }

    /**
     * The listener may be null; the command then still parses an acknowledged reply but sends no
     * event.
     */
    public final TemperatureCommand newTemperatureCommand(RobotConnectionListener robotConnectionListener) {
        return new TemperatureCommand(robotConnectionListener);
    }

    public final ReadStatusNotification newRequestCommand(RobotConnectionListener robotConnectionListener) {
        return new ReadStatusNotification(robotConnectionListener);
    }

    public final StartupCommand newStartupCommand() {
        return new StartupCommand();
    }
}
