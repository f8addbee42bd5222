/*
 * Prepares a complaint voucher for saving. Each room line is passed through the inherited
 * constructValueObject and setSystemProperty, a detail step runs when the operation status is 2,
 * and a finished voucher gets the current date. The parent's beforeSave runs only after these
 * steps.
 */
package org.evlaren.crm.service.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.sql.Date;
import java.util.Iterator;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.service.vo.ComplainVoucherRoomLineVO;
import org.evlaren.crm.service.vo.ComplainVoucherVO;

public class ComplainVoucherDomain extends PVoucherWithAttachmentDomain
		implements IComplainVoucherDomain {
	/**
	 * Creates a new ComplainVoucherDomain object.
	 */
	public ComplainVoucherDomain() {
		super();
	}

	@Override
	public void beforeSave(IVoucherVO voucher) throws BfpException {
		// Callers must pass a ComplainVoucherVO; any other voucher type fails this cast with
		// ClassCastException.
		ComplainVoucherVO complainVoucher = (ComplainVoucherVO) voucher;
		complainVoucher = this.processLineDetailVO(complainVoucher);

		if (complainVoucher.getOprStatus() == 2) {
			this.deleteDetail(complainVoucher);
		}

		if (complainVoucher.isFinish()) {
			// The date is set again on every save while the voucher is finished, so an earlier
			// finish date is overwritten.
			complainVoucher.setFinishDate(new Date(System
					.currentTimeMillis()));
		}
		super.beforeSave(complainVoucher);
	}

	private ComplainVoucherVO processLineDetailVO(
			ComplainVoucherVO complainVoucher) throws BfpException {
		if ((complainVoucher == null)
				|| (complainVoucher.getComplainVoucherRoomLine() == null)) {
			return complainVoucher;
		}

		Iterator it = complainVoucher.getComplainVoucherRoomLine()
				.iterator();

		ComplainVoucherRoomLineVO lineVO;

		for (; it.hasNext();) {
			lineVO = (ComplainVoucherRoomLineVO) it.next();
			lineVO = (ComplainVoucherRoomLineVO) this
					.constructValueObject(lineVO);
			this.setSystemProperty(lineVO);
		}

		return complainVoucher;
	}

	private void deleteDetail(ComplainVoucherVO complainVoucher)
			throws BfpException {
	}
}
