/*
 * Marker contract for the cost type domain, adding nothing to tree-data operations.
 */
package org.evlaren.officesystem.financialservices.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

public interface ICostsTypeDomain extends ITreeBasicDataDomain {

}
