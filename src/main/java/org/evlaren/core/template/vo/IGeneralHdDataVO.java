/*
 * Header-with-lines value object type that declares no members of its own.
 */
package org.evlaren.core.template.vo;

import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;

public interface IGeneralHdDataVO extends IBfpValueObject,
		IHdVO {
}
