/*
 * Drives a paged commission report over sales contracts and exports it to a spreadsheet. The class
 * defines its search conditions and grid columns, then builds one SQL statement per query that
 * sums commission lines per contract. The activity context carries state between calls. "sumSql"
 * is written by getTableTitle and read by queryDataList, so the title list must be built before
 * data is queried. "sum" is written by queryDataList and read by getFooterData and exportGrid.
 * exportGrid() can re-run the query for every row, then restores the pager and the cached row list
 * before it writes the workbook through exportGrid(String, List).
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * 合同佣金信息报表
 */
public class ContractCommissionInfoReportMain extends ReportJqMain {

    /**
     * Prepares the query scheme for a prompt control. When the prompt is the project one, it first
     * limits that prompt to the chosen company by storing a where fragment under
     * "promptParamCustomWhere". For any other component the key is left unchanged.
     */
    public void setQeruySchemeParam() throws BfpException {

        String component = getParameter("component");
        if ("project".equals(component)) {
            String company = getParameter("company");
            if (!StringUtils.isEmpty(company)) {
                // Single quotes in the oid are doubled, so the value stays one quoted literal in
                // the fragment; for example a'b becomes 'a''b'.
                getBfpActivityContext().put("promptParamCustomWhere",
                        new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
            }
            else {
                // A fragment is still put when no company was passed, so a fragment stored for an
                // earlier company is overwritten rather than reused.
                getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
            }

        }

        // Called last so the base implementation sees the fragment stored just above.
        super.setQeruySchemeParam();

    }

    /**
     * UI event handler for switching company. It looks up the posted oid in the CompanyVO list
     * kept under "company" in initialData. Only on a match does it make that company current and
     * return true. An empty oid, a missing map or list, or no match leave the company unchanged
     * and add no return value.
     */
    public void changeCompany() throws BfpException {

        setUiEvent(true);
        String companyoid = getParameter("company");
        if (!StringUtils.isEmpty(companyoid)) {
            Map initialdata = (Map)getBfpActivityContext().get("initialData");
            if (initialdata != null) {
                List list = (List)initialdata.get("company");
                CompanyVO _company = null;
                if (list != null) {
                    for (Object item : list) {
                        // companyoid is non-empty here, so equals is called on it and an item with
                        // a null oid just fails the test instead of throwing.
                        if (item != null && companyoid.equals(((CompanyVO)item).getOid())) {
                            _company = (CompanyVO)item;
                            // The first matching item wins; any later item with the same oid is
                            // ignored.
                            break;
                        }
                    }
                }
                if (_company != null) {
                    this.setCompany(_company);
                    this.addInitData("returnValue", true);
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    public List<ReportCondition> getConditionList() {

        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();

        ReportCondition condition = null;

        // This instance is used only by the company condition; the project condition below gets a
        // new one so the two comboboxes do not share query scheme or display and hidden
        // properties.
        RelativeVariable variable = new RelativeVariable();

        // 查询选择项-公司
        condition = new ReportCondition();
        condition.setProperty("company"); // 查询值标志，查询命知地使用。
        condition.setLabel("公司");
        condition.setNullProperty(false); // 空值是否作为查询矩阵
        condition.setDataType((short) 7);//变量类型
        variable.setCombox(true);//该变量是否为下拉框
        variable.setQuerySchema("CompanyPrompt");//若变量为关联类控件,则配置关联类的查询方案名称
        variable.setDisplayProperty("name");//若变量为关联类控件,则配置需要显示的属性名称
        variable.setHiddenProperty("oid");//若变量为关联类控件,则配置需要返回的隐藏属性的名称
        condition.setRelativeComp(variable);
        // Requires a current company. Its oid is the default unless the context holds a non-empty
        // "companyCond", which then replaces it.
        condition.setDefalutValue(this.getCompany().getOid());
        condition.setAdvancedConditio(false);
        String companyCond = (String)this.getBfpActivityContext().get("companyCond");
        if (StringUtils.isNotEmpty(companyCond)) {
            condition.setDefalutValue(companyCond);
        }
        conditionList.add(condition);

        // 查询选择项-项目
        condition = new ReportCondition();
        condition.setProperty("project"); // 查询值标志，查询命知地使用。
        condition.setLabel("项目");
        condition.setNullProperty(false); // 空值是否作为查询矩阵
        condition.setDataType((short) 7);//变量类型
        variable = new RelativeVariable();
        variable.setCombox(true);//该变量是否为下拉框
        variable.setQuerySchema("ProjectValiaSaleQuerty"); // 项目的下拉框
        variable.setDisplayProperty("name");//若变量为关联类控件,则配置需要显示的属性名称
        // The project combobox returns project codes, not oids. queryDataList places that value,
        // split on commas, into the FPROJECT in-list.
        variable.setHiddenProperty("code");//若变量为关联类控件,则配置需要返回的隐藏属性的名称
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        // Even as a single choice, the value still goes through toSqlInValue, which handles one
        // code as a one-element list.
        condition.setMulti(false);
        conditionList.add(condition);

        // The date values reach queryDataList as strings in the format set below and are compared
        // there as text, so this format must match the date text the SQL produces.
        condition = new ReportCondition();
        condition.setProperty("begin");
        condition.setLabel("签约日期起始");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("end");
        condition.setLabel("签约日期截止");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        condition = new ReportCondition();
        // The room value is matched with like '%...%' in queryDataList, so any part of a room name
        // finds the row.
        condition.setProperty("roomName");
        condition.setLabel("房号");
        condition.setNullProperty(true);
        condition.setDataType((short) 2);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        return conditionList;
    }

    /**
     * Builds the grid columns and, in the same pass, the sum select list used for the footer
     * totals. Each amount column appends "sum(name) name," to sumSql; room and date columns are
     * not summed. For example, after the first two amount columns sumSql is "sum(saleAmount)
     * saleAmount,sum(shouldAmount) shouldAmount,". In total 34 columns are returned and 23 of them
     * are summed.
     */
    public List<ReportQueryTitle> getTableTitle() {

        String sumSql = "";

        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();

        ReportQueryTitle tt = new ReportQueryTitle();

        tt = new ReportQueryTitle();
        tt.setDisplay("房号");
        tt.setName("roomName");
        tt.setWidth(250);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("合同金额");
        tt.setName("saleAmount");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);
        // The name passed to sum() must equal an alias in the detail SQL, because the sum query
        // selects from that SQL by column name.
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        tt = new ReportQueryTitle();
        tt.setDisplay("应提佣金");
        tt.setName("shouldAmount");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        tt = new ReportQueryTitle();
        tt.setDisplay("已提金额");
        tt.setName("settleAmount");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        tt = new ReportQueryTitle();
        tt.setDisplay("应结全款付清80%");
        tt.setName("xsyShouldPayOff");
        tt.setFormat("###,###.00");
        // The 9 equals the nine columns from here to xsyHouseDate that sit under this group
        // header.
        tt.setGroupNumber2(9);
        tt.setGroupText2("置业顾问");
        tt.setWidth(120);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        tt = new ReportQueryTitle();
        tt.setDisplay("实结全款付清80%");
        tt.setName("xsySettlePayOff");
        tt.setFormat("###,###.00");
        tt.setWidth(120);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        tt = new ReportQueryTitle();
        // Date columns have no number format and are left out of sumSql, because the SQL returns
        // them as text.
        tt.setDisplay("全款付清结算日期");
        tt.setName("xsyPayOffDate");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("应结签约目标");
        tt.setName("xsyShouldYearSales");
        tt.setFormat("###,###.00");
        tt.setWidth(120);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        tt = new ReportQueryTitle();
        tt.setDisplay("实结签约目标");
        tt.setName("xsySettleYearSales");
        tt.setFormat("###,###.00");
        tt.setWidth(120);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        tt = new ReportQueryTitle();
        tt.setDisplay("签约目标结算日期");
        tt.setName("xsyYearSalesDate");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("应结交房");
        tt.setName("xsyShouldHouse");
        tt.setFormat("###,###.00");
        tt.setWidth(120);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        tt = new ReportQueryTitle();
        tt.setDisplay("实结交房");
        tt.setName("xsySettleHouse");
        tt.setFormat("###,###.00");
        tt.setWidth(120);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        tt = new ReportQueryTitle();
        tt.setDisplay("交房结佣日期");
        tt.setName("xsyHouseDate");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("应结全款付清80%");
        tt.setName("zyShouldPayOff");
        tt.setFormat("###,###.00");
        // The group count again covers nine columns, from zyShouldPayOff to zyHouseDate.
        tt.setGroupNumber2(9);
        tt.setGroupText2("专员");
        tt.setWidth(120);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        tt = new ReportQueryTitle();
        tt.setDisplay("实结全款付清80%");
        tt.setName("zySettlePayOff");
        tt.setFormat("###,###.00");
        tt.setWidth(120);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        tt = new ReportQueryTitle();
        tt.setDisplay("全款付清结算日期");
        tt.setName("zyPayOffDate");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("应结签约目标");
        tt.setName("zyShouldYearSales");
        tt.setFormat("###,###.00");
        tt.setWidth(120);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        tt = new ReportQueryTitle();
        tt.setDisplay("实结签约目标");
        tt.setName("zySettleYearSales");
        tt.setFormat("###,###.00");
        tt.setWidth(120);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        tt = new ReportQueryTitle();
        tt.setDisplay("签约目标结算日期");
        tt.setName("zyYearSalesDate");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("应结交房");
        tt.setName("zyShouldHouse");
        tt.setFormat("###,###.00");
        tt.setWidth(120);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        tt = new ReportQueryTitle();
        tt.setDisplay("实结交房");
        tt.setName("zySettleHouse");
        tt.setFormat("###,###.00");
        tt.setWidth(120);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        tt = new ReportQueryTitle();
        tt.setDisplay("交房结佣日期");
        tt.setName("zyHouseDate");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("应结全款付清50%");
        tt.setName("glcShouldPayOff");
        tt.setFormat("###,###.00");
        // The 12 covers the twelve columns from here to glcHouseDate, which includes the extra
        // batch triple.
        tt.setGroupNumber2(12);
        tt.setGroupText2("领导层");
        tt.setWidth(120);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        tt = new ReportQueryTitle();
        tt.setDisplay("实结全款付清50%");
        tt.setName("glcSettlePayOff");
        tt.setFormat("###,###.00");
        tt.setWidth(120);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        tt = new ReportQueryTitle();
        tt.setDisplay("全款付清结算日期");
        tt.setName("glcPayOffDate");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("应结签约目标20%");
        tt.setName("glcShouldYearSales");
        tt.setFormat("###,###.00");
        tt.setWidth(120);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        tt = new ReportQueryTitle();
        tt.setDisplay("实结签约目标20%");
        tt.setName("glcSettleYearSales");
        tt.setFormat("###,###.00");
        tt.setWidth(120);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        tt = new ReportQueryTitle();
        tt.setDisplay("签约目标结算日期");
        tt.setName("glcYearSalesDate");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("应结批次20%");
        tt.setName("glcShouldBatch");
        tt.setFormat("###,###.00");
        tt.setWidth(120);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        tt = new ReportQueryTitle();
        tt.setDisplay("实结批次20%");
        tt.setName("glcSettleBatch");
        tt.setFormat("###,###.00");
        tt.setWidth(120);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        tt = new ReportQueryTitle();
        tt.setDisplay("批次结佣日期");
        tt.setName("glcBatchDate");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("应结交房");
        tt.setName("glcShouldHouse");
        tt.setFormat("###,###.00");
        tt.setWidth(120);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        tt = new ReportQueryTitle();
        tt.setDisplay("实结交房");
        tt.setName("glcSettleHouse");
        tt.setFormat("###,###.00");
        tt.setWidth(120);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        tt = new ReportQueryTitle();
        tt.setDisplay("交房结佣日期");
        tt.setName("glcHouseDate");
        tt.setWidth(120);
        list.add(tt);

        // Every summed column appended a trailing comma, so the last one is cut to keep the select
        // list valid SQL.
        if (sumSql.endsWith(",")) {
            sumSql = sumSql.substring(0, sumSql.length() - 1);
        }
        // Stored for queryDataList, which reads it from the context instead of rebuilding the
        // column list.
        this.getBfpActivityContext().put("sumSql", sumSql);
        return list;
    }

    /**
     * Turns the condition values into SQL and runs three queries. An unpaged run gives the row
     * count, a wrapped run gives the totals row, and a paged run gives the rows that are returned.
     * It also updates the pager and stores the totals in the context.
     */
    @SuppressWarnings("rawtypes")
    public List queryDataList(List<ReportQueryData> queryDataList)
        throws BfpException {

        String company = null;
        String project = null;
        String begin = null;
        String end = null;
        String roomName = null;

        Page page = this.getPager();

        if (queryDataList != null) {
            Iterator<ReportQueryData> it = queryDataList.iterator();
            while (it.hasNext()) {
                ReportQueryData qd = it.next();
                // Null or empty values are skipped, so the matching variable stays null and its
                // clause is left out. Unknown properties are ignored, and if a property repeats,
                // the last value wins.
                if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
                    if ("company".equals(qd.getProperty())) {
                        company = (String)qd.getQueryValue();
                    }
                    else if ("project".equals(qd.getProperty())) {
                        project = (String)qd.getQueryValue();
                    }
                    else if ("begin".equals(qd.getProperty())) {
                        begin = (String)qd.getQueryValue();
                    }
                    else if ("end".equals(qd.getProperty())) {
                        end = (String)qd.getQueryValue();
                    }
                    else if ("roomName".equals(qd.getProperty())) {
                        roomName = (String)qd.getQueryValue();
                    }
                }
            }
        }

        // Collects totalNumber, sum and rows before they are copied to the pager, the context and
        // the return value.
        Map rs = new HashMap();

        // 查询sql
        String sql = "";

        // Each optional filter becomes a clause starting with " and ", or an empty string when
        // unset, with quotes doubled. For example, a room value A'1 gives " and fw.fName like
        // '%A''1%' ".
        String companyCond = StringUtils.isEmpty(company) ? "" : new StringBuilder(" and xsd.fcompanyOid='").append(company.replace("'", "''")).append("' ").toString();
        // Without a chosen project, the in-list is a subquery over getProjectAuthorizeTable called
        // with the current user's code. Otherwise it is the quoted list from toSqlInValue.
        String projectCond =
                StringUtils.isEmpty(project) ? new StringBuilder(" (select foid from getProjectAuthorizeTable('").append(
                        this.getUser().getCode()).append("')) ").toString()
                        : toSqlInValue(project);
        // The voucher date is converted to text and compared as a string with the posted bound;
        // both the begin and end bounds are inclusive.
        String beginCond = StringUtils.isEmpty(begin) ? "" : new StringBuilder(" and Convert(varchar,xsd.fVoucherdate,23) >= '").append(begin.replace("'", "''")).append(
                "' ").toString();
        String endCond = StringUtils.isEmpty(end) ? "" : new StringBuilder(" and Convert(varchar,xsd.fVoucherdate,23) <= '").append(end.replace("'", "''")).append("' ").toString();
        String roomNameCond = StringUtils.isEmpty(roomName) ? "" : new StringBuilder(" and fw.fName like '%").append(roomName.replace("'", "''")).append("%' ").toString();

        // Each row is one TSUBSCRIBEV contract joined to its room and to yj, which groups detail
        // lines of headers with fStatus 3 by contract. Position 1, 5 or 2 selects the xsy, zy or
        // glc columns, and condition 2, 7, 3 or 6 and 8 selects PayOff, YearSales, House or Batch.
        // Sum adds amounts; Max returns a date whenever one exists, because '' sorts below any
        // date text. isnull turns unmatched settled lines into 0. Both joins are inner, so
        // contracts without such lines are dropped, and projectCond filters both the inner and the
        // outer FPROJECT.
        sql = new StringBuilder("select fw.fName as roomName,xsd.fVoucherdate as saleDate,xsd.FsaleRoomAmount as saleAmount,")
                .append("yj.shouldAmount,yj.settleAmount, ")

                .append("\tyj.xsyShouldPayOff,yj.xsySettlePayOff,yj.xsyPayOffDate,")
                .append("yj.xsyShouldYearSales,yj.xsySettleYearSales,yj.xsyYearSalesDate,")
                .append("yj.xsyShouldHouse,yj.xsySettleHouse,yj.xsyHouseDate, ")

                .append("\tyj.zyShouldPayOff,yj.zySettlePayOff,yj.zyPayOffDate,")
                .append("yj.zyShouldYearSales,yj.zySettleYearSales,yj.zyYearSalesDate,")
                .append("yj.zyShouldHouse,yj.zySettleHouse,yj.zyHouseDate, ")

                .append("\tyj.glcShouldPayOff,yj.glcSettlePayOff,yj.glcPayOffDate,")
                .append("yj.glcShouldYearSales,yj.glcSettleYearSales,yj.glcYearSalesDate,")
                .append("yj.glcShouldHouse,yj.glcSettleHouse,yj.glcHouseDate,")
                .append("yj.glcShouldBatch,yj.glcSettleBatch,yj.glcBatchDate ")

                .append("From TSUBSCRIBEV xsd ")
                .append("Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
                .append("Inner Join ( ")
                .append("\tSelect detail.FCONTRACTOID,Sum(detail.FSHOULDCOMMISSIONVALUE) as shouldAmount,")
                .append("Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else isnull(settle.FSHOULDSETTLEAMOUNT,0) End) as settleAmount, ")

                .append("\t\tSum(Case When jsd.FCOMMISSIONPOSITION = 1 and detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as xsyShouldPayOff, ")
                .append("\t\tSum(Case When jsd.FCOMMISSIONPOSITION = 1 and detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as xsySettlePayOff, ")
                .append("\t\tMax(Case When jsd.FCOMMISSIONPOSITION = 1 and detail.FCOMMISSIONCONDITION = 2 then Convert(varchar,jsd.FCALCENDDATE,23) else '' End) as xsyPayOffDate, ")
                .append("\t\tSum(Case When jsd.FCOMMISSIONPOSITION = 1 and detail.FCOMMISSIONCONDITION = 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as xsyShouldYearSales, ")
                .append("\t\tSum(Case When jsd.FCOMMISSIONPOSITION = 1 and detail.FCOMMISSIONCONDITION = 7 then isnull(settle.FSHOULDSETTLEAMOUNT,0) else 0 End) as xsySettleYearSales, ")
                .append("\t\tMax(Case When jsd.FCOMMISSIONPOSITION = 1 and detail.FCOMMISSIONCONDITION = 7 then isnull(Convert(varchar,settle.FCALCENDDATE,23),'') else '' End) as xsyYearSalesDate, ")
                .append("\t\tSum(Case When jsd.FCOMMISSIONPOSITION = 1 and detail.FCOMMISSIONCONDITION = 3 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as xsyShouldHouse, ")
                .append("\t\tSum(Case When jsd.FCOMMISSIONPOSITION = 1 and detail.FCOMMISSIONCONDITION = 3 then isnull(settle.FSHOULDSETTLEAMOUNT,0) else 0 End) as xsySettleHouse, ")
                .append("\t\tMax(Case When jsd.FCOMMISSIONPOSITION = 1 and detail.FCOMMISSIONCONDITION = 3 then isnull(Convert(varchar,settle.FCALCENDDATE,23),'') else '' End) as xsyHouseDate, ")

                .append("\t\tSum(Case When jsd.FCOMMISSIONPOSITION = 5 and detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as zyShouldPayOff, ")
                .append("\t\tSum(Case When jsd.FCOMMISSIONPOSITION = 5 and detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as zySettlePayOff, ")
                .append("\t\tMax(Case When jsd.FCOMMISSIONPOSITION = 5 and detail.FCOMMISSIONCONDITION = 2 then Convert(varchar,jsd.FCALCENDDATE,23) else '' End) as zyPayOffDate, ")
                .append("\t\tSum(Case When jsd.FCOMMISSIONPOSITION = 5 and detail.FCOMMISSIONCONDITION = 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as zyShouldYearSales, ")
                .append("\t\tSum(Case When jsd.FCOMMISSIONPOSITION = 5 and detail.FCOMMISSIONCONDITION = 7 then isnull(settle.FSHOULDSETTLEAMOUNT,0) else 0 End) as zySettleYearSales, ")
                .append("\t\tMax(Case When jsd.FCOMMISSIONPOSITION = 5 and detail.FCOMMISSIONCONDITION = 7 then isnull(Convert(varchar,settle.FCALCENDDATE,23),'') else '' End) as zyYearSalesDate, ")
                .append("\t\tSum(Case When jsd.FCOMMISSIONPOSITION = 5 and detail.FCOMMISSIONCONDITION = 3 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as zyShouldHouse, ")
                .append("\t\tSum(Case When jsd.FCOMMISSIONPOSITION = 5 and detail.FCOMMISSIONCONDITION = 3 then isnull(settle.FSHOULDSETTLEAMOUNT,0) else 0 End) as zySettleHouse, ")
                .append("\t\tMax(Case When jsd.FCOMMISSIONPOSITION = 5 and detail.FCOMMISSIONCONDITION = 3 then isnull(Convert(varchar,settle.FCALCENDDATE,23),'') else '' End) as zyHouseDate, ")

                .append("\t\tSum(Case When jsd.FCOMMISSIONPOSITION = 2 and detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as glcShouldPayOff, ")
                .append("\t\tSum(Case When jsd.FCOMMISSIONPOSITION = 2 and detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as glcSettlePayOff, ")
                .append("\t\tMax(Case When jsd.FCOMMISSIONPOSITION = 2 and detail.FCOMMISSIONCONDITION = 2 then Convert(varchar,jsd.FCALCENDDATE,23) else '' End) as glcPayOffDate, ")
                .append("\t\tSum(Case When jsd.FCOMMISSIONPOSITION = 2 and detail.FCOMMISSIONCONDITION = 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as glcShouldYearSales, ")
                .append("\t\tSum(Case When jsd.FCOMMISSIONPOSITION = 2 and detail.FCOMMISSIONCONDITION = 7 then isnull(settle.FSHOULDSETTLEAMOUNT,0) else 0 End) as glcSettleYearSales, ")
                .append("\t\tMax(Case When jsd.FCOMMISSIONPOSITION = 2 and detail.FCOMMISSIONCONDITION = 7 then isnull(Convert(varchar,settle.FCALCENDDATE,23),'') else '' End) as glcYearSalesDate, ")
                .append("\t\tSum(Case When jsd.FCOMMISSIONPOSITION = 2 and detail.FCOMMISSIONCONDITION = 3 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as glcShouldHouse, ")
                .append("\t\tSum(Case When jsd.FCOMMISSIONPOSITION = 2 and detail.FCOMMISSIONCONDITION = 3 then isnull(settle.FSHOULDSETTLEAMOUNT,0) else 0 End) as glcSettleHouse, ")
                .append("\t\tMax(Case When jsd.FCOMMISSIONPOSITION = 2 and detail.FCOMMISSIONCONDITION = 3 then isnull(Convert(varchar,settle.FCALCENDDATE,23),'') else '' End) as glcHouseDate, ")
                .append("\t\tSum(Case When jsd.FCOMMISSIONPOSITION = 2 and detail.FCOMMISSIONCONDITION in (6,8) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as glcShouldBatch, ")
                .append("\t\tSum(Case When jsd.FCOMMISSIONPOSITION = 2 and detail.FCOMMISSIONCONDITION in (6,8) then isnull(settle.FSHOULDSETTLEAMOUNT,0) else 0 End) as glcSettleBatch, ")
                .append("\t\tMax(Case When jsd.FCOMMISSIONPOSITION = 2 and detail.FCOMMISSIONCONDITION in (6,8) then isnull(Convert(varchar,settle.FCALCENDDATE,23),'') else '' End) as glcBatchDate ")

                .append("\tFrom TINTERNALCOMMISSIONCALC jsd ")
                .append("\tInner Join TInternalCommissionCalcDetailLine detail On jsd.fOid = detail.fParent ")
                .append("\tLeft Join (Select settleJsd.FCALCENDDATE,line.* from TInternalCommissionCalcSettledLine line Inner Join TINTERNALCOMMISSIONCALC settleJsd On line.fParent = settleJsd.fOid Where settleJsd.fstatus in (2,3)) settle On detail.fOid = settle.FCALCDETAILOID ")
                .append("\tWhere jsd.fStatus = 3 and jsd.FPROJECT in ")
                .append(projectCond)
                .append("\tGroup by detail.FCONTRACTOID ")
                .append(") yj On xsd.fOid = yj.FCONTRACTOID ")
                .append("Where xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 and xsd.FPROJECT in ")
                .append(projectCond)
                .append(beginCond).append(endCond)
                .append(roomNameCond)
                .toString();

        // This DAO, looked up with the login number, runs the paged query below. The totals query
        // uses a second instance obtained by plain bean name.
        BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());

        // The full result is loaded only to count it; its size becomes totalNumber.
        List ds = this.findBySQL(sql);
        rs.put("totalNumber", ds.size());

        String sumSql = (String)this.getBfpActivityContext().get("sumSql");

        IBfpDao dom = (IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
        // Wraps the detail SQL as derived table tb, so the totals cover every matching contract,
        // not just the current page. The result looks like "select sum(saleAmount) saleAmount,...
        // from (detail sql) tb".
        List sumMap =
                dom.findBySQL(new StringBuilder("select ").append(sumSql).append(" from (").append(sql).append(") tb ").toString(),
                        true);
        // With no totals row, "sum" stays absent and null is stored in the context; exportGrid
        // checks for that null.
        if (sumMap.size() > 0) {
            rs.put("sum", sumMap.get(0));
        }
        // Kept so getFooterData and exportGrid can read the totals without running the query
        // again.
        this.getBfpActivityContext().put("sum", rs.get("sum"));

        // Rows are paged in descending saleDate order, using the pager's current size and page.
        List data = dao.findBySQLPage(sql, " saleDate desc ", page.getPageSize(), page.getCurrentPage());

        rs.put("rows", data);

        // totalNumber is the boxed count put above, unboxed for the pager.
        int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : ((Integer)rs.get("totalNumber")).intValue();

        page.setTotalNumber(totalNumber);
        // Called after setTotalNumber, so the pager works from the new total.
        page.autoCalculate();

        List list = (rs == null) ? null : (List)rs.get("rows");
        return list;
    }

    /**
     * Turns a comma-separated string into a quoted SQL in-list. Empty pieces are dropped, quotes
     * are doubled and spaces are kept. For example, "P01,,P'02" gives " ('P01','P''02') " and
     * "P01, P02" keeps the leading space in " P02".
     */
    private static String toSqlInValue(String commaStr) {

        StringBuilder sb = new StringBuilder(" (");
        boolean first = true;
        for (String item : commaStr.split(",")) {
            if (item.length() == 0) {
                continue;
            }
            if (!first) {
                sb.append(",");
            }
            sb.append("'").append(item.replace("'", "''")).append("'");
            first = false;
        }
        // When no piece was added, as for "" or ",", an empty literal keeps the list from being
        // "()", which is not valid SQL.
        if (first) {
            sb.append("''");
        }
        return sb.append(") ").toString();
    }

    /**
     * Starts from the base grid settings and turns on a footer row and a numbered row column 50
     * wide, with multi-select off; getFooterData supplies the footer content.
     */
    @SuppressWarnings("unchecked")
    public JSONObject getJqGridModel(JSONObject params)
        throws BfpException {

        JSONObject setting = super.getJqGridModel(params);
        setting.put("footer", true);
        setting.put("multiselect", false);

        setting.put("rownumWidth", 50);// 增加行序号

        setting.put("rownumbers", true);// 增加行序号

        return setting;
    }

    /**
     * Fixes the page size at 100 rows.
     */
    public int getPageSize() {

        return 100;
    }

    /**
     * Returns the stored totals row as JSON for the grid footer. The "共计" label goes under "rn",
     * the row-number column key jqGrid uses. The label is put into the stored map itself, so it
     * stays in the context's "sum". The method needs a totals row from an earlier query.
     */
    public void getFooterData() {

        this.setUiEvent(true);

        Map sum = (Map)this.getBfpActivityContext().get("sum");
        sum.put("rn", "共计");

        String json = Jacksons.toJson(sum);
        addInitData("returnValue", json);
    }

    /**
     * Exports the grid. It chooses between the rows already loaded and a fresh full query, appends
     * a totals row, converts the rows to sheet data and writes the workbook. The file's URL is
     * returned to the client as "exportFilePath".
     */
    @SuppressWarnings("unchecked")
    public void exportGrid()
        throws BfpException {

        // The "exportCurrentPage" system parameter lists comma-separated activity codes whose
        // exports use only the current page by default.
        String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
        boolean isCurrentPage = false;
        if (!StringUtils.isEmpty(settings)) {
            isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
        }

        boolean all = "all".equals(this.getParameter("exportPage"));// 导出当前列表中全部数据
        boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));// 导出当前页面数据

        // "currentPageForce" makes the export use the current page even when this activity is not
        // listed in the parameter.
        if ("currentPageForce".equals(this.getParameter("exportPage"))) {
            isCurrentPage = true;
            currentPage = true;
        }

        String property = this.getParameter("property");
        property = property == null ? "" : property;

        JSONObject setting = (JSONObject)this.getBfpActivityContext().get("jqgridParams_" + property);
        if (setting == null) {
            setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
        }
        Map tb = null;

        Page page = this.getPager();
        int cp = page.getCurrentPage();
        int ps = page.getPageSize();
        String dataKey = (String)setting.get("dataKey");
        List oldList = (List)this.getBfpActivityContext().get(dataKey);
        try {
            // The query runs again unless current-page mode is on and the request is not a plain
            // "all". For example, an unlisted activity always re-queries, a listed one re-queries
            // only when exportPage is "all", and a listed one with any other exportPage value uses
            // the rows already loaded.
            if (!isCurrentPage || (all && !currentPage)) {
                // Page 0 with a page size of Integer.MAX_VALUE makes the re-run return every row
                // in one page. The list under dataKey is then read back after queryData.
                page.setCurrentPage(0);
                page.setPageSize(Integer.MAX_VALUE);
                page.autoCalculate();
                queryData();
            }

            List dataList = (List)this.getBfpActivityContext().get(dataKey);

            Map sum = (Map)getBfpActivityContext().get("sum");
            if (sum != null) {
                // Copying the list and the totals map means adding the totals row and its
                // "roomName" label changes neither the cached list nor the totals the footer
                // reads.
                dataList = new ArrayList(dataList);
                sum = new HashMap(sum);
                // In the sheet the label goes in the room column, whereas the on-screen footer
                // uses the row-number column.
                sum.put("roomName", "共计");
                dataList.add(sum);
            }

            tb = getJqGridJsonData(setting, dataList, page);
        } finally {
            // Runs in finally, so the page position, page size and cached rows are restored even
            // when the export query fails, and the grid on screen keeps its page.
            page.setCurrentPage(cp);
            page.setPageSize(ps);
            page.autoCalculate();
            this.getBfpActivityContext().put(dataKey, oldList);
        }

        // A non-empty grid property is appended to the class code, keeping column settings apart
        // for each grid.
        String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : this.getMClassCode() + "." + property;
        Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List)tb.get("rows"));

        // One sheet is written, named after the activity, and the file is named after the activity
        // code followed by "_data".
        String filePath = exportGrid(getMActivityCode() + "_data", CollectionUtils.list(new Object[] {sheetData}));
        this.addInitData("exportFilePath", filePath);
    }

