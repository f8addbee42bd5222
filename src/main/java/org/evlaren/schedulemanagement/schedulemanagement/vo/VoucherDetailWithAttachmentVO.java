/*
 * Adds an integer index to a voucher with attachments and implements IDetailValueObject.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.core.vo.IDetailValueObject;

public class VoucherDetailWithAttachmentVO
    extends VoucherWithAttachmentVO implements IDetailValueObject {
	/**
	 * Holds the index despite its name. It reads 0 until setIndex is called.
	 */
	private int id;

	public VoucherDetailWithAttachmentVO() {
	}

	public int getIndex() {
		return id;
	}

	public void setIndex(int id){
		this.id=id;
	}
}
