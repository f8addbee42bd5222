/*
 * Keeps, for each event type, a queue of Event listeners, held either in one shared map (global())
 * or in one map per thread (instance()), chosen by scope. addEventListener registers listeners.
 * The trigger methods fire those that match on type and, if given, on target, and return the
 * handler results in queue order. interval() attaches a repeating Interval, and every removal path
 * stops it before the event is dropped. afterCommit runs a callback on a pooled thread once the
 * current Spring transaction commits, or at once when there is no transaction.
 */
package org.evlaren.messagecenter.engine.event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import org.evlaren.common.util.ThreadUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.cache.ConcurrentPutHashMap;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;

public class EventEngine {

	/**
	 * These two instances are built at class load; the private constructors make them the only
	 * ones.
	 */
	private static EventEngine GEngine = new EventEngine(ScopeCon.GLOBAL);
	
	private static EventEngine TEngine = new EventEngine(ScopeCon.THREAD);

	private short scope = ScopeCon.THREAD;

	private EventEngine() {
	};

	private EventEngine(short scope) {
		this.scope = scope;
	};

	/**
	 * 全局事件引擎
	 */
	public static EventEngine global() {
		return GEngine;
	}

	/**
	 * 线程级事件引擎
	 */
	public static EventEngine instance() {
		return TEngine;
	}

	/**
	 * 构建一个用于线程池多线程共享的事件集
	 */
	private Map<String, Vector<Event>> Globel_events = new ConcurrentPutHashMap<String, Vector<Event>>();

	/**
	 * 构建一个独占线程的事件集
	 */
	private ThreadLocal<Map<String, Vector<Event>>> Thread_events = new ThreadLocal<Map<String, Vector<Event>>>();

	private Map<String, Vector<Event>> getEvents() {
		if (scope == ScopeCon.GLOBAL) {
			return Globel_events;
		} else {
			// Each thread gets its own map on first use, and it stays with that thread until
			// clearAll empties it.
			Map<String, Vector<Event>> m = Thread_events.get();
			if (m == null) {
				m = new ConcurrentPutHashMap<String, Vector<Event>>();
				Thread_events.set(m);
			}
			return m;
		}
	}

	public Event addEventListener(Object target, String type, Handler handler) {
		// The get-then-put runs under the map's lock, so threads adding the first listener of a
		// type share one queue.
		Map<String, Vector<Event>> events = getEvents();
		Vector<Event> queue;
		synchronized (events) {
			queue = events.get(type);
			if (queue == null) {
				queue = new Vector<Event>();
				events.put(type, queue);
			}
		}
		Event event = new Event(target, type, handler);
		// Duplicates are found with Event.equals, so adding the same target, type and handler
		// again returns the stored Event, with its Interval, instead of queuing a second one.
		if (queue.contains(event)) {
			event = queue.get(queue.indexOf(event));
		} else {
			queue.add(event);
		}
		return event;
	}
	
	/**
	 * Each typed overload fixes the event type to match the kind of handler.
	 */
	public Event addEventListener(Object target, JqGridLoadHandler handler){
		return addEventListener(target, Event.onJqGridLoad, handler);
	}
	
	public Event addEventListener(Object target, PollingHandler handler){
		return addEventListener(target, Event.onPolling, handler);
	}
	
	public Event addEventListener(Object target, VildHandler handler){
		return addEventListener(target, Event.onVild, handler);
	}
	
	public Event addEventListener(Object target, ImportDataRelationHandler handler){
		return addEventListener(target, Event.onImportDataRelation, handler);
	}
	
	public Event addEventListener(Object target, ServiceInvokerHandler handler){
		return addEventListener(target, Event.onServiceInvoker, handler);
	}
	
	public boolean hasEvent(Object target, String type) {
		Vector<Event> queue = getEvents().get(type);
		if (queue != null) {
			for (Event event : queue) {
				// The target passed in must not be null, since its equals() is called.
				if (target.equals(event.getTarget()) && type.equals(event.getType())) {
					return true;
				}
			}
		}
		return false;
	}

	public void removeEventListener(Object target, String type) {
		Vector<Event> queue = getEvents().get(type);
		if (queue != null && queue.size() > 0) {
			Iterator<Event> it = queue.iterator();
			while (it.hasNext()) {
				Event event = it.next();
				// Matching calls equals() on the stored target and type, so both must be set on
				// every queued event.
				if (event.getTarget().equals(target) && event.getType().equals(type)) {
					// The Interval is stopped first so that its thread leaves its loop and does
					// not fire the removed event.
					if (event.getInterval() != null) {
						event.getInterval().stop();
					}
					it.remove();
				}
			}
		}
	}

	public void removeEventListener(Event event) {
		Vector<Event> queue = getEvents().get(event.getType());
		// The Interval is stopped even when the event is not in the queue.
		if (event.getInterval() != null) {
			event.getInterval().stop();
		}
		if (queue != null && queue.contains(event)) {
			queue.remove(event);
		}
	}

