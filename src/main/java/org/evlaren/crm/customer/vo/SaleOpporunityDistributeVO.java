/*
 * Records the reassignment of a sale opportunity. It holds the old project, sale group, salesman
 * and set of union staff, next to the new company, project, sale group and salesman. It also holds
 * the distribution date, an end date, the staff member who distributed and a source code. Unlike
 * the other vouchers here it extends GeneralBasicDataVO and defines no line collections. All state
 * sits in plain fields behind getters and setters with name constants, and nothing is derived.
 */
package org.evlaren.crm.customer.vo;

import com.fennorex.ris.core.vo.IProjectVO;

import java.sql.Date;
import java.util.Set;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;

public class SaleOpporunityDistributeVO extends GeneralBasicDataVO {

	public static final String SALEOPPORUNITY = "saleOpporunity";
	private SaleOpporunityVO saleOpporunity;//客户意向加载
	
	/**
	 * Projects are held through the IProjectVO interface, so the old and new values may be any
	 * implementation of it.
	 */
	public static final String OLDPROJECT = "oldProject";
	private IProjectVO oldProject;
	
	//原分配人员
	public static final String OLDSALESMAN = "oldSalesMan";
	private StaffVO oldSalesMan;
	
	//原跟进人员
	public static final String UNIONSALES = "unionSales";
	/**
	 * Declared as Set<StaffVO>, but getUnionSales and setUnionSales use the raw Set type, so
	 * element types are not checked when a set is passed in.
	 */
	private Set <StaffVO>unionSales;
	
	
	public static final String DISTRIBUTEDATE = "distributeDate";
	private Date distributeDate;//分配日期
	
	/**
	 * The end date is stored on its own; nothing here compares it with distributeDate.
	 */
	public static final String ENDDATE = "endDate";
	private Date endDate;//截止日期
	
	public static final String DISTRIBUTEPEOPLE = "distributePeople";
	private StaffVO distributePeople;//分配人
	
	public static final String OLDSALEGROUP = "oldSaleGroup";
	private SaleGroupVO oldSaleGroup;

	/**
	 * Only the new side has a company; there is no old-company field to compare it with.
	 */
	public static final String NEWCOMPANY = "newCompany";
    private CompanyVO newCompany;
	
	public static final String NEWPROJECT = "newProject";
	private IProjectVO newProject;
	
	public static final String NEWSALEGROUP = "newSaleGroup";
	private SaleGroupVO newSaleGroup;
	
	/**
	 * Spelled newSaleMan, while the old side is oldSalesMan; each name constant matches its own
	 * field exactly.
	 */
	public static final String NEWSALEMAN = "newSaleMan";
	private StaffVO newSaleMan; 

	public SaleOpporunityVO getSaleOpporunity() {
		return saleOpporunity;
	}

	public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
		this.saleOpporunity = saleOpporunity;
	}

	public IProjectVO getOldProject() {
		return oldProject;
	}

	public void setOldProject(IProjectVO oldProject) {
		this.oldProject = oldProject;
	}

	public StaffVO getOldSalesMan() {
		return oldSalesMan;
	}

	public void setOldSalesMan(StaffVO oldSalesMan) {
		this.oldSalesMan = oldSalesMan;
	}

	public Set getUnionSales() {
		return unionSales;
	}

	public void setUnionSales(Set unionSales) {
		this.unionSales = unionSales;
	}
	
	public Date getDistributeDate() {
		return distributeDate;
	}
	
	public void setDistributeDate(Date distributeDate) {
		this.distributeDate = distributeDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public StaffVO getDistributePeople() {
		return distributePeople;
	}

	public void setDistributePeople(StaffVO distributePeople) {
		this.distributePeople = distributePeople;
	}

	public SaleGroupVO getOldSaleGroup() {
		return oldSaleGroup;
	}

	public void setOldSaleGroup(SaleGroupVO oldSaleGroup) {
		this.oldSaleGroup = oldSaleGroup;
	}

	public IProjectVO getNewProject() {
		return newProject;
	}

	public void setNewProject(IProjectVO newProject) {
		this.newProject = newProject;
	}

	public SaleGroupVO getNewSaleGroup() {
		return newSaleGroup;
	}

	public void setNewSaleGroup(SaleGroupVO newSaleGroup) {
		this.newSaleGroup = newSaleGroup;
	}

	public StaffVO getNewSaleMan() {
		return newSaleMan;
	}

	public void setNewSaleMan(StaffVO newSaleMan) {
		this.newSaleMan = newSaleMan;
	}

	public CompanyVO getNewCompany() {
        return newCompany;
    }

    public void setNewCompany(CompanyVO newCompany) {
        this.newCompany = newCompany;
    }
    
    public static final String OPPORUNITYDISTRIBUTESRC = "opporunityDistributeSrc";
    /**
     * Starts at 1 when no source is set.
     */
    private short opporunityDistributeSrc = 1;//单据来源
    public short getOpporunityDistributeSrc() {
    	return opporunityDistributeSrc;
    }

    public void setOpporunityDistributeSrc(short opporunityDistributeSrc) {
    	this.opporunityDistributeSrc = opporunityDistributeSrc;
    }
	
	
	
}
