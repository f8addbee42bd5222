/*
 * Serves web-service callers with metadata-driven lists, detail views and edit forms, returned as
 * maps of plain values, and creates, saves, cancels and removes value objects through control
 * services. Reads resolve a query scheme, turn the request's condition map into JSON conditions
 * with getQueryParams, build an MQueryData with getMQueryData and run it on the queryDomain bean;
 * getPageViewData, getPageInitData and getInitData then render each object through getValue.
 * Writes first bind an activity with setActivity, take the edit copy cached by oid, apply request
 * data through setInitData and setValue, then call the save service. Shared state lives in the
 * web-service session and context.
 */
package org.evlaren.messagecenter.engine.webservice.domain;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.messagecenter.engine.webservice.support.UIHelper;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryOrderBy;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.servlet.IServiceInvoker;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.KeyValue;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.constant.MOperatorTypeCon;
import org.evlaren.metadata.core.constant.MPrimitiveTypeCon;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.web.utils.Page;
import org.evlaren.core.domain.QueryDomain;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.salemangement.constant.opporunityObtainTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import java.util.Map.Entry;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.Jacksons.Event;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.messagecenter.engine.webservice.WebServiceConfig;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.vo.IDetailValueObject;
import java.util.LinkedHashSet;
import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.crm.sale.domain.SubscribeVDomain;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.GroupManagementNodeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.DepartmentVO;
import java.util.Collections;
import java.util.Comparator;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.web.utils.AuditInfoUtils;
import org.evlaren.workflow.domain.WfAuditDomain;
import org.evlaren.workflow.domain.WfBizDomain;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.domain.IBfpDomain;
import java.net.URLDecoder;
import org.evlaren.common.util.FileUtils;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.web.utils.fileupload.BeanControler;
import org.evlaren.web.utils.fileupload.FileUploadStatus;
import com.opensymphony.util.BeanUtils;
import java.io.File;
import javax.servlet.http.HttpServletRequest;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.vo.VoucherVO;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.BfpValueObjectUtils;
import java.awt.Color;
import org.evlaren.metadata.core.MActivityAction;

/**
 * Inherits getBfpDao, getUser, getCompany, getDomain, getConnection, findByPrimaryKey and
 * getMActivity(String) from BfpDomain. The two fields below are filled lazily from the bean
 * factory on first use; the current user, login number and activity are read on each call from the
 * ServiceContext and WebServiceContext singletons.
 */
public class WSBaseDomain extends BfpDomain {

	/**
	 * Created by getUIHelper on first use with this domain as its owner, then reused by every
	 * loadUISetting and constructPropertyItem call made by this instance.
	 */
	private UIHelper uiHelper;
	/**
	 * Expression engine bean, looked up once by getEL and then reused.
	 */
	private ExpressionDomain eLEngine;

	/**
	 * Every control-service call in this class, whether through InvokeCtrlService or directly,
	 * goes through the invoker held by the WebServiceContext singleton.
	 */
	protected IServiceInvoker getServiceInvoker() {
		return WebServiceContext.instance().getServiceInvoker();
	}

	/**
	 * Most per-user lookups here (schemes, activities, the user object, the DAO-side domains) pass
	 * this login number, so it must be set before any of them run.
	 */
	public String getLoginNo() {
		return ServiceContext._singleton().getLogInNo();
	}

	/**
	 * The bean is fetched and re-initialised with the current login number on each call, so role
	 * and company lookups always see the caller's permissions rather than whatever user
	 * initialised it last.
	 */
	protected IPermissionDomain getPermissionDomain() {
		IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil
				._singleton().getBean("permissionDomain");
		permissionDomain.initial(getLoginNo());
		return permissionDomain;
	}

	/**
	 * Routes a named service of the given activity through the invoker; callers use this form when
	 * the service must run under an activity other than the bound one, or when no activity is
	 * bound.
	 */
	protected Object InvokeCtrlService(String activitycode, String servicecode,
			List paramList) throws BfpException {
		return this.getServiceInvoker().servcieInvoker(activitycode,
				servicecode, paramList);
	}

	/**
	 * When setActivity has not bound an activity yet, the call is routed under the activity code
	 * Virtual_WS_In; setActivity later rewrites login numbers ending in /Virtual_WS_In.
	 */
	public Object InvokeCtrlService(String servicecode,
			List paramList) throws BfpException {
		String activitycode = this.getActivity() == null ? "Virtual_WS_In" : this.getActivity().getCode();
		return this.InvokeCtrlService(activitycode, servicecode, paramList);
	}

	/**
	 * Companies the user may work in from the app, cached in the session under appCompany after
	 * the first call. Without a session a new empty list is returned and nothing is cached.
	 */
	protected List getAppCompany() throws BfpException {
		if (WebServiceContext.instance().getSession() == null) {
			return new ArrayList();
		}
		List companys = (List) WebServiceContext.instance().getSession()
				.get("appCompany");
		if (companys != null) {
			return companys;
		}

		companys = new ArrayList();
		// Roles are read once and reused for each menu's company lookup below.
		Collection roles = this.getPermissionDomain().getRoles(this.getUser());

		Collection menus = WebServiceContext.instance().getAllMenus();
		if (menus != null) {
			// Menus are scanned in the order the context returns them; the first menu whose lookup
			// gives a non-null list supplies the companies, with contains relying on CompanyVO
			// equality to skip repeats.
			for (Iterator it = menus.iterator(); it.hasNext();) {
				MenuVO menu = (MenuVO) it.next();
				List coms = (List) this.getPermissionDomain().getCompany(roles,
						menu.getOid());

				if (coms != null) {
					for (Iterator itt = coms.iterator(); itt.hasNext();) {
						CompanyVO c = (CompanyVO) itt.next();
						if (!companys.contains(c)) {
							companys.add(c);
						}
					}
					// only the first menu that yields companies is used
					break;
				}
			}
		}
		// If no menu produced a company, the login company becomes the only entry, so this path
		// never caches an empty list.
		if (companys.isEmpty()) {
			companys.add(getCompany());
		}

		// The list is stored only after it is complete; later calls return this same list object.
		WebServiceContext.instance().getSession().put("appCompany", companys);
		return companys;
	}

	/**
	 * Builds the company choice list for a menu. With struId "all" it takes every company
	 * permitted to the user; otherwise the companies reached by the user's roles through the first
	 * menu with that struId. The login company is then put at the head, or is the only entry when
	 * nothing was found, and the list is sorted by struId.
	 */
	protected List getCompany(String struId) throws BfpException {
		List companys = null;
		// The literal "all" is also forced by findQuerySchemeDataByCode for staff schemes, which
		// ignore the menu.
		if ("all".equals(struId)) {
			companys = (List) this.getPermissionDomain().getCompany(this.getUser());
		} else {

			// GET MENU BY STRUID
			List l = findMenusByStruId(struId);
			if (l != null && l.size() > 0) {
				MenuVO menu = (MenuVO) l.get(0);
				companys = (List) this.getPermissionDomain().getCompany(
						this.getPermissionDomain().getRoles(this.getUser()),
						menu.getOid());
			}
		}

		// Copies of the login company are matched by oid, not equals, and removed through the
		// iterator so the list can be changed while it is being walked.
		if (companys != null) {
			for (Iterator it = companys.iterator(); it.hasNext();) {
				CompanyVO comp = (CompanyVO) it.next();
				if (comp.getOid().equals(this.getCompany().getOid())) {
					it.remove();
				}
			}
			// The login company is re-inserted at index 0 before sorting; the struId sort below
			// sets the final order of the list returned.
			companys.add(0, this.getCompany());
		} else {
			companys = new ArrayList();

			companys.add(this.getCompany());
		}

		// For example companies with struIds 0002, 0001 and login company 0003 come back as 0001,
		// 0002, 0003.
		CollectionUtils.sort(companys, "struId");

		return companys;
	}

	/**
	 * Loads the scheme by code for the current login, then records the menu node code for the
	 * scheme's class on the user and appends columns for multi-valued relations. A null scheme
	 * passes through both steps and is returned as null.
	 */
	protected MQueryScheme getMQueryScheme(String schemeCode)
			throws BfpException {
		MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil
				._singleton().getBean("mQuerySchemeDomain");
		MQueryScheme scheme = (MQueryScheme) mQuerySchemeDomain
				.findAllByCode(getLoginNo(), schemeCode);
		setNodeCode(scheme);

		afterGetMQueryScheme(scheme);
		return scheme;
	}

	/**
	 * Prefers a scheme registered for the class itself. Failing that, it looks up by SQL the class
	 * that owns this one through an association of kind 2 and builds a scheme from that owner's
	 * table UI item for this class, with a parent condition.
	 */
	protected MQueryScheme getMQueryScheme(MClass mclass) throws BfpException {
		MQueryScheme scheme = this.getMQuerySchemeTrue(mclass);
		if (scheme == null) {
			// Only the first owner code returned is used when the class is aggregated by several
			// classes.
			String sql = "select distinct mc.fcode  from TMPROPERTY mp left join TMRELATION mr on mp.FMRELATION=mr.FOID left join TMCLASS mc on mc.FOID=mp.FMCLASS where mr.FMCLASS='"
					+ mclass.getOid() + "' and mr.FMASSOCIATIONKINDCON=2";
			List rs = this.getBfpDao().findBySQL(sql);
			if (rs != null && rs.size() > 0) {
				String pcode = (String) ((List) rs.get(0)).get(0);
				// The owner's class code picks the activity and the detail class code picks the
				// table item, as getTableMUIItem expects.
				MUIItem mUIItem = getTableMUIItem(pcode, mclass.getCode());
				if (mUIItem != null) {
					scheme = getMQueryScheme(mUIItem);
				}
			}
		}
		// Both follow-up steps also run for schemes built from a UI item, so those get node codes
		// and multi-valued columns too.
		setNodeCode(scheme);

		afterGetMQueryScheme(scheme);
		return scheme;
	}

	/**
	 * Picks one of the class's schemes: the first whose code ends with _app, otherwise the last
	 * one flagged as default, otherwise the first in the array. Example: [A(default), B_app,
	 * C(default)] gives B_app; [A(default), C(default)] gives C; [A, C] gives A. Returns null for
	 * a null class or when no scheme exists.
	 */
	protected MQueryScheme getMQuerySchemeTrue(MClass mclass)
			throws BfpException {
		if (mclass == null) {
			return null;
		}
		MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil
				._singleton().getBean("mQuerySchemeDomain");
		MValueObject[] schemes = mQuerySchemeDomain
				.getQuerySchemeByMClassCode(getLoginNo(), mclass.getCode(),
						true);
		MQueryScheme scheme = null;
		MQueryScheme defaultqs = null;
		// The loop keeps going after an _app match so defaultqs ends as the last default scheme,
		// though it is used only when no _app scheme was found.
		for (int i = 0; schemes != null && i < schemes.length; i++) {
			MQueryScheme qs = (MQueryScheme) schemes[i];
			if (scheme == null && qs.getCode().endsWith("_app")) {
				scheme = qs;
			}
			if (qs.isDefaultScheme()) {
				defaultqs = qs;
			}
		}
		scheme = scheme == null ? defaultqs : scheme;

		if (scheme == null && schemes != null && schemes.length > 0) {
			scheme = (MQueryScheme) schemes[0];
		}
		return scheme;
	}

	/**
	 * Appends a displayed result column for every class property whose relation has multiplicity
	 * 2, numbered 900, 901 and so on in property order. Example: properties a (no relation), b
	 * (multiplicity 2), c (multiplicity 1), d (multiplicity 2) add b at 900 and d at 901.
	 */
	protected void afterGetMQueryScheme(MQueryScheme queryScheme)
			throws BfpException {
		if (queryScheme == null)
			return;
		MClass mClass = queryScheme.getMClass();
		if (mClass == null)
			return;
		// A class loaded without its property list is replaced by the cached full metadata from
		// getMClass before the properties are walked.
		if (mClass.getMPropertyList() == null) {
			mClass = getMClass(mClass.getCode());
		}
		int i = 0;
		Iterator<MProperty> it = mClass.getMPropertyList().iterator();
		while (it.hasNext()) {
			MProperty property = it.next();
			if (property.getMRelation() == null)
				continue;
			// Properties whose relation has any other multiplicity add no column.
			if (property.getMRelation().getMMultiplicityTypeCon() == 2) {
				MQueryResult r = new MQueryResult();
				r.setMProperty(property);
				r.setPropertyPath(property.getCode());
				r.setDisplay(true);
				// The counter only advances for added columns, so numbering has no gaps.
				r.setSeqNum(900 + (i++));
				queryScheme.getMQueryResultList().add(r);
			}
		}
	}

	/**
	 * Finds menus whose struId equals the argument by evaluating an expression string through
	 * CollectionUtils.fetch over all menus in the context.
	 */
	private List findMenusByStruId(String struId) {
		// A struId holding a quote or backslash yields null instead of being put into the
		// expression; both callers treat null like an empty result.
		if (struId != null
				&& (struId.indexOf('\'') >= 0 || struId.indexOf('\\') >= 0)) {
			return null;
		}
		// The struId is wrapped in single quotes inside the expression text, e.g.
		// struId.equals('00010002').
		return CollectionUtils.fetch(WebServiceContext.instance()
				.getAllMenus(), "struId.equals('" + struId + "')");
	}

	/**
	 * For the first menu with this struId that has an activity, records the node code
	 * menuOid$menuCode on the current user under nodeCode_<activity code> and under
	 * currentNodeCode.
	 */
	private void setNodeCode(String struId) {
		// GET MENU BY STRUID
		List l = findMenusByStruId(struId);
		if (l != null && l.size() > 0) {
			MenuVO menu = (MenuVO) l.get(0);
			if (menu.getActivity() != null) {
				// Example: menu oid M1 with code plan gives the node code M1$plan.
				String nodeCode = menu.getOid() + "$" + menu.getCode();

				UserVO user = ServiceContext._singleton().getUser(getLoginNo());
				if (user != null) {
					String key = "nodeCode_" + menu.getActivity().getCode();
					user.setAddInfo(key, nodeCode);
					user.setAddInfo("currentNodeCode", nodeCode);
				}

			}
		}
	}

	/**
	 * Records on the user the menu node that a scheme belongs to. Two class codes map to fixed
	 * struIds and also mark the scheme acrossBusiness; any other class uses the first menu whose
	 * activity's class oid equals the scheme's class oid.
	 */
	protected void setNodeCode(MQueryScheme queryScheme) {
		if (queryScheme == null)
			return;

		String struId = null;
		// The two fixed struIds are used as they stand; the scheme is marked acrossBusiness even
		// if no menu with that struId exists.
		if ("ProjectPlanTaskBook".equals(queryScheme.getMClass().getCode())) {
			struId = "008210011001";
		} else if ("ImageProgressEeport".equals(queryScheme.getMClass()
				.getCode())) {
			struId = "008210021001";
		}
		if (!StringUtils.isEmpty(struId)) {
			setNodeCode(struId);
			queryScheme.setValue("acrossBusiness", true);
			return;
		}

		// GET MENU BY ACTIVITY
		List l = CollectionUtils.fetch(WebServiceContext.instance()
				.getAllMenus(),
				"activity.mClass.oid.equals('" + queryScheme.getMClass()
						.getOid() + "')");
		// A matching menu without an activity leaves both the user info and the acrossBusiness
		// flag untouched.
		if (l != null && l.size() > 0) {
			MenuVO menu = (MenuVO) l.get(0);
			if (menu.getActivity() != null) {
				String nodeCode = menu.getOid() + "$" + menu.getCode();

				UserVO user = ServiceContext._singleton().getUser(getLoginNo());
				if (user != null) {
					String key = "nodeCode_" + menu.getActivity().getCode();
					user.setAddInfo(key, nodeCode);
					user.setAddInfo("currentNodeCode", nodeCode);
				}
			}
		} else {
			// No menu for the class at all: the scheme is flagged acrossBusiness instead of
			// recording a node code.
			queryScheme.setValue("acrossBusiness", true);
		}
	}

