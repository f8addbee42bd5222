package org.evlaren.web.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;

/**
 * 单据维护界面主程序对象接口.
 * 
 * 
 */
public interface IVoucherMain extends IMntMain, IVoucherAuditInfoMain {
    /**
     * 是否自动生成单据编号?
     */
    public boolean isAutoGenVoucherID();

    /**
     * 关闭单据.
     * 
     * @param _v    单据值对象
     * @throws BfpException
     */
    public void close(IVoucherVO _v) throws BfpException;

    /**
     * 反关闭单据.
     * 
     * @param _v    单据值对象
     * @throws BfpException
     */
    public void unClose(IVoucherVO _v) throws BfpException;

    /**
     * 取消单据.
     * 
     * @param _v    单据值对象
     * @throws BfpException
     */
    public void cancel(IVoucherVO _v) throws BfpException;

    /**
     * 反取消单据.
     * 
     * @param _v    单据值对象
     * @throws BfpException
     */
    public void unCancel(IVoucherVO _v) throws BfpException;
}
