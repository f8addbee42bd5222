/*
 * Joins the basic-data and base value object types, declaring no members.
 */
package org.evlaren.core.template.vo;

import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;

public interface IGeneralVoucherVO extends IBasicDataVO, IBfpValueObject {

}
