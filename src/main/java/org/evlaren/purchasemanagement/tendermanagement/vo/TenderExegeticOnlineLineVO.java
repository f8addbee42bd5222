/*
 * One provider's score line inside a TenderExegeticOnlineVO, extending HdVoucherDetailVO. It pairs
 * a provider with its ExegeticMarkedResultVO, a score, a position index and a remark. Unlike its
 * sibling classes it defines no field name constants.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.purchasemanagement.basismaterial.vo.ExegeticMarkedResultVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

public class TenderExegeticOnlineLineVO extends HdVoucherDetailVO {
	
   /**
    * Back reference to the owning TenderExegeticOnlineVO, null until setParent is called.
    */
   private TenderExegeticOnlineVO	parent;	
   
   private ProviderDirectoryVO providerDirectory;

   private ExegeticMarkedResultVO exegeticMarkedResult;

   /**
    * No default, so getScore returns null on a fresh line, unlike the zero-initialised scores in
    * TenderDepartmentListVO.
    */
   private BigDecimal score;
   
   /**
    * Primitive int, so it reads 0 until set.
    */
   private int scoreIndex;
   
   private String remark; 
   
   
public TenderExegeticOnlineVO getParent() {
	return parent;
}
public void setParent(TenderExegeticOnlineVO parent) {
	this.parent = parent;
}
	public ProviderDirectoryVO getProviderDirectory() {
		return providerDirectory;
	}
	public void setProviderDirectory(ProviderDirectoryVO providerDirectory) {
		this.providerDirectory = providerDirectory;
	}
	public ExegeticMarkedResultVO getExegeticMarkedResult() {
		return exegeticMarkedResult;
	}
	public void setExegeticMarkedResult(
			ExegeticMarkedResultVO exegeticMarkedResult) {
		this.exegeticMarkedResult = exegeticMarkedResult;
	}
	public BigDecimal getScore() {
		return score;
	}
	public void setScore(BigDecimal score) {
		this.score = score;
	}
	public int getScoreIndex() {
		return scoreIndex;
	}
	public void setScoreIndex(int scoreIndex) {
		this.scoreIndex = scoreIndex;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}  
}
