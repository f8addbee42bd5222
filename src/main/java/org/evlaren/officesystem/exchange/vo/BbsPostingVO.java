/*
 * Holds one board posting as a plain bean: a subject and body, the topic it belongs to and the
 * staff member who posted it. The string constants repeat the property names, so callers can name
 * a property without a literal.
 */
package org.evlaren.officesystem.exchange.vo;

import org.evlaren.core.template.vo.GeneralHdVO;
import org.evlaren.system.organization.vo.StaffVO;

public class BbsPostingVO extends GeneralHdVO {

	public static final  String SUBJECT="subject"; // 主题（相当于邮件的主题）

	private String subject;

	public static final  String CONTENT="content"; // 内容（相当于邮件的内容）

	private String content;

	public static final  String TOPIC="topic";

	private BbsTopicVO topic; // 系需哪一个主题

	public static final  String GESTOR="gestor";

	private StaffVO gestor; // 发表人

	/**
	 * Only calls the parent constructor, so all four fields start as null.
	 */
	public BbsPostingVO(){
		super();
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public BbsTopicVO getTopic() {
		return topic;
	}

	public void setTopic(BbsTopicVO topic) {
		this.topic = topic;
	}

	public StaffVO getGestor() {
		return gestor;
	}

	public void setGestor(StaffVO gestor) {
		this.gestor = gestor;
	}

}
