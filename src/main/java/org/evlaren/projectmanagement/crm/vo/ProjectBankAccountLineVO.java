/*
 * Links a bank account to a project sale parameter, together with the buildings and currencies it
 * applies to and a flag marking the default account. Every value sits in a field behind a plain
 * getter and setter pair. Each public constant holds the exact field name, and the parent link has
 * no constant.
 */
package org.evlaren.projectmanagement.crm.vo;

import java.util.Set;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;

/**
 * 项目银行账户VO
 */
public class ProjectBankAccountLineVO extends HdBasicDataDetailVO {

	/**
	 * 楼栋集合
	 */
    public static final String BUILDINGS = "buildings";
	/**
	 * Raw Set with no element type. As a Set it cannot hold the same element twice, unlike the
	 * Collection of buildings in PaymentModeVO.
	 */
	private Set buildings;

	/**
	 * 币种集合
	 */
    public static final String MONEYNAMES = "moneyNames";
	private Set moneyNames;

	/**
	 * 银行账号
	 */
    public static final String BANKACCOUNT = "bankAccount";
	private BankAccountVO bankAccount;

	/**
	 * 是否缺省开户行
	 */
    public static final String DEFAULTBANKACCOUNT = "defaultBankAccount";
	/**
	 * Defaults to false. Nothing in this class stops several lines from all setting it to true.
	 */
	private boolean defaultBankAccount;

	/**
	 * 所属销售参数
	 */
	private ProjectSaleParameterVO parent;

	public Set getBuildings() {
		return buildings;
	}
	public void setBuildings(Set buildings) {
		this.buildings = buildings;
	}
	public Set getMoneyNames() {
		return moneyNames;
	}
	public void setMoneyNames(Set moneyNames) {
		this.moneyNames = moneyNames;
	}
	public BankAccountVO getBankAccount() {
		return bankAccount;
	}
	public void setBankAccount(BankAccountVO bankAccount) {
		this.bankAccount = bankAccount;
	}
	public boolean isDefaultBankAccount() {
		return defaultBankAccount;
	}
	public void setDefaultBankAccount(boolean defaultBankAccount) {
		this.defaultBankAccount = defaultBankAccount;
	}
	/**
	 * Back reference to the owning ProjectSaleParameterVO; it is null until setParent is called.
	 */
	public ProjectSaleParameterVO getParent() {
		return parent;
	}
	public void setParent(ProjectSaleParameterVO parent) {
		this.parent = parent;
	}

}
