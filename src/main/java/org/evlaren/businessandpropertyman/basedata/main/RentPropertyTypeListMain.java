/*
 * Builds the list screen for rental property types as a tree grid. It picks the toolbar actions
 * and their drop-down menus, declares the company and name filters and the grid columns, and loads
 * every matching row of tRentPropertyType in one page, sorted by struId, where each tree level
 * adds four characters. Loaded rows are cached in the activity context under
 * "RentPropertyTypeVOList", and the move handlers read that cache. They rebuild value objects from
 * it, find siblings or parents by struId prefix, and send the chosen target oid to the
 * "updateMoveType" service, so queryDataList must have filled the cache earlier in the same
 * activity. Excel export and template printing widen the pager to reload all rows, then restore
 * the pager's old settings.
 */
package org.evlaren.businessandpropertyman.basedata.main;

import com.opensymphony.util.BeanUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyTypeVO;
import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.IJqGridTreeModel;
import org.evlaren.web.utils.Page;

/**
 * <p>
 * Title: 租凭业态列表页面界面类
 * </p>
 */
public class RentPropertyTypeListMain extends ReportJqMain {

	/**
	 * Sorts the activity's actions by seqNo ascending and returns only those coded keyNodesModify,
	 * create, modify, remove, view or more, in that sorted order. For create, keyNodesModify and
	 * more it also registers init data under keys built from the code, for example
	 * "createMenuList", "createListWidth" and "createLists", where the list holds the drop-down
	 * entries as Node id/label pairs.
	 */
	@SuppressWarnings("unchecked")
	public List getActionList() {
		List actionList = new ArrayList();

		List mActivityActionList = getMActivity(getCompany())
				.getMActivityActionList();

		if (mActivityActionList != null) {
			// The comparator subtracts seqNo values, so an action with seqNo 3 sorts before one
			// with seqNo 10.
			Collections.sort(mActivityActionList, new Comparator() {
				@Override
				public int compare(Object o1, Object o2) {

					return ((MActivityAction) o1).getSeqNo()
							- ((MActivityAction) o2).getSeqNo();

				}
			});

			for (int i = 0; mActivityActionList != null
					&& i < mActivityActionList.size(); i++) {
				MActivityAction action = (MActivityAction) mActivityActionList
						.get(i);
				// Any other action code is left out of the returned list and gets no menu data.
				if ("keyNodesModify".equals(action.getMAction().getCode())
						|| "create".equals(action.getMAction().getCode())
						|| "modify".equals(action.getMAction().getCode())
						|| "remove".equals(action.getMAction().getCode())
						|| "view".equals(action.getMAction().getCode())
						|| "more".equals(action.getMAction().getCode())) {
					actionList.add(action);
				}

				if ("create".equals(action.getMAction().getCode())) {
					String code = action.getMAction().getCode();
					addInitData(code + "MenuList", "true");
					addInitData(code + "ListWidth", "55");
					List list = new ArrayList();
					list.add(new Node("1", "新建"));
					list.add(new Node("2", "新建子集"));
					{
						list.add(new Node("3", "之前插入"));
						list.add(new Node("4", "之后插入"));
					}
					addInitData(code + "Lists", list);
				}
				if ("keyNodesModify".equals(action.getMAction().getCode())) {
					String code = action.getMAction().getCode();
					addInitData(code + "MenuList", "true");
					addInitData(code + "ListWidth", "55");
					List list = new ArrayList();
					list.add(new Node("1", "上移"));
					list.add(new Node("2", "下移"));
					list.add(new Node("3", "升级"));
					list.add(new Node("4", "降级"));
					addInitData(code + "Lists", list);
				}

				if ("more".equals(action.getMAction().getCode())) {
					String code = action.getMAction().getCode();
					addInitData(code + "MenuList", "true");
					addInitData(code + "ListWidth", "60");
					List list = new ArrayList();
					list.add(new Node("1", "导入"));
					list.add(new Node("2", "导出"));
					list.add(new Node("3", "作废"));
					addInitData(code + "Lists", list);
				}
			}
		}

		return actionList;
	}

