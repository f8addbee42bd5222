/*
 * Declares the rent money name contract directly on IBfpDomain, not a basic-data interface.
 */
package org.evlaren.businessandpropertyman.basedata.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IRentMoneyNameDomain  extends IBfpDomain{

}
