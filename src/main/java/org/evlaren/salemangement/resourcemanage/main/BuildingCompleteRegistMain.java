/*
 * Extends the building value screen by adding one column to its pre-sale line table.
 */
package org.evlaren.salemangement.resourcemanage.main;

import java.util.List;

import org.evlaren.web.taglib.data.TableTitle;

public class BuildingCompleteRegistMain extends BuildingValueMain {

    @Override
    public List getPreSaleLineTitle() {
        List tableTitleList = super.getPreSaleLineTitle();
        // Appended after the parent's columns: an 80-wide joinDate column for the date pre-sale
        // was reached.
        TableTitle tableTitle =new TableTitle();
        tableTitle.setName("joinDate");
        tableTitle.setDisplay("达预售日期");
        tableTitle.setWidth(80);
        tableTitleList.add(tableTitle);
        return tableTitleList;
    }
    
    
}
