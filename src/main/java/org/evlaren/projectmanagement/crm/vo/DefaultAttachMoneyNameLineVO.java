/*
 * Project sale parameter line owned by a ProjectSaleParameterVO, pairing a property type with a
 * default MoneyNameVO. The class only stores the pair and does not check that a property type
 * appears on only one line.
 */
package org.evlaren.projectmanagement.crm.vo;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;

/**
 * 项目销售参数(默认关联类型信息)
 *
 */
public class DefaultAttachMoneyNameLineVO extends HdBasicDataDetailVO{

	public static final String PROPERTYTYPE = "propertyType";
	private PropertyTypeVO propertyType;
	public static final String MONEYNAME = "moneyName";
	private MoneyNameVO moneyName;
	/**
	 * Back-reference to the owning parameters; it has no name constant.
	 */
	private ProjectSaleParameterVO parent;

	public PropertyTypeVO getPropertyType() {
		return propertyType;
	}
	public void setPropertyType(PropertyTypeVO propertyType) {
		this.propertyType = propertyType;
	}
	public MoneyNameVO getMoneyName() {
		return moneyName;
	}
	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}
	public ProjectSaleParameterVO getParent() {
		return parent;
	}
	public void setParent(ProjectSaleParameterVO parent) {
		this.parent = parent;
	}
}
