package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <pre>
 * 外出申请
 * </pre>
 *
 */
public class OutApplyDomain extends GeneralBasicDataDomain implements IOutApplyDomain {

}
