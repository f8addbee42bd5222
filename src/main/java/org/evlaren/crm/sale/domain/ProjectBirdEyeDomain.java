package org.evlaren.crm.sale.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleReportQuery;
import org.evlaren.projectmanagement.constant.RoomStatusCon;
import org.evlaren.projectmanagement.constant.priceTypeCon;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

/**
 * Project bird's-eye view domain; all behaviour comes from PHdVoucherDomain. Beside it, the other
 * sales board that reads the rooms of a project: the customer self-query; the rooms' prices (房产信息查询); and the
 * rooms' cloud total; the rooms' detail (房源明细), their sales progress per property type and the openings' statistics.
 */
public class ProjectBirdEyeDomain extends PHdVoucherDomain implements IProjectBirdEyeDomain {

	/**
	 * 客户自助查询 (CustomerSelfQueryMain): the valid rooms of the project, of the buildings chosen
	 * (comma-separated oids) if any, in the order of building, unit, floor and room, with their sale
	 * status, areas and prices as the grid's columns name them.
	 */
	public Map findCustomerSelfQueryPage(String project, String building, int pageSize, int currentPage) throws BfpException {
		StringBuilder sql = new StringBuilder("select r.FOID as \"oid\", r.FNAME as \"name\", r.FROOMSTATUS as \"roomStatus\","
				+ " r.FUNITNO as \"unitNo\", r.FLAYERNO as \"layerNo\", r.FLEVELNO as \"levelNo\", r.FINNERAREA as \"innerArea\","
				+ " r.FBUILDAREA as \"buildArea\", r.FBUILDPRICE as \"buildPrice\", r.FAMOUNT as \"amount\""
				+ " from TROOM r left join TBUILDING b on b.FOID = r.FBUILDING where r.FSTATUS = 3");
		List<Object> params = new ArrayList<Object>();
		SaleReportQuery.and(sql, params, "r.FPROJECT = ?", project);
		SaleReportQuery.in(sql, params, "r.FBUILDING", building);
		sql.append(" order by b.FCODE, r.FUNITNO, r.FLAYERNO, r.FLEVELNO, r.FCODE");
		return SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
	}

	/** The amount columns of the rooms' prices query that its footer totals. */
	private static final String[] ROOM_PRICE_TOTALS = { "saleArea", "saleAmount", "sideAmount", "sumAmount", "floorAmount", "recordAmount", "contractAmount", "salePremiumAmount" };

