/*
 * Holds one employment application: the applicant's identity and contact details, the department
 * and position applied for, probation, contract and pay terms, personal status codes, an emergency
 * contact, and qualification and political details. Single values are plain fields. The three
 * repeating parts (application lines, work experience and education experience) are not fields
 * here; they are stored in the HdVoucherVO superclass through getLine and setLine under string
 * keys. Each field is paired with a public constant whose text equals the field name, so renaming
 * a field means changing its constant to match. Every short-typed code field starts at -1 rather
 * than Java's default 0, so a freshly built object can be told apart from one whose code was set
 * to 0.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.groupmanagement.groupdata.vo.CountryVO;
import org.evlaren.hrsystem.basedata.vo.ProfessionalTitleVO;
import org.evlaren.hrsystem.companyorgmanage.vo.PayLevelVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;

/**
 * @功能描述:入职申请表
 * @模块名称:ApplyForEmployVO
 */
public class ApplyForEmployVO extends HdVoucherVO
{
    private String header;
    public static final String HEADER="header";
    
    private String staffName;   /*姓名*/
    public static final String STAFFNAME ="staffName";

    private String phone;   /*联系电话*/
    public static final String PHONE="phone";

    /**
     * Holds a whole DepartmentVO rather than an id, so callers get the department object itself;
     * it stays null until set.
     */
    private DepartmentVO enDepartment; /*申请部门*/
    public static final String ENDEPARTMENT="enDepartment";

    private FirmPositionVO firmPosition;   /*申请职位*/
    public static final String FIRMPOSITION="firmPosition";

    private String cardId;   /*身份证号*/
    public static final String CARDID="cardId";

    /**
     * This class does not define what each short code value means; the only value with a role here
     * is -1, which holds until setSex is called.
     */
    private short sex=-1;   /*姓别*/
    public static final String SEX="sex";

    private String email;   /*邮箱*/
    public static final String EMAIL="email";

    private Date applyDate;   /*申请日期*/
    public static final String APPLYDATE="applyDate";
    
    private short officeType=-1;//职务类型
    public static final String OFFICETYPE="officeType";
	
    /**
     * A BigDecimal, so a month count can be fractional, for example 1.5, or null when no probation
     * length was entered; unlike the short codes it has no -1 default.
     */
    private BigDecimal periodMoth;//试用期月数
    public static final String PERIODMOTH="periodMoth";
    
    /**
     * Probation pay as an exact decimal amount; BigDecimal avoids the rounding that a double would
     * add to money values.
     */
    private BigDecimal periodMoney;//试用期工资
    public static final String PERIODMONEY="periodMoney";
    
    /**
     * Held as a number, not as a date like applyDate, so it stores a length or amount rather than
     * a calendar point; null until set.
     */
    private BigDecimal laborContract;   /*劳动合同时间*/
    public static final String LABORCONTRACT="laborContract";
    
    /**
     * A PayLevelVO record, not an amount; the probation pay in periodMoney is stored separately
     * and is not derived from it.
     */
    private PayLevelVO payLevel;//薪酬等级
    public static final String PAYLEVEL="payLevel";
    
    /**
     * Numeric conversion standard as a BigDecimal that stays null until set.
     */
    private BigDecimal periodStand;	/*转正标准*/
    public static final String PERIODSTAND="periodStand";
    
    private String welfareSit;	/*福利状况*/
    public static final String WELFARESIT="welfareSit";
    
    /**
     * Nationality as a CountryVO reference, while national below is a short code; the two are set
     * independently.
     */
    private CountryVO country;	/*国籍*/
    public static final String COUNTRY="country";
    
    private short national=-1;	/*民族*/
    public static final String NATIONAL="national";
    
    private String weChat;	/*微信*/
    public static final String WECHAT="weChat";
    
    private Date born;	/*出生年月日*/
    public static final String BORN="born";
    
    /**
     * Plain String id; nothing in this class fills it or checks it.
     */
    private String imEId;	/*入职信息ID*/
    public static final String IMEID="imEId";
    
    private short recordStudy=-1;	/*文化程度*/
    public static final String RECORDSTUDY="recordStudy";
    
    /**
     * A plain int that starts at 0, not -1. This class never computes it from born, so age and
     * born must each be set by the caller and can disagree.
     */
    private int age;	/*年龄*/
    public static final String AGE="age";
    
