/*
 * Adds the attachment contract to IHdVoucherVO, declaring no members of its own.
 */
package org.evlaren.core.template.vo;

import org.evlaren.core.vo.IDataWithAttachmentVO;
import org.evlaren.core.vo.IVoucherVO;

public interface IVoucherWithAttachmentVO extends IVoucherVO, IHdVoucherVO,
		IDataWithAttachmentVO {
}
