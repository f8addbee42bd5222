/*
 * Adds nothing to BfpDomain; all behaviour is inherited.
 */
package org.evlaren.officesystem.documentmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class DraftDocumentLineDomain extends BfpDomain implements IDraftDocumentLineDomain{

}
