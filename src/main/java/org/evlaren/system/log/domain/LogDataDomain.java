/*
 * Writes audit rows as LogDataVO through the DAO, in three kinds: login sessions (type 1),
 * business operations on configured classes (type 2) and method invocations (type 3). Login and
 * business logging are gated by flags in a LogConfigVO, which is read from the PreReadingManager
 * cache under "Log"/"LogConfig" and loaded through the logConfigDomain bean on a miss;
 * LogConfigDomain.save refreshes that same entry. A login caches its timestamp under "loginTime",
 * keyed by login number, and the matching logout reads it back to find and close the row.
 * Method-invocation logging has no gate.
 */
package org.evlaren.system.log.domain;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BFPUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.log.vo.LogConfigVO;
import org.evlaren.system.log.vo.LogDataVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

public class LogDataDomain extends GeneralDataDomain implements ILogDataDomain {

	/**
	 * 日志如果在登入之前则只登入系统目录公司
	 */
	public CompanyVO getCompany() throws BfpException {
		// Any failure from the inherited lookup, not only a BfpException, is swallowed here, and a
		// company with a fixed placeholder oid is used instead.
		try{
		  return super.getCompany();
		}
		catch(Exception be){
			CompanyVO company=new CompanyVO();
			company.setOid("_DefaultCompanyOId");
			return company;
		}

	}
	
	public void logLogin(boolean loginOrOut, UserVO userVO, String fromIP,String fromHost) throws BfpException {
		
		// One flag governs both directions, so when it is off, neither the login nor the logout is
		// recorded.
		if(!isLogLogin())
			return;
		   
		if (loginOrOut) {
			//当为登入时，入库日志为登入状态
			LogDataVO logDataVO = new LogDataVO(); 
			logDataVO.setOid(ObjectIdGenerator.generateId(getConnection()));
			logDataVO.setCompany(getCompany());
			// Status 3 and type 1 are the exact values the logout query below filters on to find
			// this open row.
			logDataVO.setStatus((short) 3);
			logDataVO.setLogType((short) 1);
			logDataVO.setUser(userVO);
			Timestamp time=new Timestamp(System.currentTimeMillis());
			logDataVO.setLoginTime(time);
			logDataVO.setIpAddress(fromIP);
			logDataVO.setHostName(fromHost);
			
			// The exact timestamp is kept so that the logout can match this row by its login time,
			// not just by user and address.
			PreReadingManager._singleton().putToCache("loginTime", this.getLoginNo(), time);
			getBfpDao().insert(logDataVO);
		}
		else {
			//当为登出时，查找入库日志，并更新为登出状态
			LogDataVO logDataVO = new LogDataVO(); 
			List list =null;
			
			// This read happens before the null check on the login number below, so it runs with a
			// null key too.
			Timestamp time=(Timestamp)PreReadingManager._singleton().getFromCache("loginTime",this.getLoginNo());
			// A lookup failure is printed and swallowed; list then stays null, and the code falls
			// through to inserting a new closed row.
			try{
		    	// With a login number, the company is also part of the filter; without one, the
		    	// query drops company because getCompany may be the fallback.
		    	if(this.getLoginNo()!=null){
				list=getBfpDao().findByProperties(logDataVO.getMClassValueObjectCode(), 
				                                   new String[]{"company","status","logType","user","ipAddress","hostName","loginTime"}, 
					                               new Object[]{getCompany(),new Short((short) 3),new Short((short) 1),userVO,fromIP,fromHost,time},
					                               null,
					                               null,
					                               null);
		    	}
		    	else{
		    		list=getBfpDao().findByProperties(logDataVO.getMClassValueObjectCode(), 
	                        new String[]{"status","logType","user","ipAddress","hostName","loginTime"}, 
		                    new Object[]{new Short((short) 3),new Short((short) 1),userVO,fromIP,fromHost,time},
		                    null,
		                    null,
		                    null); 
		    	}
			}
			catch(Exception e){
				e.printStackTrace();
			}
			
			    if(list!=null&&list.size()>0){
			    //取出登入时间值是否一致的
				Iterator iter=list.iterator();
				while(iter.hasNext()){
					LogDataVO logDataOfDB=(LogDataVO)iter.next();
					if(logDataOfDB!=null){
						
						// Several rows can share user, address and status, so the first whose
						// login time equals the cached one wins, as judged by
						// BFPUtils.judgeEquals; if none match, logDataVO stays the fresh object,
						// and the oid check that follows returns without writing.
						if(BFPUtils.judgeEquals(logDataOfDB.getLoginTime(), time)){
						   logDataVO=logDataOfDB;
						   break;
						}

					}
				}
				
			    //登入时未记录到日志，即系统目录下
				if(logDataVO.getOid()==null) 
					return;

				// 如有登入信息，则更新
				if(this.getLoginNo()!=null){
				  // Only a logout that has a login number is stamped with a time and marked
				  // normal; otherwise the row is closed as abnormal with no logout time.
				  logDataVO.setLogoutTime(new Timestamp(System.currentTimeMillis()));
				  logDataVO.setNormalLogout(true);
				}
				else
				  logDataVO.setNormalLogout(false);
  
				// Status 7 moves the row out of the status-3 set, so a later logout will not find
				// it again.
				logDataVO.setStatus((short) 7);
				getBfpDao().update(logDataVO);

			}
			else{

			// No open login row was found, so a row is inserted that is already closed and has a
			// logout time but no login time.
			logDataVO=new LogDataVO();
			logDataVO.setOid(ObjectIdGenerator.generateId(getConnection()));
			logDataVO.setCompany(getCompany());
			logDataVO.setStatus((short) 7);
			logDataVO.setLogType((short) 1);
			logDataVO.setUser(userVO);
			Timestamp logouttime=new Timestamp(System.currentTimeMillis());
			logDataVO.setLogoutTime(logouttime);
			logDataVO.setIpAddress(fromIP);
			logDataVO.setHostName(fromHost);


			// The logout time is cached under the same "loginTime" key that a login uses.
			PreReadingManager._singleton().putToCache("loginTime", this.getLoginNo(), logouttime);
			getBfpDao().insert(logDataVO);
			}

		}

	}
	
