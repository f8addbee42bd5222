/*
 * Holds a supplier master record: names, grouping, level and certification flag, contact details,
 * registration, tax and bank data, headcounts, credit score, referrer and qualification links.
 * Four child collections (supplied products, qualification certificates, partner attachments and
 * general attachments) are kept through the inherited getLine and setLine under string keys.
 * getAttachmentProperty reports the key used for the general attachments. The scalar fields are
 * plain properties with no checks. Several of them start with defaults, so an unset record reads
 * as zero, false or -1 rather than null.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataVO;
import org.evlaren.crm.crm_basedata.vo.CompanyNatureVO;
import org.evlaren.purchasemanagement.basismaterial.vo.SupplierQualificationDirectoryVO;
import org.evlaren.purchasemanagement.basismaterial.vo.SupplierQualificationVO;
import org.evlaren.purchasemanagement.basismaterial.vo.SuppliersLevelVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>表名:org_provider_directory</p>
 * <p>描述:供方管理VO</p>
 * 
 */
public class ProviderDirectoryVO extends HdBasicDataVO {
	/**供应商简称*/
	public final static String SHORTENED = "shortened";
	/**
	 * Each constant in this class is a string copy of a property or line-key name. If a field or
	 * key is renamed, the matching constant must change too, or the two will no longer match.
	 */
	private String shortened;
	
	/**供应商类别*/
	public final static String PROVIDERCLASS = "providerClass";
	/**
	 * Points to a node of the ProviderClassVO supplier-group tree.
	 */
	private ProviderClassVO providerClass;
	
	/**供应商级别*/
	public final static String SUPPLIERSLEVEL = "suppliersLevel";
	private SuppliersLevelVO suppliersLevel;
	
	/**是否认证供应商*/
	public final static String CERTIFIEDPROVIDER = "certifiedProvider";
	/**
	 * A primitive that defaults to false, so the record is uncertified until
	 * setCertifiedProvider(true) is called, and it can never be null.
	 */
	private boolean certifiedProvider = false;
	
	/**公司电话*/
	public final static String COMPANYTELPHONE = "companyTelphone";
	/**
	 * The phone, fax, contact, address and postcode fields that follow are free strings with no
	 * format checks.
	 */
	private String companyTelphone;
	
	/**公司传真*/
	public final static String COMPANYFAX = "companyFax";
	private String companyFax;
	
	/**供应商联系人*/
	public final static String LINKMAN = "linkman";
	private String linkman;
	
	/**联系人电话*/
	public final static String LINKMANTELPHONE = "linkmanTelphone";
	private String linkmanTelphone;

	/**联系人职务*/
	public final static String LINKMANPOST = "linkmanPost";
	private String linkmanPost;
	
	/**联系人通信地址*/
	public final static String COMMUNADDRESS = "communAddress";
	private String communAddress;
	
	/**其他联系人*/
	public final static String OTHERLINKMAN = "otherLinkman";
	private String otherLinkman;
	
	/**邮编*/
	public final static String POSTWORD = "postWord";
	private String postWord;

	/**供货产品*/
	public final static String PRODUCTLIST = "productList";
	/**资质证书*/
	public final static String APTITUD = "aptitud";
	 /**商业伙伴档案附件*/
    public final static String IINKMAN = "iinkMan";
	/**附件*/
    public String getAttachmentProperty() {
        // Returns the same key that getDirectoryAttach and setDirectoryAttach pass to the line
        // store, so code holding only this name can reach the attachment lines. Changing one
        // literal without the other two splits them apart.
        return "directoryAttach";
    }
    /**
     * Reads the lines stored under "directoryAttach" by setDirectoryAttach. The key is written out
     * as a literal in three places, and all three must change together.
     */
    public Collection getDirectoryAttach(){
        return super.getLine("directoryAttach");
    }

    public void setDirectoryAttach(Collection directoryAttach){
        setLine("directoryAttach", directoryAttach);
    } 	
	/**简称*/
	public String getShortened() {
		return shortened;
	}

