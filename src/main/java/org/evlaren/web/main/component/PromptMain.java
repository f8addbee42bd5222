/*
 * Runs a picker dialog. The user searches the records of one metadata class, and the chosen record
 * is handed back to a value object held in the calling page's activity context. Prompt state lives
 * in a separate context per login, keyed by login number plus "prompt"; getMActivity rebuilds that
 * context when the requested class, menu or map-picker request changes. execAction and
 * getExecActionResult send action codes to select, initialData or the inherited query and to view
 * names. getMQueryData layers saved custom from/where, "promptParam" filters and the typed "value"
 * onto the inherited query through setUpQueryDataParams. fresh, findByProperty, select and
 * multiSelect then write the picked rows into the relation property or the "promptData" list.
 */
package org.evlaren.web.main.component;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.IJqGridTreeModel;
import org.evlaren.web.utils.Page;

/**
 * getBfpActivityContext is overridden to return the per-login prompt context.
 * getCurrentBfpActivityContext is a separate accessor, and it is where this class reads the
 * operated value object, "promptParam", "viewScheme" and "queryData", and where it appends to
 * "promptData".
 */
public class PromptMain extends BfpQueryMain implements IPromptMain {
	/**
	 * Returns the prompt activity and replaces it with a fresh MActivity when the request targets
	 * another class or menu. When only a schemeCode is given, the class code is taken from that
	 * query scheme first.
	 */
	public MActivity getMActivity() {
		// An activity cached under "activity" in the prompt context takes precedence; the
		// inherited activity is used only when nothing is cached there.
		MActivity activity = getBfpActivityContext() == null ? null
				: (MActivity) getBfpActivityContext().get("activity");
		if (activity == null) {

			activity = super.getMActivity();
		}
		String mClassCode = this.getParameter("MClassCode");

		String schemeCode = this.getParameter("schemeCode");
		// The scheme is consulted only when a scheme code arrives without a class code and an
		// activity exists; otherwise mClassCode stays as the request gave it.
		if (StringUtils.isNotEmpty(schemeCode)
				&& StringUtils.isEmpty(mClassCode) && activity != null) {
			try {
				MQueryScheme mq = (MQueryScheme) this
						.getCurrentBfpActivityContext().get("prompt_" + schemeCode);
				// The scheme is cached in the current context under "prompt_" plus the scheme
				// code. Only a non-null result is stored, so a failed lookup is retried on the
				// next call.
				if (mq == null) {
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(getLoginNo(), String.class));
					paramList.add(new ServiceParam(schemeCode, String.class));
					mq = (MQueryScheme) this.getServiceInvoker()
							.servcieInvoker(null, "findQuerySchemeByCode",
									paramList);
					if (mq != null) {

						this.getCurrentBfpActivityContext().put("prompt_" + schemeCode, mq);
					}
				}
				// With no scheme or no class on the scheme, mClassCode keeps its previous (empty)
				// value, and the rebuild test below is not triggered by the class code.
				mClassCode = mq != null && mq.getMClass() != null ? mq
						.getMClass().getCode() : mClassCode;
			} catch (BfpException e) {

				// A lookup failure is only printed; the method continues with whatever class code
				// it had.
				e.printStackTrace();
			}
		}

		// Rebuild when a class code is given and there is no activity or class, or the class code
		// differs, or the menu oid differs from the one stored on the activity. A mappicker
		// operation with an activitycode also rebuilds. Example: cached class "Customer" with
		// MClassCode "Supplier" gives a new activity.
		if ((StringUtils.isNotEmpty(mClassCode) && (activity == null
				|| activity.getMClass() == null
				|| !activity.getMClass().getCode().equals(mClassCode) || (this
						.getMenuOid() != null && !this.getMenuOid().equals(
						activity.getAddInfo("menuOid")))))
				|| ("mappicker".equals(this.getParameter("operation")) && this
						.getParameter("activitycode") != null)) {
			// Dropping the whole prompt context discards everything cached for the previous class
			// (query lists, pages, cached classes, counters) before the new activity is stored.
			this.getBfpMainContext().removeContext(getLoginNo() + "prompt");
			activity = new MActivity();
			String activityCode = this.getParameter("activitycode");

			// The activitycode passes through the getParameter override, so the task-list codes
			// arrive here already mapped to "BFP_Console".
			activity.setCode(activityCode);
			// The menu oid is stored on the activity so the next call can compare it with the
			// current menu and detect a switch.
			activity.setAddInfo("menuOid", this.getMenuOid());

			MClass mClass = null;
			try {
				if (StringUtils.isNotEmpty(mClassCode)) {
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(getLoginNo());
					param.setParamType(String.class);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(mClassCode);
					param.setParamType(String.class);
					paramList.add(param);
					// The class is loaded with the login number and class code. Any exception is
					// only printed and leaves mClass null, so the new activity then has no class.
					mClass = (MClass) this.getServiceInvoker()
							.servcieInvoker(null, "getClassAllByCode", paramList);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			activity.setMClass(mClass);
			// A new empty context is registered first. getBfpActivityContext on the next line then
			// returns this new context, so the activity lands in it.
			this.getBfpMainContext().setContext(getLoginNo() + "prompt",
					new BfpActivityContext());
			this.getBfpActivityContext().put("activity", activity);
		}
		return activity;
	}

	/**
	 * Maps the finished action to a view name and always marks the init data "main" as "prompt"
	 * first. The first five branches test the controller's current action; the changeCompany
	 * branch and the fallback test the passed action.
	 */
	public String getExecActionResult(MAction action) {
		this.addInitData("main", "prompt");
		if (this.getAction().getCode().equals("queryData")) {
			return "mainSuccess";
		} else if (this.getAction().getCode().equals("select")) {
			return "mainSuccess";
		} else if (this.getAction().getCode().equals("findByProperty")) {
			return "mainInitial";
		} else if (this.getAction().getCode().equals("mappicker")) {
			return "mappicker";
		} else if (this.getAction().getCode().equals("initial")) {
			// For "initial", a scheme flagged auto-show goes straight to "mainSuccess" so results
			// appear at once; otherwise "success" shows the search form.
			MQueryScheme queryScheme = this.getCurrentScheme();
			if (queryScheme.isAutoShow()) {
				return "mainSuccess";
			}
			return "success";
		} else if (action.getCode().equals("changeCompany")) {
			//选择组织返回的数据
			String tempmain = this.getParameter("tempmain");
			// Each non-empty temp parameter overrides its init data entry; tempmain therefore
			// replaces the "main" value set at the top of this method.
			String tempactivitycode = this.getParameter("tempactivitycode");
			String tempmclasscode = this.getParameter("tempmclasscode");
			if(!StringUtils.isEmpty(tempmain)){this.addInitData("main",tempmain);}
			if(!StringUtils.isEmpty(tempactivitycode)){this.addInitData("activitycode",tempactivitycode);}
			if(!StringUtils.isEmpty(tempmclasscode)){this.addInitData("mclasscode",tempmclasscode);}

			return "success";
		} else {
			// Any other action code is left to the inherited mapping.
			return super.getExecActionResult(action);
		}
	}

	/**
	 * Dispatches the action. Selection, company change and map picking are handled here;
	 * initial/findByProperty and every other code still run the inherited action after
	 * prompt-specific preparation.
	 */
	public void execAction(MAction action) throws BfpException {
		if (this.getAction().getCode().equals("select")) {
			this.select();
		} else if (action.getCode().equals("changeCompany")) {
			// initialData strips value-object filters for changeCompany before the scheme is
			// re-initialised.
			this.initialData();
			// When the company picker returns to the "valueObjectList" main, the scheme is marked
			// to query across businesses.
			if("valueObjectList".equals(this.getParameter("tempmain"))){
				this.getCurrentScheme().setValue("acrossBusiness", true);
			}
		} else if ("initial".equals(action.getCode()) || "findByProperty".equals(action.getCode())) {
			//调用取值时清空过滤值

			if(!"true".equals(this.getParameter("setParam"))){
			// Unless setParam is "true", the stored filter and view-status maps are cleared in
			// place. The same map objects stay in the context, so later puts into them still work,
			// but no filter from a previous pick carries over.
			Map params = (Map) this.getCurrentBfpActivityContext().get("promptParam");
			if (params != null) {
				params.clear();
			}
			Map status = (Map)this.getCurrentBfpActivityContext().get("viewSchemeStatus");
			if(status != null){
				status.clear();
			}
			}
			// The inherited action runs after the clearing, so it sees the emptied filters.
			super.execAction(action);
		} else if ("mappicker".equals(action.getCode())) {
			//地图选取不执行查询
		} else {
			// Only the literal "true" switches the scheme to cross-business querying before the
			// inherited action runs.
			if("true".equals(this.getParameter("acrossBusiness"))){
				this.getCurrentScheme().setValue("acrossBusiness" ,true);
			}
			super.execAction(action);
		}
	}

	/**
	 * 初始化查询方案
	 */
	public void initialData() throws BfpException {
		// On a company change, filters whose value is a whole value object are dropped and plain
		// values are kept. Example: {company: VO, status: "1"} becomes {status: "1"}. Removal goes
		// through the iterator so the entry-set walk is not broken.
		if (this.getAction().getCode().equals("changeCompany") || this.getAction().getCode().equals("commonQueryChangeCompany")) {
			Map params = (Map) this.getCurrentBfpActivityContext().get("promptParam");
			if (params != null) {
				Iterator it = params.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry entry = (Map.Entry) it.next();
					if (entry.getValue() != null && entry.getValue() instanceof IBfpValueObject) {
						it.remove();
					}
				}
			}
		}
		super.initialData();

	}

