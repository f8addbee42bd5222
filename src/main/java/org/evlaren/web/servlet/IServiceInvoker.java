/*
 * A session-held gateway that runs a named service method with a list of typed parameters and
 * carries the user, login number, company and client host and IP.
 */
package org.evlaren.web.servlet;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

public interface IServiceInvoker {

	public Object servcieInvoker(String code,String methodName, List paramList) throws BfpException;
	public UserVO getUserVO();
	public String getLogInNo();
	public CompanyVO getCompany();
	public void setCompany(CompanyVO company);
	public String getFromHost();
	public void setFromHost(String fromHost);
	public String getFromIP();
	public void setFromIP(String fromIP);
}
