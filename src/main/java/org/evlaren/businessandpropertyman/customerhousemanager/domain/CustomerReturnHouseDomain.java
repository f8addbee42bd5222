/*
 * Handles customer house-return vouchers: submit and unsubmit call locking and unLocking on the
 * ServiceComeGoBook domain before the base step, and validation resets room and contract status
 * and then settles each return line's bills. writeValidate first runs updateRoomByContract, which
 * marks the room not moved in for property-certificate returns, or for rental returns closes the
 * contract chain once every other house is returned and frees the room when no other matching
 * contract lists it. Per line it then deletes, rewrites or generates bills before the base
 * validate. findBillByRentSignningVO walks a contract and its renewals, collecting bills that are
 * still open.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.businessandpropertyman.constant.InRentExpensePropertyCon;
import org.evlaren.businessandpropertyman.constant.LivingTypeCon;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.CustomerReturnHouseLineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.CustomerReturnHouseVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;

public class CustomerReturnHouseDomain extends PVoucherWithAttachmentDomain
        implements ICustomerReturnHouseDomain {
	/**
	 * locking is called before the base submit; unWriteSubmit below calls unLocking in the same
	 * order.
	 */
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		((ServiceComeGoBookDomain) getDomain("ServiceComeGoBook"))
        .locking((CustomerReturnHouseVO) valueObject);
		super.writeSubmit(valueObject);
	}
	
	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		((ServiceComeGoBookDomain) getDomain("ServiceComeGoBook"))
        .unLocking((CustomerReturnHouseVO) valueObject);
		super.unWriteSubmit(valueObject);
	}
	
	/**
	 * Validation order: room and contract status first, then unLocking, then the line bills, and
	 * the base validate last. Each return line falls into one of three groups: lines that already
	 * have a finance bill, lines with all amounts zero, which are skipped, and lines that need a
	 * new bill.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject)
			throws BfpException {
		CustomerReturnHouseVO vo = (CustomerReturnHouseVO)valueObject;
		//设置房源状态
		updateRoomByContract(vo);
		((ServiceComeGoBookDomain) getDomain("ServiceComeGoBook"))
        .unLocking(vo);
    	Collection collection = vo.getLine("customerReturnHouseLine");
    	//增加过滤，只生成新增行未生成账单的数据，以免进行回写操作时账单发生改变
    	if(collection != null && !collection.isEmpty()){
    		List<CustomerReturnHouseLineVO> oldBillList = new ArrayList<CustomerReturnHouseLineVO>();
    		// A set of the lines that will get a new bill: lines without a bill that carry some
    		// non-zero amount, plus old-bill refund lines added further down.
    		Set<CustomerReturnHouseLineVO> list = new HashSet<CustomerReturnHouseLineVO>();
    		for(Iterator<CustomerReturnHouseLineVO> it = collection.iterator();it.hasNext();){
	    		CustomerReturnHouseLineVO line = it.next();
	    		// Example: a line with no bill, receivable 0 and getMoney 50 lands in list; the
	    		// same line with getMoney null or 0 and no return money is dropped.
	    		if(line.getFinanceBill()!=null){
	    			oldBillList.add(line);
	    		}else if(line.getReceivableMoney().compareTo(BigDecimal.ZERO)==0
	    				&&(line.getReturnMoney()==null||line.getReturnMoney().compareTo(BigDecimal.ZERO)==0)
	    				&&(line.getGetMoney()==null||line.getGetMoney().compareTo(BigDecimal.ZERO)==0)){
	    			continue;
	    		}else list.add(line);
    		}
    		if(oldBillList.size()>0){
	    		for(CustomerReturnHouseLineVO line:oldBillList){
	    			BigDecimal havePayment = line.getFinanceBill().getHavePayment();
	    			BigDecimal getMoney = line.getGetMoney();
	    			BigDecimal returnMoney = line.getReturnMoney();
	    			// When nothing was paid, collected or refunded, the line's bill link is set to
	    			// null, and then the receivables, reduce-apply lines and bill row keyed by
	    			// that bill oid are deleted.
	    			if((havePayment==null||havePayment.compareTo(BigDecimal.ZERO)==0)&&(getMoney==null||getMoney.compareTo(BigDecimal.ZERO)==0)
	    					&&(returnMoney==null||returnMoney.compareTo(BigDecimal.ZERO)==0)){
	    				//无收付金额，删除原账单及关联数据
	    				getBfpDao().updatePropertiesByPrimaryKey("CustomerReturnHouseLineVO", new String[]{"financeBill"}, new Object[1], line.getOid());
	    				String sql2 = "delete from tReceivableMoney where fbill=?";
	    				getBfpDao().executeBySQL(sql2,new Object[]{line.getFinanceBill().getOid()});
	    				String sql3 = "delete from TREDUCEAPPLYLINE where fbill=?";
	    				getBfpDao().executeBySQL(sql3,new Object[]{line.getFinanceBill().getOid()});
	    				String sql4 = "delete from tServiceComeGoBook where foid=?";
	    				getBfpDao().executeBySQL(sql4,new Object[]{line.getFinanceBill().getOid()});
	    			}else{
	    				//回写
						if(getMoney!=null&&!(getMoney.compareTo(BigDecimal.ZERO)==0&&returnMoney!=null&&returnMoney.compareTo(BigDecimal.ZERO)!=0)){
							//应收改为已收加收取金额
							BigDecimal financeRecMoney = havePayment == null?BigDecimal.ZERO:havePayment;
							// Taken when getMoney is set, except when it is zero while return
							// money is non-zero. Example: havePayment 300 and getMoney 200 give a
							// due amount of 500, written to the bill and to each receivable on
							// that bill.
							financeRecMoney = financeRecMoney.add(getMoney);
							getBfpDao().updatePropertiesByPrimaryKey("ServiceComeGoBookVO", new String[]{"shouldPayMent"}, new Object[]{financeRecMoney}, line.getFinanceBill().getOid());
							//更新应收
								getBfpDao().updatePropertiesByProperties("ReceivableMoneyVO",
			    	    				 new String[]{"recivingMoney"}, 
			    	    					new String[]{"bill"}, new Object[]{financeRecMoney}, new Object[]{line.getFinanceBill()}, new short[]{1});
						}else if(returnMoney!=null){
							//还款给客户的不应收
							getBfpDao().updatePropertiesByPrimaryKey("ServiceComeGoBookVO", new String[]{"shouldPayMent"}, new Object[]{havePayment == null?BigDecimal.ZERO:havePayment}, line.getFinanceBill().getOid());
							// Refund lines keep the due amount equal to what was paid and are also
							// queued, so insertComeGoAfterValidate receives them along with the
							// new lines.
							list.add(line);
						}
	    			}
	    		}
	    		// This sits inside the old-bill branch, so new bills are inserted only when at
	    		// least one line already had a bill.
	    		if(list.size()>0){
	    			CustomerReturnHouseVO newVO;
					try {
						// The clone's line collection is replaced by the selected set, so the
						// insert sees only those lines.
						newVO = (CustomerReturnHouseVO)vo.clone();
						newVO.setLine("customerReturnHouseLine", list);
						//新异常退租生成账单直接插入
			    		((ServiceComeGoBookDomain) getDomain("ServiceComeGoBook")).insertComeGoAfterValidate(newVO);
					} catch (CloneNotSupportedException e) {
						// If cloning fails, the trace is printed, no bills are inserted, and
						// validation still reaches the base call.
						e.printStackTrace();
					}
	    		}
    		}
    	}
		super.writeValidate(valueObject);
	}
	
	/**
	 * Sets room and contract status from the return type; other type values change nothing.
	 */
	private void updateRoomByContract(CustomerReturnHouseVO vo) throws BfpException{
		//产证退房：房源物业状态改为未入住
		if(vo.getType() == LivingTypeCon.property){
			// 1 equals PropertyStatusCon.unLiving.
			String sql = "update troom set fpropertyStatus=1 where foid=?";
			getBfpDao().executeBySQL(sql, new Object[]{vo.getRoom().getOid()});
		}
		//租赁退房：只有当合同下所有房源都退了之后，才关闭合同
			else if(vo.getType() == LivingTypeCon.rent){
			RentSignningVO contract = vo.getRentSignning();
			String returnHouse = vo.getRoom().getOid();
			// n counts the contract's other houses that already have a return record with status 3
			// joined to a living record for this contract.
			int n=0;
			Collection collection = contract.getLine("houseDetail");
			for (Iterator<HouseDetailVO> it = collection.iterator(); it.hasNext();) {
				HouseDetailVO houseLine = it.next();
			// 统计合同下其他已退的房源
				if (!returnHouse.equals(houseLine.getHouseID().getOid())) {
				// Ids go straight into string literals, so each one is passed through quoteLiteral
				// first.
				String sql1 = "select count(cr.foid) from tCustomerReturnHouse cr inner join tCustomerLiving cl on cr.fcustomerLiving=cl.foid "
						+ "where cl.fhousingID='"
						+ quoteLiteral(houseLine.getHouseID().getOid())
						+ "' "
						+ "and cl.entityMetaValue='RentSignningVO' "
						+ "and cl.entityOId='"
						+ quoteLiteral(contract.getOid())
						+ "' "
						// 退回和入住状态
						+ "and cl.fstatus=3 and cr.fstatus=3";
				List list1 = getBfpDao().findBySQL(sql1);
					if (list1 != null && !list1.isEmpty()) {
						List list2 = (List) list1.get(0);
						if (list2 != null && !list2.isEmpty()) {
							// The count is read from the first column of the first row.
							int m = ((Number) list2.get(0)).intValue();
							if (m > 0) {
								n++;
							}
						}
					}
				}
			 
			}	
			//递归关闭合同及其续租合同
			StringBuffer oidbuf = new StringBuffer("'"+quoteLiteral(contract.getOid())+"',");
			// Example: with three house lines and the other two already returned, n is 2, which
			// equals 3 - 1, so the contract and its renewals are closed; otherwise only their oids
			// are collected.
			if(n == collection.size()-1){
				closeRentContract(contract,oidbuf);
			}else{
				//递归加oid
				findRentContract(contract.getOid(),oidbuf);
			}
			String oids = oidbuf.toString();
			//去掉最后一个逗号
			if(oids.lastIndexOf(",") > -1){
				// oidbuf always ends with a comma, so this trims it to a valid IN list such as
				// 'a','b'.
				oids = oids.substring(0,(oids.length()-1));
			}
				// Counts contracts with status 3 that still list this house, leaving out the chain
				// gathered in oidbuf.
				String sql2 = "select count(rs.foid) from tRentSignning rs inner join tHouseDetail hd on rs.foid=hd.fparent " +
			        "where hd.fhouseID='"+quoteLiteral(returnHouse)+"'"+" and rs.fstatus=3" +
					" and rs.foid not in("+oids+")";
				List list1 = getBfpDao().findBySQL(sql2);
				int k = 0;
				if(list1!=null&&!list1.isEmpty()){
					List list2 = (List) list1.get(0);
					if(list2!=null&&!list2.isEmpty()){
							int m = ((Number)list2.get(0)).intValue();
							if(m>0){
								k++;
							}
					}
				}
				// k is only 0 or 1; when 0, the room gets rent status 2, which equals
				// RentStatusCon.unRent.
				if(k == 0){
				//更新房源状态
				String sql = "update troom set frentStatus=2 where foid=?";
				getBfpDao().executeBySQL(sql, new Object[]{returnHouse});
			}
		}
	}
	
	/**递归关闭合同
	 * @param contract
	 * @param oidbuf
	 * @throws SysException
	 */
	private void closeRentContract(RentSignningVO contract,StringBuffer oidbuf) throws SysException{
		// Sets status 8 on this contract, then follows only the first renewal with status 3,
		// appends its oid and recurses; it stops when no renewal is found.
		String sql = "update tRentSignning set fstatus=8 where foid=?";
		getBfpDao().executeBySQL(sql, new Object[]{contract.getOid()});
		//递归关闭续租合同
		String hql =" from RentSignningVO where beforeContractID=? and status=3";
		List<RentSignningVO> rerentContracts = getBfpDao().findByHQL(hql, new Object[]{contract});  
		if(rerentContracts!=null&&!rerentContracts.isEmpty()){
			oidbuf.append("'"+quoteLiteral(rerentContracts.get(0).getOid())+"',");
			closeRentContract(rerentContracts.get(0),oidbuf);
		}
	}
	/**递归查找生效的续租合同
	 * @param beforeOid
	 * @param oidbuf
	 * @throws SysException
	 */
	private void findRentContract(String beforeOid,StringBuffer oidbuf) throws SysException{
		// Walks the same status-3 renewal chain as closeRentContract, matching on the
		// predecessor's oid, but only appends oids and changes no status.
		String hql ="select oid from RentSignningVO where beforeContractID.oid=? and status=3";
		List<String> rentContracts = getBfpDao().findByHQL(hql,new Object[]{beforeOid});
		if(rentContracts!=null&&!rentContracts.isEmpty()){
			beforeOid=rentContracts.get(0);
			oidbuf.append("'"+quoteLiteral(beforeOid)+"',");
			findRentContract(beforeOid,oidbuf);
		}
	}
	
	/**SQL字符串字面量中的单引号转义
	 * @param value
	 * @return
	 */
	private static String quoteLiteral(String value){
		// Doubles each single quote, so ab'c becomes ab''c inside a SQL literal; null returns
		// null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Adds to list, and returns it, the open bills for the contract: the first bill found for each
	 * contract line, and the bills of status-3 receivables for the same company, project, room,
	 * party B and contract. It then repeats this on the first renewal of any status, so the whole
	 * chain shares one list.
	 */
	public List<ServiceComeGoBookVO> findBillByRentSignningVO(RentSignningVO contract,CustomerReturnHouseVO vo,List<ServiceComeGoBookVO> list) throws BfpException{
		Collection collection = contract.getLine("rentSignningLine");
		if(collection != null && !collection.isEmpty()){
			ServiceComeGoBookVO bill = null;
			List<ServiceComeGoBookVO> billList;
			for(Iterator<RentSignningLineVO> it = collection.iterator();it.hasNext();){
				RentSignningLineVO rsLine = it.next();
				billList = getBfpDao().findByProperties("ServiceComeGoBookVO", new String[]{"mclassLineOid"}, new Object[]{rsLine.getOid()}, null, null, null);
				//取合同标准生成的账单
				bill = null;
				if(billList!=null&&!billList.isEmpty()) bill = billList.get(0);
				if(bill != null){
					// Properties 60 and mortgageMoney are added whatever has been paid; other
					// bills are added only while paid differs from due, e.g. 300 paid of 500 due.
					if(bill.getMoneyName().getInExpenseProperty()==60
		             ||bill.getMoneyName().getInExpenseProperty()==InRentExpensePropertyCon.mortgageMoney){
						list.add(bill);
					}else{
						// A null paid amount counts as zero; a null due amount throws here.
						if((bill.getHavePayment()==null?BigDecimal.ZERO:bill.getHavePayment()).compareTo(bill.getShouldPayMent())!=0) list.add(bill);
					}
				}
			}
		}
		//合同生成的收款单特殊账单
		List<ReceivableMoneyVO> recList = getBfpDao().findByProperties("ReceivableMoneyVO", 
				new String[]{"company","project","houseID","customer","entityMetaValue","entityOId","status"}, 
				new Object[]{vo.getCompany(), vo.getProject(), vo.getRoom(), contract.getPartB(), "RentSignningVO", contract.getOid(), (short) 3}, null, null, null);
		if(recList != null&&!recList.isEmpty()){
			for(ReceivableMoneyVO rec:recList){
				if(rec.getBill()!=null){
					if(rec.getBill().getMoneyName().getInExpenseProperty()==60
		             ||rec.getBill().getMoneyName().getInExpenseProperty()==InRentExpensePropertyCon.mortgageMoney){
						list.add(rec.getBill());
					}else{
						// Same paid-versus-due rule as for the contract-line bills above.
						if((rec.getBill().getHavePayment()==null?BigDecimal.ZERO:rec.getBill().getHavePayment()).compareTo(rec.getBill().getShouldPayMent())!=0) list.add(rec.getBill());
					}
				}
			}
		}
		//续租情况，递归查询续租合同的账单
		String hql =" from RentSignningVO where beforeContractID=?";
		// Unlike the status-3 chains used when closing, this follows renewals of any status.
		List<RentSignningVO> rerentContracts = getBfpDao().findByHQL(hql, new Object[]{contract});  
        if(rerentContracts!=null&&!rerentContracts.isEmpty()){
            return findBillByRentSignningVO(rerentContracts.get(0),vo, list);
        }
        return list;
	}
	
	/**
	 * Returns the HouseDetailVO rows whose houseID is the return record's room, not contracts.
	 */
	public List findRentSignningByRoom(CustomerReturnHouseVO returnHou) throws BfpException{
		String hql =" from HouseDetailVO where     houseID=?";
        List rerentContracts = getBfpDao().findByHQL(hql, new Object[]{returnHou.getRoom()});  
        return rerentContracts;
	}
}
