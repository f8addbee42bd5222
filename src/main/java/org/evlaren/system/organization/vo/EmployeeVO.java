/*
 * Holds one employee's personnel record as a value object built on StaffVO: plain scalar fields
 * with accessors, several child collections kept in the inherited line storage, and links to an
 * entry document, a recruitment application, a leave register and a regularization check. Most
 * String fields in the second half are display copies: their getters re-derive the text from the
 * linked document when it is present, store it in the field and return the field, so a value given
 * to the matching setter is returned only while that source is null. Some of these getters read
 * intermediate fields (applyForEmploy, applyVoucherID, employeeOfficialCheck_payLevel) that only
 * other calls fill, so the order of calls decides what they return. The leave getters instead read
 * straight through leaveRegister on each call and do not consult their own fields.
 */
package org.evlaren.system.organization.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Collection;

import org.evlaren.groupmanagement.groupdata.vo.CountryVO;
import org.evlaren.hrsystem.basedata.vo.HealthStateVO;
import org.evlaren.hrsystem.basedata.vo.InsuranceTypeVO;
import org.evlaren.hrsystem.basedata.vo.ProfessionalTitleVO;
import org.evlaren.hrsystem.basedata.vo.SalaryLevelVO;
import org.evlaren.hrsystem.companyorgmanage.vo.PayLevelVO;
import org.evlaren.hrsystem.constant.assessResultCon;
import org.evlaren.hrsystem.constant.positiveTypeCon;
import org.evlaren.hrsystem.employeeofficial.vo.EmployeeOfficialApplyVO;
import org.evlaren.hrsystem.employeeofficial.vo.EmployeeOfficialCheckVO;
import org.evlaren.hrsystem.employeeredeploy.vo.EmployeeLeaveRegisterVO;
import org.evlaren.hrsystem.recruitmanage.vo.ApplyEntryEmployVO;
import org.evlaren.hrsystem.recruitmanage.vo.ApplyForEmployVO;
import org.evlaren.officesystem.constant.positionStateCon;
import org.evlaren.system.permission.vo.Authorizable;

/**  
  * 员工人事信息表
  * */
public class EmployeeVO extends StaffVO implements Authorizable,IStaffVO
{
	/**
	 * 查找员工(人事信息模块) 按部门
	 */
    public static final String service_findStaffByDepartment = "findByDepartment";
    //载入"线" staffLine
    public Collection getStaffLine()
    {
        // Reads the child rows stored under the key "staffLine" in the line storage inherited from
        // StaffVO; the key must match the one setStaffLine writes, or the getter and setter
        // address different collections.
        return super.getLine("staffLine");
    }
    public void setStaffLine(Collection ml_staffLine)
    {
        // Hands the collection to the inherited storage under the same "staffLine" key that
        // getStaffLine reads back.
        setLine("staffLine", ml_staffLine);
    }

    //婚姻状况
    public static final String MARYSTATE = "maryState";
    /**
     * Starts at -1, not Java's default 0, so a new object reports -1 until a code is set;
     * workersType, politicsState, education, hoseholdProperty, housingProperty, bloodType,
     * relationSelf and staffEdit start at -1 in the same way.
     */
    private short maryState = -1;

    /** nullable persistent field */
    //证件号码
    public static final String IDENTITYCARD = "identityCard";
    /**
     * Kept as text, so the number is stored exactly as given, with any leading zeros or letters
     * intact.
     */
    private String identityCard;

    /** nullable persistent field */
    //员工类型
    public static final String WORKERSTYPE = "workersType";
    private short workersType = -1;

    /** nullable persistent field */
    //合同起始日期
    public static final String CONTRACTSTART = "contractStart";
    /**
     * Nothing in this class ties contractStart to contractEnd; either may be null, and no ordering
     * between them is checked here.
     */
    private Date contractStart;

    /** nullable persistent field */
    //合同到期日期
    public static final String CONTRACTEND = "contractEnd";
    private Date contractEnd;

    /** nullable persistent field */
    //岗位变更信息
    public static final String POSTCHANGE = "postChange";
    private String postChange;

    /** nullable persistent field */
    //教育背景
    public static final String EDUCATIONBG = "educationBg";
    private String educationBg;

    /** nullable persistent field */
    //简历
    public static final String WORKBRIEF = "workBrief";
    private String workBrief;

    /** nullable persistent field */
    //任职情况（社会关系）
    public static final String SOCIALRELATION = "socialRelation";
    private String socialRelation;

    /** nullable persistent field */
    //奖惩记录
    public static final String REWARDSPS = "rewardsPs";
    private String rewardsPs;

    /** nullable persistent field */
    //从事岗位的技术资格及特长
    public static final String POSTION = "postion";
    /**
     * The field name is spelled postion and its constant POSTION; accessors and the constant's
     * value use the same spelling, so any lookup by property name must use it too.
     */
    private String postion;

    /** nullable persistent field */
    //培训记录
    public static final String TRAINRECORDS = "trainRecords";
    private String trainRecords;
    
    /** nullable persistent field */
    //所担保人记录
    public static final String GUARANTRECORDS = "guarantRecords";
    private String guarantRecords;

    /** nullable persistent field */
    //劳动合同
    public static final String LABOURCONTRACT = "labourContract";
    private String labourContract;

    /** nullable persistent field */
    //五险一金
    public static final String SOCIALSECURITY = "socialSecurity";
    private String socialSecurity;

    /** nullable persistent field */
    //体检记录
    public static final String PHYSICALEXAMIN = "physicalExamin";
    private String physicalExamin;

    /** nullable persistent field */
    //政治面貌
    public static final String POLITICSSTATE = "politicsState";
    /**
     * A short code starting at -1; the mapping from code to meaning is not defined in this class.
     */
    private short politicsState = -1;
    
    /** nullable persistent field */
    //籍贯
    public static final String NATIVEPLACE = "nativePlace";
    private String nativePlace;
    
    /** nullable persistent field */
    //户口所在地
    public static final String HKPLACE = "hkPlace";
    private String hkPlace;

    /** nullable persistent field */
    //毕业学校
    public static final String SCHOOL = "school";
    private String school;

    /** nullable persistent field */
    //家庭电话
    public static final String HOMEPHONE = "homephone";
    private String homephone;

    /** nullable persistent field */
    //学历
    public static final String EDUCATION = "education";
    private short education = -1;

    /** nullable persistent field */
    //所学专业
    public static final String MAJOR = "major";
    private String major;

    /** nullable persistent field */
    //参加工作时间
    public static final String ATTENDUNIT = "attendUnit";
    /**
     * attendUnit, workTime, joinDate and officialDate are separate nullable dates with no
     * cross-checks or derivation between them in this class.
     */
    private Date attendUnit;

    /** nullable persistent field */
    //进入本单位时间
    public static final String WORKTIME = "workTime";
    private Date workTime;

    /** nullable persistent field */
    //离职时间
    public static final String LEAVETIME = "leaveTime";
    /**
     * leaveTime is a plain stored date, independent of leaveRegister and of the leaveDate field,
     * which getLeaveDate does not read.
     */
    private Date leaveTime;

    /** nullable persistent field */
    //凭证日期
    public static final String VOUCHERDATE = "voucherDate";
    private Date voucherDate;

    /** nullable persistent field */
    //制单人
    public static final String HANDLER = "handler";
    private String handler;

    /** nullable persistent field */
    //国籍性质
    public static final String NATIONALITY = "nationality";
    /**
     * Unlike the other short code fields, this one starts at 1, so a freshly built record carries
     * code 1 rather than -1 until set.
     */
    private short nationality = 1;

