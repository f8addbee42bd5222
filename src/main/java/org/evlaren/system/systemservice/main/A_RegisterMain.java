/*
 * Drives licence registration: initial shows the current licence from LicenseManager. confirm
 * validates the entered fields, fills in defaults, saves a new LicenseInfo and then checks it. A
 * "from" request parameter equal to "login" changes two things: a failed check is not reported,
 * and confirm leads to the configured login page instead of "mainInitial". getMActivity loads the
 * activity definition once per activity context, falling back from the local service invoker to a
 * web-service call.
 */
package org.evlaren.system.systemservice.main;

import com.fennorex.ris.license.LicenseInfo;
import com.fennorex.ris.license.LicenseManager;
import com.fennorex.ris.util.HDateTime;
import com.fennorex.ris.web.servlet.HServiceInvoker;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.servlet.IServiceInvoker;
import org.evlaren.web.template.main.SimpleProcessMain;

public class A_RegisterMain extends SimpleProcessMain implements IA_RegisterMain {

	@Override
	public void initial() throws BfpException {
		LicenseManager lm = new LicenseManager();
		LicenseInfo license = lm.getLicenseInfo();
		addInitData("license", license);
	}

	public void confirm() throws BfpException {
		// Set up front so the context reads as not registered whenever confirm stops early;
		// nothing in this method sets it to true.
		getBfpActivityContext().put("registerok", false);
		String customerName = getParameter("license.customerName");
		if (customerName == null || customerName.trim().equals("")) {
			throw new BfpException("客户名称必须输入！");
		}
		String registerCode = getParameter("license.registerCode");
		if (registerCode == null || registerCode.trim().equals("")) {
			throw new BfpException("注册码必须输入！");
		}
		// Blank project and user counts default to 999999. A value that is not a whole number,
		// such as "12a", fails with a message instead.
		String projectNumberString = getParameter("license.projectNumber");
		if (projectNumberString == null || projectNumberString.trim().equals("")) {
			projectNumberString = "999999";
		}
		int projectNumber = 2;
		try {
			projectNumber = new Integer(projectNumberString);
		} catch (Exception e) {
			throw new BfpException("请输入合法的项目数量！");
		}
		String userNumberString = getParameter("license.userNumber");
		if (userNumberString == null || userNumberString.trim().equals("")) {
			userNumberString = "999999";
		}
		int userNumber = 10;
		try {
			userNumber = new Integer(userNumberString);
		} catch (Exception e) {
			throw new BfpException("请输入合法的用户数量！");
		}
		// A blank end date falls back to a fixed default. A value not in yyyy-MM-dd form, for
		// example one written with slashes, is rejected.
		String validDateValue = getParameter("license.validDateValue");
		if (validDateValue == null || validDateValue.trim().equals("")) {
			validDateValue = "2050-12-31";
		}
		java.sql.Date validDate = null;
		try {
			validDate = new java.sql.Date(HDateTime.parshDate(validDateValue, "yyyy-MM-dd").getTime());
		} catch (Exception e) {
			throw new BfpException("请输入合法的使用截止日期！");
		}
		LicenseInfo license = new LicenseInfo();
		license.setCustomerName(customerName);
		license.setMachineCode("aS1%.>Ph7@cLg6,}");
		license.setProjectNumber(projectNumber);
		license.setRegisterCode(registerCode);
		license.setUserNumber(userNumber);
		license.setValidDate(validDate);
		license.setValidDateValue(validDateValue);
		// no module is entered here: the default, as for the project and user numbers (the file keeps one)
		license.setModule(LicenseInfo.DEFAULT_MODULE);
		LicenseManager lm = new LicenseManager();
		// The licence is saved before it is checked, so a licence that then fails the check stays
		// saved.
		lm.saveLincese(license);
		try {
			lm.checkLicense();
		} catch (Exception e) {
			String from = getParameter("from");
			// When the request comes from the login page, a failed check is ignored and confirm
			// ends without an error.
			if (from == null || !from.equals("login")) {				
				throw new BfpException("授权信息非法，请按照软件供应商提供的注册文件输入！");
			}
		}
	}
	
	/**
	 * Only the confirm action is redirected; every other action keeps the parent's result.
	 */
	@Override
	public String getExecActionResult(MAction action){
		String from = getParameter("from");
		if ("confirm".equals(action.getCode()) && from !=null && from.equals("login")) {
			return SystemParametersUtil.getInstance().getLoginPage();
		}else if ("confirm".equals(action.getCode())){
			return "mainInitial";
		}
		return super.getExecActionResult(action);
	}
	
	@Override
	public MActivity getMActivity(){
		// The activity is cached in the activity context under "activity". If both lookups fail,
		// the stored null lets the next call try again.
		MActivity activity =(MActivity)getBfpActivityContext().get("activity");
		if(activity == null){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			// The service takes the login number, or a fixed fallback when there is none, followed
			// by the activity code from the request.
			param.setParam(this.getLoginNo() == null ? "123" : this.getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(this.getParameter("activitycode"));
			param.setParamType(String.class);
			paramList.add(param);
			try{
				// The local invoker is tried first. Any exception there moves on to the
				// web-service route, and a second failure is only printed.
				activity = (MActivity) ((MActivity)this.getServiceInvoker().servcieInvoker(null, "getActivityAllByCode", paramList)).clone();
			}catch(Exception ex){
				try{
					activity = (MActivity)((MActivity)InvokeCtrlServiceForWebService("getActivityAllByCode", paramList)).clone();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			getBfpActivityContext().put("activity", activity);
		}
		return activity;
	}
	/**
	 * 执行WebService
	 */
	private Object InvokeCtrlServiceForWebService(String serviceCode, List serviceParamList) throws BfpException {
		// A new invoker is created for each call and is given "BFP_WebService" as its first
		// argument, where getMActivity's first attempt passes null.
		IServiceInvoker serviceInvoker=new HServiceInvoker();
	    return serviceInvoker.servcieInvoker("BFP_WebService", serviceCode, serviceParamList);
	}
}
