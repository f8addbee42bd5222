/*
 * Holds a person's HR file: identity and contact data, coded status fields, contract dates and
 * many text sections such as career, rewards, training and physical examination records. Coded
 * values are shorts that start at -1, outside each listed code range, until they are set. Extra
 * background rows are kept through the inherited line storage under the key personalFileLine, and
 * getAttachmentProperty reports that same key. The file also carries its own copy of the
 * background fields found on PersonalFileLineVO, so a value set here is separate from any row's
 * value.
 */
package org.evlaren.officesystem.humanresource.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;

/*
 * 个人档案
 */
public class PersonalFileVO extends VoucherWithAttachmentVO {
	/** 姓名 */
	public final static String NAME = "name";
	/**
	 * Each public constant holds the exact name of the field beneath it, letting callers refer to
	 * the property as a string; for example, NAME is "name".
	 */
	private String name;
	/** 性别  
	 * 1,男；2,女，Select 验证*/
	public final static String SEX = "sex";
	/**
	 * Starts at -1, which is neither 1 nor 2, so a fresh file has no sex selected.
	 */
	private short sex = (short) -1;
	/** 出生日期 */
	public final static String BIRTHDAY = "birthday";
	private Date birthday;
	/**	民族 
	 * 0，	蒙古族；1，	回族；2，	藏族；3，	苗族；4，其他*/
	public final static String NATIONALITY  ="nationality";
	/**
	 * -1 falls outside the listed codes 0 to 4, marking a nationality not yet chosen.
	 */
	private short nationality = (short) -1;
	/** 身份证号码 */
	public final static String IDENTITYCARD = "identityCard";
	/**
	 * Stored as a plain String, so the value is kept exactly as given; no format or length check
	 * happens in this class.
	 */
	private String identityCard;
	/** 照片 */
	public final static String PHOTO = "photo";
	private String photo;
	/** 婚否 
	 * 0,未婚；1，已婚；2，未知*/
	public final static String MARYSTATE = "maryState";
	/**
	 * -1 is not among the codes 0 to 2. Code 2 already stands for unknown, so -1 and 2 remain two
	 * distinct states.
	 */
	private short maryState = (short) -1;
	/** 职工类型 
	 * 0-农牧，1-企业（含2合同工，3临时工），4-机关
	 * */
	public final static String WORKERSTYPE = "workersType";
	/**
	 * -1 lies outside the listed codes. Per the comment, codes 2 and 3 are kinds within the
	 * enterprise group 1, so a check for enterprise staff has to consider 1, 2 and 3.
	 */
	private short workersType = (short) -1;
	/** 岗位及职务  */
	public final static String DUTIES = "duties";
	private String duties;
	/** 联系电话  */
	public final static String PHONE = "phone";
	private String phone;
	/** 电子邮箱  */
	public final static String EMAIL = "email";
	private String email;
	/** 联系地址  */
	public final static String ADDRESS = "address";
	private String address;
	/** 劳动开始时间  */
	public final static String CONTRACTSTART = "contractStart";
	/**
	 * Date-only java.sql.Date values; nothing here checks that contractStart comes before
	 * contractEnd.
	 */
	private Date contractStart;
	/** 劳动结束时间  */
	public final static String CONTRACTEND = "contractEnd";
	private Date contractEnd;
	/** 职务变更情况  */
	public final static String POSTCHANGE = "postChange";
	/**
	 * This and the text sections that follow are plain Strings with no length or content rule in
	 * this class.
	 */
	private String postChange;
	/** 教育背景  */
	public final static String EDUCATIONBG = "educationBg";
	private String educationBg;
	/** 工作简历  */
	public final static String WORKBRIEF = "workBrief";
	private String workBrief;
	/** 社会关系  */
	public final static String SOCIALRELATION = "socialRelation";
	private String socialRelation;
	/** 奖惩情况  */
	public final static String REWARDSPS = "rewardsPs";
	private String rewardsPs;
	/** 调岗情况  */
	public final static String POSTION = "postion";
	private String postion;
	/** 培训记录  */
	public final static String TRAINRECORDS = "trainRecords";
	private String trainRecords;
	/** 担保记录  */
	public final static String GUARANTRECORDS = "guarantRecords";
	private String guarantRecords;
	/** 劳动合同  */
	public final static String LABOURCONTRACT = "labourContract";
	private String labourContract;
	/** 社会保障  */
	public final static String SOCIALSECURITY = "socialSecurity";
	private String socialSecurity;
	/** 体检信息  */
	public final static String PHYSICALEXAMIN = "physicalExamin";
	private String physicalExamin;
	
