/*
 * Plain implementation of ISoapMessage: the common message state comes from AbstractMessage, and
 * each request and reply field sits in its own property with no validation or conversion. The list
 * and JSON forms of the parameters, and the result and its JSON form, are separate fields. Setting
 * one never fills the other, so the code that builds or reads the message decides which form it
 * uses.
 */
package org.evlaren.messagecenter.engine.webservice.pojo;

import java.util.List;

import org.evlaren.messagecenter.engine.AbstractMessage;

/**
 * Web服务消息对象：客户端以 serviceCode、sessionID、serviceParamList（或 serviceParamJson）调用，
 * 服务端以 status（1成功、2失败）、msg、result（及 resultJson）返回
 */
public class SoapMessage extends AbstractMessage implements ISoapMessage {

	private static final long serialVersionUID = 1L;

	private String serviceCode;
	private String activityCode;
	/**
	 * Raw List, so the element types of the parameters are not checked at compile time.
	 */
	private List serviceParamList;
	private String serviceParamJson;
	/**
	 * A primitive int, so it is 0 until set, which is neither of the documented values 1 (success)
	 * or 2 (failure).
	 */
	private int status;
	private String msg;
	private Object result;
	private String resultJson;

	public String getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public String getActivityCode() {
		return activityCode;
	}

	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}

	public List getServiceParamList() {
		return serviceParamList;
	}

	public void setServiceParamList(List serviceParamList) {
		this.serviceParamList = serviceParamList;
	}

	public String getServiceParamJson() {
		return serviceParamJson;
	}

	public void setServiceParamJson(String serviceParamJson) {
		this.serviceParamJson = serviceParamJson;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}

	public String getResultJson() {
		return resultJson;
	}

	public void setResultJson(String resultJson) {
		this.resultJson = resultJson;
	}

}
