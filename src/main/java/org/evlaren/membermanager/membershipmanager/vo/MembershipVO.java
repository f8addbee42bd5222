package org.evlaren.membermanager.membershipmanager.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.evlaren.crm.crm_basedata.vo.CustomerCategoryVO;
import org.evlaren.crm.crm_basedata.vo.EducationLevelVO;
import org.evlaren.crm.crm_basedata.vo.FamilyStructureVO;
import org.evlaren.crm.crm_basedata.vo.HobbyVO;
import org.evlaren.crm.crm_basedata.vo.HousePurposeVO;
import org.evlaren.crm.crm_basedata.vo.IncomeLevelVO;
import org.evlaren.crm.crm_basedata.vo.IndustryVO;
import org.evlaren.crm.crm_basedata.vo.IntentionAmountVO;
import org.evlaren.crm.crm_basedata.vo.IntentionAreaVO;
import org.evlaren.crm.crm_basedata.vo.IntentionRegionVO;
import org.evlaren.crm.crm_basedata.vo.InvestmentScopeVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.groupmanagement.groupdata.vo.CountryVO;
import org.evlaren.groupmanagement.groupdata.vo.ResidenceVO;
import org.evlaren.hrsystem.basedata.vo.NationVO;
import org.evlaren.membermanager.memberdata.vo.MemberExitReasonVO;
import org.evlaren.membermanager.memberdata.vo.MemberLevelVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 会员单
 * 
 */
public class MembershipVO extends org.evlaren.core.template.vo.HdVoucherVO {
    /**
     * No field is set here beyond the initializers above, such as sex, the status codes and the
     * point totals.
     */
    public MembershipVO() {

    }

    /**
     * ExternalField:<code>project</code> 项目
     */
    public static final String PROJECT = "project";
    private ProjectVO project;

    /**
     * ExternalField:<code>workAddress</code> 工作地址
     */
    public static final String WORKADDRESS = "workAddress";
    private String workAddress;

    /**
     * ExternalField:<code>educationLevel</code> 文化程度
     */
    public static final String EDUCATIONLEVEL = "educationLevel";
    private EducationLevelVO educationLevel;

    /**
     * ExternalField:<code>familyStructure</code> 家庭结构
     */
    public static final String FAMILYSTRUCTURE = "familyStructure";
    private FamilyStructureVO familyStructure;

    /**
     * ExternalField:<code>hobby</code> 爱好
     */
    public static final String HOBBY = "hobby";
    private HobbyVO hobby;

    /**
     * ExternalField:<code>industry</code> 行业
     */
    public static final String INDUSTRY = "industry";
    private IndustryVO industry;

    /**
     * ExternalField:<code>incomeLevel</code> 收入水平
     */
    public static final String INCOMELEVEL = "incomeLevel";
    private IncomeLevelVO incomeLevel;

    /**
     * ExternalField:<code>intentionRegion</code> 意向区域
     */
    public static final String INTENTIONREGION = "intentionRegion";
    /**
     * This is a raw Set with no element type, so nothing here checks what kind of objects it
     * holds. Readers must cast each element themselves.
     */
    private Set intentionRegion;

    /**
     * ExternalField:<code>signCnt</code> 签名数
     */
    public static final String SIGNCNT = "signCnt";
    /**
     * This is a primitive int, so it is never null and starts at 0.
     */
    private int signCnt;

    /**
     * ExternalField:<code>spouseName</code> 配偶姓名
     */
    public static final String SPOUSENAME = "spouseName";
    private String spouseName;

    /**
     * ExternalField:<code>spouseTel</code> 配偶电话
     */
    public static final String SPOUSETEL = "spouseTel";
    private String spouseTel;

    /**
     * ExternalField:<code>spouseBirthDay</code> 配偶生日
     */
    public static final String SPOUSEBIRTHDAY = "spouseBirthDay";
    /**
     * java.sql.Date holds the date only. The reference is stored as given, without a copy.
     */
    private Date spouseBirthDay;

    /**
     * ExternalField:<code>spouseCertificateType</code> 配偶证件类型
     */
    public static final String SPOUSECERTIFICATETYPE = "spouseCertificateType";
    private CertificateTypeVO spouseCertificateType;

