/*
 * Extends OAVoucherVO with the header data of a general activity voucher: applicant, the
 * applicant's department, activity type, content summary, subject and the referenced template,
 * each paired with a public constant holding its property name. The detail rows are kept in the
 * inherited line storage rather than in a field here. They are read and written under the key
 * "generalActivityLine", the same key that getAttachmentProperty returns.
 */
package org.evlaren.officesystem.generalactivitymanager.vo;

import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.officesystem.utils.OAVoucherVO;

/**
 * General activity voucher; its attachment rows are stored as the "generalActivityLine" line
 * collection.
 */
public class GeneralActivityVO extends OAVoucherVO {
	
	
	
	/**
	 * 行政活动明细*/
	public Collection getGeneralActivityLine(){
		// The key must match getAttachmentProperty so the attachments and the lines are the same
		// collection.
		return super.getLine("generalActivityLine");
	}
	/**
	 * Writes under the same key the getter reads, so the two must change together.
	 */
	public void setGeneralActivityLine(Collection generalActivityLine){
		setLine("generalActivityLine", generalActivityLine);
	}
	
	/**
	 * 申请人*/
	public static final String APPLYMAN="applyMan";
	/**
	 * Each constant's text equals the name of the field it sits beside, so the constants can stand
	 * for the property names.
	 */
	private StaffVO applyMan;

	public StaffVO getApplyMan() {
		return applyMan;
	}
	public void setApplyMan(StaffVO applyMan) {
		this.applyMan = applyMan;
	}
	/**
	 * 申请人所在部门*/
	public static final String DEPARTMENT="department";
	private DepartmentVO department;
	public DepartmentVO getDepartment() {
		return department;
	}
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}
	
	/**
	 * 行政活动类型*/
	public static final String GENERALACTIVITYTYPE="generalActivityType";
	private GeneralActivityTypeVO generalActivityType;
	public GeneralActivityTypeVO getGeneralActivityType() {
		return generalActivityType;
	}
	public void setGeneralActivityType(
			GeneralActivityTypeVO generalActivityType) {
		this.generalActivityType = generalActivityType;
	}
	
	/**
	 * 内容摘要*/
	public static final String CONTENT="content";
	private String content;
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
	/**
	 * 活动主题*/
	public static final String SUBJECT="subject";
	private String subject;
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * 引用模板*/
	public static final String GENERALACTIVITYTEMPLATE="generalActivityTemplate";
	private GeneralActivityTemplateVO generalActivityTemplate;

	public GeneralActivityTemplateVO getGeneralActivityTemplate() {
		return generalActivityTemplate;
	}
	public void setGeneralActivityTemplate(
			GeneralActivityTemplateVO generalActivityTemplate) {
		this.generalActivityTemplate = generalActivityTemplate;
	}
	/**
	 * Sets no fields of its own, so every reference field declared here starts out null.
	 */
	public GeneralActivityVO() {
		super();
	}
	
	/**
	 * Renaming this key also requires changing getGeneralActivityLine and setGeneralActivityLine.
	 */
	public String getAttachmentProperty() {
		// Returning the line key here points the inherited attachment handling at the detail rows
		// rather than at a separate collection.
		return "generalActivityLine";
	}
	

}
