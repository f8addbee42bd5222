/*
 * Adds nothing to BfpDomain; it only binds that generic behavior to
 * IDynamicOutputSummaryLineDomain.
 */
package org.evlaren.costmanagement.basedata.domain;

import org.evlaren.core.domain.BfpDomain;

public class DynamicOutputSummaryLineDomain extends BfpDomain implements IDynamicOutputSummaryLineDomain {

}
