/*
 * Forwards a web-side business service call to the "businessService" controller bean on behalf of
 * one caller. It passes along the caller's user, login number, company, source IP and host. Before
 * the call, each value-object parameter, and each value object inside a collection parameter, is
 * replaced with the result of its clone(). When the call is one of the login-type services, the
 * returned OnLineUser's login number and user are stored, so later calls on the same invoker carry
 * that identity. When info logging is on, each call's duration is logged.
 */
package org.evlaren.web.servlet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.BusinessServiceController;
import org.evlaren.core.controller.OnLineUser;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * 提供web类调用BfpDomain服务的调用器桥梁
 * 
 */
public class ServiceInvoker implements IServiceInvoker, Cloneable, Serializable {

    /**
     * Transient, so a deserialized invoker has a null logger; field initializers do not run on
     * deserialization, which is why the logging step checks for null.
     */
    protected transient Logger logger = Logger.getLogger(ServiceInvoker.class); 


	private UserVO userVO;
	
	/**
	 * Set from the OnLineUser returned by a login-type service and passed to the controller on
	 * every later call.
	 */
	private String logInNo;
	
	/**
	 * Explicit company; when it is null, the user's company is sent instead.
	 */
	private CompanyVO company;
	
	private String fromIP;
	
	private String fromHost;

	@SuppressWarnings({ "unchecked", "rawtypes" }) //$NON-NLS-1$ //$NON-NLS-2$
	public Object servcieInvoker(String activityCode, String serviceCode,
			List serviceParamList) throws BfpException {
		long startTime = System.currentTimeMillis();
		 
		//保存当前线程的相关信息
		String userCode = userVO==null?null:userVO.getCode();
		// Local copy shadows the field, so the fallback to the user's company never overwrites the
		// stored company.
		CompanyVO company = this.getCompany();
		if(company == null && this.getUserVO()!=null)company = this.getUserVO().getCompany();
		
		if(serviceParamList == null || serviceParamList.isEmpty()){
		}else{
			// Parameters are replaced in place inside the caller's ServiceParam objects, so the
			// caller's list holds the copies after this returns.
			for(int i=0;i < serviceParamList.size();i++){
				ServiceParam serviceParam = (ServiceParam)serviceParamList.get(i);
				if(serviceParam.getParam() instanceof IBfpValueObject){
					try {
						// If clone() throws CloneNotSupportedException, the trace is printed and
						// the original object stays in the parameter.
						serviceParam.setParam(((IBfpValueObject)serviceParam.getParam()).clone());
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				}else if(serviceParam.getParam() instanceof Collection){
					try {
						Collection temp = (Collection)serviceParam.getParam();
						if(temp!=null){
							Collection result = null;
							try{
								// Builds a new collection of the same concrete class through its
								// no-argument constructor. A class without an accessible one falls
								// back to ArrayList, so a HashSet stays a HashSet but some lists
								// become ArrayList.
								result = (Collection)temp.getClass().newInstance();
							}catch(Exception ex){
								result = new ArrayList();
							}
							Iterator it = temp.iterator();
							while(it.hasNext()){
								Object o = it.next();
								if(o instanceof IBfpValueObject){
									try{
										// A failing element clone keeps the original element, so
										// the copy always has as many elements as the source.
										result.add(((IBfpValueObject)o).clone());
									}catch(Exception ex){
										result.add(o);
									}
								}else{
									result.add(o);
								}
							}
							serviceParam.setParam(result);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else if(serviceParam.getParam() instanceof Map){
				}else if(serviceParam.getParam() instanceof Object[]){
					boolean isArray = true;
				}
			}
		}
		
		// Looked up by bean name on each call rather than held in a field.
		BusinessServiceController serviceController = (BusinessServiceController) BeanFactoryUtil._singleton().getBean("businessService"); //$NON-NLS-1$
		Object result = serviceController.serviceInvoker(userCode, logInNo,activityCode,
				serviceCode, serviceParamList, company, fromIP, fromHost);
		//对特定的服务处理登陆的内容
		if(serviceCode.equalsIgnoreCase("logIn") || "ssoInit".equalsIgnoreCase(serviceCode) ||"casLogin".equalsIgnoreCase(serviceCode)||"ldapLogin".equalsIgnoreCase(serviceCode) ||"ldapAutoLogin".equalsIgnoreCase(serviceCode) ||"authLogin".equalsIgnoreCase(serviceCode)){
			// For the login-type codes, compared case-insensitively, the result must be an
			// OnLineUser, or the cast throws ClassCastException.
			OnLineUser onLineUser = (OnLineUser)result;
			// The user code and company for this call were captured before the update, so the new
			// identity applies only from the next call.
			this.logInNo = onLineUser.getLogInNo();
			this.userVO = onLineUser.getUserVO();
		}
		if (logger != null && logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			// Example: a start of 1000 and an end of 1250 log "total process 250ms".
			logger.info("Params(user="+userCode+",activityCode="+activityCode+",serviceCode="+serviceCode+") started at "+startTime+" ended at "+endTime+" total process "+(endTime-startTime)+"ms."); //$NON-NLS-1$
		}
		return result;
	}
	
	public String getLogInNo() {
		return logInNo;
	}
	
	/**
	 * 获得当前登录用户
	 * @return UserVO
	 */
	public UserVO getUserVO(){
		return this.userVO;
	}
	
	public CompanyVO getCompany() {
		return company;
	}

	public void setCompany(CompanyVO company) {
		this.company = company;
	}

	public String getFromHost() {
		return fromHost;
	}

	public void setFromHost(String fromHost) {
		this.fromHost = fromHost;
	}

	public String getFromIP() {
		return fromIP;
	}

	public void setFromIP(String fromIP) {
		this.fromIP = fromIP;
	}

	public void setUserVO(UserVO userVO) {
		this.userVO = userVO;
	}

	public void setLogInNo(String logInNo) {
		this.logInNo = logInNo;
	}

}
