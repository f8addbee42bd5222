/*
 * Prepares reform vouchers for saving. Each room line is passed through the inherited
 * constructValueObject and setSystemProperty, and a detail step runs when the operation status is
 * 2. The parent's beforeSave runs after these steps.
 */
package org.evlaren.crm.service.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.Iterator;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.service.vo.ReformVoucherRoomLineVO;
import org.evlaren.crm.service.vo.ReformVoucherVO;

public class ReformVoucherDomain extends PVoucherWithAttachmentDomain
		implements IReformVoucherDomain {
	/**
	 * Creates a new ReformVoucherDomain object.
	 */
	public ReformVoucherDomain() {
		super();
	}

	@Override
	public void beforeSave(IVoucherVO voucher) throws BfpException {
		// Callers must pass a ReformVoucherVO; any other voucher type fails this cast.
		ReformVoucherVO reformVoucher = (ReformVoucherVO) voucher;
		reformVoucher = this.processLineDetailVO(reformVoucher);

		if (reformVoucher.getOprStatus() == 2) {
			this.deleteDetail(reformVoucher);
		}

		// Called last, so the parent sees the room lines already processed.
		super.beforeSave(reformVoucher);
	}

	private ReformVoucherVO processLineDetailVO(
			ReformVoucherVO reformVoucher) throws BfpException {
		if ((reformVoucher == null)
				|| (reformVoucher.getReformVoucherRoomLine() == null)) {
			// When the voucher or its room-line collection is missing, line processing is skipped
			// and the argument is returned unchanged.
			return reformVoucher;
		}

		Iterator it = reformVoucher.getReformVoucherRoomLine()
				.iterator();

		ReformVoucherRoomLineVO lineVO;

		for (; it.hasNext();) {
			lineVO = (ReformVoucherRoomLineVO) it.next();
			lineVO = (ReformVoucherRoomLineVO) this
					.constructValueObject(lineVO);
			this.setSystemProperty(lineVO);
		}

		return reformVoucher;
	}

	private void deleteDetail(ReformVoucherVO reformVoucher)
			throws BfpException {
	}
}
