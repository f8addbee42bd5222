/*
 * Empty class that inherits all behaviour from GeneralBasicDataDomain, typed as IDeductTypeDomain.
 */
package org.evlaren.contractmanagement.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class DeductTypeDomain extends GeneralBasicDataDomain implements IDeductTypeDomain
{}