    /** nullable persistent field */
    //出生日期
    public static final String BIRTHDATE = "birthdate";
    private Date birthdate;

    /** nullable persistent field */
    //地址
    public static final String ADRESS = "adress";
    private String adress;

    /** nullable persistent field */
    //邮政编码
    public static final String POSTALCODE = "postalcode";
    /**
     * An int, so an unset postal code reads as 0 rather than null.
     */
    private int postalcode;

    /** nullable persistent field */
    //入职单号
    public static final String ENTRANTNUMBER = "entrantNumber";
    /**
     * Holds the linked entry document, not a plain number; it is the source for every
     * getEntrantNumber_* display getter and for getApplyForEmploy.
     */
    private ApplyEntryEmployVO entrantNumber;

    /** nullable persistent field */
    //国家
    public static final String COUNTRY = "country";
    /**
     * Holds the linked CountryVO object; it is null until set and nothing here derives it from
     * nationality.
     */
    private CountryVO country;

    /** nullable persistent field */
    //护照号码
    public static final String PASSPORTNUMBER = "passportNumber";
    private String passportNumber;

    /** nullable persistent field */
    //即时通讯帐号
    public static final String IMNUMBER = "imNumber";
    private String imNumber;

    /** nullable persistent field */
    //家庭电话
    public static final String FAMILYPHONE = "familyPhone";
    private String familyPhone;

    /** persistent field */
    //所在部门
    private DepartmentVO departmentw;

    /** persistent field */
    //所在职位
    private FirmPositionVO firmPositionw;

    /** persistent field */
    //工资等级
    public static final String SALARYLEVEL = "salaryLevel";
    private SalaryLevelVO salaryLevel;

    /** persistent field */
    //薪资
    public static final String SALARY = "salary";
    /**
     * Starts at BigDecimal.ZERO rather than null, so a new record's salary can be used in
     * BigDecimal arithmetic at once; the other BigDecimal fields in this class start null.
     */
    private BigDecimal salary = BigDecimal.ZERO;

    /** persistent field */
    //加入企业日期
    public static final String JOINDATE = "joinDate";
    private Date joinDate;

    /** persistent field */
    //转正日期
    public static final String OFFICIALDATE = "officialDate";
    private Date officialDate;

    /** persistent field */
    //是否编制内
    public static final String WEAVE = "weave";
    /**
     * A primitive boolean, so an unset value reads as false and a null cannot be stored.
     */
    private boolean weave;

    /** persistent field */
    //职称名称
    public static final String POSITIONTITLE = "positionTitle";
    private ProfessionalTitleVO positionTitle;

    /** persistent field */
    //保险类型
    public static final String SAFETYPE = "safeType";
    private InsuranceTypeVO safeType;

    /** persistent field */
    //银行卡号
    public static final String BANKCARDNUMBER = "bankCardNumber";
    private String bankCardNumber;

    /** persistent field */
    //所属银行
    public static final String BELONGBANK = "belongBank";
    private String belongBank;

    /** persistent field */
    //户口属性
    public static final String HOSEHOLDPROPERTY = "hoseholdProperty";
    private short hoseholdProperty = -1;

    /** persistent field */
    //住房属性
    public static final String HOUSINGPROPERTY = "housingProperty";
    private short housingProperty = -1;

    /** persistent field */
    //邮寄卡号
    public static final String POSTCARD = "postCard";
    private String postCard;

    /** persistent field */
    //健康状况
    public static final String HEALTHSTATUS = "healthStatus";
    private HealthStateVO healthStatus;

    /** persistent field */
    //血型
    public static final String BLOODTYPE = "bloodType";
    private short bloodType = -1;

    /** persistent field */
    //身高
    public static final String HEIGHT = "height";
    /**
     * height and weight start null, so callers need a null check before any BigDecimal arithmetic
     * on them.
     */
    private BigDecimal height;

    /** persistent field */
    //体重
    public static final String WEIGHT = "weight";
    private BigDecimal weight;

    /** persistent field */
    //紧急联系人
    public static final String URGENCYLINKMAN = "urgencyLinkMan";
    private String urgencyLinkMan;

    /** persistent field */
    //关系
    public static final String RELATIONSELF = "relationSelf";
    private short relationSelf = -1;

    /** persistent field */
    //紧急联系人电话
    public static final String URGENCYLINKPHONE = "urgencyLinkPhone";
    private String urgencyLinkPhone;

    /** persistent field */
    //衣服套数
    public static final String CLOTHESCOUNT = "clothesCount";
    /**
     * An int, so an unset count reads as 0; it is not linked to totalPrice or balance by any code
     * here.
     */
    private int clothesCount;

    /** persistent field */
    //衣服总价
    public static final String TOTALPRICE = "totalPrice";
    private BigDecimal totalPrice;

    /** persistent field */
    //结存
    public static final String BALANCE = "balance";
    private BigDecimal balance;

    /** persistent field */
    //年休折算率
    public static final String DISCOUNTRATEYEAR = "discountRateYear";
    private BigDecimal discountRateYear;

    /** persistent field */
    //累积加班总时长
    public static final String TOTALOVERTIMECOUNT = "totalOvertimeCount";
    /**
     * totalOvertimeCount and totalRestCount are stored as given; this class does not add to them
     * or clear them on overtimeClearDate.
     */
    private BigDecimal totalOvertimeCount;

    /** persistent field */
    //剩余休假总时长
    public static final String TOTALRESTCOUNT = "totalRestCount";
    private BigDecimal totalRestCount;

    /** persistent field */
    //加班时长需清空日期
    public static final String OVERTIMECLEARDATE = "overtimeClearDate";
    private Date overtimeClearDate;

    /** persistent field */
    //现住址
    public static final String PRESENTADDRES = "presentAddres";
    private String presentAddres;
    
    /** persistent field */
    //年龄
    public static final String AGE = "age";
    /**
     * Stored as given; nothing here derives it from birthdate, so the two can disagree unless
     * callers keep them in step.
     */
    private int age;
    
    /** nullable persistent field */
    //微信号码
    public static final String WECHATNUMBER = "wechatNumber";
    private String wechatNumber;
    
    /** nullable persistent field */
    //入党日期
    public static final String JOINPARTYDATE = "joinPartyDate";
    private Date joinPartyDate;
    
    /** persistent field */
  //离职登记单
    public static final String LEAVEREGISTER = "leaveRegister";
    /**
     * Sole source for getLeaveDate, getLeaveApplyDate, getContractDueDate, getLeaveReason,
     * getLeaveGestor and getLeaveVoucherDate; while it is null those getters return null, or ""
     * for the reason.
     */
    private EmployeeLeaveRegisterVO leaveRegister;
    
    
    /**
     * Written by setLeaveApplyDate but not read by getLeaveApplyDate, which goes to leaveRegister
     * instead; contractDueDate, leaveDate, leaveReason, leaveGestor and leaveVoucherDate behave
     * the same way.
     */
    private Date leaveApplyDate;
    
    private Date contractDueDate;
    
    /** persistent field */
    //离职日期
    public static final String LEAVEDATE = "leaveDate";
    private Date leaveDate;
    
    /** persistent field */
    //离职原因
    private String leaveReason;
    
    /** persistent field */
    //离职经手人
    private StaffVO leaveGestor;
    
    /**
     * Filled only by setLeaveVoucherDate; getLeaveVoucherDate takes its value from leaveRegister.
     */
    private Date leaveVoucherDate;

