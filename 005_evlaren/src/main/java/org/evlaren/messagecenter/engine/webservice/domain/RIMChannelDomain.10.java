package org.evlaren.messagecenter.engine.webservice.domain;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;

public class RIMChannelDomain extends RIMSaleDomain {
	
	/** 查询指定日期之后新增或变更的收款明细 */
	@SuppressWarnings("rawtypes")
	public Map getCollectionByYuanquan(Map params) throws BfpException {
		String beginDate = (String)params.get("time");
		Map result = new HashMap();
		try{			
			String ssql = "";
			if(StringUtils.isEmpty(beginDate)) beginDate = "2000-01-01";
			// 日期直接拼入SQL字符串常量，转义单引号
			beginDate = beginDate.replace("'", "''");
			ssql = new StringBuilder("Select fp.sales as salerId,skmx.fOid as returnCode")
			.append(",Convert(varchar,skmx.FCOLLECTIONDATE,21) as refundDate,Convert(varchar,xsd.FsaleRoomAmount) as totalAmount")
			.append(", \t(Case When kx.finExpenseProperty in (2,3) then '贷款类房款' else '非贷款类房款' End) as refundType,kx.fName as refundName,fkfs.fName as payForWay")
			.append(", \tConvert(varchar,isnull(fkjh.sfAmount,0)) as sfAmount,Convert(varchar,isnull(fkjh.ajAmount,0)) as ajAmount,lz.FPROJECTSTAGES as stageCode")
			.append(", \tfw.fOid as roomId,fw.fName as roomNum,Convert(varchar,skmx.FAMOUNT) as ssAmount,skd.FSALEOPPORUNITY as erpChanceCode,xsd.fOid as tradeCode")
			.append(", \t(Case When ISNULL(sk.skAmount,0) >= xsd.FsaleRoomAmount then '1' else '0' End) as isRefund,isnull(qyr.mobileTel,'') as mobileTel,skd.fproject as projectCode")
			.append(" From TSALEFINANCECOLLECTMAKE skd ")
			.append("Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
			.append("Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
			.append("Inner Join TSUBSCRIBEV xsd On skd.FVOUCHEROID = xsd.fOid ")
			.append("Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
			.append("Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
			.append("Inner Join TPAYMENTMODE fkfs On xsd.FPAYMENTMODE = fkfs.fOid ")
			.append("Left Join ( ")
			.append("\tselect t.fOid, ")
			.append("\t\tsales=stuff((select distinct Case When isnull(TNAME,'') <> '' then ',' + isnull(TNAME,'') else '' End from TSUBSCRIBESALESLINE fp Inner Join TSYSCORESTAFF xsy On fp.FSALE = xsy.TOID where fp.fParent=t.fOid for xml path('')),1,1,'') ")
			.append("\tfrom TSUBSCRIBEV t ")
			.append("\tgroup by t.fOid ")
			.append(") fp On xsd.fOid = fp.fOid ")
			.append("Left Join ( ")
			.append("\tSelect jh.froom,jh.fsaleOpporunity,Sum(Case When kx.finExpenseProperty in (1,4,81) then jh.FAMOUNT else 0 End) as sfAmount, ")
			.append("\t\tSum(Case When kx.finExpenseProperty in (2,3) then jh.FAMOUNT else 0 End) as ajAmount ")
			.append("\tFrom TSalePayPlan jh ")
			.append("\tInner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid ")
			.append("\tWhere kx.finExpenseProperty in (1,2,3,4,81) ")
			.append("\tGroup by jh.froom,jh.fsaleOpporunity ")
			.append(") fkjh On xsd.FROOM = fkjh.froom and xsd.FSALEOPPORUNITY = fkjh.fsaleOpporunity ")
			.append("Left Join ( ")
			.append("\tselect t.fOid, ")
			.append("\t\tmobileTel=stuff((select distinct Case When isnull(fmobile,'') <> '' then ',' + isnull(fmobile,'') else '' End from TPropertyOwnerLine where fParent=t.fOid for xml path('')),1,1,'') ")
			.append("\tfrom TSUBSCRIBEV t ")
			.append("\tgroup by t.fOid ")
			.append(") qyr On xsd.fOid = qyr.fOid ")
			.append("Left Join ( ")
			.append("\tSelect skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as skAmount ")
			.append("\tFrom TSALEFINANCECOLLECTMAKE skd ")
			.append("\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
			.append("\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
			.append("\tWhere skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.FCOLLECTTYPE in (6,7) ")
			.append("\tGroup by skd.FROOM,skd.FSALEOPPORUNITY ")
			.append(") sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY ")
			.append("Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.FCOLLECTTYPE in (6,7) and skmx.FAUTOMATICWRITEGENERATED = 0 ")
			.append("\tand (Convert(varchar,skmx.FCOLLECTIONDATE,23) >= '").append(beginDate).append("' or Convert(varchar,skmx.fCreateTime,23) >= '").append(beginDate).append("' or Convert(varchar,skmx.fLastUpdTime,23) >= '").append(beginDate).append("')").toString();
			List ls = getBfpDao().findBySQL(ssql, true);
			result.put("code",0);
			result.put("message", "success");
			result.put("data", ls);
		}catch(Exception e){
			e.printStackTrace();
			result.put("msg", e.getMessage().toString());
			Map dataMap = new HashMap();
			result.put("data", dataMap);
		}
		return result;
	}
}
