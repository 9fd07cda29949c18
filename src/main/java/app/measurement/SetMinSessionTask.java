/*
 * Runnable that stores the captured minimum session duration in the service's session config and
 * then logs the new value through the internal logger.
 */
package app.measurement;

/** Processes change in requested minimum session duration. */
final class SetMinSessionTask implements Runnable {
	private final AppService service;
	private final long minSession;

	SetMinSessionTask(AppService service, long minSession) {
		this.service = service;
		this.minSession = minSession;
	}
	
	public final void run() {
		service.getSessionConfig().minSession.set(minSession);
		service.getLogger().getInternalLogger().logValue("Minimum session duration set",
				minSession);
	}
}
