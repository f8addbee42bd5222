/*
 * Holds one finance interface setting record: configuration fields with plain getters and setters,
 * string constants naming those fields, and three line collections kept by the HdBasicDataVO
 * superclass under string keys. The short-typed choice fields start at -1 to mark a choice not yet
 * made, and leaf starts true. The only derived value is getOrgCode, which reads the partA set and
 * reduces it to a code string through CollectionUtils; every other getter returns the stored value
 * as given.
 */
package org.evlaren.salemangement.financeinterface.vo;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.template.vo.HdBasicDataVO;

/**财务接口设置.
 *
 **/
public class FinanceInterfaceSettingVO extends HdBasicDataVO {

	public java.util.Collection getAccountantSubjectSetting() {
		// Line collections are stored by the superclass under string keys. Each key must match
		// between its getter and setter.
		return super.getLine("accountantSubjectSetting");
	}

	public void setAccountantSubjectSetting(java.util.Collection lineSet) {
		super.setLine("accountantSubjectSetting", lineSet);
	}

    /** 接口模式 */
    public static final String INTERFACEMODE = "interfaceMode";
    /**
     * Like the other short settings in this class, -1 means no value has been chosen.
     */
    private short interfaceMode = -1;
    
    /** POS通接口处理模式 */
    public static final String POSFEEPROCESSINGMODE = "posFeeProcessingMode";
    /**
     * Starts at -1 like interfaceMode, so any other value means setPosFeeProcessingMode was
     * called.
     */
    private short posFeeProcessingMode = -1;
    
    /**菜单编号*/
    private String menuOid = "";

	/**
	 * A new object returns an empty string here, not null; unlike most fields in this class,
	 * menuOid has no field-name constant.
	 */
	public String getMenuOid() {
		return menuOid;
	}

	public void setMenuOid(String menuOid) {
		this.menuOid = menuOid;
	}

	/** 合同范围*/
    public static final String CONTRACTSCOPE = "contractScope";
    /**
     * Also -1 until set, so a contract scope of -1 reads as no scope chosen.
     */
    private short contractScope = -1;
    
    /** 相关财务软件版本*/
    public static final String FINANCESOFTWAREVERSION = "financeSoftwareVersion";
    /**
     * Reference to a separate version record with no default; it stays null until
     * setFinanceSoftwareVersion is called.
     */
    private org.evlaren.salemangement.financeinterface.vo.FinanceSoftwareVersionManagementVO financeSoftwareVersion;
    
    /** 凭证模板*/
    public static final String CERTIFICATETEMPLATE = "certificateTemplate";
    /**
     * Same as the version reference: null until setCertificateTemplate is called.
     */
    private org.evlaren.salemangement.financeinterface.vo.CertificateTemplateVO certificateTemplate;
    
    /** 传输方式*/
    public static final String TRANSMISSIONMODE = "transmissionMode";
    private short transmissionMode = -1;
    
    /** 对方公司名称*/
    public static final String FINANCECOMPANYNAME = "financeCompanyName";
    private String financeCompanyName;
    
    /** 适用项目范围*/
    public static final String PROJECTRANGE = "projectScope";
    /**
     * Raw Set of project scopes; its element type is not declared here.
     */
    private java.util.Set projectScope;
    
    /** 甲方设置*/
    public static final String PARTA = "partA";
    /**
     * Raw Set of the Party A entries that getOrgCode reads codes from.
     */
    private java.util.Set partA;
    

    
    /** 数据库类型*/
    public static final String DATABASETYPE = "databaseType";
    private short databaseType = -1;
    
    /** 语言*/
    public static final String LANGUAGES = "languages";
    /**
     * -1 on a new object, the same unset marker as databaseType above.
     */
    private short languages = -1;
    
    /** 解决方案*/
    public static final String SOLUTION = "solution";
    private String solution;
    
    /** 数据中心*/
    public static final String DATACENTER = "dataCenter";
    private String dataCenter;
    
    /** WEBSERVICE地址*/
    public static final String WEBSERVICEADDRESS = "webServiceAddress";
    private String webServiceAddress;
    
