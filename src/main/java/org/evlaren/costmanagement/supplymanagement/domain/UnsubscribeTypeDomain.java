/*
 * Adds nothing of its own; all behaviour is inherited from GeneralBasicDataDomain.
 */
package org.evlaren.costmanagement.supplymanagement.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class UnsubscribeTypeDomain extends GeneralBasicDataDomain implements
		IUnsubscribeTypeDomain {

}
