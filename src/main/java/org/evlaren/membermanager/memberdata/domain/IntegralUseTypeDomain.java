/*
 * Takes all behavior from GeneralBasicDataDomain unchanged while satisfying
 * IIntegralUseTypeDomain.
 */
package org.evlaren.membermanager.memberdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class IntegralUseTypeDomain extends GeneralBasicDataDomain implements
		IIntegralUseTypeDomain {

}
