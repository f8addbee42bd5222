/*
 * Domain service for education information records, inheriting everything from BfpDomain.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class EducationInfoDomain extends BfpDomain implements IEducationInfoDomain {

}
