/*
 * Marker contract for the project cost subject domain over tree data.
 */
package org.evlaren.officesystem.financialservices.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

public interface IProjectCostSubjectDomain extends ITreeBasicDataDomain {

}
