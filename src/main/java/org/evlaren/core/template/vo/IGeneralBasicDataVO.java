/*
 * Basic-data value object type implemented by GeneralBasicDataVO, declaring no members.
 */
package org.evlaren.core.template.vo;

import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;

public interface IGeneralBasicDataVO extends IBasicDataVO,
		IBfpValueObject {

}
