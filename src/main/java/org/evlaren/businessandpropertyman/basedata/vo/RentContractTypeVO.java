package org.evlaren.businessandpropertyman.basedata.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;

/**
 * 租赁合同类型基础数据VO (tree). type holds a RentContractTypeCon code (1 signning, 2 operation).
 */
public class RentContractTypeVO extends TreeBasicDataVO {

	/**
	 * The value must match the field name type exactly.
	 */
	public static final String TYPE = "type";
	private short type;

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}
}
