/*
 * Adds no members; ExternalMailMain implements it through ITreeBasicDataMain.
 */
package org.evlaren.officesystem.exchange.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

public interface IExternalMailMain extends ITreeBasicDataMain {

}
