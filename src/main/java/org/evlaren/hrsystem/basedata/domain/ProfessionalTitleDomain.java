package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <pre>
 * 职称
 * </pre>
 *
 */
public class ProfessionalTitleDomain extends GeneralBasicDataDomain implements IProfessionalTitleDomain {

}
