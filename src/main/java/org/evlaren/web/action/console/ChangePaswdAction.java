/*
 * Console action for password change. The login variant is run as the "inital" code. The
 * "changepassword" code calls the BFP_ChangePassword service with the user's oid and the old and
 * new passwords. Every result also carries a message describing the password policy.
 */
package org.evlaren.web.action.console;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.constant.passwordLevelCon;
import org.evlaren.system.user.vo.SecurityPolicyVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * 设置密码的Action
 */
public class ChangePaswdAction  extends ConsoleAction{
	   public String execute() throws Exception {
		   try {
			MAction action= getAction();
			// The code is rewritten before initData and execAction, so ConsoleAction runs its
			// inital step for this request.
			if("loginChangepassword".equalsIgnoreCase(action.getCode())){
				action.setCode("inital");
			}
			initData(action);
			//执行action
			execAction(action);
			return getExecActionResult(getAction());
		} catch (Exception ex) {
			addInitData("exception", ex);
			// The error text is the exception message, else the cause's message, else a fixed
			// system-error text.
			addActionError(ex.getMessage()==null?(ex.getCause()==null?"系统发生错误！":ex.getCause().getMessage()):ex.getMessage());
			ex.printStackTrace();
			addInitData("returnValue", "error");
			// Unlike ConsoleAction, which returns "mainError", failures return "result" with
			// returnValue "error" for the page to check.
			return "result";
		}
	   }
	@Override
	public void execAction(MAction action) throws BfpException {
		if ("changepassword".equalsIgnoreCase(action.getCode())) {
			InvokeChangePwd();
		}else{
			super.execAction(action);
		}
	}
	@Override
	public String getExecActionResult(MAction action) {
		// Computed before the result is chosen, so every outcome carries the policy message.
		String passwordValidateMessage=getPasswordValidateMessage();
		addInitData("PasswordValidateMessage", passwordValidateMessage);
		if("changepassword".equalsIgnoreCase(action.getCode())){
			return "result";
		}else if("loginChangepassword".equalsIgnoreCase(action.getCode())){
			return "loginChangepassword";
		}else{
			return super.getExecActionResult(action);
		}
	}
	/**
	 * Sends four String parameters in a fixed order: value-object code, user oid, old password,
	 * new password. A service failure propagates and returns nothing true.
	 */
	private boolean InvokeChangePwd() throws BfpException{
		ServiceParam param=new ServiceParam();
		param.setParamType(String.class);
		UserVO userVO=new UserVO();
		param.setParam(userVO.getMClassValueObjectCode());
		ServiceParam param1=new ServiceParam();
		param1.setParamType(String.class);
		// The session must hold a UserVO under "user".
		param1.setParam(((UserVO)getSession().get("user")).getOid());
		ServiceParam param2=new ServiceParam();
		param2.setParamType(String.class);
		param2.setParam(getParameter("oldPassword"));
		ServiceParam param3=new ServiceParam();
		param3.setParamType(String.class);
		param3.setParam(getParameter("newPassword"));
		List list=new ArrayList();
		list.add(param);
	    list.add(param1);
	    list.add(param2);
	    list.add(param3);
	    getServiceInvoker().servcieInvoker("BFP_ChangePassword", "updatePassword", list);
		addInitData("returnValue", true);
		return true;
	}
   /**
    * Example: with min 6 and max 16 the message is "密码长度6-16位", prefixed by the level name and a
    * comma when that name is non-empty. With no security policy it is empty.
    */
   public String getPasswordValidateMessage(){
   	    UserVO user=getUser();
	    SecurityPolicyVO sp = user.getSecurityPolicyVO();
	    String passwordValidateMessage="";
	    if (sp != null) {
	        if(StringUtils.isNotEmpty(passwordLevelCon.getName(sp.getPasswordLevel())))
	        passwordValidateMessage=passwordLevelCon.getName(sp.getPasswordLevel())+",密码长度"+sp.getMinLength()+"-"+sp.getMaxLength()+"位";
            else
	        passwordValidateMessage="密码长度"+sp.getMinLength()+"-"+sp.getMaxLength()+"位";
	    }
	    return passwordValidateMessage;
    }
}
