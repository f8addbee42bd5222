/*
 * Renders a grid as an empty table element plus an inline script that loads a grid script and
 * calls its init with a JSON configuration built from the tag attributes and the value stack.
 * createScript runs the steps in a fixed order: prepareMetaData settles the name and may turn off
 * editing for information views, initJqGridModel builds the configuration, initToolbar prints the
 * action-list toolbar, and then the table and loader script are appended. Setters only store
 * values, but several getters derive their result from other flags: isEdit depends on prompt,
 * isMultiselect on tree, and isActionList on property, edit, readOnly and prompt. A
 * "<property>_grid" entry in the activity context is merged into the configuration and switches
 * the loader to the simple script variant.
 */
package org.evlaren.web.taglib.html;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.jsp.JspException;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.taglib.core.BfpBaseTag;

/**
 * A table tag.
 */
public class JqGridTag extends BfpBaseTag {
	/** the resource action. */
	private String action = null;

	/**
	 * Raw edit attribute, read through isEdit, which reports false whenever prompt is set.
	 */
	private boolean edit = false;

	private boolean readOnly = false;

	private boolean saveInLine = false;

	private boolean tree = false;
	
	private boolean expanded = false;
	
	/**
	 * Defaults to true, unlike most flags here, and is copied straight into the grid
	 * configuration.
	 */
	private boolean async = true;

	/**
	 * Sent in the configuration under the key "ExpandColumn", with a capital E.
	 */
	private String expandColumn = null;
	
	/**
	 * When non-empty, replaces the code taken from model.mActivity.
	 */
	private String activitycode = null;

	/**
	 * When true the configuration gets the pager id "<name>_pager"; when false it gets null.
	 */
	private boolean pager = true;

	/**
	 * Zero or below, including the default -1, is sent as null; for example 20 is sent as 20.
	 */
	private int pageSize = -1;

	/** the toolbar's id. */
	private String toolbar = null;

	/**
	 * Only consulted after setMultiselect has been called; see init_multiselect.
	 */
	private boolean multiselect = true;

	private boolean multiboxonly = true;

	/**
	 * Free-form string forwarded as "otherParams" in the outer tag map, not inside the JSONObject
	 * that the methods below also call params.
	 */
	private String params = null;

	private boolean altRows = false;

	private String pageKey = "queryPage";

	private String titleKey = null;

	private String dataKey = "queryList";

	private String height = "auto";

	private String width = "auto";

	private boolean fillOuter = false;

	private boolean footer = false;
	
	/**
	 * Raw flag; isActionList also needs an editable property or prompt mode before it reports
	 * true.
	 */
	private boolean actionList = true;

	/**
	 * Created anew in initToolbar each time the toolbar is printed, and cleared in release.
	 */
	private ActionListIITag actionListTag = null;

	private String mClassCode = null;
	
	private String schemeCode = null;
	
	private boolean prompt = false;
	
	private boolean diseditable = false;
	
	/**
	 * Added to the configuration only when true, so the key is absent otherwise.
	 */
	private boolean useSyncRender = false;
	
	/**
	 * @return the action
	 */
	public String getAction() {
		return action;
	}

	/**
	 * @param action
	 *            the action to set
	 */
	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * @return the toolbar
	 */
	public String getToolbar() {
		return toolbar;
	}

	/**
	 * @param toolbar
	 *            the toolbar to set
	 */
	public void setToolbar(String toolbar) {
		this.toolbar = toolbar;
	}

