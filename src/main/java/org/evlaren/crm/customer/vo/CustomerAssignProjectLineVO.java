package org.evlaren.crm.customer.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * A project assignment line under CustomerAssignVO. With a customer attached, project, code, type
 * and phones are read from the customer.
 */
public class CustomerAssignProjectLineVO extends HdVoucherDetailVO
{

	/**
	 * <p><b>Property :</b>customer</p>
	 * <p><b>Type :</b>CustomerVO</p>
	 * <p><b>Default Value :</b>customer</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String CUSTOMER = "customer";
	/** Fields customer */
	private CustomerVO customer;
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
	 * <p><b>Property :</b>archiveDate</p>
	 * <p><b>Type :</b>Date</p>
	 * <p><b>Default Value :</b>archiveDate</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String ARCHIVEDATE = "archiveDate";
	/** Fields archiveDate */
	private Date archiveDate;
	/**
	 * <p><b>Property :</b>code</p>
	 * <p><b>Type :</b>String</p>
	 * <p><b>Default Value :</b>code</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String CODE = "code";
	/** Fields code */
	private String code;
	/**
	 * <p><b>Property :</b>customerType</p>
	 * <p><b>Type :</b>short</p>
	 * <p><b>Default Value :</b>customerType</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String CUSTOMERTYPE = "customerType";
	/** Fields customerType */
	private short customerType=-1;
	/**
	 * <p><b>Property :</b>officePhone</p>
	 * <p><b>Type :</b>String</p>
	 * <p><b>Default Value :</b>officePhone</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String OFFICEPHONE = "officePhone";
	/** Fields officePhone */
	private String officePhone;
	/**
	 * <p><b>Property :</b>homePhone</p>
	 * <p><b>Type :</b>String</p>
	 * <p><b>Default Value :</b>homePhone</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String HOMEPHONE = "homePhone";
	/** Fields homePhone */
	private String homePhone;
	/**
	 * <p><b>Property :</b>mobilePhone</p>
	 * <p><b>Type :</b>String</p>
	 * <p><b>Default Value :</b>mobilePhone</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String MOBILEPHONE = "mobilePhone";
	/** Fields mobilePhone */
	private String mobilePhone;
	/**
	 * <p><b>Property :</b>parent</p>
	 * <p><b>Type :</b>CustomerAssignVO</p>
	 * <p><b>Default Value :</b>parent</p>
	 * <p><b>Description :</b></p>
	 **/
	private CustomerAssignVO parent;

	/**
	 * @return the customer 
	 */
	public CustomerVO getCustomer() {
		return customer;
	}

	/**
	 * @param customer the customer to set
	 */
	public void setCustomer(CustomerVO customer) {
		this.customer = customer;
	}

	/**
	 * @return the project 
	 */
	public ProjectVO getProject() {
		// Casts the customer's project to ProjectVO; a different type there would throw
		// ClassCastException.
		return customer!=null?(ProjectVO)customer.getProject():project;
	}

	/**
	 * @param project the project to set
	 */
	public void setProject(ProjectVO project) {
		this.project = project;
	}

	/**
	 * @return the archiveDate 
	 */
	public Date getArchiveDate() {
		// Always null while a customer is attached, regardless of the stored field.
		return customer!=null?null:archiveDate;
	}

	/**
	 * @param archiveDate the archiveDate to set
	 */
	public void setArchiveDate(Date archiveDate) {
		this.archiveDate = archiveDate;
	}

	/**
	 * @return the code 
	 */
	public String getCode() {
		return customer!=null?customer.getCode():code;
	}

	/**
	 * @param code the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return the customerType 
	 */
	public short getCustomerType() {
		// Returns -1 by default when no customer is attached and no type was set.
		return customer!=null?customer.getCustomerType():customerType;
	}

	/**
	 * @param customerType the customerType to set
	 */
	public void setCustomerType(short customerType) {
		this.customerType = customerType;
	}

	/**
	 * @return the officePhone 
	 */
	public String getOfficePhone() {
		// Maps the customer's office tel to officePhone; home and mobile below map the same way.
		return customer!=null?customer.getOfficeTel():officePhone;
	}

	/**
	 * @param officePhone the officePhone to set
	 */
	public void setOfficePhone(String officePhone) {
		this.officePhone = officePhone;
	}

	/**
	 * @return the homePhone 
	 */
	public String getHomePhone() {
		return customer!=null?customer.getHomeTel():homePhone;
	}

	/**
	 * @param homePhone the homePhone to set
	 */
	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}

	/**
	 * @return the mobilePhone 
	 */
	public String getMobilePhone() {
		return customer!=null?customer.getMobile():mobilePhone;
	}

	/**
	 * @param mobilePhone the mobilePhone to set
	 */
	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	/**
	 * @return the parent
	 */
	public CustomerAssignVO getParent() {
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(CustomerAssignVO parent) {
		this.parent = parent;
	}

	
}
