/*
 * Contract for a detail row produced by automatic allocation to products: the target
 * ProductStructLineVO and the amount given to it, both readable and writable.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;

import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;

/**
 * <p>Title: IProductShareLineVO</p>
 * <p>Description: 自动分摊到产品后产生的明细参数抽象</p>
 */
public interface IProductShareLineVO extends IDetailValueObject{

    ProductStructLineVO getProduct();

    void setProduct(ProductStructLineVO product);

    BigDecimal getAmount();

    void setAmount(BigDecimal amount);
}
