/*
 * Maps the measure subject interface onto base domain behavior without additions.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.BfpDomain;

public class MeasureSubjectDomain extends BfpDomain implements IMeasureSubjectDomain {
}
