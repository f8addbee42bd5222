/*
 * Adds nothing to BfpDomain and only ties it to IBoardOfDirectorsDomain.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class BoardOfDirectorsDomain extends BfpDomain implements IBoardOfDirectorsDomain {

}
