package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.TreeBasicDataDomain;

/**
 * <p>
 * Title: 片区领域
 * </p>
 */

@SuppressWarnings("serial")
public class AreaDomain extends TreeBasicDataDomain implements IAreaDomain {

}
