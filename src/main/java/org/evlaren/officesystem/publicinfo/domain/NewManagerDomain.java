/*
 * Inherits all behaviour from HdBasicDataDomain to implement INewManagerDomain.
 */
package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.template.domain.HdBasicDataDomain;

public class NewManagerDomain extends HdBasicDataDomain implements INewManagerDomain
{
}
