/*
 * Holds one project's master data: codes and names, a parent project, module switches, land,
 * partner companies with separate name copies, staff roles, contact details, key dates, closing
 * data, sales settings, areas, location, bank details and ids used by outside systems. Each stored
 * property has a string constant holding its exact name, and a getter and setter that keep the
 * value as given, with no checks or copies. Agency company lines are not a field but a collection
 * the superclass keeps under a key. A four-argument constructor builds light rows that carry only
 * the identifying fields.
 */
package org.evlaren.projectmanagement.projectmanagement.vo;

import com.fennorex.ris.core.vo.IProjectVO;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.Set;
import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.groupmanagement.groupdata.vo.ProjectTypeVO;
import org.evlaren.investmentmanagement.dg_investment.vo.LandPropertyVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectLandInformationVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 项目
 */
public class ProjectVO extends VoucherWithAttachmentVO implements IProjectVO {

	/**
	 * Declaring the four-argument constructor removes Java's implicit no-argument one, so this one
	 * is written out for code that calls new ProjectVO() or creates the bean by reflection.
	 */
	public ProjectVO() {
		super();
	}

	/** A project as a select's row, HQL "select new ProjectVO(oid,name,status,code)" (DocumentCodeSettingDomain). */
	public ProjectVO(String oid, String name, short status, String code) {
		// Only oid, name, status and code are filled. Every other property keeps its default
		// (null, false, or -1 for salesModel), so such a row is not a complete project.
		super();
		// setOid and setStatus are inherited. The status arrives as a short to match that setter.
		setOid(oid);
		setName(name);
		setStatus(status);
		setCode(code);
	}

	/**
	 * 项目编码
	 */
	public static final String CODE = "code";
	private String code;

	/**
	 * 项目名称
	 */
	public static final String NAME = "name";
	private String name;

	/**
	 * 项目简称
	 */
	public static final String SIMPLENAME = "simpleName";
	private String simpleName;

	/**
	 * 项目曾用名
	 */
	public static final String PROJECTOLDNAME = "projectOldName";
	private String projectOldName;

	/**
	 * 总项目(父项目)
	 */
	public static final String TOTALPROJECT = "totalProject";
	/**
	 * Same type as this class, so projects chain to a parent. The setter only stores the
	 * reference, and following the chain is left to callers.
	 */
	private ProjectVO totalProject;

	/**
	 * 启用模块, 逗号分隔的模块号
	 */
	public static final String MODULECON = "moduleCon";
	/**
	 * Kept as one string; this class neither splits nor checks the numbers in it.
	 */
	private String moduleCon;

	/**
	 * 开发
	 */
	public static final String DEVELOP = "develop";
	/**
	 * The boolean getters use the is prefix (isDevelop and the rest), which JavaBeans
	 * introspection maps to the property names in these constants.
	 */
	private boolean develop;

	/**
	 * 营销
	 */
	public static final String MARKETING = "marketing";
	private boolean marketing;

	/**
	 * 租赁
	 */
	public static final String TENANTRY = "tenantry";
	private boolean tenantry;

	/**
	 * 物业
	 */
	public static final String TENEMENT = "tenement";
	private boolean tenement;

	/**
	 * 项目类型
	 */
	public static final String PROJECTTYPE = "projectType";
	private ProjectTypeVO projectType;

	/**
	 * 土地性质
	 */
	public static final String LANDPROPERTY = "landProperty";
	private LandPropertyVO landProperty;

	/**
	 * 项目地址
	 */
	public static final String ADDRESS = "address";
	private String address;

	/**
	 * 地块
	 */
	public static final String LANDCODE = "landCode";
	/**
	 * Holds a ProjectLandInformationVO reference, not text.
	 */
	private ProjectLandInformationVO landCode;