	/**
	 * 房产信息查询 (RoomPriceQueryMain): the valid rooms of the company's project (code), of the building, property
	 * type (codes) and room code if given, in the order of building, unit, floor and room, with the room's figures as
	 * the room's sale list shows them (RoomSuperMain: build area, price, amount; side agreement, floor and record
	 * prices; 计价方式 and 销售状态 by their names): 报价 C = A + B (RoomVO.getBuildTotalPrice, getTotalAmount); for a
	 * sold room (subscribed or later) the deal amount of its sale voucher in force (成交总价) and its premium over the
	 * room's amount (销售溢价, deal minus list amount, as the valid prices analysis counts it). footSum: the totals of
	 * the areas and amounts over all the rows, by the columns' names.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Map queryRoomPrice(Map conds, int pageSize, int currentPage) throws BfpException {
		StringBuilder sql = new StringBuilder("select r.FOID as \"roomOid\", b.FNAME as \"building\", r.FNAME as \"roomNO\", m.FNAME as \"roomModel\",")
				.append(" r.FPRICETYPE as \"priceType\", r.FBUILDAREA as \"saleArea\", r.FBUILDPRICE as \"salePrice\", r.FAMOUNT as \"saleAmount\",")
				.append(" r.FBUILDSIDEPRICE as \"sidePrice\", r.FROOMSIDEAMOUNT as \"sideAmount\",")
				.append(" coalesce(r.FBUILDPRICE, 0) + coalesce(r.FBUILDSIDEPRICE, 0) as \"sumPrice\", coalesce(r.FAMOUNT, 0) + coalesce(r.FROOMSIDEAMOUNT, 0) as \"sumAmount\",")
				.append(" r.FBUILDLOWPRICE as \"floorPrice\", r.FROOMLOWPRICE as \"floorAmount\", r.FBUILDRECORDPRICE as \"recordPrice\", r.FROOMRECORDAMOUNT as \"recordAmount\",")
				.append(" s.FROOMAMOUNT as \"contractAmount\", s.FROOMAMOUNT - r.FAMOUNT as \"salePremiumAmount\", r.FROOMSTATUS as \"saleStatus\"")
				.append(" from TROOM r join TPROJECT p on p.FOID = r.FPROJECT left join TBUILDING b on b.FOID = r.FBUILDING")
				.append(" left join TROOMMODEL m on m.FOID = r.FROOMMODEL left join TPROPERTYTYPE t on t.FOID = r.FPROPERTYTYPE")
				.append(" left join VIEW_ROOM_SALEVOUCHER rs on rs.FROOM = r.FOID and r.FROOMSTATUS >= ? left join TSUBSCRIBEV s on s.FOID = rs.FSALEVOUCHER")
				.append(" where r.FSTATUS = 3");
		List<Object> params = new ArrayList<Object>();
		params.add(RoomStatusCon.subscribe);
		SaleReportQuery.and(sql, params, "p.FCOMPANYOID = ?", conds.get("company"));
		SaleReportQuery.and(sql, params, "p.FCODE = ?", conds.get("project"));
		SaleReportQuery.and(sql, params, "b.FCODE = ?", conds.get("building"));
		SaleReportQuery.and(sql, params, "t.FCODE = ?", conds.get("propertyType"));
		SaleReportQuery.and(sql, params, "r.FCODE = ?", conds.get("roomCode"));
		Map result = SaleReportQuery.page(getBfpDao(), sql + " order by b.FCODE, r.FUNITNO, r.FLAYERNO, r.FLEVELNO, r.FCODE", params, pageSize, currentPage);
		for (Map<String, Object> row : (List<Map<String, Object>>) result.get("rows")) {
			row.put("priceType", row.get("priceType") == null ? null : priceTypeCon.getNameByKey(((Number) row.get("priceType")).shortValue()));
			row.put("saleStatus", RoomStatusCon.getName(((Number) row.get("saleStatus")).shortValue()));
		}
		StringBuilder totals = new StringBuilder("select ");
		for (int i = 0; i < ROOM_PRICE_TOTALS.length; i++) {
			totals.append(i == 0 ? "" : ", ").append("sum(\"").append(ROOM_PRICE_TOTALS[i]).append("\") as \"").append(ROOM_PRICE_TOTALS[i]).append('"');
		}
		List<Map<String, Object>> sum = SaleReportQuery.rows(getBfpDao(), totals + " from (" + sql + ") x", params);
		result.put("footSum", sum.isEmpty() ? new java.util.HashMap() : sum.get(0));
		return result;
	}

	/**
	 * 汇邦云汇总 (HuibangCloudTotalReportMain): the valid rooms of the company with their current sale voucher
	 * (VIEW_ROOM_SALEVOUCHER), filtered by the conditions as room properties (project, buildings, room name
	 * containing roomCode, model category, models, orientation, fitment, property types, sale status unless 0,
	 * otherSell); 约定日期 the voucher's shouldHandleDate (约定认购/签约/交房日期, AnticipatedSubReminderMain,
	 * XiongmaoSignDetailReport), 认购/签约日期 the dates of the room and customer's subscription and contract, 按揭银行 and
	 * 应收按揭贷款 the bank and sum of the loan lines (money property 2, 3) of the payment plan (as JunruiLoanInfoDetailReport),
	 * received and owed as HuiBangFinanceAndSaleReport counts them (receipts of collect types 6, 7 of money properties
	 * 1-4, 81; loans 2, 3), the owners' certificate, phone and address as the voucher's owner lines hold them.
	 */
	public Map findHuibangCloudTotalReportInfo(Map conds, int pageSize, int currentPage) throws BfpException {
		String byCustomer = " group by FROOM, FSALEOPPORUNITY) %1$s on %1$s.FROOM = s.FROOM and %1$s.FSALEOPPORUNITY = s.FSALEOPPORUNITY";
		StringBuilder sql = new StringBuilder("select r.FOID as \"oid\", p.FNAME as \"project\", b.FNAME as \"buildingName\", r.FUNITCODE as \"unitCode\",")
				.append(" r.FCODE as \"roomCode\", r.FNAME as \"roomName\", r.FBUILDAREA as \"buildArea\", r.FINNERAREA as \"innerArea\", fs.FNAME as \"fitment\",")
				.append(" pt.FNAME as \"property\", rm.FNAME as \"roomModel\", rc.FNAME as \"roomCat\", s.FSHOULDHANDLEDATE as \"shouldDate\", o.FNAME as \"fwcx\",")
				.append(" r.FOPENINGDATE as \"openingDate\", r.FROOMSTATUS as \"roomStatus\", rg.FDATE as \"rgdate\", qy.FDATE as \"qydate\",")
				.append(" s.FSALEOPPORUNITYDESC as \"customerName\", r.FAMOUNT as \"roomAmount\", r.FBUILDPRICE as \"buildPrice\", r.FINNERPRICE as \"innerPrice\",")
				.append(" s.FSALEBUILDPRICE as \"salePrice\", s.FSALEROOMAMOUNT as \"saleAmount\", s.FVOUCHERID as \"xsdVoucherID\", pm.FNAME as \"payMode\",")
				.append(" jh.FBANK as \"bankName\", isnull(sk.FALL, 0) as \"payedAmount\", s.FSALEROOMAMOUNT - isnull(sk.FALL, 0) as \"noPayAmount\",")
				.append(" jh.FLOAN as \"loanAmount\", isnull(sk.FLOAN, 0) as \"loanPayedAmount\", case when isnull(jh.FLOAN, 0) > isnull(sk.FLOAN, 0)")
				.append(" then isnull(jh.FLOAN, 0) - isnull(sk.FLOAN, 0) else 0 end as \"loanNoPayAmount\", s.FSALESDESC as \"salesDesc\",")
				.append(" s.FDISCOUNT as \"discountValue\", s.FDISCOUNTINFO as \"discountInfo\", c.FNAME as \"companyName\", ch.FNAME as \"channelName\", s.FOID as \"voucher\"")
				.append(" from TROOM r join TPROJECT p on p.FOID = r.FPROJECT left join TBUILDING b on b.FOID = r.FBUILDING")
				.append(" left join TFITMENTSTANDARD fs on fs.FOID = r.FFITMENTSTANDARD left join TPROPERTYTYPE pt on pt.FOID = r.FPROPERTYTYPE")
				.append(" left join TROOMMODEL rm on rm.FOID = r.FROOMMODEL left join TROOMMODELCAT rc on rc.FOID = rm.FCATALOGARY")
				.append(" left join TORIENTATION o on o.FOID = r.FORIENTATION left join TORGUNIT c on c.FOID = r.FCOMPANYOID")
				.append(" left join VIEW_ROOM_SALEVOUCHER v on v.FROOM = r.FOID left join TSUBSCRIBEV s on s.FOID = v.FSALEVOUCHER")
				.append(" left join TPAYMENTMODE pm on pm.FOID = s.FPAYMENTMODE left join TSALEOPPORUNITY so on so.FOID = s.FSALEOPPORUNITY")
				.append(" left join TSALECHANNEL ch on ch.FOID = so.FSALECHANNEL")
				.append(" left join (select FROOM, FSALEOPPORUNITY, max(FVOUCHERDATE) as FDATE from TSUBSCRIBEV where FSALEVOUCHERTYPE = 2")
				.append(" and (FSTATUS in (2, 3) or (FSTATUS = 8 and FCLOSETYPE = 4))").append(String.format(byCustomer, "rg"))
				.append(" left join (select FROOM, FSALEOPPORUNITY, max(FVOUCHERDATE) as FDATE from TSUBSCRIBEV where FSALEVOUCHERTYPE = 3 and FSTATUS in (2, 3)")
				.append(String.format(byCustomer, "qy"))
				.append(" left join (select a.FROOM, a.FSALEOPPORUNITY, sum(a.FAMOUNT) as FLOAN, max(bk.FNAME) as FBANK from TSALEPAYPLAN a")
				.append(" join TMONEYNAME k on k.FOID = a.FMONEYNAME left join TBANK bk on bk.FOID = a.FBANK where k.FINEXPENSEPROPERTY in (2, 3)")
				.append(String.format(byCustomer.replace("FROOM, FSALEOPPORUNITY)", "a.FROOM, a.FSALEOPPORUNITY)"), "jh"))
				.append(" left join (select m.FROOM, m.FSALEOPPORUNITY, sum(case when k.FINEXPENSEPROPERTY in (1, 2, 3, 4, 81) then l.FAMOUNT else 0 end) as FALL,")
				.append(" sum(case when k.FINEXPENSEPROPERTY in (2, 3) then l.FAMOUNT else 0 end) as FLOAN from TSALEFINANCECOLLECTMAKE m")
				.append(" join TSALEFINANCECOLLECTMAKELINE l on l.FPARENT = m.FOID join TMONEYNAME k on k.FOID = l.FMONEYNAME")
				.append(" where m.FSTATUS in (2, 3) and m.FCOLLECTTYPE in (6, 7)")
				.append(String.format(byCustomer.replace("FROOM, FSALEOPPORUNITY)", "m.FROOM, m.FSALEOPPORUNITY)"), "sk")).append(" where r.FSTATUS = 3");
		List<Object> params = new ArrayList<Object>();
		SaleReportQuery.and(sql, params, "r.FCOMPANYOID = ?", conds.get("company"));
		String[][] ins = { { "project", "r.FPROJECT" }, { "building", "r.FBUILDING" }, { "roomCat", "rm.FCATALOGARY" }, { "roomModel", "r.FROOMMODEL" },
				{ "orientation", "r.FORIENTATION" }, { "fitmentStandard", "r.FFITMENTSTANDARD" }, { "propertyType", "r.FPROPERTYTYPE" } };
		for (String[] in : ins) {
			SaleReportQuery.in(sql, params, in[1], (String) conds.get(in[0]));
		}
		String roomCode = (String) conds.get("roomCode"), status = (String) conds.get("roomStatus"), otherSell = (String) conds.get("otherSell");
		SaleReportQuery.and(sql, params, "r.FNAME like ?", StringUtils.isEmpty(roomCode) ? null : "%" + roomCode + "%");
		SaleReportQuery.and(sql, params, "r.FROOMSTATUS = ?", StringUtils.isEmpty(status) || "0".equals(status) ? null : Short.valueOf(status));
		SaleReportQuery.and(sql, params, "r.FOTHERSELL = ?", StringUtils.isEmpty(otherSell) ? null : Boolean.valueOf("1".equals(otherSell) || "true".equals(otherSell)));
		sql.append(" order by p.FCODE, b.FCODE, r.FCODE");
		Map result = SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
		List<Map<String, Object>> rows = (List<Map<String, Object>>) result.get("rows");
		List<Object> vouchers = new ArrayList<Object>();
		StringBuilder owners = new StringBuilder("select FPARENT as \"voucher\", FCERTIFICATE as \"certificateID\", FLINKTEL as \"linkTel\", FADDRESS as \"customerAddress\"")
				.append(" from TPROPERTYOWNERLINE where FPARENT in (null");
		for (Map<String, Object> row : rows) {
			for (Map.Entry<String, Object> e : row.entrySet()) {
				if (e.getValue() instanceof java.util.Date) {
					e.setValue(new java.text.SimpleDateFormat("yyyy-MM-dd").format((java.util.Date) e.getValue()));
				}
			}
			row.put("roomStatus", row.get("roomStatus") == null ? null : RoomStatusCon.getName(((Number) row.get("roomStatus")).shortValue()));
			if (row.get("voucher") != null) {
				vouchers.add(row.get("voucher"));
				owners.append(", ?");
			}
		}
		for (Map<String, Object> owner : SaleReportQuery.rows(getBfpDao(), owners.append(") order by FPARENT, FINDEX").toString(), vouchers)) {
			for (Map<String, Object> row : rows) {
				if (owner.get("voucher").equals(row.get("voucher"))) {
					for (String key : new String[] { "certificateID", "linkTel", "customerAddress" }) {
						Object had = row.get(key), value = owner.get(key);
						if (value != null && !"".equals(value) && (had == null || !("," + had + ",").contains("," + value + ","))) {
							row.put(key, had == null ? value : had + "," + value);
						}
					}
				}
			}
		}
		return result;
	}

