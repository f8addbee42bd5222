/*
 * Serves a finance payment report: it turns request parameters into report filters, sends the
 * filled-in filters to a back-end service one page at a time, and sets up the result grid.
 * initial() reads the request and, according to reportModel, stores a "dataMap" of company,
 * project, subject, department and start-year values in the activity context. getConditionList()
 * and queryDataList() read that map back to seed default filter values and to fill filters the
 * user left empty. changeCompany() and changeProject() are UI event handlers that change the
 * current company or the stored company and project. setQeruySchemeParam() narrows lookup prompts
 * through the "promptParamCustomWhere" context key.
 */
package org.evlaren.contractmanagement.report.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

/**
 * Fills in ReportJqMain's hooks for filters, columns, data query and grid settings; all request
 * state lives in the activity context, not in fields.
 */
public class FinancePayMakeParameterMain extends ReportJqMain {

    @Override
    public void setQeruySchemeParam() throws BfpException {
        // Marks the call as a UI event, as the other handlers here do, before any context entries
        // are written.
        setUiEvent(true);
        String component = this.getParameter("component");
        String company = this.getParameter("company");
        String project = this.getParameter("project");

        // Only the two account-line prompts get an extra where clause; every other component falls
        // through to the base class behaviour below.
        if ("subjectC".equals(component)) {

            // The company value only acts as a guard here: when it is set, the prompt shows only
            // leaf group account lines, and the oid itself never goes into the clause.
            if (!StringUtils.isEmpty(company)) {
                this.getBfpActivityContext().put("promptParamCustomWhere",
                        " and GroupAccountLineVO.leaf =1");
            }
        } else if ("subjectP".equals(component)) {
            // The project oid is placed inside a quoted literal with each single quote doubled, so
            // a value such as A'B is written as 'A''B'; with no project, no clause is stored and
            // the prompt is not restricted.
            if (!StringUtils.isEmpty(project)) {
                this.getBfpActivityContext().put(
                        "promptParamCustomWhere",
                        " and ProjectAccountLineVO.leaf=1 and ProjectAccountLineVO.parent.project.oid = '"
                                + project.replace("'", "''") + "'  ");
            }

        } else
            super.setQeruySchemeParam();

        // Runs after every branch; note that this handler stores the string "true", while
        // changeCompany and changeProject store a Boolean true.
        this.addInitData("returnValue", "true");
    }

    /**
     * 根据选择的公司设置当前公司
     *
     * @throws BfpException
     */
    @SuppressWarnings("unchecked")
    public void changeCompany() throws BfpException {
        setUiEvent(true);

        // Looks up the chosen oid in the "company" list of initialData, and setCompany is called
        // only on a match, so an empty oid or a missing initialData or list leaves the current
        // company unchanged.
        String companyoid = this.getParameter("company");

        if (!StringUtils.isEmpty(companyoid)) {
            Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
            if (initialdata != null) {
                List list = (List) initialdata.get("company");
                BfpValueObject company = null;
                if (list != null) {
                    // Only the first BfpValueObject whose oid equals the parameter is used;
                    // entries of any other type are skipped.
                    for (Object item : list) {
                        if (item instanceof BfpValueObject
                                && companyoid.equals(((BfpValueObject) item).getOid())) {
                            company = (BfpValueObject) item;
                            break;
                        }
                    }
                }
                if (company != null) {
                    // The match is cast to CompanyVO, so the "company" list must hold CompanyVO
                    // items or this cast throws ClassCastException; returnValue is set only when a
                    // company was found.
                    setCompany((CompanyVO) company);
                    this.addInitData("returnValue", true);
                }
            }
        }
    }

    /**
     * 记录选择的公司和项目
     *
     * @throws BfpException
     */
    @SuppressWarnings("unchecked")
    public void changeProject() throws BfpException {
        setUiEvent(true);

        String company = this.getParameter("company");
        String project = this.getParameter("project");

        // Reuses the dataMap that initial() built, so only companyOid and projectOid change and
        // keys such as beginDate or subjectOid stay; a new empty map is created and registered if
        // none exists yet.
        Map<String, String> map = (Map<String, String>) this.getBfpActivityContext().get("dataMap");
        if (map == null) {
            map = new HashMap<String, String>();
            this.getBfpActivityContext().put("dataMap", map);
        }

        // Parameters are stored as given, so an absent parameter puts null in the map, unlike
        // initial(), which stores "" for missing values.
        map.put("companyOid", company);
        map.put("projectOid", project);

        this.addInitData("returnValue", true);

    }

