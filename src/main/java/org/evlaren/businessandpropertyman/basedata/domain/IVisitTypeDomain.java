/*
 * Declares the visit type contract as IGeneralBasicDataDomain; FollowTypeDomain implements it too.
 */
package org.evlaren.businessandpropertyman.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IVisitTypeDomain extends IGeneralBasicDataDomain{

}
