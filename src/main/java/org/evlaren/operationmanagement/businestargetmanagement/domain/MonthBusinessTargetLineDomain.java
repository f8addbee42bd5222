/*
 * Adds no members of its own; all behaviour comes from BfpDomain.
 */
package org.evlaren.operationmanagement.businestargetmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class MonthBusinessTargetLineDomain extends BfpDomain implements IMonthBusinessTargetLineDomain{

}
