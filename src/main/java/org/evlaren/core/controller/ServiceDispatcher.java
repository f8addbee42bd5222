/*
 * Resolves a service code to a bean and a method and calls it by reflection. serviceInvoker first
 * tries a web-service provider from WebServiceConfig when there is no business service metadata or
 * its service type is 2. Otherwise it reads the service entry and derives the bean and method
 * names from entry type 1 (the current activity plus the first parameter), 2 (a metadata
 * operation) or 3 (names stored on the entry). The bean comes from BeanFactoryUtil and is primed
 * with the login number. getMethodInstance matches a method to getParamTypes, and runMethod packs
 * any varargs before invoking it.
 */
package org.evlaren.core.controller;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.engine.webservice.WebServiceConfig;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MOperation;
import org.evlaren.metadata.core.MServiceEntry;
import org.evlaren.metadata.domain.MBusinessServiceDomain;
import org.evlaren.metadata.domain.core.IMetadataDomain;
import org.evlaren.system.user.vo.UserVO;

/**
 *
 * 业务服务分发器
 */
public class ServiceDispatcher {
	private Logger logger = Logger.getLogger(ServiceDispatcher.class);
	
	/**
	 * serviceParamList holds ServiceParam wrappers or raw values, one per argument in order. Their
	 * types choose the overload and their values are passed to it. Lookup failures raise a
	 * BfpException carrying a message code and the missing name.
	 */
	@SuppressWarnings("unchecked")
	public Object serviceInvoker(String logInNo, String serviceCode, List serviceParamList)
	throws BfpException {
		Object result = null;
		// Start time only feeds the timing log at the end, which the early web-service return
		// skips.
		long startTime = System.currentTimeMillis();
		
		// The business service metadata is looked up per login, by service code.
		MBusinessServiceDomain mBusinessServiceDomain = (MBusinessServiceDomain)
				BeanFactoryUtil._singleton().getBean("mBusinessServiceDomain");
		MBusinessService mBusinessService = (MBusinessService)
				mBusinessServiceDomain.findAllByCode(logInNo, serviceCode);
		String className = null;
		String methodName = null;
		Object bean = null;
		
		// This is the web-service path. If it finds no bean or method, execution falls through to
		// the metadata path, which throws when the metadata is missing.
		if(mBusinessService==null || mBusinessService.getMServiceTypeCon()==2){
			// A provider chosen by the arguments is tried first, then the provider registered for
			// the code alone.
			if(serviceParamList!=null && serviceParamList.size()>0){
				bean = WebServiceConfig.instance().getProvider(serviceCode, serviceParamList);
			}
			if(bean==null){
				bean = WebServiceConfig.instance().getProvider(serviceCode);
			}
			Method method = null;
			try{
				// Here the service code itself serves as the method name. A lookup failure is
				// logged and swallowed, so the call falls through.
				if(bean != null)
					method = getMethodInstance(serviceCode, bean.getClass(), getParamTypes(serviceParamList));
			}catch(Exception e){
				logger.error(serviceCode+" 方法调用和声明参数不一致！");
			}
			
			if(bean!=null && method!=null){
				if(bean instanceof IBfpDomain){
					((IBfpDomain) bean).initial(logInNo);
				}
				else if(bean instanceof IMetadataDomain){
					// Metadata domains get the login number in place of a String first argument,
					// which needs a non-empty list.
					ServiceParam bServiceParam = (ServiceParam)serviceParamList.get(0);
					if(bServiceParam.getParam() instanceof String){
						bServiceParam.setParam(logInNo);
					}
				}
				result = runMethod(bean, method, getParams(serviceParamList));
				return result;
			}
		}
		
		if (mBusinessService == null) {
			logger.error("User("+getUserCode(logInNo)+") "+"failed to find BusinessService(code="+
							serviceCode+").");
			throw BfpExceptionUtil._singleton().getBfpException("S-SYS-#BFP#-000006", new String[]{serviceCode});
		}
		
		MServiceEntry mServiceEntry = mBusinessService.getMServiceEntry();

		if (mServiceEntry == null) {
			logger.error("User("+getUserCode(logInNo)+") "+"failed to find ServiceEntry(code="+
							serviceCode+").");
			throw BfpExceptionUtil._singleton().getBfpException("S-SYS-#BFP#-000006", new String[]{serviceCode});
		}

		MClass mClass = null;

		// Entry type 1 is a general operation whose target domain is inferred from the caller's
		// current activity and the first parameter.
		if (mServiceEntry.getMEntryTypeCon() == 1) {
			MActivity mActivity = ServiceContext._singleton().getActivity(logInNo);
			if (mActivity != null && mActivity.getOid() != null) {

                // className1 is the domain implied by the first parameter: a value object's class,
                // a class-name string, or the first value object in a collection. For example, the
                // string "OrderVO" loses "VO" and becomes "OrderDomain".
                String className1 = "";
                if (serviceParamList.get(0) != null) {
                    ServiceParam bServiceParam = (ServiceParam) serviceParamList.get(0);

                    if (bServiceParam.getParam() != null && bServiceParam.getParam() instanceof IBfpValueObject) {
                        mClass = ((IBfpValueObject) bServiceParam.getParam()).getMClass();

                        if (mClass != null) {
                            className1 = getDomainName(mClass);
                        }
                    } else if (bServiceParam.getParam() != null && bServiceParam.getParam() instanceof String) {
                        className1 = (String)bServiceParam.getParam();
                        if (className1.endsWith("VO"))
                            className1 = className1.substring(0, className1.length() - 2);
                        className1 += "Domain";
                    } else if (bServiceParam.getParam() != null && bServiceParam.getParam() instanceof Collection) {
                    	for (Object obj : ((Collection) bServiceParam.getParam())) {
                    		if (obj instanceof IBfpValueObject) {
                    			 className1 = getDomainName(((IBfpValueObject)obj).getMClass());
                    			 break;	// 只认集合中的第一个业务对象
                    		}
                    	}
                    }
                }

				// The activity's class wins unless the parameter implies a different non-empty
				// domain. For example, activity class Order with parameter "InvoiceVO" gives
				// InvoiceDomain.
				if (mActivity.getMClass() != null) {
					mClass = mActivity.getMClass();
					className = mClass.getCode() + "Domain";
					//如果请求参数对应的Domain 和 前驱业务活动对应的Domain 不一致时，采用请求参数对应的Domain。
					if (className1.length() != 0 && !className.equals(className1)) {
						className = className1;
					}
				} else {
					className = className1;
					// "bfpDomain" and "BfpDomain" reach the same bean, because getBeanInstance
					// lowercases the first letter.
					if (className.equals(""))
						className = "bfpDomain";
				}
				
			} else {
				// With no active activity, the default is BfpDomain unless the first parameter
				// names another domain.
				className = "BfpDomain";
				if (serviceParamList.get(0) != null) {
					ServiceParam bServiceParam = (ServiceParam) serviceParamList.get(0);

					if (bServiceParam.getParam() != null
							&& bServiceParam.getParam() instanceof IBfpValueObject) {
						mClass = ((IBfpValueObject) bServiceParam.getParam()).getMClass();

						if (mClass != null)
							className = getDomainName(mClass);
					} else if (bServiceParam.getParam() != null
							&& bServiceParam.getParam() instanceof String) {
						className = (String)bServiceParam.getParam();
						// A string keeps its full name when it looks like a metadata class (M then
						// an uppercase letter), starts with Wf, or is BfpException; otherwise its
						// last two characters are dropped. For example, "CustomerVO" gives
						// CustomerDomain and "MClass" gives MClassDomain.
						if (!className.startsWith("M") || (className.charAt(1) < 'A' || className.charAt(1) > 'Z'))
							if (!className.startsWith("Wf") && !className.equals("BfpException"))
								className = className.substring(0 , className.length() - 2);
						className += "Domain";
					} else if (bServiceParam.getParam() != null
							&& bServiceParam.getParam() instanceof Collection) {
						for (Object obj : ((Collection)bServiceParam.getParam())) {
							if (obj instanceof IBfpValueObject) {
								className = getDomainName(((IBfpValueObject) obj).getMClass());
								break;
							}
						}
					}
				}
			}
			// The method is the entry's general operation, whichever domain was picked above.
			methodName = mServiceEntry.getGeneralOperation();
		} else if (mServiceEntry.getMEntryTypeCon() == 2) {
			// Entry type 2 takes both class and method from the linked metadata operation.
			MOperation mOperation =mServiceEntry.getMOperation();
			mClass = mOperation.getMClass();
			className = getDomainName(mClass);
			methodName = mOperation.getCode();
		} else if (mServiceEntry.getMEntryTypeCon() == 3) {
			// Entry type 3 stores the class and method names on the entry itself. Any other type
			// leaves both names null.
			className = mServiceEntry.getClassName();
			methodName = mServiceEntry.getMethodName();
		}

		// A provider bean from the web-service path is kept here when no method matched the
		// service code.
		if(bean==null) {
			bean = getBeanInstance(className);
		}
		if (bean == null) {
			logger.error("User("+getUserCode(logInNo)+") "+"failed to find Class(code="+className+").");
			throw BfpExceptionUtil._singleton().getBfpException("S-SYS-#BFP#-000012", new String[]{className});
		}
		// Each supported bean kind is primed with the caller's login before the call; other beans
		// receive nothing.
		if(bean instanceof IBfpDomain){
			((IBfpDomain) bean).initial(logInNo);
		}
		else if(bean instanceof IBfpDao){
			// a DAO called as a service (entry type 3) filters by the caller's company
			((IBfpDao) bean).setLoginNo(logInNo);
		}
		else if(bean instanceof IMetadataDomain){
			ServiceParam bServiceParam = (ServiceParam)serviceParamList.get(0);
			if(bServiceParam.getParam() instanceof String){
				bServiceParam.setParam(logInNo);	
			}
		}
		// The overload is chosen from the argument classes, so a ServiceParam's declared type
		// counts rather than its value's runtime class.
		Method method = getMethodInstance(methodName, bean.getClass(), getParamTypes(serviceParamList));

		if (method == null) {
			logger.error("User("+getUserCode(logInNo)+") "+"failed to find Method(code="+methodName+").");
			throw BfpExceptionUtil._singleton().getBfpException("S-SYS-#BFP#-000013", new String[]{methodName});
		}
		result = runMethod(bean, method, getParams(serviceParamList));
		long endTime = System.currentTimeMillis();
		// Only calls that take the metadata path reach this timing log.
		logger.info("User("+getUserCode(logInNo)+") "+"Params(serviceCode="+serviceCode+") started at "+
						startTime+" ended at "+endTime+" total process "+(endTime-startTime)+"ms." );
		return result;
	}

