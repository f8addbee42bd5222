/*
 * Builds a paged report of commission calculation lines for sales consultants on signed sale
 * vouchers, with filter conditions, grid columns, a totals footer and an Excel export.
 * getConditionList defines the filters, and setQeruySchemeParam narrows the lookup lists behind
 * the project and consultant filters. getTableTitle defines the columns and also stores a sum
 * expression over the money columns in the activity context under "sumSql". queryDataList reads
 * that expression and runs the report SQL three ways: in full for the row count, wrapped for the
 * totals, and paged. It stores the totals row under "sum", which getFooterData and exportGrid
 * read, so getTableTitle must run before queryDataList, and queryDataList before either of those
 * two.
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

/*
 * 置业顾问提佣明细报表
 */
public class TietouCommissionSalerDetailReportMain extends ReportJqMain {
    /*
     * (non-Javadoc)
     *
     * @see org.evlaren.report.base.ReportJqMain#setQeruySchemeParam()
     */
    @Override
    public void setQeruySchemeParam() throws BfpException {
        // Picks the extra where fragment for the lookup named by the component parameter and puts
        // it in the context before the base method runs; for any other component the existing
        // promptParamCustomWhere entry is left as it was.
        String component = getParameter("component");
        if ("project".equals(component)) {
            String company = getParameter("company");
            // With a company, the project lookup is limited to that company's oid; without one,
            // the fragment compares the company oid with null instead of dropping the filter.
            if (!StringUtils.isEmpty(company))
                getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(escapeSql(company)).append("' ").toString());
            else
                getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
        } else if ("saler".equals(component)) {
            String project = getParameter("project");
            // Starts empty, so with no project chosen the consultant lookup gets an empty
            // fragment, which replaces any fragment left by an earlier call.
            String where = "";
            if (!StringUtils.isEmpty(project))
                where += new StringBuilder(" and (SaleGroupMemberLineVO.parent.project.oid='").append(escapeSql(project)).append("')").toString();
            getBfpActivityContext().put("promptParamCustomWhere", where);
        }
        super.setQeruySchemeParam();
    }

    /**
     * Handles a company change from the UI by looking up the chosen oid in the "company" list of
     * the initial data; on a match it makes that company current and returns true. An empty oid,
     * missing initial data or list, or no match leaves the company unchanged and adds no return
     * value.
     */
    @Override
    public void changeCompany() throws BfpException {
        this.setUiEvent(true);
        String companyoid = getParameter("company");
        if (!StringUtils.isEmpty(companyoid)) {
            Map initialdata = (Map) getBfpActivityContext().get("initialData");
            if (initialdata != null) {
                List<CompanyVO> list = (List<CompanyVO>) initialdata.get("company");
                CompanyVO company = null;
                if (list != null) {
                    for (CompanyVO item : list) {
                        // Null entries are skipped and the first matching oid wins, so later
                        // duplicates in the list are ignored.
                        if (item != null && companyoid.equals(item.getOid())) {
                            company = item;
                            break;
                        }
                    }
                }
                if (company != null) {
                    this.setCompany(company);
                    this.addInitData("returnValue", true);
                }
            }
        }
    }

    /**
     * Defines six filters in display order: company and project are required lookups, begin and
     * end are optional dates in yyyy-MM-dd, the room name is an optional text filter placed among
     * the advanced conditions, and the consultant is an optional lookup. Each property name must
     * equal a name that queryDataList checks, or the entered value is ignored.
     */
    public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = null;
        RelativeVariable variable = new RelativeVariable();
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
        // getCompany() is called before the override below, so a current company must already be
        // set even when companyCond supplies the default.
        condition.setDefalutValue(this.getCompany().getOid());
        condition.setAdvancedConditio(false);

        // A non-empty companyCond in the activity context replaces the current company's oid as
        // the default value.
        String companyCond = (String) this.getBfpActivityContext().get("companyCond");

        if (StringUtils.isNotEmpty(companyCond))
            condition.setDefalutValue(companyCond);

        conditionList.add(condition);

        condition = new ReportCondition();

        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        // The project and consultant lookups submit their code property, while the company lookup
        // submits its oid.
        variable.setQuerySchema("ProjectValiaSaleQuerty");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        condition.setMulti(false);

        conditionList.add(condition);

        condition = new ReportCondition();
        // begin and end are compared in queryDataList with the calc end date of the commission
        // calculation header, and both bounds are inclusive.
        condition.setProperty("begin");
        condition.setLabel("日期起始");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("end");
        condition.setLabel("日期截止");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("roomName");
        condition.setLabel("房号");
        condition.setNullProperty(true);
        condition.setDataType((short) 2);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("saler");
        condition.setLabel("置业顾问");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("SaleStaffQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setAdvancedConditio(false);
        condition.setRelativeComp(variable);
        conditionList.add(condition);
        return conditionList;
    }

    /**
     * Returns twenty grid columns in display order and, as a side effect, stores a select list
     * under "sumSql" that sums seven of them. Each name must equal a column alias of the SQL in
     * queryDataList, because the totals query wraps that SQL and sums by these names.
     */
    public List<ReportQueryTitle> getTableTitle() {
        //这里是用来计算结果合计sql的部分
        String sumSql = "";
        ReportQueryTitle tt = null;
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        tt = new ReportQueryTitle();


        tt = new ReportQueryTitle();
        tt.setDisplay("成交房号");
        tt.setName("roomName");
        tt.setWidth(150);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("房号");
        tt.setName("roomCode");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("业主姓名");
        tt.setName("fsaleOpporunityDesc");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("置业顾问");
        tt.setName("salesName");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("建筑面积");
        tt.setName("fBUILDAREA");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        // Each summed column appends "sum(name) name,", so its total comes back under the column's
        // own name; here that is "sum(fBUILDAREA) fBUILDAREA,".
        sumSql += new StringBuilder("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();

        // The contract amount has a number format but adds nothing to sumSql, so it has no total.
        tt = new ReportQueryTitle();
        tt.setDisplay("签约金额");
        tt.setName("fsaleRoomAmount");
        tt.setDataType((short) 7);
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("计算基数");
        tt.setName("fINTERNALSETTLEBASE");
        tt.setDataType((short) 7);
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);
        sumSql += new StringBuilder("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();

        tt = new ReportQueryTitle();
        tt.setDisplay("回款金额");
        tt.setName("skAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        sumSql += new StringBuilder("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();

        tt = new ReportQueryTitle();
        // The SQL fills this column with the constant 100.00 for every row, and it is not summed.
        tt.setDisplay("回款比例");
        tt.setName("skRate");
        tt.setFormat("###,###.00 %");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("认购时间");
        tt.setName("rgDate");
        tt.setFormat("yyyy-MM-dd");
        tt.setWidth(80);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("签约时间");
        tt.setName("qyDate");
        tt.setFormat("yyyy-MM-dd");
        tt.setWidth(80);
        list.add(tt);

        tt = new ReportQueryTitle();
        // lastSKDate is the latest collection date among the matching collections for the room and
        // customer.
        tt.setDisplay("100%回款时间");
        tt.setName("lastSKDate");
        tt.setFormat("yyyy-MM-dd");
        tt.setWidth(150);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("佣金点数");
        tt.setName("fCOMMISSIONVALUE");
        tt.setFormat("###,###.00 %");
        tt.setWidth(100);
        list.add(tt);


        tt = new ReportQueryTitle();
        tt.setDisplay("应提佣金");
        tt.setName("fSHOULDCOMMISSIONVALUE");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        sumSql += new StringBuilder("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();

        // signYearAmount, deliversHousesAmount and payOffAmount come from commission conditions 7,
        // 3 and 2 of the detail lines; the first line of each person in a calculation carries the
        // remainder of that person's total.
        tt = new ReportQueryTitle();
        tt.setDisplay("年底预留提成10%");
        tt.setName("signYearAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(150);
        list.add(tt);
        sumSql += new StringBuilder("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();

        tt = new ReportQueryTitle();
        tt.setDisplay("交房预留提成10%");
        tt.setName("deliversHousesAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(150);
        list.add(tt);
        sumSql += new StringBuilder("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();

        tt = new ReportQueryTitle();
        tt.setDisplay("本月应发提成80%");
        tt.setName("payOffAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(150);
        list.add(tt);
        sumSql += new StringBuilder("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();

        // settleAmount and lowPrice have number formats but are not summed, so they have no total.
        tt = new ReportQueryTitle();
        tt.setDisplay("已发提成");
        tt.setName("settleAmount");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("渠道分类");
        tt.setName("channelName");
        tt.setWidth(200);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("底价总价");
        tt.setName("lowPrice");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);

        // Trims the trailing comma left by the last appended term.
        if (sumSql.endsWith(","))
            sumSql = sumSql.substring(0, sumSql.length() - 1);

        //将合计sql存入上下文中
        getBfpActivityContext().put("sumSql", sumSql);

        return list;
    }

    /**
     * Collects the filter values, builds one SQL Server query that joins signed vouchers with
     * their collections and their commission calculation lines, and runs it three ways: in full to
     * count rows, wrapped in the stored sum expression for the totals row, and paged by qyDate for
     * the rows returned. The pager's total count is set from the full run.
     */
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        String company = null;
        String project = null;
        String begin = null;
        String end = null;
        String roomName = null;
        String saler = null;
        Page page = this.getPager();
        if (queryDataList != null) {
            Iterator<ReportQueryData> it = queryDataList.iterator();
            while (it.hasNext()) {
                ReportQueryData qd = it.next();
                // Null and empty values are skipped, so an unset optional filter leaves its
                // variable null and adds no condition; unknown property names are ignored.
                if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
                    if ("company".equals(qd.getProperty()))
                        company = (String) qd.getQueryValue();
                    else if ("project".equals(qd.getProperty()))
                        project = (String) qd.getQueryValue();
                    else if ("begin".equals(qd.getProperty()))
                        begin = (String) qd.getQueryValue();
                    else if ("end".equals(qd.getProperty()))
                        end = (String) qd.getQueryValue();
                    else if ("roomName".equals(qd.getProperty()))
                        roomName = (String) qd.getQueryValue();
                    else if ("saler".equals(qd.getProperty()))
                        saler = (String) qd.getQueryValue();
                }
            }
        }

        Map rs = new HashMap();

        String companyCond = StringUtils.isEmpty(company) ? "" : new StringBuilder(" and xsd.fcompanyOid='").append(escapeSql(company)).append("' ").toString();
        // Always added: limits vouchers to the projects returned by getProjectAuthorizeTable for
        // the current user's code, so the selected project must also be one returned for that
        // user.
        String projectCond = new StringBuilder(" and xsd.fProject in (select foid from getProjectAuthorizeTable('").append(this.getUser().getCode()).append("')) ").toString();
        // Matches the text anywhere in the room name; only quotes are escaped, so a % or _ in the
        // input still acts as a wildcard.
        String roomNameCond = StringUtils.isEmpty(roomName) ? "" : new StringBuilder(" and fw.fName like '%").append(escapeSql(roomName)).append("%'").toString();
        // The consultant value is a group member line oid; the subquery maps it to that line's
        // project staff and compares the result with the voucher line's FSALE, taking one row if
        // several match.
        String salerCond = StringUtils.isEmpty(saler) ? "" : new StringBuilder(" and xsdfp.FSALE = (select top 1 FPROJECTSTAFF from tSaleGroupMemberLine Where fOid = '").append(escapeSql(saler)).append("')").toString();
        // Conversion style 21 cut to ten characters turns the calc end timestamp into a yyyy-MM-dd
        // string, so the begin bound compares whole days as text.
        String beginCond = StringUtils.isEmpty(begin) ? "" : new StringBuilder(" and Convert(varchar(10),js.FCALCENDDATE,21) >= '").append(escapeSql(begin)).append("' ").toString();
        // Because the time part is cut off first, a row from late in the day given as the end
        // bound still matches.
        String endCond = StringUtils.isEmpty(end) ? "" : new StringBuilder(" and Convert(varchar(10),js.FCALCENDDATE,21) <= '").append(escapeSql(end)).append("' ").toString();

        // The first line of each person in a calculation (RowNum 1) takes that person's total
        // minus the split amounts of the person's other lines, and the other lines show their own
        // amounts, so one person's rows add up to the total line. For example, a payoff total of
        // 1000 over lines whose condition-2 amounts are 400, 300 and 310 shows 390, 300 and 310.
        // skxx sums collections per room and customer and, as an inner join, drops vouchers that
        // have none.
        String sql = new StringBuilder("select fw.fName as roomName,fw.fCode as roomCode,xsd.fsaleOpporunityDesc,jsmx.FCOMMISSIONPERSON as salesName,")
                .append("fw.fBUILDAREA,xsd.fsaleRoomAmount,skxx.skAmount,100.00 as skRate,")
                .append("rg.fVoucherdate as rgDate,xsd.fVoucherdate as qyDate,skxx.lastSKDate, ")
                .append("	jsmx.fCOMMISSIONVALUE,jsmx.fINTERNALSETTLEBASE,jsmx.fSHOULDCOMMISSIONVALUE,")
                .append("(Case When jsmx.RowNum = 1 then total.FPAYOFFTOTAL - Convert(numeric(21,2),ISNULL(B.payOffAmount,0)) else jsdetail.payOffAmount End) as payOffAmount, ")
                .append(" (Case When jsmx.RowNum = 1 then total.FYEARSALESCOMPLETETOTAL - Convert(numeric(21,2),ISNULL(B.signYearAmount,0)) else jsdetail.signYearAmount End) as signYearAmount, ")
                .append(" (Case When jsmx.RowNum = 1 then total.FDELIVERSHOUSESTOTAL - Convert(numeric(21,2),ISNULL(B.deliversHousesAmount,0)) else jsdetail.deliversHousesAmount End) as deliversHousesAmount, ")
                .append(" fw.FroomLowPrice as lowPrice,qd.fName as channelName,settle.settleAmount ")
                .append("from TSUBSCRIBEV xsd ")
                .append(" Inner Join ( ")
                .append("	Select skd.FROOM,skd.FSALEOPPORUNITY,Max(skmx.FCOLLECTIONDATE) as LastSKDate,Sum(skmx.FAMOUNT) as skAmount ")
                .append(" 	From TSALEFINANCECOLLECTMAKE skd  ")
                .append(" 	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent")
                .append("	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid  ")
                .append(" 	Where skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.fproject = '").append(escapeSql(project)).append("' ")
                .append("	Group by skd.FROOM,skd.FSALEOPPORUNITY  ")
                .append(") skxx On xsd.FROOM = skxx.FROOM and xsd.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY ")
                .append("Left Join TSUBSCRIBEV rg On xsd.fSrcVoucherOid = rg.fOid ")
                .append("Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
                .append("Inner join TSALEOPPORUNITY kh On xsd.FSALEOPPORUNITY = kh.fOid ")
                .append("Left Join TSALECHANNEL qd On kh.FSALECHANNEL = qd.fOid ")
                .append("Inner Join (Select ROW_NUMBER () Over (Partition by fparent,FCOMMISSIONPERSON Order by fId) as RowNum,* From TInternalCommissionCalcLine) jsmx On xsd.fOid = jsmx.FCONTRACTOID ")
                .append("Inner Join TINTERNALCOMMISSIONCALC js On jsmx.fParent = js.fOid and js.fStatus in (2,3) and js.FCOMMISSIONPOSITION = 1 ")
                .append("Inner Join ( ")
                .append("	Select FCOMMISSIONOID,Sum(Case FCOMMISSIONCONDITION When 2 then FSHOULDCOMMISSIONVALUE else 0 End) as payOffAmount, ")
                .append("	Sum(Case FCOMMISSIONCONDITION When 3 then FSHOULDCOMMISSIONVALUE else 0 End) as deliversHousesAmount, ")
                .append("	Sum(Case FCOMMISSIONCONDITION When 7 then FSHOULDCOMMISSIONVALUE else 0 End) as signYearAmount ")
                .append("	From TInternalCommissionCalcDetailLine ")
                .append("	Group by FCOMMISSIONOID ")
                .append(") jsdetail On jsmx.fOid = jsdetail.FCOMMISSIONOID ")
                .append("Inner Join TINTERNALCOMMISSIONCALCTOTALLINE total On js.fOid = total.fParent and jsmx.FCOMMISSIONPERSON = total.FCOMMISSIONPERSON ")
                .append("Inner Join ( ")
                .append("	Select fOid,FCOMMISSIONPERSON,Sum(Case When RowNum > 1 then payOffAmount else 0 End) as payOffAmount, ")
                .append("		Sum(Case When RowNum > 1 then deliversHousesAmount else 0 End) as deliversHousesAmount, ")
                .append("		Sum(Case When RowNum > 1 then signYearAmount else 0 End) as signYearAmount ")
                .append("	From ( ")
                .append("		Select js.fOid,jsmx.FCOMMISSIONPERSON,ROW_NUMBER () Over (Partition by jsmx.fparent,jsmx.FCOMMISSIONPERSON Order by jsmx.fId) as RowNum,jsdetail.payOffAmount,jsdetail.deliversHousesAmount,jsdetail.signYearAmount ")
                .append("		From TInternalCommissionCalcLine jsmx ")
                .append("		Inner Join ( ")
                .append("			Select FCOMMISSIONOID,Sum(Case FCOMMISSIONCONDITION When 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as payOffAmount, ")
                .append("				Sum(Case FCOMMISSIONCONDITION When 3 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as deliversHousesAmount, ")
                .append("				Sum(Case FCOMMISSIONCONDITION When 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as signYearAmount  ")
                .append("			From TInternalCommissionCalcDetailLine detail ")
                .append("			Inner Join TInternalCommissionCalcLine jsmx On detail.FCOMMISSIONOID = jsmx.fOid ")
                .append("			Group by FCOMMISSIONOID ")
                .append("		) jsdetail On jsmx.fOid = jsdetail.FCOMMISSIONOID ")
                .append("		Inner Join TINTERNALCOMMISSIONCALC js On jsmx.fParent = js.fOid ")
                .append("		Where js.FPROJECT = '").append(escapeSql(project)).append("' and js.FCOMMISSIONPOSITION = 1 ")
                .append("	) A ")
                .append("	Group by fOid,FCOMMISSIONPERSON ")
                .append(") B On js.fOid = B.fOid and jsmx.FCOMMISSIONPERSON = B.FCOMMISSIONPERSON ")
                .append("Left Join ( ")
                .append("	Select FCOMMISSIONOID,Sum(FSHOULDCOMMISSIONVALUE) as settleAmount ")
                .append("	From ( ")
                .append("		Select FCOMMISSIONOID,detail.FSHOULDCOMMISSIONVALUE ")
                .append("		from TInternalCommissionCalcDetailLine detail ")
                .append("		Inner Join TInternalCommissionCalcLine jsmx On detail.FCOMMISSIONOID = jsmx.fOid ")
                .append("		Where FCOMMISSIONCONDITION = 2 ")
                .append("		Union All  ")
                .append("		Select detail.FCOMMISSIONOID,settle.FSHOULDSETTLEAMOUNT ")
                .append("		From TInternalCommissionCalcSettledLine settle ")
                .append("		Inner Join TInternalCommissionCalcDetailLine detail On settle.FCALCDETAILOID = detail.fOid ")
                .append("	) A ")
                .append("	Group by FCOMMISSIONOID ")
                .append(") settle On jsmx.fOid = settle.FCOMMISSIONOID ")
                .append("Where xsd.fsaleVoucherType = 3 and xsd.fStatus = 3 and xsd.FPROJECT = '").append(escapeSql(project)).append("' ").append(projectCond).append(roomNameCond).append(salerCond).append(beginCond).append(endCond)
                .toString();
        // The row count and the page come from this DAO, obtained for the login number, while the
        // totals query below uses the plain bfpDao bean.
        BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
        // Every matching row is loaded just to take the list size as the total count.
        List ds = findBySQL(sql);
        rs.put("totalNumber", ds.size());
        // sumSql must already be stored by getTableTitle in this activity context, since the
        // totals query is built from it.
        String sumSql = (String) this.getBfpActivityContext().get("sumSql");
        IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
        // Wraps the report SQL as a derived table so the stored select list can sum its aliases,
        // as in "select sum(fBUILDAREA) fBUILDAREA,... from (report sql) tb"; the sums cover every
        // matching row regardless of paging.
        List sumMap = dom.findBySQL(new StringBuilder("select ").append(sumSql).append(" from (").append(sql).append(") tb ").toString(), true);
        if (sumMap.size() > 0)
            rs.put("sum", sumMap.get(0));
        // The totals row is stored for getFooterData and exportGrid; when the totals query returns
        // no row, null is stored.
        this.getBfpActivityContext().put("sum", rs.get("sum"));
        // The page is ordered by signing date ascending, with its size and number taken from the
        // pager.
        List data = dao.findBySQLPage(sql, " qyDate asc ", page.getPageSize(), page.getCurrentPage());
        rs.put("rows", data);

        int totalNumber = (rs != null && rs.get("totalNumber") != null) ? ((Integer) rs.get("totalNumber")).intValue() : 0;
        page.setTotalNumber(totalNumber);
        page.autoCalculate();
        List list = rs == null ? null : (List) rs.get("rows");
        return list;
    }

    // 转义SQL字符串中的单引号
    private static String escapeSql(String value) {
        // Doubling each single quote keeps a value inside its quoted SQL literal, so a'b becomes
        // a''b; null is returned as is, and StringBuilder.append then writes the word null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Adds to the base grid settings a footer row for the totals, a row-number column 50 wide, and
     * turns off multi-select.
     */
    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        JSONObject setting = super.getJqGridModel(params);
        setting.put("footer", true);
        setting.put("multiselect", false);
        setting.put("rownumWidth", 50);
        setting.put("rownumbers", true);//加载序号列
        return setting;
    }

    /**
     * Fixes the page size at 100 rows.
     */
    public int getPageSize() {
        return 100;
    }

    /**
     * 获取合计数据
     */
    public void getFooterData() {
        // Returns the stored totals row as JSON with the label 共计 under rn; the label is written
        // into the map held in the context itself, so later reads of "sum" also carry it.
        this.setUiEvent(true);
        Map sum = (Map) getBfpActivityContext().get("sum");
        sum.put("rn", "共计");
        String json = Jacksons.toJson(sum);
        addInitData("returnValue", json);
    }

    /**
     * Exports the grid to an Excel file and publishes its URL as exportFilePath. Activities listed
     * in the comma-separated exportCurrentPage parameter export the current page by default, "all"
     * asks for every row, and "currentPageForce" always keeps the current page. Traced: a listed
     * activity with currentPage keeps the page, a listed activity with all re-queries, and an
     * unlisted activity re-queries even for currentPage.
     */
    @Override
    public void exportGrid() throws BfpException {
        String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
        boolean isCurrentPage = false;
        if (!StringUtils.isEmpty(settings)) {
            isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
        }
        boolean all = "all".equals(this.getParameter("exportPage")), currentPage = "currentPage".equals(this.getParameter("exportPage"));
        if ("currentPageForce".equals(this.getParameter("exportPage"))) {
            isCurrentPage = true;
            currentPage = true;
        }

        String property = getParameter("property");
        property = property == null ? "" : property;
        // Uses the grid settings cached for this property, or builds them through getJqGridModel
        // when none are cached.
        JSONObject setting = (JSONObject) this.getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
        if (setting == null) {
            setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
        }
        Map tb = null;
        Page page = this.getPager();
        int cp = page.getCurrentPage();
        int ps = page.getPageSize();
        String dataKey = (String) setting.get("dataKey");
        // The displayed rows are saved so the finally block can put them back after a full
        // re-query replaces them.
        List oldList = (List) this.getBfpActivityContext().get(dataKey);
        try {
            // all and currentPage come from the same parameter and cannot both be true, so this
            // reduces to re-querying when the activity is not in the current-page list or when all
            // was asked for.
            if (!isCurrentPage || (all && !(all && currentPage))) {
                // Page 0 with a page size of Integer.MAX_VALUE asks the re-query for every row as
                // a single page.
                page.setCurrentPage(0);
                page.setPageSize(Integer.MAX_VALUE);
                page.autoCalculate();
                this.queryData();
            }
            List dataList = (List) this.getBfpActivityContext().get(dataKey);
            Map sum = (Map) this.getBfpActivityContext().get("sum");
            if (sum != null) {
                // The totals map and the row list are copied so the label and the appended totals
                // row do not change what the context holds; the totals row is labelled 共计 in the
                // roomName column and goes last.
                sum = new HashMap(sum);
                sum.put("roomName", "共计");
                dataList = new ArrayList(dataList);
                dataList.add(sum);
            }

            tb = this.getJqGridJsonData(setting, dataList, page);
        } finally {
            // Restores the pager and the saved rows even when the export throws, so the on-screen
            // grid keeps its page.
            page.setCurrentPage(cp);
            page.setPageSize(ps);
            page.autoCalculate();
            getBfpActivityContext().put(dataKey, oldList);
        }

        // The sheet's class code gets the property as a dotted suffix when one is given.
        String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : new StringBuilder(String.valueOf(this.getMClassCode())).append(".").append(property).toString();
        Map sheetData = this.getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
        // The file is named after the activity code with a _data suffix and holds one sheet.
        String filePath = exportGrid(new StringBuilder(String.valueOf(this.getMActivityCode())).append("_data").toString(), CollectionUtils.list(new Object[]{sheetData}));
        this.addInitData("exportFilePath", filePath);
    }

    /**
     * Writes each sheet description to a new .xlsx under the configured temp directory and returns
     * a URL for it built from the host URL. Each sheet map supplies sheetName,
     * setting.colModelTemp for column widths and hidden columns, rows of cells with values and
     * styles, and an optional protection flag. Null or empty input throws IllegalArgumentException
     * before any file is made, and failures inside are rethrown as BfpException.
     */
    public String exportGrid(String fileName, List sheetDatas) throws BfpException {
        if (sheetDatas == null || sheetDatas.isEmpty())
            throw new IllegalArgumentException("the parameter is invalid!");
        POIExcel tool = null;
        try {
            String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
            // Drops one leading slash or backslash so the directory is appended directly after the
            // host path.
            tempfile = !tempfile.startsWith("\\") && !tempfile.startsWith("/") ? tempfile : tempfile.substring(1);
            // A fresh uuid folder per call keeps exports with the same file name from overwriting
            // each other.
            String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(tempfile).append(File.separator).append(StringUtils.uuid()).append(File.separator).append(fileName).append(".xlsx").toString();
            tool = POIExcel._instance();
            tool.createExcel(filePath);
            Iterator it = sheetDatas.iterator();
            while (it.hasNext()) {
                Map sheetData = (Map) it.next();
                String sheetName = (String) sheetData.get("sheetName");
                tool.createSheet(sheetName);
                Map setting = (Map) sheetData.get("setting");
                List colModel = (List) setting.get("colModelTemp");
                // Column index i follows the order of colModelTemp, so it must match the order of
                // cells in each row.
                for (int i = 0; i < colModel.size(); i++) {
                    Map model = (Map) colModel.get(i);
                    if (model.get("width") != null)
                        tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
                    if (Boolean.TRUE.equals(model.get("hidden")))
                        tool.hideCol(i);
                }
                Map row;
                List rows = (List) sheetData.get("rows");
                // Row i of the list is written to row i of the sheet; a null row is skipped and
                // leaves that row blank.
                for (int i = 0; i < rows.size(); i++) {
                    row = (Map) rows.get(i);
                    if (row == null)
                        continue;
                    List cells = (List) row.get("cells");
                    String cellstyle = (String) row.get("cellstyle");
                    for (int j = 0; j < cells.size(); j++) {
                        Map cell = (Map) cells.get(j);
                        if (cell != null) {
                            String style = cellstyle == null ? "" : cellstyle;
                            // The row style comes first and the cell style is appended after a
                            // semicolon: row "a" and cell "b" give "a;b", and with no row style
                            // the result is ";b".
                            style = cell.get("style") == null ? style : new StringBuilder(String.valueOf(style)).append(";").append(cell.get("style")).toString();
                            tool.setValue(i, j, cell.get("value"), style);
                        }
                    }
                    tool.setRowStyle(i, (String) row.get("style"));
                }
                // Only a Boolean TRUE protection flag locks the sheet, using a password read from
                // the system parameters.
                boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
                if (protection) {
                    String password = SystemParametersUtil.getInstance().getValue("tkey");
                    tool.setSheetProtection(password);
                }
            }
            tool.setCreateFreezePane(4, 0, 4, 0);
            File file = tool.save();
            // Removing the host directory prefix and turning backslashes into forward slashes
            // gives the path that is joined to the host URL after a slash.
            String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
            return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(url.replace("\\", "/")).toString();

        } catch (Exception e) {
            // The stack trace is printed and the exception is rethrown as BfpException with the
            // same message.
            e.printStackTrace();
            throw new BfpException(e.getMessage(), e);
        } finally {
            // The workbook is closed on every path; an IOException from close is only printed, so
            // it does not replace the returned URL or an exception already thrown.
            try {
                if (tool != null)
                    tool.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
}
