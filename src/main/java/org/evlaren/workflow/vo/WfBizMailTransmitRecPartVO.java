/*
 * One recipient entry of a mail transmit record: a short type, an untyped mail participator and a
 * back reference to the owning WfBizMailTransmitRecVO.
 */
package org.evlaren.workflow.vo;

import java.io.Serializable;

import org.evlaren.core.vo.BfpValueObject;

public class WfBizMailTransmitRecPartVO extends BfpValueObject implements Serializable{
	
	//类型
	public static String TYPE = "type";
	private short type;
	
	//邮件参与者
	public static String WFMAILPARTICIPATOR = "wfMailParticipator";
	private Object wfMailParticipator;
	
	//所属Hd
	public static String PARENT = "parent";
	/**
	 * Typed to the owning record, unlike the Object parent in IWfParticipator; this class does not
	 * implement that interface and has no index.
	 */
	private WfBizMailTransmitRecVO parent;
	
	
	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	public Object getWfMailParticipator() {
		return wfMailParticipator;
	}

	public void setWfMailParticipator(Object wfMailParticipator) {
		this.wfMailParticipator = wfMailParticipator;
	}

	public WfBizMailTransmitRecVO getParent() {
		return parent;
	}

	public void setParent(WfBizMailTransmitRecVO parent) {
		this.parent = parent;
	}

}