	/**
	 * The bean name is the class code with a lowercased first letter, so OrderDomain is looked up
	 * as orderDomain. A null result is logged and returned to the caller.
	 */
	private Object getBeanInstance(String mClassCode){

		if (mClassCode == null)
			return null;

		mClassCode = new StringBuilder().append(
				mClassCode.substring(0, 1).toLowerCase()).append(
				mClassCode.substring(1)).toString();

		Object instance = BeanFactoryUtil._singleton().getBean(mClassCode);

		if (instance == null) {
			logger.error("Failed to find Class(code="+mClassCode+").");
		}

		return instance;
	}

	/**
	 * Tries an exact public signature first, then the looser assignable and varargs search. A
	 * BfpException is thrown only when both fail.
	 */
	@SuppressWarnings("unchecked")
	private Method getMethodInstance(String methodName, Class bean,
			Class[] argTypes)
			throws BfpException {
		Method method = null;
		try {
			method = bean.getMethod(methodName, argTypes);
		} catch (NoSuchMethodException e) {
			method = getMethodInstanceAssignableFrom(methodName, bean, argTypes);

			if (method == null) {
				logger.error(
						"Failed to find Method(name="+methodName+").", e);
				throw new BfpException(e);
			}
		}
		return method;
	}

	/**
	 * Returns the first public method with this name whose parameters accept every argument type,
	 * or null. A null argument type matches any parameter. A wrapper and its primitive match in
	 * either direction through the wrapper's TYPE field, e.g. Integer against int.
	 */
	@SuppressWarnings("unchecked")
	private Method getMethodInstanceAssignableFrom(String methodName, Class bean,
			Class[] argTypes) {
		Method[] ms = bean.getMethods();
		Method m = null;

		for (int i = 0; ms != null && i < ms.length; i++) {
			// 匹配方法名字
			if (ms[i].getName().equals(methodName)) {
				Class[] params = ms[i].getParameterTypes();

				// 方法的参数个数相同
				if (params.length == argTypes.length) {
					boolean allIsAssignableFrom = true;

					// 匹配每一个参数
					for (int j = 0; j < params.length; j++) {
						// 如果实参为null，则说明不能判断参数是否可分配，故认为可分配
						if (argTypes[j] != null) {
							if (!(params[j].isAssignableFrom(argTypes[j]))) {
								// 基本类型与其包装类型视为匹配
								try{
									// A class without a static TYPE field throws here, and the
									// pair then counts as a mismatch.
									if(params[j] == (argTypes[j].getField("TYPE").get(null)) || (argTypes[j]) == (params[j].getField("TYPE").get(null)))
										continue;
								}catch(Exception exx){
								}
								allIsAssignableFrom = false;
								break;
							}
						}
					}

					if (allIsAssignableFrom) {
						m = ms[i];
						break;
					}
				}
			}
		}

		// 匹配可变数量参数（变长参数，看作数组），各种可变长度数组，eg:new Object[];new String[];new Base[];new Integer[];....
		if (m == null) {
			// This second pass handles varargs: it keeps the leading argument types, puts the
			// declared array type last, and asks for that exact signature. For example, f(String,
			// Object[]) called with String, Integer, Integer is looked up as f(String, Object[]).
			try {
				for (int i = 0; ms != null && i < ms.length; i++) {
					// 匹配方法名字
					if (ms[i].getName().equals(methodName)) {
						Class[] params = ms[i].getParameterTypes();

						// 实参数量不少于形参数量减一：可变参数的个数为零时也要能够匹配
						if (params.length > 0 && params.length - 1 <= argTypes.length) {
							// 最后一个形参必须是数组类型，即变长参数
							if (params[params.length - 1].isArray()) {
								Class[] args = new Class[params.length];

								for (int k = 0; k < params.length - 1; k++) {
									args[k] = argTypes[k];
								}

								args[params.length - 1] = params[params.length - 1];
								try {
									m = bean.getMethod(methodName, args);
								} catch (NoSuchMethodException e) {
								}

								if (m != null)
									break;
							}
						}
					}
				}
			} catch (SecurityException e) {
			}
		}

		return m;
	}

