package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <p>
 * Title: 资质领域
 * </p>
 */

@SuppressWarnings("serial")
public class AptitudeDomain extends GeneralBasicDataDomain implements IAptitudeDomain {
	
}
