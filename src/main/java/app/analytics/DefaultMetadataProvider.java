package app.analytics;

import app.analytics2.EventMetadata;
import app.repository.RobotRepository;
import app.repository.UserRepository;
import app.robot.model.UserInfo;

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
    public final EventMetadata create() {
        RobotRepository robotRepository = RobotRepository.Companion.getInstance();
        String robotId = robotRepository.getRobot().getInfo().getDevice().getId();
        String mcuVersion = RobotRepository.Companion.getInstance().getCommunicationType().getValue();

        UserInfo userInfo = UserRepository.Companion.getInstance().getUser();
        // With no signed-in user, a placeholder UserInfo is sent so metadata is never built
        // without one.
        if (userInfo == null) {
            // Arguments are passed exactly as given, including 8191.
            userInfo = new UserInfo(null, null, null, false, null, null, null, null, false, null, null, null, null, 8191, null);
        }

        return new EventMetadata(robotId, mcuVersion, userInfo);
    }
}
