/*
 * Backs a group budget collection voucher screen. It fills the year and period choices, sets
 * defaults on new vouchers, and answers tree-grid requests with budget and actual figures fetched
 * through named controller services. Each tree handler reads year, period and ID parameters and
 * calls one service. It then derives monthly balances, quarter, half-year and year totals and
 * plain-minus-Out sums through getDataMap, rolls child rows up into parents by four-character
 * struId levels, and prints the rows as array text to the response. Each handler also stores its
 * row list in the activity context under the voucher ID plus a suffix, which exportToExcelFile
 * later reads back to write an .xls sheet. The company's budget settings from getBudSetInfo are a
 * positional list whose entries 2, 4 and 7 steer the period choices, tab titles, shown month
 * fields and the fields counted toward the over-budget figure.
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.GeneralVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * 类描述：GroupBudgetViewMain工程代理类
 */
public class GroupBudgetViewMain extends GeneralVoucherMain implements IGroupBudgetViewMain {
	
	/**
	 * Names of the 155 per-row amounts, in a fixed order: 58 plain figures, then 39 Sum figures,
	 * then the 58 matching Out figures. genernatorLineData, setCalBudgetData and
	 * caculateBudgetData index BigDecimal arrays by position in this split list, and both text
	 * writers emit one key per name. Inserting, removing or reordering a name therefore changes
	 * all of them together.
	 */
	private final String FIELDS = "lastActual,thisBudget,thisActual,thisOver,firstHalfYearBud,firstHalfYearActual," +
		"firstHalfYearOver,oneQuarterBud,oneQuarterActual,oneQuarterBalance,oneMonthBud,oneMonthActual,oneMonthBalance," +
		"twoMonthBud,twoMonthActual,twoMonthBalance,threeMonthBud,threeMonthActual,threeMonthBalance,twoQuarterBud,twoQuarterActual," +
		"twoQuarterBalance,fourMonthBud,fourMonthActual,fourMonthBalance,fiveMonthBud,fiveMonthActual,fiveMonthBalance,sixMonthBud," +
		"sixMonthActual,sixMonthBalance,lastHalfYearBud,lastHalfYearActual,lastHalfYearOver,threeQuarterBud,threeQuarterActual," +
		"threeQuarterBalance,sevenMonthBud,sevenMonthActual,sevenMonthBalance,eightMonthBud,eightMonthActual,eightMonthBalance," +
		"nineMonthBud,nineMonthActual,nineMonthBalance,fourQuarterBud,fourQuarterActual,fourQuarterBalance,tenMonthBud,tenMonthActual," +
		"tenMonthBalance,elevenMonthBud,elevenMonthActual,elevenMonthBalance,decMonthBud,decMonthActual,decMonthBalance," +
		"lastActualSum,thisBudgetSum,thisActualSum,firstHalfYearBudSum,firstHalfYearActualSum,oneQuarterBudSum," +
		"oneQuarterActualSum,oneMonthBudSum,oneMonthActualSum,twoMonthBudSum,twoMonthActualSum,threeMonthBudSum,threeMonthActualSum," +
		"twoQuarterBudSum,twoQuarterActualSum,fourMonthBudSum,fourMonthActualSum,fiveMonthBudSum,fiveMonthActualSum,sixMonthBudSum," +
		"sixMonthActualSum,lastHalfYearBudSum,lastHalfYearActualSum,threeQuarterBudSum,threeQuarterActualSum,sevenMonthBudSum," +
		"sevenMonthActualSum,eightMonthBudSum,eightMonthActualSum,nineMonthBudSum,nineMonthActualSum,fourQuarterBudSum," +
		"fourQuarterActualSum,tenMonthBudSum,tenMonthActualSum,elevenMonthBudSum,elevenMonthActualSum,decMonthBudSum,decMonthActualSum," +
		"lastActualOut,thisBudgetOut,thisActualOut,thisOverOut,firstHalfYearBudOut,firstHalfYearActualOut," +
		"firstHalfYearOverOut,oneQuarterBudOut,oneQuarterActualOut,oneQuarterBalanceOut,oneMonthBudOut,oneMonthActualOut," +
		"oneMonthBalanceOut,twoMonthBudOut,twoMonthActualOut,twoMonthBalanceOut,threeMonthBudOut,threeMonthActualOut,threeMonthBalanceOut," +
		"twoQuarterBudOut,twoQuarterActualOut,twoQuarterBalanceOut,fourMonthBudOut,fourMonthActualOut,fourMonthBalanceOut," +
		"fiveMonthBudOut,fiveMonthActualOut,fiveMonthBalanceOut,sixMonthBudOut,sixMonthActualOut,sixMonthBalanceOut,lastHalfYearBudOut," +
		"lastHalfYearActualOut,lastHalfYearOverOut,threeQuarterBudOut,threeQuarterActualOut,threeQuarterBalanceOut,sevenMonthBudOut," +
		"sevenMonthActualOut,sevenMonthBalanceOut,eightMonthBudOut,eightMonthActualOut,eightMonthBalanceOut,nineMonthBudOut," +
		"nineMonthActualOut,nineMonthBalanceOut,fourQuarterBudOut,fourQuarterActualOut,fourQuarterBalanceOut,tenMonthBudOut,tenMonthActualOut," +
		"tenMonthBalanceOut,elevenMonthBudOut,elevenMonthActualOut,elevenMonthBalanceOut,decMonthBudOut,decMonthActualOut,decMonthBalanceOut";
	
	/**
	 * 初始化业务数据
	 */
	public void initialData() throws BfpException {
		// The parent prepares the voucher first; the steps below only add the year and period
		// choice lists and the group-flow flags on top of it.
		super.initialData();
		
		// Authority checks return right after the parent's setup, so they skip the choice lists
		// and also the getCollectChecked lookup at the end.
		if("checkActionAuthority".equals(this.getAction().getCode())){
			return;
		}
		// Only these three action codes build the choice lists; every other code goes straight on
		// to getCollectChecked.
		if(this.getAction().getCode().equals("modify") ||
				this.getAction().getCode().equals("create") ||
				"freshDetail".equals(this.getAction().getCode())){
			
			//***********预算年度******************
			List years = new ArrayList();
			// Ten years are offered, from four before the current calendar year to five after it.
			// For a current year Y the loop yields Y-4 through Y+5, and each Node uses the year
			// text as both key and label.
			int yearCurrent = Calendar.getInstance().get(Calendar.YEAR);
			for(int i = yearCurrent - 4;i < yearCurrent + 6;i ++){
				years.add(new Node(String.valueOf(i), String.valueOf(i)));
			}
			this.addInitData("budgetYear", years);
			
			//***********预算期间******************
			List budSetVo = this.getBudSetInfo(this.getCompany());
			// Stays empty when the company has no budget settings, so the period list then has no
			// entries.
			List budgetPeriod = new ArrayList();
			
			if(budSetVo != null && budSetVo.size() > 0){
				// Entry 4 of the settings list is the period control code; the cast expects the
				// service to have stored an Integer there.
				int budPeriodC = (Integer)budSetVo.get(4);
				if(budPeriodC == 1){//按年控制
					budgetPeriod.add(new Node(String.valueOf(1), String.valueOf(1)));
				}else if(budPeriodC == 2){//按半年控制
					budgetPeriod.add(new Node(String.valueOf(1), String.valueOf(1)));
					budgetPeriod.add(new Node(String.valueOf(2), String.valueOf(2)));
				}else if(budPeriodC != 3){//按月控制
					for(int i = 1; i <= 12; i++){
						budgetPeriod.add(new Node(String.valueOf(i), String.valueOf(i)));
					}
				}else{//按季度控制
					budgetPeriod.add(new Node(String.valueOf(1), String.valueOf(1)));
					budgetPeriod.add(new Node(String.valueOf(2), String.valueOf(2)));
					budgetPeriod.add(new Node(String.valueOf(3), String.valueOf(3)));
					budgetPeriod.add(new Node(String.valueOf(4), String.valueOf(4)));
				}
			}
			this.addInitData("budgetPeriod", budgetPeriod);
		}
		
		// Runs for every action except the authority check and publishes the group-flow flags as
		// request attributes.
		this.getCollectChecked();
	}

	/**
	 * 新增凭证
	 */
	public void create() throws BfpException {
		// The parent creates the value object first; this method then stamps the creator and
		// defaults the year and the period that contains today's date.
		super.create();
		
		GroupBudgetCollectVO vo = (GroupBudgetCollectVO)this.getValueObject();
		vo.setCreator(this.getUser());
		
		vo.setBudgetYear(Calendar.getInstance().get(Calendar.YEAR));
		// Stays 0 when the company has no budget settings, and the voucher then carries period 0.
		int currentPeriod = 0;
		
		List budSetVo = this.getBudSetInfo(vo.getCompany());
		if(budSetVo != null && budSetVo.size() > 0){
			int budPeriodC = (Integer)budSetVo.get(4);
			// Calendar months are zero-based, hence the +1. Worked through for August: month is 8,
			// giving period 2 for half-year control, 3 for quarters and 8 for monthly control.
			int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
			if(budPeriodC == 1){//按年控制
				currentPeriod = 1;
			}else if(budPeriodC == 2){//按半年控制
				if(month <= 6){
					currentPeriod = 1;
				}else{
					currentPeriod = 2;
				}
			}else if(budPeriodC == 3){//按季度控制
				if(month <= 3){
					currentPeriod = 1;
				}else if(month <= 6){
					currentPeriod = 2;
				}else if(month <= 9){
					currentPeriod = 3;
				}else{
					currentPeriod = 4;
				}
			}else{//按月控制
				// Monthly control, and any code other than 1, 2 or 3, uses the month number
				// itself, which matches the twelve entries initialData offers for those codes.
				currentPeriod = month;
			}
		}
		vo.setBudgetPeriod(currentPeriod);
	}
	
	/**
	 * 执行action
	 * @param action
	 * @throws BfpException
	 */
	public void execAction(MAction action) throws BfpException {
		// freshDetail is handled here without the parent. It rebuilds the edit UI, its action
		// list, constants and property map, then calls initialData itself so the year, period and
		// flag data are refreshed as well.
		if("freshDetail".equals(action.getCode())){
			GroupBudgetCollectVO vo = (GroupBudgetCollectVO)this.getValueObject();
			vo.getCollectProjects();
			MUI mui = this.getCurrentEditMUI(this.getMClass());
			this.addInitData("actionList", this.getCurrentMActionList(mui, null));
			this.setConstantData(this.getMClass());
			this.addInitData("ui", mui);
			this.setPropertyMap(this.getMClass(), "oprValueObject");
			this.initialData();
		}else{
			super.execAction(action);
		}
		
		// After create or a company change, the company picker is narrowed. It offers the current
		// company only when that company is a group, and in that case the voucher's company is set
		// to match.
		if("create".equals(action.getCode()) || "changeCompany".equals(action.getCode())){
			GroupBudgetCollectVO vo = (GroupBudgetCollectVO)this.getValueObject();
			List companys = new ArrayList();
			CompanyVO cmpVo = this.getCompany();
			if(cmpVo.isGroup()){//为集团时，自动携带过来
				Node node = new Node(cmpVo.getOid(),cmpVo.toString());
				companys.add(node);
				vo.setCompany(cmpVo);
			}
			this.addInitData("company", companys);
			
			// With no group company in the list, the voucher's company is cleared to null, so
			// after these two actions a non-group company is not kept on the voucher.
			if(companys.size() == 0){
				vo.setCompany(null);
			}
		}
	}
	
	/**
	 * 获取action动作执行结果
	 * @param action
	 * @return
	 */
	public String getExecActionResult(MAction action){
		// These actions write their own reply text to the response in the methods below, so their
		// result name is none.
		if("initTreeListAccount".equals(action.getCode()) ||	
				"initTreeListDept".equals(action.getCode()) ||
				"getVisibleField".equals(action.getCode()) ||
				"initTreeListInOut".equals(action.getCode()) ||
				"initTreeListBudget".equals(action.getCode()) ||
				"initTreeListProAcct".equals(action.getCode()) ||
				"initTreeListPro".equals(action.getCode())){
			return "none";
		}else if("showInformation".equals(action.getCode())){
			return "information";
		}else if(action.getCode().equals("initialDetail")){
			// The result name is built from the property parameter; e.g. property lines gives
			// mntDetailInitiallines, and a missing parameter appends the text null.
			return new StringBuilder("mntDetailInitial").append(this.getParameter("property")).toString();
		}else if("freshDetail".equals(action.getCode())){
			return "mntInput";
		}else if("showInfoForAcct".equals(action.getCode())){
			return "infoForAcct";
		}else if("showInfoForDept".equals(action.getCode())){
			return "infoForDept";
		}else if("showInfoForPro".equals(action.getCode())){
			return "infoForPro";
		}
		// Result names for all other action codes come from the parent.
		return super.getExecActionResult(action);
	}
	
