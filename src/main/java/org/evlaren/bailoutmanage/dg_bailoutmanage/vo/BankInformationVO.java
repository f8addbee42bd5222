/*
 * Adds no members to GeneralBasicDataVO; BailoutContractVO refers to it by type.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class BankInformationVO extends GeneralBasicDataVO
{

    public BankInformationVO()
    {
        super();
    }
}
