/*
 * Builds the console's navigation and menu trees from menu and activity metadata fetched through
 * the service invoker, caches them as lists and maps in the console context, and writes the
 * requested parts to the response as JSON. initMenus fills the context: setUpMenuByModel and
 * setUpMenu run once per context, then initNav picks the top navigation entries, and either
 * setUpCustomMenu and setUpCustomSuperMenu or setUpNavMenu decide what "customAllMenu" holds.
 * execAction then serves each request from those cached lists: subtrees through parseMenu and
 * getMenu, tiles, search results, and shortcut records that are listed, added, reordered or
 * removed. Tree shape is carried only by struId strings, four characters per level, so every
 * parent and child test is a prefix check, often with a length check of exactly four more
 * characters.
 */
package org.evlaren.web.action.console;

import com.fennorex.ris.util.BfpBeanUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MNameElement;
import org.evlaren.metadata.core.MPackage;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

/**
 * Keeps no fields of its own; all menu state lives in the console context map, so handlers that
 * read "projectMenu" or "customAllMenu" depend on initMenus having stored them earlier in the same
 * context.
 */
public class LoadMenuAction extends ConsoleAction {
	/**
	 * Code of the package whose subtree forms the console configuration menu; the same code is
	 * also left out of every list of top-level groups built below.
	 */
	private static final String CONSOLECONFIGURE = "ConsoleConfigure";

	@Override
	public void execAction(MAction action) throws BfpException {
		// Parameters are tested in a fixed order: the ConsoleConfigure model, then getShortcuts,
		// then add, then remove, then a plain load. A request that carries both add and remove
		// therefore only performs the add.
		if ("load".equals(action.getCode())) {
			// The trimmed value is compared here, and the tree is built from the
			// "consoleConfigureMenu" list in the context instead of "customAllMenu".
			if (getParameter("initModel") != null && getParameter("initModel").trim().equals(CONSOLECONFIGURE)) {
				// 如果是需要初始化控制台的管理信息，则加载管理菜单目录树
				addInitData("menu", parseMenu(getParameter("initModel"), (List) getCosoleContext().get("consoleConfigureMenu")));
			} else if ("true".equals(getParameter("getShortcuts"))) {
				// getShortcuts writes its JSON straight to the response and adds no init data.
				getShortcuts();
			} else if (getParameter("initModel") != null && getParameter("add") != null) {
				// The tree is parsed again from "customAllMenu" after the add, because
				// addCustomMenu appends the new shortcut entry to that same list when a group is
				// given.
				addCustomMenu(getParameter("initModel"), getParameter("add"));
				addInitData("menu", parseMenu(getParameter("initModel"), (List) getCosoleContext().get("customAllMenu")));
			} else if (getParameter("initModel") != null && getParameter("remove") != null) {
				// removeCustomMenu deletes the entry from "customAllMenu" in group mode, so
				// parsing the list again afterwards returns the tree without it.
				removeCustomMenu(getParameter("initModel"), getParameter("remove"));
				addInitData("menu", parseMenu(getParameter("initModel"), (List) getCosoleContext().get("customAllMenu")));
			} else {
				if (isSimpleMenu()) { // 配置了简单菜单
					if ("functionsMenu".equals(getParameter("initModel"))) { // 请求功能菜单时直接输出简单菜单下的所有菜单
						// In simple mode, a request for functionsMenu is sent to
						// "customSuperMenu_" plus the configured code, and parseMenu strips that
						// prefix again. For example, simple_menu "Ops:Operations" gives
						// "customSuperMenu_Ops", and the tree is built under the menu whose code
						// is "Ops".
						addInitData("menu", parseMenu("customSuperMenu_" + simple_menu_code(), (List) getCosoleContext().get("customAllMenu")));
					} else {
						addInitData("menu", parseMenu(getParameter("initModel"), (List) getCosoleContext().get("customAllMenu")));
					}
				} else {
					addInitData("menu", parseMenu(getParameter("initModel"), (List) getCosoleContext().get("customAllMenu")));
				}
			}
		} else if ("menuTile".equals(action.getCode())) {
			// Returns the direct children of the given struId as JSON for the tile view; see
			// parseMenuTile.
			addInitData("menus", parseMenuTile(getParameter("struId"))); // 请求目录树（tile）
		}

		// This is a separate if, not an else: "load" and "menuTile" requests also reach
		// super.execAction, while a "searchMenus" request is the only one that skips it.
		if ("searchMenus".equals(action.getCode())) {
			searchMenus();
		} else {
			super.execAction(action);
		}
	}

	/**
	 * Simple-menu mode is on whenever the code part of the simple_menu parameter is non-empty.
	 */
	private boolean isSimpleMenu() {
		return StringUtils.isNotEmpty(simple_menu_code());
	}

	// 获取简单菜单配置（simple_menu参数，格式 code:name）中的code
	private String simple_menu_code() {
		String s = SystemParametersUtil.getInstance().getValue("simple_menu");
		if (StringUtils.isEmpty(s))
			return null;
		// Splits "code:name" on the colon. "Ops:Operations" gives "Ops", and "Ops" alone also
		// gives "Ops". ":x" gives an empty code, so isSimpleMenu returns false.
		String[] arr = s.split(":");
		return arr[0];
	}

	// 获取简单菜单配置（simple_menu参数，格式 code:name）中的name，未配置name时返回code
	private String simple_menu_name() {
		String s = SystemParametersUtil.getInstance().getValue("simple_menu");
		if (StringUtils.isEmpty(s))
			return null;
		String[] arr = s.split(":");
		// String.split drops trailing empty parts, so "Ops:" yields one element and the name falls
		// back to "Ops".
		return arr.length > 1 ? arr[1] : arr[0];
	}

	/**
	 * Only delegates; all menu setup happens in initMenus.
	 */
	@Override
	public void initData(MAction action) throws BfpException {
		super.initData(action);
	}

	/**
	 * 初始化菜单
	 * 
	 * @param initModel
	 *            初始化模型
	 * @throws BfpException
	 */
	public void initMenus(String initModel) throws BfpException {
		System.currentTimeMillis();

		// 清除上次的导航信息
		getCosoleContext().remove("navMaps");
		getCosoleContext().remove("initNavMenu");
		getCosoleContext().remove("initNavMap");
		// A missing flag counts as false.
		boolean hasInitMenus = getCosoleContext().get("hasInitMenus") == null ? false : (Boolean) getCosoleContext().get("hasInitMenus");
		if (!hasInitMenus) {
			// setUpMenuByModel must run first: setUpMenu reads "mActivities" through
			// getActivityMap, and that value is stored by setUpMenuByModel.
			setUpMenuByModel();
			setUpMenu();
		}
		getCosoleContext().put("hasInitMenus", true);
		// initNav reads "projectMenu", so it must come after setUpMenu.
		initNav(initModel);
		MenuVO initNavMenu = (MenuVO) getCosoleContext().get("initNavMenu");
		// The model is replaced by the code of the navigation entry that matched. When nothing
		// matched it becomes "main", so any unknown model ends up on the custom-menu path.
		initModel = initNavMenu != null ? initNavMenu.getCode() : "main";
		// Takes the custom-menu path when the model is empty or matches ^main\d*$, for example
		// "main" or "main2". Any other navigation code gets only its own subtree.
		if (StringUtils.isEmpty(initModel) || StringUtils.test(initModel, "^main\\d*$")) {
			// The order matters: setUpCustomSuperMenu reads the "customAllMenu" list that
			// setUpCustomMenu has just written.
			setUpCustomMenu();
			setUpCustomSuperMenu();
		} else {
			// Replaces "customAllMenu" with the subtree of the chosen navigation entry, and also
			// sets "superMenus" to that single entry.
			setUpNavMenu();
		}
		System.currentTimeMillis();
	}

