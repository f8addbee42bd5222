/*
 * Reminder list on top of AnticipatedSubReminderMain whose only change is the action set used when
 * no UI is given.
 */
package org.evlaren.crm.sale.main;

import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.metadata.ui.core.MUI;

/**
 * 本日预计签约训化器 AnticipatedSaleReminder
 * 
 */
public class AnticipatedSaleReminderMain extends AnticipatedSubReminderMain
		implements IAnticipatedSaleReminderMain {
	public AnticipatedSaleReminderMain() {
		super();
	}
	/**
	 * Without a MUI, the fixed action codes end with zSubscribev; with one, the parent decides.
	 */
	protected List getBaseActions(MUI mui, String property) {
		if (mui == null) {
			return CollectionUtils.list(new Object[] {
					"backRoom", "delaySaleRemind",
					"followOppor", "zSubscribev"
			});
		}
		return super.getBaseActions(mui, property);
	}

}
