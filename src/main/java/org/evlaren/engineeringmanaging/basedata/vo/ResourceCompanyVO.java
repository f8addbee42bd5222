/*
 * A source company type basic data record whose only field of its own is a short type code, stored
 * and returned unchanged.
 */
package org.evlaren.engineeringmanaging.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

//来源单位类型
public class ResourceCompanyVO extends GeneralBasicDataVO {
	/**
	 * 来源类型: 1 内部(申请人), 2 外单位(外单位申请人)
	 */
	public static final  String TYPE = "type";
	/**
	 * Starts at -1, which is neither of the documented codes 1 and 2, until setType is called.
	 */
	private short type=-1; //来源类型

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

}
