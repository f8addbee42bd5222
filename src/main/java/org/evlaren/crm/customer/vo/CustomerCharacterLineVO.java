package org.evlaren.crm.customer.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.projectmanagement.crm.vo.CustomerCharacterVO;

/**
 * A customer characteristic line under CustomerVO; inputValue holds typed text or number input,
 * and enumerated choices go in the value sub-lines.
 */
public class CustomerCharacterLineVO extends HdBasicDataDetailVO
{
	public static final String CUSTOMERCHARACTER = "customerCharacter";
	private CustomerCharacterVO customerCharacter;
	/**
	 * <p><b>Property :</b>inputValue</p>
	 * <p><b>Type :</b>String</p>
	 * <p><b>Default Value :</b>inputValue</p>
	 * <p><b>Description :是对字符、数字输入时作录入</b></p>
	 **/
	public static final String INPUTVALUE = "inputValue";
	/** Fields inputValue */
	private String inputValue;
	/**
	 * <p><b>Property :</b>parent</p>
	 * <p><b>Type :</b>CustomerVO</p>
	 * <p><b>Default Value :</b>parent</p>
	 * <p><b>Description :</b></p>
	 **/
	private CustomerVO parent;

	/**
	 * @return the customerCharacter
	 */
	public CustomerCharacterVO getCustomerCharacter() {
		return customerCharacter;
	}

	/**
	 * @param customerCharacter the customerCharacter to set
	 */
	public void setCustomerCharacter(CustomerCharacterVO customerCharacter) {
		this.customerCharacter = customerCharacter;
	}

	/**
	 * @return the inputValue
	 */
	public String getInputValue() {
		return inputValue;
	}

	/**
	 * @param inputValue the inputValue to set
	 */
	public void setInputValue(String inputValue) {
		this.inputValue = inputValue;
	}
	
	/**
	 * Sub-lines live in the base class under this key; the name must match the property used
	 * elsewhere.
	 */
	public Collection getCustomerCharacterValueLine(){
		return getLine("customerCharacterValueLine");
	}
	public void setCustomerCharacterValueLine(Collection customerCharacterValueLine){
		setLine("customerCharacterValueLine",customerCharacterValueLine);
	}

	/**
	 * @return the parent
	 */
	public CustomerVO getParent() {
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(CustomerVO parent) {
		this.parent = parent;
	}

	

}
