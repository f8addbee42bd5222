/*
 * Stand-in for nl.justobjects.pushlet.core.Session (Pushlet, served by no package registry): one
 * client, with the subjects it subscribed to and a bounded queue of events waiting to be fetched.
 */
package nl.justobjects.pushlet.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import nl.justobjects.pushlet.util.PushletException;

public class Session implements Protocol {
	private final String id;

	private final Set<String> subjects = new CopyOnWriteArraySet<String>();

	private final BlockingQueue<Event> queue;

	private volatile long lastAccess = System.currentTimeMillis();

	protected Session(String anId) {
		this.id = anId;
		this.queue = new ArrayBlockingQueue<Event>(Math.max(1, Config.getIntProperty("queue.size", 24)));
	}

	public static Session create(String anId) throws PushletException {
		if (anId == null || anId.length() == 0) {
			throw new PushletException("A session needs an id");
		}
		return new Session(anId);
	}

	public String getId() {
		return id;
	}

	/** Subscribes to a subject; events on it and on the subjects below it ("/a" gets "/a/b") arrive. */
	public void subscribe(String aSubject) {
		subjects.add(aSubject);
	}

	public void unsubscribe(String aSubject) {
		subjects.remove(aSubject);
	}

	public boolean isSubscribed(String aSubject) {
		if (aSubject == null) {
			return false;
		}
		for (String s : subjects) {
			if ("/".equals(s) || aSubject.equals(s) || aSubject.startsWith(s.endsWith("/") ? s : s + "/")) {
				return true;
			}
		}
		return false;
	}

	/** Queues an event for this client; when the queue is full the oldest event gives way. */
	public void deliver(Event anEvent) {
		Event e = anEvent.copy();
		while (!queue.offer(e)) {
			queue.poll();
		}
	}

	/**
	 * The queued events; waits up to timeoutMillis for the first one when none is queued.
	 */
	public List<Event> fetch(long timeoutMillis) throws InterruptedException {
		touch();
		List<Event> events = new ArrayList<Event>();
		Event first = queue.poll(timeoutMillis, TimeUnit.MILLISECONDS);
		if (first != null) {
			events.add(first);
			queue.drainTo(events);
		}
		touch();
		return events;
	}

	public void touch() {
		lastAccess = System.currentTimeMillis();
	}

	public boolean isExpired(long timeoutMillis) {
		return System.currentTimeMillis() - lastAccess > timeoutMillis;
	}
}