	/**
	 * Reshapes args to fit a trailing array parameter, then invokes the method. Reflection and
	 * target failures are logged and rethrown as BfpException.
	 */
	private Object runMethod(Object instance, Method method, Object[] args)
			throws BfpException {
		Object o = null;
		
		try {
			try {
				Class[] params = method.getParameterTypes();

				// 可变参数的个数为零时，传一个空数组
				if (params.length > 0 && params[params.length - 1].isArray() && args.length == params.length - 1) {
					Object[] newargs = new Object[params.length];
					System.arraycopy(args, 0, newargs, 0, args.length);
					newargs[params.length - 1] = Array.newInstance(params[params.length - 1].getComponentType(), 0);
					args = newargs;
				}
				// 把多余的实参打包成变长参数数组
				// (an array of the parameter's own type, which takes null and any values it declares)
				if (params.length > 0 && params[params.length - 1].isArray() && (args.length > params.length || args[params.length - 1] != null && !args[params.length - 1].getClass().isArray())) {
					// For example, params (String, Object[]) with args (a, b, c) give len 2, so
					// the method receives (a, {b, c}). A single non-array last value becomes a
					// one-element array.
					int len = args.length - params.length + 1;
					Object[] array = (Object[]) Array.newInstance(params[params.length - 1].getComponentType(), len);
					
					for (int i=0; i<len; i++)
						array[i] = args[params.length - 1 + i];
					
					Object[] newargs = new Object[params.length];
					
					for (int i=0; i<params.length-1; i++)
						newargs[i] = args[i];
					
					newargs[params.length-1] = array;
					args = newargs;
				}
			} catch (Exception e) {
				logger.error("Failed to invode Method(name="+method.getName()+").", e);
				throw BfpException.get(e);
			}
			
			// Exceptions thrown inside the target method arrive wrapped in
			// InvocationTargetException.
			o = method.invoke(instance, args);
			return o;
		} catch (IllegalAccessException e) {
			logger.error("Failed to invode Method(name="+method.getName()+").",e);
			throw BfpException.get(e);
		} catch (InvocationTargetException e) {
			logger.error("Failed to invode Method(name="+method.getName()+").", e);
			throw BfpException.get(e);
		}
	}

