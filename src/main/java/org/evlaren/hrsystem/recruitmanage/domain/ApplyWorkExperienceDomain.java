/*
 * Domain service for applicant work-experience records, inheriting everything from BfpDomain.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class ApplyWorkExperienceDomain extends BfpDomain implements IApplyWorkExperienceDomain {

}
