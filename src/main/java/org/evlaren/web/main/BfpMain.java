/*
 * Serves as the WebWork action base for metadata-driven business screens. execute makes sure a
 * login exists, falling back to a single-sign-on user taken from ServiceContext. It then resolves
 * the current MActivity, registers view data with addInitData, picks the MAction named by the
 * "operation" request parameter, and maps the outcome to a result name. Each login and activity
 * gets an activity context, held in the session's BfpMainContext, that caches activities, MClasses
 * and initial combobox data. Permission checks match the activity's declared actions against
 * PermissionDomain's per-company map. Remote work goes through the session's IServiceInvoker via
 * InvokeCtrlService, and parseTreeSelect reshapes flat lists into id/pId maps for tree pickers.
 */
package org.evlaren.web.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpRedirectException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.permission.domain.PermissionDomain;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.action.core.BfpActionSupport;
import org.evlaren.web.action.core.IBfpAction;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.BfpMainContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.servlet.IServiceInvoker;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.CustomPageHelper;

public class BfpMain extends BfpActionSupport implements IBfpAction, IBfpMain {
	/**
	 * Fixed logger that execute uses for its timing line; logger() below gives subclasses one
	 * named after themselves.
	 */
	private Logger logger = Logger.getLogger(BfpMain.class);
	private Logger curlogger = null;

	/**
	 * Created on first use and named after the runtime class, so a subclass logs under its own
	 * name. When the system runs in debug mode the level is forced to DEBUG once, at creation.
	 */
	protected Logger logger() {
		if (curlogger == null) {
			curlogger = Logger.getLogger(this.getClass());
			if (SystemParametersUtil.isDebugMode()) {
				curlogger.setLevel(Level.DEBUG);
			}
		}
		return curlogger;
	}
	/**
	 * When set, execute and getExecActionResult answer with "eventResult" instead of a page;
	 * setQeruySchemeParam turns it on.
	 */
	private boolean uiEvent = false;

	/**
	 * Cached after the first getCompany, so a later change to the context's "company" is only seen
	 * through setCompany.
	 */
	private CompanyVO company = null;

	/**
	 * Resolved lazily by getBfpActivityContext or injected by setBfpActivityContext; all caching
	 * in this class goes through it.
	 */
	private IBfpActivityContext context = null;

	/**
	 * First looks for "company" in the activity context, then falls back to the logged-in user's
	 * own company. The first non-null result is kept in the field for the rest of this instance's
	 * life.
	 */
	public CompanyVO getCompany() {
		if (company == null && getBfpActivityContext() != null) {
			company = (CompanyVO) getBfpActivityContext().get("company");

			if (company == null) {
				company = getUser().getCompany();
			}
		}

		return company;
	}

	/**
	 * Writes both the field and the activity context, so other instances that share the same
	 * context pick the company up in their own getCompany.
	 */
	public void setCompany(CompanyVO company) {
		this.company = company;
		getBfpActivityContext().put("company", company);
	}

	public boolean isUiEvent() {
		return uiEvent;
	}

	public void setUiEvent(boolean uiEvent) {
		this.uiEvent = uiEvent;
	}

	/**
	 * When true, error handlers write "error" straight to the response and return "none"; the
	 * request parameter isAjaxEvent=true has the same effect.
	 */
	private boolean ajaxEvent = false;

	public boolean isAjaxEvent() {
		return ajaxEvent;
	}

	public void setAjaxEvent(boolean ajaxEvent) {
		this.ajaxEvent = ajaxEvent;
	}

	/**
	 * Maps a UI component code to a two-element list [isDisabled, isVisible], filled by
	 * enrollComponentStatus; execute publishes it as "componentStatus".
	 */
	private Map componentStatus = new HashMap();

	/**
	 * Fetched from the bean factory on the first permissionMap call and bound to this login
	 * number.
	 */
	private PermissionDomain permissionDomain;



	public void initial() throws BfpException {

	}

	/**
	 * Builds the option lists for relation properties shown on the activity's main UI. Loaded data
	 * is cached in the context under "allInitialData", keyed by company oid, so the "initialData"
	 * service runs once per company per activity context. The service receives one List of
	 * [MProperty, query scheme] pairs and answers with a map from each MProperty to its list of
	 * value objects. Each call then turns that map into view data: Node lists for single-valued
	 * relations, plain lists for multi-valued ones, published under the property code.
	 */
	public void initialData() throws BfpException {
		
		// VO 缓存
		Map<String, Map> all = (Map) getBfpActivityContext().get("allInitialData");
		// The per-company cache lives in the activity context, so it outlives this action instance
		// and is shared by later requests on the same activity.
		if (all == null) {
			all = new HashMap<>();
			getBfpActivityContext().put("allInitialData", all);
		}

		// 取公司相关数据, 同一个公司下没有必要重复取初始化数据
		Map initialData = all.get(getCompany().getOid());

		// Publishes the cached map, or null on a miss, so getDefaultCompany sees the current
		// company's data; a fresh load below replaces it.
		getBfpActivityContext().put("initialData", initialData);
		if (initialData == null) {

			initialData = new HashMap();
			List argumentList = new ArrayList();

			List uiList = this.getMActivity().getMUIMain().getMUIList();

			// Walks every UI of the main UI and every item in it; null lists simply end their
			// loop.
			for (int k = 0; uiList != null && k < uiList.size(); k++) {
				MUI mui = (MUI) uiList.get(k);

				if (mui != null) {
					List uiItemList = mui.getMUIItemList();

					for (int i = 0; uiItemList != null && i < uiItemList.size(); i++) {
						MUIItem item = (MUIItem) uiItemList.get(i);

						// Only property items (item type 1) rendered as component type 2 qualify,
						// and only if their property has a relation and the item has a query
						// scheme.
						if (item.getMUIItemTypeCon() == 1
								&& ((MPropertyItem) item)
										.getMUIComponentTypeCon() == 2) {

							MProperty property = ((MPropertyItem) item).getMProperty();

							if (property != null
									&& property.getMRelation() != null
									&& ((MPropertyItem) item)
											.getMQueryScheme() != null) {
								// Each request entry is a two-element list, property first and
								// query scheme second.
								List argument = new ArrayList(2);
								argument.add(property);
								argument.add(((MPropertyItem) item)
										.getMQueryScheme());

								argumentList.add(argument);
							}

						}
					}
				}
			}

			// If no item qualifies, no service call is made and the empty map is neither published
			// nor cached, so the next call scans the UI again.
			if (argumentList.size() != 0) {
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(argumentList);
				param.setParamType(List.class);

				paramList.add(param);

				initialData = (Map) InvokeCtrlService("initialData", paramList);

				getBfpActivityContext().put("initialData", initialData);

				all.put(getCompany().getOid(), initialData);
			}
		}

		// Runs on cached and fresh data alike. Objects carrying the add-info "tmp_initialData" are
		// removed from the lists in place, which also prunes the cached copy.
		Iterator i = initialData.entrySet().iterator();

		while (i.hasNext()) {

			Map.Entry e = (Map.Entry) i.next();
			if (e.getValue() != null) {
				Iterator it = ((List) e.getValue()).iterator();

				while (it.hasNext()) {
					IBfpValueObject o = (IBfpValueObject) it.next();
					if (o.getAddInfo("tmp_initialData") != null) {
						it.remove();
					}
				}
			}

			// Multiplicity 1 is a single-valued relation and becomes a list of Node(key=oid,
			// text=display property, source object).
			if (((MProperty) e.getKey()).getMRelation()
					.getMMultiplicityTypeCon() == 1) {

				List comboboxList = new ArrayList();
				// For the "company" property the user's own company is skipped in the loop and, if
				// it was among the options, inserted first. Example: options [A, userCompany, B]
				// become nodes [userCompany, A, B].
				if (((MProperty) e.getKey()).getCode().equals("company")) { // 如果是公司，要把主帐户加进去
					Object value = null;
					String key = null;
					boolean b = false;

					for (int j = 0; e.getValue() != null
							&& j < ((List) e.getValue()).size(); j++) {
						Object o = ((List) e.getValue()).get(j);
						if (o.equals(getUser().getCompany())) {
							b = true;
						}else{
							try {
								value = BeanUtils
										.getProperty(
												o,
												((MProperty) e.getKey())
														.getMRelation()
														.getMProperty()
														.getCode());
								key = BeanUtils.getProperty(o, "oid");

							} catch (Exception ex) {
								ex.printStackTrace();
							}

							// If the relation's display property cannot be read, the object itself
							// is used, so its toString() becomes the node text.
							value = (value == null) ? o : value;

							Node node = new Node(key, value.toString(), o);
							comboboxList.add(node);
						}
						

					}
					Object defaultCompany = null;
					try {
						defaultCompany = BeanUtils
								.getProperty(
										getUser().getCompany(),
										((MProperty) e.getKey())
												.getMRelation().getMProperty()
												.getCode());

						key = BeanUtils.getProperty(getUser().getCompany(),
								"oid");

					} catch (Exception e1) {
					}
					

					// The user's company is prepended only when it appeared among the loaded
					// options.
					if (b) {
						Node node = new Node(key,
								defaultCompany.toString(), getUser().getCompany());
						 comboboxList.add(0, node);
					} 

				} else {

					// Other single-valued relations get one Node per object, in the order the
					// service returned them.
					for (int j = 0; e.getValue() != null
							&& j < ((List) e.getValue()).size(); j++) {
						Object value = null;
						String key = null;
						Object o = ((List) e.getValue()).get(j);
						try {
							value = BeanUtils.getProperty(o,
											((MProperty) e.getKey())
													.getMRelation()
													.getMProperty().getCode());

							key = BeanUtils.getProperty(o, "oid");

						} catch (Exception ex) {
							ex.printStackTrace();
						}

						value = (value == null) ? o : value;

						Node node = new Node(key, value.toString(), o);
						comboboxList.add(node);

					}
				}
				addInitData(((MProperty) e.getKey()).getCode(), comboboxList);
			} else if (((MProperty) e.getKey()).getMRelation()
					.getMMultiplicityTypeCon() == 2) {
				// Multiplicity 2 is a multi-valued relation. Its objects are copied into a new
				// list, so the view's list is distinct from the cached one while sharing the same
				// elements.
				List checkboxList = new ArrayList();
				for (int j = 0; e.getValue() != null
						&& j < ((List) e.getValue()).size(); j++) {
					checkboxList.add(((List) e.getValue()).get(j));
				}

				addInitData(((MProperty) e.getKey()).getCode(), checkboxList);

			}
		}

	}

