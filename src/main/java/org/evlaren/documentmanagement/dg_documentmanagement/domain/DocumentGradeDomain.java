/*
 * Binds IDocumentGradeDomain to GeneralBasicDataDomain, adding no members of its own.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class DocumentGradeDomain extends GeneralBasicDataDomain implements IDocumentGradeDomain {

}
