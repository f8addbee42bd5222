/*
 * Holds the header of a supplier recommendation voucher: company identity, contacts, head counts,
 * registration, bank details, referrer and qualification data. Each is a private field behind a
 * plain getter and setter that stores the value with no checks. Most fields are paired with a
 * public static String constant whose value is the field's own name, so callers can refer to a
 * property by name. The three child tables are not fields: they live in the HdVoucherVO superclass
 * and are reached by string key through getLine and setLine. Attachments are modelled by
 * RecommendAttachVO, which points back to this object through its parent field.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.crm.crm_basedata.vo.CompanyNatureVO;
import org.evlaren.purchasemanagement.basismaterial.vo.SupplierQualificationDirectoryVO;
import org.evlaren.purchasemanagement.basismaterial.vo.SupplierQualificationVO;
import org.evlaren.purchasemanagement.basismaterial.vo.SuppliersLevelVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 供应商推荐
 */
public class ProviderRecommendVO extends HdVoucherVO
{
	/**
	 * 公司名称
	 */
	public final static String NAME = "name";

	/**
	 * Like the other String fields here, this starts as null, and its setter stores whatever it is
	 * given, null or empty string included.
	 */
	private String name;

	/**
	 * 公司代码
	 */
	public final static String CODE = "code";
	
	private String code;
	
	/**
	 * 简称
	 */
	public final static String SHORTENED = "shortened";

	private String shortened;

	/**
	 * 供应商等级
	 */
	public final static String SUPPLIERSLEVEL = "suppliersLevel";

	/**
	 * Holds the SuppliersLevelVO reference itself, not a copy, so a change made to that object
	 * through another reference is seen here too.
	 */
	private SuppliersLevelVO suppliersLevel;
	
	/**
	 * 供应商属性的类型
	 */
	public final static String PROVIDERCLASS = "providerClass";

	/**
	 * ProviderClassVO sits in this same package, which is why it needs no import.
	 */
	private ProviderClassVO providerClass;

	/**
	 * 认证供应商
	 */
	public final static String CERTIFIEDPROVIDER = "certifiedProvider";

	/**
	 * A primitive boolean, so it reads false until setCertifiedProvider(true) is called and has no
	 * way to express an unknown state.
	 */
	private boolean certifiedProvider;

	/**
	 * 公司电话
	 */
	public final static String COMPANYTELPHONE = "companyTelphone";

	private String companyTelphone;

	/**
	 * 公司传真
	 */
	public final static String COMPANYFAX = "companyFax";

	private String companyFax;

	/**
	 * 联系人
	 */
	public final static String LINKMAN = "linkman";
	private String linkman;
	
	
	/**
	 * 联系电话
	 */
	public final static String LINKMANTELPHONE = "linkmanTelphone";

	private String linkmanTelphone;

	/**
	 * 联系人职务
	 */
	public final static String LINKMANPOST = "linkmanPost";

	private String linkmanPost;

	/**
	 * 通信地址
	 */
	public final static String COMMUNADDRESS = "communAddress";

	/**
	 * The communication address, the registration address (loginAddress) and the licence address
	 * (shopcard) are separate strings; setting one leaves the others unchanged.
	 */
	private String communAddress;

	/**
	 * 其他联系人
	 */
	public final static String OTHERLINKMAN = "otherLinkman";

	/**
	 * A single free-text String, kept apart from the linkManInfo child table, which holds contact
	 * rows of its own.
	 */
	private String otherLinkman;

	/**
	 * 职务
	 */
	public final static String POSTWORD = "postWord";

	private String postWord;

	/**
	 * 职工人数
	 */
	public final static String EMPLOYECOUNT = "employeCount";

	/**
	 * The four head-count fields are primitive ints that default to 0, so a count never filled in
	 * cannot be told apart from a real zero, and a negative value is stored unchanged.
	 */
	private int employeCount;

	/**
	 * 管理人员数
	 */
	public final static String ADMINCOUNT = "adminCount";

	private int adminCount;

	/**
	 * 专业人员数
	 */
	public final static String BOFFINCOUNT = "boffinCount";

	private int boffinCount;

	/**
	 * 长期合作客户数
	 */
	public final static String CONTRACTCOUNT = "contractCount";

	private int contractCount;

	/**
	 * 法定代表人
	 */
	public final static String CORPORATEMAN = "corporateMan";

