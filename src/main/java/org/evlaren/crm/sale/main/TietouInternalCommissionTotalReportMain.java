/*
 * Builds an internal commission summary report. getConditionList defines the company, project,
 * date range and position filters. getTableTitle defines the grid columns and stores a matching
 * sum expression in the activity context. queryDataList turns the chosen filters into one SQL
 * Server query that totals commission, payout and reward amounts per commission person; it counts
 * the full result, runs the sum expression over it to get a totals row kept under "sum", then
 * fetches one page ordered by person. getFooterData and exportGrid read that stored total, so they
 * depend on getTableTitle and queryDataList having run first, and exportGrid writes the grid to an
 * .xlsx file whose URL it returns.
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
 * 内部提成汇总报表
 */
public class TietouInternalCommissionTotalReportMain extends ReportJqMain {

    @Override
    public void setQeruySchemeParam() throws BfpException {
        // Only the project prompt is narrowed here; for any other component no custom where clause
        // is put and the superclass method runs as is.
        String component = this.getParameter("component");
        if ("project".equals(component)) {
            String company = this.getParameter("company");
            if (!StringUtils.isEmpty(company)) {
                // Single quotes in the company oid are doubled before it is spliced into the
                // quoted literal, so an oid like a'b becomes a''b.
                this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
            } else {
                // With no company chosen, a fixed comparison against null is used instead of
                // leaving the project prompt unfiltered by company.
                this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
            }
        }

        // The custom where clause is stored before delegating, so it is already in the context
        // when the superclass method runs.
        super.setQeruySchemeParam();
    }


    /**
     * 加载公司切换
     *
     * @throws BfpException
     */
    @Override
    public void changeCompany() throws BfpException {
        setUiEvent(true);

        String companyoid = this.getParameter("company");
        if (!StringUtils.isEmpty(companyoid)) {
            // The company is looked up only among the CompanyVO entries of the initialData company
            // list, so an oid not found there changes nothing.
            Map initialdata = (Map) getBfpActivityContext().get("initialData");
            if (initialdata != null) {
                java.util.List list = (List) initialdata.get("company");
                CompanyVO company = null;
                if (list != null) {
                    for (Object item : list) {
                        if (item instanceof CompanyVO && companyoid.equals(((CompanyVO) item).getOid())) {
                            company = (CompanyVO) item;
                            break;
                        }
                    }
                }
                // returnValue is added only on a match; with no match, an empty oid or no
                // initialData, this call adds no returnValue.
                if (company != null) {
                    // 设置为当前会话公司
                    this.setCompany(company);
                    addInitData("returnValue", true);
                }
            }
        }
    }


    /**
     * Returns the filter fields shown above the grid; the property names set here are the keys
     * queryDataList reads back from its ReportQueryData list, so the two must stay in step.
     */
    public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList = new ArrayList();
        ReportCondition condition = null;
        RelativeVariable variable = new RelativeVariable();

        //公司
        condition = new ReportCondition();
        condition.setProperty("company");
        condition.setLabel("公司");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        variable.setCombox(true);
        variable.setQuerySchema("CompanyPrompt");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("oid");
        condition.setRelativeComp(variable);
        // The current session company is the default, replaced just below by companyCond from the
        // activity context when that value is non-empty.
        condition.setDefalutValue(this.getCompany().getOid()); // 设置默认值为当前公司

        condition.setAdvancedConditio(false);
        String companyCond = (String) this.getBfpActivityContext().get("companyCond");
        if (StringUtils.isNotEmpty(companyCond)) {
            condition.setDefalutValue(companyCond);
        }
        conditionList.add(condition);

        //项目
        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectValiaSaleQuerty");
        variable.setDisplayProperty("name");
        // The project prompt passes its code rather than its oid, and that code is what
        // queryDataList compares with js.FPROJECT.
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        condition.setMulti(false);
        conditionList.add(condition);

