/*
 * Handles contract progress settlement vouchers: finding a contract's alterations and settlements,
 * adding up settled amounts by subject and product, and running the voucher save, validate and
 * cancel lifecycle inherited from VoucherWithAttachmentDomain. Queries are built each call from
 * the passed contract's oid, either through the query-scheme bean or as HQL/SQL through
 * getBfpDao(). During saving, vouchers flagged "_fromDataTransfer" in addInfo have department,
 * staff, user and subject names looked up as records, and their subject-line amounts are
 * reconciled. Validating and unvalidating a settlement rewrite estimatePaymentAmount on the linked
 * payment item.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import com.fennorex.ris.util.HDateTime;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractalteration.domain.IContractAlterationVDomain;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractPaymentItemsVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettleProductLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettlementVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSubjectLineVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * Declares no instance fields of its own, so every method works only from its arguments, the DAO
 * and the beans inherited from the base domain.
 */
public class ContractProgressSettlementDomain extends VoucherWithAttachmentDomain implements IContractProgressSettlementDomain{

	/**
	 * The value of each of these string constants is exactly the name of a public method in this
	 * class.
	 */
	public static final String FINDALLALTERATIONS = "findAllAlterations";

	public static final String FINDALLPROSETTLES = "findAllContractProSettles";

	public static final String GETPROGRESSSETTLEMENTLIST = "getProgressSettlementList";
    public static final String GETCONTRACTPROGRESSSETTLEMENTDATABYCONTRACT = "getContractProgressSettlementDataByContract";
    public static final String FINDCONTRACTALTERATIONVBYOIDS = "findContractAlterationVByOids";
	//Alterations
	public List<ContractAlterationVVO> findAllAlterations(ContractVO contract) throws BfpException {


        // The where fragment starts with " and" so it can be appended to the query scheme's own
        // conditions. It keeps this contract's alterations that either do not need settlement
        // (needSettlement=0) or need it and already have a settlementDate.
        String customWhere = new StringBuilder(" and ContractAlterationVVO.contract.oid='").append(contract.getOid()).append("' ").
        append("and ((ContractAlterationVVO.settlementDate is not null and ContractAlterationVVO.needSettlement=1)").
				append(" or ContractAlterationVVO.needSettlement=0)").toString();
        // The query-scheme bean is fetched from the singleton bean factory on every call rather
        // than kept in a field.
        MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
		// Results and their order come from the named scheme, run under the current login number
		// with a fixed scheme id.
		return mQuerySchemeDomain.findByQueryScheme(getLoginNo(), "ContractAlterationVQuery", "640804062309312501", customWhere);
	}

	/**
	 * The settlementVO argument plays no part in the query; only the contract oid and the status-7
	 * exclusion filter the rows.
	 */
	public List<ContractProgressSettlementVO> findAllContractProSettles(ContractProgressSettlementVO settlementVO, ContractVO contract) throws BfpException {

		String customWhere = new StringBuilder(" and ContractProgressSettlementVO.contract.oid='").append(contract.getOid()).
		append("' and ContractProgressSettlementVO.status <>7 ").toString();
		MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
		return mQuerySchemeDomain.findByQueryScheme(getLoginNo(), "ContractProgressSettlementQuery", "D91402280936616501", customWhere);
	}

	/**
	 * Same scheme and scheme id as findAllContractProSettles, but only rows with status 2 or 3 are
	 * kept.
	 */
	public List<ContractProgressSettlementVO> getProgressSettlementList(ContractVO contract) throws BfpException {

		String customWhere = new StringBuilder(" and ContractProgressSettlementVO.contract.oid='").append(contract.getOid()).
		append("' and ContractProgressSettlementVO.status in (2,3)").toString();
		MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
		return mQuerySchemeDomain.findByQueryScheme(getLoginNo(), "ContractProgressSettlementQuery", "D91402280936616501", customWhere);
	}

