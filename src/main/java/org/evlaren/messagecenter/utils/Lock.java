/*
 * Lets one thread wait up to a timeout while recording a target object, waking early when another
 * thread calls unLock and otherwise telling a listener.
 */
package org.evlaren.messagecenter.utils;

import org.evlaren.messagecenter.exception.MessageException;

public class Lock {
	private boolean waiting = false;
	
	private Object target = null;

	/**
	 * The waiting flag tells a wake by unLock from a timeout; the finally clears it even if the
	 * listener throws, and timeout 0 waits without limit.
	 */
	synchronized public void lock(long timeout,Object target, LockTimeoutListener listener)
			throws InterruptedException, MessageException {
		waiting = true;
		this.target = target;
		wait(timeout);
		this.target = null;
		if (waiting) {
			try {
				if (listener != null) {
					listener.onTimeout();
				}
			} finally {
				waiting = false;
			}
		}
	}

	synchronized public void unLock() {
		waiting = false;
		notify();
		target = null;
	}

	/**
	 * @return the target
	 */
	public Object getTarget() {
		return target;
	}
}
