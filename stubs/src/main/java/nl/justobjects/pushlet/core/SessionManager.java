/*
 * Stand-in for nl.justobjects.pushlet.core.SessionManager (Pushlet, served by no package registry):
 * holds the sessions by id and drops those left idle longer than session.timeout.mins. The class
 * used is the one named by "sessionmanager.class" in pushlet.properties.
 */
package nl.justobjects.pushlet.core;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import nl.justobjects.pushlet.util.Log;
import nl.justobjects.pushlet.util.PushletException;

public class SessionManager implements Protocol {
	private static SessionManager instance;

	private static final Random RANDOM = new SecureRandom();

	private static final char[] ID_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789".toCharArray();

	private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();

	private Timer timer;

	public static synchronized SessionManager getInstance() {
		if (instance == null) {
			String className = Config.getProperty("sessionmanager.class", SessionManager.class.getName());
			try {
				instance = (SessionManager) Class.forName(className, true, Thread.currentThread().getContextClassLoader() == null
						? SessionManager.class.getClassLoader() : Thread.currentThread().getContextClassLoader()).newInstance();
			} catch (Exception e) {
				Log.warn("Cannot create session manager " + className + ", using the default", e);
				instance = new SessionManager();
			}
		}
		return instance;
	}

	public synchronized void start() {
		if (timer != null) {
			return;
		}
		final long timeout = Config.getIntProperty("session.timeout.mins", 5) * 60000L;
		timer = new Timer("pushlet-sessions", true);
		timer.schedule(new TimerTask() {
			public void run() {
				for (Iterator<Session> it = sessions.values().iterator(); it.hasNext();) {
					if (it.next().isExpired(timeout)) {
						it.remove();
					}
				}
			}
		}, 60000L, 60000L);
	}

	public synchronized void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		sessions.clear();
	}

	/** A new session for a client that joins; subclasses may take its id from the join event. */
	public Session createSession(Event anEvent) throws PushletException {
		return Session.create(createSessionId());
	}

	/** Creates the session for the join event and registers it. */
	public Session join(Event anEvent) throws PushletException {
		Session session = createSession(anEvent);
		addSession(session);
		return session;
	}

	protected String createSessionId() {
		String id;
		do {
			StringBuilder sb = new StringBuilder(12);
			for (int i = 0; i < 12; i++) {
				sb.append(ID_CHARS[RANDOM.nextInt(ID_CHARS.length)]);
			}
			id = sb.toString();
		} while (sessions.containsKey(id));
		return id;
	}

	public void addSession(Session session) {
		sessions.put(session.getId(), session);
	}

	public Session removeSession(String anId) {
		return anId == null ? null : sessions.remove(anId);
	}

	public Session getSession(String anId) {
		return anId == null ? null : sessions.get(anId);
	}

	public List<Session> getSessions() {
		return new ArrayList<Session>(sessions.values());
	}
}
