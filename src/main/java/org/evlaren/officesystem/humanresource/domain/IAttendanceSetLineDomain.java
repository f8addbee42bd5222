package org.evlaren.officesystem.humanresource.domain;

import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * 签到、签出考勤设置明细Domain
 */

public interface IAttendanceSetLineDomain extends IBfpDomain{

	/*****************************************************************************
	 * 保存动态考勤记录方法
	 * */
	void attendanceSetLineSave(IBfpValueObject valueObject)throws BfpException;
}
