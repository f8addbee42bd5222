/*
 * Builds a paged report of commission lines for one project scope and one calculation month, with
 * a subtotal row per commission person and a grand-total footer, and can export it to an Excel
 * file. getConditionList and getTableTitle define the filters and columns. getTableTitle also
 * stores in the activity context the sum expression that queryDataList later runs over its
 * subtotal query. queryDataList builds one large T-SQL statement from the filter values, counts
 * it, fetches one page and saves the grand total under "sum". getFooterData and exportGrid read
 * that "sum" entry, so a query has to run before either of them. exportGrid may rerun the query
 * with an unbounded page, then restores the pager and the cached rows.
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
 * 【营销-统计报表】-【业务领导佣金发放明细表】
 * 
 */
public class ShudaoLeaderCommissionDetailReportMain extends ReportJqMain {
    
    /**
     * Adds a company filter to the project prompt's HQL, taken from the request, before the base
     * class builds the query scheme; other components pass through unchanged. Doubling single
     * quotes keeps a company oid such as o'1 inside one literal, 'o''1'. With no company selected,
     * the "oid=null" condition is put in its place rather than the filter being left out.
     * super.setQeruySchemeParam runs after the put, so the custom where is already in the activity
     * context during the base call.
     */
    @Override
    public void setQeruySchemeParam() throws BfpException {
        
        String component = getParameter("component");
        getParameter("project");
        
        if ("project".equals(component)) {
            String company = getParameter("company");
            if (!StringUtils.isEmpty(company)) {
                this.getBfpActivityContext().put("promptParamCustomWhere",
                    new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
            } else {
                this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
            }
        }
        
        super.setQeruySchemeParam();
    }
    
    /**
     * 切换公司 刷新页面时间
     * 
     * @throws BfpException
     */
    @Override
    public void changeCompany() throws BfpException {
        // Marked as a UI event before the lookup. The company changes, and returnValue true is
        // added, only when the oid matches an entry in the initialData "company" list. An empty
        // oid, missing initialData or an unknown oid leaves the current company as it is and
        // returns nothing.
        this.setUiEvent(true);
        String companyoid = this.getParameter("company");
        if (!StringUtils.isEmpty(companyoid)) {
            
            Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
            if (initialdata != null) {
                List list = (List) initialdata.get("company");
                // The oid is placed inside a quoted expression for CollectionUtils.fetchFirst.
                // Backslashes are doubled before quotes are escaped, so the backslash added in
                // front of a quote is not doubled again: a'b becomes a\'b and a\b becomes a\\b.
                CompanyVO company =
                    (CompanyVO) CollectionUtils.fetchFirst(list, new StringBuilder("oid.equals('").append(companyoid.replace("\\", "\\\\").replace("'", "\\'")).append("')").toString());
                
                if (company != null) {
                    this.setCompany(company);
                    this.addInitData("returnValue", true);
                }
            }
        }
    }
    
    /**
     * 查询条件
     * 
     * @return
     */
    public List<ReportCondition> getConditionList() {
        // Five conditions are returned in display order: company, project, year, month and person
        // name. Only the person-name condition sets nullProperty to true.
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = null;
        RelativeVariable variable = null;
        
        variable = new RelativeVariable();//公司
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
        // The user's current company is the default, but a non-empty "companyCond" in the activity
        // context replaces it. getCompany() must not be null here, because its oid is read before
        // the override is checked.
        condition.setDefalutValue(this.getCompany().getOid());
        condition.setAdvancedConditio(false);
        String companyCond = (String) this.getBfpActivityContext().get("companyCond");
        if (StringUtils.isNotEmpty(companyCond)) {
            condition.setDefalutValue(companyCond);
        }
        conditionList.add(condition);
        
        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        // The project combobox uses the project code, not the oid, as its hidden value.
        // queryDataList turns that value into the FPROJECT in-list with
        // StringUtils.commaStrToSqlInValue, so this property and the SQL have to agree.
        variable.setQuerySchema("ProjectValiaSaleQuerty");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        condition.setMulti(false);
        conditionList.add(condition);
        
        // Year and month are separate conditions with the formats "yyyy" and "MM". The month has
        // an empty label and a label width of 0, so it sits beside the year under the single
        // "查询年月" label. queryDataList combines the two to pick the calculation month.
        condition = new ReportCondition();
        condition.setProperty("year");
        condition.setLabel("查询年月");
        condition.setAddWidth(true);
        condition.setNullProperty(false);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy");
        condition.setWidth(70);
        condition.setLabelWidth(60);
        conditionList.add(condition);
        
        condition = new ReportCondition();
        condition.setProperty("month");
        condition.setLabel("");
        condition.setNullProperty(false);
        condition.setDataType((short) 6);
        condition.setFormat("MM");
        condition.setWidth(60);
        condition.setLabelWidth(0);
        conditionList.add(condition);
        
        condition = new ReportCondition();
        condition.setProperty("personName");
        condition.setLabel("提佣人");
        // Person name is optional free text. queryDataList matches it anywhere inside the
        // commission person's name with a like pattern.
        condition.setNullProperty(true);
        condition.setDataType((short) 2);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);
        
        return conditionList;
    }
    
