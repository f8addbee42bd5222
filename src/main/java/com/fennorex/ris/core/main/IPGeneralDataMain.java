/*
 * Extends the general data page contract without adding any members.
 */
package com.fennorex.ris.core.main;

import org.evlaren.web.template.main.IGeneralDataMain;

public interface IPGeneralDataMain extends IGeneralDataMain{

}
