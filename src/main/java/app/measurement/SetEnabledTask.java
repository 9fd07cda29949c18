/*
 * Runnable that applies the enabled value captured at construction by calling the service's
 * setMeasurementEnabled.
 */
package app.measurement;

/** Enables/disables measurement. */
final class SetEnabledTask implements Runnable {
	private final AppService service;
	private final boolean enabled;
	
	SetEnabledTask(AppService service, boolean enabled) {
		this.service = service;
		this.enabled = enabled;
	}
	
	public final void run() {
		service.setMeasurementEnabled(enabled);
	}
}
