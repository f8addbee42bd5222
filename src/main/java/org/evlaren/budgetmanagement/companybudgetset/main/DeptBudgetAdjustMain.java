/*
 * Drives the department budget adjustment document: it fills header defaults, rebuilds the
 * document's lines as an account tree and answers the page's requests. The tree is keyed by each
 * account's struId, where a child's struId is its parent's plus four characters. The builders
 * recurse level by level on that rule, fill leaves from maps keyed by account oid plus field name,
 * and give each parent the sums of its children. Values move between lines, maps and JSON text by
 * reflection over the paired METHODS and FIELDS lists. The isDeptChange flag links changeDept and
 * getDept to the next initTreeList.
 */
package org.evlaren.budgetmanagement.companybudgetset.main;

import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.DecimalFormat;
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

import org.evlaren.budgetmanagement.common.util.IBudgetDataCommon;
import org.evlaren.budgetmanagement.companybudgetset.vo.DeptBudgetSetLineVO;
import org.evlaren.budgetmanagement.companybudgetset.vo.DeptBudgetSetVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * 部门预算模型主处理类
 */
public class DeptBudgetAdjustMain extends HdVoucherMain implements IDeptBudgetAdjustMain {
	/**
	 * Property suffixes from which getter and setter names are built by reflection, such as
	 * getThisBudget or setOneMonthBalance. Position i here pairs with position i in FIELDS, so
	 * both lists must keep the same order and length. Every loop that walks them indexes both with
	 * the same i, and the totals arrays are sized from this list.
	 */
	private final String METHODS = "LastActual,OldThisBudget,ThisActual,AdjustBudget,AdjustAmount,ThisBudget,CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance";
	/**
	 * Map keys and JSON names for the same properties, in METHODS order: each entry is the METHODS
	 * suffix at that position with a lower-case first letter. getDataMap fills these keys,
	 * setBudgetData reads them and the JSON writers use them as names.
	 */
	private final String FIELDS = "lastActual,oldThisBudget,thisActual,adjustBudget,adjustAmount,thisBudget,compareAmount,thisOver,firstOldBud,firstAdjBud,firstAdjOver,firstHalfYearBud,firstCmpOver,firstHalfYearActual,firstHalfYearOver,oneQuarterOldBud,oneQuarterAdjBud,oneQuarterAdjOver,oneQuarterBud,oneQuarterCmpOver,oneQuarterActual,oneQuarterBalance,oneMonthOldBud,oneMonthAdjBud,oneMonthAdjOver,oneMonthBud,oneMonthCmpOver,oneMonthActual,oneMonthBalance,twoMonthOldBud,twoMonthAdjBud,twoMonthAdjOver,twoMonthBud,twoMonthCmpOver,twoMonthActual,twoMonthBalance,threeMonthOldBud,threeMonthAdjBud,threeMonthAdjOver,threeMonthBud,threeMonthCmpOver,threeMonthActual,threeMonthBalance,twoQuarterOldBud,twoQuarterAdjBud,twoQuarterAdjOver,twoQuarterBud,twoQuarterCmpOver,twoQuarterActual,twoQuarterBalance,fourMonthOldBud,fourMonthAdjBud,fourMonthAdjOver,fourMonthBud,fourMonthCmpOver,fourMonthActual,fourMonthBalance,fiveMonthOldBud,fiveMonthAdjBud,fiveMonthAdjOver,fiveMonthBud,fiveMonthCmpOver,fiveMonthActual,fiveMonthBalance,sixMonthOldBud,sixMonthAdjBud,sixMonthAdjOver,sixMonthBud,sixMonthCmpOver,sixMonthActual,sixMonthBalance,lastOldBud,lastAdjBud,lastAdjOver,lastHalfYearBud,lastCmpOver,lastHalfYearActual,lastHalfYearOver,threeQuarterOldBud,threeQuarterAdjBud,threeQuarterAdjOver,threeQuarterBud,threeQuarterCmpOver,threeQuarterActual,threeQuarterBalance,sevenMonthOldBud,sevenMonthAdjBud,sevenMonthAdjOver,sevenMonthBud,sevenMonthCmpOver,sevenMonthActual,sevenMonthBalance,eightMonthOldBud,eightMonthAdjBud,eightMonthAdjOver,eightMonthBud,eightMonthCmpOver,eightMonthActual,eightMonthBalance,nineMonthOldBud,nineMonthAdjBud,nineMonthAdjOver,nineMonthBud,nineMonthCmpOver,nineMonthActual,nineMonthBalance,fourQuarterOldBud,fourQuarterAdjBud,fourQuarterAdjOver,fourQuarterBud,fourQuarterCmpOver,fourQuarterActual,fourQuarterBalance,tenMonthOldBud,tenMonthAdjBud,tenMonthAdjOver,tenMonthBud,tenMonthCmpOver,tenMonthActual,tenMonthBalance,elevenMonthOldBud,elevenMonthAdjBud,elevenMonthAdjOver,elevenMonthBud,elevenMonthCmpOver,elevenMonthActual,elevenMonthBalance,decMonthOldBud,decMonthAdjBud,decMonthAdjOver,decMonthBud,decMonthCmpOver,decMonthActual,decMonthBalance";
	/**
	 * The year budget plus each month's budget and adjusted budget. getTreeData carries the same
	 * names as an inline list instead of reading this constant, so editing this constant alone
	 * does not change what it copies.
	 */
	private final String MODIFYMETHODS = "ThisBudget,OneMonthBud,OneMonthAdjBud,TwoMonthBud,TwoMonthAdjBud,ThreeMonthBud,ThreeMonthAdjBud,FourMonthBud,FourMonthAdjBud,FiveMonthBud,FiveMonthAdjBud,SixMonthBud,SixMonthAdjBud,SevenMonthBud,SevenMonthAdjBud,EightMonthBud,EightMonthAdjBud,NineMonthBud,NineMonthAdjBud,TenMonthBud,TenMonthAdjBud,ElevenMonthBud,ElevenMonthAdjBud,DecMonthBud,DecMonthAdjBud";
	/**
	 * Lower-case keys matching MODIFYMETHODS by position. getTreeData uses an identical inline
	 * list rather than this constant.
	 */
	private final String MODIFYFIELDS = "thisBudget,oneMonthBud,oneMonthAdjBud,twoMonthBud,twoMonthAdjBud,threeMonthBud,threeMonthAdjBud,fourMonthBud,fourMonthAdjBud,fiveMonthBud,fiveMonthAdjBud,sixMonthBud,sixMonthAdjBud,sevenMonthBud,sevenMonthAdjBud,eightMonthBud,eightMonthAdjBud,nineMonthBud,nineMonthAdjBud,tenMonthBud,tenMonthAdjBud,elevenMonthBud,elevenMonthAdjBud,decMonthBud,decMonthAdjBud";
	/**
	 * The year budget and the twelve monthly budgets. genernatorLineData removes these keys from
	 * fetched data using its own identical inline list, so new lines start them at zero once
	 * getDataMap fills in missing keys.
	 */
	private final String ADJFIELDS = "thisBudget,oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
	/**
	 * Keys that getTreeData reads for a leaf from the per-account data map, where each key is the
	 * account oid plus the field name; the same list appears inline there. It covers last-year
	 * actuals, the adjustment base, monthly adjusted budgets, monthly actuals, and the old-budget
	 * and comparison figures.
	 */
	private final String PREADJFIELDS = "lastActual,adjustBudget,oneMonthAdjBud,twoMonthAdjBud,threeMonthAdjBud,fourMonthAdjBud,fiveMonthAdjBud,sixMonthAdjBud,sevenMonthAdjBud,eightMonthAdjBud,nineMonthAdjBud,tenMonthAdjBud,elevenMonthAdjBud,decMonthAdjBud"
			+ ",oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,fiveMonthActual,sixMonthActual,sevenMonthActual,eightMonthActual,nineMonthActual,tenMonthActual,elevenMonthActual,decMonthActual"
			+ ",oldThisBudget,oneMonthOldBud,twoMonthOldBud,threeMonthOldBud,fourMonthOldBud,fiveMonthOldBud,sixMonthOldBud,sevenMonthOldBud,eightMonthOldBud,nineMonthOldBud,tenMonthOldBud,elevenMonthOldBud,decMonthOldBud,firstOldBud,firstCmpOver,oneQuarterOldBud,oneQuarterCmpOver,oneMonthCmpOver,twoMonthCmpOver,threeMonthCmpOver"
			+ ",twoQuarterOldBud,twoQuarterCmpOver,fourMonthCmpOver,fiveMonthCmpOver,sixMonthCmpOver,lastOldBud,lastCmpOver,threeQuarterOldBud,threeQuarterCmpOver,sevenMonthCmpOver,eightMonthCmpOver,nineMonthCmpOver"
			+ ",fourQuarterOldBud,fourQuarterCmpOver,tenMonthCmpOver,elevenMonthCmpOver,decMonthCmpOver";
	public DeptBudgetAdjustMain() {
		super();
	}

	/**
	 * getDetailProperty 方法用于取明细类在业务类中的属性名
	 * @return String
	 */
	public String getDetailProperty() {
		// Name of the detail collection on DeptBudgetSetVO. The same literal is passed to getLine,
		// addLine and addInitData elsewhere in this class, so a rename has to be made in those
		// places too.
		return "deptBudgetSetLine";
	}

	/**
	 * create 初始化值对象后设置默认值。
	 *
	 * @throws BfpException
	 */
	public void create() throws BfpException {
		// The base class builds the value object first. setDefaultValue then reads that object
		// through getValueObject, so the two calls must run in this order.
		super.create();
		setDefaultValue();
	}

	@Override
	public void initialData() throws BfpException {
		super.initialData();
		// When an existing document is edited, the duty-department choices come from the saved
		// gestor rather than from the logged-in user, and the saved department is sent as the
		// page's initial choice. getDeptByGestor does not clear the department during this action.
		if(getAction().getCode().equals("modify")){
			DeptBudgetSetVO vo = (DeptBudgetSetVO)getCurrentValueObject();
			getDeptByGestor(vo.getGestor());
			addInitData("dutyDept", vo.getDutyDept());
		}
	}
	/**
	 * execAction 根据不同的功能指令进行不同的数据操作。
	 *
	 * @param action org.evlaren.metadata.core.MAction
	 * @throws BfpException
	 */
	public void execAction(MAction action) throws BfpException {
		// For the query actions, any customWhere left by find is dropped. A filter on versionNum
		// above 10 is stored in the main context under the login number plus the activitycode
		// parameter, and it is in place before super.execAction runs.
		if("commonQuery".equals(action.getCode())||"queryData".equals(action.getCode())||"viewScheme".equals(action.getCode())){
			getBfpActivityContext().remove("customWhere");
			String condition = " and DeptBudgetSetVO.versionNum > 10";
			getBfpMainContext().getContext(getLoginNo()+ getParameter("activitycode")).put("paramCustomWhere", condition);

		}
		super.execAction(action);
		// After the base handling, initialDetail tells the page which detail property it edits.
		// changeCompany reruns the defaults so that gestor, year, period and version follow the
		// newly chosen company.
		if("initialDetail".equals(action.getCode())){
			addInitData("property", "deptBudgetSetLine");
		}else if("changeCompany".equals(action.getCode())){
			setDefaultValue();
		}
	}
	
	
	/**
	 * Fills header defaults for a new document. Creator and time come from the current user. Base
	 * settings are looked up first by company; when there are none, they are looked up by company
	 * and the user's own department, and the duty department is set to that department. When a
	 * base document is found, its gestor, budget year and period are copied. The version is then
	 * computed, and the user's department is sent as the initial duty department.
	 */
	private void setDefaultValue() throws BfpException{
		DeptBudgetSetVO vo = (DeptBudgetSetVO)getValueObject();
		StaffVO staff = getUser().getStaff();
		vo.setCreator(getUser());
		vo.setCreateTime(new Timestamp(System.currentTimeMillis()));
		//设置部门的默认值
		getDeptByGestor(staff);
		DeptBudgetSetVO deptSetVo = getDeptSetVOByCmp(vo.getCompany());
		if(deptSetVo == null){// 没有预算基础设置
			deptSetVo = getDeptSetVOByDept(vo.getCompany(),staff.getDepartment());
			vo.setDutyDept(getUser().getStaff().getDepartment());
		}
		if(deptSetVo != null){//预算已设置
			vo.setGestor(deptSetVo.getGestor());
			vo.setBudgetYear(deptSetVo.getBudgetYear());
			vo.setBudgetPeriod(deptSetVo.getBudgetPeriod());
		}
		//取当前版本号
		getOldVersionNo();
		addInitData("dutyDept", getUser().getStaff().getDepartment());
	}
	
