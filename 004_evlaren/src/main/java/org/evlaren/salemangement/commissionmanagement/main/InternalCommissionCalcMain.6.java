package org.evlaren.salemangement.commissionmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcDetailLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcRewardLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcSettledLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcTotalLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcVO;
import org.evlaren.salemangement.constant.CommissionCalculateTypeCon;
import org.evlaren.salemangement.constant.CommissionDateCon;
import org.evlaren.salemangement.constant.InternalSettleBaseTypeCon;

/**
 * Report-data builders for the internal commission calculation: each
 * getReportData_ method turns a list of line objects into rows of named
 * values for the report, and a helper looks up the name of an inspire
 * reward type.
 */
public class InternalCommissionCalcMain extends PHdVoucherMain implements IInternalCommissionCalcMain{
	protected Object getReportData_line()
			throws BfpException {
		// The result holds a single list under the key the report reads,
		// "InternalCommissionCalcLine".
		Map result =  new HashMap();
		InternalCommissionCalcVO data = (InternalCommissionCalcVO) getValueObject() ;
		Collection lineCol = data.getInternalCommissionCalcLine();
		List resultList = new ArrayList();
		String tempOgnl[] = {
				"contractOid" ,"roomName" ,"roomCode" ,"commissionPerson",
				"shouldCommissionValue" ,"shouldRewardValue" ,"internalSettleBaseType"				,
				"internalSettleBase" ,"commissionCalculateType" ,"commissionValue" ,
				"rewardSettleBaseType" ,"rewardSettleBase" ,"rewardCalculateType" ,
				"rewardValue" ,"saleOpporunityDesc" ,"salesDesc" ,"saleRoomAmount",
				"channelName", "lowPrice", "remark"
		};
		if(lineCol != null){
			List list = new ArrayList(lineCol);
			// Rows follow each line's "index" value; sorting a copy leaves the collection held by
			// the value object in its original order.
			CollectionUtils.sort(list, "index");
			Iterator iter = list.iterator();
			while(iter.hasNext()){
				InternalCommissionCalcLineVO line = (InternalCommissionCalcLineVO) iter.next();
				Map tempMap =  new HashMap();
				for(int i = 0; i<tempOgnl.length; i++){
					String ognl = tempOgnl[i];
					try {
						// Each field is read separately, so one failing expression costs only that
						// field, not the whole row.
						Object tempValue = Ognl.getValue(ognl, line);
						// Null values are stored under their key unchanged; only non-null values
						// are converted to display form.
						if(tempValue != null){
							if("roomName".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("commissionPerson".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("contractOid".equals(ognl)){
								// The contract is shown by its voucher ID rather than by the
								// contract object itself.
								tempValue = line.getContractOid().getVoucherID().toString();
							}else if("saleOpporunityDesc".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("salesDesc".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("remark".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("internalSettleBaseType".equals(ognl)){
								// Type codes are stored as numbers and shown by name.
								// Short.valueOf throws NumberFormatException for a value that is
								// not a whole number in short range, and only OgnlException is
								// caught here.
								tempValue = InternalSettleBaseTypeCon.getNameByKey(Short.valueOf(tempValue.toString()));
							}else if("commissionCalculateType".equals(ognl)){
								tempValue = CommissionCalculateTypeCon.getNameByKey(Short.valueOf(tempValue.toString()));
							}else if("rewardSettleBaseType".equals(ognl)){
								tempValue = InternalSettleBaseTypeCon.getNameByKey(Short.valueOf(tempValue.toString()));
							}else if("rewardCalculateType".equals(ognl)){
								tempValue = CommissionCalculateTypeCon.getNameByKey(Short.valueOf(tempValue.toString()));
							}
						}
						
						tempMap.put(ognl, tempValue);
					} catch (OgnlException e) {
						// When a field cannot be read, its key is left out of the row map rather
						// than stored as null, so the report sees a missing key.
						e.printStackTrace();
					}
				}
				resultList.add(tempMap);
			}
		}
		// With no lines the list is empty, so the report always finds the key.
		result.put("InternalCommissionCalcLine" , resultList);
		return result;
	}

	/**
	 * Builds the detail-line rows under "InternalCommissionCalcDetailLine", sorted by index,
	 * resolving control names and the commission condition name.
	 */
	protected Object getReportData_detailLine() throws BfpException {
		Map result =  new HashMap();
		InternalCommissionCalcVO data = (InternalCommissionCalcVO) getValueObject() ;
		Collection lineCol = data.getInternalCommissionCalcDetailLine();
		List resultList = new ArrayList();
		String tempOgnl[] = {
				"contractOid" ,"roomName" ,"roomCode" ,"commissionPerson"
				,"controlName", "rewardControlName", "controlProportion"
				,"shouldCommissionValue" ,"commissionCondition" ,"commissionDate" 
				,"salesDesc" ,"saleOpporunityDesc" ,"saleRoomAmount"
				,"remark"
		};
		if(lineCol != null){
			List list = new ArrayList(lineCol);
			CollectionUtils.sort(list, "index");
			Iterator iter = list.iterator();
			while(iter.hasNext()){
				InternalCommissionCalcDetailLineVO line = (InternalCommissionCalcDetailLineVO) iter.next();
				Map tempMap =  new HashMap();
				for(int i = 0; i<tempOgnl.length; i++){
					String ognl = tempOgnl[i];
					try {
						Object tempValue = Ognl.getValue(ognl, line);
						if(tempValue != null){
							if("roomName".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("commissionPerson".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("contractOid".equals(ognl)){
								tempValue = line.getContractOid().getVoucherID().toString();
							}else if("controlName".equals(ognl)){
								// The control name is taken from the referenced object; an empty
								// string is shown when the getter returns null.
								if(line.getControlName() != null){
									tempValue = line.getControlName().getControlName();
								}
								else{
									tempValue = "";
								}
							}else if("rewardControlName".equals(ognl)){
								if(line.getRewardControlName() != null){
									tempValue = line.getRewardControlName().getControlName();
								}
								else{
									tempValue = "";
								}
							}else if("saleOpporunityDesc".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("salesDesc".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("remark".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("commissionCondition".equals(ognl)){
								// The commission condition code is shown by name from
								// CommissionDateCon.
								tempValue = CommissionDateCon.getNameByKey(Short.valueOf(tempValue.toString()));
							}
						}
						
						tempMap.put(ognl, tempValue);
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				}
				resultList.add(tempMap);
			}
		}
		result.put("InternalCommissionCalcDetailLine" , resultList);
		return result;
	}

	/**
	 * Builds the per-person total rows under "InternalCommissionCalcTotalLine", sorted by index.
	 */
	protected Object getReportData_totalLine()throws BfpException {
		Map result =  new HashMap();
		InternalCommissionCalcVO data = (InternalCommissionCalcVO) getValueObject() ;
		Collection lineCol = data.getInternalCommissionCalcTotalLine();
		List resultList = new ArrayList();
		String tempOgnl[] = {
				"commissionPerson" ,"commissionTotal" ,"batchSalesReachTotal" ,"yearSalesCompleteTotal"
				,"deliversHousesTotal" ,"payOffTotal" ,"checkInTotal"				
				,"rewardTotal" ,"shouldTotal" ,"canSettleTotal"
				,"monthSettleTotal"
		};
		if(lineCol != null){
			List list = new ArrayList(lineCol);
			CollectionUtils.sort(list, "index");
			Iterator iter = list.iterator();
			while(iter.hasNext()){
				InternalCommissionCalcTotalLineVO line = (InternalCommissionCalcTotalLineVO) iter.next();
				Map tempMap =  new HashMap();
				for(int i = 0; i<tempOgnl.length; i++){
					String ognl = tempOgnl[i];
					try {
						// Totals are numeric and go into the map unconverted; only the person is
						// turned into text.
						Object tempValue = Ognl.getValue(ognl, line);
						if(tempValue != null){
							if("commissionPerson".equals(ognl)){
								tempValue = tempValue.toString();
							}
						}
						
						tempMap.put(ognl, tempValue);
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				}
				resultList.add(tempMap);
			}
		}
		result.put("InternalCommissionCalcTotalLine" , resultList);
		return result;
	}
	/**
	 * Builds the settled-line rows under "InternalCommissionCalcSettledLine", sorted by index.
	 */
	protected Object getReportData_settleLine()
			throws BfpException {
		Map result =  new HashMap();
		InternalCommissionCalcVO data = (InternalCommissionCalcVO) getValueObject() ;
		Collection lineCol = data.getInternalCommissionCalcSettledLine();
		List resultList = new ArrayList();
		String tempOgnl[] = {
				"contractOid" ,"roomName" ,"roomCode" ,"commissionPerson",
				"shouldCommissionValue" , "controlName", "controlProportion"
				, "shouldSettleAmount", "salesDesc", "saleOpporunityDesc"
				, "saleRoomAmount"
		};
		if(lineCol != null){
			List list = new ArrayList(lineCol);
			CollectionUtils.sort(list, "index");
			Iterator iter = list.iterator();
			while(iter.hasNext()){
				InternalCommissionCalcSettledLineVO line = (InternalCommissionCalcSettledLineVO) iter.next();
				Map tempMap =  new HashMap();
				for(int i = 0; i<tempOgnl.length; i++){
					String ognl = tempOgnl[i];
					try {
						Object tempValue = Ognl.getValue(ognl, line);
						if(tempValue != null){
							if("roomName".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("commissionPerson".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("contractOid".equals(ognl)){
								tempValue = line.getContractOid().getVoucherID().toString();
							}else if("controlName".equals(ognl)){
								if(line.getControlName() != null){
									// The control name is taken from the referenced object; an
									// empty string is shown when the getter returns null.
									tempValue = line.getControlName().getControlName();
								}
								else{
									tempValue = "";
								}
							}else if("saleOpporunityDesc".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("salesDesc".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("remark".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("commissionCondition".equals(ognl)){
								tempValue = CommissionDateCon.getNameByKey(Short.valueOf(tempValue.toString()));
							}
						}
						
						tempMap.put(ognl, tempValue);
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				}
				resultList.add(tempMap);
			}
		}
		result.put("InternalCommissionCalcSettledLine" , resultList);
		return result;
	}


	/**
	 * Builds the reward rows under "InternalCommissionCalcRewardLine", sorted by index, with the
	 * reward type shown by name.
	 */
	protected Object getReportData_rewardLine()
			throws BfpException {
		Map result =  new HashMap();
		InternalCommissionCalcVO data = (InternalCommissionCalcVO) getValueObject() ;
		Collection lineCol = data.getInternalCommissionCalcRewardLine();
		List resultList = new ArrayList();
		String tempOgnl[] = {
				"rewardPerson" ,"rewardContent" ,"rewardAmount" ,"firmPosition" ,"inspireRewardType"
		};
		if(lineCol != null){
			List list = new ArrayList(lineCol);
			CollectionUtils.sort(list, "index");
			Iterator iter = list.iterator();
			while(iter.hasNext()){
				InternalCommissionCalcRewardLineVO line = (InternalCommissionCalcRewardLineVO) iter.next();
				Map tempMap =  new HashMap();
				for(int i = 0; i<tempOgnl.length; i++){
					String ognl = tempOgnl[i];
					try {
						Object tempValue = Ognl.getValue(ognl, line);
						if(tempValue != null){
							if("rewardPerson".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("firmPosition".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("rewardContent".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("inspireRewardType".equals(ognl)){
								// The reward type name comes from a database lookup, so this runs
								// one query for every reward line that has a type.
								tempValue = getInspireRewardTypeConName(Short.valueOf(tempValue.toString()));
							}
						}
						
						tempMap.put(ognl, tempValue);
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				}
				resultList.add(tempMap);
			}
		}
		result.put("InternalCommissionCalcRewardLine" , resultList);
		return result;
	}

	/**
	 * 根据inspireRewardType获取inspireRewardTypeName
	 */
	public String getInspireRewardTypeConName(Short inspireRewardType) throws BfpException {
		// An empty string is returned when no enumeration entry matches.
		String inspireRewardTypeName = "";
		// The lookup is limited to one enumeration type, and the numeric code is appended directly
		// as the FID value.
		StringBuilder sql = new StringBuilder("select FNAME as typeName from TMEnumerationLiteral Where FMENUMERATIONTYPE = 'AE2106011638532601' and FID = ").append(inspireRewardType);
		List resultList = findBySQLMap(sql.toString());
		// Only the first matching row is used.
		if(resultList != null && !resultList.isEmpty()){
			Map data =  (Map) resultList.get(0);
			inspireRewardTypeName = (String) data.get("typeName");
		}
		return inspireRewardTypeName;
	}

}
