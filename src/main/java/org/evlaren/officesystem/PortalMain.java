/*
 * Runs after login to choose which page result the portal shows and to fill the page's init data
 * with the product title, the weather city number, support text and flags. execute sends users
 * with no login number in the session back to login, sets or clears the skin from the operation,
 * loads menus when the console context does not yet have them, and then narrows the result name.
 * The name is the operation when it is a configured result, otherwise "main", then the portal page
 * parameter, and last a check for a user-defined page. That check reads a lazily cached
 * custom-result map and looks up a UI design for the menu oid, which comes from the node code kept
 * in the user's add-info or the console context.
 */
package org.evlaren.officesystem;

import com.fennorex.ris.util.HParameter;
import com.opensymphony.xwork.ActionContext;
import com.opensymphony.xwork.ActionInvocation;
import com.opensymphony.xwork.config.ConfigurationManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.officesystem.utils.WeatherUtils;
import org.evlaren.system.menu.vo.UIDesignVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.action.console.ConsoleAction;
import org.evlaren.web.action.console.LoadMenuAction;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.utils.BfpPropertiesConfig;

public class PortalMain extends ConsoleAction {

	/**
	 * 登陆后展示主页 两种可能 1)表现层展示:跳转至initial 2)用户自定义:跳转至mainCustomPage
	 * 
	 * @throws Exception
	 */
	public String execute() throws Exception {
		try {
			String productName = this.getProductName();

			// The window title and status are the product name with the version appended directly,
			// with no separator.
			String version = this.getResource("resource/hwtresource",
					"product.version");

			this.addInitData("windowTitle", productName + version);
			this.addInitData("windowStatus", productName + version);
			this.addInitData("productTitle", productName);
			this.addInitData("productVersion", version);

			String loginNo = (String) this.getRequest().getSession()
					.getAttribute("logInNo");

			// Returns before any system parameter, skin or menu is touched when the session holds
			// no login number.
			if (loginNo == null) {
				return "login";
			}
			// 判断设置首页展现
			String successPage = null; 

			String city="北京";
			
			successPage = SystemParametersUtil.getInstance().getLoginSuccessPage();
			// The initial city value is always replaced by the "city" system parameter, and
			// WeatherUtils turns it into the cityNumber init data.
			city=SystemParametersUtil.getInstance().getValue("city");
			this.addInitData("cityNumber",	 WeatherUtils.getNumber(city));
			
			String op=this.getParameter("operation");
			// Only the DesignPortal operation sets the design flag and the "ui2" skin; any other
			// operation, including none, sets the skin parameter to null.
			if ("DesignPortal".equals(op)) {
				this.addInitData("_top","design");
				SystemParametersUtil.getInstance().setValue("skin", "ui2");
			}else {
				SystemParametersUtil.getInstance().setValue("skin", null);
			}
			
			this.addInitData("support", SystemParametersUtil.getInstance().getValue("support"));
			
			// A missing hasInitMenus entry counts as false, so menus are loaded on the first
			// visit.
			boolean hasInitMenus = getCosoleContext().get("hasInitMenus") == null ? false
					: (Boolean) getCosoleContext().get("hasInitMenus");
			// When the request names a login success page different from the configured one, menus
			// are reloaded for the requested page even if they were already loaded.
			if(this.getParameter("loginSuccessPage")!=null&&!this.getParameter("loginSuccessPage").equals(successPage)){
				hasInitMenus = false;
				successPage=this.getParameter("loginSuccessPage"); 
			}
			if (!hasInitMenus) {
				LoadMenuAction loadMenuAction = new LoadMenuAction();
				loadMenuAction.initMenus(successPage);
			} 
			 
			 
			// Overwrites the page used for menu loading: the operation wins only if this action
			// configures a result with that name, otherwise "main". If the lookup throws, the menu
			// page is kept, or "main" when it is empty.
			try {
				ActionInvocation ai = (ActionInvocation) ActionContext
						.getContext().get(
								"com.opensymphony.xwork.ActionContext.actionInvocation");
				Map results = ai.getProxy().getConfig()
						.getResults();
				if(results != null && results.containsKey(op)){
					successPage=op;
				}else {
					successPage="main";
				}
			} catch (Exception e) {
				successPage = StringUtils.isEmpty(successPage) ? "main" : successPage;
			}  
			 
			 
			
			// hideTop is true only for the exact text "true".
			this.addInitData("hideTop","true".equals(SystemParametersUtil.getInstance().getValue("hideTop")));
			
			// The portal operation always returns "main", whatever the result lookup chose.
			if ("portal".equals(op)) {
				successPage = "main";
				return successPage;
			}
			
			
			// Only the "initial" result goes on to the portal page and custom-page checks.
			if (!"initial".equals(successPage)) {
				return successPage;
			}

			// 判断是否要自定义页面
			
			successPage= SystemParametersUtil.getInstance().getPortalPage();
			
			
			
			if (!"initial".equals(successPage)) {//1) 自定义返回值
				return successPage;
			}
			
			
			//2)自定义具体页面
			
			if (this.checkCustomPage("mainInitial")) {
				// Chosen when "mainInitial" is a configured custom result and a UI design exists
				// for the current menu and result.
				return "mainCustomPage";
			} else {
				// Reached only when the portal page equals "initial", so this returns "initial".
				return successPage+"";
			}

		} catch (Exception e) {
			// The error text is the exception message, else its cause's message, else a fixed
			// login-error text, with special characters converted; the logout flag is then set
			// before returning to login.
			this
					.addActionError(e.getMessage() == null ? (e.getCause() == null ? "系统发生登录错误！"
							: StringUtils.convertSpecialChar(e.getCause()
									.getMessage()))
							: StringUtils.convertSpecialChar(e.getMessage()));
			this.addInitData("logout", "true");
			e.printStackTrace();
			return "login";
		}
	}

