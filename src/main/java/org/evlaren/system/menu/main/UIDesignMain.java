/*
 * Backs a page-design tool for menus. It serves menu, activity and saved design data as JSON, and
 * keeps edits in a session "queryList" result set that getDataList fills once from an HQL query.
 * Records carry status codes: new ones get 1, existing ones get 2, and ones the client flags get
 * 3; status-1 records are only ever dropped from the cache, never sent to "remove". The design
 * being edited is held separately under "currentUIDesignVO" in a per-login context from
 * getDesignActivityContext. Lookups go through getCurrentValueObject, which hands out a clone()
 * result reused through the ServiceContext local "_cloned".
 */
package org.evlaren.system.menu.main;

import com.opensymphony.xwork.config.ConfigurationManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.R;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.system.constant.UIType;
import org.evlaren.system.menu.domain.UIDesignTool;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.menu.vo.UIDesignVO;
import org.evlaren.web.main.VirtualMain;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * 页面设计
 */
public class UIDesignMain extends VirtualMain {

	/**
	 * Answers false for every result value, ignoring its argument.
	 */
	protected boolean checkCustomPage(String result) {
		return false;
	}

	/**
	 * A "showModalDialog" action skips the base execution, while getExecActionResult still returns
	 * "showModalDialog" for it, so the dialog result is produced without the action running.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		// 模态弹出不执行动作
		if (!"showModalDialog".equals(action.getCode())) {
			super.execAction(action);
		}
	}

	/**
	 * Two action codes map to fixed results before the base lookup: "mntTemplate" gives
	 * "mainCustomPage", and "showModalDialog" gives its own code.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		// 门户当作自定义页面
		if ("mntTemplate".equals(action.getCode())) {
			return "mainCustomPage";
		}
		// 模态弹出
		if ("showModalDialog".equals(action.getCode())) {
			return "showModalDialog";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * 页面设计
	 * 
	 * @throws BfpException
	 */
	public void mntTemplate() throws BfpException {
		MenuVO menu = getCurrentMenuVO();
		// The page is flagged as custom (main=CustomPage) only when the menu's activity code is
		// "VirtualMain" and no action is registered under the menu code.
		if (menu.getActivity() != null && "VirtualMain".equals(menu.getActivity().getCode())) {
			// The XWork runtime configuration keys action configs by namespace, and "" is the
			// default namespace, whose map is keyed by action name.
			Map map = ConfigurationManager.getConfiguration().getRuntimeConfiguration().getActionConfigs();
			Map configs = (Map) map.get("");
			if (configs.get(menu.getCode()) == null) {
				// 自定义页面
				addInitData("main", "CustomPage");
			}
		}
		// 当前页面Oid
		String oid = getParameter("ui_oid");
		IBfpValueObject vo = getCurrentValueObject(oid);
		// A missing record, or one already marked with status 3, is treated as no selection:
		// ui_oid goes out as null and the design context holds null.
		if (vo == null || vo.getOprStatus() == 3) {
			oid = null;
			vo = null;
		}
		addInitData("ui_oid", oid);
		getDesignActivityContext().put("currentUIDesignVO", vo);
	}

	/**
	 * 缓存当前页面ui,ui信息为一个json串 如果已在查询结果中,则更新状态
	 * 
	 * @throws BfpException
	 */
	public void cachePageUI() throws BfpException {
		// Parses the "ui" parameter as a JSON object. An oid not found anywhere yields a new
		// status-1 record, and the client's oid is kept in addInfo "oid" so it can be matched
		// after saving. A found record takes status 3 if the client sent 3, else 2. A new record
		// stays at 1 even if the client sent 3.
		String ui = getParameter("ui");
		Map d = Jacksons.toMap(ui);
		short oprStatus = NumberUtils.getShort(d.get("oprStatus"));
		String oid = (String) d.get("oid");
		UIDesignVO vo = (UIDesignVO) getCurrentValueObject(oid);
		if (vo == null) {
			vo = new UIDesignVO();
			vo.setMenuOid(getCurrentMenuVO().getOid());
			vo.setShare(true);
			vo.setUiType(UIType.PAGEUI);
			vo.setOprStatus((short) 1);
			vo.setAddInfo("oid", oid);
		} else if (oprStatus == 3)
			vo.setOprStatus((short) 3);
		else
			vo.setOprStatus((short) 2);
		// Every record handed to the service in this class gets an MClass with code "UIDesign".
		MClass mClass = new MClass();
		mClass.setCode("UIDesign");
		vo.setMClass(mClass);
		vo.setName((String) d.get("name"));
		vo.setRemark((String) d.get("remark"));
		vo.setResult((String) d.get("result"));
		Map uiData = (Map) d.get("uiData");
		if ("mntInput".equals(d.get("result")))
			uiData.put("metaData", d.get("metaData"));
		else {
			uiData.remove("metaData");
		}
		vo.setUiData(Jacksons.toJson(d.get("uiData")));
		getDesignActivityContext().put("currentUIDesignVO", vo);
	}

