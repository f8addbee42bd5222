/*
 * Holds one person's resume as a voucher with attachments: free-text personal, contact and
 * job-preference fields, short codes, and references to lookup objects such as nation, country,
 * health state, title, company, department, position, recruit plan and channel. Five child
 * collections are kept in the inherited line store under string keys, and one of them,
 * peopleResumeLine, is also named by getAttachmentProperty. Short-typed codes start at -1 to mark
 * them unset, while ints start at 0. Most accessors are plain reads and writes, except
 * getSignature, which falls back to picture.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.groupmanagement.groupdata.vo.CountryVO;
import org.evlaren.hrsystem.basedata.vo.HealthStateVO;
import org.evlaren.hrsystem.basedata.vo.NationVO;
import org.evlaren.hrsystem.basedata.vo.PoliticsStatusVO;
import org.evlaren.hrsystem.basedata.vo.ProfessionalTitleVO;
import org.evlaren.system.mail.vo.MailAttachmentVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;

public class PeopleResumeVO extends VoucherWithAttachmentVO {

	/**
	 * 初始化变量
	 */
	public PeopleResumeVO() {
		super();
	}

	/**
	 * Returns the stored age as is; it is not derived from birthday, and setBirthday leaves it
	 * unchanged, so the two are kept in step only if a caller sets both.
	 */
	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public StaffVO getRegister() {
		return register;
	}

	public void setRegister(StaffVO register) {
		this.register = register;
	}

	public NationVO getNation() {
		return nation;
	}

	public void setNation(NationVO nation) {
		this.nation = nation;
	}

	public String getIdentificationCardID() {
		return identificationCardID;
	}

	public void setIdentificationCardID(String identificationCardID) {
		this.identificationCardID = identificationCardID;
	}

	public String getHuZhaoCardID() {
		return huZhaoCardID;
	}

	public void setHuZhaoCardID(String huZhaoCardID) {
		this.huZhaoCardID = huZhaoCardID;
	}

	public CountryVO getCountry() {
		return country;
	}

	public void setCountry(CountryVO country) {
		this.country = country;
	}

	public String getBirthAddress() {
		return birthAddress;
	}

	public void setBirthAddress(String birthAddress) {
		this.birthAddress = birthAddress;
	}

	public short getHuKouProperty() {
		return huKouProperty;
	}

	public void setHuKouProperty(short huKouProperty) {
		this.huKouProperty = huKouProperty;
	}

	public PoliticsStatusVO getPoliticalStatus() {
		return politicalStatus;
	}

	public void setPoliticalStatus(PoliticsStatusVO politicalStatus) {
		this.politicalStatus = politicalStatus;
	}

	/**
	 * isMarried is a short code, not a boolean; it reads -1 until set, and any other value is
	 * stored without a range check.
	 */
	public short getIsMarried() {
		return isMarried;
	}

	public void setIsMarried(short isMarried) {
		this.isMarried = isMarried;
	}

	public short getBloodType() {
		return bloodType;
	}

	public void setBloodType(short bloodType) {
		this.bloodType = bloodType;
	}

	/**
	 * Despite the is prefix, this returns a HealthStateVO reference, not a flag, and it is null
	 * until set.
	 */
	public HealthStateVO getIsHealthy() {
		return isHealthy;
	}

	public void setIsHealthy(HealthStateVO isHealthy) {
		this.isHealthy = isHealthy;
	}

	/**
	 * height and weight are BigDecimals that stay null until set; no unit or scale is applied
	 * here.
	 */
	public BigDecimal getHeight() {
		return height;
	}

	public void setHeight(BigDecimal height) {
		this.height = height;
	}

	public BigDecimal getWeight() {
		return weight;
	}

	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}

	public short getEducationalBackground() {
		return educationalBackground;
	}

	public void setEducationalBackground(short educationalBackground) {
		this.educationalBackground = educationalBackground;
	}

	public ProfessionalTitleVO getPositionalTitles() {
		return positionalTitles;
	}

	public void setPositionalTitles(ProfessionalTitleVO positionalTitles) {
		this.positionalTitles = positionalTitles;
	}

	/**
	 * Company, department and position are three independent references; setting one does not
	 * check or change the others.
	 */
	public CompanyVO getEmplayingCompany() {
		return emplayingCompany;
	}

	public void setEmplayingCompany(CompanyVO emplayingCompany) {
		this.emplayingCompany = emplayingCompany;
	}

	public DepartmentVO getEmplayingDept() {
		return emplayingDept;
	}

	public void setEmplayingDept(DepartmentVO emplayingDept) {
		this.emplayingDept = emplayingDept;
	}

	public FirmPositionVO getEmpayingPosition() {
		return empayingPosition;
	}

	public void setEmpayingPosition(FirmPositionVO empayingPosition) {
		this.empayingPosition = empayingPosition;
	}

	public Date getWorkDay() {
		return workDay;
	}

	public void setWorkDay(Date workDay) {
		this.workDay = workDay;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	/**
	 * mobilePhone and linkPhone are separate strings, and neither setter checks the format.
	 */
	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public short getHousingProperty() {
		return housingProperty;
	}

	public void setHousingProperty(short housingProperty) {
		this.housingProperty = housingProperty;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getClosedPerson() {
		return closedPerson;
	}

	public void setClosedPerson(String closedPerson) {
		this.closedPerson = closedPerson;
	}

	public String getClosedPersonPhone() {
		return closedPersonPhone;
	}

	public void setClosedPersonPhone(String closedPersonPhone) {
		this.closedPersonPhone = closedPersonPhone;
	}

	/**
	 * picture is also the fallback for getSignature, so changing it changes what getSignature
	 * returns whenever signature is null.
	 */
	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getRelationship() {
		return relationship;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}

	public StaffVO getVoucherMaker() {
		return voucherMaker;
	}

	public void setVoucherMaker(StaffVO voucherMaker) {
		this.voucherMaker = voucherMaker;
	}

	/**
	 * Fetches the child collection stored under the key workUndergo. These keys have no constants,
	 * so the literal here and the one in setWorkUndergo must match exactly, or reads and writes go
	 * to different entries.
	 */
	public Collection getWorkUndergo() {
		return super.getLine("workUndergo");
	}

	/**
	 * 设置子表中的值
	 * 
	 * 
	 */
	public void setWorkUndergo(Collection inCollection) {
		// Writes through this.setLine while the getter reads through super.getLine, so a subclass
		// override of setLine would apply to writes but not to reads.
		this.setLine("workUndergo", inCollection);
	}

	/**
	 * Same pattern as workUndergo, keyed by educationInfo.
	 */
	public Collection getEducationInfo() {
		return super.getLine("educationInfo");
	}

	/**
	 * 设置子表中的值
	 * 
	 * 
	 */
	public void setEducationInfo(Collection inCollection) {
		this.setLine("educationInfo", inCollection);
	}

	/**
	 * Same pattern, keyed by familyBackground.
	 */
	public Collection getFamilyBackground() {
		return super.getLine("familyBackground");
	}

	/**
	 * 设置子表中的值
	 * 
	 * 
	 */
	public void setFamilyBackground(Collection inCollection) {
		this.setLine("familyBackground", inCollection);
	}

	public Date getCatchDate() {
		return catchDate;
	}

	public void setCatchDate(Date catchDate) {
		this.catchDate = catchDate;
	}

	/**
	 * The key peopleResumeLine is also the value of getAttachmentProperty, so this collection is
	 * the one named as the attachment property; keep both literals identical.
	 */
	public Collection getPeopleResumeLine() {
		return super.getLine("peopleResumeLine");
	}

	/**
	 * 设置子表中的值
	 * 
	 * 
	 */
	public void setPeopleResumeLine(Collection inCollection) {
		this.setLine("peopleResumeLine", inCollection);
	}

	/**
	 * Same pattern, keyed by train.
	 */
	public Collection getTrain() {
		return super.getLine("train");
	}

	/**
	 * 设置子表中的值
	 * 
	 * 
	 */
	public void setTrain(Collection inCollection) {
		this.setLine("train", inCollection);
	}

	//getter and setter

	public RecruitPlanVO getPlanId() {
		// Despite the name, this returns the whole RecruitPlanVO reference rather than an id
		// value; it is null until a plan is set.
		return planId;
	}

	public void setPlanId(RecruitPlanVO planId) {
		this.planId = planId;
	}

	public short getResumeState() {
		return resumeState;
	}

	public void setResumeState(short resumeState) {
		this.resumeState = resumeState;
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

	/**
	 * workYear is a plain int starting at 0, so an unset value cannot be told apart from zero
	 * years.
	 */
	public int getWorkYear() {
		return workYear;
	}

	public void setWorkYear(int workYear) {
		this.workYear = workYear;
	}

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public short getHighestEducation() {
		return highestEducation;
	}

	public void setHighestEducation(short highestEducation) {
		this.highestEducation = highestEducation;
	}

	public String getHighestJob() {
		return highestJob;
	}

	public void setHighestJob(String highestJob) {
		this.highestJob = highestJob;
	}

	public String getLinkPhone() {
		return linkPhone;
	}

	public void setLinkPhone(String linkPhone) {
		this.linkPhone = linkPhone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getRegisteredPermanentResidence() {
		return registeredPermanentResidence;
	}

	public void setRegisteredPermanentResidence(
			String registeredPermanentResidence) {
		this.registeredPermanentResidence = registeredPermanentResidence;
	}

	public String getNowAddress() {
		return nowAddress;
	}

	public void setNowAddress(String nowAddress) {
		this.nowAddress = nowAddress;
	}

	/**
	 * The field itself is named getResource, so under JavaBeans naming its accessors get the
	 * doubled prefix getGetResource and setGetResource.
	 */
	public String getGetResource() {
		return getResource;
	}

	public void setGetResource(String getResource) {
		this.getResource = getResource;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public BigDecimal getHopeWages() {
		return hopeWages;
	}

	public void setHopeWages(BigDecimal hopeWages) {
		this.hopeWages = hopeWages;
	}

	/**
	 * nowState, like resumeState, is a short code that reads -1 until its setter is called.
	 */
	public short getNowState() {
		return nowState;
	}

	public void setNowState(short nowState) {
		this.nowState = nowState;
	}

	public String getAppraiseOnself() {
		return appraiseOnself;
	}

	public void setAppraiseOnself(String appraiseOnself) {
		this.appraiseOnself = appraiseOnself;
	}

	public String getJobExpression() {
		return jobExpression;
	}

	public void setJobExpression(String jobExpression) {
		this.jobExpression = jobExpression;
	}

	public String getItemExpression() {
		return itemExpression;
	}

	public void setItemExpression(String itemExpression) {
		this.itemExpression = itemExpression;
	}

	public String getSecialtySkill() {
		return secialtySkill;
	}

	public void setSecialtySkill(String secialtySkill) {
		this.secialtySkill = secialtySkill;
	}

	public String getCertificate() {
		return certificate;
	}

	public void setCertificate(String certificate) {
		this.certificate = certificate;
	}

	public String getEducationExpression() {
		return educationExpression;
	}

	public void setEducationExpression(String educationExpression) {
		this.educationExpression = educationExpression;
	}

	public String getLanguageAbility() {
		return languageAbility;
	}

	public void setLanguageAbility(String languageAbility) {
		this.languageAbility = languageAbility;
	}

	public String getHobby() {
		return hobby;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	/**
	 * accessory is a single MailAttachmentVO kept apart from the peopleResumeLine collection that
	 * getAttachmentProperty names.
	 */
	public MailAttachmentVO getAccessory() {
		return accessory;
	}

	public void setAccessory(MailAttachmentVO accessory) {
		this.accessory = accessory;
	}
	/**
	 * Returns the key of the peopleResumeLine collection, so the attachment property and that
	 * child collection are one entry in the inherited store.
	 */
	public String getAttachmentProperty() {
	        return "peopleResumeLine";
	  }
	public EmployeeChannelVO getEmployeeChannel() {
		return employeeChannel;
	}

	public void setEmployeeChannel(EmployeeChannelVO employeeChannel) {
		this.employeeChannel = employeeChannel;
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
	public String getSignature() {
		// Any non-null signature is returned unchanged; only null falls back to picture. For
		// example, with signature null and picture "p1" this returns "p1", and after
		// setSignature("s1") it returns "s1" no matter what picture holds.
		return signature==null?picture:signature;
	}

	/**
	 * Stores the value as given; setting null brings back the picture fallback on the next
	 * getSignature call.
	 */
	public void setSignature(String signature) {
		this.signature = signature;
	}

	/**
	 * Each constant holds the exact name of the field declared after it, so string references to
	 * properties have one definition; the five child-collection keys have no such constants.
	 */
	public static final String REGISTER = "register";
	private StaffVO register;

	public static final String NATION = "nation";
	private NationVO nation;

	public static final String IDENTIFICATIONCARDID = "identificationCardID";
	private String identificationCardID;

	public static final String HUZHAOCARDID = "huZhaoCardID";
	private String huZhaoCardID;

	public static final String COUNTRY = "country";
	private CountryVO country;

	public static final String BIRTHADDRESS = "birthAddress";
	private String birthAddress;

	public static final String HUKOUPROPERTY = "huKouProperty";
	/**
	 * The -1 initializers on this and the other short fields mark a code as unset, whereas int
	 * fields such as workYear and age have no initializer and start at 0.
	 */
	private short huKouProperty = -1;

	public static final String POLITICALSTATUS = "politicalStatus";
	private PoliticsStatusVO politicalStatus;

	public static final String ISMARRIED = "isMarried";
	private short isMarried = -1;

	public static final String BLOODTYPE = "bloodType";
	private short bloodType = -1;

	public static final String ISHEALTHY = "isHealthy";
	private HealthStateVO isHealthy;

	public static final String HEIGHT = "height";
	private BigDecimal height;

	public static final String WEIGHT = "weight";
	private BigDecimal weight;

	public static final String EDUCATIONALBACKGROUND = "educationalBackground";
	private short educationalBackground = -1;

	public static final String POSITIONALTITLES = "positionalTitles";
	private ProfessionalTitleVO positionalTitles;

	public static final String EMPLAYINGCOMPANY = "emplayingCompany";
	private CompanyVO emplayingCompany;

	public static final String EMPLAYINGDEPT = "emplayingDept";
	private DepartmentVO emplayingDept;

	public static final String EMPAYINGPOSITION = "empayingPosition";
	private FirmPositionVO empayingPosition;

	public static final String WORKDAY = "workDay";
	private Date workDay;

	public static final String MOBILEPHONE = "mobilePhone";
	private String mobilePhone;

	public static final String QQ = "qq";
	private String qq;

	public static final String HOUSINGPROPERTY = "housingProperty";
	private short housingProperty = -1;

	public static final String ZIPCODE = "zipCode";
	private String zipCode;

	public static final String CLOSEDPERSON = "closedPerson";
	private String closedPerson;

	public static final String CLOSEDPERSONPHONE = "closedPersonPhone";
	private String closedPersonPhone;

	public static final String PICTURE = "picture";
	private String picture;
	public static final String RELATIONSHIP = "relationship";
	private String relationship;

	public static final String VOUCHERMAKER = "voucherMaker";
	private StaffVO voucherMaker;

	public static final String CATCHDATE = "catchDate";
	private Date catchDate;

	public static final String PLANID = "planId";
	private RecruitPlanVO planId;

	public static final String RESUMESTATE = "resumeState";
	/**
	 * Starts at -1 like the other codes, and nothing in this class changes it except
	 * setResumeState.
	 */
	private short resumeState = -1;

	public static final String NAME = "name";
	private String name;

	public static final String SEX = "sex";
	private short sex = -1;

	public static final String WORKYEAR = "workYear";
	private int workYear;

	public static final String BIRTHDAY = "birthday";
	private Date birthday;

	public static final String HIGHESTEDUCATION = "highestEducation";
	private short highestEducation = -1;

	public static final String HIGHESTJOB = "highestJob";
	private String highestJob;

	public static final String LINKPHONE = "linkPhone";
	private String linkPhone;

	public static final String EMAIL = "email";
	private String email;

	public static final String REGISTEREDPERMANENTRESIDENCE = "registeredPermanentResidence";
	private String registeredPermanentResidence;

	public static final String NOWADDRESS = "nowAddress";
	private String nowAddress;

	public static final String GETRESOURCE = "getResource";
	private String getResource;

	public static final String JOB = "job";
	private String job;

	public static final String HOPEWAGES = "hopeWages";
	private BigDecimal hopeWages;

	public static final String NOWSTATE = "nowState";
	private short nowState = -1;

	public static final String APPRAISEONSELF = "appraiseOnself";
	private String appraiseOnself;

	public static final String JOBEXPRESSION = "jobExpression";
	private String jobExpression;

	public static final String ITEMEXPRESSION = "itemExpression";
	private String itemExpression;

	public static final String SECIALTYSKILL = "secialtySkill";
	private String secialtySkill;

	public static final String CERTIFICATE = "certificate";
	private String certificate;

	public static final String EDUCATIONEXPRESSION = "educationExpression";
	private String educationExpression;

	public static final String LANGUAGEABILITY = "languageAbility";
	private String languageAbility;

	public static final String HOBBY = "hobby";
	private String hobby;

	public static final String EMPLOYEECHANNEL = "employeeChannel";
	private EmployeeChannelVO employeeChannel;

	public static final String ACCESSORY = "accessory";
	private MailAttachmentVO accessory;

	public static final String SIGNATURE = "signature";
	private String signature;
	
	public static final String AGE = "age";
	/**
	 * age has no link to birthday, and neither field is updated when the other is set.
	 */
	private int age;
	public static final String SCHOOL = "school";
	private String school;

	public static final String MAJOR = "major";
	/**
	 * school and major are free-text strings held apart from the educationInfo collection; setting
	 * one does not touch the other.
	 */
	private String major;
}
