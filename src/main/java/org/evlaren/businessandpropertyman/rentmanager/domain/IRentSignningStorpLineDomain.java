/*
 * Line domain contract that declares nothing beyond what IBfpDomain requires.
 */
package org.evlaren.businessandpropertyman.rentmanager.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IRentSignningStorpLineDomain extends IBfpDomain {

}
