/*
 * Empty class that inherits all behaviour from GeneralBasicDataDomain, typed as IStopTypeDomain.
 */
package org.evlaren.contractmanagement.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class StopTypeDomain  extends GeneralBasicDataDomain implements IStopTypeDomain
{}
