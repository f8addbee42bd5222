/*
 * Marker interface that adds nothing beyond IHdVoucherMain for certificate editing.
 */
package org.evlaren.salemangement.financeinterface.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface ICertificateEditMain extends IHdVoucherMain{

}
