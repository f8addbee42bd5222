package org.evlaren.metadata.cache;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A ConcurrentHashMap that takes nulls the way callers use a HashMap: putting a null value
 * removes the key, a null key is never stored (put and remove ignore it, get gives null), and
 * putAll skips entries with a null key and removes those with a null value.
 */
public class ConcurrentPutHashMap<K, V> extends ConcurrentHashMap<K, V> {

	private static final long serialVersionUID = 1L;

	public ConcurrentPutHashMap() {
		super();
	}

	/** Stores the value; a null value removes the key and a null key is ignored. */
	@Override
	public V put(K key, V value) {
		if (key == null) return null;
		if (value == null) return super.remove(key);
		return super.put(key, value);
	}

	@Override
	public void putAll(Map<? extends K, ? extends V> m) {
		if (m == null) return;
		for (Iterator<? extends Map.Entry<? extends K, ? extends V>> it = m.entrySet().iterator(); it.hasNext();) {
			Map.Entry<? extends K, ? extends V> e = it.next();
			put(e.getKey(), e.getValue());
		}
	}

	@Override
	public V get(Object key) {
		return key == null ? null : super.get(key);
	}

	@Override
	public boolean containsKey(Object key) {
		return key != null && super.containsKey(key);
	}

	@Override
	public V remove(Object key) {
		return key == null ? null : super.remove(key);
	}

	@Override
	public boolean containsValue(Object value) {
		return value != null && super.containsValue(value);
	}
}
