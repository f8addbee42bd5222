/*
 * Holds one participant row of a message: the participant as an Authorizable, an entity meta value
 * and oid for the target, a link to the owning MessageVO, and per-participant readable, top and
 * handle flags. The public string constants give property names for the participant and the three
 * flags.
 */
package org.evlaren.system.message.vo;

import org.evlaren.core.template.vo.GeneralHdDetailVO;
import org.evlaren.system.permission.vo.Authorizable;

public class MessageParticipatorVO extends GeneralHdDetailVO{
	
	
    /**
     * 行参与对象，指的是各种抽象类型的目标
     * 如用户角色
     */
    //行参与者，可以是用户对象、用户的角色
    private String entityMetaValue;
	private String entityOid;

    public String getEntityMetaValue() {
		return entityMetaValue;
	}

	public void setEntityMetaValue(String entityMetaValue) {
		this.entityMetaValue = entityMetaValue;
	}

	public String getEntityOid() {
		return entityOid;
	}

	public void setEntityOid(String entityOid) {
		this.entityOid = entityOid;
	}

	public static String MESSAGEPARTICIPATOR = "messageParticipator";
	
	/**
	 * 消息参与者（读或抄送的人）
	 */
	private Authorizable messageParticipator;
	/**
	 * 所属消息
	 */
	private MessageVO parent;
	


	public Authorizable getMessageParticipator() {
		return messageParticipator;
	}

	public void setMessageParticipator(Authorizable messageParticipator) {
		this.messageParticipator = messageParticipator;
	}

	public MessageVO getParent() {
		return parent;
	}

	public void setParent(MessageVO parent) {
		this.parent = parent;
	}

	public static final String READABLE = "readable";

    /**
     * The flags live on each participant row, not on the message, so one participant's readable,
     * top or handle state does not change another's. All three start false.
     */
    private boolean readable;
    public boolean isReadable() {
		return readable;
	}
	public void setReadable(boolean readable) {
		this.readable = readable;
	}
	
	//置顶
	public static final String TOP="top";
	private boolean top;
	public boolean isTop() {
		return top;
	}

	public void setTop(boolean top) {
		this.top = top;
	}
	//标记为已处理
	public static final String HANDLE="handle";
	private boolean handle;
	public boolean isHandle() {
		return handle;
	}

	public void setHandle(boolean handle) {
		this.handle = handle;
	}
	
}