	/**
	 * getExecActionResult 根据MAction指定的功能指令返回调用view页面名。
	 *
	 * @param action org.evlaren.metadata.core.MAction
	 * @return String
	 */
	public String getExecActionResult(MAction action) {
		// Actions that answer through the response writer, and updateData, which only changes the
		// value object, render no view. For initialDetail, the information variant is chosen when
		// showInformation is "true". Every other action uses the base mapping.
		if ("initTreeList".equals(action.getCode())|| "initialLine".equals(action.getCode())||"checkIsEdit".equals(action.getCode())
				||"getCalField".equals(action.getCode())||"getVisibleField".equals(action.getCode())||"checkBigYearBud".equals(action.getCode())) {
			return "none";
		} else if("updateData".equals(action.getCode())){
			return "none";
		}
		else if("showInformation".equals(action.getCode())){
			return "information";
		}else if(action.getCode().equals("initialDetail")){
			if("true".equals(getParameter("showInformation"))){
				return "mntDetailInitialInformation";
			}
			return "mntDetailInitial";
		}else if("getDept".equals(action.getCode())){
			return "mntInput";
		}else {
			return super.getExecActionResult(action);

		}
	}
	/**
	 * Asks the control service for the company-level department budget settings document. A null
	 * result means no base settings, and callers branch on that.
	 */
	public DeptBudgetSetVO getDeptSetVOByCmp(CompanyVO cmpVo) throws BfpException{
		List paramList = new ArrayList();
		/*输入参数*/
		ServiceParam param = new ServiceParam();
		param.setParam(cmpVo);
		param.setParamType(CompanyVO.class);
		paramList.add(param);
		DeptBudgetSetVO deptSetVo = (DeptBudgetSetVO)InvokeCtrlService("findDeptSetVOByCmp",paramList);
		return deptSetVo;
	}
	/**
	 * The same lookup narrowed to one department. Each ServiceParam carries both a value and its
	 * declared type, and the parameters are added company first, then department.
	 */
	public DeptBudgetSetVO getDeptSetVOByDept(CompanyVO cmpVo,DepartmentVO deptVo) throws BfpException{
		List paramList = new ArrayList();
		/*输入参数*/
		ServiceParam param = new ServiceParam();
		param.setParam(cmpVo);
		param.setParamType(CompanyVO.class);
		paramList.add(param);
		//取dept
		param = new ServiceParam();
		param.setParam(deptVo);
		param.setParamType(DepartmentVO.class);
		paramList.add(param);
		DeptBudgetSetVO deptSetVo = (DeptBudgetSetVO)InvokeCtrlService("findDeptSetVOByDept",paramList);
		return deptSetVo;
	}

	/**
	 * Loads every department linked to the staff member, or uses an empty list when staff is null,
	 * and publishes the list as dutyDeptList. Outside the modify action, a duty department missing
	 * from that list is cleared and isDeptChange is set in the activity context. initTreeList and
	 * getDept read that flag later. Membership is tested with the departments' equals.
	 */
	public void getDeptByGestor(StaffVO staff) throws BfpException{
		List<DepartmentVO> dutyDeptList = new ArrayList<DepartmentVO>();
		if(staff != null){
			List paramList = new ArrayList();
			/*输入参数*/
			ServiceParam param = new ServiceParam();
			param.setParam(staff);
			param.setParamType(StaffVO.class);
			paramList.add(param);
			dutyDeptList = (List)InvokeCtrlService("findAllDeptByStaff",paramList);
		}
		addInitData("dutyDeptList", dutyDeptList);
		if(!getAction().getCode().equals("modify")){
			DeptBudgetSetVO vo = (DeptBudgetSetVO)getValueObject();
			if(vo.getDutyDept()!=null&&!dutyDeptList.contains(vo.getDutyDept())){
				vo.setDutyDept(null);
				getBfpActivityContext().put("isDeptChange", true);
			}
		}
	}

	
	/**
	 * Removes the line whose oid is the request parameter, along with its descendants and any
	 * ancestors left without children. The page gets back the oid of the topmost node removed, so
	 * it can drop that node from the client tree. If no line matches, the parameter is echoed back
	 * unchanged.
	 */
	public void removeNode(){
		setUiEvent(true);
		String oid = getParameter("oid"); 
		IHdVO hdVO = (IHdVO)getValueObject();
		DeptBudgetSetLineVO curVO = null;
		String struid = "";
		Collection<DeptBudgetSetLineVO> lines = (Collection<DeptBudgetSetLineVO>)hdVO.getLine(getCurrentProperty());
		if(lines!=null&&lines.size()>0){
			Iterator iterator = lines.iterator();
			while(iterator.hasNext()){
				DeptBudgetSetLineVO line =(DeptBudgetSetLineVO) iterator.next();
				if(line.getOid().equals(oid)){
					curVO = line;
					break;
				}
			}
		}
		if(curVO!=null){
			struid = curVO.getAcctOid().getStruId();
			// The node is taken out before findParentNode runs, so the sibling checks no longer
			// count it.
			lines.remove(curVO);
			removeChilds(lines,struid);
			// Ancestors are only collected during the walk and are removed afterwards, so lines is
			// not changed while findParentNode is still iterating over it.
			List<DeptBudgetSetLineVO> tempList = new ArrayList<DeptBudgetSetLineVO>();
			oid = findParentNode(lines,tempList,curVO,oid);
			if(tempList!=null&&tempList.size()>0){
				for(DeptBudgetSetLineVO temp:tempList){
					lines.remove(temp);
				}
			}
		}
		addInitData("returnValue", oid);
	}
	
	private void removeChilds(Collection<DeptBudgetSetLineVO> lines,String struid){
		List<DeptBudgetSetLineVO> list = new ArrayList<DeptBudgetSetLineVO>();
		CmpAndProAccountLineVO acctVo = null;
		for(DeptBudgetSetLineVO line:lines){
			acctVo = line.getAcctOid();
			if(acctVo.getStruId().length()>struid.length()){
				if(acctVo.getStruId().startsWith(struid)){
					list.add(line);
				}
			}
		}
		if(list!=null&&list.size()>0){
			for(DeptBudgetSetLineVO simpleTree:list){
				lines.remove(simpleTree);
			}
		}
	}
	
	/**
	 * Walks upward from curVo. A line is its parent when its struId is four characters shorter and
	 * is a prefix of curVo's. If that parent has no child other than curVo, it is queued in
	 * tempList, its oid becomes the result and the walk continues from it; otherwise the walk
	 * stops. Example: removing 000100020003, whose ancestors 00010002 and 0001 each have only that
	 * one child, queues both and returns the oid of 0001.
	 */
	private String findParentNode(Collection<DeptBudgetSetLineVO> lines,List<DeptBudgetSetLineVO> tempList,DeptBudgetSetLineVO curVo,String oid){
		CmpAndProAccountLineVO acctVo = null;
		String struid = curVo.getAcctOid().getStruId();
		boolean isDelete = true;
		for(DeptBudgetSetLineVO line:lines){
			acctVo = line.getAcctOid();
			if(acctVo.getStruId().length()+4==struid.length()
					&&struid.substring(0, acctVo.getStruId().length()).equals(acctVo.getStruId())){
				// Looks for any other child of that parent: a line four characters longer than the
				// parent, with the parent's struId as its prefix, that is not curVo itself.
				for(DeptBudgetSetLineVO lineVo:lines){
					if(lineVo.getAcctOid().getStruId().length()-4==acctVo.getStruId().length()
							&&lineVo.getAcctOid().getStruId().substring(0, acctVo.getStruId().length()).equals(acctVo.getStruId())){
						if(!lineVo.getOid().equals(curVo.getOid())){
							isDelete = false;
							break;
						}
					}
				}
				if(!isDelete){
					break;
				}
				oid = line.getOid();
				tempList.add(line);
				oid = findParentNode(lines, tempList, line, oid);
			}
		}
		return oid;
	}
	
	/**
	 * 取得各个部门最新的版本号，进行版本+1
	 * @throws BfpException
	 */
	private void getOldVersionNo() throws BfpException{
		// Finds the document in force (status 3) for this document and sets the new version to its
		// versionNum plus one. When no such document exists, the version fields keep their current
		// values.
		DeptBudgetSetVO newVO = (DeptBudgetSetVO)getValueObject();
		//是否有已生效的单据
		DeptBudgetSetVO deptSetVo = getDeptSetInfoByStatus(newVO,(short)3);
		
		if(deptSetVo!=null){//有已生效单据
			int version = deptSetVo.getVersionNum() + 1;
			String versionStr = version+"";
			// replaceAll with an empty pattern puts a dot before each character and one at the
			// end, and the substring then trims the outer dots. Example: version 12 gives ".1.2.",
			// then "1.2", stored as "v 1.2"; version 9 gives "v 9".
			versionStr = versionStr.replaceAll("", ".");
			versionStr = versionStr.substring(1,versionStr.length()-1);
			versionStr = "v "+versionStr;
			newVO.setVersionNum(version);
			newVO.setVersion(versionStr);
		}
	}
	
