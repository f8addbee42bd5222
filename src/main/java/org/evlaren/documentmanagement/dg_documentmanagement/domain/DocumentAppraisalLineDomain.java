package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * DocumentAppraisalLineDomain 
 */
public class DocumentAppraisalLineDomain extends BfpDomain implements
		IDocumentAppraisalLineDomain {

}
