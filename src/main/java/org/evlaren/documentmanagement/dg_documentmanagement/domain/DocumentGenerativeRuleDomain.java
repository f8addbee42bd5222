/*
 * Binds IDocumentGenerativeRuleDomain to BfpDomain, adding no members of its own.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class DocumentGenerativeRuleDomain extends BfpDomain implements
		IDocumentGenerativeRuleDomain {

}
