/*
 * Inherits all of HdBasicDataDomain's behavior and adds nothing to it.
 */
package org.evlaren.costmanagement.basedata.domain;

import org.evlaren.core.template.domain.HdBasicDataDomain;

public class MeasuringModelDomain extends HdBasicDataDomain implements IMeasuringModelDomain {

}
