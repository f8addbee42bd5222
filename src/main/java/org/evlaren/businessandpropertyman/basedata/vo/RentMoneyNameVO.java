/*
 * Detail-row value object built on HdBasicDataDetailVO. It holds two short type codes,
 * inExpenseProperty and rentContractType, each starting at -1 and each with a property-name
 * constant, and a reference to a RentPropertyConfigVO parent.
 */
package org.evlaren.businessandpropertyman.basedata.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

public class RentMoneyNameVO extends HdBasicDataDetailVO {

	//¡¨––Ã —¡≈˙±Ì ∂’π ˜…–Õ
    public static final String INEXPENSEPROPERTY = "inExpenseProperty";
    private short inExpenseProperty = -1;

    public short getInExpenseProperty() {
        return inExpenseProperty;
    }

    public void setInExpenseProperty(short inExpenseProperty) {
        this.inExpenseProperty = inExpenseProperty;
    }

    //∑ø‘¥–≠“È◊‚ Ω’π ˜…–Õ
    public static final String RENTCONTRACTTYPE = "rentContractType";
    private short rentContractType = -1;

    public short getRentContractType() {
        return rentContractType;
    }

    public void setRentContractType(short rentContractType) {
        this.rentContractType = rentContractType;
    }

    /**
     * Has no name constant, unlike the two code fields, and stays null until setParent is called.
     */
    private RentPropertyConfigVO parent;
    public RentPropertyConfigVO getParent() {
  		return parent;
  	}
  	public void setParent(RentPropertyConfigVO parent) {
  		this.parent = parent;
  	}
}
