/*
 * Document type domain that relies entirely on inherited tree basic-data behavior.
 */
package org.evlaren.officesystem.knowledgebase.domain;

import org.evlaren.core.template.domain.TreeBasicDataDomain;

public class DocumentTypeDomain extends TreeBasicDataDomain implements
		IDocumentTypeDomain {

}
