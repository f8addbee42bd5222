/*
 * Builds a rental floor-plan view of rooms for one project and its chosen buildings, plus the
 * actions behind its right-click menu. queryDataList runs a count, an unfiltered room query and a
 * filtered detail query, and merges them so that rooms outside the filters stay in place, marked
 * hidden. getSaleTable groups the merged rows by building into unit, layer and level grids, adds
 * getSetting's permitted menus and status colours, and writes everything as JSON. The filtered
 * rows are also kept in the activity context under ChooseHouseData, where printModel later reads
 * them for its spreadsheet export. lockRoom, unLockRoom, getRoomVoucherUrl and getDraftOfRoom are
 * single-room calls that return their result through addInitData under returnValue.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.evlaren.businessandpropertyman.constant.RentStatusCon;
import org.evlaren.businessandpropertyman.help.RentPropertyConfigUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.crm.sale.main.SaleTableMain;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.web.utils.Page;

/**
 * 
 * 租赁平图业务
 */
public class RentTableMain extends SaleTableMain {


	/**
	 * Right-click menu definitions keyed by menu id, built on first use by getMenus. Each value
	 * holds four comma-separated fields: activity code, operation with optional &-joined
	 * parameters, menu text, and window features.
	 */
	private Map<String, String> popmenu;

