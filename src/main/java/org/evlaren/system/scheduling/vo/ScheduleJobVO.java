/*
 * Holds a scheduled job: the business service to run, its execute time, retry count, type, owning
 * company and user, with string constants naming the properties.
 */
package org.evlaren.system.scheduling.vo;

import java.io.Serializable;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * 任务管理值对象
 */
public class ScheduleJobVO extends GeneralBasicDataVO implements Serializable {

	public ScheduleJobVO() {
		super();
	}

	/**
	 * Company is kept in this class's own field, which the overridden accessors read and write.
	 */
	private CompanyVO company;

	@Override
	public CompanyVO getCompany() {
		return company;
	}

	@Override
	public void setCompany(CompanyVO company) {
		this.company = company;
	}

	/** 实际应该执行的业务服务 **/
	private MBusinessService businessService;

	public MBusinessService getBusinessService() {
		return businessService;
	}

	public void setBusinessService(MBusinessService businessService) {
		this.businessService = businessService;
	}

	/** 执行时间 **/
	private String executeTime;
	/**
	 * The executeTime layout depends on type: a full timestamp, HH:mm, weekday:HH:mm or day:HH:mm,
	 * as built by ScheduleJobMntMain.
	 */
	public static final String EXECUTETIME = "executeTime";

	public String getExecuteTime() {
		return executeTime;
	}

	public void setExecuteTime(String executeTime) {
		this.executeTime = executeTime;
	}

	/** 重试次数 **/
	private int retryTimes;
	public static final String RETRY = "retryTimes";

	public int getRetryTimes() {
		return retryTimes;
	}

	public void setRetryTimes(int retryTimes) {
		this.retryTimes = retryTimes;
	}

	/** 类型 **/
	private short type;
	/**
	 * type holds one of the JobTypeCon values 1 to 5.
	 */
	public static final String TYPE = "type";

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	private UserVO user;
	public static final String USER = "user";

	public UserVO getUser() {
		return user;
	}

	public void setUser(UserVO user) {
		this.user = user;
	}
}
