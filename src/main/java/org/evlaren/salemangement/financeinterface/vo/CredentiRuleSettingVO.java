/*
 * Holds the header of a voucher rule: the account book it applies to, a finance business type, an
 * enable flag, a name, the paper type as code and string, two certificate-category references and
 * a free-text condition. Its rows live in the HdVoucherVO line storage under two keys, one for
 * ordinary rule lines and one for transfer rule lines. Each is read and written as a raw
 * Collection.
 */
package org.evlaren.salemangement.financeinterface.vo;

import org.evlaren.core.template.vo.HdVoucherVO;

/**
 * 凭证规则设置
 * 
 *
 */
public class CredentiRuleSettingVO extends HdVoucherVO {
	
    
    public static final String ACCOUNTBOOK = "accountBook";
    /**帐套*/
    private FinanceInterfaceSettingVO accountBook;
    
    /**财务业务类型*/
    public static final String FINBUSINESSTYPE = "finBusinessType";
	/**
	 * Starts at -1, so a rule whose business type was never set reports -1.
	 */
	private short finBusinessType = -1;
	
	/**启用*/
	public static final String ENABLE = "enable";
	/**
	 * Defaults to false, so a new rule is disabled until setEnable(true) is called.
	 */
	private boolean enable;
	
	/**名称*/
	public static final String NAME = "name";
	private String name;
	
	/**保存类型prs，反给checkbox*/
	private String paperTypeStr;
	
	public static final String PAPERTYPESTR = "paperTypeStr";
	/**票据类型*/
	public static final String PAPERTYPE = "paperType";
	/**
	 * Starts at -1 and is stored apart from paperTypeStr, so setting one does not change the
	 * other.
	 */
	private short paperType = -1;
	
	/**票据分类*/
	public static final String CERTIFICATECATEGORYZ = "certificateCategoryZ";
	/**
	 * certificateCategoryZ and certificateCategory are separate references, and they can point to
	 * different CertificateCategoryVO objects.
	 */
	private CertificateCategoryVO certificateCategoryZ;

	/**凭证类别*/
	public static final String CERTIFICATECATEGORY = "certificateCategory";
    private CertificateCategoryVO certificateCategory;
    
    /**
     * Unlike most fields here, condition has no property-name constant.
     */
    private String condition;
	
	public String getPaperTypeStr() {
		return paperTypeStr;
	}

	public void setPaperTypeStr(String paperTypeStr) {
		this.paperTypeStr = paperTypeStr;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	/**帐套*/
	public FinanceInterfaceSettingVO getAccountBook() {
		return accountBook;
	}

	public void setAccountBook(FinanceInterfaceSettingVO accountBook) {
		this.accountBook = accountBook;
	}

	public java.util.Collection getCredentiRuleSettingLine() {
        // The getter and setter must use the same key literal, or they would read and write
        // different line lists.
        return super.getLine("credentiRuleSettingLine");
    }
    public void setCredentiRuleSettingLine(java.util.Collection lineSet) {
        super.setLine("credentiRuleSettingLine",lineSet);
    }

	/**
	 * @return the finBusinessType
	 */
	public short getFinBusinessType() {
		return finBusinessType;
	}

	/**
	 * @param finBusinessType the finBusinessType to set
	 */
	public void setFinBusinessType(short finBusinessType) {
		this.finBusinessType = finBusinessType;
	}

	/**
	 * @return the enable
	 */
	public boolean isEnable() {
		return enable;
	}

	/**
	 * @param enable the enable to set
	 */
	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	public short getPaperType() {
		return paperType;
	}

	public void setPaperType(short paperType) {
		this.paperType = paperType;
	}

	/**
	 * @return the certificateCategoryZ
	 */
	public CertificateCategoryVO getCertificateCategoryZ() {
		return certificateCategoryZ;
	}

	/**
	 * @param certificateCategoryZ the certificateCategoryZ to set
	 */
	public void setCertificateCategoryZ(CertificateCategoryVO certificateCategoryZ) {
		this.certificateCategoryZ = certificateCategoryZ;
	}

	public CertificateCategoryVO getCertificateCategory() {
		return certificateCategory;
	}

	public void setCertificateCategory(CertificateCategoryVO certificateCategory) {
		this.certificateCategory = certificateCategory;
	}
    

    /** 结转凭证规则行*/
    public java.util.Collection getTransferCreRuleSettingLine() {
        // Transfer lines use their own key, so they are kept apart from the rows stored under
        // "credentiRuleSettingLine".
        return super.getLine("transferCreRuleSettingLine");
    }
    public void setTransferCreRuleSettingLine(java.util.Collection lineSet) {
        super.setLine("transferCreRuleSettingLine",lineSet);
    }
	
	


}
