package org.evlaren.pushlet;

import javax.servlet.http.HttpServletRequest;

import nl.justobjects.pushlet.core.Event;
import nl.justobjects.pushlet.core.Session;
import nl.justobjects.pushlet.util.PushletException;

import org.evlaren.core.controller.ServiceContext;
import org.evlaren.system.user.vo.UserVO;

// uses the client-supplied p_id as the session id when it is the oid of the user signed in on the request's session
public class SessionManager extends nl.justobjects.pushlet.core.SessionManager {

	/**
	 * Create a new Session object.
	 */
	@Override
	public Session createSession(nl.justobjects.pushlet.core.Event anEvent) throws PushletException {
		HttpServletRequest request = ServiceContext._singleton().getRequest();
		UserVO user = request == null || request.getSession(false) == null ? null : (UserVO) request.getSession(false).getAttribute("user");
		if (anEvent.getField("p_id") == null || user == null || !anEvent.getField("p_id").equals(user.getOid()))
			return Session.create(createSessionId());
		Session session = Session.create(anEvent.getField("p_id"));
		return session;
	}
}
