/*
 * Lets basic-data domain behavior serve the measure template interface unchanged.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.template.domain.HdBasicDataDomain;

public class MeasureTempletDomain extends HdBasicDataDomain implements
		IMeasureTempletDomain {

}
