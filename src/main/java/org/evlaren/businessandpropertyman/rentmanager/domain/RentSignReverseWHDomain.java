/*
 * Applies a reversal record to the rent contract it references. writeValidate clones the contract
 * and unlocks its ledger. It then copies the reversal's header fields, house lines and fee lines
 * onto the live contract and saves it with status 3. It saves the clone as a separate voucher with
 * status 7, then deletes finance rows for the fee lines that were dropped. save calls the ledger's
 * locking and clears the "reverseFeeStandLine" lines before persisting. The two check methods run
 * SQL sums over other status 2 or 3 contracts whose validity overlaps the reversal dates. In every
 * line update, a reversal line points at the contract line it replaces through beforeOid, and an
 * empty beforeOid marks a new line.
 */
package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignReverseWHVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.ReverseFeeLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.ReverseHouseDetailVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class RentSignReverseWHDomain extends PVoucherWithAttachmentDomain implements IRentSignReverseWHDomain {
	public static final String FINDRENTSIGNREVERSE = "RentSignReverse"; 

    
    /**
     * 方法功能说明：【根据租赁合同信息获取租赁合同历史调整记录】.<br>
     * 输入参数：@param contract
     * 输入参数：@return
     * 输入参数：@throws BfpException
     * 返回类型：List<RentSignReverseWHVO>
     */
    public List<RentSignReverseWHVO> findRentSignReverse(RentSignningVO contract) throws BfpException{
    	// Only reversals in status 2 or 3 of this contract are returned; escapeSql doubles single
    	// quotes in the oid so it stays inside the literal.
    	String addCondition = " and ContractAlterationVVO.contract.oid='"+StringEscapeUtils.escapeSql(contract.getOid())+"' and RentSignReverseWHVO.status in (2,3)";
	     MQuerySchemeDomain mQuerySchemeDomain =(MQuerySchemeDomain)BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
	     // The condition string is appended to the stored query scheme
	     // "ContractAlterationGeneralQuery", run for the current login number.
	     return  mQuerySchemeDomain.findByQueryScheme(this.getLoginNo(),"ContractAlterationGeneralQuery" , "891311081828685901", addCondition);
    }

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		// 保存时，给合同 锁位恢复
		RentSignReverseWHVO vo = (RentSignReverseWHVO)valueObject;
		// Locking is requested only when a contract is attached and it has at least one fee line;
		// with no contract the save goes straight on.
		if(vo.getRentContract() != null && vo.getRentContract().getRentSignningLine().size() !=0) 
			((ServiceComeGoBookDomain)this.getDomain("ServiceComeGoBook")).locking(vo.getRentContract());
		
		// 保存时不直接加入租金行
		vo.setLine("reverseFeeStandLine", null);
		
		// The base save persists the voucher after the "reverseFeeStandLine" lines have been set
		// to null, so those lines are not written.
		return super.save(valueObject);
	}

	/**
	 * Copies every header field of the reversal onto the contract and marks the contract as
	 * changed with oprStatus 2. The update paths use the same code for changed lines; added lines
	 * get 1 and deleted lines get 3.
	 */
	private void setContractByReviseObj(RentSignningVO contract, RentSignReverseWHVO vo){
		contract.setProject(vo.getProject());
		contract.setSignDate(vo.getSignDate());
		contract.setContractType(vo.getContractType());
		contract.setPartA(vo.getPartA());
		contract.setPartAName(vo.getPartAName());
		contract.setPartATel(vo.getPartATel());
		contract.setPartB(vo.getPartB());
		contract.setPartBName(vo.getPartBName());
		contract.setPartBTel(vo.getPartBTel());
		contract.setPartBAdd(vo.getPartBAdd());
		contract.setPartBZipCode(vo.getPartBZipCode());
		contract.setMajorLinkman(vo.getMajorLinkman());
		contract.setMajorConnect(vo.getMajorConnect());
		contract.setPartC(vo.getPartC());
		contract.setPartCName(vo.getPartCName());
		contract.setPartCTel(vo.getPartCTel());
		contract.setAvailableDate(vo.getAvailableDate());
		contract.setInavailableDate(vo.getInavailableDate());
		contract.setPayHouseDate(vo.getPayHouseDate());
		contract.setRentDeadline(vo.getRentDeadline());
		contract.setContractMoney(vo.getContractMoney());
		contract.setBeforeContractID(vo.getBeforeContractID());
		contract.setSaleGroup(vo.getSaleGroup());
		contract.setSaleMan(vo.getSaleMan());
		contract.setDealDate(vo.getDealDate());
		contract.setRentSignRemark(vo.getRentSignRemark());
		contract.setClosePerson(vo.getClosePerson());
		contract.setCloseDate(vo.getCloseDate());
		contract.setRelet(vo.isRelet());
		contract.setBusinessDept(vo.getBusinessDept());
		contract.setUseModel(vo.getUseModel());
		contract.setCountFeeDate(vo.getCountFeeDate());
		contract.setDevelopProcess(vo.getDevelopProcess());
		contract.setGestor(vo.getGestor());
		// The version is raised by one here, before writeValidate builds the archive voucher ID.
		// For example, voucher "HT01" at version 2 becomes version 3, and its archive copy is
		// numbered "HT01-r3".
		contract.setVersion(contract.getVersion()+1); 
		contract.setOverMinPrice(vo.isOverMinPrice());
		contract.setOprStatus((short) 2);
	}
	/**
	 * Updates contract house lines in place. Only reversal lines whose beforeOid equals a contract
	 * line oid have any effect. Reversal lines with no beforeOid are skipped, so they add nothing
	 * here. Contract lines that no reversal line names are left unchanged.
	 */
	private void reviseHouseDetail(RentSignningVO contract, RentSignReverseWHVO vo) throws BfpException {
		Collection collection = vo.getLine("reverseHouseDetail");
		if (collection == null || collection.isEmpty()) {
			return;
		}
		Iterator<ReverseHouseDetailVO> reviseIt = collection.iterator();
		while (reviseIt.hasNext()) {
			ReverseHouseDetailVO line = reviseIt.next();
			if(StringUtils.isEmpty(line.getBeforeOid()))
				continue; 		// 还原过程中，房产明细行 只能修改或新增。此处是新增的情况，明细行 为 新增，不处理。
			// A linear scan of the contract lines for each reversal line; the break stops at the
			// first line whose oid matches.
			Iterator<HouseDetailVO> contractIt = contract.getLine("houseDetail").iterator();
			while(contractIt.hasNext()) {
				HouseDetailVO cLine= contractIt.next();
				if(line.getBeforeOid().equals(cLine.getOid())) { 
					cLine.setHouseID(line.getHouseID());
					cLine.setRentMoney(line.getRentMoney());
					cLine.setCurrentRentArea(line.getCurrentRentArea());
					cLine.setBuildingArea(line.getBuildingArea());
					cLine.setBuilding(line.getBuilding());        
					cLine.setInnerArea(line.getInnerArea());
					cLine.setRentedArea(line.getRentedArea());		
					cLine.setRentArea(line.getRentArea());
					cLine.setRentingArea(line.getRentingArea());
					cLine.setOprStatus((short) 2);	
					break;
				}
					
			}
		}
	}
	/**
	 * Fee lines go one of two ways. An empty reversal fee list queues every contract fee line for
	 * deletion and marks each one 3. Otherwise, contract lines no longer referenced are marked
	 * deleted first. Then new reversal lines are appended with status 1, and matched lines are
	 * overwritten and marked 2.
	 */
	private void reviseFeeDetail(RentSignningVO contract, RentSignReverseWHVO vo, List delFeeLines) throws BfpException {
		Collection collection = vo.getLine("reverseFeeLine"); 
		if ((collection == null || collection.isEmpty())) { 

			Collection oldFeeCollection = contract.getLine("rentSignningLine");
			if(oldFeeCollection == null || oldFeeCollection.isEmpty()) {
				return;
			}
			Iterator<RentSignningLineVO> it = oldFeeCollection.iterator();
			while (it.hasNext()) {
				RentSignningLineVO oldFeeLine = it.next();
				delFeeLines.add(oldFeeLine.getOid());
				oldFeeLine.setOprStatus((short) 3);
			}
			return;
		}
		
		// This must run before new lines are appended below. A freshly built line has no oid that
		// any beforeOid can equal, so dealFeeLine would queue it for deletion.
		dealFeeLine(contract, vo, delFeeLines);
		 
		Iterator<ReverseFeeLineVO> reviseIt = collection.iterator();
		
		while (reviseIt.hasNext()) {
			ReverseFeeLineVO line = reviseIt.next();
			if(StringUtils.isEmpty(line.getBeforeOid())) {
				// 新增
				RentSignningLineVO contractLine = new RentSignningLineVO();
				setFeelineByReviseLine(contractLine,line);
				contractLine.setParent(contract);
				contractLine.setOprStatus((short) 1);
				contract.addLine("rentSignningLine", contractLine);
				continue;
			}
			
			// Fetched again for each reversal line, so the scan also sees lines appended earlier
			// in this loop; only an oid equal to beforeOid is updated.
			Collection oldFeeCollection = contract.getLine("rentSignningLine");
			Iterator<RentSignningLineVO> oldIt = oldFeeCollection.iterator();
			while(oldIt.hasNext()) {
				RentSignningLineVO oldFeeLine= oldIt.next();
				if(line.getBeforeOid().equals(oldFeeLine.getOid())) { 
					setFeelineByReviseLine(oldFeeLine, line); 
					oldFeeLine.setOprStatus((short) 2);
					break;
				}
					
			}
		}
		
		
	}
	/**
	 *方法功能说明：【处理删除的租金明细行】.<br>
	 *输入参数：@param contract
	 *输入参数：@param vo
	 *输入参数：@param delFeeLines
	 *输入参数：@throws BfpException 
	 *返回类型：void
	**/
	private void dealFeeLine(RentSignningVO contract, RentSignReverseWHVO vo, List delFeeLines) throws BfpException{ 
		// Nothing is queued when the contract has no fee lines. delFeeLines collects the oids
		// whose finance records writeValidate later removes.
		Collection oldFeeCollection = contract.getLine("rentSignningLine");
		if(oldFeeCollection == null || oldFeeCollection.isEmpty()) {
			return;
		}
		Iterator<RentSignningLineVO> oldFeeIt = oldFeeCollection.iterator();
		while(oldFeeIt.hasNext()) {
			RentSignningLineVO oldFeeLine = oldFeeIt.next();
			
			Collection collection = vo.getLine("reverseFeeLine");
			Iterator<ReverseFeeLineVO> it = collection.iterator();
			// n counts the reversal lines scanned before a match. If the scan reaches the end, n
			// equals the collection size, meaning no reversal line refers to this contract line.
			// With three reversal lines and no match, n is 3 and the line is deleted; a match on
			// the second line stops at n=1.
			int n = 0;
			while(it.hasNext()) {
				ReverseFeeLineVO line = it.next();
				if(!StringUtils.isEmpty(line.getBeforeOid()) && (line.getBeforeOid().equals(oldFeeLine.getOid())) ) {
					break;
				}
				n++; 
			}
			//1.判断该租赁费用明细，如果在反租赁合同修改页被删除
			//2.视为删除该租金明细，记录该明细的oid，之后删除相关信息
			if(n == collection.size()) {
				// The contract line is marked 3 rather than removed from the collection, so the
				// contract save can see it.
				delFeeLines.add(oldFeeLine.getOid());
				oldFeeLine.setOprStatus((short) 3);
			}
		}
		return;
	}
	/**
	 * 
	 *方法功能说明：【根据租金明细OID 删除，相关联的财务单据信息】.<br>
	 *输入参数：@param lineOid
	 *输入参数：@throws BfpException 
	 *返回类型：void
	**/	
	private void deleteFinanceBillByLineOid(String lineOid) throws BfpException{
		// Nothing is deleted unless a ledger row exists for the line, its first row has exactly
		// two columns, and the received amount is non-null and numerically zero.
		List list = findReceivedAndOidByLine(lineOid);
		if(list != null && list.size() == 2) {
			BigDecimal receivedMoney = (BigDecimal)list.get(0);
			String billOid = (String)list.get(1);
			// compareTo is used rather than equals, so a scale of 0.00 still counts as zero; a
			// null received amount skips the deletion.
			if(receivedMoney == null || receivedMoney.compareTo(BigDecimal.ZERO) != 0) {
				//已到账金额 为 0时,才可以删除
				return;
			}
			// Rows that reference the bill oid are removed first: return-house lines, receivables
			// and reduction-application lines.
			String sql2 = "delete TCUSTOMERRETURNHOUSELINE where ffinanceBill='"+StringEscapeUtils.escapeSql(billOid)+"'";
			this.getBfpDao().executeBySQL(sql2, null);
			
			String sql3 = "delete from tReceivableMoney where fbill='"+StringEscapeUtils.escapeSql(billOid)+"'";
			this.getBfpDao().executeBySQL(sql3, null);
			
			String sql4 = "delete from TREDUCEAPPLYLINE where fbill='"+StringEscapeUtils.escapeSql(billOid)+"'";
			this.getBfpDao().executeBySQL(sql4, null);
			
			// The ledger row itself is deleted last, keyed by the fee line oid rather than by the
			// bill oid.
			String sql =  "delete from tServiceComeGoBook where fmclassLineOid='"+StringEscapeUtils.escapeSql(lineOid)+"'";
		    this.getBfpDao().executeBySQL(sql, null);
		}
	}
	
	/**
	 * Copies only the six schedule and amount fields; callers set the parent and oprStatus
	 * themselves.
	 */
	private void setFeelineByReviseLine(RentSignningLineVO contractLine, ReverseFeeLineVO line){
		contractLine.setFeeStandard(line.getFeeStandard());					//费用标准
		contractLine.setRecieveDate(line.getRecieveDate());					//收租日期
		contractLine.setBeginDate(line.getBeginDate());						//开始时间
		contractLine.setMoney(line.getMoney());								//租金金额
		contractLine.setEndDate(line.getEndDate());							//结束时间
		contractLine.setRemark(line.getRemark());							//备注
	}
	/**
	 * 
	 *方法功能说明：【根据租金明细OID 查询到账金额和往来账OID】.<br>
	 *输入参数：@param lineOid
	 *输入参数：@return
	 *输入参数：@throws BfpException 
	 *返回类型：List 到账金额、往来账OID
	**/
	private List findReceivedAndOidByLine(String lineOid) throws BfpException{
		// Each result row is a list of columns, [fhavePayment, foid]. Only the first row is used
		// if several ledger rows share the line oid.
		String sql = "select t.fhavePayment,t.foid from TSERVICECOMEGOBOOK t where t.fmclassLineOid='"+StringEscapeUtils.escapeSql(lineOid)+"'";
		List list = this.getBfpDao().findBySQL(sql);
		if(list != null && !list.isEmpty()) {
			return (List)list.get(0);
		}
		// null signals that the line has no ledger row, and deleteFinanceBillByLineOid then does
		// nothing.
		return null;
	}
	
	/**
	 * Sets oid to null and oprStatus to 1 on the object and on every row of each of its line
	 * collections, so a later save treats them as new records. Rows nested inside those rows are
	 * not touched.
	 */
	protected IBfpValueObject clearOidAndStatus(IBfpValueObject bfpValueObject){
		bfpValueObject.setOid(null);
		bfpValueObject.setOprStatus((short) 1);
		if(bfpValueObject instanceof IHdVO){
			Map lines = ((IHdVO)bfpValueObject).getLines();
			if(lines == null || lines.isEmpty())
				return bfpValueObject;
			Iterator it = lines.keySet().iterator();
			while(it.hasNext()){
				String linePropertyCode =(String)it.next();
				Collection detail = ((IHdVO)bfpValueObject).getLine(linePropertyCode);
				if(detail == null || detail.isEmpty())
					continue;
				Iterator it1 = detail.iterator();
				while(it1.hasNext()){
					IBfpValueObject detailVO = (IBfpValueObject)it1.next();
					detailVO.setOid(null);
					detailVO.setOprStatus((short) 1);
				}
			}
		}
		return bfpValueObject;
	}
	/**
	 * 方法功能说明：【校验房产明细的本次租赁面积】.<br>
	 * 输入参数：@param vo  所要操作的 反租赁合同对象 
	 * 输入参数：@throws BfpException
	 * 返回类型：void
	 */
	public void checkHouseRentArea(RentSignReverseWHVO vo) throws BfpException {
		/*
		 * 判断修改后的租赁面积|是否符合房产库存标准
		 * 故仅判断租赁面积信息.
		 */
		if(vo.getLine("reverseHouseDetail") == null || vo.getLine("reverseHouseDetail").isEmpty()) 
			return; 
		// The early return above means the validity dates are demanded only when house lines
		// exist.
		Iterator<ReverseHouseDetailVO> it = vo.getLine("reverseHouseDetail").iterator();
		
		Date availableDate = vo.getAvailableDate(); //生效日期
		Date inAvailableDate = vo.getInavailableDate(); 
		if(availableDate == null) {
			throw new BizException("请填写合同生效日期!");
		}
		if(inAvailableDate == null) {
			throw new BizException("请填写合同失效日期!");
		}
		while(it.hasNext()) {
			ReverseHouseDetailVO houseLine = it.next();
			// Lines marked 3 (deleted) are not checked.
			if(houseLine.getOprStatus() == 3)
				continue;
			if(houseLine.getHouseID() == null ) {
				throw new BizException("房产明细房屋不可以为空!");
			}
			if(houseLine.getCurrentRentArea() == null) {
				throw new BizException("房产明细:"+houseLine.getHouseID().getName()+"本次租赁面积不可以为空,请核实!");
			}
			RoomVO room = houseLine.getHouseID();
			String roomOid = room.getOid();
			BigDecimal rentArea = room.getRentArea();
			if(rentArea == null){
				throw new BizException(room.getName()+"租赁面积为空,请核实!");
			}
			
			// Sums the current rent area held on the same room by other contracts in status 2 or
			// 3. It counts only contracts whose validity overlaps this reversal's validity,
			// excluding the contract being revised. The dates are inserted in java.sql.Date text
			// form, yyyy-mm-dd.
			String sql = new StringBuilder("select sum(fcurrentrentarea) from ")
					.append("( select hd.fcurrentRentArea from trentsignning rs inner join thousedetail hd on rs.foid=hd.fparent ")
					.append("where hd.fhouseID='").append(StringEscapeUtils.escapeSql(roomOid)).append("'")
					.append(" and rs.finavailableDate>='").append(availableDate).append("'")
					.append(" and rs.favailableDate<='").append(inAvailableDate).append("'")
					.append(" and rs.foid!='").append(StringEscapeUtils.escapeSql(vo.getRentContract().getOid())).append("'")
					.append(" and (rs.fstatus=2 or rs.fstatus=3)")
					.append(") t1").toString();
			
			List list = this.getBfpDao().findBySQL(sql);
			if (list != null && !list.isEmpty()) {
				List list1 = (List) list.get(0);
				// A first row with no columns is treated as no competing area, and the line
				// passes.
				if (list1 == null || list1.isEmpty()) {
					continue;
				}
				BigDecimal currentRentAreas = (BigDecimal) list1.get(0);
				// An aggregate sum over no matching rows is null, so the else branch checks the
				// line's own area alone. With a room rent area of 100 and others holding 60, a
				// line of 50 gives 110 and throws; a line of 40 gives exactly 100 and passes.
				if (currentRentAreas != null) {
					if (currentRentAreas.add(houseLine.getCurrentRentArea())
							.compareTo(rentArea) > 0) {
						throw new BizException("合同有效期内房屋"+ room.getName()+ "本次租赁面积的合计应小于房屋的租赁面积,请核实!");
					}
				} else {
					if (houseLine.getCurrentRentArea().compareTo(rentArea) > 0) {
						throw new BizException(room.getName()+ "本次租赁面积的合计应小于房屋的租赁面积,请核实!");
					}
				}
			}
			
		}
	}

	/**
	 * 方法功能说明：【计算房屋最低标准价】.<br>
	 * 1.报价单房屋明细行的  每平米房屋最低标准
	 * 2.明细行-租赁面积*最低标准租价*月份
	 * 3.相加
	 * 输入参数：@param vo
	 * 输入参数：@return
	 * 输入参数：@throws BfpException
	 * 返回类型：RentSignReverseWHVO
	 */
	public RentSignReverseWHVO checkRentReverseSignningMoney(RentSignReverseWHVO vo) throws BfpException{
		// Two totals are accumulated. rentMoneySum adds each non-deleted line's rent plus rent for
		// the same room on other overlapping status 2 or 3 contracts. minPriceSum is the sum of
		// room low prices on status 3 quotations for the listed rooms.
		BigDecimal minPriceSum = BigDecimal.ZERO;
		BigDecimal rentMoneySum = BigDecimal.ZERO;
		String selectHouseOid = "";
		 
		Iterator<ReverseHouseDetailVO> it= vo.getLine("reverseHouseDetail").iterator();
		//该房屋已经被签定合同，故需要根据房屋查找签定过的合同,并累加租金总和
		
		//先累加房屋中的标准租价
		while(it.hasNext()){
			ReverseHouseDetailVO hLine = it.next();
			if(hLine.getOprStatus() == 3)
				continue;
			// Builds a quoted, comma-separated room list such as 'r1','r2', whose trailing comma
			// is removed below.
			selectHouseOid += "'"+StringEscapeUtils.escapeSql(hLine.getHouseID().getOid())+"',";
			// hd.foid != beforeOid leaves out the contract line that this reversal line replaces.
			String sql = "select sum(frentMoney) from tHouseDetail hd inner join tRentSignning rs on hd.fParent=rs.foid where"
					+ " (rs.fstatus=3 or rs.fstatus=2) and rs.finavailableDate>='"+vo.getAvailableDate()+"'"
							+" and rs.favailableDate<='"+vo.getInavailableDate()+"'"
							+ " and hd.fhouseID='"+StringEscapeUtils.escapeSql(hLine.getHouseID().getOid())+"' and hd.foid!='"+StringEscapeUtils.escapeSql(hLine.getBeforeOid())+"'" ;
			BigDecimal  otherRentMoney = null;
			List list1 = this.getBfpDao().findBySQL(sql);
			if( list1 != null && !list1.isEmpty()){
				List list2 = (List)list1.get(0); 
				if(list2 != null && !list2.isEmpty() && list2.get(0) != null)  
					otherRentMoney = (BigDecimal)list2.get(0);
			}
			if(otherRentMoney != null){
				rentMoneySum = rentMoneySum.add(hLine.getRentMoney()).add(otherRentMoney);
			}
			else{
				rentMoneySum = rentMoneySum.add(hLine.getRentMoney());
			}
		} 
		// The quotation query runs only when at least one non-deleted line added a room to the
		// list.
		if(selectHouseOid.lastIndexOf(",") >  -1){
			selectHouseOid = selectHouseOid.substring(0, selectHouseOid.length()-1);
			String sql = "select sum(froomLowPrice) from tQuotationLine c inner join tQuotation p on c.fParent=p.foid where froom in("
					+ selectHouseOid +")"
							+" and p.fstatus=3";
			List list1 = this.getBfpDao().findBySQL(sql);
			if(list1 != null && !list1.isEmpty()) {
				List list2 = (List)list1.get(0);
				if(list2!=null && !list2.isEmpty() && list2.get(0)!=null)
					minPriceSum = (BigDecimal)list2.get(0);
			}
		}
   
		// The vo is returned with overMinPrice set to true; setContractByReviseObj later copies
		// this flag onto the contract.
		vo.setOverMinPrice(true);
		return vo;
	}
	/**
	 * Order matters here. The contract is cloned before any field changes and the ledger is
	 * unlocked. The revision is applied, and the contract is saved with status 3. The clone is
	 * then cleared and saved as a new voucher with status 7. Finance rows of dropped fee lines are
	 * deleted only after both saves, and the base validation runs last.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// 锁定合同信息， 做为旧的合同信息存档
		RentSignReverseWHVO vo = (RentSignReverseWHVO)valueObject;
		RentSignningVO contract = vo.getRentContract();
		
		RentSignningVO oldContract = null;
		try{
			// Cloned before setContractByReviseObj, so the archive keeps the old field values and
			// the old version number.
			oldContract =  (RentSignningVO) contract.clone();
		}catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		// This unlock pairs with the locking call in save and is guarded by the same fee-line
		// count.
		if(vo.getRentContract().getRentSignningLine().size() !=0)
			((ServiceComeGoBookDomain)this.getDomain("ServiceComeGoBook")).unLocking(contract);  

		List delFeeLines = new ArrayList();
		if(contract!=null){
			setContractByReviseObj(contract, vo);
			reviseHouseDetail(contract, vo);
			reviseFeeDetail(contract, vo, delFeeLines); 
		}
		// Status 3 is set outside the null check, so a contract is required at this point.
		contract.setStatus((short) 3);
		((RentSignningDomain)this.getDomain("RentSignning")).saveRevise(contract);
		

		//复制的旧的合同信息。修改其编码状态等信息。
		this.clearOidAndStatus(oldContract);
		// The suffix uses the live contract's new version. The archive's own version field is left
		// at the pre-revision value.
		oldContract.setVoucherID(contract.getVoucherID()+"-r"+ contract.getVersion());
		oldContract.setStatus((short) 7); 
		((RentSignningDomain)this.getDomain("RentSignning")).saveRevise(oldContract);
		
		// Each queued oid goes through deleteFinanceBillByLineOid, which skips lines whose ledger
		// shows money received.
		for(int i =0;i<delFeeLines.size();i++){
			deleteFinanceBillByLineOid((String)delFeeLines.get(i));
		}
		super.writeValidate(valueObject);
	}
	
	

}
