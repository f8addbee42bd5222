/*
 * Message that wraps a workflow mail value object together with a service code, and takes its
 * content from the mail's subject. Persistence is always reported as false, and cloning copies the
 * bean through HwtBeanCopier.
 */
package org.evlaren.messagecenter.engine.outside;

import org.evlaren.common.util.copier.HwtBeanCopier;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.workflow.vo.WfBizMailVO;

public class OutsideMessage implements IMessage{
	
	/**
	 * 业务类型,转换引起,转移、传递、退回,审批不需要
	 **/
	private String servicecode;
	
	/**
	 * 业务数据VO
	 **/
	private WfBizMailVO mailVO;
	
	/**
	 * 构造函数
	 **/
	public OutsideMessage(String servicecode,WfBizMailVO mailVO){
		this.servicecode = servicecode;
		this.mailVO = mailVO;
	}
	
	public String getServiceCode(){
		return servicecode;
	}
	
	public void setServiceCode(String servicecode){
		this.servicecode = servicecode;
	}

	/**
	 * @return Returns the mailVO.
	 */
	public WfBizMailVO getMailVO() {
		return mailVO;
	}
	/**
	 * @param mailVO The mailVO to set.
	 */
	public void setMailVO(WfBizMailVO mailVO) {
		this.mailVO = mailVO;
	}
	
	/*=========================================================
	 * 实现MessageInterface接口=====
	 =========================================================*/
	private String sessionID;
	/**
	 * 设置消息唯一标识ID
	 */
	public void setSessionID(String sessionID){
		this.sessionID = sessionID;	
	}
	/**
	 * 获取消息唯一标识ID
	 */
	public String getSessionID(){
		return this.sessionID;
	}
	
	/**
	 * 设置消息内容
	 */
	public void setContent(String content) {
		content = this.mailVO.getSubject();//标题即消息内容
	}
	
	/**
	 * 获取消息内容
	 */
	public String getContent() {
		// Reads the subject on each call, so the wrapped mail must be set before content is asked
		// for; a null mailVO fails here.
		return this.mailVO.getSubject();
	}
	
	/**
	 * 设置消息持久化标识
	 */
	public void setPersistence(boolean persistence){
		
	}

	/**
	 * 获取消息持久化标识
	 */
	public boolean isPersistence(){
		// Fixed to false whatever was passed to setPersistence.
		return false;
	}
	
	/**
	 * 克隆消息,该方法为克隆对象方法的简化,替代Object对象的克隆方法
	 */	
	public Object clone() throws CloneNotSupportedException {
		// Builds the copy with HwtBeanCopier instead of Object.clone.
		return HwtBeanCopier.clone(this);
	}
	
}