	// 系统顶部导航菜单
	private void initNav(String initModel) throws BfpException {
		// With no top navigation configured, or no "projectMenu" yet, nothing is stored. "navMaps"
		// and "initNavMenu" then stay absent after the removals in initMenus.
		List topNavList = SystemParametersUtil.getInstance().getTopNavList();
		if (topNavList.isEmpty())
			return;
		List menus = (List) getCosoleContext().get("projectMenu");
		if (menus == null)
			return;
		List navMaps = new ArrayList();
		MenuVO initMenu = null;
		Map initMap = null;
		// Indexes project menus by oid, so each navigation entry is found without scanning the
		// list.
		Map<String, MenuVO> mapProjectMenus = new HashMap<>();
		for (int i = 0; i < menus.size(); i++) {
			MenuVO menu = (MenuVO) menus.get(i);
			mapProjectMenus.put(menu.getOid(), menu);
		}
		boolean hasMain = false;
		for (int i = 0; i < topNavList.size(); i++) {
			Map map = (Map) topNavList.get(i);
			String oid = (String) map.get("oid");
			MenuVO menu = null;
			// An entry without an oid becomes a synthetic leaf that carries its tabCode as code.
			// Because it is a leaf, it passes the test below without a hasChildren check.
			if (StringUtils.isEmpty(oid)) {
				// 没有oid时按tabCode构造一个叶子导航
				menu = new MenuVO();
				menu.setLeaf(true);
				menu.setCode((String) map.get("tabCode"));
			} else {
				System.currentTimeMillis();
				menu = mapProjectMenus.get(oid);
				System.currentTimeMillis();
			}
			// A non-leaf entry is shown only when hasChildren finds a leaf strictly beneath it;
			// entries whose menu is not in "projectMenu" are skipped.
			if (menu != null && (menu.isLeaf() || hasChildren(menus, menu.getStruId()))) { // 子节点存在才显示导航否则无法进入左侧菜单
				// The configured entry maps themselves receive these extra keys before they are
				// collected into navMaps.
				map.put("navMenu", menu);
				if (!StringUtils.isEmpty(menu.getOid()) && !StringUtils.isEmpty(menu.getCode())) {
					// The form is oid$code, for example "a1$Sales".
					map.put("nodeCode", menu.getOid() + "$" + menu.getCode());
				}
				// The title and tooltip come from the first of these that applies: the menu tip,
				// the activity code unless it is "VirtualMain", or the menu code.
				if (StringUtils.isNotEmpty(menu.getTip())) {
					map.put("title", menu.getTip());
					map.put("tips", menu.getTip());
				} else if (menu.getActivity() != null && !"VirtualMain".equals(menu.getActivity().getCode())) {
					map.put("tips", menu.getActivity().getCode());
					map.put("title", menu.getActivity().getCode());
				} else {
					map.put("title", menu.getCode());
					map.put("tips", menu.getCode());
				}
				map.put("remark", menu.getRemark());
				navMaps.add(map);
				// 初始化导航为与initModel编码相同的第一个菜单
				if (initMenu == null) {
					if (initModel.equals(menu.getCode())) {
						initMenu = menu;
						initMap = map;
					}
				}
			}
		}
		// DesignPortal/DesignPlanReport 不在导航中时直接从菜单中查找
		if (initMenu == null && (initModel.startsWith("DesignPortal") || initModel.startsWith("DesignPlanReport"))) {
			initMenu = findMenuByCode(menus, initModel);
			if (initMenu != null) {
				initMap = new HashMap();
				initMap.put("oid", initMenu.getOid());
				initMap.put("nodeCode", initMenu.getOid() + "$" + initMenu.getCode());
				initMap.put("display", initMenu.getName());
			}
		}
		getCosoleContext().put("navMaps", navMaps);
		// initNavMenu and initNavMap are stored together or not at all, which setUpNavMenu relies
		// on when it reads both.
		if (initMenu != null) {
			getCosoleContext().put("initNavMenu", initMenu);
			getCosoleContext().put("initNavMap", initMap);
		}
	}

	/**
	 * Returns the first menu whose code equals the given code. Null entries are skipped, and a
	 * null code returns null.
	 */
	private MenuVO findMenuByCode(List menus, String code) {
		for (Object o : menus) {
			MenuVO m = (MenuVO) o;
			if (m != null && code != null && code.equals(m.getCode())) {
				return m;
			}
		}
		return null;
	}

	/**
	 * Reads the menuId property of each shortcut record through OGNL and returns the first record
	 * that matches; menuId must not be null.
	 */
	private Object findByMenuId(List rs, String menuId) throws OgnlException {
		for (Object o : rs) {
			if (o != null && menuId.equals(Ognl.getValue("menuId", o))) {
				return o;
			}
		}
		return null;
	}

