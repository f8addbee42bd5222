/*
 * Holds one log entry, with fields for two kinds of record. Session fields are the user, login and
 * logout times, IP address, host name and the normal-logout flag; operation fields are the time,
 * activity, business service, class, data and remark. Each field except method and voucherOid has
 * a public string constant holding its property name.
 */
package org.evlaren.system.log.vo;

import java.sql.Timestamp;

import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.user.vo.UserVO;

public class LogDataVO extends GeneralDataVO
{
	public static final String LOGTYPE = "logType";
	/**
	 * logType defaults to -1 rather than 0 until setLogType is called.
	 */
	private short logType = -1;

	public static final String USER = "user";
	/**
	 * The user is held as a whole UserVO, not just its oid.
	 */
	private UserVO user;

	public static final String LOGINTIME = "loginTime";
	/**
	 * Login and logout times are SQL timestamps and stay null until set.
	 */
	private Timestamp loginTime;

	public static final String LOGOUTTIME = "logoutTime";
	private Timestamp logoutTime;

	public static final String IPADDRESS = "ipAddress";
	private String ipAddress;

	public static final String HOSTNAME = "hostName";
	private String hostName;

	/**
	 * 判断是否为正常退出
	 * 
	 * true 正常退出， false非正常退出
	 */
	public static final String NORMALLOGOUT = "normalLogout";
	/**
	 * As a primitive this starts as false, so an entry reads as an abnormal logout until it is
	 * set.
	 */
	private boolean normalLogout;

	public static final String OPERATETIME = "operateTime";
	private Timestamp operateTime;

	public static final String OPERATEACTIVITY = "operateActivity";
	/**
	 * The activity, business service and class are held as metadata objects, not as codes.
	 */
	private MActivity operateActivity;

	public static final String BUSINESSSERVICE = "businessService";
	private MBusinessService businessService;

	public static final String OPERATECLASS = "operateClass";
	private MClass operateClass;

	/**
	 * The operated data is kept as a single string, not as a value object.
	 */
	public static final String OPERATEDATA = "operateData";
	private String operateData;

	public static final String REMARK = "remark";
	private String remark;

	/**
	 * method and voucherOid have no property-name constant, unlike the fields above.
	 */
	private String method;

	private String voucherOid;

	public short getLogType()
	{
		return logType;
	}

	public void setLogType(short logType)
	{
		this.logType = logType;
	}

	public UserVO getUser()
	{
		return user;
	}

	public void setUser(UserVO user)
	{
		this.user = user;
	}

	public Timestamp getLoginTime()
	{
		return loginTime;
	}

	public void setLoginTime(Timestamp loginTime)
	{
		this.loginTime = loginTime;
	}

	public Timestamp getLogoutTime()
	{
		return logoutTime;
	}

	public void setLogoutTime(Timestamp logoutTime)
	{
		this.logoutTime = logoutTime;
	}

	public String getIpAddress()
	{
		return ipAddress;
	}

	public void setIpAddress(String ipAddress)
	{
		this.ipAddress = ipAddress;
	}

	public String getHostName()
	{
		return hostName;
	}

	public void setHostName(String hostName)
	{
		this.hostName = hostName;
	}

	public boolean isNormalLogout()
	{
		return normalLogout;
	}

	public void setNormalLogout(boolean normalLogout)
	{
		this.normalLogout = normalLogout;
	}

	public Timestamp getOperateTime()
	{
		return operateTime;
	}

	public void setOperateTime(Timestamp operateTime)
	{
		this.operateTime = operateTime;
	}

	public MActivity getOperateActivity()
	{
		return operateActivity;
	}

	public void setOperateActivity(MActivity operateActivity)
	{
		this.operateActivity = operateActivity;
	}

	public MBusinessService getBusinessService()
	{
		return businessService;
	}

	public void setBusinessService(MBusinessService businessService)
	{
		this.businessService = businessService;
	}

	public MClass getOperateClass()
	{
		return operateClass;
	}

	public void setOperateClass(MClass operateClass)
	{
		this.operateClass = operateClass;
	}

	public String getOperateData()
	{
		return operateData;
	}

	public void setOperateData(String operateData)
	{
		this.operateData = operateData;
	}

	public String getRemark()
	{
		return remark;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public String getMethod()
	{
		return method;
	}

	public void setMethod(String method)
	{
		this.method = method;
	}

	public String getVoucherOid() 
	{
		return voucherOid;
	}

	public void setVoucherOid(String voucherOid) 
	{
		this.voucherOid = voucherOid;
	}
}
