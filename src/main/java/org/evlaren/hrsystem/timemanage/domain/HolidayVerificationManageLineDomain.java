/*
 * Holiday verification line domain; all behavior is inherited from BfpDomain.
 */
package org.evlaren.hrsystem.timemanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class HolidayVerificationManageLineDomain extends BfpDomain implements IHolidayVerificationManageLineDomain {

}
