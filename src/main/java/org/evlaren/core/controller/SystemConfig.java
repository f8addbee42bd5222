/*
 * Mutable settings bean holding the current project metadata, an on-server flag, and the
 * application and database server addresses. It has no logic beyond getters and setters.
 */
package org.evlaren.core.controller;

import org.evlaren.metadata.core.MProject;

/**
 *
 * BFP系统相关配置信息
 */
public class SystemConfig {
	private MProject mProject;
	/**
	 * Stays false until it is set.
	 */
	private boolean onServer;
	private String appServerUrl;	//应用服务器地址
	private String dbServerUrl;		//数据服务器地址

	public String getAppServerUrl() {
		return appServerUrl;
	}
	public void setAppServerUrl(String appServerUrl) {
		this.appServerUrl = appServerUrl;
	}
	public String getDbServerUrl() {
		return dbServerUrl;
	}
	public void setDbServerUrl(String dbServerUrl) {
		this.dbServerUrl = dbServerUrl;
	}
	public MProject getMProject() {
		return mProject;
	}
	public void setMProject(MProject project) {
		mProject = project;
	}
	public boolean isOnServer() {
		return onServer;
	}
	public void setOnServer(boolean onServer) {
		this.onServer = onServer;
	}

}
