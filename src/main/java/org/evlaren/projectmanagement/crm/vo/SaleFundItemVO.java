/*
 * Fee item of a sales contract that turns its configuration into a concrete due amount and due
 * date. getAmountValue first calls the band lookup getAmountMarkValue(...), which returns either
 * the flat amountMarkValue or, when jump is set, the value of the first matching
 * SaleFundItemLineVO row. It then applies the formula chosen by amountMark and rounds the result
 * with precision. getPaymentDate(...) picks a base date by dateMark and shifts it by dateOffset,
 * falling back to the current time. The band rows live in the base class line map under the key
 * "saleFundItemLine".
 */
package org.evlaren.projectmanagement.crm.vo;

import com.fennorex.ris.core.vo.PHdBasicDataVO;
import com.fennorex.ris.util.HBigDecimalUtil;
import com.fennorex.ris.util.HDateTime;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

/**
 * 合同收款费用类型
 */
public class SaleFundItemVO extends PHdBasicDataVO {
	
	/**
	 * 根据房间交款方式取费用项目
	 */
	public static final String service_findByRoomAndPaymentMode = "findSaleFundItemByRoomAndPaymentMode";
	
	/**
	 * 查找其他公司代收费用
	 */
	public static final String service_findOtherCompanyFeeByRoomAndPaymentMode = "findOtherCompanyFeeByRoomAndPaymentMode";
	
	/**
	 * 款项名称
	 */
	public static final String MONEYNAME = "moneyName";
	private MoneyNameVO moneyName;
	public static final String SUBJECT = "subject"; // 交款时会计科目
	private ProjectAccountLineVO subject;
	
	public static final String AFTERDAYNUM = "afterDayNum";
	private int afterDayNum;
	
	public static final String ROUNDINGTYPE = "roundingType"; //舍入规则
	/**
	 * The default -1 marks the rule as not set. None of the calculations in this class read it.
	 */
	private short roundingType = -1;
	
	public static final String JUMPPOINTBASE = "jumpPointBase";
	private short jumpPointBase = -1;
	
	public static final String JUMP = "jump";
	/**
	 * When true, getAmountMarkValue(...) looks for a matching band row before falling back to
	 * amountMarkValue.
	 */
	private boolean jump;
	
	public static final String PRECISION = "precision"; //舍入精度
	/**
	 * Passed to HBigDecimalUtil.getScaledBigDecimal for every computed amount except amountMark 1,
	 * which returns the parameter unscaled.
	 */
	private short precision = -1;
	
	public static final String CATALOGORY = "catalogory"; // 类别
	private short catalogory = -1;
	
	public static final String LEVEL = "level";
	private short level = -1;
	
	public static final String PRINTNAME = "printName"; //打印名称
	private String printName;
	
	public static final String ONEOFF = "oneOff";
	private boolean oneOff;
	
	public static final String BYSTAGES = "byStages";
	private boolean byStages;
	
	public static final String FUND = "fund";
	private boolean fund;
	
	public static final String MORTGAGE = "mortgage";
	private boolean mortgage;

    public static final String AMOUNTMARK = "amountMark";
    /**
     * Selects the formula in getAmountValue: 1 flat, 2 to 6 percent of a base amount, 7 and 8 area
     * times 12. The default 0 matches no case, so the amount stays zero.
     */
    private short amountMark = 0;
    
    public static final String AMOUNTMARKVALUE = "amountMarkValue";
    /**
     * Flat parameter used when jump is false, when there are no band rows, or when no row matches.
     */
    private BigDecimal amountMarkValue;
    
    public static final String DATEMARK = "dateMark";
    /**
     * Selects the base date in getPaymentDate(...): 1 subscribe, 2 contract, 3 mortgage, 4 join
     * date, 9 the stored paymentDate. The default 0 falls to the current time.
     */
    private short dateMark = 0;

    public static final String DATEOFFSET = "dateOffset";
    /**
     * Day offset handed to HDateTime.addDay together with the chosen base date. It is not applied
     * when dateMark is 9.
     */
    private int dateOffset = 0;
    
    public static final String PAYMENTDATE = "paymentDate";
    /**
     * Read by getPaymentDate(...) only when dateMark is 9.
     */
    private Date paymentDate; // 交款日期
    
    public static final String PAYMENTMODE = "paymentMode"; // 交款方式
    private Set paymentMode;
    
    public static final String BUILDINGKIND = "buildingKind"; // 楼栋类型
    private Set buildingKind;
    
