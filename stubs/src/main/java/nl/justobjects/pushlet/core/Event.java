/*
 * Stand-in for nl.justobjects.pushlet.core.Event (Pushlet, served by no package registry): an event
 * is a set of string fields; p_event gives its type and p_subject its subject.
 */
package nl.justobjects.pushlet.core;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class Event implements Protocol, Serializable {
	private static final long serialVersionUID = 1L;

	private final Map<String, String> attributes = new LinkedHashMap<String, String>();

	public Event(String anEventType) {
		setField(P_EVENT, anEventType);
	}

	public Event(String anEventType, Map theAttributes) {
		if (theAttributes != null) {
			for (Iterator it = theAttributes.entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				if (e.getKey() != null && e.getValue() != null) {
					attributes.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
				}
			}
		}
		setField(P_EVENT, anEventType);
	}

	public static Event createDataEvent(String aSubject) {
		return createDataEvent(aSubject, null);
	}

	public static Event createDataEvent(String aSubject, Map theAttributes) {
		Event event = new Event(E_DATA, theAttributes);
		event.setField(P_SUBJECT, aSubject);
		return event;
	}

	public String getEventType() {
		return getField(P_EVENT);
	}

	public String getSubject() {
		return getField(P_SUBJECT);
	}

	public synchronized String getField(String name) {
		return attributes.get(name);
	}

	public synchronized void setField(String name, String value) {
		if (value == null) {
			attributes.remove(name);
		} else {
			attributes.put(name, value);
		}
	}

	public synchronized Map<String, String> getFields() {
		return new LinkedHashMap<String, String>(attributes);
	}

	/** A copy, so that each receiver gets its own fields. */
	public synchronized Event copy() {
		Event e = new Event(getEventType());
		e.attributes.putAll(attributes);
		return e;
	}

	public String toString() {
		return getFields().toString();
	}
}