	/**
	 * 按产品类型获取产品名称
	 * 
	 * @throws BfpException
	 */
	private String getProductName() throws BfpException {
		// Type codes 1, 2, 3, 4 and 8 pick their own name keys; 9 and every other code fall back
		// to the erp name key.
		short productType = HParameter.getProductType();

		String productName = null;
		switch (productType) {
		case 1:
			productName = this.getResource("resource/hwtresource",
					"product.contract.name");
			break;
		case 2:
			productName = this
					.getResource("resource/hwtresource", "product.crm.name");
			break;
		case 3:
			productName = this
					.getResource("resource/hwtresource", "product.cost.name");
			break;
		case 4:
			productName = this
					.getResource("resource/hwtresource", "product.csm.name");
			break;
		case 8:
			productName = this.getResource("resource/hwtresource",
					"product.pm.name");
			break;
		case 9:
			productName = this
					.getResource("resource/hwtresource", "product.erp.name");
			break;
		default:
			productName = this
					.getResource("resource/hwtresource", "product.erp.name");
			break;
		}
		return productName;
	}

	// 返回值对应配置文件用来返回
	private Map results = null;

	/**
	 * 用户自定义页面映射表
	 */
	private Map getCustemResults() {
		// Built once per action instance. Commas and semicolons both separate entries, and each
		// entry is key:value. For example "a:x,b:y;c" gives {a=x, b=y}: "c" has no colon and is
		// skipped, and for "a:b:c" only "b" is kept as the value.
		if (this.results == null) {
			BfpPropertiesConfig propConfig = new BfpPropertiesConfig(
					"custompage");
			String results = propConfig.getConfigProperty("page.results");
			this.results = new LinkedHashMap();
			if (StringUtils.isNotEmpty(results)) {
				results = results.replace(",", ";");
				String[] arr = results.split(";");
				for (int i = 0; i < arr.length; i++) {
					String kv = arr[i];
					String[] kvs = kv.split(":");
					if (kvs.length > 1) {
						this.results.put(kvs[0], kvs[1]);
					}
				}
			}
		}
		return this.results;
	}

