/*
 * Maps the authorization target type codes to the class code of the matching value object.
 */
package org.evlaren.system.permission.vo;

import java.io.Serializable;

import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.PositionVO;
import org.evlaren.system.user.vo.UserVO;

public class PermissionAuthorizeTypeCon implements Serializable {
	public final static short USER = 1;
	public final static short DEPARTMENT = 2;
	public final static short POSITION = 3;

	/**
	 * Builds a throwaway instance to ask for its code; 2 yields DepartmentVO's code, and any value
	 * other than 1, 2 or 3 yields null.
	 */
	public static String getMClassCode(short type) {
		if (type == USER) {
			return new UserVO().getMClassCode();
		} else if (type == DEPARTMENT) {
			return new DepartmentVO().getMClassCode();
		} else if (type == POSITION) {
			return new PositionVO().getMClassCode();
		} else {
			return null;
		}
	}
}
