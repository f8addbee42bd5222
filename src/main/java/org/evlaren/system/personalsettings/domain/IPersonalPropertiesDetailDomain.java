/*
 * Marker type for the personal properties detail domain; declares nothing beyond IBfpDomain.
 */
package org.evlaren.system.personalsettings.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IPersonalPropertiesDetailDomain extends IBfpDomain {

}
