package org.evlaren.projectmanagement.projectdata.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.ITreeBasicDataDomain;

/**
 * 合同分类-doamin接口
 */
public interface IContractCatalogDomain extends ITreeBasicDataDomain {

	/**
	 * 模糊查询时，查询第一级目录
	 * 
	 * @return
	 * @exception BfpException
	 *                Bfp异常
	 */
	public List findFirstLevel() throws BfpException;
}