    /** 非NC系统编码*/
    public static final String SYSTEMCODINGOUTSIDENC = "systemCodingOutsideNC";
    private String systemCodingOutsideNC;
    
    /** 来源系统*/
    public static final String SOURCESYSTEM = "sourceSystem";
    private String sourceSystem;
    
    /** 是否根据融资账户唯一对应财务账户*/
    public static final String CORRESPONDINGFINANCEACCOUNTS = "correspondingFinanceAccounts";
    /**
     * Stored as a String even though its description is a yes/no question.
     */
    private String correspondingFinanceAccounts;
    
    /** 凭证生成时间*/
    public static final String CERTIFICATEGENERATETIME = "certificateGenerateTime";
    private short certificateGenerateTime = -1;

    /** 设置类型*/
    public static final String SETTINGTYPE = "settingType";
    /**
     * settingType follows the same -1 convention as the other short settings.
     */
    private short settingType = -1;
	
    /**
     * Auxiliary accounting lines sit in the superclass under auxiliaryAccountingSetting, apart
     * from the accountant subject and certificate rule lines, and the setter must use the same
     * key.
     */
    public java.util.Collection getAuxiliaryAccountingSetting() {
        return super.getLine("auxiliaryAccountingSetting");
    }
    public void setAuxiliaryAccountingSetting(java.util.Collection lineSet) {
        super.setLine("auxiliaryAccountingSetting",lineSet);
    }
    
    /**
     * Certificate rule lines use the key certificateRulesSetting; getter and setter share it, so
     * changing one alone would leave the lines unreachable.
     */
    public java.util.Collection getCertificateRulesSetting() {
        return super.getLine("certificateRulesSetting");
    }
    public void setCertificateRulesSetting(java.util.Collection lineSet) {
        super.setLine("certificateRulesSetting",lineSet);
    }
    
    /**
     * Field-name constant whose value matches the struId field name.
     */
    public static final String STRUID = "struId";
    /**
     * Plain String identifier with no relation enforced in this class.
     */
    private String struId;
    
	public String getStruId() {
		return struId;
	}
	public void setStruId(String struId) {
		this.struId = struId;
	}
	
