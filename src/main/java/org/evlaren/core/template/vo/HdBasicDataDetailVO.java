/*
 * Concrete detail line type adding no members to DetailValueObject.
 */
package org.evlaren.core.template.vo;

import org.evlaren.core.vo.DetailValueObject;

public class HdBasicDataDetailVO extends DetailValueObject implements
		IHdBasicDataDetailVO {

}
