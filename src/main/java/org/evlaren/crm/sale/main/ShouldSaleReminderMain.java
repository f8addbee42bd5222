/*
 * Reminder screen inheriting everything from AnticipatedSubReminderMain except its action list,
 * which without UI metadata is four fixed codes ending in zSubscribev.
 */
package org.evlaren.crm.sale.main;

import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.metadata.ui.core.MUI;

public class ShouldSaleReminderMain extends AnticipatedSubReminderMain implements IShouldSaleReminderMain {

    @Override
    protected List getBaseActions(MUI mui, String property) {
        if(mui==null)return CollectionUtils.list(new Object[]{"backRoom","delaySaleRemind","followOppor","zSubscribev"});
        return super.getBaseActions(mui, property);
    }
}