	/**
	 * RegisteredVO uses the same property names and constant strings for these registration fields
	 * and holds them per line under a ProviderDirectoryVO parent; here they sit flat on the
	 * voucher header.
	 */
	private String corporateMan;

	/**
	 * 注册地址
	 */
	public final static String LOGINADDRESS = "loginAddress";

	private String loginAddress;

	/**
	 * 注册资本（万元）
	 */
	public final static String LOGINPRINCIPAL = "loginPrincipal";

	/**
	 * A nullable BigDecimal stored exactly as given, with no scaling or rounding done in this
	 * class.
	 */
	private BigDecimal loginPrincipal;

	/**
	 * 注册时间
	 */
	public final static String LOGINDATE = "loginDate";

	/**
	 * Uses java.sql.Date rather than java.util.Date, like the other date fields in this class.
	 */
	private Date loginDate;

	/**
	 * 营业执照
	 */
	public final static String REVENUEWORD = "revenueWord";

	private String revenueWord;

	/**
	 * 经营范围
	 */
	public final static String BUSINESSAREA = "businessArea";

	private String businessArea;

	/**
	 * 营业执照地址
	 */
	public final static String SHOPCARD = "shopcard";

	private String shopcard;

	/**
	 * 供货地点
	 */
	public final static String SUPPLYPINT = "supplyPint";

	private String supplyPint;

	/**
	 * 所属公司
	 */
	public final static String ARCHIVECOMPANY = "archiveCompany";

	private CompanyVO archiveCompany;
	
	/**
	 * 推荐人
	 */
	public final static String REFERRER = "referrer";

	/**
	 * The referrer is a StaffVO object, but the referrer's department is a separate plain String;
	 * nothing here keeps the two in step, so setting one does not update the other.
	 */
	private StaffVO referrer;

	/**
	 * 推荐人部门
	 */
	public final static String REFERRERDEPT = "referrerDept";

	private String referrerDept;

	/**
	 * 级别有效期至
	 */
	public final static String LEVELVALIDITY = "levelValidity";

	/**
	 * A nullable end date for the supplier level; nothing in this class compares it with the
	 * current date or with suppliersLevel.
	 */
	private Date levelValidity;

	/**
	 * 开户行
	 */
	public final static String BANKNAME = "bankName";

	/**
	 * bankName, paymentBank and bankAccount are independent strings with no format check and no
	 * link between them in this class.
	 */
	private String bankName;

	/**
	 * 付款行
	 */
	public final static String PAYMENTBANK = "paymentBank";

	private String paymentBank;

	/**
	 * 账号
	 */
	public final static String BANKACCOUNT = "bankAccount";

	private String bankAccount;
	
	/**
	 * 统一社会信用代码
	 */
	private String scc;

	
	/** 
	 *  供应商清单行对应表对象。 
	 */
	public Collection getProductListInfo()
	{
		// Reads the child collection that the superclass keeps under the key productListInfo. No
		// field or constant ties the getter to the setter, so both must spell the key exactly
		// alike.
		return super.getLine("productListInfo");
	}
	
	/** 
	 *  供应商清单行对应表对象。 
	 */
	public void setProductListInfo(Collection productListInfo)
	{
		// Hands the collection to the superclass under the same key; because the type is a raw
		// Collection, the element type is not checked here.
		this.setLine("productListInfo",productListInfo);
	}
	
	/** 
	 *  联系人行对应表对象。 
	 */
	public Collection getLinkManInfo()
	{
		// The key is linkManInfo with a capital M, spelled differently from the scalar linkman
		// property and its LINKMAN constant; each name is used as it stands.
		return super.getLine("linkManInfo");
	}
	
	/** 
	 *  联系人行对应表对象。 
	 */
	public void setLinkManInfo(Collection linkManInfo)
	{
		this.setLine("linkManInfo",linkManInfo);
	}
	
	/** 
	 *  资质认证信息表对应表对象。 
	 */
	public Collection getAptitudInfo()
	{
		// The key aptitudInfo must be matched exactly by setAptitudInfo, since the superclass is
		// the only place the collection is kept.
		return super.getLine("aptitudInfo");
	}
	
	/** 
	 *  资质认证信息表对应表对象。 
	 */
	public void setAptitudInfo(Collection aptitudInfo)
	{
		this.setLine("aptitudInfo",aptitudInfo);
	}
		
	/** 
	 *  公司名称。 
	 */
	public String getName()
	{
		return name;
	}
	
