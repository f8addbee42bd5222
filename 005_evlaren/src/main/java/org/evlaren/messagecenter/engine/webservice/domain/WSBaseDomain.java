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

public class WSBaseDomain extends BfpDomain {

	private UIHelper uiHelper;
	private ExpressionDomain eLEngine;

	protected IServiceInvoker getServiceInvoker() {
		return WebServiceContext.instance().getServiceInvoker();
	}

	public String getLoginNo() {
		return ServiceContext._singleton().getLogInNo();
	}

	protected IPermissionDomain getPermissionDomain() {
		IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil
				._singleton().getBean("permissionDomain");
		// The permission domain is initialised with the current login on every call before it is
		// used.
		permissionDomain.initial(getLoginNo());
		return permissionDomain;
	}

	protected Object InvokeCtrlService(String activitycode, String servicecode,
			List paramList) throws BfpException {
		return this.getServiceInvoker().servcieInvoker(activitycode,
				servicecode, paramList);
	}

	public Object InvokeCtrlService(String servicecode,
			List paramList) throws BfpException {
		// Calls made outside an activity run under the fixed activity code "Virtual_WS_In".
		String activitycode = this.getActivity() == null ? "Virtual_WS_In" : this.getActivity().getCode();
		return this.InvokeCtrlService(activitycode, servicecode, paramList);
	}

	/**
	 * Result is cached in the session under "appCompany", so permissions are worked out once per
	 * session and every caller shares the same list. With no session, a fresh empty list is
	 * returned and nothing is cached.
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
		Collection roles = this.getPermissionDomain().getRoles(this.getUser());

		Collection menus = WebServiceContext.instance().getAllMenus();
		if (menus != null) {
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
		// Falls back to the user's own company, so the cached list is never empty.
		if (companys.isEmpty()) {
			companys.add(getCompany());
		}

		WebServiceContext.instance().getSession().put("appCompany", companys);
		return companys;
	}

	/**
	 * "all" takes every company the user may see. Any other value uses only the first menu whose
	 * struId matches. The user's own company is always present exactly once.
	 */
	protected List getCompany(String struId) throws BfpException {
		List companys = null;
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

		if (companys != null) {
			for (Iterator it = companys.iterator(); it.hasNext();) {
				CompanyVO comp = (CompanyVO) it.next();
				// Removes any entry with the same oid as the user's company before it is re-added
				// at index 0, so it cannot appear twice.
				if (comp.getOid().equals(this.getCompany().getOid())) {
					it.remove();
				}
			}
			companys.add(0, this.getCompany());
		} else {
			companys = new ArrayList();

			companys.add(this.getCompany());
		}

		// Sorting by struId runs last, so the final order is by struId and the own company does
		// not stay first.
		CollectionUtils.sort(companys, "struId");

		return companys;
	}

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
	 * Without a scheme of its own, the class borrows the scheme of the class that owns it through
	 * a relation of kind 2. Only the first such owner found is used.
	 */
	protected MQueryScheme getMQueryScheme(MClass mclass) throws BfpException {
		MQueryScheme scheme = this.getMQuerySchemeTrue(mclass);
		if (scheme == null) {
			String sql = "select distinct mc.fcode  from TMPROPERTY mp left join TMRELATION mr on mp.FMRELATION=mr.FOID left join TMCLASS mc on mc.FOID=mp.FMCLASS where mr.FMCLASS='"
					+ mclass.getOid() + "' and mr.FMASSOCIATIONKINDCON=2";
			List rs = this.getBfpDao().findBySQL(sql);
			if (rs != null && rs.size() > 0) {
				String pcode = (String) ((List) rs.get(0)).get(0);
				MUIItem mUIItem = getTableMUIItem(pcode, mclass.getCode());
				if (mUIItem != null) {
					scheme = getMQueryScheme(mUIItem);
				}
			}
		}
		setNodeCode(scheme);

		afterGetMQueryScheme(scheme);
		return scheme;
	}

