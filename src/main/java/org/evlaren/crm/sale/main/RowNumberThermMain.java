/*
 * Serves a room queue ("排号") board report: it defines the filter form, the column titles and the
 * data for a grid of rooms with the customers queued on each room. getSaleTable reads the filter
 * values stored in the activity context under "queryDataList_" plus the property parameter and
 * passes them to queryDataList. queryDataList merges four SQL results: a count, the base room
 * list, the filtered room details and the queued customers. getSaleTable then groups the merged
 * rows into buildings with layer and unit labels, attaches settings from getSetting, and writes
 * the result to the response as JSON. The activity context also holds the export customer count,
 * per-company settings and companies resolved per project.
 */
package org.evlaren.crm.sale.main;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

/**
 * 排号查询
 */
public class RowNumberThermMain extends ReportJqMain {
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	public int getPageSize() {
		// 不分页，一页显示全部
		return Integer.MAX_VALUE;
	}

	/**
	 * Returns the filter form in display order. Each property named here becomes a key that
	 * queryDataList reads from toParameterMap. Conditions with data type 7 carry a combobox that
	 * lists rows of the named query scheme, shows "name" and submits "code". Conditions marked
	 * advanced go into the advanced part of the form.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// 项目
		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("project");
		condition.setLabel("项目");
		// Project and building are the two conditions that queryDataList applies to the base room
		// list, not only to the details.
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);

		conditionList.add(condition);
		// 楼座
		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		// Multi-select values reach queryDataList as one comma-separated string, which it splits
		// into a quoted IN list.
		condition.setMulti(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BuildingValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		// 排号分组
		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		// The batch filter only narrows the queued-customer subqueries in queryDataList; it never
		// removes rooms from the grid.
		condition.setProperty("batchNumber");
		condition.setLabel("排号分组");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		condition.setMulti(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BatchNumberQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);


		// 销售状态
		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("roomStatus");
		condition.setLabel("销售状态");
		condition.setDataType((short) 3);
		// Selected status values pass through toNumberList, so each one must parse as a number.
		condition.setEnumProperty("RoomStatus");
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		condition.setAdvancedConditio(true);

		conditionList.add(condition);

		// 业态
		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("propertyType");
		condition.setLabel("业态");
		condition.setDataType((short) 7);
		condition.setMulti(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("PropertyTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// Room model (户型) filter, applied only to the detailed room query.
		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("roomModel");
		condition.setLabel("户型");
		condition.setDataType((short) 7);
		condition.setMulti(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("RoomModelValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 绑定情况
		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("bindStatus");
		condition.setLabel("绑定状态");
		condition.setDataType((short) 3);
		// In queryDataList a selection of exactly "1" is widened to "1,-1"; any other selection is
		// used as given.
		condition.setEnumProperty("RoomBindStatus");
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		// One condition covers two inputs, areaGT and areaLT, whose values are applied as
		// inclusive lower and upper bounds on r.fbuildArea.
		condition.setProperty("areaGT,areaLT");
		condition
				.setLabel("面积m&sup2;");
		// Raw HTML is supplied instead of a data type, so the two input names themselves become
		// the parameter keys.
		condition.setComp("<input type='text' name='areaGT' onfocus='setImeMode(\"Float\")' onkeypress='return checkString(\"Float\")'>"
				+ "<span style='margin:0 6px;'>到&emsp;</span>"
				+ "<input type='text' name='areaLT' onfocus='setImeMode(\"Float\")' onkeypress='return checkString(\"Float\")'>");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 朝向
		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("orientation");
		condition.setLabel("朝向");
		condition.setDataType((short) 7);
		condition.setMulti(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("OrientationValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 景观
		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("sight");
		condition.setLabel("景观");
		condition.setDataType((short) 7);
		condition.setMulti(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SightValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 装修标准
		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("fitmentStandard");
		condition.setLabel("装修标准");
		condition.setDataType((short) 7);
		condition.setMulti(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("FitmentStandardValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 尺寸
		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("size");
		condition.setLabel("宽度");
		condition
				.setComp("<input type='text' name='width' value='90' onfocus='setImeMode(\"Integer\")' onkeypress='return checkString(\"Integer\")'>"
						+ "<span style='margin:0 6px;'>高度</span>"
						+ "<input type='text' name='height' onfocus='setImeMode(\"Integer\")' onkeypress='return checkString(\"Integer\")'>");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		//最高层数与字号
		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("size");
		condition.setLabel("最高层数");
		condition
				.setComp("<input type='number' name='maxLayer' min='1' max='100' onfocus='setImeMode(\"Integer\")' onkeypress='return checkString(\"Integer\")'>"
						+ "<span style='margin:0 6px;'>字号</span>"
						+ "<input type='number' min='12' max='36' name='fontSize' onfocus='setImeMode(\"Integer\")' onkeypress='return checkString(\"Integer\")'>");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		//显示排列
		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("colNumber");
		condition.setLabel("显示排列");
		condition
				.setComp("<label><input type='radio' value='1' name='colNumber' checked>单列</label>"
						+ "<label><input type='radio' value='2' name='colNumber'>双列</label>");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		//显示内容
		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(388);
		condition.setProperty("viewCol");
		condition.setLabel("显示内容");
		// The option values match column aliases of the detailed query in queryDataList (code,
		// buildArea, innerArea, roomModelName, price, amount, attaRoom). House number, building
		// area and total price are preselected.
		condition.setComp("<select class='sel' name='viewCol' multiple='true'>"
				+ "<option value='code' selected>房号</option>"
				+ "<option value='buildArea' selected>建筑面积</option>"
				+ "<option value='innerArea'>套内面积</option>"
				+ "<option value='roomModelName'>户型</option>"
				+ "<option value='price'>单价</option>"
				+ "<option value='amount' selected>房屋总价</option>"
				+ "<option value='attaRoom'>附属房屋</option>" + "</select>");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		//刷新时间
		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("freshDelay");
		condition.setLabel("刷新时间");
		// Option values are seconds, as the labels show; 300 is five minutes.
		condition.setComp("<select class='sel' name='freshDelay'>"
				+ "<option value='15'>15秒</option>"
				+ "<option value='20'>20秒</option>"
				+ "<option value='30'>30秒</option>"
				+ "<option value='45'>45秒</option>"
				+ "<option value='60'>1分钟</option>"
				+ "<option value='120'>2分钟</option>"
				+ "<option value='300'>5分钟</option>" + "</select>");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 最底一行展示
		condition = new ReportCondition();
		// Zero label width and an empty label put the checkbox on a row of its own.
		condition.setLabelWidth(0);
		condition.setProperty("viewScroll");
		condition.setLabel("");
		condition.setComp("<label><input type='checkbox' name='viewScroll'>显示滚动消息</label>");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Builds the column titles whose names match the aliases returned by queryDataList. Hidden
	 * columns carry oids. Width 0 is used for the status, layer, unit and price-type fields. For
	 * an Excel export, customer columns are appended by getExportToExcelTitle.
	 */
	public List<ReportQueryTitle> getTableTitle() {

		ReportQueryTitle tt;
		List<ReportQueryTitle> tts = new ArrayList<>();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("oid");
		tt.setName("oid");
		tt.setHidden(true);
		tts.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("roomStatus");
		tt.setWidth(0);
		MProperty p = new MProperty();
		MDataType mDataType = new MDataType();
		try {
			// Attaches the RoomStatus enumeration to the column's data type. If the lookup throws,
			// the stack trace is printed and the column keeps a data type with no enumeration.
			mDataType.setMEnumerationType(getMEnumerationTypeByCode("RoomStatus"));
		} catch (BfpException e) {
			e.printStackTrace();
		} 
		p.setMDataType(mDataType);
		tt.setMProperty(p);
		tts.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("楼座oid");
		tt.setName("building");
		tt.setHidden(true);
		tts.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业态oid");
		tt.setName("propertyType");
		tt.setWidth(0);
		tts.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(100);
		tts.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		// "properTypeName" must stay spelled as the alias in queryDataList's select, or the column
		// stays empty.
		tt.setName("properTypeName");
		tt.setWidth(100);
		tts.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("楼座");
		tt.setName("buildingName");
		tt.setWidth(80);
		tts.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("楼层编码");
		tt.setName("layerCode");
		tt.setWidth(80);
		tts.add(tt);


		tt = new ReportQueryTitle();
		tt.setDisplay("单元");
		tt.setName("unitNo");
		// The expression appends the unit suffix to the number, for example 2 becomes "2单元"; the
		// layer column below does the same with "层".
		tt.setExpression("unitNo + '单元'");
		tt.setWidth(0);
		tts.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("楼层");
		tt.setName("layerNo");
		tt.setExpression("layerNo + '层'");
		tt.setWidth(0);
		tts.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("平层序号");
		tt.setName("levelNo");
		tt.setWidth(0);
		tts.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("code");
		tt.setWidth(80);
		tts.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("rowNum");
		tt.setName("rowNum");
		tt.setWidth(0);
		tts.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("户型oid");
		tt.setName("roomModel");
		tt.setHidden(true);
		tts.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("户型");
		tt.setName("roomModelName");
		tt.setWidth(0);
		tts.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("绑定状态");
		tt.setName("bindStatus");
		tt.setHidden(true);
		tts.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("buildArea");
		tt.setWidth(80);
		tts.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("innerArea");
		tt.setWidth(0);
		tts.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("朝向oid");
		tt.setName("orientation");
		tt.setHidden(true);
		tts.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("景观oid");
		tt.setName("sight");
		tt.setHidden(true);
		tts.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("装修标准oid");
		tt.setName("fitmentStandard");
		tt.setHidden(true);
		tts.add(tt);

	
		tt = new ReportQueryTitle();
		tt.setDisplay("总价");
		tt.setName("amount");
		tt.setWidth(0);
		tts.add(tt);
		
		// Only the Excel export gets the per-customer columns.
		if ("exportToExcel".equals(getParameter("operation"))) {
			return getExportToExcelTitle(tts);
		} else {
			return tts;
		}
	}

