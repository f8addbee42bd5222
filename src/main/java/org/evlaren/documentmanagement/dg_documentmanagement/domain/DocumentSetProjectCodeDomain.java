/*
 * A domain service for project code settings that adds nothing to BfpDomain.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class DocumentSetProjectCodeDomain
    extends BfpDomain
    implements IDocumentSetProjectCodeDomain {
}
