/*
 * Narrows the financing-contract lookup shown on a loan-disbursement voucher. When the request
 * comes from the bailoutContract component, it stores a custom where clause in the activity
 * context under promptParamCustomWhere and marks the call as a UI event. Every other lookup uses
 * the parent's query-scheme setup.
 */
package org.evlaren.bailoutmanage.ag_bailoutmanage.main;

import java.text.SimpleDateFormat;

import org.evlaren.bailoutmanage.constant.BankGeneralVoucherMain;
import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutToParagraphVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;

/**
 * @title 融资放款
 */
public class A_BailoutToParagraphMain extends BankGeneralVoucherMain implements
		IA_BailoutToParagraphMain {
	@Override
	public void setQeruySchemeParam() throws BfpException { 
		//判断是否是融资合同参照组件调用
		String component = this.getParameter("component");
		if( !StringUtils.isEmpty(component) && component.equals("bailoutContract") ){
			//定义事件传出参数
			this.setUiEvent( true );
			
			BailoutToParagraphVO vo = ( BailoutToParagraphVO )this.getValueObject();
			// The voucher date bounds the contract's credit period, so it must be chosen before
			// the lookup opens.
			if( vo.getDate()==null ) throw new BfpException( "请先选择到款时间！" );
			String datestr = new SimpleDateFormat("yyyy-MM-dd").format( vo.getDate() );
			// 单引号转义，防止拼接查询被注入
			String oid = String.valueOf( vo.getOid() ).replace( "'", "''" );
			StringBuilder sb = new StringBuilder();
			// Lists only contracts with status 3 whose disbursements from other records with
			// status 2 or 3 sum to no more than creditAmount, with a null sum counted as 0. The
			// current voucher is excluded by oid. For example, with creditAmount 1000 and other
			// records summing to 1000, the contract is still listed. The voucher date must also
			// lie between creditTimeLimit and creditTimeLimitEnd.
			String where = sb.append(" and BailoutContractVO.status=").append( 3 )
							 .append(" and (select case when sum(tovo.amount) is null then 0 else sum(tovo.amount) end from BailoutToParagraphVO tovo")
							 .append(" where tovo.status in (").append( 2 ).append(",").append( 3 ).append(")")
							 .append(" and tovo.bailoutContract=BailoutContractVO.oid")
							 .append(" and tovo.oid<>'").append( oid ).append("' ").append(")")
							 .append("<=BailoutContractVO.creditAmount ")
							 .append("and '").append(datestr).append("'>=BailoutContractVO.creditTimeLimit ")
							 .append("and '").append(datestr).append("'<=BailoutContractVO.creditTimeLimitEnd ")
							 .toString();
			this.getBfpActivityContext().put("promptParamCustomWhere", where); 
			this.addInitData("returnValue", "true");
		}else{
			super.setQeruySchemeParam();
		}
	}

}
