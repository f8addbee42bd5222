/*
 * Reads and writes the sales data around price quotations through the inherited BfpDao. Projected
 * HQL queries are turned row by row into fresh project-parameter, room, building and room-model
 * objects, and one native SQL query aggregates room prices for a report. When a quotation is
 * validated, each of its lines that names a room copies its build unit price, inner unit price and
 * amount onto the stored room. Unvalidating sets those three room fields to zero. The string
 * constants hold the names of several of the query methods below.
 */
package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.market.vo.QuotationLineVO;
import org.evlaren.crm.market.vo.QuotationVO;
import org.evlaren.crm.sale.util.SaleReportQuery;
import org.evlaren.projectmanagement.constant.RoomStatusCon;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomModelVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class QuotationDomain extends PHdVoucherDomain implements IQuotationDomain
{
	/**
	 * Each constant's value is the exact name of one public method of this class, so that method
	 * can be referred to by a string key.
	 */
	public final static String SERVICE_FINDQUOTATIONBYBUILDING = "findQuotationByBuilding";
	public final static String FINDPROJECTPARAMETERBYPROJECT = "findProjectParameterByProject";
	public final static String FINDROOMBYOIDSKEY = "findRoomByOidsKey";
	public final static String FINDROOMBYPROJECTKEY = "findRoomByProjectKey";
	public final static String QUERYBYROOMLASTQUOTATION = "queryByRoomLastQuotation";

	public ProjectSaleParameterVO findProjectParameterByProject(
			ProjectVO project) throws SysException {

		// Columns are read back by position, so the index used for each setter must match the
		// order of this select list. Ordering by createTime descending puts the newest record
		// first.
		String hql = "select vo.oid,vo.priceType,vo.unitPriceType,vo.unitPricePrecision,"
				+ "vo.amountPrecision,vo.areaSeekingPrecision,vo.contractDate,vo.joinDate,vo.loanDate,"
				+ "vo.customerNameDupCheckAllowSave,vo.customerTelCheckAllowSave,vo.unitroundingType,"
				+ "vo.amountroundingType,vo.unPricingAllowSale,vo.roomFloorAmountCheck,vo.roomFloorAmountCheckAllowSave,"
				+ "vo.whetherValidatePrint,vo.allowInputContractAmount,vo.allowModifyDiscount from ProjectSaleParameterVO vo "
				+ "where vo.project=? and vo.status=? order by vo.createTime desc";

		// The second parameter fills vo.status with the short value 3.
		List result = this.getBfpDao().findByHQL(hql,
				new Object[] { project, Short.valueOf((short) 3) });

		if (result != null && result.size() > 0) {
			ProjectSaleParameterVO pspvo = new ProjectSaleParameterVO();
			Iterator iters = result.iterator();
			// The break ends the loop after its first pass, so only the newest matching row is
			// copied. Columns 2, 5, 7 to 10 and 15 are selected but not set on the result.
			while (iters.hasNext()) {
				Object[] obj = (Object[]) iters.next();
				// Only oid and contractDate get defaults for a null column (an empty string and
				// 0). Every other field is converted with toString directly.
				pspvo.setOid(obj[0] == null ? "" : obj[0].toString());
				pspvo.setPriceType(Short.valueOf(obj[1].toString()));
				pspvo.setUnitPricePrecision(Short.valueOf(obj[3].toString()));
				pspvo.setAmountPrecision(Short.valueOf(obj[4].toString()));
				pspvo.setContractDate(obj[6] == null ? 0 : Integer.valueOf(obj[6].toString()));
				pspvo.setUnitroundingType(Short.valueOf(obj[11].toString()));
				pspvo.setAmountroundingType(Short.valueOf(obj[12].toString()));
				pspvo.setUnPricingAllowSale(Boolean.valueOf(obj[13].toString()));
				pspvo.setRoomFloorAmountCheck(Boolean.valueOf(obj[14].toString()));
				pspvo.setWhetherValidatePrint(Boolean.valueOf(obj[16].toString()));
				pspvo.setAllowInputContractAmount(Boolean.valueOf(obj[17].toString()));
				pspvo.setAllowModifyDiscount(Boolean.valueOf(obj[18].toString()));
				break;
			}
			return pspvo;
		}
		// When no parameter record matches, the method returns null rather than an empty object.
		return null;
	}

	public List<RoomVO> findRoomByOidsKey(String[] oids) throws BfpException {
		// A null or empty array gives null. Ids that match no room just add nothing, so the result
		// can be an empty list.
		if (oids != null && oids.length > 0) {
			List<RoomVO> result = new ArrayList<RoomVO>();
			String hql = " select vo.oid,vo.name,vo.code,vo.building.oid,vo.buildArea,vo.innerArea,"
					+ "vo.unitNo,vo.layerNo,vo.roomModel.oid,vo.roomStatus,vo.buildPrice,vo.innerPrice, vo.amount,vo.priceType from RoomVO vo where vo.oid = ? ";
			// One query runs per id, so the result keeps the order of oids, and a repeated id
			// yields its room twice.
			for (String oid : oids) {
				List list = this.getBfpDao().findByHQL(hql, new Object[] { oid });
				if (list != null && list.size() > 0) {
					Iterator iters = list.iterator();
					while (iters.hasNext()) {
						Object[] obj = (Object[]) iters.next();
						RoomVO room = new RoomVO();
						room.setOid(obj[0] == null ? "" : obj[0].toString());
						room.setName(obj[1] == null ? "" : obj[1].toString());
						room.setCode(obj[2] == null ? "" : obj[2].toString());
						// Building and room model are filled through two further single-row
						// lookups, so each room found costs up to three queries.
						room.setBuilding(obj[3] == null ? null
								: findBuildingByOidKey(obj[3].toString()));
						// Null numeric columns fall back to zero; for example, a room with no
						// stored build area gets BigDecimal.ZERO rather than null.
						room.setBuildArea(obj[4] == null ? BigDecimal.ZERO
								: new BigDecimal(obj[4].toString()));
						room.setInnerArea(obj[5] == null ? BigDecimal.ZERO
								: new BigDecimal(obj[5].toString()));
						room.setUnitNo(obj[6] == null ? 0 : Integer.valueOf(obj[6].toString()));
						room.setLayerNo(obj[7] == null ? 0 : Integer.valueOf(obj[7].toString()));
						room.setRoomModel(obj[8] == null ? null : findRoomModelByOidKey(obj[8]
								.toString()));
						room.setRoomStatus(obj[9] == null ? (short) 0 : Short.valueOf(
								obj[9].toString()).shortValue());
						room.setBuildPrice(obj[10] == null ? BigDecimal.ZERO : new BigDecimal(
								obj[10].toString()));
						room.setInnerPrice(obj[11] == null ? BigDecimal.ZERO : new BigDecimal(
								obj[11].toString()));
						room.setAmount(obj[12] == null ? BigDecimal.ZERO : new BigDecimal(obj[12]
								.toString()));
						// priceType is cast as it stands, so a null column stays null here.
						room.setPriceType((Short) obj[13]);

						result.add(room);

					}
				}
			}
			return result;
		}
		return null;
	}

	public BuildingVO findBuildingByOidKey(String oid) throws BfpException {
		String hql = " select vo.oid,vo.name,vo.code from BuildingVO vo where vo.oid = ?";
		List list = this.getBfpDao().findByHQL(hql, new Object[] { oid });
		// Every row overwrites the same object, so with several rows the last one wins; no row
		// gives null.
		if (list != null && list.size() > 0) {
			BuildingVO bvo = new BuildingVO();
			Iterator iters = list.iterator();
			while (iters.hasNext()) {
				Object obj[] = (Object[]) iters.next();
				bvo.setOid(obj[0].toString());
				bvo.setName(obj[1].toString());
				bvo.setCode(obj[2].toString());
			}
			return bvo;
		}
		return null;
	}

	public RoomModelVO findRoomModelByOidKey(String oid) throws BfpException {
		String hql = " select vo.oid,vo.name,vo.code from RoomModelVO vo where vo.oid = ?";
		List list = this.getBfpDao().findByHQL(hql, new Object[] { oid });
		// Works like findBuildingByOidKey: the last row wins and no row gives null.
		if (list != null && list.size() > 0) {
			RoomModelVO model = new RoomModelVO();
			Iterator iters = list.iterator();
			while (iters.hasNext()) {
				Object obj[] = (Object[]) iters.next();
				model.setOid(obj[0].toString());
				model.setName(obj[1].toString());
				model.setCode(obj[2].toString());
			}
			return model;
		}
		return null;
	}

	public List<RoomVO> findRoomByProjectKey(Collection<QuotationLineVO> col_qlvo)
			throws BfpException {
		// Takes quotation lines and loads the current id, name, code and status of each line's
		// room. A null collection gives null, and lines without a room are skipped.
		if (col_qlvo != null) {
			List<RoomVO> result = new ArrayList<RoomVO>();
			Iterator iters = col_qlvo.iterator();
			QuotationLineVO qlvo = new QuotationLineVO();

			while (iters.hasNext()) {
				qlvo = (QuotationLineVO) iters.next();
				if(qlvo.getRoom() != null){
				String hql = " select vo.oid,vo.name,vo.code,vo.roomStatus  from RoomVO vo where vo.oid= ? ";
				List list = this.getBfpDao().findByHQL(hql,
						new Object[] { qlvo.getRoom().getOid() });
				if (list != null && list.size() > 0) {
					Iterator iters1= list.iterator();
					while (iters1.hasNext()) {
						Object obj[] = (Object[]) iters1.next();
						RoomVO room = new RoomVO();
						room.setOid(obj[0].toString());
						room.setName(obj[1].toString());
						room.setCode(obj[2].toString());
						room.setRoomStatus(Short.valueOf(obj[3].toString()));
						result.add(room);
					}
				}
			   }
		     }
			return result;
		}
		return null;

	}
	
	
	/**
	 * 审核后把报价明细的价格同步到对应房屋
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException
	{
		// The superclass step runs first. Lines with no room are then passed over, and every other
		// line has its prices written to its room.
		super.writeValidate(valueObject);
		QuotationVO vo = (QuotationVO)valueObject;
		if(vo.getQuotationLine() != null){
			Collection<QuotationLineVO> col = vo.getQuotationLine();
			Iterator iters = col.iterator();
			while(iters.hasNext()){
				QuotationLineVO qlvo = (QuotationLineVO)iters.next();
				if(qlvo.getRoom() != null){
					synRoomPrice(qlvo);
				}
			}
		}
	}
	
	/**
	 * 反审后把报价明细对应房屋的价格清零
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException
		{
			// After the superclass step, each room named by a line is reloaded and its build
			// price, inner price and amount are set to zero, not back to the values they held
			// before validation.
			super.unWriteValidate(valueObject);
			QuotationVO vo = (QuotationVO) valueObject;
			if (vo.getQuotationLine() != null) {
				Collection<QuotationLineVO> col = vo.getQuotationLine();
				Iterator iters = col.iterator();
				while (iters.hasNext()) {
					QuotationLineVO qlvo = (QuotationLineVO) iters.next();
					if (qlvo.getRoom() != null) {
						RoomVO room = qlvo.getRoom();
						// The room is reloaded by primary key so that the stored record is
						// changed, not the room reference held by the line.
						RoomVO room_ = (RoomVO) this.getBfpDao()
								.findByPrimaryKey("RoomVO", room.getOid());
						{
							room_.setBuildPrice(BigDecimal.ZERO ); 
							room_.setInnerPrice(BigDecimal.ZERO );
							room_.setAmount(BigDecimal.ZERO ); 
						}
						this.getBfpDao().update(room_);
					}
				}
			}
	}
	
	private void synRoomPrice(QuotationLineVO qlvo) throws BfpException
	{
		// Maps line to room field by field: build unit price to buildPrice, inner unit price to
		// innerPrice, and amount to amount. The room is updated at once for each line.
		if (qlvo.getRoom() != null) {
			RoomVO room = qlvo.getRoom();
			RoomVO room_ = (RoomVO) this.getBfpDao().findByPrimaryKey(
					"RoomVO", room.getOid());
			{
				room_.setBuildPrice(qlvo.getBuildUnitPrice()); 
				room_.setInnerPrice(qlvo.getInnerUnitPrice());
				room_.setAmount(qlvo.getAmount()); 
			}
			this.getBfpDao().update(room_);
		}
	}
	
	/**
	 * Returns every quotation of the building, whatever its status, as full QuotationVO objects.
	 */
	public Collection findQuotationByBuilding(BuildingVO building) throws SysException {
		String hql = "from QuotationVO vo where vo.building=?";
		Collection data = this.getBfpDao().findByHQL(hql, new Object[] { building });
		return data;
	}

	public List queryByRoomLastQuotation(String companyOid, String projectOid,
			String roomOid) throws SysException {
		// 查询 已签审 有效 报价单
		String hql = new StringBuilder(
				"select count(vo.oid) from QuotationVO vo where vo.company.oid=? ")
				.append(" and vo.project.oid = ? ")
				.append(" and vo.status = ").append(3).append(" ")
				.append(" and vo.validDate<=?")
				.append(" and vo.oid in (select line.parent from QuotationLineVO line where line.room.oid = ?) ")
				.toString();
		// The date parameter is today's date, so only quotations whose validDate has already been
		// reached are counted. The room filter goes through the parent of the quotation lines.
		List list = this.getBfpDao().findByHQL(hql, new Object[] { companyOid, projectOid,
				new java.sql.Date(System.currentTimeMillis()), roomOid });
		// The list holds one count. A count of 0 turns into null, so callers get null when no
		// quotation matches and otherwise a one-element list, for example [2] for two matches.
		if (list != null && list.isEmpty() == false) {
			Number n = (Number) list.get(0);
			if (n.intValue() == 0) {
				list = null;
			}
		}
		return list;
	}

	/**
	 * Valid prices (有效价格分析, ValidPriceAnalysisMain) of the rooms for sale of the company (and project,
	 * by its code), per building, unit, room model and/or property type as the modes ask (property type
	 * when none): build area; floor price (起价单价 low/high, total per area, total) and list price (单价
	 * low/high, total per area, total); the sold rooms' (subscribed or later) area and deal amount of
	 * their sale voucher in force; goods value (deal amount where sold, else list amount) and premium
	 * (deal minus list amount of the sold rooms), each with its amount per area.
	 */
	public Map queryValidPriceAnalysis(Map conds, int pageSize, int currentPage) throws BfpException {
		// Each pair maps a mode keyword to the column that is selected under that keyword as its
		// alias and then used for grouping.
		String[][] dimensions = { { "build", "b.FNAME" }, { "unit", "r.FUNITCODE" }, { "roomModel", "m.FNAME" }, { "propertyType", "t.FNAME" } };
		String mode = (String) conds.get("mode");
		StringBuilder select = new StringBuilder("select ");
		StringBuilder group = new StringBuilder();
		for (String[] dimension : dimensions) {
			// Mode is a comma list matched by whole words. With mode "build,unit", the wrapped
			// text ",build,unit," contains ",build," and ",unit,", so the query groups by b.FNAME,
			// r.FUNITCODE. A null or empty mode picks propertyType only, and a mode naming no
			// keyword selects no dimension, giving a single total row.
			if (mode == null || mode.length() == 0 ? "propertyType".equals(dimension[0]) : ("," + mode + ",").contains("," + dimension[0] + ",")) {
				select.append(dimension[1]).append(" as \"").append(dimension[0]).append("\", ");
				group.append(group.length() == 0 ? " group by " : ", ").append(dimension[1]);
			}
		}
		// The sold area counts a room's build area only where a sale voucher was joined, so
		// per-area sale figures divide by sold area alone. For example, rooms of 100 and 80 square
		// metres with only the first sold give a sold area of 100.
		String sold = "case when s.FOID is not null then r.FBUILDAREA end";
		// The deal value takes the voucher's room amount where there is one and the room's list
		// amount otherwise.
		String deal = "coalesce(s.FROOMAMOUNT, r.FAMOUNT)";
		String premium = "(s.FROOMAMOUNT - r.FAMOUNT)";
		// nullif turns a zero divisor into null, so a group with no area yields a null average
		// instead of a division error. The status test sits in the left join's condition, not in
		// the where clause, so rooms below the subscribe status still count in the totals but join
		// no voucher.
		StringBuilder sql = select.append("sum(r.FBUILDAREA) as \"sumBuildArea\",")
				.append(" min(r.FBUILDLOWPRICE) as \"minLowPrice\", max(r.FBUILDLOWPRICE) as \"maxLowPrice\",")
				.append(" sum(r.FROOMLOWPRICE) / nullif(sum(r.FBUILDAREA), 0) as \"avgLowPrice\", sum(r.FROOMLOWPRICE) as \"sumLowPrice\",")
				.append(" min(r.FBUILDPRICE) as \"minSalePrice\", max(r.FBUILDPRICE) as \"maxSalePrice\",")
				.append(" sum(r.FAMOUNT) / nullif(sum(r.FBUILDAREA), 0) as \"aveSalePrice\", sum(r.FAMOUNT) as \"sumSalePrice\",")
				.append(" sum(").append(sold).append(") as \"contractBuildArea\", sum(s.FROOMAMOUNT) / nullif(sum(").append(sold)
				.append("), 0) as \"aveContractPrice\", sum(s.FROOMAMOUNT) as \"sumContractAmount\",")
				.append(" sum(").append(deal).append(") / nullif(sum(r.FBUILDAREA), 0) as \"hzPrice\", sum(").append(deal).append(") as \"hzAmount\",")
				.append(" sum(").append(premium).append(") / nullif(sum(").append(sold).append("), 0) as \"avePremiumPrice\", sum(").append(premium)
				.append(") as \"sumPremiumAmount\"")
				.append(" from TROOM r join TPROJECT p on p.FOID = r.FPROJECT left join TBUILDING b on b.FOID = r.FBUILDING")
				.append(" left join TROOMMODEL m on m.FOID = r.FROOMMODEL left join TPROPERTYTYPE t on t.FOID = r.FPROPERTYTYPE")
				.append(" left join VIEW_ROOM_SALEVOUCHER rs on rs.FROOM = r.FOID and r.FROOMSTATUS >= ? left join TSUBSCRIBEV s on s.FOID = rs.FSALEVOUCHER")
				.append(" where r.FSTATUS = 3 and r.FWHETHERSALE = 1");
		// The subscribe status goes in first because its placeholder, in the join, comes before
		// any placeholder that SaleReportQuery.and adds to the where clause.
		List<Object> params = new ArrayList<Object>();
		params.add(RoomStatusCon.subscribe);
		SaleReportQuery.and(sql, params, "p.FCOMPANYOID = ?", conds.get("company"));
		SaleReportQuery.and(sql, params, "p.FCODE = ?", conds.get("project"));
		// The order by clause reuses the grouping columns in the same order. Both clauses are
		// empty when no dimension was picked.
		sql.append(group).append(group.toString().replace(" group by ", " order by "));
		// Paging and running the query are left to SaleReportQuery.page, which gets the built SQL
		// and its parameters.
		return SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
	}
}
