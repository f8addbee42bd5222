/*
 * Domain for sign-in and sign-out attendance setting lines. Saving hands the value object straight
 * to the DAO insert with no checks.
 */
package org.evlaren.officesystem.humanresource.domain;

import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * 签到、签出考勤设置明细DOMAIN
 */

public class AttendanceSetLineDomain extends BfpDomain implements IAttendanceSetLineDomain{

	@Override
	public void attendanceSetLineSave(IBfpValueObject valueObject)
			throws BfpException {
		this.getBfpDao().insert(valueObject);
	}
	

}
