/*
 * Handles the console login request and builds the start page data. Each call first clears any
 * earlier login from the session. It then either serves a verification-code image, signs in a
 * principal supplied by CAS or another single-sign-on filter, or checks a submitted name and
 * password through the service invoker. A successful login puts the invoker, user, password and
 * login number in the session and registers the user in OnLineUserMap; a failure adds an action
 * error and returns the getLoginPage result. The session key pwdError counts failed attempts and,
 * above three, makes the verification code mandatory.
 */
package org.evlaren.web.action.console;

import com.opensymphony.webwork.ServletActionContext;
import com.opensymphony.xwork.ActionContext;
import com.opensymphony.xwork.ActionInvocation;
import com.opensymphony.xwork.config.entities.ResultConfig;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.OnLineUser;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MPackage;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.domain.SecurityPolicyDomain;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.system.workflow.main.IWorkFlowMain;
import org.evlaren.system.workflow.main.WorkFlowMain;
import org.evlaren.web.filter.PrincipalTK;
import org.evlaren.web.main.context.BfpMainContext;
import org.evlaren.web.servlet.IServiceInvoker;
import org.evlaren.web.servlet.ServiceInvoker;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.BfpWebUtils;
import org.evlaren.web.utils.VerifyCode;
import org.jasig.cas.client.validation.Assertion;

/**
 * 功能说明:  用户登录功能入口
 */
public class LoginAction extends ConsoleAction {

	/**
	 * Created lazily by getWorkFlowMain when nothing was injected through the setter.
	 */
	private IWorkFlowMain workFlowMain =null;

	public IWorkFlowMain getWorkFlowMain() {
		if(workFlowMain==null)
			workFlowMain = new WorkFlowMain();
		return workFlowMain;
	}

	public void setWorkFlowMain(IWorkFlowMain workFlowMain) {
		this.workFlowMain = workFlowMain;
	}

