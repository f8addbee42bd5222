/*
 * Empty class that inherits all behaviour from GeneralBasicDataDomain, typed as IBrandDomain.
 */
package org.evlaren.contractmanagement.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class BrandDomain extends GeneralBasicDataDomain implements IBrandDomain
{}
