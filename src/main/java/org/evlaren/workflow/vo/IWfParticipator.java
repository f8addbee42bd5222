/*
 * Declares the property-name keys and accessors that a workflow participant exposes: a short type,
 * an untyped mail participator, an untyped parent and an int index.
 */
package org.evlaren.workflow.vo;

/**
 * 流程参与者的接口，抽象节点的参与者定义，和审批流程的流程者
 */
public interface IWfParticipator {

	//类型
	public static final String TYPE = "type";
	
	public static final String WFMAILPARTICIPATOR = "wfMailParticipator";//邮件参与者
	
	//所属Hd
	public static final String PARENT = "parent";
	
	public abstract short getType();

	public abstract void setType(short type);

	public abstract Object getWfMailParticipator() ;

	public abstract void setWfMailParticipator(Object hd) ;

	public abstract Object getParent();

	public abstract void setParent(Object parent);

	/**
	 * WfCustomParticipatorVO backs this with its id field, and its compareTo orders participants
	 * by this value.
	 */
	public abstract int getIndex();

	public abstract void setIndex(int index);
	
}
