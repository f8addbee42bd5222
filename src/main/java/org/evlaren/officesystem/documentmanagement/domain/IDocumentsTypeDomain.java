/*
 * Adds no methods to the ITreeBasicDataDomain contract.
 */
package org.evlaren.officesystem.documentmanagement.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

public interface IDocumentsTypeDomain extends ITreeBasicDataDomain{

}
