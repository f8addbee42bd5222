package org.evlaren.pushlet;

import nl.justobjects.pushlet.core.Event;
import nl.justobjects.pushlet.core.Session;
import nl.justobjects.pushlet.util.PushletException;

// uses the client-supplied p_id as the session id when present
public class SessionManager extends nl.justobjects.pushlet.core.SessionManager {

	/**
	 * Create a new Session object.
	 */
	@Override
	public Session createSession(nl.justobjects.pushlet.core.Event anEvent) throws PushletException {
		if (anEvent.getField("p_id") == null)
			return Session.create(createSessionId());
		Session session = Session.create(anEvent.getField("p_id"));
		return session;
	}
}