	public void setShortened(String shortened) {
		this.shortened = shortened;
	}
	/**供应商类型*/
	public ProviderClassVO getProviderClass() {
		return providerClass;
	}

	public void setProviderClass(ProviderClassVO providerClass) {
		this.providerClass = providerClass;
	}
	/**供应商级别*/
	public SuppliersLevelVO getSuppliersLevel() {
		return suppliersLevel;
	}

	public void setSuppliersLevel(SuppliersLevelVO suppliersLevel) {
		this.suppliersLevel = suppliersLevel;
	}
	/**是否认证供应商*/
	public boolean isCertifiedProvider() {
		return certifiedProvider;
	}

	public void setCertifiedProvider(boolean certifiedProvider) {
		this.certifiedProvider = certifiedProvider;
	}
	/**公司电话*/
	public String getCompanyTelphone() {
		return companyTelphone;
	}

	public void setCompanyTelphone(String companyTelphone) {
		this.companyTelphone = companyTelphone;
	}
	/**公司传真*/
	public String getCompanyFax() {
		return companyFax;
	}

	public void setCompanyFax(String companyFax) {
		this.companyFax = companyFax;
	}
	/**供应商联系人*/
	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}
	/**联系人电话*/
	public String getLinkmanTelphone() {
		return linkmanTelphone;
	}

	public void setLinkmanTelphone(String linkmanTelphone) {
		this.linkmanTelphone = linkmanTelphone;
	}
	/**联系人职务*/
	public String getLinkmanPost() {
		return linkmanPost;
	}

	public void setLinkmanPost(String linkmanPost) {
		this.linkmanPost = linkmanPost;
	}
	/**联系人通信地址*/
	public String getCommunAddress() {
		return communAddress;
	}

	public void setCommunAddress(String communAddress) {
		this.communAddress = communAddress;
	}
	/**其他联系人*/
	public String getOtherLinkman() {
		return otherLinkman;
	}

	public void setOtherLinkman(String otherLinkman) {
		this.otherLinkman = otherLinkman;
	}
	/**邮编*/
	public String getPostWord() {
		return postWord;
	}

	public void setPostWord(String postWord) {
		this.postWord = postWord;
	}
	/**供货产品*/
	public Collection getProductList() {
		// Reads under "productList", the same value as PRODUCTLIST. The setter's parameter has a
		// different name, but it writes this same key.
		return super.getLine("productList");
	}

	/**
	 * Passes the collection straight to setLine; no parent link is set on its elements here.
	 */
	public void setProductList(Collection directoryProductList) {
		setLine("productList", directoryProductList);
	}
	/**资质证书*/
	public Collection getAptitud() {
		// The key "aptitud" matches APTITUD, so the getter, setter and constant must stay spelled
		// alike.
		return super.getLine("aptitud");
	}
	public void setAptitud(Collection directoryAptitud) {
		setLine("aptitud", directoryAptitud);
	}
	 /**商业伙伴档案附件*/
	public Collection getIinkMan() {
		// The key "iinkMan" matches IINKMAN and must be spelled exactly this way in the getter,
		// the setter and the constant.
		return super.getLine("iinkMan");
	}
	public void setIinkMan(Collection iinkManVo) {
		setLine("iinkMan", iinkManVo);
	}
	public final static String EMPLOYECOUNT = "employeCount";
	/**在岗人数*/
	private int employeCount = 0;
	
	public final static String CONTRACTCOUNT = "contractCount";
	/**劳动合同人数*/
	private int contractCount = 0;
	
	public final static String ADMINCOUNT = "adminCount";
	/**其他管理人员数*/
	private int adminCount = 0;
	
	public final static String BOFFINCOUNT = "boffinCount";
	/**医药专家数*/
	private int boffinCount = 0;

	
	public int getEmployeCount() {
		return employeCount;
	}

	/**
	 * Accepts any int, including negatives; no range is checked.
	 */
	public void setEmployeCount(int employeCount) {
		this.employeCount = employeCount;
	}

	public int getContractCount() {
		return contractCount;
	}

	public void setContractCount(int contractCount) {
		this.contractCount = contractCount;
	}

	public int getAdminCount() {
		return adminCount;
	}

	public void setAdminCount(int adminCount) {
		this.adminCount = adminCount;
	}

	public int getBoffinCount() {
		return boffinCount;
	}

	public void setBoffinCount(int boffinCount) {
		this.boffinCount = boffinCount;
	}
	
	public final static String CORPORATEMAN = "corporateMan";
	/**法人代表(或单位主要负责人)*/
	private String corporateMan;
	
	public final static String LOGINADDRESS = "loginAddress";
	/**注册地址*/
	private String loginAddress;
	
	public final static String LOGINPRINCIPAL = "loginPrincipal";
	/**注册资金*/
	private BigDecimal loginPrincipal = BigDecimal.ZERO;
	
	public final static String LOGINDATE = "loginDate";
	/**注册时间*/
	private Date loginDate;
	
	public final static String REVENUEWORD = "revenueWord";
	/**税务登记证号*/
	private String revenueWord;
	
	public final static String SHOPCARD = "shopcard";
	/**营业执照*/
	private String shopcard;
	
	public final static String SUPPLYPINT = "supplyPint";
	/**主供货点*/
	private String supplyPint;
	
	public final static String REMARK = "remark";
	/**备注*/
	private String remark;
	
	public final static String BUSINESSAREA = "businessArea";
	/**经营范围*/
	private String businessArea;
	
	/**
	 * An external identifier stored exactly as given; nothing here makes sure it is unique.
	 */
	public final static String OUTID = "outID";
	/**外部ID*/
	private String outID;
	
	/**
	 * bankName and paymentBank are separate strings, and no method ties either of them to
	 * bankAccount.
	 */
	public final static String BANKNAME = "bankName";
	/**开户行*/
	private String bankName;
	
	public final static String PAYMENTBANK = "paymentBank";
	/**收款银行*/
	private String paymentBank;
	
	public final static String BANKACCOUNT = "bankAccount";
	/**银行账号*/
	private String bankAccount;
	
	public final static String SCORE = "score";
	/**信用评分*/
	private BigDecimal score = BigDecimal.ZERO;

	public String getCorporateMan() {
		return corporateMan;
	}

	public void setCorporateMan(String corporateMan) {
		this.corporateMan = corporateMan;
	}

	public String getLoginAddress() {
		return loginAddress;
	}

	public void setLoginAddress(String loginAddress) {
		this.loginAddress = loginAddress;
	}

	public BigDecimal getLoginPrincipal() {
		return loginPrincipal;
	}

	public void setLoginPrincipal(BigDecimal loginPrincipal) {
		this.loginPrincipal = loginPrincipal;
	}

	public Date getLoginDate() {
		return loginDate;
	}

	public void setLoginDate(Date loginDate) {
		this.loginDate = loginDate;
	}

	public String getRevenueWord() {
		return revenueWord;
	}

	public void setRevenueWord(String revenueWord) {
		this.revenueWord = revenueWord;
	}

	public String getShopcard() {
		return shopcard;
	}

	public void setShopcard(String shopcard) {
		this.shopcard = shopcard;
	}

	public String getSupplyPint() {
		return supplyPint;
	}

	public void setSupplyPint(String supplyPint) {
		this.supplyPint = supplyPint;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getBusinessArea() {
		return businessArea;
	}

	public void setBusinessArea(String businessArea) {
		this.businessArea = businessArea;
	}

	public String getPaymentBank() {
		return paymentBank;
	}

	public void setPaymentBank(String paymentBank) {
		this.paymentBank = paymentBank;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	/**
	 * Stored apart from suppliersLevel; no method here compares it with the current date or clears
	 * the level once it has passed.
	 */
	public final static String LEVELVALIDITY = "levelValidity";
	/**级别有效期*/
	private Date levelValidity;
	
	public Date getLevelValidity() {
		return levelValidity;
	}

	public void setLevelValidity(Date levelValidity) {
		this.levelValidity = levelValidity;
	}

	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}
	
	// 【SCC】社会统一信用编码；【website】网址；【taxsType】纳税人种类
	private String scc;
	/**
	 * scc, website, taxsType, srcOid and companyNature have no public name constant, unlike most
	 * other fields here, so code that works from the constants has to spell these names itself.
	 */
	private String website;
	/**
	 * Starts at -1, so a value that was never set is distinct from 0; nothing in this class checks
	 * its range.
	 */
	private short  taxsType=-1;
	/**供应商注册时登录的用户的ID*/
	private String srcOid;
	
	private CompanyNatureVO companyNature;
	
	/**
	 * The referrer is a StaffVO, but the referrer's department is only a string, and nothing in
	 * this class keeps the two in step.
	 */
	public final static String REFERRER = "referrer";
	/**推荐人*/
	private StaffVO referrer;
	
	public final static String REFERRERDEPT = "referrerDept";
	/**推荐人部门*/
	private String referrerDept;

	/**
	 * supplierQualification, supplierQualificationDirectory and the id string below are three
	 * separate fields with no link between them; each setter changes only its own field.
	 */
	public final static String SUPPLIERQUALIFICATION = "supplierQualification";
	/**供应商资质*/
	private SupplierQualificationVO supplierQualification;
	public final static String SUPPLIERQUALIFICATIONDIRECTORY = "supplierQualificationDirectory";
	/**供应商资质*/
	private SupplierQualificationDirectoryVO supplierQualificationDirectory;
	/**
	 * Per its comment, the string holds qualification ids joined by commas. This class stores it
	 * as given, without splitting, trimming or checking it against the two qualification
	 * references.
	 */
	public final static String SUPPLIERQUALIFICATIONSTR = "supplierQualificationStr";
	/**供应商资质串，存放供应商资质id，用逗号间隔*/
	private String supplierQualificationStr;

	public String getScc() {
		return scc;
	}

	public void setScc(String scc) {
		this.scc = scc;
	}
	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public CompanyNatureVO getCompanyNature() {
		return companyNature;
	}

	public void setCompanyNature(CompanyNatureVO companyNature) {
		this.companyNature = companyNature;
	}

	public short getTaxsType() {
		return taxsType;
	}

	public void setTaxsType(short taxsType) {
		this.taxsType = taxsType;
	}
	/**
	 * Per its comment, this is the id of the user who was logged in when the supplier registered.
	 * It is a plain string with no link to a user object.
	 */
	public String getSrcOid() {
		return srcOid;
	}

	public void setSrcOid(String srcOid) {
		this.srcOid = srcOid;
	}

	public StaffVO getReferrer() {
		return referrer;
	}

	public void setReferrer(StaffVO referrer) {
		this.referrer = referrer;
	}

	public String getReferrerDept() {
		return referrerDept;
	}

	public void setReferrerDept(String referrerDept) {
		this.referrerDept = referrerDept;
	}

	public SupplierQualificationVO getSupplierQualification() {
		return supplierQualification;
	}

	public void setSupplierQualification(SupplierQualificationVO supplierQualification) {
		this.supplierQualification = supplierQualification;
	}
	public SupplierQualificationDirectoryVO getSupplierQualificationDirectory() {
		return supplierQualificationDirectory;
	}

	public void setSupplierQualificationDirectory(SupplierQualificationDirectoryVO supplierQualificationDirectory) {
		this.supplierQualificationDirectory = supplierQualificationDirectory;
	}

	public String getSupplierQualificationStr() {
		return supplierQualificationStr;
	}

	public void setSupplierQualificationStr(String supplierQualificationStr) {
		this.supplierQualificationStr = supplierQualificationStr;
	}
	public String getOutID() {
		return outID;
	}

	public void setOutID(String outID) {
		this.outID = outID;
	}
}
