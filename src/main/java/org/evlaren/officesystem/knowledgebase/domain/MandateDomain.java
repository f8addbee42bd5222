/*
 * Mandate domain with no members of its own; everything is inherited from BfpDomain.
 */
package org.evlaren.officesystem.knowledgebase.domain;

import org.evlaren.core.domain.BfpDomain;

public class MandateDomain extends BfpDomain implements IMandateDomain {

}
