/*
 * Maintains position categories entirely through the generic basic-data main; the constructor only
 * calls the base.
 */
package org.evlaren.system.organization.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 职务类别维护业务Main
 */
public class PositionCatMntMain extends GeneralBasicDataMain implements IPositionCatMntMain {

    public PositionCatMntMain(){
        super();
    }


}
