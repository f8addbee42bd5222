/*
 * Drives a web maintenance screen for project budget sets. Each set is a header that ties a
 * project, a duty department, a year and a period to a tree of account lines, and each line
 * carries 58 monthly, quarterly, half-year and yearly budget, actual and balance figures.
 * initTreeList builds the lines in one of two ways: from the project's account tree through
 * genernatorLineData, or from existing or imported lines through getTreeData; both derive totals
 * with getDataMap and roll children into parents by reflection over METHODS. The tree, the column
 * layout and the field lists are written straight to the HTTP response as text, and updateData
 * pushes edited cells back into the lines. The activity context carries state between requests,
 * and save runs duplicate, ordering and amount checks before delegating.
 */
package org.evlaren.budgetmanagement.projectbudgetset.main;

import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.NestedNullException;
import org.evlaren.budgetmanagement.common.main.BudgetCommonSuperMain;
import org.evlaren.budgetmanagement.common.util.IBudgetDataCommon;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetLineVO;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * Many methods branch on the integer at index 8 of getBudSetInfo(). A value of 1 gives a single
 * period, 2 gives two periods split at month 7, 3 gives four periods starting at months 1, 4, 7
 * and 10, and 4 gives twelve monthly periods. Months before the chosen period are read as actuals
 * and months from it on as budgets. Shared context entries are isDutyChange, isImport, importList,
 * and the built line list under the voucher ID plus "proBudgetSetLine".
 */
