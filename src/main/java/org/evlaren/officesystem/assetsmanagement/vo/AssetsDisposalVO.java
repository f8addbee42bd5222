/*
 * Holds the header data of an asset disposal voucher: the project, the applicant and approver, the
 * asset being disposed and its disposal type, its net worth, discount and deal price, and the old
 * and new use, keeping, acceptance and storage assignments. Apart from the detail rows, each
 * property field has a plain getter and setter with no checks, so nulls and any values pass
 * straight through. The detail rows are not kept in a field of this class but in the inherited
 * line storage, under the key "assetsDisposalLine". Public string constants let other code refer
 * to each property by name.
 */
package org.evlaren.officesystem.assetsmanagement.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.officesystem.basedata.vo.DisposalTypeVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Disposal voucher header. Each constant's string matches its property name, so any rename must
 * change both together.
 */
public class AssetsDisposalVO extends HdVoucherVO {
	
	/**
	 * Fixed so that serialized instances stay readable while the field layout is unchanged;
	 * changing it makes earlier serialized forms fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 3848732884733619351L;
	public static final String PRODUCT = "product";//产品-项目
	private ProjectVO product;
	public static final String APPLICANT = "applicant";//申请人
	private StaffVO applicant;
	/**
	 * The comment calls this the asset number, but the field holds the whole asset as an AssetsVO.
	 */
	public static final String ASSETSDISPOSAL = "assetsDisposal";//资产编号
	private AssetsVO assetsDisposal;
	public static final String ASSETSTYPE = "assetsType";//资产类别
	/**
	 * The asset category property is typed as DisposalTypeVO, the disposal type from base data.
	 */
	private DisposalTypeVO assetsType;
	public static final String NETWORTH = "netWorth";//资产净值
	/**
	 * netWorth, discount and dealPrice are BigDecimal and stay null until set, and nothing here
	 * derives one from another. Callers must keep any relation between net worth, discount and
	 * deal price themselves.
	 */
	private BigDecimal netWorth;	 
	public static final String NEWDEPARTMENT = "newDepartment";//新保管部门
	private DepartmentVO newDepartment;
    public static final String NEWSAFEKEEPINGPEOPLE = "newSafekeepingPeople";//新保管人
    private StaffVO newSafekeepingPeople;
    public static final String NEWUSEPEOPLE = "newUsePeople";//新使用人
    private StaffVO newUsePeople;   	 
    public static final String NEWSTORAGELOCATION = "newStorageLocation";//新存放地点
    /**
     * Storage locations, old and new, are free text, unlike the staff and department properties,
     * which hold value objects.
     */
    private String newStorageLocation;   	 
    public static final String APPROVALPEOPLE = "approvalPeople";//审批人
    private StaffVO approvalPeople;   	 
    public static final String USESTATUS = "useStatus";//使用状态
    /**
     * A primitive short, so an unset status reads as 0. AssetsVO.useStatus starts at -1 instead.
     */
    private short useStatus;

    /**
     * The old side records the assignment before disposal. It does not pair one-to-one with the
     * new side: oldUseDept and oldKeepDept stand against a single newDepartment.
     */
    public static final String OLDUSEPEOPLE = "oldUsePeople";//原使用人
    private StaffVO oldUsePeople;

    public static final String OLDUSEDEPT = "oldUseDept";//原使用部门
    private DepartmentVO oldUseDept;

    public static final String OLDKEEPPEOPLE = "oldKeepPeople";//原保管人
    private StaffVO oldKeepPeople;

    public static final String OLDKEEPDEPT = "oldKeepDept";//原保管部门
    private DepartmentVO oldKeepDept;

    public static final String OLDSTORAGELOCATION = "oldStorageLocation";//原存放地点
    private String oldStorageLocation;

    public static final String OLDACCEPTANCE = "oldAcceptance";//原验收人
    private StaffVO oldAcceptance;

    public static final String NEWACCEPTANCE = "newAcceptance";//新验收人
    private StaffVO newAcceptance;

    public static final String DISCOUNT = "discount";//折扣
    private BigDecimal discount;

    /**
     * The accessors repeat the literal "assetsDisposalLine" instead of using this constant.
     * Changing the constant alone would not change the key under which rows are stored.
     */
    public static final String ASSETSDISPOSALLINE = "assetsDisposalLine";
    /**
     * The accessors below do not read or write this field. The rows are kept in the base class's
     * line storage.
     */
    private Collection assetsDisposalLine;

    public static final String DEALPRICE = "dealPrice";//处置收入
    private BigDecimal dealPrice;


