/*
 * Calls business services under a fixed built-in system identity, without a logged-in web user.
 * The constructor builds a default admin user linked to a default company. invoke copies
 * value-object parameters and writes the identity, source and activity into ServiceContext under
 * this invoker's login number. It then finds the service's action type by code and dispatches to
 * the controller's find, save, delete, update or other method. Any exception is printed and
 * rethrown wrapped in a BfpException.
 */
package org.evlaren.web.servlet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.BusinessServiceController;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.engine.webservice.WebServiceConfig;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.domain.MBusinessServiceDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * 提供BfpDomain服务的调用器桥梁
 * 
 */
public class SystemServiceInvoker {
	
	private UserVO userVO;

	/**
	 * Key under which every invoke re-registers the identity in ServiceContext; changing it
	 * through setLogInNo changes that key.
	 */
	private String logInNo = "_SystemServiceInvoker";

	private CompanyVO company;

	private String fromIP;

	private String fromHost;
	
	/**
	 * Activity code placed into ServiceContext for every call.
	 */
	private String activitycode = "BFP_initSystemData";

	/**
	 * The default user and company are linked, so getUserVO().getCompany() returns the same
	 * company as getCompany().
	 */
	public SystemServiceInvoker() {
		this.userVO = new UserVO();
		this.userVO.setOid("_DefaultUserOID001");
		this.userVO.setCode("admin");
		this.userVO.setName("系统管理员");
		this.company = new CompanyVO();
		this.company.setOid("_DefaultCompanyOId"); //$NON-NLS-1$
		this.company.setName("集团公司"); //$NON-NLS-1$
		this.userVO.setCompany(company);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" }) //$NON-NLS-1$ //$NON-NLS-2$
	public Object invoke(String serviceCode, List serviceParamList) throws BfpException {

		if (serviceParamList == null || serviceParamList.isEmpty()) {
		} else {
			for (int i = 0; i < serviceParamList.size(); i++) {
				ServiceParam serviceParam = (ServiceParam) serviceParamList.get(i);
				if (serviceParam.getParam() instanceof IBfpValueObject) {
					try {
						// If clone() throws CloneNotSupportedException, the trace is printed and
						// the original object stays.
						serviceParam.setParam(((IBfpValueObject) serviceParam.getParam()).clone());
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				} else if (serviceParam.getParam() instanceof Collection) {
					try {
						Collection temp = (Collection) serviceParam.getParam();
						if (temp != null) {
							// Always collects into an ArrayList, so a Set parameter, for example,
							// reaches the service as a list.
							Collection result = new ArrayList();
							Iterator it = temp.iterator();
							while (it.hasNext()) {
								Object o = it.next();
								if (o instanceof IBfpValueObject) {
									result.add(((IBfpValueObject) o).clone());
								} else {
									result.add(o);
								}
							}
							serviceParam.setParam(result);
						}
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				} else if (serviceParam.getParam() instanceof Map) {
				} else if (serviceParam.getParam() instanceof Object[]) {
				}
			}
		}

		Object result = null;
		try {
			// Set before the lookup and dispatch, which receive only the login number to find this
			// identity.
			ServiceContext._singleton().setLogInNo(logInNo);
			ServiceContext._singleton().setCompany(logInNo, this.company);
			ServiceContext._singleton().setUser(logInNo, this.userVO);
			ServiceContext._singleton().setFromHost(logInNo, fromHost);
			ServiceContext._singleton().setFromIP(logInNo, fromIP);
			MActivity mActivity = new MActivity();
			mActivity.setCode(this.activitycode);
			ServiceContext._singleton().setActivity(logInNo, mActivity);

			MBusinessServiceDomain mBusinessServiceDomain = (MBusinessServiceDomain) BeanFactoryUtil._singleton().getBean("mBusinessServiceDomain");
			// Looks up service metadata by code under the system login number.
			MBusinessService mBusinessService =(MBusinessService) (Object) mBusinessServiceDomain.findAllByCode(logInNo, serviceCode);
			// Stays 0 when the metadata has no action type, which leads to otherService.
			short mActionTypeCon = 0;
			if(mBusinessService==null){
				// For a service missing from the metadata, WebServiceConfig supplies the action
				// type.
				mActionTypeCon = WebServiceConfig.instance().getActionType(serviceCode);
			}else if(mBusinessService.getMActionType() != null )
				mActionTypeCon = mBusinessService.getMActionType().getMActionTypeCon();

			BusinessServiceController serviceController = (BusinessServiceController) BeanFactoryUtil._singleton().getBean("businessService"); //$NON-NLS-1$
			// 1 is find, 2 is save, 3 is delete and 4 is update; any other value, including 0,
			// goes to otherService.
			switch(mActionTypeCon){
				case 1: result = serviceController.findService(logInNo,serviceCode,serviceParamList,mActionTypeCon);break;
				case 2: result = serviceController.saveService(logInNo,serviceCode,serviceParamList,mActionTypeCon);break;
				case 3: result = serviceController.deleteService(logInNo,serviceCode,serviceParamList,mActionTypeCon);break;
				case 4: result = serviceController.updateService(logInNo,serviceCode,serviceParamList,mActionTypeCon);break;
				default: result = serviceController.otherService(logInNo,serviceCode,serviceParamList,mActionTypeCon);break;
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			// Every exception, including a BfpException from the controller, is wrapped again in a
			// new BfpException.
			throw new BfpException(e);
		}

	}

	public String getLogInNo() {
		return logInNo;
	}

	/**
	 * 获得当前登录用户
	 * 
	 * @return UserVO
	 */
	public UserVO getUserVO() {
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
