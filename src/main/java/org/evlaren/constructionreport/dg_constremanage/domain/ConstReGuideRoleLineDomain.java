package org.evlaren.constructionreport.dg_constremanage.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * Guide role-line domain with no code of its own; everything is inherited from BfpDomain.
 */
public class ConstReGuideRoleLineDomain extends BfpDomain implements
		IConstReGuideRoleLineDomain {

}