    /**
     * Display-string copies filled by the getEntrantNumber_* getters from entrantNumber; a value
     * set through a setter survives only until the matching getter runs while entrantNumber holds
     * the source value.
     */
    private String entrantNumber_entryDate;
    private String entrantNumber_positiveDate;
    private String entrantNumber_laborContractDate;
    private String entrantNumber_bank;
    private String entrantNumber_bankId;
    private String entrantNumber_gestor;
    private String entrantNumber_voucherDate;
    private String entrantNumber_remark;
    
    /**
     * Assigned only by setApplyForEmploy; getApplyForEmploy ignores this field and reads
     * entrantNumber, while every getEnApply_* getter reads this field.
     */
    private ApplyForEmployVO applyForEmploy;
    /**
     * Display-string copies of the recruitment application, refreshed by the getEnApply_* getters
     * only while the applyForEmploy field is non-null.
     */
    private String enApply_oid;
    private String enApply_voucherID;
    private String enApply_applyDate;
    private String enApply_officeType;
    private String enApply_periodMoth;
    private String enApply_periodMoney;
    private String enApply_laborContract;
    private String enApply_payLevel;
    private String enApply_periodStand;
    private String enApply_welfareSit;
    private String enApply_gestor;
    private String enApply_voucherDate;
    private String enApply_remark;
    
  //员工转正单
    public static final String EMPLOYEEOFFICIALCHECK = "employeeOfficialCheck";
    /**
     * Root of the regularization chain: getApplyVoucherID and getEmployeeOfficialCheck_payLevel
     * copy its linked objects into applyVoucherID and employeeOfficialCheck_payLevel, and those
     * two fields feed the applyVoucherID_* and payLevel_* getters.
     */
    private EmployeeOfficialCheckVO employeeOfficialCheck;
    
    /**
     * Refreshed from employeeOfficialCheck only when getApplyVoucherID runs with a check present;
     * until then it holds whatever setApplyVoucherID last stored, or null.
     */
    private EmployeeOfficialApplyVO applyVoucherID;
    /**
     * Refreshed from employeeOfficialCheck only inside getEmployeeOfficialCheck_payLevel; the
     * payLevel_* getters read this field, not the check.
     */
    private PayLevelVO employeeOfficialCheck_payLevel;//转正单中的工资等级
    
    /**
     * Display-string copies of the linked apply document, refreshed by their getters from the
     * applyVoucherID field, not from employeeOfficialCheck directly.
     */
    private String applyVoucherID_oid;
    private String applyVoucherID_voucherID;
    private String applyVoucherID_applyMan;
    private String applyVoucherID_applyDate;
    private String applyVoucherID_positiveType;
    private String applyVoucherID_gestor;
    private String applyVoucherID_voucherDate;
    private String applyVoucherID_remark;
    
    /**
     * Display-string copies that their getters refresh directly from employeeOfficialCheck
     * whenever it is non-null.
     */
    private String employeeOfficialCheck_assessResult;
    private String employeeOfficialCheck_checkDepart;
    private String employeeOfficialCheck_checkPosition;
    
    /**
     * Display-string copies refreshed from employeeOfficialCheck_payLevel, so they reflect the
     * current check only after getEmployeeOfficialCheck_payLevel has run.
     */
    private String payLevel_salaryLevel;
    private String payLevel_salaryTotal;
    private String payLevel_professionalLevelMnt;
    
    /**
     * Filled by the matching getters from employeeOfficialCheck: the two dates as yyyy-MM-dd text,
     * the check person as a name, the remark as stored on the check.
     */
    private String employeeOfficialCheck_regularDate;
    private String employeeOfficialCheck_checkPerson;
    private String employeeOfficialCheck_voucherDate;
    private String employeeOfficialCheck_remark;
    
    
    
    public short getMaryState()
    {
        return this.maryState;
    }

    public void setMaryState(short maryState)
    {
        this.maryState = maryState;
    }

    public String getIdentityCard()
    {
        return this.identityCard;
    }

    public void setIdentityCard(String identityCard)
    {
        this.identityCard = identityCard;
    }


    public short getWorkersType()
    {
        return this.workersType;
    }

    public void setWorkersType(short workersType)
    {
        this.workersType = workersType;
    }

    public Date getContractStart()
    {
        return this.contractStart;
    }

    public void setContractStart(Date contractStart)
    {
        this.contractStart = contractStart;
    }

    public Date getContractEnd()
    {
        return this.contractEnd;
    }

    public void setContractEnd(Date contractEnd)
    {
        this.contractEnd = contractEnd;
    }

    public String getPostChange()
    {
        return this.postChange;
    }

    public void setPostChange(String postChange)
    {
        this.postChange = postChange;
    }

    public String getEducationBg()
    {
        return this.educationBg;
    }

    public void setEducationBg(String educationBg)
    {
        this.educationBg = educationBg;
    }


    public String getWorkBrief()
    {
        return this.workBrief;
    }

    public void setWorkBrief(String workBrief)
    {
        this.workBrief = workBrief;
    }

    public String getSocialRelation()
    {
        return this.socialRelation;
    }

    public void setSocialRelation(String socialRelation)
    {
        this.socialRelation = socialRelation;
    }

	/**
	 * Declared above its field; Java resolves the field the same way regardless of declaration
	 * order in the class.
	 */
	public short getStaffEdit()
	{
		return staffEdit;
	}
	
	public void setStaffEdit(short staffEdit)
	{
	    this.staffEdit = staffEdit;
	}
	
	/** nullable persistent field */
    //可编辑字段
    public static final String STAFFEDIT = "staffEdit";
    /**
     * Starts at -1 like the other short codes; its accessors sit above it in the file, not next to
     * the field.
     */
    private short staffEdit = -1;

    /** nullable persistent field */
    //职业资格
    public static final String PROFESSQUAL = "professQual";
    private String professQual;
    

    public String getProfessQual()
    {
        return this.professQual;
    }

    public void setProfessQual(String professQual)
    {
        this.professQual = professQual;
    }

    public String getRewardsPs()
    {
        return this.rewardsPs;
    }

    public void setRewardsPs(String rewardsPs)
    {
        this.rewardsPs = rewardsPs;
    }


    public String getPostion()
    {
        return this.postion;
    }

    public void setPostion(String postion)
    {
        this.postion = postion;
    }

    public String getTrainRecords()
    {
        return this.trainRecords;
    }

    public void setTrainRecords(String trainRecords)
    {
        this.trainRecords = trainRecords;
    }
    
    public String getGuarantRecords()
    {
        return this.guarantRecords;
    }

    public void setGuarantRecords(String guarantRecords)
    {
        this.guarantRecords = guarantRecords;
    }

    public String getLabourContract()
    {
        return this.labourContract;
    }

    public void setLabourContract(String labourContract)
    {
        this.labourContract = labourContract;
    }

    public String getSocialSecurity()
    {
        return this.socialSecurity;
    }

    public void setSocialSecurity(String socialSecurity)
    {
        this.socialSecurity = socialSecurity;
    }

    public String getPhysicalExamin()
    {
        return this.physicalExamin;
    }

    public void setPhysicalExamin(String physicalExamin)
    {
        this.physicalExamin = physicalExamin;
    }

    public short getPoliticsState()
    {
        return this.politicsState;
    }

    public void setPoliticsState(short politicsState)
    {
        this.politicsState = politicsState;
    }
    
    public String getNativePlace()
    {
        return this.nativePlace;
    }

