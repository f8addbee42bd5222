/*
 * Holds the header of a product start-up registration: the registrant's department and the
 * registration date. Its lines pass through the inherited getLine and setLine under the key
 * "startUpRegisterLine".
 */
package org.evlaren.salemangement.resourcemanage.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 
 * @ClassName: StartUpRegisterVO
 * @Description: 产品启动登记主单
 *
 */
public class StartUpRegisterVO extends PHDVoucherVO {

	/** 登记人所在部门 */
	public static final String DEPARTMENT = "department";

	private DepartmentVO department;

	/** 登记日期 */
	public static final String REGISTERDATE = "registerDate";

	private Date registerDate;

	/**
	 * The getter and setter must keep the same key string, or written lines are not read back.
	 */
	public Collection getStartUpRegisterLine() {
		return super.getLine("startUpRegisterLine");
	}

	public void setStartUpRegisterLine(Collection startUpRegisterLine) {
		this.setLine("startUpRegisterLine", startUpRegisterLine);
	}

	public StartUpRegisterVO() {
		super();
	}

	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

	public Date getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(Date registerDate) {
		this.registerDate = registerDate;
	}

}
