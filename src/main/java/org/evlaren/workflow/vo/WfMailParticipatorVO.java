/*
 * Holds one participant of a mail flow: a type code, the participant object, the WfBizMailVO it
 * belongs to, and an id. Its toString prints the comma-separated property paths set on the
 * metadata class, or the participant's name when none is set.
 */
package org.evlaren.workflow.vo;

import java.io.Serializable;

import org.evlaren.core.vo.BfpValueObject;

public class WfMailParticipatorVO extends BfpValueObject implements Serializable {
	
	//参与者类型，参考参与者类型接口
	public static String TYPE = "type";
	private short type;
	
	//参与对象，具体的参与对象数据 ，参见参与者类型：参与对象类型
	public static String WFMAILPARTICIPATOR = "wfMailParticipator";
	private Object  wfMailParticipator;
	
	//所属邮件流水，保存当前参与者对象隶属于的公文流水
	public static String PARENT = "parent";
	private WfBizMailVO parent;
	
	private int id;
	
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
	public WfBizMailVO getParent() {
		return parent;
	}
	public void setParent(WfBizMailVO parent) {
		this.parent = parent;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	@Override
	public String toString() {
		
		String toString =null;
		// Falls back when getMClass() or its pattern is null or empty.
		if(this.getMClass()!=null&&this.getMClass().getToString()!=null&&this.getMClass().getToString().length()!=0){
			toString = this.getMClass().getToString();
		}else{
			toString = "wfMailParticipator.name";
		}
		// For example "type,wfMailParticipator.name" yields two property paths for the inherited
		// toString.
		String[] propertyNames = toString.split(",");
		return toString(propertyNames, null, null);
		
	}
	
	
}
