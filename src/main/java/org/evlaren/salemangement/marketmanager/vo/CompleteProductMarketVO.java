/*
 * Heads a completed-product market record: the completed product, the department and a
 * java.sql.Date market date. Its lines are not held in a field here; they live in the PHDVoucherVO
 * base's line store under the name "completeProductMarketLine".
 */
package org.evlaren.salemangement.marketmanager.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

public class CompleteProductMarketVO extends PHDVoucherVO{
    private CompleteProductVO completeProduct;
    public final static String COMPLETEPRODUCT = "completeProduct";
    private DepartmentVO department;
    public final static String DEPARTMENT = "department";
    private Date marketDate;
    public final static String MARKETDATE = "marketDate";
	
	/**
	 * Getter and setter both go through the base class's named line store, so the two name strings
	 * must stay identical.
	 */
	public Collection getCompleteProductMarketLine(){
	    return super.getLine("completeProductMarketLine");
	}
    public void setCompleteProductMarketLine(Collection completeProductMarketLine) {
        super.setLine("completeProductMarketLine", completeProductMarketLine);
    }
	
	public CompleteProductVO getCompleteProduct() {
		return completeProduct;
	}
	
	public void setCompleteProduct(CompleteProductVO completeProduct) {
		this.completeProduct = completeProduct;
	}
	
	public DepartmentVO getDepartment() {
		return department;
	}
	
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}
	
	public Date getMarketDate() {
		return marketDate;
	}
	
	public void setMarketDate(Date marketDate) {
		this.marketDate = marketDate;
	}
	
}
