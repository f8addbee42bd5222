package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <pre>
 * 培训形式
 * </pre>
 *
 */
public interface ITrainModelDomain extends IGeneralBasicDataDomain {

}
