/*
 * Handles product classification basic data entirely through the inherited basic-data behaviour.
 */
package org.evlaren.costmanagement.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class ProductClassifyMain
    extends GeneralBasicDataMain
    implements IProductClassifyMain {
}