	/**
	 * 根据排号客户的最大数量，动态添加列头
	 * @param tts
	 * @return
	 */
	public List getExportToExcelTitle(List<ReportQueryTitle> tts){
		// Reads the same stored filter set as getSaleTable, keyed by the property parameter, so
		// both see the values last submitted for that report.
		String property = getParameter("property") == null ? ""
				: getParameter("property");
		List<ReportQueryData> queryDataList = (List<ReportQueryData>) getBfpActivityContext()
				.get("queryDataList_" + property);
		Map<String, String> conds = toParameterMap(queryDataList);
		String project = conds.get("project");
		String building = conds.get("building");

		// Here the project filter applies to the queue table's own project column, rn.fproject,
		// not to the room.
		String projectCond1 = StringUtils.isEmpty(project) ? "" : " and rn.fproject='" + escapeSql(project) + "' ";
		String buildingCond1 = StringUtils.isEmpty(building) ? "" : " and r1.fbuilding in (" + "'"
				+ escapeSql(building).replace(",", "','") + "'" + ") ";
		String whereAll1 = "where 1=1 " + projectCond1 ;

		// The inner query lists each distinct room and customer pair, the middle one counts
		// customers per room, and the outer one takes the maximum. For example, a room queued by
		// customers X, X and Y gives pairs (X) and (Y), so a count of 2; if that is the highest,
		// titles 客户1/cus1 and 客户2/cus2 are added.
		String sql = " select max(maxLen.num) numL from (  select dd.roomOid,COUNT(dd.customer) num from (  select "
			+" rz.fRoomId roomOid,rn.fcustomer customer " 
			+" from TRowNumberRoomRel rz  " 
			+" left join TRowNumber rn on rz.fRowNumberOid=rn.fOid  " 
			+ whereAll1
			+" group by rz.fRoomId ,rn.fcustomer "
			+" ) dd group by dd.roomOid "
			+" ) maxLen ";
		try {
			List list = findBySQLMap(sql);
			if (CollectionUtils.isNotEmpty(list)) {
				Map map = (Map) list.get(0);
				// A null maximum, as when no queue rows match, adds no customer columns but is
				// still stored under "numL".
				Integer numL = (Integer) map.get("numL");
				for (int i = 0; numL != null && i < numL; i++) {
					ReportQueryTitle tt = new ReportQueryTitle();
					tt.setDisplay("客户"+(i+1));
					tt.setName("cus"+(i+1));
					tt.setWidth(80);
					tts.add(tt);
				}
				getBfpActivityContext().put("numL", numL);
				return tts;
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		return tts;
	}

	/**
	 * Returns the base room list for every room of the selected project and buildings, each merged
	 * with its detail row. Rooms excluded by the remaining filters carry "hidden" = true. Sets the
	 * pager's total from the count query. Returns null when the count is zero.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		Page page = getPager();
		Map<String, String> conds = toParameterMap(queryDataList);
		String project = conds.get("project");
		String building = conds.get("building");
		String roomStatus = conds.get("roomStatus");
		String propertyType = conds.get("propertyType");
		String roomModel = conds.get("roomModel");
		String bindStatus = conds.get("bindStatus");

		String areaGT = conds.get("areaGT");
		String areaLT = conds.get("areaLT");
		String orientation = conds.get("orientation");
		String sight = conds.get("sight");
		String fitmentStandard = conds.get("fitmentStandard");

		// 项目
		String projectCond = StringUtils.isEmpty(project) ? ""
				: " and r.fproject='" + escapeSql(project) + "' ";
		// 楼座
		String buildingCond = StringUtils.isEmpty(building) ? ""
				: " and r.fbuilding in (" + "'"
						+ escapeSql(building).replace(",", "','") + "'" + ") ";
		// 销售状态
		String roomStatusCond = StringUtils.isEmpty(roomStatus) ? ""
				: " and r.froomStatus in(" + toNumberList(roomStatus) + ") ";
		// 业态
		String propertyTypeCond = StringUtils.isEmpty(propertyType) ? ""
				: " and r.fpropertyType in (" + "'"
						+ escapeSql(propertyType).replace(",", "','") + "'" + ") ";
		// Room model uses the same quoted IN-list form as building and property type.
		String roomModelCond = StringUtils.isEmpty(roomModel) ? ""
				: " and r.froomModel in (" + "'"
						+ escapeSql(roomModel).replace(",", "','") + "'" + ") ";
		// 绑定状态
		if ("1".equals(bindStatus)) {
			// 等于已绑定的时候添加免确房 froom.fbindStatus=-1
			bindStatus = "1,-1";
		}
		// Numeric filters go through toNumberList and text filters through escapeSql. A
		// non-numeric status or area value therefore throws NumberFormatException instead of
		// reaching the SQL.
		String bindStatusCond = StringUtils.isEmpty(bindStatus) ? "" : " and r.fbindStatus in("
				+ toNumberList(bindStatus) + ") ";

		String areaGTCond = StringUtils.isEmpty(areaGT) ? ""
				: " and r.fbuildArea >=" + toNumberList(areaGT) + " ";
		String areaLTCond = StringUtils.isEmpty(areaLT) ? ""
				: " and r.fbuildArea <=" + toNumberList(areaLT) + " ";
		String orientationCond = StringUtils.isEmpty(orientation) ? ""
				: " and r.forientation in (" + "'"
						+ escapeSql(orientation).replaceAll(",", "','") + "'" + ") ";
		String sightCond = StringUtils.isEmpty(sight) ? ""
				: " and r.fsight in (" + "'" + escapeSql(sight).replaceAll(",", "','")
						+ "'" + ") ";
		String fitmentStandardCond = StringUtils.isEmpty(fitmentStandard) ? ""
				: " and r.ffitmentStandard in ('"
						+ escapeSql(fitmentStandard).replaceAll(",", "','") + "') ";
		// 销售状态
		String rst = "r.froomStatus";

		// The base list selects only position fields and filters only by project and building.
		// Rooms rejected by the other filters therefore stay in the grid and are flagged hidden
		// during the merge.
		String selectAll = "select r.foid oid,b.foid building,b.fname buildingName,b.fcode buildingCode,r.funitNo unitNo,r.flayerNo layerNo,r.flevelNo levelNo ";
		String whereAll = "where 1=1 " + projectCond
				+ buildingCond;

		// The r1 conditions repeat the project and building filters for the queue subqueries,
		// which join TROOM under the alias r1.
		String projectCond1 = StringUtils.isEmpty(project) ? "" : " and r1.fproject='" + escapeSql(project) + "' ";
		String buildingCond1 = StringUtils.isEmpty(building) ? "" : " and r1.fbuilding in (" + "'"
				+ escapeSql(building).replace(",", "','") + "'" + ") ";
		String whereAll1 = "where 1=1 " + projectCond1
				+ buildingCond1;

		//排号分组的搜索
		String batchNumber = conds.get("batchNumber");
		String batchNumberCond =  StringUtils.isEmpty(batchNumber) ? "" : " and bat.foid in ('"+escapeSql(batchNumber).replaceAll(",","','")+"')";
		whereAll1+=batchNumberCond;

		//排号客户数量的检索
		String selectRow = " select convert(varchar,count(rz.fRoomId)) from TRowNumberRoomRel rz"
				+" left join TRowNumber rn on rz.fRowNumberOid=rn.fOid" 
				+" left join TBATCHNUMBER bat on bat.foid=rn.FBATCHNUMBER " 
				+" left join TROOM r1 on rz.fRoomId=r1.fOid " 
				+ whereAll1 
				+ " and rn.fStatus in (2,3,8)  ";

		//排号客户的关联检索
		String selectOppor = " select cus.fName name,cus.FOFFICETEL offTell,oppor.fOid oid,r1.fOid roomOid from TRowNumberRoomRel rz "
		+" left join TRowNumber rn on rz.fRowNumberOid=rn.fOid" 
		+" left join TBATCHNUMBER bat on bat.foid=rn.FBATCHNUMBER " 
		+" left join TSALEOPPORUNITY oppor on oppor.fOid=rn.fcustomer " 
		+" left join TCUSTOMER cus on cus.fOid=oppor.FCUSTOMER " 
		+" left join TROOM r1 on rz.fRoomId=r1.fOid " + whereAll1 
		+ " and rn.fStatus in (2,3,8) ";
		
		// Price and amount each add the side value to the base value; for example, famount
		// 1,000,000 and froomSideAmount 20,000 give an amount of 1,020,000. Each stuff(... FOR XML
		// PATH('')) joins the values of all lines with status 3 into one string with no separator,
		// so lock remarks "A" and "B" become "AB".
		String select = "select r.foid oid,"
				+ rst
				+ " roomStatus,proType.fname  properTypeName,r.fcode code,rowNum=("+selectRow+" and r1.fOid=r.fOid),"
				+ "(r.famount+r.froomSideAmount) amount,"
				+ "(r.FBUILDPRICE+r.fbuildSidePrice) price,"
				+ "p.foid project,p.fname projectName,b.foid building,b.fname buildingName,b.fcode buildingCode,b.fpropertyType propertyType,"
				+ "r.funitCode unitCode,r.funitNo unitNo,r.flayerCode layerCode,r.flayerNo layerNo,r.flevelNo levelNo,rm.foid roomModel,rm.fname roomModelName,r.fbindStatus bindStatus,r.fspecialOffer specialOffer,"
				+ "r.fbuildArea buildArea,r.finnerArea innerArea,r.forientation orientation,r.fsight sight,r.ffitmentStandard fitmentStandard,"
				+ "stuff((select isNull(rl.fremark,'') from TRoomLockLine rl where rl.fparent=r.foid and rl.fstatus=3 FOR XML PATH('')), 1, 0, '') lockRemark,"
				+ "stuff((select isNull(rm.fcode,'') from TATTACHINGROOMLINE rl LEFT JOIN TROOM rm ON rm.fOid=rl.FATTACHINGROOM where rl.fparent=r.foid and rl.fstatus=3 FOR XML PATH('')), 1, 0, '') attaRoom,"
				+ "stuff((select isNull(rl.flockType,'') from TRoomLockLine rl where rl.fparent=r.foid and rl.fstatus=3 FOR XML PATH('')), 1, 0, '') lockType ";

		String from = "from TRoom r "
				+ "left join TProject p on p.foid=r.fproject "
				+ "left join TBuilding b on b.fOid=r.fBuilding "
				+ "left join TRoomModel rm on rm.foid=r.froomModel "
				+ "left join tPropertyType proType on proType.foid=r.fpropertyType ";

			// These joins add no selected columns and match at most one row per room, even when
			// several matching subscriptions or choices exist.
			from += "LEFT JOIN (select distinct froom from TSUBSCRIBEV where fstatus in (2,3)) s on s.froom=r.foid "
		+ "LEFT JOIN (select distinct froom from TCENTRALIZEDCHOOSEHOUSE where fstatus in (2,3)) c on c.froom=r.foid ";
		
		// The sort columns are passed to findBySQL as a separate argument and use the select
		// aliases, not table columns.
		String orderby = "buildingCode,unitNo,layerNo,levelNo"; // 排序
		String where = "where 1=1 " + projectCond + buildingCond
				+ roomStatusCond + propertyTypeCond + roomModelCond
				+ bindStatusCond + areaGTCond + areaLTCond + orientationCond
				+ sightCond + fitmentStandardCond;

		int count = 0;
		List paramList = new ArrayList();
		// The count uses only the project and building filters, so it matches the number of base
		// rows, hidden ones included.
		paramList.add(new ServiceParam("select count(*) " + from + whereAll,String.class));
		List l = (List) InvokeCtrlService("findBySQL", paramList);
		if (l != null && !l.isEmpty()) {
			// findBySQL rows come back as lists here, so the count is the first cell of the first
			// row.
			count = NumberUtils.getInt(((List) l.get(0)).get(0));
		}

		List list = null;
		if (count > 0) {
			paramList = new ArrayList();
			paramList.add(new ServiceParam(selectAll + from + whereAll, String.class));
			paramList.add(new ServiceParam(orderby, String.class));
			paramList.add(new ServiceParam(page.getPageSize(), int.class));
			paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
			// Both paged queries use the same page size, page number and order, so they cover the
			// same slice of rooms.
			list = (List) InvokeCtrlService("findBySQL", paramList);

			paramList = new ArrayList();
			paramList.add(new ServiceParam(select + from + where, String.class));
			paramList.add(new ServiceParam(orderby, String.class));
			paramList.add(new ServiceParam(page.getPageSize(), int.class));
			paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
			List rs = (List) InvokeCtrlService("findBySQL", paramList);
			
			//排号信息
			List oppors = findBySQLMap(selectOppor);
			
			// For each base room, the detail rows are scanned for the same oid. The k loop only
			// checks that the room has at least one queued customer. fetch then collects all of
			// that room's customers into "oppors", and the first break ends the k loop after that
			// single collection.
			for (int i = 0; i < list.size(); i++) {
				Map room = (Map) list.get(i);
				Map r = null;
				for (int j = 0; j < rs.size(); j++) {
					Map m = (Map) rs.get(j);

					// Detail rows must carry a non-null oid, because equals is called on it.
					if (m.get("oid").equals(room.get("oid"))) {
						r = m;
						
						//匹配排号客户信息
						if (CollectionUtils.isNotEmpty(oppors)) {
							for (int k = 0; k < oppors.size(); k++) {
								Map mk = (Map) oppors.get(k);
								if (m.get("oid").equals(mk.get("roomOid"))) {
									List ros = CollectionUtils.fetch(oppors, "'" + m.get("oid") + "'.equals(roomOid)");
									ros = CollectionUtils.isEmpty(ros)?new ArrayList():ros;
									m.put("oppors", ros);
									
									if ("exportToExcel".equals(getParameter("operation"))) {
										if (CollectionUtils.isNotEmpty(ros)) {
											for (int n = 0; n < ros.size(); n++) {
												Map mMap = (Map) ros.get(n);
												String offTell = StringUtils.isEmpty(((String) mMap.get("offTell")))?"":(String) mMap.get("offTell");
												String name = StringUtils.isEmpty(((String) mMap.get("name")))?"":(String) mMap.get("name");
												// Export cells are filled as "name:phone", with a
												// missing part written as empty; a name N with no
												// phone gives "N:". The cells are numbered cus1,
												// cus2 and so on in query order.
												room.put("cus"+(n+1), name+":"+offTell);
											}
										}
									}
									break;
								}
							}
						}
						break;
					}
				}
				
				// putAll copies the detail fields over the base ones with the same keys. The cus
				// cells written above stay, since the detail row has no such keys.
				if (r == null) {
					room.put("hidden", true);
				} else {
					room.putAll(r);
				}
			}
		}
		// The total is set even when nothing matched, so the pager reflects zero rows.
		page.setTotalNumber(count);
		page.autoCalculate();
		return list;

	}

	/**
	 * Groups the rows from queryDataList by building, in order of first appearance. For each new
	 * building it loads layer and unit labels from all of that building's rooms. It tracks the
	 * highest unit, layer and per-unit level, drops buildings without a visible room, then prints
	 * the map as JSON and also returns it.
	 */
	public Map getSaleTable() throws BfpException {
		String property = getParameter("property") == null ? ""
				: getParameter("property");
		List<ReportQueryData> conditions = (List<ReportQueryData>) getBfpActivityContext()
				.get("queryDataList_" + property);
		List dataList = queryDataList(conditions);
		Map data = new LinkedHashMap();
		List buildings = new ArrayList();

		for (int i = 0; dataList != null && i < dataList.size(); i++) {
			Map row = (Map) dataList.get(i);
			String oid = (String) row.get("building");
			// Each row looks up its building by a linear search over the buildings gathered so
			// far.
			Map building = (Map) CollectionUtils.fetchFirst(buildings,
					"'" + oid + "'.equals(oid)");
			if (building == null) {
				building = new LinkedHashMap();
				building.put("oid", oid);
				building.put("name", row.get("buildingName"));
				Map rooms = new LinkedHashMap();
				building.put("rooms", rooms);
				building.put("roomLists", new ArrayList());
				buildings.add(building);
				// Layer labels come from every room of the building, regardless of the other
				// filters. They are distinct (code, number) pairs sorted by number.
				List layerNames = findBySQLMap("select flayerCOde layerCode,flayerNo layerNo from TROOM "
								+ " where fbuilding='"
								+ building.get("oid")
								+ "' GROUP BY flayerCOde,flayerNo ORDER BY flayerNo asc");
				if (layerNames.size() > 0) {
					Map item = (Map) layerNames.get(0);
					int minLayerNo = NumberUtils.getInt(item.get("layerNo"));
					// Layers below the lowest existing one are prepended with empty codes. A
					// lowest layer of 3 adds 2 and then 1 at the front; a lowest layer of 1 or
					// less adds nothing.
					for (int m = minLayerNo - 1; m >= 1; m--) {
						Map c = new HashMap();
						c.put("layerCode", "");
						c.put("layerNo", m);
						layerNames.add(0, c);
					}
					item = (Map) layerNames.get(0);
					minLayerNo = NumberUtils.getInt(item.get("layerNo"));
					item = (Map) layerNames.get(layerNames.size() - 1);
					int maxLayerNo = NumberUtils.getInt(item.get("layerNo"));
					int layerCount = maxLayerNo - minLayerNo + 1;
					// Gaps are then filled at index m minus the lowest layer. Layers 1, 2, 5 give
					// a count of 5 against 3 entries, so 3 is inserted at index 2 and 4 at index
					// 3, giving 1 to 5.
					if (layerCount != layerNames.size()) {
						for (int m = minLayerNo; m <= maxLayerNo; m++) {
							Map c = (Map) CollectionUtils.fetchFirst(layerNames,
									"layerNo==" + m);
							if (c == null) {
								c = new HashMap();
								c.put("layerCode", "");
								c.put("layerNo", m);
								layerNames.add(m - minLayerNo, c);
							}
						}
					}
				}
				building.put("layerNames", layerNames);
				// Unit labels are gathered the same way, but only units below the lowest are
				// added; gaps between units are left as they are.
				List unitNames = findBySQLMap("select funitCode unitCode,funitNo unitNo from TROOM "
								+ " where fbuilding='"
								+ building.get("oid")
								+ "' GROUP BY funitCode,funitNo ORDER BY funitNo asc");
				building.put("unitNames", unitNames);
				if (unitNames.size() > 0) {
					Map item = (Map) unitNames.get(0);
					int minUnitNo = NumberUtils.getInt(item.get("unitNo"));
					// As with layers, units below the lowest existing one are prepended down to 1;
					// for a lowest unit of 3, units 2 and 1 are added.
					for (int m = minUnitNo - 1; m >= 1; m--) {
						Map c = new HashMap();
						c.put("unitCode", "");
						c.put("unitNo", m);
						unitNames.add(0, c);
					}
				}
			}
			Map rooms = (Map) building.get("rooms");
			List roomLists = (List) building.get("roomLists");

			int unitNo = NumberUtils.getInt(row.get("unitNo")); // 该楼座所有单元号中最大值
			int maxUnitNo = NumberUtils.getInt(building.get("unit"));
			// "unit" and "layer" keep the highest numbers seen over all rows of the building.
			// "<unitNo>_level" keeps the highest level per unit; rows of unit 2 with levels 1, 3,
			// 2 leave "2_level" at 3.
			maxUnitNo = maxUnitNo < unitNo ? unitNo : maxUnitNo;
			building.put("unit", maxUnitNo);
			int layerNo = NumberUtils.getInt(row.get("layerNo"));// 该楼座所有楼层号中最大值
			int maxLayerNo = NumberUtils.getInt(building.get("layer"));
			maxLayerNo = maxLayerNo < layerNo ? layerNo : maxLayerNo;
			building.put("layer", maxLayerNo);
			int levelNo = NumberUtils.getInt(row.get("levelNo"));// 该单元每个楼层平层中最大值
			int maxLevelNo = NumberUtils.getInt(building.get(unitNo + "_level"));
			maxLevelNo = maxLevelNo < levelNo ? levelNo : maxLevelNo;
			building.put(unitNo + "_level", maxLevelNo);
			// A later row with the same unit, layer and level key replaces the earlier one in
			// "rooms". "roomLists" keeps every row, hidden ones included.
			rooms.put(unitNo + "_" + layerNo + "_" + levelNo, row);//把单元，楼层，平层号相等的数据放在一起
			roomLists.add(row);
		}

		/*
		 * 去除hidden或者没数据的楼座
		 */
		if (buildings != null) {
			Iterator it = buildings.iterator();
			while (it.hasNext()) {
				Map building = (Map) it.next();
				List roomLists = (List) building.get("roomLists");
				if (roomLists != null && !roomLists.isEmpty()) {
					// A building stays when at least one of its rows has "hidden" false or absent;
					// otherwise, or when it has no rows, it is removed.
					List rs = CollectionUtils.fetch(roomLists,"hidden==false||hidden==null");
					if(rs != null && !rs.isEmpty()){
						continue;
					}
				}
				it.remove();
			}
		}

		data.put("buildings", buildings);
		data.put("setting", getSetting());
		try {
			HttpServletResponse rep = getResponse();
			// The JSON is written with the GBK charset declared. A write failure only prints the
			// trace, and the map is still returned.
			rep.setContentType("text/json;charset=gbk");
			rep.getWriter().println(Jacksons.toJson(data));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Builds the board settings. Colour bands come from the global sale parameters (called without
	 * arguments), and the direct-contract and net-sign flags from the current company's
	 * parameters. The result is stored in the activity context under "permission_company_" plus
	 * the company oid.
	 */
	private Map getSetting() throws BfpException {
		CompanyVO company = getCompany();
		getParameter("type");
		String multiple = getParameter("multiple");
		Map map = (Map) getBfpActivityContext().get("permission_company_" + company.getOid());
		map = null;
		if (map == null) {
			map = new LinkedHashMap();
			ProjectSaleParameterVO gp = (ProjectSaleParameterVO) InvokeCtrlService("findSaleParameter", null);
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(getCompany(), CompanyVO.class));
			ProjectSaleParameterVO compParam = (ProjectSaleParameterVO) InvokeCtrlService("findSaleParameter",paramList);

			Map menus = new LinkedHashMap();
			List colors = new ArrayList();
			if (StringUtils.isNotEmpty(gp.getRowNumberThemColor())) {
				// rowNumberThemColor holds a JSON object whose keys are split on "^"; its values
				// are cast to String. A key "3^5" gives the label ">=3套" with the key and colour
				// kept as they are.
				Map m = Jacksons.toMap(gp.getRowNumberThemColor());
				Iterator it = m.keySet().iterator();
				while (it.hasNext()) {
					String key = (String) it.next();
					String value = (String) m.get(key);
					Map c = new LinkedHashMap();
					c.put("key", key);
					c.put("value", value);
					String[] dd = key.split("\\^");
					c.put("text", ">=" + dd[0] + "套");
					colors.add(c);
				}
			}
			// Only the exact parameter value "true" turns on multiple mode.
			map.put("multiple", "true".equals(multiple));
			map.put("colors", colors);
			map.put("menus", menus);
			map.put("enableDirect", compParam.isEnableDirectContract());
			map.put("enableNet", compParam.isEnableNetSign());
			getBfpActivityContext().put("permission_company_" + company.getOid(), map);
		}
		return map;
	}

	/**
	 * Narrows the combobox rows for project, building and room model. The narrowing is written
	 * into the query scheme's customWhere before the base class loads the data.
	 */
	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme)
			throws BfpException {
		String type = getParameter("type");
		String projectWhere = "";
		String buildingWhere = "";
		// For this type, both clauses start as always-false. With no choose-house setting valid at
		// the current time, the project and building lists therefore come back empty.
		if ("jzxfsz".equals(type)) { // 选房时只显示选房规则设置有效的项目下的楼座
			projectWhere = " and 1<>1 ";
			buildingWhere = " and 1<>1 ";
			String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(new Date());
			// The current time is formatted as "yyyy-MM-dd HH:mm:ss" and compared as text: a start
			// equal to now counts as valid, an end equal to now does not.
			List lists = findBySQL("select fproject,fbuilding from TCHOOSEHOUSESETTING where FVALID=1 and FSTARTDATE<='"
					+ currentTime
					+ "' and FENDDATE>'"
					+ currentTime
					+ "'");
			if (lists != null && lists.size() > 0) {
				String projectOids = "";
				String buildingOids = "";
				for (Iterator it = lists.iterator(); it.hasNext();) {
					List item = (List) it.next();
					projectOids += item.get(0) + ",";
					buildingOids += item.get(1) + ",";
				}
				// The oids are joined with a trailing comma that is cut off before quoting;
				// settings (P1, B1) and (P2, B2) give " and ProjectVO.oid in ('P1','P2')".
				projectWhere = " and ProjectVO.oid in ('"
						+ projectOids.substring(0, projectOids.length() - 1)
								.replaceAll(",", "','") + "')";
				buildingWhere = " and BuildingVO.oid in ('"
						+ buildingOids.substring(0,
								buildingOids.length() - 1).replaceAll(",",
								"','") + "')";
			}
		}
		if ("project".equals(property)) { // 项目
			// Projects are further limited to those with a building of status 3. This clause is
			// added after any choose-house restriction, and nothing is added when no such building
			// exists.
			List lists = findBySQLMap("select fproject project from TBuilding where fstatus=3");
			String oids = CollectionUtils.toString(lists, "project");
			if (!StringUtils.isEmpty(oids)) {
				projectWhere += " and ProjectVO.oid in ('"
						+ oids.replaceAll(",", "','") + "')";
			}
			mQueryScheme.setValue("noCompany", true);
			mQueryScheme.setValue("customWhere", projectWhere);
		} else if ("building".equals(property)) { // 楼座
			mQueryScheme.setValue("noCompany", true);
			// The building restriction for choose-house applies only when a project parameter is
			// given.
			if (getParameter("project") != null) {
				mQueryScheme.setValue("customWhere",
						" and BuildingVO.project.oid='"
								+ escapeSql(getParameter("project")) + "' "
								+ buildingWhere);
			} else {
				mQueryScheme.setValue("customWhere", " or 1=1 ");
			}
		} else if ("roomModel".equals(property)) { // 户型
			mQueryScheme.setValue("customWhere",
					" and RoomModelVO.project.oid='"
							+ escapeSql(getParameter("project")) + "' ");
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal: a'b becomes
	 * a''b. Null stays null.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Splits on commas, trims each part and rewrites it as a plain decimal: " 1, -1" gives "1,-1"
	 * and "1e2" gives "100". An empty or non-numeric part, as in "1,,2", throws
	 * NumberFormatException.
	 */
	private static String toNumberList(String values) {
		StringBuilder sb = new StringBuilder();
		for (String part : values.split(",")) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(new BigDecimal(part.trim()).toPlainString());
		}
		return sb.toString();
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		// The component parameter is read before the base call.
		String component = getParameter("component");
		super.setQeruySchemeParam();
		// For the project component, the project's company is looked up by HQL on first use and
		// then reused from the activity context under "company_" plus the project oid. Only a
		// found company is cached and set as the current company.
		if ("project".equals(component)) { // 如果是项目组件时
			String project = getParameter("project");
			if(!StringUtils.isEmpty(project)){
				CompanyVO c = (CompanyVO) getBfpActivityContext().get("company_" + project);
				if (c == null) {
					String hql = "select c from ProjectVO p left join p.company c where p.oid=? ";
					List rs = findByHQL(hql,new Object[] { project });
					c = ((rs == null || rs.isEmpty()) ? null : (CompanyVO) rs.get(0));
				}
				if (c != null) {
					setCompany(c);
					getBfpActivityContext().put("company_" + project, c);
				}
			}
		}
	}

	/**
	 * The customer columns of an export come from getTableTitle and queryDataList, which both
	 * check whether the operation parameter is "exportToExcel".
	 */
	@Override
	public void exportToExcel() throws BfpException {
		super.exportToExcel();
	}
}
