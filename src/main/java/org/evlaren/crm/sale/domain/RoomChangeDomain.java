/*
 * Applies a room-change voucher when it is validated. For each line it writes the new building and
 * inner areas onto the room record, then uses flags on the voucher to reprice that room's latest
 * approved quotation line, its sale contracts and subscriptions whose status is not 7, and the
 * room itself, all through SQL built as strings. writeValidate picks the repricing path for each
 * line. Each contract path then calls updateOtherFields, which recomputes totals and discount from
 * the amounts just written. escapeLiteral doubles quotes in ids placed inside SQL literals.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.RoomChangeLineVO;
import org.evlaren.crm.sale.vo.RoomChangeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class RoomChangeDomain extends PHdVoucherDomain implements
		IRoomChangeDomain {

	/**
	 * Constructor
	 */
	public RoomChangeDomain() {

		super();
	}

	@Override
	protected void beforeSave(IBfpValueObject vo) throws BfpException {

		super.beforeSave(vo);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject vo) throws BfpException {

		vo = super.save(vo);

		return vo;
	}

	@Override
	public void writeSubmit(IBfpValueObject vo) throws BfpException {

		super.writeSubmit(vo);
	}

	@Override
	public void writeValidate(IBfpValueObject vo) throws BfpException {

		super.writeValidate(vo);
		// One SQL string is reused for every statement below. Each statement reassigns it before
		// extending it.
		String SQL = "";
		
		// The voucher must be a RoomChangeVO, or the cast throws ClassCastException.
		RoomChangeVO ocVO = (RoomChangeVO)vo;
		Collection<RoomChangeLineVO> list = ocVO.getRoomChangeLine();
		
		// A null or empty line collection means nothing is written, not even the room areas.
		if (null != list && !list.isEmpty()) {
			Iterator<RoomChangeLineVO> iter = list.iterator();
			while(iter.hasNext()){
				RoomChangeLineVO line=iter.next();
				// Lines whose oprStatus is 3 are skipped entirely: no area, quotation or contract
				// update is made for them.
				if(line.getOprStatus()==3){
					continue;
				}
				RoomVO room=line.getRoom();
				String roomOid = escapeLiteral(room.getOid());
				// The value-object code of a fresh RoomVO tells the DAO which entity to update by
				// the room's primary key.
				String loid = new RoomVO().getMClassValueObjectCode();
				// apportionArea is the new building area minus the new inner area, for example
				// 120.50 - 98.30 = 22.20.
				this.getBfpDao().updatePropertiesByPrimaryKey(loid,new String[] {"buildArea","innerArea","apportionArea"},new Object[] {(line.getNewBuildArea()),line.getNewInnerArea(),NumberUtils.sub(line.getNewBuildArea(), new BigDecimal[] {line.getNewInnerArea()})},room.getOid());

				// This check is separate from the else-if chain at 102, so a quotation update can
				// run together with one contract mode.
				if (ocVO.isUpdateQuotation()) {
			
					String sMXID="";
					// Picks the quotation line with the latest FVALIDDATE among headers with
					// fstatus 3, and only while the room's status is 1 to 4. Only the first row is
					// used.
					SQL = "SELECT top 1 mx.foid from TQUOTATIONLINE mx,TQUOTATION jg ,troom fw where mx.fparent =jg.foid and jg.fstatus=3  and fw.foid=mx.froom and mx.froom='"+roomOid+"' and fw.froomstatus in(1,2,3,4) "+" ORDER BY jg.FVALIDDATE DESC";
					List<Map> dbLine = (List) getBfpDao().findBySQL(SQL, false);
					if (null != dbLine && !dbLine.isEmpty()) {
						Map mapV0 = dbLine.get(0);
						sMXID = (String) mapV0.get("foid");
					}
					// If no quotation line matched, neither the quotation line nor the room price
					// is recomputed.
					if (!StringUtils.isEmpty(sMXID)) {
						// The amount is the new building area times the building unit price,
						// rounded to 0 places. The inner unit price is that amount divided by the
						// new inner area, rounded to 2. For example, 100 × 8000 = 800000, and
						// 800000 / 80 = 10000.00.
						SQL = "update TQUOTATIONLINE set  famount=round("
								+ line.getNewBuildArea()
								+ "*fbuildunitprice,0)";
						SQL += ",finnerunitPrice=round(round("
								+ line.getNewBuildArea() + "*fbuildunitprice,0)/"+ line.getNewInnerArea()+",2)";
						SQL += ",fbuildarea=" + line.getNewBuildArea()
								+ ",finnerArea=" + line.getNewInnerArea()
								+ " where foid='" + escapeLiteral(sMXID) + "'";
						getBfpDao().executeBySQL(SQL, null);
						// 更新交易基本信息
						SQL = "update TROOM set  famount=round("
								+ line.getNewBuildArea()
								+ "*fbuildprice,0)";
						SQL += ",finnerPrice=round(round("
								+ line.getNewBuildArea() + "*fbuildprice,0)/" + line.getNewInnerArea()+",2)";
						SQL += " where foid='" + roomOid
								+ "'";
						// The room row is recomputed the same way from its own fbuildprice. Its
						// areas were already written at 70.
						getBfpDao().executeBySQL(SQL, null);
					}
				} 
				// The four contract modes are exclusive, and the first true flag wins in this
				// order: byFile, contract, inner area, unit price.
				if (ocVO.isUpdateByFile()) {
						// byFile writes the line's amounts and prices as given, without
						// recomputing them, to every contract row for the room whose status is not
						// 7. The same values then go to the subscription rows.
						SQL = "update tsalecontract set fRoomAmount="
								+ line.getNewContractAmount()
								+",fcontractBuildPrice="+line.getNewContractBuildPrice()
								+",FCONTRACTINNERPRICE="+line.getNewContractInnerPrice();
						SQL+=",FLISTAmount="+line.getNewRoomAmount()
						+",fBuildPrice="+line.getNewBuildPrice()
						+",FINNERPRICE="+line.getNewInnerPrice();
						SQL+=",fbuildarea=" + line.getNewBuildArea()
						+ ",finnerarea=" + line.getNewInnerArea();
						SQL += " where froom='" + roomOid
						+ "' and fstatus<>7";
						getBfpDao().executeBySQL(SQL, null);

						SQL = "update tsubscribev set fRoomAmount="
							+ line.getNewContractAmount()
							+",fcontractBuildPrice="+line.getNewContractBuildPrice()
							+",FCONTRACTINNERPRICE="+line.getNewContractInnerPrice();
						SQL+=",fquotedAmount="+line.getNewRoomAmount()
						+",fBuildPrice="+line.getNewBuildPrice()
						+",FINNERPRICE="+line.getNewInnerPrice();
						SQL+=",fbuildarea=" + line.getNewBuildArea()
						+ ",finnerarea=" + line.getNewInnerArea();
						SQL += " where froom='" + roomOid
						+ "' and fstatus<>7";
						getBfpDao().executeBySQL(SQL, null);
			
						
						// This must run after both updates, because it reads the fRoomAmount and
						// list or quoted amounts just written.
						updateOtherFields(room.getOid());
				
				}else if (ocVO.isUpdateContract()) {
						// Keeps the existing contract and list building unit prices and rescales
						// them by the new building area. For example, 9500 × 100 = 950000, and the
						// inner price is 950000 / 80 = 11875.00.
						SQL = "update tsalecontract set fRoomAmount="
								+ "round(fcontractbuildPrice*" + line.getNewBuildArea() + ",0)"
								+ ",FCONTRACTINNERPRICE=round(round(fcontractbuildPrice*" + line.getNewBuildArea() + ",0)/" + line.getNewInnerArea() + ",2)"
								+ ",FListAmount=round(fbuildPrice*" + line.getNewBuildArea() + ",0)"
								+ ",FINNERPRICE=round(round(fbuildPrice*" + line.getNewBuildArea() + ",0)/" + line.getNewInnerArea() + ",2)";
						// Area columns on contracts are overwritten only when the voucher marks an
						// area change.
						if(ocVO.isAreaChange()){
							SQL += ",fbuildarea=" + line.getNewBuildArea() + ",finnerarea=" + line.getNewInnerArea();
						}
						SQL += " where froom='" + roomOid
						+ "' and fstatus<>7";
						getBfpDao().executeBySQL(SQL, null);
			
						SQL = "update tsubscribev set fRoomAmount="
							+ "round(fcontractbuildPrice*" + line.getNewBuildArea() + ",0)"
							+ ",FCONTRACTINNERPRICE=round(round(fcontractbuildPrice*" + line.getNewBuildArea() + ",0)/" + line.getNewInnerArea() + ",2)"
							+ ",FQuotedAmount=round(fbuildPrice*" + line.getNewBuildArea() + ",0)"
							+ ",FINNERPRICE=round(round(fbuildPrice*" + line.getNewBuildArea() + ",0)/" + line.getNewInnerArea() + ",2)";
						if(ocVO.isAreaChange()){
							SQL += ",fbuildarea=" + line.getNewBuildArea() + ",finnerarea=" + line.getNewInnerArea();
						}
						SQL += " where froom='" + roomOid
						+ "' and fstatus<>7";
						getBfpDao().executeBySQL(SQL, null);
		
						// This runs before the room and quotation sync below, which copies prices
						// from the rows just recomputed.
						updateOtherFields(room.getOid());
						
						String sMXID="";
						// Unlike the query at 75, this one has no room-status filter.
						SQL = "SELECT top 1 mx.foid from TQUOTATIONLINE mx,TQUOTATION jg ,troom fw where mx.fparent =jg.foid and jg.fstatus=3  and fw.foid=mx.froom and mx.froom='"+roomOid+"'"+" ORDER BY jg.FVALIDDATE DESC";
						List<Map> dbLine = (List) getBfpDao().findBySQL(SQL, false);
						if (null != dbLine && !dbLine.isEmpty()) {
							Map mapV0 = dbLine.get(0);
							sMXID = (String) mapV0.get("foid");
						}
						if (!StringUtils.isEmpty(sMXID)) {
			
							// The room takes prices from its newest subscription row whose status
							// is not 7. The statement at 172 then overwrites them from the newest
							// contract if one exists, so the contract wins. The IN guards stop the
							// subqueries from writing nulls when no such row exists.
							SQL = "update troom set fbuildprice=(select top 1 fbuildprice from tsubscribev v where v.froom=r.foid and v.fstatus<>7 order by fcreatetime desc" + "),finnerprice=(select top 1 finnerprice from tsubscribev v where v.froom=r.foid and v.fstatus<>7 order by fcreatetime desc" + "),famount=(select top 1 fquotedamount from tsubscribev v where v.froom=r.foid and v.fstatus<>7 order by fcreatetime desc"+") ";
							SQL += " from troom r where r.foid='" + roomOid+ "' and r.foid in (select froom from tsubscribev where fstatus<>7)";
							getBfpDao().executeBySQL(SQL, null);
							
							SQL = "update troom set fbuildprice=(select top 1 fbuildprice from tsalecontract v where v.froom=r.foid and v.fstatus<>7 order by fcreatetime desc" + "),finnerprice=(select top 1 finnerprice from tsalecontract v where v.froom=r.foid and v.fstatus<>7 order by fcreatetime desc" + "),famount=(select top 1 flistamount from tsalecontract v where v.froom=r.foid and v.fstatus<>7 order by fcreatetime desc"+") ";
							SQL += " from troom r where r.foid='" + roomOid+ "' and r.foid in (select froom from tsalecontract where fstatus<>7)";
							getBfpDao().executeBySQL(SQL, null);
							
							// The quotation line is synced in the same order, subscription first
							// and contract last. It also receives the new areas.
							SQL = "update TQUOTATIONLINE set famount=(select top 1 fquotedamount from tsubscribev v where v.froom=r.froom and v.fstatus<>7 order by fcreatetime desc" + ") ";
							SQL += ",finnerunitPrice=(select top 1 finnerprice from tsubscribev v where v.froom=r.froom and v.fstatus<>7 order by fcreatetime desc)";
							SQL += ",fbuildunitPrice=(select top 1 fbuildprice from tsubscribev v where v.froom=r.froom and v.fstatus<>7 order by fcreatetime desc" + "),fbuildarea=" + line.getNewBuildArea()
									+ ",finnerArea=" + line.getNewInnerArea()
									+ " from TQUOTATIONLINE r where r.foid='" + escapeLiteral(sMXID)+ "' and r.froom in (select froom from tsubscribev where fstatus<>7)";
							getBfpDao().executeBySQL(SQL, null);
							
							SQL = "update TQUOTATIONLINE set famount=(select top 1 flistamount from tsalecontract v where v.froom=r.froom and v.fstatus<>7 order by fcreatetime desc" + ") ";
							SQL += ",finnerunitPrice=(select top 1 finnerprice from tsalecontract v where v.froom=r.froom and v.fstatus<>7 order by fcreatetime desc)";
							SQL += ",fbuildunitPrice=(select top 1 fbuildprice from tsalecontract v where v.froom=r.froom and v.fstatus<>7 order by fcreatetime desc" + ") ,fbuildarea=" + line.getNewBuildArea()
									+ ",finnerArea=" + line.getNewInnerArea()
									+ " from TQUOTATIONLINE r where r.foid='" + escapeLiteral(sMXID)+ "' and r.froom in (select froom from tsalecontract where fstatus<>7)";
							getBfpDao().executeBySQL(SQL, null);
						}
				}else if (ocVO.isUpdateContractByInnerArea()) {
					// The inner-area mode keeps the inner unit prices and derives the rest. For
					// example, 9000 × 80 = 720000, and the building price is 720000 / 100 =
					// 7200.00.
					SQL = "update tsalecontract set fRoomAmount="
							+ "round(FCONTRACTINNERPRICE*" + line.getNewInnerArea() + ",0)"
							+ ",fcontractBuildPrice=round(round(FCONTRACTINNERPRICE*" + line.getNewInnerArea() + ",0)/" + line.getNewBuildArea() + ",2)"	
							+ ",FListAmount=round(finnerPrice*" + line.getNewInnerArea() + ",0)"
							+ ",FBUILDPRICE=round(round(finnerPrice*" + line.getNewInnerArea() + ",0)/" + line.getNewBuildArea() + ",2)";
					if(ocVO.isAreaChange()){
						SQL += ",fbuildarea=" + line.getNewBuildArea() + ",finnerarea=" + line.getNewInnerArea();
					}
					SQL += " where froom='" + roomOid
					+ "' and fstatus<>7";
					getBfpDao().executeBySQL(SQL, null);
		
					// The subscription amount uses the same contract inner price as the contract
					// row.
					SQL = "update tsubscribev set fRoomAmount="
						+ "round(FCONTRACTINNERPRICE*" + line.getNewInnerArea() + ",0)"
						+ ",fcontractBuildPrice=round(round(FCONTRACTINNERPRICE*" + line.getNewInnerArea() + ",0)/" + line.getNewBuildArea() + ",2)"	
						+ ",FQuotedAmount=round(finnerPrice*" + line.getNewInnerArea() + ",0)"
						+ ",FBUILDPRICE=round(round(finnerPrice*" + line.getNewInnerArea() + ",0)/" + line.getNewBuildArea() + ",2)";
					if(ocVO.isAreaChange()){
						SQL += ",fbuildarea=" + line.getNewBuildArea() + ",finnerarea=" + line.getNewInnerArea();
					}
					SQL += " where froom='" + roomOid
					+ "' and fstatus<>7";
					getBfpDao().executeBySQL(SQL, null);
	
					updateOtherFields(room.getOid());
				}else if (ocVO.isUpdateUnitPrice()) {
					// The unit-price mode takes the line's new contract amount as fixed and
					// divides it by each new area. For example, 1000000 / 100 = 10000.00 and
					// 1000000 / 80 = 12500.00. The list prices divide the line's room amount the
					// same way.
					SQL = "update tsalecontract set fRoomAmount="
							+ line.getNewContractAmount()
							+ ",fcontractBuildPrice=round(" + line.getNewContractAmount() + "/" + line.getNewBuildArea() + ",2)"
							+ ",FCONTRACTINNERPRICE=round(" + line.getNewContractAmount() + "/" + line.getNewInnerArea() + ",2)"
							+ ",fBuildPrice=round(" + line.getRoomAmount() + "/" + line.getNewBuildArea() + ",2)"
							+ ",FINNERPRICE=round(" + line.getRoomAmount() + "/" + line.getNewInnerArea() + ",2)";
					if(ocVO.isAreaChange()){
						SQL += ",fbuildarea=" + line.getNewBuildArea() + ",finnerarea=" + line.getNewInnerArea();
					}
					SQL += " where froom='" + roomOid
					+ "' and fstatus<>7";
					getBfpDao().executeBySQL(SQL, null);
		
					// The subscription contract unit prices and the list prices both divide by the
					// line's new areas.
					SQL = "update tsubscribev set fRoomAmount="
						+ line.getNewContractAmount()
						+ ",fcontractBuildPrice=round(" + line.getNewContractAmount() + "/" + line.getNewBuildArea() + ",2)"	
						+ ",FCONTRACTINNERPRICE=round(" + line.getNewContractAmount() + "/" + line.getNewInnerArea() + ",2)"	
						+ ",fBuildPrice=round(" + line.getRoomAmount() + "/" + line.getNewBuildArea() + ",2)"
						+ ",FINNERPRICE=round(" + line.getRoomAmount() + "/" + line.getNewInnerArea() + ",2)";
					if(ocVO.isAreaChange()){
						SQL += ",fbuildarea=" + line.getNewBuildArea() + ",finnerarea=" + line.getNewInnerArea();
					}
					SQL += " where froom='" + roomOid
					+ "' and fstatus<>7";
					getBfpDao().executeBySQL(SQL, null);
					updateOtherFields(room.getOid());
				}
			}
		} 
	}
	/**
	 * Recomputes derived totals for every contract and subscription row of the room whose status
	 * is not 7. The contract amount is the room amount plus the attached amount, with null counted
	 * as 0, plus the fitment total only when FFITMENTBINDCONTRACT is 1. The discount is room
	 * amount / list amount × 100, rounded to 2, for example 950000 / 1000000 gives 95.00. It is 0
	 * when the list amount is 0.
	 */
	public void updateOtherFields(String oid) throws BfpException{
		String SQL="";
		String roomOid = escapeLiteral(oid);
		SQL = "update tsalecontract set FCONTRACTAMOUNT=FROOMAMOUNT+isnull(FATTACHEDAMOUNT,0)+(case FFITMENTBINDCONTRACT when 1 then isnull(FFITMENTTOTALPRICE,0) else 0 end),FDISCOUNT=(case flistamount when 0 then 0 else round(froomamount/flistamount*100,2) end)";
		SQL += " where froom='" + roomOid+ "' and fstatus<>7";
		getBfpDao().executeBySQL(SQL, null);
		
		SQL = "update tsubscribev set FCONTRACTAMOUNT=FROOMAMOUNT+isnull(FATTACHEDAMOUNT,0)+(case FFITMENTBINDCONTRACT when 1 then isnull(FFITMENTTOTALPRICE,0) else 0 end),FDISCOUNT=(case fquotedamount when 0 then 0 else round(froomamount/fquotedamount*100,2) end)";
		SQL += " where froom='" + roomOid+ "' and fstatus<>7";
		getBfpDao().executeBySQL(SQL, null);
		
		// This must follow 258, because it copies the FCONTRACTAMOUNT just recomputed into the
		// subscribe, old and sale fields.
		SQL = "update tsubscribev set fsubscribeAmount=FCONTRACTAMOUNT,FoldSubscribeAmount=FCONTRACTAMOUNT,foldroomamount=froomamount,fsalebuildprice=fcontractBuildPrice,fsaleinnerprice=FCONTRACTINNERPRICE,fsaleroomamount=froomamount";
		SQL += " where froom='" + roomOid+ "' and fstatus<>7";
		getBfpDao().executeBySQL(SQL, null);
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal, so a'b becomes
	 * a''b. Null is returned as null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	@Override
	public void unWriteSubmit(IBfpValueObject vo) throws BfpException {

		super.unWriteSubmit(vo);
	}

	@Override
	public void unWriteValidate(IBfpValueObject vo) throws BfpException {

		super.unWriteValidate(vo);
	}

}
