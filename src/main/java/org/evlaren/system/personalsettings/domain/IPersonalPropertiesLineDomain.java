/*
 * Marker type for the personal properties line domain; adds nothing to IBfpDomain.
 */
package org.evlaren.system.personalsettings.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IPersonalPropertiesLineDomain extends IBfpDomain {

}
