/*
 * Carries one message for an outside message service: a service code passed to OutsideMessage, an
 * inherited session ID, and plain string fields for owner, creator, link, times, title, type,
 * priority, remark and phone. Each static factory fixes or accepts the service code, passes a null
 * mail object, stores its id argument as the session ID, and copies its remaining arguments into
 * fields. Fields that a factory does not take stay null. Every time value is kept as a string,
 * with no parsing or checking.
 */
package org.evlaren.messagecenter.engine.guoan;

import org.evlaren.messagecenter.engine.outside.OutsideMessage;
import org.evlaren.workflow.vo.WfBizMailVO;

public class Message extends OutsideMessage {
	private static final long serialVersionUID = 1L;
	private String ownername;
	private String creatorname;
	private String url;
	private String createtime;
	private String expiretime;
	private String completetime;
	private String informationname;
	private String typename;
	private String priority;
	private String remark;
	private String phone;

	/**
	 * Each factory below calls this with a null mail object and the service code it needs.
	 */
	public Message(String servicecode, WfBizMailVO mailVO) {
		super(servicecode, mailVO);
	}

	/**
	 * Builds an insertToDo message, storing the task name in informationname; completetime is the
	 * only field of this class left null.
	 */
	public static Message toDo(String taskid, String ownername, String creatorname, String url, String createtime, String expiretime, String taskname, String typename, String priority, String remark, String phone) {
		Message m = new Message("insertToDo", null);
		m.setSessionID(taskid);
		m.setCreatorname(creatorname);
		m.setOwnername(ownername);
		m.setUrl(url);
		m.setCreatetime(createtime);
		m.setExpiretime(expiretime);
		m.setInformationname(taskname);
		m.setTypename(typename);
		m.setPriority(priority);
		m.setRemark(remark);
		m.setPhone(phone);
		return m;
	}

	/**
	 * Sets only the service code and the id, so every other field is null; the caller supplies the
	 * code instead of it being fixed here.
	 */
	public static Message delete(String serviceCode, String id) {
		Message m = new Message(serviceCode, null);
		m.setSessionID(id);
		return m;
	}

	public static Message haveToDo(String taskid, String ownername, String creatorname, String url, String createtime, String expiretime, String completetime, String taskname, String typename, String priority, String remark, String phone) {
		Message m = new Message("insertHaveToDo", null);
		m.setSessionID(taskid);
		m.setCreatorname(creatorname);
		m.setOwnername(ownername);
		m.setUrl(url);
		m.setCreatetime(createtime);
		m.setExpiretime(expiretime);
		m.setCompletetime(completetime);
		m.setInformationname(taskname);
		m.setTypename(typename);
		m.setPriority(priority);
		m.setRemark(remark);
		m.setPhone(phone);
		return m;
	}

	/**
	 * Builds an insertToRead message: publishtime is stored as createtime and the information name
	 * as informationname, while phone and completetime stay null.
	 */
	public static Message toRead(String informationid, String ownername, String creatorname, String url, String publishtime, String expiretime, String informationname, String typename, String priority, String remark) {
		Message m = new Message("insertToRead", null);
		m.setSessionID(informationid);
		m.setCreatorname(creatorname);
		m.setOwnername(ownername);
		m.setUrl(url);
		m.setCreatetime(publishtime);
		m.setExpiretime(expiretime);
		m.setInformationname(informationname);
		m.setTypename(typename);
		m.setPriority(priority);
		m.setRemark(remark);
		return m;
	}

	/**
	 * Like toRead but under insertHaveRead, with readtime stored in completetime; phone stays
	 * null.
	 */
	public static Message haveRead(String informationid, String ownername, String creatorname, String url, String publishtime, String expiretime, String readtime, String informationname, String typename, String priority, String remark) {
		Message m = new Message("insertHaveRead", null);
		m.setSessionID(informationid);
		m.setCreatorname(creatorname);
		m.setOwnername(ownername);
		m.setUrl(url);
		m.setCreatetime(publishtime);
		m.setExpiretime(expiretime);
		m.setCompletetime(readtime);
		m.setInformationname(informationname);
		m.setTypename(typename);
		m.setPriority(priority);
		m.setRemark(remark);
		return m;
	}

	/**
	 * The argument order differs from the other factories, with url and attentionname before
	 * ownername; expiretime, completetime, priority and phone stay null.
	 */
	public static Message attention(String attentionid, String url, String attentionname, String ownername, String typename, String creatorname, String createtime, String remark) {
		Message m = new Message("insertAttention", null);
		m.setSessionID(attentionid);
		m.setCreatorname(creatorname);
		m.setOwnername(ownername);
		m.setUrl(url);
		m.setCreatetime(createtime);
		m.setInformationname(attentionname);
		m.setTypename(typename);
		m.setRemark(remark);
		return m;
	}

	public String getOwnername() {
		return ownername;
	}

	public void setOwnername(String ownername) {
		this.ownername = ownername;
	}

	public String getCreatorname() {
		return creatorname;
	}

	public void setCreatorname(String creatorname) {
		this.creatorname = creatorname;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getExpiretime() {
		return expiretime;
	}

	public void setExpiretime(String expiretime) {
		this.expiretime = expiretime;
	}

	public String getCompletetime() {
		return completetime;
	}

	public void setCompletetime(String completetime) {
		this.completetime = completetime;
	}

	public String getInformationname() {
		return informationname;
	}

	public void setInformationname(String informationname) {
		this.informationname = informationname;
	}

	public String getTypename() {
		return typename;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
