/*
 * Runnable that calls ensureConnected on the owner's service and then hands it the captured event
 * and origin string through setEventOrigin.
 */
package app.measurement;

/** Publishes an event to the service. */
final class EventOriginTask implements Runnable {
	private final MeasurementOwner owner;
	private final AppEvent event;
	private final String origin;

	EventOriginTask(MeasurementOwner owner, AppEvent event, String name) {
		this.owner = owner;
		this.event = event;
		this.origin = name;
	}

	public final void run() {
		owner.service.ensureConnected();
		owner.service.setEventOrigin(event, origin);
	}
}