	/**
	 * 初始化明细
	 * @throws BfpException
	 */
	public void initialDetail() throws BfpException{
	}
	
	/**
	 * 获取公司的预算设置信息（下标2：集团流程，4：预算期间，7：集团项目流程）
	 */
	public List getBudSetInfo(CompanyVO company)
	throws BfpException {
		// Asks the findBudSetInfo service for the company's settings. The reply is a positional
		// list: entry 2 flags the group flow, 4 holds the period control code and 7 flags the
		// group project flow. Callers test for null and cast those entries to Integer.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(company);
		param.setParamType(CompanyVO.class);
		paramList.add(param);
		List budSetVo = (List)this.InvokeCtrlService("findBudSetInfo", paramList);
		return budSetVo;
	}
	
	/**
	 * 获取部门级别树形数据
	 */
	public void initTreeListAccount()
	throws BfpException {
		// handlers holds the outer array text. depthandlers collects the account trees for all
		// parent groups before being copied in, so the array stays [] when no row comes back.
		StringBuffer handlers = new StringBuffer("[");
		StringBuffer depthandlers = new StringBuffer("");
		
		// collectDepts is a comma-separated list of org unit IDs. deptId, when present, narrows
		// the query to that one unit, and the list is then ignored.
		String collectDepts = this.getParameter("collectDepts");//所有合并账的部门
		String deptId = this.getParameter("deptId");
		// A missing year or period parameter counts as 0, while an empty or non-numeric value
		// makes Integer.parseInt throw NumberFormatException.
		int budgetYear = Integer.parseInt(this.getParameter("budgetYear") == null ? "0" : this.getParameter("budgetYear"));
		int budgetPeriod = Integer.parseInt(this.getParameter("budgetPeriod") == null ? "0" : this.getParameter("budgetPeriod"));
		
		// Period 0 skips all queries, and the reply is just [].
		if(budgetPeriod != 0){
			String deptIds = "";
			String cmpIds = "";
			
			// Class code that findByPrimaryKey uses to load OrgUnitVO rows.
			String mClassCode = (new OrgUnitVO()).getMClassValueObjectCode();
			// Units of type 1 go into the company ID list and type 2 into the department ID list;
			// other types and units not found are left out. Each ID is wrapped in single quotes
			// with inner quotes doubled, and the trailing comma is cut.
			if(deptId !=null && !"".equals(deptId)){
				OrgUnitVO orgVo = (OrgUnitVO)this.findByPrimaryKey(mClassCode, deptId);
				if(orgVo != null){
					//公司或部门
					if(orgVo.getType()==1)
						cmpIds+="'"+deptId.replace("'", "''")+"',";
					else if(orgVo.getType()==2)
						deptIds+="'"+deptId.replace("'", "''")+"',";
					//部门
					if(deptIds != null && !"".equals(deptIds))
						deptIds = deptIds.substring(0,deptIds.lastIndexOf(","));
					//公司
					if(cmpIds != null && !"".equals(cmpIds))
						cmpIds = cmpIds.substring(0,cmpIds.lastIndexOf(","));
				}
			}else{
				// Same sorting into lists for every listed unit. Example: collectDepts A,B where A
				// is a department and B a company gives deptIds 'A' and cmpIds 'B'; with two
				// departments A,C, deptIds becomes 'A','C'.
				if(collectDepts != null && !"".equals(collectDepts)){
					String[] colDepts = collectDepts.split(",");
					for(String colDept : colDepts){
						OrgUnitVO orgVo = (OrgUnitVO)this.findByPrimaryKey(mClassCode, colDept);
						if(orgVo != null){
							if(orgVo.getType()==1)
								cmpIds+="'"+colDept.replace("'", "''")+"',";
							else if(orgVo.getType()==2)
								deptIds+="'"+colDept.replace("'", "''")+"',";
						}
					}
					//部门
					if(deptIds != null && !"".equals(deptIds))
						deptIds = deptIds.substring(0,deptIds.lastIndexOf(","));
					//公司
					if(cmpIds != null && !"".equals(cmpIds))
						cmpIds = cmpIds.substring(0,cmpIds.lastIndexOf(","));
				}
			}
			// The service is called only when at least one department or company ID was found;
			// otherwise the reply stays [].
			if ((deptIds != null && !"".equals(deptIds)) || (cmpIds != null && !"".equals(cmpIds))) {
				// Parameters go in the order year, period, department IDs, company IDs and a true
				// flag, each tagged with its Java type.
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(budgetYear);
				param.setParamType(Integer.TYPE);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(budgetPeriod);
				param.setParamType(Integer.TYPE);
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
				param.setParam(true);
				param.setParamType(Boolean.TYPE);
				paramList.add(param);

				// Each returned row is a map. Rows are split into separate trees by lineParentId
				// and nested within a tree by struId.
				List<Map> deptLineList = (List<Map>)this.InvokeCtrlService("findGroupAcctInfoForDept", paramList);
				if (deptLineList != null && deptLineList.size() > 0){
					// The over-budget field list depends only on the request and the company
					// settings, so it is worked out once and passed to every tree.
					String overField = this.getFieldForOverBud();
					// Groups the rows by lineParentId, keeping the service's order inside each
					// group; rows with a null lineParentId form one group under the null key.
					Map<String, List> map = new HashMap<String, List>();
					for(Map deptMap : deptLineList){
						//父节点部分处理
						String lineParentId = (String)deptMap.get("lineParentId");
						List<Map> list = new ArrayList<Map>();
						if(map.get(lineParentId) != null){
							list = map.get(lineParentId);
						}
						list.add(deptMap);
						map.put(lineParentId, list);
					}
					
					// HashMap iteration order decides the order of the groups in the reply, and a
					// comma is inserted before every group but the first.
					for(String parentId : map.keySet()){
						if(depthandlers != null && depthandlers.length() > 0){
							depthandlers.append(",");
						}
						// Each group is rendered as its own forest starting at the empty struId
						// prefix. Its top-level rows are therefore those with four-character
						// struIds, and their parentId is empty.
						this.parseLineHtml(depthandlers, map.get(parentId), "", "", overField);
					}
					
					handlers.append(depthandlers);
					// The full row list, now carrying the computed amounts, is cached under the
					// voucher ID followed by accountCollectLine. exportToExcelFile fetches it when
					// its property parameter is accountCollectLine.
					this.getBfpActivityContext().put(new StringBuilder(String
							.valueOf(((GroupBudgetCollectVO) this
									.getValueObject()).getVoucherID()))
							.append("accountCollectLine").toString(),
							deptLineList);
				}
				
			}
		}
		//输出到页面
		try {
			// The closing bracket is added here, so even the no-data paths reply with [].
			handlers.append("]");
			HttpServletResponse rep = this.getResponse();
			// The reply is sent as GBK text; the rows include Chinese detail labels.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(handlers.toString());
		} catch (IOException e) {
			// A failed write is only printed; the action still completes without an error to the
			// caller.
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds a flat department-by-account list. It makes one service call per collected unit for
	 * the account in acctId, then pools all rows, sorts them by struId and gives them computed
	 * amounts.
	 */
	public void initTreeListDept()
	throws BfpException {
		String collectDepts = this.getParameter("collectDepts");//所有合并账的部门
		
		//输出到页面
		StringBuffer handlers = new StringBuffer("[");
		
		int budgetYear = Integer.parseInt(this.getParameter("budgetYear") == null ? "0" : this.getParameter("budgetYear"));
		int budgetPeriod = Integer.parseInt(this.getParameter("budgetPeriod") == null ? "0" : this.getParameter("budgetPeriod"));
		
		if(budgetPeriod != 0){
			// acctId has its single quotes doubled before it is passed on, and a missing value
			// becomes the empty text.
			String acctId = this.getParameter("acctId") == null ? "" : this.getParameter("acctId").replace("'", "''");
			List<Map> tempLineList = new ArrayList<Map>();
			
			if(collectDepts != null && !"".equals(collectDepts)){
				String mClassCode = (new OrgUnitVO()).getMClassValueObjectCode();
				// Unlike initTreeListAccount, each unit gets its own call, with at most one ID in
				// either the department list or the company list.
				String[] colDepts = collectDepts.split(",");
				for(String colDept : colDepts){
					String deptIds = "";
					String cmpIds = "";
					// A unit that is not found still triggers a call, with a null org unit and
					// both ID lists empty.
					OrgUnitVO orgVo = (OrgUnitVO)this.findByPrimaryKey(mClassCode, colDept);
					if(orgVo != null){
						if(orgVo.getType()==1)
							cmpIds+="'"+colDept.replace("'", "''")+"',";
						else if(orgVo.getType()==2)
							deptIds+="'"+colDept.replace("'", "''")+"',";
					}
					//部门
					if(deptIds != null && !"".equals(deptIds))
						deptIds = deptIds.substring(0,deptIds.lastIndexOf(","));
					//公司
					if(cmpIds != null && !"".equals(cmpIds))
						cmpIds = cmpIds.substring(0,cmpIds.lastIndexOf(","));
					
					// Parameter order: year, period, the org unit itself, department IDs, company
					// IDs, account ID and a true flag.
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(budgetYear);
					param.setParamType(Integer.TYPE);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(budgetPeriod);
					param.setParamType(Integer.TYPE);
					paramList.add(param);
					param = new ServiceParam();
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
					param.setParam(true);
					param.setParamType(Boolean.TYPE);
					paramList.add(param);

					List<Map> deptLineList = (List<Map>)this.InvokeCtrlService("findDeptCollectInfoForGroup", paramList);
					if(deptLineList != null && deptLineList.size() > 0){
						// Rows from all units are pooled before sorting, so the reply orders them
						// by struId across units rather than grouping them by unit.
						tempLineList.addAll(deptLineList);
					}
				}
			}
			
			if(tempLineList!= null && tempLineList.size() > 0){
				// struId comparison uses String.compareTo, so a prefix sorts before its
				// extensions, e.g. 0001, then 00010001, then 0002. Collections.sort is stable, so
				// equal struIds keep their per-unit order.
				tempLineList = this.sortTreeDatas(tempLineList, new Comparator(){
					public int compare(Object o1, Object o2) {
						String struId1 = (String)((Map)o1).get("struId");
						String struId2 = (String)((Map)o2).get("struId");
						return struId1.compareTo(struId2);       
					}
				});
				String field = this.getFieldForOverBud();
				for(Map lineMap : tempLineList){
					// getDataMap fills the derived amounts into the row map in place; its return
					// value is not needed here.
					this.getDataMap(lineMap, field);
					handlers.append(this.parseTreeToOpenNode(lineMap));
					// parseTreeToOpenNode leaves the object open, so each flat row is closed here
					// with a brace and followed by a comma.
					handlers.append("},");
				}
				// Drops the comma after the last row; this step runs only when at least one row
				// was written.
				handlers.deleteCharAt(handlers.length() - 1);
				// Cached under the voucher ID plus deptCollectLine for exportToExcelFile.
				this.getBfpActivityContext().put(new StringBuilder(String.valueOf(((GroupBudgetCollectVO)this.getValueObject()).getVoucherID())).append("deptCollectLine").toString(), tempLineList);
			}
		}
		
		//输出到页面
		try {
			handlers.append("]");
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(handlers.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Renders one group of account rows as nested objects. It computes amounts first, then sorts
	 * by struId, then writes each top-level row followed by its children array.
	 */
	private void parseLineHtml(StringBuffer handlers,List<Map> deptLineList,String struId, String parentOid, String overField)
			throws BfpException{
		
		// Runs before the sort and before any text is written, because parent rows only get their
		// amounts from the roll-up. struId and parentOid start empty, so the walk begins at the
		// four-character level.
		genernatorLineData(deptLineList, struId, parentOid, overField);
		// The sort puts roots and children in struId order; sortTreeDatas sorts this same list
		// object in place.
		deptLineList = this.sortTreeDatas(deptLineList, new Comparator(){
			public int compare(Object o1, Object o2) {
				String struId1 = (String)((Map)o1).get("struId");
				String struId2 = (String)((Map)o2).get("struId");
				return struId1.compareTo(struId2);       
			}
		});

		
		if (deptLineList!= null && deptLineList.size() > 0){
			for(Map lineMap : deptLineList){
				// Only four-character struIds are roots; deeper rows are written through
				// parseChileNode inside their root's children array.
				if(((String)lineMap.get("struId")).length() == 4){
					handlers.append(this.parseTreeToOpenNode(lineMap));
					handlers.append(",children:[");
					// isLeaf 0 marks a parent row: its children are appended recursively, and the
					// comma after the last child is removed. A leaf gets an empty children array.
					if((Integer)lineMap.get("isLeaf") == 0){
						parseChileNode(handlers, deptLineList, (String)lineMap.get("struId"));
						handlers.deleteCharAt(handlers.length() -1);
					}
					handlers.append("]},");
				}
				
			}
			// Removes the comma after the last root object.
			handlers.deleteCharAt(handlers.length() -1);
		}
	}
	
	/**
	 * 生成父节点数据，返回当前层级各金额合计
	 * @param deptLineList
	 * @param struid
	 * @param parentOid
	 * @param overField
	 */
	@SuppressWarnings("unchecked")
	protected BigDecimal[] genernatorLineData(List<Map> deptLineList, String struid, String parentOid, String overField) throws BfpException{
		// Holds one running total per FIELDS name, 155 in all, each starting at zero.
		BigDecimal total[] = new BigDecimal[FIELDS.split(",").length];
		for(int i = 0; i < FIELDS.split(",").length; i++){
			total[i] = new BigDecimal(0);
		}
		
		// A null or empty list returns the zero totals.
		if(deptLineList == null || deptLineList.size() <= 0)
			return total;
		
		for(Map map : deptLineList){
			String struId = (String)map.get("struId");
			// Selects direct children of struid only: struId must be exactly four characters
			// longer and start with struid. For struid 0001, row 00010003 qualifies, while 0002
			// and 000100030001 do not.
			if(struId.length() - 4 == struid.length() && struId.substring(0, struid.length()).equals(struid)){
				String acctOid = (String)map.get("acctOid");
				String acctCode = (String)map.get("acctCode");
				String acctName = (String)map.get("acctName");
				int leaf = (Integer)map.get("isLeaf");
				
				// id and acctId are both set from acctOid, and parentId from the parent's acctOid,
				// which is empty at the top level. The text writers read these keys.
				map.put("id", acctOid);
				map.put("acctId", acctOid);
				map.put("acctCode", acctCode);
				map.put("acctName", acctName);
				map.put("struId", struId);
				map.put("parentId", parentOid);
				map.put("isLeaf", leaf);
				
				// Leaves compute their own derived amounts from their monthly figures.
				if(leaf == 1){
					//叶子节点，处理金额赋值
					getDataMap(map, overField);
				}else{//父节点，累加计算子节点各金额
					// A parent's totals are the sums over its direct children, found by recursing
					// with its own struId, so deeper levels roll up the same way before reaching
					// it.
					BigDecimal childTotal[] = genernatorLineData(deptLineList,struId,acctOid,overField);
					// Every FIELDS value of the parent is overwritten with the child sums,
					// including thisOver and the Sum fields, so any amounts the service gave the
					// parent row are replaced. Example: children with oneMonthBud 100 and 50 give
					// the parent 150.
					this.setCalBudgetData(map, childTotal);
				}
				// Adds this row, whether a leaf or a rolled-up parent, into the totals handed back
				// to the caller's level.
				total = this.caculateBudgetData(map, total);
			}
		}
		
		return total;
	}

	/**
	 * Derives every calculated amount for one row in place and returns the same map. Each month's
	 * budget and actual, plain and Out, is read with null taken as zero. Balances are budget minus
	 * actual, quarters add three months, half-years add two quarters, and Sum fields subtract the
	 * Out value from the plain one. The map is read as Map<String, BigDecimal>, so these keys must
	 * hold BigDecimal or null.
	 */
	private Map<String, BigDecimal> getDataMap(Map<String, BigDecimal> dataMap,String field) throws BfpException{		
		//去年实际
		BigDecimal lastActual = dataMap.get("lastActual") == null ? new BigDecimal(0) : dataMap.get("lastActual");
		//今年累计预算
		BigDecimal thisBudget = dataMap.get("thisBudget") == null ? new BigDecimal(0) : dataMap.get("thisBudget");
		//一月
		BigDecimal oneMonthBud = dataMap.get("oneMonthBud") == null ? new BigDecimal(0) : dataMap.get("oneMonthBud");
		//成本占比
		BigDecimal oneMonthActual = dataMap.get("oneMonthActual")==null ? new BigDecimal(0) : dataMap.get("oneMonthActual");
		//差额
		BigDecimal oneMonthBalance = oneMonthBud.subtract(oneMonthActual);
		
		//二月
		BigDecimal twoMonthBud = dataMap.get("twoMonthBud") == null ? new BigDecimal(0) : dataMap.get("twoMonthBud");
		//成本占比
		BigDecimal twoMonthActual = dataMap.get("twoMonthActual") == null ? new BigDecimal(0) : dataMap.get("twoMonthActual");
		//差额
		BigDecimal twoMonthBalance = twoMonthBud.subtract(twoMonthActual);
		
		//三月
		BigDecimal threeMonthBud = dataMap.get("threeMonthBud") == null ? new BigDecimal(0) : dataMap.get("threeMonthBud");
		//成本占比
		BigDecimal threeMonthActual = dataMap.get("threeMonthActual") == null ? new BigDecimal(0) : dataMap.get("threeMonthActual");
		//差额
		BigDecimal threeMonthBalance = threeMonthBud.subtract(threeMonthActual);
		
		//第一季度
		BigDecimal oneQuarterBud = oneMonthBud.add(twoMonthBud).add(threeMonthBud);
		// Quarter actuals add the same three months as the budgets, so the quarter balance equals
		// the sum of the three monthly balances.
		BigDecimal oneQuarterActual = oneMonthActual.add(twoMonthActual).add(threeMonthActual);
		BigDecimal oneQuarterBalance = oneQuarterBud.subtract(oneQuarterActual);
		
		//四月
		BigDecimal fourMonthBud = dataMap.get("fourMonthBud") == null ? new BigDecimal(0) : dataMap.get("fourMonthBud");
		//成本占比
		BigDecimal fourMonthActual = dataMap.get("fourMonthActual") == null ? new BigDecimal(0) : dataMap.get("fourMonthActual");
		//差额
		BigDecimal fourMonthBalance = fourMonthBud.subtract(fourMonthActual);
		
		//五月
		BigDecimal fiveMonthBud = dataMap.get("fiveMonthBud") == null ? new BigDecimal(0) : dataMap.get("fiveMonthBud");
		//成本占比
		BigDecimal fiveMonthActual = dataMap.get("fiveMonthActual") == null ? new BigDecimal(0) : dataMap.get("fiveMonthActual");
		//差额
		BigDecimal fiveMonthBalance = fiveMonthBud.subtract(fiveMonthActual);
		
		//六月
		BigDecimal sixMonthBud = dataMap.get("sixMonthBud") == null ? new BigDecimal(0) : dataMap.get("sixMonthBud");
		//成本占比
		BigDecimal sixMonthActual = dataMap.get("sixMonthActual") == null ? new BigDecimal(0) : dataMap.get("sixMonthActual");
		//差额
		BigDecimal sixMonthBalance = sixMonthBud.subtract(sixMonthActual);
		
		//第二季度
		BigDecimal twoQuarterBud = fourMonthBud.add(fiveMonthBud).add(sixMonthBud);
		BigDecimal twoQuarterActual = fourMonthActual.add(fiveMonthActual).add(sixMonthActual);
		BigDecimal twoQuarterBalance = twoQuarterBud.subtract(twoQuarterActual);
		
		//七月
		BigDecimal sevenMonthBud = dataMap.get("sevenMonthBud") == null ? new BigDecimal(0) : dataMap.get("sevenMonthBud");
		//成本占比
		BigDecimal sevenMonthActual = dataMap.get("sevenMonthActual") == null ? new BigDecimal(0) : dataMap.get("sevenMonthActual");
		//差额
		BigDecimal sevenMonthBalance = sevenMonthBud.subtract(sevenMonthActual);
		
		//八月
		BigDecimal eightMonthBud = dataMap.get("eightMonthBud") == null ? new BigDecimal(0) : dataMap.get("eightMonthBud");
		//成本占比
		BigDecimal eightMonthActual = dataMap.get("eightMonthActual") == null ? new BigDecimal(0) : dataMap.get("eightMonthActual");
		//差额
		BigDecimal eightMonthBalance = eightMonthBud.subtract(eightMonthActual);
		
		//九月
		BigDecimal nineMonthBud = dataMap.get("nineMonthBud") == null ? new BigDecimal(0) : dataMap.get("nineMonthBud");
		//成本占比
		BigDecimal nineMonthActual = dataMap.get("nineMonthActual") == null ? new BigDecimal(0) : dataMap.get("nineMonthActual");
		//差额
		BigDecimal nineMonthBalance = nineMonthBud.subtract(nineMonthActual);
		
		//第三季度
		BigDecimal threeQuarterBud = sevenMonthBud.add(eightMonthBud).add(nineMonthBud);
		BigDecimal threeQuarterActual = sevenMonthActual.add(eightMonthActual).add(nineMonthActual);
		BigDecimal threeQuarterBalance = threeQuarterBud.subtract(threeQuarterActual);
		
		//十月
		BigDecimal tenMonthBud = dataMap.get("tenMonthBud") == null ? new BigDecimal(0) : dataMap.get("tenMonthBud");
		//成本占比
		BigDecimal tenMonthActual = dataMap.get("tenMonthActual") == null ? new BigDecimal(0) : dataMap.get("tenMonthActual");
		//差额
		BigDecimal tenMonthBalance = tenMonthBud.subtract(tenMonthActual);
		
		//十一月
		BigDecimal elevenMonthBud = dataMap.get("elevenMonthBud") == null ? new BigDecimal(0) : dataMap.get("elevenMonthBud");
		//成本占比
		BigDecimal elevenMonthActual = dataMap.get("elevenMonthActual") == null ? new BigDecimal(0) : dataMap.get("elevenMonthActual");
		//差额
		BigDecimal elevenMonthBalance = elevenMonthBud.subtract(elevenMonthActual);
		
		//十二月
		BigDecimal decMonthBud = dataMap.get("decMonthBud") == null ? new BigDecimal(0) : dataMap.get("decMonthBud");
		//成本占比
		BigDecimal decMonthActual = dataMap.get("decMonthActual") == null ? new BigDecimal(0) : dataMap.get("decMonthActual");
		//差额
		BigDecimal decMonthBalance = decMonthBud.subtract(decMonthActual);
		
		//第四季度
		BigDecimal fourQuarterBud = tenMonthBud.add(elevenMonthBud).add(decMonthBud);
		// The fourth quarter adds the ten, eleven and dec months; dec is the key prefix for the
		// twelfth month.
		BigDecimal fourQuarterActual = tenMonthActual.add(elevenMonthActual).add(decMonthActual);
		BigDecimal fourQuarterBalance = fourQuarterBud.subtract(fourQuarterActual);
		
		//上半年
		BigDecimal firstHalfYearBud  = oneQuarterBud.add(twoQuarterBud);
		// Half-year figures add two quarters. Example: quarter budgets 300 and 450 give
		// firstHalfYearBud 750; with actuals 200 and 400, firstHalfYearOver is 750 - 600 = 150.
		BigDecimal firstHalfYearActual  = oneQuarterActual.add(twoQuarterActual);
		BigDecimal firstHalfYearOver = firstHalfYearBud.subtract(firstHalfYearActual);
		
		//下半年
		BigDecimal lastHalfYearBud = threeQuarterBud.add(fourQuarterBud);
		// The second half adds the third and fourth quarters the same way.
		BigDecimal lastHalfYearActual = threeQuarterActual.add(fourQuarterActual);
		BigDecimal lastHalfYearOver = lastHalfYearBud.subtract(lastHalfYearActual);
		
		//今年累计实际成本占比总额
		BigDecimal thisActual = firstHalfYearActual.add(lastHalfYearActual);
		
		// thisActual above is the sum of all twelve month actuals, while thisBudget is taken as
		// supplied and not rebuilt from the months. The Out side below repeats the same derivation
		// for keys ending in Out.
		BigDecimal lastActualOut = dataMap.get("lastActualOut") == null ? new BigDecimal(0) : dataMap.get("lastActualOut");
		BigDecimal thisBudgetOut = dataMap.get("thisBudgetOut") == null ? new BigDecimal(0) : dataMap.get("thisBudgetOut");
		
		//一月
		BigDecimal oneMonthBudOut = dataMap.get("oneMonthBudOut") == null ? new BigDecimal(0) : dataMap.get("oneMonthBudOut");
		//成本占比
		BigDecimal oneMonthActualOut = dataMap.get("oneMonthActualOut")==null ? new BigDecimal(0) : dataMap.get("oneMonthActualOut");
		//差额
		BigDecimal oneMonthBalanceOut = oneMonthBudOut.subtract(oneMonthActualOut);
		
		//二月
		BigDecimal twoMonthBudOut = dataMap.get("twoMonthBudOut") == null ? new BigDecimal(0) : dataMap.get("twoMonthBudOut");
		//成本占比
		BigDecimal twoMonthActualOut = dataMap.get("twoMonthActualOut") == null ? new BigDecimal(0) : dataMap.get("twoMonthActualOut");
		//差额
		BigDecimal twoMonthBalanceOut = twoMonthBudOut.subtract(twoMonthActualOut);
		
		//三月
		BigDecimal threeMonthBudOut = dataMap.get("threeMonthBudOut") == null ? new BigDecimal(0) : dataMap.get("threeMonthBudOut");
		//成本占比
		BigDecimal threeMonthActualOut = dataMap.get("threeMonthActualOut") == null ? new BigDecimal(0) : dataMap.get("threeMonthActualOut");
		//差额
		BigDecimal threeMonthBalanceOut = threeMonthBudOut.subtract(threeMonthActualOut);
		
		//第一季度
		BigDecimal oneQuarterBudOut = oneMonthBudOut.add(twoMonthBudOut).add(threeMonthBudOut);
		BigDecimal oneQuarterActualOut = oneMonthActualOut.add(twoMonthActualOut).add(threeMonthActualOut);
		BigDecimal oneQuarterBalanceOut = oneQuarterBudOut.subtract(oneQuarterActualOut);
		
		//四月
		BigDecimal fourMonthBudOut = dataMap.get("fourMonthBudOut") == null ? new BigDecimal(0) : dataMap.get("fourMonthBudOut");
		//成本占比
		BigDecimal fourMonthActualOut = dataMap.get("fourMonthActualOut") == null ? new BigDecimal(0) : dataMap.get("fourMonthActualOut");
		//差额
		BigDecimal fourMonthBalanceOut = fourMonthBudOut.subtract(fourMonthActualOut);
		
		//五月
		BigDecimal fiveMonthBudOut = dataMap.get("fiveMonthBudOut") == null ? new BigDecimal(0) : dataMap.get("fiveMonthBudOut");
		//成本占比
		BigDecimal fiveMonthActualOut = dataMap.get("fiveMonthActualOut") == null ? new BigDecimal(0) : dataMap.get("fiveMonthActualOut");
		//差额
		BigDecimal fiveMonthBalanceOut = fiveMonthBudOut.subtract(fiveMonthActualOut);
		
		//六月
		BigDecimal sixMonthBudOut = dataMap.get("sixMonthBudOut") == null ? new BigDecimal(0) : dataMap.get("sixMonthBudOut");
		//成本占比
		BigDecimal sixMonthActualOut = dataMap.get("sixMonthActualOut") == null ? new BigDecimal(0) : dataMap.get("sixMonthActualOut");
		//差额
		BigDecimal sixMonthBalanceOut = sixMonthBudOut.subtract(sixMonthActualOut);
		
		//第二季度
		BigDecimal twoQuarterBudOut = fourMonthBudOut.add(fiveMonthBudOut).add(sixMonthBudOut);
		BigDecimal twoQuarterActualOut = fourMonthActualOut.add(fiveMonthActualOut).add(sixMonthActualOut);
		BigDecimal twoQuarterBalanceOut = twoQuarterBudOut.subtract(twoQuarterActualOut);
		
		//七月
		BigDecimal sevenMonthBudOut = dataMap.get("sevenMonthBudOut") == null ? new BigDecimal(0) : dataMap.get("sevenMonthBudOut");
		//成本占比
		BigDecimal sevenMonthActualOut = dataMap.get("sevenMonthActualOut") == null ? new BigDecimal(0) : dataMap.get("sevenMonthActualOut");
		//差额
		BigDecimal sevenMonthBalanceOut = sevenMonthBudOut.subtract(sevenMonthActualOut);
		
		//八月
		BigDecimal eightMonthBudOut = dataMap.get("eightMonthBudOut") == null ? new BigDecimal(0) : dataMap.get("eightMonthBudOut");
		//成本占比
		BigDecimal eightMonthActualOut = dataMap.get("eightMonthActualOut") == null ? new BigDecimal(0) : dataMap.get("eightMonthActualOut");
		//差额
		BigDecimal eightMonthBalanceOut = eightMonthBudOut.subtract(eightMonthActualOut);
		
		//九月
		BigDecimal nineMonthBudOut = dataMap.get("nineMonthBudOut") == null ? new BigDecimal(0) : dataMap.get("nineMonthBudOut");
		//成本占比
		BigDecimal nineMonthActualOut = dataMap.get("nineMonthActualOut") == null ? new BigDecimal(0) : dataMap.get("nineMonthActualOut");
		//差额
		BigDecimal nineMonthBalanceOut = nineMonthBudOut.subtract(nineMonthActualOut);
		
		//第三季度
		BigDecimal threeQuarterBudOut = sevenMonthBudOut.add(eightMonthBudOut).add(nineMonthBudOut);
		BigDecimal threeQuarterActualOut = sevenMonthActualOut.add(eightMonthActualOut).add(nineMonthActualOut);
		BigDecimal threeQuarterBalanceOut = threeQuarterBudOut.subtract(threeQuarterActualOut);
		
		//十月
		BigDecimal tenMonthBudOut = dataMap.get("tenMonthBudOut") == null ? new BigDecimal(0) : dataMap.get("tenMonthBudOut");
		//成本占比
		BigDecimal tenMonthActualOut = dataMap.get("tenMonthActualOut") == null ? new BigDecimal(0) : dataMap.get("tenMonthActualOut");
		//差额
		BigDecimal tenMonthBalanceOut = tenMonthBudOut.subtract(tenMonthActualOut);
		
		//十一月
		BigDecimal elevenMonthBudOut = dataMap.get("elevenMonthBudOut") == null ? new BigDecimal(0) : dataMap.get("elevenMonthBudOut");
		//成本占比
		BigDecimal elevenMonthActualOut = dataMap.get("elevenMonthActualOut") == null ? new BigDecimal(0) : dataMap.get("elevenMonthActualOut");
		//差额
		BigDecimal elevenMonthBalanceOut = elevenMonthBudOut.subtract(elevenMonthActualOut);
		
		//十二月
		BigDecimal decMonthBudOut = dataMap.get("decMonthBudOut") == null ? new BigDecimal(0) : dataMap.get("decMonthBudOut");
		//成本占比
		BigDecimal decMonthActualOut = dataMap.get("decMonthActualOut") == null ? new BigDecimal(0) : dataMap.get("decMonthActualOut");
		//差额
		BigDecimal decMonthBalanceOut = decMonthBudOut.subtract(decMonthActualOut);
		
		//第四季度
		BigDecimal fourQuarterBudOut = tenMonthBudOut.add(elevenMonthBudOut).add(decMonthBudOut);
		BigDecimal fourQuarterActualOut = tenMonthActualOut.add(elevenMonthActualOut).add(decMonthActualOut);
		BigDecimal fourQuarterBalanceOut = fourQuarterBudOut.subtract(fourQuarterActualOut);
		
		//上半年
		BigDecimal firstHalfYearBudOut  = oneQuarterBudOut.add(twoQuarterBudOut);
		// Out half-years and the Out year actual follow the plain formulas exactly.
		BigDecimal firstHalfYearActualOut  = oneQuarterActualOut.add(twoQuarterActualOut);
		BigDecimal firstHalfYearOverOut = firstHalfYearBudOut.subtract(firstHalfYearActualOut);
		
		//下半年
		BigDecimal lastHalfYearBudOut = threeQuarterBudOut.add(fourQuarterBudOut);
		BigDecimal lastHalfYearActualOut = threeQuarterActualOut.add(fourQuarterActualOut);
		BigDecimal lastHalfYearOverOut = lastHalfYearBudOut.subtract(lastHalfYearActualOut);
		
		//今年累计实际成本占比总额
		BigDecimal thisActualOut = firstHalfYearActualOut.add(lastHalfYearActualOut);
		
		
		//***********************汇总，收支总和合计*************************************************
		//去年末实际收支总和
		BigDecimal lastActualSum = lastActual.subtract(lastActualOut);
		//今年累计预算总和
		BigDecimal thisBudgetSum = thisBudget.subtract(thisBudgetOut);
		
		//今年一月预算总和
		BigDecimal oneMonthBudSum = oneMonthBud.subtract(oneMonthBudOut);
		//今年一月实际成本占比总和
		BigDecimal oneMonthActualSum = oneMonthActual.subtract(oneMonthActualOut);
		
		//今年二月预算总和
		BigDecimal twoMonthBudSum = twoMonthBud.subtract(twoMonthBudOut);
		//今年二月实际成本占比总和
		BigDecimal twoMonthActualSum = twoMonthActual.subtract(twoMonthActualOut);
		
		//今年三月预算总和
		BigDecimal threeMonthBudSum = threeMonthBud.subtract(threeMonthBudOut);
		//今年三月实际成本占比总和
		BigDecimal threeMonthActualSum = threeMonthActual.subtract(threeMonthActualOut);
		
		//第一季度预算总和
		BigDecimal oneQuarterBudSum = oneQuarterBud.subtract(oneQuarterBudOut);
		//第一季度实际成本占比总和
		BigDecimal oneQuarterActualSum = oneQuarterActual.subtract(oneQuarterActualOut);
		
		//今年四月预算总和
		BigDecimal fourMonthBudSum = fourMonthBud.subtract(fourMonthBudOut);
		//今年四月实际成本占比总和
		BigDecimal fourMonthActualSum = fourMonthActual.subtract(fourMonthActualOut);
		
		//今年五月预算总和
		BigDecimal fiveMonthBudSum = fiveMonthBud.subtract(fiveMonthBudOut);
		//今年五月实际成本占比总和
		BigDecimal fiveMonthActualSum = fiveMonthActual.subtract(fiveMonthActualOut);
		
		//今年六月预算总和
		BigDecimal sixMonthBudSum = sixMonthBud.subtract(sixMonthBudOut);
		//今年六月实际成本占比总和
		BigDecimal sixMonthActualSum = sixMonthActual.subtract(sixMonthActualOut);
		
		//第二季度预算总和
		BigDecimal twoQuarterBudSum = twoQuarterBud.subtract(twoQuarterBudOut);
		//第二季度实际成本占比总和
		BigDecimal twoQuarterActualSum = twoQuarterActual.subtract(twoQuarterActualOut);
		
		//上半年预算总和
		BigDecimal firstHalfYearBudSum = firstHalfYearBud.subtract(firstHalfYearBudOut);
		//上半年实际成本占比总和
		BigDecimal firstHalfYearActualSum = firstHalfYearActual.subtract(firstHalfYearActualOut);
		
		//今年七月预算总和
		BigDecimal sevenMonthBudSum = sevenMonthBud.subtract(sevenMonthBudOut);
		//今年七月实际成本占比总和
		BigDecimal sevenMonthActualSum = sevenMonthActual.subtract(sevenMonthActualOut);
		
		//今年八月预算总和
		BigDecimal eightMonthBudSum = eightMonthBud.subtract(eightMonthBudOut);
		//今年八月实际成本占比总和
		BigDecimal eightMonthActualSum = eightMonthActual.subtract(eightMonthActualOut);
		
		//今年九月预算总和
		BigDecimal nineMonthBudSum = nineMonthBud.subtract(nineMonthBudOut);
		//今年九月实际成本占比总和
		BigDecimal nineMonthActualSum = nineMonthActual.subtract(nineMonthActualOut);
		
		//第三季度预算总和
		BigDecimal threeQuarterBudSum = threeQuarterBud.subtract(threeQuarterBudOut);
		//第三季度实际成本占比总和
		BigDecimal threeQuarterActualSum = threeQuarterActual.subtract(threeQuarterActualOut);
		
		//今年十月预算总和
		BigDecimal tenMonthBudSum = tenMonthBud.subtract(tenMonthBudOut);
		//今年十月实际成本占比总和
		BigDecimal tenMonthActualSum = tenMonthActual.subtract(tenMonthActualOut);
		
		//今年十一月预算总和
		BigDecimal elevenMonthBudSum = elevenMonthBud.subtract(elevenMonthBudOut);
		//今年十一月实际成本占比总和
		BigDecimal elevenMonthActualSum = elevenMonthActual.subtract(elevenMonthActualOut);
		
		//今年十二月预算总和
		BigDecimal decMonthBudSum = decMonthBud.subtract(decMonthBudOut);
		//今年十二月实际成本占比总和
		BigDecimal decMonthActualSum = decMonthActual.subtract(decMonthActualOut);
		
		//第四季度预算总和
		BigDecimal fourQuarterBudSum = fourQuarterBud.subtract(fourQuarterBudOut);
		//第四季度实际成本占比总和
		BigDecimal fourQuarterActualSum = fourQuarterActual.subtract(fourQuarterActualOut);
		
		//下半年预算总和
		BigDecimal lastHalfYearBudSum = lastHalfYearBud.subtract(lastHalfYearBudOut);
		//下半年实际成本占比总和
		BigDecimal lastHalfYearActualSum = lastHalfYearActual.subtract(lastHalfYearActualOut);
		
		//今年累计实际成本占比总和
		BigDecimal thisActualSum = thisActual.subtract(thisActualOut);
		
		// The Sum values above are plain minus Out for each budget and actual; e.g. oneMonthBud
		// 100 and oneMonthBudOut 40 give oneMonthBudSum 60. From here every derived and defaulted
		// value is written back, so absent inputs now hold explicit zeros.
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
		
		
		// Out values are written back in the same grouping as the plain ones.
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
		
		
		// Sum keys exist only for budgets and actuals; balances and over values have no Sum form.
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
		
		// 设置超预安排字段的值 
		BigDecimal thisOver = BigDecimal.ZERO;
		// thisOver is thisBudget minus the sum of the fields in the comma list, and thisOverOut
		// does the same with each name plus Out. Under monthly control at period 4, the list holds
		// three actuals and nine budgets, so months already past count at their actual value.
		BigDecimal thisOverOut = BigDecimal.ZERO;
		// Names in the list that are not keys of the map count as zero, so a list that matches
		// nothing leaves thisOver equal to thisBudget.
		String[] fields = field.split(",");
		for (String str : fields) {
			BigDecimal overBud = dataMap.get(str) == null ? new BigDecimal(0) : dataMap.get(str);
			BigDecimal overBudOut = dataMap.get(str + "Out") == null ? new BigDecimal(0) : dataMap.get(str + "Out");
			
			thisOver = thisOver.add(overBud);
			thisOverOut = thisOverOut.add(overBudOut);
		}
		// Example: thisBudget 1,200 with the listed fields adding up to 1,000 gives thisOver 200.
		dataMap.put("thisOver", thisBudget.subtract(thisOver));
		dataMap.put("thisOverOut", thisBudgetOut.subtract(thisOverOut));
		
		// Callers rely on the in-place changes; the returned map is the same object.
		return dataMap;
	}
	
	/**
	 * 设置计算父节点数据
	 * @param dataMap
	 * @param total
	 */
	private void setCalBudgetData(Map<String, BigDecimal> dataMap,BigDecimal total[]){
		// Writes total[i] to the FIELDS name at position i. This lines up only because
		// genernatorLineData and caculateBudgetData size and fill the array in the same FIELDS
		// order.
		String field[] = FIELDS.split(",");
		for(int i = 0; i < field.length; i++){
			dataMap.put(field[i], total[i]);
		}
	}
	
	/**
	 * Adds each FIELDS value of the row, with null as zero, into the matching slot of total; the
	 * array is changed in place and returned.
	 */
	private BigDecimal[] caculateBudgetData(Map<String, BigDecimal> dataMap,BigDecimal[] total){
		
		String field[] = FIELDS.split(",");
		for(int i = 0; i < field.length; i++){
			BigDecimal fieldValue = dataMap.get(field[i]) == null ? BigDecimal.ZERO : dataMap.get(field[i]);
			total[i] = total[i].add(fieldValue);
		}
		return total;
	}
	
	/**
	 * Sorts the given list in place with Collections.sort and returns it, and a null list comes
	 * back as null. The comparators here cast elements to Map and compare their struId text.
	 */
	protected List sortTreeDatas(List treeDatas,Comparator compare){
		if(treeDatas == null) return treeDatas;
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}
	
	/**
	 * Writes the opening of one row object: quoted keys for IDs, names, cash figures, detail
	 * labels and all FIELDS amounts. It ends with acctName's closing quote but no closing brace,
	 * so the caller adds either a brace or a children array.
	 */
	private String parseTreeToOpenNode(Map lineMap) throws BfpException{
		StringBuilder node = new StringBuilder();
		// Amounts are written as text with grouping and two decimals, e.g. 1234567.5 becomes
		// 1,234,567.50 and -50 becomes -50.00; a missing amount is written as 0.
		DecimalFormat df = new DecimalFormat("###,##0.00");
		node.append("{").append("\"oid\":\"").append(lineMap.get("id")).append("\",");
		node.append("\"acctOid\":\"").append(lineMap.get("acctId")).append("\",");
		// Values appended straight from the map print null when absent and go in as they are; only
		// acctName is passed through StringUtils.string2Json.
		node.append("\"deptId\":\"").append(lineMap.get("deptId")).append("\",");
		node.append("\"acctCode\":\"").append(lineMap.get("acctCode")).append("\",");
		node.append("\"deptName\":\"").append(lineMap.get("deptName")==null?"":lineMap.get("deptName")).append("\",");
		
		node.append("\"proId\":\"").append(lineMap.get("proId")==null?"":lineMap.get("proId")).append("\",");
		node.append("\"proName\":\"").append(lineMap.get("proName")==null?"":lineMap.get("proName")).append("\",");
		node.append("\"cmpProName\":\"").append(lineMap.get("cmpProName")==null?"":lineMap.get("cmpProName")).append("\",");
		
		// calInOutBudgetData fills the cash and non-cash differences for the in/out list. In the
		// other lists these keys are written as 0 unless the service supplied them.
		node.append("\"cashInput\":\"").append(lineMap.get("cashInput")== null ? BigDecimal.ZERO : df.format(lineMap.get("cashInput"))).append("\",");
		node.append("\"cashOutput\":\"").append(lineMap.get("cashOutput")== null ? BigDecimal.ZERO : df.format(lineMap.get("cashOutput"))).append("\",");
		node.append("\"cashProfit\":\"").append(lineMap.get("cashProfit")== null ? BigDecimal.ZERO : df.format(lineMap.get("cashProfit"))).append("\",");
		node.append("\"unFundInput\":\"").append(lineMap.get("unFundInput")== null ? BigDecimal.ZERO : df.format(lineMap.get("unFundInput"))).append("\",");
		node.append("\"unFundOutput\":\"").append(lineMap.get("unFundOutput")== null ? BigDecimal.ZERO : df.format(lineMap.get("unFundOutput"))).append("\",");
		node.append("\"unFundProfit\":\"").append(lineMap.get("unFundProfit")== null ? BigDecimal.ZERO : df.format(lineMap.get("unFundProfit"))).append("\",");
		
		// acctDetail carries the fixed account-detail label. deptDetail carries the
		// department-detail label for leaves and an empty value for parents, and it is left out
		// when isLeaf is absent.
		node.append("\"acctDetail\":\"").append("查看科目明细").append("\",");
		if(lineMap.get("isLeaf") != null){
			if((Integer)lineMap.get("isLeaf") == 0){
				node.append("\"deptDetail\":\"").append("").append("\",");
			}else{
				node.append("\"deptDetail\":\"").append("查看部门明细").append("\",");
			}
		}
		
		// One key per FIELDS name, in FIELDS order.
		String field[] = FIELDS.split(",");
		for(int i = 0; i < field.length; i++){
			node.append("\"").append(field[i]).append("\":\"");
			node.append(lineMap.get(field[i])== null ? BigDecimal.ZERO : df.format(lineMap.get(field[i]))).append("\",");
		}
		
		// acctName comes last, so the single quote appended below closes its value.
		node.append("\"acctName\":\"").append(StringUtils.string2Json((String) lineMap.get("acctName")));
		
		node.append("\"");
		return node.toString();
	}
	
	/**
	 * Recursively appends every direct child of struId as a full object with its own children
	 * array, each followed by a comma that the caller removes. Unlike parseTreeToOpenNode, it
	 * omits proId, prints cmpProName as null when absent, and reads isLeaf as an int, so every row
	 * needs it.
	 */
	private void parseChileNode(StringBuffer handlers,List<Map> lines, String struId){
		DecimalFormat df = new DecimalFormat("###,##0.00");
		for(Map line : lines){
			// Direct-child test: the row's struId minus its last four characters must equal
			// struId. Example: under 00010002, row 000100020005 matches, while 00010002 itself and
			// 0001000200050001 do not.
			if(((String)line.get("struId")).length() - 4 == struId.length() && ((String)line.get("struId")).substring(0, ((String)line.get("struId")).length() - 4).equals(struId)){
				handlers.append("{").append("\"oid\":\"").append(line.get("id")).append("\",");
				handlers.append("\"acctOid\":\"").append(line.get("acctId")).append("\",");
				handlers.append("\"deptId\":\"").append(line.get("deptId")).append("\",");
				handlers.append("\"acctCode\":\"").append(line.get("acctCode")).append("\",");
				handlers.append("\"deptName\":\"").append(line.get("deptName")==null?"":line.get("deptName")).append("\",");
				
				handlers.append("\"cmpProName\":\"").append(line.get("cmpProName")).append("\",");
				handlers.append("\"proName\":\"").append(line.get("proName")==null?"":line.get("proName")).append("\",");
				
				handlers.append("\"cashInput\":\"").append(line.get("cashInput")== null ? BigDecimal.ZERO : df.format(line.get("cashInput"))).append("\",");
				handlers.append("\"cashOutput\":\"").append(line.get("cashOutput")== null ? BigDecimal.ZERO : df.format(line.get("cashOutput"))).append("\",");
				handlers.append("\"cashProfit\":\"").append(line.get("cashProfit")== null ? BigDecimal.ZERO : df.format(line.get("cashProfit"))).append("\",");
				handlers.append("\"unFundInput\":\"").append(line.get("unFundInput")== null ? BigDecimal.ZERO : df.format(line.get("unFundInput"))).append("\",");
				handlers.append("\"unFundOutput\":\"").append(line.get("unFundOutput")== null ? BigDecimal.ZERO : df.format(line.get("unFundOutput"))).append("\",");
				handlers.append("\"unFundProfit\":\"").append(line.get("unFundProfit")== null ? BigDecimal.ZERO : df.format(line.get("unFundProfit"))).append("\",");
		
				handlers.append("\"acctDetail\":\"").append("查看科目明细").append("\",");
				if((Integer)line.get("isLeaf") == 0){
					handlers.append("\"deptDetail\":\"").append("").append("\",");
				}else{
					handlers.append("\"deptDetail\":\"").append("查看部门明细").append("\",");
				}
				
				String field[] = FIELDS.split(",");
				for(int i = 0; i < field.length; i++){
					handlers.append("\"").append(field[i]).append("\":\"");
					handlers.append(line.get(field[i])== null ? BigDecimal.ZERO : df.format(line.get(field[i]))).append("\",");
				}
				
				handlers.append("\"acctName\":\"").append(StringUtils.string2Json((String) line.get("acctName")));
				
				handlers.append("\"");
				// The unquoted children key opens the nested array; parents fill it through
				// recursion and drop its last comma, while leaves keep it empty.
				handlers.append(",children:[");
				if((Integer)line.get("isLeaf") == 0){
					parseChileNode(handlers, lines, (String)line.get("struId"));
					handlers.deleteCharAt(handlers.length() -1);
				}
				handlers.append("]},");
			}
		}
	}
	
	//获取需显示的预算月份
	public void getVisibleField()
	throws BfpException {
		// Writes the comma list from getFieldForShowBud straight to the response.
		String field = this.getFieldForShowBud();
		//输出到页面
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(field);
		} catch (IOException e) {
			e.printStackTrace();
		} 
	}
	
	/**
	 * Lists the month budget fields that fall after the parent's period, judged by this company's
	 * own period code. Under half-year control, parent period 1 gives months seven to twelve.
	 * Under quarter control, parent periods 1, 2 and 3 give months four, seven and ten onward.
	 * Yearly control and other pairs give no fields.
	 */
	public String getFieldForShowBud() throws BfpException{
		// The parent period comes from the request, and a missing value counts as 0.
		int parentBudPeriod = Integer.parseInt(this.getParameter("budgetPeriod") == null ? "0" : this.getParameter("budgetPeriod"));//上级的预算期间
		List budSetVo = this.getBudSetInfo(this.getValueObject().getCompany());
		String field = "";
		if(budSetVo != null){
			int budPeriod = (Integer)budSetVo.get(4);//本级的预算期间
			
			if(budPeriod == 2){//按半年控制
				if(parentBudPeriod == 1){
					field = "sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
				}
			}else if (budPeriod == 3){//按季度控制
				if(parentBudPeriod == 1){
					field = "fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud," +
							"tenMonthBud,elevenMonthBud,decMonthBud";
				}else if(parentBudPeriod == 2){
					field = "sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
				}else if(parentBudPeriod == 3){
					field = "tenMonthBud,elevenMonthBud,decMonthBud";
				}
			}else if(budPeriod == 4){//按月控制
				String month = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
				String[] splitM = month.split(",");
				// Walks from dec back to the month after the parent period, so the list comes out
				// in reverse month order. Example: parent period 9 gives i = 11, 10, 9, that is
				// decMonthBud,elevenMonthBud,tenMonthBud; parent period 12 gives nothing.
				for(int i = 11; i >= 0; i --){
					if(i > parentBudPeriod - 1){
						field += splitM[i]+"MonthBud,";
					}else{
						break;
					}
				}
				// Cuts the trailing comma when any month was added.
				if(field.length() > 0)
					field = field.substring(0,field.length() - 1);
				return field;
			}
		}
		return field;
	}
	
	/**
	 * Builds the flat cash in/out list for the year and period. Both group-flow flags go to
	 * findInOutCollectInfo, each row gets its cash and non-cash differences, and the rows are
	 * written and cached.
	 */
	public void initTreeListInOut()
			throws BfpException {
		StringBuffer handlers = new StringBuffer("[");

		int budgetYear = Integer.parseInt(this.getParameter("budgetYear") == null ? "0" : this.getParameter("budgetYear"));
		// Here an empty period parameter also counts as 0, while the year still needs either a
		// number or no parameter at all.
		int budgetPeriod = Integer.parseInt(this.getParameter("budgetPeriod") == null || "".equals(this.getParameter("budgetPeriod")) ? "0" : this.getParameter("budgetPeriod"));
		
		if(budgetPeriod != 0){
			List budSet = this.getBudSetInfo(this.getValueObject().getCompany());
			if(budSet != null){
				
				// Settings entries 2 and 7 are compared with 1 to give the group-flow and
				// group-project-flow flags.
				boolean isGroupCtrlC = (Integer)budSet.get(2)==1;//是否集团流程
				boolean isGroupCtrlP = (Integer)budSet.get(7)==1;//是否集团项目流程
				
				// Parameter order: year, period, group flag, project flag and true.
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(budgetYear);
				param.setParamType(Integer.TYPE);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(budgetPeriod);
				param.setParamType(Integer.TYPE);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(isGroupCtrlC);
				param.setParamType(Boolean.TYPE);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(isGroupCtrlP);
				param.setParamType(Boolean.TYPE);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(true);
				param.setParamType(Boolean.TYPE);
				paramList.add(param);

				List<Map> deptLineList = (List<Map>) this.InvokeCtrlService("findInOutCollectInfo", paramList);
				if(deptLineList != null && deptLineList.size() > 0){
					for(Map lineMap : deptLineList){
						// Adds cashProfit and unFundProfit to the row before it is written.
						this.calInOutBudgetData(lineMap);
						handlers.append(this.parseTreeToOpenNode(lineMap));
						handlers.append("},");
					}
					handlers.deleteCharAt(handlers.length() - 1);
					// Cached under the voucher ID plus inOutCollectLine for exportToExcelFile.
					this.getBfpActivityContext().put(new StringBuilder(String.valueOf(((GroupBudgetCollectVO)this.getValueObject()).getVoucherID())).append("inOutCollectLine").toString(), deptLineList);
				}
			}	
		}
		
		try {
			handlers.append("]");
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(handlers.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 计算现金及非现金收支差额
	 * @param dataMap
	 */
	@SuppressWarnings("unchecked")
	private void calInOutBudgetData(Map<String, BigDecimal> dataMap) {
		//现金收入
		BigDecimal cashInput = dataMap.get("cashInput") == null ? BigDecimal.ZERO : dataMap.get("cashInput");
		//现金支出
		BigDecimal cashOutput = dataMap.get("cashOutput")==null ? BigDecimal.ZERO : dataMap.get("cashOutput");
		//非现金收入
		BigDecimal unFundInput = dataMap.get("unFundInput") == null ? BigDecimal.ZERO : dataMap.get("unFundInput");
		//非现金支出
		BigDecimal unFundOutput = dataMap.get("unFundOutput")==null ? BigDecimal.ZERO : dataMap.get("unFundOutput");
		
		//现金差额
		BigDecimal cashProfit = cashInput.subtract(cashOutput);
		//非现金差额
		BigDecimal unFundProfit = unFundInput.subtract(unFundOutput);
		
		// Each difference is input minus output, with null as zero; e.g. cashInput 500 and
		// cashOutput 120 give cashProfit 380. Other keys are left as they are.
		dataMap.put("cashProfit", cashProfit);
		dataMap.put("unFundProfit", unFundProfit);
	}
	
	/**
	 * Builds the whole group account tree. Only when the company runs either group flow, it sends
	 * the voucher itself to findAllGroupAcctInfo, then groups and nests the rows as
	 * initTreeListAccount does.
	 */
	public void initTreeListBudget()
		throws BfpException {
		StringBuffer handlers = new StringBuffer("[");
		StringBuffer depthandlers = new StringBuffer("");
		
		int budgetYear = Integer.parseInt(this.getParameter("budgetYear") == null ? "0" : this.getParameter("budgetYear"));
		int budgetPeriod = Integer.parseInt(this.getParameter("budgetPeriod") == null || "".equals(this.getParameter("budgetPeriod")) ? "0" : this.getParameter("budgetPeriod"));
		
		if(budgetPeriod != 0){
			List budSet = this.getBudSetInfo(this.getValueObject().getCompany());
			if(budSet != null){
				
				boolean isGroupCtrlC = (Integer)budSet.get(2)==1;//是否集团流程
				boolean isGroupCtrlP = (Integer)budSet.get(7)==1;//是否集团项目流程
				
				// With neither flow enabled, no service call is made and the reply is [].
				if(isGroupCtrlC || isGroupCtrlP){
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					// The voucher goes first, typed as IBfpValueObject, then year, period, both
					// flags and true.
					param.setParam(this.getValueObject());
					param.setParamType(IBfpValueObject.class);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(budgetYear);
					param.setParamType(Integer.TYPE);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(budgetPeriod);
					param.setParamType(Integer.TYPE);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(isGroupCtrlC);
					param.setParamType(Boolean.TYPE);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(isGroupCtrlP);
					param.setParamType(Boolean.TYPE);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(true);
					param.setParamType(Boolean.TYPE);
					paramList.add(param);
	
					List<Map> deptLineList = (List<Map>)this.InvokeCtrlService("findAllGroupAcctInfo", paramList);
					if(deptLineList != null && deptLineList.size() > 0){
						String overField = this.getFieldForOverBud();
						Map<String, List> map = new HashMap<String, List>();
						for(Map deptMap : deptLineList){
							//父节点部分处理
							String lineParentId = (String)deptMap.get("lineParentId");
							List<Map> list = new ArrayList<Map>();
							if(map.get(lineParentId) != null){
								list = map.get(lineParentId);
							}
							list.add(deptMap);
							map.put(lineParentId, list);
						}
						
						for(String parentId : map.keySet()){
							if(depthandlers != null && depthandlers.length() > 0){
								depthandlers.append(",");
							}
							// Each parent group becomes its own forest, and the groups are joined
							// by commas in HashMap order.
							this.parseLineHtml(depthandlers, map.get(parentId), "", "", overField);
						}
						
						handlers.append(depthandlers);
						// Cached under the voucher ID plus budgetCollectLine.
						this.getBfpActivityContext().put(new StringBuilder(String.valueOf(((GroupBudgetCollectVO)this.getValueObject()).getVoucherID())).append("budgetCollectLine").toString(), deptLineList);
					}
				}
			}
		}
		
		try {
			handlers.append("]");
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(handlers.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds a flat per-project account list for the projects in collectProjects, with derived
	 * amounts, then writes it and caches it under projectCollectLine.
	 */
	public void initTreeListPro()
		throws BfpException {
		GroupBudgetCollectVO vo = (GroupBudgetCollectVO)this.getValueObject();
		String collectProjects = this.getParameter("collectProjects");
		StringBuffer handlers = new StringBuffer("[");
		
		int budgetYear = Integer.parseInt(this.getParameter("budgetYear") == null ? "0" : this.getParameter("budgetYear"));
		int budgetPeriod = Integer.parseInt(this.getParameter("budgetPeriod") == null ? "0" : this.getParameter("budgetPeriod"));
		
		if(budgetPeriod != 0){
			String proIds = "";
			if(collectProjects != null && !"".equals(collectProjects)){
				String[] colProjects = collectProjects.split(",");
				for(String colProject : colProjects){
					// Quotes each project ID and doubles inner quotes; e.g. P1,P2 becomes
					// 'P1','P2' once the last comma is cut.
					proIds+="'"+colProject.replace("'", "''")+"',";
				}
				proIds = proIds.substring(0, proIds.lastIndexOf(","));
			}
			
			// Without any project, no call is made and the reply is [].
			if(proIds != null && !"".equals(proIds)){
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(budgetYear);
				param.setParamType(Integer.TYPE);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(budgetPeriod);
				param.setParamType(Integer.TYPE);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(proIds);
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(true);
				param.setParamType(Boolean.TYPE);
				paramList.add(param);

				// Parameters are year, period, the quoted project IDs and true.
				List<Map> deptLineList = (List<Map>)this.InvokeCtrlService("findProCollectAccount", paramList);
				if(deptLineList != null && deptLineList.size() > 0){
					String overField = this.getFieldForOverBud();
					for(Map lineMap : deptLineList){
						// Fills the derived amounts and thisOver into the row before it is
						// written.
						this.getDataMap(lineMap, overField);
						handlers.append(this.parseTreeToOpenNode(lineMap));
						handlers.append("},");
					}
					
					handlers.deleteCharAt(handlers.length() - 1);
					this.getBfpActivityContext().put(new StringBuilder(String.valueOf(((GroupBudgetCollectVO)this.getValueObject()).getVoucherID())).append("projectCollectLine").toString(), deptLineList);
				}
			}
		}
		
		try {
			handlers.append("]");
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(handlers.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds account trees per project. proId narrows the query to one project, otherwise all of
	 * collectProjects is used. Rows are grouped by lineParentId, nested like the account tree and
	 * cached under proAcctCollectLine.
	 */
	public void initTreeListProAcct()
	throws BfpException {
		String collectProjects = this.getParameter("collectProjects");
		StringBuffer handlers = new StringBuffer("[");
		int budgetYear = Integer.parseInt(this.getParameter("budgetYear") == null ? "0" : this.getParameter("budgetYear"));
		int budgetPeriod = Integer.parseInt(this.getParameter("budgetPeriod") == null ? "0" : this.getParameter("budgetPeriod"));
		
		if(budgetPeriod != 0){
			String proId = this.getParameter("proId") == null ? "" : this.getParameter("proId");
			
			String proIds = "";
			if(proId !=null && !"".equals(proId)){
				// A single proId is quoted without a trailing comma, so no trimming is needed on
				// this path.
				proIds+="'"+proId.replace("'", "''")+"'";
			}else{
				if(collectProjects != null && !"".equals(collectProjects)){
					String[] colProjects = collectProjects.split(",");
					for(String colProject : colProjects){
						proIds+="'"+colProject.replace("'", "''")+"',";
					}
					proIds = proIds.substring(0, proIds.lastIndexOf(","));
				}
			}
			
			if(proIds != null && !"".equals(proIds)){
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(budgetYear);
				param.setParamType(Integer.TYPE);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(budgetPeriod);
				param.setParamType(Integer.TYPE);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(proIds);
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(true);
				param.setParamType(Boolean.TYPE);
				paramList.add(param);

				List<Map> deptLineList = (List<Map>)this.InvokeCtrlService("findAcctInfoByPro", paramList);
				if(deptLineList != null && deptLineList.size() > 0){
					String overField = this.getFieldForOverBud();
					Map<String, List> map = new HashMap<String, List>();
					for(Map deptMap : deptLineList){
						//父节点部分处理
						String lineParentId = (String)deptMap.get("lineParentId");
						List<Map> list = new ArrayList<Map>();
						if(map.get(lineParentId) != null){
							list = map.get(lineParentId);
						}
						list.add(deptMap);
						map.put(lineParentId, list);
					}
					
					for(String parentId : map.keySet()){
						// handlers already starts with [, so a length above one means a group was
						// written and a comma must separate the next. This method writes groups
						// straight into handlers without a second buffer.
						if(handlers != null && handlers.length() > 1){
							handlers.append(",");
						}
						this.parseLineHtml(handlers, map.get(parentId), "", "", overField);
					}
					
					this.getBfpActivityContext().put(new StringBuilder(String.valueOf(((GroupBudgetCollectVO)this.getValueObject()).getVoucherID())).append("proAcctCollectLine").toString(), deptLineList);
				}
			}
		}
		try {
			handlers.append("]");
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(handlers.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	//查看科目信息
	public void showInfoForAcct()
			throws BfpException {

		// Prepares the account detail view. The account name comes from findGroupAcctName, and the
		// request's account ID, visible fields, year, period and units are passed through for the
		// infoForAcct result.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getParameter("acctId"));
		param.setParamType(String.class);
		paramList.add(param);

		String acctName = (String) this.InvokeCtrlService("findGroupAcctName", paramList);

		this.addInitData("acctId", this.getParameter("acctId"));
		this.addInitData("acctName", acctName);
		this.addInitData("visibledField", this.getParameter("visibledField"));
		this.addInitData("budgetYear", this.getParameter("budgetYear"));
		this.addInitData("budgetPeriod", this.getParameter("budgetPeriod"));
		this.addInitData("collectDepts", this.getParameter("collectDepts"));
	}
	
	//查看部门信息
		public void showInfoForDept()
				throws BfpException {

			// Loads the org unit by deptId to show its name. The lookup must find the unit, since
			// a null result makes getName throw NullPointerException.
			OrgUnitVO orgVo = (OrgUnitVO)this.findByPrimaryKey((new OrgUnitVO()).getMClassValueObjectCode(), this.getParameter("deptId"));
			this.addInitData("deptId", this.getParameter("deptId"));
			this.addInitData("deptName", orgVo.getName());
			this.addInitData("visibledField", this.getParameter("visibledField"));
			this.addInitData("budgetYear", this.getParameter("budgetYear"));
			this.addInitData("budgetPeriod", this.getParameter("budgetPeriod"));
		}
		
		//查看项目信息
		public void showInfoForPro()
				throws BfpException {

			// Same pattern for a project loaded as ProjectVO by proId; its name and the request
			// values feed the infoForPro result.
			ProjectVO proVo = (ProjectVO)this.findByPrimaryKey((new ProjectVO()).getMClassValueObjectCode(), this.getParameter("proId"));
			this.addInitData("proId", this.getParameter("proId"));
			this.addInitData("proName", proVo.getName());
			this.addInitData("visibledField", this.getParameter("visibledField"));
			this.addInitData("budgetYear", this.getParameter("budgetYear"));
			this.addInitData("budgetPeriod", this.getParameter("budgetPeriod"));
		}
		
	
	/**
	 * Loads a value object by class code and ID through the findByPrimaryKey service; the caller
	 * casts the result to the expected type.
	 */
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
	       BfpValueObject result = (BfpValueObject)this.InvokeCtrlService("findByPrimaryKey",paramList);
	       return result;
	   }
	
	//判断配置是否需要集团审批
	public void checkIsCollect()
			throws BfpException {

		// Marks this call as a UI event; the answer goes back through returnValue.
		this.setUiEvent(true);
		String ret = "";
		
		List budSet = this.getBudSetInfo(this.getCompany());
		
		// The null test comes first, so a missing settings list yields false instead of a failed
		// get.
		boolean isGroupCtrlC = budSet != null && (Integer)budSet.get(2)==1;//是否集团流程
		boolean isGroupCtrlP = budSet != null && (Integer)budSet.get(7)==1;//是否集团项目流程
		
		// The notice that group approval is not set up is returned when the settings are missing
		// or neither flow is on; otherwise returnValue is empty.
		if(budSet == null || (!isGroupCtrlC && !isGroupCtrlP))
			ret = "预算未设置集团审批，请核实。";
		
		this.addInitData("returnValue", ret);
	}
	
	//判断是否显示集团流程信息 
	public void getCollectChecked()
			throws BfpException {
		
		// With no settings, the two request attributes are not set at all.
		List budSet = this.getBudSetInfo(this.getCompany());
		if(budSet != null){
			boolean isGroupCtrlC = (Integer)budSet.get(2)==1;//是否集团流程
			boolean isGroupCtrlP = (Integer)budSet.get(7)==1;//是否集团项目流程
			// The flags are stored as Boolean request attributes under exactly these names.
			this.getRequest().setAttribute("isIsGroupCtrlC", isGroupCtrlC);
			this.getRequest().setAttribute("isIsGroupCtrlP", isGroupCtrlP);
		}
	}
	
	/**
	 * For tabTitle, returns the comma-separated tab labels: two base tabs, two more when the group
	 * flow is on and one more when the group project flow is on, so five labels with both on.
	 */
	public String getPropertyName(String code) {
		if(code.equals("tabTitle")){
			StringBuilder titles = new StringBuilder();
			titles.append("收支总览,预算汇总");
			try {
				List budSet = this.getBudSetInfo(this.getValueObject().getCompany());
				if(budSet != null){
					boolean isGroupCtrlC = (Integer)budSet.get(2)==1;//是否集团流程
					boolean isGroupCtrlP = (Integer)budSet.get(7)==1;//是否集团项目流程
					if(isGroupCtrlC)
						titles.append(",部门科目汇总,科目部门汇总");
					if(isGroupCtrlP)
						titles.append(",项目科目汇总");
				}
			} catch (BfpException e) {
				// A failed settings lookup is printed, and the labels gathered so far, at least
				// the two base tabs, are returned.
				e.printStackTrace();
			}
			
			return titles.toString();
		}
		// Every other property code is named by the parent.
		return super.getPropertyName(code);
	}
	
	/**
	 * 集团审批时检查项目信息的正确性
	 */
	@SuppressWarnings("unchecked")
	public void checkGroupWaitByProject()
	throws BfpException {

		// Asks checkGroupWaitByProject to check the voucher against the given project IDs and
		// returns its message in returnValue; with no IDs, no check runs and the message is empty.
		this.setUiEvent(true);
		String msg = "";
		
		GroupBudgetCollectVO vo = (GroupBudgetCollectVO)this.getValueObject();
		String proIds = this.getParameter("proIds");
		if(proIds != null && !"".equals(proIds)){
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			ServiceParam param = new ServiceParam();
			param.setParam(vo);
			param.setParamType(GroupBudgetCollectVO.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(proIds);
			param.setParamType(String.class);
			paramList.add(param);
		
			msg = (String) this.InvokeCtrlService("checkGroupWaitByProject",paramList);
		}
		
		this.addInitData("returnValue", msg);
	}
	
	/**
	 * 集团审批时检查部门信息的正确性
	 */
	@SuppressWarnings("unchecked")
	public void checkGroupWaitByDept()
	throws BfpException {

		// Same as the project check, but passes department IDs to checkGroupWaitByDept.
		this.setUiEvent(true);
		String msg = "";
		
		GroupBudgetCollectVO vo = (GroupBudgetCollectVO)this.getValueObject();
		String deptIds = this.getParameter("deptIds");
		if(deptIds != null && !"".equals(deptIds)){
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			ServiceParam param = new ServiceParam();
			param.setParam(vo);
			param.setParamType(GroupBudgetCollectVO.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(deptIds);
			param.setParamType(String.class);
			paramList.add(param);
		
			msg = (String) this.InvokeCtrlService("checkGroupWaitByDept",paramList);
		}
		
		this.addInitData("returnValue", msg);
	}
	
	/**
	 * Lists the twelve month fields whose values add up to the amount getDataMap subtracts from
	 * thisBudget. Months in periods before the parent period use the Actual field and later months
	 * use the Bud field. The split follows this company's period code, and a missing parent period
	 * counts as 0.
	 */
	public String getFieldForOverBud()
	throws BfpException {
		int parentBudPeriod = Integer.parseInt(this.getParameter("budgetPeriod") == null ? "0" : this.getParameter("budgetPeriod"));
		List budSetVo = this.getBudSetInfo(this.getValueObject().getCompany());
		String field = "";
		if(budSetVo != null){
			int budPeriod = (Integer)budSetVo.get(4);
			// Yearly control counts all twelve budgets.
			if(budPeriod == 1){//按年控制
				field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud," +
				 		"sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud," +
				 		"tenMonthBud,elevenMonthBud,decMonthBud";
			}else if(budPeriod == 2){//按半年控制
				if(parentBudPeriod == 1){
					field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud," +
					 		"sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud," +
					 		"tenMonthBud,elevenMonthBud,decMonthBud";
				}else{
					// Half-year control with a parent period other than 1: months one to six use
					// actuals and seven to twelve use budgets.
					field = "oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual," +
					 		"fiveMonthActual,sixMonthActual,sevenMonthBud,eightMonthBud," +
					 		"nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
				}
			}else if (budPeriod == 3){//按季度控制
				// Quarter control: parent period 1 uses all budgets, 2 takes actuals for months
				// one to three, 3 for one to six, and any other value for one to nine.
				if(parentBudPeriod == 1){
					field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud," +
					 		"sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud," +
					 		"tenMonthBud,elevenMonthBud,decMonthBud";
				}else if(parentBudPeriod == 2){
					field = "oneMonthActual,twoMonthActual,threeMonthActual,fourMonthBud," +
					 		"fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud," +
					 		"tenMonthBud,elevenMonthBud,decMonthBud";
				}else if(parentBudPeriod == 3){
					field = "oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual," +
					 		"fiveMonthActual,sixMonthActual,sevenMonthBud,eightMonthBud," +
					 		"nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
				}else{
					field = "oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual," +
					 		"fiveMonthActual,sixMonthActual,sevenMonthActual,eightMonthActual," +
					 		"nineMonthActual,tenMonthBud,elevenMonthBud,decMonthBud";
				}
			}else if(budPeriod == 4){//按月控制
				String month = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
				String[] splitM = month.split(",");
				// Months before the parent period take Actual and the rest take Bud. Example:
				// parent period 4 gives oneMonthActual, twoMonthActual, threeMonthActual, then
				// fourMonthBud to decMonthBud; period 0 or 1 gives all budgets.
				for(int i = 0; i < 12; i ++){
					if(i < parentBudPeriod - 1){
						field += splitM[i]+"MonthActual,";
					}else{
						field += splitM[i]+"MonthBud,";
					}
				}
				if(field.length() > 0)
					field = field.substring(0,field.length() - 1);
				return field;
			}
		}
		// A period code outside 1 to 4, or missing settings, returns no fields.
		return field;
	}
	
	/**
	 * Exports a cached row list to an .xls file. It builds a title row, a header row from
	 * columns_name and one data row per cached map holding the values for columns_code. It then
	 * hands them to exportToExcel and passes the file name back as exportFilePath.
	 */
	public void exportToExcelFile()
	throws BfpException {

		try {
			String columns_code = this.getParameter("columns_code");
			String columns_name = this.getParameter("columns_name");
			String property = this.getParameter("property");
			// The target folder is the transferFileHome setting from the bfpweb properties, placed
			// under the web app's real root path.
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb")
			.getConfigProperty("bfp.transferFileHome");// 保存上传文件的路径
			String realPath = ServletActionContext.getServletContext().getRealPath(
			"/");
			// The file name joins the class code and the login number with underscores and ends in
			// _data.xls, so repeated exports by one login for one class reuse the same file.
			File excelFile = new File(new StringBuilder(String.valueOf(realPath))
			.append(templateFilePath).append(File.separator).append(
			this.getMClass().getCode()).append("_").append(getLoginNo()).append("_data.xls").toString());
			// The file is created ahead of time because exportToExcel rejects a path that is not
			// an existing regular file.
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			// Entry 0 of the export list is the sheet title: the class name, an underscore and the
			// current query scheme name.
			List exportData = new ArrayList();// 装入标题和数据.
			exportData.add(new StringBuilder(String.valueOf(this.getMClass()
			.getName())).append("_").append(
			this.getQueryMain().getCurrentScheme().getName()).toString());
			// 查询方案的标题
			this.getTableTitle(this.getQueryMain()
			.getCurrentScheme());
			String[] titles = null;
			// columns_name and columns_code must split into the same number of entries, since
			// exportToExcel checks every data row's length against the header.
			if (columns_name != null && !"".equals(columns_name)) {
				titles = columns_name.split(",");
			}
			String[] titles_code = null;
			if (columns_code != null && !"".equals(columns_code)) {
				titles_code = columns_code.split(",");
			}
			exportData.add(titles);
			// Fetches the row list cached by a tree handler, looked up by the voucher ID plus the
			// property parameter, e.g. deptCollectLine. If nothing is cached, only the title and
			// header are exported.
			List queryData = (List)this.getBfpActivityContext().get(new StringBuilder(String.valueOf(((GroupBudgetCollectVO)this.getValueObject()).getVoucherID())).append(property).toString());
			if (queryData != null && queryData.size() > 0) {
				for (int i = 0; i < queryData.size(); i++) {
					Map dataMap = (Map) queryData.get(i);
					List detailList = new ArrayList();
					// Values are taken in columns_code order, and absent keys add null, which
					// becomes an empty cell.
					if (titles_code != null && titles_code.length > 0) {
						for (int j = 0; j < titles_code.length; j++) {
							String title_code = titles_code[j];
							Object value = dataMap.get(title_code);
							if (value != null && !"".equals(value)) {
							detailList.add(value);
							} else {
								detailList.add(value);
							}
						}
					}
					exportData.add(detailList);
				}
			}
			// The sheet is named after the current query scheme.
			this.exportToExcel(this.getQueryMain().getCurrentScheme().getName(),
					exportData, excelFile);
			this.addInitData("exportFilePath", excelFile.getName());
		} 
		catch (IOException e) {
			// Failures creating or writing the file are printed to the console first.
			e.printStackTrace();
			// Rethrown with the IOException itself as the cause.
			throw new BfpException(e.getMessage(), e);
		}
	}
	
	/**
	 * Writes the shaped list into a single-sheet workbook. Entry 0 holds a String title, entry 1 a
	 * String[] header, and each later entry a List with exactly one value per header column.
	 */
	public void exportToExcel(String sheetName, List data, final File file)
	throws BfpException {
		// These argument checks run before the try block, so they surface as
		// IllegalArgumentException rather than BfpException.
		if (!file.isFile()) {
			throw new IllegalArgumentException(
			"The parameter file is not a normal File,may be it is a directory!");
		}
		if (data == null || data.size() <= 0)
			throw new IllegalArgumentException(
			"The parameter data is not null!");
		// Declared outside the try so the finally block can close a workbook left open by a
		// failure.
		WritableWorkbook wb = null;
		try { // 检验数据的结构是否正确.
			for (int i = 0; i < data.size(); i++) {
				// Shape check, read with && binding before ||: entry 0 must be a String, entry 1 a
				// String[], and every later entry a List whose size equals the header length. Any
				// other entry raises the BfpException, which the catch below wraps again.
				if ((i != 1)
						&& (i != 0 && data.get(i) instanceof List && ((List) data
						.get(i)).size() == ((String[]) data.get(1)).length)
						|| (i == 0 && data.get(0) instanceof String)
						|| (i == 1 && data.get(i) instanceof String[])) {
				} else {
					throw new BfpException("导出的数据结构不正确,或许列数和数据集的列数不一致！");
				}
			}
			/**************************** 处理数据 ************************************/
			System.out.println("exporting excel...");
			// Creates the workbook on the target file with one sheet at index 0.
			wb = Workbook.createWorkbook(file);
			WritableSheet ws = wb.createSheet(sheetName, 0);
			int count = data.size();
			// The column count comes from the header; data rows were already checked to match it.
			int colcount = ((String[]) data.get(1)).length;
			WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 12,
			WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
			Colour.BLACK);
			WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
			headerFormat.setAlignment(Alignment.CENTRE);
			WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 10,
			WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
			Colour.BLACK);
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(Alignment.CENTRE);
			WritableFont detFont = new WritableFont(WritableFont.ARIAL, 10,
			WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
			Colour.BLACK);
			WritableCellFormat detFormat = new WritableCellFormat(detFont);
			detFormat.setAlignment(Alignment.CENTRE);
			// These number formats differ only in pattern and alignment: doubles and BigDecimals
			// show two decimals, with BigDecimals aligned right, and integers show none.
			NumberFormat nf = new NumberFormat("0.00");
			WritableCellFormat doubleFormat = new WritableCellFormat(detFont,
			nf);
			doubleFormat.setAlignment(Alignment.CENTRE);
			// bigdecimal 也当成number处理
			NumberFormat bigdf = new NumberFormat("0.00");
			WritableCellFormat bigDecimalFormat = new WritableCellFormat(
			detFont, bigdf);
			bigDecimalFormat.setAlignment(Alignment.RIGHT);
			NumberFormat nfi = new NumberFormat("0");
			WritableCellFormat intFormat = new WritableCellFormat(detFont,
			nfi);
			intFormat.setAlignment(Alignment.CENTRE);
			DateFormat df = new DateFormat("yyyy-MM-dd");
			WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
			dateFormat.setAlignment(Alignment.CENTRE);
			DateFormat dtf = new DateFormat("yyyy-MM-dd HH:mm:ss");
			WritableCellFormat datetimeFormat = new WritableCellFormat(
			detFont, dtf);
			datetimeFormat.setAlignment(Alignment.CENTRE);
			WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
			WritableCellFormat normalFormat = new WritableCellFormat(
			NormalFont);
			normalFormat.setAlignment(Alignment.CENTRE);
			Label xlslabel = null;
			Object cellData = null;
			List dataList = null;
			// The title spans row 0 across every column, the header is row 1 and data starts at
			// row 2, so sheet row numbers equal list indices.
			ws.mergeCells(0, 0, colcount - 1, 0);
			ws.addCell(new Label(0, 0, data.get(0).toString(), headerFormat));
			// 设置表头.
			String titles[] = (String[]) data.get(1);
			for (int i = 0; i < titles.length; i++) {
				ws.addCell(new Label(i, 1, titles[i], titleFormat));
				// 此处设置列宽.
				switch (i) {
				// The first two columns are 20 characters wide and the rest 15.
				case 0:
					ws.setColumnView(i, 20);
					break;
				case 1:
					ws.setColumnView(i, 20);
					break;
				default:
					ws.setColumnView(i, 15);
				}
			} // 写入数据.
			// Each cell is typed by its Java class. The order of tests matters because Timestamp
			// extends Date and must be tested first.
			for (int i = 2; i < count; i++) {
				dataList = (List) data.get(i);
				for (int j = 0; j < colcount; j++) {
					// 此处应该分类型处理
					cellData = dataList.get(j);
					if (cellData != null) {
						if (cellData instanceof Timestamp) {
							// Dates and timestamps are shifted forward by 1000*60*60*8 =
							// 28,800,000 ms, that is eight hours, before writing.
							Timestamp datetime = new Timestamp(
									((Timestamp) cellData).getTime()
											+ 1000 * 60 * 60 * 8);
							ws.addCell(new DateTime(j, i, datetime,
									datetimeFormat));
						} else if (cellData instanceof Date) {
							Date date = new Date(
									((Date) cellData).getTime()
											+ 1000 * 60 * 60 * 8);
							DateTime dateTime = new DateTime(j, i,
									date, dateFormat);
							ws.addCell(dateTime);
						} else if (cellData instanceof Integer) {
							// Integer, Double and BigDecimal are written as numeric cells through
							// doubleValue; other Number types fall through to the text branch.
							jxl.write.Number number = new jxl.write.Number(
									j, i, ((Number) cellData)
											.doubleValue(),
									intFormat);
							ws.addCell(number);
						} else if (cellData instanceof Double) {
							jxl.write.Number number = new jxl.write.Number(
									j, i, ((Number) cellData)
											.doubleValue(),
									doubleFormat);
							ws.addCell(number);
						} else if (cellData instanceof BigDecimal) {
							jxl.write.Number number = new jxl.write.Number(
									j, i, ((Number) cellData)
											.doubleValue(),
									bigDecimalFormat);
							ws.addCell(number);
						} else if (cellData instanceof byte[]) {
							// Byte arrays and File values are placed as images spanning two
							// columns and three rows from the cell.
							WritableImage writableImage = new WritableImage(
									j, i, 2, 3, (byte[]) cellData);
							ws.addImage(writableImage);
						} else if (cellData instanceof File) {
							WritableImage writableImage = new WritableImage(
									j, i, 2, 3, (File) cellData);
							ws.addImage(writableImage);
						} else {
							// Anything else is written as its toString text.
							String txt = cellData.toString();
							xlslabel = new Label(j, i, txt, normalFormat);
							ws.addCell(xlslabel);
						}
					} else {
						// Null values become empty text cells, so every column of every row gets a
						// cell.
						xlslabel = new Label(j, i, "", normalFormat);
						ws.addCell(xlslabel);
					}
				}
			}
			// write must come before close, and setting wb to null afterwards stops the finally
			// block from closing it a second time.
			wb.write();
			wb.close();
			wb = null;
		} catch (Exception e) {
			e.printStackTrace();
			// A FileNotFoundException also gets a console notice asking for the open file to be
			// closed first.
			if (e instanceof FileNotFoundException) {
				System.out.println("导出文件已打开，关闭后才能重新导出。");
			}
			// The caught exception is passed on as the cause, including a BfpException raised here
			// from the shape check.
			throw new BfpException(e.getMessage(), e);
		} finally {
			// Reached with a non-null workbook only after a failure; errors while closing here are
			// printed and ignored.
			if (wb != null) {
				try {
					wb.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		System.out.println("exported excel.");
	}
	
	/**
	 * For the collectProjects component, stores a fixed custom where fragment under
	 * promptParamCustomWhere in place of the parent's handling; other components use the parent.
	 */
	public void setQeruySchemeParam()
			throws BfpException {
		this.setUiEvent(true);
		String component = this.getParameter("component");
		if("collectProjects".equals(component)){
			this.getBfpActivityContext().put("promptParamCustomWhere", " or 1=1");
		}else{
			super.setQeruySchemeParam();
		}
		
		// returnValue is true on every path that gets this far.
		this.addInitData("returnValue", "true");
	}
}
