/*
 * Extends IHdBasicDataEditMain without adding any members of its own.
 */
package com.fennorex.ris.core.main;

import org.evlaren.web.template.main.IHdBasicDataEditMain;

public interface IPHdBasicDataEditMain extends IHdBasicDataEditMain {

}