	@Override
	public String execute() throws Exception {
		try{
			// Each call to execute first discards the previous login: it clears the main context,
			// calls logout through the current invoker and removes the session keys a successful
			// login writes, so a failed attempt leaves no earlier user behind.
			if(this.getSession().get("mainContext")!=null)
				((BfpMainContext)this.getSession().get("mainContext")).removeAll();
			if(this.getServiceInvoker()!=null)
				this.getServiceInvoker().servcieInvoker("BFP_LogOut", "logOut", null);
			if(this.getSession().get("serviceInvoker")!=null)
				this.getSession().remove("serviceInvoker");
			if(this.getSession().get("user")!=null)
				this.getSession().remove("user");
			if(this.getSession().get("userpassword")!=null)
				this.getSession().remove("userpassword");
			if(this.getSession().get("logInNo")!=null)
				this.getSession().remove("logInNo");
			String direction = this.getParameter("direction");
			// The verification request writes the JPEG straight to the response, so NONE is
			// returned and no view is rendered.
			if("verification".equals(direction)){
				verifyOutput();
				return NONE;
			}
			// The CAS assertion principal takes precedence; the SSO_LOGON_PRINCIPLE session
			// attribute is consulted only when the assertion yields no principal.
			Assertion assertion = (Assertion)ServletActionContext.getRequest().getSession().getAttribute("_const_cas_assertion_");
			java.security.Principal private_Login = (assertion==null?null:assertion.getPrincipal());
			if(private_Login==null)
				private_Login=(java.security.Principal)ServletActionContext.getRequest().getSession().getAttribute("SSO_LOGON_PRINCIPLE");
			 // A PrincipalTK principal is not treated as single sign-on and falls through to the
			 // name and password form.
			 if((private_Login!=null)&&(!(private_Login instanceof PrincipalTK)))
			 	return this.casLogin(private_Login);
			return normalLogin();
		}catch (Exception e) {
			// The shown message prefers the exception's own message, then its cause's message,
			// then a fixed text.
			this.addActionError(e.getMessage()==null?(e.getCause()==null?"系统发生登录错误！":StringUtils.convertSpecialChar(e.getCause().getMessage())):StringUtils.convertSpecialChar(e.getMessage()));
			e.printStackTrace();
			return this.getLoginPage();
		}
	}
	private String casLogin(java.security.Principal prin)throws Exception{
		try{
			HttpServletRequest req = ServletActionContext.getRequest();
			String loginName = prin.getName();
			// A non-null result means this CAS name already has an online user, so the invoker
			// stored on that user's VO is reused instead of calling the login service again.
			OnLineUser onLineUser = OnLineUserMap._singleton().isCasUserhadLogin(loginName);
			Map session = this.getSession();
			if(onLineUser==null){//用户尚未登录时，通过CAS用户名登录
				// Reuses the session's invoker or creates one that records the client's remote
				// address and host.
				IServiceInvoker invoker = session.get("serviceInvoker")==null?null:(IServiceInvoker)session.get("serviceInvoker");
				if(invoker==null){
					invoker = new ServiceInvoker();
					invoker.setFromIP(getRequest()==null?null:getRequest().getRemoteAddr());
					invoker.setFromHost(getRequest()==null?null:getRequest().getRemoteHost());
					session.put("serviceInvoker", invoker);	
				}
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(loginName);
				param.setParamType(String.class);
				paramList.add(param);
				onLineUser = (OnLineUser)invoker.servcieInvoker("BFP_Portal", "casLogin", paramList);
				// A missing or blank login number counts as a failed login even when the service
				// returned an object.
				if(onLineUser==null||onLineUser.getLogInNo()==null||"".equals(onLineUser.getLogInNo().trim())){
					return getLoginPage();
				}else{
					session.put("serviceInvoker", invoker);
					// Storing the invoker on the user VO is what lets a later CAS login for the
					// same name pick it up in the else branch.
					onLineUser.getUserVO().setAddInfo("serviceInvoker", invoker);
				}
			}else{
				IServiceInvoker invoker = onLineUser.getUserVO().getAddInfo("serviceInvoker")==null?null:(IServiceInvoker)onLineUser.getUserVO().getAddInfo("serviceInvoker");
				session.put("serviceInvoker", invoker);
			}
			// Stores whatever password parameter came with the request; this method never checked
			// it on the CAS path.
			session.put("userpassword", this.getParameter("password"));
			session.put("user", onLineUser.getUserVO());
			session.put("logInNo", onLineUser.getLogInNo());
			// The user code is also written as a plain HttpSession attribute, outside the action's
			// session map.
			req.getSession().setAttribute("org_evlaren_system_user_", onLineUser.getUserVO().getCode());
			onLineUser.getUserVO().setAddInfo("casUserNo", loginName);
			OnLineUserMap._singleton().putOnLineUser(onLineUser, this.getRequest().getSession());
			return "success";		
		}catch (Exception e) {
			this.addInitData("exception", e);
			this.addActionError("单点登录异常，请检查掩码和用户是否正确。"+(e.getMessage()==null?(e.getCause()==null?"系统发生登录错误！":e.getCause().getMessage()):e.getMessage()));
			return this.getLoginPage();
		}
	}
	
