/*
 * Shows the goods-stock basic-data table, passing find and action calls unchanged to the parent
 * and adding a quantity column to its headers.
 */
package org.evlaren.officesystem.supplymanagement.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class GoodsStockWHMain extends GeneralBasicDataMain implements
		IGoodsStockWHMain {
	
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		return super.find(queryScheme);
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	
	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List tableTitles = super.getTableTitle(queryScheme);
		
		TableTitle title = new TableTitle();
		title.setName("num");
		title.setDisplay("数量");
		title.setWidth(80);
		// Inserts at index 8, making it the ninth column; the parent list needs at least eight
		// titles or add throws IndexOutOfBoundsException.
		tableTitles.add(8, title);
		
		return tableTitles;
	}
}
