/*
 * Develop process line domain; all behaviour comes from the inherited base domain.
 */
package org.evlaren.constructionreport.navigation.domain;

import org.evlaren.core.domain.BfpDomain;

public class ProjectDevelopProcessLineDomain extends BfpDomain implements
	IProjectDevelopProcessLineDomain {

}