	/**
	 * Passes every action straight to the parent class; this override adds no behaviour of its
	 * own.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * Returns the largest int, so a page sized from this value never splits the room list across
	 * pages.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}

	/**
	 * Builds the filter panel. The property names set here are the keys that queryDataList reads
	 * back through toParameterMap: project, building, rentStatus, rentPropertyType, brandType,
	 * manageBrand, areaGT/areaLT and rentGT/rentLT. The remaining inputs (width, height, maxLayer,
	 * fontSize, colNumber, viewCol, freshDelay, viewScroll) are display settings, and
	 * queryDataList reads none of them.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;

		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		// The combo box is filled from the named query scheme; it shows the name column and
		// submits code. initComboboxDatas narrows the project and building lists further.
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		// Multi-select means building arrives as one comma-separated string, which queryDataList
		// turns into an SQL IN list.
		condition.setMulti(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BuildingValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("rentStatus");
		condition.setLabel("租赁状态");
		condition.setDataType((short) 3);
		// Choices come from the RentStatus enumeration; queryDataList parses each selected value
		// as a number.
		condition.setEnumProperty("RentStatus");
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("rentPropertyType");
		condition.setLabel("业态");
		condition.setDataType((short) 7);
		condition.setMulti(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("RentPropertyTypeQuery");
		variable.setDisplayProperty("allName");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("brandType");
		condition.setLabel("品牌分类");
		condition.setDataType((short) 7);
		condition.setMulti(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BrandTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setDataType((short) 2);
		condition.setProperty("manageBrand");
		condition.setLabel("经营品牌");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		// One condition carries two input names separated by a comma, because its raw HTML
		// component below renders both the lower and upper bound fields.
		condition.setProperty("areaGT,areaLT");
		condition.setLabel("面积m&sup2;");
		// The raw HTML replaces the generated input. The two field names must match the areaGT and
		// areaLT keys that queryDataList reads.
		condition.setComp("<input type='text' name='areaGT' onfocus='setImeMode(\"Float\")' onkeypress='return checkString(\"Float\")'>"
				+ "<span style='margin:0 6px;'>到&emsp;</span>"
				+ "<input type='text' name='areaLT' onfocus='setImeMode(\"Float\")' onkeypress='return checkString(\"Float\")'>");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("rentGT,rentLT");
		condition.setLabel("租金单价");
		condition.setComp("<input type='text' name='rentGT' onfocus='setImeMode(\"Float\")' onkeypress='return checkString(\"Float\")'>"
				+ "<span style='margin:0 6px;'>到&emsp;</span>"
				+ "<input type='text' name='rentLT' onfocus='setImeMode(\"Float\")' onkeypress='return checkString(\"Float\")'>");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		// Both this condition and the next reuse the property name size; what gets submitted are
		// the field names inside their HTML (width, height, maxLayer, fontSize).
		condition.setProperty("size");
		condition.setLabel("宽度");
		condition.setComp("<input type='text' name='width' onfocus='setImeMode(\"Integer\")' onkeypress='return checkString(\"Integer\")'>"
				+ "<span style='margin:0 6px;'>高度</span>"
				+ "<input type='text' name='height' onfocus='setImeMode(\"Integer\")' onkeypress='return checkString(\"Integer\")'>");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("size");
		condition.setLabel("最高层数");
		condition.setComp("<input type='number' name='maxLayer' min='1' max='100' onfocus='setImeMode(\"Integer\")' onkeypress='return checkString(\"Integer\")'>"
				+ "<span style='margin:0 6px;'>字号</span>"
				+ "<input type='number' min='12' max='36' name='fontSize' onfocus='setImeMode(\"Integer\")' onkeypress='return checkString(\"Integer\")'>");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("colNumber");
		condition.setLabel("每行楼栋");
		condition.setComp("<input type='number' name='colNumber' min='1' max='10' onfocus='setImeMode(\"Integer\")' onkeypress='return checkString(\"Integer\")'>列");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(388);
		condition.setProperty("viewCol");
		condition.setLabel("显示内容");
		// The option values are column aliases produced by queryDataList's detail select; only the
		// room number option starts selected.
		condition.setComp("<select class='sel' name='viewCol' multiple='true'>"
				+ "<option value='code' selected>房号</option>"
				+ "<option value='rentArea'>租赁面积</option>"
				+ "<option value='customer'>客户</option>"
				+ "<option value='manageBrand'>经营品牌</option>"
				+ "<option value='brandType'>品牌分类</option>"
				+ "<option value='rentPropertyType'>业态</option>"
				+ "<option value='price'>单价</option>"
				+ "<option value='rentAmount'>租金总价</option>"
				+ "</select>");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("freshDelay");
		condition.setLabel("刷新时间");
		// Refresh interval choices, in seconds.
		condition.setComp("<select class='sel' name='freshDelay'>"
				+ "<option value='15'>15秒</option>"
				+ "<option value='20'>20秒</option>"
				+ "<option value='30'>30秒</option>"
				+ "<option value='45'>45秒</option>"
				+ "<option value='60'>1分钟</option>"
				+ "<option value='120'>2分钟</option>"
				+ "<option value='300'>5分钟</option>"
				+ "</select>");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		// A zero label width and empty label let the checkbox's own label text stand alone.
		condition.setLabelWidth(0);
		condition.setProperty("viewScroll");
		condition.setLabel("");
		condition.setComp("<label><input type='checkbox' name='viewScroll'>显示滚动消息</label>");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Describes the result columns. oid, building and rentPropertyType are carried as hidden
	 * columns; the status column gets an enumeration type attached.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> tts = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("oid");
		tt.setName("oid");
		tt.setHidden(true);
		tts.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("RentStatus");
		tt.setWidth(60);
		// The status title gets a bare MProperty whose data type holds the RentStatus enumeration,
		// so the numeric status can be shown by its enumeration name.
		MProperty p = new MProperty();
		MDataType mDataType = new MDataType();
		try {
			// If the enumeration lookup throws, the stack trace is printed and the title keeps a
			// data type with no enumeration, instead of failing the whole title list.
			mDataType.setMEnumerationType(this.getMEnumerationTypeByCode("RentStatus"));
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
		tt.setDisplay("楼座");
		tt.setName("buildingName");
		tt.setWidth(80);
		tts.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("code");
		tt.setWidth(80);
		tts.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业态oid");
		tt.setName("rentPropertyType");
		tt.setHidden(true);
		tts.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("租赁面积");
		tt.setName("rentArea");
		tt.setWidth(80);
		tts.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("租赁总价");
		tt.setName("amount");
		tt.setWidth(80);
		tts.add(tt);
		
		return tts;
	}

	/**
	 * Returns every rentable room in the chosen project and buildings, each merged with its
	 * filtered detail row or flagged hidden=true. As side effects it sets the pager total and
	 * stores the filtered rows under ChooseHouseData.
	 */
	@SuppressWarnings({ "rawtypes" })
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {

		Page page = this.getPager();

		// Flattens the submitted conditions into a property-to-string map. Multi-select values
		// arrive comma-separated, for example building "b1,b2".
		Map<String, String> conds = toParameterMap(queryDataList);

		String project = conds.get("project");
		String building = conds.get("building");
		String rentStatus = conds.get("rentStatus");
		String rentPropertyType = conds.get("rentPropertyType");
		String brandType = conds.get("brandType");
		String manageBrand = conds.get("manageBrand");
		String areaGT = conds.get("areaGT");
		String areaLT = conds.get("areaLT");

		String rentGT = conds.get("rentGT");
		String rentLT = conds.get("rentLT");

		// escape quotes of values placed inside SQL string literals
		project = project == null ? null : project.replace("'", "''");
		building = building == null ? null : building.replace("'", "''");
		rentPropertyType = rentPropertyType == null ? null : rentPropertyType.replace("'", "''");
		brandType = brandType == null ? null : brandType.replace("'", "''");
		manageBrand = manageBrand == null ? null : manageBrand.replace("'", "''");

		// The project filter is appended unconditionally, so every query here is limited to one
		// project.
		String projectCond = new StringBuilder(" and r.fproject='").append(project).append("' ").toString();
		// Turns a comma list into a quoted IN list. For example, b1,b2 becomes in ('b1','b2').
		String buildingCond = StringUtils.isEmpty(building) ? "" : new StringBuilder(" and r.fbuilding in (").append("'").append(building.replace(",", "','")).append("'").append(") ").toString();
		// Status values are re-rendered by toNumberList, so only numeric text reaches the SQL. A
		// non-number throws NumberFormatException out of this method.
		String rentStatusCond = StringUtils.isEmpty(rentStatus) ? "" : new StringBuilder(" and r.frentStatus in(").append(toNumberList(rentStatus)).append(") ").toString();
		// Each bound is added only when given; the area range is inclusive on both ends.
		String areaGTCond = StringUtils.isEmpty(areaGT) ? "" : new StringBuilder(" and r.frentArea >=").append(toNumber(areaGT)).append(" ").toString();
		String areaLTCond = StringUtils.isEmpty(areaLT) ? "" : new StringBuilder(" and r.frentArea <=").append(toNumber(areaLT)).append(" ").toString();
		// Business type, brand type and brand are properties of signing records, not rooms. Each
		// filter therefore keeps rooms that appear in the house details of a signing with
		// fstatus=3, within the same chosen buildings.
		String rentPropertyTypeCond = StringUtils.isEmpty(rentPropertyType) ? "" : new StringBuilder(" and r.foid in(" +
				"  select DISTINCT mx.fhouseID from THOUSEDETAIL mx,trentsignning s,troom rm  where mx.fparent=s.foid " +
				"and rm.foid=mx.fhouseID  and s.fstatus=3 and rm.fbuilding IN (").append("'").append(building.replace(",", "','")).append("'").append(" ) ").append(" and s.frentPropertyType in (").append("'").append(rentPropertyType.replace(",", "','")).append("'").append(")) ").toString();
		String brandTypeCond = StringUtils.isEmpty(brandType) ? "" : new StringBuilder(" and r.foid in(" +
				"  select DISTINCT mx.fhouseID from THOUSEDETAIL mx,trentsignning s,troom rm  where mx.fparent=s.foid " +
				"and rm.foid=mx.fhouseID  and s.fstatus=3 and rm.fbuilding IN (").append("'").append(building.replace(",", "','")).append("'").append(" ) ").append(" and s.fbrandType in (").append("'").append(brandType.replace(",", "','")).append("'").append(")) ").toString();
		// The brand filter is a substring match: '%abc%' matches any brand containing abc.
		String manageBrandCond = StringUtils.isEmpty(manageBrand) ? "" : new StringBuilder(" and r.foid in(" +
				"  select DISTINCT mx.fhouseID from THOUSEDETAIL mx,trentsignning s,troom rm  where mx.fparent=s.foid " +
				"and rm.foid=mx.fhouseID  and s.fstatus=3 and rm.fbuilding IN (").append("'").append(building.replace(",", "','")).append("'").append(" ) and s.FmanageBrand like '%").append(manageBrand).append("%'").append(" )").toString();

		// Rent price bounds compare against the room's unit price, inclusive.
		String rentGTCond = StringUtils.isEmpty(rentGT) ? "" : new StringBuilder(" and r.funitPrice >=").append(toNumber(rentGT)).append(" ").toString();
		String rentLTCond = StringUtils.isEmpty(rentLT) ? "" : new StringBuilder(" and r.funitPrice <=").append(toNumber(rentLT)).append(" ").toString();

		this.getParameter("type");

		// Supplies a constant allPay column of 0 for every row.
		String allpay = " 0 as allPay , ";
		// The base select has no filters beyond project and building; it decides which room cells
		// exist in the grid.
		String selectAll = "select r.foid oid,b.foid building,b.fname buildingName,b.fcode buildingCode,r.funitNo unitNo,r.flayerNo layerNo,r.flevelNo levelNo ";
		
		// whereAll omits all optional filters. Both the count and the base row list use it, so the
		// total counts every rentable room in scope, not only the matching ones.
		String whereAll = new StringBuilder("where 1=1  and r.fwhetherRent=1 ")
				.append(projectCond).append(buildingCond).toString();
		// The detail select adds price, area and identity columns, plus correlated subqueries. The
		// top 1 subqueries pick one brand, customer, brand type and business type from signings
		// with fstatus=3. Each stuff(...) column wraps a count of documents tied to the room,
		// either directly or through TSUBSCRIBEATTACHINGROOM rows that point at it; stuff with
		// length 0 and '' leaves the count text unchanged. lockType concatenates the room's lock
		// types from active lock lines into one string through FOR XML PATH('').
		String select = new StringBuilder(
				"select r.foid oid, r.frentStatus rentStatus,r.fcode code,").append(allpay).append(" ")
				.append("r.frentArea rentArea,")
				.append("r.ftotalMoney as rentAmount,")
				.append("r.funitPrice as price,")
				.append("r.funitTime as unitTime,")
				.append(" (select top 1 s.fmanageBrand from THOUSEDETAIL mx,trentsignning s where mx.fparent=s.foid and r.foid=mx.fhouseID  and s.fstatus=3 ")
				.append("  )as manageBrand ,")
				.append(" (select top 1 cus.fname from THOUSEDETAIL mx,trentsignning s,TSALEOPPORUNITY sj,tcustomer cus ")
				.append("where mx.fparent=s.foid and r.foid=mx.fhouseID and s.FSALEOPPORUNITY=sj.foid and sj.fcustomer=cus.foid and s.fstatus=3 ")
				.append("  )as customer,")
				.append(" (select top 1 bt.fname from THOUSEDETAIL mx,trentsignning s, TbrandType bt where mx.fparent=s.foid and r.foid=mx.fhouseID and bt.foid=s.fbrandType and s.fstatus=3 ")
				.append("  )as brandType ,")
				.append(" (select top 1 bt.fallname from THOUSEDETAIL mx,trentsignning s, TrentPropertyType bt where mx.fparent=s.foid and r.foid=mx.fhouseID and bt.foid=s.frentPropertyType and s.fstatus=3 ")
				.append("  )as rentPropertyType ,")
				.append("p.foid project,p.fname projectName,b.foid building,b.fname buildingName,b.fcode buildingCode,")
				.append("r.funitCode unitCode,r.funitNo unitNo,r.flayerCode layerCode,r.flayerNo layerNo,r.flevelNo levelNo,r.fbindStatus bindStatus,r.fspecialOffer specialOffer,")
				.append("r.fbuildArea buildArea,r.finnerArea innerArea,r.ffitmentStandard fitmentStandard,")
				.append("stuff(( select count(foid) from TBOOKINGVOUCHER ")
				.append(" where foid in (select foid from TBOOKINGVOUCHER where FROOM =r.foid or FROOM in (select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom =r.foid))")
				.append("\tand fstatus =2 and r.frentStatus = 2 ").append("), 1, 0, '') zlyx,")
				.append("stuff(( select count(foid) from tSubscriptionUnsubscribe ")
				.append(" where fsubscription in ")
				.append(" ( select foid from TBOOKINGVOUCHER ")
				.append(" where foid in (select foid from TBOOKINGVOUCHER where FROOM =r.foid or FROOM in (select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom =r.foid))")
				.append(" and fstatus=3 )").append("and fstatus =2 and r.frentStatus = 6 ").append("), 1, 0, '') zlyxtd,")
				.append("stuff(( select count(foid) from TRentMoneyDiscountApp ")
				.append(" where foid in (select foid from TRentMoneyDiscountApp where Froom =r.foid or FROOM in (select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom =r.foid))")
				.append("\tand fstatus =2 and r.frentStatus = 2 ").append("), 1, 0, '') zljgyh,")
				.append("stuff(( select count(foid) from TRENTSIGNNING ")
				.append(" where foid in (select fparent from THOUSEDETAIL where fhouseID = r.foid or fhouseID in(select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom =r.foid))")
				.append("\tand frelet =0 and fstatus =2 and r.frentStatus != 3 ").append("), 1, 0, '') zlqy,")
				.append("stuff(( select count(foid) from TRENTSIGNNING ")
				.append(" where foid in (select fparent from THOUSEDETAIL where fhouseID = r.foid or fhouseID in(select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom =r.foid))")
				.append(" and frelet =1 and fstatus =2 and r.frentStatus != 3 ").append("), 1, 0, '') zlqyxz,")
				.append("stuff(( select count(foid) from TCUSTOMERLIVING ")
				.append(" where foid in (select foid from TCUSTOMERLIVING where fhousingID =r.foid or fhousingID in (select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom =r.foid))")
				.append("\tand fstatus =2 and r.frentStatus = 3 ").append("), 1, 0, '') khrz,")
				.append("stuff(( select count(foid) from TRentSignningStorp ").append(" where fsignning in (")
				.append(" select foid from TRENTSIGNNING ")
				.append(" where foid in (select fparent from THOUSEDETAIL where fhouseID =r.foid or fhouseID in(select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom =r.foid))")
				.append("\tand fstatus =3 ) ").append(" and fstatus =2 and r.frentStatus = 3 ")
				.append("), 1, 0, '') zlhtzz,")
				.append("stuff((select isNull(rl.flockType,'') from TRoomLockLine rl where rl.fparent=r.foid and rl.fstatus=3 FOR XML PATH('')), 1, 0, '') lockType ")
				.toString();

		// Left joins keep rooms even when their project or building row is missing.
		String from = "from TRoom r left join TProject p on p.foid=r.fproject left join TBuilding b on b.fOid=r.fBuilding ";
		// Rows are ordered building, then unit, layer and level, which is the order getSaleTable
		// fills each building's grid.
		String orderby = "buildingCode,unitNo,layerNo,levelNo";

		// The full filter set applies only to the detail query.
		String where = new StringBuilder("where 1=1 and r.fwhetherRent=1 ")
				.append(projectCond).append(buildingCond)
				.append(rentStatusCond).append(areaGTCond).append(areaLTCond)
				.append(rentGTCond).append(rentLTCond).append(manageBrandCond).append(rentPropertyTypeCond).append(brandTypeCond).toString();

		int count = 0;
		// The count result is read as a list of row lists, and the first cell holds the number.
		String sql = new StringBuilder("select count(*) ").append(from).append(whereAll).toString();

		List paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		List l = (List) InvokeCtrlService("findBySQL", paramList);
		if (l != null && !l.isEmpty()) {
			count = NumberUtils.getInt(((List) l.get(0)).get(0));
		}
		
		List list = null;
		// Clears the export data first, so a query with no rooms leaves an empty list for
		// printModel instead of an earlier result.
		getBfpActivityContext().put("ChooseHouseData", new ArrayList());
		
		if (count > 0) {
			// The base rows and the detail rows use the same order and page arguments.
			sql = new StringBuilder(selectAll).append(from).append(whereAll).toString();
			paramList = new ArrayList();
			paramList.add(new ServiceParam(new StringBuilder(selectAll).append(from).append(whereAll).toString(), String.class));
			paramList.add(new ServiceParam(orderby, String.class));
			paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), int.class));
			paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), int.class));
			list = (List) InvokeCtrlService("findBySQL", paramList);
			sql = new StringBuilder(select).append(from).append(where).toString();
			System.out.println(new StringBuilder("查询租控图sql：").append(sql).toString());
			paramList = new ArrayList();
			paramList.add(new ServiceParam(sql, String.class));
			paramList.add(new ServiceParam(orderby, String.class));
			paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), int.class));
			paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), int.class));

			// rs holds only the rooms that pass every filter, and is a subset of list.
			List rs = (List) InvokeCtrlService("findBySQL", paramList);

			// printModel exports these filtered rows.
			getBfpActivityContext().put("ChooseHouseData", rs);

			// Each base room is matched to its detail row by oid through a linear scan, so the
			// cost grows with the product of the two list sizes.
			for (int i = 0; i < list.size(); i++) {
				Map room = (Map) list.get(i);
				Map r = null;
				// lockRemark is set on every detail row the scan passes, not only on the matching
				// one. Rows earlier in rs are therefore rewritten once for each base room.
				for (int j = 0; j < rs.size(); j++) {
					Map m = (Map) rs.get(j);
					String lockRemark = "";
					// The checks run in a fixed priority, and the first true one sets the remark.
					// For example, a row with zlyx=1 and rentStatus 2 gets the lease-intention
					// message even if zljgyh is also positive. A row with none of the counts
					// positive keeps an empty remark.
					if ((m.get("zlyx") != null) && (Integer.valueOf(m.get("zlyx").toString()) > 0) && m.get("rentStatus").toString().trim().equals("2")) {
						lockRemark = "此房屋正在进行租赁意向申请";
					} else if ((m.get("zlyxtd") != null) && (Integer.valueOf(m.get("zlyxtd").toString()) > 0) && m.get("rentStatus").toString().trim().equals("6")) {
						lockRemark = "此房屋正在进行租赁意向退订申请";
					} else if ((m.get("zljgyh") != null) && (Integer.valueOf(m.get("zljgyh").toString()) > 0) && m.get("rentStatus").toString().trim().equals("2")) {
						lockRemark = "此房屋正在进行价格优惠申请";
					} else if ((m.get("zlqy") != null) && (Integer.valueOf(m.get("zlqy").toString()) > 0) && !m.get("rentStatus").toString().trim().equals("3")) {
						lockRemark = "此房屋正在进行租赁签约申请";
					} else if ((m.get("zlqyxz") != null) && (Integer.valueOf(m.get("zlqyxz").toString()) > 0) && !m.get("rentStatus").toString().trim().equals("3")) {
						lockRemark = "此房屋正在进行租赁签约续租申请";
					} else if ((m.get("zlhtzz") != null) && (Integer.valueOf(m.get("zlhtzz").toString()) > 0) && m.get("rentStatus").toString().trim().equals("3")) {
						lockRemark = "此房屋正在进行合同终止申请";
					} else if ((m.get("khrz") != null) && (Integer.valueOf(m.get("khrz").toString()) > 0) && m.get("rentStatus").toString().trim().equals("3")) {
						lockRemark = "此房屋正在进行租赁入住申请";
					}
					m.put("lockRemark", lockRemark);
					// Detail and base oids are compared with equals on the raw column values.
					if (m.get("oid").equals(room.get("oid"))) {
						r = m;
						break;
					}
				}
				// A room with no detail row failed a filter. It stays in the list marked hidden,
				// so its cell can still hold its grid position.
				if (r == null) {
					room.put("hidden", Boolean.valueOf(true));
				} else {
					// Detail columns are copied over the base row; shared keys such as oid and
					// building take the detail values.
					room.putAll(r);
				}
			}
		}

		// The total is set after the queries, and autoCalculate derives the page figures from it.
		page.setTotalNumber(count);
		page.autoCalculate();
		return list;
	}

	/**
	 * Parses trimmed text as a BigDecimal and prints it without exponent. For example, " 1e2 "
	 * becomes "100" and "12.50" stays "12.50". Non-numeric text throws NumberFormatException.
	 */
	private static String toNumber(String value) {
		return new BigDecimal(value.trim()).toPlainString();
	}

	/**
	 * Converts each comma-separated part through toNumber and rejoins the parts. For example, "2,
	 * 3" becomes "2,3". An empty part throws.
	 */
	private static String toNumberList(String values) {
		StringBuilder sb = new StringBuilder();
		for (String v : values.split(",")) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(toNumber(v));
		}
		return sb.toString();
	}

	/**
	 * Reads the conditions stored under queryDataList_<property>, runs queryDataList, and builds
	 * the building grid. The result goes to the response as JSON and is also returned.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Map getSaleTable() throws BfpException {

		String property = this.getParameter("property") == null ? ""
				: this.getParameter("property");
		// The conditions must already be in the activity context under this key; queryDataList
		// receives whatever is stored there.
		List<ReportQueryData> conditions = (List<ReportQueryData>) getBfpActivityContext()
				.get(new StringBuilder("queryDataList_").append(property).toString());

		List dataList = queryDataList(conditions);
		Map data = new LinkedHashMap();

		List buildings = new ArrayList();

		// A null dataList skips the loop and yields no buildings.
		for (int i = 0; (dataList != null) && (i < dataList.size()); i++) {
			Map row = (Map) dataList.get(i);

			String oid = (String) row.get("building");
			// Finds the already-built building whose oid matches this row's building, using the
			// string expression that CollectionUtils evaluates. The first row of each building
			// creates its entry.
			Map building = (Map) CollectionUtils.fetchFirst(buildings, new StringBuilder("'").append(oid).append("'.equals(oid)").toString());
			if (building == null) {
				building = new LinkedHashMap();
				building.put("oid", oid);
				building.put("name", row.get("buildingName"));

				Map rooms = new LinkedHashMap();
				building.put("rooms", rooms);
				building.put("roomLists", new ArrayList());
				buildings.add(building);

				// Distinct layer codes and numbers for the building come from all of its rooms,
				// not only the returned rows, ordered by layer number ascending.
				List layerNames = this.findBySQLMap(new StringBuilder("select flayerCOde layerCode,flayerNo layerNo from TROOM ")
				 .append(" where fbuilding='").append(building.get("oid")) .append("' GROUP BY flayerCOde,flayerNo ORDER BY flayerNo asc").toString());

				// Rebuilds any missing layer numbers between the lowest and highest. For example,
				// layers 1, 2, 4 give layerCount 4 against 3 found, so layer 3 is inserted at
				// index 3-1=2, giving 1, 2, 3, 4. Inserting at m-minLayerNo is correct only
				// because the list is ascending and lower gaps are filled first.
				if (layerNames.size() > 0) {
					Map item = (Map) layerNames.get(0);
					int minLayerNo = NumberUtils.getInt(item.get("layerNo"));
					item = (Map) layerNames.get(0);
					minLayerNo = NumberUtils.getInt(item.get("layerNo"));
					building.put("minLayerNo", Integer.valueOf(minLayerNo));
					item = (Map) layerNames.get(layerNames.size() - 1);
					int maxLayerNo = NumberUtils.getInt(item.get("layerNo"));
					building.put("maxLayerNo", Integer.valueOf(maxLayerNo));
					int layerCount = maxLayerNo - minLayerNo + 1;
					if (layerCount != layerNames.size()) {
						for (int m = minLayerNo; m <= maxLayerNo; m++) {
							Map c = (Map) CollectionUtils.fetchFirst(layerNames, new StringBuilder("layerNo==").append(m).toString());
							if (c == null) {
								c = new HashMap();
								c.put("layerCode", "");
								c.put("layerNo", Integer.valueOf(m));
								layerNames.add(m - minLayerNo, c);
							}
						}
					}
				}
				// The list is stored after the gaps are filled, so the view sees a contiguous run
				// of layers.
				building.put("layerNames", layerNames);

				List unitNames = this.findBySQLMap(new StringBuilder("select funitCode unitCode,funitNo unitNo from TROOM ")
				.append(" where fbuilding='").append(building.get("oid")) .append("' GROUP BY funitCode,funitNo ORDER BY funitNo asc").toString());

				// building holds this same list object, so the placeholder units added just below
				// also appear in the view.
				building.put("unitNames", unitNames);
				if (unitNames.size() > 0) {
					Map item = (Map) unitNames.get(0);
					int minUnitNo = NumberUtils.getInt(item.get("unitNo"));
					// Placeholder units are added at the front for every number below minUnitNo
					// down to 1. For example, a minUnitNo of 3 adds units 2 and 1, so the list
					// starts 1, 2, 3. A minUnitNo of 1 or less adds nothing.
					for (int m = minUnitNo - 1; m >= 1; m--) {
						Map c = new HashMap();
						c.put("unitCode", "");
						c.put("unitNo", Integer.valueOf(m));
						unitNames.add(0, c);
					}
				}
			}

			Map rooms = (Map) building.get("rooms");
			List roomLists = (List) building.get("roomLists");

			// unit and layer hold the running maximum unit and layer numbers seen so far for the
			// building.
			int unitNo = NumberUtils.getInt(row.get("unitNo"));
			int maxUnitNo = NumberUtils.getInt(building.get("unit"));
			maxUnitNo = maxUnitNo < unitNo ? unitNo : maxUnitNo;
			building.put("unit", Integer.valueOf(maxUnitNo));

			int layerNo = NumberUtils.getInt(row.get("layerNo"));
			int maxLayerNo = NumberUtils.getInt(building.get("layer"));
			maxLayerNo = maxLayerNo < layerNo ? layerNo : maxLayerNo;
			building.put("layer", Integer.valueOf(maxLayerNo));

			int levelNo = NumberUtils.getInt(row.get("levelNo"));
			// The level maximum is kept per unit, under a key such as "2_level" for unit 2.
			int maxLevelNo = NumberUtils.getInt(building.get(new StringBuilder(String.valueOf(unitNo)).append("_level").toString()));
			maxLevelNo = maxLevelNo < levelNo ? levelNo : maxLevelNo;
			building.put(new StringBuilder(String.valueOf(unitNo)).append("_level").toString(), Integer.valueOf(maxLevelNo));

			// Rooms are keyed unit_layer_level. For example, unit 2, layer 5, level 3 becomes
			// "2_5_3". A second row with the same key replaces the first in this map, while
			// roomLists keeps both.
			rooms.put(new StringBuilder(String.valueOf(unitNo)).append("_")
					.append(layerNo).append("_").append(levelNo).toString(), row);
			roomLists.add(row);
		}

		// Drops a building when it has no rooms, or when every one of its rooms is hidden.
		if (buildings != null) {
			Iterator it = buildings.iterator();
			while (it.hasNext()) {
				Map building = (Map) it.next();
				List roomLists = (List) building.get("roomLists");
				if ((roomLists == null) || (roomLists.isEmpty())) {
					it.remove();
				} else {
					List rs = CollectionUtils.fetch(roomLists, "hidden==false||hidden==null");
					if ((rs == null) || (rs.isEmpty())) {
						it.remove();
					}
				}
			}
		}
		// Buildings are sorted by oid before output, so their order does not follow the order of
		// the rows.
		CollectionUtils.sort(buildings, "oid", false);

		data.put("buildings", buildings);

		String type = this.getParameter("type");
		for (int i = 0; i < buildings.size(); i++) {
			Map building = (Map) buildings.get(i);

			// Counts active house-selection settings for the building. A setting counts when it is
			// valid, the current time (as CONVERT style 21 text) is on or after FSTARTDATE and
			// before FENDDATE, and its project has a sale parameter with
			// fenableChooseHouseEditSaleVoucher=0.
			String sql = new StringBuilder("select count(foid) from TCHOOSEHOUSESETTING ").append("where fbuilding='").append(building.get("oid")).append("' ").append("and (select count(foid) from TPROJECTSALEPARAMETER where fproject=TCHOOSEHOUSESETTING.fproject and fenableChooseHouseEditSaleVoucher=0)>0 ").append("and FVALID=1 and FSTARTDATE<=CONVERT(varchar(100), getDate(), 21) and FENDDATE>CONVERT(varchar(100), getDate(), 21) ").toString();

			List paramList = new ArrayList();
			paramList.add(new ServiceParam(sql, String.class));
			List rs = (List) this.InvokeCtrlService("findBySQL", paramList);
			int count = 0;
			if ((rs != null) && (!rs.isEmpty())) {
				count = NumberUtils.getInt(((List) rs.get(0)).get(0));
			}
			// The selectLock flag is set only for the zlfwzk view type; otherwise a building never
			// carries it.
			if ((count > 0) && ("zlfwzk".equals(type))) {
				building.put("selectLock", Boolean.valueOf(true));
			}
		}

		// getSetting can throw BfpException, which aborts the call before any JSON is written.
		data.put("setting", getSetting());
		try {
			HttpServletResponse rep = getResponse();
			// The JSON is written as GBK text. A write failure is printed, and the data map is
			// still returned.
			rep.setContentType("text/json;charset=gbk");
			rep.getWriter().println(Jacksons.toJson(data));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return data;
	}

	// 右击菜单
	private Map<String, String> getMenus() {
		// The menu map is built once per instance and reused.
		if (popmenu == null) {
			// The keys are menu ids, and several of them match the document-count columns of
			// queryDataList (zlyx, zlyxtd, zlqy, zlqyxz, zlhtzz, khrz). Each value must hold
			// exactly four comma-separated fields, because getSetting splits on commas and reads
			// indexes 0 to 3.
			popmenu = CollectionUtils.linkedHashMap().put("zlfp", "RoomRentPublish,publish&publish=true,租赁放盘,width:640;height:380").put("zlhp", "RoomRentPublish,recall&recall=true,租赁收盘,width:640;height:380").put("zlyx", "A_BookingVoucher,create,租赁意向,width:800;height:600").put("zlyxtd", "SubscriptionUnsubscribe,create,租赁意向退订,width:800;height:600").put("zlyxqy", "RentSignning,create&BookingVoucher=true,租赁签约,width:1024;height:768")
					.put("zjyh", "RentMoneyDiscountApp,create,价格优惠申请,width:1024;height:768")
					.put("zlqy", "RentSignning,create,租赁签约,width:1024;height:768").put("zlqyxz", "RentSignning,create&relet=true,合同续租,width:1024;height:768").put("zlhtzz", "RentSignningStorp,create,合同终止,width:1024;height:768").put("khrz", "CustomerLiving,create,客户入住,width:1024;height:768").put("khysk", "ReceivableMoney,create,客户应收款管理,width:1024;height:768").put("khjmsq", "ReduceApply,create,客户费用减免申请,width:1024;height:768").put("cwsk", "FinanceCollectMake,create,财务收款,width:1024;height:768").get();
		}
		return popmenu;
	}

	/**
	 * Returns menus the user has permission for, the status colours for the zlfwzk type, and the
	 * multiple flag. The map is also stored in the context under permission_company_<company oid>.
	 */
	private Map getSetting() throws BfpException {

		CompanyVO company = this.getCompany();

		String type = getParameter("type");
		String multiple = getParameter("multiple");

		Map map = (Map) getBfpActivityContext().get(new StringBuilder("permission_company_").append(company.getOid()).toString());
		map=null;
		// map was set to null just above, so this branch runs on every call and permissions are
		// read again each time.
		if (map == null) {
			map = new LinkedHashMap();
			Map menus = new LinkedHashMap();
			Iterator<Map.Entry<String, String>> it = getMenus().entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, String> entry = it.next();
				// For example, "RentSignning,create&relet=true,合同续租,width:1024;height:768" gives
				// activity RentSignning, params create&relet=true, operation create, then the text
				// and the window features.
				String[] arr = entry.getValue().split(",");
				String activitycode = arr[0];
				String params = arr[1];
				String operation = arr[1].split("&")[0];
				
				// An operation named netSign is checked against the action code webSign instead.
				if ("netSign".equals(operation)){
					operation = "webSign";
				}
				
				String text = arr[2];
				String sFeatures = arr[3];

				List paramList = new ArrayList();
				paramList = new ArrayList();
				paramList.add(new ServiceParam(getLoginNo(), String.class));
				paramList.add(new ServiceParam(activitycode, String.class));
				paramList.add(new ServiceParam(getCompany(), CompanyVO.class));
				try {
					// Loads the activity with its actions for this login and company. If the load
					// throws, the error is printed and only that menu is left out.
					MActivity activity = (MActivity) getServiceInvoker().servcieInvoker(null, "getActivityAllByCode", paramList);
					if ((activity != null) && (activity.getMActivityActionList() != null)) {
						for (int j = 0; j < activity.getMActivityActionList().size(); j++) {
							MActivityAction maa = (MActivityAction) activity.getMActivityActionList().get(j);
							// A menu is added only when the activity has a permitted action whose
							// code equals the operation; the first match ends the search.
							if ((maa.isPermission()) && (maa.getMAction().getCode().equals(operation))) {
								// Encodes & as %26, so the parameters travel as one operation
								// value. For example, create&relet=true becomes
								// create%26relet=true.
								params = params.replaceAll("\\&", "%26");
								Map menu = CollectionUtils.linkedHashMap()
										.put("main", activity.getMUIMain().getCode())
										.put("activitycode", activity.getCode())
										.put("operation", params).put("text", text)
										.put("sFeatures", sFeatures).get();
								menus.put(entry.getKey(), menu);
								break;
							}
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			List colors = new ArrayList();
			// Index 0 holds null, so the real colour entries start at index 1.
			colors.add(null);
			if ("zlfwzk".equals(type)) {

				String rentControlColor = (String) RentPropertyConfigUtil.getInstance().getRentPropertyConfigValue(
								RentPropertyConfigUtil.RentPropertyConfigVOEnum.rentControlColor, company, null);

				Map m = Jacksons.toMap(rentControlColor);
				// Maps loop positions 1 to 5 onto status codes in display order: 1→1, 2→2, 3→6,
				// 4→3, 5→5. A colour entry is added only when the config JSON has a non-empty
				// value under "xkb" plus that code. Its key is the type followed by the code.
				for (short i = 1; i <= 5; i = (short) (i + 1)) {
					short j = i;
					if (i > 2) {
						if (i == 3) {
							j = 6;
						} else if (i == 4) {
							j = 3;
						} else {
							j = 5;
						}

					}
					Map c = new LinkedHashMap();
					String key = new StringBuilder(String.valueOf(type)).append(RentStatusCon.getCode(j)).toString();
					if (StringUtils.isNotEmpty(((String) m.get(new StringBuilder("xkb").append(RentStatusCon.getCode(j)).toString())))) {
						c.put("key", key);
						c.put("value", m.get(new StringBuilder("xkb")
								.append(RentStatusCon.getCode(j)).toString()));
						c.put("text", RentStatusCon.getName(j));
						colors.add(c);
					}
				}
			}
			// multiple is true only for the exact parameter text "true".
			map.put("multiple", Boolean.valueOf("true".equals(multiple)));
			map.put("colors", colors);
			map.put("menus", menus);
			getBfpActivityContext().put(new StringBuilder("permission_company_").append(company.getOid())
							.toString(), map);
			return map;
		}
		return map;
	}

	/**
	 * Narrows the project, building and room-model combo queries before the parent class loads
	 * them. Any other property passes through unchanged.
	 */
	@SuppressWarnings({ "rawtypes" })
	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
		this.getParameter("type");

		String projectWhere = " and ProjectVO.status=3 ";
		String buildingWhere = "";
		if ("project".equals(property)) {
			// Collects the projects of buildings with fstatus=3. When there are any, the project
			// list is also limited to those oids, turning "a,b" into in ('a','b').
			List lists = this.findBySQLMap(new StringBuilder("select fproject project from TBuilding ").append("where fstatus=3").toString());
			String oids = CollectionUtils.toString(lists, "project");
			if (!StringUtils.isEmpty(oids)) {
				projectWhere = new StringBuilder(projectWhere).append(" and ProjectVO.oid in ('").append(oids.replaceAll(",", "','")).append("')").toString();
			}
			mQueryScheme.setValue("noCompany", Boolean.valueOf(true));
			mQueryScheme.setValue("customWhere", projectWhere);
		} else if ("building".equals(property)) {
			mQueryScheme.setValue("noCompany", Boolean.valueOf(true));
			if (this.getParameter("project") != null) {
				mQueryScheme.setValue("customWhere", new StringBuilder(" and BuildingVO.project.oid='").append(this.getParameter("project").replace("'", "''")).append("' ").append(buildingWhere).toString());
			} else {
				// With no project chosen, the building combo gets " or 1=1 " added to its where
				// clause.
				mQueryScheme.setValue("customWhere", " or 1=1 ");
			}
		} else if ("roomModel".equals(property)) {
			String project = this.getParameter("project");
			// With no project parameter, null is appended, and the condition compares the project
			// oid with the text 'null'.
			mQueryScheme.setValue("customWhere", new StringBuilder(" and RoomModelVO.project.oid='").append(project == null ? null : project.replace("'", "''")).append("' ").toString());
		}

		return super.initComboboxDatas(property, mQueryScheme);
	}

	/**
	 * After the parent's setup, and when the project component is the one being queried, switches
	 * the current company to the owner of the chosen project.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = this.getParameter("component");
		super.setQeruySchemeParam();
		if ("project".equals(component)) {
			String project = this.getParameter("project");
			if (StringUtils.isEmpty(project)) {
				return;
			}
			// Companies are cached in the activity context per project under company_<project>, so
			// the HQL lookup runs once per project. A project without a company leaves the current
			// company unchanged.
			CompanyVO c = (CompanyVO) getBfpActivityContext().get(new StringBuilder("company_").append(project).toString());
			if (c == null) {
				String hql = "select c from ProjectVO p left join p.company c where p.oid=? ";
				List rs = this.findByHQL(hql, new Object[] { project });
				c = rs == null || rs.isEmpty() ? null : (CompanyVO) rs.get(0);
			}
			if (c != null) {
				this.setCompany(c);
				getBfpActivityContext().put(
						new StringBuilder("company_").append(project).toString(),
						c);
			}
		}
	}

	/**
	 * Generates a new lock id and asks the insertRoomLockCheck service to lock the room. The JSON
	 * result holds that id under lock and msg, which is "true" or the service's info text.
	 */
	public void lockRoom() throws BfpException {
		setUiEvent(true);
		String room = getParameter("room");
		RoomVO roomVO = (RoomVO) findByPrimaryKey("RoomVO", room);

		String lockOid = ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo()));
		JSONObject result = new JSONObject();
		result.put("lock", lockOid);

		Map map = new HashMap();
		if (roomVO != null) {
			List serviceParamList = new ArrayList();
			// The zlfwzk view type marks the lock as CentralizedChooseHouse; any other type passes
			// an empty string.
			roomVO.setAddInfo("type", "zlfwzk".equals(getParameter("type")) ? "CentralizedChooseHouse" : "");
			serviceParamList.add(new ServiceParam(roomVO, RoomVO.class));
			serviceParamList.add(new ServiceParam(lockOid, String.class));
			// The third argument is the lock type passed as a short, fixed at 1 here; unLockRoom
			// uses the same value by default.
			serviceParamList.add(new ServiceParam(Short.valueOf((short) 1), Short.TYPE));
			map = (Map) InvokeCtrlService("insertRoomLockCheck", serviceParamList);
		} else {
			// A room that cannot be found is reported as success without calling the lock service.
			map.put("status", "true");
		}
		if ("true".equals(map.get("status"))) {
			result.put("msg", "true");
		} else {
			result.put("msg", map.get("info"));
		}
		addInitData("returnValue", result);
	}

	/**
	 * Releases a room lock through removeRoomUnLock. It also releases locks held by the move-room
	 * sub-records of a matching sale transaction, and reports msg from the final call only.
	 */
	@SuppressWarnings("rawtypes")
	public void unLockRoom() throws BfpException {
		setUiEvent(true);
		String room = getParameter("room");
		String lockOid = getParameter("lock");
		String lockType = getParameter("lockType");
		String mail = getParameter("mail");

		// A missing lockType defaults to "1", the type lockRoom uses. A non-numeric value throws
		// NumberFormatException at parseShort.
		lockType = StringUtils.isEmpty(lockType) ? "1" : lockType;
		JSONObject result = new JSONObject();
		result.put("lock", lockOid);
		List lists;
		// When mail is "true", the lock parameter is a workflow mail oid and is replaced by that
		// mail's source oid. If no mail row exists, the value is kept.
		if ("true".equals(mail)) {
			lists = findBySQLMap(new StringBuilder("SELECT fsrcOid src from TWFBIZMAIL ").append("WHERE foid='").append(lockOid == null ? null : lockOid.replace("'", "''")).append("'").toString());
			if (!lists.isEmpty()) {
				Map item = (Map) lists.get(0);
				lockOid = (String) item.get("src");
			}
		}
		// If the lock id is a sale transaction with ftransactionType=2, each fmoveRoomSubOid is
		// also unlocked for this room. Those calls' results are not checked.
		lists = findBySQLMap(new StringBuilder("select fmoveRoomSubOid sub from tSaleTransaction where foid='").append(lockOid == null ? null : lockOid.replace("'", "''")).append("' and ftransactionType=2").toString());
		if ((lists != null) && (!lists.isEmpty())) {
			Iterator it = lists.iterator();
			while (it.hasNext()) {
				Map item = (Map) it.next();
				List serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(room, String.class));
				serviceParamList.add(new ServiceParam(item.get("sub"), String.class));
				serviceParamList.add(new ServiceParam(Short.valueOf(Short.parseShort(lockType)), Short.TYPE));
				Map map = (Map) InvokeCtrlService("removeRoomUnLock", serviceParamList);
			}
		}
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(room, String.class));
		serviceParamList.add(new ServiceParam(lockOid, String.class));
		serviceParamList.add(new ServiceParam(Short.valueOf(Short.parseShort(lockType)), Short.TYPE));
		// The main lock is always released last, and only this call decides msg.
		Map map = (Map) InvokeCtrlService("removeRoomUnLock", serviceParamList);
		if ("true".equals(map.get("status"))) {
			result.put("msg", "true");
		} else {
			result.put("msg", map.get("info"));
		}
		addInitData("returnValue", result);
	}

	/**
	 * Finds the newest business document (fstatus 2 or 3) in the given table that involves the
	 * room. If the user's query scheme can see it, the method returns a showInformation URL;
	 * otherwise it throws a BfpException with a message.
	 */
	@SuppressWarnings("rawtypes")
	public void getRoomVoucherUrl() throws BfpException {
		setUiEvent(true);
		String room = this.getParameter("room");
		// room is only embedded in SQL string literals below
		room = room == null ? null : room.replace("'", "''");
		String table = this.getParameter("table");
		// table goes into the SQL as a name, not a quoted literal, so only identifier-shaped text
		// is accepted. Anything else gets the same error as a missing document.
		if (table == null || !table.matches("[A-Za-z_][A-Za-z0-9_]*")) {
			throw new BfpException("租赁状态存在异常未找到相对应的业务单据,请核实");
		}
		this.getParameter("lockType");
		// By default the table's own froom column is matched. Booking vouchers and signings use
		// the lookups below instead, and signings find rooms through their house detail rows.
		String whereroom = new StringBuilder(" froom='").append(room).append("' ").toString();
		if ("TBOOKINGVOUCHER".equals(table.toUpperCase())) {
			whereroom = new StringBuilder(" foid in (select foid from TBOOKINGVOUCHER ").append(" where FROOM in ('").append(room).append("'))").toString();
		}
		if ("TRENTSIGNNING".equals(table.toUpperCase())) {
			whereroom = new StringBuilder(" foid in (select fparent from THOUSEDETAIL ")
					.append(" where fhouseID in ('").append(room).append("'))").toString();
		}
		// Also matches documents for rooms that list this room in TSUBSCRIBEATTACHINGROOM.
		// fcreateTime desc puts the newest document first, and only that one is used.
		String str = new StringBuilder("select foid oid from ").append(table).append(" ").append(" where (").append(whereroom).append(" or foid in (select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom ='")
				.append(room).append("')) ").append(" and fstatus in (2,3) order by  fcreateTime desc").toString();
		List lists = findBySQLMap(str);

		String result = "";
		if (!CollectionUtils.isNotEmpty(lists)) {
			throw new BfpException("租赁状态存在异常未找到相对应的业务单据,请核实");
		}
		// Booking voucher tables map to A_BookingVoucher, signing tables to RentSignning, and
		// every other table to RentHouse.
		String mActivityCode = "TBOOKINGVOUCHER".equals(table.toUpperCase()) ? "A_BookingVoucher"
				: "TRENTSIGNNING".equals(table.toUpperCase()) ? "RentSignning" : "RentHouse";

		Map item = (Map) lists.get(0);

		String oid = (String) item.get("oid");
		// Uses the most recently created query scheme (highest foid) of the activity's class to
		// check visibility.
		lists = findBySQLMap(new StringBuilder("SELECT mqs.fcode scheme from TMQUERYSCHEME mqs ")
		.append("where FMCLASS in (select mcl.foid from TMACTIVITY mac ") .append("LEFT JOIN TMCLASS mcl on mcl.foid=mac.FMCLASS where mac.fcode='") .append(mActivityCode).append("') ").append("ORDER BY foid desc").toString());
		if (lists.size() > 0) {
			Map itt = (Map) lists.get(0);

			// Requests page 1 with size 1, filtered to the document oid. The three true flags are
			// passed on to findDataListByCond as they stand.
			List params = new ArrayList();
			Map conds = new HashMap();
			conds.put("oid", oid);
			params.add(new ServiceParam(itt.get("scheme"), String.class));
			params.add(new ServiceParam(Integer.valueOf(1), int.class));
			params.add(new ServiceParam(Integer.valueOf(1), int.class));
			params.add(new ServiceParam(conds, Map.class));
			params.add(new ServiceParam(Boolean.valueOf(true), boolean.class));
			params.add(new ServiceParam(Boolean.valueOf(true), boolean.class));
			params.add(new ServiceParam(Boolean.valueOf(true), boolean.class));
			Map results = (Map) InvokeCtrlService("findDataListByCond",	params);
			List datas = (List) results.get("dataList");
			// No data returned means the user's scheme cannot see the document, which is reported
			// as a permission error.
			if ((datas != null) && (datas.size() > 0)) {
				result = new StringBuilder(String.valueOf(mActivityCode))
						.append(".action?operation=showInformation&activitycode=")
						.append(mActivityCode).append("&oid=").append(oid)
						.toString();
			} else {
				throw new BfpException("你没有查看该房屋的业务单据信息权限,请核实");
			}

		} else {
			// With no query scheme found, the URL is returned without the visibility check. For
			// example:
			// RentSignning.action?operation=showInformation&activitycode=RentSignning&oid=X.
			result = new StringBuilder(String.valueOf(mActivityCode))
					.append(".action?operation=showInformation&activitycode=")
					.append(mActivityCode).append("&oid=").append(oid)
					.toString();
		}
		addInitData("returnValue", result);
	}

	/**
	 * Reports whether the room has a tSubscribeV record with fstatus=3 and fsaleVoucherType=3,
	 * returning msg "true" or "false" and that record's oid ("" when none).
	 */
	@SuppressWarnings("rawtypes")
	public void getDraftOfRoom() throws BfpException {
		setUiEvent(true);
		String room = this.getParameter("room");
		RoomVO roomVO = (RoomVO) this.findByPrimaryKey("RoomVO", room);

		// For an unknown room the oid is empty, so the query matches froom=''.
		String hql = new StringBuilder("select vo.foid oid  from tSubscribeV vo ").append("where vo.froom='").append(roomVO == null ? "" : roomVO.getOid()).append("' and vo.fstatus = 3 and vo.fsaleVoucherType = 3 ").toString();

		List list1 = this.findBySQLMap(hql);

		String mclassOid = "";
		if ((list1 != null) && (!list1.isEmpty())) {
			Map maps = (Map) list1.get(0);
			mclassOid = (String) maps.get("oid");
		}
		JSONObject result = new JSONObject();
		// The first row's oid decides the result; a null oid column also ends in msg "true".
		if ("".equals(mclassOid))
			result.put("msg", "false");
		else {
			result.put("msg", "true");
		}
		result.put("oid", mclassOid);

		addInitData("returnValue", result);
	}

	/**
	 * Prints normally unless exportReport is "true". In that case it fills the spreadsheet
	 * template with the ChooseHouseData rows that queryDataList stored.
	 */
	@Override
	public void printModel() throws BfpException {
		String exportReport = getParameter("exportReport");
		// output is true unless the parameter is exactly "false". It decides whether errors are
		// rethrown, or reported as plain "true"/"false" text on the response.
		boolean output = !"false".equals(getParameter("output"));
		if (!"true".equals(exportReport)) {
			super.printModel();
		} else {
			String rs = "false";
			try {
				String printType = getParameter("printType");
				ContractPrtModelVO cpmvo = new ContractPrtModelVO();
				AttachmentVO atta = new AttachmentVO();

				new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(System.currentTimeMillis()));
				this.addInitData("prtnullstring", "\\\\");
				
				String fileTitle = "选房房屋数据";
				// The export template is read from transferFiles under the host's real path.
				atta.setRealName(new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append("transferFiles/ChooseHouseDataTemp.xls").toString());
				this.addInitData("prtfilename", fileTitle);

				cpmvo.addLine("attachments", atta);

				// These rows are the filtered detail rows that the last queryDataList call stored
				// in this activity context.
				List rows = (List) getBfpActivityContext().get("ChooseHouseData");
				Map datas = new HashMap();

				String rooms = getParameter("rooms");

				List imports = new ArrayList();
				if (!StringUtils.isEmpty(rooms)) {
					Iterator it = rows.iterator();
					while (it.hasNext()) {
						Map item = (Map) it.next();
						String oid = (String) item.get("oid");
						// Selection is by substring containment in the rooms text, so a
						// comma-separated list of oids selects each row whose oid appears in it.
						// Without a rooms value, every row is exported.
						if (rooms.contains(oid)) {
							imports.add(item);
						}
					}
				} else {
					imports.addAll(rows);
				}
				datas.put("rows", imports);

				// The rows are passed to the template under the key rows; the returned text is
				// stored as printinfo.
				String result = new PrtModelUtils(this).replaceFileContext(cpmvo, datas, printType, output);

				rs = "true";
				this.addInitData("printinfo", result);
			} catch (Exception e) {
				e.printStackTrace();
				// When output is true, a BfpException is rethrown as is and any other exception is
				// wrapped in a RuntimeException. Otherwise the failure is printed and rs stays
				// "false".
				if (output) {
					if (e instanceof BfpException) {
						throw (BfpException) e;
					}
					throw new RuntimeException(e);
				}
			}
			// Without output, the caller gets only "true" or "false", written as GBK text.
			if (!output){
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
	 * Delegates to the parent class unchanged.
	 */
	@Override
	protected Object getPrintData() throws BfpException {
		return super.getPrintData();
	}
}
