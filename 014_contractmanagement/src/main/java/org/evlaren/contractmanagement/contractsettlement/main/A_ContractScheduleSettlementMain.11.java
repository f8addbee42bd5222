package org.evlaren.contractmanagement.contractsettlement.main;

import cn.hutool.core.collection.CollectionUtil;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementProductLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyApplicationLineVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.web.taglib.data.TableTitle;

public class A_ContractScheduleSettlementMain extends ContractBaseMain implements IA_ContractScheduleSettlementMain,
		IPHdVoucherEditMain,IAssignMain {



	public List getCheckTitle() {
		List  titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("checkOid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("orderOid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("applyOid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("checkOddNumber");
		tt.setDisplay("验收单号");
		tt.setWidth(100);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("applyOddNumber");
		tt.setDisplay("采购单号");
		tt.setWidth(100);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("需求名称");
		tt.setWidth(120);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("unit");
		tt.setDisplay("施工单位");
		tt.setWidth(140);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("orderNumber");
		tt.setDisplay("订单号");
		tt.setWidth(100);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("orderType");
		tt.setDisplay("订单类型");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("supplier");
		tt.setDisplay("材料供应商");
		tt.setWidth(140);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("price");
		tt.setDisplay("材料金额");
		tt.setWidth(90);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("orderPrice");
		tt.setDisplay("订单金额");
		tt.setWidth(90);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("gzPrice");
		tt.setDisplay("挂账金额");
		tt.setWidth(90);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("payPrice");
		tt.setDisplay("申请付款金额");
		tt.setWidth(90);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		return titleList;
	}

	protected List getCheckDataList(ContractVO vo) throws BfpException {
		if(vo==null)
			return null;
		else{
			List  resList = new ArrayList();
			String sql ="SELECT a.fOid as aoid,a.fVoucherId as avoucherId ,d.fOid as doid, m.fOid AS moid,m.fCompanyOid AS companyoId,"+
"org.FNAME AS company, m.fproject AS projectId,project.FNAME AS project,d.fconstruction as constructionId, "+
"conTPro.fname as construction,conTPro.foid as constructionNameId,"+
"d.fsupplyContract as supplyContractId,supplyTPro.fname as supplyContract,supplyTPro.foid as supplyContractNameId,"+
"SUM(mline.fcheckNumber * dline.fbillPrice) as checkPrice,m.fcheckDate as checkDate,con.fvoucherid "+
" AS conVoucherid,supplyCon.fvoucherid  AS supplyConVoucherid,m.fVoucherId AS voucherId,d.fVoucherId as dvoucherID ,"+
"m.fdemandName as demandName,d.fcontract as dcontract, SUM((dline.fbillSum-isnull(uline.funsubscribeNumber,0)) * dline.fbillPrice) as orderPrice "+
" from TSupplyMaterialsCheckLine mline "+
" LEFT JOIN TSupplyMaterialsCheck m on mline.fparent=m.fOid "+
" LEFT JOIN TSupplyDepositBill d on mline.foddNumber=d.fOid  "+
" LEFT JOIN TsupplyApplication a on m.foddNumber=a.fOid "+
" LEFT JOIN tContract con ON con.foid=d.fconstruction "+
" LEFT JOIN tContract supplyCon ON supplyCon.foid=d.fsupplyContract "+
" LEFT JOIN TProviderDirectory conTPro ON conTPro.foid=d.fconstructionName "+
" LEFT JOIN TProviderDirectory supplyTPro ON supplyTPro.foid= d.fcontractPartA "+
" LEFT JOIN TSupplyDepositBillLine dline on d.fOid=dline.fparent AND mline.fsupplyInfo=dline.fsupply "+
" LEFT JOIN TORGUNIT org ON org.FOID=m.fCompanyOid "+
" LEFT JOIN tproject project ON project.FOID=m.fproject "+
" LEFT JOIN TSupplyUnsubscribe u ON u.forderNumber=d.fOid "+
" LEFT JOIN TSupplyUnsubscribeLine uline ON  uline.fparent=u.fOid and uline.fcode=mline.fsupplyInfo "+
" WHERE mline.fcheckNumber<>0 AND m.fStatus=3 ";
			if(vo.getProject()!=null){
				sql +=" and d.fproject='"+vo.getProjectVO().getOid()+"' ";
			}
			sql  += "and d.fcompanyoid='"+vo.getCompany().getOid()+"' "
			+ " and d.fsupplyContract='"+vo.getOid()+"' "
			+"and d.fcontractPartA='"+vo.getPartB().getOid()+"' "
					+" GROUP BY  m.fOid ,m.fCompanyOid,org.FNAME,m.fproject, project.FNAME, d.fconstruction,conTPro.fname,d.fsupplyContract,"
					+" supplyTPro.fname,m.fcheckDate,m.fVoucherId, con.fvoucherid, supplyCon.fvoucherid,d.fVoucherId,"
					+" d.fOid ,m.fdemandName,d.fcontract,a.fVoucherId,a.fOid,"
					+"supplyTPro.foid,conTPro.foid";
			List<Map<String,Object>> list = this.findBySQLMap(sql);
			if(CollectionUtils.isEmpty(list)){
				sql ="SELECT a.fOid as aoid,a.fVoucherId as avoucherId ,d.fOid as doid, m.fOid AS moid,m.fCompanyOid AS companyoId,"+
"org.FNAME AS company, m.fproject AS projectId,project.FNAME AS project,d.fconstruction as constructionId, "+
"conTPro.fname as construction,conTPro.foid as constructionNameId,"+
"SUM(mline.fcheckNumber * dline.fbillPrice) as checkPrice,m.fcheckDate as checkDate,con.fvoucherid "+
" AS conVoucherid,m.fVoucherId AS voucherId,d.fVoucherId as dvoucherID ,"+
"m.fdemandName as demandName,d.fcontract as dcontract, SUM((dline.fbillSum-isnull(uline.funsubscribeNumber,0)) * dline.fbillPrice) as orderPrice "+
" from TSupplyMaterialsCheckLine mline "+
" LEFT JOIN TSupplyMaterialsCheck m on mline.fparent=m.fOid "+
" LEFT JOIN TSupplyDepositBill d on mline.foddNumber=d.fOid  "+
" LEFT JOIN TsupplyApplication a on m.foddNumber=a.fOid "+
" LEFT JOIN tContract con ON con.foid=d.fconstruction "+
" LEFT JOIN TProviderDirectory conTPro ON conTPro.foid=d.fconstructionName "+
" LEFT JOIN TSupplyDepositBillLine dline on d.fOid=dline.fparent AND mline.fsupplyInfo=dline.fsupply "+
" LEFT JOIN TORGUNIT org ON org.FOID=m.fCompanyOid "+
" LEFT JOIN tproject project ON project.FOID=m.fproject "+
" LEFT JOIN TSupplyUnsubscribe u ON u.forderNumber=d.fOid "+
" LEFT JOIN TSupplyUnsubscribeLine uline ON  uline.fparent=u.fOid and uline.fcode=mline.fsupplyInfo "+
" WHERE mline.fcheckNumber<>0 AND m.fStatus=3 ";
				if(vo.getProject()!=null){
					sql +=" and d.fproject='"+vo.getProjectVO().getOid()+"' ";
				}
				sql  += "and d.fcompanyoid='"+vo.getCompany().getOid()+"' "
				+ " and d.fconstruction='"+vo.getOid()+"' "
				+" and d.fconstructionName='"+vo.getPartB().getOid()+"' "
				+" GROUP BY  m.fOid ,m.fCompanyOid,org.FNAME,m.fproject, project.FNAME, d.fconstruction,conTPro.fname,d.fsupplyContract,"
				+"m.fcheckDate,m.fVoucherId, con.fvoucherid,"
				+"d.fVoucherId,"
				+" d.fOid ,m.fdemandName,d.fcontract,a.fVoucherId,a.fOid,"
				+"conTPro.foid";
				list = this.findBySQLMap(sql);
			}

			
			if(CollectionUtil.isNotEmpty(list)){
				for(Map<String,Object> map2 : list){
					Map<String,Object>  resMap = new HashMap<>();
					resMap.put("primary_oid", map2.get("doid").toString()+"-"+map2.get("moid").toString());
					resMap.put("checkOid", map2.get("moid"));
					resMap.put("orderOid", map2.get("doid"));
					resMap.put("applyOid", map2.get("aoid"));
					resMap.put("checkOddNumber", map2.get("voucherId"));
					resMap.put("applyOddNumber", map2.get("avoucherId"));
					resMap.put("name", map2.get("demandName"));
					resMap.put("unit", map2.get("construction"));
					resMap.put("orderNumber", map2.get("dvoucherID"));
					int fcontract=(int)map2.get("dcontract") ;
					if( 1==fcontract ){
						resMap.put("orderType", "材料合同");
					}else{
						resMap.put("orderType", "无材料合同");
					}
					resMap.put("supplier", map2.get("supplyContract"));
					resMap.put("price", map2.get("checkPrice"));
					resMap.put("orderPrice", map2.get("orderPrice"));
					BigDecimal totalNum =  BigDecimal.ZERO;
					if(1==fcontract){
						List<List<BigDecimal>> numList = findBySQL("select isNULL(sum(a.famount),0) from tSupplyCheckLine a left join tBillVoucherManager b on a.fparent=b.foid where b.fcheckSupply =1 and b.fcontract='"+map2.get("supplyContractId")+"' and a.fcontractPartA='"+map2.get("supplyContractNameId")+"' and a.fsupplyDepositBill='"+map2.get("doid")+"'");
						if(CollectionUtil.isNotEmpty(numList)){
							totalNum=totalNum.add(numList.get(0)==null?BigDecimal.ZERO:numList.get(0).get(0));
						}
						
					}else{
						List<List<BigDecimal>> numList = findBySQL("select isNULL(sum(a.famount),0) from tSupplyCheckLine a left join tBillVoucherManager b on a.fparent=b.foid where b.fcheckSupply !=1 and b.fcontract='"+map2.get("constructionId")+"' and a.fconstructionName='"+map2.get("constructionNameId")+"' and a.fsupplyDepositBill='"+map2.get("doid")+"'");
						if(CollectionUtil.isNotEmpty(numList)){
							totalNum=totalNum.add(numList.get(0)==null?BigDecimal.ZERO:numList.get(0).get(0));
						}
						
					}
					resMap.put("gzPrice", totalNum);
					BigDecimal applyNum = BigDecimal.ZERO;
					if(1==fcontract){
						List<List<BigDecimal>>  applyNumList = findBySQL("select isNULL(sum(isNULL(a.fapplyPrice,0)),0)"
								+ " FROM TSupplyOrder a"
								+ " left join TCONTRACTPAYMENTPLANV b on a.fparent=b.fOid"
								+ " where a.fsupplyOrderID='"+map2.get("doid")+"'"
								+" and b.FCONTRACT='"+map2.get("supplyContractId")+"'");
						if(CollectionUtil.isNotEmpty(applyNumList)){
							applyNum=applyNum.add(applyNumList.get(0)==null?BigDecimal.ZERO:applyNumList.get(0).get(0));
						}
					}else{
						List<List<BigDecimal>> applyNumList  = findBySQL("select isNULL(sum(isNULL(a.fapplyPrice,0)),0)"
								+ " FROM TSupplyOrder a"
								+ " left join TCONTRACTPAYMENTPLANV b on a.fparent=b.fOid"
								+ " where a.fsupplyOrderID='"+map2.get("doid")+"'"
								+" and b.FCONTRACT='"+map2.get("constructionId")+"'");
						if(CollectionUtil.isNotEmpty(applyNumList)){
							applyNum=applyNum.add(applyNumList.get(0)==null?BigDecimal.ZERO:applyNumList.get(0).get(0));
						}
					}
					resMap.put("payPrice", applyNum);
					resList.add(resMap);
					
				}
				
			}
			return resList;
			
		}
	}

	@Override
	public void setcontractSettlementProductLine() throws BfpException {
		setUiEvent(true);
		ContractSettlementVVO vo = (ContractSettlementVVO) this.getValueObject();
		if (vo != null) {
			Collection<ContractSettlementProductLineVO> coll = vo.getContractSettlementProductLine();
			Collection<ContractSettlementProductLineVO> collNew = new HashSet();
			String supplyOids = "";
			if (coll != null && !coll.isEmpty()) {
				int k = 0;
				for (ContractSettlementProductLineVO contractProductLineVO : coll) {
					short a = contractProductLineVO.getOprStatus();
					if (a != 3)// 非删除标志
					{
						k++;
						contractProductLineVO.setIndex(k);
						collNew.add(contractProductLineVO);
						supplyOids += "'" + String.valueOf(contractProductLineVO.getCode().getOid()).replace("'", "''") + "',";
					}
				}
				// 所有行都已删除时按空列表处理
				supplyOids = supplyOids.isEmpty() ? "''" : supplyOids.substring(0, supplyOids.length() - 1);
			} else {
				coll = new HashSet();
				supplyOids = "''";
			}
	
			String oid = this.getParameter("oid");
	
			if (oid != null && !"".equals(oid)) {
	
				String[] selectoids = oid.split(",");
				String oids = "";
				for (int i = 0; i < selectoids.length; i++) {
					// 单引号转义，防止拼接注入
					oids += "'" + selectoids[i].replace("'", "''") + "',";
				}
				oids = oids.substring(0, oids.length() - 1);
	
				List<SupplyApplicationLineVO> lvo = this.findSupplyVOByOids(oids, supplyOids);
	
	
				// 如果用户选择了物资,则lvo非空
				if (lvo != null && !lvo.isEmpty()) {
					int i = collNew.size();
					Map map = new HashMap();
	
					for (SupplyApplicationLineVO line : lvo) {
						if (map.get(line.getCode().toString()) == null) {
							map.put(line.getCode().toString(), line.getCode().getPrice());
							ContractSettlementProductLineVO product = new ContractSettlementProductLineVO();
							product.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
							i++;
							product.setIndex(i);
							product.setParent(vo);
							product.setCode(line.getCode());
							product.setSupplyName(line.getName());
							product.setProductClass(line.getSupplytype().getName());
							product.setSpecification(line.getSpecification());
							product.setUnit(line.getMeasureUnits());
							product.setBrand(line.getCode().getBrand());
							product.setSupplier(line.getCode().getSupplier());
							product.setSupplyGrade(line.getCode().getSupplyGrade());
							product.setCount(line.getApplicationNum());
							product.setUnitPrice(line.getCode().getPrice());
							collNew.add(product);
						}
	
					}
					vo.setContractSettlementProductLine(collNew);
				}
			}
		}
		String result = "true";
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.addInitData("returnValue", result);
	}
	
	public List<SupplyApplicationLineVO> findSupplyVOByOids(String selectoids, String supplyOids) {

		if (selectoids != null && !"".equals(selectoids)) {

			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
			String hql = " from SupplyApplicationLineVO lvo where lvo.parent.oid  in (" + selectoids + ")"
					+ " and lvo.code not in(" + supplyOids + ") ";
			List<SupplyApplicationLineVO> list = dao.findByHQL(hql);

			return list;
		}
		return null;
	}
	
	public void codeChanged() throws BfpException {
		setUiEvent(true);
		ContractSettlementVVO vo = (ContractSettlementVVO) this.getValueObject();
		ContractSettlementProductLineVO product;
		if (vo != null) {
			/**----------------------取出以单身中未被选中的物资所属的行，先添加回去------------------*/
			Collection<ContractSettlementProductLineVO> coll = vo.getContractSettlementProductLine();
			Collection<ContractSettlementProductLineVO> collNew = new HashSet();
			int i = 0;
			if (CollectionUtils.isNotEmpty(coll)) {
				for (ContractSettlementProductLineVO lvo : coll) {
					short a = lvo.getOprStatus();
					if (a != 3) {// 非删除标志
						if (lvo.getCode() != null) {
							i++;
							lvo.setIndex(i);
							collNew.add(lvo);
						}
	
					}
				}
			}
	
			String oidAll = this.getParameter("oid");// 物资oid
			if (StringUtils.isNotEmpty(oidAll)) {
				String[] oids = oidAll.split(",");
				for (String oid : oids) {
					SupplyVO svo = (SupplyVO) (Object) this.findByPrimaryKey("SupplyVO", oid);
					if (svo != null) {
						product = new ContractSettlementProductLineVO();
						product.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
						i++;
						product.setIndex(i);
						product.setParent(vo);
						product.setCode(svo);
						product.setSupplyName(svo.getName());
						product.setProductClass(svo.getSupplyType().getName());
						product.setSpecification(svo.getSpecification());
						product.setUnit(svo.getMeasureUnits());
						product.setBrand(svo.getBrand());
						product.setSupplier(svo.getSupplier());
						product.setSupplyGrade(svo.getSupplyGrade());
						product.setCount(BigDecimal.ZERO);
						product.setUnitPrice(svo.getPrice());
						collNew.add(product);
					}
				}
				vo.setContractSettlementProductLine(collNew);
			}
	
		}
		String result = "true";
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.addInitData("returnValue", result);
	}
	
}
