/*
 * Contract for building short messages in three ways: one content with a phone number, one content
 * for a list of users, or recipients and text derived from a workflow mail.
 */
package org.evlaren.messagecenter.engine.sms;

import java.util.List;

import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.IMessageEngine;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.vo.WfBizMailVO;

public interface ISmsEngine extends IMessageEngine{

	 /**
	 * 创建消息服务单体
	 * @param content 消息内容
	 * @return IMessage 消息对象
	 */
	public IMessage createMessage(String content, String phoneno);
	
	 /**     * 创建用户列表消息     */
	public List<IMessage> createMessage(List<UserVO> recievers, String content);
	
	/**
	 * 根据规则生成短消息信息对象列表			 
	 */
	public List<IMessage> createMessage(WfBizMailVO mail);
	
}