	/**
	 * @return the edit
	 */
	public boolean isEdit() {
		// Prompt mode wins over the edit attribute: with prompt set this returns false even when
		// edit is true.
		if (isPrompt()) {
			return false;
		} else {
			if (edit) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * @param edit
	 *            the edit to set
	 */
	public void setEdit(boolean edit) {
		this.edit = edit;
	}

	/**
	 * @return the readOnly
	 */
	public boolean isReadOnly() {
		return readOnly;
	}

	/**
	 * @param readOnly
	 *            the readOnly to set
	 */
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	/**
	 * @return the readOnly
	 */
	public boolean isReadonly() {
		// Lower-case alias of isReadOnly; both getter and setter pairs share the readOnly field,
		// so either attribute spelling works.
		return readOnly;
	}

	/**
	 * @param readOnly
	 *            the readOnly to set
	 */
	public void setReadonly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	/**
	 * @return the saveInLine
	 */
	public boolean isSaveInLine() {
		return saveInLine;
	}

	/**
	 * @param saveInLine
	 *            the saveInLine to set
	 */
	public void setSaveInLine(boolean saveInLine) {
		this.saveInLine = saveInLine;
	}

	/**
	 * @return the tree
	 */
	public boolean isTree() {
		return tree;
	}

	/**
	 * @param tree
	 *            the tree to set
	 */
	public void setTree(boolean tree) {
		this.tree = tree;
	}

	/**
	 * @return the activitycode
	 */
	public String getActivitycode() {
		return activitycode;
	}

	/**
	 * @param activitycode the activitycode to set
	 */
	public void setActivitycode(String activitycode) {
		this.activitycode = activitycode;
	}

	/**
	 * @return the pager
	 */
	public boolean isPager() {
		return pager;
	}

	/**
	 * @param pager
	 *            the pager to set
	 */
	public void setPager(boolean pager) {
		this.pager = pager;
	}

	/**
	 * @return the pageSize
	 */
	public int getPageSize() {
		return pageSize;
	}

	/**
	 * @param pageSize
	 *            the pageSize to set
	 */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * @return the multiselect
	 */
	public boolean isMultiselect() {
		// Until setMultiselect is called, the result is the opposite of tree: a plain grid reports
		// true and a tree grid reports false.
		if (!init_multiselect) {
			return !isTree();
		}else {
			return multiselect;	
		}		
	}

	/**
	 * Marks an explicit multiselect value; without it the field default of true is ignored.
	 */
	private boolean init_multiselect = false;
	/**
	 * @param multiselect
	 *            the multiselect to set
	 */
	public void setMultiselect(boolean multiselect) {
		init_multiselect = true;
		this.multiselect = multiselect;
	}

	/**
	 * @return the multiboxonly
	 */
	public boolean isMultiboxonly() {
		return multiboxonly;
	}

	/**
	 * @param multiboxonly
	 *            the multiboxonly to set
	 */
	public void setMultiboxonly(boolean multiboxonly) {
		this.multiboxonly = multiboxonly;
	}

	public String getExpandColumn() {
		return expandColumn;
	}

	public void setExpandColumn(String expandColumn) {
		this.expandColumn = expandColumn;
	}

	/**
	 * @return the params
	 */
	public String getParams() {
		return this.params;
	}

	/**
	 * @param params
	 *            the params to set
	 */
	public void setParams(String params) {
		this.params = params;
	}

	/**
	 * @return the altRows
	 */
	public boolean isAltRows() {
		return altRows;
	}

	/**
	 * @param altRows
	 *            the altRows to set
	 */
	public void setAltRows(boolean altRows) {
		this.altRows = altRows;
	}

	/**
	 * @return the pageKey
	 */
	public String getPageKey() {
		return pageKey;
	}

	/**
	 * @param pageKey
	 *            the pageKey to set
	 */
	public void setPageKey(String pageKey) {
		this.pageKey = pageKey;
	}

	/**
	 * @return the titleKey
	 */
	public String getTitleKey() {
		return titleKey;
	}

	/**
	 * @param titleKey
	 *            the titleKey to set
	 */
	public void setTitleKey(String titleKey) {
		this.titleKey = titleKey;
	}

	/**
	 * @return the dataKey
	 */
	public String getDataKey() {
		return dataKey;
	}

	/**
	 * @param dataKey
	 *            the dataKey to set
	 */
	public void setDataKey(String dataKey) {
		this.dataKey = dataKey;
	}

	/**
	 * @return the height
	 */
	public String getHeight() {
		return height;
	}

	/**
	 * @param height
	 *            the height to set
	 */
	public void setHeight(String height) {
		this.height = height;
	}

	/**
	 * @return the width
	 */
	public String getWidth() {
		return width;
	}

	/**
	 * @param width
	 *            the width to set
	 */
	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * @return the fillOuter
	 */
	public boolean isFillOuter() {
		return fillOuter;
	}

	/**
	 * @param fillOuter the fillOuter to set
	 */
	public void setFillOuter(boolean fillOuter) {
		this.fillOuter = fillOuter;
	}

	/**
	 * @return the footer
	 */
	public boolean isFooter() {
		return footer;
	}

	/**
	 * @param footer the footer to set
	 */
	public void setFooter(boolean footer) {
		this.footer = footer;
	}

	/**
	 * @return the actionList
	 */
	public boolean isActionList() {
		// True only when actionList is on and either prompt mode is set, or a property exists with
		// edit on and readOnly off. For example, property "order.items" with edit true and
		// readOnly false gives true, while readOnly true gives false unless prompt is set. Because
		// isEdit is false in prompt mode, the prompt case depends on the isPrompt branch alone.
		if (actionList && ((getProperty() != null && isEdit() && !isReadOnly()) || isPrompt())) {
			return true;
		}else {
			return false;
		}
	}

	/**
	 * @param actionList
	 *            the actionList to set
	 */
	public void setActionList(boolean actionList) {
		this.actionList = actionList;
	}	
	

	/**
	 * @return the expanded
	 */
	public boolean isExpanded() {
		return expanded;
	}

	/**
	 * @param expanded the expanded to set
	 */
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	/**
	 * @return the async
	 */
	public boolean isAsync() {
		return async;
	}

	/**
	 * @param async the async to set
	 */
	public void setAsync(boolean async) {
		this.async = async;
	}

	/**
	 * @return the mClassCode
	 */
	public String getmClassCode() {
		return mClassCode;
	}

	/**
	 * @param mClassCode the mClassCode to set
	 */
	public void setmClassCode(String mClassCode) {
		this.mClassCode = mClassCode;
	}

	/**
	 * @return the schemeCode
	 */
	public String getSchemeCode() {
		return schemeCode;
	}

	/**
	 * @param schemeCode the schemeCode to set
	 */
	public void setSchemeCode(String schemeCode) {
		this.schemeCode = schemeCode;
	}
	
	/**
	 * @return the prompt
	 */
	public boolean isPrompt() {
		return prompt;
	}

	/**
	 * @param prompt the prompt to set
	 */
	public void setPrompt(boolean prompt) {
		this.prompt = prompt;
	}
	
	/**
	 * @return the diseditable
	 */
	public boolean isDiseditable() {
		return diseditable;
	}

	/**
	 * @param diseditable the diseditable to set
	 */
	public void setDiseditable(boolean diseditable) {
		this.diseditable = diseditable;
	}
	
	/**
	 * @return the useSyncRender
	 */
	public boolean isUseSyncRender() {
		return useSyncRender;
	}

	/**
	 * @param useSyncRender the useSyncRender to set
	 */
	public void setUseSyncRender(boolean useSyncRender) {
		this.useSyncRender = useSyncRender;
	}
	
	protected void prepareMetaData(StringBuffer handlers) {
		// An unnamed tag takes the text after the first dot of its property, so "order.items"
		// becomes "items". A property with no dot gives indexOf -1 + 1 = 0, which keeps the whole
		// property. With no property the name becomes "table".
		if (getName() == null) {
			setName(getProperty()==null?"table":getProperty().substring(
							getProperty().indexOf(".") + 1));
		}	
		
		// Information views, marked by showInformation=true or operation=showInformation, turn off
		// editing and the action list. This must run before initJqGridModel and initToolbar,
		// because both read isEdit and isActionList.
		if("true".equals(getRequest().getParameter("showInformation")) || "showInformation".equals(getRequest().getParameter("operation"))){
			if(isEdit()){
				setEdit(false);
			}
			if(isActionList()){
				setActionList(false);
			}
		}
	}

	protected void initToolbar(JSONObject params) {
		try {
			// The toolbar is printed only in the cases that isActionList allows.
			boolean actionList = isActionList();
			if(actionList){
				List al = null;		
				String property = params.getString("property");
				// The attachments property reads a fixed action list. Any other property evaluates
				// getCurrentActionList with the property quoted for OGNL.
				if ("attachments".equals(property)) {
					al = (List) getStack().findValue(
									"model.editTableActions.attachments");
				} else {
					al = (List) getStack().findValue(
							"getCurrentActionList('" + quoteOgnl(property) + "')");
				}
				// The list is stored under model.jqActionList so the nested tag below can find it
				// by the name "jqActionList".
				getStack().setValue("model.jqActionList", al);
				// The wrapper divs are written when the list has entries or a toolbar id is set;
				// otherwise nothing is printed.
				if ((al != null && al.size() > 0)
						|| !StringUtils.isEmpty(getToolbar())) {
					printHtml(new StringBuffer("<div id='" + getName()
							+ "_toolbar' class='button-bg'><div class='l'></div><div class='rel r' id='"
							+ getName() + "_actionList'>"));
					if (actionList) {
						// The nested tag gets this tag's value stack and page context, and is
						// driven through its callbacks in order: start, init body, after body,
						// end.
						actionListTag = new ActionListIITag();
						actionListTag.setValue("OgnlValueStack", getStack());
						actionListTag.setPageContext(pageContext);
						actionListTag.setList("jqActionList");
						actionListTag.setUi("model.ui");
						actionListTag.doStartTag();
						actionListTag.doInitBody();
						actionListTag.doAfterBody();
						actionListTag.doEndTag();
					}
					printHtml(new StringBuffer("</div></div>"));
				}
			}			
		} catch (JspException e) {
			// A JspException from printing or from the nested tag is printed here and not
			// rethrown, so the grid still renders.
			e.printStackTrace();
		}
	}

	@Override
	protected StringBuffer createScript() throws JspException {

		StringBuffer handlers = new StringBuffer();

		// The name must be settled first, because the configuration, the toolbar ids and the table
		// id all use getName.
		prepareMetaData(handlers);

		JSONObject params = initJqGridModel();

		// initToolbar writes through printHtml, while the table and script go into the buffer this
		// method returns.
		initToolbar(params);

		handlers.append("<table id='" + getName() + "'></table>");

		if (params != null) {
			Map tagMap = new HashMap();
			tagMap.put("name", getName());
			tagMap.put("params", params);
			
			if (!StringUtils.isEmpty(getToolbar())) {
				// toolbarId is added after initToolbar has run, so only the client configuration
				// sees it.
				params.put("toolbarId", getToolbar());
			}

			if (!StringUtils.isEmpty(getParams())) {
				tagMap.put("otherParams", getParams());
			}

			Map requestParams = new HashMap();

			// The raw query string is split on '&', and each pair is split on its first '=' only.
			// For example "a=1&b=x=y&c" gives a:"1", b:"x=y", c:"". Values stay encoded as in the
			// URL, and a repeated key keeps its last value.
			String queryString = getRequest().getQueryString();
			if (!StringUtils.isEmpty(queryString)) {
				String[] ps = queryString.split("&");
				for (int i = 0; i < ps.length; i++) {
					String[] kv = ps[i].split("=", 2);
					String key = kv[0];
					String value = kv.length > 1 ? kv[1] : "";
					// Empty keys and the operation, activitycode, currentPage and isFresh keys are
					// not forwarded.
					if (!StringUtils.isEmpty(key)
							&& !"operation".equals(key)
							&& !"activitycode".equals(key)
							&& !"currentPage".equals(key)
							&& !"isFresh".equals(key))
						requestParams.put(key, value);
				}
			}

			tagMap.put("requestParams", requestParams);
			String js = "jqGrid";
			String fun = "JqGrid";			
			// Uses the same "<property>_grid" lookup as initJqGridModel, on the property as
			// resolved there. When the entry exists, its bigKey value becomes bigParams and the
			// simple script and JqGridSimple object are used.
			JSONObject bigGridParam = (JSONObject) getStack()
					.findValue(
							"bfpActivityContext.get('"
									+ quoteOgnl(params.getString("property")) + "_grid')");
			if (bigGridParam != null) {
				Object bigParams = bigGridParam.get("bigKey");
				if (bigParams != null) {
					tagMap.put("bigParams", bigParams);
				}
				js = "jqGridSimple";
				fun = "JqGridSimple";
			}
			
			// The tag map is serialized to JSON and embedded directly as the first argument of
			// init.
			String tag = JSONObject.fromObject(tagMap).toString();

			// The script attaches loadGrid to the table DOM element. loadGrid creates a jQuery
			// Deferred, exposes its promise through this.promise, and asks jsLoader in 'seriel'
			// mode to load <appPath>/js/<js>.js, then call init with the map, the element and the
			// Deferred. It is invoked right after it is defined.
			handlers.append("<div class='dn'><script type=\"text/javascript\">")				
				.append("$('#" + getName() + "')[0].loadGrid=function(){")
				.append("var $def = $.Deferred();")
				.append("var $promise = $def.promise();")
				.append("this.promise = function(){return $promise;};")
				.append("var _t = this;")
				.append("jsLoader(['" + getAppPath() + "/js/" + js + ".js'],function(){"+fun+".init(" + tag + ",_t,$def);},null,'seriel');")				
				.append("};")
				.append("$('#" + getName() + "')[0].loadGrid();")
				.append("</script></div>");

		}

		return handlers;
	}

	public JSONObject initJqGridModel() {
		// model.mActivity is dereferenced whenever the activitycode or action attribute is empty,
		// so it must be on the stack in those cases.
		MActivity activity = (MActivity) getStack().findValue("model.mActivity");
		Object o = getStack().findValue("model.nodeCode");
		// nodeCode may be bound as a String[], in which case its first element is used; null
		// becomes "".
		String nodeCode = (o instanceof String[]) ? ((String[]) o)[0] : (String) o;
		nodeCode = nodeCode == null ? "" : nodeCode;
		String hostUrl = getAppPath();
		
		String activitycode = StringUtils.isEmpty(getActivitycode()) ? activity.getCode() : getActivitycode();
		// The action falls back in order: the action attribute, then the code of the activity's
		// MUIMain, then the resolved activity code.
		String action = StringUtils.isEmpty(getAction()) ? (activity.getMUIMain() == null?activitycode:activity.getMUIMain().getCode()) : getAction();
		
		String prompt = (String) getStack().findValue("model.main");
		
		// When model.main names one of the four prompt modes, that name replaces the action.
		if (!StringUtils.isEmpty(prompt)){
			if (((("prompt".equals(prompt) || "valueObjectList".equals(prompt)) || "OrgPrompt".equals(prompt)))||"OrganizePrompt".equals(prompt)){
				action = prompt;
			}
		}
		
		JSONObject params = new JSONObject();
		params.put("name", getName());
		// The "action" key is put again further down with the resolved action, which replaces this
		// raw attribute value.
		params.put("action", getAction());
		params.put("saveInLine", isSaveInLine());
		params.put("edit", isEdit());
		
		params.put("treeGrid", isTree());
		
		// Fixed field names for reading tree rows, sent whether or not tree is set.
		JSONObject treeReader = JSONObject.fromObject("{id_field:'id_field',level_field:'level_field',parent_id_field:'parent_id_field',leaf_field:'leaf_field',expanded_field:'expanded_field'}");
		params.put("treeReader", treeReader);
		
		params.put("expanded", isExpanded());
		params.put("async", isAsync());

		params.put("pager", isPager() ? getName() + "_pager" : null);

		params.put("pageSize", getPageSize() <= 0 ? null : getPageSize());

		params.put("actionList", isActionList());

		params.put("multiselect", isMultiselect());
		params.put("multiboxonly", isMultiboxonly());

		params.put("altRows", isAltRows());
		params.put("pageKey", getPageKey());
		params.put("titleKey", getTitleKey());
		params.put("dataKey", getDataKey());
		params.put("height", getHeight());
		params.put("width", getWidth());
		params.put("fillOuter", isFillOuter());
		params.put("footer", isFooter());
		
		params.put("ExpandColumn", getExpandColumn());
		
		// Starts as the property attribute or ""; the block below may replace it.
		params.put("property", getProperty() == null ? "" : getProperty());
		
		params.put("activitycode", activitycode);
		
		params.put("nodeCode", nodeCode);
		params.put("hostUrl", hostUrl);
		params.put("action", action);
		
		params.put("readOnly", isReadOnly());
		params.put("mClassCode", getmClassCode());
		params.put("schemeCode", getSchemeCode());
		
		params.put("prompt", isPrompt());
		params.put("diseditable", isDiseditable());
		
		if(isUseSyncRender()){
			params.put("useSyncRender", isUseSyncRender());
		}

		// With no property, the stack's getParameter('property') is used. If that is empty in a
		// prompt mode, the property becomes "prompt_<name>", for example "prompt_table". With a
		// property such as "order.items", a non-empty getParameter('order.items') result replaces
		// it.
		if(StringUtils.isEmpty(params.getString("property"))){
			String propertyparam = StringUtils.isEmpty((String) getStack().findValue(
					"getParameter('property')")) ? "" : (String) getStack().findValue(
					"getParameter('property')");
			if (StringUtils.isEmpty(propertyparam) && !StringUtils.isEmpty(prompt)
					&& ("prompt".equals(prompt) || "valueObjectList".equals(prompt)
					|| "OrgPrompt".equals(prompt) || "OrganizePrompt".equals(prompt))){
				propertyparam = "prompt_" + getName();
			}		
			params.put("property", propertyparam);
		}else{
			String propertyparam = StringUtils.isEmpty((String) getStack().findValue(
					"getParameter('" + quoteOgnl(params.getString("property")) + "')")) ? "" : (String) getStack().findValue(
					"getParameter('" + quoteOgnl(params.getString("property")) + "')");
			if(!StringUtils.isEmpty(propertyparam)){
				params.put("property", propertyparam);
			}
		}
		
		if(getProperty()!=null){			
			// Publishes the resolved property in the request, but only when the tag has a property
			// attribute.
			getRequest().setAttribute("_currentProperty", params.get("property"));
		}
		
		JSONObject bigGridParam = (JSONObject) getStack().findValue("bfpActivityContext.get('"+quoteOgnl(params.getString("property"))+"_grid')");
		if(bigGridParam!=null){
			// Keys from the grid context entry overwrite any same-named keys computed above, such
			// as pageSize or action.
			params.putAll(bigGridParam);
		}	
	
		// Put after the merge, so hasAction is true even if the context entry said otherwise.
		params.put("hasAction", true);
		
		Object valueObjectList = getStack().findValue("model.valueObjectList");
		
		// With a model.valueObjectList present and no model.jqGridNoInitial, the activity context
		// is flagged "jqGridInitial_<property>" = true.
		if(valueObjectList!=null && getStack().findValue("model.jqGridNoInitial")==null){
			IBfpActivityContext context = (IBfpActivityContext) getStack()
					.findValue("bfpActivityContext");
			if (context != null) {
				context.put("jqGridInitial_"+params.getString("property"), true);
			}
		}
		
		// A jq_id merged from the context entry is kept; otherwise a fresh one is generated.
		if(StringUtils.isEmpty((String) params.get("jq_id"))){
			params.put("jq_id", StringUtils.gennerateCode());
		}
		
		return params;
	}

	/**
	 * Escapes backslashes before single quotes, so the value can sit inside a single-quoted OGNL
	 * literal; for example a'b becomes a\'b. Reversing the order would double the backslash added
	 * for each quote. Null passes through unchanged.
	 */
	private static String quoteOgnl(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}

	@Override
	public void release() {
		// Resets each attribute listed here to its field default before the parent release.
		action = null;
		edit = false;
		readOnly = false;
		saveInLine = false;
		tree = false;
		expanded = false;
		async = true;
		activitycode = null;
		pager = true;
		pageSize = -1;
		toolbar = null;
		multiselect = true;
		multiboxonly = true;
		expandColumn = null;
		params = null;
		altRows = false;
		pageKey = "queryPage";
		titleKey = null;
		dataKey = "queryList";
		height = "auto";
		width = "auto";
		fillOuter = false;
		footer = false;
		actionList = true;
		actionListTag = null;
		mClassCode = null;
		schemeCode = null;
		prompt = false;
		diseditable = false;
		super.release();
	}
}
