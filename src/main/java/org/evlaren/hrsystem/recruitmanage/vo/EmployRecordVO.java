/*
 * Holds one applicant's record through hiring: a recruitment state, the reason no interview was
 * arranged, the department, position and job they join, identity and dates, an entry state, a
 * staff code and the linked resume. It extends GeneralBasicDataVO and adds only plain properties,
 * each with a name constant whose text matches the field.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.PositionVO;

/**
 * 应聘记录
 * @模块名称:EmployRecordvo
 */
public class EmployRecordVO extends GeneralBasicDataVO
{

    /**
     * A short code that starts at -1 until a state is set; this class defines no meaning for
     * values other than -1.
     */
    private short recruitState = -1;//招聘状态 接受或拒绝面试
    public static final String RECRUITSTATE="recruitState";


	/**
	 * Free-text reason kept next to recruitState; nothing here requires it to be filled when the
	 * state is set.
	 */
	private String notArrayReason;//未安排面试的原因
	public static final String NOTARRAYREASON="notArrayReason";


    /**
     * enterDepart, enterPosition and enterJob point to three different types: DepartmentVO,
     * FirmPositionVO and PositionVO. A FirmPositionVO therefore cannot be stored in enterJob, nor
     * a PositionVO in enterPosition.
     */
    private DepartmentVO enterDepart; //入职部门
    public static final String ENTERDEPART="enterDepart";
    
    private FirmPositionVO enterPosition; //入职岗位
    public static final String ENTERPOSITION="enterPosition";
    
    
    private PositionVO enterJob; //入职职业
    public static final String ENTERJOB="enterJob";
    
    
    
    private String idCard; //身份证
    public static final String IDCARD="idCard";    
    
    private Date birthday;//出生日期
    public static final String BIRTHDAY="birthday";
    
    private Date enterDate;//入职日期
    public static final String ENTERDATE="enterDate";
    
    /**
     * Points to an EnterStateVO record rather than holding a code, so the entry states are basic
     * data of their own type.
     */
    private EnterStateVO enterState;//入职状态
    public static final String ENTERSTATE="enterState";
    
    private String employerCode;//入职工号
    public static final String EMPLOYERCODE="employerCode";
    
    /**
     * startDate and endDate are independent; no check keeps endDate after startDate.
     */
    private Date startDate;//生效日期
    public static final String STARTDATE="startDate";
    
    private Date endDate;//终止日期
    public static final String ENDDATE="endDate";
    
    /**
     * Link to a PeopleResumeVO record; InterviewRecordVO holds a field of the same type.
     */
    private PeopleResumeVO resume;//简历
    public static final String RESUME="resume";
    

    
    public EmployRecordVO(){}


	public short getRecruitState() {
		return recruitState;
	}


	public void setRecruitState(short recruitState) {
		this.recruitState = recruitState;
	}
	
    public String getNotArrayReason() {
		return notArrayReason;
	}


	public void setNotArrayReason(String notArrayReason) {
		this.notArrayReason = notArrayReason;
	}



	public DepartmentVO getEnterDepart() {
		return enterDepart;
	}




	public void setEnterDepart(DepartmentVO enterDepart) {
		this.enterDepart = enterDepart;
	}




	public FirmPositionVO getEnterPosition() {
		return enterPosition;
	}




	public void setEnterPosition(FirmPositionVO enterPosition) {
		this.enterPosition = enterPosition;
	}




	public PositionVO getEnterJob() {
		return enterJob;
	}




	public void setEnterJob(PositionVO enterJob) {
		this.enterJob = enterJob;
	}




	public String getIdCard() {
		return idCard;
	}




	/**
	 * The parameter iDCard differs from the field idCard only in case. Java names are
	 * case-sensitive, so the assignment writes the field without needing this.
	 */
	public void setIdCard(String iDCard) {
		idCard = iDCard;
	}




	public Date getBirthday() {
		return birthday;
	}




	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}




	public Date getEnterDate() {
		return enterDate;
	}




	public void setEnterDate(Date enterDate) {
		this.enterDate = enterDate;
	}




	public EnterStateVO getEnterState() {
		return enterState;
	}




	public void setEnterState(EnterStateVO enterState) {
		this.enterState = enterState;
	}




	public String getEmployerCode() {
		return employerCode;
	}




	public void setEmployerCode(String employerCode) {
		this.employerCode = employerCode;
	}




	public Date getStartDate() {
		return startDate;
	}




	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}




	public Date getEndDate() {
		return endDate;
	}




	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}




	public PeopleResumeVO getResume() {
		return resume;
	}




	public void setResume(PeopleResumeVO resume) {
		this.resume = resume;
	}

    
    
}
