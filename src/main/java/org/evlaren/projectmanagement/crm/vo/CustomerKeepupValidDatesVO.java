/*
 * Project sale parameter line owned by a ProjectSaleParameterVO. It combines untyped Sets of
 * opportunity levels, sale channels, customer categories, projects and sale groups with a customer
 * type code, two day counts, a public sale group, an operat string and the opportunity level used
 * after redistribution. All accessors are plain assignments and returns, so each Set is stored and
 * handed back by reference, and a caller that edits a returned Set changes this line.
 */
package org.evlaren.projectmanagement.crm.vo;

import java.util.Set;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.OpporunityLevelVO;

/**
 * 项目销售参数(客户继续跟进天数信息)
 *
 */
public class CustomerKeepupValidDatesVO extends HdBasicDataDetailVO{

	public static final String OPPORUNITYLEVEL = "opporunityLevel";
	/**
	 * Raw Sets with no element type, so nothing here checks what they hold; each is null until
	 * set.
	 */
	private Set opporunityLevel;
	public static final String SALECHANNEL = "saleChannel";
	private Set saleChannel;
	public static final String CUSTOMERTYPE = "customerType";
	/**
	 * Starts at -1 rather than 0, so an unset type can be told apart from a type code of 0.
	 */
	private short customerType=-1;
	public static final String CUSTOMERCATEGORY = "customerCategory";
	private Set customerCategory;
	public static final String VALIDDAYS = "validDays";
	/**
	 * Both day counts start at 0: validDays explicitly, warmDays by the int default; as ints they
	 * have no unset state apart from 0.
	 */
	private int validDays=0;
	public static final String PUBLICSALEGROUP = "publicSaleGroup";
	private SaleGroupVO publicSaleGroup;
	public static final String WARMDAYS = "warmDays";
	private int warmDays;
	public static final String PROJECTRANGE = "projectRange";
	private Set projectRange;
	public static final String AFTERDISTRIBUTELEVEL = "afterDistributeLevel";
	private OpporunityLevelVO afterDistributeLevel;
	private ProjectSaleParameterVO parent;

	public Set getOpporunityLevel() {
		return opporunityLevel;
	}
	public void setOpporunityLevel(Set opporunityLevel) {
		this.opporunityLevel = opporunityLevel;
	}
	public short getCustomerType() {
		return customerType;
	}
	public void setCustomerType(short customerType) {
		this.customerType = customerType;
	}
	public Set getCustomerCategory() {
		return customerCategory;
	}
	public void setCustomerCategory(Set customerCategory) {
		this.customerCategory = customerCategory;
	}
	public int getValidDays() {
		return validDays;
	}
	public void setValidDays(int validDays) {
		this.validDays = validDays;
	}
	public SaleGroupVO getPublicSaleGroup() {
		return publicSaleGroup;
	}
	public void setPublicSaleGroup(SaleGroupVO publicSaleGroup) {
		this.publicSaleGroup = publicSaleGroup;
	}
	public int getWarmDays() {
		return warmDays;
	}
	public void setWarmDays(int warmDays) {
		this.warmDays = warmDays;
	}
	public Set getProjectRange() {
		return projectRange;
	}
	public void setProjectRange(Set projectRange) {
		this.projectRange = projectRange;
	}
	public ProjectSaleParameterVO getParent() {
		return parent;
	}
	public void setParent(ProjectSaleParameterVO parent) {
		this.parent = parent;
	}
	 public Set getSaleChannel() {
		return saleChannel;
	}

	public void setSaleChannel(Set saleChannel) {
		this.saleChannel = saleChannel;
	}



	public static final String OPERAT = "operat";
	private String operat;
	public String getOperat() {
		return operat;
	}

	public void setOperat(String operat) {
		this.operat = operat;
	}

	/**
	 * 负责组
	 */
	public static final String SALEGROUPS= "saleGroups";
	private Set saleGroups;

	public Set getSaleGroups() {
		return saleGroups;
	}

	public void setSaleGroups(Set saleGroups) {
		this.saleGroups = saleGroups;
	}

	/**
	 * 再次分派后的机会等级
	 */
	public OpporunityLevelVO getAfterDistributeLevel() {
		return afterDistributeLevel;
	}

	public void setAfterDistributeLevel(OpporunityLevelVO afterDistributeLevel) {
		this.afterDistributeLevel = afterDistributeLevel;
	}
}
