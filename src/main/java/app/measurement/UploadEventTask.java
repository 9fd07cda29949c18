/*
 * Runnable that calls ensureConnected on the owner's service first, then uploads the captured
 * event together with its app info.
 */
package app.measurement;

/** Uploads an event to the service. */
final class UploadEventTask implements Runnable {
	private final MeasurementOwner owner;
	private final AppEvent event;
	private final AppInfo info;

	UploadEventTask(MeasurementOwner owner, AppEvent event,
			AppInfo info) {
		this.owner = owner;
		this.event = event;
		this.info = info;
	}

	public final void run() {
		owner.service.ensureConnected();
		owner.service.uploadEvent(event, info);
	}
}