    /**
     * ExternalField:<code>spouseCertificateNum</code> 配偶证件号码
     */
    public static final String SPOUSECERTIFICATENUM = "spouseCertificateNum";
    private String spouseCertificateNum;

    /**
     * ExternalField:<code>spouseCertificateAddress</code> 配偶证件住址
     */
    public static final String SPOUSECERTIFICATEADDRESS = "spouseCertificateAddress";
    private String spouseCertificateAddress;

    /**
     * ExternalField:<code>spouseHobby</code> 配偶爱好
     */
    public static final String SPOUSEHOBBY = "spouseHobby";
    private HobbyVO spouseHobby;

    /**
     * ExternalField:<code>housePurpose</code> 购房目的
     */
    public static final String HOUSEPURPOSE = "housePurpose";
    private HousePurposeVO housePurpose;

    /**
     * ExternalField:<code>investmentScope</code> 投资范围
     */
    public static final String INVESTMENTSCOPE = "investmentScope";
    private InvestmentScopeVO investmentScope;

    /**
     * ExternalField:<code>intentionAmount</code> 意向总价
     */
    public static final String INTENTIONAMOUNT = "intentionAmount";
    private IntentionAmountVO intentionAmount;

    /**
     * ExternalField:<code>intentionArea</code> 意向面积
     */
    public static final String INTENTIONAREA = "intentionArea";
    private IntentionAreaVO intentionArea;

    /**
     * ExternalField:<code>customerCategory</code> 客户类别
     */
    public static final String CUSTOMERCATEGORY = "customerCategory";
    private CustomerCategoryVO customerCategory;

    /**
     * ExternalField:<code>menberNo</code> 会员编号
     */
    public static final String MENBERNO = "menberNo";
    /**
     * The name is spelled "menberNo", and the MENBERNO constant matches that spelling. Renaming
     * the field without the constant, or the other way round, breaks lookup by name.
     */
    private String menberNo;

    /**
     * 获取项目
     * @return ProjectVO 项目
     */
    public ProjectVO getProject() {
        return project;
    }

    /**
     * 设置项目
     * @param input
     *            org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO 项目
     */
    public void setProject(ProjectVO input) {
        this.project = input;
    }

    /**
     * 获取工作地址
     * @return String 工作地址
     */
    public String getWorkAddress() {
        return workAddress;
    }

    /**
     * 设置工作地址
     * 
     * @param input
     *            String 工作地址
     */
    public void setWorkAddress(String input) {
        this.workAddress = input;
    }

    /**
     * 获取文化程度
     * @return EducationLevelVO 文化程度
     */
    public EducationLevelVO getEducationLevel() {
        return educationLevel;
    }

    /**
     * 设置文化程度
     * @param input
     *            org.evlaren.crm.crm_basedata.vo.EducationLevelVO 文化程度
     */
    public void setEducationLevel(EducationLevelVO input) {
        this.educationLevel = input;
    }

    /**
     * 获取家庭结构
     * @return FamilyStructureVO 家庭结构
     */
    public FamilyStructureVO getFamilyStructure() {
        return familyStructure;
    }

    /**
     * 设置家庭结构
     * @param input
     *            org.evlaren.crm.crm_basedata.vo.FamilyStructureVO 家庭结构
     */
    public void setFamilyStructure(FamilyStructureVO input) {
        this.familyStructure = input;
    }

    /**
     * 获取爱好
     * @return HobbyVO 爱好
     */
    public HobbyVO getHobby() {
        return hobby;
    }

    /**
     * 设置爱好
     * @param input
     *            org.evlaren.crm.crm_basedata.vo.HobbyVO 爱好
     */
    public void setHobby(HobbyVO input) {
        this.hobby = input;
    }

    /**
     * 获取行业
     * @return IndustryVO 行业
     */
    public IndustryVO getIndustry() {
        return industry;
    }

    /**
     * 设置行业
     * @param input
     *            org.evlaren.crm.crm_basedata.vo.IndustryVO 行业
     */
    public void setIndustry(IndustryVO input) {
        this.industry = input;
    }

    /**
     * 获取收入水平
     * @return IncomeLevelVO 收入水平
     */
    public IncomeLevelVO getIncomeLevel() {
        return incomeLevel;
    }

    /**
     * 设置收入水平
     * @param input
     *            org.evlaren.crm.crm_basedata.vo.IncomeLevelVO 收入水平
     */
    public void setIncomeLevel(IncomeLevelVO input) {
        this.incomeLevel = input;
    }

