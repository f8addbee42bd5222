package org.evlaren.crm.sale.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleReportQuery;
import org.evlaren.projectmanagement.constant.RoomStatusCon;
import org.evlaren.projectmanagement.constant.priceTypeCon;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

/**
 * Project bird's-eye view domain; all behaviour comes from PHdVoucherDomain. Beside it, the other
 * sales board that reads the rooms of a project: the customer self-query; the rooms' prices (房产信息查询); and the
 * rooms' cloud total.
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
			row.put("priceType", priceTypeCon.getNameByKey(((Number) row.get("priceType")).shortValue()));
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
}
