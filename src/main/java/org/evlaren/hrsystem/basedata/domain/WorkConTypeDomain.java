package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <pre>
 * 工作类型
 * </pre>
 *
 */
public class WorkConTypeDomain extends GeneralBasicDataDomain implements IWorkConTypeDomain {

}