    /**
     * 获取意向区域
     * @return Set 意向区域
     */
    public Set getIntentionRegion() {
        // Returns the stored reference itself, so changes made by callers change this voucher's
        // data.
        return intentionRegion;
    }

    /**
     * 设置意向区域
     * @param input
     *            Set 意向区域
     */
    public void setIntentionRegion(Set input) {
        // The given Set reference is stored, not a copy. Later changes through the caller's
        // reference show up here, and null is accepted.
        this.intentionRegion = input;
    }

    /**
     * 获取签名数
     * @return int 签名数
     */
    public int getSignCnt() {
        return signCnt;
    }

    /**
     * 设置签名数
     * @param input
     *            int 签名数
     */
    public void setSignCnt(int input) {
        this.signCnt = input;
    }

    /**
     * 获取配偶姓名
     * @return String 配偶姓名
     */
    public String getSpouseName() {
        return spouseName;
    }

    /**
     * 设置配偶姓名
     * 
     * @param input
     *            String 配偶姓名
     */
    public void setSpouseName(String input) {
        this.spouseName = input;
    }

    /**
     * 获取配偶电话
     * @return String 配偶电话
     */
    public String getSpouseTel() {
        return spouseTel;
    }

    /**
     * 设置配偶电话
     * @param input
     *            String 配偶电话
     */
    public void setSpouseTel(String input) {
        this.spouseTel = input;
    }

    /**
     * 获取配偶生日
     * @return Date 配偶生日
     */
    public Date getSpouseBirthDay() {
        return spouseBirthDay;
    }

    /**
     * 设置配偶生日
     * @param input
     *            java.sql.Date 配偶生日
     */
    public void setSpouseBirthDay(Date input) {
        this.spouseBirthDay = input;
    }

    /**
     * 获取配偶证件类型
     * @return CertificateTypeVO 配偶证件类型
     */
    public CertificateTypeVO getSpouseCertificateType() {
        return spouseCertificateType;
    }

    /**
     * 设置配偶证件类型
     * @param input
     *            org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO
     *            配偶证件类型
     */
    public void setSpouseCertificateType(CertificateTypeVO input) {
        this.spouseCertificateType = input;
    }

    /**
     * 获取配偶证件号码
     * @return String 配偶证件号码
     */
    public String getSpouseCertificateNum() {
        return spouseCertificateNum;
    }

    /**
     * 设置配偶证件号码
     * @param input
     *            String 配偶证件号码
     */
    public void setSpouseCertificateNum(String input) {
        this.spouseCertificateNum = input;
    }

    /**
     * 获取配偶证件住址
     * @return String 配偶证件住址
     */
    public String getSpouseCertificateAddress() {
        return spouseCertificateAddress;
    }

    /**
     * 设置配偶证件住址
     * @param input
     *            String 配偶证件住址
     */
    public void setSpouseCertificateAddress(String input) {
        this.spouseCertificateAddress = input;
    }

    /**
     * 获取配偶爱好
     * @return HobbyVO 配偶爱好
     */
    public HobbyVO getSpouseHobby() {
        return spouseHobby;
    }

    /**
     * 设置配偶爱好
     * @param input
     *            org.evlaren.crm.crm_basedata.vo.HobbyVO 配偶爱好
     */
    public void setSpouseHobby(HobbyVO input) {
        this.spouseHobby = input;
    }

    /**
     * 获取购房目的
     * @return HousePurposeVO 购房目的
     */
    public HousePurposeVO getHousePurpose() {
        return housePurpose;
    }

    /**
     * 设置购房目的
     * @param input
     *            org.evlaren.crm.crm_basedata.vo.HousePurposeVO 购房目的
     */
    public void setHousePurpose(HousePurposeVO input) {
        this.housePurpose = input;
    }

    /**
     * 获取投资范围
     * @return InvestmentScopeVO 投资范围
     */
    public InvestmentScopeVO getInvestmentScope() {
        return investmentScope;
    }

    /**
     * 设置投资范围
     * @param input
     *            org.evlaren.crm.crm_basedata.vo.InvestmentScopeVO 投资范围
     */
    public void setInvestmentScope(InvestmentScopeVO input) {
        this.investmentScope = input;
    }

