/*
 * Print model type domain with all behaviour inherited from TreeBasicDataDomain.
 */
package org.evlaren.system.prtmodelmanage.domain;

import org.evlaren.core.template.domain.TreeBasicDataDomain;

public class PrtModelTypeDomain extends TreeBasicDataDomain implements IPrtModelTypeDomain {

}
