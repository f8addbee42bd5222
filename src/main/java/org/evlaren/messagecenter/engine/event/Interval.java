/*
 * A Runnable that, once started on a ThreadUtils thread, fires its Event again and again with
 * fixed arguments. Between firings it waits on a Lock, so that handler time plus wait comes to
 * about one interval. The loop ends when stop() is called, when the thread is interrupted, or when
 * timeout milliseconds have passed since run began. Every constructor starts the thread at once.
 */
package org.evlaren.messagecenter.engine.event;

import java.util.Date;

import org.apache.log4j.Logger;
import org.evlaren.common.util.ThreadUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.exception.MessageException;
import org.evlaren.messagecenter.utils.Lock;
import org.evlaren.messagecenter.utils.LockTimeoutListener;

public class Interval implements Runnable {

	private transient Logger logger = Logger.getLogger(getClass());

	/**
	 * true means not running; start() clears it before handing the Runnable to the thread pool.
	 */
	private volatile boolean isStop = true;

	private Lock queueLock = new Lock();

	private long time = 1000l;

	/**
	 * -1 means no timeout.
	 */
	private long timeout = -1;

	private Event event = null;

	private Object[] args = null;

	@SuppressWarnings("unused")
	private Interval() {
	}

	/**
	 * 如果 timeout > -1 ，则：线程时间check时间，到 timeout 时间后则自动退出
	 * 
	 * @param handler
	 * @param time
	 * @param args
	 */
	public Interval(Handler handler, long time, Object... args) {
		init(event, time, -1, args);
		start();
	}

	public Interval(Event event, long time, Object... args) {
		init(event, time, -1, args);
		start();
	}

	public Interval(Handler handler, long time, long timeout, Object... args) {
		init(event, time, timeout, args);
		start();
	}

	public Interval(Event event, long time, long timeout, Object... args) {
		init(event, time, timeout, args);
		start();
	}

	private void init(Event event, long time, long timeout, Object... args) {
		this.event = event;
		// For example, a time of 200 becomes 1000.
		this.time = time < 1000l ? 1000l : time;// 间隔时间不能小于1秒
		this.timeout = timeout;
		this.args = args;
	}

	protected void queueWait(long time, LockTimeoutListener listener) throws MessageException, InterruptedException {
		// A wait of zero or less skips the lock, so the next firing follows at once.
		if (time > 0) {
			synchronized (queueLock) {
				queueLock.lock(time, null, listener);
			}
		}
	}

	/**
	 * Uses the same lock and monitor as queueWait.
	 */
	public void queueNotify() {
		synchronized (queueLock) {
			queueLock.unLock();
		}
	}

	public long getCheckTime() {
		return time;
	}

	public boolean isStop() {
		return isStop;
	}

	/**
	 * Only sets the flag. The thread exits after its current handler call and wait, which can take
	 * up to one more interval.
	 */
	public synchronized void stop() {
		isStop = true;
	}

	public void start() {
		synchronized (this) {
			if (this.isStop()) {
				// running before the thread starts, or the thread may see the stop flag and end
				isStop = false;
				ThreadUtils.execute(this);
			}
		}
	}

	private long t0 = 0;

	@Override
	public void run() {
		t0 = System.currentTimeMillis();
		if (logger.isInfoEnabled() ) {
			logger.info(new Date(t0) + ":" + this.getClass().getSimpleName() + " Thread start.");
		}
		while (!this.isStop()) {
			long t1 = System.currentTimeMillis();
			try {
				// 触发事件
				this.event.on(this.args);
			} catch (BfpException e1) {
				e1.printStackTrace();
			}
			long t2 = System.currentTimeMillis();
			// The wait is whatever is left of the interval. With a time of 1000, a handler taking
			// 300 ms leaves a wait of 700, and one taking 1500 ms leaves 0.
			long checkTime = this.getCheckTime() - (t2 - t1);
			checkTime = (checkTime < 0) ? 0 : checkTime;
			// 到达超时时间退出
			if (timeout > -1 && t2 - t0 > timeout) {
				break;
			}
			try {
				queueWait(checkTime, null);
			} catch (MessageException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
				// The interrupt flag is restored and stop() ends the loop.
				Thread.currentThread().interrupt();
				stop();
			}
		}
		if (logger.isInfoEnabled() ) {
			logger.info(new Date(System.currentTimeMillis()) + ":" + this.getClass().getSimpleName() + " Thread exit.");
		}
	}
}
