/*
 * Web-layer controller for a group budget collection voucher. It prepares form choices, stores the
 * group account and project control flags on the voucher, and answers page requests with tree data
 * for accounts, departments, income and expense, budgets and projects. Each tree request reads the
 * year and period parameters, calls a named control service through InvokeCtrlService, derives
 * month, quarter, half-year and year figures, and writes a JSON-like array to the response. The
 * raw rows are cached in the activity context under the voucher ID plus a suffix, which
 * exportToExcelFile reads back to build a spreadsheet. The isCreate flag set by initialData
 * decides whether the control flags come from budget settings or from the stored voucher.
 */
package org.evlaren.budgetmanagement.groupbudget.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.evlaren.budgetmanagement.companybudgetset.vo.DeptBudgetSetVO;
import org.evlaren.budgetmanagement.groupbudget.vo.GroupBudgetCollectVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.GeneralVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * Cross-request state lives in the activity context, not in fields: isCreate, and the cached row
 * lists keyed by voucher ID plus accountCollectLine, deptCollectLine, inOutCollectLine,
 * budgetCollectLine, projectCollectLine or proAcctCollectLine.
 */
public class GroupBudgetCollectMain extends GeneralVoucherMain implements
		IGroupBudgetCollectMain {

	/**
	 * Holds 155 names in three groups: 58 base figures, 39 Sum figures and 58 Out figures. The
	 * position of each name is the index into the 155-slot totals array of genernatorLineData, and
	 * the same order drives the keys written by both JSON builders. Adding, removing or reordering
	 * a name shifts every later total, so the array size must change with it.
	 */
	private final String FIELDS = "lastActual,thisBudget,thisActual,thisOver,firstHalfYearBud,firstHalfYearActual,firstHalfYearOver," +
			"oneQuarterBud,oneQuarterActual,oneQuarterBalance,oneMonthBud,oneMonthActual,oneMonthBalance,twoMonthBud,twoMonthActual,twoMonthBalance," +
			"threeMonthBud,threeMonthActual,threeMonthBalance,twoQuarterBud,twoQuarterActual,twoQuarterBalance,fourMonthBud,fourMonthActual,fourMonthBalance," +
			"fiveMonthBud,fiveMonthActual,fiveMonthBalance,sixMonthBud,sixMonthActual,sixMonthBalance,lastHalfYearBud,lastHalfYearActual,lastHalfYearOver," +
			"threeQuarterBud,threeQuarterActual,threeQuarterBalance,sevenMonthBud,sevenMonthActual,sevenMonthBalance,eightMonthBud,eightMonthActual,eightMonthBalance," +
			"nineMonthBud,nineMonthActual,nineMonthBalance,fourQuarterBud,fourQuarterActual,fourQuarterBalance,tenMonthBud,tenMonthActual,tenMonthBalance,elevenMonthBud," +
			"elevenMonthActual,elevenMonthBalance,decMonthBud,decMonthActual,decMonthBalance," +
			"lastActualSum,thisBudgetSum,thisActualSum,firstHalfYearBudSum,firstHalfYearActualSum,oneQuarterBudSum,oneQuarterActualSum,oneMonthBudSum,oneMonthActualSum," +
			"twoMonthBudSum,twoMonthActualSum,threeMonthBudSum,threeMonthActualSum,twoQuarterBudSum,twoQuarterActualSum,fourMonthBudSum,fourMonthActualSum," +
			"fiveMonthBudSum,fiveMonthActualSum,sixMonthBudSum,sixMonthActualSum,lastHalfYearBudSum,lastHalfYearActualSum,threeQuarterBudSum,threeQuarterActualSum," +
			"sevenMonthBudSum,sevenMonthActualSum,eightMonthBudSum,eightMonthActualSum,nineMonthBudSum,nineMonthActualSum,fourQuarterBudSum,fourQuarterActualSum," +
			"tenMonthBudSum,tenMonthActualSum,elevenMonthBudSum,elevenMonthActualSum,decMonthBudSum,decMonthActualSum," +
			"lastActualOut,thisBudgetOut,thisActualOut,thisOverOut,firstHalfYearBudOut,firstHalfYearActualOut,firstHalfYearOverOut," +
			"oneQuarterBudOut,oneQuarterActualOut,oneQuarterBalanceOut,oneMonthBudOut,oneMonthActualOut,oneMonthBalanceOut,twoMonthBudOut,twoMonthActualOut," +
			"twoMonthBalanceOut,threeMonthBudOut,threeMonthActualOut,threeMonthBalanceOut,twoQuarterBudOut,twoQuarterActualOut,twoQuarterBalanceOut," +
			"fourMonthBudOut,fourMonthActualOut,fourMonthBalanceOut,fiveMonthBudOut,fiveMonthActualOut,fiveMonthBalanceOut,sixMonthBudOut,sixMonthActualOut,sixMonthBalanceOut," +
			"lastHalfYearBudOut,lastHalfYearActualOut,lastHalfYearOverOut,threeQuarterBudOut,threeQuarterActualOut,threeQuarterBalanceOut,sevenMonthBudOut," +
			"sevenMonthActualOut,sevenMonthBalanceOut,eightMonthBudOut,eightMonthActualOut,eightMonthBalanceOut,nineMonthBudOut,nineMonthActualOut," +
			"nineMonthBalanceOut,fourQuarterBudOut,fourQuarterActualOut,fourQuarterBalanceOut,tenMonthBudOut,tenMonthActualOut,tenMonthBalanceOut," +
			"elevenMonthBudOut,elevenMonthActualOut,elevenMonthBalanceOut,decMonthBudOut,decMonthActualOut,decMonthBalanceOut";

	

	/**
	 * Fills the drop-down lists and the collected department and project text for the form, then
	 * records isCreate. Every action except checkActionAuthority runs through here after the base
	 * initialisation.
	 */
	public void initialData() throws BfpException {
		super.initialData();
		// checkActionAuthority only needs the base setup, so it skips the lists and the isCreate
		// flag.
		if ("checkActionAuthority".equals(getAction().getCode())) {
			return;
		}
		/** 年度 */
		if (getAction().getCode().equals("modify")
				|| getAction().getCode().equals("create")
				|| "freshDetail".equals(getAction().getCode())) {
			// Year choices run from four years before the current year to five years after it, ten
			// entries in all. For a current year Y the list is Y-4 through Y+5.
			List years = new ArrayList();
			int yearCurrent = Calendar.getInstance().get(Calendar.YEAR);
			for(int i = yearCurrent - 4;i<yearCurrent + 6;i++){
				years.add(new Node(String.valueOf(i), String.valueOf(i)));
			}
			addInitData("budgetYear", years);
			
			/** 期间 */
			List budSetVo = getBudSetInfo(getCompany());
			int budPeriodC = (Integer)budSetVo.get(4);
			List budgetPeriod = new ArrayList();
			// Value 0 is the unselected placeholder. create() sets the period to 0, and every tree
			// endpoint returns an empty array while the period is 0.
			budgetPeriod.add(new Node(String.valueOf(0), "请选择"));
			// Mode 1 offers one period, mode 2 offers two and mode 3 offers four; any other mode,
			// including 4, offers twelve. For example, mode 3 yields the choices 0, 1, 2, 3 and 4.
			if(budPeriodC == 1){
				budgetPeriod.add(new Node(String.valueOf(1), String.valueOf(1)));
			}else if(budPeriodC == 2){
				budgetPeriod.add(new Node(String.valueOf(1), String.valueOf(1)));
				budgetPeriod.add(new Node(String.valueOf(2), String.valueOf(2)));
			}else if(budPeriodC == 3){
				budgetPeriod.add(new Node(String.valueOf(1), String.valueOf(1)));
				budgetPeriod.add(new Node(String.valueOf(2), String.valueOf(2)));
				budgetPeriod.add(new Node(String.valueOf(3), String.valueOf(3)));
				budgetPeriod.add(new Node(String.valueOf(4), String.valueOf(4)));
			}else{
				for(int i = 1;i<=12;i++){
					budgetPeriod.add(new Node(String.valueOf(i), String.valueOf(i)));
				}
			}
			addInitData("budgetPeriod", budgetPeriod);
		}
		// For an existing voucher the saved departments and projects are flattened into
		// comma-joined name and oid strings, which the form shows as its selected values.
		if(!getAction().getCode().equals("create")){
			GroupBudgetCollectVO vo = (GroupBudgetCollectVO)getValueObject();
			// If the action has no value object yet, the current one is taken and registered as
			// the operated object, so the lookups below have a voucher to read.
			if(vo == null){
				vo = (GroupBudgetCollectVO)getCurrentValueObject();
				enrollOprValueObject(vo);
				addInitData("oprValueObject", vo);
			}
			if(vo != null){
				Collection<OrgUnitVO> deptSet = vo.getCollectDepts();
				if(deptSet!=null && deptSet.size() >0){
					String collectDeptName = "";
					String collectDeptOid = "";
					for(OrgUnitVO deptVo : deptSet){
						collectDeptName +=deptVo.getName()+",";
						collectDeptOid += deptVo.getOid()+",";
					}
					// Each element was followed by a comma, so cutting at the last comma drops
					// only the trailing one. For example, "A,B," becomes "A,B".
					collectDeptName = collectDeptName.substring(0, collectDeptName.lastIndexOf(","));
					collectDeptOid = collectDeptOid.substring(0, collectDeptOid.lastIndexOf(","));
					addInitData("collectDepts_name", collectDeptName);
					addInitData("collectDepts_oid", collectDeptOid);
				}
				
				Collection<ProjectVO> proSet = vo.getCollectProjects();
				if(proSet!=null && proSet.size()>0){
					String collectProName  = "";
					String collectProOid = "";
					for(ProjectVO proVo : proSet){
						collectProName += proVo.getName()+",";
						collectProOid += proVo.getOid()+",";
					}
					collectProName = collectProName.substring(0, collectProName.lastIndexOf(","));
					collectProOid = collectProOid.substring(0, collectProOid.lastIndexOf(","));
					addInitData("collectProjects_name", collectProName);
					addInitData("collectProjects_oid", collectProOid);
				}
			}
			// Other methods read this flag, and a missing flag counts as true. It chooses between
			// fresh budget settings (create) and the flags stored on the voucher (modify or view).
			getBfpActivityContext().put("isCreate", false);
		}else{
			getBfpActivityContext().put("isCreate", true);
		}
		// Runs last so that the request attributes it sets reflect the isCreate value just stored.
		getCollectChecked();
	}
	

	/**
	 * Defaults a new voucher to the current user and current year, with period 0 so that no tree
	 * data loads until a period is chosen.
	 */
	public void create() throws BfpException {
		super.create();
		GroupBudgetCollectVO vo = (GroupBudgetCollectVO)getValueObject();
		vo.setCreator(getUser());
		vo.setBudgetYear(Calendar.getInstance().get(Calendar.YEAR ));
		vo.setBudgetPeriod(0);
	}
	
	/**
	 * freshDetail rebuilds the edit UI data and then calls initialData again. All other actions go
	 * to the base class first.
	 */
	public void execAction(MAction action) throws BfpException {
		if ("freshDetail".equals(action.getCode())) {// 对基本信息刷新功能的处理。增加了页面加载刷新机制。
			((GroupBudgetCollectVO) getValueObject()).getCollectProjects();
			
			MUI mui = getCurrentEditMUI(getMClass());
			addInitData("actionList", getCurrentMActionList(mui,null));
			setConstantData(getMClass());
			addInitData("ui", mui);
			setPropertyMap(getMClass(),"oprValueObject");
			initialData();
		} else {
			super.execAction(action);
		}
		
		// On create or company change, the voucher's company becomes the current company, and the
		// group control flags are copied from its budget settings onto the voucher. Later requests
		// for a non-new voucher read these stored flags instead of the settings.
		if ("create".equals(action.getCode()) || "changeCompany".equals(action.getCode())) {
			GroupBudgetCollectVO vo = (GroupBudgetCollectVO)getValueObject();
			List companys = new ArrayList();
			CompanyVO cmpVo = getCompany();
			Node node = new Node(cmpVo.getOid(), cmpVo.toString());
			companys.add(node);
			vo.setCompany(cmpVo);
			addInitData("company",companys);
			if(companys.size() == 0){
				vo.setCompany(null);
			}
			List budSet = getBudSetInfo(vo.getCompany());
			if(budSet!=null && budSet.size()>0){
				// A settings value of 1 means the flag is on; any other value means off.
				boolean isGroupCtrlC = ((Integer)budSet.get(2)).intValue() == 1 ? true : false;	//预算集团科目控制
				boolean isGroupCtrlP = ((Integer)budSet.get(7)).intValue() == 1 ? true : false;	//预算集团项目控制
				vo.setIsGroupCtrlC(isGroupCtrlC);
				vo.setIsGroupCtrlP(isGroupCtrlP);
			}
		}

	}

	/**
	 * Maps action codes to result names for the view layer.
	 */
	public String getExecActionResult(MAction action) {

		// The tree and field actions write their output directly to the response, so they return
		// "none" and no view is rendered.
		if (("initTreeListAccount").equals(action.getCode())
				|| ("initTreeListDept").equals(action.getCode()) 
				|| ("getVisibleField").equals(action.getCode()) 
				|| ("initTreeListInOut").equals(action.getCode())
				|| ("initTreeListBudget").equals(action.getCode())
				|| ("initTreeListProAcct").equals(action.getCode())
				|| ("initTreeListPro").equals(action.getCode())) {
			return "none";
		} else if(("showInformation").equals(action.getCode())){
			return "information";
		}else if (action.getCode().equals("initialDetail"))
			return "mntDetailInitial" + getParameter("property");
		else if ("freshDetail".equals(action.getCode()))
			return "mntInput";
		else if("showInfoForAcct".equals(action.getCode())){
			return "infoForAcct";
		}else if("showInfoForDept".equals(action.getCode())){
			return "infoForDept";
		}else if("showInfoForPro".equals(action.getCode())){
			return "infoForPro";
		}else
			return super.getExecActionResult(action);
	}

	public void initialDetail() throws BfpException {
	
	}
	
	/**
	 * Wraps the company into a single typed parameter and calls the findBudSetInfo service. The
	 * returned list is positional, and callers index it at 2, 4 and 7.
	 */
	public List getBudSetInfo(CompanyVO company) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(company);
		param.setParamType(CompanyVO.class);
		paramList.add(param);
		List budSetVo = (List)InvokeCtrlService("findBudSetInfo", paramList);
		return budSetVo;
	}
	
	//col_account
	public void initTreeListAccount() throws BfpException{
		// The account-by-department tree. Its output starts with "[" and always ends with "]", so
		// an empty request still returns a valid empty array.
		StringBuffer handlers = new StringBuffer("[");
		StringBuffer depthandlers = new StringBuffer("");
		String collectDepts = getParameter("collectDepts");
		String deptId = getParameter("deptId");
		// A missing parameter counts as 0. A non-numeric value makes Integer.parseInt throw
		// NumberFormatException.
		int budgetYear = Integer.parseInt(getParameter("budgetYear") == null ? "0" : getParameter("budgetYear"));
		int budgetPeriod = Integer.parseInt(getParameter("budgetPeriod") == null ? "0" : getParameter("budgetPeriod"));
		// Period 0 is the unselected placeholder, so the array stays empty.
		if(budgetPeriod == 0){
			/** 月份没选，不组装数据 */
		}else{
			String deptIds = "";
			String cmpIds = "";
			String mClassCode = new OrgUnitVO().getMClassValueObjectCode();
			// A single deptId takes precedence over the collectDepts list. Each id is wrapped in
			// single quotes with any embedded quote doubled.
			if(deptId!=null && !"".equals(deptId)){
				OrgUnitVO orgVo = (OrgUnitVO)findByPrimaryKey(mClassCode, deptId);
				if(orgVo!=null){
					// The org unit type sorts each id: type 1 goes to the company list and type 2
					// to the department list. Other types and unknown ids are dropped.
					if(orgVo.getType() == 1){
						cmpIds += "'"+ deptId.replace("'", "''") +"'"+",";
					}else if(orgVo.getType() == 2){
						deptIds += "'"+ deptId.replace("'", "''") +"'"+",";
					}
					if(deptIds!=null && !"".equals(deptIds)){
						deptIds = deptIds.substring(0, deptIds.lastIndexOf(","));
					}
					if(cmpIds!=null && !"".equals(cmpIds)){
						cmpIds = cmpIds.substring(0, cmpIds.lastIndexOf(","));
					}
					/** 单个部门收集 */
				}
			}else if(collectDepts!=null && !"".equals(collectDepts)){
				// collectDepts is a comma-separated oid list. For example, "c1,d1,d2" with c1 of
				// type 1 and d1, d2 of type 2 gives cmpIds 'c1' and deptIds 'd1','d2'.
				String[] colDepts = collectDepts.split(",");
				for(String colDept : colDepts){
					OrgUnitVO orgVo = (OrgUnitVO)findByPrimaryKey(mClassCode, colDept);
					if(orgVo!=null){
						if(orgVo.getType() == 1){
							cmpIds += "'"+ colDept.replace("'", "''") +"'"+",";
						}else if(orgVo.getType() == 2){
							deptIds += "'"+ colDept.replace("'", "''") +"'"+",";
						}
					}
				}
				if(deptIds!=null && !"".equals(deptIds)){
					deptIds = deptIds.substring(0, deptIds.lastIndexOf(","));
				}
				if(cmpIds!=null && !"".equals(cmpIds)){
					cmpIds = cmpIds.substring(0, cmpIds.lastIndexOf(","));
				}
			}
			
			// The service is called only when at least one company or department id survived the
			// type filter.
			if((deptIds!=null && !"".equals(deptIds)) || (cmpIds!=null && !"".equals(cmpIds))){
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(budgetYear);
				param.setParamType(int.class);
				paramList.add(param);
				
				param = new ServiceParam();
				param.setParam(budgetPeriod);
				param.setParamType(int.class);
				paramList.add(param);
				
				param = new ServiceParam();
				param.setParam(deptIds);
				param.setParamType(String.class);
				paramList.add(param);
				
				param = new ServiceParam();
				param.setParam(cmpIds);
				param.setParamType(String.class);
				paramList.add(param);
				
				param = new ServiceParam();
				param.setParam(false);
				param.setParamType(boolean.class);
				paramList.add(param);
				List<Map> deptLineList = (List)InvokeCtrlService("findGroupAcctInfoForDept", paramList);
				if(deptLineList!=null && deptLineList.size() >0){
					String overField = getFieldForOverBud();
					
					// Rows are grouped by lineParentId so that each group is built into its own
					// tree. A null lineParentId forms one group under the null key.
					Map<String,List> map = new HashMap<String,List>();
					for(Map deptMap : deptLineList){
						String lineParentId = (String)deptMap.get("lineParentId");
						List<Map> list = new ArrayList<Map>();
						if(map.get(lineParentId)!=null){
							list = map.get(lineParentId);
						}
						list.add(deptMap);
						map.put(lineParentId, list);
					}
					
					// Group order follows HashMap iteration, which is not defined. The order of
					// top-level groups in the output can therefore differ between runs.
					Iterator iter = map.keySet().iterator();
					while(iter.hasNext()){
						String parentId = (String)iter.next();
						// A comma is placed before every group except the first, so the groups
						// join into one array body.
						if(depthandlers!=null && depthandlers.length()>0){
							depthandlers.append(",");
						}
						parseLineHtml(depthandlers,map.get(parentId),"","",overField);
					}
					handlers.append(depthandlers);
					// The raw rows, after parseLineHtml has filled in their computed fields, are
					// cached for exportToExcelFile under voucher ID plus accountCollectLine.
					getBfpActivityContext().put(((GroupBudgetCollectVO)getValueObject()).getVoucherID()+"accountCollectLine", deptLineList);
				}
			}
		}
		// The closing bracket is appended here so that both the empty path and the filled path
		// produce a bracketed array.
		try {
			handlers.append("]");
			HttpServletResponse rep = getResponse();
			// Every tree endpoint writes with a GBK charset, which the page must decode to match.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(handlers.toString());
		} catch (IOException e) {
			// A write failure is only printed and not rethrown, so the action ends normally with
			// whatever reached the client.
			e.printStackTrace();
		}
	}
	
	//col_org
	public void initTreeListDept() throws BfpException{
		// The department-by-account view. Unlike the account tree, it produces a flat list, one
		// service call per collected department.
		String collectDepts = getParameter("collectDepts");
		StringBuffer handlers = new StringBuffer("[");
		int budgetYear = Integer.parseInt(getParameter("budgetYear") == null ? "0" : getParameter("budgetYear"));
		int budgetPeriod = Integer.parseInt(getParameter("budgetPeriod") == null ? "0" : getParameter("budgetPeriod"));
		if(budgetPeriod == 0){
			/** 月份没选，不组装数据 */
		}else{
			// acctId narrows the query to one account. A missing value becomes an empty string,
			// which is passed through as is.
			String acctId = getParameter("acctId") == null ? "" : getParameter("acctId");
			List<Map> tempLineList = new ArrayList<Map>();
			if(collectDepts!=null && !"".equals(collectDepts)){
				String mClassCode = new OrgUnitVO().getMClassValueObjectCode();
				String[] colDepts = collectDepts.split(",");
				// deptIds and cmpIds are reset for each id, so each call carries at most one
				// quoted id, in the list that matches the unit type.
				for(String colDept : colDepts){
					String deptIds = "";
					String cmpIds = "";
					OrgUnitVO orgVo = (OrgUnitVO)findByPrimaryKey(mClassCode, colDept);
					if(orgVo!=null){
						if(orgVo.getType() == 1){
							cmpIds += "'"+ colDept.replace("'", "''") +"'"+",";
						}else if(orgVo.getType() == 2){
							deptIds += "'"+ colDept.replace("'", "''") +"'"+",";
						}
					}
					if(deptIds!=null && !"".equals(deptIds)){
						deptIds = deptIds.substring(0, deptIds.lastIndexOf(","));
					}
					if(cmpIds!=null && !"".equals(cmpIds)){
						cmpIds = cmpIds.substring(0, cmpIds.lastIndexOf(","));
					}
					
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(budgetYear);
					param.setParamType(int.class);
					paramList.add(param);
					
					param = new ServiceParam();
					param.setParam(budgetPeriod);
					param.setParamType(int.class);
					paramList.add(param);
					
					param = new ServiceParam();
					// The resolved org unit itself is also passed. For an id with no org unit this
					// is null, and both id strings stay empty.
					param.setParam(orgVo);
					param.setParamType(OrgUnitVO.class);
					paramList.add(param);
					
					param = new ServiceParam();
					param.setParam(deptIds);
					param.setParamType(String.class);
					paramList.add(param);
					
					param = new ServiceParam();
					param.setParam(cmpIds);
					param.setParamType(String.class);
					paramList.add(param);
					
					param = new ServiceParam();
					param.setParam(acctId);
					param.setParamType(String.class);
					paramList.add(param);
					
					param = new ServiceParam();
					param.setParam(false);
					param.setParamType(boolean.class);
					paramList.add(param);
					List<Map> deptLineList = (List)InvokeCtrlService("findDeptCollectInfoForGroup", paramList);
					if(deptLineList!=null && deptLineList.size()>0){
						tempLineList.addAll(deptLineList);
					}
				}
			}
			
			// Rows from all departments are merged and then sorted by struId as plain strings. For
			// example, "0001" sorts before "00010001", which sorts before "0002", so each parent
			// comes before its children.
			if(tempLineList!=null && tempLineList.size()>0){
				tempLineList = sortTreeDatas(tempLineList, new Comparator(){
					public int compare(Object o1, Object o2) {
						return ((String)((Map)o1).get("struId")).compareTo((String)((Map)o2).get("struId"));
					}});
				// 用于判断是否超支的字段
				String field = getFieldForOverBud();
				// Each row is computed on its own through getDataMap, with no roll-up of children.
				// The node is closed with "}" because parseTreeToOpenNode leaves the object open.
				for(Map lineMap : tempLineList){
					getDataMap(lineMap,field);
					handlers.append(parseTreeToOpenNode(lineMap));
					handlers.append("},");
				}
				// Drops the comma after the last node.
				handlers.deleteCharAt(handlers.length()-1);
				// Cached under voucher ID plus deptCollectLine for export.
				getBfpActivityContext().put(((GroupBudgetCollectVO)getValueObject()).getVoucherID()+"deptCollectLine", tempLineList);
			}
		}
		try {
			handlers.append("]");
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(handlers.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds one nested tree from a group of rows. genernatorLineData first fills every row with
	 * leaf or rolled-up figures. The rows are then sorted and serialised from the top level down,
	 * with children nested under a children array.
	 */
	private void parseLineHtml(StringBuffer handlers,List<Map> deptLineList,String struId,String parentOid,String overField) throws BfpException{
		// Called with an empty struId, so the roll-up starts from the 4-character top-level rows
		// and recurses down through every level.
		genernatorLineData(deptLineList,struId,parentOid,overField);
		// Sorting by struId puts each parent ahead of its children, and siblings in code order,
		// before serialisation.
		deptLineList = sortTreeDatas(deptLineList, new Comparator(){
			public int compare(Object o1, Object o2) {
				return ((String)((Map)o1).get("struId")).compareTo((String)((Map)o2).get("struId"));
			}});
		if(deptLineList!=null && deptLineList.size()>0){
			for(Map lineMap : deptLineList){
				// Only 4-character struIds are roots here. Deeper rows are reached through
				// parseChileNode.
				if(((String)lineMap.get("struId")).length()==4){	//只处理顶层节点
					
					handlers.append(parseTreeToOpenNode(lineMap));
					
					handlers.append(",children:[");
					
					// A non-leaf's children are appended, each followed by a comma, and the last
					// comma is removed. A leaf gets an empty children array.
					if(((Integer)lineMap.get("isLeaf")).intValue() == 0){
						parseChileNode(handlers, deptLineList, (String)lineMap.get("struId"));
						handlers.deleteCharAt(handlers.length()-1);
					}
					handlers.append("]},");
				}
			}
			// Removes the comma after the last top-level node in this group.
			handlers.deleteCharAt(handlers.length()-1);
		}
	}
	/**
	 * Recursively rolls up figures for the direct children of struid and returns the sum of the
	 * 155 FIELDS values over those children. Leaf children get their own figures from getDataMap.
	 * Non-leaf children first receive the totals of their own children, then add into this level's
	 * total.
	 */
	protected BigDecimal[] genernatorLineData(List<Map> deptLineList,String struid,String parentOid,String overField) throws BfpException{
		// The array length must equal the number of names in FIELDS. Index i holds the running
		// total of FIELDS[i].
		BigDecimal[] total = new BigDecimal[155]; //每个字段一个合计，包括超支字段，所以采用数组存储。
		for(int i = 0;i < 155;i++){
			total[i] = new BigDecimal(0.00);
		}
		if(deptLineList!=null && deptLineList.size()>0){
			for(Map map : deptLineList){
				String struId = (String) map.get("struId");
				// Matches only direct children: the id must be exactly 4 characters longer and
				// start with struid. For example, for "0001", "00010002" matches, but
				// "000100020001" (a grandchild) and "0002" do not.
				if(struId.length() - 4 == struid.length() && struId.substring(0, struid.length()).equals(struid)){
					String acctOid = (String) map.get("acctOid");
					String acctCode = (String) map.get("acctCode");
					String acctName = (String) map.get("acctName");
					int leaf = (Integer) map.get("isLeaf");
					// id and acctId are both set to the account oid, and parentId to the caller's
					// account oid, which is empty for top-level rows. The tree nodes use these
					// keys.
					map.put("id", acctOid);
					map.put("acctId", acctOid);
					map.put("acctCode", acctCode);
					map.put("acctName", acctName);
					map.put("struId", struId);
					map.put("parentId", parentOid);
					map.put("isLeaf", leaf);
					// isLeaf 1 means the figures come from the row's own month data. Any other
					// value means the figures are the sums of its children.
					if(leaf == 1){
						getDataMap(map,overField);
					}else{
						// Example: a parent with two leaf children whose oneMonthBud values are
						// 100 and 50 gets oneMonthBud 150. Its thisOver is likewise the children's
						// thisOver values summed, not recomputed from its own budget.
						BigDecimal[] _total = genernatorLineData(deptLineList,struId,acctOid,overField);
						setCalBudgetData(map,_total);
					}
					// Adds this child's final figures, own or rolled up, into the total returned
					// to the level above.
					total = caculateBudgetData(map,total);
				}
			}
			return total;
		}else{
			return total;
		}
	}
	/**
	 * 计算各月、季度、半年的预算、实际、差额及合计数据，并写回 dataMap。
	 * @throws BfpException 
	 */
	private Map<String,BigDecimal> getDataMap(Map<String,BigDecimal> dataMap,String field) throws BfpException{	
		
		// Every missing input reads as zero, so a row with no month data still gets a full set of
		// zero-valued figures.
		BigDecimal lastActual = dataMap.get("lastActual") == null ? new BigDecimal(0.00) : dataMap.get("lastActual");
		BigDecimal thisBudget = dataMap.get("thisBudget") == null ? new BigDecimal(0.00) : dataMap.get("thisBudget");
		
		BigDecimal oneMonthBud = dataMap.get("oneMonthBud") == null ? new BigDecimal(0.00) : dataMap.get("oneMonthBud");
		BigDecimal oneMonthActual = dataMap.get("oneMonthActual") == null ? new BigDecimal(0.00) : dataMap.get("oneMonthActual");
		// Each month's balance is budget minus actual. For example, a budget of 100 and an actual
		// of 120 give -20.
		BigDecimal oneMonthBalance = oneMonthBud.subtract(oneMonthActual);
		
		BigDecimal twoMonthBud = dataMap.get("twoMonthBud") == null ? new BigDecimal(0.00) : dataMap.get("twoMonthBud");
		BigDecimal twoMonthActual = dataMap.get("twoMonthActual") == null ? new BigDecimal(0.00) : dataMap.get("twoMonthActual");
		BigDecimal twoMonthBalance = twoMonthBud.subtract(twoMonthActual);
		
		BigDecimal threeMonthBud = dataMap.get("threeMonthBud") == null ? new BigDecimal(0.00) : dataMap.get("threeMonthBud");
		BigDecimal threeMonthActual = dataMap.get("threeMonthActual") == null ? new BigDecimal(0.00) : dataMap.get("threeMonthActual");
		BigDecimal threeMonthBalance = threeMonthBud.subtract(threeMonthActual);
		
		// Quarters are the sums of their three months' stored values. Any quarter value already in
		// the map is ignored and overwritten below.
		BigDecimal oneQuarterBud = oneMonthBud.add(twoMonthBud).add(threeMonthBud);
		BigDecimal oneQuarterActual = oneMonthActual.add(twoMonthActual).add(threeMonthActual);
		BigDecimal oneQuarterBalance = oneQuarterBud.subtract(oneQuarterActual);
		
		BigDecimal fourMonthBud = dataMap.get("fourMonthBud") == null ? new BigDecimal(0.00) : dataMap.get("fourMonthBud");
		BigDecimal fourMonthActual = dataMap.get("fourMonthActual") == null ? new BigDecimal(0.00) : dataMap.get("fourMonthActual");
		BigDecimal fourMonthBalance = fourMonthBud.subtract(fourMonthActual);
		
		BigDecimal fiveMonthBud = dataMap.get("fiveMonthBud") == null ? new BigDecimal(0.00) : dataMap.get("fiveMonthBud");
		BigDecimal fiveMonthActual = dataMap.get("fiveMonthActual") == null ? new BigDecimal(0.00) : dataMap.get("fiveMonthActual");
		BigDecimal fiveMonthBalance = fiveMonthBud.subtract(fiveMonthActual);
		
		BigDecimal sixMonthBud = dataMap.get("sixMonthBud") == null ? new BigDecimal(0.00) : dataMap.get("sixMonthBud");
		BigDecimal sixMonthActual = dataMap.get("sixMonthActual") == null ? new BigDecimal(0.00) : dataMap.get("sixMonthActual");
		BigDecimal sixMonthBalance = sixMonthBud.subtract(sixMonthActual);
		
		BigDecimal twoQuarterBud = fourMonthBud.add(fiveMonthBud).add(sixMonthBud);
		BigDecimal twoQuarterActual = fourMonthActual.add(fiveMonthActual).add(sixMonthActual);
		BigDecimal twoQuarterBalance = twoQuarterBud.subtract(twoQuarterActual);
		
		BigDecimal sevenMonthBud = dataMap.get("sevenMonthBud") == null ? new BigDecimal(0.00) : dataMap.get("sevenMonthBud");
		BigDecimal sevenMonthActual = dataMap.get("sevenMonthActual") == null ? new BigDecimal(0.00) : dataMap.get("sevenMonthActual");
		BigDecimal sevenMonthBalance = sevenMonthBud.subtract(sevenMonthActual);
		
		BigDecimal eightMonthBud = dataMap.get("eightMonthBud") == null ? new BigDecimal(0.00) : dataMap.get("eightMonthBud");
		BigDecimal eightMonthActual = dataMap.get("eightMonthActual") == null ? new BigDecimal(0.00) : dataMap.get("eightMonthActual");
		BigDecimal eightMonthBalance = eightMonthBud.subtract(eightMonthActual);
		
		BigDecimal nineMonthBud = dataMap.get("nineMonthBud") == null ? new BigDecimal(0.00) : dataMap.get("nineMonthBud");
		BigDecimal nineMonthActual = dataMap.get("nineMonthActual") == null ? new BigDecimal(0.00) : dataMap.get("nineMonthActual");
		BigDecimal nineMonthBalance = nineMonthBud.subtract(nineMonthActual);
		
		BigDecimal threeQuarterBud = sevenMonthBud.add(eightMonthBud).add(nineMonthBud);
		BigDecimal threeQuarterActual = sevenMonthActual.add(eightMonthActual).add(nineMonthActual);
		BigDecimal threeQuarterBalance = threeQuarterBud.subtract(threeQuarterActual);
		
		BigDecimal tenMonthBud = dataMap.get("tenMonthBud") == null ? new BigDecimal(0.00) : dataMap.get("tenMonthBud");
		BigDecimal tenMonthActual = dataMap.get("tenMonthActual") == null ? new BigDecimal(0.00) : dataMap.get("tenMonthActual");
		BigDecimal tenMonthBalance = tenMonthBud.subtract(tenMonthActual);
		
		BigDecimal elevenMonthBud = dataMap.get("elevenMonthBud") == null ? new BigDecimal(0.00) : dataMap.get("elevenMonthBud");
		BigDecimal elevenMonthActual = dataMap.get("elevenMonthActual") == null ? new BigDecimal(0.00) : dataMap.get("elevenMonthActual");
		BigDecimal elevenMonthBalance = elevenMonthBud.subtract(elevenMonthActual);
		
		BigDecimal decMonthBud = dataMap.get("decMonthBud") == null ? new BigDecimal(0.00) : dataMap.get("decMonthBud");
		BigDecimal decMonthActual = dataMap.get("decMonthActual") == null ? new BigDecimal(0.00) : dataMap.get("decMonthActual");
		BigDecimal decMonthBalance = decMonthBud.subtract(decMonthActual);
		
		BigDecimal fourQuarterBud = tenMonthBud.add(elevenMonthBud).add(decMonthBud);
		BigDecimal fourQuarterActual = tenMonthActual.add(elevenMonthActual).add(decMonthActual);
		BigDecimal fourQuarterBalance = fourQuarterBud.subtract(fourQuarterActual);
		
		// Half years add two quarters, so the first half covers months one to six.
		BigDecimal firstHalfYearBud = oneQuarterBud.add(twoQuarterBud);
		BigDecimal firstHalfYearActual = oneQuarterActual.add(twoQuarterActual);
		BigDecimal firstHalfYearOver = firstHalfYearBud.subtract(firstHalfYearActual);
		
		BigDecimal lastHalfYearBud = threeQuarterBud.add(fourQuarterBud);
		BigDecimal lastHalfYearActual = threeQuarterActual.add(fourQuarterActual);
		BigDecimal lastHalfYearOver = lastHalfYearBud.subtract(lastHalfYearActual);
		
		// The year's actual is rebuilt from the months. thisBudget, however, is taken as stored
		// and is not summed from the months.
		BigDecimal thisActual = firstHalfYearActual.add(lastHalfYearActual);
		/**--------------------------------------------------------------------------------------------------------------*/
		
		BigDecimal lastActualOut = dataMap.get("lastActualOut") == null ? new BigDecimal(0.00) : dataMap.get("lastActualOut");
		// This block repeats the same derivation for the Out variant of every figure, from its own
		// month inputs.
		BigDecimal thisBudgetOut = dataMap.get("thisBudgetOut") == null ? new BigDecimal(0.00) : dataMap.get("thisBudgetOut");
		
		
		BigDecimal oneMonthBudOut = dataMap.get("oneMonthBudOut") == null ? new BigDecimal(0.00) : dataMap.get("oneMonthBudOut");
		BigDecimal oneMonthActualOut = dataMap.get("oneMonthActualOut") == null ? new BigDecimal(0.00) : dataMap.get("oneMonthActualOut");
		BigDecimal oneMonthBalanceOut = oneMonthBudOut.subtract(oneMonthActualOut);
		
		BigDecimal twoMonthBudOut = dataMap.get("twoMonthBudOut") == null ? new BigDecimal(0.00) : dataMap.get("twoMonthBudOut");
		BigDecimal twoMonthActualOut = dataMap.get("twoMonthActualOut") == null ? new BigDecimal(0.00) : dataMap.get("twoMonthActualOut");
		BigDecimal twoMonthBalanceOut = twoMonthBudOut.subtract(twoMonthActualOut);
		
		BigDecimal threeMonthBudOut = dataMap.get("threeMonthBudOut") == null ? new BigDecimal(0.00) : dataMap.get("threeMonthBudOut");
		BigDecimal threeMonthActualOut = dataMap.get("threeMonthActualOut") == null ? new BigDecimal(0.00) : dataMap.get("threeMonthActualOut");
		BigDecimal threeMonthBalanceOut = threeMonthBudOut.subtract(threeMonthActualOut);
		
		BigDecimal oneQuarterBudOut = oneMonthBudOut.add(twoMonthBudOut).add(threeMonthBudOut);
		BigDecimal oneQuarterActualOut = oneMonthActualOut.add(twoMonthActualOut).add(threeMonthActualOut);
		BigDecimal oneQuarterBalanceOut = oneQuarterBudOut.subtract(oneQuarterActualOut);
		
		BigDecimal fourMonthBudOut = dataMap.get("fourMonthBudOut") == null ? new BigDecimal(0.00) : dataMap.get("fourMonthBudOut");
		BigDecimal fourMonthActualOut = dataMap.get("fourMonthActualOut") == null ? new BigDecimal(0.00) : dataMap.get("fourMonthActualOut");
		BigDecimal fourMonthBalanceOut = fourMonthBudOut.subtract(fourMonthActualOut);
		
		BigDecimal fiveMonthBudOut = dataMap.get("fiveMonthBudOut") == null ? new BigDecimal(0.00) : dataMap.get("fiveMonthBudOut");
		BigDecimal fiveMonthActualOut = dataMap.get("fiveMonthActualOut") == null ? new BigDecimal(0.00) : dataMap.get("fiveMonthActualOut");
		BigDecimal fiveMonthBalanceOut = fiveMonthBudOut.subtract(fiveMonthActualOut);
		
		BigDecimal sixMonthBudOut = dataMap.get("sixMonthBudOut") == null ? new BigDecimal(0.00) : dataMap.get("sixMonthBudOut");
		BigDecimal sixMonthActualOut = dataMap.get("sixMonthActualOut") == null ? new BigDecimal(0.00) : dataMap.get("sixMonthActualOut");
		BigDecimal sixMonthBalanceOut = sixMonthBudOut.subtract(sixMonthActualOut);
		
		BigDecimal twoQuarterBudOut = fourMonthBudOut.add(fiveMonthBudOut).add(sixMonthBudOut);
		BigDecimal twoQuarterActualOut = fourMonthActualOut.add(fiveMonthActualOut).add(sixMonthActualOut);
		BigDecimal twoQuarterBalanceOut = twoQuarterBudOut.subtract(twoQuarterActualOut);
		
		BigDecimal sevenMonthBudOut = dataMap.get("sevenMonthBudOut") == null ? new BigDecimal(0.00) : dataMap.get("sevenMonthBudOut");
		BigDecimal sevenMonthActualOut = dataMap.get("sevenMonthActualOut") == null ? new BigDecimal(0.00) : dataMap.get("sevenMonthActualOut");
		BigDecimal sevenMonthBalanceOut = sevenMonthBudOut.subtract(sevenMonthActualOut);
		
		BigDecimal eightMonthBudOut = dataMap.get("eightMonthBudOut") == null ? new BigDecimal(0.00) : dataMap.get("eightMonthBudOut");
		BigDecimal eightMonthActualOut = dataMap.get("eightMonthActualOut") == null ? new BigDecimal(0.00) : dataMap.get("eightMonthActualOut");
		BigDecimal eightMonthBalanceOut = eightMonthBudOut.subtract(eightMonthActualOut);
		
		BigDecimal nineMonthBudOut = dataMap.get("nineMonthBudOut") == null ? new BigDecimal(0.00) : dataMap.get("nineMonthBudOut");
		BigDecimal nineMonthActualOut = dataMap.get("nineMonthActualOut") == null ? new BigDecimal(0.00) : dataMap.get("nineMonthActualOut");
		BigDecimal nineMonthBalanceOut = nineMonthBudOut.subtract(nineMonthActualOut);
		
		BigDecimal threeQuarterBudOut = sevenMonthBudOut.add(eightMonthBudOut).add(nineMonthBudOut);
		BigDecimal threeQuarterActualOut = sevenMonthActualOut.add(eightMonthActualOut).add(nineMonthActualOut);
		BigDecimal threeQuarterBalanceOut = threeQuarterBudOut.subtract(threeQuarterActualOut);
		
		BigDecimal tenMonthBudOut = dataMap.get("tenMonthBudOut") == null ? new BigDecimal(0.00) : dataMap.get("tenMonthBudOut");
		BigDecimal tenMonthActualOut = dataMap.get("tenMonthActualOut") == null ? new BigDecimal(0.00) : dataMap.get("tenMonthActualOut");
		BigDecimal tenMonthBalanceOut = tenMonthBudOut.subtract(tenMonthActualOut);
		
		BigDecimal elevenMonthBudOut = dataMap.get("elevenMonthBudOut") == null ? new BigDecimal(0.00) : dataMap.get("elevenMonthBudOut");
		BigDecimal elevenMonthActualOut = dataMap.get("elevenMonthActualOut") == null ? new BigDecimal(0.00) : dataMap.get("elevenMonthActualOut");
		BigDecimal elevenMonthBalanceOut = elevenMonthBudOut.subtract(elevenMonthActualOut);
		
		BigDecimal decMonthBudOut = dataMap.get("decMonthBudOut") == null ? new BigDecimal(0.00) : dataMap.get("decMonthBudOut");
		BigDecimal decMonthActualOut = dataMap.get("decMonthActualOut") == null ? new BigDecimal(0.00) : dataMap.get("decMonthActualOut");
		BigDecimal decMonthBalanceOut = decMonthBudOut.subtract(decMonthActualOut);
		
		BigDecimal fourQuarterBudOut = tenMonthBudOut.add(elevenMonthBudOut).add(decMonthBudOut);
		BigDecimal fourQuarterActualOut = tenMonthActualOut.add(elevenMonthActualOut).add(decMonthActualOut);
		BigDecimal fourQuarterBalanceOut = fourQuarterBudOut.subtract(fourQuarterActualOut);
		
		BigDecimal firstHalfYearBudOut = oneQuarterBudOut.add(twoQuarterBudOut);
		BigDecimal firstHalfYearActualOut = oneQuarterActualOut.add(twoQuarterActualOut);
		BigDecimal firstHalfYearOverOut = firstHalfYearBudOut.subtract(firstHalfYearActualOut);
		
		BigDecimal lastHalfYearBudOut = threeQuarterBudOut.add(fourQuarterBudOut);
		BigDecimal lastHalfYearActualOut = threeQuarterActualOut.add(fourQuarterActualOut);
		BigDecimal lastHalfYearOverOut = lastHalfYearBudOut.subtract(lastHalfYearActualOut);
		
		BigDecimal thisActualOut = firstHalfYearActualOut.add(lastHalfYearActualOut);
		/**--------------------------------------------------------------------------------------------------------------*/
		
		BigDecimal lastActualSum = lastActual.subtract(lastActualOut);
		// Each Sum figure is the base figure minus its Out figure, not an addition. For example, a
		// oneMonthBud of 300 and a oneMonthBudOut of 100 give a oneMonthBudSum of 200.
		BigDecimal thisBudgetSum = thisBudget.subtract(thisBudgetOut);
		BigDecimal oneMonthBudSum = oneMonthBud.subtract(oneMonthBudOut);
		BigDecimal oneMonthActualSum = oneMonthActual.subtract(oneMonthActualOut);
		BigDecimal twoMonthBudSum = twoMonthBud.subtract(twoMonthBudOut);
		BigDecimal twoMonthActualSum = twoMonthActual.subtract(twoMonthActualOut);
		BigDecimal threeMonthBudSum = threeMonthBud.subtract(threeMonthBudOut);
		BigDecimal threeMonthActualSum = threeMonthActual.subtract(threeMonthActualOut);
		BigDecimal oneQuarterBudSum = oneQuarterBud.subtract(oneQuarterBudOut);
		BigDecimal oneQuarterActualSum = oneQuarterActual.subtract(oneQuarterActualOut);
		BigDecimal fourMonthBudSum = fourMonthBud.subtract(fourMonthBudOut);
		BigDecimal fourMonthActualSum = fourMonthActual.subtract(fourMonthActualOut);
		BigDecimal fiveMonthBudSum = fiveMonthBud.subtract(fiveMonthBudOut);
		BigDecimal fiveMonthActualSum = fiveMonthActual.subtract(fiveMonthActualOut);
		BigDecimal sixMonthBudSum = sixMonthBud.subtract(sixMonthBudOut);
		BigDecimal sixMonthActualSum = sixMonthActual.subtract(sixMonthActualOut);
		BigDecimal twoQuarterBudSum = twoQuarterBud.subtract(twoQuarterBudOut);
		BigDecimal twoQuarterActualSum = twoQuarterActual.subtract(twoQuarterActualOut);
		BigDecimal sevenMonthBudSum = sevenMonthBud.subtract(sevenMonthBudOut);
		BigDecimal sevenMonthActualSum = sevenMonthActual.subtract(sevenMonthActualOut);
		BigDecimal eightMonthBudSum = eightMonthBud.subtract(eightMonthBudOut);
		BigDecimal eightMonthActualSum = eightMonthActual.subtract(eightMonthActualOut);
		BigDecimal nineMonthBudSum = nineMonthBud.subtract(nineMonthBudOut);
		BigDecimal nineMonthActualSum = nineMonthActual.subtract(nineMonthActualOut);
		BigDecimal threeQuarterBudSum = threeQuarterBud.subtract(threeQuarterBudOut);
		BigDecimal threeQuarterActualSum = threeQuarterActual.subtract(threeQuarterActualOut);
		BigDecimal tenMonthBudSum = tenMonthBud.subtract(tenMonthBudOut);
		BigDecimal tenMonthActualSum = tenMonthActual.subtract(tenMonthActualOut);
		BigDecimal elevenMonthBudSum = elevenMonthBud.subtract(elevenMonthBudOut);
		BigDecimal elevenMonthActualSum = elevenMonthActual.subtract(elevenMonthActualOut);
		BigDecimal decMonthBudSum = decMonthBud.subtract(decMonthBudOut);
		BigDecimal decMonthActualSum = decMonthActual.subtract(decMonthActualOut);
		BigDecimal fourQuarterBudSum = fourQuarterBud.subtract(fourQuarterBudOut);
		BigDecimal fourQuarterActualSum = fourQuarterActual.subtract(fourQuarterActualOut);
		BigDecimal firstHalfYearBudSum = firstHalfYearBud.subtract(firstHalfYearBudOut);
		BigDecimal firstHalfYearActualSum = firstHalfYearActual.subtract(firstHalfYearActualOut);
		BigDecimal lastHalfYearBudSum = lastHalfYearBud.subtract(lastHalfYearBudOut);
		BigDecimal lastHalfYearActualSum = lastHalfYearActual.subtract(lastHalfYearActualOut);
		BigDecimal thisActualSum = thisActual.subtract(thisActualOut);
		
		// Every derived value is written back into the same map, overwriting what the service
		// returned. Callers rely on this change in place, and also on the returned reference.
		dataMap.put("lastActual", lastActual);
		dataMap.put("thisBudget", thisBudget);
		dataMap.put("thisActual", thisActual);
		dataMap.put("firstHalfYearBud", firstHalfYearBud);
		dataMap.put("firstHalfYearActual", firstHalfYearActual);
		dataMap.put("firstHalfYearOver", firstHalfYearOver);
		dataMap.put("oneQuarterBud", oneQuarterBud);
		dataMap.put("oneQuarterActual", oneQuarterActual);
		dataMap.put("oneQuarterBalance", oneQuarterBalance);
		dataMap.put("oneMonthBud", oneMonthBud);
		dataMap.put("oneMonthActual", oneMonthActual);
		dataMap.put("oneMonthBalance", oneMonthBalance);
		dataMap.put("twoMonthBud", twoMonthBud);
		dataMap.put("twoMonthActual", twoMonthActual);
		dataMap.put("twoMonthBalance", twoMonthBalance);
		dataMap.put("threeMonthBud", threeMonthBud);
		dataMap.put("threeMonthActual", threeMonthActual);
		dataMap.put("threeMonthBalance", threeMonthBalance);
		dataMap.put("twoQuarterBud", twoQuarterBud);
		dataMap.put("twoQuarterActual", twoQuarterActual);
		dataMap.put("twoQuarterBalance", twoQuarterBalance);
		dataMap.put("fourMonthBud", fourMonthBud);
		dataMap.put("fourMonthActual", fourMonthActual);
		dataMap.put("fourMonthBalance", fourMonthBalance);
		dataMap.put("fiveMonthBud", fiveMonthBud);
		dataMap.put("fiveMonthActual", fiveMonthActual);
		dataMap.put("fiveMonthBalance", fiveMonthBalance);
		dataMap.put("sixMonthBud", sixMonthBud);
		dataMap.put("sixMonthActual", sixMonthActual);
		dataMap.put("sixMonthBalance", sixMonthBalance);
		dataMap.put("lastHalfYearBud", lastHalfYearBud);
		dataMap.put("lastHalfYearActual", lastHalfYearActual);
		dataMap.put("lastHalfYearOver", lastHalfYearOver);
		dataMap.put("threeQuarterBud", threeQuarterBud);
		dataMap.put("threeQuarterActual", threeQuarterActual);
		dataMap.put("threeQuarterBalance", threeQuarterBalance);
		dataMap.put("sevenMonthBud", sevenMonthBud);
		dataMap.put("sevenMonthActual", sevenMonthActual);
		dataMap.put("sevenMonthBalance", sevenMonthBalance);
		dataMap.put("eightMonthBud", eightMonthBud);
		dataMap.put("eightMonthActual", eightMonthActual);
		dataMap.put("eightMonthBalance", eightMonthBalance);
		dataMap.put("nineMonthBud", nineMonthBud);
		dataMap.put("nineMonthActual", nineMonthActual);
		dataMap.put("nineMonthBalance", nineMonthBalance);
		dataMap.put("fourQuarterBud", fourQuarterBud);
		dataMap.put("fourQuarterActual", fourQuarterActual);
		dataMap.put("fourQuarterBalance", fourQuarterBalance);
		dataMap.put("tenMonthBud", tenMonthBud);
		dataMap.put("tenMonthActual", tenMonthActual);
		dataMap.put("tenMonthBalance", tenMonthBalance);
		dataMap.put("elevenMonthBud", elevenMonthBud);
		dataMap.put("elevenMonthActual", elevenMonthActual);
		dataMap.put("elevenMonthBalance", elevenMonthBalance);
		dataMap.put("decMonthBud", decMonthBud);
		dataMap.put("decMonthActual", decMonthActual);
		dataMap.put("decMonthBalance", decMonthBalance);
		
		dataMap.put("lastActualOut", lastActualOut);
		dataMap.put("thisBudgetOut", thisBudgetOut);
		dataMap.put("thisActualOut", thisActualOut);
		dataMap.put("firstHalfYearBudOut", firstHalfYearBudOut);
		dataMap.put("firstHalfYearActualOut", firstHalfYearActualOut);
		dataMap.put("firstHalfYearOverOut", firstHalfYearOverOut);
		dataMap.put("oneQuarterBudOut", oneQuarterBudOut);
		dataMap.put("oneQuarterActualOut", oneQuarterActualOut);
		dataMap.put("oneQuarterBalanceOut", oneQuarterBalanceOut);
		dataMap.put("oneMonthBudOut", oneMonthBudOut);
		dataMap.put("oneMonthActualOut", oneMonthActualOut);
		dataMap.put("oneMonthBalanceOut", oneMonthBalanceOut);
		dataMap.put("twoMonthBudOut", twoMonthBudOut);
		dataMap.put("twoMonthActualOut", twoMonthActualOut);
		dataMap.put("twoMonthBalanceOut", twoMonthBalanceOut);
		dataMap.put("threeMonthBudOut", threeMonthBudOut);
		dataMap.put("threeMonthActualOut", threeMonthActualOut);
		dataMap.put("threeMonthBalanceOut", threeMonthBalanceOut);
		dataMap.put("twoQuarterBudOut", twoQuarterBudOut);
		dataMap.put("twoQuarterActualOut", twoQuarterActualOut);
		dataMap.put("twoQuarterBalanceOut", twoQuarterBalanceOut);
		dataMap.put("fourMonthBudOut", fourMonthBudOut);
		dataMap.put("fourMonthActualOut", fourMonthActualOut);
		dataMap.put("fourMonthBalanceOut", fourMonthBalanceOut);
		dataMap.put("fiveMonthBudOut", fiveMonthBudOut);
		dataMap.put("fiveMonthActualOut", fiveMonthActualOut);
		dataMap.put("fiveMonthBalanceOut", fiveMonthBalanceOut);
		dataMap.put("sixMonthBudOut", sixMonthBudOut);
		dataMap.put("sixMonthActualOut", sixMonthActualOut);
		dataMap.put("sixMonthBalanceOut", sixMonthBalanceOut);
		dataMap.put("lastHalfYearBudOut", lastHalfYearBudOut);
		dataMap.put("lastHalfYearActualOut", lastHalfYearActualOut);
		dataMap.put("lastHalfYearOverOut", lastHalfYearOverOut);
		dataMap.put("threeQuarterBudOut", threeQuarterBudOut);
		dataMap.put("threeQuarterActualOut", threeQuarterActualOut);
		dataMap.put("threeQuarterBalanceOut", threeQuarterBalanceOut);
		dataMap.put("sevenMonthBudOut", sevenMonthBudOut);
		dataMap.put("sevenMonthActualOut", sevenMonthActualOut);
		dataMap.put("sevenMonthBalanceOut", sevenMonthBalanceOut);
		dataMap.put("eightMonthBudOut", eightMonthBudOut);
		dataMap.put("eightMonthActualOut", eightMonthActualOut);
		dataMap.put("eightMonthBalanceOut", eightMonthBalanceOut);
		dataMap.put("nineMonthBudOut", nineMonthBudOut);
		dataMap.put("nineMonthActualOut", nineMonthActualOut);
		dataMap.put("nineMonthBalanceOut", nineMonthBalanceOut);
		dataMap.put("fourQuarterBudOut", fourQuarterBudOut);
		dataMap.put("fourQuarterActualOut", fourQuarterActualOut);
		dataMap.put("fourQuarterBalanceOut", fourQuarterBalanceOut);
		dataMap.put("tenMonthBudOut", tenMonthBudOut);
		dataMap.put("tenMonthActualOut", tenMonthActualOut);
		dataMap.put("tenMonthBalanceOut", tenMonthBalanceOut);
		dataMap.put("elevenMonthBudOut", elevenMonthBudOut);
		dataMap.put("elevenMonthActualOut", elevenMonthActualOut);
		dataMap.put("elevenMonthBalanceOut", elevenMonthBalanceOut);
		dataMap.put("decMonthBudOut", decMonthBudOut);
		dataMap.put("decMonthActualOut", decMonthActualOut);
		dataMap.put("decMonthBalanceOut", decMonthBalanceOut);
		dataMap.put("lastActualSum", lastActualSum);
		dataMap.put("thisBudgetSum", thisBudgetSum);
		dataMap.put("thisActualSum", thisActualSum);
		dataMap.put("firstHalfYearBudSum", firstHalfYearBudSum);
		dataMap.put("firstHalfYearActualSum", firstHalfYearActualSum);
		dataMap.put("oneQuarterBudSum", oneQuarterBudSum);
		dataMap.put("oneQuarterActualSum", oneQuarterActualSum);
		dataMap.put("oneMonthBudSum", oneMonthBudSum);
		dataMap.put("oneMonthActualSum", oneMonthActualSum);
		dataMap.put("twoMonthBudSum", twoMonthBudSum);
		dataMap.put("twoMonthActualSum", twoMonthActualSum);
		dataMap.put("threeMonthBudSum", threeMonthBudSum);
		dataMap.put("threeMonthActualSum", threeMonthActualSum);
		dataMap.put("twoQuarterBudSum", twoQuarterBudSum);
		dataMap.put("twoQuarterActualSum", twoQuarterActualSum);
		dataMap.put("fourMonthBudSum", fourMonthBudSum);
		dataMap.put("fourMonthActualSum", fourMonthActualSum);
		dataMap.put("fiveMonthBudSum", fiveMonthBudSum);
		dataMap.put("fiveMonthActualSum", fiveMonthActualSum);
		dataMap.put("sixMonthBudSum", sixMonthBudSum);
		dataMap.put("sixMonthActualSum", sixMonthActualSum);
		dataMap.put("lastHalfYearBudSum", lastHalfYearBudSum);
		dataMap.put("lastHalfYearActualSum", lastHalfYearActualSum);
		dataMap.put("threeQuarterBudSum", threeQuarterBudSum);
		dataMap.put("threeQuarterActualSum", threeQuarterActualSum);
		dataMap.put("sevenMonthBudSum", sevenMonthBudSum);
		dataMap.put("sevenMonthActualSum", sevenMonthActualSum);
		dataMap.put("eightMonthBudSum", eightMonthBudSum);
		dataMap.put("eightMonthActualSum", eightMonthActualSum);
		dataMap.put("nineMonthBudSum", nineMonthBudSum);
		dataMap.put("nineMonthActualSum", nineMonthActualSum);
		dataMap.put("fourQuarterBudSum", fourQuarterBudSum);
		dataMap.put("fourQuarterActualSum", fourQuarterActualSum);
		dataMap.put("tenMonthBudSum", tenMonthBudSum);
		dataMap.put("tenMonthActualSum", tenMonthActualSum);
		dataMap.put("elevenMonthBudSum", elevenMonthBudSum);
		dataMap.put("elevenMonthActualSum", elevenMonthActualSum);
		dataMap.put("decMonthBudSum", decMonthBudSum);
		dataMap.put("decMonthActualSum", decMonthActualSum);
		
		// 本期超支列
		BigDecimal thisOver = BigDecimal.ZERO;
		// thisOver is thisBudget minus the sum of the fields named in field, and thisOverOut does
		// the same for the Out values.
		BigDecimal thisOverOut = BigDecimal.ZERO;
		// Example: with field "oneMonthActual,twoMonthActual,threeMonthBud,...,decMonthBud", a
		// thisBudget of 1200, every month budgeted at 100, and actuals of 90 and 110 for months
		// one and two, the sum is 90 + 110 + 1000 = 1200, so thisOver is 0. An empty field string
		// splits to one empty name, which reads as zero, so thisOver equals thisBudget.
		for(String overField : field.split(",")){
			BigDecimal overBud = dataMap.get(overField) == null ? new BigDecimal(0) : dataMap.get(overField);
			BigDecimal overBudOut  = dataMap.get(overField+"Out") == null ? new BigDecimal(0) : dataMap.get(overField+"Out");
			thisOver = thisOver.add(overBud);
			thisOverOut = thisOverOut.add(overBudOut);
		}
		dataMap.put("thisOver",thisBudget.subtract(thisOver));
		dataMap.put("thisOverOut",thisBudgetOut.subtract(thisOverOut));
		return dataMap;
	}
	/**
	 * Copies the 155 rolled-up totals into a non-leaf row by FIELDS position, replacing any values
	 * the row had.
	 */
	private void setCalBudgetData(Map<String,BigDecimal> dataMap,BigDecimal[] total){
		String[] field = FIELDS.split(",");
		for(int i=0;i<field.length;i++){
			dataMap.put(field[i], total[i]);
		}
		
	}
	/**
	 * Adds each FIELDS value of the row into the matching slot of total, treating missing values
	 * as zero. The same array is changed in place and returned.
	 */
	private BigDecimal[] caculateBudgetData(Map<String,BigDecimal> dataMap,BigDecimal[] total){
		String[] field = FIELDS.split(",");
		for(int i = 0;i < field.length;i++){
			BigDecimal _value =dataMap.get(field[i]) == null ? BigDecimal.ZERO : dataMap.get(field[i]);
			total[i] = total[i].add(_value);
		}
		return total;
	}
	
	/**
	 * Sorts the list in place and returns the same reference. A null list is returned unchanged.
	 */
	protected  List sortTreeDatas(List treeDatas , Comparator compare){
		if (treeDatas == null)
			return treeDatas;
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}
	/**
	 * Serialises one row as the opening part of a JSON-style object, without the closing brace.
	 * Callers must append "}" or ",children:[...]}".
	 */
	private String parseTreeToOpenNode(Map lineMap) throws BfpException{
		StringBuilder node = new StringBuilder();
		// Amounts are grouped in thousands with two decimals. For example, 1234567.8 becomes
		// "1,234,567.80".
		DecimalFormat df = new DecimalFormat("###,##0.00");
		// id, acctId, deptId and acctCode are appended as they are, so a missing value shows as
		// the text null. The other keys fall back to an empty string or 0.
		node.append("{\"oid\":\"").append(lineMap.get("id")).append("\",")
				.append("\"acctOid\":\"").append(lineMap.get("acctId")).append("\",")
				.append("\"deptId\":\"").append(lineMap.get("deptId")).append("\",")
				.append("\"acctCode\":\"").append(lineMap.get("acctCode")).append("\",")
				.append("\"deptName\":\"").append(lineMap.get("deptName") == null ? "" : lineMap.get("deptName")).append("\",")
				.append("\"proId\":\"").append(lineMap.get("proId") == null ? "" : lineMap.get("proId")).append("\",")
				.append("\"proName\":\"").append(lineMap.get("proName") == null ? "" : lineMap
						.get("proName"))
				.append("\",").append("\"cmpProName\":\"").append(lineMap.get("cmpProName") == null ? "" : lineMap
						.get("cmpProName"))
										.append("\",").append("\"cashInput\":\"").append(lineMap.get("cashInput") 
												== null ? BigDecimal.ZERO : df.format(lineMap.get("cashInput")))
										.append("\",").append("\"cashOutput\":\"").append(lineMap.get("cashOutput") 
												== null ? BigDecimal.ZERO : df.format(lineMap.get("cashOutput")))
										.append("\",").append("\"cashProfit\":\"").append(lineMap.get("cashProfit") 
												== null ? BigDecimal.ZERO : df.format(lineMap.get("cashProfit")))
										.append("\",").append("\"unFundInput\":\"").append(lineMap.get("unFundInput") 
												== null ? BigDecimal.ZERO : df.format(lineMap.get("unFundInput")))
										.append("\",").append("\"unFundOutput\":\"").append(lineMap.get("unFundOutput") 
												== null ? BigDecimal.ZERO : df.format(lineMap.get("unFundOutput")))
										.append("\",").append("\"unFundProfit\":\"").append(lineMap.get("unFundProfit")
																== null ? BigDecimal.ZERO : df.format(lineMap
																		.get("unFundProfit")))
										.append("\",").append("\"acctDetail\":\"")
										.append("查看科目明细").append("\",");
				// Only rows that carry isLeaf get a deptDetail key. Non-leaf rows get an empty
				// link text, and leaf rows get the department detail link text.
				if(lineMap.get("isLeaf")!=null){
					if(((Integer)lineMap.get("isLeaf")).intValue()==0){
						node.append("\"deptDetail\":\"").append("").append("\",");
					}else{
						node.append("\"deptDetail\":\"").append("查看部门明细").append("\",");
					}
				}
		// Writes all 155 FIELDS figures in FIELDS order, with missing values shown as 0.
		String[] field = FIELDS.split(",");
		for(int i=0;i<field.length;i++){
			node.append("\"").append(field[i]).append("\":\"")
				.append(lineMap.get(field[i]) == null ? BigDecimal.ZERO : df.format(lineMap.get(field[i])))
				.append("\",");
		}
		
		
						
						// acctName is escaped through string2Json and comes last, with its quote
						// closed. The object itself stays open for the caller.
						node.append("\"acctName\":\"").append(StringUtils.string2Json((String) lineMap.get("acctName")));
						node.append("\"");
						
		return node.toString();
	}
	
	/**
	 * Appends every direct child of struId, each followed by a comma, recursing into non-leaf
	 * children. The caller removes the final comma.
	 */
	private void parseChileNode(StringBuffer handlers,List<Map> lines,String struId){
		DecimalFormat df = new DecimalFormat("###,##0.00");
		for (Map line : lines) {
			// Matches rows whose struId minus its last 4 characters equals the parent's struId,
			// which is the same direct-child rule as in genernatorLineData.
			if(((String)line.get("struId")).length() - 4 == struId.length()
					&& ((String)line.get("struId")).substring(0, ((String)line.get("struId")).length() - 4)
					.equals(struId)){
				// Builds the same kind of node as parseTreeToOpenNode, but inline. It has no proId
				// key, and cmpProName is appended without a null fallback.
				handlers.append("{\"oid\":\"").append(line.get("id")).append("\",")
				.append("\"acctOid\":\"").append(line.get("acctId")).append("\",")
				.append("\"deptId\":\"").append(line.get("deptId")).append("\",")
				.append("\"acctCode\":\"").append(line.get("acctCode")).append("\",")
				.append("\"deptName\":\"").append(line.get("deptName") == null ? "" : line.get("deptName")).append("\",")
				.append("\"cmpProName\":\"").append(line.get("cmpProName")).append("\",")
				.append("\"proName\":\"").append(line.get("proName") == null ? "" : line
						.get("proName"))
				.append("\",").append("\"cashInput\":\"").append(line.get("cashInput") 
						== null ? BigDecimal.ZERO : df.format(line.get("cashInput")))
				.append("\",").append("\"cashOutput\":\"").append(line.get("cashOutput") 
						== null ? BigDecimal.ZERO : df.format(line.get("cashOutput")))
				.append("\",").append("\"cashProfit\":\"").append(line.get("cashProfit") 
						== null ? BigDecimal.ZERO : df.format(line.get("cashProfit")))
				.append("\",").append("\"unFundInput\":\"").append(line.get("unFundInput") 
						== null ? BigDecimal.ZERO : df.format(line.get("unFundInput")))
				.append("\",").append("\"unFundOutput\":\"").append(line.get("unFundOutput") 
						== null ? BigDecimal.ZERO : df.format(line.get("unFundOutput")))
				.append("\",").append("\"unFundProfit\":\"").append(line.get("unFundProfit")
						== null ? BigDecimal.ZERO : df.format(line
								.get("unFundProfit")))
				.append("\",").append("\"acctDetail\":\"")
				.append("查看科目明细").append("\",");
				//非叶子节点不显示查看部门明细
				if(((Integer)line.get("isLeaf")).intValue()==0){
					// This method assumes isLeaf is present on every child. It casts without a
					// null check, unlike parseTreeToOpenNode.
					handlers.append("\"deptDetail\":\"").append("").append("\",");
				}else{
					handlers.append("\"deptDetail\":\"").append("查看部门明细").append("\",");
				}
									
						// The same 155 FIELDS figures in FIELDS order, so child nodes carry the
						// same keys as top-level nodes.
						String[] field = FIELDS.split(",");
						for(int i=0;i<field.length;i++){
							handlers.append("\"").append(field[i]).append("\":\"")
								.append(line.get(field[i]) == null ? BigDecimal.ZERO : df.format(line.get(field[i])))
								.append("\",");
						}
						
						
					handlers.append("\"acctName\":\"").append(StringUtils.string2Json((String) line.get("acctName")));
					// Every child node, leaf or not, gets a children array, which is empty for a
					// leaf.
					handlers.append("\",children:[");
									
									// Recurses for a non-leaf child, then removes the comma after
									// its last grandchild.
									if(((Integer)line.get("isLeaf")).intValue() == 0){
										parseChileNode(handlers, lines, (String)line.get("struId"));
										handlers.deleteCharAt(handlers.length()-1);
									}
					// Closes the node and adds the comma that separates siblings.
					handlers.append("]},");
			}
		}
	}
	
	//wait_acct
	public void getVisibleField() throws BfpException{
		// Returns the comma-separated budget field names that the page should show for the chosen
		// period, as plain text.
		String field = getFieldForShowBud();
		
		try {
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(field);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Lists the later months that remain open for the chosen period, by the company's period mode.
	 * Mode 1, and any combination not listed, gives an empty string.
	 */
	public String getFieldForShowBud() throws BfpException{
		int parentBudPeriod = Integer.parseInt(getParameter("budgetPeriod") == null ? "0" : getParameter("budgetPeriod"));
		List budSetVo = getBudSetInfo(getValueObject().getCompany());
		String field = "";
		if(budSetVo!=null && budSetVo.size()>0){
			int budPeriod = ((Integer)budSetVo.get(4)).intValue();
			// Mode 2 splits the year in two. Only period 1 lists the second-half months, seven to
			// December.
			if(budPeriod == 2){
				/** 年度分月二次分解 */
				if(parentBudPeriod == 1){
					field = "sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
				}
			}else if(budPeriod == 3){
				/** 年度分月四次分解 */
				if(parentBudPeriod == 1){
					field = "fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
				}else if(parentBudPeriod == 2){
					field = "sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
				}else if(parentBudPeriod == 3){
					field = "tenMonthBud,elevenMonthBud,decMonthBud";
				}
			}else if(budPeriod == 4){
				/** 年度分月一次分解 */
				String month = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
				String[] splitM = month.split(",");
				// Mode 4 has monthly periods. Months after the chosen one are listed in descending
				// order. For example, period 3 gives
				// "decMonthBud,elevenMonthBud,...,fourMonthBud", and period 12 gives an empty
				// string.
				for(int i = 11;i>=0;i--){
					if(i>parentBudPeriod-1){
						field += splitM[i]+"MonthBud"+",";
					}
				}
				if(field.length()>0)
					field = field.substring(0, field.length()-1);
				return field;
			}
		}
		return field;
	}
	
	/**
	 * The income and expense summary, which is a flat list. It queries only when the account flag,
	 * the project flag or both are on.
	 */
	public void initTreeListInOut() throws BfpException{
		StringBuffer handlers = new StringBuffer("[");
		int budgetYear = Integer.parseInt(getParameter("budgetYear") == null ? "0" : getParameter("budgetYear"));
		int budgetPeriod = Integer.parseInt(getParameter("budgetPeriod") == null ? "0" : getParameter("budgetPeriod"));
		if(budgetPeriod == 0){
			/** 月份没选，不组装数据 */
		}else{
			// A missing isCreate flag counts as a new voucher, so the flags are then read from the
			// company's budget settings.
			boolean isCreate = getBfpActivityContext().get("isCreate") == null ? true : 
				((Boolean)getBfpActivityContext().get("isCreate")).booleanValue();
			GroupBudgetCollectVO vo = (GroupBudgetCollectVO)getValueObject();
			boolean isGroupCtrlC = false;
			boolean isGroupCtrlP = false;
			// New vouchers take the flags from the settings list (indexes 2 and 7). Existing ones
			// use the flags saved on the voucher at creation.
			if(isCreate){
				List budSet = getBudSetInfo(vo.getCompany());
				if(budSet!=null && budSet.size()>0){
					isGroupCtrlC = ((Integer)budSet.get(2)).intValue() == 1;	//预算集团科目控制
					isGroupCtrlP = ((Integer)budSet.get(7)).intValue() == 1;	//预算集团项目控制
				}
			}else{
				isGroupCtrlC = vo.isIsGroupCtrlC();
				isGroupCtrlP = vo.isIsGroupCtrlP();
			}
			
			if(isGroupCtrlC || isGroupCtrlP){
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(budgetYear);
				param.setParamType(int.class);
				paramList.add(param);
				
				param = new ServiceParam();
				param.setParam(budgetPeriod);
				param.setParamType(int.class);
				paramList.add(param);
				
				param = new ServiceParam();
				param.setParam(isGroupCtrlC);						//科目控制
				param.setParamType(boolean.class);
				paramList.add(param);
				
				param = new ServiceParam();
				param.setParam(isGroupCtrlP);						//项目控制
				param.setParamType(boolean.class);
				paramList.add(param);
				
				param = new ServiceParam();
				param.setParam(false);
				param.setParamType(boolean.class);
				paramList.add(param);
				
				// The account and project flags are passed separately, so the service can include
				// account data, project data or both.
				List<Map> deptLineList = (List)InvokeCtrlService("findInOutCollectInfo", paramList);
				if(deptLineList!=null && deptLineList.size()>0){
					for(Map lineMap : deptLineList){
						// Profit figures are computed before the row is serialised, so the
						// cashProfit and unFundProfit keys carry fresh differences.
						calInOutBudgetData(lineMap);
						handlers.append(parseTreeToOpenNode(lineMap));
						handlers.append("},");
					}
					handlers.deleteCharAt(handlers.length()-1);
					// Cached under voucher ID plus inOutCollectLine for export.
					getBfpActivityContext().put(((GroupBudgetCollectVO)getValueObject()).getVoucherID()+"inOutCollectLine", deptLineList);
				}
			}
		}
		try {
			handlers.append("]");
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(handlers.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Sets cashProfit to cashInput minus cashOutput, and unFundProfit to unFundInput minus
	 * unFundOutput, with missing inputs read as zero. For example, an input of 500 and an output
	 * of 320 give 180.
	 */
	private void calInOutBudgetData(Map<String,BigDecimal> dataMap){
			BigDecimal cashInput = dataMap.get("cashInput")== null ? BigDecimal.ZERO : dataMap.get("cashInput");
			BigDecimal cashOutput = dataMap.get("cashOutput")== null ? BigDecimal.ZERO : dataMap.get("cashOutput");
			BigDecimal unFundInput = dataMap.get("unFundInput")== null ? BigDecimal.ZERO : dataMap.get("unFundInput");
			BigDecimal unFundOutput = dataMap.get("unFundOutput")== null ? BigDecimal.ZERO : dataMap.get("unFundOutput");
			
			BigDecimal cashProfit = cashInput.subtract(cashOutput);
			BigDecimal unFundProfit = unFundInput.subtract(unFundOutput);
			
			dataMap.put("cashProfit", cashProfit);
			dataMap.put("unFundProfit", unFundProfit);
		
	}
	
	/**
	 * The full budget summary tree. It has the same grouping and nesting as the account tree, but
	 * the whole voucher is passed to findAllGroupAcctInfo and the call depends on the control
	 * flags rather than on departments.
	 */
	public void initTreeListBudget() throws BfpException{
		StringBuffer handlers = new StringBuffer("[");
		StringBuffer depthandlers = new StringBuffer("");
		int budgetYear = Integer.parseInt(getParameter("budgetYear") == null ? "0" : getParameter("budgetYear"));
		int budgetPeriod = Integer.parseInt(getParameter("budgetPeriod") == null ? "0" : getParameter("budgetPeriod"));
		if(budgetPeriod == 0){
			/** 月份没选，不组装数据 */
		}else{
			boolean isCreate = getBfpActivityContext().get("isCreate") == null ? true : 
				((Boolean)getBfpActivityContext().get("isCreate")).booleanValue();
			GroupBudgetCollectVO vo = (GroupBudgetCollectVO)getValueObject();
			boolean isGroupCtrlC = false;
			boolean isGroupCtrlP = false;
			if(isCreate){
				List budSet = getBudSetInfo(vo.getCompany());
				if(budSet!=null && budSet.size()>0){
					isGroupCtrlC = ((Integer)budSet.get(2)).intValue() == 1;	//预算集团科目控制
					isGroupCtrlP = ((Integer)budSet.get(7)).intValue() == 1;	//预算集团项目控制
				}
			}else{
				isGroupCtrlC = vo.isIsGroupCtrlC();
				isGroupCtrlP = vo.isIsGroupCtrlP();
			}
			
			if(isGroupCtrlC || isGroupCtrlP){
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				// The voucher is passed first as IBfpValueObject, ahead of year, period and the
				// two flags. The order of this list is the order the service receives.
				param.setParam(getValueObject());
				param.setParamType(IBfpValueObject.class);
				paramList.add(param);
				
				param = new ServiceParam();
				param.setParam(budgetYear);
				param.setParamType(int.class);
				paramList.add(param);
				
				param = new ServiceParam();
				param.setParam(budgetPeriod);
				param.setParamType(int.class);
				paramList.add(param);
				
				param = new ServiceParam();
				param.setParam(isGroupCtrlC);						//科目控制
				param.setParamType(boolean.class);
				paramList.add(param);
				
				param = new ServiceParam();
				param.setParam(isGroupCtrlP);						//项目控制
				param.setParamType(boolean.class);
				paramList.add(param);
				
				param = new ServiceParam();
				param.setParam(false);
				param.setParamType(boolean.class);
				paramList.add(param);
				// Rows are grouped by lineParentId and each group is serialised as its own tree.
				// Group order follows HashMap iteration.
				List<Map> deptLineList = (List)InvokeCtrlService("findAllGroupAcctInfo", paramList);
				if(deptLineList!=null && deptLineList.size() >0){
					String overField = getFieldForOverBud();
					
					Map<String,List> map = new HashMap<String,List>();
					for(Map deptMap : deptLineList){
						String lineParentId = (String)deptMap.get("lineParentId");
						List<Map> list = new ArrayList<Map>();
						if(map.get(lineParentId)!=null){
							list = map.get(lineParentId);
						}
						list.add(deptMap);
						map.put(lineParentId, list);
					}
					
					Iterator iter = map.keySet().iterator();
					while(iter.hasNext()){
						String parentId = (String)iter.next();
						if(depthandlers!=null && depthandlers.length()>0){
							depthandlers.append(",");
						}
						parseLineHtml(depthandlers,map.get(parentId),"","",overField);
					}
					handlers.append(depthandlers);
					// Cached under voucher ID plus budgetCollectLine for export.
					getBfpActivityContext().put(((GroupBudgetCollectVO)getValueObject()).getVoucherID()+"budgetCollectLine", deptLineList);
				}
			}
		}
		try {
			handlers.append("]");
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(handlers.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取项目的集团预算数据树
	 * @throws BfpException
	 */
	public void initTreeListPro() throws BfpException{
		// Builds a flat list with one row per project, using the same per-row figures as the
		// department list.
		GroupBudgetCollectVO vo = (GroupBudgetCollectVO)getValueObject();
		String collectProjects = getParameter("collectProjects");
		StringBuffer handlers = new StringBuffer("[");
		int budgetYear = Integer.parseInt(getParameter("budgetYear") == null ? "0" : getParameter("budgetYear"));
		int budgetPeriod = Integer.parseInt(getParameter("budgetPeriod") == null ? "0" : getParameter("budgetPeriod"));
		if(budgetPeriod == 0){
			/** 月份没选，不组装数据 */
		}else{
			// Each project oid is quoted with embedded quotes doubled and comma-joined. For
			// example, p1 and p2 become 'p1','p2'.
			String proIds = "";
			if(collectProjects!=null && !"".equals(collectProjects)){
				String[] colProjects = collectProjects.split(",");
				for(String colProject : colProjects){
					proIds += "'"+ colProject.replace("'", "''") +"'"+",";
				}
				proIds = proIds.substring(0, proIds.lastIndexOf(","));
			}
			
			if(proIds!=null && !"".equals(proIds)){
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(budgetYear);
				param.setParamType(int.class);
				paramList.add(param);
				
				param = new ServiceParam();
				param.setParam(budgetPeriod);
				param.setParamType(int.class);
				paramList.add(param);
				
				param = new ServiceParam();
				param.setParam(proIds);
				param.setParamType(String.class);
				paramList.add(param);
				
				param = new ServiceParam();
				param.setParam(false);
				param.setParamType(boolean.class);
				paramList.add(param);
				// One call covers all the collected projects, and an empty list leaves the array
				// empty.
				List<Map> deptLineList = (List)InvokeCtrlService("findProCollectAccount", paramList);
				if(deptLineList!=null && deptLineList.size() >0){
					String overField = getFieldForOverBud();
					
					// Each row gets its own figures with no roll-up, and is closed with "}" since
					// the node builder leaves it open.
					for (Map lineMap : deptLineList) {
						getDataMap(lineMap,overField);
						handlers.append(parseTreeToOpenNode(lineMap));
						handlers.append("},");
					}
					handlers.deleteCharAt(handlers.length() - 1);
					// Cached under voucher ID plus projectCollectLine for export.
					getBfpActivityContext().put(
							((GroupBudgetCollectVO) getValueObject())
									.getVoucherID()
									+ "projectCollectLine", deptLineList);
				}
			}
		}
		try {
			handlers.append("]");
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(handlers.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	//project_acct
	public void initTreeListProAcct() throws BfpException{
		// The account tree per project. A single proId takes precedence over the collectProjects
		// list, and rows are grouped and nested like the account tree.
		String collectProjects = getParameter("collectProjects");
		StringBuffer handlers = new StringBuffer("[");
		int budgetYear = Integer.parseInt(getParameter("budgetYear") == null ? "0" : getParameter("budgetYear"));
		int budgetPeriod = Integer.parseInt(getParameter("budgetPeriod") == null ? "0" : getParameter("budgetPeriod"));
		if(budgetPeriod == 0){
			/** 月份没选，不组装数据 */
		}else{
			String proId = getParameter("proId") == null ? "" : getParameter("proId");
			String proIds = "";
			if(proId!=null && !"".equals(proId)){
				// A single project id is quoted the same way as the list entries, with no trailing
				// comma to trim.
				proIds = "'"+ proId.replace("'", "''") +"'";
			}else if(collectProjects!=null && !"".equals(collectProjects)){
				String[] colProjects = collectProjects.split(",");
				for(String colProject : colProjects){
					proIds += "'"+ colProject.replace("'", "''") +"'"+",";
				}
				proIds = proIds.substring(0, proIds.lastIndexOf(","));
			}
			
			if(proIds!=null && !"".equals(proIds)){
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(budgetYear);
				param.setParamType(int.class);
				paramList.add(param);
				
				param = new ServiceParam();
				param.setParam(budgetPeriod);
				param.setParamType(int.class);
				paramList.add(param);
				
				param = new ServiceParam();
				param.setParam(proIds);
				param.setParamType(String.class);
				paramList.add(param);
				
				param = new ServiceParam();
				param.setParam(false);
				param.setParamType(boolean.class);
				paramList.add(param);
				List<Map> deptLineList = (List)InvokeCtrlService("findAcctInfoByPro", paramList);
				if(deptLineList!=null && deptLineList.size() >0){
					String overField = getFieldForOverBud();
					
					Map<String,List> map = new HashMap<String,List>();
					for(Map deptMap : deptLineList){
						String lineParentId = (String)deptMap.get("lineParentId");
						List<Map> list = new ArrayList<Map>();
						if(map.get(lineParentId)!=null){
							list = map.get(lineParentId);
						}
						list.add(deptMap);
						map.put(lineParentId, list);
					}
					
					Iterator iter = map.keySet().iterator();
					while(iter.hasNext()){
						String parentId = (String)iter.next();
						// The buffer already holds "[", so a length above 1 means a group has been
						// written and needs a separating comma. Groups are written straight into
						// the response buffer here.
						if(handlers!=null && handlers.length()>1){
							handlers.append(",");
						}
						parseLineHtml(handlers,map.get(parentId),"","",overField);
					}
					// Cached under voucher ID plus proAcctCollectLine for export.
					getBfpActivityContext().put(((GroupBudgetCollectVO)getValueObject()).getVoucherID()+"proAcctCollectLine", deptLineList);
				}
			}
		}
		try {
			handlers.append("]");
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(handlers.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Looks up the group account's name through findGroupAcctName and passes it, with the
	 * request's account, field, year, period and department parameters, to the account information
	 * page.
	 */
	public void showInfoForAcct() throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getParameter("acctId"));
		param.setParamType(String.class);
		paramList.add(param);
		String acctName = (String)InvokeCtrlService("findGroupAcctName", paramList);
		
		addInitData("acctId", getParameter("acctId"));
		addInitData("acctName", acctName);
		addInitData("visibledField", getParameter("visibledField"));
		addInitData("budgetYear", getParameter("budgetYear"));
		addInitData("budgetPeriod", getParameter("budgetPeriod"));
		addInitData("collectDepts", getParameter("collectDepts"));
	}
	
	/**
	 * Resolves the department by oid to show its name, and passes the other parameters through. An
	 * unknown deptId leaves orgVo null.
	 */
	public void showInfoForDept() throws BfpException {
		OrgUnitVO orgVo = (OrgUnitVO)findByPrimaryKey(new OrgUnitVO().getMClassValueObjectCode(), getParameter("deptId"));
		
		addInitData("deptId", getParameter("deptId"));
		addInitData("deptName", orgVo.getName());
		addInitData("visibledField", getParameter("visibledField"));
		addInitData("budgetYear", getParameter("budgetYear"));
		addInitData("budgetPeriod", getParameter("budgetPeriod"));
	}
	
	/**
	 * Resolves the project by oid to show its name, and passes year, period and visible fields
	 * through to the project information page.
	 */
	public void showInfoForPro() throws BfpException {
		ProjectVO proVo = (ProjectVO)findByPrimaryKey(new ProjectVO().getMClassValueObjectCode(), getParameter("proId"));
		
		addInitData("proId", getParameter("proId"));
		addInitData("proName", proVo.getName());
		addInitData("visibledField", getParameter("visibledField"));
		addInitData("budgetYear", getParameter("budgetYear"));
		addInitData("budgetPeriod", getParameter("budgetPeriod"));
	}
	

	/**
	 * Before saving, checks that the collected departments and projects fit the control flags. The
	 * checkGroupBudgetCollect service must then return an empty message; any other message is
	 * thrown as a BfpException and nothing is saved.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		GroupBudgetCollectVO parent = (GroupBudgetCollectVO)bfpValueObject;
		String msg = "";
		boolean isCreate = getBfpActivityContext().get("isCreate") == null ? true : 
			((Boolean)getBfpActivityContext().get("isCreate")).booleanValue();
		boolean isGroupCtrlC = false;
		boolean isGroupCtrlP = false;
		// New vouchers read the flags from the company's budget settings, and existing ones from
		// the voucher. This is the same rule the tree endpoints use.
		if(isCreate){
			List budVo = getBudSetInfo(parent.getCompany());
			isGroupCtrlC = ((Integer)budVo.get(2)).intValue() == 1 ? true : false;
			isGroupCtrlP = ((Integer)budVo.get(7)).intValue() == 1 ? true : false;
		}else{
			isGroupCtrlC = parent.isIsGroupCtrlC();
			isGroupCtrlP = parent.isIsGroupCtrlP();
		}
		
		Collection deptSet = (Collection)parent.getCollectDepts();
		Collection proSet = (Collection)parent.getCollectProjects();
		//如果科目部门单据类别和项目预算单据类别都为集团 部门收集和项目收集不能同时为空。
		if(isGroupCtrlC && isGroupCtrlP){
			if((deptSet == null || deptSet.size() == 0) && (proSet == null || proSet.size() == 0)){
				throw new BfpException("该年度期数未做部门和项目预算，请核实。");
			}
		}else if(isGroupCtrlC){
			if(deptSet == null || deptSet.size() ==0){
				throw new BfpException("该年度期数未做部门预算，请核实。");
			}
		}else if(isGroupCtrlP){
			if(proSet == null || proSet.size() == 0){
				throw new BfpException("该年度期数未做项目预算，请核实。");
			}
		}
		
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(parent);
		param.setParamType(GroupBudgetCollectVO.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(isGroupCtrlC);
		param.setParamType(boolean.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(isGroupCtrlP);
		param.setParamType(boolean.class);
		paramList.add(param);
		// The service's message is treated as an error text. Null or empty means the collection is
		// valid.
		msg = (String)InvokeCtrlService("checkGroupBudgetCollect",paramList);
		if(msg!=null && !"".equals(msg)){
			throw new BfpException(msg);
		}
		return super.save(bfpValueObject);
	}
	/**
	 * Adds no checks, so a temporary save skips the collection validation done in save.
	 */
	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
		return super.tempSave(bfpValueObject);
	}
	/**
	 * Loads any value object by class code and oid through the findByPrimaryKey control service.
	 * The org unit and project lookups in this class use it.
	 */
	@Override
	protected BfpValueObject findByPrimaryKey(String mClassCode, String oid)
			throws BfpException {
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		BfpValueObject result = (BfpValueObject)this.InvokeCtrlService("findByPrimaryKey", paramList);
		return result;
	}
	
	/**
	 * A UI event that returns an empty string when the company's budget settings have the account
	 * flag, the project flag or both on. Otherwise, or when there are no settings, it returns a
	 * prompt message.
	 */
	public void checkIsCollect() throws BfpException{
		setUiEvent(true);
		String ret = "";
		List budSet = getBudSetInfo(getCompany());
		if(budSet!=null && budSet.size()>0){
			boolean isGroupCtrlC = ((Integer)budSet.get(2)).intValue() == 1 ? true : false;	//预算集团科目控制
			boolean isGroupCtrlP = ((Integer)budSet.get(7)).intValue() == 1 ? true : false;	//预算集团项目控制
			if(!isGroupCtrlC && !isGroupCtrlP){
				ret = "预算未设置集团审批，请核实。";
			}
		}else{
			ret = "预算未设置集团审批，请核实。";
		}
		addInitData("returnValue", ret);
	}
	
	//out_to_js
	public void getCollectChecked() throws BfpException{
		// Exposes the effective flags to the page as the isIsGroupCtrlC and isIsGroupCtrlP request
		// attributes. New vouchers use the current company's settings; others use the voucher.
		boolean isCreate = getBfpActivityContext().get("isCreate") == null ? true : 
			((Boolean)getBfpActivityContext().get("isCreate")).booleanValue();
		GroupBudgetCollectVO vo = (GroupBudgetCollectVO)getValueObject();
		boolean isGroupCtrlC = false;
		boolean isGroupCtrlP = false;
		if(isCreate){
			List budSet = getBudSetInfo(getCompany());
			if(budSet!=null && budSet.size()>0){
				isGroupCtrlC = ((Integer)budSet.get(2)).intValue() == 1 ? true : false;	//预算集团科目控制
				isGroupCtrlP = ((Integer)budSet.get(7)).intValue() == 1 ? true : false;	//预算集团项目控制
			}
		}else{
			isGroupCtrlC = vo.isIsGroupCtrlC();
			isGroupCtrlP = vo.isIsGroupCtrlP();
		}
		getRequest().setAttribute("isIsGroupCtrlC", isGroupCtrlC);
		getRequest().setAttribute("isIsGroupCtrlP", isGroupCtrlP);
	}
	
	/**
	 * For tabTitle, returns the comma-separated tab names. The two base tabs always appear, the
	 * account flag adds two department and account tabs, and the project flag adds one project and
	 * account tab.
	 */
	public String getPropertyName(String code) {
		if(code.equals("tabTitle")){//如果不是其他情况就是 tabTitle 表示ui基本信息界面 需要根据审批集团类别值改变props
			StringBuilder titles = new StringBuilder();
			titles.append("收支总览,预算汇总");
			try{
				boolean isCreate = getBfpActivityContext().get("isCreate") == null ? true : 
					((Boolean)getBfpActivityContext().get("isCreate")).booleanValue();
				GroupBudgetCollectVO vo = (GroupBudgetCollectVO)getValueObject();
				boolean isGroupCtrlC = false;
				boolean isGroupCtrlP = false;
				if(isCreate){
					List budSet = getBudSetInfo(vo.getCompany());
					if(budSet!=null && budSet.size()>0){
						isGroupCtrlC = ((Integer)budSet.get(2)).intValue() == 1;	//预算集团科目控制
						isGroupCtrlP = ((Integer)budSet.get(7)).intValue() == 1;	//预算集团项目控制
					}
				}else{
					isGroupCtrlC = vo.isIsGroupCtrlC();
					isGroupCtrlP = vo.isIsGroupCtrlP();
				}
				
				if(isGroupCtrlC){
					titles.append(",部门科目汇总,科目部门汇总");
				}
				if(isGroupCtrlP){
					titles.append(",项目科目汇总");
				}
			}catch(BfpException e){
				// If the settings lookup fails, the error is only printed and the two base titles
				// are still returned.
				e.printStackTrace();
			}
			return titles.toString();
		}else
			return super.getPropertyName(code);
	}
	
	/**
	 * A UI event that passes the voucher and the proIds parameter to the checkGroupWaitByProject
	 * service. It returns the service's message, or an empty string when no ids were given.
	 */
	public void checkGroupWaitByProject() throws BfpException{
		setUiEvent(true);
		String msg = "";
		GroupBudgetCollectVO vo = (GroupBudgetCollectVO)getValueObject();
		String proIds = getParameter("proIds");
		if(proIds!=null && !"".equals(proIds)){
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			ServiceParam param = new ServiceParam();
			param.setParam(vo);
			param.setParamType(GroupBudgetCollectVO.class);
			paramList.add(param);
			
			param = new ServiceParam();
			param.setParam(proIds);
			param.setParamType(String.class);
			paramList.add(param);
			msg = (String)InvokeCtrlService("checkGroupWaitByProject",paramList);
		}
		addInitData("returnValue", msg);
	}
	
	/**
	 * The department counterpart of the project check: the voucher and deptIds go to
	 * checkGroupWaitByDept, and its message is returned.
	 */
	public void checkGroupWaitByDept() throws BfpException{
		setUiEvent(true);
		String msg = "";
		GroupBudgetCollectVO vo = (GroupBudgetCollectVO)getValueObject();
		String deptIds = getParameter("deptIds");
		if(deptIds!=null && !"".equals(deptIds)){
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			ServiceParam param = new ServiceParam();
			param.setParam(vo);
			param.setParamType(GroupBudgetCollectVO.class);
			paramList.add(param);
			
			param = new ServiceParam();
			param.setParam(deptIds);
			param.setParamType(String.class);
			paramList.add(param);
			msg = (String)InvokeCtrlService("checkGroupWaitByDept",paramList);
		}
		addInitData("returnValue", msg);
	}
	
	//wait_acct
	public String getFieldForOverBud() throws BfpException{
		// Returns the fields whose sum is subtracted from thisBudget in getDataMap. Months before
		// the chosen period use actual amounts, and later months use budgets.
		int parentBudPeriod = Integer.parseInt(getParameter("budgetPeriod") == null ? "0" : getParameter("budgetPeriod"));
		List budSetVo = getBudSetInfo(getValueObject().getCompany());
		String field = "";
		if(budSetVo!=null && budSetVo.size()>0){
			int budPeriod = ((Integer)budSetVo.get(4)).intValue();
			// Mode 1 uses all twelve monthly budgets whatever the period.
			if(budPeriod == 1){
				field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}else if(budPeriod == 2){
				/** 年度分月二次分解 */
				if(parentBudPeriod == 1){
					field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
				}else{
					field = "oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,fiveMonthActual,sixMonthActual,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
				}
			}else if(budPeriod == 3){
				/** 年度分月四次分解 */
				if(parentBudPeriod == 1){
					field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
				}else if(parentBudPeriod == 2){
					field = "oneMonthActual,twoMonthActual,threeMonthActual,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
				}else if(parentBudPeriod == 3){
					field = "oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,fiveMonthActual,sixMonthActual,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
				}else{
					field = "oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,fiveMonthActual,sixMonthActual,sevenMonthActual,eightMonthActual,nineMonthActual,tenMonthBud,elevenMonthBud,decMonthBud";
				}
			}else if(budPeriod == 4){
				/** 年度分月一次分解 */
				String month = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
				String[] splitM = month.split(",");
				// Mode 4: months before the period use actuals and the rest use budgets, in
				// ascending order. For example, period 3 gives
				// "oneMonthActual,twoMonthActual,threeMonthBud,...,decMonthBud".
				for(int i = 0;i<12;i++){
					if(i<parentBudPeriod-1){
						field += splitM[i]+"MonthActual"+",";
					}else{
						field += splitM[i]+"MonthBud"+",";
					}
				}
				if(field.length()>0)
					field = field.substring(0, field.length()-1);
				return field;
			}
		}
		return field;
	}
	
	/**
	 * Exports one cached tree list to an .xls file and hands the file name to the page. The
	 * property parameter must name the suffix used when the list was cached, such as
	 * deptCollectLine.
	 */
	public void exportToExcelFile() throws BfpException{
		
		try {
			//查询主窗口列代码和名称
			String columns_code = getParameter("columns_code");			
			String columns_name = getParameter("columns_name");
			String property = getParameter("property");
			//获取临时文件夹根路径
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The file name is the class code, login number and _data.xls under the configured
			// transfer folder, so a new export by the same user replaces the previous file. The
			// file is created if missing, because exportToExcel requires an existing regular file.
			File excelFile = new File(realPath+templateFilePath+File.separator+getMClass().getCode()+"_"+getLoginNo()+"_data.xls");
			if(!excelFile.exists()){
				excelFile.createNewFile();
			}
			// Row 0 is the sheet title text and row 1 the column titles, and data rows follow.
			// exportToExcel checks this layout.
			List exportData = new ArrayList();					
			//Excel首行为元数据描述
			exportData.add(getMClass().getName() + "_"+getQueryMain().getCurrentScheme().getName());
			
			getTableTitle(getQueryMain().getCurrentScheme());			
			String[] titles = null;
			if(columns_name!=null && !"".equals(columns_name)){
				titles = columns_name.split(",");
			}
			String[] titles_code = null;
			if(columns_code!=null && !"".equals(columns_code)){
				titles_code = columns_code.split(",");
			}
			exportData.add(titles);
			
			// The key must match one used by a tree endpoint for this voucher. If nothing is
			// cached, only the title rows are exported.
			List queryData = (List)getBfpActivityContext().get((((GroupBudgetCollectVO)getValueObject()).getVoucherID()+property));
			if(queryData!=null && queryData.size()>0){
				for(int i=0;i<queryData.size();i++){
					Map dataMap = (Map)queryData.get(i);
					List detailList = new ArrayList();
					// Each value is looked up by column code in the page's column order, with null
					// kept as null. The number of codes must equal the number of column names, or
					// exportToExcel rejects the row.
					if(titles_code!=null && titles_code.length>0){
						for(int j=0;j<titles_code.length;j++){
							String title_code = titles_code[j];
							Object value = dataMap.get(title_code);
							if(value!=null && !"".equals(value)){
								detailList.add(value);
							}else{
								detailList.add(value);
							}
						}
					}
	
					exportData.add(detailList);
				}
			}
			// The sheet is named after the current query scheme.
			exportToExcel(getQueryMain().getCurrentScheme().getName(), exportData,
					excelFile);
	
			addInitData("exportFilePath",excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}
	}
	/**
	 * 导出Excel。
	 * @param sheetName 导出的数据所在的工作簿的名称。
	 * @param data 要导出的数据。(<i>第一行元数据描述，<u>第二行标题</u></i>，<i>第三行起数据</i>)。
	 * @param file 导出Excel数据的存放文件。
	 */
	public  void exportToExcel(String sheetName, List data, File file) throws BfpException{		
		// Writes data to file as one sheet: a merged bold title row, a bold column-title row, then
		// typed cells for each data row. Data that is null or empty throws
		// IllegalArgumentException, and a wrong structure throws BfpException.
		if(!file.isFile())
			throw new IllegalArgumentException("The parameter file is not a normal File,may be it is a directory!");
		if(data!=null && data.size()>0){
			WritableWorkbook wb = null;
			try {
				for(int i=0;i<data.size();i++){
					// Rows 0 and 1 always enter the inner check: row 0 passes only as a String and
					// row 1 only as a String[]. A later row passes only as a List whose size
					// equals the title count. For example, with 5 titles, a 4-item row throws
					// before the workbook is created.
					if((i==1 || i==0) || !(data.get(i) instanceof List) || ((List)data.get(i)).size()!=((String[])data.get(1)).length){
						if((i==0 && (data.get(0) instanceof String)) || (i==1 && (data.get(i) instanceof String[])))
							continue;
						else
							throw new BfpException("导出的数据结构不正确,或许列数和数据集的列数不一致！");
					}
					
				}
				
				
				System.out.println("exporting excel...");			
				wb = Workbook.createWorkbook(file);		
				WritableSheet ws = wb.createSheet(sheetName, 0); 
				int count = data.size();
				// The column count comes from the title row and fixes how many cells each data row
				// writes.
				int colcount = ((String[])data.get(1)).length;
				WritableFont headerFont = 
				    new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD, false,UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat headerFormat = new WritableCellFormat(headerFont);		
				headerFormat.setAlignment(Alignment.CENTRE);
				
				WritableFont titleFont = 
				    new WritableFont(WritableFont.ARIAL, 10,WritableFont.BOLD, false,UnderlineStyle.NO_UNDERLINE, Colour.BLACK);		
				WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
				titleFormat.setAlignment(Alignment.CENTRE);
				
				WritableFont detFont = 
				    new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD, false,UnderlineStyle.NO_UNDERLINE, Colour.BLACK);		
				WritableCellFormat detFormat = new WritableCellFormat(detFont);
				detFormat.setAlignment(Alignment.CENTRE);
				
				NumberFormat nf = new NumberFormat("0.00");
				WritableCellFormat doubleFormat = new WritableCellFormat(detFont,nf);
				doubleFormat.setAlignment(Alignment.CENTRE);
				
				NumberFormat bigdf = new NumberFormat("0.00");
				WritableCellFormat bigDecimalFormat = new WritableCellFormat(detFont,bigdf);
				bigDecimalFormat.setAlignment(Alignment.RIGHT);
				
				NumberFormat nfi = new NumberFormat("0");
				WritableCellFormat intFormat = new WritableCellFormat(detFont,nfi);
				intFormat.setAlignment(Alignment.CENTRE);
							
				DateFormat df = new DateFormat("yyyy-MM-dd");			
				WritableCellFormat dateFormat = new WritableCellFormat(detFont,df);	
				dateFormat.setAlignment(Alignment.CENTRE);
				
				DateFormat dtf = new DateFormat("yyyy-MM-dd HH:mm:ss");			
				WritableCellFormat datetimeFormat = new WritableCellFormat(detFont,dtf);	
				datetimeFormat.setAlignment(Alignment.CENTRE);
				
				WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);

				WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
				normalFormat.setAlignment(Alignment.CENTRE);
				
				Label xlslabel = null;
				Object cellData = null;
				List dataList = null;
				// Merges the first row across all columns so the title spans the table.
				ws.mergeCells(0, 0, colcount-1, 0);
				ws.addCell(new Label(0,0,data.get(0).toString(),headerFormat));
				String[] titles=(String[])data.get(1);
				for(int i=0;i<titles.length;i++){
					ws.addCell(new Label(i,1,titles[i],titleFormat));
					// The first two columns are 20 characters wide and the rest are 15.
					switch(i){
					case 0:
						ws.setColumnView(i, 20);
						break;
					case 1:
						ws.setColumnView(i, 20);
						break;
					default:
						ws.setColumnView(i, 15);
					}
				}
				
				// Data starts at list index 2, which is also the sheet row, so the sheet rows
				// match the list positions.
				for(int i=2;i<count;i++){
					dataList = (List)data.get(i);
					for(int j=0;j<colcount;j++){							
						cellData = dataList.get(j);
						if(cellData != null){
							// Timestamp is checked before Date because Timestamp is a subclass of
							// Date. Timestamps get the date-time format and other dates get the
							// date-only format.
							if(cellData instanceof java.sql.Timestamp){
								// Adds 8*3600*1000 = 28,800,000 milliseconds, which is eight
								// hours, to each timestamp before writing it. Plain Date values
								// get the same shift.
								java.sql.Timestamp datetime = new java.sql.Timestamp(((java.sql.Timestamp)cellData).getTime()+8*3600*1000);
								ws.addCell(new jxl.write.DateTime(j, i,datetime, datetimeFormat));
							}else if(cellData instanceof java.util.Date){									
								java.util.Date date = new java.util.Date(((java.util.Date)cellData).getTime()+8*3600*1000);									
								jxl.write.DateTime dateTime = new jxl.write.DateTime(j, i,date, dateFormat);
								ws.addCell(dateTime);
							}else if(cellData instanceof Integer){
								jxl.write.Number number = new jxl.write.Number(j, i, ((Number)cellData).doubleValue(),intFormat);
								ws.addCell(number);
							}else if(cellData instanceof Double){
								jxl.write.Number number = new jxl.write.Number(j, i, ((Number)cellData).doubleValue(),doubleFormat);
								ws.addCell(number);
							}else if(cellData instanceof BigDecimal){
								jxl.write.Number number = new jxl.write.Number(j, i, ((Number)cellData).doubleValue(),bigDecimalFormat);
								ws.addCell(number);
							}else if(cellData instanceof byte[]){
								// Byte arrays and files are placed as images anchored at the cell,
								// sized 2 by 3 in the sheet's column and row units.
								WritableImage writableImage = new WritableImage(j, i, 2, 3, (byte[]) cellData);
								ws.addImage(writableImage);
							}else if(cellData instanceof File){
								WritableImage writableImage = new WritableImage(j, i, 2, 3, (File) cellData);
								ws.addImage(writableImage);
							}else{
								String txt = cellData.toString();
								xlslabel = new Label(j, i,txt,normalFormat);
								ws.addCell(xlslabel);
							}
						}else{
							// Null values become empty text cells so the row keeps its full width.
							xlslabel = new Label(j, i,"",normalFormat);
							ws.addCell(xlslabel);
						}
					}
				}
				// wb is set to null after a successful close so that the finally block does not
				// close it a second time.
				wb.write();
				wb.close();
				wb = null;
			} catch (Exception e) {
				e.printStackTrace();
				if(e instanceof FileNotFoundException)
					System.out.println("导出文件已打开，关闭后才能重新导出。");
				throw new BfpException(e.getMessage(),e);
			} finally {
				// Closes the workbook only when writing failed part way, and prints any close
				// error.
				if (wb != null) {
					try {
						wb.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			System.out.println("exported excel.");
		}else{
			// Reached when data is null or has no rows.
			throw new IllegalArgumentException("The parameter data is not null!");
		}
		
	}
	/**
	 * 根据集团预算单据类别控制显示 部门收集或项目收集 
	 * 如果集团预算单据类别为科目控制，则返回所有科目确定的部门(根据科目的责任部门代码)
	 * @throws BfpException
	 */
	public void checkGroupBudgetCollect() throws BfpException{
		// A UI event that validates the collection through the checkGroupBudgetCollect service,
		// then fills the voucher's departments and projects from the year's budgets. Its
		// returnValue has five caret-separated parts: message, department names, department oids,
		// project names and project oids.
		setUiEvent(true);
		String msg = "";
		String collectDeptName = "";
		String collectDeptOid = "";
		String collectProName = "";
		String collectProOid = "";
		boolean isCreate = getBfpActivityContext().get("isCreate") == null ? true : 
			((Boolean)getBfpActivityContext().get("isCreate")).booleanValue();
		GroupBudgetCollectVO vo = (GroupBudgetCollectVO)getValueObject();
		boolean isGroupCtrlC = false;
		boolean isGroupCtrlP = false;
		// The flags follow the same new-or-existing rule as the rest of the class. If a new
		// voucher's company has no settings, both flags stay off.
		if(isCreate){
			List budVo = getBudSetInfo(vo.getCompany());
			if(budVo!=null && budVo.size()>0){
				isGroupCtrlC = ((Integer)budVo.get(2)).intValue() == 1 ? true : false;
				isGroupCtrlP = ((Integer)budVo.get(7)).intValue() == 1 ? true : false;
			}
		}else{
			isGroupCtrlC = vo.isIsGroupCtrlC();
			isGroupCtrlP = vo.isIsGroupCtrlP();
		}
		
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(GroupBudgetCollectVO.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(isGroupCtrlC);
		param.setParamType(boolean.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(isGroupCtrlP);
		param.setParamType(boolean.class);
		paramList.add(param);
		msg = (String)InvokeCtrlService("checkGroupBudgetCollect",paramList);
		// A non-empty message clears both collections and their name texts on the voucher, and the
		// four name and oid parts of the returnValue stay empty.
		if(msg!=null && !"".equals(msg)){
			vo.setCollectDeptNames(null);
			vo.setCollectDepts(null);
			vo.setCollectProjectNames(null);
			vo.setCollectProjects(null);
		}else{
			// The year and period of the voucher form the shared parameter list for both budget
			// lookups.
			List<ServiceParam> paramList1 = new ArrayList<ServiceParam>();
			ServiceParam param1 = new ServiceParam();
			param1.setParam(vo.getBudgetYear());
			param1.setParamType(int.class);
			paramList1.add(param1);
			
			param1 = new ServiceParam();
			param1.setParam(vo.getBudgetPeriod());
			param1.setParamType(int.class);
			paramList1.add(param1);
			// With the account flag on, each department budget contributes its duty department, or
			// its company when it has no duty department.
			if(isGroupCtrlC){
				List<DeptBudgetSetVO> list = (List<DeptBudgetSetVO>)InvokeCtrlService("findAllDeptBudget",paramList1);
				if(list!=null && list.size()>0){
					Set deptSet = new HashSet();
					
					for(DeptBudgetSetVO deptVo : list){
						DepartmentVO dutyDept = deptVo.getDutyDept();
						if(dutyDept == null){
							deptSet.add(deptVo.getCompany());
							collectDeptName += deptVo.getCompany().getName()+",";
							collectDeptOid += deptVo.getCompany().getOid()+",";
						}else{
							deptSet.add(dutyDept);
							collectDeptName += dutyDept.getName()+",";
							collectDeptOid += dutyDept.getOid()+",";
						}
							
					}
					// Removes the trailing comma after the last name or oid. For example,
					// "Sales,HR," becomes "Sales,HR".
					collectDeptName = collectDeptName.substring(0, collectDeptName.lastIndexOf(","));
					collectDeptOid = collectDeptOid.substring(0, collectDeptOid.lastIndexOf(","));
					vo.setCollectDeptNames(collectDeptName);
					vo.setCollectDepts(deptSet);
				}else{
					vo.setCollectDeptNames(null);
					vo.setCollectDepts(null);
				}
			}
			// With the project flag on, every project that has a budget for the year and period is
			// collected, and its name and oid are joined the same way.
			if(isGroupCtrlP){
				List<ProjectVO> list = (List<ProjectVO>)InvokeCtrlService("findAllProBudget",paramList1);
				if(list!=null && list.size()>0){
					Set proSet = new HashSet();
					for(ProjectVO proVo : list){
						proSet.add(proVo);
						collectProName += proVo.getName()+",";
						collectProOid += proVo.getOid()+",";
					}
					collectProName = collectProName.substring(0, collectProName.lastIndexOf(","));
					collectProOid = collectProOid.substring(0, collectProOid.lastIndexOf(","));
					vo.setCollectProjectNames(collectProName);
					vo.setCollectProjects(proSet);
				}else{
					vo.setCollectProjectNames(null);
					vo.setCollectProjects(null);
				}
			}
		}
		// Example returnValue with no message, one department and no projects: "^Sales^d1^^".
		addInitData("returnValue", msg+"^"+collectDeptName+"^"+collectDeptOid+"^"+collectProName+"^"+collectProOid);
	}
	
	/**
	 * Rejects modification of a voucher with status 3, which the message calls already in effect,
	 * or status 7, which it calls voided, before any base checks run.
	 */
	protected void beforeModify(IBfpValueObject bfpValueObject) throws BfpException {
		if(bfpValueObject.getStatus()==3)
			throw new BfpException("已生效单据不允许修改！");
		if(bfpValueObject.getStatus()==7)
			throw new BfpException("已作废单据不允许修改！");
		super.beforeModify(bfpValueObject);
	}
	
	/**
	 * A UI event for setting up a prompt's query scheme, always answering "true".
	 */
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		if("collectProjects".equals(component)){
			// For the collectProjects prompt, the custom where fragment " or 1=1" is put into the
			// context under promptParamCustomWhere, and the base scheme setup is skipped. Other
			// components use the base behaviour.
			getBfpActivityContext().put("promptParamCustomWhere", " or 1=1");
		}else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}

}
