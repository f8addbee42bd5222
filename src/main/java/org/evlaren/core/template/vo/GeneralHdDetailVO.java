/*
 * Concrete detail line type with no members beyond DetailValueObject.
 */
package org.evlaren.core.template.vo;

import org.evlaren.core.vo.DetailValueObject;

public class GeneralHdDetailVO extends DetailValueObject implements
		IGeneralHdDetailVO {

}
