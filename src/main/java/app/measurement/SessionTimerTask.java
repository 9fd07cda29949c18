/*
 * Runnable that forwards the duration captured at construction to the session timer's
 * onDurationElapsed.
 */
package app.measurement;

/** Passes a duration to the session timer. */
final class SessionTimerTask implements Runnable {
	private final SessionTimer sessionTimer;
	private final long duration;

	SessionTimerTask(SessionTimer sessionTimer, long duration) {
		this.sessionTimer = sessionTimer;
		this.duration = duration;
	}

	public final void run() {
		sessionTimer.onDurationElapsed(duration);
	}
}
