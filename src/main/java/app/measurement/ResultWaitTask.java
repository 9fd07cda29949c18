package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

/** Stores a value fetched from the client and wakes the thread waiting on the reference. */
final class ResultWaitTask implements Runnable {
	private final AppService service;
	private final AtomicReference result;

	ResultWaitTask(AppService service, AtomicReference reference) {
		this.service = service;
		this.result = reference;
	}

	public final void run() {
		// The lock on the reference is held while setting it, which matches a waiter that
		// synchronizes on it.
		synchronized (result) {
			try {
				ServiceClient client = service.getClient();
				result.set(client.callService(
					client.getServiceInfo().getAppId(),
					ServiceConstants.DEFAULT_VALUE));
			} finally {
				// Notify sits in finally so a thread waiting on the reference wakes even when the
				// call throws.
				result.notify();
			}
		}
	}
}