	/**
	 * Each element maps to the ServiceParam's declared type or the element's runtime class. A null
	 * element maps to null, which the assignable search treats as matching any type. A null list
	 * yields null.
	 */
	@SuppressWarnings("unchecked")
	private Class[] getParamTypes(List serviceParamList) {

		if (serviceParamList == null)
			return null;

		int size = serviceParamList.size();
		Class[] paramType = new Class[size];

		for (int i = 0; i < size; i++) {
			if (serviceParamList.get(i) instanceof ServiceParam) {
				ServiceParam bServiceParam = (ServiceParam) serviceParamList.get(i);
				paramType[i] = bServiceParam.getParamType();
			} else {
				// 参数为null时类型也为null
				paramType[i] = (serviceParamList.get(i) == null) ? null
						: serviceParamList.get(i).getClass();
			}
		}

		return paramType;
	}

	/**
	 * Unwraps each ServiceParam to its value and passes other elements unchanged, keeping
	 * positions aligned with getParamTypes.
	 */
	@SuppressWarnings("unchecked")
	private Object[] getParams(List serviceParamList) {

		if (serviceParamList == null)
			return null;

		int size = serviceParamList.size();
		Object[] params = new Object[size];

		for (int i = 0; i < size; i++) {
			if (serviceParamList.get(i) instanceof ServiceParam) {
				ServiceParam bServiceParam = (ServiceParam) serviceParamList.get(i);
				params[i] = bServiceParam.getParam();
			} else {
				params[i] = serviceParamList.get(i);
			}
		}

		return params;
	}

	/**
	 * A login with no bound user logs as an empty user code.
	 */
	private String getUserCode(String logInNo){
		String userCode = "";

		UserVO userVO = ServiceContext._singleton().getUser(logInNo);

		userCode = (userVO == null) ? "" : userVO.getCode();

		return userCode;
	}

	/**
	 * A non-empty domain name set on the class wins; otherwise the code gets "Domain" appended,
	 * e.g. Order gives OrderDomain.
	 */
	private String getDomainName(MClass mClass){
		String strReturn = null;
		if (mClass.getDomainName() != null && mClass.getDomainName().length()>0 )
			strReturn =  mClass.getDomainName();
		else{
			strReturn = mClass.getCode()+"Domain";
		}
		return strReturn;			
	}
}