    public void setNativePlace(String nativePlace)
    {
        this.nativePlace = nativePlace;
    }
    
    public String getHkPlace()
    {
        return this.hkPlace;
    }

    public void setHkPlace(String hkPlace)
    {
        this.hkPlace = hkPlace;
    }

    public String getSchool()
    {
        return this.school;
    }

    public void setSchool(String school)
    {
        this.school = school;
    }

    public short getEducation()
    {
        return this.education;
    }

    public void setEducation(short education)
    {
        this.education = education;
    }

    public String getMajor()
    {
        return this.major;
    }

    public void setMajor(String major)
    {
        this.major = major;
    }

    public Date getAttendUnit()
    {
        return this.attendUnit;
    }

    public void setAttendUnit(Date attendUnit)
    {
        this.attendUnit = attendUnit;
    }

    public Date getWorkTime()
    {
        return this.workTime;
    }

    public void setWorkTime(Date workTime)
    {
        this.workTime = workTime;
    }


    public Date getLeaveTime()
    {
        return this.leaveTime;
    }

    public void setLeaveTime(Date leaveTime)
    {
        this.leaveTime = leaveTime;
    }

    public ApplyEntryEmployVO getEntrantNumber()
    {
        return this.entrantNumber;
    }

    public void setEntrantNumber(ApplyEntryEmployVO entrantNumber)
    {
        this.entrantNumber = entrantNumber;
    }

    public Date getVoucherDate()
    {
        return this.voucherDate;
    }

    public void setVoucherDate(Date voucherDate)
    {
        this.voucherDate = voucherDate;
    }

    public short getNationality()
    {
        return this.nationality;
    }

    public void setNationality(short nationality)
    {
        this.nationality = nationality;
    }

    public String getHandler()
    {
        return this.handler;
    }

    public void setHandler(String handler)
    {
        this.handler = handler;
    }

    public Date getBirthdate()
    {
        return this.birthdate;
    }

    public void setBirthdate(Date birthdate)
    {
        this.birthdate = birthdate;
    }

    public String getAdress()
    {
        return this.adress;
    }

    public void setAdress(String adress)
    {
        this.adress = adress;
    }

    public int getPostalcode()
    {
        return this.postalcode;
    }

    public void setPostalcode(int postalcode)
    {
        this.postalcode = postalcode;
    }

    public CountryVO getCountry()
    {
        return this.country;
    }

    public void setCountry(CountryVO country)
    {
        this.country = country;
    }
    
    public String getPassportNumber()
    {
        return this.passportNumber;
    }

    public void setPassportNumber(String passportNumber)
    {
        this.passportNumber = passportNumber;
    }
    
    public String getImNumber()
    {
        return this.imNumber;
    }

    public void setImNumber(String imNumber)
    {
        this.imNumber = imNumber;
    }

    public String getFamilyPhone()
    {
        return this.familyPhone;
    }

    public void setFamilyPhone(String familyPhone)
    {
        this.familyPhone = familyPhone;
    }

    public DepartmentVO getDepartmentw()
    {
        return this.departmentw;
    }

    public void setDepartmentw(DepartmentVO departmentw)
    {
        this.departmentw = departmentw;
    }

    public FirmPositionVO getFirmPositionw()
    {
        return this.firmPositionw;
    }

    public void setFirmPositionw(FirmPositionVO firmPositionw)
    {
        this.firmPositionw = firmPositionw;
    }
    
    public SalaryLevelVO getSalaryLevel()
    {
        return this.salaryLevel;
    }

    public void setSalaryLevel(SalaryLevelVO salaryLevel)
    {
        this.salaryLevel = salaryLevel;
    }
    
    public BigDecimal getSalary()
    {
        return this.salary;
    }

    public void setSalary(BigDecimal salary)
    {
        this.salary = salary;
    }


    public Date getJoinDate()
    {
        return this.joinDate;
    }

    public void setJoinDate(Date joinDate)
    {
        this.joinDate = joinDate;
    }

    public Date getOfficialDate()
    {
        return this.officialDate;
    }

    public void setOfficialDate(Date officialDate)
    {
        this.officialDate = officialDate;
    }

    public boolean isWeave()
    {
        return this.weave;
    }

    public void setWeave(boolean weave)
    {
        this.weave = weave;
    }

    public ProfessionalTitleVO getPositionTitle()
    {
        return this.positionTitle;
    }

    public void setPositionTitle(ProfessionalTitleVO positionTitle)
    {
        this.positionTitle = positionTitle;
    }


    public InsuranceTypeVO getSafeType()
    {
        return this.safeType;
    }

    public void setSafeType(InsuranceTypeVO safeType)
    {
        this.safeType = safeType;
    }
        
    public String getBankCardNumber()
    {
        return this.bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber)
    {
        this.bankCardNumber = bankCardNumber;
    }
    
    public String getBelongBank()
    {
        return this.belongBank;
    }

    public void setBelongBank(String belongBank)
    {
        this.belongBank = belongBank;
    }
    
    public short getHoseholdProperty()
    {
        return this.hoseholdProperty;
    }

    public void setHoseholdProperty(short hoseholdProperty)
    {
        this.hoseholdProperty = hoseholdProperty;
    }
    
    public short getHousingProperty()
    {
        return this.housingProperty;
    }

    public void setHousingProperty(short housingProperty)
    {
        this.housingProperty = housingProperty;
    }
    
    public String getPostCard()
    {
        return this.postCard;
    }

    public void setPostCard(String postCard)
    {
        this.postCard = postCard;
    }
    
    public HealthStateVO getHealthStatus()
    {
        return this.healthStatus;
    }

    public void setHealthStatus(HealthStateVO healthStatus)
    {
        this.healthStatus = healthStatus;
    }
    
    public short getBloodType()
    {
        return this.bloodType;
    }

    public void setBloodType(short bloodType)
    {
        this.bloodType = bloodType;
    }
    
    public BigDecimal getHeight()
    {
        return this.height;
    }

    public void setHeight(BigDecimal height)
    {
        this.height = height;
    }

    public BigDecimal getWeight()
    {
        return this.weight;
    }

    public void setWeight(BigDecimal weight)
    {
        this.weight = weight;
    }
    
    public String getUrgencyLinkMan()
    {
        return this.urgencyLinkMan;
    }

    public void setUrgencyLinkMan(String urgencyLinkMan)
    {
        this.urgencyLinkMan = urgencyLinkMan;
    }
    
    public short getRelationSelf()
    {
        return this.relationSelf;
    }

    public void setRelationSelf(short relationSelf)
    {
        this.relationSelf = relationSelf;
    }
    
    public String getUrgencyLinkPhone()
    {
        return this.urgencyLinkPhone;
    }

    public void setUrgencyLinkPhone(String urgencyLinkPhone)
    {
        this.urgencyLinkPhone = urgencyLinkPhone;
    }
    
    public int getClothesCount()
    {
        return this.clothesCount;
    }

    public void setClothesCount(int clothesCount)
    {
        this.clothesCount = clothesCount;
    }
    
    public BigDecimal getTotalPrice()
    {
        return this.totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice)
    {
        this.totalPrice = totalPrice;
    }
    
    public BigDecimal getTotalOvertimeCount()
    {
        return this.totalOvertimeCount;
    }

    public void setTotalOvertimeCount(BigDecimal totalOvertimeCount)
    {
        this.totalOvertimeCount = totalOvertimeCount;
    }
    
    public BigDecimal getBalance()
    {
        return this.balance;
    }