    private String bankId;	/*银行账号*/
    public static final String BANKID="bankId";
    
    private String bank;	/*开户行*/
    public static final String BANK="bank";
    
    private String emerContact;	/*紧急联系人*/
    public static final String EMERCONTACT="emerContact";
    
    /**
     * Code for how the emergency contact relates to the applicant; it is read together with
     * emerContact and emerTell.
     */
    private short relationship=-1;	/*紧急联系人关系*/
    public static final String RELATIONSHIP="relationship";
    
    private String emerTell;	/*紧急联系人电话*/
    public static final String EMERTELL="emerTell";
    
    private short houseType=-1;	/*住宅类型*/
    public static final String HOUSETYPE="houseType";
    
    private String domicile;	/*户口所在地*/
    public static final String DOMICILE="domicile";
    
    private String address;	/*现在住址*/
    public static final String ADDRESS="address";
    
    private String postcode;	/*邮政编码*/
    public static final String POSTCODE="postcode";
    
    /**
     * Height and weight are BigDecimal, so a decimal measurement such as 172.5 keeps its exact
     * digits.
     */
    private BigDecimal height;	/*身高*/
    public static final String HEIGHT="height";
    
    private BigDecimal weight;	/*体重*/
    public static final String WEIGHT="weight";
    
    private short marriageStatus=-1;	/*婚姻状况*/
    public static final String MARRIAGESTATUS="marriageStatus";
    
    /**
     * A short code, separate from positionTitle below, which holds a ProfessionalTitleVO
     * reference; updating one leaves the other unchanged.
     */
    private short staffEdit=-1;    /*职称*/
    public static final String STAFFEDIT="staffEdit";

    private String professQual;    /*职业资质*/
    public static final String PROFESSQUAL="professQual";
    
    private ProfessionalTitleVO positionTitle;    /*职称*/
    public static final String POSITIONTITLE="positionTitle";
    
    /**
     * A short code; joinPartyDate below is a separate Date and is not cleared or checked when this
     * code changes.
     */
    private short politicsState=-1;    /*政治宫状态*/
    public static final String POLITICSSTATE="politicsState";
    
    private Date joinPartyDate;	/*时间*/
    public static final String JOINPARTYDATE="joinPartyDate";
    
    
    
	/**
	 * The no-argument constructor leaves every field at its declared default: null for objects, -1
	 * for the short codes and 0 for age.
	 */
	public ApplyForEmployVO(){
    }
    
    /**
     * Reads the collection the superclass stores under the key "applyForEmployLine". The setter
     * below must use the same key, or reads and writes would reach different lines.
     */
    public Collection getApplyForEmployLine() {
        return super.getLine("applyForEmployLine");	//员工申请入职分录
    }
    
    /**
     * Hands the whole collection to the superclass under "applyForEmployLine", the key the getter
     * above reads.
     */
    public void setApplyForEmployLine(Collection applyForEmployLine) {
        setLine("applyForEmployLine", applyForEmployLine);
    }
    
