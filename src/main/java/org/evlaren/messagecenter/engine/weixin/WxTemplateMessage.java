/*
 * Carries a weixin4j template message together with the sending user, an optional mail record and
 * a username. The template and sender are fixed by the constructor and have only getters. The mail
 * record and username start null and are set afterwards.
 */
package org.evlaren.messagecenter.engine.weixin;

import org.evlaren.messagecenter.engine.AbstractMessage;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.weixin4j.model.message.template.TemplateMessage;

/**
 * 微信消息模板对象
 * 
 */
public class WxTemplateMessage extends AbstractMessage{

	private static final long serialVersionUID = 1L;

	private String username = null;
	private TemplateMessage template = null;
	//邮件VO
	private WfBizMailVO mail = null; 
	
	//发送者
	private UserVO sender;
	
	public WxTemplateMessage(UserVO sender,TemplateMessage template){
		this.template = template;
		this.sender = sender;
	}
	public TemplateMessage getTemplateMessage(){
		return this.template;
	}
	public void setMailVO(WfBizMailVO mail){
		this.mail = mail;
	}
	public WfBizMailVO getMailVO(){
		return this.mail;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public UserVO getSender(){
		return sender;
	}
}
