/*
 * Header domain that adds nothing to HdBasicDataDomain's inherited behaviour.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.template.domain.HdBasicDataDomain;

public class ShareSuperDomain extends HdBasicDataDomain implements
		IShareSuperDomain {

}
