/*
 * Callable that calls ensureConnected on the owner's service, then asks it for the event's payload
 * bytes under the captured origin and returns them from call().
 */
package app.measurement;

import java.util.concurrent.Callable;

/** Fetches the payload bytes for an event. */
final class FetchBytesTask implements Callable<byte[]> {
	private final MeasurementOwner owner;
	private final AppEvent event;
	private final String origin;

	FetchBytesTask(MeasurementOwner owner, AppEvent event, String name) {
		this.owner = owner;
		this.event = event;
		this.origin = name;
	}

	public final byte[] call() throws Exception {
		owner.service.ensureConnected();
		return owner.service.getEventPayload(event, origin);
	}
}
