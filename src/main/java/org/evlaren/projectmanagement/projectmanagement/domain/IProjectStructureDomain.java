/*
 * Empty contract for project structure that takes everything from IPGeneralBasicDataDomain.
 */
package org.evlaren.projectmanagement.projectmanagement.domain;

import com.fennorex.ris.core.domain.IPGeneralBasicDataDomain;

public interface IProjectStructureDomain extends IPGeneralBasicDataDomain {

}
