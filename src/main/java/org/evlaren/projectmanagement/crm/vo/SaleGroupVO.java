/*
 * Header record of a sales group. It stores a public-group flag, a provider directory reference
 * and an opportunity type, and keeps its member rows in the base class line map under
 * "saleGroupMemberLine". The two service constants are name strings for lookups that are not
 * implemented in this class.
 */
package org.evlaren.projectmanagement.crm.vo;

import com.fennorex.ris.core.vo.PHdBasicDataVO;

import java.util.Collection;

import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

/**
 * 销售小组
 */
public class SaleGroupVO extends PHdBasicDataVO {
	
	/**
	 * Service name string. This class never calls it.
	 */
	public static final String service_findSalesAndGroup = "findSalesAndGroup";
	public static final String service_findAllSaleGroupByStaff = "findAllSaleGroupByStaff";
	
	/**
	 * 是否公共小组
	 */
	public static final String PUBLICGROUP = "publicGroup";
	private boolean publicGroup;
	
	/**
	 * 经销商方
	 */
	public static final String PROVIDERDIRECTORY = "providerDirectory";
	private ProviderDirectoryVO providerDirectory;
	
	public static final String OPPORUNITYTYPE = "opporunityType";
	/**
	 * Defaults to 1 rather than 0, so a new group already carries type 1.
	 */
	private short opporunityType = 1;
	
	public short getOpporunityType() {
		return opporunityType;
	}

	public void setOpporunityType(short opporunityType) {
		this.opporunityType = opporunityType;
	}

	public SaleGroupVO() {
		super();
	}

	/**
	 * The elements are expected to be SaleGroupMemberLineVO rows. The base class stores them keyed
	 * by "saleGroupMemberLine".
	 */
	public Collection getSaleGroupMemberLine() {
		return super.getLine("saleGroupMemberLine");
	}

	public void setSaleGroupMemberLine(Collection saleGroupMemberLine) {
		this.setLine("saleGroupMemberLine", saleGroupMemberLine);
	}

	public boolean isPublicGroup() {
		return publicGroup;
	}

	public void setPublicGroup(boolean publicGroup) {
		this.publicGroup = publicGroup;
	}

	public ProviderDirectoryVO getProviderDirectory() {
		return providerDirectory;
	}

	public void setProviderDirectory(ProviderDirectoryVO providerDirectory) {
		this.providerDirectory = providerDirectory;
	}
	
	

}
