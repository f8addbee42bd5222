/*
 * Adds no members, so its behaviour comes entirely from BfpDomain.
 */
package org.evlaren.officesystem.financialservices.domain;

import org.evlaren.core.domain.BfpDomain;

public class TravelDetailsDomain extends BfpDomain implements ITravelDetailsDomain {

}
