/*
 * Runs the department budget-setting voucher. It fills the form's year and period choices,
 * defaults a new voucher's year, period and responsible staff, and builds the per-account budget
 * lines as a tree. initTreeList is the hub: it takes lines from an Excel import, from the voucher
 * itself or freshly from the company's accounts, derives quarter, half-year, balance and parent
 * totals through getDataMap and reflective setters, writes the tree as JSON-like text to the
 * response, and caches the flat line list for exportToExcelFile. The activity-context flags
 * "isChange" and "isImport" are set by checkYearPeriod and importDataFromExcel and cleared by the
 * next initTreeList call. Saving checks the enabled year and period, full allocation in the first
 * period and existing budgets through control-service calls.
 */
package org.evlaren.budgetmanagement.companybudgetset.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.FileNotFoundException;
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
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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

import org.apache.commons.beanutils.NestedNullException;
import org.evlaren.budgetmanagement.common.util.IBudgetDataCommon;
import org.evlaren.budgetmanagement.companybudgetset.vo.DeptBudgetSetLineVO;
import org.evlaren.budgetmanagement.companybudgetset.vo.DeptBudgetSetVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * @Purpose 部门预算设定主控
 */
public class DeptBudgetSetMain extends HdVoucherMain implements IDeptBudgetSetMain {

	/**
	 * Accessor suffixes for every amount column of a line; "get" or "set" plus an entry names the
	 * reflective accessor. Entry i must stay at the same position as entry i of FIELDS, because
	 * loops index both arrays together, and total arrays are sized from this list. A name with no
	 * matching accessor on DeptBudgetSetLineVO is not fatal: the reflection exception is printed
	 * and that column is skipped.
	 */
	private final String METHODS = "LastActual,ThisBudget,ThisActual,ThisOver," +
					"FirstHalfYearBud,FirstHalfYearActual,FirstHalfYearOver," +
					"OneQuarterBud,OneQuarterActual,OneQuarterBalance," +
					"OneMonthBud,OneMonthActual,OneMonthBalance," +
					"TwoMonthBud,TwoMonthActual,TwoMonthBalance," +
					"ThreeMonthBud,ThreeMonthActual,ThreeMonthBalance," +
					"TwoQuarterBud,TwoQuarterActual,TwoQuarterBalance," +
					"FourMonthBud,FourMonthActual,FourMonthBalance," +
					"FiveMonthBud,FiveMonthActual,FiveMonthBalance," +
					"SixMonthBud,SixMonthActual,SixMonthBalance," +
					"LastHalfYearBud,LastHalfYearActual,LastHalfYearOver," +
					"ThreeQuarterBud,ThreeQuarterActual,ThreeQuarterBalance," +
					"SevenMonthBud,SevenMonthActual,SevenMonthBalance," +
					"EightMonthBud,EightMonthActual,EightMonthBalance," +
					"NineMonthBud,NineMonthActual,NineMonthBalance," +
					"FourQuarterBud,FourQuarterActual,FourQuarterBalance," +
					"TenMonthBud,TenMonthActual,TenMonthBalance," +
					"ElevenMonthBud,ElevenMonthActual,ElevenMonthBalance," +
					"DecMonthBud,DecMonthActual,DecMonthBalance";
	/**
	 * Map keys and JSON property names for the same columns, in the same order as METHODS.
	 */
	private final String FIELDS = "lastActual,thisBudget,thisActual,thisOver," +
					"firstHalfYearBud,firstHalfYearActual,firstHalfYearOver," +
					"oneQuarterBud,oneQuarterActual,oneQuarterBalance," +
					"oneMonthBud,oneMonthActual,oneMonthBalance," +
					"twoMonthBud,twoMonthActual,twoMonthBalance," +
					"threeMonthBud,threeMonthActual,threeMonthBalance," +
					"twoQuarterBud,twoQuarterActual,twoQuarterBalance," +
					"fourMonthBud,fourMonthActual,fourMonthBalance," +
					"fiveMonthBud,fiveMonthActual,fiveMonthBalance," +
					"sixMonthBud,sixMonthActual,sixMonthBalance," +
					"lastHalfYearBud,lastHalfYearActual,lastHalfYearOver," +
					"threeQuarterBud,threeQuarterActual,threeQuarterBalance," +
					"sevenMonthBud,sevenMonthActual,sevenMonthBalance," +
					"eightMonthBud,eightMonthActual,eightMonthBalance," +
					"nineMonthBud,nineMonthActual,nineMonthBalance," +
					"fourQuarterBud,fourQuarterActual,fourQuarterBalance," +
					"tenMonthBud,tenMonthActual,tenMonthBalance," +
					"elevenMonthBud,elevenMonthActual,elevenMonthBalance," +
					"decMonthBud,decMonthActual,decMonthBalance";
	/**
	 * The editable budget columns only. Index 0 is ThisBudget and index n (1 to 12) is month n, so
	 * importDataFromExcel can use the month number from getMonthForImportBud directly as a start
	 * index into this list.
	 */
	private final String MODIFYMETHODS = "ThisBudget,OneMonthBud,TwoMonthBud,ThreeMonthBud,FourMonthBud,FiveMonthBud,SixMonthBud,SevenMonthBud,EightMonthBud,NineMonthBud,TenMonthBud,ElevenMonthBud,DecMonthBud";
	/**
	 * Map keys matching MODIFYMETHODS position by position; getTreeData reads through the one and
	 * stores under the other.
	 */
	private final String MODIFYFIELDS = "thisBudget,oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";

	/**
	 * Name of the detail collection on DeptBudgetSetVO; the same literal is used for getLine,
	 * setLine, addLine and the cache key in this class.
	 */
	public String getDetailProperty() {
		return "deptBudgetSetLine";
	}

	public void initialData() throws BfpException {
		super.initialData();
		// Only these four actions get the year and period choice lists; every other action
		// receives just what the superclass adds.
		if (this.getAction().getCode().equals("modify")
				|| this.getAction().getCode().equals("create")
				|| this.getAction().getCode().equals("getDept") || this.getAction().getCode().equals("changeCompany")) {
			// 预算年度,只显示年
			List years = new ArrayList();
			int yearCurrent = Calendar.getInstance().get(Calendar.YEAR);
			// Offers ten years, from four before the current year through five after it.
			for (int i = yearCurrent - 4; i < yearCurrent + 6; i++) {
				years.add(new Node(String.valueOf(i), String.valueOf(i)));
			}
			this.addInitData("budgetYear", years);
			// 预算期数
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(this.getCompany());
			param.setParamType(CompanyVO.class);
			paramList.add(param);
			// The number of choices depends on the company's period type from "findBudPeriodC": 1
			// gives one period, 2 gives two, 3 gives four, and any other value gives twelve.
			int budPeriodC = (Integer) this.InvokeCtrlService(
					"findBudPeriodC", paramList);
			List budgetPeriod = new ArrayList();
			if (budPeriodC == 1) {
				budgetPeriod.add(new Node(String.valueOf(1), String.valueOf(1)));
			} else if (budPeriodC == 2) {
				budgetPeriod.add(new Node(String.valueOf(1), String.valueOf(1)));
				budgetPeriod.add(new Node(String.valueOf(2), String.valueOf(2)));
			} else if (budPeriodC == 3) {
				budgetPeriod.add(new Node(String.valueOf(1), String.valueOf(1)));
				budgetPeriod.add(new Node(String.valueOf(2), String.valueOf(2)));
				budgetPeriod.add(new Node(String.valueOf(3), String.valueOf(3)));
				budgetPeriod.add(new Node(String.valueOf(4), String.valueOf(4)));
			} else {
				for (int i = 1; i <= 12; i++) {
					budgetPeriod.add(new Node(String.valueOf(i), String
							.valueOf(i)));
				}
			}
			this.addInitData("budgetPeriod", budgetPeriod);
			// When modifying, the department list is loaded for the voucher's stored gestor, and
			// its current department is passed so the form can preselect it.
			if (this.getAction().getCode().equals("modify")) {
				DeptBudgetSetVO vo = (DeptBudgetSetVO)this.getCurrentValueObject();
				getDeptByGestor(vo.getGestor());
				this.addInitData("dutyDept", vo.getDutyDept());
			}
			return;
		}
	}

	public void create() throws BfpException {
		super.create();
		this.setDefaultValue();
	}
	/**
	 * Defaults a new voucher. The gestor is the manager of the user's department when
	 * "findManagerByDept" returns one, otherwise the user's own staff record. The department list
	 * is loaded for the logged-in staff, not for the chosen gestor. Year and period point at the
	 * month after the current one.
	 */
	private void setDefaultValue() throws BfpException{
		DeptBudgetSetVO vo = (DeptBudgetSetVO)this.getValueObject();
		DepartmentVO deptVo = null;
		StaffVO staff = this.getUser().getStaff();
		StaffVO managerStaff = null;
		if(staff != null){
			deptVo = staff.getDepartment();
		}
		if(deptVo !=null){
			managerStaff = this.getManagerByDept(deptVo.getOid());
		}
		if(managerStaff != null){
			vo.setGestor(managerStaff);
		}else{
			vo.setGestor(staff);
		}
		getDeptByGestor(staff);//设置部门
		vo.setDutyDept(deptVo);
		vo.setCreator(this.getUser());
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(vo.getCompany());
		param.setParamType(CompanyVO.class);
		paramList.add(param);
		int budPeriodC = (Integer) this.InvokeCtrlService("findBudPeriodC",paramList);
		// Calendar.MONTH is zero-based, so the +1 gives 1 for January through 12 for December.
		int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
		int currentPeriod = 0;
		// Each branch places the next month in its period. Quarterly in month 3: 3+1 = 4 fails "<=
		// 3" and passes "<= 6", giving period 2. Half-yearly in month 6: 7 > 6 gives period 2.
		// December always gives period 1, because the next month starts a new year.
		if (budPeriodC == 1) {
			currentPeriod = 1;
		} else if (budPeriodC == 2) {
			if (month == 12 || month + 1 <= 6){
				currentPeriod = 1;
			}else {
				currentPeriod = 2;
			}
		} else if (budPeriodC == 3) {
			if (month == 12 || month + 1 <= 3){
				currentPeriod = 1;
			}else if(month + 1 <= 6){
				currentPeriod = 2;
			}else if(month + 1 <= 9){
				currentPeriod = 3;
			}else{
				currentPeriod = 4;
			}
		} else {
			if (month == 12){
				currentPeriod = 1;
			}else{
				currentPeriod = month + 1;
			}
		}
		vo.setBudgetPeriod(currentPeriod);
		// Matches the December wrap above: period 1 goes with the following year.
		if(month == 12){
			vo.setBudgetYear(Calendar.getInstance().get(Calendar.YEAR) + 1);
		}else{
			vo.setBudgetYear(Calendar.getInstance().get(Calendar.YEAR));
		}
		this.addInitData("dutyDept",deptVo);
	}
	/**
	 * 执行Action
	 * 
	 * @throws BfpException
	 */
	public void execAction(MAction action)
			throws BfpException {
		// Query actions drop any "customWhere" left in the activity context by find and filter on
		// versionNum 10 instead. initVersionNo assigns 10 to a first version.
		if ("commonQuery".equals(action.getCode())
				|| "queryData".equals(action.getCode())
				|| "viewScheme".equals(action.getCode())) {
			this.getBfpActivityContext().remove("customWhere");
			// 预算设定单期查询也是取已启用的预算初始设定数据
			String condition = " and DeptBudgetSetVO.versionNum = 10";
			// The filter is stored in the main context under the login number joined with the
			// "activitycode" request parameter, a key the superclass query is expected to read.
			this.getBfpMainContext().getContext(
					this.getLoginNo() + this.getParameter("activitycode"))
					.put("paramCustomWhere", condition);
		}
		super.execAction(action);
		// Runs after super.execAction so the new or reloaded value object already exists when the
		// version is set.
		if ("create".equals(action.getCode())) {
			// 初始化版本号
			this.initVersionNo();
		} else if ("initialDetail".equals(action.getCode())) {
			this.addInitData("property", this.getParameter("property"));
		} else if ("changeCompany".equals(action.getCode())){
			// A company change reruns the defaults because the period type, and so the default
			// period, is looked up per company, and the version is reset with them.
			this.setDefaultValue();
			this.initVersionNo();
		}
	}