	/**
	 * The literal personalFileLine is used here, in setPersonalFileLine and in
	 * getAttachmentProperty, and all three must stay identical.
	 */
	public Collection getPersonalFileLine() {
		return super.getLine("personalFileLine");
	}
	public void setPersonalFileLine(Collection personalFileLine) {
		setLine("personalFileLine", personalFileLine);
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public short getSex() {
		return sex;
	}
	public void setSex(short sex) {
		this.sex = sex;
	}
	public Date getBirthday() {
		return birthday;
	}
	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}
	public short getNationality() {
		return nationality;
	}
	public void setNationality(short nationality) {
		this.nationality = nationality;
	}
	public String getIdentityCard() {
		return identityCard;
	}
	public void setIdentityCard(String identityCard) {
		this.identityCard = identityCard;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public short getMaryState() {
		return maryState;
	}
	public void setMaryState(short maryState) {
		this.maryState = maryState;
	}
	public short getWorkersType() {
		return workersType;
	}
	public void setWorkersType(short workersType) {
		this.workersType = workersType;
	}
	public String getDuties() {
		return duties;
	}
	public void setDuties(String duties) {
		this.duties = duties;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public Date getContractStart() {
		return contractStart;
	}
	public void setContractStart(Date contractStart) {
		this.contractStart = contractStart;
	}
	public Date getContractEnd() {
		return contractEnd;
	}
	public void setContractEnd(Date contractEnd) {
		this.contractEnd = contractEnd;
	}
	public String getPostChange() {
		return postChange;
	}
	public void setPostChange(String postChange) {
		this.postChange = postChange;
	}
	public String getEducationBg() {
		return educationBg;
	}
	public void setEducationBg(String educationBg) {
		this.educationBg = educationBg;
	}
	public String getWorkBrief() {
		return workBrief;
	}
	public void setWorkBrief(String workBrief) {
		this.workBrief = workBrief;
	}
	public String getSocialRelation() {
		return socialRelation;
	}
	public void setSocialRelation(String socialRelation) {
		this.socialRelation = socialRelation;
	}
	public String getRewardsPs() {
		return rewardsPs;
	}
	public void setRewardsPs(String rewardsPs) {
		this.rewardsPs = rewardsPs;
	}
	public String getPostion() {
		return postion;
	}
	public void setPostion(String postion) {
		this.postion = postion;
	}
	public String getTrainRecords() {
		return trainRecords;
	}
	public void setTrainRecords(String trainRecords) {
		this.trainRecords = trainRecords;
	}
	public String getGuarantRecords() {
		return guarantRecords;
	}
	public void setGuarantRecords(String guarantRecords) {
		this.guarantRecords = guarantRecords;
	}
	public String getLabourContract() {
		return labourContract;
	}
	public void setLabourContract(String labourContract) {
		this.labourContract = labourContract;
	}
	public String getSocialSecurity() {
		return socialSecurity;
	}
	public void setSocialSecurity(String socialSecurity) {
		this.socialSecurity = socialSecurity;
	}
	public String getPhysicalExamin() {
		return physicalExamin;
	}
	public void setPhysicalExamin(String physicalExamin) {
		this.physicalExamin = physicalExamin;
	}
	
	/*
	 * 政治面目
	 */
//	0，党员；1，团员；2，群众。默认群众
	public final static String POLITICSSTATE = "politicsState";
	/**
	 * This field has the same constant and the same -1 start as the field on PersonalFileLineVO.
	 * Being separate fields, the two are never synchronized with any row.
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
	 * 毕业学校
	 */
	public final static String SCHOOL = "school";
	private String school;
	/*
	 * 学历
	 */
//	0，初中；1，高中；2，专科；3，本科；4，其他
	public final static String EDUCATION = "education";
	/**
	 * -1 again lies outside the education codes 0 to 4.
	 */
	private short education = (short) -1;
	/*
	 * 专业
	 */
	public final static String MAJOR = "major";
	private String major;
	/*
	 * 参加工作时间
	 */
	public final static String WORKTIME = "workTime";
	private Date workTime;
	/*
	 * 进入本单位时间
	 */
	public final static String ATTENDUNIT = "attendUnit";
	/**
	 * Here the unit entry date is the property attendUnit, while the line class calls it
	 * enterUnit, so code copying between the two must map these names.
	 */
	private Date attendUnit;
	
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
	public String getSchool() {
		return school;
	}
	public void setSchool(String school) {
		this.school = school;
	}
	public short getEducation() {
		return education;
	}
	public void setEducation(short education) {
		this.education = education;
	}
	public String getMajor() {
		return major;
	}
	public void setMajor(String major) {
		this.major = major;
	}
	public Date getWorkTime() {
		return workTime;
	}
	public void setWorkTime(Date workTime) {
		this.workTime = workTime;
	}
	public Date getAttendUnit() {
		return attendUnit;
	}
	public void setAttendUnit(Date attendUnit) {
		this.attendUnit = attendUnit;
	}
	/**
	 * Returns the same key that the line accessors above pass, so attachment handling and the line
	 * collection use one name.
	 */
	public String getAttachmentProperty() {
		return "personalFileLine";
	}

}
