package org.evlaren.web.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;

/**
 * 单据微观审批记录提供对象接口.
 *
 * @see IVoucherMain
 */
public interface IVoucherAuditInfoMain 
{    
    /**
     * 读取当前单据的审批信息.
     * 
     * @return 单据审批信息list
     * @throws BfpException
     */
    public List getAllAuditInfoList() throws BfpException;
    
    /**
     * 创建带有当前单据微观审批记录的HTML代码.
     * @throws BfpException
     */
    public String getAllAuditInfoHtml() throws BfpException;
    
    /**
     * 创建当前单据审批记录的HTML表格.
     * @throws BfpException
     */
    public String getAllAuditInfoHtmlTable() throws BfpException;
}