	/**
	 * True only when some leaf has a struId that extends this one. For example "0001" counts a
	 * leaf "00010003" but not a leaf "0001" itself.
	 */
	private boolean hasChildren(List<MenuVO> menus, String struId) {
		for (MenuVO menu : menus) {
			if (menu.isLeaf() && menu.getStruId().startsWith(struId) && !menu.getStruId().equals(struId)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 根据初始化导航菜单设置上级菜单及其下的菜单到控制台上下文
	 * 
	 * @throws BfpException
	 */
	private void setUpNavMenu() throws BfpException {
		// Does nothing unless initNav stored a navigation entry; initNavMap is stored alongside
		// it, so the map read below is present too.
		MenuVO menu = (MenuVO) getCosoleContext().get("initNavMenu");
		if (menu == null)
			return;
		Map map = (Map) getCosoleContext().get("initNavMap");
		MenuVO superMenuVO = new MenuVO();
		superMenuVO.setName((String) map.get("display"));
		superMenuVO.setCode(menu.getCode());
		superMenuVO.setOid(menu.getOid());
		List superMenus = new ArrayList<MenuVO>();
		superMenus.add(superMenuVO);
		getCosoleContext().put("superMenus", superMenus);

		List subMenuList = new ArrayList();
		List menus = (List) getCosoleContext().get("projectMenu");
		for (Iterator it = menus.iterator(); it.hasNext();) {
			MenuVO menuVO = (MenuVO) it.next();
			// A leaf navigation entry contributes only itself and the scan stops. A non-leaf
			// contributes every descendant but not itself, because parseMenu later uses
			// initNavMenu as the tree root.
			if (menu.isLeaf() && menuVO.getStruId().equals(menu.getStruId())) { // 导航节点本身就是叶子菜单
				subMenuList.add(menuVO);
				break;
			} else if (!menu.isLeaf() && !menuVO.getStruId().equals(menu.getStruId()) && menuVO.getStruId().startsWith(menu.getStruId())) {
				subMenuList.add(menuVO);
			}
		}
		getCosoleContext().put("customAllMenu", subMenuList);
	}

	/**
	 * 根据菜单编码获取顶部导航中对应的显示名称和菜单
	 * 
	 * @param initModel
	 * @throws BfpException
	 */
	private Object[] getNavMenu(String initModel) throws BfpException {
		List topNavList = SystemParametersUtil.getInstance().getTopNavList();
		if (topNavList.isEmpty())
			return null;
		List menus = (List) getCosoleContext().get("projectMenu");
		if (menus == null)
			return null;
		MenuVO menu = findMenuByCode(menus, initModel);
		if (menu == null)
			return null;
		String display = null;
		for (int i = 0; i < topNavList.size(); i++) {
			Map map = (Map) topNavList.get(i);
			if (menu.getOid().equals(map.get("oid"))) {
				display = (String) map.get("display");
				break;
			}
		}
		if (display == null)
			return null;
		if (menu.isLeaf() || CollectionUtils.contains(menus, "leaf&&struId.startsWith('" + menu.getStruId() + "')")) {
			return new Object[] { display, menu };
		}
		return null;
	}

	/**
	 * Builds the configuration tree from the cached package and activity metadata. The
	 * ConsoleConfigure package comes first, then each package whose strutId starts with its
	 * strutId, each followed by the activities of that package.
	 */
	private void setUpConsoleConfigureMenu() {
		List<MenuVO> configureMenus = new ArrayList<MenuVO>();
		MValueObject[] packages = (MValueObject[]) getCosoleContext().get("mPackages");
		MValueObject[] activities = (MValueObject[]) getCosoleContext().get("mActivities");
		MPackage consoleConfigure = getPackageByCode(packages, CONSOLECONFIGURE);
		if (consoleConfigure == null) {
			return;
		}
		configureMenus.add(contructionMenu(consoleConfigure));

		if (packages != null && packages.length > 0) {
			for (int i = 0; i < packages.length; i++) {
				MPackage mPackage = (MPackage) packages[i];
				if (mPackage.getStrutId().startsWith(consoleConfigure.getStrutId())) {
					MenuVO menuVO = contructionMenu(mPackage);
					configureMenus.add(menuVO);
					int index = 0;
					for (int j = 0; activities != null && j < activities.length; j++) {
						if (((MActivity) activities[j]).getMPackage().getOid().equals(mPackage.getOid())) {
							((MActivity) activities[j]).setAddInfo("strutid", mPackage.getStrutId() + (index >= 100 && index < 1000 ? "0" + index : index >= 10 && index < 100 ? "00" + index : "000" + index));
							configureMenus.add(contructionMenu((MActivity) activities[j]));
							index++;
						}
					}

				}
			}
		}
		getCosoleContext().put("consoleConfigureMenu", configureMenus);
	}

	/**
	 * Copies oid, code and name. A package becomes a non-leaf without an activity that uses its
	 * strutId; an activity becomes a leaf that uses the "strutid" addInfo, or "" when it is
	 * absent. Any other element type gets only the three copied fields.
	 */
	private MenuVO contructionMenu(MNameElement nameElement) {
		MenuVO menuVO = new MenuVO();
		menuVO.setOid(nameElement.getOid());
		menuVO.setCode(nameElement.getCode());
		menuVO.setName(nameElement.getName());

		if (nameElement instanceof MPackage) {
			MPackage mPackage = (MPackage) nameElement;
			menuVO.setLeaf(false);
			menuVO.setActivity(null);
			menuVO.setStruId(mPackage.getStrutId());

		} else if (nameElement instanceof MActivity) {
			menuVO.setLeaf(true);
			menuVO.setActivity((MActivity) nameElement);
			menuVO.setStruId(nameElement.getAddInfo("strutid") == null ? "" : (String) nameElement.getAddInfo("strutid"));
		}
		return menuVO;
	}

	/**
	 * 设置当前Action的上级菜单
	 * 
	 * @throws BfpException
	 */
	private void setUpSuperMenu(String initModel) throws BfpException {
		List superMenus = new ArrayList<XMLMenuVO>();
		// Outside the configuration model, the top-level menus are the four-character struIds
		// other than ConsoleConfigure that have at least one leaf at or below them.
		if (initModel == null || !(CONSOLECONFIGURE.equals(initModel.trim()))) {
			List menus = getCosoleContext().get("projectMenu") == null ? null : (List) getCosoleContext().get("projectMenu");
			for (Iterator it = menus.iterator(); it.hasNext();) {
				MenuVO menuVO = (MenuVO) it.next();

				if (menuVO.getStruId().length() == 4 && !CONSOLECONFIGURE.equals(menuVO.getCode().trim())) {
					boolean find = false;
					// The scan includes the menu itself, so a top-level leaf qualifies on its own.
					for (Iterator iter = menus.iterator(); iter.hasNext() && !find;) {
						MenuVO tmpMenu = (MenuVO) iter.next();
						if (tmpMenu.getStruId().startsWith(menuVO.getStruId()) && tmpMenu.isLeaf()) {
							find = true;
							break;
						}
					}
					if (!find) {
						continue;
					}
					XMLMenuVO vo = new XMLMenuVO();
					vo.setCode(menuVO.getCode());
					vo.setName(menuVO.getName());
					superMenus.add(vo);
				}
			}
			getCosoleContext().put("superMenus", superMenus);
		} else {
			// In the configuration model, the single top-level menu is the package whose code
			// equals the model.
			MPackage configure = getPackageByCode((MValueObject[]) getCosoleContext().get("mPackages"), initModel);
			XMLMenuVO menuVO = new XMLMenuVO();
			menuVO.setCode(configure.getCode());
			menuVO.setName(configure.getName());
			superMenus.add(menuVO);
			getCosoleContext().put("superMenus", superMenus);
		}

	}

	/**
	 * 设置自定义菜单的上级菜单
	 * 
	 * @throws BfpException
	 */
	private void setUpCustomSuperMenu() throws BfpException {
		// Collects top-level entries of "customAllMenu" whose four-character struId is 9901, 9902,
		// 9903, 0004 or 0001, except ConsoleConfigure. These are the built-in groups plus project
		// top-level menus with those numbers.
		List superMenus = new ArrayList<XMLMenuVO>();
		List menus = getCosoleContext().get("customAllMenu") == null ? null : (List) getCosoleContext().get("customAllMenu");
		for (Iterator it = menus.iterator(); it.hasNext();) {
			MenuVO menuVO = (MenuVO) it.next();
			if (menuVO.getStruId().length() == 4 && (menuVO.getStruId().startsWith("9901") || menuVO.getStruId().startsWith("9902") || menuVO.getStruId().startsWith("9903")
							|| menuVO.getStruId().startsWith("0004") || menuVO.getStruId().startsWith("0001")) && !CONSOLECONFIGURE.equals(menuVO.getCode().trim())) {
				XMLMenuVO vo = new XMLMenuVO();
				vo.setCode(menuVO.getCode());
				vo.setName(menuVO.getName());
				superMenus.add(vo);
			}
		}
		getCosoleContext().put("superMenus", superMenus);
	}

	/**
	 * 设置目录树
	 * 
	 * @throws BfpException
	 */
	private void setUpMenu() throws BfpException {
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		paramList.add(new ServiceParam(true, boolean.class));
		// Fetches every menu definition. An empty result stops initialisation with an exception,
		// so no later step has to handle an empty menu set.
		List menus = (List) getServiceInvoker().servcieInvoker("BFP_Console", "findAllMenu", paramList);
		if (menus == null || menus.isEmpty()) {
			throw new BfpException("系统没有定义菜单项，请与系统管理员联系！");
		}
		getCosoleContext().put("allProjectMenu", menus);
		Map allMenuMap = new HashMap();
		Map menumap = new HashMap();
		Map menumap1 = new HashMap();
		List allProjectMenu1 = new ArrayList();
		/* 记录原始顺序，不可见菜单名称加标记 */
		int menuIndex = 0;
		for (Iterator it1 = menus.iterator(); it1.hasNext();) {
			MenuVO menu = (MenuVO) it1.next();
			allMenuMap.put(menu.getOid(), menu);
			menu.setAddInfo("menuIndex", menuIndex++);
			allProjectMenu1.add(menu);
			// Keeps two struId maps. menumap is used for the visible list and menumap1 for the
			// list that ignores visibility; each drops entries once they have been added, so no
			// ancestor is added twice.
			menumap.put(menu.getStruId(), menu);
			menumap1.put(menu.getStruId(), menu);
			// The suffix changes the shared MenuVO objects, so the marked names appear in every
			// list stored below.
			if (!menu.isVisible())
				menu.setName(menu.getName() + "(不可见)");
		}
		List projectMenus = new ArrayList();
		List projectMenus1 = new ArrayList();
		Iterator it = menus.iterator();
		HashMap activities = getActivityMap();
		boolean hasAuth = true;
		// Without any activity metadata no menu is authorised, so "projectMenu" ends up empty.
		if (activities == null || activities.isEmpty())
			hasAuth = false;
		while (it.hasNext()) {
			MenuVO menuVO = (MenuVO) it.next();
			// A menu is authorised when its activity oid (trimmed), "$" and its own oid form a key
			// of getActivityMap. For example, activity "A1" and menu "M9" need the key "A1$M9".
			if (hasAuth && menuVO.getActivity() != null && activities.get(menuVO.getActivity().getOid().trim() + "$" + menuVO.getOid()) != null) {
				String struId = menuVO.getStruId();
				boolean visible = menuVO.isVisible();
				List<MenuVO> p = new ArrayList<MenuVO>();
				List p1 = new ArrayList<MenuVO>();
				// Walks the ancestor prefixes in steps of four characters. For example
				// "000100020003" checks "0001" and then "00010002".
				for (int i = 4; i < struId.length(); i += 4) {
					String pstruId = struId.substring(0, i);
					MenuVO parent = (MenuVO) menumap.get(pstruId);
					if (parent != null) {
						// Visibility requires the menu and every ancestor still present in menumap
						// to be visible. Ancestors that were already added are no longer in the
						// map; they were visible when they were added, and an invisible ancestor
						// is never removed from the map.
						visible = visible && parent.isVisible();
						p.add(parent);
					}

					MenuVO parent1 = (MenuVO) menumap1.get(pstruId);
					if (parent1 != null) {
						p1.add(parent1);
						// Ancestors are removed from menumap1 as soon as they are found, so the
						// list that ignores visibility gets each ancestor once.
						menumap1.remove(pstruId);
					}
				}
				if (visible) {
					projectMenus.addAll(p);
					projectMenus.add(menuVO);
					for (Iterator<MenuVO> it2 = p.iterator(); it2.hasNext();) {
						MenuVO mvo = it2.next();
						menumap.remove(mvo.getStruId());
					}
					// 已加入的节点从映射表中移除，避免重复加入
					menumap.remove(menuVO.getStruId());
				}
				projectMenus1.addAll(p1);
				projectMenus1.add(menuVO);
				// 已加入的节点从映射表中移除，避免重复加入
				menumap1.remove(struId);
			}
		}

		// 按菜单原始顺序排序
		Collections.sort(projectMenus, new Comparator<MenuVO>() {
			@Override
			public int compare(MenuVO o1, MenuVO o2) {
				Integer index1 = (Integer) o1.getAddInfo("menuIndex");
				Integer index2 = (Integer) o2.getAddInfo("menuIndex");
				return index1.compareTo(index2);
			}
		});

		// 按菜单原始顺序排序
		Collections.sort(projectMenus1, new Comparator<MenuVO>() {
			@Override
			public int compare(MenuVO o1, MenuVO o2) {
				Integer index1 = (Integer) o1.getAddInfo("menuIndex");
				Integer index2 = (Integer) o2.getAddInfo("menuIndex");
				return index1.compareTo(index2);
			}
		});

		// Stores four values. "projectMenu" holds visible authorised menus and their ancestors;
		// "allProjectMenu1" holds every menu with its marked name; "projectMenu1" holds authorised
		// menus and ancestors regardless of visibility; "allMenuMap" maps oid to menu.
		getCosoleContext().put("projectMenu", projectMenus);
		getCosoleContext().put("allProjectMenu1", allProjectMenu1);
		getCosoleContext().put("projectMenu1", projectMenus1);
		getCosoleContext().put("allMenuMap", allMenuMap);

	}

	/**
	 * 设置自定义菜单
	 * 
	 * @throws BfpException
	 */
	private void setUpCustomMenu() throws BfpException {
		HashMap activities = getActivityMap();
		List menuList = new ArrayList();
		// Simple mode creates only the shortcut group 9902 and the function group 9903, the latter
		// named after simple_menu. Otherwise the desk group 9901 is added too, with its four fixed
		// task leaves 99010001 to 99010004.
		if (isSimpleMenu()) {
			menuList.add(contructionCustomMenu("9902", "fastHyperlink", "fastHyperlink", "快速链接", 1, false, 1, null));
			menuList.add(contructionCustomMenu("9903", "functionsMenu", "functionsMenu", simple_menu_name(), 1, false, 2, null));
		} else {
			menuList.add(contructionCustomMenu("9901", "officeDesk", "officeDesk", "我的办公桌", 1, false, 0, null));
			menuList.add(contructionCustomMenu("99010001", "officeDesk_UnhandledTask", "officeDesk_UnhandledTask", "待办事项", 2, true, 0, null));
			menuList.add(contructionCustomMenu("99010002", "officeDesk_AttentionTask", "officeDesk_AttentionTask", "关注事项", 2, true, 1, null));
			menuList.add(contructionCustomMenu("99010003", "officeDesk_HandledTask", "officeDesk_HandledTask", "已办事项", 2, true, 2, null));
			menuList.add(contructionCustomMenu("99010004", "officeDesk_SendedTask", "officeDesk_SendedTask", "已发事项", 2, true, 3, null));
			menuList.add(contructionCustomMenu("9902", "fastHyperlink", "fastHyperlink", "快速链接", 1, false, 1, null));
			menuList.add(contructionCustomMenu("9903", "functionsMenu", "functionsMenu", "专业子系统", 1, false, 2, null));
		}
		List superMenus = new ArrayList();
		List menus = getCosoleContext().get("projectMenu") == null ? null : (List) getCosoleContext().get("projectMenu");
		// 顶层菜单不在其它菜单下出现
		List topNavList = SystemParametersUtil.getInstance().getTopNavList();
		// When top navigation is configured, a copy of "projectMenu" is filtered so that the
		// cached list stays intact. Navigation entries and everything beneath them are removed,
		// because they are reached through the top bar instead.
		if (!topNavList.isEmpty()) {
			List newlist = new ArrayList();
			newlist.addAll(menus);
			menus = newlist;
			Set<String> pstruIds = new HashSet<String>();
			Iterator<MenuVO> it1 = menus.iterator();
			while (it1.hasNext()) {
				MenuVO m = it1.next();
				// Checks whether any top navigation entry has this menu's oid; matching menus are
				// removed here and their struIds kept as prefixes.
				if (CollectionUtils.contains(topNavList, "oid.equals('" + m.getOid() + "')")) {
					pstruIds.add(m.getStruId());
					it1.remove();
				}
			}
			Iterator<MenuVO> it11 = menus.iterator();
			menuLoop: while (it11.hasNext()) {
				MenuVO m = it11.next();
				for (Iterator<String> it2 = pstruIds.iterator(); it2.hasNext();) {
					String struId = it2.next();
					// Removes descendants by prefix. For example a navigation struId "0003"
					// removes "00030001" and everything below it.
					if (m.getStruId().startsWith(struId)) {
						it11.remove();
						continue menuLoop;
					}
				}
			}
		}
		for (Iterator it = menus.iterator(); it.hasNext();) {
			MenuVO menuVO = (MenuVO) it.next();
			// Top-level candidates exclude the built-in group codes and the GroupManagement and
			// System codes, and, as in setUpSuperMenu, need a leaf at or below them.
			if (menuVO.getStruId().length() == 4 && !CONSOLECONFIGURE.equals(menuVO.getCode().trim()) && !"officeDesk".equals(menuVO.getCode().trim())
					&& !"fastHyperlink".equals(menuVO.getCode().trim()) && !"functionsMenu".equals(menuVO.getCode().trim()) && !"GroupManagement".equals(menuVO.getCode().trim())
					&& !"System".equals(menuVO.getCode().trim())) {
				boolean find = false;
				for (Iterator iter = menus.iterator(); iter.hasNext() && !find;) {
					MenuVO tmpMenu = (MenuVO) iter.next();
					if (tmpMenu.getStruId().startsWith(menuVO.getStruId()) && tmpMenu.isLeaf()) {
						find = true;
						break;
					}
				}
				if (!find) {
					continue;
				}
				superMenus.add(menuVO);
			}
		}

		/**
		 * 设置快捷链接
		 */
		ArrayList serviceParamList = new ArrayList();
		ServiceParam param = new ServiceParam();
		// Loads the current user's shortcut records whose menu still exists, in displayOrder. The
		// user oid is bound as the only query parameter.
		param.setParam(" from ShortcutVO ShortcutVO where ShortcutVO.user.oid=? "
				+ " and (select count(oid) from MenuVO where oid=ShortcutVO.menuId)>0 order by ShortcutVO.displayOrder");
		param.setParamType(String.class);
		serviceParamList.add(param);
		param = new ServiceParam();
		param.setParam(new Object[] { getUser().getOid() });
		param.setParamType(Object[].class);
		serviceParamList.add(param);
		List rs = (List) getServiceInvoker().servcieInvoker("BFP_Console", "findByHQL", serviceParamList);
		if (rs != null && rs.size() > 0) {
			Iterator itsc = rs.iterator();
			String struId = "9902";
			int i = 0;
			// Shortcut entries are added only when activity metadata exists.
			if (activities != null && !activities.isEmpty()) {
				while (itsc.hasNext()) {
					Object o = itsc.next();
					String id = (String) BfpBeanUtils.getValueByProperty(o, "menuId");
					MenuVO menu = null;
					Iterator it1 = menus.iterator();
					// Looks up the shortcut's menu in the filtered list, so shortcuts to removed
					// navigation entries or to unauthorised menus are skipped.
					while (it1.hasNext()) {
						MenuVO m = (MenuVO) it1.next();
						if (m.getOid().equals(id)) {
							menu = m;
							break;
						}
					}

					// Because && binds tighter than ||, an entry qualifies when it is a leaf with
					// an activity, or when its menu type is 3, whose direct children are copied
					// below.
					if ((menu != null && (menu.isLeaf() && menu.getActivity() != null || menu.getMenuTypeCon() == 3))) {
						// i counts only the accepted shortcuts, so the struId suffixes under 9902
						// stay consecutive even when records are skipped.
						struId = "9902" + StringUtils.fixNumber(i);
						// The oid and code get the "customAddMenu_" prefix. removeCustomMenu
						// strips that prefix from the oid again to find the stored shortcut
						// record.
						MenuVO m = contructionCustomMenu(struId, "customAddMenu_" + id, "customAddMenu_" + menu.getCode(), menu.getName(), menu.getMenuTypeCon(), menu.isLeaf(), i, menu.getActivity());
						menuList.add(m);
						i++;
						if (menu.getMenuTypeCon() == 3) {
							int j = 1;
							for (Iterator<MenuVO> itM = menus.iterator(); itM.hasNext();) {
								MenuVO mvo = itM.next();
								// Copies only direct children (struId exactly four characters
								// longer), numbered from 1 under the shortcut's own struId; their
								// codes are not prefixed.
								if (mvo.getStruId().startsWith(menu.getStruId()) && menu.getStruId().length() + 4 == mvo.getStruId().length()) {
									String subStruId = struId + StringUtils.fixNumber(j);
									MenuVO subM = contructionCustomMenu(subStruId, "customAddMenu_" + mvo.getOid(), mvo.getCode(), mvo.getName(), mvo.getMenuTypeCon(), mvo.isLeaf(),j, mvo.getActivity());
									menuList.add(subM);
									j++;
								}
							}
						}
					}
				}
			}
		}

		// Each qualifying top-level menu becomes a leaf under 9903. It keeps its oid and gets the
		// code "customSuperMenu_" plus its code, which parseMenu strips to find the menu again.
		if (superMenus != null) {
			if (superMenus.size() > 0) {
				String struId = "9903";
				for (int i = 0; i < superMenus.size(); i++) {
					MenuVO menu = (MenuVO) superMenus.get(i);
					struId = "9903" + StringUtils.fixNumber(i);
					MenuVO m = contructionCustomMenu(struId, menu.getOid(), "customSuperMenu_" + menu.getCode(), menu.getName(), 2, true, i, null);
					menuList.add(m);
				}
			}
		}
		// Plain string order puts every group before its children, for example "9901" < "99010001"
		// < "9902" < "99020000".
		Collections.sort(menuList, new Comparator() {
			public int compare(Object o1, Object o2) {
				MenuVO menu1 = (MenuVO) o1;
				MenuVO menu2 = (MenuVO) o2;
				return menu1.getStruId().compareTo(menu2.getStruId());
			}
		});
		// Synthetic entries come first and the filtered project menus after them; getMenu searches
		// this whole combined list.
		List customAllMenu = new ArrayList();
		customAllMenu.addAll(menuList);
		customAllMenu.addAll(menus);
		getCosoleContext().put("customAllMenu", customAllMenu);
	}

	/**
	 * Defaults the target to 1.
	 */
	private MenuVO contructionCustomMenu(String struId, String oid, String code, String name, int menuTypeCon, boolean isLeaf, int order, MActivity activity) {
		return contructionCustomMenu(struId, oid, code, name, menuTypeCon, isLeaf, order, activity, (short) 1);
	}

	/**
	 * Every synthetic entry is visible and uses its name as its tip.
	 */
	private MenuVO contructionCustomMenu(String struId, String oid, String code, String name, int menuTypeCon, boolean isLeaf, int order, MActivity activity, short target) {
		MenuVO menu = new MenuVO();
		menu.setOid(oid);
		menu.setName(name);
		menu.setCode(code);
		menu.setVisible(true);
		menu.setLeaf(isLeaf);
		menu.setStruId(struId);
		menu.setTip(name);
		menu.setOrder(order);
		menu.setMenuTypeCon((short) menuTypeCon);
		menu.setActivity(activity);
		menu.setTarget(target);
		return menu;
	}

	/**
	 * Keys each cached activity by its trimmed oid, "$" and its "menuoid" addInfo, matching the
	 * key that setUpMenu builds from a menu. An absent cache gives an empty map, never null.
	 */
	private HashMap getActivityMap() {
		MValueObject[] valueObjects = (MValueObject[]) getCosoleContext().get("mActivities");
		HashMap activitys = new HashMap();
		if (valueObjects != null && valueObjects.length > 0) {
			for (int i = 0; i < valueObjects.length; i++) {
				activitys.put(valueObjects[i].getOid().trim() + "$" + valueObjects[i].getAddInfo("menuoid"), valueObjects[i]);
			}
			return activitys;
		} else
			return activitys;
	}

	/**
	 * 获取快捷链接
	 * 
	 * @throws BfpException
	 */
	private void getShortcuts() throws BfpException {
		// In kanban mode the rows come from the menus listed in the kanbanMenus parameter;
		// otherwise they come from the user's own shortcut records.
		String kanban = getParameter("kanban");

		List rs = null;
		if ("true".equals(kanban)) {
			// 取看板指定菜单清单
			String kanbanMenus = SystemParametersUtil.getInstance().getValue("kanbanMenus");
			if (!StringUtils.isEmpty(kanbanMenus)) {
				String kms[] = kanbanMenus.split(",");
				// Turns "a,b,c" into "'a','b','c'" for the IN clause, while kms keeps the codes in
				// their configured order.
				kanbanMenus = "'" + kanbanMenus.replace(",", "','") + "'";
				String sql = "select distinct menu.foid oid,menu.fcode code,menu.fname name,"
						+ "menu.fmactivity activity,ma.fcode activitycode,"
						+ "menu.ftarget,menu.furl,menu.forder displayOrder,menu.ficon icon,menu.fmenutypecon type,menu.fstrutid struId from tmmenu menu "
						+ "left join tmactivity ma on ma.foid=menu.fmactivity "
						+ "where menu.fcode in(" + kanbanMenus + ")";

				List paramList = new ArrayList();
				paramList.add(new ServiceParam(sql, String.class));
				paramList.add(new ServiceParam("displayOrder", String.class));
				paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
				paramList.add(new ServiceParam(1, int.class));
				rs = (List) getServiceInvoker().servcieInvoker("Shortcut", "findBySQL", paramList);

				// 设置指定菜单为前置固顶
				if (rs != null) {
					// Each configured code gives its matching row a displayOrder equal to its
					// 1-based position in the parameter.
					for (int i = 0; i < kms.length; i++) {
						boolean has = false;
						Map m = null;
						for (Iterator it = rs.iterator(); it.hasNext();) {
							m = (Map) it.next();
							if (kms[i].equals(m.get("code"))) {
								m.put("displayOrder",i+1);
								has = true;
								break;
							}
						}
						// The first three codes are pinned. A row is marked top, or a placeholder
						// map with only top is added when the code has no row. Its displayOrder
						// becomes i minus the code count, for example -5, -4 and -3 for five
						// codes, which is below every 1-based position.
						if(i<3){ // 前置固定菜单数 
							if (has) {
								m.put("top", true);
							} else {
								m = new HashMap();
								m.put("top", true);
								rs.add(m);
							}
							m.put("displayOrder", i - kms.length);
						}
					}
					// Sorts the rows by their displayOrder values.
					CollectionUtils.sort(rs, "displayOrder");
				}
			}
		} else {
			// Joins the user's shortcut records to their menus. The "menu.foid is not null"
			// condition drops records whose menu no longer exists.
			String sql = "select distinct menu.foid oid,menu.fcode code,menu.fname name,"
					+ "menu.fmactivity activity,ma.fcode activitycode,"
					+ "menu.ftarget,menu.furl,a.fdisplayorder displayOrder,menu.ficon,menu.fmenutypecon type,menu.fstrutid struId from tShortcut a "
					+ "left join tmmenu menu on a.fmenuid=menu.foid "
					+ "left join tmactivity ma on ma.foid=menu.fmactivity "
					+ "where a.fuseroid='"
					+ getUser().getOid()
					+ "' and menu.foid is not null";

			List paramList = new ArrayList();
			paramList.add(new ServiceParam(sql, String.class));
			paramList.add(new ServiceParam("displayOrder", String.class));
			paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
			paramList.add(new ServiceParam(1, int.class));
			rs = (List) getServiceInvoker().servcieInvoker("Shortcut", "findBySQL", paramList);
		}
		// 过滤掉已不可用菜单对应的快捷链接（固顶项保留）
		List menus = (List) getCosoleContext().get("projectMenu");
		// Keeps only rows whose oid belongs to a visible leaf or type-3 menu in "projectMenu".
		// Rows with a top key, placeholders included, are kept regardless.
		if (rs != null && menus != null) {
			for (Iterator it = rs.iterator(); it.hasNext();) {
				Map m = (Map) it.next();
				boolean has = false;
				for (Iterator it1 = menus.iterator(); it1.hasNext();) {
					MenuVO menu = (MenuVO) it1.next();
					if ((menu.isLeaf() || menu.getMenuTypeCon() == 3) && menu.isVisible() && menu.getOid().equals(m.get("oid"))) {
						has = true;
						break;
					}
				}
				if (!has && !m.containsKey("top")){ 
					it.remove();
				}
			}
		}
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().print(Jacksons.instance().obj2Json(rs));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加用户自定义菜单
	 * 
	 * @throws BfpException
	 */
	private void addCustomMenu(String model, String add) throws BfpException {
		MenuVO superMenu = null;
		List menus = null;
		// In group mode the target is a 9901, 9902 or 9903 group in "customAllMenu" whose code
		// equals the model. If none matches, the method falls back to "all" mode over
		// "projectMenu".
		if (!"all".equals(model)) {
			menus = (List) getCosoleContext().get("customAllMenu");
			for (Iterator it = menus.iterator(); it.hasNext();) {
				MenuVO menuVO = (MenuVO) it.next();
				if (menuVO.getCode().equals(model)
						&& menuVO.getStruId().length() == 4
						&& (menuVO.getStruId().startsWith("9901")
								|| menuVO.getStruId().startsWith("9902") || menuVO
								.getStruId().startsWith("9903"))
						&& !CONSOLECONFIGURE.equals(menuVO.getCode().trim())) {
					superMenu = menuVO;
					break;
				}
			}
			if (superMenu == null) {
				model = "all";
				menus = (List) getCosoleContext().get("projectMenu");
			}
		} else {
			menus = (List) getCosoleContext().get("projectMenu");
		}
		String menuOid = add;
		MenuVO menu = null;

		// In group mode i becomes the number of direct children of the group plus one, which is
		// the position of the new entry. For example a group with two children gives i = 3.
		int i = 1;
		if ("all".equals(model)) {
			for (Iterator it = menus.iterator(); it.hasNext();) {
				MenuVO menuVO = (MenuVO) it.next();
				if (menuVO.getOid().equals(menuOid) && (menuVO.getActivity() != null || menuVO.getMenuTypeCon() == 3)) {
					menu = menuVO;
					break;
				}
			}
		} else if (superMenu != null) {
			// Skips copies already under the group, so only the original menu is picked. The loop
			// does not break, because counting children needs the whole list.
			for (Iterator it = menus.iterator(); it.hasNext();) {
				MenuVO menuVO = (MenuVO) it.next();
				if (menuVO.getOid().equals(menuOid) && (menuVO.getActivity() != null || menuVO.getMenuTypeCon() == 3)
						&& !menuVO.getStruId().startsWith(superMenu.getStruId())) {
					menu = menuVO;
				}
				if (menuVO.getStruId().startsWith(superMenu.getStruId())
						&& menuVO.getStruId().length() == (superMenu.getStruId()
								.length() + 4)) {
					i++;
				}
			}
		}
		if (menu != null) {
			IBfpValueObject vo = null;
			try {
				// Every record sent to the "Shortcut" service carries an MClass with code
				// "Shortcut".
				MClass mClass = new MClass();
				mClass.setCode("Shortcut");
				String hql = "from ShortcutVO vo where vo.user.oid=? "
						+ "and (select count(oid) from MenuVO where oid=vo.menuId)>0 order by vo.displayOrder";
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(hql, String.class));
				paramList.add(new ServiceParam(
						new Object[] { getUser().getOid() }, Object[].class));
				List rs = (List) getServiceInvoker().servcieInvoker(
						"BFP_Console", "findByHQL", paramList);

				int index = 1;
				if (rs != null && rs.size() > 0) {

					// Renumbers the existing records 1..n and marks them with status 2. index ends
					// at n+1, the order for a new record.
					for (Iterator it = rs.iterator(); it.hasNext();) {
						IBfpValueObject temp = (IBfpValueObject) it.next();
						temp.setOprStatus((short) 2);
						Ognl.setValue("displayOrder", temp, index++);
						Ognl.setValue("mClass", temp, mClass);
					}
				}

				// 操作类型：没有newIndex为新增，否则为排序
				boolean isAdd = StringUtils.isEmpty(getParameter("newIndex"));
				if (isAdd) {
					// 快捷菜单中尚不存在时才新增
					if (rs == null || rs.isEmpty() || findByMenuId(rs, menuOid) == null) {
						vo = (IBfpValueObject) Class.forName(
								"org.evlaren.personaldesk.dg_personaldesk.vo.ShortcutVO")
								.newInstance();
						vo.setOprStatus((short) 1);
						vo.setCompany(getUser().getCompany());
						Ognl.setValue("activity", vo, menu.getActivity());
						Ognl.setValue("menuId", vo, menu.getOid());
						Ognl.setValue("user", vo, getUser());
						Ognl.setValue("mClass", vo, mClass);
						Ognl.setValue("displayOrder", vo, index);
						rs = rs == null ? new ArrayList() : rs;
						rs.add(vo);
						paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(rs);
						param.setParamType(List.class);
						paramList.add(param);
						rs = (List) getServiceInvoker().servcieInvoker("Shortcut",
								"save", paramList);

						vo = (IBfpValueObject) rs.get(rs.size() - 1);
					}

				} else if (rs != null) { //排序 
					IBfpValueObject svo = (IBfpValueObject) findByMenuId(rs, menuOid);
					if (svo != null) {
						rs.remove(svo);
						int newIndex = Integer.valueOf(getParameter("newIndex"));
						rs.add(newIndex, svo);
						index = 1;
						for (Iterator it = rs.iterator(); it.hasNext();) {
							IBfpValueObject temp = (IBfpValueObject) it.next();
							Ognl.setValue("displayOrder", temp, index++);
						}
					}

					paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(rs);
					param.setParamType(List.class);
					paramList.add(param);
					rs = (List) getServiceInvoker().servcieInvoker("Shortcut",
							"save", paramList);
					vo = (IBfpValueObject) rs.get(rs.size() - 1);
				}

				// "all" mode only answers "true". Group mode appends the new entry to
				// "customAllMenu", but only after an add that saved a record.
				if ("all".equals(model)) {
					try {
						getResponse().getWriter().print("true");
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else if (superMenu != null && vo != null && isAdd) {
					String struId = superMenu.getStruId() + StringUtils.fixNumber(i);
					MenuVO m = contructionCustomMenu(struId, "customAddMenu_"
							+ menu.getOid(), "customAddMenu_" + menu.getCode(),
							menu.getName(), menu.getMenuTypeCon(),
							menu.isLeaf(), i, menu.getActivity());

					menus.add(m);
					List listMenuTiles = new ArrayList();
					// For a type-3 menu, copies of its direct children are appended as well,
					// numbered from 1 under the new entry's struId, mirroring setUpCustomMenu.
					if (menu.getMenuTypeCon() == 3) {
						int j = 1;
						for (Iterator<MenuVO> itM = menus.iterator(); itM
								.hasNext();) {
							MenuVO mvo = itM.next();
							if (mvo.getStruId().startsWith(menu.getStruId())
									&& menu.getStruId().length() + 4 == mvo
											.getStruId().length()) {
								String subStruId = struId
										+ StringUtils.fixNumber(j);
								MenuVO subM = contructionCustomMenu(subStruId,
										"customAddMenu_" + mvo.getOid(),
										mvo.getCode(), mvo.getName(),
										mvo.getMenuTypeCon(), mvo.isLeaf(), j,
										mvo.getActivity());
								listMenuTiles.add(subM);
								j++;
							}
						}
						if (listMenuTiles.size() > 0)
							menus.addAll(listMenuTiles);
					}
				}
			} catch (ClassNotFoundException ex) {
				throw new BfpException("ShortcutVO class not found!", ex);
			} catch (OgnlException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 删除用户自定义菜单
	 * 
	 * @throws BfpException
	 */
	private void removeCustomMenu(String model, String remove)
			throws BfpException {
		// In "all" mode, every record of this user for this menu oid is sent to the service's
		// remove call, and "true" is written even when no record exists.
		if ("all".equals(model)) {
			String hql = "from ShortcutVO ShortcutVO where "
					+ "ShortcutVO.user.oid=? and ShortcutVO.menuId=? order by ShortcutVO.displayOrder";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(hql, String.class));
			paramList.add(new ServiceParam(new Object[] { getUser().getOid(),
					remove }, Object[].class));

			List rs = (List) getServiceInvoker().servcieInvoker("BFP_Console",
					"findByHQL", paramList);
			if (rs != null && rs.size() > 0) {
				MClass mClass = new MClass();
				mClass.setCode("Shortcut");
				for (Iterator it = rs.iterator(); it.hasNext();) {
					IBfpValueObject vo = (IBfpValueObject) it.next();

					vo.setMClass(mClass);
				}
				paramList = new ArrayList();
				paramList.add(new ServiceParam(rs, List.class));
				getServiceInvoker().servcieInvoker("Shortcut", "remove",
						paramList);
			}
			try {
				getResponse().getWriter().print("true");
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// In group mode the group is found the same way as in addCustomMenu.
			MenuVO superMenu = null;
			List menus = (List) getCosoleContext().get("customAllMenu");
			for (Iterator it = menus.iterator(); it.hasNext();) {
				MenuVO menuVO = (MenuVO) it.next();
				if (menuVO.getCode().equals(model)
						&& menuVO.getStruId().length() == 4
						&& (menuVO.getStruId().startsWith("9901")
								|| menuVO.getStruId().startsWith("9902") || menuVO
								.getStruId().startsWith("9903"))
						&& !CONSOLECONFIGURE.equals(menuVO.getCode().trim())) {
					superMenu = menuVO;
					break;
				}
			}

			String menuOid = remove;
			if (superMenu != null) {
				for (Iterator it = menus.iterator(); it.hasNext();) {
					MenuVO menu = (MenuVO) it.next();
					if (menu.getOid().equals(menuOid)
							&& (menu.getActivity() != null || menu
									.getMenuTypeCon() == 3)
							&& menu.getStruId().startsWith(
									superMenu.getStruId())
							&& !menu.getStruId().equals(superMenu.getStruId())) {

						if (menu == null) {
							continue;
						}
						IBfpValueObject bfpValueObject = null;
						ArrayList paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(" from ShortcutVO ShortcutVO where "
								+ "ShortcutVO.user.oid=? and ShortcutVO.menuId=? order by ShortcutVO.displayOrder");
						param.setParamType(String.class);
						paramList.add(param);
						param = new ServiceParam();
						// Entry oids carry the "customAddMenu_" prefix, so it is stripped to query
						// the record. For example "customAddMenu_M9" looks up menuId "M9".
						String mc = menuOid.startsWith("customAddMenu_") ? menuOid.substring("customAddMenu_".length()) : menuOid;
						param.setParam(new Object[] { getUser().getOid(), mc });
						param.setParamType(Object[].class);
						paramList.add(param);
						List rs = (List) getServiceInvoker()
								.servcieInvoker("BFP_Console", "findByHQL",
										paramList);
						if (rs != null && rs.size() > 0) {
							bfpValueObject = (IBfpValueObject) rs.get(0);
							// Only the first matching record is saved with status 3. addCustomMenu
							// uses 1 for new records and 2 for existing ones.
							bfpValueObject.setOprStatus((short) 3);

							paramList = new ArrayList();
							param = new ServiceParam();
							param.setParam(bfpValueObject);
							param.setParamType(IBfpValueObject.class);
							paramList.add(param);

							IBfpValueObject vo = (IBfpValueObject) getServiceInvoker()
									.servcieInvoker("Shortcut", "save",
											paramList);
							// The entry leaves "customAllMenu" only when the save returned a
							// record. The search stops after the first entry that has a record.
							if (vo != null) {
								it.remove();
							}
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * 搜索菜单，以JSON输出可打开的菜单节点
	 */
	public void searchMenus() {
		// Without a cached "projectMenu" the answer is the text "false".
		List menus = (List) getCosoleContext().get("projectMenu");
		if (menus == null) {
			try {
				getResponse().setCharacterEncoding("utf-8");
				getResponse().getWriter().write("false");
				return;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		List nodes = new ArrayList();
		for (int i = 0; i < menus.size(); i++) {
			MenuVO tmp = (MenuVO) menus.get(i);
			// Only leaves with an activity, or type-3 menus, become search results; struIds
			// starting with "0291" are left out.
			if ((tmp.isLeaf() && tmp.getActivity() != null) || tmp.getMenuTypeCon() == 3) {
				if (tmp.getStruId().startsWith("0291"))
					continue;
				Map node = new HashMap();
				String id = tmp.getStruId();
				// The parent id is the struId minus its last four characters. For example
				// "00010002" gives "0001", and a top-level struId gives "".
				String pId = id.length() > 4 ? id.substring(0, id.length() - 4) : "";

				node.put("id", id.trim());
				node.put("pId", pId.trim());
				node.put("name", tmp.getName());
				node.put("menuCode", tmp.getCode());
				node.put("oid", tmp.getOid());
				// A type-3 menu lists the codes of the entries that directly follow it and share
				// its struId prefix, joined by commas. This relies on descendants following their
				// parent in the list. A menu with no such entries is dropped.
				if (!tmp.isLeaf() || tmp.getActivity() == null) {
					node.put("code", tmp.getCode());
					node.put("open", false);
					String menuTile = "";
					for (int j = i + 1; j < menus.size(); j++) {
						MenuVO sub = (MenuVO) menus.get(j);

						if (sub.getStruId().startsWith(tmp.getStruId())) {
							menuTile += sub.getCode() + ",";
						} else {
							break;
						}
					}
					if (StringUtils.isEmpty(menuTile)) {
						continue;
					}
					menuTile = menuTile.substring(0, menuTile.length() - 1);
					node.put("menuTile", menuTile);
				} else {
					// Leaf codes take the form activityCode#oid$code, for example "Act#M9$Sales",
					// the same form that getMenu uses.
					node.put("code",
							tmp.getActivity().getCode().trim() + "#"
									+ tmp.getOid() + "$" + tmp.getCode());
				}
				node.put("target", tmp.getTarget());
				node.put("murl", parseUrl(tmp.getUrl()));
				node.put("type", tmp.getMenuTypeCon());
				node.put("value", tmp.getName());
				nodes.add(node);
			}
		}

		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(Jacksons.toJson(nodes));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Strips the "customSuperMenu_" prefix, finds the root menu, and writes its subtree as JSON to
	 * the response. It also returns that JSON, which execAction stores as init data.
	 */
	private String parseMenu(String model, List menus) throws BfpException {
		if (model.startsWith("customSuperMenu_")) {
			model = model.substring("customSuperMenu_".length());
		}
		String nodes = "";
		// A null list returns early with empty nodes.
		if (menus == null) {
			return nodes;
		}
		MenuVO topMenu = (MenuVO) getCosoleContext().get("initNavMenu");
		// initNavMenu is the root only when it has a struId and its code equals the model.
		// Otherwise the first menu in the list with that code is used, because setUpNavMenu leaves
		// the navigation entry itself out of the list.
		if (topMenu == null || StringUtils.isEmpty(topMenu.getStruId())
				|| !model.equals(topMenu.getCode())) {
			for (int index = 0; index < menus.size(); index++) {
				MenuVO menuVO = (MenuVO) menus.get(index);
				if (menuVO.getCode().equals(model)) {
					topMenu = menuVO;
					break;
				}
			}
		}

		// When no root is found, an empty string is written and returned.
		if (topMenu != null) {
			List ja = getMenu(topMenu, menus, true);
			nodes = ja == null ? "" : Jacksons.instanceNormal().obj2Json(ja);
		}

		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(nodes);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return nodes;
	}

	/**
	 * Returns one flat list of tree nodes for the direct children of menuVO, linked by id and pId.
	 * Returns null when the menu list is empty.
	 */
	private List getMenu(MenuVO menuVO, List menus, boolean all) {
		new StringBuffer();
		if (menus == null || menus.size() == 0) {
			return null;
		}
		List nodes = new ArrayList();
		for (int index = 0; index < menus.size(); index++) {
			MenuVO tmp = (MenuVO) menus.get(index);

			if (tmp.getStruId().startsWith(menuVO.getStruId())
					&& tmp.getStruId().length() == menuVO.getStruId().length() + 4) {
				// Children of the 9903 and 9901 groups are handled before the leaf test, so each
				// of them gets its group's special code whether or not it is a leaf.
				if ("9903".equals(menuVO.getStruId())) {
					Map node = new HashMap();
					String id = tmp.getStruId();
					String pId = id.length() > 4 ? id.substring(0,id.length() - 4) : "";

					node.put("id", id.trim());
					node.put("pId", pId.trim());
					node.put("name", tmp.getName());
					node.put("oid", tmp.getOid());
					// The code is "customSuperMenu_#" followed by the entry's own code.
					node.put("code", "customSuperMenu_#" + tmp.getCode());

					node.put("target", tmp.getTarget());
					node.put("murl", parseUrl(tmp.getUrl()));
					node.put("type", tmp.getMenuTypeCon());
					nodes.add(node);
				} else if ("9901".equals(menuVO.getStruId())) {
					Map node = new HashMap();
					String id = tmp.getStruId();
					String pId = id.length() > 4 ? id.substring(0,id.length() - 4) : "";

					node.put("id", id.trim());
					node.put("pId", pId.trim());
					node.put("name", tmp.getName());
					node.put("oid", tmp.getOid());
					// Desk entries repeat their code around "#", for example
					// "officeDesk_UnhandledTask#officeDesk_UnhandledTask".
					node.put("code",
							tmp.getCode() + "#"
									+ tmp.getCode());
					node.put("target", tmp.getTarget());
					node.put("murl", parseUrl(tmp.getUrl()));
					node.put("type", tmp.getMenuTypeCon());
					nodes.add(node);
				} else if (tmp.isLeaf() && tmp.getActivity() != null) {
					Map node = new HashMap();
					String id = tmp.getStruId();
					String pId = id.length() > 4 ? id.substring(0,id.length() - 4) : "";

					node.put("id", id.trim());
					node.put("pId", pId.trim());
					node.put("name", tmp.getName());
					node.put("oid", tmp.getOid());
					node.put("code",
							tmp.getActivity().getCode().trim() + "#"
									+ tmp.getOid() + "$" + tmp.getCode());
					node.put("target", tmp.getTarget());
					node.put("murl", parseUrl(tmp.getUrl()));
					node.put("type", tmp.getMenuTypeCon());
					nodes.add(node);
				} else if (all) {
					List ns = getMenu(tmp, menus, all);
					if (ns != null && ns.size() > 0)
						nodes.addAll(ns);
				} else {
					Map node = new HashMap();
					String id = tmp.getStruId();
					String pId = id.length() > 4 ? id.substring(0,id.length() - 4) : "";

					node.put("id", id.trim());
					node.put("pId", pId.trim());
					node.put("name", tmp.getName());
					node.put("oid", tmp.getOid());
					node.put("code", tmp.getCode());
					node.put("open", false);
					node.put("target", tmp.getTarget());
					node.put("murl", parseUrl(tmp.getUrl()));
					node.put("type", tmp.getMenuTypeCon());
					nodes.add(node);
				}
			}
		}

		MenuVO currentNavMenu = (MenuVO) getCosoleContext().get("initNavMenu");
		// A folder deeper than the top level gets its own node only when it produced children and
		// is not equal to initNavMenu; empty folders and top-level roots get no node.
		if (menuVO.getStruId().length() > 4 && nodes.size() > 0
				&& !menuVO.equals(currentNavMenu)) {
			Map node = new HashMap();
			String id = menuVO.getStruId();
			String pId = id.length() > 4 ? id.substring(0, id.length() - 4) : "";
			node.put("id", id.trim());
			node.put("pId", pId.trim());
			node.put("name", menuVO.getName());
			node.put("oid", menuVO.getOid());
			node.put("code", menuVO.getCode());
			node.put("open", false);
			node.put("target", menuVO.getTarget());
			node.put("murl", parseUrl(menuVO.getUrl()));
			node.put("type", menuVO.getMenuTypeCon());
			nodes.add(node);
		} else if (menuVO.equals(currentNavMenu) && menuVO.isLeaf()
				&& menuVO.getActivity() != null) {
			Map node = new HashMap();
			String id = menuVO.getStruId();
			String pId = id.length() > 4 ? id.substring(0, id.length() - 4) : "";
			node.put("id", id.trim());
			node.put("pId", pId.trim());
			node.put("name", menuVO.getName());
			node.put("oid", menuVO.getOid());
			node.put(
					"code",
					menuVO.getActivity().getCode().trim() + "#"
							+ menuVO.getOid() + "$" + menuVO.getCode());
			node.put("target", menuVO.getTarget());
			node.put("murl", parseUrl(menuVO.getUrl()));
			node.put("type", menuVO.getMenuTypeCon());
			nodes.add(node);
		}
		return nodes;
	}

	@Override
	public String getExecActionResult(MAction action) {
		if ("load".equals(action.getCode())) {
			if ("true".equals(getParameter("isAjaxEvent"))) {
				return "none";
			}
			return "success";
		} else if ("menuTile".equals(action.getCode())) {
			return "menuTile";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Skips the service call when both metadata arrays are cached. Because "mActivities" is stored
	 * as null when no activity is visible, such a context calls the service again on each run.
	 */
	public void setUpMenuByModel() throws BfpException {
		if (getCosoleContext().get("mPackages") != null
				&& getCosoleContext().get("mActivities") != null) {
			return;
		}
		ServiceParam bServiceParam = new ServiceParam();
		bServiceParam.setParamType(String.class);
		bServiceParam.setParam(getLoginNo());

		ArrayList serviceParamList = new ArrayList();
		serviceParamList.add(bServiceParam);
		List menuList = (List) getServiceInvoker().servcieInvoker(
				"BFP_GetMenu", "getMenu", serviceParamList);
		// The service result must hold exactly three arrays: packages, activities and all
		// activities. Any other shape stores nothing.
		if (menuList != null && menuList.size() == 3) {
			getCosoleContext().put("mPackages", (MValueObject[]) menuList.get(0));
			MValueObject[] valueObjects = (MValueObject[]) menuList.get(1);
			List l = new ArrayList();
			Map activitys = new HashMap();
			if (valueObjects != null && valueObjects.length > 0) {
				for (int i = 0; i < valueObjects.length; i++) {
					MActivity activity = (MActivity) valueObjects[i];
					// Only non-null visible activities are kept, both in the array and in the
					// "activitys" map keyed by trimmed oid.
					if (activity != null && activity.isVisible()) {
						l.add(activity);
						activitys.put(activity.getOid().trim(), activity);
					}

				}
			}

			getCosoleContext().put("mActivities", l != null && !l.isEmpty() ? (MValueObject[]) l.toArray(new MValueObject[0]) : null);
			getCosoleContext().put("activitys", activitys);

			MValueObject[] allMActivitys = (MValueObject[]) menuList.get(2);
			Map allMActivitysMap = new HashMap();
			if (allMActivitys != null && allMActivitys.length > 0) {
				for (int i = 0; i < allMActivitys.length; i++) {

					MActivity activity = (MActivity) allMActivitys[i];
					if (activity != null && activity.isVisible()) {
						allMActivitysMap.put(activity.getOid().trim(), activity);
					}

				}
			}
			// The full array is stored unfiltered, while the map beside it holds only visible
			// activities.
			getCosoleContext().put("allMActivitys", allMActivitys);
			getCosoleContext().put("allMActivitysMap", allMActivitysMap);
		}
	}

	/**
	 * Returns the first package whose code equals the given value, or null when none matches or no
	 * packages are cached.
	 */
	private MPackage getPackageByCode(MValueObject[] mPackages, String initModelID) {
		if (mPackages != null && mPackages.length > 0) {
			for (int i = 0; i < mPackages.length; i++) {
				MPackage mPackage = (MPackage) mPackages[i];
				if (mPackage.getCode().equals(initModelID))
					return mPackage;
			}
			return null;
		} else
			return null;
	}

	/**
	 * Never returns null; a missing value gives a new empty list.
	 */
	public List getSuperMenus() {
		return getCosoleContext().get("superMenus") == null ? new ArrayList() : (List) getCosoleContext().get("superMenus");
	}

	public String getSuperMenusJson() {
		List sm = getCosoleContext().get("superMenus") == null ? new ArrayList() : (List) getCosoleContext().get("superMenus");
		String json = Jacksons.instanceNormal().obj2Json(sm);
		// An empty serialisation is replaced by "[]".
		return StringUtils.isEmpty(json) ? "[]" : json;
	}

	/**
	 * Returns "[]" for a null struId. Otherwise it builds a probe menu holding only the struId and
	 * lists its direct children without expanding folders.
	 */
	private String parseMenuTile(String struId) {
		String s = "[]";
		if (struId != null) {
			MenuVO m = new MenuVO();
			m.setStruId(struId);
			// 自定义菜单优先
			List ja = getMenu(m, (List) getCosoleContext().get("customAllMenu"), false);
			if (ja == null || ja.isEmpty()) {
				ja = getMenu(m, (List) getCosoleContext().get("projectMenu"), false);
			}
			Object o = null;
			if (ja != null) {
				for (Object n : ja) {
					if (n instanceof Map && struId.equals(((Map) n).get("id"))) {
						o = n;
						break;
					}
				}
			}
			if (o != null) {
				// For struIds longer than four characters, getMenu appends a node for the probe
				// itself; it is removed so that only the children are returned.
				ja.remove(o); // 去掉请求节点本身
			}
			s = ja == null ? "[]" : Jacksons.instanceNormal().obj2Json(ja);
		}
		return s;
	}
}
