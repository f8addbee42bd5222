/*
 * Role-line domain contract that adds nothing beyond IBfpDomain.
 */
package org.evlaren.constructionreport.dg_constremanage.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IConstReGuideRoleLineDomain extends IBfpDomain {

}
