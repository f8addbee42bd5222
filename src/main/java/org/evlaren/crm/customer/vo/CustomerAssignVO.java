package org.evlaren.crm.customer.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Assignment voucher whose detail lines are held through getLine/setLine under property-name keys,
 * not in fields.
 */
public class CustomerAssignVO extends VoucherWithAttachmentVO
{

	/**
	 * <p><b>Property :</b>customerAssignLine</p>
	 * <p><b>Type :</b>Collection</p>
	 * <p><b>Default Value :</b>customerAssignLine</p>
	 * <p><b>Description :</b></p>
	 **/

	public Collection getCustomerAssignLine(){
		// The key string must match the line property name used by setLine and
		// getAttachmentProperty.
		return getLine("customerAssignLine");
	}
	public void setCustomerAssignLine(Collection customerAssignLine){
		setLine("customerAssignLine",customerAssignLine);
	}
	/**
	 * <p><b>Property :</b>project</p>
	 * <p><b>Type :</b>ProjectVO</p>
	 * <p><b>Default Value :</b>project</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String PROJECT = "project";
	/** Fields project */
	private ProjectVO project;
	/**
	 * <p><b>Property :</b>assignDate</p>
	 * <p><b>Type :</b>Date</p>
	 * <p><b>Default Value :</b>assignDate</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String ASSIGNDATE = "assignDate";
	/** Fields assignDate */
	private Date assignDate;
	/**
	 * <p><b>Property :</b>assignPerson</p>
	 * <p><b>Type :</b>StaffVO</p>
	 * <p><b>Default Value :</b>assignPerson</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String ASSIGNPERSON = "assignPerson";
	/** Fields assignPerson */
	private StaffVO assignPerson;
	/**
	 * <p><b>Property :</b>assignRemark</p>
	 * <p><b>Type :</b>String</p>
	 * <p><b>Default Value :</b>assignRemark</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String ASSIGNREMARK = "assignRemark";
	/** Fields assignRemark */
	private String assignRemark;

	/**
	 * @return the project 
	 */
	public ProjectVO getProject() {
		return project;
	}

	/**
	 * @param project the project to set
	 */
	public void setProject(ProjectVO project) {
		this.project = project;
	}

	/**
	 * @return the assignDate 
	 */
	public Date getAssignDate() {
		return assignDate;
	}

	/**
	 * @param assignDate the assignDate to set
	 */
	public void setAssignDate(Date assignDate) {
		this.assignDate = assignDate;
	}

	/**
	 * @return the assignPerson 
	 */
	public StaffVO getAssignPerson() {
		return assignPerson;
	}

	/**
	 * @param assignPerson the assignPerson to set
	 */
	public void setAssignPerson(StaffVO assignPerson) {
		this.assignPerson = assignPerson;
	}

	/**
	 * @return the assignRemark 
	 */
	public String getAssignRemark() {
		return assignRemark;
	}

	/**
	 * @param assignRemark the assignRemark to set
	 */
	public void setAssignRemark(String assignRemark) {
		this.assignRemark = assignRemark;
	}
	
	/**
	 * Stored under a separate key from customerAssignLine, so the two line sets are independent.
	 */
	public Collection getCustomerAssignProjectLine(){
		return getLine("customerAssignProjectLine");
	}
	public void setCustomerAssignProjectLine(Collection customerAssignProjectLine){
		setLine("customerAssignProjectLine",customerAssignProjectLine);
	}
	
	/**
	 * Attachments hang off the customerAssignLine lines, not the project lines.
	 */
	public String getAttachmentProperty(){ 
		return "customerAssignLine";
	}
}