	public void clearAll() {
		Map<String, Vector<Event>> map = getEvents();
		if (map != null && !map.isEmpty()) {
			for (Vector<Event> queue : map.values()) {
				if (queue != null && queue.size() > 0) {
					for (Event event : queue) {
						if (event.getInterval() != null) {
							event.getInterval().stop();
						}
					}
				}
			}
			// The map is cleared only after every Interval is stopped. In THREAD scope, only the
			// current thread's map is affected.
			map.clear();
		}
	}

	public List trigger(Object target, String type, Object[] args) throws BfpException {
		List rs = new ArrayList();
		Vector<Event> queue = getEvents().get(type);
		if (queue != null && queue.size() > 0) {
			// Iterating over a copy lets handlers add or remove listeners while they run without
			// making the Vector's fail-fast iterator throw.
			Iterator<Event> it = new ArrayList<Event>(queue).iterator();
			while (it.hasNext()) {
				Event event = it.next();
				if (event.getTarget().equals(target) && event.getType().equals(type))
					rs.add(event.on(args));
			}
			return rs;
		}
		return rs;
	}

	public List trigger(Object target, String type, Object[] args, boolean once) throws BfpException {
		List rs = new ArrayList();
		Vector<Event> queue = getEvents().get(type);
		if (queue != null && queue.size() > 0) {

			// This loop walks the live queue so that it.remove() works for once. Handlers must not
			// change this queue while it runs. A matched event is removed before its handler is
			// called, so it stays removed even if the handler throws.
			Iterator<Event> it = queue.iterator();
			while (it.hasNext()) {
				Event event = it.next();
				if (event.getTarget().equals(target) && event.getType().equals(type)) {
					if (once) {
						it.remove();
					}
					rs.add(event.on(args));
				}
			}
			return rs;
		}
		return rs;
	}

	/**
	 * Fires every listener of the type, whatever its target.
	 */
	public List trigger(String type, Object[] args) throws BfpException {
		List rs = new ArrayList();
		Vector<Event> queue = getEvents().get(type);
		if (queue != null && queue.size() > 0) {
			Iterator<Event> it = new ArrayList<Event>(queue).iterator();
			while (it.hasNext()) {
				Event event = it.next();
				if (event.getType().equals(type))
					rs.add(event.on(args));
			}
			return rs;
		}
		return rs;
	}
	
	public Object trigger(Event event, Object[] args) throws BfpException {
		// Fires the given event directly, whether or not it is registered.
		return event.on(args);
	}

	public void interval(Event event, long time, Object[] args) {
		// Stopping the old Interval first keeps at most one repeating thread per event; the new
		// Interval starts as soon as it is built.
		if (event.getInterval() != null) {
			event.getInterval().stop();
		}
		if (scope == ScopeCon.GLOBAL) {
			event.setInterval(new Interval(event, time, -1, args));
		} else {
			// 如果是线程池的事件机制，则需设置自动退出的时间。
			// 设置线程退出的时间。10分钟后自动销毁
			event.setInterval(new Interval(event, time, 600000, args));
		}
	}

	public void interval(Event event, long time, Object[] args, HttpSession session) {
		// Only GLOBAL scope records the event in the session, so that clearSessionEvents can stop
		// it later. The attribute key written here equals session_events.
		if (scope == ScopeCon.GLOBAL) {
			Vector<Event> events = (Vector<Event>) session.getAttribute(session_events);
			if (events == null) {
				events = new Vector<Event>();
				session.setAttribute("session_events", events);
			}
			events.add(event);
		}
		interval(event, time, args);
	}
	
	public static String session_events = "session_events";
	
	public void clearSessionEvents(HttpSession session) {
		// Removes each recorded event from this engine and stops its Interval; the vector itself
		// stays in the session.
		Vector<Event> events = (Vector<Event>) session.getAttribute(session_events);
		if (events != null && events.size() > 0) {
			Iterator<Event> it = events.iterator();
			while (it.hasNext()) {
				Event event = it.next();
				removeEventListener(event);
			}
		}
	}
	
	public static final Object SYSTEM = "system";
	
	/**
	 * 事务提交后处理后续逻辑（新创建一个线程处理后续逻辑）
	 * <br>无事务时直接新建线程处理
	 * @param listener
	 */
	public static void afterCommit(final EventListener listener) {
		// The callback runs only after a commit, so a rollback means the listener never runs. In
		// both paths a BfpException is printed rather than passed on, because the listener runs on
		// another thread.
		if(TransactionSynchronizationManager.isActualTransactionActive()){
			TransactionSynchronizationManager.registerSynchronization(
					new TransactionSynchronizationAdapter() {
			            public void afterCommit() {
			            	ThreadUtils.execute(new Runnable() {
			                      public void run() {
										try {
											listener.on();
										} catch (BfpException e) {
											e.printStackTrace();
										}
			                      }
			                });
			            }
			        });
		}else{
			ThreadUtils.execute(new Runnable() {
                public void run() {
					try {
						listener.on();
					} catch (BfpException e) {
						e.printStackTrace();
					}
                }
          });
		}
	}
}
