/*
 * Domain contract for decide-marked lines, adding nothing beyond IBfpDomain.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IDecideMarkedLineDomain extends IBfpDomain{

}