public class ProBudgetSetMain extends BudgetCommonSuperMain implements
		IProBudgetSetMain {
	
	/**
	 * Property name of the detail collection; the same literal is the key for getLine/setLine
	 * calls and part of the activity-context key under which the built lines are stored.
	 */
	public String getDetailProperty() {
		return "proBudgetSetLine";
	}
	/**
	 * Capitalised figure names, 58 of them, prefixed with get or set to reach a line's accessors
	 * by reflection. Index i here matches index i in FIELDS and in the 58-slot total arrays, so a
	 * name added, removed or moved must change in all of them together.
	 */
	private final String METHODS = "LastActual,ThisBudget,ThisActual,ThisOver,FirstHalfYearBud,FirstHalfYearActual,FirstHalfYearOver," +
			"OneQuarterBud,OneQuarterActual,OneQuarterBalance,OneMonthBud,OneMonthActual,OneMonthBalance,TwoMonthBud,TwoMonthActual,TwoMonthBalance," +
			"ThreeMonthBud,ThreeMonthActual,ThreeMonthBalance,TwoQuarterBud,TwoQuarterActual,TwoQuarterBalance," +
			"FourMonthBud,FourMonthActual,FourMonthBalance,FiveMonthBud,FiveMonthActual,FiveMonthBalance,SixMonthBud,SixMonthActual,SixMonthBalance," +
			"LastHalfYearBud,LastHalfYearActual,LastHalfYearOver,ThreeQuarterBud,ThreeQuarterActual,ThreeQuarterBalance," +
			"SevenMonthBud,SevenMonthActual,SevenMonthBalance,EightMonthBud,EightMonthActual,EightMonthBalance,NineMonthBud,NineMonthActual,NineMonthBalance," +
			"FourQuarterBud,FourQuarterActual,FourQuarterBalance,TenMonthBud,TenMonthActual,TenMonthBalance,ElevenMonthBud,ElevenMonthActual,ElevenMonthBalance," +
			"DecMonthBud,DecMonthActual,DecMonthBalance";
	/**
	 * Property names paired by position with METHODS; they are the keys in the tree text sent to
	 * the browser and in per-line data maps, so a mismatch would put a value under the wrong
	 * column.
	 */
	private final String FIELDS = "lastActual,thisBudget,thisActual,thisOver,firstHalfYearBud,firstHalfYearActual,firstHalfYearOver," +
			"oneQuarterBud,oneQuarterActual,oneQuarterBalance,oneMonthBud,oneMonthActual,oneMonthBalance,twoMonthBud,twoMonthActual,twoMonthBalance," +
			"threeMonthBud,threeMonthActual,threeMonthBalance,twoQuarterBud,twoQuarterActual,twoQuarterBalance," +
			"fourMonthBud,fourMonthActual,fourMonthBalance,fiveMonthBud,fiveMonthActual,fiveMonthBalance,sixMonthBud,sixMonthActual,sixMonthBalance," +
			"lastHalfYearBud,lastHalfYearActual,lastHalfYearOver,threeQuarterBud,threeQuarterActual,threeQuarterBalance," +
			"sevenMonthBud,sevenMonthActual,sevenMonthBalance,eightMonthBud,eightMonthActual,eightMonthBalance,nineMonthBud,nineMonthActual,nineMonthBalance," +
			"fourQuarterBud,fourQuarterActual,fourQuarterBalance,tenMonthBud,tenMonthActual,tenMonthBalance,elevenMonthBud,elevenMonthActual,elevenMonthBalance," +
			"decMonthBud,decMonthActual,decMonthBalance";
	/**
	 * The thirteen editable values, the year budget followed by the twelve monthly budgets, with
	 * MODIFYFIELDS holding the matching property names in the same order; the same two lists also
	 * appear as literals in getTreeData, checkActualBud, checkIncomeAccountThisBud and
	 * importDataFromExcel.
	 */
	private final String MODIFYMETHODS =  "ThisBudget,OneMonthBud,TwoMonthBud,ThreeMonthBud,FourMonthBud,FiveMonthBud,SixMonthBud,SevenMonthBud,EightMonthBud,NineMonthBud,TenMonthBud,ElevenMonthBud,DecMonthBud";
	private final String MODIFYFIELDS = "thisBudget,oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
	@Override
	public void initialData() throws BfpException {
		super.initialData();
		// Only these four action codes get year and period choice lists; every other action leaves
		// the init data to the superclass and this method does nothing further.
		if (getAction().getCode().equals("modify") || getAction().getCode().equals("create") ||getAction().getCode().equals("getDept")||getAction().getCode().equals("changeCompany") ) {
			List years = new ArrayList();
			int yearCurrent = Calendar.getInstance().get(Calendar.YEAR);
			// Ten year choices from four years before the current year to five years after: in
			// year Y the loop runs Y-4 through Y+5.
			for (int i = yearCurrent - 4; i < yearCurrent + 6; i++) {
				years.add(new Node(String.valueOf(i), String.valueOf(i)));
			}
			addInitData("budgetYear", years);
			// The ninth entry of the budget settings list is the period mode; the cast assumes an
			// Integer is stored there.
			List budSetVo = getBudSetInfo();
			int budPeriodP = (Integer) budSetVo.get(8);
			List budgetPeriod = new ArrayList();
			// Mode 1 offers period 1, mode 2 offers periods 1 and 2, mode 3 offers 1 to 4, and any
			// other value offers the twelve months.
			if (budPeriodP ==1) {
				budgetPeriod.add(new Node(String.valueOf(1), String.valueOf(1)));
			} else if (budPeriodP==2) {
				budgetPeriod.add(new Node(String.valueOf(1), String.valueOf(1)));
				budgetPeriod.add(new Node(String.valueOf(2), String.valueOf(2)));
			} else if (budPeriodP==3) {
				budgetPeriod.add(new Node(String.valueOf(1), String.valueOf(1)));
				budgetPeriod.add(new Node(String.valueOf(2), String.valueOf(2)));
				budgetPeriod.add(new Node(String.valueOf(3), String.valueOf(3)));
				budgetPeriod.add(new Node(String.valueOf(4), String.valueOf(4)));
			} else {
				for (int i = 1; i <= 12; i++) {
					budgetPeriod.add(new Node(String.valueOf(i), String.valueOf(i)));
				}
			}
			addInitData("budgetPeriod", budgetPeriod);
		
			// When editing, the department choices are refreshed for the stored duty person and
			// the saved department is preselected.
			if(getAction().getCode().equals("modify") ){
				ProBudgetSetVO vo = (ProBudgetSetVO) getCurrentValueObject();
				getDeptByGestor(vo.getDutyPerson());
				addInitData("dutyDept", vo.getDutyDept());
			}
			return;
		}
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// New headers default to the logged-in staff member as gestor and duty person, to that
		// person's department, to the user as creator and to the current year.
		ProBudgetSetVO vo = (ProBudgetSetVO)super.createNewValueObject();
		StaffVO staff = getUser().getStaff();
		vo.setGestor(staff);
		vo.setDutyPerson(getUser().getStaff());
		getDeptByGestor(staff);
		vo.setDutyDept(getUser().getStaff().getDepartment());
		vo.setCreator(getUser());
		vo.setBudgetYear(Calendar.getInstance().get(Calendar.YEAR));
		List budSetVo = getBudSetInfo();
		int budPeriodP = (Integer) budSetVo.get(8);
		// Calendar.MONTH is zero based, so adding one gives 1 to 12. The chosen period is the one
		// that contains the following month, wrapping to period 1 in December. In mode 3, month 5
		// looks at 6 and gives period 2, month 9 looks at 10 and gives period 4, and month 12
		// gives period 1; in the monthly mode month 5 gives period 6.
		int month = Calendar.getInstance().get(Calendar.MONTH)+1;
		int currentPeriod = 0;
		if (budPeriodP == 1) {
			currentPeriod = 1;
		} else if(budPeriodP == 2){
			// Months 1 to 5 and 12 give period 1; months 6 to 11 give period 2.
			if(month==12||month+1<=6){
				currentPeriod = 1;
			} else {
				currentPeriod = 2;
			}
		} else if(budPeriodP == 3){
			if(month==12||month+1<=3){
				currentPeriod = 1;
			} else if(month+1<=6){
				currentPeriod = 2;
			} else if(month+1<=9){
				currentPeriod = 3;
			} else {
				currentPeriod = 4;
			}
		} else {
			if(month==12){
				currentPeriod = 1;
			} else {
				currentPeriod = month+1;
			}
		}
		vo.setBudgetPeriod(currentPeriod);
		return vo;
	}

	@Override
	public void create() throws BfpException {
		// Creation is refused with the B-BUD-#BUD#-000001 message when budgeting is not enabled,
		// before any value object is built.
		if (!isEnableBud()) {
			throw new BfpException(BfpExceptionUtil._singleton().getBfpException(
					"B-BUD-#BUD#-000001", new String[] {}).getMessage());
		}
		super.create();
		// Runs after super.create so the new value object exists; a current object with no version
		// or versionNum 0 gives versionNum 10 and label "v 1.0".
		initVersionNo();
		
		addInitData("dutyDept", getUser().getStaff().getDepartment());
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// Query actions list only headers with versionNum 10. Any customWhere left by find is
		// cleared, and the filter is stored as paramCustomWhere in the main context keyed by login
		// number plus the activitycode parameter.
		if ("commonQuery".equals(action.getCode())
				|| "queryData".equals(action.getCode())
				|| "viewScheme".equals(action.getCode())) {
			getBfpActivityContext().remove("customWhere");
			String condition = " and ProBudgetSetVO.versionNum = " + 10;
			getBfpMainContext().getContext(
					getLoginNo() + this.getParameter("activitycode")).put(
					"paramCustomWhere", condition);
		}
		if("showInformation".equals(action.getCode())) {
			addInitData("fromAudit", this.getParameter("fromAudit"));
		}
		// The superclass runs the action; the steps after it only add data that the resulting page
		// needs.
		super.execAction(action);
		if("initialDetail".equals(action.getCode())) {
			addInitData("property", getParameter("property"));
		} else if("changeCompany".equals(action.getCode())){
			// Changing company recomputes the version number and resets the duty department to the
			// user's own.
			initVersionNo();
			
			addInitData("dutyDept", getUser().getStaff().getDepartment());
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		if ("initTreeList".equals(action.getCode())
				|| "checkIsEdit".equals(action.getCode())) {
			return "none";
		} else if("getDept".equals(action.getCode())){
			return "mntInput";
		} else if("updateData".equals(action.getCode())){
			return "none";
		} else if("showInformation".equals(action.getCode())) {
			return "showInformation";
		} else if(action.getCode().equals("initialDetail")) {
			if("true".equals(getParameter("showInformation")))
				return "mntDetailInitialInformation";
			return "mntDetailInitial";
		} else if("getVisibleField".equals(action.getCode())|| "getCalField".equals(action.getCode())) {
			return "none";
		} else if("getColumn".equals(action.getCode())) {
			return "none";
		}
		return super.getExecActionResult(action);
	}
	/**
	 * Re-renders the edit form after the duty person changes. It rebuilds the UI, action list,
	 * constants and property map, reruns initialData, and reloads the department choices. It then
	 * sets isDutyChange so the next initTreeList call discards the current lines and rebuilds them
	 * from the new department's accounts.
	 */
	public void getDept()throws BfpException{
		setUiEvent(true);
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		ProBudgetSetVO deptVo = getValueObject();
		if(deptVo!=null){
			getDeptByGestor(deptVo.getDutyPerson());
		}
		short oprStatus = deptVo.getOprStatus();
		// When oprStatus is 2, the company and project fields are registered through
		// enrollComponentStatus with both flags true.
		if(oprStatus==2){
			enrollComponentStatus("model.oprValueObject.company", true, true);
			enrollComponentStatus("model.oprValueObject.project", true, true);
		}
		getBfpActivityContext().put("isDutyChange",true);
		setContinueSave();
	}
	/**
	 * Builds the line tree for the grid and writes it to the response as text. Lines come from the
	 * pending import list when there is one, otherwise from the header's current lines. When there
	 * are none, or when a key field changed, fresh lines are generated from the project's account
	 * list for the department.
	 */
	public void initTreeList()throws BfpException{
		StringBuffer handlers = new StringBuffer("[");
		String dutyDept= getParameter("dutyDept")==null?"":getParameter("dutyDept").toString();
		String project = getParameter("project")==null?"":getParameter("project").toString();
		// A missing year or period parameter becomes 0, which the change test below treats as
		// unchanged; a non-numeric one makes parseInt throw.
		int budgetYear = Integer.parseInt(getParameter("budgetYear")==null?"0":getParameter("budgetYear").toString());
		int budgetPeriod = Integer.parseInt(getParameter("budgetPeriod")==null?"0":getParameter("budgetPeriod").toString());
		boolean isChange = getParameter("isChange")==null?false:Boolean.parseBoolean(getParameter("isChange"));
		// Flags set by getDept and importDataFromExcel in the activity context; each is reset
		// below once it has been used.
		boolean isDutyChange = getBfpActivityContext().get("isDutyChange")==null?false:(Boolean)getBfpActivityContext().get("isDutyChange");
		boolean isImport = getBfpActivityContext().get("isImport")==null?false:(Boolean)getBfpActivityContext().get("isImport");
		Collection<ProBudgetSetLineVO> importList = (Collection<ProBudgetSetLineVO>)getBfpActivityContext().get("importList");
		ProBudgetSetVO parent = getValueObject();
		Collection<ProBudgetSetLineVO> lineVos = parent.getProBudgetSetLine();
		String overField = getFieldForOverBud();
		// Existing lines are detached first (see removeAllDetail) because the branches below
		// re-add freshly built lines with new oids.
		if(lineVos!=null&&lineVos.size()>0){
			removeAllDetail(parent);
		}
		// A pending import replaces the current lines. Imported lines with oprStatus 3 are
		// dropped, and isImport is cleared even when the list was empty.
		if(isImport){
			if(importList!=null&&importList.size()>0){
				Iterator iter = importList.iterator();
				while(iter.hasNext()){
					IDetailValueObject line = (IDetailValueObject)iter.next();
					if(line.getOprStatus() == 3){
						iter.remove();
					}
				}
				lineVos = importList;
			}
			getBfpActivityContext().put("isImport",false);
		}
		
		// The lines are discarded and regenerated in several cases: the project, a nonzero year or
		// period, or the department differs from the header; no department is given; or isChange
		// or isDutyChange is set. The header then takes the requested year and period as given and
		// reloads department and project by oid, each becoming null when not found.
		if(!(project.equals(parent.getProject()==null?"":parent.getProject().getOid()))||
		   (budgetYear>0&&budgetYear!=parent.getBudgetYear())||(budgetPeriod>0&&budgetPeriod!=parent.getBudgetPeriod())||
		   !(dutyDept.equals(parent.getDutyDept()==null?"":parent.getDutyDept().getOid()))||
		   dutyDept.equals("")||isChange||isDutyChange){
			lineVos = null;
			getBfpActivityContext().put("isDutyChange",false);
			parent.setBudgetYear(budgetYear);
			parent.setBudgetPeriod(budgetPeriod);
			String hql = "from DepartmentVO dvo where dvo.oid='"+escapeHql(dutyDept)+"'";
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			List<DepartmentVO> list = dao.findByHQL(hql);
			if(list!=null&&list.size()>0){
				parent.setDutyDept(list.get(0));
			}else{
				parent.setDutyDept(null);
			}
			hql = "from ProjectVO dvo where dvo.oid='"+escapeHql(project)+"'";
			List<ProjectVO> proList = dao.findByHQL(hql);
			if(proList!=null&&proList.size()>0){
				parent.setProject((IProjectVO)proList.get(0));
			}else{
				parent.setProject(null);
			}
		}
		// A year of 0 falls back to the header's year for the budget data lookup.
		if(budgetYear==0){
			budgetYear = parent.getBudgetYear();
		}
		IBudgetDataCommon budgetData = (IBudgetDataCommon)BeanFactoryUtil._singleton().getBean("budgetDataCommon");
		// dataMap holds the year's figures for the project, keyed by account oid followed directly
		// by a field name, for example an account oid followed by oneMonthActual.
		Map<String,BigDecimal> dataMap = budgetData.getProBudgetData(budgetYear,project);
		if(lineVos!=null&&lineVos.size()>0){
			// Sorting by struId puts each parent before its children, because a child's struId is
			// its parent's plus four characters and a prefix sorts first.
			lineVos = sortTreeDatas(new ArrayList<ProBudgetSetLineVO>(lineVos),new Comparator(){
				public int compare(Object o1, Object o2) {
					return ((ProBudgetSetLineVO)o1).getAcctOid().getStruId().compareTo(((ProBudgetSetLineVO)o2).getAcctOid().getStruId());
				}
			});
			List<ProBudgetSetLineVO> _tempList = new ArrayList<ProBudgetSetLineVO>();
			// getTreeData rebuilds the lines with new oids and recomputed totals. Only lines with
			// a four-character struId open a top-level node, and deeper lines are nested inside it
			// by parseChileNode. The comma after the last top-level object is removed before the
			// closing bracket is added.
			getTreeData(new ArrayList<ProBudgetSetLineVO>(lineVos),_tempList,"","",overField,dataMap);
			for (ProBudgetSetLineVO lineVo : _tempList) {
				lineVo.setParent(parent);
				if(lineVo.getAcctOid().getStruId().length()==4){
					handlers.append(parseTreeToOpenNode(lineVo));
					handlers.append(",children:[");
					if(!lineVo.getAcctOid().isLeaf()){
						// parseChileNode returns true only when it appended at least one child, so
						// the trailing comma is trimmed only in that case.
						if(parseChileNode(handlers, _tempList, lineVo.getAcctOid().getStruId())){
							handlers.deleteCharAt(handlers.length()-1);
						}
					}
					handlers.append("]},");
					}
				parent.addLine("proBudgetSetLine", lineVo);
			}
			handlers.deleteCharAt(handlers.length()-1);
			// Stored under the voucher ID plus "proBudgetSetLine" so that exportToExcelFile can
			// write the same rows.
			getBfpActivityContext().put(parent.getVoucherID()+"proBudgetSetLine", _tempList);
		}else{
			// With no reusable lines, the project's account list for the department becomes the
			// template for new lines, filled from dataMap.
			List<ProjectAccountLineVO> cmpVOs = this.getAccountListByDept(project, dutyDept);
			if(cmpVOs!=null&&cmpVOs.size()>0){
				List<ProBudgetSetLineVO> _tempList = new ArrayList<ProBudgetSetLineVO>();
				parseLineHtml(handlers, cmpVOs, _tempList, dutyDept, budgetYear,"","",overField,dataMap);
				for (ProBudgetSetLineVO lineVo : _tempList) {
					lineVo.setParent(parent);
					parent.addLine("proBudgetSetLine", lineVo);
				}
				getBfpActivityContext().put(parent.getVoucherID()+"proBudgetSetLine", _tempList);
			}
		}
		// The response is written as gbk text; an IOException is printed and the request ends
		// normally.
		try {
			handlers.append("]");
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(handlers.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	// doubles single quotes so request values stay inside the HQL string literal
	private String escapeHql(String value){
		return value == null ? null : value.replace("'", "''");
	}
	/**
	 * Appends an object for every direct child of struId and recurses into non-leaf children, so
	 * the whole subtree is emitted in list order. A child has a struId exactly four characters
	 * longer than struId that starts with it, for example 00010002 under 0001. Figures use
	 * ###,##0.00, so 1234.5 becomes 1,234.50 and a null value prints as 0. The children key is
	 * written without quotes.
	 */
	private boolean parseChileNode(StringBuffer handlers,
			List<ProBudgetSetLineVO> lines, String struId) {
		boolean isLeaf = false;
		DecimalFormat df = new DecimalFormat("###,##0.00");  
		for (ProBudgetSetLineVO line : lines) {
			if ((line.getAcctOid().getStruId().length() - 4) == struId.length()
					&& line.getAcctOid().getStruId().substring(0,
							line.getAcctOid().getStruId().length() - 4).equals(
							struId)) {
				isLeaf = true;
				handlers.append("{\"oid\":\"").append(line.getOid()).append("\",")
						.append("\"acctOid\":\"").append(
								line.getAcctOid().getOid()).append("\",")
						.append("\"acctCode\":\"").append(
								line.getAcctOid().getCode() == null ? "" : line
										.getAcctOid().getCode()).append("\",")
						.append("\"struId\":\"").append(
								line.getAcctOid().getStruId()).append("\",");
				// Each of the 58 getters is called by reflection; a missing getter or failing call
				// is printed and that field is left out of the object.
				String[] method= METHODS.split(",");
				String[] field = FIELDS.split(",");
				for(int i = 0;i<method.length;i++){
					StringBuilder methodName = new StringBuilder();
					methodName.append("get");
					methodName.append(method[i]);
					try {
						Method methodInvoke = line.getClass().getMethod(methodName.toString());
						Object value = methodInvoke.invoke(line);
						handlers.append("\"").append(field[i]).append("\":\"").append(
								value == null ? BigDecimal.ZERO : df.format(value)).append("\",");
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
						
				// The account name goes through StringUtils.string2Json before being placed in
				// quotes; oids, codes and struIds are appended as they are.
				handlers.append("\"acctName\":\"").append(line.getAcctOid().getName() == null ? "" : StringUtils.string2Json(line.getAcctOid().getName()));

				handlers.append("\",children:[");
				if (!line.getAcctOid().isLeaf()) {
					boolean isCurrLeaf = parseChileNode(handlers, lines, line
							.getAcctOid().getStruId());
					if (isCurrLeaf) {
						handlers.deleteCharAt(handlers.length() - 1);
					}
				}
				handlers.append("]},");
			}
		}
		return isLeaf;
	}
	/**
	 * Asks the controller service findProjectAccountLineByDeptID for the project's accounts under
	 * the department, passing both ids as Strings in that order. The list is also kept in the
	 * activity context under ProjectAccountLineVO_ plus both ids.
	 */
	private List<ProjectAccountLineVO> getAccountListByDept(String projectId, String deptId)
			throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(projectId);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(deptId);
		param.setParamType(String.class);
		paramList.add(param);
		List<ProjectAccountLineVO> deptAccountList = (List<ProjectAccountLineVO>) this
				.InvokeCtrlService("findProjectAccountLineByDeptID", paramList);
		getBfpActivityContext().put(
				"ProjectAccountLineVO_" + projectId + "_" + deptId,
						deptAccountList);
		return deptAccountList;
	}
	/**
	 * Turns the account list into new budget lines and writes the tree text. Accounts are sorted
	 * by struId, and genernatorLineData fills lines starting from the empty root prefix. Each line
	 * with a four-character struId then opens a top-level node with its subtree inside. An empty
	 * result leaves handlers untouched, so the caller sends [].
	 */
	private void parseLineHtml(StringBuffer handlers, List<ProjectAccountLineVO> cmpLines,
			List<ProBudgetSetLineVO> lines, String dutyDept, int budgetYear,
			String struid, String parentOid,String overField,Map<String,BigDecimal> dataMap) throws BfpException {
		cmpLines = sortTreeDatas(cmpLines,new Comparator(){
			public int compare(Object o1, Object o2) {
				return ((ProjectAccountLineVO)o1).getStruId().compareTo(((ProjectAccountLineVO)o2).getStruId());
			}
		});
		ProBudgetSetVO parent = getValueObject();
		genernatorLineData(cmpLines, lines, struid, parentOid,null,overField,dataMap);

		if (lines != null && lines.size() > 0) {
			for (ProBudgetSetLineVO lineVo : lines) {
				if(lineVo.getAcctOid().getStruId().length() == 4){
				handlers.append(parseTreeToOpenNode(lineVo));
				handlers.append(",children:[");
				if (!lineVo.getAcctOid().isLeaf()) {
					parseChileNode(handlers, lines, lineVo.getAcctOid()
							.getStruId());
					handlers.deleteCharAt(handlers.length() - 1);
				}
				handlers.append("]},");
				}
			}
			handlers.deleteCharAt(handlers.length() - 1);
		} else {
			return;
		}
	}
	
	/**
	 * Recursively creates one new line per account directly under struid and returns the 58 summed
	 * figures of those lines in METHODS order. A leaf account takes its figures from dataMap, and
	 * setBudgetData derives the rest. A non-leaf account first builds its children, whose total
	 * becomes its own figures. Each line is added before its children, so lines ends up
	 * depth-first with parents ahead.
	 */
	protected BigDecimal[] genernatorLineData(
			Collection<ProjectAccountLineVO> cmpLines,
			List lines, String struid,
			String parentOid, Map<String, BigDecimal> yearBudgetMap,String overField,Map<String,BigDecimal> dataMap)throws BfpException {
		BigDecimal[] total = new BigDecimal[58];
		for(int i=0;i<58;i++){
			total[i]=new BigDecimal(0);
		}
		if (cmpLines != null && cmpLines.size() > 0) {
			for (ProjectAccountLineVO treeVO : cmpLines) {
				// With struid empty this matches the four-character top-level accounts; each
				// deeper call matches the next four characters down.
				if ((treeVO.getStruId().length() - 4) == struid
						.length()
						&& treeVO
								.getStruId()
								.substring(0, struid.length())
								.equals(struid)) {
					ProBudgetSetLineVO line = new ProBudgetSetLineVO();
					// Each line gets a fresh oid from the session's connection, oprStatus 1,
					// status 3, version "v 1.0" and its parent line's oid.
					line.setOid(ObjectIdGenerator.generateId(getConnection()));
					line.setMClass(getDetailMClass());
					line.setOprStatus((short) 1);
					line.setAcctOid(treeVO);
					line.setAcctName(treeVO.getName());
					line.setParentId(parentOid);
					line.setStruId(treeVO.getStruId());
					line.setVersion("v 1.0");
					line.setStatus((short) 3);
					lines.add(line);
					if (treeVO.isLeaf()) {
						String[] midField = ("lastActual,thisBudget,thisActual,thisOver,firstHalfYearBud,firstHalfYearActual,firstHalfYearOver," +
								"oneQuarterBud,oneQuarterActual,oneQuarterBalance,oneMonthBud,oneMonthActual,oneMonthBalance,twoMonthBud,twoMonthActual,twoMonthBalance," +
								"threeMonthBud,threeMonthActual,threeMonthBalance,twoQuarterBud,twoQuarterActual,twoQuarterBalance," +
								"fourMonthBud,fourMonthActual,fourMonthBalance,fiveMonthBud,fiveMonthActual,fiveMonthBalance,sixMonthBud,sixMonthActual,sixMonthBalance," +
								"lastHalfYearBud,lastHalfYearActual,lastHalfYearOver,threeQuarterBud,threeQuarterActual,threeQuarterBalance," +
								"sevenMonthBud,sevenMonthActual,sevenMonthBalance,eightMonthBud,eightMonthActual,eightMonthBalance,nineMonthBud,nineMonthActual,nineMonthBalance," +
								"fourQuarterBud,fourQuarterActual,fourQuarterBalance,tenMonthBud,tenMonthActual,tenMonthBalance,elevenMonthBud,elevenMonthActual,elevenMonthBalance," +
								"decMonthBud,decMonthActual,decMonthBalance").split(",");
						Map<String,BigDecimal> lineDataMap = new HashMap<String,BigDecimal>();
						for(int i=0;i<midField.length;i++){
							// Only fields present in dataMap under account oid plus field name are
							// copied; missing ones count as zero later in getDataMap.
							BigDecimal value = dataMap.get(treeVO.getOid()+midField[i]);
							if(value!=null){
								lineDataMap.put(midField[i],value);
							}
						}
						this.setBudgetData(line,lineDataMap,yearBudgetMap,overField);
					} else {
						BigDecimal[] _total = genernatorLineData(cmpLines, lines, treeVO.getStruId(), line
						.getOid(),yearBudgetMap,overField,dataMap);
						this.setCalBudgetData(line, _total);
					}
					// The running total adds every line on this level; the caller stores that sum
					// on the parent line.
					total = this.caculateBudgetData(line, total);
				}
			}
			return total;
		} else {
			return total;
		}
	}
	/**
	 * Fills a line from a field-to-value map. getDataMap first derives the quarter, half-year,
	 * year and balance figures from the monthly ones. Each of the 58 setters is then called with
	 * the value, or zero when missing. Setters are looked up with a BigDecimal parameter, so a
	 * setter of another type is not found and is only printed.
	 */
	private void setBudgetData(ProBudgetSetLineVO line,Map<String,BigDecimal> dataMap,Map<String,BigDecimal> yearMap,String field)throws BfpException{
		
		dataMap = this.getDataMap(line, dataMap, yearMap,field);
		
		String[] method = METHODS.split(",");
		String[] field2 = FIELDS.split(",");
		for(int i=0;i<method.length;i++){
			StringBuilder methodName = new StringBuilder();
			methodName.append("set");
			methodName.append(method[i]);
			BigDecimal value = dataMap.get(field2[i])==null?new BigDecimal(0):dataMap.get(field2[i]);
			
			try {
				Method methodInvoke = line.getClass().getMethod(methodName.toString(),value.getClass());
				methodInvoke.invoke(line,value);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}
	/**
	 * Calls the controller service getThisBudgetByAccountAndYear with the project oid, department
	 * oid and year, typed String, String and int in that order, and returns its map as given.
	 */
	private Map<String,BigDecimal> getThisBudgetByAccountAndYear(String projectOid,String DeptOid,int year)throws BfpException{
		ServiceParam param1 = new ServiceParam();
		param1.setParam(projectOid);
		param1.setParamType(String.class);
		ServiceParam param2 = new ServiceParam();
		param2.setParam(DeptOid);
		param2.setParamType(String.class);
		ServiceParam param3 = new ServiceParam();
		param3.setParam(year);
		param3.setParamType(int.class);
		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
		serviceParamList.add(param1);
		serviceParamList.add(param2);
		serviceParamList.add(param3);
		Map<String,BigDecimal> map = (Map<String,BigDecimal>) this
				.InvokeCtrlService("getThisBudgetByAccountAndYear", serviceParamList);
		return map;
	}
	/**
	 * Completes a line's figures from the monthly ones and writes them all back into the same map,
	 * which it returns; missing values count as zero. Each balance is budget minus actual; a
	 * quarter sums three months, a half year sums two quarters, and thisActual sums both halves.
	 * For example, budgets 10, 20 and 30 with actuals of 5 each give oneQuarterBud 60,
	 * oneQuarterActual 15 and oneQuarterBalance 45.
	 */
	private Map<String, BigDecimal> getDataMap(ProBudgetSetLineVO line,Map<String,BigDecimal> dataMap,Map<String,BigDecimal> yearMap,String field)throws BfpException{
		BigDecimal lastActual = dataMap.get("lastActual")==null?new BigDecimal(0):dataMap.get("lastActual");
		BigDecimal thisBudget = dataMap.get("thisBudget")==null?new BigDecimal(0):dataMap.get("thisBudget");

		BigDecimal oneMonthBud = dataMap.get("oneMonthBud")==null?new BigDecimal(0):dataMap.get("oneMonthBud");
		BigDecimal oneMonthActual = dataMap.get("oneMonthActual")==null?new BigDecimal(0):dataMap.get("oneMonthActual");
		BigDecimal oneMonthBalance = oneMonthBud.subtract(oneMonthActual);
		
		BigDecimal twoMonthBud = dataMap.get("twoMonthBud")==null?new BigDecimal(0):dataMap.get("twoMonthBud");
		BigDecimal twoMonthActual = dataMap.get("twoMonthActual")==null?new BigDecimal(0):dataMap.get("twoMonthActual");
		BigDecimal twoMonthBalance = twoMonthBud.subtract(twoMonthActual);
		
		BigDecimal threeMonthBud = dataMap.get("threeMonthBud")==null?new BigDecimal(0):dataMap.get("threeMonthBud");
		BigDecimal threeMonthActual = dataMap.get("threeMonthActual")==null?new BigDecimal(0):dataMap.get("threeMonthActual");
		BigDecimal threeMonthBalance = threeMonthBud.subtract(threeMonthActual);
		
		BigDecimal oneQuarterBud = oneMonthBud.add(twoMonthBud).add(threeMonthBud);
		BigDecimal oneQuarterActual = oneMonthActual.add(twoMonthActual).add(threeMonthActual);
		BigDecimal oneQuarterBalance = oneQuarterBud.subtract(oneQuarterActual);
		
		BigDecimal fourMonthBud = dataMap.get("fourMonthBud")==null?new BigDecimal(0):dataMap.get("fourMonthBud");
		BigDecimal fourMonthActual = dataMap.get("fourMonthActual")==null?new BigDecimal(0):dataMap.get("fourMonthActual");
		BigDecimal fourMonthBalance = fourMonthBud.subtract(fourMonthActual);
		
		BigDecimal fiveMonthBud = dataMap.get("fiveMonthBud")==null?new BigDecimal(0):dataMap.get("fiveMonthBud");
		BigDecimal fiveMonthActual = dataMap.get("fiveMonthActual")==null?new BigDecimal(0):dataMap.get("fiveMonthActual");
		BigDecimal fiveMonthBalance = fiveMonthBud.subtract(fiveMonthActual);
		
		BigDecimal sixMonthBud = dataMap.get("sixMonthBud")==null?new BigDecimal(0):dataMap.get("sixMonthBud");
		BigDecimal sixMonthActual = dataMap.get("sixMonthActual")==null?new BigDecimal(0):dataMap.get("sixMonthActual");
		BigDecimal sixMonthBalance = sixMonthBud.subtract(sixMonthActual);
		
		BigDecimal twoQuarterBud = fourMonthBud.add(fiveMonthBud).add(sixMonthBud);
		BigDecimal twoQuarterActual = fourMonthActual.add(fiveMonthActual).add(sixMonthActual);
		BigDecimal twoQuarterBalance = twoQuarterBud.subtract(twoQuarterActual);
		
		BigDecimal sevenMonthBud = dataMap.get("sevenMonthBud")==null?new BigDecimal(0):dataMap.get("sevenMonthBud");
		BigDecimal sevenMonthActual = dataMap.get("sevenMonthActual")==null?new BigDecimal(0):dataMap.get("sevenMonthActual");
		BigDecimal sevenMonthBalance = sevenMonthBud.subtract(sevenMonthActual);
		
		BigDecimal eightMonthBud = dataMap.get("eightMonthBud")==null?new BigDecimal(0):dataMap.get("eightMonthBud");
		BigDecimal eightMonthActual = dataMap.get("eightMonthActual")==null?new BigDecimal(0):dataMap.get("eightMonthActual");
		BigDecimal eightMonthBalance = eightMonthBud.subtract(eightMonthActual);
		
		BigDecimal nineMonthBud = dataMap.get("nineMonthBud")==null?new BigDecimal(0):dataMap.get("nineMonthBud");
		BigDecimal nineMonthActual = dataMap.get("nineMonthActual")==null?new BigDecimal(0):dataMap.get("nineMonthActual");
		BigDecimal nineMonthBalance = nineMonthBud.subtract(nineMonthActual);
		
		BigDecimal threeQuarterBud = sevenMonthBud.add(eightMonthBud).add(nineMonthBud);
		BigDecimal threeQuarterActual = sevenMonthActual.add(eightMonthActual).add(nineMonthActual);
		BigDecimal threeQuarterBalance = threeQuarterBud.subtract(threeQuarterActual);
		
		BigDecimal tenMonthBud = dataMap.get("tenMonthBud")==null?new BigDecimal(0):dataMap.get("tenMonthBud");
		BigDecimal tenMonthActual = dataMap.get("tenMonthActual")==null?new BigDecimal(0):dataMap.get("tenMonthActual");
		BigDecimal tenMonthBalance = tenMonthBud.subtract(tenMonthActual);
		
		BigDecimal elevenMonthBud = dataMap.get("elevenMonthBud")==null?new BigDecimal(0):dataMap.get("elevenMonthBud");
		BigDecimal elevenMonthActual = dataMap.get("elevenMonthActual")==null?new BigDecimal(0):dataMap.get("elevenMonthActual");
		BigDecimal elevenMonthBalance = elevenMonthBud.subtract(elevenMonthActual);
		
		BigDecimal decMonthBud = dataMap.get("decMonthBud")==null?new BigDecimal(0):dataMap.get("decMonthBud");
		BigDecimal decMonthActual = dataMap.get("decMonthActual")==null?new BigDecimal(0):dataMap.get("decMonthActual");
		BigDecimal decMonthBalance = decMonthBud.subtract(decMonthActual);
		
		BigDecimal fourQuarterBud = tenMonthBud.add(elevenMonthBud).add(decMonthBud);
		BigDecimal fourQuarterActual = tenMonthActual.add(elevenMonthActual).add(decMonthActual);
		BigDecimal fourQuarterBalance = fourQuarterBud.subtract(fourQuarterActual);
		
		BigDecimal firstHalfYearBud = oneQuarterBud.add(twoQuarterBud);
		BigDecimal firstHalfYearActual = oneQuarterActual.add(twoQuarterActual);
		BigDecimal firstHalfYearOver = firstHalfYearBud.subtract(firstHalfYearActual);
		
		BigDecimal lastHalfYearBud = threeQuarterBud.add(fourQuarterBud);
		BigDecimal lastHalfYearActual = threeQuarterActual.add(fourQuarterActual);
		BigDecimal lastHalfYearOver = lastHalfYearBud.subtract(lastHalfYearActual);
		
		BigDecimal thisActual = firstHalfYearActual.add(lastHalfYearActual);

		ProBudgetSetVO parent = getValueObject();
		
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
		
		// 减去已经分配预算过的金额
		BigDecimal thisOver = BigDecimal.ZERO;
		// field is the comma list from getFieldForOverBud, and thisOver is thisBudget minus the
		// sum of those fields. With thisBudget 1200, two months of actual 100 and ten months of
		// budget 90, thisOver is 1200 - 1100 = 100. An empty list splits into one empty name,
		// which adds zero.
		String[] fields = field.split(",");
		for(String overField:fields){
			BigDecimal overBud = dataMap.get(overField)==null?new BigDecimal(0):dataMap.get(overField);
			thisOver = thisOver.add(overBud);
		}
		thisOver = thisBudget.subtract(thisOver);
		dataMap.put("thisOver", thisOver);
		return dataMap;
	}
	/**
	 * Adds each of the line's 58 figures, read by reflection in METHODS order, into the matching
	 * slot and returns the same array. A null figure adds zero, and a failing getter leaves its
	 * slot unchanged.
	 */
	private BigDecimal[] caculateBudgetData(ProBudgetSetLineVO line,BigDecimal[] total){
		String[] method = METHODS.split(",");
		for(int i=0;i<method.length;i++){
			StringBuilder methodName = new StringBuilder();
			methodName.append("get");
			methodName.append(method[i]);
			try {
				Method methodInvoke = line.getClass().getMethod(methodName.toString());
				Object value = methodInvoke.invoke(line);
				BigDecimal _value = value == null ? new BigDecimal(0) : new BigDecimal(value.toString());
				total[i] = total[i].add(_value);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		return total;
	}
	/**
	 * Copies the 58 totals onto a parent line through its setters. A parent's balances and
	 * thisOver are therefore sums of its children's values, not values recomputed from its own
	 * budget and actual.
	 */
	private void setCalBudgetData(ProBudgetSetLineVO line,BigDecimal[] total){
		String[] method = METHODS.split(",");
		for(int i=0;i<method.length;i++){
			StringBuilder methodName = new StringBuilder();
			methodName.append("set");
			methodName.append(method[i]);
			try {
				Method methodInvoke = line.getClass().getMethod(methodName.toString(),total[i].getClass());
				methodInvoke.invoke(line,total[i]);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}
	/**
	 * Sorts the list in place and returns it; null is passed back unchanged.
	 */
	protected List sortTreeDatas(List treeDatas,Comparator compare){
		if(treeDatas == null){
			return treeDatas;
		}
		Collections.sort(treeDatas,compare);
		return treeDatas;
	}
	/**
	 * Builds the opening of a top-level node: oid, account oid, code, struId, the 58 formatted
	 * figures and the account name. It ends on the closing quote of the name with the brace left
	 * open, so the caller can append the children array and close it. Unlike parseChileNode, it
	 * takes struId from the line itself rather than from its account.
	 */
	private String parseTreeToOpenNode(IBfpValueObject deptLineVo) throws BfpException {
		StringBuilder node = new StringBuilder();
		DecimalFormat df = new DecimalFormat("###,##0.00");  
		ProBudgetSetLineVO lineVo = (ProBudgetSetLineVO)deptLineVo;
		
		node.append("{\"oid\":\"").append(lineVo.getOid()).append("\",")
		   .append("\"acctOid\":\"").append(lineVo.getAcctOid().getOid()).append("\",")
		   .append("\"acctCode\":\"").append(lineVo.getAcctOid().getCode()==null?"":lineVo.getAcctOid().getCode()).append("\",")
		   .append("\"struId\":\"").append(lineVo.getStruId() ==null?"":lineVo.getStruId()).append("\",");
		
		String[] method= METHODS.split(",");
		String[] field = FIELDS.split(",");
		for(int i = 0;i<method.length;i++){
			StringBuilder methodName = new StringBuilder();
			methodName.append("get");
			methodName.append(method[i]);
			try {
				Method methodInvoke = lineVo.getClass().getMethod(methodName.toString());
				Object value = methodInvoke.invoke(lineVo);
				node.append("\"").append(field[i]).append("\":\"")
				.append(value ==null?BigDecimal.ZERO:df.format(value)).append("\",");
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		node.append("\"acctName\":\"").append(lineVo.getAcctOid().getName()==null?"":StringUtils.string2Json(lineVo.getAcctOid().getName()));
		
		node.append("\"");		
		return node.toString();		
	}
	/**
	 * Sets the next version on the edited header: the current versionNum plus one, or 10 when
	 * there is none or it is 0. The label puts a dot between digits, so 10 becomes "v 1.0" and 11
	 * becomes "v 1.1". replaceAll with an empty pattern turns 11 into .1.1., and the substring
	 * strips the outer dots.
	 */
	private void initVersionNo() throws BfpException{
		ProBudgetSetVO deptVo = (ProBudgetSetVO)getCurrentValueObject();
		int version = 0;
		if(deptVo!=null&&deptVo.getVersionNum()!=0){
			version = deptVo.getVersionNum()+1;
		}else{
			version = 10;
		}
		String versionStr = String.valueOf(version);
		versionStr = versionStr.replaceAll("", ".");
		versionStr = versionStr.substring(1,versionStr.length()-1);
		versionStr = "v "+versionStr;
		ProBudgetSetVO newVO = getValueObject();
		newVO.setVersionNum(version);
		newVO.setVersion(versionStr);
	}
	/**
	 * Applies one grid edit. ids lists line oids, and budgetDatas lists the submitted figures,
	 * where entry j+1 is the value for METHODS entry j and entry 0 is not read. A leaf line keeps
	 * its old values in data and takes the submitted ones. Every non-leaf line in ids is then
	 * shifted by the same change.
	 */
	public void updateData()throws BfpException{
		String ids = getParameter("ids");
		String[] id = ids.split(",");
		String budgetDatas = getParameter("budgetDatas");
		String[] budgetData = budgetDatas.split(",");
		BigDecimal[] data = new BigDecimal[58];
		for(int i=0;i<58;i++){
			data[i] = new BigDecimal(0);
		}
		ProBudgetSetVO deptVo = getValueObject();
		Collection<ProBudgetSetLineVO> lineVos = deptVo.getProBudgetSetLine();
		for(int i = 0;i<id.length;i++){
			// Each id is matched against the header's lines, and the inner loop stops at the first
			// line with that oid.
			inner:for(ProBudgetSetLineVO line : lineVos){
				String[] method= METHODS.split(",");
				if(line.getOid().equals(id[i])&&line.getAcctOid().isLeaf()){
					for(int j = 0;j<method.length;j++){
						StringBuilder methodName = new StringBuilder();
						methodName.append("get");
						methodName.append(method[j]);
						try {
							Method methodInvoke = line.getClass().getMethod(methodName.toString());
							Object value = methodInvoke.invoke(line);
							data[j] = value == null ? new BigDecimal(0) : new BigDecimal(value.toString());
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						methodName = new StringBuilder();
						methodName.append("set");
						methodName.append(method[j]);
						try {
							// A blank or non-numeric entry makes new BigDecimal throw inside this
							// try, so it is printed and that leaf field keeps its old value.
							Method methodInvoke = line.getClass().getMethod(methodName.toString(),new BigDecimal(budgetData[j + 1]).getClass());
							methodInvoke.invoke(line,new BigDecimal(budgetData[j + 1]));
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
					break inner;
				}else if(line.getOid().equals(id[i])&&(!line.getAcctOid().isLeaf())){
					for(int j = 0;j<method.length;j++){
						StringBuilder methodName = new StringBuilder();
						methodName.append("get");
						methodName.append(method[j]);
						BigDecimal lineValue = new BigDecimal(0);
						try {
							Method methodInvoke = line.getClass().getMethod(methodName.toString());
							Object value = methodInvoke.invoke(line);
							lineValue = value == null ? new BigDecimal(0) : new BigDecimal(value.toString());
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						
						BigDecimal total = lineValue.subtract(data[j]).add(new BigDecimal(budgetData[j + 1]));
						methodName = new StringBuilder();
						methodName.append("set");
						methodName.append(method[j]);
						try {
							Method methodInvoke = line.getClass().getMethod(methodName.toString(),total.getClass());
							methodInvoke.invoke(line,total);
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
					break inner;
					
				}
			}
		}
	}
	/**
	 * Rebuilds existing or imported lines as new lines in the same account tree, following
	 * genernatorLineData but reading the tree from each line's account. For a leaf, figures come
	 * from dataMap, and the line's own thirteen editable values are then laid over them with
	 * putAll. Entered budgets therefore override fetched data, while actuals and lastActual still
	 * come from dataMap. Returns the 58 summed figures for this level.
	 */
	private BigDecimal[] getTreeData(List<ProBudgetSetLineVO> lines, List<ProBudgetSetLineVO> _tempList, String struid,
			String parentOid,String overField,Map<String,BigDecimal> dataMap)throws BfpException {
		BigDecimal[] total = new BigDecimal[58];
		for(int i=0;i<58;i++){
			total[i]=new BigDecimal(0);
		}
		if (lines != null && lines.size() > 0) {
			for (ProBudgetSetLineVO treeVO : lines) {
				ProjectAccountLineVO cmpLine = treeVO.getAcctOid();
				if ((cmpLine.getStruId().length() - 4) == struid
						.length()
						&& cmpLine.getStruId()
								.substring(0, struid.length())
								.equals(struid)) {
					ProBudgetSetLineVO line = new ProBudgetSetLineVO();
					// Each rebuilt line gets a new oid, so oids sent to the browser before this
					// call no longer match any line.
					line.setOid(ObjectIdGenerator.generateId(getConnection()));
					line.setMClass(getDetailMClass());
					line.setOprStatus((short) 1);
					line.setAcctOid(cmpLine);
					line.setAcctName(cmpLine.getName());
					line.setParentId(parentOid);
					line.setStruId(cmpLine.getStruId());
					line.setVersion("v 1.0");
					line.setStatus((short) 3);
					_tempList.add(line);
					if (cmpLine.isLeaf()) {
						Map<String,BigDecimal> treeMap = new HashMap<String,BigDecimal>();
						String[] method= "ThisBudget,OneMonthBud,TwoMonthBud,ThreeMonthBud,FourMonthBud,FiveMonthBud,SixMonthBud,SevenMonthBud,EightMonthBud,NineMonthBud,TenMonthBud,ElevenMonthBud,DecMonthBud".split(",");
						String[] field = "thisBudget,oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud".split(",");
						for(int i=0;i<method.length;i++){
							StringBuilder methodName = new StringBuilder();
							methodName.append("get");
							methodName.append(method[i]);
							try {
								Method methodInvoke = treeVO.getClass().getMethod(methodName.toString());
								Object value = methodInvoke.invoke(treeVO);
								treeMap.put(field[i],value==null?new BigDecimal(0):new BigDecimal(value.toString()));
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}	
						String[] midField = ("lastActual,thisBudget,thisActual,thisOver,firstHalfYearBud,firstHalfYearActual,firstHalfYearOver," +
								"oneQuarterBud,oneQuarterActual,oneQuarterBalance,oneMonthBud,oneMonthActual,oneMonthBalance,twoMonthBud,twoMonthActual,twoMonthBalance," +
								"threeMonthBud,threeMonthActual,threeMonthBalance,twoQuarterBud,twoQuarterActual,twoQuarterBalance," +
								"fourMonthBud,fourMonthActual,fourMonthBalance,fiveMonthBud,fiveMonthActual,fiveMonthBalance,sixMonthBud,sixMonthActual,sixMonthBalance," +
								"lastHalfYearBud,lastHalfYearActual,lastHalfYearOver,threeQuarterBud,threeQuarterActual,threeQuarterBalance," +
								"sevenMonthBud,sevenMonthActual,sevenMonthBalance,eightMonthBud,eightMonthActual,eightMonthBalance,nineMonthBud,nineMonthActual,nineMonthBalance," +
								"fourQuarterBud,fourQuarterActual,fourQuarterBalance,tenMonthBud,tenMonthActual,tenMonthBalance,elevenMonthBud,elevenMonthActual,elevenMonthBalance," +
								"decMonthBud,decMonthActual,decMonthBalance").split(",");
						Map<String,BigDecimal> lineDataMap = new HashMap<String,BigDecimal>();
						for(int i=0;i<midField.length;i++){
							BigDecimal value = dataMap.get(cmpLine.getOid()+midField[i]);
							if(value!=null){
								lineDataMap.put(midField[i],value);
							}
						}
						lineDataMap.putAll(treeMap);
						this.setBudgetData(line,lineDataMap,null,overField);		
					} else {
						BigDecimal[] _total = getTreeData(lines, _tempList, cmpLine.getStruId(), line.getOid(),overField,dataMap);
						this.setCalBudgetData(line, _total);
					}
					total = this.caculateBudgetData(line, total);
				}
			}
			return total;
		} else {
			return total;
		}
	}
	
	
	/** 保存
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		// Validation runs before the superclass save, and the next checks apply to new headers and
		// to edited headers with status 1. Such a header must not duplicate an existing set, and
		// must not already be collected when the eighth settings entry is 1. It must also follow
		// the latest set for the same project and department: a later year is rejected, and in the
		// same year the period must be greater, so a second period 2 fails.
		ProBudgetSetVO parent = (ProBudgetSetVO) bfpValueObject;
		if(bfpValueObject.getOprStatus() == 1 || (parent.getStatus()==1&&parent.getOprStatus()==2)){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(parent);
			param.setParamType(ProBudgetSetVO.class);
			paramList.add(param);
			Boolean isExist = (Boolean)this.InvokeCtrlService("checkExistProBud", paramList);
			if(isExist){
				throw BfpExceptionUtil._singleton().getBfpException(
						"B-BUD-#BUD#-000002");
			}
			if(((Integer)this.getBudSetInfo().get(7)).intValue()==1){
			paramList = new ArrayList();
			param = new ServiceParam();
			param.setParam(parent);
			param.setParamType(ProBudgetSetVO.class);
			paramList.add(param);
			Boolean isCollect = (Boolean)this.InvokeCtrlService("checkProBudgetSetIsCollection", paramList);
			if(isCollect){
				throw BfpExceptionUtil._singleton().getBfpException(
						"B-BUD-#BUD#-000007");
			}
			}
			// findLatestProSetByProjectDept is inherited; project and duty department must be set
			// on the header or the getOid calls throw NullPointerException.
			ProBudgetSetVO latestProSet = this.findLatestProSetByProjectDept(parent.getProject().getOid(),parent.getDutyDept().getOid());
			if(latestProSet!=null){
				if(latestProSet.getBudgetYear() > parent.getBudgetYear()){
					throw new BfpException(
							"第"+latestProSet.getBudgetYear()+"的预算年度已经编制了，该年度的预算编制不可编制，请核实。");
				}else if(latestProSet.getBudgetYear() == parent.getBudgetYear()){
					if(parent.getBudgetPeriod() <= latestProSet.getBudgetPeriod()){
						throw BfpExceptionUtil._singleton().getBfpException(
						"B-BUD-#BUD#-000008", new String[]{String.valueOf(latestProSet.getBudgetPeriod()),String.valueOf(latestProSet.getBudgetPeriod())});
					}
				}
			}
		}
		// On the first set for the project, every line not at oprStatus 3 must have thisOver equal
		// to zero, meaning the year budget is fully spread over the months.
		if(!checkEqualThisBud(parent)){
			throw new BfpException(
					"本年预算在年度第1期必须全部拆分完毕，请核实。");
		}
		// For accounts whose fund flow is neither 1 nor 3, the months before the period (as
		// actuals) plus the months from it on (as budgets) must not exceed thisBudget.
		if(!checkIncomeAccountThisBud(parent)){
			throw new BfpException(
					"非收入类科目的各月预算数和不可大于本年预算，请核实。");
		}
		// checkActualBud returns entries of name and month joined by ^; one B-BUD-#BUD#-000009
		// exception is built per entry, and all are thrown together.
		String lineMsg = checkActualBud(parent);
		if(lineMsg!=null&&!"".equals(lineMsg)){
			String[] result = lineMsg.split("\\^");
			List exceptions = new ArrayList();
			for(int i = 0; i < result.length; i++) {
				exceptions.add(BfpExceptionUtil._singleton().getBfpException("B-BUD-#BUD#-000009",new String[]{}));
			}
			if(exceptions != null && exceptions.size() > 0)
				throw this.getBfpException(exceptions);
		}
		return super.save(bfpValueObject);
	}
	/**
	 * Lists every line, oprStatus 3 included, where a month's budget is below that month's actual.
	 * Each entry is the account name and month number, for example A,3^B,7 once the final ^ is
	 * removed. Index 0, the year budget, is skipped. A null figure makes compareTo throw, which is
	 * printed, and that month is skipped.
	 */
	private String checkActualBud(ProBudgetSetVO vo){
		StringBuffer returnValue = new StringBuffer("");
		Collection<ProBudgetSetLineVO> lines = vo.getProBudgetSetLine();
		for(ProBudgetSetLineVO line : lines){
			String[] method = "ThisBudget,OneMonthBud,TwoMonthBud,ThreeMonthBud,FourMonthBud,FiveMonthBud,SixMonthBud,SevenMonthBud,EightMonthBud,NineMonthBud,TenMonthBud,ElevenMonthBud,DecMonthBud".split(",");
			String[] actualMethod = "ThisActual,OneMonthActual,TwoMonthActual,ThreeMonthActual,FourMonthActual,FiveMonthActual,SixMonthActual,SevenMonthActual,EightMonthActual,NineMonthActual,TenMonthActual,ElevenMonthActual,DecMonthActual".split(",");
			for(int i=1;i<method.length;i++){
				StringBuilder methodName = new StringBuilder();
				StringBuilder methodName2 = new StringBuilder();
				methodName.append("get");
				methodName.append(method[i]);
				methodName2.append("get");
				methodName2.append(actualMethod[i]);
				try {
					Method methodInvoke = line.getClass().getMethod(methodName.toString());
					Object _monthBud = methodInvoke.invoke(line);
					
					Method methodInvoke2 = line.getClass().getMethod(methodName2.toString());
					Object _monthActualBud = methodInvoke2.invoke(line);
					BigDecimal monthBud = (BigDecimal)_monthBud;
					BigDecimal monthActualBud = (BigDecimal)_monthActualBud;
					if(monthBud.compareTo(monthActualBud)<0){
						returnValue = returnValue.append(line.getAcctOid().getName()+","+i+"^");
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}
		if(returnValue.length()>0){
			returnValue = returnValue.deleteCharAt(returnValue.length()-1);
		}
		return returnValue.toString();
	}
	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
		return super.tempSave(bfpValueObject);
	}
	@Override
	protected ProBudgetSetVO getValueObject() {
		return (ProBudgetSetVO) super.getValueObject();
	}
	/**
	 * Sets the header's duty department from the dutyDept parameter, leaving it unchanged when no
	 * department has that oid.
	 */
	public void setDept(){
		setUiEvent(true);
		ProBudgetSetVO deptVo = getValueObject();
		String dutyDept = getParameter("dutyDept");
		String hql = "from DepartmentVO dvo where dvo.oid='"+escapeHql(dutyDept)+"'";
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		List<DepartmentVO> list = dao.findByHQL(hql);
		if(list!=null&&list.size()>0){
			deptVo.setDutyDept(list.get(0));
		}
	}
	/**
	 * Returns the connection for the login number, which ObjectIdGenerator uses when lines get new
	 * oids; a null or empty login number throws IllegalArgumentException.
	 */
	protected Connection getConnection() throws BfpException {
		if (getLoginNo() != null && getLoginNo().length() != 0)
			return ServiceContext._singleton().getConnection(getLoginNo());
		else
			throw new IllegalArgumentException(
					"the login number must not be null!");
	}
	/**
	 * Merges an uploaded spreadsheet into the existing lines and leaves the result for the next
	 * initTreeList call. File items from importDataFile are parsed by TransferDataUtils against
	 * the detail class. The getExcelAcctDataByClassAndMap service turns them into lines and a
	 * message, and each imported line is matched to an existing line by account code. Results go
	 * to errLog with \n separators, and an exception's message is appended there instead of being
	 * thrown.
	 */
	public void importDataFromExcel(){
		StringBuffer sb = new StringBuffer();
		try {			
	    	List fileItemList = (List)getBfpActivityContext().get("importDataFile");
	    	if(fileItemList != null && fileItemList.size() > 0){
	    		String path = ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");
		    	Map dataMap = TransferDataUtils._singleton().getImportData(
		    			createNewDetailValueObject().getMClass(), fileItemList, path + "upload");
		    	ServiceParam sp1 = new ServiceParam();
				ServiceParam sp2 = new ServiceParam();
				sp1.setParam(createNewDetailValueObject().getMClass());
				sp1.setParamType(MClass.class);
				sp2.setParam(dataMap);
				sp2.setParamType(Map.class);
				List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
				serviceParamList.add(sp1);
				serviceParamList.add(sp2);
				Map resultMap  = (Map)InvokeCtrlService("getExcelAcctDataByClassAndMap",serviceParamList);
				List<ProBudgetSetLineVO> list = (List<ProBudgetSetLineVO>)resultMap.get("data");
				String message = (String)resultMap.get("message");
				ProBudgetSetVO proSetVo = this.getValueObject();
				
				Collection<ProBudgetSetLineVO> oldLines = proSetVo.getLine("proBudgetSetLine");
				List<ProBudgetSetLineVO> importList = new ArrayList<ProBudgetSetLineVO>();
				if(list != null && list.size() > 0){
					if(oldLines != null && oldLines.size() > 0){
						int count = 0;
						StringBuffer existMessage = new StringBuffer();
						// importMonth is the index in the thirteen-name list below where
						// comparison and copying start: 0 is the year budget, and 1 to 12 are the
						// months.
						int importMonth = this.getMonthForImportBud(proSetVo);
						boolean isFirstPeriod = this.checkProBudIsFirstSet(proSetVo);
						importList.addAll(oldLines);
						for(ProBudgetSetLineVO lineVo : list){
							boolean exist = false;
							for(ProBudgetSetLineVO oldLine : oldLines){
								// Lines at oprStatus 3 are not matched, only the first matching
								// line is used, and a non-leaf match is reported and left
								// unchanged.
								if(oldLine.getOprStatus()!=3&&oldLine.getAcctOid().getCode().equals(lineVo.getAcctCode())){
									exist = true;
									if(!oldLine.getAcctOid().isLeaf()){
										existMessage.append("科目："+lineVo.getAcctCode()+lineVo.getAcctName()+"不是叶子节点!\\n");
										break;
									}else{
										boolean isOver = false;
										BigDecimal balance = BigDecimal.ZERO;
										String[] method= "ThisBudget,OneMonthBud,TwoMonthBud,ThreeMonthBud,FourMonthBud,FiveMonthBud,SixMonthBud,SevenMonthBud,EightMonthBud,NineMonthBud,TenMonthBud,ElevenMonthBud,DecMonthBud".split(",");
										// balance is the old value minus the new one, summed over
										// the months from importMonth on, so a negative balance
										// means the import raises the budget.
										for(int i=importMonth;i<method.length;i++){
											StringBuilder methodName = new StringBuilder();
											methodName.append("get");
											methodName.append(method[i]);
											BigDecimal ret = BigDecimal.ZERO;
											try {
												Method methodInvoke = lineVo.getClass().getMethod(methodName.toString());
												Object value = methodInvoke.invoke(lineVo);
												ret = value == null ?BigDecimal.ZERO:new BigDecimal(value.toString());
											} catch (Exception e1) {
												e1.printStackTrace();
											}
											try {
												Method methodInvoke = oldLine.getClass().getMethod(methodName.toString());
												BigDecimal oldValue = new BigDecimal(methodInvoke.invoke(oldLine).toString());
												balance =balance.add(oldValue).subtract(ret);
											} catch (Exception e1) {
												e1.printStackTrace();
											}
										}
										BigDecimal newOver = BigDecimal.ZERO;
										BigDecimal newThisBud = oldLine.getThisBudget();
										// On the first set, the imported year budget replaces the
										// old one, and the difference also moves thisOver.
										// Otherwise newOver is the old thisOver plus balance. With
										// thisOver 100 and months 7 to 12 going from 50 to 60
										// each, balance is -60 and newOver is 40, so the import is
										// accepted. At 70 each, newOver is -20 and the account is
										// rejected unchanged.
										if(isFirstPeriod){
											newThisBud = lineVo.getThisBudget()==null?BigDecimal.ZERO:lineVo.getThisBudget();
											 newOver = newThisBud.subtract(oldLine.getThisBudget()).add(balance).add(oldLine.getThisOver());
										}else{
											newOver = (oldLine.getThisOver()).add(balance);
										}
										if(newOver.compareTo(BigDecimal.ZERO)==-1){
											isOver = true;
											existMessage.append("科目："+lineVo.getAcctCode()+lineVo.getAcctName()+"所导入预算数使本年剩余小于0!\\n");
											break;
										}else{
											for(int i=importMonth;i<method.length;i++){
												StringBuilder methodName = new StringBuilder();
												methodName.append("get");
												methodName.append(method[i]);
												BigDecimal ret = BigDecimal.ZERO;
												try {
													Method methodInvoke = lineVo.getClass().getMethod(methodName.toString());
													Object value = methodInvoke.invoke(lineVo);
													ret = value == null ?BigDecimal.ZERO:new BigDecimal(value.toString());
												} catch (Exception e1) {
													e1.printStackTrace();
												}
												methodName = new StringBuilder();
												methodName.append("set");
												methodName.append(method[i]);
												try {
													Method methodInvoke = oldLine.getClass().getMethod(methodName.toString(),ret.getClass());
													methodInvoke.invoke(oldLine,ret);
												} catch (Exception e1) {
													e1.printStackTrace();
												}
											}
										}
											
										// Reached only for accepted imports; a rejected one has
										// already left the loop through the break above.
										oldLine.setThisBudget(newThisBud);
										if(!isOver){
											count++;
										}
									}
									break;
								}
							}
							if(!exist){
								existMessage.append("科目："+lineVo.getAcctCode()+lineVo.getAcctName()+"不在此部门下!\\n");
							}
						}
						sb.append("成功导入 "+count+" 条记录!\\n");
						sb.append(existMessage);
					}else{
						sb.append("成功导入 0 条记录!\\n");
						sb.append("所有导入科目不在此部门下!\\n");
					}
				}
				// importList was filled from oldLines before the loop but holds the same objects,
				// so accepted changes are visible when initTreeList later reads importList.
				proSetVo.setLine("proBudgetSetLine", oldLines);
				getBfpActivityContext().put("queryList",getQueryMain().getQueryDataList(false,true));
				sb.append(message);
				getBfpActivityContext().put("importList",importList);
				getBfpActivityContext().put("isImport",true);
	    	}else{
	    		sb.append("上传的文件为空,或者上传的过程中出错！*");
	    	}
	    	
		} catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		addInitData("errLog", sb == null ? "" : sb.toString());
	}
	/**
	 * Returns where imported values start in the thirteen-name list. Mode 1 gives 1, mode 2 gives
	 * 1 or 7 by period, mode 3 gives 1, 4, 7 or 10, and mode 4 gives the period itself. Any other
	 * mode gives 0, which also takes in the year budget. For example, mode 3 period 3 starts at
	 * SevenMonthBud.
	 */
	public int getMonthForImportBud(ProBudgetSetVO oldVo)throws BfpException{
		int parentBudPeriod = oldVo.getBudgetPeriod();
		List budSetVo = getBudSetInfo();
		int budPeriodP = (Integer) budSetVo.get(8);
		int len = 0;
		if (budPeriodP == 1) {
			len = 1;
		} else if (budPeriodP == 2) {
			if (parentBudPeriod == 1) {
				len = 1;
			} else{
				len = 7;
			}
		} else if (budPeriodP == 3) {
			if (parentBudPeriod == 1) {
				len = 1;
			} else if (parentBudPeriod == 2){
				len = 4;
			} else if(parentBudPeriod == 3){
				len = 7;
			} else {
				len = 10;
			}
		} else if(budPeriodP ==4){
			len = parentBudPeriod;
		}
		return len;
	}
	/**
	 * Detaches all lines: those with oprStatus 1 are removed from the header's collection, and all
	 * others are set to 3, which the import and save checks skip.
	 */
	private void removeAllDetail(IBfpValueObject valueobject){
		Collection<IDetailValueObject> lines = ((IHdVO)valueobject).getLine("proBudgetSetLine");
		if(lines!=null&&lines.size()>0){
			Iterator iter = lines.iterator();
			while(iter.hasNext()){
				IDetailValueObject line = (IDetailValueObject)iter.next();
				if(line.getOprStatus() == 1){
					iter.remove();
				}else{
					line.setOprStatus((short) 3);
				}
			}
		}
	}
	/**
	 * Offers the line template spreadsheet. TransferDataUtils builds it only when no
	 * ProBudgetSetLine_data_template.xls exists under the transfer folder named in the bfpweb
	 * properties. The existence check joins the path with a backslash.
	 */
	public void exportTemplateFile() throws BfpException {
        String fileName = "bfpweb";
		BfpPropertiesConfig topconfig = BfpPropertiesConfig
				._sigleton(fileName);
		String templateFilePath = topconfig
				.getConfigProperty("bfp.transferFileHome");
		String realPath = ServletActionContext.getServletContext().getRealPath("/");

		String oldFilePath = realPath +templateFilePath+"\\"+ "ProBudgetSetLine" + "_data_template.xls";
		File file = new File(oldFilePath);
		if(file.exists()){
			addInitData("exportFilePath", "ProBudgetSetLine" + "_data_template.xls");
		} else {
			String filePath = TransferDataUtils._singleton().exportTemplateFile(createNewDetailValueObject().getMClass(),realPath+templateFilePath);
        	addInitData("exportFilePath", filePath);
		}
	}
	/**
	 * Restricts the list to headers with versionNum 10 and a budget year no earlier than the
	 * current one, passing the filter to the superclass through customWhere.
	 */
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		int curYear = Calendar.getInstance().get(Calendar.YEAR);
		String condition = " and ProBudgetSetVO.versionNum = " +10+" and ProBudgetSetVO.budgetYear>="+curYear;
		getBfpActivityContext().put("customWhere", condition);
		return super.find(queryScheme);
	}
	/**
	 * Returns the comma list of monthly budget fields from the first month of the requested period
	 * through December; mode 2 period 2 gives sevenMonthBud to decMonthBud. In mode 4 the loop
	 * runs down from December, so period 10 gives decMonthBud,elevenMonthBud,tenMonthBud. Any
	 * other mode gives an empty string.
	 */
	public String getFieldForActualBud()throws BfpException{
		int parentBudPeriod = Integer.parseInt(getParameter("budgetPeriod")==null?"0":getParameter("budgetPeriod").toString());
		List budSetVo = getBudSetInfo();
		int budPeriodP = (Integer) budSetVo.get(8);
		String field="";
		if (budPeriodP ==1) {
			field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
		} else if (budPeriodP==2) {
			if(parentBudPeriod == 1){
				field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}else{
				field = "sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}
		} else if (budPeriodP==3) {
			if(parentBudPeriod == 1){
				field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}else if(parentBudPeriod == 2){
				field = "fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}else if(parentBudPeriod == 3){
				field = "sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}else{
				field = "tenMonthBud,elevenMonthBud,decMonthBud";
			}
		}else if(budPeriodP == 4){
			String month = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
			String[] splitM = month.split(",");
			for(int i = 12 - 1; i >= 0; i--){
				if(i >= parentBudPeriod-1){
					field = field + (splitM[i] + "MonthBud,");
				}
			}
			field = field.substring(0,field.length()-1);
			return field;
		}
		return field;
	}
	/**
	 * Sends the list from getFieldForActualBud to the browser as gbk text.
	 */
	public void getVisibleField()throws BfpException{
		String field = this.getFieldForActualBud();
		try {			
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(field);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Answers true only when year and period are nonzero, the column asked about is thisBudget,
	 * and the header's project is not marked as development. The project must be a ProjectVO for
	 * the cast, and a non-numeric year or period makes parseInt throw.
	 */
	public void checkIsEdit()throws BfpException{
		ProBudgetSetVO vo = getValueObject();
		int budgetYear = Integer.parseInt(getParameter("budgetYear")==null?"0":getParameter("budgetYear"));
		int budgetPeriod = Integer.parseInt(getParameter("budgetPeriod")==null?"0":getParameter("budgetPeriod"));
		boolean ret = false;
		String colIndex = getParameter("colIndex");
		
		if(budgetYear != 0 && budgetPeriod != 0 && colIndex!=null && "thisBudget".equals(colIndex)&&!((ProjectVO)vo.getProject()).isDevelop()){
			ret = true;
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
	 * Returns the twelve field names whose sum getDataMap subtracts from thisBudget. Months before
	 * the requested period use the Actual field, and months from it on use the Bud field. For
	 * example, mode 4 period 3 gives oneMonthActual, twoMonthActual, then threeMonthBud through
	 * decMonthBud. Any mode other than 1 to 4 gives an empty string, so thisOver equals
	 * thisBudget.
	 */
	public String getFieldForOverBud()throws BfpException{
		int parentBudPeriod = Integer.parseInt(getParameter("budgetPeriod")==null?"0":getParameter("budgetPeriod"));
		List budSetVo = getBudSetInfo();
		int budPeriodP = (Integer) budSetVo.get(8);
		String field="";
		if (budPeriodP ==1) {
			field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
		} else if (budPeriodP==2) {
			if(parentBudPeriod == 1){
				field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}else{
				field = "oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,fiveMonthActual,sixMonthActual,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}
		} else if (budPeriodP==3) {
			if(parentBudPeriod == 1){
				field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}else if(parentBudPeriod == 2){
				field = "oneMonthActual,twoMonthActual,threeMonthActual,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}else if(parentBudPeriod == 3){
				field = "oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,fiveMonthActual,sixMonthActual,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}else{
				field = "oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,fiveMonthActual,sixMonthActual,sevenMonthActual,eightMonthActual,nineMonthActual,tenMonthBud,elevenMonthBud,decMonthBud";
			}
		}else if(budPeriodP == 4){
			String month = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
			String[] splitM = month.split(",");
			for(int i=0;i<12;i++){
				if(i<parentBudPeriod-1){
					field = field +(splitM[i]+"MonthActual,");
				}else{
					field = field +(splitM[i]+"MonthBud,");
				}
			}
			field = field.substring(0,field.length()-1);
			return field;
		}
		return field;
	}
	/**
	 * Sends the list from getFieldForOverBud to the browser as gbk text.
	 */
	public void getCalField()throws BfpException{
		String field = this.getFieldForOverBud();
		try {			
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(field);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Only the first set for the project is checked, and later sets always pass. thisOver must
	 * compare equal to zero, so 0.00 passes, and a null thisOver throws.
	 */
	private boolean checkEqualThisBud(ProBudgetSetVO vo) throws BfpException{
		Collection<ProBudgetSetLineVO> lines = vo.getProBudgetSetLine();
		boolean firstSet = checkProBudIsFirstSet(vo);
		if(firstSet){
			for(ProBudgetSetLineVO line : lines){
				if(line.getOprStatus()==3){
					continue;
				}
				if(line.getThisOver().compareTo(BigDecimal.ZERO)!=0){
					return false;
				}
			}
			return true;
		}else{
			return true;
		}
	}
	/**
	 * Checks every line not at oprStatus 3 whose account fund flow is neither 1 nor 3. It sums the
	 * twelve months, taking Actual before the period and Bud from it on by the same rule as
	 * getFieldForOverBud, and fails when the sum exceeds thisBudget. In mode 3 period 2, months 1
	 * to 3 add actuals and months 4 to 12 add budgets.
	 */
	private boolean checkIncomeAccountThisBud(ProBudgetSetVO vo) throws BfpException{
		List budSetVo = getBudSetInfo();
		int budPeriodP = (Integer) budSetVo.get(8);
		int budgetPeriod = vo.getBudgetPeriod();
		Collection<ProBudgetSetLineVO> lines = vo.getProBudgetSetLine();
		for(ProBudgetSetLineVO line : lines){
			if(line.getOprStatus()==3){
				continue;
			}
			if(line.getAcctOid().getAccountClassify().getFundFlow()!=1&&
			   line.getAcctOid().getAccountClassify().getFundFlow()!=3){
				String[] method = "ThisBudget,OneMonthBud,TwoMonthBud,ThreeMonthBud,FourMonthBud,FiveMonthBud,SixMonthBud,SevenMonthBud,EightMonthBud,NineMonthBud,TenMonthBud,ElevenMonthBud,DecMonthBud".split(",");
				String[] actualMethod = "ThisActual,OneMonthActual,TwoMonthActual,ThreeMonthActual,FourMonthActual,FiveMonthActual,SixMonthActual,SevenMonthActual,EightMonthActual,NineMonthActual,TenMonthActual,ElevenMonthActual,DecMonthActual".split(",");
				BigDecimal total = BigDecimal.ZERO;
				for(int i=1;i<method.length;i++){
					StringBuilder methodName = new StringBuilder();
					methodName.append("get");
					if (budPeriodP==1) {
						//不拆分期间，都取预算
						methodName.append(method[i]);
					} else if (budPeriodP==2) {
						if(budgetPeriod == 1){
							methodName.append(method[i]);
						}else if(i>6){
							methodName.append(method[i]);
						}else{
							methodName.append(actualMethod[i]);
						}
					} else if (budPeriodP==3) {
						if(budgetPeriod == 1){
							methodName.append(method[i]);
						}else if(budgetPeriod == 2){
							if(i>3){
								methodName.append(method[i]);
							}else{
								methodName.append(actualMethod[i]);
							}
						}else if(budgetPeriod == 3){
							if(i>6){
								methodName.append(method[i]);
							}else{
								methodName.append(actualMethod[i]);
							}
						}else if(budgetPeriod == 4){
							if(i>9){
								methodName.append(method[i]);
							}else{
								methodName.append(actualMethod[i]);
							}
						}
					}else if(budPeriodP == 4){
						if(i<budgetPeriod){
							methodName.append(actualMethod[i]);
						}else{
							methodName.append(method[i]);
						}
					}
					try {
						Method methodInvoke = line.getClass().getMethod(methodName.toString());
						Object value = methodInvoke.invoke(line);
						total = total.add((BigDecimal)value);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				if(total.compareTo(line.getThisBudget())>0){
					return false;
				}
			}
		}
		return true;
	}
	/**
	 * Asks the checkProBudIsFirstSet service whether this header is the first set. The answer
	 * decides whether thisBudget is editable, whether it must be fully spread, and whether an
	 * import replaces it.
	 */
	public boolean checkProBudIsFirstSet(ProBudgetSetVO proSetVo) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(proSetVo);
		param.setParamType(ProBudgetSetVO.class);
		paramList.add(param);
		Boolean isExist = (Boolean) this.InvokeCtrlService(
				"checkProBudIsFirstSet", paramList);
		return isExist;
	}
	/**
	 * Writes the grid's column definitions as JSON. The isEdit parameter works inverted: the grid
	 * is editable only when it is null or empty. In an editable first set, thisBudget gets a text
	 * editor and thisActual is hidden. Month, quarter and half-year columns show only when their
	 * flag is "true". Their actual and balance columns also need actualValue or balanceValue. The
	 * period, year and flag parameters must be present, as they are compared with equals.
	 */
	public void getColumn()throws BfpException{
		List budSetVo = getBudSetInfo();
		int budPeriodP = (Integer) budSetVo.get(8);
		int budgetPeriod = Integer.parseInt(getParameter("budgetPeriod").equals("")?"0":getParameter("budgetPeriod"));
		int budgetYear = Integer.parseInt(getParameter("budgetYear").equals("")?"0":getParameter("budgetYear"));
		String monthValue = getParameter("monthValue");
		String halfYearValue = getParameter("halfYearValue");
		String quarterValue = getParameter("quarterValue");
		String actualValue = getParameter("actualValue");
		String balanceValue = getParameter("balanceValue");
		String project = getParameter("project");
		String dutyDept = getParameter("dutyDept");
		boolean isEdit = !(getParameter("isEdit")!=null&&!getParameter("isEdit").equals(""));
		String[] editor = new String[12];
		String[] monthActualvisible = new String[12];
		String[] monthBalancevisible = new String[12];
		String[] halfYearActualvisible = new String[2];
		String[] halfYearBalancevisible = new String[2];
		String[] quarterActualvisible = new String[4];
		String[] quarterBalancevisible = new String[4];
		String[] monthBudVisible = new String[12];
		String[] halfYearBudVisible = new String[2];
		String[] quarterBudVisible = new String[4];
		StringBuffer thisBudgetColumn = new StringBuffer("");
		StringBuffer thisBudgetActualColumn = new StringBuffer("");
		ProBudgetSetVO vo = this.getValueObject();
		// Project, department and year on the header are replaced from the request before the
		// first-set check, so that check uses the requested values rather than the saved ones.
		String hql = "from ProjectVO dvo where dvo.oid='"+escapeHql(project)+"'";
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		List<ProjectVO> proList = dao.findByHQL(hql);
		vo.setProject(proList!=null&&proList.size()>0?(IProjectVO)proList.get(0):null);
		hql = "from DepartmentVO dvo where dvo.oid='"+escapeHql(dutyDept)+"'";
		List<DepartmentVO> list = dao.findByHQL(hql);
		vo.setDutyDept(list!=null&&list.size()>0?list.get(0):null);
		vo.setBudgetYear(budgetYear);
		boolean firstSet = this.checkProBudIsFirstSet(vo);
		if(firstSet&&isEdit){
			thisBudgetColumn.append(",\"editor\":{\"type\":\"text\"}");
			thisBudgetActualColumn.append(",\"visible\":false");
		}else{
			thisBudgetActualColumn.append(",\"visible\":true");
		}
		if(monthValue.equals("true")){
			// Monthly budget columns are editable from the period's first month on. For example,
			// in mode 3 period 2 months 4 to 12 get an editor, and in mode 4 period 5 months 5 to
			// 12 do.
			for(int i=0;i<12;i++){
				if(isEdit){
					if(budPeriodP ==1){
						editor[i] = ",\"editor\":{\"type\":\"text\"}";
					}else if(budPeriodP == 2){
						if(budgetPeriod == 1){
							editor[i] = ",\"editor\":{\"type\":\"text\"}";
						}else if(i+1>6){
							editor[i] = ",\"editor\":{\"type\":\"text\"}";
						}else{
							editor[i] = "";
						}
					}else if(budPeriodP == 3){
						if(budgetPeriod == 1){
							editor[i] = ",\"editor\":{\"type\":\"text\"}";
						}else if(budgetPeriod == 2){
							if(i+1>3){
								editor[i] = ",\"editor\":{\"type\":\"text\"}";
							}else{
								editor[i] = "";
							}
						}else if(budgetPeriod ==3){
							if(i+1>6){
								editor[i] = ",\"editor\":{\"type\":\"text\"}";
							}else{
								editor[i] = "";
							}
						}else if(budgetPeriod ==4){
							if(i+1>9){
								editor[i] = ",\"editor\":{\"type\":\"text\"}";
							}else{
								editor[i] = "";
							}
						}
					}else if(budPeriodP == 4){
						if(i+1<budgetPeriod){
							editor[i] = "";
						}else{
							editor[i] = ",\"editor\":{\"type\":\"text\"}";
						}
					}
				} else {
					editor[i] = "";
				}
				if(actualValue.equals("true")){
					monthActualvisible[i] = ",\"visible\":true";
				} else {
					monthActualvisible[i] = ",\"visible\":false";
				}
				if(balanceValue.equals("true")){
					monthBalancevisible[i] = ",\"visible\":true";
				} else {
					monthBalancevisible[i] = ",\"visible\":false";
				}
				monthBudVisible[i] = ",\"visible\":true";
			}
		}else{
			for(int i=0;i<12;i++){
				editor[i] = "";
				monthActualvisible[i] = ",\"visible\":false";
				monthBalancevisible[i] = ",\"visible\":false";
				monthBudVisible[i] = ",\"visible\":false";
			}
		}
		if(halfYearValue.equals("true")){
			for(int i=0;i<2;i++){
				if(actualValue.equals("true")){
					halfYearActualvisible[i] = ",\"visible\":true";
				} else {
					halfYearActualvisible[i] = ",\"visible\":false";
				}
				if(balanceValue.equals("true")){
					halfYearBalancevisible[i] = ",\"visible\":true";
				} else {
					halfYearBalancevisible[i] = ",\"visible\":false";
				}
				halfYearBudVisible[i] = ",\"visible\":true";
			}
		}else{
			for(int i=0;i<2;i++){
				halfYearActualvisible[i] = ",\"visible\":false";
				halfYearBalancevisible[i] = ",\"visible\":false";
				halfYearBudVisible[i] = ",\"visible\":false";
			}
		}
		if(quarterValue.equals("true")){
			for(int i=0;i<4;i++){
				if(actualValue.equals("true")){
					quarterActualvisible[i] = ",\"visible\":true";
				} else {
					quarterActualvisible[i] = ",\"visible\":false";
				}
				if(balanceValue.equals("true")){
					quarterBalancevisible[i] = ",\"visible\":true";
				} else {
					quarterBalancevisible[i] = ",\"visible\":false";
				}
				quarterBudVisible[i] = ",\"visible\":true";
			}
		}else{
			for(int i=0;i<4;i++){
				quarterActualvisible[i] = ",\"visible\":false";
				quarterBalancevisible[i] = ",\"visible\":false";
				quarterBudVisible[i] = ",\"visible\":false";
			}
		}
		// Columns are emitted in a fixed order; each figure column's dataIndex must match a key
		// written by parseTreeToOpenNode and parseChileNode for its values to appear.
		StringBuffer columnJson = new StringBuffer("");
		columnJson = columnJson.append("{\"columns\":[");
		columnJson = columnJson.append("{\"header\":\"\",\"width\":\"40\",\"dataIndex\":\"index\",\"enableMove\":false," +
				"\"renderer\":\"function(v, r, c, rowIndex){" +
				"return rowIndex+1;" +
				"}\"},");
		columnJson = columnJson.append("{\"header\":\"OID\",\"dataIndex\":\"oid\",\"width\":\""+100+"\",\"visible\":false},");
		columnJson = columnJson.append("{\"header\":\"科目ID\",\"dataIndex\":\"acctOid\",\"width\":\""+16+"\",\"visible\":false},");
		columnJson = columnJson.append("{\"header\":\"struId\",\"dataIndex\":\"struId\",\"width\":\""+16+"\",\"visible\":false},");
		columnJson = columnJson.append("{\"header\":\"科目编码\",\"dataIndex\":\"acctCode\",\"width\":\""+160+"\",\"headerAlign\":\"center\",\"id\":\"acctCode\",\"enableMove\":false,\"visible\":true},");
		columnJson = columnJson.append("{\"header\":\"科目名称\",\"dataIndex\":\"acctName\",\"width\":\""+120+"\",\"headerAlign\":\"center\",\"enableMove\":false,\"visible\":true},");
		columnJson = columnJson.append("{\"header\":\"上年实际\",\"dataIndex\":\"lastActual\",\"width\":\""+100+"\",\"headerAlign\":\"center\",\"enableMove\":false,\"align\":\"right\",\"visible\":true},");
		columnJson = columnJson.append("{\"header\":\"本年预算\",\"headerAlign\":\"center\",\"dataIndex\":\"thisBudget\",\"width\":\""+100+"\",\"align\":\"right\",\"enableMove\":false,\"visible\":true"+thisBudgetColumn.toString()+"},");
		columnJson = columnJson.append("{\"header\":\"本年实际\",\"headerAlign\":\"center\",\"dataIndex\":\"thisActual\",\"width\":\""+100+"\",\"align\":\"right\",\"enableMove\":false"+ thisBudgetActualColumn.toString() +"},");
		columnJson = columnJson.append("{\"header\":\"本年剩余\",\"headerAlign\":\"center\",\"dataIndex\":\"thisOver\",\"width\":\""+100+"\",\"align\":\"right\",\"enableMove\":false,\"visible\":true},");
		columnJson = columnJson.append("{\"header\":\"上半年预算\",\"headerAlign\":\"center\",\"dataIndex\":\"firstHalfYearBud\",\"width\":\""+100+"\",\"align\":\"right\",\"enableMove\":false"+halfYearBudVisible[0]+"},");
		columnJson = columnJson.append("{\"header\":\"上半年实际\",\"headerAlign\":\"center\",\"dataIndex\":\"firstHalfYearActual\",\"width\":\""+100+"\",\"align\":\"right\",\"enableMove\":false"+halfYearActualvisible[0]+"},");
		columnJson = columnJson.append("{\"header\":\"上半年差额\",\"headerAlign\":\"center\",\"dataIndex\":\"firstHalfYearOver\",\"width\":\""+100+"\",\"align\":\"right\",\"enableMove\":false"+halfYearBalancevisible[0]+"},");
		columnJson = columnJson.append("{\"header\":\"一季度预算\",\"headerAlign\":\"center\",\"dataIndex\":\"oneQuarterBud\",\"width\":\""+100+"\",\"align\":\"right\",\"enableMove\":false"+quarterBudVisible[0]+"},");
		columnJson = columnJson.append("{\"header\":\"一季度实际\",\"headerAlign\":\"center\",\"dataIndex\":\"oneQuarterActual\",\"width\":\""+100+"\",\"align\":\"right\",\"enableMove\":false"+quarterActualvisible[0]+"},");
		columnJson = columnJson.append("{\"header\":\"一季度差额\",\"headerAlign\":\"center\",\"dataIndex\":\"oneQuarterBalance\",\"width\":\""+100+"\",\"align\":\"right\",\"enableMove\":false"+quarterBalancevisible[0]+"},");
		columnJson = columnJson.append("{\"header\":\"1月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"oneMonthBud\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false" +editor[0]+ monthBudVisible[0] + "},");
		columnJson = columnJson.append("{\"header\":\"1月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"oneMonthActual\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthActualvisible[0]+"},");
		columnJson = columnJson.append("{\"header\":\"1月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"oneMonthBalance\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthBalancevisible[0]+"},");
		columnJson = columnJson.append("{\"header\":\"2月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"twoMonthBud\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+editor[1]+monthBudVisible[1]+"},");
		columnJson = columnJson.append("{\"header\":\"2月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"twoMonthActual\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthActualvisible[1]+"},");
		columnJson = columnJson.append("{\"header\":\"2月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"twoMonthBalance\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthBalancevisible[1]+"},");
		columnJson = columnJson.append("{\"header\":\"3月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"threeMonthBud\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+editor[2]+monthBudVisible[2]+"},");
		columnJson = columnJson.append("{\"header\":\"3月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"threeMonthActual\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthActualvisible[2]+"},");
		columnJson = columnJson.append("{\"header\":\"3月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"threeMonthBalance\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthBalancevisible[2]+"},");
		columnJson = columnJson.append("{\"header\":\"二季度预算\",\"headerAlign\":\"center\",\"dataIndex\":\"twoQuarterBud\",\"width\":\""+100+"\",\"align\":\"right\",\"enableMove\":false"+quarterBudVisible[1]+"},");
		columnJson = columnJson.append("{\"header\":\"二季度实际\",\"headerAlign\":\"center\",\"dataIndex\":\"twoQuarterActual\",\"width\":\""+100+"\",\"align\":\"right\",\"enableMove\":false"+quarterActualvisible[1]+"},");
		columnJson = columnJson.append("{\"header\":\"二季度差额\",\"headerAlign\":\"center\",\"dataIndex\":\"twoQuarterBalance\",\"width\":\""+100+"\",\"align\":\"right\",\"enableMove\":false"+quarterBalancevisible[1]+"},");
		columnJson = columnJson.append("{\"header\":\"4月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fourMonthBud\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+editor[3]+monthBudVisible[3]+"},");
		columnJson = columnJson.append("{\"header\":\"4月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"fourMonthActual\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthActualvisible[3]+"},");
		columnJson = columnJson.append("{\"header\":\"4月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"fourMonthBalance\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthBalancevisible[3]+"},");
		columnJson = columnJson.append("{\"header\":\"5月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fiveMonthBud\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+editor[4]+monthBudVisible[4]+"},");
		columnJson = columnJson.append("{\"header\":\"5月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"fiveMonthActual\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthActualvisible[4]+"},");
		columnJson = columnJson.append("{\"header\":\"5月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"fiveMonthBalance\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthBalancevisible[4]+"},");
		columnJson = columnJson.append("{\"header\":\"6月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"sixMonthBud\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+editor[5]+monthBudVisible[5]+"},");
		columnJson = columnJson.append("{\"header\":\"6月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"sixMonthActual\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthActualvisible[5]+"},");
		columnJson = columnJson.append("{\"header\":\"6月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"sixMonthBalance\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthBalancevisible[5]+"},");
		columnJson = columnJson.append("{\"header\":\"下半年预算\",\"headerAlign\":\"center\",\"dataIndex\":\"lastHalfYearBud\",\"width\":\""+100+"\",\"align\":\"right\",\"enableMove\":false"+halfYearBudVisible[1]+"},");
		columnJson = columnJson.append("{\"header\":\"下半年实际\",\"headerAlign\":\"center\",\"dataIndex\":\"lastHalfYearActual\",\"width\":\""+100+"\",\"align\":\"right\",\"enableMove\":false"+halfYearActualvisible[1]+"},");
		columnJson = columnJson.append("{\"header\":\"下半年差额\",\"headerAlign\":\"center\",\"dataIndex\":\"lastHalfYearOver\",\"width\":\""+100+"\",\"align\":\"right\",\"enableMove\":false"+halfYearBalancevisible[1]+"},");
		columnJson = columnJson.append("{\"header\":\"三季度预算\",\"headerAlign\":\"center\",\"dataIndex\":\"threeQuarterBud\",\"width\":\""+100+"\",\"align\":\"right\",\"enableMove\":false"+quarterBudVisible[2]+"},");
		columnJson = columnJson.append("{\"header\":\"三季度实际\",\"headerAlign\":\"center\",\"dataIndex\":\"threeQuarterActual\",\"width\":\""+100+"\",\"align\":\"right\",\"enableMove\":false"+quarterActualvisible[2]+"},");
		columnJson = columnJson.append("{\"header\":\"三季度差额\",\"headerAlign\":\"center\",\"dataIndex\":\"threeQuarterBalance\",\"width\":\""+100+"\",\"align\":\"right\",\"enableMove\":false"+quarterBalancevisible[2]+"},");
		columnJson = columnJson.append("{\"header\":\"7月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"sevenMonthBud\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+editor[6]+monthBudVisible[6]+"},");
		columnJson = columnJson.append("{\"header\":\"7月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"sevenMonthActual\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthActualvisible[6]+"},");
		columnJson = columnJson.append("{\"header\":\"7月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"sevenMonthBalance\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthBalancevisible[6]+"},");
		columnJson = columnJson.append("{\"header\":\"8月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"eightMonthBud\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+editor[7]+monthBudVisible[7]+"},");
		columnJson = columnJson.append("{\"header\":\"8月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"eightMonthActual\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthActualvisible[7]+"},");
		columnJson = columnJson.append("{\"header\":\"8月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"eightMonthBalance\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthBalancevisible[7]+"},");
		columnJson = columnJson.append("{\"header\":\"9月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"nineMonthBud\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+editor[8]+monthBudVisible[8]+"},");
		columnJson = columnJson.append("{\"header\":\"9月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"nineMonthActual\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthActualvisible[8]+"},");
		columnJson = columnJson.append("{\"header\":\"9月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"nineMonthBalance\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthBalancevisible[8]+"},");
		columnJson = columnJson.append("{\"header\":\"四季度预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fourQuarterBud\",\"width\":\""+100+"\",\"align\":\"right\",\"enableMove\":false"+quarterBudVisible[3]+"},");
		columnJson = columnJson.append("{\"header\":\"四季度实际\",\"headerAlign\":\"center\",\"dataIndex\":\"fourQuarterActual\",\"width\":\""+100+"\",\"align\":\"right\",\"enableMove\":false"+quarterActualvisible[3]+"},");
		columnJson = columnJson.append("{\"header\":\"四季度差额\",\"headerAlign\":\"center\",\"dataIndex\":\"fourQuarterBalance\",\"width\":\""+100+"\",\"align\":\"right\",\"enableMove\":false"+quarterBalancevisible[3]+"},");
		columnJson = columnJson.append("{\"header\":\"10月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"tenMonthBud\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+editor[9]+monthBudVisible[9]+"},");
		columnJson = columnJson.append("{\"header\":\"10月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"tenMonthActual\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthActualvisible[9]+"},");
		columnJson = columnJson.append("{\"header\":\"10月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"tenMonthBalance\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthBalancevisible[9]+"},");
		columnJson = columnJson.append("{\"header\":\"11月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"elevenMonthBud\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+editor[10]+monthBudVisible[10]+"},");
		columnJson = columnJson.append("{\"header\":\"11月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"elevenMonthActual\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthActualvisible[10]+"},");
		columnJson = columnJson.append("{\"header\":\"11月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"elevenMonthBalance\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthBalancevisible[10]+"},");
		columnJson = columnJson.append("{\"header\":\"12月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"decMonthBud\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+editor[11]+monthBudVisible[11]+"},");
		columnJson = columnJson.append("{\"header\":\"12月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"decMonthActual\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthActualvisible[11]+"},");
		columnJson = columnJson.append("{\"header\":\"12月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"decMonthBalance\",\"width\":\"" + 100 + "\",\"align\":\"right\",\"enableMove\":false"+monthBalancevisible[11]+"}");
		columnJson = columnJson.append("]}");
		try {			
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(columnJson.toString());

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Writes the lines built by the last initTreeList into a spreadsheet. exportData holds the
	 * sheet name, then the titles from columns_name, then one row per line with the values of the
	 * columns_code properties in order. acctCode is read from acctOid.code, and a broken nested
	 * path becomes an empty string.
	 */
	public void exportToExcelFile() throws BfpException {
		try {
			String columns_code = getParameter("columns_code");
			String columns_name = getParameter("columns_name");
			BfpPropertiesConfig topconfig = BfpPropertiesConfig
					._sigleton("bfpweb");
			String templateFilePath = topconfig
					.getConfigProperty("bfp.transferFileHome");

			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			File excelFile = new File(realPath + templateFilePath
					+ File.separator + getMClass().getCode() + "_" + getLoginNo() + "_data"
					+ ".xls");
			// The export file lives under the transfer folder and is named after the class code and
			// the login number. An existing file is written over.
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			List exportData = new ArrayList();
			String sheetName = getMClass().getName() + "_"
					+ getQueryMain().getCurrentScheme().getName();
			exportData.add(sheetName);

			getTableTitle(getQueryMain().getCurrentScheme());
			String[] titles = null;
			if (columns_name != null && !"".equals(columns_name)) {
				titles = columns_name.split(",");
			}

			String[] titles_code = null;
			if (columns_code != null && !"".equals(columns_code)) {
				titles_code = columns_code.split(",");
			}
			exportData.add(titles);
			// Rows come from the activity-context entry that initTreeList stored; when no tree was
			// built in this activity, the sheet gets only its name and titles.
			List queryData = (List)getBfpActivityContext().get(getValueObject().getVoucherID()+"proBudgetSetLine"); 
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
								if("acctCode".equals(title_code.trim())){
									value = BfpBeanUtils.getValueByProperty(
										bfpValueObject, "acctOid" + "."
												+ "code");
								}else{
									value = BfpBeanUtils.getValueByProperty(
										bfpValueObject, titles_code[j]);
								}
							} catch (NestedNullException e) {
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
			exportToExcel(getQueryMain().getCurrentScheme().getName(),
					exportData, excelFile);

			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
	}
	
	/**
	 * Modification is refused for headers whose status is 3 or 7, before the superclass check
	 * runs.
	 */
	@Override
	protected void beforeModify(IBfpValueObject bfpValueObject) throws BfpException {
		if(bfpValueObject.getStatus()==3){
			throw new BfpException("已生效单据不允许修改！");
		}
		if(bfpValueObject.getStatus()==7){
			throw new BfpException("已作废单据不允许修改！");
		}
		super.beforeModify(bfpValueObject);
	}
}
