package org.evlaren.core.template.domain;

import org.evlaren.core.domain.IBasicDataDomain;
import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.domain.IMntDomain;
import org.evlaren.core.domain.ISimpleTreeDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.ITreeBasicDataVO;

/**
 * 树型基础数据模块BFP模板接口.
 * 
 */
public interface ITreeBasicDataDomain extends IBfpDomain, IMntDomain, ISimpleTreeDomain,IBasicDataDomain
{
    /**
     * 检查实体父亲的合法性，特指基础数据
     * 
     * @param treeBasicDataVO
     * @throws BfpException
     */
    public void checkParentValid(ITreeBasicDataVO treeBasicDataVO) throws BfpException;
}
