/*
 * Drives a jqGrid-backed report through the activity context, a store that all methods share by
 * key. getJqGridModel builds grid settings from the request's tagParams, fills in defaults and
 * stores them under jqgridParams_<property>. getJqGridData later reads those settings back, so
 * getJqGridModel must run first; it queries on the first load and returns the rows for the Page
 * chosen by getPager. For editable grids, parseJqGridDatas merges rows posted back as JSON into
 * the list under dataKey, marking each row's oprStatus 1 (new), 2 (changed) or 3 (deleted).
 * exportGrid reuses the same settings to export either the current page or all rows to Excel.
 */
package org.evlaren.report.base;

import com.opensymphony.xwork.ActionContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.SheetColumnFilter;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.main.IJqGridMain;
import org.evlaren.web.utils.IJqGridTreeModel;
import org.evlaren.web.utils.JqGridTreeModel;
import org.evlaren.web.utils.JqGridUtils;
import org.evlaren.web.utils.Page;

/**
 * 基于JqGrid开发的报表主类，支持查询，查询分页，JqGrid表格输出功能，如果需要使用JqGrid报表主类，继承ReportJqMain
 */
public abstract class ReportJqMain extends ReportMain implements IJqGridMain {

    /**
     * 执行数据查询，并将数据放到activity context里
     * 
     * @throws BfpException
     */
    @Override
    public void queryData() throws BfpException {
        // Conditions are looked up per grid property first. The shared queryDataList key is only a
        // fallback when no property was sent, so a named grid without its own conditions queries
        // with null.
        String property = getParameter("property") == null ? "" : getParameter("property");
        // 获得初始化时设置条件
        List<ReportQueryData> conditions = (List<ReportQueryData>) getBfpActivityContext().get(
                "queryDataList_" + property);
        if (conditions == null && StringUtils.isEmpty(property)) {
            conditions = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList");
        }
        List dataList = queryDataList(conditions);
        String _property = property;
        // The same key as getJqGridModel is used here, so with no property the lookup key is
        // "jqgridParams_". The result then goes to "queryList"
        // unless getJqGridModel stored params under that key.
        JSONObject params = (JSONObject) getBfpActivityContext().get("jqgridParams_" + _property);
        String dataKey = params == null ? "queryList" : params.getString("dataKey");
        getBfpActivityContext().put(dataKey, dataList);
    }

    /**
     * 分页参数，默认是10行，如果不需要分页设置为-1
     */
    public int getPageSize() {
        // A value of 0 or -1 leaves any pageSize from tagParams in force, because getJqGridModel
        // overrides pageSize only when this is positive.
        return 10;
    }

    private JqGridUtils jqGridUtils = null;

    /**
     * Created through setJqGridUtils only when unset, so a subclass that injects its own instance
     * beforehand keeps it.
     */
    protected JqGridUtils getJqGridUtils() {
        if (this.jqGridUtils == null) this.setJqGridUtils(JqGridUtils.getInstance(this));
        return this.jqGridUtils;
    }

    /**
     * JQGrid工具类
     * 
     * @param jqGridUtils
     */
    protected void setJqGridUtils(JqGridUtils jqGridUtils) {
        this.jqGridUtils = jqGridUtils;
    }

