package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

/**
 * <p>
 * Title: 片区领域接口
 * </p>
 */

public interface IAreaDomain extends ITreeBasicDataDomain {
	
}