    public void setBalance(BigDecimal balance)
    {
        this.balance = balance;
    }
    
    public BigDecimal getDiscountRateYear()
    {
        return this.discountRateYear;
    }

    public void setDiscountRateYear(BigDecimal discountRateYear)
    {
        this.discountRateYear = discountRateYear;
    }
    
    public BigDecimal getTotalRestCount()
    {
        return this.totalRestCount;
    }

    public void setTotalRestCount(BigDecimal totalRestCount)
    {
        this.totalRestCount = totalRestCount;
    }
    
    public Date getOvertimeClearDate()
    {
        return this.overtimeClearDate;
    }

    public void setOvertimeClearDate(Date overtimeClearDate)
    {
        this.overtimeClearDate = overtimeClearDate;
    }
    
    public String getPresentAddres()
    {
        return this.presentAddres;
    }

    public void setPresentAddres(String presentAddres)
    {
        this.presentAddres = presentAddres;
    }
    
    public String getHomephone()
    {
        return this.homephone;
    }

    public void setHomephone(String homephone)
    {
        this.homephone = homephone;
    }

    
    //载入"线" teachExperience
    public Collection getTeachExperience()
    {
        // Same inherited line storage as getStaffLine, keyed "teachExperience"; the key must match
        // setTeachExperience's.
        return super.getLine("teachExperience");
    }
    public void setTeachExperience(Collection ml_teachExperience)
    {
        setLine("teachExperience", ml_teachExperience);
    }
    
    //载入"线" workExperience
    public Collection getWorkExperience()
    {
        // Keyed "workExperience" in the inherited line storage, matching setWorkExperience.
        return super.getLine("workExperience");
    }
    public void setWorkExperience(Collection ml_workExperience)
    {
        setLine("workExperience", ml_workExperience);
    }
    
    //载入"线" familyMember
    public Collection getFamilyMember()
    {
        // Keyed "familyMember" in the inherited line storage, matching setFamilyMember.
        return super.getLine("familyMember");
    }
    public void setFamilyMember(Collection ml_familyMember)
    {
        setLine("familyMember", ml_familyMember);
    }
    
    //载入"线" otherInformation
    public Collection getOtherInformation()
    {
        // Keyed "otherInformation" in the inherited line storage, matching setOtherInformation.
        return super.getLine("otherInformation");
    }
    public void setOtherInformation(Collection ml_otherInformation)
    {
        setLine("otherInformation", ml_otherInformation);
    }
    
    //载入"线" workContract
    public Collection getWorkContract()
    {
        // Keyed "workContract" in the inherited line storage; it is separate from the
        // labourContract text field and from contractStart and contractEnd.
        return super.getLine("workContract");
    }
    public void setWorkContract(Collection ml_workContract)
    {
        setLine("workContract", ml_workContract);
    }

    public int getAge()
    {
        return this.age;
    }

    public void setAge(int age)
    {
        this.age = age;
    }

	public String getWechatNumber()
	{
		return wechatNumber;
	}

	public void setWechatNumber(String wechatNumber)
	{
		this.wechatNumber = wechatNumber;
	}
	
	public Date getJoinPartyDate()
	{
		return joinPartyDate;
	}
	
	public void setJoinPartyDate(Date joinPartyDate)
	{
		this.joinPartyDate = joinPartyDate;
	}

	public EmployeeLeaveRegisterVO getLeaveRegister()
    {
        return leaveRegister;
    }
    
    public void setLeaveRegister(EmployeeLeaveRegisterVO leaveRegister)
    {
        this.leaveRegister = leaveRegister;
    }
    
    public Date getLeaveDate()
    {
    	// Derived on every call from leaveRegister; with no register linked it returns null,
    	// whatever setLeaveDate stored.
    	if(leaveRegister != null)
        {
    		return leaveRegister.getLeaveDate();
        }
    	return null;
    }
    
    public void setLeaveDate(Date leaveDate)
    {
        // Updates only the local field; to change what getLeaveDate returns, the leaveRegister
        // must change.
        this.leaveDate = leaveDate;
    }
    
    public Date getLeaveApplyDate()
    {
    	// Reads the register's application date on every call and returns null when no register is
    	// linked.
    	if(leaveRegister != null)
        {
    		return leaveRegister.getApplyDate();
        }
    	return null;
    }
    
    public void setLeaveApplyDate(Date leaveApplyDate)
    {
        this.leaveApplyDate = leaveApplyDate;
    }
    
    public Date getContractDueDate()
    {
    	// Taken from the leave register on every call, not from the contractEnd field.
    	if(leaveRegister != null)
        {
    		return leaveRegister.getContractDueDate();
        }
    	return null;
    }
    
    public void setContractDueDate(Date contractDueDate)
    {
        this.contractDueDate = contractDueDate;
    }

    public String getLeaveReason()
    {
    	// Falls back to "" rather than null, unlike the other leave getters; a linked register
    	// whose own reason is null still yields null.
    	if(leaveRegister != null)
        {
    		return leaveRegister.getLeaveReason();
        }
    	return "";
    }
    
    public void setLeaveReason(String leaveReason)
    {
        this.leaveReason = leaveReason;
    }
    
    public StaffVO getLeaveGestor()
    {
    	// Returns the register's StaffVO object itself, not a name string, or null when no
    	// register is linked.
    	if(leaveRegister != null)
        {
    		return leaveRegister.getGestor();
        }
    	return null;
    }
    
    public void setLeaveGestor(StaffVO leaveGestor)
    {
        this.leaveGestor = leaveGestor;
    }
    
    public Date getLeaveVoucherDate()
    {
    	// Uses the register's voucher date, which is separate from this record's own voucherDate
    	// field.
    	if(leaveRegister != null)
        {
    		return leaveRegister.getVoucherDate();
        }
    	return null;
    }

    public void setLeaveVoucherDate(Date leaveVoucherDate)
    {
        this.leaveVoucherDate = leaveVoucherDate;
    }
    /********************entrantNumber相关的属性*********************************/
    public String getEntrantNumber_entryDate()
    {
    	// Formats the entry date as yyyy-MM-dd, so month 3 and day 5 become "03" and "05"; when
    	// entrantNumber or its entry date is null, the last stored string is returned unchanged,
    	// whether it came from a setter or an earlier call.
    	if(entrantNumber != null && entrantNumber.getEntryDate() != null)
    	{
    		// A new formatter is built on each call, so no SimpleDateFormat instance is shared
    		// between calls; the text follows the JVM's default time zone.
    		entrantNumber_entryDate = new SimpleDateFormat("yyyy-MM-dd").format(entrantNumber.getEntryDate());
    	}
        return entrantNumber_entryDate;
    }
    
	public String getEntrantNumber_positiveDate()
	{
		// Same pattern as the entry date: refreshed only when both entrantNumber and its positive
		// date are non-null.
		if(entrantNumber != null && entrantNumber.getPositiveDate() != null)
		{
			entrantNumber_positiveDate = new SimpleDateFormat("yyyy-MM-dd").format(entrantNumber.getPositiveDate());
		}
		return entrantNumber_positiveDate;
	}

	public String getEntrantNumber_laborContractDate()
	{
		// Refreshed only when the labor contract date is present; otherwise the earlier string is
		// kept.
		if(entrantNumber != null && entrantNumber.getLaborContractDate() != null)
		{
			entrantNumber_laborContractDate = new SimpleDateFormat("yyyy-MM-dd").format(entrantNumber.getLaborContractDate());
		}
		return entrantNumber_laborContractDate;
	}
	