	/**
	 * Returns a map with up to four keys: "voMap" and "pressMap" map the contract oid to total
	 * settlementMoney and pressContractMoney; "subjectLineMap" maps a subject value to [alteration
	 * total, number total]; "productASLineMap" maps subject value plus product value to [money
	 * total, number total]. A key is absent when its query returns nothing, and all totals come
	 * from settlements with status 2 or 3.
	 */
	public Map getContractProgressSettlementDataByContract(ContractVO contract) throws BfpException {
	    Map map = new HashMap();

	    //progress settlement map
	    String hql1 = null;
	    // An aggregate with no GROUP BY returns one row, so voMap and pressMap are normally added
	    // even when no settlement matches, and then their values are null.
	    hql1 = new StringBuilder("select sum(settlementMoney),sum(pressContractMoney) from ContractProgressSettlementVO where contract.oid='").append(contract.getOid()).
    		append("' and status in (2,3)").toString();
	    List list1 = getBfpDao().findByHQL(hql1, new Object[0]);
	    if(list1 != null && !list1.isEmpty()){
	        Object[] obj = (Object[])list1.get(0);
	        Map voMap = new HashMap();
	        voMap.put(contract.getOid(), obj[0]);
	        map.put("voMap", voMap);

	        Map pressMap = new HashMap();
	        pressMap.put(contract.getOid(), obj[1]);
	        map.put("pressMap", pressMap);
	    }

	    String hql2 = "";
	    // A contract with a project groups by project subject and one without groups by company
	    // subject. The same choice is made again below for the product query, so both maps are
	    // keyed by the same kind of subject.
	    if(contract.getProject() != null){
	        hql2 = new StringBuilder(hql2)
	                .append("select t.fprojectSubject, sum(t.falterationAmount), sum(t.fnumber) from (select subjectLine.fprojectSubject, subjectLine.falterationAmount, subjectLine.fnumber from tContractProgressSubjectLine subjectLine left join tContractProgressSettlement ")
	                .append("parent on subjectLine.fparent=parent.foid where parent.fcontract='").append(contract.getOid()).append("'  and parent.fstatus in (2,3)")
	                .append(") t ").append("group by t.fprojectSubject").toString();
	    }else{
            hql2 = new StringBuilder(hql2)
                    .append("select t.fcompanySubject, sum(t.falterationAmount), sum(t.fnumber) from (select subjectLine.fcompanySubject, subjectLine.falterationAmount, subjectLine.fnumber from tContractProgressSubjectLine subjectLine left join tContractProgressSettlement ")
                    .append("parent on subjectLine.fparent=parent.foid where parent.fcontract='").append(contract.getOid()).append("' and parent.fstatus in (2,3)")
                    .append(") t ").append("group by t.fcompanySubject").toString();
	    }
	    // findBySQL returns each row as a list: [subject, sum of falterationAmount, sum of
	    // fnumber].
	    List<List> list2 = getBfpDao().findBySQL(hql2);
	    if(list2 != null && !list2.isEmpty()){
	        Map subjectLineMap = new HashMap();
	        for(List queryList2 : list2){
                if(queryList2 != null && !queryList2.isEmpty()){
                    // The sums are cast straight to BigDecimal, so the driver must return decimal
                    // types for them. Array order is [alteration amount, number].
                    subjectLineMap.put(queryList2.get(0), new BigDecimal[]{(BigDecimal)queryList2.get(1), (BigDecimal)queryList2.get(2)});
                }
            }
            // An empty result leaves "subjectLineMap" out of the result rather than adding an
            // empty map.
            if(subjectLineMap.size() > 0){
                map.put("subjectLineMap", subjectLineMap);
            }
	    }

	    String str = null;
	    if(contract.getProject() != null){
	        str = "fprojectSubject";
	    }else{
	        str = "fcompanySubject";
	    }

	    // Joins product-assign line to progress subject line to settlement, so product totals only
	    // count lines whose settlement belongs to this contract and has status 2 or 3.
	    String hql3 = new StringBuilder("select t.").append(str).append(", t.fproduct, sum(t.fmoney) ,sum(t.fnumber) from ").append("(select subjectLine.").append(str)
        .append(", paLine.fproduct, paLine.fmoney, paLine.fnumber from tContractProcessProductAssignLine paLine ").append("left join tContractProgressSubjectLine subjectLine on paLine.fparent=subjectLine.foid ")
        .append("left join tContractProgressSettlement vo on subjectLine.fparent=vo.foid ").append("where vo.fcontract='").append(contract.getOid()).append("' and vo.fstatus in (2,3)")
        .append(") t ").append("group by t.").append(str).append(", t.fproduct").toString();
	    List<List> list3 = getBfpDao().findBySQL(hql3);
	    if(list3 != null && !list3.isEmpty()){
	        Map productASLineMap = new HashMap();
	        for(List queryList3 : list3){
                if(queryList3 != null && !queryList3.isEmpty()){
                    // The key joins subject and product with no separator; for example subject
                    // "S1" and product "P9" give "S1P9", and callers must build keys the same way.
                    // toString is called on the subject column, so it must not be null here.
                    productASLineMap.put(new StringBuilder(queryList3.get(0).toString()).append(queryList3.get(1)).toString(), new BigDecimal[]{(BigDecimal)queryList3.get(2), (BigDecimal)queryList3.get(3)});
                }
            }
            if(productASLineMap.size() > 0){
                map.put("productASLineMap", productASLineMap);
            }
            // Both exits return the same map, so callers get the collected keys whether or not
            // product rows were found.
            return map;
	    }
	    return map;
	}

	/**
	 * Returns true when another settlement with status 2 or 3 already points at the same payment
	 * line. getPayMoneyLine() must be non-null, since its oid is read unconditionally.
	 */
	public boolean checkOncePaymentPeriod(ContractProgressSettlementVO vo) throws BfpException {
		boolean isExit = false;
		//计价结算处的审核过后，并且是付款计划里面的本笔数据，计价结算要控制只能做一次；所以这里自己不能算进去
		String hql = new StringBuilder("select count(oid) from ContractProgressSettlementVO where payMoneyLine.oid='").append(vo.getPayMoneyLine().getOid()).append("'").
		append(" and (status=3 or status=2)").toString();
		// A voucher not yet saved has a null oid, so nothing is excluded and every matching
		// settlement is counted.
		if(vo.getOid() != null){
			hql = new StringBuilder(hql).append(" and oid!='").append(vo.getOid()).append("'").toString();
		}
		List list = getBfpDao().findByHQL(hql, new Object[0]);
		if(list != null && !list.isEmpty()){
			// The count is read through Number so either a Long or an Integer result works; any
			// value above zero means a duplicate.
			int n = ((Number)list.get(0)).intValue();
			if(n > 0) isExit = true;
		}
		return isExit;
	}

