/*
 * Holds one approval entry for the client print component: handler, date, result, opinion and the
 * replies to it, all kept as display values.
 */
package org.evlaren.system.prtmodelmanage.vo;

import java.util.List;
import java.util.Map;

/**
 * 打印审批数据 客户端打印组件的一条审批信息
 */
public class PrtWfAuditDataVO {

	/**
	 * 处理人
	 */
	private String handler;

	/**
	 * 时间
	 */
	private String auditDate;

	/**
	 * 审批结论
	 */
	private String result;

	/**
	 * 意见
	 */
	private String opinion;

	/**
	 * 回复意见
	 */
	private List<Map> replys;

	public String getHandler() {
		return handler;
	}

	public void setHandler(String handler) {
		this.handler = handler;
	}

	/**
	 * The date is held as a String, so any formatting has already been done by whoever fills it.
	 */
	public String getAuditDate() {
		return auditDate;
	}

	public void setAuditDate(String auditDate) {
		this.auditDate = auditDate;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getOpinion() {
		return opinion;
	}

	public void setOpinion(String opinion) {
		this.opinion = opinion;
	}

	/**
	 * Each reply is an untyped Map; this class fixes none of its keys, so writers and readers must
	 * agree on them elsewhere.
	 */
	public List<Map> getReplys() {
		return replys;
	}

	public void setReplys(List<Map> replys) {
		this.replys = replys;
	}
}