    /**
     * 表头
     * 
     * @return
     */
    public List<ReportQueryTitle> getTableTitle() {
        // Alongside the column list, builds a comma-separated sum expression for the money
        // columns. queryDataList runs this expression over the subtotal query to get the footer
        // totals. Only the columns appended to sumSql are totalled; the others have no value in
        // the footer.
        String sumSql = "";
        
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        ReportQueryTitle tt = new ReportQueryTitle();
        
        tt = new ReportQueryTitle();
        tt.setDisplay("岗位");
        // Each title name is the same as a column alias in queryDataList's SQL; renaming one side
        // without the other leaves the column empty.
        tt.setName("gwName");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("姓名");
        tt.setName("commissionPerson");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("购房人");
        tt.setName("saleOpporunityDesc");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("房号");
        tt.setName("roomCode");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("面积");
        tt.setName("buildArea");
        tt.setAlign("center");
        tt.setFormat("###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("认购日期");
        tt.setName("rgDate");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("合同总额");
        tt.setName("saleRoomAmount");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("签约日期");
        tt.setName("qyDate");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("款清日期");
        tt.setName("lastSKDate");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("合同交房日期");
        tt.setName("shouldHandleDate");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("交房日期");
        tt.setName("delivDate");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        // The two batch rate columns arrive as text already ending in " %", built by the SQL from
        // per-stage room counts and areas, for example "25.00 %".
        tt.setDisplay("批次去化率(按套数)");
        tt.setName("batchNumRate");
        tt.setWidth(80);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("批次去化率(按面积)");
        tt.setName("batchAreaRate");
        tt.setWidth(80);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("付款方式");
        tt.setName("paymentModeName");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("提成比例");
        // thisPayPropor is also a text percentage produced by the SQL, so it is not added to
        // sumSql.
        tt.setName("thisPayPropor");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("总提成金额");
        tt.setName("shouldCommissionValue");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        // Each summed column appends "sum(name) name,", so every total keeps its column name as
        // its alias. After all eight money columns the string runs "sum(shouldCommissionValue)
        // shouldCommissionValue," through "sum(notPayAmount) notPayAmount," before the trailing
        // comma is removed.
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        
        tt = new ReportQueryTitle();
        tt.setDisplay("月度提成");
        tt.setName("monthAmount");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        
        tt = new ReportQueryTitle();
        tt.setDisplay("全年目标提成");
        tt.setName("yearPayAmount");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        
        tt = new ReportQueryTitle();
        tt.setDisplay("批次去化提成");
        tt.setName("batchPayAmount");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        
        tt = new ReportQueryTitle();
        tt.setDisplay("交房提成");
        tt.setName("delivPayAmount");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        
        tt = new ReportQueryTitle();
        tt.setDisplay("本次实际提成金额");
        tt.setName("thisPayAmount");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        
        tt = new ReportQueryTitle();
        tt.setDisplay("已提成金额");
        tt.setName("allPayAmount");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        
        tt = new ReportQueryTitle();
        tt.setDisplay("剩余提成金额");
        tt.setName("notPayAmount");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        
        tt = new ReportQueryTitle();
        tt.setDisplay("佣金系数");
        tt.setName("commissionValue");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("备注");
        tt.setName("remark");
        tt.setWidth(200);
        list.add(tt);
        
        // Drops the single trailing comma left by the last append, so the expression can follow
        // "select" directly. If no column were summed, the string would stay empty.
        if (sumSql.endsWith(",")) {
            sumSql = sumSql.substring(0, sumSql.length() - 1);
        }
        
        // Stored in the activity context rather than returned, so getTableTitle must have run
        // before queryDataList reads "sumSql".
        this.getBfpActivityContext().put("sumSql", sumSql);
        
        return list;
    }
    
    /**
     * 查询数据
     * 
     * @param List<ReportQueryData> queryDataList
     * @return
     */
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        
        // Filter values are read by property name into these variables. A filter that is omitted
        // or empty keeps its variable null. Single quotes are doubled in each value that is
        // spliced into the SQL text, so a name like O'Neil becomes O''Neil inside the literal.
        String company = null;
        String project = null;
        String year = null;
        String month = null;
        String personName = null;
        Page page = this.getPager();
        
        if (queryDataList != null) {
            Iterator<ReportQueryData> it = queryDataList.iterator();
            while (it.hasNext()) {
                ReportQueryData qd = it.next();
                // Null and empty values are skipped first. Each continue stops a value after its
                // property matches, and properties not listed here are ignored.
                if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
                    continue;
                }
                
                if ("company".equals(qd.getProperty())) {
                    company = (String) qd.getQueryValue();
                    continue;
                }
                
                if ("project".equals(qd.getProperty())) {
                    project = ((String) qd.getQueryValue()).replace("'", "''");
                    continue;
                }
                
                // 转义单引号，防止拼接SQL注入
                if ("year".equals(qd.getProperty())) {
                    year = ((String) qd.getQueryValue()).replace("'", "''");
                    continue;
                }
                
                if ("month".equals(qd.getProperty())) {
                    // The SQL compares FCALCENDDATE by month. '<year>' + '-' + '<month>' + '-1' is
                    // converted to a date with style 21, and both sides are cut to the first seven
                    // characters of style 23 (yyyy-mm). A month entered as 5 or 05 therefore lands
                    // on the same -05, and any day in that month matches.
                    month = ((String) qd.getQueryValue()).replace("'", "''");
                    continue;
                }
                
                if ("personName".equals(qd.getProperty())) {
                    personName = ((String) qd.getQueryValue()).replace("'", "''");
                }
            }
        }
        
        Map rs = new HashMap();
        // With no project chosen, the scope is a subquery over getProjectAuthorizeTable for the
        // current user's code, so the report covers the projects that function returns for the
        // user. Otherwise the chosen value becomes an in-list through commaStrToSqlInValue. The
        // same projectCond follows every "FPROJECT in" in both queries, including the collection,
        // room and service-form lookups.
        String projectCond = StringUtils.isEmpty(project) ? (new StringBuilder(" (select foid from getProjectAuthorizeTable('")
            .append(this.getUser().getCode()).append("')) ").toString()) : StringUtils.commaStrToSqlInValue(project);
        // An empty name adds no condition. Otherwise "and A.commissionPerson like '%name%'" is
        // added to the outer where of both sql1 and sql2, so the subtotals cover the same people
        // as the detail rows.
        String personNameCond =
            StringUtils.isEmpty(personName) ? "" : (new StringBuilder(" and A.commissionPerson like '%").append(personName)
                .append("%'").toString());
        
