package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <pre>
 * 政治面貌
 * </pre>
 *
 */
public interface IPoliticsStatusDomain extends IGeneralBasicDataDomain {

}