	/** 
	 *  公司名称。 
	 */
	public void setName(String name)
	{
		this.name = name;
	}
		
	/** 
	 *  简称。 
	 */
	public String getShortened()
	{
		return shortened;
	}
	
	/** 
	 *  简称。 
	 */
	public void setShortened(String shortened)
	{
		this.shortened = shortened;
	}
	
	/** 
	 *  供应商等级。 
	 */
	public SuppliersLevelVO getSuppliersLevel()
	{
		return suppliersLevel;
	}
	
	/** 
	 *  供应商等级。 
	 */
	public void setSuppliersLevel(SuppliersLevelVO suppliersLevel)
	{
		this.suppliersLevel = suppliersLevel;
	}	
	
	/** 
	 *  供应商属性的类型。 
	 */
	public ProviderClassVO getProviderClass()
	{
		return providerClass;
	}
	
	/** 
	 *  供应商属性的类型。 
	 */
	public void setProviderClass(ProviderClassVO providerClass)
	{
		this.providerClass = providerClass;
	}
	
	/** 
	 *  认证供应商。 
	 */
	public boolean isCertifiedProvider()
	{
		return certifiedProvider;
	}
	
	/** 
	 *  认证供应商。 
	 */
	public void setCertifiedProvider(boolean certifiedProvider)
	{
		this.certifiedProvider = certifiedProvider;
	}
		
	/** 
	 *  公司电话。 
	 */
	public String getCompanyTelphone()
	{
		return companyTelphone;
	}
	
	/** 
	 *  公司电话。 
	 */
	public void setCompanyTelphone(String companyTelphone)
	{
		this.companyTelphone = companyTelphone;
	}
		
	/** 
	 *  公司传真。 
	 */
	public String getCompanyFax()
	{
		return companyFax;
	}
	
	/** 
	 *  公司传真。 
	 */
	public void setCompanyFax(String companyFax)
	{
		this.companyFax = companyFax;
	}
		
	/** 
	 *  联系人。 
	 */
	public String getLinkman()
	{
		return linkman;
	}
	
	/** 
	 *  联系人。 
	 */
	public void setLinkman(String linkman)
	{
		this.linkman = linkman;
	}
	
	/** 
	 *  联系电话。 
	 */
	public String getLinkmanTelphone()
	{
		return linkmanTelphone;
	}
	
	/** 
	 *  联系电话。 
	 */
	public void setLinkmanTelphone(String linkmanTelphone)
	{
		this.linkmanTelphone = linkmanTelphone;
	}
		
	/** 
	 *  联系人职务。 
	 */
	public String getLinkmanPost()
	{
		return linkmanPost;
	}
	
	/** 
	 *  联系人职务。 
	 */
	public void setLinkmanPost(String linkmanPost)
	{
		this.linkmanPost = linkmanPost;
	}
	
	/** 
	 *  通信地址。 
	 */
	public String getCommunAddress()
	{
		return communAddress;
	}
	
	/** 
	 *  通信地址。 
	 */
	public void setCommunAddress(String communAddress)
	{
		this.communAddress = communAddress;
	}
		
	/** 
	 *  其他联系人。 
	 */
	public String getOtherLinkman()
	{
		return otherLinkman;
	}
	
	/** 
	 *  其他联系人。 
	 */
	public void setOtherLinkman(String otherLinkman)
	{
		this.otherLinkman = otherLinkman;
	}
		
	/** 
	 *  职务。 
	 */
	public String getPostWord()
	{
		return postWord;
	}
	
	/** 
	 *  职务。 
	 */
	public void setPostWord(String postWord)
	{
		this.postWord = postWord;
	}
		
	/** 
	 *  职工人数。 
	 */
	public int getEmployeCount()
	{
		return employeCount;
	}
	
	/** 
	 *  职工人数。 
	 */
	public void setEmployeCount(int employeCount)
	{
		this.employeCount = employeCount;
	}
		
	/** 
	 *  管理人员数。 
	 */
	public int getAdminCount()
	{
		return adminCount;
	}
	
	/** 
	 *  管理人员数。 
	 */
	public void setAdminCount(int adminCount)
	{
		this.adminCount = adminCount;
	}
	
	/** 
	 *  专业人员数。 
	 */
	public int getBoffinCount()
	{
		return boffinCount;
	}
	
	/** 
	 *  专业人员数。 
	 */
	public void setBoffinCount(int boffinCount)
	{
		this.boffinCount = boffinCount;
	}
		