	public static final String LEAF = "leaf";
    /**
     * Defaults to true, so a new setting counts as a leaf until told otherwise.
     */
    private boolean leaf = true;
	/**
	 * Returns true for a new object until setLeaf(false) is called.
	 */
	public boolean isLeaf() {
		return leaf;
	}
	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}
    
	/**
	 * Returns -1 when interfaceMode was never set; after setInterfaceMode((short) 2) it returns 2.
	 */
	public short getInterfaceMode() {
		return interfaceMode;
	}
	public void setInterfaceMode(short interfaceMode) {
		this.interfaceMode = interfaceMode;
	}
	public short getPosFeeProcessingMode() {
		return posFeeProcessingMode;
	}
	public void setPosFeeProcessingMode(short posFeeProcessingMode) {
		this.posFeeProcessingMode = posFeeProcessingMode;
	}
	public short getContractScope() {
		return contractScope;
	}
	public void setContractScope(short contractScope) {
		this.contractScope = contractScope;
	}
	public org.evlaren.salemangement.financeinterface.vo.FinanceSoftwareVersionManagementVO getFinanceSoftwareVersion() {
		return financeSoftwareVersion;
	}
	public void setFinanceSoftwareVersion(
			org.evlaren.salemangement.financeinterface.vo.FinanceSoftwareVersionManagementVO financeSoftwareVersion) {
		this.financeSoftwareVersion = financeSoftwareVersion;
	}
	public CertificateTemplateVO getCertificateTemplate() {
		return certificateTemplate;
	}
	public void setCertificateTemplate(CertificateTemplateVO certificateTemplate) {
		this.certificateTemplate = certificateTemplate;
	}
	public short getTransmissionMode() {
		return transmissionMode;
	}
	public void setTransmissionMode(short transmissionMode) {
		this.transmissionMode = transmissionMode;
	}
	public String getFinanceCompanyName() {
		return financeCompanyName;
	}
	public void setFinanceCompanyName(String financeCompanyName) {
		this.financeCompanyName = financeCompanyName;
	}
	/**
	 * The field-name constant for this set is PROJECTRANGE, whose value is projectScope; code that
	 * looks fields up by name must use that value, not the constant's name.
	 */
	public java.util.Set getProjectScope() {
		return projectScope;
	}
	public void setProjectScope(java.util.Set projectScope) {
		this.projectScope = projectScope;
	}
	/**
	 * Returns the set held in the field, not a copy, so elements added through it change what
	 * getOrgCode reads on its next call.
	 */
	public java.util.Set getPartA() {
		return partA;
	}
	public void setPartA(java.util.Set partA) {
		this.partA = partA;
	}

	public String getKingdeePassword() {
		return kingdeePassword;
	}
	public void setKingdeePassword(String kingdeePassword) {
		this.kingdeePassword = kingdeePassword;
	}
	public String getKingdeeUserName() {
		return kingdeeUserName;
	}
	public void setKingdeeUserName(String kingdeeUserName) {
		this.kingdeeUserName = kingdeeUserName;
	}
	/**金蝶密码*/
    public static final String KINGDEEPASSWORD = "kingdeePassword";
    /**
     * Stored and returned as plain text by this class.
     */
    private String kingdeePassword;
    /**金蝶用户名*/
    public static final String KINGDEEUSERNAME = "kingdeeUserName";
    /**
     * Holds the user name that goes with kingdeePassword; the two are set independently and
     * nothing here checks that both are present.
     */
    private String kingdeeUserName;
	public short getDatabaseType() {
		return databaseType;
	}
	public void setDatabaseType(short databaseType) {
		this.databaseType = databaseType;
	}
	public short getLanguages() {
		return languages;
	}
	public void setLanguages(short languages) {
		this.languages = languages;
	}
	public String getSolution() {
		return solution;
	}
	public void setSolution(String solution) {
		this.solution = solution;
	}
	public String getDataCenter() {
		return dataCenter;
	}
	public void setDataCenter(String dataCenter) {
		this.dataCenter = dataCenter;
	}
	public String getWebServiceAddress() {
		return webServiceAddress;
	}
	public void setWebServiceAddress(String webServiceAddress) {
		this.webServiceAddress = webServiceAddress;
	}
	public String getSystemCodingOutsideNC() {
		return systemCodingOutsideNC;
	}
	public void setSystemCodingOutsideNC(String systemCodingOutsideNC) {
		this.systemCodingOutsideNC = systemCodingOutsideNC;
	}
	public String getSourceSystem() {
		return sourceSystem;
	}
	public void setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
	}
	/**
	 * Callers get the raw String as set, so they compare text rather than reading a boolean.
	 */
	public String getCorrespondingFinanceAccounts() {
		return correspondingFinanceAccounts;
	}
	public void setCorrespondingFinanceAccounts(String correspondingFinanceAccounts) {
		this.correspondingFinanceAccounts = correspondingFinanceAccounts;
	}
	/**
	 * -1 until setCertificateGenerateTime is called.
	 */
	public short getCertificateGenerateTime() {
		return certificateGenerateTime;
	}
	public void setCertificateGenerateTime(short certificateGenerateTime) {
		this.certificateGenerateTime = certificateGenerateTime;
	}
	
	/**取得甲方(公司代码)*/
	
	public String getOrgCode(){
	    // Returns null only when partA is null. A non-null set is handed to
	    // CollectionUtils.toString, which joins the code property of each element.
	    java.util.Collection partAs = this.getPartA(); 
            // An empty but non-null set is still passed to CollectionUtils.toString, so the null
            // return marks only a missing set, not an empty one.
            if (partAs != null)
                return CollectionUtils.toString(partAs,"code");
	   
	    return null;
	}public short getSettingType() {
		// Returns -1 for a new object; after setSettingType((short) 1) it returns 1.
		return settingType;
	}
	public void setSettingType(short settingType) {
		this.settingType = settingType;
	}
}
