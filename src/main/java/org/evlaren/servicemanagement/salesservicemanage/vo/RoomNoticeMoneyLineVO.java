/*
 * A money line of an occupancy notice whose shown values all come from a linked sale fund item,
 * sf. Money name, income/expense property, account subject, date mark and amount mark are read
 * through sf. So setSf must run before these getters give anything but null or 0. The setters only
 * fill local fields that the getters do not read.
 */
package org.evlaren.servicemanagement.salesservicemanage.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

public class RoomNoticeMoneyLineVO extends HdVoucherDetailVO{
	public RoomNoticeMoneyLineVO() {
		super();
	}
		
	public static final String MONEYNAME = "moneyName";
	//款项名称
	private MoneyNameVO moneyName;
	public static final String INEXPENSEPROPERTY = "inExpenseProperty";
	//收入/支出
	private short inExpenseProperty = -1;
	public static final String SUBJECT="subject";
	//入账科目
	private ProjectAccountLineVO subject;
	public static final String DATEMARK = "dateMark";
	//日期组成标志
	private short dateMark = -1;
	public static final String AMOUNTMARK = "amountMark";
	//金额组成标志
	private short amountMark = -1;
	/**
	 * 主表实例对象
	 */
	private RoomjoinNoticeVO parent;
	/**
	 * Source of every derived value here. While it is null, the object getters return null and the
	 * short getters return 0, not the -1 the fields start with.
	 */
	private SaleFundItemVO sf;

	public MoneyNameVO getMoneyName() {
		if(sf != null)
			return sf.getMoneyName();
		else return null;
	}
	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}
	/**
	 * Needs both sf and its money name. If either is missing the result is 0.
	 */
	public short getInExpenseProperty() {
		if(sf != null && sf.getMoneyName() != null)
			return sf.getMoneyName().getInExpenseProperty();
		else return 0;
	}
	public void setInExpenseProperty(short inExpenseProperty) {
		this.inExpenseProperty = inExpenseProperty;
	}
	public ProjectAccountLineVO getSubject() {
		if(sf != null)
			return sf.getSubject();
		else return null;
	}
	public void setSubject(ProjectAccountLineVO subject) {
		this.subject = subject;
	}
	/**
	 * Date and amount marks are copied from sf as they are; this class gives their values no
	 * meaning.
	 */
	public short getDateMark() {
		if(sf != null)
			return sf.getDateMark();	
		else return 0;	
	}
	public void setDateMark(short dateMark) {
		this.dateMark = dateMark;
	}
	public short getAmountMark() {
		if(sf != null)
			return sf.getAmountMark();	
		else return 0;
	}
	public void setAmountMark(short amountMark) {
		this.amountMark = amountMark;
	}

	public RoomjoinNoticeVO getParent() {
		return parent;
	}

	public void setParent(RoomjoinNoticeVO parent) {
		this.parent = parent;
	}
	public SaleFundItemVO getSf() {
		return sf;
	}
	/**
	 * Setting a different sf changes the result of every derived getter at once.
	 */
	public void setSf(SaleFundItemVO sf) {
		this.sf = sf;
	}
}
