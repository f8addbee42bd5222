/*
 * Role-type contract that takes all its tree basic-data operations from ITreeBasicDataDomain.
 */
package org.evlaren.system.permission.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

public interface IRoleTypeDomain extends ITreeBasicDataDomain {

}
