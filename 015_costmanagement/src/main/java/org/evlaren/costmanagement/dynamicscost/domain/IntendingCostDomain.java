package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.template.domain.HdBasicDataDomain;

/**
 * Header-and-line domain with no behaviour beyond HdBasicDataDomain.
 */
public class IntendingCostDomain extends HdBasicDataDomain implements
		IIntendingCostDomain {

}
