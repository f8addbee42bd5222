/*
 * Binds ICommandTypeDomain to GeneralBasicDataDomain, declaring nothing itself and inheriting all
 * behaviour.
 */
package org.evlaren.engineeringmanaging.basedata.domain;

public class CommandTypeDomain extends org.evlaren.core.template.domain.GeneralBasicDataDomain implements
		ICommandTypeDomain {

}
