/*
 * A domain service for company code settings that adds nothing to BfpDomain.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class DocumentSetCompanyCodeDomain
    extends BfpDomain
    implements IDocumentSetCompanyCodeDomain {
}
