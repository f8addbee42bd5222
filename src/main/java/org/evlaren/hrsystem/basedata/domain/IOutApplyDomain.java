package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <pre>
 * 外出申请
 * </pre>
 *
 */
public interface IOutApplyDomain extends IGeneralBasicDataDomain {

}