	/**
	 * 自定义页面上下文
	 * 
	 * @return
	 * @throws BfpException
	 */
	public IBfpActivityContext getDesignActivityContext() throws BfpException {
		// The key is the login number plus "Virtual_Custom_UIDesign", so one design context serves
		// all menus of a login. It is created on first use and registered so that later calls get
		// the same instance.
		IBfpActivityContext context = getBfpMainContext().getContext(getLoginNo() + "Virtual_" + "Custom_UIDesign");
		if (context == null) {
			context = new BfpActivityContext();
			getBfpMainContext().setContext(getLoginNo() + "Virtual_" + "Custom_UIDesign", context);
		}
		return context;
	}

	public void getComboboxDataList() throws BfpException {
	}

	public void getJqGridModel() throws BfpException {
	}

	/**
	 * title and menuOid are sent as null when no menu is found.
	 */
	public void initial() throws BfpException {
		super.initial();
		MenuVO menuVO = getCurrentMenuVO();
		addInitData("title", menuVO == null ? null : menuVO.getName());
		addInitData("menuOid", menuVO == null ? null : menuVO.getOid());
	}

	/**
	 * 当前菜单
	 * 
	 * @return
	 * @throws BfpException
	 */
	private MenuVO getCurrentMenuVO() throws BfpException {
		// Caches the menu under "currentMenuVO_" plus the menuOid parameter. While the stored
		// value is null, every call queries getMenuVO again.
		String menuOid = getParameter("menuOid");
		MenuVO menu = (MenuVO) getBfpActivityContext().get("currentMenuVO_" + menuOid);
		if (menu == null) {
			menu = super.getMenuVO(menuOid);
			getBfpActivityContext().put("currentMenuVO_" + menuOid, menu);
		}
		return menu;
	}

	/**
	 * 现有结果集
	 * 
	 * @return
	 * @throws BfpException
	 */
	protected String getResults() throws BfpException {
		// 可指定的结果集
		BfpPropertiesConfig config = new BfpPropertiesConfig("custompage");
		// Commas become semicolons, so "a,b" is returned as "a;b". An empty or missing value is
		// returned unchanged.
		String results = config.getConfigProperty("page.results");
		if (StringUtils.isNotEmpty(results)) {
			results = results.replace(",", ";");
		}
		return results;
	}

