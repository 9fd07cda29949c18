/*
 * Runnable that builds a component name for the measurement service class in the service's own
 * context and passes it to the service's handleComponent.
 */
package app.measurement;

import android.content.ComponentName;

/** Passes the measurement service component to the connected service. */
final class ServiceBindTask implements Runnable {
	private final ServiceConnectionHandler connectionHandler;

	ServiceBindTask(ServiceConnectionHandler serviceConnectionHandler) {
		this.connectionHandler = serviceConnectionHandler;
	}

	public final void run() {
		this.connectionHandler.service.handleComponent(new ComponentName(this.connectionHandler.service.getContext(), "com.google.android.gms.measurement.AppMeasurementService"));
	}
}
