/*
 * Extends the attachment record with a person's background data: political status, origin,
 * household registration, schooling and two career dates, plus a link to the owning
 * PersonalFileVO. PersonalFileVO declares the same properties under the same constant names. The
 * one exception is the unit entry date, which there is named attendUnit, not enterUnit.
 */
package org.evlaren.officesystem.humanresource.vo;

import java.sql.Date;

import org.evlaren.core.vo.AttachmentVO;

public class PersonalFileLineVO extends AttachmentVO {
	/*
	 * 政治面目
	 */
//	0，党员；1，团员；2，群众。默认群众
	public final static String POLITICSSTATE = "politicsState";
	/**
	 * -1 is none of the codes 0 to 2 listed above, so a new row starts with no political status
	 * chosen.
	 */
	private short politicsState = (short) -1;
	/*
	 * 籍贯
	 */
	public final static String NATIVEPLACE = "nativePlace";
	private String nativePlace;
	/*
	 * 户口所在地
	 */
	public final static String HKPLACE = "hkPlace";
	private String hkPlace;
	/*
	 * 学历
	 */
//	0，初中；1，高中；2，专科；3，本科；4，其他
	public final static String EDUCATION = "education";
	/**
	 * -1 likewise lies outside the education codes 0 to 4.
	 */
	private short education = (short) -1;
	/*
	 * 毕业学校
	 */
	public final static String SCHOOL = "school";
	private String school;
	/*
	 * 专业
	 */
	public final static String MAJOR = "major";
	private String major;
	/*
	 * 进入本单位时间
	 */
	public final static String ENTERUNIT = "enterUnit";
	/**
	 * java.sql.Date carries a date only. enterUnit and workTime are independent, and nothing here
	 * checks their order.
	 */
	private Date enterUnit;
	/*
	 * 参加工作时间
	 */
	public final static String WORKTIME = "workTime";
	private Date workTime;
	
	/**
	 * This class only stores the back-reference; nothing in it keeps the reference in step with
	 * the parent's line collection.
	 */
	private PersonalFileVO parent;
	
	public short getPoliticsState() {
		return politicsState;
	}
	public void setPoliticsState(short politicsState) {
		this.politicsState = politicsState;
	}
	public String getNativePlace() {
		return nativePlace;
	}
	public void setNativePlace(String nativePlace) {
		this.nativePlace = nativePlace;
	}
	public String getHkPlace() {
		return hkPlace;
	}
	public void setHkPlace(String hkPlace) {
		this.hkPlace = hkPlace;
	}
	public short getEducation() {
		return education;
	}
	public void setEducation(short education) {
		this.education = education;
	}
	public String getSchool() {
		return school;
	}
	public void setSchool(String school) {
		this.school = school;
	}
	public String getMajor() {
		return major;
	}
	public void setMajor(String major) {
		this.major = major;
	}
	public Date getEnterUnit() {
		return enterUnit;
	}
	public void setEnterUnit(Date enterUnit) {
		this.enterUnit = enterUnit;
	}
	public Date getWorkTime() {
		return workTime;
	}
	public void setWorkTime(Date workTime) {
		this.workTime = workTime;
	}
	public PersonalFileVO getParent() {
		return parent;
	}
	public void setParent(PersonalFileVO parent) {
		this.parent = parent;
	}
	
}
