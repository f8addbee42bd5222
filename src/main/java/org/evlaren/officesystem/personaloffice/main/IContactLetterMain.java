/*
 * Marker interface extending IGeneralVoucherMain and adding no methods of its own.
 */
package org.evlaren.officesystem.personaloffice.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public interface IContactLetterMain extends
IGeneralVoucherMain{


}
