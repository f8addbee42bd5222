/*
 * Header record of an employee leave register: who leaves, when they joined, applied and leave,
 * their department, position, position state, contract end date and reason. Each field pairs with
 * a public constant holding its property name. The line rows are not a field here; the superclass
 * keeps them under a string key, and the same key names the attachment property.
 */
package org.evlaren.hrsystem.employeeredeploy.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 该类是员工离职登记表的表头模板类，用来保存一条数据的值，相当于一个实体类。
 */

public class EmployeeLeaveRegisterVO extends VoucherWithAttachmentVO
{
	/**
	 * Each constant holds the exact name of the field below it, so renaming a field means changing
	 * its constant too.
	 */
	public static final String LEAVEMAN = "leaveMan";
	private StaffVO leaveMan;
	
	public static final String JOINDATE = "joinDate";
	private Date joinDate;
	
	public static final String APPLYDATE = "applyDate";
	private Date applyDate;

	public static final String BELONGDEPARTMENT = "belongDepartment";
	private DepartmentVO belongDepartment;

	public static final String BELONGPOSITION = "belongPosition";
	private FirmPositionVO belongPosition;

	public static final String POSITIONSTATE = "positionState";
	/**
	 * Starts at -1, so a record never given a state reads -1 rather than the short default 0.
	 */
	private short positionState = -1;

	public static final String CONTRACTDUEDATE = "contractDueDate";
	private Date contractDueDate;

	public static final String LEAVEDATE = "leaveDate";
	private Date leaveDate;

	public static final String LEAVEREASON = "leaveReason";
	private String leaveReason;

	/**
	 * Reads the line rows from the superclass's line store under the key
	 * employeeLeaveRegisterLine; the collection is raw, so its elements come back as Object.
	 */
	public Collection getEmployeeLeaveRegisterLine()
	{
		return super.getLine("employeeLeaveRegisterLine");
	}

	/**
	 * Stores under the same key the getter reads, so the two stay paired.
	 */
	public void setEmployeeLeaveRegisterLine(Collection employeeLeaveRegisterLine)
	{
		setLine("employeeLeaveRegisterLine", employeeLeaveRegisterLine);
	}

	public EmployeeLeaveRegisterVO()
	{
		super();
	}

	public StaffVO getLeaveMan()
	{
		return leaveMan;
	}

	public void setLeaveMan(StaffVO leaveMan)
	{
		this.leaveMan = leaveMan;
	}

	public Date getApplyDate()
	{
		return applyDate;
	}

	public void setApplyDate(Date applyDate)
	{
		this.applyDate = applyDate;
	}

	public DepartmentVO getBelongDepartment()
	{
		return belongDepartment;
	}

	public void setBelongDepartment(DepartmentVO belongDepartment)
	{
		this.belongDepartment = belongDepartment;
	}

	public FirmPositionVO getBelongPosition()
	{
		return belongPosition;
	}

	public void setBelongPosition(FirmPositionVO belongPosition)
	{
		this.belongPosition = belongPosition;
	}

	public short getPositionState()
	{
		return positionState;
	}

	public void setPositionState(short positionState)
	{
		this.positionState = positionState;
	}

	public Date getContractDueDate()
	{
		return contractDueDate;
	}

	public void setContractDueDate(Date contractDueDate)
	{
		this.contractDueDate = contractDueDate;
	}

	public Date getLeaveDate()
	{
		return leaveDate;
	}

	public void setLeaveDate(Date leaveDate)
	{
		this.leaveDate = leaveDate;
	}

	public String getLeaveReason()
	{
		return leaveReason;
	}

	public void setLeaveReason(String leaveReason)
	{
		this.leaveReason = leaveReason;
	}

	/**
	 * Returns the same key the line rows are stored under, tying attachments to that line
	 * collection; changing one of these three strings without the others would split them.
	 */
	public String getAttachmentProperty()
	{
		return "employeeLeaveRegisterLine";
	}
	public Date getJoinDate()
	{
		return joinDate;
	}
	public void setJoinDate(Date joinDate)
	{
		this.joinDate = joinDate;
	}

}
