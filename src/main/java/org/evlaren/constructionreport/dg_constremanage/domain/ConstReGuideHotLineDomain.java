package org.evlaren.constructionreport.dg_constremanage.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * Guide hot-line domain with no code of its own; everything is inherited from BfpDomain.
 */
public class ConstReGuideHotLineDomain extends BfpDomain implements
		IConstReGuideHotLineDomain {

}
