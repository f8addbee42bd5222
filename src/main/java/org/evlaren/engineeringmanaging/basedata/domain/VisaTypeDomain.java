/*
 * Binds IVisaTypeDomain to GeneralBasicDataDomain, declaring nothing itself and inheriting all
 * behaviour.
 */
package org.evlaren.engineeringmanaging.basedata.domain;

public class VisaTypeDomain extends org.evlaren.core.template.domain.GeneralBasicDataDomain implements
		IVisaTypeDomain {

}