	public void logBusinessOperation(String servicecode,MBusinessService mbusinessservice, MClass mclass,Map operateData,String voucherOid,String remark) throws BfpException {
		
		if(!isLogBusiessOperation())
			return;
	
		     // The same read-or-load-then-cache step appears in checkLogBusiess, isLogLogin and
		     // isLogBusiessOperation, and all of them share this one cache entry.
		     LogConfigVO configVO =(PreReadingManager._singleton().getFromCache("Log", "LogConfig")==null) ? null : (LogConfigVO)PreReadingManager._singleton().getFromCache("Log", "LogConfig");
             if(configVO==null){
            	 configVO = getLogConfig();
            	 PreReadingManager._singleton().putToCache("Log", "LogConfig", configVO);
             }
	

		// Oids are compared after trimming, so " C01 " matches "C01"; if either oid is null there
		// is no match, and an empty or null class list writes nothing.
		Iterator it0 = (configVO.getMclassData()==null)? null : configVO.getMclassData().iterator();
		while(it0!=null&&it0.hasNext()){
			MClass metaClass = (MClass) it0.next();

			if (metaClass.getOid()!=null && mclass.getOid()!=null && metaClass.getOid().trim().equals(mclass.getOid().trim())) {
				
				//TODO 判断是否为可以记录日志的操作
				LogDataVO logDataVO = new LogDataVO(); 
				logDataVO.setOid(ObjectIdGenerator.generateId(getConnection()));
				logDataVO.setCompany(getCompany());
				logDataVO.setStatus((short) 3);
				logDataVO.setLogType((short) 2);
				logDataVO.setMethod(servicecode);
				logDataVO.setOperateTime(new Timestamp(System.currentTimeMillis()));
				logDataVO.setUser(getUser());
				logDataVO.setOperateActivity(getActivity());
				logDataVO.setBusinessService(mbusinessservice);
				logDataVO.setOperateClass(mclass);
				// Address and host come from ServiceContext for the current login number, not from
				// arguments.
				logDataVO.setIpAddress(ServiceContext._singleton().getFromIP(this.getLoginNo()));
				logDataVO.setHostName(ServiceContext._singleton().getFromHost(this.getLoginNo()));
				// The whole operation map is stored as JSON text.
				logDataVO.setOperateData(Jacksons.toJson(operateData));
				logDataVO.setVoucherOid(voucherOid);
				logDataVO.setRemark(remark);
				// The map's "oid" entry is used only when no voucher oid was passed in.
				if(operateData!=null&&voucherOid==null)
				  logDataVO.setVoucherOid((String)operateData.get("oid"));
				
				getBfpDao().insert(logDataVO);
				// The loop stops after the first match, so a class listed twice is still logged
				// only once.
				break;
			}
		}
	
	}
	