	/**
	 * 拿地日期
	 */
	public static final String LANDDATE = "landDate";
	/**
	 * All date properties of this class are java.sql.Date. The setters store the caller's object
	 * itself, and Date is mutable, so changing that object later also changes this project's
	 * value.
	 */
	private Date landDate;

	/**
	 * 投资公司
	 */
	public static final String INVESTCOMPANY = "investCompany";
	/**
	 * A reference and a separate name text are kept side by side. Setting one does not change the
	 * other, so a caller that switches the company updates both. The same holds for developers and
	 * tenementCompany below.
	 */
	private ProjectPartnerVO investCompany;

	/**
	 * 投资公司名称
	 */
	public static final String INVESTCOMPANYNAME = "investCompanyName";
	private String investCompanyName;

	/**
	 * 开发商
	 */
	public static final String DEVELOPERS = "developers";
	private ProjectPartnerVO developers;

	/**
	 * 开发商名称
	 */
	public static final String DEVELOPERSNAME = "developersName";
	private String developersName;

	/**
	 * 物业公司
	 */
	public static final String TENEMENTCOMPANY = "tenementCompany";
	private ProjectPartnerVO tenementCompany;

	/**
	 * 物业公司名称
	 */
	public static final String TENEMENTCOMPANYNAME = "tenementCompanyName";
	private String tenementCompanyName;

	/**
	 * 项目经理
	 */
	public static final String PROJECTLEADER = "projectLeader";
	/**
	 * Staff roles are StaffVO references. closePeople further down is plain text instead.
	 */
	private StaffVO projectLeader;

	/**
	 * 审批人
	 */
	public static final String APPROVALPEOPLE = "approvalPeople";
	private StaffVO approvalPeople;

	/**
	 * 技术负责人
	 */
	public static final String TECHPERSON = "techPerson";
	private StaffVO techPerson;

	/**
	 * 采购负责人
	 */
	public static final String PROCUREPERSON = "procurePerson";
	private StaffVO procurePerson;

	/**
	 * 联系电话
	 */
	public static final String CONTRACTTEL = "contractTel";
	/**
	 * Contact numbers, fax and email are plain strings with no format check here.
	 */
	private String contractTel;

	/**
	 * 移动电话
	 */
	public static final String MOBILEPHONE = "mobilePhone";
	private String mobilePhone;

	/**
	 * 传真
	 */
	public static final String FAX = "fax";
	private String fax;

	/**
	 * 邮箱
	 */
	public static final String EMAIL = "email";
	private String email;

	/**
	 * 其他联系人
	 */
	public static final String OTHERCONTACTS = "otherContacts";
	private String otherContacts;

	/**
	 * 开工日期
	 */
	public static final String BEGINDATE = "beginDate";
	private Date beginDate;

	/**
	 * 开盘日期
	 */
	public static final String OPENDATE = "openDate";
	private Date openDate;

	/**
	 * 竣工日期
	 */
	public static final String COMPLETEDDATE = "completedDate";
	private Date completedDate;

	/**
	 * 入伙日期
	 */
	public static final String CHECKINDATE = "checkInDate";
	private Date checkInDate;

	/**
	 * 立项人
	 */
	public static final String FOUNDERS = "founders";
	private StaffVO founders;

	/**
	 * 立项日期
	 */
	public static final String FOUNDDATE = "foundDate";
	private Date foundDate;

	/**
	 * 是否关闭
	 */
	public static final String CLOSE = "close";
	/**
	 * Closing spans four properties. setClose does not touch closePeople, closeDate or
	 * closeReason, so a caller closing or reopening a project sets those itself.
	 */
	private boolean close;

	/**
	 * 关闭人
	 */
	public static final String CLOSEPEOPLE = "closePeople";
	private String closePeople;

	/**
	 * 关闭日期
	 */
	public static final String CLOSEDATE = "closeDate";
	private Date closeDate;

	/**
	 * 关闭原因
	 */
	public static final String CLOSEREASON = "closeReason";
	private String closeReason;

