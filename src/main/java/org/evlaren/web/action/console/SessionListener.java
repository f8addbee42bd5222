/*
 * Servlet session listener that keeps a static count of live sessions, raising it on creation and
 * lowering it on destruction. It forwards each event to the global EventEngine on its SYSTEM
 * channel as "onSessionCreated" or "onSessionDestroyed", with the event as the only argument. A
 * BfpException from the engine is printed and not rethrown.
 */
package org.evlaren.web.action.console;

import javax.servlet.http.HttpSessionAttributeListener;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.engine.event.EventEngine;

public class SessionListener implements HttpSessionListener,
		HttpSessionAttributeListener {

	/**
	 * Incremented in sessionCreated and decremented in sessionDestroyed; not synchronized.
	 */
	static int count = 0;

	static int logincount = 0;

	public void sessionCreated(HttpSessionEvent se) {
		count++;
		try {
			EventEngine.global().trigger(EventEngine.SYSTEM, "onSessionCreated", new Object[]{se});
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
	}


	public void sessionDestroyed(HttpSessionEvent se) {

		count--;

		try {
			EventEngine.global().trigger(EventEngine.SYSTEM, "onSessionDestroyed", new Object[]{se});
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
	}

	public void attributeAdded(HttpSessionBindingEvent arg0) {
	}

	public void attributeRemoved(HttpSessionBindingEvent event) {
	}

	public void attributeReplaced(HttpSessionBindingEvent event) {
	}

}
