/*
 * Guide domain contract that adds nothing beyond IGeneralHdDomain.
 */
package org.evlaren.constructionreport.dg_constremanage.domain;

import org.evlaren.core.template.domain.IGeneralHdDomain;

public interface IConstReGuideDomain extends IGeneralHdDomain{

}