    /**
     * 获取意向总价
     * @return IntentionAmountVO 意向总价
     */
    public IntentionAmountVO getIntentionAmount() {
        return intentionAmount;
    }

    /**
     * 设置意向总价
     * @param input
     *            org.evlaren.crm.crm_basedata.vo.IntentionAmountVO 意向总价
     */
    public void setIntentionAmount(IntentionAmountVO input) {
        this.intentionAmount = input;
    }

    /**
     * 获取意向面积
     * @return IntentionAreaVO 意向面积
     */
    public IntentionAreaVO getIntentionArea() {
        return intentionArea;
    }

    /**
     * 设置意向面积
     * @param input
     *            org.evlaren.crm.crm_basedata.vo.IntentionAreaVO 意向面积
     */
    public void setIntentionArea(IntentionAreaVO input) {
        this.intentionArea = input;
    }

    /**
     * 获取客户类别
     * @return CustomerCategoryVO 客户类别
     */
    public CustomerCategoryVO getCustomerCategory() {
        return customerCategory;
    }

    /**
     * 设置客户类别
     * @param input
     *            org.evlaren.crm.crm_basedata.vo.CustomerCategoryVO 客户类别
     */
    public void setCustomerCategory(CustomerCategoryVO input) {
        this.customerCategory = input;
    }

    /**
     * 获取会员编号
     * @return String 会员编号
     */
    public String getMenberNo() {
        return menberNo;
    }

    /**
     * 设置会员编号
     * 
     * @param input
     *            String 会员编号
     */
    public void setMenberNo(String input) {
        this.menberNo = input;
    }

    /**
     * 获取membershipLine属性的值
     * 
     * @return Collection 明细
     */
    public java.util.Collection getMembershipLine() {
        // The detail lines are kept by the superclass under the string key "membershipLine". This
        // key must stay identical to the one in setMembershipLine, or reads will not see what was
        // written.
        return super.getLine("membershipLine");
    }

    /**
     * 添加membershipLine属性的值
     * 
     * @param _membershipline
     *            临时变量
     */
    public void setMembershipLine(java.util.Collection _membershipline) {
        // This writes under the same key that getMembershipLine and autoWriteInfo read. Changing
        // the literal in only one place separates them.
        setLine("membershipLine", _membershipline);
    }

    /**
     * 获取membershipContactLine属性的值
     * 
     * @return Collection 联系人
     */
    public java.util.Collection getMembershipContactLine() {
        // The contacts are kept under the key "membershipContactLine". autoWriteInfo reads them
        // through this getter and casts each element to MembershipContactLineVO.
        return super.getLine("membershipContactLine");
    }

    /**
     * 添加membershipContactLine属性的值
     * 
     * @param _membershipcontactline
     *            临时变量
     */
    public void setMembershipContactLine(java.util.Collection _membershipcontactline) {
        // The key must match the one in getMembershipContactLine. The elements stored here must be
        // MembershipContactLineVO, or autoWriteInfo fails on its cast.
        setLine("membershipContactLine", _membershipcontactline);
    }

    /**
     * ExternalField:<code>customer</code> 客户
     */
    public static final String CUSTOMER = "customer";
    private CustomerVO customer;

    /**
     * 获取客户
     * @return CustomerVO 客户
     */
    public CustomerVO getCustomer() {
        return customer;
    }

    /**
     * 设置客户
     * @param input
     *            org.evlaren.crm.customer.vo.CustomerVO 客户
     */
    public void setCustomer(CustomerVO input) {
        this.customer = input;
    }

    /**
     * ExternalField:<code>name</code> 名称
     */
    public static final String NAME = "name";
    private String name;

    /**
     * 获取名称
     * @return String 名称
     */
    public String getName() {
        return name;
    }

    /**
     * 设置名称
     * @param input
     *            String 名称
     */
    public void setName(String input) {
        this.name = input;
    }

    /**
     * ExternalField:<code>menberDate</code> 会员日期
     */
    public static final String MENBERDATE = "menberDate";
    /**
     * The constant and field share the "menber" spelling. The value is a java.sql.Date with no
     * time of day.
     */
    private Date menberDate;

    /**
     * 获取会员日期
     * @return Date 会员日期
     */
    public Date getMenberDate() {
        return menberDate;
    }

