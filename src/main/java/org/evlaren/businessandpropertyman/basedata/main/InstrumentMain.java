/*
 * Basic-data controller that adds nothing to GeneralBasicDataMain's behaviour.
 */
package org.evlaren.businessandpropertyman.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class InstrumentMain extends GeneralBasicDataMain implements IInstrumentMain {

}