	/**
	 * 销售方式
	 */
	public static final String SALESMODE = "salesMode";
	/**
	 * salesMode is free text, while salesModel below is a separate short code.
	 */
	private String salesMode;

	/**
	 * 营销模式
	 */
	public static final String SALESMODEL = "salesModel";
	/**
	 * Starts at -1 so an unset model does not read as code 0.
	 */
	private short salesModel = -1;

	/**
	 * 销售热线
	 */
	public static final String SALESHOTLINE = "salesHotLine";
	private String salesHotLine;

	/**
	 * 销售经理
	 */
	public static final String SALESMANAGER = "salesManager";
	private StaffVO salesManager;

	/**
	 * 服务热线
	 */
	public static final String SERVICEHOTLINE = "serviceHotLine";
	private String serviceHotLine;

	/**
	 * 营销说明
	 */
	public static final String MARKETINGREMARK = "marketingRemark";
	private String marketingRemark;

	/**
	 * 项目图片
	 */
	public static final String ATLASPOJECT = "atlasPoject";
	private String atlasPoject;

	/**
	 * 项目图片(相对路径:文件名)
	 */
	public static final String HEADER = "header";
	/**
	 * Both picture properties are plain strings, and no file is read or checked here.
	 */
	private String header;

	/**
	 * 项目阶段
	 */
	public static final String PROJECTPHASE = "projectPhase";
	/**
	 * setProjectPhase does not copy the previous phase into oldProjectPhase, so a caller that
	 * needs to step back later copies it there first.
	 */
	private ProjectPhaseVO projectPhase;

	/**
	 * 是否编制经营计划
	 */
	public static final String PLAN = "plan";
	private boolean plan;

	/**
	 * 项目面积
	 */
	public static final String PROJECTAREA = "projectArea";
	/**
	 * The area and ratio figures are BigDecimal with no default, so they read null until set. The
	 * target line beans differ, since theirs start at zero.
	 */
	private BigDecimal projectArea;

	/**
	 * 建筑密度
	 */
	public static final String BUILDINGDENSITY = "buildingDensity";
	private BigDecimal buildingDensity;

	/**
	 * 面积比例
	 */
	public static final String AREARATIO = "areaRatio";
	private BigDecimal areaRatio;

	/**
	 * 意向区域
	 */
	public static final String INTENTIONREGION = "intentionRegion";
	/**
	 * A raw Set with no element type. The setter keeps the caller's set itself, so later changes
	 * to that set show through the getter.
	 */
	private Set intentionRegion;

	/**
	 * 外部系统(网客)楼盘ID
	 */
	public static final String OUTID = "outID";
	/**
	 * An id in an outside system, stored as text and not checked here.
	 */
	private String outID;

	/**
	 * 最后从外部系统同步客户的时间
	 */
	public static final String LASTUPDATECUSTOMERDATE = "lastUpdateCustomerDate";
	/**
	 * Held as a String rather than a date, so no format is parsed or enforced here.
	 */
	private String lastUpdateCustomerDate;

	/**
	 * 上一项目阶段(工程进度登记回退用)
	 */
	public static final String OLDPROJECTPHASE = "oldProjectPhase";
	private ProjectPhaseVO oldProjectPhase;

	/**
	 * 总面积
	 */
	public static final String TOTALAREA = "totalArea";
	/**
	 * Not derived here: nothing in this class sums the overground and underground areas into this
	 * value.
	 */
	private BigDecimal totalArea;

	/**
	 * 总可销售地上面积, 总可销售地下面积 (the product structure's sums, ProductStructDomain.writeValidate)
	 */
	private BigDecimal overgroundArea;
	/**
	 * These two areas have no name constants, unlike the other stored properties.
	 */
	private BigDecimal undergroundArea;

	/**
	 * 省
	 */
	public static final String PROVINCE = "province";
	private String province;

