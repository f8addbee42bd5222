/*
 * Ties the repair type domain interface to the shared general basic-data implementation, adding
 * nothing.
 */
package org.evlaren.officesystem.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class RepairTypeDomain extends GeneralBasicDataDomain implements IRepairTypeDomain {

}
