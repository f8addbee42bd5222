/*
 * Header-with-lines type implemented by GeneralHdVO and GeneralHdDataVO, declaring no members.
 */
package org.evlaren.core.template.vo;

import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;

public interface IGeneralHdVO extends IBfpValueObject,
		IHdVO {
}
