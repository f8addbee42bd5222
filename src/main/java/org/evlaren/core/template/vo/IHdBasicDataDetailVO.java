/*
 * Marker type for HdBasicDataDetailVO, adding nothing to IDetailValueObject.
 */
package org.evlaren.core.template.vo;

import org.evlaren.core.vo.IDetailValueObject;

public interface IHdBasicDataDetailVO extends IDetailValueObject {
}