        // First branch of the derived table A: commission lines on calculation sheets with status
        // 2 or 3, position 2 and a close line of at most 1, whose FCALCENDDATE falls in the chosen
        // month. Detail lines are summed per commission line. Condition 2 gives monthAmount and
        // monthPropor. The other conditions count only when they were settled on the same sheet,
        // with the settling sheet in status 2 or 3, and are split into deliv (3, 9), batch (6, 8)
        // and year (7) amounts.
        String sql = "";
        // tfInfo links a line to a closed line (close line above 1) of the same person on the
        // contract of a type 2, status 3 transaction whose new room has a type 3, status 3
        // subscription. The absolute value of its tfValue is taken off thisPayAmount and shown as
        // allPayAmount. Example: 1000 + 500 - 200 gives thisPayAmount 1300, and a should value of
        // 3000 less (1000 + 500) gives notPayAmount 1500.
        String sql1 = "";
        // Second branch: settlement lines posted on a chosen-month sheet against detail lines that
        // belong to another sheet (settled.fParent <> detail.fParent), grouped per person, sheet
        // and commission line. In this branch monthAmount is fixed at 0. allPayAmount is the
        // line's monthAmount plus otherPayAmount minus this settlement, for example 800 + 400 -
        // 300 = 900. Its detail totals carry no month filter, so they cover every position 2 sheet
        // in the project scope.
        String sql2 = "";
        
