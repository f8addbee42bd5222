/*
 * Adds no behaviour of its own; everything is inherited from GeneralBasicDataDomain.
 */
package org.evlaren.officesystem.personaloffice.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class WorkTypeDomain extends GeneralBasicDataDomain implements IWorkTypeDomain {

}
