package org.evlaren.bailoutmanage.ag_bailoutmanage.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * <p>融资品种表</p>
 */
public interface IA_BailoutTypeMain extends IGeneralBasicDataMain {

}
