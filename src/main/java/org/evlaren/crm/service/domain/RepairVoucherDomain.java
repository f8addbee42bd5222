/*
 * Prepares repair vouchers for saving. Each room line is passed through the inherited
 * constructValueObject and setSystemProperty, and a detail step runs when the operation status is
 * 2. The parent's beforeSave runs after these steps.
 */
package org.evlaren.crm.service.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.Iterator;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.service.vo.RepairVoucherRoomLineVO;
import org.evlaren.crm.service.vo.RepairVoucherVO;

public class RepairVoucherDomain extends PVoucherWithAttachmentDomain
		implements IRepairVoucherDomain {
	/**
	 * Creates a new RepairVoucherDomain object.
	 */
	public RepairVoucherDomain() {
		super();
	}

	@Override
	public void beforeSave(IVoucherVO voucher) throws BfpException {
		// Callers must pass a RepairVoucherVO; any other voucher type fails this cast.
		RepairVoucherVO repairVoucher = (RepairVoucherVO) voucher;
		repairVoucher = this.processLineDetailVO(repairVoucher);

		if (repairVoucher.getOprStatus() == 2) {
			this.deleteDetail(repairVoucher);
		}
		// Called last, so the parent sees the room lines already processed.
		super.beforeSave(repairVoucher);
	}

	private RepairVoucherVO processLineDetailVO(
			RepairVoucherVO repairVoucher) throws BfpException {
		if ((repairVoucher == null)
				|| (repairVoucher.getRepairVoucherRoomLine() == null)) {
			// When the voucher or its room-line collection is missing, line processing is skipped
			// and the argument is returned unchanged.
			return repairVoucher;
		}

		Iterator it = repairVoucher.getRepairVoucherRoomLine()
				.iterator();

		RepairVoucherRoomLineVO lineVO;

		for (; it.hasNext();) {
			lineVO = (RepairVoucherRoomLineVO) it.next();
			lineVO = (RepairVoucherRoomLineVO) this
					.constructValueObject(lineVO);
			this.setSystemProperty(lineVO);
		}

		return repairVoucher;
	}

	private void deleteDetail(RepairVoucherVO repairVoucher)
			throws BfpException {
	}
}
