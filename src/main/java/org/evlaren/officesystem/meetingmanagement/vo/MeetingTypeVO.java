/*
 * Meeting type value object holding a type name and a parent of the same class, so types can nest
 * into a tree. TYPENAME and PARENT hold the matching property names.
 */
package org.evlaren.officesystem.meetingmanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 会议类型
 * 
 * 
 */
public class MeetingTypeVO extends GeneralBasicDataVO {

	/**
	 * 类型名称
	 */
	public static final String TYPENAME = "typeName";
	private String typeName;// 类型名称
	/**
	 * 上级类型
	 */
	public static final String PARENT = "parent";
	private MeetingTypeVO parent;// 上级类型

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public MeetingTypeVO getParent() {
		return parent;
	}

	public void setParent(MeetingTypeVO parent) {
		this.parent = parent;
	}


}