	/**
	 * Returns detached settlement objects built from projected columns: only oid, voucher ID,
	 * voucher date and the passed contract are set, plus product lines, for settlements with
	 * status 3. An empty result gives a new empty list, not null.
	 */
	public List findProgressSettlementByContract(ContractVO contract) throws BfpException {
		String hql= new StringBuilder("select ContractProgressSettlementVO.oid,ContractProgressSettlementVO.voucherID,ContractProgressSettlementVO.voucherDate from ContractProgressSettlementVO ContractProgressSettlementVO "
		+"where ContractProgressSettlementVO.contract.oid = '").append(contract.getOid()).append("' and ContractProgressSettlementVO.status = 3").toString();
		List rs=getBfpDao().findByHQL(hql, new Object[0]);
		if(rs == null || rs.isEmpty()){
			return new ArrayList();
		}
		List<ContractProgressSettlementVO> settles = new ArrayList<ContractProgressSettlementVO>();
		// Runs one extra product-line query per settlement, so the number of queries grows with
		// the contract's settled vouchers.
		for(int j=0;j<rs.size();j++){
			ContractProgressSettlementVO settle = new ContractProgressSettlementVO();
			Object[] o = (Object[]) rs.get(j);
			settle.setOid((String)o[0]);
			settle.setVoucherID((String)o[1]);
			settle.setVoucherDate((Date)o[2]);
			settle.setContract(contract);
			String hql2 = new StringBuilder("select ContractProgressSettleProductLineVO.oid,ContractProgressSettleProductLineVO.product.oid,s.name,s.code,ContractProgressSettleProductLineVO.specification,ContractProgressSettleProductLineVO.unit.oid,u.name,u.code,u.scale,"
			+"ContractProgressSettleProductLineVO.unitPrice,ContractProgressSettleProductLineVO.count,ContractProgressSettleProductLineVO.totalPrice "
			+"from ContractProgressSettleProductLineVO ContractProgressSettleProductLineVO "
			+"left join ContractProgressSettleProductLineVO.product s "
			+"left join ContractProgressSettleProductLineVO.unit u "
			+"where ContractProgressSettleProductLineVO.parent = '").append(settle.getOid()).append("'").toString();

			List<Object[]> rs2  = getBfpDao().findByHQL(hql2, new Object[0]);
			// A settlement with no product lines is still returned, with its product-line
			// collection left unset rather than empty.
			if(rs2 == null || rs2.isEmpty()){
				settles.add(settle);
				continue;
			} else{
				List products = new ArrayList();
				for(int i=0;i<rs2.size();i++){
					ContractProgressSettleProductLineVO productLine = new ContractProgressSettleProductLineVO();
					productLine.setContract(true);
					SupplyVO supply = new SupplyVO();
					supply.setOid((String)rs2.get(i)[1]);
					supply.setName((String)rs2.get(i)[2]);
					supply.setCode((String)rs2.get(i)[3]);
					productLine.setProduct(supply);
					productLine.setSpecification((String)rs2.get(i)[4]);
					MeasureUnitVO unit = new MeasureUnitVO();
					unit.setOid((String)rs2.get(i)[5]);
					unit.setName((String)rs2.get(i)[6]);
					unit.setCode((String)rs2.get(i)[7]);
					// Unit scale must come back as an Integer, or this cast fails.
					unit.setScale((Integer)rs2.get(i)[8]);
					productLine.setUnit(unit);
					productLine.setUnitPrice((BigDecimal)rs2.get(i)[9]);
					productLine.setCount((BigDecimal)rs2.get(i)[10]);

					productLine.setTotalPrice((BigDecimal)rs2.get(i)[11]);
					productLine.setParent(settle);
					products.add(productLine);
				}
				settle.setContractProgressSettleProductLine(products);
			}
				settles.add(settle);
		}

		return settles;

	}

	/**
	 * 根据当前结算单据生成变更单据
	 * @param _voucherVO
	 * @return
	 * @throws BfpException
	 */
	private ContractAlterationVVO _generateContractAlteration(
			ContractProgressSettlementVO _voucherVO) throws BfpException {
		// Copies the settlement's header into a new alteration voucher. The settlement man becomes
		// the apply man, the voucher date fills both voucherDate and applyDate, and
		// alterationMoney becomes originalAmount.
		ContractAlterationVVO _vo = new ContractAlterationVVO();

		_vo.setVoucherDate(_voucherVO.getVoucherDate());
		_vo.setHandler(_voucherVO.getHandler());
		_vo.setApplyMan(_voucherVO.getSettlementman());
		_vo.setApplyDate(_voucherVO.getVoucherDate());
		_vo.setCompany(_voucherVO.getCompany());
		_vo.setProject(_voucherVO.getProject());
		_vo.setContract(_voucherVO.getContract());
		_vo.setType(_voucherVO.getAlterationType());
		_vo.setOriginalAmount(_voucherVO.getAlterationMoney());
		_vo.setDutyDepartment(_voucherVO.getSettlementDept());
		_vo.setGestor(_voucherVO.getGestor());
		_vo.setHandlingDate(_voucherVO.getHandlDate());
		_vo.setPresenter("合同进度结算");
		_vo.setDuty("合同进度结算");
		_vo.setReasons("合同进度结算变更");
		// These property and status codes are fixed and do not depend on the settlement's own
		// status.
		_vo.setAlterationProperty((short) 5);
		_vo.setOprStatus((short) 1);
		_vo.setStatus((short) 2);
		_vo.setSrcMClassOid("D91402280934396501");// 合同进度结算的oid
		_vo.setSrcVoucherOid(_voucherVO.getOid());

		// 获取合同变更的元数据类
		MClass clazz = getMClass("ContractAlterationV");
		// The metadata class is attached first; then the system properties and voucher number are
		// set, and only after that are the subject lines built with this voucher as their parent.
		_vo.setMClass(clazz);

		// 设置一些系统和预定义信息
		setSystemProperty(_vo);
		// 设置单据编号
		setVoucherProperty(_vo);

		// Can set null when the settlement has no subject lines, because the helper returns null
		// in that case.
		_vo.setContractAlterationVSubjectLine(_generateContractAlterationSubjectLine(_voucherVO,_vo));

		return _vo;
	}

	/**
	 * Turns each settlement subject line into an alteration subject line carrying the company
	 * subject, project subject and alteration amount. It returns null, not an empty set, when
	 * there are no lines, and whether equal lines merge in the HashSet depends on the line VO's
	 * equals.
	 */
	private Collection _generateContractAlterationSubjectLine(ContractProgressSettlementVO voucherVO, ContractAlterationVVO _vo) {
		Set<ContractAlterationVSubjectLineVO> subjectLines = new HashSet<ContractAlterationVSubjectLineVO>();

		Collection<ContractProgressSubjectLineVO> settlementSubjectLines = voucherVO.getContractProgressSubjectLine();
		if(settlementSubjectLines == null || settlementSubjectLines.isEmpty()){
		    return null;
		}
		for(ContractProgressSubjectLineVO settlementSubject : settlementSubjectLines){
		    ContractAlterationVSubjectLineVO alterationSubject = new ContractAlterationVSubjectLineVO();
		    alterationSubject.setCompanySubject(settlementSubject.getCompanySubject());
		    alterationSubject.setProjectSubject(settlementSubject.getProjectSubject());
		    alterationSubject.setAlterationAmount(settlementSubject.getAlterationAmount());
		    // Every generated line gets operation status 1 and the new alteration as its parent.
		    alterationSubject.setOprStatus((short) 1);
		    alterationSubject.setParent(_vo);

		    subjectLines.add(alterationSubject);
		}
		return subjectLines;
	}


