/*
 * Marker contract for the travel details domain, adding nothing to IBfpDomain.
 */
package org.evlaren.officesystem.financialservices.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ITravelDetailsDomain extends IBfpDomain {

}
