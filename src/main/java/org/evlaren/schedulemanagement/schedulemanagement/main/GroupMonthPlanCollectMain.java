/*
 * Backs the form for a group-level monthly plan summary. It creates and saves summary vouchers,
 * limits lookups to the user's company, and gathers the monthly plan lines of the chosen summary
 * units into one sorted table. A typical page flow calls checkMonthPlanEdit first, which checks
 * the chosen units and stores a company tree under the context key "orgUnits". findMonthPlanEdit
 * then reads that key, stores each unit's lines under the unit's code and the merged lines under
 * "totalLineList", and initialDetail and exportTemplateFile read those keys back. save and
 * findMonthPlanEdit clear the same keys, and most page-triggered checks answer only through the
 * "returnValue" init data.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.schedulemanagement.constant.MonthPlanTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.GroupMonthPlanCollectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetLineVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.GeneralVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * @description:集团月计划汇总功能MM
 **/
public class GroupMonthPlanCollectMain extends GeneralVoucherMain implements IGroupMonthPlanCollectMain {

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException{
        // The superclass builds the blank voucher, and the cast relies on the metadata class
        // producing a GroupMonthPlanCollectVO. The lines below only fill defaults: handler, date,
        // plan period and department.
        GroupMonthPlanCollectVO parent = (GroupMonthPlanCollectVO)super.createNewValueObject();
        //当前登录用户
        parent.setGestor(getUser().getStaff());
        //当前日期
        Calendar cd = Calendar.getInstance();
        // The voucher date is taken before the calendar is moved forward, so it keeps the current
        // day while the plan period moves to the next month.
        parent.setVoucherDate(new java.sql.Date(cd.getTimeInMillis()));
        //计划月份,默认下月
        cd.add(Calendar.MONTH, 1);
        // Adding one month in December rolls the calendar into January of the next year, so
        // planYear goes up by one and planMonth becomes 1.
        parent.setPlanYear(cd.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, hence the +1 so that planMonth runs from 1 to 12.
        parent.setPlanMonth(cd.get(Calendar.MONTH)+1);
        //计划部门(对于部门)
        parent.setDepartment(getUser().getStaff() == null ? null : getUser().getStaff().getDepartment());
        //取消所属公司的默认赋值
        parent.setCompany(null);
        // Company stays null, so the user has to choose it; getOrgUnitByCompany then fills the
        // summary units from that choice.
        return parent;
    }

    /**
     * Before delegating, stores a where fragment under "customWhere" that keeps rows with status 2
     * or 3, a plan period later than the current month, and the current user's company. Example:
     * in month 3 of year Y, a row passes when planYear > Y, or when planYear = Y and planMonth >
     * 3.
     */
    @Override
    //关联单据查询时，表头自定义条件:已发布、未过期
    public List find(MQueryScheme queryScheme)
        throws BfpException {
        // Date.getYear counts from 1900 and getMonth from 0, hence the +1900 and +1. The filter
        // asks for a later year, or the current year with a month after the current one.
        java.util.Date curDate = new java.util.Date();
        getBfpActivityContext().put(
            "customWhere",
            " and GroupMonthPlanCollectVO.status in(2,3) " + " and (GroupMonthPlanCollectVO.planYear>"
                + (curDate.getYear() + 1900) + " or (GroupMonthPlanCollectVO.planYear="
                + (curDate.getYear() + 1900) + " and GroupMonthPlanCollectVO.planMonth>"
                + (curDate.getMonth() + 1) + "))"
                + " and GroupMonthPlanCollectVO.company.oid ='" + getCompany().getOid() + "'");
        // The context entry is written first, and the inherited find then runs with that same
        // activity context.
        return super.find(queryScheme);
    }
    
    /**
     * Adds per-action context and then hands every action to the superclass. Query-type actions
     * restrict prompt lookups to the user's company. modify and showInformation reset the "isLoad"
     * flag to 0, and findMonthPlanEdit sets it to 1 once lines are loaded.
     */
    @Override
    public void execAction(final MAction action) throws BfpException {
        if("queryData".equals(action.getCode()) 
            || "commonQuery".equals(action.getCode())
                || "initial".equals(action.getCode())){
            // The same "promptParamCustomWhere" key is overwritten by setQeruySchemeParam when the
            // summary-unit prompt is opened.
            getBfpActivityContext().put("promptParamCustomWhere", " and GroupMonthPlanCollectVO.company.oid ='" + getCompany().getOid() + "'");
            super.execAction(action);
        }else if("modify".equals(action.getCode()) || "showInformation".equals(action.getCode())){
            // Resets the loaded flag so a reopened voucher starts without fetched lines being
            // marked as present.
            addInitData("isLoad", 0);
            super.execAction(action);
        }else{
            super.execAction(action);
        }
    }

    /**
     * Reads the plan period from request parameters; Integer.parseInt throws NumberFormatException
     * when either one is missing or not a number. Only for the "collDepartments" component does it
     * narrow the org-unit prompt. It always answers "true" in returnValue.
     */
    @Override
    public void setQeruySchemeParam() throws BfpException {
        setUiEvent(true);
        String component = this.getParameter("component");
        //计划期
        int year = Integer.parseInt(this.getParameter("model.oprValueObject.planYear"));
        int month = Integer.parseInt(this.getParameter("model.oprValueObject.planMonth"));
        String oid = (String) this.getOgnlValueStack().findValue("model.oprValueObject.oid");
        // When an existing voucher is edited, its own oid is excluded, so the units it already
        // covers stay selectable. Single quotes are doubled for the HQL literal: a'b becomes
        // 'a''b'.
        String where = oid == null ? "" : " and gmpc.oid<> '" + oid.replace("'", "''") + "'";
        //汇总部门(组件)
        if("collDepartments".equals(component)){
            //目前汇总计划已汇总的所有部门,( and gmpc.oid<> '" + oid + "' 用户修改时排除自身)
            String hql = "select mpe from MonthPlanEditVO as mpe where mpe.status in(2,3)"
            + " and mpe.version='1.0' and ((mpe.planDepart.oid is not null and mpe.planDepart.oid"
            + " not in (select gmpc.collDepartments.oid from GroupMonthPlanCollectVO as gmpc where gmpc.planYear="
            + year+" and gmpc.planMonth="+month+ where+"))"
            + " or (mpe.planDepart.oid is null and mpe.company.oid not in "
            + "(select gmpc.collDepartments.oid from GroupMonthPlanCollectVO as gmpc "
            + "where gmpc.planYear="+ year+" and gmpc.planMonth="+month+ where+")))"
            + " and mpe.planYear="+year+" and mpe.planMonth="+month;
            // The HQL keeps plans with status 2 or 3, version '1.0' and the given period. A plan
            // with a plan department is tested by that department's oid, and a plan without one by
            // its company oid. Either oid must be absent from every other summary's
            // collDepartments for the same year and month. Values are written into the string, so
            // the positional parameter array is null.
            List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
            ServiceParam serviceParam = new ServiceParam();
            serviceParam.setParam(hql);
            serviceParam.setParamType(String.class);
            serviceParamList.add(serviceParam);
            ServiceParam serviceParam1 = new ServiceParam();
            serviceParam1.setParam(null);
            serviceParam1.setParamType(Object[].class);
            serviceParamList.add(serviceParam1);
            List<MonthPlanEditVO> list = (List<MonthPlanEditVO>) this.getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList);
            // Builds an IN list from each plan's responsible department oid, or from its company
            // oid when there is no responsible department. Example: one plan with department D1
            // and one without but with company C1 give " and OrgUnitVO.oid in ('D1','C1')".
            StringBuffer handlers = new StringBuffer(" and OrgUnitVO.oid in (");
            if(list != null && list.size() > 0){
                for(int i=0; i<list.size(); i++){
                    handlers.append("'");
                    if(list.get(i).getResponseDepart() != null) {
                        handlers.append(list.get(i).getResponseDepart().getOid()); 
                    }else{
                        handlers.append(list.get(i).getCompany().getOid());   
                    }
                    handlers.append("',");
                }
                // Removes the trailing comma left by the loop.
                handlers.deleteCharAt(handlers.length() -1);
            }else{
                // With no plans a single empty literal is written, so the IN clause still has a
                // value and stays syntactically complete.
                handlers.append("''");
            }
            handlers.append(")");
            // Replaces the company-only restriction that execAction stores under the same key.
            getBfpActivityContext().put("promptParamCustomWhere", handlers.toString());
        }
        this.addInitData("returnValue", "true");
    };

