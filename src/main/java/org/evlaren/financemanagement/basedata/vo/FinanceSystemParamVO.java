/*
 * Holds a company's two finance settings, whether actual amounts are editable and the
 * income/expense query range, each with a public name constant that
 * FinanceSystemParamUtil.getSettingValue matches by key.
 */
package org.evlaren.financemanagement.basedata.vo;

import org.evlaren.core.template.vo.GeneralDataVO;

/**
 * @function 财务系统金额参数VO
 * 
 */
public class FinanceSystemParamVO extends GeneralDataVO {

	/**
	 * @function 实际金额是否可以编辑
	 */
	public static final String MONEYREALITYEDIT = "moneyRealityEdit";
	/**
	 * Defaults to true; FinanceSystemParamUtil.getSettings returns an object with these defaults
	 * when a company has no stored record.
	 */
	private boolean moneyRealityEdit = true;

	/**
	 * @function 收支信息查询范围
	 */
	public static final String MONEYOUTQUERY = "moneyOutQuery";
	/**
	 * Defaults to 1, the value getSettingValue reports when no record exists.
	 */
	private short moneyOutQuery = 1;

	/**
	 * @function 获取实际金额是否可以编辑
	 */
	public boolean isMoneyRealityEdit() {
		return moneyRealityEdit;
	}

	/**
	 * @function 设置实际金额是否可以编辑
	 */
	public void setMoneyRealityEdit(boolean moneyRealityEdit) {
		this.moneyRealityEdit = moneyRealityEdit;
	}

	/**
	 * @function 获取收支信息查询范围
	 */
	public short getMoneyOutQuery() {
		return moneyOutQuery;
	}

	/**
	 * @function 设置收支信息查询范围
	 */
	public void setMoneyOutQuery(short moneyOutQuery) {
		this.moneyOutQuery = moneyOutQuery;
	}
	

	
}
