package org.evlaren.crm.sale.main;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.constant.RoomStatusCon;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * The request parameter type picks the board variant: jzxfsz adds the centralized-choice statuses
 * 9 and 10, fwcx and xsdp report some status-2 rooms as 4, and fwxk, xsd, sxbg and xkb are the
 * types that may receive selectLock on a building.
 */
public class SaleTableMain extends ReportJqMain {
	/**
	 * Built lazily by getMenus. Each value holds four comma-separated fields, read by getSetting
	 * in this order: activity code, operation plus query string, display text and window features.
	 */
	private Map<String, String> popmenu;

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * Reports the largest int as the page size, so a pager that honours it puts every room on one
	 * page.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}

	/**
	 * Builds the form conditions in display order. Only project and building set nullProperty to
	 * false. Every later condition is flagged as advanced. Combobox conditions read a named query
	 * scheme, show its name and submit its code; initComboboxDatas narrows these lists further for
	 * each property.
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
		condition.setProperty("roomStatus");
		condition.setLabel("销售状态");
		condition.setDataType((short) 3);
		condition.setEnumProperty("RoomStatus");
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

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

		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("bindStatus");
		condition.setLabel("绑定状态");
		condition.setDataType((short) 3);
		condition.setEnumProperty("RoomBindStatus");
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		// One condition carries both area bounds; its hand-written inputs are named areaGT and
		// areaLT because queryDataList reads them under exactly those keys.
		condition.setProperty("areaGT,areaLT");
		condition.setLabel("面积m&sup2;");
		condition.setComp(
				"<input type='text' name='areaGT' onfocus='setImeMode(\"Float\")' onkeypress='return checkString(\"Float\")'>"
						+ "<span style='margin:0 6px;'>到&emsp;</span>"
						+ "<input type='text' name='areaLT' onfocus='setImeMode(\"Float\")' onkeypress='return checkString(\"Float\")'>");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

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

		// The system parameter is expected in the form widthxheight, for example 100x40, which is
		// also the default. Both halves are read by index, so a configured value must contain an
		// x.
		String roomTableSize = SystemParametersUtil.getInstance().getValue("roomTableSize");
		if (StringUtils.isEmpty(roomTableSize)) {
			roomTableSize = "100x40";
		}
		String[] whs = roomTableSize.split("x");
		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("size");
		condition.setLabel("宽度");
		// The saved width and height are written into the input values, so the form opens with the
		// configured cell size.
		condition.setComp("<input type='text' name='width2' value='" + whs[0] + "' onfocus='setImeMode(\"Integer\")' onkeypress='return checkString(\"Integer\")'>" + "<span style='margin:0 6px;'>高度</span>"
				+ "<input type='text' name='height2' value='" + whs[1] + "' onfocus='setImeMode(\"Integer\")' onkeypress='return checkString(\"Integer\")'>");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("size");
		condition.setLabel("最高层数");
		// The browser limits the maximum layer count to 1–100 and the font size to 12–36 through
		// the min and max attributes; the server does not check them.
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
		condition.setComp("<input type='number' name='colNumber' min='1' max='10' onfocus='setImeMode(\"Integer\")' onkeypress='return checkString(\"Integer\")'>" + "列");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		getParameter("type");
		getNodeCode();
		// Each option value must match a column alias in queryDataList's detailed select, such as
		// amount, saleRoomAmount, saleOpporunityDesc, attaRoom and roomRemark; otherwise the page
		// has nothing to show for it.
		String str = "<option value='amount' selected>房屋总价</option><option value='saleRoomAmount'>成交总价</option><option value='saleOpporunityDesc'>成交客户</option><option value='attaRoom'>附属房屋</option><option value='roomRemark'>房屋描述</option>";

		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(388);
		condition.setProperty("viewCol");
		condition.setLabel("显示内容");
		// Room number, building area and total price start selected, so a user who picks nothing
		// still sees those three values in each cell.
		condition.setComp("<select class='sel' name='viewCol' multiple='true'>" + "<option value='code' selected>房号</option>" + "<option value='buildArea' selected>建筑面积</option>" + "<option value='innerArea'>套内面积</option>"
				+ "<option value='roomModelName'>户型</option>" + "<option value='price'>单价</option>" + str + "</select>");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setLabelWidth(50);
		condition.setWidth(150);
		condition.setProperty("freshDelay");
		condition.setLabel("刷新时间");
		// Option values are refresh intervals in seconds, so 300 matches the label for five
		// minutes.
		condition.setComp("<select class='sel' name='freshDelay'>"
				+ "<option value='15'>15秒</option><option value='20'>20秒</option><option value='30'>30秒</option>"
				+ "<option value='45'>45秒</option><option value='60'>1分钟</option><option value='120'>2分钟</option><option value='300'>5分钟</option></select>");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setLabelWidth(0);
		condition.setProperty("viewScroll");
		condition.setLabel("");
		condition.setComp("<label><input type='checkbox' name='viewScroll'>显示滚动消息</label>");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Defines the grid columns. Each name must equal a column alias produced by queryDataList.
	 * Hidden columns carry oids that filtering and linking use without showing them.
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
		tt.setName("roomStatus");
		tt.setWidth(60);
		MProperty p = new MProperty();
		MDataType mDataType = new MDataType();
		// The status column is typed with the RoomStatus enumeration. If that lookup throws, the
		// stack trace is printed and the column keeps a data type with no enumeration rather than
		// failing the report.
		try {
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
		tt.setDisplay("楼座");
		tt.setName("buildingName");
		tt.setWidth(80);
		tts.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("业态oid");
		tt.setName("propertyType");
		tt.setHidden(true);
		tts.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("单元");
		tt.setName("unitNo");
		// The expression appends a unit suffix to the number, so unitNo 2 displays as 2 followed
		// by the unit label; layerNo below does the same with the floor label.
		tt.setExpression("unitNo + '单元'");
		tt.setWidth(80);
		tts.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("楼层");
		tt.setName("layerNo");
		tt.setExpression("layerNo + '层'");
		tt.setWidth(80);
		tts.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("平层序号");
		tt.setName("levelNo");
		tt.setWidth(80);
		tts.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("code");
		tt.setWidth(80);
		tts.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("户型oid");
		tt.setName("roomModel");
		tt.setHidden(true);
		tts.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("户型");
		tt.setName("roomModelName");
		tt.setWidth(80);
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
		tt.setWidth(80);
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
		tt.setWidth(80);
		tts.add(tt);

		return tts;
	}

	/**
	 * Turns the submitted conditions into SQL fragments, counts the rooms of the chosen project
	 * and buildings, and then runs two paged queries whose results are merged by oid. It returns
	 * null when the count is zero. Multi-select values arrive comma-joined; each is quote-escaped
	 * by sqlText and expanded into an IN list, so building "a,b" becomes " and r.fbuilding in
	 * ('a','b') ". Empty conditions contribute an empty string.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Page page = this.getPager();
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

		// The project condition is always added, unlike the others, because project is a required
		// form field.
		String projectCond = StringUtils.concat(" and r.fproject='", sqlText(project), "' ");
		String buildingCond = StringUtils.isEmpty(building) ? "" : StringUtils.concat(" and r.fbuilding in (", "'", sqlText(building).replace(",", "','"), "'", ") ");
		String roomStatusCond = StringUtils.isEmpty(roomStatus) ? "" : StringUtils.concat(" and r.froomStatus in('", sqlText(roomStatus).replace(",", "','"), "') ");
		String propertyTypeCond = StringUtils.isEmpty(propertyType) ? "" : StringUtils.concat(" and r.fpropertyType in (", "'", sqlText(propertyType).replace(",", "','"), "'", ") ");
		String roomModelCond = StringUtils.isEmpty(roomModel) ? "" : StringUtils.concat(" and r.froomModel in (", "'", sqlText(roomModel).replace(",", "','"), "'", ") ");
		// Bind status 1 is widened to include -1, so choosing it turns the condition into
		// in('1','-1').
		if ("1".equals(bindStatus)) {
			bindStatus = "1,-1";
		}
		String bindStatusCond = StringUtils.isEmpty(bindStatus) ? "" : StringUtils.concat(" and r.fbindStatus in('", sqlText(bindStatus).replace(",", "','"), "') ");
		// Both area bounds are written as quoted literals compared with fbuildArea, leaving the
		// database to convert the text.
		String areaGTCond = StringUtils.isEmpty(areaGT) ? "" : StringUtils.concat(" and r.fbuildArea >='", sqlText(areaGT), "' ");
		String areaLTCond = StringUtils.isEmpty(areaLT) ? "" : StringUtils.concat(" and r.fbuildArea <='", sqlText(areaLT), "' ");
		String orientationCond = StringUtils.isEmpty(orientation) ? "" : StringUtils.concat(" and r.forientation in (", "'", sqlText(orientation).replaceAll(",", "','"), "'", ") ");
		String sightCond = StringUtils.isEmpty(sight) ? "" : StringUtils.concat(" and r.fsight in (", "'", sqlText(sight).replaceAll(",", "','"), "'", ") ");
		String fitmentStandardCond = StringUtils.isEmpty(fitmentStandard) ? "" : StringUtils.concat(" and r.ffitmentStandard in ('", sqlText(fitmentStandard).replaceAll(",", "','"), "') ");

		String type = getParameter("type");

		// rst is the SQL expression emitted as roomStatus; by default it is the stored status.
		String rst = "r.froomStatus";
		// allPay is 1 when the voucher's room, attached, fitment, side-agreement and
		// area-difference amounts add up to no more than the summed surplus of collection lines in
		// status 2 or 3 for the same opportunity and room. When there are no such lines the sum is
		// NULL, the comparison is not true, and the result is 0.
		String allpay="case when (s.fsaleRoomAmount+s.fattachedAmount+s.ffitmentTotalPrice+s.fsideAgreementAmount+s.fareaDiffAmount)<=(select SUM(l.fsurplusAmount) from TSALEFINANCECOLLECTMAKELINE_VIEW l LEFT JOIN TSALEFINANCECOLLECTMAKE p on p.foid=l.fparent where p.fsaleOpporunity=s.fsaleOpporunity and p.FROOM=s.froom and p.fStatus in (2,3)) then 1 else 0 END as allPay,";

		if ("jzxfsz".equals(type)) {
			// For centralized choice, a room with a choice record in status 2 or 3 reports 9 while
			// the record is no older than FINVALIDTIME minutes and 10 after that; otherwise it
			// reports the stored status. getSetting's jzxfsz legend uses these same codes 9 and
			// 10.
			rst = "(case when (select count(foid) from TCENTRALIZEDCHOOSEHOUSE where fstatus in (2,3) and froom=r.foid and datediff(MINUTE,fcreateTime,getDate())<=FINVALIDTIME)>0 then 9"
					+ " when (select count(foid) from TCENTRALIZEDCHOOSEHOUSE where fstatus in (2,3) and froom=r.foid and datediff(MINUTE,fcreateTime,getDate())>FINVALIDTIME)>0 then "
					+ "10 else r.froomStatus end )";
			// This filter is appended to buildingCond, so it limits both the layout query and the
			// filtered query to buildings whose valid choice-house setting covers the current
			// time.
			buildingCond += " and r.fbuilding in(select fbuilding from TCHOOSEHOUSESETTING where FVALID=1 and FSTARTDATE <= CONVERT(varchar(100), getDate(), 21) and FENDDATE > CONVERT(varchar(100), getDate(), 21)) ";

			// In this variant allPay compares the choice record's amount due with the collected
			// surplus, matching lines either by opportunity and room or by voucher oid equal to
			// the choice row number.
			allpay=" case when c.fshouldReceivedmoney <=(select SUM(l.fsurplusAmount) from TSALEFINANCECOLLECTMAKELINE_VIEW l LEFT JOIN TSALEFINANCECOLLECTMAKE p on p.foid=l.fparent where ((p.fsaleOpporunity=c.fsaleOpporunity and p.FROOM=c.froom) or p.fvoucherOid=c.frownumber) and p.fStatus in (2,3)) then 1 else 0 END as allPay,";
		}

		if ("fwcx".equals(type) || "xsdp".equals(type)) {
			// A status-2 room that has any choice record in status 2 or 3 is reported as status 4.
			rst = "(case when r.froomStatus=2 and (select count(foid) from TCENTRALIZEDCHOOSEHOUSE where fstatus in (2,3) and froom=r.foid )>0 then 4 else r.froomStatus end)";
		}

		// selectAll fetches only layout columns, and selectAllWhere applies only the project and
		// building conditions, so every room of a building is returned and the grid keeps its full
		// shape whatever the other filters are.
		String selectAll = "select r.foid oid,b.foid building,b.fname buildingName,b.fcode buildingCode,r.funitNo unitNo,r.flayerNo layerNo,r.flevelNo levelNo ";
		String selectAllWhere = StringUtils.concat("where 1=1 ", projectCond, buildingCond);

		// The detailed select adds prices and the sale columns. dyroomStatus is 2 when a status-2
		// room is linked to a mortgage in status 2 or 3, otherwise 0. lockRemark, attaRoom and
		// lockType join all matching line values into one string through FOR XML PATH; stuff with
		// length 0 removes nothing. Amount and price each add the side amount to the base value.
		String select = StringUtils.concat("select r.foid oid,", rst, " roomStatus,",allpay, "r.fcode code,(r.famount+r.froomSideAmount) amount,(r.FBUILDPRICE+r.fbuildSidePrice) price,"
				+ "(case when r.froomStatus=2 "
				+ "and (select count(rm.fOid) from TRoomMortgage rm left join TRoomMortgageRoom rmr on rmr.fRoomMortgageOid = rm.foid where rm.fStatus in(2,3) and rmr.froomOid=r.foid )>0 "
				+ "then 2 else 0 end) dyroomStatus, "
				+ "p.foid project,p.fname projectName,b.foid building,b.fname buildingName,b.fcode buildingCode,b.fpropertyType propertyType,isnull(s.FsaleRoomAmount,0) as saleRoomAmount,isnull(s.fsaleOpporunityDesc,'') as saleOpporunityDesc,"
				+ "r.funitCode unitCode,r.funitNo unitNo,r.flayerCode layerCode,r.flayerNo layerNo,r.flevelNo levelNo,rm.foid roomModel,rm.fname roomModelName,r.fbindStatus bindStatus,r.fspecialOffer specialOffer,"
				+ "r.fbuildArea buildArea,r.finnerArea innerArea,ort.fname orientation,st.fname sight,r.ffitmentStandard fitmentStandard,r.fRemark as roomRemark,"
				+ "stuff((select isNull(rl.fremark,'') from TRoomLockLine rl where rl.fparent=r.foid and rl.fstatus=3 FOR XML PATH('')), 1, 0, '') lockRemark,"
				+ "stuff((select isNull(rm.fcode,'') from TATTACHINGROOMLINE rl LEFT JOIN TROOM rm ON rm.fOid=rl.FATTACHINGROOM where rl.fparent=r.foid and rl.fstatus=3 FOR XML PATH('')), 1, 0, '') attaRoom,"
				+ "stuff((select isNull(rl.flockType,'') from TRoomLockLine rl where rl.fparent=r.foid and rl.fstatus=3 FOR XML PATH('')), 1, 0, '') lockType ");
		String from = "from TRoom r left join TProject p on p.foid=r.fproject "
				+ "left join TBuilding b on b.fOid=r.fBuilding " + "left join TRoomModel rm on rm.foid=r.froomModel " + "left join Torientation ort on ort.foid=r.forientation "
				+ "left join Tsight st on st.foid=r.fsight ";
		// If these joins produce several rows for one room, the merge below uses the first row
		// whose oid matches.
		from += "LEFT JOIN VIEW_ROOM_SALEVOUCHER rs on rs.froom=r.foid LEFT JOIN TSUBSCRIBEV s on s.foid=rs.fsaleVoucher LEFT JOIN TCENTRALIZEDCHOOSEHOUSE c on c.froom=r.foid and c.fstatus in (2,3) ";
		// The ordering uses select aliases and is passed to findBySQL as its own argument rather
		// than written into the SQL.
		String orderby = "buildingCode,unitNo,layerNo,levelNo";
		String where = StringUtils.concat("where 1=1 ", projectCond, buildingCond, roomStatusCond, propertyTypeCond, roomModelCond, bindStatusCond, areaGTCond, areaLTCond, orientationCond, sightCond,
				fitmentStandardCond);
		List paramList = null;

		int count = 0;
		paramList = new ArrayList();
		// The count uses the joined from clause with the layout conditions only, so it counts
		// layout rows, including any duplicates the joins add, and this total becomes the pager's
		// total.
		paramList.add(new ServiceParam(StringUtils.concat("select count(*) ", from, selectAllWhere), java.lang.String.class));
		List countResult = (List) this.InvokeCtrlService("findBySQL", paramList);
		if (countResult != null && !countResult.isEmpty()) {
			count = NumberUtils.getInt(((List) countResult.get(0)).get(0));
		}

		List list = null;
		// ChooseHouseData is reset before querying, so a search that finds no rooms leaves an
		// empty list for printModel instead of the previous search's rows.
		getBfpActivityContext().put("ChooseHouseData", new ArrayList());
		if (count > 0) {
			paramList = new ArrayList();
			paramList.add(new ServiceParam(StringUtils.concat(selectAll, from, selectAllWhere), java.lang.String.class));
			paramList.add(new ServiceParam(orderby, java.lang.String.class));
			// findBySQL takes the SQL, the order-by, the page size and the current page; its rows
			// come back as maps keyed by column alias.
			paramList.add(new ServiceParam(page.getPageSize(), int.class));
			paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
			list = (List) this.InvokeCtrlService("findBySQL", paramList);

			paramList = new ArrayList();
			paramList.add(new ServiceParam(StringUtils.concat(select, from, where), java.lang.String.class));
			paramList.add(new ServiceParam(orderby, java.lang.String.class));
			paramList.add(new ServiceParam(page.getPageSize(), int.class));
			paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
			List rs = (List) this.InvokeCtrlService("findBySQL", paramList);
			getBfpActivityContext().put("ChooseHouseData", rs);

			// Every layout row is matched by oid against the filtered rows, a nested scan over
			// both lists. A room without a match gets hidden=true and keeps only its layout
			// columns. A matched room receives all the detailed columns. For example, a building
			// with three rooms where the status filter matches one yields two hidden rooms and one
			// full room.
			for (int i = 0; i < list.size(); i++) {
				Map room = (Map) list.get(i);
				Map r = null;
				for (int j = 0; j < rs.size(); j++) {
					Map m = (Map) rs.get(j);
					if (m.get("oid").equals(room.get("oid"))) {
						r = m;
						break;
					}
				}
				if (r == null) {// 不符合全部查询条件的房间隐藏
					room.put("hidden", true);
				} else {
					room.putAll(r);
				}
			}
		}
		page.setTotalNumber(count);
		page.autoCalculate();
		return list;
	}

	/**
	 * The conditions come from the activity context under queryDataList_ plus the property
	 * parameter, which defaults to an empty string. Rows are grouped into building maps in the
	 * order first seen. Each building gets its layer and unit lists from every room of that
	 * building, not just the returned rows, along with a rooms map, a roomLists list and running
	 * maxima. The finished map is written to the response and also returned.
	 */
	public Map getSaleTable() throws BfpException {
		String property = getParameter("property") == null ? "" : getParameter("property");
		List<ReportQueryData> conditions = (List<ReportQueryData>) this.getBfpActivityContext().get("queryDataList_" + property);
		List dataList = queryDataList(conditions);

		String roomMortgage = SystemParametersUtil.getInstance().getValue("roomMortgage");

		Map data = new LinkedHashMap();
		List buildings = new ArrayList();
		for (int i = 0; dataList != null && i < dataList.size(); i++) {
			Map row = (Map) dataList.get(i);
			String oid = (String) row.get("building");
			// Looks up the building map already created for this row by comparing its oid in the
			// expression string; null means this is the first row of a new building.
			Map building = (Map) CollectionUtils.fetchFirst(buildings, StringUtils.concat("'", oid, "'.equals(oid)"));
			if (building == null) {
				building = new LinkedHashMap();
				building.put("oid", oid);
				building.put("name", row.get("buildingName"));
				Map rooms = new LinkedHashMap();
				building.put("rooms", rooms);
				building.put("roomLists", new ArrayList());

				buildings.add(building);

				// Layers come back sorted by layerNo, so the first entry holds the lowest layer
				// and the last entry the highest.
				List layerNames = this
						.findBySQLMap(StringUtils.concat("select flayerCOde layerCode,flayerNo layerNo from TROOM  where fbuilding='", building.get("oid"), "' GROUP BY flayerCOde,flayerNo ORDER BY flayerNo asc"));
				if (layerNames.size() > 0) {
					Map item = (Map) layerNames.get(0);
					int minLayerNo = NumberUtils.getInt(item.get("layerNo"));
					int layerCount;
					item = (Map) layerNames.get(0);
					minLayerNo = NumberUtils.getInt(item.get("layerNo"));
					building.put("minLayerNo", minLayerNo);
					item = (Map) layerNames.get(layerNames.size() - 1);
					int maxLayerNo = NumberUtils.getInt(item.get("layerNo"));
					building.put("maxLayerNo", maxLayerNo);
					layerCount = (maxLayerNo - minLayerNo + 1);
					// When the number of distinct layer rows differs from max-min+1, each absent
					// number gets a placeholder with an empty code, inserted at index
					// m-minLayerNo. For example, layers 1, 2 and 5 give min 1, max 5 and a count
					// of 5 against 3 rows, so layer 3 goes in at index 2 and layer 4 at index 3.
					// If a layerNo appears with two codes, the sizes differ but no number is
					// absent, so nothing is inserted.
					if (layerCount != layerNames.size()) {
						// 补齐缺失的楼层
						for (int m = minLayerNo; m <= maxLayerNo; m++) {
							Map layer = (Map) CollectionUtils.fetchFirst(layerNames, StringUtils.concat("layerNo==", m));
							if (layer == null) {
								layer = new HashMap();
								layer.put("layerCode", "");
								layer.put("layerNo", m);
								layerNames.add(m - minLayerNo, layer);
							}
						}
					}
				}
				building.put("layerNames", layerNames);

				List unitNames = this
						.findBySQLMap(StringUtils.concat("select funitCode unitCode,funitNo unitNo from TROOM  where fbuilding='", building.get("oid"), "' GROUP BY funitCode,funitNo ORDER BY funitNo asc"));
				if (unitNames.size() > 0) {
					Map item = (Map) unitNames.get(0);
					// Unit filling always starts from 1 rather than the smallest stored unitNo.
					// For example, units 1 and 3 give a count of 3 against 2 rows, so unit 2 is
					// inserted at index 1.
					int minUnitNo = 1;
					int unitCount;
					item = (Map) unitNames.get(unitNames.size() - 1);
					int maxUnitNo = NumberUtils.getInt(item.get("unitNo"));
					unitCount = (maxUnitNo - minUnitNo + 1);
					if (unitCount != unitNames.size()) {
						// 补齐缺失的单元
						for (int m = minUnitNo; m <= maxUnitNo; m++) {
							Map unit = (Map) CollectionUtils.fetchFirst(unitNames, StringUtils.concat("unitNo==", m));
							if (unit == null) {
								unit = new HashMap();
								unit.put("unitCode", "");
								unit.put("unitNo", m);
								unitNames.add(m - minUnitNo, unit);
							}
						}
					}
				}
				building.put("unitNames", unitNames);
			}
			Map rooms = (Map) building.get("rooms");
			List roomLists = (List) building.get("roomLists");

			// unit, layer and the per-unit key "<unitNo>_level" hold the largest value seen so far
			// for the building. Hidden rooms are counted too, because dataList includes them.
			int unitNo = NumberUtils.getInt(row.get("unitNo"));
			int maxUnitNo = NumberUtils.getInt(building.get("unit"));
			maxUnitNo = maxUnitNo < unitNo ? unitNo : maxUnitNo;
			building.put("unit", maxUnitNo);

			int layerNo = NumberUtils.getInt(row.get("layerNo"));
			int maxLayerNo = NumberUtils.getInt(building.get("layer"));
			maxLayerNo = maxLayerNo < layerNo ? layerNo : maxLayerNo;
			building.put("layer", maxLayerNo);

			int levelNo = NumberUtils.getInt(row.get("levelNo"));
			int maxLevelNo = NumberUtils.getInt(building.get(unitNo + "_level"));
			maxLevelNo = maxLevelNo < levelNo ? levelNo : maxLevelNo;
			building.put(unitNo + "_level", maxLevelNo);

			// Only when the roomMortgage system parameter is "1" is dyroomStatus consulted, and a
			// value of 4 replaces roomStatus. Otherwise dyroomStatus is zeroed on every row.
			if (StringUtils.isNotEmpty(roomMortgage) && roomMortgage.equals("1")) {
				short roomstatus = row.get("dyroomStatus") == null ? 0 : Short.valueOf(row.get("dyroomStatus") + "");
				if (roomstatus == 4) {
					row.put("roomStatus", 4);
				}
			} else {
				row.put("dyroomStatus", 0);
			}
			// Rooms are keyed as unit_layer_level, so unit 2, layer 15, level 3 becomes "2_15_3".
			// A second room with the same numbers replaces the first in this map but is still
			// added to roomLists.
			rooms.put(StringUtils.concat(unitNo, "_", layerNo, "_", levelNo), row);
			roomLists.add(row);
		}

		if (buildings != null) {
			// Removes buildings that have no rooms, or whose rooms all carry hidden=true, so only
			// buildings with at least one room passing every filter are sent.
			for (Iterator it = buildings.iterator(); it.hasNext();) {
				Map building = (Map) it.next();
				List roomLists = (List) building.get("roomLists");
				if (roomLists == null || roomLists.isEmpty()) {
					it.remove();
					continue;
				}
				List rs = CollectionUtils.fetch(roomLists, "hidden==false||hidden==null");
				if (rs == null || rs.isEmpty()) {
					it.remove();
					continue;
				}
			}
		}

		// Sorting on oid replaces the first-seen order of the buildings.
		CollectionUtils.sort(buildings, "oid", false);
		data.put("buildings", buildings);

		String type = getParameter("type");
		for (int i = 0; i < buildings.size(); i++) {
			Map building = (Map) buildings.get(i);
			// Counts the building's valid choice-house settings whose date window contains now and
			// whose project has a sale parameter with fenableChooseHouseEditSaleVoucher=0. For the
			// listed types, a positive count marks the building with selectLock.
			String sql = StringUtils.concat("select count(foid) from TCHOOSEHOUSESETTING where fbuilding='", building.get("oid"), "' ",
					"and (select count(foid) from TPROJECTSALEPARAMETER where fproject=TCHOOSEHOUSESETTING.fproject and fenableChooseHouseEditSaleVoucher=0)>0 ",
					"and FVALID=1 and FSTARTDATE<=CONVERT(varchar(100), getDate(), 21) and FENDDATE>CONVERT(varchar(100), getDate(), 21) ");

			List paramList = new ArrayList();
			paramList.add(new ServiceParam(sql, java.lang.String.class));
			List rs = (List) this.InvokeCtrlService("findBySQL", paramList);
			int count = 0;
			if (rs != null && !rs.isEmpty()) {
				count = NumberUtils.getInt(((List) rs.get(0)).get(0));
			}
			if (count > 0 && ("fwxk".equals(type) || "xsd".equals(type) || "sxbg".equals(type) || "xkb".equals(type))) {
				building.put("selectLock", true);
			}
		}

		data.put("setting", this.getSetting());

		HttpServletResponse rep;
		try {
			rep = this.getResponse();
			// The JSON is written in GBK. An IOException is only printed, and the map is still
			// returned.
			rep.setContentType("text/json;charset=gbk");
			rep.getWriter().println(Jacksons.toJson(data));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Built once per instance. Insertion order is kept, and getSetting keeps that order for the
	 * menus it sends. Each value must hold exactly four comma-separated fields, so neither the
	 * operation nor the text may contain a comma.
	 */
	private Map<String, String> getMenus() {
		if (popmenu == null) {
			popmenu = CollectionUtils.linkedHashMap()
					.put("yyxf", "CentralizedChooseHouse,create&createType=reservasion,预约选房,width:800;height:600")
					.put("wyyxf", "CentralizedChooseHouse,create&createType=nonReservation,无预约选房,width:800;height:600")
					.put("qxxf", "CancelHouse,create,取消选房,width:800;height:600").put("xd", "A_SubscribeV,create&type=1,小订,width:1024;height:768")
					.put("zxd", "A_SubscribeV,create&type=1,（转）小订,width:1024;height:768").put("rg", "A_SubscribeV,create&type=2,认购,width:1024;height:768")
					.put("zrg", "A_SubscribeV,create&type=2,(转)认购,width:1024;height:768").put("qy", "A_SubscribeV,create&type=3,签约,width:1024;height:768")
					.put("zqy", "A_SubscribeV,create&type=3,(转)签约,width:1024;height:768")
					.put("wq", "A_SubscribeV,netSign,网签,width:800;height:600").put("tf", "SaleTransaction,create&createType=1,退房,width:1024;height:768")
					.put("hf", "SaleTransaction,create&createType=2,换房,width:1024;height:768")
					.put("jgbg", "SaleTransaction,create&createType=3,价格变更,width:1024;height:768")
					.put("zjqyr", "SaleTransaction,create&createType=4,增减权益人,width:1024;height:768")
					.put("yqqysq", "SaleTransaction,create&createType=5,延期签约申请,width:1024;height:768")
					.put("yqfksq", "SaleTransaction,create&createType=6,延期付款申请,width:1024;height:768").put("bl", "RoomReserve,create,预留,width:800;height:600")
					.put("cxbl", "UnRoomReserve,create,撤销预留,width:800;height:600")
					.put("zyjh", "A_RoomQuery,moni,置业计划,width:1024;height:768").put("dy", "RoomMortgage,showInformation,房屋抵押,width:800;height:600").get();
		}
		return popmenu;
	}

	/**
	 * Loads the sale parameter once without arguments and once for the current company, then
	 * builds the permitted menus, the status color legend for the current type and the contract
	 * flags. The map is stored in the activity context under permission_company_ plus the company
	 * oid.
	 */
	private Map getSetting() throws BfpException {
		CompanyVO company = this.getCompany();
		String type = this.getParameter("type");
		String multiple = this.getParameter("multiple");
		Map map = (Map) this.getBfpActivityContext().get("permission_company_" + company.getOid());
		map = null;
		if (map == null) {
			map = new LinkedHashMap();
			List paramList = null;
			ProjectSaleParameterVO gp = (ProjectSaleParameterVO) InvokeCtrlService("findSaleParameter", null);
			paramList = new ArrayList();
			paramList.add(new ServiceParam(this.getCompany(), CompanyVO.class));
			ProjectSaleParameterVO compParam = (ProjectSaleParameterVO) InvokeCtrlService("findSaleParameter", paramList);

			Map menus = new LinkedHashMap();
			for (Iterator<Map.Entry<String, String>> it = getMenus().entrySet().iterator(); it.hasNext();) {
				Map.Entry<String, String> entry = it.next();
				// For "create&type=1" the whole string is kept as params, while operation becomes
				// create, the part before the first ampersand. The netSign menu is checked against
				// the action code webSign.
				String[] arr = entry.getValue().split(",");
				String activitycode = arr[0];
				String params = arr[1];
				String operation = arr[1].split("&")[0];
				if ("netSign".equals(operation)) {
					operation = "webSign";
				}
				String text = arr[2];
				String sFeatures = arr[3];
				paramList = new ArrayList();
				paramList.add(new ServiceParam(this.getLoginNo(), String.class));
				paramList.add(new ServiceParam(activitycode, String.class));
				paramList.add(new ServiceParam(this.getCompany(), CompanyVO.class));
				try {
					// The activity is loaded for the login and company. A menu is added only if
					// one of its actions is permitted and has the operation's code. Any exception
					// is printed and only that menu is skipped.
					MActivity activity = (MActivity) this.getServiceInvoker().servcieInvoker(null, "getActivityAllByCode", paramList);
					if (activity == null || activity.getMActivityActionList() == null) {
						continue;
					}
					for (int j = 0; j < activity.getMActivityActionList().size(); j++) {
						MActivityAction maa = (MActivityAction) activity.getMActivityActionList().get(j);
						if (maa.isPermission() && maa.getMAction().getCode().equals(operation)) {
							// Ampersands become %26, so "create&type=1" travels as one operation
							// value, "create%26type=1", instead of splitting into separate query
							// parameters.
							params = params.replaceAll("\\&", "%26");
							Map menu = CollectionUtils.linkedHashMap().put("main", activity.getMUIMain().getCode()).put("activitycode", activity.getCode()).put("operation", params)
									.put("text", text).put("sFeatures", sFeatures).get();

							menus.put(entry.getKey(), menu);
							break;
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			List colors = new ArrayList();
			// The leading null keeps the first real legend entry at index 1.
			colors.add(null);
			if ("xsdp".equals(type)) {
				Map m = Jacksons.toMap(gp.getSaleScreenColor());
				Map c;
				String key;
				String text;
				// Only status 2 keeps its own key and name; the other seven codes map to the sold
				// key. When that color is configured, the same sold entry is therefore appended
				// seven times.
				for (short i = 1; i <= 8; i++) {
					c = new LinkedHashMap();
					key = null;
					text = null;
					if (i == 2) {
						key = StringUtils.concat(type, RoomStatusCon.getCode(i));
						text = RoomStatusCon.getName(i);
					} else {
						key = StringUtils.concat(type, "ys");
						text = "已售";
					}
					if (StringUtils.isNotEmpty((String) m.get(key))) {
						c.put("key", key);
						c.put("value", m.get(key));
						c.put("text", text);
						colors.add(c);
					}
				}
			} else if ("fwcx".equals(type)) {
				Map m = Jacksons.toMap(gp.getSaleQueryColor());
				Map c;
				String key;
				String text;
				for (short i = 1; i <= 8; i++) {
					c = new LinkedHashMap();
					key = null;
					text = null;
					// Compared with the screen variant, statuses 1 and 3 keep their own keys when
					// the global parameter enables the unpublished or held view.
					if (i == 2 || (gp.isUnPubView() && i == 1) || (gp.isHoldView() && i == 3)) {
						key = StringUtils.concat(type, RoomStatusCon.getCode(i));
						text = RoomStatusCon.getName(i);
					} else {
						key = StringUtils.concat(type, "ys");
						text = "已售";
					}
					if (StringUtils.isNotEmpty((String) m.get(key))) {
						c.put("key", key);
						c.put("value", m.get(key));
						c.put("text", text);
						colors.add(c);
					}
				}
			} else if ("jzxfsz".equals(type)) {
				Map m = Jacksons.toMap(gp.getConChooseRoomColor());
				Map c;
				String key;
				String text;
				for (short i = 1; i <= 10; i++) {

					c = new LinkedHashMap();
					key = null;
					text = null;
					if (i == 2 || (gp.isChooseHouseView() && i == 1)) {
						key = StringUtils.concat(type, RoomStatusCon.getCode(i));
						text = RoomStatusCon.getName(i);
					} else {
						// Codes 9 and 10 get the choice and overdue-choice entries, matching the
						// values that queryDataList emits for jzxfsz rooms.
						if (i == 9) {
							key = StringUtils.concat(type, "xf");
							text = "选房";
						} else if (i == 10) {
							key = StringUtils.concat(type, "cq");
							text = "选房超期";
						} else {
							key = StringUtils.concat(type, "ys");
							text = "已售";
						}
					}
					if (StringUtils.isNotEmpty((String) m.get(key))) {
						c.put("key", key);
						c.put("value", m.get(key));
						c.put("text", text);
						colors.add(c);
					}
				}
			} else {
				Map m = Jacksons.toMap(gp.getSaleControlColor());
				Map c;
				String key;
				for (short i = 1; i <= 8; i++) {
					c = new LinkedHashMap();
					// The key uses the current type, but the color is always read under the xkb
					// prefix from the sale-control colors. When the company enables net signing,
					// the code whose key ends in cq becomes a null placeholder.
					key = StringUtils.concat(type, RoomStatusCon.getCode(i));
					if (key.endsWith("cq") && compParam.isEnableNetSign()) {
						colors.add(null);
					} else if (StringUtils.isNotEmpty((String) m.get(StringUtils.concat("xkb", RoomStatusCon.getCode(i))))) {
						c.put("key", key);
						c.put("value", m.get(StringUtils.concat("xkb", RoomStatusCon.getCode(i))));
						c.put("text", RoomStatusCon.getName(i));
						colors.add(c);
					}
				}
				// A list of exactly eight, the leading null plus seven entries, gets a null
				// inserted at index 4.
				if (colors != null && colors.size() == 8) {
					colors.add(4, null);
				}
				String roomMortgage = SystemParametersUtil.getInstance().getValue("roomMortgage");
				// With roomMortgage set to "1", a mortgage entry with the fixed color 99CCCC is
				// inserted at index 4, pushing any null placed there to index 5.
				if (StringUtils.isNotEmpty(roomMortgage) && roomMortgage.equals("1")) {
					c = new LinkedHashMap();
					key = StringUtils.concat(type, "dy");
					c.put("key", key);
					c.put("value", "99CCCC");
					c.put("text", "抵押");
					colors.add(4, c);
				}
			}
			// multiple is true only for the exact string "true"; any other value, including
			// absence, gives false.
			map.put("multiple", "true".equals(multiple));
			map.put("colors", colors);

			map.put("menus", menus);

			map.put("enableDirect", compParam.isEnableDirectContract());
			map.put("enableNet", compParam.isEnableNetSign());

			this.getBfpActivityContext().put("permission_company_" + company.getOid(), map);
			return map;
		} else {
			return map;
		}
	}

	/**
	 * Adds customWhere clauses to combobox query schemes before the base class loads the options.
	 * By default only projects with status 3 are offered.
	 */
	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
		String type = getParameter("type");

		String projectWhere = " and ProjectVO.status=3 ";
		String buildingWhere = "";
		if ("jzxfsz".equals(type)) { // 开启选房的设置
			// For centralized choice both clauses start as 1<>1, so no project or building is
			// offered unless some valid setting covers the current time. The time is formatted as
			// yyyy-MM-dd HH:mm:ss and compared as text.
			projectWhere = " and 1<>1 ";
			buildingWhere = " and 1<>1 ";
			String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

			List lists = this.findBySQL("select fproject,fbuilding from TCHOOSEHOUSESETTING where FVALID=1 and FSTARTDATE<='" + currentTime + "' and FENDDATE>'" + currentTime + "'");
			if (lists != null && lists.size() > 0) {
				String projectOids = "";
				String buildingOids = "";
				for (Iterator it = lists.iterator(); it.hasNext();) {
					List item = (List) it.next();
					projectOids += item.get(0) + ",";
					buildingOids += item.get(1) + ",";
				}
				// The trailing comma is cut off before the commas are expanded, so "p1,p2,"
				// becomes ('p1','p2'). A project with several settings simply appears more than
				// once in the list.
				projectWhere = " and ProjectVO.oid in ('" + projectOids.substring(0, projectOids.length() - 1).replaceAll(",", "','") + "')";
				buildingWhere = " and BuildingVO.oid in ('" + buildingOids.substring(0, buildingOids.length() - 1).replaceAll(",", "','") + "')";
			}
		}

		if ("project".equals(property)) {
			// Projects are further limited to those that own at least one building with status 3;
			// when no such building exists, no oid clause is added.
			List lists = findBySQLMap("select fproject project from TBuilding where fstatus=3");
			String oids = CollectionUtils.toString(lists, "project");
			if (!StringUtils.isEmpty(oids)) {
				projectWhere += " and ProjectVO.oid in ('" + oids.replaceAll(",", "','") + "')";
			}
			mQueryScheme.setValue("noCompany", true);
			mQueryScheme.setValue("customWhere", projectWhere);
		} else if ("building".equals(property)) {
			mQueryScheme.setValue("noCompany", true);
			// With a project parameter the building list is limited to that project, plus the
			// centralized-choice restriction; without one the clause " or 1=1 " is appended
			// instead.
			if (getParameter("project") != null) {
				mQueryScheme.setValue("customWhere", " and BuildingVO.project.oid='" + sqlText(getParameter("project")) + "' " + buildingWhere);
			} else {
				mQueryScheme.setValue("customWhere", " or 1=1 ");
			}
		} else if ("roomModel".equals(property)) {
			mQueryScheme.setValue("customWhere", " and RoomModelVO.project.oid='" + sqlText(getParameter("project")) + "' ");
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = this.getParameter("component");
		super.setQeruySchemeParam();
		if ("project".equals(component)) {
			String project = this.getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				CompanyVO c = (CompanyVO) this.getBfpActivityContext().get("company_" + project);
				if (c == null) {
					String hql = "select c from ProjectVO p left join p.company c where p.oid=? ";
					List rs = this.findByHQL(hql, new Object[] { project });
					c = rs == null || rs.isEmpty() ? null : (CompanyVO) rs.get(0);
				}
				if (c != null) {
					this.setCompany(c);
					this.getBfpActivityContext().put("company_" + project, c);
				}
			}
		}
	}

	/**
	 * Generates a new lock oid on the login's connection and asks insertRoomLockCheck to lock the
	 * room with that oid and lock type 1. The JSON reply always carries the lock oid, which
	 * unLockRoom needs later. msg is "true" on success or the service's info text otherwise. An
	 * unknown room is answered as a success without calling the service.
	 */
	public void lockRoom() throws BfpException {
		this.setUiEvent(true);
		String room = this.getParameter("room");

		RoomVO roomVO = (RoomVO) this.findByPrimaryKey("RoomVO", room);
		String lockOid = ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo()));
		JSONObject result = new JSONObject();
		result.put("lock", lockOid);

		Map map = new HashMap();
		if (roomVO != null) {
			List serviceParamList = new ArrayList();
			// In the jzxfsz variant the room is tagged CentralizedChooseHouse for the lock check;
			// otherwise the tag is an empty string.
			roomVO.setAddInfo("type", "jzxfsz".equals(getParameter("type")) ? "CentralizedChooseHouse" : "");
			serviceParamList.add(new ServiceParam(roomVO, RoomVO.class));
			serviceParamList.add(new ServiceParam(lockOid, String.class));
			serviceParamList.add(new ServiceParam((short) 1, short.class));
			map = (Map) InvokeCtrlService("insertRoomLockCheck", serviceParamList);
		} else {
			map.put("status", "true");
		}
		if ("true".equals(map.get("status"))) {
			result.put("msg", "true");
		} else {
			result.put("msg", map.get("info"));
		}
		addInitData("returnValue", result);// 保存返回值
	}

	public void unLockRoom() throws BfpException {
		this.setUiEvent(true);
		String room = this.getParameter("room");
		String lockOid = this.getParameter("lock");
		String lockType = this.getParameter("lockType");
		String mail = this.getParameter("mail");
		// lockType defaults to 1 and must parse as a short, otherwise Short.parseShort throws a
		// NumberFormatException.
		lockType = StringUtils.isEmpty(lockType) ? "1" : lockType;
		JSONObject result = new JSONObject();
		result.put("lock", lockOid);
		// When the call comes from a mail, lock holds the mail oid, and it is replaced by the
		// mail's source oid before unlocking.
		if ("true".equals(mail)) {
			List lists = this.findBySQLMap(StringUtils.concat("SELECT fsrcOid src from TWFBIZMAIL WHERE foid='", sqlText(lockOid), "'"));
			if (!lists.isEmpty()) {
				Map item = (Map) lists.get(0);
				lockOid = (String) item.get("src");
			}
		}

		// 如果房解锁时去查询当前房间的ss
		List lists = this.findBySQLMap(StringUtils.concat("select fmoveRoomSubOid sub from tSaleTransaction where foid='", sqlText(lockOid), "' and ftransactionType=2"));
		if (lists != null && !lists.isEmpty()) {
			for (Iterator it = lists.iterator(); it.hasNext();) {
				Map item = (Map) it.next();
				List serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(room, String.class));
				serviceParamList.add(new ServiceParam(item.get("sub"), String.class));
				serviceParamList.add(new ServiceParam(Short.parseShort(lockType), short.class));
				Map map = (Map) InvokeCtrlService("removeRoomUnLock", serviceParamList);
			}
		}

		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(room, String.class));
		serviceParamList.add(new ServiceParam(lockOid, String.class));
		serviceParamList.add(new ServiceParam(Short.parseShort(lockType), short.class));
		Map map = (Map) InvokeCtrlService("removeRoomUnLock", serviceParamList);
		if ("true".equals(map.get("status"))) {
			result.put("msg", "true");
		} else {
			result.put("msg", map.get("info"));
		}
		addInitData("returnValue", result);// 保存返回值

	}

	// 成功返回本条信息的URL,未找到单据或无权限时抛出异常
	public void getRoomVoucherUrl() throws BfpException {
		// The table parameter is required, since it is upper-cased without a null check.
		this.setUiEvent(true);
		String room = this.getParameter("room");
		String table = this.getParameter("table");
		String lockType = this.getParameter("lockType");
		// TSUBSCRIBEV, TROOMRESERVE and TCENTRALIZEDCHOOSEHOUSE match in any letter case, while
		// TRoomMortgage must match exactly. Any other table leaves the code empty and raises an
		// exception, unless lockType is 2 or 3.
		String mActivityCode = "TSUBSCRIBEV".equals(table.toUpperCase()) ? "A_SubscribeV"
				: "TROOMRESERVE".equals(table.toUpperCase()) ? "RoomReserve" : "TCENTRALIZEDCHOOSEHOUSE".equals(table.toUpperCase()) ? "CentralizedChooseHouse" : "TRoomMortgage".equals(table) ? "RoomMortgage" : "";
		String otherWhere = "";
		// Lock types 2 and 3 redirect the search to sale transactions and also match transactions
		// whose fnewRoom is this room.
		if ("2".equals(lockType) || "3".equals(lockType)) {
			table = "TSaleTransaction";
			mActivityCode = "SaleTransaction";
			otherWhere = StringUtils.concat(" or fnewRoom='", sqlText(room), "' ");
		}
		if ("".equals(mActivityCode)) {
			throw new BfpException("房屋状态存在异常未找到相对应的业务单据,请核实");
		}
		String whereroom = StringUtils.concat(" froom='", sqlText(room), "' ");
		if ("TROOMRESERVE".equals(table.toUpperCase())) {
			whereroom = StringUtils.concat(" foid in (select fRoomReserveOid from TRoomReserveRoom where froomOid in ('", sqlText(room), "'))");
		} else if ("TRoomMortgage".equals(table)) {
			whereroom = StringUtils.concat(" foid in (select fRoomMortgageOid from TRoomMortgageRoom where froomOid in ('", sqlText(room), "'))");
		}
		// Picks the newest record in status 2 or 3 for the room, or one that is the parent of an
		// attached-room line for this room.
		String str = StringUtils.concat("select foid oid from ", table, " where (", whereroom, otherWhere, " or foid in "
				+ "(select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom ='", sqlText(room), "')) and fstatus in (2,3) order by  fcreateTime desc");
		List lists = this.findBySQLMap(str);
		String result = "";
		if (lists.size() > 0) {
			Map item = (Map) lists.get(0);
			String oid = (String) item.get("oid");
			// The newest query scheme of the activity's class is run with just this oid. An empty
			// result means the user may not see the voucher and raises an exception; when the
			// class has no scheme, the URL is returned without that check.
			lists = this.findBySQLMap(StringUtils.concat("SELECT mqs.fcode scheme from TMQUERYSCHEME mqs where FMCLASS in "
					+ "(select mcl.foid from TMACTIVITY mac LEFT JOIN TMCLASS mcl on mcl.foid=mac.FMCLASS where mac.fcode='", mActivityCode, "') ORDER BY foid desc"));
			if (lists.size() > 0) {
				Map itt = (Map) lists.get(0);
				List params = new ArrayList();
				Map conds = new HashMap();
				conds.put("oid", oid);
				params.add(new ServiceParam(itt.get("scheme"), String.class));
				params.add(new ServiceParam(1, int.class));
				params.add(new ServiceParam(1, int.class));
				params.add(new ServiceParam(conds, Map.class));
				params.add(new ServiceParam(true, boolean.class));
				params.add(new ServiceParam(true, boolean.class));
				params.add(new ServiceParam(true, boolean.class));
				Map results = (Map) this.InvokeCtrlService("findDataListByCond", params);
				List datas = (List) results.get("dataList");
				if (datas != null && datas.size() > 0) {
					// For example, a subscription with oid X gives
					// A_SubscribeV.action?operation=showInformation&activitycode=A_SubscribeV&oid=X.
					result = StringUtils.concat(mActivityCode, ".action?operation=showInformation&activitycode=", mActivityCode, "&oid=", oid);
				} else {
					throw new BfpException("你没有查看该房屋的业务单据信息权限,请核实");
				}
			} else {
				result = StringUtils.concat(mActivityCode, ".action?operation=showInformation&activitycode=", mActivityCode, "&oid=", oid);
			}
			addInitData("returnValue", result);// 保存返回值
			return;
		} else {
			throw new BfpException("房屋状态存在异常未找到相对应的业务单据,请核实");
		}
	}

	// 未有ss返回空字符串，已存在,则返回当前的ss的oid
	public void getDraftOfRoom() throws BfpException {
		this.setUiEvent(true);
		String room = this.getParameter("room");

		// An unknown room is searched with an empty oid, so no voucher matches and msg is "false".
		// Only status-3 vouchers of sale voucher type 3 are considered, and the first row wins.
		RoomVO roomVO = (RoomVO) this.findByPrimaryKey("RoomVO", room);
		String hql = StringUtils.concat("select vo.foid oid  from tSubscribeV vo where vo.froom='", roomVO == null ? "" : roomVO.getOid(), "' and vo.fstatus = 3 and vo.fsaleVoucherType = 3 ");
		List list1 = this.findBySQLMap(hql);
		String mclassOid = "";
		if (list1 != null && !list1.isEmpty()) {
			Map maps = (Map) list1.get(0);
			mclassOid = (String) maps.get("oid");
		}
		JSONObject result = new JSONObject();
		if ("".equals(mclassOid)) {
			result.put("msg", "false");
			result.put("oid", "");
		} else {
			result.put("msg", "true");
			result.put("oid", mclassOid);
		}
		addInitData("returnValue", result);// 保存返回值
	}

	
	
	@Override
	public void printModel() throws BfpException {
		// Any exportReport value other than "true" falls back to the base printing. Unless output
		// is "false", errors are rethrown; with "false" the reply body is just "true" or "false".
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
				new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
				this.addInitData("prtnullstring", "\\\\");
				String fileTitle = "选房房屋数据";
				// The export fills the template transferFiles/ChooseHouseDataTemp.xls found under
				// the host path.
				atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/ChooseHouseDataTemp.xls");
				this.addInitData("prtfilename", fileTitle);
				cpmvo.addLine("attachments", atta);

				// These rows are the detailed rows saved by the last queryDataList. If no query
				// ran in this context, rows is null, and the export ends in the catch block.
				List rows = (List) this.getBfpActivityContext().get("ChooseHouseData");
				Map datas = new HashMap();
				String rooms = this.getParameter("rooms");

				List imports = new ArrayList();

				if (!StringUtils.isEmpty(rooms)) {
					for (Iterator it = rows.iterator(); it.hasNext();) {
						Map item = (Map) it.next();
						String oid = (String) item.get("oid");
						// rooms is treated as one string and matched with contains, so a row is
						// exported when its oid appears anywhere in it, including inside a longer
						// oid.
						if (rooms.contains(oid)) {
							imports.add(item);
						}
					}
				} else {
					imports.addAll(rows);
				}
				datas.put("rows", imports);

				String result = new PrtModelUtils(this).replaceFileContext(cpmvo, datas, printType, output);
				rs = "true";
				this.addInitData("printinfo", result);// 保存打印信息到内存
			} catch (Exception e) {
				e.printStackTrace();
				if (output) {
					if (e instanceof BfpException) {
						throw (BfpException) e;
					}
					throw new RuntimeException(e);
				}
			}
			if (!output) {
				try {
					this.getResponse().setCharacterEncoding("GBK");
					this.getResponse().getWriter().print(rs);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	protected Object getPrintData() throws BfpException {
		return super.getPrintData();
	}

	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL literal, turning a'b into
	 * a''b; null stays null.
	 */
	private static String sqlText(Object value) {
		return value == null ? null : String.valueOf(value).replace("'", "''");
	}

}
