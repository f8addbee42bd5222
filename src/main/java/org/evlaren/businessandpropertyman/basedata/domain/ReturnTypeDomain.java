/*
 * Implements IReturnTypeDomain purely through inherited GeneralBasicDataDomain behaviour.
 */
package org.evlaren.businessandpropertyman.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class ReturnTypeDomain extends GeneralBasicDataDomain implements IReturnTypeDomain{

}
