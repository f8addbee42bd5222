/*
 * Declares no members; all behaviour comes from HdVoucherDomain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.HdVoucherDomain;

public class QuarterStandingBookDomain extends HdVoucherDomain implements
		IQuarterStandingBookDomain {

}
