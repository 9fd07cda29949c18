/*
 * Content observer built with no handler that sets FlagState.changed to true on every change
 * notification.
 */
package app.measurement;

import android.database.ContentObserver;
import android.os.Handler;

final class FlagChangeObserver extends ContentObserver {
	FlagChangeObserver(Handler handler) {
		super(null);
	}

	public final void onChange(boolean selfChange) {
		FlagState.changed.set(true);
	}
}
