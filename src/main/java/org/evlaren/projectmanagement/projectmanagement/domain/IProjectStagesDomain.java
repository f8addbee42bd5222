/*
 * Empty contract for project stages that takes everything from IBfpDomain.
 */
package org.evlaren.projectmanagement.projectmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IProjectStagesDomain extends IBfpDomain {

}