	public String getEntrantNumber_bank()
	{
		// Copies the bank even when the document's value is null, so once entrantNumber is set, a
		// value from setEntrantNumber_bank is replaced by whatever the document holds.
		if(entrantNumber != null)
		{
			entrantNumber_bank = entrantNumber.getBank();
		}
		return entrantNumber_bank;
	}
	
	public String getEntrantNumber_bankId()
	{
		// Copies the bank id even when it is null, overwriting any value a setter stored.
		if(entrantNumber != null)
		{
			entrantNumber_bankId = entrantNumber.getBankId();
		}
		return entrantNumber_bankId;
	}
	
	public String getEntrantNumber_gestor()
	{
		// Takes only the gestor's name; with no gestor on the document the previous string is kept
		// rather than cleared.
		if(entrantNumber != null && entrantNumber.getGestor() != null)
		{
			entrantNumber_gestor = entrantNumber.getGestor().getName();
		}
		return entrantNumber_gestor;
	}
	
	public String getEntrantNumber_voucherDate()
	{
		// Formatted as yyyy-MM-dd like the other entry dates, and kept unchanged when the source
		// date is missing.
		if(entrantNumber != null && entrantNumber.getVoucherDate() != null)
		{
			entrantNumber_voucherDate = new SimpleDateFormat("yyyy-MM-dd").format(entrantNumber.getVoucherDate());
		}
		return entrantNumber_voucherDate;
	}
	
	public String getEntrantNumber_remark()
	{
		// Copies the remark as is, null included, whenever entrantNumber is set.
		if(entrantNumber != null)
		{
			entrantNumber_remark = entrantNumber.getRemark();
		}
		return entrantNumber_remark;
	}

	/**
	 * The stored string is what getEntrantNumber_entryDate returns only while entrantNumber or its
	 * entry date is null; the remaining entrantNumber setters follow the same rule for their
	 * getters.
	 */
	public void setEntrantNumber_entryDate(String entrantNumber_entryDate)
	{
		this.entrantNumber_entryDate = entrantNumber_entryDate;
	}

	public void setEntrantNumber_positiveDate(String entrantNumber_positiveDate)
	{
		this.entrantNumber_positiveDate = entrantNumber_positiveDate;
	}

	public void setEntrantNumber_laborContractDate(String entrantNumber_laborContractDate)
	{
		this.entrantNumber_laborContractDate = entrantNumber_laborContractDate;
	}

	public void setEntrantNumber_bank(String entrantNumber_bank)
	{
		this.entrantNumber_bank = entrantNumber_bank;
	}

	public void setEntrantNumber_bankId(String entrantNumber_bankId)
	{
		this.entrantNumber_bankId = entrantNumber_bankId;
	}

	public void setEntrantNumber_gestor(String entrantNumber_gestor)
	{
		this.entrantNumber_gestor = entrantNumber_gestor;
	}

	public void setEntrantNumber_voucherDate(String entrantNumber_voucherDate)
	{
		this.entrantNumber_voucherDate = entrantNumber_voucherDate;
	}

	public void setEntrantNumber_remark(String entrantNumber_remark)
	{
		this.entrantNumber_remark = entrantNumber_remark;
	}

	/*
	 * 岗位招聘申请单
	 */
    /********************entrantNumber中的applyForEmploy相关的属性*********************************/ 
	public void setApplyForEmploy(ApplyForEmployVO applyForEmploy)
	{
		// The only assignment to the field the getEnApply_* getters read, so it must run before
		// them for them to reflect a given application; getApplyForEmploy's result is not stored
		// here on its own.
		this.applyForEmploy = applyForEmploy;
	}

	public ApplyForEmployVO getApplyForEmploy()
	{
		// Derived from entrantNumber on each call and never stored, so it can differ from the
		// applyForEmploy field the getEnApply_* getters use.
		return entrantNumber == null ? null:entrantNumber.getApplyForEmploy();
	}
	
	public String getEnApply_oid()
	{
		if(applyForEmploy != null)
		{
			// Reads the applyForEmploy field; when it is null the last stored oid, possibly from
			// setEnApply_oid, is returned.
			enApply_oid = applyForEmploy.getOid();
		}
		return enApply_oid;
	}
	
	public String getEnApply_voucherID()
	{
		if(applyForEmploy != null)
		{
			// Copies the voucher id whenever the application is present, null included.
			enApply_voucherID = applyForEmploy.getVoucherID();
		}
		return enApply_voucherID;
	}
	
	public String getEnApply_applyDate()
	{
		if(applyForEmploy != null && applyForEmploy.getApplyDate() != null)
		{
			// Formatted as yyyy-MM-dd only when the apply date exists; a missing date keeps the
			// earlier string.
			enApply_applyDate = new SimpleDateFormat("yyyy-MM-dd").format(applyForEmploy.getApplyDate());
		}
		return enApply_applyDate;
	}
	
	public String getEnApply_officeType()
	{
		if(applyForEmploy != null)
		{
			// Turns the application's office-type code into display text through
			// positionStateCon.getName.
			enApply_officeType = positionStateCon.getName(applyForEmploy.getOfficeType());
		}
		return enApply_officeType;
	}
	
	public String getEnApply_periodMoth()
	{
		if(applyForEmploy != null)
		{
			// Calls toString on getPeriodMoth() directly, so this expects a non-null value
			// whenever applyForEmploy is set; periodMoney, laborContract and periodStand below
			// rely on the same.
			enApply_periodMoth = applyForEmploy.getPeriodMoth().toString();
		}
		return enApply_periodMoth;
	}
	
	public String getEnApply_periodMoney()
	{
		if(applyForEmploy != null)
		{
			// Produces the text form of the application's period money value, with no formatting
			// beyond its toString.
			enApply_periodMoney = applyForEmploy.getPeriodMoney().toString();
		}
		return enApply_periodMoney;
	}
	
	public String getEnApply_laborContract()
	{
		if(applyForEmploy != null)
		{
			// Uses the toString form of the labor contract value, not a date pattern.
			enApply_laborContract = applyForEmploy.getLaborContract().toString();
		}
		return enApply_laborContract;
	}
	
	public String getEnApply_payLevel()
	{
		if(applyForEmploy != null)
		{
			// A missing pay level yields "" instead of keeping the previous value, unlike the date
			// getters, which keep it.
			enApply_payLevel =  applyForEmploy.getPayLevel() == null ? "":applyForEmploy.getPayLevel().getSalaryLevel();
		}
		return enApply_payLevel;
	}
	
	public String getEnApply_periodStand()
	{
		if(applyForEmploy != null)
		{
			// Text form of the period standard via toString; it expects a non-null value when the
			// application is present.
			enApply_periodStand = applyForEmploy.getPeriodStand().toString();
		}
		return enApply_periodStand;
	}
	
	public String getEnApply_welfareSit()
	{
		if(applyForEmploy != null)
		{
			// Copies the welfare text as is, null included.
			enApply_welfareSit = applyForEmploy.getWelfareSit();
		}
		return enApply_welfareSit;
	}
	
	public String getEnApply_gestor()
	{
		if(applyForEmploy != null)
		{
			// With no gestor the result is "", not the earlier value, so a setter value is cleared
			// whenever the application is present.
			enApply_gestor = applyForEmploy.getGestor() == null ? "": applyForEmploy.getGestor().getName();
		}
		return enApply_gestor;
	}
	