	/** 
	 *  长期合作客户数。 
	 */
	public int getContractCount()
	{
		return contractCount;
	}
	
	/** 
	 *  长期合作客户数。 
	 */
	public void setContractCount(int contractCount)
	{
		this.contractCount = contractCount;
	}
		
	/** 
	 *  法定代表人。 
	 */
	public String getCorporateMan()
	{
		return corporateMan;
	}
	
	/** 
	 *  法定代表人。 
	 */
	public void setCorporateMan(String corporateMan)
	{
		this.corporateMan = corporateMan;
	}
	
	/** 
	 *  注册地址。 
	 */
	public String getLoginAddress()
	{
		return loginAddress;
	}
	
	/** 
	 *  注册地址。 
	 */
	public void setLoginAddress(String loginAddress)
	{
		this.loginAddress = loginAddress;
	}
	
	/** 
	 *  注册资本（万元）。 
	 */
	public BigDecimal getLoginPrincipal()
	{
		return loginPrincipal;
	}
	
	/** 
	 *  注册资本（万元）。 
	 */
	public void setLoginPrincipal(BigDecimal loginPrincipal)
	{
		this.loginPrincipal = loginPrincipal;
	}
	
	/** 
	 *  注册时间。 
	 */
	public Date getLoginDate()
	{
		return loginDate;
	}
	
	/** 
	 *  注册时间。 
	 */
	public void setLoginDate(Date loginDate)
	{
		this.loginDate = loginDate;
	}
		
	/** 
	 *  营业执照。 
	 */
	public String getRevenueWord()
	{
		return revenueWord;
	}
	
	/** 
	 *  营业执照。 
	 */
	public void setRevenueWord(String revenueWord)
	{
		this.revenueWord = revenueWord;
	}
		
	/** 
	 *  经营范围。 
	 */
	public String getBusinessArea()
	{
		return businessArea;
	}
	
	/** 
	 *  经营范围。 
	 */
	public void setBusinessArea(String businessArea)
	{
		this.businessArea = businessArea;
	}
		
	/** 
	 *  营业执照地址。 
	 */
	public String getShopcard()
	{
		return shopcard;
	}
	
	/** 
	 *  营业执照地址。 
	 */
	public void setShopcard(String shopcard)
	{
		this.shopcard = shopcard;
	}
		
	/** 
	 *  供货地点。 
	 */
	public String getSupplyPint()
	{
		return supplyPint;
	}
	
	/** 
	 *  供货地点。 
	 */
	public void setSupplyPint(String supplyPint)
	{
		this.supplyPint = supplyPint;
	}
	
	/** 
	 *  所属公司。 
	 */
	public CompanyVO getArchiveCompany()
	{
		return archiveCompany;
	}
	
	/** 
	 *  所属公司。 
	 */
	public void setArchiveCompany(CompanyVO archiveCompany)
	{
		this.archiveCompany = archiveCompany;
	}
	/**
	 * @return the code
	 */
	public String getCode()
	{
		return code;
	}
	/**
	 * @param code the code to set
	 */
	public void setCode(String code)
	{
		this.code = code;
	}
	
	/** 
	 *  推荐人。 
	 */
	public StaffVO getReferrer()
	{
		return referrer;
	}
	
	/** 
	 *  推荐人。 
	 */
	public void setReferrer(StaffVO referrer)
	{
		this.referrer = referrer;
	}
	
	/** 
	 *  推荐人部门。 
	 */
	public String getReferrerDept()
	{
		return referrerDept;
	}
	
	/** 
	 *  推荐人部门。 
	 */
	public void setReferrerDept(String referrerDept)
	{
		this.referrerDept = referrerDept;
	}
	/** 
	 *  付款行。 
	 */
	public String getPaymentBank()
	{
		return paymentBank;
	}
	
	/** 
	 *  付款行。 
	 */
	public void setPaymentBank(String paymentBank)
	{
		this.paymentBank = paymentBank;
	}
	/** 
	 *  账号。 
	 */
	public String getBankAccount()
	{
		return bankAccount;
	}
	
	/** 
	 *  账号。 
	 */
	public void setBankAccount(String bankAccount)
	{
		this.bankAccount = bankAccount;
	}
	/** 
	 *  开户行。 
	 */
	public String getBankName()
	{
		return bankName;
	}
	
