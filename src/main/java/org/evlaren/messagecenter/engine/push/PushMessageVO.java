/*
 * Holds one mobile push: title, content, document oid, a type telling the app which screen to
 * open, and the recipient aliases that PushMessageApi targets; a null or empty alias list makes
 * PushMessageApi skip it.
 */
package org.evlaren.messagecenter.engine.push;

import java.util.List;

import org.evlaren.messagecenter.engine.AbstractMessage;

/**
 * 移动端推送消息：标题、内容、业务单据ID、业务类型（打开哪个移动端页面），以及接收人别名（用户ID）
 */
public class PushMessageVO extends AbstractMessage {

	private static final long serialVersionUID = 1L;

	/** 标题 */
	private String title;

	/** 业务单据ID */
	private String oid;

	/** 业务类型，如 Message、NewMa、Announcement、WorkLog、FeedBack */
	private String type;

	/** 接收人别名（用户ID） */
	private List<String> alias;

	public PushMessageVO(String title, String content, String oid, String type, List<String> alias) {
		this.title = title;
		// Content is kept in the inherited field through setContent, and PushMessageApi reads it
		// back with getContent.
		setContent(content);
		this.oid = oid;
		this.type = type;
		this.alias = alias;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<String> getAlias() {
		return alias;
	}

	public void setAlias(List<String> alias) {
		this.alias = alias;
	}
}
