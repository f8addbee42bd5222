/*
 * Domain contract for develop process lines, adding no members to the base domain.
 */
package org.evlaren.constructionreport.navigation.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IProjectDevelopProcessLineDomain extends IBfpDomain {

}