	/**
	 * Rebuilds the adjustment lines and answers the page with the tree as text. If the document
	 * already holds lines, their budget amounts are carried over and the other figures come from
	 * this document's saved data. Otherwise the lines come from the base settings document for the
	 * department or company, and the amounts come from budget statistics. In both cases each line
	 * is recreated with a new oid and status 1 and attached to the document, and root nodes are
	 * written with their children nested.
	 */
	public void initTreeList() throws BfpException{
		StringBuffer handlers = new StringBuffer("[");
		String dutyDept = getParameter("dutyDept")==null?"":getParameter("dutyDept");
		// A missing budgetYear becomes 0. A value that is not numeric throws
		// NumberFormatException.
		int budgetYear = Integer.parseInt(getParameter("budgetYear")==null?"0":getParameter("budgetYear")); 
		DeptBudgetSetVO parent = (DeptBudgetSetVO)getValueObject();
		Collection<DeptBudgetSetLineVO> lineVos = parent.getDeptBudgetSetLine();
		// Old lines are cleared before the rebuild: lines this class created (status 1) are
		// dropped and the rest are marked 3.
		if(lineVos!=null&&lineVos.size()>0){
			removeAllDetail(parent);
		}
		// A department change flagged by getDeptByGestor or changeDept forces the base-data branch
		// below. The flag is reset here, so only this one rebuild is affected.
		boolean isDeptChange = getBfpActivityContext().get("isDeptChange")==null?false:(Boolean)getBfpActivityContext().get("isDeptChange");
		if(isDeptChange){//如果单据的部门变化，则重新加载
			lineVos = null;
			getBfpActivityContext().put("isDeptChange", false);
		}
		
		String overField = getFieldForOverBud();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(parent);
		param.setParamType(DeptBudgetSetVO.class);
		paramList.add(param);
		//取上期的数据
		Map<String,BigDecimal> oldDataMap = (Map<String,BigDecimal>)InvokeCtrlService("findBeginDeptSetLineVo",paramList);
		
		if(lineVos!=null&&lineVos.size()>0){//如果已加载单据明细，直接填充，否则重新调用
			//单据明细排序
			lineVos = (Collection<DeptBudgetSetLineVO>)sortTreeDatas(new ArrayList(lineVos),new Comparator(){
				public int compare(Object o1, Object o2) {
					return ((DeptBudgetSetLineVO)o1).getAcctOid().getStruId().compareTo(((DeptBudgetSetLineVO)o2).getAcctOid().getStruId());
				}
			});
			paramList = new ArrayList();
			param = new ServiceParam();
			param.setParam(parent);
			param.setParamType(DeptBudgetSetVO.class);
			paramList.add(param);
			// Saved figures for this document, keyed by account oid plus field name, in the form
			// getTreeData reads them.
			Map<String,BigDecimal> dataMap = (Map<String,BigDecimal>)InvokeCtrlService("findDeptSetLineVoByVerion",paramList);
			dataMap.putAll(oldDataMap);
			List<DeptBudgetSetLineVO> _tempList = new ArrayList<DeptBudgetSetLineVO>();
			getTreeData(new ArrayList(lineVos), _tempList, dutyDept, budgetYear, "", "", overField,dataMap);
			for(DeptBudgetSetLineVO lineVo:_tempList){
				lineVo.setParent(parent);
				// Only root accounts, whose struId has four characters, open an object here.
				// parseChileNode nests their descendants, and when it has written any, the
				// trailing comma is removed before the closing bracket.
				if(lineVo.getAcctOid().getStruId().length()==4){
					handlers.append(parseTreeToOpenNode(lineVo));
					handlers.append(",children:[");
					if(!lineVo.getAcctOid().isLeaf()){
						if(parseChileNode(handlers,_tempList,lineVo.getAcctOid().getStruId())){
							handlers.deleteCharAt(handlers.length()-1);
						}
					}
					handlers.append("]},");
				}
				// Every rebuilt line joins the document's detail collection, whether or not it is
				// a root.
				parent.addLine("deptBudgetSetLine", lineVo);
			}
			// Drops the comma after the last root object.
			handlers.deleteCharAt(handlers.length()-1);
		}else{
			DeptBudgetSetVO deptSetVo = null;
			// A non-empty dutyDept parameter selects the settings of the document's own duty
			// department; otherwise the company-level settings are used. When no settings are
			// found, no lines are built and the reply is "[]".
			if(dutyDept!=null&&!"".equals(dutyDept)){//是否复制某个部门的预算
				deptSetVo = getDeptSetVOByDept(parent.getCompany(),parent.getDutyDept());
			}else{//否则取某公司级预算
				deptSetVo = getDeptSetVOByCmp(parent.getCompany());
			}
			if(deptSetVo!=null){
				//取相同部门的预算数据
				Collection<DeptBudgetSetLineVO> oldLineVo = deptSetVo.getDeptBudgetSetLine();
				oldLineVo = (Collection<DeptBudgetSetLineVO>)sortTreeDatas(new ArrayList(oldLineVo),new Comparator(){
					public int compare(Object o1, Object o2) {
						return ((DeptBudgetSetLineVO)o1).getAcctOid().getStruId().compareTo(((DeptBudgetSetLineVO)o2).getAcctOid().getStruId());
					}
				});
				//重新填充所有数据
				IBudgetDataCommon budgetData = (IBudgetDataCommon)BeanFactoryUtil._singleton().getBean("budgetDataCommon");
				Map<String,BigDecimal> dataMap = budgetData.getDeptBudgetData(budgetYear, dutyDept, parent.getCompany().getOid());
				dataMap.putAll(oldDataMap);
				List<DeptBudgetSetLineVO> _tempList = new ArrayList<DeptBudgetSetLineVO>();
				loadTreeData(new ArrayList(oldLineVo),_tempList,dutyDept,budgetYear,"","",overField,dataMap);
				for(DeptBudgetSetLineVO lineVo:_tempList){
					lineVo.setParent(parent);
					if(lineVo.getAcctOid().getStruId().length()==4){
						handlers.append(parseTreeToOpenNode(lineVo));
						handlers.append(",children:[");
						if(!lineVo.getAcctOid().isLeaf() && parseChileNode(handlers,_tempList,lineVo.getAcctOid().getStruId())){
							handlers.deleteCharAt(handlers.length()-1);
						}
						handlers.append("]},");
					}
					parent.addLine("deptBudgetSetLine", lineVo);
				}
				handlers.deleteCharAt(handlers.length()-1);
			}
			
		}
		// The reply is written as text/html in GBK. An IOException is only printed, so in that
		// case the page receives no usable tree.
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
	 * Adds the accounts chosen on the page, given as the comma-separated oids parameter, to the
	 * document. Lines with status 3 are set aside unchanged and the rest form the working list.
	 * Accounts already present are skipped, new lines are generated for the others and parent
	 * totals are recomputed. The document's lines are then replaced by the kept lines plus the
	 * rebuilt tree, which is also written to the response.
	 */
	public void initialLine() throws BfpException{
		StringBuffer handlers = new StringBuffer("[");
		Set lineList = new HashSet();
		String dutyDept = getParameter("dutyDept")==null?"":getParameter("dutyDept");
		int budgetYear = Integer.parseInt(getParameter("budgetYear")==null?"0":getParameter("budgetYear")); 
		DeptBudgetSetVO parent = (DeptBudgetSetVO)getValueObject();
		Collection<DeptBudgetSetLineVO> lines = parent.getDeptBudgetSetLine();
		String oids = getParameter("oids")==null?"":getParameter("oids");
		String[] oidSplit = oids.split(",");
		// The quoted oid list for the service starts with an empty literal, so it is never empty,
		// and each oid has its single quotes doubled. Example: oids "a,b" with no current lines
		// gives "'','a','b'" once the trailing comma is cut; when every oid is already present,
		// the list is just "''".
		String oidList = "'',";
		List<DeptBudgetSetLineVO> _tempList = new ArrayList<DeptBudgetSetLineVO>();
		if(lines!=null&&lines.size()>0){
			// Lines marked 3 stay on the document but are not part of the rebuilt tree.
			for(DeptBudgetSetLineVO line:lines){
				if(line.getOprStatus()==3){
					lineList.add(line);
				}else{
					_tempList.add(line);
				}
			}
		}
		boolean isEqual = false;
		if(oidSplit!=null&&oidSplit.length>0){
			for(String oid:oidSplit){
				if(lines!=null&&lines.size()>0){
					isEqual = false;
					for(DeptBudgetSetLineVO line:_tempList){
						// The requested oid is compared with each working line's account oid, not
						// with the line's own oid.
						if(oid.equals(line.getAcctOid().getOid())){
							isEqual = true;
							break;
						}
					}
					if(!isEqual){
						oidList +="'"+oid.replace("'", "''")+"',";
					}
				}else{
					oidList +="'"+oid.replace("'", "''")+"',";
				}
			}
		}
		if(oidList.length()>0){
			oidList = oidList.substring(0,oidList.length()-1);
		}
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(oidList);
		param.setParamType(String.class);
		paramList.add(param);
		// Account lines for the requested oids. genernatorLineData starts from the empty struId
		// and walks down from the root level, so it visits only those accounts whose ancestors are
		// also in this result.
		List<CmpAndProAccountLineVO> cmpList = (List<CmpAndProAccountLineVO>)InvokeCtrlService("findCmpAccountByOids",paramList);
		List<DeptBudgetSetLineVO> tempLineList = new ArrayList<DeptBudgetSetLineVO>();
		if(cmpList!=null&&cmpList.size()>0){
			String overField = getFieldForOverBud();
			genernatorLineData(cmpList,_tempList,dutyDept,budgetYear,"","",overField);
		}
		// Recomputes every non-leaf from its children and collects the reachable lines in
		// parent-before-child order into tempLineList.
		caculateParentData(_tempList,tempLineList,"","");
		tempLineList = (List<DeptBudgetSetLineVO>)sortTreeDatas(tempLineList,new Comparator(){
			public int compare(Object o1, Object o2) {
				return ((DeptBudgetSetLineVO)o1).getAcctOid().getStruId().compareTo(((DeptBudgetSetLineVO)o2).getAcctOid().getStruId());
			}
		});
		// The document's collection is replaced only when there are rebuilt lines. With none, the
		// document keeps its previous lines and the reply is "[]".
		if(tempLineList!=null&&tempLineList.size()>0){
			for(DeptBudgetSetLineVO lineVo:tempLineList){
				lineVo.setParent(parent);
				lineList.add(lineVo);
				if( lineVo.getAcctOid().getStruId().length()==4){
					handlers.append(parseTreeToOpenNode(lineVo));
					handlers.append(",children:[");
					// Children are looked up in the working list, and the order of that list sets
					// the order in which children appear in the reply.
					if(!lineVo.getAcctOid().isLeaf() && parseChileNode(handlers,_tempList,lineVo.getAcctOid().getStruId())){
						handlers.deleteCharAt(handlers.length()-1);
					}
					handlers.append("]},");
				}
			}
			handlers.deleteCharAt(handlers.length()-1);
			parent.setDeptBudgetSetLine(lineList);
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
	 * 对列表数据进行排序
	 * 
	 * @param treeDatas
	 * @param compare
	 * @return
	 */
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		if (treeDatas == null) {
			return treeDatas;
		}
		// Sorts in place and returns the same list object that was passed in.
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}
	
	/**
	 * Creates lines for the account subtree under struid. An account already represented in lines
	 * is reused. Otherwise a new detail object is added with a fresh oid, the account's code and
	 * name, and parentOid. A leaf gets amounts from budget statistics for the year and department
	 * plus last year's actuals. A non-leaf recurses with its own struId and line oid. Parent
	 * amounts are left for caculateParentData to compute.
	 */
	private void genernatorLineData(Collection<CmpAndProAccountLineVO> cmpLines,List<DeptBudgetSetLineVO> lines,String dutyDept,int budgetYear,String struid,String parentOid,String overField) throws BfpException{
		if(cmpLines!=null&&cmpLines.size()>0){
			for(CmpAndProAccountLineVO treeVO:cmpLines){
				// A direct child of struid is exactly four characters longer and has struid as its
				// prefix. Example: under 0001, 00010002 matches but 000100020003 does not.
				if(treeVO.getStruId().length()-4==struid.length()
						&&treeVO.getStruId().substring(0, struid.length()).equals(struid)){
					boolean isEqual = false;
					DeptBudgetSetLineVO line = null;
					for(DeptBudgetSetLineVO lineVo:lines){
						if(lineVo.getAcctOid().getOid().equals(treeVO.getOid())){
							line = lineVo;
							isEqual = true;
							break;
						}
					}
					if(!isEqual){
						line = (DeptBudgetSetLineVO) super.createNewDetailValueObject();
						line.setOid(ObjectIdGenerator.generateId(getConnection()));
						line.setAcctOid(treeVO);
						line.setAcctCode(treeVO.getCode());
						line.setAcctName(treeVO.getName());
						line.setParentId(parentOid);
						lines.add(line);
					}
					if(treeVO.isLeaf()){//已加载的新增预算项目，需要取当前期间的预算数据
						IBudgetDataCommon budgetData = (IBudgetDataCommon)BeanFactoryUtil._singleton().getBean("budgetDataCommon");
						Map<String,BigDecimal> dataMap = budgetData.getBudgetData(budgetYear, dutyDept, treeVO.getOid());
						// Last year's actuals are merged over the current figures, so on a shared
						// key the previous year's value wins.
						Map<String,BigDecimal> lastMap = budgetData.getLastActual(budgetYear-1, dutyDept, treeVO.getOid());
						dataMap.putAll(lastMap);
						// Planned amounts are removed so that getDataMap treats them as zero. A
						// newly added account therefore starts with no monthly budget, and its
						// thisBudget is recomputed as 0.
						String[] field ="thisBudget,oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud".split(",");
						for(int i=0;i<field.length;i++){
							dataMap.remove(field[i]);
						}
						setBudgetData(line,dataMap,overField);
					}else{//非末级，递归生成下级明细，本级oid作为下级的parentid
						genernatorLineData(cmpLines, lines, dutyDept, budgetYear, treeVO.getStruId(), line.getOid(),overField);
					}
					
				}
			}
		}
	}
	
	/**
	 * Recursively totals the tree under struid. Direct children are appended to _tempList
	 * parent-first. Each non-leaf first receives the sums of its own children; then every child
	 * adds its values into this level's totals, which are returned to the caller. Leaves keep the
	 * values they already carry. An empty or null list returns an array of zeros sized to METHODS.
	 */
	private BigDecimal[] caculateParentData(List<DeptBudgetSetLineVO> lines,List<DeptBudgetSetLineVO> _tempList,String struid,String parentOid) throws BfpException{
		int len = METHODS.split(",").length;
		BigDecimal[] total = new BigDecimal[len];
		for(int i=0;i<len;i++){
			total[i] = new BigDecimal(0);
		}
		if(lines!=null&&lines.size()>0){
			for(DeptBudgetSetLineVO treeVO:lines){
				CmpAndProAccountLineVO cmpLine = treeVO.getAcctOid();
				if(cmpLine.getStruId().length()-4==struid.length()
						&&cmpLine.getStruId().substring(0, struid.length()).equals(struid)){
					_tempList.add(treeVO);
					if(!cmpLine.isLeaf()){//非末级，先算下级的数量向上累加
						BigDecimal[] _total = caculateParentData(lines, _tempList, cmpLine.getStruId(), treeVO.getOid());
						setCalBudgetData(treeVO, _total);
					}
					total = caculateBudgetData(treeVO,total);
				}
			}
			return total;
		}
		return total;
	}
	
	
	/**
	 * Derives the full set of figures from the given map through getDataMap, then writes every
	 * METHODS property on the line through its BigDecimal setter, using 0 for any key without a
	 * value. A property whose setter cannot be found or invoked is printed and skipped, and keeps
	 * its old value.
	 */
	private void setBudgetData(DeptBudgetSetLineVO line,Map<String,BigDecimal> dataMap,String overField) throws BfpException{
		dataMap = getDataMap(dataMap,overField);
		String[] method = METHODS.split(",");
		String[] field = FIELDS.split(",");
		for(int i=0;i<method.length;i++){
			StringBuilder methodName=new StringBuilder();
			methodName.append("set");
			methodName.append(method[i]);
			BigDecimal value = dataMap.get(field[i])==null? new BigDecimal(0):dataMap.get(field[i]);
			try {
				@SuppressWarnings("unchecked")
				Method methodInvoke = line.getClass().getMethod(methodName.toString(),value.getClass());
				methodInvoke.invoke(line, value);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}
	
	/*
	 * 计算各个总额的数据
	 */
	private Map<String,BigDecimal> getDataMap(Map<String,BigDecimal> dataMap,String field) throws BfpException{
		// Missing inputs count as zero. For each month, AdjOver is budget minus adjusted budget
		// and Balance is budget minus actual; quarters, half-years and the year are sums of their
		// months, and each CmpOver is budget minus old budget. thisBudget is always rebuilt as the
		// sum of the twelve monthly budgets, overriding any value passed in. The map passed in is
		// updated and returned. Example: budget 100, adjusted 80 and actual 30 give AdjOver 20 and
		// Balance 70.
		BigDecimal lastActual = dataMap.get("lastActual")==null?new BigDecimal(0):dataMap.get("lastActual");
		BigDecimal adjustBudget = dataMap.get("adjustBudget")==null?new BigDecimal(0):dataMap.get("adjustBudget");
		BigDecimal oneMonthBud = dataMap.get("oneMonthBud")==null?new BigDecimal(0):dataMap.get("oneMonthBud");
		BigDecimal oneMonthAdjBud = dataMap.get("oneMonthAdjBud")==null?new BigDecimal(0):dataMap.get("oneMonthAdjBud");
		BigDecimal oneMonthAdjOver = oneMonthBud.subtract(oneMonthAdjBud);
		BigDecimal oneMonthActual = dataMap.get("oneMonthActual")==null?new BigDecimal(0):dataMap.get("oneMonthActual");
		BigDecimal oneMonthBalance = oneMonthBud.subtract(oneMonthActual);
		BigDecimal twoMonthBud = dataMap.get("twoMonthBud")==null?new BigDecimal(0):dataMap.get("twoMonthBud");
		BigDecimal twoMonthAdjBud = dataMap.get("twoMonthAdjBud")==null?new BigDecimal(0):dataMap.get("twoMonthAdjBud");
		BigDecimal twoMonthAdjOver = twoMonthBud.subtract(twoMonthAdjBud);
		BigDecimal twoMonthActual = dataMap.get("twoMonthActual")==null?new BigDecimal(0):dataMap.get("twoMonthActual");
		BigDecimal twoMonthBalance = twoMonthBud.subtract(twoMonthActual);
		BigDecimal threeMonthBud = dataMap.get("threeMonthBud")==null?new BigDecimal(0):dataMap.get("threeMonthBud");
		BigDecimal threeMonthAdjBud = dataMap.get("threeMonthAdjBud")==null?new BigDecimal(0):dataMap.get("threeMonthAdjBud");
		BigDecimal threeMonthAdjOver = threeMonthBud.subtract(threeMonthAdjBud);
		BigDecimal threeMonthActual = dataMap.get("threeMonthActual")==null?new BigDecimal(0):dataMap.get("threeMonthActual");
		BigDecimal threeMonthBalance = threeMonthBud.subtract(threeMonthActual);
		//一季度：
		BigDecimal oneQuarterBud = oneMonthBud.add(twoMonthBud).add(threeMonthBud);
		BigDecimal oneQuarterAdjBud = oneMonthAdjBud.add(twoMonthAdjBud).add(threeMonthAdjBud);
		BigDecimal oneQuarterAdjOver = oneQuarterBud.subtract(oneQuarterAdjBud);
		BigDecimal oneQuarterActual = oneMonthActual.add(twoMonthActual).add(threeMonthActual);
		BigDecimal oneQuarterBalance = oneQuarterBud.subtract(oneQuarterActual);
		
		BigDecimal fourMonthBud = dataMap.get("fourMonthBud")==null?new BigDecimal(0):dataMap.get("fourMonthBud");
		BigDecimal fourMonthAdjBud = dataMap.get("fourMonthAdjBud")==null?new BigDecimal(0):dataMap.get("fourMonthAdjBud");
		BigDecimal fourMonthAdjOver = fourMonthBud.subtract(fourMonthAdjBud);
		BigDecimal fourMonthActual = dataMap.get("fourMonthActual")==null?new BigDecimal(0):dataMap.get("fourMonthActual");
		BigDecimal fourMonthBalance = fourMonthBud.subtract(fourMonthActual);
		BigDecimal fiveMonthBud = dataMap.get("fiveMonthBud")==null?new BigDecimal(0):dataMap.get("fiveMonthBud");
		BigDecimal fiveMonthAdjBud = dataMap.get("fiveMonthAdjBud")==null?new BigDecimal(0):dataMap.get("fiveMonthAdjBud");
		BigDecimal fiveMonthAdjOver = fiveMonthBud.subtract(fiveMonthAdjBud);
		BigDecimal fiveMonthActual = dataMap.get("fiveMonthActual")==null?new BigDecimal(0):dataMap.get("fiveMonthActual");
		BigDecimal fiveMonthBalance = fiveMonthBud.subtract(fiveMonthActual);
		BigDecimal sixMonthBud = dataMap.get("sixMonthBud")==null?new BigDecimal(0):dataMap.get("sixMonthBud");
		BigDecimal sixMonthAdjBud = dataMap.get("sixMonthAdjBud")==null?new BigDecimal(0):dataMap.get("sixMonthAdjBud");
		BigDecimal sixMonthAdjOver = sixMonthBud.subtract(sixMonthAdjBud);
		BigDecimal sixMonthActual = dataMap.get("sixMonthActual")==null?new BigDecimal(0):dataMap.get("sixMonthActual");
		BigDecimal sixMonthBalance = sixMonthBud.subtract(sixMonthActual);
		//二季度：
		BigDecimal twoQuarterBud = fourMonthBud.add(fiveMonthBud).add(sixMonthBud);
		BigDecimal twoQuarterAdjBud = fourMonthAdjBud.add(fiveMonthAdjBud).add(sixMonthAdjBud);
		BigDecimal twoQuarterAdjOver = twoQuarterBud.subtract(twoQuarterAdjBud);
		BigDecimal twoQuarterActual = fourMonthActual.add(fiveMonthActual) .add(sixMonthActual);
		BigDecimal twoQuarterBalance = twoQuarterBud.subtract(twoQuarterActual);
		
		BigDecimal sevenMonthBud = dataMap.get("sevenMonthBud")==null?new BigDecimal(0):dataMap.get("sevenMonthBud");
		BigDecimal sevenMonthAdjBud = dataMap.get("sevenMonthAdjBud")==null?new BigDecimal(0):dataMap.get("sevenMonthAdjBud");
		BigDecimal sevenMonthAdjOver = sevenMonthBud.subtract(sevenMonthAdjBud);
		BigDecimal sevenMonthActual = dataMap.get("sevenMonthActual")==null?new BigDecimal(0):dataMap.get("sevenMonthActual");
		BigDecimal sevenMonthBalance = sevenMonthBud.subtract(sevenMonthActual);
		BigDecimal eightMonthBud = dataMap.get("eightMonthBud")==null?new BigDecimal(0):dataMap.get("eightMonthBud");
		BigDecimal eightMonthAdjBud = dataMap.get("eightMonthAdjBud")==null?new BigDecimal(0):dataMap.get("eightMonthAdjBud");
		BigDecimal eightMonthAdjOver = eightMonthBud.subtract(eightMonthAdjBud);
		BigDecimal eightMonthActual = dataMap.get("eightMonthActual")==null?new BigDecimal(0):dataMap.get("eightMonthActual");
		BigDecimal eightMonthBalance = eightMonthBud.subtract(eightMonthActual);
		BigDecimal nineMonthBud = dataMap.get("nineMonthBud")==null?new BigDecimal(0):dataMap.get("nineMonthBud");
		BigDecimal nineMonthAdjBud = dataMap.get("nineMonthAdjBud")==null?new BigDecimal(0):dataMap.get("nineMonthAdjBud");
		BigDecimal nineMonthAdjOver = nineMonthBud.subtract(nineMonthAdjBud);
		BigDecimal nineMonthActual = dataMap.get("nineMonthActual")==null?new BigDecimal(0):dataMap.get("nineMonthActual");
		BigDecimal nineMonthBalance = nineMonthBud.subtract(nineMonthActual);
		//三季度：
		BigDecimal threeQuarterBud = sevenMonthBud.add(eightMonthBud).add(nineMonthBud);
		BigDecimal threeQuarterAdjBud = sevenMonthAdjBud.add(eightMonthAdjBud).add(nineMonthAdjBud);
		BigDecimal threeQuarterAdjOver = threeQuarterBud.subtract(threeQuarterAdjBud);
		BigDecimal threeQuarterActual = sevenMonthActual.add(eightMonthActual).add(nineMonthActual);
		BigDecimal threeQuarterBalance = threeQuarterBud.subtract(threeQuarterActual);
		
		BigDecimal tenMonthBud = dataMap.get("tenMonthBud")==null?new BigDecimal(0):dataMap.get("tenMonthBud");
		BigDecimal tenMonthAdjBud = dataMap.get("tenMonthAdjBud")==null?new BigDecimal(0):dataMap.get("tenMonthAdjBud");
		BigDecimal tenMonthAdjOver = tenMonthBud.subtract(tenMonthAdjBud);
		BigDecimal tenMonthActual = dataMap.get("tenMonthActual")==null?new BigDecimal(0):dataMap.get("tenMonthActual");
		BigDecimal tenMonthBalance = tenMonthBud.subtract(tenMonthActual);
		BigDecimal elevenMonthBud = dataMap.get("elevenMonthBud")==null?new BigDecimal(0):dataMap.get("elevenMonthBud");
		BigDecimal elevenMonthAdjBud = dataMap.get("elevenMonthAdjBud")==null?new BigDecimal(0):dataMap.get("elevenMonthAdjBud");
		BigDecimal elevenMonthAdjOver = elevenMonthBud.subtract(elevenMonthAdjBud);
		BigDecimal elevenMonthActual = dataMap.get("elevenMonthActual")==null?new BigDecimal(0):dataMap.get("elevenMonthActual");
		BigDecimal elevenMonthBalance = elevenMonthBud.subtract(elevenMonthActual);
		BigDecimal decMonthBud = dataMap.get("decMonthBud")==null?new BigDecimal(0):dataMap.get("decMonthBud");
		BigDecimal decMonthAdjBud = dataMap.get("decMonthAdjBud")==null?new BigDecimal(0):dataMap.get("decMonthAdjBud");
		BigDecimal decMonthAdjOver = decMonthBud.subtract(decMonthAdjBud);
		BigDecimal decMonthActual = dataMap.get("decMonthActual")==null?new BigDecimal(0):dataMap.get("decMonthActual");
		BigDecimal decMonthBalance = decMonthBud.subtract(decMonthActual);
		//四季度：
		BigDecimal fourQuarterBud = tenMonthBud.add(elevenMonthBud).add(decMonthBud);
		BigDecimal fourQuarterAdjBud = tenMonthAdjBud.add(elevenMonthAdjBud).add(decMonthAdjBud);
		BigDecimal fourQuarterAdjOver = fourQuarterBud.subtract(fourQuarterAdjBud);
		BigDecimal fourQuarterActual = tenMonthActual.add(elevenMonthActual).add(decMonthActual);
		BigDecimal fourQuarterBalance = fourQuarterBud.subtract(fourQuarterActual);
		//上半年：
		BigDecimal firstHalfYearBud = oneQuarterBud.add(twoQuarterBud);
		BigDecimal firstAdjBud = oneQuarterAdjBud.add(twoQuarterAdjBud);
		BigDecimal firstAdjOver = firstHalfYearBud.subtract(firstAdjBud);
		BigDecimal firstHalfYearActual = oneQuarterActual.add(twoQuarterActual);
		BigDecimal firstHalfYearOver = firstHalfYearBud.subtract(firstHalfYearActual);
		//下半年：
		BigDecimal lastHalfYearBud = threeQuarterBud.add(fourQuarterBud);
		BigDecimal lastAdjBud = threeQuarterAdjBud.add(fourQuarterAdjBud);
		BigDecimal lastAdjOver = lastHalfYearBud.subtract(lastAdjBud);
		BigDecimal lastHalfYearActual = threeQuarterActual.add(fourQuarterActual);
		BigDecimal lastHalfYearOver = lastHalfYearBud.subtract(lastHalfYearActual);
		//本期数
		BigDecimal thisActual = firstHalfYearActual.add(lastHalfYearActual);
		BigDecimal thisBudget = oneMonthBud.add(twoMonthBud).add(threeMonthBud).add(fourMonthBud).add(fiveMonthBud).add(sixMonthBud).add(sevenMonthBud).add(eightMonthBud).add(nineMonthBud).add(tenMonthBud).add(elevenMonthBud).add(decMonthBud);
		// Adjustment amount is the year budget, taken from the months, minus the adjustment base.
		// Example: months summing to 1200 with adjustBudget 1000 give 200.
		BigDecimal adjustAmount = thisBudget.subtract(adjustBudget);
		//与原预算比较
		BigDecimal oldThisBudget = dataMap.get("oldThisBudget")==null?new BigDecimal(0):dataMap.get("oldThisBudget");
		// compareAmount is the year budget minus oldThisBudget. Example: 1200 against 1100 gives
		// 100.
		BigDecimal compareAmount = thisBudget.subtract(oldThisBudget);
		BigDecimal oneMonthOldBud = dataMap.get("oneMonthOldBud")==null?new BigDecimal(0):dataMap.get("oneMonthOldBud");
		BigDecimal twoMonthOldBud = dataMap.get("twoMonthOldBud")==null?new BigDecimal(0):dataMap.get("twoMonthOldBud");
		BigDecimal threeMonthOldBud = dataMap.get("threeMonthOldBud")==null?new BigDecimal(0):dataMap.get("threeMonthOldBud");
		BigDecimal fourMonthOldBud = dataMap.get("fourMonthOldBud")==null?new BigDecimal(0):dataMap.get("fourMonthOldBud");
		BigDecimal fiveMonthOldBud = dataMap.get("fiveMonthOldBud")==null?new BigDecimal(0):dataMap.get("fiveMonthOldBud");
		BigDecimal sixMonthOldBud = dataMap.get("sixMonthOldBud")==null?new BigDecimal(0):dataMap.get("sixMonthOldBud");
		BigDecimal sevenMonthOldBud = dataMap.get("sevenMonthOldBud")==null?new BigDecimal(0):dataMap.get("sevenMonthOldBud");
		BigDecimal eightMonthOldBud = dataMap.get("eightMonthOldBud")==null?new BigDecimal(0):dataMap.get("eightMonthOldBud");
		BigDecimal nineMonthOldBud = dataMap.get("nineMonthOldBud")==null?new BigDecimal(0):dataMap.get("nineMonthOldBud");
		BigDecimal tenMonthOldBud = dataMap.get("tenMonthOldBud")==null?new BigDecimal(0):dataMap.get("tenMonthOldBud");
		BigDecimal elevenMonthOldBud = dataMap.get("elevenMonthOldBud")==null?new BigDecimal(0):dataMap.get("elevenMonthOldBud");
		BigDecimal decMonthOldBud = dataMap.get("decMonthOldBud")==null?new BigDecimal(0):dataMap.get("decMonthOldBud");
		
		BigDecimal oneQuarterOldBud = oneMonthOldBud.add(twoMonthOldBud).add(threeMonthOldBud);
		BigDecimal twoQuarterOldBud = fourMonthOldBud.add(fiveMonthOldBud).add(sixMonthOldBud);
		BigDecimal threeQuarterOldBud = sevenMonthOldBud.add(eightMonthOldBud).add(nineMonthOldBud);
		BigDecimal fourQuarterOldBud = tenMonthOldBud.add(elevenMonthOldBud).add(decMonthOldBud);
		BigDecimal firstOldBud = oneQuarterOldBud.add(twoQuarterOldBud);
		BigDecimal lastOldBud = threeQuarterOldBud.add(fourQuarterOldBud);
		
		BigDecimal oneMonthCmpOver = oneMonthBud.subtract(oneMonthOldBud);
		BigDecimal twoMonthCmpOver = twoMonthBud.subtract(twoMonthOldBud);
		BigDecimal threeMonthCmpOver = threeMonthBud.subtract(threeMonthOldBud);
		BigDecimal fourMonthCmpOver = fourMonthBud.subtract(fourMonthOldBud);
		BigDecimal fiveMonthCmpOver = fiveMonthBud.subtract(fiveMonthOldBud);
		BigDecimal sixMonthCmpOver = sixMonthBud.subtract(sixMonthOldBud);
		BigDecimal sevenMonthCmpOver = sevenMonthBud.subtract(sevenMonthOldBud);
		BigDecimal eightMonthCmpOver = eightMonthBud.subtract(eightMonthOldBud);
		BigDecimal nineMonthCmpOver = nineMonthBud.subtract(nineMonthOldBud);
		BigDecimal tenMonthCmpOver = tenMonthBud.subtract(tenMonthOldBud);
		BigDecimal elevenMonthCmpOver = elevenMonthBud.subtract(elevenMonthOldBud);
		BigDecimal decMonthCmpOver = decMonthBud.subtract(decMonthOldBud);
		
		BigDecimal oneQuarterCmpOver = oneQuarterBud.subtract(oneQuarterOldBud);
		BigDecimal twoQuarterCmpOver = twoQuarterBud.subtract(twoQuarterOldBud);
		BigDecimal threeQuarterCmpOver = threeQuarterBud.subtract(threeQuarterOldBud);
		BigDecimal fourQuarterCmpOver = fourQuarterBud.subtract(fourQuarterOldBud);
		
		BigDecimal firstCmpOver = firstHalfYearBud.subtract(firstOldBud);
		BigDecimal lastCmpOver = lastHalfYearBud.subtract(lastOldBud);
		
		dataMap.put("oldThisBudget", oldThisBudget);
		dataMap.put("compareAmount", compareAmount);
		dataMap.put("oneMonthOldBud", oneMonthOldBud);
		dataMap.put("twoMonthOldBud", twoMonthOldBud);
		dataMap.put("threeMonthOldBud", threeMonthOldBud);
		dataMap.put("fourMonthOldBud", fourMonthOldBud);
		dataMap.put("fiveMonthOldBud", fiveMonthOldBud);
		dataMap.put("sixMonthOldBud", sixMonthOldBud);
		dataMap.put("sevenMonthOldBud", sevenMonthOldBud);
		dataMap.put("eightMonthOldBud", eightMonthOldBud);
		dataMap.put("nineMonthOldBud", nineMonthOldBud);
		dataMap.put("tenMonthOldBud", tenMonthOldBud);
		dataMap.put("elevenMonthOldBud", elevenMonthOldBud);
		dataMap.put("decMonthOldBud", decMonthOldBud);
		dataMap.put("oneQuarterOldBud", oneQuarterOldBud);
		dataMap.put("twoQuarterOldBud", twoQuarterOldBud);
		dataMap.put("threeQuarterOldBud", threeQuarterOldBud);
		dataMap.put("fourQuarterOldBud", fourQuarterOldBud);
		dataMap.put("firstOldBud", firstOldBud);
		dataMap.put("lastOldBud", lastOldBud);
		
		dataMap.put("oneMonthCmpOver", oneMonthCmpOver);
		dataMap.put("twoMonthCmpOver", twoMonthCmpOver);
		dataMap.put("threeMonthCmpOver", threeMonthCmpOver);
		dataMap.put("fourMonthCmpOver", fourMonthCmpOver);
		dataMap.put("fiveMonthCmpOver", fiveMonthCmpOver);
		dataMap.put("sixMonthCmpOver", sixMonthCmpOver);
		dataMap.put("sevenMonthCmpOver", sevenMonthCmpOver);
		dataMap.put("eightMonthCmpOver", eightMonthCmpOver);
		dataMap.put("nineMonthCmpOver", nineMonthCmpOver);
		dataMap.put("tenMonthCmpOver", tenMonthCmpOver);
		dataMap.put("elevenMonthCmpOver", elevenMonthCmpOver);
		dataMap.put("decMonthCmpOver", decMonthCmpOver);
		dataMap.put("oneQuarterCmpOver", oneQuarterCmpOver);
		dataMap.put("twoQuarterCmpOver", twoQuarterCmpOver);
		dataMap.put("threeQuarterCmpOver", threeQuarterCmpOver);
		dataMap.put("fourQuarterCmpOver", fourQuarterCmpOver);
		dataMap.put("firstCmpOver", firstCmpOver);
		dataMap.put("lastCmpOver", lastCmpOver);
		
		
		dataMap.put("lastActual", lastActual);
		dataMap.put("thisBudget", thisBudget);
		dataMap.put("adjustBudget", adjustBudget);
		dataMap.put("adjustAmount", adjustAmount);
		dataMap.put("thisActual", thisActual);
		dataMap.put("firstHalfYearBud", firstHalfYearBud);
		dataMap.put("firstAdjBud", firstAdjBud);
		dataMap.put("firstAdjOver", firstAdjOver);
		dataMap.put("firstHalfYearActual", firstHalfYearActual);
		dataMap.put("firstHalfYearOver", firstHalfYearOver);
		dataMap.put("oneQuarterBud", oneQuarterBud);
		dataMap.put("oneQuarterAdjBud", oneQuarterAdjBud);
		dataMap.put("oneQuarterAdjOver", oneQuarterAdjOver);
		dataMap.put("oneQuarterActual", oneQuarterActual);
		dataMap.put("oneQuarterBalance", oneQuarterBalance);
		dataMap.put("oneMonthBud", oneMonthBud);
		dataMap.put("oneMonthAdjBud", oneMonthAdjBud);
		dataMap.put("oneMonthAdjOver", oneMonthAdjOver);
		dataMap.put("oneMonthActual", oneMonthActual);
		dataMap.put("oneMonthBalance", oneMonthBalance);
		dataMap.put("twoMonthBud", twoMonthBud);
		dataMap.put("twoMonthAdjBud", twoMonthAdjBud);
		dataMap.put("twoMonthAdjOver", twoMonthAdjOver);
		dataMap.put("twoMonthActual", twoMonthActual);
		dataMap.put("twoMonthBalance", twoMonthBalance);
		dataMap.put("threeMonthBud", threeMonthBud);
		dataMap.put("threeMonthAdjBud", threeMonthAdjBud);
		dataMap.put("threeMonthAdjOver", threeMonthAdjOver);
		dataMap.put("threeMonthActual", threeMonthActual);
		dataMap.put("threeMonthBalance", threeMonthBalance);
		dataMap.put("twoQuarterBud", twoQuarterBud);
		dataMap.put("twoQuarterAdjBud", twoQuarterAdjBud);
		dataMap.put("twoQuarterAdjOver", twoQuarterAdjOver);
		dataMap.put("twoQuarterActual", twoQuarterActual);
		dataMap.put("twoQuarterBalance", twoQuarterBalance);
		dataMap.put("fourMonthBud", fourMonthBud);
		dataMap.put("fourMonthAdjBud", fourMonthAdjBud);
		dataMap.put("fourMonthAdjOver", fourMonthAdjOver);
		dataMap.put("fourMonthActual", fourMonthActual);
		dataMap.put("fourMonthBalance", fourMonthBalance);
		dataMap.put("fiveMonthBud", fiveMonthBud);
		dataMap.put("fiveMonthAdjBud", fiveMonthAdjBud);
		dataMap.put("fiveMonthAdjOver", fiveMonthAdjOver);
		dataMap.put("fiveMonthActual", fiveMonthActual);
		dataMap.put("fiveMonthBalance", fiveMonthBalance);
		dataMap.put("sixMonthBud", sixMonthBud);
		dataMap.put("sixMonthAdjBud", sixMonthAdjBud);
		dataMap.put("sixMonthAdjOver", sixMonthAdjOver);
		dataMap.put("sixMonthActual", sixMonthActual);
		dataMap.put("sixMonthBalance", sixMonthBalance);
		dataMap.put("lastHalfYearBud", lastHalfYearBud);
		dataMap.put("lastAdjBud", lastAdjBud);
		dataMap.put("lastAdjOver", lastAdjOver);
		dataMap.put("lastHalfYearActual", lastHalfYearActual);
		dataMap.put("lastHalfYearOver", lastHalfYearOver);
		dataMap.put("threeQuarterBud", threeQuarterBud);
		dataMap.put("threeQuarterAdjBud", threeQuarterAdjBud);
		dataMap.put("threeQuarterAdjOver", threeQuarterAdjOver);
		dataMap.put("threeQuarterActual", threeQuarterActual);
		dataMap.put("threeQuarterBalance", threeQuarterBalance);
		dataMap.put("sevenMonthBud", sevenMonthBud);
		dataMap.put("sevenMonthAdjBud", sevenMonthAdjBud);
		dataMap.put("sevenMonthAdjOver", sevenMonthAdjOver);
		dataMap.put("sevenMonthActual", sevenMonthActual);
		dataMap.put("sevenMonthBalance", sevenMonthBalance);
		dataMap.put("eightMonthBud", eightMonthBud);
		dataMap.put("eightMonthAdjBud", eightMonthAdjBud);
		dataMap.put("eightMonthAdjOver", eightMonthAdjOver);
		dataMap.put("eightMonthActual", eightMonthActual);
		dataMap.put("eightMonthBalance", eightMonthBalance);
		dataMap.put("nineMonthBud", nineMonthBud);
		dataMap.put("nineMonthAdjBud", nineMonthAdjBud);
		dataMap.put("nineMonthAdjOver", nineMonthAdjOver);
		dataMap.put("nineMonthActual", nineMonthActual);
		dataMap.put("nineMonthBalance", nineMonthBalance);
		dataMap.put("fourQuarterBud", fourQuarterBud);
		dataMap.put("fourQuarterAdjBud", fourQuarterAdjBud);
		dataMap.put("fourQuarterAdjOver", fourQuarterAdjOver);
		dataMap.put("fourQuarterActual", fourQuarterActual);
		dataMap.put("fourQuarterBalance", fourQuarterBalance);
		dataMap.put("tenMonthBud", tenMonthBud);
		dataMap.put("tenMonthAdjBud", tenMonthAdjBud);
		dataMap.put("tenMonthAdjOver", tenMonthAdjOver);
		dataMap.put("tenMonthActual", tenMonthActual);
		dataMap.put("tenMonthBalance", tenMonthBalance);
		dataMap.put("elevenMonthBud", elevenMonthBud);
		dataMap.put("elevenMonthAdjBud", elevenMonthAdjBud);
		dataMap.put("elevenMonthAdjOver", elevenMonthAdjOver);
		dataMap.put("elevenMonthActual", elevenMonthActual);
		dataMap.put("elevenMonthBalance", elevenMonthBalance);
		dataMap.put("decMonthBud", decMonthBud);
		dataMap.put("decMonthAdjBud", decMonthAdjBud);
		dataMap.put("decMonthAdjOver", decMonthAdjOver);
		dataMap.put("decMonthActual", decMonthActual);
		dataMap.put("decMonthBalance", decMonthBalance);
		// thisOver sums the balances named in field, a comma-separated list from
		// getFieldForOverBud. Example: "oneMonthBalance,twoMonthBalance" with balances 70 and -10
		// gives 60. An empty list splits into one empty key, which has no value, so thisOver is 0.
		BigDecimal thisOver = BigDecimal.ZERO;
		String[] fields = field.split(",");
		for(String overField:fields){
			BigDecimal overBud = dataMap.get(overField)==null?new BigDecimal(0):dataMap.get(overField);
			thisOver = thisOver.add(overBud);
		}
		dataMap.put("thisOver", thisOver);
		return dataMap;
	}
	
	/**
	 * Adds each METHODS property of the line into total at the same position, reading values
	 * through their getters and their text form; null counts as 0. The array is changed in place
	 * and also returned. If a getter fails, the error is printed and that position is left
	 * unchanged.
	 */
	private BigDecimal[] caculateBudgetData(DeptBudgetSetLineVO line,BigDecimal[] total){
		String[] method = METHODS.split(",");
		for(int i=0;i<method.length;i++){
			StringBuilder methodName=new StringBuilder();
			methodName.append("get");
			methodName.append(method[i]);
			try {
				@SuppressWarnings("unchecked")
				Method methodInvoke = line.getClass().getMethod(methodName.toString(),null);
				Object value = methodInvoke.invoke(line);
				BigDecimal _value = value==null?new BigDecimal(0):new BigDecimal(value.toString());
				total[i] = total[i].add(_value);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		return total;
	}
	
	/**
	 * Writes total[i] into the METHODS property at position i. It is used on non-leaf lines once
	 * their children's sums are known.
	 */
	private void setCalBudgetData(DeptBudgetSetLineVO line,BigDecimal[] total){
		String[] method = METHODS.split(",");
		for(int i=0;i<method.length;i++){
			StringBuilder methodName=new StringBuilder();
			methodName.append("set");
			methodName.append(method[i]);
			try {
				@SuppressWarnings("unchecked")
				Method methodInvoke = line.getClass().getMethod(methodName.toString(),total[i].getClass());
				methodInvoke.invoke(line, total[i]);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}
	
	/*
	 * 转换成json字符
	 */
	private String parseTreeToOpenNode(IBfpValueObject deptLineVo) throws BfpException{
		// Writes the opening of one node object: oid, account oid, code and struId, then every
		// METHODS value under its FIELDS name, and finally the JSON-escaped account name. The text
		// ends with the closing quote of acctName, so the caller must append the children list and
		// the closing brace. Example: 1234567.5 becomes "1,234,567.50", while a null value is
		// written as plain 0.
		StringBuilder node=new StringBuilder();
		DecimalFormat df = new DecimalFormat("###,##0.00");
        DeptBudgetSetLineVO lineVo = (DeptBudgetSetLineVO)deptLineVo;
        node.append("{\"oid\":\"").append(lineVo.getOid()).append("\",")
                .append("\"acctOid\":\"").append(lineVo.getAcctOid().getOid()).append("\",")
                .append("\"acctCode\":\"").append(lineVo.getAcctCode()==null?"":lineVo.getAcctCode()).append("\",")
                .append("\"struId\":\"").append(lineVo.getAcctOid().getStruId()).append("\",");
       
		String[] method = METHODS.split(",");
		String[] field = FIELDS.split(",");
		for(int i=0;i<method.length;i++){
			StringBuilder methodName=new StringBuilder();
			methodName.append("get");
			methodName.append(method[i]);
			try {
				@SuppressWarnings("unchecked")
				Method methodInvoke = lineVo.getClass().getMethod(methodName.toString(),null);
				Object value = methodInvoke.invoke(lineVo);
				node.append("\"").append(field[i]).append("\":\"").append(value==null?BigDecimal.ZERO:df.format(value)).append("\",");
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

        node.append("\"acctName\":\"").append(lineVo.getAcctOid().getName()==null?"":StringUtils.string2Json(lineVo.getAcctOid().getName()));
        node.append("\"");
        return node.toString();
	}
	
	/*
	 * 递归所有下级
	 */
	private boolean parseChileNode(StringBuffer handlers,List<DeptBudgetSetLineVO> lines,String struId){
		// Appends a full object for each direct child of struId (four characters longer, with
		// struId as its prefix), in the order of lines, and recurses into non-leaf children. Each
		// object ends with "]},". The result is true when at least one child was written, which
		// tells the caller to delete the trailing comma; false leaves the enclosing children list
		// empty.
		boolean isLeaf = false;
		DecimalFormat df = new DecimalFormat("###,##0.00");
		for(DeptBudgetSetLineVO line:lines){
			if(line.getAcctOid().getStruId().length()-4==struId.length()
					&&line.getAcctOid().getStruId().substring(0, line.getAcctOid().getStruId().length()-4).equals(struId)){
				isLeaf  =true;
                handlers.append("{\"oid\":\"").append(line.getOid()).append("\",")
                        .append("\"acctOid\":\"").append(line.getAcctOid().getOid()).append("\",")
                        .append("\"acctCode\":\"").append(line.getAcctCode()==null?"":line.getAcctCode()).append("\",")
                        .append("\"struId\":\"").append(line.getAcctOid().getStruId()).append("\",");
                
				String[] method = METHODS.split(",");
				String[] field = FIELDS.split(",");
				for(int i=0;i<method.length;i++){
					StringBuilder methodName=new StringBuilder();
					methodName.append("get");
					methodName.append(method[i]);
					try {
						@SuppressWarnings("unchecked")
						Method methodInvoke = line.getClass().getMethod(methodName.toString(),null);
						Object value = methodInvoke.invoke(line);
						handlers.append("\"").append(field[i]).append("\":\"").append(value==null?BigDecimal.ZERO:df.format(value)).append("\",");
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				
		        handlers.append("\"acctName\":\"").append(line.getAcctOid().getName()==null?"":StringUtils.string2Json(line.getAcctOid().getName()));
				// The children key is written without quotes, unlike the other keys in the object.
				handlers.append("\",children:[");
				if(!line.getAcctOid().isLeaf()){
					boolean isCurrLeaf = parseChileNode(handlers,lines,line.getAcctOid().getStruId());
					if(isCurrLeaf){
						handlers.deleteCharAt(handlers.length()-1);
					}
				}
				handlers.append("]},");
			}
		}
		return isLeaf;
	}

	/**
	 * 从预算统计中取出金额，放入各个预算明细行上
	 */
	private BigDecimal[] getTreeData(List<DeptBudgetSetLineVO> lines,List<DeptBudgetSetLineVO> _tempList,String dutyDept,int budgetYear,String struid,String parentOid,String overField,Map<String,BigDecimal> dataMap) throws BfpException{
		// Rebuilds the subtree under struid from lines already on the document. Each matching line
		// is replaced by a new object with a fresh oid, status 1 and the parent's oid, appended
		// parent-first to _tempList. A leaf takes its monthly budgets from the old line and its
		// other inputs from dataMap, with zero where the map has no value. A non-leaf gets the
		// sums of its rebuilt children. The totals for this level are returned.
		int len = METHODS.split(",").length;
		BigDecimal[] total = new BigDecimal[len];
		for(int i=0;i<len;i++){
			total[i] = new BigDecimal(0);
		}
		if(lines!=null&&lines.size()>0){
			CmpAndProAccountLineVO cmpLine = null;
			for(DeptBudgetSetLineVO treeVO:lines){
				cmpLine = treeVO.getAcctOid();
				if(cmpLine.getStruId().length()-4==struid.length()
						&&cmpLine.getStruId().substring(0, struid.length()).equals(struid)){
					DeptBudgetSetLineVO line = new DeptBudgetSetLineVO();
					line.setOid(ObjectIdGenerator.generateId(getConnection()));
					line.setMClass(getDetailMClass());
					line.setOprStatus((short)1);
					line.setAcctOid(cmpLine);
					line.setAcctCode(cmpLine.getCode());
					line.setAcctName(cmpLine.getName());
					line.setParentId(parentOid);
					_tempList.add(line);
					if(cmpLine.isLeaf()){
						Map<String,BigDecimal> treeMap = new HashMap<String, BigDecimal>();
						// Same names as MODIFYMETHODS and MODIFYFIELDS, written inline. The values
						// are read from the old line treeVO, not from the new line.
						String[] method ="ThisBudget,OneMonthBud,OneMonthAdjBud,TwoMonthBud,TwoMonthAdjBud,ThreeMonthBud,ThreeMonthAdjBud,FourMonthBud,FourMonthAdjBud,FiveMonthBud,FiveMonthAdjBud,SixMonthBud,SixMonthAdjBud,SevenMonthBud,SevenMonthAdjBud,EightMonthBud,EightMonthAdjBud,NineMonthBud,NineMonthAdjBud,TenMonthBud,TenMonthAdjBud,ElevenMonthBud,ElevenMonthAdjBud,DecMonthBud,DecMonthAdjBud".split(",");
						String[] field = "thisBudget,oneMonthBud,oneMonthAdjBud,twoMonthBud,twoMonthAdjBud,threeMonthBud,threeMonthAdjBud,fourMonthBud,fourMonthAdjBud,fiveMonthBud,fiveMonthAdjBud,sixMonthBud,sixMonthAdjBud,sevenMonthBud,sevenMonthAdjBud,eightMonthBud,eightMonthAdjBud,nineMonthBud,nineMonthAdjBud,tenMonthBud,tenMonthAdjBud,elevenMonthBud,elevenMonthAdjBud,decMonthBud,decMonthAdjBud".split(",");
						for(int i=0;i<method.length;i++){
							StringBuilder methodName=new StringBuilder();
							methodName.append("get");
							methodName.append(method[i]);
							try {
								@SuppressWarnings("unchecked")
								Method methodInvoke = treeVO.getClass().getMethod(methodName.toString(),null);
								Object value = methodInvoke.invoke(treeVO);
								treeMap.put(field[i], value==null?new BigDecimal(0):new BigDecimal(value.toString()));
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}
						
						// Same names as PREADJFIELDS. This loop runs after the copy above, so the
						// monthly adjusted budgets copied from the old line are replaced by
						// dataMap values, or by zero when the map has none for this account.
						String[] adjField =("lastActual,adjustBudget,oneMonthAdjBud,twoMonthAdjBud,threeMonthAdjBud,fourMonthAdjBud,fiveMonthAdjBud,sixMonthAdjBud,sevenMonthAdjBud,eightMonthAdjBud,nineMonthAdjBud,tenMonthAdjBud,elevenMonthAdjBud,decMonthAdjBud"
								+ ",oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,fiveMonthActual,sixMonthActual,sevenMonthActual,eightMonthActual,nineMonthActual,tenMonthActual,elevenMonthActual,decMonthActual"
								+ ",oldThisBudget,oneMonthOldBud,twoMonthOldBud,threeMonthOldBud,fourMonthOldBud,fiveMonthOldBud,sixMonthOldBud,sevenMonthOldBud,eightMonthOldBud,nineMonthOldBud,tenMonthOldBud,elevenMonthOldBud,decMonthOldBud,firstOldBud,firstCmpOver,oneQuarterOldBud,oneQuarterCmpOver,oneMonthCmpOver,twoMonthCmpOver,threeMonthCmpOver"
								+ ",twoQuarterOldBud,twoQuarterCmpOver,fourMonthCmpOver,fiveMonthCmpOver,sixMonthCmpOver,lastOldBud,lastCmpOver,threeQuarterOldBud,threeQuarterCmpOver,sevenMonthCmpOver,eightMonthCmpOver,nineMonthCmpOver"
								+ ",fourQuarterOldBud,fourQuarterCmpOver,tenMonthCmpOver,elevenMonthCmpOver,decMonthCmpOver").split(",");
						for(int i=0; i<adjField.length; i++){
							// Keys join the account oid and the field name with nothing between
							// them; for example, account oid X with field lastActual gives
							// XlastActual.
							BigDecimal value = dataMap.get(cmpLine.getOid() + adjField[i]);
							value = value==null?BigDecimal.ZERO:value;
							treeMap.put(adjField[i], value);
						}
						setBudgetData(line,treeMap,overField);
					}else{//非末级，递归取下级数据，本级oid作为下级的parentid
						BigDecimal[] _total = getTreeData(lines, _tempList, dutyDept, budgetYear, cmpLine.getStruId(), line.getOid(), overField,dataMap);
						setCalBudgetData(line, _total);
					}
					total = caculateBudgetData(line,total);
				}
			}
			return total;
		}
		return total;
	}
	
	/*
	 * 加载树状保存的明细，把金额填充进去
	 */
	private BigDecimal[] loadTreeData(List<DeptBudgetSetLineVO> lines,List<DeptBudgetSetLineVO> _tempList,String dutyDept,int budgetYear,String struid,String parentOid,String overField,Map<String,BigDecimal> dataMap) throws BfpException{
		// Builds new lines for the subtree under struid from a base document's lines, in the same
		// way as getTreeData. The difference is that a leaf takes every field from dataMap, keyed
		// by account oid plus field name, and nothing from the source line. Keys absent from the
		// map are left out, so getDataMap zeroes those inputs and recomputes the derived figures.
		// A non-leaf gets the sums of its children.
		int len = METHODS.split(",").length;
		BigDecimal[] total = new BigDecimal[len];
		for(int i=0;i<len;i++){
			total[i] = new BigDecimal(0);
		}
		if(lines!=null&&lines.size()>0){
			CmpAndProAccountLineVO cmpLine = null;
			for(DeptBudgetSetLineVO treeVO:lines){
				cmpLine = treeVO.getAcctOid();
				if(cmpLine.getStruId().length()-4==struid.length()
						&&cmpLine.getStruId().substring(0, struid.length()).equals(struid)){
					DeptBudgetSetLineVO line = new DeptBudgetSetLineVO();
					line.setOid(ObjectIdGenerator.generateId(getConnection()));
					line.setMClass(getDetailMClass());
					line.setOprStatus((short)1);
					line.setAcctOid(cmpLine);
					line.setAcctCode(cmpLine.getCode());
					line.setAcctName(cmpLine.getName());
					line.setParentId(parentOid);
					_tempList.add(line);
					if(cmpLine.isLeaf()){
						// Same names as FIELDS, written inline.
						String[] midField = "lastActual,oldThisBudget,thisActual,adjustBudget,adjustAmount,thisBudget,compareAmount,thisOver,firstOldBud,firstAdjBud,firstAdjOver,firstHalfYearBud,firstCmpOver,firstHalfYearActual,firstHalfYearOver,oneQuarterOldBud,oneQuarterAdjBud,oneQuarterAdjOver,oneQuarterBud,oneQuarterCmpOver,oneQuarterActual,oneQuarterBalance,oneMonthOldBud,oneMonthAdjBud,oneMonthAdjOver,oneMonthBud,oneMonthCmpOver,oneMonthActual,oneMonthBalance,twoMonthOldBud,twoMonthAdjBud,twoMonthAdjOver,twoMonthBud,twoMonthCmpOver,twoMonthActual,twoMonthBalance,threeMonthOldBud,threeMonthAdjBud,threeMonthAdjOver,threeMonthBud,threeMonthCmpOver,threeMonthActual,threeMonthBalance,twoQuarterOldBud,twoQuarterAdjBud,twoQuarterAdjOver,twoQuarterBud,twoQuarterCmpOver,twoQuarterActual,twoQuarterBalance,fourMonthOldBud,fourMonthAdjBud,fourMonthAdjOver,fourMonthBud,fourMonthCmpOver,fourMonthActual,fourMonthBalance,fiveMonthOldBud,fiveMonthAdjBud,fiveMonthAdjOver,fiveMonthBud,fiveMonthCmpOver,fiveMonthActual,fiveMonthBalance,sixMonthOldBud,sixMonthAdjBud,sixMonthAdjOver,sixMonthBud,sixMonthCmpOver,sixMonthActual,sixMonthBalance,lastOldBud,lastAdjBud,lastAdjOver,lastHalfYearBud,lastCmpOver,lastHalfYearActual,lastHalfYearOver,threeQuarterOldBud,threeQuarterAdjBud,threeQuarterAdjOver,threeQuarterBud,threeQuarterCmpOver,threeQuarterActual,threeQuarterBalance,sevenMonthOldBud,sevenMonthAdjBud,sevenMonthAdjOver,sevenMonthBud,sevenMonthCmpOver,sevenMonthActual,sevenMonthBalance,eightMonthOldBud,eightMonthAdjBud,eightMonthAdjOver,eightMonthBud,eightMonthCmpOver,eightMonthActual,eightMonthBalance,nineMonthOldBud,nineMonthAdjBud,nineMonthAdjOver,nineMonthBud,nineMonthCmpOver,nineMonthActual,nineMonthBalance,fourQuarterOldBud,fourQuarterAdjBud,fourQuarterAdjOver,fourQuarterBud,fourQuarterCmpOver,fourQuarterActual,fourQuarterBalance,tenMonthOldBud,tenMonthAdjBud,tenMonthAdjOver,tenMonthBud,tenMonthCmpOver,tenMonthActual,tenMonthBalance,elevenMonthOldBud,elevenMonthAdjBud,elevenMonthAdjOver,elevenMonthBud,elevenMonthCmpOver,elevenMonthActual,elevenMonthBalance,decMonthOldBud,decMonthAdjBud,decMonthAdjOver,decMonthBud,decMonthCmpOver,decMonthActual,decMonthBalance".split(",");
						Map<String,BigDecimal> lineDataMap = new HashMap<String, BigDecimal>();
						for(int i=0; i<midField.length;i++){//匹配保存的数据
							BigDecimal value = dataMap.get(cmpLine.getOid() + midField[i]);
							if(value != null){
								lineDataMap.put(midField[i], value);
							}
						}
						setBudgetData(line,lineDataMap,overField);
					}else{//非末级，递归加载下级数据，本级oid作为下级的parentid
						BigDecimal[] _total = loadTreeData(lines, _tempList, dutyDept, budgetYear, cmpLine.getStruId(), line.getOid(), overField,dataMap);
						setCalBudgetData(line, _total);
					}
					total = caculateBudgetData(line,total);
				}
			}
			return total;
		}
		return total;
	}
	
	
	
	/**
	 * Connection for the current login, used here when generating new oids. A null or empty login
	 * number raises IllegalArgumentException rather than BfpException.
	 */
	protected Connection getConnection() throws BfpException{
		if (getLoginNo() == null || getLoginNo().length() == 0) {
			throw new IllegalArgumentException("the login number must not be null!");// 传入的用户名为空。
		}

		return ServiceContext._singleton().getConnection(getLoginNo());
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}

	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.tempSave(bfpValueObject);
	}
	
	/**
	 * Applies amounts edited on the page. ids lists line oids; in budgetDatas, entry j+1 is the
	 * new value for METHODS position j and the first entry is not read. For a leaf, the old values
	 * are saved in data and the new ones are set. For a non-leaf, each value becomes its current
	 * value minus the leaf's old value plus the new one, so a leaf must be listed before its
	 * ancestors. Example: a leaf's oneMonthBud changing from 100 to 150 turns a parent's 300 into
	 * 350.
	 */
	public void updateData() throws BfpException{
		String[] ids = getParameter("ids").split(",");
		String[] method = METHODS.split(",");
		int len = method.length;
		String[] budgetDatas = getParameter("budgetDatas").split(",");
		BigDecimal[] data = new BigDecimal[len];
		for(int i=0;i<len;i++){
			data[i] = new BigDecimal(0);
		}
		DeptBudgetSetVO deptVo = (DeptBudgetSetVO)getValueObject();
		Collection<DeptBudgetSetLineVO> lineVos = deptVo.getDeptBudgetSetLine();
		for(int i=0;i<ids.length;i++){
			for(DeptBudgetSetLineVO line:lineVos){
				// Only the first line with this oid is updated; break ends the search for this id.
				if(line.getOid().equals(ids[i])&&line.getAcctOid().isLeaf()){
					for(int j=0;j<len;j++){
						StringBuilder methodName=new StringBuilder();
						methodName.append("get");
						methodName.append(method[j]);
						try {
							@SuppressWarnings("unchecked")
							Method methodInvoke = line.getClass().getMethod(methodName.toString(),null);
							Object value = methodInvoke.invoke(line);
							data[j] = value==null?new BigDecimal(0):new BigDecimal(value.toString());
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						methodName=new StringBuilder();
						methodName.append("set");
						methodName.append(method[j]);
						try {
							@SuppressWarnings("unchecked")
							Method methodInvoke = line.getClass().getMethod(methodName.toString(),new BigDecimal(budgetDatas[j+1]).getClass());
							methodInvoke.invoke(line,new BigDecimal(budgetDatas[j+1]));
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
					break;
				}else if(line.getOid().equals(ids[i])&&!line.getAcctOid().isLeaf()){
					for(int j=0;j<method.length;j++){
						StringBuilder methodName=new StringBuilder();
						methodName.append("get");
						methodName.append(method[j]);
						BigDecimal lineValue = new BigDecimal(0);
						try {
							@SuppressWarnings("unchecked")
							Method methodInvoke = line.getClass().getMethod(methodName.toString(),null);
							Object value = methodInvoke.invoke(line);
							lineValue = value==null?new BigDecimal(0):new BigDecimal(value.toString());
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						
						// budgetDatas needs one entry more than METHODS, and every entry must
						// parse as a decimal; a failure here is not caught.
						BigDecimal total = lineValue.subtract(data[j]).add(new BigDecimal(budgetDatas[j+1]));
						methodName=new StringBuilder();
						methodName.append("set");
						methodName.append(method[j]);
						try {
							@SuppressWarnings("unchecked")
							Method methodInvoke = line.getClass().getMethod(methodName.toString(),total.getClass());
							methodInvoke.invoke(line,total);
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
					break;
				}
			}
		}
	}
	

	/**
	 * Reloads the edit page after the gestor changes. Menus, constants and the property map are
	 * refreshed and initialData runs again. The gestor's departments are then loaded, which may
	 * clear the duty department and set isDeptChange. On a change, budget year and period are
	 * reset from the company's base settings, or to 0 when there are none. The version is
	 * recomputed before the page continues editing.
	 */
	public void getDept() throws BfpException {
		setUiEvent(true);
		MUI mui = this.getCurrentEditMUI(getMClass());
		this.addInitData("actionList", getCurrentMActionList(mui, null));
		this.setConstantData(getMClass());
		this.setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		DeptBudgetSetVO deptVo = (DeptBudgetSetVO)getValueObject();
		if(deptVo!=null){
			getDeptByGestor(deptVo.getGestor());
		}
		boolean isDeptChange = getBfpActivityContext().get("isDeptChange")==null?false:(Boolean)getBfpActivityContext().get("isDeptChange");
		if(isDeptChange){//如果单据的部门变化，则重新加载
			// Only the company-level settings are consulted here, even if a duty department is
			// still set on the document.
			DeptBudgetSetVO deptSetVo = getDeptSetVOByCmp(deptVo.getCompany());
			if(deptSetVo==null){// 没有预算基础设置
				deptVo.setBudgetYear(0);
				deptVo.setBudgetPeriod(0);
			}else{//预算已设置
				deptVo.setBudgetYear(deptSetVo.getBudgetYear());
				deptVo.setBudgetPeriod(deptSetVo.getBudgetPeriod());
			}
		}
		//取当前版本号
		getOldVersionNo();
		this.setContinueSave();
	}
	
	/**
	 * 根据所传的状态取相应的部门预算单据
	 * @throws BfpException
	 */
	private DeptBudgetSetVO getDeptSetInfoByStatus(DeptBudgetSetVO vo,short status) throws BfpException{
		// Asks the control service for a department budget document for vo with the given status.
		// getOldVersionNo passes 3, the status that beforeModify treats as in force. The result
		// may be null.
		List paramList = new ArrayList();
		/*输入参数*/
		ServiceParam param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(DeptBudgetSetVO.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(status);
		param.setParamType(short.class);
		paramList.add(param);
		DeptBudgetSetVO deptSetVo = (DeptBudgetSetVO)InvokeCtrlService("findDeptSetVOInfo",paramList);
		return deptSetVo;
	}

	/**
	 * Handles a duty-department pick on the page. A non-empty dutyDept oid is loaded by HQL with
	 * its single quotes doubled, and settings are looked up for company and department; an unknown
	 * oid sets the department to null. An empty parameter clears the department and uses the
	 * company settings. Year and period are taken from the settings or set to 0, and isDeptChange
	 * is set for the next initTreeList. The page receives "year^period", for example "0^0" when no
	 * settings exist.
	 */
	public void changeDept() throws BfpException{
		setUiEvent(true);
		String dutyDept = getParameter("dutyDept");
		MUI mui = this.getCurrentEditMUI(getMClass());
		this.addInitData("actionList", getCurrentMActionList(mui, null));
		this.setConstantData(getMClass());
		this.setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		DeptBudgetSetVO deptVo = (DeptBudgetSetVO)getValueObject();
		DeptBudgetSetVO oldVo = null;
		if(dutyDept!=null&&!"".equals(dutyDept)){//是否部门改变
			String hql = "from DepartmentVO dvo where dvo.oid='"+dutyDept.replace("'", "''")+"'";
			BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			List<DepartmentVO> list = (List<DepartmentVO>)dao.findByHQL(hql);
			if(list!=null&&list.size()>0){
				deptVo.setDutyDept(list.get(0));
			}else{
				deptVo.setDutyDept(null);
			}
			oldVo = getDeptSetVOByDept(deptVo.getCompany(), deptVo.getDutyDept());
		}else{
			oldVo = getDeptSetVOByCmp(deptVo.getCompany());
			deptVo.setDutyDept(null);
		}
		
		if(oldVo==null){
			deptVo.setBudgetYear(0);
			deptVo.setBudgetPeriod(0);
		}else{
			deptVo.setBudgetYear(oldVo.getBudgetYear());
			deptVo.setBudgetPeriod(oldVo.getBudgetPeriod());
		}
		getBfpActivityContext().put("isDeptChange", true);
		//取当前版本号
		getOldVersionNo();
		this.setContinueSave();
		addInitData("returnValue",deptVo.getBudgetYear()+"^"+deptVo.getBudgetPeriod());
	}
	
	/* 只能查询当前年度的单据
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		
		// Listing is limited to documents with versionNum above 10 whose budget year is the
		// current calendar year on the server. The condition is stored in the activity context as
		// customWhere before the base query runs, and execAction removes that key for its query
		// actions.
		int curYear = Calendar.getInstance().get(Calendar.YEAR);
		
		String condition;			
		condition = " and DeptBudgetSetVO.versionNum > 10" + " and DeptBudgetSetVO.budgetYear=" + curYear;				
		getBfpActivityContext().put("customWhere", condition);

		return super.find(queryScheme);
	}

	/**
	 * Replies with an empty string when the company's budget settings exist and their first entry
	 * is non-zero. When the settings are missing or the first entry is 0, it replies with a
	 * not-enabled message.
	 */
	public void checkIsEnable() throws BfpException{
		setUiEvent(true);
		String ret = "";//预算系统已启用时返回空
		List budSet = getBudSetInfo(getCompany());
		if(budSet==null||(Integer)budSet.get(0)==0){
			ret =  "预算系统尚未启用，请核实。";
		}
		addInitData("returnValue",ret);
	}
	
	/**
	 * Tells the page whether a month column can be edited. With a non-zero year and period, the
	 * open months come from the fifth entry of the company's budget settings, and the reply is
	 * true when that list contains colIndex as text. Example: period type 3 with period 2 gives
	 * "four,...,dec", so "five" is true and "one" is false. A zero year or period gives false.
	 */
	public void checkIsEdit() throws BfpException{
		int budgetYear = Integer.parseInt(getParameter("budgetYear")==null?"0":getParameter("budgetYear")); 
		int budgetPeriod = Integer.parseInt(getParameter("budgetPeriod")==null?"0":getParameter("budgetPeriod")); 
		boolean ret = false;
		String colIndex = getParameter("colIndex");
		if(budgetYear!=0&&budgetPeriod!=0){ 
			List budSetVo = getBudSetInfo(getValueObject().getCompany());
			String months = getMonthByBudPeriod((Integer)budSetVo.get(4), budgetPeriod);
			ret = months.contains(colIndex);
		}
		try {
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(ret);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns a company's budget settings as a list from the control service. This class reads
	 * entry 0 as the enabled flag, entry 3 as the big-year flag and entry 4 as the period type.
	 * Only checkIsEnable checks for a null result.
	 */
	public List getBudSetInfo(CompanyVO company) throws BfpException{
		List paramList = new ArrayList();
		/*输入参数*/
		ServiceParam param = new ServiceParam();
		param.setParam(company);
		param.setParamType(CompanyVO.class);
		paramList.add(param);
		List budSetVo = (List)InvokeCtrlService("findBudSetInfo",paramList);
		return budSetVo;
	}
	
	/*
	 * 通过预算的年度所拥有的期间、当前预算所设置的期间，得到相应的月份
	 */
	public String getMonthByBudPeriod(int budPeriod,int parentBudPeriod){
		// Returns the months still open for a period. budPeriod 1 opens all twelve; 2 splits the
		// year into halves, 3 into quarters and 4 into single months counted from parentBudPeriod
		// through December. Examples: (2,2) gives seven to dec, (3,4) gives ten, eleven and dec,
		// and (4,5) gives five to dec. Any other budPeriod gives an empty string.
		String months = "";
		if(budPeriod==1){
			months = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
		}else if(budPeriod==2){
			if(parentBudPeriod==1){
				months = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
			}else{
				months = "seven,eight,nine,ten,eleven,dec";
			}
		}else if(budPeriod==3){
			if(parentBudPeriod==1){
				months = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
			}else if(parentBudPeriod==2){
				months = "four,five,six,seven,eight,nine,ten,eleven,dec";
			}else if(parentBudPeriod==3){
				months = "seven,eight,nine,ten,eleven,dec";
			}else{
				months = "ten,eleven,dec";
			}
		}else if(budPeriod==4){
			String month = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
			String[] splitM = month.split(",");
			// parentBudPeriod is treated here as a 1-based month. A value of 0 starts at index -1
			// and throws, and a value above 12 yields an empty string.
			for(int i=parentBudPeriod-1;i<12;i++){
				months += splitM[i]+",";
			}
			if(months.length()>0){
				months = months.substring(0, months.length()-1);
			}
			return months;
		}
		return months;
	}
	
	public String getFieldForOverBud() throws BfpException{
		// Names the balance fields of the months before the current period, the complement of
		// getMonthByBudPeriod; getDataMap sums them into thisOver. Example: period type 3 with
		// period 3 lists the January to June balances, and type 4 with period 4 lists one, two and
		// three. Type 1, the first period, or a missing budgetPeriod all give an empty string.
		int parentBudPeriod = Integer.parseInt(getParameter("budgetPeriod")==null?"0":getParameter("budgetPeriod")); 
		List budSetVo = getBudSetInfo(getValueObject().getCompany());
		int budPeriod = (Integer)budSetVo.get(4);
		String field = "";
		if(budPeriod==2){
			if(parentBudPeriod==2){
				field = "oneMonthBalance,twoMonthBalance,threeMonthBalance,fourMonthBalance,fiveMonthBalance,sixMonthBalance";
			}
		}else if(budPeriod==3){
			if(parentBudPeriod==2){
				field = "oneMonthBalance,twoMonthBalance,threeMonthBalance";
			}else if(parentBudPeriod==3){
				field = "oneMonthBalance,twoMonthBalance,threeMonthBalance,fourMonthBalance,fiveMonthBalance,sixMonthBalance";
			}else if(parentBudPeriod==4){
				field = "oneMonthBalance,twoMonthBalance,threeMonthBalance,fourMonthBalance,fiveMonthBalance,sixMonthBalance,sevenMonthBalance,eightMonthBalance,nineMonthBalance";
			}
		}else if(budPeriod==4){
			String month = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
			String[] splitM = month.split(",");
			for(int i=0;i<12&&i<parentBudPeriod-1;i++){
				field += splitM[i]+"MonthBalance,";
			}
			if(field.length()>0){
				field = field.substring(0, field.length()-1);
			}
			return field;
		}
		return field;
	}
	
	/**
	 * 超过预算检查的字段
	 * @throws BfpException 
	 */
	public void getCalField() throws BfpException{
		// Sends the over-budget field list to the page as plain text.
		String field = getFieldForOverBud();
		try {
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(field);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public String getFieldForAdjBud() throws BfpException{
		// Uses the same month selection as getFieldForOverBud but names each month's budget field
		// instead of its balance. Example: type 2 with period 2 gives oneMonthBud through
		// sixMonthBud. getVisibleField sends the result to the page.
		int parentBudPeriod = Integer.parseInt(getParameter("budgetPeriod")==null?"0":getParameter("budgetPeriod")); 
		List budSetVo = getBudSetInfo(getValueObject().getCompany());
		int budPeriod = (Integer)budSetVo.get(4);
		String field = "";
		if(budPeriod==2){
			if(parentBudPeriod==2){
				field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud";
			}
		}else if(budPeriod==3){
			if(parentBudPeriod==2){
				field = "oneMonthBud,twoMonthBud,threeMonthBud";
			}else if(parentBudPeriod==3){
				field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud";
			}else if(parentBudPeriod==4){
				field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud";
			}
		}else if(budPeriod==4){
			String month = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
			String[] splitM = month.split(",");
			for(int i=0;i<12&&i<parentBudPeriod-1;i++){
				field += splitM[i]+"MonthBud,";
			}
			if(field.length()>0){
				field = field.substring(0, field.length()-1);
			}
			return field;
		}
		return field;
	}
	
	/**
	 * 调整金额的字段及对应的月份以及本年累计
	 * @throws BfpException 
	 */
	public void getVisibleField() throws BfpException{
		String field = getFieldForAdjBud();
		try {
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(field);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 是否预算大年
	 * @throws BfpException
	 */
	public void checkBigYearBud() throws BfpException{
		// Replies true when the fourth entry of the company's budget settings is non-zero.
		List budVo = getBudSetInfo(getValueObject().getCompany());
		boolean isBigYearBud = (Integer)budVo.get(3)!=0;
		try {
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(isBigYearBud);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	protected void beforeModify(IBfpValueObject bfpValueObject)
			throws BfpException {
		// Documents in force (status 3) or voided (status 7) cannot be edited. This check runs
		// before the base class's own checks.
		if (bfpValueObject.getStatus() == 3){
			throw new BfpException("已生效单据不允许修改！");
		}
		if (bfpValueObject.getStatus() == 7){
			throw new BfpException("已作废单据不允许修改！");
		}
		super.beforeModify(bfpValueObject);
	}
	
	/**
	 * Clears the document's lines for a rebuild. Lines with operation status 1, the status the
	 * rebuild methods give to lines they create, are removed through the iterator; every other
	 * line is kept and marked 3.
	 */
	private void removeAllDetail(IBfpValueObject valueobject){
		Collection<IDetailValueObject> lines = ((IHdVO)valueobject).getLine("deptBudgetSetLine");
		if(lines!=null&&lines.size()>0){
			Iterator iter = lines.iterator();
			while(iter.hasNext()){
				IDetailValueObject line = (IDetailValueObject) iter.next();
				if(line.getOprStatus()==1){
					iter.remove();
				}else{
					line.setOprStatus((short)3);
				}
			}
		}
	}
}
