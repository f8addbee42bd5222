/*
 * Runs the room sale book import voucher screen entirely through the inherited voucher behaviour.
 * Every overridden execution, action result, template, import and export method passes straight to
 * the parent, and the class itself only supplies the detail property name.
 */
package org.evlaren.operationmanagement.marketingmanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.HdVoucherMain;

public class RoomSaleBookImportMain extends HdVoucherMain implements IRoomSaleBookImportMain {

    /**
     * Both the view and edit detail lookups return the same roomSaleBookLine property, so the
     * lines shown and the lines edited are one collection.
     */
    public String getDetailProperty() {
        return "roomSaleBookLine";
    }

    public String getEditDetailProperty() {
        return "roomSaleBookLine";
    }

    @Override
    public void onExecute(MAction action) throws BfpException {
        super.onExecute(action);
    }

    @Override
    public void execAction(MAction action) throws BfpException {
        super.execAction(action);
    }

    @Override
    public String getExecActionResult(MAction action) {
        return super.getExecActionResult(action);
    }

    @Override
    public void exportTemplateFile() throws BfpException {
        super.exportTemplateFile();
    }

    @Override
    public void importDataFromExcel() {
        super.importDataFromExcel();
    }

    @Override
    public void exportToExcelFile() throws BfpException {
        super.exportToExcelFile();
    }
}
