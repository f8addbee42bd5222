/*
 * Declares no members; every operation is inherited from BfpDomain.
 */
package org.evlaren.officesystem.documentmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class DocumentTemplateLineDomain extends BfpDomain implements IDocumentTemplateLineDomain{

}
