package org.evlaren.officesystem.documentmanagement.domain;

import org.evlaren.core.template.domain.TreeBasicDataDomain;

/**
 * DOCUMENTS TYPE
 */
public class DocumentsTypeDomain extends TreeBasicDataDomain implements IDocumentsTypeDomain{

}