	/**
	 * Uses the same gate and trimmed-oid match as logBusinessOperation, but only reports whether a
	 * row would be written.
	 */
	public boolean checkLogBusiess(MClass mclass) throws BfpException {
		
		if(!isLogBusiessOperation()){
			return false;
		}
	
		     LogConfigVO configVO =(PreReadingManager._singleton().getFromCache("Log", "LogConfig")==null) ? null : (LogConfigVO)PreReadingManager._singleton().getFromCache("Log", "LogConfig");
             if(configVO==null){
            	 configVO = getLogConfig();
            	 PreReadingManager._singleton().putToCache("Log", "LogConfig", configVO);
             }
	

		Iterator it0 = (configVO.getMclassData()==null)? null : configVO.getMclassData().iterator();
		while(it0!=null&&it0.hasNext()){
			MClass metaClass = (MClass) it0.next();

			if (metaClass.getOid()!=null && mclass.getOid()!=null && metaClass.getOid().trim().equals(mclass.getOid().trim())) {
				return true;
			}
		}
		
		return false;
	
	}
	
	public void logMethodInvoke(UserVO user,MActivity mactivity,MBusinessService mbusinessservice,MClass mclass, Map operateData,String fromIP, String fromHost,String remark) throws BfpException {

		LogDataVO logDataVO = new LogDataVO(); 
		logDataVO.setOid(ObjectIdGenerator.generateId(getConnection()));
		// The company comes from getCompany, so it falls back to the placeholder when none is
		// available.
		logDataVO.setCompany(getCompany());
		logDataVO.setStatus((short) 3);
		logDataVO.setLogType((short) 3);
		logDataVO.setOperateTime(new Timestamp(System.currentTimeMillis()));
		logDataVO.setUser(user);
		logDataVO.setOperateActivity(mactivity);
		logDataVO.setBusinessService(mbusinessservice);
		// The method code is the operation code reached through the service entry; it is null if
		// the service, its entry or its operation is missing.
		logDataVO.setMethod((mbusinessservice!=null&&mbusinessservice.getMServiceEntry()!=null&&mbusinessservice.getMServiceEntry().getMOperation()!=null)?mbusinessservice.getMServiceEntry().getMOperation().getCode():null);
		logDataVO.setOperateClass(mclass);
		logDataVO.setIpAddress(fromIP);
		logDataVO.setHostName(fromHost);
		logDataVO.setOperateData(Jacksons.toJson(operateData));
		logDataVO.setRemark(remark);
		// There is no voucher parameter here, so the voucher oid comes only from the map's "oid"
		// entry.
		if(operateData!=null)
		  logDataVO.setVoucherOid((String)operateData.get("oid"));
		getBfpDao().insert(logDataVO);
		
	}
	