	/**
	 * 市
	 */
	public static final String CITY = "city";
	/**
	 * Province, city and district are free text, and nothing links them to each other here.
	 */
	private String city;

	/**
	 * 区县
	 */
	public static final String DISTRICT = "district";
	private String district;

	/**
	 * 开户银行
	 */
	public static final String BANKNAME = "bankName";
	private String bankName;

	/**
	 * 银行账号
	 */
	public static final String ACCOUNT = "account";
	/**
	 * Kept as a String, so leading zeros and long account numbers are stored unchanged.
	 */
	private String account;

	/**
	 * 投资金额
	 */
	public static final String INVESTMONEY = "investMoney";
	/**
	 * BigDecimal with no default, so it reads null until set.
	 */
	private BigDecimal investMoney;

	/**
	 * 云客系统项目ID
	 */
	public static final String YUNKEID = "yunkeId";
	/**
	 * A second outside-system id, independent of outID.
	 */
	private String yunkeId;

	/**
	 * 列表树显示用: 是否叶子(不存储)
	 */
	public static final String LEAF = "leaf";
	/**
	 * As a primitive boolean it defaults to false, so any project reads as not a leaf until this
	 * is set.
	 */
	private boolean leaf;

	/**
	 * 列表树显示用: 结构号(不存储)
	 */
	public static final String STRUID = "struId";
	/**
	 * Null unless a caller sets it.
	 */
	private String struId;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSimpleName() {
		return simpleName;
	}

	public void setSimpleName(String simpleName) {
		this.simpleName = simpleName;
	}

	public String getProjectOldName() {
		return projectOldName;
	}

	public void setProjectOldName(String projectOldName) {
		this.projectOldName = projectOldName;
	}

	/**
	 * Returns the stored parent itself, not a copy, so changes made through it affect that parent
	 * object.
	 */
	public ProjectVO getTotalProject() {
		return totalProject;
	}

	public void setTotalProject(ProjectVO totalProject) {
		this.totalProject = totalProject;
	}

	/**
	 * Returns the raw string as stored.
	 */
	public String getModuleCon() {
		return moduleCon;
	}

	public void setModuleCon(String moduleCon) {
		this.moduleCon = moduleCon;
	}

	public boolean isDevelop() {
		return develop;
	}

	public void setDevelop(boolean develop) {
		this.develop = develop;
	}

	public boolean isMarketing() {
		return marketing;
	}

	public void setMarketing(boolean marketing) {
		this.marketing = marketing;
	}

	public boolean isTenantry() {
		return tenantry;
	}

	public void setTenantry(boolean tenantry) {
		this.tenantry = tenantry;
	}

	public boolean isTenement() {
		return tenement;
	}

	public void setTenement(boolean tenement) {
		this.tenement = tenement;
	}

	public ProjectTypeVO getProjectType() {
		return projectType;
	}

	public void setProjectType(ProjectTypeVO projectType) {
		this.projectType = projectType;
	}

	public LandPropertyVO getLandProperty() {
		return landProperty;
	}