	/** The room status of each option of 房源明细's status list (its values 0-9; 0 all, 8 其他方销售 the otherSell flag). */
	private static final short[] HOUSING_STATUS = { 0, RoomStatusCon.unPublished, RoomStatusCon.unSell, RoomStatusCon.hold, RoomStatusCon.sincerityBooking,
			RoomStatusCon.subscribe, RoomStatusCon.draft, RoomStatusCon.webSign, -1, RoomStatusCon.chooseHouse };

	/**
	 * 房源明细 (HousingDetailIedgerMain): the valid rooms of the company, filtered by the conditions as room properties (project,
	 * buildings, model categories, models, orientation, sight, fitment and property type by code; 房号 contained in the room's
	 * name; the sale status the list's option names, 保留 预留, 签约 草签, 备案 网签, 其他方销售 the rooms sold elsewhere; sold
	 * elsewhere or not as otherSell is 1 or 0), in the order of project, building and room, with their areas, names, status and
	 * the room's own prices (its list prices and floor prices). 赠送面积 (presentArea) is held by no column and is left out.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Map findHousingDetailInfoPage(String company, String project, String building, String levelNo, String catalogary, String roomModel,
			String orientation, String sight, String fitmentStandard, String propertyType, String roomStatus, String otherSell, int pageSize, int currentPage)
			throws BfpException {
		StringBuilder sql = new StringBuilder("select r.FOID as \"oid\", p.FNAME as \"projectName\", b.FNAME as \"buildName\", r.FNAME as \"roomNO\",")
				.append(" r.FLAYERNO as \"layerNO\", r.FUNITCODE as \"unitCode\", rm.FNAME as \"roomModel\", r.FBUILDAREA as \"buildArea\", r.FINNERAREA as \"innerArea\",")
				.append(" r.FAPPORTIONAREA as \"apportionArea\", o.FNAME as \"orientation\", si.FNAME as \"sight\", fs.FNAME as \"fitmentStandard\",")
				.append(" pt.FNAME as \"propertyType\", r.FROOMSTATUS as \"roomStatus\", r.FBUILDPRICE as \"contractBuildPrice\", r.FINNERPRICE as \"contractInnerPrice\",")
				.append(" r.FAMOUNT as \"amount\", r.FBUILDLOWPRICE as \"buildLowPrice\", r.FINNERLOWPRICE as \"innerLowPrice\", r.FROOMLOWPRICE as \"roomLowPrice\"")
				.append(" from TROOM r join TPROJECT p on p.FOID = r.FPROJECT left join TBUILDING b on b.FOID = r.FBUILDING")
				.append(" left join TROOMMODEL rm on rm.FOID = r.FROOMMODEL left join TROOMMODELCAT rc on rc.FOID = rm.FCATALOGARY")
				.append(" left join TORIENTATION o on o.FOID = r.FORIENTATION left join TSIGHT si on si.FOID = r.FSIGHT")
				.append(" left join TFITMENTSTANDARD fs on fs.FOID = r.FFITMENTSTANDARD left join TPROPERTYTYPE pt on pt.FOID = r.FPROPERTYTYPE where r.FSTATUS = 3");
		List<Object> params = new ArrayList<Object>();
		SaleReportQuery.and(sql, params, "p.FCOMPANYOID = ?", company);
		String[][] ins = { { project, "p.FCODE" }, { building, "b.FCODE" }, { catalogary, "rc.FCODE" }, { roomModel, "rm.FCODE" }, { orientation, "o.FCODE" },
				{ sight, "si.FCODE" }, { fitmentStandard, "fs.FCODE" }, { propertyType, "pt.FCODE" } };
		for (String[] in : ins) {
			SaleReportQuery.in(sql, params, in[1], in[0]);
		}
		SaleReportQuery.and(sql, params, "r.FNAME like ?", StringUtils.isEmpty(levelNo) ? null : "%" + levelNo.trim() + "%");
		int status = StringUtils.isEmpty(roomStatus) ? 0 : Integer.parseInt(roomStatus.trim());
		SaleReportQuery.and(sql, params, "r.FOTHERSELL = ?", status == 8 ? Boolean.TRUE : null);
		SaleReportQuery.and(sql, params, "r.FROOMSTATUS = ?", status > 0 && status != 8 ? Short.valueOf(HOUSING_STATUS[status]) : null);
		SaleReportQuery.and(sql, params, "r.FOTHERSELL = ?", StringUtils.isEmpty(otherSell) ? null : Boolean.valueOf("1".equals(otherSell) || "true".equals(otherSell)));
		sql.append(" order by p.FCODE, b.FCODE, r.FCODE");
		Map result = SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
		for (Map<String, Object> row : (List<Map<String, Object>>) result.get("rows")) {
			row.put("roomStatus", row.get("roomStatus") == null ? null : RoomStatusCon.getName(((Number) row.get("roomStatus")).shortValue()));
		}
		return result;
	}

	/**
	 * 项目销售进度表 (ProjectSalesProgressSheetMain): per property type (业态, in the order of its code) of the valid rooms of the
	 * company, of the projects, property type and room model chosen (codes), three rows (分类): 已售, the rooms with a
	 * subscription or contract in force (VIEW_ROOM_SALEVOUCHER), 未售, the others, and 合计: their count, build and inner
	 * areas, and 货值/销售金额, for a sold room its voucher's sale amount (with its fitment total when 含装修,
	 * fitmentStandard 1), for an unsold one the room's amount; each with its share (%) of the type's total, and the
	 * averages of the amount per build and per inner square metre.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Map findProjectSalessheetPage(String company, String project, String propertyType, String roomModel, String fitmentStandard, int pageSize,
			int currentPage) throws BfpException {
		boolean fitment = "1".equals(fitmentStandard) || "true".equals(fitmentStandard) || "on".equals(fitmentStandard);
		StringBuilder sql = new StringBuilder("select pt.FCODE as \"code\", pt.FNAME as \"formats\", x.sold as \"sold\", count(*) as \"numberof\",")
				.append(" sum(coalesce(x.FBUILDAREA, 0)) as \"coveredarea\", sum(coalesce(x.FINNERAREA, 0)) as \"withinarea\", sum(x.amount) as \"salesamount\"")
				.append(" from (select r.FPROPERTYTYPE, r.FBUILDAREA, r.FINNERAREA, case when s.FOID is null then 0 else 1 end sold,")
				.append(" case when s.FOID is null then coalesce(r.FAMOUNT, 0) else coalesce(s.FSALEROOMAMOUNT, 0)")
				.append(fitment ? " + coalesce(s.FFITMENTTOTALPRICE, 0)" : "").append(" end amount")
				.append(" from TROOM r join TPROJECT p on p.FOID = r.FPROJECT left join TPROPERTYTYPE t on t.FOID = r.FPROPERTYTYPE")
				.append(" left join TROOMMODEL rm on rm.FOID = r.FROOMMODEL left join VIEW_ROOM_SALEVOUCHER v on v.FROOM = r.FOID")
				.append(" left join TSUBSCRIBEV s on s.FOID = v.FSALEVOUCHER and s.FSALEVOUCHERTYPE in (2, 3) where r.FSTATUS = 3");
		List<Object> params = new ArrayList<Object>();
		SaleReportQuery.and(sql, params, "p.FCOMPANYOID = ?", company);
		SaleReportQuery.in(sql, params, "p.FCODE", project);
		SaleReportQuery.in(sql, params, "t.FCODE", propertyType);
		SaleReportQuery.in(sql, params, "rm.FCODE", roomModel);
		sql.append(") x left join TPROPERTYTYPE pt on pt.FOID = x.FPROPERTYTYPE group by pt.FCODE, pt.FNAME, x.sold order by pt.FCODE, x.sold desc");
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		Map<String, Object> total = null;
		String[][] shares = { { "numberof", "accounted1" }, { "coveredarea", "accounted2" }, { "withinarea", "accounted3" }, { "salesamount", "accounted4" } };
		for (Map<String, Object> part : SaleReportQuery.rows(getBfpDao(), sql.toString(), params)) {
			if (total == null || !String.valueOf(part.get("code")).equals(String.valueOf(total.get("code")))) {
				total = new java.util.HashMap<String, Object>();
				total.put("code", part.get("code"));
				total.put("formats", part.get("formats"));
				total.put("classify", "合计");
				for (String[] share : shares) {
					total.put(share[0], java.math.BigDecimal.ZERO);
				}
				for (String classify : new String[] { "已售", "未售" }) {
					Map<String, Object> row = new java.util.HashMap<String, Object>(total);
					row.put("classify", classify);
					rows.add(row);
				}
				rows.add(total);
			}
			Map<String, Object> row = rows.get(rows.size() - (((Number) part.get("sold")).intValue() == 1 ? 3 : 2));
			for (String[] share : shares) {
				java.math.BigDecimal value = new java.math.BigDecimal(String.valueOf(part.get(share[0])));
				row.put(share[0], value);
				total.put(share[0], ((java.math.BigDecimal) total.get(share[0])).add(value));
			}
		}
		for (int i = 0; i < rows.size(); i++) {
			Map<String, Object> row = rows.get(i), sum = rows.get(i / 3 * 3 + 2);
			for (String[] share : shares) {
				row.put(share[1], ratio((java.math.BigDecimal) row.get(share[0]), (java.math.BigDecimal) sum.get(share[0]), 100));
			}
			row.put("buildingaverage", ratio((java.math.BigDecimal) row.get("salesamount"), (java.math.BigDecimal) row.get("coveredarea"), 1));
			row.put("withinaverage", ratio((java.math.BigDecimal) row.get("salesamount"), (java.math.BigDecimal) row.get("withinarea"), 1));
		}
		return SaleReportQuery.page(rows, pageSize, currentPage);
	}

	/** a * factor / b to two decimals, null when b is none or zero. */
	static java.math.BigDecimal ratio(java.math.BigDecimal a, java.math.BigDecimal b, int factor) {
		return b == null || b.signum() == 0 ? null : org.evlaren.common.util.NumberUtils.div(a.multiply(new java.math.BigDecimal(factor)), b, 2);
	}

