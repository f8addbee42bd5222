/*
 * Reuses MemoMain, except that the fresh action returns the mainInitial result. Every other action
 * result comes from MemoMain.
 */
package org.evlaren.officesystem.personaloffice.main;

import org.evlaren.metadata.core.MAction;

@SuppressWarnings({"unchecked","serial"})
public class ItineraryMain extends MemoMain implements
		IItineraryMain {
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("fresh")) {
			return "mainInitial";
		}

		return super.getExecActionResult(action);
	}
}
