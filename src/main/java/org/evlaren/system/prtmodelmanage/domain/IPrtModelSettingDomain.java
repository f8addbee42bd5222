/*
 * Domain contract for print model settings; declares no members of its own.
 */
package org.evlaren.system.prtmodelmanage.domain;

import org.evlaren.core.template.domain.IGeneralHdDomain;

public interface IPrtModelSettingDomain extends IGeneralHdDomain {

}
