/*
 * Value object describing a reminder scheme: the meta class and activity it applies to, task type
 * and triggering event, send types and execute time, condition and result expressions with a
 * business service, participators, display colours, business parameters, message type, URL and
 * alert type. It only stores values; each getter and setter reads or writes one field directly,
 * and list getters hand back the stored list itself, so a caller who changes it changes this
 * object.
 */
package org.evlaren.messagecenter.remaind.vo;

import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.messagecenter.message.vo.MessageTypeVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MClass;

public class RemaindSchemeVO extends GeneralBasicDataVO{
	
	/**
	 * The string constants spell the names of the fields they precede, so they can serve as
	 * property keys for remaindType, metaClass, activity, taskType and remaindEvent.
	 */
	public static final String REMAINDTYPE="remaindType";
	private short remaindType = 1;
	
	public static final String METACLASS = "metaClass";
	private MClass metaClass;
	
	public static final String ACTIVITY = "activity";
	private MActivity activity;
	
	public static final String TASKTYPE = "taskType";
	/**
	 * Defaults to -1, as does remaindEvent, so an unset value stays apart from any set code;
	 * remaindType, valueMode and alertType default to 1 instead.
	 */
	private short taskType = -1;
	
	public static final String REMAINDEVENT = "remaindEvent";
	private short remaindEvent = -1;
	
	/**
	 * Starts as a one-element list holding 1; the cast makes the element a Short, matching the
	 * element type, and setSendType replaces the whole list rather than adding to it.
	 */
	private List<Short> sendType = CollectionUtils.list(new Object[]{(short) 1});
	private String executeTime;
	
	private short valueMode = 1;

	private String conditionExpression;
	
	private MBusinessService businessService;
	
	private String resultExpression;
	
	/**
	 * Left null until setParticipators is called, unlike sendType, so readers must handle a null
	 * list; colors and colorExpressions behave the same way.
	 */
	private List<RemaindParticipator> participators;
	
	private List<String> colors;
	
	private List<String> colorExpressions;
	
	/**
	 * 业务参数
	 */
	private String params;
	
	private MessageTypeVO messageType;
	
	private String url;
	
	private short alertType = 1;
	
	
	public short getRemaindType() {
		return remaindType;
	}

	public void setRemaindType(short remaindType) {
		this.remaindType = remaindType;
	}

	public MClass getMetaClass() {
		return metaClass;
	}

	public void setMetaClass(MClass metaClass) {
		this.metaClass = metaClass;
	}

	public MActivity getActivity() {
		return activity;
	}

	public void setActivity(MActivity activity) {
		this.activity = activity;
	}

	public short getTaskType() {
		return taskType;
	}

	public void setTaskType(short taskType) {
		this.taskType = taskType;
	}

	public short getRemaindEvent() {
		return remaindEvent;
	}

	public void setRemaindEvent(short remaindEvent) {
		this.remaindEvent = remaindEvent;
	}

	public List<Short> getSendType() {
		return sendType;
	}

	public void setSendType(List<Short> sendType) {
		this.sendType = sendType;
	}

	public String getExecuteTime() {
		return executeTime;
	}

	public void setExecuteTime(String executeTime) {
		this.executeTime = executeTime;
	}

	public short getValueMode() {
		return valueMode;
	}

	public void setValueMode(short valueMode) {
		this.valueMode = valueMode;
	}

	public String getConditionExpression() {
		return conditionExpression;
	}

	public void setConditionExpression(String conditionExpression) {
		this.conditionExpression = conditionExpression;
	}

	public MBusinessService getBusinessService() {
		return businessService;
	}

	public void setBusinessService(MBusinessService mBusinessService) {
		this.businessService = mBusinessService;
	}

	public String getResultExpression() {
		return resultExpression;
	}

	public void setResultExpression(String resultExpression) {
		this.resultExpression = resultExpression;
	}

	public List<RemaindParticipator> getParticipators() {
		return participators;
	}

	public void setParticipators(List<RemaindParticipator> participators) {
		this.participators = participators;
	}

	public List<String> getColors() {
		return colors;
	}

	public void setColors(List<String> colors) {
		this.colors = colors;
	}

	public List<String> getColorExpressions() {
		return colorExpressions;
	}

	public void setColorExpressions(List<String> colorExpressions) {
		this.colorExpressions = colorExpressions;
	}

	public String getParams() {
		return params;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public MessageTypeVO getMessageType() {
		return messageType;
	}

	public void setMessageType(MessageTypeVO messageType) {
		this.messageType = messageType;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public short getAlertType() {
		return alertType;
	}

	public void setAlertType(short alertType) {
		this.alertType = alertType;
	}
	
}
