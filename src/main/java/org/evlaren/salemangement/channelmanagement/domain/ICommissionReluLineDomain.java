/*
 * Type that only extends IBfpDomain and declares no methods.
 */
package org.evlaren.salemangement.channelmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ICommissionReluLineDomain extends IBfpDomain {

}
