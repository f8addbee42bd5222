/*
 * A command type basic data record whose only field of its own is a short type code, stored and
 * returned unchanged.
 */
package org.evlaren.engineeringmanaging.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

//指令类别
public class CommandTypeVO extends GeneralBasicDataVO {
	/**
	 * 指令类型: 2 对应变更原因1, 3 对应变更原因2
	 */
	public static final  String TYPE = "type";
	/**
	 * Starts at -1, which is neither of the documented codes 2 and 3, until setType is called.
	 */
	private short type=-1; //指令类型

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

}
