package app.analytics;

import app.analytics2.MetaData;
import app.repository.RobotRepository;
import app.repository.UserRepository;
import app.robot.model.User;

/**
 * A {@link DefaultMetadataProvider} provides the default metadata fields
 * for analytics events.
 */
public final class DefaultMetadataProvider {
    public static final DefaultMetadataProvider INSTANCE = new DefaultMetadataProvider();

    private DefaultMetadataProvider() { }

    /**
     * Builds fresh metadata on every call from the current robot and user state.
     */
    public final MetaData create() {
        RobotRepository robotRepository = RobotRepository.Companion.getInstance();
        String robotId = robotRepository.getRobot().getBleScanResult().getRobotServerModel().getMotorUnitSerial();
        String connectivityType = RobotRepository.Companion.getInstance().getCommunicationType().getName();

        User userInfo = UserRepository.Companion.getInstance().getUser();
        // With no signed-in user, a placeholder User is sent so metadata is never built
        // without one.
        if (userInfo == null) {
            userInfo = new User("", "", "", false, "", "", "", "", false, "", "", "", "");
        }

        return new MetaData(robotId, connectivityType, userInfo);
    }
}
