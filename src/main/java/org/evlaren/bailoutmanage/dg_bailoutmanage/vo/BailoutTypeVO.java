/*
 * Basic-data entry that classifies contracts, holding a projectLoan flag and a short
 * financingType, each behind a getter and setter.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class BailoutTypeVO extends GeneralBasicDataVO
{

    public static final String PROJECTLOAN = "projectLoan";
    @SuppressWarnings("unused")
	private boolean projectLoan;

    /**
     * Starts at -1 instead of Java's default 0 until setFinancingType runs.
     */
    public static final String FINANCINGTYPE = "financingType";
    @SuppressWarnings("unused")
	private short financingType = -1;

    public short getFinancingType()
    {
        return financingType;
    }
    public void setFinancingType(short financingType)
    {
        this.financingType = financingType;
    }

	public boolean isProjectLoan() {
		return projectLoan;
	}

	public void setProjectLoan(boolean projectLoan) {
		this.projectLoan = projectLoan;
	}

}