        //日期
        condition = new ReportCondition();
        condition.setProperty("begindate");
        condition.setLabel("日期起始");
        condition.setNullProperty(false);
        condition.setDataType((short) 6);
        // The yyyy-MM-dd format matches the ten-character text the query makes from FCALCENDDATE
        // with Convert style 21, so the bounds compare as strings in the same layout.
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("enddate");
        condition.setLabel("日期截止");
        condition.setNullProperty(false);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        // 提成岗位
        condition = new ReportCondition();
        condition.setProperty("position");
        condition.setLabel("提佣岗位");
        // The position filter is raw select markup rather than a prompt; its option values 1, 2
        // and 5 are what queryDataList puts into the query, with 1 preselected.
        StringBuffer sb = new StringBuffer();
        sb.append("<select name ='position' class='sel' style='width:120px;' >")
                .append("<option selected value='1'>置业顾问</option>");
        sb.append("<option value='2'>管理层</option>");
        sb.append("<option value='5'>专员</option>");
        sb.append("</select>");
        condition.setComp(sb.toString());
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        return conditionList;
    }

    /**
     * Defines the grid columns in display order and, as a side effect, stores a sum expression
     * over every amount column; each name must equal a column alias of the query in queryDataList,
     * since both the grid and the totals query address columns by those names.
     */
    public List<ReportQueryTitle> getTableTitle() {
        String sumSql = "";
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        ReportQueryTitle tt = new ReportQueryTitle();

        //提成人员
        tt = new ReportQueryTitle();
        tt.setDisplay("提成人");
        tt.setName("commissionPerson");
        tt.setWidth(150);
        list.add(tt);

        //销售金额
        tt = new ReportQueryTitle();
        tt.setDisplay("销售金额");
        tt.setName("settleBase");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);

        // Each amount column appends a sum-and-alias pair; commissionPerson is left out because it
        // holds text.
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        //应提金额
        tt = new ReportQueryTitle();
        tt.setDisplay("应提金额");
        tt.setName("shouldValue");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);

        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        //已提金额
        tt = new ReportQueryTitle();
        tt.setDisplay("已提金额");
        tt.setName("settledAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);

        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        //月度应发金额
        tt = new ReportQueryTitle();
        tt.setDisplay("月度应发金额");
        tt.setName("payoffShould");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);

        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        //月度已发金额
        tt = new ReportQueryTitle();
        tt.setDisplay("月度已发金额");
        tt.setName("payoffSettled");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);

        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        //交房预留应发
        tt = new ReportQueryTitle();
        tt.setDisplay("交房预留应发");
        tt.setName("deliverShould");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);

        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        //交房预留已发
        tt = new ReportQueryTitle();
        tt.setDisplay("交房预留已发");
        tt.setName("deliverAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);

        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        //年底预留应发
        tt = new ReportQueryTitle();
        tt.setDisplay("年底预留应发");
        tt.setName("yearEndShould");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);

        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        //年底预留已发
        tt = new ReportQueryTitle();
        tt.setDisplay("年底预留已发");
        tt.setName("yearEndAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);

        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        //批次销售达成应发
        tt = new ReportQueryTitle();
        tt.setDisplay("批次销售达成应发");
        tt.setName("salesReachShould");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);

        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        //批次销售达成已发
        tt = new ReportQueryTitle();
        tt.setDisplay("批次销售达成已发");
        tt.setName("salesReachAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);

        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        //额外奖励应发
        tt = new ReportQueryTitle();
        tt.setDisplay("额外奖励应发");
        tt.setName("rewardShould");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);

        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        //额外奖励已发
        tt = new ReportQueryTitle();
        tt.setDisplay("额外奖励已发");
        tt.setName("rewardAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);

        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        // Drops the trailing comma, so sumSql ends as sum(settleBase) settleBase, ...
        // ,sum(rewardAmount) rewardAmount: thirteen pairs with no comma after the last.
        if (sumSql.endsWith(",")) {
            sumSql = sumSql.substring(0, sumSql.length() - 1);
        }

        // queryDataList reads this value to build its totals query, so getTableTitle must run
        // before it.
        this.getBfpActivityContext().put("sumSql", sumSql);// 求和属性

        return list;
    }


    /**
     * Turns the filter values into one grouped SQL query and returns a single page of its rows;
     * along the way it sets the pager's total count and stores the totals row for the footer and
     * the export.
     */
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        String company = null;
        String project = null;
        String begindate = null;
        String enddate = null;
        String position = null;

        Page page = this.getPager();

        if (queryDataList != null) {
            Iterator<ReportQueryData> it = queryDataList.iterator();

            while (it.hasNext()) {
                ReportQueryData qd = it.next();
                // Null or empty values are skipped, so an unset filter stays null and falls back
                // to the defaults built below.
                if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
                    if ("company".equals(qd.getProperty())) {
                        company = (String) qd.getQueryValue();
                    } else if ("project".equals(qd.getProperty())) {
                        project = (String) qd.getQueryValue();
                    } else if ("begindate".equals(qd.getProperty())) {
                        begindate = (String) qd.getQueryValue();
                    } else if ("enddate".equals(qd.getProperty())) {
                        enddate = (String) qd.getQueryValue();
                    } else if ("position".equals(qd.getProperty())) {
                        position = (String) qd.getQueryValue();
                    }
                }
            }
        }
        // Company and project become extra and-clauses with quotes doubled; when empty they add
        // nothing, so the query spans all companies or all projects.
        String companyCond = StringUtils.isEmpty(company) ? "" : new StringBuilder(" and js.fCompanyOid = '").append(company.replace("'", "''")).append("' ").toString();
        String projectCond = StringUtils.isEmpty(project) ? "" : new StringBuilder(" and js.FPROJECT = '").append(project.replace("'", "''")).append("' ").toString();
        // 岗位值直接拼入SQL，只接受数字
        String positionCond = StringUtils.isEmpty(position) || !position.matches("\\d+") ? " 1 " : new StringBuilder(" ").append(position).append(" ").toString();
        // An empty start or end date is replaced by a fixed far-off bound, so an open side of the
        // range still gives a valid between clause.
        String begindateCond = StringUtils.isEmpty(begindate) ? " '2010-01-01' " : new StringBuilder(" '").append(begindate.replace("'", "''")).append("' ").toString();
        String enddateCond = StringUtils.isEmpty(enddate) ? " '2100-12-31' " : new StringBuilder(" '").append(enddate.replace("'", "''")).append("' ").toString();
        Map rs = new HashMap();

        // For each commission line, the should subquery splits detail amounts by commission
        // condition (2 payoff, 3 deliver, 5 or 7 year end, 6 or 8 sales reach) and counts payoff
        // as settled only for status 3. The settled subquery sums the matching settled amounts.
        // The inner join on should drops lines with no detail row in range; the left join on
        // settled leaves nulls that isnull turns into 0. Reward lines come in through Union All
        // with the staff name in FCOMMISSIONPERSON, so they merge with commission rows that have
        // the same person text.
        String sql = "Select FCOMMISSIONPERSON as commissionPerson," +
                "Sum(FINTERNALSETTLEBASE) as settleBase," +
                "Sum(FSHOULDCOMMISSIONVALUE) as shouldValue, " +

                "\tSum(isnull(payoffSettled,0)+isnull(deliverAmount,0)+isnull(yearEndAmount,0)+isnull(salesReachAmount,0)) as settledAmount, " +
                "\tSum(isnull(payoffShould,0)) as payoffShould," +
                "Sum(isnull(payoffSettled,0)) as payoffSettled, " +
                "\tSum(isnull(deliverShould,0)) as deliverShould," +
                "Sum(isnull(deliverAmount,0)) as deliverAmount, " +
                "\tSum(isnull(yearEndShould,0)) as yearEndShould," +
                "Sum(isnull(yearEndAmount,0)) as yearEndAmount, " +
                "\tSum(isnull(salesReachShould,0)) as salesReachShould," +
                "Sum(isnull(salesReachAmount,0)) as salesReachAmount, " +
                "\tSum(isnull(rewardShould,0)) as rewardShould," +
                "Sum(isnull(rewardAmount,0)) as rewardAmount " +

                "From ( " +
                "\tSelect jsmx.FCOMMISSIONPERSON,jsmx.FINTERNALSETTLEBASE,jsmx.FSHOULDCOMMISSIONVALUE, " +
                "\t\tshould.payoffShould,should.payoffSettled,should.deliverShould,should.yearEndShould,should.salesReachShould, " +
                "\t\tsettled.deliverAmount,settled.yearEndAmount,settled.salesReachAmount,0 as rewardShould,0 as rewardAmount " +
                "\tFrom TINTERNALCOMMISSIONCALC js " +
                "\tInner Join TInternalCommissionCalcLine jsmx On js.fOid = jsmx.fParent " +
                "\tInner Join ( " +
                "\t\tSelect jsdetail.FCOMMISSIONOID,Sum(Case When jsDetail.FCOMMISSIONCONDITION = 2 then jsdetail.FSHOULDCOMMISSIONVALUE else 0 End) as payoffShould, " +
                "\t\t\tSum(Case When jsDetail.FCOMMISSIONCONDITION = 2 and js.fStatus = 3 then jsdetail.FSHOULDCOMMISSIONVALUE else 0 End) as payoffSettled, " +
                "\t\t\tSum(Case When jsDetail.FCOMMISSIONCONDITION = 3 then jsdetail.FSHOULDCOMMISSIONVALUE else 0 End) as deliverShould, " +
                "\t\t\tSum(Case When jsDetail.FCOMMISSIONCONDITION in (5,7) then jsdetail.FSHOULDCOMMISSIONVALUE else 0 End) as yearEndShould, " +
                "\t\t\tSum(Case When jsDetail.FCOMMISSIONCONDITION in (6,8) then jsdetail.FSHOULDCOMMISSIONVALUE else 0 End) as salesReachShould " +
                "\t\tFrom TInternalCommissionCalcDetailLine jsDetail " +
                "\t\tInner Join TINTERNALCOMMISSIONCALC js On jsDetail.fParent = js.fOid " +
                "\t\tWhere 1=1 " + projectCond + companyCond + " and Convert(varchar(10),js.FCALCENDDATE,21) between " + begindateCond + " and " + enddateCond + " and js.fStatus in (2,3) " +
                "\t\t\tand js.FCOMMISSIONPOSITION = " + positionCond + " " +
                "\t\tGroup by jsdetail.FCOMMISSIONOID " +
                "\t) should On jsmx.fOid = should.FCOMMISSIONOID " +
                "\tLeft Join ( " +
                "\t\tSelect jsDetail.FCOMMISSIONOID, " +
                "\t\t\tSum(Case When jsDetail.FCOMMISSIONCONDITION = 3 then jsSettled.FSHOULDSETTLEAMOUNT else 0 End) as deliverAmount, " +
                "\t\t\tSum(Case When jsDetail.FCOMMISSIONCONDITION in (5,7) then jsSettled.FSHOULDSETTLEAMOUNT else 0 End) as yearEndAmount, " +
                "\t\t\tSum(Case When jsDetail.FCOMMISSIONCONDITION in (6,8) then jsSettled.FSHOULDSETTLEAMOUNT else 0 End) as salesReachAmount " +
                "\t\tFrom TInternalCommissionCalcSettledLine jsSettled " +
                "\t\tInner Join TInternalCommissionCalcDetailLine jsDetail On jsSettled.FCALCDETAILOID = jsDetail.fOid " +
                "\t\tInner Join TINTERNALCOMMISSIONCALC js On jsSettled.fParent = js.fOid " +
                "\t\tWhere 1=1 " + projectCond + companyCond + " and js.fStatus in (2,3) " +
                "\t\t\tand js.FCOMMISSIONPOSITION = " + positionCond + " " +
                "\t\tGroup by jsDetail.FCOMMISSIONOID " +
                "\t) settled On jsmx.fOid = settled.FCOMMISSIONOID " +
                "\tWhere 1=1 " + projectCond + " and Convert(varchar(10),js.FCALCENDDATE,21) between " + begindateCond + " and " + enddateCond + " and js.fStatus in (2,3) " +
                "\t\tand js.FCOMMISSIONPOSITION = " + positionCond + " and jsmx.FRULEOID is not null " +
                "\tUnion All " +
                "\tSelect xsy.TNAME,0 as FINTERNALSETTLEBASE,0 as FSHOULDCOMMISSIONVALUE, " +
                "\t\t0 as payoffShould,0 as payoffSettled,0 as deliverShould,0 as yearEndShould,0 as salesReachShould, " +
                "\t\t0 as deliverAmount,0 as yearEndAmount,0 as salesReachAmount,jlmx.FREWARDAMOUNT as rewardShould,(Case When js.fStatus = 3 then jlmx.FREWARDAMOUNT else 0 End) as rewardAmount " +
                "\tFrom TINTERNALCOMMISSIONCALC js  " +
                "\tInner Join TINTERNALCOMMISSIONCALCREWARDLINE jlmx On js.fOid = jlmx.fParent " +
                "\tInner Join TSYSCORESTAFF xsy On jlmx.FREWARDPERSON = xsy.TOID " +
                "\tWhere 1=1 " + projectCond + companyCond + " and Convert(varchar(10),js.FCALCENDDATE,21) between " + begindateCond + " and " + enddateCond + " and js.fStatus in (2,3) " +
                "\t\tand js.FCOMMISSIONPOSITION = " + positionCond + " " +
                ") A " +
                "Group by FCOMMISSIONPERSON ";

        // Two DAO handles are used: the one fetched with the login number runs the paged query,
        // and the bean named bfpDao runs the totals query.
        BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
        // The full grouped result is loaded only so it can be counted; its size becomes the total
        // row count handed to the pager.
        List ds = this.findBySQL(sql);
        rs.put("totalNumber", ds.size());
        //合计
        String sumSql = (String) this.getBfpActivityContext().get("sumSql");
        IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
        // Totals come from wrapping the whole query as derived table tb and applying sumSql, which
        // works only because each sumSql name is also a column alias of the query.
        List sumMap = dom.findBySQL(new StringBuilder("select ").append(sumSql).append(" from (").append(sql).append(") tb ").toString(), true);
        if (sumMap.size() > 0) {
            rs.put("sum", sumMap.get(0));
        }
        // The totals row is kept in the activity context for getFooterData and exportGrid; if the
        // totals query returned no row, null is stored.
        this.getBfpActivityContext().put("sum", rs.get("sum"));

        // The page is fetched with the pager's page size and current page, ordered by
        // commissionPerson ascending.
        List data = dao.findBySQLPage(sql, " commissionPerson asc ", page.getPageSize(), page.getCurrentPage());
        rs.put("rows", data);
        int totalNumber = rs != null && rs.get("totalNumber") != null ? ((Integer) rs.get("totalNumber")).intValue() : 0;
        page.setTotalNumber(totalNumber);
        page.autoCalculate();
        List list = rs == null ? null : (List) rs.get("rows");
        return list;
    }

    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        // Starts from the superclass grid model and turns on the footer and row numbers, with
        // multi-select off.
        JSONObject setting = super.getJqGridModel(params);
        setting.put("footer", true);
        setting.put("multiselect", false);
        setting.put("rownumWidth", 50);
        setting.put("rownumbers", true);
        return setting;
    }

    /**
     * Each grid page is fixed at 100 rows.
     */
    public int getPageSize() {
        return 100;
    }

    /**
     * 获取合计数据
     */
    public void getFooterData() {
        this.setUiEvent(true);
        // Expects the totals map that queryDataList stored; the label is put into that shared map
        // itself, while exportGrid copies the map before labelling it.
        Map sum = (Map) this.getBfpActivityContext().get("sum");
        sum.put("rn", "共计");
        // The totals map goes back to the page as a JSON string under returnValue.
        String json = Jacksons.toJson(sum);
        this.addInitData("returnValue", json);
    }

    @Override
    public void exportGrid() throws BfpException {
        // An activity whose code appears in the comma-separated exportCurrentPage system parameter
        // exports only the current page by default.
        String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
        boolean isCurrentPage = false;
        if (!StringUtils.isEmpty(settings)) {
            isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
        }

        boolean all = "all".equals(this.getParameter("exportPage"));
        boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
        // currentPageForce sets both flags, so the current page is exported whatever the system
        // parameter says.
        if ("currentPageForce".equals(this.getParameter("exportPage"))) {
            isCurrentPage = true;
            currentPage = true;
        }

        String property = this.getParameter("property");
        property = property == null ? "" : property;
        // Uses the grid settings cached per property in the context and rebuilds them with
        // getJqGridModel only when none are cached.
        JSONObject setting = (JSONObject) getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
        if (setting == null) {
            setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
        }

        Map tb = null;
        Page page = this.getPager();
        int cp = page.getCurrentPage();
        int ps = page.getPageSize();
        String dataKey = (String) setting.get("dataKey");
        // The cached list under dataKey is saved so the finally block can put it back after a full
        // re-query replaces it.
        List oldList = (List) this.getBfpActivityContext().get(dataKey);
        try {
            // && binds tighter than ||, so a full re-query runs when the activity is not set to
            // current-page export, or when exportPage is all. A listed activity with
            // exportPage=currentPage skips it and exports the cached rows; an unlisted one
            // re-queries unless currentPageForce was sent.
            if (!isCurrentPage || all && !currentPage) {
                page.setCurrentPage(0);
                // The pager is widened to page zero with Integer.MAX_VALUE rows before queryData
                // runs.
                page.setPageSize(Integer.MAX_VALUE);
                page.autoCalculate();
                queryData();
            }

            List dataList = (List) this.getBfpActivityContext().get(dataKey);
            Map sum = (Map) this.getBfpActivityContext().get("sum");
            if (sum != null) {
                // The totals map is copied before it is labelled, so the stored sum that
                // getFooterData reads gains no commissionPerson entry.
                sum = new HashMap(sum);
                sum.put("commissionPerson", "共计");

                // The totals row is appended to a copy of the exported list, marked in
                // commissionPerson; the list held under dataKey is left as it was.
                dataList = new ArrayList(dataList);
                dataList.add(sum);
            }
            tb = getJqGridJsonData(setting, dataList, page);
        } finally {
            // The pager's page and size and the dataKey list are restored even when the query or
            // the conversion throws, so the screen keeps its paging after an export.
            page.setCurrentPage(cp);
            page.setPageSize(ps);
            page.autoCalculate();
            this.getBfpActivityContext().put(dataKey, oldList);
        }

        // A non-empty property is added to the class code after a dot; for example, class code C
        // with property p gives C.p.
        String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : new StringBuilder(String.valueOf(getMClassCode())).append(".").append(property).toString();
        // Only the rows of the converted grid go to the sheet; if no grid was built, null rows are
        // passed.
        Map sheetData = getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
        // The file name is the activity code plus _data, and the returned URL is handed to the
        // page as exportFilePath.
        String filePath = exportGrid(new StringBuilder(String.valueOf(getMActivityCode())).append("_data").toString(), CollectionUtils.list(new Object[]{sheetData}));
        this.addInitData("exportFilePath", filePath);
    }

    /**
     * Writes each sheet description into a new .xlsx file under a fresh uuid folder in the
     * configured temp directory and returns a URL to it; null or empty input throws
     * IllegalArgumentException, and any failure while writing becomes a BfpException.
     */
    public String exportGrid(String fileName, List sheetDatas) throws BfpException {
        if (sheetDatas != null && !sheetDatas.isEmpty()) {
            POIExcel tool = null;
            try {
                String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
                // A leading slash or backslash is removed so the temp directory joins the host
                // path as a relative part; for example, /tmp becomes tmp.
                tempfile = !tempfile.startsWith("\\") && !tempfile.startsWith("/") ? tempfile : tempfile.substring(1);

                // The uuid folder keeps exports that share a file name from overwriting each
                // other.
                String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(tempfile).append(File.separator).append(StringUtils.uuid()).append(File.separator).append(fileName).append(".xlsx").toString();

                tool = POIExcel._instance();
                tool.createExcel(filePath);

                Iterator it = sheetDatas.iterator();
                while (it.hasNext()) {
                    Map sheetData = (Map) it.next();
                    String sheetName = (String) sheetData.get("sheetName");
                    tool.createSheet(sheetName);
                    Map setting = (Map) sheetData.get("setting");

                    // Column widths and hidden flags are taken from colModelTemp by index, so
                    // sheet column i follows entry i of that list.
                    List colModel = (List) setting.get("colModelTemp");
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

                    for (int i = 0; i < rows.size(); i++) {
                        Map row = (Map) rows.get(i);
                        if (row != null) {
                            List cells = (List) row.get("cells");
                            String cellstyle = (String) row.get("cellstyle");
                            for (int j = 0; j < cells.size(); j++) {
                                Map cell = (Map) cells.get(j);
                                if (cell != null) {
                                    // A row's cellstyle is the base style for its cells, and a
                                    // cell's own style is appended after a semicolon; for example,
                                    // row style a and cell style b give a;b.
                                    String style = cellstyle == null ? "" : cellstyle;
                                    style = cell.get("style") == null ? style : new StringBuilder(String.valueOf(style)).append(";").append(cell.get("style")).toString();
                                    tool.setValue(i, j, cell.get("value"), style);
                                }
                            }

                            // The row style is applied after all of the row's cells have been set.
                            tool.setRowStyle(i, (String) row.get("style"));
                        }

                    }

                    // Only sheets flagged with protection are locked, using the tkey system
                    // parameter as the password.
                    boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
                    if (protection) {
                        String password = SystemParametersUtil.getInstance().getValue("tkey");
                        tool.setSheetProtection(password);
                    }

                }
                // The freeze pane is set once, after every sheet has been built.
                tool.setCreateFreezePane(4, 0, 4, 0);

                File file = tool.save();

                // The URL is the host URL plus the file path taken relative to the host real path,
                // with backslashes turned into slashes.
                String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
                return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(url.replace("\\", "/")).toString();
            } catch (Exception e) {
                e.printStackTrace();
                // Every failure is rethrown as a BfpException that carries the message of the
                // original exception and the exception itself as its cause.
                throw new BfpException(e.getMessage(), e);
            } finally {
                // The workbook tool is closed whether saving worked or not; a failure to close is
                // only printed and does not replace the result or the exception.
                try {
                    if (tool != null)
                        tool.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when sheetDatas is null or empty, because every other path returns or
        // throws inside the block.
        throw new IllegalArgumentException("the parameter is invalid!");
    }
}
