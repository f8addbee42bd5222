/*
 * Holds one sale-schedule row: a product type, a sale period and a sale schedule value, linked to
 * a parent MeasureTempletVO. Any extra columns live in an inner DynamicVO, and every
 * dynamic-column method here simply forwards to it. Jackson writes those columns as ordinary
 * top-level JSON properties and reads them back the same way. setOid keeps the delegate's oid
 * equal to the row's own oid. clone gives the copy its own delegate and its own copies of the
 * columns.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.core.vo.DynamicColumnsVO;
import org.evlaren.core.vo.DynamicVO;
import org.evlaren.core.vo.IDynamicVO;
import org.evlaren.investmentmanagement.dg_investment.vo.ProductTypeVO;

public class SaleScheduleParaVO extends HdBasicDataDetailVO implements IDynamicVO{

	/**
	 * Each constant holds the exact name of the field declared just below it.
	 */
	public static final String PRODUCTTYPE = "productType";//":产品类型",
	private ProductTypeVO productType;
	public static final String SALEPERIOD = "salePeriod";//":销售期间",
	private int salePeriod;
	public static final String SALESCHEDULE = "saleSchedule";//":销售进度",
	private int saleSchedule;
	private MeasureTempletVO parent;
	
	public ProductTypeVO getProductType() {
		return productType;
	}
	public void setProductType(ProductTypeVO productType) {
		this.productType = productType;
	}
	public int getSalePeriod() {
		return salePeriod;
	}
	public void setSalePeriod(int salePeriod) {
		this.salePeriod = salePeriod;
	}
	public int getSaleSchedule() {
		return saleSchedule;
	}
	public void setSaleSchedule(int saleSchedule) {
		this.saleSchedule = saleSchedule;
	}

	public MeasureTempletVO getParent() {
		return parent;
	}
	public void setParent(MeasureTempletVO parent) {
		this.parent = parent;
	}

	@Override
	public void setOid(String oid){
		// Passing the oid on as well keeps the delegate's oid equal to this object's oid.
		super.setOid(oid);
		this.dynamicVO.setOid(oid);
	}
	/**
	 * The delegate is bound to this instance when the object is created. The field is
	 * package-private, so clone can replace it on the copy.
	 */
	DynamicVO dynamicVO = new DynamicVO(this);

	@JsonAnyGetter
	public Map<String, Object> dynamicFields() {
		return dynamicVO.dynamicFields();
	}

	@JsonAnySetter
	public void setDynamicValue(String key, Object value) {
		this.dynamicVO.setDynamicValue(key, value);
	}

	public String getDynamicValue(String key) {
		return this.dynamicVO.getDynamicValue(key);
	}

	public void removeDynamicColumn(String key) {
		this.dynamicVO.removeDynamicColumn(key);
	}

	public void removeAllDynamicColumn() {
		this.dynamicVO.removeAllDynamicColumn();
	}

	public void setDynamicColumns(Collection dynamicColumns) {
		this.dynamicVO.setDynamicColumns(dynamicColumns);
	}

	/**
	 * The raw column collection is left out of JSON because its values already appear through
	 * dynamicFields.
	 */
	@JsonIgnore
	public Collection getDynamicColumns() {
		return this.dynamicVO.getDynamicColumns();
	}

	@Override
	public Object clone(int deep) throws CloneNotSupportedException {
        // The original's columns are read before super.clone, so the loop below copies the
        // source's columns and not the copy's.
        Collection<DynamicColumnsVO> c = this.dynamicVO.getDynamicColumns();
        SaleScheduleParaVO vo = (SaleScheduleParaVO ) super.clone(deep);
        if(c!=null){
            // 复制动态列，归属到克隆出的新对象
            Collection<DynamicColumnsVO> c1 = new HashSet<DynamicColumnsVO>();
            Iterator<DynamicColumnsVO> it = c.iterator();
            while(it.hasNext()){
                DynamicColumnsVO col = it.next();
                // Each copy takes the clone's oid as owner and the clone's class code, and keeps
                // the name, value, status and index. Because the copies go into a HashSet, columns
                // that are equal to each other end up as one entry.
                DynamicColumnsVO dvo = new DynamicColumnsVO();
                dvo.setOwner(vo.getOid());
                dvo.setName(col.getName());
                dvo.setCode(vo.getMClassValueObjectCode());
                dvo.setValue(col.getValue());
                dvo.setOprStatus(col.getOprStatus());
                dvo.setIndex(col.getIndex());
                c1.add(dvo);
            }
            // The clone gets a delegate bound to itself, not whatever super.clone left in the
            // field. This happens whether or not there were any columns.
            vo.dynamicVO = new DynamicVO(vo);
            vo.dynamicVO.setDynamicColumns(c1);
            return vo;
        }else{
            vo.dynamicVO = new DynamicVO(vo);
            return vo;
        }
    }

}