	/**
	 * Makes one identical pass over the scheme's conditions, results and order-by entries: drops
	 * any entry whose first path segment has no column mapped on the class VO, and fills a missing
	 * MProperty from the class property whose code equals the entry's full path.
	 */
	protected void filterPropertyUnValid(MQueryScheme queryScheme)
			throws BfpException {
		if (queryScheme.getMQueryConditionList() != null) {
			for (Iterator it = queryScheme.getMQueryConditionList().iterator(); it
					.hasNext();) {
				MQueryCondition item = (MQueryCondition) it.next();

				// The path falls back to the property code and then to an empty string; an empty
				// path skips the column check and keeps the entry.
				String propertyPath = item.getPropertyPath() != null ? item
						.getPropertyPath() : item.getMProperty() != null ? item
						.getMProperty().getCode() : "";
				// Only the segment before the first dot is checked, e.g. customer.name is checked
				// as customer.
				if (propertyPath != null && propertyPath.contains(".")) {
					propertyPath = propertyPath.substring(0, propertyPath
							.indexOf("."));
				}
				// Removal goes through the iterator so the scheme's own list shrinks in place;
				// callers see the filtered scheme.
				if (!StringUtils.isEmpty(propertyPath)) {
					if (!this.checkPropertyValid(queryScheme.getMClass(),
							propertyPath)) {
						it.remove();
					}
				}

				// The property lookup also runs for an entry removed just above and compares the
				// whole path, so dotted paths only match a property whose code is that whole path.
				if (item.getPropertyPath() != null
						&& item.getMProperty() == null) {
					if (queryScheme.getMClass() != null
							&& queryScheme.getMClass().getMPropertyList() != null) {
						for (Iterator it1 = queryScheme.getMClass()
								.getMPropertyList().iterator(); it1.hasNext();) {
							MProperty mp = (MProperty) it1.next();
							if (item.getPropertyPath().equals(mp.getCode())) {
								item.setMProperty(mp);
								break;
							}
						}
					}
				}
			}
		}

		// Same filtering and property fill as for conditions, applied to result columns.
		if (queryScheme.getMQueryResultList() != null) {
			for (Iterator it = queryScheme.getMQueryResultList().iterator(); it
					.hasNext();) {
				MQueryResult item = (MQueryResult) it.next();

				String propertyPath = item.getPropertyPath() != null ? item
						.getPropertyPath() : item.getMProperty() != null ? item
						.getMProperty().getCode() : "";
				if (propertyPath != null && propertyPath.contains(".")) {
					propertyPath = propertyPath.substring(0, propertyPath
							.indexOf("."));
				}
				if (!StringUtils.isEmpty(propertyPath)) {
					if (!this.checkPropertyValid(queryScheme.getMClass(),
							propertyPath)) {
						it.remove();
					}
				}

				if (item.getPropertyPath() != null
						&& item.getMProperty() == null) {
					if (queryScheme.getMClass() != null
							&& queryScheme.getMClass().getMPropertyList() != null) {
						for (Iterator it1 = queryScheme.getMClass()
								.getMPropertyList().iterator(); it1.hasNext();) {
							MProperty mp = (MProperty) it1.next();
							if (item.getPropertyPath().equals(mp.getCode())) {
								item.setMProperty(mp);
								break;
							}
						}
					}
				}
			}
		}

		// Same filtering and property fill again, applied to order-by entries.
		if (queryScheme.getMOrderByList() != null) {
			for (Iterator it = queryScheme.getMOrderByList().iterator(); it
					.hasNext();) {
				MQueryOrderBy item = (MQueryOrderBy) it.next();

				String propertyPath = item.getPropertyPath() != null ? item
						.getPropertyPath() : item.getMProperty() != null ? item
						.getMProperty().getCode() : "";
				if (propertyPath != null && propertyPath.contains(".")) {
					propertyPath = propertyPath.substring(0, propertyPath
							.indexOf("."));
				}
				if (!StringUtils.isEmpty(propertyPath)) {
					if (!this.checkPropertyValid(queryScheme.getMClass(),
							propertyPath)) {
						it.remove();
					}
				}

				if (item.getPropertyPath() != null
						&& item.getMProperty() == null) {
					if (queryScheme.getMClass() != null
							&& queryScheme.getMClass().getMPropertyList() != null) {
						for (Iterator it1 = queryScheme.getMClass()
								.getMPropertyList().iterator(); it1.hasNext();) {
							MProperty mp = (MProperty) it1.next();
							if (item.getPropertyPath().equals(mp.getCode())) {
								item.setMProperty(mp);
								break;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Subclasses of OrgUnit are accepted without a column check. Otherwise the VO class name is
	 * built as package + .vo. + code + VO, e.g. package a.b and code Room give a.b.vo.RoomVO, and
	 * the DAO is asked for the column mapped to the property; any non-null column counts as valid.
	 */
	protected boolean checkPropertyValid(MClass mClass, String property)
			throws BfpException {
		if (mClass.getSuperClass() != null
				&& "OrgUnit".equals(mClass.getSuperClass().getCode())) {
			return true;
		}
		// A class loaded without its package name is reloaded through getMClass so the VO name can
		// be built.
		if (mClass.getPackageName() == null) {
			mClass = this.getMClass(mClass.getCode());
		}
		String className = mClass.getPackageName() + ".vo." + mClass.getCode()
				+ "VO";
		BfpDao dao = (BfpDao) this.getBfpDao();
		String pname = dao.getColumnName(className, property);
		if (pname != null) {
			return true;
		}
		return false;
	}


	/**
	 * 组装出查询参数
	 * @param currentPage
	 * @param pageSize
	 * @param queryScheme
	 * @param conditions (property,operatorType,value)
	 * @return
	 * @throws BfpException
	 */
	public MQueryData getMQueryData(int currentPage, int pageSize,MQueryScheme queryScheme,Collection conditions) throws BfpException{
		// Turns a scheme plus request conditions (maps with property, operatorType, value and
		// optional propertyPath and orIndex) into MQueryData parameters. A null scheme throws; the
		// scheme's class is reloaded when its properties are missing.
		if(queryScheme==null){
			throw new BfpException("queryScheme is null!");
		}
		if(queryScheme.getMClass().getMPropertyList()==null){
			MClass mClass = getMClass(queryScheme.getMClass().getCode());
			queryScheme.setMClass(mClass);
		}
		// Non-positive page numbers become 1 and non-positive sizes become 4; the same defaults
		// are repeated in the list methods below.
		currentPage =  currentPage<=0 ? 1 : currentPage;
		pageSize   =  pageSize<=0? 4 : pageSize;
		
		// The Page is stored in addInfo under "page" and later supplies the from and count of the
		// query, e.g. page 3 of size 4 starts at whatever autoCalculate sets as start index.
		Page page = new Page();
		page.setCurrentPage(currentPage);
		page.setPageSize(pageSize);
		page.autoCalculate();
		
		MQueryData mQueryData = new MQueryData();
		mQueryData.setAddInfo("page", page);
		mQueryData.setMQueryScheme(queryScheme);
		// Filtering runs before the condition list is copied, so dropped columns never become
		// parameters.
		filterPropertyUnValid(queryScheme);
		// A working copy of the conditions; the additions below do not reach the scheme's own
		// list.
		List conditionList = new ArrayList();
		if(queryScheme!=null && queryScheme.getMQueryConditionList()!=null){
			conditionList.addAll(queryScheme.getMQueryConditionList());
		}else{
			queryScheme.setMQueryConditionList(new ArrayList());
		}
		 // Every result column without a condition of the same propertyPath gets an operator-1
		 // condition, so a request can filter on any displayed column even when the scheme defines
		 // no condition for it.
		 if(queryScheme!=null && queryScheme.getMQueryResultList()!=null){
			 Iterator it = queryScheme.getMQueryResultList().iterator();
			 while(it.hasNext()){
				 MQueryResult result = (MQueryResult)it.next();
				 if(!CollectionUtils.contains(conditionList, result, "propertyPath")){
					MQueryCondition cond = new MQueryCondition();
					 cond.setMProperty(result.getMProperty());
					 cond.setPropertyPath(result.getPropertyPath());
					 cond.setOperatorType((short) 1);
					 conditionList.add(cond);
				 }
				 
			 }
		 }
		 
		// A request filtering on parent.oid gets a matching operator-1 condition when the scheme
		// has none, which is how detail rows are fetched by their header.
		if(CollectionUtils.contains(conditions, "'parent.oid'.equals(property)") && !CollectionUtils.contains(conditionList, "'parent.oid'.equals(propertyPath)")){
			MQueryCondition cond = new MQueryCondition();
			MProperty p = new MProperty();
			p.setCode("parent");
			cond.setMProperty(p);
			cond.setPropertyPath("parent.oid");
			cond.setOperatorType((short) 1);
			conditionList.add(cond);
		}
		// A request filtering on oid replaces every other condition with a single oid condition,
		// so the lookup ignores scheme defaults and other request values.
		if(CollectionUtils.contains(conditions, "'oid'.equals(property)")){
			conditionList.clear();
			MQueryCondition cond = new MQueryCondition();
			MProperty p = new MProperty();
			p.setCode("oid");
			cond.setMProperty(p);
			cond.setPropertyPath("oid");
			cond.setOperatorType((short) 1);
			conditionList.add(cond);
		}
		
		 Iterator iter = null;
		 if(conditionList.size()>0){
			 iter = conditionList.iterator();			 
		 }
		 
		 	// Any non-empty request condition list switches all skip rules below to request mode,
		 	// where values come from the request and scheme defaults only fill gaps.
		 	boolean isFromPage =conditions!=null && conditions.size()>0;
		 	Set set = new HashSet();	 
	 		// Running OR-group number for values split on ||, starting at 999 and raised by one
	 		// for each condition that is split.
	 		int orIndex = 999;
	 		while(iter!=null && iter.hasNext()){
	 			MQueryCondition mQueryCondition = (MQueryCondition)iter.next();

	 			String value = null;
	 			boolean has = false;
	 			// The request entry must match both the condition's propertyPath and its operator
	 			// type; the first match wins and can override the path and carry an orIndex.
	 			if(conditions!=null){
	 			  for (Iterator it = conditions.iterator(); it.hasNext();) {
					 Map<String,Object> condition = (Map<String,Object>) it.next();
					 // The request's operatorType is unboxed from Integer for the comparison, so
					 // entries built by getQueryParams, whose JSON numbers parse as integers,
					 // compare by value.
					 if(mQueryCondition.getPropertyPath().equals(condition.get("property")) && mQueryCondition.getOperatorType()==(Integer)condition.get("operatorType")){
						value = (String)condition.get("value");
						// A request propertyPath replaces the condition's path, e.g. property
						// customer with propertyPath customer.name filters on the nested field.
						if(condition.get("propertyPath")!=null){
							mQueryCondition.setPropertyPath((String)condition.get("propertyPath"));//修改之后
						}
						if(condition.get("orIndex")!=null){
							mQueryCondition.setAddInfo("orIndex", condition.get("orIndex"));
						}
						has =true;
						break;
					}
				  }
	 			}
	 			
	 			
	 			// With no request value, the condition's expression is the default; an enumeration
	 			// condition whose default is 0 is skipped entirely, so nothing is pre-selected.
	 			if(!has){//默认值
	 				if(mQueryCondition.getExpression()!=null){
	 					if(mQueryCondition.getMProperty().getMDataType()!=null 
	 							&& mQueryCondition.getMProperty().getMDataType().getMEnumerationType() !=null
	 							&& "0".equals(mQueryCondition.getExpression().toString().trim())){
	 						continue;//下拉框时，默认没有选中任何值，相当于取消默认值
	 					}
	 					value = mQueryCondition.getExpression().toString();
	 				}
	 			}
	 			
	 		 // Conditions carrying a custom where clause in addInfo use the dataType codes stored
	 		 // there instead of the property's metadata.
	 		 boolean isCustom =mQueryCondition.getAddInfo("where")!=null;//存放自定义的语句，表单提交的条件是没有的
	 		 if(isCustom){//自定义HQL
	 			 // In request mode an empty value, or -1 on a component of type 2, drops the
	 			 // condition.
	 			 if(isFromPage){//表单传递的值存在的情况下，需要判断下，是否是下拉框选中了全部或者空
	 				 if(StringUtils.isEmpty(value) || (mQueryCondition.getProcessComponent()==2 && "-1".equals(value))){
		 					continue;
		 				}
	 			 }else{
		 				// Outside request mode a custom condition needs a non-empty expression,
		 				// and -1 on a component of type 2 also drops it.
		 				if(mQueryCondition.getExpression()==null || "".equals(mQueryCondition.getExpression())
		 					|| (mQueryCondition.getProcessComponent()==2 && "-1".equals(mQueryCondition.getExpression().toString().trim()))){//condition的表达式也没有定义，传输过去的也是null
		 					continue;
		 				}	 				 
	 			 	}
	 		  }else{
		 			// Ordinary conditions in request mode are dropped when empty, when -1 on a
		 			// component of type 2, or when -1 on an enumeration property.
		 			if(isFromPage){
		 				if(StringUtils.isEmpty(value) 
			 					|| (mQueryCondition.getProcessComponent()==2 && "-1".equals(value)) //下拉框选中了全部或者空
			 					|| ((mQueryCondition.getMProperty().getMDataType()!=null && mQueryCondition.getMProperty().getMDataType().getMEnumerationType() !=null)
			 							&& "-1".equals(value))){
		 					continue;
		 				}	 				 
		 			}else{
		 				// Outside request mode an ordinary condition needs an expression, and an
		 				// enumeration default of 0 drops it.
		 				if(mQueryCondition.getExpression()==null || "".equals(mQueryCondition.getExpression()) 
		 					|| (mQueryCondition.getMProperty().getMDataType()!=null && mQueryCondition.getMProperty().getMDataType().getMEnumerationType() !=null
		 							&& "0".equals(mQueryCondition.getExpression().toString().trim()))){//condition的表达式也没有定义，传输过去的也是null
		 					continue;
		 				}	 				 
	 			 	}
		 		}
	 		  
	 		  // From here the condition survives and becomes at least one parameter with the
	 		  // condition's operator.
	 		  MQueryDataParam mQueryDataParam = new MQueryDataParam();
	 		  mQueryDataParam.setMQueryCondition(mQueryCondition);
	 		  mQueryDataParam.setOperator(mQueryCondition.getOperatorType());
	 		  // The orIndex is moved from the condition to the parameter and removed from the
	 		  // condition, so a condition reused later does not keep an old group number.
	 		  if(mQueryCondition.getAddInfo("orIndex")!=null){//是或条件,比如： 当同一个字段既做了  最小价格为   ，又做了 最大价格为，那么他们就是  大于等于 非条件和  小于等于的非条件，这是 一个或条件。
	 			  mQueryDataParam.setOrIndex((Integer)mQueryCondition.getAddInfo("orIndex"));
	 			  mQueryCondition.getAddInfo().remove("orIndex");//不能留下此条件，这里之后返回到页面的值中在查询一次查询的话， 将会把页面传回来的表单条件作为条件	 			
	 		  }
	 		  // The expression object itself is the value used whenever the request did not supply
	 		  // one.
	 		  Object expressionValue =null;
	 		  if(mQueryCondition.getExpression()!=null){
	 			 try{
	 				expressionValue = mQueryCondition.getExpression();
	 			 }catch(Exception e){
	 			 }
	 		  }
	 		//日期逻辑
	 		  if(isCustom){

	 			  	// Custom dataType 4 parses the request value with Date.valueOf, which expects
	 			  	// yyyy-MM-dd and throws on any other form.
	 			  	if("4".equals(mQueryCondition.getAddInfo("dataType"))){
	 			  		 mQueryDataParam.setValue(isFromPage ? Date.valueOf(value): expressionValue); 
		 			}else if("5".equals(mQueryCondition.getAddInfo("dataType"))){
		 				// Custom dataType 5 turns a 10-character request value into a Timestamp at
		 				// the end of the day for operator 3 and at the start of the day for any
		 				// other operator; longer values must be full Timestamp text.
		 				if(isFromPage){
		 					if(value.trim().length()==10){
		 						if(mQueryCondition.getOperatorType()==3){
				 					mQueryDataParam.setValue(Timestamp.valueOf(value.trim() + " 23:59:59.999")); 
				 				}else{
				 					mQueryDataParam.setValue(Timestamp.valueOf(value.trim() + " 00:00:00.000")); 
				 				}
		 					}else{
		 						mQueryDataParam.setValue(Timestamp.valueOf(value)); 
		 					}
		 					
			 			}else{
			 				mQueryDataParam.setValue(expressionValue); 
			 			}
		 			}else{
		 				 // Any other custom condition takes the request value as text or the
		 				 // expression object, then skips the split and typed handling below.
		 				 mQueryDataParam.setValue(isFromPage ? value : expressionValue);
		 			}
	 		  
	 		  
	 			 set.add(mQueryDataParam);
	 			 continue;
	 		  }	 			 
	 			 
	 		  //值按||分离  开始
	 		  if(value!=null && value.contains("||")){
	 			  String[] vs = value.split("\\|\\|");
	 			  for(int i=0;i<vs.length;i++){
	 				 value = vs[i];
	 				 MQueryDataParam qdp = new MQueryDataParam();
	 				 qdp.setMQueryCondition(mQueryDataParam.getMQueryCondition());
	 				 qdp.setOperator(mQueryDataParam.getOperator());
	 				 // Parts keep the condition's own OR group when it has one; otherwise they all
	 				 // share the current running number, so they form one OR group.
	 				 if(mQueryDataParam.getOrIndex()!=0){ 
			 			  qdp.setOrIndex(mQueryDataParam.getOrIndex());
			 		  }else{
			 			  qdp.setOrIndex(orIndex);
			 		  }
	 				//日期逻辑
	 					
		 			 if(mQueryCondition.getMProperty().getMDataType()!=null && mQueryCondition.getMProperty().getMDataType().getMPrimitiveTypeCon()==4){
		 				 // Date and timestamp parts follow the same parsing rules as the
		 				 // single-value case below, applied to each part.
		 				 qdp.setValue(isFromPage ? Date.valueOf(value): expressionValue); 
		 			}else if(mQueryCondition.getMProperty().getMDataType()!=null && mQueryCondition.getMProperty().getMDataType().getMPrimitiveTypeCon()==5){
		 				if(isFromPage){
		 					if(value.trim().length()==10){
		 						if(mQueryCondition.getOperatorType()==3){
		 							qdp.setValue(Timestamp.valueOf(value.trim() + " 23:59:59.999")); 
				 				}else{
				 					qdp.setValue(Timestamp.valueOf(value.trim() + " 00:00:00.000")); 
				 				}
		 					}else{
		 						qdp.setValue(Timestamp.valueOf(value)); 
		 					}
			 			}else{
			 				qdp.setValue(expressionValue); 
			 			}
		 			}else{
		 				 qdp.setValue(isFromPage ? value : expressionValue);
		 			}
	 				 set.add(qdp);
	 			  }
	 			  
	 			 // The counter advances only after a split, so the next split condition gets a
	 			 // fresh group, e.g. 999 then 1000.
	 			 orIndex++;
	 			 continue;
	 		  }
	 		  //值按||分离 结束
	 		  
	 		//日期逻辑
		 			if(mQueryCondition.getMProperty().getMDataType()!=null && mQueryCondition.getMProperty().getMDataType().getMPrimitiveTypeCon()==4){
		 				 // Property primitive type 4 values go through Date.valueOf and type 5
		 				 // values through Timestamp.valueOf with the same end-of-day rule for
		 				 // operator 3; other types keep the request text or the expression object.
		 				 mQueryDataParam.setValue(isFromPage ? Date.valueOf(value): expressionValue); 
		 			}else if(mQueryCondition.getMProperty().getMDataType()!=null && mQueryCondition.getMProperty().getMDataType().getMPrimitiveTypeCon()==5){
		 				if(isFromPage){
		 					if(value.trim().length()==10){
		 						if(mQueryCondition.getOperatorType()==3){
				 					mQueryDataParam.setValue(Timestamp.valueOf(value.trim() + " 23:59:59.999")); 
				 				}else{
				 					mQueryDataParam.setValue(Timestamp.valueOf(value.trim() + " 00:00:00.000")); 
				 				}
		 					}else{
		 						mQueryDataParam.setValue(Timestamp.valueOf(value)); 
		 					}
			 			}else{
			 				mQueryDataParam.setValue(expressionValue); 
			 			}
		 			}else{
		 				 mQueryDataParam.setValue(isFromPage ? value : expressionValue);
		 			}
	 			 // Parameters collect in a HashSet, so their order in the MQueryData is not the
	 			 // condition order.
	 			 set.add(mQueryDataParam);
	 		}

	 		// From and count come from the Page built above, e.g. page 1 size 4 gives count 4.
	 		mQueryData.setMQueryDataParams(set);
	 		mQueryData.setFrom(page.getStartindex());
	 		mQueryData.setCount(page.getPageSize());
		return mQueryData;
	}
	 
	
	/**
	 * 获取查询简约的数据结构
	 * @param queryScheme queryScheme 
	 * @return
	 * @throws BfpException
	 */
	protected Map  getMQuerySchemeSimple(MQueryScheme queryScheme) throws BfpException{
		// Builds a map of the scheme's displayed condition keys with empty values, except company
		// which gets the login company's oid, by writing a lenient JSON text and parsing it.
		StringBuilder sb = new StringBuilder();
		Map map = null;
		sb.append("{");
		// Without conditions the text stays {} and an empty map is returned.
		if(queryScheme.getMQueryConditionList()!=null){
			Set set = new HashSet();
			for (Iterator it = queryScheme.getMQueryConditionList().iterator(); it.hasNext();) {
				MQueryCondition condition = (MQueryCondition) it.next();
				// Hidden conditions contribute no key.
				if(!condition.isDisplay()){
					continue;
				}
				// The key is the propertyPath, or the property code, or an empty string.
				String propertycode = condition.getPropertyPath()!=null? condition.getPropertyPath() : (condition.getMProperty()!=null ? condition.getMProperty().getCode() : "");
				// A condition whose operator has a key gets the suffix _<key> when another
				// condition shares its path, so both of two conditions on price with keys k1 and
				// k2 become price_k1 and price_k2.
				String key = MOperatorTypeCon.getKey(condition.getOperatorType());
				if(key!=null){
				 for (Iterator it1 = queryScheme.getMQueryConditionList().iterator(); it1.hasNext();) {
					MQueryCondition condition1 = (MQueryCondition) it1.next();
					if(condition1==condition){
						continue;
					}
					String propertycode1 = condition1.getPropertyPath()!=null? condition1.getPropertyPath() : (condition1.getMProperty()!=null ? condition1.getMProperty().getCode() : "");
					if(propertycode1.equals(propertycode)){
						propertycode+="_"+key;
						break;
					}
				 } 
				}
				// Keys are collected in a HashSet, so repeats collapse and the order of the JSON
				// keys is not fixed.
				set.add(propertycode);
				
			}
			for (Iterator it1 = set.iterator(); it1.hasNext();) {
				String p = (String) it1.next();
				//目前只处理公司
				if("company".equals(p)){
					// Only the company key is pre-filled, with the login company's oid quoted in
					// single quotes.
					sb.append(p).append(":'"+getCompany().getOid()+"'");
				}else{
					// Keys holding a dot are rewritten through StringUtils.replaceAll before being
					// written as JSON keys.
					if(p.contains(".")){
						p = StringUtils.replaceAll(p, "$$", "\\.");
					}
					sb.append(p).append(":''");
				}
				sb.append(",");
			}
			
			// The trailing comma after the last key is removed before the closing brace.
			if(sb.toString().endsWith(",")){
				sb.deleteCharAt(sb.length()-1);
			}
		}
		sb.append("}");
		// The text uses unquoted keys and single-quoted values, so it relies on the lenient parser
		// returned by instanceNormal.
		map = Jacksons.instanceNormal().json2Map(sb.toString());
		return map;
	}
	
	/**
	 * 获取schemeCode查询方案初始化需要的数据
	 * @param schemeCode 
	 * @return
	 * @throws BfpException
	 */
	public Map  findQuerySchemeDataByCode(String schemeCode,String menuStruId) throws BfpException{
		// Produces the initial data a client needs to show a query form: scheme code, blank
		// condition values, choice lists per condition and a company list. The map starts as null,
		// so the block below runs on each call and the result is rebuilt each time.
		Map map = null;
		if(map==null){
			// The code is tried first as a scheme code and then as a class code; neither resolving
			// throws with the code in the message.
			MQueryScheme queryScheme =getMQueryScheme(schemeCode);
			if(queryScheme==null){
				MClass mclass = getMClass(schemeCode);
				if(mclass!=null){
					queryScheme = getMQueryScheme(mclass);
				}
			}
			
			if(queryScheme==null){
				throw new BfpException("查询方案："+schemeCode+" 未定义！");
			}
			// LinkedHashMap keeps schemeCode, conditions and qsInitData in insertion order in the
			// response.
			map = new LinkedHashMap();
			map.put("schemeCode", queryScheme.getCode());
			map.put("conditions", getMQuerySchemeSimple(queryScheme));
			Map qsInitData = new LinkedHashMap();
			map.put("qsInitData", qsInitData);
		
			// Staff schemes, in either capitalisation, use every permitted company instead of the
			// menu's.
			if("StaffQuery".equals(schemeCode) || "staffQuery".equals(schemeCode)){//不需要区分公司
				menuStruId = "all";
			}
			// Resolved before the conditions so the per-company lists below can be built from it.
			List companys = getCompany(menuStruId);
			// The company list in qsInitData is only produced when the scheme has a condition
			// list.
			if(queryScheme.getMQueryConditionList()!=null){
				Map relations = new LinkedHashMap();
				for (Iterator it = queryScheme.getMQueryConditionList().iterator(); it.hasNext();) {
					MQueryCondition condition = (MQueryCondition) it.next();
					String propertycode = condition.getPropertyPath()!=null? condition.getPropertyPath() : (condition.getMProperty()!=null ? condition.getMProperty().getCode() : "");
					// Conditions on relations to Project, Department, FirmPosition or Staff are
					// deferred to per-company lists; every other relation gets its own scheme code
					// and a display symbol so the client can open a picker.
					if(condition.getMProperty().getMRelation()!=null && condition.getMProperty().getMRelation().getMClass()!=null ){
						MClass mclass = condition.getMProperty().getMRelation().getMClass();
						if("Project".equalsIgnoreCase(mclass.getCode())||"Department".equalsIgnoreCase(mclass.getCode())||"FirmPosition".equalsIgnoreCase(mclass.getCode())||"Staff".equalsIgnoreCase(mclass.getCode())){
							relations.put(propertycode, mclass);
						}else{
							// A related class without any scheme adds nothing for that condition.
							MQueryScheme mqs = getMQueryScheme(mclass);
							if(mqs!=null){
								Map scheme = new LinkedHashMap();
								scheme.put("schemeCode", mqs.getCode());
								scheme.put("symbol", MPrimitiveTypeCon.getSymbol_zh_CN((short) 10));
								
								// These two schemes also preload up to 50 rows, querying with
								// project and common permission off and user permission on.
								if("LottoTypeQuery".equals(mqs.getCode()) || "PaymentModeQuery".equals(mqs.getCode())){
									scheme.put("data",findDataListByCond(mqs.getCode(),1,50,new HashMap(),false,false,true).get("dataList"));
								}
								qsInitData.put(propertycode, scheme);
							}
						}
					}else if(condition.getMProperty().getMDataType()!=null && condition.getMProperty().getMDataType().getMEnumerationType()!=null){
						List enumeList = new ArrayList();
						MEnumerationType etype = condition.getMProperty().getMDataType().getMEnumerationType();
						for (Iterator it2 = etype.getMEnumerationLiteralList().iterator(); it2.hasNext();) {
							MEnumerationLiteral ral = (MEnumerationLiteral) it2.next();
							enumeList.add(new KeyValue(ral.getId(),ral.getName()));
						}
						qsInitData.put(propertycode, enumeList);
					}
				}
					// Staff relations are collected above but only Project, Department and
					// FirmPosition produce per-company lists here.
					List companyList = new ArrayList();
					List projects = null;
					for (Iterator it1 = companys.iterator(); it1.hasNext();) {
						CompanyVO comp = (CompanyVO) it1.next();
						Map m =  new LinkedHashMap();
						m.put("oid",comp.getOid());
						m.put("name",comp.getName());
						for (Iterator it11 = relations.entrySet().iterator(); it11.hasNext();) {
						  Map.Entry<String,MClass> entry =  (Map.Entry<String,MClass>) it11.next();
						  MClass mclass = entry.getValue();
						  String propertycode = entry.getKey();
						  if("Project".equalsIgnoreCase(mclass.getCode())){
							  // Authorised projects are fetched once for the user's staff and
							  // reused for each company; a user without staff gets no project
							  // lists.
							  if(this.getUser().getStaff()!=null && projects==null){
								  projects = this.getPermissionDomain().getProjectAuthorizeByStaff(this.getUser().getStaff());
							  }
							  if(projects!=null){
								  List projs = new ArrayList();
								  for (Iterator it2 = projects.iterator(); it2.hasNext();) {
									IBfpValueObject project = (IBfpValueObject) it2.next();
									if(comp.getOid().equals(project.getCompany().getOid())){
										  projs.add(project);
									}
								  }
								  // Each company receives the subset of projects whose company oid
								  // matches its own, possibly empty.
								  if(projs!=null){
									  m.put(propertycode,KeyValue.parse(projs));
								  }
							  }
						  }else if("Department".equalsIgnoreCase(mclass.getCode())){
							  List l = WebServiceContext.instance().getAllOrgUnit();
							  // Departments are org units of type 2 whose company oid is this
							  // company's oid.
							  List depts = CollectionUtils.fetch(l, "type==2&&company.oid.equals('"+comp.getOid()+"')");
							  if(depts!=null){
								  m.put(propertycode,KeyValue.parse(depts));
							  }
						  }else if("FirmPosition".equalsIgnoreCase(mclass.getCode())){
							  List l = WebServiceContext.instance().getAllOrgUnit();
							  // Firm positions are org units of type 3 whose own oid equals the
							  // company oid, as the expression is written.
							  List firmpositions = CollectionUtils.fetch(l, "type==3&&oid.equals('"+comp.getOid()+"')");
							  if(firmpositions!=null){
								  m.put(propertycode,KeyValue.parse(firmpositions));
							  }
						  }
						}
						companyList.add(m);
					}
					// One entry per company, each with oid, name and any relation lists keyed by
					// condition path.
					qsInitData.put("company", companyList);
			}
			// The map is also kept in the session under queryScheme_<code>.
			WebServiceContext.instance().getSession().put("queryScheme_"+schemeCode, map);
		}
		return map;
	}
	
	
	/**
	 * 需要手动设置是否需要权限过滤
	 * 
		 select count(distinct xxxxx.oid) from xxxxx.xx 条件
	 * @param schemeCode
	 * @param conds
	 * @return
	 * @throws BfpException
	 */
	public int  findDataListCountsByCond(String schemeCode,Map conds,boolean projectPermission,boolean commonPermission,boolean userPermission) throws BfpException{
		// Counts rows for a scheme code with explicit permission flags. The code Attachment builds
		// a bare scheme that the count method routes to the attachment table; otherwise the code
		// is tried as a scheme code and then as a class code.
		MQueryScheme queryScheme = null;
		if("Attachment".equals(schemeCode)){//附件
			queryScheme = new MQueryScheme();
			queryScheme.setCode("Attachment");
		}else{
			queryScheme =getMQueryScheme(schemeCode);
		}
		if(queryScheme==null){
			MClass mclass = getMClass(schemeCode);
			if(mclass!=null){
				queryScheme = getMQueryScheme(mclass);
			}
		}
		// The beforeQueryByCond hook may adjust scheme or conditions before counting; it runs even
		// when the scheme is still null.
		beforeQueryByCond(queryScheme, conds);
		return findDataListCountsByCond(queryScheme, conds, projectPermission, commonPermission, userPermission);
	}
	
	/**
	 * Default permissions: project permission on, common and user permission off.
	 */
	public int  findDataListCountsByCond(String schemeCode,Map conds) throws BfpException{
		return findDataListCountsByCond(schemeCode, conds, true, false, false);
	}
	
	/**
	 * An unresolved scheme counts as 0; attachment schemes count through SQL; the permission flags
	 * are written onto the scheme before the HQL is generated.
	 */
	public int  findDataListCountsByCond(MQueryScheme queryScheme,Map conds,boolean projectPermission,boolean commonPermission,boolean userPermission) throws BfpException{
		if(queryScheme==null){
			return 0;
		}
		if("Attachment".equals(queryScheme.getCode())){//附件
			return findAttachmentCountsByCond(conds);
		}
		this.setProjectPermission(queryScheme,projectPermission);
		this.setCommonPermission(queryScheme,commonPermission);
		this.setUserPermission(queryScheme,userPermission);
		// With a parent condition the scheme's result list is replaced by a single oid column,
		// changing the scheme object itself for later users of it.
		if(conds!=null && conds.containsKey("parent") && queryScheme.getMQueryResultList()!=null){//次表重建一个结果。
			queryScheme.getMQueryResultList().clear();
			MQueryResult r = new MQueryResult();
			r.setPropertyPath("oid");
			queryScheme.getMQueryResultList().add(r);
		}
		
		// The generated pair holds the HQL text and its positional parameters.
		Object[] hd = genFindByCondHQL(queryScheme, conds);
		String hql = (String)hd[0];
		List params = (List)hd[1];
		MClass mClass = queryScheme.getMClass();
		String mClassCode = mClass.getCode();
		// The HQL alias is the class code as it stands when it is M followed by an uppercase
		// letter, and code + VO otherwise, e.g. MQuery stays MQuery and Room becomes RoomVO.
		if(!mClassCode.startsWith("M") || mClassCode.charAt(1) < 'A' || mClassCode.charAt(1) > 'Z' ) {//类名称第二个字母不是大写，需要加VO
			mClassCode = mClass.getCode()+"VO";
		}
		// The count keeps only the text from the first " from" up to the first " order by", or to
		// the end when there is none, behind a distinct oid count.
		String countHql = "select count(distinct "+mClassCode+".oid) ";
		int i = hql.length();
		if(hql.indexOf(" order by")!=-1){
			i = hql.indexOf(" order by");
		}
		countHql += hql.substring(hql.indexOf(" from"), i);
		List num  = getBfpDao().findByHQL(countHql,params.toArray());
		int count  = 0;
		// Each returned row's number is added up, so a grouped query yields the total over all
		// groups.
		if( num != null && num.size()!=0){
			for(int n=0;n<num.size();n++){
				count += ((Number)num.get(n)).intValue();
			}
			return count;
		}
		return count;
	}

	/** 生成按条件查询的HQL */
	protected java.lang.Object[] genFindByCondHQL(
			MQueryScheme queryScheme, Map conds) throws BfpException {
		// Builds the list HQL for a scheme and request map: conditions from getQueryParams, a
		// one-row MQueryData and custom parameters, then the queryDomain's own HQL generator.
		List conditions = getQueryParams(queryScheme, conds);
		// Paging here is irrelevant since only the text and parameters are taken.
		MQueryData queryData = getMQueryData(1, 1, queryScheme, conditions);
		setCustomParams(queryData, conds);
		QueryDomain queryDomain = (QueryDomain)BeanFactoryUtil._singleton().getBean("queryDomain");
		queryDomain.setLoginNo(getLoginNo());
		// The last argument to the generator is true unless the scheme has a company condition; a
		// parent.oid filter in the request sets it back to true.
		boolean isHasCompany = false;
		if(queryScheme.getMQueryConditionList() != null) {
			for(Object o : queryScheme.getMQueryConditionList()) {
				MQueryCondition qc = (MQueryCondition)o;
				if("company".equals(qc.getPropertyPath())) {
					isHasCompany = true;
					break;
				}
			}
		}
		if(isHasCompany && CollectionUtils.contains(conditions,"\'parent.oid\'.equals(property)")){
			isHasCompany = false;
		}
		// The queryDomain bean is given the login number before generating, as every use of it in
		// this class does.
		Object[] hd = queryDomain.genFindByCondHQL(queryData, true,!isHasCompany);
		
		return hd;
	}


	

	/**
	 * Lists rows for a scheme code. Four codes are answered with fixed SQL that bypasses schemes
	 * and permission flags; every other code goes through the scheme path at the end. All paths
	 * return a map with page and, only when rows exist, dataList.
	 */
	public Map findDataListByCond(String schemeCode,
			int currentPage, int pageSize, Map conds, boolean projectPermission, boolean commonPermission ,boolean userPermission) throws BfpException {
		

		// Returns the property-type tree as flat rows ordered by struId.
		if("RentPropertyTypeTree".equalsIgnoreCase(schemeCode)) {
			// Under SQL Server rules SUBSTRING from 0 with length len-3 keeps the first len-4
			// characters, so 00010002 has parent 0001 and any code of four characters or fewer has
			// parent 0000.
			String sql = "select foid oid,FSTRUID id,(case when len(fstruid)>4 then SUBSTRING(fstruid, 0, len(fstruid)-3) else '0000' end) parentId,fname lableName,fallName name from trentPropertyType order by id asc ";
			System.out.println(sql);
			// The second argument asks the DAO for rows as maps keyed by column alias.
			List dataList = getBfpDao().findBySQL(sql, true);
			Map map = new LinkedHashMap();
			map.put("page", null);
			if(dataList != null && dataList.size() > 0) {
				map.put("dataList", dataList);
			}
			return map;
		}
		
		//客户跟进类别[特殊处理]
		if("FollowTypeQuery2".equalsIgnoreCase(schemeCode)) {
			System.out.println(schemeCode);
			
			// When the system parameter allowExpandCustomerFollowType is 1, type 6 joins the
			// allowed types, giving in (1,2,6) instead of in (1,2).
			String allowExpandCustomerFollowType=SystemParametersUtil.getInstance().getValue("allowExpandCustomerFollowType");
			String expandCustomerSQL="";
			if(StringUtils.isNotEmpty(allowExpandCustomerFollowType) && allowExpandCustomerFollowType.equals("1")){
				expandCustomerSQL=",6";
			}
			
			List dataList = getBfpDao().findBySQL("select foid oid ,fname name,fgetOpportunityType getOpportunityType from TFollowType FollowTypeVO where FollowTypeVO.fstatus=3 and FollowTypeVO.fgetOpportunityType in (1,2"+expandCustomerSQL+")", true);
			Map map = new LinkedHashMap();
			map.put("page", null);
			if(dataList != null && dataList.size() > 0) {
				// Each row gets addInfo.valueObject holding a copy of the raw row, taken before
				// the type number is replaced by its display name, so the numeric type survives
				// there.
				for(Object o : dataList) {
					Map m = (Map)o;
					Map valueObject = new HashMap();
					valueObject.put("valueObject", new HashMap(m));
					m.put("addInfo", valueObject);
					// The type column must come back as an Integer; it is converted to a short to
					// look up its name.
					int type = (Integer)m.get("getOpportunityType");
					m.put("getOpportunityType", opporunityObtainTypeCon.getName(Short.valueOf(type+"")));
				}
				
				map.put("dataList", dataList);
			}
			return map;
		}
		if("FollowTypeQuery".equalsIgnoreCase(schemeCode)) {
			// Same row shaping as FollowTypeQuery2, but filtered by code pattern instead of by
			// type.
			List dataList = getBfpDao().findBySQL("select foid oid ,fname name,fgetOpportunityType getOpportunityType from TFollowType FollowTypeVO where FollowTypeVO.fstatus=3 and FollowTypeVO.fcode not like '%_nf'", true);
			Map map = new LinkedHashMap();
			map.put("page", null);
			if(dataList != null && dataList.size() > 0) {
				for(Object o : dataList) {
					Map m = (Map)o;
					Map valueObject = new HashMap();
					valueObject.put("valueObject", new HashMap(m));
					m.put("addInfo", valueObject);
					int type = (Integer)m.get("getOpportunityType");
					m.put("getOpportunityType", opporunityObtainTypeCon.getName(Short.valueOf(type+"")));
				}
				map.put("dataList", dataList);
			}
			return map;
		}
		//销售人员组织 特殊处理
		if("SaleGroupSalesQuery".equals(schemeCode)) {
			// Sales staff of active groups for a company, optionally narrowed to a project. The
			// request map must not be null here.
			Map map = new LinkedHashMap();
			// A missing company becomes the literal text null inside the quotes of the SQL.
			String c = (String)conds.get("company");
			String p = (String)conds.get("project");
			
			// The page is a new empty Page, not calculated from any count.
			map.put("page", new Page());
			//单引号转义后再拼入SQL
			String sql ="select s.toid oid,s.tname name from TSALEGROUPMEMBERLINE l " + 
				"LEFT JOIN TSALEGROUP p on p.foid=l.fparent " + 
				"LEFT JOIN TSYSCORESTAFF s on s.toid=l.FPROJECTSTAFF " + 
				"where s.FQUIT =1 and p.fCompanyOid='"+(c == null ? null : c.replace("'", "''"))+"' and p.fstatus=3 and l.finGroup=1 " +
				"and p.fpublicGroup=0"+
				(StringUtils.isEmpty(p)?"":" and (p.fproject='"+p.replace("'", "''")+"' or p.fproject is null)"+
				" group by s.toid,s.tname order by s.toid");
			// The group by and order by sit inside the project branch of the SQL, so they apply
			// only when a project is given.
			List dataList = getBfpDao().findBySQL(sql, true);
			if(dataList != null && dataList.size() > 0) {
				map.put("dataList", dataList);
			}
			return map;
		}
		
		// General path: the same scheme resolution and hook as in the count method, then the
		// scheme-based list.
		MQueryScheme queryScheme = null;
		if("Attachment".equals(schemeCode)) {//附件查询
			queryScheme = new MQueryScheme();
			queryScheme.setCode("Attachment");
		} else {
			queryScheme = getMQueryScheme(schemeCode);
		}
		if(queryScheme == null) {
			MClass mclass = getMClass(schemeCode);
			if(mclass != null) {
				queryScheme = getMQueryScheme(mclass);
			}
		}
		beforeQueryByCond(queryScheme, conds);
		return findDataListByCond(queryScheme, currentPage, pageSize, conds, projectPermission, commonPermission,userPermission);
	}

	/**
	 * 根据查询方案编码查询列表
	 * @param schemeCode 查询方案编码
	 * @param currentPage 当前页
	 * @param pageSize 每页条数
	 * @param conds 查询条件
	 * @return 分页信息及数据列表
	 * @throws BfpException
	 */
	public Map findDataListByCond(String schemeCode,
			int currentPage, int pageSize, Map conds) throws BfpException {
		// Default permissions: project permission on, common and user permission off.
		return findDataListByCond(schemeCode, currentPage, pageSize, conds, true, false, false);
	}
	
	protected Map findDataListByCond(MQueryScheme queryScheme,
			int currentPage, int pageSize, Map conds) throws BfpException {
		// Same defaults for callers that already hold a scheme.
		return findDataListByCond(queryScheme, currentPage, pageSize, conds, true, false, false);
	}

	/**
	 * Empty hook; subclasses may change the scheme or request map before a list or count query
	 * runs.
	 */
	protected void beforeQueryByCond(MQueryScheme queryScheme, Map conds) throws BfpException {}

	protected Map findDataListByCond(MQueryScheme queryScheme,
			int currentPage, int pageSize, Map conds, boolean projectPermission, boolean commonPermission, boolean userPermission) throws BfpException {

			// _NoDetail is removed from the request so it does not become a condition, then
			// stamped on each row so getDetailList skips loading detail lines.
			String _NoDetail = "false";
			if(conds !=null && conds.get("_NoDetail")!=null){
				_NoDetail = conds.get("_NoDetail").toString();
				conds.remove("_NoDetail"); 
			}

		// Attachment schemes are answered from the attachment table with the request's parent and
		// tabName.
		if("Attachment".equals(queryScheme.getCode())) {//附件查询
			return findAttachmentByCond(currentPage, pageSize, conds);
		}
		// For the staff scheme a name filter is renamed to keyword, which getQueryParams spreads
		// over text conditions and the custom where below also uses.
		if("StaffQuery".equalsIgnoreCase(queryScheme.getCode())) {//员工查询
			String name = (String)conds.get("name");
			if(name != null) {
				conds.remove("name");
				conds.put("keyword", name);
			}
		}
		// Same paging defaults as getMQueryData: page 1 and size 4.
		currentPage = currentPage <= 0?1:currentPage;
		pageSize = pageSize <= 0?4:pageSize;
		// Conditions are built before columns are removed below, and getQueryParams may add
		// keyword entries to the request map.
		List conditions = getQueryParams(queryScheme, conds);
		
		// Unless the scheme's noDistinct value is set, result columns whose property has primitive
		// type 6 are removed from the scheme object itself.
		String noDistinct = queryScheme.getValue("noDistinct")==null?"false":queryScheme.getValue("noDistinct").toString();
		//去除基本类型为6的返回字段
		if(queryScheme.getMQueryResultList() != null && "false".equals(noDistinct)) {
			for(Iterator it = queryScheme.getMQueryResultList().iterator();it.hasNext();) {
				MQueryResult result = (MQueryResult)it.next();
				if(result.getMProperty() != null && result.getMProperty().getMDataType() != null) {
					if(result.getMProperty().getMDataType().getMPrimitiveTypeCon() == 6) {
						it.remove();
					}
				}
			}
		}
		
		// The MQueryData is built with the columns already filtered above.
		MQueryData queryData = getMQueryData(currentPage, pageSize, queryScheme,
				conditions);
		// setCustomParams may write customWhere; the class-specific customWhere set just below
		// replaces that value rather than adding to it.
		setCustomParams(queryData, conds);
		
		String mClassCode = queryScheme.getMClass().getCode();
		// For these two classes a numeric opporunityType in the request restricts rows to that
		// type; a non-numeric value throws NumberFormatException.
		if("OpporunityLevel".equals(mClassCode) || "CustomerCategory".equals(mClassCode)) {//特殊处理客户或者商机等级时,此时按机会类型进行过虑
			String opporunityType = (String)conds.get("opporunityType");
			if(!StringUtils.isEmpty(opporunityType)) {
				long opporunityTypeValue = Long.parseLong(opporunityType.trim());
				queryData.getMQueryScheme().setValue("customWhere", "and " + mClassCode + "VO" + ".opporunityType=" + opporunityTypeValue);
			}
		}
		// noCompany is true when the request gives no company.
		if("StaffQuery".equals(queryScheme.getCode())) {
			queryData.getMQueryScheme().setValue("noCompany", conds.get("company")==null);
			String keyword = (String)conds.get("keyword");
			if(!StringUtils.isEmpty(keyword)) {
				// Keyword search joins department, duties and firm position so the where clause
				// below can reference them.
				queryData.getMQueryScheme().setValue("customFrom", " left join StaffVO.department depart left join StaffVO.duties dutie left join StaffVO.firmPosition firm ");
				//单引号转义后再拼入查询语句
				String safeKeyword = keyword.replace("'", "''");
				// The keyword is split on single spaces; two spaces in a row give an empty part
				// and change the count.
				String[] keywords = safeKeyword.replaceAll(" ", " ").split(" ");
				// Three words are read as department, duty or position, and staff name, e.g. A B C
				// matches department A, duty or position B and name C.
				if(keywords.length == 3) {
					queryData.getMQueryScheme().setValue("customWhere", " and depart.name like '%" + keywords[0] + "%' "+
							"and StaffVO.name like '%" + keywords[2] + "%' "+
							"and (dutie.name like '%" + keywords[1] + "%' " + 
							"or firm.fullName like '%" + keywords[1] + "%')" );
				} else if(keywords.length == 2) {
					// Two words are read as department and then a name, duty or position.
					queryData.getMQueryScheme().setValue("customWhere", " " + 
							"and depart.name like '%" + keywords[0] + "%' "+
							"and (StaffVO.name like '%" + keywords[1] + "%' " + 
							"or dutie.name like '%" + keywords[1] + "%' " + 
							"or firm.fullName like '%" + keywords[1] + "%')" );
				} else {
					// Any other count matches the whole keyword against name, department, duty or
					// position.
					queryData.getMQueryScheme().setValue("customWhere", " " + 
							"and (StaffVO.name like '%" + safeKeyword + "%' " + 
							"or depart.name like '%" + safeKeyword + "%' " + 
							"or dutie.name like '%" + safeKeyword + "%' " + 
							"or firm.fullName like '%" + safeKeyword + "%')" );
				}
			}
		}
		
		//设置查询方案过程的辅列化权限的参数
		setProjectPermission(queryData.getMQueryScheme(), projectPermission);
		// The permission flags are written onto the scheme held by the query data, after the
		// custom clauses.
		setCommonPermission(queryData.getMQueryScheme(), commonPermission);
		setUserPermission(queryData.getMQueryScheme(), userPermission);

		QueryDomain queryDomain = (QueryDomain)BeanFactoryUtil._singleton().getBean("queryDomain");
		queryDomain.setLoginNo(getLoginNo());
		// Rows come back as value objects of the scheme's class.
		List rs = queryDomain.findByCond(queryData);
		
		List dataList = null;
		Class clazz = null;
		if (rs != null && rs.size() > 0) {
			clazz = rs.get(0).getClass();
			dataList = new ArrayList();
			for (Iterator it = rs.iterator(); it.hasNext();) {
				IBfpValueObject o = (IBfpValueObject) it.next();
				o.setAddInfo("_NoDetail",_NoDetail);
				// Each row is flattened by getPageViewData and only its valueObject part is kept.
				Map viewData = getPageViewData(o, queryScheme);
				// A row whose flattened part is missing is left out of the list.
				if(viewData.get("valueObject") !=null){
					dataList.add(viewData.get("valueObject"));
				}
			}
		}
		// The Page is the one getMQueryData stored in the query data's addInfo.
		Page page = (Page) queryData.getAddInfo("page");
		Map map = new LinkedHashMap();
		map.put("page", page);
		if(dataList != null && dataList.size() > 0) {
			map.put("dataList", dataList);
		}
		return map;
	}

	

	
	/**
	 * Default permissions: project permission on, common and user permission off.
	 */
	public Map findListByCond(String mClassCode, int currentPage, int pageSize, Map conds) throws BfpException{
		return findListByCond(mClassCode, currentPage, pageSize, conds, true, false, false);	
	}

	/**
	 * Lists full edit-form data per row for a class rather than a scheme, each row rendered with
	 * getPageInitData and UI settings chosen by class and plan type. Attachment rows are served
	 * from the attachment table. Returns null when no activity can be bound.
	 */
	public Map findListByCond(String mClassCode, int currentPage, int pageSize, Map conds,
			boolean projectPermission, boolean commonPermission, boolean userPermission)
			throws BfpException {
		
		if("Attachment".equals(mClassCode)) {//附件查询
			return findAttachmentByCond(currentPage, pageSize, conds);
		}
		// Any non-null oprStatus in the request marks every returned row with oprStatus 2.
		String oprStatus = (conds.get("oprStatus")!=null)?""+conds.get("oprStatus"):null;
		// setActivity throws when the class has no activity, so the check below is reached only
		// after a successful binding.
		setActivity(mClassCode);
		MActivity activity = getActivity();
		if(activity == null) {
			return null;
		}
		ProjectPlanVO pp = null;
		String poid ="";
		// For plan lines the value of the last entry read from the request map is taken as the
		// plan oid; with a single entry that is its value.
		if (conds != null && "ProjectPlanLine".equals(mClassCode)) {
			 Iterator<Map.Entry<String, String>> it=conds.entrySet().iterator();  
			 while(it.hasNext()){  
			     Map.Entry<String, String> entry=it.next();  
			     poid = entry.getValue();
			 } 
			// The plan object is looked up in the session where showInformation stored it under
			// its oid.
			if(StringUtils.isNotEmpty(poid)){
				pp = (ProjectPlanVO)WebServiceContext.instance().getSession().get(poid);
			}
		}
		Map map = new LinkedHashMap();
		List newlist=new ArrayList();
		IBfpValueObject valueObject=null;
		Map vo = null;
		List lines = null;
		
		// With the plan in the session, paging walks its line list one line per page: page n shows
		// the line at index n-1 and the total is the list size.
		if(pp != null){
			currentPage = currentPage <= 0?1:currentPage;
			pageSize = pageSize <= 0?4:pageSize;
			Page page = new Page();
			page.setCurrentPage(currentPage);
			page.setPageSize(pageSize);
			if(StringUtils.isNotEmpty(poid)){
				// The line list was stored by showInformation under login number + plan oid.
				lines  = (List)WebServiceContext.instance().getSession().get(getLoginNo()+poid);;
				// Example: currentPage 3 returns the third line; a page past the end throws
				// IndexOutOfBoundsException.
				valueObject = (IBfpValueObject)lines.get(currentPage-1);
				valueObject.setMClass(getMClass(new ProjectPlanLineVO().getMClassCode()));
				page.setTotalNumber(lines.size());
			}
			page.autoCalculate();
			map.put("page", page);
			if(valueObject != null){
				// Without a line, vo stays null and a null entry is placed in dataList.
				vo = getPageInitData(valueObject, activity);
			}
			getUIHelper().loadUISetting("ProjectMasterPlanLine", vo, valueObject); 
			newlist.add(vo);
			map.put("dataList", newlist);	
			}
			else{
				// Without a cached plan, rows come from findValueObjectByCond and are each
				// reloaded by primary key there.
				map = findValueObjectByCond(getMClass(mClassCode), currentPage, pageSize, conds, projectPermission, commonPermission,userPermission);
				List dataList = (List)map.get("dataList");
				if (dataList != null) {
					for(Iterator it = dataList.iterator(); it.hasNext();) {
						valueObject = (IBfpValueObject) it.next();
						// Rows are marked as modified only when the request carried oprStatus.
						if(StringUtils.isNotEmpty(oprStatus)){
							valueObject.setOprStatus((short)2);
						}
						vo = getPageInitData(valueObject, activity);
						// Plan lines pick the UI by plan type: 1 and 2 use the master-plan line
						// layout, 3, 7 and 9 the meeting-plan line layout, any other type the
						// class's own layout.
						if("ProjectPlanLine".equals(valueObject.getMClassCode())){
							short planType = (Short)getProperty("planType",valueObject);
							if(planType ==1  || planType ==2){
								getUIHelper().loadUISetting("ProjectMasterPlanLine", vo, valueObject);
							}else
							if(planType ==3  || planType ==7  || planType ==9){
								getUIHelper().loadUISetting("MeetingPlanManagementLine", vo, valueObject);
							}
							else{
								getUIHelper().loadUISetting(mClassCode, vo, valueObject);
							}
						}
						else if("MonthPlanAdjustLine".equals(valueObject.getMClassCode())) {
							// Month adjustment lines colour their operationStatus field from a
							// colour map.
							Map addInfo = (Map)vo.get("addInfo");
							List initData = (List)addInfo.get("initData");
							// The colour map is read from AppUI.json once and then kept in the
							// web-service context for later calls.
							Map operationStatusColors =(Map)WebServiceContext.instance().get("operationStatusColors");
							if(operationStatusColors == null){
								Map ret = Jacksons.FileToObj("ui_app/**/AppUI.json",Map.class );
								operationStatusColors = (Map)ret.get("operationStatusColors");
								WebServiceContext.instance().put("operationStatusColors", operationStatusColors);
							}
							
							// Only the first initData entry for operationStatus gets a colour,
							// keyed by its display string.
							if(initData != null){
								for(Object init:initData){
									Map o =  (Map)((Map)init).get("addInfo");
									String propertyPath = (String)((Map)init).get("propertyPath");
									if("operationStatus".equals(propertyPath)){
										o.put("color", operationStatusColors.get((o.get("valueString"))));
										break;
									}
								}
							}
							getUIHelper().loadUISetting(mClassCode, vo, valueObject);
						}
						else{
							getUIHelper().loadUISetting(mClassCode, vo, valueObject);
						}

						//合同计划名称处理
						if(valueObject instanceof IAssignSubject){
							// Rows carrying a contract plan oid get the plan's name in addInfo
							// under contractPlan.
							IAssignSubject subjectLine = (IAssignSubject) valueObject;
							if(!StringUtils.isEmpty(subjectLine.getContractPLanoid())) {
								String sql = "select fname from TCONTRACTPLANBOOK where foid='"+subjectLine.getContractPLanoid().replace("'", "''")+"'";
								List list = getBfpDao().findBySQL(sql);
								if(!CollectionUtils.isEmpty(list)) {
									subjectLine.setAddInfo("contractPlan", ((List)list.get(0)).get(0));
									// UI settings are loaded again after the name is set, on top
									// of the call made above.
									getUIHelper().loadUISetting(mClassCode, vo, valueObject);
								}
							}
						}
						// Each row's form map is added whether or not any branch above changed it.
						newlist.add(vo);
					}
					map.put("dataList", newlist);					
				}
			
		}
		return map;
	}

	/**
	 * 分页条件查询
	 */
	@SuppressWarnings("rawtypes")
	protected Map findValueObjectByCond(MClass mClass,int currentPage, int pageSize,Map conds,boolean projectPermission,boolean commonPermission,boolean userPermission) throws BfpException{
		// Runs a paged query for a class using the activity's form fields as result columns, then
		// reloads each hit by primary key. Returns null when no activity is bound.
		MActivity activity=getActivity();
		if(activity==null)
			return null;
		// Same paging defaults as the other list methods: page 1 and size 4.
		currentPage=currentPage<=0?1:currentPage;
		pageSize=pageSize<=0?4:pageSize;
		MQueryScheme queryScheme=getMQueryScheme(mClass);
		// getClone marks its copy with _clone, so the columns replaced below change only the copy
		// and not the scheme other callers get.
		queryScheme=(MQueryScheme)getClone(queryScheme);
		// The activity's form items decide which columns are queried.
		List items=getMPropertyItems(activity,mClass);
		// The copy's result list is cleared, so a scheme without a result list fails here.
		queryScheme.getMQueryResultList().clear();
		if(items!=null && items.size()>0){
			Iterator it=items.iterator();
			while(it.hasNext()){
				MPropertyItem item=(MPropertyItem)it.next();
				String pjson=getMetaDataJson(item.getMProperty());
				String propertyPath=item.getPropertyPath()==null?item.getMProperty().getCode():item.getPropertyPath();
				// Each column's seqNum is row*10+col from the form layout, e.g. row 2 column 3
				// gives 23; table sub-items use their table order instead.
				int index=item.getStartRow()*10+item.getStartCol();
				if(item instanceof MSubPropertyItem){
					index=((MSubPropertyItem) item).getTableSeqNo();
				}
				// The result is written as lenient JSON around the property metadata and parsed
				// back into an MQueryResult.
				String rs1="{mproperty:"+pjson+",propertyPath:'"+propertyPath+"',display:true,seqNum:"+index+"}";
				queryScheme.getMQueryResultList().add(Jacksons.instanceNormal().json2Obj(rs1, MQueryResult.class));
			}
		}
		
		//query order by index
		String mClassCode=mClass.getCode();
		// Same VO naming rule as the count query: M followed by an uppercase letter keeps the
		// code, anything else gets VO.
		if(!(mClassCode.startsWith("M") && mClassCode.charAt(1)>='A' && mClassCode.charAt(1)<='Z')){
			mClassCode+="VO";
		}
		String className=mClass.getPackageName()+".vo."+mClassCode;
		// Detail classes with no order-by are ordered by index.
		if(ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IDetailValueObject") && 
				(queryScheme.getMOrderByList()==null || queryScheme.getMOrderByList().size()==0)){
			List<MQueryOrderBy> mOrderByList=queryScheme.getMOrderByList();
			if(mOrderByList==null){
				mOrderByList=new ArrayList<MQueryOrderBy>();
				queryScheme.setMOrderByList(mOrderByList);
			}
			MQueryOrderBy order=new MQueryOrderBy();
			MProperty mProperty=new MProperty();
			mProperty.setCode("index");
			order.setMProperty(mProperty);
			order.setPropertyPath("index");
			mOrderByList.add(order);
		}
			
		// Conditions are built against the rebuilt result columns, so any result column can be
		// filtered by the request.
		List conditions = getQueryParams(queryScheme, conds);
		MQueryData queryData=getMQueryData(currentPage,pageSize,queryScheme,conditions);
		// Permission flags are written onto the scheme after the query data was built from it.
		setProjectPermission(queryScheme, projectPermission);
		setCommonPermission(queryScheme, commonPermission);
		setUserPermission(queryScheme, userPermission);
		//自定义参数
		setCustomParams(queryData,conds);
		QueryDomain queryDomain=(QueryDomain) BeanFactoryUtil._singleton().getBean("queryDomain");
		queryDomain.setLoginNo(getLoginNo());
		// noDistinct is set on the scheme only around this call and cleared right after.
		queryScheme.setValue("noDistinct", "true");
		List rs=queryDomain.findByCond(queryData,false);
		queryScheme.setValue("noDistinct", null);
		Map map=new LinkedHashMap();
		map.put("page", queryData.getAddInfo("page"));
		//重新加载数据
		List list=new ArrayList();
		if(rs!=null){
			Iterator it=rs.iterator();
			while(it.hasNext()){
				IBfpValueObject vo=(IBfpValueObject)it.next();
				// Each row is reloaded by primary key using the row's class code + VO.
				vo=findByPrimaryKey(vo.getMClassCode()+"VO", vo.getOid());
				try {
					// A failed clone is printed and the reloaded instance itself is added.
					vo=(IBfpValueObject)vo.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				list.add(vo);
			}
		}
		// dataList is always set here, as an empty list when nothing matched.
		map.put("dataList",list);
		return map;
	}
	
	/**
	 * 分页条件查询附件
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected Map findAttachmentByCond(int currentPage, int pageSize,Map conds) throws BfpException{
		// Lists attachments of one voucher given by the request's parent, with optional tabName; a
		// missing parent throws.
		currentPage=currentPage<=0?1:currentPage;
		pageSize=pageSize<=0?4:pageSize;
		if(conds==null || conds.get("parent")==null)
			throw new BfpException("查询附件列表，parent条件不能为空！");
		String voucherOid=(String)conds.get("parent");
		// Paging and the attachment rows come from getAttachmentByVoucherOid.
		Map m=getAttachmentByVoucherOid(voucherOid,(String)conds.get("tabName"), currentPage, pageSize);
		List rs=(List)m.get("dataList");
		Page page=(Page)m.get("page");
		List dataList=null;
		if(rs!=null && rs.size()>0){
			dataList=new ArrayList();
			// Each attachment is turned into a map holding only oid, fileName, realName, tabName
			// and addInfo.
			Jacksons jk=Jacksons.instance().include(AttachmentVO.class, new String[]{"oid","fileName","realName","tabName","addInfo"});
			Iterator it=rs.iterator();
			while(it.hasNext()){
				AttachmentVO vo=(AttachmentVO)it.next();
				Map dataVO=jk.Obj2Obj(vo, Map.class);
				dataList.add(dataVO);
			}
		}
		Map map=new LinkedHashMap();
		map.put("page", page);
		// dataList is left out when there are no attachments.
		if(dataList!=null && dataList.size()>0)
			map.put("dataList",dataList);
		return map;
	}
	
	/**
	 * 条件查询附件数量
	 */
	@SuppressWarnings({ "rawtypes" })
	protected int findAttachmentCountsByCond(Map conds) throws BfpException{
		// Counts a voucher's attachments the same way as the list query, excluding rows whose
		// source is the data-import marker; a missing parent throws.
		if(conds==null || conds.get("parent")==null)
			throw new BfpException("查询附件列表，parent条件不能为空！");
		String voucherOid=(String)conds.get("parent");
		String tabName=(String)conds.get("tabName");
		// quotes are doubled so the values cannot break out of the SQL literals
		String sql="select count(FOID) from TATTACHMENT where FVOUCHEROID='"+voucherOid.replace("'", "''")+"' " +
				" and fsource<>'数据导入'";
		// The tabName filter is added only when a tab name is given.
		if(!StringUtils.isEmpty(tabName))
			sql+=" and FTABNAME='"+tabName.replace("'", "''")+"'";
		List rs=getBfpDao().findBySQL(sql);
		int totalNumber=0;
		// The first column of the first row holds the count.
		if(rs!=null && rs.size()>0){
			totalNumber=((Number)((List)rs.get(0)).get(0)).intValue();
		}
		return totalNumber;
	}
	
	/**
	 * 对vo属性进行过滤
	 * @param c
	 * @param queryScheme
	 * @throws BfpException
	 */
	protected void doJacksonFilter(Class c,MQueryScheme queryScheme) throws BfpException{
		// Registers serializer events so that, when the current service writes its response, only
		// chosen properties of the VO class and of its related classes are written, and the choice
		// is undone afterwards.
		boolean isBase=ClassUtils.checkClassExtends(c, UserVO.class.getName()) || 
				ClassUtils.checkClassExtends(c, StaffVO.class.getName()) ||
				ClassUtils.checkClassExtends(c, OrgUnitVO.class.getName());
		// With no current service nothing is registered.
		String service=WebServiceContext.instance().getCurrentService();
		if(!StringUtils.isEmpty(service)){
			// Root properties start with oid, addInfo and oprStatus; pmap maps each class to the
			// property names to include.
			List<String> propertycodelist=new ArrayList<String>();
			Map<Class,Collection<String>> pmap=new HashMap<Class,Collection<String>>();
			pmap.put(c, propertycodelist);
			propertycodelist.add("oid");
			propertycodelist.add("addInfo");
			propertycodelist.add("oprStatus");
			// Header VOs also expose attachments, limited to a few attachment fields, and each
			// aggregated detail collection.
			if(ClassUtils.checkClassExtends(c, IHdVO.class.getName())){
				propertycodelist.add("attachments");
				doJacksonFilter(AttachmentVO.class,"oid","fileName","realName","addInfo");
				MClass mClass=queryScheme.getMClass();
				if(mClass.getMPropertyList()==null)
					mClass=getMClass(mClass.getCode());
				Iterator<MProperty> it=mClass.getMPropertyList().iterator();
				while(it.hasNext()){
					MProperty property=it.next();
					// Detail collections are aggregations of kind 2 whose class's superclass is
					// not Attachment; their class gets its own filter through its scheme.
					if(property.getMRelation()!=null && 
							property.getMRelation().getMAssociationKindCon()==2 && 
							!"Attachment".equals(property.getMRelation().getMClass().getMSuperClass().getCode())){
						propertycodelist.add(property.getCode());
						MClass detailMClass=property.getMRelation().getMClass();
						try {
							// Detail classes that cannot be loaded are skipped silently.
							Class detailClass=Class.forName(detailMClass.getPackageName()+".vo."+detailMClass.getCode()+"VO");
							MQueryScheme qs=getMQueryScheme(detailMClass);
							if(qs!=null){
								doJacksonFilter(detailClass, qs);
							}
						} catch (ClassNotFoundException e) {
							
						}
					}
				}
			}
			// Result columns add their top-level name to the root list; relation columns also add
			// fields to the related classes.
			Iterator<MQueryResult> it=queryScheme.getMQueryResultList().iterator();
			while(it.hasNext()){
				MQueryResult result=it.next();
				String propertycode=result.getPropertyPath();
				propertycode=StringUtils.isEmpty(propertycode)?(result.getMProperty()!=null?result.getMProperty().getCode():propertycode):propertycode;
				// A dotted path adds its first segment to the root list and, per relation walked,
				// oid plus the next segment or, at the last relation, the relation's display
				// property. Example: customer.name adds customer to the root list and oid and name
				// to the customer VO class.
				if(propertycode.contains(".")){
					List<MRelation> list=parsePropertyCode(queryScheme.getMClass(), propertycode);
					String[] ps=propertycode.split("\\.");
					propertycodelist.add(ps[0]);
					for(int i=0;i<list.size();i++){
						MRelation mr=list.get(i);
						MClass mc=mr.getMClass();
						String mClassCode=mc.getCode();
						if(!(mClassCode.startsWith("M") && mClassCode.charAt(1)>='A' && mClassCode.charAt(1)<='Z')){
							mClassCode+="VO";
						}
						String className=mc.getPackageName()+".vo."+mClassCode;
						try {
							Class c1=Class.forName(className);
							Collection<String> l=pmap.get(c1);
							if(l==null){
								l=new HashSet<String>();
								pmap.put(c1, l);
							}
							l.add("oid");
							if(i<ps.length-1)
								l.add(ps[i+1]);
							else
								l.add(mr.getMProperty().getCode());
						} catch (ClassNotFoundException e) {
						}
					}
					continue;
				}
				// A plain relation column adds oid and the relation's display property to the
				// related class.
				List<MRelation> list=parsePropertyCode(queryScheme.getMClass(), propertycode);
				if(list.size()>0){
					for(int i=0;i<list.size();i++){
						MRelation mr=list.get(i);
						MClass mc=mr.getMClass();
						String mClassCode=mc.getCode();
						if(!(mClassCode.startsWith("M") && mClassCode.charAt(1)>='A' && mClassCode.charAt(1)<='Z')){
							mClassCode+="VO";
						}
						String className=mc.getPackageName()+".vo."+mClassCode;
						try {
							Class c1=Class.forName(className);
							Collection<String> l=pmap.get(c1);
							if(l==null){
								l=new HashSet<String>();
								pmap.put(c1, l);
							}
							l.add("oid");
							l.add(mr.getMProperty().getCode());
						} catch (ClassNotFoundException e) {
						}
					}
				}
				// Plain columns are included on the root by their own code.
				propertycodelist.add(propertycode);
			}
			// The serializer instance is the one configured for the current service.
			final Jacksons jackson=WebServiceConfig.instance().getJacksons(service);
			final boolean isBaseTmp=isBase;
			final Class c1=c;
			// Before writing, each collected class gets its include list; classes derived from
			// UserVO, StaffVO or OrgUnitVO also have their reference filter lifted.
			jackson.addBeforeEvent(new Event(){
				@Override
				public void invoke(String method, Object... args) {
					if(isBaseTmp)
						jackson.removeFilterRef(c1);
					Iterator<Entry<Class,Collection<String>>> it=pmap.entrySet().iterator();
					while(it.hasNext()){
						Entry<Class,Collection<String>> entry=it.next();
						String[] propertycodes=new String[entry.getValue().size()];
						entry.getValue().toArray(propertycodes);
						jackson.include(entry.getKey(), propertycodes);
					}
				}});
			// After writing, the includes are removed and the reference filter restored, so the
			// next response starts from the serializer's own setting.
			jackson.addAfterEvent(new Event(){
				@Override
				public void invoke(String method, Object... args) {
					if(isBaseTmp)
						jackson.filterRef(c1);
					Iterator<Entry<Class,Collection<String>>> it=pmap.entrySet().iterator();
					while(it.hasNext()){
						Entry<Class,Collection<String>> entry=it.next();
						String[] propertycodes=new String[entry.getValue().size()];
						entry.getValue().toArray(propertycodes);
						jackson.removeInclude(entry.getKey(), propertycodes);
					}
				}});
		}
	}


	/**
	 * 对vo属性进行过滤
	 * @param mClass
	 * @param activity
	 * @throws BfpException
	 */
	protected void doJacksonFilter(MClass mClass,MActivity activity) throws BfpException{
		// Same filtering as the scheme-based version, but columns come from the activity's form
		// items.
		Class c=null;
		boolean base=false;
		try {
			// The VO class is loaded by name; a missing class leaves it null and treats it as not
			// a base class.
			c=Class.forName(mClass.getPackageName()+".vo."+mClass.getCode()+"VO");
			base=ClassUtils.checkClassExtends(c, UserVO.class.getName()) || 
					ClassUtils.checkClassExtends(c, StaffVO.class.getName()) ||
					ClassUtils.checkClassExtends(c, OrgUnitVO.class.getName());
		} catch (ClassNotFoundException e) {
			
		}
		final boolean isBase=base;
		String service=WebServiceContext.instance().getCurrentService();
		// With no current service nothing is registered.
		if(!StringUtils.isEmpty(service)){
			List<String> propertycodelist=new ArrayList<String>();
			final Map<Class,Collection<String>> pmap=new HashMap<Class,Collection<String>>();
			pmap.put(c, propertycodelist);
			propertycodelist.add("oid");
			propertycodelist.add("addInfo");
			propertycodelist.add("oprStatus");
			// Header VOs expose attachments and their aggregated detail collections as in the
			// scheme-based version.
			if(ClassUtils.checkClassExtends(c, IHdVO.class.getName())){
				propertycodelist.add("attachments");
				doJacksonFilter(AttachmentVO.class,"oid","fileName","realName","addInfo");
				if(mClass.getMPropertyList()==null)
					mClass=getMClass(mClass.getCode());
				Iterator<MProperty> it=mClass.getMPropertyList().iterator();
				while(it.hasNext()){
					MProperty property=it.next();
					if(property.getMRelation()!=null && 
							property.getMRelation().getMAssociationKindCon()==2 && 
							!"Attachment".equals(property.getMRelation().getMClass().getMSuperClass().getCode())){
						propertycodelist.add(property.getCode());
						MClass detailMClass=property.getMRelation().getMClass();
						try {
							Class detailClass=Class.forName(detailMClass.getPackageName()+".vo."+detailMClass.getCode()+"VO");
							MQueryScheme qs=getMQueryScheme(detailMClass);
							if(qs!=null){
								doJacksonFilter(detailClass, qs);
							}
						} catch (ClassNotFoundException | NoClassDefFoundError e) {
							
						}
					}
				}
			}
			List<MPropertyItem> items=getMPropertyItems(activity, mClass);
			Iterator<MPropertyItem> it=items.iterator();
			while(it.hasNext()){
				MPropertyItem item=it.next();
				// Form items without a property are skipped.
				if(item.getMProperty()==null)
					continue;//过滤难以匹配的
				String propertycode=item.getPropertyPath();
				propertycode=StringUtils.isEmpty(propertycode)?(item.getMProperty()!=null?item.getMProperty().getCode():propertycode):propertycode;
				// Dotted paths add the first segment to the root list and, for each relation
				// walked, oid plus the following path segment while one remains.
				if(propertycode.contains(".")){
					List<MRelation> list=parsePropertyCode(activity.getMClass(), propertycode);
					String[] ps=propertycode.split("\\.");
					propertycodelist.add(ps[0]);
					for(int i=0;i<list.size();i++){
						MRelation mr=list.get(i);
						MClass mc=mr.getMClass();
						String mClassCode=mc.getCode();
						if(!(mClassCode.startsWith("M") && mClassCode.charAt(1)>='A' && mClassCode.charAt(1)<='Z')){
							mClassCode+="VO";
						}
						String className=mc.getPackageName()+".vo."+mClassCode;
						try {
							Class c1=Class.forName(className);
							Collection<String> l=pmap.get(c1);
							if(l==null){
								l=new HashSet<String>();
								pmap.put(c1, l);
							}
							l.add("oid");
							// The relation's display property is added only when more relations
							// were parsed than path segments.
							if(i<ps.length){
								if(i<ps.length-1)
									l.add(ps[i+1]);
							}else
								l.add(mr.getMProperty().getCode());
						} catch (ClassNotFoundException e) {
						}
					}
					continue;
				}
				// A plain relation field includes oid and the relation's display property on the
				// related class.
				List<MRelation> list=parsePropertyCode(activity.getMClass(), propertycode);
				if(list.size()>0){
					for(int i=0;i<list.size();i++){
						MRelation mr=list.get(i);
						MClass mc=mr.getMClass();
						String mClassCode=mc.getCode();
						if(!(mClassCode.startsWith("M") && mClassCode.charAt(1)>='A' && mClassCode.charAt(1)<='Z')){
							mClassCode+="VO";
						}
						String className=mc.getPackageName()+".vo."+mClassCode;
						try {
							Class c1=Class.forName(className);
							Collection<String> l=pmap.get(c1);
							if(l==null){
								l=new HashSet<String>();
								pmap.put(c1, l);
							}
							l.add("oid");
							l.add(mr.getMProperty().getCode());
						} catch (ClassNotFoundException e) {
						}
					}
				}
				propertycodelist.add(propertycode);
			}
			// Events are registered on the current service's serializer as in the scheme-based
			// version.
			final Jacksons jackson=WebServiceConfig.instance().getJacksons(service);
			final Class c1=c;
			// Before writing: lift the reference filter on base classes and apply every class's
			// include list.
			jackson.addBeforeEvent(new Event(){
				@Override
				public void invoke(String method, Object... args) {
					if(isBase)
						jackson.removeFilterRef(c1);
					Iterator<Entry<Class,Collection<String>>> it=pmap.entrySet().iterator();
					while(it.hasNext()){
						Entry<Class,Collection<String>> entry=it.next();
						String[] propertycodes=new String[entry.getValue().size()];
						entry.getValue().toArray(propertycodes);
						jackson.include(entry.getKey(), propertycodes);
					}
				}});
			// After writing: restore the reference filter and remove the includes again.
			jackson.addAfterEvent(new Event(){
				@Override
				public void invoke(String method, Object... args) {
					if(isBase)
						jackson.filterRef(c1);
					Iterator<Entry<Class,Collection<String>>> it=pmap.entrySet().iterator();
					while(it.hasNext()){
						Entry<Class,Collection<String>> entry=it.next();
						String[] propertycodes=new String[entry.getValue().size()];
						entry.getValue().toArray(propertycodes);
						jackson.removeInclude(entry.getKey(), propertycodes);
					}
				}});
		}
	}
	
	/**
	 * 对vo属性进行过滤
	 * @param c
	 * @param properties
	 * @throws BfpException
	 */
	protected void doJacksonFilter(Class c,String ...properties) throws BfpException{
		// Includes the given properties of one class for the next response of the current service
		// and removes them again after it is written; with no current service nothing happens.
		String service=WebServiceContext.instance().getCurrentService();
		if(!StringUtils.isEmpty(service)){
			final Jacksons jackson=WebServiceConfig.instance().getJacksons(service);
			final Class c1=c;
			final String[] propertiesArray=properties;
			// Each call adds its own pair of events.
			jackson.addBeforeEvent(new Event(){
				@Override
				public void invoke(String method, Object... args) {
					jackson.include(c1, propertiesArray);
				}});
			jackson.addAfterEvent(new Event(){
				@Override
				public void invoke(String method, Object... args) {
					jackson.removeInclude(c1, propertiesArray);
				}});
		}
	}
	
	/**
	 * 自定义参数
	 * @param queryData
	 * @param conds
	 * @throws BfpException 
	 */
	protected void setCustomParams(MQueryData queryData, Map conds) throws BfpException {
		//机遇升级 发起升级查询
		if("OpporunityLevelQuery".equals(queryData.getMQueryScheme().getCode()) && conds.get("project")!=null){
			// For the opportunity-level query with a project in the request, appends a filter on
			// status 3 and customerLevelCategory other than 2 to any existing customWhere.
			String customWhere=(String)queryData.getMQueryScheme().getValue("customWhere");
			if(StringUtils.isEmpty(customWhere))
				customWhere="";
			// An empty customWhere starts from an empty string so the appended text begins with "
			// and".
			customWhere=customWhere+" and OpporunityLevelVO.status=3 and OpporunityLevelVO.customerLevelCategory!=2";
			queryData.getMQueryScheme().setValue("customWhere", customWhere);
		}
	}

	/**
	 * 根据方案与条件制作查询条件
	 * @param queryScheme 方案
	 * @param conds 条件
	 * @return 查询条件
	 * @throws BfpException Exception
	 */
	protected List getQueryParams(MQueryScheme queryScheme, Map conds) throws BfpException{
		// Converts the request map into the condition list getMQueryData reads, by writing a JSON
		// array of property, value, operatorType and optional propertyPath and orIndex entries.
		// The request map is changed in place: keyword matches are added and orIndex is removed.
		String keyword = conds != null ? (String)conds.get("keyword") : null;

		// The request's orIndex entry maps property keys to group numbers; a keyword with no such
		// map gets a new one stored in the request.
		Map or_group = conds != null ? (Map)conds.get("orIndex") : null;
		// The new group map is needed so keyword matches can be put in one OR group below.
		if (StringUtils.isNotEmpty(keyword) && or_group == null) {
			or_group = new HashMap();
			conds.put("orIndex", or_group);
		}
		// A null scheme or request yields the text [] and so an empty list.
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		if(queryScheme!=null && conds!=null){
			Map mapping = new LinkedHashMap();
			// kv maps each allowed request key to the operator its condition uses; mapping turns
			// suffixed keys back into paths.
			Map kv = new LinkedHashMap();
			// oid is always allowed with operator 1, so a request can fetch one row by oid.
			kv.put("oid", (short) 1);
			if(queryScheme.getMQueryConditionList()!=null){
				Iterator it= queryScheme.getMQueryConditionList().iterator();
				while(it.hasNext()){
					MQueryCondition condition = (MQueryCondition)it.next();
					// The key is the propertyPath, or the property code, or an empty string.
					String propertycode = condition.getPropertyPath()!=null?condition.getPropertyPath():
						condition.getMProperty()!=null?condition.getMProperty().getCode():"";
					// Conditions sharing a path are told apart by an operator suffix, e.g.
					// price_k1, and mapping records price_k1 back to price.
					String key = MOperatorTypeCon.getKey(condition.getOperatorType());
					if(key!=null){
						Iterator it1= queryScheme.getMQueryConditionList().iterator();
						while(it1.hasNext()){
							MQueryCondition condition1 = (MQueryCondition)it1.next();
							if(condition1!=condition){
								String propertycode1 = condition1.getPropertyPath()!=null?condition1.getPropertyPath():
									condition1.getMProperty()!=null?condition1.getMProperty().getCode():"";
								if(propertycode1.equals(propertycode)){
									mapping.put(propertycode+"_"+key, propertycode);
									propertycode = propertycode+"_"+key;
									break;
								}
							}
						}
					}

					//merge keyword condition
					if (StringUtils.isNotEmpty(keyword)
							&& condition.getMProperty() != null
							&& condition.getMProperty() != null
							&& condition.getMProperty().getMDataType() != null
							&& condition.getMProperty().getMDataType().getMPrimitiveTypeCon() == 2
							&& condition.getOperatorType() == 8) {
						String propertyPath = condition.getPropertyPath();
						conds.put(propertyPath, keyword);
						or_group.put(propertyPath, 1);
					}
					// Condition keys go in with their own operator, after any suffixing.
					kv.put(propertycode, condition.getOperatorType());
				}
			}
			// Result columns not already covered by a condition key become allowed keys with
			// operator 1.
			if(queryScheme.getMQueryResultList()!=null){
				Iterator it= queryScheme.getMQueryResultList().iterator();
				while(it.hasNext()){
					MQueryResult result = (MQueryResult)it.next();
					String propertycode = result.getPropertyPath()!=null?result.getPropertyPath():
						result.getMProperty()!=null?result.getMProperty().getCode():"";
					boolean has = false;
					Iterator it1= kv.keySet().iterator();
					while(it1.hasNext()){
						String k = (String)it1.next();
						// Keys are compared up to their first underscore, so a suffixed key like
						// price_k1 counts as covering price.
						if(k.contains("_")){
							k = k.substring(0,k.indexOf("_"));
						}
						if(k.equals(propertycode)){
							has = true;
							break;
						}
					}
					if(!has)
						kv.put(propertycode, (short) 1);
				}
			}
			// Removed here so the group map is not itself read as a condition below.
			conds.remove("orIndex");
			// Request values are read as strings; a value of another type fails the cast.
			Iterator<Map.Entry<String, String>> it = conds.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry<String, String> entry = it.next();
				String k = entry.getKey();
				// Keys holding $$ are rewritten through StringUtils.replaceAll before being
				// matched.
				if(k.contains("$$")){
					k = StringUtils.replaceAll(k, ".", "\\$\\$");
				}
				// For a dotted key the first segment is kept to match a relation condition, e.g.
				// customer.name gives customer.
				String p = k.contains(".")?k.substring(0,k.indexOf(".")):null;
				// Exact matches use the mapped path as property, e.g. key code with value A1 and
				// operator 8 gives {property:'code',value:'A1',operatorType:8}.
				if(kv.containsKey(k)){
					//存在该条件
					String key = (String)mapping.get(k);//如存在映射，则取映射的属性编码，反之key为k
					key = key==null?k:key;
					String value = entry.getValue();
					short oper = (Short)kv.get(k);
					sb.append("{property:'").append(jsonText(key)).append("',value:'").append(value==null?"":jsonText(value)).append("',operatorType:").append(oper);
					// A group number n from the request or keyword merge becomes orIndex n+99,
					// keeping these groups apart from the split groups numbered from 999 in
					// getMQueryData.
					if(or_group!=null && or_group.size()>0 && or_group.get(k)!=null) {
						int index = Integer.valueOf(or_group.get(k).toString())+99;
						sb.append(",orIndex:").append(index);
						}
					sb.append("},");
				}else if(p!=null && kv.containsKey(p)){
					String key = (String)mapping.get(p);//如存在映射，则取映射的属性编码，反之key为p
					key = key==null?p:key;
					String value = entry.getValue();
					short oper = (Short)kv.get(p);
					sb.append("{property:'").append(jsonText(key)).append("',propertyPath:'").append(jsonText(k)).append("',value:'").append(value==null?"":jsonText(value)).append("',operatorType:").append(oper);
					if(or_group != null && or_group.size()>0 && or_group.get(k) != null) {
						int index = Integer.valueOf(or_group.get(k).toString())+99;
						sb.append(",orIndex:").append(index);
						}
					sb.append("},");
				}else if("parent".equals(k)){
					// parent is accepted without a scheme condition and becomes parent.oid with
					// operator 1; any other unknown key is ignored.
					String key = k+".oid";
					String value = entry.getValue();
					short oper = 1;
					sb.append("{property:'").append(jsonText(key)).append("',value:'").append(value==null?"":jsonText(value)).append("',operatorType:").append(oper);
					if (or_group != null && or_group.size() > 0 && or_group.get( k ) != null) {
						int index = Integer.valueOf( or_group.get( k ).toString() ) + 99;
						sb.append(",orIndex:").append( index );
						}
					sb.append("},");
				}
			}
		}
		// The trailing comma left by the last entry is removed before closing the array.
		if(sb.toString().endsWith(",")){
			sb.deleteCharAt(sb.length() - 1 );
		}
		sb.append("]");
		// Parsed with the lenient parser because the text uses unquoted keys and single quotes.
		List list = Jacksons.instanceNormal().json2List(sb.toString());
		return list;
	}

	/**
	 * 将文本转为JSON字符串内容（转义引号、反斜杠与控制字符）
	 * @param s 文本
	 * @return 转义后的文本
	 */
	private static String jsonText(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder out = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\') {
				out.append("\\\\");
			} else if (c == '\'' || c == '"' || c < 0x20) {
				out.append(String.format("\\u%04x", (int) c));
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * 获取交易单的查询方案信息
	 * @param mailOid 消息OID
	 * @throws BfpException 异常
	 * @return 查询方案信息
	 */
	public Map findValueObjectPageInfo(String mailOid) throws BfpException {
		// Opens the edit view of the business record a workflow mail points to, by reading the
		// mail's class code and source oid; returns null when the mail is not found.
		String hql = "select metaClass.code,srcOid from WfBizMailVO where oid=?";
		List rs = getBfpDao().findByHQL(hql, new Object[] { mailOid });
		if (rs != null && rs.size() > 0) {
			Object[] row = (Object[]) rs.get(0);
			// The row must hold exactly the class code and source oid.
			if (row != null && row.length == 2)
				return findValueObjectPageInfo((String) row[0], (String) row[1], true);
		}
		return null;
	}

	/**
	 * 显示消息对应的业务信息
	 * @param mailOid 消息OID
	 * @throws BfpException 异常
	 * @return 业务信息
	 */
	public Map showInformation(String mailOid) throws BfpException {
		// Marks a workflow mail as read and returns the view of its business record; returns null
		// when the mail is not found.
		String hql = "select metaClass.code,srcOid,subject from WfBizMailVO where oid=?";
		// A failure to mark the mail read is printed and ignored, so the view still opens.
		try {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(mailOid);
			param.setParamType(String.class);
			paramList.add(param);
			InvokeCtrlService("setMessageReadStatus",paramList);
		}catch(Exception e) {
			e.printStackTrace();
		}

		List rs = getBfpDao().findByHQL(hql, new Object[] { mailOid });
		if (rs != null && rs.size() > 0) {
			Object[] row = (Object[]) rs.get(0);
			// Rows from this query hold at least class code and source oid; the subject is
			// optional.
			if (row != null && row.length >= 2){
				String subject = null;
				if(row.length > 2)
					subject = (String) row[2];
				// Copy mails, whose subject starts with 抄送-, are removed after being opened when
				// the system parameter sureCopyToMail is false.
				String sureCopyToMail=SystemParametersUtil.getInstance().getValue("sureCopyToMail");
				if (subject != null && subject.startsWith("抄送-") && "false".equals(sureCopyToMail)) {
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(mailOid, String.class));
					InvokeCtrlService("bizMailRemove", paramList);
				}
				// The view is built by the three-argument showInformation with no initial data.
				return showInformation((String) row[0], (String) row[1]);
				}
		}
		return null;
	}

	/**
	 * 根据查询方案，定义一个新的查询方案，返回第一行数据。
	 * @param queryScheme 查询方案
	 * @param oid 对象OID
	 * @throws BfpException 异常
	 * @return VO
	 */
	protected IBfpValueObject findValueObjectByQueryScheme(MQueryScheme queryScheme, String oid) throws BfpException {
		// Loads one object for a scheme and oid. It first tries the primary key; otherwise it runs
		// the scheme's query filtered to that oid with every permission check off.
		if(queryScheme==null){
			return null;
		}
		//先以VO为主
		IBfpValueObject valueObject = findByPrimaryKey(queryScheme.getMClass().getCode()+"VO", oid);
		//查询方案不可编辑且对象存在时直接返回VO（个别类除外）
		Boolean edit = (Boolean)queryScheme.getAddInfo("edit");
		// The stored object is returned directly only when the scheme's edit flag is present and
		// false and the class is not one of two excepted classes; a missing edit flag counts like
		// true.
		if(edit!=null && !(edit==true) && valueObject!=null && !"ImageProgressEeport".equals(queryScheme.getMClass().getCode()) && !"ProblemFeedback".equals(queryScheme.getMClass().getCode())) {
			return valueObject;
		}else {
			if(queryScheme==null){
				return null;
			}
			// The scheme is cloned so the parameter and flag changes below stay off the caller's
			// scheme.
			queryScheme = (MQueryScheme)getClone(queryScheme);
			// getMQueryData with no request conditions still applies scheme defaults; those
			// parameters are discarded just below.
			MQueryData queryData = getMQueryData(1, 1, queryScheme, null);
			// Project, common, user and contract permission checks are all switched off, as is the
			// CRM query aspect.
			setProjectPermission(queryScheme,false);
			setCommonPermission(queryScheme,false);
			setUserPermission(queryScheme,false);
			setContractPermission(queryScheme,false);
			queryScheme.setAddInfo("QueryHelperCRMAspect", "false");
			if(queryData.getMQueryDataParams()!=null){
				queryData.getMQueryDataParams().clear();
			}
			// A single oid condition with operator 1 becomes the only parameter.
			MQueryCondition condition = new MQueryCondition();
			condition.setPropertyPath("oid");
			MQueryDataParam dataParam = new MQueryDataParam();
			dataParam.setMQueryCondition(condition);
			dataParam.setOperator((short) 1);
			dataParam.setValue(oid);
			queryData.getMQueryDataParams().add(dataParam);

			QueryDomain queryDomain = (QueryDomain)BeanFactoryUtil._singleton().getBean("queryDomain");
			queryDomain.setLoginNo(this.getLoginNo());
			// noDistinct is set only for this call and cleared right after.
			queryScheme.setValue("noDistinct", "true");
			List rs = queryDomain.findByCond(queryData,false);
			queryScheme.setValue("noDistinct", null);
			Map map = new LinkedHashMap();
			if(rs!=null && rs.size()>0){
				valueObject = (IBfpValueObject)rs.get(0);
			}
			// With no query hit, the primary-key result, which may be null, is returned.
			return valueObject;
		}
	}

	/**
	 * 根据类定义与oid获取VO，如果没有VO，则临时定义一个对象
	 * @param mClass 类的定义
	 * @param oid 对象OID
	 * @throws BfpException Exception
	 * @return VO
	 */
	protected IBfpValueObject findValueObjectByOid(MClass mClass, String oid) throws BfpException {
		//先以VO为主
		IBfpValueObject valueObject = findByPrimaryKey(mClass.getCode()+"VO", oid);
		// Returns the stored VO when one exists. Otherwise it builds a scheme from the activity's
		// form fields and queries for that oid with permissions off. Returns null when no activity
		// is bound.
		if(valueObject!=null){
			return valueObject;
		}
		MActivity activity = getActivity();
		if(activity==null){
			return null;
		}
		//先找到查询方案
		MQueryScheme queryScheme = getMQueryScheme( mClass );
		// The clone keeps the result list changes below off the shared scheme.
		queryScheme = (MQueryScheme)getClone(queryScheme);
		List items = getMPropertyItems( activity, mClass );

		queryScheme.getMQueryResultList().clear();
		if(items!=null && items.size()>0){
			Iterator it = items.iterator();
			while(it.hasNext()){
				MPropertyItem item = (MPropertyItem)it.next();
				// Fields whose relation's display property itself points through another relation
				// are left out.
				if(item.getMProperty().getMRelation()!=null && item.getMProperty().getMRelation().getMProperty()!=null &&
						item.getMProperty().getMRelation().getMProperty().getMRelation()!=null){
					//二级子件不展现
					continue;
				}
				String pjson = getMetaDataJson( item.getMProperty() );
				// A null propertyPath falls back to the property code.
				String propertyPath = item.getPropertyPath()==null&&item.getMProperty()!=null?item.getMProperty().getCode():item.getPropertyPath();
				// seqNum is row*10+col, or the table order for sub-items, as in
				// findValueObjectByCond.
				int index = item.getStartRow()*10 + item.getStartCol();
				if((Object)item  instanceof MSubPropertyItem){
					index = ((MSubPropertyItem)(Object)item).getTableSeqNo();
				}
				String json = "{mproperty:"+pjson+",propertyPath:'"+propertyPath+"',display:true,seqNum:"+index+"}";
				queryScheme.getMQueryResultList().add(Jacksons.instanceNormal().json2Obj(json, MQueryResult.class));
			}
		}

		//以下重新获取此VO
		MQueryData queryData = getMQueryData(1, 1, queryScheme, null);
		// All four permission checks and the CRM aspect are switched off before the single oid
		// parameter is added.
		setProjectPermission(queryScheme,false);
		setCommonPermission(queryScheme,false);
		setUserPermission(queryScheme,false);
		setContractPermission(queryScheme,false);
		queryScheme.setAddInfo("QueryHelperCRMAspect", "false");
		if(queryData.getMQueryDataParams()!=null){
			queryData.getMQueryDataParams().clear();
		}
		MQueryCondition condition = new MQueryCondition();
		condition.setPropertyPath("oid");
		MQueryDataParam dataParam = new MQueryDataParam();
		dataParam.setMQueryCondition(condition);
		dataParam.setOperator((short) 1);
		dataParam.setValue(oid);
		queryData.getMQueryDataParams().add(dataParam);

		QueryDomain queryDomain = (QueryDomain)BeanFactoryUtil._singleton().getBean("queryDomain");
		queryDomain.setLoginNo(this.getLoginNo());
		queryScheme.setValue("noDistinct", "true");
		List rs = queryDomain.findByCond(queryData,false);
		queryScheme.setValue("noDistinct", null);
		// Returns the first row, or the null from the failed primary-key lookup when nothing
		// matched.
		if(rs!=null && rs.size()>0){
			valueObject = (IBfpValueObject)rs.get(0);
		}
		return valueObject;
	}

	/**
	 * For header VOs, describes each detail collection (property, class code and name, row count,
	 * parent oid) plus an attachment entry; any other VO yields null.
	 */
	@SuppressWarnings("rawtypes")
	public List getDetailMClassInfo(IBfpValueObject vo) throws BfpException{
		if(vo instanceof IHdVO){
			IHdVO hdVO = (IHdVO)vo;
			List lines = new ArrayList();
			MClass mClass = hdVO.getMClass();
			if(mClass.getMPropertyList()==null){
				mClass=getMClass(mClass.getCode());
			}
			// Only detail classes that the DAO maps as details of the header VO class are listed.
			Map detailMapping =getBfpDao().getDetailMapping(mClass.getPackageName()+".vo."+mClass.getCode()+"VO", 1);
			if(detailMapping!=null && detailMapping.size()>0){
				Iterator<MProperty> it = mClass.getMPropertyList().iterator();
				while(it.hasNext()){
					MProperty property = it.next();
					// Aggregations of kind 2 whose class's superclass is not Attachment are the
					// one-to-many detail collections.
					if(property.getMRelation()!=null && property.getMRelation().getMAssociationKindCon() == 2
							&& !"Attachment".equals(property.getMRelation().getMClass().getMSuperClass().getCode())){
						//聚合，并且不是附件，自然就是一对多
						MClass detailMClass = property.getMRelation().getMClass();
						if(!detailMapping.containsKey(detailMClass.getPackageName()+".vo."+detailMClass.getCode()+"VO")){
							continue;
						}
						Map info = new LinkedHashMap();
						info.put("property", property.getCode());
						info.put("mClassCode", detailMClass.getCode());
						info.put("mClassName", detailMClass.getName());
						Map conds = new HashMap();
						conds.put("parent", vo.getOid());
						// A failing count is printed and the entry is still added without
						// totalCount.
						try{
							// Counts use the default permissions, with project permission on.
							int total = this.findDataListCountsByCond(detailMClass.getCode(),conds);
							info.put("totalCount", total);
							info.put("parent", vo.getOid());
						}catch(Exception ex){
							ex.printStackTrace();
						}
						lines.add(info);
					}
				}
			}
			// The attachment entry is added only when the DAO maps AttachmentVO to the header
			// class.
			Map attachmentMapping = getBfpDao().getAttachmentMapping(mClass.getPackageName()+".vo."+mClass.getCode()+"VO");
			if(attachmentMapping!=null && attachmentMapping.containsKey("org.evlaren.core.vo.AttachmentVO")){
				Map info = new LinkedHashMap();
				info.put("property", "attachments");
				info.put("mClassCode", "Attachment");
				info.put("mClassName", "附件");
				Map conds = new HashMap();
				conds.put("parent", vo.getOid());
				// Unlike detail counts, an attachment count failure is not caught here.
				int total = this.findDataListCountsByCond("Attachment",conds);
				info.put("totalCount", total);
				info.put("parent", vo.getOid());
				lines.add(info);
			}
			return lines;
		}
		return null;
	}

	/**
	 * 加载主表vo的附件与一对多明细，并返回明细数据
	 * @param hdVO 主表vo
	 * @return 明细vo
	 * @throws BfpException Exception
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Map getDetailList(IHdVO hdVO) throws BfpException {
		// Loads attachments and every one-to-many detail collection onto a header VO and returns
		// the detail rows as form maps keyed by collection property.
		Map lines = new LinkedHashMap();
		MClass mClass = hdVO.getMClass();
		if(mClass.getMPropertyList()==null){
			mClass=getMClass(mClass.getCode());
		}
		// Rows flagged _NoDetail return an empty map after the class is loaded but before anything
		// is queried.
		if("true".equals(hdVO.getAddInfo("_NoDetail"))){
			return lines;
		}
		Map detailMapping =getBfpDao().getDetailMapping(mClass.getPackageName()+".vo."+mClass.getCode()+"VO", 1);
		//查询附件信息
		Map attachmentMapping = getBfpDao().getAttachmentMapping(mClass.getPackageName()+".vo."+mClass.getCode()+"VO");
		if(attachmentMapping!=null && attachmentMapping.containsKey("org.evlaren.core.vo.AttachmentVO")){
			// All attachments are loaded as one page of Integer.MAX_VALUE rows and attached to the
			// header.
			Map map = getAttachmentByVoucherOid(hdVO.getOid(), null, 1, Integer.MAX_VALUE);
			List attachments = (List)map.get("dataList");
			if(attachments!=null){
				Iterator<AttachmentVO> it = attachments.iterator();
				while(it.hasNext()){
					AttachmentVO atta = it.next();
					atta.setVoucher(hdVO);
					hdVO.addLine("attachments", atta);
				}
			}
		}
		if(detailMapping!=null && detailMapping.size()>0){
			Iterator<MProperty> it = mClass.getMPropertyList().iterator();
			while(it.hasNext()){
				MProperty property = it.next();
				if(property.getMRelation()!=null && property.getMRelation().getMAssociationKindCon() == 2
						&& !"Attachment".equals(property.getMRelation().getMClass().getMSuperClass().getCode())){
					//聚合，并且不是附件，自然就是一对多
					MClass detailMClass = property.getMRelation().getMClass();
					// Detail classes not mapped as details of the header VO class are skipped.
					if(!detailMapping.containsKey(detailMClass.getPackageName()+".vo."+detailMClass.getCode()+"VO")){
						continue;
					}
					// This scheme is changed in place below before it is cloned.
					MQueryScheme queryScheme = getMQueryScheme(property.getMRelation().getMClass());
					Map conds = new LinkedHashMap();
					conds.put("parent", hdVO.getOid());

					//No queryScheme found, skip...
					if (queryScheme == null)
						continue;

					// Missing condition lists are created so the parent condition can be added.
					if(queryScheme.getMQueryConditionList()==null){
						queryScheme.setMQueryConditionList(new ArrayList());
					}
					boolean hasParent = false;
					Iterator it4 = queryScheme.getMQueryConditionList().iterator();
					while(it4.hasNext()){
						MQueryCondition cond = (MQueryCondition)it4.next();
						String pp = cond.getPropertyPath();
						pp = StringUtils.isEmpty(pp) && cond.getMProperty() != null ? cond.getMProperty().getCode() : pp;
						// A condition on parent is looked for by path or property code.
						if("parent".equals(pp)){
							hasParent = true;
						}
						// Any company condition is removed from the scheme, so detail rows are not
						// filtered by company.
						if ("company".equals(pp)) {
							it4.remove();
						}
					}
					if(!hasParent){
						// Without a parent condition one is added so the request's parent becomes
						// a parent filter.
						String cond = "{mproperty:{code:'parent',name:'parent',mrelation:{mclass:{code:'"+property.getMRelation().getMClass().getCode()+"'},mproperty:{code:'oid'}}},propertyPath:'parent',operatorType:1}";
						MQueryCondition condition = Jacksons.instanceNormal().json2Obj(cond, MQueryCondition.class) ;
						queryScheme.getMQueryConditionList().add(condition);
					}
					// Request conditions are built from the changed scheme before it is cloned.
					List conditions = getQueryParams(queryScheme,conds);
					// The index column and order below are added to the clone only.
					queryScheme= (MQueryScheme)this.getClone(queryScheme);
					if(queryScheme.getMQueryResultList()==null){
						queryScheme.setMQueryResultList(new ArrayList());
					}
					// Rows get an index column and are ordered by index unless the scheme already
					// has them.
					if(!CollectionUtils.contains(queryScheme.getMQueryResultList(), "'index'.equals(mProperty.code)")){
						MQueryResult r = new MQueryResult();
						MProperty p = new MProperty();
						p.setCode("index");
						r.setMProperty(p);
						r.setDisplay(true);
						r.setPropertyPath("index");
						queryScheme.getMQueryResultList().add(r);
					}
					if(queryScheme.getMOrderByList()==null){
						queryScheme.setMOrderByList(new ArrayList());
					}
					if(!CollectionUtils.contains(queryScheme.getMOrderByList(), "'index'.equals(mProperty.code)")){
						MQueryOrderBy o1 = new MQueryOrderBy();
						MProperty p = new MProperty();
						p.setCode("index");
						o1.setMProperty(p);
						o1.setPropertyPath("index");
						queryScheme.getMOrderByList().add(o1);
					}
					// Page 1 with size Integer.MAX_VALUE fetches every detail row.
					MQueryData queryData = getMQueryData(1, Integer.MAX_VALUE, queryScheme, conditions);
					// Detail queries run with every permission check off.
					setProjectPermission(queryScheme,false);
					setCommonPermission(queryScheme,false);
					setUserPermission(queryScheme,false);
					setContractPermission(queryScheme,false);
					setCustomParams( queryData, conds );
					QueryDomain queryDomain = (QueryDomain)BeanFactoryUtil._singleton().getBean("queryDomain");
					queryDomain.setLoginNo(this.getLoginNo());
					List details = queryDomain.findByCond( queryData );
					if(details!=null){
						// The header's existing lines are cleared only when the query returned a
						// list, then refilled from it.
						if(hdVO.getLine(property.getCode())!=null){
							//清空原有明细，以查询结果重新赋值
							hdVO.getLine(property.getCode()).clear();
						}

						Iterator it1 = details.iterator();
						while(it1.hasNext()){
							IDetailValueObject detail = (IDetailValueObject)it1.next();
							hdVO.addLine(property.getCode(), detail);
							List detailVOs = (List)lines.get(property.getCode());
							if(detailVOs==null){
								detailVOs = new ArrayList();
								lines.put(property.getCode(), detailVOs);
							}
							// Each detail row is rendered by the scheme-based getInitData, with
							// values keyed by path.
							Map detailVO = getInitData(detail, queryScheme);
							detailVOs.add(detailVO);
						}
					}
				}
			}
			return lines;
		}
		return lines;
	}
	
	/**
	 * View mode: edit is false, so a stored object is returned without running the scheme query.
	 */
	public Map findValueObjectPageInfo(String mClassCode, String oid) throws BfpException {
		return findValueObjectPageInfo(mClassCode, oid,false);
	}
	/**
	 * Resolves the class scheme, stores the edit flag on it and loads the object; edit mode
	 * returns the raw object with initData, view mode the flattened values.
	 */
	public Map findValueObjectPageInfo(String mClassCode, String oid,boolean edit) throws BfpException {
        MQueryScheme queryScheme = getMQueryScheme(getMClass(mClassCode));
        queryScheme.setAddInfo("edit", edit);
        IBfpValueObject valueObject = findValueObjectByQueryScheme(queryScheme, oid);
        if(edit){
        	return getPageInitData(valueObject, queryScheme);
        }else{
        	return getPageViewData(valueObject, queryScheme);
        }
	}
	public Map showInformation(String mClassCode, String oid) throws BfpException {
		return showInformation(mClassCode, oid, null);
	}
	public Map showInformation(String mClassCode, String oid,Map initData) throws BfpException {
		// Builds the full form for one record: binds the activity, loads and clones the record,
		// applies initial data, then adds class-specific lines, UI settings and the latest
		// approval record.
		setActivity(mClassCode);
		// The stored object is cloned with clone(1) so changes below stay off it; when none is
		// stored, one is built from the scheme query.
		IBfpValueObject valueObject =  findByPrimaryKey(mClassCode+"VO", oid);
		if(valueObject == null){
			valueObject = findValueObjectByOid(getMClass(mClassCode), oid);
		}else {
			try {
				valueObject = (IBfpValueObject) valueObject.clone(1);
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		}
		// Initial values from the caller are applied before the record is checked for null.
		if(initData != null && initData.size() > 0) {
			setInitData(valueObject,getActivity(), initData);
		}
		// A record that exists neither as stored object nor as query row throws.
		if(valueObject == null){
			throw new BfpException("本单据不存在,请核实!");
		}
		if("ProjectPlan".equals(valueObject.getMClassCode())){
			//缓存到session
			ProjectPlanVO plan = (ProjectPlanVO) valueObject;
			// Master and monthly plans (types 1 and 2) are cached in the session by oid for
			// findListByCond.
			short taskType = plan.getPlanType();
			if(taskType == 1 || taskType == 2){
				WebServiceContext.instance().getSession().put(plan.getOid(), plan);
				//去掉未指定开始日期/结束日期的计划
				Collection specialColl = plan.getProjectPlanLine();
				// Lines with neither planned begin nor end date are dropped unless they are marked
				// deleted.
				Iterator it = specialColl.iterator();
				while(it.hasNext()){
					ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
					if(line != null && line.getOprStatus() != 3
							&& line.getPlanBeginDate() == null && line.getPlanEndDate() == null){
						it.remove();
					}
				}
				//如果是月计划，获取里面对应的年计划，并且添加到lineVO中
				if(taskType == 2 && StringUtils.isNotEmpty(plan.getSrcVoucherOid())){
					plan.getSrcVoucherOid();
					// Monthly plans with a source voucher pull in related master-plan lines that
					// are not already among the plan's lines.
					Map parentStruisMap = new HashMap();
					String lineOids = plan.getRelationSpecialPlanOids();
					if(StringUtils.isNotEmpty(lineOids)){
						String[] strArr = lineOids.split(",");
						// The map is built from the current lines and used to skip oids already
						// present.
						Map map = ScheduleManagerHelper.CollectionToMap(specialColl);
						if(strArr!=null && strArr.length>0){
							lineOids = "";
							for(int i=0;i<strArr.length;i++){
								if(map.get(strArr[i]) == null){
									// Missing oids are quoted for an in list, e.g. a,b,c with b
									// present gives 'a','c',.
									lineOids += "'"+escapeLiteral(strArr[i])+"',";
								}
							}
						}
					}
					if(StringUtils.isNotEmpty(lineOids)){
						String customWhere = " and mx.foperationStatus !=3 and mx.fplantype=1 " +
								"and mx.fparent='" + escapeLiteral(plan.getSrcVoucherOid()) + "' and mx.FISLEAF=1 " ;
						// The trailing comma is cut before the list is placed in the where clause.
						customWhere += " and mx.ftaskSingleOid in (" + lineOids.substring(0, lineOids.length()-1) + ")";
						List<ServiceParam> splist = new ArrayList<ServiceParam>();
						splist.add(new ServiceParam(customWhere, String.class));
						// The control service returns master-plan lines as maps matching the where
						// clause.
						List list = (List) InvokeCtrlService("findValidateOrSubmitMasterPlan",splist);
						if(CollectionUtils.isNotEmpty(list)){
							Iterator it1 = list.iterator();
							while(it1.hasNext()){
								Map ptlvo = (Map)it1.next();
								ProjectPlanLineVO ppv = new ProjectPlanLineVO();
								// Added lines get oprStatus 0 and plan type 1.
								ppv.setOprStatus((short)0);
								ppv.setPlanType((short)1);
								ppv.setMClass(getMClass(new ProjectPlanLineVO().getMClassCode()));
								ppv.setOid((String) ptlvo.get("oid"));
								ppv.setCode((String) ptlvo.get("code"));
								ppv.setName((String) ptlvo.get("name"));
								// Numeric columns in the returned maps must be Integers.
								ppv.setDuration((short) ((Integer) ptlvo.get("duration")).intValue());
								String planBeginDateStr = (String) ptlvo.get("planBeginDate");
								// Empty date strings become null; others must be yyyy-MM-dd for
								// Date.valueOf.
								ppv.setPlanBeginDate(StringUtils.isEmpty(planBeginDateStr)?null:Date.valueOf(planBeginDateStr));
								String planEndDate = (String) ptlvo.get("planEndDate");
								ppv.setPlanEndDate(StringUtils.isEmpty(planEndDate)?null:Date.valueOf(planEndDate));
								String realBeginDate = (String) ptlvo.get("realBeginDate");
								ppv.setRealBeginDate(StringUtils.isEmpty(realBeginDate)?null:Date.valueOf(realBeginDate));
								String realEndDate = (String) ptlvo.get("realEndDate");
								ppv.setRealEndDate(StringUtils.isEmpty(realEndDate)?null:Date.valueOf(realEndDate));
								ppv.setOperationStatus((short) ((Integer) ptlvo.get("operationStatus")).intValue());
								ppv.setProgressStatus((short) ((Integer) ptlvo.get("progressStatus")).intValue());
								ppv.setStandard((String) ptlvo.get("standard"));
								ppv.setControlLevel((short) ((Integer) ptlvo.get("controlLevel")).intValue());
								SpecializedPlanTypeVO svo = null;
								if(ptlvo.get("projectPlanTypeOid") != null){
									svo = new SpecializedPlanTypeVO();
									svo.setOid((String) ptlvo.get("projectPlanTypeOid"));
									svo.setName((String) ptlvo.get("projectPlanTypeName"));
								}
								ppv.setProjectPlanType(svo);
								GroupManagementNodeVO groupManagementNode = null;
								if(ptlvo.get("groupManagementNodeOid") != null){
									groupManagementNode = new GroupManagementNodeVO();
									groupManagementNode.setOid((String) ptlvo.get("groupManagementNodeOid"));
									groupManagementNode.setName((String) ptlvo.get("groupManagementNodeName"));
								}
								ppv.setGroupManagementNode(groupManagementNode);
								//责任部门
								DepartmentVO responseDepart = null;
								if(ptlvo.get("responseDepartOid") != null){
									responseDepart = new DepartmentVO();
									responseDepart.setOid((String) ptlvo.get("responseDepartOid"));
									responseDepart.setName((String) ptlvo.get("responseDepartName"));
								}
								ppv.setResponseDepart(responseDepart);
								// isLeaf is true for the value 1 in any type, as compared by its
								// string form.
								ppv.setIsLeaf("1".equals(String.valueOf(ptlvo.get("isLeaf"))));
								ppv.setLeaf(ppv.isIsLeaf());
								ppv.setStruid((String) ptlvo.get("struid"));
								ppv.setStruId(ppv.getStruid());
								specialColl.add(ppv);
							}
						}
					}
					// After pulling lines in, any active monthly line whose struid matches an
					// active master line is dropped, so the master line takes its place.
					if(StringUtils.isNotEmpty(lineOids)){//过滤不用的课题
						Iterator it1 = specialColl.iterator();
						while(it1.hasNext()){
							ProjectPlanLineVO line = (ProjectPlanLineVO) it1.next();
							if(line != null && line.getOprStatus() != 3
									&& line.getOperationStatus() != 3
									&& line.getPlanType() == 1){
								parentStruisMap.put(line.getStruid(), line.getStruid());
							}
						}
						// Removal uses the iterator so the plan's own line collection shrinks.
						Iterator it2 = specialColl.iterator();
						while(it2.hasNext()){
							ProjectPlanLineVO line = (ProjectPlanLineVO) it2.next();
							if(line != null && line.getOprStatus() != 3
									&& line.getOperationStatus() != 3
									&& line.getPlanType() == 2
									&& parentStruisMap.get(line.getStruid()) != null){
								it2.remove();
							}
						}
					}
				}
				// The line list is copied, sorted by struId and numbered from 1, then stored in
				// the session under login number + plan oid.
				List list = new ArrayList();
				list.addAll(specialColl);
				CollectionUtils.sort(list, "struId");
				int index = 1;
				Iterator it1 = list.iterator();
				while(it1.hasNext()){
					ProjectPlanLineVO line = (ProjectPlanLineVO) it1.next();
					line.setIndex(index++);
				}
				WebServiceContext.instance().getSession().put(getLoginNo()+plan.getOid(), list);
			}
		}
		// The form map comes from the activity-based getInitData.
		Map vo = getPageInitData(valueObject,getActivity());
		if("ProjectPlan".equals(valueObject.getMClassCode())){
			// Plan type picks the UI: 1 and 2 master plan, 3, 7 and 9 meeting plan, 4 the class
			// layout; other types load no UI settings.
			short taskType =  (Short) this.getProperty("planType", valueObject);
			if(taskType == 1 || taskType ==2)
				getUIHelper().loadUISetting("ProjectMasterPlan", vo, valueObject);
			else if(taskType ==3 || taskType ==7 || taskType==9) {
				getUIHelper().loadUISetting("MeetingPlanManagement", vo, valueObject);
			}else if(taskType == 4){
				getUIHelper().loadUISetting(mClassCode, vo, valueObject);
			}
			// For master and monthly plans the first detail entry's totalCount is set to the
			// plan's line count after the filtering above.
			if(taskType ==1 || taskType ==2) {
				Map info = (Map) vo.get("addInfo");
				if(info == null){
					info = new LinkedHashMap();
					vo.put("addInfo", info);
				}
				if(info.get("lines") != null){
					List lines = (List) info.get("lines");
					Map detailInfo = (Map) lines.get(0);
					ProjectPlanVO plan = (ProjectPlanVO) valueObject;
					Collection specialColl = plan.getProjectPlanLine();
					int total = specialColl == null ? 0 :specialColl.size();
					detailInfo.put("totalCount", total);
				}
			}
		}else if("CheckPlan".equals(valueObject.getMClassCode())){
			//检查计划
			short planType = (Short) this.getProperty("planType", valueObject);
			// Monthly check plans (plan type 2) use their own layout; other types use the class
			// layout.
			if(planType == 2){//月检查计划
				getUIHelper().loadUISetting("MonthPlanCheckPlan", vo, valueObject);
			}else{
				getUIHelper().loadUISetting(mClassCode, vo, valueObject);
			}
		}else if("Room".equals(valueObject.getMClassCode())){
			//房屋
			//房屋对应的附属房屋
			RoomVO room = (RoomVO) valueObject;
			// Attaching rooms are loaded by HQL and set on the room, and an extra detail entry for
			// them is appended.
			List lists = getBfpDao().findByHQL(" from AttachingRoomLineVO AttachingRoomLineVO where AttachingRoomLineVO.parent.oid='"+escapeLiteral(room.getOid())+"'");
			room.setAttachingRoomLine(new HashSet(lists));
			Map addInfo = (Map) vo.get("addInfo");
			List lines = (List) addInfo.get("lines");
			Map li = new HashMap();
			li.put("property", "attachingRoomLine");
			li.put("mClassCode", "AttachingRoomLine");
			li.put("mClassName", "附属房屋");
			li.put("totalCount", lists.size());
			li.put("parent",room.getOid());
			lines.add(li);
			getUIHelper().loadUISetting(mClassCode, vo, valueObject);
		}else if("SaleTransaction".equals(valueObject.getMClassCode())){
			// Links the original and new subscription contracts and the remaining amount for the
			// original contract.
			SaleTransactionVO stvo = (SaleTransactionVO) valueObject;
			//关联原交易合同

			SubscribeVVO subscribeV = (SubscribeVVO) findByPrimaryKey("SubscribeVVO", stvo.getSaleVoucherOid());
			stvo.setSubscribeV(subscribeV);
			//关联更换后交易合同
			SubscribeVVO newSubscribeV = (SubscribeVVO) findByPrimaryKey("SubscribeVVO", stvo.getMoveRoomSubOid());
			stvo.setNewSaleVoucher(newSubscribeV);
			List serviceParamList = new ArrayList();
			serviceParamList.add(new ServiceParam(subscribeV, BfpValueObject.class));
			serviceParamList.add(new ServiceParam(null, MoneyNameVO.class));
			// The service is passed the original contract and no money name, and its surplusAmount
			// is stored as payedAmount.
			Map temp = (Map)InvokeCtrlService("getVoucherPaymentAmountInfo", serviceParamList);
			stvo.setAddInfo("payedAmount", temp.get("surplusAmount"));

			getUIHelper().loadUISetting(mClassCode, vo, valueObject);
			Map addInfo = (Map) vo.get("addInfo");
			List initDatas = (List) addInfo.get("initData");
			Iterator it = initDatas.iterator();
			while(it.hasNext()){
				Map rs = (Map) it.next();
				// Both contract fields get a link map so the client can open the related contract.
				if("saleVoucherId".equals(rs.get("propertyPath"))){
					Map classMap = new HashMap();
					classMap.put("review", true);
					classMap.put("oid", stvo.getSaleVoucherOid());
					classMap.put("classCode", "SubscribeV");
					classMap.put("className", "原认购合同");
					Map a = (Map) rs.get("addInfo");
					a.put("bean", classMap);
				}else if("newSaleVoucherId".equals(rs.get("propertyPath"))){
					HashMap classMap = new HashMap();
					classMap.put("review", true);
					classMap.put("oid", stvo.getMoveRoomSubOid());
					classMap.put("classCode", "SubscribeV");
					classMap.put("className", "新认购合同");
					Map a = (Map) rs.get("addInfo");
					a.put("bean", classMap);
				}
			}
		}else if("SubscribeV".equals(valueObject.getMClassCode())){
			// Subscription lines are loaded by room and opportunity, recalculated by the
			// SubscribeV domain, renumbered from 1 and set on the record.
			short saleVoucherType =  (Short) getProperty("saleVoucherType", valueObject);
			SubscribeVVO v = (SubscribeVVO)valueObject;
			//设置分录行的价格
			String hql = "from SubscribeVLineVO vo where vo.room.oid='" + escapeLiteral(getProperty("room.oid", valueObject)) + "'" + " and vo.saleOpporunity.oid='"+escapeLiteral(getProperty("saleOpporunity.oid", valueObject))+"' ";
			List list =getBfpDao().findByHQL(hql);
			if(list != null){
				CollectionUtils.sort2(list, "index", false);
				SubscribeVDomain s = (SubscribeVDomain) getDomain("SubscribeV");
				list = (List) s.calSubscribevAmount(list,v);
				if(list!=null){
					int index =1;
					Iterator it = list.iterator();
					while(it.hasNext()){
						SubscribeVLineVO l = (SubscribeVLineVO) it.next();
						l.setParent(v);
						l.setIndex(index);
						index++;
					}
				}
				setProperty(valueObject, "subscribeVLine", new LinkedHashSet(list));
			}
			// Voucher type 1 uses the booking layout, 2 the subscription layout, anything else the
			// sales-contract layout.
			if(saleVoucherType == 1){//认购书
				getUIHelper().loadUISetting("BookingVoucher",vo,valueObject);
			}else if(saleVoucherType == 2){//认购合同
				getUIHelper().loadUISetting("SubscribeV",vo,valueObject);
			}else{
				getUIHelper().loadUISetting("SaleContract",vo,valueObject);
			}
		}else if("BookingVoucher".equals(valueObject.getMClassCode())){
			getUIHelper().loadUISetting("RentBookingVoucher",vo,valueObject);
		}else if("SupplierContractAlterationV".equals(valueObject.getMClassCode()) ||"SupplierContractASettlement".equals((valueObject.getMClassCode())) ||"SupplierContractPaymentPlanV".equals((valueObject.getMClassCode())) || "SupplierContractSettlementV".equals((valueObject.getMClassCode()))){
			// For these supplier contract classes each detail collection is also copied into the
			// form map under its property name.
			List lines =this.getDetailMClassInfo(valueObject);
			if(lines !=null && !lines.isEmpty()){
				Iterator it = lines.iterator();
				while(it.hasNext()){
					Map l = (Map) it.next();
					String property = (String) l.get("property");
					try {
						vo.put(property, Ognl.getValue(property, valueObject));
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				}
			}
			getUIHelper().loadUISetting(mClassCode, vo, valueObject);
		}else{
			getUIHelper().loadUISetting(mClassCode, vo, valueObject);
		}
		// Month adjustment lines colour their operationStatus field from the colour map cached in
		// the context.
		if("MonthPlanAdjustLine".equals(valueObject.getMClassCode())) {
			//把计划状态修改为对应的颜色
			Map addInfo = (Map) vo.get("addInfo");
			List initDatas = (List) addInfo.get("initData");
			Map planStatusColors = (Map) WebServiceContext.instance().get("operationStatusColors");
			// The colour map is read from AppUI.json on first use and cached in the web-service
			// context.
			if(planStatusColors == null){
				//首次使用时从配置文件读取并缓存
				Map uiConfig = Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class);
				planStatusColors = (Map) uiConfig.get("operationStatusColors");
				WebServiceContext.instance().put("operationStatusColors", planStatusColors);
			}
			if(initDatas != null){
				Iterator iit = initDatas.iterator();
				while(iit.hasNext()){
					Map init= (Map) iit.next();
					Map o= (Map) init.get("addInfo");
					String propertyPath = (String) init.get("propertyPath");
					if("operationStatus".equals(propertyPath)){//当前执行状态
						o.put("color", planStatusColors.get(o.get("valueString")));
						break;
					}
				}
			}
		}
		//获取最近一次审核记录
		String sql = "select Top(1)  wfbizmailv0_.foid as oid from TWfBizMail wfbizmailv0_ "+
		"where wfbizmailv0_.fSrcOid='"+escapeLiteral(vo.get("oid"))+"' and wfbizmailv0_.FStatus=3 " +
				"order by wfbizmailv0_.fCreateTime desc";
		// The newest workflow mail with status 3 for this record, if any, is attached under wfbiz.
		List res = getBfpDao().findBySQL(sql,true);
		if(res != null && res.size() > 0){
			Map wfbiz = (Map) res.get(0);
			wfbiz.put("name", "审批记录");
			vo.put("wfbiz", wfbiz);
		}
		return vo;
	}

	/**
	 * String.valueOf turns null into the text null, then each single quote is doubled, e.g. a'b
	 * becomes a''b.
	 */
	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Renders one record from a scheme sent by the client: its conditions, results and order
	 * replace those of a clone of the class scheme, and the form keeps only the requested result
	 * fields.
	 */
	@SuppressWarnings("unchecked")
	public Map showInformation(String mClassCode,Map scheme) throws BfpException{
		// 设置当前mClass
		this.setActivity(mClassCode);
		MClass mClass = this.getMClass(mClassCode);
		
		// The client scheme is round-tripped through JSON to become an MQueryScheme.
		MQueryScheme qs=Jacksons.toObj(Jacksons.toJson(scheme), MQueryScheme.class);
		
		MQueryScheme queryScheme=this.getMQueryScheme(mClass);
		queryScheme = (MQueryScheme) this.getClone(queryScheme);
		queryScheme.setMQueryConditionList(qs.getMQueryConditionList());
		queryScheme.setMQueryResultList(qs.getMQueryResultList());
		queryScheme.setMOrderByList(qs.getMOrderByList());
		// Unmapped fields in the client scheme are dropped before any query is built.
		filterPropertyUnValid(queryScheme);
		
		// 获取查询条件生成器
		MQueryData queryData = this.getMQueryData(1, 1, queryScheme, null);

		//清空其他权限
		this.setProjectPermission(queryScheme, false);
		// Project, common and user checks are off; contract permission is not touched here.
		this.setCommonPermission(queryScheme, false);
		this.setUserPermission(queryScheme, false);

		//扩展查询条件
		if(queryData.getMQueryDataParams()!=null){
			// Parameters come only from conditions carrying addInfo value; scheme defaults are
			// discarded.
			queryData.getMQueryDataParams().clear();
		}
		if(queryScheme.getMQueryConditionList()!=null){
			Iterator it = queryScheme.getMQueryConditionList().iterator();
			while (it.hasNext()) {
				MQueryCondition condition = (MQueryCondition) it.next();
				if (condition.getAddInfo("value") != null) {
					MQueryDataParam dataParam = new MQueryDataParam();
					dataParam.setMQueryCondition(condition);
					dataParam.setOperator(condition.getOperatorType());
					dataParam.setValue(condition.getAddInfo("value"));
					queryData.getMQueryDataParams().add(dataParam);
				}
			}
		}
		
		QueryDomain queryDomain  = (QueryDomain) org.evlaren.common.util.BeanFactoryUtil._singleton().getBean("queryDomain");
		queryDomain.setLoginNo(getLoginNo());
		// noDistinct is set only around this call.
		queryScheme.setValue("noDistinct","true");
		List rs = queryDomain.findByCond(queryData, false);
		queryScheme.setValue("noDistinct",null);
		
		IBfpValueObject valueObject=null;
		if(rs!=null&&rs.size()>0){
			valueObject=(IBfpValueObject)rs.get(0);
		}
		
		// A null record gives an empty form map without addInfo.
		Map vo = this.getPageInitData(valueObject,this.getActivity());
		
		// 去掉只查询该分录头的字段(辅助性字段)
		
		Map addInfo=(Map)vo.get("addInfo");
		if(addInfo!=null){
			addInfo.put("mClassName",mClass.getName());
			// Detail line entries are removed from the form.
			addInfo.remove("lines");
			
			// Form fields are kept only when a result column has the same path.
			if(addInfo.get("initData")!=null){
				List initData=(List)addInfo.get("initData");
				Iterator it = initData.iterator();
				while (it.hasNext()) {
					Map m = (Map) it.next();
					boolean has =false;
					Iterator it1 = queryScheme.getMQueryResultList().iterator();
					while (it1.hasNext()) {
						MQueryResult mr= (MQueryResult) it1.next();
						if(mr.getPropertyPath().equals(m.get("propertyPath"))){
							has = true;
							break;
						}
					}
					if(!has){
						it.remove();
					}
				}
			}
		}
		// UI settings are loaded even when no record was found.
		this.getUIHelper().loadUISetting(mClassCode, vo, valueObject);
		
		
		
		// 加载审批栏目信息
		if(valueObject!=null){
			// Approval history and pending steps are attached when a record exists.
			List l=this.getAllAuditInfoList(valueObject.getOid());
			if(addInfo==null){
				addInfo=new HashMap();
				vo.put("addInfo",addInfo);
			}
			addInfo.put("auditTitle","审批进度");
			addInfo.put("auditInfoList",l);
		}
		
		
		return vo;
	}

	/**
	 * 返回某个SRCOID所有审批意见LIST 包括未阅读但流程没继续发
	 */
	protected List getAllAuditInfoList(String srcOid)throws BfpException{
		// 加载审批栏目信息
		IBfpValueObject vo=new BfpValueObject();
		// A bare VO carrying only the source oid is enough for the audit lookup.
		vo.setOid(srcOid);
		org.evlaren.workflow.domain.WfAuditDomain domain =this.getWfAuditDomain();
		List list = domain.findAuditByVO(vo,true);
		
		List audits = new ArrayList();
		// 审核记录处理
		if (list != null && list.size() > 0) {
			// Audits are sorted by creation time, oldest first.
			Collections.sort(list, new Comparator<WfAuditVO>() {
				// 正序排列
				public int compare(WfAuditVO o1, WfAuditVO o2) {
					return o1.getCreateTime().compareTo(o2.getCreateTime());
				}

			});			
			Iterator it = list.iterator();
			while (it.hasNext()) {
				WfAuditVO audit = (WfAuditVO) it.next();
				// 获取结果信息
				List resultList = null;
				if(audit.getAddInfo()!=null){
					// Per-activity results are read from addInfo before addInfo is cleared.
					resultList = (List) audit.getAddInfo("_resultByActivity");
				}
				Map auditMap= AuditInfoUtils.getAuditInfoMap(audit,resultList);
				if(audit.getAddInfo()!=null){
					// The audit's addInfo is cleared after the map is built.
					audit.getAddInfo().clear();
				}
				// Reply count is 0 for users without staff.
				int count=0;
				if(this.getUser().getStaff()!=null){
					// Counts replies to this audit that are published or involve the current staff
					// as replier or replied-to.
					List rs=this.getBfpDao().findBySQL(new StringBuilder().append("select count(*) from TAuditReply where faudit='").append(audit.getOid()).append("'").append(" and (fpublish=1 or freplyPesron='").append(this.getUser().getStaff().getOid()).append("'").append(" or freplyedPesron='").append(this.getUser().getStaff().getOid()).append("')").toString());
					if(rs!=null&&rs.size()>0){
						List row=(List)rs.get(0);
						count=((Number)row.get(0)).intValue();
					}
				}
				auditMap.put("reply",count);
				audits.add(auditMap);
			}

		}
		//再把未处理的也拉进来
		WfBizDomain bizDomain =this.getWfBizDomain();
		// Unread workflow mails for the source are appended as pending steps after the finished
		// audits.
		List<WfBizMailVO> curUnReadMail = bizDomain.findNnReadWfBizMailBySrcOid(srcOid);
		if(curUnReadMail!=null){
			Iterator<WfBizMailVO> it = curUnReadMail.iterator();
			while (it.hasNext()) {
				WfBizMailVO mail = it.next();
				String destNodeName="";
				if (mail.getDestNode() != null) {
					destNodeName = mail.getDestNode().getName();
					destNodeName=StringUtils.isEmpty(destNodeName)?"":destNodeName;
				}
				String handler = AuditInfoUtils.getMailParticipator(mail,this.getBfpDao());
				Map auditMap=new HashMap();
				// Pending entries hold only result, node name and handler.
				auditMap.put("result", "待办");
				auditMap.put("nodeName", destNodeName);
				auditMap.put("handler",handler);
				audits.add(auditMap);
				

			}
			return audits;
		}
		return audits;
	}
	
	
	/**
	 * Fetches the workflow mail domain bean and sets the login number on each call.
	 */
	protected WfBizDomain getWfBizDomain() {
		WfBizDomain domain  = (WfBizDomain) org.evlaren.common.util.BeanFactoryUtil._singleton().getBean("wfBizMailDomain");
		domain.setLoginNo(this.getLoginNo());
		return domain;
	}
	
	/**
	 * Fetches the audit domain bean and sets the login number on each call.
	 */
	protected WfAuditDomain getWfAuditDomain() {
		WfAuditDomain domain  = (WfAuditDomain) org.evlaren.common.util.BeanFactoryUtil._singleton().getBean("wfAuditDomain");
		domain.setLoginNo(this.getLoginNo());
		return domain;
	}
	/**
	 * Activity-based form data comes straight from getInitData.
	 */
	protected Map getPageInitData(IBfpValueObject valueObject,MActivity activity) throws BfpException{
		Map vo=this.getInitData(valueObject, activity);
		return vo;
	}
	/**
	 * 功能:加载valueObject对应的QueryData所需要的数据
	 * @param valueObject AoQueryData中ValueObject的类型应与参数一致
	 * @return map 包含多个键值不同的数据对象
	 */
	protected Map getPageInitData(IBfpValueObject valueObject,MQueryScheme queryScheme) throws BfpException{
		// Scheme-based page data: the raw value object plus, when the scheme has results, its
		// initData list.
		Map map= new LinkedHashMap();
		//1- 如果vo是HDVO，那么先补全其内的分录数据。
		if (valueObject instanceof IHdVO) {
			getDetailList((IHdVO)valueObject);
		}
		// Header VOs have their attachments and detail lines loaded first so the raw object
		// carries them.
		map.put("valueObject", valueObject);
		// Serializer filtering is registered only when both object and scheme are present.
		if (valueObject != null && queryScheme != null) {
			this.doJacksonFilter(valueObject.getClass(), queryScheme);
		}
		//2- 添加附加数据信息
		if(queryScheme!=null&&queryScheme.getMQueryResultList()!=null){
			// initData comes from getInitDataOld, which keeps each value in the entry's addInfo.
			map.put("initData", this.getInitDataOld(valueObject, queryScheme));
		}
		return map;
	}

	
	/**
	 * Renders one detail row from a scheme: oid, oprStatus as text, each displayed field's value
	 * keyed by path, and initData sorted by seqNum. A null row fails on the first line.
	 */
	protected Map getInitData(IBfpValueObject valueObject,MQueryScheme queryScheme) throws BfpException{
		Map vo = new LinkedHashMap();
		vo.put("oid", valueObject.getOid());
		vo.put("oprStatus", String.valueOf(valueObject.getOprStatus()));
		List list = new ArrayList();
		boolean b = false;
		// A status column is added to the scheme itself, at seqNum 200, when missing.
		Iterator it = queryScheme.getMQueryResultList().iterator();
		while (it.hasNext()) {
			MQueryResult qeryResult = (MQueryResult) it.next();
			if(qeryResult.getMProperty().getCode().equals("status")){
				b =true;
				break;
			}
		}
		if(!b){
			if(queryScheme.getMClass().getMPropertyList()==null){
				queryScheme.setMClass(this.getMClass(queryScheme.getMClass().getCode()));
			}
			MProperty p = MetadataUtils.getProperty(queryScheme.getMClass(),"status");
			String pjson = this.getMetaDataJson(p);
			String rs1 = new StringBuilder().append("{mproperty:").append(pjson).append(",propertyPath:'status',display:true,seqNum:200}").toString() ;
			queryScheme.getMQueryResultList().add(Jacksons.instanceNormal().json2Obj(rs1, MQueryResult.class));
		}
		it = queryScheme.getMQueryResultList().iterator();
		while (it.hasNext()) {
			MQueryResult result = (MQueryResult) it.next();
			//set the initData for property if display.
			if (result.isDisplay()) {
				String propertycode = result.getPropertyPath()!=null?result.getPropertyPath():(result.getMProperty()!=null?result.getMProperty().getCode():"");
				
				// A dotted result on an aggregation or multi-valued relation is replaced by a
				// clone for the whole relation, e.g. lines.name on an aggregation becomes lines.
				if(propertycode.contains(".")){
					String pn = propertycode.split("\\.")[0];
					MProperty mproperty = null;
					Iterator it1 =  queryScheme.getMClass().getMPropertyList().iterator();
					while(it1.hasNext()){
						MProperty mp = (MProperty)it1.next();
						if(mp.getCode().equals(pn)&&mp.getMRelation()!=null&&
								(mp
								.getMRelation().getMAssociationKindCon() == 2||
								mp
								.getMRelation().getMMultiplicityTypeCon() == 2)
								){
							mproperty = mp;
							break;
						}
					}
					if(mproperty!=null){
						try {
							propertycode=pn;
							result = (MQueryResult)result.clone();
							result.setPropertyPath(mproperty.getCode());
							result.setMProperty(mproperty);
						} catch (CloneNotSupportedException e) {
							throw new BfpException(e.getMessage());
						}
					}
				}
				list.add(result);
				String propertyPath=result.getPropertyPath()!=null?result.getPropertyPath():(result.getMProperty()!=null?result.getMProperty().getCode():"");
				// getValue returns value, valueString and, for relations, schemeCode.
				HashMap rs =  this.getValue(result.getMProperty(), valueObject, propertyPath, null);
				// The value is moved into the row map and the rest stays as the entry's addInfo.
				vo.put(propertyPath, rs.get("value"));
				rs.remove("value");
				result.setAddInfo(rs);
			}
		}
		// Entries are sorted by seqNum and then numbered 0 upward in addInfo index.
		CollectionUtils.sort(list, "seqNum");
		for (int i = 0; i < list.size(); i++) {
			MQueryResult result = (MQueryResult) list.get(i);
			result.setAddInfo("index", i);
		}
		// The include lists limit which metadata fields are copied into the plain list.
		Jacksons jackson = Jacksons.instanceNormal();
		jackson.include(MQueryResult.class, new String[] {
		"propertyPath", "mproperty", "label", "addInfo" });
		jackson.include(MProperty.class, new String[] { "code", "name", "nullity", "mdataType", "format","mrelation"});
		jackson.include(MDataType.class, new String[] {"code", "mprimitiveTypeCon",
		"menumerationType" });
		jackson.include(MRelation.class, new String[] {"mmultiplicityTypeCon","massociationKindCon","mproperty","mclass"});
		jackson.include(MEnumerationType.class, new String[] {
		"menumerationLiteralList" });
		jackson.include(MEnumerationLiteral.class, new String[] { "id", "name" });
		jackson.include(MClass.class, new String[] { "code", "name" });
		list = jackson.Obj2Obj(list,List.class);
		vo.put("initData", list);
		return vo;
	}
	
    /**
     * Same rendering as the scheme-based getInitData, but returns only the field list and keeps
     * each value inside the entry's addInfo; the status column is added to the scheme when
     * missing.
     */
    protected List getInitDataOld(IBfpValueObject valueObject, MQueryScheme queryScheme) throws BfpException{
    	List list = new ArrayList();
    	boolean b = false;
    	Iterator it = queryScheme.getMQueryResultList().iterator();
		while (it.hasNext()) {
			MQueryResult qeryResult = (MQueryResult) it.next();
			if(qeryResult.getMProperty().getCode().equals("status")){
				b =true;
				break;
			}
		}
		if(!b){
			if(queryScheme.getMClass().getMPropertyList()==null){
				queryScheme.setMClass(this.getMClass(queryScheme.getMClass().getCode()));
			}
			MProperty p = MetadataUtils.getProperty(queryScheme.getMClass(),"status");
			String pjson = this.getMetaDataJson(p);
			String rs1 = new StringBuilder().append("{mproperty:").append(pjson).append(",propertyPath:'status',display:true,seqNum:200}").toString() ;
			queryScheme.getMQueryResultList().add(Jacksons.instanceNormal().json2Obj(rs1, MQueryResult.class));
		}
    	it = queryScheme.getMQueryResultList().iterator();
    	while (it.hasNext()) {
    		MQueryResult result = (MQueryResult) it.next();
    		//set the initData for property if display.
    		if (result.isDisplay()) {
    			String propertycode = result.getPropertyPath()!=null?result.getPropertyPath():(result.getMProperty()!=null?result.getMProperty().getCode():"");
    			
    			if(propertycode.contains(".")){
    				String pn = propertycode.split("\\.")[0];
    				MProperty mproperty = null;
    				Iterator it1 =  queryScheme.getMClass().getMPropertyList().iterator();
    				while(it1.hasNext()){
    					MProperty mp = (MProperty)it1.next();
    					if(mp.getCode().equals(pn)&&mp.getMRelation()!=null&&
    							(mp
								.getMRelation().getMAssociationKindCon() == 2||
								mp
								.getMRelation().getMMultiplicityTypeCon() == 2)
    							){
    						mproperty = mp;
    						break;
    					}
    				}
    				if(mproperty!=null){
    					try {
    						propertycode=pn;
    						result = (MQueryResult)result.clone();
    						result.setPropertyPath(mproperty.getCode());
    						result.setMProperty(mproperty);
    					} catch (CloneNotSupportedException e) {
    						throw new BfpException(e.getMessage());
    					}
    				}
    			}
    			list.add(result);
    			// The path passed may be null, in which case getValue uses the property code.
    			HashMap rs =  this.getValue(result.getMProperty(), valueObject, result.getPropertyPath(), null);
    			result.setAddInfo(rs);
    		}
    	}
    	CollectionUtils.sort(list, "seqNum");
    	for (int i = 0; i < list.size(); i++) {
    		MQueryResult result = (MQueryResult) list.get(i);
    		result.setAddInfo("index", i);
    	}
    	Jacksons jackson = Jacksons.instanceNormal();
    	jackson.include(MQueryResult.class, new String[] {
    	"propertyPath", "mproperty", "label", "addInfo" });
    	jackson.include(MProperty.class, new String[] { "code", "name", "nullity", "mdataType", "format","mrelation"});
    	jackson.include(MDataType.class, new String[] {"code", "mprimitiveTypeCon",
    	"menumerationType" });
    	jackson.include(MRelation.class, new String[] {"mmultiplicityTypeCon","massociationKindCon","mproperty","mclass"});
    	jackson.include(MEnumerationType.class, new String[] {
    	"menumerationLiteralList" });
    	jackson.include(MEnumerationLiteral.class, new String[] { "id", "name" });
    	jackson.include(MClass.class, new String[] { "code", "name" });
    	// The list is serialized and parsed back so it holds plain maps.
    	return jackson.json2List(jackson.obj2Json(list));
    }

	/**
	 * Ensures the scheme has status and, when the class has a parent class, parent columns, then
	 * writes initData values keyed by property code into the VO through setValue.
	 */
	@SuppressWarnings("unchecked")
	protected void setInitData(IBfpValueObject valueObject,MQueryScheme queryScheme,Map initData) throws BfpException{
		List list = new ArrayList();
    	boolean hasParent = false;
    	boolean hasStatus= false;
    	if(queryScheme.getMClass().getMPropertyList()==null){
    		queryScheme.setMClass(this.getMClass(queryScheme.getMClass().getCode()));
    	}
    	// Every result must have an MProperty.
    	Iterator it = queryScheme.getMQueryResultList().iterator();
		while (it.hasNext()) {
			MQueryResult qeryResult = (MQueryResult) it.next();
			if(qeryResult.getMProperty().getCode().equals("parent")){
				hasParent =true;
			}
			if(qeryResult.getMProperty().getCode().equals("status")){
				hasStatus =true;
			}
		}
		// Status is added at seqNum 200 and parent at seqNum 210 when the scheme lacks them.
		if(!hasStatus){
			MProperty p = MetadataUtils.getProperty(queryScheme.getMClass(),"status");
			String pjson = this.getMetaDataJson(p);
			String rs1 = new StringBuilder().append("{mproperty:").append(pjson).append(",propertyPath:'status',display:true,seqNum:200}").toString() ;
			queryScheme.getMQueryResultList().add(Jacksons.toObj(rs1, MQueryResult.class));
		}
		if(!hasParent){
			// The parent column is added only when the class is aggregated by another class.
			String parentMClassCode=this.getParentMClassCode(queryScheme.getMClass().getCode());
			if(parentMClassCode!=null){
				String rs1 = new StringBuilder().append("{mproperty:{code:'parent',name:'parent',mrelation:{mclass:{code:'").append(parentMClassCode).append("'},mproperty:{code:'oid'}}},propertyPath:'parent',display:true,seqNum:210}").toString() ;
				queryScheme.getMQueryResultList().add(Jacksons.toObj(rs1, MQueryResult.class));
			}
		}
    	it = queryScheme.getMQueryResultList().iterator();
    	while (it.hasNext()) {
    		MQueryResult result = (MQueryResult) it.next();
    		// Only keys that match a result's property code are applied; other initData keys are
    		// ignored.
    		if (initData != null && initData.containsKey(result.getMProperty().getCode())) {
    			this.setValue(result.getMProperty(), valueObject, initData.get(result.getMProperty().getCode()));
    		}
    	}
	}
	/**
	 * Main form builder for a VO and activity: values per form field, link data for relation
	 * fields, detail entries, and the field list as plain maps. A null VO gives an empty map.
	 */
	protected Map getInitData(IBfpValueObject valueObject,MActivity activity) throws BfpException{ 
		Map vo=new java.util.LinkedHashMap();
		if(valueObject==null) return vo;
		// Holiday applications are adjusted by the rimHr domain before rendering.
		if("HolidayAppManage".equals(valueObject.getMClassCode())){
			RIMHrDomain hrDomain=(RIMHrDomain) getDomain("rimHr");
			hrDomain.dealHolidayAppManageSetting(valueObject);
		}
		// Execution feedback loads its base plan through a control service and the company's delay
		// settings.
		if("ProjectPlanExecuteFeedBack".equals(valueObject.getMClassCode())){
			List paramList=new java.util.ArrayList();
			paramList.add(new ServiceParam(getProperty("classCode",valueObject),java.lang.String.class));
			paramList.add(new ServiceParam(getProperty("classOid",valueObject),java.lang.String.class));
			BfpValueObject planValueObject=(BfpValueObject)this.InvokeCtrlService("findBasePlanByPrimaryKey",paramList);
			setProperty(valueObject,"plan",planValueObject);
			String  sql="select top 1 FwriteDelayReason writeDelayReason from TPLANMANAGESYSTEMSET where fCompanyOid='"
					+String.valueOf(valueObject.getCompany().getOid()).replace("'", "''")+"'";
			java.util.List rs =this.getBfpDao().findBySQL(sql,true);
			// delayClassfiy is set true before the setting is read, so only reasons depend on
			// writeDelayReason being 1.
			valueObject.setAddInfo("delayClassfiy",true);
			if(rs!=null&&rs.size()>0){
				Map setting=(Map)rs.get(0);
				if("1".equals(""+setting.get("writeDelayReason"))){
					valueObject.setAddInfo("delayClassfiy",true);
					rs=this.getBfpDao().findBySQL("select foid oid,fname name from TDelayReason where fstatus=3",true);
					valueObject.setAddInfo("reasons",rs);
				}
			}
		}
		vo.put("oid",valueObject.getOid());
		vo.put("oprStatus",String.valueOf(valueObject.getOprStatus()));
		java.util.List list = new ArrayList();
		
		boolean b=false;
		// Fields come from getMPropertyItems for the activity and the VO's class.
		for (Iterator<MPropertyItem> it = getMPropertyItems(activity,valueObject.getMClass()).iterator(); it.hasNext();) {
			 MPropertyItem item = it.next();
			 try {
				// Each item is cloned so the path and addInfo changes below stay off the shared
				// metadata; a failed clone keeps the original.
				item=(MPropertyItem)item.clone();
			} catch (CloneNotSupportedException e) {}
			String propertyPath=item.getPropertyPath()!=null?item.getPropertyPath():(item.getMProperty()!=null?
					item.getMProperty().getCode():"");
			// Each item may carry its own scheme for relation lookups.
			HashMap rs = getValue(item.getMProperty(),valueObject,propertyPath,item.getMQueryScheme());
			// Same ordering rule as elsewhere: row*10+col, or table order for sub-items.
			int index=item.getStartRow()*10+item.getStartCol();
			if((Object)item instanceof MSubPropertyItem)
				index=((MSubPropertyItem)(Object)item).getTableSeqNo();
			rs.put("index", index);
			// Dots in paths become $$ in the form keys, e.g. customer.name becomes customer$$name.
			vo.put(propertyPath.replace(".", "$$"), rs.get("value"));
			
			// Relation fields with a value get a link map: review is true when the system
			// parameter appReviewRelation contains the related class code as a substring.
			if(item.getMProperty()!=null && item.getMProperty().getMRelation()!=null
					&& item.getMProperty().getMRelation().getMClass()!=null){
				String value=(String) rs.get("value");
				if (!StringUtils.isEmpty(value)) {
					Map classMap = new HashMap();
					String relation=SystemParametersUtil.getInstance().getValue("appReviewRelation");
					String code=item.getMProperty().getMRelation().getMClass().getCode();
					classMap.put("review", relation.contains(code));
					classMap.put("oid", value);
					classMap.put("classCode", code);
					classMap.put("className", item.getMProperty().getMRelation().getMClass().getName());
					rs.put("bean", classMap);
				}
			}
			// Sub-items of width 2 or less are marked hidden, which covers the width-0 code fields
			// added for account lines.
			if((Object)item instanceof MSubPropertyItem)
				if(((MSubPropertyItem)(Object)item).getWidth()<=2)
					rs.put("hidden", true);
			item.setAddInfo(rs);
			item.setPropertyPath(propertyPath.replace(".", "$$"));
			list.add(item);
		}
		Map addInfo=new HashMap();
		vo.put("addInfo", addInfo);
		// Detail entries come from getDetailMClassInfo and are added only when present.
		List lines=getDetailMClassInfo(valueObject);
		if(lines!=null && lines.size()>0) addInfo.put("lines",lines);
		// Sorted by the index set above before conversion.
		CollectionUtils.sort(list, "addInfo.index");
		Jacksons jackson=Jacksons.instanceNormal()
			.include(MPropertyItem.class, new String[]{"propertyPath", "mproperty", "label","addInfo",
					 "muicomponentTypeCon", "mqueryScheme", "menumerationType"})
			.include(MQueryScheme.class, new String[]{"code", "name"})
			.include(MProperty.class, new String[]{"code", "name","nullity", "mdataType", "format", "mrelation"})
            .include(MDataType.class, new String[]{"code", "mprimitiveTypeCon","menumerationType"})
            .include(MRelation.class, new String[]{"mmultiplicityTypeCon","massociationKindCon","mproperty","mclass"})
            .include(MEnumerationType.class, new String[]{"menumerationLiteralList"})
            .include(MEnumerationLiteral.class, new String[]{"id","name"})
            .include(MClass.class, new String[]{"code", "name"});
		// Items are converted to plain maps using the include lists.
		list=jackson.Obj2Obj(list,java.util.List.class);
		addInfo.put("initData",list);
		addInfo.put("mClassCode",valueObject.getMClassCode());
		if(valueObject!=null && valueObject.getMClass()!=null)
			addInfo.put("mClassName",valueObject.getMClass().getName());
		return vo;
	}
	/**
	 * Writes request data into a VO through the activity's form fields, then copies fileFields and
	 * rebuilds detail lines of a header VO from the request's collections.
	 */
	protected void setInitData(IBfpValueObject valueObject,MActivity activity,Map initData) throws BfpException{
		boolean hasParent=false;
		boolean hasStatus=false;
		// The activity's class and the VO's class are loaded fully before their properties are
		// used.
		if(activity.getMClass().getMPropertyList()==null){
			activity.setMClass(this.getMClass(activity.getMClass().getCode()));
		}
		if(valueObject.getMClass()==null){
			valueObject.setMClass(this.getMClass(valueObject.getMClassCode()));
		}
		
		java.util.List items=getMPropertyItems(activity,valueObject.getMClass());
		for (Iterator it = items.iterator(); it.hasNext();) {
			MPropertyItem item = (MPropertyItem) it.next();
			if(item.getMProperty()==null) continue;
			// Each item's property is replaced by the VO class's own property with the same code
			// when one exists.
			MProperty tmp=MetadataUtils.getProperty(valueObject.getMClass(), item.getMProperty().getCode());
			if(tmp!=null)item.setMProperty(tmp);
			if(item.getMProperty().getCode().equals("parent")) hasParent=true;
			if(item.getMProperty().getCode().equals("status")) hasStatus=true;
		}
		// Status and, when the class has a parent class, parent fields are appended so they can be
		// set from the request.
		if(!hasStatus){
			MProperty p=MetadataUtils.getProperty(activity.getMClass(), "status");
			String pjson=this.getMetaDataJson(p);
			String statusItemJson="{mproperty:"+pjson+",propertyPath:'status'}";
			items.add(Jacksons.toObj(statusItemJson, MPropertyItem.class));
		}
		if(!hasParent){
			String parentMClassCode=getParentMClassCode(valueObject.getMClass().getCode());
			if(parentMClassCode!=null){
				String parentItemJson="{mproperty:"+
					"{code:'parent',name:'parent',mrelation:"+
					"{mclass:{code:'"+parentMClassCode+"'},mproperty:{code:'oid'}}},"+"propertyPath:'parent'}";
				items.add(Jacksons.toObj(parentItemJson, MPropertyItem.class));
			}
		}
		// Only request keys matching an item's property code are written.
		for (Iterator it = items.iterator(); it.hasNext();) {
			 MPropertyItem item = (MPropertyItem) it.next();
			 if(item.getMProperty()==null) continue;
			 String f=item.getMProperty().getCode();
			 if(initData!=null&&initData.containsKey(item.getMProperty().getCode()))
				 setValue(item.getMProperty(),valueObject,initData.get(item.getMProperty().getCode()));
		}
		// fileFields is copied to the VO for beforeSaveValueObject.
		if(initData!=null&&initData.get("addInfo")!=null){
			Map addInfo=(Map)initData.get("addInfo");
			Object o=addInfo.get("fileFields");
			if(o!=null)
				valueObject.setAddInfo("fileFields",o);
		}
		// Detail collections are rebuilt only for header VOs and only when request data was given.
		if(valueObject instanceof IHdVO && initData!=null){
			IHdVO hdVO=(IHdVO) valueObject;
			java.util.List lines=new java.util.ArrayList();
			MClass mClass=hdVO.getMClass();
			
			if(mClass.getMPropertyList()==null)
				mClass = this.getMClass(mClass.getCode());
			// Only collections the DAO maps as details of this class are processed.
			Map detailMapping=this.getBfpDao().getDetailMapping(mClass.getPackageName()+".vo."+mClass.getCode()+"VO",1);
			if(detailMapping!=null && detailMapping.size()>0)
            for (java.util.Iterator it=mClass.getMPropertyList().iterator();it.hasNext();) {
            	MProperty property=(MProperty)it.next();
            	if(property.getMRelation()!=null
            			&& property.getMRelation().getMAssociationKindCon()==2){
            		java.util.Collection ls=(java.util.Collection)initData.get(property.getCode());
            		// Collections of attachment classes are skipped.
            		if(ls!=null && !"Attachment".equals(property.getMRelation().getMClass().getMSuperClass().getCode())){
            			MClass detailMClass=property.getMRelation().getMClass();
        				String mClassCode=detailMClass.getCode();
        				// This rebinds the current activity to the detail class's activity, and it
        				// stays bound after this method returns.
        				this.setActivity(mClassCode);
        				MClass mSubClass=getMClass(mClassCode);
        				if(mSubClass==null)
        					throw new BfpException(mSubClass+":数据模型不存在！");
        				// The detail activity is read but the recursive calls below pass the
        				// header's activity.
        				MActivity lineActivity =this. getActivity();
        				java.util.Collection l=hdVO.getLine(property.getCode());
        				// A missing line collection is created as a LinkedHashSet.
        				if(l==null){
            				l=new java.util.LinkedHashSet();
            				hdVO.setLine(property.getCode(),l);
            			}
            			for(Iterator setIt=ls.iterator();setIt.hasNext();){
            				Map subInitData=(Map)setIt.next();
            				short opr=0;
            				// A missing oprStatus or status 1 means a new line; the assignment
            				// keeps the parsed status for existing lines.
            				if(subInitData.get("oprStatus")==null||1==
            							(opr=Short.valueOf(subInitData.get("oprStatus")+""))){
            					// New lines are created with the detail class and filled
            					// recursively.
            					IBfpValueObject bfpValueObject=createNewValueObject(mSubClass);
            					setInitData(bfpValueObject,activity,subInitData);
            					l.add(bfpValueObject);
            					continue;
            				}
            				// Other lines are matched by oid and given the sent status, e.g. 3 for
            				// a removed line; unmatched oids are ignored.
            				for(Iterator lineIt=l.iterator();lineIt.hasNext();){
            					IBfpValueObject vo=(IBfpValueObject)lineIt.next();
            					String oid=(String)subInitData.get("oid");
            					if(oid!=null&&oid.equals(vo.getOid())){
            						setInitData(vo,activity,subInitData);
                					vo.setOprStatus(opr);
                					break;
            					}
            				}
            			}
            		}
            	}
            }
		}
	}
	/**
	 * Caches class metadata per session under mClass; without a session a fresh map is used, so
	 * nothing is kept between calls.
	 */
	@Override
	public MClass getMClass(String mClassCode) throws BfpException{
		Map m=new HashMap();
		if(WebServiceContext.instance().getSession()!=null){
			m=(Map)WebServiceContext.instance().getSession().get("mClass");
			if(m==null){
				m=new HashMap();
				WebServiceContext.instance().getSession().put("mClass",m);
			}
		}
		// A class missing from the cache is loaded through the parent and stored.
		MClass cls=(MClass)m.get(mClassCode);
		if(cls==null){
			cls=super.getMClass(mClassCode);
			m.put(mClassCode,cls);
		}
		return cls;
	}
	/**
	 * Flattens a VO into display strings keyed by result path, plus oid, addInfo and, for header
	 * VOs, attachments and sorted detail lists.
	 */
	protected Map getPageViewData(IBfpValueObject vo, MQueryScheme queryScheme) throws BfpException {
    	Map map=new LinkedHashMap();
		// The class comes from the VO, or from the scheme when the VO is null.
		MClass mClass = vo == null ? null :vo.getMClass();
		if(mClass==null) mClass=queryScheme.getMClass();
		if(mClass.getMPropertyList()==null)
			mClass=getMClass(mClass.getCode());//该mClass经缓存
		if(vo != null) vo.setMClass(mClass);
		
		if(vo!=null)
		try {
            // Header VOs have their details loaded before the clone, so the clone carries them.
            if(vo instanceof IHdVO) this.getDetailList((IHdVO)vo);
            // A copy with cleared addInfo is stored in the VO's own addInfo under valueObject.
            IBfpValueObject o=(IBfpValueObject)vo.clone();
            if(o.getAddInfo()!=null) o.getAddInfo().clear();
			vo.setAddInfo("valueObject",o);
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		Map dataVO = null;
		if(vo != null){
			dataVO = new LinkedHashMap();
			if(queryScheme!=null && queryScheme.getMQueryResultList()!=null){
				// Whether the scheme has a status column is cached on the scheme as
				// queryResultHasStatus.
				Boolean b=(Boolean)queryScheme.getAddInfo("queryResultHasStatus");
				if(b==null){
					b=false;
					for(Iterator it=queryScheme.getMQueryResultList().iterator();it.hasNext();){
						MQueryResult qeryResult=(MQueryResult)it.next();
						if(qeryResult.getMProperty().getCode().equals("status")){
							b=true;
							break;
						}
					}
					queryScheme.setAddInfo("queryResultHasStatus", b);
				}
				// A missing status column is added once, at seqNum 200, and the cache updated.
				if(!b){
					if(queryScheme.getMClass().getMPropertyList()==null)
						queryScheme.setMClass(this.getMClass(queryScheme.getMClass().getCode()));
					MProperty p=MetadataUtils.getProperty(queryScheme.getMClass(), "status");
					String pjson=this.getMetaDataJson(p);
					//增加
					String statusResultJson="{mproperty:"+pjson+",propertyPath:'status',display:true,seqNum:200}";
					queryScheme.getMQueryResultList().add(
							Jacksons.instanceNormal().json2Obj(statusResultJson,MQueryResult.class));
					queryScheme.setAddInfo("queryResultHasStatus",true);
				}
				//将附件放在前面
				if(vo instanceof IHdVO){
					IHdVO hdVO=(IHdVO)vo;
					// Attachments are sorted by index and written first.
					if(hdVO.getAttachments()!=null && hdVO.getAttachments().size()>0){
						List l=new java.util.ArrayList();
						l.addAll(hdVO.getAttachments());
						CollectionUtils.sort(l, "index");
						dataVO.put("attachments",l);
						doJacksonFilter(AttachmentVO.class,"oid","fileName","realName","addInfo");
					}
					for(Iterator it=mClass.getMPropertyList().iterator();it.hasNext();){
						MProperty property=(MProperty)it.next();
						if(property.getMRelation()!=null 
								&& property.getMRelation().getMAssociationKindCon()==2
								&& !"Attachment".equals(property.getMRelation().getMClass().getMSuperClass().getCode())){
							MClass detailMClass=property.getMRelation().getMClass();
							try {
								// Detail collections are sorted by index and the detail class gets
								// its own serializer filter.
								java.util.Collection details = hdVO.getLine(property.getCode());
								if(details!=null && details.size()>0){
									List l=new java.util.ArrayList();
									l.addAll(details);
									CollectionUtils.sort(l, "index");
									dataVO.put(property.getCode(),l);
									Class detailClass=Class.forName(detailMClass.getPackageName()+".vo."+detailMClass.getCode()+"VO");
									doJacksonFilter(detailClass,getMQueryScheme(detailMClass));
								}
							} catch (ClassNotFoundException e) {}
						}
					}
				}
				// Each result, displayed or not, writes a display string.
				for(Iterator it=queryScheme.getMQueryResultList().iterator();it.hasNext();){
					MQueryResult result=(MQueryResult)it.next();
					boolean isDisplay = result.isDisplay();
					String propertycode=result.getPropertyPath()!=null?result.getPropertyPath()
							:(result.getMProperty()!=null?result.getMProperty().getCode():"");
					// Dotted results on aggregation or multi-valued relations collapse to the
					// whole relation.
					if(propertycode.contains(".")){ //查询结果是关联的关系属性
						String pn=propertycode.split("\\.")[0];
						MProperty mproperty=null;
						MProperty mpr=null;
						for(Iterator it2=queryScheme.getMClass().getMPropertyList().iterator();it2.hasNext();){
	                    	MProperty mp=(MProperty)it2.next();
	                    	if(mp.getCode().equals(pn) && mp.getMRelation()!=null){
	                    		if(mp.getMRelation().getMAssociationKindCon()==2
	                    					|| mp.getMRelation().getMMultiplicityTypeCon()==2){
	                    			mproperty=mp;
	                    			break;
	                    		}
	                    	}
	                    }
						// Otherwise a kind-1 relation result whose path is the relation's display
						// property, e.g. customer.name, is keyed as customer.
						if(mproperty==null)
						for(Iterator relIt=queryScheme.getMClass().getMPropertyList().iterator();relIt.hasNext();){
	                    	MProperty mp=(MProperty)relIt.next();
	                    	if(mp.getCode().equals(pn) && mp.getMRelation()!=null
	                    			&& mp.getMRelation().getMAssociationKindCon()==1){
	                    		mpr=mp;
		                    	break;
	                    	}
	                    }
						if(mproperty!=null){
	                    	try {
	                    		propertycode=pn;
	    						result=(MQueryResult)result.clone();
								result.setPropertyPath(mproperty.getCode());
								result.setMProperty(mproperty);
							} catch (CloneNotSupportedException e) {
								throw new BfpException(e.getMessage());
							}
	                    }else if(mpr!=null && propertycode.equals(
	                    			pn+"."+mpr.getMRelation().getMProperty().getCode()))
	                    					//关系一对一，可以取主键值
	                    	propertycode=pn;
					}
					// The value is read by the result's own path.
					HashMap rs=getValue(result.getMProperty(),vo,result.getPropertyPath(),null);
					// Remaining dots become $$ in the key.
					String pcode=propertycode.contains(".")?StringUtils.replace(propertycode, ".", "$$"):propertycode;
					// A missing display string is written as an empty string.
					dataVO.put(pcode,rs.get("valueString")==null?"":rs.get("valueString"));
				}
			}
			dataVO.put("oid", vo.getOid());
			// addInfo includes the valueObject copy stored above.
			dataVO.put("addInfo", vo.getAddInfo());
		}
		// Workflow mail lists also get the creator's staff picture and statusStr, in both maps.
		if("WfBizMailQuery".equals(queryScheme.getCode())){
			if(vo!=null&&vo.getCreator()!=null){
				String sql="select fpicture as picture from TSYSCORESTAFF where toid=" +
				"(select FSTAFF from tuser where foid='"+String.valueOf(vo.getCreator().getOid()).replace("'", "''")+"')";
				List re = this.getBfpDao().findBySQL(sql, true);
				Map m=null;
				if(re!=null&&re.size()!=0)m=(Map) re.get(0);
				if(m!=null){
					vo.setAddInfo("picture", m.get("picture"));
					dataVO.put("picture", m.get("picture"));
					map.put("picture", m.get("picture"));
				}
			}
			try {
				dataVO.put("statusStr", Ognl.getValue("statusStr", vo));
				map.put("statusStr", Ognl.getValue("statusStr", vo));
			} catch (OgnlException e) {
				e.printStackTrace();
			}
		}
		map.put("valueObject",dataVO);
		return map;
    }
	/**
	 * 取值
	 * 
	 * @param property
	 *            属性
	 * @param vo
	 *            对象
	 * @param propertyPath
	 *            属性路径，可以为空
	 * @param queryScheme
	 *            查询方案
	 * @return HashMap value:值 valueString:显示string schemeCode:查询方案编号
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	protected HashMap getValue(MProperty property, IBfpValueObject vo,
			String propertyPath, MQueryScheme queryScheme) throws BfpException {

		// Reads one field and returns value (oid or text), valueString (display text) and, for
		// relations, schemeCode.
		String propertycode = propertyPath != null ? propertyPath
				: property != null ? property.getCode() : "";
		String valueString = "";
		Object value = null;
		HashMap rs = new LinkedHashMap();

		if (vo != null) {
			try {
				// The value is read by OGNL from the full path; a failed read leaves it null.
				value = Ognl.getValue(propertycode, (Object) vo);
			} catch (OgnlException e) {

			}
		}

		// Relations report the related class's scheme code unless one was given.
		if (property != null && property.getMRelation() != null
				&& property.getMRelation().getMClass() != null) {

			queryScheme = queryScheme == null ? getMQueryScheme(property
					.getMRelation().getMClass()) : queryScheme;
			if (queryScheme != null)
				rs.put("schemeCode", queryScheme.getCode());

			if (value != null)
				try {
					// 2: 多值关联
					if (property.getMRelation().getMMultiplicityTypeCon() == 2) {
						// Multi-valued relations join the related oids and display values with
						// commas, e.g. two rows give o1,o2 and A,B; an empty collection gives an
						// empty value.
						String oids = "";
						String disps = "";
						for (Iterator it = ((Collection) value).iterator(); it
								.hasNext();) {
							Object o = it.next();
							String oid = (String) Ognl.getValue("oid",
									o);
							String disp = (String) Ognl.getValue(property
									.getMRelation().getMProperty().getCode(),
									o);
							oids += (oid == null ? "" : oid) + ",";
							disps += (disp == null ? "" : disp) + ",";
						}
						if (oids.length() > 0) {
							value = oids.substring(0, oids.length() - 1);
							valueString = disps
									.substring(0, disps.length() - 1);
						} else
							value = "";
					} else {
						// Single relations show the relation's display property and store the
						// related oid as value.
						String path = property.getMRelation().getMProperty()
								.getCode();

						String rmccode = property.getMRelation().getMClass()
								.getCode();

						// Account-line relations prefix the display text with code:, e.g. 01:Cash,
						// when code is present.
						if ("CmpAndProAccountLine".equals(rmccode)
								|| "ProjectAccountLine".equals(rmccode)) {
							path = "(null==code?'':(code+':'))+" + path;
						}

						if (value != null) {
							Object obj = Ognl.getValue(path, value);

							valueString = obj instanceof String ? (String) obj
									: obj == null ? "" : obj.toString();
						}

						value = Ognl.getValue("oid", value);
					}
				} catch (OgnlException e) {
				}
			// Relation values are stored as text, with null as empty.
			rs.put("value", value == null ? "" : value.toString());
		} else if (property != null && property.getMDataType() != null) {
			if (value != null) {
				String format = property.getFormat();
				// Dates use yyyy-MM-dd, timestamps yyyy-MM-dd HH:mm:ss and numbers ###,##0.00
				// unless the property has a format.
				switch (property.getMDataType().getMPrimitiveTypeCon()) {
				case 4:
					format = format == null ? "yyyy-MM-dd" : format;
					valueString = new SimpleDateFormat(format)
							.format((java.util.Date) value);
					break;
				case 5:
					format = format == null ? "yyyy-MM-dd HH:mm:ss" : format;
					valueString = new SimpleDateFormat(format)
							.format((java.util.Date) value);
					break;
				case 7:
					format = format == null ? "###,##0.00" : format;
					valueString = StringUtils.formatNumber(new BigDecimal(
							value + ""), format);
					break;
				default:
					valueString = value.toString();
					break;
				}

				// Enumerations show the literal whose id equals the value as a short; -1 blanks
				// both value and display.
				if (property.getMDataType().getMEnumerationType() != null) {
					for (Iterator it = property.getMDataType()
							.getMEnumerationType()
							.getMEnumerationLiteralList().iterator(); it
							.hasNext();) {
						MEnumerationLiteral lit = (MEnumerationLiteral) it
								.next();
						if (((Number) value).shortValue() == lit.getId()) {
							valueString = lit.getName();
							break;
						}
					}
					if ("-1".equals(value.toString())) {
						value = "";
						valueString = "";
					}
					rs.put("value", value.toString());
				}
			}

		} else if (value != null) {
			valueString = value.toString();
		}

		// Value is set here only if no branch set it.
		if (rs.get("value") == null)
			rs.put("value", value != null ? value.toString() : value);

		rs.put("valueString", valueString);
		return rs;
	}

	/**
	 * 设置属性值
	 * 
	 * @param property
	 *            属性
	 * @param vo
	 *            对象
	 * @param inputValue
	 *            值
	 * @throws BfpException
	 */
	protected void setValue(MProperty property, IBfpValueObject vo,
			Object inputValue) throws BfpException {
		// Converts request input to the property's type and writes it by property code. Null or
		// empty input leaves the property unchanged.
		Object value = null;
		LinkedHashMap lh = new LinkedHashMap();

		if (vo != null && inputValue != null
				&& !StringUtils.isEmpty(inputValue.toString())) {
			if (property.getMRelation() != null
					&& property.getMRelation().getMClass() != null) {
				// Relations are resolved to objects by oid.
				if (inputValue != null)
					// 2: 多值关联
					if (property.getMRelation().getMMultiplicityTypeCon() == 2) {
						// Comma-separated oids become a LinkedHashSet; oids that cannot be found
						// are dropped.
						String oids[] = inputValue.toString().split(",");
						Collection set = new LinkedHashSet();
						for (int i = 0; i < oids.length; i++) {
							Object o = findByPrimaryKey(property.getMRelation()
									.getMClass().getCode()
									+ "VO", oids[i]);
							// Lookup falls back to the related class's scheme query when the
							// primary key finds nothing.
							if (o == null) {
								MQueryScheme scheme = getMQueryScheme(property
										.getMRelation().getMClass());
								if (scheme != null)
									o = findValueObjectByQueryScheme(scheme,
											oids[i]);
							}
							if (o != null)
								set.add(o);
						}
						value = set;
					} else {
						// Single relations resolve one oid the same way.
						value = findByPrimaryKey(property.getMRelation()
								.getMClass().getCode()
								+ "VO", inputValue.toString());
						if (value == null) {
							MQueryScheme scheme = getMQueryScheme(property
									.getMRelation().getMClass());
							if (scheme != null)
								value = findValueObjectByQueryScheme(scheme,
										inputValue.toString());
						}
					}

			} else if (property.getMDataType() != null) {
				String format = property.getFormat();
				switch (property.getMDataType().getMPrimitiveTypeCon()) {
				// Type 1 becomes an Integer.
				case 1:
					inputValue = inputValue == null
							|| StringUtils.isEmpty(inputValue.toString()) ? "0"
							: inputValue.toString();
					value = new Integer((String) inputValue);
					break;
				case 4:
					format = format == null ? "yyyy-MM-dd" : format;
					try {
						Class propertyType = ClassUtils
								.getPropertyReturnType(vo.getClass(),
										property.getCode());
						// Type 4 becomes java.sql.Date when the property's type is, and otherwise
						// is parsed with the format; a parse failure leaves null.
						if (propertyType == java.sql.Date.class) {
							value = inputValue == null
									|| StringUtils.isEmpty(inputValue
											.toString()) ? null
									: java.sql.Date.valueOf(inputValue
											.toString());
						} else {
							value = inputValue == null
									|| StringUtils.isEmpty(inputValue
											.toString()) ? null : new SimpleDateFormat(
									format).parse(inputValue.toString());
						}
					} catch (Exception e) {
					}
					break;
				case 7:
					format = format == null ? "###,##0.00" : format;
					// Type 7 strips commas before BigDecimal, e.g. 1,234.50 becomes 1234.50.
					inputValue = inputValue == null
							|| StringUtils.isEmpty(inputValue.toString()) ? "0.00"
							: inputValue.toString().replaceAll(",", "");
					value = new BigDecimal((String) inputValue);
					break;
				// The default label's position does not affect matching; any other type is kept as
				// text.
				default:
					inputValue = inputValue == null
							|| StringUtils.isEmpty(inputValue.toString()) ? null
							: inputValue.toString();
					value = inputValue;
					break;

				case 5:
					format = format == null ? "yyyy-MM-dd HH:mm:ss" : format;
					try {
						// Type 5 is parsed with the format into a Timestamp; a parse failure
						// leaves null.
						value = inputValue == null
								|| StringUtils.isEmpty(inputValue.toString()) ? null
								: new Timestamp(new SimpleDateFormat(format)
										.parse(inputValue.toString()).getTime());
					} catch (ParseException e) {
					}
					break;
				case 3:

					// Type 3 is false for 0 or false and true otherwise.
					value = inputValue != null
							&& !StringUtils.isEmpty(inputValue.toString())
							&& !"0".equals(inputValue.toString())
							&& !"false".equals(inputValue.toString());
					break;
				}

				if (property.getMDataType().getMEnumerationType() != null) {
					// Enumerations parse as a float and keep the short, e.g. 2.0 becomes 2.
					value = inputValue == null
							|| StringUtils.isEmpty(inputValue.toString()) ? ""
							: Short.valueOf(
									Float.valueOf(inputValue.toString())
											.shortValue()).shortValue();
				}

			}
			try {
				// A failed write is ignored.
				Ognl.setValue(property.getCode(), (Object) vo, value);
			} catch (OgnlException e) {

			}
		}
	}

	/**
	 * 创建新对象 
	 * @param mClassCode 对象编号
	 * @param initData 初始化对象
	 * @return Map 页面数据
	 */
	public Map createValueObject(String mClassCode,
			Map initData) throws BfpException {
				// Creates a new object of the class with a generated oid, fills it from request
				// data through the scheme, renders its page data and caches it by oid so a later
				// save can find it.
				setActivity(mClassCode);
                MClass mClass = getMClass(mClassCode);
                if (mClass == null)
                    throw new BfpException(mClassCode+":数据模型不存在！");
                MQueryScheme queryScheme = getMQueryScheme(mClass);
                IBfpValueObject bfpValueObject = createNewValueObject(mClass);
                bfpValueObject.setOid(ObjectIdGenerator.generateId(getConnection()));
                // Request keys are applied through the scheme-based setInitData.
                setInitData(bfpValueObject, queryScheme, initData);
                Map pageData = getPageInitData(bfpValueObject, queryScheme);
                // The object cached is the new one, not a clone.
                updateValueObjectItem(bfpValueObject);
                return pageData;
	}
	/**
	 * 创建新对象 
	 * @param mClassCode 对象编号
	 * @param initData 初始化对象
	 * @param activityCode 活动
	 * @return Map 页面数据
	 * @throws BfpException
	 */
	public Map createVO(String mClassCode, Map initData, String activityCode)throws BfpException{
		// Creates a new object under the given or default activity, fills it from request data and
		// returns its form with UI settings, caching it by oid.
		setActivity(mClassCode, activityCode);
		MClass mClass = getMClass(mClassCode);
		if (mClass == null)
			throw new BfpException(mClassCode + ":数据模型不存在！");
		MActivity activity = getActivity();
		IBfpValueObject bfpValueObject = createNewValueObject(mClass);
		if(initData!=null){
			// A caller-supplied oid is kept; otherwise one is generated.
			String oid=(String) initData.get("oid");
			if(!StringUtils.isEmpty(oid)){
				bfpValueObject.setOid(oid);
			}else{
				bfpValueObject.setOid(ObjectIdGenerator.generateId(getConnection()));
			}
		}else{
			bfpValueObject.setOid(ObjectIdGenerator.generateId(getConnection()));
		}
		
		setInitData(bfpValueObject, activity, initData);
		Map vo = getPageInitData(bfpValueObject, activity);
		// oprStatus in the form is set to 1.
		vo.put("oprStatus", 1);
		getUIHelper().loadUISetting(mClassCode, vo, bfpValueObject);
		updateValueObjectItem(bfpValueObject);
	return vo;
	}

	/**
	 * 创建新对象 
	 * @param mClassCode 对象编号
	 * @param initData 初始化对象
	 * @return Map 页面数据
	 * @throws BfpException
	 */
	public Map createVO(String mClassCode, Map initData)throws BfpException{
		// The activity code may come from the request's activityCode.
		String acticityCode=null;
		if(initData!=null&&initData.get("activityCode")!=null){
			  acticityCode=(String)initData.get("activityCode");
		}
	return createVO(mClassCode, initData,acticityCode);
	}

	/**
	 * 创建新对象 
	 * @param mClassCode 对象编号
	 * @return Map 页面数据
	 * @throws BfpException
	 */
	public Map createVO(String mClassCode)throws BfpException{
	return	createVO(mClassCode, null);
	}
	/**
	 * 修改对象
	 * @param mClassCode 对象编号
	 * @param oid 对象id
	 * @param initData 初始化对象
	 * @return Map 页面数据
	 * @throws BfpException
	 */
	public Map modifyVO(String mClassCode,String oid,Map initData)throws BfpException{
		// Opens a stored record for editing: clones it, applies request data and checks whether it
		// may be changed; refused checks throw after UI settings are loaded.
		setActivity(mClassCode);
		IBfpValueObject valueObject = findByPrimaryKey(mClassCode+"VO", oid);
		try {
			// The exception is thrown inside the try but not caught by it, so a missing record
			// ends the call.
			if(valueObject==null)
				throw new BfpException("单据不存在！");
			valueObject = (IBfpValueObject)valueObject.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		if(initData != null && initData.size() > 0){
      		setInitData(valueObject, getActivity(), initData);
  		}
		Map vo = getPageInitData(valueObject, getActivity());
		// The check compares the stored status and asks the workflow when the activity is in
		// process.
		String check=checkActivityModified(valueObject);
		Map addInfo=(Map) vo.get("addInfo");
		if(addInfo==null){
			  addInfo=new HashMap();
			  vo.put("addInfo", addInfo);
		  }
		if("ISNULL".equals(check)){
			addInfo.put("check", check);
			addInfo.put("error", "单据不存在！");
		}else if("UNVALIDSTATUS".equals(check)){
			addInfo.put("check", check);
			addInfo.put("error", "单据已被其他人修改！");
		}else if("CANCALLBACK".equals(check)){
			// Records in workflow with status other than 1 are pulled back and marked modified; a
			// failure becomes an error.
			try {
			if(valueObject.getStatus()!=1){
				List paramList = new ArrayList();
				ServiceParam param1 = new ServiceParam();
				param1.setParam(valueObject);
				param1.setParamType(IBfpValueObject.class);
				paramList.add(param1);
				 valueObject = (IBfpValueObject) getServiceInvoker().servcieInvoker(
						 getActivity().getCode(), "pullBackData",
							 paramList);
				// The form was built before the pull-back, and the pulled-back object is not
				// cached here.
				valueObject.setOprStatus((short) 2);
			 }
			}catch(Exception e){
				addInfo.put("check", check);
				addInfo.put("error", "单据不可回收修改！");
			}
		}else if("NOTCALLBACK".equals(check)){
			addInfo.put("check", check);
			addInfo.put("error", "单据不可回收修改！");
		}else if("NOTMODIFYSTATUS".equals(check)){
			addInfo.put("check", check);
			addInfo.put("error", "单据已作废或已关闭！");
		}else{
			addInfo.put("check", check);
			// Any other result marks the clone as modified and caches it for saving.
			valueObject.setOprStatus((short) 2);
			updateValueObjectItem(valueObject);
		}
		if("SupplierContractAlterationV".equals(valueObject.getMClassCode())
			 ||"SupplierContractASettlement".equals(valueObject.getMClassCode())
			 ||"SupplierContractPaymentPlanV".equals(valueObject.getMClassCode())
				 ||"SupplierContractSettlementV".equals(valueObject.getMClassCode())){
			// Supplier contract classes also get each detail collection under its property name.
			List lines=getDetailMClassInfo(valueObject);
			if(lines!=null&&!lines.isEmpty()){
				for(Iterator it=lines.iterator();it.hasNext();){
					Map l=(Map) it.next();
					String property=(String) l.get("property");
					try {
						vo.put(property, Ognl.getValue(property,valueObject));
					} catch (OgnlException e) {
					e.printStackTrace();
					}
				}
			}
			getUIHelper().loadUISetting(mClassCode, vo, valueObject);
		}else if("Customer".equals(valueObject.getMClassCode())){
			// Customers get membership number and points from the membership table.
			List lists= getBfpDao().findBySQL(
					"select top 1 fmenberNo memberNo,feffectivePoints effectivePoints from TMembership where foid='"+String.valueOf(getProperty("menberOid", vo)).replace("'", "''")+"'", true);
			if(lists.size()>0){
				Map item=(Map) lists.get(0);
				// Without addInfo only effectivePoints is set; otherwise every returned column is
				// merged.
				if(valueObject.getAddInfo()==null){
					valueObject.setAddInfo("effectivePoints", item.get("effectivePoints"));
				}else{
					valueObject.getAddInfo().putAll(item);
				}
			}
			getUIHelper().loadUISetting(mClassCode, vo, valueObject);
			addInfo=(Map) vo.get("addInfo");
			List initDatas=(List) addInfo.get("initData");
			for(Iterator it=initDatas.iterator();it.hasNext();){
				Map rs=(Map) it.next();
				// The member number field gets a link map to the membership record.
				if("menberNo" .equals(rs.get("propertyPath"))){
					Map classMap=new HashMap();
					classMap.put("review", true);
					classMap.put("oid", getProperty("menberOid", valueObject));
					classMap.put("classCode", "Membership");
					classMap.put("className", "会员档案");
					Map bean=(Map) rs.get("addInfo");
					bean.put("bean", classMap);
				}
			}
		}else{
			getUIHelper().loadUISetting(mClassCode, vo, valueObject);
		}
		// The error collected above is thrown here, after UI settings were loaded.
		if(addInfo.get("error")!=null){
			throw new BfpException(addInfo.get("error").toString());
		}
		// The newest workflow mail with status 3 is attached under wfbiz.
		String sql="select Top(1)  wfbizmailv0_.foid as oid from TWfBizMail wfbizmailv0_ where wfbizmailv0_.fSrcOid='"
				+ String.valueOf(vo.get("oid")).replace("'", "''")
				+ "' and wfbizmailv0_.FStatus=3 "
				+ "order by wfbizmailv0_.fCreateTime desc";
		List res=getBfpDao().findBySQL(sql, true);
		if(res!=null&&res.size()>0){
			Map wfbiz=(Map) res.get(0);
			wfbiz.put("name","审批记录");
			vo.put("wfbiz",wfbiz);
		}		
			return vo;
		
	}

			/**
			 * Opens a record for editing with no request data.
			 */
			public Map modifyVO(String mClassCode,String oid)throws BfpException{
			Map map=modifyVO(mClassCode, oid, null);
			return map;
			}
		public Map checkBeforeSave(String mClassCode, Map initData) throws BfpException {

				// Builds the same edit copy a save would use and returns the class domain's
				// warning with a level: 2 when it contains 核实, 1 when it contains 是否, 0 otherwise.
				String activityCode = (String) initData.get("activityCode");
				setActivity(mClassCode, activityCode);
				MClass mClass = getMClass(mClassCode);
				if (mClass == null)
					throw new BfpException(mClassCode + ":数据模型不存在！");

				// A missing oprStatus counts as 1, a new object.
				Object ostatus = initData.get("oprStatus");
				int oprStatus = ostatus == null ? 1 : new Integer(
						ostatus.toString()).intValue();
				String oid = (String) initData.get("oid");

				// 1.生成vo对象
				IBfpValueObject bfpValueObject = getCurrentValueObject(oid);
				// A cached object must belong to the same class; otherwise a new object (status 1)
				// throws and an existing one is loaded again.
				if (bfpValueObject == null || !(mClassCode.equals(bfpValueObject.getMClass().getCode()))) {// 当前对象没有new的情况
					if (oprStatus == 1)
						throw new BfpException("对象尚未创建！或者操作超时(5分钟)！");
					bfpValueObject = findByPrimaryKey(mClassCode + "VO", oid);

					try {
						bfpValueObject = (IBfpValueObject) bfpValueObject.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}

					setInitData(bfpValueObject, getActivity(), initData);

				} else {
					// The cached copy's oprStatus must match the request's, so a second submit for
					// the same copy throws.
					if (oprStatus != bfpValueObject.getOprStatus()) {
						throw new BfpException(bfpValueObject.getMClassCode() + "对象已处理！");
					}

					try {
						// The clone keeps the cached copy unchanged while checking.
						bfpValueObject = (IBfpValueObject) bfpValueObject.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}

					setInitData(bfpValueObject, getActivity(), initData);

				}
				// The before-save hook runs so checks see resolved attachments and file fields.
				beforeSaveValueObject(bfpValueObject);
				String warnInfo = checkBeforeSave(bfpValueObject,
						bfpValueObject.getMClassCode());

				Map result = new HashMap();
				result.put("checkLevel",
						StringUtils.isEmpty(warnInfo) ? "0" : warnInfo.contains("核实") ? "2"
								: warnInfo.contains("是否") ? "1" : "0");
				result.put("warnInfo", warnInfo);
				return result;
			}

			public String checkBeforeSave(IBfpValueObject bfpValueObject,
					String classCode) throws BfpException {
				// The domain is chosen by class code.
				IBfpDomain dm = getDomain(classCode);
				return dm.checkBeforeSave(bfpValueObject);
			}

			public Map saveVO(String mClassCode, Map initData) throws BfpException {

				// Saves an object: builds the edit copy from the cache or the store, applies
				// request data, runs the before-save hook and calls the activity's save service.
				String activityCode = (String) initData.get("activityCode");
				// An empty activity code falls back to the class code.
				if (StringUtils.isEmpty(activityCode)) {
					activityCode = mClassCode;
				}
				setActivity(mClassCode, activityCode);
				MClass mClass = getMClass(mClassCode);
				if (mClass == null)
					throw new BfpException(mClassCode + ":数据模型不存在！");

				Object ostatus = initData.get("oprStatus");
				int oprStatus = ostatus == null ? 1 : new Integer(
						ostatus.toString()).intValue();
				String oid = (String) initData.get("oid");

				// 1.生成vo对象
				IBfpValueObject bfpValueObject = getCurrentValueObject(oid);
				// Same cache rules as checkBeforeSave: matching class required, new objects must
				// still be cached.
				if (bfpValueObject == null || !(mClassCode.equals(bfpValueObject.getMClass().getCode()))) {// 当前对象没有new的情况
					if (oprStatus == 1)
						throw new BfpException("对象尚未创建！或者操作超时(5分钟)！");
					bfpValueObject = findByPrimaryKey(mClassCode + "VO", oid);

					try {
						bfpValueObject = (IBfpValueObject) bfpValueObject.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}

					setInitData(bfpValueObject, getActivity(), initData);

				} else {
					if (oprStatus != bfpValueObject.getOprStatus()) {
						throw new BfpException(bfpValueObject.getMClassCode() + "对象已处理！");
					}

					try {
						bfpValueObject = (IBfpValueObject) bfpValueObject.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}

					setInitData(bfpValueObject, getActivity(), initData);

				}
				// getActivity below reads whatever activity setInitData left bound.
				beforeSaveValueObject(bfpValueObject);

				// 添加工作流参数
				if (getActivity().isInProcess()) {
					// In-process activities mark the object for workflow and pass on a non-blank
					// participator.
					bfpValueObject.setAddInfo("isWorkFlow", new Boolean(true));
					Map addInfo = (Map) initData.get("addInfo");
					if (addInfo != null) {
						String participator = (String) addInfo.get("participator");
						if (participator != null && !participator.trim().equals(""))
							bfpValueObject.setAddInfo("participator", participator);
					}
				}
				// 2.save

				List paramList = new ArrayList();
				paramList.add(new ServiceParam(bfpValueObject, IBfpValueObject.class));
				// The service returns the saved object used for the form.
				IBfpValueObject valueObject = (IBfpValueObject) InvokeCtrlService(
						getActivity().getCode(), "save", paramList);

				// 3.生成界面数据
				IBfpValueObject vo = valueObject;
				Map vomap = getPageInitData(vo, getActivity());
				getUIHelper().loadUISetting(mClassCode, vomap, valueObject);
				// The saved object replaces the cached copy.
				updateValueObjectItem(valueObject);
				return vomap;
			}
	
	//智能模版临时保存
	public Map tempSaveVO(String mClassCode,Map initData) throws BfpException {
		// Temporary save: same copy rules as saveVO without workflow flags, calling the tempSave
		// service.
		String activityCode = (String)initData.get("activityCode");
		setActivity(mClassCode,activityCode);
		
		MClass mClass = getMClass(mClassCode);
		if(mClass == null)
			throw new BfpException(mClassCode+":数据模型不存在！");
		
		// A missing oprStatus counts as 1.
		int oprStatus = (initData.get("oprStatus") == null)? 1:new Integer((initData.get("oprStatus")).toString());
		String oid = (String)initData.get("oid");

		IBfpValueObject bfpValueObject = this.getCurrentValueObject(oid);
		// A cached copy of the same class must match the request's oprStatus.
		if(bfpValueObject !=null &&mClassCode.equals(bfpValueObject.getMClass().getCode())){
			//从缓册中找
			if(oprStatus!=bfpValueObject.getOprStatus())
				throw new BfpException("对象已处理！");
			
			try {
				bfpValueObject = (IBfpValueObject)bfpValueObject.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			this.setInitData(bfpValueObject, this.getActivity(), initData);
		}else {
			// New objects no longer cached throw; existing ones are reloaded.
			if(oprStatus==1){
				throw new BfpException("对象尚未创建！或者操作超时(5分钟)！");
			}else{
				bfpValueObject = findByPrimaryKey(mClassCode+"VO",oid);
				try {
					bfpValueObject = (IBfpValueObject)bfpValueObject.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				this.setInitData(bfpValueObject, this.getActivity(), initData);
			}
		}

		this.beforeSaveValueObject(bfpValueObject);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(bfpValueObject,IBfpValueObject.class));
		// The tempSave service returns the object used for the form.
		IBfpValueObject valueObject = (IBfpValueObject)InvokeCtrlService(getActivity().getCode(),"tempSave",paramList);

		IBfpValueObject vo = valueObject;
		Map vomap = this.getPageInitData(vo,this.getActivity());
		getUIHelper().loadUISetting(mClassCode,vomap, valueObject);
		this.updateValueObjectItem(valueObject);
		return vomap;
	}
	
	/**
	 * Opens the edit view through the scheme path and checks whether the record may change;
	 * refusals replace the map content with check and error instead of throwing.
	 */
	public Map modifyValueObject(String mClassCode, String oid) throws BfpException {
		setActivity(mClassCode);
		MClass mClass = getMClass(mClassCode);
		if(mClass == null)
			throw new BfpException(mClassCode+":数据模型不存在！");

		// The returned scheme is not kept; the call still records the node code on the user.
		getMQueryScheme(mClass);
		
		// The page map comes from findValueObjectPageInfo with edit true.
		Map map = findValueObjectPageInfo(mClassCode, oid, true);
		
		IBfpValueObject valueObject = findByPrimaryKey(mClassCode+"VO",oid);
		try {
			valueObject = (IBfpValueObject)valueObject.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		String check = checkActivityModified(valueObject);
		if("ISNULL".equals(check)){
			map.clear();
			map.put("check",check);
			map.put("error", "单据不存在！");
		}else if("UNVALIDSTATUS".equals(check)){
			map.clear();			
			map.put("check",check);
			map.put("error", "单据已被其他人修改！");
		}else if("CANCALLBACK".equals(check)){
			map.clear();			
			map.put("check",check);
			map.put("error", "单据在流程中，需要先回收再修改！");			
		}else if("NOTCALLBACK".equals(check)){
			map.clear();			
			map.put("check",check);
			map.put("error", "单据不可回收修改！");			
		}else if("NOTMODIFYSTATUS".equals(check)){
			map.clear();
			map.put("check",check);
			map.put("error", "单据已作废或已关闭！");
		}else{
			// Allowed records are marked modified and the clone is cached.
			map.put("check",check);
			valueObject.setOprStatus((short) 2);
			updateValueObjectItem(valueObject);
		}
		return map;
	}
	
	/**
	 * Request data is ignored; the same result as the two-argument form is returned.
	 */
	public Map modifyValueObject(String mClassCode, String oid, Map initData) throws BfpException {
		Map map = modifyValueObject(mClassCode, oid);
		IBfpValueObject valueObject = (IBfpValueObject)map.get("valueObject");
		return map;
	}
	
	/**
	 * Deletes a record through the activity's remove service and evicts it from the cache.
	 */
	public Map removeValueObject(String mClassCode, String oid) throws BfpException {
		setActivity(mClassCode);

		IBfpValueObject bfpValueObject = findByPrimaryKey(mClassCode+"VO",oid);

		if(bfpValueObject == null){ //已被删除
			throw new BfpException("对象不存在！");
		}

		// ws marks the call as coming from the web service.
		bfpValueObject.setAddInfo("ws", true);
		// In-process activities flag the object for workflow when its status is not 1.
		if (getActivity().isInProcess()){
			if (bfpValueObject.getStatus()!=1) {
				bfpValueObject.setAddInfo("isWorkFlow", new Boolean(true));
			}
		} else if (bfpValueObject instanceof IBfpValueObject
				&&!(bfpValueObject instanceof SaleOpporunityVO)) {
			// Outside workflow, a record of another company may be removed only by its creator;
			// sales opportunities skip this check.
			if (bfpValueObject.getCompany()!=null && !bfpValueObject.getCompany().equals(getUser().getCompany())) {
				if (bfpValueObject.getCreator() == null
						|| !bfpValueObject.getCreator().getOid().equals(getUser().getOid())) {
					throw new BfpException("当前数据是下发数据,没有权限维护!");
				}
			}
		}
		
		// oprStatus 3 marks the object as deleted.
		bfpValueObject.setOprStatus((short) 3);

		List paramList = new ArrayList();
		paramList.add(new ServiceParam(bfpValueObject,IBfpValueObject.class));
		InvokeCtrlService(getActivity().getCode(),"remove",paramList);
		removeValueObjectItem(bfpValueObject);
		
		Map map = new HashMap();
		map.put("success",true);
		return map;
	}
	
	/**
	 * Voids a record through the cancel service, with the same workflow and company checks as
	 * removal; the cache is not changed.
	 */
	public Map cancel(String mClassCode, String oid) throws BfpException {
		setActivity(mClassCode);

		IBfpValueObject bfpValueObject = findByPrimaryKey(mClassCode+"VO",oid);

		if(bfpValueObject == null){ //已被删除
			throw new BfpException("对象不存在！");
		}
		if (getActivity().isInProcess()){
			if (bfpValueObject.getStatus()!=1) {
				bfpValueObject.setAddInfo("isWorkFlow", new Boolean(true));
			}
		} else if (bfpValueObject instanceof IBfpValueObject
				&&!(bfpValueObject instanceof SaleOpporunityVO)) {
			if (bfpValueObject.getCompany()!=null && !bfpValueObject.getCompany().equals(getUser().getCompany())) {
				if (bfpValueObject.getCreator() == null
						|| !bfpValueObject.getCreator().getOid().equals(getUser().getOid())) {
					throw new BfpException("当前数据是下发数据,没有权限维护!");
				}
			}
		}
		bfpValueObject.setOprStatus((short) 3);

		List paramList = new ArrayList();
		// Vouchers are passed as IVoucherVO, other objects as IBfpValueObject.
		if(bfpValueObject instanceof IVoucherVO) paramList.add(new ServiceParam(bfpValueObject,IVoucherVO.class));
		else paramList.add(new ServiceParam(bfpValueObject,IBfpValueObject.class));
		InvokeCtrlService(getActivity().getCode(),"cancel",paramList);
		
		Map map = new HashMap();
		map.put("success",true);
		return map;
	}

	/**
	 * Older save path: request data is copied onto the edit copy with ClassUtils.copy instead of
	 * setInitData, and the activity form map is returned.
	 */
	public Map saveValueObject(String mClassCode, Map data) throws BfpException {
		setActivity(mClassCode);
		MClass mClass = getMClass(mClassCode);
		if(mClass == null)
			throw new BfpException(mClassCode+":数据模型不存在！");
		// The scheme is resolved for its side effect on the user's node code.
		getMQueryScheme(mClass);
		
		// oprStatus must be an Integer in the request.
		int oprStatus = (data.get("oprStatus") == null)? 1:(Integer)data.get("oprStatus");
		String oid = (String)data.get("oid");

		IBfpValueObject bfpValueObject = this.getCurrentValueObject(oid);
		if(bfpValueObject !=null &&mClassCode.equals(bfpValueObject.getMClass().getCode())){
			//从缓册中找
			if(oprStatus!=bfpValueObject.getOprStatus())
				throw new BfpException("对象已处理！");
			
			try {
				bfpValueObject = (IBfpValueObject)bfpValueObject.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			// Copying replaces setInitData's type conversion.
			ClassUtils.copy(data,bfpValueObject);
		}else {
			if(oprStatus==1){
				throw new BfpException("对象尚未创建！或者操作超时(5分钟)！");
			}else{
				bfpValueObject = findByPrimaryKey(mClassCode+"VO",oid);
				try {
					bfpValueObject = (IBfpValueObject)bfpValueObject.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				ClassUtils.copy(data,bfpValueObject);
			}
		}

		this.beforeSaveValueObject(bfpValueObject);
		
		// In-process activities add the workflow flag and a non-blank participator.
		if (this.getActivity().isInProcess()) {
			bfpValueObject.setAddInfo("isWorkFlow", new Boolean(true));
			Map addInfo = (Map) data.get("addInfo");
			if (addInfo != null) {
				String participator = (String) addInfo.get("participator");
				if (participator != null && !participator.trim().equals("")) {
					bfpValueObject.setAddInfo("participator",
							participator);
				}
			}
		}
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(bfpValueObject,IBfpValueObject.class));
		IBfpValueObject valueObject = (IBfpValueObject)InvokeCtrlService(getActivity().getCode(),"save",paramList);

		// The form is built from the saved object returned by the service.
		Map map = getInitData(valueObject,getActivity());
		this.updateValueObjectItem(valueObject);
		return map;
	}
	
	/**
	 * Older temporary save: copies request data, calls tempSave, then reloads the record by scheme
	 * for the page data.
	 */
	public Map tempSaveValueObject(String mClassCode, Map data) throws BfpException {
		setActivity(mClassCode);
		MClass mClass = getMClass(mClassCode);
		if(mClass == null)
			throw new BfpException(mClassCode+":数据模型不存在！");
		MQueryScheme queryScheme = getMQueryScheme(mClass);
		
		// oprStatus must be an Integer in the request.
		int oprStatus = (data.get("oprStatus") == null)? 1:(Integer)data.get("oprStatus");
		String oid = (String)data.get("oid");

		IBfpValueObject bfpValueObject = this.getCurrentValueObject(oid);
		if(bfpValueObject !=null &&mClassCode.equals(bfpValueObject.getMClass().getCode())){
			//从缓册中找
			if(oprStatus!=bfpValueObject.getOprStatus())
				throw new BfpException("对象已处理！");
			
			try {
				bfpValueObject = (IBfpValueObject)bfpValueObject.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			ClassUtils.copy(data,bfpValueObject);
		}else {
			if(oprStatus==1){
				throw new BfpException("对象尚未创建！或者操作超时(5分钟)！");
			}else{
				bfpValueObject = findByPrimaryKey(mClassCode+"VO",oid);
				try {
					bfpValueObject = (IBfpValueObject)bfpValueObject.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				ClassUtils.copy(data,bfpValueObject);
			}
		}

		this.beforeSaveValueObject(bfpValueObject);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(bfpValueObject,IBfpValueObject.class));
		IBfpValueObject valueObject = (IBfpValueObject)InvokeCtrlService(getActivity().getCode(),"tempSave",paramList);

		// The record is reloaded by the request's oid.
		IBfpValueObject vo = this.findValueObjectByQueryScheme(queryScheme,oid);
		Map map = getPageInitData(vo,queryScheme);
		this.updateValueObjectItem(valueObject);
		return map;
	}
	
	/**
	 * Prepares uploads before saving: attachments and file fields holding upload keys are replaced
	 * by stored file details.
	 */
	protected void beforeSaveValueObject(IBfpValueObject bfpValueObject) throws BfpException {
		if (bfpValueObject instanceof IHdVO) {
			//拿到老数据
			int id = 0;
			IHdVO hdVO  = (IHdVO)bfpValueObject;
			// Attachments with an oid are treated as existing.
			if(hdVO.getAttachments() != null){
				Collection attachments = hdVO.getAttachments();
				Set oldattas = new HashSet();
				for (Iterator it = attachments.iterator(); it.hasNext();) {
					Object line = it.next();
					try {
						String oid = (String)Ognl.getValue("oid", line);
						if(!StringUtils.isEmpty(oid)){
							oldattas.add(oid);
						}
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				}
				if(((IHdVO)bfpValueObject).getAttachments()!=null){
					Iterator it =((IHdVO)bfpValueObject).getAttachments().iterator(); 
				while (it.hasNext()) { 
					AttachmentVO atta = (AttachmentVO)it.next();
					// Because the set comes from the same collection, only attachments without an
					// oid that are not new get oprStatus 3; the highest index seen is tracked.
					if(atta.getOprStatus()==1||oldattas.contains(atta.getOid())){
						id = (id >= atta.getIndex())? id:atta.getIndex();
					}else{
						atta.setOprStatus((short) 3);
					}
				}
				}
			}
            if(((IHdVO)bfpValueObject).getAttachments()!=null){
			Iterator it =((IHdVO)bfpValueObject).getAttachments().iterator(); 
			while (it.hasNext()) { 
				 AttachmentVO atta = (AttachmentVO)it.next();
				 // Attachments carrying an upload key that still has an upload status become
				 // stored files with a new oid.
				 if(atta.getAddInfo("uploadKey") != null){
					String uploadKey = (String)atta.getAddInfo("uploadKey") ;
					FileUploadStatus beanStatus = BeanControler.instance().getUploadStatus(uploadKey);
					if(beanStatus != null){
						
 						atta.setOid(ObjectIdGenerator.generateId(this.getConnection()));
 						String name = beanStatus.getName();
 						try{
 							// A name that fails URL decoding is kept as uploaded.
 							name = URLDecoder.decode(beanStatus.getName(), "UTF-8");
 						}catch(Exception e){}
 						atta.setFileName(name);
 						atta.setRealName(FileUploadStatus.getRelativePath(beanStatus.getPath(),null));
 						atta.setVoucher((IHdVO)bfpValueObject);
 						atta.setFileSize(beanStatus.getSize());
 						atta.setFileExt(FileUtils.getExtension(name));
 						// The upload key is stored as md5.
 						atta.setMd5(uploadKey);
 						atta.setStatus((short) 3);
 						atta.setSource("附件");
 						// Index 0 gets the next index after the highest, e.g. after 4 two uploads
 						// get 5 and 6.
 						if(atta.getIndex() == 0){
 							id += 1;
 							atta.setIndex(id);
 						}
 						atta.setVoucher((IHdVO)bfpValueObject);
 						atta.setAddInfo("uploadKey", uploadKey);
 					}
				 }
			}
			}
		}
		// fileFields comes from the request's addInfo through setInitData.
		if(bfpValueObject.getAddInfo("fileFields") != null){
			Collection fields = (Collection)bfpValueObject.getAddInfo("fileFields");
			for (Iterator it = fields.iterator(); it.hasNext();) {
				String field = (String)it.next();
				// Only plain identifier chains are evaluated by OGNL.
				if(!isPropertyPath(field)){
					continue;
				}
				try {
					String value = (String)Ognl.getValue(field, bfpValueObject);
					if(!StringUtils.isEmpty(value)){
						String[] files = value.split(",");
						for (int i = 0; i < files.length; i++) {
							// Entries without a colon are upload keys and become
							// relativePath:fileName; others stay as they are.
							if(!files[i].contains(":")){
								String uploadKey = files[i];
 								FileUploadStatus beanStatus = BeanControler.instance().getUploadStatus(uploadKey);
 								if(beanStatus != null){
 									String fileName = beanStatus.getName();
 									try{
 										fileName = URLDecoder.decode(beanStatus.getName(), "UTF-8");
 									}catch(Exception e){}
 									String realName = FileUploadStatus.getRelativePath(beanStatus.getPath(),null);
 									value = value.replace(uploadKey, realName+":"+fileName);
 								}
							}
						}
						
						Ognl.setValue(field, bfpValueObject, value);						
					}
				} catch (OgnlException e) {
					e.printStackTrace();
				}
			}
		}
		
	}
	
	/**
	 * Accepts only dot-separated Java identifiers, e.g. a.b; a..b, a.b. and a[0] are rejected.
	 */
	private static boolean isPropertyPath(String field) {
		if (field == null || field.length() == 0)
			return false;
		// The -1 limit keeps empty trailing parts so a trailing dot fails.
		String[] parts = field.split("\\.", -1);
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i];
			if (part.length() == 0 || !Character.isJavaIdentifierStart(part.charAt(0)))
				return false;
			for (int j = 1; j < part.length(); j++) {
				if (!Character.isJavaIdentifierPart(part.charAt(j)))
					return false;
			}
		}
		return true;
	}
	
	/**
	 * Loads a record directly through the DAO and pulls it back from workflow when required.
	 */
	public IBfpValueObject pullBackValueObject(String mClassCode, String oid) throws BfpException {
		setActivity(mClassCode);
		MClass mClass = getMClass(mClassCode);
		IBfpValueObject bfpValueObject = getBfpDao().findByPrimaryKey(mClass.getCode()+"VO",oid);
		bfpValueObject.setMClass(mClass);
		return pullBackData(bfpValueObject);
	}
	
	public void setActivity(String mClassCode) throws BfpException{
		setActivity(mClassCode,null);
	}
	
	/**
	 * Binds the activity for a class in the context and for the login number; no activity throws.
	 */
	public void setActivity(String mClassCode,String activityCode) throws BfpException {
		MActivity activity = getActivityByMClassCode(mClassCode,activityCode);
		if(activity!=null){
			WebServiceContext.instance().setActivity(activity);
			if(getLoginNo() != null && getLoginNo().length() > 0){
				ServiceContext._singleton().setActivity(getLoginNo(), activity);
				// A virtual login number has its 14-character suffix /Virtual_WS_In replaced, e.g.
				// u1/Virtual_WS_In becomes u1/Room.
				if(getLoginNo().endsWith("/Virtual_WS_In")){ //虚拟WS登录号改写为带业务工作编码的登录号
					String newLoginNo = getLoginNo().substring(0,getLoginNo().length()- 14) +"/"+activity.getCode();
					setLoginNo(newLoginNo);
					ServiceContext._singleton().setActivity(newLoginNo, activity);
				}
			}
		}else
			throw new BfpException("未找到业务数据模型("+mClassCode+")对应的业务工作！");
	}
	
	public MActivity getActivityByMClassCode(String mClassCode) throws BfpException{
		return getActivityByMClassCode(mClassCode,null);
	}
	
	/**
	 * Chooses the activity for a class: the requested code or the first in-process activity,
	 * whichever comes first; else the last default, else the last app-style one, else the first.
	 */
	public MActivity getActivityByMClassCode(String mClassCode,String activityCode) throws BfpException{
		MActivityDomain acdomain =(MActivityDomain)BeanFactoryUtil._singleton().getBean("mActivityDomain");
		MActivity[] activitys  = (MActivity[])acdomain.findAllByMClassCode(getLoginNo(),mClassCode,true);
		MActivity activity = null,app=null,def=null;
		if(activitys!=null && activitys.length>0){
			for(int i=0;i<activitys.length;i++){
				if(activityCode != null && activityCode.equals(activitys[i].getCode())){
					activity = activitys[i];
					break;
				}
				
				// An in-process activity earlier in the array wins over a requested code later in
				// it.
				if(activitys[i].isInProcess()){
					activity =activitys[i];
					break;
				}
				if(activitys[i].isDefault())
					def = activitys[i];
				// Codes equal to the class code, A_ + class code or ending _app count as
				// app-style.
				if(activitys[i].getCode().equals(mClassCode)||activitys[i].getCode().equals("A_"+mClassCode)){
					app = activitys[i];
				}
				if(activitys[i].getCode().endsWith("_app")){
					app = activitys[i];
				}
				
			}
			activity = (activity != null)? activity:(def!= null?def:(app!=null?app:activitys[0]));
		}
		
		// A class with no activity falls back to its parent class's activity, without the
		// requested code.
		if(activity == null){
			String parentMClassCode = getParentMClassCode(mClassCode);
			if(parentMClassCode != null && !parentMClassCode.equals(mClassCode))
				activity = getActivityByMClassCode(parentMClassCode);
		}
		
		return activity;
	}
	
	/**
	 * Returns the code of the class that aggregates this one (association kind 2), or null.
	 */
	public String getParentMClassCode(String mClassCode) throws BfpException{
		String sql = "select mc1.FCODE from TMPROPERTY p left join TMRELATION r on p.FMRELATION=r.FOID left join TMCLASS mc on mc.FOID=r.FMCLASS left join TMCLASS mc1 on mc1.FOID=p.FMCLASS where r.FMASSOCIATIONKINDCON=2 and mc.FCODE=?";
		List rs = getBfpDao().findBySQL(sql,new Object[]{mClassCode});
		String parent = null;
		if(rs!=null && rs.size()>0){
			parent = (String)((List)rs.get(0)).get(0);
		}
		return parent;
	}
	
	/**
	 * The login-specific activity wins over the context's.
	 */
	public MActivity getActivity() {
		MActivity activity = ServiceContext._singleton().getActivity(getLoginNo());
		activity = (activity == null)? WebServiceContext.instance().getActivity():activity;
		return activity;
	}

	/**
	 * Walks a dotted path through relations, returning the relation of each segment. Example:
	 * customer.level.name returns the customer and level relations.
	 */
	protected List<MRelation> parsePropertyCode( MClass mClass , String propertycode ) throws BfpException {
		List<MRelation> list = new ArrayList<MRelation>() ;
		if( propertycode.contains( "." ) && mClass != null ){
			if( mClass.getMPropertyList() == null ){
 				mClass = this.getMClass( mClass.getCode() );
			}
			propertycode.split( "." );
			// The first segment must be a relation; its class handles the rest.
			String p1 = propertycode.substring( 0 , propertycode.indexOf( "." ) ) ;
			String p2 = propertycode.substring( propertycode.indexOf( "." ) + 1 ) ;
			MProperty p ;
			MClass mclass = null ;
			for( Iterator it = mClass.getMPropertyList().iterator() ; it.hasNext() ; ){
				p = (MProperty) it.next();
				if( p.getCode().equals( p1 ) && p.getMRelation() != null && p.getMRelation().getMClass() != null ){
					mclass = p.getMRelation().getMClass() ;
					list.add( p.getMRelation() ) ;
					break ;
				}
			}
			// An unknown segment leaves the class null and the recursion returns nothing further.
			list.addAll( parsePropertyCode( mclass , p2)); 
			return list;
		}
		if( mClass != null ){
			if( mClass.getMPropertyList() == null ){
				mClass = this.getMClass( mClass.getCode() );
			}
			MProperty p ;
			for( Iterator it = mClass.getMPropertyList().iterator() ; it.hasNext() ; ){
				p = (MProperty) it.next();
				// A final segment adds its relation only for association kind 1.
				if( p.getCode().equals( propertycode ) && p.getMRelation() != null &&
						p.getMRelation().getMClass() != null &&
						p.getMRelation().getMAssociationKindCon() ==  1  ){
					list.add( p.getMRelation() ) ;
					return list;
				}
			}
 		}
		return list ;
	}
	/**
	 * 获得val对象的clone对象
	 * @param val
	 * @return
	 */
	protected IBfpValueObject getClone( IBfpValueObject val ){
		// A clone is marked _clone so cloning it again returns it as is; a failed clone returns
		// the original.
		if( Boolean.TRUE.equals( val.getAddInfo( "_clone" ) ) ){
			return val ;
		}
		try {
			IBfpValueObject retval = (IBfpValueObject) val.clone() ;
			retval.setAddInfo( "_clone" , true );
			return retval ;
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return val ;
	}
	
	
	/**
	 * 根据MClass对象创建对应BfpValueObject 
	 * @param mClass
	 * @return
	 * @throws BfpException
	 */
	protected IBfpValueObject createNewValueObject( MClass mClass )  throws BfpException{
		// Creates a VO by reflection from the class's package and code, with default values, the
		// login company and oprStatus 1.
		IBfpValueObject bfpValueObject = null;
		try{
			bfpValueObject = (IBfpValueObject) Class
					.forName( mClass.getPackageName()+".vo."+ mClass.getCode() + "VO" ).newInstance();
			bfpValueObject.setMClass(mClass);
			BfpValueObjectUtils.initialVO(bfpValueObject, getServiceInvoker());
			bfpValueObject.setCompany(this.getCompany());
			bfpValueObject.setOprStatus((short) 1);
			// Vouchers also get the user's staff as gestor and today's date.
			if( bfpValueObject instanceof VoucherVO ){
				VoucherVO voucher = (VoucherVO)bfpValueObject;
				voucher.setGestor( getUser().getStaff() );
				voucher.setVoucherDate(new Date(System.currentTimeMillis()));
			}
			return bfpValueObject ;
		}catch(ClassNotFoundException ex){
			throw new BfpException(mClass.getCode() + "VO class not found!",ex);
		}catch(Exception ex){
			throw new BfpException(mClass.getCode() + "VO class initial error!",ex);
		}
	}
	
	/**
	 * 根据单据ID获取单据附件List
	 * 
	 * @param voucherOid
	 * @param tabName
	 * @param currentPage
	 * @param pageSize
	 * @return
	 * @throws BfpException
	 */
	protected Map getAttachmentByVoucherOid( String voucherOid ,String tabName , int currentPage, int pageSize ) throws BfpException{
		// Lists one page of a voucher's attachments plus a Page with the total count; data-import
		// rows are excluded and tabName narrows the list.
		currentPage = currentPage <= 0 ? 1:currentPage;
		pageSize = pageSize <= 0 ? 4:pageSize;
		Page page = new Page();
		page.setCurrentPage( currentPage );
		page.setPageSize( pageSize );
		int totalNumber = 0;
		//转义单引号后再拼入SQL
		String safeVoucherOid = String.valueOf(voucherOid).replace("'", "''");
		String sql ="select count(FOID) from TATTACHMENT where FVOUCHEROID='"+safeVoucherOid+"' and fsource<>'数据导入'";
		if( StringUtils.isEmpty(tabName) == false ){
			sql += " and FTABNAME='"+tabName.replace("'", "''")+"'";
		}
		List rs = getBfpDao().findBySQL(sql);
		if (rs != null && rs.size() > 0) {
			totalNumber = ((Number)((List)rs.get( 0 )).get(0)).intValue();
		}
		page.setTotalNumber( totalNumber );
		page.autoCalculate();
		Map map = new LinkedHashMap();
		sql = "select FOID,FFILENAME,FFULLNAME,FTABNAME,FMD5 from TATTACHMENT where FVOUCHEROID='"
				+ safeVoucherOid+"'  and fsource<>'数据导入'";
		if( StringUtils.isEmpty(tabName) == false ){
			sql += " and FTABNAME='"+tabName.replace("'", "''")+"'";
		}
		// Rows are paged by FOID.
		rs = getBfpDao().findBySQLPage(sql, "FOID", pageSize, currentPage );
		AttachmentVO atta ;
		Map row;
		List alist = new ArrayList();
		if (rs != null && rs.size() > 0) {
			for(Iterator it = rs.iterator() ; it.hasNext() ; ){
				row = (Map)it.next();
				atta = new AttachmentVO();
				atta.setOid((String)row.get("FOID")) ;
				atta.setFileName((String)row.get("FFILENAME"));
				atta.setRealName((String)row.get("FFULLNAME"));
				atta.setTabName((String)row.get("FTABNAME"));
				atta.setMd5( (String)row.get("FMD5")) ;
				String realName = atta.getRealName() ;
				if( StringUtils.isEmpty(realName) == false ){
					File file = new File( realName );
					String hostRealPath = ServiceContext._singleton().getHostRealPath() ;
					// The host path comes from the service context, else from the servlet context.
					if( StringUtils.isEmpty(hostRealPath) ){
						HttpServletRequest request = WebServiceContext.instance().getRequest() ;
						hostRealPath = request == null ? null:request.getSession().getServletContext().getRealPath("/");
					}
					// Slashes become backslashes before the prefix is removed.
					realName = realName.replaceAll("\\/","\\\\" );
					if( hostRealPath != null && realName.startsWith( hostRealPath ) ){
						realName = realName.substring( hostRealPath.length() );
					}else{
						if( realName.contains( "\\ROOT\\" ) ){
							realName = realName.substring( realName.indexOf( "\\ROOT\\" )+6) ;
						}
					}
					atta.setAddInfo("filePath", realName );
					atta.setAddInfo("md5", atta.getMd5() );
					if( file.exists() && file.isFile() ){
						String size = "";
						long space = file.length() ;
						// Size is bytes over 1024*1024 to two decimals, e.g. 1572864 bytes gives
						// 1.50M.
						size = NumberUtils.div(NumberUtils.getBD(Long.valueOf(space)), new BigDecimal(1024*1024), 2 ).toPlainString()+"M";
						atta.setAddInfo("size",  size );
					}
				}
				alist.add(atta);
			}
		}
		map.put("dataList" , alist );
		map.put("page" , page );
		return map;
	}
	/**
	 * 检查单据是否可以修改，返回：
			NOTMODIFYSTATUS 提交到审批中时，修改非法
			ISNULL 修改的单据已经被删除的情况
			UNVALIDSTATUS  与数据库中单据的状态不一致(可能再次被修改) 
			RANDOM 满足修改条件的情况
			CANCALLBACK 是否只在审批中的情况
			NOTCALLBACK 不允许撤回再次提交修改
	 * @param bfpValueObject
	 * @return
	 * @throws BfpException 
	 */
	public  String checkActivityModified( IBfpValueObject bfpValueObject ) throws BfpException{
		// Compares a record with its stored status and returns one of the codes in the comment
		// above.
		if( bfpValueObject == null ){
			return "ISNULL" ;
		}
		List l = getBfpDao().findPropertiesByPrimaryKey(bfpValueObject.getMClass().getCode() + "VO", 
				new String[]{"status"}, bfpValueObject.getOid() );
		if( l == null || l.size() == 0 ){
			return "ISNULL" ;
		}else{
			short status = ((Number)l.get(0)).shortValue() ;
			// A different stored status means the record changed since it was read.
			if( status != bfpValueObject.getStatus() ){
				return "UNVALIDSTATUS" ;
			}
			if( getActivity().isInProcess() ){
				// In workflow, a missing company is filled from the store before status checks.
				if( bfpValueObject.getCompany() == null || bfpValueObject.getCompany().getStruId() == null ){
					List paramList = new ArrayList();
					paramList.add(new ServiceParam("select vo.company.oid,vo.company.struId from " + bfpValueObject.getMClass().getCode() + "VO vo" +
							" where vo.oid=?",String.class));
					paramList.add(new ServiceParam(new Object[]{bfpValueObject.getOid()},Object[].class));
					List rs = (List)InvokeCtrlService("findByHQL",paramList);
					if( rs != null && rs.size() > 0 ){
						Object[] row = (Object[])rs.get(0) ;
						String companyOid = (String)row[0];
						String struId = (String)row[1];
						if( bfpValueObject.getCompany() == null ){
							bfpValueObject.setCompany(new CompanyVO());
						}
						bfpValueObject.getCompany().setOid( companyOid );
						bfpValueObject.getCompany().setStruId( struId );
					}
				}
				// Status 1 may be edited freely; 7 and 8 may not.
				if( status == 1 ){
					return "RANDOM" ;
				}else if( status == 7 || status == 8 ){
					//此状态下不能修改
					return "NOTMODIFYSTATUS";
				}else{
					List paramList = new ArrayList();
					getLoginNo();
					paramList.add(new ServiceParam( getLoginNo(),String.class));
					paramList.add(new ServiceParam( bfpValueObject,IBfpValueObject.class));
					// The activity service answers 3 for no recall and 2 for recallable.
					Short ret = (Short) getServiceInvoker().servcieInvoker( getActivity().getCode() ,"checkActivityModified" ,paramList );
					if( ret.shortValue() == 3 ){
						//不允许撤回再次提交
						return "NOTCALLBACK";
					}else if( ret.shortValue() == 2 ){
						String can = null ;
						try {
							// The hwtweb setting workflowCanCallBack false turns recallable into
							// NOTCALLBACK.
							can = (new BfpPropertiesConfig( "hwtweb" )).getConfigProperty( "workflowCanCallBack" );
						} catch (Exception e) {
						}
						if( "false".equals( can ) ){
							return "NOTCALLBACK";
						}else{
							//在审批中
							return "CANCALLBACK" ;
						}
					}else{
						return "RANDOM";
					}
				}
			}else{
				// Outside workflow, 7 and 8 block editing except for sales opportunities.
				if( bfpValueObject != null && ( status == 7 || status == 8 )
						&& (bfpValueObject instanceof SaleOpporunityVO) == false ){
					//此状态下不能修改
					return "NOTMODIFYSTATUS";
				}
				return "RANDOM";
			}
		}
	}
	/**
	 * 撤回单据的修改
	 * 
	 * @param bfpValueObject
	 * @return
	 * @throws BfpException
	 */
	protected IBfpValueObject pullBackData( IBfpValueObject bfpValueObject ) throws BfpException{
		// Pulls back only in-process records whose status is not 1.
		if( getActivity().isInProcess() && bfpValueObject.getStatus() != 1 ){
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(bfpValueObject,IBfpValueObject.class));
			bfpValueObject = (IBfpValueObject) getServiceInvoker().servcieInvoker( getActivity().getCode(),
					"pullBackData", paramList);
			return bfpValueObject; 
		}else{
			return bfpValueObject;
		}
	}
	
	/**
	 * 根据元数据对象转换为元数据json字串
	 * @param metaData
	 * @return
	 */
	protected String getMetaDataJson( MValueObject metaData ){
		// Serializes metadata with a fixed field set; objects rebuilt from this JSON get no other
		// fields.
		Jacksons jackson = Jacksons.instanceNormal() ;
		jackson.include( MQueryResult.class, new String[]{
				"propertyPath","mproperty","label","addInfo"
		} );
		jackson.include( MProperty.class , new String[]{
			"code","name","nullity","mdataType","format","mrelation"
		});
		jackson.include( MDataType.class , new String[]{
			"code","mprimitiveTypeCon","menumerationType"
		});
		jackson.include( MRelation.class , new String[]{
			"mmultiplicityTypeCon","massociationKindCon","mproperty","mclass"
		});
		jackson.include( MEnumerationType.class, new String[]{
			"menumerationLiteralList"
		} );
		jackson.include( MEnumerationLiteral.class, new String[]{
			"id","name"
		} );
		jackson.include( MClass.class, new String[]{
			"code","name"
		} );
		return jackson.obj2Json( metaData ) ;
	}
	/**
	 * 从缓存获取valueobject
	 * @param oid
	 * @return
	 */
	protected IBfpValueObject getCurrentValueObject(String oid){
		// Cached objects live under valueObjects in the session, or in the context without a
		// session.
		if( WebServiceContext.instance()!=null && WebServiceContext.instance().getSession() != null ){
	        Map valueObjects = (Map) WebServiceContext.instance().getSession().get("valueObjects");
	        if(valueObjects != null){
	        	return (IBfpValueObject)valueObjects.get(oid);
	        }else{
	        return null;
	        }
		}else if(WebServiceContext.instance()!=null){
			Map valueObjects = (Map) WebServiceContext.instance().get("valueObjects");
	        if(valueObjects != null){
	        	return (IBfpValueObject)valueObjects.get(oid);
	        }else{
	        return null;
	        }
		}
		return null;
	}

	
	/**
	 * 加入缓存或者更新缓存
	 * @param valueObject
	 */
	protected void updateValueObjectItem(IBfpValueObject valueObject){
		// Caches an object by oid with its time in _c_t; objects without oid are not cached.
		if( WebServiceContext.instance()!= null && WebServiceContext.instance().getSession() != null ){
	        Map valueObjects = (Map) WebServiceContext.instance().getSession().get("valueObjects");
	        if(valueObjects == null){
	        	valueObjects = new HashMap();
	        	WebServiceContext.instance().getSession().put("valueObjects",valueObjects);
	        }
	        if (valueObject.getOid() != null) {
	        	valueObject.setAddInfo( "_c_t" , System.currentTimeMillis() );
	        	valueObjects.put(valueObject.getOid(),valueObject);
	        }
		}else if(WebServiceContext.instance()!= null){
			Map valueObjects = (Map) WebServiceContext.instance().get("valueObjects");
	        if(valueObjects == null){
	        	valueObjects = new HashMap();
	        	WebServiceContext.instance().put("valueObjects",valueObjects);
	        }
	        if (valueObject.getOid() != null) {
	        	valueObject.setAddInfo( "_c_t" , System.currentTimeMillis() );
	        	valueObjects.put(valueObject.getOid(),valueObject);
	        }
		}
	}

	
	/**
	 * 移除缓存
	 * @param valueObject
	 */
	protected void removeValueObjectItem(IBfpValueObject valueObject){
		// Evicts an object by oid.
		if( WebServiceContext.instance()!= null && WebServiceContext.instance().getSession() != null ){
	        Map valueObjects = (Map) WebServiceContext.instance().getSession().get("valueObjects");
	        if(valueObjects == null){
	        	valueObjects = new HashMap();
	        	WebServiceContext.instance().getSession().put("valueObjects",valueObjects);
	        }
	        if (valueObject.getOid() != null) {
	        	valueObjects.remove(valueObject.getOid());
	        }
		}else if(WebServiceContext.instance()!= null){
			Map valueObjects = (Map) WebServiceContext.instance().get("valueObjects");
	        if(valueObjects == null){
	        	valueObjects = new HashMap();
	        	WebServiceContext.instance().put("valueObjects",valueObjects);
	        }
	        if (valueObject.getOid() != null) {
	        	valueObjects.remove(valueObject.getOid());
	        }
		}
	}
	/**
	 * 获取动态查询对象
	 * 
	 * @param mUIItem
	 * @return
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	protected MQueryScheme getMQueryScheme( MUIItem mUIItem ) throws BfpException{
		// Builds a scheme for a table UI item: results from its sub-items, plus a parent
		// condition.
		MQueryScheme queryScheme = new MQueryScheme();
		MProperty mp = (MProperty)BeanUtils.getValue( mUIItem , "mProperty" ) ;
		MClass pMClass = null ;
		if( mp != null ){
			queryScheme.setCode(mp.getCode());
			MClassDomain mClassDomain = (MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain") ;
			// The owner class is found by the property's class oid; none returns null.
			pMClass = (MClass)mClassDomain.findAllByPrimaryKey(this.getLoginNo(),mp.getMClass().getOid());
		}
		if( pMClass == null  ){
			return null ;
		}
		// The property code serves as scheme code and class code.
		queryScheme.setMClass(getMClass( mp.getCode() ) );
		List subPropertyItemList = ((MSubClassItem)mUIItem).getMSubPropertyItemList();
		List<MQueryResult> mQueryResultList = new ArrayList<MQueryResult>();
		MSubPropertyItem item ;
		MQueryResult r;
		if( subPropertyItemList != null ){
			for( Iterator<MSubPropertyItem> it = subPropertyItemList.iterator() ; it.hasNext() ; ){
				item = it.next() ;
				r = new MQueryResult();
				r.setMProperty(item.getMProperty());
				r.setDisplay(true);
				// seqNum is the sub-item's table order.
				r.setSeqNum(item.getTableSeqNo());
				r.setPropertyPath(item.getMProperty().getCode());
				mQueryResultList.add(r);
			}
		}
		String cond = "{mproperty:{code:'parent',name:'parent',mrelation:{mclass:{code:'"+pMClass.getCode()+"'},mproperty:{code:'oid'}}},propertyPath:'parent',operatorType:1}" ;
		MQueryCondition condition = Jacksons.instanceNormal().json2Obj( cond ,MQueryCondition.class); 
		List<MQueryCondition> mQueryConditionList = new ArrayList<MQueryCondition>();
		mQueryConditionList.add( condition );
		queryScheme.setMQueryResultList(mQueryResultList);
		queryScheme.setMQueryConditionList(mQueryConditionList);
		return queryScheme;
	}
	
	/**
	 * 根据activity与mclass获取可以使用的属性字段
	 * 
	 * @param activity
	 * @param mClass
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	protected List<MPropertyItem> getMPropertyItems( MActivity activity , MClass mClass ) throws BfpException{
		// Returns the form fields an activity shows for a class; null activity gives null.
		if( activity == null ){
			return null ;
		}
		List itemList = null;
		List<MPropertyItem> items = new ArrayList<MPropertyItem>() ;
		// The activity's own class uses the first type-1 UI; other classes use its table item.
		if( mClass == null || mClass.getCode().equals( activity.getMClass().getCode() ) ){
			MUI mui = null ;
			List list = activity.getMUIMain().getMUIList();
			for( int i = 0 ; list != null && i< list.size() ; i++ ){
				if( ((MUI)list.get( i )).getMUITypeCon() == 1 ){
					mui = (MUI)list.get( i );
					break;
				}
			}
			if( mui != null ){
				itemList = mui.getMUIItemList();
			}
		}else{
			MSubClassItem subClassItem = (MSubClassItem)getTableMUIItem( activity.getMClass().getCode() ,mClass.getCode() );
			if( subClassItem != null ){
				itemList = subClassItem.getMSubPropertyItemList() ;
			}
		}
		if( itemList != null && itemList.size() > 0 ){
			// Fields already inside a table item are excluded from the top level.
			Set mSubPropertyItems = new HashSet();
			//记住所有已经移到子表的字段
			for( int i = 0 ; itemList != null && i < itemList.size() ; i++ ){
				MUIItem item = (MUIItem)itemList.get(i);
				if( item.getMUIItemTypeCon() == 1 ){
					MPropertyItem mPropertyItem = (MPropertyItem)item ;
					if( mPropertyItem.getMUIComponentTypeCon() == 4 ){
						MSubClassItem mSubClassItem = (MSubClassItem)item ;
						if( mSubClassItem.getMSubPropertyItemList() != null ){
							Iterator it = mSubClassItem.getMSubPropertyItemList().iterator() ;
							while( it.hasNext() ){
								MSubPropertyItem mSubPropertyItem = (MSubPropertyItem)it.next();
								mSubPropertyItems.add( mSubPropertyItem.getOid() );
							}
						}
					}
				}
			}
			for( int i = 0 ; itemList != null && i < itemList.size() ; i++ ){
				MUIItem item = (MUIItem)itemList.get(i);
				if( item.getMUIItemTypeCon() == 1 ){
					MPropertyItem mPropertyItem = (MPropertyItem)item ;
					// Table items (component 4) and component 18 are skipped.
					if( 
							//过滤子表对象
							mPropertyItem.getMUIComponentTypeCon() != 4 
							&& mPropertyItem.getMUIComponentTypeCon() != 18  
							//过滤已在子表中的字段
							&& mSubPropertyItems.contains( item.getOid() ) == false ){
						items.add( mPropertyItem );
						//辅助核算行对象额外加入code字段
						if( mPropertyItem.getMProperty() != null &&
								mPropertyItem.getMProperty().getMRelation() != null && mPropertyItem.getMProperty().getMRelation().getMClass() != null ){
							MClass mc = mPropertyItem.getMProperty().getMRelation().getMClass(); 
							// Account-line relations add a hidden code field, path + .code, width
							// 0.
							if( "CmpAndProAccountLine".equals( mc.getCode() ) || "ProjectAccountLine".equals(mc.getCode())  ){
								String propertyPath = mPropertyItem.getPropertyPath() == null ? 
										mPropertyItem.getMProperty().getCode():mPropertyItem.getPropertyPath();
								MSubPropertyItem ci = new MSubPropertyItem();
								MProperty mp = new MProperty();
								mp.setCode("code");
								ci.setMProperty(mp);
								ci.setPropertyPath( propertyPath + ".code" );
								ci.setWidth( 0 );
								((List) items).add( ci );
							}
						}
					}
				}
			}
		}
		// No fields: the default scheme's displayed results are used.
		if( items.size() == 0 ){
			//如果相应生命周期视图不存在 则获取默认任意查询
			MQueryScheme scheme = getMQuerySchemeTrue( mClass );
			if( scheme != null && scheme.getMQueryResultList() != null ){
				for( Iterator it = scheme.getMQueryResultList().iterator() ; it.hasNext() ; ){
					MQueryResult result = (MQueryResult)it.next();
					if( result.isDisplay() && result.getMProperty() != null ){
						MSubPropertyItem item = new MSubPropertyItem() ;
						item.setMProperty(result.getMProperty());
						item.setTableSeqNo(Short.valueOf(result.getSeqNum()+""));
						item.setPropertyPath( result.getPropertyPath() );
						((List) items).add( item ) ;
					}
				}
			}
		}
		this.getUIHelper().constructPropertyItem( mClass , items);
		return items ;
	}

	/**
	 * Finds the table item for a property in a class's activity UI.
	 */
	protected MUIItem getTableMUIItem(String mClassCode, String property) throws BfpException {

		MActivity activity = getActivityByMClassCode(mClassCode);

		if (activity == null) {
			return null;
		}
		String parentMClassCode = getParentMClassCode(property);
		MUI mui = null;

		List list = activity.getMUIMain().getMUIList();
		for (int i = 0; list != null && i < list.size(); i++) {
			// With a parent class, only the UI for that parent is searched; otherwise the first
			// type-1 UI.
			if (parentMClassCode != null) {
				if (((MUI) list.get(i)).getMClass().getCode().equals(parentMClassCode)) {
					mui = (MUI) list.get(i);
					break;
				}
				continue;
			}
			if (((MUI) list.get(i)).getMUITypeCon() == 1) {
				mui = (MUI) list.get(i);
				break;
			}
		}
		MUIItem tableItem = null;
		if (mui != null) {
			List itemList = mui.getMUIItemList();
			for (int i = 0; itemList != null && i < itemList.size(); i++) {
				MUIItem item = (MUIItem) itemList.get(i);
				if (item.getMUIItemTypeCon() == 1 && ((MPropertyItem) item).getMUIComponentTypeCon() == 4) {
					MSubClassItem classItem = (MSubClassItem) item;
					// The match ignores case.
					if (classItem.getMProperty().getCode().equalsIgnoreCase(property)) {
						tableItem = item;
						break;
					}
				}
			}
		}
		return tableItem;
	}

	/**
	 * 获取当前用户某动作权限
	 * 
	 * @param actionCode
	 * @param activityCode
	 * @throws BfpException
	 */
	public boolean getActionAuthority(String actionCode, String activityCode) throws BfpException {
		// True when any permitted company grants the action.
		Set companys = new HashSet();
		companys.add(getCompany());

		Collection comps = (Collection) InvokeCtrlService("getAuthorizableCompany", null);
		if (comps != null) {
			companys.addAll(comps);
		}
		for (Iterator it = companys.iterator(); it.hasNext();) {
			// Each company's activity is loaded separately.
			Collection temp = this.getMActivity((CompanyVO) it.next(), activityCode).getMActivityActionList();// 获取当前Activity的MactivityAction列表
			if (temp == null) {
				continue;
			}
			for (Iterator itTemp = temp.iterator(); itTemp.hasNext();) {

				MActivityAction mActivityAction = (MActivityAction) itTemp.next();
				if (mActivityAction.getMAction().getCode().equals(actionCode)
					&& mActivityAction.isPermission()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Loads an activity for company and code, clones it, falls back when missing; errors give
	 * null.
	 */
	public MActivity getMActivity(CompanyVO company, String activityCode) {
		MActivity activity = null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(activityCode);
		param.setParamType(String.class);
		paramList.add(param);
		paramList.add(new ServiceParam(company, CompanyVO.class));
		try {
			MActivity activity1 = (MActivity) getServiceInvoker().servcieInvoker(null, "getActivityAllByCode",
				paramList);
			if (activity1 == null) {
				return this.getMActivity(activityCode);
			}
			activity = (MActivity) activity1.clone();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return activity;
	}

	/**
	 * Writes the flag under commonPermission on the scheme.
	 */
	public void setCommonPermission(MQueryScheme mQueryScheme, boolean enable) {
		mQueryScheme.setValue("commonPermission", enable);
	}

	/**
	 * Writes the flag under projectPermission.
	 */
	public void setProjectPermission(MQueryScheme mQueryScheme, boolean enable) {
		mQueryScheme.setValue("projectPermission", enable);
	}

	/**
	 * Writes the flag under userPermission.
	 */
	public void setUserPermission(MQueryScheme mQueryScheme, boolean enable) {
		mQueryScheme.setValue("userPermission", enable);
	}

	/**
	 * Writes the flag under contractPermission.
	 */
	public void setContractPermission(MQueryScheme mQueryScheme, boolean enable) {
		mQueryScheme.setValue("contractPermission", enable);
	}

	/**
	 * 获取UI 辅助类
	 * 
	 * @return
	 */
	public UIHelper getUIHelper() {
		// Created once with this domain as owner.
		if (uiHelper == null) {
			uiHelper = (UIHelper) BeanFactoryUtil._singleton().getBean("uiHelper");
			uiHelper.setOwner(this);
		}
		return uiHelper;

	}
	
	/**
	 * 获取EL解析引擎
	 * 
	 * @return
	 */
	public ExpressionDomain getEL() {
		// Created once.
		if (eLEngine == null) {
			eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
		}
		return eLEngine;

	}
	
	/**
	 * 根据SQL得到分页信息
	 * 
	 * @param pageSql
	 * @param currentPage
	 *        当前页
	 * @param pageSize
	 *        每页记录数
	 * @return
	 * @throws BfpException
	 */
	public Page getPage(String pageSql, int currentPage, int pageSize) throws BfpException {
		Page page = new Page();
		Map mapCount = ((Map) (getBfpDao().findBySQL(pageSql, true)).get(0));
		// The SQL must return a count column as Integer.
		int count = ((Integer) mapCount.get("count")).intValue();
		page.setTotalNumber(count);
		page.setCurrentPage(currentPage);
		page.setPageSize(pageSize);
		page.autoCalculate();

		return page;
	}
	
	/**
	 * 将一个属性值Copy到另一个属性
	 */
	protected void copyProperty(Object srcVO, String srcProperty, Object destVO, String destProperty) {
		// Copies one property by OGNL; collections are copied into the target.
		try {
			Object srcp = Ognl.getValue(srcProperty, srcVO);
			if (srcp instanceof Collection) {
				Object destp = Ognl.getValue(destProperty, destVO);
				// A null target collection becomes a new HashSet.
				if (destp == null) {
					destp = new HashSet();
					Ognl.setValue(destProperty, destVO, destp);
				}
				if (destp instanceof Collection) {
					((Collection) destp).clear();
					((Collection) destp).addAll((Collection) srcp);
					return;
				}
			}
			Ognl.setValue(destProperty, destVO, srcp);
		} catch (OgnlException e) {
			// Failures are printed, not thrown.
			if (srcVO != null && destVO != null)
				System.out.println(this.getClass().getName()
					+ "中copyProperty方法出现异常-->" + srcVO.getClass().getName() + ":" + srcProperty + "--"
					+ destVO.getClass().getName() + ":" + destProperty);

		}
	}

	/**
	 * 得到属性值
	 */
	protected Object getProperty(String srcProperty, Object srcVO) {
		// Walks dot segments one step at a time; failures return null.
		Object srcp = null;
		String[] srcPropertys = srcProperty.split("\\.");

		try {
			try {
				for (String srcstr : srcPropertys) {
					srcVO = Ognl.getValue(srcstr, srcVO);
				}
				srcp = srcVO;
			} catch (OgnlException e) {
				if (srcVO != null) {
					System.out.println(this.getClass().getName()
						+ "中getProperty方法出现异常-->" + srcVO.getClass().getName() + "--" + srcProperty);

				}
			}
		} catch (Throwable e1) {
		}
		return srcp;
	}

	/**
	 * Object的set属性
	 */
	public void setProperty(Object object, String property, Object value) {
		// Failures are printed, not thrown.
		try {
			Ognl.setValue(property, object, value);
		} catch (OgnlException e) {
			if (object != null) {
				System.out.println(this.getClass().getName()
					+ "中setProperty方法出现异常-->" + object.getClass().getName() + "--" + property);

			}
		}
	}
	
	/**
	 * 将Color 转换为十六进制形式 如：Color.WHITE 转为 "#FFFFFF"
	 * 
	 * @param color
	 * @return
	 */
	public String toHexFromColor(Color color) {
		// Pads each channel to two uppercase hex digits, e.g. (255,8,0) gives #FF0800.
		StringBuilder su = new StringBuilder();

		String r = Integer.toHexString(color.getRed());
		String g = Integer.toHexString(color.getGreen());
		String b = Integer.toHexString(color.getBlue());
		r = r.length() == 1 ? "0" + r : r;

		g = g.length() == 1 ? "0" + g : g;

		b = b.length() == 1 ? "0" + b : b;

		r = r.toUpperCase();
		g = g.toUpperCase();
		b = b.toUpperCase();
		su.append("#");

		su.append(r);
		su.append(g);
		su.append(b);
		return su.toString();
	}

	/**
	 * 根据服务号调用服务，向服务提供参数，获取返回值
	 * 
	 * @param code
	 *        服务号
	 * @param init
	 *        参数
	 * @return
	 */
	public Map callPublishService(String code, Map init) throws BfpException {
		// Returns a new empty map whatever the code.
		Map result = new HashMap();
		return result;
	}

	/**
	 * 获取该Activity 能够操作的ACTIONLIst
	 * 
	 * @param mactivity
	 * @return
	 */
	public List getActionListByAuthorize(MActivity mactivity) throws BfpException {
		List actionList = new ArrayList();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(mactivity);
		param.setParamType(MActivity.class);
		paramList.add(param);

		// A null result gives an empty list.
		Collection actions = (Collection) this.InvokeCtrlService("findMactionsByMactivity", paramList);
		if (actions != null) {
			actionList.addAll(actions);
		}

		return actionList;
	}
}
