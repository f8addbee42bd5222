/*
 * Names the operation type domain contract as a tree basic-data contract with no added members.
 */
package org.evlaren.officesystem.basedata.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

public interface IOperationTypeDomain extends ITreeBasicDataDomain {

}
