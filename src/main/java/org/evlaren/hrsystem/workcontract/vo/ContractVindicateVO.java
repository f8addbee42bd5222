/*
 * Header of a contract maintenance voucher. It holds the applicant's name, ID number, department
 * and position, and keeps its detail rows in the inherited line storage under the key
 * contractVindicateLine. The rows are ContractVindicateLineVO objects, which point back here
 * through their parent field.
 */
package org.evlaren.hrsystem.workcontract.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.PositionVO;

public class ContractVindicateVO extends HdVoucherVO {
	/**
	* @return contractVindicateLine
	*/
	public Collection getContractVindicateLine() {
		// The key must match the one in setContractVindicateLine, or rows that are written could
		// not be read back.
		return super.getLine("contractVindicateLine");
	}
	/**
	* @param set contractVindicateLine
	*/
	public void setContractVindicateLine(Collection contractVindicateLine) {
		setLine("contractVindicateLine", contractVindicateLine);
	}
	//本表属性
	//文本申请人姓名	
	public static final String EMPNAME = "empName";
	private String empName;
	//名称所在部门	
	public static final String DEPARTMENT = "department";
	/**
	 * The department and position are held as whole organization value objects, not as plain IDs
	 * or names.
	 */
	private DepartmentVO department;
	//名称所在岗位	
	public static final String POSITION = "position";	
	private PositionVO position;
	//文本申请人身份证号	
	public static final String EMPID = "empID";
	private String empId;
	public String getEmpName() {
		return empName;
	}
	public void setEmpName(String empName) {
		this.empName = empName;
	}
	public DepartmentVO getDepartment() {
		return department;
	}
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}
	public PositionVO getPosition() {
		return position;
	}
	public void setPosition(PositionVO position) {
		this.position = position;
	}
	public String getEmpId() {
		return empId;
	}
	public void setEmpId(String empId) {
		this.empId = empId;
	}

}
