/*
 * Marker type for GeneralHdDetailVO, adding nothing to IDetailValueObject.
 */
package org.evlaren.core.template.vo;

import org.evlaren.core.vo.IDetailValueObject;

public interface IGeneralHdDetailVO extends IDetailValueObject {

}