	/**
	 * 通过合同进度结算取得所生成的付款计划
	 */
	public ContractPaymentPlanVVO getPaymentPlanByProgressSettlement(
			ContractProgressSettlementVO settlement, String customWhere) throws BfpException {
        // customWhere is appended as is, so it must be empty or start with " and"; a null string
        // would be appended as the text "null". Only the first matching plan is returned, or null
        // if none matches.
        String hql = new StringBuilder("from ContractPaymentPlanVVO ContractPaymentPlanVVO where ContractPaymentPlanVVO.progressSettlement.oid = '")
                .append(settlement.getOid()).append("'").append(customWhere).toString();

        List<ContractPaymentPlanVVO> rs = getBfpDao().findByHQL(hql, new Object[0]);
        if(rs != null && !rs.isEmpty()){
            return rs.get(0);
        }
        return null;
	}

	/**
	 * Maps the check-detail supply column to the checked quantity minus the contract's
	 * progressCount from the view. It returns null when the settlement has no contract and an
	 * empty map when no rows match.
	 */
	public Map getProgressSettlementProductDefaultAmount(
			ContractProgressSettlementVO settlement) throws BfpException {
		if(settlement.getContract() == null){
			return null;
		}
		Map map = new HashMap();
		// Only checks dated on or before the settlement's voucher date are counted. For example,
		// check amounts adding up to 120 with a progressCount of 45 give 75.
		String settlementDate = HDateTime.format(settlement.getVoucherDate(), "yyyy-MM-dd");
		String sql = new StringBuilder("SELECT parent.fcompactID,fsupplyName,SUM(fcheckAmount)-v.progressCount AS fcount "
		+"FROM dbo.tStuffDeviceCheckDetail "
		+"LEFT JOIN tStuffDeviceCheck parent ON tStuffDeviceCheckDetail.fParent = parent.fOid "
		+"LEFT JOIN View_ContractProductLineInfo v ON v.productOid = fsupplyName "
		+"AND v.contractOid = parent.fcompactID "
		+"WHERE parent.fcompactID='").append(settlement.getContract().getOid()).
		append("' AND parent.fvoucherDate<='").append(settlementDate).append("' ").
		append("GROUP BY parent.fcompactID,fsupplyName,v.progressCount").toString();
		List<List<Object>> rs = getBfpDao().findBySQL(sql);
		if(rs == null || rs.isEmpty()){
			return map;
		}
		for(int i=0;i<rs.size();i++){
			// Column 0, the contract id, is skipped. Because progressCount is part of the GROUP
			// BY, one supply can appear in several rows, and then the last row wins.
			map.put((String)rs.get(i).get(1), (BigDecimal)rs.get(i).get(2));
		}
		return map;
	}

	/**
	 * Finds the alteration domain through the metadata class code of a fresh alteration VO.
	 */
	private IContractAlterationVDomain getContractAlterationVDomain()
			throws BfpException {
		return (IContractAlterationVDomain) getDomain(new ContractAlterationVVO()
				.getMClassCode());
	}

    @Override
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
        // Settlement man and settlement department are required before any other check runs.
        ContractProgressSettlementVO vo = (ContractProgressSettlementVO)voucherVO;
        if(vo.getSettlementman() == null){
            throw new BfpException("结算人不允许为空，请核实！");
        }
        if(vo.getSettlementDept() == null){
            throw new BfpException("结算部门不允许为空，请核实！");
        }

        //从数据导入时，要根据名称相关信息
        if("true".equals(vo.getAddInfo("_fromDataTransfer")+"")){
	        //检查导入数据
	        importDataCheck(vo);
        }

    	// These lines feed the cumulative-amount check below; it is skipped when there are none.
    	Collection lines=vo.getSubjectLines();

