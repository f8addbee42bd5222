/*
 * Reminder list on top of ShouldPayRemindMain whose only change is the action set used when no UI
 * is given.
 */
package org.evlaren.crm.sale.main;

import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.metadata.ui.core.MUI;

/**
 * 本日预计收款 AnticipatedNoPayRemind
 * 
 */
public class AnticipatedNoPayRemindMain extends ShouldPayRemindMain implements
		IAnticipatedNoPayRemindMain {

	public AnticipatedNoPayRemindMain() {
		super();
	}
	/**
	 * Without a MUI, the fixed action codes end with financeColl; with one, the parent decides.
	 */
	protected List getBaseActions(MUI mui, String property) {
		if (mui == null) {
			return CollectionUtils.list(new Object[] {
					"backRoom", "delaySaleRemind",
					"followOppor", "financeColl"
			});
		}
		return super.getBaseActions(mui, property);
	}


}
