/*
 * Callback that Lock runs when a wait ends without unLock.
 */
package org.evlaren.messagecenter.utils;

import org.evlaren.messagecenter.exception.MessageException;

public interface LockTimeoutListener {
	void onTimeout() throws MessageException;
}