    /**
     * 设置会员日期
     * @param input
     *            java.sql.Date 会员日期
     */
    public void setMenberDate(Date input) {
        this.menberDate = input;
    }

    /**
     * ExternalField:<code>menberLevel</code> 会员级别
     */
    public static final String MENBERLEVEL = "menberLevel";
    /**
     * The constant MENBERLEVEL must match this field name exactly, spelling included.
     */
    private MemberLevelVO menberLevel;

    /**
     * 获取会员级别
     * @return MemberLevelVO 会员级别
     */
    public MemberLevelVO getMenberLevel() {
        return menberLevel;
    }

    /**
     * 设置会员级别
     * @param input
     *            org.evlaren.membermanager.memberdata.vo.MemberLevelVO 会员级别
     */
    public void setMenberLevel(MemberLevelVO input) {
        this.menberLevel = input;
    }

    /**
     * ExternalField:<code>homeTel</code> 住宅电话
     */
    public static final String HOMETEL = "homeTel";
    private String homeTel;

    /**
     * 获取住宅电话
     * @return String 住宅电话
     */
    public String getHomeTel() {
        return homeTel;
    }

    /**
     * 设置住宅电话
     * @param input
     *            String 住宅电话
     */
    public void setHomeTel(String input) {
        this.homeTel = input;
    }

    /**
     * ExternalField:<code>dstrict</code>所在城区
     */
    public static final String DSTRICT = "dstrict";
    /**
     * The field name is spelled "dstrict", and the DSTRICT constant must keep that exact spelling.
     * It holds an IntentionRegionVO, the same type used for the intention-region entries.
     */
    private IntentionRegionVO dstrict;

    /**
     * 获取所在城区
     * @return IntentionRegionVO 所在城区
     */
    public IntentionRegionVO getDstrict() {
        return dstrict;
    }

    /**
     * 设置所在城区
     * @param input
     *            org.evlaren.crm.crm_basedata.vo.IntentionRegionVO 所在城区
     */
    public void setDstrict(IntentionRegionVO input) {
        this.dstrict = input;
    }

    /**
     * ExternalField:<code>officeTel</code> 办公电话
     */
    public static final String OFFICETEL = "officeTel";
    private String officeTel;

    /**
     * 获取办公电话
     * @return String 办公电话
     */
    public String getOfficeTel() {
        return officeTel;
    }

    /**
     * 设置办公电话
     * @param input
     *            String 办公电话
     */
    public void setOfficeTel(String input) {
        this.officeTel = input;
    }

    /**
     * ExternalField:<code>mobileTel</code> 移动电话
     */
    public static final String MOBILETEL = "mobileTel";
    private String mobileTel;

    /**
     * 获取移动电话
     * @return String 移动电话
     */
    public String getMobileTel() {
        return mobileTel;
    }

    /**
     * 设置移动电话
     * @param input
     *            String 移动电话
     */
    public void setMobileTel(String input) {
        this.mobileTel = input;
    }

    /**
     * ExternalField:<code>telautogram</code> 电报
     */
    public static final String TELAUTOGRAM = "telautogram";
    /**
     * Included like every other field, with a public name constant that matches the field name
     * exactly.
     */
    private String telautogram;

    /**
     * 获取电报
     * @return String 电报
     */
    public String getTelautogram() {
        return telautogram;
    }

    /**
     * 设置电报
     * @param input
     *            String 电报
     */
    public void setTelautogram(String input) {
        this.telautogram = input;
    }

    /**
     * ExternalField:<code>imNumber</code> 即时通帐号
     */
    public static final String IMNUMBER = "imNumber";
    /**
     * autoWriteInfo also writes this field, so any value set here is replaced the next time that
     * method runs.
     */
    private String imNumber;

    /**
     * 获取即时通帐号
     * @return String 即时通帐号
     */
    public String getImNumber() {
        return imNumber;
    }

    /**
     * 设置即时通帐号
     * @param input
     *            String 即时通帐号
     */
    public void setImNumber(String input) {
        // A later call to autoWriteInfo replaces whatever is stored here.
        this.imNumber = input;
    }

    /**
     * ExternalField:<code>address</code> 地址
     */
    public static final String ADDRESS = "address";
    private String address;

    /**
     * 获取地址
     * @return String 地址
     */
    public String getAddress() {
        return address;
    }

