/*
 * Declares the rent contract type contract as a tree basic-data domain, adding nothing.
 */
package org.evlaren.businessandpropertyman.basedata.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

public interface IRentContractTypeDomain extends ITreeBasicDataDomain {
}
