/*
 * Runs the company budget collection voucher on the web tier. It fills form choices, sets the next
 * budget year and period by default, checks a voucher before saving, and answers tree-grid
 * requests with account and department rollups. Each data request is packed into an ordered list
 * of ServiceParam objects and sent by name through InvokeCtrlService, so the order and types must
 * match what that service expects. The three tree handlers store their raw line maps in the
 * activity context under the voucher ID plus a suffix. exportToExcelFile later reads the list
 * named by its property parameter back from there and writes it to a spreadsheet. Budget settings
 * from getBudSetInfo decide how many periods a year has and which monthly figures count toward the
 * over-budget total.
 */
package org.evlaren.budgetmanagement.companybudgetset.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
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
import java.util.HashSet;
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

import org.evlaren.budgetmanagement.common.util.DeptNodeCommon;
import org.evlaren.budgetmanagement.companybudgetset.vo.CmpBudgetCollectVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.GeneralVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * <p>
 * Title: CmpBudgetCollectMain.java
 * </p>
 * 
 * <p>
 * Description: 汇总预算的业务主干类
 * </p>
 */

public class CmpBudgetCollectMain extends GeneralVoucherMain implements
		ICmpBudgetCollectMain {

	/**
	 * Comma-separated names of the 58 figures that each tree line carries. The position of a name
	 * is the index of its slot in the totals array built by genernatorLineData. setCalBudgetData,
	 * caculateBudgetData and both node writers use the same order. Adding, removing or reordering
	 * a name changes every one of them, and the array length of 58 must still equal the number of
	 * names.
	 */
	private final String FIELDS = "lastActual,thisBudget,thisActual,thisOver,"
			+ "firstHalfYearBud,firstHalfYearActual,firstHalfYearOver,"
			+ "oneQuarterBud,oneQuarterActual,oneQuarterBalance,"
			+ "oneMonthBud,oneMonthActual,oneMonthBalance,"
			+ "twoMonthBud,twoMonthActual,twoMonthBalance,"
			+ "threeMonthBud,threeMonthActual,threeMonthBalance,"
			+ "twoQuarterBud,twoQuarterActual,twoQuarterBalance,"
			+ "fourMonthBud,fourMonthActual,fourMonthBalance,"
			+ "fiveMonthBud,fiveMonthActual,fiveMonthBalance,"
			+ "sixMonthBud,sixMonthActual,sixMonthBalance,"
			+ "lastHalfYearBud,lastHalfYearActual,lastHalfYearOver,"
			+ "threeQuarterBud,threeQuarterActual,threeQuarterBalance,"
			+ "sevenMonthBud,sevenMonthActual,sevenMonthBalance,"
			+ "eightMonthBud,eightMonthActual,eightMonthBalance,"
			+ "nineMonthBud,nineMonthActual,nineMonthBalance,"
			+ "fourQuarterBud,fourQuarterActual,fourQuarterBalance,"
			+ "tenMonthBud,tenMonthActual,tenMonthBalance,"
			+ "elevenMonthBud,elevenMonthActual,elevenMonthBalance,"
			+ "decMonthBud,decMonthActual,decMonthBalance";

	@Override
	public void initialData() throws BfpException {
		super.initialData();
		// Year and period choices are needed only on the editing screens, which are the modify,
		// create and freshDetail actions.
		if (getAction().getCode().equals("modify")
				|| getAction().getCode().equals("create")
				|| "freshDetail".equals(getAction().getCode())) {
			List years = new ArrayList();
			// The year list holds ten entries. With current year Y, the loop runs from Y-4 up to
			// and including Y+5.
			int yearCurrent = Calendar.getInstance().get(Calendar.YEAR);
			for (int i = yearCurrent - 4; i < yearCurrent + 6; i++) {
				years.add(new Node(String.valueOf(i), String.valueOf(i)));
			}
			addInitData("budgetYear", years);

			List budSetVo = getBudSetInfo(getCompany());
			if (budSetVo != null) {
				// Index 4 of the settings list chooses the period scheme: 1 gives one period a
				// year, 2 gives two, 3 gives four, and any other value gives twelve. The cast
				// assumes that slot holds an Integer.
				int budPeriodC = (Integer) budSetVo.get(4);
				List budgetPeriod = new ArrayList();
				if (budPeriodC == 1) {
					budgetPeriod
							.add(new Node(String.valueOf(1), String.valueOf(1)));

				} else if (budPeriodC == 2) {
					budgetPeriod
							.add(new Node(String.valueOf(1), String.valueOf(1)));
					budgetPeriod
							.add(new Node(String.valueOf(2), String.valueOf(2)));
				} else if (budPeriodC == 3) {
					budgetPeriod
							.add(new Node(String.valueOf(1), String.valueOf(1)));
					budgetPeriod
							.add(new Node(String.valueOf(2), String.valueOf(2)));
					budgetPeriod
							.add(new Node(String.valueOf(3), String.valueOf(3)));
					budgetPeriod
							.add(new Node(String.valueOf(4), String.valueOf(4)));

				} else {
					for (int i = 1; i <= 12; i++) {
						budgetPeriod.add(new Node(String.valueOf(i), String
								.valueOf(i)));
					}
				}
				addInitData("budgetPeriod", budgetPeriod);
			}

		}

		// For every action except create, the voucher's chosen departments are turned into two
		// parallel comma-joined strings, one of names and one of oids, for the department picker.
		if (!getAction().getCode().equals("create")) {
			CmpBudgetCollectVO vo = (CmpBudgetCollectVO) getValueObject();
			if (vo == null) {
				// Falls back to the current value object when no working value object is set.
				vo = (CmpBudgetCollectVO) getCurrentValueObject();
			}
			if (vo != null) {
				Collection<DepartmentVO> deptSet = vo.getCollectDepts();
				if (deptSet != null && deptSet.size() > 0) {
					String collectDeptName = "";
					String collectDeptOid = "";
					for (DepartmentVO deptVo : deptSet) {
						collectDeptName += deptVo.getName() + ",";
						collectDeptOid += deptVo.getOid() + ",";
					}
					// Cuts the trailing comma left by the loop, so "D1,D2," becomes "D1,D2".
					collectDeptName = collectDeptName.substring(0, collectDeptName.lastIndexOf(","));
					collectDeptOid = collectDeptOid.substring(0, collectDeptOid.lastIndexOf(","));
					addInitData("collectDepts_name", collectDeptName);
					addInitData("collectDepts_oid", collectDeptOid);
				}
			}
		}

		if (getAction().getCode().equals("showInformation")) {
			CmpBudgetCollectVO vo = (CmpBudgetCollectVO) getValueObject();
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			ServiceParam param = new ServiceParam();
			param.setParam((Object) vo);
			param.setParamType(CmpBudgetCollectVO.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam((Object) false);
			param.setParamType(Boolean.TYPE);
			paramList.add(param);
			String re = (String) InvokeCtrlService("findInOutSumResult",
					paramList);
			// The service returns income, expense and profit in one string separated by '^', and
			// the parts are taken in that order.
			String[] res = re.split("\\^");
			if (res != null && res.length > 0) {
				vo.setIncomeSum(res[0]);
				vo.setExpendSum(res[1]);
				vo.setProfit(res[2]);
			}
		}
	}

	@Override
	public void create() throws BfpException {
		super.create();
		CmpBudgetCollectVO vo = (CmpBudgetCollectVO) getValueObject();
		vo.setCreator(getUser());
		// Looks up the latest existing collection voucher so that the new one continues from its
		// year and period.
		CmpBudgetCollectVO lastCmpVo = (CmpBudgetCollectVO) InvokeCtrlService(
				"findLastCmpBudCollectVO", new ArrayList<ServiceParam>());
		if (lastCmpVo == null) {
			// With no earlier voucher, the new voucher starts at period 1 of the current calendar
			// year.
			vo.setBudgetYear(Calendar.getInstance().get(Calendar.YEAR));
			vo.setBudgetPeriod(1);
		} else {
			int lastBudYear = lastCmpVo.getBudgetYear();
			int lastBudPeriod = lastCmpVo.getBudgetPeriod();
			List budSetVo = getBudSetInfo(vo.getCompany());
			int currentPeriod = 0;
			int currentYear = 0;
			// Moves one period past the last voucher and wraps into the next year after the final
			// period. With four periods, year Y period 4 becomes period 1 of Y+1, and period 2
			// becomes period 3 of Y. With twelve periods, period 12 wraps the same way. If no
			// settings come back, year and period are both left at 0.
			if (budSetVo != null) {
				int budPeriodC = (Integer) budSetVo.get(4);
				if (budPeriodC == 1) {
					currentPeriod = 1;
					currentYear = lastBudYear + 1;

				} else if (budPeriodC == 2) {
					if (lastBudPeriod == 1) {
						currentPeriod = 2;
						currentYear = lastBudYear;
					} else {
						currentPeriod = 1;
						currentYear = lastBudYear + 1;
					}
				} else if (budPeriodC == 3) {
					if (lastBudPeriod == 4) {
						currentPeriod = 1;
						currentYear = lastBudYear + 1;
					} else {
						currentPeriod = lastBudPeriod + 1;
						currentYear = lastBudYear;
					}

				} else {
					if (lastBudPeriod == 12) {
						currentPeriod = 1;
						currentYear = lastBudYear + 1;
					} else {
						currentPeriod = lastBudPeriod + 1;
						currentYear = lastBudYear;
					}
				}
			}
			vo.setBudgetPeriod(currentPeriod);
			vo.setBudgetYear(currentYear);

		}
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// freshDetail rebuilds the edit UI metadata, action list and initial data itself instead
		// of going through super.execAction, so the form is redrawn around the current value
		// object.
		if ("freshDetail".equals(action.getCode())) {
			MUI mui = this.getCurrentEditMUI(this.getMClass());
			this.addInitData("actionList", this.getCurrentMActionList(mui, null));
			this.setConstantData(this.getMClass());
			this.addInitData("ui", mui);
			this.setPropertyMap(this.getMClass(), "oprValueObject");
			this.initialData();
		} else {
			// Query actions drop any stored custom where clause before the base class runs. find
			// puts the current-year filter back whenever it is called.
			if ("commonQuery".equals(action.getCode())
					|| "queryData".equals(action.getCode())
					|| "viewScheme".equals(action.getCode())) {
				getBfpActivityContext().remove("customWhere");
			}
			super.execAction(action);
		}
		// After create or changeCompany, the voucher's company is forced to the current company,
		// and the company choice list holds that one node only.
		if ("create".equals(action.getCode())
				|| "changeCompany".equals(action.getCode())) {
			CmpBudgetCollectVO vo = (CmpBudgetCollectVO) getValueObject();
			List companys = new ArrayList();
			CompanyVO cmpVo = getCompany();
			Node node = new Node(cmpVo.getOid(), cmpVo.toString());
			companys.add(node);
			vo.setCompany(cmpVo);
			addInitData("company", companys);
			if (companys.size() == 0) {
				vo.setCompany(null);
			}

		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		// These actions write their own response body, so no view result is rendered for them.
		if ("initTreeListAccount".equals(action.getCode())
				|| "initTreeListDept".equals(action.getCode())
				|| "initTreeListBudget".equals(action.getCode())
				|| "getVisibleField".equals(action.getCode())) {
			return "none";
		} else if ("showInformation".equals(action.getCode())) {
			return "information";
		} else if (action.getCode().equals("initialDetail")) {
			// The view name is built from the request, so property "Line" gives
			// "mntDetailInitialLine".
			return "mntDetailInitial" + getParameter("property");
		} else if ("freshDetail".equals(action.getCode())) {
			return "mntInput";
		} else if ("showInfoForAcct".equals(action.getCode())) {
			return "infoForAcct";
		} else if ("showInfoForDept".equals(action.getCode())) {
			return "infoForDept";
		} else {
			return super.getExecActionResult(action);
		}
	}

	public void initialDetail() throws BfpException {
	}

	/**
	 * 获取合计项目列表
	 * 
	 * @throws BfpException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void initTreeListBudget() throws BfpException {
		StringBuffer handlers = new StringBuffer("[");
		// A missing or empty year or period parses as 0. A non-numeric value throws
		// NumberFormatException.
		int budgetYear = Integer
				.parseInt(getParameter("budgetYear") != null
						&& !"".equals(getParameter("budgetYear")) ? getParameter("budgetYear")
						: "0");
		int budgetPeriod = Integer
				.parseInt(getParameter("budgetPeriod") != null
						&& !"".equals(getParameter("budgetPeriod")) ? getParameter("budgetPeriod")
						: "0");
		// With no company set, nothing is fetched and the client receives "[]".
		if (getValueObject().getCompany() != null) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam((Object) budgetYear);
			param.setParamType(Integer.TYPE);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam((Object) budgetPeriod);
			param.setParamType(Integer.TYPE);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam((Object) "");
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam((Object) "");
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam((Object) false);
			param.setParamType(Boolean.TYPE);
			paramList.add(param);
			// The two empty strings ask for company-wide account figures, with no department or
			// company id filter.
			List<Map> deptLineList = (List<Map>) InvokeCtrlService(
					"findAcctCollectInfo", paramList);
			if (deptLineList != null && deptLineList.size() > 0) {

				String overField = getFieldForOverBud();
				parseLineHtml(handlers, deptLineList, "", "", overField);
				// Keeps the raw lines under the voucher ID plus "budgetCollectLine", so an export
				// with that property reads this list.
				getBfpActivityContext().put(
						((CmpBudgetCollectVO) getValueObject()).getVoucherID()
								+ "budgetCollectLine", deptLineList);
			}
		}
		try {
			// The closing bracket is added even when no lines came back, so the client always gets
			// a list.
			handlers.append("]");
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(handlers.toString());

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 科目树列表
	 * 
	 * @throws BfpException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void initTreeListAccount() throws BfpException {
		StringBuffer handlers = new StringBuffer("[");
		CmpBudgetCollectVO vo = (CmpBudgetCollectVO) getValueObject();
		String collectDepts = getParameter("collectDepts");
		String deptId = getParameter("deptId");
		int budgetYear = Integer
				.parseInt(getParameter("budgetYear") != null
						&& !"".equals(getParameter("budgetYear")) ? getParameter("budgetYear")
						: "0");
		int budgetPeriod = Integer
				.parseInt(getParameter("budgetPeriod") != null
						&& !"".equals(getParameter("budgetPeriod")) ? getParameter("budgetPeriod")
						: "0");
		String deptIds = "";

		String mClassCode = new DepartmentVO().getMClassValueObjectCode();

		// A single deptId takes precedence over collectDepts. In that case the voucher's
		// department set is left as it was.
		if (deptId != null && !"".equals(deptId)) {
			DepartmentVO deptVo = (DepartmentVO) this.findByPrimaryKey(
					mClassCode, deptId);
			// The ids form a quoted oid list. For a non-leaf department, the text that
			// getSubDeptNode returns for its struId is appended after a comma.
			deptIds = "'" + deptVo.getOid() + "'";
			if (!deptVo.isLeaf()) {
				deptIds += ","
						+ new DeptNodeCommon().getSubDeptNode(
								deptVo.getCompany(), deptVo.getStruId());
			}
		} else if (collectDepts != null && !"".equals(collectDepts)) {
			// Ids that resolve to no department are skipped. For example, "A,B" with A a leaf and
			// B not a leaf builds "'A','B',<sub nodes of B>,", and the trailing comma is cut
			// below.
			Set<DepartmentVO> deptSet = new HashSet<DepartmentVO>();
			String[] colDepts = collectDepts.split(",");
			for (String colDept : colDepts) {
				DepartmentVO deptVo = (DepartmentVO) this.findByPrimaryKey(
						mClassCode, colDept);
				if (deptVo == null) {
					continue;
				}
				deptIds += "'" + deptVo.getOid() + "',";
				deptSet.add(deptVo);
				if (!deptVo.isLeaf()) {
					deptIds += new DeptNodeCommon().getSubDeptNode(
							deptVo.getCompany(), deptVo.getStruId())
							+ ",";
				}
			}
			if (deptIds.length() > 0) {
				deptIds = deptIds.substring(0, deptIds.lastIndexOf(","));
			}
			vo.setCollectDepts(deptSet);
		} else {
			// With neither parameter set, the voucher's department set is cleared and no query is
			// made.
			vo.setCollectDepts(null);
		}
		// The service is called only when at least one department id was resolved; otherwise the
		// response is "[]".
		if (deptIds != null && !"".equals(deptIds)) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam((Object) budgetYear);
			param.setParamType(Integer.TYPE);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam((Object) budgetPeriod);
			param.setParamType(Integer.TYPE);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam((Object) deptIds);
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam((Object) "");
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam((Object) false);
			param.setParamType(Boolean.TYPE);
			paramList.add(param);
			List<Map> deptLineList = (List<Map>) InvokeCtrlService(
					"findAcctCollectInfo", paramList);
			if (deptLineList != null && deptLineList.size() > 0) {

				String overField = getFieldForOverBud();
				parseLineHtml(handlers, deptLineList, "", "", overField);
				// Stored under "accountCollectLine" for a later export of the same voucher.
				getBfpActivityContext().put(vo.getVoucherID() + "accountCollectLine", deptLineList);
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

	private void parseLineHtml(StringBuffer handlers,
			List<Map> deptLineList, String struId,
			String parentOid, String overField) throws BfpException {
		// Starting from an empty struId prefix, every root line and its descendants get their
		// derived and rolled-up figures before anything is written.
		genernatorLineData(deptLineList, struId, parentOid, overField);
		// Plain string order on struId puts each parent before its children and keeps siblings in
		// code order, because a child's struId extends its parent's by four characters.
		deptLineList = this.sortTreeDatas(deptLineList, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((String) ((Map) o1).get("struId")).compareTo((String) ((Map) o2).get("struId"));
			}
		});
		if (deptLineList != null && deptLineList.size() > 0) {
			for (Map lineMap : deptLineList) {
				// Only top-level lines, whose struId has four characters, start an object here;
				// deeper lines are written through parseChileNode.
				if (((String) lineMap.get("struId")).length() == 4) {
					handlers.append(parseTreeToOpenNode(lineMap));
					handlers.append(",children:[");
					if (((Integer) lineMap.get("isLeaf")).intValue() == 0) {
						parseChileNode(handlers, deptLineList,
								(String) lineMap.get("struId"));
						// The child writer leaves a comma after its last object, and that comma is
						// deleted before the children array is closed.
						handlers.deleteCharAt(handlers.length() - 1);
					}
					handlers.append("]},");
				}
			}
			// Removes the comma after the last top-level object. The caller supplies the outer
			// brackets.
			handlers.deleteCharAt(handlers.length() - 1);
		}
	}

	/**
	 * 生成部门汇总数据明细列表
	 * 
	 * @param deptLineList
	 * @throws BfpException
	 */
	protected BigDecimal[] genernatorLineData(List<Map> deptLineList,
			String struid, String parentOid, String overField)
			throws BfpException {
		// Rolls figures up the account tree recursively, using one zeroed slot per FIELDS name. A
		// line is a direct child of struid when its struId is exactly four characters longer and
		// starts with struid. Leaves get their figures from getDataMap. A non-leaf first recurses
		// into its own children and takes their summed figures. Each matched line is then added
		// into total, which is returned as the sum for the parent.
		BigDecimal[] total = new BigDecimal[58];
		for (int i = 0; i < total.length; i++) {
			total[i] = new BigDecimal(0);
		}
		if (deptLineList != null && deptLineList.size() > 0) {
			for (Map map : deptLineList) {
				String struId = (String) map.get("struId");
				// For struid "0001", the line "00010002" matches. Neither "0002" nor
				// "000100020001" matches.
				if ((struId.length() - 4 == struid.length() && struId.substring(
						0, struid.length()).equals(struid))) {
					String acctOid = (String) map.get("acctOid");
					String acctCode = (String) map.get("acctCode");
					String acctName = (String) map.get("acctName");
					int leaf = (Integer) map.get("isLeaf");
					// Adds the keys that the node writers read. parentId is the oid of the parent
					// line and is empty for roots.
					map.put("id", acctOid);
					map.put("acctId", acctOid);
					map.put("acctCode", acctCode);
					map.put("acctName", acctName);
					map.put("struId", struId);
					map.put("parentId", parentOid);

					if (leaf == 1) {
						getDataMap(map, overField);
					} else {
						// Children with oneMonthBud 100 and 50 give the parent 150. Because every
						// figure is copied from the child sums, a parent's thisOver is the sum of
						// its children's thisOver and is not worked out again from the parent's
						// own thisBudget.
						BigDecimal[] childTotal = genernatorLineData(
								deptLineList, struId, acctOid, overField);
						setCalBudgetData(map, childTotal);
					}
					total = caculateBudgetData(map, total);
				}
			}
			return total;
		}
		return total;
	}

	private Map<String, BigDecimal> getDataMap(Map<String, BigDecimal> dataMap,
			String field) throws BfpException {
		// A missing figure reads as zero. thisBudget is kept as given and is not summed from the
		// months. Every value, defaulted zeros included, is written back into the same map, which
		// is also returned.
		BigDecimal lastActual = dataMap.get("lastActual") == null ? new BigDecimal(
				0) : dataMap.get("lastActual");
		BigDecimal thisBudget = dataMap.get("thisBudget") == null ? new BigDecimal(
				0) : dataMap.get("thisBudget");
		// 第一季度
		// 1月
		BigDecimal oneMonthBud = dataMap.get("oneMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("oneMonthBud");
		BigDecimal oneMonthActual = dataMap.get("oneMonthActual") == null ? new BigDecimal(
				0) : dataMap.get("oneMonthActual");
		// A month's balance is budget minus actual, so a budget of 100 with an actual of 120 gives
		// -20.
		BigDecimal oneMonthBalance = oneMonthBud.subtract(oneMonthActual);
		// 2月
		BigDecimal twoMonthBud = dataMap.get("twoMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("twoMonthBud");
		BigDecimal twoMonthActual = dataMap.get("twoMonthActual") == null ? new BigDecimal(
				0) : dataMap.get("twoMonthActual");
		BigDecimal twoMonthBalance = twoMonthBud.subtract(twoMonthActual);
		// 3月
		BigDecimal threeMonthBud = dataMap.get("threeMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("threeMonthBud");
		BigDecimal threeMonthActual = dataMap.get("threeMonthActual") == null ? new BigDecimal(
				0) : dataMap.get("threeMonthActual");
		BigDecimal threeMonthBalance = threeMonthBud.subtract(threeMonthActual);
		// 一季度合计
		BigDecimal oneQuarterBud = oneMonthBud.add(twoMonthBud).add(
				threeMonthBud);
		BigDecimal oneQuarterActual = oneMonthActual.add(twoMonthActual).add(
				threeMonthActual);
		BigDecimal oneQuarterBalance = oneQuarterBud.subtract(oneQuarterActual);

		// 第二季度
		// 4月
		BigDecimal fourMonthBud = dataMap.get("fourMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("fourMonthBud");
		BigDecimal fourMonthActual = dataMap.get("fourMonthActual") == null ? new BigDecimal(
				0) : dataMap.get("fourMonthActual");
		BigDecimal fourMonthBalance = fourMonthBud.subtract(fourMonthActual);
		// 5月
		BigDecimal fiveMonthBud = dataMap.get("fiveMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("fiveMonthBud");
		BigDecimal fiveMonthActual = dataMap.get("fiveMonthActual") == null ? new BigDecimal(
				0) : dataMap.get("fiveMonthActual");
		BigDecimal fiveMonthBalance = fiveMonthBud.subtract(fiveMonthActual);
		// 6月
		BigDecimal sixMonthBud = dataMap.get("sixMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("sixMonthBud");
		BigDecimal sixMonthActual = dataMap.get("sixMonthActual") == null ? new BigDecimal(
				0) : dataMap.get("sixMonthActual");
		BigDecimal sixMonthBalance = sixMonthBud.subtract(sixMonthActual);

		// 二季度合计
		BigDecimal twoQuarterBud = fourMonthBud.add(fiveMonthBud).add(
				sixMonthBud);
		BigDecimal twoQuarterActual = fourMonthActual.add(fiveMonthActual).add(
				sixMonthActual);
		BigDecimal twoQuarterBalance = twoQuarterBud.subtract(twoQuarterActual);

		// 第三季度
		// 7月
		BigDecimal sevenMonthBud = dataMap.get("sevenMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("sevenMonthBud");
		BigDecimal sevenMonthActual = dataMap.get("sevenMonthActual") == null ? new BigDecimal(
				0) : dataMap.get("sevenMonthActual");
		BigDecimal sevenMonthBalance = sevenMonthBud.subtract(sevenMonthActual);
		// 8月
		BigDecimal eightMonthBud = dataMap.get("eightMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("eightMonthBud");
		BigDecimal eightMonthActual = dataMap.get("eightMonthActual") == null ? new BigDecimal(
				0) : dataMap.get("eightMonthActual");
		BigDecimal eightMonthBalance = eightMonthBud.subtract(eightMonthActual);
		// 9月
		BigDecimal nineMonthBud = dataMap.get("nineMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("nineMonthBud");
		BigDecimal nineMonthActual = dataMap.get("nineMonthActual") == null ? new BigDecimal(
				0) : dataMap.get("nineMonthActual");
		BigDecimal nineMonthBalance = nineMonthBud.subtract(nineMonthActual);

		// 三季度合计
		BigDecimal threeQuarterBud = sevenMonthBud.add(eightMonthBud).add(
				nineMonthBud);
		BigDecimal threeQuarterActual = sevenMonthActual.add(eightMonthActual)
				.add(nineMonthActual);
		BigDecimal threeQuarterBalance = threeQuarterBud
				.subtract(threeQuarterActual);

		// 第四季度
		// 10月
		BigDecimal tenMonthBud = dataMap.get("tenMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("tenMonthBud");
		BigDecimal tenMonthActual = dataMap.get("tenMonthActual") == null ? new BigDecimal(
				0) : dataMap.get("tenMonthActual");
		BigDecimal tenMonthBalance = tenMonthBud.subtract(tenMonthActual);
		// 11月
		BigDecimal elevenMonthBud = dataMap.get("elevenMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("elevenMonthBud");
		BigDecimal elevenMonthActual = dataMap.get("elevenMonthActual") == null ? new BigDecimal(
				0) : dataMap.get("elevenMonthActual");
		BigDecimal elevenMonthBalance = elevenMonthBud
				.subtract(elevenMonthActual);
		// 12月
		BigDecimal decMonthBud = dataMap.get("decMonthBud") == null ? new BigDecimal(
				0) : dataMap.get("decMonthBud");
		BigDecimal decMonthActual = dataMap.get("decMonthActual") == null ? new BigDecimal(
				0) : dataMap.get("decMonthActual");
		BigDecimal decMonthBalance = decMonthBud.subtract(decMonthActual);

		// 四季度合计
		BigDecimal fourQuarterBud = tenMonthBud.add(elevenMonthBud).add(
				decMonthBud);
		BigDecimal fourQuarterActual = tenMonthActual.add(elevenMonthActual)
				.add(decMonthActual);
		BigDecimal fourQuarterBalance = fourQuarterBud
				.subtract(fourQuarterActual);

		/**
		 * 全年合计预算
		 */
		// 上半年合计
		BigDecimal firstHalfYearBud = oneQuarterBud.add(twoQuarterBud);
		BigDecimal firstHalfYearActual = oneQuarterActual.add(twoQuarterActual);
		BigDecimal firstHalfYearOver = firstHalfYearBud
				.subtract(firstHalfYearActual);
		// 下半年合计
		BigDecimal lastHalfYearBud = threeQuarterBud.add(fourQuarterBud);
		BigDecimal lastHalfYearActual = threeQuarterActual
				.add(fourQuarterActual);
		BigDecimal lastHalfYearOver = lastHalfYearBud
				.subtract(lastHalfYearActual);
		// The year's actual is the sum of both half-years, which equals the sum of all twelve
		// monthly actuals.
		BigDecimal thisActual = firstHalfYearActual.add(lastHalfYearActual);

		// 上年实际发生
		dataMap.put("lastActual", lastActual);
		// 本年预算
		dataMap.put("thisBudget", thisBudget);
		// 本年实际发生
		dataMap.put("thisActual", thisActual);
		// 上半年预算
		dataMap.put("firstHalfYearBud", firstHalfYearBud);
		// 上半年实际发生
		dataMap.put("firstHalfYearActual", firstHalfYearActual);
		// 上半年超预算合计
		dataMap.put("firstHalfYearOver", firstHalfYearOver);
		// 第一季度预算
		dataMap.put("oneQuarterBud", oneQuarterBud);
		// 第一季度实际
		dataMap.put("oneQuarterActual", oneQuarterActual);
		// 第一季度余额
		dataMap.put("oneQuarterBalance", oneQuarterBalance);
		// 1月
		dataMap.put("oneMonthBud", oneMonthBud);
		dataMap.put("oneMonthActual", oneMonthActual);
		dataMap.put("oneMonthBalance", oneMonthBalance);
		// 2月
		dataMap.put("twoMonthBud", twoMonthBud);
		dataMap.put("twoMonthActual", twoMonthActual);
		dataMap.put("twoMonthBalance", twoMonthBalance);
		// 3月
		dataMap.put("threeMonthBud", threeMonthBud);
		dataMap.put("threeMonthActual", threeMonthActual);
		dataMap.put("threeMonthBalance", threeMonthBalance);
		// 第二季度预算
		dataMap.put("twoQuarterBud", twoQuarterBud);
		// 第二季度实际
		dataMap.put("twoQuarterActual", twoQuarterActual);
		// 第二季度余额
		dataMap.put("twoQuarterBalance", twoQuarterBalance);
		// 4月预算
		dataMap.put("fourMonthBud", fourMonthBud);
		dataMap.put("fourMonthActual", fourMonthActual);
		dataMap.put("fourMonthBalance", fourMonthBalance);
		// 5月
		dataMap.put("fiveMonthBud", fiveMonthBud);
		dataMap.put("fiveMonthActual", fiveMonthActual);
		dataMap.put("fiveMonthBalance", fiveMonthBalance);
		// 6月
		dataMap.put("sixMonthBud", sixMonthBud);
		dataMap.put("sixMonthActual", sixMonthActual);
		dataMap.put("sixMonthBalance", sixMonthBalance);
		// 下半年
		dataMap.put("lastHalfYearBud", lastHalfYearBud);
		dataMap.put("lastHalfYearActual", lastHalfYearActual);
		dataMap.put("lastHalfYearOver", lastHalfYearOver);
		// 第三季度预算
		dataMap.put("threeQuarterBud", threeQuarterBud);
		// 第三季度实际
		dataMap.put("threeQuarterActual", threeQuarterActual);
		// 第三季度余额
		dataMap.put("threeQuarterBalance", threeQuarterBalance);
		// 7月
		dataMap.put("sevenMonthBud", sevenMonthBud);
		dataMap.put("sevenMonthActual", sevenMonthActual);
		dataMap.put("sevenMonthBalance", sevenMonthBalance);
		// 8月
		dataMap.put("eightMonthBud", eightMonthBud);
		dataMap.put("eightMonthActual", eightMonthActual);
		dataMap.put("eightMonthBalance", eightMonthBalance);
		// 9月
		dataMap.put("nineMonthBud", nineMonthBud);
		dataMap.put("nineMonthActual", nineMonthActual);
		dataMap.put("nineMonthBalance", nineMonthBalance);
		// 第四季度预算
		dataMap.put("fourQuarterBud", fourQuarterBud);
		// 第四季度实际
		dataMap.put("fourQuarterActual", fourQuarterActual);
		// 第四季度余额
		dataMap.put("fourQuarterBalance", fourQuarterBalance);
		// 10月
		dataMap.put("tenMonthBud", tenMonthBud);
		dataMap.put("tenMonthActual", tenMonthActual);
		dataMap.put("tenMonthBalance", tenMonthBalance);
		// 11月
		dataMap.put("elevenMonthBud", elevenMonthBud);
		dataMap.put("elevenMonthActual", elevenMonthActual);
		dataMap.put("elevenMonthBalance", elevenMonthBalance);
		// 12月
		dataMap.put("decMonthBud", decMonthBud);
		dataMap.put("decMonthActual", decMonthActual);
		dataMap.put("decMonthBalance", decMonthBalance);

		// 本年预算减去所列各字段（预算或实际）的合计
		BigDecimal thisOver = BigDecimal.ZERO;
		// Example with twelve periods at period 3: months 1 and 2 count as actuals and months 3 to
		// 12 as budgets. A thisBudget of 1200, actuals of 90 and 110, and ten budgets of 100 give
		// 1200 - 1200 = 0. Names with no value read as zero.
		String[] fields = field.split(",");
		for (String overField : fields) {
			BigDecimal overBud = dataMap.get(overField) == null ? new BigDecimal(
					0) : dataMap.get(overField);
			thisOver = thisOver.add(overBud);
		}
		dataMap.put("thisOver", thisBudget.subtract(thisOver));
		return dataMap;
	}

	private void setCalBudgetData(Map<String, BigDecimal> dataMap,
			BigDecimal[] total) {
		// Copies total[i] into the figure named at position i. The array must have at least as
		// many entries as FIELDS has names.
		String[] field = FIELDS.split(",");
		for (int i = 0; i < field.length; i++) {
			dataMap.put(field[i], total[i]);
		}
	}

	private BigDecimal[] caculateBudgetData(Map<String, BigDecimal> dataMap,
			BigDecimal[] total) {
		// Adds each named figure, with null read as zero, into its matching slot. The same array
		// is changed in place and returned.
		String[] field = FIELDS.split(",");
		for (int i = 0; i < field.length; i++) {
			BigDecimal fieldValue = dataMap.get(field[i]) == null ? BigDecimal.ZERO
					: dataMap.get(field[i]);
			total[i] = total[i].add(fieldValue);
		}
		return total;
	}

	/**
	 * 树节点排序
	 * 
	 * @param treeDatas
	 * @param compare
	 * @return
	 */
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		// Sorts in place and returns the same list; a null list comes back unchanged.
		if (treeDatas == null) {
			return treeDatas;
		}
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}

	/**
	 * 组装树节点，打开的节点
	 * 
	 * @param lineMap
	 * @return
	 * @throws BfpException
	 */
	private String parseTreeToOpenNode(Map lineMap) throws BfpException {
		// Writes the opening of one object without its closing brace, so the caller can add a
		// children array or just "}". Amounts use grouping and two decimals, so 1234.5 prints as
		// "1,234.50", and a missing figure prints "0". deptDetail is written only when isLeaf is
		// present, with the link text for leaves and empty text for parents.
		StringBuilder node = new StringBuilder();
		DecimalFormat df = new DecimalFormat("###,##0.00");
		node.append("{\"oid\":\"").append(lineMap.get("id")).append("\",")
				.append("\"acctOid\":\"").append(lineMap.get("acctId"))
				.append("\",").append("\"acctCode\":\"")
				.append(lineMap.get("acctCode")).append("\",")
				.append("\"deptId\":\"").append(lineMap.get("deptId"))
				.append("\",").append("\"deptName\":\"")
				.append(lineMap.get("deptName") == null ? "" : lineMap.get("deptName"))
				.append("\",").append("\"acctDetail\":\"").append("查看科目明细")
				.append("\",");
		if (lineMap.get("isLeaf") != null) {
			if (((Integer) lineMap.get("isLeaf")).intValue() == 0) {
				node.append("\"deptDetail\":\"").append("").append("\",");
			} else {
				node.append("\"deptDetail\":\"").append("查看部门明细").append("\",");
			}
		}
		String[] field = FIELDS.split(",");
		for (int i = 0; i < field.length; i++) {
			node.append("\"").append(field[i]).append("\":\"")
					.append((lineMap.get(field[i]) == null) ? BigDecimal.ZERO
							: df.format(lineMap.get(field[i]))).append("\",");
		}
		// The account name goes through string2Json before it is placed inside quotes.
		node.append("\"acctName\":\"").append(StringUtils.string2Json((String) lineMap.get("acctName"))); // 节点名称
		node.append("\"");
		return node.toString();
	}

	/**
	 * 递归树节点下的子节点
	 * 
	 * @param handlers
	 * @param lines
	 * @param struId
	 */
	private void parseChileNode(StringBuffer handlers, List<Map> lines,
			String struId) {
		// Writes every direct child of struId, meaning a line four characters longer whose prefix
		// equals struId, and recurses into non-leaf children. A comma follows each object, and the
		// caller deletes the last one. Unlike parseTreeToOpenNode, this method needs isLeaf on
		// every line, because the value is unboxed without a null check.
		DecimalFormat df = new DecimalFormat("###,##0.00");
		for (Map line : lines) {
			if (((String) line.get("struId")).length() - 4 == struId.length()
					&& ((String) line.get("struId")).substring(
							0,
							((String) line.get("struId")).length() - 4).equals(
							struId)) {
				handlers.append("{\"oid\":\"").append(line.get("id"))
						.append("\",").append("\"acctOid\":\"")
						.append(line.get("acctId")).append("\",")
						.append("\"acctCode\":\"").append(line.get("acctCode"))
						.append("\",").append("\"deptId\":\"")
						.append(line.get("deptId")).append("\",")
						.append("\"deptName\":\"")
						.append(line.get("deptName") == null ? "" : line.get("deptName"))
						.append("\",").append("\"acctDetail\":\"")
						.append("查看科目明细").append("\",");
				if (((Integer) line.get("isLeaf")).intValue() == 0) {
					handlers.append("\"deptDetail\":\"").append("")
							.append("\",");
				} else {
				handlers.append("\"deptDetail\":\"").append("查看部门明细")
							.append("\",");
				}
				String[] field = FIELDS.split(",");
				for (int i = 0; i < field.length; i++) {
					handlers.append("\"")
							.append(field[i])
							.append("\":\"")
							.append((line.get(field[i]) == null) ? BigDecimal.ZERO
									: df.format(line.get(field[i])))
							.append("\",");
				}
				handlers.append("\"acctName\":\"").append(StringUtils.string2Json((String) line.get("acctName"))); // 节点名称
				// Opens the children array, which the recursive call fills when this line is not a
				// leaf.
				handlers.append("\",children:[");
				if (((Integer) line.get("isLeaf")).intValue() == 0) {
					parseChileNode(handlers, lines,
							(String) line.get("struId"));
					handlers.deleteCharAt(handlers.length() - 1);
				}
				handlers.append("]},");
			}
		}
	}

	/**
	 * 生成部门汇总树列表
	 * 
	 * @throws BfpException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void initTreeListDept() throws BfpException {
		// Builds a flat department list. Each collectDepts entry is looked up as an org unit. Type
		// 1 puts its oid into cmpIds; type 2 puts its oid, and its sub nodes when it is not a
		// leaf, into deptIds. The service is called once per entry, and all returned lines are
		// joined in entry order.
		CmpBudgetCollectVO vo = (CmpBudgetCollectVO) getValueObject();
		String collectDepts = getParameter("collectDepts");
		StringBuffer handlers = new StringBuffer("[");
		int budgetYear = Integer
				.parseInt(getParameter("budgetYear") != null
						&& !"".equals(getParameter("budgetYear")) ? getParameter("budgetYear")
						: "0");
		int budgetPeriod = Integer
				.parseInt(getParameter("budgetPeriod") != null
						&& !"".equals(getParameter("budgetPeriod")) ? getParameter("budgetPeriod")
						: "0");
		String acctId = getParameter("acctId") == null ? "" : getParameter("acctId");
		List<Map> tempLineList = new ArrayList<Map>();
		if (collectDepts != null && !"".equals(collectDepts)) {
			String mClassCode = new OrgUnitVO().getMClassValueObjectCode();
			Set<OrgUnitVO> deptSet = new HashSet<OrgUnitVO>();
			String[] colDepts = collectDepts.split(",");
			for (String colDept : colDepts) {
				// The id strings are reset for each entry, so each service call covers only that
				// one org unit.
				String deptIds = "";
				String cmpIds = "";
				OrgUnitVO orgVo = (OrgUnitVO) this.findByPrimaryKey(mClassCode,
						colDept);
				if (orgVo != null) {
					// 1：公司，2：部门
					if (orgVo.getType() == 1) {
						cmpIds = "'" + orgVo.getOid() + "',";
					} else if (orgVo.getType() == 2) {
						deptIds = "'" + orgVo.getOid() + "',";
						if (!orgVo.isLeaf()) {
							deptIds += new DeptNodeCommon().getSubDeptNode(
									orgVo.getCompany(), orgVo.getStruId())
									+ ",";
						}
					}
					deptSet.add(orgVo);
				}
				if (deptIds != null && !"".equals(deptIds)) {
					deptIds = deptIds.substring(0, deptIds.lastIndexOf(","));
				}
				if (cmpIds != null && !"".equals(cmpIds)) {
					cmpIds = cmpIds.substring(0, cmpIds.lastIndexOf(","));
				}
				// 调用service
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam((Object) budgetYear);
				param.setParamType(Integer.TYPE);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam((Object) budgetPeriod);
				param.setParamType(Integer.TYPE);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam((Object) orgVo);
				param.setParamType(OrgUnitVO.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam((Object) deptIds);
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam((Object) cmpIds);
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam((Object) acctId);
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam((Object) false);
				param.setParamType(Boolean.TYPE);
				paramList.add(param);
				List<Map> deptLineList = (List<Map>) InvokeCtrlService(
						"findDeptCollectAccount", paramList);
				if (deptLineList != null && deptLineList.size() > 0) {
					tempLineList.addAll(deptLineList);
				}
			}
			// Stored under "deptCollectLine" for a later export of the same voucher.
			getBfpActivityContext().put(
					vo.getVoucherID() + "deptCollectLine", tempLineList);
			vo.setCollectDepts(deptSet);
		} else {
			vo.setCollectDepts(null);
		}
		// These lines are not nested. Each one gets its derived figures and is closed with "}"
		// right after its fields, with no children array.
		if (tempLineList != null && tempLineList.size() > 0) {
			String overField = getFieldForOverBud();
			for (Map lineMap : tempLineList) {
				getDataMap(lineMap, overField);
				handlers.append(parseTreeToOpenNode(lineMap));
				handlers.append("},");
			}
			handlers.deleteCharAt(handlers.length() - 1);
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

	protected Connection getConnection() throws BfpException {
		// A connection is bound to the login number, so an empty or null login is rejected before
		// the service context is asked.
		if (getLoginNo() == null || getLoginNo().length() == 0)
			throw new IllegalArgumentException(
					"the login number must not be null!");
		return ServiceContext._singleton().getConnection(getLoginNo());
	}

	public void showInfoForAcct() throws BfpException {
		// The account name is read straight from the lookup, so acctId must name an existing
		// account line. The other request values are passed through unchanged to the detail page.
		CmpAndProAccountLineVO acctVo = (CmpAndProAccountLineVO) this
				.findByPrimaryKey(
						new CmpAndProAccountLineVO()
								.getMClassValueObjectCode(),
						getParameter("acctId"));
		addInitData("acctId", getParameter("acctId"));
		addInitData("acctName", acctVo.getName());
		addInitData("visibledField", getParameter("visibledField"));
		addInitData("budgetYear", getParameter("budgetYear"));
		addInitData("budgetPeriod", getParameter("budgetPeriod"));
		addInitData("collectDepts", getParameter("collectDepts"));
	}

	public void showInfoForDept() throws BfpException {
		// The same pass-through as for accounts, keyed by deptId, which must name an existing org
		// unit.
		OrgUnitVO orgVo = (OrgUnitVO) this.findByPrimaryKey(
				new OrgUnitVO().getMClassValueObjectCode(),
				getParameter("deptId"));
		addInitData("deptId", getParameter("deptId"));
		addInitData("deptName", orgVo.getName());
		addInitData("visibledField", getParameter("visibledField"));
		addInitData("budgetYear", getParameter("budgetYear"));
		addInitData("budgetPeriod", getParameter("budgetPeriod"));
	}

	public void checkIsCollect() throws BfpException {
		setUiEvent(true);
		String ret = "";
		List budSet = getBudSetInfo(getCompany());
		// An empty returnValue means collection approval is set. A message comes back when there
		// are no settings or when slot 1 of the settings holds 0.
		if (budSet == null) {
			ret = "预算未设置汇总审批，请核实。";
		} else if (((Integer) budSet.get(1)).intValue() == 0) {
			ret = "预算未设置汇总审批，请核实。";
		}
		addInitData("returnValue", ret);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List getBudSetInfo(CompanyVO company) throws BfpException {
		// Returns the settings as a list read by position. This class reads slot 1, checked by
		// checkIsCollect, and slot 4, the period scheme. The result can be null, and every caller
		// here checks for that.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam((Object) company);
		param.setParamType(CompanyVO.class);
		paramList.add(param);
		List budSetVo = (List) InvokeCtrlService("findBudSetInfo", paramList);
		return budSetVo;
	}

	public void getVisibleField() throws BfpException {
		// Sends the comma-separated field list as plain text for the client to use.
		String field = getFieldForShowBud();

		try {
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(field);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String getFieldForShowBud() throws BfpException {
		// Lists the monthly budget fields that fall after the requested period. With four periods
		// at period 2, it lists July through December. With setting 4 at period 3, the loop counts
		// down from index 11 and keeps indices above 2, giving
		// "decMonthBud,elevenMonthBud,...,fourMonthBud" in descending order. A single-period
		// scheme, or a period outside the listed cases, gives "".
		int parentBudPeriod = Integer.parseInt(getParameter("budgetPeriod") == null
				|| "".equals(getParameter("budgetPeriod")) ? "0"
				: getParameter("budgetPeriod"));

		List budSetVo = getBudSetInfo(getValueObject().getCompany());
		String field = "";
		if (budSetVo != null) {
			int budPeriod = (Integer) budSetVo.get(4);

			if (budPeriod == 2) {
				if (parentBudPeriod == 1) {
					field = "sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
				}
			} else if (budPeriod == 3) {
				if (parentBudPeriod == 1) {
					field = "fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
				} else if (parentBudPeriod == 2) {
					field = "sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
				} else if (parentBudPeriod == 3) {
					field = "tenMonthBud,elevenMonthBud,decMonthBud";
				}
			} else if (budPeriod == 4) {
				String month = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
				String[] splitM = month.split(",");
				for (int i = 11; i >= 0; i--) {
					if (i > parentBudPeriod - 1) {
						field += splitM[i] + "MonthBud,";
					}
				}
				if(field.length() > 0){
					field = field.substring(0,field.length() - 1);
				}
				return field;
			}
		}

		return field;
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// The server-side checks run first. Any non-empty message from checkCmpBudgetCollect
		// aborts the save with that message. When departments are chosen, checkCmpWaitByDept also
		// runs with an empty id string. The comma-joined department names are then stored on the
		// voucher before the base save.
		CmpBudgetCollectVO parent = (CmpBudgetCollectVO) bfpValueObject;
		Collection<DepartmentVO> deptSet = parent.getCollectDepts();
		String deptNames = "";
		String deptIds = "";
		String msg = "";
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(parent);
		param.setParamType(CmpBudgetCollectVO.class);
		paramList.add(param);
		msg = (String) InvokeCtrlService("checkCmpBudgetCollect", paramList);
		if (msg != null && !"".equals(msg)) {
			throw new BfpException(msg);
		}
		if (deptSet != null && deptSet.size() > 0) {
			for (DepartmentVO dept : deptSet) {
				deptNames = deptNames + dept.getName()
						+ ",";
				deptIds = deptIds + dept.getOid()
						+ ",";
			}
			deptNames = deptNames.substring(0,
					deptNames.lastIndexOf(","));
			deptIds = deptIds.substring(0, deptIds.lastIndexOf(","));
			paramList = new ArrayList<ServiceParam>();
			param = new ServiceParam();
			param.setParam(parent);
			param.setParamType(CmpBudgetCollectVO.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam("");
			param.setParamType(String.class);
			paramList.add(param);
			msg = (String) InvokeCtrlService("checkCmpWaitByDept", paramList);
			if (msg != null && !"".equals(msg)) {
				throw new BfpException(msg);
			}
		}
		parent.setCollectDeptNames(deptNames);
		return super.save(bfpValueObject);
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		// Stores the same comma-joined department names as save but skips both server checks.
		CmpBudgetCollectVO parent = (CmpBudgetCollectVO) bfpValueObject;
		Collection<DepartmentVO> deptSet = parent.getCollectDepts();
		String deptNames = "";
		if (deptSet != null && deptSet.size() > 0) {
			for (DepartmentVO dept : deptSet) {
				deptNames = deptNames + dept.getName()
						+ ",";
			}
			deptNames = deptNames
					.substring(0, deptNames.lastIndexOf(","));
		}
		parent.setCollectDeptNames(deptNames);
		return super.tempSave(bfpValueObject);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected BfpValueObject findByPrimaryKey(String mClassCode, String oid)
			throws BfpException {
		// Lookups go through the control service with the metadata class code and oid, in that
		// order. The result may be null when nothing matches.
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		BfpValueObject result = (BfpValueObject) this.InvokeCtrlService(
				"findByPrimaryKey", paramList);
		return result;
	}

	public void checkCmpWaitByDept() throws BfpException {
		setUiEvent(true);
		String msg = "";
		CmpBudgetCollectVO vo = (CmpBudgetCollectVO) getValueObject();
		String deptIds = getParameter("deptIds");
		// When no deptIds are sent, the service is not called and an empty message is returned.
		if (deptIds != null && !"".equals(deptIds)) {
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			ServiceParam param = new ServiceParam();
			param.setParam(vo);
			param.setParamType(CmpBudgetCollectVO.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(deptIds);
			param.setParamType(String.class);
			paramList.add(param);
			msg = (String) InvokeCtrlService("checkCmpWaitByDept", paramList);
		}
		addInitData("returnValue", msg);
	}

	public void findInOutSumResult() throws BfpException {
		setUiEvent(true);
		String re = "";
		CmpBudgetCollectVO vo = (CmpBudgetCollectVO) getValueObject();
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(CmpBudgetCollectVO.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(false);
		param.setParamType(Boolean.TYPE);
		paramList.add(param);
		// The raw '^'-separated sums string is returned to the client without being split.
		re = (String) InvokeCtrlService("findInOutSumResult", paramList);
		addInitData("returnValue", re);
	}

	public String getFieldForOverBud() throws BfpException {
		// Lists the monthly figures that are summed and then subtracted from thisBudget to give
		// thisOver: actuals for months before the requested period and budgets for the rest. With
		// two periods at period 2, months 1 to 6 use actuals. With four periods, period 2 uses
		// actuals for months 1 to 3, period 3 for months 1 to 6, and any other period above 1 for
		// months 1 to 9.
		int parentBudPeriod = Integer.parseInt(getParameter("budgetPeriod") == null
				|| "".equals(getParameter("budgetPeriod")) ? "0"
				: getParameter("budgetPeriod"));

		List budSetVo = getBudSetInfo(getValueObject().getCompany());
		String field = "";

		if (budSetVo != null) {
			int budPeriod = (Integer) budSetVo.get(4);

			if (budPeriod == 1) {
				field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,"
						+ "fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,"
						+ "tenMonthBud,elevenMonthBud,decMonthBud";
			} else if (budPeriod == 2) {
				if (parentBudPeriod == 1) {
					field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,"
							+ "fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,"
							+ "tenMonthBud,elevenMonthBud,decMonthBud";
				} else {
					field = "oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,"
							+ "fiveMonthActual,sixMonthActual,sevenMonthBud,eightMonthBud,nineMonthBud,"
							+ "tenMonthBud,elevenMonthBud,decMonthBud";
				}
			} else if (budPeriod == 3) {
				if (parentBudPeriod == 1) {
					field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,"
							+ "fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,"
							+ "tenMonthBud,elevenMonthBud,decMonthBud";
				} else if (parentBudPeriod == 2) {
					field = "oneMonthActual,twoMonthActual,threeMonthActual,fourMonthBud,"
							+ "fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,"
							+ "tenMonthBud,elevenMonthBud,decMonthBud";
				} else if (parentBudPeriod == 3) {
					field = "oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,"
							+ "fiveMonthActual,sixMonthActual,sevenMonthBud,eightMonthBud,nineMonthBud,"
							+ "tenMonthBud,elevenMonthBud,decMonthBud";
				} else {
					field = "oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,"
							+ "fiveMonthActual,sixMonthActual,sevenMonthActual,eightMonthActual,nineMonthActual,"
							+ "tenMonthBud,elevenMonthBud,decMonthBud";
				}
			} else if (budPeriod == 4) {
				String month = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
				String[] splitM = month.split(",");
				// With setting 4, index i uses the actual when i < period - 1. Period 3 therefore
				// gives "oneMonthActual,twoMonthActual,threeMonthBud,...", and period 0 or 1 gives
				// all budgets.
				for (int i = 0; i < 12; i++) {
					if (i < parentBudPeriod - 1) {
						field += splitM[i] + "MonthActual,";
					} else {
						field += splitM[i] + "MonthBud,";
					}
				}
				if (field.length() > 0) {
					field = field.substring(0, field.length() - 1);
				}
				return field;
			}
		}
		return field;
	}

	public void exportToExcelFile() throws BfpException {
		try {
			String columns_code = getParameter("columns_code");
			String columns_name = getParameter("columns_name");
			String property = getParameter("property");
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb")
					.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			// The target file sits under the web root in the configured transfer folder and is
			// named by class code and login number. The file is created if it does not exist;
			// otherwise its contents are replaced by the export.
			File excelFile = new File(realPath + templateFilePath
					+ File.separator + getMClass().getCode() + "_" + getLoginNo() + "_data.xls");
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			List exportData = new ArrayList();
			// Row 0 is the title, made of the class name and the current query scheme name joined
			// by an underscore.
			exportData.add(getMClass().getName() + "_"
					+ this.getQueryMain().getCurrentScheme().getName());
			String[] titles = null;
			if (columns_name != null && !"".equals(columns_name)) {
				titles = columns_name.split(",");
			}
			String[] titles_code = null;
			if (columns_code != null && !"".equals(columns_code)) {
				titles_code = columns_code.split(",");
			}
			exportData.add(titles);
			// 解析数据
			List queryData = (List) getBfpActivityContext().get(
					((CmpBudgetCollectVO) getValueObject()).getVoucherID()
							+ property);

			if (queryData != null && queryData.size() > 0) {

				for (int i = 0; i < queryData.size(); i++) {
					Map dataMap = (Map) queryData.get(i);
					List detailList = new ArrayList();
					// Each row takes values by column code in the order the codes were given, so
					// codes and names must line up one to one.
					if (titles_code != null && titles_code.length > 0) {
						for (int j = 0; j < titles_code.length; j++) {
							String title_code = titles_code[j];

							Object value = dataMap.get(title_code);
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
			// Only the file name is handed back to the page, not its full path.
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void exportToExcel(String sheetName, List data, File file)
			throws BfpException {
		// The file must already exist as a regular file, and data must be non-empty.
		if (!file.isFile()) {
			throw new java.lang.IllegalArgumentException(
					"The parameter file is not a normal File,may be it is a directory!");
		}
		if (data == null || data.size() <= 0) {
			throw new java.lang.IllegalArgumentException(
					"The parameter data is not null!");
		} else {
			WritableWorkbook wb = null;
			try {
				// 第0行为标题字符串，第1行为列名数组，其余行为列数一致的数据列表
				for (int i = 0; i < data.size(); i++) {
					// Checks the layout before anything is written. Row 0 must be a String, row 1
					// a String[], and every later row a List with exactly as many entries as row 1
					// has names. Any other shape throws the column-count message.
					if ((i == 1
							|| i == 0
							|| !(data.get(i) instanceof List)
							|| (((List) data.get(i)).size() != ((String[]) data
									.get(1)).length))
							&& !((i == 0 && data.get(0) instanceof String) || (i == 1 && data
									.get(i) instanceof String[]))) {
						throw new BfpException(
								"导出的数据结构不正确,或许列数和数据集的列数不一致！");
					}
				}
				System.out.println("exporting excel...");
				// Creating the workbook on the file replaces whatever the file held.
				wb = Workbook.createWorkbook(file);
				WritableSheet ws = wb.createSheet(sheetName, 0);
				int count = data.size();
				int colcount = ((String[]) data.get(1)).length;
				WritableFont headerFont = new WritableFont(WritableFont.ARIAL,
						12, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
						Colour.BLACK);
				WritableCellFormat headerFormat = new WritableCellFormat(
						headerFont);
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
				WritableCellFormat doubleFormat = new WritableCellFormat(detFont,
						nf);
				doubleFormat.setAlignment(Alignment.CENTRE);
				// 设置数据类型格式
				NumberFormat bigdf = new NumberFormat(
						"0.00");
				WritableCellFormat bigDecimalFormat = new WritableCellFormat(
						detFont, bigdf);
				bigDecimalFormat.setAlignment(Alignment.RIGHT);
				// 设置数据类型格式
				NumberFormat nfi = new NumberFormat("0");
				WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
				intFormat.setAlignment(Alignment.CENTRE);

				// 设置数据类型格式
				DateFormat df = new DateFormat("yyyy-MM-dd");
				WritableCellFormat dateFormat = new WritableCellFormat(detFont,
						df);
				dateFormat.setAlignment(Alignment.CENTRE);
				// 设置数据类型格式
				DateFormat dtf = new DateFormat(
						"yyyy-MM-dd HH:mm:ss");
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
				// The title cell is merged across every column of row 0.
				ws.mergeCells(0, 0, colcount - 1, 0); // int col1,int row1,int
														// col2,int row2
				ws
						.addCell(new Label(0, 0, data.get(0).toString(),
								headerFormat));
				String[] titles = (String[]) data.get(1);
				for (int i = 0; i < titles.length; i++) {
					ws.addCell(new Label(i, 1, titles[i], titleFormat));
					// The first two columns are set to width 20 and every other column to 15.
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
				// Data rows start at index 2 of the list, and the same index is used as the sheet
				// row.
				for (int i = 2; i < count; i++) {
					dataList = (List) data.get(i);
					for (int j = 0; j < colcount; j++) {
						cellData = dataList.get(j);
						if (cellData != null) {
							// 具体数据插入
							if (cellData instanceof Timestamp) {
								// Timestamps and Dates are moved forward by eight hours (8 * 60 *
								// 60 * 1000 = 28,800,000 ms) before they are written as date
								// cells.
								Timestamp datetime = new Timestamp(
										((Timestamp) cellData).getTime() + 8
												* 60 * 60 * 1000);
								ws.addCell(new DateTime(j, i, datetime,
										datetimeFormat));
							} else if (cellData instanceof java.util.Date) {
								Date date = new Date(
										((Date) cellData).getTime()
												+ 8 * 60 * 60 * 1000);
								DateTime dateTime = new DateTime(j, i, date,
										dateFormat);
								ws.addCell(dateTime);
							} else if (cellData instanceof Integer) {
								jxl.write.Number number = new jxl.write.Number(j, i,
										((java.lang.Number) cellData)
												.doubleValue(), intFormat);
								ws.addCell(number);
							} else if (cellData instanceof Double) {
								jxl.write.Number number = new jxl.write.Number(j, i,
										((java.lang.Number) cellData)
												.doubleValue(), doubleFormat);
								ws.addCell(number);
							} else if (cellData instanceof BigDecimal) {
								jxl.write.Number number = new jxl.write.Number(j, i,
										((java.lang.Number) cellData)
												.doubleValue(),
										bigDecimalFormat);
								ws.addCell(number);
							} else if (cellData instanceof byte[]) {
								// Byte arrays and Files are placed as images that start at the
								// cell and span 2 columns by 3 rows.
								WritableImage writableImage = new WritableImage(
										j, i, 2, 3, (byte[]) cellData);
								ws.addImage(writableImage);
							} else if (cellData instanceof File) {
								WritableImage writableImage = new WritableImage(
										j, i, 2, 3, (File) cellData);
								ws.addImage(writableImage);
							} else {
								// Any other value is written as its toString text. A null is
								// written as an empty label, so every cell in the grid exists.
								String txt = cellData.toString();
								xlslabel = new Label(j, i, txt, normalFormat);
								ws.addCell(xlslabel);
							}
						} else {
							xlslabel = new Label(j, i, "", normalFormat);
							ws.addCell(xlslabel);
						}
					}
				}
				wb.write();
				wb.close();
				// After a successful close the reference is cleared, so the finally block does not
				// close the workbook a second time.
				wb = null;
			} catch (java.lang.Exception e) {
				e.printStackTrace();
				// A FileNotFoundException also prints a console note saying the export file is
				// open and must be closed first. Every failure is rethrown as a BfpException.
				if (e instanceof FileNotFoundException) {
					System.out.println("导出文件已打开，关闭后才能重新导出。");
				}
				throw new BfpException(e.getMessage(), e);
			} finally {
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
	}

	public void checkCmpBudgetCollect() throws BfpException {
		setUiEvent(true);
		String msg = "";
		CmpBudgetCollectVO vo = (CmpBudgetCollectVO) getValueObject();
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(CmpBudgetCollectVO.class);
		paramList.add(param);
		// Returns the service's check message to the client; an empty message means the check
		// passed.
		msg = (String) InvokeCtrlService("checkCmpBudgetCollect", paramList);
		addInitData("returnValue", msg);
	}
	
	/**
	 * 修改单据之前，先判断状态是否允许修改。
	 */
	@Override
	protected void beforeModify(IBfpValueObject bfpValueObject)
			throws BfpException {
		// Vouchers with status 3, which the message calls already in effect, and status 7, which
		// it calls voided, cannot be modified. Any other status goes on to the base check.
		if(bfpValueObject.getStatus() == 3){
			throw new BfpException("已生效单据不允许修改！");
		} else if(bfpValueObject.getStatus() == 7){
			throw new BfpException("已作废单据不允许修改！");
		}
		super.beforeModify(bfpValueObject);
	}
	
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		int curYear = Calendar.getInstance().get(Calendar.YEAR);
		// Every query through this class is limited to the current calendar year by the
		// customWhere entry, which replaces any value stored before.
		String condition = " and CmpBudgetCollectVO.budgetYear=" + curYear;
		this.getBfpActivityContext().put("customWhere", condition);
		return super.find(queryScheme);
	}
}
