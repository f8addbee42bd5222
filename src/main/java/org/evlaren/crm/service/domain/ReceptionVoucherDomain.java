/*
 * Prepares reception vouchers for saving and updates their status columns directly. beforeSave
 * passes each room line through the inherited constructValueObject and setSystemProperty. It runs
 * a detail step when the operation status is 2, then hands over to the parent's beforeSave.
 * updateReceptionVoucherStatus writes to the stored row by primary key through the DAO, without
 * passing through beforeSave.
 */
package org.evlaren.crm.service.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.sql.Date;
import java.util.Iterator;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.service.vo.ReceptionVoucherRoomLineVO;
import org.evlaren.crm.service.vo.ReceptionVoucherVO;

public class ReceptionVoucherDomain extends PVoucherWithAttachmentDomain
		implements IReceptionVoucherDomain {
	/**
	 * Holds the name of the updateReceptionVoucherStatus method as a string.
	 */
	public final static String SERVICE_UPDATERECEPTIONVOUCHERSTATUS = "updateReceptionVoucherStatus";
	/**
	 * Creates a new ReceptionVoucherDomain object.
	 */
	public ReceptionVoucherDomain() {
		super();
	}

	@Override
	public void beforeSave(IVoucherVO voucher) throws BfpException {
		// Callers must pass a ReceptionVoucherVO; any other voucher type fails this cast with
		// ClassCastException.
		ReceptionVoucherVO receptionVoucher = (ReceptionVoucherVO) voucher;
		receptionVoucher = this.processLineDetailVO(receptionVoucher);

		if (receptionVoucher.getOprStatus() == 2) {
			this.deleteDetail(receptionVoucher);
		}

		super.beforeSave(receptionVoucher);
	}

	private ReceptionVoucherVO processLineDetailVO(
			ReceptionVoucherVO receptionVoucher) throws BfpException {
		if ((receptionVoucher == null)
				|| (receptionVoucher.getReceptionVoucherRoomLine() == null)) {
			return receptionVoucher;
		}

		Iterator it = receptionVoucher.getReceptionVoucherRoomLine().iterator();
		ReceptionVoucherRoomLineVO lineVO;

		for (; it.hasNext();) {
			lineVO = (ReceptionVoucherRoomLineVO) it.next();
			lineVO = (ReceptionVoucherRoomLineVO) this.constructValueObject(lineVO);
			this.setSystemProperty(lineVO);
		}

		return receptionVoucher;
	}

	private void deleteDetail(ReceptionVoucherVO receptionVoucher)
			throws BfpException {
	}
	
	/**
	 * Only the header's oid is read, to find the row. closeDate is in epoch milliseconds and is
	 * turned into a java.sql.Date.
	 */
	public void updateReceptionVoucherStatus(ReceptionVoucherVO header,short closeStatus,String closeMan,long closeDate) throws BfpException{
		// With no closeMan, only receptionStatus changes and closeDate is ignored. Otherwise
		// status, closeMan and closeDate are written together in one call.
		if(closeMan==null){
			this.getBfpDao().updatePropertiesByPrimaryKey(new ReceptionVoucherVO().getMClassValueObjectCode(),
					new String[]{"receptionStatus"}, new Object[]{closeStatus},header.getOid());
		}else{
			this.getBfpDao().updatePropertiesByPrimaryKey(new ReceptionVoucherVO().getMClassValueObjectCode(),
					new String[]{"receptionStatus","closeMan","closeDate"}, new Object[]{closeStatus,closeMan,new Date(closeDate)},header.getOid());
		}
	}
}
