/*
 * Domain contract for prepose work lines; declares no members beyond the base domain.
 */
package org.evlaren.constructionreport.navigation.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IPreposeWorkLineDomain extends IBfpDomain {

}
