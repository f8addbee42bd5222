/*
 * Detail row of an announcement that pairs a free-form type string with an Authorizable
 * participant and points back to its owning AnnouncementVO.
 */
package org.evlaren.officesystem.publicinfo.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.system.permission.vo.Authorizable;

public class AnnouncementLineVO extends HdBasicDataDetailVO{

	public static final String TYPE ="type";
	private String type;
	
	private AnnouncementVO parent;

	public Authorizable getMessageParticipator() {
		return messageParticipator;
	}

	public void setMessageParticipator(Authorizable messageParticipator) {
		this.messageParticipator = messageParticipator;
	}

	/**
	 * Property-name key for the participant field, spelled to match the field and its accessors.
	 */
	public static String MESSAGEPARTICIPATOR = "messageParticipator"; 
	private Authorizable messageParticipator;
	
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public AnnouncementVO getParent() {
		return parent;
	}

	public void setParent(AnnouncementVO parent) {
		this.parent = parent;
	}
}
