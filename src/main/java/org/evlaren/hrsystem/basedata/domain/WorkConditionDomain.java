package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <pre>
 * 工作条件
 * </pre>
 *
 */
public class WorkConditionDomain extends GeneralBasicDataDomain implements IWorkConditionDomain {

}