    public String getStaffName() {
        return staffName;
    }
    
    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }
    
    public String getPhone() {
        return phone;
    }
    
    public void setPhone(String phone) {
        this.phone = phone;
    }
    
    public DepartmentVO getEnDepartment() {
        return enDepartment;
    }
    
    public void setEnDepartment(DepartmentVO enDepartment) {
        this.enDepartment = enDepartment;
    }
    
    public FirmPositionVO getFirmPosition() {
        return firmPosition;
    }
    
    public void setFirmPosition(FirmPositionVO firmPosition) {
        this.firmPosition = firmPosition;
    }
    
    public String getCardId() {
        return cardId;
    }
    
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
    
	public short getSex() {
		return sex;
	}
	
	public void setSex(short sex) {
		this.sex = sex;
	}
	
	public String getEmail() {
		return email;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	
	public Date getApplyDate() {
		return applyDate;
	}
	
	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}
	
	public short getOfficeType() {
		return officeType;
	}

	public void setOfficeType(short officeType) {
		this.officeType = officeType;
	}

	public BigDecimal getPeriodMoth() {
		return periodMoth;
	}

	public void setPeriodMoth(BigDecimal periodMoth) {
		this.periodMoth = periodMoth;
	}

	public BigDecimal getPeriodMoney() {
		return periodMoney;
	}

	public void setPeriodMoney(BigDecimal periodMoney) {
		this.periodMoney = periodMoney;
	}

	public BigDecimal getLaborContract() {
		return laborContract;
	}

	public void setLaborContract(BigDecimal laborContract) {
		this.laborContract = laborContract;
	}

	public PayLevelVO getPayLevel() {
		return payLevel;
	}

	public void setPayLevel(PayLevelVO payLevel) {
		this.payLevel = payLevel;
	}

	public BigDecimal getPeriodStand() {
		return periodStand;
	}

	public void setPeriodStand(BigDecimal periodStand) {
		this.periodStand = periodStand;
	}

	public String getWelfareSit() {
		return welfareSit;
	}

	public void setWelfareSit(String welfareSit) {
		this.welfareSit = welfareSit;
	}

	public CountryVO getCountry() {
		return country;
	}

	public void setCountry(CountryVO country) {
		this.country = country;
	}

	public short getNational() {
		return national;
	}

	public void setNational(short national) {
		this.national = national;
	}

	public String getWeChat() {
		return weChat;
	}

	public void setWeChat(String weChat) {
		this.weChat = weChat;
	}

	public Date getBorn() {
		return born;
	}

	public void setBorn(Date born) {
		this.born = born;
	}

	public String getImEId() {
		return imEId;
	}

	public void setImEId(String imEId) {
		this.imEId = imEId;
	}

	public short getRecordStudy() {
		return recordStudy;
	}

	public void setRecordStudy(short recordStudy) {
		this.recordStudy = recordStudy;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getEmerContact() {
		return emerContact;
	}

	public void setEmerContact(String emerContact) {
		this.emerContact = emerContact;
	}

	public short getRelationship() {
		return relationship;
	}

	public void setRelationship(short relationship) {
		this.relationship = relationship;
	}

	public String getEmerTell() {
		return emerTell;
	}

	public void setEmerTell(String emerTell) {
		this.emerTell = emerTell;
	}

	public short getHouseType() {
		return houseType;
	}

	public void setHouseType(short houseType) {
		this.houseType = houseType;
	}

	public String getDomicile() {
		return domicile;
	}

	public void setDomicile(String domicile) {
		this.domicile = domicile;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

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



	public short getMarriageStatus() {
		return marriageStatus;
	}

	public void setMarriageStatus(short marriageStatus) {
		this.marriageStatus = marriageStatus;
	}
	
    /**
     * Work experience also lives in the superclass, under "applyWorkExperience", rather than in a
     * field of this class. It is a raw Collection, so the compiler does not enforce its element
     * type.
     */
    public Collection getApplyWorkExperience() {
        return super.getLine("applyWorkExperience");	//申请人工作经历
    }
    
    public void setApplyWorkExperience(Collection applyWorkExperience) {
        setLine("applyWorkExperience", applyWorkExperience);
    }
    /**
     * Education experience is stored the same way, under "applyEducationExper"; the getter and
     * setter must share that exact key.
     */
    public Collection getApplyEducationExper() {
        return super.getLine("applyEducationExper");	//申请人教育经历
    }
    
    public void setApplyEducationExper(Collection applyEducationExper) {
        setLine("applyEducationExper", applyEducationExper);
    }

    /**
     * header is a plain field of this class, not one of the superclass lines.
     */
    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

	public short getStaffEdit() {
		return staffEdit;
	}

	public void setStaffEdit(short staffEdit) {
		this.staffEdit = staffEdit;
	}



	public String getProfessQual() {
		return professQual;
	}

	public void setProfessQual(String professQual) {
		this.professQual = professQual;
	}

	public ProfessionalTitleVO getPositionTitle() {
		return positionTitle;
	}

	public void setPositionTitle(ProfessionalTitleVO positionTitle) {
		this.positionTitle = positionTitle;
	}

	public short getPoliticsState() {
		return politicsState;
	}

	public void setPoliticsState(short politicsState) {
		this.politicsState = politicsState;
	}

	public Date getJoinPartyDate() {
		return joinPartyDate;
	}

	public void setJoinPartyDate(Date joinPartyDate) {
		this.joinPartyDate = joinPartyDate;
	}
	
}
