/*
 * Declares no members of its own beyond what BfpDomain supplies.
 */
package org.evlaren.officesystem.documentmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class DraftDocumentViewDomain extends BfpDomain implements IDraftDocumentViewDomain{

}