	public void setLandProperty(LandPropertyVO landProperty) {
		this.landProperty = landProperty;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public ProjectLandInformationVO getLandCode() {
		return landCode;
	}

	public void setLandCode(ProjectLandInformationVO landCode) {
		this.landCode = landCode;
	}

	public Date getLandDate() {
		return landDate;
	}

	public void setLandDate(Date landDate) {
		this.landDate = landDate;
	}

	public ProjectPartnerVO getInvestCompany() {
		return investCompany;
	}

	public void setInvestCompany(ProjectPartnerVO investCompany) {
		this.investCompany = investCompany;
	}

	public String getInvestCompanyName() {
		return investCompanyName;
	}

	public void setInvestCompanyName(String investCompanyName) {
		this.investCompanyName = investCompanyName;
	}

	public ProjectPartnerVO getDevelopers() {
		return developers;
	}

	public void setDevelopers(ProjectPartnerVO developers) {
		this.developers = developers;
	}

	public String getDevelopersName() {
		return developersName;
	}

	public void setDevelopersName(String developersName) {
		this.developersName = developersName;
	}

	public ProjectPartnerVO getTenementCompany() {
		return tenementCompany;
	}

	public void setTenementCompany(ProjectPartnerVO tenementCompany) {
		this.tenementCompany = tenementCompany;
	}

	public String getTenementCompanyName() {
		return tenementCompanyName;
	}

	public void setTenementCompanyName(String tenementCompanyName) {
		this.tenementCompanyName = tenementCompanyName;
	}

	public StaffVO getProjectLeader() {
		return projectLeader;
	}

	public void setProjectLeader(StaffVO projectLeader) {
		this.projectLeader = projectLeader;
	}

	public StaffVO getApprovalPeople() {
		return approvalPeople;
	}

	public void setApprovalPeople(StaffVO approvalPeople) {
		this.approvalPeople = approvalPeople;
	}

	public StaffVO getTechPerson() {
		return techPerson;
	}

	public void setTechPerson(StaffVO techPerson) {
		this.techPerson = techPerson;
	}

	public StaffVO getProcurePerson() {
		return procurePerson;
	}

	public void setProcurePerson(StaffVO procurePerson) {
		this.procurePerson = procurePerson;
	}

	public String getContractTel() {
		return contractTel;
	}

	public void setContractTel(String contractTel) {
		this.contractTel = contractTel;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getOtherContacts() {
		return otherContacts;
	}

	public void setOtherContacts(String otherContacts) {
		this.otherContacts = otherContacts;
	}

	public Date getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public Date getOpenDate() {
		return openDate;
	}

	public void setOpenDate(Date openDate) {
		this.openDate = openDate;
	}

	public Date getCompletedDate() {
		return completedDate;
	}

	public void setCompletedDate(Date completedDate) {
		this.completedDate = completedDate;
	}

	public Date getCheckInDate() {
		return checkInDate;
	}

	public void setCheckInDate(Date checkInDate) {
		this.checkInDate = checkInDate;
	}

	public StaffVO getFounders() {
		return founders;
	}

	public void setFounders(StaffVO founders) {
		this.founders = founders;
	}

	public Date getFoundDate() {
		return foundDate;
	}

	public void setFoundDate(Date foundDate) {
		this.foundDate = foundDate;
	}

	public boolean isClose() {
		return close;
	}

	public void setClose(boolean close) {
		this.close = close;
	}

	public String getClosePeople() {
		return closePeople;
	}

	public void setClosePeople(String closePeople) {
		this.closePeople = closePeople;
	}

	public Date getCloseDate() {
		return closeDate;
	}

	public void setCloseDate(Date closeDate) {
		this.closeDate = closeDate;
	}

	public String getCloseReason() {
		return closeReason;
	}

	public void setCloseReason(String closeReason) {
		this.closeReason = closeReason;
	}

	public String getSalesMode() {
		return salesMode;
	}

	public void setSalesMode(String salesMode) {
		this.salesMode = salesMode;
	}

	public short getSalesModel() {
		return salesModel;
	}

	public void setSalesModel(short salesModel) {
		this.salesModel = salesModel;
	}

	public String getSalesHotLine() {
		return salesHotLine;
	}

	public void setSalesHotLine(String salesHotLine) {
		this.salesHotLine = salesHotLine;
	}

	public StaffVO getSalesManager() {
		return salesManager;
	}

	public void setSalesManager(StaffVO salesManager) {
		this.salesManager = salesManager;
	}

	public String getServiceHotLine() {
		return serviceHotLine;
	}

	public void setServiceHotLine(String serviceHotLine) {
		this.serviceHotLine = serviceHotLine;
	}

	public String getMarketingRemark() {
		return marketingRemark;
	}

	public void setMarketingRemark(String marketingRemark) {
		this.marketingRemark = marketingRemark;
	}

	public String getAtlasPoject() {
		return atlasPoject;
	}

	public void setAtlasPoject(String atlasPoject) {
		this.atlasPoject = atlasPoject;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	/**
	 * Returns the current phase. The previous one is only available through getOldProjectPhase if
	 * a caller stored it.
	 */
	public ProjectPhaseVO getProjectPhase() {
		return projectPhase;
	}

	public void setProjectPhase(ProjectPhaseVO projectPhase) {
		this.projectPhase = projectPhase;
	}

	public boolean isPlan() {
		return plan;
	}

	public void setPlan(boolean plan) {
		this.plan = plan;
	}

	public BigDecimal getProjectArea() {
		return projectArea;
	}

	public void setProjectArea(BigDecimal projectArea) {
		this.projectArea = projectArea;
	}

	public BigDecimal getBuildingDensity() {
		return buildingDensity;
	}

	public void setBuildingDensity(BigDecimal buildingDensity) {
		this.buildingDensity = buildingDensity;
	}

	public BigDecimal getAreaRatio() {
		return areaRatio;
	}

	public void setAreaRatio(BigDecimal areaRatio) {
		this.areaRatio = areaRatio;
	}

	/**
	 * Returns the stored set itself, so callers that add to it change this project's regions.
	 */
	public Set getIntentionRegion() {
		return intentionRegion;
	}

	public void setIntentionRegion(Set intentionRegion) {
		this.intentionRegion = intentionRegion;
	}

	public String getOutID() {
		return outID;
	}

	public void setOutID(String outID) {
		this.outID = outID;
	}

	public String getLastUpdateCustomerDate() {
		return lastUpdateCustomerDate;
	}

	/**
	 * Accepts any string, including null or an empty string.
	 */
	public void setLastUpdateCustomerDate(String lastUpdateCustomerDate) {
		this.lastUpdateCustomerDate = lastUpdateCustomerDate;
	}

	public ProjectPhaseVO getOldProjectPhase() {
		return oldProjectPhase;
	}

	public void setOldProjectPhase(ProjectPhaseVO oldProjectPhase) {
		this.oldProjectPhase = oldProjectPhase;
	}

	public BigDecimal getTotalArea() {
		return totalArea;
	}

	public void setTotalArea(BigDecimal totalArea) {
		this.totalArea = totalArea;
	}

	public BigDecimal getOvergroundArea() {
		return overgroundArea;
	}

	public void setOvergroundArea(BigDecimal overgroundArea) {
		this.overgroundArea = overgroundArea;
	}

	public BigDecimal getUndergroundArea() {
		return undergroundArea;
	}

	public void setUndergroundArea(BigDecimal undergroundArea) {
		this.undergroundArea = undergroundArea;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public BigDecimal getInvestMoney() {
		return investMoney;
	}

	public void setInvestMoney(BigDecimal investMoney) {
		this.investMoney = investMoney;
	}

	public String getYunkeId() {
		return yunkeId;
	}

	public void setYunkeId(String yunkeId) {
		this.yunkeId = yunkeId;
	}

	/**
	 * Reads false unless a caller marked the project as a leaf.
	 */
	public boolean isLeaf() {
		return leaf;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public String getStruId() {
		return struId;
	}

	public void setStruId(String struId) {
		this.struId = struId;
	}

	/**
	 * 代理公司(AgencyCompanyLineVO), held by the superclass under the key "agencyCompanyLine".
	 */
	public Collection getAgencyCompanyLine() {
		// The key must match the one setAgencyCompanyLine uses. Otherwise lines set are not read
		// back and the getter returns no lines.
		return super.getLine("agencyCompanyLine");
	}

	public void setAgencyCompanyLine(Collection agencyCompanyLine) {
		super.setLine("agencyCompanyLine", agencyCompanyLine);
	}
}
