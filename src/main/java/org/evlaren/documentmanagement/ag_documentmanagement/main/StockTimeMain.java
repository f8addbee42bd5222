/*
 * Stock time basic data screen using the generic basic-data template.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class StockTimeMain extends GeneralBasicDataMain implements IStockTimeMain{
	
}
