/*
 * Inherits all behaviour from TreeBasicDataDomain to implement INewTypeDomain.
 */
package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.template.domain.TreeBasicDataDomain;

public class NewTypeDomain extends TreeBasicDataDomain implements INewTypeDomain
{

}
