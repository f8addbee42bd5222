package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <pre>
 * 培训内容
 * </pre>
 *
 */
public interface ITrainingDetailDomain extends IGeneralBasicDataDomain {

}
