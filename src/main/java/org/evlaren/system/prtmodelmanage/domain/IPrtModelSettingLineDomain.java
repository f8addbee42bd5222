/*
 * Domain contract for print model setting lines; declares no members of its own.
 */
package org.evlaren.system.prtmodelmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IPrtModelSettingLineDomain extends IBfpDomain {

}
