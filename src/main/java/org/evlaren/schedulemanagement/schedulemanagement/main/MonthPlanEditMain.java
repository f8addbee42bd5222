/*
 * Server-side controller for monthly plan vouchers. It builds, validates, renders and exports a
 * MonthPlanEditVO header together with its monthPlanEditLine detail lines, on top of the
 * HdVoucherMain voucher framework. Task generation pulls project-plan, year-plan and month-plan
 * lines from the MonthPlanEdit service and replaces the current lines. Previously saved lines are
 * parked in the activity context under "olds" so that save can append them again, and
 * deleteFormEditTable feeds the same key. Lines go to the page as compact XML from getTableDataXML
 * and come back through parseBfpTableDatas; both use a "value,hidden,oid" triple for relations and
 * "|" between the items of a collection. Most small UI-event methods answer through a
 * "returnValue" init entry, and getStatisticsMonthPlan stores per-user line lists in the activity
 * context that viewPlan later reads under the same key.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.constant.MonthPlanTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComYearPlanEditLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most methods work on the voucher returned by getValueObject and publish results to the page
 * through addInitData. Each public action therefore expects to run in a request whose model
 * already holds the voucher.
 */
public class MonthPlanEditMain extends HdVoucherMain implements IMonthPlanEditMain {
	/**
	 * 生成项目计划、年度计划和月计划任务
	 */
	@Override
	public void generateTask() throws BfpException{
        // The company oid is the first service argument and the department, falling back to the
        // company, is the second. The same four-element list (company, department, year, month) is
        // reused for all three service queries below, so its order must match what those service
        // methods expect.
        MonthPlanEditVO edit = (MonthPlanEditVO) getValueObject();
        java.util.List<ServiceParam> serviceParamList = new java.util.ArrayList<ServiceParam>();
        serviceParamList.add(new ServiceParam(edit.getCompany().getOid(), String.class));
        // The settings are read once and decide whether the first two sources are consulted; the
        // month-plan source further down is queried in every case.
        PlanManageSystemSetVO planManageSystemSet = ScheduleManagerSettingsUtil.getInstance().getSettings(edit.getCompany(), null);
        String deptOid = edit.getResponseDepart() == null ? edit.getCompany().getOid() : edit.getResponseDepart().getOid();
        // Because the department falls back to the company, this error fires only when neither
        // gives an oid; the company oid has already been used above.
        if((deptOid == null)||("".equals(deptOid))) throw new BfpException("计划公司和部门都为空，请选择其中一项后生成任务!");
		ServiceParam serviceParam = new ServiceParam();
        serviceParam.setParam(deptOid);
        serviceParam.setParamType(String.class);
        serviceParamList.add(serviceParam);
        serviceParam = new ServiceParam();
        serviceParam.setParam(edit.getPlanYear());
        serviceParam.setParamType(int.class);
        serviceParamList.add(serviceParam);
        serviceParam = new ServiceParam();
        serviceParam.setParam(edit.getPlanMonth());
        serviceParam.setParamType(int.class);
        serviceParamList.add(serviceParam);
        // Raw set that collects the new lines from all three sources; each line gets a freshly
        // generated oid before it is added.
        java.util.Set lines = new java.util.HashSet();
        //添加项目计划
        if(planManageSystemSet.isAllowImportProjectPlan()){
        	// Project-plan lines are read only when the settings allow importing them; the service
        	// receives the shared four-argument list.
        	java.util.List<ProjectPlanLineVO> projectPlanLineList = (java.util.List<ProjectPlanLineVO>)getServiceInvoker().servcieInvoker("MonthPlanEdit", "monthPlanEditFindAllProjectPlanLine", serviceParamList);
        	if((projectPlanLineList != null) && (projectPlanLineList.size() > 0)){
        		MonthPlanEditLineVO line; 
        		ProjectPlanLineVO projectPlanLine;
	        	for(Iterator iterator = projectPlanLineList.iterator();iterator.hasNext();){
	        		projectPlanLine = (ProjectPlanLineVO)iterator.next();
	        		line = (MonthPlanEditLineVO)createNewDetailValueObject();
	        		// Ids come from a generator bound to the login's connection; getConnection
	        		// throws IllegalArgumentException when there is no login number.
	        		line.setOid(org.evlaren.common.util.ObjectIdGenerator.generateId(getConnection()));
	        		line.setParent(edit);
	        		line.setProject((ProjectVO)projectPlanLine.getParent().getProject());
	        		line.setCode(projectPlanLine.getCode());
	        		line.setStandard(projectPlanLine.getStandard());
	        		line.setPlanBeginDate(projectPlanLine.getPlanBeginDate());
	        		line.setPlanEndDate(projectPlanLine.getPlanEndDate());
	        		line.setRealBeginDate(projectPlanLine.getRealBeginDate());
	        		// Control levels 1 and 2 mark the task as department-imported and assessed;
	        		// other levels leave both flags as createNewDetailValueObject set them.
	        		if((projectPlanLine.getControlLevel() == 1)||(projectPlanLine.getControlLevel() == 2)){
	        			line.setDepartImport(true);
	        			line.setAssess(true);
	        		}
	        		// Project-plan lines start with an empty responsible-people set rather than
	        		// null.
	        		line.setIsHost(false);
	        		java.util.Set<StaffVO> staffSet = new java.util.HashSet<StaffVO>();
	        		line.setResponsePeople(staffSet);
	        		// Project-plan lines get planType and type 1. Type 1 is what checkDelete and
	        		// deleteFormEditTable refuse to delete, and any planType other than 4 is what
	        		// clearProjectPlan removes.
	        		line.setPlanType((short)1);
	        		line.setTaskSingleOid(projectPlanLine.getOid());
	        		line.setType((short)1);
	        		lines.add(line);
	        	}
        	}
        }
        //添加年度计划
        if(planManageSystemSet.isAllowWithChildren()){
        	// Year-plan lines are added only when the settings flag isAllowWithChildren is set.
        	java.util.List<ComYearPlanEditLineVO> comPlanEditLineList = (java.util.List<ComYearPlanEditLineVO>)getServiceInvoker().servcieInvoker("MonthPlanEdit", "monthPlanEditFindAllComYearPlanEditLine", serviceParamList);
        	if((comPlanEditLineList != null) && (comPlanEditLineList.size() > 0)){
        		MonthPlanEditLineVO line; 
        		ComYearPlanEditLineVO comYearPlanEditLine;
	        	for(Iterator iterator = comPlanEditLineList.iterator();iterator.hasNext();){
	        		comYearPlanEditLine = (ComYearPlanEditLineVO)iterator.next();
	        		line = (MonthPlanEditLineVO)createNewDetailValueObject();
	        		line.setOid(org.evlaren.common.util.ObjectIdGenerator.generateId(getConnection()));
	        		line.setParent(edit);
	        		line.setGroupImport(comYearPlanEditLine.isGroupImport());
	        		line.setDepartImport(comYearPlanEditLine.isDepartImport());
	        		line.setCode(comYearPlanEditLine.getCode());
	        		line.setTaskContent(comYearPlanEditLine.getName());
	        		line.setStandard(comYearPlanEditLine.getStandard());
	        		line.setPlanBeginDate(comYearPlanEditLine.getPlanBeginDate());
	        		line.setPlanEndDate(comYearPlanEditLine.getPlanEndDate());
	        		if(line.isDepartImport()) line.setAssess(true);
	        		// The line is marked as hosted by this voucher only when the year-plan line's
	        		// responsible department is the department the tasks are generated for.
	        		if(deptOid.equals(comYearPlanEditLine.getResponseDepart().getOid())){
	        			line.setIsHost(true);
	        		}else{
	        			line.setIsHost(false);
	        		}
	        		java.util.Set<StaffVO> staffSet = new java.util.HashSet<StaffVO>();
	        		// Responsible people default to the manager of the year-plan line's
	        		// responsible department, found through findStaffVOInfo; when there is no
	        		// manager the set stays empty.
	        		StaffVO staff = findStaffVOInfo(comYearPlanEditLine.getResponseDepart().getOid());
	        		if(staff != null) staffSet.add(staff);
	        		line.setResponsePeople(staffSet);
	        		line.setPlanType((short)2);
	        		line.setProject(comYearPlanEditLine.getProject());
	        		line.setTaskSingleOid(comYearPlanEditLine.getOid());
	        		line.setType((short)2);
	        		lines.add(line);
	        	}
        	}
        }
        //添加月计划
		java.util.List<MonthPlanEditLineVO> monthPlanEditLineList = (java.util.List<MonthPlanEditLineVO>)getServiceInvoker().servcieInvoker("MonthPlanEdit", "monthPlanEditFindAllMonthPlanEditLine", serviceParamList);
    	if((monthPlanEditLineList != null) && (monthPlanEditLineList.size() > 0)){
    		MonthPlanEditLineVO line; 
    		MonthPlanEditLineVO monthLine;
        	for(Iterator iterator = monthPlanEditLineList.iterator();iterator.hasNext();){
        		monthLine = (MonthPlanEditLineVO)iterator.next();
        		line = (MonthPlanEditLineVO)createNewDetailValueObject();
        		line.setOid(org.evlaren.common.util.ObjectIdGenerator.generateId(getConnection()));
        		line.setParent(edit);
        		line.setPlanType((short)3);
        		line.setGroupImport(monthLine.isGroupImport());
        		line.setDepartImport(monthLine.isDepartImport());
        		line.setAssess(monthLine.isAssess());
        		line.setCode(monthLine.getCode());
        		line.setTaskContent(monthLine.getTaskContent());
        		line.setStandard(monthLine.getStandard());
        		line.setPlanBeginDate(monthLine.getPlanBeginDate());
        		line.setPlanEndDate(monthLine.getPlanEndDate());
        		line.setRealBeginDate(monthLine.getRealBeginDate());
        		line.setProject(monthLine.getProject());
        		line.setResponsePeople(monthLine.getResponsePeople());
        		line.setTaskSingleOid(monthLine.getOid());
        		line.setType((short)3);
        		lines.add(line);
        	}
    	}
        // Lines are replaced only when at least one source produced something; when nothing is
        // found, the voucher keeps its current lines untouched.
        if(lines.size() > 0) {
        	//当单据编制多次生成任务时，应该把本次添加前的任务都放入olds
        	if((edit.getMonthPlanEditLine() != null)&&(edit.getMonthPlanEditLine().size() > 0)){
        		HashSet<MonthPlanEditLineVO> olds = new HashSet<MonthPlanEditLineVO>();
        		for(Iterator iter = edit.getMonthPlanEditLine().iterator();iter.hasNext();){
        			MonthPlanEditLineVO editVO = (MonthPlanEditLineVO)iter.next();
        			// Only lines with oprStatus 2 are moved aside. They are flagged 3, which
        			// getTableDataXML and the export skip, and kept under "olds" for save to
        			// append again. For example, generating on a voucher with two saved lines of
        			// status 2 flags both and stores them; lines with any other status are simply
        			// dropped by the replacement below.
        			if(editVO.getOprStatus() == 2){
        				editVO.setOprStatus((short)3);
        				olds.add(editVO);
        			}
        		}
        		// The olds set is stored only when it is non-empty, and it replaces any olds entry
        		// already in the context rather than merging with it.
        		if(olds.size() > 0) getBfpActivityContext().put("olds", olds);
        	}
        	edit.setMonthPlanEditLine(lines);
        }
        // Re-renders the edit table. getEditDetailProperty returns a single name, so this loop
        // publishes one tableTitle_ and one tableData_ entry, both for monthPlanEditLine.
        String[] properties = StringUtils.split(getEditDetailProperty(),",");
        if(properties != null){
            for(int i=0;i<properties.length;i++){
                addInitData("tableTitle_"+properties[i],getTableTitleXML(properties[i]));
                addInitData("tableData_"+properties[i],getTableDataXML(getValueObject(), properties[i]));
            }
        }
        setBFPEditTableActions();
        // Passes the request's display parameter back to the page; getTableDataXML reads the same
        // parameter and hides unassessed lines when it is "none".
        addInitData("display", getParameter("display"));
	}
	/**
	 * Builds a JS-object-like text that maps each line oid to its type, with any type outside 1 to
	 * 3 reported as 0. Lines A (type 2) and B (type 9) give {A:2,B:0}, and no lines give {}. Oids
	 * are written unquoted.
	 */
	public String getEditType() throws BfpException {
		 MonthPlanEditVO edit = (MonthPlanEditVO)getValueObject();
		 Collection collection = edit.getMonthPlanEditLine();
		 StringBuffer handlers = new StringBuffer("{");
		 if((collection != null)&&(collection.size() > 0)){
			 MonthPlanEditLineVO line;
			 for(Iterator iter = collection.iterator();iter != null && iter.hasNext();){
				 line = (MonthPlanEditLineVO)iter.next();
				 if(line.getType() == 1){
					 handlers.append(line.getOid());
					 handlers.append(":1,");
				 }else if(line.getType() == 2){
					 handlers.append(line.getOid());
					 handlers.append(":2,");
				 }else if(line.getType() == 3){
					 handlers.append(line.getOid());
					 handlers.append(":3,");
				 }else{
					 handlers.append(line.getOid());
					 handlers.append(":0,");
				 }
			 }
			 // Drops the comma after the last entry. Inside this branch at least one entry was
			 // appended, so the buffer is always longer than the opening brace.
			 if(handlers.length() > 1){
			 	handlers.deleteCharAt(handlers.length()-1);
			 }
		 }
		 handlers.append("}");
		return handlers.toString();
	}
    /**
     * 验证是否可编辑
     */
    public void checkIsEdit() throws BfpException {
        // The oid parameter is an org unit oid, checked against the plan-management settings; the
        // answer travels back as init data because this is a UI event.
        setUiEvent(true);
        String oid = getParameter("oid");
        boolean result = monthPlanIsEdit(oid);
        // When planning is not allowed, the org unit is loaded to build the message. Type 1 fails
        // directly. Type 2 first clears the voucher's planDepart on the model, then fails. Any
        // other type falls through and answers false without an error.
        if(!result){
	        List serviceParamList = new ArrayList();   
	        ServiceParam serviceParam = new ServiceParam();
	        serviceParam.setParam("select ou from OrgUnitVO as ou where ou.oid=?");
	        serviceParam.setParamType(String.class);
	        serviceParamList.add(serviceParam);
	        serviceParam = new ServiceParam();
	        serviceParam.setParam(new Object[]{oid});
	        serviceParam.setParamType(Object[].class);
	        serviceParamList.add(serviceParam);
	        OrgUnitVO org = (OrgUnitVO)((List)getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList)).get(0);
	        if(org.getType() == 1){
	        	throw new BfpException(org.getName()+"不允许编制计划");
	        }else if(org.getType() == 2){
	        	getOgnlValueStack().setValue("model.oprValueObject.planDepart", null);
	        	throw new BfpException(org.getName()+"不允许编制计划");
	        }
        }
        addInitData("returnValue", result);
    }
    /**
     * Reads the plan-management settings line for the given org unit and returns its canMakePlan
     * flag. An org without a settings line counts as not allowed, and when several lines match
     * only the first is consulted.
     */
    private boolean monthPlanIsEdit(String oid)throws BfpException{
        List serviceParamList = new ArrayList();
		ServiceParam serviceParam = new ServiceParam();
		serviceParam.setParam("select line from PlanManageSystemSetLineVO as line where line.orgOid.oid=?");
        serviceParam.setParamType(String.class);
        serviceParamList.add(serviceParam);
        serviceParam = new ServiceParam();
        serviceParam.setParam(new Object[]{oid});
        serviceParam.setParamType(Object[].class);
        serviceParamList.add(serviceParam);
        List<PlanManageSystemSetLineVO> lines = (List<PlanManageSystemSetLineVO>)getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList);
        if(lines != null && lines.size()>0){
        	PlanManageSystemSetLineVO line = lines.get(0);
        	return line.isCanMakePlan();
		}
        return false;
    }
	/**
	 * Answers "false" only when the oid belongs to a type-1 line, one generated from a project
	 * plan; unknown oids and all other lines answer "true". The detail collection must be non-null
	 * because it is iterated without a check.
	 */
	public void checkDelete()throws BfpException{
        setUiEvent(true);
        String oid = getParameter("oid");
        MonthPlanEditVO edit = (MonthPlanEditVO)getValueObject();
        Collection collection = edit.getMonthPlanEditLine();
        MonthPlanEditLineVO line;
        for(Iterator iter = collection.iterator();iter.hasNext();){
        	line = (MonthPlanEditLineVO)iter.next();
        	if(line.getOid().equals(oid) && (line.getType() == 1)){
        		addInitData("returnValue", "false");
        		return;
        	}
        }
        addInitData("returnValue", "true");
	}
	/**
	 * Asks the MonthPlanEdit service whether the oid is referenced and turns the Boolean into the
	 * "true"/"false" text the page reads.
	 */
	public void checkIsReferences() throws BfpException {
        setUiEvent(true);
        String oid = getParameter("oid");
        List serviceParamList = new ArrayList();   
        ServiceParam serviceParam = new ServiceParam();
        serviceParam.setParam(oid);
        serviceParam.setParamType(String.class);
        serviceParamList.add(serviceParam);
        Boolean rs =(Boolean)getServiceInvoker().servcieInvoker("MonthPlanEdit", "monthPlanEditCheckIsReferences", serviceParamList);
        if(rs){
        	addInitData("returnValue", "true");
        }else{
        	addInitData("returnValue", "false");
        }
	}
    /**
     * Loads the voucher by oid and refuses editing when its status is 7 (the message says voided)
     * or 3 (approved, adjustment only). A missing voucher or any other status answers "true".
     */
    public void checkStatus()throws BfpException{
        setUiEvent(true);
        String oid = getParameter("oid");
		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
		ServiceParam serviceParam = new ServiceParam();
		serviceParam.setParam("select mpe from MonthPlanEditVO as mpe where  mpe.oid=?");
		serviceParam.setParamType(String.class);
		serviceParamList.add(serviceParam);
		serviceParam = new ServiceParam();
		serviceParam.setParam(new Object[]{oid});
		serviceParam.setParamType(Object[].class);
		serviceParamList.add(serviceParam);
		List<MonthPlanEditVO> list = (List<MonthPlanEditVO>)getServiceInvoker().servcieInvoker(null,"findByHQL",serviceParamList);
		if((list != null)&&(list.size()>0)&&(list.get(0).getStatus() == 7)){
			throw new BfpException("单据已经作废不可以修改");
		}else if((list != null)&&(list.size()>0)&&(list.get(0).getStatus() == 3)){
			throw new BfpException("单据已经审批，只能进行调整");
		}else{
			addInitData("returnValue", "true");
		}
    }
    /**
     * Detail property name used for display. The edit variant below returns the same single name,
     * and callers split it on commas, so further tables would be listed here separated by commas.
     */
    public String getDetailProperty(){
        return "monthPlanEditLine";
    }
    public String getEditDetailProperty(){
        return "monthPlanEditLine";
    }
    /**
     * 自定义的查询条件
     */
    @Override
    public List find(MQueryScheme queryScheme) throws BfpException{
    	//关闭默认权限，给出自定义的权限条件
    	getBfpActivityContext().put("closeDefaultMClassPermission", true);
    	// The default class permission is switched off above and replaced by customWhere. It keeps
    	// vouchers with status 2 or 3, a planMonth not before the current month, and where the
    	// user is gestor or responsible person, or is in the gestor's department. Date.getMonth is
    	// zero-based, so in March month is 3 and plans for month 3 and later pass; the plan year
    	// is not compared.
    	java.util.Date date = new java.util.Date();
    	int month = date.getMonth() + 1;
		// A user without a staff record gets empty oids, so the ownership conditions compare
		// against an empty string.
		String staffOID = getUser().getStaff() == null ? "" : getUser().getStaff().getOid();
		String departOID = getUser().getStaff() == null ? "" : (getUser().getStaff().getDepartment() == null ? "" : getUser().getStaff().getDepartment().getOid());
    	getBfpActivityContext().put("customWhere", " and MonthPlanEditVO.status in (2,3) and MonthPlanEditVO.planMonth>="+month+" and (MonthPlanEditVO.gestor.oid ='"+staffOID+"' or MonthPlanEditVO.responsePeople.oid='"+staffOID+"' or MonthPlanEditVO.gestor.department.oid='"+departOID+"')");
		return super.find(queryScheme);
    }
    /**
     * 拆分并修改初始化数据
     */
    @Override
    public void initData(MAction action) throws BfpException{
        // For the two actions that render the edit page from generated or merged lines, this
        // prepares the edit UI, action list, constants and property map before the framework's
        // initData runs. initialData then applies the company restriction.
        if("generateTask".equals(action.getCode())||"displayProjectPlan".equals(action.getCode())){
        	MUI mui = getCurrentEditMUI(getMClass());
            addInitData("actionList", getCurrentMActionList(mui, null));
            addInitData("ui", mui);
            setConstantData(getMClass());
            setPropertyMap(getMClass(), "oprValueObject");
            initialData();
        }
        super.initData(action);
    }
    @Override
    public void initialData() throws BfpException{
    	super.initialData();
    	// After the framework fills its initial data, the two rendering actions pin the company.
    	// The model's company combobox is reduced to one node for the voucher's company, and that
    	// company is appended to the initialData list kept for the "company" property. Nothing
    	// happens when there is no current value object or company.
    	if(getAction().getCode().equals("generateTask")||"displayProjectPlan".equals(getAction().getCode())){
    		IBfpValueObject bfpValueObject = getCurrentValueObject();
    		if(bfpValueObject == null || bfpValueObject.getCompany() == null) return;
    		//"计划公司"一定是固定值，因此取值是过滤掉
			List comboboxList = (List)findValue("model.company");
			Node node = new Node(bfpValueObject.getCompany().getOid(),bfpValueObject.getCompany().toString());
			if(comboboxList != null){
				// The list is cleared in place, so the same list object held by the model now
				// offers only the voucher's company.
				comboboxList.clear();
				comboboxList.add(0, node);
			}
			Map initialData = (Map)getBfpActivityContext().get("initialData");
			if(initialData == null){
				return;
			}
			Map.Entry entry;
			for(Iterator it=initialData.entrySet().iterator();it.hasNext();){
				entry = (Map.Entry)it.next();
				if ((entry.getKey() instanceof MProperty) && (((MProperty)entry.getKey()).getCode().equals("company")))
					((List)entry.getValue()).add(bfpValueObject.getCompany());
			}
    	}
    	
    }
    /**
     * 动作拦截
     */
    @Override
    public void execAction(MAction action) throws BfpException {
    	// List queries get only the ownership condition (gestor, responsible person, or gestor's
    	// department) through paramCustomWhere, without the status and month limits that find
    	// adds. Every other action goes straight to the framework.
    	if("queryData".equals(action.getCode())||"commonQuery".equals(action.getCode())){
        	String staffOID = getUser().getStaff() == null ? "" : getUser().getStaff().getOid();
        	//关闭默认权限，给出自定义的权限条件
        	getBfpActivityContext().put("closeDefaultMClassPermission", true);
        	String departOID = getUser().getStaff() == null ? "" : (getUser().getStaff().getDepartment() == null ? "" : getUser().getStaff().getDepartment().getOid());
        	getBfpActivityContext().put("paramCustomWhere", "  and (MonthPlanEditVO.gestor.oid ='"+staffOID+"' " +
        			"or MonthPlanEditVO.responsePeople.oid='"+staffOID+"' " +
        			"or MonthPlanEditVO.gestor.department.oid='"+departOID+"')");
			super.execAction(action);
    	}else{
    		super.execAction(action);
    	}
    }
    @Override
    public String getExecActionResult(MAction action) {
    	// Both edit-page renderers share "mntInput" and both read-only views share "information".
    	// The statistics call gets "none" because it writes its own response, and viewPlan gets
    	// its popup result.
    	if(("generateTask".equals(action.getCode()))||("displayProjectPlan".equals(action.getCode()))){
    		return "mntInput";
    	}else if(("showInformation".equals(action.getCode()))||("displayInformationProjectPlan".equals(action.getCode()))){
    		return "information";
    	}else if(("getStatisticsMonthPlan".equals(action.getCode()))){
    		return "none";
    	}else if(("viewPlan".equals(action.getCode()))){
    		return "viewPlan";
    	}else{
    		return super.getExecActionResult(action);
    	}
    }
    @Override
    public void showInformation()throws BfpException{
    	// The framework's read-only view runs first; for adjusted versions, lines from the first
    	// version are then merged in.
    	super.showInformation();
    	MonthPlanEditVO edit = (MonthPlanEditVO)getValueObject();
    	// Versions are compared as numbers, so "1.1" or "2.0" enter this branch and "1.0" does
    	// not; a version that is not numeric throws NumberFormatException.
    	if(Double.parseDouble(edit.getVersion()) > Double.parseDouble("1.0")){
        	List serviceParamList = new ArrayList();   
            ServiceParam serviceParam = new ServiceParam();
            List<Object> hqlParams = new ArrayList<Object>();
            // Looks up the version-1.0 voucher for the same company, year and month. Year and
            // month are concatenated into the HQL as integers, while the company oid and the
            // optional department oid are bound parameters. The current voucher's responsible
            // department is matched against the old voucher's planDepart.
            String hql = "select mpe from MonthPlanEditVO as mpe where mpe.version='1.0' and mpe.company.oid=?";
            hqlParams.add(edit.getCompany().getOid());
            hql += " and mpe.planYear="+edit.getPlanYear()+" and mpe.planMonth="+edit.getPlanMonth()+"";
            if(edit.getResponseDepart() != null){
            	hql += " and mpe.planDepart.oid=?";
            	hqlParams.add(edit.getResponseDepart().getOid());
            }
            serviceParam.setParam(hql);
            serviceParam.setParamType(String.class);
            serviceParamList.add(serviceParam);
            serviceParam = new ServiceParam();
            serviceParam.setParam(hqlParams.toArray());
            serviceParam.setParamType(Object[].class);
            serviceParamList.add(serviceParam);
            java.util.List<MonthPlanEditVO> editList = (java.util.List<MonthPlanEditVO>)getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList);
            if((editList != null)&&(editList.size() > 0)){
            	MonthPlanEditVO oldEdit = editList.get(0);
            	StringBuffer handlers = new StringBuffer();
            	Collection collection = edit.getMonthPlanEditLine();
            	boolean isExists = false;
        		// Each original line that no current line points to through srcOid is appended to
        		// the current voucher, and its oid is recorded. For example, original lines A and
        		// B with current lines whose srcOid is A only give oldIds "B", and B is added.
        		// When the query returns several vouchers, the first is used.
        		for(Iterator it = oldEdit.getMonthPlanEditLine().iterator();it != null && it.hasNext();){
        			MonthPlanEditLineVO oldLine = (MonthPlanEditLineVO)it.next();
        			isExists = false;
	            	if((collection != null)&&(collection.size() > 0)){
	        		   MonthPlanEditLineVO line;
	        		   for(Iterator iter = edit.getMonthPlanEditLine().iterator();iter.hasNext();){
	        			   line = (MonthPlanEditLineVO)iter.next();
	        			   if(oldLine.getOid().equals(line.getSrcOid())){
	        				   isExists = true;
	        			   }
	        		   }
	            	}
	            	if(!isExists){
	            		handlers.append(oldLine.getOid());
	            		handlers.append(",");
	               	    // Adding to the live line collection changes the voucher held by the
	               	    // model, so the table data rendered below includes these original lines.
	               	    edit.getMonthPlanEditLine().add(oldLine);
	            	}
        		}
        		// Removes the trailing comma; oldIds is published even when it is empty.
        		if(handlers.length() > 0) handlers.deleteCharAt(handlers.length()-1);
        		addInitData("oldIds", handlers.toString());
            }
            if(getEditDetailProperty() != null){        	
            	IBfpValueObject bfpValueObject = getValueObject();
                String[] properties = StringUtils.split(getEditDetailProperty(),",");
                if(properties != null){
                    for(int i=0;i<properties.length;i++){
                        addInitData("tableData_"+properties[i],getTableDataXML(bfpValueObject, properties[i]));
                    }
                }
            }
        	// display "block" is set only for adjusted versions; version 1.0 keeps the page's
        	// default.
        	addInitData("display", "block");
    	}
    }
    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
    	// New vouchers default to the current staff as gestor and responsible person, that staff's
    	// department as responsible department, today as voucher date, and version "1.0". The plan
    	// period is next month: the calendar moves forward one month and its zero-based month gets
    	// +1, so a voucher created in December plans January of the following year.
    	MonthPlanEditVO edit = (MonthPlanEditVO)super.createNewValueObject();
		edit.setGestor(getUser().getStaff());
		edit.setResponseDepart(getUser().getStaff() == null ? null : getUser().getStaff().getDepartment());
		edit.setResponsePeople(getUser().getStaff());
		Calendar cd = Calendar.getInstance();
		edit.setVoucherDate(new java.sql.Date(cd.getTimeInMillis()));
		cd.add(Calendar.MONTH, 1);
		edit.setPlanYear(cd.get(Calendar.YEAR));
		edit.setPlanMonth(cd.get(Calendar.MONTH)+1);
		edit.setVersion("1.0");
        return edit;
    }
    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
    	// parseModeal runs first so the checks below see the submitted header and lines.
    	this.parseModeal();
    	MonthPlanEditVO monthPlanEdit = (MonthPlanEditVO)bfpValueObject;
    	// The planning permission is checked on the responsible department, or on the company when
    	// no department is set; the same org oid goes to the duplicate check below.
    	if(!monthPlanIsEdit(monthPlanEdit.getResponseDepart() == null ? monthPlanEdit.getCompany().getOid() : monthPlanEdit.getResponseDepart().getOid())){
    		throw new BfpException(((monthPlanEdit.getResponseDepart() == null) ? monthPlanEdit.getCompany().getName() : monthPlanEdit.getResponseDepart().getName())+"不允许编制计划");
    	}
        // The duplicate check runs only when both year and month are positive; it sends this
        // voucher's oid together with the org, year and month.
        if((monthPlanEdit.getPlanYear() > 0)&&(monthPlanEdit.getPlanMonth() > 0)){
        	java.util.List serviceParamList = new java.util.ArrayList();
            ServiceParam serviceParam = new ServiceParam();
            serviceParam.setParam(monthPlanEdit.getOid());
            serviceParam.setParamType(String.class);
            serviceParamList.add(serviceParam);
            serviceParam = new ServiceParam();
            serviceParam.setParam((monthPlanEdit.getResponseDepart() == null) ? monthPlanEdit.getCompany().getOid() : monthPlanEdit.getResponseDepart().getOid());
            serviceParam.setParamType(String.class);
            serviceParamList.add(serviceParam);
            serviceParam = new ServiceParam();
            serviceParam.setParam(monthPlanEdit.getPlanYear());
            serviceParam.setParamType(int.class);
            serviceParamList.add(serviceParam);
            serviceParam = new ServiceParam();
            serviceParam.setParam(monthPlanEdit.getPlanMonth());
            serviceParam.setParamType(int.class);
            serviceParamList.add(serviceParam);
            Boolean isExists = (Boolean)getServiceInvoker().servcieInvoker("MonthPlanEdit", "monthPlanEditIsExistsMonthPlanEdit", serviceParamList);
            if(isExists){
    			throw new BfpException("本部门或上级部门已经编制过月度计划");
            }
        }
        // Line errors are collected instead of being thrown one at a time, so the user sees every
        // problem in one message built by getBfpException.
        java.util.List exceptions = new java.util.ArrayList();
        //控制时间
        java.util.Collection collection = monthPlanEdit.getMonthPlanEditLine();
        if((collection != null)&&(collection.size() > 0)){
        	int weight = 0;
        	int assessCount = 0;
           	MonthPlanEditLineVO line;
    		for(Iterator iter = collection.iterator();iter != null && iter.hasNext();){
    			line = (MonthPlanEditLineVO)iter.next();
      		   	// A line fails only when both dates exist and the end is before the begin; equal
      		   	// dates pass. The message uses the line's index, which parseBfpTableDatas sets
      		   	// from the record position starting at 1.
      		   	if((line.getPlanBeginDate() != null)&&(line.getPlanEndDate() != null)&&(line.getPlanEndDate().compareTo(line.getPlanBeginDate()) < 0)){
      		   		exceptions.add(new BfpException("月度计划编制行第"+line.getIndex()+"行：计划完成时间不能小于计划开始日期"));
      		   	}
      		   	// Weights are summed over assessed lines only. For example, lines weighted 40, 50
      		   	// and 30 where the last is not assessed give weight 90 and assessCount 2, so the
      		   	// sum check fails. With no assessed line the check is skipped.
      		   	if(line.isAssess()){
        		   	weight += line.getWeight();
        		   	assessCount++;
      		   	}
            }
            if((weight != 100)&&(assessCount > 0)){
            	exceptions.add(new BfpException("考核任务权重之和不为100，请进行调整"));
            }
        }
        if(exceptions.size() > 0) throw getBfpException(exceptions);
        //追加旧的明细 
    	HashSet<MonthPlanEditLineVO> olds = (HashSet<MonthPlanEditLineVO>)getBfpActivityContext().get("olds");
    	// Lines parked by generateTask or deleteFormEditTable are appended just before the
    	// framework save. The context key is then cleared so a later save in the same activity
    	// does not add them again. Nothing is appended when the voucher has no line collection.
    	if((olds != null)&&(((MonthPlanEditVO)bfpValueObject).getMonthPlanEditLine() != null)){
    		((MonthPlanEditVO)bfpValueObject).getMonthPlanEditLine().addAll(olds);
    		getBfpActivityContext().put("olds", null);
    	}
    	return super.save(bfpValueObject);
    }
    /**
     * Merges the collected errors into one BizException. Each message has its double quotes turned
     * into single quotes and is followed by a literal backslash and n; the substring cuts off the
     * last pair. Messages "a" and "b" give a, backslash, n, b. Remarks are joined the same way but
     * keep their trailing pair. A null or empty collection returns null, so callers throw the
     * result only when errors exist.
     */
    protected BfpException getBfpException(java.util.Collection bfpExceptions) throws BfpException {
        if((bfpExceptions == null)||(bfpExceptions.isEmpty())) return null;
        String message = "";
        String remark = "";
        java.util.Iterator it=bfpExceptions.iterator();
        while(it.hasNext()){
            BfpException bfpException = (BfpException)it.next();
            message += bfpException.getMessage().replaceAll("\"", "\'")+"\\n";
            remark += bfpException.getRemark()+"\\n";
        }
        BizException bizException = new BizException(message.substring(0, message.length()-2));
        bizException.setRemark(remark);
        return bizException;
    }
    /**
     * UI check used before generating. It calls the same existence service as save, with a null
     * voucher oid and the department and period from the request. year and month must be integer
     * strings, or Integer.parseInt throws.
     */
    public void existsProjectPlan() throws BfpException{
        setUiEvent(true);
        String deptOid = getParameter("deptOid");
        int year = Integer.parseInt(getParameter("year"));
        int month = Integer.parseInt(getParameter("month"));
        java.util.List serviceParamList = new java.util.ArrayList();
        ServiceParam serviceParam = new ServiceParam();
        serviceParam.setParam(null);
        serviceParam.setParamType(String.class);
        serviceParamList.add(serviceParam);
        serviceParam = new ServiceParam();
        serviceParam.setParam(deptOid);
        serviceParam.setParamType(String.class);
        serviceParamList.add(serviceParam);
        serviceParam = new ServiceParam();
        serviceParam.setParam(year);
        serviceParam.setParamType(int.class);
        serviceParamList.add(serviceParam);
        serviceParam = new ServiceParam();
        serviceParam.setParam(month);
        serviceParam.setParamType(int.class);
        serviceParamList.add(serviceParam);
        Boolean isExists = (Boolean)getServiceInvoker().servcieInvoker("MonthPlanEdit", "monthPlanEditIsExistsMonthPlanEdit", serviceParamList);
        if(isExists){
        	addInitData("returnValue", "true");
        }else{
        	addInitData("returnValue", "false");
        }
    }
    public void displayProjectPlan()throws BfpException{
        // The lines held before parseModeal are copied into temp, and the lines held afterwards
        // are merged in, so the voucher ends up with both.
        Collection oldCollection = ((MonthPlanEditVO)getValueObject()).getMonthPlanEditLine();
        HashSet temp = new HashSet();
        for(Iterator iter = oldCollection == null ? null : oldCollection.iterator();iter!=null&&iter.hasNext();){
        	temp.add(iter.next());
        }
        parseModeal();
        Collection newCollection = ((MonthPlanEditVO)getValueObject()).getMonthPlanEditLine();
        for(Iterator iter = newCollection == null ? null : newCollection.iterator();iter!=null&&iter.hasNext();){
        	MonthPlanEditLineVO obj = (MonthPlanEditLineVO)iter.next();
        	// Lines whose oid is not 18 characters long get a generated one; this is the same
        	// length test parseBfpTableDatas uses to drop unsaved rows. Whether a parsed line
        	// counts as already present in temp depends on the line class's equals and hashCode.
        	if(obj.getOid().length() != 18) obj.setOid(org.evlaren.common.util.ObjectIdGenerator.generateId(getConnection()));
        	if(!temp.contains(obj)){
        		temp.add(obj);
        	}
        }
        ((MonthPlanEditVO)getValueObject()).setMonthPlanEditLine(temp);
        // Rendering follows the end of generateTask so the page is redrawn with the merged lines.
        String[] properties = StringUtils.split(getEditDetailProperty(),",");
        if(properties != null){
            for(int i=0;i<properties.length;i++){
                addInitData("tableTitle_"+properties[i],getTableTitleXML(properties[i]));
                addInitData("tableData_"+properties[i],getTableDataXML(getValueObject(), properties[i]));
            }
        }
        setBFPEditTableActions();
        addInitData("display", getParameter("display"));
    }
    public void displayInformationProjectPlan()throws BfpException{
        // Same merge as displayProjectPlan, for the information page; the only difference is that
        // initEditUI is called before the table actions are set.
        Collection oldCollection = ((MonthPlanEditVO)getValueObject()).getMonthPlanEditLine();
        HashSet temp = new HashSet();
        for(Iterator iter = oldCollection == null ? null : oldCollection.iterator();iter!=null&&iter.hasNext();){
        	temp.add(iter.next());
        }
        parseModeal();
        Collection newCollection = ((MonthPlanEditVO)getValueObject()).getMonthPlanEditLine();
        for(Iterator iter = newCollection == null ? null : newCollection.iterator();iter!=null&&iter.hasNext();){
        	MonthPlanEditLineVO obj = (MonthPlanEditLineVO)iter.next();
        	if(obj.getOid().length() != 18) obj.setOid(org.evlaren.common.util.ObjectIdGenerator.generateId(getConnection()));
        	if(!temp.contains(obj)){
        		temp.add(obj);
        	}
        }
        ((MonthPlanEditVO)getValueObject()).setMonthPlanEditLine(temp);
        String[] properties = StringUtils.split(getEditDetailProperty(),",");
        if(properties != null){
            for(int i=0;i<properties.length;i++){
                addInitData("tableTitle_"+properties[i],getTableTitleXML(properties[i]));
                addInitData("tableData_"+properties[i],getTableDataXML(getValueObject(), properties[i]));
            }
        }
        initEditUI();
        setBFPEditTableActions();
        addInitData("display", getParameter("display"));
    }
    /*
     * generates the table data xml
     */
    @Override
    protected String getTableDataXML(IBfpValueObject valueObject,String property) throws BfpException {
        // Serialises one table property's lines as <Records> holding <Record oid poid> elements,
        // with one child element per UI column named after the property code. parseBfpTableDatas
        // reads this same format back.
        Element root = new Element("Records");
        Document doc=new Document(root);
        MUIItem tableItem = getTableMUIItem(property);
        try{
            if(tableItem != null) {
                Collection detailList = ((IHdVO)valueObject).getLine(property);
                if(detailList != null){
                	// Sorts a copy by line index so the rows keep their entry order; the voucher's
                	// own collection is not reordered.
                	List detailDataList = new ArrayList(detailList);
                	Collections.sort(detailDataList, new Comparator(){
						public int compare(Object arg0, Object arg1) {
			                if(((IDetailValueObject)arg0).getIndex()>((IDetailValueObject)arg1).getIndex()){
			                    return 1;
			                }
			                if(((IDetailValueObject)arg0).getIndex()<((IDetailValueObject)arg1).getIndex()){
			                    return -1;
			                }
			                return 0;
			            }
                	});
            		String display = getParameter("display");
                    for (Iterator it=detailDataList.iterator();it.hasNext();){
                        IDetailValueObject detailValueObject=(IDetailValueObject)it.next();
                    	// Lines flagged oprStatus 3 (parked olds or dropped rows) are not
                    	// rendered. When the display parameter is "none", only assessed lines are
                    	// shown.
                    	if(detailValueObject.getOprStatus() == 3) continue;
                    	if("none".equals(display) && !((MonthPlanEditLineVO)detailValueObject).isAssess()) continue;
                        Element record = new Element("Record");

                        record.setAttribute("oid", detailValueObject.getOid()==null?"":detailValueObject.getOid());
                        // poid is the header's oid, or empty for an unsaved header.
                        record.setAttribute("poid", valueObject.getOid()==null?"":valueObject.getOid());

                        java.util.List subPropertyItemList = ((MSubClassItem)tableItem).getMSubPropertyItemList();
                        // Each line is exposed to OGNL as model.Temp so findValue can read its
                        // properties by path; the entry is removed again once the record is built.
                        addInitData("Temp", detailValueObject);
                        for(int i=0;subPropertyItemList!=null&&i<subPropertyItemList.size();i++){
                            MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
                            if(item.getMProperty().getMDataType() == null){
                                // Multiplicity 2 marks a collection relation, and each related
                                // object becomes one "|"-separated item. For component type 1 an
                                // item is display value, hidden value and oid joined by commas;
                                // the hidden value is the object's code when the related class has
                                // a code property, otherwise its display value. Other components
                                // get just the oid. For example, two staff give
                                // "Name1,C1,oid1|Name2,C2,oid2".
                                if(item.getMProperty().getMRelation().getMMultiplicityTypeCon()==2){
                                    Collection obj = (Collection)findValue("model.Temp."+item.getMProperty().getCode());
                                    String val = "";
                                    if(obj != null){
                                        IBfpValueObject o;
                                        for(Iterator it1=obj.iterator();it1.hasNext();){
                                            o = (IBfpValueObject)it1.next();
                                            if(item.getMUIComponentTypeCon() == 1){
                                                String oid = o.getOid();
                                                String value = BfpBeanUtils.getValueByProperty(o, item.getMProperty().getMRelation().getMProperty().getCode()).toString();
                                                String hiddenValue = "";
                                                boolean hasCode = false;
                                                java.util.List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
                                                MProperty ppt;
                                                for(int j=0;propertyList!=null&&j<propertyList.size();j++){
                                            	    ppt = (MProperty)propertyList.get(j);
                                            	    if(ppt.getCode().equals("code")){
                                            	    	hasCode = true;
                                            	    	break;
                                            	    }
                                                }
                                                if(hasCode){
                                                	hiddenValue = BfpBeanUtils.getValueByProperty(o, "code").toString();
                                                }else{
                                                	hiddenValue = value;
                                                }
                                                if(StringUtils.isEmpty(val)){
                                                    val = value+","+hiddenValue+","+oid;
                                                }else{
                                                    val += "|"+value+","+hiddenValue+","+oid;
                                                }
                                            }else{
                                                if(StringUtils.isEmpty(val)){
                                                    val = o.getOid();
                                                }else{
                                                    val += "|"+o.getOid();
                                                }
                                            }
                                        }
                                    }
                                    Element eleItem = new Element(item.getMProperty().getCode());
                                    Text txtName = new Text(val);
                                    eleItem.addContent(txtName);
                                    record.addContent(eleItem);
                                }else{
                                    // A single related object uses the same value,hidden,oid
                                    // triple for component type 1, or just the oid otherwise; a
                                    // null relation gives an empty element.
                                    Object obj = findValue("model.Temp."+item.getMProperty().getCode());
                                    String val = "";
                                    if(obj != null){
                                    	if(item.getMUIComponentTypeCon() == 1){
                                    		String oid = (String)findValue("model.Temp."+item.getMProperty().getCode()+".oid");
                                    		String value = (String)findValue("model.Temp."+item.getMProperty().getCode()+"."+item.getMProperty().getMRelation().getMProperty().getCode());
                                    		String hiddenValue = "";
                                    		boolean hasCode = false;
                                    		java.util.List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
                                    		MProperty ppt;
                                    		for(int j=0;propertyList!=null&&j<propertyList.size();j++){
                                    			ppt = (MProperty)propertyList.get(j);
                                    			if(ppt.getCode().equals("code")){
                                    				hasCode = true;
                                    				break;
                                    			}
                                    		}
                                    		if(hasCode){
                                    			hiddenValue = (String)findValue("model.Temp."+item.getMProperty().getCode()+".code");
                                    		}else{
                                    			hiddenValue = value;
                                    		}
                                    		val = value+","+hiddenValue+","+oid;
                                    	}else{
                                    		val = (String)findValue("model.Temp."+item.getMProperty().getCode()+".oid");
                                    	}
                                    }
                                    Element eleItem = new Element(item.getMProperty().getCode());
                                    Text txtName = new Text(val);
                                    eleItem.addContent(txtName);
                                    record.addContent(eleItem);
                                }
                            }else{
                            	// Primitive codes 3, 4, 5 and 7 are written as boolean, date,
                            	// timestamp and decimal. Booleans default to "false", dates and
                            	// timestamps use the property's format pattern, and everything
                            	// else is written with toString.
                            	switch(item.getMProperty().getMDataType().getMPrimitiveTypeCon()){
	                           		case 3:
	                           		{
	                           			Boolean value = (Boolean)findValue("model.Temp."+item.getMProperty().getCode());
	                           			Element eleItem = new Element(item.getMProperty().getCode());
	                           			Text txtName = new Text(value==null ? "false" : value.toString());
	                           			eleItem.addContent(txtName);
	                           			record.addContent(eleItem);
	                           			break;
	                           		}
	                           		case 4:
	                           		{
	                           			java.sql.Date value = (java.sql.Date)findValue("model.Temp."+item.getMProperty().getCode());
	                           			Element eleItem = new Element(item.getMProperty().getCode());
	                           			Text txtName = new Text(value==null ? "" : new SimpleDateFormat(item.getMProperty().getFormat()).format(value));
	                           			eleItem.addContent(txtName);
	                           			record.addContent(eleItem);
	                           			break;
	                           		}
	                           		case 5:
	                           		{
	                           			java.sql.Timestamp value = (java.sql.Timestamp)findValue("model.Temp."+item.getMProperty().getCode());
	                           			Element eleItem = new Element(item.getMProperty().getCode());
	                           			Text txtName = new Text(value==null ? "" : new SimpleDateFormat(item.getMProperty().getFormat(), java.util.Locale.CHINA).format(value));
	                           			eleItem.addContent(txtName);
	                           			record.addContent(eleItem);
	                           			break;
	                           		}
	                           		case 7:
	                           		{
	                           			java.math.BigDecimal value = (java.math.BigDecimal)findValue("model.Temp."+item.getMProperty().getCode());
	                           			Element eleItem = new Element(item.getMProperty().getCode());
	                           			// Commas are removed from the decimal pattern, so a
	                           			// pattern such as #,##0.00 is applied as #0.00 and the
	                           			// cell text has no grouping separators.
	                           			Text txtName = new Text(value==null ? "" : new java.text.DecimalFormat(item.getMProperty().getFormat().replaceAll(",", "")).format(value));
	                           			eleItem.addContent(txtName);
	                           			record.addContent(eleItem);
	                           			break;
	                           		}
	                           		default:
	                           		{
	                           			Element eleItem = new Element(item.getMProperty().getCode());
	                           			Object value = findValue("model.Temp."+item.getMProperty().getCode());
	                           			Text txtName = new Text(value==null ? "" : value.toString());
	                           			eleItem.addContent(txtName);
	                           			record.addContent(eleItem);
	                           			break;
	                           		}
	                            }
                            }
                        }
                        ((java.util.Map)getModel()).remove("Temp");
                        root.addContent(record);
                    }
                }
            }
        }catch(Exception ex){
            // Any failure is printed and swallowed, so the caller still gets the records built up
            // to that point instead of an exception.
            ex.printStackTrace();
        }
        // Pretty format with an empty indent and an empty line separator produces the XML as a
        // single UTF-8 line.
        Format format=Format.getPrettyFormat();
        format.setEncoding("UTF-8");
        format.setIndent("");
        format.setLineSeparator("");
        // Each call also publishes getEditType's oid-to-type map as init data.
        addInitData("getEditType", getEditType());
        XMLOutputter XMLOut=new XMLOutputter(format);
        return XMLOut.outputString(doc);
    } 
    @Override
    protected void parseBfpTableDatas(String tblProperty) throws BfpException{
        // Rebuilds a table's detail lines from the XML that the page posts as InnerDataSrc_ plus
        // the property name, in the format getTableDataXML writes.
        IBfpValueObject valueObject = getValueObject();
        if(valueObject== null) {
            return;
        }
        Collection detailList = ((IHdVO)valueObject).getLine(tblProperty);
        Collection oldDetailList = new ArrayList();
        // All current lines are copied to oldDetailList for later lookups. Those without an
        // 18-character oid are taken out of the voucher and flagged 3, so only saved lines can be
        // matched by oid below. If the page posted nothing, the method stops after this step.
        if(detailList!=null){
            for(Iterator it = detailList.iterator();it.hasNext();){
                IDetailValueObject detailValueObject = (IDetailValueObject)it.next();
                oldDetailList.add(detailValueObject);
                if(detailValueObject.getOid() == null || detailValueObject.getOid().length()!= 18){
                    it.remove();
                    detailValueObject.setOprStatus((short)3);
                }
            }
        }
        String innerDataSrcXML = getParameter("InnerDataSrc_"+tblProperty);
        if(innerDataSrcXML==null) return;
        SAXBuilder builder = new SAXBuilder();
        //不解析外部实体和外部DTD
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        try{
            Document doc= builder.build(new ByteArrayInputStream(innerDataSrcXML.getBytes("UTF-8")));
            Element root = doc.getRootElement();
            List recordlist = root.getChildren();
            MClass detailMClass = getDetailMClass(tblProperty);
            List retainDetailList=new ArrayList();
            // Records are processed in document order. Each record reuses the remaining line with
            // the same oid, or gets a new detail object, and takes index i+1. The record's oid
            // attribute then overwrites the line's oid and is null when the attribute is absent.
            for(int i=0;recordlist!=null&&i<recordlist.size();i++){
                Element record = (Element)recordlist.get(i);
                IDetailValueObject detailValueObject = null;
                if(detailList!=null){
                    for(Iterator it = detailList.iterator();it.hasNext();){
                        IDetailValueObject obj  = (IDetailValueObject)it.next();
                        if(obj.getOid() !=null && !obj.getOid().equals("") && obj.getOid().equals(record.getAttributeValue("oid"))){
                            detailValueObject = obj;
                            break;
                        }
                    }
                }
                if(detailValueObject == null){
                    detailValueObject = createNewDetailValueObject(detailMClass);
                }
                retainDetailList.add(detailValueObject);
                detailValueObject.setIndex(i+1);
                addInitData("Temp", detailValueObject);
                detailValueObject.setOid(record.getAttributeValue("oid"));
                List collumns = record.getChildren();
                for(int k=0;collumns!=null&&k<collumns.size();k++){
                    Element collumn = (Element)collumns.get(k);
                    // Columns are matched to detail properties by code; a column with no matching
                    // property is ignored, and the inner loop stops at the first match.
                    for(int j=0;detailMClass.getMPropertyList()!=null&&j<detailMClass.getMPropertyList().size();j++){
                        MProperty property  = detailMClass.getMPropertyList().get(j);
                        if(property.getCode().equals(collumn.getName())){
                            if(property.getMDataType() == null){
                                if(collumn.getText()!=null&&!collumn.getText().equals("")){
                                    if(property.getMRelation().getMMultiplicityTypeCon()==2){
                                        // A collection value is split on "|". Items containing a
                                        // comma are value,hidden,oid triples and are resolved by
                                        // the oid at position 2: first from this column's
                                        // PromptDataSource map, then from the same property of the
                                        // old lines. Items without a comma are bare oids, looked
                                        // up in the initialData list for this property, then in
                                        // the old lines, then in PromptDataSource.
                                        String values[] = collumn.getText().split("\\|");
                                        Collection newList = new HashSet();
                                        Object oprObj;
                                        for(int n=0;n<values.length;n++){
                                            if(values[n].indexOf(",")>-1){
                                                String promptValues[] = values[n].split(",");
                                                Map promptDataSource = (java.util.Map)getBfpActivityContext().get("PromptDataSource");
                                                oprObj = promptDataSource == null ? null :(promptDataSource.get(collumn.getName()) == null) ? null : ((java.util.Map)promptDataSource.get(collumn.getName())).get(promptValues[2]);
                                                //提示源中取不到时从旧明细中查找
                                                if(oprObj == null && oldDetailList != null){
	                                                for(Iterator it = oldDetailList.iterator();it.hasNext();){
	                                            		IDetailValueObject detailObj = (IDetailValueObject)it.next();
	                                                	Object obj = PropertyUtils.getProperty(detailObj, property.getCode());
	                                                	if(obj instanceof Collection){
	                                            			for(Iterator it1 = ((Collection)obj).iterator();it1.hasNext();){
	                                            			    IBfpValueObject o = (IBfpValueObject)it1.next();
	                                            			    if(promptValues[2].equals(o.getOid())){
	                                            			    	oprObj = o;
	                                            			    	break;
	                                            			    }
	                                                		}
	                                                	}
	                                                }
                                            	}
                                                // An item that cannot be resolved is still added, as
                                                // null.
                                                newList.add(oprObj);
                                            }else{
                                            	//只有oid时，依次从初始化数据、旧明细和提示源中查找
                                                String oidtext = values[n];
                                                Map initailData = (Map)getBfpActivityContext().get("initialData");
                                                oprObj = null;
                                                for(Iterator it=initailData.entrySet().iterator();it.hasNext();){
                                                    Map.Entry e = (Map.Entry)it.next();
                                                    if((e.getKey() instanceof MProperty) && ((MProperty)e.getKey()).getOid().equals(property.getOid())){
                                                        List list = (List)e.getValue();
                                                        String oid;
                                                        for(int s=0;list!=null&&s<list.size();s++){
                                                            // Oids from initialData are compared after trimming
                                                            // both sides, unlike the exact comparison used
                                                            // against old lines.
                                                            oid = BeanUtils.getProperty(list.get(s),"oid");
                                                            if(oid.trim().equals(oidtext.trim())){
                                                                oprObj = list.get(s);
                                                                break;
                                                            }
                                                        }
                                                        break;
                                                    }
                                                }
                                                if(oprObj == null && oldDetailList != null && oldDetailList.size() > 0){
	                                                for(Iterator it = oldDetailList.iterator();it.hasNext();){
	                                            		IDetailValueObject detailObj = (IDetailValueObject)it.next();
	                                                	Object obj = PropertyUtils.getProperty(detailObj, property.getCode());
	                                                	if(obj instanceof Collection){
	                                            			for(Iterator it1 = ((Collection)obj).iterator();it1.hasNext();){
	                                            			    IBfpValueObject o = (IBfpValueObject)it1.next();
	                                            			    if(oidtext.equals(o.getOid())){
	                                            			    	oprObj = o;
	                                            			    	break;
	                                            			    }
	                                                		}
	                                                	}
	                                                }
                                            	}
                                                if(oprObj == null){
                                                    Map promptDataSource = (java.util.Map)getBfpActivityContext().get("PromptDataSource");
                                                    oprObj = promptDataSource == null ? null :(promptDataSource.get(collumn.getName()) == null) ? null : ((java.util.Map)promptDataSource.get(collumn.getName())).get(values[n]);
                                                }
                                                newList.add(oprObj);
                                            }
                                        }
                                        // The resolved objects replace the contents of the line's
                                        // collection in place; a new HashSet is installed only
                                        // when the line has none yet.
                                        Collection c = (Collection)getOgnlValueStack().findValue("model.Temp."+property.getCode());
                                        if(c == null){
                                            c = new HashSet();
                                            getOgnlValueStack().setValue("model.Temp."+property.getCode(),c, false);
                                        }else{
                                            c.clear();
                                        }
                                        c.addAll(newList);
                                    }else{
                                        // For a single relation, the object is looked up again
                                        // only when the posted oid differs from the current one,
                                        // so an unchanged reference keeps its existing object.
                                        if(collumn.getText().indexOf(",")>-1){
                                            String promptValues[] = collumn.getText().split(",");
                                        	String oldOid = (String)getOgnlValueStack().findValue("model.Temp."+property.getCode()+".oid");
                                            if(!promptValues[2].equals(oldOid)){
                                                Map promptDataSource = (java.util.Map)getBfpActivityContext().get("PromptDataSource");
                                                Object promptObj = promptDataSource == null ? null :(promptDataSource.get(collumn.getName()) == null) ? null : ((java.util.Map)promptDataSource.get(collumn.getName())).get(promptValues[2]);
                                                //提示源中取不到时从旧明细中查找
                                                if(promptObj == null && oldDetailList != null){
                                                	for(Iterator it = oldDetailList.iterator();it.hasNext();){
	                                            		IDetailValueObject detailObj = (IDetailValueObject)it.next();
	                                                	Object obj = PropertyUtils.getProperty(detailObj, property.getCode());
	                                                	if(obj instanceof IBfpValueObject){
	                                                		if(promptValues[2].equals(((IBfpValueObject)obj).getOid())){
	                                                			promptObj = obj;
	                                                			break;
	                                                		}
	                                                	}
	                                                }
                                            	}
                                                // An oid that resolves to nothing sets the relation
                                                // to null.
                                                getOgnlValueStack().setValue("model.Temp."+property.getCode(),promptObj, false);
                                            }
                                        }else{
                                            String oldOid = (String)getOgnlValueStack().findValue("model.Temp."+property.getCode()+".oid");
                                            if(!collumn.getText().equals(oldOid)){
	                                            Map initailData = (Map)getBfpActivityContext().get("initialData");
	                                            Object oprObj = null;
	                                            for(Iterator it=initailData.entrySet().iterator();it.hasNext();){
	                                                Map.Entry e = (Map.Entry)it.next();
	                                                if((e.getKey() instanceof MProperty) && ((MProperty)e.getKey()).getOid().equals(property.getOid())){
	                                                    List list = (List)e.getValue();
	                                                    String oid;
	                                                    for(int s=0;list!=null&&s<list.size();s++){
	                                                        oid = BeanUtils.getProperty(list.get(s),"oid");
	                                                        if(oid.trim().equals(collumn.getText().trim())){
	                                                            oprObj = list.get(s);
	                                                            break;
	                                                        }
	                                                    }
	                                                    break;
	                                                }
	                                            }
	                                            //初始化数据中取不到时从旧明细中查找
	                                            if(oprObj == null && oldDetailList != null){
	                                            	for(Iterator it = oldDetailList.iterator();it.hasNext();){
	                                            		IDetailValueObject detailObj = (IDetailValueObject)it.next();
	                                                	Object obj = PropertyUtils.getProperty(detailObj, property.getCode());
	                                                	if(obj instanceof IBfpValueObject){
	                                                		if(collumn.getText().equals(((IBfpValueObject)obj).getOid())){
	                                                			oprObj = obj;
	                                                			break;
	                                                		}
	                                                	}
	                                                }
                                            	}
	                                            if(oprObj == null){
	                                                Map promptDataSource = (java.util.Map)getBfpActivityContext().get("PromptDataSource");
	                                                oprObj = promptDataSource == null ? null :(promptDataSource.get(collumn.getName()) == null) ? null : ((java.util.Map)promptDataSource.get(collumn.getName())).get(collumn.getText());
	                                            }
	                                            getOgnlValueStack().setValue("model.Temp."+property.getCode(),oprObj, false);
                                            }
                                        }
                                    }
                                }else{
                                    // An empty cell clears the relation, whether it holds one
                                    // object or a collection.
                                    getOgnlValueStack().setValue("model.Temp."+property.getCode(),null, false);
                                }
                            }else{
                            	switch(property.getMDataType().getMPrimitiveTypeCon()){
	                           		// Date cells must be in the yyyy-[m]m-[d]d form that
	                           		// java.sql.Date.valueOf accepts, and empty text stores null.
	                           		// Timestamp cells get ".0" appended before Timestamp.valueOf.
	                           		// Every other primitive is set as raw text for OGNL to
	                           		// convert.
	                           		case 4:
	                           		{
	                           			java.sql.Date date = null;
	                                    if(collumn.getText() != null && !collumn.getText().equals(""))
	                                        date = java.sql.Date.valueOf(collumn.getText());
	                                    getOgnlValueStack().setValue("model.Temp."+property.getCode(),date, false);
	                                    break;
	                           		}
	                           		case 5:
	                           		{
	                           			java.sql.Timestamp timestamp = null;
	                                    if(collumn.getText() != null && !collumn.getText().equals(""))
	                                    	timestamp = java.sql.Timestamp.valueOf(collumn.getText()+".0");
	                                    getOgnlValueStack().setValue("model.Temp."+property.getCode(),timestamp, false);
	                                    break;
	                           		}
	                           		default:
	                           		{
	                           			getOgnlValueStack().setValue("model.Temp."+property.getCode(),collumn.getText(), false);
	                           			break;
	                           		}
	                            }
                            }
                            break;
                        }
                    }
                }
                // The parent link is set while the line is still bound as model.Temp; then the
                // binding is removed and the line is handed to addLine on the voucher.
                getOgnlValueStack().setValue("model.Temp.parent",valueObject);
                ((Map)getModel()).remove("Temp");
                IHdVO hdVO = (IHdVO)valueObject;
                hdVO.addLine(tblProperty,detailValueObject);
            }
        }catch(Exception ex){
        	// Any parsing or lookup failure is printed and rethrown as a BfpException that carries
        	// the original message and the original exception's cause.
        	ex.printStackTrace();
        	throw new BfpException(ex.getMessage(),ex.getCause());
        }
    }
	/**
	 * Connection for the current login, taken from the service context. A missing or empty login
	 * number is rejected with IllegalArgumentException before the context is asked. In this class
	 * it is used only to generate line oids.
	 */
	protected Connection getConnection() throws BfpException{
        if(getLoginNo()==null||getLoginNo().length()==0) throw new IllegalArgumentException("the login number must not be null!");
        return ServiceContext._singleton().getConnection(getLoginNo());
    }
	/**
	 * Deletes the first line with the given oid unless it is a type-1 (project-plan) line, which
	 * stays and answers "false". A deleted line with oprStatus 2 is added to the "olds" set in the
	 * activity context, joining any set already there, so save appends it again; unsaved lines are
	 * simply removed. An oid that matches nothing answers "true".
	 */
	public void deleteFormEditTable() throws BfpException {
        setUiEvent(true);
        String oid = getParameter("oid");
        Collection collection = ((MonthPlanEditVO)getValueObject()).getMonthPlanEditLine();
        MonthPlanEditLineVO line;
        for(Iterator iter = collection == null ? null : collection.iterator();iter != null && iter.hasNext();){
            line = (MonthPlanEditLineVO)iter.next();
            if(line.getOid().equals(oid) && (line.getType() != 1)){
                //追加旧的明细   	
            	if(line.getOprStatus() == 2){
		            HashSet<MonthPlanEditLineVO> olds = (HashSet<MonthPlanEditLineVO>)getBfpActivityContext().get("olds");
		    		if(olds == null) olds = new HashSet<MonthPlanEditLineVO>();
		    		olds.add(line);
		    		getBfpActivityContext().put("olds", olds);
            	}
            	iter.remove();
                break;
            }else if(line.getOid().equals(oid) && (line.getType() == 1)){
            	addInitData("returnValue", "false");
            	return;
            }
        }
        addInitData("returnValue", "true");
	}
    /**
     * Answers "true" as soon as one line has a planType other than 4. Generated lines carry plan
     * types 1 to 3, so this reports whether generated lines are present.
     */
    public void checkImportedProjectPlan()throws BfpException{
        setUiEvent(true);
        boolean isExists = false;
        Collection collection = ((MonthPlanEditVO)getValueObject()).getMonthPlanEditLine();
		MonthPlanEditLineVO line;
		for(Iterator iter = collection == null ? null : collection.iterator();iter != null && iter.hasNext();){
			line = (MonthPlanEditLineVO)iter.next();
			if(line.getPlanType() != 4){
				isExists = true;
				break;
			}
		}
		if(isExists){
			addInitData("returnValue", "true");
		}else{
			addInitData("returnValue", "false");
		}
    }
    /**
     * Removes every line whose planType is not 4, leaving only type-4 lines. Unlike
     * deleteFormEditTable, it neither protects type-1 lines nor parks saved lines in olds.
     */
    public void clearProjectPlan() throws BfpException {
        setUiEvent(true);
		Collection collection = ((MonthPlanEditVO)getValueObject()).getMonthPlanEditLine();
		MonthPlanEditLineVO line;
		for(Iterator iter = collection == null ? null : collection.iterator();iter != null && iter.hasNext();){
			line = (MonthPlanEditLineVO)iter.next();
			if(line.getPlanType() != 4){
				iter.remove();
			}
		}
		addInitData("returnValue", "true");
    }
    /**
     * Given a department oid, selects its manager, registers that staff as prompt data for
     * responsePeople and sets it as the voucher's responsible person. The reply is
     * "oid,code,name", or ",," with three empty parts when the department has no manager.
     */
    public void getStaffInfo()throws BfpException{
        setUiEvent(true);
        String oid = getParameter("oid");
        StaffVO staff = findStaffVOInfo(oid);
        if(staff != null){
        	enrollPromptData("responsePeople", staff);
        	getOgnlValueStack().setValue("model.oprValueObject.responsePeople", staff);
        	addInitData("returnValue", staff.getOid()+","+staff.getCode()+","+staff.getName());
        }else{
        	addInitData("returnValue", ",,");
        }
    }
    /**
     * Returns the first staff of the department whose firm position has manager = 1, or null when
     * there is none; with several managers, the query's order decides which one.
     */
    private StaffVO findStaffVOInfo(String deptOid) throws BfpException{
		java.util.List serviceParamList = new java.util.ArrayList();
		ServiceParam serviceParam = new ServiceParam();
		serviceParam.setParam("select st from StaffVO as st where st.department.oid=? and st.firmPosition.manager=1");
		serviceParam.setParamType(String.class);
		serviceParamList.add(serviceParam);
		serviceParam = new ServiceParam();
		serviceParam.setParam(new Object[]{deptOid});
		serviceParam.setParamType(Object[].class);
		serviceParamList.add(serviceParam);
		long beginTime = System.currentTimeMillis();
		java.util.List<StaffVO> staffList = (java.util.List<StaffVO>)getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList);
		if((staffList != null)&&(staffList.size() > 0)){
			return staffList.get(0);
		}else{
			return null;
		}
    }

    @Override
    public void setQeruySchemeParam()throws BfpException{
        // Narrows prompt pickers through promptParamCustomWhere. For responsePeople, staff must
        // belong to the voucher's planDepart or to a department whose struId starts with that
        // department's struId; without a planDepart, the company's oid and struId are used. For
        // planDepart, departments must have a struId starting with the company's. Other components
        // use the framework's rule, and "true" is answered in every case.
        setUiEvent(true);
        String component = getParameter("component");
        if(component.equals("responsePeople")){
        	DepartmentVO planDepart = (DepartmentVO)getOgnlValueStack().findValue("model.oprValueObject.planDepart");
        	if((planDepart != null)&&(planDepart.getOid() != null)){
        		getBfpActivityContext().put("promptParamCustomWhere", " and (StaffVO.department.oid='" + planDepart.getOid() + "'"+" or StaffVO.department.struId like '" + planDepart.getStruId() + "%'"+")");
        	}else{
        		getBfpActivityContext().put("promptParamCustomWhere", " and (StaffVO.department.oid='" + getCompany().getOid() + "'"+" or StaffVO.company.struId like '" + getCompany().getStruId() + "%'"+")");
        	}
        }else if(component.equals("planDepart")){
        	getBfpActivityContext().put("promptParamCustomWhere", " and DepartmentVO.struId like '" + getCompany().getStruId() + "%'");
        }else{
        	super.setQeruySchemeParam();
        }
    	addInitData("returnValue","true");  
    }
    //考核分数弹出小窗体的方法
    public void viewPlan() throws BfpException{
    	// Popup for one day of the statistics calendar. The type parameter ("assess" or
    	// "disAssess") is combined with the user and activity codes into the key under which
    	// getStatisticsMonthPlan stored the lines, so the statistics call must run first in the
    	// activity. Lines are kept when the two-digit day of their planned end date equals the
    	// date parameter; for date "05", lines ending on the fifth of the month are shown.
    	String type = getParameter("type");  
    	type = getUser().getCode()+"_"+getMActivity().getCode()+"_"+type;
		List<MonthPlanEditLineVO> data = (List<MonthPlanEditLineVO>)getBfpActivityContext().get(type);
		String date = getParameter("date");
		List planObject = new ArrayList();
		if(data != null && date != null){				
			SimpleDateFormat df = new SimpleDateFormat("dd");
			for(MonthPlanEditLineVO planLine:data){				
				if(date.equals(df.format(planLine.getPlanEndDate())))
					planObject.add(planLine);
			}
		}
		addInitData("planTitle", buildPlanTitle());
		addInitData("planObject", planObject);
	}
   	/**
   	 * Column definitions for the popup: a hidden oid column first, then one title per row of the
   	 * table below, each holding property code, label, width and alignment. The width text must
   	 * parse as an integer, and getProperty yields null for any code the detail class does not
   	 * define.
   	 */
   	private List<TableTitle> buildPlanTitle() {
		List<TableTitle> returnValue = new ArrayList<TableTitle>();
		TableTitle title = new TableTitle();
		title.setName("primary_oid");
		title.setDisplay("hidden");
		title.setMProperty(getProperty("oid"));
		title.setPropertyPth("oid");
		returnValue.add(title);
		String property[][] = {	{"isHost", "主办","30","center"},
								{"planType", "计划类型","60","center"},
							    {"groupImport", "集团","30","center"},
							    {"departImport", "部门","30","center"},
							    
							    {"project", "项目","150","left"},
							    {"taskCode", "任务编码","120","left"},
							    {"taskContent", "工作项内容","200","left"},
							    
							    {"taskResultStandard", "工作成果标准","200","left"},
							    {"responsePeople", "责任人","60","left"},
							    {"weight", "权重","40","right"},								    
							    {"planBeginDate", "计划开始日期","100","center"},
							    {"planEndDate", "计划完成日期","100","center"},
							    {"realBeginDate", "实际开始日期","100","center"},
							    {"process", "关联工序","100","left"}		};
		for(String[] obj:property){
			title = new TableTitle();
			title.setName(obj[0]);
			title.setDisplay(obj[1]);
			title.setMProperty(getProperty(obj[0]));
			title.setPropertyPth(obj[0]);
			title.setWidth(Integer.parseInt(obj[2]));
			title.setAlign(obj[3]);
			returnValue.add(title);
		}
		return returnValue;
	}
    /**
     * Linear search of the detail class's properties by code; returns null when nothing matches or
     * when the list is null.
     */
    private MProperty getProperty(String p){
    	MClass cls = getDetailMClass();
		List<MProperty> list = cls.getMPropertyList();
		if(list != null){
			for(MProperty mp:list){
				if(mp.getCode().equals(p))
					return mp;
			}
		}
		return null;
    }
	//月度计划调整明细中考核不考核的分数统计
	public void getStatisticsMonthPlan() throws BfpException, JSONException {
        // Per-user keys built exactly as viewPlan builds them, so the popup can read the lists
        // stored below later in the same activity.
        String assStr = getUser().getCode()+"_"+getMActivity().getCode()+"_"+"assess";
        String disAssStr = getUser().getCode()+"_"+getMActivity().getCode()+"_"+"disAssess";
		// The period goes to the controller service as the raw year and month parameters joined by
		// a hyphen, with no padding added.
		String month = getParameter("year")+"-"+getParameter("month");
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(month, String.class));
        // The service result holds the lists under "assess" and "disAssess". A null or empty map
        // leaves both null, and those nulls are then stored in the context.
        Map<String,List<MonthPlanEditLineVO>> map = (Map<String,List<MonthPlanEditLineVO>>)InvokeCtrlService("findValidMonthPlanlines",splist); //取得考核值和不考核值的原始数据
		List<MonthPlanEditLineVO> assess = null;
		List<MonthPlanEditLineVO> disAssess = null;
		if(map != null && !map.isEmpty()){
		    assess = map.get("assess");
            disAssess = map.get("disAssess");
		}
		getBfpActivityContext().put(assStr, assess);
		getBfpActivityContext().put(disAssStr, disAssess);
		int ass = 0;
		int disAss = 0;
		Map disAssMap = new HashMap();
		Map assMap = new HashMap();
		SimpleDateFormat df = new SimpleDateFormat("dd");
		MonthPlanEditLineVO line; 
		java.sql.Date tempDate = null;
		// Counts consecutive lines that share a planned end date and stores each run's count under
		// the end date's two-digit day. For example, end days 3, 3, 5 give {"03":2,"05":1]: the
		// third line closes the run of two, and the last run is stored when i reaches the final
		// index. Counts are grouped per day only when the lines arrive ordered by end date.
		for(int i=0;disAssess != null && i<disAssess.size();i++){
			line = disAssess.get(i);
			if(tempDate == null){
				disAss = 1;
			}else if(tempDate.compareTo(line.getPlanEndDate()) == 0){
				disAss++;
			}else{
				disAssMap.put(df.format(tempDate), disAss);
				disAss = 1;
			}
			tempDate = line.getPlanEndDate();
			if(i == disAssess.size()-1){
				disAssMap.put(df.format(line.getPlanEndDate()), disAss);
			}			
		}
		tempDate = null;
		// Same run counting as above, for the assessed lines.
		for(int i=0;assess != null && i<assess.size();i++){
			line = assess.get(i);
			if(tempDate == null){
				ass = 1;
			}else if(tempDate.compareTo(line.getPlanEndDate()) == 0){
				ass++;
			}else{
				assMap.put(df.format(tempDate), ass);
				ass = 1;
			}
			tempDate = line.getPlanEndDate();
			if(i == assess.size()-1){
				assMap.put(df.format(line.getPlanEndDate()), ass);
			}
		}
		JSONArray ja = new JSONArray();
		Iterator it;
		String date;
		String asValue;
		String disAsValue;
		StringBuffer countHTML = new StringBuffer();
		JSONObject json = new JSONObject();
		// Iterates over every day found in either map, so days present in only one map are
		// included.
		Set days = new HashSet(assMap.keySet());
		days.addAll(disAssMap.keySet());
		// Both branches run the same loop over the union of days, so the comparison of map sizes
		// does not change the output.
		if(assMap.size()>disAssMap.size()){
			it = days.iterator();
			while(it.hasNext()){
				countHTML = new StringBuffer();
				date = (String)it.next();
				// Concatenating with "" turns a missing count into the text "null", which is why
				// the checks below compare against "null" rather than testing for null.
				asValue = "" + assMap.get(date);
				disAsValue = "" + disAssMap.get(date);
				if(asValue != null && !asValue.equals("null")){
					// Assessed counts render as an orange link and unassessed counts as a blue
					// one, each calling viewPlan with its type and the day; the day text is
					// inserted unquoted into the onclick call.
					countHTML.append("<a href='javascript:void(0);' onclick=\"viewPlan('assess' ,"+date+");\" class='orange'>").append(asValue).append("</a>");
				}
				if(disAsValue != null && !disAsValue.equals("null")){
					countHTML.append("<a href='javascript:void(0);' onclick=\"viewPlan('disAssess' ,"+date+");\" class='blue'>").append(disAsValue).append("</a>");
				}
                if(countHTML.length() == 0){
                    countHTML.append("<a class='white l'></a>");
                }
				json.put(date, countHTML.toString());
			}
		}else{
			it = days.iterator();
			while(it.hasNext()){
				countHTML = new StringBuffer();
				date = (String)it.next();
				asValue = "" + assMap.get(date);
				disAsValue = "" + disAssMap.get(date);
				if(asValue != null && !asValue.equals("null")){
					countHTML.append("<a href='javascript:void(0);' onclick=\"viewPlan('assess' ,"+date+");\" class='orange'>").append(asValue).append("</a>");
				}
				if(disAsValue != null && !disAsValue.equals("null")){
					countHTML.append("<a href='javascript:void(0);' onclick=\"viewPlan('disAssess' ,"+date+");\" class='blue'>").append(disAsValue).append("</a>");
				}
                if(countHTML.length() == 0){
                    countHTML.append("<a class='white l'></a>");
                }
				json.put(date, countHTML.toString());
			}
		}
		// The JSON object, mapping each day to its HTML snippet, is written straight to the
		// response inside parentheses with a GBK text/html content type; this is why
		// getExecActionResult returns "none" for this action. A write failure is only printed.
		HttpServletResponse rep = getResponse();
		rep.setContentType("text/html;charset=gbk");
		try {
			rep.getWriter().print("(" + json.toString() + ")");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 设置关联类的搜索条件
	 */
	@Override
	public Map getBfpTableOrgPromptpicker(){
		// Registers the picker for the detail column monthPlanEditLine.responsePeople, with a
		// query string that turns on multiple selection, company filtering and setParam.
		Map map = new HashMap();
	    String param = "&property=responsePeople&component=responsePeople&type=0" +
		   "&multiSelect=true&hasCompany=true&setParam=true";
    	// property为提示源的属性
        //component为具体哪个组件，即是哪个字段
    	//type为提示选择的类型
	    map.put("monthPlanEditLine.responsePeople",param);
		return map;
	}
	
	@Override
	public void exportTemplateFile()throws BfpException{
		// Exports the current lines to an Excel file under the web root. parseModeal binds the
		// posted data first, the target folder comes from bfp.transferFileHome in the bfpweb
		// properties, and only the file name is returned to the page as exportFilePath.
		setUiEvent(true);
		try {
			this.parseModeal();
			String fileName = "bfpweb";
			BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
			String templateFilePath  = topconfig.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The file name depends on the class code and the login number, so each export overwrites
			// the same user's previous one.
			File excelFile = new File(realPath+templateFilePath+File.separator+this.getMClass().getCode()+"_"+getLoginNo()+"_data.xls");
			if(!excelFile.exists()){
				excelFile.createNewFile();
			}
			List exportData = new ArrayList();
			MonthPlanEditVO mpev = (MonthPlanEditVO)this.getValueObject();
			// The export list starts with a caption (the department name and a space when a
			// department is set), then the 19-entry header row, then one list per line. The values
			// in each row must follow the order of the titles array.
			exportData.add((mpev.getResponseDepart()==null ? "" : mpev.getResponseDepart().getName() +" " )+"月度计划任务信息");
			java.util.Collection<MonthPlanEditLineVO> col = mpev.getLine("monthPlanEditLine");
			String[] titles = new String[19];
			titles[0]="主办";
			titles[1]="计划类型";
			titles[2]="集团";
			titles[3]="部门";
			titles[4]="考核";
			titles[5]="项目";			
			titles[6]="任务编码";	
			titles[7]="工作项内容";	
			titles[8]="工作成果标准";	
			titles[9]="责任人";
			titles[10]="权重";	
			titles[11]="计划开始日期";
			titles[12]="计划完成日期";
			titles[13]="实际开始日期";
			titles[14]="实际完成日期";			
			titles[15]="完成率自评%";	
			titles[16]="完成情况说明";	
			titles[17]="评价分数";	
			titles[18]="考核分数";	
            exportData.add(titles);
            List<MonthPlanEditLineVO> pcllist = getPCountLines(col);
            if(pcllist.size() != 0 && !pcllist.isEmpty()){
				for (int i = 0; i < pcllist.size(); i++) {
					List detailList = new ArrayList();
					MonthPlanEditLineVO pclvo = pcllist.get(i);	
					// Lines flagged oprStatus 3 are left out, the same rule getTableDataXML
					// applies.
					if(pclvo.getOprStatus()==3){
						continue;
					}
					detailList.add(pclvo.isIsHost()?"是":"否");
					// The plan type is exported by name through MonthPlanTypeCon, and each boolean
					// becomes a yes/no label in the header's language.
					detailList.add(MonthPlanTypeCon.getName(pclvo.getPlanType()));
					detailList.add(pclvo.isGroupImport()?"是":"否");
					detailList.add(pclvo.isDepartImport()?"是":"否");
					detailList.add(pclvo.isAssess()?"是":"否");
					detailList.add(pclvo.getProject()==null ? "" : pclvo.getProject().getName());
					detailList.add(pclvo.getCode()==null ? "" : pclvo.getCode());
					detailList.add(pclvo.getTaskContent()==null?"":pclvo.getTaskContent());					
					detailList.add(pclvo.getStandard()==null ? "" :pclvo.getStandard());
					String responsePeoples="";
					// Responsible people are joined by commas without spaces, so two staff give
					// "Name1,Name2"; a null or empty set gives an empty cell.
					Set responsePeopleSet = pclvo.getResponsePeople();
					if(responsePeopleSet!=null && responsePeopleSet.size()>0){
						Iterator itTemp = responsePeopleSet.iterator();
						while (itTemp.hasNext()) {
							StaffVO staff = (StaffVO) itTemp.next();
							responsePeoples+=staff.getName();
							if (itTemp.hasNext()) {
								responsePeoples+=",";
							}
						}
					}
					detailList.add(responsePeoples);
					// Weight, dates and scores are added as objects, leaving their formatting to
					// the export utility.
					detailList.add(pclvo.getWeight());
					detailList.add(pclvo.getPlanBeginDate());
					detailList.add(pclvo.getPlanEndDate());
					detailList.add(pclvo.getRealBeginDate());
					detailList.add(pclvo.getRealEndDate());
					detailList.add(pclvo.getFinallyPercent());
					detailList.add(pclvo.getFinallyRemark());
					detailList.add(pclvo.getGrade());
					detailList.add(pclvo.getEvaluateGrade());
                    exportData.add(detailList);
				}
            }
			TransferDataUtils._singleton().exportToExcel("月度计划任务信息", exportData, excelFile);
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			// Failures while creating or writing the file are printed and rethrown as a
			// BfpException with the original exception attached.
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}	
			
	}	
    /**
     * Copies the collection into a list in iteration order, dropping null entries; a null
     * collection gives an empty list, never null.
     */
    public List<MonthPlanEditLineVO> getPCountLines(java.util.Collection<MonthPlanEditLineVO> col) {
    	List<MonthPlanEditLineVO> list = new ArrayList<MonthPlanEditLineVO>();
        if (col != null) {
            java.util.Iterator iters = col.iterator();
            for (MonthPlanEditLineVO pslvo = new MonthPlanEditLineVO(); iters.hasNext();) {
            	pslvo = (MonthPlanEditLineVO) iters.next();
                if(pslvo != null){
                	list.add(pslvo);
                }
            }
            return list;
		}
        return list;
    }
}
