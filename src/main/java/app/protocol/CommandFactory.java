package app.protocol;

import robot.connection.RobotConnectionListener;

public final class CommandFactory {
    /**
     * Single shared instance; the constructor is private.
     */
    public static final CommandFactory INSTANCE = new CommandFactory();

    private CommandFactory() {
    }

    public final ShutdownCommand newShutdownCommand() {
        return new ShutdownCommand();
    }

    /**
     * When bit 0 of i is set, the given listener is replaced by null before delegating; obj is not
     * read.
     */
    public static TemperatureCommand newTemperatureCommand$default(CommandFactory commandFactory, RobotConnectionListener robotConnectionListener, int i, Object obj) {
        if ((i & 1) != 0) {
            robotConnectionListener = (RobotConnectionListener) null;
        }
        return commandFactory.newTemperatureCommand(robotConnectionListener);
    }

    public final TemperatureCommand newTemperatureCommand(RobotConnectionListener robotConnectionListener) {
        return new TemperatureCommand(robotConnectionListener);
    }

    /**
     * Returns a ReadStatusNotification bound to the listener.
     */
    public final ReadStatusNotification newRequestCommand(RobotConnectionListener robotConnectionListener) {
        return new ReadStatusNotification(robotConnectionListener);
    }

    public final StartupCommand newStartupCommand() {
        return new StartupCommand();
    }
}
