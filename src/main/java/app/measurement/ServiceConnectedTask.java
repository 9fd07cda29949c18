/*
 * Runnable that, holding the connection handler's lock, clears its bound flag and passes the new
 * binder interface to the service, unless the service already reports a connection.
 */
package app.measurement;

/** Handles a service connection. */
final class ServiceConnectedTask implements Runnable {
	private final ServiceConnectionHandler connectionHandler;
	private final MeasurementServiceInterface connectedService;

	ServiceConnectedTask(ServiceConnectionHandler serviceConnectionHandler,
			MeasurementServiceInterface measurementServiceInterface) {
		this.connectionHandler = serviceConnectionHandler;
		this.connectedService = measurementServiceInterface;
	}

	public final void run() {
		synchronized (this.connectionHandler) {
			ServiceConnectionHandler.setServiceBound(this.connectionHandler, false);
			// An already-connected service keeps its current interface, and the new one is ignored
			// without logging.
			if (!this.connectionHandler.service.isConnected()) {
				this.connectionHandler.service.getLogger().getInternalLogger().logMessage("Connected to remote service");
				this.connectionHandler.service.connect(this.connectedService);
			}
		}
	}
}
