/*
 * Basic-data domain for bailout types, using GeneralBasicDataDomain behaviour unchanged.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class BailoutTypeDomain extends GeneralBasicDataDomain implements
		IBailoutTypeDomain {

}
