/*
 * Produces a paged sales summary grid for the rooms of the chosen projects and writes grids to
 * .xlsx files. The report base class uses getConditionList for the query fields,
 * setQeruySchemeParam to narrow each prompt list by its parent field, getTableTitle for the column
 * layout and getJqGridModel for grid options. queryDataList turns the query values into SQL IN
 * fragments through toSqlInValue and runs one large statement twice, once for the total and once
 * for the page, ordered by orderNum, orderNum2. exportGrid shares the pager and the context's
 * cached rows with the screen grid, may requery every row as one page, restores both, and passes
 * the rows to the overload that writes the file.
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
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * 项目销售情况汇总报表
 */
public class BaohuaSaleInfoTotalReportMain extends ReportJqMain {
    
    /**
     * Sets the filter for the prompt list being loaded, named by the "component" parameter:
     * company narrows the project list, and project narrows the building and stage lists. Each
     * filter is a where fragment stored under "promptParamCustomWhere". A component not matched
     * here, or a building or stage prompt with no project, stores nothing, so any value already
     * under that key stays as it was.
     */
    @Override
    public void setQeruySchemeParam() throws BfpException {
        String component = getParameter("component");
        // Read once before the branches because both the building and the stage prompts filter by
        // it.
        String project = this.getParameter("project");
        // Narrows the lookup list of the prompting component to its parent selection. Each parent
        // id has single quotes doubled before it goes into the where fragment.
        if ("project".equals(component)){
            String company = this.getParameter("company");
            if (!StringUtils.isEmpty(company)){
                // Example: company id C1 gives the fragment and ProjectVO.company.oid='C1'; an id
                // containing a quote, such as a'b, is written as 'a''b'.
                this.getBfpActivityContext().put("promptParamCustomWhere", 
                        new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
            } else {
                // With no company chosen, the company prompt is limited by "oid=null", so it is
                // given a where fragment rather than being left unfiltered.
                this.getBfpActivityContext().put("promptParamCustomWhere", 
                        " and ProjectVO.company.oid=null ");
            }    
        } else if ("building".equals(component)) {
            // Building and stage prompts get no extra filter when no project is chosen.
            if (!StringUtils.isEmpty(project)){
                // Same pattern as the company case: project P1 gives and
                // BuildingVO.project.oid='P1', limiting the list to buildings of that project.
                this.getBfpActivityContext().put("promptParamCustomWhere", 
                        new StringBuilder(" and BuildingVO.project.oid='").append(project.replace("'", "''")).append("' ").toString());
            }
        } else if ("projectStages".equals(component) ) {
            if (!StringUtils.isEmpty(project)){
                // Stages are matched on their parent link rather than a project field, so project
                // P1 gives and ProjectStagesVO.parent.oid='P1'.
                this.getBfpActivityContext().put("promptParamCustomWhere", 
                        new StringBuilder(" and ProjectStagesVO.parent.oid='").append(project.replace("'", "''")).append("' ").toString());
            }
        }
        // Must run after the custom where fragment is placed in the context so that the base class
        // can pick it up.
        super.setQeruySchemeParam();
    }
    
    /**
     * Defines the four query fields in order: company, project, stage and building. Only company
     * and project are required. Stage and building accept several values, which reach
     * queryDataList as a comma-separated string.
     */
    public List<ReportCondition> getConditionList() {
        // queryDataList matches these fields back by property name, not by their position in this
        // list.
        List<ReportCondition> conditionList = new ArrayList<>();
        ReportCondition condition =null;
        RelativeVariable variable=new RelativeVariable();
        
        condition = new ReportCondition();
        condition .setProperty("company");
        condition .setLabel("公司");
        condition .setNullProperty(false);
        condition .setDataType((short) 7);
        variable.setCombox(true);
        variable.setQuerySchema("CompanyPrompt");
        variable.setDisplayProperty("name");
        // The company prompt's hidden property is oid, while the project, stage and building
        // prompts below use code.
        variable.setHiddenProperty("oid");
        condition.setRelativeComp(variable);
        // The default is the login company. A "companyCond" value in the activity context, if
        // present, overrides it.
        condition.setDefalutValue(this.getCompany().getOid());
        condition.setAdvancedConditio(false);
        // Cast to String, so a value of another type under "companyCond" would raise
        // ClassCastException here.
        String companyCond = (String) this.getBfpActivityContext().get("companyCond");
        if (StringUtils.isNotEmpty(companyCond)) {
            condition.setDefalutValue(companyCond);
        }
        conditionList.add(condition );
        
        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("项目");
        // Marked required; if the value still arrives empty, queryDataList falls back to the
        // projects returned by getProjectAuthorizeTable.
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        // A new RelativeVariable is made for each condition, because the conditions keep a
        // reference to it and one shared instance would carry the settings of the last condition.
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectValiaSaleQuerty");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        // Single select, yet queryDataList still passes the value through toSqlInValue, which
        // yields a one-item list such as ('P1').
        condition.setMulti(false);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("projectStages");
        condition.setLabel("分区");
        // Optional: an empty stage selection adds no stage filter to the SQL.
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectStagesQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        // Multi-select is set on the condition here, while the building condition below sets it on
        // its RelativeVariable; queryDataList splits either selection on commas.
        condition.setMulti(true);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);
        
        condition = new ReportCondition();
        condition.setProperty("building");
        condition.setLabel("楼座");
        // Optional, like stages; an empty building selection adds no building filter.
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setMulti(true);
        variable.setQuerySchema("BuildingQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);
        
        return conditionList;
    }

    /**
     * Column order and names must match the SQL aliases in queryDataList. The first column of each
     * group carries setGroupNumber2(2) and the group header text, so each group spans a count
     * column and an amount column.
     */
    public List<ReportQueryTitle> getTableTitle() {
        // Each entry's name must equal a column alias produced by queryDataList; FPROJECTSTAGES,
        // orderNum and orderNum2 are also selected there but get no entry here.
        List<ReportQueryTitle> list = new ArrayList<>();
        ReportQueryTitle tt = new ReportQueryTitle();
        
        tt = new ReportQueryTitle();
        // This column shows the stage name on stage rows, a text label on the orderNum 998 row and
        // the year-month on each orderNum 999 row.
        tt.setDisplay("分期");
        tt.setName("stagesName");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("套数");
        tt.setName("roomNum");
        tt.setGroupNumber2(2);
        tt.setGroupText2("备案价");
        tt.setWidth(100);
        list.add(tt);
        
        // In the orderNum 999 rows this column holds the month's planned amount, while subAmount
        // holds the shortfall and saleAmount the collected amount; the 998 row puts text labels in
        // all three.
        tt = new ReportQueryTitle();
        tt.setDisplay("金额");
        tt.setName("roomAmount");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("套数");
        tt.setName("subNum");
        tt.setGroupNumber2(2);
        tt.setGroupText2("大定");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("金额");
        tt.setName("subAmount");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("套数");
        tt.setName("saleNum");
        tt.setGroupNumber2(2);
        tt.setGroupText2("签约");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("金额");
        tt.setName("saleAmount");
        tt.setWidth(100);
        list.add(tt);
        
        // The unsold group takes rooms with FROOMSTATUS below 6. The subscribe and sale groups
        // above need status 6 with voucher type 2, or status 7 or 8 with voucher type 3, so a room
        // matching none of these falls in no group.
        tt = new ReportQueryTitle();
        tt.setDisplay("套数");
        tt.setName("unsoldNum");
        tt.setGroupNumber2(2);
        tt.setGroupText2("未售");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("金额");
        tt.setName("unsoldAmount");
        tt.setWidth(100);
        list.add(tt);

        // allSaleNum is computed as subNum + saleNum and allSaleAmount as subAmount + saleAmount;
        // a stage with 3 and 5 shows 8.
        tt = new ReportQueryTitle();
        tt.setDisplay("套数");
        tt.setName("allSaleNum");
        tt.setGroupNumber2(2);
        tt.setGroupText2("预计总销");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("金额");
        tt.setName("allSaleAmount");
        tt.setWidth(100);
        list.add(tt);

        // Parking columns take rooms whose property type has FHOUSETYPE 3. Those rooms also count
        // in the general sold and unsold columns above, since those cases do not test the type.
        tt = new ReportQueryTitle();
        tt.setDisplay("套数");
        tt.setName("saleParkingNum");
        tt.setGroupNumber2(2);
        tt.setGroupText2("车位已售");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("金额");
        tt.setName("saleParkingAmount");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("套数");
        tt.setName("unsoldParkingNum");
        tt.setGroupNumber2(2);
        tt.setGroupText2("车位未售");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("金额");
        tt.setName("unsoldParkingAmount");
        tt.setWidth(100);
        list.add(tt);

        // From here to allLoanNotPayAmount each column is a single amount without a group header,
        // because the SQL gives no count for them.
        tt = new ReportQueryTitle();
        tt.setDisplay("定金金额");
        tt.setName("depositPayAmount");
        tt.setWidth(100);
        list.add(tt);
        
        // allSalePayAmount and the not-paid columns after it take only non-parking rooms in status
        // 7 or 8. Each not-paid figure is plan minus collected, so it goes negative when
        // collections exceed the plan: plan 100 and paid 120 give -20.
        tt = new ReportQueryTitle();
        tt.setDisplay("签约已到账");
        tt.setName("allSalePayAmount");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("签约未到账");
        tt.setName("allSaleNotPayAmount");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("首付未到账");
        tt.setName("roomNotPayAmount");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("贷款未到账");
        tt.setName("loanNotPayAmount");
        tt.setWidth(100);
        list.add(tt);
        
        // allPayAmount takes every collection of a non-parking room regardless of room status,
        // unlike allSalePayAmount, which requires status 7 or 8.
        tt = new ReportQueryTitle();
        tt.setDisplay("实际已到账金额");
        tt.setName("allPayAmount");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("车位已到账");
        tt.setName("allParkingPayAmount");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("车位未到账");
        tt.setName("allParkingNotPayAmount");
        tt.setWidth(100);
        list.add(tt);
        
        // The three loan columns include parking rooms too, since their cases test only status 7
        // or 8; allLoanNotPayAmount is allLoanPlanAmount minus allLoanPayAmount per room.
        tt = new ReportQueryTitle();
        tt.setDisplay("已签约按揭贷款");
        tt.setName("allLoanPlanAmount");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("按揭已放款");
        tt.setName("allLoanPayAmount");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("按揭未放款");
        tt.setName("allLoanNotPayAmount");
        tt.setWidth(100);
        list.add(tt);

        // The last four groups take only rooms in status 7 or 8 whose loan plan exceeds loan
        // collections. The first takes rooms with no matching service-form entry; the other three
        // take amounts or counts from the latest service form per sale voucher, matched by
        // schedule name.
        tt = new ReportQueryTitle();
        tt.setDisplay("套数");
        tt.setName("dkhtwqNum");
        tt.setGroupNumber2(2);
        tt.setGroupText2("贷款合同未签");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("金额");
        tt.setName("dkhtwqAmount");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("套数");
        tt.setName("yhspzNum");
        tt.setGroupNumber2(2);
        tt.setGroupText2("银行审批中");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("金额");
        tt.setName("yhspzAmount");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("套数");
        tt.setName("zjcxNum");
        tt.setGroupNumber2(2);
        tt.setGroupText2("审批已通过抵押未撤销");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("金额");
        tt.setName("zjcxAmount");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("套数");
        tt.setName("yhtxqzNum");
        tt.setGroupNumber2(2);
        tt.setGroupText2("已取得抵押证等放款");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("金额");
        tt.setName("yhtxqzAmount");
        tt.setWidth(100);
        list.add(tt);
        
        return list;
    }

    /**
     * Only non-empty query values are taken, and they are cast to String, so multi-select values
     * are expected as one comma-joined string. Results are paged with getPager().
     */
    public List queryDataList(List<ReportQueryData> queryDataList)
            throws BfpException {
        // Each stays null unless its query value is present and non-empty; null then selects the
        // unfiltered branch when the SQL fragments are built.
        String company = null;
        String project = null;
        String projectStages = null;
        String building = null;
        // The same Page object later receives the total, so the caller's pager reflects this
        // query's row count.
        Page page = getPager();
        if(queryDataList != null){
            Iterator<ReportQueryData> it = queryDataList.iterator();
            while (it.hasNext()) {
                ReportQueryData qd = it.next();
                // Skips null and empty values, so a blank field counts as not chosen; a non-empty
                // value of another type still reaches the String cast below.
                if(qd.getQueryValue()==null||"".equals(qd.getQueryValue())){
                    continue;
                }
                if("company".equals(qd.getProperty())){
                    // A non-String query value fails here with ClassCastException; when a property
                    // appears more than once, the last value wins.
                    company = (String) qd.getQueryValue();
                } else if("project".equals(qd.getProperty())) {
                    project = (String) qd.getQueryValue();
                } else if("projectStages".equals(qd.getProperty())) {
                    projectStages = (String) qd.getQueryValue();
                } else if ("building".equals(qd.getProperty())) {
                    building = (String) qd.getQueryValue();
                }
            }
        }
        // Holds the total under "totalNumber" and the page under "rows" until they are read back
        // at the end.
        Map rs=new HashMap();
        
        // With no project chosen, every project subquery is limited to the set returned by
        // getProjectAuthorizeTable for the current user code. Otherwise the chosen project codes
        // become a literal IN list. The same fragment is reused after every "FPROJECT in" in the
        // SQL, so it must always be a complete parenthesised expression.
        String projectCond = StringUtils.isEmpty(project) ? " (select foid from getProjectAuthorizeTable('" + getUser().getCode().replace("'", "''") + "')) " :toSqlInValue(project);
        // The stage and building filters are written against alias lz, so every subquery that
        // appends them must join TBUILDING as lz. An empty selection adds no filter.
        String projectStagesCond = StringUtils.isEmpty(projectStages) ? "" : " and lz.FPROJECTSTAGES in "+ toSqlInValue(projectStages);
        // Stage and building filters are joined in that order, so stages s1,s2 and building b1
        // give and lz.FPROJECTSTAGES in ('s1','s2') and lz.fOid in ('b1'). The pair is applied to
        // the room rows and to the monthly plan and collection sums, but not to the query that
        // lists the years.
        String buildingCond = StringUtils.isEmpty(building) ?  " " : " and lz.fOid in "+  toSqlInValue(building);
        // The result has three parts joined by Union All, all with the same column list and all
        // converted to varchar so the blank and label rows can hold text. Part one gives one row
        // per stage, numbered by stage name. Part two is a blank row (orderNum 997) followed by a
        // header row (998). Part three gives one row per year-month (999 plus a running
        // orderNum2). Paging sorts by orderNum, orderNum2, which keeps these blocks in this order,
        // so the 997/998/999 values must stay above any possible stage count.
        String sql = new StringBuilder("Select FPROJECTSTAGES,fq.fname as stagesName,ROW_NUMBER () Over (Order by fq.fname) as orderNum,0 as orderNum2, ")
                     .append(" 	Convert(varchar,Sum(roomAmount)) as roomAmount,Convert(varchar,Sum(subAmount)) as subAmount,Convert(varchar,Sum(saleAmount)) as saleAmount, ")
                     .append(" 	Convert(varchar,Sum(subAmount + saleAmount)) as allSaleAmount,Convert(varchar,Sum(unsoldAmount)) as unsoldAmount,Convert(varchar,Sum(saleParkingAmount)) as saleParkingAmount, ")
                     .append(" 	Convert(varchar,Sum(unsoldParkingAmount)) as unsoldParkingAmount,Convert(varchar,Sum(depositPayAmount)) as depositPayAmount,Convert(varchar,Sum(allSalePayAmount)) as allSalePayAmount, ")
                     .append(" 	Convert(varchar,Sum(allSaleNotPayAmount)) as allSaleNotPayAmount,Convert(varchar,Sum(roomNotPayAmount)) as roomNotPayAmount,Convert(varchar,Sum(loanNotPayAmount)) as loanNotPayAmount, ")
                     .append(" 	Convert(varchar,Sum(allPayAmount)) as allPayAmount, ")
                     .append(" 	Convert(varchar,Sum(allParkingPayAmount)) as allParkingPayAmount,Convert(varchar,Sum(allParkingNotPayAmount)) as allParkingNotPayAmount,Convert(varchar,Sum(allLoanPlanAmount)) as allLoanPlanAmount, ")
                     .append(" 	Convert(varchar,Sum(allLoanPayAmount)) as allLoanPayAmount,Convert(varchar,Sum(allLoanNotPayAmount)) as allLoanNotPayAmount,Convert(varchar,Sum(dkhtwqAmount)) as dkhtwqAmount, ")
                     .append(" 	Convert(varchar,Sum(yhspzAmount)) as yhspzAmount,Convert(varchar,Sum(zjcxAmount)) as zjcxAmount,Convert(varchar,Sum(yhtxqzAmount)) as yhtxqzAmount, ")
                     .append(" 	Convert(varchar,Sum(roomNum)) as roomNum,Convert(varchar,Sum(subNum)) as subNum,Convert(varchar,Sum(saleNum)) as saleNum, ")
                     .append(" 	Convert(varchar,Sum(subNum + saleNum)) as allSaleNum,Convert(varchar,Sum(unsoldNum)) as unsoldNum,Convert(varchar,Sum(saleParkingNum)) as saleParkingNum, ")
                     .append(" 	Convert(varchar,Sum(unsoldParkingNum)) as unsoldParkingNum,Convert(varchar,Sum(dkhtwqNum)) as dkhtwqNum,Convert(varchar,Sum(yhspzNum)) as yhspzNum, ")
                     .append(" 	Convert(varchar,Sum(zjcxNum)) as zjcxNum,Convert(varchar,Sum(yhtxqzNum)) as yhtxqzNum From ( ")
                     .append(" 	Select lz.FPROJECTSTAGES,fw.FAMOUNT as roomAmount, ")
                     .append(" 		(Case When fw.FROOMSTATUS = 6 and xsd.fsaleVoucherType = 2 then xsd.FsaleRoomAmount else 0 End) as subAmount, ")
                     .append(" 		(Case When fw.FROOMSTATUS in (7,8) and xsd.fsaleVoucherType = 3 then xsd.FsaleRoomAmount else 0 End) as saleAmount, ")
                     .append(" 		(Case When fw.FROOMSTATUS < 6 then fw.FAMOUNT else 0 End) as unsoldAmount, ")
                     .append(" 		(Case When fw.FROOMSTATUS in (6,7,8) and yt.FHOUSETYPE = 3 then xsd.FsaleRoomAmount else 0 End) as saleParkingAmount, ")
                     .append(" 		(Case When fw.FROOMSTATUS < 6 and yt.FHOUSETYPE = 3 then fw.FAMOUNT else 0 End) as unsoldParkingAmount, ")
                     .append(" 		(Case When yt.FHOUSETYPE <> 3 and fw.FROOMSTATUS = 6 then ISNULL(sk.depositPayAmount,0) else 0 End) as depositPayAmount, ")
                     .append(" 		(Case When yt.FHOUSETYPE <> 3 and fw.FROOMSTATUS in (7,8) then ISNULL(sk.allPayAmount,0) else 0 End) as allSalePayAmount, ")
                     .append(" 		(Case When yt.FHOUSETYPE <> 3 and fw.FROOMSTATUS in (7,8) then ISNULL(jh.allPlanAmount,0) - ISNULL(sk.allPayAmount,0) else 0 End) as allSaleNotPayAmount, ")
                     .append(" 		(Case When yt.FHOUSETYPE <> 3 and fw.FROOMSTATUS in (7,8) then ISNULL(jh.roomPlanAmount,0) - ISNULL(sk.roomPayAmount,0) else 0 End) as roomNotPayAmount, ")
                     .append(" 		(Case When yt.FHOUSETYPE <> 3 and fw.FROOMSTATUS in (7,8) then ISNULL(jh.loanPlanAmount,0) - ISNULL(sk.loanPayAmount,0) else 0 End) as loanNotPayAmount, ")
                     .append(" 		(Case When yt.FHOUSETYPE <> 3 then ISNULL(sk.allPayAmount,0) else 0 End) as allPayAmount, ")
                     .append(" 		(Case When yt.FHOUSETYPE = 3 then ISNULL(sk.allPayAmount,0) else 0 End) as allParkingPayAmount, ")
                     .append(" 		(Case When yt.FHOUSETYPE = 3 then ISNULL(jh.allPlanAmount,0) - ISNULL(sk.allPayAmount,0) else 0 End) as allParkingNotPayAmount, ")
                     .append(" 		(Case When fw.FROOMSTATUS in (7,8) then ISNULL(jh.loanPlanAmount,0) else 0 End) as allLoanPlanAmount, ")
                     .append(" 		(Case When fw.FROOMSTATUS in (7,8) then ISNULL(sk.loanPayAmount,0) else 0 End) as allLoanPayAmount, ")
                     .append(" 		(Case When fw.FROOMSTATUS in (7,8) then ISNULL(jh.loanPlanAmount,0) - ISNULL(sk.loanPayAmount,0) else 0 End) as allLoanNotPayAmount, ")
                     .append(" 		(Case When fw.FROOMSTATUS in (7,8) and ISNULL(jh.loanPlanAmount,0) - ISNULL(sk.loanPayAmount,0) > 0 and scheduleInfo.FROOM is NULL then ISNULL(jh.loanPlanAmount,0) - ISNULL(sk.loanPayAmount,0) else 0 End) as dkhtwqAmount, ")
                     .append(" 		(Case When fw.FROOMSTATUS in (7,8) and ISNULL(jh.loanPlanAmount,0) - ISNULL(sk.loanPayAmount,0) > 0 then ISNULL(scheduleInfo.yhspzAmount,0) else 0 End) as yhspzAmount, ")
                     .append(" 		(Case When fw.FROOMSTATUS in (7,8) and ISNULL(jh.loanPlanAmount,0) - ISNULL(sk.loanPayAmount,0) > 0 then ISNULL(scheduleInfo.zjcxAmount,0) else 0 End) as zjcxAmount, ")
                     .append(" 		(Case When fw.FROOMSTATUS in (7,8) and ISNULL(jh.loanPlanAmount,0) - ISNULL(sk.loanPayAmount,0) > 0 then ISNULL(scheduleInfo.yhtxqzAmount,0) else 0 End) as yhtxqzAmount, ")
                     .append(" 		0 as roomNum,0 as subNum,0 as saleNum,0 as unsoldNum,0 as saleParkingNum,0 as unsoldParkingNum,0 as dkhtwqNum,0 as yhspzNum,0 as zjcxNum,0 as yhtxqzNum ")
                     .append(" 	From TROOM fw ")
                     .append(" 	Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
                     .append(" 	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
                     .append(" 	Left Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) ")
                     .append(" 	Left Join ( ")
                     .append(" 		Select jh.froom,jh.fsaleOpporunity,Sum(jh.FAMOUNT) as allPlanAmount, ")
                     .append(" 			Sum(Case When kx.finExpenseProperty in (1,4) then jh.FAMOUNT End) as roomPlanAmount, ")
                     .append(" 			Sum(Case When kx.finExpenseProperty in (2,3) then jh.FAMOUNT End) as loanPlanAmount ")
                     .append(" 		From TSalePayPlan jh ")
                     .append(" 		Inner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid ")
                     .append(" 		Where kx.finExpenseProperty in (1,2,3,4,81) and jh.FPROJECT in ").append(projectCond + " ")
                     .append(" 		Group by jh.froom,jh.fsaleOpporunity ")
                     .append(" 	) jh On xsd.FROOM = jh.froom and xsd.FSALEOPPORUNITY = jh.fsaleOpporunity ")
                     .append(" 	Left Join ( ")
                     .append(" 		Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as allPayAmount, ")
                     .append(" 			Sum(Case When kx.finExpenseProperty in (1,4) then skmx.FAMOUNT else 0 End) as roomPayAmount, ")
                     .append(" 			Sum(Case When kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as loanPayAmount, ")
                     .append(" 			Sum(Case When kx.finExpenseProperty in (81) then skmx.FAMOUNT else 0 End) as depositPayAmount ")
                     .append(" 		From TSALEFINANCECOLLECTMAKE skd ")
                     .append(" 		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
                     .append(" 		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
                     .append(" 		Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.FPROJECT in ").append(projectCond + " ")
                     .append(" 		Group by skd.FROOM,skd.FSALEOPPORUNITY ")
                     .append(" 	) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY ")
                     .append(" 	Left Join ( ")
                     .append(" 		Select dk.FROOM, ")
                     .append(" 			Sum(Case When jd.fName in ('已获他项权证','已审批完成','正在审批中') then dk.FAMOUNT else 0 End) as yhspzAmount, ")
                     .append(" 			Sum(Case When jd.fName = '在建撤销' then dk.FAMOUNT else 0 End) as zjcxAmount, ")
                     .append(" 			Sum(Case When jd.fName = '已获他项权证' then dk.FAMOUNT else 0 End) as yhtxqzAmount ")
                     .append(" 		From ( ")
                     .append(" 			Select ROW_NUMBER () Over (Partition by dk.FSALEVOUCHER Order by dk.fVoucherDate desc) as rowNum,* ")
                     .append(" 			From TCustomerServiceForm dk ")
                     .append(" 			Where dk.FPROJECT in ").append(projectCond + " and dk.FSERVICESTATUS = 3 ")
                     .append(" 		) dk ")
                     .append(" 		Inner Join TSCHEDULEMAINTAIN jd On dk.FSCHEDULE = jd.fOid and dk.rowNum = 1 ")
                     .append(" 		Group by dk.FROOM ")
                     .append(" 	) scheduleInfo On fw.fOid = scheduleInfo.FROOM ")
                     .append(" 	Where fw.FPROJECT in ").append(projectCond + " ").append(projectStagesCond + buildingCond)
                     .append(" 	Union All ")
                     .append("   Select lz.FPROJECTSTAGES, ")
                     .append("   	0 as roomAmount,0 as subAmount,0 as saleAmount,0 as unsoldAmount,0 as saleParkingAmount,0 as unsoldParkingAmount,0 as depositPayAmount,0 as allSalePayAmount, ")
                     .append("   	0 as allSaleNotPayAmount,0 as roomNotPayAmount,0 as loanNotPayAmount,0 as allPayAmount,0 as allParkingPayAmount,0 as allParkingNotPayAmount,0 as allLoanPlanAmount, ")
                     .append("   	0 as allLoanPayAmount,0 as allLoanNotPayAmount,0 as dkhtwqAmount,0 as yhspzAmount,0 as zjcxAmount,0 as yhtxqzAmount, ")
                     .append("   	1 as roomNum, ")
                     .append("   	(Case When fw.FROOMSTATUS = 6 and xsd.fsaleVoucherType = 2 then 1 else 0 End) as subNum, ")
                     .append("   	(Case When fw.FROOMSTATUS in (7,8) and xsd.fsaleVoucherType = 3 then 1 else 0 End) as saleNum, ")
                     .append("   	(Case When fw.FROOMSTATUS < 6 then 1 else 0 End) as unsoldNum, ")
                     .append("   	(Case When fw.FROOMSTATUS in (6,7,8) and yt.FHOUSETYPE = 3 then 1 else 0 End) as saleParkingNum, ")
                     .append("   	(Case When fw.FROOMSTATUS < 6 and yt.FHOUSETYPE = 3 then 1 else 0 End) as unsoldParkingNum, ")
                     .append("   	(Case When fw.FROOMSTATUS in (7,8) and ISNULL(jh.loanPlanAmount,0) - ISNULL(sk.loanPayAmount,0) > 0 and scheduleInfo.FROOM is NULL then 1 else 0 End) as dkhtwqNum, ")
                     .append("   	(Case When fw.FROOMSTATUS in (7,8) and ISNULL(jh.loanPlanAmount,0) - ISNULL(sk.loanPayAmount,0) > 0 then ISNULL(scheduleInfo.yhspzNum,0) else 0 End) as yhspzNum, ")
                     .append("   	(Case When fw.FROOMSTATUS in (7,8) and ISNULL(jh.loanPlanAmount,0) - ISNULL(sk.loanPayAmount,0) > 0 then ISNULL(scheduleInfo.zjcxNum,0) else 0 End) as zjcxNum, ")
                     .append("   	(Case When fw.FROOMSTATUS in (7,8) and ISNULL(jh.loanPlanAmount,0) - ISNULL(sk.loanPayAmount,0) > 0 then ISNULL(scheduleInfo.yhtxqzNum,0) else 0 End) as yhtxqzNum ")
                     .append("   From TROOM fw ")
                     .append("   Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
                     .append("   Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
                     .append("   Left Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) ")
                     .append("   Left Join ( ")
                     .append("   	Select jh.froom,jh.fsaleOpporunity,Sum(jh.FAMOUNT) as allPlanAmount, ")
                     .append("   		Sum(Case When kx.finExpenseProperty in (1,4) then jh.FAMOUNT End) as roomPlanAmount, ")
                     .append("   		Sum(Case When kx.finExpenseProperty in (2,3) then jh.FAMOUNT End) as loanPlanAmount ")
                     .append("   	From TSalePayPlan jh ")
                     .append("   	Inner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid ")
                     .append("   	Where kx.finExpenseProperty in (1,2,3,4,81) and jh.FPROJECT in ").append(projectCond + " ")
                     .append("   	Group by jh.froom,jh.fsaleOpporunity ")
                     .append("   ) jh On xsd.FROOM = jh.froom and xsd.FSALEOPPORUNITY = jh.fsaleOpporunity ")
                     .append("   Left Join ( ")
                     .append("   	Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as allPayAmount, ")
                     .append("   		Sum(Case When kx.finExpenseProperty in (1,4) then skmx.FAMOUNT else 0 End) as roomPayAmount, ")
                     .append("   		Sum(Case When kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as loanPayAmount, ")
                     .append("   		Sum(Case When kx.finExpenseProperty in (81) then skmx.FAMOUNT else 0 End) as depositPayAmount ")
                     .append("   	From TSALEFINANCECOLLECTMAKE skd ")
                     .append("   	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
                     .append("   	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
                     .append("   	Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.FPROJECT in ").append(projectCond + " ")
                     .append("   	Group by skd.FROOM,skd.FSALEOPPORUNITY ")
                     .append("   ) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY ")
                     .append("   Left Join ( ")
                     .append("   	Select dk.FROOM, ")
                     .append("   		Sum(Case When jd.fName in ('已获他项权证','已审批完成','正在审批中') then 1 else 0 End) as yhspzNum, ")
                     .append("   		Sum(Case When jd.fName = '在建撤销' then 1 else 0 End) as zjcxNum, ")
                     .append("   		Sum(Case When jd.fName = '已获他项权证' then 1 else 0 End) as yhtxqzNum ")
                     .append("   	From ( ")
                     .append("   		Select ROW_NUMBER () Over (Partition by dk.FSALEVOUCHER Order by dk.fVoucherDate desc) as rowNum,* ")
                     .append("   		From TCustomerServiceForm dk ")
                     .append("   		Where dk.FPROJECT in ").append(projectCond + " and dk.FSERVICESTATUS = 3 ")
                     .append("   	) dk ")
                     .append("   	Inner Join TSCHEDULEMAINTAIN jd On dk.FSCHEDULE = jd.fOid and dk.rowNum = 1 ")
                     .append("   	Group by dk.FROOM ")
                     .append("   ) scheduleInfo On fw.fOid = scheduleInfo.FROOM ")
                     .append("   Where fw.FPROJECT in ").append(projectCond + " ").append(projectStagesCond + buildingCond).append(") allInfo ")
                     .append(" Inner Join TPROJECTSTAGES fq On allInfo.FPROJECTSTAGES = fq.fOid ")
                     .append(" Group by FPROJECTSTAGES,fq.fname ")
                     .append(" Union All ")
                     .append(" Select '' as FPROJECTSTAGES,'' as stagesName,997 as orderNum,0 as orderNum2, ")
                     .append(" 	'' as roomAmount,'' as subAmount,'' as saleAmount,'' as allSaleAmount,'' as unsoldAmount,'' as saleParkingAmount,'' as unsoldParkingAmount,'' as depositPayAmount, ")
                     .append(" 	'' as allSalePayAmount,'' as allSaleNotPayAmount,'' as roomNotPayAmount,'' as loanNotPayAmount,'' as allPayAmount,'' as allParkingPayAmount,'' as allParkingNotPayAmount, ")
                     .append(" 	'' as allLoanPlanAmount,'' as allLoanPayAmount,'' as allLoanNotPayAmount,'' as dkhtwqAmount,'' as yhspzAmount,'' as zjcxAmount,'' as yhtxqzAmount,'' as roomNum, ")
                     .append(" 	'' as subNum,'' as saleNum,'' as allSaleNum,'' as unsoldNum,'' as saleParkingNum,'' as unsoldParkingNum,'' as dkhtwqNum,'' as yhspzNum,'' as zjcxNum,'' as yhtxqzNum ")
                     .append(" Union All ")
                     .append(" Select '' as FPROJECTSTAGES,'统计日期' as stagesName,998 as orderNum,0 as orderNum2, ")
                     .append(" 	'预计回款金额' as roomAmount,'逾期回款金额' as subAmount,'实际回款金额' as saleAmount, ")
                     .append(" 	'' as allSaleAmount,'' as unsoldAmount,'' as saleParkingAmount,'' as unsoldParkingAmount,'' as depositPayAmount, ")
                     .append(" 	'' as allSalePayAmount,'' as allSaleNotPayAmount,'' as roomNotPayAmount,'' as loanNotPayAmount,'' as allPayAmount,'' as allParkingPayAmount,'' as allParkingNotPayAmount, ")
                     .append(" 	'' as allLoanPlanAmount,'' as allLoanPayAmount,'' as allLoanNotPayAmount,'' as dkhtwqAmount,'' as yhspzAmount,'' as zjcxAmount,'' as yhtxqzAmount,'' as roomNum, ")
                     .append(" 	'' as subNum,'' as saleNum,'' as allSaleNum,'' as unsoldNum,'' as saleParkingNum,'' as unsoldParkingNum,'' as dkhtwqNum,'' as yhspzNum,'' as zjcxNum,'' as yhtxqzNum ")
                     .append(" Union All ")
                     .append(" Select '' as FPROJECTSTAGES,allYearMonth as stagesName,999 as orderNum,ROW_NUMBER () Over (Order by allYearMonth) as orderNum2, ")
                     .append(" 	Convert(varchar,isnull(jh.planAmount,0)) as roomAmount, ")
                     .append(" 	Convert(varchar,isnull((Case When ISNULL(jh.planAmount,0) > isnull(sk.skAmount,0) then isnull(jh.planAmount,0) - isnull(sk.skAmount,0) else 0 End),0)) as subAmount, ")
                     .append(" 	Convert(varchar,isnull(sk.skAmount,0)) as saleAmount, ")
                     .append(" 	'' as allSaleAmount,'' as unsoldAmount,'' as saleParkingAmount,'' as unsoldParkingAmount,'' as depositPayAmount, ")
                     .append(" 	'' as allSalePayAmount,'' as allSaleNotPayAmount,'' as roomNotPayAmount,'' as loanNotPayAmount,'' as allPayAmount,'' as allParkingPayAmount,'' as allParkingNotPayAmount, ")
                     .append(" 	'' as allLoanPlanAmount,'' as allLoanPayAmount,'' as allLoanNotPayAmount,'' as dkhtwqAmount,'' as yhspzAmount,'' as zjcxAmount,'' as yhtxqzAmount,'' as roomNum, ")
                     .append(" 	'' as subNum,'' as saleNum,'' as allSaleNum,'' as unsoldNum,'' as saleParkingNum,'' as unsoldParkingNum,'' as dkhtwqNum,'' as yhspzNum,'' as zjcxNum,'' as yhtxqzNum ")
                     .append(" From ( ")
                     .append(" 	Select A.allYear + B.allMonth as allYearMonth ")
                     .append(" 	From (Select distinct Convert(varchar,Year(FPLANDATE)) as allYear from TSalePayPlan jh Where fproject in ").append(projectCond).append(") A ")
                     .append(" 	Inner Join ( ")
                     .append(" 		Select '-01' as allMonth Union All Select '-02' as allMonth Union All Select '-03' as allMonth Union All Select '-04' as allMonth ")
                     .append(" 		Union All ")
                     .append(" 		Select '-05' as allMonth Union All Select '-06' as allMonth Union All Select '-07' as allMonth Union All Select '-08' as allMonth ")
                     .append(" 		Union All ")
                     .append(" 		Select '-09' as allMonth Union All Select '-10' as allMonth Union All Select '-11' as allMonth Union All Select '-12' as allMonth ")
                     .append(" 		) B On 1=1 ")
                     .append(" ) allYearMonth ")
                     .append(" Left Join ( ")
                     .append(" 	Select Convert(varchar(7),FPLANDATE,21) as yearMonth,Sum(jh.FAMOUNT) as planAmount ")
                     .append(" 	From TSalePayPlan jh ")
                     .append(" 	Inner Join TROOM fw On jh.FROOM = fw.fOid ")
                     .append(" 	Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
                     .append(" 	Inner Join TMONEYNAME kx On fmoneyName = kx.fOid ")
                     .append(" 	Where jh.fproject in ").append(projectCond).append(" and kx.finExpenseProperty in (1,2,3,4,5,81) ").append(projectStagesCond + buildingCond)
                     .append(" 	Group by Convert(varchar(7),FPLANDATE,21) ")
                     .append(" ) jh On allYearMonth.allYearMonth = jh.yearMonth ")
                     .append(" Left Join ( ")
                     .append(" 	Select Convert(varchar(7),skmx.FCOLLECTIONDATE,21) as yearMonth,Sum(skmx.FAMOUNT) as skAmount ")
                     .append(" 	From TSALEFINANCECOLLECTMAKE skd ")
                     .append(" 	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
                     .append(" 	Inner Join TROOM fw On skd.FROOM = fw.fOid ")
                     .append(" 	Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
                     .append(" 	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
                     .append(" 	Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81) and skd.FPROJECT in ").append(projectCond + " ").append(projectStagesCond + buildingCond)
                     .append(" 	Group by Convert(varchar(7),skmx.FCOLLECTIONDATE,21) ")
                     .append(" ) sk On allYearMonth.allYearMonth = sk.yearMonth ").toString();
    	// In the statement above, the stage block's inner table unions an amount branch, whose
    	// counts are all 0, with a count branch, whose amounts are all 0; grouping by stage and
    	// summing gives each stage row both. Both branches left join subscribe rows with fStatus 2
    	// or 3, plan and collection totals per room and sale opportunity, and the latest service
    	// form per sale voucher. A room with several matching subscribe rows appears once per row.
    	// The inner join to TPROJECTSTAGES drops rooms whose building has no matching stage.
    	BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
        
    	// In the monthly block, years come from the distinct plan dates of the projects and are
    	// crossed with twelve month suffixes, so one plan year gives twelve rows, YYYY-01 to
    	// YYYY-12, matched to the yyyy-mm text from Convert style 21 cut to seven characters. A
    	// month with no plan or collection shows 0. The shortfall is plan minus collected only
    	// when plan is larger: 500 and 300 give 200, while 300 and 500 give 0. Collections in a
    	// year with no plan date get no row. The statement is also printed to standard output on
    	// each call.
    	System.out.println(sql);
        // The full unpaged query runs once only to count rows. The paged query below then runs the
        // same SQL again, so both cost a full execution.
        List ds = findBySQL(sql);
        
        // The total counts every row of the result, including the blank row, the label row and
        // each month row, so the page count covers them too.
        rs.put("totalNumber", ds.size());
        // The order-by string here decides the block order described on the SQL, since the SQL has
        // no overall ORDER BY.
        List data = dao.findBySQLPage(sql," orderNum,orderNum2 ", page.getPageSize(), page.getCurrentPage());
        // Only the current page of rows is stored here and returned at the end.
        rs.put("rows", data);
        
        // rs is never null at this point, so totalNumber is always the size of the unpaged result.
        int totalNumber = ((rs != null) && (rs.get("totalNumber") != null))
                ? ((Integer) rs.get("totalNumber")).intValue()
                : 0;
        // Set before autoCalculate, matching the order used in exportGrid after each change to the
        // pager.
        page.setTotalNumber(totalNumber);
        page.autoCalculate();
        List list = rs == null ? null : ((List) rs.get("rows"));
        return list;
    }

    /**
     * Starts from the base class settings and overrides four of them: no footer row, no
     * multi-select, and a numbered-row column 50 wide. exportGrid calls this only when no model is
     * cached in the context.
     */
    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        JSONObject setting = super.getJqGridModel(params);
        setting.put("footer", false);
        setting.put("multiselect", false);
        setting.put("rownumWidth", 50);
        setting.put("rownumbers", true);
        return setting;
    }

    /**
     * Fixed page size for this report. Export of all pages replaces it for the duration of the
     * export.
     */
    public int getPageSize() {
        return 100;
    }

    /**
     * Builds a parenthesised SQL IN list from a comma-separated string, quoting each item and
     * doubling any embedded single quote. Example: "a,b'c" gives ('a','b''c'). The split keeps
     * trailing empty parts, so "a," gives ('a',''), and an empty string gives (''). Callers only
     * pass non-empty values.
     */
    private static String toSqlInValue(String commaStr) {
        StringBuilder sb = new StringBuilder("(");
        // The limit of -1 keeps trailing empty strings, so the number of quoted items always
        // equals the comma count plus one.
        String[] values = commaStr.split(",", -1);
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            // Items are not trimmed, so "a, b" gives ('a',' b') and the second item keeps its
            // leading space.
            sb.append('\'').append(values[i].replace("'", "''")).append('\'');
        }
        return sb.append(')').toString();
    }
    
    /**
     * Exports either all pages or the current page. The current page alone is used when the
     * activity code is listed in the "exportCurrentPage" parameter (unless "all" is requested
     * without "currentPage"), or when "currentPageForce" is requested.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public void exportGrid() throws BfpException {
        // A comma-separated list of activity codes for which export defaults to the current page
        // only.
        String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
        boolean isCurrentPage = false;
        if (!StringUtils.isEmpty(settings)){
            // Entries are compared exactly after the split, so a space next to a comma stops a
            // code from matching.
            isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
        }
        // Both flags come from the same exportPage parameter, so at most one is true; the force
        // value below then sets currentPage and isCurrentPage together.
        boolean all = "all".equals(this.getParameter("exportPage"));
        boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
        if ("currentPageForce".equals(this.getParameter("exportPage"))){
            isCurrentPage = true;
            currentPage = true;
        }
        String property = this.getParameter("property");
        property = property == null ? "" : property;
        // Settings are looked up by property, so with no property the key is "jqgridParams_" with
        // nothing after it.
        JSONObject setting = (JSONObject) this.getBfpActivityContext().get("jqgridParams_" + property);
        if(setting == null){
            // Without cached settings the grid model is rebuilt by this class, passing the same
            // property.
            setting = this.getJqGridModel(JSONObject.fromObject(
                        CollectionUtils.map().put("property", property).get()));
        }
        Map tb = null;
        Page page = this.getPager();
        // Page number and size are saved so the finally block can put them back after an all-pages
        // export.
        int cp = page.getCurrentPage();
        int ps = page.getPageSize();
        String dataKey = (String) setting.get("dataKey");
        // These are the rows the screen grid cached under dataKey; an all-pages query replaces
        // them, and the finally block puts this list back.
        List oldList = (List) getBfpActivityContext().get(dataKey);
        // If the activity is not listed, every export takes all pages. If it is listed, only
        // exportPage=all takes all pages, and currentPageForce always takes the current page.
        // Example: a listed activity with exportPage=currentPage writes the cached page as it
        // stands.
        try{
            // For an all-page export, the query is run again with page 0 and Integer.MAX_VALUE
            // rows. The finally block restores the original page, size and cached data, so the
            // grid on screen keeps its own page.
            if(!isCurrentPage || (all && !currentPage)){
                //所有页
                page.setCurrentPage(0);
                // With page 0 and Integer.MAX_VALUE as the size, the requery returns every row as
                // one page.
                page.setPageSize(Integer.MAX_VALUE);
                page.autoCalculate();
                this.queryData();
            }
            // For a current-page export these are the rows already cached for the screen grid.
            List dataList = (List) getBfpActivityContext()
                    .get(dataKey);
            Map sum = (Map) getBfpActivityContext().get("sum");
            // A summary map in the context is added to the data list as a final row labelled "共计".
            if(sum != null){
                // The label is written into the summary map itself, which stays in the context
                // with that entry set.
                sum.put("statusStr", "共计");
                // Copied before the total row is added, so the list cached under dataKey does not
                // gain it.
                dataList = new ArrayList(dataList);
                dataList.add(sum);
            }
            // Converted with the pager as it stands, so an all-pages export passes the one-page
            // setting here.
            tb = getJqGridJsonData(setting, dataList,page);
        }finally{
            // Runs even when the query or conversion throws, so the pager and cached rows are
            // restored in every case.
            page.setCurrentPage(cp);
            page.setPageSize(ps);
            page.autoCalculate();
            getBfpActivityContext().put(dataKey, oldList);
        }
        // The class code alone, or class code, a dot and the property: property detail gives
        // MC.detail for class code MC.
        String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : (this.getMClassCode() + "." + property);
        // tb is null only if getJqGridJsonData returned null, since an exception in the try skips
        // this line.
        Map sheetData = getSheetData(this.getMActivity().getName(), 
                mClassCode,setting, tb == null ? null : (List<Map>)tb.get("rows"));
        // One sheet per export, in a file named after the activity code with _data appended.
        String filePath = exportGrid(this.getMActivityCode() + "_data", CollectionUtils.list(sheetData));
        // The URL from the overload is stored as init data under exportFilePath.
        this.addInitData("exportFilePath", filePath);
    }
    
    /**
     * Writes each sheet to an .xlsx file in a new uuid-named folder under the temp directory and
     * returns a URL under the host. An empty or null sheet list throws IllegalArgumentException.
     * Any other failure is rethrown as BfpException, and the workbook tool is always closed.
     */
    public String exportGrid(String fileName, List sheetDatas) throws BfpException {
        // Rejects a null or empty list before any file is created; this exception is thrown
        // outside the try, so it is not wrapped as BfpException.
        if (sheetDatas == null || sheetDatas.isEmpty()) {
            throw new IllegalArgumentException("the parameter is invalid!");
        }
        
        POIExcel tool = null;
        try {
            // A missing temp directory setting makes the next line throw, and the catch wraps that
            // as BfpException.
            String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
            // A leading slash is dropped so the temp directory is joined to the host real path as
            // a relative segment.
            tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
            // A fresh uuid folder per call keeps two exports with the same file name apart.
            // Example: root R, temp dir tmp and name A_data give R, then tmp, the uuid folder and
            // A_data.xlsx, joined by the platform separator.
            String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator
                    + StringUtils.uuid() + File.separator + fileName + ".xlsx";
            tool = POIExcel._instance();
            tool.createExcel(filePath);
            Iterator it = sheetDatas.iterator();
            while (it.hasNext()) {
                Map sheetData = (Map) it.next();
                String sheetName = (String) sheetData.get("sheetName");
                tool.createSheet(sheetName);
                Map setting = (Map) sheetData.get("setting");
                // Entry i of colModelTemp sets the width and visibility of sheet column i, so the
                // model must list columns in sheet order.
                List colModel = (List) setting.get("colModelTemp");
                for (int i = 0; i < colModel.size(); i++) {
                    Map model = (Map) colModel.get(i);
                    if (model.get("width") != null) {
                        tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
                    }
                    // Only a Boolean true hides a column; the string "true" leaves it visible.
                    if (Boolean.TRUE.equals(model.get("hidden"))) {
                        tool.hideCol(i);
                    }
                }
                List<Map> rows = (List<Map>) sheetData.get("rows");
                // Row i of the list is written to sheet row i, so any header rows must already be
                // in the list; a null row writes nothing to its sheet row.
                for (int i = 0; i < rows.size(); i++) {
                    Map row = rows.get(i);
                    if (row != null) {
                        List<Map> cells = (List<Map>) row.get("cells");
                        String cellstyle = (String) row.get("cellstyle");
                        // The row style and the cell style are joined with ";", and a cell style
                        // is appended after the row style.
                        for (int j = 0; j < cells.size(); j++) {
                            Map cell = cells.get(j);
                            if (cell != null) {
                                String style = cellstyle == null ? "" : cellstyle;
                                // Example: row cellstyle a and cell style b give a;b. With no row
                                // cellstyle the result is ;b, and with no cell style it is the row
                                // cellstyle alone.
                                style = cell.get("style") == null ? style : (style + ";" + cell.get("style"));
                                tool.setValue(i, j, cell.get("value"), style);
                            }
                        }
                        // Uses the row's style entry, separate from the cellstyle entry merged
                        // into each cell, and is applied after the cells are written.
                        tool.setRowStyle(i, (String) row.get("style"));
                    }
                }
                // Protection is per sheet and applies only when the sheet's protection entry is
                // Boolean true; the password is the "tkey" system parameter value.
                boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
                if (protection) {
                    SystemParametersUtil sysparaUtil = SystemParametersUtil.getInstance();
                    String password = sysparaUtil.getValue("tkey");
                    tool.setSheetProtection(password);
                }
            }
            // Freezes the first four columns for every sheet, after all sheets are written.
            tool.setCreateFreezePane(4, 0, 4, 0);
            File file = tool.save();
            // Turns the file path into a URL path by removing the host real path and converting
            // backslashes to forward slashes.
            String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
            return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
        } catch (Exception e) {
            // Any failure inside the try, including a missing setting, column model or row list in
            // a sheet map, becomes a BfpException carrying the original message and cause.
            e.printStackTrace();
            throw new BfpException(e.getMessage(), e);
        } finally {
            try {
                if (tool != null) {
                    // Close failures are printed and not rethrown, so they neither replace a
                    // returned URL nor hide an exception from the try.
                    tool.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
