/*
 * Serves a web view of project budgets against actual spending as a tree of accounts with monthly,
 * quarterly, half-year and yearly figures. initTreeList fetches flat account rows from the
 * "findProViewAccount" service, rolls leaf amounts up through parent rows whose struId is a
 * shorter prefix, writes the tree to the response as a JSON-style array, and caches the flat rows
 * in the activity context under the voucher ID plus "proBudgetSetLine", where exportToExcelFile
 * reads them. getColumn sends grid columns whose dataIndex keys are the FIELDS names each node
 * carries. The period mode in the budget settings drives the period lists, the default period and
 * the remaining-budget figure.
 */
package org.evlaren.budgetmanagement.projectbudgetset.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.budgetmanagement.common.main.BudgetCommonSuperMain;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * <code>{@link ProBudgetViewMain}</code>项目预算查看
 * 
 */
public class ProBudgetViewMain extends BudgetCommonSuperMain implements
		IProBudgetViewMain {
	/**
	 * Returns the same "proBudgetSetLine" text that initTreeList appends to the voucher ID as its
	 * cache key and that exportToExcelFile uses to read the rows back.
	 */
	public String getDetailProperty() {
		return "proBudgetSetLine";
	}

	/**
	 * 需要统计的数据进行字段标识字符串
	 */
	private final String FIELDS = "lastActual,thisBudget,thisActual,thisOver,firstHalfYearBud,firstHalfYearActual,firstHalfYearOver," +
			"oneQuarterBud,oneQuarterActual,oneQuarterBalance,oneMonthBud,oneMonthActual,oneMonthBalance,twoMonthBud,twoMonthActual,twoMonthBalance,threeMonthBud," +
			"threeMonthActual,threeMonthBalance,twoQuarterBud,twoQuarterActual,twoQuarterBalance,fourMonthBud,fourMonthActual,fourMonthBalance,fiveMonthBud,fiveMonthActual," +
			"fiveMonthBalance,sixMonthBud,sixMonthActual,sixMonthBalance,lastHalfYearBud,lastHalfYearActual," +
			"lastHalfYearOver,threeQuarterBud,threeQuarterActual,threeQuarterBalance,sevenMonthBud,sevenMonthActual," +
			"sevenMonthBalance,eightMonthBud,eightMonthActual,eightMonthBalance,nineMonthBud," +
			"nineMonthActual,nineMonthBalance,fourQuarterBud,fourQuarterActual,fourQuarterBalance," +
			"tenMonthBud,tenMonthActual,tenMonthBalance,elevenMonthBud," +
			"elevenMonthActual,elevenMonthBalance,decMonthBud,decMonthActual,decMonthBalance";
	/**
	 * 执行与业务Action相关的Action动作
	 * 
	 * @param action
	 *            执行动作信息
	 * @exception BfpException
	 *                ，可能的异常
	 */
	public void execAction(MAction action) throws BfpException {
		// "freshDetail" reloads the edit UI metadata, its action list, constants and property map,
		// then reruns initialData so the year and period choice lists are rebuilt;
		// getExecActionResult maps this code to "mntInput".
		if ("freshDetail".equals(action.getCode())) {
			MUI mui = getCurrentEditMUI(getMClass());

			this.addInitData("actionList", this.getCurrentMActionList(mui, null));
			this.setConstantData(getMClass());
			this.addInitData("ui", mui);
			this.setPropertyMap(getMClass(), "oprValueObject");

			initialData();

		} else {
			// Every other action code is left to the parent class.
			super.execAction(action);
		}
	}

	/**
	 * 取得执行动作的返回结果
	 * 
	 * @param action
	 *            执行动作信息
	 * @return 返回的逻辑结果字符串
	 */
	public String getExecActionResult(MAction action) {
		// initTreeList and getColumn write their own response body, so they return "none" instead
		// of naming a page.
		if ("initTreeList".equals(action.getCode())) {
			return "none";
		} else if (action.getCode().equals("initialDetail")) {
			// The result name is built from the request's "property" parameter; for example,
			// "Line" gives "mntDetailInitialLine", and a missing parameter appends the text
			// "null".
			return "mntDetailInitial" + this.getParameter("property");

		} else if ("freshDetail".equals(action.getCode())) {
			return ("mntInput");

		} else if ("showInfoForAcct".equals(action.getCode())) {
			// The two info pages show the values that showInfoForAcct and showInfoForDept put into
			// init data.
			return ("infoForAcct");
		} else if ("showInfoForDept".equals(action.getCode())) {
			return ("infoForDept");

		} else if ("getColumn".equals(action.getCode())) {
			return ("none");
		}
		return super.getExecActionResult(action);
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		// Starts from the parent's new value object, then presets the budget year to the current
		// year and the period to the one containing today.
		ProBudgetSetVO vo = (ProBudgetSetVO) super.createNewValueObject();
		vo.setBudgetYear(Calendar.getInstance().get(Calendar.YEAR));
		List budSetVo = getBudSetInfo();
		// Index 8 of the budget settings list holds the period mode: 1 is yearly, 2 half-yearly, 3
		// quarterly, and any other value is treated as monthly.
		int budPeriodP = (Integer) budSetVo.get(8);

		// Calendar.MONTH counts from zero, so one is added to get 1–12.
		int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
		int currentPeriod = 0;
		if (budPeriodP == 1) {// 按年度
			currentPeriod = 1;
		} else if (budPeriodP == 2) {// 按半年
			if (month <= 6)
				currentPeriod = 1;
			else
				currentPeriod = 2;

		} else if (budPeriodP == 3) {// 按季度
			// For example, month 8 in quarterly mode is past 6 and not past 9, which gives period
			// 3.
			if (month <= 3) {
				currentPeriod = 1;
			} else if (month <= 6) {
				currentPeriod = 2;
			} else if (month <= 9) {
				currentPeriod = 3;
			} else
				currentPeriod = 4;

		} else
			currentPeriod = month;
		// In monthly mode the period is the month itself, for example 8.
		vo.setBudgetPeriod(currentPeriod);
		return vo;
	}

	@Override
	public void initialData() throws BfpException {
		// The parent's init data is set up first; the year and period lists are added alongside
		// it.
		super.initialData();
		List years = new ArrayList();
		int yearCurrent = Calendar.getInstance().get(Calendar.YEAR);
		// Offers ten years, from four before the current year to five after it, each as a Node
		// whose value and label are the same text.
		for (int i = yearCurrent - 4; i < yearCurrent + 6; i++) {
			years.add(new Node(String.valueOf(i), String.valueOf(i)));
		}
		this.addInitData("budgetYear", years);
		List budSetVo = getBudSetInfo();
		// Reads the same mode index 8 as createNewValueObject, so the default period set there
		// always appears in this list.
		int budPeriodP = (Integer) budSetVo.get(8);

		// Lists every period number for the mode: only 1 for yearly, 1–2 for half-yearly, 1–4 for
		// quarterly, otherwise 1–12.
		List budgetPeriod = new ArrayList();
		if (budPeriodP == 1) {// 按年度
			budgetPeriod.add(new Node(String.valueOf(1), String.valueOf(1)));
		} else if (budPeriodP == 2) {// 按半年
			budgetPeriod.add(new Node(String.valueOf(1), String.valueOf(1)));
			budgetPeriod.add(new Node(String.valueOf(2), String.valueOf(2)));

		} else if (budPeriodP == 3) {// 按季度
			budgetPeriod.add(new Node(String.valueOf(1), String.valueOf(1)));
			budgetPeriod.add(new Node(String.valueOf(2), String.valueOf(2)));
			budgetPeriod.add(new Node(String.valueOf(3), String.valueOf(3)));
			budgetPeriod.add(new Node(String.valueOf(4), String.valueOf(4)));

		} else {
			for (int i = 1; i <= 12; i++) {
				budgetPeriod.add(new Node(String.valueOf(i), String.valueOf(i)));
			}

		}

		this.addInitData("budgetPeriod", budgetPeriod);

	}

	@Override
	protected ProBudgetSetVO getValueObject() {
		// Narrows the parent's value object to ProBudgetSetVO; it fails with ClassCastException if
		// the parent holds another type.
		return (ProBudgetSetVO) super.getValueObject();
	}

	/**
	 * 初始化树结构
	 * 
	 * @throws BfpException
	 */
	public void initTreeList() throws BfpException {
		// The response body collects here as a bracketed array of top-level node objects, each
		// with nested children arrays.
		StringBuffer handlers = new StringBuffer("[");
		// 获取参加汇总的部门
		String viewDept = getParameter("viewDept") == null ? "" : getParameter("viewDept");
		String project = getParameter("project") == null ? "" : getParameter("project");
		int budgetYear = Integer.parseInt(getParameter("budgetYear") == null ? "0"
				: getParameter("budgetYear"));
		int budgetPeriod = Integer.parseInt(getParameter("budgetPeriod") == null ? "0"
				: getParameter("budgetPeriod"));
		ProBudgetSetVO parent = getValueObject();
		// viewDept is a comma-separated list of department ids, quoted before it is passed to the
		// service.
		List<Map> setList = getProBudGetSetLineByDepts(project,viewDept, budgetYear, budgetPeriod);
		if (setList != null && setList.size() > 0) {
			// Computed once per request and passed down, so every leaf's thisOver uses the same
			// mix of actual and budget months.
			String overField = getFieldForOverBud();

			// An empty struId and parent id make the roll-up start at the top level, whose struIds
			// are 4 characters long.
			parseLineHtml(handlers, setList, "", "", overField);
			// parseLineHtml sorts this same list in place and writes the derived figures into its
			// maps, so the cache holds the sorted, fully computed flat rows. An empty result
			// caches nothing and leaves in place whatever list an earlier call stored.
			getBfpActivityContext().put(parent.getVoucherID() + "proBudgetSetLine", setList);
		}

		try {

			// The closing bracket is added even when no rows came back, so the client then
			// receives "[]".
			handlers.append("]");
			HttpServletResponse rep = this.getResponse();
			// Setting the charset before getWriter makes the writer encode the body in GBK.
			rep.setContentType("text/html;charset=gbk");

			rep.getWriter().println(handlers.toString());
		} catch (IOException e) {
			// An IOException is only printed, and the method returns normally.
			e.printStackTrace();
		}

	}
	/**
	 * 多部门情况下拼部门ID 请求数据库取出数据
	 * 
	 * @param project
	 *            项目
	 * @param viewDept
	 *            部门Oids
	 * @param budgetYear
	 *            预算年
	 * @param budgetPeriod
	 *            预算期间
	 * @return
	 * @throws BfpException
	 */
	private List<Map> getProBudGetSetLineByDepts(String project ,String viewDept, int budgetYear, int budgetPeriod)
			throws BfpException {
		// Each id is quoted on its own and the ids are joined with commas; for example, "a,b"
		// becomes 'a','b'. An empty viewDept yields a single '' entry, because split returns one
		// empty string.
		String[] oids = viewDept.split(",");
		StringBuffer sb = new StringBuffer("");
		for (String oid : oids) {
			sb.append(quoteLiteral(oid)).append(",");
		}
		// Drops the trailing comma left by the loop.
		if (sb.toString().length() > 0) {
			sb.deleteCharAt(sb.toString().length() - 1);
		}
		// The parameters go in by position (year, period, quoted department list, project), each
		// with its declared type, so both the order and the types must match what
		// "findProViewAccount" takes.
		ServiceParam param1 = new ServiceParam();
		param1.setParam(budgetYear);
		param1.setParamType(int.class);
		ServiceParam param2 = new ServiceParam();
		param2.setParam(budgetPeriod);
		param2.setParamType(int.class);
		ServiceParam param3 = new ServiceParam();
		param3.setParam(sb.toString());
		param3.setParamType(String.class);
		ServiceParam param4 = new ServiceParam();
		param4.setParam(project);
		param4.setParamType(String.class);
		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
		serviceParamList.add(param1);
		serviceParamList.add(param2);
		serviceParamList.add(param3);
		serviceParamList.add(param4);

		// The code downstream reads struId, acctOid, acctCode, acctName and isLeaf from each
		// returned Map, along with the monthly budget and actual amounts.
		List<Map> list = (List<Map>) InvokeCtrlService("findProViewAccount", serviceParamList);
		return list;
	}

	/**
	 * 将值包装为SQL字符串字面量（单引号加倍）
	 */
	private static String quoteLiteral(String value) {
		// Wraps the value in single quotes and doubles any quote inside it, so a'b becomes 'a''b';
		// a null value throws NullPointerException.
		return "'" + value.replace("'", "''") + "'";
	}

	/**
	 * treeGrid递归调用输出树的数据
	 * 
	 * @param handlers
	 * @param lines
	 * @param struId
	 * @param parentOid
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	private void parseLineHtml(StringBuffer handlers, List<Map> lines, String struId, String parentOid,String overField)
			throws BfpException {

		// 分层级排序数据
		genernatorLineData(lines, struId, parentOid, overField);
		// Sorting struId as plain strings puts each parent just before its descendants, because a
		// parent's struId is a prefix of theirs; for example, "0001" < "00010001" < "0002". The
		// roll-up has already run and scans the whole list, so it does not depend on this order.
		lines = this.sortTreeDatas(lines, new Comparator() {

			public int compare(Object o1, Object o2) {
				return ((String) ((Map) o1).get("struId")).compareTo((String) ((Map) o2)
						.get("struId"));
			}
		});
		if (lines != null && lines.size() > 0) {
			// 取得一层数据
			for (Map lineMap : lines) {
				// A struId of exactly 4 characters marks a top-level row.
				if (((String) lineMap.get("struId")).length() == 4) {
					// parseTreeToOpenNode leaves the object open, so the children array and the
					// closing "]}" are appended here.
					handlers.append(parseTreeToOpenNode(lineMap));
					handlers.append(",children:[");
					// isLeaf 0 means the row has children. parseChileNode ends each child with a
					// comma, and deleteCharAt removes the last one.
					if (((Integer) lineMap.get("isLeaf")) == 0) {
						parseChileNode(handlers, lines, (String) lineMap.get("struId"));
						handlers.deleteCharAt(handlers.length() - 1);
					}

					handlers.append("]},");
				}
			}
			// Removes the comma after the last top-level node.
			handlers.deleteCharAt(handlers.length() - 1);
		}
	}
	
	/**
	 * Rolls up one level of the tree. The children of a node are the rows whose struId is one
	 * 4-character segment longer than struid and starts with it. Each child's figures are computed
	 * (a leaf from its own months, a parent by recursing), and the method returns the 58 column
	 * totals summed over those children in FIELDS order. Each call scans the whole list.
	 */
	protected BigDecimal[] genernatorLineData(List<Map> proLineList,
			String struid, String parentOid,String overField)
			throws BfpException {
		// The size matches the 58 names in FIELDS. setCalBudgetData and caculateBudgetData map
		// index i to the i-th name, so adding or removing a name in FIELDS means changing this
		// size too.
		BigDecimal[] total = new BigDecimal[58];
		for (int i = 0; i < total.length; i++) {
			total[i] = new BigDecimal(0);
		}
		if (proLineList != null && proLineList.size() > 0) {
			for (Map map : proLineList) {
				String struId = (String) map.get("struId");
				// For example, with struid "0001", row "00010002" passes; "000100020003" fails on
				// length, and "00020001" fails on prefix.
				if (struId.length() - 4 != struid.length()
						|| !struId.substring(0, struid.length()).equals(struid))
					continue;
				String acctOid = (String) map.get("acctOid");
				String acctCode = (String) map.get("acctCode");
				String acctName = (String) map.get("acctName");
				int leaf = (Integer) map.get("isLeaf");

				// The node writers output id and acctId, both taken from acctOid; parentId records
				// the parent row's acctOid, which is "" at the top level.
				map.put("id", acctOid);
				map.put("acctId", acctOid);
				map.put("acctCode", acctCode);
				map.put("acctName", acctName);
				map.put("struId", struId);
				map.put("parentId", parentOid);
				BigDecimal[] childTotal = new BigDecimal[total.length];
				
					// A leaf gets its figures from its own monthly values. A parent's 58 columns
					// are replaced by the sum over its children, so amounts on the parent row
					// itself, including thisBudget and lastActual, are overwritten.
					if (leaf == 1) {
						getDataMap(map, overField);
					} else {
						childTotal = genernatorLineData(proLineList, struId,
								acctOid,overField);
						setCalBudgetData(map, childTotal);
					}
				
				// Adds this row's final values into the running totals for the level being summed;
				// the array is updated in place.
				total = caculateBudgetData(map, total);
			}
			return total;
		} else
			return total;
	}

	/**
	 * 计算最下层得数据
	 * @throws BfpException 
	 */
	private Map<String, BigDecimal> getDataMap(
			Map<String, BigDecimal> dataMap,String field) throws BfpException {
		// A missing amount counts as zero. Values are taken from the map as BigDecimal, so a row
		// holding another number type for these keys throws ClassCastException.
		BigDecimal lastActual = dataMap.get("lastActual") == null ? new BigDecimal(
				0)
				: dataMap.get("lastActual");// 上年实际
		BigDecimal thisBudget = dataMap.get("thisBudget") == null ? new BigDecimal(
				0)
				: dataMap.get("thisBudget");// 本年预算
		BigDecimal oneMonthBud = dataMap.get("oneMonthBud") == null ? new BigDecimal(
				0)
				: dataMap.get("oneMonthBud");// 1月预算
		BigDecimal oneMonthActual = dataMap.get("oneMonthActual") == null ? new BigDecimal(
				0)
				: dataMap.get("oneMonthActual");// 1月实际
		// Each month's balance is budget minus actual, so a negative value means actual spending
		// passed the budget.
		BigDecimal oneMonthBalance = oneMonthBud.subtract(oneMonthActual);
		BigDecimal twoMonthBud = dataMap.get("twoMonthBud") == null ? new BigDecimal(
				0)
				: dataMap.get("twoMonthBud");// 2月预算
		BigDecimal twoMonthActual = dataMap.get("twoMonthActual") == null ? new BigDecimal(
				0)
				: dataMap.get("twoMonthActual");// 2月实际
		BigDecimal twoMonthBalance = twoMonthBud.subtract(twoMonthActual);
		BigDecimal threeMonthBud = dataMap.get("threeMonthBud") == null ? new BigDecimal(
				0)
				: dataMap.get("threeMonthBud");// 3月预算
		BigDecimal threeMonthActual = dataMap.get("threeMonthActual") == null ? new BigDecimal(
				0)
				: dataMap.get("threeMonthActual");// 3月实际
		BigDecimal threeMonthBalance = threeMonthBud.subtract(threeMonthActual);
		// A quarter's budget and actual are the sums of its three months, and its balance is again
		// budget minus actual.
		BigDecimal oneQuarterBud = (oneMonthBud.add(twoMonthBud))
				.add(threeMonthBud);// 一季度预算
		BigDecimal oneQuarterActual = (oneMonthActual.add(twoMonthActual))
				.add(threeMonthActual);// 一季度实际
		BigDecimal oneQuarterBalance = oneQuarterBud.subtract(oneQuarterActual);
		BigDecimal fourMonthBud = dataMap.get("fourMonthBud") == null ? new BigDecimal(
				0)
				: dataMap.get("fourMonthBud");// 4月预算
		BigDecimal fourMonthActual = dataMap.get("fourMonthActual") == null ? new BigDecimal(
				0)
				: dataMap.get("fourMonthActual");// 4月实际
		BigDecimal fourMonthBalance = fourMonthBud.subtract(fourMonthActual);
		BigDecimal fiveMonthBud = dataMap.get("fiveMonthBud") == null ? new BigDecimal(
				0)
				: dataMap.get("fiveMonthBud");// 5月预算
		BigDecimal fiveMonthActual = dataMap.get("fiveMonthActual") == null ? new BigDecimal(
				0)
				: dataMap.get("fiveMonthActual");// 5月实际
		BigDecimal fiveMonthBalance = fiveMonthBud.subtract(fiveMonthActual);
		BigDecimal sixMonthBud = dataMap.get("sixMonthBud") == null ? new BigDecimal(
				0)
				: dataMap.get("sixMonthBud");// 6月预算
		BigDecimal sixMonthActual = dataMap.get("sixMonthActual") == null ? new BigDecimal(
				0)
				: dataMap.get("sixMonthActual");// 6月实际
		BigDecimal sixMonthBalance = sixMonthBud.subtract(sixMonthActual);
		BigDecimal twoQuarterBud = (fourMonthBud.add(fiveMonthBud))
				.add(sixMonthBud);// 二季度预算
		BigDecimal twoQuarterActual = (fourMonthActual.add(fiveMonthActual))
				.add(sixMonthActual);// 二季度实际
		BigDecimal twoQuarterBalance = twoQuarterBud.subtract(twoQuarterActual);
		BigDecimal sevenMonthBud = dataMap.get("sevenMonthBud") == null ? new BigDecimal(
				0)
				: dataMap.get("sevenMonthBud");// 7月预算
		BigDecimal sevenMonthActual = dataMap.get("sevenMonthActual") == null ? new BigDecimal(
				0)
				: dataMap.get("sevenMonthActual");// 7月实际
		BigDecimal sevenMonthBalance = sevenMonthBud.subtract(sevenMonthActual);
		BigDecimal eightMonthBud = dataMap.get("eightMonthBud") == null ? new BigDecimal(
				0)
				: dataMap.get("eightMonthBud");// 8月预算
		BigDecimal eightMonthActual = dataMap.get("eightMonthActual") == null ? new BigDecimal(
				0)
				: dataMap.get("eightMonthActual");// 8月实际
		BigDecimal eightMonthBalance = eightMonthBud.subtract(eightMonthActual);
		BigDecimal nineMonthBud = dataMap.get("nineMonthBud") == null ? new BigDecimal(
				0)
				: dataMap.get("nineMonthBud");// 9月预算
		BigDecimal nineMonthActual = dataMap.get("nineMonthActual") == null ? new BigDecimal(
				0)
				: dataMap.get("nineMonthActual");// 9月实际
		BigDecimal nineMonthBalance = nineMonthBud.subtract(nineMonthActual);
		BigDecimal threeQuarterBud = (sevenMonthBud.add(eightMonthBud))
				.add(nineMonthBud);// 三季度预算
		BigDecimal threeQuarterActual = (sevenMonthActual
				.add(eightMonthActual)).add(nineMonthActual);// 三季度实际
		BigDecimal threeQuarterBalance = threeQuarterBud
				.subtract(threeQuarterActual);
		BigDecimal tenMonthBud = dataMap.get("tenMonthBud") == null ? new BigDecimal(
				0)
				: dataMap.get("tenMonthBud");// 10月预算
		BigDecimal tenMonthActual = dataMap.get("tenMonthActual") == null ? new BigDecimal(
				0)
				: dataMap.get("tenMonthActual");// 10月实际
		BigDecimal tenMonthBalance = tenMonthBud.subtract(tenMonthActual);
		BigDecimal elevenMonthBud = dataMap.get("elevenMonthBud") == null ? new BigDecimal(
				0)
				: dataMap.get("elevenMonthBud");// 11月预算
		BigDecimal elevenMonthActual = dataMap.get("elevenMonthActual") == null ? new BigDecimal(
				0)
				: dataMap.get("elevenMonthActual");// 11月实际
		BigDecimal elevenMonthBalance = elevenMonthBud
				.subtract(elevenMonthActual);
		BigDecimal decMonthBud = dataMap.get("decMonthBud") == null ? new BigDecimal(
				0)
				: dataMap.get("decMonthBud");// 12月预算
		BigDecimal decMonthActual = dataMap.get("decMonthActual") == null ? new BigDecimal(
				0)
				: dataMap.get("decMonthActual");// 12实际
		BigDecimal decMonthBalance = decMonthBud.subtract(decMonthActual);
		BigDecimal fourQuarterBud = (tenMonthBud.add(elevenMonthBud))
				.add(decMonthBud);// 四季度预算
		BigDecimal fourQuarterActual = (tenMonthActual.add(elevenMonthActual))
				.add(decMonthActual);// 四季度实际
		BigDecimal fourQuarterBalance = fourQuarterBud
				.subtract(fourQuarterActual);

		// Each half-year sums two quarters; its difference is its budget minus its actual.
		BigDecimal firstHalfYearBud = oneQuarterBud.add(twoQuarterBud);// 上半年预算
		BigDecimal firstHalfYearActual = oneQuarterActual
				.add(twoQuarterActual);// 上半年实际
		BigDecimal firstHalfYearOver = firstHalfYearBud
				.subtract(firstHalfYearActual);// 上半年差额

		BigDecimal lastHalfYearBud = threeQuarterBud.add(fourQuarterBud);// 下半年预算
		BigDecimal lastHalfYearActual = threeQuarterActual
				.add(fourQuarterActual);// 下半年实际
		BigDecimal lastHalfYearOver = lastHalfYearBud
				.subtract(lastHalfYearActual);// 下半年差额

		// The yearly actual adds all twelve months by way of the halves, while thisBudget is used
		// as stored rather than summed from the months.
		BigDecimal thisActual = firstHalfYearActual.add(lastHalfYearActual);// 本年实际
		// Writes every value back, so zeros replace nulls and all 58 keys are present for later
		// sums and formatting.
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
		// Runs after the values are written back, so the listed fields are read with nulls already
		// turned into zero.
		BigDecimal thisOver = BigDecimal.ZERO;
		for(String overField:field.split(",")){
			BigDecimal overBud = dataMap.get(overField)==null?new BigDecimal(0) : dataMap.get(overField);
			thisOver = thisOver.add(overBud);
		}
		// Remaining budget is thisBudget minus the listed fields. For example, in quarterly mode
		// with period 2, the list is the actuals for months 1–3 plus the budgets for months 4–12;
		// with thisBudget 1200, actuals 90+100+110 and nine budgets of 100, thisOver = 1200 − (300
		// + 900) = 0.
		dataMap.put("thisOver",thisBudget.subtract(thisOver));
		return dataMap;
	}

	/**
	 * 合计上层得部门的显示
	 */
	private void setCalBudgetData(Map<String, BigDecimal> dataMap,
			BigDecimal[] total) {
		// Overwrites the row's columns with the children's totals, matched by position in FIELDS.
		String[] field = FIELDS.split(",");
		for (int i = 0; i < field.length; i++) {
			dataMap.put(field[i], total[i]);
		}
	}
	
    private BigDecimal[] caculateBudgetData(Map<String, BigDecimal> dataMap, BigDecimal[] total)
    {
        // A missing key counts as zero; total is updated in place and returned.
        String[] field = FIELDS.split(",");
        for (int i = 0; i < field.length;i++) {
            BigDecimal value = dataMap.get(field[i]) == null ? BigDecimal.ZERO : dataMap.get(field[i]);
            total[i] = total[i].add(value);
        }
        return total;
    }
	/**
	 * 输出父节点Tree 1
	 */
	private String parseTreeToOpenNode(Map lineMap) throws BfpException {
		StringBuilder node = new StringBuilder();
		// "###,##0.00" groups thousands and keeps two decimals, so 1234.5 prints as "1,234.50"; a
		// null value is appended unformatted as "0".
		DecimalFormat df = new DecimalFormat("###,##0.00");
		// Every value is written inside quotes, so amounts reach the client as strings; id, acctId
		// and acctCode are appended as they are, while acctName goes through string2Json.
		node.append("{\"oid\":\"").append(lineMap.get("id")).append("\",");
		node.append("\"acctOid\":\"").append(lineMap.get("acctId")).append(
				"\",");
		node.append("\"acctCode\":\"").append(lineMap.get("acctCode")).append(
				"\",");
		// Writes one quoted key per FIELDS name; these keys are the dataIndex values in getColumn.
		String[] field = FIELDS.split(",");
		for (int i = 0; i < field.length; i++) {
			node.append("\"").append(field[i]).append("\":\"").append(
					lineMap.get(field[i]) == null ? BigDecimal.ZERO : df
							.format(lineMap.get(field[i]))).append("\",");
		}
		node.append("\"acctName\":\"").append(StringUtils.string2Json((String) lineMap.get("acctName")));
		// Closes only the acctName string; the object stays open for the caller's children array.
		node.append("\"");

		return node.toString();
	}

	/**
	 * 递归输出数据的第三层（末叶)
	 *
	 * @param handlers
	 * @param lines
	 * @param struId
	 */
	private void parseChileNode(StringBuffer handlers, List<Map> lines,
			String struId) {

		// Writes the same node layout as parseTreeToOpenNode for rows one level under struId,
		// going depth-first through grandchildren. Each node closes with "]}," and the caller
		// strips the final comma.
		DecimalFormat df = new DecimalFormat("###,##0.00");
		for (Map line : lines) {
			// A direct child is exactly 4 characters longer than struId, and the part before its
			// last segment equals struId.
			if (((String) line.get("struId")).length() - 4 == struId.length()
					&& ((String) line.get("struId")).substring(0, ((String) line
							.get("struId")).length() - 4).equals(struId)) {
				handlers.append("{\"oid\":\"").append(line.get("id")).append(
						"\",");
				handlers.append("\"acctOid\":\"").append(line.get("acctId"))
						.append("\",");
				handlers.append("\"acctCode\":\"").append(line.get("acctCode"))
						.append("\",");
				String[] field = FIELDS.split(",");
				for (int i = 0; i < field.length; i++) {
					handlers.append("\"").append(field[i]).append("\":\"")
							.append(
									line.get(field[i]) == null ? BigDecimal.ZERO
											: df.format(line.get(field[i])))
							.append("\",");
				}
				handlers.append("\"acctName\":\"").append(StringUtils.string2Json((String) line.get("acctName")));
				// The children array is opened for every node; a leaf keeps it empty.
				handlers.append("\",children:[");
				if (((Integer) line.get("isLeaf")) == 0) {
					parseChileNode(handlers, lines, (String) line.get("struId"));
					handlers.deleteCharAt(handlers.length() - 1);
				}
				handlers.append("]},");

			}
		}

	}
	
	@SuppressWarnings("unchecked")
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		// Sorts the caller's list in place and returns that same list; a null list is returned
		// unchanged.
		if (treeDatas == null) {
			return treeDatas;
		} else {
			Collections.sort(treeDatas, compare);
			return treeDatas;
		}
	}

	protected Connection getConnection() throws BfpException {
		// Requires a login number; a null or empty one fails with IllegalArgumentException before
		// any connection is requested.
		if (this.getLoginNo() == null || this.getLoginNo().length() == 0) {
			throw new IllegalArgumentException(
					"the login number must not be null!");
		} else {
			return ServiceContext._singleton().getConnection(this.getLoginNo());
		}
	}

	/**
	 * 点科目或部门匹配显示格式
	 */
	public void showInfoForAcct() {
		// Copies the request values into init data for the "infoForAcct" page that
		// getExecActionResult names; a missing parameter is stored as null.
		this.addInitData("acctId", this.getParameter("acctId"));
		this.addInitData("acctName", this.getParameter("acctName"));
		this.addInitData("visibledField", this.getParameter("visibledField"));
	}

	public void showInfoForDept() {
		this.addInitData("deptId", this.getParameter("deptId"));
		this.addInitData("visibledField", this.getParameter("visibledField"));
		try {
			// deptName arrives URL-encoded and is decoded as UTF-8, with + turned into a space.
			// Every Java platform supports UTF-8, so the catch is not reached for that reason.
			this.addInitData("deptName", URLDecoder.decode(this.getParameter(
					"deptName"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 取得当前需要显示的字段
	 * 
	 * @throws BfpException
	 */
	public void getVisibleField() throws BfpException {
		// The comma-separated list from getFieldForShowBud is the whole response body.
		String field = getFieldForShowBud();
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");

			rep.getWriter().println(field);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 取得显示的字段
	 *
	 * @throws BfpException
	 */
	public String getFieldForShowBud() throws BfpException {

		// The selected period comes from the request and defaults to 0; a value that is not
		// numeric throws NumberFormatException.
		int parentBudPeriod = Integer.parseInt(getParameter("budgetPeriod") == null ? "0"
				: getParameter("budgetPeriod"));
		List budSetVo = getBudSetInfo();
		// Reads the period mode from index 4 of the settings list, where createNewValueObject,
		// initialData and getFieldForOverBud read index 8.
		int budPeriod = (Integer) budSetVo.get(4);
		String field = "";
		// Returns the monthly budget fields after the selected period. Half-yearly period 1 gives
		// months 7–12. Quarterly periods 1, 2 and 3 give months 4–12, 7–12 and 10–12. The last
		// period, yearly mode and unknown modes give "".
		if (budPeriod == 2) {// 按半年
			if (parentBudPeriod == 1) {
				field = "sevenMonthBud,eightMonthBud,nineMonthBud,"
						+ "tenMonthBud,elevenMonthBud,decMonthBud";
			}
		} else if (budPeriod == 3) {// 按季度
			if (parentBudPeriod == 1) {
				field = "fourMonthBud,fiveMonthBud,sixMonthBud,"
						+ "sevenMonthBud,eightMonthBud,nineMonthBud,"
						+ "tenMonthBud,elevenMonthBud,decMonthBud";
			} else if (parentBudPeriod == 2) {
				field = "sevenMonthBud,eightMonthBud,nineMonthBud,"
						+ "tenMonthBud,elevenMonthBud,decMonthBud";
			} else if (parentBudPeriod == 3) {
				field = "tenMonthBud,elevenMonthBud,decMonthBud";
			}
		} else if (budPeriod == 4) {// 按月度
			String month = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
			String[] splitM = month.split(",");
			// Monthly mode walks back from December while the month falls after the selected
			// period, so the list comes out in reverse month order: period 10 gives
			// "decMonthBud,elevenMonthBud", period 12 gives "", and period 0 gives all twelve.
			for (int i = 11; i >= 0; i--) {
				if (i > parentBudPeriod - 1) {
					field += splitM[i] + "MonthBud,";
				} else
					break;
			}
			// Strips the trailing comma only when something was added.
			field = field.length() > 0 ? field.substring(0, field.length() - 1)
					: field;
			return field;
		}
		return field;
	}

	public void getColumn() throws BfpException {
		Integer.parseInt(getParameter("budgetPeriod")
				.equals("") ? "0" : getParameter("budgetPeriod"));
		// The flags count only when equal to "true". A group's budget column shows when its own
		// flag is set. Its actual and balance columns show only when actualValue or balanceValue
		// is set as well.
		String monthValue = getParameter("monthValue");
		String halfYearValue = getParameter("halfYearValue");
		String quarterValue = getParameter("quarterValue");
		String actualValue = getParameter("actualValue");
		String balanceValue = getParameter("balanceValue");
		String[] monthActualvisible = new String[12];
		String[] monthBalancevisible = new String[12];
		String[] halfYearActualvisible = new String[2];
		String[] halfYearBalancevisible = new String[2];
		String[] quarterActualvisible = new String[4];
		String[] quarterBalancevisible = new String[4];
		String[] monthVisible = new String[12];
		String[] halfYearVisible = new String[2];
		String[] quarterVisible = new String[4];
		if (monthValue.equals("true")) {
			for (int i = 0; i < 12; i++) {
				if (actualValue.equals("true")) {
					monthActualvisible[i] = ",\"visible\":true";
				} else {
					monthActualvisible[i] = ",\"visible\":false";
				}
				if (balanceValue.equals("true")) {
					monthBalancevisible[i] = ",\"visible\":true";
				} else {
					monthBalancevisible[i] = ",\"visible\":false";
				}
				monthVisible[i] = ",\"visible\":true";
			}
		} else {
			for (int i = 0; i < 12; i++) {
				monthActualvisible[i] = ",\"visible\":false";
				monthBalancevisible[i] = ",\"visible\":false";
				monthVisible[i] = ",\"visible\":false";
			}
		}

		if (halfYearValue.equals("true")) {
			for (int i = 0; i < 2; i++) {
				if (actualValue.equals("true")) {
					halfYearActualvisible[i] = ",\"visible\":true";
				} else {
					halfYearActualvisible[i] = ",\"visible\":false";
				}
				if (balanceValue.equals("true")) {
					halfYearBalancevisible[i] = ",\"visible\":true";
				} else {
					halfYearBalancevisible[i] = ",\"visible\":false";
				}
				halfYearVisible[i] = ",\"visible\":true";
			}
		} else {
			for (int i = 0; i < 2; i++) {
				halfYearActualvisible[i] = ",\"visible\":false";
				halfYearBalancevisible[i] = ",\"visible\":false";
				halfYearVisible[i] = ",\"visible\":false";
			}
		}

		if (quarterValue.equals("true")) {
			for (int i = 0; i < 4; i++) {
				if (actualValue.equals("true")) {
					quarterActualvisible[i] = ",\"visible\":true";
				} else {
					quarterActualvisible[i] = ",\"visible\":false";
				}
				if (balanceValue.equals("true")) {
					quarterBalancevisible[i] = ",\"visible\":true";
				} else {
					quarterBalancevisible[i] = ",\"visible\":false";
				}
				quarterVisible[i] = ",\"visible\":true";
			}
		} else {
			for (int i = 0; i < 4; i++) {
				quarterActualvisible[i] = ",\"visible\":false";
				quarterBalancevisible[i] = ",\"visible\":false";
				quarterVisible[i] = ",\"visible\":false";
			}
		}

		// Builds {"columns":[...]} by hand; each column's dataIndex must equal a key the tree node
		// writers emit, or that column stays blank.
		StringBuffer columnJson = new StringBuffer("");

		columnJson = columnJson.append(("{\"columns\":["));
		// The row-number column's renderer is sent as JavaScript function text inside a string.
		columnJson = columnJson
				.append(("{\"header\":\"\",\"width\":\"40\",\"dataIndex\":\"index\",\"enableMove\":false,\"renderer\":\"function(v, r, c, rowIndex){return rowIndex+1;}\"}"))
				.append(",");
		// The oid, acctOid and struId columns are sent but hidden; acctCode and acctName are
		// visible.
		columnJson = columnJson.append(
				("{\"header\":\"OID\",\"dataIndex\":\"oid\",\"width\":\"100\",\"visible\":false}"))
				.append(",");
		columnJson = columnJson.append(
				("{\"header\":\"科目ID\",\"dataIndex\":\"acctOid\",\"width\":\"16\",\"visible\":false}"))
				.append(",");
		columnJson = columnJson
				.append(("{\"header\":\"struId\",\"dataIndex\":\"struId\",\"width\":\"16\",\"visible\":false}"))
				.append(",");
		columnJson = columnJson.append(
				("{\"header\":\"科目编码\",\"dataIndex\":\"acctCode\",\"width\":\"160\",\"headerAlign\":\"center\",\"id\":\"acctCode\",\"enableMove\":false,\"visible\":true}"))
				.append(",");
		columnJson = columnJson.append(
				("{\"header\":\"科目名称\",\"dataIndex\":\"acctName\",\"width\":\"120\",\"headerAlign\":\"center\",\"enableMove\":false,\"visible\":true}"))
				.append(",");
		// The yearly columns lastActual, thisBudget, thisActual and thisOver are always visible,
		// whatever the flags.
		columnJson = columnJson.append(
				("{\"header\":\"上年实际\",\"dataIndex\":\"lastActual\",\"width\":\"100\",\"headerAlign\":\"center\",\"enableMove\":false,\"align\":\"right\",\"visible\":true}"))
				.append(",");
		columnJson = columnJson.append(
				("{\"header\":\"本年预算\",\"headerAlign\":\"center\",\"dataIndex\":\"thisBudget\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false,\"visible\":true}"))
				.append(",");
		columnJson = columnJson.append(
				("{\"header\":\"本年实际\",\"headerAlign\":\"center\",\"dataIndex\":\"thisActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false,\"visible\":true}"))
				.append(",");
		columnJson = columnJson.append(
				("{\"header\":\"本年剩余\",\"headerAlign\":\"center\",\"dataIndex\":\"thisOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false,\"visible\":true}"))
				.append(",");
		// The period columns follow calendar order: first half, quarter 1, months 1–3, quarter 2,
		// months 4–6, second half, quarter 3, months 7–9, quarter 4, months 10–12. Each has
		// budget, actual and balance columns.
		columnJson = columnJson.append(
				("{\"header\":\"上半年预算\",\"headerAlign\":\"center\",\"dataIndex\":\"firstHalfYearBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(halfYearVisible[0]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"上半年实际\",\"headerAlign\":\"center\",\"dataIndex\":\"firstHalfYearActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(halfYearActualvisible[0]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"上半年差额\",\"headerAlign\":\"center\",\"dataIndex\":\"firstHalfYearOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(halfYearBalancevisible[0]).append("},");

		columnJson = columnJson.append(
				("{\"header\":\"一季度预算\",\"headerAlign\":\"center\",\"dataIndex\":\"oneQuarterBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(quarterVisible[0]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"一季度实际\",\"headerAlign\":\"center\",\"dataIndex\":\"oneQuarterActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(quarterActualvisible[0]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"一季度差额\",\"headerAlign\":\"center\",\"dataIndex\":\"oneQuarterBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(quarterBalancevisible[0]).append("},");

		columnJson = columnJson.append(
				("{\"header\":\"1月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"oneMonthBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthVisible[0]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"1月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"oneMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthActualvisible[0]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"1月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"oneMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthBalancevisible[0]).append("},");

		columnJson = columnJson.append(
				("{\"header\":\"2月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"twoMonthBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthVisible[1]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"2月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"twoMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthActualvisible[1]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"2月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"twoMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthBalancevisible[1]).append("},");

		columnJson = columnJson.append(
				("{\"header\":\"3月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"threeMonthBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthVisible[2]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"3月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"threeMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthActualvisible[2]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"3月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"threeMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthBalancevisible[2]).append("},");

		columnJson = columnJson.append(
				("{\"header\":\"二季度预算\",\"headerAlign\":\"center\",\"dataIndex\":\"twoQuarterBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(quarterVisible[1]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"二季度实际\",\"headerAlign\":\"center\",\"dataIndex\":\"twoQuarterActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(quarterActualvisible[1]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"二季度差额\",\"headerAlign\":\"center\",\"dataIndex\":\"twoQuarterBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(quarterBalancevisible[1]).append("},");

		columnJson = columnJson.append(
				("{\"header\":\"4月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fourMonthBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthVisible[3]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"4月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"fourMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthActualvisible[3]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"4月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"fourMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthBalancevisible[3]).append("},");

		columnJson = columnJson.append(
				("{\"header\":\"5月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fiveMonthBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthVisible[4]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"5月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"fiveMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthActualvisible[4]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"5月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"fiveMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthBalancevisible[4]).append("},");

		columnJson = columnJson.append(
				("{\"header\":\"6月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"sixMonthBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthVisible[5]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"6月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"sixMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthActualvisible[5]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"6月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"sixMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthBalancevisible[5]).append("},");

		columnJson = columnJson.append(
				("{\"header\":\"下半年预算\",\"headerAlign\":\"center\",\"dataIndex\":\"lastHalfYearBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(halfYearVisible[1]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"下半年实际\",\"headerAlign\":\"center\",\"dataIndex\":\"lastHalfYearActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(halfYearActualvisible[1]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"下半年差额\",\"headerAlign\":\"center\",\"dataIndex\":\"lastHalfYearOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(halfYearBalancevisible[1]).append("},");

		columnJson = columnJson.append(
				("{\"header\":\"三季度预算\",\"headerAlign\":\"center\",\"dataIndex\":\"threeQuarterBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(quarterVisible[2]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"三季度实际\",\"headerAlign\":\"center\",\"dataIndex\":\"threeQuarterActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(quarterActualvisible[2]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"三季度差额\",\"headerAlign\":\"center\",\"dataIndex\":\"threeQuarterBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(quarterBalancevisible[2]).append("},");

		columnJson = columnJson.append(
				("{\"header\":\"7月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"sevenMonthBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthVisible[6]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"7月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"sevenMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthActualvisible[6]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"7月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"sevenMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthBalancevisible[6]).append("},");

		columnJson = columnJson.append(
				("{\"header\":\"8月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"eightMonthBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthVisible[7]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"8月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"eightMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthActualvisible[7]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"8月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"eightMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthBalancevisible[7]).append("},");

		columnJson = columnJson.append(
				("{\"header\":\"9月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"nineMonthBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthVisible[8]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"9月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"nineMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthActualvisible[8]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"9月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"nineMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthBalancevisible[8]).append("},");

		columnJson = columnJson.append(
				("{\"header\":\"四季度预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fourQuarterBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(quarterVisible[3]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"四季度实际\",\"headerAlign\":\"center\",\"dataIndex\":\"fourQuarterActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(quarterActualvisible[3]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"四季度差额\",\"headerAlign\":\"center\",\"dataIndex\":\"fourQuarterBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(quarterBalancevisible[3]).append("},");

		columnJson = columnJson.append(
				("{\"header\":\"10月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"tenMonthBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthVisible[9]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"10月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"tenMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthActualvisible[9]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"10月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"tenMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthBalancevisible[9]).append("},");

		columnJson = columnJson.append(
				("{\"header\":\"11月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"elevenMonthBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthVisible[10]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"11月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"elevenMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthActualvisible[10]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"11月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"elevenMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthBalancevisible[10]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"12月预算\",\"headerAlign\":\"center\",\"dataIndex\":\"decMonthBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthVisible[11]).append("},");
		columnJson = columnJson.append(
				("{\"header\":\"12月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"decMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthActualvisible[11]).append("},");
		// The last column has no trailing comma, so the array closes without an empty entry.
		columnJson = columnJson.append(
				("{\"header\":\"12月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"decMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false"))
						.append(monthBalancevisible[11]).append("}");
		columnJson = columnJson.append("]}");
		try {
			HttpServletResponse rep = this.getResponse();
			// As in initTreeList, the body is written in GBK, and an IOException is only printed.
			rep.setContentType("text/html;charset=gbk");

			rep.getWriter().println(columnJson.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将查询结果导出为Excel文件
	 */
	public void exportToExcelFile() throws BfpException {
		try {

			// columns_code and columns_name are parallel comma-separated lists: the codes pick map
			// keys for each cell, and the names become the header row.
			String columns_code = this.getParameter("columns_code");
			String columns_name = this.getParameter("columns_name");
			// The file goes under the web application's real path plus the configured
			// "bfp.transferFileHome" directory. Its name is built from the class code and login
			// number, so each user and class share one file name across exports.
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb")
					.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			File excelFile = new File(realPath + templateFilePath
					+ File.separator + this.getMClass().getCode() + "_" + getLoginNo() + "_data.xls");
			// createNewFile runs only when the file is absent; an existing file from an earlier
			// export is passed on as it is.
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			List exportData = new ArrayList();
			// exportData holds, in order, the title (class name plus current query scheme name),
			// then the header array, then one list per data row.
			exportData.add(this.getMClass().getName() + "_"
					+ this.getQueryMain().getCurrentScheme().getName());// 第一个是表的名称
			String[] titles = null;
			if (columns_name != null && !"".equals(columns_name)) {
				titles = columns_name.split(",");
			}
			String[] titles_code = null;
			if (columns_code != null && !"".equals(columns_code)) {
				titles_code = columns_code.split(",");
			}
			// The header array is null when columns_name is empty.
			exportData.add(titles);
			// The rows come from the cache that initTreeList fills, so an export made before it,
			// or under another voucher ID, holds only the title and header. Rows are flat in
			// struId order, with parents and children interleaved, and amounts stay raw BigDecimal
			// values rather than the formatted strings the tree shows.
			List queryData = (List) this.getBfpActivityContext().get(
					this.getValueObject().getVoucherID() + "proBudgetSetLine");
			if (queryData != null && queryData.size() > 0) {
				for (int i = 0; i < queryData.size(); i++) {
					Map dataMap = (Map) queryData.get(i);
					List detailList = new ArrayList();
					// Cells follow the order of columns_code, one value per code, and null where a
					// row lacks the key.
					for (int j = 0; j < titles_code.length; j++) {

						String title_code = titles_code[j];
						Object value = dataMap.get(title_code);
						if (value == null || "".equals(value)) {
							detailList.add(value);
						} else {
							detailList.add(value);
						}

					}
					exportData.add(detailList);

				}
			}
			// The sheet is named after the current query scheme.
			this.exportToExcel(this.getQueryMain().getCurrentScheme()
					.getName(), exportData, excelFile);
			// Only the file name, not its directory, is handed back to the page.
			this.addInitData("exportFilePath", excelFile.getName());

		} catch (IOException e) {
			e.printStackTrace();
			// The IOException is rethrown inside a BfpException that keeps its message and cause.
			throw new BfpException(e.getMessage(), e);
		}
	}
    /**
     * Asks the "findProBudgetInOutSumResult" service for a result string covering the selected
     * departments, and stores it as init data "returnValue".
     */
    public void findProBudgetInOutSumResult() throws BfpException
    {
        setUiEvent(true);
        String re = "";
        ProBudgetSetVO vo = getValueObject();
        // collectDepts is a comma-separated id list; when it is null or empty the service is not
        // called and "returnValue" is "".
        String collectDepts = this.getParameter("collectDepts");
        if (collectDepts != null && !"".equals(collectDepts))
        {
            String deptIds = "";
            for (String colDept : collectDepts.split(","))
            {
                deptIds += quoteLiteral(colDept) + ",";
            }
            // Cuts at the last comma to drop the trailing one, so "'a','b'," becomes "'a','b'".
            deptIds = deptIds.substring(0, deptIds.lastIndexOf(","));

            // The parameters go in by position: first the current value object, then the quoted id
            // list; the service result is cast to String.
            List<ServiceParam> paramList = new ArrayList<ServiceParam>();
            ServiceParam param = new ServiceParam();
            param.setParam(vo);
            param.setParamType(ProBudgetSetVO.class);
            paramList.add(param);

            param = new ServiceParam();
            param.setParam(deptIds);
            param.setParamType(String.class);
            paramList.add(param);

            re = (String) InvokeCtrlService("findProBudgetInOutSumResult", paramList);

        }
        this.addInitData("returnValue", re);
    }

	/**
	 * Lists the fields whose sum getDataMap takes off thisBudget to get thisOver: actual amounts
	 * for months in periods before the selected one, and budget amounts from the selected period
	 * on.
	 */
	public String getFieldForOverBud() throws BfpException {

		// The selected period defaults to 0 when absent; a value that is not numeric throws
		// NumberFormatException.
		int parentBudPeriod = Integer.parseInt(getParameter("budgetPeriod") == null ? "0"
				: getParameter("budgetPeriod"));
		
		List budSetVo = getBudSetInfo();
		int budPeriodP = (Integer) budSetVo.get(8);
		String field = "";
		// Yearly mode uses all twelve monthly budgets, whatever period is selected.
		if (budPeriodP == 1) {//按年
			field = "oneMonthBud,twoMonthBud,threeMonthBud,"
				+ "fourMonthBud,fiveMonthBud,sixMonthBud,"
				+ "sevenMonthBud,eightMonthBud,nineMonthBud,"
				+ "tenMonthBud,elevenMonthBud,decMonthBud";
		}else if (budPeriodP == 2) {// 按半年
			// Half-yearly: period 1 uses budgets only; any other value uses actuals for months
			// 1–6.
			if (parentBudPeriod == 1) {
				field = "oneMonthBud,twoMonthBud,threeMonthBud,"
					+ "fourMonthBud,fiveMonthBud,sixMonthBud,"
					+ "sevenMonthBud,eightMonthBud,nineMonthBud,"
					+ "tenMonthBud,elevenMonthBud,decMonthBud";
			}else{
				field = "oneMonthActual,twoMonthActual,threeMonthActual,"
					+ "fourMonthActual,fiveMonthActual,sixMonthActual,"
					+ "sevenMonthBud,eightMonthBud,nineMonthBud,"
					+ "tenMonthBud,elevenMonthBud,decMonthBud";
			}
		} else if (budPeriodP == 3) {// 按季度
			// Quarterly: period 1 uses budgets only, 2 uses actuals for months 1–3, 3 for months
			// 1–6, and any other value, including 0, for months 1–9.
			if (parentBudPeriod == 1) {
				field = "oneMonthBud,twoMonthBud,threeMonthBud,"
					+ "fourMonthBud,fiveMonthBud,sixMonthBud,"
					+ "sevenMonthBud,eightMonthBud,nineMonthBud,"
					+ "tenMonthBud,elevenMonthBud,decMonthBud";
			}else if (parentBudPeriod == 2) {
				field = "oneMonthActual,twoMonthActual,threeMonthActual,"
					+ "fourMonthBud,fiveMonthBud,sixMonthBud,"
					+ "sevenMonthBud,eightMonthBud,nineMonthBud,"
					+ "tenMonthBud,elevenMonthBud,decMonthBud";
			}else if (parentBudPeriod == 3) {
				field = "oneMonthActual,twoMonthActual,threeMonthActual,"
					+ "fourMonthActual,fiveMonthActual,sixMonthActual,"
					+ "sevenMonthBud,eightMonthBud,nineMonthBud,"
					+ "tenMonthBud,elevenMonthBud,decMonthBud";
			}else{
				field = "oneMonthActual,twoMonthActual,threeMonthActual,"
					+ "fourMonthActual,fiveMonthActual,sixMonthActual,"
					+ "sevenMonthActual,eightMonthActual,nineMonthActual,"
					+ "tenMonthBud,elevenMonthBud,decMonthBud";
			}
		} else if (budPeriodP == 4) {//按月
			
			String month = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
			String[] splitM = month.split(",");
			// Month i+1 uses its actual when it comes before the selected period. For example,
			// period 3 gives oneMonthActual, twoMonthActual, threeMonthBud and so on through
			// decMonthBud; period 0 or 1 gives all budgets.
			for(int i = 0;i<12;i++){
				if(i<parentBudPeriod-1){
					
						field += splitM[i] + "MonthActual,";
					
				}else{
				
					field += splitM[i] + "MonthBud,";
					
				}
			}
			// Twelve entries are always appended, so a trailing comma is always there to strip.
			field = field.substring(0, field.length() - 1);
			return field;
	
		}
		// A mode outside 1–4 returns an empty string.
		return field;
	}
}
