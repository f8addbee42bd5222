/*
 * Extends IPVoucherWithAttachmentMain with two actions, costConfirm and show, both of which may
 * throw BfpException.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

import org.evlaren.core.exception.BfpException;

public interface ICurrentCostConfirmQueryMain extends IPVoucherWithAttachmentMain {
	public void costConfirm() throws BfpException;
	public void show()throws BfpException;
}