        // The outer part numbers rows with ROW_NUMBER over position, post code, person, building
        // code and room columns. Staff are matched by name to find the post (gw). Subscription,
        // room, building and payment mode are inner joins, so rows of A without them drop out.
        // lastSKDate appears only when the sale amount is at most the summed htk collections.
        // Batch rates are SaleNum * 100.0 / AllNum per stage, so 30 of 120 rooms gives 25.00, and
        // 0 when AllNum is 0.
        sql1 =
            new StringBuilder("Select ROW_NUMBER() Over (Order by FCOMMISSIONPOSITION,gw.fcode,commissionPerson,lz.fCode,fw.FUNITNO,fw.FLAYERNO,fw.FLEVELNO) as positionOrder,A.commissionPerson,gw.fname as gwName,qy.fsaleOpporunityDesc as saleOpporunityDesc,fw.fCode as roomCode,Convert(numeric(14,2),(qy.FBUILDAREA + qy.fbuildAreaDiff)) as buildArea,Convert(varchar,rg.fVoucherdate,23) as rgDate, ")
                .append("\tqy.FsaleRoomAmount as saleRoomAmount,Convert(varchar,qy.fVoucherdate,23) as qyDate,skxx.lastSKDate,rz.delivDate as delivDate,fkfs.fName as paymentModeName, ")
                .append("\tConvert(varchar,Convert(float,isnull(A.thisPayPropor,0))) + ' %' as thisPayPropor,A.FSHOULDCOMMISSIONVALUE as shouldCommissionValue,Convert(varchar,Convert(float,isnull(A.notPayPropor,0))) + ' %' as notPayPropor, ")
                .append("\tConvert(float,A.monthAmount) as monthAmount,Convert(float,A.delivPayAmount) as delivPayAmount,Convert(float,A.batchPayAmount) as batchPayAmount,Convert(float,A.yearPayAmount) as yearPayAmount, ")
                .append("\tConvert(float,A.allPayAmount) as allPayAmount,A.thisPayAmount,A.notPayAmount,Convert(varchar,Convert(float,A.FCOMMISSIONVALUE)) + ' %' as commissionValue,remark,Convert(varchar,qy.fshouldHandleDate,23) as shouldHandleDate, ")
                .append("\t(Convert(varchar,ISNULL(pcxsdc.batchNumRate,0)) + ' %') as batchNumRate,(Convert(varchar,ISNULL(pcxsdc.batchAreaRate,0)) + ' %') as batchAreaRate From ( ")
                .append("\tSelect mx.FCOMMISSIONPERSON as commissionPerson,mx.FCONTRACTOID,mx.FINTERNALSETTLEBASE,mx.FCOMMISSIONVALUE,jsd.FCOMMISSIONPOSITION, ")
                .append("\t\tmx.FSHOULDCOMMISSIONVALUE,detail.otherAmount,detail.monthAmount,(detail.monthAmount + detail.otherPayAmount - abs(isnull(tfInfo.tfValue,0))) as thisPayAmount, ")
                .append("\t\tmx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.otherPayAmount) as notPayAmount, ")
                .append("\t\tdetail.otherPayAmount,detail.delivPayAmount,detail.batchPayAmount,detail.yearPayAmount,abs(isnull(tfInfo.tfValue,0)) as allPayAmount, ")
                .append("\t\t(monthPropor + otherPayPropor) as thisPayPropor,(detail.otherNotPayPropor) as notPayPropor,mx.fremark as remark ")
                .append("\tFrom TINTERNALCOMMISSIONCALC jsd ")
                .append("\tInner Join TInternalCommissionCalcLine mx On jsd.fOid = mx.fParent ")
                .append("\tInner Join ( ")
                .append("\t\tSelect detail.FCOMMISSIONOID, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION <> 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as otherAmount, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FCONTROLPROPORTION else 0 End) as monthPropor, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION <> 2 and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as otherPayAmount, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION in (3,9) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as delivPayAmount, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION in (6,8) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as batchPayAmount, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION = 7 and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as yearPayAmount, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION <> 2 and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as otherPayPropor, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION <> 2 and isnull(settled.fOid,'') = '' then detail.FCONTROLPROPORTION else 0 End) as otherNotPayPropor ")
                .append("\t\tFrom TInternalCommissionCalcDetailLine detail ")
                .append("\t\tInner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid ")
                .append("\t\tLeft Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID ")
                .append("\t\tLeft Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid ")
                .append("\t\tWhere jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond)
                .append(" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '")
                .append(month).append("' + '-1'),21) ").append("\t\tGroup by detail.FCOMMISSIONOID ").append("\t) detail On mx.fOid = detail.FCOMMISSIONOID ")
                .append("\tLeft Join ( ").append("\t\tSelect newLine.fOid as newLineOid,tfSettle.tfValue ")
                .append("\t\tFrom TInternalCommissionCalcLine tfline ")
                .append("\t\tInner Join tSaleTransaction tf On tfline.FCONTRACTOID = tf.FSALEVOUCHEROID and tf.ftransactionType = 2 and tf.fStatus = 3 ")
                .append("\t\tInner Join TSUBSCRIBEV newqy On tf.fnewRoom = newqy.FROOM and newqy.fStatus = 3 and newqy.fsaleVoucherType = 3 ")
                .append("\t\tInner Join TInternalCommissionCalcLine newLine On newqy.fOid = newLine.FCONTRACTOID and tfline.FCOMMISSIONPERSON = newLine.FCOMMISSIONPERSON ")
                .append("\t\tInner Join ( ")
                .append("\t\t\tSelect tfdetail.FCOMMISSIONOID,Sum(Case When tfdetail.FCOMMISSIONCONDITION = 2 then tfdetail.FSHOULDCOMMISSIONVALUE When tfdetail.FCOMMISSIONCONDITION <> 2 then isnull(settle.FSHOULDSETTLEAMOUNT,0) End) as tfValue ")
                .append("\t\t\tFrom TInternalCommissionCalcDetailLine tfdetail ")
                .append("\t\t\tLeft Join TInternalCommissionCalcSettledLine settle On tfdetail.fOid = settle.FCALCDETAILOID ")
                .append("\t\t\tWhere isnull(tfdetail.FCLOSELINE,0) > 1 ")
                .append("\t\t\tGroup by tfdetail.FCOMMISSIONOID ")
                .append("\t\t) tfSettle On tfline.fOid = tfSettle.FCOMMISSIONOID ")
                .append("\t\tWhere isnull(tfline.FCLOSELINE,0) > 1 ").append("\t) tfInfo On mx.fOid = tfInfo.newLineOid ")
                .append("\tWhere jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond)
                .append(" and jsd.FCOMMISSIONPOSITION in (2) and isnull(mx.FCLOSELINE,0) <= 1 ")
                .append("\t\tand Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '")
                .append(month).append("' + '-1'),21) ").append("\tUnion All ")
                .append("\tSelect settle.FCOMMISSIONPERSON as commissionPerson,mx.FCONTRACTOID,mx.FINTERNALSETTLEBASE,mx.FCOMMISSIONVALUE,jsd.FCOMMISSIONPOSITION, ")
                .append("\t\tmx.FSHOULDCOMMISSIONVALUE,detail.otherAmount,0 as monthAmount,settle.thisPayAmount as thisPayAmount, ")
                .append("\t\tmx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.otherPayAmount) as notPayAmount, ")
                .append("\t\tdetail.otherPayAmount,settle.delivPayAmount,settle.batchPayAmount,settle.yearPayAmount,(detail.monthAmount + detail.otherPayAmount - settle.thisPayAmount) as allPayAmount, ")
                .append("\t\tsettle.thisPayPropor,detail.otherNotPayPropor as notPayPropor,mx.fremark as remark ")
                .append("\tFrom TINTERNALCOMMISSIONCALC jsd ").append("\tInner Join ( ")
                .append("\t\tSelect settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID,Sum(settled.FSHOULDSETTLEAMOUNT) as thisPayAmount,Sum(settled.FCONTROLPROPORTION) as thisPayPropor, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION in (3,9) then settled.FSHOULDSETTLEAMOUNT else 0 End) as delivPayAmount, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION in (6,8) then settled.FSHOULDSETTLEAMOUNT else 0 End) as batchPayAmount, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION = 7 then settled.FSHOULDSETTLEAMOUNT else 0 End) as yearPayAmount ")
                .append("\t\tFrom TInternalCommissionCalcSettledLine settled ")
                .append("\t\tInner Join TInternalCommissionCalcDetailLine detail On settled.FCALCDETAILOID = detail.fOid ")
                .append("\t\tInner Join TINTERNALCOMMISSIONCALC jsd On settled.fParent = jsd.fOid ")
                .append("\t\tWhere settled.fParent <> detail.fParent and jsd.fStatus in (2,3) and jsd.FPROJECT in ")
                .append(projectCond).append(" and jsd.FCOMMISSIONPOSITION in (2) ")
                .append("\t\t\tand Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '")
                .append(month).append("' + '-1'),21) ")
                .append("\t\tGroup by settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID ").append("\t) settle On jsd.fOid = settle.fParent ")
                .append("\tInner Join ( ").append("\t\tSelect detail.FCOMMISSIONOID, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION <> 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as otherAmount, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FCONTROLPROPORTION else 0 End) as monthPropor, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION <> 2 and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as otherPayAmount, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION <> 2 and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as otherPayPropor, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION <> 2 and isnull(settled.fOid,'') = '' then detail.FCONTROLPROPORTION else 0 End) as otherNotPayPropor ")
                .append("\t\tFrom TInternalCommissionCalcDetailLine detail ").append("\t\tInner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid ")
                .append("\t\tLeft Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID ")
                .append("\t\tLeft Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid ")
                .append("\t\tWhere jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION in (2) ")
                .append("\t\tGroup by detail.FCOMMISSIONOID ").append("\t) detail On settle.FCOMMISSIONOID = detail.FCOMMISSIONOID ")
                .append("\tInner Join TInternalCommissionCalcLine mx On detail.FCOMMISSIONOID = mx.fOid ")
                .append("\tWhere jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION in (2) ")
                .append("\t\tand Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '")
                .append(month).append("' + '-1'),21) ").append(") A ")
                .append("Left Join TSYSCORESTAFF ry On A.COMMISSIONPERSON = ry.TNAME ")
                .append("Left Join TorgUnit gw On ry.FFIRMPOSITION = gw.FOID ")
                .append("Inner Join TSUBSCRIBEV qy On A.FCONTRACTOID = qy.fOid ")
                .append("Inner Join TROOM fw On qy.FROOM = fw.fOid ")
                .append("Inner Join TBUILDING lz On fw.fbuilding = lz.fOid ")
                .append("Inner Join TPAYMENTMODE fkfs On qy.FPAYMENTMODE = fkfs.fOid ")
                .append("Left Join TSUBSCRIBEV rg On qy.FROOM = rg.FROOM and qy.FSALEOPPORUNITY = rg.FSALEOPPORUNITY and rg.fsaleVoucherType = 2 and rg.fcloseType = 4 ")
                .append("Left Join ( ").append("\tSelect A.FROOM,A.FSALEOPPORUNITY,AMOUNT, ")
                .append("\t\t(Case When isnull(xsd.FsaleRoomAmount,0) <= isnull(A.htk,0) then A.LastSKDate else '' End) as lastSKDate ")
                .append("\tFrom ( ").append("\t\tSelect skd.FROOM, skd.FSALEOPPORUNITY,Max(Case When kx.finExpenseProperty IN (1,2,3,4,81) then Convert(varchar,skmx.FCOLLECTIONDATE,23) else '' End) as LastSKDate, ")
                .append("\t\tSum(skmx.FAMOUNT) as AMOUNT, ")
                .append("\t\tSum(Case When kx.finExpenseProperty IN (1,2,3,4,81) then SKMX.FAMOUNT else 0 End) as [htk] ")
                .append("\t\tFrom TSALEFINANCECOLLECTMAKE skd ")
                .append("\t\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
                .append("\t\tInner Join TMONEYNAME kx On SKMX.FMONEYNAME = kx.fOid ")
                .append("\t\tWhere skd.fStatus in(2,3)  and skd.FCOLLECTTYPE in (6,7) and skd.FPROJECT in ").append(projectCond).append(" ")
                .append("\t\tGroup by skd.FROOM, skd.FSALEOPPORUNITY ").append("\t) A ")
                .append("\tLeft Join TSUBSCRIBEV xsd On xsd.FROOM = A.FROOM and xsd.FSALEOPPORUNITY = A.FSALEOPPORUNITY and xsd.fStatus in (2,3) ")
                .append(") skxx On qy.FROOM = skxx.FROOM and qy.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY ")
                .append("Left Join ( ")
                .append("\tSelect FPROJECTSTAGES,(Case When AllNum <> 0 then Convert(numeric(14,2),SaleNum * 100.0 / AllNum) else 0 End) as batchNumRate,(Case When AllArea <> 0 then Convert(numeric(14,2),SaleArea * 100.0 / AllArea) else 0 End) as batchAreaRate ")
                .append("\tFrom (")
                .append("\t\tSelect FPROJECTSTAGES,Sum(1) as AllNum,Sum(FBUILDAREA) as AllArea,Sum(Case When FROOMSTATUS in (7,8) then 1 else 0 End) as SaleNum,Sum(Case When FROOMSTATUS in (7,8) then FBUILDAREA else 0 End) as SaleArea from TROOM Where FPROJECT in ")
                .append(projectCond).append(" Group by FPROJECTSTAGES ").append("\t) A ")
                .append(") pcxsdc On lz.FPROJECTSTAGES = pcxsdc.FPROJECTSTAGES ").append("Left Join  ").append("( ")
                .append("\tSelect kf.FSALEVOUCHER,Max(Convert(varchar,kf.fVoucherDate,23)) as delivDate ")
                .append("\tfrom TCustomerServiceForm kf  ")
                .append("\tInner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid ")
                .append("\tWhere kf.FSERVICESTATUS = 5 and kf.fStatus in (2,3) and jd.FTYPE = 5 and jd.FCHILDTYPE = 3 and kf.FPROJECT in ")
                .append(projectCond).append(" ").append("\tGroup by kf.FSALEVOUCHER ")
                .append(") rz On qy.fOid = rz.FSALEVOUCHER ").append(" Where 1=1 ").append(personNameCond).toString();
            
        // Subtotal rows rebuild the same derived table A and sum it per commission person, joining
        // only the subscription table for area and contract amount. The constant positionOrder
        // 9999 places each subtotal after that person's detail rows with smaller row numbers when
        // the page is ordered by commissionPerson, positionOrder. '小计' fills the buyer column, and
        // blank strings fill the text columns to line up with sql1.
        sql2 =
            new StringBuilder("Select 9999 as positionOrder,A.commissionPerson,'' as gwName,'小计' as saleOpporunityDesc,'' as roomCode,Convert(numeric(14,2),Sum(qy.FBUILDAREA + qy.fbuildAreaDiff)) as buildArea,'' as rgDate, ")
                .append("\tSum(qy.FsaleRoomAmount) as saleRoomAmount,'' as qyDate,'' as lastSKDate,'' as delivDate,'' as paymentModeName, ")
                .append("\t'' as thisPayPropor,Sum(A.FSHOULDCOMMISSIONVALUE) as shouldCommissionValue,'' as notPayPropor, ")
                .append("\tConvert(float,Sum(A.monthAmount)) as monthAmount,Convert(float,Sum(A.delivPayAmount)) as delivPayAmount,Convert(float,Sum(A.batchPayAmount)) as batchPayAmount,Convert(float,Sum(A.yearPayAmount)) as yearPayAmount, ")
                .append("\tConvert(float,Sum(A.allPayAmount)) as allPayAmount,Sum(A.thisPayAmount) as thisPayAmount,Sum(A.notPayAmount) as notPayAmount,'' as commissionValue,'' as remark,'' as shouldHandleDate, ")
                .append("\t'' as batchNumRate,'' as batchAreaRate From ( ")
                .append("\tSelect mx.FCOMMISSIONPERSON as commissionPerson,mx.FCONTRACTOID,mx.FINTERNALSETTLEBASE,mx.FCOMMISSIONVALUE,jsd.FCOMMISSIONPOSITION, ")
                .append("\t\tmx.FSHOULDCOMMISSIONVALUE,detail.otherAmount,detail.monthAmount,(detail.monthAmount + detail.otherPayAmount - abs(isnull(tfInfo.tfValue,0))) as thisPayAmount, ")
                .append("\t\tmx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.otherPayAmount) as notPayAmount, ")
                .append("\t\tdetail.otherPayAmount,detail.delivPayAmount,detail.batchPayAmount,detail.yearPayAmount,abs(isnull(tfInfo.tfValue,0)) as allPayAmount, ")
                .append("\t\t(monthPropor + otherPayPropor) as thisPayPropor,(detail.otherNotPayPropor) as notPayPropor,mx.fremark as remark ")
                .append("\tFrom TINTERNALCOMMISSIONCALC jsd ")
                .append("\tInner Join TInternalCommissionCalcLine mx On jsd.fOid = mx.fParent ")
                .append("\tInner Join ( ")
                .append("\t\tSelect detail.FCOMMISSIONOID, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION <> 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as otherAmount, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FCONTROLPROPORTION else 0 End) as monthPropor, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION <> 2 and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as otherPayAmount, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION in (3,9) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as delivPayAmount, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION in (6,8) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as batchPayAmount, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION = 7 and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as yearPayAmount, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION <> 2 and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as otherPayPropor, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION <> 2 and isnull(settled.fOid,'') = '' then detail.FCONTROLPROPORTION else 0 End) as otherNotPayPropor ")
                .append("\t\tFrom TInternalCommissionCalcDetailLine detail ")
                .append("\t\tInner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid ")
                .append("\t\tLeft Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID ")
                .append("\t\tLeft Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid ")
                .append("\t\tWhere jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond)
                .append(" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '")
                .append(month).append("' + '-1'),21) ").append("\t\tGroup by detail.FCOMMISSIONOID ").append("\t) detail On mx.fOid = detail.FCOMMISSIONOID ")
                .append("\tLeft Join ( ").append("\t\tSelect newLine.fOid as newLineOid,tfSettle.tfValue ")
                .append("\t\tFrom TInternalCommissionCalcLine tfline ")
                .append("\t\tInner Join tSaleTransaction tf On tfline.FCONTRACTOID = tf.FSALEVOUCHEROID and tf.ftransactionType = 2 and tf.fStatus = 3 ")
                .append("\t\tInner Join TSUBSCRIBEV newqy On tf.fnewRoom = newqy.FROOM and newqy.fStatus = 3 and newqy.fsaleVoucherType = 3 ")
                .append("\t\tInner Join TInternalCommissionCalcLine newLine On newqy.fOid = newLine.FCONTRACTOID and tfline.FCOMMISSIONPERSON = newLine.FCOMMISSIONPERSON ")
                .append("\t\tInner Join ( ")
                .append("\t\t\tSelect tfdetail.FCOMMISSIONOID,Sum(Case When tfdetail.FCOMMISSIONCONDITION = 2 then tfdetail.FSHOULDCOMMISSIONVALUE When tfdetail.FCOMMISSIONCONDITION <> 2 then isnull(settle.FSHOULDSETTLEAMOUNT,0) End) as tfValue ")
                .append("\t\t\tFrom TInternalCommissionCalcDetailLine tfdetail ")
                .append("\t\t\tLeft Join TInternalCommissionCalcSettledLine settle On tfdetail.fOid = settle.FCALCDETAILOID ")
                .append("\t\t\tWhere isnull(tfdetail.FCLOSELINE,0) > 1 ")
                .append("\t\t\tGroup by tfdetail.FCOMMISSIONOID ")
                .append("\t\t) tfSettle On tfline.fOid = tfSettle.FCOMMISSIONOID ")
                .append("\t\tWhere isnull(tfline.FCLOSELINE,0) > 1 ").append("\t) tfInfo On mx.fOid = tfInfo.newLineOid ")
                .append("\tWhere jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond)
                .append(" and jsd.FCOMMISSIONPOSITION in (2) and isnull(mx.FCLOSELINE,0) <= 1 ")
                .append("\t\tand Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '")
                .append(month).append("' + '-1'),21) ").append("\tUnion All ")
                .append("\tSelect settle.FCOMMISSIONPERSON as commissionPerson,mx.FCONTRACTOID,mx.FINTERNALSETTLEBASE,mx.FCOMMISSIONVALUE,jsd.FCOMMISSIONPOSITION, ")
                .append("\t\tmx.FSHOULDCOMMISSIONVALUE,detail.otherAmount,0 as monthAmount,settle.thisPayAmount as thisPayAmount, ")
                .append("\t\tmx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.otherPayAmount) as notPayAmount, ")
                .append("\t\tdetail.otherPayAmount,settle.delivPayAmount,settle.batchPayAmount,settle.yearPayAmount,(detail.monthAmount + detail.otherPayAmount - settle.thisPayAmount) as allPayAmount, ")
                .append("\t\tsettle.thisPayPropor,detail.otherNotPayPropor as notPayPropor,mx.fremark as remark ")
                .append("\tFrom TINTERNALCOMMISSIONCALC jsd ").append("\tInner Join ( ")
                .append("\t\tSelect settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID,Sum(settled.FSHOULDSETTLEAMOUNT) as thisPayAmount,Sum(settled.FCONTROLPROPORTION) as thisPayPropor, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION in (3,9) then settled.FSHOULDSETTLEAMOUNT else 0 End) as delivPayAmount, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION in (6,8) then settled.FSHOULDSETTLEAMOUNT else 0 End) as batchPayAmount, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION = 7 then settled.FSHOULDSETTLEAMOUNT else 0 End) as yearPayAmount ")
                .append("\t\tFrom TInternalCommissionCalcSettledLine settled ")
                .append("\t\tInner Join TInternalCommissionCalcDetailLine detail On settled.FCALCDETAILOID = detail.fOid ")
                .append("\t\tInner Join TINTERNALCOMMISSIONCALC jsd On settled.fParent = jsd.fOid ")
                .append("\t\tWhere settled.fParent <> detail.fParent and jsd.fStatus in (2,3) and jsd.FPROJECT in ")
                .append(projectCond).append(" and jsd.FCOMMISSIONPOSITION in (2) ")
                .append("\t\t\tand Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '")
                .append(month).append("' + '-1'),21) ")
                .append("\t\tGroup by settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID ").append("\t) settle On jsd.fOid = settle.fParent ")
                .append("\tInner Join ( ").append("\t\tSelect detail.FCOMMISSIONOID, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION <> 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as otherAmount, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FCONTROLPROPORTION else 0 End) as monthPropor, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION <> 2 and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as otherPayAmount, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION <> 2 and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as otherPayPropor, ")
                .append("\t\t\tSum(Case When detail.FCOMMISSIONCONDITION <> 2 and isnull(settled.fOid,'') = '' then detail.FCONTROLPROPORTION else 0 End) as otherNotPayPropor ")
                .append("\t\tFrom TInternalCommissionCalcDetailLine detail ").append("\t\tInner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid ")
                .append("\t\tLeft Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID ")
                .append("\t\tLeft Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid ")
                .append("\t\tWhere jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION in (2) ")
                .append("\t\tGroup by detail.FCOMMISSIONOID ").append("\t) detail On settle.FCOMMISSIONOID = detail.FCOMMISSIONOID ")
                .append("\tInner Join TInternalCommissionCalcLine mx On detail.FCOMMISSIONOID = mx.fOid ")
                .append("\tWhere jsd.fStatus in (2,3) and jsd.FPROJECT in ").append(projectCond).append(" and jsd.FCOMMISSIONPOSITION in (2) ")
                .append("\t\tand Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '")
                .append(month).append("' + '-1'),21) ").append(") A ")
                .append("Inner Join TSUBSCRIBEV qy On A.FCONTRACTOID = qy.fOid ").append(" Where 1=1 ").append(personNameCond)
                .append(" Group by A.commissionPerson ").toString();
            
        // Union All needs both parts to have the same number of columns with compatible types in
        // the same order. A column added to one query must be added at the same position in the
        // other.
        sql = sql1 + " Union All " + sql2;
        
        // The paging DAO is fetched for the login number, while the total below uses the plain
        // "bfpDao" bean.
        BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
        
        System.out.println(sql);
        
        // The whole union runs unpaged only to count its rows. The count includes the subtotal
        // rows, so 12 detail rows for 3 people give 15.
        List ds = this.findBySQL(sql);
        rs.put("totalNumber", ds.size());
        
        String sumSql = (String) this.getBfpActivityContext().get("sumSql");
        IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
        
        // The footer wraps sql2 as "select <sumSql> from (...) tb", so it adds up the per-person
        // subtotals rather than the detail rows; thisPayAmount subtotals of 1300 and 900 give
        // 2200. Only the first result row is kept, and "sum" is stored as null when there is none.
        List sumMap = dom.findBySQL((new StringBuilder("select ").append(sumSql).append(" from (").append(sql2).append(") tb ").toString()), true);
        if (sumMap.size() > 0) {
            rs.put("sum", sumMap.get(0));
        }
        this.getBfpActivityContext().put("sum", rs.get("sum"));
        
        // Ordering by commissionPerson and then positionOrder keeps each person's rows together,
        // with the subtotal last. Page size and index come from the pager.
        List data = dao.findBySQLPage(sql, " commissionPerson,positionOrder ", page.getPageSize(), page.getCurrentPage());
        
        rs.put("rows", data);
        
        int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : ((Integer) rs.get("totalNumber")).intValue();
        
        // The pager receives the unpaged count so that autoCalculate can work out the pages, while
        // only the current page's rows are returned.
        page.setTotalNumber(totalNumber);
        page.autoCalculate();
        
        List list = rs == null ? null : (List) rs.get("rows");
        return list;
    }
    
    /**
     * 获取表格样式
     * 
     * @param JSONObject params
     * @return JSONObject
     */
    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        
        // The footer row is enabled so the totals from getFooterData have a place to show. Row
        // numbers are shown with width 50, and multi-select is off.
        JSONObject setting = super.getJqGridModel(params);
        setting.put("footer", true);
        setting.put("multiselect", false);
        setting.put("rownumWidth", 50);
        setting.put("rownumbers", true);
        
        return setting;
    }
    
    /**
     * Fixed at 100. exportGrid changes the pager's size, not this value, when it needs every row.
     */
    public int getPageSize() {
        return 100;
    }
    
    /**
     * 获取页脚统计行
     * 
     */
    public void getFooterData() {
        // Reads the grand-total map saved by queryDataList, labels it "共计" under "rn" and returns
        // it as JSON. It writes the label into the shared map itself, so the label stays in the
        // context afterwards, and a query must have run first.
        this.setUiEvent(true);
        
        Map sum = (Map) this.getBfpActivityContext().get("sum");
        sum.put("rn", "共计");
        
        String json = Jacksons.toJson(sum);
        
        this.addInitData("returnValue", json);
    }
    
    /**
     * 导出
     * 
     * @throws BfpException
     */
    @Override
    public void exportGrid() throws BfpException {
        // "exportCurrentPage" is a comma-separated list of activity codes, and only the activities
        // listed there default to exporting the current page. For example, "a,b" with activity
        // code "b" sets isCurrentPage to true.
        String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
        boolean isCurrentPage = false;
        if (!StringUtils.isEmpty(settings)) {
            isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
        }
        
        // The full query reruns unless the activity exports the current page and the request is
        // not a plain "all". Not listed: rerun. Listed with exportPage "all": rerun. Listed with
        // "currentPage": no rerun, and the cached rows are used. "currentPageForce": no rerun,
        // even when the activity is not listed.
        boolean all = "all".equals(this.getParameter("exportPage"));
        boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
        if ("currentPageForce".equals(this.getParameter("exportPage"))) {
            isCurrentPage = true;
            currentPage = true;
        }
        String property = this.getParameter("property");
        property = property == null ? "" : property;
        // The grid settings cached for this property are reused when present. Otherwise they are
        // rebuilt by getJqGridModel with the property as the only parameter.
        JSONObject setting = (JSONObject) this.getBfpActivityContext().get("jqgridParams_" + property);
        if (setting == null) setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
        
        Map tb = null;
        Page page = this.getPager();
        int cp = page.getCurrentPage();
        int ps = page.getPageSize();
        
        String dataKey = (String) setting.get("dataKey");
        // The rows cached under dataKey are saved first, so they can be put back after a full-data
        // query replaces them.
        List oldList = (List) this.getBfpActivityContext().get(dataKey);
        try {
            if (!isCurrentPage || (all && !currentPage)) {
                //查询全部数据
                page.setCurrentPage(0);
                page.setPageSize(Integer.MAX_VALUE);
                page.autoCalculate();
                this.queryData();
            }
            List dataList = (List) this.getBfpActivityContext().get(dataKey);
            
            // The total is copied before "共计" is written under gwName, and the row list is copied
            // before the total is appended. Neither the cached total nor the cached rows gain the
            // extra entry.
            Map sum = (Map) this.getBfpActivityContext().get("sum");
            if (sum != null) {
                sum = new HashMap(sum);
                sum.put("gwName", "共计");
                dataList = new ArrayList(dataList);
                dataList.add(sum);
            }
            
            tb = this.getJqGridJsonData(setting, dataList, page);
        } finally {
            page.setCurrentPage(cp);
            page.setPageSize(ps);
            page.autoCalculate();
            this.getBfpActivityContext().put(dataKey, oldList);
        }
        // The sheet name comes from the activity name. The class code gets ".property" only when a
        // property was given.
        String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : this.getMClassCode() + "." + property;
        Map sheetData =
            this.getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
        
        // Exports one sheet, named after the activity code plus "_data"; the returned URL is
        // passed back under "exportFilePath".
        String filePath = this.exportGrid(getMActivityCode() + "_data", CollectionUtils.list(new Object[] { sheetData }));
        this.addInitData("exportFilePath", filePath);
    }
    
    /**
     * Writes each sheet map (sheetName, setting.colModelTemp, rows, protection) into a new .xlsx
     * under a fresh uuid folder of the temp directory and returns a URL to it. A null or empty
     * list is rejected before any file is made. Any other failure is printed and rethrown as
     * BfpException, and the tool is closed whenever it was created.
     */
    public String exportGrid(String fileName, List sheetDatas) throws BfpException {
        
        if (sheetDatas == null || sheetDatas.isEmpty()) {
            throw new IllegalArgumentException("the parameter is invalid!");
        }
        POIExcel tool = null;
        try {
            String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
            // One leading slash or backslash is removed, so "/tmp" becomes "tmp" before it is
            // appended to getHostRealPath.
            tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
            // The uuid folder keeps exports that share a file name apart.
            String filePath =
                ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator
                    + fileName + ".xlsx";
            
            tool = POIExcel._instance();
            tool.createExcel(filePath);
            
            Iterator it = sheetDatas.iterator();
            while (it.hasNext()) {
                Map sheetData = (Map) it.next();
                // 创建sheet
                String sheetName = (String) sheetData.get("sheetName");
                tool.createSheet(sheetName);
                
                Map setting = (Map) sheetData.get("setting");
                List colModel = (List) setting.get("colModelTemp");
                // Column i of the sheet follows entry i of colModelTemp: a width sets the pixel
                // width, and hidden true hides the column.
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
                // Row i and cell j map directly to sheet positions. Null rows and null cells are
                // skipped and leave gaps.
                for (int i = 0; i < rows.size(); i++) {
                    Map row = (Map) rows.get(i);
                    if (row != null) {
                        // 将数据放入excel
                        List cells = (List) row.get("cells");
                        String cellstyle = (String) row.get("cellstyle");
                        for (int j = 0; j < cells.size(); j++) {
                            Map cell = (Map) cells.get(j);
                            if (cell != null) {
                                // The style is the row's cellstyle, then ";" and the cell's own
                                // style. "a" and "b" give "a;b", only "b" gives ";b", and neither
                                // gives "".
                                String style = cellstyle == null ? "" : cellstyle;
                                style = cell.get("style") == null ? style : style + ";" + cell.get("style");
                                tool.setValue(i, j, cell.get("value"), style);
                            }
                        }
                        tool.setRowStyle(i, (String) row.get("style"));
                    }
                }
                
                // A protected sheet is locked with a password read from the system parameters.
                boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
                if (protection) {
                    String password = SystemParametersUtil.getInstance().getValue("tkey");
                    tool.setSheetProtection(password);
                }
            }
            
            // The freeze pane is set once, after the loop, rather than per sheet.
            tool.setCreateFreezePane(4, 0, 4, 0);
            File excelFile = tool.save();
            
            // The saved file's absolute path minus the host real path becomes a relative path. Its
            // backslashes turn into slashes, and the host URL is put in front.
            String url = excelFile.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
            return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
        } catch (Exception e) {
            e.printStackTrace();
            throw new BfpException(e.getMessage(), e);
        } finally {
            // A failure while closing is only printed, so it neither hides an earlier BfpException
            // nor fails an export that finished.
            try {
                if (tool != null) tool.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
