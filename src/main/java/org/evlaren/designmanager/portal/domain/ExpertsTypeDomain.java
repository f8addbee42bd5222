/*
 * Expert-type domain that takes all its tree basic-data behaviour from TreeBasicDataDomain
 * unchanged.
 */
package org.evlaren.designmanager.portal.domain;

import org.evlaren.core.template.domain.TreeBasicDataDomain;

public class ExpertsTypeDomain extends TreeBasicDataDomain implements IExpertsTypeDomain{
	
}
