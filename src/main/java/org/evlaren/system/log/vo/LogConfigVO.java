/*
 * Holds the log settings record: two on/off switches, loginout and business, and a set held as
 * mclassData. Each field has a public constant holding its property name, plus a plain getter and
 * setter.
 */
package org.evlaren.system.log.vo;

import java.util.Set;

import org.evlaren.core.template.vo.GeneralDataVO;

public class LogConfigVO extends GeneralDataVO
{
	public static final String LOGINOUT = "loginout";
	private boolean loginout;

	public static final String BUSINESS = "business";
	private boolean business;

	public static final String MCLASSDATA = "mclassData";
	private Set mclassData;

	public boolean isLoginout()
	{
		return loginout;
	}

	public void setLoginout(boolean loginout)
	{
		this.loginout = loginout;
	}

	public boolean isBusiness()
	{
		return business;
	}

	public void setBusiness(boolean business)
	{
		this.business = business;
	}

	public Set getMclassData()
	{
		return mclassData;
	}

	public void setMclassData(Set mclassData)
	{
		this.mclassData = mclassData;
	}
}
