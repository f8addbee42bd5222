package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <pre>
 * 职称
 * </pre>
 *
 */
public interface IProfessionalTitleDomain extends IGeneralBasicDataDomain {

}