	/**
	 * Generates a new code and keeps it in the session under verifyCode for the next login check,
	 * then streams its image with no-cache headers so each request shows a fresh picture.
	 */
	public void verifyOutput() throws IOException{
		VerifyCode.VCode vc = VerifyCode.getVerfiyCode();
		this.getSession().put("verifyCode", vc);
		HttpServletResponse resp = this.getResponse();
		resp.setHeader("Pragma", "no-cache"); 
		resp.setHeader("Cache-Control", "no-cache"); 
		resp.setDateHeader("Expires", 0); 
		resp.setContentType("image/jpeg"); 
		ServletOutputStream sos = resp.getOutputStream();
		ImageIO.write(vc.getImage(), "jpeg", sos); 
		sos.close(); 
	}
	public String normalLogin() throws Exception{
		String name  = this.getParameter("name");
		// The login name may arrive as name or, when that is empty, as username.
		name = StringUtils.isEmpty(name)?this.getParameter("username"):name;
		String password = this.getParameter("password");
		String verifyCode = this.getParameter("verifyCode");
		return normalLogin(name,password,verifyCode);
	}
	protected String normalLogin(String name,String password,String verifyCode) throws Exception{
		// The code is checked when one was submitted or when pwdError exceeds three; e.g. after
		// four counted failures pwdError is 4, so a login without a code fails with the fixed
		// error text.
		Integer failedCount = StringUtils.ObjectToInteger(this.getSession().get("pwdError"));
		if(!StringUtils.isEmpty(verifyCode)||(failedCount!=null&&failedCount>3)){
			// remove makes each generated code single-use, so every further attempt needs a new
			// image.
			VerifyCode.VCode vc = (VerifyCode.VCode) this.getSession().remove("verifyCode");
			// A non-empty result from check is the error text; an empty one means the code
			// matched.
			String err =  (vc==null||StringUtils.isEmpty(verifyCode))?"验证码错误！":vc.check(verifyCode);
			if(StringUtils.isNotEmpty(err)){
				this.addActionError(err);
				this.addInitData("verification", true);
				return getLoginPage();
			}
		}
		if(name!=null&&password!=null){
			ServiceParam par=new ServiceParam();
			par.setParam(password);
			par.setParamType(java.lang.String.class);
			ServiceParam param = new ServiceParam();
			param.setParamType(java.lang.String.class);
			param.setParam(name);
			Map session = this.getSession();
			List list = new ArrayList();
			// The password goes first and the name second; the logIn service receives them in list
			// order.
			list.add(par);
			list.add(param);
			IServiceInvoker invoker = session.get("serviceInvoker")==null?null:(IServiceInvoker)session.get("serviceInvoker");
			if(invoker==null){
				invoker = new ServiceInvoker();
				invoker.setFromIP(this.getRequest()==null?null:this.getRequest().getRemoteAddr());
				invoker.setFromHost(this.getRequest()==null?null:this.getRequest().getRemoteHost());
				session.put("serviceInvoker", invoker);	
			}
			OnLineUser onLineUser = null;
			try{
				onLineUser = (OnLineUser)invoker.servcieInvoker("BFP_LoginIn", "logIn", list);
				// Any logIn call that does not throw clears the failure counter, even if the
				// returned user later proves to have no login number.
				session.remove("pwdError");
				//门户登录：只允许拥有角色的用户进入门户
				String portal = this.getParameter("portal");
				// Any non-empty portal parameter switches to portal login, which admits only users
				// for whom the role lookup returns at least one role.
				if(portal!=null&&portal.length()>0){
					session.put("fromPortalLogin", new Boolean(true));
					if(onLineUser!=null) onLineUser.getUserVO().setPortalUser(true);
					boolean isPortal = this.isPortalUser(onLineUser==null?null:onLineUser.getUserVO());
					if(!isPortal){
						// This BfpException is caught by the handler below, which turns it into an
						// action error and the login page.
						throw BfpExceptionUtil._singleton().getBfpException("B-SYS-Permi-000001");
					}
					session.put("userpassword", password);
					session.put("serviceInvoker", invoker);
					session.put("user", onLineUser.getUserVO());
					session.put("logInNo", onLineUser.getLogInNo());
					// Builds the start page data for the current action before the portal result
					// is returned.
					this.initData(this.getAction());
					onLineUser.setLoginTime(new Timestamp(System.currentTimeMillis()));
					onLineUser.setHost(this.getRequest().getRemoteHost());
					onLineUser.setIpAddress(this.getRequest().getRemoteAddr());
					OnLineUserMap._singleton().putOnLineUser(onLineUser, this.getRequest().getSession());
					return "portal";
				}
			}catch (BfpException e) {
				// Only the one error code below increments pwdError; e.g. with pwdError at 3 the
				// page is told to show the verification field and the counter becomes 4, so the
				// next attempt requires a code.
				Integer pwdError = StringUtils.ObjectToInteger(session.get("pwdError"));
				pwdError = pwdError==null?0:pwdError;
				if(pwdError>2) this.addInitData("verification", true);
				if("B-SYS-#USER-000004".equals(e.getCode())){
					session.put("pwdError",++pwdError);
				}  
				this.addInitData("exception", e);
				e.printStackTrace();
				this.addActionError(e.getMessage()==null?(e.getCause()==null?"系统发生登录错误！":StringUtils.convertSpecialChar(e.getCause().getMessage())):StringUtils.convertSpecialChar(e.getMessage()));
				
				
				return this.getLoginPage();
			}
			
			// A missing or blank login number returns the login page without adding an error
			// message.
			if(onLineUser==null||onLineUser.getLogInNo()==null||"".equals(onLineUser.getLogInNo().trim())){
				return getLoginPage();
			}else{
				session.put("userpassword", password);
				session.put("serviceInvoker", invoker);
				session.put("user", onLineUser.getUserVO());
				session.put("logInNo", onLineUser.getLogInNo());
				onLineUser.setLoginTime(new Timestamp(System.currentTimeMillis()));
				onLineUser.setHost(this.getRequest().getRemoteHost());
				onLineUser.setIpAddress(this.getRequest().getRemoteAddr());
				OnLineUserMap._singleton().putOnLineUser(onLineUser, this.getRequest().getSession());
				boolean  loginSecurity = true;
				//判断口令是否安全
				if(StringUtils.isNotEmpty(password)){
					SecurityPolicyDomain securityPolicyDomain = new SecurityPolicyDomain();
					loginSecurity = securityPolicyDomain.checkLoginSecurityPolicyPassword(password, onLineUser.getUserVO().getSecurityPolicyVO());
					if(!loginSecurity){
						this.addInitData("resetpassword", true);
						return this.getLoginPage();
					}
				}
				//清除登录时锁定的房间
				this.getServiceInvoker().servcieInvoker("A_Room", "removeLockRoomByLogin", null);
				return "success";
			}
		}else{
			// With name or password missing, the login page gets empty prefill values instead of
			// an error.
			this.addInitData("userHadLoginInfo", "");
			this.addInitData("userName", "");
			this.addInitData("userPassword", "");
			return this.getLoginPage();
		}	
	}
	/**确认用户门户用户角色和非门户用户角色**/
	private boolean isPortalUser(UserVO userVO)throws BfpException{
		ServiceParam param = new ServiceParam();
		param.setParam(userVO);
		param.setParamType(UserVO.class);
		List list = new ArrayList();
		list.add(param);
		Collection roles = (Collection)this.getServiceInvoker().servcieInvoker("BFP_LoginIn", "getRolesByUser", list);
		if(roles!=null&&roles.size()>0)
			return true;
		return false;
	}