    /**
     * Reads the rows from the base class under the key "assetsDisposalLine". This getter and its
     * setter must keep using that same key.
     */
    public Collection getAssetsDisposalLine() {
        return super.getLine("assetsDisposalLine");
    }

    /**
     * Stores the rows in the base class under the same key the getter reads. A different key here
     * would make the getter return something else.
     */
    public void setAssetsDisposalLine(Collection assetsDisposalLine) {
        // The setter calls this.setLine while the getter calls super.getLine. If a subclass
        // overrode these methods, the write would go through its override but the read would
        // bypass it.
        this.setLine("assetsDisposalLine",assetsDisposalLine);
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public BigDecimal getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(BigDecimal dealPrice) {
        this.dealPrice = dealPrice;
    }

    public StaffVO getOldAcceptance() {
        return oldAcceptance;
    }

    public void setOldAcceptance(StaffVO oldAcceptance) {
        this.oldAcceptance = oldAcceptance;
    }

    public StaffVO getNewAcceptance() {
        return newAcceptance;
    }

    public void setNewAcceptance(StaffVO newAcceptance) {
        this.newAcceptance = newAcceptance;
    }

    /**
     * The property named product is typed as a ProjectVO.
     */
    public ProjectVO getProduct() {
		return product;
	}
	public void setProduct(ProjectVO product) {
		this.product = product;
	}
	public short getUseStatus() {
        return useStatus;
    }

	public StaffVO getOldUsePeople() {
        return oldUsePeople;
    }

    public void setOldUsePeople(StaffVO oldUsePeople) {
        this.oldUsePeople = oldUsePeople;
    }

    public DepartmentVO getOldUseDept() {
        return oldUseDept;
    }

    public void setOldUseDept(DepartmentVO oldUseDept) {
        this.oldUseDept = oldUseDept;
    }

    public StaffVO getOldKeepPeople() {
        return oldKeepPeople;
    }

    public void setOldKeepPeople(StaffVO oldKeepPeople) {
        this.oldKeepPeople = oldKeepPeople;
    }

    public DepartmentVO getOldKeepDept() {
        return oldKeepDept;
    }

    public void setOldKeepDept(DepartmentVO oldKeepDept) {
        this.oldKeepDept = oldKeepDept;
    }

    /**
     * Any short is accepted with no range check. Since the field starts at 0, a status never set
     * cannot be told apart from one set to 0.
     */
    public void setUseStatus(short useStatus) {
        this.useStatus = useStatus;
    }
	public StaffVO getApplicant() {
		return applicant;
	}
	public void setApplicant(StaffVO applicant) {
		this.applicant = applicant;
	}
	public AssetsVO getAssetsDisposal() {
		return assetsDisposal;
	}
	public void setAssetsDisposal(AssetsVO assetsDisposal) {
		this.assetsDisposal = assetsDisposal;
	}
	public DisposalTypeVO getAssetsType() {
		return assetsType;
	}
	public void setAssetsType(DisposalTypeVO assetsType) {
		this.assetsType = assetsType;
	}
	public BigDecimal getNetWorth() {
		return netWorth;
	}
	public void setNetWorth(BigDecimal netWorth) {
		this.netWorth = netWorth;
	}
	public DepartmentVO getNewDepartment() {
		return newDepartment;
	}
	public void setNewDepartment(DepartmentVO newDepartment) {
		this.newDepartment = newDepartment;
	}
	public StaffVO getNewSafekeepingPeople() {
		return newSafekeepingPeople;
	}
	public void setNewSafekeepingPeople(StaffVO newSafekeepingPeople) {
		this.newSafekeepingPeople = newSafekeepingPeople;
	}
	public StaffVO getNewUsePeople() {
		return newUsePeople;
	}
	public void setNewUsePeople(StaffVO newUsePeople) {
		this.newUsePeople = newUsePeople;
	}
	public String getNewStorageLocation() {
		return newStorageLocation;
	}
	public void setNewStorageLocation(String newStorageLocation) {
		this.newStorageLocation = newStorageLocation;
	}
	public StaffVO getApprovalPeople() {
		return approvalPeople;
	}
	public void setApprovalPeople(StaffVO approvalPeople) {
		this.approvalPeople = approvalPeople;
	}
    public String getOldStorageLocation() {
        return oldStorageLocation;
    }

    public void setOldStorageLocation(String oldStorageLocation) {
        this.oldStorageLocation = oldStorageLocation;
    }

    /**
     * Static accessor that returns the property name "useStatus", not a status value.
     */
    public static String getUSESTATUS() {
        // Being static, it needs no instance and gives the same string as reading USESTATUS
        // directly.
        return USESTATUS;
    }
}
