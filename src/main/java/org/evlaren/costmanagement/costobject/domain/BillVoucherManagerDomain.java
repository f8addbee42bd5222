/*
 * Validates and prepares invoice vouchers before they are stored. beforeSave gathers missing-field
 * errors and rejects a voucher number already held by another voucher in status 2 or 3. When the
 * company's contract settings enable the financial interface, it requires split lines whose total
 * equals the invoice line total. When material posting is ticked, it checks posted amounts against
 * material amounts and cumulative invoiced amounts. memorySaveByBillVoucher runs the inherited
 * property setters and then these checks without calling save, and setBillVoucherManagerLineInfo
 * builds one posting line per selected approved acceptance record.
 */
package org.evlaren.costmanagement.costobject.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.constant.BillVoucherManagerCon;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerLineVO;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerSharelLineVO;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerVO;
import org.evlaren.costmanagement.costobject.vo.SupplyCheckLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyApplicationVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyMaterialsCheckVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

public class BillVoucherManagerDomain extends PHdVoucherDomain implements IBillVoucherManagerDomain{

	/**
	 * Each of these string values equals the name of a public method of this class.
	 */
	public static final String MEMORYSAVEBYBILLVOUCHER = "memorySaveByBillVoucher";
	public static final String REMOVEALLBILLVOUCHERBYOIDS = "removeAllBillVoucherByOids";
	public static final String generateVoucherLine = "generateVoucherLine";
	public static final String PROCESSREMOVEDATA = "processRemoveData";
	public static final String SETBILLVOUCHERMANAGERLINEINFO = "setBillVoucherManagerLineInfo";

	@Override
	public boolean isRelated(IBfpValueObject valueObject) throws BfpException {

		// The cast fails with ClassCastException for any other value object type, and the parent
		// check is consulted only when the source voucher ID is exactly "BillVoucherManager".
		BillVoucherManagerVO vo = (BillVoucherManagerVO) valueObject;
		if (!"BillVoucherManager".equals(vo.getSrcVoucherID())) {
			return false;
		}
		return super.isRelated(valueObject);
	}

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		// 开始判断必要信息是否填写
    	BillVoucherManagerVO vo = (BillVoucherManagerVO)voucherVO;
    	// Messages accumulate so that all missing fields are reported in one exception; the block
    	// applies only when billBelong is 3 or the contract box is ticked.
    	StringBuilder sb=new StringBuilder();
    	if(vo.getBillBelong()==3 || vo.isCheckContract()){
    		if(vo.getContract()==null)sb.append("合同不能为空，请核实！<br/>");
    		if(vo.getPartA()==null)sb.append("开票单位不能为空，请核实！<br/>");
    		if(vo.getPartB()==null)sb.append("收票单位不能为空，请核实！<br/>");
        	if(vo.getBankAccountK()==null||vo.getBankAccountS()==null)sb.append("开户行不能为空，请核实！<br/>");
    	}
    	if(StringUtils.isNotEmpty(sb.toString())){
    		throw new BfpException(sb.toString());
    	}
    	//发票编号不能重复
    	String billCode=vo.getVoucherID();
		// The voucher's own oid is excluded so that re-saving an existing voucher does not count
		// itself, and only vouchers in status 2 or 3 are counted.
		String sql="select count(*) number from TBillVoucherManager bill where  bill.fStatus in (2,3) and bill.fVoucherId=? and bill.foid<>?";