	@Override
	public void initData(MAction action) throws BfpException {
		// Only the action code inital gets the start page data; setUpMenuByModel must run first
		// because parseMenuFromActivity reads the arrays it caches in the console context.
		if("inital".equals(action.getCode())){
			addInitData("userstatus", this.getCurrentUserStatus());	
			setUpMenuByModel();
			addInitData("menu", this.parseMenuFromActivity());
//			待办任务标题
			addInitData("taskTableTitle",this.getWorkFlowMain().getTaskTableTitle());
//			待办任务
			addInitData("unhandledTaskVOList",this.getWorkFlowMain().fetchUnhandledTask(false));
//			已办任务
			addInitData("handledTaskVOList",this.getWorkFlowMain().fetchHandledTask(false));
		}else
			super.initData(action);
	}
	
	/**
	 * Guests get a fixed greeting; other users get a status line built once from the resource file
	 * and cached in the console context under currentUserStatus.
	 */
	private String getCurrentUserStatus(){
		if(
			this.getUser()!=null&&
			this.getUser().getCode()!=null&&
			this.getUser().getCode().trim().equals(ConsoleCon.GUEST)
		)
			return "欢迎登录示例电子商务平台";
		String userstatus = this.getCosoleContext().get("currentUserStatus")==null?"":(String)this.getCosoleContext().get("currentUserStatus");
		if(userstatus!=null&&!"".equals(userstatus.trim()))
			return userstatus;
		BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(
			this.getUser().getLocale()==2?"resource/resource_en":"resource/resource_zh");
		String rootCategory = topconfig.getConfigProperty("top.RootCategory");
		// top.RootCategory is a comma list; for each entry its label and its expression value are
		// appended with a trailing space, e.g. entries a,b give labelAvalueA labelBvalueB with a
		// space after each pair.
		String[] instance = rootCategory.trim().split(",");
		java.lang.StringBuffer sb = new java.lang.StringBuffer();
		for(int i=0;instance!=null&&i<instance.length;i++){
			String label =topconfig.getConfigProperty("top."+instance[i].trim()+".label");
			String expression = topconfig.getConfigProperty("top."+instance[i].trim()+".value.expression");
			sb.append(label+getExpressionValue(BfpWebUtils.isEmpty(expression)?null:expression)+" ");
		}
		this.getCosoleContext().put("currentUserStatus", sb==null?"":sb.toString());
		return sb==null?"":sb.toString();
	}
	/** 取得表达式的值 **/
	private String getExpressionValue(String macroCode){
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParamType(java.lang.String.class);
		param.setParam(macroCode);
		paramList.add(param);
		try {
			// The macro code is both appended to the service name and passed as the parameter; a
			// null expression gives a service name ending in null. Any failure is printed and
			// yields an empty string.
			Object obj = this.getServiceInvoker().servcieInvoker("BFP_GetExpressionValue"+macroCode,
					"getExpressionValue",paramList);
			if(obj==null)	obj="";
			return obj.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	
	public  String parseMenuFromActivity() throws BfpException{
		java.lang.StringBuffer buffer = new java.lang.StringBuffer();
		buffer.append(this.getTree((MValueObject[])this.getCosoleContext().get("mPackages"),
				(MValueObject[])this.getCosoleContext().get("mActivities")
				));
		return buffer.toString();
	}
	/**
	 * For each package it emits a clickable header row that calls showmenu with the package oid,
	 * followed by its activity rows; packages whose strutId is four characters long add their
	 * content with no header row.
	 */
	private String getTree(MValueObject[] mPackages,MValueObject[] mActivities) throws BfpException{
		if(mPackages==null||mActivities==null)	return "";
		java.lang.StringBuffer thisPackageTree = new java.lang.StringBuffer();
			for(int i=0;i<mPackages.length;i++){
				String activityTree = this.getChildrenActivityMenu(mActivities,((MPackage)mPackages[i]).getOid());
				List list = this.getChildrenPackage(mPackages, (MPackage)mPackages[i]);
				String packageTree="";
				if(list!=null&&list.size()>0){
					Iterator iterator = list.iterator();
					while(iterator.hasNext()){
						MPackage mPackage = (MPackage)iterator.next();
						packageTree+=getTree(mPackages,mActivities);
					}
				}
				String ps="";
				if(activityTree!=null&&!"".equals(activityTree.trim())){
					ps+=activityTree;
				}
				if(packageTree!=null&&!"".equals(packageTree.trim()))
					ps+=packageTree;
				if(ps!=null&&!"".equals(ps.trim())&&((MPackage)mPackages[i]).getStrutId().length()!=4){
					thisPackageTree.append("<tr><td align='left' valign='middle' height='28px'  bgcolor='#D0F1FF'>&nbsp;&nbsp;&nbsp;&nbsp;");
					thisPackageTree.append("<a href=\"javascript:showmenu('"+mPackages[i].getOid().trim()+"')\"><font color='#000000'>"+((MPackage)mPackages[i]).getName()+"</font></a></td></tr>");
					thisPackageTree.append(ps);
				}else if(((MPackage)mPackages[i]).getStrutId().length()==4)
					thisPackageTree.append(ps);
		}
		return thisPackageTree==null?null:thisPackageTree.toString();
	}
	private String getChildrenActivityMenu(MValueObject[] mActivities,String oid){
		java.lang.StringBuffer sb = new java.lang.StringBuffer();
		java.lang.StringBuffer sbChild = new java.lang.StringBuffer();
		if(mActivities==null||oid==null)	return "";
		// The row starts hidden, and its id is menu_ plus the oid, the same oid the showmenu link
		// in getTree passes.
		sb.append("<tr id=menu_"+oid+" style='display: none'><td height='30'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
		for(int i =0;i<mActivities.length;i++){
			MActivity mActivity = (MActivity)mActivities[i];
				if(mActivity.getMPackage().getOid().equals(oid)){
					// Activities after the first are separated by a horizontal rule; if none
					// belong to the package, the whole row is discarded and an empty string
					// returned.
					if(sbChild.length()==0){
						sbChild.append("<img src='images/img2.jpg' />&nbsp;<a href='activity?activityCode="+mActivity.getCode()+"' target='_blank'>"+mActivity.getName()+"</a>");
					}else{
						sbChild.append("<hr width='160' color='#CCCCCC' size='1px'/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
						sbChild.append("<img src='images/img2.jpg' />&nbsp;<a href='activity?activityCode="+mActivity.getCode()+"' target='_blank'>"+mActivity.getName()+"</a>");
					}
				}
		}
		if(sbChild.length()>0){
			sb.append(sbChild);
			sb.append("</td></tr>");	
		}else
			sb= new java.lang.StringBuffer();

		return sb.toString();
	}
	private List getChildrenPackage(MValueObject[] mPackages,MPackage mPackage){
		if(mPackage==null)	return null;
		List list = new java.util.ArrayList();
		String structId = mPackage.getStrutId();
			for(int i=0;i<mPackages.length;i++){
				if(mPackage.getStrutId().startsWith(structId)){
					if(mPackage.getStrutId().length()==structId.length()+4){
						list.add(mPackage);
					}
				}
			}
		return list;
	}
	/** 按照模块框架菜单模块
	 * @throws BfpException **/
	private void setUpMenuByModel() throws BfpException{
		// Menu metadata is fetched only when one of the two cached arrays is absent from the
		// console context.
		if(this.getCosoleContext().get("mPackages")!=null&&this.getCosoleContext().get("mActivities")!=null)
			return;
		ServiceParam bServiceParam = new ServiceParam();
		bServiceParam.setParamType(java.lang.String.class);
		bServiceParam.setParam(this.getLoginNo());
		ArrayList serviceParamList = new ArrayList();
		serviceParamList.add(bServiceParam);
		List menuList = (List)this.getServiceInvoker().servcieInvoker("BFP_GetMenu", "getMenu", serviceParamList);
		// Element 0 of the result is taken as the package array and element 1 as the activity
		// array; fewer than two elements leaves the context unchanged.
		if(menuList!=null&&menuList.size()>=2){
			this.getCosoleContext().put("mPackages", (MValueObject[])menuList.get(0));
			MValueObject[] valueObjects = (MValueObject[])menuList.get(1);
			List l = new ArrayList();
			if(valueObjects!=null&&valueObjects.length>0)
				for(int i=0;i<valueObjects.length;i++){
					MActivity activity = (org.evlaren.metadata.core.MActivity)valueObjects[i];
					if(activity!=null&&activity.isVisible())
						l.add(activity);
				}
			// Only visible activities are kept, and an empty selection is stored as null.
			this.getCosoleContext().put("mActivities", (l==null||l.isEmpty())?null:(MValueObject[])l.toArray(new MValueObject[0]));
		}
	}
	/**
	 * Starts from the login page name in system parameters. If that name is already a result of
	 * the current action, or the action has no results at all, it is returned as is. Otherwise,
	 * when jsp/custom/console/Index_ plus the name plus .jsp exists under the host real path, a
	 * result of that name is registered that reuses the login result's class and location and
	 * points its location param at that JSP. A missing file or any exception falls back to login.
	 */
	public String getLoginPage() {
		String loginPage = SystemParametersUtil.getInstance().getLoginPage();//从系统参数中取得登录页面
		try {
			ActionInvocation ai = (ActionInvocation) ActionContext.getContext().get(ActionContext.ACTION_INVOCATION);
			Map m = ai.getProxy().getConfig().getResults();
			if(m==null || !m.containsKey(loginPage)){
				if(m != null && !m.isEmpty()){
					String location = "jsp/custom/console/Index_" + loginPage + ".jsp";
					String jsp =  ServiceContext._singleton().getHostRealPath()+ location;
					if (new File(jsp).exists()) {
						ResultConfig rc = (ResultConfig) m.get("login");					
						ResultConfig resultConfig = new ResultConfig();
						resultConfig.setName(loginPage);
						resultConfig.setClassName(rc.getClassName());
						resultConfig.setLocation(rc.getLocation());
						resultConfig.addParam("location", "/"+location);
						// The result is added to the action's config, so later calls find the name
						// among the results and skip this block.
						ai.getProxy().getConfig().addResultConfig(resultConfig);
					}else{
						loginPage = "login";
					}
				}
			}
		} catch (Exception e) {
			loginPage = "login";
		}
		return loginPage;
	}
}
