package org.evlaren.officesystem.documentmanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdBasicDataMain;

/**
 * @临时来文登记Main
 */
public interface IExtraMessageRegisterMain extends IHdBasicDataMain {

    /**
     * 查看接收人的具体人员
     * 
     * @throws BfpException
     */
    public void viewPerson() throws BfpException;


}
