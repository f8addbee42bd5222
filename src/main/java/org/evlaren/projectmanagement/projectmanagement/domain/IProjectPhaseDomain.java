/*
 * Empty contract for project phases that takes everything from IGeneralBasicDataDomain.
 */
package org.evlaren.projectmanagement.projectmanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IProjectPhaseDomain extends IGeneralBasicDataDomain {

}
