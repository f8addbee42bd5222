/*
 * Serves the main frame page. execute chooses the result to render, and for single sign-on it
 * copies the login and user from the service context into a session that has none. getTitle calls
 * getUrl, which builds the target url from the url parameter plus any up_-prefixed parameters,
 * encodes it, adds an encoding flag and publishes it as init data. The title is then taken from
 * the activity cached in the session's main context under login number plus the url's
 * activitycode, or from one of that activity's UI titles, depending on the operation named in the
 * url.
 */
package org.evlaren.web.main.component;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.action.core.BfpActionSupport;
import org.evlaren.web.filter.XSSHelper;
import org.evlaren.web.main.context.BfpMainContext;

/**
 * <b>MainFrame</b> 做主框架使用。 业务层无需做任何处理，只需定义好入口页面即可。
 * 
 */
@SuppressWarnings("serial")
public class MainFrame extends BfpActionSupport implements IMainFrame {
	
	public String execute() throws Exception {
		String direction = getParameter("direction");
		// A dialog direction returns at once, so it skips sign-on and sets no title or url init
		// data.
		if ("dialog".equals(direction)) {//弹层跳转
			return "dialog";
		}
		//单点登录
		if (getLoginNo() == null && WebServiceContext.instance().getSession() != null
				&& ServiceContext._singleton().getLogInNo() != null) {
			// Reached only when the session has no login while the web service context has a
			// session and a login number. If no user is found for that number, the session is left
			// unchanged.
			String loginNo = ServiceContext._singleton().getLogInNo();
			UserVO user = ServiceContext._singleton().getUser(loginNo);
			if (user != null) {
				getSession().put("logInNo", loginNo);
				getSession().put("user", user);
				getSession().put("serviceInvoker", WebServiceContext.instance().getServiceInvoker());
			}
		}
		// getTitle also runs getUrl, so the url init data is set here as a side effect.
		addInitData("title", getTitle());
		// For fast, the superclass action runs and a success or none result is remapped to fast.
		// Any other result passes through unchanged.
		if (direction != null && "fast".equals(direction)) {
			String rs = super.execute();
			if ("success".equals(rs) || "none".equals(rs)) {
				return "fast";
			} else {
				return rs;
			}
		}
		return "success";
	}
	
	@SuppressWarnings("unchecked")
	public String getUrl() {
		String url = XSSHelper.getOriginalParameter("url");
		Set keys = null;
		if (getRequest() != null && getRequest().getParameterMap() != null) {
			keys = getRequest().getParameterMap().keySet();
		}
		// Extra parameters are appended only to a non-empty url, in the iteration order of the
		// request's parameter map.
		if (StringUtils.isNotEmpty(url) && keys != null) {
			for (Iterator it = keys.iterator(); it.hasNext();) {
				// 以up_开头的参数去掉前缀后附加到url上
				String k = (String) it.next();
				// A parameter such as up_id=5 is appended as "&id=5". Only the leading "up_" is
				// removed from the name.
				if (k.startsWith("up_")) {
					url += "&" + k.substring(3) + "=" + getParameter(k);
				}
			}
		}
		// Encoding runs after the extra parameters are appended. The flag is joined with & or ?,
		// depending on whether the encoded url already has a query part.
		if (url != null) {
			url = XSSHelper.encodeAPR(url);
			if (url.contains("?")) {
				url += "&encoding=utf-8";
			} else {
				url += "?encoding=utf-8";
			}
			addInitData("url", url);
		}
		return url;
	}
	
	/**
	 * 获取当前的viewTitle
	 */
	@SuppressWarnings("unchecked")
	private String getTitle() {
		String url = getUrl();
		String title = "";
		if (url != null) {
			// The regex captures the activitycode pair with its surrounding ? or & delimiters.
			// After those are removed, substring(13) drops the 13-character activitycode= prefix,
			// so ?activitycode=Order& gives Order.
			String activitycode = StringUtils.fetchString(url, "[\\?\\&]activitycode=[^\\&]+(\\&|$)");
			if (activitycode != null) {
				activitycode = activitycode.replace("&", "").replace("?", "").substring(13);
			}
			// The activity is looked up in the session's main context under login number followed
			// by activity code. If any link in the chain is missing, the title stays empty.
			if (getSession().get("logInNo") != null && activitycode != null
					&& getSession().get("mainContext") != null
					&& ((BfpMainContext) getSession().get("mainContext")).getContext(getSession().get(
							"logInNo")
							+ activitycode) != null
					&& ((BfpMainContext) getSession().get("mainContext")).getContext(getSession().get(
							"logInNo")
							+ activitycode).get("activity") != null) {
				MActivity activity = (MActivity) ((BfpMainContext) getSession().get("mainContext")).getContext(
						getSession().get("logInNo") + activitycode).get("activity");
				// The activity name is the default title, and a matching UI title below replaces
				// it.
				title = activity.getName();
				if (activity.getMUIMain() != null) {
					List uiList = activity.getMUIMain().getMUIList();
					String property = null;
					MClass class1 = null;
					// Detail operations are checked first because operation=create and
					// operation=modify also match operation=createDetail and
					// operation=modifyDetail as substrings.
					if (url.indexOf("operation=createDetail") > -1 || url.indexOf("operation=modifyDetail") > -1) {
						if (url.indexOf("property") > -1) {
							property = url;
							if (property.indexOf("property") > -1) {
								// Skips the word property and the character after it, then cuts at
								// the next &, so ...property=lines&x=1 gives lines.
								property = property.substring(property.indexOf("property") + 9);
							}
							if (property.indexOf('&') > -1) {
								property = property.substring(0, property.indexOf('&'));
							}
						}
						// With a property, the title comes from the first type 2 UI that has a
						// title and is bound to the related class of that property. Without one,
						// it comes from the first type 2 UI that has a title.
						if (property != null && activity.getMClass() != null) {
							for (int i = 0; i < activity.getMClass().getMPropertyList().size(); i++) {
								if (activity.getMClass().getMPropertyList().get(i).getCode().equals(
										property)) {
									class1 = activity.getMClass().getMPropertyList().get(i).getMRelation()
											.getMClass();
									break;
								}
							}
							for (int i = 0; uiList != null && class1 != null && i < uiList.size(); i++) {
								if (((MUI) uiList.get(i)).getMUITypeCon() == 2
										&& ((MUI) uiList.get(i)).getMClass().getOid().equals(class1.getOid())
										&& ((MUI) uiList.get(i)).getTitle() != null) {
									title = ((MUI) uiList.get(i)).getTitle();
									break;
								}
							}
						} else {
							for (int i = 0; uiList != null && i < uiList.size(); i++) {
								if (((MUI) uiList.get(i)).getMUITypeCon() == 2
										&& ((MUI) uiList.get(i)).getTitle() != null) {
									title = ((MUI) uiList.get(i)).getTitle();
									break;
								}
							}
						}
					} else if (url.indexOf("operation=create") > -1 || url.indexOf("operation=modify") > -1) {
						// Create and modify take the first type 1 UI that has a title.
						for (int i = 0; uiList != null && i < uiList.size(); i++) {
							if (((MUI) uiList.get(i)).getMUITypeCon() == 1 && ((MUI) uiList.get(i)).getTitle() != null) {
								title = ((MUI) uiList.get(i)).getTitle();
								break;
							}
						}
					}
				}
			}
		}
		// An activity named 虚拟业务工作 yields an empty title.
		if ("虚拟业务工作".equals(title)) {
			title = "";
		}
		return title;
	}
}
