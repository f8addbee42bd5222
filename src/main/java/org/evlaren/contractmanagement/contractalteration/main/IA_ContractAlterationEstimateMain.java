package org.evlaren.contractmanagement.contractalteration.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

import org.evlaren.core.exception.BfpException;

/**
 * IA_ContractAlterationEstimateMain 活动接口.
 *  
 */
public interface IA_ContractAlterationEstimateMain extends IPVoucherWithAttachmentMain {

	//写入默认任务
	public void contractAlterationEstSubjectLine_assign() throws BfpException;
	//生成汇总分配
	public void contractAlterationEstSubjectLine_summy() throws BfpException;
	
}