	public String getExecActionResult(MAction action) {
		// These actions write their own text to the response, so they return "none" and no page is
		// rendered; updateData also returns "none" even though it writes nothing.
		if ("initTreeList".equals(action.getCode()))
			return "none";
		else if ("checkIsEdit".equals(action.getCode()))
			return "none";
		else if ("getCalField".equals(action.getCode())){
			return "none";
		}else if("getVisibleField".equals(action.getCode()))
			return "none";
		else if ("getDept".equals(action.getCode()))
			return "mntInput";
		else if ("updateData".equals(action.getCode()))
			return "none";
		else if ("showInformation".equals(action.getCode())) {
			return "information";
		}
		else if(action.getCode().equals("initialDetail"))
		{
			// The request parameter "showInformation" picks the read-only detail view over the
			// editable one.
			if( "true".equals(this.getParameter("showInformation")))
			return "mntDetailInitialInformation";
			else
			return "mntDetailInitial";
		}
		else
			return super.getExecActionResult(action);
	}

	/**
	 * Rebuilds the edit form after the gestor changes: UI action list, constants, property map and
	 * the choice lists from initialData (the "getDept" code is one it handles), then the
	 * department list of the current gestor.
	 */
	public void getDept() throws BfpException {
		this.setUiEvent(true);
		MUI mui = getCurrentEditMUI(getMClass());
		this.addInitData("actionList", getCurrentMActionList(mui, null));
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		DeptBudgetSetVO deptVo = (DeptBudgetSetVO)this.getValueObject();
		if(deptVo != null){
			this.getDeptByGestor(deptVo.getGestor());
		}
		setContinueSave();
	}

