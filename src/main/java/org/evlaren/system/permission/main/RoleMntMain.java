/*
 * Maintains roles. Role queries are scoped to the current company and, optionally, to a role-type
 * struId prefix, and each listed role gets a summary of the companies it holds permissions in. The
 * edit screen caches company, meta-class and menu lookups in the activity context: companyList
 * must be in place before loadCompanyPermission, parseMenuStr or getSelCurrentCompany read it.
 * Saving first merges the request's class-permission JSON and menu-tree selection into the role's
 * permission sets, then calls the base save. Permission entries built here get oprStatus 1,
 * persisted entries that are dropped get 3, and the lookups skip entries with status 3.
 */
package org.evlaren.system.permission.main;

import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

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
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.permission.vo.MActivityPermissionVO;
import org.evlaren.system.permission.vo.MClassPermissionVO;
import org.evlaren.system.permission.vo.RoleTypeVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.main.MntMain;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class RoleMntMain extends MntMain implements IRoleMntMain {

	private String currentCompany;
	private String currentMClass;

	/**
	 * Beyond the base setup, the "viewClass" action also loads the meta class's constant data and
	 * the property map for "oprValueObject".
	 */
	public void initData(MAction mAction) throws BfpException {
		super.initData(mAction);
		if (mAction.getCode().equals("viewClass")) {
			this.setConstantData(this.getMClass());
			this.setPropertyMap(this.getMClass(), "oprValueObject");
			this.initialData();// 更新选择组件的内容
		}
	}

	/**
	 * Prepares the edit screen. It exposes the current company as a one-item topCompanyList, then
	 * builds companyList once per activity context. It must do this before calling
	 * loadCompanyPermission, which matches permission rows against that cached list.
	 */
	public void initEditUI() throws BfpException {
		super.initEditUI();
		List l = new ArrayList();
		l.add(this.getCompany());
		this.addInitData("topCompanyList", l);
		if (getBfpActivityContext().get("companyList") == null) {
			this.getBfpActivityContext().put("companyList", this.setUpCompanyList());
		}

		RoleVO role = (RoleVO) this.getValueObject();
		// Without a value object there is no role whose company summary could be loaded.
		if (role != null)
			loadCompanyPermission(role);
		
		this.addInitData("companyList", this.getCompanyList());
		this.addInitData("mClassList", this.getMClassList());

		// On modify the row index from the request is passed back so the screen can address the
		// same row.
		if ("modify".equals(this.getAction().getCode())) {
			this.addInitData("index", this.getParameter("index"));
		}
	}

	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List tts = super.getTableTitle(queryScheme);
		TableTitle tt = new TableTitle();
		tt.setName("addInfo.companyPermission");
		tt.setDisplay("公司权限");
		tt.setWidth(260);
		int num = tts.size();
		for (int i = 0; i < tts.size(); i++) {
			TableTitle ttis = (TableTitle) tts.get(i);
			if ("creator".equals(ttis.getName())) {
				num = i;
			}
		}
		tts.add(num, tt);
		return tts;
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		RoleVO vo = (RoleVO) super.createNewValueObject();
		return vo;
	}

	// 获取默认公司
	protected CompanyVO getDefaultCompany() throws BfpException {
		CompanyVO companyVO = this.getCompany();
		return companyVO;

	}

	IBfpQueryMain queryMain = null;

	/**
	 * Builds the query helper lazily and keeps one instance per controller. Its getQueryDataList
	 * override filters roles and attaches the company summary to each returned row.
	 */
	public IBfpQueryMain getQueryMain() {
		if (this.queryMain == null) {
			this.queryMain = new BfpQueryMain() {
				@Override
				public List getQueryDataList(MQueryData mQueryData) throws BfpException {
					// A struId from the request, such as a tree-node click, is remembered in the
					// context, so later paging or refresh requests without it keep the same
					// filter.
					String struId = getParameter("struId");
					String Company = getCompany().getOid();
					if (!StringUtils.isEmpty(struId)) {
						getBfpActivityContext().put("struId", struId);
					} else {
						struId = (String) getBfpActivityContext().get("struId");
					}
					// Roles are always limited to the controller's current company.
					String where = new StringBuilder(" and RoleVO.company.oid='")
							.append(Company).append("' ").toString();
					// Matches a role-type subtree by prefix, and "root" or an empty value means no
					// type filter. Example: struId 0001 gives like '0001%', which matches 0001 and
					// 00010002. Single quotes are doubled before they go into the SQL text.
					if (!StringUtils.isEmpty(struId) && !"root".equals(struId)) {
						where += " and RoleVO.roleType.struId like '"
								+ struId.replace("'", "''") + "%' ";
					}
					mQueryData.getMQueryScheme().setValue(
							"customWhere", where);
					mQueryData.getMQueryScheme().setValue("noCompany", true);

					// A fresh query goes back to the first page and recalculates the cached page.
					// A jqGrid data fetch keeps its current page.
					Page page = (Page) getBfpActivityContext().get("queryPage");
					if (page != null
							&& !"getJqGridData".equals(getParameter("operation"))) {
						page.setCurrentPage(0);
						page.autoCalculate();
					}
					// Each role returned gets companyPermission and companys add-info from
					// loadCompanyPermission.
					List<RoleVO> rs = super.getQueryDataList(mQueryData);
					if (rs != null && rs.size() > 0) {
						for (RoleVO role : rs) {
							RoleMntMain.this.loadCompanyPermission(role);
						}
						return rs;
					}
					return rs;
				}
			};
		}
		return this.queryMain;
	}

	/**
	 * Queries the distinct companies that appear in the role's activity permissions, ordered by
	 * company struId. companyPermission is their names joined by commas. companys holds the oids
	 * of only those companies that are also in the cached companyList. Example: rows (A, o1) and
	 * (B, o2) with companyList holding o2 give "A,B" and "o2".
	 */
	public void loadCompanyPermission(RoleVO role) throws BfpException {
		// A role without an oid has no stored permissions, so its add-info is left as it was.
		if (role == null || role.getOid() == null) {
			return;
		}
		String sql = "select u.FNAME,u.FOID from TORGUNIT u where u.FOID in (select distinct FCOMPANYOID from TMACTIVITYPERMISSION o where o.FPARENT=?) order by u.FSTRUID";

		List paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		paramList.add(new ServiceParam(new Object[] { role.getOid() }, Object[].class));
		List r = (List) this.InvokeCtrlService("findBySQL", paramList);
		String companyPermission = "";
		String companys = "";
		List companyList = (List) this.getBfpActivityContext().get("companyList");
		if (r != null && r.size() > 0) {
			for (Iterator it = r.iterator(); it.hasNext();) {
				List row = (List) it.next();
				companyPermission += row.get(0) + ",";
				if (companyList != null) {
					for (int i = 0; i < companyList.size(); i++) {
						if (row.get(1).equals(((CompanyVO) companyList.get(i)).getOid())) {
							companys += row.get(1) + ",";
							break;
						}
					}
				}
			}
			// Drops the trailing comma. The empty check keeps substring from running on an empty
			// string.
			companyPermission = StringUtils.isEmpty(companyPermission) ? companyPermission : companyPermission.substring(0, companyPermission.length() - 1);
			companys = StringUtils.isEmpty(companys) ? companys : companys.substring(0, companys.length() - 1);
		}

		role.setAddInfo("companyPermission", companyPermission);
		// When none of the role's companies are in companyList, companys falls back to every oid
		// in that list.
		if (StringUtils.isEmpty(companys)) {
			companys = CollectionUtils.toString(companyList, "oid");
		}
		role.setAddInfo("companys", companys);
	}

	/**
	 * A company picked earlier through changePermissionCompany is set on the controller before the
	 * base create runs. The new role's company oid is read afterwards for the role-type lookup.
	 */
	public void create() throws BfpException {
		CompanyVO c = (CompanyVO) this.getBfpActivityContext().get(
				"selCompany");
		if (c != null) {
			this.setCompany(c);
		}
		super.create();
		IBfpValueObject bfpValueObject = this.getValueObject();

		// Uses the same struId memory as the query, so a role created under a tree node gets that
		// node's type.
		String struId = getParameter("struId");
		if (!StringUtils.isEmpty(struId)) {
			this.getBfpActivityContext().put("struId", struId);
		} else {
			struId = (String) this.getBfpActivityContext().get("struId");
		}
		// The first RoleTypeVO with this struId in the new role's company becomes its type. If
		// none exists, the type stays unset.
		if (!StringUtils.isEmpty(struId)) {
			String hql = "from RoleTypeVO vo where vo.struId=? and vo.company.oid=?";

			List paramList = new ArrayList();
			paramList.add(new ServiceParam(hql, String.class));
			paramList.add(new ServiceParam(new Object[] { struId,
					bfpValueObject.getCompany().getOid() }, Object[].class));
			List rs = (List) this.InvokeCtrlService("findByHQL", paramList);
			if (rs != null && rs.size() > 0) {
				RoleTypeVO type = (RoleTypeVO) rs.get(0);
				((RoleVO) bfpValueObject).setRoleType(type);
			}
		}

		// A new role starts with every company in companyList as its companys. parseMenuStr takes
		// its source company from the first of these.
		List companyList = (List) this.getBfpActivityContext().get("companyList");
		String oids = CollectionUtils.toString(companyList, "oid");
		bfpValueObject.setAddInfo("companys", oids);
	}

	/**
	 * Exposes the loaded role to the page as currentRole, in addition to the base modify.
	 */
	public void modify() throws BfpException {
		super.modify();
		this.addInitData("currentRole", this.getCurrentValueObject());

	}

	public void copy() throws BfpException {
		super.copy();
	}

	public void execAction(MAction mAction) throws BfpException {
		super.execAction(mAction);
	}

	/**
	 * Builds the company select once and caches two lists that run in the same order: Node entries
	 * under permissionCompanyList and CompanyVOs under permissionCompanys. The controller's
	 * current company, if setUpCompanyList returns it, is moved to the front. Example: [U, C, Y]
	 * with current company C becomes [C, U, Y]. The first entry then becomes the controller
	 * company and is also stored as "company" in the login-scoped RoleType context, which is
	 * created when absent.
	 */
	public List getPermissionCompanyList() throws BfpException {
		List list = (List) this.getBfpActivityContext().get(
				"permissionCompanyList");
		List list2 = (List) this.getBfpActivityContext().get(
				"permissionCompanys");
		if (list == null || list2 == null) {
			list = new ArrayList();
			list2 = new ArrayList();
			List l = this.setUpCompanyList();
			boolean has = false;
			if (l != null) {
				for (Iterator it1 = l.iterator(); it1.hasNext();) {
					CompanyVO company = (CompanyVO) it1.next();
					if (company.getOid().equals(this.getCompany().getOid())) {
						// The current company is taken out of the walk here and re-inserted at
						// index 0 once the walk is done.
						it1.remove();
						has = true;
						continue;
					}
					list.add(new Node(company.getOid(), company.getName()));
					list2.add(company);
				}
			}
			if (has) {
				list.add(0,
						new Node(this.getCompany().getOid(), this.getCompany()
								.getName()));
				list2.add(0, this.getCompany());
			}
			if (list2 != null && list2.size() > 0) {
				this.setCompany((CompanyVO) list2.get(0));
				IBfpActivityContext context = this.getBfpMainContext()
						.getContext(
								this.getLoginNo()
										+ "RoleType");
				if (context == null) {
					context = new BfpActivityContext();
					this.getBfpMainContext().setContext(
							this.getLoginNo() + "RoleType",
							context);
				}
				context.put(
						"company", (CompanyVO) list2.get(0));
			}

			this.getBfpActivityContext().put(
					"permissionCompanyList", list);
			this.getBfpActivityContext().put(
					"permissionCompanys", list2);
		}
		return list;
	}

	/**
	 * Switches the company whose permissions are edited. The posted oid must be in the cached
	 * permissionCompanys list, because the company found is dereferenced at the end. The company
	 * is stored in the activity context, the RoleType context, the controller, enrollCompany and
	 * selCompany, and create later reads selCompany.
	 */
	public void changePermissionCompany() throws BfpException {
		this.setUiEvent(true);

		this.initial();

		String oid = this.getParameter("model.permissionCompany");
		List list2 = (List) this.getBfpActivityContext().get("permissionCompanys");

		CompanyVO company = findCompanyByOid(list2, oid);
		this.getBfpActivityContext().put("company", company);
		this.getBfpMainContext().getContext(this.getLoginNo() + "RoleType").put("company", company);
		this.setCompany(company);
		enrollCompany(company);
		this.getBfpActivityContext().put("selCompany", company);
		
		this.addInitData("permissionCompany_select", company.getOid());
		this.addInitData("returnValue", true);
	}

	/**
	 * A request carrying nodeCode is a tree-node request, so the base initial is skipped.
	 * getExecActionResult routes such requests to treeheaderlist.
	 */
	public void initial() throws BfpException {
		if (StringUtils.isEmpty(this.getParameter("nodeCode"))) {
			super.initial();
		}
	}

	/**
	 * Routes by cache type. "activityTree" merges the menu selection for the saveToCompanys
	 * targets, and any other value merges the mClassActivity class-permission JSON.
	 */
	private void saveToCache(String cacheType) throws BfpException {
		if ("activityTree".equals(cacheType)) {
			parseMenuStr(this.getParameter("selectedMenus"), this.getParameter("saveToCompanys"));
		} else {
			parseMClassPermission(this.getParameter("mClassActivity"));
		}
	}

	/**
	 * Class permissions are merged first and the activity tree second, both into the role held by
	 * the controller. The base save then runs. Afterwards the saved role's company summary is
	 * reloaded so the list columns show current values.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		saveToCache("classActivity");
		saveToCache("activityTree");

		IBfpValueObject roleVO = super.save(bfpValueObject);
		loadCompanyPermission((RoleVO) roleVO);
		return roleVO;
	}

	/**
	 * Listing actions clear the class-prompt filter that setQeruySchemeParam stores, so it only
	 * applies to the prompt that set it.
	 */
	public String getExecActionResult(MAction mAction) {
		if ("initial".equals(mAction.getCode()) || "queryData".equals(mAction.getCode())
				|| "commonQuery".equals(mAction.getCode())
				|| "getJqGridData".equals(mAction.getCode())) {
			this.getBfpActivityContext().remove(
					"promptParamCustomWhere");
		}
		
		if ("searchData".equals(mAction.getCode())) {
			return "mainInitial";
		}
		if ("fresh".equals(mAction.getCode())) {
			return "mainInitial";
		}
		if ("initial".equals(mAction.getCode())) {
			// The same initial action returns the tree header list for node requests and the main
			// page otherwise.
			if (this.getParameter("nodeCode") != null) {
				return "treeheaderlist";
			} else {
				return "mainInitial";
			}
		}
		return super.getExecActionResult(mAction);
	}

	@Override
	public void remove(List valueObjects) throws BfpException {
		if (valueObjects != null && valueObjects.size() > 0) {
			for (int i = 0; i < valueObjects.size(); i++) {
				RoleVO roleVO = (RoleVO) valueObjects.get(i);
				if (roleVO.getCode() != null && "guest".equalsIgnoreCase(roleVO.getCode())) {
					throw new BfpException("Guest角色不能删除！");
				}
			}
			super.remove(valueObjects);
		}
	}

	/**
	 * Reads a JSON array of maps. A map whose oid matches an existing class permission updates
	 * that entry's company, metaClass, expression, only and oprStatus in place. Any other map is
	 * deserialized into a new entry and added. Blank input, an empty array or a missing role
	 * changes nothing, and any failure is rethrown as BfpException.
	 */
	private void parseMClassPermission(String mClassPermissionStr)
			throws BfpException {
		try {
			if (mClassPermissionStr == null
					|| "".equals(mClassPermissionStr.trim()))
				return;
			List<Map> list = Jacksons.toList(mClassPermissionStr);
			if (list == null || list.isEmpty())
				return;
			RoleVO roleVO = (RoleVO) this.getValueObject();
			if (roleVO != null) {
				Set set = roleVO.getClassPermission();
				if (set == null) {
					set = new LinkedHashSet();
					roleVO.setClassPermission(set);
				}

				for (Map m : list) {
					String oid = (String) m.get("oid");
					MClassPermissionVO mClassPermissionVO = null;
					if (StringUtils.isNotEmpty(oid)) {
						Iterator it = set.iterator();

						// The loop does not stop at a match, so if several entries share the oid,
						// the last one is updated.
						while (it.hasNext()) {
							MClassPermissionVO line = (MClassPermissionVO) it
									.next();
							if (oid.equals(line.getOid())) {
								mClassPermissionVO = line;
							}
						}
					}

					MClassPermissionVO temp = Jacksons
							.toObj(Jacksons.toJson(m),
									MClassPermissionVO.class);

					if (mClassPermissionVO == null) {
						mClassPermissionVO = temp;
						set.add(mClassPermissionVO);
					} else {
						mClassPermissionVO.setCompany(temp.getCompany());
						mClassPermissionVO.setMetaClass(temp.getMetaClass());
						mClassPermissionVO.setExpression(temp.getExpression());
						mClassPermissionVO.setOnly(temp.isOnly());
						mClassPermissionVO.setOprStatus(temp.getOprStatus());
					}

					// Line breaks in the expression become spaces. Example: "a\nb" is stored as "a
					// b".
					if (mClassPermissionVO.getExpression() != null) {
						mClassPermissionVO.setExpression(mClassPermissionVO
								.getExpression().replaceAll("[\n\r]", " "));
					}
				}
			}
		} catch (Exception e) {
			throw new BfpException(e);
		}
	}

	/**
	 * Finds an activity permission for a company by its "activityOid$menuOid" key, for example
	 * activity a1 with menu m7 gives "a1$m7". Entries with oprStatus 3 are skipped. A null mAction
	 * matches only activity-level entries, which have no action. Otherwise the action oid must
	 * also match. A role without an oid yields null.
	 */
	private MActivityPermissionVO findMActivityPermission(CompanyVO companyVO,
			String activityoid_menuoid, MAction mAction) {
		RoleVO roleVO = (RoleVO) this.getValueObject();
		if (roleVO == null || roleVO.getOid() == null
				|| "".equals(roleVO.getOid().trim()))
			return null;
		if (roleVO.getActivityPermission() != null
				&& roleVO.getActivityPermission().size() > 0) {
			Iterator it = roleVO.getActivityPermission().iterator();
			while (it.hasNext()) {
				MActivityPermissionVO apVO = (MActivityPermissionVO) it.next();
				if (mAction == null) {
					if (apVO.getOprStatus() != 3
							&& apVO.getAction() == null
							&& apVO.getCompany().getOid().equals(companyVO.getOid())
							&& (new StringBuilder(String.valueOf(apVO.getActivity().getOid())).append("$")
									.append(apVO.getMenuOid()).toString()).equals(activityoid_menuoid)) {
						return apVO;
					}
				} else {
					if (apVO.getOprStatus() == 3)
						continue;
					if (apVO.getCompany().getOid().equals(companyVO.getOid())
							&& apVO.getActivity() != null
							&& (new StringBuilder(String.valueOf(apVO.getActivity().getOid()))
							.append("$").append(apVO.getMenuOid()).toString()).equals(activityoid_menuoid)
							&& apVO.getAction() != null
							&& apVO.getAction().getOid().equals(mAction.getOid())) {
						return apVO;
					}
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * Returns the first class permission for the company and meta class. Unlike the activity
	 * lookup, it does not filter on oprStatus.
	 */
	private MClassPermissionVO findMClassPermission(CompanyVO companyVO,
			MClass mClass) {
		RoleVO roleVO = (RoleVO) this.getValueObject();
		if (roleVO == null || roleVO.getOid() == null
				|| "".equals(roleVO.getOid().trim()))
			return null;
		if (roleVO.getClassPermission() != null
				&& roleVO.getClassPermission().size() > 0) {
			Iterator it = roleVO.getClassPermission().iterator();
			while (it.hasNext()) {
				MClassPermissionVO cpVO = (MClassPermissionVO) it.next();
				if (cpVO.getCompany().getOid().equals(companyVO.getOid())
						&& cpVO.getMetaClass().getOid()
								.equals(mClass.getOid())) {
					return cpVO;
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * Loads lazily: a missing or empty cached array triggers loadPackageActivity. The same applies
	 * to getAllPackage.
	 */
	private MValueObject[] getAllActivity() throws BfpException {
		if (this.getBfpActivityContext().get("allActivity") == null
				|| ((MValueObject[]) this.getBfpActivityContext().get(
						"allActivity")).length <= 0) {
			loadPackageActivity();
		}
		return (MValueObject[]) this.getBfpActivityContext().get("allActivity");
	}

	private MValueObject[] getAllPackage() throws BfpException {
		if (this.getBfpActivityContext().get("allPackage") == null
				|| ((MValueObject[]) this.getBfpActivityContext().get(
						"allPackage")).length <= 0) {
			loadPackageActivity();
		}
		return (MValueObject[]) this.getBfpActivityContext().get("allPackage");
	}

	/**
	 * Calls the activity's getMenu service with the login number and expects exactly two arrays:
	 * packages, then activities. Of the activities, only those with isAuthority are cached. When
	 * none qualify, null is stored, so the next getAllActivity call loads again. A result of any
	 * other size caches nothing.
	 */
	private void loadPackageActivity() throws BfpException {
		ServiceParam bServiceParam = new ServiceParam();
		bServiceParam.setParamType(String.class);
		bServiceParam.setParam(this.getLoginNo());
		ArrayList serviceParamList = new ArrayList();
		serviceParamList.add(bServiceParam);
		List packageList = (List) this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(),
				"getMenu", serviceParamList);
		if (packageList != null && packageList.size() == 2) {
			this.getBfpActivityContext().put("allPackage",
					((MValueObject[]) packageList.get(0)));
			MValueObject[] valueObjects = ((MValueObject[]) packageList.get(1));
			List l = new ArrayList();
			if (valueObjects != null && valueObjects.length > 0) {
				for (int i = 0; i < valueObjects.length; i++) {
					MActivity activity = (MActivity) (Object) valueObjects[i];
					if (activity.isAuthority()) {
						l.add(activity);
					}
				}
			}
			this.getBfpActivityContext().put(
					"allActivity",
					l == null || l.isEmpty() ? null : l
							.toArray(new MValueObject[0]));
		}
	}

	/**
	 * For a user whose company is outcomp, the list is findInnerComp's result with the user's
	 * company put first. Otherwise getAllPullCompany is called with the CompanyVO class code plus
	 * "VO" and the user's company struId.
	 */
	private List setUpCompanyList() throws BfpException {
		List l = new ArrayList();

		if (this.getUser().getCompany().isOutcomp()) {
			l = (List) this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(),
					"findInnerComp", null);
			l.add(0, this.getUser().getCompany());

		} else {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			CompanyVO companyVO = new CompanyVO();
			param.setParam(companyVO.getMClassCode() + "VO");
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(this.getUser().getCompany().getStruId());
			param.setParamType(String.class);
			paramList.add(param);
			l = (List) this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(),
					"getAllPullCompany", paramList);
			// An empty result is returned as is, without the user's company.
			if (l == null || l.size() == 0) {
				return l;
			}
			boolean b = false;
			boolean outCompany = false;
			for (Iterator it = l.iterator(); it.hasNext();) {
				CompanyVO tmpCompany = (CompanyVO) it.next();
				// In this branch the user's company is not outcomp, so the XOR is true exactly for
				// outcomp companies. Those are removed, along with the user's own entry, which is
				// then put back at index 0. Example: [U, A(out), B] becomes [U, B].
				outCompany = this.getUser().getCompany().isOutcomp() ^ tmpCompany.isOutcomp();
				b = tmpCompany.getOid().equals(this.getUser().getCompany().getOid());

				if (!outCompany && !b) {
					continue;
				}
				it.remove();
			}
			l.add(0, this.getUser().getCompany());
		}
		return l;
	}

	/**
	 * Looks activities up through a per-login cache, allMActivitysMap in the BFP_Console context,
	 * keyed by trimmed oid. On a miss it calls getActivityAllByOid and caches the result by its
	 * trimmed oid. A null result is not cached and is returned as null.
	 */
	private MActivity getMActivityActionByOid(String oid) throws BfpException {
		Map map = (Map) this
				.getBfpMainContext()
				.getContext(this.getLoginNo() + "BFP_Console")
				.get("allMActivitysMap");

		if (map == null) {
			map = new HashMap();
			this.getBfpMainContext()
					.getContext(
							this.getLoginNo() + "BFP_Console")
					.put("allMActivitysMap", map);
		}
		if (map != null) {
			if (oid != null && map.get(oid.trim()) != null)
				return (MActivity) map.get(oid.trim());
		}
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		MActivity activity = (MActivity) this.InvokeCtrlService("getActivityAllByOid", paramList);

		if (activity != null) {
			map.put(activity.getOid().trim(), activity);
		}
		return activity;
	}

	/**
	 * Maps the cached meta classes to Node(oid, name) entries for the select. It returns an empty
	 * list when there are none.
	 */
	private List getMClassList() throws BfpException {
		List mClassList = this.getMetaClassList();
		List retList = new ArrayList();
		if (mClassList != null && mClassList.size() > 0) {
			for (int i = 0; i < mClassList.size(); i++) {
				MClass mClass = (MClass) mClassList.get(i);
				Node node = new Node();
				node.setKey(mClass.getOid());
				node.setValue(mClass.getName());
				retList.add(node);
			}
			return retList;
		} else {
			return retList;
		}
	}

	/**
	 * Fetches business meta classes once per activity context and keeps only root classes. Because
	 * the cached list object is sorted after it is stored, the cache ends up ordered by name with
	 * the Chinese collator. An empty or missing cache is queried again on every call.
	 */
	private List getMetaClassList() throws BfpException {
		if (this.getBfpActivityContext().get("mClassList") == null
				|| ((List) this.getBfpActivityContext().get("mClassList"))
						.size() <= 0) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(this.getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			List mClassList = (List) this.getServiceInvoker().servcieInvoker(null,
					"findBusinessMClass", paramList);
			Iterator it = mClassList != null && !mClassList.isEmpty() ? mClassList.iterator() : null;
			while (it != null && it.hasNext()) {
				MClass metaClass = (MClass) it.next();
				if (!metaClass.isRoot()) {
					it.remove();
				}
			}
			this.getBfpActivityContext().put("mClassList", mClassList);
			if (mClassList != null) {
				Collections.sort(mClassList, new Comparator() {
					public int compare(Object o1, Object o2) {
						String s1 = ((MClass) o1).getName();
						String s2 = ((MClass) o2).getName();
						return Collator.getInstance(Locale.CHINESE).compare(s1, s2);
					}
				});
			}
		}
		return (List) this.getBfpActivityContext().get("mClassList");
	}

	/**
	 * Serializes the role's class permissions with only oid, company, metaClass, expression and
	 * only, and reduces company and class to oid and name. The JSON is written to the response as
	 * UTF-8 and also returned. With no set, "[]" is returned and nothing is written.
	 */
	public String getClassPermissionList() {
		Collection c = ((RoleVO) this.getValueObject()).getClassPermission();

		if (c == null) {
			return "[]";
		}

		Jacksons j = Jacksons
				.instance(null)
				.include(
						MClassPermissionVO.class, new String[] { "oid", "company",
						"metaClass", "expression", "only" })
				.include(CompanyVO.class, new String[] { "oid", "name" })
				.include(MClass.class, new String[] { "oid", "name" });
		String s = j.obj2Json(c);

		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(s);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return s;
	}

	/**
	 * Defaults to the first entry of companyList, so that list must be non-empty. When the
	 * companys parameter is present, its first oid is looked up instead, which returns null if
	 * that oid is not in the list.
	 */
	public CompanyVO getSelCurrentCompany() {
		String companys = this.getParameter("companys");

		List comps = (List) this.getBfpActivityContext().get(
				"companyList");

		CompanyVO companyVO = (CompanyVO) comps.get(0);

		if (!StringUtils.isEmpty(companys)) {
			String oid = companys.split(",")[0];

			companyVO = findCompanyByOid(comps, oid);
		}

		return companyVO;
	}

	/**
	 * Linear scan by exact oid equality. Null arguments, or no match, give null.
	 */
	private CompanyVO findCompanyByOid(List companyList, String oid) {
		if (companyList == null || oid == null) {
			return null;
		}
		for (Object o : companyList) {
			CompanyVO c = (CompanyVO) o;
			if (c != null && oid.equals(c.getOid())) {
				return c;
			}
		}
		return null;
	}

	public void setCurrentCompany(String currentCompany) {
		this.currentCompany = currentCompany;
	}

	public String getCurrentMClass() {
		return currentMClass;
	}

	public void setCurrentMClass(String currentMClass) {
		this.currentMClass = currentMClass;
	}

	/**
	 * Wraps each cached company as Node(oid, name, company) for the select. It returns an empty
	 * list when the cache is missing or empty.
	 */
	public List getCompanyList() {
		List companyList = (List) this.getBfpActivityContext().get(
				"companyList");
		List retList = new ArrayList();

		if (companyList != null && companyList.size() > 0) {
			for (int i = 0; i < companyList.size(); i++) {
				CompanyVO companyVO = (CompanyVO) companyList.get(i);
				Node node = new Node(companyVO.getOid(), companyVO.getName(),
						companyVO);
				retList.add(node);
			}
			return retList;
		} else {
			return retList;
		}

	}

	/**
	 * 解析所选权限树形菜单或勾选的菜单项 <br>
	 * 同时勾选的包括：Activity、Action
	 * */
	public void parseMenuStr(String selectedStr, String saveToCompanys)
			throws BfpException {
		// saveToCompanys is a comma-separated list of target company oids, and without it nothing
		// changes.
		if (saveToCompanys == null || "".equals(saveToCompanys.trim()))
			return;
		String[] companys = saveToCompanys.split(",");
		// 选择的公司列表从数据库中读取的
		String comp = (String) this.getValueObject().getAddInfo("companys");
		// The source company is the first oid in the role's companys add-info, as set by create or
		// loadCompanyPermission. When that is empty, the first target is used. It must be in
		// companyList, or nothing is changed.
		comp = StringUtils.isEmpty(comp) ? companys[0] : comp.split(",")[0];

		List companyList = (List) this.getBfpActivityContext().get(
				"companyList");

		CompanyVO selCompany = findCompanyByOid(companyList, comp);
		if (selCompany == null) {
			return;
		}
		List<String> comps = new ArrayList();
		// 用来区分保存公司和加载公司一致的权限
		for (int i = 0; i < companys.length; i++) {
			CompanyVO c = findCompanyByOid(companyList, companys[i]);
			if (c == null) {
				continue;
			}
			comps.add(c.getOid().trim());
		}
		Set selAuth = ((RoleVO) this.getValueObject()).getActivityPermission();
		if (selAuth == null) {
			selAuth = new LinkedHashSet();
			((RoleVO) this.getValueObject()).setActivityPermission(selAuth);
		}
		Set srcAuth = new HashSet();

		// Collects the source company's live entries into srcAuth. Entries of companies outside
		// the targets are dropped: persisted ones are marked 3 so they can be deleted, and new or
		// unsaved ones are removed outright.
		for (Iterator it1 = selAuth.iterator(); it1.hasNext();) {
			MActivityPermissionVO apVO = (MActivityPermissionVO) it1.next();
			if (apVO.getCompany().getOid().trim().equals(
					selCompany.getOid().trim())
					&& apVO.getOprStatus() != 3) {
				srcAuth.add(apVO);
			}
			if (!comps.contains(apVO.getCompany().getOid().trim())) {
				if (apVO.getOprStatus() != 1
						&& !StringUtils.isEmpty(apVO.getOid())) {
					apVO.setOprStatus((short) 3);
				} else {
					it1.remove();
				}
			}
		}

		if (!StringUtils.isEmpty(selectedStr)) {
			List arr = Jacksons.toList(selectedStr);
			// Each node naming both an activity and a menu first clears srcAuth's entries for that
			// activity and menu, at activity and action level alike. This way unchecking works:
			// only the checked nodes below rebuild them.
			if (!srcAuth.isEmpty()) {
				for (Iterator it = arr.iterator(); it.hasNext();) {
					Map node = (Map) it.next();
					String menuOid = (String) node.get("menuOid");
					String activityOid = (String) node.get("activity");
					if (activityOid != null && menuOid != null) {
						for (Iterator it11 = srcAuth.iterator(); it11.hasNext();) {
							MActivityPermissionVO srcVO = (MActivityPermissionVO) it11
									.next();
							if (srcVO.getCompany().getOid().trim().equals(
									selCompany.getOid().trim())
									&& srcVO.getActivity().getOid().equals(
											activityOid)
									&& menuOid.equals(srcVO.getMenuOid())) {
								it11.remove();
							}
						}
					}
				}
			}
			// Rebuilds from checked nodes. A node without an action yields an activity-level
			// permission, and a node with an action yields an action-level one, if the activity
			// lists that action. An unknown menu is skipped, and an unknown activity is
			// represented by a bare MActivity carrying the oid.
			for (Iterator it = arr.iterator(); it.hasNext();) {
				Map node = (Map) it.next();
				Boolean checked = (Boolean) node.get("checked");
				checked = checked == null ? false : checked.booleanValue();
				String menuOid = (String) node.get("menuOid");
				String actionOid = (String) node.get("action");
				String activityOid = (String) node.get("activity");
				MActivity activity = this
						.getMActivityActionByOid(activityOid);
				if (activity == null) {
					activity = new MActivity();
					activity.setOid(activityOid);
				}
				MenuVO menuVO = this.findMenuByOid(menuOid);
				if (menuVO == null || activity == null) {
					continue;
				} else {
					if (actionOid == null && checked) {
						MActivityPermissionVO activityPermissionVO = new MActivityPermissionVO();
						activityPermissionVO.setOprStatus((short) 1);
						activityPermissionVO.setAction(null);
						activityPermissionVO.setActivity(activity);
						activityPermissionVO.setMetaPackage(null);
						activityPermissionVO.setSubSystem(null);
						activityPermissionVO.setCompany(selCompany);
						activityPermissionVO
								.setParent((RoleVO) this.getValueObject());
						activityPermissionVO.setMenuOid(menuOid);
						srcAuth.add(activityPermissionVO);
					} else if (actionOid != null && checked) {
						MAction action = this.getMActionByPrimaryKey(actionOid,
								activity);
						if (action != null) {
							MActivityPermissionVO activityPermissionVO = new MActivityPermissionVO();
							activityPermissionVO.setOprStatus((short) 1);
							activityPermissionVO.setAction(action);
							activityPermissionVO.setActivity(activity);
							activityPermissionVO.setMetaPackage(null);
							activityPermissionVO.setSubSystem(null);
							activityPermissionVO.setCompany(selCompany);
							activityPermissionVO
									.setParent((RoleVO) this.getValueObject());
							activityPermissionVO.setMenuOid(menuOid);
							srcAuth.add(activityPermissionVO);
						}
					}
				}
			}
		}

		// Replaces each target company's entries with copies of srcAuth. Unsaved or status-1
		// entries are removed, and persisted ones are marked 3, including the unchanged source
		// entries still held in srcAuth. Clones then get a null oid, the target company, this role
		// and status 1. Example: source A with targets "A,B" recreates the same set for both A and
		// B.
		for (int i = 0; i < companys.length; i++) {
			String dest = companys[i];
			if (StringUtils.isEmpty(dest)) {
				continue;
			}
			CompanyVO destCompany = findCompanyByOid(companyList, dest);
			if (destCompany != null) {
				for (Iterator it11 = selAuth.iterator(); it11.hasNext();) {
					MActivityPermissionVO apVO = (MActivityPermissionVO) it11
							.next();

					if (apVO.getCompany().getOid().trim().equals(
							destCompany.getOid().trim())) {
						if (apVO.getOid() == null
								|| "".equals(apVO.getOid())
								|| apVO.getOprStatus() == 1) {
							it11.remove();
						} else {
							apVO.setOprStatus((short) 3);
						}
					}
				}
				for (Iterator it2 = srcAuth.iterator(); it2.hasNext();) {
					MActivityPermissionVO srcVO = (MActivityPermissionVO) it2
							.next();
					try {
						MActivityPermissionVO cloneVO = (MActivityPermissionVO) srcVO
								.clone(0);
						cloneVO.setOid(null);
						cloneVO.setCompany(destCompany);
						cloneVO.setParent((RoleVO) this.getValueObject());
						cloneVO.setOprStatus((short) 1);
						// A source entry that cannot be cloned is left out for that company.
						selAuth.add(cloneVO);
					} catch (CloneNotSupportedException e) {

					}
				}
			}
		}
	}

	/**
	 * Looks a menu up in the oid map from getMenus. An unknown oid gives null, while a null or
	 * empty map raises BfpException.
	 */
	private MenuVO findMenuByOid(String oid) throws BfpException {
		Map menus = getMenus();
		if (menus != null && !menus.isEmpty())
			return (MenuVO) menus.get(oid);
		throw new BfpException("菜单项为空!");
	}

	/**
	 * Returns the negated admin flag as text: an admin role gives "false" and any other role gives
	 * "true".
	 */
	public String getSystemAdmin() throws BfpException {
		return String.valueOf(!((RoleVO) this.getValueObject()).isAdmin());
	}

	/**
	 * Finds the action in the activity's action list by trimmed oid. A missing activity, oid or
	 * list, or no match, gives null.
	 */
	private MAction getMActionByPrimaryKey(String oid, MActivity activity) {
		if (activity != null && oid != null) {
			if (activity.getMActivityActionList() != null
					&& activity.getMActivityActionList().size() > 0) {
				for (Iterator it = activity.getMActivityActionList().iterator(); it
						.hasNext();) {
					MActivityAction mActivityAction = (MActivityAction) it
							.next();
					if (mActivityAction.getMAction().getOid().trim().equals(
							oid.trim()))
						return mActivityAction.getMAction();
				}
				return null;
			}
			return null;
		}
		return null;
	}

	/**
	 * For the currentMClass prompt, a filter limiting classes to classCatCon=1 is stored for the
	 * query. getExecActionResult removes it again on listing actions. Other components use the
	 * base handling.
	 */
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = this.getParameter("component");
		if ("currentMClass".equals(component)) {
			this.getBfpActivityContext().put(
					"promptParamCustomWhere",
					" and MClass.classCatCon=1 ");
			this.addInitData("returnValue", "true");
		} else {
			super.setQeruySchemeParam();
		}
	}

	/**
	 * Writes the tree JSON with a GBK text/json content type. When the tree is null, nothing is
	 * written.
	 */
	public void getZTreeNodes() throws BfpException {
		JSONArray nodes = new JSONArray();
		nodes = this.getZTreeNodes(this.getParameter("textName"));

		try {
			if (nodes != null) {
				this.getResponse().setContentType("text/json;charset=gbk");
				this.getResponse().getWriter().write(nodes.toString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a flat zTree node list from the menu oid map. Menu nodes come first, and each leaf
	 * menu with an activity is followed by its action nodes. A node's checked flag comes from the
	 * role's permissions for the company chosen by getSelCurrentCompany.
	 */
	public JSONArray getZTreeNodes(String textName) throws BfpException {
		JSONArray treeNodes = new JSONArray();
		Collection menus = getMenus().values();
		if (menus == null) {
			return treeNodes;
		}

		Map nodemap = new LinkedHashMap();

		RoleVO role = (RoleVO) this.getValueObject();

		String companyOid = this.getSelCurrentCompany().getOid();
		Map apVOs = new HashMap();
		// Groups the selected company's live permissions by "activityOid$menuOid", so each menu
		// node can find its entries in one lookup.
		if (role.getActivityPermission() != null) {// Activity（包含所有）
			Iterator it = role.getActivityPermission().iterator();
			while (it.hasNext()) {
				MActivityPermissionVO apVO = (MActivityPermissionVO) it.next();
				if (apVO.getOprStatus() == 3
						|| !companyOid.equals(apVO.getCompany().getOid()))
					continue;
				String key = (new StringBuilder(String.valueOf(apVO
						.getActivity().getOid().trim()))).append("$").append(
						apVO.getMenuOid()).toString();
				Set set = (Set) apVOs.get(key);
				if (set == null) {
					set = new HashSet();
					apVOs.put(key, set);
				}
				set.add(apVO);
			}
		}

		List menuoids = (List) this.getBfpActivityContext().get(
				"projectMenu1Oid");
		for (Iterator<MenuVO> it = menus.iterator(); it.hasNext();) {
			MenuVO menuVO = it.next();
			JSONObject node = new JSONObject();
			boolean hasSub = menuVO.getChildren() != null
					&& menuVO.getChildren().size() > 0;
			// 跳过没有子菜单的非叶子节点
			if (!menuVO.isLeaf() && !hasSub) {
				continue;
			}
			MActivity activity = menuVO.getActivity();

			String mActivityOid = "";
			String mActivityCode = "";
			String mActivityName = "";
			if (activity != null) {
				// Activities are resolved once per activity context through the "activitys" map.
				// getActionNodes reads the same map.
				Map activitys = (Map) this.getBfpActivityContext().get(
						"activitys");
				if (activitys == null) {
					activitys = new HashMap();
					this.getBfpActivityContext().put("activitys", activitys);
				}
				if (activitys.get(activity.getOid()) == null) {
					activity = this.getMActivityActionByOid(activity.getOid());
					activitys.put(activity.getOid(), activity);
				} else {
					activity = (MActivity) activitys.get(activity.getOid());
				}

				mActivityOid = activity.getOid();
				mActivityCode = activity.getCode();
				mActivityName = activity.getName();
			}

			String pId = "";
			if (menuVO.getParent() != null) {
				pId = menuVO.getParent().getOid();
			}

			String name = menuVO.getStruId();
			// Only a plain property path is accepted as the display field, and anything else falls
			// back to "name". If OGNL evaluation fails, the struId stays as the name.
			try {
				// 只允许属性路径作为显示字段
				textName = StringUtils.isEmpty(textName)
						|| !textName.matches("[A-Za-z_][A-Za-z0-9_.]*") ? "name" : textName;
				name = (String) Ognl.getValue(textName, menuVO);
			} catch (OgnlException e) {

			}
			node.put("id", menuVO.getOid());
			node.put("pId", pId);
			node.put("name", name);
			node.put("menuOid", menuVO.getOid());
			node.put("struId", menuVO.getStruId());
			node.put("isParent", !menuVO.isLeaf());

			node.put("title", StringUtils.isNotEmpty(menuVO.getTip()) ? menuVO.getTip() : name);

			boolean chkDisabled = false;
			// A menu outside projectMenu1Oid is shown but cannot be checked, and this also applies
			// to its action nodes.
			if (menuoids != null) {
				if (!menuoids.contains(menuVO.getOid())) {
					chkDisabled = true;
					node.put("chkDisabled", chkDisabled);
				}
			}
			Set permissions = null;
			if (!StringUtils.isEmpty(mActivityOid)) {
				permissions = (Set) apVOs.get((new StringBuilder(String
						.valueOf(mActivityOid.trim()))).append("$").append(
						menuVO.getOid()).toString());
				if (permissions != null) {
					for (Iterator it1 = permissions.iterator(); it1.hasNext();) {
						MActivityPermissionVO apVO = (MActivityPermissionVO) it1
								.next();
						// Only an activity-level entry, one without an action, checks the menu
						// node directly.
						if (apVO.getAction() == null) {
							node.put("checked", true);
							break;
						}
					}
				}
			}
			String id = (String) node.get("id");
			nodemap.put(id, node);
			// A leaf with an activity becomes an expandable "activity" node. If any of its action
			// children is checked, the node itself is checked too.
			if (!StringUtils.isEmpty(mActivityOid) && menuVO.isLeaf()) {
				node.put("activity", mActivityOid);
				node.put("isParent", true);
				node.put("type", "activity");

				JSONArray ja = getActionNodes(menuVO.getOid(), textName,
						permissions);
				if (ja != null && ja.size() > 0) {
					boolean checked = false;
					for (Iterator it3 = ja.iterator(); it3.hasNext();) {
						Map map = (Map) it3.next();
						nodemap.put(map.get("id"), map);
						if (map.get("checked") != null
								&& ((Boolean) map.get("checked")) == true) {
							checked = true;
						}
						if (chkDisabled) {
							map.put("chkDisabled", true);
						}
					}
					if (checked) {
						node.put("checked", true);
					}
				}
			}
			
			// 层级向上加载
			if (node.get("checked") != null && ((Boolean) node.get("checked"))) {
				Map pnode = (Map) nodemap.get(pId);
				int i = 50;
				while (pnode != null && --i > 0) {
					pnode.put("checked", true);
					pnode = (Map) nodemap.get(pnode.get("pId"));
				}
			}
		}
		treeNodes.addAll(nodemap.values());
		return treeNodes;
	}

	public JSONArray parseZTreeNodes(String struId, String textName) throws BfpException {

		return null;
	}

	/**
	 * Builds action nodes for one menu's activity. Hidden actions and actions without an MAction
	 * are skipped, and the sort below reorders the cached activity's action list in place.
	 */
	public JSONArray getActionNodes(String menuOid, String textName,
			Set permissions) throws BfpException {
		JSONArray actionNodes = new JSONArray();
		MenuVO menuVO = this.findMenuByOid(menuOid);
		// A menu that is missing or has no activity yields an empty array.
		if (menuVO == null || !menuVO.getOid().equals(menuOid)
				|| menuVO.getActivity() == null) {
			return actionNodes;
		}
		MActivity activity = menuVO.getActivity();
		Map activitys = (Map) this.getBfpActivityContext().get("activitys");
		if (activitys == null) {
			activitys = new HashMap();
			this.getBfpActivityContext().put("activitys", activitys);
		}
		if (activitys.get(activity.getOid()) == null) {
			activity = this.getMActivityActionByOid(activity.getOid());
			activitys.put(activity.getOid(), activity);
		} else {
			activity = (MActivity) activitys.get(activity.getOid());
		}
		if (activity.getMActivityActionList() != null
				&& activity.getMActivityActionList().size() > 0) {
			List lstMActivityActionList = activity.getMActivityActionList();
			Collections.sort(lstMActivityActionList, new Comparator() {
				public int compare(Object o1, Object o2) {
					MActivityAction line1 = (MActivityAction) o1;
					MActivityAction line2 = (MActivityAction) o2;
					// Actions are sorted by con*10000+seqNo. For example, con 2 and seq 5 give
					// 20005, which comes after con 1 and seq 9999 (19999). Equal keys compare
					// as 0.
					if (line1.getMActivityActionCon() * 10000
							+ line1.getSeqNo() > line2
							.getMActivityActionCon()
							* 10000
							+ line2.getSeqNo()) {
						return 1;
					}
					if (line1.getMActivityActionCon() * 10000
							+ line1.getSeqNo() < line2
							.getMActivityActionCon()
							* 10000
							+ line2.getSeqNo()) {
						return -1;
					}
					return 0;
				}
			});
			Iterator iter = lstMActivityActionList.iterator();
			int index = 0;
			while (iter.hasNext()) {
				MActivityAction mActivityAction = (MActivityAction) iter.next();
				if (mActivityAction.isHide()
						|| mActivityAction.getMAction() == null)
					continue;
				JSONObject actionNode = new JSONObject();
				// The index counts only visible actions and is padded to four digits. Example: the
				// 7th gives "0007" and the id menuOid_0007, the 123rd gives "0123", and from 10000
				// on there is no padding.
				index++;
				String subindex = (index < 10 ? "000" : index < 100 ? "00"
						: index < 1000 ? "0" : "") + index;
				String subId = menuVO.getStruId() + subindex;
				actionNode.put("id", menuVO.getOid() + "_" + subindex);
				actionNode.put("pId", menuVO.getOid());
				// When a UI is attached, the label is "UI name-action name".
				actionNode.put("name", mActivityAction.getMUI() == null ?
						mActivityAction.getMAction().getName() : 
							new StringBuilder(String.valueOf(mActivityAction.getMUI().getName())).append("-")
							.append(mActivityAction.getMAction().getName()).toString());
				actionNode
						.put("action", mActivityAction.getMAction().getOid());
				actionNode.put("struId", subId);
				actionNode.put("isParent", false);
				actionNode.put("type", "action");
				if (permissions != null) {
					boolean all = false;
					// When CollectionUtils.contains matches "null==action" against the
					// permissions, every action node is checked. Otherwise only actions with a
					// matching permission are checked.
					if (CollectionUtils.contains(permissions, "null==action")) {
						all = true;
					}
					for (Iterator it1 = permissions.iterator(); it1.hasNext();) {
						MActivityPermissionVO apVO = (MActivityPermissionVO) it1
								.next();
						if (all
								|| apVO.getAction() != null
								&& apVO.getAction().getOid().equals(
										mActivityAction.getMAction().getOid())) {
							actionNode.put("checked", true);
						}

					}
				}

				actionNodes.add(actionNode);
			}
			return actionNodes;
		} else {
			return actionNodes;
		}
	}

	/**
	 * Builds two menu caches on first use and returns the one keyed by oid. allProjectMenus is
	 * keyed by struId, and its value becomes a Collection when several menus share one struId.
	 * Menus come from allProjectMenu1 in the login's BFP_Console context. The rebuild runs only
	 * while the struId map is missing or empty.
	 */
	private Map getMenus() {
		Map menus = this.getBfpActivityContext().get("allProjectMenus") == null ? null
				: (Map) this.getBfpActivityContext().get("allProjectMenus");
		Map menus2 = this.getBfpActivityContext().get("allProjectMenusOid") == null ? null
				: (Map) this.getBfpActivityContext().get("allProjectMenusOid");
		if (menus == null || menus.isEmpty()) {
			List list = null;
			List allList = (List) this
					.getBfpMainContext()
					.getContext(
							this.getLoginNo() + "BFP_Console")
					.get("allProjectMenu1");

			if (this.getUser().isAdmin()) {
				list = allList;
			} else {
				Object obj = this
						.getBfpMainContext()
						.getContext(
								this.getLoginNo()
										+ "BFP_Console")
						.get("projectMenu1");
				list = obj == null ? null : (List) obj;
			}

			menus = new LinkedHashMap();
			menus2 = new LinkedHashMap();
			if (allList != null && allList.size() > 0) {
				for (Iterator it = allList.iterator(); it.hasNext();) {
					MenuVO menu = (MenuVO) it.next();

					// Menus whose struId starts with "0008" are left out of both maps.
					if (menu.getStruId().startsWith("0008")) {
						continue;
					}
					// The parent struId drops the last four characters. Example: "00010003" gives
					// "0001", and a four-character top-level struId gives "" and has no parent.
					String pStruId = menu.getStruId().substring(0,
							menu.getStruId().length() - 4);
					if (!StringUtils.isEmpty(pStruId)) {
						MenuVO parent = null;
						// When several menus share the parent struId, the first non-leaf one is
						// used. If all of them are leaves, the last one is used.
						if (menus.get(pStruId) instanceof java.util.Collection) {

							for (Iterator it1 = ((java.util.Collection) menus
									.get(pStruId)).iterator(); it1.hasNext();) {
								parent = (MenuVO) it1.next();
								if (!parent.isLeaf()) {// 寻找非叶子节点
									break;
								}
							}
						} else {
							parent = (MenuVO) menus.get(pStruId);
						}
						// A menu whose parent has not been seen earlier in the list is dropped
						// from both maps.
						if (parent == null)
							continue;

						if (parent.getChildren() == null) {
							parent.setChildren(new ArrayList());
						}
						parent.getChildren().add(menu);
						menu.setParent(parent);
					}
					if (!menus.containsKey(menu.getStruId())) {
						menus.put(menu.getStruId(), menu);
					} else {
						Object o = menus.get(menu.getStruId());
						if (o instanceof Collection) {
							((Collection) o).add(menu);
						} else {
							java.util.Collection l = new ArrayList();
							l.add(o);
							l.add(menu);

							menus.put(menu.getStruId(), l);
						}

					}
					if (!menus2.containsKey(menu.getOid())) {
						menus2.put(menu.getOid(), menu);
					}
				}
			}
			this.getBfpActivityContext().put("allProjectMenus", menus);
			this.getBfpActivityContext().put("allProjectMenusOid", menus2);

			// Admins may check every menu. Other users may check only those in projectMenu1, and
			// getZTreeNodes disables the rest.
			this.getBfpActivityContext().put("projectMenu1Oid",
					CollectionUtils.fetchValues(list, "oid"));
		}
		return menus2;
	}
}
