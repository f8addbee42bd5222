/*
 * Handles a navigation click by loading the requested activity for the logged-in user, storing it
 * in a fresh activity context inside the session's main context, and redirecting the browser.
 * Service checks the login, calls the session's service invoker, registers the context under the
 * login number joined with the activity code, then picks a target action from the function type,
 * query type, code or main UI definition. Most targets are wrapped as the url parameter of
 * mainFrame.action; any exception is shown to the browser through handleException and logged, and
 * the elapsed time is logged at info level.
 */
package org.evlaren.web.servlet;

import com.opensymphony.xwork.config.ConfigurationManager;
import com.opensymphony.xwork.config.entities.ActionConfig;

import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MCallActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryActivity;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.BfpMainContext;
import org.evlaren.web.main.context.IBfpActivityContext;

/**
 * 表示从导航栏的功能点击以后，在进入MainFrame页面以前截获请求进行处理的组件 
 */
public class BfpActivityDispatcher extends HttpServlet {

	private Logger logger = Logger.getLogger(BfpActivityDispatcher.class);
	
	public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException{

		// Taken before any work, so the closing info log covers the whole request, failures
		// included.
		long startTime = System.currentTimeMillis();
		String activityCode = request.getParameter("activityCode");
		String loginNo = (String) request.getSession().getAttribute("logInNo");

		try{

			// With no login number in the session, a script alert sends the opener's or the top
			// window to default.action and nothing else runs.
			if(loginNo==null){
				response.setContentType("text/html; charset=GBK");
				PrintWriter out = response.getWriter();
				out.println("<script>alert(\"页面已经超时，请重新登录\");var obj = window.opener==null ? window.top : window.opener.top; obj.location.href=\"default.action\"</script>" );
			}else{

		//获取ServiceInvoker
		IServiceInvoker serviceInvoker = (IServiceInvoker) request.getSession().getAttribute("serviceInvoker");
		//根据功能代码获取功能对象(需要按照用户代码校验权限)
		List paramList = new ArrayList();
		// Parameters are positional: the login number first, then the activity code, each typed as
		// String.
		ServiceParam param = new ServiceParam();
		param.setParam(loginNo);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(activityCode);
		param.setParamType(String.class);
		paramList.add(param);
		MActivity mActivity = (MActivity)serviceInvoker.servcieInvoker(null,"getActivityAllByCode", paramList);
		// The clone is what is stored and later changed; the audit branch, for example, replaces
		// its class.
		mActivity = (MActivity) mActivity.clone();
		//获取SessionContext
		BfpMainContext bfpMainContext = (BfpMainContext) request.getSession().getAttribute("mainContext");
		// A first visit in this session has no main context yet; it is created here and saved to
		// the session below.
		if(bfpMainContext == null){
			bfpMainContext = new BfpMainContext();
		}
		
		IBfpActivityContext activityContext = new BfpActivityContext();
		// Each dispatch replaces any earlier context for the same user and activity, so state from
		// a previous visit to this screen does not carry over.
		bfpMainContext.removeContext(loginNo + activityCode);		
		bfpMainContext.setContext(loginNo + activityCode,activityContext);
		bfpMainContext.getContext(loginNo +activityCode).put("activity",mActivity);
		//在会话中保存主数据上下文
		request.getSession().setAttribute("mainContext",bfpMainContext);
			
		//校验主界面定义
		if( !checkMain("mainFrame") ){
			throw new Exception("There is no main mapped for main name mainFrame in xwork.xml file");
		}					
		
		if(mActivity.getMFunctionTypeCon() == 4){
			String url = ((MCallActivity)mActivity).getUrl(); 
			response.addHeader("uid", "sample_user");
			if(url == null){
				throw new Exception("The call activity don't indicated url.");
			}else{
				response.sendRedirect("http://localhost:8080/Teems/Teems/verifysignin?uid=sample_user");
			}
		}else if(mActivity.getMFunctionTypeCon() == 3){
			//审核流程功能
			paramList = new ArrayList();
			param = new ServiceParam();
			param.setParam(loginNo);
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam("WfAudit");
			param.setParamType(String.class);
			paramList.add(param);
			
			MClass clazz = (MClass)serviceInvoker.servcieInvoker(activityCode,"getClassAllByCode", paramList);
			bfpMainContext.removeContext(loginNo + activityCode + "WfAudit");
			// The audit screen gets its own context under the key with WfAudit appended, holding a
			// bare MActivity with the original code and class.
			activityContext = new BfpActivityContext();
			bfpMainContext.setContext(loginNo + activityCode + "WfAudit",activityContext);
			
			MActivity activity = new MActivity();
			activity.setCode(mActivity.getCode());
			// This copy must read the class before the next step replaces it on mActivity;
			// swapping the order would give the copy the audit class too.
			activity.setMClass(mActivity.getMClass());
			bfpMainContext.getContext(loginNo +activityCode + "WfAudit").put("activity",activity);			
			
			//保存WfAuditClass
			mActivity.setMClass(clazz);
			
			// %26 is an encoded '&', so operation and activitycode stay inside the single url
			// parameter of mainFrame.action.
			String url = "AuditMain.action?operation=initial%26activitycode=" + activityCode;
			response.sendRedirect("mainFrame.action?url=" + url);
			
		}else if(mActivity.getMFunctionTypeCon() == 2){
			//进入通用查询界面
			String forwardUrl = "GeneralQueryMain";
			if(((MQueryActivity)mActivity).getMQueryActivityTypeCon() == 3){
				forwardUrl = mActivity.getMUIMain().getCode();
			}else if(((MQueryActivity)mActivity).getMQueryActivityTypeCon() == 2){
				List uiList = mActivity.getMUIMain().getMUIList();
				// The break leaves only the item loop, so later main UIs in the list are still
				// scanned.
				for(int i=0;i<uiList.size();i++){
					MUI mUI = (MUI)uiList.get(i);
					if(mUI.isMainUI()){
						List uiItemList = mUI.getMUIItemList();
						if(uiItemList!=null)
						for(int j=0;j<uiItemList.size();j++){
							MUIItem uiItem = (MUIItem)uiItemList.get(j);
							if(uiItem.getMUIEventList()!=null&&uiItem.getMUIEventList().size()>0){
								forwardUrl = activityCode;
								break;
							}
						}
					}
				}
			}else{
				if(checkMain(mActivity.getMUIMain().getCode())){
					forwardUrl = mActivity.getMUIMain().getCode();
				}
			}

			//根据视图方案节点直接跳转
			String nodeCode = request.getParameter("nodeCode");
			String uri = forwardUrl + ".action?operation=initial%26activitycode=" + activityCode;
			if (!org.evlaren.common.util.StringUtils.isEmpty(nodeCode)) uri += "%26nodeCode=" + nodeCode ;
			
			response.sendRedirect("mainFrame.action?url=" + uri);
			
		}else if(mActivity.getCode().equals("VirtualMain")){
			String nodeCode = request.getParameter("nodeCode");
			// Takes the text after the last '$'; a nodeCode of a$Order-edit gives Order-edit,
			// which the '-' split turns into action Order and operation edit, ignoring any further
			// dash-separated parts.
			String className = nodeCode.substring(nodeCode.lastIndexOf("$")+1,nodeCode.length());
			//默认做初始化操作
			String operation = "initial";
			//使用"-"分隔Action名与操作
			if(className.contains("-")){
				String[] ss=className.split("-");
				className = ss[0];
				operation = ss[1];
			}
			//通过xwork配置文档验证扩展Action的存在
			Map map = ConfigurationManager.getConfiguration().getRuntimeConfiguration().getActionConfigs();			
			// Action configs of the default namespace, keyed by action name; a match redirects to
			// that action, otherwise CustomPage receives the class name.
			Map m = (Map)map.get("");		
			if(m.get(className) != null ){
				String uri = className + ".action?operation=" + operation + "%26activitycode=" + className;
				uri+= "%26nodeCode="+nodeCode+"%26virtual=true";
				response.sendRedirect("mainFrame.action?url=" + uri);
			}else{
				String uri = "CustomPage.action?operation="+operation+"%26activitycode=" + className;
				uri+= "%26nodeCode="+nodeCode+"%26virtual=true";
				response.sendRedirect("mainFrame.action?url=" + uri);
			}
			
		}else{
			//检查主Action
			String uri = null;
			
			// Codes starting with Inspect_ go to QMInSpecHMnt; the others open the main UI action.
			if(!mActivity.getCode().startsWith("Inspect_")){
			
				checkMain(mActivity.getMUIMain().getCode());
				boolean invokeCreate = false;
				List muilist = mActivity.getMUIMain().getMUIList();
				for(int i=0;(muilist != null)&&i < muilist.size();i++){
					MUI mui = (MUI)muilist.get(i);
					// One main UI of type 1 is enough to switch the operation from initial to
					// create and add open=true.
					if( (mui.getMUITypeCon()==1) && mui.isMainUI()){
						invokeCreate = true;
						break;
					}
				}
				
				if(invokeCreate){
					uri = mActivity.getMUIMain().getCode() + ".action?operation=create%26activitycode="+ activityCode + "%26open=true";
				}else{
					uri = mActivity.getMUIMain().getCode() + ".action?operation=initial%26activitycode="+ activityCode;
				}
			}
			else{
				uri = "QMInSpecHMnt.action?operation=initial%26activitycode="+ activityCode;
			};
			
			//对于非通用界面传值
			Enumeration<String> ems = request.getParameterNames(); 
			while(ems != null && ems.hasMoreElements()){
				String key = ems.nextElement();
				String value = request.getParameter(key);
				// Forwards every other non-empty request parameter to the target, skipping
				// activityCode, which is already in the uri, and tabTitle.
				if(!"activityCode".equals(key) && !"tabTitle".equals(key) && 
						(null != value) && value.length() > 0){
					uri+= "%26"+key+"="+URLEncoder.encode(URLEncoder.encode(value, "UTF-8"), "UTF-8");
				}
			}
			
			response.sendRedirect("mainFrame.action?url=" + uri);
		};
			}
		}catch(Exception ex){

			ex.printStackTrace();
			
			//Throw the exception to browser for dialog prompting.
			handleException(response,ex);
			
			logger.error("Params(activityCode=" + activityCode + ",loginNo=" + loginNo + ") failed to run.",ex);
		}
	
		if(logger.isInfoEnabled()){
			long endTime = System.currentTimeMillis();
			logger.info("Params(activityCode=" + activityCode + 
				",loginNo=" + loginNo + ") started at " + startTime + " ended at " + endTime  + 
				" total process " +  (endTime - startTime) + "ms.");
		}
	}
	
