/*
 * Serves the web actions of a metadata-driven query screen. It picks which query scheme applies to
 * a request, turns request parameters or configured expressions into query parameters, runs the
 * search through the "findByCond" service, and renders each condition as an HTML input or select
 * fragment. State that outlives a request sits in the activity context under "querySchemaList",
 * "querySchema", "queryData", "queryPage" and "queryList". A per-login, per-activity context
 * carries one-shot FROM/WHERE/ORDER BY fragments that getMQueryData uses and then clears. The
 * usual path is execAction, then queryData, getQueryDataList, getMQueryData, with getCurrentScheme
 * and initialData feeding the rendering and jqGrid methods.
 */
package org.evlaren.web.main;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import ognl.Ognl;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.DateTime;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MAuditActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MNameElement;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.core.MUIMain;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.core.constant.MOperatorTypeCon;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryOrderBy;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.IJqGridTreeModel;
import org.evlaren.web.utils.JqGridUtils;
import org.evlaren.web.utils.Page;

/**
 * Action codes not handled by the dispatchers below fall through to the superclass, for both
 * execution and result naming, so the two dispatch methods must be kept in step.
 */
public class BfpQueryMain extends BfpMain implements IBfpQueryMain {

	private Logger logger = Logger.getLogger(BfpQueryMain.class);