	/**
	 * Always publishes "dutyDeptList"; with a null staff it is an empty list and no service call
	 * is made.
	 */
	public void getDeptByGestor(StaffVO staff) throws BfpException{
		List<DepartmentVO> dutyDeptList = new ArrayList<DepartmentVO>();
		if (staff != null) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(staff);
			param.setParamType(StaffVO.class);
			paramList.add(param);
			dutyDeptList = (List) this.InvokeCtrlService(
					"findAllDeptByStaff", paramList);
		}
		this.addInitData("dutyDeptList",dutyDeptList);
	}

	/**
	 * Answers the tree request. Year, period and department come from request parameters, with "0"
	 * or "" when absent. Existing detail lines are cleared from the voucher and rebuilt as new
	 * line objects with fresh oids, then added back to the voucher.
	 */
	public void initTreeList() throws BfpException {
		StringBuffer handlers = new StringBuffer("[");

		// 取得部门
		String dutyDept = this.getParameter("dutyDept") == null ? ""
				: this.getParameter("dutyDept");
		// 取得预算年份
		int budgetYear = Integer
				.parseInt(this.getParameter("budgetYear") == null ? "0"
						: this.getParameter("budgetYear"));
		// 取得预算期数
		int budgetPeriod = Integer
				.parseInt(this.getParameter("budgetPeriod") == null ? "0"
						: this.getParameter("budgetPeriod"));
		//判断年份、期数是否修改
		boolean isChange = this.getBfpActivityContext().get("isChange")==null?false:(Boolean)this.getBfpActivityContext().get("isChange");
		//取导入的数据
		boolean isImport = this.getBfpActivityContext().get("isImport")==null?false:(Boolean)this.getBfpActivityContext().get("isImport");
		// Lines prepared by importDataFromExcel; they are used only while "isImport" is true.
		Collection<DeptBudgetSetLineVO> importList = (Collection<DeptBudgetSetLineVO>)this.getBfpActivityContext().get("importList");
		DeptBudgetSetVO parent = (DeptBudgetSetVO) this.getValueObject();
		Collection<DeptBudgetSetLineVO> lineVos = parent.getDeptBudgetSetLine();
		// 取已填入除本期预算外的字段
		String overField = getFieldForOverBud();
		
		//先清空明细，再放新的明细进来
		if (lineVos != null && lineVos.size() > 0) {
			// Removes unsaved lines and marks saved ones with status 3. lineVos still holds them
			// afterwards, and only status-3 lines are filtered on the import path.
			removeAllDetail(parent);
		}
		//有导入数据，刷新导入的数据
		if(isImport){
			if(importList != null && importList.size() > 0){
				Iterator iter = importList.iterator();
				while (iter.hasNext()) {
					IDetailValueObject line = (IDetailValueObject) iter.next();
					// Status 3 marks a removed line, so imported lines carrying it are left out of
					// the rebuild.
					if (line.getOprStatus() == 3)
						iter.remove();
				}
				lineVos = importList;
			}
			// The flag is cleared here, so only the first refresh after an import uses the
			// imported lines.
			this.getBfpActivityContext().put("isImport",false);
		}
		
		// A rebuild from the account list is forced when a positive year or period differs from
		// the voucher, when the department differs, or when checkYearPeriod has set "isChange". A
		// missing department parameter ("") matches a voucher with no department, because a null
		// department is compared as "".
		if ((budgetYear > 0 && budgetYear != parent.getBudgetYear()) || 
				( budgetPeriod > 0 && budgetPeriod != parent.getBudgetPeriod())
				|| !dutyDept.equals(parent.getDutyDept()==null?"":parent.getDutyDept().getOid())
				|| isChange) {
			// Dropping the lines sends control to the else branch below, which creates lines from
			// the company's accounts.
			lineVos = null;
			this.getBfpActivityContext().put("isChange",false);
			if (budgetYear > 0)
				parent.setBudgetYear(budgetYear);
			if (budgetPeriod > 0)
				parent.setBudgetPeriod(budgetPeriod);
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(dutyDept);
			param.setParamType(String.class);
			paramList.add(param);
			// The voucher's department is replaced by a lookup of the requested oid.
			DepartmentVO dept = (DepartmentVO) this.InvokeCtrlService(
					"findDeptByOid", paramList);
			parent.setDutyDept(dept);
		}
		
		// With no year parameter, the voucher's year selects the data fetched next.
		if (budgetYear == 0){
			budgetYear = parent.getBudgetYear();
		}
		//获取上年实际发生和本年预算发生
		IBudgetDataCommon budgetData = (IBudgetDataCommon) BeanFactoryUtil
		._singleton().getBean("budgetDataCommon");
		// Keys are an account oid joined with a FIELDS name, and values are that account's figures
		// for the year and department. genernatorLineData and getTreeData read it with the same
		// key.
		Map<String, BigDecimal> dataMap = budgetData.getDeptBudgetData(budgetYear, dutyDept, this.getCompany().getOid());
		
		if (lineVos != null && lineVos.size() > 0) {
			// Sorting by struId puts each parent before its children, so the depth-first walk in
			// getTreeData emits lines in tree order.
			lineVos = this.sortTreeDatas(new ArrayList<DeptBudgetSetLineVO>(lineVos), new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((DeptBudgetSetLineVO) o1).getAcctOid().getStruId()
							.compareTo(((DeptBudgetSetLineVO) o2).getAcctOid().getStruId());
				}
			});
			List<DeptBudgetSetLineVO> _tempList = new ArrayList<DeptBudgetSetLineVO>();
			//树的数据
			getTreeData(new ArrayList<DeptBudgetSetLineVO>(lineVos),_tempList,dutyDept,budgetYear,"","",overField,dataMap);
			//生成树形结构
			for (DeptBudgetSetLineVO lineVo : _tempList) {
				lineVo.setParent(parent);
				// 找到树状的根节点
				if (lineVo.getAcctOid().getStruId().length() == 4) {
					handlers.append(parseTreeToOpenNode(lineVo));
					handlers.append(",children:[");
					if (!lineVo.getAcctOid().isLeaf() && parseChileNode(handlers,_tempList,lineVo.getAcctOid().getStruId())) {
						// Removes the trailing comma that parseChileNode leaves after the last
						// child, when it wrote one.
						handlers.deleteCharAt(handlers.length() - 1);
					}
					handlers.append("]},");
				}
				// Every line is attached to the voucher, not only the roots.
				parent.addLine("deptBudgetSetLine", lineVo);
			}
			// Removes the comma left after the last root object.
			handlers.deleteCharAt(handlers.length()-1);
			// The flat list is cached under the voucher id plus "deptBudgetSetLine", which
			// exportToExcelFile reads back.
			this.getBfpActivityContext().put(parent.getVoucherID() + "deptBudgetSetLine", _tempList);
		} else {
			//按公司科目生成明细
			List<CmpAndProAccountLineVO> cmpVOs = getAccountListByDept(getCompany().getOid());
			if (cmpVOs != null && cmpVOs.size() > 0) {
				List<DeptBudgetSetLineVO> _tempList = new ArrayList<DeptBudgetSetLineVO>();
				parseLineHtml(handlers, cmpVOs,_tempList, dutyDept,budgetYear,"","",overField,dataMap);	
				for (DeptBudgetSetLineVO lineVo : _tempList) {
					lineVo.setParent(parent);
					parent.addLine("deptBudgetSetLine", lineVo);
				}
				this.getBfpActivityContext().put(parent.getVoucherID() + "deptBudgetSetLine", _tempList);
			}
		}
		try {
			// Closes the array opened when the buffer was created, so the response is "[...]" even
			// when no lines were produced.
			handlers.append("]");
			HttpServletResponse rep = this.getResponse();
			// The text is sent as GBK, which the client has to decode accordingly.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(handlers.toString());
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Returns whatever "findAccountByDeptID" gives for the company oid; the empty list created
	 * first is always replaced by that result.
	 */
	private List<CmpAndProAccountLineVO> getAccountListByDept(String company) throws BfpException {
		List<CmpAndProAccountLineVO> deptAccountList = new ArrayList();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(company);
		param.setParamType(String.class);
		paramList.add(param);
		// 得到指定公司的全部科目信息
		deptAccountList = (List) this.InvokeCtrlService("findAccountByDeptID", paramList);
		return deptAccountList;
	}
	/**
	 * Sorts the accounts by struId, creates lines for the whole tree into lines starting from the
	 * top level ("" as struId), then appends one object per top-level line, with its descendants
	 * nested by parseChileNode.
	 */
	private void parseLineHtml(StringBuffer handlers,
			List<CmpAndProAccountLineVO> cmpLines,List<DeptBudgetSetLineVO> lines,String dutyDept,int budgetYear,
			String struId, String parentOid,String overField,Map<String, BigDecimal> dataMap) throws BfpException {
		// 按结构编号排序
		cmpLines = (List<CmpAndProAccountLineVO>) this.sortTreeDatas(cmpLines,
				new Comparator() {
					public int compare(Object o1, Object o2) {
						return ((CmpAndProAccountLineVO) o1).getStruId()
								.compareTo(((CmpAndProAccountLineVO) o2).getStruId());
					}
				});
		// 生成预算的明细数据
		genernatorLineData(cmpLines, lines, dutyDept,budgetYear,struId, parentOid,overField,dataMap);	
		if(lines != null && lines.size() > 0){
			for (DeptBudgetSetLineVO lineVo : lines) {
				// 找到树状的根节点
				if (lineVo.getAcctOid().getStruId().length() == 4) {
					handlers.append(parseTreeToOpenNode(lineVo));
					handlers.append(",children:[");
					if (!lineVo.getAcctOid().isLeaf() && parseChileNode(handlers,lines,lineVo.getAcctOid().getStruId())) {
						handlers.deleteCharAt(handlers.length() - 1);
					}
					handlers.append("]},");
				}
			}
			// Drops the trailing comma of the last root; this runs only when at least one line was
			// produced.
			handlers.deleteCharAt(handlers.length() - 1);
		}
	}
	
	/**
	 * 根据树状结构，生成预算的科目明细信息
	 * 
	 * @param cmpLines
	 * @param lines
	 * @return 本层科目的合计数
	 * @throws BfpException 
	 */
	protected BigDecimal[] genernatorLineData(Collection<CmpAndProAccountLineVO> cmpLines,
			List lines,String dutyDept,int budgetYear,String struid,
			String parentOid,String overField,Map<String, BigDecimal> dataMap) throws BfpException  {
		// Walks the account tree depth-first. Accounts one level below struid (four characters
		// longer and sharing that prefix) each become a line. Leaves take figures from dataMap,
		// and inner accounts recurse and take their children's sums. The method returns the column
		// totals of this level. Example: for "0001", "00010001" and "00010002", the call with ""
		// picks "0001", which recurses with "0001" and picks the two children. Their sum goes on
		// "0001", and the sum of "0001" is returned to the top.
		BigDecimal[] total = new BigDecimal[METHODS.split(",").length];
		for(int i=0;i < total.length;i++){
			total[i] = new BigDecimal(0);
		}
		
		if (cmpLines != null && cmpLines.size() > 0) {
			Iterator it = cmpLines.iterator();
			while (it.hasNext()) {
				CmpAndProAccountLineVO treeVO = (CmpAndProAccountLineVO) it.next();
				// Both conditions are needed: length alone would also match a grandchild of a
				// different parent, and the prefix alone would also match deeper descendants.
				if (treeVO.getStruId().length() - 4 == struid.length()
						&& treeVO.getStruId().substring(0, struid.length())
								.equals(struid)) {
					DeptBudgetSetLineVO line = new DeptBudgetSetLineVO();
					// Each generated line gets a new oid from the login's database connection.
					// That oid also becomes the parentId of its children in the recursive call.
					line.setOid(ObjectIdGenerator.generateId(getConnection()));
					line.setMClass(getDetailMClass());
					// Status 1 marks a line as newly created; removeAllDetail discards such lines
					// outright instead of marking them deleted.
					line.setOprStatus((short) 1);
					line.setAcctOid(treeVO);
					line.setAcctCode(treeVO.getCode());
					line.setAcctName(treeVO.getName());
					line.setParentId(parentOid);
					line.setStruId(treeVO.getStruId());
					// The line is added before recursing, so lines end up in pre-order: each
					// parent precedes its subtree.
					lines.add(line);
					if (treeVO.isLeaf()) {
						String method[] = FIELDS.split(",");
						//根据科目，取对应的数据
						Map<String, BigDecimal> lineDataMap = new HashMap<String, BigDecimal>();
						for(int i=0 ; i < method.length ; i++){
							// Only the keys present for this account are copied; missing ones
							// become zero in setBudgetData.
							BigDecimal value =dataMap.get(treeVO.getOid()+method[i]);
							if(value != null){
								lineDataMap.put(method[i], value);
							}
						}
						// 设置预算数
						setBudgetData(line, lineDataMap,overField);
					} else {
						// Recursion continues with the child's struId and the new line's oid as
						// the parent.
						BigDecimal[] _total = genernatorLineData(cmpLines, lines,dutyDept,budgetYear, treeVO.getStruId(),
								line.getOid(),overField,dataMap);
						// 非叶子节点，取下级科目的合计数
						setCalBudgetData(line,_total);
					}
					//统计
					total = caculateBudgetData(line,total);
				}
			}
			return total;
		}
		return total;
	}

	/**
	 * Completes the derived figures with getDataMap, then calls each set accessor with a
	 * BigDecimal. A missing key is written as zero. A setter that is absent or fails is printed
	 * and skipped, and the loop continues.
	 */
	private void setBudgetData(DeptBudgetSetLineVO line,
			Map< String, BigDecimal> dataMap,String overField)throws BfpException {
		dataMap = this.getDataMap(dataMap, overField);
		String method[] = METHODS.split(",");
		String field[] = FIELDS.split(",");
		for (int i = 0; i < method.length; i++) {
			StringBuilder methodName = new StringBuilder();
			methodName.append("set");
			methodName.append(method[i]);
			
			BigDecimal value = dataMap.get(field[i])==null?new BigDecimal(0):dataMap.get(field[i]);
			try {
				Method methodInvoke = line.getClass().getMethod(
						methodName.toString(),new Class[]{value.getClass()});
				methodInvoke.invoke(line, new Object[]{value});
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * 根据数据计算统计金额
	 * 
	 * @param dataMap
	 * @param field 计算本年预算余额时扣减的字段
	 * @throws BfpException
	 */
	private Map<String, BigDecimal> 
		getDataMap(Map<String, BigDecimal> dataMap,String field) throws BfpException {
		// 上年实际发生额 本年预算
		BigDecimal lastActual =dataMap.get("lastActual") == null ? new BigDecimal(
				0) : dataMap.get("lastActual");
		BigDecimal thisBudget = dataMap.get("thisBudget") == null ? new BigDecimal(
				0) : dataMap.get("thisBudget");
		// 一月
		BigDecimal oneMonthBud = dataMap.get("oneMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("oneMonthBud");
		BigDecimal oneMonthActual = dataMap.get("oneMonthActual") == null ? new BigDecimal(
				0) : dataMap.get("oneMonthActual");
		// Each monthly balance is budget minus actual, for example 100 - 80 = 20. The quarter sums
		// below add three months, and a half year adds two quarters.
		BigDecimal oneMonthBalance = oneMonthBud.subtract(oneMonthActual);// 差异
		// 二月
		BigDecimal twoMonthBud = dataMap.get("twoMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("twoMonthBud");
		BigDecimal twoMonthActual = dataMap.get("twoMonthActual") == null ? new BigDecimal(
				0) : dataMap.get("twoMonthActual");
		BigDecimal twoMonthBalance = twoMonthBud.subtract(twoMonthActual);// 差异
		// 三月
		BigDecimal threeMonthBud = dataMap.get("threeMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("threeMonthBud");
		BigDecimal threeMonthActual = dataMap.get("threeMonthActual") == null ? new BigDecimal(
				0) : dataMap.get("threeMonthActual");
		BigDecimal threeMonthBalance = threeMonthBud.subtract(threeMonthActual);// 差异
		// 一季度
		BigDecimal oneQuarterBud = oneMonthBud.add(twoMonthBud).add(
				threeMonthBud);
		// One missing month counts as zero in these sums rather than leaving the quarter empty.
		BigDecimal oneQuarterActual = oneMonthActual.add(twoMonthActual).add(
				threeMonthActual);
		BigDecimal oneQuarterBalance = oneQuarterBud.subtract(oneQuarterActual);// 差异
		// 四月
		BigDecimal fourMonthBud = dataMap.get("fourMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("fourMonthBud");
		BigDecimal fourMonthActual = dataMap.get("fourMonthActual") == null ? new BigDecimal(
				0) : dataMap.get("fourMonthActual");
		BigDecimal fourMonthBalance = fourMonthBud.subtract(fourMonthActual);// 差异
		// 五月
		BigDecimal fiveMonthBud = dataMap.get("fiveMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("fiveMonthBud");
		BigDecimal fiveMonthActual = dataMap.get("fiveMonthActual") == null ? new BigDecimal(
				0) : dataMap.get("fiveMonthActual");
		BigDecimal fiveMonthBalance = fiveMonthBud.subtract(fiveMonthActual);// 差异
		// 六月
		BigDecimal sixMonthBud = dataMap.get("sixMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("sixMonthBud");
		BigDecimal sixMonthActual = dataMap.get("sixMonthActual") == null ? new BigDecimal(
				0) : dataMap.get("sixMonthActual");
		BigDecimal sixMonthBalance = sixMonthBud.subtract(sixMonthActual);// 差异
		// 二季度
		BigDecimal twoQuarterBud = fourMonthBud.add(fiveMonthBud).add(
				sixMonthBud);
		BigDecimal twoQuarterActual = fourMonthActual.add(fiveMonthActual).add(
				sixMonthActual);
		BigDecimal twoQuarterBalance = twoQuarterBud.subtract(twoQuarterActual);// 差异
		// 七月
		BigDecimal sevenMonthBud = dataMap.get("sevenMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("sevenMonthBud");
		BigDecimal sevenMonthActual = dataMap.get("sevenMonthActual") == null ? new BigDecimal(
				0) : dataMap.get("sevenMonthActual");
		BigDecimal sevenMonthBalance = sevenMonthBud.subtract(sevenMonthActual);// 差异
		// 八月
		BigDecimal eightMonthBud = dataMap.get("eightMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("eightMonthBud");
		BigDecimal eightMonthActual = dataMap.get("eightMonthActual") == null ? new BigDecimal(
				0) : dataMap.get("eightMonthActual");
		BigDecimal eightMonthBalance = eightMonthBud.subtract(eightMonthActual);// 差异
		// 九月
		BigDecimal nineMonthBud = dataMap.get("nineMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("nineMonthBud");
		BigDecimal nineMonthActual = dataMap.get("nineMonthActual") == null ? new BigDecimal(
				0) : dataMap.get("nineMonthActual");
		BigDecimal nineMonthBalance = nineMonthBud.subtract(nineMonthActual);// 差异
		// 三季度
		BigDecimal threeQuarterBud = sevenMonthBud.add(eightMonthBud).add(
				nineMonthBud);
		BigDecimal threeQuarterActual = sevenMonthActual.add(eightMonthActual)
				.add(nineMonthActual);
		BigDecimal threeQuarterBalance = threeQuarterBud
				.subtract(threeQuarterActual);// 差异
		// 十月
		BigDecimal tenMonthBud = dataMap.get("tenMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("tenMonthBud");
		BigDecimal tenMonthActual = dataMap.get("tenMonthActual") == null ? new BigDecimal(
				0) : dataMap.get("tenMonthActual");
		BigDecimal tenMonthBalance = tenMonthBud.subtract(tenMonthActual);// 差异
		// 十一月
		BigDecimal elevenMonthBud = dataMap.get("elevenMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("elevenMonthBud");
		BigDecimal elevenMonthActual = dataMap.get("elevenMonthActual") == null ? new BigDecimal(
				0)
				: dataMap.get("elevenMonthActual");
		BigDecimal elevenMonthBalance = elevenMonthBud
				.subtract(elevenMonthActual);// 差异
		// 十二月
		BigDecimal decMonthBud = dataMap.get("decMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("decMonthBud");
		BigDecimal decMonthActual = dataMap.get("decMonthActual") == null ? new BigDecimal(
				0) : dataMap.get("decMonthActual");
		BigDecimal decMonthBalance = decMonthBud.subtract(decMonthActual);// 差异
		// 四季度
		BigDecimal fourQuarterBud = tenMonthBud.add(elevenMonthBud).add(
				decMonthBud);
		BigDecimal fourQuarterActual = tenMonthActual
				.add(elevenMonthActual).add(decMonthActual);
		BigDecimal fourQuarterBalance = fourQuarterBud
				.subtract(fourQuarterActual);// 差异
		// 上半年
		BigDecimal firstHalfYearBud = oneQuarterBud.add(twoQuarterBud);
		BigDecimal firstHalfYearActual = oneQuarterActual
				.add(twoQuarterActual);
		BigDecimal firstHalfYearOver = firstHalfYearBud
				.subtract(firstHalfYearActual);// 差异
		// 下半年
		BigDecimal lastHalfYearBud = threeQuarterBud.add(fourQuarterBud);
		BigDecimal lastHalfYearActual = threeQuarterActual
				.add(fourQuarterActual);
		BigDecimal lastHalfYearOver = lastHalfYearBud
				.subtract(lastHalfYearActual);// 差异
		// 本期实际发生数
		BigDecimal thisActual = firstHalfYearActual.add(lastHalfYearActual);
		// 设置统计的数据
		dataMap.put("lastActual", lastActual);
		// The derived values are written back into the map passed in, which is also the map
		// returned; callers pass a fresh map per line.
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
		//本年预算余额
		BigDecimal thisOver = BigDecimal.ZERO;
		// The remaining budget is thisBudget minus the sum of the fields named by
		// getFieldForOverBud. Example, quarterly period 2: January to March actuals of 250 plus
		// April to December budgets of 900, against a thisBudget of 1200, gives thisOver = 50.
		// Names missing from the map count as zero.
		String[] fields = field.split(",");
		for(String overField : fields){
			BigDecimal overBud = dataMap.get(overField) == null ? new BigDecimal(0) : dataMap.get(overField);
			thisOver = thisOver.add(overBud);
		}
		dataMap.put("thisOver", thisBudget.subtract(thisOver));
		return dataMap;
	}
	
	/**
	 * 核算一个科目的预算金额
	 * 
	 * @param line
	 * @return
	 */
	private BigDecimal[] caculateBudgetData(DeptBudgetSetLineVO line,
			BigDecimal[] total) {
		// Adds each column of the line into the matching slot of total by reading the get
		// accessors, converting through toString to BigDecimal, and treating null as zero. The
		// same array is modified in place and returned.
		String method[] = METHODS.split(",");
		
		for (int i = 0; i < method.length; i++) {
			StringBuilder methodName = new StringBuilder();
			methodName.append("get");
			methodName.append(method[i]);
			try {
				Method methodInvoke = line.getClass().getMethod(
						methodName.toString(), null);
				Object value = methodInvoke.invoke(line, null);
				BigDecimal _value = value == null ? new BigDecimal(0)
						: new BigDecimal(value.toString());
				total[i] = total[i].add(_value);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		return total;
	}

	/**
	 * 计算节点数据
	 * 
	 * @param line
	 * @param total
	 */
	private void setCalBudgetData(DeptBudgetSetLineVO line, BigDecimal[] total) {
		// Copies a totals array onto a parent line position by position, so total must be ordered
		// like METHODS.
		String method[] = METHODS.split(",");
		for (int i = 0; i < method.length; i++) {
			StringBuilder methodName = new StringBuilder();
			methodName.append("set");
			methodName.append(method[i]);
			try {
				Method methodInvoke = line.getClass().getMethod(
						methodName.toString(), new Class[]{total[i].getClass()});
				methodInvoke.invoke(line, new Object[]{total[i]});
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * 对树状数据排序
	 * @param treeDatas
	 * @param compare
	 */
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		// Sorts the list in place and returns the same list; null is returned unchanged.
		if (treeDatas == null)
			return treeDatas;
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}

	/**
	 * Writes the opening of one node object: oid, account oid, code, struId, every FIELDS column
	 * as a quoted formatted string, then acctName. The closing brace is left out because the
	 * caller appends ",children:[" and "]}". The returned text is not a complete object on its
	 * own.
	 */
	private String parseTreeToOpenNode(IBfpValueObject deptLineVo) throws BfpException {
		StringBuilder node = new StringBuilder();
		// Formats with grouping and two decimals, for example 1234.5 as "1,234.50". A null value
		// is written as "0".
		DecimalFormat df = new DecimalFormat("###,##0.00"); 
		DeptBudgetSetLineVO lineVo = (DeptBudgetSetLineVO)deptLineVo;
		node.append("{\"oid\":\"").append(lineVo.getOid()).append("\",")
				.append("\"acctOid\":\"").append(lineVo.getAcctOid().getOid())
				.append("\",").append("\"acctCode\":\"")
				.append(lineVo.getAcctCode()==null?"":lineVo.getAcctCode()).append("\",")
				.append("\"struId\":\"").append(lineVo.getAcctOid().getStruId())
				.append("\",");
		
		String method[] = METHODS.split(",");
		String field[] = FIELDS.split(",");
		
		for (int i = 0; i < method.length; i++) {
			StringBuilder methodName = new StringBuilder();
			methodName.append("get");
			methodName.append(method[i]);
			try {
				Method methodInvoke = lineVo.getClass().getMethod(
						methodName.toString(), null);
				Object  value = methodInvoke.invoke(lineVo, null);
				node.append("\"").append(field[i]).append("\":\"")
				.append(value == null ? BigDecimal.ZERO : df.format(value)).append("\",");
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		// The account name goes through StringUtils.string2Json before it is placed in the quoted
		// value; a null name becomes an empty string.
		node.append("\"acctName\":\"").append(lineVo.getAcctOid().getName()==null?"":StringUtils.string2Json(lineVo.getAcctOid().getName()));
		node.append("\"");
		return node.toString();
	}

	/**
	 * Appends one object per direct child of struId, each followed by "]},", and recurses for
	 * children that are not leaves. It scans the whole list for every node. It returns true when
	 * at least one child was written, so the caller knows a trailing comma must be removed.
	 */
	private boolean parseChileNode(StringBuffer handlers,
			List<DeptBudgetSetLineVO> lines, String struId) {
		boolean isLeaf = false;
		DecimalFormat df = new DecimalFormat("###,##0.00"); 
		for (DeptBudgetSetLineVO line : lines) {

			// Same one-level-down test as genernatorLineData, here taking the prefix as everything
			// except the last four characters.
			if (line.getAcctOid().getStruId().length() - 4 == struId.length()
					&& line.getAcctOid().getStruId().substring(0,
							line.getAcctOid().getStruId().length() - 4).equals(
							struId)) {
				// Despite its name, the flag only records that a child was found.
				isLeaf = true;
				handlers.append("{\"oid\":\"").append(line.getOid()).append(
						"\",").append("\"acctOid\":\"").append(
						line.getAcctOid().getOid()).append("\",").append(
						"\"acctCode\":\"").append(
						line.getAcctCode() == null ? "" : line.getAcctCode())
						.append("\",").append("\"struId\":\"").append(
								line.getAcctOid().getStruId()).append("\",");
				String method[] = METHODS.split(",");
				String field[] = FIELDS.split(",");
				for (int i = 0; i < method.length; i++) {
					StringBuilder methodName = new StringBuilder();
					methodName.append("get");
					methodName.append(method[i]);
					try {
						Method methodInvoke = line.getClass().getMethod(
								methodName.toString(), null);
						Object  value = methodInvoke.invoke(line, null);
						handlers.append("\"").append(field[i]).append("\":\"")
							.append(value == null ? BigDecimal.ZERO : df.format(value)).append("\",");
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				handlers.append("\"acctName\":\"").append(
						line.getAcctOid().getName() == null ? "" : StringUtils.string2Json(line
								.getAcctOid().getName()));
				// Opens the nested children array before recursing, so grandchildren are written
				// inside this child's object.
				handlers.append("\",children:[");
				if (!line.getAcctOid().isLeaf()) {
					boolean isCurrLeaf = parseChileNode(handlers,lines,line.getAcctOid()
							.getStruId());
					if (isCurrLeaf)
						// 删除追加的","
						handlers.deleteCharAt(handlers.length() - 1);
				}
				// Every child closes its array and object and leaves a comma for the caller to
				// trim.
				handlers.append("]},");
			}
		}
		return isLeaf;
	}
	/***
	 * 生成版本号
	 * @throws BfpException 
	 */
	private void initVersionNo() throws BfpException{
		// Version 10 is used when there is no current object or its number is 0; otherwise the
		// current number plus one is used. The result goes on the object returned by
		// getValueObject.
		DeptBudgetSetVO deptVo = (DeptBudgetSetVO)this.getCurrentValueObject();
		// 最后一次已启用的版本号
		int version;
		if (deptVo == null || deptVo.getVersionNum() == 0){
			// 新增数据的情况
			version = 10;
		}else{
			version = deptVo.getVersionNum() + 1;
		}
		String versionStr = version + "";
		// Inserting "." at every empty match puts dots around each digit, and the substring
		// removes the outer ones: 10 gives ".1.0." and then "v 1.0", and 11 gives "v 1.1".
		versionStr = versionStr.replaceAll("", ".");
		versionStr = versionStr.substring(1, versionStr.length() - 1);
		versionStr = "v " + versionStr;
		DeptBudgetSetVO newVO = (DeptBudgetSetVO)this.getValueObject();
		newVO.setVersionNum(version);
		newVO.setVersion(versionStr);
	}

	public void updateData() throws BfpException {
		// Both request parameters are comma-separated. budgetDatas holds one value per METHODS
		// column starting at position 1, and position 0 is never read.
		String[] ids = getParameter("ids").split(",");
		String[] budgetDatas = getParameter("budgetDatas").split(",");
		// data holds the previous column values of the most recent leaf updated. Parent ids
		// processed afterwards adjust by the difference, so a leaf id has to come before its
		// ancestors in "ids".
		BigDecimal[] data = new BigDecimal[METHODS.split(",").length];
		for(int i=0;i < data.length;i++){
			data[i] = new BigDecimal(0);
		}
		DeptBudgetSetVO deptVo = (DeptBudgetSetVO)this.getValueObject();
		Collection<DeptBudgetSetLineVO> lineVos = deptVo.getDeptBudgetSetLine();
		for(int i = 0; i < ids.length; i++){
			for (DeptBudgetSetLineVO line : lineVos) {
				//如果已经被标记删除
				String[] method = METHODS.split(",");
				if(line.getOprStatus() == 3)
					continue;
				// For the leaf, the old value of each column is saved in data before the new value
				// from budgetDatas is set.
				if(line.getOid().equals(ids[i]) && line.getAcctOid().isLeaf()){
					for(int j = 0; j < method.length; j++){
						StringBuilder methodName = new StringBuilder();
						methodName.append("get");methodName.append(method[j]);
						try {
							Method methodInvoke = line.getClass().getMethod(methodName.toString(),null);
							Object value = methodInvoke.invoke(line, null);
							data[j] = (value == null ? new BigDecimal(0)
									: new BigDecimal(value.toString()));
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						methodName = new StringBuilder();
						methodName.append("set");methodName.append(method[j]);
						try {
							Method methodInvoke = line.getClass().getMethod(
									methodName.toString(), new Class[]{
										new BigDecimal(budgetDatas[j+1]).getClass()});
							methodInvoke.invoke(line, new Object[]{
									new BigDecimal(budgetDatas[j+1])});
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
					break;
				}else if(line.getOid().equals(ids[i]) && !line.getAcctOid().isLeaf()){
					for(int j = 0; j < method.length; j++){
						StringBuilder methodName = new StringBuilder();
						methodName.append("get");methodName.append(method[j]);
						BigDecimal lineValue = new BigDecimal(0);
						try {
							Method methodInvoke = line.getClass().getMethod(methodName.toString(),null);
							Object value = methodInvoke.invoke(line, null);
							lineValue = (value == null ? new BigDecimal(0) : new BigDecimal(value.toString()));
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						BigDecimal total = lineValue.subtract(data[j]).add(
								new BigDecimal(budgetDatas[j+1]));
						methodName = new StringBuilder();
						methodName.append("set");methodName.append(method[j]);
						try {
							Method methodInvoke = line.getClass().getMethod(
									methodName.toString(), new Class[]{total.getClass()});
							methodInvoke.invoke(line, new Object[]{total});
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
	 * 生成树状结构数据
	 * @param lines
	 * @param _tempList
	 * @param dutyDept
	 * @param budgetYear
	 * @param struid
	 * @param parentOid
	 * @param overField
	 * @param dataMap
	 * @return
	 * @throws BfpException
	 */
	private BigDecimal[] getTreeData(List<DeptBudgetSetLineVO> lines,
			List<DeptBudgetSetLineVO> _tempList, String dutyDept, int budgetYear,
			String struid,String parentOid,String overField,Map<String, BigDecimal> dataMap) throws BfpException {
		// Rebuilds the tree from existing lines, using the same level walk as genernatorLineData
		// but reading the account from each line. The new lines are collected in _tempList with
		// new oids, and the totals of this level are returned.
		BigDecimal[] total = new BigDecimal[METHODS.split(",").length];
		for(int i=0;i < total.length;i++){
			total[i] = new BigDecimal(0);
		}
		
		if (lines != null && lines.size() > 0) {
			for (DeptBudgetSetLineVO treeVO : lines) {
				CmpAndProAccountLineVO cmpLine = treeVO.getAcctOid();
				if (cmpLine.getStruId().length() - 4 == struid.length()
						&& cmpLine.getStruId().substring(0, struid.length())
								.equals(struid)) {
					DeptBudgetSetLineVO line = new DeptBudgetSetLineVO();
					line.setOid(ObjectIdGenerator.generateId(getConnection()));
					line.setMClass(getDetailMClass());
					line.setOprStatus((short) 1);
					line.setAcctOid(cmpLine);
					line.setAcctCode(cmpLine.getCode());
					line.setAcctName(cmpLine.getName());
					line.setParentId(parentOid);
					line.setStruId(cmpLine.getStruId());
					_tempList.add(line);
					if (cmpLine.isLeaf()) {
						Map<String, BigDecimal> treeMap = new HashMap<String, BigDecimal>();
						// Leaf lines keep their entered thisBudget and twelve monthly budgets,
						// read through MODIFYMETHODS and stored under MODIFYFIELDS keys, with null
						// stored as zero.
						String method[] = MODIFYMETHODS.split(",");
						String field[] = MODIFYFIELDS.split(",");
						for(int i=0;i<method.length;i++){
							StringBuilder methodName = new StringBuilder();
							methodName.append("get");methodName.append(method[i]);
							try {
								Method methodInvoke = treeVO.getClass().getMethod(methodName.toString(),null);
								Object value =methodInvoke.invoke(treeVO, null);
								treeMap.put(field[i], value == null ? new BigDecimal(0)
										: new BigDecimal(value.toString()));
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}
						//根据科目，取对应填入的预算数
						String lineField[] = FIELDS.split(",");
						// dataMap figures for the account are collected first. putAll then
						// overwrites them with the entered budgets, so actuals come from dataMap
						// and budgets from the old line.
						Map<String, BigDecimal> lineDataMap = new HashMap<String, BigDecimal>();
						for(int i=0 ; i < lineField.length ; i++){
							BigDecimal value =dataMap.get(cmpLine.getOid()+lineField[i]);
							if(value != null){
								lineDataMap.put(lineField[i], value);
							}
						}
						// 已填入的预算数覆盖取到的数据
						lineDataMap.putAll(treeMap);
						// 设置预算数
						setBudgetData(line, lineDataMap,overField);
					} else {
						// Inner accounts recurse over the same old-line list, and their new line's
						// oid becomes the parentId of the children.
						BigDecimal[] _total = getTreeData(lines,_tempList, dutyDept,budgetYear, cmpLine.getStruId(),
								line.getOid(),overField,dataMap);
						// 非叶子节点，取下级科目的合计数
						setCalBudgetData(line,_total);
					}
					//统计
					total = caculateBudgetData(line,total);
				}
			}
			return total;
		}
		return total;
	}
	
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// Runs three checks in order and throws a BfpException with the first failing message: the
		// enabled year and period, full allocation of thisBudget in the first period, and
		// "checkExistBud" from the control service. A null or empty message counts as a pass.
		DeptBudgetSetVO parent = (DeptBudgetSetVO) bfpValueObject;
		//检查年度和期数是否在系统已启用的范围内
		String msg = this.valBudYearPeriod(parent);
		if(msg != null && !"".equals(msg)){
			throw new BfpException(msg);
		}
		//检查本期预算是否全部拆分完毕
		if(!checkEqualThisBud(parent)){
			throw new BfpException("本年预算在年度第1期必须全部拆分完毕，请核实。");
		}
		//检查此部门是否已有已启用或新增的此期间的数据
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(parent);
		param.setParamType(DeptBudgetSetVO.class);
		paramList.add(param);
		msg = (String) this.InvokeCtrlService(
				"checkExistBud", paramList);
		if(msg != null && !"".equals(msg)){
			throw new BfpException(msg);
		}
		return super.save(bfpValueObject);
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.tempSave(bfpValueObject);
	}

	public void setDept() throws BfpException{
		this.setUiEvent(true);
		DeptBudgetSetVO deptVo = (DeptBudgetSetVO)this.getValueObject();
		String dutyDept = this.getParameter("dutyDept");
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(dutyDept);
		param.setParamType(String.class);
		paramList.add(param);
		DepartmentVO dept = (DepartmentVO) this
				.InvokeCtrlService("findDeptByOid", paramList);
		deptVo.setDutyDept(dept);
	}
	/**
	 * Requires a login number and throws IllegalArgumentException without one. The connection is
	 * taken from ServiceContext for that login and is used here only to generate line oids.
	 */
	protected Connection getConnection() throws BfpException {
		if (getLoginNo() == null || getLoginNo().length() == 0)
			throw new IllegalArgumentException(
					"the login number must not be null!");
		return ServiceContext._singleton().getConnection(getLoginNo());
	}
	
	/**
	 * 检查填入的年度和期数是否小于预算启用的年度和期数
	 * @return
	 * @throws BfpException 
	 */
	private String valBudYearPeriod(DeptBudgetSetVO deptVo) throws BfpException{
		// Returns an empty string when valid. Element 5 of the budget setup list is compared with
		// the budget year and, in that same year, element 6 with the period. Only one of the two
		// messages can be set, since the year comparisons exclude each other.
		String msg = "";
		List budSetVo = getBudSetInfo(deptVo.getCompany());
		int budYearC = (Integer)budSetVo.get(5);
		if(budYearC > deptVo.getBudgetYear()){
			msg = "所选预算年度小于启用年度，请核实。";
		}
		if(budYearC == deptVo.getBudgetYear()){
			int enabledPeriodC = (Integer)budSetVo.get(6);
			if(enabledPeriodC > deptVo.getBudgetPeriod()){
				msg = "所选预算期数小于启用期数，请核实。";
			}
		}
		return msg;
	}
	
	public void importDataFromExcel() {
		StringBuffer sb = new StringBuffer();
		try {
			List fileItemList = (List) getBfpActivityContext().get(
					"importDataFile");
			if (fileItemList != null && fileItemList.size() > 0) {
				String path = ServletActionContext.getRequest().getSession()
						.getServletContext().getRealPath("/");
				// Reads the uploaded Excel file against the detail MClass, using the "upload"
				// folder under the web root. "getExcelAcctDataByClassAndMap" then turns the raw
				// data into line objects under "data" plus a text under "message".
				Map dataMap = TransferDataUtils._singleton().getImportData(
						this.createNewDetailValueObject().getMClass(),
						fileItemList, path + "upload");
				// 得到用于数据导入的数据结构。
				ServiceParam sp1 = new ServiceParam();
				ServiceParam sp2 = new ServiceParam();
				sp1.setParam(this.createNewDetailValueObject().getMClass());
				sp1.setParamType(MClass.class);

				sp2.setParam(dataMap);
				sp2.setParamType(Map.class);
				List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
				serviceParamList.add(sp1);
				serviceParamList.add(sp2);
				Map resultMap = (Map) this.InvokeCtrlService(
						"getExcelAcctDataByClassAndMap", serviceParamList);

				List<DeptBudgetSetLineVO> list = (List<DeptBudgetSetLineVO>) resultMap.get("data");
				String message = (String) resultMap.get("message");
				//获取现有数据
				DeptBudgetSetVO deptSetVo = (DeptBudgetSetVO)this.getValueObject();
				Collection<DeptBudgetSetLineVO> oldLines = 
					(Collection<DeptBudgetSetLineVO>)deptSetVo.getLine("deptBudgetSetLine");
				List<DeptBudgetSetLineVO> importList = new ArrayList<DeptBudgetSetLineVO>();
					
				if(list != null && list.size() > 0){
					if (oldLines != null && oldLines.size() > 0) {
						int count = 0;//记录成功导入的行数
						StringBuffer existMessage = new StringBuffer();
						// The first month of the current period, used as the start index into
						// MODIFYMETHODS, so earlier months are neither compared nor overwritten.
						int importMonth = getMonthForImportBud(deptSetVo);
						boolean isFirstPeriod = checkIsFirstPeriod(deptSetVo);
						// importList holds the same line objects as oldLines, so the changes made
						// below are visible through both.
						importList.addAll(oldLines);
						for (DeptBudgetSetLineVO lineVo : list) {
							boolean exist = false;
							for (DeptBudgetSetLineVO oldLine : oldLines) {
								// An imported row is matched to the first non-deleted existing
								// line whose account code equals the row's acctCode.
								if (oldLine.getOprStatus() == 3
										|| !oldLine.getAcctOid().getCode().equals(
												lineVo.getAcctCode())) 
									continue;
								exist = true;
								// A matched account that has children is reported and not changed.
								if (!oldLine.getAcctOid().isLeaf()) {
									existMessage.append("科目：").append(
											lineVo.getAcctCode()).append(
											lineVo.getAcctName()).append(
											"不是叶子节点!\\n");
									break;
								}
								boolean isOver = false;//是否超支
								BigDecimal balance = BigDecimal.ZERO;//导入数据的余额
								String[] method = MODIFYMETHODS.split(",");
								// balance sums old minus new over the editable months. Example,
								// quarterly period 2: start index 4 covers April to December, and
								// raising their total from 900 to 1000 gives a balance of -100.
								for (int i = importMonth; i < method.length; i++) {
									StringBuilder methodName = new StringBuilder();
									methodName.append("get");methodName.append(method[i]);
									//如果data值为空
									BigDecimal ret = BigDecimal.ZERO;
									try {
										Method methodInvoke = lineVo.getClass().getMethod(
												methodName.toString(),null);
										Object value = methodInvoke.invoke(lineVo, null);
										ret = (value == null ? BigDecimal.ZERO : new BigDecimal(value.toString()));
									} catch (Exception e1) {
										e1.printStackTrace();
									}
									try {
										Method methodInvoke = oldLine.getClass().getMethod(
												methodName.toString(),null);
										// An old value of null makes toString throw. The exception
										// is printed and that month adds nothing to the balance.
										BigDecimal oldValue = new BigDecimal(
													methodInvoke.invoke(oldLine, null).toString());
										balance = balance.add(oldValue).subtract(ret);
									} catch (Exception e1) {
										e1.printStackTrace();
									}
								}
								BigDecimal newOver = BigDecimal.ZERO;
								BigDecimal newThisBud = oldLine.getThisBudget();
								//设置本期预算数
								if(isFirstPeriod){
									//如果是第一期，导入的数据自动填入本期预算，否则只填入月份数据
									newThisBud = lineVo.getThisBudget() == null ? BigDecimal.ZERO
											: lineVo.getThisBudget();
									// In the first period, the imported thisBudget replaces the
									// old one. Example: old budget 1200 raised to 1300, balance
									// -100, old thisOver 0, gives 100 - 100 + 0 = 0, which is
									// accepted.
									newOver = (newThisBud.subtract(oldLine.getThisBudget()))
											.add(balance).add(oldLine.getThisOver());
								}else{
									newOver = oldLine.getThisOver().add(balance);
								}
								// A negative remaining budget rejects the row. The break leaves
								// the old line untouched and the row out of the success count.
								if(newOver.compareTo(BigDecimal.ZERO) == -1){
									isOver = true;
									existMessage.append("科目："+
											lineVo.getAcctCode()+
											lineVo.getAcctName()+
											"所导入预算数使本年剩余小于0!\\n");
									break;
								}
								//给字段设值
								for (int i = importMonth; i < method.length; i++) {
									// Copies the imported months into the existing line, with null
									// as zero.
									StringBuilder methodName = new StringBuilder();
									methodName.append("get");
									methodName.append(method[i]);
									BigDecimal ret = BigDecimal.ZERO;
									try {
										Method methodInvoke = lineVo.getClass().getMethod(
												methodName.toString(),null);
										Object value = methodInvoke.invoke(lineVo, null);
										ret = (value == null ? BigDecimal.ZERO
												: new BigDecimal(value.toString()));
									} catch (Exception e1) {
										e1.printStackTrace();
									}
									methodName = new StringBuilder();
									methodName.append("set");
									methodName.append(method[i]);
									try {
										Method methodInvoke = oldLine.getClass().getMethod(
												methodName.toString(),new Class[]{ret.getClass()});
										methodInvoke.invoke(oldLine, new Object[]{ret});
									} catch (Exception e1) {
										e1.printStackTrace();
									}
								}
								oldLine.setThisBudget(newThisBud);
								if (!isOver) {
									count++;
								}
								// Only the first matching line is updated for each imported row.
								break;
							}
							if (!exist) {
								existMessage.append("科目：").append(
										lineVo.getAcctCode()).append(
										lineVo.getAcctName()).append(
										"不在此部门下!\\n");
							}
						}
						// The summary lists the success count first, then the per-row problems,
						// and finally the service's own message.
						sb.append("成功导入 ").append(count).append(" 条记录!\\n");
						sb.append(existMessage);
					}else{
						sb.append("成功导入 0 条记录!\\n");
						sb.append("所有导入科目不在此部门下!\\n");
					}
				}
				deptSetVo.setLine("deptBudgetSetLine",oldLines);
				// The query list is refreshed from the query main after the import.
				this.getBfpActivityContext().put("queryList",this.getQueryMain().getQueryDataList(false, true));
				sb.append(message);
				// These two entries make the next initTreeList call rebuild the tree from the
				// imported lines.
				this.getBfpActivityContext().put("importList",importList);
				this.getBfpActivityContext().put("isImport",true);
			} else {
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}
		} catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		// The collected summary or error text is published as "errLog".
		addInitData("errLog", sb == null ? "" : sb.toString());
	}
	/**
	 * 根据主表对象获取其下的明细列表,并移除
	 */
	private void removeAllDetail(IBfpValueObject valueobject) {
		// Lines with status 1 were never saved and are removed from the collection. Every other
		// line is marked with status 3 so it stays in the collection for removal on save and is
		// skipped by the loops that test for 3.
		Collection<IDetailValueObject> lines = ((IHdVO) valueobject).getLine("deptBudgetSetLine");
		if (lines != null && lines.size() > 0) {
			Iterator iter = lines.iterator();
			while (iter.hasNext()) {
				IDetailValueObject line = (IDetailValueObject) iter.next();
				if(line.getOprStatus()==1)
				{
					iter.remove();
				}
				else
				{
					line.setOprStatus((short) 3);
				}
			}
		}
	}
	
	/**
	 * 导出预算导入模板
	 * @throws BfpException
	 */
	public void exportTemplateFile() throws BfpException {

		String fileName = "bfpweb";
		BfpPropertiesConfig topconfig = BfpPropertiesConfig
				._sigleton(fileName);
		String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
		String realPath = ServletActionContext.getServletContext().getRealPath("/");
		// The template path uses a backslash separator, which fits only Windows-style paths.
		String oldFilePath = realPath + templateFilePath + "\\" + "DeptBudgetSetLine_data_template.xls";
		
		File file=new File(oldFilePath);
		// An existing template file is reused; otherwise TransferDataUtils generates one into the
		// transfer folder, and that generated name is published instead.
		if(file.exists()){
			addInitData("exportFilePath","DeptBudgetSetLine_data_template.xls");
		}else{
			String filePath = TransferDataUtils._singleton().exportTemplateFile(this.
					createNewDetailValueObject().getMClass(),realPath + templateFilePath);
			addInitData("exportFilePath", filePath);
		}
	}
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		// 默认查询出当年的,已启用的数据
		int curYear= Calendar.getInstance().get(Calendar.YEAR);
		// The default list shows version-10 vouchers of the current calendar year; execAction
		// removes this condition again for explicit queries.
		String condition = " and DeptBudgetSetVO.versionNum = 10 and DeptBudgetSetVO.budgetYear="+curYear;
		this.getBfpActivityContext().put("customWhere", condition);
		return super.find(queryScheme);
	}

	/**
	 * 检查当前栏是否允许修改
	 * @throws BfpException 
	 */
	public void checkIsEdit() throws BfpException{
		// Copies the requested year and period onto the voucher before validating them, so the
		// voucher keeps these values even when the check fails. On failure the message is written
		// instead of a boolean.
		DeptBudgetSetVO vo = (DeptBudgetSetVO) this.getValueObject();
		String msg = "";
		//取年度和期数
		int budgetYear = Integer
				.parseInt(this.getParameter("budgetYear") == null ? "0"
						: this.getParameter("budgetYear"));
		// 取得预算期数
		int budgetPeriod = Integer
				.parseInt(this.getParameter("budgetPeriod") == null ? "0"
						: this.getParameter("budgetPeriod"));
		vo.setBudgetYear(budgetYear);
		vo.setBudgetPeriod(budgetPeriod);
		//检查年度和期数
		msg = this.valBudYearPeriod(vo);
		if(msg != null && !"".equals(msg)){
			try {
				HttpServletResponse rep = this.getResponse();
				rep.setContentType("text/html;charset=gbk");
				rep.getWriter().println(msg);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			return;
		}
		boolean ret = false;
		//判断当前栏是否可以输入
		String colIndex = this.getParameter("colIndex");
		// With a missing year or period, the answer stays false.
		if(budgetYear != 0 && budgetPeriod != 0){
			if(colIndex != null && "thisBudget".equals(colIndex)){
				//只有第一期才能在本年预算这一栏输入
				ret = checkIsFirstPeriod(vo);
			}else{
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(vo.getCompany());
				param.setParamType(CompanyVO.class);
				paramList.add(param);
				int budPeriodC = (Integer) this.InvokeCtrlService(
						"findBudPeriodC", paramList);
				//根据预算期数取可输入的月份
				String months = getMonthByBudPeriod(budPeriodC,budgetPeriod);
				// The column code is matched as a substring of the comma-joined month names. For
				// example, "seven" is editable in quarterly period 3 and "four" is not.
				ret = months.contains(colIndex)?true:false;
			}
		}
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(ret);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据预算期间类型和期数返回可输入的月份
	 * @param budPeriod 
	 * @param parentBudPeriod 
	 */
	public String getMonthByBudPeriod(int budPeriod, int parentBudPeriod) {
		// Lists the month names from the first month of the period through December; period type 1
		// and the first period of the half-year and quarterly types get all twelve. Any other
		// period type gives "".
		String months = "";
		if(budPeriod == 1){//预算期数：年
			months = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
		}else if(budPeriod == 2){//预算期数：半年
			if(parentBudPeriod == 1){
				//第一期
				months = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
			}else {
				months = "seven,eight,nine,ten,eleven,dec";
			}
		}else if(budPeriod == 3){//预算期数：季度
			if(parentBudPeriod == 1){
				//第一期
				months = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
			}else if(parentBudPeriod == 2){
				//第二期
				months = "four,five,six,seven,eight,nine,ten,eleven,dec";
			}else if(parentBudPeriod == 3){
				//第三季度
				months = "seven,eight,nine,ten,eleven,dec";
			}else{
				//第四季度
				months = "ten,eleven,dec";
			}
		}else if(budPeriod == 4){//预算期数：月
			String month = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
			String splitM[] = month.split(",");
			// Monthly type, period 10, gives "ten,eleven,dec".
			for(int i = parentBudPeriod-1;i < 12; i++){
				months += splitM[i]+",";
			}
			if(months.length() > 0){
				months = months.substring(0, months.length()-1);
			}
			return months;
		}
		return months;
	}
	
	/**
	 * 返回计算本年预算余额时要扣减的字段
	 * 
	 * @throws BfpException
	 */
	public String getFieldForOverBud() throws BfpException {
		// 取得预算期数
		int parentBudPeriod = Integer
				.parseInt(this.getParameter("budgetPeriod") == null ? "0"
						: this.getParameter("budgetPeriod"));
		// Lists the fields subtracted from thisBudget in getDataMap: actuals for months before the
		// current period and budgets from its first month on. The period comes from the request,
		// and the period type from the voucher's company.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getValueObject().getCompany());
		param.setParamType(CompanyVO.class);
		paramList.add(param);
		int budPeriod = (Integer) this.InvokeCtrlService("findBudPeriodC",paramList);
		String field = "";
		if(budPeriod == 1){//预算期数：年
			field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
		}else if(budPeriod == 2){//预算期数：半年
			if(parentBudPeriod == 1){
				//第一期
				field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}else {
				field = "oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,fiveMonthActual,sixMonthActual,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}
		}else if(budPeriod == 3){//预算期数：季度
			if(parentBudPeriod == 1){
				//第一期
				field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}else if(parentBudPeriod == 2){
				//第二期
				field = "oneMonthActual,twoMonthActual,threeMonthActual,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}else if(parentBudPeriod == 3){
				//第三季度
				field = "oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,fiveMonthActual,sixMonthActual,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}else{
				//第四季度
				field = "oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,fiveMonthActual,sixMonthActual,sevenMonthActual,eightMonthActual,nineMonthActual,tenMonthBud,elevenMonthBud,decMonthBud";
			}
		}else if(budPeriod == 4){//预算期数：月
			String month = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
			String splitM[] = month.split(",");
			// Monthly type, period 3, gives oneMonthActual, twoMonthActual, then threeMonthBud
			// through decMonthBud.
			for(int i = 0;i<12;i++){
				if(i<parentBudPeriod-1){
					field +=splitM[i]+"MonthActual,";
				}else{
					field +=splitM[i]+"MonthBud,";
				}
			}
			if(field.length() > 0){
				field = field.substring(0, field.length()-1);
			}
			return field;
		}
		return field;
	}
	
	/**
	 * 返回计算余额的字段
	 * @throws BfpException 
	 */
	public void getCalField() throws BfpException{
		// Sends the over-budget field list as plain text for the client's own balance calculation.
		String field = getFieldForOverBud();
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(field);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 取预算信息
	 * @param company
	 * @return
	 * @throws BfpException
	 */
	public List getBudSetInfo(CompanyVO company) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(company);
		param.setParamType(CompanyVO.class);
		paramList.add(param);
		// Elements are read by position: 0 is tested by checkIsEnable, 5 is compared with years
		// and 6 with periods.
		List budSetVo = (List) this.InvokeCtrlService("findBudSetInfo", paramList);
		return budSetVo;
	}
	
	/**
	 * 第一期，如果本年预算未全部拆分完毕（本年预算余额不为0），则不能保存
	 * @return
	 * @throws BfpException 
	 */
	private boolean checkEqualThisBud(DeptBudgetSetVO vo) throws BfpException{
		// Only the first period requires every non-deleted line to have thisOver exactly zero.
		// compareTo ignores scale, so 0.00 passes. Other periods always pass.
		if(checkIsFirstPeriod(vo)){
			Collection<DeptBudgetSetLineVO> lines = vo.getDeptBudgetSetLine();
			if (lines != null && lines.size() > 0) {
				for (DeptBudgetSetLineVO line : lines) {
					if(line.getOprStatus() == 3)
						continue;
					if(line.getThisOver().compareTo(BigDecimal.ZERO)!=0)
						return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * 判断预算是否启用
	 * @throws BfpException 
	 */
	public void checkIsEnable() throws BfpException{
		this.setUiEvent(true);
		String ret = "";
		//判断预算是否启用
		List budSet = this.getBudSetInfo(this.getCompany());
		// A null list or a zero first element produces the not-enabled message; an empty string
		// means enabled.
		if (budSet == null||(Integer) budSet.get(0) == 0){
			ret = "预算系统尚未启用，请核实。";
		}
		this.addInitData("returnValue", ret);
	}
	
	
	/**
	 * 返回本期可填入预算的月份字段
	 * @throws BfpException
	 */
	public String getFieldForActualBud() throws BfpException {
		// 取得预算期数
		int parentBudPeriod = Integer
				.parseInt(this.getParameter("budgetPeriod") == null ? "0"
						: this.getParameter("budgetPeriod"));
		// Lists the budget fields open for entry from the current period's first month to
		// December. Monthly type builds the list from December backwards, so period 10 gives
		// "decMonthBud,elevenMonthBud,tenMonthBud".
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getValueObject().getCompany());
		param.setParamType(CompanyVO.class);
		paramList.add(param);
		int budPeriod = (Integer) this.InvokeCtrlService("findBudPeriodC",paramList);
		String field = "";
		if(budPeriod == 1){//预算期数：年
			field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
		}else if(budPeriod == 2){//预算期数：半年
			if(parentBudPeriod == 1){
				//第一期
				field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}else {
				field = "sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}
		}else if(budPeriod == 3){//预算期数：季度
			if(parentBudPeriod == 1){
				//第一期
				field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}else if(parentBudPeriod == 2){
				//第二期
				field = "fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}else if(parentBudPeriod == 3){
				//第三季度
				field = "sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}else{
				//第四季度
				field = "tenMonthBud,elevenMonthBud,decMonthBud";
			}
		}else if(budPeriod == 4){//预算期数：月
			String month = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
			String splitM[] = month.split(",");
			for(int i = 11;i>=0;i--){
				if(i>=parentBudPeriod-1){
					field +=splitM[i]+"MonthBud,";
				}else{
					break;
				}
			}
			if(field.length() > 0){
				field = field.substring(0, field.length()-1);
			}
			return field;
		}
		return field;
	}
	
	/**
	 * 获取 单期预算的已分配预算数字段
	 * @return
	 * @throws BfpException
	 */
	public String getFieldForShowBud() throws BfpException {
		// 取得预算期数
		int parentBudPeriod = Integer
				.parseInt(this.getParameter("budgetPeriod") == null ? "0"
						: this.getParameter("budgetPeriod"));
		// Lists the budget fields after the current period's last month. Monthly type uses a
		// strict comparison, so period 10 gives "decMonthBud,elevenMonthBud". The last period of
		// each type, and the yearly type, give "".
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getValueObject().getCompany());
		param.setParamType(CompanyVO.class);
		paramList.add(param);
		int budPeriod = (Integer) this.InvokeCtrlService("findBudPeriodC",paramList);
		String field = "";
		if(budPeriod == 2){//预算期数：半年
			if(parentBudPeriod == 1){
				//第一期
				field = "sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}
		}else if(budPeriod == 3){//预算期数：季度
			if(parentBudPeriod == 1){
				//第一期
				field = "fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}else if(parentBudPeriod == 2){
				//第二期
				field = "sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}else if(parentBudPeriod == 3){
				//第三季度
				field = "tenMonthBud,elevenMonthBud,decMonthBud";
			}
		}else if(budPeriod == 4){//预算期数：月
			String month = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
			String splitM[] = month.split(",");
			for(int i = 11;i>=0;i--){
				if(i>parentBudPeriod-1){
					field +=splitM[i]+"MonthBud,";
				}else{
					break;
				}
			}
			if(field.length() > 0){
				field = field.substring(0, field.length()-1);
			}
			return field;
		}
		return field;
	}
	
	/**
	 * 返回可见的字段：单期查询时取已分配预算数字段，单期预算发布时取可填入预算的字段
	 * @throws BfpException 
	 */
	public void getVisibleField() throws BfpException{
		// Any non-empty "isShow" parameter selects the later-month fields; without it, the fields
		// open for entry are sent.
		String isShow = this.getParameter("isShow");
		String field = "";
		if(isShow != null && !"".equals(isShow)){
			//单期查询
			field = getFieldForShowBud();
		}else{
			//单期预算发布
			field = getFieldForActualBud();
		}
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(field);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取导入的开始月份
	 * @return
	 * @throws BfpException
	 */
	public int getMonthForImportBud(DeptBudgetSetVO oldVo) throws BfpException{
		// Returns the first month number of the voucher's period, for example 4 for quarterly
		// period 2 or 7 for the second half-year. It returns 0 for an unknown period type, which
		// would make the import loop start at thisBudget.
		int parentBudPeriod = oldVo.getBudgetPeriod();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(oldVo.getCompany());
		param.setParamType(CompanyVO.class);
		paramList.add(param);
		int budPeriod = (Integer) this.InvokeCtrlService("findBudPeriodC",paramList);
		int len = 0;
		if(budPeriod == 1){//预算期数：年
			len = 1;
		}else if(budPeriod == 2){//预算期数：半年
			if(parentBudPeriod == 1){
				//第一期
				len = 1;
			}else {
				len = 7;
			}
		}else if(budPeriod == 3){//预算期数：季度
			if(parentBudPeriod == 1){
				//第一期
				len = 1;
			}else if(parentBudPeriod == 2){
				//第二期
				len = 4;
			}else if(parentBudPeriod == 3){
				//第三季度
				len = 7;
			}else{
				//第四季度
				len = 10;
			}
		}else if(budPeriod == 4){//预算期数：月
			// Under the monthly type, the period number is the month itself.
			len = parentBudPeriod;
		}
		return len;
	}
	/**
	 * 导出数据到excel,复制page前端的数据
	 * 
	 * @throws BfpException
	 */
	public void exportToExcelFile() throws BfpException {
		
		try {
			// Column codes and display names come from the client as parallel comma-separated
			// lists, and each code is read from every cached line in that order.
			String columns_code = getParameter("columns_code");
			String columns_name = getParameter("columns_name");
			// 取得配置文件导出的路径
			String fileName = "bfpweb";
			BfpPropertiesConfig topconfig = BfpPropertiesConfig
					._sigleton(fileName);
			String templateFilePath = topconfig
					.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			File excelFile = new File(realPath + templateFilePath + File.separator + this.getMClass().getCode()
					+ "_" + getLoginNo() + "_data.xls");

			if (!excelFile.exists()) {
				// The export overwrites a single file per MClass code and login number, so concurrent
				// exports of different users do not share it.
				excelFile.createNewFile();
			}

			List exportData = new ArrayList();

			// exportData is laid out as exportToExcel expects: the sheet title first, then the
			// header array, then one value list per line.
			exportData.add(this.getMClass().getName());

			String[] titles = null;
			if (columns_name != null && !"".equals(columns_name)) {
				titles = columns_name.split(",");
			}
			String[] titles_code = null;
			if (columns_code != null && !"".equals(columns_code)) {
				titles_code = columns_code.split(",");
			}

			exportData.add(titles);

			// This is the list cached by initTreeList, so the export reflects the last tree built,
			// not unsaved edits made since.
			List queryData = (List) this.getBfpActivityContext().get(
					((DeptBudgetSetVO)this.getValueObject()).getVoucherID()
							+ "deptBudgetSetLine");
			if (queryData != null && queryData.size() > 0) {
				for (int i = 0; i < queryData.size(); i++) {
					IBfpValueObject bfpValueObject = (IBfpValueObject) queryData
							.get(i);

					List detailList = new ArrayList();
					if (titles_code != null && titles_code.length > 0) {
						for (int j = 0; j < titles_code.length; j++) {
							String title_code = titles_code[j];
							Object value = null;
							try {
								// The account code is read through the nested path acctOid.code
								// rather than the line's own field.
								if ("acctCode".equals(title_code.trim())) {
									value = BfpBeanUtils
											.getValueByProperty(
													bfpValueObject,
													"acctOid.code");
								} else {
									value = BfpBeanUtils
											.getValueByProperty(bfpValueObject,
													titles_code[j]);
								}
							} catch (NestedNullException e) {
								// A null in the middle of a nested path yields an empty cell
								// instead of aborting the export.
								value = "";
							}
							if (value == null || "".equals(value)) {
								detailList.add(value);
							} else {
								detailList.add(value);
							}
						}
					}
					exportData.add(detailList);
				}
			}
			this.exportToExcel(this.getQueryMain().getCurrentScheme().getName(),
					exportData, excelFile);
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
	}
	//导出数据到excel
	public void exportToExcel(String sheetName, List data, File file)
			throws BfpException {
		// The file has to exist already, which is why exportToExcelFile creates it first.
		if (!file.isFile()) {
			throw new IllegalArgumentException(
					"The parameter file is not a normal File,may be it is a directory!");
		}
		if (data == null || data.size() <= 0)
			throw new IllegalArgumentException(
					"The parameter data is not null!");
		WritableWorkbook wb = null;
		try {
			for (int i = 0; i < data.size(); i++) {
				// Validates the layout before writing: position 0 must be a String, position 1 a
				// String[], and every later entry a List with as many values as there are headers.
				// Any other entry aborts with a BfpException, which the catch below wraps again.
				if (i != 1
						&& i != 0
						&& (data.get(i) instanceof List)
						&& ((List) data.get(i)).size() == ((String[]) data
								.get(1)).length) {
					continue;
				} else if (i == 0 && (data.get(0) instanceof String)) {
					continue;
				} else if (i == 1 && (data.get(i) instanceof String[])) {
					continue;
				} else {
					throw new BfpException("导出的数据结构不正确,或许列数和数据集的列数不一致！");
				}
			}
			System.out.println("exporting excel...");
			wb = Workbook.createWorkbook(file);
			WritableSheet ws = wb.createSheet(sheetName, 0);
			int count = data.size();
			// The column count comes from the header array, and every data row is written with
			// that many cells.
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

			NumberFormat nf = new NumberFormat("0.00");
			WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
			doubleFormat.setAlignment(Alignment.CENTRE);

			NumberFormat bigdf = new NumberFormat("0.00");
			WritableCellFormat bigDecimalFormat = new WritableCellFormat(
					detFont, bigdf);
			bigDecimalFormat.setAlignment(Alignment.RIGHT);

			NumberFormat nfi = new NumberFormat("0");
			WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
			intFormat.setAlignment(Alignment.CENTRE);

			DateFormat df = new DateFormat("yyyy-MM-dd");
			WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
			dateFormat.setAlignment(Alignment.CENTRE);

			DateFormat dtf = new DateFormat(
					"yyyy-MM-dd HH:mm:ss");
			WritableCellFormat datetimeFormat = new WritableCellFormat(detFont,
					dtf);
			datetimeFormat.setAlignment(Alignment.CENTRE);

			WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
			WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
			normalFormat.setAlignment(Alignment.CENTRE);

			Label xlslabel = null;
			Object cellData = null;
			List dataList = null;
			// Row 0 holds the title merged across all columns, and row 1 holds the headers.
			ws.mergeCells(0, 0, colcount - 1, 0);
			ws.addCell(new Label(0, 0, data.get(0).toString(), headerFormat));
			String[] titles = (String[]) data.get(1);
			for (int i = 0; i < titles.length; i++) {
				ws.addCell(new Label(i, 1, titles[i], titleFormat));
				// The first two columns are 20 characters wide, and the rest are 15.
				switch (i) {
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
			// Data rows start at sheet row 2, matching their index in the list, so no offset is
			// applied.
			for (int i = 2; i < count; i++) {
				dataList = (List) data.get(i);
				for (int j = 0; j < colcount; j++) {
					cellData = dataList.get(j);
					if (cellData == null) {
						xlslabel = new Label(j, i, "", normalFormat);
						ws.addCell(xlslabel);
						continue;
					}
					// 日期加上8小时的时区偏移
					if (cellData instanceof Timestamp) {
						Timestamp datetime = new Timestamp(
								(((Timestamp) cellData).getTime() + 28800000L));
						ws.addCell(new DateTime(j, i, datetime, datetimeFormat));
						continue;
					}
					// Timestamp is tested before this branch because it extends Date; plain dates
					// reach this point and are written with the date-only format and the same
					// offset.
					if (cellData instanceof Date) {
						Date date = new Date(
								(((Date) cellData).getTime() + 28800000L));
						DateTime dateTime = new DateTime(j, i, date,
								dateFormat);
						ws.addCell(dateTime);
					} else if (cellData instanceof Integer) {
						jxl.write.Number number = new jxl.write.Number(j, i,
								((Number) cellData).doubleValue(), intFormat);
						ws.addCell(number);
					} else if (cellData instanceof Double) {
						jxl.write.Number number = new jxl.write.Number(j, i,
								((Number) cellData).doubleValue(),
								doubleFormat);
						ws.addCell(number);
					} else if (cellData instanceof BigDecimal) {
						jxl.write.Number number = new jxl.write.Number(j, i,
								((Number) cellData).doubleValue(),
								bigDecimalFormat);
						ws.addCell(number);
					} else if (cellData instanceof byte[]) {
						// Image cells are anchored at the cell and span two columns by three rows.
						WritableImage writableImage = new WritableImage(j,
								i, 2D, 3D, (byte[]) cellData);
						ws.addImage(writableImage);
					} else if (cellData instanceof File) {
						WritableImage writableImage = new WritableImage(j,
								i, 2D, 3D, (File) cellData);
						ws.addImage(writableImage);
					} else {
						String txt = cellData.toString();
						xlslabel = new Label(j, i, txt, normalFormat);
						ws.addCell(xlslabel);
					}
				}

			}

			wb.write();
			wb.close();
			// Clearing the reference after a successful close stops the finally block from closing
			// the workbook a second time.
			wb = null;
		} catch (Exception e) {
			e.printStackTrace();
			if (e instanceof FileNotFoundException) {
				System.out.println("导出文件已打开，关闭后才能重新导出。");
			}
			throw new BfpException(e.getMessage(), e);
		} finally {
			// After a failure the workbook is still closed, and any close error is only printed,
			// so the original exception is the one thrown.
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

	protected void beforeModify(IBfpValueObject bfpValueObject) throws BfpException {
		// Status 3 and 7 are refused before the superclass's own modify checks run.
		if (bfpValueObject.getStatus() == 3)
			throw new BfpException("已生效单据不允许修改！");
		else if (bfpValueObject.getStatus() == 7)
			throw new BfpException("已作废单据不允许修改！");
		super.beforeModify(bfpValueObject);
	}
	
	/**
	 * 判断是否为第一期
	 * @param oldVo
	 * @return
	 * @throws BfpException
	 */
	private boolean checkIsFirstPeriod(DeptBudgetSetVO oldVo) throws BfpException{
		// The voucher is the first period when its year and period equal elements 5 and 6 of the
		// budget setup. A later year counts as first only when "checkIsExistBud" reports no
		// earlier budget. An earlier year, or the enabled year with another period, is never
		// first.
		boolean isFirstPeriod = false;
		int budgetYear = oldVo.getBudgetYear();
		int budgetPeriod = oldVo.getBudgetPeriod();
		
		List budSetVo = this.getBudSetInfo(oldVo.getCompany());
		int setBudYear = (Integer) budSetVo.get(5);
		int setBudPeriod = (Integer) budSetVo.get(6);
		if(budgetYear == setBudYear && budgetPeriod == setBudPeriod){
			//当年，并且是预算启用期间
			isFirstPeriod = true;
		}else if(budgetYear > setBudYear){
			//当年所有期间、如果过往年度没有预算发布则为第一期
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(oldVo);param.setParamType(DeptBudgetSetVO.class);
			paramList.add(param);
			isFirstPeriod = !(Boolean)this.InvokeCtrlService("checkIsExistBud",paramList);
		}
		return isFirstPeriod;
	}
	
	/**
	 * 
	 * 判断修改年度期数是否合理,如果正确才赋新值
	 * @throws BfpException
	 */
	public void checkYearPeriod() throws BfpException{
		this.setUiEvent(true);
		
		DeptBudgetSetVO vo = (DeptBudgetSetVO) this.getValueObject();
		// Validates the voucher's current year and period; only when they are valid is "isChange"
		// set, which makes the next initTreeList rebuild the lines from the account list.
		String msg = this.valBudYearPeriod(vo);  
		if(msg == null||"".equals(msg)){
			this.getBfpActivityContext().put("isChange", true);
		}
		this.addInitData("returnValue", msg);
	}
	
	//获取经理
	private StaffVO getManagerByDept(String deptOid) throws BfpException{
		// May return null; setDefaultValue then falls back to the user's own staff as gestor.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(deptOid);
		param.setParamType(String.class);
		paramList.add(param);
		StaffVO staff = (StaffVO) this.InvokeCtrlService("findManagerByDept", paramList);
		return staff;
	}
}
