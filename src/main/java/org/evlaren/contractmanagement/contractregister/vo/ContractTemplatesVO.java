/*
 * Describes a contract template: a name, a ContractCatalogVO contract type, and attachment rows
 * kept by the superclass under the literal key contractTemplatesLine.
 */
package org.evlaren.contractmanagement.contractregister.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.projectmanagement.projectdata.vo.ContractCatalogVO;

//合同模板
public class ContractTemplatesVO extends VoucherWithAttachmentVO {

    //模板名称
    public static final String NAME = "name";
    private String name;

    //合同类别
    public static final String CONTRACTTYPE = "contractType";
    private ContractCatalogVO contractType;


    public Collection getContractTemplatesLine() {
        return super.getLine("contractTemplatesLine");
    }

    public void setContractTemplatesLine(Collection contractTemplatesLine) {
        setLine("contractTemplatesLine", contractTemplatesLine);
    }


    /**
     * Returns the same literal that getContractTemplatesLine and setContractTemplatesLine pass to
     * getLine and setLine. The three must change together, since no shared constant ties them.
     */
    @Override
    public String getAttachmentProperty() {
        return "contractTemplatesLine";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ContractCatalogVO getContractType() {
        return contractType;
    }

    public void setContractType(ContractCatalogVO contractType) {
        this.contractType = contractType;
    }



}
