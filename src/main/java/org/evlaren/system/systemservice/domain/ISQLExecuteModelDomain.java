/*
 * Domain contract for SQL execute models; it adds nothing to the general basic-data domain.
 */
package org.evlaren.system.systemservice.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface ISQLExecuteModelDomain extends IGeneralBasicDataDomain {
}