	/**
	 * Prefers the first scheme whose code ends with "_app". Otherwise it takes the last scheme
	 * flagged as default, since later defaults overwrite earlier ones. Otherwise it takes the
	 * first scheme returned. Returns null for a null class or when no schemes come back.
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
	 * Each property whose relation has multiplicity type 2 is appended as a displayed result
	 * column. Their sequence numbers start at 900: the first gets 900, the second 901, and so on,
	 * so they sort after ordinary columns.
	 */
	protected void afterGetMQueryScheme(MQueryScheme queryScheme)
			throws BfpException {
		if (queryScheme == null)
			return;
		MClass mClass = queryScheme.getMClass();
		if (mClass == null)
			return;
		// A class loaded without its property list is reloaded by code before iterating.
		if (mClass.getMPropertyList() == null) {
			mClass = getMClass(mClass.getCode());
		}
		int i = 0;
		Iterator<MProperty> it = mClass.getMPropertyList().iterator();
		while (it.hasNext()) {
			MProperty property = it.next();
			if (property.getMRelation() == null)
				continue;
			if (property.getMRelation().getMMultiplicityTypeCon() == 2) {
				MQueryResult r = new MQueryResult();
				r.setMProperty(property);
				r.setPropertyPath(property.getCode());
				r.setDisplay(true);
				r.setSeqNum(900 + (i++));
				queryScheme.getMQueryResultList().add(r);
			}
		}
	}

	/**
	 * Returns null when struId contains a quote or backslash, because struId is placed inside a
	 * quoted fetch expression. Callers treat null the same as "no menu found".
	 */
	private List findMenusByStruId(String struId) {
		if (struId != null
				&& (struId.indexOf('\'') >= 0 || struId.indexOf('\\') >= 0)) {
			return null;
		}
		return CollectionUtils.fetch(WebServiceContext.instance()
				.getAllMenus(), "struId.equals('" + struId + "')");
	}

	private void setNodeCode(String struId) {
		// GET MENU BY STRUID
		List l = findMenusByStruId(struId);
		if (l != null && l.size() > 0) {
			MenuVO menu = (MenuVO) l.get(0);
			if (menu.getActivity() != null) {
				// The node code is menu oid and menu code joined by "$". For example, oid "42"
				// with code "M1" gives "42$M1". It is stored both per activity and as the current
				// node.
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
	 * Two class codes are bound to fixed menu struIds and always marked acrossBusiness. For other
	 * classes, the first menu whose activity class has this oid sets the node code. When no menu
	 * matches, the scheme is marked acrossBusiness instead. When a menu matches but has no
	 * activity, nothing is set.
	 */
	protected void setNodeCode(MQueryScheme queryScheme) {
		if (queryScheme == null)
			return;

		String struId = null;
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
			queryScheme.setValue("acrossBusiness", true);
		}
	}

	/**
	 * Removes query conditions, result columns and order-by entries whose first path segment is
	 * not a persistent property of the scheme's class. Entries with an empty path are kept
	 * unchecked. An entry that has a path but no MProperty is then bound to the property whose
	 * code equals the whole path.
	 */
	protected void filterPropertyUnValid(MQueryScheme queryScheme)
			throws BfpException {
		if (queryScheme.getMQueryConditionList() != null) {
			for (Iterator it = queryScheme.getMQueryConditionList().iterator(); it
					.hasNext();) {
				MQueryCondition item = (MQueryCondition) it.next();

				String propertyPath = item.getPropertyPath() != null ? item
						.getPropertyPath() : item.getMProperty() != null ? item
						.getMProperty().getCode() : "";
				// Only the first segment is checked. For example, "dept.name" is validated as
				// "dept".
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
	 * Subclasses of OrgUnit accept every property. Other classes accept a property only when the
	 * DAO maps it to a column of the VO class named from package and code. For example, package
	 * "a.b" with code "Task" gives "a.b.vo.TaskVO".
	 */
	protected boolean checkPropertyValid(MClass mClass, String property)
			throws BfpException {
		if (mClass.getSuperClass() != null
				&& "OrgUnit".equals(mClass.getSuperClass().getCode())) {
			return true;
		}
		// The class is reloaded by code when it arrives without a package name, so the VO class
		// name can be built.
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

}
