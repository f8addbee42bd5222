/*
 * Document type domain contract, declaring nothing beyond ITreeBasicDataDomain.
 */
package org.evlaren.officesystem.knowledgebase.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

public interface IDocumentTypeDomain extends ITreeBasicDataDomain {
}
