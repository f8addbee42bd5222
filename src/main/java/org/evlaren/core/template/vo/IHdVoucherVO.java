/*
 * Type of HdVoucherVO: voucher values plus header-with-lines operations, with no members of its
 * own.
 */
package org.evlaren.core.template.vo;

import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;

public interface IHdVoucherVO extends IBfpValueObject, IVoucherVO, IHdVO {
}
