/*
 * Stand-in for nl.justobjects.pushlet.core.EventSource (Pushlet, served by no package registry):
 * a server-side source of events started by EventSourceManager.
 */
package nl.justobjects.pushlet.core;

public interface EventSource {
	void activate();

	void passivate();

	void stop();
}
