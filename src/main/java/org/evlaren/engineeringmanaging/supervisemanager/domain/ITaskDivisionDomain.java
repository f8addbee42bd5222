/*
 * Declares nothing of its own; it only gives the task division domain a type that extends
 * IHdBasicDataDomain.
 */
package org.evlaren.engineeringmanaging.supervisemanager.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

public interface ITaskDivisionDomain extends IHdBasicDataDomain {

}