	/**
	 * Fills the query's data parameters from the view-scheme values for each scheme condition. A
	 * company condition gets a company value from, in order, an existing parameter, the saved
	 * "queryData" company parameter (only when the "viewScheme" flag is set), or the current
	 * company. Other conditions take their value from the view-scheme map by property code.
	 */
	public void viewScheme() throws BfpException {
		// The view-scheme values are keyed per relation, so "viewschemeparam" plus a null relation
		// uses the key ending in "null".
		Map viewSchemeParam = (Map) this.getCurrentBfpActivityContext().get(
				"viewschemeparam" + this.getParameter("relation"));
		MQueryData mquery = this.getMQueryData(true, true);
		MQueryScheme scheme = mquery.getMQueryScheme();
		Set dataParams = mquery.getMQueryDataParams();
		// A missing parameter set is replaced by a new one, which becomes the query's set through
		// the write-back at the end.
		if (dataParams == null) {
			dataParams = new HashSet();
		}
		if (scheme != null) {
			List conditions = scheme.getMQueryConditionList();
			if (conditions != null && conditions.size() > 0) {
				for (int i = 0; i < conditions.size(); i++) {
					MQueryCondition condition = (MQueryCondition) conditions
							.get(i);
					boolean vparamHascompany = viewSchemeParam == null ? false
							: viewSchemeParam.containsKey("company");
					// This branch applies only when the view-scheme map does not itself supply
					// "company"; if it does, the company condition falls to the general branch
					// below.
					if (condition.getMProperty() != null
							&& condition.getMProperty().getCode().equals(
									"company") && !vparamHascompany) {
						boolean exits = false;
						// 带入组织
						if (dataParams != null && dataParams.size() > 0) {
							Iterator it = dataParams.iterator();
							while (it.hasNext()) {
								MQueryDataParam dataParam = (MQueryDataParam) it
										.next();
								// Existing parameters are matched to the condition by oid.
								if (dataParam.getMQueryCondition() != null
										&& dataParam.getMQueryCondition()
												.getOid().equals(
														condition.getOid())) {
									// An existing company value is kept; only an empty one is
									// filled with the current company.
									if (dataParam.getValue() == null) {
										dataParam.setValue(this.getCompany());
									}
									exits = true;
									break;
								}

							}
						}
						// 如果不存在方案参数中
						if (!exits
								&& this.getCurrentBfpActivityContext().get(
										"viewScheme") != null) {
							MQueryData mQueryData = (MQueryData) this
									.getCurrentBfpActivityContext().get(
											"queryData");

							// The company value is copied from the first company-coded parameter
							// of the query saved in the current context.
							if (mQueryData != null
									&& mQueryData.getMQueryDataParams() != null) {

								Iterator it = mQueryData.getMQueryDataParams()
										.iterator();
								while (it.hasNext()) {
									MQueryDataParam dataParam = (MQueryDataParam) it
											.next();
									if (dataParam.getMQueryCondition() != null
											&& dataParam.getMQueryCondition()
													.getMProperty() != null
											&& dataParam.getMQueryCondition()
													.getMProperty().getCode()
													.equals("company")) {

										MQueryDataParam param = new MQueryDataParam();
										param.setMQueryCondition(condition);
										param.setOperator(condition
												.getOperatorType());

										param.setValue(dataParam.getValue());

										dataParams.add(param);
										exits = true;
										break;
									}
								}
							}
						}
						// 如果还不存在带入当前组织
						if (!exits) {
							// Last resort: a new parameter for this condition with the condition's
							// operator and the current company.
							MQueryDataParam param = new MQueryDataParam();
							param.setMQueryCondition(condition);
							param.setOperator(condition.getOperatorType());

							param.setValue(this.getCompany());

							dataParams.add(param);
							exits = true;
						}

					} else if (viewSchemeParam != null
							&& viewSchemeParam.size() > 0
							&& condition.getMProperty() != null) {
						boolean exits = false;
						if (dataParams != null && dataParams.size() > 0) {
							Iterator it = dataParams.iterator();
							while (it.hasNext()) {
								MQueryDataParam dataParam = (MQueryDataParam) it
										.next();
								if (dataParam.getMQueryCondition() != null
										&& dataParam.getMQueryCondition()
												.getOid().equals(
														condition.getOid())) {
									// The existing value is overwritten even when the map has no
									// entry for the code, which sets it to null.
									dataParam.setValue(viewSchemeParam
											.get(condition.getMProperty()
													.getCode()));
									exits = true;
									break;
								}

							}
						}
						// 如果不存在方案参数中
						if (!exits) {
							MQueryDataParam param = new MQueryDataParam();
							param.setMQueryCondition(condition);
							param.setOperator(condition.getOperatorType());

							param.setValue(viewSchemeParam.get(condition
									.getMProperty().getCode()));

							dataParams.add(param);
						}
					}
				}
			}
		}
		// Writes the possibly new set back onto the query.
		mquery.setMQueryDataParams(dataParams);
	}