	public void closeMain() throws BfpException {

	}

	public void fresh() throws BfpException {

	}

	/**
	 * 获取菜单activity 方法
	 */
	public MActivity getMActivity() {
		// Resolves the current screen's activity: no company, the menu from the node code, and the
		// "activitycode" request parameter.
		return getMActivity(null, getMenuOid());
	}

	public MActivity getMActivity(CompanyVO company) {
		return getMActivity(company, getMenuOid());

	}

	public MActivity getMActivity(CompanyVO company, String menuoid) {
		return getMActivity(company, getParameter("activitycode"), menuoid);

	}

	/**
	 * A "Virtual_" prefix is stripped, then a cache key is built from company, menu and code.
	 * Example: company oid C1, menu M9, code Sale gives "company_C1_menu_M9_ac_Sale_". Lookup
	 * order is the activity context under key+"activity", then the virtual context under
	 * "Virtual_"+code, then the virtual context under key+code. Only if all three miss is
	 * getActivityAllByCode called with login, code, company and menu. Service failures are printed
	 * and yield null.
	 */
	public MActivity getMActivity(CompanyVO company, String activityCode, String menuoid) {

		if (activityCode != null && activityCode.startsWith("Virtual_")) {
			activityCode = activityCode.substring("Virtual_".length());
		}

		String key = (company == null) ? "" : "company_" + company.getOid()
				+ "_";
		key += (menuoid == null) ? "" : "menu_" + menuoid + "_";
		key += (activityCode == null) ? "" : "ac_" + activityCode + "_";

		MActivity activity = (MActivity) getBfpActivityContext().get(key + "activity");

		activity = (activity != null) ? activity : (MActivity) getVirtualActivityContext()
				.get("Virtual_" + activityCode);
		activity = (activity != null) ? activity : (MActivity) getVirtualActivityContext()
				.get(key + activityCode);

		if (activity == null) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(getLoginNo(), String.class));
			paramList.add(new ServiceParam(activityCode, String.class));
			paramList.add(new ServiceParam(company, CompanyVO.class));
			paramList.add(new ServiceParam(menuoid, String.class));