	public String getEnApply_voucherDate()
	{
		if(applyForEmploy != null && applyForEmploy.getVoucherDate() != null)
		{
			// Formatted as yyyy-MM-dd when present; otherwise the earlier string stays.
			enApply_voucherDate = new SimpleDateFormat("yyyy-MM-dd").format(applyForEmploy.getVoucherDate());
		}
		return enApply_voucherDate;
	}
	
	public String getEnApply_remark()
	{
		if(applyForEmploy != null)
		{
			// Copies the remark as is whenever the application is present.
			enApply_remark = applyForEmploy.getRemark();
		}
		return enApply_remark;
	}

	/**
	 * A value stored by this or the other setEnApply_* setters is returned by its getter only
	 * while the applyForEmploy field is null.
	 */
	public void setEnApply_oid(String enApply_oid)
	{
		this.enApply_oid = enApply_oid;
	}

	public void setEnApply_voucherID(String enApply_voucherID)
	{
		this.enApply_voucherID = enApply_voucherID;
	}

	public void setEnApply_applyDate(String enApply_applyDate)
	{
		this.enApply_applyDate = enApply_applyDate;
	}

	public void setEnApply_officeType(String enApply_officeType)
	{
		this.enApply_officeType = enApply_officeType;
	}

	public void setEnApply_periodMoth(String enApply_periodMoth)
	{
		this.enApply_periodMoth = enApply_periodMoth;
	}

	public void setEnApply_periodMoney(String enApply_periodMoney)
	{
		this.enApply_periodMoney = enApply_periodMoney;
	}

	public void setEnApply_laborContract(String enApply_laborContract)
	{
		this.enApply_laborContract = enApply_laborContract;
	}

	public void setEnApply_payLevel(String enApply_payLevel)
	{
		this.enApply_payLevel = enApply_payLevel;
	}

	public void setEnApply_periodStand(String enApply_periodStand)
	{
		this.enApply_periodStand = enApply_periodStand;
	}

	public void setEnApply_welfareSit(String enApply_welfareSit)
	{
		this.enApply_welfareSit = enApply_welfareSit;
	}

	public void setEnApply_gestor(String enApply_gestor)
	{
		this.enApply_gestor = enApply_gestor;
	}

	public void setEnApply_voucherDate(String enApply_voucherDate)
	{
		this.enApply_voucherDate = enApply_voucherDate;
	}

	public void setEnApply_remark(String enApply_remark)
	{
		this.enApply_remark = enApply_remark;
	}
	
	/*
	 * 员工转正单
	 */
	public EmployeeOfficialCheckVO getEmployeeOfficialCheck()
    {
    	// Returns the stored check unchanged; the derived getters below read it directly or
    	// through applyVoucherID and employeeOfficialCheck_payLevel.
    	return employeeOfficialCheck;
    }
    public void setEmployeeOfficialCheck(EmployeeOfficialCheckVO employeeOfficialCheck)
    {
    	this.employeeOfficialCheck = employeeOfficialCheck;
    }
    
    /********************转正单相关属性*********************************/ 
    public EmployeeOfficialApplyVO getApplyVoucherID()
    {
    	// Side effect: copies the check's apply document into applyVoucherID, which the
    	// applyVoucherID_* getters read; without this call first they use whatever the field held
    	// before.
    	if(employeeOfficialCheck != null)
    	{
    		applyVoucherID = employeeOfficialCheck.getApplyVoucherID();
    	}
        return applyVoucherID;
    }

    public PayLevelVO getEmployeeOfficialCheck_payLevel()
    {
    	if(employeeOfficialCheck != null)
    	{
    		// Side effect: copies the check's pay level into the field the payLevel_* getters
    		// read, so call this before them.
    		employeeOfficialCheck_payLevel = employeeOfficialCheck.getPayLevel();
    	}
        return employeeOfficialCheck_payLevel;
    }
    
	public String getApplyVoucherID_oid() 
	{
		// Reads the applyVoucherID field, not employeeOfficialCheck, so getApplyVoucherID or
		// setApplyVoucherID must run first for this to reflect the current check.
		if(applyVoucherID != null)
		{
			applyVoucherID_oid = applyVoucherID.getOid();
		}
		return applyVoucherID_oid;
	}
	
	public void setApplyVoucherID_oid(String applyVoucherID_oid) {
		// Kept only while applyVoucherID is null; a later getApplyVoucherID_oid call with a
		// document present overwrites it.
		this.applyVoucherID_oid = applyVoucherID_oid;
	}
	
	public String getApplyVoucherID_voucherID() 
	{
		if(applyVoucherID != null)
		{
			// Copies the voucher id as is from the cached apply document.
			applyVoucherID_voucherID = applyVoucherID.getVoucherID();
		}
		return applyVoucherID_voucherID;
	}

	public String getApplyVoucherID_applyMan() 
	{
		if(applyVoucherID != null)
		{
			// The apply man's name, or "" when the document has none, which also replaces any
			// earlier value.
			applyVoucherID_applyMan = applyVoucherID.getApplyMan() == null ? "":applyVoucherID.getApplyMan().getName();
		}
		return applyVoucherID_applyMan;
	}

	public String getApplyVoucherID_applyDate() 
	{
		if(applyVoucherID != null && applyVoucherID.getApplyDate() != null)
		{
			// Formatted as yyyy-MM-dd from the cached apply document; a missing date keeps the
			// earlier string.
			applyVoucherID_applyDate = new SimpleDateFormat("yyyy-MM-dd").format(applyVoucherID.getApplyDate());
		}
		return applyVoucherID_applyDate;
	}

	public String getApplyVoucherID_positiveType() 
	{
		if(applyVoucherID != null)
		{
			// Converts the positive-type code to display text through positiveTypeCon.getName.
			applyVoucherID_positiveType = positiveTypeCon.getName(applyVoucherID.getPositiveType());
		}
		return applyVoucherID_positiveType;
	}

	public String getApplyVoucherID_gestor() 
	{
		if(applyVoucherID != null)
		{
			// The gestor's name or "", replacing any earlier string while a document is present.
			applyVoucherID_gestor = applyVoucherID.getGestor() == null ? "":applyVoucherID.getGestor().getName();
		}
		return applyVoucherID_gestor;
	}

	public String getApplyVoucherID_voucherDate() 
	{
		if(applyVoucherID != null && applyVoucherID.getVoucherDate() != null)
		{
			// Formatted as yyyy-MM-dd when present on the cached document.
			applyVoucherID_voucherDate = new SimpleDateFormat("yyyy-MM-dd").format(applyVoucherID.getVoucherDate());
		}
		return applyVoucherID_voucherDate;
	}

	public String getApplyVoucherID_remark() 
	{
		if(applyVoucherID != null)
		{
			// Copies the remark from the cached apply document, null included.
			applyVoucherID_remark = applyVoucherID.getRemark();
		}
		return applyVoucherID_remark;
	}

	public void setApplyVoucherID(
			EmployeeOfficialApplyVO applyVoucherID) 
	{
		// Sets the intermediate document directly; the next getApplyVoucherID call replaces it if
		// employeeOfficialCheck is non-null.
		this.applyVoucherID = applyVoucherID;
	}

	public void setEmployeeOfficialCheck_payLevel(PayLevelVO employeeOfficialCheck_payLevel)
	{
		// Sets the pay level the payLevel_* getters read until getEmployeeOfficialCheck_payLevel
		// replaces it from a non-null check.
		this.employeeOfficialCheck_payLevel = employeeOfficialCheck_payLevel;
	}

