/*
 * Holds one viewing-range row under an announcement: the range as a string, an int type, a message
 * recipient and the parent announcement. The fields carry no checks, and type stays 0 until set.
 */
package org.evlaren.officesystem.publicinfo.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.system.permission.vo.Authorizable;

/**
 * 姓名：查看范围
 **/
public class RangeVO extends HdBasicDataDetailVO
{
	public static final String RANGES = "ranges";
	/**
	 * A plain string here, whereas the release-range row stores a department object under the same
	 * RANGES name.
	 */
	private String ranges;
	
	//~ ----------------------------------------------------- property parent
	private AnnouncementVO parent;
	
	//增加消息接收人
	public static String MESSAGEPARTICIPATOR = "messageParticipator";
	/**
	 * Typed as the Authorizable interface, so any object implementing it can be set as the
	 * recipient.
	 */
	private Authorizable messageParticipator;
	
	//增加 类型属性
	public static final String TYPE = "type";
	private int type;
	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	public Authorizable getMessageParticipator() {
		return messageParticipator;
	}

	public void setMessageParticipator(Authorizable messageParticipator) {
		this.messageParticipator = messageParticipator;
	}
	
	
	//---------------------------------------------------------------------------------------------------------
	//getter/setter方法
	
	public String getRanges()
	{
		return ranges;
	}

	public void setRanges(String ranges)
	{
		this.ranges = ranges;
	}

	public AnnouncementVO getParent()
	{
		return parent;
	}

	public void setParent(AnnouncementVO parent)
	{
		this.parent = parent;
	}
}