	/**
	 * Dispatches on the action code. "commonQuery" shares the queryData path with "queryData".
	 * "getConditionValue" loads the dropdown initial data only when the caller is not asking for
	 * the JSON condition list (parameter list is not "true"), since that list carries no option
	 * data. Both company-change codes reload initial data for the newly chosen company.
	 */
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("viewScheme")) {// 查看指定的查询方案
			viewScheme();
		} else if (action.getCode().equals("queryData")) {
			queryData();
		} else if (action.getCode().equals("hasCondition")) {
			hasCondition();
		} else if (action.getCode().equals("commonQuery")) {
			queryData();
		} else if (action.getCode().equals("getConditionValue")) {
			// Only the single-condition HTML rendering reads "findInitialData", so the service
			// round trip in initialData is skipped for list requests.
			if (!"true".equals(getParameter("list"))) {
				initialData();
			}
			getConditionValue();
		} else if (action.getCode().equals("changeCompany")
				|| action.getCode().equals("commonQueryChangeCompany")) {
			if (action.getCode().equals("commonQueryChangeCompany")) {
				// The common-query variant marks the request as a UI event before the reload.
				// Plain "changeCompany" does not.
				this.setUiEvent(true);
			}
			initialData();
		} else {
			super.execAction(action);
		}
	}

	/**
	 * Maps action codes to result names. "hasCondition" and "getConditionValue" return "none"
	 * because they write the response body themselves. "commonQueryChangeCompany" is not listed
	 * here, so its result name comes from the superclass even though execAction handles it.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("viewScheme")) {
			return "viewScheme";
		} else if (action.getCode().equals("queryData")) {
			return "queryData";
		} else if (action.getCode().equals("hasCondition")) {
			return "none";
		} else if (action.getCode().equals("getConditionValue")) {
			return "none";
		} else if (action.getCode().equals("commonQuery")) {
			return "mntSubmit";
		} else if (action.getCode().equals("changeCompany")) {
			return "viewScheme";
		} else {
			return super.getExecActionResult(action);
		}
	}

	/**
	 * Prints "true" when the scheme whose oid equals the qyIndex parameter (both sides trimmed)
	 * has at least one displayed condition, and "false" when no scheme matches or none is
	 * displayed. A missing qyIndex fails inside the try and comes back as a BfpException carrying
	 * only the message.
	 */
	public void hasCondition() throws BfpException {
		try {
			List schemeList = this.getQuerySchemeList();
			String qyIndex = getParameter("qyIndex");
			MQueryScheme mQueryScheme = null;
			boolean display = false;
			// The null check in the loop guard lets an activity with no schemes fall straight
			// through to a false answer.
			for (int i = 0; schemeList != null && i < schemeList.size(); i++) {
				MQueryScheme queryScheme = (MQueryScheme) schemeList.get(i);
				if (queryScheme.getOid().trim().equals(qyIndex.trim())) {
					mQueryScheme = queryScheme;
					break;
				}
			}
			if (mQueryScheme != null
					&& mQueryScheme.getMQueryConditionList() != null) {
				Iterator it = mQueryScheme.getMQueryConditionList().iterator();
				while (it.hasNext()) {
					MQueryCondition mQueryCondition = (MQueryCondition) it
							.next();
					if (mQueryCondition != null && mQueryCondition.isDisplay()) {
						display = true;
						break;
					}
				}
			}
			HttpServletResponse response = this.getResponse();
			// The boolean is written as plain text in GBK so the calling page can compare the
			// response to the string "true".
			response.setContentType("text/html; charset=gbk");
			response.getWriter().print(display);
		} catch (Exception ex) {
			throw new BfpException(ex.getMessage());
		}
	}

	/** 查看指定的查询方案 */
	public void viewScheme() throws BfpException {
		// Publishes the resolved scheme as init data and sets "viewScheme" in the per-activity
		// context, which closeScheme later removes. initialData then loads dropdown options for
		// the company in effect.
		this.addInitData("queryScheme", getCurrentScheme());
		this.getCurrentBfpActivityContext().put("viewScheme", true);
		initialData();
	}

	/** 查询 */
	public void queryData() throws BfpException {
		// A jqGrid refresh with fresh=true reuses the list already cached under "queryList"
		// instead of running the query again.
		if ("getJqGridData".equals(getParameter("operation"))
				&& "true".equals(getParameter("fresh"))) {// 属于jqgrid刷新
			return;
		}
		// Only an explicit "false" makes getMQueryData take values from the scheme's configured
		// expressions. A missing parameter or any other value reads the submitted form fields.
		if ("false".equals(getParameter("isFromPage"))) {
			this.getQueryDataList(false, true);
		} else {
			getQueryDataList(true, true);
		}
	}

	// 获取当前方案
	public MQueryScheme getCurrentScheme() {
		// Resolves the scheme in a fixed order: the qyindex oid, then schemeCode in the cached
		// list, then schemeCode among the schemes the service returns for MClassCode, then the
		// scheme attached to the UI property named by relation, then the last scheme stored under
		// "querySchema", then the default scheme, then the first scheme. Code-specific customWhere
		// rules and permission flags are applied to whichever scheme wins. The parameter read here
		// is "qyindex" in lower case, while hasCondition reads "qyIndex".
		MQueryScheme mQueryScheme = null;
		String qyIndex = this.getParameter("qyindex");
		String schemeCode = this.getParameter("schemeCode");
		String property = this.getParameter("relation");
		if (!StringUtils.isEmpty(qyIndex)) {
			// Tries the context's two-argument lookup first. When it yields nothing, the scheme
			// list is reloaded and scanned for an exact, untrimmed oid match.
			mQueryScheme = (MQueryScheme) this.getBfpActivityContext().get(
					"querySchemaList", qyIndex);
			if (mQueryScheme == null) {

				List querySchemeList = null;
				try {
					querySchemeList = getQuerySchemeList();
					this.getBfpActivityContext().put("querySchemaList",
							querySchemeList);
				} catch (BfpException ex) {
					// A failure to load the list is only printed, so resolution goes on to the
					// schemeCode, relation and fallback steps.
					ex.printStackTrace();
				}
				if (querySchemeList != null) {
					for (Iterator iterator = querySchemeList.iterator(); iterator != null
							&& iterator.hasNext();) {
						MQueryScheme queryScheme = (MQueryScheme) iterator
								.next();
						if (qyIndex.equals(queryScheme.getOid())) {
							// A scheme found this way is stored as "querySchema", so the later
							// last-used fallback returns it when a request carries no selector.
							this.getBfpActivityContext().put("querySchema",
									queryScheme);
							mQueryScheme = queryScheme;
							break;
						}
					}
				}

			}
		}
		// Matching by schemeCode uses equals on getCode, so a scheme with a null code in the list
		// would throw here.
		if (mQueryScheme == null && !StringUtils.isEmpty(schemeCode)) {
			List schemeList = null;
			try {
				schemeList = getQuerySchemeList();
				this.getBfpActivityContext().put("querySchemaList",
						schemeList);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			for (int i = 0; schemeList != null && i < schemeList.size(); i++) {
				MQueryScheme queryScheme = (MQueryScheme) schemeList.get(i);
				if (queryScheme != null
						&& queryScheme.getCode().equals(schemeCode)) {
					getBfpActivityContext().put("querySchema", queryScheme);
					mQueryScheme = queryScheme;
					break;
				}
			}
			// Runs only when the cached list has no scheme with that code and the request names a
			// class. Entries returned here are used without calling clone and are not added to
			// "querySchemaList".
			if (mQueryScheme == null
					&& !StringUtils.isEmpty(getParameter("MClassCode"))) {
				List paramList = new ArrayList();
				paramList
						.add(new ServiceParam(getLoginNo(), String.class));
				paramList.add(new ServiceParam(
						this.getParameter("MClassCode"), String.class));
				try {
					MValueObject[] mValueObjects = (MValueObject[]) InvokeCtrlService(
							"getQuerySchemeByMClassCode", paramList);
					for (int i = 0; mValueObjects != null
							&& i < mValueObjects.length; i++) {
						MQueryScheme queryScheme = (MQueryScheme) mValueObjects[i];
						if (queryScheme != null
								&& queryScheme.getCode().equals(schemeCode)) {
							getBfpActivityContext().put("querySchema",
									queryScheme);
							mQueryScheme = queryScheme;
							break;
						}
					}
				} catch (BfpException e) {
					e.printStackTrace();
				}
			}
		}

		// The relation parameter names a property shown on the activity's UI. When the activity
		// has no UI main, the full activity is loaded again by the activitycode parameter so its
		// UI items can be searched.
		if (mQueryScheme == null && !StringUtils.isEmpty(property)) {
			MUIMain muimain = getMActivity().getMUIMain();
			if (muimain == null) {
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(getLoginNo());
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(this.getParameter("activitycode"));
				param.setParamType(String.class);
				paramList.add(param);
				MActivity activity = null;
				try {
					activity = (MActivity) this.getServiceInvoker()
							.servcieInvoker(null, "getActivityAllByCode",
									paramList);
					muimain = (activity == null ? null : activity
							.getMUIMain());
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			if (muimain != null) {
				// The break leaves only the item loop, so later MUIs are still scanned and a later
				// matching item replaces an earlier one. If the matching item carries no scheme,
				// mQueryScheme stays null and the fallbacks run.
				for (int k = 0; muimain != null
						&& muimain.getMUIList() != null
						&& k < muimain.getMUIList().size(); k++) {
					MUI mui = (MUI) muimain.getMUIList().get(k);
					if (mui != null) {
						List uiItemList = mui.getMUIItemList();
						for (int i = 0; uiItemList != null
								&& i < uiItemList.size(); i++) {
							MUIItem item = (MUIItem) uiItemList.get(i);
							// Items whose type code is 1 are cast to MPropertyItem to reach their
							// property and attached scheme, so other item types are skipped.
							if (item.getMUIItemTypeCon() == 1) {
								MProperty p = ((MPropertyItem) item)
										.getMProperty();
								if (p != null && property.equals(p.getCode())) {
									MQueryScheme queryScheme = ((MPropertyItem) item)
											.getMQueryScheme();
									getBfpActivityContext().put("querySchema",
											queryScheme);
									mQueryScheme = queryScheme;
									break;
								}
							}
						}
					}
				}
			}
		}

		// Falls back to the scheme last stored under "querySchema", which setCurrentScheme and the
		// lookups above write.
		if (mQueryScheme == null) {
			// 如果没有查询方案系统上次显示的查询方案
			mQueryScheme = (MQueryScheme) this.getBfpActivityContext().get(
					"querySchema");
			if (mQueryScheme == null) {
				List querySchemeList = null;
				try {
					querySchemeList = getQuerySchemeList();
				} catch (BfpException e) {
					e.printStackTrace();
				}
				if (querySchemeList != null) {
					for (Iterator iterator = querySchemeList.iterator(); iterator != null
							&& iterator.hasNext();) {
						MQueryScheme queryScheme = (MQueryScheme) iterator
								.next();
						if (queryScheme.isDefaultScheme()) {
							// 如果又设置为默认的查询方案
							this.getBfpActivityContext().put("querySchema",
									queryScheme);
							mQueryScheme = queryScheme;
							break;
						}

					}
				}
				// 没有默认方案时取第一个查询方案
				if (querySchemeList != null && mQueryScheme == null) {
					// getQuerySchemeList turns an empty list into null, so get(0) only runs on a
					// non-empty list. Unlike a default scheme, the first scheme is not stored as
					// "querySchema".
					mQueryScheme = (MQueryScheme) querySchemeList.get(0);
				}

			}
		}
		// Each room-selection scheme replaces customWhere with a fixed status filter and sets
		// "customWhere_Authoriz", so a prompt WHERE fragment in getMQueryData is appended to that
		// filter instead of replacing it.
		if (mQueryScheme != null
				&& mQueryScheme.getCode().equals("RoomSubcribeQuery")) {// 预定选房
			processRoomSubcribeQueryScheme(mQueryScheme);
		}
		if (mQueryScheme != null
				&& mQueryScheme.getCode().equals("RoomContractQuery")) {// 签约选房
			processRoomContractQueryScheme(mQueryScheme);
		}
		if (mQueryScheme != null
				&& mQueryScheme.getCode().equals("RoomGatheringQuery")) {// 回款选房
			processRoomGatheringQueryScheme(mQueryScheme);
		}
		// For the listed contract schemes, any customWhere left on the scheme instance is cleared,
		// but only when the activity has a class.
		if (mQueryScheme != null
				&& this.getMClass() != null
				&& (mQueryScheme.getCode().equals("ContractValidNoShare")// 不共享查看有效合同
						|| mQueryScheme.getCode().equals(
								"ContractAlterationVNoShareQuery") || mQueryScheme
						.getCode().equals("ContractPaymentNoShareVQuery"))) {
			mQueryScheme.setValue("customWhere", "");
		}
		// A "customWhere" stored in the activity context wins over every rule above, including the
		// room filters.
		if (mQueryScheme != null && getBfpActivityContext().get("customWhere") != null) {
			mQueryScheme.setValue("customWhere", (String) getBfpActivityContext().get(
					"customWhere"));
		}
		// Permission flags are not copied onto the scheme while serving the "getConditionValue"
		// action.
		if (mQueryScheme != null && !"getConditionValue".equals(getAction().getCode())) {

			setPermissions(mQueryScheme);
		}
		return mQueryScheme;
	}

	/**
	 * Consumes the two one-shot close flags first, so the four permission values copied onto the
	 * scheme already reflect any closing done for this request.
	 */
	protected void setPermissions(MQueryScheme mQueryScheme) {
		addDefaultMClassPermission(mQueryScheme);
		addDefaultProjectPermission(mQueryScheme);
		mQueryScheme.getMClass().getCode();

		mQueryScheme.setValue("commonPermission", this.isCommonPermission());
		mQueryScheme.setValue("projectPermission", this.isProjectPermission());
		mQueryScheme.setValue("userPermission", this.isUserPermission());
		mQueryScheme
				.setValue("contractPermission", this.isContractPermission());

	}

	/**
	 * Creates the permission map lazily in the activity context, so flags set during one request
	 * stay in force for later requests on the same context.
	 */
	protected Map getPermissions() {
		Map permissions = (Map) this.getBfpActivityContext()
				.get("permissions");
		if (permissions == null) {
			permissions = new HashMap();
			this.getBfpActivityContext().put("permissions", permissions);
		}
		return permissions;
	}

	/**
	 * An absent flag means the permission is on. Nothing in this class puts true back, so once a
	 * close flag turns a permission off it stays off for that context.
	 */
	public boolean isCommonPermission() {
		return getPermissions().get("commonPermission") == null ? true
				: (Boolean) getPermissions().get("commonPermission");
	}

	public boolean isProjectPermission() {
		return getPermissions().get("projectPermission") == null ? true
				: (Boolean) getPermissions().get("projectPermission");
	}

	/** 是否有用户匹配查询权限 */
	public boolean isUserPermission() {
		return getPermissions().get("userPermission") == null ? true
				: (Boolean) getPermissions().get("userPermission");
	}

	/** 是否有合同匹配查询权限 */
	public boolean isContractPermission() {
		return getPermissions().get("contractPermission") == null ? true
				: (Boolean) getPermissions().get("contractPermission");
	}

	/**
	 * "closeDefaultMClassPermission" is a one-shot request flag. When it holds Boolean true the
	 * common permission is switched off, and the key is removed whatever its value so it does not
	 * act again.
	 */
	public void addDefaultMClassPermission(MQueryScheme mQueryScheme) {
		if (this.getCurrentBfpActivityContext().get(
				"closeDefaultMClassPermission") != null
				&& this.getCurrentBfpActivityContext().get(
						"closeDefaultMClassPermission").equals(true)) {
			getPermissions().put("commonPermission", false);
		}
		this.getCurrentBfpActivityContext().remove(
				"closeDefaultMClassPermission");
	}

	/**
	 * Same one-shot pattern as addDefaultMClassPermission, but it switches off the project
	 * permission.
	 */
	public void addDefaultProjectPermission(MQueryScheme mQueryScheme) {
		if (this.getCurrentBfpActivityContext().get(
				"closeDefaultProjectPermission") != null
				&& this.getCurrentBfpActivityContext().get(
						"closeDefaultProjectPermission").equals(true)) {
			getPermissions().put("projectPermission", false);
		}
		this.getBfpActivityContext().remove("closeDefaultProjectPermission");
	}

	/**
	 * Stores the scheme as the last one used. getCurrentScheme returns it when a request names no
	 * scheme.
	 */
	public void setCurrentScheme(MQueryScheme queryScheme) {
		this.getBfpActivityContext().put("querySchema", queryScheme);
	}

	/**
	 * Returns the cached list or builds it. With no class but a schemeCode parameter, it fetches
	 * that single scheme with "findQuerySchemeByCode". Otherwise it loads every scheme for the
	 * MClassCode parameter, or for the current class code when that parameter is empty. Because an
	 * empty result is cached as null, the next call runs the service again.
	 */
	public List getQuerySchemeList() throws BfpException {
		List querySchemeList = (List) this.getBfpActivityContext().get(
				"querySchemaList");
		if (querySchemeList == null) {
			if (this.getMClass() == null && this.getParameter("schemeCode") != null) {

				List paramList = new ArrayList();
				paramList.add(new ServiceParam(getLoginNo(),
						String.class));
				paramList.add(new ServiceParam(this
						.getParameter("schemeCode"), String.class));
				Object scheme = InvokeCtrlService("findQuerySchemeByCode",
						paramList);
				// When the code matches no scheme the list stays null, and null is both cached and
				// returned.
				if (scheme != null) {
					querySchemeList = new ArrayList();
					querySchemeList.add(scheme);
				}
				this.getBfpActivityContext().put("querySchemaList",
						querySchemeList);
				return querySchemeList;
			}

			String mClassCode = this.getParameter("MClassCode");
			if (StringUtils.isEmpty(mClassCode)) {
				// When the parameter is empty, the activity must have a class, because
				// getMClass().getCode() is called directly.
				mClassCode = this.getMClass().getCode();
			}
			querySchemeList = new ArrayList();
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParamType(String.class);
			param.setParam(mClassCode);
			paramList.add(param);
			MValueObject[] mValueObjects = (MValueObject[]) this
					.getServiceInvoker().servcieInvoker(null,
							"getQuerySchemeByMClassCode", paramList);

			for (int i = 0; mValueObjects != null && i < mValueObjects.length; i++) {
				MValueObject mValueObject = mValueObjects[i];
				try {
					// Each scheme is cloned and tagged "clone". getConditionList only adds the
					// keyword condition to schemes with that tag. If clone throws, the tag is not
					// set and the original object is added untagged.
					mValueObject = (MValueObject) mValueObject.clone();
					mValueObject.setAddInfo("clone", Boolean.TRUE);
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				querySchemeList.add(mValueObject);
			}
			// An empty list becomes null, so callers test only for null. That is why
			// getCurrentScheme can take get(0) without a size check.
			querySchemeList = querySchemeList.size() == 0 ? null : querySchemeList;
			this.getBfpActivityContext().put("querySchemaList", querySchemeList);
		}
		return querySchemeList;
	}

	/**
	 * Builds the MQueryData for a search. With noCondition=1 it starts from a fresh query data
	 * object and page. Otherwise it reuses the cached "queryData" and "queryPage". A currentPage
	 * request without isFresh only moves the window over the existing parameters. Any other
	 * request rebuilds the parameters from the scheme's conditions. It then caches both objects
	 * and merges the one-shot custom fragments from the per-activity context.
	 */
	public MQueryData getMQueryData(boolean isFromPage, boolean isPagination) {
		MQueryData mQueryData = null;
		Page page = null;
		String noCondition = this.getParameter("noCondition");
		String pageSize = this.getParameter("pageSize");
		// Common queries always run against the activity's own scheme, stored first so that
		// getCurrentScheme's last-used fallback finds it.
		if (this.getAction().getCode().equals("commonQuery")) {
			MQueryScheme qs = getMActivity().getMQueryScheme();
			this.setCurrentScheme(qs);
		}
		if (noCondition != null && noCondition.equals("1")) {
			mQueryData = new MQueryData();
			page = new Page();

			if (StringUtils.isNotEmpty(pageSize)) {
				try {
					// A non-numeric pageSize is printed and ignored, leaving the page's current
					// size.
					page.setPageSize(Integer.valueOf(pageSize));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each getCurrentScheme call runs the full resolution again, including the customWhere
			// rules and permission copying, so the scheme stored is the one the query data now
			// holds.
			mQueryData.setMQueryScheme(getCurrentScheme());
			this.setCurrentScheme(getCurrentScheme());
		} else {
			mQueryData = (MQueryData) getBfpActivityContext()
					.get("queryData");
			if (mQueryData == null) {
				mQueryData = new MQueryData();
			}
			page = (Page) getBfpActivityContext().get("queryPage");
			if (page == null) {
				page = new Page();
			}
			try {
				if (StringUtils.isNotEmpty(pageSize)) {
					page.setPageSize(Integer.valueOf(pageSize));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			mQueryData.setMQueryScheme(getCurrentScheme());
			this.setCurrentScheme(getCurrentScheme());
		}
		String currentPage = this.getParameter("currentPage");

		if (currentPage != null && this.getParameter("isFresh") == null) {
			// A paging request keeps the parameters built earlier. A non-numeric currentPage
			// throws NumberFormatException, which nothing here catches. The count is the page size
			// when paginating and 0 otherwise.
			page.setCurrentPage(Integer.parseInt(currentPage));
			page.autoCalculate();
			mQueryData.setFrom(page.getStartindex());
			mQueryData.setCount(isPagination ? page.getPageSize() : 0);

		} else {// 第一次查询
			// First query or refresh: the parameter set is rebuilt from every condition of the
			// current scheme.
			MQueryScheme queryScheme = this.getCurrentScheme();

			Iterator iter = null;
			if (queryScheme != null) {
				iter = queryScheme.getMQueryConditionList() == null ? null
						: queryScheme.getMQueryConditionList().iterator();
				// Schemes with a business scheme get the session's "schemeBusiParam" copied into
				// their values before the query runs.
				if (queryScheme.getBusinessScheme() != null) {

					queryScheme.setValue("schemeBusiParam",
							this.getSession().get("schemeBusiParam"));
				}
			}
			// Parameters are gathered in a new set that replaces the previous one, so conditions
			// cleared on the form drop out of the query.
			Set set = new HashSet();
			while (iter != null && iter.hasNext()) {
				MQueryCondition mQueryCondition = (MQueryCondition) iter.next();
				// 设置查询条件显示内容

				boolean isCustom = mQueryCondition.getAddInfo("html") != null
						|| mQueryCondition instanceof ICustomCondition;
				// The field name joins the property path with the trimmed oid twice. For example,
				// path "company.oid" and oid "12" give "company.oid1212". getConditionValue builds
				// the same name, so the rendered inputs and this lookup agree.
				String name = mQueryCondition.getPropertyPath()
						+ mQueryCondition.getOid().trim()
						+ mQueryCondition.getOid().trim();
				// 设置一个初始值
				Object expressionValue = null;

				// The configured expression is the fallback value. For relation properties a
				// numeric expression is discarded, so only a non-number can act as a relation
				// default.
				if (mQueryCondition.getExpression() != null) {
					try {
						expressionValue = mQueryCondition.getExpression();

					} catch (Exception e) { 
					}
					if (mQueryCondition.getMProperty() != null
							&& mQueryCondition.getMProperty().getMRelation() != null
							&& expressionValue instanceof Number)
						expressionValue = null;
				}

				// A displayed condition yields a parameter only when it has a usable value. Empty
				// strings never count, and for select conditions (process component 2) the value
				// "-1" never counts, since that is the value of the "--" option rendered in
				// getConditionValue. Expression-based runs also drop "0" for enumerations and
				// numbers for relations. Page-based runs drop "-1" for enumerations too.
				if (mQueryCondition.isDisplay()) {// 显示参数

					// The cases in order are: custom from expression, custom from request, plain
					// from expression, and plain from request. Under "commonQuery", a plain
					// request value may be absent if an expression exists, and enumeration
					// conditions also need either a request value or an expression that is not
					// zero.
					if ((isCustom ? (isFromPage == false ? (mQueryCondition
							.getExpression() != null
							&& !"".equals(mQueryCondition.getExpression()) && (mQueryCondition
							.getProcessComponent() != 2 || !"-1"
							.equals(mQueryCondition.getExpression().toString()
									.trim())))
							: (this.getParameter(mQueryCondition.getOid()) != null
									&& !"".equals(this.getParameter(mQueryCondition
											.getOid())) && (mQueryCondition
									.getProcessComponent() != 2 || !"-1"
									.equals(this.getParameter(mQueryCondition
											.getOid()))))) :

					(isFromPage == false ? ((mQueryCondition.getExpression() != null
							&& !"".equals(mQueryCondition.getExpression())
							&& (mQueryCondition.getMProperty().getMDataType() == null || mQueryCondition
									.getMProperty().getMDataType()
									.getMEnumerationType() == null || !"0"
									.equals(mQueryCondition.getExpression()
											.toString().trim())) && (mQueryCondition
							.getMProperty().getMRelation() == null || !(mQueryCondition
							.getExpression() instanceof Number))))
							: ((this.getAction().getCode()
									.equals("commonQuery")) ? (!StringUtils
									.isEmpty(this.getParameter(name))
									|| expressionValue != null)
									&& (this.getParameter(name) == null || (!""
											.equals(this.getParameter(name))
											&& (mQueryCondition
													.getProcessComponent() != 2 || !this
													.getParameter(name)
													.equals("-1"))
											&& (mQueryCondition
													.getMProperty()
													.getMDataType() == null
													|| mQueryCondition
															.getMProperty()
															.getMDataType()
															.getMEnumerationType() == null || !this
													.getParameter(name)
													.equals("-1"))))
									&& (mQueryCondition.getMProperty().getMDataType() == null
											|| mQueryCondition.getMProperty().getMDataType().getMEnumerationType() == null
											|| !StringUtils.isEmpty(this.getParameter(name)) || !(expressionValue == null || NumberUtils
											.getInt(expressionValue) == 0))
									: (this.getParameter(name) != null
											&& !""
													.equals(this
															.getParameter(name))
											&& (mQueryCondition
													.getProcessComponent() != 2 || !this
													.getParameter(name)
													.equals("-1")) && (mQueryCondition
											.getMProperty().getMDataType() == null
											|| mQueryCondition.getMProperty()
													.getMDataType()
													.getMEnumerationType() == null || !this
											.getParameter(name).equals("-1"))))))) {
						MQueryDataParam mQueryDataParam = new MQueryDataParam();
						mQueryDataParam.setMQueryCondition(mQueryCondition);
						mQueryDataParam.setOperator(mQueryCondition
								.getOperatorType());
						String value = null;
						// Custom conditions read the bare-oid field and plain conditions read the
						// composite name, matching the names used when the inputs are rendered.
						if (isCustom) {
							value = this.getParameter(mQueryCondition.getOid());

						} else {
							value = this.getParameter(name);
						}

						// Only expression-based runs evaluate the expression. A string of the form
						// "Macro(...)" goes to the "getExpressionValue" service. If that fails,
						// the exception is swallowed and the raw string stays as the value.
						if (isFromPage == false
								&& expressionValue instanceof String) {
							try {
								expressionValue = parseExpression((String) expressionValue);
							} catch (BfpException e) {
							}
						}

						if (isCustom) {
							// For custom conditions the add-info "dataType" chooses parsing. "4"
							// uses Date.valueOf, which needs yyyy-[m]m-[d]d. "5" appends "0.0" and
							// uses Timestamp.valueOf. A value that does not parse throws
							// IllegalArgumentException out of this method.
							if ("4".equals(mQueryCondition
									.getAddInfo("dataType"))) {
								mQueryDataParam
										.setValue(isFromPage == false ? expressionValue
												: Date.valueOf(value));
							} else if ("5".equals(mQueryCondition
									.getAddInfo("dataType"))) {
								mQueryDataParam
										.setValue(isFromPage == false ? expressionValue
												: Timestamp
														.valueOf(value
																+ "0.0"));
							} else

								mQueryDataParam
										.setValue(isFromPage == false ? expressionValue
												: (Object) value);
							// An ICustomCondition builds its own FROM and WHERE text from the
							// value and marks "noparam". These are stored as add-info on the
							// condition object itself, so they stay on that scheme instance until
							// the next build overwrites them.
							if (mQueryCondition instanceof ICustomCondition) {
								String from = ((ICustomCondition) mQueryCondition)
										.getFrom(isFromPage == false ? expressionValue
												.toString() : value);
								String where = ((ICustomCondition) mQueryCondition)
										.getWhere(isFromPage == false ? expressionValue
												.toString() : value);
								mQueryCondition.setAddInfo("from", from);
								mQueryCondition.setAddInfo("where", where);
								mQueryCondition.setAddInfo("noparam", true);

							}
						} else {

							// The primitive type comes from getMPrimitiveType, which is cached per
							// condition oid. Types 4 and 5 parse the request value as Date or
							// Timestamp, except that a common query with a blank field keeps the
							// expression as its default.
							if (this.getMPrimitiveType(mQueryCondition) == 4) {
								if ((this.getAction().getCode()
										.equals("commonQuery")
										&& expressionValue != null && StringUtils
										.isEmpty(value))) {
									mQueryDataParam.setValue(expressionValue);
								} else
									mQueryDataParam.setValue((isFromPage == false ? expressionValue
											: (Object) Date
													.valueOf(value)));
							} else if (this.getMPrimitiveType(mQueryCondition) == 5) {
								if ((this.getAction().getCode()
										.equals("commonQuery")
										&& expressionValue != null && StringUtils
										.isEmpty(value))) {
									mQueryDataParam.setValue(expressionValue);
								} else {
									mQueryDataParam
											.setValue((isFromPage == false ? expressionValue
													: (Object) Timestamp
															.valueOf(value
																	+ "0.0")));
								}
							} else {
								// Operator type 10 pairs with the "multiple" select rendered in
								// getConditionValue. The raw parameter map is read so every
								// selected value is kept, and a String[] is wrapped as a List.
								if (isFromPage
										&& mQueryCondition.getOperatorType() == 10) {
									Object o = this.getRequest().getParameterMap().get(name);
									if(o instanceof String[]){
										o = Arrays.asList((String[])o);
									}
									mQueryDataParam.setValue(o);
													
								} else if ((this.getAction().getCode().equals("commonQuery")
										&& expressionValue != null && StringUtils
										.isEmpty(value))) {

									mQueryDataParam.setValue(expressionValue);
								} else {
									mQueryDataParam.setValue((isFromPage == false ? expressionValue
											: (Object) value));
								}
							}
						}
						set.add(mQueryDataParam);
					}
				} else if (mQueryCondition.getExpression() != null
						&& !"".equals(mQueryCondition.getExpression())) { // 配置参数

					MQueryDataParam mQueryDataParam = new MQueryDataParam();
					mQueryDataParam.setMQueryCondition(mQueryCondition);
					mQueryDataParam.setOperator(mQueryCondition
							.getOperatorType());
					mQueryDataParam.setValue(mQueryCondition.getExpression());
					set.add(mQueryDataParam);
					if (mQueryCondition instanceof ICustomCondition
							&& mQueryCondition.getExpression() != null) {
						String from = ((ICustomCondition) mQueryCondition)
								.getFrom(mQueryCondition.getExpression()
										.toString());
						String where = ((ICustomCondition) mQueryCondition)
								.getWhere(mQueryCondition.getExpression()
										.toString());
						mQueryCondition.setAddInfo("from", from);
						mQueryCondition.setAddInfo("where", where);
						mQueryCondition.setAddInfo("noparam", true);

					}
				}
			}
			mQueryData.setMQueryDataParams(set);
			if (page == null) {
				page = new Page();
			}
			// A rebuilt search always restarts at the first row. The count rules are the same as
			// for paging.
			mQueryData.setFrom(0);
			mQueryData.setCount(isPagination ? page.getPageSize() : 0);
		}
		// Records on the scheme whether the values came from the form, for code that reads the
		// scheme's values later.
		mQueryData.getMQueryScheme().setValue("isFromPage",
				isFromPage == false ? false : true);
		// Both objects are cached so the next paging request and getConditionValue's default
		// values see this search.
		getBfpActivityContext().put("queryPage", page);
		getBfpActivityContext().put("queryData", mQueryData);
		// The per-activity context holds one-shot fragments set by other screens or prompts. Each
		// is merged into the scheme values and then set to null so it applies to a single query.
		if (this.getCurrentBfpActivityContext() != null) {
			try {
				String paramCustomFrom = (String) this
						.getCurrentBfpActivityContext().get("paramCustomFrom");
				// paramCustomFrom is appended to any existing customFrom. A null existing value
				// counts as "".
				if (paramCustomFrom != null) {
					String customFrom = (String) (mQueryData
							.getMQueryScheme().getValue("customFrom") == null ? ""
							: mQueryData.getMQueryScheme().getValue(
									"customFrom"));
					mQueryData.getMQueryScheme().setValue("customFrom",
							customFrom + paramCustomFrom);
					this.getCurrentBfpActivityContext().put("paramCustomFrom",
							null);
				}
				String paramCustomWhere = (String) this
						.getCurrentBfpActivityContext()
						.get("paramCustomWhere");
				// paramCustomWhere is appended directly, so it must bring its own leading
				// connector such as " and ...", as the room filters do.
				if (paramCustomWhere != null) {
					String customWhere = (String) (mQueryData
							.getMQueryScheme().getValue("customWhere") == null ? ""
							: mQueryData.getMQueryScheme().getValue(
									"customWhere"));
					mQueryData.getMQueryScheme().setValue("customWhere",
							customWhere + paramCustomWhere);
					this.getCurrentBfpActivityContext().put(
							"paramCustomWhere", null);

				}
				String paramCustomOrderBy = (String) this
						.getCurrentBfpActivityContext().get(
								"paramCustomOrderBy");

				// ORDER BY fragments are joined with a comma. For example, existing "a.code" plus
				// "a.name desc" gives "a.code,a.name desc". With nothing existing, the result is
				// just the fragment.
				if (paramCustomOrderBy != null) {
					String customOrderBy = (String) (mQueryData
							.getMQueryScheme().getValue("customOrderBy") == null ? ""
							: mQueryData.getMQueryScheme().getValue(
									"customOrderBy"));
					mQueryData
							.getMQueryScheme()
							.setValue(
									"customOrderBy",
									customOrderBy
											+ (customOrderBy.equals("") ? "" : ",")
											+ paramCustomOrderBy);
					this.getCurrentBfpActivityContext().put(
							"paramCustomOrderBy", null);
				}
				String customFrom = (String) this.getCurrentBfpActivityContext()
						.get("promptParamCustomFrom");
				// A prompt FROM fragment replaces customFrom outright rather than appending to it.
				if (customFrom != null) {
					mQueryData.getMQueryScheme()
							.setValue("customFrom", customFrom);
					this.getCurrentBfpActivityContext().put(
							"promptParamCustomFrom", null);
				}
				String customWhere = (String) this
						.getCurrentBfpActivityContext().get(
								"promptParamCustomWhere");
				// With "customWhere_Authoriz" true, as set by the room and contract filter
				// methods, the prompt WHERE is appended unless the existing text already contains
				// it, which prevents doubling on repeated searches. With the flag false it
				// replaces customWhere.
				if (customWhere != null) {
					String customWhereStr = mQueryData.getMQueryScheme()
							.getValue("customWhere") == null ? "" : (String) mQueryData
							.getMQueryScheme().getValue("customWhere");
					boolean flag = this.getCurrentBfpActivityContext().get(
							"customWhere_Authoriz") == null ? false
							: (Boolean) this.getCurrentBfpActivityContext()
									.get("customWhere_Authoriz");
					if (flag) {
						if (customWhereStr.contains(customWhere)) {
							mQueryData.getMQueryScheme().setValue(
									"customWhere", customWhereStr);
						} else {
							mQueryData.getMQueryScheme()
									.setValue(
											"customWhere",
											customWhereStr + customWhere);
						}
					} else {
						mQueryData.getMQueryScheme().setValue("customWhere",
								customWhere);
					}
					this.getCurrentBfpActivityContext().put(
							"promptParamCustomWhere", null);

				}

				// The no-distinct fragment is copied to the scheme's "noDistinct" value and then
				// cleared.
				Object paramCustomNoDistinct = (String) this
						.getCurrentBfpActivityContext().get(
								"paramCustomNoDistinct");
				if (paramCustomNoDistinct != null) {
					mQueryData.getMQueryScheme().setValue("noDistinct",
							paramCustomNoDistinct);
					this.getCurrentBfpActivityContext().put(
							"paramCustomNoDistinct", null);
				}
				// The effective fragments are recorded as "last..." keys. getQueryDataList records
				// them again after its own changes.
				this.getCurrentBfpActivityContext().put(
						"lastCustomFrom",
						mQueryData.getMQueryScheme().getValue("customFrom"));
				this.getCurrentBfpActivityContext().put(
						"lastCustomWhere",
						mQueryData.getMQueryScheme().getValue("customWhere"));
				this.getCurrentBfpActivityContext().put(
						"lastCustomPermissionWhere",
						mQueryData.getMQueryScheme().getValue(
								"customPermissionWhere"));
			} catch (Exception e) {
				logger.info(e.getMessage());
				System.out.println(e.getMessage());
			} finally {
				// The finally block clears the five one-shot fragment keys and resets
				// "customWhere_Authoriz" to false even after a failure. "paramCustomNoDistinct" is
				// cleared only when it was present.
				try {
					this.getCurrentBfpActivityContext().put(
							"paramCustomFrom", null);
					this.getCurrentBfpActivityContext().put(
							"paramCustomWhere", null);
					this.getCurrentBfpActivityContext().put(
							"paramCustomOrderBy", null);
					this.getCurrentBfpActivityContext().put(
							"promptParamCustomFrom", null);
					this.getCurrentBfpActivityContext().put(
							"promptParamCustomWhere", null);
					this.getCurrentBfpActivityContext().put(
							"customWhere_Authoriz", false);
				} catch (Exception e) {
					logger.info(e.getMessage());
					System.out.println(e.getMessage());
				}
			}
		}
		return mQueryData;
	}

	
	/**
	 * Renders one condition as HTML. The default value is taken from the cached query data's
	 * parameter with the same trimmed oid. Rendering is chosen in this order: an "html" add-info,
	 * an ICustomCondition's own HTML, a prompt picker for process component 1, a select for
	 * component 2, and otherwise an input chosen by primitive type. A type outside 1 to 7 yields
	 * an empty string.
	 */
	protected String getConditionValue(MQueryCondition mQueryCondition)
			throws BfpException {
		StringBuffer sb = new StringBuffer();
		Object defaultValue = null;
		MQueryData queryData = (MQueryData) getBfpActivityContext()
				.get("queryData");
		if (queryData != null && queryData.getMQueryDataParams() != null
				&& queryData.getMQueryDataParams().size() > 0) {
			for (Iterator it = queryData.getMQueryDataParams().iterator(); it
					.hasNext();) {
				MQueryDataParam param = (MQueryDataParam) it.next();
				// Parameters whose condition has no oid, as can happen with the audit-activity
				// parameter, are skipped instead of failing the trim below.
				if (param.getMQueryCondition().getOid() == null)
					continue;
				if (mQueryCondition.getOid().trim()
						.equals(param.getMQueryCondition().getOid().trim())) {
					defaultValue = param.getValue();
					break;
				}
			}

		}
		boolean readonly = conditionIsReadOnly(mQueryCondition);
		try {
			if (mQueryCondition.getAddInfo("html") != null) {
				sb.append(mQueryCondition.getAddInfo("html"));
				return sb.toString();
			} else if (mQueryCondition instanceof ICustomCondition
					&& ((ICustomCondition) mQueryCondition).getHTML() != null) {
				return ((ICustomCondition) mQueryCondition).getHTML();
			}
			String name = mQueryCondition.getPropertyPath()
					+ mQueryCondition.getOid().trim()
					+ mQueryCondition.getOid().trim();
			if (mQueryCondition instanceof ICustomCondition) {
				// Custom conditions use the bare oid as field name, matching the request lookup in
				// getMQueryData.
				name = mQueryCondition.getOid().trim();
			}
			// 根据外键属性作为查询条件的弹出选择框
			if (mQueryCondition.getProcessComponent() == 1) {

				// Picks which field the picker submits as its hidden value. A class code of "M"
				// followed by an uppercase letter counts as metadata. Any other code gets "VO"
				// appended to form a class name, so class "Staff" in package "x.y" is checked as
				// "x.y.vo.StaffVO". Basic data and metadata use "code", vouchers use "voucherID",
				// and other classes are decided from their properties.
				MProperty property = mQueryCondition.getMProperty();
				String hiddenCode = null;
				String propertyCode = property.getMRelation().getMProperty()
						.getCode();
				MClass tempmclass = property.getMRelation().getMClass();
				String mclasscode = tempmclass.getCode();
				boolean isMetaData = false;
				if (mclasscode.startsWith("M") && mclasscode.charAt(1) >= 'A'
						&& mclasscode.charAt(1) <= 'Z') {
					isMetaData = true;
				} else {
					mclasscode += "VO";
				}
				String className = tempmclass.getPackageName() + ".vo."
						+ mclasscode;
				if (ClassUtils.checkClassExtends(className,
						"org.evlaren.core.vo.IBasicDataVO") || isMetaData) {
					hiddenCode = "code";
				} else if (ClassUtils.checkClassExtends(className,
						"org.evlaren.core.vo.IVoucherVO")) {
					hiddenCode = "voucherID";
				} else {
					// Loads the properties by primary key when the class has none loaded. Among
					// properties whose isNullity is true, "code" wins and ends the scan.
					// "voucherID" is only remembered, so a later "code" still replaces it.
					List l = tempmclass.getMPropertyList();
					if (l == null) {
						List list = new ArrayList();
						list.add(new ServiceParam(getLoginNo(), String.class));
						list.add(new ServiceParam(property.getMRelation()
								.getMClass().getOid(), String.class));
						MClass mclass = (MClass) getServiceInvoker()
								.servcieInvoker(getMActivity().getCode(),
										"findMClassByPrimaryKey", list);
						if (mclass != null) {
							l = mclass.getMPropertyList();
						}
					}
					if (l != null && l.size() > 0) {
						for (Iterator it = l.iterator(); it.hasNext();) {
							MProperty mp = (MProperty) it.next();
							if (mp.isNullity()) {
								String p = mp.getCode();
								if ("code".equals(p)) {
									hiddenCode = "code";
									break;
								} else if ("voucherID".equals(p)) {
									hiddenCode = "voucherID";
								}
							}
						}
					}
				}
				// With no identifying property found, the displayed property doubles as the hidden
				// value.
				if (hiddenCode == null) {
					hiddenCode = propertyCode;
				}

				// rs holds the oid, the hidden value and the display value. It is filled from the
				// "promptData" cache entry whose oid equals the default value's oid, and the loop
				// has no break, so the last matching entry wins. An OGNL failure leaves the
				// remaining slots empty.
				String[] rs = new String[] { "", "", "" };
				if (defaultValue != null) {
					List promptData = (List) this.getBfpActivityContext().get(
							"promptData");
					if (promptData != null) {
						for (Iterator it = promptData.iterator(); it.hasNext();) {
							IBfpValueObject data = (IBfpValueObject) it.next();
							String oid = null;
							if (defaultValue instanceof IBfpValueObject) {
								oid = ((IBfpValueObject) defaultValue).getOid();
							} else {
								oid = defaultValue.toString();
							}
							if (oid.equals(data.getOid())) {
								rs[0] = data.getOid();
								try {
									rs[1] = (String) Ognl.getValue(hiddenCode,
											data);
									rs[2] = (String) Ognl.getValue(propertyCode,
											data);
								} catch (Exception e) {
								}
							}
						}
					}
				}
				// The picker needs the condition's process-component scheme and its class. A
				// component-1 condition without them throws here and is rethrown as BfpException.
				String mClassCode = mQueryCondition
						.getSchemeOfProcessComponet().getMClass().getCode();
				String schemeCode = mQueryCondition
						.getSchemeOfProcessComponet().getCode();
				String activityCode = this.getParameter("activitycode");

				// Only activityCode goes through StringUtils.escapeXMLstr. hasCompany is written
				// as false for every picker.
				sb.append("<div class='promptpicker' name='display")
						.append(name)
						.append("' oidValue='")
						.append(name)
						.append("' activityCode='")
						.append(activityCode == null ? "" : StringUtils.escapeXMLstr(activityCode))
						.append("' mClassCode='")
						.append(mClassCode)
						.append("' schemeCode='")
						.append(schemeCode)
						.append("' hasCompany='")
						.append(false)
						.append("' displayProperty='")
						.append(propertyCode)
						.append("' value='")
						.append(
								StringUtils.isEmpty(rs[2]) ? ""
										: rs[2])
						.append("' hiddenValue='")
						.append(
								StringUtils.isEmpty(rs[1]) ? ""
										: rs[1]).append("'");

				// The readonly attribute is written only when true, so its absence means editable.
				if (readonly) {
					sb.append(" readonly='").append(readonly).append("'");
				}
				// Pickers for these four class codes get org='true' and a type attribute. The
				// Staff picker also gets advanced='true'.
				if ("Staff".equals(mClassCode)) {
					sb.append(" org='true' type='0' advanced='true'");
				} else if ("Department".equals(mClassCode)) {
					sb.append(" org='true' type='1'");
				} else if ("FirmPosition".equals(mClassCode)) {
					sb.append(" org='true' type='2'");
				} else if ("Company".equals(mClassCode)) {
					sb.append(" org='true' type='3'");
				}
				// The default picker size is 640 by 390. It grows to 1024 by 768 unless the class,
				// or its superclass when it has one, is one of the listed base classes. A scheme
				// with no class keeps the default size.
				int width = 640;
				int height = 390;
				MClass mClass = mQueryCondition.getSchemeOfProcessComponet()
						.getMClass();
				String code = mClass == null ? null
						: mClass.getSuperClass() == null ? mClass.getCode()
								: mClass.getSuperClass().getCode();
				if (code != null
						&& !"GeneralBasicData".equals(code)
						&& !"TreeBasicData".equals(code)
						&& !"HdBasicData".equals(code)
						&& !"HdBasicDataDetail".equals(code)
						&& !"OrgUnit".equals(code)
						&& !"HdVoucherDetail".equals(code)) {
					width = 1024;
					height = 768;
				}
				sb.append(" width='").append(width).append("'").append(
						" height='").append(height).append("'").append(
						"></div>");

				return sb.toString() == null ? "" : sb.toString();
			}
			String multiple = "";
			// Operator type 10 makes the select multi-valued, which getMQueryData reads back as a
			// list.
			if (mQueryCondition.getOperatorType() == 10) {
				multiple = "multiple";	
			}
			// 下拉框
			if (mQueryCondition.getProcessComponent() == 2) {
				// A disabled control is not submitted in an HTML form. So a read-only select is
				// renamed "Select_" plus the name, and a hidden input under the real name carries
				// the default value. With no default nothing is submitted under the real name.
				if (defaultValue != null && readonly) {
					if (defaultValue instanceof IBfpValueObject) {
						sb
								.append("<input type='hidden'")
								.append(" name='")
								.append(name)
								.append("' value='")
								.append(((IBfpValueObject) defaultValue).getOid())
								.append("'>");
					} else {
						sb.append("<input type='hidden'").append(" name='")
								.append(name).append("' value='").append(
										defaultValue.toString()).append("'>");
					}
					sb
							.append("<div class='comboboxdiv' style='display:inline;'><select class='sel'")
							.append(" name='Select_").append(name).append("' ")
							.append(multiple).append(" disabled>");
				} else if (defaultValue == null && readonly) {
					sb
							.append("<div class='comboboxdiv' style='display:inline;'><select class='sel'")
							.append(" name='Select_").append(name).append("' ")
							.append(multiple).append(" disabled>");
				} else {
					String s = "";
					// Company conditions trigger a company change on the page so dependent
					// dropdowns reload. When serving the getConditionValue operation, the handler
					// is called only if the page defines commonQueryChangeCompany.
					if (!"getConditionValue".equals(this.getParameter("operation"))) {
						if ("company".equals(mQueryCondition.getPropertyPath())
								|| "company.id".equals(mQueryCondition
										.getPropertyPath())
								|| "company.oid".equals(mQueryCondition
										.getPropertyPath())) {
							s = " onchange='changeCompany()' ";
						} 
					} else {
						if ("company".equals(mQueryCondition.getPropertyPath())
								|| "company.id".equals(mQueryCondition
										.getPropertyPath())
								|| "company.oid".equals(mQueryCondition
										.getPropertyPath())) {
							s = " onchange='if(window[\"commonQueryChangeCompany\"]){commonQueryChangeCompany()}' ";
						}
					}
					sb.append(
							"<div class='comboboxdiv' style='display:inline;'><select class='sel'")
							.append(" name='").append(name).append("' ")
							.append(multiple).append(" ").append(s).append(">");
				}
				// The "--" option submits "-1", which getMQueryData treats as no value for
				// selects.
				if (mQueryCondition.isHasNotBlank()) {
					sb.append("<option  value='-1'>").append("--").append(
							"</option>");
				}
				// Relation conditions with association kind 1 take their options from
				// "findInitialData", keyed by MProperty, which initialData loads per company.
				// Every key is compared with equals and the last match wins. The list then passes
				// through parseTreeSelect, and isTreeSelect decides whether tree attributes are
				// written.
				if (mQueryCondition.getMProperty().getMRelation() != null
						&& mQueryCondition.getMProperty().getMRelation()
								.getMAssociationKindCon() == 1) {

					if (mQueryCondition.getSchemeOfProcessComponet() != null) {
						List data = null;
						Map initialData = (Map) this.getBfpActivityContext()
								.get("findInitialData");
						if (initialData != null) {
							for (Iterator it = initialData.keySet().iterator(); it
									.hasNext();) {
								Object obj = it.next();
								if (obj.equals(mQueryCondition.getMProperty()))
									data = (List) initialData.get(obj);
							}
						}
						data = parseTreeSelect(
										data,
										mQueryCondition.getMProperty()
												.getMRelation().getMClass(),
										mQueryCondition.getMProperty()
												.getMRelation().getMProperty()
												.getCode());
						boolean isTree = isTreeSelect(data);
						// Options can be value objects, MNameElement instances or Maps. For the
						// first two, the label is read with BeanUtils by the relation property's
						// code. An option is selected when its oid matches the default value, or
						// otherwise the condition's expression.
						for (Iterator iter = ((data == null || data.size() <= 0) ? null
								: data.listIterator()); iter != null
								&& iter.hasNext();) {
							Object o = iter.next();
							if (o instanceof IBfpValueObject) {
								IBfpValueObject valueObject = (IBfpValueObject) o;
								if (defaultValue != null
										&& defaultValue instanceof IBfpValueObject
										&& ((IBfpValueObject) defaultValue)
												.getOid().trim().equals(
														valueObject.getOid())) {
									sb
											.append("<option selected value='")
											.append(valueObject.getOid())
											.append("'>")
											.append(
													BeanUtils
															.getProperty(
																	valueObject,
																	mQueryCondition
																			.getMProperty()
																			.getMRelation()
																			.getMProperty()
																			.getCode()))
											.append("</option>");
								} else if (defaultValue != null
										&& defaultValue.toString().trim()
												.equals(valueObject.getOid())) {
									sb
											.append("<option selected value='")
											.append(valueObject.getOid())
											.append("'>")
											.append(
													BeanUtils
															.getProperty(
																	valueObject,
																	mQueryCondition
																			.getMProperty()
																			.getMRelation()
																			.getMProperty()
																			.getCode()))
											.append("</option>");
								} else if (mQueryCondition.getExpression() != null
										&& mQueryCondition.getExpression()
												.toString().trim().equals(
														valueObject.getOid()
																.trim())
										) {
									sb
											.append("<option selected value='")
											.append(valueObject.getOid())
											.append("'>")
											.append(
													BeanUtils
															.getProperty(
																	valueObject,
																	mQueryCondition
																			.getMProperty()
																			.getMRelation()
																			.getMProperty()
																			.getCode()))
											.append("</option>");
								} else {
									sb.append("<option value='").append(
											valueObject.getOid()).append("'>")
											.append(
													BeanUtils
															.getProperty(
																	valueObject,
																	mQueryCondition
																			.getMProperty()
																			.getMRelation()
																			.getMProperty()
																			.getCode()))
											.append("</option>");
								}

							} else if (o instanceof MNameElement) {
								MNameElement element = (MNameElement) o;
								if (defaultValue != null
										&& defaultValue.toString().trim()
												.equals(element.getOid())) {
									sb.append("<option selected value='")
											.append(element.getOid()).append(
													"'>").append(
													BeanUtils
															.getProperty(
																	element,
																	mQueryCondition
																			.getMProperty()
																			.getMRelation()
																			.getMProperty()
																			.getCode()))
											.append("</option>");
								} else if (mQueryCondition.getExpression() != null
										&& mQueryCondition.getExpression()
												.toString().trim().equals(
														element.getOid().trim())) {
									sb
											.append("<option selected value='")
											.append(element.getOid()).append(
													"'>").append(
													BeanUtils
															.getProperty(
																	element,
																	mQueryCondition
																			.getMProperty()
																			.getMRelation()
																			.getMProperty()
																			.getCode()))
											.append("</option>");
								} else {
									sb.append("<option value='").append(
											element.getOid()).append("'>")
											.append(
													BeanUtils
															.getProperty(
																	element,
																	mQueryCondition
																			.getMProperty()
																			.getMRelation()
																			.getMProperty()
																			.getCode()))
											.append("</option>");
								}

							} else if (o instanceof Map) {
								// Map options use the keys "key" and "value". In tree mode they
								// also use "pId", "id", "isParent" and "disabled". A node is
								// disabled only when "disabled" is Boolean.TRUE.
								Map node = (Map) o;
								String selected = "";
								if (defaultValue != null
										&& defaultValue instanceof IBfpValueObject
										&& ((IBfpValueObject) defaultValue)
												.getOid().trim().equals(
														node.get("key"))) {
									selected = "selected";
								} else if (defaultValue != null
										&& defaultValue.toString().trim()
												.equals(node.get("key"))) {
									selected = "selected";
								} else if (mQueryCondition.getExpression() != null
										&& mQueryCondition.getExpression()
												.toString().trim().equals(
														node.get("key"))) {
									selected = "selected";
								}
								sb.append("<option ").append(selected).append(
										" value='").append(node.get("key"))
										.append("'");
								if (isTree) {
									sb.append(" t_pid='").append(
											node.get("pId")).append("'").append(
											" t_id='").append(node.get("id"))
											.append("'").append(" t_isparent='")
											.append(node.get("isParent"))
											.append("'");
									if (Boolean.TRUE.equals(node.get("disabled"))) {
										sb.append(" disabled");
									}
								}
								sb.append(">").append(node.get("value")).append(
										"</option>");
							}
						}
					}
				} else {
					// Non-relation selects list enumeration literals, using the literal id as the
					// value and its trimmed name as the label. With no enumeration type or literal
					// list, the select has only the optional "--" entry.
					for (Iterator iter = (mQueryCondition.getMProperty()
							.getMDataType() == null
							|| mQueryCondition.getMProperty().getMDataType()
									.getMEnumerationType() == null || mQueryCondition
							.getMProperty().getMDataType().getMEnumerationType()
							.getMEnumerationLiteralList() == null) ? null
							: (mQueryCondition.getMProperty().getMDataType()
									.getMEnumerationType()
									.getMEnumerationLiteralList().iterator()); iter != null
							&& iter.hasNext();) {
						MEnumerationLiteral literal = (MEnumerationLiteral) iter
								.next();
						if (defaultValue != null
								&& defaultValue
										.toString()
										.trim()
										.equals(String.valueOf(literal.getId()))) {
							sb.append("<option selected value='").append(
									literal.getId()).append("'>").append(
									literal.getName().trim()).append("</option>");
						} else if (mQueryCondition.getExpression() != null
								&& mQueryCondition
										.getExpression()
										.toString()
										.trim()
										.equals(String.valueOf(literal.getId()))) {
							sb.append("<option selected value='").append(
									literal.getId()).append("'>").append(
									literal.getName().trim()).append("</option>");
						} else {
							sb
									.append("<option value='")
									.append(literal.getId())
									.append("'>")
									.append(literal.getName().trim())
									.append("</option>");
						}
					}
				}
				sb.append("</select></div>");
				return sb.toString() == null ? "" : sb.toString();
			}
			// Primitive type codes choose the widget: 1 a text box with Integer key checks, 2 a
			// plain text box, 3 yes and no radios, 4 a date picker, 5 a date-time picker, 6 a
			// textarea and 7 a text box with Float key checks. These are the same codes
			// getTableTitle right-aligns for 1 and 7.
			switch (this.getMPrimitiveType(mQueryCondition)) {
			case 1:
				sb
						.append("<input class='text'  type='text'")
						.append(
								"onfocus=\"setImeMode('Integer');\"onkeypress=\"return checkString('Integer')\"");
				if (readonly)
					sb.append(" disabled ");
				// A non-empty default value wins over the expression. The default is passed
				// through StringUtils.escapeXMLstr, and the expression is written as it is.
				if (defaultValue != null && !"".equals(defaultValue))
					sb.append(" value='").append(StringUtils.escapeXMLstr(defaultValue.toString())) .append(
							"' name='").append(name).append("'>");
				else
					sb
							.append(" value='")
							.append(
									mQueryCondition.getExpression() == null ? ""
											: mQueryCondition.getExpression())
							.append("' name='").append(name).append("'>");
				break;
			case 2:
				sb.append("<input class='text'  type='text'");
				if (readonly)
					sb.append(" disabled ");
				if (defaultValue != null && !"".equals(defaultValue))
					sb.append(" value='").append(StringUtils.escapeXMLstr(defaultValue.toString()))
							.append("' name='").append(name).append("'>");
				else
					sb
							.append(" value='")
							.append(
									mQueryCondition.getExpression() == null ? ""
											: mQueryCondition.getExpression())
							.append("' name='").append(name).append("'>");
				break;

			// Radios submit 1 or 0, labelled from the query.yes and query.no resources. In
			// read-only mode the radios are disabled and renamed "Radio_" plus the name, with a
			// hidden field under the real name.
			case 3:
				if (defaultValue != null && !"".equals(defaultValue)) {
					if (readonly) {
						sb
								.append(
										"<label><input type='radio' value=1 name='Radio_")
								.append(name).append("' ").append(
										"1".equals(defaultValue.toString().trim()) ? "checked"
												: "").append(" disabled>")
								.append(this.getResource("resource/resource",
										"query.yes")).append("</label>");
						sb
								.append(
										"<label><input type='radio' value=0 name='Radio_")
								.append(name).append("' ").append(
										"0".equals(defaultValue.toString().trim()) ? "checked"
												: "").append(" disabled>")
								.append(this.getResource("resource/resource",
										"query.no")).append("</label>");
						sb.append("<input type='hidden' disabled name='").append(name)
								.append("' value='").append(
										defaultValue.toString()).append("'>");
					} else {
						sb.append("<label><input type='radio' value=1 name='")
								.append(name).append("' ").append(
										"1".equals(defaultValue.toString()
												.trim()) ? "checked" : "")
								.append(">").append(
										this.getResource("resource/resource",
												"query.yes")).append("</label>");
						sb.append("<label><input type='radio' value=0 name='")
								.append(name).append("' ").append(
										"0".equals(defaultValue.toString()
												.trim()) ? "checked" : "")
								.append(">").append(
										this.getResource("resource/resource",
												"query.no")).append("</label>");
					}
				} else {
					// With no default, the comparison is String.equals against the expression
					// object, so only a String expression "1" or "0" checks a radio.
					sb.append("<label><input type='radio' value=1 name='").append(
							name).append("' ").append(
							"1".equals(mQueryCondition.getExpression()) ? "checked"
									: "").append(">").append(
							this.getResource("resource/resource", "query.yes"))
							.append("</label>");
					sb.append("<label><input type='radio' value=0 name='").append(
							name).append("' ").append(
							"0".equals(mQueryCondition.getExpression()) ? "checked"
									: "").append(">").append(
							this.getResource("resource/resource", "query.no"))
							.append("</label>");
				}
				break;
			case 4:
				// The date default must be a java.util.Date, and it is formatted as yyyy-MM-dd.
				// Anything else fails the cast and comes back as BfpException. The field name is
				// also its id, so DateTimePicker.create can find the input, and the property path
				// is passed as its third argument.
				sb.append("<input type='text' name='").append(name).append(
						"' id='").append(name).append("' class='text' ");

				if (defaultValue != null) {
					sb
							.append(" value='")
							.append(
									DateTime.format(
											(java.util.Date) defaultValue,
											"yyyy-MM-dd")).append("'");
				}
				if (readonly)
					sb.append(" disabled ");
				sb.append(" />");
				sb
						.append(
								"<script language='JavaScript'>DateTimePicker.create('")
						.append(name).append("',{dateFormat:'yy-mm-dd'")
						.append(",commonFormat:'yyyy-MM-dd")
						.append("'},'").append(
								mQueryCondition.getPropertyPath()).append(
								"');</script>");
				break;

			// Same as the date picker, but formatted with hours, minutes and seconds and given a
			// time format. The request value it submits is later parsed by Timestamp.valueOf after
			// "0.0" is appended.
			case 5:
				sb.append("<input type='text' name='").append(name).append(
						"' id='").append(name).append("' class='text' ");
				if (defaultValue != null) {
					sb.append(" value='").append(
							DateTime.format((java.util.Date) defaultValue,
									"yyyy-MM-dd HH:mm:ss")).append("'");
				}
				if (readonly)
					sb.append(" disabled ");

				sb.append(" />");
				sb
						.append(
								"<script language='JavaScript'>DateTimePicker.create('")
						.append(name).append(
								"',{dateFormat:'yy-mm-dd',timeFormat:'hh:mm:ss'")
						.append(",commonFormat:'yyyy-MM-dd hh:mm:ss")
						.append("'},'").append(
								mQueryCondition.getPropertyPath()).append(
								"');</script>");
				break;

			case 6:
				sb.append("<textarea class='textarea' class='textarea'");
				if (readonly)
					sb.append(" disabled ");
				if (defaultValue != null && !"".equals(defaultValue))
					sb.append(" name='").append(name).append("' ")
							.append(readonly ? "readonly" : "").append(">").append(
									StringUtils.escapeXMLstr(defaultValue.toString())).append(
									"</textarea>");
				else
					sb
							.append(" name='")
							.append(name).append("'>")
							.append(
									mQueryCondition.getExpression() == null ? ""
											: mQueryCondition.getExpression())
							.append("</textarea>");
				break;

			case 7:
				sb
						.append("<input class='text'  type='text'")
						.append(
								"onfocus=\"setImeMode('Float');\"onkeypress=\"return checkString('Float')\"");
				if (readonly)
					sb.append(" disabled ");
				if (defaultValue != null && !"".equals(defaultValue))
					sb.append(" value='").append(StringUtils.escapeXMLstr(defaultValue.toString()))
							.append("' name='").append(name).append("'>");
				else
					sb
							.append(" value='")
							.append(
									mQueryCondition.getExpression() == null ? ""
											: mQueryCondition.getExpression())
							.append("' name='").append(name).append("'>");
				break;
			}
		} catch (NoSuchMethodException e) {
			this.addActionError(e.getMessage());
			e.printStackTrace();
			throw new BfpException(e.getMessage());
		} catch (IllegalAccessException e) {
			this.addActionError(e.getMessage());
			e.printStackTrace();
			throw new BfpException(e.getMessage());
		} catch (InvocationTargetException e) {
			this.addActionError(e.getMessage());
			e.printStackTrace();
			throw new BfpException(e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			this.addActionError(e.getMessage());
			throw new BfpException(e.getMessage());
		}

		return sb.toString() == null ? "" : sb.toString();
	}

	/**
	 * The "viewSchemeStatus" override map applies only when the request carries a relation
	 * parameter. It is keyed by property path, or by property code when there is no path. A
	 * Boolean entry is used as it stands, "readonly" or "hidden" means read-only, and any other
	 * string means editable. Without a matching entry the condition's own flag decides.
	 */
	protected boolean conditionIsReadOnly(MQueryCondition condition) {
		Map map = (Map) getCurrentBfpActivityContext().get("viewSchemeStatus");
		if (map != null) {
			if (this.getParameter("relation") != null) {
				String property = condition.getPropertyPath() != null ? condition
						.getPropertyPath()
						: condition.getMProperty() == null ? null : condition
								.getMProperty().getCode();
				if (map.get(property) != null) {
					if (map.get(property) instanceof Boolean) {
						return (Boolean) map.get(property);
					} else if ("readonly".equalsIgnoreCase(map.get(property)
							.toString())
							|| "hidden".equalsIgnoreCase(map.get(property)
									.toString())) {
						return true;
					} else {
						return false;
					}
				}
			}
		}
		return condition.isReadOnly();
	}

	/**
	 * Only the string "hidden" in "viewSchemeStatus" hides a condition. Boolean entries, which do
	 * decide read-only, are ignored here. Otherwise a condition is hidden when it is not
	 * displayed.
	 */
	protected boolean conditionIsHidden(MQueryCondition condition) {
		Map map = (Map) getCurrentBfpActivityContext().get("viewSchemeStatus");
		if (map != null) {
			if (this.getParameter("relation") != null) {
				String property = condition.getPropertyPath() != null ? condition
						.getPropertyPath()
						: condition.getMProperty() == null ? null : condition
								.getMProperty().getCode();
				if (map.get(property) != null
						&& map.get(property) instanceof String) {
					if ("hidden".equalsIgnoreCase(map.get(property).toString())) {
						return true;
					}
				}
			}
		}
		return !condition.isDisplay();
	}

	/**
	 * For audit activities, the condition whose property path is "activity.oid" gets a parameter
	 * with operator 1 and the activity's oid, restricting rows to this activity. It is added to
	 * the cached query data's set, so it stays there for later paging.
	 */
	public List getQueryDataList(boolean isFromPage, boolean isPagination) throws BfpException {
		MQueryData mQueryData = getMQueryData(isFromPage, isPagination);

		// 设置工作流查询条件
		if (getMActivity() instanceof MAuditActivity) {
			if (mQueryData != null) {
				Set mQueryDataParams = mQueryData.getMQueryDataParams();
				MQueryDataParam mQueryDataParam = new MQueryDataParam();
				Iterator it = mQueryData.getMQueryScheme()
						.getMQueryConditionList().iterator();
				while (it.hasNext()) {
					MQueryCondition mQueryCondition = (MQueryCondition) it
							.next();
					if (mQueryCondition.getPropertyPath().equals(
							"activity.oid")) {
						mQueryDataParam.setMQueryCondition(mQueryCondition);
						mQueryDataParam.setOperator((short) 1);
						mQueryDataParam.setValue(getMActivity().getOid());
						mQueryDataParams.add(mQueryDataParam);
						break;
					}
				}
			}
		}
		return getQueryDataList(mQueryData);
	}

	/**
	 * Same build as the two-argument overload but without the audit-activity parameter. Instead it
	 * marks the query data as a workflow query.
	 */
	public List getQueryDataList(boolean isFromPage, boolean isPagination,
			boolean isWorkFlow) throws BfpException {
		MQueryData mQueryData = getMQueryData(isFromPage, isPagination);
		mQueryData.setWorkflow(isWorkFlow);
		return getQueryDataList(mQueryData);
	}

	/**
	 * Sends the query data to "findByCond". When "PromptQuerySchemeCompanyCondition" is true, a
	 * second boolean false argument is passed. A sort request (snamex naming a result path or
	 * property code, sord "desc" for descending) replaces the data's scheme with a clone that
	 * carries a one-column ORDER BY, and sets the request attribute "sorted".
	 */
	public List getQueryDataList(MQueryData mQueryData) throws BfpException {
		ServiceParam param = new ServiceParam();
		param.setParamType(MQueryData.class);
		param.setParam(mQueryData);
		List list = new ArrayList();
		list.add(param);

		Boolean promptQuerySchemeCompanyCondition = (Boolean) this
				.getCurrentBfpActivityContext().get(
						"PromptQuerySchemeCompanyCondition");
		if (promptQuerySchemeCompanyCondition != null
				&& promptQuerySchemeCompanyCondition) {
			param = new ServiceParam();
			param.setParamType(boolean.class);
			param.setParam(false);
			list.add(param);
		}
		String snamex = this.getParameter("snamex");
		String sord = this.getParameter("sord");
		if (StringUtils.isNotEmpty(snamex)
				&& CollectionUtils.isNotEmpty(mQueryData.getMQueryScheme()
						.getMQueryResultList())) {
			MQueryScheme scheme = mQueryData.getMQueryScheme();
			List<MQueryOrderBy> mOrderByList = new ArrayList<MQueryOrderBy>();
			for (MQueryResult r : scheme.getMQueryResultList()) {
				if (snamex.equals(r.getPropertyPath())
						|| (r.getMProperty() != null &&
								snamex.equals(r.getMProperty().getCode()))) {
					MQueryOrderBy o = new MQueryOrderBy();
					mOrderByList.add(o);
					o.setMProperty(r.getMProperty());
					o.setPropertyPath(r.getPropertyPath());
					if ("desc".equalsIgnoreCase(sord)) {
						o.setDesc(true);
					}
					break;
				}
			}
			if (CollectionUtils.isNotEmpty(mOrderByList)) {
				try {
					// Cloning keeps the sort order off the scheme instance stored in the context.
					// If clone throws, the order list is set on the cached scheme instead.
					scheme = (MQueryScheme) scheme.clone();
					mQueryData.setMQueryScheme(scheme);
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				scheme.setMOrderByList(mOrderByList);
				getRequest().setAttribute("sorted", true);
			}
		}

		this.getCurrentBfpActivityContext().put("lastCustomFrom",
				mQueryData.getMQueryScheme().getValue("customFrom"));
		this.getCurrentBfpActivityContext().put("lastCustomWhere",
				mQueryData.getMQueryScheme().getValue("customWhere"));
		this.getCurrentBfpActivityContext().put("lastCustomPermissionWhere",
				mQueryData.getMQueryScheme().getValue("customPermissionWhere"));

		// On the first window, the service mixes the total count into the list as an Integer. The
		// first Integer found becomes the page total and is removed. For example, [vo1, vo2, 57]
		// gives a total of 57 and rows [vo1, vo2].
		List dataList = (List) this.getServiceInvoker().servcieInvoker(null,
				"findByCond", list);
		if (dataList != null && mQueryData.getFrom() == 0) {
			for (Iterator iterator = dataList.iterator(); iterator != null
					&& iterator.hasNext();) {
				Object o = iterator.next();
				if (o instanceof Integer) {
					Page page = (Page) getBfpActivityContext()
							.get("queryPage");
					if (page == null) {
						page = new Page();
					}
					page.setTotalNumber((Integer) o);
					page.autoCalculate();
					// Removing through the list while iterating is only valid because the loop
					// breaks immediately afterwards, so the iterator is never advanced again.
					dataList.remove(o);
					this.getBfpActivityContext().put("queryPage", page);
					break;
				}
			}
		} else if (dataList == null
				&& (mQueryData.getFrom() == 0 || mQueryData.getAddInfo("page") != null)) {
			Page page = (Page) getBfpActivityContext().get("queryPage");
			if (page == null) {
				page = new Page();
			}
			page.setTotalNumber(0);
			page.autoCalculate();
			this.getBfpActivityContext().put("queryPage", page);
		}
		// An empty result is cached and returned as null, so callers see null for no rows, not an
		// empty list.
		if (dataList != null && dataList.size() > 0) {
			getBfpActivityContext().put("queryList", dataList);
		} else {
			getBfpActivityContext().put("queryList", null);
		}
		return (List) getBfpActivityContext().get("queryList");
	}

	/**
	 * The first column is always a hidden "primary_oid" bound to the class's "oid" property, or to
	 * null when the class lacks one. Each result then adds a column titled by its label or by the
	 * resolved property names, right-aligned for primitive types 1 and 7, with width 0 when the
	 * result is not displayed and its "expression" add-info carried along.
	 */
	public List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List tableTitleList = new ArrayList();
		TableTitle tableTitle = new TableTitle();
		tableTitle.setName("primary_oid");
		tableTitle.setDisplay("hidden");
		MProperty property = null;
		for (int i = 0; this.getMClass() != null
				&& this.getMClass().getMPropertyList() != null
				&& i < this.getMClass().getMPropertyList().size(); i++) {
			if (this.getMClass().getMPropertyList().get(i).getCode().equals(
					"oid")) {
				property = this.getMClass().getMPropertyList().get(i);
				break;
			}
		}
		tableTitle.setMProperty(property);
		tableTitleList.add(tableTitle);

		if (queryScheme == null || queryScheme.getMQueryResultList() == null
				|| queryScheme.getMQueryResultList().size() == 0) {
			return tableTitleList;
		}
		Iterator iterator = queryScheme.getMQueryResultList().iterator();

		while (iterator != null && iterator.hasNext()) {
			MQueryResult mQueryResult = (MQueryResult) iterator.next();
			tableTitle = new TableTitle();
			tableTitle.setName(mQueryResult.getPropertyPath());

			if (mQueryResult.getLabel() != null) {
				tableTitle.setDisplay(mQueryResult.getLabel());
			} else {
				tableTitle.setDisplay(this.parsePropertyPath(queryScheme
						.getMClass(), mQueryResult.getPropertyPath()));
			}
			if (mQueryResult.getMProperty() != null &&
					mQueryResult.getMProperty().getMDataType()!=null &&
					(mQueryResult.getMProperty().getMDataType().
							getMPrimitiveTypeCon() == 1 ||
							mQueryResult.getMProperty().getMDataType().
							getMPrimitiveTypeCon() == 7)) {
				tableTitle.setAlign("right");
			}
			tableTitle.setFormat(mQueryResult.getMProperty() == null ? null
					: mQueryResult.getMProperty().getFormat());
			tableTitle.setWidth(mQueryResult.isDisplay() ? mQueryResult
					.getWidth() : 0);
			tableTitle.setMProperty(mQueryResult.getMProperty());
			tableTitle.setPropertyPth(mQueryResult.getPropertyPath());
			tableTitle.setExpression((String) mQueryResult
					.getAddInfo("expression"));

			tableTitleList.add(tableTitle);

		}
		return tableTitleList;
	}

	public Page getPage() {

		// Returns the page cached by the last query, or null before any query has run.
		return (Page) getBfpActivityContext().get("queryPage");
	}

	// 得到当前查询方案在方案列表中的索引
	public String getQuerySchemaIndex() {
		try {
			MQueryScheme queryScheme = (MQueryScheme) getBfpActivityContext()
					.get("querySchema");
			if (getQuerySchemeList() != null && queryScheme != null) {
				for (int i = 0; i < getQuerySchemeList().size(); i++) {
					MQueryScheme scheme = (MQueryScheme) getQuerySchemeList()
							.get(i);
					if (queryScheme.getOid().equals(scheme.getOid())) {
						return queryScheme.getOid();
					}
				}
			}
			return null;
		} catch (BfpException ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Loads dropdown option data for the company in effect. That company is taken from a company
	 * condition's parameter if there is one, else from the per-activity context's "company".
	 * Results are cached per company oid under "allFindInitialData". On a miss, one "initialData"
	 * service call covers every select condition with a relation of association kind 1, and the
	 * method's own company is switched temporarily while this runs.
	 */
	public void initialData() throws BfpException {
		CompanyVO temp = getCompany();
		CompanyVO currentCompany = null;
		boolean isFromPage = getAction().getCode().equals("changeCompany")
				|| getAction().getCode().equals("commonQueryChangeCompany")
				|| getAction().getCode().equals("viewScheme");
		MQueryData qd = null;
		if (isFromPage) {
			// The first viewScheme on a context builds the query data from expressions, so
			// configured defaults show. Later viewSchemes and company changes read the submitted
			// form.
			if (getAction().getCode().equals("viewScheme")
					&& getBfpActivityContext().get("has_viewScheme") == null) {
				getBfpActivityContext().put("has_viewScheme", true);
				qd = this.getMQueryData(false, true);
			} else {
				qd = this.getMQueryData(true, true);
			}
		} else {
			qd = (MQueryData) getBfpActivityContext().get("queryData");
		}
		// The "initial" action ignores query parameters and uses the context company.
		if (qd != null && !getAction().getCode().equals("initial")) {
			Set params = qd.getMQueryDataParams();
			if (params != null && params.size() > 0) {
				for (Iterator it = params.iterator(); it.hasNext();) {
					MQueryDataParam param = (MQueryDataParam) it.next();
					if ("company".equals(param.getMQueryCondition()
							.getPropertyPath())
							|| "company.id".equals(param.getMQueryCondition()
									.getPropertyPath())
							|| "company.oid".equals(param.getMQueryCondition()
									.getPropertyPath())) {
						currentCompany = new CompanyVO();
						String oid = null;
						if (param.getValue() instanceof IBfpValueObject) {
							oid = ((IBfpValueObject) param.getValue())
									.getOid();
						} else {
							// A plain value must be the oid string, since anything other than a
							// value object or String fails this cast.
							oid = (String) param.getValue();
						}
						currentCompany.setOid(oid);
						break;
					}
				}
			}
		}
		boolean srcComp = false;
		if (currentCompany == null) {
			currentCompany = (CompanyVO) this.getCurrentBfpActivityContext()
					.get("company");
			srcComp = true;
		}

		// Switches company only when one was found and it differs from the current one.
		boolean change = currentCompany != null && !currentCompany.equals(temp);
		if (change) {
			this.setCompany(currentCompany);
		}
		Map all = (Map) this.getBfpActivityContext()
				.get("allFindInitialData");
		if (all == null) {
			all = new HashMap();

			this.getBfpActivityContext().put("allFindInitialData", all);
		}
		Map initialData = (Map) all.get(this.getCompany().getOid());
		// "findInitialData" is written even when null, so getConditionValue never shows options
		// cached for another company.
		this.getBfpActivityContext().put("findInitialData",
				initialData);

		try {
			if (initialData == null) {
				initialData = new HashMap();
				List argumentList = new ArrayList();
				MQueryScheme mQueryScheme = this.getCurrentScheme();
				List l = mQueryScheme.getMQueryConditionList();
				for (int i = 0; l != null && i < l.size(); i++) {
					MQueryCondition mQueryCondition = (MQueryCondition) l
							.get(i);
					// Process components 2 and 14 qualify, so both kinds of condition are loaded
					// by the single service call.
					if ((mQueryCondition.getProcessComponent() == 2
							|| mQueryCondition.getProcessComponent() == 14)
							&& mQueryCondition.getMProperty() != null
							&& mQueryCondition.getMProperty().getMRelation() != null
							&& mQueryCondition.getMProperty().getMRelation()
									.getMAssociationKindCon() == 1) {

						if (mQueryCondition.getSchemeOfProcessComponet() != null) {
							MQueryScheme tempMQueryScheme = mQueryCondition
									.getSchemeOfProcessComponet();
							MProperty property = mQueryCondition.getMProperty();
							if (property != null
									&& property.getMRelation() != null) {
								List argument = new ArrayList(2);
								argument.add(property);
								argument.add(tempMQueryScheme);
								argumentList.add(argument);
							}

						}
					}
				}
				// With no qualifying conditions nothing is cached, so each call rebuilds the empty
				// argument list without calling the service.
				if (argumentList.size() != 0) {
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(argumentList);
					param.setParamType(java.util.List.class);
					paramList.add(param);
					initialData = (Map) this.getServiceInvoker()
							.servcieInvoker(null, "initialData",
									paramList);
					getBfpActivityContext().put("findInitialData",
							initialData);
					all.put(this.getCompany().getOid(), initialData);
				}
			}
		} finally {
			// The previous company is restored only when the company came from a query parameter.
			// A company taken from the activity context stays set after the call.
			if (change && !srcComp)
				this.setCompany(temp);
		}
	}

	/**
	 * Walks a dotted path and concatenates the display names of the matched properties with no
	 * separator, so "company.name" with names "Company" and "Name" gives "CompanyName". A relation
	 * moves the walk to the related class. A segment with no match adds nothing and leaves the
	 * class unchanged, and a property without a relation keeps later segments on the same class.
	 */
	private String parsePropertyPath(MClass mClass, String propertyPath)
			throws BfpException {
		StringBuffer result = new StringBuffer();
		if (propertyPath != null) {
			String[] propertyArray = StringUtils.split(propertyPath, ".");
			MClass mRelationClass = mClass;
			for (int i = 0; propertyArray != null && propertyArray.length != 0
					&& i < propertyArray.length; i++) {
				String property = propertyArray[i];
				// Classes loaded without their properties are fetched again by code with
				// "getClassAllByCode" before matching.
				if (mRelationClass.getMPropertyList() == null) {

					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(getLoginNo());
					param.setParamType(String.class);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(mRelationClass.getCode());
					param.setParamType(String.class);
					paramList.add(param);
					mRelationClass = (MClass) this.getServiceInvoker()
							.servcieInvoker(null, "getClassAllByCode", paramList);

				}
				if (mRelationClass.getMPropertyList() != null) {
					for (Iterator it = mRelationClass.getMPropertyList()
							.iterator(); it != null && it.hasNext();) {
						MProperty mProperty = (MProperty) it.next();
						if (mProperty != null
								&& property.equals(mProperty.getCode())) {
							MRelation mRelation = mProperty.getMRelation();
							if (mRelation != null) {
								mRelationClass = mRelation.getMClass();
							}
							result.append(mProperty.getName());
							break;
						}
					}
				}
			}
		}

		return result.toString() == null ? "" : result.toString();
	}

	/**
	 * Builds the condition table: a header row, then name, operator symbol and value cells for
	 * each displayed condition, with hidden ones getting the "dn" class. Locale 2 uses the English
	 * resource file and operator symbols. Locale 1, any other locale and a missing user use the
	 * Chinese ones. The "report" module merges the conditions of every cached scheme. Other
	 * modules use the current scheme's conditions.
	 */
	public String getQueryConditionInfo(String module) throws BfpException {
		StringBuffer html = new StringBuffer();
		String fileName = "resource/resource";
		if (getUser() != null && getUser().getLocale() == 1) {
			fileName += "_zh";
		} else if (getUser() != null && getUser().getLocale() == 2) {
			fileName += "_en";
		} else {
			fileName += "_zh";
		}

		BfpPropertiesConfig config = BfpPropertiesConfig
				._sigleton(fileName);
		html
				.append("<div class='ui-w bor'>")
				.append(
						"<div class='ui-c' style='width:25%'><div class='item'>")
				.append((config.getConfigProperty("query.condition")))
				.append("</div></div>").append(
						"<div class='ui-c' style='width:12%'><div class='item'>")
				.append((config.getConfigProperty("query.operator")))
				.append("</div></div>").append(
						"<div class='ui-c' style='width:63%'><div class='item'>")
				.append((config.getConfigProperty("query.value"))).append(
						"</div></div>");
		List conditionList = new ArrayList();
		if ("report".equals(module)) {
			List schemeList = (List) getBfpActivityContext().get(
					"querySchemaList");
			if (schemeList != null && schemeList.size() > 0) {
				for (int i = 0; i < schemeList.size(); i++) {
					MQueryScheme queryScheme = (MQueryScheme) schemeList.get(i);
					List conList = queryScheme.getMQueryConditionList();
					if (conList != null && conList.size() > 0) {
						conditionList.addAll(conList);
					}
				}

			}
		} else {
			conditionList = this.getCurrentScheme()
					.getMQueryConditionList();
		}
		for (int i = 0; conditionList != null && i < conditionList.size(); i++) {
			MQueryCondition condition = (MQueryCondition) conditionList.get(i);
			String propertyName = "";

			// The label wins. Otherwise the path is resolved to property names, and otherwise the
			// property's own name is used.
			if (condition.getLabel() != null) {
				propertyName = condition.getLabel();
			} else if (condition.getPropertyPath() != null
					&& !condition.getPropertyPath().equals("")) {
				propertyName = parsePropertyPath(this.getMClass(), condition
						.getPropertyPath());

			} else {
				propertyName = condition.getMProperty().getName();
			}
			if (condition.isDisplay()) {
				boolean hidden = conditionIsHidden(condition);
				html
						.append(
								"<div class='ui-c" + (hidden ? " dn" : "")
										+ "' style='width:25%'><div class='item'>")
						.append(propertyName).append("</div></div>");
				html
						.append(
								"<div class='ui-c" + (hidden ? " dn" : "")
										+ "' style='width:12%'><div class='item'>");

				if (getUser() != null && getUser().getLocale() == 2) {
					html.append(MOperatorTypeCon.getSymbol(condition
							.getOperatorType()));
				} else {
					html.append(MOperatorTypeCon.getSymbol_zh_CN(condition
							.getOperatorType()));
				}
				html.append("</div></div>");
				html
						.append(
								"<div class='ui-c" + (hidden ? " dn" : "")
										+ "' style='width:63%'><div class='item'>")
						.append(getConditionValue(condition))
						.append("</div></div>");
			}
		}
		html.append("</div>");
		return html.toString();
	}

	/**
	 * Only text of the form "Macro(...)" is evaluated, by the "getExpressionValue" service. Any
	 * other string is returned as it is and null gives null.
	 */
	private Object parseExpression(String expression) throws BfpException {
		if (expression == null) {
			return null;
		} else if (expression.startsWith("Macro(")
				&& expression.endsWith(")")) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParamType(java.lang.String.class);
			param.setParam(expression);
			paramList.add(param);
			return this.getServiceInvoker().servcieInvoker(null,
					"getExpressionValue", paramList);
		} else {
			return expression;
		}
	}

	// 合同授权、档案、用印及合同查询活动不按授权过滤
	@SuppressWarnings("unchecked")
	private void processContractQueryScheme(MQueryScheme mQueryScheme) {
		if (!getMActivity().getCode().equals("A_ContractAuthorize")
				&& !getMActivity().getCode().equals("ContractDossier")
				&& !getMActivity().getCode().equals("ContractSignet")
				&& !getMActivity().getCode().equals("A_ContractQuery")) {
			StringBuffer customWhere = new StringBuffer();
			customWhere.append("and( ");
			customWhere.append("ContractVO.oid in ( ");
			customWhere
					.append("select lineVO.parent.contract.oid ");
			customWhere.append("from ContractAuthorizationRoleLineVO lineVO ");
			customWhere.append("where ");
			customWhere.append("lineVO.parent.authorizationType=4 ");
			// getUserRoles returns a quoted, comma-separated oid list ready for the IN clause.
			customWhere
					.append("and lineVO.role.oid in(" + getUserRoles() + ")");
			customWhere.append(") ");
			customWhere.append("or ");
			customWhere.append("ContractVO.oid in (");
			customWhere
					.append("select lineVO.parent.contract.oid ");
			customWhere.append("from ContractAuthorizationUserLineVO lineVO ");
			customWhere.append("where ");
			customWhere.append("lineVO.parent.authorizationType=5 ");
			customWhere.append("and lineVO.user.oid in('"
					+ getUser().getOid() + "') ");

			customWhere.append(") ");
			customWhere.append("or ");
			customWhere.append("ContractVO.oid in (");
			customWhere.append("select contractAuthorizationVO.contract.oid ");
			customWhere
					.append("from ContractAuthorizationVO contractAuthorizationVO ");
			customWhere.append("where ");
			customWhere
					.append("(contractAuthorizationVO.authorizationType=1)) ");

			customWhere.append("or ");
			customWhere.append("(ContractVO.creator.oid='" + getUser().getOid()
					+ "') ");
			customWhere.append(") ");
			mQueryScheme
					.setValue(
							"customWhere",
							customWhere.toString());
			this.getCurrentBfpActivityContext().put("customWhere_Authoriz",
					true);
		}
	}

	@SuppressWarnings("unchecked")
	private void processPaymentPlanQueryScheme(MQueryScheme mQueryScheme) {
		StringBuffer customWhere = new StringBuffer();
		customWhere.append("and( ");
		customWhere
				.append(" ContractPaymentPlanVVO.contract.oid in ( ");
		customWhere.append("select lineVO.parent.contract.oid ");
		customWhere.append("from ContractAuthorizationRoleLineVO lineVO ");
		customWhere.append("where ");
		customWhere.append("lineVO.parent.authorizationType=4 ");
		customWhere.append("and lineVO.role.oid in(" + getUserRoles() + ")");
		customWhere.append(") ");
		customWhere.append("or ");
		customWhere
				.append(" ContractPaymentPlanVVO.contract.oid in (");
		customWhere
				.append("select lineVO.parent.contract.oid ");
		customWhere.append("from ContractAuthorizationUserLineVO lineVO ");
		customWhere.append("where ");
		customWhere.append("lineVO.parent.authorizationType=5 ");
		customWhere.append("and lineVO.user.oid in('" + getUser().getOid()
				+ "') ");

		customWhere.append(") ");
		customWhere.append("or ");
		customWhere.append("  ContractPaymentPlanVVO.contract.oid in (");
		customWhere.append("select contractAuthorizationVO.contract.oid ");
		customWhere.append("from ContractAuthorizationVO contractAuthorizationVO ");
		customWhere.append("where ");
		customWhere.append("(contractAuthorizationVO.authorizationType=1)) ");

		customWhere.append("or ");
		customWhere.append("( ContractPaymentPlanVVO.contract.creator.oid='"
				+ getUser().getOid() + "') ");
		customWhere.append("or ");
		customWhere.append("( ContractPaymentPlanVVO.contract.handler='"
				+ getUser().getName() + "') ");

		customWhere.append(") ");
		mQueryScheme.setValue("customWhere", customWhere.toString());
		this.getCurrentBfpActivityContext().put("customWhere_Authoriz", true);
	}

	@SuppressWarnings("unchecked")
	private void processContractAlterQueryScheme(MQueryScheme mQueryScheme) {
		StringBuffer customWhere = new StringBuffer();
		customWhere.append("and( ");
		customWhere
				.append(" ContractAlterationVVO.contract.oid in ( ");
		customWhere.append("select lineVO.parent.contract.oid ");
		customWhere.append("from ContractAuthorizationRoleLineVO lineVO ");
		customWhere.append("where ");
		customWhere.append("lineVO.parent.authorizationType=4 ");
		customWhere.append("and lineVO.role.oid in(" + getUserRoles() + ")");
		customWhere.append(") ");
		customWhere.append("or ");
		customWhere
				.append(" ContractAlterationVVO.contract.oid in (");
		customWhere
				.append("select lineVO.parent.contract.oid ");
		customWhere.append("from ContractAuthorizationUserLineVO lineVO ");
		customWhere.append("where ");
		customWhere.append("lineVO.parent.authorizationType=5 ");
		customWhere.append("and lineVO.user.oid in('" + getUser().getOid()
				+ "') ");

		customWhere.append(") ");
		customWhere.append("or ");
		customWhere.append("  ContractAlterationVVO.contract.oid in (");
		customWhere.append("select contractAuthorizationVO.contract.oid ");
		customWhere.append("from ContractAuthorizationVO contractAuthorizationVO ");
		customWhere.append("where ");
		customWhere.append("(contractAuthorizationVO.authorizationType=1)) ");

		customWhere.append("or ");
		customWhere.append("( ContractAlterationVVO.contract.creator.oid='"
				+ getUser().getOid() + "') ");
		customWhere.append("or ");
		customWhere.append("( ContractAlterationVVO.contract.handler='"
				+ getUser().getName() + "') ");

		customWhere.append(") ");
		mQueryScheme.setValue("customWhere", customWhere.toString());
		this.getCurrentBfpActivityContext().put("customWhere_Authoriz", true);
	}

	/**
	 * 过滤掉未授权的结算单
	 */
	@SuppressWarnings("unchecked")
	private void processContractSettlementQueryScheme(MQueryScheme mQueryScheme) {
		StringBuffer customWhere = new StringBuffer();
		customWhere.append("and( ");
		customWhere
				.append(" ContractSettlementVVO.contract.oid in ( ");
		customWhere.append("select lineVO.parent.contract.oid ");
		customWhere.append("from ContractAuthorizationRoleLineVO lineVO ");
		customWhere.append("where ");
		customWhere.append("lineVO.parent.authorizationType=4 ");
		customWhere.append("and lineVO.role.oid in(" + getUserRoles() + ")");
		customWhere.append(") ");
		customWhere.append("or ");
		customWhere
				.append(" ContractSettlementVVO.contract.oid in (");
		customWhere
				.append("select lineVO.parent.contract.oid ");
		customWhere.append("from ContractAuthorizationUserLineVO lineVO ");
		customWhere.append("where ");
		customWhere.append("lineVO.parent.authorizationType=5 ");
		customWhere.append("and lineVO.user.oid in('" + getUser().getOid()
				+ "') ");

		customWhere.append(") ");
		customWhere.append("or ");
		customWhere.append("  ContractSettlementVVO.contract.oid in (");
		customWhere.append("select contractAuthorizationVO.contract.oid ");
		customWhere.append("from ContractAuthorizationVO contractAuthorizationVO ");
		customWhere.append("where ");
		customWhere.append("(contractAuthorizationVO.authorizationType=1)) ");

		customWhere.append("or ");
		customWhere.append("( ContractSettlementVVO.contract.creator.oid='"
				+ getUser().getOid() + "') ");
		customWhere.append("or ");
		customWhere.append("( ContractSettlementVVO.contract.handler='"
				+ getUser().getName() + "') ");

		customWhere.append(") ");
		mQueryScheme.setValue("customWhere", customWhere.toString());
		this.getCurrentBfpActivityContext().put("customWhere_Authoriz", true);
	}

	/**
	 * 过滤掉未授权的决算单
	 */
	@SuppressWarnings("unchecked")
	private void processContractFinalQueryScheme(MQueryScheme mQueryScheme) {
		StringBuffer customWhere = new StringBuffer();
		customWhere.append("and( ");
		customWhere
				.append(" ContractFinalAccountsVVO.contract.oid in ( ");
		customWhere.append("select lineVO.parent.contract.oid ");
		customWhere.append("from ContractAuthorizationRoleLineVO lineVO ");
		customWhere.append("where ");
		customWhere.append("lineVO.parent.authorizationType=4 ");
		customWhere.append("and lineVO.role.oid in(" + getUserRoles() + ")");
		customWhere.append(") ");
		customWhere.append("or ");
		customWhere
				.append(" ContractFinalAccountsVVO.contract.oid in (");
		customWhere
				.append("select lineVO.parent.contract.oid ");
		customWhere.append("from ContractAuthorizationUserLineVO lineVO ");
		customWhere.append("where ");
		customWhere.append("lineVO.parent.authorizationType=5 ");
		customWhere.append("and lineVO.user.oid in('" + getUser().getOid()
				+ "') ");

		customWhere.append(") ");
		customWhere.append("or ");
		customWhere.append("  ContractFinalAccountsVVO.contract.oid in (");
		customWhere.append("select contractAuthorizationVO.contract.oid ");
		customWhere.append("from ContractAuthorizationVO contractAuthorizationVO ");
		customWhere.append("where ");
		customWhere.append("(contractAuthorizationVO.authorizationType=1)) ");

		customWhere.append("or ");
		customWhere.append("( ContractFinalAccountsVVO.contract.creator.oid='"
				+ getUser().getOid() + "') ");
		customWhere.append("or ");
		customWhere
				.append("( ContractFinalAccountsVVO.contract.handler='"
						+ getUser().getName() + "') ");

		customWhere.append(") ");
		mQueryScheme.setValue("customWhere", customWhere.toString());
		this.getCurrentBfpActivityContext().put("customWhere_Authoriz", true);
	}

	@SuppressWarnings("unchecked")
	private String getUserRoles() {
		ServiceParam param = new ServiceParam();
		param.setParam(this.getUser());
		param.setParamType(UserVO.class);
		List list = new ArrayList();
		list.add(param);
		try {
			Collection roles = (Collection) getServiceInvoker()
					.servcieInvoker(null, "getRolesByUser", list);
			if (roles != null && !roles.isEmpty()) {
				Iterator it = roles.iterator();
				StringBuffer result = new StringBuffer();
				while (it.hasNext()) {
					RoleVO roleVO = (RoleVO) it.next();
					result.append("'").append(roleVO.getOid()).append("'")
							.append(",");
				}
				return result.substring(0, result.length() - 1);
			} else {
				return "'0'";
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "'1'";
		}
	}

	/** 预订选房,只显示房间状态为2、4的房间 */
	private void processRoomSubcribeQueryScheme(MQueryScheme mQueryScheme) {
		StringBuffer customWhere = new StringBuffer();
		customWhere.append(" and (RoomVO.roomStatus in(2,4))");
		mQueryScheme.setValue("customWhere", customWhere.toString());
		this.getCurrentBfpActivityContext().put("customWhere_Authoriz", true);
	}

	/** 签约选房,只显示房间状态为2、4、5的房间 */
	private void processRoomContractQueryScheme(MQueryScheme mQueryScheme) {
		StringBuffer customWhere = new StringBuffer();
		customWhere.append(" and (RoomVO.roomStatus in(2,4,5))");
		mQueryScheme.setValue("customWhere", customWhere.toString());
		this.getCurrentBfpActivityContext().put("customWhere_Authoriz", true);
	}

	/** 回款选房,只显示房间状态为5、6、7的房间 */
	private void processRoomGatheringQueryScheme(MQueryScheme mQueryScheme) {
		StringBuffer customWhere = new StringBuffer();
		customWhere.append(" and (RoomVO.roomStatus in(5,6,7))");
		mQueryScheme.setValue("customWhere", customWhere.toString());
		this.getCurrentBfpActivityContext().put("customWhere_Authoriz", true);
	}

	// 得到条件中的值
	public void getConditionValue() throws BfpException {
		Object defaultValue = null;
		MQueryCondition mQueryCondition = null;
		MActivity activity = getMActivity();
		MQueryScheme mScheme = activity.getMQueryScheme();
		String qyindex = this.getParameter("qyindex");
		if (!StringUtils.isEmpty(qyindex)) {
			mScheme = this.getCurrentScheme();
		}
		List list = this.getQuerySchemeList();
		if (mScheme == null) {

			mScheme = (MQueryScheme) list.get(0);
		}
		String sb = "";
		if ("true".equals(this.getParameter("list"))) {
			sb = Jacksons.instance().obj2Json(getConditionList(mScheme));
		} else {
			if (this.getParameter("cdIndex") != null
					&& !this.getParameter("cdIndex").equals("")) {
				List condList = mScheme.getMQueryConditionList();
				for (int i = 0; condList != null && i < condList.size(); i++) {
					MQueryCondition tempcondition = (MQueryCondition) condList
							.get(i);
					if (tempcondition.getOid().trim().equals(
							this.getParameter("cdIndex").trim())) {
						mQueryCondition = tempcondition;
						break;
					}
				}

			} else {
				mQueryCondition = mScheme
						.getMQueryConditionList().get(0);
			}
			if (mQueryCondition != null) {
				mQueryCondition.setAddInfo("commonQuery", "true");
				sb = getConditionValue(mQueryCondition);
				mQueryCondition.setAddInfo("commonQuery", null);
			}
		}
		try {
			HttpServletResponse response = this.getResponse();
			response.setContentType("text/html; charset=gbk");
			response.getWriter().print(sb == null ? "" : sb);
			response.flushBuffer();
			response.getWriter().close();

		} catch (Exception e) {
			this.addActionError(e.getMessage());
			throw new BfpException(e.getMessage());
		}

	}

	public IBfpActivityContext getCurrentBfpActivityContext() {
		// Contexts are keyed by login number plus the activitycode parameter, for example "u1" and
		// "A1" give "u1A1". One is created only when activitycode is present. Without it the
		// lookup key ends in "null" and nothing is created, so callers can receive null.
		IBfpActivityContext context = getBfpMainContext().getContext(
				getLoginNo() + this.getParameter("activitycode"));
		if (context == null && this.getParameter("activitycode") != null) {
			context = new BfpActivityContext();
			getBfpMainContext().setContext(
					getLoginNo() + this.getParameter("activitycode"), context);
		}

		return context;
	}

	/**
	 * Removing "viewScheme" undoes the flag set by viewScheme, and the call is marked as a UI
	 * event.
	 */
	public void closeScheme() {
		this.setUiEvent(true);
		getCurrentBfpActivityContext().remove("viewScheme");
	}

	/**
	 * Orders the displayed conditions as nodes: first the keyword, name and title conditions, then
	 * code and voucherID, then the rest, skipping those codes and primitive types 4 and 5. Only
	 * the third pass checks for duplicates. For cloned schemes with a class, a keyword condition
	 * is added in front.
	 */
	public List getConditionList(MQueryScheme mScheme) throws BfpException {
		List mConditionList = mScheme == null ? null : mScheme
				.getMQueryConditionList();
		List conditionsList = new ArrayList();
		if (mConditionList != null && mConditionList.size() > 0) {
			//优先查询编码名称
			for (int i = 0; i < mConditionList.size(); i++) {
				MQueryCondition condition = (MQueryCondition) mConditionList
						.get(i);
				if (condition.isDisplay()
						&& condition.getMProperty() != null
						&& ("关键字".equals(condition.getLabel())
								|| "name".equals(condition.getMProperty().getCode()) || "title"
								.equals(condition.getMProperty().getCode()))) {
					String propertyName = "";

					if (condition.getLabel() != null) {
						propertyName = condition.getLabel();
					} else if (condition.getPropertyPath() != null
							&& !condition.getPropertyPath().equals("")) {
						propertyName = parsePropertyPath(this.getMClass(),
								condition.getPropertyPath());

					} else {
						propertyName = condition.getMProperty().getName();
					}
					Node defaultNode = new Node(condition.getOid(), propertyName);
					conditionsList.add(defaultNode);
				}
			}
			//单号
			for (int i = 0; i < mConditionList.size(); i++) {
				MQueryCondition condition = (MQueryCondition) mConditionList
						.get(i);
				if (condition.isDisplay()
						&& condition.getMProperty() != null
						&& ("code".equals(condition.getMProperty().getCode()) || "voucherID"
								.equals(condition.getMProperty().getCode()))) {
					String propertyName = "";

					if (condition.getLabel() != null) {
						propertyName = condition.getLabel();
					} else if (condition.getPropertyPath() != null
							&& !condition.getPropertyPath().equals("")) {
						propertyName = parsePropertyPath(this.getMClass(),
								condition.getPropertyPath());

					} else {
						propertyName = condition.getMProperty().getName();
					}
					Node defaultNode = new Node(condition.getOid(), propertyName);
					conditionsList.add(defaultNode);
				}
			}
			//其余条件,不含日期
			for (int i = 0; i < mConditionList.size(); i++) {
				MQueryCondition condition = (MQueryCondition) mConditionList
						.get(i);
				if (condition.isDisplay() && condition.getMProperty() != null) {
					String mPropertyCode = condition.getMProperty().getCode();
					if ("code".equals(mPropertyCode)
							|| "voucherID".equals(mPropertyCode)
							|| "name".equals(mPropertyCode)
							|| "title".equals(mPropertyCode)) {
						continue;
					}
					if(condition.getMProperty().getMDataType()!=null){
						short mPrimitiveTypeCon = condition.getMProperty().getMDataType().getMPrimitiveTypeCon();
						if(mPrimitiveTypeCon == 4
								|| mPrimitiveTypeCon==5){
							continue;
						}
						
					}
					String propertyName = "";

					if (condition.getLabel() != null) {
						propertyName = condition.getLabel();
					} else if (condition.getPropertyPath() != null
							&& !condition.getPropertyPath().equals("")) {
						propertyName = parsePropertyPath(this.getMClass(),
								condition.getPropertyPath());

					} else {
						propertyName = condition.getMProperty().getName();
					}
					
					Node node = new Node(condition.getOid(),
							propertyName);
					if (!conditionsList.contains(node)) {
						conditionsList.add(node);
					}
				}
			}
		}
		// The keyword search ORs a LIKE over every string-typed condition, where type 2 is the
		// plain text widget in getConditionValue. A direct path "name" on class "Staff" adds " or
		// StaffVO.name like '%?%' ".
		if (mScheme != null) {
			Boolean clone = (Boolean) mScheme.getAddInfo("clone");
			if (clone != null
					&& clone && mScheme.getMClass() != null) {
				String mClassCode = mScheme.getMClass().getCode() + "VO";
				MQueryCondition keywordCondition = null;
				String keywordFrom = " ";
				Map<String, String> arFrom = new HashMap<String, String>();
				// The clause starts from the always-false " ( 1<>1 ", so only the OR alternatives
				// can match.
				String keywordWhere = " ( 1<>1 ";
				// Schemes whose superclass code ends in "Voucher" also search voucherID.
				if (mScheme.getMClass().getSuperClass() != null
						&& mScheme.getMClass().getSuperClass().getCode()
								.endsWith("Voucher")) {
					keywordWhere += " or " + mClassCode
							+ ".voucherID like '%?%' ";
				}
				for (int k = 0; k < mConditionList.size(); k++) {
					MQueryCondition condition = (MQueryCondition) mConditionList
							.get(k);
					String name = condition.getLabel();
					// A scheme that already has a "关键字" condition keeps it, and the loop stops
					// without building a new one.
					if ("关键字".equals(name)) {
						keywordCondition = condition;
						break;
					}
					if (condition.getMProperty() != null
							&& condition.getMProperty() != null
							&& condition.getMProperty().getMDataType() != null
							&& condition.getMProperty().getMDataType()
									.getMPrimitiveTypeCon() == 2) {
						String propertyPath = condition.getPropertyPath();
						// A dotted path becomes left outer joins with underscore aliases. For
						// "dept.name", where the name property has no relation, the first segment
						// adds "left outer join StaffVO.dept StaffVO_dept" and the LIKE targets
						// "StaffVO_dept.name". A join already in arFrom is reused, and a final
						// segment whose property has a relation is joined rather than compared.
						if (propertyPath.contains(".")) {
							String[] propertyArray = StringUtils.split(
									propertyPath, ".");
							MRelation mRelation = condition.getMProperty() == null ? null
									: condition.getMProperty().getMRelation();
							String path = mClassCode;
							String alias = path;
							for (int i = 0; propertyArray != null
									&& i < propertyArray.length; i++) {
								alias = arFrom.get(path);
								alias = alias == null ? path : alias;
								String tname = alias + "."
										+ propertyArray[i];
								alias = alias + "_" + propertyArray[i];
								path += "." + propertyArray[i];
								if (i == propertyArray.length - 1
										&& mRelation == null) {
									alias = tname;
								} else {
									if (!arFrom.containsKey(path)) {
										arFrom.put(path, alias);
										keywordFrom += " left outer join "
												+ tname + " " + alias;
									}
								}
							}
							keywordWhere += " or " + alias + " like '%?%' ";
						} else {
							keywordWhere += " or " + mClassCode + "."
									+ propertyPath + " like '%?%' ";
						}
					}
				}
				keywordWhere += ")";
				// A condition is added only when at least one OR alternative exists. It is
				// inserted at the head of the cloned scheme's condition list, so it stays there
				// for later requests.
				if (keywordWhere.contains("or")
						&& keywordCondition == null) {
					keywordCondition = getKeywordCondition(keywordWhere,
							keywordFrom);
					if (!mConditionList.contains(keywordCondition)) {
						mConditionList.add(0, keywordCondition);
					}

				}

				// The keyword node is put first so it becomes the default choice in the common
				// query.
				if (keywordCondition != null) {
					Node node = new Node(keywordCondition.getOid(),
							keywordCondition.getLabel());
					if (!conditionsList.contains(node)) {
						conditionsList.add(0, node);
					}
				}

			}
		}

		return conditionsList;
	}

	public MQueryCondition getKeywordCondition(final String keywordWhere,
			final String keywordFrom) throws BfpException {

		// Each call builds a new anonymous condition. getWhere puts the value in place of every
		// "?" after doubling single quotes, so "O'Neil" becomes "O''Neil". An empty value or "-1"
		// gives " 1=1 ". getFrom returns the joins built in getConditionList.
		MQueryCondition conditionTel = new CustomCondition() {

			@Override
			public String getWhere(String value) {
				StringBuilder where = new StringBuilder();
				if (!StringUtils.isEmpty(value) && !"-1".equals(value)) {
					// 转义单引号,防止关键字破坏查询语句
					where.append(keywordWhere.replace("?", value.replace("'", "''")));
				} else {
					where.append(" 1=1 ");
				}
				return where.toString();
			}

			@Override
			public String getFrom(String value) {
				return keywordFrom;
			}

			@Override
			public String getHTML() {
				StringBuffer sb = new StringBuffer();
				sb
						.append(
								"<input class=\"text\" type=\"text\" value=\"\" name=\"keywordName\">")
						.append("");

				return sb.toString();
			}
		};
		// With no expression set, only a typed value adds this condition to a query.
		conditionTel.setOid("keywordName");
		conditionTel.setLabel("关键字");
		conditionTel.setPropertyPath("keywordName");
		conditionTel.setDisplay(true);
		conditionTel.setOperatorType((short) 8);
		conditionTel.setExpression(null);

		return conditionTel;
	}

	private JqGridUtils jqGridUtils = null;

	/**
	 * Created on first use for this instance and bound to it.
	 */
	protected JqGridUtils getJqGridUtils() {
		if (jqGridUtils == null) {
			setJqGridUtils(JqGridUtils.getInstance(this));
		}
		return jqGridUtils;
	}

	protected void setJqGridUtils(JqGridUtils jqGridUtils) {
		this.jqGridUtils = jqGridUtils;
	}

	/**
	 * Reads the grid settings from the tagParams JSON and returns null when they are absent. The
	 * model is written to the response as GBK JSON, and an IOException is only printed while the
	 * model is still returned.
	 */
	public JSONObject getJqGridModel() throws BfpException {
		String params = this.getParameter("tagParams");
		if (StringUtils.isEmpty(params)) {
			return null;
		}
		JSONObject json = JSONObject.fromObject(params);
		JSONObject p = getJqGridModel(json);
		try {
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/json;charset=gbk");
			rep.getWriter().println(p.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return p;
	}

	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		boolean tree = false;
		boolean multiselect = false;
		// A "property" inside the JSON wins over the request parameter and keys the grid's state
		// in the context.
		String property = this.getParameter("property") == null ? ""
				: this.getParameter("property");
		property = StringUtils.isEmpty(params.optString("property")) ? property
				: params.optString("property");
		Page page = (Page) this.getBfpActivityContext().get(
				params.getString("pageKey"));
		if (page == null) {
			page = new Page();

			this.getBfpActivityContext().put(params.getString("pageKey"),
					page);

		}
		// A positive pageSize that differs from the cached page resizes it. In every other case
		// "jqGridInitial_" plus the property is set, so the first getJqGridData call serves the
		// cached list without querying again.
		if (params.get("pageSize") != null && params.getInt("pageSize") > 0
				&& params.getInt("pageSize") != page.getPageSize()) {
			page.setPageSize(params.getInt("pageSize"));
			page.autoCalculate();
		} else {
			this.getBfpActivityContext().put("jqGridInitial_" + property, true);
		}

		// Without a pager the grid gets rowNum -1. Otherwise rowNum is the page size.
		if (StringUtils
				.isEmpty((String) params.get("pager"))) {
			params.put("rowNum", -1);
		} else {
			params.put("rowNum", page.getPageSize());
		}

		// Column titles come from the context under titleKey, or are built from the current
		// scheme.
		List titles = params.get("titleKey") == null ? getTableTitle(this
				.getCurrentScheme())
				: (List) this.getBfpActivityContext().get(
						params.getString("titleKey"));
		getJqGridNormalModel(titles, params);
		// The finished params are stored per property, and getJqGridData requires them.
		this.getBfpActivityContext().put("jqgridParams_" + property, params);
		return params;
	}

	@SuppressWarnings("unchecked")
	protected Map getJqGridNormalModel(List tableTitles, JSONObject params)
			throws BfpException {
		return getJqGridUtils().getJqGridNormalModel(tableTitles, params);
	}

	/**
	 * Must follow getJqGridModel for the same property, since it reads the params stored there. It
	 * consumes the initial flag once, and otherwise runs queryData again. Rows come from the
	 * context under the grid's dataKey.
	 */
	public void getJqGridData() throws BfpException {

		try {
			String property = this.getParameter("property") == null ? "" : this.getParameter("property");
			JSONObject params = (JSONObject) this.getBfpActivityContext().get(
					"jqgridParams_" + property);
			if (this.getBfpActivityContext().get("jqGridInitial_" + property) != null) {
				this.getBfpActivityContext().remove("jqGridInitial_" + property);
			} else {
				queryData();
			}
			Page page = (Page) this.getBfpActivityContext().get(
					params.getString("pageKey"));
			if (page == null) {
				page = new Page();

				this.getBfpActivityContext().put(params.getString("pageKey"),
						page);

			}
			Collection dataList = (List) this.getBfpActivityContext().get(
					params.getString("dataKey"));
			JSONObject tb = getJqGridJsonData(params, dataList, page);
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/json;charset=gbk");
			rep
					.getWriter()
					.println((tb.toString().replaceAll("<\\\\/", "</")));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,
			Page page) throws BfpException {
		// Titles are built again from the current scheme on each data request, with no tree model.
		return getJqGridUtils().getJqGridData(params, dataList, null,
				getTableTitle(getCurrentScheme()), page);
	}

	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,
			Page page,IJqGridTreeModel treeModel) throws BfpException {
		return getJqGridUtils().getJqGridData(params, dataList, null,
				getTableTitle(getCurrentScheme()), page,treeModel);
	}
	
	public void jqGridOper() throws BfpException {
	}

	/**
	 * Returns the property of the class with the matching code. A failed class lookup is ignored
	 * and gives null, as does a missing property. The caller in getMPrimitiveType passes a class
	 * oid as the first argument.
	 */
	public MProperty getMProperty(String mClassCode, String property) {
		MClass mClass = null;

		try {
			mClass = getMClass(mClassCode);
		} catch (BfpException e) {
		}
		if (mClass != null) {
			for (int i = 0; i < mClass.getMPropertyList().size(); i++) {
				MProperty mProperty = mClass.getMPropertyList()
						.get(i);
				if (mProperty.getCode().equals(property)) {
					return mProperty;
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * Caches primitive type codes by condition oid for the life of this instance. An unresolved
	 * type is cached as -1.
	 */
	private Map conditionMap = new HashMap();

	/**
	 * Uses the property's own data type, or looks the property up on its class when that type is
	 * missing. For example, a condition whose property has type 4 caches (oid, 4), and later calls
	 * read it back through NumberUtils.getShort.
	 */
	public short getMPrimitiveType(MQueryCondition mQueryCondition) {
		short dt = -1;
		Object o = this.conditionMap.get(mQueryCondition.getOid());
		if (o == null) {
			if (mQueryCondition.getMProperty().getMDataType() == null) {
				MProperty mp = getMProperty(mQueryCondition
						.getMProperty().getMClass().getOid(),
						mQueryCondition.getMProperty().getCode());
				if (mp != null && mp.getMDataType() != null) {
					dt = mp.getMDataType().getMPrimitiveTypeCon();
				}
			} else {
				dt = mQueryCondition.getMProperty()
						.getMDataType().getMPrimitiveTypeCon();
			}
			this.conditionMap.put(mQueryCondition.getOid(), dt);
		} else {
			dt = NumberUtils.getShort(o);
		}
		return dt;
	}
}