	/**
	 * 是否为用户自定义页面
	 * 
	 * @param result
	 */
	@SuppressWarnings("unchecked")
	protected boolean checkCustomPage(String result) {
		// 返回值不属于自定义返回值
		if (!this.getCustemResults().keySet().contains(result)) {
			return false;
		}
		// 判断是否为用户自定义
		String menuOid = this.getMenuOid();
		// The menu oid is placed inside a quoted literal in the cache expression, so an oid
		// containing a single quote or backslash is rejected instead.
		if (menuOid == null || result == null || menuOid.indexOf('\'') >= 0
				|| menuOid.indexOf('\\') >= 0) {
			return false;
		} else {

			// Queries the cached UIDesign records whose menuOid and result both match, and
			// publishes the first match's oid as ui_oid.
			List list = (List) PreReadingManager._singleton()
					.findFromCache(
							"UIDesign",
							"'" + menuOid + "'.equals(menuOid)&&'"
									+ result + "'.equals(result)");
			if (list != null && !list.isEmpty()) {
				UIDesignVO vo = (UIDesignVO) list.get(0);
				this.addInitData("ui_oid", vo.getOid());

				// 判断CustomPage是否存在定义
				Map map = ConfigurationManager.getConfiguration().getRuntimeConfiguration().getActionConfigs();
				// Looks at the action configs of the default "" namespace; when the model.main
				// action is not configured there, the main init data is set to CustomPage.
				Map configs = (Map) map.get("");
				String  action = (String) this.findValue("model.main");
				if (configs.get(action)==null) {
					this.addInitData("main",  "CustomPage");
				}
				
				return true;
			} else {
				return false;
			}
		}
	}
 
	/**
	 * 获取节点代码
	 */
	public String getNodeCode() {
		// A missing activitycode gives the key "nodeCode_", which all requests without one share.
		String activitycode = this.getParameter("activitycode");
		activitycode = activitycode == null ? "" : activitycode;
		String key = "nodeCode_" + activitycode;
		// A non-empty request nodeCode other than the texts "undefined" and "null" is stored under
		// the per-activity key and also as currentNodeCode.
		if (!StringUtils.isEmpty(this.getParameter("nodeCode"))
				&& !"undefined".equals(this.getParameter("nodeCode")) &&!"null".equals(this.getParameter("nodeCode"))) {
			this.getUser().setAddInfo(key, this.getParameter("nodeCode"));
			this.getUser().setAddInfo("currentNodeCode", this.getParameter("nodeCode"));
		}
		// Falls back to the console context stored under the login number plus "BFP_Console" when
		// the user's add-info has no value.
		String nodeCode = this.getUser() == null ? null : (String) this.getUser().getAddInfo(key);
		if (nodeCode == null) {
			BfpActivityContext context = (BfpActivityContext) this.getBfpMainContext().getContext(this.getLoginNo() + "BFP_Console");
			if(context!=null){
				nodeCode = (String) context.get(key);
			}
		}
		// Returns "" instead of null, so callers can test with isEmpty.
		if (!StringUtils.isEmpty(nodeCode)) {
			this.addInitData("nodeCode", nodeCode);
		}else{
			nodeCode="";
		}
		return nodeCode;
	}

	public String getMenuOid() {
		String nodeCode = this.getNodeCode();
		// Takes the part before the first "$", so "M01$list" gives "M01". Any other code gives
		// null, which makes checkCustomPage return false; the one fixed code is mapped to a
		// constant oid.
		if (!StringUtils.isEmpty(nodeCode) && nodeCode.contains("$")) {
			return nodeCode.split("\\$")[0];
		} else if ("officeDesk_UnhandledTask".equals(nodeCode)) {
			return "BFPID000000LYN0004";
		} else {
			return null;
		}
	}

	public String getCurrentNodeCode() {

		// Unlike getNodeCode, this stores any non-empty nodeCode, including "undefined" or "null",
		// and may return null.
		if (!StringUtils.isEmpty(this.getParameter("nodeCode"))) {
			this.getUser().setAddInfo("currentNodeCode", this.getParameter("nodeCode"));
		}
		String nodeCode = this.getUser() == null ? null : (String) this.getUser().getAddInfo("currentNodeCode");
		if (nodeCode == null) {
			BfpActivityContext context = (BfpActivityContext) this.getBfpMainContext().getContext(this.getLoginNo() + "BFP_Console");
			if(context!=null){
				nodeCode = (String) context.get("currentNodeCode");
			}
		}
		return nodeCode;
	}

}