	/**
	 * 校验主Action
	 * @param mainName
	 * @return
	 */
	private boolean checkMain(String mainName){
		
	    // Looks the name up only in the default namespace, so actions in other namespaces report
	    // false.
	    ActionConfig config = ConfigurationManager.getConfiguration().getRuntimeConfiguration()
	    		.getActionConfig("", mainName);
	    if(config != null){
	    	return true;
	    }else{
	        return false;
	    }
	}
	
    /**
     * 处理异常
     * @param ex
     */
    private void handleException(HttpServletResponse response,Exception ex){

    	try{
    		
    		response.setContentType("text/html; charset=GBK");
    		PrintWriter out = response.getWriter();
    		StringBuffer message = new StringBuffer();
    		// Builds a script that opens errordlg.jsp with two array elements: the exception
    		// message as one list item, and the stack trace frames as further list items.
    		message.append("<script>").
    			    append("window.showModalDialog(\"jsp/prompt/errordlg.jsp\",new Array(\"<li>").append(ex.getMessage()).append("</li>\",\"");

    		for(int i=0; ex.getStackTrace() != null && i< ex.getStackTrace().length; i ++){
    			message.append("\t<li>").append(ex.getStackTrace()[i]).append("</li>");
    		};
    		
    		message.append("\"),"). append("\"dialogWidth:400px;dialogHeight:212px;center:yes;help:no;resizable:no;status:no;scroll:no\");").
    			    append("</script>");
    		out.println(message.toString());
        	
    	}catch(Exception e){
    		// Failures while writing the error page are only printed, so service still reaches its
    		// own logging.
    		e.printStackTrace();
    	}
    }
}
