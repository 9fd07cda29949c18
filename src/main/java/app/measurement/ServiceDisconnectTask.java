/*
 * Runnable that passes the captured component name of the disconnected service to the connection
 * handler's service through handleComponent.
 */
package app.measurement;

import android.content.ComponentName;

/** Handles a service disconnection. */
final class ServiceDisconnectTask implements Runnable {
	private final ServiceConnectionHandler connectionHandler;
	private final ComponentName component;

	ServiceDisconnectTask(ServiceConnectionHandler connectionHandler, ComponentName name) {
		this.connectionHandler = connectionHandler;
		this.component = name;
	}

	public final void run() {
		connectionHandler.service.handleComponent(component);
	}
}
