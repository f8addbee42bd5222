package org.evlaren.system.transfer;

import java.util.List;
import java.util.Map;

import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MClass;

/**
 * <p> Title: IDataTransferDomain</p>
 */
public interface IDataTransferDomain extends IBfpDomain{
    /**
     * 导入数据
     * @param metadata
     * @param parameters
     * @throws BfpException 较验异常或系统异常
     */
    @SuppressWarnings("unchecked")
	public List importData(MClass metadata, Map parameters) throws BfpException;

    /**
     * 导入明细数据
     * @param metadata
     * @param parameters
     * @throws BfpException 较验异常或系统异常
     */
    @SuppressWarnings("unchecked")
    public List importDetailData(MClass metadata, Map parameters) throws BfpException;
}
