/*
 * Domain contract for decide-marked subject lines, adding nothing beyond IBfpDomain.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IDecideMarkedSubjectLineDomain extends IBfpDomain {

}