			try {
				
				activity = (MActivity) getServiceInvoker().servcieInvoker(null,
								"getActivityAllByCode", paramList);
				// Only a found activity is cached, so a missing one triggers the service call
				// again on every lookup.
				if (activity != null) {
					getBfpActivityContext().put(key + "activity", activity);
					// the screen's own activity is also its context's "activity", where the dispatcher
					// and the screens that read another screen's context keep and look for it
					if (company == null) {
						getBfpActivityContext().put("activity", activity);
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return activity;
	}

	public MActivity getMActivityByCode(CompanyVO company, String activityCode) {
		return getMActivityByCode(company, activityCode, getMenuOid());
	}

	/**
	 * 通过业务编号查询业务对象 company 所属企业 activityCode 业务编号
	 */
	public MActivity getMActivityByCode(CompanyVO company,
			String activityCode, String menuoid) {
		if (StringUtils.isEmpty(activityCode))
			return null;

		String key = (company == null) ? "" : "company_" + company.getOid()
				+ "_";

		key += (menuoid == null) ? "" : "menu_" + menuoid + "_";
		key += (activityCode == null) ? "" : "ac_" + activityCode + "_";

		MActivity activity = (MActivity) getBfpActivityContext().get(key + "activity");

		if (activity == null) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(getLoginNo(), String.class));
			paramList.add(new ServiceParam(activityCode, String.class));
			paramList.add(new ServiceParam(company, CompanyVO.class));
			paramList.add(new ServiceParam(menuoid, String.class));

			try {
				activity = (MActivity) getServiceInvoker().servcieInvoker(null,
						"getActivityAllByCode", paramList);
				if (activity != null) {
					getBfpActivityContext().put(key + "activity", activity);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return activity;
	}

	/**
	 * Null when no activity resolves; the second getMActivity call is answered from the context
	 * cache.
	 */
	public MClass getMClass() {
		return (getMActivity() == null) ? null : getMActivity().getMClass();

	}

	/**
	 * Runs the named service in the scope of the current activity's code, through
	 * getServiceInvoker, which first stamps the company and the caller's address on the invoker.
	 */
	public Object InvokeCtrlService(String serviceCode, List serviceParamList)
			throws BfpException {

		return getServiceInvoker().servcieInvoker(getMActivity().getCode(),
				serviceCode, serviceParamList);
	}

	/**
	 * Each declared type comes from paramTypes[i] when present, else from the value's runtime
	 * class, with Object.class for nulls. Example: params ["x", null] and paramTypes null give
	 * String.class and Object.class. A shorter paramTypes array only covers the leading positions.
	 */
	public Object InvokeCtrlService(String serviceCode, Object[] params,
			Class[] paramTypes) throws BfpException {

		List<ServiceParam> paramList = new ArrayList();

		for (int i = 0; i < params.length; i++) {
			Class c = null;
			if (paramTypes != null && paramTypes.length > i) {
				c = paramTypes[i];
			} else {
				c = params[i] == null ? Object.class : params[i].getClass();
			}

			paramList.add(new ServiceParam(params[i], c));
		}

		return InvokeCtrlService(serviceCode, paramList);
	}

	/**
	 * Single-parameter form: paramType wins when given, otherwise the type is inferred as in the
	 * array form.
	 */
	public Object InvokeCtrlService(String serviceCode, Object param,
			Class paramType) throws BfpException {

		List<ServiceParam> paramList = new ArrayList();
		Class c = null;
		if (paramType == null) {
			c = param == null ? Object.class : param.getClass();
		} else {
			c = paramType;
		}
		paramList.add(new ServiceParam(param, c));

		return InvokeCtrlService(serviceCode, paramList);
	}

	public void handleException(Exception ex) {

	}


	/**
	 * 管理Ui组件的可用性 参数:
	 * 
	 * @param component
	 *            ：Ui组件编号 isDisabled：是否可用
	 * @param isVisible
	 *            ：是否可见
	 */
	protected void enrollComponentStatus(String component,
			boolean isDisabled, boolean isVisible) {

		// A later call for the same component replaces its earlier entry; the ternaries only box
		// the two flags.
		List statusList = new ArrayList();
		statusList.add(isDisabled == true ? true : false);
		statusList.add(isVisible == true ? true : false);
		componentStatus.put(component, statusList);
	}

	@Override
	public String execute() throws Exception {
		// Start time for the info-level timing line logged after the action runs.
		long startTime = System.currentTimeMillis();
		try {

			// An exception placed on the value stack under model._autoThrow is rethrown at once
			// and handled by the same catch blocks as any other failure.
			Exception e = (Exception) findValue("model._autoThrow");
			if (e != null) {
				throw e;
			}

			// 单点登录
			if (getLoginNo() == null&& 
					WebServiceContext.instance().getSession() != null&&
					ServiceContext._singleton().getLogInNo()!=null) {
				// Single sign-on: when the session has no login but the web-service session and
				// ServiceContext know one, the login number, user and service invoker are copied
				// into the session. This only happens if the user resolves.
				String loginNo = ServiceContext._singleton().getLogInNo();
				UserVO user = ServiceContext._singleton().getUser(loginNo);

				if (user != null) {
					getSession().put("logInNo", loginNo);
					getSession().put("user", user);
					getSession().put("serviceInvoker", WebServiceContext.instance().getServiceInvoker());
				}
			}
			// Still no login after the single-sign-on attempt, so the login view is returned.
			if (getLoginNo() == null) {
				return "login";
			}

			if (this.getMActivity() == null) {
				throw new BfpException(
						"the current MAcitivity is null ,please to set!");
			}

			// View data is registered before the action runs: the main UI code (null without a
			// main UI), the activity, the component status map and the JSP path derived from the
			// package.
			addInitData("main", this.getMActivity().getMUIMain() == null ? null : this.getMActivity()
							.getMUIMain().getCode());

			addInitData("mActivity", this.getMActivity());
			addInitData("componentStatus", componentStatus);
			addInitData("path", getMUIPath());

			// 根据输入信息过去相应的action方法
			initData(this.getAction());

			// Runs the action in three steps, initData, checkAction and execAction, each of which
			// resolves the action again from the "operation" parameter. Any exception skips the
			// remaining steps.
			checkAction(this.getAction());
			execAction(this.getAction());

			if (logger.isInfoEnabled()) {
				long endTime = System.currentTimeMillis();
				logger.info("started at " + startTime + " ended at " + endTime
						+ " total process " + (endTime - startTime) + "ms.");
			}

			// checkCustomPage returns false here, so the mapped result is returned; if a subclass
			// accepts it, control reaches "mainCustomPage" below.
			String result = getExecActionResult(this.getAction());
			if (!checkCustomPage(result))
				return result;

		} catch (BfpRedirectException ex0) {
			// The shown message falls back from the exception's own message, to its cause's
			// message, to a generic error text. This branch checks only the uiEvent flag, not the
			// isUiEvent parameter, before choosing "eventResult".
			addInitData("exception", ex0);
			addActionError(ex0.getMessage() == null ? (ex0.getCause() == null ? "系统发生错误！"
					: ex0.getCause().getMessage())
					: ex0.getMessage());
			if (this.isUiEvent()) {
				addInitData("returnValue", "error");
				return "eventResult";
			} else if (this.isAjaxEvent()
					|| "true".equals(getParameter("isAjaxEvent"))) {
				try {
					getResponse().getWriter().write("error");
					return "none";
				} catch (IOException e) {
					return "none";
				}
			}
			return "mainErrorRedirect";
		} catch (BfpException ex) {

			ex.printStackTrace();
			
			// execAction wraps an action method's own exception in InvocationTargetException
			// inside BfpException. The target is unwrapped here so the real message is shown, and
			// a non-BfpException target is wrapped once more.
			if (ex.getCause() instanceof InvocationTargetException) {
				Throwable e = ((InvocationTargetException) ex.getCause())
						.getTargetException();
				e = (e instanceof BfpException) ? e : new BfpException(e);

				addInitData("exception", e);
				addActionError(e.getMessage() == null ? (e.getCause() == null ? "系统发生错误！"
						: e.getCause().getMessage())
						: e.getMessage());
			} else {
				addInitData("exception", ex);
				addActionError(ex.getMessage() == null ? (ex.getCause() == null ? "系统发生错误！"
						: ex.getCause().getMessage())
						: ex.getMessage());
			}

			// Unlike the other two branches, this one also treats the request parameter
			// isUiEvent=true as a UI event.
			if (this.isUiEvent() || "true".equals(getParameter("isUiEvent"))) {
				addInitData("returnValue", "error");
				return "eventResult";
			} else if (this.isAjaxEvent()
					|| "true".equals(getParameter("isAjaxEvent"))) {
				try {
					getResponse().getWriter().write("error");
					return "none";
				} catch (IOException e) {
					return "none";
				}
			}

			// A redirect exception thrown from inside a reflected action method leads to
			// "mainErrorRedirect"; every other BfpException leads to "mainError".
			if (ex.getCause() instanceof InvocationTargetException
					&& ((InvocationTargetException) ex.getCause())
							.getTargetException() instanceof BfpRedirectException) {
				return "mainErrorRedirect";
			} else {
				return "mainError";
			}

		} catch (Exception ex) {
			ex.printStackTrace();

			// Any other exception is wrapped in BfpException, and its message passes through
			// StringUtils.convertSpecialChar before it is shown.
			Exception ex1 = new BfpException(ex);

			addInitData("exception", ex1);
			addActionError(StringUtils
					.convertSpecialChar(ex1.getMessage() == null ? (ex1
							.getCause() == null ? "系统发生错误！" : ex1.getCause()
							.getMessage()) : ex1.getMessage()));

			if (this.isUiEvent()) {
				addInitData("returnValue", "error");
				return "eventResult";
			} else if (this.isAjaxEvent()
					|| "true".equals(getParameter("isAjaxEvent"))) {
				try {
					getResponse().getWriter().write("error");
					return "none";
				} catch (IOException e) {
					return "none";
				}
			}

			return "mainError";

		} finally {
			/**
			 * 当业务主框架事件执行完成后 1. 资源回收
			 */
			ServiceContext._singleton().removeConnection(getLoginNo());
		}

		// Reached only when checkCustomPage accepts the result. The finally block above has
		// already released this login's connection in ServiceContext, on every path including this
		// one.
		return "mainCustomPage";
	}


	public void initData(MAction action) throws BfpException {
		// Delegates to the initialStatus hook, which does nothing in this class.
		initialStatus(action);
	}
	public void checkAction(MAction action) throws BfpException {
		
	}
	
	
	/**
	 * 获得默认公司
	 * 如果在session中没有保存当前用户已经选择的企业那么使用用户默认企业
	 * @return CompanyVO对象
	 * @throws BfpException
	 */
	protected CompanyVO getDefaultCompany() throws BfpException {
		// The session attribute user_current_company holds the company the user last chose.
		// initialData is loaded first if the context has none. When a property coded "company" has
		// options, the saved company is returned if it is one of them, otherwise the first option.
		// The context flag noDefaultCompany=true short-circuits to getCompany(), as does having no
		// company options at all.
		CompanyVO defaultCompany = (CompanyVO) getRequest().getSession().getAttribute("user_current_company");

		Map map = (Map) getBfpActivityContext().get("initialData");
		if (map == null) {
			initialData();
			map = (Map) getBfpActivityContext().get("initialData");
		}

		if (map != null) {
			Iterator it = map.keySet().iterator();

			while (it.hasNext()) {
				Object o = it.next();
				if ("company".equals(com.opensymphony.util.BeanUtils.getValue(o, "code"))) {

					if (getBfpActivityContext().get("noDefaultCompany") != null
							&& (Boolean) getBfpActivityContext().get("noDefaultCompany")) {
						return getCompany();
					}

					Collection list = (Collection) map.get(o);
					if (list != null && list.size() > 0) {
						if (list.contains(defaultCompany)) {
							return defaultCompany;
						} else {
							return (CompanyVO) list.iterator().next();
						}
					}
				}
			}
		}

		return getCompany();
	}

	/**
	 * 检查代码中指定的权限是否在模板中如果不存在则会严重模板设定错误
	 */
	public void checkActionAuthority() throws BfpException {

		// Writes "true" or "false" to the response for the action code in the "actionCode" request
		// parameter, checked against the current activity in every company.
		boolean permission = getActionAuthority();

		try {
			getResponse().getWriter().write(String.valueOf(permission));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据参数
	 * 
	 * @return 检查权限结果
	 * @throws BfpException
	 */
	protected boolean getActionAuthority() throws BfpException {
		String actionCode = getParameter("actionCode");

		return getActionAuthority(actionCode);
	}

	/**
	 * 检查代码中指定的权限 指定的权限是否在模板中如果不存在则会严重模板设定错误
	 */
	public boolean getActionAuthority(String actionCode) throws BfpException {

		// Null company means any company's grant is enough; see getActionPermission.
		return getActionPermission(null, null, actionCode);

	}

	/**
	 * 检查代码中指定的权限 指定的权限是否在模板中如果不存在则会严重模板设定错误
	 */
	public boolean getActionAuthority(String actionCode, String activityCode)
			throws BfpException {
		return getActionPermission(null, activityCode, actionCode);
	}

	/**
	 * 检查是否是创建者 正常情况下 已经保存的数据 这个条件应该是满足的，万一保存会重复检查企业，可能会不匹配．
	 */
	protected boolean isCreator(IBfpValueObject vo) {
		// A null creator is never the creator; otherwise the users must be equal or share the same
		// user code.
		if (vo.getCreator() != null
				&& (vo.getCreator().equals(getUser()) || getUser().getCode().equals(vo.getCreator().getCode()))) {
			return true;

		}
		return false;
	}
	/**
	 * 是否是集团管理员
	 */
	protected boolean isGroupAdmin(){
		// True only for an admin whose company oid is exactly "_DefaultCompanyOId"; an admin
		// without a company gets false.
		if(getUser().isAdmin() && getUser().getCompany() != null) {
			String companyOid = getUser().getCompany().getOid();
			if(!"_DefaultCompanyOId".equals(companyOid)) {
				return false;
			}
		}else {
			return false;
		}

		return true;
	}
	/**
	 * 对基本操作进行权限检查
	 * 
	 * @param vo
	 *            数据对象 可以为null 如果不为null检查数据对象所属企业权限<br>
	 *            vo为null查询所有企业包括默认企业
	 * 
	 * @param actionCode
	 *            操作编码
	 * @throws BfpException 
	 */
	protected void checkActionPermission(IBfpValueObject vo, String actionCode) throws BfpException {
		// Checks run in order: a group admin passes at once, then the record's creator passes for
		// modify, remove or view. After that the permission is checked within the record's
		// company, or across all companies when there is no record or it carries the add-info
		// permission_nocompany=TRUE. On refusal a BfpException with code "checkActionPermission"
		// is thrown, worded for the business when vo is null and for the data otherwise.
		if(this.isGroupAdmin()) {
			return;
		}
		List<String> al = CollectionUtils.list(new Object[]{"modify", "remove", "view"});
		if (vo != null && isCreator(vo) && al.contains(actionCode) ) {
			return;
		}
		
		CompanyVO company = null;
		if (vo != null && !Boolean.TRUE.equals(vo.getAddInfo("permission_nocompany"))) {
			company = vo.getCompany();
		}
		if (getActionPermission(company, null, actionCode)) {
			return;
		}
 
		MActivity ma = getMActivity(company);
		String name = getActionName(ma, actionCode);
		String err = vo == null ? "您没有该业务的“" + name + "”权限!" : "您没有该数据的“" + name + "”权限!";
		BfpException e = new BfpException(err);
		e.setCode("checkActionPermission");
		throw e;
	}

	/**
	 * company 企业对象
	 * 
	 * activityCode 业务编码
	 * 
	 * code 权限编码
	 */
	protected boolean getActionPermission(CompanyVO company,
			String activityCode, String actionCode) throws BfpException {
		return getActionPermission(company, activityCode, actionCode,
				getMenuOid());
	}

	/**
	 * The domain object is created once per instance, but getAllPermission is asked again on every
	 * call.
	 */
	private Map permissionMap() throws BfpException {
		Map permissions = null;
		if (permissionDomain == null) {
			permissionDomain = (PermissionDomain) BeanFactoryUtil
					._singleton()
					.getBean("permissionDomain");
			permissionDomain.setLoginNo(this.getLoginNo());
		}

		permissions = permissionDomain.getAllPermission();
		return permissions;
	}

	/**
	 * company 企业对象
	 * 
	 * activityCode 业务编码
	 * 
	 * code 权限编码
	 */
	protected boolean getActionPermission(CompanyVO company,
			String activityCode, String actionCode, String menuoid)
			throws BfpException {
		// With no activity code, the activity comes from company and menu and its code is taken
		// from it. An action code the activity does not declare counts as granted. For
		// permission-map entries keyed by CompanyVO, a null company lets any company's grant
		// succeed, while a given company consults only the entry with the same oid and decides by
		// it alone. Inside an entry the activity is looked up as activityOid$menuOid (example
		// "A1$M9"), falling back to getMActivityByCode without a menu.
		MActivity ma = null;
		if (StringUtils.isEmpty(activityCode)) {
			ma = getMActivity(company, menuoid);
			activityCode = ma.getCode();
		} else {
			ma = getMActivityByCode(company, activityCode, menuoid);
		}

		String name = getActionName(ma, actionCode);
		// 模版中没有此权限
		if (name == null) {
			return true;
		}

		Map permissions = permissionMap();

		if (permissions != null) {
			Iterator it = permissions.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				if (!(entry.getKey() instanceof CompanyVO)) {
					continue;
				}

				Map<String, MActivity> m = null;
				if (company == null) {
					m = (Map<String, MActivity>) entry.getValue();
				} else if (((CompanyVO) entry.getKey()).getOid().equals(
						company.getOid())) {
					m = (Map<String, MActivity>) entry.getValue();
				}

				if (m != null) {
					MActivity tempma = null;
					if (menuoid != null) {
						String key = ma.getOid() + "$" + menuoid;
						tempma = m.get(key);
					}

					if (tempma == null) {
						tempma = getMActivityByCode(company, activityCode, null);
					}

					for (int i = 0; tempma != null
							&& i < tempma.getMActivityActionList().size(); i++) {
						MActivityAction maa = (MActivityAction) tempma
								.getMActivityActionList().get(i);
						// 有当前菜单权限就满足需要
						if (maa.getMAction().getCode().equals(actionCode)
								&& maa.isPermission()) {
							return true;
						}
					}

					if (company != null) {
						return false;
					}
				}
			}

			return false;

		}
		return false;
	}

	/**
	 * Returns the declared action's name, or null when ma is null or the code is not in its action
	 * list; getActionPermission reads null as "not declared".
	 */
	protected String getActionName(MActivity ma, String actionCode) {
		for (int i = 0; ma != null
				&& i < ma.getMActivityActionList().size(); i++) {
			MActivityAction activityAction = (MActivityAction) ma
					.getMActivityActionList().get(i);

			if (activityAction.getMAction().getCode().equals(actionCode)) {
				return activityAction.getMAction().getName();
			}
		}

		return null;
	}

	/**
	 * 根据 Action 执行对应的方法， 如果是初始化、刷新、关闭则调用对应方法， 其它的通过反射进行方法调用
	 * 
	 * 如果没有对用的方法， 会报异常
	 */
	public void execAction(MAction action) throws BfpException {
		// The codes initial, fresh and closeMain call their hooks directly. Any other code must be
		// a public no-argument method on the runtime class. A missing method becomes
		// BfpException(NoSuchMethodException), and a method's own exception arrives as
		// BfpException(InvocationTargetException), which execute unwraps.
		if (action.getCode().equals("initial")) {
			this.initial();
		} else if (action.getCode().equals("fresh")) {
			this.fresh();
		} else if (action.getCode().equals("closeMain")) {
			this.closeMain();
		} else {
			try {
				Method method = this.getClass().getMethod(action.getCode(),
						null);
				method.invoke(this, null);
				
			} catch (NoSuchMethodException e) {
				throw new BfpException(e);
			} catch (Exception e) {
				throw new BfpException(e);
			}

		}

	}

	/**
	 * Parsed once per instance by getCustemResults from the custompage property page.results.
	 */
	private Map custemResults = null;

	/**
	 * Commas and semicolons both separate entries, and each entry is name:page; entries without a
	 * colon are skipped and order is kept. Example: "a:x.jsp,b:y.jsp;c" gives {a=x.jsp, b=y.jsp}.
	 * In "a:b:c" only b is kept as the value.
	 */
	protected Map getCustemResults() {
		if (custemResults == null) {
			String results = new BfpPropertiesConfig("custompage")
					.getConfigProperty("page.results");

			custemResults = new LinkedHashMap();

			if (StringUtils.isNotEmpty(results)) {
				results = results.replace(",", ";");

				String[] arr = results.split(";");

				for (int i = 0; i < arr.length; i++) {
					String kv = arr[i];
					String[] kvs = kv.split(":");

					if (kvs.length > 1) {
						custemResults.put(kvs[0], kvs[1]);
					}
				}
			}
		}

		return custemResults;
	}

	/**
	 * 检查自定义页面结果集
	 */
	protected boolean checkCustomPage(String result) {

		// Returning false makes execute return the mapped result instead of "mainCustomPage".
		return false;
	}

	/*
	 * 根据action 的方法返回结果 找对应的结果跳转的页面
	 */
	public String getExecActionResult(MAction action) {

		// initial and fresh always render "mainInitial", whatever the event flags are. Otherwise a
		// UI event gives "eventResult", an ajax event "none", and a plain request "mainSuccess".
		if (action.getCode().equals("initial")) {
			return "mainInitial";
		}

		if (action.getCode().equals("fresh")) {
			return "mainInitial";
		}

		if (this.isUiEvent()) {
			return "eventResult";
		} else if (this.isAjaxEvent()
				|| "true".equals(getParameter("isAjaxEvent"))) {
			return "none";
		}

		return "mainSuccess";
	}

	/**
	 * 把前台传递来的数据存放视图中
	 */
	protected void enrollOprValueObject(Object value) {
		// Stored in the activity context under "oprValueObject", so it outlives this request.
		this.getBfpActivityContext().put("oprValueObject", value);
	}

	/**
	 * 根据请求参数 operation 在当前业务的操作中查找对应的操作
	 */
	public MAction getAction() {
		// Reads the raw request through ServletActionContext and matches it against the action
		// codes the activity declares. Without an activity or a match, the base class decides.
		String operation = ServletActionContext.getRequest().getParameter(
				"operation");

		if (this.getMActivity() != null) {

			List actionList = this.getMActivity().getMActivityActionList();

			if (actionList != null) {
				for (int i = 0; i < actionList.size(); i++) {
					MActivityAction activityAction = (MActivityAction) actionList
							.get(i);

					if (activityAction.getMAction().getCode().equals(operation)) {
						return activityAction.getMAction();
					}
				}

			}

			return super.getAction();
		}

		return super.getAction();
	}

	public IServiceInvoker getServiceInvoker() {
		// The invoker is the session's object, stored at login or by the single-sign-on branch of
		// execute. Company and remote address/host are stamped on it at every call, so the stamps
		// are shared by all screens of the session.
		IServiceInvoker serviceInvoker = (IServiceInvoker) this.getSession()
				.get("serviceInvoker");
		serviceInvoker.setCompany(this.getCompany());

		if (this.getRequest() != null) {
			serviceInvoker.setFromIP(this.getRequest().getRemoteAddr());
			serviceInvoker.setFromHost(this.getRequest().getRemoteHost());
		}

		return serviceInvoker;
	}

	public BfpMainContext getBfpMainContext() {
		// One BfpMainContext per HTTP session, created on first use.
		BfpMainContext mainContext = (BfpMainContext) this.getSession().get("mainContext");
		if (mainContext == null) {
			mainContext = new BfpMainContext();
			this.getSession().put("mainContext", mainContext);
		}

		return mainContext;
	}

	public IBfpActivityContext getBfpActivityContext() {
		// The key is login number plus the activitycode parameter, for example "u01"+"Sale" gives
		// "u01Sale"; a missing parameter concatenates as "u01null". Once resolved, the field keeps
		// the same context for this instance.
		if (context == null) {
			context = getBfpMainContext().getContext(getLoginNo() + getParameter("activitycode"));
		}

		if (context == null) {
			context = new BfpActivityContext();
			getBfpMainContext().setContext(getLoginNo() + getParameter("activitycode"), context);
		}

		return context;
	}

	public IBfpActivityContext getVirtualActivityContext() {
		// One virtual context per login, keyed login+"Virtual_" and shared across activities;
		// getMActivity searches it for virtual activities.
		IBfpActivityContext context = getBfpMainContext().getContext(getLoginNo() + "Virtual_");

		if (context == null) {
			context = new BfpActivityContext();
			getBfpMainContext().setContext(getLoginNo() + "Virtual_", context);
		}

		return context;

	}



	public void setBfpActivityContext(IBfpActivityContext context) {
		this.context = context;
	}

	public void changeCompany() throws BfpException {
	};

	public void setQeruySchemeParam() throws BfpException {
		// Marks a UI event, clears the context's promptParam and viewSchemeStatus maps in place
		// (only if present), and answers "true".
		setUiEvent(true);

		Map params = (Map) this.getBfpActivityContext().get("promptParam");

		if (params != null) {
			params.clear();
		}

		Map status = (Map) this.getBfpActivityContext().get("viewSchemeStatus");

		if (status != null) {
			status.clear();
		}

		addInitData("returnValue", "true");
	}

	/**
	 * 根据当前类的包名生成页面路径
	 */
	protected String getMUIPath() {
		// Drops the first two package segments and the last two names. Example:
		// org.evlaren.sales.order.main.OrderMain yields "jsp/sales/order".
		StringBuffer path = new StringBuffer("jsp");
		String[] dir = StringUtils.split(this.getClass().getName(), ".");
		for (int i = 2; dir != null && i < dir.length - 2; i++) {
			path.append("/").append(dir[i]);
		}
		return path.toString();
	}

	/**
	 * 设置actionCode指定的操作是否可见及权限
	 */
	protected void enrollActionStatus(String actionCode, boolean isDisabled, boolean isVisibility) {
		// Changes the cached MActivityAction in place, so the change persists in the activity
		// context for later requests. Only the first match is touched, and isDisabled is passed
		// straight into setPermission.
		List activityActions = this.getMActivity().getMActivityActionList();
		for (int i = 0; activityActions != null && i < activityActions.size(); i++) {
			MActivityAction action = (MActivityAction) activityActions.get(i);
			if (action.getMAction().getCode().equals(actionCode)) {
				action.setHide(!isVisibility);
				action.setPermission(isDisabled);
				break;
			}
		}
	}

	public void initialStatus(MAction mAction) {
		  
	}

	public String getNodeCode() {
		// A nodeCode parameter other than "undefined" or "null" is remembered in the user's
		// add-info, both per activity (nodeCode_<activitycode>) and as currentNodeCode. Without an
		// activitycode the value read back is null, so the console context's currentNodeCode is
		// used. A non-empty result is also published as "nodeCode"; otherwise "" is returned.
		String activitycode = getParameter("activitycode");
		activitycode = activitycode == null ? "" : activitycode;
		String key = "nodeCode_" + activitycode;

		String nodeCode = getParameter("nodeCode");

		if (getUser() != null && StringUtils.isNotEmpty(nodeCode)
				&& !"undefined".equals(nodeCode) && !"null".equals(nodeCode)) {
			getUser().setAddInfo(key, nodeCode);
			getUser().setAddInfo("currentNodeCode", nodeCode);
		}

		nodeCode = (getUser() == null || StringUtils.isEmpty(activitycode)) ? null
				: (String) getUser().getAddInfo(key);
		if (nodeCode == null) {
			BfpActivityContext context = (BfpActivityContext) this
					.getBfpMainContext().getContext(
							getLoginNo() + "BFP_Console");
			if (context != null) {
				nodeCode = (String) context.get("currentNodeCode");
			}
		}

		if (!StringUtils.isEmpty(nodeCode))
			addInitData("nodeCode", nodeCode);
		else
			nodeCode = "";

		return nodeCode;
	}

	public String getMenuOid() {
		// Takes the part before the first "$" of the node code, so "M9$Sale" gives "M9". The node
		// code officeDesk_UnhandledTask maps to a fixed oid, and anything else gives null.
		String nodeCode = getNodeCode();
		if (!StringUtils.isEmpty(nodeCode)) {
			if (nodeCode.contains("$")) {
				return nodeCode.split("\\$")[0];
			} else if ("officeDesk_UnhandledTask".equals(nodeCode)) {
				return "BFPID000000LYN0004";
			}
		}

		return null;
	}

	public String getCurrentNodeCode() {
		// Unlike getNodeCode this is not kept per activity and does not filter out "undefined" or
		// "null".
		if (getUser() != null && !StringUtils.isEmpty(getParameter("nodeCode"))) {
			getUser().setAddInfo("currentNodeCode", getParameter("nodeCode"));
		}

		String nodeCode = (getUser() == null) ? null
				: (String) getUser().getAddInfo("currentNodeCode");
		if (nodeCode == null) {
			BfpActivityContext context = (BfpActivityContext) this
					.getBfpMainContext().getContext(
							getLoginNo() + "BFP_Console");
			if (context != null) {
				nodeCode = (String) context.get("currentNodeCode");
			}
		}

		return nodeCode;
	}

	protected MenuVO getMenuVO() {
		return getMenuVO(getMenuOid());
	}

	protected MenuVO getMenuVO(String menuOid) {
		// Looks the menu up in the console context's "allMenuMap"; a missing context or map gives
		// null.
		if (StringUtils.isNotEmpty(menuOid)) {
			BfpActivityContext context = (BfpActivityContext) this
					.getBfpMainContext().getContext(
							getLoginNo() + "BFP_Console");
			if (context != null) {
				Map allMenuMap = (Map<String, MenuVO>) context
						.get("allMenuMap");
				return (allMenuMap == null) ? null
						: (MenuVO) allMenuMap.get(menuOid);
			}
		}

		return null;
	}

	protected List findByHQL(String hql) throws BfpException {
		// Sends the HQL as the only String parameter to the current activity's "findByHQL"
		// service.
		List<ServiceParam> paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(hql);
		param.setParamType(String.class);
		paramList.add(param);
		List result = (List) InvokeCtrlService("findByHQL",
				paramList);
		return result;

	}

	protected List findByHQL(String hql, Object[] values) throws BfpException {

		// Same service with a second Object[] parameter carrying the query values.
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(hql, String.class));
		serviceParamList.add(new ServiceParam(values, Object[].class));

		return (List) InvokeCtrlService("findByHQL",
				serviceParamList);
	}

	protected List findBySQL(String sql) throws BfpException {
		List<ServiceParam> paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(sql);
		param.setParamType(String.class);
		paramList.add(param);
		List result = (List) InvokeCtrlService("findBySQL",
				paramList);
		return result;
	}
	@SuppressWarnings("unchecked")
	protected List findBySQLMap(String sql) throws BfpException {
		List<ServiceParam> paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		paramList.add(new ServiceParam(null,Object[].class));
		List result = (List) InvokeCtrlService("findBySQLMap",
				paramList);
		return result;
	}

	protected IBfpValueObject findByPrimaryKey(String mClassCode,String oid) throws BfpException{
		// Two String parameters, class code then oid, for the current activity's
		// "findByPrimaryKey" service.
		List<ServiceParam> paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		
		Object obj = InvokeCtrlService("findByPrimaryKey",
				paramList);
		return obj == null?null:(IBfpValueObject)obj;
	}
	
	protected void executeByHQL(String hql, Object[] values)
			throws BfpException {

		// Whatever the service returns is discarded.
		List<ServiceParam> paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(hql);
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(values);
		param.setParamType(Object[].class);
		paramList.add(param);

		InvokeCtrlService("executeByHQL", paramList);
	}

	protected void executeBySQL(String sql, Object[] values) throws BfpException {
		// Same shape as executeByHQL, sent to "executeBySQL"; the result is discarded.
		List<ServiceParam> paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(sql);
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(values);
		param.setParamType(Object[].class);
		paramList.add(param);

		InvokeCtrlService("executeBySQL", paramList);

	}

	protected List findByProperties(String mClassCode, String[] propertyCodes,
			Object[] propertyValues, short[] mOperatorTypes,
			String[] orderByProperties, short[] mOrderByCon)
			throws BfpException {
		// Six parameters in a fixed order, each with an explicit array type, so null arrays still
		// carry their declared type.
		List result = null;

		List<ServiceParam> paramList = new ArrayList();

		paramList.add(new ServiceParam(mClassCode, String.class));
		paramList.add(new ServiceParam(propertyCodes, String[].class));
		paramList.add(new ServiceParam(propertyValues, Object[].class));
		paramList.add(new ServiceParam(mOperatorTypes, short[].class));
		paramList.add(new ServiceParam(orderByProperties, String[].class));
		paramList.add(new ServiceParam(mOrderByCon, short[].class));

		result = (List) InvokeCtrlService("findByProperties",
				paramList);
		return result;
	}

	protected Object getProperty(String srcProperty, Object srcVO) {
		Object srcp = null;
		// Evaluates a dotted path one OGNL segment at a time on the previous result, so
		// "company.name" reads company and then name. An OGNL failure prints a note and returns
		// null, and any other Throwable is swallowed with null returned.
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
							+ "中getProperty方法出现异常-->"
							+ srcVO.getClass().getName() + "--" + srcProperty);

				}

			}
		} catch (Throwable e) {
		}