    /**
     * 导出页面表格中数据
     * 
     * @param fileName 导出的文件名称
     * @param sheetDatas 表格数据
     * @return 输出的文件路径
     * @throws BfpException 方法执行异常时抛出
     */
    public String exportGrid(String fileName, List sheetDatas)
        throws BfpException {

        // A null or empty sheet list is rejected before any file is created; this exception is
        // thrown outside the try, so it is not wrapped in BfpException.
        if (sheetDatas == null || sheetDatas.isEmpty()) {
            throw new IllegalArgumentException("the parameter is invalid!");
        }

        POIExcel tool = null;
        try {
            String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
            // A leading slash or backslash is removed so the temp directory appends to the host
            // real path instead of starting a new absolute path.
            tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
            // A random uuid folder per export keeps exports with the same file name from
            // overwriting each other.
            String filePath =
                    ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName +
                            ".xlsx";
            tool = POIExcel._instance();
            // create
            tool.createExcel(filePath);
            // write data
            Iterator it = sheetDatas.iterator();
            while (it.hasNext()) {
                Map sheetData = (Map)it.next();
                String sheetName = (String)sheetData.get("sheetName");
                tool.createSheet(sheetName);

                // Each sheet's setting must hold "colModelTemp". Width and hidden flags are
                // applied by column index, so its order must match the cell order in the rows.
                Map setting = (Map)sheetData.get("setting");
                List colModel = (List)setting.get("colModelTemp");
                for (int i = 0; i < colModel.size(); i++) {
                    Map model = (Map)colModel.get(i);
                    if (model.get("width") != null) {
                        tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
                    }
                    if (Boolean.TRUE.equals(model.get("hidden"))) {
                        tool.hideCol(i);
                    }
                }

                List rows = (List)sheetData.get("rows");
                // Rows and cells are written by index; null rows and null cells leave blanks. A
                // cell's style is joined after the row's cellstyle with ';', so row style "a" and
                // cell style "b" give "a;b".
                for (int i = 0; i < rows.size(); i++) {
                    Map row = (Map)rows.get(i);
                    if (row != null) {
                        List cells = (List)row.get("cells");
                        String cellstyle = (String)row.get("cellstyle");
                        for (int j = 0; j < cells.size(); j++) {
                            Map cell = (Map)cells.get(j);
                            if (cell != null) {
                                String style = (cellstyle == null) ? "" : cellstyle;
                                style = (cell.get("style") == null) ? style : (style + ";" + cell.get("style"));
                                tool.setValue(i, j, cell.get("value"), style);
                            }
                        }
                        tool.setRowStyle(i, (String)row.get("style"));
                    }
                }

                // A sheet is protected only when its "protection" entry is Boolean.TRUE; the
                // password comes from the "tkey" system parameter.
                boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
                if (protection) {
                    String password = SystemParametersUtil.getInstance().getValue("tkey");
                    tool.setSheetProtection(password);
                }
            }
            tool.setCreateFreezePane(4, 0, 4, 0);
            File file = tool.save();
            String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
            return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");

        } catch (Exception e) {
            // Any failure inside the try is printed and rethrown as BfpException, with the
            // original exception kept as the cause.
            e.printStackTrace();
            throw new BfpException(e.getMessage(), e);
        } finally {
            // The workbook is closed on every path; an IOException from close is only printed, so
            // it cannot replace the return value or an exception already thrown.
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
