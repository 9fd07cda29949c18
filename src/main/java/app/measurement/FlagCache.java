/*
 * Keeps one cache per content URI of key/value string rows read through a content resolver.
 * getInstance creates each instance once and registers its content observer. getFlags loads the
 * rows lazily into a volatile map that invalidate clears, so the next read queries again.
 * dispatchChanges notifies listeners under a separate lock.
 */
package app.measurement;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Caches key/value flags read from a content provider. */
public final class FlagCache {
    private static final String[] projection = {"key", "value"};
    private static final ConcurrentHashMap<Uri, FlagCache> instances = new ConcurrentHashMap<>();
    private final Object cacheLock = new Object();
    private final ContentObserver observer;
    private final Object listenersLock = new Object();
    private final ContentResolver resolver;
    private final Uri uri;
    private final List<FlagListener> listeners = new ArrayList<>();
    private volatile Map<String, String> flagMap;

    private FlagCache(ContentResolver contentResolver, Uri uri) {
        this.resolver = contentResolver;
        this.uri = uri;
        this.observer = new ResolverObserver(this, null);
    }

    /** Gets the singleton instance of this class for the specified URI. */
    public static FlagCache getInstance(ContentResolver contentResolver, Uri uri) {
        FlagCache instance = instances.get(uri);
        if (instance == null) {
            FlagCache instance2 = new FlagCache(contentResolver, uri);
            // Two threads may both build an instance, but only the one whose putIfAbsent returns
            // null keeps it and registers the observer, so each URI gets one registration and the
            // other instance is discarded.
            instance = instances.putIfAbsent(uri, instance2);
            if (instance == null) {
                instance = instance2;
                instance2.resolver.registerContentObserver(instance2.uri, false, instance2.observer);
            }
        }
        return instance;
    }

    /**
     * A security or SQLite error yields null rather than an empty map; a null cursor yields an
     * empty map.
     */
    private final Map<String, String> fetchFlags() {
        try {
			Map hashMap = new HashMap();
			Cursor query = this.resolver.query(uri, projection, null, null, null);
			if (query != null) {
				try {
					while (query.moveToNext()) {
						hashMap.put(query.getString(0), query.getString(1));
					}
				} finally {
					query.close();
				}
			}
			return hashMap;
        } catch (SecurityException | SQLiteException e) {
            return null;
        }
    }

    final void dispatchChanges() {
        synchronized (listenersLock) {
            for (FlagListener flagListener : listeners) {
				flagListener.onFlagsChanged();
			}
        }
    }
    
    public final Map<String, String> getFlags() {
        // With the debug flag set, every call queries the provider and skips the cache.
        Map localMap = PhenotypeFlags.getBoolean("gms:phenotype:phenotype_flag:debug_disable_caching", false) ? fetchFlags() : flagMap;
        if (localMap == null) {
			// flagMap is re-read under the lock so that one thread loads an empty cache; if the
			// load returns null, flagMap stays null and the next call queries again.
			synchronized (cacheLock) {
				localMap = flagMap;
				if (localMap == null) {
					localMap = fetchFlags();
					flagMap = localMap;
				}
			}
		}
        if (localMap != null) {
			return localMap;
		}
        return Collections.emptyMap();
    }
    
    public final void invalidate() {
        synchronized (cacheLock) {
            flagMap = null;
        }
    }
}
