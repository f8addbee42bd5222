/*
 * Empty class that inherits all behaviour from GeneralBasicDataDomain, typed as
 * ISupplyGradeDomain.
 */
package org.evlaren.contractmanagement.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class SupplyGradeDomain extends GeneralBasicDataDomain implements ISupplyGradeDomain
{}