	/**
	 * Declares two filters. The company filter is a combo box fed by the CompanyPrompt query: it
	 * shows the name, submits the oid and starts on the current company's oid. The name filter is
	 * kept out of the advanced conditions.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;

		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(getCompany().getOid());
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("name");
		condition.setLabel("名称");
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * The first three columns are hidden and carry oid, struId and leaf, which the tree grid
	 * needs. Every column name matches a column alias in the SQL of queryDataList.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setName("struId");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setName("leaf");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("编码分类");
		tt.setName("code");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("业态名称");
		tt.setName("name");
		tt.setWidth(200);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("描述");
		tt.setName("remark");
		tt.setWidth(500);
		list.add(tt);
		return list;
	}

	/**
	 * One page as large as an int allows, so the whole tree is shown without paging.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}

	/**
	 * Builds the WHERE clause from the filter map and doubles single quotes in text values. Status
	 * is added only when it is present, is not "-1" and is a whole number. For example status "2"
	 * gives " and fstatus =2", while "abc" adds nothing.
	 */
	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		Map<String, String> conds = toParameterMap(queryDataList);
		String companyStr = conds.get("company") == null ? "" : (" and fcompanyOid ='"
				+ conds.get("company").replace("'", "''") + "' ");
		String nameStr = conds.get("name") == null ? "" : (" and fname like '%"
				+ conds.get("name").replace("'", "''") + "%'");
		String statusStr = conds.get("status") == null
				|| conds.get("status").equals("-1")
				|| !conds.get("status").matches("-?\\d+") ? "" : (" and fstatus ="
				+ conds.get("status"));

