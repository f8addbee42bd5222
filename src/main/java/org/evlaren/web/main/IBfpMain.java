/*
 * Base contract for every main action. Its string constants are codes such as mainSuccess and
 * mainError. initial, initialData, fresh, closeMain and changeCompany act on the current activity,
 * and getMActivity, getMClass and getAction expose its metadata.
 */
package org.evlaren.web.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.action.core.IBfpAction;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.servlet.IServiceInvoker;

public interface IBfpMain extends IBfpAction {
	String MAININITIAL = "mainInitial";
	String MAINERROR = "mainError";
	String MAINERRORREDIRECT="mainErrorRedirect";
	String MAINSUCCESS = "mainSuccess";
	String EVENTRESULT = "eventResult";
	String JSPDISPATCHER="jspDispatcher";
	String MAINCUSTOMPAGE = "mainCustomPage";
	
	void initial() throws BfpException;
	public void closeMain() throws BfpException;
	public void fresh() throws BfpException;
	public void changeCompany() throws BfpException;
	MActivity getMActivity();
	MClass getMClass();
	MAction getAction();

	/**
	 * Callers here wrap each argument in a ServiceParam carrying the value and its declared type,
	 * then cast the returned Object to the type they expect.
	 */
	Object InvokeCtrlService(String command,List paramList) throws BfpException;
	
	public IServiceInvoker getServiceInvoker();
	void handleException(Exception e);
	void setBfpActivityContext(IBfpActivityContext bfpActivityContext);
	void initialData() throws BfpException ;
	UserVO getUser();
	String getLoginNo();
	String getNodeCode();
}
