package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <pre>
 * 培训维度
 * </pre>
 *
 */
public interface ITrainConditionDomain extends IGeneralBasicDataDomain {

}
