/*
 * Settings value object for a collected fee, extending PGeneralVoucherVO. It names the fee item
 * and how the fee is computed: a calculation model, a calculation method, a fee value, and an
 * optional custom formula with its display name. The fields are plain getter and setter pairs with
 * matching string key constants.
 */
package org.evlaren.salemangement.fixedpricemanagement.vo;

import com.fennorex.ris.core.vo.PGeneralVoucherVO;

import java.math.BigDecimal;

import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;

/**
 * <p>Title:代收费设置数据实体</p>
 */
public class CollectionFeeSettingVO extends PGeneralVoucherVO{
	
	public CollectionFeeSettingVO(){
		super();
	}
	/**费用项目*/
	public static final String MONEYNAME = "moneyName";
	private MoneyNameVO moneyName;
	/**计算模式*/
	public static final String CALCULMODEL = "calculModel";
	/**
	 * Both codes default to -1 instead of 0, so a freshly built object can be told apart from one
	 * set to 0.
	 */
	private short calculModel = -1;
	/**计算方式*/
	public static final String CALCULMETHOD = "calculMethod";
	private short calculMethod = -1;
	/**收费值*/
	public static final String FEEVALUE = "feeValue";
	/**
	 * Unlike the two codes, feeValue has no default and stays null until it is set.
	 */
	private BigDecimal feeValue;
	/**自定义公式*/
	public static final String CALCULFORMULA = "calculFormula";
	private String calculFormula;
	/**自定义公式名称*/
	public static final String CALCULFORMULA_NAME = "calculFormula_name";
	private String calculFormula_name;
	
	public MoneyNameVO getMoneyName() {
		return moneyName;
	}
	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}
	public short getCalculModel() {
		return calculModel;
	}
	public void setCalculModel(short calculModel) {
		this.calculModel = calculModel;
	}
	public short getCalculMethod() {
		return calculMethod;
	}
	public void setCalculMethod(short calculMethod) {
		this.calculMethod = calculMethod;
	}
	public BigDecimal getFeeValue() {
		return feeValue;
	}
	public void setFeeValue(BigDecimal feeValue) {
		this.feeValue = feeValue;
	}
	public String getCalculFormula() {
		return calculFormula;
	}
	public void setCalculFormula(String calculFormula) {
		this.calculFormula = calculFormula;
	}
	public String getCalculFormula_name() {
		return calculFormula_name;
	}
	public void setCalculFormula_name(String calculFormula_name) {
		this.calculFormula_name = calculFormula_name;
	}

}
