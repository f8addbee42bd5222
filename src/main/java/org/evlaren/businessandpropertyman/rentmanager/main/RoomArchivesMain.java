/*
 * Produces a paged report of room records, with filter prompts, totals and Excel export, on top of
 * the inherited jqGrid report flow. getConditionList declares the filter fields, and getTableTitle
 * declares the columns. getTableTitle also stores an aggregate select list under "sumSql" in the
 * activity context, which queryDataList later reads. queryDataList turns the filled-in conditions
 * into one SQL statement, counts the rows, computes totals and fetches one page; it stores the
 * totals under "sum", which getFooterData and exportGrid read back. getTableTitle must therefore
 * run before queryDataList, and queryDataList before the footer or export. setQeruySchemeParam and
 * changeCompany serve the dropdown prompts and the company switch, and getActionAuthority decides
 * whether the floor-price columns appear.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * 
 * 房源档案主类
 * 
 */
public class RoomArchivesMain extends ReportJqMain {

	// 根据参数所属部件拼接promptParamCustomWhere参数作为条件
	@Override
	public void setQeruySchemeParam() throws BfpException {

		// The "component" parameter names the prompt being loaded, and each branch puts a matching
		// filter fragment under promptParamCustomWhere in the activity context. Single quotes in
		// the value are doubled so it stays inside the SQL literal; for example a'b becomes a''b.
		String component = getParameter("component");
		if ("salegroup".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						new StringBuilder().append(
								" and SaleGroupVO.project.oid='").append(project.replace("'", "''"))
								.append("' ").toString());
			} else {
				// With no project chosen, the filter is still applied with null as the compared
				// value rather than being dropped.
				getBfpActivityContext().put("promptParamCustomWhere",
						" and SaleGroupVO.project.oid=null ");
			}

		} else if ("project".equals(component)) {
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						new StringBuilder().append(" and ProjectVO.company.oid='")
								.append(company.replace("'", "''")).append("' ").toString());
			} else {
				getBfpActivityContext()
						.put("promptParamCustomWhere",
								" and ProjectVO.company.oid=null ");
			}

		} else if ("saler".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext()
						.put("promptParamCustomWhere",
								new StringBuilder()
										.append(" and SaleGroupMemberLineVO.parent.project.oid='")
										.append(project.replace("'", "''")).append("' ").toString());
			} else {
				getBfpActivityContext()
						.put("promptParamCustomWhere",
								" and SaleGroupMemberLineVO.parent.project.oid=null ");
			}

		}
		// 意向户型查询条件
		else if ("IntentionFamily".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext()
						.put("promptParamCustomWhere",
								new StringBuilder()
										.append(" and IntentionLayoutVO.project.oid='")
										.append(project.replace("'", "''")).append("' ").toString());
			} else {
				getBfpActivityContext()
						.put("promptParamCustomWhere",
								" and IntentionLayoutVO.project.oid=null ");
			}
		}
		// 用于户型下拉查询条件
		else if ("roomModel".equals(component)) {
			// Unlike the branches above, roomModel and building add nothing when project is empty,
			// so any promptParamCustomWhere already in the context is left as it is.
			String project = this.getParameter("project");

			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext()
						.put("promptParamCustomWhere",
								new StringBuilder()
										.append(" and RoomModelVO.project.oid='")
										.append(project.replace("'", "''")).append("' ").toString());
			}

		}
		// 楼栋编辑查询条件
		else if ("building".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext()
						.put("promptParamCustomWhere",
								new StringBuilder().append(" and BuildingVO.project.oid='")
										.append(project.replace("'", "''")).append("' ").toString());
			}
		}
		// Called last, after any custom where fragment has been placed in the context.
		super.setQeruySchemeParam();
	}

	/**************************************************
	 * 方法说明：公司改变时所执行方法
	 **************************************************/
	@Override
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				// The lookup key is an expression string, so backslashes and quotes in the oid are
				// escaped first; for example a\b'c becomes a\\b\'c inside oid.equals('...').
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(
						list,
						new StringBuilder().append("oid.equals('")
								.append(companyoid.replace("\\", "\\\\").replace("'", "\\'")).append("')").toString());
				// If no loaded company matches, the current company is kept and no returnValue is
				// added.
				if (company != null) {
					this.setCompany(company);
					addInitData("returnValue", true);
				}

			}
		}
	}

	/**
	 * 
	 * 方法说明：条件
	 * 
	 * @return 返回类型 List<ReportCondition>
	 * 
	 */
	public List<ReportCondition> getConditionList() {
		// Each condition's property name must match a property tested in queryDataList, because
		// that method picks values out by these names.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// This RelativeVariable serves only the company condition; every later prompt condition
		// creates its own instance.
		RelativeVariable variable = new RelativeVariable();

		// 公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The current company must be set, because its oid is read here as the default filter
		// value.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// 项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// 楼栋
		condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BuildingValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		// A multi-select condition delivers a comma-separated value, which queryDataList turns
		// into an SQL IN list.
		condition.setMulti(true);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// 房号
		condition = new ReportCondition();
		condition.setProperty("roomCode");
		condition.setLabel("房屋");
		condition.setNullProperty(true);
		// Free-text field with no prompt; queryDataList matches it anywhere in the room name.
		condition.setDataType((short) 2);
		conditionList.add(condition);

		// 业态
		condition = new ReportCondition();
		condition.setProperty("propertyType");
		condition.setLabel("业态");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		condition.setMulti(true);
		variable.setCombox(true);
		variable.setQuerySchema("PropertyTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		// From here on the conditions are flagged as advanced, while company, project, building
		// and room code are not.
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("roomModel");
		condition.setLabel("户型");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("RoomModelValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 销售状态
		condition = new ReportCondition();
		condition.setProperty("roomStatus");
		// The selectable values come from the RoomStatus enum and are compared against
		// room.froomStatus in queryDataList.
		condition.setEnumProperty("RoomStatus");
		condition.setLabel("销售状态");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		condition.setNullProperty(true);
		conditionList.add(condition);

		// 面积阶段
		condition = new ReportCondition();
		condition.setProperty("areaStatus");
		condition.setEnumProperty("RoomAreaStatus");
		condition.setLabel("面积阶段");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		condition.setNullProperty(true);
		conditionList.add(condition);

		// 绑定状态
		condition = new ReportCondition();
		condition.setProperty("bindStatus");
		condition.setEnumProperty("RoomBindStatus");
		condition.setLabel("绑定状态");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		condition.setNullProperty(true);
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * 
	 * 方法说明：显示数据表头
	 * 
	 * @return 返回类型 List<ReportQueryTitle>
	 * 
	 */
	public List<ReportQueryTitle> getTableTitle() {
		// Collects "sum(col) col," pieces for the summed columns. Without floor-price authority it
		// ends as "sum(buildArea) buildArea,sum(innerArea) innerArea,sum(money) money".
		String sumSql = "";

		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();

		// Every column name here must equal an alias in the SELECT of queryDataList, since the
		// totals query and the grid both refer to columns by these names.
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋Oid");
		tt.setName("oid");
		tt.setWidth(100);
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("销售状态");
		tt.setName("saleStatus");
		tt.setWidth(60);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房屋");
		tt.setName("name");
		tt.setWidth(200);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房屋编号");
		tt.setName("code");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("propertyName");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("户型");
		tt.setName("roomModel");
		tt.setWidth(85);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("景观");
		tt.setName("sight");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("朝向");
		tt.setName("orientation");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("装修标准");
		tt.setName("fitmentStandard");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("面积阶段");
		tt.setName("areaPhase");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("buildArea");
		tt.setWidth(80);
		tt.setFormat("###,###.000");
		list.add(tt);
		// The sum is built from the column name, so it refers to the alias in the outer query that
		// queryDataList wraps around the room SQL.
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("innerArea");
		tt.setFormat("###,###.000");
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("报价单价");
		tt.setName("salePrice");
		tt.setFormat("###,###.00");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("报价总价");
		tt.setFormat("###,###.00");
		tt.setName("money");
		tt.setWidth(90);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		try {
			// The two floor-price columns are added only if some authorizable company grants the
			// viewAdjustInfo action.
			boolean flag = getActionAuthority("viewAdjustInfo");
			if (flag) {
				tt = new ReportQueryTitle();
				tt.setDisplay("底价单价");
				tt.setName("djdj");
				tt.setFormat("###,###.00");
				tt.setWidth(0);
				list.add(tt);

				tt = new ReportQueryTitle();
				tt.setDisplay("底价总价");
				tt.setFormat("###,###.00");
				tt.setName("djzj");
				tt.setWidth(0);
				list.add(tt);
				// Only the floor-price total is summed; the floor unit price, like the quote unit
				// price, is not.
				sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
			}
		} catch (BfpException e) {
			// If the check fails, the floor-price columns are left out, but sumSql is still stored
			// below.
			e.printStackTrace();
		}

		// Drops the trailing comma so the list can be placed directly after SELECT.
		if (sumSql.endsWith(",")) {
			sumSql = sumSql.substring(0, sumSql.length() - 1);
		}
		// queryDataList reads this value back to build the totals query.
		getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}

	/**
	 * 
	 * 方法说明：按查询条件查询房屋数据并分页
	 * 
	 * @return 返回类型 List
	 * @throws BfpException
	 * 
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		String company = null;
		String project = null;
		String building = null;
		String roomCode = null;
		String propertyType = null;
		String roomModel = null;
		String roomStatus = null;
		String areaStatus = null;
		String bindStatus = null;
		// The pager provides the page size and page number for the paged fetch, and it receives
		// the total row count at the end.
		Page page = this.getPager();

		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, so the matching variable stays null and that
				// filter is left out of the WHERE clause.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					// Values are cast to String, so multi-select conditions are expected to arrive
					// as comma-separated strings.
					company = (String) qd.getQueryValue();
				} else if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
				} else if ("building".equals(qd.getProperty())) {
					building = (String) qd.getQueryValue();
				} else if ("roomCode".equals(qd.getProperty())) {
					roomCode = (String) qd.getQueryValue();
				} else if ("propertyType".equals(qd.getProperty())) {
					propertyType = (String) qd.getQueryValue();
				} else if ("roomModel".equals(qd.getProperty())) {
					roomModel = (String) qd.getQueryValue();
				} else if ("roomStatus".equals(qd.getProperty())) {
					roomStatus = (String) qd.getQueryValue();
				} else if ("areaStatus".equals(qd.getProperty())) {
					areaStatus = (String) qd.getQueryValue();
				} else if ("bindStatus".equals(qd.getProperty())) {
					bindStatus = (String) qd.getQueryValue();
				}
			}
		}

		Map rs = new HashMap();
		// The CASE expressions turn status codes into display labels, and a code outside the
		// listed values yields NULL. The quote price and amount include the side price and side
		// amount.
		String sql = " select "
				+ "  room.foid oid,"
				+ "saleStatus=(case room.FRoomStatus"
				+ " when 1 then '未推'"
				+ " when 2  then '未售'"
				+ " when 3  then  '保留' "
				+ " when  4 then  '选房'"
				+ " when 5 then  '小订' "
				+ " when 6 then  '认购'  "
				+ " when 7   then '草签' "
				+ " when 8  then '网签 ' "
				+ "   end),"
				+ " areaPhase=( case room.FAreaStatus"
				+ " when 1 then '规划'"
				+ " when 2  then '图纸'"
				+ " when 3  then  '预售' "
				+ " when  4 then  '实测'"
				+ " end ),"
				+ "  isnull(room.fName,'') name,room.FLAYERNO,room.FLEVELNO,"
				+ " prop.fName propertyName,"
				+ " rmod.fName roomModel,"
				+ " s.fName sight,"
				+ " ot.fName orientation,"
				+ " fs.fName fitmentStandard,"
				+ " room.FBUILDAREA buildArea,"
				+ " room.FINNERAREA innerArea,"
				+ " (room.FBUILDPRICE+room.fbuildSidePrice) salePrice,"
				+ " (room.famount+room.froomSideAmount) money,"
				+ " room.fbuildLowPrice djdj,"
				+ " room.froomLowPrice djzj ,"
				+ "project.fname proName,build.fname buiName ,room.funitCode unitCode,room.fcode code "
				+ " from TROOM room with(nolock) "
				+ " left join tpropertyType prop on room.fpropertyType=prop.foid "
				+ " left join tproject project on  room.fproject=project.foid "
				+ " left join tbuilding build on build.foid=room.fbuilding "
				+ " left join tsight s on s.foid=room.fsight "
				+ " left join torientation ot on ot.foid=room.forientation "
				+ " left join tfitmentStandard fs on fs.foid=room.ffitmentStandard "
				+ " left join TROOMMODEL rmod on room.FROOMMODEL=rmod.fOid ";

		// Each filter becomes either an empty string or a fragment starting with " and ", so the
		// fragments can be appended after the fixed first condition in any order.
		String companyCond = (StringUtils.isEmpty(company) ? "" : new StringBuilder()
				.append(" and room.fcompanyOid='").append(company.replace("'", "''")).append("' ").toString());
		String projectCond = (StringUtils.isEmpty(project) ? "" : new StringBuilder()
				.append(" and room.fproject='").append(project.replace("'", "''")).append("' ").toString());
		//增加项目权限
		projectCond += " and room.fProject in (select foid from getProjectAuthorizeTable('"+this.getUser().getCode()+"')) ";
		
		// commaStrToSqlInValue turns the comma-separated building selection into the operand of
		// IN.
		String buildingCond = (StringUtils.isEmpty(building) ? "" : new StringBuilder()
				.append(" and room.fbuilding in ")
				.append(StringUtils.commaStrToSqlInValue(building)).toString());
		// Wildcards on both sides match the text anywhere in the room name.
		String roomCodeCond = (StringUtils.isEmpty(roomCode) ? "" : new StringBuilder()
				.append(" and room.fname like '%").append(roomCode.replace("'", "''")).append("%' ")
				.toString());
		String propertyTypeCond = (StringUtils.isEmpty(propertyType) ? "" : new StringBuilder()
				.append(" and prop.foid in ")
				.append(StringUtils.commaStrToSqlInValue(propertyType)).toString());
		String roomModelCond = (StringUtils.isEmpty(roomModel) ? "" : new StringBuilder()
				.append(" and rmod.foid in ")
				.append(StringUtils.commaStrToSqlInValue(roomModel)).toString());
		String roomStatusCond = (StringUtils.isEmpty(roomStatus) ? "" : new StringBuilder()
				.append(" and room.froomStatus in ")
				.append(StringUtils.commaStrToSqlInValue(roomStatus)).toString());
		String areaStatusCond = (StringUtils.isEmpty(areaStatus) ? "" : new StringBuilder()
				.append(" and room.fareaStatus in ")
				.append(StringUtils.commaStrToSqlInValue(areaStatus)).toString());
		String bindStatusCond = (StringUtils.isEmpty(bindStatus) ? "" : new StringBuilder()
				.append(" and room.fBindStatus in ")
				.append(StringUtils.commaStrToSqlInValue(bindStatus)).toString());
		// The fstatus=3 test always applies, and the optional fragments follow it.
		String where = new StringBuilder().append(" where  room.fstatus=3 ")
				.append(companyCond)
				.append(projectCond).append(buildingCond).append(roomCodeCond)
				.append(propertyTypeCond).append(roomModelCond)
				.append(roomStatusCond).append(areaStatusCond).append(bindStatusCond)
				.toString();
		sql += where;

		// This DAO is obtained for the current login number and is used below for the paged fetch.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", this.getLoginNo());

		// Loads the whole unpaged result only to count its rows for the pager.
		List ds = findBySQL(sql);
		rs.put("totalNumber", ds.size());

		// sumSql comes from getTableTitle. The room query is wrapped as subquery tb so that the
		// sums can refer to its column aliases.
		String sumSql = (String) this.getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		List sumMap = dom.findBySQL("select " + sumSql + " from (" + sql + ") tb ",
				true);
		// The totals query returns a single row, which is kept as the sum map.
		if (sumMap.size() > 0) {
			rs.put("sum", sumMap.get(0));
		}
		// Stored even when null; getFooterData and exportGrid read it from here.
		getBfpActivityContext().put("sum", rs.get("sum"));

		// Fetches only the requested page, ordered by project, building, unit code, then layer and
		// level.
		List data = dao.findBySQLPage(sql, " proName,buiName,unitCode,FLAYERNO,FLEVELNO asc ",
				page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		// The count comes from the full result loaded above, not from the page.
		int totalNumber = rs != null && rs.get("totalNumber") != null ? (Integer) rs
				.get("totalNumber") : 0; // 获得记录总数
		page.setTotalNumber(totalNumber); // 向pager设置记录总数
		page.autoCalculate(); // 计算出总页数
		List list = rs == null ? null : (List) rs.get("rows");

		// Returns only the current page's rows.
		return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// Enables the footer row that getFooterData fills with the totals, and shows a row-number
		// column 50 pixels wide.
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}

	public int getPageSize() {
		// Fixes the grid page at 100 rows.
		return 100;
	}

	public void getFooterData() {
		this.setUiEvent(true);
		// Relies on queryDataList having stored the totals. The "rn" key is set so the row-number
		// cell of the footer shows the 共计 label.
		Map sum = (Map) getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		addInitData("returnValue", json);
	}

	/**
	 * 根据编码获取枚举类中所有的枚举值并拼接成条件表达式字符串返回
	 */
	protected String getEnumExpressionByCode(String code) {
		// Builds a chained conditional expression. For code s and entries {1:A, 2:B} it gives
		// s==1?'A':s==2?'B':s, in the map's iteration order, falling back to the raw value.
		try {
			Map m = findEnumByCode(code);
			String exp = "";
			for (Iterator it = m.entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				exp += code + "==" + e.getKey() + "?'" + e.getValue() + "':";
			}
			exp += code;
			code = exp;
		} catch (BfpException e) {
		}
		// If the enum lookup throws, the code is returned unchanged.
		return code;
	}

	/**************************************************
	 * 方法说明：指定授权的权限是否有权限
	 * 
	 * @param actionCode
	 *            活动行为代码
	 * @return boolean 返回类型
	 * @throws BfpException
	 **************************************************/
	public boolean getActionAuthority(String actionCode) throws BfpException {
		// The authorizable companies are fetched once and cached in the activity context, and
		// later calls reuse them. The Set removes duplicate companies.
		Set companys = new HashSet();
		Collection comps = (Collection) this.getBfpActivityContext().get(
				"authorizableCompanys");
		if (comps == null) {
			// If the service returns nothing, no company is checked and the method returns false.
			comps = (Collection) InvokeCtrlService("getAuthorizableCompany", null);
			getBfpActivityContext().put("authorizableCompanys", comps);
		}
		if (comps != null) {
			companys.addAll(comps);
		}
		Iterator it = companys.iterator();
		while (it.hasNext()) {
			// Each company costs one service call for its A_Room activity; the result is not
			// cached.
			MActivity act = getMActivityDemo((CompanyVO) it.next());
			Collection temp = act == null ? null : act.getMActivityActionList();
			if (temp != null) {
				Iterator itTemp = temp.iterator();
				while (itTemp.hasNext()) {
					MActivityAction mActivityAction = (MActivityAction) itTemp.next();
					if (mActivityAction.getMAction().getCode().equals(actionCode)
							&& mActivityAction.isPermission()) {
						// Returns on the first action that matches the code and carries
						// permission, so the order of companies does not affect the result.
						return true;
					}
				}
			}
		}
		return false;
	}

	/**************************************************
	 * 方法说明：获取指定公司下房屋活动（A_Room）的元数据
	 * 
	 * @return MActivity 返回类型
	 **************************************************/
	public MActivity getMActivityDemo(CompanyVO company) {
		// Builds the three service arguments in order: login number, activity code A_Room, then
		// the company.
		MActivity activity = null;
		if (activity == null) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(this.getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam("A_Room");
			param.setParamType(String.class);
			paramList.add(param);
			paramList.add(new ServiceParam(company, CompanyVO.class));
			try {
				MActivity activity1 = (MActivity) this.getServiceInvoker()
						.servcieInvoker(null, "getActivityAllByCode", paramList);
				if (activity1 != null) {
					// A clone of the service result is returned, so the caller does not change the
					// instance the service handed back.
					activity = (MActivity) activity1.clone();
				} else {
					// If the service finds no activity for that company, the current activity is
					// used instead.
					activity = this.getMActivity();
				}
			} catch (Exception ex) {
				// After an exception the method returns null, which getActionAuthority treats as
				// having no actions.
				ex.printStackTrace();
			}
		}
		return activity;
	}

	public void exportGrid() throws BfpException {
		// The system parameter lists activity codes that export only the page being shown.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");// 静态信息，在系统参数中配置
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// currentPageForce exports the shown page even when this activity is not listed.
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}
		String property = getParameter("property");
		property = property == null ? "" : property;
		JSONObject setting = (JSONObject) getBfpActivityContext().get(
				"jqgridParams_" + property);
		if (setting == null) {// 若没有，采用默认
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map()
					.put("property", property).get()));
		}
		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			// A full re-query runs unless the activity exports the current page and the request is
			// not a plain "all". For example, a listed activity with exportPage=all re-queries,
			// and currentPageForce never does.
			if (!isCurrentPage || (all && !currentPage)) {
				// Page 0 with a size of Integer.MAX_VALUE makes queryData place every row under
				// dataKey.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
            }
			
			List dataList = (List) getBfpActivityContext().get(dataKey);
			// The totals are copied and labelled 共计 under saleStatus, then appended as an extra
			// row to a copy of the list, so the context's own map and list stay unchanged.
			Map sum = (Map) getBfpActivityContext().get("sum");
			if (sum != null) {
				sum = new HashMap(sum);
				sum.put("saleStatus", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			
			tb = getJqGridJsonData(setting, dataList, page);
        } finally {
			// Restores the pager and the original row list, so the on-screen grid keeps its page
			// after the export.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
        }
		
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode() + "." + property;
		// The file is named after the menu, or after the activity code with _data when there is no
		// menu.
		String filename = (getMenuVO() == null ? getMActivityCode() + "_data" : getMenuVO().getName());
		Map sheetData = getSheetData(getMActivity().getName(),
				mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
		// Writes a single sheet and hands its URL back to the page as exportFilePath.
		String filePath = exportGrid(filename, CollectionUtils.list(new Object[] { sheetData }));
		addInitData("exportFilePath", filePath);
	}
	
	public String exportGrid(String fileName, List sheetDatas)
			throws BfpException {
		// A null or empty sheet list skips all work and ends in the IllegalArgumentException at
		// the end.
		if ((sheetDatas != null) && (!sheetDatas.isEmpty())) {
			POIExcel tool = null;
			try {
				String tempfile = PropertiesUtil
						.getHwtwebParameter("hwt.tempfile.dir");
				// A single leading slash or backslash is removed before the directory is joined to
				// the host path.
				tempfile = ((!tempfile.startsWith("\\")) && (!tempfile
						.startsWith("/"))) ? tempfile : tempfile.substring(1);
				// A fresh uuid directory keeps exports with the same file name apart.
				String filePath = new StringBuilder()
						.append(ServiceContext._singleton().getHostRealPath())
						.append(tempfile).append(File.separator)
						.append(StringUtils.uuid()).append(File.separator)
						.append(fileName).append(".xlsx").toString();
				tool = POIExcel._instance();
				tool.createExcel(filePath);
				for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
					Map sheetData = (Map) it.next();
					String sheetName = (String) sheetData.get("sheetName");
					tool.createSheet(sheetName);
					Map setting = (Map) sheetData.get("setting");
					List<Map<String, Object>> colModel = (List<Map<String, Object>>) setting
							.get("colModelTemp");
					// Column widths and hidden flags are applied by position, so colModelTemp
					// order must match the cell order in each row.
					for (int i = 0; i < colModel.size(); i++) {
						Map model = (Map) colModel.get(i);
						if (model.get("width") != null) {
							tool.setColumnWidthPX(i, NumberUtils.getInt(model
									.get("width")));
						}
						if (Boolean.TRUE.equals(model.get("hidden"))) {
							tool.hideCol(i);
						}

					}
					List<Map> rows = (List) sheetData.get("rows");
					for (int i = 0; i < rows.size(); i++) {
						Map row = rows.get(i);
						if (row != null) {
							List<Map> cells = (List<Map>) row.get("cells");
							String cellstyle = (String) row.get("cellstyle");
							for (int j = 0; j < cells.size(); j++) {
								Map cell = cells.get(j);
								if (cell != null) {
									// Combines the row's cell style with the cell's own style,
									// separated by a semicolon. For example, "a" and "b" give
									// "a;b", and a cell style "b" with no row style gives ";b".
									String style = (cellstyle == null) ? ""
											: cellstyle;
									style = cell.get("style") == null ? style
											: new StringBuilder()
													.append(style).append(";")
													.append(cell.get("style"))
													.toString();

									tool.setValue(i, j, cell.get("value"),
											style);
								}
							}
							// The row style is applied after the row's cells have been written.
							tool.setRowStyle(i, (String) row.get("style"));
						}
					}
					boolean protection = Boolean.TRUE.equals(sheetData
							.get("protection"));
					if (protection) {
						// The protection password is read from the "tkey" system parameter.
						String password = SystemParametersUtil.getInstance()
								.getValue("tkey");
						tool.setSheetProtection(password);
					}
				}
				tool.setCreateFreezePane(4, 0, 4, 0);
				File file1 = tool.save();
				// Turns the saved file's absolute path into a path relative to the host root with
				// forward slashes, then prefixes it with the host URL.
				String url = file1.getAbsolutePath().replace(
						ServiceContext._singleton().getHostRealPath(), "");
				return ServiceContext._singleton().getHostUrl() + "/"
						+ url.replace("\\", "/");
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure while writing is rethrown as a BfpException carrying the cause.
				throw new BfpException(e.getMessage(), e);
			} finally {
				try {
					if (tool != null) {
						// Closed in finally, whether the save succeeded or not.
						tool.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Reached only when the sheet list is null or empty, because the try block otherwise
		// returns or throws.
		throw new IllegalArgumentException("the parameter is invalid!");
	}

}
