/*
 * Serves a page built from a stored UI design tree. It picks the view result each action leads to,
 * and it reads the design's JSON tree to find data sources, grids and form conditions. It turns a
 * data source into rows in one of three ways: parsing JSON, evaluating an expression, or building
 * paged SQL with bound values. getUIData puts the design into the per-user activity context under
 * "currentUIDesignVO", and getTableTitle, getDatasource and getComboboxDataList read it from there
 * together with a "jqgridParams_<property>" entry. The record actions treat rows as plain maps
 * keyed by column and work against the table named by the context's "tableName". Portal pages get
 * their title, weather code and skin settings from initPortal.
 */
package org.evlaren.system.menu.main;

import com.fennorex.ris.util.HParameter;
import com.opensymphony.xwork.ActionContext;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.menu.domain.UIDesignTool;
import org.evlaren.system.menu.vo.UIDesignVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.annotation.MainTransaction;
import org.evlaren.web.main.HdMain;
import org.evlaren.web.main.MntMain;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.Page;

/**
 * Page action built on ReportEChartsMain. It keeps three helpers that are created on first use and
 * then reused for the rest of the instance's life: an HdMain, a UIDesignTool and a BfpDao.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class CustomPageMain extends ReportEChartsMain {

	// Built lazily by main(), which gives it this action's model, activity context and company;
	// the only caller is checkWfProcessorType.
	private HdMain main;

	public int getPageSize() {
		return -1;
	}

	// Maps an action code to a result name. "none", "eventResult" and "mntexportFile" are returned
	// straight away. Every other result is first passed to checkCustomPage, and then either the
	// portal branch or "mainCustomPage" decides what is returned. For example, "save" gives
	// "mainSuccess", which is checked and then normally replaced by "mainCustomPage".
	@Override
	public String getExecActionResult(MAction action) {
		String result = null;
		if (action.getCode().equals("create") || action.getCode().equals("modify")) {
			result = "mntInput";
		} else if (action.getCode().equals("remove")) {
			result = "none";
		} else if (action.getCode().equals("showInformation")) {
			result = "information";
		} else if (action.getCode().equals("save")) {
			result = "mainSuccess";
		} else if (action.getCode().equals("tempSave")) {
			result = "mainSuccess";
		} else if (action.getCode().equals("remove")) {
			result = "mntSubmit";
		} else if (action.getCode().equals("exportToExcel")) {
			result = "mntexportFile";
		} else if (action.getCode().equals("printModel")) {
			// printModel falls back to "none" when no "printhtml" init data exists, so it leaves
			// through the early return below.
			result = hasInitData("printhtml") ? "printModel" : "none";
		} else if (action.getCode().equals("help")) {
			result = "help";
		} else {
			result = super.getExecActionResult(action);
		}

		// These results skip the custom-page check and the portal handling entirely.
		if ("none".equals(result) || "eventResult".equals(result) || "mntexportFile".equals(result)) {
			return result;
		}

		// check custom html
		boolean has = checkCustomPage(result);

		// 默认main场景。需判断，如果是portal系统的main场景，需要跳转至对应的自定义场景
		List<String> portals = CollectionUtils.list("portal_ruanjianguzs", "portal_ypzy", "portal_sdzy", "portal_hzdc",
				"portal_jy", "portal_monkey", "portal_duolun");
		// The portal path is taken only when the current activity code is in the fixed list and
		// checkCustomPage found no page; initPortal fills the init data and the activity code
		// itself becomes the result name.
		if (portals.contains(getMActivityCode()) && !has) {
			initPortal();
			return getMActivityCode();
		}
		// Any other case ends on this one result, so the name computed above matters only as the
		// argument to checkCustomPage.
		return "mainCustomPage";
	}

	@Override
	public String execute() throws Exception {
		// Request parameters are copied into the edit object before the base class runs the
		// action, so the action sees the submitted values.
		parseParameter();
		return super.execute();
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// "help" performs no work here, but getExecActionResult still maps it to the "help"
		// result.
		if (action.getCode().equals("help")) {
			return;
		}
		super.execAction(action);
	}

	// Created on the first call and reused afterwards; it copies the model, activity context and
	// company as they are at that moment.
	private HdMain main() {
		if (this.main == null) {
			this.main = new HdMain();
			this.main.setModel(getModel());
			this.main.setBfpActivityContext(getBfpActivityContext());
			this.main.setCompany(getCompany());
		}
		return this.main;
	}

	// Uses the "activitycode" request parameter when it is present. Otherwise it takes the class's
	// simple name and drops a trailing "Main", so CustomPageMain gives "CustomPage" and a subclass
	// FooMain gives "Foo".
	public String getMActivityCode() {
		String activitycode = getParameter("activitycode");
		if (StringUtils.isEmpty(activitycode)) {
			activitycode = getClass().getSimpleName();
			if (activitycode.endsWith("Main")) {
				activitycode = activitycode.substring(0, activitycode.length() - 4);
			}
		}
		return activitycode;
	}

	public Map getOptions(List dataList) throws BfpException {
		return null;
	}

	public List<ReportCondition> getConditionList() {
		return getConditionList(getDatasource());
	}

	// Finds the grid bound to the request's property. It takes gridDs from the stored jqGrid
	// parameters and re-parses the design JSON on every call instead of using the map cached by
	// getUiData. It returns null when either lookup is missing.
	public List<ReportQueryTitle> getTableTitle() {
		String property = getParameter("property");
		property = property == null ? "" : property;
		JSONObject params = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if (params == null) {
			return null;
		}
		String gridDs = (String) params.get("gridDs");

		UIDesignVO vo = (UIDesignVO) getBfpActivityContext().get("currentUIDesignVO");
		if (vo == null || vo.getUiData() == null) {
			return null;
		}
		Map uiData = Jacksons.toMap(vo.getUiData());
		return getTableTitle(uiData, gridDs);
	}

	// Builds one SQL fragment and one value list for each query condition. Fragments go under the
	// condition's property name, or under its index when the name is empty. All value lists are
	// stored under the reserved key "all_params_", which callers must remove before they use the
	// fragments.
	private Map getQueryArg(List<ReportQueryData> conditions) throws BfpException {
		Map arg = new LinkedHashMap();
		Map params = new LinkedHashMap();
		if (conditions != null) {
			int i = 0;
			for (Iterator<ReportQueryData> it = conditions.iterator(); it.hasNext(); i++) {
				ReportQueryData qd = it.next();
				String w = null;
				List values = new ArrayList();

				// A condition takes part when it has a value, or when it is not nullable even
				// without a value.
				if ((qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) || !qd.getCondition().isNullProperty()) {
					w = qd.getCondition().getComp();
					if (StringUtils.isNotEmpty(w)) {
						w = parseExpression(w, null);

						Object value = qd.getQueryValue();
						// Fragments with "?" need a value. Fragments without "?" are used only
						// when the value is empty and the condition is not nullable; in that case
						// they are emitted as-is with no values.
						if ((w.contains("?") && value != null && !"".equals(value))
								|| (!w.contains("?")
										&& (value == null || "".equals(value)) && !qd.getCondition().isNullProperty())) {
							// For a multi-value condition the value is split on commas. Example:
							// comp "t.code in (?)" with value "a,b" becomes "t.code in (?,?)" with
							// the values [a, b].
							if (qd.getCondition().isMulti()) {
								String[] vs = value.toString().split(",");
								String p = "";
								for (int k = 0; k < vs.length; k++) {
									if (k > 0) {
										p += ",";
									}
									p += "?";
									values.add(vs[k]);
								}
								// The first parenthesised group that holds a "?" is replaced; when
								// there is none, the first bare "?" is replaced with the generated
								// "(?,...)" list instead.
								String s = StringUtils.fetchString(w, "\\(\\S*\\?\\S*\\)");
								if (StringUtils.isEmpty(s)) {
									s = "?";
								}
								w = StringUtils.replaceFirst(w, s, "(" + p + ")");
							} else {
								// Collects each "?", "%?", "?%" and "%?%" token. Example: comp
								// "name like %?%" with value "abc" becomes "name like ?" with the
								// value "%abc%", so the wildcard travels in the bound value.
								List arr = StringUtils.fetchAllString(w, "\\%?\\?\\%?");
								Object v;
								for (int j = 0; (arr != null) && (j < arr.size()); j++) {
									String s = (String) arr.get(j);
									v = value;
									if (s.contains("%")) {
										v = s.replace("?", value.toString());
										w = StringUtils.replaceFirst(w, s, "?");
									}
									values.add(v);
								}
							}
						}
					}
				}
				// Conditions without a property are keyed by their position, for example "0" or
				// "1".
				String code = StringUtils.isEmpty(qd.getProperty()) ? i + "" : qd.getProperty();
				// Fragments are padded with spaces so they can be appended directly after other
				// SQL text; a skipped condition stores "" and adds no values.
				arg.put(code, w == null ? "" : " " + w + " ");
				params.put(code, values);
			}
		}
		arg.put("all_params_", params);
		return arg;
	}

	// Returns the bound values for each "${arg.name}" placeholder in the order the placeholders
	// appear. substring(6, length-1) strips "${arg." and "}", so "${arg.code}" looks up "code". A
	// placeholder that appears twice adds its values twice, and unknown names add nothing.
	private List getValues(String content, Map params) {
		List list = StringUtils.fetchAllString(content, "\\$\\{arg\\.\\w+\\}");
		List values = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			String s = (String) list.get(i);
			s = s.substring(6, s.length() - 1);
			List l = (List) params.get(s);
			if (l != null) {
				values.addAll(l);
			}
		}
		return values;
	}

	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		return queryDataList(queryDataList, null, null);
	}

	// Loads rows from a data-source node; when no node is passed, it is found through
	// getDatasource. It returns null when there is no node, the type is not recognised, or nothing
	// matches. JSON and expression sources are not paged. sql and table sources run a count query
	// first and then one page of data.
	public List queryDataList(List<ReportQueryData> queryDataList, Map datasource, Page page) throws BfpException {
		List dataList = null;
		Map ds = datasource == null ? getDatasource() : datasource;
		if (ds != null) {
			if (ds != null && "json".equals(ds.get("dsType"))) {
				String json = (String) ds.get("json");
				if (StringUtils.isNotEmpty(json)) {
					json = json.trim();
					if (json.startsWith("[") && json.endsWith("]")) {
						// A JSON array becomes the list; a JSON object becomes a one-element list;
						// any other text leaves the result null.
						dataList = Jacksons.toList(json);
					} else if (json.startsWith("{") && json.endsWith("}")) {
						Map m = Jacksons.toMap(json);
						dataList = CollectionUtils.list(m);
					}
				}
			} else if (ds != null && "expression".equals(ds.get("dsType"))) {
				String exp = (String) ds.get("expression");
				if (StringUtils.isNotEmpty(exp)) {
					Object o = calExpression(exp, null);
					// A List is returned as-is, another Collection is copied into an ArrayList,
					// and a single non-basic object is wrapped; basic values such as strings or
					// numbers give null.
					if (o instanceof List) {
						dataList = (List) o;
					} else if (o instanceof Collection) {
						dataList = new ArrayList();
						dataList.addAll((Collection) o);
					} else if (o != null && !ClassUtils.isBaseDataType(o.getClass())) {
						dataList = CollectionUtils.list(o);
					}
				}
			} else if (ds != null && ("sql".equals(ds.get("dsType")) || "table".equals(ds.get("dsType")))) {
				String select = (String) ds.get("select");
				String from = (String) ds.get("from");
				String where = (String) ds.get("where");
				where = where == null ? "" : where;

				// table: verify if table exist;
				String tableName = getTableName();
				// A table source ignores its own select and from and reads every column of the
				// context's table, giving null when that table does not exist.
				if ("table".equals(ds.get("dsType")) && StringUtils.isNotEmpty(tableName)) {
					if (!UIDesignTool.instance().exists(tableName)) {
						return null;
					}
					select = "select *";
					from = "from " + tableName;
				}

				if (StringUtils.isNotEmpty(select) && StringUtils.isNotEmpty(from)) {
					Map arg = getQueryArg(queryDataList);
					Map params = (Map) arg.get("all_params_");
					arg.remove("all_params_");
					// The context exposes the condition fragments as arg.<code>, so "${arg.code}"
					// in the SQL text expands to that fragment.
					Map context = CollectionUtils.map().put("arg", arg).get();

					// Values are gathered while the placeholders are still present, before
					// expansion removes them. The count query uses only from and where, while the
					// data query also includes select, so the two lists can differ.
					List values0 = getValues(from + " " + where, params);
					List values1 = getValues(select + " " + from + " " + where, params);

					select = parseExpression(select, context);
					from = parseExpression(from, context);

					// When where has no "${arg...}" placeholder, every non-empty fragment is
					// appended to it in condition order and its values are added to both lists. An
					// empty where becomes "where 1=1" first, so the fragments have something to
					// follow.
					if (!StringUtils.test(where, "\\$\\{arg\\.\\w+\\}")) {
						where = StringUtils.isNotEmpty(where) ? parseExpression(where, context) : "where 1=1";
						for (Iterator<Map.Entry> it = arg.entrySet().iterator(); it.hasNext();) {
							Map.Entry entry = it.next();
							String key = (String) entry.getKey();
							String w = (String) entry.getValue();
							if (StringUtils.isNotEmpty(w)) {
								where += w;
								List vs = (List) params.get(key);
								if (vs != null && !vs.isEmpty()) {
									values0.addAll(vs);
									values1.addAll(vs);
								}
							}
						}
					} else {
						where = (StringUtils.isNotEmpty(where)) ? parseExpression(where, context) : "where 1=1";
					}

					String orderby = (String) ds.get("orderby");
					// "(select 0)" is passed as the order clause when the source defines none.
					orderby = StringUtils.isEmpty(orderby) ? "(select 0)" : parseExpression(orderby, context);

					// A page passed in by the caller takes precedence over the action's own pager.
					page = page == null ? getPager() : page;
					List paramList = new ArrayList();

					// 先分页查询
					if (!from.trim().toLowerCase().startsWith("from")) {
						from = " from " + from;
					}
					if (!select.trim().toLowerCase().startsWith("select")) {
						select = " select " + select;
					}
					// The count query is sent with a values array only when the list is non-empty.
					paramList.add(new ServiceParam("select count(*) " + from + " " + where, String.class));
					if (values0.size() > 0) {
						paramList.add(new ServiceParam(values0.toArray(), Object[].class));
					}
					List rs = (List) InvokeCtrlService("findBySQL", paramList);
					int count = 0;
					if (rs != null && rs.size() > 0) {
						// The total is read from the first cell of the first row.
						count = NumberUtils.getInt(((List) rs.get(0)).get(0));
					}
					page.setTotalNumber(count);
					page.autoCalculate();

					// With a zero count no data query runs and dataList stays null. Otherwise the
					// page size and current page that autoCalculate worked out are passed to
					// findBySQL together with the order clause.
					if (count > 0) {
						paramList = new ArrayList();
						paramList.add(new ServiceParam(select + " " + from + " " + where, String.class));
						if (values1.size() > 0) {
							paramList.add(new ServiceParam(values1.toArray(), Object[].class));
						}
						paramList.add(new ServiceParam(orderby, String.class));
						paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), Integer.TYPE));
						paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), Integer.TYPE));
						dataList = (List) InvokeCtrlService("findBySQL", paramList);
					}
				}
			}
		}
		return dataList;
	}

	// Fetches the "expressionDomain" bean on each call, stamps it with the login, and expands the
	// template against the given context with this action as the root.
	private String parseExpression(String expression, Map context) throws BfpException {
		ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
		eLEngine.setLoginNo(getLoginNo());
		expression = eLEngine.getExpression(expression, context, this);
		return expression;
	}

	// Same lookup as parseExpression, but it returns the evaluated object instead of expanded
	// text.
	private Object calExpression(String expression, Map context) throws BfpException {
		ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
		eLEngine.setLoginNo(getLoginNo());
		return eLEngine.calExpression(expression, context, this);
	}

	/** 当前登录用户的场景上下文信息 */
	public IBfpActivityContext getBfpActivityContext() {
		// One context is kept per login and activity, under the key loginNo + "Virtual_" +
		// activity code; for example "u1" with "CustomPage" gives "u1Virtual_CustomPage".
		// "UIDesign" is renamed to "Custom_UIDesign". A missing context is created and registered,
		// so the method never returns null.
		String activitycode = getMActivityCode();
		if ("UIDesign".equals(activitycode)) {
			activitycode = "Custom_UIDesign";
		}
		IBfpActivityContext context = getBfpMainContext()
				.getContext(getLoginNo() + "Virtual_" + activitycode);
		if (context == null) {
			context = new BfpActivityContext();
			getBfpMainContext().setContext(getLoginNo() + "Virtual_" + activitycode, context);
		}
		return context;
	}

	// Resolves the data-source node that the request's grid uses, going through the design map
	// cached by getUiData.
	private Map getDatasource() {
		String property = getParameter("property");
		property = property == null ? "" : property;
		JSONObject params = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if (params == null) {
			return null;
		}
		String gridDs = (String) params.get("gridDs");

		UIDesignVO vo = (UIDesignVO) getBfpActivityContext().get("currentUIDesignVO");
		return getDatasource(getUiData(vo), gridDs);
	}

	// Parses the design JSON once and keeps the map on the VO under "uiData"; later calls and
	// later changes share that same map.
	private Map getUiData(UIDesignVO vo) {
		if (vo == null) {
			return null;
		}
		Map uiData = (Map) vo.getAddInfo("uiData");
		if (uiData == null && vo.getUiData() != null) {
			uiData = Jacksons.toMap(vo.getUiData());
			vo.setAddInfo("uiData", uiData);
		}
		return uiData;
	}

	// Depth-first search for the first "ui-ds" node whose name equals ds, visiting children in
	// list order. It does not look inside itemOption.
	private Map getDatasource(Map uiData, String ds) {
		if ((uiData == null) || (ds == null)) {
			return null;
		}
		if ((ds != null) && ("ui-ds".equals(uiData.get("uiType"))) && (ds.equals(uiData.get("name")))) {
			return uiData;
		}
		if (uiData.get("children") != null) {
			List children = (List) uiData.get("children");
			for (int i = 0; i < children.size(); i++) {
				Map m = getDatasource((Map) children.get(i), ds);
				if (m != null) {
					return m;
				}
			}
			return null;
		}
		return null;
	}

	// uiType values that are turned into query conditions.
	private List<String> formItem = Arrays
			.asList("text number date password textarea checkbox radio select".split(" "));

	// Turns every form item under the node into a ReportCondition. The name serves as both
	// property and label, the "expression" becomes the comparison fragment, and only nullity "2"
	// marks a condition as not nullable. itemOption is searched instead of children when both are
	// present. An empty result is returned as null.
	private List<ReportCondition> getConditionList(Map uiData) {
		if (uiData == null) {
			return null;
		}
		List<ReportCondition> rs = new ArrayList<ReportCondition>();
		if (formItem.contains(uiData.get("uiType"))) {
			ReportCondition cond = new ReportCondition();
			cond.setProperty((String) uiData.get("name"));
			cond.setLabel((String) uiData.get("name"));
			cond.setNullProperty(!"2".equals(uiData.get("nullity")));
			cond.setReadOnly(Boolean.TRUE.equals(uiData.get("readonly")));
			cond.setVisible(!Boolean.TRUE.equals(uiData.get("hidden")));
			cond.setComp((String) uiData.get("expression"));
			cond.setMulti(Boolean.TRUE.equals(uiData.get("multiple")));
			rs.add(cond);
		} else if (uiData.get("itemOption") != null) {
			Map item = (Map) uiData.get("itemOption");
			List list = getConditionList(item);
			if (list != null && list.size() > 0) {
				rs.addAll(list);
			}
		} else if (uiData.get("children") != null) {
			List children = (List) uiData.get("children");
			for (int i = 0; i < children.size(); i++) {
				List list = getConditionList((Map) children.get(i));
				if (list != null && list.size() > 0) {
					rs.addAll(list);
				}
			}
		}
		return rs.isEmpty() ? null : rs;
	}

	private List<ReportQueryTitle> getTableTitle(Map uiData, String ds) {
		if (uiData != null && ds != null) {
			Map grid = getGrid(uiData, ds);
			if (grid != null && grid.get("colModel") != null) {
				List<ReportQueryTitle> tts = new ArrayList<>();
				List colModel = (List) grid.get("colModel");
				// Sorting by "order" reorders the colModel list in place inside the design tree.
				CollectionUtils.sort(colModel, "order");
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);

					ReportQueryTitle tt = new ReportQueryTitle();
					tt.setName((String) model.get("name"));
					tt.setDisplay((String) model.get("label"));
					tt.setExpression((String) model.get("expression"));
					// Width and group numbers go through NumberUtils.getInt, and dataType through
					// getShort, so the JSON may hold them as numbers or strings.
					tt.setWidth(NumberUtils.getInt(model.get("width")));
					tt.setAlign((String) model.get("align"));
					tt.setGroupNumber2(NumberUtils.getInt(model.get("groupNumber2")));
					tt.setGroupText2((String) model.get("groupText2"));
					tt.setGroupNumber3(NumberUtils.getInt(model.get("groupNumber3")));
					tt.setGroupText3((String) model.get("groupText3"));
					tt.setDataType(NumberUtils.getShort(model.get("dataType")));

					tts.add(tt);
				}
				return tts;
			}
			return null;
		}
		return null;
	}

	// Depth-first search for the first "ui-grid" node whose gridDs equals ds; like getDatasource,
	// it does not visit itemOption.
	private Map getGrid(Map uiData, String ds) {
		if (uiData == null || ds == null) {
			return null;
		}
		if ((ds != null) && ("ui-grid".equals(uiData.get("uiType")))
				&& (ds.equals(uiData.get("gridDs")))) {
			return uiData;
		}
		if (uiData.get("children") != null) {
			List children = (List) uiData.get("children");
			for (int i = 0; i < children.size(); i++) {
				Map m = getGrid((Map) children.get(i), ds);
				if (m != null) {
					return m;
				}
			}
			return null;
		}
		return null;
	}

	// Fills the portal page's init data: title and status text made of product name plus version,
	// the weather code for the configured city, support text, and the hideTop flag. It also sets
	// the system "skin" parameter.
	public void initPortal() {
		String productName = getProductName();
		String version = this.getResource("resource/hwtresource", "product.version");
		this.addInitData("windowTitle", productName + version);
		this.addInitData("windowStatus", productName + version);
		this.addInitData("productTitle", productName);
		this.addInitData("productVersion", version);
		String city = "北京";
		// The configured city decides the weather code; a null or unknown city falls back to the
		// default in getWeatherNumber.
		city = SystemParametersUtil.getInstance().getValue("city");
		this.addInitData("cityNumber", getWeatherNumber(city));
		// The design operation marks the page top as "design" and sets the skin to "ui2"; any
		// other operation clears the skin.
		if ("DesignPortal".equals(getParameter("operation"))) {
			this.addInitData("_top", "design");
			SystemParametersUtil.getInstance().setValue("skin", "ui2");
		} else {
			SystemParametersUtil.getInstance().setValue("skin", null);
		}
		this.addInitData("support",
				SystemParametersUtil.getInstance().getValue("support"));
		this.addInitData("hideTop", "true".equals(SystemParametersUtil.getInstance().getValue("hideTop")));
	}

	// weather station codes, index-aligned with optionData
	private static String[] inputData = { "54511", "54527", "53698", "54702", "53798", "53892", "54616", "54534",
			"54449", "54423", "54602", "54401", "54515", "53772", "53778", "53771", "53674", "53588", "53487", "53578",
			"53868", "53959", "53782", "53882", "53976", "53463", "53480", "53068", "53446", "53513", "53512", "53543",
			"50527", "50514", "54218", "54102", "54135", "50838", "53602", "54342", "54347", "54249", "54351", "54339",
			"54471", "54662", "54346", "54497", "54337", "54324", "54237", "54338", "54453", "54161", "50946", "54172",
			"54292", "54363", "54371", "54157", "54260", "50936", "50953", "50853", "50774", "50873", "50775", "50973",
			"50884", "54094", "50978", "50745", "50854", "50468", "50442", "50136", "58362", "58238", "58248", "58343",
			"58354", "58357", "58027", "58044", "58145", "58131", "58151", "58245", "58246", "58259", "58457", "58453",
			"58450", "58452", "58562", "58477", "58660", "58549", "58646", "58633", "58659", "58656", "58321", "58224",
			"58221", "58122", "58116", "58203", "58102", "58311", "58326", "58236", "58334", "58433", "58423", "58336",
			"58429", "58437", "58531", "58424", "58427", "58847", "58946", "58846", "58834", "58730", "59134", "59131",
			"59126", "58927", "58828", "58606", "58608", "58502", "58506", "58527", "58623", "58627", "57793", "57796",
			"57786", "57993", "57894", "57797", "58617", "54823", "54806", "54714", "54830", "54734", "54736", "54843",
			"54765", "54774", "54857", "54827", "54828", "54826", "54915", "54906", "54938", "54945", "58024", "57083",
			"53986", "53982", "53978", "53898", "53990", "54900", "57089", "57186", "57290", "57297", "57195", "57171",
			"57073", "57051", "57178", "57091", "58005", "57494", "57482", "57476", "57377", "58407", "57496", "57590",
			"57498", "57278", "57381", "57256", "57461", "57447", "57679", "57773", "57780", "57674", "57584", "57662",
			"57649", "57558", "57763", "57749", "57872", "57766", "57972", "57866", "59287", "59280", "59289", "59082",
			"59117", "59316", "59315", "59312", "59298", "59501", "59293", "59493", "59488", "59658", "59659", "59278",
			"59471", "59288", "59485", "59476", "59663", "59432", "59425", "59419", "59211", "59632", "59635", "59644",
			"59453", "59249", "57957", "59065", "59265", "59046", "59242", "59023", "59758", "59948", "59941", "59981",
			"57516", "57522", "56294", "56391", "56386", "56385", "56571", "56666", "56198", "56196", "56182", "56172",
			"56287", "56374", "57206", "57405", "57328", "57313", "57411", "57415", "57503", "56298", "56396", "56492",
			"57508", "57816", "57707", "56693", "57741", "57825", "57827", "57806", "57907", "57713", "56778", "56875",
			"56985", "56783", "56586", "56984", "56994", "56964", "56959", "56751", "56643", "56741", "56651", "56543",
			"56768", "56951", "56748", "56844", "55591", "56312", "55299", "56137", "55589", "55578", "55228", "55437",
			"57036", "57048", "57045", "57046", "53845", "53646", "57016", "57127", "57245", "57143", "53947", "52889",
			"52896", "52984", "52679", "52652", "52533", "52418", "52675", "57006", "57102", "52995", "53915", "53829",
			"56080", "52866", "52875", "52974", "52853", "52754", "52856", "56043", "56029", "52818", "52737", "53614",
			"53612", "53518", "53817", "51463", "51368", "51356", "51238", "51243", "51133", "51431", "51076", "51573",
			"52203", "51656", "51628", "51709", "51704", "51828", "45005", "45011", "58968", "59554" };

	// City names whose positions match inputData; both arrays must keep the same length and order
	// when edited.
	private static String[] optionData = { "北京", "天津", "石家庄", "衡水", "邢台", "邯郸", "沧州", "唐山", "秦皇岛", "承德", "保定",
			"张家口", "廊坊", "太原", "晋中", "吕梁", "忻州", "五台山", "大同", "朔州", "临汾", "运城", "阳泉", "长治", "晋城", "呼和浩特", "乌兰察布",
			"二连浩特", "包头", "巴彦淖尔", "乌海", "鄂尔多斯", "海拉尔", "满洲里", "赤峰", "锡林浩特", "通辽", "乌兰浩特", "阿拉善左旗", "沈阳", "辽阳", "铁岭",
			"抚顺", "鞍山", "营口", "大连", "本溪", "丹东", "锦州", "朝阳", "阜新", "盘锦", "葫芦岛", "长春", "松原", "吉林", "延边", "通化", "白山", "四平",
			"辽源", "白城", "哈尔滨", "绥化", "伊春", "佳木斯", "鹤岗", "七台河", "双鸭山", "牡丹江", "鸡西", "齐齐哈尔", "大庆", "黑河", "加格达奇", "漠河",
			"上海", "南京", "镇江", "常州", "无锡", "苏州", "徐州", "连云港", "淮安", "宿迁", "盐城", "扬州", "泰州", "南通", "杭州", "绍兴", "湖州", "嘉兴",
			"宁波", "舟山", "台州", "金华", "丽水", "衢州", "温州", "乐清", "合肥", "淮南", "蚌埠", "宿州", "淮北", "阜阳", "亳州", "六安", "巢湖", "滁州",
			"芜湖", "宣城", "九华山", "马鞍山", "铜陵", "黄山", "黄山市", "安庆", "池州", "福州", "莆田", "宁德", "南平", "武夷山市", "厦门", "泉州", "漳州",
			"龙岩", "三明", "南昌", "樟树", "九江", "庐山", "景德镇", "上饶", "鹰潭", "宜春", "新余", "萍乡", "赣州", "井冈山", "吉安", "抚州", "济南", "聊城",
			"德州", "淄博", "滨州", "东营", "潍坊", "烟台", "威海", "青岛", "泰安", "莱芜", "泰山", "济宁", "菏泽", "临沂", "日照", "枣庄", "郑州", "新乡",
			"焦作", "济源", "安阳", "鹤壁", "濮阳", "许昌", "漯河", "驻马店", "信阳", "周口", "平顶山", "洛阳", "三门峡", "南阳", "开封", "商丘", "武汉", "孝感",
			"荆州", "荆门", "黄石", "鄂州", "咸宁", "黄冈", "襄樊", "随州", "十堰", "宜昌", "恩施", "长沙", "湘潭", "株洲", "益阳", "岳阳", "常德", "吉首",
			"大庸", "娄底", "怀化", "衡阳", "邵阳", "郴州", "永州", "广州", "清远", "东莞", "韶关", "梅县", "汕头", "揭阳", "潮州", "惠州", "汕尾", "河源",
			"深圳", "珠海", "湛江", "茂名", "肇庆", "云浮", "佛山", "中山", "江门", "阳江", "南宁", "崇左", "凭祥", "百色", "钦州", "防城港", "北海", "玉林",
			"贵港", "桂林", "贺州地区", "梧州", "柳州", "来宾", "河池地区", "海口", "三亚", "五指山", "西沙", "重庆", "涪陵", "成都", "眉山", "乐山", "峨眉山",
			"西昌", "攀枝花", "德阳", "绵阳", "松潘", "阿坝", "雅安", "康定县", "广元", "遂宁", "达州", "巴中", "南充", "广安", "内江", "资阳", "自贡", "宜宾",
			"泸州", "贵阳", "毕节", "六盘水", "铜仁", "凯里", "都匀", "安顺", "兴义", "遵义", "昆明", "玉溪", "红河", "曲靖", "昭通", "个旧", "文山县", "思茅",
			"景洪", "大理", "怒江", "泸水县六库镇", "丽江", "香格里拉县", "楚雄", "临沧县", "保山", "潞西", "拉萨", "林芝县", "那曲", "昌都县", "乃东县", "日喀则",
			"阿里", "噶尔县", "西安", "咸阳", "渭南", "华山", "延安", "榆林", "宝鸡", "汉中", "安康", "商洛", "铜川", "兰州", "白银", "临夏", "武威", "张掖",
			"酒泉", "敦煌", "金昌", "天水", "成县", "定西", "平凉", "庆阳", "合作", "西宁", "平安县", "同仁县", "海晏县", "刚察", "共和县", "玛沁县", "玉树",
			"格尔木", "德令哈", "银川", "吴忠", "石嘴山", "固原", "乌鲁木齐", "昌吉", "石河子", "博乐", "克拉玛依", "塔城", "伊宁", "阿勒泰", "吐鲁番", "哈密",
			"库尔勒", "阿克苏", "喀什", "阿图什", "和田", "香港", "澳门", "台北", "高雄" };

	// Linear search that returns the code at the same index as the first matching name. A null or
	// unknown city gives "54511", which is inputData[0].
	public static String getWeatherNumber(String city) {
		for (int i = 0; i < optionData.length; i++) {
			if (optionData[i].equals(city)) {
				return inputData[i];
			}
		}
		return "54511";
	}

	// Chooses the product-name resource key from HParameter's product type. Types 9, 8, 1, 3, 2
	// and 4 have their own keys, other types use the erp key, and a lookup failure keeps the
	// default of 9.
	private String getProductName() {
		short productType = 9;
		try {
			productType = HParameter.getProductType();
		} catch (BfpException e) {
			e.printStackTrace();
		}
		String productName = null;
		switch (productType) {
		case 9:
			productName = this.getResource("resource/hwtresource", "product.erp.name");
			break;
		case 8:
			productName = this.getResource("resource/hwtresource", "product.pm.name");
			break;
		case 1:
			productName = this.getResource("resource/hwtresource", "product.contract.name");
			break;
		case 3:
			productName = this.getResource("resource/hwtresource", "product.cost.name");
			break;
		case 2:
			productName = this.getResource("resource/hwtresource", "product.crm.name");
			break;
		case 4:
			productName = this.getResource("resource/hwtresource", "product.csm.name");
			break;
		default:
			productName = this.getResource("resource/hwtresource", "product.erp.name");
			break;
		}
		return productName;
	}

	// Writes a combobox option list as JSON. Rows come from a query scheme given by schemeCode,
	// else from the default or first scheme of MClassCode, else from a design data source named by
	// ds.
	public void getComboboxDataList() throws BfpException {
		String schemeCode = getParameter("schemeCode");
		String MClassCode = getParameter("MClassCode");
		String valueKey = getParameter("valueKey");
		String textKey = getParameter("textKey");
		String nullity = getParameter("nullity");
		String multiple = getParameter("multiple");
		String where = getParameter("where");
		String ds = getParameter("ds");
		String args = getParameter("args");
		try {
			where = where == null ? null : URLDecoder.decode(where, "utf-8");
		} catch (UnsupportedEncodingException e2) {
			e2.printStackTrace();
		}
		// The URL-decoded where must fully match MntMain.COMBOBOX_WHERE; otherwise the request
		// fails with a BfpException before any query runs.
		if (StringUtils.isNotEmpty(where) && !MntMain.COMBOBOX_WHERE.matcher(where).matches()) {
			throw new BfpException("where must list conditions on properties");
		}
		String acrossBusiness = getParameter("acrossBusiness");

		List cmbDatas = new ArrayList();
		// Single-select boxes that allow empty get a leading ("", "--") option; multi-select boxes
		// never do.
		if ((("true".equals(nullity)) || ("1".equals(nullity))) && (!"true".equals(multiple))) {
			cmbDatas.add(new Node("", "--"));
		}

		List list = null;
		MQueryScheme qs = null;
		if (StringUtils.isNotEmpty(schemeCode)) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(getLoginNo(), String.class));
			paramList.add(new ServiceParam(schemeCode, String.class));
			qs = (MQueryScheme) InvokeCtrlService("findQuerySchemeByCode", paramList);
		} else if (StringUtils.isNotEmpty(MClassCode)) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(getLoginNo(), String.class));
			paramList.add(new ServiceParam(MClassCode, String.class));
			MValueObject[] mValueObjects = (MValueObject[]) InvokeCtrlService("getQuerySchemeByMClassCode", paramList);
			for (int i = 0; mValueObjects != null && i < mValueObjects.length; i++) {
				MQueryScheme queryScheme = (MQueryScheme) (Object) mValueObjects[i];
				if (queryScheme != null && queryScheme.isDefaultScheme()) {
					qs = queryScheme;
					break;
				}
			}
			// When no scheme is flagged as default, the first one returned is used; with no
			// schemes at all, qs stays null and the ds branch is tried.
			qs = (qs == null && (mValueObjects != null && mValueObjects.length > 0))
					? (MQueryScheme) (Object) mValueObjects[0]
					: qs;
		}
		if (qs != null) {
			qs.setValue("customWhere", StringUtils.isEmpty(where) ? null : where);
			qs.setValue("acrossBusiness", "true".equals(acrossBusiness));
			MQueryData mQueryData = new MQueryData();
			mQueryData.setFrom(0);
			// The scheme query fetches every row, starting at 0 with no practical limit.
			mQueryData.setCount(Integer.MAX_VALUE);
			mQueryData.setMQueryScheme(qs);
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(mQueryData, MQueryData.class));
			list = (List) InvokeCtrlService("findByCond", paramList);
		} else if (StringUtils.isNotEmpty(ds)) {
			UIDesignVO vo = (UIDesignVO) getBfpActivityContext().get("currentUIDesignVO");
			Map datasource = getDatasource(getUiData(vo), ds);
			List<ReportQueryData> conds = initQueryCondition(getConditionList(datasource));
			// args has the form "k1:v1;k2:v2". For example, "code:A;type:" sets code=A, and "type"
			// is skipped because its split has a single part. Conditions with no matching key keep
			// their empty value.
			if (StringUtils.isNotEmpty(args) && conds != null) {
				Map<String, String> map = new HashMap<String, String>();
				String[] arr = args.split(";");
				for (int i = 0; i < arr.length; i++) {
					String[] kv = arr[i].split(":");
					if (kv.length > 1) {
						map.put(kv[0], kv[1]);
					}
				}
				for (ReportQueryData cond : conds) {
					String value = map.get(cond.getProperty());
					if (StringUtils.isNotEmpty(value)) {
						cond.setQueryValue(value);
					}
				}
			}
			// A single page of Integer.MAX_VALUE rows makes queryDataList return the whole result
			// in one call.
			Page p = new Page(1);
			p.setPageSize(Integer.MAX_VALUE);
			list = queryDataList(conds, datasource, p);
		}
		if (list != null) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				Object o = it.next();
				// Rows that are neither VOs nor maps are dropped. The others are recorded in the
				// context under "comboboxDataList" before the tree conversion.
				if (o instanceof IBfpValueObject || o instanceof Map) {
					getBfpActivityContext().addItem("comboboxDataList", o);
				} else {
					it.remove();
				}
			}
			list = parseTreeSelect(list, null, textKey, valueKey);
			isTreeSelect(list);
			for (Iterator it = list.iterator(); it.hasNext();) {
				Object o = it.next();
				if (o instanceof IBfpValueObject) {
					IBfpValueObject vo = (IBfpValueObject) o;
					try {
						// The key is the valueKey path, or the oid when no key is given; the text
						// is the textKey path, or toString. Rows with a null key get no option,
						// and path errors are printed and the row skipped.
						Object key = (StringUtils.isEmpty(valueKey)) ? vo.getOid() : getPropertyValue(valueKey, vo);
						Object text = StringUtils.isEmpty(textKey) ? o.toString() : getPropertyValue(textKey, o);
						if (key != null) {
							cmbDatas.add(new Node(key.toString(), text == null ? "" : text.toString(), vo));
						}
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				} else if (o instanceof Map) {
					// Map rows are passed through unchanged as options.
					cmbDatas.add(o);
				}
			}
		}
		write(Jacksons.toJson(cmbDatas));
	}

	// One or more Java-style identifiers joined by dots: "dept.name" passes, while "a[0]" or "@x"
	// do not.
	private static final Pattern PROPERTY_PATH = Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");

	// Reads the path with OGNL only when it fits PROPERTY_PATH; any other path is rejected with an
	// OgnlException before evaluation.
	private Object getPropertyValue(String path, Object root) throws OgnlException {
		if (!PROPERTY_PATH.matcher(path).matches()) {
			throw new OgnlException("Invalid property path: " + path);
		}
		return Ognl.getValue(path, root);
	}

	// Expands the string values of label, item, value and defaultValue in place, then recurses
	// into children and itemOption. Non-string values are left as they are.
	private void parseExpression(Map uiData, Map context) throws BfpException {
		if (uiData == null) {
			return;
		}
		String[] arr = { "label", "item", "value", "defaultValue" };
		for (int i = 0; i < arr.length; i++) {
			Object value = uiData.get(arr[i]);
			if ((value != null) && (value instanceof String)) {
				value = parseExpression((String) value, context);
				uiData.put(arr[i], value);
			}
		}
		if (uiData.get("children") != null) {
			List children = (List) uiData.get("children");
			for (int i = 0; i < children.size(); i++) {
				parseExpression((Map) children.get(i), context);
			}
		}
		if (uiData.get("itemOption") != null) {
			Map itemOption = (Map) uiData.get("itemOption");
			parseExpression((Map) uiData.get("itemOption"), context);
		}
	}

	// Collects the evaluated result of every "ui-ds" node into dsMap, keyed by node name.
	// Expression sources are evaluated and JSON sources are expanded and parsed; sql and table
	// sources, and any source whose evaluation throws, store null. The recursion covers children
	// and itemOption.
	private Map getExpDs(Map uiData, Map dsMap) {
		if (uiData == null) {
			return dsMap;
		}
		if ("ui-ds".equals(uiData.get("uiType"))) {
			Object o = null;
			try {
				if ("expression".equals(uiData.get("dsType"))) {
					o = calExpression((String) uiData.get("expression"), null);
				} else if ("json".equals(uiData.get("dsType"))) {
					String json = parseExpression((String) uiData.get("json"), null);
					if (StringUtils.isNotEmpty(json)) {
						json = json.trim();
						if (json.startsWith("[") && json.endsWith("]")) {
							o = Jacksons.toList(json);
						} else if (json.startsWith("{") && json.endsWith("}")) {
							o = Jacksons.toMap(json);
						}
					}
				}
			} catch (BfpException e) {
				e.printStackTrace();
			}
			dsMap.put(uiData.get("name"), o);
		}
		if (uiData.get("children") != null) {
			List children = (List) uiData.get("children");
			for (int i = 0; i < children.size(); i++) {
				getExpDs((Map) children.get(i), dsMap);
			}
		}
		if (uiData.get("itemOption") != null) {
			Map itemOption = (Map) uiData.get("itemOption");
			getExpDs((Map) uiData.get("itemOption"), dsMap);
		}
		return dsMap;
	}

	// Loads the design by the "oid" parameter from the pre-reading cache and stores it in the
	// context, even when it is null. Data sources are evaluated first so that labels and values
	// can refer to them by name. It writes the expanded tree with "metaData" attached, the raw
	// JSON if expansion throws, or "error" when there is no design or no data.
	public void getUIData() {
		String oid = getParameter("oid");
		UIDesignVO vo = (UIDesignVO) PreReadingManager._singleton().getFromCache("UIDesign", oid);
		getBfpActivityContext().put("currentUIDesignVO", vo);
		String uiData = "error";

		if (vo != null && vo.getUiData() != null) {
			uiData = vo.getUiData();
			try {
				Map ud = Jacksons.toMap(uiData);
				vo.setAddInfo("uiData", ud);
				Map dsMap = getExpDs(ud, new HashMap());
				parseExpression(ud, dsMap);
				ud.put("metaData", getBfpActivityContext().get("metaData"));
				uiData = Jacksons.toJson(ud);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		write(uiData);
	}

	private String getTableName() {
		return (String) getBfpActivityContext().get("tableName");
	}

	// Loads the row named by the "oid" parameter from the current table and refreshes it in the
	// context's "queryList"; it returns null when the parameter is empty.
	protected Map getCurrentValueObject() throws BfpException {
		String oid = getParameter("oid");
		if (StringUtils.isEmpty(oid)) {
			return null;
		}
		Map vo = findByOid(getTableName(), oid);
		getBfpActivityContext().updateItem("queryList", vo);
		return vo;
	}

	// Like getCurrentValueObject, but "oid" may hold a comma-separated list, and each row found is
	// refreshed in "queryList".
	protected List<Map> getCurrentValueObjects() throws BfpException {
		String oids = getParameter("oid");
		if (StringUtils.isEmpty(oids)) {
			return null;
		}
		List<Map> rs = findByOids(getTableName(), oids);
		for (int i = 0; rs != null && i < rs.size(); i++) {
			getBfpActivityContext().updateItem("queryList", rs.get(i));
		}
		return rs;
	}

	// The oid is bound as a parameter, while the table name is joined into the SQL text. Only the
	// first row is returned, or null when nothing matches.
	protected Map findByOid(String tableName, String oid) throws BfpException {
		String sql = "select * from " + tableName + " where oid=?";
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		paramList.add(new ServiceParam(new Object[] { oid }, Object[].class));
		List rs = (List) InvokeCtrlService("findBySQLMap", paramList);
		Map vo = null;
		if (rs != null && rs.size() > 0) {
			vo = (Map) rs.get(0);
		}
		return vo;
	}

	/**
	 * @param oids
	 *            oid1,oid2,oid3
	 */
	protected List<Map> findByOids(String tableName, String oids) throws BfpException {
		// One placeholder per id: "a,b,c" gives "in (?,?,?)" with the three ids bound in order.
		String[] ids = oids.split(",");
		StringBuilder marks = new StringBuilder();
		for (int i = 0; i < ids.length; i++) {
			if (i > 0) {
				marks.append(",");
			}
			marks.append("?");
		}
		String sql = "select * from " + tableName + " where oid in (" + marks + ")";
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		paramList.add(new ServiceParam((Object[]) ids, Object[].class));
		List rs = (List) InvokeCtrlService("findBySQLMap", paramList);
		return rs;
	}

	/** 获取当前智能表单（登记表单、编辑表单） */
	protected Map getValueObject() {
		// Reads the form map that was bound into the model's oprValueObject through the OGNL value
		// stack.
		return (Map) getOgnlValueStack().findValue("model.oprValueObject");
	}

	/** 当前登录用户的场景元数据信息 */
	@Override
	public MActivity getMActivity() {
		return super.getMActivity();
	}

	/** 当前场景的主功能实体 */
	@Override
	public MClass getMClass() {
		// Prefers the class attached to the activity. If there is none, it takes the base-class
		// lookup and stores that class on the activity so later calls find it there.
		MClass mc = getMActivity() == null ? null : getMActivity().getMClass();
		if (mc == null) {
			mc = super.getMClass();
			if (getMActivity() != null) {
				getMActivity().setMClass(mc);
			}
		}
		return mc;
	}

	private UIDesignTool tool = null;

	// Created with this action's DAO on first use and reused afterwards.
	private UIDesignTool tool() {
		if (tool == null) {
			tool = UIDesignTool.instance(dao());
		}
		return tool;
	}

	/**
	 * 新增
	 * 
	 * @throws BfpException
	 */
	public void create() throws BfpException {
		// oprStatus 1 marks a new row, matching the create case in save(String, Collection).
		Map vo = new LinkedHashMap();
		vo.put("oprStatus", (short) 1);
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}

	/**
	 * 编辑
	 * 
	 * @throws BfpException
	 */
	public void modify() throws BfpException {
		// oprStatus 2 marks an existing row as modified.
		Map vo = getCurrentValueObject();
		vo.put("oprStatus", (short) 2);
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}

	/**
	 * 详细信息
	 * 
	 * @throws BfpException
	 */
	public void showInformation() throws BfpException {
		// Prepares the loaded row the same way as modify, with oprStatus 2, for the information
		// view.
		Map vo = getCurrentValueObject();
		vo.put("oprStatus", (short) 2);
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}

	/**
	 * 删除
	 * 
	 * @throws BfpException
	 */
	@MainTransaction
	public void remove() throws BfpException {
		// Every row selected by the comma-separated "oid" list is passed as one collection to the
		// "remove" service.
		List<Map> list = getCurrentValueObjects();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(list, Collection.class));
		List rs = (List) InvokeCtrlService("remove", paramList);
	}

	/**
	 * 保存
	 * 
	 * @throws BfpException
	 */
	@MainTransaction
	public void save() throws BfpException {
		// Registers the bound form map and publishes it as init data for the result page.
		Map vo = getValueObject();
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}

	/**
	 * 暂存
	 * 
	 * @throws BfpException
	 */
	@MainTransaction
	public void tempSave() throws BfpException {
		Map vo = getValueObject();
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}

	@MainTransaction
	public void saveTable() throws BfpException {
		// parseJqGridDatas fills the context with the grid rows under the dataKey held in that
		// grid's stored parameters; those rows are then saved to the current table.
		setUiEvent(true);
		String property = getParameter("property");
		parseJqGridDatas(property);
		JSONObject params = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		params.getString("dataKey");
		List dataList = (List) getBfpActivityContext().get(params.getString("dataKey"));
		save(getTableName(), dataList);
		addInitData("returnValue", true);
	}

	private Map save(String tableName, Map vo) throws BfpException {
		return UIDesignTool.instance().save(tableName, vo);
	}

	// Saves each map according to its oprStatus. Rows marked 3 are saved and then removed from the
	// collection, so the returned collection holds only rows that remain. Rows marked 1 or 2 are
	// saved, and any other status is skipped. The collection must support Iterator.remove.
	private Collection save(String tableName, Collection dataList) throws BfpException {
		if (dataList == null) {
			return null;
		}
		UIDesignTool tool = UIDesignTool.instance();
		for (Iterator it = dataList.iterator(); it.hasNext();) {
			Map vo = (Map) it.next();
			short os = NumberUtils.getShort(vo.get("oprStatus"));
			// 3: remove, 1: create, 2: modify
			if (3 == os) {
				tool.save(tableName, vo);
				it.remove();
			} else if (1 == os || 2 == os) {
				tool.save(tableName, vo);
			}
		}
		return dataList;
	}

	public void checkWfProcessorType() throws BfpException {
		main().checkWfProcessorType();
	}

	private BfpDao dao = null;

	// Fetched from the bean factory on first use, stamped with the current login, and reused
	// afterwards.
	private BfpDao dao() {
		if (dao == null) {
			dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
			dao.setLoginNo(getLoginNo());
		}
		return dao;
	}

	// Pairs an operation with a rollback step that takes the same arguments.
	public interface IInvoker {
		public Object invoke(Object... args) throws BfpException;

		public Object onRollback(Object... args) throws BfpException;
	}

	// Default rollback that does nothing and returns null, so subclasses only have to supply
	// invoke.
	public abstract class Invoker implements IInvoker {
		@Override
		public Object onRollback(Object... args) {
			return null;
		}
	}

	// Merges submitted request parameters into the context's oprValueObject when the current
	// design's result is "mntInput". Each property of the main class that appears among the
	// parameters is converted by UIDesignTool.parseValue; properties that were not submitted keep
	// their existing values. The merged map is published again as init data.
	public void parseParameter() {
		UIDesignVO current = (UIDesignVO) getBfpActivityContext().get("currentUIDesignVO");
		if (current == null) {
			return;
		}

		if (!"mainInitial".equals(current.getResult()) && "mntInput".equals(current.getResult())) {
			MClass mc = getMClass();
			if (mc == null || mc.getMPropertyList() == null || mc.getMPropertyList().isEmpty()) {
				return;
			}
			UIDesignVO input = (UIDesignVO) getBfpActivityContext().get("mntInput_UIDesign");
			Map vo = (Map) getBfpActivityContext().get("oprValueObject");
			if (vo == null) {
				return;
			}
			Map parameters = ActionContext.getContext().getParameters();

			for (int i = 0; i < mc.getMPropertyList().size(); i++) {
				MProperty p = mc.getMPropertyList().get(i);
				String code = p.getCode();
				Map ui = (Map) p.getAddInfo("ui");
				String typeName = (String) p.getAddInfo("typeName");
				p.getScale();
				p.getLength();
				// Only parameter names that match a property code are copied, so other request
				// parameters never reach the row map.
				if (parameters.containsKey(code)) {
					Object value = UIDesignTool.parseValue(parameters.get(code), p);
					vo.put(code, value);
				}
			}
			addInitData("oprValueObject", vo);
			return;
		}
	}
}
