package org.evlaren.system.systemparameters.domain;

import org.evlaren.core.template.domain.IGeneralDataWithAttachmentDomain;
import org.evlaren.core.template.domain.IGeneralHdDomain;

/**
 * Combines attachment handling with header-detail handling.
 */
public interface ISystemParametersDomain extends IGeneralDataWithAttachmentDomain,IGeneralHdDomain{

}
