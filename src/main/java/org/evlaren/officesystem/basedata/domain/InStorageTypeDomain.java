/*
 * Ties the in-storage type domain interface to the shared general basic-data implementation,
 * adding nothing.
 */
package org.evlaren.officesystem.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class InStorageTypeDomain extends GeneralBasicDataDomain implements IInStorageTypeDomain {

}
