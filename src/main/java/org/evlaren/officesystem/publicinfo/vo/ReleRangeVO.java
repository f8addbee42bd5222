/*
 * Holds one release-range row under an announcement, naming a department as the range. It also
 * keeps an int type, a message recipient and the parent announcement.
 */
package org.evlaren.officesystem.publicinfo.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.permission.vo.Authorizable;

/**
 * 姓名：发布范围
 **/
public class ReleRangeVO extends HdBasicDataDetailVO
{
	public static final String RANGES = "ranges";
	/**
	 * A DepartmentVO, not a string as in the viewing-range row, though both constants read
	 * "ranges".
	 */
	private DepartmentVO ranges;
	
	//~ ----------------------------------------------------- property parent
	private AnnouncementVO parent;
	
	//增加 类型属性
	public static final String TYPE = "type";
	/**
	 * Defaults to 0 when never set, which is the Java default for int.
	 */
	private int type;
	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	//增加消息接收人
	public static String MESSAGEPARTICIPATOR = "messageParticipator";
	/**
	 * Any Authorizable implementation may be stored here; the setter does no check on it.
	 */
	private Authorizable messageParticipator;
	
	public Authorizable getMessageParticipator() {
		return messageParticipator;
	}

	public void setMessageParticipator(Authorizable messageParticipator) {
		this.messageParticipator = messageParticipator;
	}
	
	//---------------------------------------------------------------------------------------------------------
	//getter/setter方法
	
	public DepartmentVO getRanges()
	{
		return ranges;
	}

	public void setRanges(DepartmentVO ranges)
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
