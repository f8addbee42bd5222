/*
 * Adds no members, relying entirely on TreeBasicDataDomain for its operations.
 */
package org.evlaren.officesystem.financialservices.domain;

import org.evlaren.core.template.domain.TreeBasicDataDomain;

public class ProjectCostSubjectDomain extends TreeBasicDataDomain implements IProjectCostSubjectDomain {

}
