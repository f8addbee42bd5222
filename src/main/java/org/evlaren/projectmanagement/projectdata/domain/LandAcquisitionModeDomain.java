package org.evlaren.projectmanagement.projectdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 土地征用方式维护doamin
 * 
 */
public class LandAcquisitionModeDomain extends GeneralBasicDataDomain implements
		ILandAcquisitionModeDomain {
}
