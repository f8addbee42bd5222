/*
 * An opening quotation header: a boolean type flag, the development process it belongs to, and its
 * detail rows. The rows are not held in a field here but in the base class, under the line key
 * "openingQuotationLine".
 */
package org.evlaren.crm.market.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;

/**
 * 开盘引销
 *
 * @see org.evlaren.crm.market.vo.OpeningQuotationVO
 */
public class OpeningQuotationVO extends PHDVoucherVO {

    /**
     * A plain boolean, so it reads false until set.
     */
    public static final String TYPE = "type";
    /**
     * 制单类型
     */
    private boolean type;
    public static final String DEVELOPPROCESS = "developProcess";
    /**
     * 楼盘
     */
    private ProjectDevelopProcessVO developProcess;

    public OpeningQuotationVO() {
    }

    /**
     * 明细表 getter
     *
     * @return
     */
    public Collection getOpeningQuotationLine() {
        // Returns whatever the base class holds under this key, which must match the key used in
        // setOpeningQuotationLine.
        return super.getLine("openingQuotationLine");
    }

    /**
     * 明细表 setter
     *
     * @param openingQuotationLine
     */
    public void setOpeningQuotationLine(Collection openingQuotationLine) {
        super.setLine("openingQuotationLine", openingQuotationLine);
    }

    /**
     * 制单类型 getter
     *
     * @return
     */
    public boolean isType() {
        return this.type;
    }

    /**
     * 制单类型 setter
     *
     * @param type
     */
    public void setType(boolean type) {
        this.type = type;
    }

    /**
     * 楼盘 getter
     *
     * @return
     */
    public ProjectDevelopProcessVO getDevelopProcess() {
        return this.developProcess;
    }

    /**
     * 楼盘 setter
     *
     * @param developProcess
     */
    public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
        this.developProcess = developProcess;
    }
}
