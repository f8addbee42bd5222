/*
 * Looks up and saves stock records keyed by company, storage place and goods, through the
 * inherited DAO. findGoodsStock matches on the entity objects, and findGoodsStockByOid matches on
 * their oid strings. Both run the same HQL shape with positional parameters and return the first
 * row, or null when none match.
 */
package org.evlaren.officesystem.supplymanagement.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.officesystem.supplymanagement.vo.GoodsStockVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyStorageVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class GoodsStockDomain extends GeneralBasicDataDomain implements
        IGoodsStockDomain {

    public GoodsStockDomain() {
        super();
    }

    public GoodsStockVO findGoodsStock(CompanyVO company,
            SupplyStorageVO storehouse, SupplyVO goods) throws SysException {
        String hql = "from GoodsStockVO where company=? and storageAddr=? and supplyName=?";
        // If several rows match all three keys, the first row the query returns is used; no
        // ordering is given.
        List list = this.getBfpDao().findByHQL(hql,
                new Object[] { company, storehouse, goods });
        if (list != null && !list.isEmpty()) {
            return (GoodsStockVO) list.get(0);
        }
        return null;
    }
    
    public GoodsStockVO findGoodsStockByOid(String companyOid,
            String storehouseOid, String goodsOid) throws SysException {
        String hql = "from GoodsStockVO where company.oid=? and storageAddr.oid=? and supplyName.oid=?";
        List list = this.getBfpDao().findByHQL(hql,
                new Object[] { companyOid, storehouseOid, goodsOid });
        if (list != null && !list.isEmpty()) {
            return (GoodsStockVO) list.get(0);
        }
        return null;
    }

    public void saveOrUpdateGoodsStock(GoodsStockVO goodsStockVO)
            throws BfpException {
        // Delegates to the inherited save with no extra steps.
        super.save(goodsStockVO);
    }
}
