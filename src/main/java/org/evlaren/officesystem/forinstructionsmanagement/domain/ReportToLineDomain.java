package org.evlaren.officesystem.forinstructionsmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>报告表line</p>
 *
 */
public class ReportToLineDomain extends BfpDomain implements IReportToLineDomain {

}
