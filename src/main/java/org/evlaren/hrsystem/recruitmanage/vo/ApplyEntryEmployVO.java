/*
 * Carries the header of an entry application voucher and links to an ApplyForEmployVO through
 * applyForEmploy. Scalar and reference fields sit in private members reached through plain getters
 * and setters, each paired with a public constant holding the field's name as a string. The three
 * detail collections have no field here; they live in the inherited line storage under string
 * keys, so each collection's getter and setter must use the same key. Every short code field
 * starts at -1, so a fresh voucher reports -1 for each code until it is set.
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
 * entity_type: HdVoucherVO
 */
public class ApplyEntryEmployVO extends HdVoucherVO {
  
  /**
   * Only calls the superclass constructor, so every field keeps its declared initial value: -1 for
   * short codes, 0 for age and null for references.
   */
  public ApplyEntryEmployVO(){
    super();
  }

  /**
   * Each constant below equals the name of the field after it, for example STAFFNAME is
   * "staffName", so property lookups by string stay valid only while both are renamed together.
   */
  public final static String HEADER="header";//表头
  private String header;
  public final static String STAFFNAME="staffName";//员工姓名
  private String staffName;
  public final static String STAFFVOUCHERID="staffVoucherId";//校验员工编号
  private String staffVoucherId;
  public final static String ENDEPARTMENT="enDepartment";//拟入部门
  private DepartmentVO enDepartment;
  public final static String APPLYFOREMPLOY="applyForEmploy";//申请人用工单
  /**
   * Refers to an ApplyForEmployVO object one way only; setApplyForEmploy stores the reference and
   * sets nothing on that object.
   */
  private ApplyForEmployVO applyForEmploy;
  public final static String PHONE="phone";//联系电话
  private String phone;
  public final static String FIRMPOSITION="firmPosition";//拟入岗位
  private FirmPositionVO firmPosition;
  public final static String SEX="sex";//性别
  /**
   * Code fields such as sex start at -1 instead of 0, so a freshly built voucher returns -1 from
   * getSex until setSex runs.
   */
  private short sex=-1;
  public final static String CARDID="cardId";//身份证号
  private String cardId;
  public final static String EMAIL="email";//电子邮箱
  private String email;
  public final static String ENTRYDATE="entryDate";//入职日期
  /**
   * Dates use java.sql.Date, the JDBC type for an SQL DATE value; the object is mutable and the
   * getters hand back the stored instance rather than a copy.
   */
  private Date entryDate;
  public final static String POSITIVEDATE="positiveDate";//转正日期
  private Date positiveDate;
  public final static String LABORCONTRACTDATE="laborContractDate";//劳动合同期限
  private Date laborContractDate;
  public final static String APPLYDATE="applyDate";//申请日期
  private Date applyDate;
  public final static String OFFICETYPE="officeType";//职务职别
  private short officeType=-1;
  public final static String PERIODMOTH="periodMoth";//试用期时长每月
  /**
   * BigDecimal amounts have no initial value and stay null until set, so callers doing arithmetic
   * on them must handle null.
   */
  private BigDecimal periodMoth;
  public final static String PERIODMONEY="periodMoney";//职级工资等级月薪
  private BigDecimal periodMoney;
  /**
   * A BigDecimal amount, separate from the laborContractDate Date field above; each is set on its
   * own.
   */
  public final static String LABORCONTRACT="laborContract";
  private BigDecimal laborContract;
  public final static String PAYLEVEL="payLevel";//职级工资等级
  private PayLevelVO payLevel;
  public final static String PERIODSTAND="periodStand";//试用期标准
  private BigDecimal periodStand;
  public final static String WELFARESIT="welfareSit";//福利及发展情况
  private String welfareSit;
  public final static String COUNTRY="country";//国籍
  private CountryVO country;
  public final static String NATIONAL="national";//民族
  private short national=-1;
  public final static String WECHAT="weChat";//微信号
  private String weChat;
  public final static String BORN="born";//出生日期
  private Date born;
  public final static String IMEID="imEId";//即时通讯帐号
  private String imEId;
  public final static String AGE="age";//年龄
  /**
   * An int with no sentinel, so an unset age reads as 0 and cannot be told apart from a stored 0;
   * nothing here computes it from born.
   */
  private int age;
  public final static String RECORDSTUDY="recordStudy";//学历
  private short recordStudy=-1;
  public final static String BANKID="bankId";//银行账号
  private String bankId;
  public final static String EMERCONTACT="emerContact";//紧急联系人
  private String emerContact;
  public final static String BANK="bank";//开户银行
  private String bank;
  public final static String RELATIONSHIP="relationship";//与本人关系
  private short relationship=-1;
  public final static String EMERTELL="emerTell";//紧急联系电话
  private String emerTell;
  public final static String HOUSETYPE="houseType";//房屋状况
  private short houseType=-1;
  public final static String DOMICILE="domicile";//户籍所在地址
  private String domicile;
  public final static String MARRIAGESTATUS="marriageStatus";//婚姻状况
  private short marriageStatus=-1;
  public final static String POSTCODE="postcode";//邮政编码
  private String postcode;
  public final static String ADDRESS="address";//现居地址
  private String address;
  public final static String HEIGHT="height";//身高
  private BigDecimal height;
  public final static String WEIGHT="weight";//体重
  private BigDecimal weight;
  public final static String STAFFOID="staffOid";//员工oid
  /**
   * staffOid, staffName and staffVoucherId are stored independently, and nothing here keeps them
   * consistent with one another.
   */
  private String staffOid;
  public final static String STAFFEDIT="staffEdit";
  /**
   * Follows the same -1 initial value as the other short codes.
   */
  private short staffEdit=-1;
  public final static String PROFESSQUAL="professQual";//职业资格
  private String professQual;
  public final static String POSITIONTITLE="positionTitle";//职称
  /**
   * Object reference like enDepartment and payLevel; each such getter returns null until its
   * setter runs.
   */
  private ProfessionalTitleVO positionTitle;
  public final static String POLITICSSTATE="politicsState";//政治面貌
  private short politicsState=-1;
  public final static String JOINPARTYDATE="joinPartyDate";//入党日期
  private Date joinPartyDate;