		// 查询sql
		String select = " select foid as oid,fstruId as struId ,fleaf as leaf,fcode as code,fname as name ,"
				+ "fstatus as status,fremark as remark\tfrom tRentPropertyType  where 1=1";
		String where = companyStr + nameStr + statusStr;
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(select + where, String.class));
		paramList.add(new ServiceParam("struId", String.class));
		paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
		paramList.add(new ServiceParam(1, int.class));
		List rs = (List) InvokeCtrlService("findBySQL", paramList);
		// Returns early on a null or empty result, so any list cached by an earlier query stays in
		// the context.
		if (rs == null || rs.isEmpty()) {
			return rs;
		}
		// The list is sorted by struId before caching, so parents come before their children in
		// the cache the move handlers read.
		CollectionUtils.sort(rs, "struId");

		getBfpActivityContext().put("RentPropertyTypeVOList", rs);

		for (int i = 0; i < rs.size(); i++) {
			Map map = (Map) rs.get(i);
			// A missing status counts as 0 before it is turned into a display name in statusName.
			short status = map.get("status") == null ? 0 : Short
					.valueOf(map.get("status").toString());
			map.put("statusName", StatusCon.getName(status));

		}

		return rs;
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		"".equals(action.getCode());

		return super.getExecActionResult(action);

	}

	/**
	 * 公司发生改变后
	 */
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page, IJqGridTreeModel treeModel)
			throws BfpException {
		return super.getJqGridJsonData(params, dataList, page, treeModel);
	}

	/**
	 * Turns the cached query rows into RentPropertyTypeVO objects. Missing text fields become "",
	 * a missing status becomes 0, and leaf is true only when the value reads "true" under
	 * Boolean.valueOf. The result is sorted by struId, and null or empty input gives a new empty
	 * list.
	 */
	public List senBfpValueObjectList(List list) {
		List ls = new ArrayList();
		if (list == null || list.isEmpty()) {

			return ls;
		}

		for (int i = 0; i < list.size(); i++) {
			Map map = (Map) list.get(i);

			RentPropertyTypeVO PropertyType = new RentPropertyTypeVO();

			String orgunitoid = map.get("oid") == null ? "" : map.get("oid")
					.toString();
			PropertyType.setOid(orgunitoid);

			String struId = map.get("struId") == null ? "" : map.get("struId")
					.toString();
			PropertyType.setStruId(struId);

			short status = map.get("status") == null ? 0 : Short.valueOf(map
					.get("status").toString());
			PropertyType.setStatus(status);

			String code = map.get("code") == null ? "" : map.get("code")
					.toString();
			PropertyType.setCode(code);

			String name = map.get("name") == null ? "" : map.get("name")
					.toString();
			PropertyType.setName(name);

			String remark = map.get("remark") == null ? "" : map.get("remark")
					.toString();
			PropertyType.setRemark(remark);

			boolean leaf = map.get("leaf") == null ? false : Boolean
					.valueOf(map.get("leaf").toString());
			PropertyType.setLeaf(leaf);

			ls.add(PropertyType);
		}
		CollectionUtils.sort(ls, "struId");
		return ls;
	}

	/**
	 * Indexes value objects by oid when property is null or empty, otherwise by the string form of
	 * that bean property. Objects whose property value is null or empty are skipped, and with
	 * duplicate keys the later object replaces the earlier one.
	 */
	public static Map CollectionToMap(Collection<IBfpValueObject> lists,
			String property) {
		Map<String, IBfpValueObject> map = new HashMap<String, IBfpValueObject>();
		if (lists == null || lists.isEmpty()) {

			return map;
		}
		for (Iterator<IBfpValueObject> it = lists.iterator(); it.hasNext();) {
			IBfpValueObject l = it.next();
			if (property == null || !StringUtils.isNotEmpty(property)) {
				map.put(l.getOid(), l);
			} else {
				String key = BeanUtils.getValue(l, property) == null ? ""
						: BeanUtils.getValue(l, property).toString();
				if (StringUtils.isNotEmpty(key)) {
					map.put(key, l);
				}
			}
		}

		return map;
	}

	/**
	 * Tells the page whether a one-step move would leave the sibling group. returnValue is
	 * "moveDown" when the item is the last sibling and moveDown is asked, "moveUp" when it is the
	 * first and moveUp is asked, "" otherwise, and "error" when no query has filled the cache.
	 */
	public void checkfirst() throws BfpException {
		this.setUiEvent(true);
		String result = "";
		String moveType = getParameter("moveType");
		String oid = getParameter("oid");

		if (getBfpActivityContext().get("RentPropertyTypeVOList") != null) {
			List list = this
					.senBfpValueObjectList((List) (getBfpActivityContext()
							.get("RentPropertyTypeVOList")));
			// Keyed by oid, so the oid request parameter picks the item; an oid not found in the
			// cache gives null here.
			Map PropertyTypeLs = this.CollectionToMap(list, null);
			RentPropertyTypeVO PropertyType = (RentPropertyTypeVO) PropertyTypeLs
					.get(oid);
			String struId = PropertyType.getStruId();
			// An empty struId has no parent prefix, so no check is made and the result stays "".
			if ("".equals(struId)) {
			} else {
				// Cutting the last four characters gives the parent prefix. For example struId
				// "00010003" gives "0001", whose children are every struId of length 8 that starts
				// with "0001".
				List ls = this.findLineNextLayer(list,
						struId.substring(0, struId.length() - 4));
				CollectionUtils.sort(ls, "struId");
				int index = ls.indexOf(PropertyType);
				if (moveType.equals("moveDown") && index == ls.size() - 1) {
					result = "moveDown";
				}
				if (moveType.equals("moveUp") && index == 0) {
					result = "moveUp";
				}
			}
		} else {
			result = "error";
		}
		addInitData("returnValue", result);
	}

	/**
	 * 查询下一层次链向数据(比给定链向多一级, 每级4位)
	 */
	public static List<RentPropertyTypeVO> findLineNextLayer(
			List<RentPropertyTypeVO> lines, String struId) {
		List<RentPropertyTypeVO> list = new ArrayList<RentPropertyTypeVO>();
		if (lines == null) {
			return list;
		}
		for (RentPropertyTypeVO PropertyType : lines) {
			if (PropertyType != null
					&& !StringUtils.isEmpty(PropertyType.getStruId())
					&& PropertyType.getStruId().length() - 4 == struId.length()
					&& PropertyType.getStruId().startsWith(struId)) {
				list.add(PropertyType);
			}
		}
		return list;
	}

	/**
	 * Swaps an item with its neighbouring sibling. returnValue is "error" when oid or moveType is
	 * missing, the oid when the service returns a non-empty collection, and "" otherwise.
	 */
	public void PropertyTypeMoveNoe() throws BfpException {
		String oid = getParameter("oid");
		String moveType = getParameter("moveType");
		String rs = "";
		if (StringUtils.isEmpty(oid) || StringUtils.isEmpty(moveType)) {

			rs = "error";
			addInitData("returnValue", rs);
			return;

		}
		String targetOid = "";
		if (getBfpActivityContext().get("RentPropertyTypeVOList") != null) {
			List list = this
					.senBfpValueObjectList((List) (getBfpActivityContext()
							.get("RentPropertyTypeVOList")));
			Map PropertyTypeLs = this.CollectionToMap(list, null);
			RentPropertyTypeVO PropertyType = (RentPropertyTypeVO) PropertyTypeLs
					.get(oid);
			String struId = PropertyType.getStruId();
			if ("".equals(struId)) {
			} else {
				List ls = this.findLineNextLayer(list,
						struId.substring(0, struId.length() - 4));
				CollectionUtils.sort(ls, "struId");
				// indexOf finds the item because the sibling list holds the same objects as the
				// oid map built from the same list.
				int index = ls.indexOf(PropertyType);
				// For moveDown on the last sibling or moveUp on the first, this get goes past the
				// list ends; checkfirst reports exactly those two cases.
				if (moveType.equals("moveDown")) {
					PropertyType = (RentPropertyTypeVO) ls.get(index + 1);
					targetOid = PropertyType.getOid();
				}
				if (moveType.equals("moveUp")) {
					PropertyType = (RentPropertyTypeVO) ls.get(index - 1);
					targetOid = PropertyType.getOid();
				}
			}

		}

		// The service is called even when targetOid is still "", which happens when the cache is
		// empty or the struId is empty.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam("RentPropertyTypeVO", String.class));
		paramList.add(new ServiceParam(oid, String.class));
		paramList.add(new ServiceParam(targetOid, String.class));
		paramList.add(new ServiceParam(moveType, String.class));
		Collection orgs = (Collection) InvokeCtrlService(
				"updateMoveType", paramList);
		if (orgs == null || orgs.isEmpty()) {

		} else {
			rs = oid;
		}

		addInitData("returnValue", rs);
	}

	/**
	 * Collects every entry whose struId starts with the prefix: the node itself and all its
	 * descendants at any depth. For prefix "0001" this includes "0001", "00010002" and
	 * "000100020001".
	 */
	public static List<RentPropertyTypeVO> findLineLevelLeaf(
			List<RentPropertyTypeVO> lines, String struId) {
		List<RentPropertyTypeVO> list = new ArrayList<RentPropertyTypeVO>();
		if (lines == null) {
			return list;
		}
		for (RentPropertyTypeVO orgunit : lines) {
			if (orgunit != null
					&& !StringUtils.isEmpty(orgunit.getStruId())
					&& orgunit.getStruId().startsWith(struId)) {
				list.add(orgunit);
			}
		}

		return list;
	}

	/**
	 * Changes an item's level. innerUp takes a parent or grandparent as target and innerDown takes
	 * an adjacent sibling. The update service runs only when a target oid was found; returnValue
	 * is then the oid on a non-empty service result, and "" otherwise.
	 */
	public void PropertyTypeKeyNodesModify() throws BfpException {
		String oid = getParameter("oid");
		String moveType = getParameter("moveType");
		String rs = "";
		if (StringUtils.isEmpty(oid) || StringUtils.isEmpty(moveType)) {

			rs = "error";
			addInitData("returnValue", rs);
			return;

		}
		String targetOid = "";
		if (getBfpActivityContext().get("RentPropertyTypeVOList") != null) {
			List list = this
					.senBfpValueObjectList((List) (getBfpActivityContext()
							.get("RentPropertyTypeVOList")));
			Map orgunitLs = this.CollectionToMap(list, null);
			RentPropertyTypeVO orgUnit = (RentPropertyTypeVO) orgunitLs
					.get(oid);
			String struId = orgUnit.getStruId();
			if ("".equals(struId)) {
			} else {
				// Promote: with struId "000100020003" the parent "00010002" has 8 characters, so
				// the target is the grandparent "0001". With struId "00010002" the parent "0001"
				// is shorter than 8, so the parent itself is the target.
				if (moveType.equals("innerUp")) {
					Map orgList = this.CollectionToMap(list, "struId");
					RentPropertyTypeVO parentOrg = (RentPropertyTypeVO) orgList
							.get(struId.substring(0, struId.length() - 4));
					if (parentOrg == null) {
						// No entry has the parent struId, so the item is already at the top level
						// and the exception message says so.
						throw new BfpException("已经是最顶级！");
					}
					String pstruId = parentOrg.getStruId();
					if (pstruId.length() >= 8) {
						parentOrg = (RentPropertyTypeVO) orgList.get(struId
								.substring(0, struId.length() - 8));
						targetOid = parentOrg.getOid();
					} else {
						targetOid = parentOrg.getOid();
					}
				}

				// Demote: the target is the sibling just above, or the next one when the item is
				// first. With siblings 0001, 0002 and 0003, item 0002 targets 0001 and item 0001
				// targets 0002. An item with no sibling cannot be demoted, so the code throws.
				if (moveType.equals("innerDown")) {
					List ls = this.findLineNextLayer(list, struId.substring(0,
							struId.length() - 4));
					if (ls.size() < 2) {
						throw new BfpException("已经是最末级！");
					}
					CollectionUtils.sort(ls, "struId");
					int index = ls.indexOf(orgUnit);
					if (index == 0) {
						orgUnit = (RentPropertyTypeVO) ls.get(index + 1);
					} else {
						orgUnit = (RentPropertyTypeVO) ls.get(index - 1);
					}
					targetOid = orgUnit.getOid();
				}
			}
		}
		if (StringUtils.isNotEmpty(targetOid)) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam("RentPropertyTypeVO", String.class));
			paramList.add(new ServiceParam(oid, String.class));
			paramList.add(new ServiceParam(targetOid, String.class));
			paramList.add(new ServiceParam(moveType, String.class));
			Collection orgs = (Collection) InvokeCtrlService(
					"updateMoveType", paramList);
			if (orgs == null || orgs.isEmpty()) {
			} else {
				rs = oid;
			}
		}
		addInitData("returnValue", rs);
	}

	/**
	 * Exports the grid to an Excel file and returns its path as exportFilePath. The
	 * exportCurrentPage system parameter lists activity codes whose export normally covers only
	 * the current page.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void exportToExcel() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue(
				"exportCurrentPage");// 是否是导出当前页的配制参数
		boolean isCurrentPage = false;// 系统设置是否导出当前页
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(
					this.getMActivity().getCode());
		}
		boolean all = "all".equals(this.getParameter("exportPage"));// 查询所有页面
		boolean currentPage = "currentPage"
				.equals(this.getParameter("exportPage"));// 查询当前页
		// currentPageForce sets both flags, which makes the reload condition below false, so only
		// the rows already loaded are exported.
		if ("currentPageForce".equals(this.getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}
		String property = this.getParameter("property");
		property = property == null ? "" : property;
		// Grid settings come from the context entry cached for this property, or are built fresh
		// when none is cached; their dataKey names the context entry that holds the rows.
		JSONObject setting = (JSONObject) getBfpActivityContext().get(
				"jqgridParams_" + property);
		if (setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map()
					.put("property", property).get()));
		}
		Map tb = null;
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			// Reloads all rows unless the activity is listed for current-page export. Listed
			// activities still reload when exportPage is "all": isCurrentPage true, all true and
			// currentPage false make the condition true.
			if (!isCurrentPage || (all && !currentPage)) {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		String mClassCode = StringUtils.isEmpty(property) ? this
				.getMClassCode() : this.getMClassCode() + "." + property;
		Map sheetData = this.getSheetData(this.getMActivity().getName(),
				mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
		// 去掉每行的第一列(oid)
		List rows = (List) sheetData.get("rows");
		if (rows != null && !rows.isEmpty()) {
			for (Iterator it = rows.iterator(); it.hasNext();) {
				List l = (List) ((Map) it.next()).get("cells");
				l.remove(0);
			}
		}
		String filePath = TransferDataUtils._singleton().exportGrid(
				this.getMActivityCode() + "_data", sheetData);
		addInitData("exportFilePath", filePath);
	}

	/**
	 * When exportReport is not "true" the base print runs. Otherwise the Excel template under
	 * transferFiles is filled with getReportData. output is true unless the parameter is exactly
	 * "false".
	 */
	@Override
	public void printModel() throws BfpException {
		String exportReport = this.getParameter("exportReport");
		boolean output = !"false".equals(this.getParameter("output"));
		if (!"true".equals(exportReport)) {
			super.printModel();
		} else {
			String rs = "false";
			try {
				String printType = this.getParameter("printType");
				ContractPrtModelVO cpmvo = new ContractPrtModelVO();
				AttachmentVO atta = new AttachmentVO();
				SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
				String date = dateformat.format(System.currentTimeMillis());
				String nullstr = "";
				addInitData("prtnullstring", nullstr);

				String fileTitle = "PropertyType";
				atta
						.setRealName(ServiceContext._singleton()
								.getHostRealPath()
								+ "transferFiles/PropertyTypeTemplate.xlsx");
				addInitData("prtfilename", fileTitle);
				cpmvo.addLine("attachments", atta);
				String result = new PrtModelUtils(this)
						.replaceFileContext(cpmvo, getReportData(), printType,
								output);
				rs = "true";
				addInitData("printinfo", result);
			} catch (Exception e) {
				e.printStackTrace();
				// With output on, failures reach the caller as BfpException; with output off they
				// are swallowed, and rs stays "false".
				if (output) {
					throw BfpException.get(e);
				}
			}
			// With output off, the page receives only "true" or "false", written to the response
			// in GBK.
			if (!output) {
				try {
					getResponse().setCharacterEncoding("GBK");
					getResponse().getWriter().print(rs);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	}

	/**
	 * Builds the print data: creator, createTime as yyyy/MM/dd, sheetName and rows. It uses the
	 * same page rule as exportToExcel, without the currentPageForce option. Rows come from the
	 * context entry "queryList". creator is the staff name when the user has a staff record, and
	 * the user name otherwise.
	 */
	@SuppressWarnings("unchecked")
	protected Object getReportData() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue(
				"exportCurrentPage");// 是否是导出当前页的配制参数
		boolean isCurrentPage = false;// 系统设置是否导出当前页
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(
					this.getMActivity().getCode());
		}
		boolean all = "all".equals(this.getParameter("exportPage"));// 查询所有页面
		boolean currentPage = "currentPage"
				.equals(this.getParameter("exportPage"));// 查询当前页
		List datas = null;
		if (!isCurrentPage || (all && !currentPage)) {
			Page page = this.getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			try {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			} finally {
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
			}
		}

		List rs = (List) getBfpActivityContext().get("queryList");
		Map data = new HashMap();
		Date createTime = new Date(System.currentTimeMillis());
		data.put("creator",
				this.getUser().getStaff() != null ? this.getUser().getStaff()
						.getName() : this.getUser().getName());
		data.put("createTime", new SimpleDateFormat("yyyy/MM/dd")
				.format(createTime));
		data.put("sheetName", "业态");
		List rows = new ArrayList();

		try {
			if (rs != null) {
				for (int i = 0; i < rs.size(); i++) {
					Map row = (Map) rs.get(i);
					// Each row is copied into a new HashMap, so changes made while filling the
					// report do not reach the maps in the context list.
					row = new HashMap(row);
					rows.add(row);
				}
			}
			data.put("rows", rows);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return data;
	}

}
