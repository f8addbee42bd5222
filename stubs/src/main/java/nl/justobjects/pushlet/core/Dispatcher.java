/*
 * Stand-in for nl.justobjects.pushlet.core.Dispatcher (Pushlet, served by no package registry):
 * in-memory publish/subscribe over the sessions of the SessionManager.
 */
package nl.justobjects.pushlet.core;

import nl.justobjects.pushlet.util.Log;

public class Dispatcher implements Protocol {
	private static final Dispatcher instance = new Dispatcher();

	private volatile boolean started;

	public static Dispatcher getInstance() {
		return instance;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}


	/** To every session. */
	public void broadcast(Event anEvent) {
		for (Session s : SessionManager.getInstance().getSessions()) {
			s.deliver(anEvent);
		}
	}

	/** To the sessions subscribed to the event's subject. */
	public void multicast(Event anEvent) {
		String subject = anEvent.getSubject();
		for (Session s : SessionManager.getInstance().getSessions()) {
			if (s.isSubscribed(subject)) {
				s.deliver(anEvent);
			}
		}
	}

	/** To the one session with that id. */
	public void unicast(Event anEvent, String aSessionId) {
		Session s = SessionManager.getInstance().getSession(aSessionId);
		if (s == null) {
			Log.info("unicast: no session " + aSessionId);
			return;
		}
		s.deliver(anEvent);
	}
}
