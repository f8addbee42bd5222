/*
 * Presents one object that answers both basic-data accessors and tree-node accessors by forwarding
 * each call to one of two held parts: a BasicDataVO for code, name, remark, English name and
 * pull-company data, and a SimpleTreeVO for the leaf flag and structure id. Each part is built
 * lazily by its private getter the first time any accessor needs it. So no call order is required,
 * a fresh object never forwards to null, and values set here live only in those parts.
 */
package org.evlaren.core.template.vo;

import org.evlaren.core.vo.BasicDataVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.SimpleTreeVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * Title:带树的基础数据参照 
 *
 */

public class TreeBasicDataVO extends BfpValueObject implements ITreeBasicDataVO {
	

	/**
	 * Stays null until getBasicDataVO first runs; after that every basic-data accessor reads and
	 * writes this same instance.
	 */
	private org.evlaren.core.vo.IBasicDataVO basicDataVO;
	
	/**
	 * Stays null until getSimpleTreeVO first runs; holds the leaf flag and structure id.
	 */
	private org.evlaren.core.vo.ISimpleTreeVO simpleTreeVO;
	
	public String getCode() {
		
		return getBasicDataVO().getCode();
					
	}

	public void setCode(String code) {
		
		getBasicDataVO().setCode(code);
					
	}

	public String getName() {
		
		return getBasicDataVO().getName();
					
	}

	public void setName(String name) {
		
		getBasicDataVO().setName(name);
					
	}

	public String getRemark() {
		
		return getBasicDataVO().getRemark();
					
	}

	public void setRemark(String remark) {
		
		getBasicDataVO().setRemark(remark);
					
	}

	public boolean isLeaf() {
		
		return getSimpleTreeVO().isLeaf();
					
	}

	public void setLeaf(boolean leaf) {
		
		getSimpleTreeVO().setLeaf(leaf);
					
	}

	/**
	 * This structure id belongs to the tree part and is separate from the pull company's structure
	 * id kept in the basic-data part.
	 */
	public String getStruId() {
		
		return getSimpleTreeVO().getStruId();
					
	}

	public void setStruId(String struId) {
		
		getSimpleTreeVO().setStruId(struId);
					
	}

	public CompanyVO getPullCompany() {
		
		return getBasicDataVO().getPullCompany();
					
	}

	public void setPullCompany(CompanyVO pullCompany) {
		
		getBasicDataVO().setPullCompany(pullCompany);
					
	}

	public String getPullCompanyStruId() {
		
		return getBasicDataVO().getPullCompanyStruId();
					
	}

	public void setPullCompanyStruId(String pullCompanyStruId) {
		
		getBasicDataVO().setPullCompanyStruId(pullCompanyStruId);
					
	}

	/**
	 * 获得basicDataVO的实例，如果为空，自动创建。
	 * @return basicDataVO
	 */
	private org.evlaren.core.vo.IBasicDataVO getBasicDataVO() {
		// Every basic-data accessor passes through here, so the first call of any of them, getter
		// or setter, builds the BasicDataVO.
		if (basicDataVO == null)
			basicDataVO = new BasicDataVO();
		return basicDataVO;
	}
	
	/**
	 * 获得simpleTreeVO的实例，如果为空，自动创建。
	 * @return simpleTreeVO
	 */
	private org.evlaren.core.vo.ISimpleTreeVO getSimpleTreeVO() {
		if (simpleTreeVO == null)
			simpleTreeVO = new SimpleTreeVO();
		return simpleTreeVO;
	}

	public String getEnglishName() {
		return getBasicDataVO().getEnglishName();
	}

	public void setEnglishName(String englishName) {
		getBasicDataVO().setEnglishName(englishName);
	}
}
