/*
 * Holds the header of a document-manager setting: a business menu reference and two child
 * collections, detail lines and type lines, each kept in the superclass's named line storage.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataVO;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.web.utils.IDocumentManagerSetVO;

public class DocumentManagerSetVO extends HdBasicDataVO implements IDocumentManagerSetVO {
    public static final String BUSINESSMENU = "businessMenu";
    private MenuVO businessMenu;

    public DocumentManagerSetVO() {
    }

    /**
     * Both collections are raw and untyped; the string key passed here and in the matching setter
     * must stay identical for a read to return what was stored.
     */
    public Collection getDocumentManagerSetLine() {
        return super.getLine("documentManagerSetLine");
    }

    public void setDocumentManagerSetLine(Collection documentManagerSetLine) {
        setLine("documentManagerSetLine", documentManagerSetLine);
    }

    public Collection getDocumentManagerSetTypeLine() {
        return super.getLine("documentManagerSetTypeLine");
    }

    public void setDocumentManagerSetTypeLine(Collection documentManagerSetTypeLine) {
        setLine("documentManagerSetTypeLine", documentManagerSetTypeLine);
    }

    public MenuVO getBusinessMenu() {
        return businessMenu;
    }

    public void setBusinessMenu(MenuVO businessMenu) {
        this.businessMenu = businessMenu;
    }

}
