/*
 * Tree basic-data domain with no additions, exposed through IQualityTypeDomain.
 */
package org.evlaren.servicemanagement.basedata.domain;

import org.evlaren.core.template.domain.TreeBasicDataDomain;

public class QualityTypeDomain extends TreeBasicDataDomain implements
		IQualityTypeDomain {

}
