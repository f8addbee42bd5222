/*
 * Supplies a base WebWork action class that gives no-op initData and execAction hooks and a "none"
 * result for both execute and getExecActionResult. Its model is a plain map filled by addInitData
 * and replaceable through setModel, so getModel returns whichever map was last stored. Request,
 * response, session, parameter and value-stack lookups all go through the current ActionContext,
 * so they only work while a request is being handled. The current user is resolved from the
 * session's logInNo through ServiceContext, and getResource uses that user's locale to pick a
 * language-specific properties file.
 */
package org.evlaren.web.action.core;

import com.opensymphony.webwork.ServletActionContext;
import com.opensymphony.xwork.ActionContext;
import com.opensymphony.xwork.ActionSupport;
import com.opensymphony.xwork.util.OgnlValueStack;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.utils.BfpPropertiesConfig;

public class BfpActionSupport extends ActionSupport implements IBfpAction {
	/**
	 * Model map returned by getModel; setModel casts its argument to Map, so a non-map model
	 * throws ClassCastException there.
	 */
	private Map hashMap = new HashMap();

	public BfpActionSupport() {
		super();
	}

	public void addInitData(String key, Object value) {
		hashMap.put(key, value);
	}

	public Map getSession() {
		return ActionContext.getContext().getSession();
	}

	public HttpServletRequest getRequest() {
		return ServletActionContext.getRequest();
	}

	public HttpServletResponse getResponse() {
		return ServletActionContext.getResponse();
	}

	public MAction getAction() {
		String operation = this.getParameter("operation");
		// A missing or empty operation parameter becomes the action code "initial"; for example,
		// ?operation=save yields the code "save".
		operation = StringUtils.isEmpty(operation) ? "initial" : operation;
		MAction action = new MAction();
		action.setCode(operation);
		return action;

	}

	public OgnlValueStack getOgnlValueStack() {
		return ActionContext.getContext().getValueStack();
	}

	public String execute() throws Exception {
		return "none";
	}

	public Object getModel() {
		return hashMap;
	}

	public void setModel(Object model) {
		hashMap = (Map) model;
	}

	public String getParameter(String key) {
		HttpServletRequest request = ServletActionContext.getRequest();
		return request.getParameter(key);
	}

	protected Object getParameterValue(Object key) {
		return ActionContext.getContext().getParameters().get(key);
	}

	protected Object findValue(String expr) {
		return getOgnlValueStack().findValue(expr);
	}

	protected Object findValue(String key, Class aClass) {
		return getOgnlValueStack().findValue(key, aClass);
	}

	public void execAction(MAction action) throws BfpException {
	}

	public String getExecActionResult(MAction action) {
		return "none";
	}

	public void initData(MAction action) throws BfpException {
	}

	public UserVO getUser() {
		// Without a login number in the session there is no user, so null is returned without
		// consulting ServiceContext.
		if (getLoginNo() == null || getLoginNo().length() == 0)
			return null;
		return ServiceContext._singleton().getUser(getLoginNo());
	}

	public String getLoginNo() {

		if (getSession() == null) {
			return null;
		}
		return (String) getSession().get("logInNo");
	}

	/**
	 * 读取资源文件
	 * 
	 * @param sourceName
	 * @param key
	 * @return
	 */
	public String getResource(String sourceName, String key) {
		// Locale code 1 means Chinese and 2 means English; with no logged-in user, a JVM default
		// language of zh gives 1 and any other language gives 2.
		short locale = getUser() != null ? getUser().getLocale() : Locale.getDefault().getLanguage().equals(
				new Locale("zh").getLanguage()) ? (short) 1 : (short) 2;
		// Any other user locale value falls back to the _zh file; for example, sourceName "msg"
		// with locale 2 loads "msg_en".
		if (locale == 1)
			sourceName += "_zh";
		else if (locale == 2)
			sourceName += "_en";
		else sourceName += "_zh";
		BfpPropertiesConfig bpc = BfpPropertiesConfig._sigleton(sourceName);
		return bpc.getConfigProperty(key);
	}
}
