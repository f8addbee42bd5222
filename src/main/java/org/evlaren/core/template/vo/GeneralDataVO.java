/*
 * Concrete value object adding nothing to BfpValueObject beyond its interface type.
 */
package org.evlaren.core.template.vo;

import org.evlaren.core.vo.BfpValueObject;

public class GeneralDataVO extends BfpValueObject implements IGeneralDataVO {

}