    public static final String INEXPENSEPROPERTY = "inExpenseProperty"; // 走收费标准
    private short inExpenseProperty = 0;
    
    public static final String INEXPENSETYPE = "inExpenseType"; // 收费标准费用分类
    private short inExpenseType = 0;
    
    public static final String MEASUREMENT = "measurement"; // 计量方式
    private short measurement = 0;

    public short getMeasurement() {
        return measurement;
    }

    public void setMeasurement(short measurement) {
        this.measurement = measurement;
    }

    public static final String AMOUNTMARKMONEY = "amountMarkMoney";
    /**
     * Starts at zero rather than null. The calculations in this class never read it.
     */
    private BigDecimal amountMarkMoney = new BigDecimal(0);
    public short getPrecision() {
        return precision;
    }

    public void setPrecision(short precision) {
        this.precision = precision;
    }

    public short getCatalogory() {
        return catalogory;
    }

    public void setCatalogory(short catalogory) {
        this.catalogory = catalogory;
    }

    public short getLevel() {
        return level;
    }

    public void setLevel(short level) {
        this.level = level;
    }

    public String getPrintName() {
        return printName;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }

    public boolean isOneOff() {
        return oneOff;
    }

    public void setOneOff(boolean oneOff) {
        this.oneOff = oneOff;
    }

    public boolean isByStages() {
        return byStages;
    }

    public void setByStages(boolean byStages) {
        this.byStages = byStages;
    }

    public boolean isFund() {
        return fund;
    }

    public void setFund(boolean fund) {
        this.fund = fund;
    }

    public boolean isMortgage() {
        return mortgage;
    }

    public void setMortgage(boolean mortgage) {
        this.mortgage = mortgage;
    }

    public short getAmountMark() {
        return amountMark;
    }

    public void setAmountMark(short amountMark) {
        this.amountMark = amountMark;
    }

    public BigDecimal getAmountMarkValue() {
        return amountMarkValue;
    }

    public void setAmountMarkValue(BigDecimal amountMarkValue) {
        this.amountMarkValue = amountMarkValue;
    }

    public boolean isJump() {
        return jump;
    }

    public void setJump(boolean jump) {
        this.jump = jump;
    }

    public short getDateMark() {
        return dateMark;
    }

    public void setDateMark(short dateMark) {
        this.dateMark = dateMark;
    }

    public int getDateOffset() {
        return dateOffset;
    }