    /**
     * 设置地址
     * @param input
     *            String 地址
     */
    public void setAddress(String input) {
        this.address = input;
    }

    /**
     * ExternalField:<code>email</code> 电子邮件
     */
    public static final String EMAIL = "email";
    private String email;

    /**
     * 获取电子邮件
     * @return String 电子邮件
     */
    public String getEmail() {
        return email;
    }

    /**
     * 设置电子邮件
     * @param input
     *            String 电子邮件
     */
    public void setEmail(String input) {
        this.email = input;
    }

    /**
     * ExternalField:<code>zipCode</code> 邮编
     */
    public static final String ZIPCODE = "zipCode";
    private String zipCode;

    /**
     * 获取邮编
     * @return String 邮编
     */
    public String getZipCode() {
        return zipCode;
    }

    /**
     * 设置邮编
     * @param input
     *            String 邮编
     */
    public void setZipCode(String input) {
        this.zipCode = input;
    }

    /**
     * ExternalField:<code>sex</code> 性别
     */
    public static final String SEX = "sex";
    /**
     * Starts at 1 rather than 0, so a new voucher carries 1 unless the setter changes it.
     */
    private short sex = 1;

    /**
     * 获取性别
     * @return short 性别
     */
    public short getSex() {
        return sex;
    }

    /**
     * 设置性别
     * @param input
     *            short 性别
     */
    public void setSex(short input) {
        this.sex = input;
    }

    /**
     * ExternalField:<code>birthday</code> 生日
     */
    public static final String BIRTHDAY = "birthday";
    /**
     * As with the other dates, the setter stores the mutable Date reference the caller passes.
     */
    private Date birthday;

    /**
     * 获取生日
     * @return Date 生日
     */
    public Date getBirthday() {
        return birthday;
    }

    /**
     * 设置生日
     * @param input
     *            java.sql.Date 生日
     */
    public void setBirthday(Date input) {
        this.birthday = input;
    }

    /**
     * ExternalField:<code>nationality</code> 国籍
     */
    public static final String NATIONALITY = "nationality";
    private CountryVO nationality;

    /**
     * 获取国籍
     * @return CountryVO 国籍
     */
    public CountryVO getNationality() {
        return nationality;
    }

    /**
     * 设置国籍
     * @param input
     *            org.evlaren.groupmanagement.groupdata.vo.CountryVO 国籍
     */
    public void setNationality(CountryVO input) {
        this.nationality = input;
    }

    /**
     * ExternalField:<code>domicile</code> 户籍
     */
    public static final String DOMICILE = "domicile";
    private ResidenceVO domicile;

    /**
     * 获取户籍
     * @return ResidenceVO 户籍
     */
    public ResidenceVO getDomicile() {
        return domicile;
    }

    /**
     * 设置户籍
     * @param input
     *            org.evlaren.groupmanagement.groupdata.vo.ResidenceVO 户籍
     */
    public void setDomicile(ResidenceVO input) {
        this.domicile = input;
    }

    /**
     * ExternalField:<code>certificateNum</code> 证件号码
     */
    public static final String CERTIFICATENUM = "certificateNum";
    private String certificateNum;

    /**
     * 获取证件号码
     * @return String 证件号码
     */
    public String getCertificateNum() {
        return certificateNum;
    }

    /**
     * 设置证件号码
     * @param input
     *            String 证件号码
     */
    public void setCertificateNum(String input) {
        this.certificateNum = input;
    }

    /**
     * ExternalField:<code>certificateAddr</code> 证件地址
     */
    public static final String CERTIFICATEADDR = "certificateAddr";
    private String certificateAddr;

    /**
     * 获取证件地址
     * @return String 证件地址
     */
    public String getCertificateAddr() {
        return certificateAddr;
    }

    /**
     * 设置证件地址
     * @param input
     *            String 证件地址
     */
    public void setCertificateAddr(String input) {
        this.certificateAddr = input;
    }

    /**
     * ExternalField:<code>workUnit</code> 工作单位
     */
    public static final String WORKUNIT = "workUnit";
    private String workUnit;

    /**
     * 获取工作单位
     * @return String 工作单位
     */
    public String getWorkUnit() {
        return workUnit;
    }

    /**
     * 设置工作单位
     * @param input
     *            String 工作单位
     */
    public void setWorkUnit(String input) {
        this.workUnit = input;
    }

