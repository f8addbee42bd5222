/*
 * Builds an organization-unit report with five filter conditions: company, department, detail,
 * sub-companies and staff. queryDataList calls the "findOrgUnitList" service with the conditions
 * and the pager's page size and page. It stores the whole result map under "OrgUnitList" in the
 * activity context, and getOrgUnitListTableTitle later reads the level flags and maxLevel from
 * that map to build the grid columns. getTableTitle therefore runs queryData before it reads that
 * entry. exportGrid can widen the pager to fetch every row, restores it afterwards, and writes the
 * rows to an xlsx file whose URL is returned.
 */
package org.evlaren.system.organization.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class OrgUnitListMain extends ReportJqMain {

    /**
     * Looks for a CompanyVO in the "initialData" list under key "company" whose oid equals the
     * "company" request parameter. The first match becomes the current company and adds
     * returnValue true. With an empty parameter, no initial data, no list or no match, the company
     * is left unchanged and no returnValue is added.
     */
    @Override
    public void changeCompany() throws BfpException {
        super.changeCompany();
        this.setUiEvent(true);
        String companyoid = this.getParameter("company");
        if (!StringUtils.isEmpty(companyoid)) {
            Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
            if (initialdata != null) {
                List list = (List) initialdata.get("company");
                CompanyVO company = null;
                if (list != null) {
                    for (Object item : list) {
                        if (item instanceof CompanyVO && companyoid.equals(((CompanyVO) item).getOid())) {
                            company = (CompanyVO) item;
                            break;
                        }
                    }
                }
                if (company != null) {
                    this.setCompany(company);
                    addInitData("returnValue", true);
                }
            }
        }
    }

    @Override
    protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
        "department".equals(property);
        return super.initComboboxDatas(property, mQueryScheme);
    }

    @Override
    public void queryData() throws BfpException {
        //表格数据请求时不重新查询
        if (!"getJqGridData".equals(getAction().getCode())) {
            super.queryData();
        }
    }

    /**
     * Returns the conditions in display order. Company is required and defaults to the current
     * company's oid, department is optional and multi-select, detail defaults to 0, hasSub
     * defaults to 1, and staff is an advanced condition with no default.
     */
    public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList = new ArrayList<>();
        ReportCondition condition = null;
        // 公司
        condition = new ReportCondition();
        condition.setProperty("company");
        condition.setLabel("公司");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        RelativeVariable variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("CompanyPrompt");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        // getCompany() must already return a company here, or building the conditions fails.
        condition.setDefalutValue(getCompany().getOid());
        conditionList.add(condition);
        // 部门
        condition = new ReportCondition();
        condition.setProperty("department");
        condition.setLabel("部门");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("DepartmentQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setMulti(true);
        conditionList.add(condition);
        //详细信息
        condition = new ReportCondition();
        condition.setProperty("detail");
        condition.setLabel("详细信息 ");
        condition.setDataType((short) 4);
        condition.setDefalutValue(0);
        condition.setFormat("checkbox");
        conditionList.add(condition);
        //包含下级公司
        condition = new ReportCondition();
        condition.setProperty("hasSub");
        condition.setLabel("包含下级公司 ");
        condition.setDataType((short) 4);
        condition.setFormat("checkbox");
        condition.setDefalutValue(1);
        conditionList.add(condition);

        //人员表
        condition = new ReportCondition();
        condition.setProperty("staff");
        condition.setLabel("人员表 ");
        condition.setDataType((short) 4);
        condition.setFormat("checkbox");
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

        return conditionList;
    }

    public List<ReportQueryTitle> getTableTitle() {
        // 获取返回结果
        try {
            // The titles depend on the level flags in the query result, so the query runs first.
            queryData();
        } catch (BfpException e) {
            // getTableTitle cannot throw a checked exception, so a query failure is wrapped
            // unchecked, keeping the cause.
            throw new RuntimeException(e.getMessage(), e);
        }
        Map data = (Map) getBfpActivityContext().get("OrgUnitList");
        // If the query stored no map, the static builder returns an empty title list.
        return (List<ReportQueryTitle>) getOrgUnitListTableTitle(data);
    }

    /**
     * For each level 1..maxLevel, adds a hidden "oid{i}" column, a visible "org{i}" column and,
     * when detail is on and that level has departments, a "detail{i}" column. Then come the
     * position columns and, when staff is on, the staff columns. Example: maxLevel 2 with detail
     * on, level 1 companies only and level 2 departments only gives oid1, org1, oid2, org2,
     * detail2, oidFirm, orgFirm, detailFirm.
     */
    public static List<? extends TableTitle> getOrgUnitListTableTitle(Map orgData) {
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        // A null map or one with no "orgMap" entry yields no columns at all, not even the position
        // columns.
        if (orgData == null || orgData.get("orgMap") == null) {
            return list;
        }
        ReportQueryTitle tt = null;
        Map orgMap = (Map) orgData.get("orgMap");
        int maxLevel = NumberUtils.getInt(orgMap.get("maxLevel"));
        // Once orgMap exists, "conds" must be present. Each flag is on only when its value is the
        // string "1".
        Map conds = (Map) orgMap.get("conds");
        boolean detail = "1".equals(conds.get("detail"));
        boolean staff = "1".equals(conds.get("staff"));
        boolean nocompany = "1".equals(conds.get("nocompany"));
        // Collects ".oid1.oid2…" for the levels already emitted, so each column's rowspanBy names
        // its parent chain. Trace: at level 1 it is empty, so org1 spans by "oid1". At level 2 it
        // is ".oid1", so org2 spans by ".oid1" and detail2 by ".oid1.oid2".
        String baseCell = "";//基准单元格
        for (int i = 1; i <= maxLevel; i++) {
            boolean hasDept = Boolean.TRUE.equals(orgMap.get("dept" + i));
            boolean hasComp = Boolean.TRUE.equals(orgMap.get("comp" + i));
            tt = new ReportQueryTitle();
            tt.setDisplay("");
            tt.setName("oid" + i);
            tt.setHidden(true);
            list.add(tt);

            // Both flags give "公司,部门", companies only gives "公司", and any other case, including
            // neither flag, gives "部门".
            String display = hasComp && hasDept ? "公司,部门" : hasComp ? "公司" : "部门";
            tt = new ReportQueryTitle();
            tt.setDisplay(display);
            tt.setName("org" + i);
            // When org{i} is null the cell shows a quoted backslash placeholder instead of an
            // empty value.
            tt.setExpression("null==org" + i + " ? '\\\\' : org" + i);
            tt.setWidth(100);
            // The group header covers two columns when the detail column follows, otherwise one.
            tt.setGroupNumber2(detail && hasDept ? 2 : 1);
            // With nocompany, level numbering shifts down by one and level 1 is hidden, so level 2
            // is headed I.
            tt.setGroupText2(NumberUtils.int2Roman(nocompany ? i - 1 : i));
            if (nocompany && i == 1)
                tt.setHidden(true);
            tt.setRowspanBy(StringUtils.isEmpty(baseCell) ? "oid" + i : baseCell);
            list.add(tt);

            if (detail && hasDept) {
                tt = new ReportQueryTitle();
                tt.setDisplay("职能");
                tt.setName("detail" + i);
                tt.setWidth(150);
                tt.setRowspanBy(StringUtils.isEmpty(baseCell) ? "oid" + i : baseCell+".oid"+i);
                list.add(tt);
            }
            // Extended only after this level's columns, so deeper levels and the position columns
            // span within this level.
            baseCell += ".oid" + i;
        }
        // 职位
        tt = new ReportQueryTitle();
        tt.setDisplay("oid");
        tt.setName("oidFirm");
        tt.setHidden(true);
        list.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("职位");
        tt.setName("orgFirm");
        tt.setWidth(120);
        // With maxLevel 0 the chain is empty and the position column spans by its own oidFirm.
        tt.setRowspanBy(StringUtils.isEmpty(baseCell) ? "oidFirm" : baseCell);
        list.add(tt);
        if (detail) {
            tt = new ReportQueryTitle();
            tt.setDisplay("职位信息");
            tt.setName("detailFirm");
            tt.setWidth(150);
            tt.setRowspanBy(StringUtils.isEmpty(baseCell) ? "oidFirm" : baseCell+".oidFirm");
            list.add(tt);
        }
        if (staff) {
            tt = new ReportQueryTitle();
            tt.setDisplay("oid");
            tt.setName("oidStaff");
            tt.setHidden(true);
            list.add(tt);
            tt = new ReportQueryTitle();
            tt.setDisplay("人员");
            tt.setName("orgStaff");
            tt.setWidth(100);
            tt.setRowspanBy(StringUtils.isEmpty(baseCell) ? "oidStaff" : baseCell+".oidStaff");
            list.add(tt);
        }

        return list;
    }

    public int getPageSize() {
        return 40;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        // The service receives the condition map, page size and current page. The pager total
        // becomes "totalNumber", or 0 when the result or that entry is missing. The full result
        // map is kept in context for the title builder, and only "rows" is returned, or null when
        // there is no result.
        Map<String, String> conds = toParameterMap(queryDataList);
        Page page = this.getPager();
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(conds, Map.class));
        paramList.add(new ServiceParam(page.getPageSize(), int.class));
        paramList.add(new ServiceParam(page.getCurrentPage(), int.class));

        Map rs = (Map) InvokeCtrlService("findOrgUnitList", paramList);
        // The total must come back as an Integer, since it is cast directly.
        int totalNumber = rs == null || rs.get("totalNumber") == null ? 0 : (Integer) rs.get("totalNumber");
        page.setTotalNumber(totalNumber);
        page.autoCalculate();
        this.getBfpActivityContext().put("OrgUnitList", rs);
        List list = rs == null ? null : (List) rs.get("rows");
        return list;
    }

    public void exportGrid() throws BfpException {
        String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
        boolean isCurrentPage = false;
        if (!StringUtils.isEmpty(settings)) {
            // Activities listed in the comma-separated "exportCurrentPage" system parameter export
            // the current page by default.
            isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
        }
        boolean all = "all".equals(getParameter("exportPage"));
        boolean currentPage = "currentPage".equals(getParameter("exportPage"));
        String property = getParameter("property");
        property = property == null ? "" : property;
        // Grid settings cached for this property are reused; otherwise they are rebuilt from the
        // property alone.
        JSONObject setting = (JSONObject) this.getBfpActivityContext().get("jqgridParams_" + property);
        if (setting == null) {
            setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
        }
        Map tb = null;
        Page page = this.getPager();
        int cp = page.getCurrentPage();
        int ps = page.getPageSize();
        String dataKey = (String) setting.get("dataKey");
        List oldList = (List) this.getBfpActivityContext().get(dataKey);
        try {
            // An unlisted activity always re-queries every row. A listed activity does so only
            // when exportPage is "all"; "currentPage" or no value exports the rows already loaded.
            if (!isCurrentPage || (all && !currentPage)) {
                //查询全部结果集
                page.setCurrentPage(0);
                // Page 0 with Integer.MAX_VALUE as the size fetches the whole result in one page.
                page.setPageSize(Integer.MAX_VALUE);
                page.autoCalculate();
                this.queryData();
            }
            List dataList = (List) this.getBfpActivityContext().get(dataKey);
            tb = getJqGridJsonData(setting, dataList, page);
        } finally {
            //还原设置
            page.setCurrentPage(cp);
            page.setPageSize(ps);
            page.autoCalculate();
            this.getBfpActivityContext().put(dataKey, oldList);
        }
        // When a property is given, the class code gets ".property" appended so that grid's own
        // column settings are used.
        String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode()+"."+property;
        Map sheetData = this.getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
        String filePath = exportGrid(getMActivityCode() + "_data", sheetData);
        addInitData("exportFilePath", filePath);
    }

    public String exportGrid(String fileName, Map sheetData) throws BfpException {
        return exportGrid(fileName, CollectionUtils.list(new Object[]{sheetData}));
    }

    /**
     * Each sheet map carries sheetName, setting.colModelTemp, rows, an optional protection flag
     * and an optional dataList. A null or empty list throws IllegalArgumentException before the
     * try, so it is not wrapped in BfpException.
     */
    public String exportGrid(String fileName, List sheetDatas) throws BfpException {
        if (sheetDatas == null || sheetDatas.isEmpty()) {
            throw new IllegalArgumentException("the parameter is invalid!");
        }
        POIExcel tool = null;
        try {
            String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
            // One leading slash or backslash is dropped before the temp dir is appended to the
            // host real path. A fresh uuid folder per export keeps equal file names apart.
            tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
            String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
            tool = POIExcel._instance();
            tool.createExcel(filePath);
            Iterator it = sheetDatas.iterator();
            while (it.hasNext()) {
                Map sheetData = (Map) it.next();
                String sheetName = (String) sheetData.get("sheetName");
                tool.createSheet(sheetName);
                Map setting = (Map) sheetData.get("setting");
                List colModel = (List) setting.get("colModelTemp");
                // Column model entry i drives sheet column i: width in pixels when given, hidden
                // when its flag is TRUE.
                for (int i = 0; i < colModel.size(); i++) {
                    Map model = (Map) colModel.get(i);
                    if (model.get("width") != null) {
                        tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
                    }
                    if (Boolean.TRUE.equals(model.get("hidden"))) {
                        tool.hideCol(i);
                    }
                }
                List rows = (List) sheetData.get("rows");
                // Row index i is written to sheet row i, and a null row leaves that sheet row
                // empty.
                for (int i = 0; i < rows.size(); i++) {
                    Map row = (Map) rows.get(i);
                    if (row != null) {
                        List cells = (List) row.get("cells");
                        String cellstyle = (String) row.get("cellstyle");
                        for (int j = 0; j < cells.size(); j++) {
                            Map cell = (Map) cells.get(j);
                            if (cell != null) {
                                // The row's cellstyle comes first, then ";" and the cell's own
                                // style. For example, "bold" with "color:red" gives
                                // "bold;color:red", and no row style gives ";color:red".
                                String style = cellstyle == null ? "" : cellstyle;
                                style = cell.get("style") == null ? style : style + ";" + cell.get("style");
                                tool.setValue(i, j, cell.get("value"), style);
                            }
                        }
                        tool.setRowStyle(i, (String) row.get("style"));
                    }
                }
                boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
                if (protection) {
                    String password = SystemParametersUtil.getInstance().getValue("tkey");
                    tool.setSheetProtection(password);
                }
                List dataList = (List) sheetData.get("dataList");
                if (dataList != null && dataList.size() > 0) {
                    // Merging starts at sheet row 5 and looks only at columns whose name contains
                    // "org". An "org1" column merges on its own values. Each later match is keyed
                    // with the previous org column, so names org1, org2, orgFirm give "org1,org2"
                    // and then "org2,orgFirm".
                    int startRow = 5;
                    int loop = 1;
                    for (int i = 0; i < colModel.size(); i++) {
                        String titleCode = "";
                        Map model = (Map) colModel.get(i);
                        if (model.get("name") != null) {
                            titleCode = (String) model.get("name");
                            if (titleCode.indexOf("org1") != -1) {
                                TransferDataUtils._singleton().POIRowsMerger(tool, dataList, titleCode, startRow, i, false);
                            }else if (titleCode.indexOf("org") != -1) {
                                TransferDataUtils._singleton().POIRowsMerger(tool, dataList, "org" + loop + "," + titleCode, startRow, i, true);
                                loop++;
                            }
                        }
                    }
                }
            }
            File savedFile = tool.save();
            // The host real path is stripped from the saved file's path, backslashes become
            // slashes, and the host URL plus "/" is prefixed.
            String url = savedFile.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
            return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure is rethrown as BfpException carrying the original exception as its
            // cause; the tool is closed either way.
            throw new BfpException(e.getMessage(), e);
        } finally {
            try {
                if (tool != null) {
                    tool.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
