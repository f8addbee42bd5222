/*
 * Cost-confirmation voucher that adds nothing to its attachment-capable voucher base.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

/**
 * 费用确认
 */
public class CostConfirmVO extends PVoucherWithAttachmentVO {

	public CostConfirmVO() {
		super();

	}

}
