/*
 * Implements IRentContractTypeDomain purely through the inherited TreeBasicDataDomain behaviour,
 * adding no overrides.
 */
package org.evlaren.businessandpropertyman.basedata.domain;

import org.evlaren.core.template.domain.TreeBasicDataDomain;

@SuppressWarnings("serial")
public class RentContractTypeDomain extends TreeBasicDataDomain implements IRentContractTypeDomain{

}
