/*
 * Checks internal commission calculations before saving and switches their settled state. save
 * rejects any reward line whose reward type is still -1, then defers to PHdVoucherDomain.
 * saveSettle bypasses save and writes FDoneSettle and FSettleDate directly to
 * TINTERNALCOMMISSIONCALC for the object's oid.
 */
package org.evlaren.salemangement.commissionmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcRewardLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcVO;

public class InternalCommissionCalcDomain extends PHdVoucherDomain
		implements
			IInternalCommissionCalcDomain {
	/**
	 * The text of this constant matches the saveSettle method name.
	 */
	public static final String SAVESETTLE = "saveSettle";
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		InternalCommissionCalcVO vo = (InternalCommissionCalcVO) valueObject;
		Collection<InternalCommissionCalcRewardLineVO> coll = vo.getInternalCommissionCalcRewardLine();
		if(coll!=null && !coll.isEmpty()){
			for(InternalCommissionCalcRewardLineVO line:coll){
				// -1 marks an unchosen reward category; one such line blocks the whole save.
				if(line.getInspireRewardType()==-1){
					throw new BfpException("请选择奖励类别!");
				}
			}
		}
		return super.save(valueObject);
	}
	public void saveSettle(IBfpValueObject valueObject)throws BfpException{
		InternalCommissionCalcVO vo = (InternalCommissionCalcVO) valueObject;
		// A null object makes the call return without touching the database.
		if(vo!=null){
			String doneSettle = "0";
			String sql = "";
			// When settled, the row gets flag 1 and the current database date as yyyy-mm-dd;
			// otherwise it gets flag 0 and the date is cleared.
			if(vo.isDoneSettle()){
				doneSettle = "1";
				sql = new StringBuilder(" update TINTERNALCOMMISSIONCALC set ")
				.append("FDoneSettle").append("=").append(doneSettle).append(",")
				.append("FSettleDate").append(" = Convert(varchar(10),getdate(),21)")
				.append(" where foid = ").append("'").append(escapeLiteral(vo.getOid())).append("'").toString();
			}else{
				sql = new StringBuilder(" update TINTERNALCOMMISSIONCALC set ")
				.append("FDoneSettle").append("=").append(doneSettle).append(",")
				.append("FSettleDate").append(" = NULL")
				.append(" where foid = ").append("'").append(escapeLiteral(vo.getOid())).append("'").toString();
			}
			// A failed update is printed and passed on to the caller.
			try {
				getBfpDao().executeBySQL(sql, null);
			} catch (BfpException e) {
				e.printStackTrace();
				throw e;
			}
		}
	}

	/**
	 * Doubles single quotes for the quoted oid literal, so a'b becomes a''b.
	 */
	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
}
