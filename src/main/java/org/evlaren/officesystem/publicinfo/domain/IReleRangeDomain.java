package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * <pre>
 *  人员选择范围的接口定义
 * </pre>
 */
public interface IReleRangeDomain extends IBfpDomain {

}
