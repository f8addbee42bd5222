/*
 * Contract for turning an auth code into a user, with an enable switch.
 */
package org.evlaren.messagecenter.engine;

import org.evlaren.system.user.vo.UserVO;

public interface AuthEngine {
	public boolean isEnable();
	public UserVO getUserByAuthCode(String code);
}
