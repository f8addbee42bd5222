/*
 * Holds a product category node as tree basic data, adding one string field, subOid, with plain
 * accessors.
 */
package org.evlaren.purchasemanagement.basismaterial.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;

/**
 * 产品分类的VO
 *
 */
public class ProductClassVO extends TreeBasicDataVO {

    private String subOid;

    public String getSubOid() {
        return subOid;
    }

    public void setSubOid(String subOid) {
        this.subOid = subOid;
    }
}