	/** 开盘统计's sale columns: code, sale voucher type (2 认购, 3 签约), the window after the opening day (unit, length). */
	private static final Object[][] OPENING_WINDOWS = { { "kpSubCur", 2, "DAY", 1 }, { "kpSubWeek", 2, "DAY", 7 }, { "kpSubMonth", 2, "MONTH", 1 },
			{ "kpSaleOneMonth", 3, "MONTH", 1 }, { "kpSaleThreeMonth", 3, "MONTH", 3 } };

	/**
	 * 开盘统计 (OpeningStatisReportMain): the rooms pushed, a leaf row per building, property type and opening date (the valid
	 * rooms of the projects of the companies, conds' company a comma list of oids, whose opening date is from voucherDate_GTE
	 * to voucherDate_LTE), under a row per project and per company that sum their children, and the total (struId 9999):
	 * 推盘 their count, build area and amount (万元, the rooms' amounts) and its average per square metre; then, of the sale
	 * vouchers of those rooms, by their transactions as the sales reports count them (net, handled from the opening day),
	 * the subscriptions of the opening day, its first week and month and the contracts of its first month and three
	 * months: count, area and amount (万元, the parts amountCom chooses, as the sale analyses sum them) and the shares (%) of
	 * the pushed count and area.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Map findOpeningStatisReportData(Map conds, int pageSize, int currentPage) throws BfpException {
		StringBuilder where = new StringBuilder(" where r.FSTATUS = 3 and r.FOPENINGDATE is not null");
		List<Object> params = new ArrayList<Object>();
		SaleReportQuery.in(where, params, "p.FCOMPANYOID", (String) conds.get("company"));
		String begin = (String) conds.get("voucherDate_GTE"), end = (String) conds.get("voucherDate_LTE");
		SaleReportQuery.and(where, params, "r.FOPENINGDATE >= ?", StringUtils.isEmpty(begin) ? null : java.sql.Date.valueOf(begin.trim().substring(0, 10)));
		SaleReportQuery.and(where, params, "r.FOPENINGDATE < ?", StringUtils.isEmpty(end) ? null
				: new java.sql.Date(java.sql.Date.valueOf(end.trim().substring(0, 10)).getTime() + 24 * 3600 * 1000L));
		String keys = "p.FCOMPANYOID, p.FOID, r.FBUILDING, r.FPROPERTYTYPE, r.FOPENINGDATE";
		String rooms = " join TPROJECT p on p.FOID = r.FPROJECT" + where + " group by " + keys;
		String amountCom = StringUtils.isEmpty((String) conds.get("amountCom")) ? "1,2,3,4" : (String) conds.get("amountCom");
		String[] sums = { "case when h.FATTACH = 1 then 0 else coalesce(h.FNUMBER, 0) end", "case when h.FATTACH = 1 then 0 else coalesce(h.FBUILDAREA, 0) end",
				"case when h.FATTACH = 1 then " + (amountCom.contains("4") ? "coalesce(h.FROOMAMOUNT, 0)" : "0") + " else 0"
						+ (amountCom.contains("1") ? " + coalesce(h.FROOMAMOUNT, 0)" : "") + (amountCom.contains("2") ? " + coalesce(h.FFITAMOUNT, 0)" : "")
						+ (amountCom.contains("3") ? " + coalesce(h.FSIDEAMOUNT, 0)" : "") + " end" };
		String[] names = { "Nums", "Areas", "Amount" };
		StringBuilder sold = new StringBuilder("select ").append(keys);
		for (Object[] window : OPENING_WINDOWS) {
			for (int i = 0; i < sums.length; i++) {
				sold.append(", sum(case when s.FSALEVOUCHERTYPE = ").append(window[1]).append(" and h.FHANDLEDATE >= r.FOPENINGDATE and h.FHANDLEDATE < dateadd(")
						.append(window[2]).append(", ").append(window[3]).append(", r.FOPENINGDATE) then ").append(sums[i]).append(" else 0 end) as \"")
						.append(window[0]).append(names[i]).append('"');
			}
		}
		Map<String, Map<String, Object>> sales = new java.util.HashMap<String, Map<String, Object>>();
		for (Map<String, Object> row : SaleReportQuery.rows(getBfpDao(), sold + " from TSALEVOUCHERTRANSACTIONHISTORY h join TSUBSCRIBEV s on s.FOID = h.FSALEVOUCHEROID"
				+ " join TROOM r on r.FOID = s.FROOM" + rooms, params)) {
			sales.put(row.get("FOID") + "|" + row.get("FBUILDING") + "|" + row.get("FPROPERTYTYPE") + "|" + row.get("FOPENINGDATE"), row);
		}
		List<Map<String, Object>> batches = SaleReportQuery.rows(getBfpDao(), "select x.*, c.FNAME as \"companyName\", pp.FNAME as \"projectName\","
				+ " b.FNAME as \"buildingName\", t.FNAME as \"proTypeName\" from (select " + keys + ", count(*) as \"tpfNums\", sum(coalesce(r.FBUILDAREA, 0)) as \"tpfAreas\","
				+ " sum(coalesce(r.FAMOUNT, 0)) as \"tpfAmount\" from TROOM r" + rooms + ") x join TPROJECT pp on pp.FOID = x.FOID left join TORGUNIT c on c.FOID = x.FCOMPANYOID"
				+ " left join TBUILDING b on b.FOID = x.FBUILDING left join TPROPERTYTYPE t on t.FOID = x.FPROPERTYTYPE"
				+ " order by c.FCODE, x.FCOMPANYOID, pp.FCODE, b.FCODE, x.FOPENINGDATE, t.FCODE", params);
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		Map<String, Map<String, Object>> parents = new java.util.HashMap<String, Map<String, Object>>();
		Map<String, Object> total = new java.util.HashMap<String, Object>();
		total.put("company", "合计");
		total.put("struId", "9999");
		total.put("leaf", Boolean.TRUE);
		for (Map<String, Object> batch : batches) {
			String[] path = { (String) batch.get("FCOMPANYOID"), batch.get("FCOMPANYOID") + "|" + batch.get("FOID") };
			Map<String, Object> parent = null;
			List<Map<String, Object>> sumInto = new ArrayList<Map<String, Object>>();
			sumInto.add(total);
			for (int level = 0; level < path.length; level++) {
				Map<String, Object> node = parents.get(path[level]);
				if (node == null) {
					node = new java.util.HashMap<String, Object>();
					node.put("company", batch.get(level == 0 ? "companyName" : "projectName"));
					node.put("leaf", Boolean.FALSE);
					node.put("struId", child(parent == null ? "" : (String) parent.get("struId"), parents));
					parents.put(path[level], node);
					rows.add(node);
				}
				sumInto.add(node);
				parent = node;
			}
			Map<String, Object> leaf = new java.util.HashMap<String, Object>();
			leaf.put("struId", child((String) parent.get("struId"), parents));
			leaf.put("leaf", Boolean.TRUE);
			leaf.put("buildingName", batch.get("buildingName"));
			leaf.put("proTypeName", batch.get("proTypeName"));
			leaf.put("openDate", batch.get("FOPENINGDATE"));
			rows.add(leaf);
			sumInto.add(leaf);
			Map<String, Object> sale = sales.get(batch.get("FOID") + "|" + batch.get("FBUILDING") + "|" + batch.get("FPROPERTYTYPE") + "|" + batch.get("FOPENINGDATE"));
			for (Map<String, Object> node : sumInto) {
				for (String key : new String[] { "tpfNums", "tpfAreas", "tpfAmount" }) {
					node.put(key, NumberUtils.add(NumberUtils.getBD(node.get(key)), NumberUtils.getBD(batch.get(key))));
				}
				for (Object[] window : OPENING_WINDOWS) {
					for (String name : names) {
						node.put(window[0] + name, NumberUtils.add(NumberUtils.getBD(node.get(window[0] + name)), NumberUtils.getBD(sale == null ? null : sale.get(window[0] + name))));
					}
				}
			}
		}
		if (!rows.isEmpty()) {
			rows.add(total);
		}
		java.math.BigDecimal tenThousand = new java.math.BigDecimal(10000);
		for (Map<String, Object> row : rows) {
			row.put("oid", row.get("struId"));
			row.put("tpfNumRate", ratio((java.math.BigDecimal) row.get("tpfAmount"), (java.math.BigDecimal) row.get("tpfAreas"), 1));
			row.put("tpfAmount", ratio((java.math.BigDecimal) row.get("tpfAmount"), tenThousand, 1));
			for (Object[] window : OPENING_WINDOWS) {
				row.put(window[0] + "Amount", ratio((java.math.BigDecimal) row.get(window[0] + "Amount"), tenThousand, 1));
				row.put(window[0] + "NumRate", ratio((java.math.BigDecimal) row.get(window[0] + "Nums"), (java.math.BigDecimal) row.get("tpfNums"), 100));
				row.put(window[0] + "AreaRate", ratio((java.math.BigDecimal) row.get(window[0] + "Areas"), (java.math.BigDecimal) row.get("tpfAreas"), 100));
			}
		}
		return SaleReportQuery.page(rows, pageSize, currentPage);
	}

	/** The next struId under parent ("" for the top): the parent's and a four-character number from 1001, counted in counts under the parent's key. */
	private static String child(String parent, Map<String, Map<String, Object>> counts) {
		Map<String, Object> count = counts.get("#" + parent);
		if (count == null) {
			count = new java.util.HashMap<String, Object>();
			count.put("n", Integer.valueOf(1000));
			counts.put("#" + parent, count);
		}
		int n = (Integer) count.get("n") + 1;
		count.put("n", Integer.valueOf(n));
		return parent + n;
	}
}
