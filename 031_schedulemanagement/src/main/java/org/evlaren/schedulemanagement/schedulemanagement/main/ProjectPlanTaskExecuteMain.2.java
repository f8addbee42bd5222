package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanWarnSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTaskBookVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * Task execution logic: querying task books, building report conditions
 * and query data, and handling the feedback and display actions.
 */
public class ProjectPlanTaskExecuteMain extends GeneralBasicDataMain implements
        IProjectPlanTaskExecuteMain {

    /**
     * Keeps the source task books that have at least one matching task book in the target list;
     * the casts require both lists to hold ProjectPlanTaskBookVO only.
     */
    public List spacingPlanList(List sourceList, List targetList) {
        List tempList = new ArrayList();
        Map<String, ProjectPlanTaskBookVO> dataMap = new HashMap<String, ProjectPlanTaskBookVO>();
        if (sourceList != null && sourceList.size() > 0 && targetList != null
                && sourceList.size() > 0) {
            for (int i = 0; i < sourceList.size(); i++) {
                ProjectPlanTaskBookVO sourceTaskBookVO = (ProjectPlanTaskBookVO) sourceList
                        .get(i);

                String sourceTaskPStr = sourceTaskBookVO.getProject() == null ? ""
                        : sourceTaskBookVO.getProject().getOid();

                for (int j = 0; j < targetList.size(); j++) {
                    ProjectPlanTaskBookVO targetTaskBookVO = (ProjectPlanTaskBookVO) targetList
                            .get(j);

                    String targetTaskPStr = targetTaskBookVO.getProject() == null ? ""
                            : targetTaskBookVO.getProject().getOid();

                    // A target counts as a descendant when its struid starts with the source
                    // struid and both share the same master flag; for example source "0001"
                    // matches target "00010002", and itself.
                    if ( sourceTaskBookVO.isMaster() == targetTaskBookVO.isMaster()
                            && targetTaskBookVO.getStruid().indexOf(
                                    sourceTaskBookVO.getStruid()) == 0)
                    {
						// Tasks of different projects never match, even with equal struid
						// prefixes; a missing project compares as the empty string, so two
						// project-less tasks do match.
						if(!targetTaskPStr.equals(sourceTaskPStr))
                        {
							continue;
						}
                        // Both branches put the same entry, so only the prefix test above decides
                        // membership; keying by oid keeps each source at most once however many
                        // targets match.
                        if (targetTaskBookVO.getStruid().length() > 4
                                && targetTaskBookVO.getStruid().substring(0, 4)
                                        .equals(sourceTaskBookVO.getStruid())) {
                            dataMap.put(sourceTaskBookVO.getOid(),
                                    sourceTaskBookVO);
                        } else {
                            dataMap.put(sourceTaskBookVO.getOid(),
                                    sourceTaskBookVO);
                        }
                    }
                }
            }
        }
        // The result is in HashMap order, not source order, and is empty when either list is null
        // or the source list is empty.
        tempList.addAll(dataMap.values());
        return tempList;
    }

    /**
     * Loads the task books for the chosen company, project and execute type, plus the four plan
     * warn settings, into the activity context for the page.
     */
    public void queryTask() throws BfpException {
        String TaskExecuteQueryValue = this
                .getParameter("TaskExecuteQueryValue");
        if (TaskExecuteQueryValue != null && !"".equals(TaskExecuteQueryValue)) {
            // Stores the selected query scheme so the condition-panel path below can read it back
            // as executeType; a non-numeric value throws NumberFormatException.
            this.getBfpActivityContext().put("executeType",
                    Integer.valueOf(TaskExecuteQueryValue));
        }

        int executeType = 0;
        String companyOid = ""; // 公司
        String projectOid = "";
        String queryTaskWhere = "";
        String projectbackFeed = this.getParameter("projectbackFeed");
        // When returning from feedback, the filter saved in the context by an earlier query is
        // reused instead of the request parameter.
        if (projectbackFeed != null && !"".equals(projectbackFeed)) {
            queryTaskWhere = (String) (this.getBfpActivityContext().get(
                    "queryTaskWhere") == null ? "" : this
                    .getBfpActivityContext().get("queryTaskWhere"));
        } else {
            queryTaskWhere = this.getParameter("queryTaskWhere");
        }
        if (queryTaskWhere != null && !"".equals(queryTaskWhere)) {

            // Saved so a later feedback round trip can rebuild the same query.
            this.getBfpActivityContext().put("queryTaskWhere", queryTaskWhere);
            // The joined filter is comma separated: index 0 is the company oid, 1 the project oid,
            // 3 the execute type; index 2 is not read. Fewer than four parts throws
            // ArrayIndexOutOfBounds, and a non-numeric fourth part throws NumberFormatException.
            String[] datas = queryTaskWhere.split(",");

            companyOid = datas[0];
            projectOid = datas[1];

            executeType = Integer.valueOf(datas[3]);
        } else {
            // Without a saved filter, the values come from the condition panel built by
            // getCoreConditionList.
            List list = this.getCoreConditionList();
            List queryDataList = this.getQueryDataList(list);
            this.getBfpActivityContext().put("queryDataList", queryDataList);
            List exceps = new ArrayList();
            String projectSelected = this.getParameter("projectOid");
            if (queryDataList != null && queryDataList.size() > 0) {

                for (Iterator iterator = queryDataList.iterator(); iterator
                        .hasNext();) {
                    ReportQueryData QueryData = (ReportQueryData) iterator
                            .next();
                    String property = QueryData.getProperty();
                    Object val = QueryData.getQueryValue();

                    if (property.equals("company")) {
                        if (val != null)
                            companyOid = val.toString();
                        else {
                            // An empty company value falls back to the login company, or the empty
                            // string if there is none.
                            companyOid = this.getCompany() == null ? ""
                                    : this.getCompany().getOid();

                        }
                    } else if (property.equals("project")) {
                        if (val == null)
                        {
                            // An empty project value falls back to the projectOid parameter, or
                            // "-1" when that is absent as well.
                            projectOid = (projectSelected == null ? "-1"
                                    : projectSelected);
                        } else if (val != null) {
                            projectOid = val.toString();
                        }
                    }
                }
            }
            // Defaults to 0 when no query scheme was ever chosen.
            executeType = (Integer) (this.getBfpActivityContext().get(
                    "executeType") == null ? 0 : this.getBfpActivityContext()
                    .get("executeType"));
        }
        ProjectVO project = new ProjectVO();
        project.setOid(projectOid);
        this.getBfpActivityContext().put("projectOid", projectOid);
        this.getBfpActivityContext().put("executeType_TaskExecuteQueryValue",
                executeType);
        CompanyVO company = new CompanyVO();
        company.setOid(companyOid);
        List bookList = new ArrayList();
        List serviceParamList = new ArrayList();
        serviceParamList.add(new ServiceParam(project, ProjectVO.class)); // 项目
        serviceParamList.add(new ServiceParam(company, CompanyVO.class));// 公司
        serviceParamList.add(new ServiceParam(null, SpecializedPlanTypeVO.class));// 专业类型
        serviceParamList.add(new ServiceParam(this.isDesign() ? 1 : 0,
                int.class)); // 是否设计
        serviceParamList
                .add(new ServiceParam(executeType, int.class)); // 1:本月任务;2:会议任务
        // Design mode sends one extra short argument, so the service is called with six parameters
        // instead of five.
        if(this.isDesign()){
        	serviceParamList.add(new ServiceParam(Short.valueOf((short) 3),short.class));
        }
        bookList = (List) this.InvokeCtrlService("findTaskBookVOByCondition",
                serviceParamList);
        // Sorted before storing so the page receives the list in tree order.
        this.sortTreeDatas(bookList);
        this.getBfpActivityContext().put("allPlanList", bookList);
        serviceParamList = new ArrayList();
        serviceParamList
                .add(new ServiceParam(Short.valueOf((short) 1), short.class));
        // The four calls differ only in the short level argument, 1 to 4, and each result is
        // stored under its own key.
        PlanWarnSetVO planWarnSet_first = (PlanWarnSetVO) this
                .InvokeCtrlService("findPlanWarnSetByCompany", serviceParamList);

        this.getBfpActivityContext().put("planWarnSet_first", planWarnSet_first);

        serviceParamList = new ArrayList();
        serviceParamList
                .add(new ServiceParam(Short.valueOf((short) 2), short.class));
        PlanWarnSetVO planWarnSet_second = (PlanWarnSetVO) this
                .InvokeCtrlService("findPlanWarnSetByCompany", serviceParamList);
        this.getBfpActivityContext()
                .put("planWarnSet_second", planWarnSet_second);

        serviceParamList = new ArrayList();
        serviceParamList
                .add(new ServiceParam(Short.valueOf((short) 3), short.class));
        PlanWarnSetVO planWarnSet_third = (PlanWarnSetVO) this
                .InvokeCtrlService("findPlanWarnSetByCompany", serviceParamList);
        this.getBfpActivityContext().put("planWarnSet_third", planWarnSet_third);

        serviceParamList = new ArrayList();
        serviceParamList
                .add(new ServiceParam(Short.valueOf((short) 4), short.class));
        PlanWarnSetVO planWarnSet_fourth = (PlanWarnSetVO) this
                .InvokeCtrlService("findPlanWarnSetByCompany", serviceParamList);
        this.getBfpActivityContext().put("planWarnSet_fourth",
                planWarnSet_fourth);
        this.quickQuery();
    }

    /**
     * Builds one query entry per condition with the raw request value, even for conditions that
     * fail the emptiness check.
     */
    public List<ReportQueryData> getQueryDataList(List<ReportCondition> list) {
        List<ReportQueryData> queryDataList = new ArrayList<ReportQueryData>();
        List<BfpException> exceps = new ArrayList<BfpException>();
        if (list != null && list.size() > 0) {
            if (list != null && list.size() > 0) {
                for (Iterator iterator = list.iterator(); iterator.hasNext();) {
                    ReportCondition condition = (ReportCondition) iterator
                            .next();
                    String property = condition.getProperty();
                    String val = this.getParameter(property);
                    short type = condition.getDataType();

                    // 判断是否为空
                    if ((type == 3 || (type == 7 && (condition
                            .getRelativeVariable() != null && condition
                            .getRelativeVariable().isCombox())))) {
                        if (val != null && val.equals("-1")) {
                            if (!condition.isNullProperty()) {
                                // The collected errors are never thrown or returned, so a missing
                                // required value does not stop the query.
                                exceps.add(new BfpException(condition.getLabel()
                                        + "不能为空！"));
                            }
                        }
                    } else {
                        if ((val == null || val.equals("")))

                        {
                            if (!condition.isNullProperty()) {
                                exceps.add(new BfpException(condition.getLabel()
                                        + "不能为空！"));
                            }
                        }
                    }
                    ReportQueryData queryData = new ReportQueryData();
                    queryData.setProperty(property);
                    queryData.setQueryValue(val);
                    queryDataList.add(queryData);
                }
            }
        }
        return queryDataList;
    }

    @Override
    public void clearQueryCondition() throws BfpException {
    }

    @Override
    public void supervise() throws BfpException {
        // Clears the current activity before the inherited modify so it is not carried over into
        // the edit.
        this.getBfpActivityContext().put("activity", null);

        // 调用父类维护方法
        super.modify();

        this.initEditUI();
    }

    @Override
    public void backFeed() throws BfpException {
        this.getBfpActivityContext().put("activity", null);
        super.modify();

        this.initEditUI();
    }

    /**
     * Looks up the project name of the task single and returns the service's unfeedback type for
     * it to the UI; with no match the empty name is passed.
     */
    public void checkUnFeedBackType() throws BfpException {
        this.setUiEvent(true);

        String projectName = "";

        String taskSingleOid = (String) this.getParameter("taskSingleOid");

        String hql = "select project.name from ProjectPlanTaskBookVO vo where taskSingleOid = ?";
        BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
                "bfpDao", this.getLoginNo());

        List lst = dao.findByHQL(hql, new Object[] { taskSingleOid });

        if (lst != null && !lst.isEmpty() && lst.get(0) != null) {
            projectName = (String) lst.get(0);
        }

        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(projectName);
        param.setParamType(String.class);
        paramList.add(param);

        String unFeedBackType = (String) this.InvokeCtrlService(
                "findUnFeedBackType", paramList);

        this.addInitData("returnValue", unFeedBackType);
    }

    public void showTaskExecute() throws BfpException {
        String taskSingleOid = (String) this.getParameter("taskSingleOid");
        String classCode = (String) this.getParameter("classCode");

        List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
        serviceParamList.add(new ServiceParam(taskSingleOid, String.class));
        serviceParamList.add(new ServiceParam(classCode, String.class));
        // The third argument is the fixed int 2 passed to the service.
        serviceParamList.add(new ServiceParam(2, int.class));

        IBfpValueObject bfpValueObject = (IBfpValueObject) this
                .InvokeCtrlService("getBfpValueObjectByTaskOidAndClassCode",
                        serviceParamList);

        this.addInitData("oprValueObject", bfpValueObject);
        this.enrollOprValueObject(bfpValueObject);
    }

    public String parseCoreConditionHTML() throws BfpException {
        List list = this.getCoreConditionList();
        // Every condition is passed as the count, so all of them are rendered.
        String conditionHTML = this.parseConditionHTML(list, list.size());

        return conditionHTML;
    }

    public void initExecuteDetail() {
    }

    /**
     * Builds the three filter conditions in the order company, project and query scheme; queryTask
     * reads the first two by property name.
     */
    public List getCoreConditionList() {
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();

        ReportCondition condition = new ReportCondition();
        RelativeVariable variable = new RelativeVariable();

        condition.setProperty("company");
        condition.setLabel("<span id='setIn1'>"+"公司"+"</span>");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        condition.setWidth(100);
        // The company defaults to the login company's oid, or null when there is none.
        condition
                .setDefalutValue(this.getCompany() == null ? null
                        : this.getCompany().getOid());

        variable.setCombox(true);
        variable.setQuerySchema("CompanyPrompt");// 公司
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("<span id='setIn2'>"+"项目"+"</span>");
        condition.getDefalutValue();
        condition.setWidth(100);
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        // 生成关联页面
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectPrompt");
        variable.setDisplayProperty("name");// 显示
        variable.setHiddenProperty("code");// 隐藏
        condition.setRelativeComp(variable);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("taskExecute");
        condition.setLabel("<span id='setIn3'>"+"查询方案"+"</span>");
        condition.setNullProperty(true);
        condition.setDataType((short) 2);

        // The option values 0, 1 and 2 are the execute types sent to the service: 0 none, 1 this
        // month's tasks, 2 meeting tasks.
        String progressStatus = "<select style='width:100px' id='TaskExecuteQuery' name='TaskExecuteQuery' ><option  value='0'>--</option><option value='1'>"+"本月任务"+"</option><option value='2'>"+"会议任务"+"</option></select>";

        condition.setComp(progressStatus);
        conditionList.add(condition);
        return conditionList;
    }

}
