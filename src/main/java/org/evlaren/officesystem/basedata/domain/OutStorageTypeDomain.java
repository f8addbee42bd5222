/*
 * Ties the out-storage type domain interface to the shared general basic-data implementation,
 * adding nothing.
 */
package org.evlaren.officesystem.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class OutStorageTypeDomain extends GeneralBasicDataDomain implements IOutStorageTypeDomain {

}
