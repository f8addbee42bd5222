/*
 * Line domain interface for stop applications, adding no members to IBfpDomain.
 */
package org.evlaren.contractmanagement.contractstop.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IContractStopApplyLineDomain extends IBfpDomain {

}
