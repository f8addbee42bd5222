/*
 * Ties the use status domain interface to the shared general basic-data implementation, adding
 * nothing.
 */
package org.evlaren.officesystem.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class UseStatusDomain extends GeneralBasicDataDomain implements IUseStatusDomain {

}
