/*
 * Builds the console's top bar and answers its Ajax calls. For the "inital" and "design" actions,
 * initData sets the skin parameter, renders a company select box and stores an HTML list of
 * navigation links as init data "topNav". The changeCompany and getBW8UserId actions write
 * straight to the response and return "none", so no view is rendered. getCurrentUserStatus fills
 * the session attributes "user_all_company" and "user_current_company", and changeCompany later
 * reads that list to switch the current company.
 */
package org.evlaren.web.action.console;

import com.fennorex.ris.license.LicenseManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.BfpPropertiesConfig;

public class TopAction extends ConsoleAction {

	public void initData(MAction action) throws BfpException {
		// The code strings are compared exactly, so "inital" must match as spelled;
		// getExecActionResult also returns it as a result name.
		if ("inital".equals(action.getCode())) {
			SystemParametersUtil.getInstance().setValue("skin",null);//设置为默认皮肤
			addInitData("userstatus", getCurrentUserStatus());
			// The company name shown in the bar comes from the license's customer name, not from
			// the user's company.
			addInitData("companyName", new LicenseManager().getLicenseInfo().getCustomerName());
			initTopNav() ;
		} else if ("design".equals(action.getCode())) {
			SystemParametersUtil.getInstance().setValue("skin","ui2");//设置为设计视图的皮肤
			addInitData("userstatus", getCurrentUserStatus());
			initDesignTopNav();
		} else {
			super.initData(action);
		}
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	public String getExecActionResult(MAction action) {
		if ("changeCompany".equals(action.getCode())) {
			changeCompany();
			return "none";
		}
		if ("design".equals(action.getCode())) {
			// topNav is empty when initDesignTopNav found no project menu or no "00301008" menu.
			// In that case the code resets to the default skin, rebuilds the normal nav and shows
			// the "inital" view instead.
			String topNav = (String) findValue("model.topNav");
			if (StringUtils.isEmpty(topNav)) {
				SystemParametersUtil.getInstance().setValue("skin",null);//设置为默认皮肤
				initTopNav();
				return "inital";
			}
			return "design";
		}
		if ("getBW8UserId".equals(action.getCode())) {
			getBW8UserId();
			return "none" ;
		}
		return super.getExecActionResult(action);
	}

	/**
	 * The current company changes only when "selected" equals the oid of a company already in the
	 * session list, so an empty or unknown value leaves it as it was. The response body is "true"
	 * in every case.
	 */
	public void changeCompany() {
		String selected = getParameter("selected");
		if (selected != null && selected.length() > 0) {
			List cs = (List) getRequest().getSession().getAttribute(
					"user_all_company");
			if (cs != null && cs.size() > 0) {
				Iterator it = cs.iterator();
				while (it.hasNext()) {
					CompanyVO c = (CompanyVO) it.next();
					// There is no break, so if two companies share an oid, the last match becomes
					// current.
					if (selected.equals(c.getOid())) {
						getRequest().getSession().setAttribute(
								"user_current_company", c);
					}
				}
			}
		}
		try {
			getResponse().getWriter().write("true");
			getResponse().getWriter().flush();
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Ensures the session list exists and holds the user's company, using the list's contains and
	 * therefore CompanyVO equality. Each call also resets the current company to the user's own,
	 * undoing any earlier changeCompany choice. Returns a select whose onchange posts
	 * changeCompany with the chosen oid.
	 */
	private String getCurrentUserStatus() {
		List cs = (List) getRequest().getSession().getAttribute(
				"user_all_company");
		if (cs == null) {
			cs = new ArrayList();
			getRequest().getSession().setAttribute("user_all_company", cs);
		}
		if (!cs.contains(getUser().getCompany())) {
			cs.add(getUser().getCompany());
		}
		getRequest().getSession().setAttribute("user_current_company",
				getUser().getCompany());
		List comboboxList = new ArrayList();
		StringBuffer comps = new StringBuffer();
		if (cs != null && cs.size() > 0) {
			comps
					.append("<select id='company' class='sel' onchange='javascript:responseAjaxEvent(\"top\",null,\"changeCompany\",\"&selected=\"+this.value);'>");
			Iterator it = cs.iterator();
			while (it.hasNext()) {
				CompanyVO c = (CompanyVO) it.next();
				Node node = new Node(c.getOid(), c.toString());
				comboboxList.add(node);
				String s = "";
				// The option marked selected is the one whose oid equals the user's own company
				// oid, not the session's current company.
				if (c.getOid().equals(getUser().getCompany().getOid())) {
					s = "selected";
				}
				comps.append(
						"<option " + s + " value='" + c.getOid() + "'>")
						.append(c.toString()).append("</option>");
			}
			comps.append("</select>");
		}

		return comps.toString();
	}

	public void initTopNav() {
		String lis = "";
		// Each map supplies navMenu, display, target and an optional title, plus optional tabName,
		// tabCode and tabUrl.
		List<Map> navMaps = (List<Map>)getCosoleContext().get("navMaps") ;
		//添加模块导航菜单
		if(navMaps != null && navMaps.size() > 0)	{
			Iterator<Map> it = navMaps.iterator() ;
			while(it.hasNext()) {
				Map initMap = it.next() ;
				MenuVO initMenu = (MenuVO)initMap.get("navMenu") ;
				String display = (String)initMap.get("display") ;
				// The target entry must be present, because unboxing a null Short throws. Target 4
				// is skipped, 2 opens "_blank", 3 opens "_top" and any other value opens "_self".
				short target = (Short)initMap.get("target") ;
				if(target == 4)
				{
					continue;
				}
				// The tab code is copied into the menu only when the menu has no code and all
				// three tab keys are present.
				if(initMap.get("tabName") != null && initMap.get("tabCode") != null && initMap.get("tabUrl") != null && StringUtils.isEmpty(initMenu.getCode()))
				{
					//初始化其他代码
					initMenu.setCode((String)initMap.get("tabCode")) ;
				}
				String id = "_" + initMenu.getCode() ;
				String tar = "_self" ;
				tar = target == 2 ? "_blank"
						: (target == 3 ? "_top"
								: "_self");
				String url = "" ;
				// Only targets 2 and 3 carry a URL: tabUrl first, then the menu's own URL.
				if(target == 2 || target == 3)	{
					//控制页面打开方式
					url = (String)initMap.get("tabUrl") ;
					url = StringUtils.isEmpty(url) ? initMenu.getUrl() : url ;
				}
				String title = (String)initMap.get("title") ;
				if(StringUtils.isEmpty(title))	{
					title = display;
				}
				if(initMenu.getUrl() != null && initMenu.getUrl().startsWith("javascript:")) {//特殊功能处理
					String u = initMenu.getUrl() ;
					u = parseUrl(u) ;
					lis = lis + "<li><a title='" + title + "' id='" + id + "' href='#' onclick='" +
						 u + ";'>" + display + "</a></li>" ;
					// For lsm links, the user's password is also fetched through the service and
					// kept in the session as "risPassword". A failure is only printed and the link
					// is still added.
					if(u.startsWith("javascript:lsm(")) {
						//风险管理默认密码
						try {
							List paramList = new ArrayList();
							paramList.add(new ServiceParam(
											getUser().getCode(),
											String.class));
							String pwd = (String)getServiceInvoker().servcieInvoker("BFP_LoginIn","findRisUser", paramList) ;
							if(pwd != null)	{
								getRequest().getSession().setAttribute("risPassword", pwd) ;
							}
						} catch (Exception e) {
							e.printStackTrace() ;
						}
					}
					continue ;
				}
				url = parseUrl(url) ;
				if("portal".equals(url)) {
					//如果定制主页用户没有录入用户主页
					url = "portal.action?operation=portal" ;
				}
				// The URL becomes a third toNav argument only when it is non-empty and doesn't
				// start with "?". For example, target 2 with tabUrl "a.jsp" gives
				// toNav("CODE","_blank","a.jsp"), while target 1 gives toNav("CODE","_self").
				url = (!StringUtils.isEmpty(url) && !url.startsWith("?")) ? (",\"" + url + "\"") : "" ;
				lis = lis + "<li><a title='" + title + "' id='" + id + "' href='#' onclick='toNav(\"" +
						initMenu.getCode() + "\",\"" + tar + "\"" + url + ");'>" + display + "</a></li>" ;
			}
		}
		addInitData("topNav", lis) ;
	}
	
	/**
	 * Collects project menus whose struId starts with "0030" and emits links in struIds order.
	 * Links are produced only if the "00301008" menu was found; otherwise topNav is empty and the
	 * design action falls back to the normal view.
	 */
	public void initDesignTopNav() {
		String lis = "";
		List menus = (List)getCosoleContext().get("projectMenu") ;
		//添加模块导航菜单
		if(menus != null && menus.size() > 0)	{
			//过滤需要的导航
			Map<String,MenuVO> navs = new HashMap<String,MenuVO>() ;
			String[] struIds = new String[]{"00301001",
					"00301002","00301003",
					"003010081002","00301005",
					"00301006","003010041001",
					"00301009"} ;
			MenuVO mntMenu = null ;
			Iterator<MenuVO> it = menus.iterator() ;
			while(it.hasNext()) {
				MenuVO initMenu = it.next() ;
				if(initMenu.getStruId().startsWith("0030")) {
					if("00301008".equals(initMenu.getStruId()))	{
						mntMenu = initMenu ;
					}
					navs.put(initMenu.getStruId(), initMenu) ;
					continue ;
				}
				for(int i = 0 ; i < struIds.length ; i++)	{
					if(struIds[i].equals(initMenu.getStruId())) {
						navs.put(initMenu.getStruId(), initMenu) ;
						break ;
					}
				}
			}
			for(int i = 0 ; mntMenu != null && i < struIds.length ; i++)	{
				//生成导航
				MenuVO initMenu = navs.get(struIds[i]) ;
				if(initMenu != null)	{
					String display = initMenu.getName() ;
					String navId = initMenu.getCode() ;
					String id = "_" + navId ;
					String tar = "_self" ;
					// Every design link opens designMain, except "00301001", which gets an empty
					// URL.
					String url = "DesignPortal.action?operation=designMain" ;
					if("00301001".equals(initMenu.getStruId()))	{
						url = "" ;
					}
					// This entry shows the "00301008" menu's name and code as its display text and
					// navId, but its id and toNav code stay its own.
					if("003010081002".equals(initMenu.getStruId()))	{
						//使用上级菜单的名称和代码
						display = mntMenu.getName() ;
						navId =  mntMenu.getCode() ;
					} else if("003010041001".equals(initMenu.getStruId())) {
						//固定名称
						display = "专家库" ;
					}
					lis = lis + "<li><a title='" + display + "' id='" + id + "' navId='" + navId + "' href='#' onclick='toNav(\"" +
							initMenu.getCode() + "\",\"" + tar + "\",\"" + url + "\");'>" + display + "</a></li>" ;
				}
			}
		}
		addInitData("topNav", lis) ;
	}

	/**
	 * Looks up the fuid row for the user's oid, inserts one if none is found or the value is below
	 * 1, then reads it again. The reply is JSON with userId and the "cateListBW8" parameter.
	 */
	@SuppressWarnings("unchecked")
	public void getBW8UserId() {
		String userId = "" ;
		try {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(
							"select fuid from tbw8_user where fOid=?",
							String.class));
			paramList.add(new ServiceParam(new Object[] { getUser().getOid()},
					Object[].class));
			List rs = (List) getServiceInvoker().servcieInvoker("BFP_Console", "findBySQL",
					paramList);
			int uid = 0 ;
			if (rs != null && !rs.isEmpty()) {
				List row = (List)rs.get(0);
				// The first column of the first row must be an Integer.
				uid = (Integer) row.get(0) ;
			}
			if(uid < 1)	{
				//bw8用户中没有则需要插入
				paramList = new ArrayList();
				paramList.add(new ServiceParam(
								"insert into tbw8_user(fOid) values(?)",
								String.class));
				paramList.add(new ServiceParam(new Object[] { getUser().getOid()},
						Object[].class));
				getServiceInvoker().servcieInvoker("BFP_Console", "guideexecutebysql",
						paramList);
			}
				
			paramList = new ArrayList();
			paramList.add(new ServiceParam(
							"select fuid from tbw8_user where fOid=?",
							String.class));
			paramList.add(new ServiceParam(new Object[] { getUser().getOid()},
					Object[].class));
			rs = (List) getServiceInvoker().servcieInvoker("BFP_Console", "findBySQL",
					paramList);

			if (rs != null && !rs.isEmpty()) {
				List row = (List)rs.get(0);
				uid = (Integer) row.get(0) ;
			}
			//取代理号及BW8用户id
			String version = BfpPropertiesConfig._sigleton("version").getConfigProperty("rim.product") ;
			String[] vs = version.split("\\.") ;
			if(vs.length > 3)	{
				String agentid = vs[3] ;
				userId = agentid + "u" + uid ;
			}
		}
		catch(Exception e)	{
			e.printStackTrace() ;
		}
		//获取BW8数据类别
		try {
			String cateList = SystemParametersUtil.getInstance().getValue("cateListBW8") ;
			Map data = new HashMap() ;
			data.put("userId", userId) ;
			data.put("cateList", cateList) ;
			// The encoding is set before getWriter, so the writer uses UTF-8.
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(Jacksons.toJson(data));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
