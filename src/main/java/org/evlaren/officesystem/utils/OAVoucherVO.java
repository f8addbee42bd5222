/*
 * Holds an office voucher's header data: code, names, remark, pulling company, approval result and
 * opinion, applicant and department. Most accessors just read or set their field. The department
 * falls back to the applicant's, and the next-node flag is read from the add-info map.
 */
package org.evlaren.officesystem.utils;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class OAVoucherVO extends PVoucherWithAttachmentVO implements
		IOAVoucherVO {    
    private String code = null;

    private String name = null;
    
    private String englishName = null;
    
    private String remark = null;

    private CompanyVO pullCompany = null;
    
    private String pullCompanyStruId = null;
    
    /**
     * Stays 0 until setResult is called.
     */
    private short result;
    
    private String opinion;
    
    private StaffVO applyMan;
    
    private DepartmentVO department;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public CompanyVO getPullCompany() {
        return pullCompany;
    }

    public void setPullCompany(CompanyVO pullCompany) {
        this.pullCompany = pullCompany;
    }

    public String getPullCompanyStruId() {
        return pullCompanyStruId;
    }

    public void setPullCompanyStruId(String pullCompanyStruId) {
        this.pullCompanyStruId = pullCompanyStruId;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    @Override
    public short getResult() {
        return result;
    }

    public void setResult(short result) {
        this.result = result;
    }

    @Override
    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

	public void setApplyMan(StaffVO applyMan) {
		this.applyMan = applyMan;
	}

	@Override
	public StaffVO getApplyMan() {
		return applyMan;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

	@Override
	public DepartmentVO getDepartment() {
		// The applicant's department is used only when no department is set, and it is then stored
		// in the field. A later setApplyMan therefore does not change the department unless
		// setDepartment(null) is called first.
		if(department==null&&getApplyMan()!=null){
			department= getApplyMan().getDepartment();
		}
		return department;
	}

	@Override
	public boolean getToNextNode() {
		// True only when the "toNextNode" entry is the String "true". A Boolean true, any other
		// value or a missing entry gives false.
		return "true".equals(this.getAddInfo().get("toNextNode"));
	}
	public String getAttachmentProperty() {
	    return null;
	}
}
