/*
 * Inherits all of BfpDomain's behavior and adds nothing to it.
 */
package org.evlaren.costmanagement.basedata.domain;

import org.evlaren.core.domain.BfpDomain;

public class MeasuringModelLineDomain extends BfpDomain implements IMeasuringModelLineDomain {

}
