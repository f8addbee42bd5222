package org.evlaren.projectmanagement.crm.domain;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 后台定时任务线程池(房间编辑锁定到时解锁、与外部系统的数据同步、渠道报备过期等定时任务)。
 * A task that is a LockRunnable is kept under its getName(), so stopByName can cancel it
 * (e.g. a pending unlock when the room is unlocked by hand, or a task removing itself when done).
 */
public class ScheduledThreadPool {

	private static final ScheduledExecutorService POOL = Executors.newScheduledThreadPool(5, new ThreadFactory() {
		private final AtomicInteger number = new AtomicInteger();

		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "bfp-scheduled-" + number.incrementAndGet());
			t.setDaemon(true);
			return t;
		}
	});

	/** named tasks not yet stopped: name -> futures (several rooms of one lock voucher share a name) */
	private static final Map<String, List<ScheduledFuture<?>>> TASKS = new ConcurrentHashMap<String, List<ScheduledFuture<?>>>();

	private ScheduledThreadPool() {
	}

	/**
	 * Runs the task once after the delay.
	 */
	public static void executeDelay(Runnable runnable, long delay, TimeUnit unit) {
		register(runnable, POOL.schedule(runnable, delay, unit));
	}

	/**
	 * Starts a periodic task: first run after initialDelay, then every period (milliseconds).
	 */
	public static void stard(Runnable runnable, long initialDelay, long period) {
		register(runnable, POOL.scheduleAtFixedRate(runnable, initialDelay, period, TimeUnit.MILLISECONDS));
	}

	/**
	 * Cancels the tasks kept under this name (a running task finishes its current run).
	 */
	public static void stopByName(String name) {
		if (name == null) {
			return;
		}
		List<ScheduledFuture<?>> futures;
		synchronized (TASKS) {
			futures = TASKS.remove(name);
		}
		if (futures != null) {
			for (ScheduledFuture<?> future : futures) {
				future.cancel(false);
			}
		}
	}

	private static void register(Runnable runnable, ScheduledFuture<?> future) {
		if (runnable instanceof LockRunnable) {
			String name = ((LockRunnable) runnable).getName();
			if (name != null) {
				synchronized (TASKS) {
					for (Iterator<List<ScheduledFuture<?>>> it = TASKS.values().iterator(); it.hasNext();) {
						List<ScheduledFuture<?>> futures = it.next();
						for (ScheduledFuture<?> f : futures) {
							if (f.isDone()) {
								futures.remove(f);
							}
						}
						if (futures.isEmpty()) {
							it.remove();
						}
					}
					List<ScheduledFuture<?>> futures = TASKS.get(name);
					if (futures == null) {
						futures = new CopyOnWriteArrayList<ScheduledFuture<?>>();
						TASKS.put(name, futures);
					}
					futures.add(future);
				}
			}
		}
	}
}
