/*
 * Builds the filter conditions an app client shows for each query screen. findQueryFilter sends a
 * scheme code to one builder method. Each builder returns a list of maps, one per condition. A
 * condition holds a label under name, a field key, option maps with oid and name under items
 * (sometimes nested under childs), and flags such as mult, multi, selected or hidden. Options come
 * from SQL run through getBfpDao().findBySQL, from fixed label arrays, or from static maps on
 * report classes. The report builders share getCompanyConditionList and getProjectConditionList,
 * so the company picked first decides which project is preselected.
 */
package org.evlaren.messagecenter.engine.webservice.domain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.main.OpeningStatisReportMain;
import org.evlaren.crm.service.main.ResourcesAreaAnalysisMain;
import org.evlaren.crm.service.main.SalesTrendAnalysisReportMain;
import org.evlaren.crm.service.main.ValidPriceAnalysisMain;
import org.evlaren.projectmanagement.crm.domain.SaleGroupDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;

//后台APP筛选条件
public class RIMAPPFilterDomain extends RIMCloudDomain {
    
    /**
     * Widget kinds used by the report builders. The text of each constant is stored under a
     * condition's type key and its field goes under code. The older builders instead put the field
     * code under type and mark dates with the label 日期.
     */
    enum ConditionType {
        TABLE("table"), /* 下拉表 */
        DATE("date"), /* 单日期 */
        DATERANGE("dateRange"), /* 日期范围 */
        DATETABLE("dateTable");/* 日期配置表 */

        /**
         * Client-facing text, fixed at construction, so each constant maps to exactly one string.
         */
        private final String text;

        private ConditionType(final String text) {
            this.text = text;
        }

        /**
         * Overridden so that calls such as DATERANGE.toString() give dateRange rather than the
         * constant name. Every report builder relies on this when filling type.
         */
        @Override
        public String toString() {
            return text;
        }
    }

    /**
     * Sends the scheme code to its builder and returns that builder's list. An unknown code falls
     * to default and returns the empty list made below. A null code makes the String switch throw
     * NullPointerException. Two codes map to builders with other names: findSignInQueryFilter goes
     * to findCheckWorkQueryFilter, and findCustomerStatisticsFilter goes to
     * findCustomerFollowStatFilter.
     */
    public List findQueryFilter(String schemeCode, Map conds) throws BfpException {

        List result = new ArrayList();

        switch (schemeCode) {
        // 我的接引        
        case "findSaleHomeQueryFilter":
            result = this.findSaleHomeQueryFilter(schemeCode, conds);
            break;
        // 业务邮件        
        case "findBizMailQueryFilter":
            result = this.findBizMailQueryFilter(schemeCode, conds);
            break;
        // 我的销售        
        case "findSaleVoucherQueryFilter":
            result = this.findSaleVoucherQueryFilter(schemeCode, conds);
            break;
        // 客户意见        
        case "findCustomerQuestionQueryFilter":
            result = this.findCustomerQuestionQueryFilter(schemeCode, conds);
            break;
        // 我签到的        
        case "findSignInQueryFilter":
            result = this.findCheckWorkQueryFilter(schemeCode, conds);
            break;
        // 我的计划任务        
        case "findPlanQueryFilter":
            result = this.findPlanQueryFilter(schemeCode, conds);
            break;
            
        // The cases from here on pass only conds. Their builders ignore the scheme code and use
        // the code/type layout built from ConditionType.
        case "findSalesDailyFilter":
            result = this.findSalesDailyFilter(conds);
            break;
            
        case "findCompanyProjectFilter":
            result = this.findCompanyProjectFilter(conds);
            break;
        case "findCustomerStatisticsFilter":
            result = this.findCustomerFollowStatFilter(conds);
            break;
        case "findOpenStatisticsFilter":
            result = this.findOpenStatisticsFilter(conds);
            break;
        case "findSalesTrendAnalysisFilter":
            result = this.findSalesTrendAnalysisFilter(conds);
            break;
            
        case "findSalesCompositionAnalysisFilter":
            result = this.findSalesCompositionAnalysisFilter(conds);
            break;
        case "findSaleableResourcesFilter":
            result = this.findSaleableResourcesFilter(conds);
            break;
        case "findValidPriceAnalysisFilter":
            result = this.findValidPriceAnalysisFilter(conds);
            break;
        default:
            break;
        }

        return result;

    }
    
