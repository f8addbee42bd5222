package org.evlaren.crm.customer.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.projectmanagement.crm.vo.CustomerCharacterItemLineVO;

/**
 * One chosen enumerated item for a characteristic line; several of these record a multi-select
 * answer.
 */
public class CustomerCharacterValueLineVO extends HdBasicDataDetailVO
{

	/**
	 * <p><b>Property :</b>customerCharacterItemLine</p>
	 * <p><b>Type :</b>CustomerCharacterItemLineVO</p>
	 * <p><b>Default Value :</b>customerCharacterItemLine</p>
	 * <p><b>Description :如果该特征属性是按枚举格式来录入的，则把录入的（多选）结果保存</b></p>
	 **/
	public static final String CUSTOMERCHARACTERITEMLINE = "customerCharacterItemLine";
	/** Fields customerCharacterItemLine */
	private CustomerCharacterItemLineVO customerCharacterItemLine;
	/**
	 * <p><b>Property :</b>parent</p>
	 * <p><b>Type :</b>CustomerCharacterLineVO</p>
	 * <p><b>Default Value :</b>parent</p>
	 * <p><b>Description :</b></p>
	 **/
	private CustomerCharacterLineVO parent;

	/**
	 * @return the customerCharacterItemLine
	 */
	public CustomerCharacterItemLineVO getCustomerCharacterItemLine() {
		return customerCharacterItemLine;
	}

	/**
	 * @param customerCharacterItemLine the customerCharacterItemLine to set
	 */
	public void setCustomerCharacterItemLine(
			CustomerCharacterItemLineVO customerCharacterItemLine) {
		this.customerCharacterItemLine = customerCharacterItemLine;
	}

	/**
	 * @return the parent
	 */
	public CustomerCharacterLineVO getParent() {
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(CustomerCharacterLineVO parent) {
		this.parent = parent;
	}

	

}
