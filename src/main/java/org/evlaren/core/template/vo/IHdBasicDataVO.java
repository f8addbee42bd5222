/*
 * Type of HdBasicDataVO: basic-data values plus header-with-lines operations, with no members of
 * its own.
 */
package org.evlaren.core.template.vo;

import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;

public interface IHdBasicDataVO extends IBasicDataVO, IBfpValueObject, IHdVO {
}
