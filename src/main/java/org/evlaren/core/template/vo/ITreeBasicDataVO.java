/*
 * Joins the basic-data and ISimpleTreeVO contracts into one value object type, declaring no
 * members.
 */
package org.evlaren.core.template.vo;

import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;

public interface ITreeBasicDataVO extends IBfpValueObject, IBasicDataVO,
		ISimpleTreeVO {
}