    @SuppressWarnings("unchecked")
    @Override
    public void initial() throws BfpException {
        // reportModel picks which set of keys goes into dataMap; an unknown or missing model
        // leaves any existing dataMap as it was.
        String reportLogo = getParameter("reportModel");
        if ("projectModel".equals(reportLogo)) {
            //公司
            String companyOid = getParameter("company");
            //项目
            String projectOid = getParameter("project");
            //开始时间
            String beginDate = getParameter("beginDate");
            // Each missing parameter is stored as "" rather than null, so later readers get an
            // empty string for an absent filter.
            Map map = new HashMap();
            if (companyOid == null) {
                map.put("companyOid", "");
            } else {
                map.put("companyOid", companyOid);
            }
            if (projectOid == null) {
                map.put("projectOid", "");
            } else {
                map.put("projectOid", projectOid);
            }
            if (beginDate == null) {
                map.put("beginDate", "");
            } else {
                // beginDate arrives as a year alone and is widened to the first day of that year,
                // so a value Y is stored as "Y-01-01" and later seeds the start-date filter.
                map.put("beginDate", beginDate + "-01-01");
            }
            map.put("reportModel", "projectModel");
            getBfpActivityContext().put("dataMap", map);
        } else if ("subjectModel".equals(reportLogo)) {
            //科目类型
            String subjectType = getParameter("subjectType");
            //公司
            String companyOid = getParameter("company");
            //项目
            String projectOid = getParameter("project");
            //科目
            String subjectOid = getParameter("subject");
            //开始时间
            String beginDate = getParameter("beginDate");
            Map map = new HashMap();
            if (companyOid == null) {
                map.put("companyOid", "");
            } else {
                map.put("companyOid", companyOid);
            }
            if (subjectOid == null) {
                map.put("subjectOid", "");
            } else {
                map.put("subjectOid", subjectOid);
            }
            if (projectOid == null) {
                map.put("projectOid", "");
            } else {
                map.put("projectOid", projectOid);
            }
            if (beginDate == null) {
                map.put("beginDate", "");
            } else {
                map.put("beginDate", beginDate + "-01-01");
            }
            // subjectType is copied without the null check the other keys get, so it may be stored
            // as null.
            map.put("subjectType", subjectType);
            map.put("reportModel", "subjectModel");
            getBfpActivityContext().put("dataMap", map);
        } else if ("departModel".equals(reportLogo)) {
            //公司
            String companyOid = getParameter("company");
            //项目
            String projectOid = getParameter("project");
            //部门
            String departOid = getParameter("depart");
            //开始时间
            String beginDate = getParameter("beginDate");
            Map map = new HashMap();
            if (companyOid == null) {
                map.put("companyOid", "");
            } else {
                map.put("companyOid", companyOid);
            }
            if (departOid == null) {
                map.put("departOid", "");
            } else {
                map.put("departOid", departOid);
            }
            if (projectOid == null) {
                map.put("projectOid", "");
            } else {
                map.put("projectOid", projectOid);
            }
            if (beginDate == null) {
                map.put("beginDate", "");
            } else {
                map.put("beginDate", beginDate + "-01-01");
            }
            map.put("reportModel", "departModel");
            getBfpActivityContext().put("dataMap", map);
        }
        // Runs after dataMap is in the context and before the base initial(); changeCompany reads
        // the same "company" parameter and needs initialData to already be in the context, or it
        // does nothing.
        changeCompany();
        super.initial();
    }

    @SuppressWarnings("unchecked")
    public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();

