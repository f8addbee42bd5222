/*
 * Stand-in for nl.justobjects.pushlet.client.PushletClientListener (Pushlet, served by no package
 * registry): the callbacks of a Pushlet client.
 */
package nl.justobjects.pushlet.client;

import nl.justobjects.pushlet.core.Event;

public interface PushletClientListener {
	void onAbort(Event theEvent);

	void onData(Event theEvent);

	void onHeartbeat(Event theEvent);

	void onError(String message);
}
