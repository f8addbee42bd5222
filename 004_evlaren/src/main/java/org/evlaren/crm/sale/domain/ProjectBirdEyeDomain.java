package org.evlaren.crm.sale.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleReportQuery;
import org.evlaren.projectmanagement.constant.RoomStatusCon;
import org.evlaren.projectmanagement.constant.priceTypeCon;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

/**
 * Project bird's-eye view domain; all behaviour comes from PHdVoucherDomain. Beside it, the other
 * sales board that reads the rooms of a project: the customer self-query; and the rooms' prices (房产信息查询).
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
}
