/*
 * Base action for the console pages. execute runs initData, execAction and getExecActionResult in
 * that order; any exception is turned into an action error and "mainError". Session-held helpers
 * are created lazily and kept in the session: the service invoker, main context and license info.
 * The console context is stored inside the main context. Subclasses override inital, execAction or
 * getExecActionResult.
 */
package org.evlaren.web.action.console;

import com.fennorex.ris.license.LicenseInfo;
import com.fennorex.ris.license.LicenseManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.SessionMap;
import org.evlaren.web.action.core.BfpActionSupport;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.BfpMainContext;
import org.evlaren.web.servlet.IServiceInvoker;
import org.evlaren.web.servlet.ServiceInvoker;

/**
 * 桌面的Action
 */
public class ConsoleAction extends BfpActionSupport {

	@Override
	public void initData(MAction action) throws BfpException {
		super.initData(action);
	}

	@Override
	public String execute() throws Exception {
		try {
			// 初始数据
			initData(getAction());
			//执行action
			execAction(getAction());
			return getExecActionResult(getAction());
		} catch (Exception ex) {
			addInitData("exception", ex);
			addActionError(ex.getMessage()==null?(ex.getCause()==null?"系统发生错误！":ex.getCause().getMessage()):ex.getMessage());
			ex.printStackTrace();
			return "mainError";
		}
	}

	/**
	 * The context key is the login number plus "BFP_Console", e.g. "u1BFP_Console"; it is created
	 * the first time it is asked for.
	 */
	public BfpActivityContext getCosoleContext() {
		if (getBfpMainContext().getContext(getLoginNo()+ "BFP_Console") == null)
			getBfpMainContext().setContext(getLoginNo() + "BFP_Console",
					new BfpActivityContext());
		return (BfpActivityContext) getBfpMainContext().getContext(
				getLoginNo() + "BFP_Console");
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// Only the code "inital" runs the local hook; every other code goes to the parent.
		if( "inital".trim().equals(action.getCode()))
			inital(action);
		else
			super.execAction(action);
	}

	/**
	 * Empty hook run for the "inital" code; subclasses override it.
	 */
	protected void inital(MAction action) {

	}

	/**
	 * 获取执行动作的结果
	 */
	public String getExecActionResult(MAction action) {
		if ("inital".equals(action.getCode())) {
			return "inital";
		} else {
			return super.getExecActionResult(action);
		}
	}

	@Override
	public String getLoginNo() {
		return (String) getSession().get(SessionMap.LOGINNO);
	}

	public UserVO getCurrentUserVO() {
		return (UserVO) getSession().get(SessionMap.USER);
	}

	public IServiceInvoker getServiceInvoker() {
		// One invoker is kept per session. Its caller IP and host are refreshed on every call
		// while a request is present.
		IServiceInvoker serviceInvoker = (IServiceInvoker) getSession().get(SessionMap.serviceInvoker);
		if (serviceInvoker == null) {
			serviceInvoker = new ServiceInvoker();
			serviceInvoker.setFromIP(getRequest() == null ? null: getRequest().getRemoteAddr());
			serviceInvoker.setFromHost(getRequest() == null ? null : getRequest().getRemoteHost());
			getSession().put(SessionMap.serviceInvoker, serviceInvoker);
		}
		if (serviceInvoker != null && getRequest() != null) {
			serviceInvoker.setFromIP(getRequest().getRemoteAddr());
			serviceInvoker.setFromHost(getRequest().getRemoteHost());
		}
		return serviceInvoker;
	}

	public BfpMainContext getBfpMainContext() {
		// A new main context is created when missing and is put back into the session in every
		// case.
		BfpMainContext bfpMainContext = (BfpMainContext) getSession().get(SessionMap.MainContext);
		if (bfpMainContext == null){
			bfpMainContext = new BfpMainContext();
		}
		getSession().put(SessionMap.MainContext, bfpMainContext);
		return bfpMainContext;
	}

	public String getUserLanguage() {
		// Locale 2 gives "en"; any other locale or a missing user gives "zh".
		if (getUser() != null && getUser().getLocale() == 2) {
			return "en";
		} else {
			return "zh";
		}
	}

	public String getPortalAction() {
		return "";
	}

	public String getUserPassword() throws BfpException {
		return "" ;
	}

	/**
	 * 该方法用于计算表达式
	 */
	public String calExpression(String expression, Map context, Object root,String tag) {
		// Expression, context and root are passed as three typed parameters in this order. A null
		// result becomes "" and any exception also returns "".
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(expression, String.class));
		paramList.add(new ServiceParam(context, Map.class));
		paramList.add(new ServiceParam(root, Object.class));
		try {
			Object obj = getServiceInvoker().servcieInvoker("BFP_GetExpressionValue" + expression, "calExpression", paramList);
			if (obj == null)
				obj = "";
			return obj.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 该方法用于分析url
	 */
	public String parseUrl(String url){
		// Empty input is returned unchanged. License info is cached in the session on first use.
		// The expression is evaluated with this action as root; on failure the original url is
		// returned.
		if(StringUtils.isEmpty(url))return url;
		try {
			LicenseInfo licenseInfo=(LicenseInfo)getSession().get("licenseInfo");
			if(licenseInfo==null){
				licenseInfo = new LicenseManager().getLicenseInfo();
				getSession().put("licenseInfo", licenseInfo);
			}
			Map context=CollectionUtils.map().put("licenseInfo", licenseInfo).get();
			ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
			eLEngine.setLoginNo(getLoginNo());
			url=eLEngine.getExpression(url,context,this);			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return url;
	}
}
