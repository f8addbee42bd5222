/*
 * Marker type for GeneralHdWithAttachmentVO, extending only IDetailValueObject.
 */
package org.evlaren.core.template.vo;

import org.evlaren.core.vo.IDetailValueObject;

public interface IGeneralHdWithAttachmentVO extends
		IDetailValueObject {
}