    /**
     * 输出表格数据为JSON对象
     * 
     * @throws BfpException
     */
    @Override
    public JSONObject getJqGridModel() throws BfpException {
        // tagParams is a JSON string. Without it nothing is written to the response and null is
        // returned.
        String params = getParameter("tagParams");
        if (!StringUtils.isEmpty(params)) {
            // 用JSONObject保存JQGrid控件的其他配置参数
            JSONObject json = JSONObject.fromObject(Jacksons.toMap(params));
            // Defaults are filled in so getJqGridModel(JSONObject) and the later data calls can
            // read pageKey and dataKey without checking for absence.
            if (StringUtils.isEmpty((String) json.get("pageKey"))) { // 如果没有配置pageKey，设置为基本值
                json.put("pageKey", "queryPage");
            }
            if (StringUtils.isEmpty((String) json.get("titleKey"))) { // 如果没有配置titleKey，设置为基本值
                json.put("titleKey", null);
            }
            if (StringUtils.isEmpty((String) json.get("dataKey"))) { // 如果没有配置dataKey，设置为基本值
                json.put("dataKey", "queryList");
            }
            // The same settings object that getJqGridModel(JSONObject) stored in the context is
            // written to the response and returned.
            JSONObject p = getJqGridModel(json);
            try {
                HttpServletResponse rep = getResponse();
                rep.setContentType("text/json;charset=gbk");
                rep.getWriter().println(p.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return p;
        } else {
            return null;
        }
    }

    /**
     * 跟据参数JSONObject的信息，输出表格JSON对象，params对象包括JQGrid表格参数和JQGrid表格控制参数
     * 
     * @param params
     *            来源于JScript和本身的定义
     */
    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        // A property inside params overrides the request parameter. The chosen value names every
        // per-grid context key (jqgridParams_, jqGridInitial_).
        String property = getParameter("property") == null ? "" : getParameter("property");
        property = StringUtils.isEmpty(params.optString("property")) ? property : params.getString("property");
        // params.getString throws when pageKey is absent, so callers must supply it, as
        // getJqGridModel() and exportGrid do.
        Page page = (Page) getBfpActivityContext().get(params.getString("pageKey")); // 从上下文记忆对象中获得分页参数
        if (page == null) { // 如果没有，创建分页对象，并放到上下文参数记忆对象里
            page = new Page();
            getBfpActivityContext().put(params.getString("pageKey"), page);
        }
        // Example: with getPageSize() 10 and a stored Page of size 20, params.pageSize becomes 10
        // and the Page is reset to 10 and recalculated. With getPageSize() -1, a tagParams
        // pageSize of 50 is used instead. With neither, the Page keeps its size.
        if (getPageSize() > 0) { // 如果模型定义里定义了页码大小，或大于-1，将这个数值传递给页码对象
            params.put("pageSize", getPageSize());
        }
        if (params.get("pageSize") != null && params.getInt("pageSize") > 0) { // 如果模型定义里定了页码大小为大于-1的数值，并且和上下文记忆对象里的页码数值不一致，将模型配置的数值赋给上下文记忆对象的页码对象
            if (params.getInt("pageSize") != page.getPageSize()) {
                page.setPageSize(params.getInt("pageSize"));
                page.autoCalculate();
            }
        }
        // The flag tells the next getJqGridData call to skip its own first query and clear the
        // flag, because rows are already present.
        if (((Map) this.getModel()).get("valueObjectList") != null) { // 如果模型值栈中存在valueObjectList，表示已经执行过查询动作了
            getBfpActivityContext().put("jqGridInitial_" + property, true);
        }
        // QJQuery的是否分页设置，与pager属性关联的pageSize必须为-1
        if (params.get("pager") != null && !StringUtils.isEmpty(params.get("pager").toString())) {
            // rowNum follows the Page size only when a pager is configured; otherwise -1 is sent.
            params.put("rowNum", page.getPageSize());// 如果配置了pager，使用页码大小
        } else {
            params.put("rowNum", -1); // 如果没有pager，不需要页码
        }
        // params is stored as this same object, so the edit branch's later puts are visible to
        // later lookups under this key.
        getBfpActivityContext().put("jqgridParams_" + property, params); // 保存JQGrid的参数到上下文记忆对象
        // 模式一：获得数据对应的上下文记忆对象标识，如果没有获得，设置为默认值：tableTitle
        List titles = params.get("titleKey") == null ? getTableTitle() : (List) getBfpActivityContext().get(
                params.getString("titleKey"));
        getUIHelper().loadReportSetting(getMActivityCode(), titles);
        boolean edit = params.containsKey("edit") ? params.getBoolean("edit") : false; // 是否可编辑
        boolean prompt = params.containsKey("prompt") ? params.getBoolean("prompt") : false; // 是否需要在表格显示操作状态
        // Either edit or prompt switches to the editable model. That model forces property, rowNum
        // -1 and pager true into params before it is built.
        if (edit == false && prompt == false) {
            getJqGridNormalModel(titles, params);
        } else { // 默认不可编辑
            params.put("property", property);
            params.put("rowNum", -1);
            params.put("pager", true);
            getJqGridUtils().getJqGridEditModel(titles, params);
        }
        return params;
    }

    /**
     * Override point for the plain model. getJqGridModel does not use the returned map.
     */
    protected Map getJqGridNormalModel(List tableTitles, JSONObject params) throws BfpException {
        return getJqGridUtils().getJqGridNormalModel(tableTitles, params);
    }

    /**
     * 返回数据集JSON对象
     * 
     * @throws BfpException
     */
    @Override
    public void getJqGridData() throws BfpException {
        String property = getParameter("property");
        Map tb = null;
        try {
            // Any exception while building the data is printed and swallowed, and the client then
            // receives an empty {} object.
            tb = this.getJqGridData(property);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpServletResponse rep = getResponse();
        rep.setContentType("text/json;charset=gbk");
        try {
            // The replace turns each escaped <\/ sequence back into </ before the JSON is written.
            rep.getWriter().println(tb == null ? "{}" : tb.toString().replaceAll("<\\\\/", "</"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * getPager also applies the currentPage request parameter before the rows are built.
     */
    public Map getJqGridData(String property) throws BfpException {
        property = property == null ? "" : property;
        JSONObject params = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
        Page page = getPager(); // 获得上下文记忆对象的分页对象
        // Only the default queryList data key triggers a query on first load. Grids bound to
        // another key must already have their rows in the context.
        if (getBfpActivityContext().get("jqGridInitial_" + property) == null
                && "queryList".equals(params.getString("dataKey"))) { // 第一次加载，查询数据
            this.queryData();
        } else {
            getBfpActivityContext().remove("jqGridInitial_" + property); // 移除是否第一次加载
        }
        // 模式一：获得数据对象，通过数据标识从上下文记忆对象获得数据
        Collection dataList = (List) this.getBfpActivityContext().get(params.getString("dataKey"));
        return getJqGridJsonData(params, dataList, page);
    }

    protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
        // treeGrid must be stored as a Boolean. The tree model is built from the same rows and
        // passed to the overload below.
        if (params.get("treeGrid") != null && (Boolean) params.get("treeGrid")) {
            return this.getJqGridJsonData(params, dataList, page, JqGridTreeModel.instance(params, dataList));
        }
        return getJqGridUtils().getJqGridData(params, dataList, null, null, page);
    }

    protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page,
            IJqGridTreeModel treeModel) throws BfpException {
        return getJqGridUtils().getJqGridData(params, dataList, null, null, page, treeModel);
    }

    /**
     * Does nothing here; subclasses override it to handle grid operations.
     */
    @Override
    public void jqGridOper() throws BfpException {
    }

    /**
     * 获得表格分页对象
     */
    @Override
    public Page getPager() {
        // Every call resets currentPage from the request, defaulting to 1. A non-numeric value
        // makes Integer.valueOf throw NumberFormatException.
        String pageKey = this.getParameter("pageKey");
        pageKey = (StringUtils.isEmpty(pageKey) ? "queryPage" : pageKey); // 设置默认分页key，queryPage
        Page page = (Page) getBfpActivityContext().get(pageKey);
        if (page == null) { // 如果不存在上下文记忆对象的分页对象，创建分页对象
            page = new Page();
            page.setPageSize(this.getPageSize()); // 设置分页对象的页码大小，即每页显示的数据条数，默认为10
            getBfpActivityContext().put(pageKey, page);
        }
        String currentPage = this.getParameter("currentPage");
        int cp = (StringUtils.isEmpty(currentPage) ? 1 : Integer.valueOf(currentPage));
        page.setCurrentPage(cp);
        return page;
    }

    /**
     * 取得编辑明细，此处定义编辑明细有哪些，多张表格以逗号分割
     */
    public String getEditDetailProperty() {
        // Returning null makes parseModeal convert no detail grids. A value such as "items,logs"
        // parses both grids.
        return null;
    }

    /**
     * 表格未等JQGrid初始化之前，能够从页面取出当前编辑的所有的表格数据，在JQGrid检测数据时和JQGrid保持一致
     * 
     * @throws BfpException
     */
    protected void parseModeal() throws BfpException {
        try {
            // The hasParseModeal value set at the end makes a repeat call return at once when the
            // value stack can find it, so posted rows are not merged twice.
            if (ActionContext.getContext().getValueStack().findValue("hasParseModeal") != null) return; //已经转换明细层，表示转换过了，不再转换
            if (this.getEditDetailProperty() == null) return;
            String[] properties = StringUtils.split(this.getEditDetailProperty(), ",");
            if (properties != null) for (int i = 0; i < properties.length; i++)
                parseJqGridDatas(properties[i]);
            addInitData("hasParseModeal", true);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    protected List getValueObjectList(String tblProperty) {
        // Expects settings for tblProperty stored by getJqGridModel. A missing list is created and
        // stored, so rows added later land in the context.
        JSONObject params = (JSONObject) getBfpActivityContext().get("jqgridParams_" + tblProperty);
        List dataList = (List) getBfpActivityContext().get(params.getString("dataKey"));
        if (dataList == null) { // 初始化
            dataList = new ArrayList();
            getBfpActivityContext().put(params.getString("dataKey"), dataList);
        }
        return dataList;
    }

    protected List getTableTitleList(String tblProperty) {
        JSONObject params = (JSONObject) getBfpActivityContext().get("jqgridParams_" + tblProperty);
        // Same column choice as getJqGridModel: titleKey names a context entry, otherwise
        // getTableTitle supplies the columns.
        return params.get("titleKey") == null ? getTableTitle() : (List) getBfpActivityContext().get(
                params.getString("titleKey"));
    }

    /**
     * Takes the grid name from the property request parameter.
     */
    public void parseJqGridDatas() throws BfpException {
        String property = getParameter("property");
        parseJqGridDatas(property);
    }

    /**
     * 将JQGrid传回来的表格信息转换成数据集
     */
    protected void parseJqGridDatas(String tblProperty) throws BfpException {
        String[] propertys = StringUtils.split(tblProperty, ".");
        String currentProperty = propertys == null ? null : propertys[propertys.length - 1];
        // Rows come from the JsonDataSrc_<tblProperty> request parameter. When none are posted,
        // the stored list is left untouched.
        String JsonDataSrc = getParameter("JsonDataSrc_" + tblProperty);
        if (StringUtils.isEmpty(JsonDataSrc)) return;
        List dataList = getValueObjectList(tblProperty);
        try {
            JSONArray ja = JSONArray.fromObject(JsonDataSrc);
            // First pass: every posted row is added or updated through detailRowEdit.
            for (Iterator<Map> it1 = ja.iterator(); it1.hasNext();) { // 更新或新增
                Map rowdata = it1.next();
                this.detailRowEdit(rowdata, tblProperty);
            }
            // Second pass: any stored row whose oid is absent from the posted rows counts as
            // deleted. Example: stored oids a, b, c and posted a, c make b deleted; b is removed
            // if its oprStatus is 1, otherwise marked 3.
            if (dataList != null && !dataList.isEmpty()) {
                List list = new ArrayList();
                for (Iterator it = dataList.iterator(); it.hasNext();) { // 删除
                    Object line = it.next();
                    boolean contain = false;
                    String oid = (String) Ognl.getValue("oid", line);
                    for (Iterator it1 = ja.iterator(); it1.hasNext();) {
                        JSONObject rowdata = (JSONObject) it1.next();
                        if (oid != null && oid.equals(rowdata.get("oid"))) {
                            contain = true;
                            break;
                        }
                    }
                    if (!contain) {
                        JSONObject rowd = new JSONObject();
                        rowd.put("oid", oid);
                        list.add(rowd);
                    }
                }
                // Deletions are collected first and applied afterwards, because detailRowDel can
                // remove from dataList while this method would still be iterating it.
                if (list.size() > 0) for (Iterator it1 = list.iterator(); it1.hasNext();)
                    this.detailRowDel((Map) it1.next(), tblProperty);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // The message and the wrapped exception itself, as the cause, are kept.
            throw new BfpException(ex.getMessage(), ex);
        }
    }

    /**
     * Returns [true, "", rowJson], where the row JSON is appended only when a stored row with the
     * posted oid is found.
     */
    public JSONArray detailRowEdit(Map rowdata, String tblProperty) throws BfpException, OgnlException {
        if (tblProperty == null) return null;
        JSONObject params = (JSONObject) getBfpActivityContext().get("jqgridParams_" + tblProperty);
        String[] propertys = StringUtils.split(tblProperty, ".");
        String property = propertys == null ? null : propertys[propertys.length - 1];
        String id = (String) rowdata.get("oid");
        String oprStatus = (String) rowdata.get("oprStatus");
        List dataList = getValueObjectList(tblProperty);
        JSONArray result = new JSONArray();
        result.add(true);
        result.add("");
        // An oprStatus of -1 or "" marks a row created on the client. If its oid is not yet
        // stored, a LinkedHashMap with oprStatus 1 and that oid is appended, and the loop below
        // fills it. A missing (null) oprStatus is not treated as new, so an unknown oid is then
        // ignored.
        if ("-1".equals(oprStatus) || "".equals(oprStatus)) {
            boolean has = false;
            if (dataList != null) for (Iterator it = dataList.iterator(); it.hasNext();) {
                Object line = it.next();
                String oid = (String) Ognl.getValue("oid", line);
                if (oid != null && oid.equals(id)) {
                    has = true;
                    break;
                }
            }
            if (!has) {
                Object detailValueObject = null;
                try {
                    detailValueObject = new LinkedHashMap();
                    Ognl.setValue("oprStatus", detailValueObject, (short) 1);
                } catch (Exception ex) {
                    throw new BfpException("class initial error!", ex);
                }
                Ognl.setValue("oid", detailValueObject, id);
                dataList.add(detailValueObject);
            }
        }
        if (dataList != null && !dataList.isEmpty()) for (Iterator it = dataList.iterator(); it.hasNext();) {
            Object line = it.next();
            String oid = (String) Ognl.getValue("oid", line);
            if (oid != null && oid.equals(id)) {
                // Columns are resolved here to build the returned row JSON.
                List tts = params.get("titleKey") == null ? getTableTitle() : (List) getBfpActivityContext().get(
                        params.getString("titleKey"));
                getJqGridUtils().setJqGridRowData(params, line, rowdata);
                // A row created as new keeps status 1 through later edits; any other matched row
                // becomes 2.
                short os = NumberUtils.getShort(Ognl.getValue("oprStatus", line));
                if (os != 1) // 不是新增的
                    Ognl.setValue("oprStatus", line, (short) 2);
                JSONObject data = getJqGridUtils().getJqGridRowData(params, line, null, tts);
                result.add(data);
                break;
            }
        }
        return result;
    }

    /**
     * Matches on id, falling back to oid when id is empty; parseJqGridDatas passes only oid. Only
     * the first match is touched: a new row (status 1) is removed outright, and any other row
     * stays in the list marked 3.
     */
    public JSONArray detailRowDel(Map rowdata, String tblProperty) throws BfpException, OgnlException {
        if (tblProperty == null) return null;
        String id = (String) rowdata.get("id");
        id = StringUtils.isEmpty(id) ? (String) rowdata.get("oid") : id;
        List dataList = getValueObjectList(tblProperty);
        JSONArray result = new JSONArray();
        result.add(true);
        result.add("");
        String[] propertys = StringUtils.split(tblProperty, ".");
        String property = propertys == null ? null : propertys[propertys.length - 1];
        if (dataList != null && !dataList.isEmpty()) for (Iterator it = dataList.iterator(); it.hasNext();) {
            Object line = it.next();
            String oid = (String) Ognl.getValue("oid", line);
            if (oid != null && oid.equals(id)) {
                short os = NumberUtils.getShort(Ognl.getValue("oprStatus", line));
                if (os == 1) it.remove(); // 如果本身就是新增的，直接删除

                else
                    Ognl.setValue("oprStatus", line, (short) 3);
                break;
            }
        }
        return result;
    }

    @Override
    public void exportToExcel() throws BfpException {
        // grid=true exports the jqGrid rows; any other request uses the inherited export.
        if ("true".equals(this.getParameter("grid")))
            exportGrid();
        else
            super.exportToExcel();
    }

    public void exportGrid() throws BfpException {
        // 读取系统参数查看是否设置了导出当前页，优先系统参数里的设置
        String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
        boolean isCurrentPage = false; // 默认情况下导出为当前页模式为false，所以系统参数都没有设置的情况下，都是全倒出全部

        if (!StringUtils.isEmpty(settings))
            isCurrentPage = Arrays.asList((settings.split(","))).contains(getMActivity().getCode());

        // all 导出全部， currentPage，导出当前页
        boolean all = "all".equals(this.getParameter("exportPage"));
        boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));

        // 如果导出当前页设置为强制模式，在系统参数设置强制这个设置
        if ("currentPageForce".equals(this.getParameter("exportPage"))) {
            isCurrentPage = true;
            currentPage = true;
        }

        // 读取jqgrid参数以及生成jqgrid的数据集
        String property = this.getParameter("property");
        property = property == null ? "" : property; // 如果页面上定义了属性property(例如：foldings,userInfos)，参数标示为foldings_,userInfos_

        JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);

        // Without stored settings, default settings (queryPage, queryList, not editable) are built
        // and stored the same way the page tag would.
        if (setting == null) {
            setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property)
                    .put("pageKey", "queryPage").put("dataKey", "queryList").put("edit", false).get()));
        }
        Map tb = null;
        Page page = this.getPager();
        int cp = page.getCurrentPage();
        int ps = page.getPageSize();

        String dataKey = (String) setting.get("dataKey");
        List oldList = (List) getBfpActivityContext().get(dataKey);

        try {
            // 不是导出当前页，将当前页码设置为0，并将分页条数设置为最大值，然后查询数据
            if (!isCurrentPage || (all && !currentPage)) {
                // Page 0 with a size of Integer.MAX_VALUE asks queryData for every row in a single
                // page.
                page.setCurrentPage(0);
                page.setPageSize(Integer.MAX_VALUE);
                page.autoCalculate();
                queryData();
            }
            List dataList = (List) this.getBfpActivityContext().get(dataKey);
            tb = this.getJqGridJsonData(setting, dataList, page);
        } finally {
            // 恢复原始的当前页，页码大小，以及查询的数据
            page.setCurrentPage(cp);
            page.setPageSize(ps);
            page.autoCalculate();

            getBfpActivityContext().put(dataKey, oldList);
        }
        // A sub-grid exports under the class code joined with its property, for example the class
        // code plus ".items".
        String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : this.getMClassCode() + "."
                + property;
        Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null
                : (List) tb.get("rows"));
        String filePath = TransferDataUtils._singleton().exportGrid(this.getMActivityCode() + "_data", sheetData);
        // The exported file's path goes back to the page as exportFilePath.
        this.addInitData("exportFilePath", filePath);
    }

    /**
     * 获得SHEET的中文名,以及其他参数等
     * 
     * @param mClassCode
     *            对象标识
     */
    public Map getSheetData(String sheetName, String mClassCode, Map setting, List dataList) throws BfpException {
        return TransferDataUtils._singleton().getSheetData(sheetName, mClassCode, setting, dataList,
                new SheetColumnFilter() {

                    @Override
                    public boolean accept(Map model, String mClassCode) {
                        // Only a hidden value equal to Boolean.TRUE drops a column; any other
                        // value, including the string "true", keeps it.
                        return !Boolean.TRUE.equals(model.get("hidden"));
                    }
                });
    }

}