  public String getStaffOid() {
    return staffOid;
  }

  public void setStaffOid(String staffOid) {
    this.staffOid = staffOid;
  }

  public String getHeader() {
    return header;
  }

  public void setHeader(String header) {
    this.header = header;
  }

  public String getStaffName() {
    return staffName;
  }

  public void setStaffName(String staffName) {
    this.staffName = staffName;
  }

  /**
   * Not backed by a field: reads the collection that the inherited getLine keeps under
   * "applyEntryEmployLine", which must match the key used by setApplyEntryEmployLine.
   */
  public Collection getApplyEntryEmployLine(){
    return super.getLine("applyEntryEmployLine");
  }

  public void setApplyEntryEmployLine(Collection applyEntryEmployLine){
    // Stores the collection in the inherited line storage under the same key the getter reads; the
    // raw Collection type puts no compile-time check on element type.
    setLine("applyEntryEmployLine",applyEntryEmployLine);
  }

  public String getStaffVoucherId() {
    return staffVoucherId;
  }

  public void setStaffVoucherId(String staffVoucherId) {
    this.staffVoucherId = staffVoucherId;
  }

  public DepartmentVO getEnDepartment() {
    return enDepartment;
  }

  public void setEnDepartment(DepartmentVO enDepartment) {
    this.enDepartment = enDepartment;
  }

  public ApplyForEmployVO getApplyForEmploy() {
    return applyForEmploy;
  }

  public void setApplyForEmploy(ApplyForEmployVO applyForEmploy) {
    this.applyForEmploy = applyForEmploy;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public FirmPositionVO getFirmPosition() {
    return firmPosition;
  }

  public void setFirmPosition(FirmPositionVO firmPosition) {
    this.firmPosition = firmPosition;
  }

  public short getSex() {
    return sex;
  }

  public void setSex(short sex) {
    this.sex = sex;
  }

  public String getCardId() {
    return cardId;
  }

  public void setCardId(String cardId) {
    this.cardId = cardId;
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

  public int getAge() {
    return age;
  }

  public void setAge(int age) {
    this.age = age;
  }

  public short getRecordStudy() {
    return recordStudy;
  }

  public void setRecordStudy(short recordStudy) {
    this.recordStudy = recordStudy;
  }

  public String getBankId() {
    return bankId;
  }

  public void setBankId(String bankId) {
    this.bankId = bankId;
  }

  public String getEmerContact() {
    return emerContact;
  }

  public void setEmerContact(String emerContact) {
    this.emerContact = emerContact;
  }

  public String getBank() {
    return bank;
  }

  public void setBank(String bank) {
    this.bank = bank;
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

  public short getMarriageStatus() {
    return marriageStatus;
  }

  public void setMarriageStatus(short marriageStatus) {
    this.marriageStatus = marriageStatus;
  }

  public String getPostcode() {
    return postcode;
  }

  public void setPostcode(String postcode) {
    this.postcode = postcode;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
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

  /**
   * Second detail collection, under the key "entryWorkExperience"; it has no field or constant of
   * its own, so the literals in this getter and its setter are the only link.
   */
  public Collection getEntryWorkExperience(){
    return super.getLine("entryWorkExperience");
  }

  public void setEntryWorkExperience(Collection entryWorkExperience){
    setLine("entryWorkExperience",entryWorkExperience);
  }

  /**
   * Third detail collection, keyed "entryEducationExper"; changing the literal in only one of the
   * pair would make the getter read a different slot than the setter filled.
   */
  public Collection getEntryEducationExper(){
    return super.getLine("entryEducationExper");
  }

  public void setEntryEducationExper(Collection entryEducationExper){
    setLine("entryEducationExper",entryEducationExper);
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

  /**
   * Returns the stored Date instance, so a caller that calls setTime on it changes this voucher's
   * value too.
   */
  public Date getJoinPartyDate() {
    return joinPartyDate;
  }

  public void setJoinPartyDate(Date joinPartyDate) {
    this.joinPartyDate = joinPartyDate;
  }

  /**
   * entryDate, positiveDate and laborContractDate are set independently; nothing here derives
   * positiveDate from entryDate and periodMoth or checks their order.
   */
  public Date getEntryDate() {
    return entryDate;
  }

  public void setEntryDate(Date entryDate) {
    this.entryDate = entryDate;
  }

  public Date getPositiveDate() {
    return positiveDate;
  }

  public void setPositiveDate(Date positiveDate) {
    this.positiveDate = positiveDate;
  }

  public Date getLaborContractDate() {
    return laborContractDate;
  }

  /**
   * Stores the reference as given, null included; no check ties it to entryDate or to the
   * laborContract amount.
   */
  public void setLaborContractDate(Date laborContractDate) {
    this.laborContractDate = laborContractDate;
  }
}
