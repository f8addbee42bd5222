/*
 * Describes one project line of a customer as a basic-data detail row. It records who handled the
 * deal, when it closed, the sales staff, the sales group, the project, and a back reference to the
 * owning CustomerVO. The row index from the base class is kept in the same id field as getId. A
 * nested assign-line collection lives in the inherited line store under a string key rather than
 * in a field.
 */
package org.evlaren.crm.customer.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.StaffVO;

public class CustomerProjectLineVO extends HdBasicDataDetailVO
{
	/**
	 * 代办人
	 */
	public static final String DEALPERSON = "dealPerson";
	private StaffVO dealPerson;

	/**
	 * 成交日期
	 */
	public static final String DEALDATE = "dealDate";
	private Date dealDate;

	public static final String SALES = "sales";
	private StaffVO sales;

	/**
	 *销售组
	 */
	public static final String SALEGROUP = "saleGroup";
	private SaleGroupVO saleGroup;

	/**
	 * 所属项目
	 */
	public static final String PROJECT = "project";
	private ProjectVO project;

	/**
	 * 客户
	 */
	private CustomerVO parent;

	/**
	 * 键
	 */
	private int id;

	/**
	 * getIndex and setIndex read and write the same id field as getId and setId, so setting either
	 * pair changes what both return.
	 */
	@Override
	public int getIndex()
	{
		return this.id;
	}

	@Override
	public void setIndex(int id)
	{
		this.id = id;
	}

	public StaffVO getDealPerson()
	{
		return dealPerson;
	}

	public void setDealPerson(StaffVO dealPerson)
	{
		this.dealPerson = dealPerson;
	}

	public Date getDealDate()
	{
		return dealDate;
	}

	public void setDealDate(Date dealDate)
	{
		this.dealDate = dealDate;
	}

	
	/**
	 * Stored under the key customeAssignLine in the inherited line store; the getter and setter
	 * must keep the same spelling for a value to round-trip.
	 */
	public Collection getCustomeAssignLine()
	{
		return super.getLine("customeAssignLine");
	}

	public void setCustomeAssignLine(Collection customeAssignLine)
	{
		setLine("customeAssignLine", customeAssignLine);
	}

	public ProjectVO getProject()
	{
		return project;
	}

	public void setProject(ProjectVO project)
	{
		this.project = project;
	}

	public CustomerVO getParent()
	{
		return parent;
	}

	public void setParent(CustomerVO parent)
	{
		this.parent = parent;
	}

	public StaffVO getSales()
	{
		return sales;
	}

	public void setSales(StaffVO sales)
	{
		this.sales = sales;
	}

	public SaleGroupVO getSaleGroup()
	{
		return saleGroup;
	}

	public void setSaleGroup(SaleGroupVO saleGroup)
	{
		this.saleGroup = saleGroup;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}


}
