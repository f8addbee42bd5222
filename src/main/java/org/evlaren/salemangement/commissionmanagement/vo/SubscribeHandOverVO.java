/*
 * Holds the header of a subscription handover voucher: the previous and new salesperson, the
 * project and the department. Its handover lines sit in the inherited line store under the
 * "subscribeHandOverLine" key, and each SubscribeHandOverLineVO points back to a header of this
 * type through its parent field.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;

import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>Title:SubscribeHandOverVO.java </p>
 *
 * <p>Description: [认购交接VO]</p>
 *
 */
public class SubscribeHandOverVO extends PHDVoucherVO 
{
  
	/**
	 * Reads and writes the inherited line store under one fixed key; the getter returns only what
	 * was stored under that same key.
	 */
	public Collection getSubscribeHandOverLine() { return super.getLine("subscribeHandOverLine");} 
	public void setSubscribeHandOverLine(Collection subscribeHandOverLine) {setLine("subscribeHandOverLine", subscribeHandOverLine);}
	
	/**原业务员*/
	public static final String OLDSALE = "oldSale";
	/**
	 * The previous and new salespersons are separate StaffVO references, and nothing here checks
	 * that they differ.
	 */
	private StaffVO oldSale;
	
	/**新业务员*/
	public static final String NEWSALE = "newSale";
	private StaffVO newSale;
	
	/**项目*/
	public static final String PROJECT = "project";
	private ProjectVO project;
	
	/**部门*/
	public static final String DEPARTMENT = "department";
	private DepartmentVO department;
	
	/**
	 * 获取 [原业务员]
	 */	
	public StaffVO getOldSale() {
		return oldSale;
	}
	/**
	 * 设置 [原业务员]
	 */
	public void setOldSale(StaffVO oldSale) {
		this.oldSale = oldSale;
	}

	/**
	 * 获取 [新业务员]
	 */	
	public StaffVO getNewSale() {
		return newSale;
	}
	/**
	 * 设置 [新业务员]
	 */
	public void setNewSale(StaffVO newSale) {
		this.newSale = newSale;
	}
	
	/**
	 * 获取 [项目]
	 */
	@Override
	public ProjectVO getProject() {
		// Overrides the superclass getProject, so code that holds this object as a PHDVoucherVO
		// gets this field's value.
		return project;
	}
	/**
	 * 设置 [项目]
	 */
	public void setProject(ProjectVO project) {
		this.project = project;
	}
	/**
	 * 获取 [部门]
	 */	
	public DepartmentVO getDepartment() {
		return department;
	}
	/**
	 * 设置 [部门]
	 */
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}
}
