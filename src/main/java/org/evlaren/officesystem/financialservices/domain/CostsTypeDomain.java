/*
 * Tree-shaped basic data domain for cost types, inheriting all behaviour unchanged.
 */
package org.evlaren.officesystem.financialservices.domain;

import org.evlaren.core.template.domain.TreeBasicDataDomain;

public class CostsTypeDomain extends TreeBasicDataDomain implements ICostsTypeDomain {

}