		List num=this.getBfpDao().findBySQLMap(sql, new Object[]{billCode, String.valueOf(vo.getOid())});
		if(!CollectionUtils.isEmpty(num)){

			Map map=(Map) num.get(0);
			// The cast assumes the count column comes back as an Integer from the DAO map.
			int number = (Integer) map.get("number");
			if(number > 0){
				throw new BfpException("发票编号已存在，请核实");
			}
		}
    	//汇总明细的税价合计（不含已删除的行）
		BigDecimal money = BigDecimal.ZERO;
		Collection<BillVoucherManagerLineVO> col = vo.getBillVoucherManagerLine();
		if(!CollectionUtils.isEmpty(col)){
			for (BillVoucherManagerLineVO bvo : col) {
				// Status 3 marks a deleted line, as removeAllBillVoucherByOids also sets it before
				// deleting; example: lines of 100, 50 (status 3) and a null amount give money =
				// 100.
				if(bvo.getOprStatus() == 3)continue;
				if(bvo.getAmount()==null)continue;
				money = money.add(bvo.getAmount());
			}
		}
		ContractSettingsVO conSet = ContractSettingsUtil
			.getInstance().getContractSettings(vo.getCompany(), null);
		Collection<BillVoucherManagerSharelLineVO> lines = vo.getBillVoucherManagerSharelLine();
		if(lines != null && lines.size() > 0){
			//分摊明细的含税价合计
			BigDecimal sum = BigDecimal.ZERO;
			for (BillVoucherManagerSharelLineVO line : lines) {
				// Null split amounts count as zero; with money 100, splits of 60 and 40 pass,
				// while 60 and 30 fail the equality check below, and compareTo ignores scale so
				// 100.00 equals 100.
				BigDecimal amout = line.getAmount() == null ? BigDecimal.ZERO : line.getAmount();
				sum = sum.add(amout);
			}
			//启用了财务接口时，分摊金额必须等于发票款项明细的总金额且不能为0
			if(conSet.isEnableFinancialInterface()){
				if (sum.compareTo(money) != 0) {
					throw new BfpException("发票拆分含税价合计要等于发票款项明细税价合计总和！");
				}
				// Because equality has already passed, this fires only when the invoice line total
				// is also zero.
				if(sum.compareTo(BigDecimal.ZERO)==0){
					throw new BfpException("请进行发票分摊且价税合计不能为0");
				}
			}

		}else{
			//未分摊：启用了财务接口时必须分摊
			if(conSet.isEnableFinancialInterface()){
				throw new BfpException("请进行发票拆分");
			}
		}


		// 勾选了物料挂账时校验挂账金额
		if(vo.isCheckSupply()){
			//本次挂账和已挂账金额需要小于等于累计已开票金额
			Collection<SupplyCheckLineVO> coll = vo.getSupplyCheckLine();
			BigDecimal thisAmount = BigDecimal.ZERO;
			if(CollectionUtils.isNotEmpty(coll)){
				for(SupplyCheckLineVO svo : coll){
					if(svo.getOprStatus() == 3)continue;
					// Per-line cap: with supplyAmount 500 and sumAmount 300, an amount of 250
					// gives 550 and is rejected, while 200 passes.
					if(svo.getAmount().add(svo.getSumAmount()).compareTo(svo.getSupplyAmount())>0 ){
						throw new BfpException("本次挂账金额+已挂账金额应小于等于材料金额");
					}
					//挂账类型为1时，单据的开票单位需等于验收单关联合同的甲方单位
					if(svo.getSupplyBillType()==1 &&
							svo.getSupplyMaterialsCheck()!=null &&
							svo.getSupplyMaterialsCheck().getConstructionContract()!=null &&
							svo.getSupplyMaterialsCheck().getConstructionContract().getPartA()!=null &&
							(vo.getPartA()==null || !vo.getPartA().getOid().equals(svo.getSupplyMaterialsCheck().getConstructionContract().getPartA().getOid()))){
						// Reached for type-1 lines whose acceptance record has a construction
						// contract with a Party A, when the voucher has no Party A or a Party A
						// with a different oid.
						throw new BfpException("收票单位需等于验收单关联材料合同甲方单位");
					}
					thisAmount =thisAmount.add(svo.getAmount() == null ? BigDecimal.ZERO:svo.getAmount());
				}
			}
			Map<String, Object> map = new HashMap<String, Object>();
			String contractId = "";
			// Falls back to the current context's company when the voucher carries none.
			String comOid = vo.getCompany()==null?getCompany().getOid():vo.getCompany().getOid();
			String sql1="";
			Object[] params;
	        // The contract-based total is used only when billBelong is 3 and a contract is set;
	        // otherwise other vouchers are matched by the same Party A and Party B with no
	        // contract, and missing parties are passed as empty strings.
	        if(vo.getContract() != null && vo.getBillBelong() == 3){
	        	//存在关联合同时按合同汇总已开票金额
	        	contractId = vo.getContract().getOid();
	        	 sql1="select isnull(sum(line.famount),0.00) amount from tBillVoucherManagerLine line left join tBillVoucherManager bill on line.fparent=bill.foid "
						+" where bill.fstatus in (2,3) and bill.fcompanyOid=? and bill.fContract=? and bill.foid <> ?"  ;
	        	 // This voucher's stored lines are excluded here because its current in-memory
	        	 // total, money, is added after the query.
	        	 params = new Object[]{String.valueOf(comOid), String.valueOf(contractId), String.valueOf(vo.getOid())};
	        }else{
	        	//无关联合同时按开票单位和收票单位汇总已开票金额
	        	String partAoid = vo.getPartA()==null?"":vo.getPartA().getOid();
	        	String partBoid = vo.getPartB()==null?"":vo.getPartB().getOid();
	            sql1="select isnull(sum(line.famount),0.00) amount from tBillVoucherManagerLine line left join tBillVoucherManager bill on line.fparent=bill.foid "
						+" where bill.fstatus in (2,3) and bill.fcompanyOid=? and bill.fContract is null and bill.foid <> ?" +
								" and bill.fpartA=? and  bill.fpartB=? ";
	            params = new Object[]{String.valueOf(comOid), String.valueOf(vo.getOid()), String.valueOf(partAoid), String.valueOf(partBoid)};
	        }
	        List list =getBfpDao().findBySQLMap(sql1, params);
	        BigDecimal sum =BigDecimal.ZERO;
	        BigDecimal oldPay =BigDecimal.ZERO;
	        if(!CollectionUtils.isEmpty(list)){
	        	 map = (Map) list.get(0);
	        	// isnull makes the query return 0.00 when no other voucher matches, so oldPay is
	        	// zero rather than null in that case.
	        	oldPay = (BigDecimal) (map.get("amount")==null?BigDecimal.ZERO:map.get("amount"));
	    		sum = sum.add(oldPay);
			}
	        //累计已开票金额 = 其他单据已开票金额 + 本次开票金额，本次挂账+累计已挂账金额不能大于它

			sum = sum.add(money);
			// Example: other vouchers invoiced 1000 and this one 200, so sum is 1200; thisAmount
			// 300 plus sumAlreadyAmount 950 gives 1250 and is rejected.
			if(thisAmount.add(vo.getSumAlreadyAmount()).compareTo(sum) > 0){
				throw new BfpException("本次挂账金额+累计已挂账金额应小于等于累计已开票金额");
			}

		}

