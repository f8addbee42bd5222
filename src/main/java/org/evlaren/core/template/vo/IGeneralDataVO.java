/*
 * Marker type for GeneralDataVO, adding nothing to IBfpValueObject.
 */
package org.evlaren.core.template.vo;

import org.evlaren.core.vo.IBfpValueObject;

public interface IGeneralDataVO extends IBfpValueObject {

}