        // flag records whether initial() or changeProject() has stored a dataMap; only then do the
        // defaults below come from it.
        Map<String, String> map = (Map<String, String>) this.getBfpActivityContext().get("dataMap");
        boolean flag = false;
        //公司
        String companyOid = "";
        //项目
        String projectOid = "";
        //开始时间
        String beginDate = "";
        //部门
        String departOid = "";
        //科目
        String subjectOid = "";
        if (map != null) {
            flag = true;
            // Values read from the map may be "" from initial() or null from changeProject();
            // departOid and subjectOid are absent for some report models and so come back null.
            companyOid = map.get("companyOid");
            projectOid = map.get("projectOid");
            beginDate = map.get("beginDate");
            departOid = map.get("departOid");
            subjectOid = map.get("subjectOid");

        }

        ReportCondition condition = null;
//        公司
        condition = new ReportCondition();
        condition.setProperty("company");
        condition.setLabel("公司");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        RelativeVariable variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("CompanyPrompt");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("oid");
        condition.setRelativeComp(variable);
        // The current company's oid is the default, but when dataMap exists its companyOid
        // replaces it even if that value is empty or null.
        condition.setDefalutValue(getCompany().getOid());
        if (flag) {
            condition.setDefalutValue(companyOid);
        }
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

//        项目
        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();

        variable.setCombox(true);
        variable.setQuerySchema("ProjectValiaQ");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        // The project default comes from dataMap only; without the map the project filter starts
        // blank.
        if (flag) {
            condition.setDefalutValue(projectOid);
        }
        conditionList.add(condition);

//        合同名称
        condition = new ReportCondition();
        condition.setProperty("contractName");
        condition.setLabel("合同名称");
        condition.setNullProperty(true);
        condition.setDataType((short) 2);
        variable = new RelativeVariable();
        variable.setQuerySchema("ContractValidQ");
        variable.setDisplayProperty("title");
        variable.setHiddenProperty("oid");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

//        合同编号
        condition = new ReportCondition();
        condition.setProperty("contractID");
        condition.setLabel("合同编号");
        condition.setNullProperty(true);
        condition.setDataType((short) 2);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

//        往来户类型
        condition = new ReportCondition();
        condition.setProperty("currentAccountType");
        condition.setLabel("往来户类型");
        // The account-type filter is raw HTML, not a prompt; its onchange calls a client-side
        // changeAccount function, and the selected option value ('' or 1 to 5) is what
        // queryDataList receives as currentAccountType.
        StringBuffer buffer2 = new StringBuffer();
        buffer2.append("<select name ='currentAccountType'" + " onchange=changeAccount(this) "

                + " class='sel' style='width:120px;'>");
        buffer2.append("<option  selected  value=''>--</option>");
        buffer2.append("<option value='1'>客户</option>");
        buffer2.append("<option value='2'>供应商</option>");
        buffer2.append("<option value='3'>员工</option>");
        buffer2.append("<option value='4'>公司</option>");
        buffer2.append("<option value='5'>其他</option>");
        buffer2.append("</select>");

