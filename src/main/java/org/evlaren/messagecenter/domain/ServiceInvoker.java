/*
 * Calls service methods by name, either reflectively on a domain bean inside a transaction or by
 * forwarding to the business service controller. `invoke` turns a domain name into a bean name,
 * loads the bean and rejects it unless its class is in this package. It then picks a public method
 * from the parameter types, unwraps any `ServiceParam` entries into types and values, and runs the
 * method before committing. `initThreadLocal` makes sure a login context exists before beans are
 * initialised and before `InvokeCtrlService` reads the user and company.
 */
package org.evlaren.messagecenter.domain;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.common.hibernate.support.TransactionManager;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.BusinessServiceController;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

  public class ServiceInvoker
  {
    private Logger logger = Logger.getLogger(ServiceInvoker.class);

    /**
     * Forwards to the "businessService" controller using the current login's user code and
     * company. The user code is null when no user is registered.
     */
    @SuppressWarnings("unchecked")
	public Object InvokeCtrlService(String activityCode, String serviceCode, List paramList)
    throws BfpException
    {
      // This must run before reading ServiceContext, so that a login number is always present.
      initThreadLocal();
      String logInNo = ServiceContext._singleton().getLogInNo();
      UserVO user = ServiceContext._singleton().getUser(logInNo);
      String userCode = user == null ? null : user.getCode();
      CompanyVO company = ServiceContext._singleton().getCompany(logInNo);
  
      BusinessServiceController serviceController = 
        (BusinessServiceController)BeanFactoryUtil._singleton().getBean("businessService");
      Object result = serviceController.serviceInvoker(userCode, logInNo, activityCode, serviceCode, paramList, company, null, null);
      return result;
    }

	@SuppressWarnings("unchecked")
	public Object invoke(String domainName, String serviceCode, List serviceParamList) throws BfpException
    {
      Object result = null;
      // The transaction starts before any lookup, so every failure, including rejection, rolls
      // back and is rethrown wrapped in a new BfpException.
      TransactionManager tm = TransactionManager.start();
      try {
        // For example, "MessageCenterVO" becomes "MessageCenter", then "MessageCenterDomain", and
        // getBeanInstance looks up "messageCenterDomain".
        if (domainName.endsWith("VO"))
          domainName = domainName.substring(0, domainName.length() - 2);
        if (!domainName.endsWith("Domain"))
          domainName = domainName + "Domain";

        BfpDomain bean = (BfpDomain)getBeanInstance(domainName);
        initThreadLocal();
        // The bean is initialised before the package check below, so a rejected bean has already
        // been initialised.
        if (bean != null)
          bean.initial(ServiceContext._singleton().getLogInNo());
        // Only beans whose class lies in org.evlaren.messagecenter.domain may be invoked; a missing
        // bean is rejected the same way.
        if (bean == null || !bean.getClass().getName().startsWith("org.evlaren.messagecenter.domain"))
        {
          throw new BfpException("serviceInvoker：" + domainName + " 不可访问！");
        }
        Method method = getMethodInstance(serviceCode, bean.getClass(), getParamTypes(serviceParamList));
        if (method == null) {
          throw BfpExceptionUtil._singleton().getBfpException("S-SYS-#BFP#-000013", new String[] { serviceCode });
        }
        result = runMethod(bean, method, getParams(serviceParamList));
        tm.commit();
      }catch (Exception e) {
        tm.rollback();
        throw new BfpException(e);
      }
      return result;
    }

    /**
     * Acts only when no login number is set. It then registers a default admin user and company
     * under "admin:MessageCenter"; an existing login is left as it is.
     */
    public void initThreadLocal()
    {
      String logInNo = ServiceContext._singleton().getLogInNo();
      if (logInNo == null) {
        logInNo = "admin:MessageCenter";
        UserVO user = new UserVO();
        user.setOid("_DefaultUserOID001");
        user.setCode("admin");
        user.setName("admin");

        CompanyVO company = new CompanyVO();
        company.setOid("_DefaultCompanyOId");
        user.setCompany(company);

        ServiceContext._singleton().setLogInNo(logInNo);
        ServiceContext._singleton().setUser(logInNo, user);
        ServiceContext._singleton().setCompany(logInNo, company);
      }
    }

    private Object getBeanInstance(String mClassCode)
    {
      if (mClassCode == null)
        return null;
      // Only the first character is lowercased, so an empty code throws
      // StringIndexOutOfBoundsException.
      String beanName = mClassCode.substring(0, 1).toLowerCase() + mClassCode.substring(1);
      Object instance = BeanFactoryUtil._singleton().getBean(beanName);
      // When the factory returns null, the error is logged and invoke rejects the null bean.
      if (instance == null)
        this.logger.error("Failed to find Class(code=" + beanName + ").");
      return instance;
    }

	@SuppressWarnings("unchecked")
	private Method getMethodInstance(String methodName, Class bean, Class[] argTypes)
    throws BfpException
    {
      Method method = null;
      try {
        // An exact parameter-type match is tried first. For example, a method declared with
        // Collection is not found for an ArrayList argument, so the assignable search below picks
        // it.
        method = bean.getMethod(methodName, argTypes);
      } catch (NoSuchMethodException e) {
        method = getMethodInstanceAssignableFrom(methodName, bean, argTypes);
        if (method == null) {
          this.logger.error("Failed to find Method(name=" + methodName + ").", e);
          throw new BfpException(e);
        }
      }
      return method;
    }

	@SuppressWarnings("unchecked")
	private Method getMethodInstanceAssignableFrom(String methodName, Class bean, Class[] argTypes)
    {
      // Only public methods, inherited ones included, are searched, and the first match in array
      // order wins. Class.getMethods guarantees no order, so overloads that both match make the
      // choice unpredictable. A primitive parameter never matches a wrapper class here.
      Method[] ms = bean.getMethods();
      Method m = null;
      for (int i = 0; (ms != null) && (i < ms.length); i++) {
        if (!ms[i].getName().equals(methodName))
          continue;
        Class[] params = ms[i].getParameterTypes();
        if (params.length == argTypes.length) {
          boolean allIsAssignableFrom = true;
          for (int j = 0; j < params.length; j++) {
            if (!params[j].isAssignableFrom(argTypes[j])) {
              allIsAssignableFrom = false;
              break;
            }
          }
          if (allIsAssignableFrom) {
            m = ms[i];
            break;
          }
        }
      }
      return m;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
	private Class[] getParamTypes(List serviceParamList)
    {
      if (serviceParamList == null)
        return null;
      int size = serviceParamList.size();
      Class[] paramType = new Class[size];
      for (int i = 0; i < size; i++) {
        // A ServiceParam supplies its declared type, which can be an interface or primitive and
        // allows null values. Plain entries use their runtime class, so a null plain entry throws
        // NullPointerException.
        if ((serviceParamList.get(i) instanceof ServiceParam)) {
          ServiceParam bServiceParam = (ServiceParam)serviceParamList.get(i);
          paramType[i] = bServiceParam.getParamType();
        } else {
          paramType[i] = serviceParamList.get(i).getClass();
        }
      }
      return paramType;
    }

    @SuppressWarnings("rawtypes")
	private Object[] getParams(List serviceParamList)
    {
      if (serviceParamList == null)
        return null;
      int size = serviceParamList.size();
      Object[] params = new Object[size];
      for (int i = 0; i < size; i++) {
        if ((serviceParamList.get(i) instanceof ServiceParam)) {
          ServiceParam bServiceParam = (ServiceParam)serviceParamList.get(i);
          params[i] = bServiceParam.getParam();
        } else {
          params[i] = serviceParamList.get(i);
        }
      }
      return params;
    }

	@SuppressWarnings("unchecked")
	private Object runMethod(Object instance, Method method, Object[] args) throws BfpException{
		Object o = null;
		try {
			// Exceptions thrown by the target arrive as InvocationTargetException and are wrapped
			// again in BfpException; invoke wraps them once more. IllegalArgumentException is not
			// caught here and reaches invoke's catch directly.
			o = method.invoke(instance, args);
		} catch (IllegalAccessException e) {
			this.logger.error("Failed to invode Method(name=" + method.getName() + ").", e);
			throw new BfpException(e);
		} catch (InvocationTargetException e) {
			this.logger.error("Failed to invode Method(name=" + method.getName() + ").", e);
			throw new BfpException(e);
		}
		return o;
	}
  }
