/*
 * Holds the header of a supplier rating document: the handling date and the responsible
 * department. Its ProviderRankEvaluateLineVO lines are kept through the inherited getLine and
 * setLine under the key "providerRankEvaluateLine".
 */
package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * <p>表名:org_provider_rank_evaluate</p>
 * <p>描述:供应商评级单表</p>
 * 主类表VO
*/
public class ProviderRankEvaluateVO extends HdVoucherVO  {
	public final static String HANDLEDATE = "handleDate";
	/**办理日期*/
	private Date handleDate;
	
	/**
	 * 获取办理日期
	 * 
	 * @return
	 */
	public Date getHandleDate() {
		return handleDate;
	}

	/**设置办理日期*/
	public void setHandleDate(Date handleDate) {
		this.handleDate = handleDate;
	}
	public final static String DEPARTMENT = "department";
	/**主管部门*/
	private DepartmentVO department;

	/**
	 * 获取主管部门
	 * 
	 * @return
	 */
	public DepartmentVO getDepartment() {
		return department;
	}

	/**设置主管部门*/
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

    /**
     * The key string appears in both the getter and the setter and must match exactly. Unlike
     * HANDLEDATE and DEPARTMENT, no constant holds it.
     */
    public Collection getProviderRankEvaluateLine(){
        return super.getLine("providerRankEvaluateLine");
    }

    public void setProviderRankEvaluateLine(Collection providerRankEvaluateLine){
        setLine("providerRankEvaluateLine", providerRankEvaluateLine);
    }


}