	/**
	 * 页面数据
	 * 
	 * @throws BfpException
	 */
	public void getPageData() throws BfpException {
		// Builds ordered JSON from four entries: enums (UIType id to name, in declaration order),
		// results, mactivity and metaData.
		MenuVO menu = getCurrentMenuVO();
		// 可设置的组件类型
		Map pageData = new LinkedHashMap();
		Map enums = new LinkedHashMap();
		for (int i = 0; i < UIType.values().length; i++) {
			UIType en = UIType.values()[i];
			enums.put(en.getId(), en.getName());
		}
		pageData.put("enums", enums);
		pageData.put("results", getResults());
		pageData.put("mactivity", menu.getActivity());
		// 清空查询结果
		getBfpActivityContext().remove("queryList");
		pageData.put("metaData", getMetaData());
		try {
			Jacksons jackson = Jacksons.instanceNormal();
			// These include rules limit serialization of the activity graph to the listed
			// properties of each metadata class.
			jackson.include(MActivity.class, "oid", "code", "name", "mclass", "mactivityActionList");
			jackson.include(MActivityAction.class, "oid", "hide", "permission", "mactivityActionTypeCon", "maction");
			jackson.include(MAction.class, "oid", "code", "name");
			jackson.include(MClass.class, "oid", "code", "name");
			this.getResponse().setCharacterEncoding("utf-8");
			String s = jackson.obj2Json(pageData);
			this.getResponse().getWriter().write(s);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the first PAGEUI record with result "mntInput" and non-empty uiData supplies metaData;
	 * later matches are ignored. Returns null when none matches. Status is not checked here.
	 */
	private Map getMetaData() throws BfpException {
		// 输入页面的基础数据
		List dataList = getDataList();
		for (int i = 0; dataList != null && i < dataList.size(); i++) {
			UIDesignVO vo = (UIDesignVO) dataList.get(i);
			if (vo.getUiType() == UIType.PAGEUI && "mntInput".equals(vo.getResult()) && StringUtils.isNotEmpty(vo.getUiData())) {
				Map uiData = Jacksons.toMap(vo.getUiData());
				return (Map) uiData.get("metaData");
			}
		}
		return null;
	}

	/**
	 * 数据库获取值
	 * 
	 * @return
	 * @throws BfpException
	 */
	private List getDataList() throws BfpException {
		List rs = (List) getBfpActivityContext().get("queryList");
		if (rs == null) {
			// Selects records with uiType above 0 that the user created or that are shared, plus
			// uiType 0 records bound to the current menu. The parameters follow in that order:
			// user oid, then menu oid.
			String hql = "from UIDesignVO vo where (vo.uiType>0 and (vo.creator.oid=? or vo.share=1))  or (vo.uiType=0 and vo.menuOid=?) order by vo.uiType,vo.share,vo.index";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(hql, String.class));
			paramList.add(new ServiceParam(new Object[] { getUser().getOid(), getCurrentMenuVO().getOid() }, Object[].class));
			rs = (List) InvokeCtrlService("findByHQL", paramList);
			// The result stays cached under "queryList" until getPageData removes it. Later edits
			// change this cached list, not the database.
			getBfpActivityContext().put("queryList", rs);
		}
		return rs;
	}

	/**
	 * 现有构件
	 * 
	 * @throws BfpException
	 */
	public void loadComponents() throws BfpException {
		List rs = getDataList();
		Map groups = getGroups(rs, null);
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(Jacksons.toJson(groups));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Groups records by UIType id in list order. Each entry carries the record's fields with
	 * uiData parsed, plus metaData lifted to the top for "mntInput".
	 */
	private Map getGroups(List dataList, String selected) {
		Map groups = new LinkedHashMap();
		for (int i = 0; dataList != null && i < dataList.size(); i++) {
			UIDesignVO vo = (UIDesignVO) dataList.get(i);
			List l = (List) groups.get(vo.getUiType().getId());
			if (l == null) {
				l = new ArrayList();
				groups.put(vo.getUiType().getId(), l);
			}
			Map map = new LinkedHashMap();
			map.put("oid", vo.getOid());
			map.put("name", vo.getName());
			map.put("remark", vo.getRemark());
			map.put("result", vo.getResult());
			map.put("share", vo.isShare());
			Map uiData = Jacksons.toMap(vo.getUiData());
			if ("mntInput".equals(vo.getResult())) {
				map.put("metaData", uiData.get("metaData"));
			}
			map.put("uiData", uiData);
			if (selected != null && vo.getOid().equals(selected))
				map.put("selected", true);
			// A saved record may still hold the client's temporary oid in addInfo. It is reported
			// once as pageOid so the client can remap it, then deleted so later listings omit it.
			if (vo.getAddInfo("oid") != null && !vo.getAddInfo("oid").equals(vo.getOid())) {
				map.put("pageOid", vo.getAddInfo("oid"));
				vo.getAddInfo().remove("oid");
			}
			// Only the creator of a record gets the editable flag.
			if (getUser().equals(vo.getCreator())) {
				map.put("editable", true);
			}
			l.add(map);
		}
		return groups;
	}

	/**
	 * 加入一个编辑页面
	 * 
	 * @throws BfpException
	 */
	public void createPageUI() throws BfpException {
		// The new page exists only in the cached list, with a serial-code oid and status 1, until
		// savePageUI sends it to "save".
		UIDesignVO vo = new UIDesignVO();
		MClass mClass = new MClass();
		mClass.setCode("UIDesign");
		vo.setMClass(mClass);
		vo.setMenuOid(getCurrentMenuVO().getOid());
		vo.setShare(true);
		vo.setName(getParameter("name"));
		vo.setResult(getParameter("result"));
		vo.setRemark(getParameter("remark"));
		vo.setUiType(UIType.PAGEUI);
		vo.setOprStatus((short) 1);
		vo.setOid(StringUtils.serialCode());
		getBfpActivityContext().updateItem("queryList", vo);
	}

	/**
	 * 检查编辑页面
	 * 
	 * @throws BfpException
	 */
	public void checkPageUI() throws BfpException {
		// Checks only the first non-deleted "mntInput" page that has uiData; with none, R.ok() is
		// returned.
		List dataList = getDataList();
		// 根据元数据定义 检查字段输入
		R r = R.ok();
		UIDesignVO edit = null;
		for (int i = 0; dataList != null && i < dataList.size(); i++) {
			UIDesignVO vo = (UIDesignVO) dataList.get(i);
			if (vo.getOprStatus() != 3 && vo.getUiType() == UIType.PAGEUI && "mntInput".equals(vo.getResult()) && StringUtils.isNotEmpty(vo.getUiData())) {
				edit = vo;
				break;
			}
		}
		if (edit != null) {
			Map uiData = Jacksons.toMap(edit.getUiData());
			Map metaData = (Map) uiData.get("metaData");
			String tableName = metaData == null ? null : (String) metaData.get("tableName");
			// A missing tableName fails the check, but a later duplicate-field failure replaces
			// that message.
			if (StringUtils.isEmpty(tableName)) {
				r = R.failed("编辑页面未指定数据库表名!");
			}
			// 可使用的字段定义
			List<MProperty> properties = UIDesignTool.getProperties(uiData);
			if (properties != null) {
				String msg = "";
				Set set = new HashSet();
				// Each repeat of a code after its first is appended. For example, codes a, b, a
				// give ",a", and a, a, a give ",a,a".
				for (MProperty p : properties) {
					if (set.contains(p.getCode()))
						msg += "," + p.getCode();
					set.add(p.getCode());
				}
				if (StringUtils.isNotEmpty(msg)) {
					r = R.failed("编辑页面包含重复字段" + msg + "!");
				}
			}
		}
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(Jacksons.toJson(r));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存页面设计
	 * 
	 * @throws BfpException
	 */
	public void savePageUI() throws BfpException {
		// Each row of the "rows" JSON array gets the same status and metaData handling as
		// cachePageUI. All rows then go to a single "save" call, and one MClass instance is shared
		// by all of them.
		String rows = getParameter("rows");
		List pages = Jacksons.toList(rows);
		List dataList = new ArrayList();
		MClass mClass = new MClass();
		mClass.setCode("UIDesign");
		for (int i = 0; i < pages.size(); i++) {
			Map d = (Map) pages.get(i);
			short oprStatus = NumberUtils.getShort(d.get("oprStatus"));
			String oid = (String) d.get("oid");
			UIDesignVO vo = (UIDesignVO) getCurrentValueObject(oid);
			if (vo == null) {
				vo = new UIDesignVO();
				vo.setMenuOid(getCurrentMenuVO().getOid());
				vo.setShare(true);
				vo.setUiType(UIType.PAGEUI);
				vo.setOprStatus((short) 1);
				vo.setAddInfo("oid", oid);
			} else if (oprStatus == 3)
				vo.setOprStatus((short) 3);
			else
				vo.setOprStatus((short) 2);
			vo.setMClass(mClass);
			vo.setName((String) d.get("name"));
			vo.setRemark((String) d.get("remark"));
			vo.setResult((String) d.get("result"));
			Map uiData = (Map) d.get("uiData");
			if ("mntInput".equals(d.get("result")))
				uiData.put("metaData", d.get("metaData"));
			else {
				uiData.remove("metaData");
			}
			vo.setUiData(Jacksons.toJson(d.get("uiData")));
			dataList.add(vo);
		}
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(dataList, List.class));
		List rs = (List) InvokeCtrlService("save", paramList);
		// "selected" may hold a client temporary oid. If a saved record's addInfo "oid" equals
		// "tmp1" and its stored oid is "A9", then selected becomes "A9", so getGroups marks the
		// right entry.
		String selected = getParameter("selected");
		for (int i = 0; i < rs.size(); i++) {
			IBfpValueObject valueObject = (IBfpValueObject) rs.get(i);
			// 当前选择页面更新成最新Object
			if (valueObject.getAddInfo("oid") != null && valueObject.getAddInfo("oid").equals(selected)) {
				selected = valueObject.getOid();
				getDesignActivityContext().put("currentUIDesignVO", valueObject);
			} else if (valueObject.getOid().equals(selected)) {
				getDesignActivityContext().put("currentUIDesignVO", valueObject);
			}
			// Each saved record replaces its counterpart in the cached list.
			getBfpActivityContext().updateItem("queryList", rs.get(i));
		}
		try {
			// 返回保存后的数据
			Map groups = getGroups(rs, selected);
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(Jacksons.toJson(groups));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 打包构件 保存入库
	 * 
	 * @throws BfpException
	 */
	public void packComponent() throws BfpException {
		// Saves a CUSTOMCOMPONENT at once, without staging it in the cache first. Sharing is on
		// only when the parameter is exactly "true".
		MClass mClass = new MClass();
		mClass.setCode("UIDesign");
		UIDesignVO vo = new UIDesignVO();
		vo.setName(getParameter("name"));
		vo.setRemark(getParameter("remark"));
		vo.setUiData(getParameter("uiData"));
		vo.setMClass(mClass);
		vo.setShare("true".equals(getParameter("share")));
		vo.setUiType(UIType.CUSTOMCOMPONENT);
		vo.setOprStatus((short) 1);
		vo = (UIDesignVO) InvokeCtrlService("save", vo, UIDesignVO.class);
		getBfpActivityContext().updateItem("queryList", vo);
		// The reply holds just this one record, grouped under its type.
		Map groups = getGroups(CollectionUtils.list(vo), null);
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(Jacksons.toJson(groups));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 移除当前组件
	 * 
	 * @throws BfpException
	 */
	public void removeUI() throws BfpException {
		UIDesignVO vo = (UIDesignVO) getCurrentValueObject();
		// A status-1 record is only dropped from the cache; any other record is also passed to the
		// "remove" service.
		if (vo.getOprStatus() != 1) {
			MClass mClass = new MClass();
			mClass.setCode("UIDesign");
			vo.setMClass(mClass);
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(vo, UIDesignVO.class));
			InvokeCtrlService("remove", paramList);
		}
		getBfpActivityContext().removeItem("queryList", vo);
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write("true");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 移除当前页面
	 * 
	 * @throws BfpException
	 */
	public void removePageUI() throws BfpException {
		UIDesignVO vo = (UIDesignVO) getCurrentValueObject();
		// An existing page stays in the cache marked with status 3, which mntTemplate and
		// checkPageUI skip. A status-1 page is simply dropped.
		if (vo.getOprStatus() != 1) {
			MClass mClass = new MClass();
			mClass.setCode("UIDesign");
			vo.setMClass(mClass);
			vo.setOprStatus((short) 3);
			getBfpActivityContext().updateItem("queryList", vo);
		} else {
			getBfpActivityContext().removeItem("queryList", vo);
		}
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write("true");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 当前选择对象
	 * 
	 * @return
	 * @throws BfpException
	 */
	protected IBfpValueObject getCurrentValueObject() throws BfpException {
		String oid = getParameter("oid");
		return getCurrentValueObject(oid);
	}

	/**
	 * 当前选择对象
	 * 
	 * @return
	 * @throws BfpException
	 */
	private IBfpValueObject getCurrentValueObject(String oid) throws BfpException {
		// A null oid returns null. Otherwise the cached list is tried first, then
		// "findByPrimaryKey". Any exception from that call counts as not found.
		IBfpValueObject valueObject = null;
		if (oid != null) {
			// 先从当前结果集中取
			valueObject = (IBfpValueObject) getBfpActivityContext().get("queryList", oid);
			if (valueObject == null) {
				List paramList = new ArrayList();
				paramList.add(new ServiceParam("UIDesignVO", String.class));
				paramList.add(new ServiceParam(oid, String.class));
				try {
					valueObject = (IBfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
				} catch (Exception e) {
				}
			}
			// 仍未找到则返回空
			if (valueObject == null) {
				return null;
			}
			// A record fetched from the service is put into the cached list, so the next lookup
			// finds it there.
			getBfpActivityContext().updateItem("queryList", valueObject);

		}
		try {
			if (valueObject == null) {
				return valueObject;
			}
			ServiceContext._singleton();
			// If the record equals the value stored under "_cloned", that stored clone is
			// returned. Otherwise a new clone() replaces it, so repeated lookups of one record
			// share an instance.
			Object cloned = ServiceContext.local("_cloned");
			if (valueObject.equals(cloned) == false) {
				valueObject = (IBfpValueObject) valueObject.clone();
				ServiceContext._singleton();
				ServiceContext.local("_cloned", valueObject);
			} else {
				valueObject = (IBfpValueObject) cloned;
			}
			return valueObject;
		} catch (CloneNotSupportedException ex) {
			throw new BfpException(ex.getMessage(), ex);
		}
	}

}
