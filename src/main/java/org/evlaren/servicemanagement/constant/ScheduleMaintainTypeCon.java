/*
 * Codes 1 to 6 for the after-sale service stages of a property sale, from contract filing and
 * advance registration through the two loan kinds to move-in and title handling. getName maps a
 * code to its label, and getServiceType derives a code from a CustomerServiceFormVO. On the form,
 * service status 3 stands for a loan in general, and getServiceType splits it into commercial (3)
 * or fund (4) using LoanTypeCon.
 */
package org.evlaren.servicemanagement.constant;

import org.evlaren.salemangement.saleservice.vo.CustomerServiceFormVO;

public class ScheduleMaintainTypeCon {
	
	 /**
     * 合同备案
     */
	 public final static short contract=(short)1;
	
	 /**
	  * 预告登记
	  */
	 public final static short noticeHandleProgess=(short)2;
	 
	 /**
	  * 商业贷款
	  */
	 public final static short commercialLoan=(short)3;
	 
	 /**
	  * 公积金贷款
	  */
	 public final static short accumulationFundLoan=(short)4;
	 
	 /**
	  * 入住
	  */
	 public final static short check=(short)5;
	 
	 /**
	  * 产权办理
	  */
	 public final static short proprietor=(short)6;
	 
	 public static String getName(short type){
		 String name="";
		 switch (type) {
		case contract:
			name="合同备案";
			break;
		case noticeHandleProgess:
			name="预告登记";
			break;
		case commercialLoan:
			name="商业贷款";
			break;
		case accumulationFundLoan:
			name="公积金贷款";
			break;
		case check:
			name="入住";
			break;
		case proprietor:
			name="产权办理";
			break;
		// Codes outside 1 to 6 fall through and return an empty string.
		default:
			break;
		}
		return name;
		 
	 }
	 
	 /**
	  * 服务状态为贷款(3)时按贷款类型区分商业贷款与公积金贷款，其余直接返回服务状态
	  * @param vo
	  */
	 public static short getServiceType(CustomerServiceFormVO vo){
		 // For example, status 3 with loan type 1 returns 3, while status 3 with loan type 2, or
		 // any loan type other than 1, returns 4.
		 if(vo.getServiceStatus()==3){
			 if(vo.getLoanType()==LoanTypeCon.commercialLoan)
				return commercialLoan;
			return accumulationFundLoan;
		 }
		 // Any other status is returned unchanged, so 5 stays 5 and a value outside 1 to 6 also
		 // passes straight through.
		 return vo.getServiceStatus();
	 }

}
