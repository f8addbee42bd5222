/*
 * A query screen that reuses the inherited voucher-with-attachment behavior unchanged.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

public class CostConfirmQueryMain extends PVoucherWithAttachmentMain implements ICostConfirmQueryMain {
}