	/** 
	 *  开户行。 
	 */
	public void setBankName(String bankName)
	{
		this.bankName = bankName;
	}
	
	
	
	/** 
	 *  级别有效期至。 
	 */
	public Date getLevelValidity()
	{
		return levelValidity;
	}
	
	/** 
	 *  级别有效期至。 
	 */
	public void setLevelValidity(Date levelValidity)
	{
		this.levelValidity = levelValidity;
	}
	
	//供应商网址
	private String website;
	//企业性质
	private CompanyNatureVO companyNature;
	
	//纳税人类型，默认为-1，0代表小规模 1代表一般
	private short taxsType=-1;
	//客商来源单据的源组
	private String srcOid;
	
	//是否基本资料完善，true=已完善
	private boolean improve;
	
	//客商id
	private String providerId;
	
	/**
	 * @return the scc
	 */
	public String getScc()
	{
		// Unlike the fields declared before it, scc has no public name constant, so it cannot be
		// referred to through a constant the way CODE or NAME can.
		return scc;
	}
	/**
	 * @param scc the scc to set
	 */
	public void setScc(String scc)
	{
		this.scc = scc;
	}

	/**
	 * website, companyNature, taxsType, srcOid, improve, providerId and providerSource also have
	 * no name constants.
	 */
	public String getWebsite()
	{
		return website;
	}
	public void setWebsite(String website)
	{
		this.website = website;
	}
	
	public CompanyNatureVO getCompanyNature() {
		return companyNature;
	}
	
	public void setCompanyNature(CompanyNatureVO companyNature) {
		this.companyNature = companyNature;
	}
	/**
	 * Returns -1 if the setter was never called, so callers should treat -1 as "not chosen" and
	 * not as a tax category.
	 */
	public short getTaxsType()
	{
		return taxsType;
	}
	/**
	 * Stores any short unchanged; nothing here limits it to -1, 0 or 1.
	 */
	public void setTaxsType(short taxsType)
	{
		this.taxsType = taxsType;
	}
	public String getSrcOid()
	{
		return srcOid;
	}
	public void setSrcOid(String srcOid)
	{
		this.srcOid = srcOid;
	}
	/**
	 * A primitive boolean, so a newly built object reports false until setImprove(true) is called.
	 */
	public boolean isImprove() {
		return improve;
	}
	
	public void setImprove(boolean improve) {
		this.improve = improve;
	}
	
	public String getProviderId() {
		return providerId;
	}
	
	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}
	
	/**
	 * The field initializer runs at construction, so each new object starts with source 2 until
	 * setProviderSource replaces it.
	 */
	private short providerSource=2;//来源，默认为2
	
	/**
	 * The qualification data is carried three ways: as a header VO, as a directory VO and as a raw
	 * String. Nothing in this class parses the string or keeps it in step with the two objects.
	 */
	public final static String SUPPLIERQUALIFICATION="supplierQualification";//供应商认证信息json格式头表
	private SupplierQualificationVO supplierQualification;
	
	public final static String SUPPLIERQUALIFICATIONDIRECTORY="supplierQualificationDirectory";//供应商认证信息json格式子表目录
	private SupplierQualificationDirectoryVO supplierQualificationDirectory;
	
	public final static String SUPPLIERQUALIFICATIONSTR="supplierQualificationStr";//供应商认证信息json格式子表信息
	/**
	 * Stored as given; no JSON parsing or validation happens in this class, so a malformed string
	 * is accepted by the setter.
	 */
	private String supplierQualificationStr;
	
	public short getProviderSource()
	{
		return providerSource;
	}
	public void setProviderSource(short providerSource)
	{
		this.providerSource = providerSource;
	}
	public SupplierQualificationVO getSupplierQualification()
	{
		return supplierQualification;
	}
	public void setSupplierQualification(SupplierQualificationVO supplierQualification)
	{
		this.supplierQualification = supplierQualification;
	}
	public SupplierQualificationDirectoryVO getSupplierQualificationDirectory()
	{
		return supplierQualificationDirectory;
	}
	public void setSupplierQualificationDirectory(SupplierQualificationDirectoryVO supplierQualificationDirectory)
	{
		this.supplierQualificationDirectory = supplierQualificationDirectory;
	}
	public String getSupplierQualificationStr()
	{
		return supplierQualificationStr;
	}
	public void setSupplierQualificationStr(String supplierQualificationStr)
	{
		this.supplierQualificationStr = supplierQualificationStr;
	}
	
	
}
