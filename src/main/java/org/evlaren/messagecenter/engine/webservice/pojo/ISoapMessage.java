/*
 * Declares the bean contract of a web-service call message that extends IMessage: request fields
 * (service code, activity code, parameters as a list or as JSON text) and reply fields (an int
 * status, a message text, a result object and its JSON form).
 */
package org.evlaren.messagecenter.engine.webservice.pojo;

import java.util.List;

import org.evlaren.messagecenter.engine.IMessage;

/**
 * Web服务消息：调用的服务编码、活动编码、服务参数（列表或JSON），以及返回的状态（1成功、2失败）、提示、结果
 */
public interface ISoapMessage extends IMessage {

	public String getServiceCode();

	public void setServiceCode(String serviceCode);

	public String getActivityCode();

	public void setActivityCode(String activityCode);

	public List getServiceParamList();

	public void setServiceParamList(List serviceParamList);

	public String getServiceParamJson();

	public void setServiceParamJson(String serviceParamJson);

	public int getStatus();

	public void setStatus(int status);

	public String getMsg();

	public void setMsg(String msg);

	public Object getResult();

	public void setResult(Object result);

	public String getResultJson();

	public void setResultJson(String resultJson);

}
