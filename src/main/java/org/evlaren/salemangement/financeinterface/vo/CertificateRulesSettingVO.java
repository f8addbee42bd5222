package org.evlaren.salemangement.financeinterface.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * 凭证规则设置TEMP
 *
 */
public class CertificateRulesSettingVO extends HdBasicDataDetailVO {

    /**
     * Owning interface setting; it is stored only as a reference and is not checked.
     */
    private FinanceInterfaceSettingVO parent;

	/**
	 * @return the parent
	 */
	public FinanceInterfaceSettingVO getParent() {
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(FinanceInterfaceSettingVO parent) {
		this.parent = parent;
	}

}
