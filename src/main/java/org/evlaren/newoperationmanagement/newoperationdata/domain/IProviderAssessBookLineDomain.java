/*
 * Contract for provider assessment book lines, adding no methods to IBfpDomain.
 */
package org.evlaren.newoperationmanagement.newoperationdata.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IProviderAssessBookLineDomain extends IBfpDomain {

}
