package org.evlaren.officesystem.forinstructionsmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>报告表line业务对象接口</p>
 *
 */
public interface IReportToLineDomain extends IBfpDomain {

}