    /**
     * After the inherited init, the actions findMonthPlanEdit, create and modify rebuild the edit
     * UI, the action list and the property data, then offer every org unit, ordered by struId, as
     * choices for collDepartments. For any action whose metadata class has properties and whose
     * initialData map is non-empty, group companies (group=1) are also offered as company choices,
     * both on the value stack and in initialData.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public void initData(MAction action) throws BfpException {
        super.initData(action);
        if(action.getCode().equals("findMonthPlanEdit")
                || action.getCode().equals("create")
                || action.getCode().equals("modify")){
            MUI mui = getCurrentEditMUI(getMClass());
            this.addInitData("actionList", this.getCurrentMActionList(mui, null));
            this.addInitData("ui", mui);
            setConstantData(getMClass());
            setPropertyMap(getMClass(), "oprValueObject");
            // The "initialData" map is read below in this branch without a null check, so it must
            // already exist by this point.
            initialData();

            List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
            ServiceParam serviceParam = new ServiceParam();
            serviceParam.setParam("select ou from OrgUnitVO as ou order by ou.struId");
            serviceParam.setParamType(String.class);
            serviceParamList.add(serviceParam);
            ServiceParam serviceParam1 = new ServiceParam();
            serviceParam1.setParam(null);
            serviceParam1.setParamType(Object[].class);
            serviceParamList.add(serviceParam1);
            // No company filter is applied here, so every org unit is offered.
            List<OrgUnitVO> orgs = (List<OrgUnitVO>) this.getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList);
            // Only the first property coded collDepartments gets the org list, keyed by its
            // MProperty object.
            for(Iterator iter=this.getMClass().getMPropertyList().iterator(); iter.hasNext();){
                MProperty property = (MProperty)iter.next();
                if(property.getCode().equals("collDepartments")){
                    Map initData = (Map) this.getBfpActivityContext().get("initialData");
                    initData.put(property, orgs);
                    break;
                }
            }
        }

        if(this.getMClass() != null 
            && this.getMClass().getMPropertyList() != null && this.getMClass().getMPropertyList().size() > 0){
            Map initData = (Map) this.getBfpActivityContext().get("initialData");
            // With no map there is nothing to attach options to, so the company query is skipped
            // entirely.
            if(initData == null || initData.isEmpty()){
                return;
            }

            List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
            ServiceParam serviceParam = new ServiceParam();
            serviceParam.setParam("select c from CompanyVO as c where c.group=1 order by c.struId");
            serviceParam.setParamType(String.class);
            serviceParamList.add(serviceParam);
            ServiceParam serviceParam1 = new ServiceParam();
            serviceParam1.setParam(null);
            serviceParam1.setParamType(Object[].class);
            serviceParamList.add(serviceParam1);
            List<CompanyVO> companyList = (List<CompanyVO>) this.getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList);
            List nodeList = new ArrayList();
            // A blank first Node gives the company drop-down an empty choice ahead of the real
            // companies.
            Node node = new Node("","");
            nodeList.add(node);

            Iterator it = companyList.iterator();
            while (it.hasNext()){
                CompanyVO company = (CompanyVO)it.next();
                node = new Node(company.getOid(), company.getName());
                nodeList.add(node);
            }
            // The Node list feeds the value-stack drop-down; the raw CompanyVO list is stored
            // separately below.
            getOgnlValueStack().setValue("model.company", nodeList);

            // Only the company property's entry is replaced; other entries keep what the inherited
            // init put there.
            for(Iterator iter=initData.keySet().iterator(); iter.hasNext();){
                MProperty property = (MProperty)iter.next();
                if(property.getCode().equals("company")){
                    initData.put(property, companyList);
                    break;
                }
            }
        }
    }

    /**
     * Maps action codes to result names. findMonthPlanEdit yields "information" only when the
     * request parameter showInformation is "true", and otherwise "mntInput". Any code not matched
     * here falls through to the superclass.
     */
    @Override
    public String getExecActionResult(MAction action) {
        if(action.getCode().equals("findMonthPlanEdit")){
            if("true".equals(this.getParameter("showInformation"))){
                return "information";
            }
            return "mntInput";
        }else if("showInformation".equals(action.getCode())){
            return "information";
        }else if(action.getCode().equals("initialDetail")){
            return "initialDetail";
        }
        return super.getExecActionResult(action);
    }

    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        // Requires the summary-unit names from the request parameter collDepartments_name; a
        // missing or empty value throws a BfpException demanding the units. Before delegating, it
        // clears the fetched line data from the context: the merged list and titles, each per-unit
        // list keyed by the codes of the units in "orgUnits", and "orgUnits" itself.
        GroupMonthPlanCollectVO collect = (GroupMonthPlanCollectVO)bfpValueObject;
        collect.setCollDepartmentsStr(this.getParameter("model.oprValueObject.collDepartments_name"));
        if(collect.getCollDepartmentsStr() != null && !collect.getCollDepartmentsStr().equals("")){
            this.getBfpActivityContext().put("totalLineTitle", null);
            this.getBfpActivityContext().put("totalLineList", null);
            // The keys come from the "orgUnits" list stored by checkMonthPlanEdit; with no list,
            // only the fixed keys are cleared.
            List<OrgUnitVO> orgUnitList = (List<OrgUnitVO>) this.getBfpActivityContext().get("orgUnits");
            if(orgUnitList != null && orgUnitList.size() > 0){
                Iterator iter = orgUnitList.iterator();
                while (iter.hasNext()) {
                    OrgUnitVO orgUnit = (OrgUnitVO) iter.next();
                    this.getBfpActivityContext().put(orgUnit.getCode(), null);
                }
            }
            this.getBfpActivityContext().put("orgUnits", null);
            return super.save(bfpValueObject);
        }else{
            throw new BfpException("集团月度计划汇总：汇总部门必须录入");
        }
    }

    //点击“获取数据”的方法
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void findMonthPlanEdit() throws BfpException, CloneNotSupportedException {
        // Loads the plans for the voucher's year and month through
        // groupMonthPlanCollectFindMonthPlanEdit, passing oprStatus == 0 as the third argument,
        // then matches them to each chosen summary unit. A unit takes its lines from the first
        // plan whose responsible department oid, or company oid when no responsible department is
        // set, equals the unit's oid.
        GroupMonthPlanCollectVO parent = (GroupMonthPlanCollectVO)getValueObject();
        //判断汇总部门字段是否录入
        if(parent == null || parent.getCollDepartments() == null || parent.getCollDepartments().isEmpty()){
            // With no units chosen the merged table is cleared and the method returns early,
            // leaving isLoad and the action list untouched.
            this.getBfpActivityContext().put("totalLineTitle", null);
            this.getBfpActivityContext().put("totalLineList", null);
            return;
        }

        // The title starts with a header word and then gathers unit names, each followed by a
        // comma; the last comma is removed only when lines were found.
        StringBuffer title = new StringBuffer("任务汇总,");
        List lines = new ArrayList();
        List depts  = new ArrayList();
        boolean isExists = false;

        List serviceList = new ArrayList();
        ServiceParam sp1 = new ServiceParam();
        sp1.setParam(parent.getPlanYear());
        sp1.setParamType(Integer.TYPE);
        ServiceParam sp2 = new ServiceParam();
        sp2.setParam(parent.getPlanMonth());
        sp2.setParamType(Integer.TYPE);
        serviceList.add(sp1);
        serviceList.add(sp2);
        ServiceParam sp3 = new ServiceParam();
        sp3.setParam(parent.getOprStatus() == 0);
        sp3.setParamType(Boolean.TYPE);
        serviceList.add(sp3);
        List<MonthPlanAdjustVO> monthPlanEditList = (List<MonthPlanAdjustVO>) this.getServiceInvoker().servcieInvoker("GroupMonthPlanCollect", "groupMonthPlanCollectFindMonthPlanEdit", serviceList);
        // With no plans for the period, the method clears the merged table the same way and
        // returns.
        if(monthPlanEditList == null || monthPlanEditList.size() == 0){
            getBfpActivityContext().put("totalLineTitle", null);
            getBfpActivityContext().put("totalLineList", null);
            return ;
        }
        // Resets each per-unit list left by an earlier fetch, using the units in "orgUnits", so a
        // unit with no plan this time shows no old lines.
        List<OrgUnitVO> orgUnitList = (List<OrgUnitVO>) this.getBfpActivityContext().get("orgUnits");
        if(orgUnitList != null && orgUnitList.size() > 0){
            Iterator iter = orgUnitList.iterator();
            while (iter.hasNext()) {
                OrgUnitVO orgUnit = (OrgUnitVO) iter.next();
                this.getBfpActivityContext().put(orgUnit.getCode(), null);
            }
        }

        for(Iterator iter=parent.getCollDepartments().iterator(); iter.hasNext();){
            OrgUnitVO org1 = (OrgUnitVO) iter.next();
            // isExists is reset for each unit. It turns true at the first matching plan, and the
            // break below then ends the scan of plans.
            isExists = false;
            for (Iterator it = monthPlanEditList.iterator(); it.hasNext();) {
                MonthPlanAdjustVO monthPlanEdit = (MonthPlanAdjustVO) it.next();
                if(monthPlanEdit.getResponseDepart() != null 
                    && monthPlanEdit.getResponseDepart().getOid().equals(org1.getOid())){
                    Collection<MonthPlanAdjustLineVO> lineVos = monthPlanEdit.getMonthPlanAdjustLine();
                    // Kept lines go into a HashSet, so their order is lost here. The merged list
                    // is sorted later, but each per-unit list keeps the set's order.
                    Collection<MonthPlanAdjustLineVO> lineVos_ = new HashSet<MonthPlanAdjustLineVO>();
                    for (MonthPlanAdjustLineVO lineVo : lineVos) {
                        if (lineVo.getOperationStatus() != 3) {
                            lineVos_.add(lineVo);
                        }
                    }
                    for (MonthPlanAdjustLineVO lineVo : lineVos_) {
                        Set<StaffVO> staffSet = lineVo.getResponsePeople();
                        // Names are joined with commas and the trailing comma is cut: staff A and
                        // B give "A,B", and an empty set gives "". A null responsePeople set would
                        // throw here.
                        String staffNames = "";
                        for (StaffVO staff : staffSet) {
                            staffNames += staff.getName() + ",";
                        }
                        if(staffNames != null && staffNames.length() > 0){
                            staffNames = staffNames.substring(0, staffNames.length()-1);
                        }
                        lineVo.setResponsePeopleName(staffNames);
                    }
                    List list = new ArrayList();
                    list.addAll(lineVos_);
                    // The same list object is stored as init data and in the context under the
                    // unit's code; initialDetail later looks it up through its property parameter.
                    this.addInitData(org1.getCode(), list);
                    lines.addAll(lineVos_);
                    this.getBfpActivityContext().put(org1.getCode(), list);
                    isExists = true;
                }else if(monthPlanEdit.getResponseDepart() == null && monthPlanEdit.getCompany() != null
                    && monthPlanEdit.getCompany().getOid().equals(org1.getOid())){
                    // Same handling for a plan with no responsible department, matched by its
                    // company oid instead.
                    Collection<MonthPlanAdjustLineVO> lineVos = monthPlanEdit.getMonthPlanAdjustLine();
                    Collection<MonthPlanAdjustLineVO> corpVos = new HashSet<MonthPlanAdjustLineVO>();
                    for (MonthPlanAdjustLineVO lineVo : lineVos) {
                        if (lineVo.getOperationStatus() != 3) {
                            corpVos.add(lineVo);
                        }
                    }
                    for (MonthPlanAdjustLineVO lineVo : corpVos) {
                        Set<StaffVO> staffSet = lineVo.getResponsePeople();
                        String staffNames = "";
                        for (StaffVO staff : staffSet) {
                            staffNames += staff.getName() + ",";
                        }
                        if(staffNames != null && staffNames.length() > 0){
                            staffNames = staffNames.substring(0, staffNames.length()-1);
                        }
                        lineVo.setResponsePeopleName(staffNames);
                    }
                    List list = new ArrayList();
                    list.addAll(corpVos);
                    this.addInitData(org1.getCode(), list);
                    lines.addAll(corpVos);
                    this.getBfpActivityContext().put(org1.getCode(), list);
                    isExists = true;
                }
                if(isExists){
                    title.append(org1.getName()).append(",");
                    depts.add(org1);
                    // When the two-argument "orgUnits" lookup with the unit's company oid is
                    // non-null, the unit's lines are also added to a list kept under the company
                    // code. That list is created and registered on first use, so the company
                    // gathers the lines of all its matched units.
                    if(this.getBfpActivityContext().get("orgUnits", org1.getCompany().getOid()) != null){
                        List<OrgUnitVO> list = (List<OrgUnitVO>) this.getBfpActivityContext().get(org1.getCompany().getCode());
                        if(list == null){
                            list = new ArrayList<OrgUnitVO>();
                            this.addInitData(org1.getCompany().getCode(),list);
                            this.getBfpActivityContext().put(org1.getCompany().getCode(), list);
                        }
                        list.addAll((List<OrgUnitVO>)this.getBfpActivityContext().get(org1.getCode()));
                    }
                    // Only the first matching plan counts for a unit; later plans for the same
                    // unit are not read.
                    break;
                }
            }
            if(!isExists){
                // A unit with no matching plan still joins the title and depts when the "orgUnits"
                // lookup with its own oid is non-null.
                if(this.getBfpActivityContext().get("orgUnits", org1.getOid()) != null){
                    title.append(org1.getName()).append(",");
                    depts.add(org1);
                }
            }
        }

        if(lines.size() > 0){
            // Sorts by responsible department code, then task code. The department code is padded
            // with trailing spaces to 50 characters so it works as a fixed-width key. Without
            // padding, department "D1" with code "X" and department "D1X" with no code would both
            // read "D1X" and tie. A line with no responsible department gets 50 spaces, which sort
            // before codes that start with letters or digits.
            Collections.sort(lines, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    MonthPlanAdjustLineVO line1 = (MonthPlanAdjustLineVO)o1;
                    MonthPlanAdjustLineVO line2 = (MonthPlanAdjustLineVO)o2;

                    if(line1 != null && line2 != null){
                        // Every line must have a non-null parent here, or the comparator throws
                        // NullPointerException.
                        String departcode1 = line1.getParent().getResponseDepart() == null ? "" : line1.getParent().getResponseDepart().getCode();
                        String departcode2 = line2.getParent().getResponseDepart() == null ? "" : line2.getParent().getResponseDepart().getCode();
                        departcode1 = String.format("%-50s",departcode1);
                        departcode2 = String.format("%-50s",departcode2);
                        String code1 = line1.getCode() == null ? "" : line1.getCode();
                        String code2 = line2.getCode() == null ? "" : line2.getCode();
                        return (departcode1+code1).compareTo(departcode2+code2);
                    }
                    return 0;
                }
            });
            // Drops the comma after the last unit name.
            title.deleteCharAt(title.length()-1);
            // Column titles come from the MonthPlanEditLine metadata through getHeadList, while
            // the rows are adjust lines.
            List head = this.getHeadList("MonthPlanEditLine");
            this.addInitData("totalLine",lines);
            this.getBfpActivityContext().put("totalLineTitle", head);
            this.getBfpActivityContext().put("totalLineList", lines);
        }
        // Marks that data was fetched; modify and showInformation set the flag back to 0.
        addInitData("isLoad", 1);
        
        // oprStatus为0时移除保存按钮
        if (parent.getOprStatus() == 0) {
            // Removing through the iterator edits the page's action list in place without a
            // ConcurrentModificationException, so the page renders without a save button.
            // "model.actionList" must exist here, or the loop throws NullPointerException.
            List actionList = (List) getOgnlValueStack().findValue("model.actionList");
            for (Iterator it = actionList.iterator(); it.hasNext();) {
                MActivityAction actionItem = (MActivityAction) it.next();
                if (actionItem.getMAction().getCode().equals("save")) {
                    it.remove();
                }
            }
        }
    }

    @SuppressWarnings("rawtypes")
    public List getHeadList(String mClassCode) {
        // Builds column titles from the metadata class found by code for the logged-in user.
        // Columns follow the order of the headers array, not the property order, and header codes
        // that the class lacks are skipped. oid becomes a hidden column named primary_oid; every
        // other column takes the property's name as its display text, its format, and a fixed
        // width set by its code.
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(this.getLoginNo());
        param.setParamType(String.class);
        paramList.add(param);

        param = new ServiceParam();
        param.setParam(mClassCode);
        param.setParamType(String.class);
        paramList.add(param);

        MClass mClass = null;
        try {
            mClass = (MClass) this.getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
        } catch (BfpException ex) {
            ex.printStackTrace();
            // The method declares no checked exception, so the service failure is printed and
            // rethrown unchecked with its cause kept.
            throw new IllegalStateException(ex.getMessage(), ex);
        }

        List headList = new ArrayList();
        // A failed service call is rethrown above with its cause, so it is not hidden here.
        List<MProperty> propertyList = mClass.getMPropertyList();
        // This array fixes both the order and the membership of the columns.
        String[] headers = {"oid", "isHost", "lastMonth", "planType", "taskType", "project",
            "controlLevel", "code", "name", "standard", "weight", "assess", "planBeginDate", 
            "planEndDate", "expecteEndDate",  "responsePeople", "responseDepart", 
            "checkPerson", "coorDepart"};
        // For each header the inner loop stops at the first property with that code, so a
        // duplicated code uses the first property.
        for (int i = 0; i < headers.length; i++) {
            for (int j = 0; j < propertyList.size(); j++) {
                MProperty property = propertyList.get(j);
                if (headers[i].equals(property.getCode())) {
                    if ("oid".equals(property.getCode())) {
                        TableTitle tableTitle = new TableTitle();
                        tableTitle.setName("primary_oid");
                        tableTitle.setDisplay("hidden");
                        tableTitle.setMProperty(property);
                        headList.add(tableTitle);
                    } else {
                        TableTitle tableTitle = new TableTitle();
                        tableTitle.setName(property.getCode());
                        tableTitle.setDisplay(property.getName());
                        tableTitle.setFormat(property.getFormat());
                        tableTitle.setMProperty(property);

                        if (property.getCode().equals("operationStatus")) {
                            tableTitle.setWidth(55);
                        } else if(property.getCode().equals("isHost")){
                            tableTitle.setWidth(35);
                        } else if(property.getCode().equals("planType")){
                            tableTitle.setWidth(45);
                        } else if(property.getCode().equals("project")){
                            tableTitle.setWidth(150);
                        } else if(property.getCode().equals("taskType")){
                            tableTitle.setWidth(85);
                        } else if(property.getCode().equals("controlLevel")){
                            tableTitle.setWidth(55);
                        } else if (property.getCode().equals("code")) {
                            tableTitle.setWidth(65);
                        } else if (property.getCode().equals("name")) {
                            tableTitle.setWidth(300);
                        } else if (property.getCode().equals("standard")) {
                            tableTitle.setWidth(300);
                        } else if (property.getCode().equals("assess")) {
                            tableTitle.setWidth(40);
                        } else if (property.getCode().equals("weight")) {
                            tableTitle.setWidth(50);
                            tableTitle.setAlign("center");
                        } else if (property.getCode().equals("planBeginDate")) {
                            tableTitle.setWidth(120);
                        } else if (property.getCode().equals("planEndDate")) {
                            tableTitle.setWidth(120);
                        } else if (property.getCode().equals("responseDepart")) {
                            tableTitle.setWidth(100);
                        } else if (property.getCode().equals("checkPerson")) {
                            tableTitle.setWidth(150);
                        } else if (property.getCode().equals("responsePeople")) {
                            tableTitle.setWidth(150);
                        } else if (property.getCode().equals("coorDepart")) {
                            tableTitle.setWidth(200);
                        } else if (property.getCode().equals("remark")) {
                            tableTitle.setWidth(300);
                        }
                        headList.add(tableTitle);
                    }
                    break;
                }
            }
        }
        //调整计划部门栏
        @SuppressWarnings("unchecked")
        TableTitle tableTitle = new TableTitle();
        // When all headers match, index 6 falls right after oid, isHost, lastMonth, planType,
        // taskType and project, so the plan department column sits before controlLevel, matching
        // its place in the exported columns. At least six columns must already be present, or
        // List.add throws IndexOutOfBoundsException.
        tableTitle.setName("parent.responseDepart");
        tableTitle.setDisplay("计划部门");
        tableTitle.setWidth(100);
        tableTitle.setFormat(null);
        headList.add(6, tableTitle);

        return headList;
    }

    @SuppressWarnings("unchecked")
    public void initialDetail() throws BfpException{
        // The property parameter names the context key of a stored line list, normally a unit
        // code.
        String property = this.getParameter("property");
        String display = this.getParameter("display");
        if(display == null){
            // With no display parameter, the full list is shown.
            display = "block";
        }
        // Column titles come from whatever list the context holds under "head".
        this.addInitData("detailTableTitle", this.getBfpActivityContext().get("head"));
        // The property parameter names a context key under which a unit's line list was stored by
        // findMonthPlanEdit; a key with no list shows no lines.
        List<MonthPlanAdjustLineVO> all = (List<MonthPlanAdjustLineVO>)this.getBfpActivityContext().get(property);
        // "none" limits the table to lines whose assess flag is true. With no stored list, the
        // else branch passes null through as the table data.
        if("none".equals(display)&&all!=null){
            List<MonthPlanAdjustLineVO> list = new ArrayList<MonthPlanAdjustLineVO>();
            Iterator iter = all.iterator();
            while (iter.hasNext()) {
                MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO) iter.next();
                if(line.isAssess()){
                    list.add(line);
                }
            }
            this.addInitData("detailTableData", list);
        }else{
            this.addInitData("detailTableData", all);
        }
        // Both values are echoed back so the page can keep its toggle state and target key.
        this.addInitData("display", display );
        this.addInitData("prop", property);
    }

    public void deptNameAdjust() throws BfpException{
        // Sends the ids parameter as one string to groupMonthPlanCollectFindDepts. The returned
        // string becomes collDepartmentsStr on the value stack and is also the returnValue.
        String ids = getParameter("ids");
        String objects;
        List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
        ServiceParam serviceParam = new ServiceParam();
        serviceParam.setParam(ids);
        serviceParam.setParamType(String.class);
        serviceParamList.add(serviceParam);
        objects = (String) this.getServiceInvoker().servcieInvoker("GroupMonthPlanCollect", "groupMonthPlanCollectFindDepts", serviceParamList);
        this.getOgnlValueStack().setValue("model.oprValueObject.collDepartmentsStr", objects);
        this.setUiEvent(true);
        this.addInitData("returnValue", objects);
    }

    //汇总月计划存在性校验
    @SuppressWarnings({ "unused", "unchecked" })
    public void checkMonthPlanEdit() throws BfpException, UnsupportedEncodingException {
        // Checks the chosen units before a fetch and answers with error text in returnValue; empty
        // text means every unit passed. ids and names are split on commas and paired by position,
        // so names needs at least as many entries as ids. year and month throw
        // NumberFormatException when they are not numbers.
        StringBuffer exceptions = new StringBuffer();
        int year = Integer.parseInt(getParameter("year"));
        int month = Integer.parseInt(getParameter("month"));
        String companyOid = this.getParameter("companyOid");
        String[] ids = this.getParameter("ids").split(",");
        String[] names = ((String) this.getOgnlValueStack().findValue("model.oprValueObject.collDepartmentsStr")).split(",");

        List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
        serviceParamList.add(new ServiceParam(companyOid, String.class));
        CompanyVO company = new CompanyVO();
        company.setOid(companyOid);
        ScheduleManagerSettingsUtil.getInstance().getSettings(company, null);

        List serviceList = new ArrayList();
        ServiceParam sp1 = new ServiceParam();
        sp1.setParam(year);
        sp1.setParamType(Integer.TYPE);
        ServiceParam sp2 = new ServiceParam();
        sp2.setParam(month);
        sp2.setParamType(Integer.TYPE);
        serviceList.add(sp1);
        serviceList.add(sp2);
        ServiceParam sp3 = new ServiceParam();
        // oprStatus is read from the value stack through toString; a null value would throw
        // NullPointerException.
        int oprStatus = Integer.parseInt(this.getOgnlValueStack().findValue("model.oprValueObject.oprStatus").toString());
        sp3.setParam(oprStatus == 0);
        sp3.setParamType(Boolean.TYPE);
        serviceList.add(sp3);
        // Uses the same service and arguments as findMonthPlanEdit, so both see the same plan list
        // for the period.
        List<MonthPlanAdjustVO> monthPlanEditList = (List<MonthPlanAdjustVO>) this.getServiceInvoker().servcieInvoker("GroupMonthPlanCollect", "groupMonthPlanCollectFindMonthPlanEdit", serviceList);
        StringBuffer idBuffer = new StringBuffer();
        // Quotes and escapes each id for the HQL IN list: ids a and b'c give 'a','b''c'.
        for (int k = 0; k < ids.length; k++) {
        	idBuffer.append("'");
        	 idBuffer.append(ids[k].replace("'", "''"));
        	 idBuffer.append("',");
        }
        idBuffer.deleteCharAt(idBuffer.length()-1);
        //不存在该部门的月计划编辑表
        if(monthPlanEditList == null || monthPlanEditList.size() == 0){
            for(String str : names){
                exceptions.append(str).append(",");
            }
            exceptions.append("月度计划尚未编制，不能生成汇总计划。");
        }else{
        	List<ServiceParam> _serviceParamList = new ArrayList<ServiceParam>();
            ServiceParam _serviceParam = new ServiceParam();
            _serviceParam.setParam("select ou from OrgUnitVO as ou where ou.oid in("+idBuffer.toString()+")");
            _serviceParam.setParamType(String.class);
            _serviceParamList.add(_serviceParam);
            ServiceParam _serviceParam1 = new ServiceParam();
            _serviceParam1.setParam(null);
            _serviceParam1.setParamType(Object[].class);
            _serviceParamList.add(_serviceParam1);
            List<OrgUnitVO> orgUnits = (List<OrgUnitVO>) this.getServiceInvoker().servcieInvoker(null, "findByHQL", _serviceParamList);
            List<OrgUnitVO> companys = new ArrayList<OrgUnitVO>();
                
            // processOrgUnit fills companys with the type-1 units among the chosen ones that have
            // counted children. Stored as "orgUnits", this list is what findMonthPlanEdit and save
            // read later.
            processOrgUnit(companys, orgUnits, null);
            this.getBfpActivityContext().put("orgUnits", companys);
            
            boolean isExists = false;
            boolean isVerify = false;

            for(int i=0; i<ids.length; i++){
                isExists = false;
                isVerify = false;
                // A plan matches by responsible department oid, or by company oid when it has no
                // responsible department, and the first match ends the scan. isVerify records
                // whether that plan has a verifier.
                for (Iterator iter = monthPlanEditList.iterator(); iter.hasNext();) {
                    MonthPlanAdjustVO monthPlanEdit = (MonthPlanAdjustVO) iter.next();
                    if(monthPlanEdit.getResponseDepart() != null 
                        && monthPlanEdit.getResponseDepart().getOid().equals(ids[i])
                        && monthPlanEdit.getVerifyMan() != null){
                        isExists = true;
                        isVerify = true;
                        break;
                    }else if(monthPlanEdit.getResponseDepart() != null 
                        && monthPlanEdit.getResponseDepart().getOid().equals(ids[i])
                        && monthPlanEdit.getVerifyMan() == null){
                        isExists = true;
                        isVerify = false;
                        break;
                    }else if(monthPlanEdit.getResponseDepart() == null 
                        && monthPlanEdit.getCompany() != null
                        && monthPlanEdit.getCompany().getOid().equals(ids[i])
                        && monthPlanEdit.getVerifyMan() != null){
                        isExists = true;
                        isVerify = true;
                        break;
                    }else if(monthPlanEdit.getResponseDepart() == null 
                        && monthPlanEdit.getCompany() != null
                        && monthPlanEdit.getCompany().getOid().equals(ids[i])
                        && monthPlanEdit.getVerifyMan() == null){
                        isExists = true;
                        isVerify = false;
                        break;
                    }
                }

                // A unit is reported only when no plan matches it and the "orgUnits" lookup with
                // its id returns null; messages are appended with no separator between them.
                if(!isExists && this.getBfpActivityContext().get("orgUnits", ids[i])== null){
                    exceptions.append(names[i]+"月度计划尚未编制，不能生成汇总计划");
                }
            }
        }
        this.setUiEvent(true);
        this.addInitData("returnValue", exceptions.toString());
    }
    
  //由机构数据生成所属公司的机构树结构
    private int processOrgUnit(List<OrgUnitVO> companys, List<OrgUnitVO> orgUnits, OrgUnitVO parent) {
        // struId encodes the hierarchy with four characters per level: a direct child's struId is
        // its parent's plus four characters. The method returns how many direct children of parent
        // are either not type 1, or type 1 with a non-zero count of their own. A type-1 unit with
        // a non-zero count is added to companys after its children. Example: a type-1 unit "0001"
        // with a department "00010002" counts 1, so "0001" is added.
        int count = 0;
        for (Iterator iterator = orgUnits.iterator(); iterator.hasNext();) {
            OrgUnitVO firstLevel = (OrgUnitVO) iterator.next();
            // With no parent, every type-1 unit in the list starts its own pass, nested ones
            // included, so companys can hold the same unit more than once.
            if(parent == null && firstLevel.getType() == 1){
                count = 0;
                for (Iterator iter = orgUnits.iterator(); iter.hasNext();) {
                    OrgUnitVO secondLevel = (OrgUnitVO) iter.next();
                    // The length test runs first, so substring is reached only when the child's
                    // struId has at least four characters.
                    if(secondLevel.getStruId().length()-4 == firstLevel.getStruId().length()
                        && secondLevel.getStruId().substring(0, secondLevel.getStruId().length()-4).equals(firstLevel.getStruId())){
                        if(secondLevel.getType() == 1){
                            int rs = processOrgUnit(companys, orgUnits, secondLevel);
                            if(rs > 0){
                                count++;
                                companys.add(secondLevel);
                            }
                        }else{
                            count++;
                        }
                    }
                }
                if(count > 0){
                    companys.add(firstLevel);
                }
            }else if(parent != null && firstLevel.getStruId().length()-4 == parent.getStruId().length()
                && firstLevel.getStruId().substring(0, firstLevel.getStruId().length()-4).equals(parent.getStruId())){
                if(firstLevel.getType() == 1){
                    int rs = processOrgUnit(companys, orgUnits, firstLevel);
                    if(rs > 0){
                        count++;
                        companys.add(firstLevel);
                    }
                }else{
                    count++;
                }
            } 
        }
        return count;
    }
    

    protected BfpException getBfpException(Collection bfpExceptionS)
    throws BfpException {
        // Merges several BfpExceptions into one BizException. In each message, double quotes
        // become single quotes, and each message is followed by the two characters backslash and
        // n, as is each remark. The substring then drops the final two-character separator from
        // the message, while the remark keeps its last one. Example: messages a and b"c give
        // a\nb'c. A null or empty collection returns null.
        if (bfpExceptionS != null && !bfpExceptionS.isEmpty()) {
            String message = "", remark = "";
            for (Iterator it = bfpExceptionS.iterator(); it.hasNext(); ) {
                BfpException bfpException = (BfpException) it.next();
                message += bfpException.getMessage().replaceAll("\"", "'") + "\\n";
                remark += bfpException.getRemark() + "\\n";
            }
            BizException bizException = new BizException(message.substring(0, message.length()-2));
            bizException.setRemark(remark);
            return bizException;
        }
        return null;
    }

    public void isExistsMonthPlanCollect() throws BfpException {
        // Asks groupMonthPlanCollectCheck about the chosen department oids for the period,
        // excluding the voucher's own oid. On true it clears collDepartments on the value stack
        // and answers "true"; otherwise it answers "false". year and month throw
        // NumberFormatException when they are not numbers.
        String[] deptOid = getParameter("deptOid").split(",");
        int year = Integer.parseInt(getParameter("year"));
        int month = Integer.parseInt(getParameter("month"));
        String oid = (String) getOgnlValueStack().findValue("model.oprValueObject.oid");
        this.setUiEvent(true);
        boolean b = this.checkMonthPlanCollect(oid, getDeptOids(deptOid), year, month);
        if(b){
            getOgnlValueStack().setValue("model.oprValueObject.collDepartments", null);
            addInitData("returnValue", "true");
        }else{
            addInitData("returnValue", "false");
        }
    }

    /**
     * A service failure is printed and rethrown as an unchecked exception.
     */
    public boolean checkMonthPlanCollect(String oid, String deptOid, int year, int month) {
        // The service receives oid, the quoted department list, year and month in that order. The
        // Boolean result is unboxed on return, so a null result would throw NullPointerException.
        List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
        ServiceParam serviceParam1 = new ServiceParam();
        serviceParam1.setParam(oid);
        serviceParam1.setParamType(String.class);
        serviceParamList.add(serviceParam1);
        ServiceParam serviceParam2 = new ServiceParam();
        serviceParam2.setParam(deptOid);
        serviceParam2.setParamType(String.class);
        serviceParamList.add(serviceParam2);
        ServiceParam serviceParam3 = new ServiceParam();
        serviceParam3.setParam(year);
        serviceParam3.setParamType(Integer.TYPE);
        serviceParamList.add(serviceParam3);
        ServiceParam serviceParam4 = new ServiceParam();
        serviceParam4.setParam(month);
        serviceParam4.setParamType(Integer.TYPE);
        serviceParamList.add(serviceParam4);
        try {
            return (Boolean) this.getServiceInvoker().servcieInvoker("GroupMonthPlanCollect", "groupMonthPlanCollectCheck", serviceParamList);
        } catch (BfpException e) {
            e.printStackTrace();
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    //检查单据状态是否为7
    public void checkStatus() throws BfpException{
        // Answers "true" when a summary with the given oid has status 7, and "false" otherwise.
        // Here the oid is bound as a positional HQL parameter instead of being written into the
        // query.
        this.setUiEvent(true);
        String oid = this.getParameter("oid");
        List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
        ServiceParam serviceParam = new ServiceParam();
        serviceParam.setParam("select gmpc from GroupMonthPlanCollectVO as gmpc where gmpc.status=7 and gmpc.oid=?");
        serviceParam.setParamType(String.class);
        serviceParamList.add(serviceParam);
        ServiceParam serviceParam1 = new ServiceParam();
        serviceParam1.setParam(new Object[]{oid});
        serviceParam1.setParamType(Object[].class);
        serviceParamList.add(serviceParam1);
        List<GroupMonthPlanCollectVO> list= (List<GroupMonthPlanCollectVO>) this.getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList);
        if(list != null && list.size() > 0){
            addInitData("returnValue", "true");
        }else{
            addInitData("returnValue", "false");
        }
    }

    private String getDeptOids(String[] deptOid) {
        // Quotes each oid, doubles any single quote inside it, and joins them with commas: a and
        // b'c give 'a','b''c'. The final comma is then removed.
        StringBuffer handlers = new StringBuffer();
        for(String str : deptOid){
            handlers.append("'").append(str.replace("'", "''")).append("',");
        }
        handlers.deleteCharAt(handlers.length()-1);
        return handlers.toString();
    }

    //当用户选择所属公司字段时，获取该公司和其下属公司的汇总部门
    public void getOrgUnitByCompany() throws BfpException {
        // Loads the company by oid; get(0) throws IndexOutOfBoundsException when none is found. It
        // then finds plan-setting lines with gruopCollect=1 whose org unit struId starts with the
        // company's struId, which means the company and the units beneath it.
        this.setUiEvent(true);
        GroupMonthPlanCollectVO vo = (GroupMonthPlanCollectVO) this.getValueObject();
        String oid = this.getParameter("oid");
        List<ServiceParam> _serviceParamList = new ArrayList<ServiceParam>();
        ServiceParam _serviceParam = new ServiceParam();
        _serviceParam.setParam("select c from CompanyVO as c where c.oid=?");
        _serviceParam.setParamType(String.class);
        _serviceParamList.add(_serviceParam);
        ServiceParam _serviceParam1 = new ServiceParam();
        _serviceParam1.setParam(new Object[]{oid});
        _serviceParam1.setParamType(Object[].class);
        _serviceParamList.add(_serviceParam1);
        CompanyVO company = ((List<CompanyVO>) this.getServiceInvoker().servcieInvoker(null, "findByHQL", _serviceParamList)).get(0);

        List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
        ServiceParam serviceParam = new ServiceParam();
        serviceParam.setParam("select pmsl from PlanManageSystemSetLineVO as pmsl where pmsl.gruopCollect=1 and pmsl.orgOid.struId like '"+company.getStruId()+"%'");
        serviceParam.setParamType(String.class);
        serviceParamList.add(serviceParam);
        ServiceParam serviceParam1 = new ServiceParam();
        serviceParam1.setParam(null);
        serviceParam1.setParamType(Object[].class);
        serviceParamList.add(serviceParam1);
        List<PlanManageSystemSetLineVO> list = (List<PlanManageSystemSetLineVO>) this.getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList);
        StringBuffer handlers1 = new StringBuffer();
        StringBuffer handlers2 = new StringBuffer();
        // Answers "oids:names". Example: lines for units O1/N1 and O2/N2 give "O1,O2:N1,N2"; with
        // no lines the answer is ":" and the VO's summary units are cleared.
        if(list != null && list.size() > 0){
            for(int i=0; i<list.size(); i++){
                handlers1.append(list.get(i).getOrgOid().getOid());
                handlers1.append(",");
                handlers2.append(list.get(i).getOrgOid().getName());
                handlers2.append(",");
            }
            handlers1.deleteCharAt(handlers1.length()-1);
            handlers2.deleteCharAt(handlers2.length()-1);
        }else{
            vo.setCollDepartments(null);
            vo.setCollDepartmentsStr("");
        }
        // The VO is handed back so the page sees the cleared fields.
        this.addInitData("oprValueObject", vo);
        this.addInitData("returnValue", handlers1.toString()+":"+handlers2.toString());
    }

    public void exportTemplateFile() throws BfpException {
        // Writes the merged lines from "totalLineList" to an Excel file under the web root plus
        // the bfp.transferFileHome directory, and returns only the file name for download. The
        // data list holds the sheet title, then the column titles, then one 17-value row for each
        // line.
        this.setUiEvent(true);
        try {
            String fileName = "bfpweb";
            BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
            String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
            String realPath = ServletActionContext.getServletContext().getRealPath("/");
            // The file name comes from the metadata class code and the login number and is reused on
            // each export, so a later export overwrites the same user's earlier one.
            File excelFile = new File(realPath + templateFilePath + File.separator+ this.getMClass().getCode() + "_"+ getLoginNo()+ "_data"+ ".xls");
            // The parent directory must already exist, or createNewFile throws IOException.
            if (!excelFile.exists()) {
                excelFile.createNewFile();
            }
            //总明细excel
            List totalDataList = new ArrayList();
            totalDataList.add("任务汇总 任务信息");
            // The 17 titles match the 17 values added to each row, in the same order.
            String[] titles = {"主办","来源","任务分类","项目","计划部门","管控级别"
                    ,"任务编码","任务名称","工作标准","权重","考核","计划开始日期"
                    ,"计划完成日期","预计结束日期","责任人","检查人","配合部门"};
            totalDataList.add(titles);
            // When nothing was fetched, only the two title rows are written.
            List totalList = (List)getBfpActivityContext().get("totalLineList");
            if(totalList != null && totalList.size() > 0){
                for (int j = 0; j < totalList.size(); j++) {
                    List detailList = new ArrayList();
                    MonthPlanAdjustLineVO pclvo = (MonthPlanAdjustLineVO)totalList.get(j);
                    // This tests getOprStatus, which is a different getter from the
                    // getOperationStatus filter applied when the lines were fetched.
                    if(pclvo.getOprStatus()!=3){
                        detailList.add(pclvo.isIsHost()?"是":"否");
                        detailList.add(MonthPlanTypeCon.getName(pclvo.getPlanType()));
                        detailList.add(pclvo.getTaskType() == null?"":pclvo.getTaskType().getName());
                        detailList.add(pclvo.getProject() == null?"":pclvo.getProject().getName());
                        // The plan department is read through the parent plan's responsible
                        // department; the cell is blank when either one is absent.
                        detailList.add(pclvo.getParent() == null?"":pclvo.getParent().getResponseDepart() == null?"":pclvo.getParent().getResponseDepart().getName());
                        String dataStr = "";
                        // Levels 1 to 4 map to labels; any other value leaves the cell blank.
                        switch (pclvo.getControlLevel()) {
                            case 1: dataStr = "一级";break;
                            case 2: dataStr = "二级";break;
                            case 3: dataStr = "三级";break;
                            case 4: dataStr = "四级";break;
                            default: ;
                        }
                        detailList.add(dataStr);
                        detailList.add(pclvo.getCode()==null?"":pclvo.getCode());
                        detailList.add(pclvo.getName()==null?"":pclvo.getName());
                        detailList.add(pclvo.getStandard()==null?"":pclvo.getStandard());
                        // The weight is added as its own value, not converted to text.
                        detailList.add(pclvo.getWeight());
                        detailList.add(pclvo.isAssess()?"是":"否");
                        // A new formatter is built for each row. Dates are written as yyyy-MM-dd,
                        // and null dates give blank cells.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String bDateStr = "";
                        String eDateStr = "";
                        String expecteEndDateStr = "";
                        if(pclvo.getPlanBeginDate() != null){
                        	bDateStr = sdf.format(pclvo.getPlanBeginDate());
                        }
                        if(pclvo.getPlanEndDate() != null){
                        	eDateStr = sdf.format(pclvo.getPlanEndDate());
                        }
                        if(pclvo.getExpecteEndDate() != null){
                        	expecteEndDateStr = sdf.format(pclvo.getExpecteEndDate());
                        }
                        detailList.add(bDateStr);
                        detailList.add(eDateStr);
                        detailList.add(expecteEndDateStr);
                        String responsePeoples = "";
                        // The hasNext test puts commas only between names, giving "A,B" with no
                        // trailing comma; the same pattern is used for check persons and
                        // coordinating departments.
                        Set responsePeopleSet = pclvo.getResponsePeople();
                        if (responsePeopleSet != null && responsePeopleSet.size() > 0) {
                            for (Iterator itTemp = responsePeopleSet.iterator(); itTemp.hasNext();) {
                                StaffVO staff = (StaffVO)itTemp.next();
                                responsePeoples += staff.getName();
                                if (itTemp.hasNext()) {
                                    responsePeoples += ",";
                                }
                            }
                        }
                        detailList.add(responsePeoples);
                        String checkPersons = "";
                        Set checkPersonSet = pclvo.getCheckPerson();
                        if (checkPersonSet != null && checkPersonSet.size() > 0) {
                            for (Iterator itTemp = checkPersonSet.iterator(); itTemp.hasNext();) {
                                StaffVO staff = (StaffVO)itTemp.next();
                                checkPersons += staff.getName();
                                if (itTemp.hasNext()) {
                                    checkPersons += ",";
                                }
                            }
                        }
                        detailList.add(checkPersons);
                        String coorDepts = "";
                        Set coorDeptSet = pclvo.getCoorDepart();
                        if (coorDeptSet != null && coorDeptSet.size() > 0) {
                            for (Iterator itTemp = coorDeptSet.iterator(); itTemp.hasNext();) {
                                DepartmentVO dept = (DepartmentVO)itTemp.next();
                                coorDepts += dept.getName();
                                if (itTemp.hasNext()) {
                                    coorDepts += ",";
                                }
                            }
                        }
                        detailList.add(coorDepts);
                        totalDataList.add(detailList);
                    }
                }
            }

            //导出EXCEL
            TransferDataUtils._singleton().exportToExcel("任务汇总 任务信息", totalDataList,excelFile);
            //文件返回到前台用于下载
            this.addInitData("exportFilePath", excelFile.getName());
        } catch (IOException e) {
            // Only IOException is printed and wrapped; other exceptions from the export pass up
            // unchanged.
            e.printStackTrace();
            // The IOException itself is passed on as the cause.
            throw new BfpException(e.getMessage(), e);
        }
    }
}