	/**
	 * Opens the picker: it clears the cached page, selects the requested scheme, applies a
	 * one-shot custom where and runs the first query. The rows are stored as "queryList", which
	 * fresh and select read later.
	 */
	public void initial() throws BfpException {
		this.getBfpActivityContext().remove("queryPage");
		if (this.getParameter("schemeCode") != null) {
			List schemeList = this.getQuerySchemeList();
			// The first scheme whose code matches the schemeCode parameter becomes current; no
			// match leaves the current scheme as it was.
			for (int i = 0; schemeList != null && i < schemeList.size(); i++) {
				MQueryScheme queryScheme = (MQueryScheme) schemeList.get(i);
				if (queryScheme != null
						&& queryScheme.getCode().equals(
								this.getParameter("schemeCode"))) {
					this.setCurrentScheme(queryScheme);
					break;
				}
			}
		}
		// A custom where handed over in the session is moved into the prompt context and removed
		// from the session, so it applies to this opening only. Without one, a value left from an
		// earlier opening is dropped.
		if (this.getSession().get("customWhere") != null) {
			this.getBfpActivityContext().put("customWhere",
					this.getSession().get("customWhere"));
			this.getSession().remove("customWhere");
		} else if (this.getBfpActivityContext().get("customWhere") != null) {
			this.getBfpActivityContext().remove("customWhere");
		}
		String activityCode = null;
		activityCode = this.getParameter("activitycode");

		// The query is built with isFromPage false, so getMQueryData saves the custom from/where
		// for this class and relation here.
		List dataList = this.getQueryDataList(false, true);
		this.addInitData("valueObjectList", dataList);
		this.getBfpActivityContext().put("queryList", dataList);

		List list = this.getQuerySchemeList();
		this.getBfpActivityContext().put("querySchemaList", list);

		List schemalist = new ArrayList();

		// Schemes are offered to the page as oid/name nodes.
		for (int i = 0; i < list.size(); i++) {
			Node node = new Node(((MQueryScheme) list.get(i)).getOid(),
					((MQueryScheme) list.get(i)).getName());
			schemalist.add(node);
		}

		this.addInitData("querySchema", schemalist);
		this.addInitData("tableTitle", this.getTableTitle());
		// Removes the event listener registered for this activity and login; findByProperty does
		// the same in its finally block.
		EventEngine.global().removeEventListener(this.getMActivity().getCode(),
				this.getLoginNo());
	}

	/**
	 * In "Multi" mode, every returned row is merged into a list kept per scheme under "queryList_"
	 * plus the scheme code. The list is created on first use, so multiSelect can resolve oids
	 * picked from any page of results. Both branches return the query result unchanged.
	 */
	public List getQueryDataList(MQueryData mQueryData) throws BfpException {
		List rs = super.getQueryDataList(mQueryData);
		String schemeCode = mQueryData.getMQueryScheme().getCode();
		//选取值
		if (rs != null && "Multi".equals(this.getParameter("promptType")) && !StringUtils.isEmpty(schemeCode)) {
			List multiQueryList = (List) this.getBfpActivityContext().get("queryList_" + schemeCode);
			if (multiQueryList == null) {
				multiQueryList = new ArrayList();
				this.getBfpActivityContext().put("queryList_" + schemeCode, multiQueryList);
			}
			for (Iterator it = rs.iterator(); it.hasNext(); ) {
				this.getBfpActivityContext().updateItem("queryList_" + schemeCode, it.next());
			}
			return rs;
		} else {
			return rs;
		}
	}

	/**
	 * 为取值属性追加隐藏列
	 */
	public List getTableTitle() throws BfpException {
		List list = super.getTableTitle(this.getCurrentScheme());
		String rsProperty = this.getParameter("property");
		// With no title list or no property parameter, the titles are returned untouched.
		if (list != null && !StringUtils.isEmpty(rsProperty)) {

			String rsppt[] = rsProperty.split(",");

			for (int j = 0; j < rsppt.length; j++) {
				boolean flag = false;

				for (int i = 0; i < list.size(); i++) {
					TableTitle tableTitle = (TableTitle) list.get(i);

					// When a title with that name exists, the hidden column reuses its MProperty.
					// Example: property "code,name" with only a "name" title adds
					// "prompt0Hiddencode" without a property and "prompt1Hiddenname" with name's
					// property.
					if (tableTitle.getName().equals(rsppt[j])) {
						TableTitle title = new TableTitle();
						title.setName("prompt" + j + "Hidden" + rsppt[j]);
						title.setDisplay("hidden");
						title.setMProperty(tableTitle.getMProperty());
						list.add(title);
						flag = true;
						break;
					}
				}
				// A name with no matching title still gets a hidden column, with no property and
				// width 1.
				if (!flag) {
					TableTitle title = new TableTitle();
					title.setName("prompt" + j + "Hidden" + rsppt[j]);
					title.setDisplay("hidden");
					title.setMProperty(null);
					title.setWidth(1);//这个地方让id的width设为是1，刚好可以忽略掉
					list.add(title);
				}
			}
			return list;
		} else {

			return list;
		}
	}

	/**
	 * Redraws the picker from the rows and schemes cached in the prompt context without querying
	 * again. With autoselect "true" it also picks the first row and returns it.
	 */
	public void fresh() throws BfpException {

		List dataList = (List) this.getBfpActivityContext().get("queryList");
		this.addInitData("valueObjectList", dataList);
		List list = (List) this.getBfpActivityContext().get("querySchemaList");
		List schemalist = new ArrayList();
		for (int i = 0; list != null && i < list.size(); i++) {
			Node node = new Node(((MQueryScheme) list.get(i)).getOid(),
					((MQueryScheme) list.get(i)).getName());
			schemalist.add(node);
		}

		this.addInitData("querySchema", schemalist);
		this.addInitData("tableTitle", this.getTableTitle());
		String activityCode = this.getParameter("activitycode");
		if ("true".equals(this.getParameter("autoselect"))) {
			// With no rows, the page is told to return the blank oid/name/code triple.
			if (dataList == null || dataList.size() == 0) {
				this.addInitData("return", "true");
				this.addInitData("returnValue", "'','',''");
				return;
			}
			StringBuffer result = new StringBuffer();
			try {
				String oprVO = this.getParameter("oprVO");
				Object bfpValueObject = null;
				// The operated value object is read from "oprValueObject" unless oprVO names
				// another key in the current context.
				if (oprVO == null) {
					bfpValueObject = this.getCurrentBfpActivityContext().get(
							"oprValueObject");
				} else {
					bfpValueObject = this.getCurrentBfpActivityContext().get(oprVO);
				}
				if (bfpValueObject != null) {
					String property = this.getParameter("relation");
					// The target property defaults to the prompt class code when no relation is
					// given.
					property = property == null ? this.getMClass().getCode()
							: property;
					IBfpValueObject promptBfpValueObject = (IBfpValueObject) dataList.get(0);
					// The "allInfo" flag marks rows already loaded in full. A row without it is
					// reloaded by class code and oid through "findByPrimaryKey", flagged, and
					// written back into "queryList", so each row is loaded at most once until the
					// context is reset.
					if (promptBfpValueObject != null && (promptBfpValueObject.getAddInfo() == null || promptBfpValueObject.getAddInfo().get("allInfo") == null)) {
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(promptBfpValueObject.getMClassValueObjectCode());
						param.setParamType(String.class);
						paramList.add(param);
						param = new ServiceParam();
						param.setParam(promptBfpValueObject.getOid());
						param.setParamType(String.class);
						paramList.add(param);
						promptBfpValueObject = (IBfpValueObject) this.getServiceInvoker().servcieInvoker(null, "findByPrimaryKey", paramList);
						promptBfpValueObject.getAddInfo().put("allInfo", Boolean.TRUE);
						this.getBfpActivityContext().updateItem("queryList", promptBfpValueObject);
					}

					// A failure to set the property is ignored; the return value is still built.
					try {
						PropertyUtils.setProperty(bfpValueObject, property,
								promptBfpValueObject);
					} catch (Exception ex) {
					}
				}
				// A missing property parameter fails here and ends in the BfpException thrown
				// below. With two or more names, the first two are used. Example: "name,code" on
				// row oid "A1", name "Acme", code "C01" gives 'A1','Acme','C01',''.
				String property = this.getParameter("property");
				if (property.indexOf(",") > -1) {
					String propertys[] = StringUtils.split(property, ",");
					result
							.append("'")
							.append(BeanUtils.getProperty(dataList.get(0), "oid"))
							.append("','")
							.append(
									BeanUtils.getProperty(dataList.get(0),
											propertys[0]))
							.append("','")
							.append(
									BeanUtils.getProperty(dataList.get(0),
											propertys[1])).append("','").append(
									"'");

				} else {
					// With a single name, its value fills both the name and code slots, and the
					// values come from the row as cached, not the reloaded copy.
					result
							.append("'")
							.append(BeanUtils.getProperty(dataList.get(0), "oid"))
							.append("','")
							.append(
									BeanUtils.getProperty(dataList.get(0),
											property)).append("','").append(
									BeanUtils.getProperty(dataList.get(0),
											property)).append("','").append("'");

				}

			} catch (Exception ex) {
				ex.printStackTrace();
				// Every failure while picking is printed and rethrown as a BfpException carrying
				// the original exception.
				throw new BfpException(ex.getMessage(), ex);
			}

			this.addInitData("return", "true");
			this.addInitData("returnValue", result);

		}
	}

