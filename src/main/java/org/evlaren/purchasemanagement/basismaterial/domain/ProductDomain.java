/*
 * Product basic data built on the general template. It adds an HQL lookup of the current company's
 * products whose class structure id starts with a given prefix.
 */
package org.evlaren.purchasemanagement.basismaterial.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBasicDataVO;

/**
 *   * 供应 
 *
 */
public class ProductDomain extends GeneralBasicDataDomain implements
        IProductDomain {

    public Collection findByProduct(String productClassicOid) throws BfpException
    {
        Collection productClassList = null;
        StringBuilder hql = new StringBuilder();
        hql.append("from ProductVO pvo where pvo.productClass.struId like ? and pvo.company=?");
        // Appending % makes this a prefix match, so "01" matches struId values "01", "0101" and
        // "0102"; rows are also limited to this.getCompany().
        productClassList = this.getBfpDao().findByHQL(hql.toString(), new Object[]{productClassicOid + "%", this.getCompany()});
        return productClassList;
    } 
    
    
    /**
     * 功  能：通过组织和编码查询数据
     * @param structureOId String 组织OID
     * @param codeValue String 编码
     * @return IBasicDataVO 返回的对象
     * @throws BfpException
     */
    public IBasicDataVO findByCode(String structureOId,String codeValue) throws BfpException
    {
        // Adds no logic over the inherited lookup.
        return super.findByCode(structureOId, codeValue);
        
    }
    
}
