/*
 * Backs a report screen that lists project plan lines as a tree, combining special-plan lines with
 * the master-plan lines linked to them, for one company and project at a time. getConditionList
 * declares the search inputs, and queryDataList turns the submitted values (via toParameterMap)
 * into SQL Server text and runs it through the findBySQL and findDataByStatusAndAdjustValue
 * services. It then adds any missing ancestor rows, sorts by struId and sets leaf flags with
 * findLineNextLayer and setSubCode, and finally adds cell colours, duration deltas, status names
 * and KPI scores. getTableTitle builds the column list from a JSON config and hides score columns
 * according to the company's settings. exportToExcel reuses those titles and the rows the query
 * left in the activity context.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import ognl.Ognl;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

/**
 * Report action for the project plan summary; every customised behaviour lives in overrides of
 * ReportJqMain hooks and in the extra action methods called from the page.
 */
public class ProjectPlanSummaryMain extends
        ReportJqMain {

    private static final long serialVersionUID = 1L;

    /**
     * Reports Integer.MAX_VALUE as the page size, so a page holds every row the query returns and
     * the whole tree of parents and children is delivered together.
     */
    public int getPageSize() {
        return Integer.MAX_VALUE;
    }

    /**
     * Switches the active company to the one whose oid arrives in the company parameter. It
     * searches only the company list cached under initialData in the activity context. If the
     * parameter is empty, the list is absent or no entry matches, the current company stays
     * unchanged.
     */
    public void changeCompany() throws BfpException {
        setUiEvent(true);
        String companyoid = getParameter("company");
        CompanyVO company = null;
        if(!StringUtils.isEmpty(companyoid)){
            // The candidate companies come from data loaded earlier into the activity context, not
            // from a fresh lookup, so a company missing from that list can't be selected.
            Map initialdata = (Map)getBfpActivityContext().get("initialData");
            if(initialdata!=null){
                List list = (List)initialdata.get("company");
                if(list!=null){
                    for(Object item : list){
                        // The instanceof check skips entries of other types, and the first
                        // CompanyVO with an equal oid wins.
                        if(item instanceof CompanyVO && companyoid.equals(((CompanyVO)item).getOid())){
                            company = (CompanyVO)item;
                            break;
                        }
                    }
                }
                if(company!=null){
                    setCompany(company);
                }
            }
        }
        // Reports true to the page in every case, including when no company matched and nothing
        // changed.
        addInitData("returnValue", true);
    }

    /**
     * Delegates unchanged to the parent, so combobox data for every property comes from the
     * standard query scheme lookup.
     */
    @Override
    protected List initComboboxDatas(String property, MQueryScheme mQueryScheme)
        throws BfpException
    {
        return super.initComboboxDatas(property, mQueryScheme);
    }

    @Override
    public void setQeruySchemeParam() throws BfpException {
        // Expects the component parameter to be present, because equals is called on the value
        // directly. The responseDepart branch below does nothing, so every component ends up in
        // the parent implementation.
        String component = getParameter("component");
        if (component.equals("responseDepart")) {//简单笔记：如果在搜索框中查询到责任部门字段
        }
        super.setQeruySchemeParam();
    }

    /**
     * Returns the toolbar actions for the current company's activity, ordered by seqNo and limited
     * to a fixed set of nine action codes. It returns an empty list when the activity has no
     * actions.
     */
    public List getActionList(){
        List actionList = new ArrayList();
        List mActivityActionList = getMActivity(getCompany()).getMActivityActionList();

        /* 按序号排序 */
        if(mActivityActionList!=null){
            // Sorts the activity's own list in place, so the ascending seqNo order stays on that
            // list after this call.
            Collections.sort(mActivityActionList, new Comparator(){
                public int compare(Object o1, Object o2) {
                    return ((MActivityAction)o1).getSeqNo() - ((MActivityAction)o2).getSeqNo();
                }
            });
            for(int i=0; mActivityActionList!=null && i<mActivityActionList.size(); i++){
                MActivityAction action = (MActivityAction)mActivityActionList.get(i);
                // Keeps an action only if its code is one of the whitelisted codes. Because the
                // loop walks the sorted list, the result keeps the seqNo order.
                if ("KeyNodeView".equals(action.getMAction().getCode()) || "fullFactorView".equals(action.getMAction().getCode()) || "showNetWork"
                        .equals(action.getMAction().getCode()) || "showGTChart".equals(action.getMAction().getCode()) || "KeyCruxRoute"
                                                                                                                                 .equals(action
                                                                                                                                             .getMAction().getCode())
                    || "AuditProjectPlanSummaryCreate".equals(action.getMAction().getCode())
                    || "AuditProjectPlanSummaryList".equals(action.getMAction().getCode()) || "exportToExcelAll".equals(action.getMAction().getCode()) || "viewDetail"
                    .equals(action.getMAction().getCode())) {
                    actionList.add(action);
                }
            }
        }
        return actionList;
    }

    /**
     * Fetches the permissionDomain bean and calls initial with the current login number on every
     * call, so the returned domain is set up for the user making the request.
     */
    protected IPermissionDomain getPermissionDomain() {
        IPermissionDomain permissionDomain = (IPermissionDomain)BeanFactoryUtil._singleton().getBean("permissionDomain");
        permissionDomain.initial(getLoginNo());
        return permissionDomain;
    }

    // 转义SQL字符串中的单引号
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays inside a quoted SQL literal; for example,
        // O'Neil becomes O''Neil. A null value is returned as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 重写父方法，汇总部门条件下拉框需根据项目联动处理
     */
    @Override
    public String getConditionHTML() throws BfpException {
        String conditionHTML = "";
        String property = getParameter("condition");
        if (StringUtils.isNotEmpty(property) && property.equals("responseDepart")) {
            String project = getParameter("project");
            // Lists organisation units with FTYPE 2 that appear as the responsible department of
            // TProjectPlan rows with FplanType 2 for the given project value. The rows are ordered
            // by oid so the option order is stable.
            String sql = "select foid as oid,FNAME as name from torgunit  where FTYPE=2 and foid in ( select fresponseDepart from TProjectPlan where FplanType=2 and FPROJECT = '" +
            escapeSql(project) + "' " + " )" + " order by foid ";
            List list = ( List<Map> )findBySQLMap(sql);
            if (CollectionUtils.isNotEmpty(list)) {
                String conditionHTMLcentor = "";
                for (Iterator it = list.iterator(); it.hasNext();) {
                    Map map = (Map)it.next();
                    // Each row must carry non-null oid and name columns, because toString is
                    // called on both. Each option puts the oid in both value and t_id and leaves
                    // t_pid empty, which builds a flat, one-level list.
                    String oid = map.get("oid").toString();
                    String name = map.get("name").toString();

                    conditionHTMLcentor +=
                        "<option value='" + oid + "' t_id='" + oid + "' t_pid=''>" + name + "</option>";
                }
                // The select wrapper is built only when at least one department was found, so a
                // project with no matching departments yields an empty string. The inline script
                // calls freshSelecter on the new element so the page turns it into its
                // multi-select widget.
                conditionHTML = "<div class='label' style='width:90px;'>汇总部门</div><div class='item' >" +
                "<select style='width:120px' class='sel' id='responseDepart' name='responseDepart' multiple='true' >" +
                conditionHTMLcentor + "</select>" +
                "<script>freshSelecter(document.all('responseDepart'));</script></div>";
            }
            // conditionHTML is never null at this point, so the empty string is also written to
            // the response when no departments were found.
            if (conditionHTML != null) {
                try {
                    // The encoding is set before getWriter is obtained; under the Servlet API,
                    // setting it afterwards would not affect the writer's encoding.
                    getResponse().setCharacterEncoding("utf-8");
                    getResponse().getWriter().print(conditionHTML);
                } catch (IOException e) {
                    // Write failures are printed and swallowed, and the HTML is still returned to
                    // the caller.
                    e.printStackTrace();
                }
            }
        } else {
            conditionHTML = super.getConditionHTML();
        }
        return conditionHTML;
    }

    /**
     * 返回查询条件声明
     */
    public List<ReportCondition> getConditionList() {
        // Builds eleven conditions in display order. Each property name is the key that
        // queryDataList later reads from the parameter map, so renaming a property here means
        // changing the matching lookup there.
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = null;
        //公司
        condition = new ReportCondition();
        condition.setProperty("company");
        condition.setLabel("公司");
        condition.setDataType((short) 7);
        RelativeVariable variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("CompanyPrompt");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("oid");
        condition.setRelativeComp(variable);
        condition.setNullProperty(false);
        // Defaults the company condition to the current company's oid, so getCompany must return a
        // non-null company here. The picker stores the oid (its hidden property), and the query
        // compares that value to the plan header's company column.
        condition.setDefalutValue(getCompany().getOid());
        conditionList.add(condition);

        //项目
        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setDataType((short) 7);
        //relativeComp
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectValiaQ");
        variable.setDisplayProperty("name");
        // The project picker submits the code property of the selected row. That value is compared
        // with p.fProject in the query and with FPROJECT in the department lookup of
        // getConditionHTML.
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setNullProperty(false);
        conditionList.add(condition);

        //责任部门 汇总部门
        condition = new ReportCondition();
        condition.setProperty("responseDepart");
        condition.setLabel("汇总部门");
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("DepartmentQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        // Multi-select, so the value arrives as a comma-separated list, which the query turns into
        // an IN list with commaStrToSqlInValue.
        condition.setMulti(true);
        conditionList.add(condition);
        //管控级别 业务组自定义和字典枚举项
        condition = new ReportCondition();
        condition.setProperty("controlLevel");
        condition.setEnumProperty("controlLevel");//简单笔记：如果是枚举所以这样写。
        condition.setLabel("管控级别");

        condition.setDataType((short) 3);
        condition.setMulti(true);
        // Defaults to enum codes 1 to 5. The query strips every character except digits and commas
        // from this value before placing it inside IN (...).
        condition.setDefalutValue("1,2,3,4,5");
        conditionList.add(condition);
        //模糊查询  名称
        condition = new ReportCondition();
        condition.setProperty("keyName");
        condition.setLabel("模糊查询");
        condition.setDataType((short) 2);
        // The input shows the hint text as its default value and clears it on focus. The query
        // ignores a keyName equal to this exact hint, so the two strings must stay identical.
        condition
            .setComp("<input style=\"width:120px;color:gray;\" type=\"text\" name=\"keyName\" value=\"编码/名称/工作标准\" onFocus=\"if(value==defaultValue){value='';this.style.color='#000'}\" onBlur=\"if(!value){value=defaultValue;this.style.color='#999'}\" />");
        condition.setAdvancedConditio(true);
        conditionList.add(condition);


        //责任人
        condition = new ReportCondition();
        condition.setProperty("responsePeople");
        condition.setLabel("责任人");
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setQuerySchema("StaffQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        // Configures the staff picker for multiple selection, so responsePeople also arrives as a
        // comma-separated list of staff values.
        condition.setFormat("{org:true,type:'0',hasCompany:false,multiSelect:true}");
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

        //任务分类
        condition = new ReportCondition();
        condition.setProperty("projectPlanType");
        condition.setLabel("任务分类");
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("SpecializedPlanTypeQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("oid");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

        //计划类型
        condition = new ReportCondition();
        condition.setProperty("planType");
        condition.setLabel("计划类型");
        condition.setDataType((short) 3);
        condition.setNullProperty(false);
        // Option 1 (--) gives leaf special-plan lines plus the linked master lines, 2 gives the
        // master items only and 3 gives the special items only; queryDataList branches on these
        // exact values.
        condition
            .setComp("<select name='planType' class='sel' readonly style='width:120px;'><option value='1' selected>--</option>" +
            "<option value='2'>主项</option><option value='3'>专项</option></select>");
        condition.setAdvancedConditio(true);
        conditionList.add(condition);


        //审批状态
        condition = new ReportCondition();
        condition.setProperty("auditType");
        condition.setLabel("审批状态");
        condition.setDataType((short) 3);
        condition.setNullProperty(false);
        // Value 1 means no audit filter. Any other value, including the preselected 2, makes the
        // query keep only special plans not yet taken into a summary audit and passes the value on
        // to the status filter service.
        condition
            .setComp("<select name='auditType' class='sel' readonly style='width:120px;'><option value='1'>全部</option><option value='2' selected>未审批</option></select>"
            );
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        //调整类型
        condition = new ReportCondition();
        condition.setProperty("adjustType");
        condition.setLabel("调整类型 ");
        condition.setDataType((short) 3);
        condition.setNullProperty(false);
        // Value 1 disables the adjustment filter. The values 2 (new) and 3 (modified) are passed
        // on unchanged to findDataByStatusAndAdjustValue.
        condition
            .setComp("<select name='adjustType' class='sel' readonly style='width:120px;'><option value='1' selected>--</option>" +
            "<option value='2'>新建</option><option value='3'>修改</option></select>");
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

        //完成状态
        condition = new ReportCondition();
        condition.setProperty("progressStatus");
        condition.setEnumProperty("progressStatus");
        condition.setLabel("完成状态");
        condition.setDataType((short) 3);
        condition.setMulti(true);
        // Defaults to statuses 2, 3, 4 and 6, which are normal execution, about to expire, waiting
        // to execute and overdue but unfinished, according to the status list in queryDataList.
        condition.setDefalutValue("2,3,4,6");//完成状态默认条件
        condition.setAdvancedConditio(true);
        conditionList.add(condition);


        return conditionList;
    }

    /**
     * 返回列表中的表头声明
     */
    public List<ReportQueryTitle> getTableTitle() {
        // Builds the grid column list from ProjectPlanSummaryListTitles.json found under ui_app.
        // When the file yields nothing, it returns an empty list and the grid has no columns.
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        List<Map> config =
            (List<Map>)Jacksons.FileToObj("ui_app/**/ProjectPlanSummaryListTitles.json", List.class);
        //配置化控制列表说明
        if (config == null || config.isEmpty()) {
            return list;
        }
        //根据考核方式(M值或KPI),去除不必要的列头
        List<ReportQueryData> conditions =
            (List<ReportQueryData>)getBfpActivityContext().get("queryDataList_");
        Map<String, String> conds = toParameterMap(conditions);
        String companyOid = conds.get("company");
        boolean evaluationKPI = false, evaluationDepartment = false;
        if (StringUtils.isNotEmpty(companyOid)) {
            // A missing company leaves both flags false and hides all four score columns. A
            // BfpException from the settings lookup is printed, and any flag not yet set stays
            // false.
            try {
                CompanyVO company = new CompanyVO();
                company.setOid(companyOid);
                evaluationKPI =
                        (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationKPI", company,
                                                                                           null);
                evaluationDepartment =
                        (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", company,
                                                                                           null);
            } catch (BfpException e) {
                e.printStackTrace();
            }
        }
        // Each config entry is converted through JSON into a ReportQueryTitle, so its keys must
        // match that class's property names.
        for (Map obj : config) {
            ReportQueryTitle tt =
                Jacksons.toObj(Jacksons.toJson(obj), ReportQueryTitle.class);
            // For columns of data type 0, the expression holds an enum code; it is replaced with a
            // conditional expression that maps stored values to enum labels.
            if (tt.getDataType() == 0) {
                tt.setExpression(getEnumExpressionByCode(tt.getExpression()));
            }
            // The KPI columns kpiGetScore and kpiScoreValue are hidden unless the company
            // evaluates by KPI. The task columns taskScoreValue and taskGetScore are hidden unless
            // it evaluates departments.
            if (tt.getName().equals("kpiGetScore")) {
                if (!evaluationKPI) {
                    tt.setHidden(true);
                }
            } else if (tt.getName().equals("kpiScoreValue")) {
                if (!evaluationKPI) {
                    tt.setHidden(true);
                }
            } else if (tt.getName().equals("taskScoreValue")) {
                if (!evaluationDepartment) {
                    tt.setHidden(true);
                }
            } else if (tt.getName().equals("taskGetScore")) {
                if (!evaluationDepartment) {
                    tt.setHidden(true);
                    // The numeric type 5 and the ###,##0.00 format are applied to taskGetScore
                    // only in the hidden case. A visible taskGetScore keeps whatever its JSON
                    // entry declares.
                    tt.setDataType((short) 5);
                    tt.setFormat("###,##0.00");
                }
            }
            list.add(tt);
        }
        // Both paths return the same list; an empty list here means the config produced no
        // entries.
        if (list.size() > 0) {
            return list;
        }
        return list;
    }

    /**
     * 通过枚举code获取枚举表达式
     * 
     * @param code   可以是code或者是表达式
     * @return    表达式加引号，三元表达式
     */
    protected String getEnumExpressionByCode(String code) {
        // Builds a chained conditional from the enum's entries, in the map's iteration order. For
        // example, code controlLevel with entries 1=A and 2=B gives
        // controlLevel==1?'A':controlLevel==2?'B':''. An empty enum gives just '' (an empty
        // string), and a BfpException from the lookup returns the code unchanged, so the column
        // falls back to the raw value.
        try {
            Map m = findEnumByCode(code);
            String exp = "";
            for (Iterator it = m.entrySet().iterator(); it.hasNext();) {
                Map.Entry e = (Map.Entry)it.next();
                exp = exp + code + "==" + e.getKey() + "?'" + e.getValue() + "':";
            }
            exp = exp + "''";
            return exp;
        } catch (BfpException e) {
        }
        return code;
    }

    /**
     * 业务数据查询方法
     * @return List<Map>
     */

    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        long t1 = System.currentTimeMillis();
        //公共查询条件
        Map<String, String> conds = toParameterMap(queryDataList);

        // The column aliases are the map keys used for the rest of this method and by the grid
        // (leaf, struId, parent, planType, progressStatus and so on). Dates are converted with
        // style 23 to yyyy-mm-dd text, which java.sql.Date.valueOf parses later. Each STUFF(...
        // FOR XML PATH('')) subquery joins related names with commas and removes the leading
        // comma. The parent column takes FprojectSpecialPlanOid for plan type 1 and fParent for
        // all other types.
        String select =
            "select line.fplantype planType,line.foid oid,line.fstatus status,line.FISLEAF leaf,line.FSTRUID struId,line.FkpiGetScore kpiGetScore,"
            + "line.FkpiScoreValue kpiScoreValue, line.fcode code,line.fname name,line.ftaskSingleOid taskSingleOid,line.Fstandard standard ,"
            + "line.FtaskGetScore taskGetScore,line.FtaskScoreValue taskScoreValue, line.fBeforeTaxkCodeInfo beforeTaxkCode,line.ftemplateDuration templateDuration,"
            + "line.fduration duration,line.ftaskDuration taskDuration,line.fprogressStatus progressStatus, CONVERT(varchar(100), line.fplanbeginDate, 23) planBeginDate,"
            +
            "CONVERT(varchar(100), line.FPLANENDDATE, 23) planEndDate, CONVERT(varchar(100), line.FexpecteEndDate, 23) expecteEndDate,"
            +
            "CONVERT(varchar(100), line.FREALENDDATE, 23) realEndDate, CONVERT(varchar(100), line.FREALSTARTDATE, 23) REALSTARTDATE,"
            +
            "line.fresponseDepart responseDepartOid, line.fcontrolLevel controlLevel,spt.fname projectPlanType,dept.fname responseDepart,"
            +
            "line.fCompanyOid companyoid,line.fProject projectoid," +
            "(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid) feedbackRows," +
            "(select stuff((select ','+staff.tname from tsyscorestaff staff left join TProjectPlanLinedutyPersonRel rel on rel.fStaffOid=staff.toid where rel.fProjectPlanLineOid=line.fOid order by staff.tcode for xml path('')),1,1,space(0))) responsePeople," +
            "(select stuff((select ','+staff.tname from tsyscorestaff staff left join TProjectPlanLineCheckPersonRel rel on rel.fStaffOid=staff.toid where rel.fProjectPlanLineOid=line.fOid order by staff.tcode for xml path('')),1,1,space(0))) checkPerson," +
            "(select stuff((select ','+dept.fname from torgunit dept left join TPROJECTPLANLINE_DEPART rel on rel.fdepart=dept.foid where rel.fprojectplanLine=line.fOid order by dept.fstruId for xml path('')),1,1,space(0))) coorDepart," +
            "(select stuff((select ','+outline.ftargetName from TComPlanOutlineDetail outline left join TProjectPlanLineComPlanOutlineDetails rel on rel.fComPlanOutlineDetailOid=outline.foid where rel.fProjectPlanLineOid=line.fOid order by outline.fId for xml path('')),1,1,space(0))) comPlanOutlineDetails," +
            "gnode.fName groupManagementNode,  line.FKEYPATH keyPath,line.FISMILESTONE isMilestone,line.FautoPlan autoPlan,line.FworkResults workResults,  line.fformationType formationType," +
            "proj.fname project,line.fimportAddProgressStatus importAddProgressStatus, (case line.fplantype when 1 then line.FprojectSpecialPlanOid else line.fParent end) parent ";


        // Joins the plan header as p and the lookup tables, and always excludes lines whose
        // foperationStatus is 3. The "where 1=1" lets every later clause start with "and",
        // including when psql alone is used as a base.
        String from =
            " from TProjectPlanLine line " + " left join TProjectPlan p on p.foid=line.fParent " +
            " left join TOrgUnit dept on dept.foid=line.fresponseDepart " +
            " left join TProject proj on proj.foid=line.fProject " +
            " left join TGROUPMANAGEMENTNODE gnode on gnode.foid=line.fGroupManagementNode " +
            " left join TSpecializedPlanType spt on spt.foid=line.FprojectPlanType " +
            " where 1=1 and line.foperationStatus !=3 ";


        String where = "  ";
        String companyCon = "";
        // companyCon and projectCon filter on the header, and they are kept as separate strings
        // because the later special-plan, master-plan and ancestor subqueries reuse them.
        if (conds.get("company") != null) {
            companyCon = " and p.fCompanyOid='" + escapeSql(conds.get("company")) + "' ";
        }
        String projectCon = "";
        if (conds.get("project") != null) {
            projectCon = " and p.fProject='" + escapeSql(conds.get("project")) + "' ";
        }
        String departCon = "";
        String pdepartCon="";
        // departCon filters the main query by the line's responsible department, while pdepartCon
        // applies the same list to the header's department for reuse in the subqueries. The value
        // is escaped before commaStrToSqlInValue builds the IN list.
        if (conds.get("responseDepart") != null) {
            departCon +=
                    " and dept.fOid in " + (StringUtils.commaStrToSqlInValue(escapeSql(conds.get("responseDepart")))) + " ";
            pdepartCon +=
                    " and p.fresponseDepart in " + (StringUtils.commaStrToSqlInValue(escapeSql(conds.get("responseDepart")))) + " ";
        }
        // Lines without both a planned begin date and a planned end date never appear, because the
        // status predicates and the date columns depend on them.
        String dataCon = " and line.fplanBeginDate is not null and line.fplanEndDate is not null ";
        where += companyCon + projectCon + departCon + dataCon;
        //条件查询
        if (conds.get("projectPlanType") != null && !"-1".equals(conds.get("projectPlanType"))) {
            where += "and line.fprojectPlanType='" + escapeSql(conds.get("projectPlanType")) + "' ";
        }
        // A value of -1 means no filter. Otherwise, every character except digits and commas is
        // removed, so "1,2,3" becomes "in (1,2,3)".
        if (conds.get("controlLevel") != null && !"-1".equals(conds.get("controlLevel"))) {
            where += "and line.fcontrolLevel in (" + conds.get("controlLevel").replaceAll("[^0-9,]", "") + ") ";
        }
        // The placeholder text from the condition input counts as no search; any other text is
        // matched as a substring of the line's code, name or standard.
        if (conds.get("keyName") != null && !"编码/名称/工作标准".equals(conds.get("keyName"))) {
            String keyName = escapeSql(conds.get("keyName"));
            where +=
                    " and ( line.fcode like '%" + keyName + "%' or line.fname like '%" + keyName +
                    "%' or line.fstandard like '%" + keyName + "%' )";
        }
        // Keeps a line only if at least one of the selected staff appears in its duty-person
        // relation table.
        if (conds.get("responsePeople") != null) {
            where +=
                    "and (select count(*) from TProjectPlanLinedutyPersonRel  where fProjectPlanLineOid=line.foid and fStaffOid  in " +
                    (StringUtils.commaStrToSqlInValue(escapeSql(conds.get("responsePeople")))) + " ) >0 ";
        }
        // Today's date at midnight, formatted as yyyy-MM-dd, is inserted as a string literal and
        // compared with the date columns in the status predicates.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd");
        String today = formate.format(c.getTime());
        // Each selected status code maps to one predicate, and the predicates are joined with OR.
        // For example, "2,6" adds "and ( <status 2 predicate> or <status 6 predicate> )". Codes
        // without an entry are ignored, and if none match, no status filter is added.
        if (conds.get("progressStatus") != null && !"-1".equals(conds.get("progressStatus"))) {
            //1超前完成 2正常执行 3即将到期 4等待执行 5超期完成 6逾期未完成 7提前取消
            String[] status = conds.get("progressStatus").split(",");
            Map<String, String> psWhere = new HashMap();
            psWhere
                .put("1",
                     " (line.frealEndDate is not null and line.frealEndDate<=line.fplanEndDate and line.FprogressStatus=1 ) ");
            psWhere
                .put("2",
                     " (line.FexpecteEndDate is not null and line.fplanEndDate>='" +
                     today + "' and line.FprogressStatus=" + 2 + ") ");
            // "About to expire" has two cases: no submitted feedback (feedback status 2 or 3) and
            // today within the planned dates, or some feedback with the planned end date not yet
            // passed. In both cases, lines already at status 2 or 6 are excluded.
            psWhere
                .put("3",
                     " (line.frealEndDate is null and ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)=0 and line.fplanBeginDate<='" +
                     today + "' and line.fplanEndDate>='" + today +
                     "' and line.FprogressStatus<>" + 2 + "and line.FprogressStatus<>" + 6 +
                     "or "+
                     "(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)>0 "+
                     "and line.fplanEndDate>='" + today +
                     "' and line.FprogressStatus<>" + 2 + "and line.FprogressStatus<>" + 6 +
                     " )) ");
            psWhere
            .put("4",
                 " ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid)=0 and line.fplanBeginDate>'" +
                 today + "') ");
            psWhere
            .put("5",
                 " (line.frealEndDate is not null and line.frealEndDate>line.fplanEndDate and line.FprogressStatus=5) ");
            // "Overdue and unfinished" matches either an unfinished line whose planned end date is
            // before today or any line already stored with status 6.
            psWhere
            .put("6",
                 " ((line.frealEndDate is null and '" + today +
                	 "'>line.fplanEndDate) or line.FprogressStatus=" + 6 + ") ");
            psWhere
            .put("7",
                 " (line.frealEndDate is not null and line.frealEndDate<line.fplanEndDate and line.FprogressStatus=7) ");
            psWhere
            .put("10",
                 " (line.FprogressStatus=10) ");
            String ss = "";
            // j counts the predicates appended so far, so " or " goes only between predicates and
            // never before the first one.
            int j = 0;
            for (int i = 0; i < status.length; i++) {
                String s = psWhere.get(status[i]);
                if (s != null) {
                    if (j++ > 0) {
                        ss += " or ";
                    }
                    ss += s;
                }
            }
            if (!StringUtils.isEmpty(ss)) {
                where += "and (" + ss + ") ";
            }
        }

        
        String spOidcon = "";
        // Any audit type other than 1 limits the result to special plans (FplanType 2, fStatus 3,
        // with a source voucher) that no leaf line of a summary audit in status 2 or 3 references
        // yet. Their oids become spOidcon.
        if (conds.get("auditType") != null && !conds.get("auditType").toString().trim().equals("1")) {
            //查找已制定计划单，但未生成进度下达单的专项计划单
            String spsql =
                " select foid as spoid from TProjectPlan p where  p.fStatus = 3 and p.FplanType=2 and p.fSrcVoucherOid is not null "
                +          
                companyCon + projectCon + pdepartCon+ " and not EXISTS ( select l.fprojectSpecialPlanOid from TAuditProjectPlanSummaryline l " +
                "left join TAuditProjectPlanSummary ap on ap.foid =l.fParent " +
                " where ap.fStatus in (2,3) and l.fleaf=1 and l.FprojectSpecialPlanOid is not null and l.FprojectSpecialPlanOid !='' and l.fprojectSpecialPlanOid=p.foid ) ";
            List list = ( List<Map> )findBySQLMap(spsql);
            if (CollectionUtils.isNotEmpty(list))  {
                String spOidStrs = "";
                for (Iterator it = list.iterator(); it.hasNext();) {
                    Map sline = (Map)it.next();
                    String spoid = (String)sline.get("spoid");
                    if (StringUtils.isNotEmpty(spoid)) {
                        spOidStrs += (spoid + ",");
                    }
                }
                // The trailing comma is removed before the IN list is built, and spOidcon is set
                // only when at least one non-empty oid was collected.
                if (spOidStrs != null && spOidStrs.endsWith(",")) {
                    spOidStrs = spOidStrs.substring(0, spOidStrs.length() - 1);
                    spOidcon = " and p.foid in " + (StringUtils.commaStrToSqlInValue(spOidStrs)) + " ";
                }
            }
            if (StringUtils.isEmpty(spOidcon)) {
                // When no special plan is waiting for audit, the method returns null rather than
                // an empty list, so callers must handle a null result.
                return null;
            }

        }

        // psql has the base filters but none of the condition clauses; it serves as the start of
        // the UNION branches and of the ancestor lookup below.
        String psql = select + from;//用于主项汇总报表
        String sql = select + from + where;

        //计划类型
        if (conds.get("planType") != null) {
            // where1 selects special-plan lines (plan type 2) under headers with status 3,
            // narrowed by spOidcon when an audit filter is active. where2 selects master-plan
            // lines (plan type 1) whose header is the source voucher of a matching special plan
            // with status 3.
            String where1 = " p.fStatus=3 and line.fplanType =2" + spOidcon;
            String where2 =
                " line.fplanType =1 and p.fStatus=3" +
                " and p.Foid in ( select p.fsrcvoucherOid from TProjectPlan p where p.fStatus = 3 and  p.FplanType=2  " +
                companyCon + projectCon + pdepartCon +" )";

            //计划类型为"--"
            if (conds.get("planType").toString().trim().equals("1")) {
                // The right-hand side uses the value sql had before this statement. The result is:
                // the filtered query with leaf lines and where1, UNION the same filtered query
                // with where2.
                sql += " and line.FISLEAF=1 and " + where1 +" UNION "+ sql +" and " + where2;
                // Collects the frelationSpecialPlanOids list of every matching special plan with
                // status 3, and uses it to limit which master lines are kept.
                String spSql =
                    " select p.frelationSpecialPlanOids spOids from TProjectPlan p where p.fStatus = 3 and p.FplanType=2 " +
                    companyCon + projectCon + pdepartCon + spOidcon;
                List list = ( List<Map> )findBySQLMap(spSql);
                if (CollectionUtils.isNotEmpty(list)) 
                {        	
                        String spOids = "";
                    for (Iterator it = list.iterator(); it.hasNext();) {
                        Map sline = (Map)it.next();
                        String spoid = (String)sline.get("spOids");
                        if (StringUtils.isNotEmpty(spoid)) {
                            // Each stored list has its last character removed before a comma is
                            // appended. For example, a stored "a,b," contributes "a,b,", and the
                            // lists are then concatenated.
                            spOids += (spoid.substring(0, spoid.length() - 1) + ",");
                        }
                    }
                    

                    if (spOids != null && spOids.endsWith(",")) {
                        spOids = spOids.substring(0, spOids.length() - 1);
                    }

                    //去重
                    Map map = new HashMap();
                    String[] strArr = spOids.split(",");
                    String result="";
                    if (strArr!=null &&strArr.length>0)  {
                        for (int i = 0; i < strArr.length; i++)  {
                            if (map.get(strArr[i]) == null)  {//查找不同元素
                                map.put(strArr[i], strArr[i]);
                                result+=StringUtils.fillSingleQuote(strArr[i])+",";
                            }
                        }
                    }
                    //去掉最后的逗号
                    if(!StringUtils.isEmpty(result))
                    {
                        result=result.substring(0,result.lastIndexOf(","));
                    }
                    // These clauses attach to the last UNION branch, so the master branch keeps
                    // only leaf lines whose taskSingleOid is in the related list. A third branch
                    // adds the non-leaf master lines with the same taskSingleOids, so their
                    // parents appear too.
                    sql +=
                            " and line.FISLEAF=1 and line.ftaskSingleOid in (" + result + ") " +
                            " UNION " + psql + " and " + where2 +
                            " and line.FISLEAF=0 and line.ftaskSingleOid in (" + result + ") ";

                }

            }
            //主项
            else
            if (conds.get("planType").toString().trim().equals("2")) {
                // Main items only: the condition-filtered query narrowed to where2, then
                // restricted to the related taskSingleOids in the same way as option 1, with leaf
                // lines plus a UNION branch of non-leaf lines.
                sql += " and " + where2;
                String spSql =
                    "  select p.frelationSpecialPlanOids spOids from TProjectPlan p where p.fStatus = 3 and p.FplanType=2 " +
                    companyCon + projectCon + pdepartCon + spOidcon;
                List list = ( List<Map> )findBySQLMap(spSql);
                if (CollectionUtils.isNotEmpty(list)) {
                    String spOids = "";
                    for (Iterator it = list.iterator(); it.hasNext();) {
                        Map sline = (Map)it.next();
                        String spoid = (String)sline.get("spOids");
                        if (StringUtils.isNotEmpty(spoid)) {
                            spOids += (spoid.substring(0, spoid.length() - 1) + ",");
                        }
                    }

                   
                    
                    
                    if (spOids != null && spOids.endsWith(",")) {
                        spOids = spOids.substring(0, spOids.length() - 1);
                    }
                    //去重
                    Map map = new HashMap();
                    String[] strArr = spOids.split(",");
                    String result="";
                    if (strArr!=null &&strArr.length>0)  {
                        for (int i = 0; i < strArr.length; i++)  {
                            if (map.get(strArr[i]) == null)  {//查找不同元素
                                map.put(strArr[i], strArr[i]);
                                result+=StringUtils.fillSingleQuote(strArr[i])+",";
                            }
                        }
                    }
                    //去掉最后的逗号
                    if(!StringUtils.isEmpty(result))
                    {
                        result=result.substring(0,result.lastIndexOf(","));
                    }

                    sql +=
                            " and line.FISLEAF=1 and line.ftaskSingleOid in (" + result + ") " +
                            " UNION " + psql + " and " + where2 +
                            " and line.FISLEAF=0 and line.ftaskSingleOid in (" + result + ") ";
                }
            }
            //专项
            else
            if (conds.get("planType").toString().trim().equals("3")) {
                // Special items only: leaf special-plan lines that match where1. No master lines
                // are added.
                sql += " and line.FISLEAF=1 and " + where1;
            }

        }
        // Rows come back ordered by struId, the column that encodes each line's position in the
        // tree.
        String orderby = "struId";
        System.out.println("projectplansummary-sql=" + sql + " order by " + orderby);
        List paramList = new ArrayList();
        // The four parameters must stay in the order the findBySQL service expects: the SQL, the
        // order column, then Integer.MAX_VALUE and 1, so the service is asked for all rows in one
        // batch.
        paramList.add(new ServiceParam(sql,String.class));
        paramList.add(new ServiceParam(orderby,String.class));
        paramList.add(new ServiceParam(Integer.MAX_VALUE,int.class));
        paramList.add(new ServiceParam(1,int.class));
        List rs = (List)InvokeCtrlService("findBySQL",paramList);
        long t2 = System.currentTimeMillis();
        //过滤未审批或审批被退回的项目计划。&算M值,&考核类型,&计划类型
        if (rs != null && !rs.isEmpty()) {
            //审批状态过滤
            String auditType = "";
            // An audit type of 1, or no value, passes an empty string, which the filter service
            // receives as no audit restriction. adjustType below follows the same rule.
            if (conds.get("auditType") != null && !conds.get("auditType").toString().trim().equals("1")) {
                auditType = conds.get("auditType").toString();
            }

            //调整类型过滤
            String adjustType = "";
            if (conds.get("adjustType") != null && !conds.get("adjustType").toString().trim().equals("1")) {
                adjustType = conds.get("adjustType");
            }


            List<ServiceParam> splist = new ArrayList<ServiceParam>();
            splist.add(new ServiceParam(rs,List.class));
            splist.add(new ServiceParam(auditType,String.class));
            splist.add(new ServiceParam(adjustType,String.class));
            // The service receives the raw rows with both filter values and returns the list that
            // the rest of the method works on.
            rs =
                    (List)InvokeCtrlService("findDataByStatusAndAdjustValue",splist);
            t2 = System.currentTimeMillis();

            //判断此次过滤后是否还有叶子节点数据
            boolean flag = true;
            // After filtering, the result is discarded (set to null) unless at least one leaf row
            // remains. Every row must carry a non-null leaf value, because toString is called on
            // it.
            for (Iterator it = rs.iterator(); it.hasNext();) {
                Map line = (Map)it.next();
                if (line != null && !line.isEmpty()) {
                    boolean leaf = line.get("leaf").toString().equals("1");
                    //如果是叶子节点
                    if (flag && leaf) {
                        flag = false;
                    }
                }
            }
            if (flag) {
                rs = null;
            }
            //查询在部门和项目条件范围内的父级节点，并过滤掉不在部门和项目权限范围内的父级节点
            if (CollectionUtils.isNotEmpty(rs)) {
                // Indexes the returned rows by struId, so that ancestors already present are not
                // fetched again.
                Map rsstruidMap = ScheduleManagerHelper.ListToMap(rs,"struId");
                Map pStruidMap = new HashMap();
                // Walks each row's ancestors by removing four characters at a time from its
                // struId, and stops at the first ancestor that is already a result row or already
                // collected. For example, struId 000100020003 checks 00010002 and then 0001, which
                // is at most struId.length()/4 - 1 steps. Each missing ancestor is recorded with
                // the row's parent value.
                for (Iterator it = rs.iterator(); it.hasNext();) {
                    Map line = (Map)it.next();
                    if (line != null && !line.isEmpty()) {
                        String struid = line.get("struId").toString();
                        String parent = line.get("parent").toString();
                        if (StringUtils.isNotEmpty(struid) && struid.length() > 4) {
                            struid = struid.substring(0, (struid.length() - 4));
                            int cc = struid.length() / 4;
                            for (int j = 0; j < cc; j++) {
                                if (pStruidMap.get(struid) != null || rsstruidMap.get(struid) != null) {
                                    break;
                                }
                                pStruidMap.put(struid, parent);
                                if (struid.length() != 4) {
                                    struid = struid.substring(0, (struid.length() - 4));
                                }
                            }
                        }
                    }
                }
                if (pStruidMap != null && !pStruidMap.isEmpty()) {
                    String where_oids = "";
                    for (Iterator it = pStruidMap.keySet().iterator(); it.hasNext();) {
                        String struid = (String)it.next();
                        String parentoid = (String)pStruidMap.get(struid);
                        // 根据结构id查询项目计划行oid
                        String spSql =
                            "select top(1) line.foid spoid  FROM TProjectPlanLine line LEFT JOIN TProjectPlan p ON p.foid = line.fParent where 1=1 AND line.foperationStatus != 3 and p.fStatus = 3 and p.FplanType=2 and line.fstruid ='" +
                            escapeSql(struid) + "'  " + companyCon + projectCon + pdepartCon  ;
                        List list = ( List<Map> )findBySQLMap(spSql);
                        if (CollectionUtils.isNotEmpty(list)) {
                            String spOids = "";
                            for (Iterator itt = list.iterator(); itt.hasNext();) {
                                Map sline = (Map)itt.next();
                                String spoid = (String)sline.get("spoid");
                                if (StringUtils.isNotEmpty(spoid)) {
                                    where_oids += (spoid + ",");
                                }
                            }
                        }
                    }
                    if (StringUtils.isNotEmpty(where_oids)) {
                        where_oids = where_oids.substring(0, (where_oids.length() - 1));
                    }
                    // Loads the found ancestor lines through psql with only the company and
                    // project filters, so the line-department and other condition clauses don't
                    // remove them. They are then appended to the result.
                    sql =
                            psql + " and line.fplanType =" + 2 +
                            " and p.fStatus=" + 3 + companyCon + projectCon +
                            " and line.foid in " + (StringUtils.commaStrToSqlInValue(where_oids));
                    paramList = new ArrayList();
                    paramList.add(new ServiceParam(sql,String.class));
                    paramList.add(new ServiceParam(orderby,String.class));
                    paramList.add(new ServiceParam(Integer.MAX_VALUE,int.class));
                    paramList.add(new ServiceParam(1,int.class));
                    List parentlist = (List)InvokeCtrlService("findBySQL",paramList);
                    if (CollectionUtils.isNotEmpty(parentlist)) {
                        rs.addAll(parentlist);
                    }

                }


                t2 = System.currentTimeMillis();
                //排序
                CollectionUtils.sort(rs,"struId");

                //计算序号
                List lists = findLineNextLayer(rs,"");
                int index = 1;
                for (int i = 0; i < lists.size(); i++) {
                    Map line = (Map)lists.get(i);
                    List list1 = findLineNextLayer(rs,line.get("struId").toString());
                    if (list1 != null && !list1.isEmpty()) {
                        line.put("leaf",0);
                    } else {
                        line.put("leaf",1);
                    }
                    setSubCode(rs,list1,line.get("code").toString());
                    index++;
                }


                for (Iterator it = rs.iterator(); it.hasNext();) {
                    Map line = (Map)it.next();
                    // Requires non-null planType and progressStatus values on every row, because
                    // both are parsed with Short.valueOf.
                    short planType = Short.valueOf(line.get("planType").toString());
                    String itemCode =
                        "status,adjustType,code,name,standard,beforeTaxkCode,templateDuration,taskDuration,duration,planBeginDate,planEndDate,controlLevel,projectPlanType,responsePeople,responseDepart,coorDepart,checkPerson,comPlanOutlineDetails,groupManagementNode,isMilestone,kpiGetScore,kpiScoreValue,taskGetScore,taskScoreValue,keyPath,autoPlan,workResults,formationType,progressStatus";
                    String masterPlanColor = "#FFFACD";
                    String specialPlanColor = "#E0FFFF";
                    String unEditeColor = "#E0E0E0";
                    short progressStatus = Short.valueOf(line.get("progressStatus").toString());
                    String[] itemCodes = itemCode.split(",");
                    // For every listed column, a colour already on the row is kept; otherwise,
                    // plan type 1 gets the master-plan colour and every other type gets the
                    // special-plan colour. Rows with status 10 then change the default (or
                    // missing) colours to the grey used for non-editable cells, while custom
                    // colours stay.
                    for (int i = 0; i < itemCodes.length; i++) {
                        String key = itemCodes[i] + "Color";
                        if (planType == 1) {
                            if (line.get(key) == null) {
                                line.put(key,masterPlanColor);
                            } else {
                                line.put(key,(String)line.get(key));
                            }
                        } else {
                            if (line.get(key) == null) {
                                line.put(key,specialPlanColor);
                            } else {
                                line.put(key,(String)line.get(key));
                            }
                        }
                        if (progressStatus == 10) {
                            if (line.get(key) == null || masterPlanColor.equals(line.get(key))
                                || specialPlanColor.equals(line.get(key))) {
                                line.put(key,unEditeColor);
                            } else {
                                line.put(key,(String)line.get(key));
                            }
                        }
                    }
                    //列表行中，完成状态字段数据改变 进度展示
                    line.put("progressStatus","");
                    // String concatenation turns a missing value into the text "null", so a
                    // missing importAddProgressStatus never equals "0".
                    String leafStr = "" + line.get("leaf");
                    String importAddProgressStatus = "" + line.get("importAddProgressStatus");
                    if (leafStr.equals("1")) {
                        String companyoid =
                            line.get("companyoid") == null ? "" : line.get("companyoid").toString();
                        if (StringUtils.isNotEmpty(companyoid)) {
                            // A missing control level becomes -1, and milestone lines below are
                            // forced to level 0 before the KPI values are looked up.
                            short controlLevel =
                                line.get("controlLevel") == null ? -1 : Short.valueOf(line.get("controlLevel").toString());
                            Date planEndDate = null;
                            if (line.get("planEndDate") != null &&
                                StringUtils.isNotEmpty(line.get("planEndDate").toString())) {
                                // The yyyy-mm-dd strings from the CONVERT calls are parsed here.
                                // An empty or missing date stays null and is passed to
                                // calkpiGetScore as null.
                                planEndDate = java.sql.Date.valueOf(line.get("planEndDate").toString());
                            }
                            Date realEndDate = null;
                            if (line.get("realEndDate") != null &&
                                StringUtils.isNotEmpty(line.get("realEndDate").toString())) {
                                realEndDate = java.sql.Date.valueOf(line.get("realEndDate").toString());
                            }

                            CompanyVO company = new CompanyVO();
                            company.setOid(companyoid);
                            // The company settings are read again for each leaf row, using only
                            // the row's own company oid.
                            boolean evaluationKPI =
                                (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationKPI", company,
                                                                                                   null);
                            boolean evaluationDepartment =
                                (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment",
                                                                                                   company, null);
                            //组织KPI或者部门任务管理
                            boolean isMilestone =
                                line.get("isMilestone") == null ? false : Boolean.valueOf((line.get("isMilestone").toString().equals("0") ?
                                        "false" : "true"));
                            // Scores are computed only when the company evaluates by KPI and the
                            // line's importAddProgressStatus is exactly "0". The full score comes
                            // from the fractionKPI setting for the control level. calkpiGetScore
                            // derives the earned score from the planned and actual end dates and
                            // the ruleKPI setting. In every other case, all four score fields are
                            // set to 0.
                            if (evaluationKPI && "0".equals(importAddProgressStatus)) {
                                //重要里程碑点控制级别为0级
                                if (isMilestone) {
                                    controlLevel = 0;
                                }

                                int kpiScoreValue =
                                    ScheduleManagerSettingsUtil.getInstance().getKpiassessmentFractionKPIvalue(company,
                                                                                                               null,
                                                                                                               "fractionKPI",
                                                                                                               controlLevel);
                                line.put("kpiScoreValue",kpiScoreValue);
                                //按节点计算规则计算 提前 延迟 正常
                                int ruleKpi =
                                    ScheduleManagerSettingsUtil.getInstance().getKpiassessmentFractionKPIvalue(company,
                                                                                                               null,
                                                                                                               "ruleKPI",
                                                                                                               controlLevel);
                                int kpiGetScore =
                                    ScheduleManagerHelper.calkpiGetScore(planEndDate,realEndDate,kpiScoreValue,ruleKpi);
                                line.put("kpiGetScore",kpiGetScore);
                            } else {
                                line.put("kpiScoreValue",0);
                                line.put("kpiGetScore",0);

                                line.put("taskScoreValue",0);
                                line.put("taskGetScore",0);
                            }
                        }
                        // Both durations must be Integer objects when present, because they are
                        // cast directly. A missing value counts as 0.
                        int templateDuration =
                            line.get("templateDuration") == null ? 0 : (Integer)line.get("templateDuration");
                        int duration = line.get("duration") == null ? 0 : (Integer)line.get("duration");

                        line.put("taskDuration",duration);
                        // When a template duration exists and differs, the cell shows the actual
                        // duration and the signed difference. For example, duration 12 against
                        // template 10 gives "12 /+2" with the reddish colour, and duration 8 gives
                        // "8 /-2" with the green colour.
                        if (templateDuration != 0 && templateDuration != duration) {
                            int d = duration - templateDuration;
                            String taskDurationColor = "#F08080";
                            String taskDuration = duration + " /" + "+" + d;
                            if (d < 0) {
                                taskDuration = duration + " /" + d;
                                taskDurationColor = "#98FB98";
                            }
                            line.put("taskDuration",taskDuration);
                            line.put("taskDurationColor",taskDurationColor);
                        }
                        // Replaces the numeric status with its display name, and then looks up the
                        // status colour by that name.
                        line.put("progressStatus",
                                 progressStatusCon.getName(progressStatus));
                        // Status 10 rows get no status colour, so they keep the grey cell colours
                        // set above.
                        if(progressStatus!=10)
                        {
                            //完成状态颜色
                            String progressStatusColor =
                                progressStatusCon.getStatusColor(line.get("progressStatus").toString());
                            line.put("progressStatusColor",progressStatusColor);
                        }

                    }
                }
            }

        }
        t2 = System.currentTimeMillis();
        return rs;
    }

    //重写父方法
    @Override
    protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page)
        throws BfpException {
        long t1 = System.currentTimeMillis();
        JSONObject json = super.getJqGridJsonData(params, dataList, page);
        long t2 = System.currentTimeMillis();
        return json;
    }

    /**
     * Returns the rows exactly one level below struid: their struId is four characters longer and
     * begins with struid. For example, "0001" matches "00010002" but not "000100020003", and an
     * empty struid matches every four-character struId. Rows with a null or empty struId are
     * skipped, and a null list gives an empty list.
     */
    protected List findLineNextLayer(List coll, String struid) {
        List list = new ArrayList();
        if (coll != null) {
            Iterator it = coll.iterator();
            while (it.hasNext()) {
                Map map = (Map)it.next();
                String pstruId = (String)map.get("struId");
                if (pstruId != null && !StringUtils.isEmpty(pstruId) &&
                    (pstruId.length() - 4) == struid.length() &&
                    pstruId.substring(0, struid.length()).equals(struid)) {
                    list.add(map);
                }
            }
        } else {
            return list;
        }
        return list;
    }

    //按编码排序子节点，并递归设置叶子标识
    public void setSubCode(List lines, List list, final String code) {

        // Sorts the children in place by code. Each dot-separated segment goes through
        // StringUtils.prefix with width 30 and fill "0", and the joined strings are compared as
        // text. The list must be non-null because sorting happens before the null check;
        // findLineNextLayer never returns null.
        Collections.sort(list, new Comparator<Map>(){
            public int compare(Map o1, Map o2) {
              String[] wbs1= o1.get("code").toString().split("\\.");
              String  s1="";
              for(int i=0;i<wbs1.length;i++)
              {            
                  s1=s1+(StringUtils.prefix(wbs1[i], 30,"0" ));              
              }        
              String[] wbs2= o2.get("code").toString().split("\\.");
              String  s2="";
              for(int i=0;i<wbs2.length;i++)
              {            
                  s2=s2+(StringUtils.prefix(wbs2[i], 30,"0" ));                           
              }
              return s1.compareTo(s2);
            }
        });
        int index = 1;
        // For each child in sorted order, it sets leaf to 0 or 1 depending on whether the child
        // has rows one level below, then recurses into them. The code argument gains the child's
        // 1-based position on each recursive call, and recursion ends at rows without children.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Map line = (Map)list.get(i);
                List list1 = findLineNextLayer(lines,line.get("struId") + "");
                if (list1 != null && !list1.isEmpty()) {
                    line.put("leaf",0);
                } else {
                    line.put("leaf",1);
                }
                setSubCode(lines,list1,code + "." + index);
                index++;
            }
        }
    }


    public void exportToExcel() throws BfpException {
        // The titles come from getTableTitle, so the score columns it hides follow the company of
        // the last query.
        List<ReportQueryTitle> tableTitles = getTableTitle();
        getUIHelper().loadReportSetting(getMActivityCode(), tableTitles);
        String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
        boolean isCurrentPage = false;
        // The exportCurrentPage system parameter lists activity codes, separated by commas, that
        // export only the rows already shown. Any other activity reruns the query for all rows
        // first.
        if (!StringUtils.isEmpty(settings)) {
            isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
        }
        List datas = null; 
        if(!isCurrentPage) {
            Page page = getPager();
            int cp = page.getCurrentPage(), ps = page.getPageSize();
            try {
                // Switches the pager to the first page and a maximum page size for the full query,
                // and restores the original page and size in finally, even if queryData throws.
                page.setCurrentPage(0);
                page.setPageSize(Integer.MAX_VALUE);
                page.autoCalculate();
                queryData();
            } finally {
                page.setCurrentPage(cp);
                page.setPageSize(ps);
                page.autoCalculate();
            }
        }
        // Exports whatever rows queryData left in the context under queryList, which is the full
        // set or the current page depending on the branch above.
        datas = (List)getBfpActivityContext().get("queryList");
        try {
            String sheetName = getMActivityCode();
            List exportData = new ArrayList();
            String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
            String realPath = ServletActionContext.getServletContext().getRealPath("/");
            // The file name combines the activity code and the login number, so each user and
            // activity reuse one file, and each export overwrites the previous one.
            File excelFile = new File(realPath + templateFilePath + File.separator + sheetName + "_" + getLoginNo() + "_data.xls");
            if(!excelFile.exists()) {
                excelFile.createNewFile();
            }
            //填充数据
            if(datas!=null && datas.size()>0) {
                for(Iterator it = datas.iterator(); it.hasNext();) {
                    Object o = it.next();
                    // construct a map composited by property and value.
                    Map data = new HashMap();
                    // Each column value is read with OGNL, using the title's expression when it
                    // has one and otherwise its property path, or its name when the path is empty.
                    // Any evaluation error becomes an empty string, and the value is stored under
                    // the property path.
                    for(Iterator<ReportQueryTitle> it1 = tableTitles.iterator(); it1.hasNext();) {
                        ReportQueryTitle tt = it1.next();
                        Object value = null;
                        String propertyPath = tt.getPropertyPth();
                        propertyPath = StringUtils.isEmpty(propertyPath) ? tt.getName() : propertyPath;
                        String expression = tt.getExpression();
                        try {
                            if(!StringUtils.isEmpty(expression)) {
                                value = Ognl.getValue(expression, o);
                            } else {
                                value = Ognl.getValue(propertyPath, o);
                            }
                        } catch(Exception e) {
                            value = "";
                        }
                        data.put(propertyPath, value);
                    }
                    exportData.add(data);
                }
            }
            // Writes the titles and row maps into the file, then gives the page only the file name
            // under exportFilePath. IO errors are rethrown as BfpException.
            TransferDataUtils._singleton().exportToExcelAll(getMActivity().getName(), tableTitles, exportData, excelFile, null, null);
            addInitData("exportFilePath", excelFile.getName());
        } catch (IOException e) {
            e.printStackTrace();
            throw new BfpException(e.getMessage(), e);
        }

    }

    @Override
    public void initial() throws BfpException {
        // Delegates unchanged to the parent's initialisation.
        super.initial();
    }

    public void showGT()  throws BfpException {
        ProjectPlanVO projectplan =null;

        if (projectplan != null) {
            addInitData("company", projectplan.getCompany().getName()); 
            addInitData("project", ((ProjectVO)projectplan.getProject()).getName());
            addInitData("planname", projectplan.getName());
            addInitData("person", projectplan.getGestor().getName());
            addInitData("handtime", projectplan.getVoucherDate());
        }
    }

}