        condition.setComp(buffer2.toString());
        condition.setAdvancedConditio(true);
        conditionList.add(condition);


//        往来户
        condition = new ReportCondition();
        // Five conditions share the 往来户 label and differ only in property name and lookup schema;
        // queryDataList reads each one under its own key and passes each to the service on its
        // own.
        condition.setProperty("currentAccount_Valid");
        condition.setLabel("往来户");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setQuerySchema("ValidProviderQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setVisible(true);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("currentAccount_Customer");
        condition.setLabel("往来户");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setQuerySchema("CustomerQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setVisible(true);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("currentAccount_Company");
        condition.setLabel("往来户");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setQuerySchema("CompanyQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setVisible(true);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("currentAccount_Staff");
        condition.setLabel("往来户");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setQuerySchema("StaffQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setVisible(true);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("currentAccount_Q");
        condition.setLabel("往来户");
        condition.setNullProperty(true);
        condition.setDataType((short) 2);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

//		申请日期
        condition = new ReportCondition();
        condition.setProperty("payMentDate");
        condition.setLabel("申请日期");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(true);
        conditionList.add(condition);


//        付款日期
        condition = new ReportCondition();
        condition.setProperty("payAmountDate");
        condition.setLabel("付款日期");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(true);
        conditionList.add(condition);


//		经办日期
        condition = new ReportCondition();
        condition.setProperty("gestorDate_B");
        condition.setLabel("经办日期");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(true);
        // With dataMap present, the year start from initial() becomes the default start date and
        // the field moves out of the advanced area, so it shows at once.
        if (flag) {
            condition.setDefalutValue(beginDate);
            condition.setAdvancedConditio(false);
        }

        conditionList.add(condition);



        // The end date is today in yyyy-MM-dd form, but it is applied as a default only in the
        // same dataMap case as the start date above.
        Date d = new Date();
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
        String end = sim.format(d);

        condition = new ReportCondition();
        condition.setProperty("gestorDate_E");
        condition.setLabel("到");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(true);
        if (flag) {
            condition.setDefalutValue(end);
            condition.setAdvancedConditio(false);
        }
        conditionList.add(condition);

//        申请部门
        condition = new ReportCondition();
        condition.setProperty("department");
        condition.setLabel("申请部门");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setQuerySchema("DepartmentQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("oid");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(true);
        // The department default is a composite "oid,name" string built from a lookup, for example
        // oid D1 and name Sales give "D1,Sales"; it is set only when dataMap holds a non-empty
        // departOid.
        if (flag && !StringUtils.isEmpty(departOid)) {
            BfpValueObject vo = findByPrimaryKey("DepartmentVO", departOid);
            // The name is read by property through BfpBeanUtils, so the loaded object must expose
            // a "name" property.
            String value = vo.getOid() + "," + BfpBeanUtils.getValueByProperty(vo, "name");
            condition.setDefalutValue(value);
            condition.setAdvancedConditio(false);
        }
        conditionList.add(condition);




        //        类别
        condition = new ReportCondition();
        condition.setProperty("contractType");
        condition.setLabel("类别");
        StringBuffer buffer = new StringBuffer();
        // Contract type is also raw HTML; its values '' , 1 and 2 reach queryDataList as the
        // contractType filter.
        buffer.append("<select name ='contractType'" + "  class='sel' style='width:120px;'>");
        buffer.append("<option  selected  value=''>--</option>");
        buffer.append("<option value='1'>合同</option>");
        buffer.append("<option value='2'>非合同</option>");
        buffer.append("</select>");

        condition.setComp(buffer.toString());
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        return conditionList;
    }

    @SuppressWarnings("unchecked")
    public List<ReportQueryTitle> getTableTitle() {
        // Columns are added in display order; each name is the row key for that column, and the
        // three money columns share the ##,###.00 pattern.
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();


        ReportQueryTitle tt = new ReportQueryTitle();

        tt = new ReportQueryTitle();
        tt.setDisplay("公司");
        tt.setName("companyName");
        tt.setWidth(150);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("项目");
        tt.setName("projectName");
        tt.setWidth(150);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("合同编号");
        tt.setName("contractID");

        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("类别");
        tt.setName("contractType");

        tt.setWidth(70);
        list.add(tt);


        tt = new ReportQueryTitle();
        tt.setDisplay("合同");
        tt.setName("contractName");
        tt.setWidth(150);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("往来户类型");
        tt.setName("currentAccountType");

        tt.setWidth(80);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("往来户");
        tt.setName("currentAccount");
        tt.setWidth(150);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("申请金额");
        tt.setFormat("##,###.00");
        tt.setName("applyAmount");
        tt.setWidth(95);
        list.add(tt);





        tt = new ReportQueryTitle();
        tt.setDisplay("付款金额");
        tt.setFormat("##,###.00");
        tt.setName("payAmount");
        tt.setWidth(95);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("未付金额");
        tt.setFormat("##,###.00");
        tt.setName("noPayAmount");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("申请单号");
        tt.setName("payVoucherId");

        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("申请部门");
        tt.setName("payDepart");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("科目名称");
        tt.setName("subjectName");
        tt.setWidth(200);
        list.add(tt);



        tt = new ReportQueryTitle();
        // The 付款日期 column reads the voucherDate field, not payAmountDate, and is formatted as
        // yyyy-MM-dd.
        tt.setDisplay("付款日期");
        tt.setName("voucherDate");

        tt.setFormat("yyyy-MM-dd");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("付款单号");
        tt.setName("voucherId");
        tt.setWidth(100);
        list.add(tt);


        tt = new ReportQueryTitle();
        tt.setDisplay("经办人");
        tt.setName("gestorName");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("结算方式");
        tt.setName("stateNo");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("账号");
        tt.setName("account");
        tt.setWidth(100);
        list.add(tt);

        return list;
    }

    @SuppressWarnings({"unchecked"})
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        String company = null;
        String project = null;
        String contractName = null;
        String contractID = null;

        String currentAccountType = null;

        String payMentDate = null;
        String payAmountDate = null;

        String gestorDate_B = null;
        String gestorDate_E = null;

        String department = null;

        String contractType = null;

        String currentAccount_Valid = null;
        String currentAccount_Customer = null;
        String currentAccount_Company = null;
        String currentAccount_Staff = null;
        String currentAccount_Q = null;

        String subjectC = null;
        String subjectP = null;

        // The pager is taken first so its size and current page can go to the service and its
        // totals can be updated from the result.
        Page page = this.getPager();
        if (queryDataList != null) {
            for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext(); ) {
                ReportQueryData qd = it.next();
                // Null or empty values are skipped, so an empty filter stays null; the value is
                // cast to String, so every condition must submit a String.
                if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
                    // Properties are matched by name, and any name not listed here is ignored; if
                    // the same property appears twice, the later value wins.
                    if ("company".equals(qd.getProperty())) {
                        company = (String) qd.getQueryValue();
                    } else if ("project".equals(qd.getProperty())) {
                        project = (String) qd.getQueryValue();
                    } else if ("contractID".equals(qd.getProperty())) {
                        contractID = (String) qd.getQueryValue();
                    } else if ("contractName".equals(qd.getProperty())) {
                        contractName = (String) qd.getQueryValue();
                    } else if ("currentAccountType".equals(qd.getProperty())) {
                        currentAccountType = (String) qd.getQueryValue();
                    } else if ("payMentDate".equals(qd.getProperty())) {
                        payMentDate = (String) qd.getQueryValue();
                    } else if ("payAmountDate".equals(qd.getProperty())) {
                        payAmountDate = (String) qd.getQueryValue();
                    } else if ("gestorDate_B".equals(qd.getProperty())) {
                        gestorDate_B = (String) qd.getQueryValue();
                    } else if ("gestorDate_E".equals(qd.getProperty())) {
                        gestorDate_E = (String) qd.getQueryValue();
                    } else if ("department".equals(qd.getProperty())) {
                        department = (String) qd.getQueryValue();
                    } else if ("contractType".equals(qd.getProperty())) {
                        contractType = (String) qd.getQueryValue();
                    } else if ("currentAccount_Valid".equals(qd.getProperty())) {
                        currentAccount_Valid = (String) qd.getQueryValue();
                    } else if ("currentAccount_Customer".equals(qd.getProperty())) {
                        currentAccount_Customer = (String) qd.getQueryValue();
                    } else if ("currentAccount_Company".equals(qd.getProperty())) {
                        currentAccount_Company = (String) qd.getQueryValue();
                    } else if ("currentAccount_Staff".equals(qd.getProperty())) {
                        currentAccount_Staff = (String) qd.getQueryValue();
                    } else if ("currentAccount_Q".equals(qd.getProperty())) {
                        currentAccount_Q = (String) qd.getQueryValue();
                    } else if ("subjectC".equals(qd.getProperty())) {
                        subjectC = (String) qd.getQueryValue();
                    } else if ("subjectP".equals(qd.getProperty())) {
                        subjectP = (String) qd.getQueryValue();
                    }

                }
            }
        }
        //初始化获取首页需要的值
        String subject = null;
        // Company and project fall back to the dataMap values only when the user left them empty,
        // while subject always comes from dataMap, since no condition here produces subjectOid.
        Map<String, String> map = (Map<String, String>) this.getBfpActivityContext().get("dataMap");
        //科目
        if (map != null) {
            subject = map.get("subjectOid");
            if ("".equals(project) || project == null)
                //项目
                project = map.get("projectOid");
            if ("".equals(company) || company == null)
                //公司
                company = map.get("companyOid");
        }


        String subjectName = "";
        String subjectCode = "";
        // With a project, the subject oid is read as a project account line using code and name;
        // with no project it is read as a group account line using acctCode and acctName; with no
        // subject both stay "".
        if (!StringUtils.isEmpty(project) && !StringUtils.isEmpty(subject)) {
            BfpValueObject vo = findByPrimaryKey("ProjectAccountLineVO", subject);
            subjectCode = (String) BfpBeanUtils.getValueByProperty(vo, "code");
            subjectName = (String) BfpBeanUtils.getValueByProperty(vo, "name");
        } else if (!StringUtils.isEmpty(subject)) {
            BfpValueObject vo = findByPrimaryKey("GroupAccountLineVO", subject);
            subjectCode = (String) BfpBeanUtils.getValueByProperty(vo, "acctCode");
            subjectName = (String) BfpBeanUtils.getValueByProperty(vo, "acctName");
        }


        // The service takes its arguments by position, so this order of 20 entries (16 filters,
        // subject code and name, then page size and current page) must match the service signature
        // exactly.
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(company, String.class));
        paramList.add(new ServiceParam(project, String.class));
        paramList.add(new ServiceParam(contractName, String.class));
        paramList.add(new ServiceParam(contractID, String.class));
        paramList.add(new ServiceParam(currentAccountType, String.class));

        paramList.add(new ServiceParam(payMentDate, String.class));
        paramList.add(new ServiceParam(payAmountDate, String.class));

        paramList.add(new ServiceParam(gestorDate_B, String.class));
        paramList.add(new ServiceParam(gestorDate_E, String.class));
        paramList.add(new ServiceParam(department, String.class));

        paramList.add(new ServiceParam(contractType, String.class));
        paramList.add(new ServiceParam(currentAccount_Valid, String.class));
        paramList.add(new ServiceParam(currentAccount_Customer, String.class));
        paramList.add(new ServiceParam(currentAccount_Company, String.class));
        paramList.add(new ServiceParam(currentAccount_Staff, String.class));
        paramList.add(new ServiceParam(currentAccount_Q, String.class));
        paramList.add(new ServiceParam(subjectCode, String.class));
        paramList.add(new ServiceParam(subjectName, String.class));
        paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), int.class));
        paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), int.class));
        // The service returns a map, of which this method reads only "totalNumber" and "rows".
        Map rs = (Map) InvokeCtrlService("findFinancePayMakeParameter", paramList);
        int totalNumber = 0;
        // A missing result or a missing count is treated as zero rows before the pager
        // recalculates its totals.
        if ((rs != null) && (rs.get("totalNumber") != null)) {
            totalNumber = ((Integer) rs.get("totalNumber"))
                    .intValue();
        }
        page.setTotalNumber(totalNumber);
        page.autoCalculate();

        // The rows list is returned as the service built it, or null when the service returned
        // nothing.
        List list = rs == null ? null : (List) rs.get("rows");
        return list;
    }

    @SuppressWarnings("unchecked")
    @Override
    public BfpValueObject findByPrimaryKey(String mClassCode, String oid) {
        // Wraps the class code and oid as two String parameters for the generic findByPrimaryKey
        // service.
        List<ServiceParam> paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(mClassCode);
        param.setParamType(String.class);
        paramList.add(param);
        param = new ServiceParam();
        param.setParam(oid);
        param.setParamType(String.class);
        paramList.add(param);
        BfpValueObject result = null;
        try {
            // A BfpException from the service is printed and not rethrown, so the caller gets null
            // in that case.
            result = (BfpValueObject) InvokeCtrlService("findByPrimaryKey",
                    paramList);
        } catch (BfpException e) {
            e.printStackTrace();
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        // Starts from the base grid settings and changes only three: no checkbox multi-select, a
        // row-number column, and a footer row.
        JSONObject setting = super.getJqGridModel(params);
        setting.put("multiselect", false);
        setting.put("rownumbers", true);
        setting.put("footer", true);

        return setting;
    }


    public int getPageSize() {
        // Returns a fixed value of 100 and ignores any size the user picks.
        return 100;
    }
}