    /**
     * ExternalField:<code>certificateType</code> 证件类型
     */
    public static final String CERTIFICATETYPE = "certificateType";
    private CertificateTypeVO certificateType;

    /**
     * 获取证件类型
     * @return CertificateTypeVO 证件类型
     */
    public CertificateTypeVO getCertificateType() {
        return certificateType;
    }

    /**
     * 设置证件类型
     * @param input
     *            org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO
     *            证件类型
     */
    public void setCertificateType(CertificateTypeVO input) {
        this.certificateType = input;
    }

    /**
     * ExternalField:<code>nation</code> 民族
     */
    public static final String NATION = "nation";
    private NationVO nation;

    /**
     * 获取民族
     * @return NationVO 民族
     */
    public NationVO getNation() {
        return nation;
    }

    /**
     * 设置民族
     * @param input
     *            org.evlaren.hrsystem.basedata.vo.NationVO 民族
     */
    public void setNation(NationVO input) {
        this.nation = input;
    }

    /**
     * ExternalField:<code>maritalStatus</code> 婚姻状况
     */
    public static final String MARITALSTATUS = "maritalStatus";
    /**
     * Starts at -1 rather than the short default of 0, so a fresh object holds -1 until it is set.
     */
    private short maritalStatus = -1;

    /**
     * 获取婚姻状况
     * @return short 婚姻状况
     */
    public short getMaritalStatus() {
        return maritalStatus;
    }

    /**
     * 设置婚姻状况
     * @param input
     *            short 婚姻状况
     */
    public void setMaritalStatus(short input) {
        this.maritalStatus = input;
    }

    /**
     * ExternalField:<code>joinPoints</code> 入会积分
     */
    public static final String JOINPOINTS = "joinPoints";
    /**
     * Starts at BigDecimal.ZERO, so a new voucher reports zero points instead of null.
     * setJoinPoints(null) overrides this, and callers that do arithmetic would then meet a null.
     */
    private BigDecimal joinPoints = BigDecimal.ZERO;

    /**
     * 获取入会积分
     * @return BigDecimal 入会积分
     */
    public BigDecimal getJoinPoints() {
        return joinPoints;
    }

    /**
     * 设置入会积分
     * @param input
     *            java.math.BigDecimal 入会积分
     */
    public void setJoinPoints(BigDecimal input) {
        this.joinPoints = input;
    }

    /**
     * ExternalField:<code>totalPoints</code> 累计积分
     */
    public static final String TOTALPOINTS = "totalPoints";
    /**
     * Defaults to ZERO like the other point fields. Nothing in this class keeps it consistent with
     * usedPoints or effectivePoints; each is set on its own.
     */
    private BigDecimal totalPoints = BigDecimal.ZERO;

    /**
     * 获取累计积分
     * @return BigDecimal 累计积分
     */
    public BigDecimal getTotalPoints() {
        return totalPoints;
    }

    /**
     * 设置累计积分
     * @param input
     *            java.math.BigDecimal 累计积分
     */
    public void setTotalPoints(BigDecimal input) {
        this.totalPoints = input;
    }

    /**
     * ExternalField:<code>usedPoints</code> 已用积分
     */
    public static final String USEDPOINTS = "usedPoints";
    /**
     * Defaults to ZERO. The setter accepts any value, including null or a negative number.
     */
    private BigDecimal usedPoints = BigDecimal.ZERO;

    /**
     * 获取已用积分
     * @return BigDecimal 已用积分
     */
    public BigDecimal getUsedPoints() {
        return usedPoints;
    }

    /**
     * 设置已用积分
     * @param input
     *            java.math.BigDecimal 已用积分
     */
    public void setUsedPoints(BigDecimal input) {
        this.usedPoints = input;
    }

    /**
     * ExternalField:<code>effectivePoints</code> 有效积分
     */
    public static final String EFFECTIVEPOINTS = "effectivePoints";
    /**
     * Defaults to ZERO. It is stored as given and never computed here from the total or used
     * points.
     */
    private BigDecimal effectivePoints = BigDecimal.ZERO;

    /**
     * 获取有效积分
     * @return BigDecimal 有效积分
     */
    public BigDecimal getEffectivePoints() {
        return effectivePoints;
    }