    /* 
     * 转义SQL字符串中的单引号
     * */
    private static String escapeSql(String value) {
        // Doubles each single quote so a value can sit inside a quoted SQL literal; for example
        // O'Neil becomes O''Neil. Null stays null, so callers that chain a call on the result need
        // a non-null input.
        return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * Builds the home filters for one or more projects, given as a comma-separated list in
     * conds.project. The filters are stages, sale groups with their staff, an adviser slot without
     * options, and the property types found on rooms of those projects.
     */
    private List findSaleHomeQueryFilter(String schemeCode, Map conds) throws BfpException {
        
        String projects = (String) conds.get("project");
        // A missing or empty project becomes 0000, so the IN lists below always get a value and
        // split below yields one element.
        if (StringUtils.isEmpty(projects)) {
            projects = "0000";
        }
        List result = new ArrayList();
        String saleGroupCode = "saleGroup";
        String saleCode = "saler";
        
        // 分区        
        String sql
        = new StringBuilder("select foid oid,fname name from TPROJECTSTAGES where fparent in ('")
        .append(escapeSql(projects).replaceAll(",", "','"))
        .append("') order by fparent asc,fcode asc")
        .toString();
        
        // The statement above escapes quotes before turning commas into ','. For p1,p2 it yields
        // in ('p1','p2'). Swapping the two steps would double the quotes that the replace just
        // inserted.
        List stages = getBfpDao().findBySQL(sql, true);
        
        // mult is stored as the string true or false, never as a Boolean.
        Map item = new HashMap();
        item.put("name", "分区(期数)");
        item.put("type", "projectStages");
        item.put("mult", "true");
        item.put("items", stages);
        result.add(item);
        
        // 业务员        
        List saleGroups = new ArrayList();
        item = new HashMap();
        item.put("name", "业务组");
        item.put("type", saleGroupCode);
        item.put("mult", "true");
        // Groups are fetched once per project under the current user's company and appended in
        // project order. A group returned for two projects therefore appears twice in saleGroups.
        SaleGroupDomain domian = (SaleGroupDomain) getDomain("SaleGroup");
        String[] pros = projects.split(",");
        for (String pro : pros) {
            List sgs = domian.findSaleGroupSalesByProject(getUser().getCompany().getOid(),
                    pro, false, false);
            if (sgs != null) {
                // Each group's childs list of StaffVO objects is replaced in place by plain
                // oid/name maps, so the maps returned by the domain are themselves changed. A
                // group without childs gets an empty list instead of none.
                for (Iterator it = sgs.iterator(); it.hasNext();) {
                    Map sgItem = (Map) it.next();
                    List childs = (List) sgItem.get("childs");
                    List ss = new ArrayList();
                    if (childs != null) {
                        for (Iterator sit = childs.iterator(); sit.hasNext();) {
                            StaffVO stf = (StaffVO) sit.next();
                            Map m = new HashMap();
                            m.put("oid", stf.getOid());
                            m.put("name", stf.getName());
                            ss.add(m);
                        }
                    }
                    sgItem.put("childs", ss);
                }
                saleGroups.addAll(sgs);
            }
        }
        item.put("items", saleGroups);
        result.add(item);
        
        // The adviser condition carries no items of its own. Advisers appear only as the childs of
        // the group options above.
        item = new HashMap();
        item.put("name", "置业顾问");
        item.put("type", saleCode);
        item.put("mult", "true");
        result.add(item);
        
        item = new HashMap();
        item.put("name", "业态");
        item.put("type", "propertyType");
        item.put("mult", "true");
        
        // Only property types that occur on at least one room of the chosen projects are offered.
        // The inner group by yields each type once.
        List items
        = getBfpDao().findBySQL("select foid oid,fname name from TPROPERTYTYPE where foid in (select fpropertyType from TRoom where fproject in('"
                + escapeSql(projects).replaceAll(",", "','") + "') group by fpropertyType)", true);
        item.put("items", items);
        result.add(item);
        
        return result;
    }
    
    
    /**
     * Builds mail filters: authorized marketing projects, and the business classes of mails the
     * current user created or takes part in. Project options use the project name as both oid and
     * name, so the value sent back is a name, not an id.
     */
    private List findBizMailQueryFilter(String schemeCode, Map conds) throws BfpException {
        
        List result = new ArrayList();
        
        // 项目        
        String sql
        = new StringBuilder("SELECT p.fname oid,p.fname name from TProject p where p.fstatus=3 and p.fmarketing=1 and 1=dbo.checkProjectAuthorize('")
        .append(getUser().getCode()).append("',p.foid) ")
        .append("order by fcode asc").toString();
        
        // Projects are limited to rows with fstatus 3 and fmarketing 1 that
        // dbo.checkProjectAuthorize accepts for the user's code. They are ordered by fcode.
        List projects = getBfpDao().findBySQL(sql, true);
        
        Map item = new HashMap();
        item.put("name", "项目");
        item.put("type", "projectName");
        item.put("mult", "true");
        item.put("items", projects);
        result.add(item);
        
        // 业务类型        
        sql
        = new StringBuilder("select foid oid,fname name from TMCLASS where foid in (select p.FMCLASS from TWFMAILPARTICIPATOR l LEFT JOIN TWFBIZMAIL p on p.foid=l.fwfbizMail where  l.ENTITYOID='")
        .append(getUser().getOid()).append("' or p.FCREATOR='").append(getUser().getOid()).append("' ")
        .append("group by FMCLASS HAVING count(FMCLASS)>0 ").append(")")
        .toString();
        // The inner query left-joins participants to mails. A class is found when either the
        // participant entity or the mail creator matches the user's oid, and the having clause
        // keeps each class once.
        List ls = getBfpDao().findBySQL(sql, true);
        
        item = new HashMap();
        item.put("name", "业务类型");
        item.put("type", "mClassOid");
        item.put("mult", "true");
        
        List adds = new ArrayList();
        // Two classes are split into per-stage pseudo options and dropped. it.remove() is used
        // because removing through the list during iteration would throw
        // ConcurrentModificationException. Example: for [A, X, B], where X has the oid tested
        // first, the list after the insert below is [X_小订, X_认购, X_签约, A, B].
        for (Iterator it = ls.iterator(); it.hasNext();) {
            Map item2 = (Map) it.next();
            if ("890806301455685401".equals(item2.get("oid"))) { // 商品房买卖业务单据
                String str = "小订,认购,签约";
                String[] strs = str.split(",");
                for (String k : strs) {
                    Map m = new HashMap();
                    // The pseudo oid is the class oid, an underscore and the stage label, so both
                    // parts stay recoverable by splitting at the underscore.
                    m.put("oid", "890806301455685401_" + k);
                    m.put("name", k);
                    adds.add(m);
                }
                it.remove();
            } else if ("921305201407244201".equals(item2.get("oid"))) { // 签约变更业务单据
                String str = "退房,换房,价格变更,增减权益人,延期签约,延期付款";
                String[] strs = str.split(",");
                for (String k : strs) {
                    Map m = new HashMap();
                    m.put("oid", "921305201407244201_" + k);
                    m.put("name", k);
                    adds.add(m);
                }
                it.remove();
            }
        }
        
        // Inserting at index 0 puts all pseudo options ahead of the untouched classes, in the
        // order in which the two matches were met.
        ls.addAll(0, adds);
        item.put("items", ls);
        result.add(item);
        
        return result;
    }
    
    /**
     * 业务主页的
     */
    public List findCompanyProjectFilter(Map conds) throws BfpException {
        
        // Lists companies that own at least one authorized project with fstatus 3, plus the row
        // with oid _DefaultCompanyOId. Each company's authorized marketing projects are attached
        // under projectList, which costs one project query per company.
        String csql
        = new StringBuilder("select foid oid,fname name from TORGUNIT where foid in (SELECT p.fcompanyOid from TProject p where p.fstatus=3 and 1=dbo.checkProjectAuthorize('")
        .append(getUser().getCode()).append("',p.foid) ")
        .append(") or foid='_DefaultCompanyOId'").toString();
        
        List companys = getBfpDao().findBySQL(csql, true);
        // A null result from the DAO is returned as is. The loop below would otherwise fail on
        // companys.iterator().
        if (companys == null)
            return companys;
        // 项目        
        String sql = "";
        
        List res;
        
        for (Iterator it = companys.iterator(); it.hasNext();) {
            Map item = (Map) it.next();
            sql
            = new StringBuilder("SELECT p.foid oid,p.fname name from TProject p where p.fstatus=3 and p.fmarketing=1 and 1=dbo.checkProjectAuthorize('")
            .append(getUser().getCode()).append("',p.foid) and p.fcompanyOid='")
            .append(item.get("oid")).append("' ")
            .append("order by fcode asc").toString();
            
            // The company map itself is modified, so the returned list is the one the DAO gave
            // back, with each row enriched with projectList.
            res = getBfpDao().findBySQL(sql, true);
            item.put("projectList", res);
        }
        
        return companys;
    }

    /**
     * 我的销售
     */
    public List findSaleVoucherQueryFilter(String schemeCode, Map conds) throws BfpException {
        
        // Builds filters for one voucher kind, chosen by conds.struId, and one project in
        // conds.project. struId picks the date label. The four kinds in the check below also get
        // group, adviser, batch-number or payment-mode options, and close reasons. Every kind,
        // known or not, gets the date presets and the status list.
        List result = new ArrayList();
        
        String sql = "";
        List res = null;
        
        Map item = null;
        
        String project = (String) conds.get("project");
        
        String saleGroupCode = "saleGroup";
        String saleCode = "sale";
        
        String voucherDateName = "经办日期";
        String struId = (String) conds.get("struId");
        
        // These branches only rename the date label. A missing or unlisted struId keeps 经办日期 and
        // fails the next check, so it gets just dates and status.
        if ("0082100I1001".equals(struId)) { // 预约单
            saleGroupCode = "saleGroup";
            saleCode = "sale";
            voucherDateName = "预约日期";
        } else if ("0082100I1002".equals(struId)) { // 预选单
            voucherDateName = "选房日期";
            
        } else if ("0082100I1003".equals(struId)) { // 小订单
            voucherDateName = "小订日期";
            
        } else if ("0082100I1004".equals(struId)) { // 认购单
            voucherDateName = "认购日期";
            
        } else if ("0082100I1005".equals(struId)) { // 签约单
            voucherDateName = "签约日期";
            
        } else if ("0082100I1006".equals(struId)) { // 保留单
            voucherDateName = "保留日期";
        }
        
        // Only this group of kinds carries sales-group filters, and they are single-select here
        // (mult false), unlike the multi-select home filters.
        if ("0082100I1001".equals(struId) || "0082100I1003".equals(struId) || "0082100I1004".equals(struId)
                || "0082100I1005".equals(struId)) {
            // 预约单、小订单、认购单、签约单
            
            item = new HashMap();
            item.put("name", "业务组");
            item.put("type", saleGroupCode);
            item.put("mult", "false");
            SaleGroupDomain domian = (SaleGroupDomain) getDomain("SaleGroup");
            item.put("items", domian.findSaleGroupSalesByProject(getUser().getCompany().getOid(),
                    project, false, false));
            result.add(item);
            
            item = new HashMap();
            item.put("name", "置业顾问");
            item.put("type", saleCode);
            item.put("mult", "false");
            result.add(item);
            
            // The 预约单 kind filters by batch-number groups of the project's company, newest first.
            // The other three kinds filter by the project's payment modes.
            if ("0082100I1001".equals(struId)) {
                item = new HashMap();
                item.put("name", "排号分组");
                item.put("type", "batchNumber");
                item.put("mult", "false");
                
                sql
                = new StringBuilder("SELECT foid oid,fname name from TbatchNumber where fcompanyOid in (select fcompanyOid from Tproject where foid='")
                .append(escapeSql(project)).append("') order by fcreateTime desc").toString();
                res = getBfpDao().findBySQL(sql, true);
                
                item.put("items", res);
                result.add(item);
            } else {
                item = new HashMap();
                item.put("name", "付款方式");
                item.put("type", "paymentMode");
                item.put("mult", "false");
                sql
                = new StringBuilder("SELECT foid oid,fname name from TpaymentMode where fproject='")
                .append(escapeSql(project)).append("' order by fcreateTime desc").toString();
                res = getBfpDao().findBySQL(sql, true);
                
                item.put("items", res);
                result.add(item);
            }
            
        }
        
        // 日期        
        String[] ds = {"今天", "昨天", "本周", "上周", "本月", "上月", "本季度", "上季度", "本年", "上年", "全部"};
        List dates = new ArrayList();
        // Option oids are the array indexes, so 今天 is 0 and 全部 is 10. Reordering the array changes
        // the oid sent for each label.
        for (int i = 0; i < ds.length; i++) {
            Map it = new HashMap();
            it.put("oid", i);
            it.put("name", ds[i]);
            dates.add(it);
        }
        
        item = new HashMap();
        item.put("name", voucherDateName);
        // The 保留单 kind filters on reserveDate. Every other kind, including an unknown struId, uses
        // voucherDate.
        item.put("property", "0082100I1006".equals(struId) ? "reserveDate" : "voucherDate");
        item.put("items", dates);
        item.put("type", "日期");
        result.add(item);
        
        // 预约单、小订单、认购单、签约单        
        // 关闭原因        
        if ("0082100I1001".equals(struId) || "0082100I1003".equals(struId) || "0082100I1004".equals(struId)
                || "0082100I1005".equals(struId)) {
            
            item = new HashMap();
            item.put("name", "关闭原因");
            item.put("type", "closeType");
            item.put("mult", "false");
            
            // Close reasons come from one enumeration, cast to integer oids. For every kind except
            // 预约单, the clause and fid<>1 drops the literal with fid 1.
            sql
            = new StringBuilder("select fname name,CAST(fid AS INTEGER) oid from TMENUMERATIONLITERAL where FMENUMERATIONTYPE ='011912170932241501'")
            .append(!"0082100I1001".equals(struId) ? " and fid<>1" : "").append(" ORDER BY fid ASC")
            .toString();
            res = getBfpDao().findBySQL(sql, true);
            
            item.put("items", res);
            result.add(item);
            
        }
        
        // 审核状态        
        item = new HashMap();
        item.put("name", "状态");
        item.put("type", "status");
        item.put("mult", "false");
        
        // Status options are limited to four fixed fid values of the enumeration whose type code
        // is status. They are cast to integers, so oid is numeric like the date indexes.
        sql
        = "select fname name,CAST(fid AS INTEGER) oid from TMENUMERATIONLITERAL where FMENUMERATIONTYPE in (select foid from TMENUMERATIONTYPE where fcode='status' ) and fid in(2,3,7,8) ORDER BY fid ASC";
        
        res = getBfpDao().findBySQL(sql, true);
        
        item.put("items", res);
        result.add(item);
        
        return result;
    }

    /**
     * 客户意见
     */
    public List findCustomerQuestionQueryFilter(String schemeCode, Map conds) throws BfpException {
        
        // Builds customer-feedback filters for one project. The filters are questionnaires that
        // have results for it, sale groups, an adviser slot, first-contact date presets, and
        // several lookup tables read whole. The group lookup gets true as its third argument,
        // where the voucher filters pass false.
        List result = new ArrayList();
        
        String sql = "";
        List res = null;
        
        Map item = null;
        
        String project = (String) conds.get("project");
        
        // 调查问卷        
        item = new HashMap();
        item.put("name", "调查问卷");
        item.put("type", "questionnaire");
        item.put("mult", "false");
        sql
        = new StringBuilder("SELECT foid oid,fname name from tQuestionnaire where foid in (select fquestionnaire from TQUESTIONNAIRERESULT where fproject='")
        .append(escapeSql(project)).append("') order by fcreateTime desc").toString();
        
        // Only questionnaires with at least one result row for this project are listed, newest
        // first.
        res = getBfpDao().findBySQL(sql, true);
        item.put("items", res);
        result.add(item);
        
        item = new HashMap();
        item.put("name", "业务组");
        item.put("type", "saleGroup");
        item.put("mult", "false");
        SaleGroupDomain domian = (SaleGroupDomain) getDomain("SaleGroup");
        item.put("items", domian.findSaleGroupSalesByProject(getUser().getCompany().getOid(),
                project, true, false));
        result.add(item);
        
        item = new HashMap();
        item.put("name", "置业顾问");
        item.put("type", "sale");
        item.put("mult", "false");
        result.add(item);
        
        // 日期        
        String[] ds = {"今天", "昨天", "本周", "上周", "本月", "上月", "本季度", "上季度", "本年", "上年"};
        // These are the same index-as-oid presets as the voucher filters but without 全部, so the
        // indexes run 0 to 9.
        List dates = new ArrayList();
        for (int i = 0; i < ds.length; i++) {
            Map it = new HashMap();
            it.put("oid", i);
            it.put("name", ds[i]);
            dates.add(it);
        }
        
        item = new HashMap();
        item.put("name", "首接日期");
        item.put("property", "firstDate");
        item.put("type", "日期");
        item.put("items", dates);
        result.add(item);
        
        item = new HashMap();
        item.put("name", "跟进方式");
        item.put("type", "obtainType");
        item.put("mult", "true");
        sql = "SELECT foid oid,fname name from TFollowType order by fcode asc";
        res = getBfpDao().findBySQL(sql, true);
        item.put("items", res);
        result.add(item);
        
        item = new HashMap();
        item.put("name", "客户类型");
        item.put("type", "customerCategory");
        item.put("mult", "true");
        sql = "SELECT foid oid,fname name from TcustomerCategory order by fcode asc";
        res = getBfpDao().findBySQL(sql, true);
        item.put("items", res);
        result.add(item);
        
        item = new HashMap();
        item.put("name", "客户等级");
        item.put("type", "customerLevel");
        item.put("mult", "true");
        sql = "SELECT foid oid,fname name from TOpporunityLevel order by fcode asc";
        res = getBfpDao().findBySQL(sql, true);
        item.put("items", res);
        result.add(item);
        
        item = new HashMap();
        item.put("name", "客户状态");
        item.put("type", "opporunitySalePhase");
        item.put("mult", "true");
        sql
        = "select fname name,CAST(fid AS INTEGER) oid from TMENUMERATIONLITERAL where FMENUMERATIONTYPE in (select foid from TMENUMERATIONTYPE where fcode='opporunitySalePhase' ) ORDER BY fid ASC";
        
        res = getBfpDao().findBySQL(sql, true);
        
        item.put("items", res);
        result.add(item);
        
        item = new HashMap();
        item.put("name", "渠道分类");
        item.put("type", "salechannel");
        item.put("mult", "true");
        sql = "SELECT foid oid,fname name from TSaleChannel order by fcode asc";
        res = getBfpDao().findBySQL(sql, true);
        item.put("items", res);
        result.add(item);
        
        item = new HashMap();
        item.put("name", "媒体大类");
        item.put("type", "media");
        item.put("mult", "false");
        sql = "SELECT foid oid,fname name from TADVERTISINGMEDIA order by fcode asc";
        res = getBfpDao().findBySQL(sql, true);
        item.put("items", res);
        // Each media row gets its lines under childs, at one extra query per row. The items list
        // already holds these same maps, so filling them after item.put still reaches the client.
        if (res != null)
            for (Iterator it = res.iterator(); it.hasNext();) {
                Map m = (Map) it.next();
                sql
                = new StringBuilder("SELECT foid oid,flineName name from TAdvertisingMediaLine where fparent='")
                .append(m.get("oid")).append("' order by flineCode asc")
                .toString();
                List cres = getBfpDao().findBySQL(sql, true);
                m.put("childs", cres);
            }
        result.add(item);
        
        item = new HashMap();
        // The sub-class condition carries no items. Its options are the childs attached to each
        // media option above.
        item.put("name", "媒体子类");
        item.put("type", "mediaLine");
        item.put("mult", "true");
        result.add(item);
        
        return result;
    }
    
    /**
     * 上下班考勤
     */
    public List findCheckWorkQueryFilter(String schemeCode, Map conds) throws BfpException {
        
        // Builds one staff condition. It lists staff with FQUIT 1 who appear on sign-in lines,
        // narrowed by the permission clause that QueryHelper builds for the EmployeeSignInManage
        // class and the given code.
        List result = new ArrayList();
        
        String sql = "";
        List res = null;
        
        HashMap item = new HashMap();
        // 人员        
        
        item = new HashMap();
        item.put("name", "人员");
        item.put("type", "staff");
        item.put("mult", "false");
        QueryHelper helper = QueryHelper.instance(getLoginNo());
        String commonWhere
        = helper.getCommonQuery(getUser(), getMClass("EmployeeSignInManage"),
                "911907081525005301", null);
        // With no permission clause, the list is limited to the current user's own staff oid.
        if (StringUtils.isEmpty(commonWhere)) {
            commonWhere
            = new StringBuilder(" and (_c_staff.toid='")
            .append((getUser().getStaff() != null ? getUser().getStaff().getOid()
                            : ""))
                            .append("')")
                            .toString();
        } else {
            // Otherwise the helper's clause goes inside a group opened by the false term 1<>1, so
            // the group holds only through terms that the clause itself adds.
            commonWhere
            = new StringBuilder(" and (1<>1 ").append(commonWhere)
            .append(")").toString();
        }
        // The left joins to positions, part-time records and departments give the permission
        // clause aliases it may refer to. GROUP BY removes the duplicate rows that a staff member
        // with several part-time records would otherwise produce.
        sql
        = new StringBuilder("select _c_staff.toid oid,_c_staff.tname name from TSYSCORESTAFF _c_staff LEFT JOIN TFIRMPOSITION _c_staff_fp on _c_staff_fp.foid=_c_staff.fFIRMPOSITION LEFT JOIN TPARTTIMEINFORMATION _c_staff_tfp on _c_staff_tfp.fparent=_c_staff.toid LEFT JOIN TFIRMPOSITION _c_staff_tfp_fp on _c_staff_tfp_fp.foid=_c_staff_tfp.FPARTTIMEPOSITION LEFT JOIN TOrgUnit _c_staff_department on _c_staff_department.foid=_c_staff.TDEPARTMENTOID LEFT JOIN TOrgUnit _c_staff_tfp_department on _c_staff_tfp_department.foid=_c_staff_tfp.FpartTimeDepartment LEFT JOIN TFIRMPOSITION _c_staff_fp_leader on _c_staff_fp_leader.foid=_c_staff_fp.fdirectLeader LEFT JOIN TFIRMPOSITION _c_staff_tfp_leader on _c_staff_tfp_leader.foid=_c_staff_tfp_fp.fdirectLeader where _c_staff.FQUIT=1 and _c_staff.toid in (select FSIGNINSTAFF from TEmployeeSignInManageLine) ")
        .append(commonWhere)
        .append(" GROUP BY _c_staff.toid,_c_staff.tname ORDER BY tname asc")
        .toString();
        res = getBfpDao().findBySQL(sql, true);
        item.put("items", res);
        result.add(item);
        
        return result;
        
    }
    
    /**
     * 我的计划任务
     */
    public List findPlanQueryFilter(String schemeCode, Map conds) throws BfpException {
        
        // Builds plan-task filters: authorized companies; projects and departments that carry
        // companyOid and are tagged filterType company; query scope; task status; control level;
        // the last twelve months; three date ranges; checkers; and duty persons. classCode in
        // conds narrows departments for ProjectPlanLine and adds the warning and plan-type
        // conditions for MonthPlanAdjustLine.
        List result = new ArrayList();
        
        String sql = "";
        List res = null;
        
        Map item = new HashMap();
        item.put("name", "公司");
        item.put("type", "company");
        Collection companys
        = getAuthorizableCompany();
        
        item.put("items", companys);
        result.add(item);
        
        // 项目        
        item = new HashMap();
        item.put("name", "项目");
        item.put("type", "project");
        item.put("mult", "true");
        item.put("filterType", "company");
        sql
        = new StringBuilder("SELECT foid oid,fname name,fcompanyOid companyOid from TProject where fstatus=3 and 1=dbo.checkProjectAuthorize('")
        .append(getUser().getCode()).append("',foid) order by fcode desc")
        .toString();
        
        // Projects here are not limited to fmarketing 1, unlike the mail and report project lists,
        // and are ordered by fcode descending.
        res = getBfpDao().findBySQL(sql, true);
        item.put("items", res);
        result.add(item);
        
        item = new HashMap();
        item.put("name", "部门");
        item.put("type", "responseDepart");
        item.put("mult", "true");
        item.put("filterType", "company");
        String classCode = (String) conds.get("classCode");
        String condClassCode = "";
        // Only ProjectPlanLine limits departments to those responsible on some project plan line.
        // Other class codes list every unit with fstatus 3 and ftype 2.
        if (StringUtils.isNotEmpty(classCode)
                && "ProjectPlanLine".equals(classCode)) {
            condClassCode
            = " and foid in(select distinct fresponseDepart from TProjectPlanLine) ";
        }
        
        sql
        = new StringBuilder("SELECT foid oid,fname name,fcompanyOid companyOid from TORGUNIT where fstatus=3 and ftype=2 ")
        .append(condClassCode).append(" order by fstruId asc")
        .toString();
        
        res = getBfpDao().findBySQL(sql, true);
        item.put("items", res);
        result.add(item);
        
        item = new HashMap();
        item.put("name", "查询范围");
        item.put("type", "feedbackQueryPermission");
        item.put("mult", "true");
        sql
        = "select fname name,CAST(fid AS INTEGER) oid from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='DE1812261257805601' ORDER BY fid ASC";
        res = getBfpDao().findBySQL(sql, true);
        item.put("items", res);
        result.add(item);
        
        if ("MonthPlanAdjustLine".equals(classCode)) { // 月度 // 预警任务
        
            item = new HashMap();
            item.put("name", "预警任务");
            item.put("type", "warnJob");
            item.put("mult", "true");
            
            String[] names = {"即将开始任务", "即将结束任务",};
            res = new ArrayList();
            Map m = null;
            // Warning oids start at 1, so 即将开始任务 is 1 and 即将结束任务 is 2.
            for (int i = 0; i < names.length; i++) {
                m = new HashMap();
                m.put("oid", i + 1);
                m.put("name", names[i]);
                res.add(m);
            }
            item.put("items", res);
            result.add(item);
            
            // 计划分类            
            item = new HashMap();
            item.put("name", "计划分类");
            item.put("type", "planType");
            item.put("mult", "true");
            sql
            = "select fname name,CAST(fid AS INTEGER) oid from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='011808311124575904' and fid in(6,3,7)";
            
            res = getBfpDao().findBySQL(sql, true);
            item.put("items", res);
            result.add(item);
        }
        
        // 任务状态        
        item = new HashMap();
        item.put("name", "任务状态");
        item.put("type", "planStatus");
        item.put("mult", "true");
        
        String[] names
        = {"未开始", "执行中", "延期", "已完成", "预计延期",};
        res = new ArrayList();
        Map m = null;
        // Status oids are the index plus one, running from 未开始 as 1 to 预计延期 as 5.
        for (int i = 0; i < names.length; i++) {
            m = new HashMap();
            m.put("oid", i + 1);
            m.put("name", names[i]);
            res.add(m);
        }
        
        item.put("items", res);
        result.add(item);
        
        // 管控级别        
        item = new HashMap();
        item.put("name", "管控级别");
        item.put("type", "controlLevel");
        item.put("mult", "true");
        sql
        = "select fname name,CAST(fid AS INTEGER) oid from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='9C1302190931504801' ORDER BY fid ASC";
        res = getBfpDao().findBySQL(sql, true);
        item.put("items", res);
        result.add(item);
        
        // 月度
        item = new HashMap();
        item.put("name", "本月任务");
        item.put("type", "planYearMonth");
        res = new ArrayList();
        Calendar c = Calendar.getInstance();
        
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String planYearMonth = null;
        
        // Starts at the current month and steps back one month per pass, giving twelve yyyy-MM
        // values, newest first. Calendar rolls the year. Because add clamps the day of month (a
        // 31st becomes the last day of a shorter month), no month is skipped.
        for (int i = 0; i < 12; i++) {
            m = new HashMap();
            
            planYearMonth = sdf.format(c.getTime());
            
            m.put("oid", planYearMonth);
            m.put("name", planYearMonth);
            res.add(m);
            
            // 上月            
            c.add(Calendar.MONTH, -1);
        }
        
        item.put("items", res);
        result.add(item);
        
        // The three range conditions carry no items, only the property to filter on and the 日期
        // type.
        item = new HashMap();
        item.put("name", "计划开始区间");
        item.put("property", "planStartDate");
        item.put("type", "日期");
        result.add(item);
        
        item = new HashMap();
        item.put("name", "计划结束区间");
        item.put("property", "planEndDate");
        item.put("type", "日期");
        result.add(item);
        
        item = new HashMap();
        item.put("name", "实际结束区间");
        item.put("property", "realEndDate");
        item.put("type", "日期");
        result.add(item);
        
        // 检查人        
        item = new HashMap();
        item.put("name", "检查人");
        item.put("type", "checkPerson");
        item.put("mult", "true");
        // Checkers are the union of staff linked to month-plan lines and to project-plan lines.
        // UNION drops duplicates, and the outer filter keeps only staff with FQUIT 1, sorted by
        // name.
        sql
        = "select toid oid,tname name from TSYSCORESTAFF where FQUIT=1 and toid in (select fstaffOid from TMonthPlanAdjustLineCheckPersonRel UNION select fStaffOid from TProjectPlanLineCheckPersonRel) ORDER BY tname asc";
        res = getBfpDao().findBySQL(sql, true);
        item.put("items", res);
        result.add(item);
        
        // 责任人        
        item = new HashMap();
        item.put("name", "责任人");
        item.put("type", "dutyPerson");
        item.put("mult", "true");
        // Duty persons are built the same way from the people relations of both plan line kinds.
        sql
        = "select toid oid,tname name from TSYSCORESTAFF where FQUIT=1 and toid in (select fstaffOid from TMonthPlanAdjustLinePeopleRel UNION select fStaffOid from TProjectPlanLinedutyPersonRel) ORDER BY tname asc";
        res = getBfpDao().findBySQL(sql, true);
        item.put("items", res);
        result.add(item);
        
        return result;
        
    }


    /* 
     * 获取公司条件列表
     * */
    private Map getCompanyConditionList() throws BfpException{
        // Turns getAppCompany's CompanyVO list into oid/name options and marks the first one as
        // selected. It returns the options under companyItems and that first oid under
        // selectedCompany. An empty company list yields no options and leaves selectedCompany
        // empty, which getProjectConditionList treats as no selection.
        List allCompanys = getAppCompany();
        
        List companyItems = new ArrayList();
        String selectedComOid = "";
        for (int i = 0; i < allCompanys.size(); i++) {
            CompanyVO company = (CompanyVO) allCompanys.get(i);
            Map companyItem = CollectionUtils.map()
                    .put("oid", company.getOid())
                    .put("name", company.getName()).get();
            if(i==0){
                selectedComOid = company.getOid();
                companyItem.put("selected", "true");
            }
            companyItems.add(companyItem);
        }
        return CollectionUtils.map().put("companyItems", companyItems).put("selectedCompany", selectedComOid).get();
    }
    
    /* 
     * 获取项目条件列表
     * */
    private List getProjectConditionList(String selectedCompanyOid, boolean multi) throws BfpException{
        // Lists authorized marketing projects with their companyOid. When multi is false, it marks
        // the first project that belongs to selectedCompanyOid as selected and stops. Example: for
        // rows [P1 of C2, P2 of C1, P3 of C1] with C1 selected, only P2 is marked. With multi true
        // or no matching row, nothing is marked.
        String sql = new StringBuilder(
                "SELECT foid oid,fname name,fcompanyOid companyOid from TProject where fstatus=3 and fmarketing=1 and 1=dbo.checkProjectAuthorize('")
                .append(getUser().getCode()).append("',foid) order by fcode desc").toString();
        List res = getBfpDao().findBySQL(sql, true);
        // Rows are ordered by fcode descending, so the preselected project is the one with the
        // highest code in that company.
        if(CollectionUtils.isNotEmpty(res)&&StringUtils.isNotEmpty(selectedCompanyOid)){
            for (int i = 0; i < res.size(); i++) {
                Map projectItem = (Map)res.get(i);
                if(selectedCompanyOid.equals(projectItem.get("companyOid"))){
                    if(!multi) {
                        projectItem.put("selected", "true");
                        break;
                    }
                }
            }
        }
        return res;
    }
    
    /**
     * 报表-销售日报表
     */
    public List findSalesDailyFilter(Map conds) throws BfpException {
        // Builds report filters: the company (first one preselected), a single project preselected
        // within that company, and one date defaulting to today as yyyy-MM-dd. The project list is
        // built after the company list because it needs the selected company oid.
        List result = new ArrayList();
        
        Map companyCondition = getCompanyConditionList();
        List companyItems = (List) companyCondition.get("companyItems");
        String selectedCompanyOid = (String)companyCondition.get("selectedCompany");
        
        result.add(CollectionUtils.map()
                .put("name", "公司")
                .put("code", "company")
                .put("type", ConditionType.TABLE.toString())
                .put("items", companyItems)
                .get()
        );
        
        List projectItems = this.getProjectConditionList(selectedCompanyOid, false);
        result.add(CollectionUtils.map()
                .put("name", "项目")
                .put("code", "project")
                .put("type", ConditionType.TABLE.toString())
                .put("filterType", "company")
                .put("items", projectItems)
                .get()
        );
        
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        
        result.add(CollectionUtils.map()
                .put("name", "日期")
                .put("code", "voucherDate")
                .put("defaultValue", sdf.format(c.getTime()))
                .put("type", ConditionType.DATE.toString())
                .get()
        );
       return result; 
    }
    /**
     * 报表-客户跟进统计表
     */
    public List findCustomerFollowStatFilter(Map conds) throws BfpException {
        // Works like the daily report, but with multi-select projects: getProjectConditionList
        // gets multi true and preselects none. The date condition is a range whose default joins
        // the start and end of the current month with @.
        List result = new ArrayList();
        Map companyCondition = getCompanyConditionList();
        List companyItems = (List) companyCondition.get("companyItems");
        String selectedCompanyOid = (String)companyCondition.get("selectedCompany");
        
        result.add(CollectionUtils.map()
                .put("name", "公司")
                .put("code", "company")
                .put("type", ConditionType.TABLE.toString())
                .put("items", companyItems)
                .get()
        );
        
        List projectItems = this.getProjectConditionList(selectedCompanyOid, true);
        result.add(CollectionUtils.map()
                .put("name", "项目")
                .put("code", "project")
                .put("type", ConditionType.TABLE.toString())
                .put("filterType", "company")
                .put("multi", "true")
                .put("items", projectItems)
                .get()
        );
        
        // The default is the two dates' toString output joined by @, the separator that every
        // range default in this class uses.
        String beginDate = DateUtils.getBeginDayOfMonth().toString();
        String endDate = DateUtils.getEndDayOfMonth().toString();
        result.add(CollectionUtils.map()
                .put("name", "起止日期")
                .put("code", "voucherDate")
                .put("type", ConditionType.DATERANGE.toString())
                .put("defaultValue",beginDate + "@" + endDate)
                .get()
        );
       return result; 
    }
    /**
     * 开盘统计表
     */
    public List findOpenStatisticsFilter(Map conds) throws BfpException {
       // Company and project are sent with hidden true and are still preselected as in the daily
       // report. Every amount component is offered already selected.
       List result = new ArrayList();
        
        Map companyCondition = getCompanyConditionList();
        List companyItems = (List) companyCondition.get("companyItems");
        String selectedCompanyOid = (String)companyCondition.get("selectedCompany");
        
        result.add(CollectionUtils.map()
                .put("name", "公司")
                .put("code", "company")
                .put("type", ConditionType.TABLE.toString())
                .put("hidden", "true")
                .put("items", companyItems)
                .get()
        );
        
        List projectItems = this.getProjectConditionList(selectedCompanyOid, false);
        result.add(CollectionUtils.map()
                .put("name", "项目")
                .put("code", "project")
                .put("hidden", "true")
                .put("type", ConditionType.TABLE.toString())
                .put("filterType", "company")
                .put("items", projectItems)
                .get()
        );
        
        // The range default joins the values of DateUtils.getbeforeMonth(-3) and
        // DateUtils.plusDay3(0) with @.
        String beginDate = DateUtils.getbeforeMonth(-3);
        String endDate = DateUtils.plusDay3(0);
        result.add(CollectionUtils.map()
                .put("name", "开盘日期区间")
                .put("code", "voucherDate")
                .put("type", ConditionType.DATERANGE.toString())
                .put("defaultValue",beginDate + "@" + endDate)
                .get()
        );
        
        Map<Short, String> amountComposition = OpeningStatisReportMain.AmountComposition;
        List amountItems = new ArrayList();
        // Keys are Short, so String.valueOf gives the oid text. Option order follows the keySet
        // order of the report's map, and every entry starts selected.
        for (Short value : amountComposition.keySet()) {
            amountItems.add(CollectionUtils.map()
                    .put("oid", String.valueOf(value))
                    .put("name", amountComposition.get(value))
                    .put("selected", "true")
                    .get() 
            );
        }
        
        result.add(CollectionUtils.map()
                .put("name", "金额组成")
                .put("code", "amountCom")
                .put("type", ConditionType.TABLE.toString())
                .put("multi", "true")
                .put("items", amountItems)
                .get()
        );

       return result; 
    }
    
    /**
     * 销售趋势分析
     */
    public List findSalesTrendAnalysisFilter(Map conds) throws BfpException {
        // Offers only company and sale type. There is no project condition, so the selectedCompany
        // value from the shared helper is not read.
        List result = new ArrayList();
        
        Map companyCondition = getCompanyConditionList();
        List companyItems = (List) companyCondition.get("companyItems");
        
        result.add(CollectionUtils.map()
                .put("name", "公司")
                .put("code", "company")
                .put("type", ConditionType.TABLE.toString())
                .put("items", companyItems)
                .get()
        );
        List saleTypeItems = new ArrayList();
        Map<String, String> SaleType = SalesTrendAnalysisReportMain.SaleType;
        for (String key : SaleType.keySet()) {
            Map item = CollectionUtils.map().put("oid", key)
                    .put("name", SaleType.get(key)).get();
            // Only the key 2 starts selected. Option order follows the keySet order of the report
            // class's map.
            if(key.equals("2"))
                item.put("selected", "true");
            saleTypeItems.add(item);
        }
        
        result.add(CollectionUtils.map()
                .put("name", "销售类型")
                .put("code", "saleType")
                .put("type", ConditionType.TABLE.toString())
                .put("items", saleTypeItems)
                .get()
        );
        return result; 
    }
    /**
     * 销售构成分析
     */
    public List findSalesCompositionAnalysisFilter(Map conds) throws BfpException {
        // Offers the company, a DATETABLE of period presets with 本周 preselected, sale type with
        // key 2 preselected, and every amount component selected.
        List result = new ArrayList();
        
        Map companyCondition = getCompanyConditionList();
        List companyItems = (List) companyCondition.get("companyItems");
        
        result.add(CollectionUtils.map()
                .put("name", "公司")
                .put("code", "company")
                .put("type", ConditionType.TABLE.toString())
                .put("items", companyItems)
                .get()
        );
        String[] ds = {"今天", "昨天", "本周", "上周", "本月", "上月", "本季度", "上季度", "本年", "上年"};
        List dates = new ArrayList();
        for (int i = 0; i < ds.length; i++) {
            Map it = new HashMap();
            it.put("oid", i);
            it.put("name", ds[i]);
            // Only 本周 is marked, which carries oid 2 as its index. The oids are the indexes 0 to
            // 9, as in the other preset lists.
            if(ds[i].equals("本周"))
                it.put("selected", "true");
            dates.add(it);
        }
        result.add(CollectionUtils.map()
                .put("name", "统计日期")
                .put("code", "voucherDate")
                .put("type", ConditionType.DATETABLE.toString())
                .put("items", dates)
                .get()
        );
        
        List saleTypeItems = new ArrayList();
        Map<String, String> SaleType = SalesTrendAnalysisReportMain.SaleType;
        for (String key : SaleType.keySet()) {
            Map item = CollectionUtils.map().put("oid", key)
                    .put("name", SaleType.get(key)).get();
            if(key.equals("2"))
                item.put("selected", "true");
            saleTypeItems.add(item);
        }
        result.add(CollectionUtils.map()
                .put("name", "销售类型")
                .put("code", "saleType")
                .put("type", ConditionType.TABLE.toString())
                .put("items", saleTypeItems)
                .get()
        );
        
        Map<Short, String> amountComposition = OpeningStatisReportMain.AmountComposition;
        List amountItems = new ArrayList();
        for (Short value : amountComposition.keySet()) {
            amountItems.add(CollectionUtils.map()
                    .put("oid", String.valueOf(value))
                    .put("name", amountComposition.get(value))
                    .put("selected", "true")
                    .get() 
            );
        }
        
        result.add(CollectionUtils.map()
                .put("name", "金额组成")
                .put("code", "amountCom")
                .put("type", ConditionType.TABLE.toString())
                .put("multi", "true")
                .put("items", amountItems)
                .get()
        );
        return result; 
    }
    /**
     * 可售货源分析
     */
    public List findSaleableResourcesFilter(Map conds) throws BfpException {
        // Offers the company plus a sale dimension read from ResourcesAreaAnalysisMain.SaleType.
        // Here the key 1 is preselected, rather than the key 2 used by the trend and composition
        // filters.
        List result = new ArrayList();
        
        Map companyCondition = getCompanyConditionList();
        List companyItems = (List) companyCondition.get("companyItems");
        
        result.add(CollectionUtils.map()
                .put("name", "公司")
                .put("code", "company")
                .put("type", ConditionType.TABLE.toString())
                .put("items", companyItems)
                .get()
        );
        
        List saleTypeItems = new ArrayList();
        Map<String, String> SaleType = ResourcesAreaAnalysisMain.SaleType;
        for (String key : SaleType.keySet()) {
            Map item = CollectionUtils.map().put("oid", key)
                    .put("name", SaleType.get(key)).get();
            if(key.equals("1"))
                item.put("selected", "true");
            saleTypeItems.add(item);
        }
        
        result.add(CollectionUtils.map()
                .put("name", "可售维度")
                .put("code", "saleType")
                .put("type", ConditionType.TABLE.toString())
                .put("items", saleTypeItems)
                .get()
        );
        return result; 
    }
    
    /**
     * 有效价格分析
     */
    public List findValidPriceAnalysisFilter(Map conds) throws BfpException {
        // Offers the company, a single project preselected within the first company, and a
        // multi-select mode list from ValidPriceAnalysisMain.mode in which only the propertyType
        // key starts selected.
        List result = new ArrayList();
        
        Map companyCondition = getCompanyConditionList();
        List companyItems = (List) companyCondition.get("companyItems");
        String selectedCompanyOid = (String)companyCondition.get("selectedCompany");
        
        result.add(CollectionUtils.map()
                .put("name", "公司")
                .put("code", "company")
                .put("type", ConditionType.TABLE.toString())
                .put("items", companyItems)
                .get()
        );
                
        List projectItems = this.getProjectConditionList(selectedCompanyOid, false);
        result.add(CollectionUtils.map()
                .put("name", "项目")
                .put("code", "project")
                .put("type", ConditionType.TABLE.toString())
                .put("filterType", "company")
                .put("items", projectItems)
                .get()
        );
        
        List modeItems = new ArrayList();
        Map<String, String> mode = ValidPriceAnalysisMain.mode;
        // entrySet gives key and label together, unlike the keySet loops above that look each
        // label up again.
        for (Map.Entry<String, String> entry : mode.entrySet()) {
            Map item =CollectionUtils.map()
                    .put("oid", entry.getKey())
                    .put("name", entry.getValue())
                    .get();
            if(entry.getKey().equals("propertyType"))
                item.put("selected", "true");
            modeItems.add(item);
        }
        result.add(CollectionUtils.map()
                .put("name", "模式")
                .put("code", "mode")
                .put("multi", "true")
                .put("type", ConditionType.TABLE.toString())
                .put("items", modeItems)
                .get()
        );
        return result; 
    }
}