	public LogDataVO logMethodInvoke(UserVO user,MActivity mactivity,String method,MClass mclass, Map operateData,String fromIP, String fromHost,String remark) throws BfpException {
	
		// A missing user is replaced by a placeholder user with fixed oids, which gives the
		// company taken on the next lines a value.
		if(user==null){
			user=new UserVO();
			user.setOid("_DefaultUserOID001");
			CompanyVO c=new CompanyVO();
			c.setOid("_DefaultCompanyOId");
			user.setCompany(c);
		}

		LogDataVO logDataVO = new LogDataVO(); 
		logDataVO.setOid(ObjectIdGenerator.generateId(getConnection()));
		// The company comes from the user, not from getCompany as in the other overload.
		logDataVO.setCompany(user.getCompany());
		logDataVO.setStatus((short) 3);
		logDataVO.setLogType((short) 3);
		logDataVO.setOperateTime(new Timestamp(System.currentTimeMillis()));
		logDataVO.setUser(user);
		logDataVO.setOperateActivity(mactivity);
		logDataVO.setMethod(method);
		logDataVO.setOperateClass(mclass);
		logDataVO.setIpAddress(fromIP);
		logDataVO.setHostName(fromHost);
		logDataVO.setOperateData(Jacksons.toJson(operateData));
		logDataVO.setRemark(remark);
		if(operateData!=null)
		  logDataVO.setVoucherOid((String)operateData.get("oid"));
		getBfpDao().insert(logDataVO);

        // The returned record already carries its generated oid.
        return logDataVO;

	}
	
	
	/**
	 * Not declared in ILogDataDomain, so it is reachable only through the concrete class.
	 * Operation status 1 inserts, generating an oid only if none is set; 2 updates; 3 deletes; any
	 * other value does nothing.
	 */
	public void logMethodInvoke(LogDataVO logDataVO) throws BfpException {

		if(logDataVO.getOprStatus()==1){
			if(logDataVO.getOid()==null)
			   logDataVO.setOid(ObjectIdGenerator.generateId(getConnection()));
			getBfpDao().insert(logDataVO);
		}
		else if(logDataVO.getOprStatus()==2){
			getBfpDao().update(logDataVO);
		}
		else if(logDataVO.getOprStatus()==3){
			getBfpDao().delete(logDataVO);
		}
       
	}
	
	/**
	 * Reports the configuration's login/logout flag, loading and caching the configuration on a
	 * cache miss.
	 */
	private boolean isLogLogin() throws BfpException {
		
		LogConfigVO configVO = (PreReadingManager._singleton().getFromCache("Log", "LogConfig") == null) ? null : (LogConfigVO) PreReadingManager._singleton().getFromCache("Log", "LogConfig");
		
		if(configVO==null){
		   	configVO = getLogConfig();
		   	PreReadingManager._singleton().putToCache("Log", "LogConfig", configVO);
		}

		return configVO.isLoginout();

	}
	
	/**
	 * Reports the configuration's business-operation flag, loading and caching the configuration
	 * in the same way.
	 */
	private boolean isLogBusiessOperation() throws BfpException {

		LogConfigVO configVO = (PreReadingManager._singleton().getFromCache("Log", "LogConfig") == null) ? null : (LogConfigVO) PreReadingManager._singleton().getFromCache("Log", "LogConfig");
		if(configVO==null){
		   	configVO = getLogConfig();
		   	PreReadingManager._singleton().putToCache("Log", "LogConfig", configVO);
		}
		
		return configVO.isBusiness();

	}
	
	private LogConfigVO getLogConfig() throws BfpException {
		
		   // The bean named "logConfigDomain" is cast to the concrete LogConfigDomain, so a bean
		   // of any other type makes this cast fail.
		   LogConfigDomain logConfigDomain=(LogConfigDomain)BeanFactoryUtil._singleton().getBean("logConfigDomain");
		   return logConfigDomain.findLogConfig();
		
	}
	

}
