/*
 * Binds ICheckLevelMain to GeneralBasicDataMain, declaring nothing itself and inheriting all
 * behaviour.
 */
package org.evlaren.engineeringmanaging.basedata.main;

public class CheckLevelMain extends
		org.evlaren.web.template.main.GeneralBasicDataMain implements
		ICheckLevelMain {

}