    /**
     * 设置有效积分
     * @param input
     *            java.math.BigDecimal 有效积分
     */
    public void setEffectivePoints(BigDecimal input) {
        this.effectivePoints = input;
    }

    /**
     * ExternalField:<code>memberStatus</code> 会员状态
     */
    public static final String MEMBERSTATUS = "memberStatus";
    /**
     * Starts at -1 rather than 0, like maritalStatus, until setMemberStatus is called.
     */
    private short memberStatus = -1;

    /**
     * 获取会员状态
     * @return short 会员状态
     */
    public short getMemberStatus() {
        return memberStatus;
    }

    /**
     * 设置会员状态
     * @param input
     *            short 会员状态
     */
    public void setMemberStatus(short input) {
        this.memberStatus = input;
    }

    /**
     * Unlike the other fields, this one has no public field-name constant. Code that refers to
     * fields through those constants has no name to use for it.
     */
    private MemberExitReasonVO exitReason;

    /**
     * 获取退会原因
     * @return MemberExitReasonVO 退会原因
     */
    public MemberExitReasonVO getExitReason() {
        return exitReason;
    }

    /**
     * 设置退会原因
     * @param exitReason
     *            org.evlaren.membermanager.memberdata.vo.MemberExitReasonVO
     *            退会原因
     */
    public void setExitReason(MemberExitReasonVO exitReason) {
        // The argument is stored as given, and null clears the reason.
        this.exitReason = exitReason;
    }

    /**
     * This has no field-name constant either. It is a Timestamp, while the other dates here are
     * java.sql.Date, so it also carries a time of day.
     */
    private java.sql.Timestamp exitDate;

    /**
     * 获取退会日期
     * @return Timestamp 退会日期
     */
    public java.sql.Timestamp getExitDate() {
        return exitDate;
    }

    /**
     * 设置退会日期
     * @param exitDate
     *            退会日期
     */
    public void setExitDate(java.sql.Timestamp exitDate) {
        // The Timestamp reference is stored as given. Because Timestamp is mutable, later changes
        // made by the caller show through this object.
        this.exitDate = exitDate;
    }

    // 汇总房间名称及联系人的姓名、手机、备用电话、证件，写入即时通帐号字段
    public void autoWriteInfo() {
        StringBuilder info = new StringBuilder();
        // The rooms are read through the same getter callers use, so they go through the
        // superclass line lookup under the key "membershipLine".
        Collection lines = getMembershipLine();
        // A null collection is treated the same as an empty one, and no room text is added.
        if (lines != null) {
            for (Iterator it = lines.iterator(); it.hasNext();) {
                // Every element of the detail collection must be a MembershipLineVO. Any other
                // type throws ClassCastException before imNumber is written.
                MembershipLineVO l = (MembershipLineVO) it.next();
                // Lines with no room add nothing, not even a separator. If a room's name is null,
                // StringBuilder appends the text "null".
                if (l.getRoom() != null)
                    info.append(l.getRoom().getName()).append(";");
            }
        }
        // The same local variable is reused for the contact lines. Rooms are therefore always
        // written before contacts, whatever order the lines were added in.
        lines = getMembershipContactLine();
        // A null contact collection adds no text, so the result may hold room names only.
        if (lines != null) {
            for (Iterator it = lines.iterator(); it.hasNext();) {
                // Every element of the contact collection must be a MembershipContactLineVO. Any
                // other type throws ClassCastException here, and imNumber is left unchanged.
                MembershipContactLineVO l = (MembershipContactLineVO) it.next();
                // Null parts are skipped, so later parts move up against earlier ones. A contact
                // with only a mobile and a certificate contributes those two strings run together.
                if (l.getName() != null)
                    info.append(l.getName());
                if (l.getMobile() != null)
                    info.append(l.getMobile());
                if (l.getSpareTel() != null)
                    info.append(l.getSpareTel());
                if (l.getCertificate() != null)
                    info.append(l.getCertificate());
                // The separator is appended for every contact, even one whose four fields are all
                // null. Two such contacts therefore add ";;" to the text.
                info.append(";");
            }
        }
        // This always overwrites imNumber, even when both collections are null or empty. In that
        // case the field becomes "" rather than null, so any value set earlier through setImNumber
        // is lost.
        setImNumber(info.toString());
    }

}
