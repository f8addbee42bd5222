/*
 * Maintains positions through the generic basic-data main, with execAction passing every action
 * unchanged to the base class.
 */
package org.evlaren.system.organization.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 职务维护业务Main
 */
public class PositionMntMain extends GeneralBasicDataMain implements IPositionMntMain {

    @Override
    public void execAction(MAction action) throws BfpException {
        super.execAction(action);
    }
}
