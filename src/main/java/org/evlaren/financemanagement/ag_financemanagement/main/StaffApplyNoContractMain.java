/*
 * Adds nothing of its own; all behaviour comes from StaffApplyMain.
 */
package org.evlaren.financemanagement.ag_financemanagement.main;

public class StaffApplyNoContractMain extends StaffApplyMain implements
		IStaffApplyNoContractMain {
}
