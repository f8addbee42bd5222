/*
 * Empty class that inherits all behaviour from GeneralBasicDataDomain, typed as IRepotTypeDomain.
 */
package org.evlaren.contractmanagement.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class RepotTypeDomain extends GeneralBasicDataDomain implements IRepotTypeDomain
{}
