/*
 * One line row of a leave register, inheriting attachment data and pointing back to its header.
 */
package org.evlaren.hrsystem.employeeredeploy.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 该类是员工离职登记表的行模板类，用来保存一条数据的值，相当于一个实体类。
 */

public class EmployeeLeaveRegisterLineVO extends AttachmentVO
{
	/**
	 * Null until setParent links it.
	 */
	private EmployeeLeaveRegisterVO parent;
	public EmployeeLeaveRegisterLineVO()
	{
		
	}
	public EmployeeLeaveRegisterVO getParent()
	{
		return parent;
	}
	public void setParent(EmployeeLeaveRegisterVO parent)
	{
		this.parent = parent;
	}
}
