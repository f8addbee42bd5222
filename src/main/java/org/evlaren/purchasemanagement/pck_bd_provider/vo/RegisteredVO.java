package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * 注册信息行
 */
public class RegisteredVO extends HdBasicDataDetailVO
{
	/**
	 * 法人代表
	 */
	public final static String CORPORATEMAN = "corporateMan";
	/**
	 * The name constants use the same strings as the matching fields in ProviderRecommendVO. This
	 * allows registration values to be mapped between the two by property name.
	 */
	private String corporateMan;
	/**
	 * 注册资本
	 */
	public final static String LOGINPRINCIPAL = "loginPrincipal";
	/**
	 * No unit is stated for this amount. Check which unit the data uses before comparing it with
	 * ProviderRecommendVO.loginPrincipal, which is in ten-thousand-yuan units.
	 */
	private BigDecimal loginPrincipal;
	/**
	 * 注册时间
	 */
	public final static String LOGINDATE = "loginDate";
	/**
	 * java.sql.Date holds the registration day only, with no time of day.
	 */
	private Date loginDate;
	
	/**
	 * 注册地址
	 */
	public final static String LOGINADDRESS = "loginAddress";
	private String loginAddress;
	/**
	 * 营业执照
	 */
	public final static String REVENUEWORD = "revenueWord";
	private String revenueWord;
	/**
	 * 营业执照地址
	 */
	public final static String SHOPCARD = "shopcard";
	private String shopcard;
	/**
	 * 经营范围
	 */
	public final static String BUSINESSAREA = "businessArea";
	private String businessArea;
	/**
	 * 供货地点
	 */
	public final static String SUPPLYPINT = "supplyPint";
	private String supplyPint;
	/**
	 * 备注
	 */
	public final static String REMARK = "remark";
	private String remark;
	
	/**
	 * 父 
	 */
	private ProviderDirectoryVO parent;


	/**
	 * @return the corporateMan
	 */
	public String getCorporateMan()
	{
		return corporateMan;
	}

	/**
	 * @param corporateMan the corporateMan to set
	 */
	public void setCorporateMan(String corporateMan)
	{
		this.corporateMan = corporateMan;
	}

	/**
	 * @return the loginPrincipal
	 */
	public BigDecimal getLoginPrincipal()
	{
		return loginPrincipal;
	}

	/**
	 * @param loginPrincipal the loginPrincipal to set
	 */
	public void setLoginPrincipal(BigDecimal loginPrincipal)
	{
		this.loginPrincipal = loginPrincipal;
	}

	/**
	 * @return the loginDate
	 */
	public Date getLoginDate()
	{
		return loginDate;
	}

	/**
	 * @param loginDate the loginDate to set
	 */
	public void setLoginDate(Date loginDate)
	{
		this.loginDate = loginDate;
	}

	/**
	 * @return the loginAddress
	 */
	public String getLoginAddress()
	{
		return loginAddress;
	}

	/**
	 * @param loginAddress the loginAddress to set
	 */
	public void setLoginAddress(String loginAddress)
	{
		this.loginAddress = loginAddress;
	}

	/**
	 * @return the revenueWord
	 */
	public String getRevenueWord()
	{
		return revenueWord;
	}

	/**
	 * @param revenueWord the revenueWord to set
	 */
	public void setRevenueWord(String revenueWord)
	{
		this.revenueWord = revenueWord;
	}

	/**
	 * @return the shopcard
	 */
	public String getShopcard()
	{
		return shopcard;
	}

	/**
	 * @param shopcard the shopcard to set
	 */
	public void setShopcard(String shopcard)
	{
		this.shopcard = shopcard;
	}

	/**
	 * @return the businessArea
	 */
	public String getBusinessArea()
	{
		return businessArea;
	}

	/**
	 * @param businessArea the businessArea to set
	 */
	public void setBusinessArea(String businessArea)
	{
		this.businessArea = businessArea;
	}

	/**
	 * @return the supplyPint
	 */
	public String getSupplyPint()
	{
		return supplyPint;
	}

	/**
	 * @param supplyPint the supplyPint to set
	 */
	public void setSupplyPint(String supplyPint)
	{
		this.supplyPint = supplyPint;
	}

	/**
	 * @return the remark
	 */
	public String getRemark()
	{
		return remark;
	}

	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	/**
	 * @return the parent
	 */
	public ProviderDirectoryVO getParent()
	{
		// The parent of a registration row is a ProviderDirectoryVO, not a ProviderRecommendVO.
		// Only a ProviderDirectoryVO can be assigned here.
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(ProviderDirectoryVO parent)
	{
		this.parent = parent;
	}
}
