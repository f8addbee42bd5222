/*
 * Voucher-with-attachment interface that also exposes the detail property name and its metadata
 * class.
 */
package org.evlaren.web.template.main;

import org.evlaren.metadata.core.MClass;

/**
 * 标识 单据带附件类型的接口.
 */
public interface IHdVoucherWithAttachEditMain extends IVoucherWithAttachmentMain {
	public MClass getDetailMClass(String property);

    public String getDetailProperty();
}
