/*
 * Serves the console worksheet. Without a "code" parameter it picks the initial page and builds
 * the default tab from the console context keys initNavMenu, initNavMap and customAllMenu. With
 * "code" it either removes cached activity contexts from the session's main context or, when "set"
 * is "true", records the current node code in the console context and in the user's extra info.
 */
package org.evlaren.web.action.console;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.BfpMainContext;

public class WorkSheetAction extends ConsoleAction {

    public String execute() throws Exception {
    	//首先判断是否为清除缓存
    	if(getParameter("code") == null) {
    		//加载初始主页面
    		String initModel = "main" ;
    		MenuVO initMenu = (MenuVO)getCosoleContext().get("initNavMenu") ;//控制初始导航
    		if(initMenu != null) {
    			initModel = initMenu.getCode() ;
    		}
    		// The "successBMC" view is used only when a console context exists for this login and
    		// the initial model code is "BMC".
    		BfpActivityContext consoleContext = (BfpActivityContext) getBfpMainContext().getContext(getLoginNo() + "BFP_Console");
    		if(consoleContext !=null&&"BMC".equals(initModel)){
    			return  "successBMC" ;
    		}
    		initDefualtTab() ;
    		// The result name is "success" plus the interface class from system parameters, so
    		// each class needs its own view mapping.
    		return "success"+SystemParametersUtil.getInstance().getInterfaceClass();
    	}
    	//清除缓存
    	String loginNo = (String)getSession().get("logInNo") ;
    	String set = getParameter("set");
    	// Eviction keys are loginNo + code, with "_" + nodeCode added when nodeCode is given. For
    	// example, login "u1", code "A,B" and nodeCode "n" remove "u1A_n" and "u1B_n".
    	if(set==null||!set.equals("true")){
    		String[] arr = getParameter("code").trim().split(",") ;
        	for(int i = 0 ; i < arr.length ; i++) {
        		if(getParameter("nodeCode") == null) {
        			((BfpMainContext)getSession().get("mainContext")).removeContext(loginNo.trim() + arr[i].trim()) ;
        		} else {
        			((BfpMainContext)getSession().get("mainContext")).removeContext(loginNo.trim() + arr[i].trim() + "_" + getParameter("nodeCode")) ;
        		}
        	}
    	}else{
    		String activitycode = getParameter("activitycode");
    		// When activitycode is missing, the first code in the list is used. The node code is
    		// stored both under "nodeCode_" + activitycode and as "currentNodeCode".
    		if(StringUtils.isEmpty(activitycode)&&StringUtils.isNotEmpty(getParameter("code"))){
    			String[] arr = getParameter("code").trim().split(",") ;
    			activitycode = arr[0];
    		}
    		activitycode = activitycode == null ? "" : activitycode;
    		String key = "nodeCode_"+activitycode;
    		getCosoleContext().put(key, getParameter("nodeCode"));
    		getCosoleContext().put("currentNodeCode", getParameter("nodeCode"));
    		UserVO user = ServiceContext._singleton().getUser(getLoginNo());
    		if(user!=null) {
    			user.setAddInfo(key, getParameter("nodeCode"));
    			user.setAddInfo("currentNodeCode", getParameter("nodeCode"));
    		}
    	}
    	return "none";
    }
    
    private void initDefualtTab() {
    	MenuVO initMenu = (MenuVO)getCosoleContext().get("initNavMenu") ;//控制初始导航
		Map initMap = (Map)getCosoleContext().get("initNavMap") ;//控制初始导航参数
		if(initMenu != null) {
			addInitData("initModel", initMenu.getCode()) ;
			// The map is copied so that removing navMenu doesn't change the shared initNavMap in
			// the console context.
			initMap = new HashMap(initMap) ;
			initMap.remove("navMenu") ;
			if(initMap.get("tabName") != null && initMap.get("tabCode") != null && initMap.get("tabUrl") != null) {
				addInitData("defualtTab", Jacksons.instanceNormal().obj2Json(initMap)) ;
				return ;
			} else {
				List l = (List)getCosoleContext().get("customAllMenu") ;
				//满足默认菜单条件
				if(initMenu != null && l != null && l.size() == 1 && initMenu.equals(l.get(0)) && (initMenu.getActivity() != null || !StringUtils.isEmpty(initMenu.getUrl()))) {
					initMap.put("tabName", initMenu.getName()) ;
					initMap.put("tabCode", initMenu.getCode()) ;
					String title = initMenu.getName() ;
					try {
						// The title is GBK-encoded for the query string; if that fails, the raw
						// name is kept.
						title = URLEncoder.encode(initMenu.getName(), "GBK") ;
					} catch (UnsupportedEncodingException e) {
					}
					String url = initMenu.getUrl() ;
					if(StringUtils.isEmpty(url) && initMenu.getActivity() != null) {
						// For example, activity "ACT" with oid "9" and code "M" gives
						// "activity?activityCode=ACT&tabTitle=…&nodeCode=9$M".
						url = "activity?activityCode=" + initMenu.getActivity().getCode() + "&tabTitle=" + title + "&nodeCode=" +
								initMenu.getOid() + "$" + initMenu.getCode() ;
					} else if(StringUtils.isNotEmpty(url) && initMenu.getActivity() != null && url.startsWith("?")) {
						// A URL such as "?x=1" loses its "?" and is appended as extra parameters,
						// giving "…&x=1".
						url = url.substring(1) ;
						url = "activity?activityCode=" + initMenu.getActivity().getCode() + "&tabTitle=" + title + "&nodeCode=" +
								initMenu.getOid() + "$" + initMenu.getCode() + (StringUtils.isNotEmpty(url) ? ("&" + url) : "") ;
					}
					initMap.put("tabUrl", url) ;
					addInitData("defualtTab", Jacksons.instanceNormal().obj2Json(initMap)) ;
					return ;
				}
			}
		}
    	// false tells the page there is no default tab.
    	addInitData("defualtTab", false) ;
	}
}