	/**
	 * Handles a single pick by oid. The cached row is loaded in full once, then either assigned to
	 * the relation property of the operated value object or appended to "promptData" when there is
	 * no such object.
	 */
	public void select() throws BfpException {
		String oid = this.getParameter("oid");
		String activityCode = this.getParameter("activitycode");
		String oprVO = this.getParameter("oprVO");
		Object bfpValueObject = null;
		if (StringUtils.isEmpty(oprVO)) {

			bfpValueObject = this.getCurrentBfpActivityContext().get(
					"oprValueObject");
		} else {
			bfpValueObject = this.getCurrentBfpActivityContext().get(oprVO);
		}
		try {
			// Both oid and activitycode are required; without either the pick fails with a
			// BfpException.
			if (oid == null || activityCode == null) {

				throw new BfpException(
						"the setting to select value object is error,please to set!");
			} else {

				// The row is fetched by oid from the "queryList" that initial, fresh or
				// findByProperty stored in the prompt context.
				Object promptBfpValueObject = this.getBfpActivityContext().get(
						"queryList", oid);
				// Same one-time full load as in fresh: rows without the "allInfo" flag are
				// reloaded through "findByPrimaryKey" and replaced in "queryList".
				if (promptBfpValueObject instanceof IBfpValueObject && promptBfpValueObject != null && (((IBfpValueObject) promptBfpValueObject).getAddInfo() == null || ((IBfpValueObject) promptBfpValueObject).getAddInfo().get("allInfo") == null)) {
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(((IBfpValueObject) promptBfpValueObject).getMClassValueObjectCode());
					param.setParamType(String.class);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(((IBfpValueObject) promptBfpValueObject).getOid());
					param.setParamType(String.class);
					paramList.add(param);
					promptBfpValueObject = (IBfpValueObject) this.getServiceInvoker().servcieInvoker(null, "findByPrimaryKey", paramList);
					((IBfpValueObject) promptBfpValueObject).getAddInfo().put("allInfo", Boolean.TRUE);
					this.getBfpActivityContext().updateItem("queryList", promptBfpValueObject);
				}

				if (promptBfpValueObject != null) {
					if (bfpValueObject != null) {
						String property = this.getParameter("relation");
						property = property == null ? this.getMClass()
								.getCode() : property;
						boolean isMulti = false;
						// The relation is treated as a collection when the operated object's class
						// has a property with this code whose relation multiplicity code equals 2.
						if (bfpValueObject instanceof IBfpValueObject && ((IBfpValueObject) bfpValueObject).getMClass() != null) {
							MClass mClass = ((IBfpValueObject) bfpValueObject).getMClass();
							if (mClass.getMPropertyList() != null) {
								for (Iterator it = mClass.getMPropertyList().iterator(); it.hasNext();) {
									MProperty mproperty = (MProperty) it.next();
									if (mproperty.getCode().equals(property) && mproperty.getMRelation() != null
											&& mproperty.getMRelation().getMMultiplicityTypeCon() == 2) {
										isMulti = true;
										break;
									}
								}
							}
						}

						if (isMulti) {
							Collection c = (Collection) PropertyUtils.getProperty(bfpValueObject, property);
							// A null collection is replaced by a new insertion-ordered set, set on
							// the object first so the add below lands in the object's own
							// collection.
							if (c == null) {
								c = new LinkedHashSet();
								PropertyUtils.setProperty(bfpValueObject, property, c);
							}
							// Clearing first means a single pick replaces the collection content
							// instead of adding to it.
							c.clear();
							c.add(promptBfpValueObject);

							IBfpActivityContext activityContext = this.getCurrentBfpActivityContext();
							List promptData = (List) activityContext.get("promptData");
							//页面再次选择空不会赋值
							if (promptData == null || !promptData.contains(promptBfpValueObject)) {

								activityContext.addItem("promptData", promptBfpValueObject);
							}
						} else {
							try {
								PropertyUtils.setProperty(bfpValueObject, property, promptBfpValueObject);
							} catch (Exception ex) {
								throw ex;
							}
						}

					} else {
						List promptData = (List) this.getCurrentBfpActivityContext().get("promptData");
						//页面再次选择空不会赋值
						if (promptData == null || !promptData.contains(promptBfpValueObject)) {
							this.getCurrentBfpActivityContext().addItem("promptData", promptBfpValueObject);
						}
					}

				}

			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any failure, including a missing relation property, is printed and rethrown as a
			// BfpException with the original message and the original's cause.
			throw new BfpException(ex.getMessage(), ex.getCause());
		}

	}

	/**
	 * Returns the per-login prompt context and creates and registers an empty one on first use, so
	 * callers always get a context.
	 */
	public IBfpActivityContext getBfpActivityContext() {

		IBfpActivityContext context = this.getBfpMainContext().getContext(
				getLoginNo() + "prompt");
		if (context == null) {
			context = new BfpActivityContext();
			this.getBfpMainContext().setContext(getLoginNo() + "prompt",
					context);
		}
		return context;
	}

	/**
	 * Builds the query. It copies the company value of a saved view-scheme query and saves or
	 * restores custom from/where per class and relation. It then adds the stored prompt filters
	 * and finally the typed search value.
	 */
	public MQueryData getMQueryData(boolean isFromPage, boolean isPagination) {
		MQueryData queryData = super.getMQueryData(isFromPage, isPagination);
		if (!isFromPage) {
			if (queryData != null && queryData.getMQueryDataParams() != null) {
				// The company carry-over applies only when the view-scheme flag is set and the
				// incoming query already has a parameter set.
				if (this.getCurrentBfpActivityContext().get("viewScheme") != null) {
					if (queryData.getMQueryScheme() != null) {
						List conditions = queryData.getMQueryScheme()
								.getMQueryConditionList();
						if (conditions != null && conditions.size() > 0) {
							for (int i = 0; i < conditions.size(); i++) {
								MQueryCondition condition = (MQueryCondition) conditions
										.get(i);
								if (condition.getMProperty() != null
										&& condition.getMProperty().getCode()
												.equals("company")) {
									// Only the first company-coded parameter of the saved query is
									// copied, under this query's company condition and operator.
									MQueryData mQueryData = (MQueryData) this
											.getCurrentBfpActivityContext()
											.get("queryData");
									if (mQueryData != null
											&& mQueryData
													.getMQueryDataParams() != null) {

										Iterator it = mQueryData
												.getMQueryDataParams()
												.iterator();
										while (it.hasNext()) {
											MQueryDataParam dataParam = (MQueryDataParam) it
													.next();
											if (dataParam
													.getMQueryCondition() != null
													&& dataParam
															.getMQueryCondition()
															.getMProperty() != null
													&& dataParam
															.getMQueryCondition()
															.getMProperty()
															.getCode() != null
													&& dataParam
															.getMQueryCondition()
															.getMProperty()
															.getCode().equals(
																	"company")) {

												MQueryDataParam param = new MQueryDataParam();
												param
														.setMQueryCondition(condition);
												param
														.setOperator(condition
																.getOperatorType());

												param.setValue(dataParam
														.getValue());

												if (queryData
														.getMQueryDataParams() == null) {
													queryData
															.setMQueryDataParams(new HashSet());
												}
												queryData
														.getMQueryDataParams()
														.add(param);

												break;
											}
										}
									}
									// Only the first company condition of the scheme is handled.
									break;
								}
							}
						}
					}
				}
			}
			// Saving happens only on prompt.action requests, and never for the viewScheme action.
			if (this.getRequest().getServletPath().contains("prompt.action")) {

				if (!"viewScheme".equals(this.getAction().getCode())) {

					// Key example: MClassCode "Customer" and relation "buyer" give
					// "Customer_buyer"; no relation gives "Customer_".
					String key = this.getParameter("MClassCode") +
							"_" +
							(this.getParameter("relation") == null ? "" : this
									.getParameter("relation"));

					this.getCurrentBfpActivityContext().put("tempCustomFrom_" + key, queryData.getMQueryScheme().getValue("customFrom"));

					this.getCurrentBfpActivityContext().put("tempCustomWhere_" + key, queryData.getMQueryScheme().getValue("customWhere"));
					// Marker stored so a later page request for the same class and relation knows
					// the saved from/where belong to it.
					this.getCurrentBfpActivityContext().put("tempMClassCode_" + key, key);
				}
			}
		} else {
			if (this.getRequest().getServletPath().contains("prompt.action")) {

				if (!"viewScheme".equals(this.getAction().getCode())) {
					String key = this.getParameter("MClassCode") +
							"_" +
							(this.getParameter("relation") == null ? "" : this
									.getParameter("relation"));

					// Restore happens only after a non-page build for the same class and relation
					// has saved the values, so page requests reuse the custom from/where of the
					// initial query.
					if (key.equals(this.getCurrentBfpActivityContext().get("tempMClassCode_" + key))) {
						queryData.getMQueryScheme().setValue("customFrom",
								this
										.getCurrentBfpActivityContext().get("tempCustomFrom_" + key));

						queryData.getMQueryScheme().setValue("customWhere",
								this.getCurrentBfpActivityContext()
										.get("tempCustomWhere_" + key));

					}
				}
			}
		}
		// For any action other than queryData and commonQuery, each stored prompt filter is added
		// as a parameter.
		if (!"queryData".equals(this.getAction().getCode()) && !"commonQuery".equals(this.getAction().getCode())) {
			//          暂时的过滤
			Map params = (Map) this.getCurrentBfpActivityContext().get("promptParam");

			if (params != null) {
				// Each filter gets its own negative OR index, -1, -2 and so on in map order. These
				// stay apart from the positive indexes given to typed values.
				int index = -1;
				for (Iterator it = params.entrySet().iterator(); it.hasNext(); ) {
					Map.Entry e = (Map.Entry) it.next();
					setUpQueryDataParams(queryData, e.getKey().toString(), e.getValue(), index--);
				}
			}

		}
		String value = this.getParameter("value");
		// Without a typed value or a property name the query is returned here, and the OR counter
		// is not advanced.
		if (value == null || value.equals("") || this.getParameter("property") == null) {
			return queryData;
		}
		String property = this.getParameter("property");
		String promptType = this.getParameter("promptType");
		// The counter lives in the prompt context and starts at 99, so the first typed search uses
		// 100 and the next 101. Each search therefore replaces the parameters of the previous one
		// on the same condition.
		int currentOrIndex = this.getBfpActivityContext().get("currentOrIndex") == null ? 99 : ((Integer) this.getBfpActivityContext().get("currentOrIndex")).intValue();
		this.getBfpActivityContext().put("currentOrIndex", ++currentOrIndex);
		// Multi mode, or One mode with a comma, splits the value. Example: "A,B" adds two
		// parameters that share OR index 100, so both survive together. Otherwise "A,B" is one
		// value.
		if (("Multi".equals(promptType) || ("One".equals(promptType) && value.contains(",")))) {
			String vs[] = value.split(",");
			for (int i = 0; i < vs.length; i++) {
				setUpQueryDataParams(queryData, property, vs[i], currentOrIndex);
			}
		} else {
			setUpQueryDataParams(queryData, property, value, currentOrIndex);
		}

		return queryData;
	}

	/**
	 * Reads the permission map from the current context. When it is absent, a new empty map is
	 * stored in the prompt context and returned.
	 */
	protected Map getPermissions() {
		Map permissions = (Map) this.getCurrentBfpActivityContext().get(
				"permissions");
		if (permissions == null) {
			permissions = new HashMap();
			this.getBfpActivityContext().put("permissions", permissions);
		}
		return permissions;
	}
	/**
	 * Absent flags default to false for common and user permission and to true for project and
	 * contract permission.
	 */
	public boolean isCommonPermission() {
		return this.getPermissions().get("commonPermission") == null ? false
				: ((Boolean) this.getPermissions().get("commonPermission"))
						.booleanValue();
	}

	public boolean isProjectPermission() {
		return this.getPermissions().get("projectPermission") == null ? true
				: ((Boolean) this.getPermissions().get("projectPermission"))
						.booleanValue();
	}

	public boolean isUserPermission() {
		return this.getPermissions().get("userPermission") == null ? false
				: ((Boolean) this.getPermissions().get("userPermission"))
						.booleanValue();
	}

	public boolean isContractPermission() {
		return this.getPermissions().get("contractPermission") == null ? true
				: ((Boolean) this.getPermissions().get("contractPermission"))
						.booleanValue();
	}
	/**
	 * Applies pending prompt conditions to the scheme. Conditions without an oid, injected
	 * earlier, are removed, and the list stored under "PromptQuerySchemeCondition" is appended.
	 * The key is then removed so the list is applied once.
	 */
	public MQueryScheme getCurrentScheme(){
		MQueryScheme queryScheme = super.getCurrentScheme();
		List list=(List)this.getCurrentBfpActivityContext().get("PromptQuerySchemeCondition");
		if(list != null && list.size()>0){
			List conditionList = queryScheme.getMQueryConditionList();
			if(conditionList != null && conditionList.size()>0){
				for(Iterator it = conditionList.iterator(); it.hasNext();){
					MQueryCondition cond = (MQueryCondition)it.next();
					if(cond.getOid() == null){
						it.remove();
					}
				}
			}
			for(int i=0;i<list.size();i++){
				queryScheme
						.getMQueryConditionList().add((MQueryCondition)list.get(i));
				}
			this.getCurrentBfpActivityContext().remove("PromptQuerySchemeCondition");
		}
		return queryScheme;
	}

	/**
	 * Turns a property name and value into data parameters on the query, one for each name that
	 * resolves to a scheme condition or class property, all sharing the given OR index.
	 */
	private void setUpQueryDataParams(MQueryData queryData, String property, Object value, int orIndex) {
		MQueryScheme qs = this.getCurrentScheme();
		List conditionList = qs.getMQueryConditionList();
		String p = property;
		for (int i = 0; conditionList != null && i < conditionList.size(); i++) {
			MQueryCondition c = (MQueryCondition) conditionList.get(i);
			// For a text value, every scheme condition with operator type 8 whose path is not
			// contained in the original property string is added to the names searched. Example:
			// "name" with such conditions on "name" and "code" becomes "name,code".
			if (c.getOperatorType() == 8 && !p.contains(c.getPropertyPath()) && (value instanceof String)) {
				property += "," + c.getPropertyPath();
			}
		}
		String[] ps = null;
		if (property.indexOf(",") > -1) {
			ps = property.split(",");
		} else {
			ps = new String[]{property};
		}

		for (int n = 0; n < ps.length; n++) {
			MQueryCondition queryCondition = null;
			//查看该属性有没有自定义查询条件,如果有则直接使用
			property = ps[n];
			for (int i = 0; conditionList != null && i < conditionList.size(); i++) {
				String propertyPath = ((MQueryCondition) conditionList.get(i))
						.getPropertyPath();
				// Trailing ".id" and ".oid" are stripped from both the condition path and the
				// property, so "customer.oid" matches a condition on "customer".
				if (propertyPath.endsWith(".id")) {
					propertyPath = propertyPath.substring(0, propertyPath
							.indexOf(".id"));
				}
				if (propertyPath.endsWith(".oid")) {
					propertyPath = propertyPath.substring(0, propertyPath
							.indexOf(".oid"));
				}
				if (property.endsWith(".id")) {
					property = property.substring(0, property.indexOf(".id"));
				}
				if (property.endsWith(".oid")) {
					property = property.substring(0, property.indexOf(".oid"));
				}
				if (property.equals(propertyPath)) {
					queryCondition = (MQueryCondition) conditionList.get(i);
					break;
				}
			}
			//如果没有自定义条件则，从属性中获取
			MClass mc = qs.getMClass();
			// When no condition matches, a class property with the same code gets a new condition
			// using operator type 8 and that code as path.
			if (queryCondition == null && mc != null
					&& mc.getMPropertyList() != null) {
				for (Iterator it = mc.getMPropertyList().iterator(); it
						.hasNext();) {
					MProperty mp = (MProperty) it.next();
					if (mp.getCode().equals(property)) {
						//由于无法从页面获取条件类型，使用默认条件类型
						queryCondition = new MQueryCondition();
						queryCondition.setMProperty(mp);
						queryCondition
								.setOperatorType((short) 8);
						queryCondition.setPropertyPath(property);
						break;
					}
				}
			}
			// Names that match neither a condition nor a class property are skipped without error.
			if (queryCondition == null) {
				continue;
			}
			// The condition is made editable; for a scheme condition this changes the scheme's own
			// condition object.
			queryCondition.setReadOnly(false);
			MQueryDataParam mQueryDataParam = new MQueryDataParam();
			mQueryDataParam.setMQueryCondition(queryCondition);
			mQueryDataParam.setOperator(queryCondition.getOperatorType());
			mQueryDataParam.setValue(value);
			mQueryDataParam.setOrIndex(orIndex);
			Set paramSet = queryData.getMQueryDataParams();

			if (paramSet != null) {
				//if the data param is already existed but the or index is different, remove it
				for (Iterator iterator = paramSet.iterator(); iterator.hasNext(); ) {
					MQueryDataParam queryDataParam = (MQueryDataParam) iterator.next();
					// Every existing parameter on the same condition but with another OR index is
					// removed before the new one is added, so a new search
					// replaces the old value and does not pile up on it.
					if (queryDataParam.getMQueryCondition().equals(queryCondition) && queryDataParam.getOrIndex() != orIndex) {
						iterator.remove();
					}
				}
				// A parameter with the same OR index is left in place, which lets the comma-split
				// values of one search accumulate.
				paramSet.add(mQueryDataParam);
			} else {
				// A query with no parameter set yet gets a new set holding just this parameter.
				paramSet = new HashSet();
				paramSet.add(mQueryDataParam);
				queryData.setMQueryDataParams(paramSet);
			}

		}
	}

	/**
	 * Resolves a value typed into a prompt field. An empty value clears the relation property. A
	 * single hit is picked and returned as the oid/name/code triple with "return" true. Otherwise
	 * the rows are shown for choosing with "return" false.
	 */
	public void findByProperty() throws BfpException {
		try {

			if (this.getParameter("schemeCode") != null) {
				List schemeList = this.getQuerySchemeList();
				// Without a break, the last scheme with a matching code becomes current.
				for (int i = 0; schemeList != null && i < schemeList.size(); i++) {
					MQueryScheme queryScheme = (MQueryScheme) schemeList.get(i);
					if (queryScheme != null
							&& queryScheme.getCode().equals(
									this.getParameter("schemeCode"))) {
						this.setCurrentScheme(queryScheme);
					}
				}
			}
			// Same one-shot custom where handling as in initial.
			if (this.getSession().get("customWhere") != null) {
				this.getBfpActivityContext().put("customWhere",
						this.getSession().get("customWhere"));
				this.getSession().remove("customWhere");
			} else if (this.getBfpActivityContext().get("customWhere") != null) {
				this.getBfpActivityContext().remove("customWhere");
			}
			List list = this.getQuerySchemeList();
			this.getBfpActivityContext().put("querySchemaList", list);

			List schemalist = new ArrayList();

			for (int i = 0; i < list.size(); i++) {
				Node node = new Node(((MQueryScheme) list.get(i)).getOid(),
						((MQueryScheme) list.get(i)).getName());
				schemalist.add(node);
			}

			this.addInitData("querySchema", schemalist);
			this.addInitData("tableTitle", this.getTableTitle());
			// An empty value clears the relation on the operated value object to null, ignoring
			// failures. It also resets the four custom from/where keys and returns the blank
			// triple.
			if (this.getParameter("value") == null
					|| this.getParameter("value").equals("")) {
				String activityCode = null;
				try {
					String oprVO =this.getParameter("oprVO");
					activityCode = this.getParameter("activitycode");
					Object bfpValueObject = null ;

					if(oprVO==null){
						bfpValueObject = this
							.getCurrentBfpActivityContext()
							.get("oprValueObject");
					}else{
						bfpValueObject = this          
                        .getCurrentBfpActivityContext()
                        .get(oprVO);	
					}if (bfpValueObject != null) {
						String property = this.getParameter("relation");
						property = property == null ? this.getMClass()
								.getCode() : property;
						BeanUtils.setProperty(bfpValueObject, property, null);
					}
				} catch (Exception ex) {
				}

				this.getCurrentBfpActivityContext().put("paramCustomFrom", null);
				this.getCurrentBfpActivityContext().put("paramCustomWhere", null);
				this.getCurrentBfpActivityContext().put("promptParamCustomFrom", null);
				this.getCurrentBfpActivityContext().put("promptParamCustomWhere", null);
				this.addInitData("return", "true");
				this.addInitData("returnValue", "'','',''");
				return;
			}

			List dataList = null;
			try {
				// A query failure is swallowed and leaves dataList null, which leads to the event
				// lookup below.
				dataList = this.getQueryDataList(false, true);
			} catch (Exception ex) {

			}

			// Exactly one row is picked automatically; zero or several rows go to the list for the
			// user.
			if (dataList != null && dataList.size() == 1) {
				StringBuffer result = new StringBuffer();
				try {
					String oprVO =this.getParameter("oprVO");
					String activityCode = this.getParameter("activitycode");
					Object bfpValueObject = null ;

					if(oprVO==null){
						bfpValueObject = this
							.getCurrentBfpActivityContext()
							.get("oprValueObject");
					}else{
						bfpValueObject = this          
                        .getCurrentBfpActivityContext()
                        .get(oprVO);	
					}
					if (bfpValueObject != null) {
						String property = this.getParameter("relation");
						property = property == null ? this.getMClass()
								.getCode() : property;
						IBfpValueObject promptBfpValueObject = (IBfpValueObject) dataList.get(0);
						// Same one-time full load through "findByPrimaryKey" as in fresh and
						// select.
						if (promptBfpValueObject != null && (promptBfpValueObject.getAddInfo() == null || promptBfpValueObject.getAddInfo().get("allInfo") == null)) {
							List paramList = new ArrayList();
							ServiceParam param = new ServiceParam();
							param.setParam(promptBfpValueObject.getMClassValueObjectCode());
							param.setParamType(String.class);
							paramList.add(param);
							param = new ServiceParam();
							param.setParam(promptBfpValueObject.getOid());
							param.setParamType(String.class);
							paramList.add(param);
							promptBfpValueObject = (IBfpValueObject) this.getServiceInvoker().servcieInvoker(null, "findByPrimaryKey", paramList);
							promptBfpValueObject.getAddInfo().put("allInfo", Boolean.TRUE);
							this.getBfpActivityContext().updateItem("queryList", promptBfpValueObject);
						}

						try {
							PropertyUtils.setProperty(bfpValueObject, property,
									promptBfpValueObject);
						} catch (Exception ex) {
						}
					}
					String property = this.getParameter("property");
					if (property.indexOf(",") > -1) {
						String propertys[] = StringUtils.split(property, ",");
						String oid = BeanUtils.getProperty(dataList.get(0),
								"oid");
						// Missing values fall back in turn. Example: row oid "A1" with no name and
						// code "C01" under "name,code" gives 'A1','A1','C01',''; with no code
						// either, the code slot also becomes 'A1'.
						String name = null;
						try {
							name = BeanUtils.getProperty(dataList.get(0),
									propertys[0]);
						} catch (Exception ex) {
						}
						if (name == null) {
							name = oid;
						}
						String code = null;
						try {
							code = BeanUtils.getProperty(dataList.get(0),
									propertys[1]);
						} catch (Exception ex) {
						}
						if (code == null) {
							code = name;
						}
						result
								.append("'")
								.append(oid)
								.append("','")
								.append(name)
								.append("','")
								.append(code)
								.append("','")
								.append("'");

					} else {
						String oid = BeanUtils.getProperty(dataList.get(0),
								"oid");
						String name = null;
						try {
							name = BeanUtils.getProperty(dataList.get(0),
									property);
						} catch (Exception ex) {
						}
						if (name == null) {
							name = oid;
						}
						result
								.append("'")
								.append(oid)
								.append("','")
								.append(name)
								.append("','")
								.append(name).append("','").append("'");

					}

				} catch (Exception ex) {
					// The rethrow reaches the outer catch, which turns any failure into the blank
					// triple.
					throw ex;
				}

				this.addInitData("return", "true");
				this.addInitData("returnValue", result);
				return;
			} else {
				try {
				  // Only when the query failed are the event listeners for this activity and login
				  // asked, with the typed value. The first element of their result is taken as the
				  // row list, and an empty list becomes null.
				  if(dataList == null){
					 dataList = EventEngine.global().trigger(
							 this.getMActivity().getCode(), this.getLoginNo(),
							 new Object[] { this.getParameter("value") });
					 dataList = dataList.size() > 0 ? ((List) dataList.get(0)) : null;
					 dataList = dataList == null || dataList.size() != 0 ? dataList: null;
				  }
				} catch (Exception ex) {
				}
				this.addInitData("valueObjectList", dataList);
				// The rows become the new "queryList", so a later select resolves oids against
				// them.
				this.getBfpActivityContext().put("queryList", dataList);

				this.addInitData("return", "false");
				return;
			}
		} catch (Exception ex) {
			// On any failure, the custom from/where keys are reset only for an empty value; the
			// blank triple is returned either way.
			if (this.getParameter("value") == null
					|| this.getParameter("value").equals("")) {
				this.getCurrentBfpActivityContext().put("paramCustomFrom", null);
				this.getCurrentBfpActivityContext().put("paramCustomWhere", null);
				this.getCurrentBfpActivityContext().put("promptParamCustomFrom", null);
				this.getCurrentBfpActivityContext().put("promptParamCustomWhere", null);
			}
			this.addInitData("return", "true");   
			this.addInitData("returnValue", "'','',''");
			return;
		}finally{
			// The listener for this activity and login is removed on every exit, including the
			// early returns.
			EventEngine.global().removeEventListener(
					this.getMActivity().getCode(), this.getLoginNo());
		}
	}

	/**
	 * Tells the page whether a size flag applies to the class named by "classCode". It tests the
	 * direct superclass code if there is one, otherwise the class's own code, against a fixed
	 * list.
	 */
	public void setPromptSize() throws BfpException {

		this.setUiEvent(true);
		String mClassCode = this.getParameter("classCode");
		String promptType = this.getParameter("promptType");
		MClass mClass = getMClass(mClassCode);
		// Example: a class whose superclass is "TreeBasicData" yields true; a class coded
		// "OrgUnit" that has some other superclass yields false, since only the superclass is
		// tested. An unknown class gives a null code and false.
		String code = mClass == null ? null : mClass.getSuperClass() == null ? mClass
				.getCode()
				: mClass.getSuperClass().getCode();
		if ("GeneralBasicData".equals(code)
				|| "TreeBasicData".equals(code)
				|| "HdBasicData".equals(code)
				|| "HdBasicDataDetail".equals(code)

				|| "OrgUnit".equals(code)
				|| "HdVoucherDetail".equals(code)

		) {

			this.addInitData("returnValue", true);
		} else {
			this.addInitData("returnValue", false);
		}

	}

	/**
	 * Returns the class for a code, cached per code in the prompt context under "MClass_" plus the
	 * code. The service result is cloned before caching and a null result is not cached. A failure
	 * is printed and the method returns null.
	 */
	public MClass getMClass(String code) throws BfpException {

		MClass mClass = (MClass) this.getBfpActivityContext().get(
				"MClass_" + code);
		if (mClass == null) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(getLoginNo(), String.class));
			paramList.add(new ServiceParam(code, String.class));
			try {
				MClass mClass1 = (MClass) this.getServiceInvoker()
						.servcieInvoker(null, "getClassAllByCode", paramList);
				if (mClass1 != null) {
					mClass = (MClass) mClass1.clone();
					this.getBfpActivityContext().put("MClass_" + code, mClass);
				} else {
					return null;
				}
			} catch (Exception ex) {ex.printStackTrace();
			}
		}
		return mClass;
	}

	/**
	 * Prepares init data. It copies the operated object's company into the prompt context, runs
	 * initialData for initial and viewScheme, and passes the prompt type through before the
	 * inherited initialisation.
	 */
	public void initData(MAction action) throws BfpException {

        String oid = this.getParameter("oid");
        String activityCode = this.getParameter("activitycode");
        String oprVO = this.getParameter("oprVO");
        IBfpValueObject bfpValueObject = null;
        if (oprVO == null) {
          bfpValueObject = (IBfpValueObject) this
                .getCurrentBfpActivityContext().get("oprValueObject");
        } else {
          bfpValueObject = (IBfpValueObject) this.getCurrentBfpActivityContext()
              .get(oprVO);
        }
        if(bfpValueObject!=null){
          this.getBfpActivityContext().put("company", bfpValueObject.getCompany());
        }
		if (action.getCode().equals("initial")||action.getCode().equals("viewScheme") ) {
			this.initialData();

		}
		if (this.getAction().getCode().equals("initial")||this.getAction().getCode().equals("fresh")||this.getAction().getCode().equals("findByProperty")) {
			// Only "Multi" and "One" are passed to the page; any other or missing type becomes an
			// empty string, so the page always receives a value.
			if (this.getParameter("promptType") != null
					&& (this.getParameter("promptType")
							.equals("Multi") || this
							.getParameter("promptType").equals(
									"One"))) {
				this.addInitData("promptType", this.getParameter("promptType"));
			} else {
				this.addInitData("promptType", "");
			}
		}

		super.initData(action);

	}

	/**
	 * Handles a multi-row pick. Each comma-separated oid is looked up in the per-scheme list
	 * filled by getQueryDataList in Multi mode, loaded in full once, and appended to "promptData"
	 * if absent. Example: oid "A1,B2" gives two lookups. The operated value object is never
	 * written here.
	 */
	public void multiSelect() throws BfpException {
		String[] oids = this.getParameter("oid") == null ? null : this.getParameter("oid").split(",");

		String activityCode = this.getParameter("activitycode");

		try {
			if (oids == null || activityCode == null) {

				// Missing oids or activitycode fail with a BfpException.
				throw new BfpException("the setting to select value object is error,please to set!");
			} else {
				String schemeCode = this.getCurrentScheme().getCode();
				for (int i = 0; i < oids.length; i++) {
					Object promptBfpValueObject = this.getBfpActivityContext().get("queryList_" + schemeCode, oids[i]);
					if (promptBfpValueObject instanceof IBfpValueObject && promptBfpValueObject != null && (((IBfpValueObject) promptBfpValueObject).getAddInfo() == null || ((IBfpValueObject) promptBfpValueObject).getAddInfo().get("allInfo") == null)) {
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(((IBfpValueObject) promptBfpValueObject).getMClassValueObjectCode());
						param.setParamType(String.class);
						paramList.add(param);
						param = new ServiceParam();
						param.setParam(((IBfpValueObject) promptBfpValueObject).getOid());
						param.setParamType(String.class);
						paramList.add(param);
						promptBfpValueObject = (IBfpValueObject) this.getServiceInvoker().servcieInvoker(null, "findByPrimaryKey", paramList);
						((IBfpValueObject) promptBfpValueObject).getAddInfo().put("allInfo", Boolean.TRUE);
						this.getBfpActivityContext().updateItem("queryList_" + schemeCode, promptBfpValueObject);
					}
					if (promptBfpValueObject != null) {
						List promptData = (List) this.getCurrentBfpActivityContext().get("promptData");
						//页面再次选择空不会赋值
						if (promptData == null || !promptData.contains(promptBfpValueObject)) {
							this.getCurrentBfpActivityContext().addItem("promptData", promptBfpValueObject);
						}
					}
				}

			}
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new BfpException(ex.getMessage(), ex);
		}

	}

	/**
	 * Every read of "activitycode" in this class goes through this override. The task-list codes
	 * UnhandledTask, HandledTask, AttentionTask, SendedTask and NoAttentionTask all become
	 * "BFP_Console".
	 */
	public String getParameter(String key) {
		String param = super.getParameter(key);
		if ("activitycode".equals(key)
				&& ("UnhandledTask".equals(param)
						|| "HandledTask".equals(param)
						|| "AttentionTask".equals(param)
						|| "SendedTask".equals(param) || "NoAttentionTask"
						.equals(param))) {
			param = "BFP_Console";
		}
		return param;
	}

    /**
     * 重写，对于prompt取值时，每次都要做一次分页
     * @param params
     * @return
     * @throws BfpException 
     */
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
    	boolean tree = false;

        boolean multiselect = false;
        // The property name from the request is replaced by a non-empty "property" in the grid
        // parameters; it keys the stored flags and parameters below.
        String property = this.getParameter("property")==null?"":this.getParameter("property");
        property = StringUtils.isEmpty(params.optString("property"))?property:params.optString("property");
        //支持查哪个取哪个的下拉分页
        Page page = (Page) this.getBfpActivityContext().get(params.getString("pageKey"));
        if(page==null){
        	page = new Page();
        	this.getBfpActivityContext().put(params.getString("pageKey"),page);
        }
        // A positive page size that differs from the cached one resizes the page and recalculates
        // it. Example: 20 against a cached 10 resizes; 10 again instead marks the grid as initial
        // for this property.
        if(params.get("pageSize")!=null&&params.getInt("pageSize")>0&&params.getInt("pageSize")!=page.getPageSize()){
        	page.setPageSize(params.getInt("pageSize"));
        	page.autoCalculate();
        }else{
        	this.getBfpActivityContext().put("jqGridInitial_"+property.toString(), true);
        }

        // Without a pager the row count is -1, otherwise the cached page size.
        if(StringUtils.isEmpty((String)params.get("pager"))){
        	params.put("rowNum", -1);
        }else{
        	params.put("rowNum", page.getPageSize());
        }
        // Titles come from the context under titleKey when one is given, otherwise from
        // getTableTitle with its hidden prompt columns.
        List titles = params.get("titleKey")==null?getTableTitle():(List) this.getBfpActivityContext().get(params.getString("titleKey"));
        getJqGridNormalModel(titles, params);        
        // The final grid parameters are kept per property in the prompt context.
        this.getBfpActivityContext().put("jqgridParams_"+property.toString(), params);
                
    	return params;
    	
    }
    
    protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page)
			throws BfpException {
		// For class "SaleOpporunity" without the "viewPhone" authority, the four customer phone
		// fields of every row are replaced by a mask string. Other classes, or users with the
		// authority, get the unmasked data.
		if(getMClass()!=null&&"SaleOpporunity".equals(getMClass().getCode())){
			boolean viewPhone=getActionAuthority("viewPhone",
					"SaleOpporunity");
			if(!viewPhone){
				JSONObject jsonObject=getJqGridUtils().getJqGridData(params, dataList, null, this
						.getTableTitle(), page);
				JSONArray jsonArray=(JSONArray) jsonObject.get("rows");
				if(jsonArray!=null&&!jsonArray.isEmpty()){
					for(int i=0;i<jsonArray.size();i++){
						JSONObject obj=(JSONObject) jsonArray.get(i);
						// Each field is removed before accumulate, so the row ends up with a
						// single masked value rather than a value list.
						obj.remove("customer.linkTel");
						obj.accumulate("customer.linkTel", "**********");
						
						obj.remove("customer.officeTel");
						obj.accumulate("customer.officeTel", "**********");
						
						obj.remove("customer.spareTel");
						obj.accumulate("customer.spareTel", "**********");
						
						obj.remove("customer.mobile");
						obj.accumulate("customer.mobile", "**********");
					}
					return jsonObject;
				}
				return jsonObject;
			}
		}
		return getJqGridUtils().getJqGridData(params, dataList, null, this
				.getTableTitle(), page);
	}

	/**
	 * The tree variant builds the grid data with the tree model and applies no phone masking.
	 */
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page,IJqGridTreeModel treeModel)
			throws BfpException {
		return getJqGridUtils().getJqGridData(params, dataList, null, this
				.getTableTitle(), page,treeModel);
	}
}
