/*
 * Prepose work line domain relying entirely on inherited base domain behaviour.
 */
package org.evlaren.constructionreport.navigation.domain;

import org.evlaren.core.domain.BfpDomain;

public class PreposeWorkLineDomain extends BfpDomain implements
	IPreposeWorkLineDomain {

}
