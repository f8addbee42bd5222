/*
 * Handles seal use-type basic data, relying entirely on GeneralBasicDataMain.
 */
package org.evlaren.officesystem.sealmanagement.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class SealUseTypeMain extends GeneralBasicDataMain implements ISealUseTypeMain{
    public SealUseTypeMain() {
    }
}
