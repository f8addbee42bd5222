package org.evlaren.crm.customer.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * An assignment detail line. When a customer is attached, project, name, code and type come from
 * it, and archive date and simple name read as null.
 */
public class CustomeAssignLineVO extends HdBasicDataDetailVO
{

	/**
	 * <p><b>Property :</b>sourceProject</p>
	 * <p><b>Type :</b>ProjectVO</p>
	 * <p><b>Default Value :</b>sourceProject</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String SOURCEPROJECT = "sourceProject";
	/** Fields sourceProject */
	private ProjectVO sourceProject;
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
	 * <p><b>Property :</b>name</p>
	 * <p><b>Type :</b>String</p>
	 * <p><b>Default Value :</b>name</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String NAME = "name";
	/** Fields name */
	private String name;
	/**
	 * <p><b>Property :</b>simpleName</p>
	 * <p><b>Type :</b>String</p>
	 * <p><b>Default Value :</b>simpleName</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String SIMPLENAME = "simpleName";
	/** Fields simpleName */
	private String simpleName;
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
	 * <p><b>Property :</b>type</p>
	 * <p><b>Type :</b>short</p>
	 * <p><b>Default Value :</b>type</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String TYPE = "type";
	/** Fields type */
	private short type=-1;
	/**
	 * <p><b>Property :</b>parent</p>
	 * <p><b>Type :</b>CustomerProjectLineVO</p>
	 * <p><b>Default Value :</b>parent</p>
	 * <p><b>Description :</b></p>
	 **/
	private CustomerProjectLineVO parent;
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
	 * @return the sourceProject 
	 */
	public ProjectVO getSourceProject() {
		// The customer's project is cast to ProjectVO, so a non-ProjectVO value there would throw
		// ClassCastException.
		return customer!=null?(ProjectVO)customer.getProject():sourceProject;
	}

	/**
	 * @param sourceProject the sourceProject to set
	 */
	public void setSourceProject(ProjectVO sourceProject) {
		this.sourceProject = sourceProject;
	}

	/**
	 * @return the archiveDate 
	 */
	public Date getArchiveDate() {
		// Always null while a customer is attached, whatever setArchiveDate stored.
		return customer!=null?null:archiveDate;
	}

	/**
	 * @param archiveDate the archiveDate to set
	 */
	public void setArchiveDate(Date archiveDate) {
		this.archiveDate = archiveDate;
	}

	/**
	 * @return the name 
	 */
	public String getName() {
		return customer!=null?customer.getName():name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the simpleName 
	 */
	public String getSimpleName() {
		// Always null while a customer is attached, whatever setSimpleName stored.
		return customer!=null?null:simpleName;
	}

	/**
	 * @param simpleName the simpleName to set
	 */
	public void setSimpleName(String simpleName) {
		this.simpleName = simpleName;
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
	 * @return the type 
	 */
	public short getType() {
		// -1 is the default type when neither a customer nor setType supplied a value.
		return customer!=null?customer.getCustomerType():type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(short type) {
		this.type = type;
	}

	/**
	 * @return the parent
	 */
	public CustomerProjectLineVO getParent() {
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(CustomerProjectLineVO parent) {
		this.parent = parent;
	}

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

	
}