	/**
	 * Like the other applyVoucherID_* setters, the value holds only while applyVoucherID is null.
	 */
	public void setApplyVoucherID_voucherID(String applyVoucherID_voucherID) 
	{
		this.applyVoucherID_voucherID = applyVoucherID_voucherID;
	}

	public void setApplyVoucherID_applyMan(String applyVoucherID_applyMan) 
	{
		this.applyVoucherID_applyMan = applyVoucherID_applyMan;
	}

	public void setApplyVoucherID_applyDate(String applyVoucherID_applyDate) 
	{
		this.applyVoucherID_applyDate = applyVoucherID_applyDate;
	}

	public void setApplyVoucherID_positiveType(String applyVoucherID_positiveType) 
	{
		this.applyVoucherID_positiveType = applyVoucherID_positiveType;
	}

	public void setApplyVoucherID_gestor(String applyVoucherID_gestor) 
	{
		this.applyVoucherID_gestor = applyVoucherID_gestor;
	}

	public void setApplyVoucherID_voucherDate(String applyVoucherID_voucherDate) 
	{
		this.applyVoucherID_voucherDate = applyVoucherID_voucherDate;
	}

	public void setApplyVoucherID_remark(String applyVoucherID_remark) 
	{
		this.applyVoucherID_remark = applyVoucherID_remark;
	}

	public String getEmployeeOfficialCheck_assessResult()
	{
		if(employeeOfficialCheck != null)
		{
			// Converts the check's assessment code to display text through
			// assessResultCon.getName.
			employeeOfficialCheck_assessResult = assessResultCon.getName(employeeOfficialCheck.getAssessResult());
		}
		return employeeOfficialCheck_assessResult;
	}

	public String getEmployeeOfficialCheck_checkDepart() 
	{
		if(employeeOfficialCheck != null)
		{
			// The department's name, or "" when the check has no department.
			employeeOfficialCheck_checkDepart = employeeOfficialCheck.getCheckDepart() == null ? "":employeeOfficialCheck.getCheckDepart().getName();
		}
		return employeeOfficialCheck_checkDepart;
	}

	public String getEmployeeOfficialCheck_checkPosition() 
	{
		if(employeeOfficialCheck != null)
		{
			// Uses the position's full name, not its short name, and "" when none is linked.
			employeeOfficialCheck_checkPosition = employeeOfficialCheck.getCheckPosition() == null ? "":employeeOfficialCheck.getCheckPosition().getFullName();
		}
		return employeeOfficialCheck_checkPosition;
	}

	public String getPayLevel_salaryLevel() 
	{
		// Reads employeeOfficialCheck_payLevel, which may be stale until
		// getEmployeeOfficialCheck_payLevel runs.
		if(employeeOfficialCheck_payLevel != null)
		{
			payLevel_salaryLevel = employeeOfficialCheck_payLevel.getSalaryLevel();
		}
		return payLevel_salaryLevel;
	}

	public String getPayLevel_salaryTotal() 
	{
		if(employeeOfficialCheck_payLevel != null && employeeOfficialCheck_payLevel.getSalaryTotal() != null)
		{
			// Text form of the salary total via toString, refreshed only when the total is
			// non-null.
			payLevel_salaryTotal = employeeOfficialCheck_payLevel.getSalaryTotal().toString();
		}
		return payLevel_salaryTotal;
	}

	public String getPayLevel_professionalLevelMnt() 
	{
		if(employeeOfficialCheck_payLevel != null && employeeOfficialCheck_payLevel.getProfessionalLevelMnt() != null)
		{
			// Name of the professional level, refreshed only when one is linked.
			payLevel_professionalLevelMnt = employeeOfficialCheck_payLevel.getProfessionalLevelMnt().getName();
		}
		return payLevel_professionalLevelMnt;
	}

	public String getEmployeeOfficialCheck_regularDate() 
	{
		if(employeeOfficialCheck != null && employeeOfficialCheck.getRegularDate() != null)
		{
			// Formatted as yyyy-MM-dd from the check's regular date; a missing date keeps the
			// earlier string.
			employeeOfficialCheck_regularDate = new SimpleDateFormat("yyyy-MM-dd").format(employeeOfficialCheck.getRegularDate());
		}
		return employeeOfficialCheck_regularDate;
	}

	public String getEmployeeOfficialCheck_checkPerson() 
	{
		if(employeeOfficialCheck != null)
		{
			// The check person's name, or "" when none is linked.
			employeeOfficialCheck_checkPerson = employeeOfficialCheck.getCheckPerson() == null ? "": employeeOfficialCheck.getCheckPerson().getName();
		}
		return employeeOfficialCheck_checkPerson;
	}

	public String getEmployeeOfficialCheck_voucherDate() 
	{
		if(employeeOfficialCheck != null && employeeOfficialCheck.getVoucherDate() != null)
		{
			// Formatted as yyyy-MM-dd when the check carries a voucher date.
			employeeOfficialCheck_voucherDate = new SimpleDateFormat("yyyy-MM-dd").format(employeeOfficialCheck.getVoucherDate());
		}
		return employeeOfficialCheck_voucherDate;
	}

	public String getEmployeeOfficialCheck_remark() 
	{
		if(employeeOfficialCheck != null)
		{
			// Copies the check's remark as is, null included.
			employeeOfficialCheck_remark = employeeOfficialCheck.getRemark();
		}
		return employeeOfficialCheck_remark;
	}

	public void setEmployeeOfficialCheck_assessResult(
			String employeeOfficialCheck_assessResult) 
	{
		// A value set here and by the setters below is returned by its getter only while its
		// source, employeeOfficialCheck or employeeOfficialCheck_payLevel, is null.
		this.employeeOfficialCheck_assessResult = employeeOfficialCheck_assessResult;
	}

	public void setEmployeeOfficialCheck_checkDepart(
			String employeeOfficialCheck_checkDepart) {
		this.employeeOfficialCheck_checkDepart = employeeOfficialCheck_checkDepart;
	}

	public void setEmployeeOfficialCheck_checkPosition(
			String employeeOfficialCheck_checkPosition) {
		this.employeeOfficialCheck_checkPosition = employeeOfficialCheck_checkPosition;
	}

	public void setPayLevel_salaryLevel(String payLevel_salaryLevel) 
	{
		this.payLevel_salaryLevel = payLevel_salaryLevel;
	}

	public void setPayLevel_salaryTotal(String payLevel_salaryTotal) 
	{
		this.payLevel_salaryTotal = payLevel_salaryTotal;
	}

	public void setPayLevel_professionalLevelMnt(
			String payLevel_professionalLevelMnt) 
	{
		this.payLevel_professionalLevelMnt = payLevel_professionalLevelMnt;
	}

	public void setEmployeeOfficialCheck_regularDate(
			String employeeOfficialCheck_regularDate) 
	{
		this.employeeOfficialCheck_regularDate = employeeOfficialCheck_regularDate;
	}

	public void setEmployeeOfficialCheck_checkPerson(
			String employeeOfficialCheck_checkPerson) 
	{
		this.employeeOfficialCheck_checkPerson = employeeOfficialCheck_checkPerson;
	}

	public void setEmployeeOfficialCheck_voucherDate(
			String employeeOfficialCheck_voucherDate) 
	{
		this.employeeOfficialCheck_voucherDate = employeeOfficialCheck_voucherDate;
	}

	public void setEmployeeOfficialCheck_remark(String employeeOfficialCheck_remark) 
	{
		this.employeeOfficialCheck_remark = employeeOfficialCheck_remark;
	}
	
}