		// The parent's checks run only after every check above has passed.
		super.beforeSave(voucherVO);
	}
	public void memorySaveByBillVoucher(BillVoucherManagerVO valueObject)throws BfpException{

		// The inherited checks and property setters run before beforeSave, so validation sees the
		// populated system, voucher and header properties.
		this.checkClass(valueObject);
		this.checkStatus(valueObject);
		this.setSystemProperty(valueObject);
		this.setVoucherProperty(valueObject);
		this.setHdProperty(valueObject);
		// 校验处理
		this.beforeSave((IVoucherVO) valueObject);
	}
	public void removeAllBillVoucherByOids(String oid)throws BfpException{
		// The oid argument is a comma-separated list turned into an IN clause, and each matching
		// voucher is handled in turn.
		String hql = " from BillVoucherManagerVO where oid in " + StringUtils.commaStrToSqlInValue(oid);
		List<BillVoucherManagerVO> bills = this.getBfpDao().findByHQL(hql);
		if(!CollectionUtils.isEmpty(bills)){
			for (BillVoucherManagerVO bill : bills) {
				// The voucher is marked as deleted before processRemoveData sees it, matching the
				// status 3 rule used for lines in beforeSave.
				bill.setOprStatus((short) 3);
				processRemoveData(bill);
				this.getBfpDao().delete(bill);
			}
		}
	}

	/**
	 * Writes each posting line separately through the DAO; a null or empty collection does
	 * nothing.
	 */
	public void updateSupplyCheck(BillVoucherManagerVO vo) throws BfpException{
		Collection<SupplyCheckLineVO> coll = vo.getSupplyCheckLine();

		if(coll != null && !coll.isEmpty()){
			for(SupplyCheckLineVO line : coll){
				getBfpDao().update(line);
			}
		}

	}

	//删除前先处理关联数据
	public void remove(IBfpValueObject valueObject) throws BfpException{
		// Related data is handled before the parent removes the voucher itself.
		processRemoveData(valueObject);
        super.remove(valueObject);
	}

	public void generateVoucherLine(IBfpValueObject valueObject) throws BfpException {
	}
	/** 处理删除时的关联数据（当前无需处理） */
	public void processRemoveData(IBfpValueObject valueObject) throws BfpException {
	}

	/**
	 * Delegates unchanged to the parent, as saveInMatter below does.
	 */
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException{

		return super.save(valueObject);
	}
	public IBfpValueObject saveInMatter(IBfpValueObject valueObject)
			throws BfpException {
		return super.saveInMatter(valueObject);
	}
    /**
     * oids is a comma-separated list of acceptance record ids; when it is empty, or the query
     * finds nothing, vo is returned unchanged.
     */
    public BillVoucherManagerVO setBillVoucherManagerLineInfo(BillVoucherManagerVO vo,String oids)throws BfpException{
        if(StringUtils.isNotEmpty(oids)){
              //取得选中的已审核物资验收单及其明细信息
    		String hql=new StringBuilder(" select SupplyMaterialsCheckLineVO.parent,SupplyMaterialsCheckVO.oddNumber,"
  	   		   + " SupplyMaterialsCheckVO.demandName, SupplyMaterialsCheckLineVO.oddNumber,SupplyMaterialsCheckLineVO.supplier,"
  	   		   + " SupplyMaterialsCheckLineVO.checkNumber,SupplyMaterialsCheckLineVO.supplyInfo  from SupplyMaterialsCheckVO SupplyMaterialsCheckVO"
  	   		   + " inner join SupplyMaterialsCheckVO.supplyMaterialsCheckLine SupplyMaterialsCheckLineVO "
  	   		   + " where SupplyMaterialsCheckVO.status =3 "
      		   + " and SupplyMaterialsCheckVO.oid in (").append(toQuotedInValues(oids)).append(") ").toString();
  	    	// Only acceptance records with status 3 are read, together with their lines.
  	    	List list = getBfpDao().findByHQL(hql);
  	    	if(org.evlaren.common.util.CollectionUtils.isNotEmpty(list)){
  	  	    	Collection coll = vo.getSupplyCheckLine();
  	  	    	// An empty existing collection, whether null or not, is replaced by a new HashSet,
  	  	    	// which is stored back on vo at the end.
  	  	    	if(org.evlaren.common.util.CollectionUtils.isEmpty(vo.getSupplyCheckLine())){
  	  	    		coll = new HashSet();
  	  	    	}
  		    	//按验收单汇总明细
  		    	Map map = new HashMap();
  		    	Iterator it = list.iterator();
  		    	while(it.hasNext()){
  		    		Object [] obj = (Object[])it.next();
  		    		// Rows whose fourth column is null are skipped and contribute no amount.
  		    		if(obj != null && obj[3] != null){
  		    			SupplyDepositBillVO sd = (SupplyDepositBillVO)obj[3];
  		    			SupplyMaterialsCheckVO sc = (SupplyMaterialsCheckVO) obj[0];
  		    			String scoid = sc.getOid();
  		    			Map checkMap = new HashMap();
  		    			// Rows sharing an acceptance oid reuse one map entry, so supplyAmount
  		    			// accumulates across them while the other entries keep the latest row's
  		    			// values.
  		    			if(map.get(scoid) != null){
  		    				checkMap = (Map) map.get(scoid);
  		    			}
  		    			checkMap.put("supplyMaterialsCheck", obj[0] == null ? null : (SupplyMaterialsCheckVO)obj[0]);
  		    			checkMap.put("SupplyApplication", obj[1] == null ? null : (SupplyApplicationVO)obj[1]);
  		    			checkMap.put("SupplyName", obj[2] == null ? "" : obj[2].toString());
  		    			checkMap.put("constructionName", sc == null ? null:sc.getConstructionUnit());
  		    			checkMap.put("supplyDepositBill", obj[3] == null ? null : (SupplyDepositBillVO)obj[3]);
  		    			checkMap.put("contractPartA", obj[4] == null ? null :(ProviderDirectoryVO)obj[4]);
  		    			// This flag later becomes supplyBillType 1 when true and 2 when false.
  		    			checkMap.put("supplyBillType", sd.isContract());
  		    			BigDecimal sum = obj[5] == null ? BigDecimal.ZERO : (BigDecimal)obj[5];
  		    			BigDecimal supplyAmount = checkMap.get("supplyAmount") == null ? BigDecimal.ZERO : (BigDecimal)checkMap.get("supplyAmount");
  			    		SupplyVO supply = obj[6] == null ? null : (SupplyVO)obj[6];
  			    		BigDecimal multiplicand = getSupplyDPrice(sd,supply);
  		    			// Quantity times unit price; two rows of one record at 10 × 5.00 and 4 ×
  		    			// 2.50 give a supplyAmount of 60.00.
  		    			BigDecimal augend = sum.multiply(multiplicand);
  		    			supplyAmount = supplyAmount.add(augend);
  	    				checkMap.put("supplyAmount",supplyAmount);
  		    			map.put(scoid, checkMap);
  		    		}
  		    	}
    	    	BigDecimal alreadyAmount = BigDecimal.ZERO;
    	    	// New lines are indexed after the existing ones, so with 2 existing lines they get
    	    	// 2, 3 and so on.
    	    	int id =coll.size();
    	    	BigDecimal sumAlreadyAmount = BigDecimal.ZERO;
        		String coid= vo.getCompany()==null?"":vo.getCompany().getOid();
        		String poid = vo.getProject()==null?"":vo.getProject().getOid();
    	    	String partAoid = vo.getPartA()==null?"":vo.getPartA().getOid();
    	    	String partBoid = vo.getPartB()==null?"":vo.getPartB().getOid();
    	    	String contractoid = vo.getContract()==null?"":vo.getContract().getOid();
    	    	String voucherOid = vo.getOid();
				SimpleDateFormat date=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				// The creation time is formatted to the second and passed, with the voucher's
				// company, project, parties, contract and oid, to
				// BillVoucherManagerCon.getListSql.
				String time = date.format(vo.getCreateTime());
    	    	String sql = BillVoucherManagerCon.getListSql(coid, poid, partAoid, partBoid, contractoid, voucherOid, time);
    	    	List l = getBfpDao().findBySQL(sql);
    			if(CollectionUtils.isNotEmpty(l)){
    				// The first column of the first row is parsed through its string form, and a
    				// null row gives zero.
    				sumAlreadyAmount = l.get(0) == null ? BigDecimal.ZERO : new BigDecimal(((List) l.get(0)).get(0)+"");
    			}
    			vo.setSumAlreadyAmount(sumAlreadyAmount);
    			BigDecimal unAmount = BigDecimal.ZERO;
    			// unAmount is the voucher amount minus the amount already posted, floored at zero:
    			// amount 1000 with 300 already posted gives 700, and with 1200 posted it gives 0.
    			if(vo.getAmount() != null && vo.getAmount().compareTo(sumAlreadyAmount) > 0){
    				unAmount = vo.getAmount().subtract(sumAlreadyAmount);
    			}
    			vo.setUnAmount(unAmount);
    			// alreadyAmount is never changed above, so zero is always stored here.
    			vo.setAlreadyAmount(alreadyAmount);
  		    	Iterator it1 = map.values().iterator();
  		    	//每张验收单生成一条挂账明细
  		    	while(it1.hasNext()){
  		    		Map m = (Map) it1.next();
  		    		if(m != null){
  		    			SupplyCheckLineVO line = new SupplyCheckLineVO();
  		    			line.setSupplyApplication(m.get("SupplyApplication") == null ? null : (SupplyApplicationVO)m.get("SupplyApplication"));
  		    			line.setSupplyName(m.get("SupplyName") == null ?"":m.get("SupplyName").toString());
  		    			line.setConstructionName(m.get("constructionName") == null ? null : (ProviderDirectoryVO)m.get("constructionName"));
  		    			line.setSupplyDepositBill(m.get("supplyDepositBill") == null ? null : (SupplyDepositBillVO)m.get("supplyDepositBill"));
  		    			line.setContractPartA(m.get("contractPartA") == null ? null : (ProviderDirectoryVO)m.get("contractPartA"));
  		    			line.setSupplyMaterialsCheck(m.get("supplyMaterialsCheck") == null ? null : (SupplyMaterialsCheckVO)m.get("supplyMaterialsCheck"));
  		    			line.setSupplyAmount(m.get("supplyAmount") == null ? BigDecimal.ZERO : (BigDecimal)m.get("supplyAmount"));
  		    			BigDecimal thisAlreadyAmount = BigDecimal.ZERO;
  		    			String supplyMaterialsCheckId = line.getSupplyMaterialsCheck()==null?"":line.getSupplyMaterialsCheck().getOid();
  		    			//查询该验收单已挂账的累计金额
  		    			String sql1 = BillVoucherManagerCon.getListSqlNew(coid, poid, supplyMaterialsCheckId);
  		    			//按是否电子合同增加过滤条件
  		    			if(vo.isCheckContract()){
  		    				//电子合同
  		    				sql1 += " and bill.FCONTRACT ='"+contractoid+"' ";
  		    			}else if(vo.isUnCheckContract()){
  		    				//非电子合同
  		    				sql1 += " and bill.FCONTRACT is null ";
  		    			}
  		    			// Before this query the SQL is narrowed to the voucher's contract when the
  		    			// contract box is ticked, to vouchers without a contract when the
  		    			// no-contract box is ticked, and left as is when neither is ticked.
  		    			List l1 = getBfpDao().findBySQL(sql1);
  						if(CollectionUtils.isNotEmpty(l1)){
  		  					thisAlreadyAmount = l1.get(0) == null ? BigDecimal.ZERO : new BigDecimal(((List) l1.get(0)).get(0)+"");
  		  					// sumAmount is set only when the query returns rows; otherwise the
  		  					// line keeps whatever value its constructor gives.
  		  					line.setSumAmount(thisAlreadyAmount);
  		  				}
  						// The suggested posting is the remainder: a supplyAmount of 60 with 20
  						// already posted gives 40.
  						line.setAmount(line.getSupplyAmount().subtract(line.getSumAmount()));
  		    			if((Boolean)m.get("supplyBillType")){
  		    				line.setSupplyBillType((short) 1);
  		    			}else{
  		    				line.setSupplyBillType((short) 2);
  		    			}
  	    				// Each new line gets a fresh oid from the generator, using the service
  	    				// context connection for the current login, and is marked with operation
  	    				// status 1.
  	    				line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
  	    				line.setOprStatus((short) 1);
  	    				line.setIndex(id);
  	    				coll.add(line);
  	    				id++;
  	    			}
  		    	}
  		    	vo.setSupplyCheckLine(coll);
  	    	}
        }
		return vo;
	}

	/**
	 * Splits on commas, trims, strips one pair of surrounding quotes, skips empty items, doubles
	 * inner quotes and rewraps each item in quotes; " 'a', b ,," gives 'a','b', and x'y gives
	 * 'x''y'.
	 */
	private static String toQuotedInValues(String oids) {
		StringBuilder sb = new StringBuilder();
		for (String item : oids.split(",")) {
			String s = item.trim();
			if (s.length() >= 2 && s.startsWith("'") && s.endsWith("'")) {
				s = s.substring(1, s.length() - 1);
			}
			if (s.length() == 0) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("'").append(s.replace("'", "''")).append("'");
		}
		return sb.toString();
	}
	/**
	 * 取物料在到货单明细中的开票单价，查不到时为0
	 * @param sd 到货单
	 * @param supply 物料
	 * @return 单价
	 * @throws BfpException
	 */
	public BigDecimal getSupplyDPrice(SupplyDepositBillVO sd,SupplyVO supply) throws BfpException {
		// Zero is returned when either argument is null, when no delivery line matches, or when
		// the first row or its billPrice is null.
		BigDecimal multiplicand = BigDecimal.ZERO;
		if(sd != null && supply != null){
			String sdoid = sd.getOid();
			String supplyoid = supply.getOid();
			String sql = " select SupplyDepositBillLineVO.billPrice ,SupplyDepositBillLineVO.price"
					+" from SupplyDepositBillLineVO SupplyDepositBillLineVO where"
					+ " SupplyDepositBillLineVO.parent.oid ='"+sdoid+"' "
					+" and SupplyDepositBillLineVO.supply.oid = '"+supplyoid+"' ";
			List list = getBfpDao().findByHQL(sql);
			if(org.evlaren.common.util.CollectionUtils.isNotEmpty(list)){
				// Only the first row's first column, billPrice, becomes the result.
				multiplicand=list.get(0)==null?BigDecimal.ZERO:(((Object [])list.get(0))[0]==null?BigDecimal.ZERO:(BigDecimal) (((Object [])list.get(0))[0]));
			}
		}
		return multiplicand;
	}
}
