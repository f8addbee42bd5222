/*
 * Plain holder for a print request: the server address, user, template id, URL and type, a batch
 * flag, the print rows and the workflow audit rows. No accessor checks its input or converts it.
 */
package org.evlaren.system.prtmodelmanage.vo;

import java.util.List;

/**
 * create a json for print server 
 */
public class PrtModelJsonVO {
	/**
	 * 打印服务器地址
	 */
	private String server;
	
	/**
	 * 用户
	 */
	private String user;
	
	/**
	 * 模板ID
	 */
	private String modelID;
	
	/**
	 * 模板地址
	 */
	private String modelURL;
	
	/**
	 * 模板类型
	 */
	private String modelType;
	
	/**
	 * 是否批量
	 */
	private boolean batch;
	
	/**
	 * 打印数据
	 */
	private List<PrtListDataVO> data;
	
	/**
	 * 流程审批数据
	 */
	private List<PrtWfAuditDataVO> wfAuditData;

	public void setServer(String server) {
		this.server = server;
	}

	public String getServer() {
		return server;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getUser() {
		return user;
	}

	public void setModelID(String modelID) {
		this.modelID = modelID;
	}

	public String getModelID() {
		return modelID;
	}

	public void setModelURL(String modelURL) {
		this.modelURL = modelURL;
	}

	public String getModelURL() {
		return modelURL;
	}

	public void setModelType(String modelType) {
		this.modelType = modelType;
	}

	public String getModelType() {
		return modelType;
	}

	public void setBatch(boolean batch) {
		this.batch = batch;
	}

	/**
	 * Returns the primitive flag, which is false until setBatch(true) is called.
	 */
	public boolean getBatch() {
		return batch;
	}

	public List<PrtListDataVO> getData() {
		return data;
	}

	/**
	 * Keeps the caller's list object itself, so later changes to that list show through getData;
	 * setWfAuditData behaves the same way.
	 */
	public void setData(List<PrtListDataVO> data) {
		this.data = data;
	}

	public List<PrtWfAuditDataVO> getWfAuditData() {
		return wfAuditData;
	}

	public void setWfAuditData(List<PrtWfAuditDataVO> wfAuditData) {
		this.wfAuditData = wfAuditData;
	}
}
