/*
 * Builds a paged customer detail report over sales opportunities, with filter controls, grid
 * columns and Excel export. The filter values the user enters reach queryDataList as
 * ReportQueryData entries. That method turns each value into a SQL fragment and runs a two-branch
 * UNION ALL statement, once to count the rows and once to fetch the current page. Column names
 * from getTableTitle must match the aliases that statement selects. setQeruySchemeParam and
 * initComboboxDatas narrow the lookup prompts by storing a where fragment under
 * "promptParamCustomWhere" in the activity context. exportGrid can re-run the query over all rows
 * and writes the result to an .xlsx file through POIExcel.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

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
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * @Description : 客户说明明细表
 */

public class JingmaoCustomerDetailReportMain extends ReportJqMain {

    /*
     * 初始化查询条件
     */
    @Override
    public void setQeruySchemeParam() throws BfpException {
        // "component" names the lookup prompt that is requesting data, while "company" and
        // "project" carry the values the user has already chosen in the other filters.
        String component = this.getParameter("component");
        String company = this.getParameter("company");
        String project = this.getParameter("project");

        // In the project prompt, only projects of the chosen company are offered; with no company
        // chosen, no fragment is stored and the project list is not narrowed here.
        if ("project".equals(component))// 项目
        {
            if (!StringUtils.isEmpty(company)) {
                this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(escapeSqlLiteral(company)).append("' ").toString());
            }
        } else if ("salegroup".equals(component))// 分组
        {
            // With a project chosen, groups of that project and groups with no project are both
            // offered; the project value is escaped but its commas are not split, so it is matched
            // as one value inside in('...').
            if (!StringUtils.isEmpty(project)) {
                this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and (SaleGroupVO.project.oid in('").append(escapeSqlLiteral(project)).append("') ").append("or SaleGroupVO.project.oid is null)").toString());
            } else {
                // With no project chosen, only groups that belong to no project are offered.
                this.getBfpActivityContext().put("promptParamCustomWhere", " and SaleGroupVO.project is null ");
            }
        } else if ("saler".equals(component))// 置业顾问
        {
            String salegroup = this.getParameter("salegroup");
            String where = "";
            // Here the project may be a comma list: "p1,p2" is escaped and then becomes "p1','p2",
            // giving in('p1','p2'); members of groups with no project are kept as well.
            if (!StringUtils.isEmpty(project)) {
                where = new StringBuilder(where).append(" and (SaleGroupMemberLineVO.parent.project.oid in('").append(escapeSqlLiteral(project).replaceAll(",", "','")).append("') or SaleGroupMemberLineVO.parent.project.oid is null)").toString();
            }
            // A chosen sales group further limits the advisors to lines whose parent is that
            // group; both parts are optional and are joined with "and".
            if (!StringUtils.isEmpty(salegroup)) {
                where = new StringBuilder(where).append(" and SaleGroupMemberLineVO.parent='").append(escapeSqlLiteral(salegroup)).append("' ").toString();
            }
            // The fragment is stored even when empty, so any earlier fragment in the context is
            // replaced by "" for the advisor prompt.
            this.getBfpActivityContext().put("promptParamCustomWhere", where);

        } else if ("salechannel".equals(component))// 渠道
        {
            // The channel prompt is limited to channels of the chosen company, using the same
            // pattern as the project prompt.
            if (!StringUtils.isEmpty(company)) {
                this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and SaleChannelVO.company.oid='").append(escapeSqlLiteral(company)).append("' ").toString());
            }
        }
        // Each branch only writes to the activity context, and the base call runs last, so any
        // fragment stored above is already in place when it runs.
        super.setQeruySchemeParam();
    }

    /**
     * Doubles each single quote so a value can sit inside a '...' SQL literal, e.g. O'Neil becomes
     * O''Neil; null stays null, so callers still see it as empty.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /*
     * 公司更改后事件
     */
    @Override
    public void changeCompany() throws BfpException {
        super.changeCompany();
    }

    @Override
    public void initial() throws BfpException {
        super.initial();
    }


    /**
     * Builds the filter controls in display order. Each property name here is matched by name in
     * queryDataList, so a rename must be made in both places. The first six conditions are shown
     * as normal filters and the rest are marked as advanced.
     */
    public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList = new ArrayList<>();
        ReportCondition condition = null;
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
        // The company filter starts out set to the oid of the current company.
        condition.setDefalutValue(this.getCompany().getOid());
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        // 项目
        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        condition.setMulti(false);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectValiaSaleQuerty");
        variable.setDisplayProperty("name");
        // The project lookup stores the project's code rather than its oid, and that stored value
        // is what queryDataList compares with sj.FPROJECT.
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        // 姓名
        condition = new ReportCondition();
        condition.setProperty("customerName");
        condition.setLabel("姓名");
        condition.setNullProperty(true);
        condition.setDataType((short) 2);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        // 电话
        condition = new ReportCondition();
        condition.setProperty("customerPhone");
        condition.setLabel("电话");
        condition.setNullProperty(true);
        condition.setDataType((short) 2);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        // 业务组
        condition = new ReportCondition();
        condition.setProperty("salegroup");
        condition.setLabel("业务组");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        condition.setMulti(false);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("SaleGroupQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("oid");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        // 置业顾问
        condition = new ReportCondition();
        condition.setProperty("saler");
        condition.setLabel("置业顾问");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        // Several advisors can be picked here, but queryDataList puts the saler value into a
        // single "=" comparison against one member line.
        condition.setMulti(true);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("SaleStaffQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("oid");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        // 首接日期
        condition = new ReportCondition();
        // begindate and enddate are plain date inputs in yyyy-MM-dd form; queryDataList compares
        // them as strings with dates cut to the same 10-character form.
        condition.setProperty("begindate");
        condition.setLabel("首接日期");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

        // 至
        condition = new ReportCondition();
        condition.setProperty("enddate");
        condition.setLabel("至");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

        // 首接类型
        condition = new ReportCondition();
        condition.setProperty("obtainType");
        condition.setLabel("首接类型");
        // A hand-written select: "1" (--) adds no filter, "2" (来电) keeps opportunities whose
        // obtain type has FGETOPPORTUNITYTYPE = 1, and "3" (来访) keeps those with
        // FGETOPPORTUNITYTYPE = 2.
        StringBuffer sb3 = new StringBuffer();
        sb3.append("<select name ='obtainType' class='sel' style='width:120px;' >")
                .append("<option value='1'>--</option>");
        String selected2 = "";
        String selected3 = "";
        String selected4 = "";
        sb3.append(new StringBuilder("<option ").append(selected2).append(" value='2'>来电</option>").toString());
        sb3.append(new StringBuilder("<option ").append(selected3).append(" value='3'>来访</option>").toString());
        sb3.append("</select>");
        condition.setComp(sb3.toString());
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

        // 首接方式
        condition = new ReportCondition();
        condition.setProperty("followType");
        condition.setLabel("首接方式");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        condition.setMulti(true);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("FollowTypeQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

        // 客户等级
        condition = new ReportCondition();
        condition.setProperty("customerLevel");
        condition.setLabel("客户等级");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        condition.setAdvancedConditio(true);
        condition.setMulti(true);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("OpporunityLevelQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("oid");
        condition.setRelativeComp(variable);
        conditionList.add(condition);

        // 商机阶段
        condition = new ReportCondition();
        condition.setProperty("opporunitySalePhase");
        condition.setEnumProperty("opporunitySalePhase");
        condition.setLabel("客户状态");
        condition.setDataType((short) 3);
        condition.setNullProperty(true);
        condition.setMulti(true);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

        // 渠道分类
        condition = new ReportCondition();
        condition.setProperty("salechannel");
        condition.setLabel("渠道分类");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        condition.setMulti(true);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("SaleChannelQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

        // 客户来源
        condition = new ReportCondition();
        condition.setProperty("customerSource");
        condition.setLabel("客户来源");
        // "1" adds no filter, "2" keeps opportunities that have a sales channel, and "3" keeps
        // those with no channel.
        StringBuffer cs3 = new StringBuffer();
        cs3.append("<select name ='customerSource' class='sel' style='width:120px;' >")
                .append("<option value='1'>--</option>");
        String cs_selected2 = "";
        String cs_selected3 = "";
        cs3.append(new StringBuilder("<option ").append(cs_selected2).append(" value='2'>渠道</option>").toString());
        cs3.append(new StringBuilder("<option ").append(cs_selected3).append(" value='3'>非渠道</option>").toString());
        cs3.append("</select>");
        condition.setComp(cs3.toString());
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

        // 是否包含电转访客户
        condition = new ReportCondition();
        condition.setProperty("isTurnVisit");
        condition.setLabel("包含电转访客户");
        StringBuffer cs4 = new StringBuffer();
        // Unlike the other selects, "1" (否) is the default and does filter: queryDataList then
        // adds "1=0" to the second UNION branch, so the phone-to-visit rows are left out unless
        // "2" (是) is picked.
        cs4.append("<select name ='isTurnVisit' class='sel' style='width:120px;' >").append("<option value='1'>否</option>");
        cs4.append("<option value='2'>是</option>");
        cs4.append("</select>");
        condition.setComp(cs4.toString());
        condition.setAdvancedConditio(true);
        conditionList.add(condition);


        // 是否关闭
        condition = new ReportCondition();
        condition.setProperty("isClose");
        condition.setLabel("是否关闭");
        StringBuffer cs5 = new StringBuffer();
        cs5.append("<select name ='isClose' class='sel' style='width:120px;' >").append("<option value='1'>--</option>");
        String cs5_selected2 = "";
        String cs5_selected3 = "";
        // The option to preselect comes from "customerStatusCond" in the activity context: "2"
        // marks 是 and "3" marks 否, and any other value leaves "--" as the default.
        String customerStatusCond = this.getBfpActivityContext().get("customerStatusCond") == null ? ""
                : this.getBfpActivityContext().get("customerStatusCond").toString();
        if (StringUtils.isNotEmpty(customerStatusCond) && customerStatusCond.equals("2")) {//是
            cs5_selected2 = "selected";
        } else if (StringUtils.isNotEmpty(customerStatusCond) && customerStatusCond.equals("3")) {//否
            cs5_selected3 = "selected";
        }
        cs5.append(new StringBuilder("<option ").append(cs5_selected2).append(" value='2'>是</option>").toString());
        cs5.append(new StringBuilder("<option ").append(cs5_selected3).append(" value='3'>否</option>").toString());
        cs5.append("</select>");
        condition.setComp(cs5.toString());
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        return conditionList;
    }

    /*
     * 初始化查询结果
     */
    @Override
    public void queryData() throws BfpException {
        super.queryData();
    }

    /*
     * 报表表头
     */
    public List<ReportQueryTitle> getTableTitle() {
        // Each title's name must equal a column alias in the SQL of queryDataList, or that column
        // gets no values. The starting instance is replaced at once and is never added to the
        // list.
        List<ReportQueryTitle> list = new ArrayList<>();
        ReportQueryTitle tt = new ReportQueryTitle();

        tt = new ReportQueryTitle();
        tt.setDisplay("客户名称");
        tt.setName("customerName");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("联系电话");
        tt.setName("customerTel");
        // When the system parameter allowViewPhoneForReport is "true" and the user lacks the
        // viewPhone action on SaleOpporunity, the column is renamed to nullMobile, an alias the
        // query never selects, so the phone number is not filled in. When the parameter is not
        // "true", phones are always shown.
        if ("true".equals(SystemParametersUtil.getInstance().getValue("allowViewPhoneForReport"))) {
            boolean viewPhone = false;
            try {
                viewPhone = this.getActionAuthority("viewPhone", "SaleOpporunity");
            } catch (BfpException e) {
                e.printStackTrace();
            }
            if (!viewPhone) {
                tt.setName("nullMobile");
            }
        }
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("证件号码");
        tt.setName("customerId");
        // The ID column is gated by the same allowViewPhoneForReport parameter, but the check uses
        // the separate viewId action.
        if ("true".equals(SystemParametersUtil.getInstance().getValue("allowViewPhoneForReport"))) {
            boolean viewId = false;
            try {
                viewId = this.getActionAuthority("viewId", "SaleOpporunity");
            } catch (BfpException e) {
                e.printStackTrace();
            }
            if (!viewId) {
                tt.setName("nullCertificateID");
            }
        }
        tt.setWidth(140);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("证件地址");
        tt.setName("idAddress");
        tt.setWidth(200);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("通讯地址");
        tt.setName("linkAddress");
        tt.setWidth(200);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("联系人");
        tt.setName("ownerName");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("联系人电话");
        tt.setName("ownerMobile");
        // The contact's mobile follows the same viewPhone rule as the customer phone and is masked
        // as nullOwnerMobile.
        if ("true".equals(SystemParametersUtil.getInstance().getValue("allowViewPhoneForReport"))) {
            boolean viewPhone = false;
            try {
                viewPhone = this.getActionAuthority("viewPhone", "SaleOpporunity");
            } catch (BfpException e) {
                e.printStackTrace();
            }
            if (!viewPhone) {
                tt.setName("nullOwnerMobile");
            }
        }
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("首接方式");
        tt.setName("firstFollow");
        tt.setWidth(65);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("首接日期");
        tt.setName("firstDate");
        tt.setWidth(80);
        list.add(tt);

        // turnVisit and turnVisitDate are constants in the first UNION branch ('否' and '') and
        // take real values only in the second branch.
        tt = new ReportQueryTitle();
        tt.setDisplay("电转访客户");
        tt.setName("turnVisit");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("电转访日期");
        tt.setName("turnVisitDate");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("客户等级");
        tt.setName("levelName");
        tt.setWidth(80);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("客户状态");
        tt.setName("salePhase");
        tt.setWidth(65);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("渠道分类");
        tt.setName("channelName");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("业务组");
        tt.setName("saleGroup");
        tt.setWidth(110);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("置业顾问");
        tt.setName("saler");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("最近跟进日期");
        tt.setName("lastDate");
        tt.setWidth(85);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("最近跟进内容");
        tt.setName("lastContent");
        tt.setWidth(150);
        list.add(tt);

        return list;
    }

    /*
     * 获取表格数据
     */
    @SuppressWarnings("unchecked")
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        // Each filter starts as null, and any filter the user left blank stays null, so its
        // fragment below becomes "".
        String company = null;
        String project = null;
        String customerName = null;
        String customerPhone = null;
        String salegroup = null;
        String saler = null;
        String begindate = null;
        String enddate = null;
        String obtainType = null;
        String followType = null;
        String customerLevel = null;
        String opporunitySalePhase = null;
        String salechannel = null;
        String customerSource = null;
        String isTurnVisit = null;
        String isClose = null;
        // The shared pager supplies the page size and page number and gets the total back at the
        // end; exportGrid changes it temporarily to fetch every row.
        Page page = this.getPager();

        if (queryDataList != null) {
            Iterator<ReportQueryData> it = queryDataList.iterator();
            while (it.hasNext()) {
                ReportQueryData qd = it.next();
                // Null or empty values are skipped, and properties with no matching branch are
                // ignored; a repeated property keeps the value that came last.
                if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
                    continue;
                }
                if ("company".equals(qd.getProperty())) {
                    company = (String) qd.getQueryValue();
                } else if ("project".equals(qd.getProperty())) {
                    project = (String) qd.getQueryValue();
                } else if ("begindate".equals(qd.getProperty())) {
                    begindate = (String) qd.getQueryValue();
                } else if ("enddate".equals(qd.getProperty())) {
                    enddate = (String) qd.getQueryValue();
                } else if ("salegroup".equals(qd.getProperty())) {
                    salegroup = (String) qd.getQueryValue();
                } else if ("saler".equals(qd.getProperty())) {
                    saler = (String) qd.getQueryValue();
                } else if ("customerName".equals(qd.getProperty())) {
                    customerName = (String) qd.getQueryValue();
                } else if ("customerPhone".equals(qd.getProperty())) {
                    customerPhone = (String) qd.getQueryValue();
                } else if ("obtainType".equals(qd.getProperty())) {
                    obtainType = (String) qd.getQueryValue();
                } else if ("followType".equals(qd.getProperty())) {
                    followType = (String) qd.getQueryValue();
                } else if ("customerLevel".equals(qd.getProperty())) {
                    customerLevel = (String) qd.getQueryValue();
                } else if ("opporunitySalePhase".equals(qd.getProperty())) {
                    opporunitySalePhase = (String) qd.getQueryValue();
                } else if ("salechannel".equals(qd.getProperty())) {
                    salechannel = (String) qd.getQueryValue();
                } else if ("customerSource".equals(qd.getProperty())) {
                    customerSource = (String) qd.getQueryValue();
                } else if ("isTurnVisit".equals(qd.getProperty())) {
                    isTurnVisit = (String) qd.getQueryValue();
                } else if ("isClose".equals(qd.getProperty())) {
                    isClose = (String) qd.getQueryValue();
                }

            }
        }
        Map rs = new HashMap();

        // These values go inside quoted literals below. customerName, customerPhone and
        // opporunitySalePhase are escaped where they are used, and obtainType, customerSource and
        // isClose are only compared with fixed strings.
        company = escapeSqlLiteral(company);
        project = escapeSqlLiteral(project);
        salegroup = escapeSqlLiteral(salegroup);
        saler = escapeSqlLiteral(saler);
        begindate = escapeSqlLiteral(begindate);
        enddate = escapeSqlLiteral(enddate);
        customerLevel = escapeSqlLiteral(customerLevel);
        salechannel = escapeSqlLiteral(salechannel);
        followType = escapeSqlLiteral(followType);

        // Every fragment starts with " and ", so it can be appended after the fixed WHERE
        // condition in any order.
        String companyCond = StringUtils.isEmpty(company) ? ""
                : new StringBuilder(" and sj.fcompanyOid='").append(company).append("' ").toString();
        // Always applied: only opportunities whose project appears in the rows returned by the
        // database function getProjectAuthorizeTable for the current user's code are kept.
        String projectCond = new StringBuilder(" and sj.fProject in (select foid from getProjectAuthorizeTable('")
                .append(escapeSqlLiteral(this.getUser().getCode())).append("')) ").toString();
        // 自由输入的文本中的单引号需转义
        String customerNameCond = StringUtils.isEmpty(customerName) ? ""
                : new StringBuilder(" and kh.fname like '%").append(customerName.replace("'", "''")).append("%' ").toString();
        // The phone text is matched as a substring of the office, home, mobile and spare numbers,
        // with any one match enough; e.g. "138" matches a mobile of 13800001111.
        String escapedPhone = customerPhone == null ? null : customerPhone.replace("'", "''");
        String customerPhoneCond = StringUtils.isEmpty(customerPhone) ? ""
                : new StringBuilder(" and (kh.FOFFICETEL like '%").append(escapedPhone)
                .append("%' or kh.FHOMETEL like '%").append(escapedPhone).append("%' or kh.FMOBILE like '%")
                .append(escapedPhone).append("%' or kh.fspareTel like '%").append(escapedPhone)
                .append("%') ")
                .toString();
        // salegroup is a single oid compared with "=".
        String salegroupCond = StringUtils.isEmpty(salegroup) ? ""
                : new StringBuilder(" and sj.FSALEGROUP = '").append(salegroup).append("'").toString();
        // The saler value is an oid of a tSaleGroupMemberLine row; the subquery maps it to that
        // line's FPROJECTSTAFF, which is then compared with the opportunity's sales staff.
        String salerCond = StringUtils.isEmpty(saler) ? ""
                : new StringBuilder(
                " and sj.FSALES = (select top 1 FPROJECTSTAFF from tSaleGroupMemberLine Where fOid = '")
                .append(saler).append("')")
                .toString();
        // The first branch filters on the first-contact date. Both sides are 10-character
        // yyyy-MM-dd strings, so the string comparison follows date order and both ends are
        // inclusive.
        String begincond = StringUtils.isEmpty(begindate) ? ""
                : new StringBuilder(" and Convert(varchar(10),sj.FFIRSTDATE,21) >= '").append(begindate).append("'")
                .toString();
        String endcond = StringUtils.isEmpty(enddate) ? ""
                : new StringBuilder(" and Convert(varchar(10),sj.FFIRSTDATE,21) <= '").append(enddate).append("'")
                .toString();
        // The second branch filters on the date of the earliest qualifying trace instead, so a
        // customer first met before the range but switched to a visit within it still appears
        // there.
        String begincond2 = StringUtils.isEmpty(begindate) ? ""
                : new StringBuilder(" and Convert(varchar(10),gj.FTRACEDATE,21) >= '").append(begindate).append("'")
                .toString();
        String endcond2 = StringUtils.isEmpty(enddate) ? ""
                : new StringBuilder(" and Convert(varchar(10),gj.FTRACEDATE,21) <= '").append(enddate).append("'")
                .toString();
        // Option "2" maps to type code 1 and "3" to code 2. In the second branch, where
        // sjfs.FGETOPPORTUNITYTYPE = 1 is already fixed, picking "3" adds "= 2", which leaves that
        // branch empty.
        String obtainTypeCond = "";
        if (StringUtils.isNotEmpty(obtainType) && obtainType.equals("2")) {
            obtainTypeCond = " and sjfs.FGETOPPORTUNITYTYPE = 1 ";
        } else if (StringUtils.isNotEmpty(obtainType) && obtainType.equals("3")) {
            obtainTypeCond = " and sjfs.FGETOPPORTUNITYTYPE = 2 ";
        }
        // Any other value, including "1", leaves this fragment empty.
        String customerSourceCond = "";
        if (StringUtils.isNotEmpty(customerSource) && customerSource.equals("2")) {
            customerSourceCond = " and sj.FSALECHANNEL is not null ";
        } else if (StringUtils.isNotEmpty(customerSource) && customerSource.equals("3")) {
            customerSourceCond = " and sj.FSALECHANNEL is null ";
        }
        String customerStatusCond = "";

        // 2是 即 关闭   7 8   3是否
        if (StringUtils.isNotEmpty(isClose) && isClose.equals("2")) {
            // "2" keeps opportunities with FSTATUS 7 or 8, "3" keeps all other statuses, and "1"
            // or empty adds no condition.
            customerStatusCond = " and sj.FSTATUS in (7,8) ";
        } else if (StringUtils.isNotEmpty(isClose) && isClose.equals("3")) {
            customerStatusCond = " and sj.FSTATUS not in (7,8) ";
        }

        // Only the second branch takes this fragment; "1=0" makes that branch return no rows.
        String isTurnVisitCond = "";
        if (StringUtils.isNotEmpty(isTurnVisit) && isTurnVisit.equals("1")) {
            isTurnVisitCond = " and 1=0 ";
        }
        // A comma list becomes a quoted IN list: "a,b" becomes in ('a','b'); the value was already
        // escaped above.
        String CustomerLevelCond = StringUtils.isEmpty(customerLevel) ? ""
                : new StringBuilder(" and sj.fOPPORUNITYLEVEL in (").append("'")
                .append(customerLevel.replace(",", "','")).append("'").append(")").toString();
        // Built the same way, but the escaping is done here because this value skips the batch
        // escaping above.
        String opporunitySalePhasecond = StringUtils.isEmpty(opporunitySalePhase) ? ""
                : new StringBuilder(" and sj.fopporunitySalePhase in ('")
                .append(escapeSqlLiteral(opporunitySalePhase).replace(",", "','")).append("') ")
                .toString();
        String salechannelcond = StringUtils.isEmpty(salechannel) ? ""
                : new StringBuilder(" and sj.fsaleChannel in (").append("'").append(salechannel.replace(",", "','"))
                .append("'").append(")").toString();
        // In the first branch, the selected follow types are matched against the opportunity's
        // obtain type; StringUtils.commaStrToSqlInValue turns the comma list into the IN list.
        String followTypeCon = StringUtils.isEmpty(followType) ? ""
                : new StringBuilder(" and sj.FOBTAINTYPE in ").append(StringUtils.commaStrToSqlInValue(followType))
                .toString();
        // In the second branch, the same follow types are matched against the type of the earliest
        // qualifying trace instead.
        String followTypeCon2 = StringUtils.isEmpty(followType) ? ""
                : new StringBuilder(" and gj.FTRACETYPENEW in ").append(StringUtils.commaStrToSqlInValue(followType))
                .toString();

        //sql 语句
        String sql = new StringBuilder("Select kh.fName as customerName")
                .append(",kh.FOFFICETEL as customerTel,kh.FCERTIFICATEID as customerId,lxr.ownerName,lxr.ownerMobile,kh.FCERTIFICATEADDRESS as idAddress,kh.FADDRESS as linkAddress, ").append("\tsjfs.fName as firstFollow,Convert(varchar(10),sj.FFIRSTDATE,21) as firstDate,'否' as turnVisit,'' as turnVisitDate,lv.fName as levelName,jd.FNAME as salePhase,qd.fName as channelName, ").append("\txsz.fName as saleGroup,xsy.TNAME as saler,Convert(varchar(10),sj.FLASTCONTACTDATE,21) as lastDate,sj.FlastContactContent as lastContent from TSALEOPPORUNITY sj  ")
                .append("Inner Join TCUSTOMER kh On sj.FCUSTOMER = kh.fOid ").append("Left Join ( ").append("\tSelect t.fOid,ownerName= stuff((select distinct ',' + fName from  TCUSTOMERCONTACTLINE where fparent = t.fOid for xml path('')),1,1,''), ").append("\t\townerMobile= stuff((select distinct ',' + FMOBILE from  TCUSTOMERCONTACTLINE where fparent = t.fOid for xml path('')),1,1,'') ").append("\tfrom TCUSTOMER t Where t.FPROJECT = '").append(project)
                .append("' ").append("\tGroup by t.fOid ").append(") lxr On kh.fOid = lxr.fOid ")
                .append("Left Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid ").append("Left Join TFOLLOWTYPE sjfs On sj.FOBTAINTYPE = sjfs.fOid ").append("left Join TSALEGROUP xsz On sj.FSALEGROUP = xsz.fOid ")
                .append("Left Join TSYSCORESTAFF xsy On sj.FSALES = xsy.TOID ").append("Left Join TOPPORUNITYLEVEL lv On sj.FOPPORUNITYLEVEL = lv.fOid ")
                .append("Left Join TMEnumerationLiteral jd On sj.FOPPORUNITYSALEPHASE = jd.FID and jd.FMENUMERATIONTYPE = 'AD1702271708592701' ")
                .append("Where sj.FPROJECT = '").append(project).append("' ").append(companyCond).append(projectCond)
                .append(salegroupCond).append(salerCond).append(begincond).append(endcond)
                .append(obtainTypeCond).append(customerSourceCond).append(CustomerLevelCond)
                .append(opporunitySalePhasecond).append(salechannelcond).append(followTypeCon)
                .append(customerNameCond).append(customerPhoneCond).append(customerStatusCond).append("Union All ").append("Select kh.fName as customerName")
                .append(",kh.FOFFICETEL as customerTel,kh.FCERTIFICATEID as customerId,lxr.ownerName,lxr.ownerMobile,kh.FCERTIFICATEADDRESS as idAddress,kh.FADDRESS as linkAddress, ").append("\tsjfs.fName as firstFollow,Convert(varchar(10),sj.FFIRSTDATE,21) as firstDate,'是' as turnVisit,Convert(varchar(10),gj.FTRACEDATE,21) as turnVisitDate,lv.fName as levelName,jd.FNAME as salePhase,qd.fName as channelName, ").append("\txsz.fName as saleGroup,xsy.TNAME as saler,Convert(varchar(10),sj.FLASTCONTACTDATE,21) as lastDate,sj.FlastContactContent as lastContent ")
                .append("from TSALEOPPORUNITY sj  ").append("Inner Join TCUSTOMER kh On sj.FCUSTOMER = kh.fOid ").append("Left Join ( ")
                .append("\tSelect t.fOid,ownerName= stuff((select distinct ',' + fName from  TCUSTOMERCONTACTLINE where fparent = t.fOid for xml path('')),1,1,''), ")
                .append("\t\townerMobile= stuff((select distinct ',' + FMOBILE from  TCUSTOMERCONTACTLINE where fparent = t.fOid for xml path('')),1,1,'') ")
                .append("\tfrom TCUSTOMER t Where t.FPROJECT = '").append(project).append("' ").append("\tGroup by t.fOid ").append(") lxr On kh.fOid = lxr.fOid ").append("Left Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid ")
                .append("Inner Join TFOLLOWTYPE sjfs On sj.FOBTAINTYPE = sjfs.fOid ").append("left Join TSALEGROUP xsz On sj.FSALEGROUP = xsz.fOid ")
                .append("Left Join TSYSCORESTAFF xsy On sj.FSALES = xsy.TOID ").append("Left Join TOPPORUNITYLEVEL lv On sj.FOPPORUNITYLEVEL = lv.fOid ")
                .append("Left Join TMEnumerationLiteral jd On sj.FOPPORUNITYSALEPHASE = jd.FID and jd.FMENUMERATIONTYPE = 'AD1702271708592701' ")
                .append("Inner Join ( ").append("\tSelect gj.FSALEOPPORUNITY,gj.FTRACEDATE,gj.FTRACETYPENEW,ROW_NUMBER () Over (Partition by gj.FSALEOPPORUNITY Order by FTRACEDATE) RowNum from TSALEOPPORUNITYTRACE gj ")
                .append("Inner Join TFOLLOWTYPE gjfs On gj.FTRACETYPENEW = gjfs.fOid Where gjfs.FGETOPPORTUNITYTYPE = 2 ")
                .append(") gj On sj.fOid = gj.FSALEOPPORUNITY and RowNum = 1 ")
                .append("Where sj.FPROJECT = '").append(project).append("' and sjfs.FGETOPPORTUNITYTYPE = 1 ")
                .append(companyCond).append(projectCond).append(salegroupCond).append(salerCond).append(begincond2)
                .append(endcond2).append(obtainTypeCond).append(customerSourceCond).append(CustomerLevelCond)
                .append(opporunitySalePhasecond).append(salechannelcond).append(followTypeCon2)
                .append(isTurnVisitCond).append(customerNameCond).append(customerPhoneCond)
                .append(customerStatusCond).toString();
        // The statement assembled above is a UNION ALL of two selects with the same columns. The
        // first returns each matching opportunity with turnVisit '否'. The second returns again
        // those opportunities whose obtain type has FGETOPPORTUNITYTYPE = 1 and that have a trace
        // typed FGETOPPORTUNITYTYPE = 2. ROW_NUMBER per opportunity, ordered by FTRACEDATE and
        // kept at RowNum = 1, takes only the earliest such trace, so each one appears at most once
        // there, marked '是' with that date. An opportunity can therefore appear in both branches.
        BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
        // The total is found by running the whole statement without paging and counting the rows.
        // In both branches, the lxr table uses stuff(... for xml path('')) to join each project
        // customer's distinct contact names and mobiles into comma lists without a leading comma.
        List ds = this.findBySQL(sql);
        rs.put("totalNumber", ds.size());
        // Only the requested page is fetched, ordered by firstDate newest first; firstDate is a
        // yyyy-MM-dd string, so text order is date order.
        List data = dao.findBySQLPage(sql, " firstDate desc ", page.getPageSize(), page.getCurrentPage());
        rs.put("rows", data);
        // rs was created above and totalNumber was just stored, so this always reads the counted
        // size.
        int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0
                : ((Integer) rs.get("totalNumber")).intValue();
        page.setTotalNumber(totalNumber);
        // autoCalculate runs after setTotalNumber so the page values derived from the total are
        // recomputed with the new count.
        page.autoCalculate();
        // The returned list holds only the rows of the current page.
        List list = (rs == null ? null : (java.util.List) rs.get("rows"));
        return list;
    }

    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        // The base grid model is kept and extended: a footer row is enabled, row selection
        // checkboxes are turned off, and row numbers are shown.
        JSONObject setting = super.getJqGridModel(params);
        setting.put("footer", true);
        setting.put("multiselect", false);
        setting.put("rownumbers", true);
        return setting;
    }

    public int getPageSize() {
        // The grid shows 100 rows per page; exportGrid overrides this only while it re-queries for
        // a full export.
        return 100;
    }

    @Override
    protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
        // Only the project lookup is adjusted; every property, including project, then goes on to
        // the base implementation.
        if (property.equals("project"))// 项目
        {
            String companyOid = this.getCompany().getOid();
            // Only when the current company oid is exactly "_DefaultCompanyOId" are the projects
            // the staff member is authorized for added with "or"; for other companies nothing is
            // changed here.
            if (!StringUtils.isEmpty(companyOid) && "_DefaultCompanyOId".equals(companyOid)) {
                // 设置员工关联的项目权限
                String projectids = SaleManagementUtils.getProjectAuthorizeOidsByStaff(this.getUser().getStaff());
                if (!StringUtils.isEmpty(projectids)) {
                    // projectids is appended right after "in", so it must already be a SQL list in
                    // parentheses; an empty result adds nothing.
                    this.getBfpActivityContext().put("promptParamCustomWhere",
                            new StringBuilder(" or ProjectVO.oid in ").append(projectids).toString());
                }
            }
        }
        return super.initComboboxDatas(property, mQueryScheme);
    }

    public void exportGrid() throws BfpException {
        // isCurrentPage is true when this activity's code is one of the comma-separated entries of
        // the exportCurrentPage system parameter.
        String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
        boolean isCurrentPage = false;
        if (!StringUtils.isEmpty(settings)) {
            isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
        }
        // exportPage chooses the scope: "all", "currentPage", or "currentPageForce", which exports
        // the current page even when the activity is not listed in exportCurrentPage.
        boolean all = "all".equals(this.getParameter("exportPage")) ? true : false;
        boolean currentPage = "currentPage".equals(this.getParameter("exportPage")) ? true : false;
        if ("currentPageForce".equals(this.getParameter("exportPage"))) // 强制出口当前页
        {
            isCurrentPage = true;
            currentPage = true;
        }
        String property = this.getParameter("property");
        property = (property == null) ? "" : property;

        // Uses the grid settings cached for this property when present; otherwise the model is
        // rebuilt with getJqGridModel.
        JSONObject setting = (JSONObject) this.getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
        if (setting == null) {
            setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
        }

        Map tb = null;
        Page page = getPager();
        int cp = page.getCurrentPage();
        int ps = page.getPageSize();
        String dataKey = (String) setting.get("dataKey");
        // The rows on screen are saved now so the finally block can put them back after a full
        // re-query overwrites them.
        List oldList = (List) this.getBfpActivityContext().get(dataKey);
        try {
            // 导出全部数据时重新查询
            if (!isCurrentPage || (all && !currentPage)) {
                page.setCurrentPage(0);
                // Page 0 with a page size of Integer.MAX_VALUE makes queryData fetch all rows in
                // one page.
                page.setPageSize(Integer.MAX_VALUE);
                page.autoCalculate();
                queryData();
            }
            // Read after any re-query, so it holds either all rows or the shown page.
            List dataList = (List) this.getBfpActivityContext().get(dataKey);
            tb = (Map) this.getJqGridJsonData(setting, dataList, page);
        } finally {
            // The pager and the cached rows are always restored, even if the query or the
            // conversion throws, so the on-screen grid keeps its page.
            page.setCurrentPage(cp);
            page.setPageSize(ps);
            page.autoCalculate();
            this.getBfpActivityContext().put(dataKey, oldList);
        }
        // With a property, the class code becomes "<code>.<property>", which selects the sheet
        // model for that sub-grid.
        String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode()
                : new StringBuilder(String.valueOf(this.getMClassCode())).append(".").append(property).toString();
        // tb is null only if getJqGridJsonData returned null, and then the sheet is built with
        // null rows.
        Map sheetData = this.getSheetData(this.getMActivity().getName(), mClassCode, setting,
                tb == null ? null : (java.util.List) tb.get("rows"));
        // 生成导出文件
        String filePath = this.exportGrid(new StringBuilder(String.valueOf(this.getMActivityCode())).append("_data").toString(), CollectionUtils.list(sheetData));
        // The download URL of the file is handed back to the page under exportFilePath.
        this.addInitData("exportFilePath", filePath);

    }

    public String exportGrid(String fileName, List sheetDatas) throws BfpException {
        // This check runs before the try block, so an empty or null list raises
        // IllegalArgumentException directly instead of a wrapped BfpException.
        if (sheetDatas == null || sheetDatas.isEmpty()) {
            throw new IllegalArgumentException("the parameter is invalid!");
        }
        POIExcel tool = null;
        try {
            String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
            // One leading slash or backslash is dropped so the temp directory is joined under the
            // host's real path rather than read as an absolute path.
            tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
            // A fresh uuid directory per export means two exports with the same file name do not
            // overwrite each other; e.g. "<realPath>tmp/<uuid>/ACT_data.xlsx".
            String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath()))
                    .append(tempfile)
                    .append(File.separator)
                    .append(StringUtils.uuid())
                    .append(File.separator)
                    .append(fileName)
                    .append(".xlsx")
                    .toString();
            tool = POIExcel._instance();
            tool.createExcel(filePath);
            // 创建工作表
            Iterator it = sheetDatas.iterator();
            Map sheetData = null;
            while (it.hasNext()) {
                sheetData = (Map) it.next();
                String sheetName = (String) sheetData.get("sheetName");
                // Every map in the list becomes one sheet, created in list order under its
                // "sheetName".
                tool.createSheet(sheetName);

                // 设置列宽
                Map setting = (Map) sheetData.get("setting");
                // Column i of the sheet takes its pixel width and hidden flag from entry i of
                // colModelTemp; entries without a width keep the default width.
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

                List rows = (java.util.List) sheetData.get("rows");

                // 设置列行数据
                Map row, cell;
                // Row i of the list is written to sheet row i; null rows and null cells are
                // skipped, which leaves blank gaps rather than shifting later rows up.
                for (int i = 0; i < rows.size(); i++) {
                    row = (Map) rows.get(i);
                    if (row != null) {
                        List cells = (List) row.get("cells");
                        String cellstyle = (String) row.get("cellstyle");
                        for (int j = 0; j < cells.size(); j++) {
                            cell = (Map) cells.get(j);
                            if (cell != null) {
                                // The row's cellstyle comes first and a cell style is added after
                                // a ";", e.g. "a" and "b" give "a;b"; with no row style, the
                                // result starts with ";".
                                String style = (cellstyle == null ? "" : cellstyle);
                                style = cell.get("style") == null ? style
                                        : new StringBuilder(String.valueOf(style)).append(";")
                                        .append(cell.get("style"))
                                        .toString();
                                tool.setValue(i, j, cell.get("value"), style);
                            }
                        }
                        // The row style is set after the row's cells are written.
                        tool.setRowStyle(i, (String) row.get("style"));
                    }
                }

                // 是否保护设置
                boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
                // Protected sheets use the password held in the system parameter tkey.
                if (protection) {
                    String password = SystemParametersUtil.getInstance().getValue("tkey");
                    tool.setSheetProtection(password);
                }
            }
            // 创建冻结窗格
            tool.setCreateFreezePane(3, 3, 1, 3);

            // The workbook is saved to the path given to createExcel.
            File file = tool.save();
            // The host's real path is removed from the file's absolute path and backslashes become
            // forward slashes, leaving a path relative to the host URL that is joined with "/".
            String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
            return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/")
                    .append(url.replace("\\", "/"))
                    .toString();
        } catch (Exception e) {
            // Any failure in creating or writing the file, including a BfpException, is rethrown
            // as a BfpException with the same message.
            e.printStackTrace();
            throw new BfpException(e.getMessage(), e);
        } finally {
            try {
                // The tool is closed on both success and failure, and an IOException from close is
                // only printed, so it never hides the result or the original error.
                if (tool != null) {
                    tool.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
