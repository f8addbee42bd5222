/*
 * Declares the logging operations that LogDataDomain implements: recording login and logout,
 * recording a business operation, testing whether a metadata class is configured for business
 * logging, and two overloads that record a method invocation. It extends IGeneralDataDomain, so
 * implementations also carry the general data-access operations.
 */
package org.evlaren.system.log.domain;

import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralDataDomain;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.log.vo.LogDataVO;
import org.evlaren.system.user.vo.UserVO;

public interface ILogDataDomain extends IGeneralDataDomain {
	
	/**
	 * 登入登出日志
	 * @param loginOrOut true为登入，false为登出
	 * @param userVO
	 * @param fromIP
	 * @param fromHost
	 * @throws BfpException
	 */
	public void logLogin(boolean loginOrOut,  UserVO userVO, String fromIP,String fromHost) throws BfpException ;
	
	public void logBusinessOperation(String servicecode,MBusinessService mbusinessservice, MClass mclass,Map operateData,String voucherOid,String remark) throws BfpException ;
	
	/**
	 * In LogDataDomain this returns true only when business logging is switched on and the class's
	 * oid appears in the configured class list.
	 */
	public boolean checkLogBusiess(MClass mclass) throws BfpException;
	
	public void logMethodInvoke(UserVO user,MActivity mactivity,MBusinessService mbusinessservice,MClass mclass, Map operateData,String fromIP, String fromHost,String remark) throws BfpException ;
	
	/**
	 * Unlike the overload above, the method code is passed in directly, and the inserted record is
	 * returned.
	 */
	public LogDataVO logMethodInvoke(UserVO user,MActivity mactivity,String method,MClass mclass, Map operateData,String fromIP, String fromHost,String remark) throws BfpException ;

}
