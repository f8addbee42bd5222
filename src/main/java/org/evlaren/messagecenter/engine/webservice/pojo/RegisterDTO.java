/*
 * Serializable bean for one tenant registration: tenant id, secret, agent id, start and end time
 * and a status string, with plain getters and setters and no checks or defaults.
 */
package org.evlaren.messagecenter.engine.webservice.pojo;

import java.io.Serializable;
import java.sql.Date;

/**
 * 生态云租户注册信息：租户ID、密钥、应用ID、租用起止时间及租户状态
 */
public class RegisterDTO implements Serializable {

	/**
	 * Fixed at 1L; Java serialization compares it when reading an instance back, so keep it unless
	 * the field layout changes incompatibly.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantId;
	private String tenantSecret;
	private String agentId;
	/**
	 * Both times are java.sql.Date, the JDBC subclass of java.util.Date, whose toString shows only
	 * the date part.
	 */
	private Date startTime;
	private Date endTime;
	private String status;

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getTenantSecret() {
		return tenantSecret;
	}

	public void setTenantSecret(String tenantSecret) {
		this.tenantSecret = tenantSecret;
	}

	public String getAgentId() {
		return agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
