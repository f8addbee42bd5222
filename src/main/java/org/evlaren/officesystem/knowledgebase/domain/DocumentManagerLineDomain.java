/*
 * Document line domain; all of its behavior is inherited from BfpDomain.
 */
package org.evlaren.officesystem.knowledgebase.domain;

import org.evlaren.core.domain.BfpDomain;

public class DocumentManagerLineDomain extends BfpDomain implements
		IDocumentManagerLineDomain {

}
