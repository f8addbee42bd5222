/*
 * Characteristic type header: a short type code plus item lines that the superclass stores under
 * the key "customerCharacterItemLine" through getLine and setLine.
 */
package org.evlaren.projectmanagement.crm.vo;

import com.fennorex.ris.core.vo.PHdBasicDataVO;

import java.util.Collection;

/**
 * 客户特征（类型信息）
 *
 */
public class CustomerCharacterVO extends PHdBasicDataVO {
	public static final String TYPE = "type";
	/**
	 * Defaults to -1 until a type is set.
	 */
	private short type = -1;

	public Collection getCustomerCharacterItemLine() {
    	return super.getLine("customerCharacterItemLine");
    }

    public void setCustomerCharacterItemLine(Collection customerCharacterItemLine) {
    	super.setLine("customerCharacterItemLine",customerCharacterItemLine);
    }

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}
}
