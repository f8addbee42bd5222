/*
 * Binds IAcceptanceTypeDomain to GeneralBasicDataDomain, declaring nothing itself and inheriting
 * all behaviour.
 */
package org.evlaren.engineeringmanaging.basedata.domain;

public class AcceptanceTypeDomain extends org.evlaren.core.template.domain.GeneralBasicDataDomain implements
		IAcceptanceTypeDomain {

}
