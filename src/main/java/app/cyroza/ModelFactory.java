/*
 * Singleton factory that builds a new command object on each call: a ReadPwsCommand bound to the
 * given connection listener, or a ReadRobotCommand with no arguments.
 */
package app.cyroza;

import robot.connection.RobotConnectionListener;

/**
 * A {@link ModelFactory} creates command models.
 */

public final class ModelFactory {
    public static final ModelFactory INSTANCE = new ModelFactory();

    private ModelFactory() { }

    public final ReadPwsCommand createBinding(RobotConnectionListener connectionListener) {
        return new ReadPwsCommand(connectionListener);
    }

    public final ReadRobotCommand createDefaults() {
        return new ReadRobotCommand();
    }
}