		return srcp;
	}
	/**
	 * 需要频繁调用 getMClass 方法请调用该方法
	 * @param code
	 * @return  求进行对象的克隆
	 * @throws BfpException
	 */
	public MClass getMClass(String code) throws BfpException{
		// Cached under "MClass_"+code in the activity context. The loaded class is cloned before
		// caching. A null answer or a failed call yields null, and failures are only printed.
		MClass mClass = (MClass)getBfpActivityContext().get("MClass_"+code);
		
		if(mClass == null){
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(this.getLoginNo(), String.class));
			paramList.add(new ServiceParam(code, String.class));
			try {
				MClass loadedClass = (MClass) getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
				
				if(loadedClass != null){
					mClass = (MClass) loadedClass.clone();
					getBfpActivityContext().put("MClass_"+code, mClass);
				}else
					return null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return mClass;
	}
	
	/**
	 * 
	 * 判断是否是树型选择 数据
	 * @param list
	 * @return
	 */
	public boolean isTreeSelect(List list){
		// Decides on the first element only: it must be a Map with a non-empty String "id" and a
		// non-null "pId".
		if(list == null || list.isEmpty()){
			return false;
		}else{
			if(list.get(0) instanceof Map){
				Map m = (Map)list.get(0);
				if(StringUtils.isNotEmpty((String)m.get("id")) && (m.get("pId") != null) ){
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * <p>Title: parseTreeSelect</p>
	 * <p>Description: 将列表解析为树型选择数据</p>
	 *  
	 * @param list
	 * @return
	 */
	public List parseTreeSelect(List list,MClass mc,String textName){
		// Same as the four-argument form with no key property, so value-object keys fall back to
		// their oid.
		return this.parseTreeSelect(list, mc, textName, null);
	}
	/**
	 * <p>Title: parseTreeSelect</p>
	 * <p>Description: 将列表解析为树型选择数据</p>
	 * @param list 待解析树型 list
	 * @param mc 业务模型
	 * @param textName  VO 文本属性
	 * @param keyName   VO 主键对应属性
	 * @return
	 */
	public List parseTreeSelect(List list,MClass mc,String textName,String keyName){
		// Empty lists and lists already in tree form are returned unchanged. Otherwise the class
		// comes from the first element: a value object's own class, a Node's source object, or mc
		// as package.vo.<code>VO. For each element the key and display text are collected, then
		// parent nodes are fetched by the "ProjectVO" query or by struId prefixes, and the result
		// becomes maps with id, pId, key and value.
		if(list == null || list.isEmpty()){
			return list;
		}else if(isTreeSelect(list)){
			return list;
		}else{
			List<String> oids = null;
			String mClassCode = null;
			String className = null;
			
			if(list.get(0) instanceof IBfpValueObject){
				className = list.get(0).getClass().getName();
				mClassCode = className.substring(className.lastIndexOf(".")+1);
            }else if(list.get(0) instanceof Node && (((Node)list.get(0)).getSrc() != null)){
            	className = ((Node)list.get(0)).getSrc().getClass().getName();
				mClassCode = className.substring(className.lastIndexOf(".")+1);
            }else if(mc != null){
				mClassCode = mc.getCode()+"VO";
				if(StringUtils.isEmpty(mc.getPackageName())){
					try {
						mc = getMClass(mc.getCode());
					} catch (BfpException e1) {
						e1.printStackTrace();
					}
				}
				
				className = mc.getPackageName()+".vo."+ mClassCode;
			}
			
			// When no class can be determined, no query is made and the list goes straight to the
			// final pass.
			if(className != null){
				//找到所有数据对象的oid 及显示名称
				Map<String,String> values = new HashMap<String,String>();
				
				oids = new ArrayList<String>();
				Iterator i = list.iterator();
				while(i.hasNext()){
					Object o = i.next();
					// The key comes from keyName via OGNL, falling back to the oid; the text comes
					// from textName, falling back to toString().
					if(o instanceof IBfpValueObject){
						String key = null;
						if(StringUtils.isNotEmpty(keyName)){
							try {
								key = (String)Ognl.getValue(keyName, o);
							} catch (OgnlException e) {
								
								e.printStackTrace();
							}
						}
						if(key == null){
							key = ((IBfpValueObject)o).getOid();
						}
						
						oids.add(key);
						String v = null;
						
						if(StringUtils.isNotEmpty(textName)){
							try {
								v = (String)Ognl.getValue(textName, o);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						
						v = (v==null)?((IBfpValueObject)o).toString():v;
						values.put(key, v);
	            	}else if(o instanceof Map){
	            		oids.add((String)((Map)o).get("key"));
	            		String v = null;
						
						if(StringUtils.isNotEmpty(textName)){
							try {
								v = (String)Ognl.getValue(textName, o);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						
						v = (v==null)?(String)((Map)o).get("value"):v;
	            		values.put((String)((Map)o).get("key"), v);
	            	}else if(o instanceof KeyValue){
	            		oids.add((String)((KeyValue)o).getKey());
	            		values.put((String)((KeyValue)o).getKey(), (String)((KeyValue)o).getValue());
	            	}else if(o instanceof Node){
	            		oids.add(((Node)o).getKey());
	            		values.put(((Node)o).getKey(), ((Node)o).getValue());
	            	}
				}
				
				// Each row holds oid, name, parent oid, parent name, child count, parent code,
				// code, and the count of children whose moduleCon list contains 6.
				if("ProjectVO".equals(mClassCode)){
					String alist1 = "alist1";
					String  hql = "select vo.oid,vo.name,pvo.oid,pvo.name,(select count(oid) from "+mClassCode+" where totalProject.oid=vo.oid),pvo.code,vo.code, "+
							" (select count(oid) from "+mClassCode+" v where v.totalProject.oid=vo.oid and (','+v.moduleCon+',') like '%,6,%' )"+
							" from "+mClassCode+" vo left join vo.totalProject pvo "+
							" where vo.oid in (:"+alist1+") "+
					" order by vo.totalProject,vo.code asc";
				try {
					BfpDao bfpDao = (BfpDao) BeanFactoryUtil.
			                _singleton().getBeanBfpDao(
			                        "bfpDao", this.getLoginNo());
					List rs = bfpDao.findByHQL(hql, new Object[]{
	        				new KeyValue(alist1, oids)
	        			});
					if(rs != null){
						list = new ArrayList<Object>();
						Map m = null;
						Map data = new HashMap();
						for(int i1=0;i1<rs.size();i1++){
							Object[] row = (Object[])rs.get(i1);
							boolean isMain = false;
							// For one specific prompt class the index-7 count decides isMain; for
							// all others the total child count at index 4 does.
							if (this.getClass().getName().equals("org.evlaren.projectmanagement.projectdata.main.SubjectPromptMain")){
								isMain = NumberUtils.getInt(row[7]).intValue() > 0;
							}else{
								isMain = NumberUtils.getInt(row[4]).intValue() > 0; 
							}
							
							// A repeated project oid creates no second node; it can only add
							// isMain to the existing one.
							if(data.containsKey(row[0])){
								if(isMain){
									m = (Map)data.get(row[0]);
									m.put("isMain", true);
								}
								continue;
							}
							
							m = new LinkedHashMap<String,Object>();
							m.put("id", row[0]);
							m.put("key", row[0]);
							m.put("code", row[6]);
							String value = values.get(row[0]);
							
							value = StringUtils.isEmpty(value)?(String)row[1]:value;
							m.put("value", value);
							
							
							if(isMain){
								m.put("isMain", true);
							}
							// A project without a parent becomes a root with pId "". A parent seen
							// for the first time gets a synthetic root node marked isMain, added
							// before its child.
							if(row[2] == null){
								m.put("pId", "");
							}else{
								m.put("pId", row[2]);
								m.put("pcode", row[5]);
								if(!data.containsKey(row[2])){
									Map pm = new LinkedHashMap<String,Object>();
									pm.put("id", row[2]);
									pm.put("pId", "");
									pm.put("key", row[2]);
									pm.put("code", row[5]);
									pm.put("value", row[3]);
									
									pm.put("isMain", true);
									list.add(pm);
									data.put(row[2], pm);
								}
							}
							list.add(m);
							data.put(row[0], m);
						}
						//查找有效的有效的项目
						for(int i1=0;i1<list.size();i1++){
							m = (Map)list.get(i1);
							String id = (String)m.get("id");
							String pId = (String)m.get("pId");
							if(Boolean.TRUE.equals(m.get("isMain"))){
								m.put("isParent", true);
							}
							if(!oids.contains(m.get("key"))){
								m.put("disabled", true);
							}
						}
						// Roots sort by their own code and children by parent code + code, so each
						// child follows its parent. Example: root "P1" sorts as "P1", its child
						// "01" as "P101".
						CollectionUtils.sort(list, "(pId.length()==0 ? '' : pcode) + code");
					}
				  } catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					// Classes extending OrgUnitVO use the fstruId column; others need a struId
					// column, and without one no tree is built.
					BfpDao bfpDao = (BfpDao) BeanFactoryUtil.
			                _singleton().getBeanBfpDao(
			                        "bfpDao", this.getLoginNo());
					String cn = null;
					if(ClassUtils.isExtends(className, "org.evlaren.system.organization.vo.OrgUnitVO")){
						cn = "fstruId";
					}else{
						cn = bfpDao.getColumnName(className, "struId");
					}
					
					if(cn != null){
						String alist1 = "alist1";
						try {
							String  hql = "select struId from "+mClassCode+" where oid in (:"+alist1+")"+
							" order by struId";
							List rs = bfpDao.findByHQL(hql, new Object[]{
			        				new KeyValue(alist1, oids)
			        			});
							Set set = new HashSet<String>();
							for(int i1=0;rs != null && i1<rs.size();i1++){
								// A struId grows by 4 characters per level, so every prefix in
								// steps of 4 is an ancestor. Example: "00010002" adds "00010002"
								// and "0001".
								String struId = (String)rs.get(i1);
								
								// 收集自身及所有上级的 struId
								while(struId.length()>=4){
									set.add(struId);
									struId = struId.substring(0,struId.length()-4);
								}
							}
							// a tree class without a name (AccountantSubjectSettingVO) shows its nodes by the display property
							String text = bfpDao.getColumnName(className, "name") == null && StringUtils.isNotEmpty(textName) ? textName : "name";
							// The second query loads oid, struId and display text for the selected
							// nodes and all their ancestors, ordered by struId.
							hql = "select oid,struId,"+text+" from "+mClassCode+" where struId in (:"+alist1+")"+
							" order by struId";
							rs = bfpDao.findByHQL(hql, new Object[]{
			        				new KeyValue(alist1, set)
			        			});
							
							if(rs != null){
								list = new ArrayList<Object>();
								for(int i1=0;i1<rs.size();i1++){
									Object[] row = (Object[])rs.get(i1);
									
									Map m = new LinkedHashMap<String,Object>();
									m.put("struId", row[1]);
									m.put("key", row[0]);
									String value = values.get(row[0]);
									
									value = StringUtils.isEmpty(value)?(String)row[2]:value;
									m.put("value", value);
									list.add(m);
								}
							}
						  } catch (Exception e) {
								e.printStackTrace();
							}
					}
				}
			}

			// For struId-based maps, id is the struId and pId is the struId minus its last 4
			// characters when that node is present, otherwise "". Example: "00010002" gets pId
			// "0001", and "0001" is marked isParent. Nodes not among the input oids are disabled,
			// and the list is sorted by struId.
			if(!list.isEmpty() && list.get(0) instanceof Map)
			{
				
				Map m = (Map)list.get(0);
				if(StringUtils.isNotEmpty((String)m.get("struId"))){
					Map m2 = new HashMap();
					for(int i=0;i<list.size();i++){
						Map o = (Map)list.get(i);
						m2.put(o.get("struId"), o);
					}
					
					for(int i=0;i<list.size();i++){
						Map o = (Map)list.get(i);
						String id = (String)o.get("struId");
						String pId = id.substring(0,id.length()-4);
						o.put("id", id);
						Map parent = (Map)m2.get(pId);
						if(parent != null){
							o.put("pId", pId);
							parent.put("isParent", true);
						}else{
							o.put("pId", "");
						}
						
						if(oids!= null && !oids.contains(o.get("key"))){
							o.put("disabled", true);
						}
					}
					CollectionUtils.sort(list, "struId");
					
				}
				
				// Fills a missing "key" or "value" from the map's own keyName or textName entry.
				for(int i=0;i<list.size();i++){
					Map o = (Map)list.get(i);
					if(o.get("key") == null && StringUtils.isNotEmpty(keyName)){
						o.put("key", o.get(keyName));
					}
					if(o.get("value") == null && StringUtils.isNotEmpty(textName)){
						o.put("value", o.get(textName));
					}
				}
				
				return list;
			}
		}
		return list;
	}
	protected void write(String value){
		try {
			// Sets UTF-8 before the writer is taken and writes "" for null.
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(value==null?"":value);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	public void getUIData() {

		// This instance is published to ServiceContext as "current_main" before CustomPageHelper
		// builds the data for the "oid" parameter. The data is then written raw to the response.
		ServiceContext._singleton().local("current_main", this);

		String oid = getParameter("oid");

		String data = CustomPageHelper.getUIData(oid);

		write(data);
	}


}
