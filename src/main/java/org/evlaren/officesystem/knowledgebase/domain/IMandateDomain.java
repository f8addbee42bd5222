/*
 * Mandate domain contract, declaring no methods beyond those of IBfpDomain.
 */
package org.evlaren.officesystem.knowledgebase.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IMandateDomain extends IBfpDomain {

}