    public void setDateOffset(int dateOffset) {
        this.dateOffset = dateOffset;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    public Set getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(Set paymentMode) {
        this.paymentMode = paymentMode;
    }

    /**
     * Rows are kept in the base class line map under "saleFundItemLine", and
     * getAmountMarkValue(...) expects every element to be a SaleFundItemLineVO.
     */
    public Collection getSaleFundItemLine() {
        return super.getLine("saleFundItemLine");
    }

    public void setSaleFundItemLine(Collection saleFundItemLine) {
        this.setLine("saleFundItemLine", saleFundItemLine);
    }

	public Set getBuildingKind() {
		return buildingKind;
	}

	public void setBuildingKind(Set buildingKind) {
		this.buildingKind = buildingKind;
	}
	
	/**
	 * Band lookup. Rows are tested in iteration order and the first hit wins, with each row's skip
	 * mark choosing which argument to test. A row matches when floor < x <= upper. Example: a row
	 * with skip mark 1, floor 90 and upper 144 matches a build area of 100 but not one of 90. A
	 * null argument never matches.
	 */
	public BigDecimal getAmountMarkValue(BigDecimal buildArea, BigDecimal innerArea, BigDecimal contractAmount,
			BigDecimal balanceAmount, BigDecimal mortgageAmount, BigDecimal fundAmount, BigDecimal loanAmount) {
		if (!this.isJump()) {
			return this.getAmountMarkValue();
		} else {
			Collection c = this.getSaleFundItemLine();
			// With no rows there is nothing to match, so the flat parameter is used even though
			// jump is set.
			if (c == null || c.isEmpty()) {
				return this.getAmountMarkValue();
			}
			Iterator i = c.iterator();
			while (i.hasNext()) {
			  SaleFundItemLineVO vol = (SaleFundItemLineVO)i.next();
			  // Filling open bounds makes the compareTo calls below safe. The filled values are
			  // written back into the row objects.
			  if (vol.getFloor() == null) {
			  	vol.setFloor(new BigDecimal(-999999999));
			  }
			  if (vol.getUpper() == null) {
				  vol.setUpper(new BigDecimal(999999999));
			  }
			  switch (vol.getSaleFundItemSkipMark()) {
				  case 1: {
					  // compareTo == -1 means floor is strictly below the input. Together with
					  // upper >= input, the band is open at the bottom and closed at the top.
					  if (buildArea != null && vol.getFloor().compareTo(buildArea) == -1 && vol.getUpper().compareTo(buildArea) >= 0) {
						  return vol.getValue();
					  }
					  break;
				  }
				  case 2: {
					  if (innerArea != null && vol.getFloor().compareTo(innerArea) == -1 && vol.getUpper().compareTo(innerArea) >= 0) {
						  return vol.getValue();
					  }
					  break;
				  }
				  case 3: {
					  if (contractAmount != null && vol.getFloor().compareTo(contractAmount) == -1 && vol.getUpper().compareTo(contractAmount) >= 0) {
						  return vol.getValue();
					  }
					  break;
				  }
				  case 4: {
					  if (balanceAmount != null && vol.getFloor().compareTo(balanceAmount) == -1 && vol.getUpper().compareTo(balanceAmount) >= 0) {
						  return vol.getValue();
					  }
					  break;
				  }
				  case 5: {
					  if (mortgageAmount != null && vol.getFloor().compareTo(mortgageAmount) == -1 && vol.getUpper().compareTo(mortgageAmount) >= 0) {
						  return vol.getValue();
					  }
					  break;
				  }
				  case 6: {
					  if (fundAmount != null && vol.getFloor().compareTo(fundAmount) == -1 && vol.getUpper().compareTo(fundAmount) >= 0) {
						  return vol.getValue();
					  }
					  break;
				  }
				  case 7: {
					  if (loanAmount != null && vol.getFloor().compareTo(loanAmount) == -1 && vol.getUpper().compareTo(loanAmount) >= 0) {
						  return vol.getValue();
					  }
					  break;
				  }
			  }
			}
			// Reached when no row matched, including rows whose skip mark is outside 1 to 7.
			return this.getAmountMarkValue();
		}
	}
	
	/**
	 * A null base date, a null stored date for mark 9, or an unknown mark all end in the current
	 * time wrapped as a java.sql.Date, so the result is never null.
	 */
	public Date getPaymentDate(Date subscribeDate, Date contractDate, Date mortgageDate, Date joinDate) {
		  Date result = null;
		  switch (this.getDateMark()) {
		  	 case 1: {
		  		 if (subscribeDate != null) {
		  		   result = HDateTime.addDay(subscribeDate, this.getDateOffset());
		  		 }
		  		 break;
		  	 }
		  	 case 2: {
		  		 if (contractDate != null) {
		  		   result = HDateTime.addDay(contractDate, this.getDateOffset());
		  		 }
		  		 break;
		  	 }
		  	 case 3: {
		  		 if (mortgageDate != null) {
		  		   result = HDateTime.addDay(mortgageDate, this.getDateOffset());
		  		 }
		  		 break;
		  	 }
		  	 case 4: {
		  		 if (joinDate != null) {
		  		   result = HDateTime.addDay(joinDate, this.getDateOffset());
		  		 }
		  		 break;
		  	 }
		  	 case 9: {
		  		// The stored paymentDate may be null. The check below then replaces it with the
		  		// current time.
		  		result = this.getPaymentDate();
		  		break;
		  	 }
		  	 // Also covers the default dateMark of 0.
		  	 default: {
		  		 result = new java.sql.Date(System.currentTimeMillis());
		  	 }
		  }
		  if (result == null) {
		  	result = new java.sql.Date(System.currentTimeMillis());
		  }
		  return result;
	}
	
	/**
	 * Computes the fee amount from the band lookup's parameter. Unlike the lookup's argument
	 * order, case 3 uses the balance, 4 the loan, 5 the mortgage and 6 the fund amount. Example:
	 * amountMark 2, contract amount 500000 and parameter 2 give 500000 * 2 / 100 = 10000, which is
	 * then scaled by precision.
	 */
	public BigDecimal getAmountValue(BigDecimal buildArea, BigDecimal innerArea, BigDecimal contractAmount,
			BigDecimal balanceAmount, BigDecimal mortgageAmount, BigDecimal fundAmount, BigDecimal loanAmount) {
		BigDecimal result = new BigDecimal(0);
		BigDecimal parameter = this.getAmountMarkValue(buildArea, innerArea, contractAmount,
				balanceAmount, mortgageAmount, fundAmount, loanAmount);
		// A null parameter, for example from a matched row with no value, gives zero, whatever
		// amountMark is.
		if (parameter == null) {
			return result;
		}
		switch (this.getAmountMark()) {
		  case 1: {
			  result = parameter;
			  break;
		  }
		  case 2: {
        	  if (contractAmount != null) {
        		  // The product is computed in double and wrapped in a new BigDecimal before
        		  // scaling.
        		  result = HBigDecimalUtil.getScaledBigDecimal(new BigDecimal(contractAmount.doubleValue() * parameter.doubleValue() / 100), this.getPrecision());
        	  }
        	  break;
          }
		  case 3: {
        	  if (balanceAmount != null) {
        		  result = HBigDecimalUtil.getScaledBigDecimal(new BigDecimal(balanceAmount.doubleValue() * parameter.doubleValue() / 100), this.getPrecision());
        	  }
        	  break;
          }
		  case 4: {
        	  if (loanAmount != null) {
        		  result = HBigDecimalUtil.getScaledBigDecimal(new BigDecimal(loanAmount.doubleValue() * parameter.doubleValue() / 100), this.getPrecision());
        	  }
        	  break;
          }
		  case 5: {
        	  if (mortgageAmount != null) {
        		  result = HBigDecimalUtil.getScaledBigDecimal(new BigDecimal(mortgageAmount.doubleValue() * parameter.doubleValue() / 100), this.getPrecision());
        	  }
        	  break;
          }
		  case 6: {
        	  if (fundAmount != null) {
        		  result = HBigDecimalUtil.getScaledBigDecimal(new BigDecimal(fundAmount.doubleValue() * parameter.doubleValue() / 100), this.getPrecision());
        	  }
        	  break;
          }
		  case 7: {
        	  if (buildArea != null) {
        		  // Area times parameter times 12. Example: build area 100 and parameter 3.5 give
        		  // 4200 before scaling.
        		  result = HBigDecimalUtil.getScaledBigDecimal(new BigDecimal(buildArea.doubleValue() * parameter.doubleValue() * 12), this.getPrecision());
        	  }
        	  break;
          }
		  case 8: {
        	  if (innerArea != null) {
        		  result = HBigDecimalUtil.getScaledBigDecimal(new BigDecimal(innerArea.doubleValue() * parameter.doubleValue() * 12), this.getPrecision());
        	  }
        	  break;
          }
		}
		// Zero when the selected base argument is null or amountMark is not between 1 and 8.
		return result;
	}

	/**
	 * @return 到日
	 */
	public int getAfterDayNum() {
		return afterDayNum;
	}

	/**
	 * @param afterDayNum 到日
	 */
	public void setAfterDayNum(int afterDayNum) {
		this.afterDayNum = afterDayNum;
	}

	/**
	 * 跳转基础
	 * @return 跳转基础
	 */
	public short getJumpPointBase() {
		return jumpPointBase;
	}

	/**
	 * 跳转基础
	 * @param jumpPointBase 跳转基础
	 */
	public void setJumpPointBase(short jumpPointBase) {
		this.jumpPointBase = jumpPointBase;
	}

	/**
	 * 款项名称
	 * @return 款项名称
	 */
	public MoneyNameVO getMoneyName() {
		return moneyName;
	}

	/**
	 * 款项名称
	 * @param moneyName MoneyName
	 */
	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}

	/**
	 * 舍入规则
	 * @return 舍入规则
	 */
	public short getRoundingType() {
		return roundingType;
	}

	/**
	 * 舍入规则
	 * @param roundingType 舍入规则
	 */
	public void setRoundingType(short roundingType) {
		this.roundingType = roundingType;
	}

	/**
	 * @return 会计科目
	 */
	public ProjectAccountLineVO getSubject() {
		return subject;
	}

	/**
	 * @param subject 会计科目
	 */
	public void setSubject(ProjectAccountLineVO subject) {
		this.subject = subject;
	}

	public short getInExpenseProperty() {
		return inExpenseProperty;
	}

	public void setInExpenseProperty(short inExpenseProperty) {
		this.inExpenseProperty = inExpenseProperty;
	}

	public short getInExpenseType() {
		return inExpenseType;
	}

	public void setInExpenseType(short inExpenseType) {
		this.inExpenseType = inExpenseType;
	}

	public BigDecimal getAmountMarkMoney() {
		return amountMarkMoney;
	}

	public void setAmountMarkMoney(BigDecimal amountMarkMoney) {
		this.amountMarkMoney = amountMarkMoney;
	}


}
