/*
 * Declares no members; all come from IGeneralBasicDataDomain.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IEmployRecordDomain extends IGeneralBasicDataDomain{
}