    	//问题描述： 计发单据录入时，如果所填报累计金额大于该科目对应的合同金额＋变更金额，审核失败（不能保存）。
		if (!"true".equals("" + vo.getAddInfo("costAccount"))
				&& CollectionUtils.isNotEmpty(lines)) {
			// For each project subject of the contract, this reads the total famount from
			// V_COSTHAVE and the total falterationAmount of the contract's other settlements with
			// status 2 or 3. For a new voucher the oid is null, so the exclusion compares against
			// the literal 'null' and leaves out no real row.
			String sql2 = new StringBuilder(
					"SELECT amount,subject,subjectName, (SELECT sum(falterationAmount) apply ")
					.append(" from TCONTRACTPROGRESSSUBJECTLINE mx,TCONTRACTPROGRESSSETTLEMENT s ")
					.append("  where mx.fparent=s.foid and s.fstatus in(2,3) and s.fcontract=v2.fcontract and mx.FPROJECTSUBJECT=v2.subject and s.foid<>'")
					.append(vo.getOid()).append("'").append(" ) as apply")
					.append(" FROM")
					.append(" (")
					.append(" select sum(famount) amount,FPROJECTSUBJECT subject ,fsubjectName subjectName,fcontract ")
					.append(" from V_COSTHAVE v")
					.append(" where v.fcontract='").append(vo.getContract().getOid()).append("' group by fcontract,FPROJECTSUBJECT,fsubjectName ")
					.append(" )  v2 ")
					.toString();

			// The page size of Integer.MAX_VALUE with page 1 fetches every row; each row is a map
			// keyed by column alias.
			List list2 = getBfpDao().findBySQLPage(sql2, "subject",
					Integer.MAX_VALUE, 1);
			String errinfo = "";
			if (!CollectionUtils.isEmpty(list2)) {
				for (Iterator it = list2.iterator(); it.hasNext();) {
					Map m = (Map) it.next();
					BigDecimal apply = (BigDecimal) m.get("apply");
					String subject = (String) m.get("subject");
					if (!CollectionUtils.isEmpty(lines)) {
						for (Iterator its = lines.iterator(); its.hasNext();) {
							ContractProgressSubjectLineVO line = (ContractProgressSubjectLineVO) its
									.next();

							// Lines with operation status 3 are left out. Each remaining line
							// whose project subject matches adds its alteration amount to that
							// subject's "apply". The "check" flag is set only if some matching
							// line has a non-zero amount.
							if (line.getOprStatus()!=3&&line.getProjectSubject()!=null&&line.getProjectSubject().getOid()
									.equals(subject)) {
								apply = NumberUtils.add(apply, line.getAlterationAmount());
								m.put("apply", apply);
								if (line.getAlterationAmount() != null
										&& line.getAlterationAmount().compareTo(BigDecimal.ZERO) != 0) {
									m.put("check", true);
								}
							}
						}
					}
				}

				for (Iterator it = list2.iterator(); it.hasNext();) {
					Map m = (Map) it.next();
					BigDecimal amount = (BigDecimal) m.get("amount");
					String subject = (String) m.get("subject");
					BigDecimal apply = (BigDecimal) m.get("apply");
					if (m.containsKey("check")
							&& NumberUtils.getBD(m.get("amount")).compareTo(
									NumberUtils.getBD(m.get("apply"))) < 0) {
						// All failing subjects are collected into one message and thrown together,
						// so the user sees every overrun at once.
						if (StringUtils.isNotEmpty(errinfo)) {
							errinfo += "科目【" + (String) m.get("subjectName")
									+ "】累计申请金额【" + apply + "】超出了该科目的合同+变更金额【"
									+ amount + "】);";
						} else {
							errinfo = "科目【" + (String) m.get("subjectName")
									+ "】累计申请金额【" + apply + "】超出了该科目的合同+变更金额【"
									+ amount + "】;";
						}
					}
				}
				if (!StringUtils.isEmpty(errinfo)) {
					throw new BfpException(errinfo + "请核实！");
				}
			}
		}
        // The base beforeSave runs only after all of these checks have passed.
        super.beforeSave(voucherVO);
    }

    @Override
    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
        ContractProgressSettlementVO vo = (ContractProgressSettlementVO)valueObject;
        //勾稽字段
        vo.setAddInfo("voucherId", vo.getVoucherID());

        //从数据导入时，要根据名称相关信息
        if("true".equals(vo.getAddInfo("_fromDataTransfer")+"")){

        	// Builds a comma string of structure ids from the company's struId.
        	// commaStrToSqlInValue turns it into an IN list for the department and staff name
        	// checks below.
        	String coms=StringUtils.stridsByPar(vo.getCompany().getStruId(), true);

        	String departName=(String)vo.getAddInfo("userData.settlementDept");
        	if(!StringUtils.isEmpty(departName)){

	            String hql="from DepartmentVO vo where vo.name=?"+
	            		" and vo.company.struId in "+StringUtils.commaStrToSqlInValue(coms);
	            // The department name must match exactly one department across those companies; no
	            // match and more than one match are both errors.
	            List<DepartmentVO> us=  getBfpDao().findByHQL(hql, new Object[]{departName});

	            if(!CollectionUtils.isEmpty(us)&&us.size()>1){
	            	throw new BfpException("集团和子公司存在相同名称的部门("+departName+")，请核实！");
	            }

	            if(CollectionUtils.isEmpty(us)){
	            	throw new BfpException(vo.getCompany().getName()+"公司下不存在部门"+departName);
	            }
	            vo.setSettlementDept(us.get(0));
        	}

        	String gestor=(String)vo.getAddInfo("userData.settlementman");
        	if(!StringUtils.isEmpty(gestor)){

	            // Staff are searched in the voucher's company and in '_DefaultCompanyOId'. The
	            // first match is used, and a repeated name is not rejected here.
	            String hql="from StaffVO vo where vo.company.oid in (?,'_DefaultCompanyOId') and vo.name=?";
	            List<StaffVO> us=  getBfpDao().findByHQL(hql, new Object[]{vo.getCompany().getOid(), gestor});

	            if(CollectionUtils.isEmpty(us)){
	            	throw new BfpException(vo.getCompany().getName()+"公司下不存在结算人"+gestor);
	            }
	            vo.setSettlementman(us.get(0));
        	}

        	String gestor1=(String)vo.getAddInfo("userData.gestor");
        	if(!StringUtils.isEmpty(gestor1)){

	            // Same lookup as for the settlement man, applied to the handler (gestor) name.
	            String hql="from StaffVO vo where vo.company.oid in (?,'_DefaultCompanyOId') and vo.name=?";
	            List<StaffVO> us=  getBfpDao().findByHQL(hql, new Object[]{vo.getCompany().getOid(), gestor1});

	            if(CollectionUtils.isEmpty(us)){
	            	throw new BfpException(vo.getCompany().getName()+"公司下不存在经办人"+gestor1);
	            }
	            vo.setGestor(us.get(0));
        	}


        	// The creator becomes the first user linked to the settlement man's staff record, and
        	// the gestor falls back to the settlement man when none was resolved.
        	if(vo.getSettlementman()!=null){
        		 String sql="from UserVO vo where vo.staff.oid='"+vo.getSettlementman().getOid()+"'";
                 List<UserVO> us=  getBfpDao().findByHQL(sql);
                 if(!CollectionUtils.isEmpty(us)){
                	 vo.setCreator(us.get(0));
                 }
                 if(vo.getGestor()==null) vo.setGestor(vo.getSettlementman());

                 // Single quotes in the name are doubled before it is placed in the literal. More
                 // than one staff row with that name in the company structures is rejected.
                 sql="select tname name from TSysCoreStaff vo left join TORGUNIT org on  vo.Tcompanyoid=org.FOID where vo.tname='"+quoteLiteral(vo.getSettlementman().getName())+"' and org.FSTRUID in "+StringUtils.commaStrToSqlInValue(coms);
                 List list=getBfpDao().findBySQLMap(sql, null);
                 if(!CollectionUtils.isEmpty(list)&&list.size()>1){
                	 throw new BfpException("集团和子公司存在相同的责任人("+vo.getSettlementman().getName()+")，请核实！");
                 }

        	}
        }

        return super.save(vo);
    }

    /**
     * Doubles each single quote so the value can sit inside a SQL string literal; for example
     * O'Neil becomes O''Neil. A null input returns null.
     */
    private static String quoteLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }


    private void importDataCheck(ContractProgressSettlementVO vo) throws BfpException{
		 // The enditIncomeTax setting is cast and unboxed, so it must come back as a non-null
		 // Boolean.
		 boolean enditIncomeTax =(Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(), vo.getProject());

			String voucherid = (String)vo.getAddInfo("voucherId");
			if (!StringUtils.isEmpty(voucherid)) {
				vo.setVoucherID(voucherid);
			}

            // Without subject lines, none of the line checks, subject lookups or total comparisons
            // run, and the header tax fields are left as they are.
            if(vo.getContractProgressSubjectLine()!=null){
            	BigDecimal input=BigDecimal.ZERO;
            	BigDecimal noInput=BigDecimal.ZERO;
            	BigDecimal amount=BigDecimal.ZERO;
	            for(Iterator it=vo.getContractProgressSubjectLine().iterator();it.hasNext();){
	            	ContractProgressSubjectLineVO line=(ContractProgressSubjectLineVO)it.next();
	            	 // A tax-rate name that was given but did not resolve to a tax record stops
	            	 // the import.
	            	 if(StringUtils.isNotEmpty((String)line.getAddInfo("relation_taxs"))&&line.getTaxs()==null){
	                    	throw new BfpException("系统不存在此税率【"+line.getAddInfo("relation_taxs")+"】,请核实！");
	                 }
    				//根据项目和科目编码+名称
    			String projectOid=line.getCostproject()==null?"":line.getCostproject().getOid();
			    String subjectCode=(String)(line.getAddInfo("userData.subjectCode")==null?"":line.getAddInfo("userData.subjectCode"));
			    String subjectName=(String)(line.getAddInfo("userData.subjectName")==null?"":line.getAddInfo("userData.subjectName"));

				// The input tax and the no-tax amount are each rounded to 2 places and must add up
				// exactly to the line amount; compareTo ignores scale. For example 13.004 and
				// 100.00 round to 113.00, which matches an amount of 113.
				if (NumberUtils.add(NumberUtils.round(line.getInputTax(), 2),
								NumberUtils.round(line.getNoTaxAmount(), 2))
								.compareTo(line.getAmount()) != 0) {
					throw new BfpException("科目行归集金额(" + line.getAmount()
							+ ")不等于不含税金额+进项税额(" + line.getNoTaxAmount() + "+"
							+ line.getInputTax() + "),请核实！");
				}

				// A null tax or no-tax amount counts as zero in the running totals.
				input=input.add(line.getInputTax()==null?BigDecimal.ZERO:line.getInputTax());
				noInput=noInput.add(line.getNoTaxAmount()==null?BigDecimal.ZERO:line.getNoTaxAmount());
				amount=NumberUtils.add(amount,line.getAmount());

				if(line.getTaxs()!=null){
					line.setIncomeRates(line.getTaxs().getIncomeRates());
				}

			    // Lines with a cost project resolve a project subject under that project; other
			    // lines resolve a company subject under the voucher's company. In both cases the
			    // name and code must match a line whose parent has status 3, and the first match
			    // is used.
			    if(!StringUtils.isEmpty(projectOid)){
					String hql="select line from ProjectAccountLineVO line left join line.parent vo where vo.project.oid=? and line.name=?"+
					" and line.code=? and vo.status=3";
					List<ProjectAccountLineVO> lines=getBfpDao().findByHQL(hql, new Object[]{projectOid, subjectName, subjectCode});

					if(CollectionUtils.isEmpty(lines)){
						throw new BfpException(line.getCostproject().getName()+"下不存在项目科目("+subjectCode+":"+subjectName+"),请核实！");
					}
					ProjectAccountLineVO projectAccount = lines.get(0);
					line.setProjectSubject(projectAccount);
				}else{
					String hql="select line from CmpAndProAccountLineVO line left join line.parent vo where vo.company.oid=? and line.name=?"+
					" and line.code=? and vo.status=3";
					List<CmpAndProAccountLineVO> lines=getBfpDao().findByHQL(hql, new Object[]{vo.getCompany().getOid(), subjectName, subjectCode});
					if(CollectionUtils.isEmpty(lines)){
						throw new BfpException(vo.getCompany().getName()+"下不存在公司科目("+subjectCode+":"+subjectName+"),请核实！");
					}
					CmpAndProAccountLineVO setCompanySubject = lines.get(0);
					line.setCompanySubject(setCompanySubject);
				}

				// When the enditIncomeTax setting is on, every line must carry a tax rate.
				if(enditIncomeTax&&line.getTaxs()==null){
					throw new BfpException("进项税率不可为空,请核实！");
				}
	            }
	            // settlementMoney must be non-null and exactly equal to the sum of line amounts.
	            if(vo.getSettlementMoney().compareTo(amount)!=0){
	            	throw new BfpException("成本归集金额之和不等于结算复核金额,请核实");
	            }
	            // The header's input tax and no-tax amount are overwritten with the line totals.
	            vo.setInputTax(input);
	            vo.setNoTaxAmount(noInput);


            }


    }

    @Override
    public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
        // Adds no behaviour beyond the base submit.
        super.writeSubmit(valueObject);
    }


    @Override
    public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
        // Adds no behaviour beyond the base unsubmit.
        super.unWriteSubmit(valueObject);
    }

    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
    	ContractProgressSettlementVO vo=(ContractProgressSettlementVO)valueObject;
    	 // The contract's status is read with plain SQL and must be 3. If the contract row is
    	 // missing, the check is skipped.
    	 String sql = new StringBuilder("select fStatus status from TCONTRACT where foid = '").append(vo.getContract().getOid()).append("'").toString();
 	 		List list = getBfpDao().findBySQLMap(sql, null);
 	 		if(list != null && !list.isEmpty()){
 		         Integer status = (Integer)((Map)list.get(0)).get("status");
 		         if(status != 3){
 		        	 throw new BfpException("该单据对应的合同不为有效状态，请核实！");
 		         }
 	 		}
    	 // The valid time is stamped before the payment item is updated and before the base
    	 // validation runs.
    	 vo.setValidTime(new Timestamp(System.currentTimeMillis()));
        //更新付款计划
        if(vo.getPayMoneyLine()!=null){
        	// The new estimate is sumPressContractMoney (null counts as 0), plus this voucher's
        	// pressContractMoney only when the operation status is 1. For example 500 plus 200
        	// writes 700.
        	BigDecimal sum=vo.getSumPressContractMoney()==null?BigDecimal.ZERO:vo.getSumPressContractMoney();
        	if(valueObject.getOprStatus()==1){
        		sum=sum.add(vo.getPressContractMoney());
        	}
        	  // Only estimatePaymentAmount on the linked payment item is written, by primary key.
        	  getBfpDao().updatePropertiesByPrimaryKey(new ContractPaymentItemsVO().getMClassValueObjectCode(), new String[]{"estimatePaymentAmount"}, new Object[]{sum}, vo.getPayMoneyLine().getOid());
        }
        super.writeValidate(valueObject);

    }

    /**
     * 取消审核时的操作
     */
   @Override
   public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		// Amounts are taken from the stored copy of the voucher rather than from the object passed
		// in.
		ContractProgressSettlementVO vo=(ContractProgressSettlementVO)getBfpDao().findOriginalValueObject(valueObject);
		vo.setValidTime(null);
		if(vo.getPayMoneyLine()!=null){
	        BigDecimal sum=vo.getSumPressContractMoney()==null?BigDecimal.ZERO:vo.getSumPressContractMoney();
	        // Subtracts this voucher's press money and rounds half-up to 2 places, and never goes
	        // below zero. For example 700 minus 200 gives 500.00, while 150 against 200 gives 0.
	        if(sum.compareTo(vo.getPressContractMoney())>=0){
	        	sum=sum.subtract(vo.getPressContractMoney()).setScale(2, BigDecimal.ROUND_HALF_UP);
	        }else{
	        	sum=BigDecimal.ZERO;
	        }

	        ContractPaymentItemsVO cpi=vo.getPayMoneyLine();
	        //如果是未结算成功，那么恢复未结之前的额度
	        if(cpi.getComputationBasis()==1){//按比例付款
	        	if(cpi.getCountType()==1){
	        		sum=cpi.getEstimatePaymentAmount();
	        	}else{
		        	sum=vo.getContract().getOriginalEffectiveAmount().multiply(cpi.getPaymentRate()==null?BigDecimal.ZERO:cpi.getPaymentRate()).divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP);
	        	}
	        }
	        getBfpDao().updatePropertiesByPrimaryKey(new ContractPaymentItemsVO().getMClassValueObjectCode(), new String[]{"estimatePaymentAmount"}, new Object[]{sum}, cpi.getOid());
		}
        super.unWriteValidate(valueObject);
    }
   /**
    * Adds up settlementMoney over the contract's settlements with status 2 or 3, loading whole
    * VOs. Null amounts count as zero, and the result is zero when none match.
    */
   public BigDecimal getSumSettlementMoney(ContractVO contract) throws SysException {
	   BigDecimal totalSettleAmount = BigDecimal.ZERO;
	    
       String hql = new StringBuilder(" from ContractProgressSettlementVO vo where vo.contract.oid='").append(contract.getOid()).append("'").toString();
       hql+=" and vo.status in(2,3)";

       List<ContractProgressSettlementVO> list = getBfpDao().findByHQL(hql, new Object[0]);
       if(list != null && list.size() > 0){
           for(ContractProgressSettlementVO settle : list){
               if(settle != null){

                   BigDecimal settleAmount = settle.getSettlementMoney() == null ? BigDecimal.ZERO : settle.getSettlementMoney();
                   totalSettleAmount = totalSettleAmount.add(settleAmount);
               }
           }
           return totalSettleAmount;
       }
	    return totalSettleAmount;
   }
	/**
		 * 根据合同OID获取合同的应收金额
		 */
	  public BigDecimal getSumReceivableMoney(ContractVO contract) throws SysException {
			   // Adds up estimatePaymentAmount over every payment item whose parent is the
			   // contract, counting nulls as zero; the result is zero when there are none.
			   BigDecimal totalReceivableMoney = BigDecimal.ZERO;
			    
		       String hql = new StringBuilder(" from ContractPaymentItemsVO vo where vo.parent.oid='").append(contract.getOid()).append("'").toString();

		       List<ContractPaymentItemsVO> list = getBfpDao().findByHQL(hql, new Object[0]);
		       if(list != null && list.size() > 0){
		           for(ContractPaymentItemsVO settle : list){
		               if(settle != null){

		                   BigDecimal originalPaymentAmount = settle.getEstimatePaymentAmount() == null ? BigDecimal.ZERO : settle.getEstimatePaymentAmount();
		                   totalReceivableMoney = totalReceivableMoney.add(originalPaymentAmount);
		               }
		           }
		           return totalReceivableMoney;
		       }
			    return totalReceivableMoney;
	   }

	  /**
	   * 合同变更
	   */
	  public List findContractAlterationVByOids(ContractProgressSettlementVO vo, String oids) throws BfpException {
		List list = null;
		// Each comma-separated id is trimmed, loses one pair of surrounding quotes and has doubled
		// quotes undone, then is bound as a parameter. For example "'a1', 'b''2'" gives a1 and
		// b'2. An empty string still gives one empty parameter.
		String[] ids = oids.split(",");
		StringBuilder marks = new StringBuilder();
		for (int i = 0; i < ids.length; i++) {
			ids[i] = ids[i].trim();
			if (ids[i].length() > 1 && ids[i].startsWith("'") && ids[i].endsWith("'")) {
				ids[i] = ids[i].substring(1, ids[i].length() - 1).replace("''", "'");
			}
			marks.append(i == 0 ? "?" : ",?");
		}
		String hql = new StringBuilder(" from ContractAlterationVVO ContractAlterationVVO ")
		.append("\twhere ContractAlterationVVO.oid in (").append(marks).append(") ").toString();
		list = getBfpDao().findByHQL(hql, (Object[]) ids);

		return list;
	}

	  @Override
	  public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		  // The "containsCancel" flag is set to "false" on the voucher before the base cancel
		  // runs.
		  voucherVO.setAddInfo("containsCancel", "false");
		  return super.cancel(voucherVO);
	  }

		@Override
		public IVoucherVO unCancel(IVoucherVO voucherVO) throws BfpException {
			// Adds no behaviour beyond the base uncancel.
			return super.unCancel(voucherVO);
		}


	  @Override
	  public IBfpValueObject saveInMatter(IBfpValueObject valueObject)
	  		throws BfpException {
		  ContractProgressSettlementVO vo=(ContractProgressSettlementVO)valueObject;
		  // Delegates unchanged; the cast value is not used further.
		  return super.saveInMatter(valueObject);
	  	}

      /**
       * Runs only when addInfo "saveInMatter" is Boolean.TRUE (a string "true" does not count) and
       * a contract is set. It collects the project subjects of the contract's subject lines and of
       * all its alterations. Every settlement line that has a project subject must use one of the
       * contract's subjects. A voucher without lines fails if either collection is non-empty.
       */
      public void validationCostaccount(ContractProgressSettlementVO vo) throws BfpException {
          if(Boolean.TRUE.equals(vo.getAddInfo("saveInMatter"))&&vo.getContract()!=null){//只有在指消中走时才校验
              //根据合同号,查询合同中的科目
              //合同进度字表的科目
              //合同变更科目
              String oid =vo.getContract().getOid();
              String hql=" from ContractVO vo where vo.oid='"+oid+"'";
              // Each loaded contract's subject-line collection is copied into a list, so it must
              // not be null.
              List<ContractVO> list1 = getBfpDao().findByHQL(hql);
              Map<String,ProjectAccountLineVO> contractMap=new HashMap<String,ProjectAccountLineVO>();
              if(list1!=null && list1.size()>0){
                  for(int i=0;i<list1.size();i++){
                      ContractVO settlement =list1.get(i);
                      Collection<SubjectLineVO> colls = settlement.getSubjectLine();
                      List<SubjectLineVO> listSet=new ArrayList<SubjectLineVO>(colls);
                      for(int j=0;j<listSet.size();j++){
                          SubjectLineVO line = listSet.get(j);
                          ProjectAccountLineVO pro = line.getProjectSubject();
                          if (pro != null) {
                              contractMap.put(pro.getOid(), pro);
                          }
                      }
                  }
              }

              //变更科目
              String hql1=" from ContractAlterationVVO vo where vo.contract.oid='"+oid+"' ";
              // Alterations of every status are included, because the query filters only by
              // contract.
              List<ContractAlterationVVO> list2 = getBfpDao().findByHQL(hql1);
              Map<String,ProjectAccountLineVO> alterMap=new HashMap<String,ProjectAccountLineVO>();
              if(list2!=null && list2.size()>0){
                  for(int i=0;i<list2.size();i++){
                      ContractAlterationVVO alteration =list2.get(i);
                      Collection<ContractAlterationVSubjectLineVO> colls = alteration.getContractAlterationVSubjectLine();
                      List<ContractAlterationVSubjectLineVO> listSet=new ArrayList<ContractAlterationVSubjectLineVO>(colls);
                      for(int j=0;j<listSet.size();j++){
                          ContractAlterationVSubjectLineVO line = listSet.get(j);
                          ProjectAccountLineVO pro = line.getProjectSubject();
                          if (pro != null) {
                              alterMap.put(pro.getOid(), pro);
                          }
                      }
                  }
              }


              //付款计划科目
              Map<String,ProjectAccountLineVO> paymentMap=new HashMap<String,ProjectAccountLineVO>();
              //计发
		      if (vo.getContractProgressSubjectLine() != null
		              && vo.getContractProgressSubjectLine().size() != 0) {
		          // Lines with no project subject are skipped, so only lines that carry one are
		          // compared.
		          ArrayList<ContractProgressSubjectLineVO> listCon = new ArrayList<ContractProgressSubjectLineVO>(
		                  vo.getContractProgressSubjectLine());
		          for (int i = 0; i < listCon.size(); i++) {
		              ContractProgressSubjectLineVO planLine = listCon.get(i);
		              ProjectAccountLineVO payMnetPlan = planLine.getProjectSubject();
		              if (payMnetPlan == null) {
		                  continue;
		              }
		              // Membership in the contract's own subjects is required here, so a subject
		              // that appears only on an alteration line still fails.
		              if (!contractMap.containsKey(payMnetPlan.getOid())) {
		                  throw new BfpException(payMnetPlan.getName()+":科目与合同登记中科目不一致，请核查！");
		              }
		              if (!contractMap.containsKey(payMnetPlan.getOid()) && !alterMap.containsKey(payMnetPlan.getOid())) {
		                  throw new BfpException(payMnetPlan.getName()+":科目与合同变更中科目不一致，请核查！");
		              }
		          }
		      } else{
		          // With no settlement lines, contract subjects are checked first, so their error
		          // is raised before the alteration one.
		          if(contractMap.size()!=0){
		              throw new BfpException("科目与合同登记中科目不一致，请核查！");
		          }
		          if(alterMap.size()!=0){
		              throw new BfpException("科目与合同变更中科目不一致，请核查！");
		          }
		      }

          }
      	}
}
