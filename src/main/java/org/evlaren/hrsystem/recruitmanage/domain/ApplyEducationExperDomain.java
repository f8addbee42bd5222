/*
 * Domain service for applicant education-experience records, all behaviour inherited from
 * BfpDomain.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class ApplyEducationExperDomain extends BfpDomain implements IApplyEducationExperDomain {

}
