/*
 * Produces a per-person sales-commission summary for one project over a start-to-end year-month
 * range. The result is shown in a paged grid with a totals footer and can be exported to an xlsx
 * workbook. getConditionList defines the filter properties that queryDataList later reads back
 * from the submitted query data. getTableTitle stores in the activity context the sum select list
 * that queryDataList needs, so titles must be built before data is queried. queryDataList cleans
 * the filter values, splices them into one T-SQL statement, counts its rows, stores the totals row
 * under "sum" and returns one page sorted by salesName. getFooterData and exportGrid read that
 * "sum" entry, and exportGrid may rerun the query over all rows before writing the workbook
 * through its two-argument overload.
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
 * 销售提成-统计表
 */
public class TietouCommissionLeaderTotalReportMain extends ReportJqMain {
    @SuppressWarnings("unchecked")
    @Override
    public void setQeruySchemeParam() throws BfpException {
        // For the project prompt, the list is limited to the chosen company; with no company, the
        // comparison with null matches no project.
        final String component = getParameter("component");
        if ("project".equals(component)) {
            final String company = getParameter("company");
            if (!StringUtils.isEmpty(company)) {
                // escapeSql doubles any single quote, so an oid a'b is written as 'a''b' and stays
                // one string literal.
                getBfpActivityContext().put("promptParamCustomWhere",
                        new StringBuilder(" and ProjectVO.company.oid='")
                                .append(escapeSql(company)).append("' ").toString());
            } else {
                getBfpActivityContext()
                        .put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
            }
        }
        // The context entry is written before the base call; for any other component the context
        // is left as it was and only the base behaviour runs.
        super.setQeruySchemeParam();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void changeCompany() throws BfpException {
        // Marks the call as a UI event, then looks the chosen oid up in the company list cached in
        // initialData. Only when a match is found is the report company switched and returnValue
        // set to true. An empty parameter, absent initialData or no match changes nothing and sets
        // no returnValue.
        this.setUiEvent(true);
        final String companyoid = getParameter("company");
        if (!StringUtils.isEmpty(companyoid)) {
            final Map initialdata = (Map) getBfpActivityContext()
                    .get("initialData");
            if (initialdata != null) {
                final List list = (List) initialdata.get("company");
                final CompanyVO company = findCompanyByOid(list, companyoid);
                if (company != null) {
                    setCompany(company);
                    this.addInitData("returnValue", true);
                }
            }
        }
    }

    /**
     * Builds the filter bar: company, project, and the start and end year-month, each split into
     * separate year and month fields that queryDataList reads by their property names.
     */
    public List<ReportCondition> getConditionList() {
        final List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = null;
        // One RelativeVariable serves the company combo; the project combo gets a new one below
        // rather than changing this instance after it has been handed to the company condition.
        RelativeVariable variable = new RelativeVariable();
        // 公司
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
        // Defaults to the login company, but a company already stored under companyCond takes
        // priority.
        condition.setDefalutValue(getCompany().getOid());
        condition.setAdvancedConditio(false);
        final String companyCond = (String) getBfpActivityContext().get(
                "companyCond");
        if (StringUtils.isNotEmpty(companyCond)) {
            condition.setDefalutValue(companyCond);
        }
        conditionList.add(condition);
        // 项目
        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectValiaSaleQuerty");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        // setMulti(false) limits the project filter to one value, matching queryDataList, which
        // keeps a single project string.
        condition.setMulti(false);
        conditionList.add(condition);

        // 起始年
        condition = new ReportCondition();
        // Start and end are each split into a year and a month condition, so either half can be
        // left empty; queryDataList then gets null for that half.
        condition.setProperty("year");
        condition.setLabel("起始年月");
        condition.setAddWidth(true);
        condition.setNullProperty(false);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy");
        condition.setWidth(70);
        condition.setLabelWidth(60);
        conditionList.add(condition);
        // 起始月
        condition = new ReportCondition();
        condition.setProperty("month");
        // An empty label and a label width of 0 leave the month field with no caption of its own,
        // next to the one 起始年月 label of its year field.
        condition.setLabel("");
        condition.setNullProperty(false);
        condition.setDataType((short) 6);
        condition.setFormat("MM");
        condition.setWidth(60);
        condition.setLabelWidth(0);
        conditionList.add(condition);

        // 结束年
        condition = new ReportCondition();
        condition.setProperty("endyear");
        condition.setLabel("结束年月");
        condition.setAddWidth(true);
        condition.setNullProperty(false);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy");
        condition.setWidth(70);
        condition.setLabelWidth(60);
        conditionList.add(condition);
        // 结束月
        condition = new ReportCondition();
        condition.setProperty("endmonth");
        condition.setLabel("");
        condition.setNullProperty(false);
        condition.setDataType((short) 6);
        condition.setFormat("MM");
        condition.setWidth(60);
        condition.setLabelWidth(0);
        conditionList.add(condition);
        return conditionList;
    }

    public List<ReportQueryTitle> getTableTitle() {
        // Collects one "sum(name) name" term for each column with data type 7. After all ten such
        // columns it reads sum(shouldCommissionValue) shouldCommissionValue, then
        // sum(batchSalesReachAmount) batchSalesReachAmount, and so on up to allMonthAmount. The
        // plan, signed, rate, paid-off, name, post and base-rate columns are not summed.
        String sumSql = "";
        final List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        ReportQueryTitle tt = new ReportQueryTitle();
        // 月度签约任务金额
        tt = new ReportQueryTitle();
        tt.setDisplay("月度签约任务金额");
        tt.setName("salePlanAmount");
        tt.setFormat("###,###.00");
        tt.setWidth(150);
        list.add(tt);

        // 月度实际签约金额
        tt = new ReportQueryTitle();
        tt.setDisplay("月度实际签约金额");
        tt.setName("saleRoomAmount");
        tt.setFormat("###,###.00");
        tt.setWidth(150);
        list.add(tt);

        // 任务完成比例
        tt = new ReportQueryTitle();
        // saleRate comes from the SQL already multiplied by 100: a plan of 80 and a signed amount
        // of 60 give 75.00. It is 0 when the plan is 0 or null.
        tt.setDisplay("月度任务完成比例");
        tt.setName("saleRate");
        tt.setFormat("###,###.00");
        tt.setWidth(150);
        list.add(tt);

        // 月度100%回款金额
        tt = new ReportQueryTitle();
        tt.setDisplay("月度100%回款金额");
        tt.setName("salePayOffAmount");
        tt.setFormat("###,###.00");
        tt.setWidth(150);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("姓名");
        tt.setName("salesName");
        tt.setWidth(150);
        list.add(tt);
        // 岗位
        tt = new ReportQueryTitle();
        tt.setDisplay("岗位");
        tt.setName("gwName");
        tt.setWidth(150);
        list.add(tt);

        // 基础提佣比例
        tt = new ReportQueryTitle();
        tt.setDisplay("基础提佣比例");
        tt.setName("commissionValue");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);

        // 月度100%应发佣金
        tt = new ReportQueryTitle();
        tt.setDisplay("月度100%应发佣金");
        tt.setName("shouldCommissionValue");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(150);
        list.add(tt);
        // Only columns with data type 7 add themselves to the footer sum list, and each name must
        // match a column alias in the report SQL, e.g. "sum(monthAmount) monthAmount".
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        // 批次销售达成发放20%
        tt = new ReportQueryTitle();
        tt.setDisplay("批次销售达成发放20%");
        tt.setName("batchSalesReachAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(150);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        // 年终发放20%
        tt = new ReportQueryTitle();
        tt.setDisplay("年终发放20%");
        tt.setName("yearSalesCompleteAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(150);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        // 交房发放10%
        tt = new ReportQueryTitle();
        tt.setDisplay("交房发放10%");
        tt.setName("deliversHousesAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        // 月度发放50%
        tt = new ReportQueryTitle();
        tt.setDisplay("月度发放50%");
        tt.setName("payOffAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        // 本月批次70%应发佣金
        tt = new ReportQueryTitle();
        tt.setDisplay("本月批次70%应发佣金");
        tt.setName("monthBatchAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(150);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        // 激励奖励
        tt = new ReportQueryTitle();
        tt.setDisplay("激励奖励");
        tt.setName("rewardAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        // 月度实际应发佣金
        tt = new ReportQueryTitle();
        tt.setDisplay("月度实际应发佣金");
        tt.setName("monthAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(150);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        // 往期可结佣金
        tt = new ReportQueryTitle();
        tt.setDisplay("往期可结佣金");
        tt.setName("oldSettleAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        // 含往期的月度实际应发佣金
        tt = new ReportQueryTitle();
        tt.setDisplay("含往期的月度实际应发佣金");
        tt.setName("allMonthAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(200);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

        // Drops the trailing comma so the select list stays valid SQL.
        if (sumSql.endsWith(",")) {
            sumSql = sumSql.substring(0, sumSql.length() - 1);
        }

        // Stored for queryDataList, so the title list must be built before data is queried.
        this.getBfpActivityContext().put("sumSql", sumSql);
        return list;
    }

    @SuppressWarnings("unchecked")
    public List queryDataList(final List<ReportQueryData> queryDataList)
            throws BfpException {
        // All six filters start as null and stay null unless a non-empty value for that property
        // arrives.
        String company = null, project = null, year = null, month = null;
        String endyear = null, endmonth = null;
        final Page page = getPager();
        // With a null list no filter is set; a null project is spliced inside quotes as the text
        // 'null', so xm.fOid = 'null' matches only a project whose oid is that text.
        if (queryDataList != null) {
            final Iterator<ReportQueryData> it = queryDataList.iterator();
            while (it.hasNext()) {
                final ReportQueryData qd = it.next();
                // Empty values are skipped, so a missing filter stays null and is spliced as null.
                if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
                    continue;
                }
                // Properties match those named in getConditionList; any other property is ignored.
                if ("company".equals(qd.getProperty())) {
                    company = (String) qd.getQueryValue();
                    continue;
                }
                if ("project".equals(qd.getProperty())) {
                    project = (String) qd.getQueryValue();
                    continue;
                }
                if ("year".equals(qd.getProperty())) {
                    year = (String) qd.getQueryValue();
                    continue;
                }
                if ("month".equals(qd.getProperty())) {
                    month = (String) qd.getQueryValue();
                    continue;
                }

                if ("endyear".equals(qd.getProperty())) {
                    endyear = (String) qd.getQueryValue();
                    continue;
                }

                if ("endmonth".equals(qd.getProperty())) {
                    endmonth = (String) qd.getQueryValue();
                    continue;
                }
            }

        }
        // 拼入SQL前处理输入值
        project = escapeSql(project);
        // Year and month are reduced to digits because they are spliced unquoted into Convert
        // calls; if a value is null or has no digits, the word null or an empty operand goes into
        // the SQL.
        year = digitsOnly(year);
        month = digitsOnly(month);
        endyear = digitsOnly(endyear);
        endmonth = digitsOnly(endmonth);
        // rs collects totalNumber, sum and rows before they are handed to the pager, the context
        // and the caller.
        final Map rs = new HashMap();
        // The same project and year/month range is spliced into every sub-query; each block
        // filters on its own, so a change to the range must be made in all of them. Months are
        // compared as 'yyyy-MM' strings, e.g. year 2023, month 3 becomes '2023-03', and both ends
        // are inclusive.
        String sql = "Select jh.salePlanAmount,qy.saleRoomAmount,(Case When isnull(jh.salePlanAmount,0) <> 0 then Convert(numeric(22,2),isnull(qy.saleRoomAmount,0) * 100.00 / isnull(jh.salePlanAmount,0)) else 0 End) as saleRate,qkfq.payOffAmount as salePayOffAmount, "
                + "	B.salesName,B.gwName,B.commissionValue,round(B.shouldCommissionValue,0,1) as shouldCommissionValue,round(B.payOffAmount,0,1) as payOffAmount,round(B.batchSalesReachAmount,0,1) as batchSalesReachAmount, "
                + "	B.yearSalesCompleteAmount as yearSalesCompleteAmount,B.deliversHousesAmount as deliversHousesAmount, "
                + "	B.rewardAmount as rewardAmount,B.oldSettleAmount as oldSettleAmount,B.payOffAmount + B.rewardAmount as monthAmount,B.monthBatchAmount as monthBatchAmount,B.payOffAmount + B.rewardAmount + B.oldSettleAmount as allMonthAmount "
                + "	From TPROJECT xm  "
                + "	Left Join ( "
                + "		Select jh.fproject,Sum(monthValue) as SalePlanAmount "
                + "		from ( "
                + "			select jh.fproject,Convert(varchar(7),Convert(date,Convert(varchar,jh.fyear) + '-' + Convert(varchar,jhmx.monthStr) + '-01'),23) as yearMonth,Sum(jhmx.monthValue) as monthValue "
                + "			from TProjectSalePlan jh "
                + "			Inner Join ( "
                + "				Select fparent,1 as monthStr,fm01 as monthValue "
                + "				From TProjectSalePlanLine "
                + "				Where fsalePlanType = 1 "
                + "				Union All "
                + "				Select fparent,2 as monthStr,fm02 as monthValue "
                + "				From TProjectSalePlanLine "
                + "				Where fsalePlanType = 1 "
                + "				Union All "
                + "				Select fparent,3 as monthStr,fm03 as monthValue "
                + "				From TProjectSalePlanLine "
                + "				Where fsalePlanType = 1 "
                + "				Union All "
                + "				Select fparent,4 as monthStr,fm04 as monthValue "
                + "				From TProjectSalePlanLine "
                + "				Where fsalePlanType = 1 "
                + "				Union All "
                + "				Select fparent,5 as monthStr,fm05 as monthValue "
                + "				From TProjectSalePlanLine "
                + "				Where fsalePlanType = 1 "
                + "				Union All "
                + "				Select fparent,6 as monthStr,fm06 as monthValue "
                + "				From TProjectSalePlanLine "
                + "				Where fsalePlanType = 1 "
                + "				Union All "
                + "				Select fparent,7 as monthStr,fm07 as monthValue "
                + "				From TProjectSalePlanLine "
                + "				Where fsalePlanType = 1 "
                + "				Union All "
                + "				Select fparent,8 as monthStr,fm08 as monthValue "
                + "				From TProjectSalePlanLine "
                + "				Where fsalePlanType = 1 "
                + "				Union All "
                + "				Select fparent,9 as monthStr,fm09 as monthValue "
                + "				From TProjectSalePlanLine "
                + "				Where fsalePlanType = 1 "
                + "				Union All "
                + "				Select fparent,10 as monthStr,fm10 as monthValue "
                + "				From TProjectSalePlanLine "
                + "				Where fsalePlanType = 1 "
                + "				Union All "
                + "				Select fparent,11 as monthStr,fm11 as monthValue "
                + "				From TProjectSalePlanLine "
                + "				Where fsalePlanType = 1 "
                + "				Union All "
                + "				Select fparent,12 as monthStr,fm12 as monthValue "
                + "				From TProjectSalePlanLine "
                + "				Where fsalePlanType = 1 "
                + "			) jhmx On jh.fOid = jhmx.fparent "
                + "			Where jh.fStatus = 3 and jh.fproject = '"
                + project
                + "' "
                + "			Group by jh.fproject,jh.fyear,jhmx.monthStr  "
                + "		) jh "
                + "		Where jh.fproject = '"
                + project
                + "' and jh.yearMonth between Convert(varchar(7),Convert(date,Convert(varchar,"
                + year
                + ") + '-' + Convert(varchar,"
                + month
                + ") + '-01'),23) "
                + "			and Convert(varchar(7),Convert(date,Convert(varchar,"
                + endyear
                + ") + '-' + Convert(varchar,"
                + endmonth
                + ") + '-01'),23) "
                + "		Group by jh.fproject "
                + "	) jh On xm.fOid = jh.fproject "
                + "	Left Join ( "
                + "		Select FPROJECT,Sum(FsaleRoomAmount) as saleRoomAmount "
                + "		From TSUBSCRIBEV  "
                + "		Where fsaleVoucherType = 3 and fStatus = 3 and Convert(varchar(7),fVoucherDate,23) between Convert(varchar(7),Convert(date,Convert(varchar,"
                + year
                + ") + '-' + Convert(varchar,"
                + month
                + ") + '-01'),23) "
                + "			and Convert(varchar(7),Convert(date,Convert(varchar,"
                + endyear
                + ") + '-' + Convert(varchar,"
                + endmonth
                + ") + '-01'),23) and fproject = '"
                + project
                + "' "
                + "		Group by FPROJECT "
                + "	) qy On xm.fOid = qy.fproject "
                + "	Left Join ( "
                + "		Select xsd.FPROJECT,Sum(xsd.FsaleRoomAmount) as payOffAmount "
                + "		From TSUBSCRIBEV xsd "
                + "		Inner Join ( "
                + "			Select skd.FROOM,skd.FSALEOPPORUNITY,Max(skmx.FCOLLECTIONDATE) as LastSKDate,Sum(skmx.FAMOUNT) as skAmount  "
                + "			From TSALEFINANCECOLLECTMAKE skd   "
                + "			Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "
                + "			Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid    "
                + "			Where skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81)  "
                + "			Group by skd.FROOM,skd.FSALEOPPORUNITY    "
                + "		) skxx On xsd.FROOM = skxx.FROOM and xsd.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY  "
                + "		Where xsd.fsaleVoucherType = 3 and xsd.fStatus = 3 and xsd.fproject = '"
                + project
                + "'  and skxx.skAmount >= xsd.FsaleRoomAmount and Convert(varchar(7),skxx.LastSKDate,23) between Convert(varchar(7),Convert(date,Convert(varchar,"
                + year
                + ") + '-' + Convert(varchar,"
                + month
                + ") + '-01'),23) "
                + "			and Convert(varchar(7),Convert(date,Convert(varchar,"
                + endyear
                + ") + '-' + Convert(varchar,"
                + endmonth
                + ") + '-01'),23) "
                + "		Group by xsd.FPROJECT "
                + "	) qkfq On xm.fOid = qkfq.FPROJECT "
                + "	Left Join "
                + "	( "
                + "		Select salesName,gwName,Max(FCOMMISSIONVALUE) as commissionValue,Sum(FSHOULDCOMMISSIONVALUE) as shouldCommissionValue,Sum(payOffAmount) as payOffAmount, "
                + "			Sum(signYearAmount) as signYearAmount,Sum(deliversHousesAmount) as deliversHousesAmount,Sum(batchSalesReachAmount) as batchSalesReachAmount,Sum(yearSalesCompleteAmount) as yearSalesCompleteAmount,Sum(rewardAmount) as rewardAmount,Sum(monthBatchAmount) as monthBatchAmount,Sum(oldSettleAmount) as oldSettleAmount "
                + "		From ( "
                + "			select jsmx.FCOMMISSIONPERSON as salesName,gw.FFULLNAME as gwName,jsmx.FCOMMISSIONVALUE,jsmx.FSHOULDCOMMISSIONVALUE,jsdetail.payOffAmount,jsdetail.signYearAmount,jsdetail.deliversHousesAmount,jsdetail.batchSalesReachAmount,jsdetail.yearSalesCompleteAmount,0 as rewardAmount,0 as monthBatchAmount,0 as oldSettleAmount "
                + "			from TInternalCommissionCalcLine jsmx "
                + "			Inner Join TINTERNALCOMMISSIONCALC js On jsmx.fParent = js.fOid "
                + "			Inner Join TSYSCORESTAFF xsy On jsmx.FCOMMISSIONPERSON = xsy.TNAME  "
                + "			Inner Join TFIRMPOSITION gw On xsy.FFIRMPOSITION = gw.FOID "
                + "			Inner Join ( "
                + "				Select FCOMMISSIONOID,Sum(Case FCOMMISSIONCONDITION When 2 then FSHOULDCOMMISSIONVALUE else 0 End) as payOffAmount, "
                + "				 Sum(Case FCOMMISSIONCONDITION When 3 then FSHOULDCOMMISSIONVALUE else 0 End) as deliversHousesAmount, "
                + "				 Sum(Case FCOMMISSIONCONDITION When 5 then FSHOULDCOMMISSIONVALUE else 0 End) as signYearAmount, "
                + "				 Sum(Case FCOMMISSIONCONDITION When 6 then FSHOULDCOMMISSIONVALUE else 0 End) as batchSalesReachAmount, "
                + "				 Sum(Case FCOMMISSIONCONDITION When 7 then FSHOULDCOMMISSIONVALUE else 0 End) as yearSalesCompleteAmount "
                + "				From TInternalCommissionCalcDetailLine "
                + "				Group by FCOMMISSIONOID "
                + "			) jsdetail On jsmx.fOid = jsdetail.FCOMMISSIONOID "
                + "			Where js.fStatus in (2,3) and js.FCOMMISSIONPOSITION = 2 and Convert(varchar(7),js.FCALCENDDATE,23) between Convert(varchar(7),Convert(date,Convert(varchar,"
                + year
                + ") + '-' + Convert(varchar,"
                + month
                + ") + '-01'),23) "
                + "				and Convert(varchar(7),Convert(date,Convert(varchar,"
                + endyear
                + ") + '-' + Convert(varchar,"
                + endmonth
                + ") + '-01'),23) and js.FPROJECT = '"
                + project
                + "' "
                + "			Union All "
                + "			Select xsy.TNAME as salesName,gw.FFULLNAME as gwName,0 as FCOMMISSIONVALUE,0 as FSHOULDCOMMISSIONVALUE,0 as payOffAmount,0 as signYearAmount,0 as deliversHousesAmount,0 as batchSalesReachAmount,0 as yearSalesCompleteAmount,jlmx.FREWARDAMOUNT as rewardAmount ,0 as monthBatchAmount,0 as oldSettleAmount "
                + "			From TINTERNALCOMMISSIONCALCREWARDLINE jlmx "
                + "			Inner Join TINTERNALCOMMISSIONCALC js On jlmx.fParent = js.fOid "
                + "			Inner Join TSYSCORESTAFF xsy On jlmx.FREWARDPERSON = xsy.TOID "
                + "			Inner Join TFIRMPOSITION gw On xsy.FFIRMPOSITION = gw.FOID "
                + "			Where js.fStatus in (2,3) and js.FCOMMISSIONPOSITION = 2 and Convert(varchar(7),js.FCALCENDDATE,23) between Convert(varchar(7),Convert(date,Convert(varchar,"
                + year
                + ") + '-' + Convert(varchar,"
                + month
                + ") + '-01'),23) "
                + "				and Convert(varchar(7),Convert(date,Convert(varchar,"
                + endyear
                + ") + '-' + Convert(varchar,"
                + endmonth
                + ") + '-01'),23) and js.FPROJECT = '"
                + project
                + "' "
                + "			Union All "
                + "			Select xsy.TNAME as salesName,gw.FFULLNAME as gwName,0 as FCOMMISSIONVALUE,0 as FSHOULDCOMMISSIONVALUE,0 as payOffAmount,0 as signYearAmount,0 as deliversHousesAmount, "
                + "			0 as batchSalesReachAmount,0 as yearSalesCompleteAmount,0 as rewardAmount ,(Case When kc.FCOMMISSIONCONDITION = 6 then wqmx.FSHOULDSETTLEAMOUNT else 0 End) as monthBatchAmount, "
                + "			wqmx.FSHOULDSETTLEAMOUNT as oldSettleAmount  "
                + "			From TInternalCommissionCalcSettledLine wqmx "
                + "			Inner Join TINTERNALCOMMISSIONCALC js On wqmx.fParent = js.fOid "
                + "			Inner Join TSYSCORESTAFF xsy On wqmx.FCOMMISSIONPERSON = xsy.TNAME "
                + "			Inner Join TFIRMPOSITION gw On xsy.FFIRMPOSITION = gw.FOID "
                + "			Inner Join TCONTROLSTORERULE kc On wqmx.FCONTROLNAME = kc.fOid "
                + "			Where js.fStatus in (2,3) and js.FCOMMISSIONPOSITION = 2 and Convert(varchar(7),js.FCALCENDDATE,23) between Convert(varchar(7),Convert(date,Convert(varchar,"
                + year
                + ") + '-' + Convert(varchar,"
                + month
                + ") + '-01'),23) "
                + "				and Convert(varchar(7),Convert(date,Convert(varchar,"
                + endyear
                + ") + '-' + Convert(varchar,"
                + endmonth
                + ") + '-01'),23) and js.FPROJECT = '"
                + project
                + "' "
                + "		) A "
                + "		Group by salesName,gwName "
                + "	) B On 1=1 "
                + "	Where xm.fOid = '"
                + project
                + "' ";

        // The query above starts from the one TPROJECT row for the project and left-joins four
        // blocks. jh unpivots the twelve monthly columns fm01 to fm12 of status-3 plans into one
        // row per month and sums those in range. qy sums sale amounts of type-3, status-3 vouchers
        // by voucher date. qkfq sums sale amounts of vouchers whose collected total reaches the
        // sale amount, dated by their last collection. B sums commission, reward and settled lines
        // per salesName and gwName. B joins On 1=1, so each person row repeats the project-level
        // plan, signed and paid-off figures.
        final BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",
                getLoginNo());
        // The whole result is loaded once only to count rows for the pager; the page itself is
        // fetched again below, sorted by salesName.
        final List ds = this.findBySQL(sql);
        // With the project present but no commission, reward or settled lines in range, B is empty
        // and the left join still yields one row with null person columns, so totalNumber is 1. A
        // project value that matches no TPROJECT oid gives 0.
        rs.put("totalNumber", ds.size());


        final String sumSql = (String) this.getBfpActivityContext()
                .get("sumSql");
        // Totals go through a bfpDao bean fetched without the login number, while the page fetch
        // below uses the dao obtained with getLoginNo().
        final IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean(
                "bfpDao");
        // The totals query wraps the full report SQL, so the footer sums every person across all
        // pages, not just the current page. It relies on getTableTitle having stored sumSql
        // earlier; if that has not run, the select list is the word null.
        final List sumMap = dom.findBySQL("select " + sumSql + " from (" + sql
                + ") tb ", true);
        if (sumMap.size() > 0) {
            // Only the first row is kept; a select of sums with no group by yields one row even
            // when the wrapped query returns none.
            rs.put("sum", sumMap.get(0));
        }
        // The footer and the export read these totals back from the context; when the sum query
        // returns no row, null is stored here.
        this.getBfpActivityContext().put("sum", rs.get("sum"));
        // In each row, shouldCommissionValue, payOffAmount and batchSalesReachAmount are cut to
        // whole units by round(x,0,1), which truncates. monthAmount and allMonthAmount add the
        // unrounded B.payOffAmount, so B.payOffAmount 1200.7 with reward 300 shows payOffAmount
        // 1200 and monthAmount 1500.7. The page is fetched at the pager's current page and size.
        final List data = dao.findBySQLPage(sql, " salesName asc ",
                page.getPageSize(), page.getCurrentPage());

        // In B, settled lines feed oldSettleAmount in full and monthBatchAmount only when their
        // TCONTROLSTORERULE condition is 6. Reward lines match staff by TOID, while commission and
        // settled lines match by TNAME.
        rs.put("rows", data);

        // 计算分页相关
        final int totalNumber = rs != null && rs.get("totalNumber") != null ? (Integer) rs
                .get("totalNumber") : 0;
        // The pager receives the full row count rather than the size of this page: 250 persons at
        // 100 per page still report 250.
        page.setTotalNumber(totalNumber);// 设置总记录数
        page.autoCalculate();
        // 返回数据
        return rs == null ? null : (List) rs.get("rows");

    }

    @Override
    public JSONObject getJqGridModel(final JSONObject params)
            throws BfpException {
        // Enables the footer row that getFooterData fills.
        final JSONObject setting = super.getJqGridModel(params);
        setting.put("footer", true);
        setting.put("multiselect", false);
        setting.put("rownumWidth", 50);
        // jqGrid names its row-number column rn, the key getFooterData fills with the 共计 label.
        setting.put("rownumbers", true);

        return setting;
    }


    /**
     * Fixed page size of 100 rows for this report.
     */
    public int getPageSize() {
        return 100;
    }


    /**
     * Throws NullPointerException if no data query has stored a totals map yet.
     */
    public void getFooterData() {
        this.setUiEvent(true);

        // The totals map is changed in place, so after a footer request the stored entry also
        // carries rn.
        final Map sum = (Map) this.getBfpActivityContext().get("sum");
        // rn is the row-number column; putting the label there shows 共计 in the first column of the
        // footer.
        sum.put("rn", "共计");
        final String json = Jacksons.toJson(sum);
        // The JSON keys are the sumSql aliases plus rn.
        this.addInitData("returnValue", json);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void exportGrid() throws BfpException {

        // exportCurrentPage is a comma-separated list of activity codes; "A,B" with this activity
        // coded B sets isCurrentPage. Entries are not trimmed, so " B" in "A, B" does not match.
        final String settings = SystemParametersUtil.getInstance()
                .getValue("exportCurrentPage");
        boolean isCurrentPage = false;
        if (!StringUtils.isEmpty(settings)) {
            isCurrentPage = (Arrays.asList(settings.split(",")).contains(this
                    .getMActivity().getCode()));
        }
        // Cases for the test below: an activity that is not listed gets a full export whatever
        // exportPage says. A listed activity with exportPage all also gets a full export. A listed
        // activity with currentPage, or any activity with currentPageForce, exports only the rows
        // already in the context.
        final boolean all = "all".equals(this.getParameter("exportPage"));
        boolean currentPage = "currentPage".equals(this
                .getParameter("exportPage"));
        if ("currentPageForce".equals(this.getParameter("exportPage"))) {
            isCurrentPage = true;
            currentPage = true;
        }
        String property = this.getParameter("property");
        property = property == null ? "" : property;

        // Grid settings are cached per property under jqgridParams_ plus the property. When absent
        // they are rebuilt from that property alone, through this class's getJqGridModel with its
        // footer options.
        JSONObject setting = (JSONObject) this.getBfpActivityContext().get(
                "jqgridParams_" + property);
        if (setting == null) {
            final JSONObject _params = JSONObject.fromObject(CollectionUtils.map()
                    .put("property", property).get());
            setting = this.getJqGridModel(_params);
        }
        Map tb = null;
        final Page page = this.getPager();
        final int cp = page.getCurrentPage();
        final int ps = page.getPageSize();
        // dataKey from the grid settings names the context entry of grid rows that the export
        // reads.
        final String dataKey = (String) setting.get("dataKey");
        final List oldList = (List) this.getBfpActivityContext().get(dataKey);
        try {
            // Unless this activity is limited to the current page, or the user asked for the
            // current page, the query runs again with an unbounded page size to export every row;
            // the finally block restores the pager and the cached rows.
            if (!isCurrentPage || all && !currentPage) { // 导出所有页
                page.setCurrentPage(0);
                page.setPageSize(Integer.MAX_VALUE);
                page.autoCalculate();
                this.queryData();
            }
            List dataList = (List) this.getBfpActivityContext().get(
                    dataKey);
            final Map sum = (Map) this.getBfpActivityContext().get("sum");
            if (sum != null) {
                // The totals are copied before salesName is set, so the stored sum map used by the
                // footer gets no salesName label.
                final Map sumRow = new HashMap(sum);
                sumRow.put("salesName", "共计");
                // The totals row is appended to a copy of the context list, so the export shows one
                // extra row labelled 共计.
                dataList = new ArrayList(dataList);
                dataList.add(sumRow);
            }
            tb = this.getJqGridJsonData(setting, dataList, page);
        } finally {
            page.setCurrentPage(cp);
            page.setPageSize(ps);
            page.autoCalculate();
            this.getBfpActivityContext().put(dataKey, oldList);
        }

        // A suffix, as in class.property, is added only when a property was given.
        final String mClassCode = StringUtils.isEmpty(property) ? this
                .getMClassCode() : this.getMClassCode() + "." + property;
        final Map sheetData = this
                .getSheetData(this.getMActivity().getName(), mClassCode,
                        setting, tb == null ? null : (List) tb.get("rows"));
        // The workbook holds one sheet and is named after the activity code plus _data.
        final String filePath = this.exportGrid(this.getMActivityCode()
                + "_data", CollectionUtils.list(new Object[] { sheetData }));
        this.addInitData("exportFilePath", filePath);
    }

    public String exportGrid(final String fileName, final List sheetDatas)
            throws BfpException {
        // This check runs before the try, so the IllegalArgumentException reaches the caller
        // unwrapped.
        if (sheetDatas == null || sheetDatas.isEmpty()) {
            throw new IllegalArgumentException("the parameter is invalid!");
        }
        POIExcel tool = null;
        try {
            String tempfile = PropertiesUtil
                    .getHwtwebParameter("hwt.tempfile.dir");
            // A leading slash is stripped so the directory joins the host real path without a
            // doubled separator.
            tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile
                    .substring(1) : tempfile;
            // Each export gets its own uuid directory, so two exports with the same file name get
            // separate paths. With host path H and tempfile /tmp, the result is H + tmp +
            // separator + uuid + separator + name.xlsx.
            final String filePath = ServiceContext._singleton().getHostRealPath()
                    + tempfile + File.separator + StringUtils.uuid()
                    + File.separator + fileName + ".xlsx";
            tool = POIExcel._instance();
            tool.createExcel(filePath);
            for (final Iterator it = sheetDatas.iterator(); it.hasNext();) {
                final Map sheetData = (Map) it.next();
                final String sheetName = (String) sheetData.get("sheetName");
                tool.createSheet(sheetName);
                final Map setting = (Map) sheetData.get("setting");
                final List colModel = (List) setting.get("colModelTemp");
                boolean protection = false;
                // Column settings come from colModelTemp by position, so sheet column i takes its
                // width in pixels and its hidden flag from entry i.
                for (int i = 0; i < colModel.size(); i++) {
                    final Map model = (Map) colModel.get(i);
                    if (model.get("width") != null) {
                        tool.setColumnWidthPX(i,
                                NumberUtils.getInt(model.get("width")));
                    }
                    if (Boolean.TRUE.equals(model.get("hidden"))) {
                        tool.hideCol(i);
                    }
                }
                final List rows = (List) sheetData.get("rows");
                // Sheet row i mirrors list entry i; a null entry is skipped, but its index still
                // advances, so nothing is written at that row index.
                for (int i = 0; i < rows.size(); i++) {
                    final Map row = (Map) rows.get(i);
                    if (row != null) {
                        final List cells = (List) row.get("cells");
                        final String cellstyle = (String) row.get("cellstyle");
                        // Cells are placed by their position in the row's cells list; null cells
                        // write nothing.
                        for (int j = 0; j < cells.size(); j++) {
                            final Map cell = (Map) cells.get(j);
                            if (cell != null) {
                                // A row cellstyle a and a cell style b give a;b. With no row
                                // style, the cell style alone gives ;b, and with neither the style
                                // is empty.
                                String style = (cellstyle == null) ? "" : cellstyle;
                                style = (cell.get("style") == null) ? style
                                        : style + ";" + cell.get("style");
                                tool.setValue(i, j, cell.get("value"), style);
                            }
                        }
                        // The row's own style is applied after its cells are written.
                        tool.setRowStyle(i, (String) row.get("style"));
                    }
                }
                // Protection is read per sheet; a protected sheet uses the tkey system parameter
                // as its password.
                protection = Boolean.TRUE.equals(sheetData.get("protection"));
                if (protection) {
                    final String password = SystemParametersUtil.getInstance()
                            .getValue("tkey");
                    tool.setSheetProtection(password);
                }
            }
            // Freezes the first four columns in the sheet.
            tool.setCreateFreezePane(4, 0, 4, 0);
            final File file1 = tool.save();
            final String url = file1.getAbsolutePath().replace(
                    ServiceContext._singleton().getHostRealPath(), "");
            return ServiceContext._singleton().getHostUrl() + "/"
                    + url.replace("\\", "/");
        } catch (final Exception e) {
            e.printStackTrace();
            // Any failure, including a missing temp directory setting, is rethrown as a
            // BfpException; the workbook is closed in every case.
            throw new BfpException(e.getMessage(), e);
        } finally {
            try {
                if (tool != null) {
                    // A failure while closing is only printed, so it never replaces the returned
                    // link or an exception already in flight.
                    tool.close();
                }
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    // 按oid查找列表中的第一个公司
    private static CompanyVO findCompanyByOid(final List list, final String oid) {
        if (list == null) {
            return null;
        }
        // oid must be non-null; changeCompany calls this only after an emptiness check.
        for (final Object item : list) {
            // Returns the first entry whose oid matches; items that are not CompanyVO are skipped.
            if (item instanceof CompanyVO
                    && oid.equals(((CompanyVO) item).getOid())) {
                return (CompanyVO) item;
            }
        }
        return null;
    }

    // 转义单引号，用于拼入SQL字符串常量
    private static String escapeSql(final String value) {
        // O'Neil becomes O''Neil; a null stays null, and when spliced inside quotes it becomes the
        // text 'null'.
        return value == null ? null : value.replace("'", "''");
    }

    // 只保留数字，用于拼入SQL的年、月
    private static String digitsOnly(final String value) {
        // 2023年 becomes 2023 and 03 stays 03.
        return value == null ? null : value.replaceAll("[^0-9]", "");
    }

}
