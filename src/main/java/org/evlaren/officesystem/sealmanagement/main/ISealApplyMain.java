/*
 * Interface for seal-application handling; it extends IPHdVoucherMain and adds no members.
 */
package org.evlaren.officesystem.sealmanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface ISealApplyMain extends IPHdVoucherMain{

}
