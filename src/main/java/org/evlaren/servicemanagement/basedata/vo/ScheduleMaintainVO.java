/*
 * Basic-data record for schedule maintenance with two short fields, type and childType. TYPE and
 * CHILDTYPE hold their property names; an unset field reads as 0.
 */
package org.evlaren.servicemanagement.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class ScheduleMaintainVO extends GeneralBasicDataVO {
	public static final String TYPE = "type";
	private short type;
	public static final String CHILDTYPE = "childType";
	private short childType;

	public short getType() {
		return this.type;
	}

	public void setType(short type) {
		this.type = type;
	}

	public short getChildType() {
		return this.childType;
	}

	public void setChildType(short childType) {
		this.childType = childType;
	}
}
