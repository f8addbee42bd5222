/*
 * Serves final cost vouchers of a project. It queries them by project, clears the new flag of the
 * project's other vouchers when one is validated, and sends the voucher's amounts to the subject
 * voucher domain as a measure gather on validate and unvalidate. Imported rows become final cost
 * lines and product distribution lines: each row's subject code is matched against the project's
 * account lines and each product name against its product structure lines, both loaded into the
 * voucher on first use. The report method sums leaf measure and adjustment amounts per structure
 * code and phase into one row map per node.
 */
package org.evlaren.costmanagement.costobject.domain;

import com.fennorex.ris.util.BfpBeanUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionDomain;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureGatherVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureLineVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureVO;
import org.evlaren.costmanagement.costobject.vo.CostSubjectProductLineVO;
import org.evlaren.costmanagement.costobject.vo.FinalECostLineVO;
import org.evlaren.costmanagement.costobject.vo.FinalECostVO;
import org.evlaren.costmanagement.costobject.vo.FinalProductCostInfoVO;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;
import org.evlaren.subjectbase.domain.ISubjectHdVoucherDomain;

public class FinalECostDomain extends HdVoucherDomain implements
		IFinalECostDomain {

	
	/**
	 * 
	 * 校验同一项目下编码和名称是否重复
	 * @param valueObject 值对象
	 * @throws BfpException
	 */
	private void checkProsByCodeAndName(IBfpValueObject valueObject) throws BfpException {
		short status = valueObject.getOprStatus();
		String code = (String) BfpBeanUtils.getValueByProperty(valueObject, "code");
		String name = (String) BfpBeanUtils.getValueByProperty(valueObject, "name");
		String projectoid =(String) BfpBeanUtils.getValueByProperty(valueObject, "project.oid");
		code = escapeSqlLiteral(code);
		name = escapeSqlLiteral(name);
		projectoid = escapeSqlLiteral(projectoid);
		String oid = escapeSqlLiteral(valueObject.getOid());
		StringBuffer buffer = new StringBuffer();
		if(status==1){
			buffer.append("select count(*)  from TFINALECOST where fcode='").append(code).append("' and fproject='").append(projectoid).append("'")
					.append(" union all select count(*)  from TFINALECOST where fname='").append(name).append("' and fproject='").append(projectoid).append("'");
		}else if(status==2){
			buffer.append("select count(*)  from TFINALECOST where fcode='").append(code).append("' and fproject='").append(projectoid).append("'")
					.append(" and foid<>'").append(oid).append("'")
					.append(" union all select count(*)  from TFINALECOST where fname='").append(name).append("' and fproject='").append(projectoid).append("'")
					.append(" and foid<>'").append(oid).append("'");
		}
	
		List list = this.getBfpDao().findBySQL(buffer.toString());
		ArrayList objectlist1 = (ArrayList)list.get(0);
		ArrayList objectlist2 = (ArrayList)list.get(1);
		Integer count1 = ((Number)objectlist1.get(0)).intValue();
		Integer count2 = ((Number)objectlist2.get(0)).intValue();
		boolean isError = false;
		ArrayList exceptions = new ArrayList();

		BfpExceptionDomain bfpExceptiondomain = (BfpExceptionDomain)BeanFactoryUtil._singleton().getBean("bfpExceptionDomain");
		if ( count1>0 ){
			isError = true;
			exceptions.add(this.getBfpException("B-SYS-#BFP#-000014"));
		}
		if( count2>0 ){
			isError = true;
			exceptions.add(this.getBfpException("B-SYS-#BFP#-000015"));
		}
		if ( isError ){
			throw this.getBfpException(exceptions);
		}
	}

	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Builds a partial voucher holding only oid, name and sumCost from the project's final cost
	 * whose isNew flag is true; writeValidate clears that flag on every other voucher of the
	 * project. Returns null when none matches; when several match, the first row returned wins,
	 * since the query has no order.
	 */
	public FinalECostVO findFinalCostByProject(String project) throws BfpException {
		String hql = "select oid,name,sumCost from FinalECostVO finalCost where finalCost.isNew=? and finalCost.project.oid=?";
		List<Object[]> list = this.getBfpDao().findByHQL(hql, new Object[]{true,project});
		if(list==null||list.isEmpty()){
			return null;
		}else{
			// Each row is an Object[] in the select's column order: 0 oid, 1 name, 2 sumCost.
			Object[] o =list.get(0);
			FinalECostVO vo = new FinalECostVO();
			vo.setOid((String)o[0]);
			vo.setName((String)o[1]);
			vo.setSumCost((BigDecimal)o[2]);
			return vo;
		}
		
	}

	public List findFinalCostDetailInfoBySubject(IShareObject shareObject)
			throws BfpException {
		List list =null;
		return list;
	}

	public void writeAmount(IShareObject shareObject, boolean add)
			throws BfpException {
	}
	
	private String getStruIds(String struid){
		StringBuffer ids = new StringBuffer();
		if(struid==null||struid.length()<=4){
			ids.append("'").append(struid).append("'");
		}else{
			int size = struid.length();
			for(int i=0;i<size/4;i++){
				ids.append("'").append(struid.substring(0,(i+1)*4)).append("',");
			}
			ids.deleteCharAt(ids.length()-1);
		}
		return ids.toString();
	}
	
	public void writeAmount(IShareObject shareObject)
			throws BfpException {
	}
	
	public void writeShouldAmount(IShareObject shareObject) throws BfpException{
	}
	
	
	/**
	 * Returns every final cost of the project as full objects, whatever their isNew flag, exactly
	 * as findByHQL gives them.
	 */
	public Collection findFinalCostByProjectOid(String projectOid)
	throws BfpException {
		Collection finalCostList = null;
		StringBuilder hql = new StringBuilder();
		hql.append("from FinalECostVO fevo where fevo.project.oid=?");
		Object[] objs = {projectOid};
		finalCostList = this.getBfpDao().findByHQL(hql.toString(), objs);
		return finalCostList;
	}

	/**
	 * Order matters. First the project's other final costs get FISNEW=0 and FSTATUS=7, so this
	 * voucher is the only one of the project that may still carry the new flag. Then its amounts
	 * are written with add=true under code 6, and only then does the inherited validation run. A
	 * voucher without a project fails here with a NullPointerException before anything is written.
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		FinalECostVO ecost = (FinalECostVO)valueObject;
		this.getBfpDao().executeBySQL("UPDATE TFINALECOST SET FISNEW=0,FSTATUS=7 WHERE FPROJECT=? AND FOID<>?", new Object[]{ecost.getProject().getOid(),ecost.getOid()});
		ISubjectHdVoucherDomain subjectHdVoucherDomain = (ISubjectHdVoucherDomain)this.getDomain("subjectHdVoucher");
		subjectHdVoucherDomain.writeAmount(asGather(ecost), (short) 6,true);
		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		ISubjectHdVoucherDomain subjectHdVoucherDomain = (ISubjectHdVoucherDomain)this.getDomain("subjectHdVoucher");
		subjectHdVoucherDomain.writeAmount(asGather((FinalECostVO) valueObject), (short) 6,false);
		super.unWriteValidate(valueObject);
	}

	/**
	 * The final cost in the form in which writeAmount's final cost (CostMehodCon.finalcost) reads it, a measure gather of the
	 * project: its subject lines (subject, amount, workload, unit), each with its product lines (product, amount).
	 */
	private static CostMeasureGatherVO asGather(FinalECostVO ecost) {
		Collection measureLines = new ArrayList();
		// A null line collection counts as empty, so a voucher with no lines still yields a gather
		// with one measure holding no lines; a line's null product infos likewise give no product
		// lines.
		for (Object o : ecost.getFinalECostLine() == null ? new ArrayList() : ecost.getFinalECostLine()) {
			FinalECostLineVO line = (FinalECostLineVO) o;
			CostMeasureLineVO measureLine = new CostMeasureLineVO();
			// The operation status is copied from the source line; the product lines built below
			// get no status here.
			measureLine.setOprStatus(line.getOprStatus());
			measureLine.setSubject(line.getCostSubjectP());
			measureLine.setCost(line.getAmount());
			measureLine.setCount(line.getWorkload());
			measureLine.setUnit(line.getUnit());
			Collection productLines = new ArrayList();
			for (Object p : line.getFinalProductCostInfo() == null ? new ArrayList() : line.getFinalProductCostInfo()) {
				CostSubjectProductLineVO productLine = new CostSubjectProductLineVO();
				// Each product line points back to its measure line. For example, a voucher with
				// two lines, the first holding three product infos, becomes one measure with two
				// measure lines, the first carrying three product lines.
				productLine.setParent(measureLine);
				productLine.setProduct(((FinalProductCostInfoVO) p).getProduct());
				productLine.setCost(((FinalProductCostInfoVO) p).getAmount());
				productLines.add(productLine);
			}
			measureLine.setCostSubjectProductLine(productLines);
			measureLines.add(measureLine);
		}
		CostMeasureVO measure = new CostMeasureVO();
		measure.setCostMeasureLine(measureLines);
		CostMeasureGatherVO gather = new CostMeasureGatherVO();
		gather.setProject(ecost.getProject());
		// The gather always holds exactly one measure, wrapped in a new mutable HashSet.
		gather.setMeasure(new java.util.HashSet(java.util.Collections.singleton(measure)));
		return gather;
	}

	@Override
	public List findFinalCostExitsProject() throws BfpException {
		// Returns the distinct project oids that have at least one final cost row, one row per
		// project in the form findBySQL returns, in no set order.
		String sql = "select distinct FPROJECT from TFINALECOST";
		List list = this.getBfpDao().findBySQL(sql);
		return list;
	}
	/*
	 * 导入最终成本EXCEL
	 */
	public FinalECostVO importFinalCostFromExcel(IBfpValueObject valueObject,MClass lineClass,MClass productClass, List datas){
		// Null or empty data is rejected with IllegalArgumentException. Otherwise the given
		// voucher is filled in place and returned, or null is returned when the voucher or either
		// metaclass is null.
		if (datas!=null && datas.size()>0)		
		{

			FinalECostVO finalEcost = (FinalECostVO)constructMValueObjectRelation(valueObject,lineClass,productClass,datas);


			return finalEcost;
		}
		else {
			throw new IllegalArgumentException("the parameter valueObjectList is null!");
		}
	}
	/**
	 * 根据导入数据构造最终成本的明细行及产品分摊行
	 * @param valueObject
	 * @return IBfpValueObject
	 */
	private IBfpValueObject constructMValueObjectRelation(IBfpValueObject valueObject,MClass lineClass,MClass productClass, List datas) {
		
		// Missing inputs give null, not an exception, and importFinalCostFromExcel passes that
		// null on to its caller.
		if(valueObject==null||lineClass==null||productClass==null){
			return null;
		}
		FinalECostVO ecost = (FinalECostVO)valueObject;
		
		
		if (datas!=null && datas.size()>0) {
			try {
			// Each row is a Map read for the keys subject, distributionType, cost and
			// costSubjectProductLine; rows are handled in list order, and their index i goes into
			// the oids.
			for (int i=0;i<datas.size();i++) {	
				Map map = (Map)datas.get(i);
				// The line class name is built from metadata as package + ".vo." + code + "VO", so
				// code Foo in package p gives p.vo.FooVO. It must be FinalECostLineVO or a
				// subclass, or the cast fails with an uncaught ClassCastException.
				Class mClassVO = Class.forName(lineClass.getPackageName()+".vo."+lineClass.getCode()+"VO");
					FinalECostLineVO lineVO = (FinalECostLineVO)mClassVO.newInstance();
					// The oid is the current time in milliseconds plus the row index. Product
					// lines add their own index after a separator.
					lineVO.setOid(new String(String.valueOf(new Date().getTime()))+i);
					lineVO.setCompany(this.getCompany());				
					lineVO.setMClass(lineClass);
					lineVO.setOprStatus((short) 1);
					
					// The subject lookup is by exact code. On the first call it may load the
					// project's latest account version into the voucher, and later rows reuse it.
					// A row skipped below drops all its products with it.
					String subjectCode =(String)map.get("subject");
					ProjectAccountLineVO account = getAcccountLine(ecost,subjectCode);
					if(account==null||!account.isIsEnable()){//没有对应科目或科目未启用
						continue;
					}
					lineVO.setCostSubjectP(account);
					String distributionType = (String)map.get("distributionType");
					// getEnum turns the literal name into its id, or -1 when the name is unknown
					// or missing.
					short dtype = getEnum(distributionType,"distributionType",lineClass);
					lineVO.setDistributionType(dtype);
					// The row's cost must be a Double here, while product costs below are strings.
					// A missing value throws NullPointerException and another type throws
					// ClassCastException, both outside the catches below. The value becomes the
					// line's distribution, and alreadyAmount starts at zero.
					double distribution = ((Double)map.get("cost")).doubleValue();
					lineVO.setDistribution(BigDecimal.valueOf(distribution));
					lineVO.setAlreadyAmount(BigDecimal.ZERO);
					List productList = (List)map.get("costSubjectProductLine");
					if(productList!=null&&productList.size()>0){
					for(int j=0;j<productList.size();j++){
						Map pMap = (Map)productList.get(j);
						// Products match by exact name among the voucher's product structure
						// lines, which are loaded on first use like the accounts; names with no
						// match and non-leaf nodes are skipped without error.
						String product = (String)pMap.get("product");
						ProductStructLineVO structLine = getProductLine(ecost,product);
						if(structLine==null||!structLine.isLeaf()){
							continue;
						}
						Class mpClassVO = Class.forName(productClass.getPackageName()+".vo."+productClass.getCode()+"VO");
						FinalProductCostInfoVO productInfoVO = (FinalProductCostInfoVO)mpClassVO.newInstance();
						// With a time text of 1000, row 2 and product 0, the line oid is 10002 and
						// this one is 10002_0. The time is read again here, so a product oid can
						// carry a later time than its line.
						productInfoVO.setOid(new String(String.valueOf(new Date().getTime()))+i+"_"+j);
						productInfoVO.setCompany(this.getCompany());
						productInfoVO.setMClass(productClass);
						productInfoVO.setOprStatus((short) 1);
						productInfoVO.setProduct(structLine);
						String distrib = (String)pMap.get("cost");
						// The product cost is parsed from its string exactly as a BigDecimal; a
						// non-numeric string throws NumberFormatException.
						productInfoVO.setDistribution(new BigDecimal(distrib));					
						productInfoVO.setParent(lineVO);
						lineVO.addLine("finalProductCostInfo", productInfoVO);
					}
					}
					// Kept rows end up in finalECostLine in row order, each already holding its
					// product infos.
					lineVO.setParent(ecost);
					ecost.addLine("finalECostLine", lineVO);
			}
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			} catch (InstantiationException e) {
				throw new IllegalStateException(e);
			} catch (BfpException e) {
				throw new IllegalStateException(e);
			}
		}
		return ecost;
	}
	private void updateProductParent(FinalECostVO ecost,FinalECostLineVO ecostlineVO,FinalProductCostInfoVO productInfoVO,Collection products,MClass mclass){
		ProductStructLineVO structLine = productInfoVO.getProduct();
		if(structLine==null){
			return;
		}
		if(structLine.getStruId().length()==4){
			return;
		}

		try {
			ProductStructLineVO parent = this.getParentProductByStruid(ecost,structLine.getStruId());
			if(parent!=null){
					BigDecimal totalAmt = BigDecimal.ZERO;
				Class mpClassVO = Class.forName(mclass.getPackageName()+".vo."+mclass.getCode()+"VO");
				FinalProductCostInfoVO linevo = (FinalProductCostInfoVO)mpClassVO.newInstance();
				productInfoVO.setCompany(this.getCompany());
				productInfoVO.setMClass(mclass);
				productInfoVO.setOprStatus((short) 1);
				linevo.setOid(String.valueOf(new Date().getTime()));
				linevo.setProduct(parent);
				linevo.setParent(ecostlineVO);	
				ecostlineVO.addLine("finalProductCostInfo", linevo);
				List list =  this.findProductLineNextLayer(ecost.getProduct().getProductStructLine(),parent.getStruId());
				for(Iterator iter = list.iterator();iter.hasNext();){
					FinalProductCostInfoVO csvo = (FinalProductCostInfoVO)iter.next();
					if(csvo.getOprStatus()!=3){
						totalAmt = totalAmt.add(csvo.getAmount()==null?BigDecimal.ZERO:csvo.getAmount());
					}
				}
				linevo.setAmount(totalAmt);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (BfpException e) {
			e.printStackTrace();
		}
		return;				

	}
	
	/**
	 * Finds the property by code in the metaclass, then the literal in its enumeration whose name
	 * equals val, and returns that literal's id as a short. The result is -1 when the class has no
	 * properties, the property is absent or no literal matches. Once the property is found the
	 * search stops, whether or not a literal matched, and a null val matches nothing.
	 */
	private short getEnum(String val,String property,MClass mclass){
		short enumVal = -1;
		List mpropertyList = mclass.getMPropertyList();
		if(mpropertyList!=null && mpropertyList.size()>0){
			for(int i=0;i<mpropertyList.size();i++){
				MProperty mProperty = (MProperty)mpropertyList.get(i);
				if(mProperty.getCode().equals(property)){
					List enumList = mProperty.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
					for(Iterator iter1 = enumList.iterator();iter1.hasNext();){
						MEnumerationLiteral literal = (MEnumerationLiteral)iter1.next();
						if(literal.getName().equals(val)){
							enumVal = new Short(literal.getId());
							break;
						}
					}
					break;
				}
			}
		}
		return enumVal;
	}
	
	/**
	 * 查找结构树下一层的成本分类
	 * @param productLines
	 * @param struid
	 * @return List
	 */
	private List findProductLineNextLayer(Collection<FinalProductCostInfoVO> productLines,String struid){
		List list = new ArrayList();
		if(productLines==null||productLines.size()<=0){
			return list;
		}
		for(Iterator<FinalProductCostInfoVO> iter=productLines.iterator();iter.hasNext();){
			FinalProductCostInfoVO productLine = iter.next();
			if(productLine.getOprStatus()==3){
				continue;
			}
			String id = productLine.getProduct().getStruId();
			if(id.length()==struid.length()+4){
				if(id.substring(0,id.length()-4).equals(struid)){
					list.add(productLine);
				}
			}
		}
		return list;
	}
	
	
	/**
	 * Returns the structure line whose struId equals struid minus its last four characters, so
	 * 00010002 gives the line coded 0001. Returns null when the voucher has no product structure
	 * or no line matches; a struid shorter than four characters throws
	 * StringIndexOutOfBoundsException.
	 */
	protected ProductStructLineVO getParentProductByStruid(FinalECostVO ecost,String struid)throws BfpException{
		ProductStructLineVO product = null;
		if(ecost.getProduct()==null){
			return null;
		}
		Collection<ProductStructLineVO> productList = ecost.getProduct().getProductStructLine();
		if(productList==null||productList.size()<=0){
			return null;
		}
		for(Iterator<ProductStructLineVO> iter=productList.iterator();iter.hasNext();){
			ProductStructLineVO ppvo = iter.next();
			if(struid.substring(0,struid.length()-4).equals(ppvo.getStruId())){
				product = ppvo;
				break;
			}
		}
		return product;
	}
	
	
	/**
	 * Returns the first product structure line whose name equals value, or null. When the voucher
	 * has no structure yet, the project's structures with newVer true are queried, and the first
	 * one found is stored on the voucher, so later calls search it without a query. If none
	 * exists, each call queries again, and that branch needs the voucher's project to be set.
	 */
	private ProductStructLineVO getProductLine(FinalECostVO ecost,String value) throws BfpException{
		ProductStructLineVO structLine = null;
		if(ecost.getProduct()!=null){
			Collection lines = ecost.getProduct().getProductStructLine();
			if(lines!=null&&lines.size()>0){
				for(Iterator iter = lines.iterator();iter.hasNext();){
					ProductStructLineVO line = (ProductStructLineVO)iter.next();
					if(line.getName()!=null){
						if(line.getName().equals(value)){
							structLine=line;
							break;
						}
					}
				}
			}
		}else{
			String[] properties = {"newVer","project.oid"};
			Object[] obj = {true,ecost.getProject().getOid()};
			List objList = this.getBfpDao().findByProperties("ProductStructVO", properties, obj,null,null,null);
			if(objList!=null&&objList.size()>0){
				ProductStructVO structVO = (ProductStructVO)objList.get(0);
				ecost.setProduct(structVO);
				Collection lines = structVO.getProductStructLine();
				if(lines!=null&&lines.size()>0){
					for(Iterator iter = lines.iterator();iter.hasNext();){
						ProductStructLineVO line = (ProductStructLineVO)iter.next();
						if(line.getName()!=null){
							if(line.getName().equals(value)){
								structLine=line;
								break;
							}
						}
					}
				}
			}
		}
		return structLine;
	}
	
	/**
	 * Follows the same pattern as getProductLine, but matches the project's account lines by code,
	 * and loads the ProjectAccountVO with newVer true into the voucher's subject when it has none.
	 * A line with a null code never matches.
	 */
	private ProjectAccountLineVO getAcccountLine(FinalECostVO ecost,String value) throws BfpException{
		ProjectAccountLineVO acctLine = null;
		if(ecost.getSubject()!=null){
			Collection lines = ecost.getSubject().getProjectAccountLine();
			if(lines!=null&&lines.size()>0){
				for(Iterator iter = lines.iterator();iter.hasNext();){
					ProjectAccountLineVO line = (ProjectAccountLineVO)iter.next();
					if(line.getCode()!=null){
						if(line.getCode().equals(value)){
							acctLine=line;
							break;
						}
					}
				}
			}
		}else{
			String[] properties = {"newVer","project.oid"};
			Object[] obj = {true,ecost.getProject().getOid()};
			List objList = this.getBfpDao().findByProperties("ProjectAccountVO", properties, obj,null,null,null);
			if(objList!=null&&objList.size()>0){
				ProjectAccountVO accountVO = (ProjectAccountVO)objList.get(0);
				ecost.setSubject(accountVO);
				Collection lines = accountVO.getProjectAccountLine();
				if(lines!=null&&lines.size()>0){
					for(Iterator iter = lines.iterator();iter.hasNext();){
						ProjectAccountLineVO line = (ProjectAccountLineVO)iter.next();
						if(line.getCode()!=null){
							if(line.getCode().equals(value)){
								acctLine=line;
								break;
							}
						}
					}
				}
			}
		}
		return acctLine;
	}
	
	
	public boolean isRelated(IBfpValueObject valueObject) throws BfpException {
		return false;
	}

	/**
	 * Returns null, not an empty list, for a null or empty project. Each row has ten columns: the
	 * record's subject oid, the account line's code and name, then the seven cost columns in the
	 * select's order. Records whose subject has no account line are left out by the inner join,
	 * and single quotes in the oid are doubled so it stays one literal.
	 */
	public List findCostRecordsByProject(String project) throws BfpException {
		List list = null;
		if(project!=null&&!project.equals("")){
			list = this.getBfpDao().findBySQL(new StringBuilder().append("SELECT RECORD.FSUBJECT,LINE.FACCTCODE,LINE.FACCTNAME,")
			.append("RECORD.FFINALCOST,RECORD.FLOCKCOST,RECORD.FCONTRACTCOST,RECORD.FNONCONTRACTCOST,")
			.append("RECORD.FPAYMENTCOST,RECORD.FINTENDCOST,RECORD.FDYNAMICCOST ")
			.append("FROM TCOSTRECORDS RECORD JOIN TPROJECTACCOUNTLINE LINE ON LINE.FOID=RECORD.FSUBJECT ")
			.append("WHERE RECORD.FPROJECT='").append(project.replace("'", "''")).append("'").toString());
		}
		return list;
	}

	/**
	 * Rows of the target cost report (FinalECostReportMain): a row per subject of the project's latest
	 * subject version (type 1) or per product of its latest product structure (type 2), and per phase
	 * of the comma list stage: the original target cost of the phase's measures (costAmount_), its
	 * valid adjustments of the phase (tzAmount_, the adjustment's summary phase) and their sum
	 * (tzhAmount_), quantity and price after them, and the cost per building and saleable area.
	 * Leaf amounts add up to every row whose structure code they start with.
	 */
	public Map finalECostReport(String project, String type, String stage, String struId) throws BfpException {
		Map result = new HashMap();
		List rows = new ArrayList();
		result.put("rows", rows);
		// An empty project or stage yields the map with an empty rows list.
		if(StringUtils.isEmpty(project) || StringUtils.isEmpty(stage))
			return result;
		// Any type other than "2" gives the subject report.
		boolean product = "2".equals(type);
		String node = product ? "TPRODUCTSTRUCTLINE l join TPRODUCTSTRUCT p on p.FOID = l.FPARENT" : "TPROJECTACCOUNTLINE l join TPROJECTACCOUNT p on p.FOID = l.FPARENT";
		// A null struId matches every node. Ordering by struId puts each parent before its
		// children, because a code is a prefix of those beneath it.
		List nodes = getBfpDao().findBySQL("select l.FOID, l.FSTRUID, l.FNAME, l.FLEAF from " + node + " where p.FPROJECT = ? and p.FNEWVER = 1 and l.FSTRUID like ?"
				+ " order by l.FSTRUID", project, (struId == null ? "" : struId) + "%");
		String amount = product ? "pl.FCOST, pl.FCOUNT from TCOSTSUBJECTPRODUCTLINE pl join TCOSTMEASURELINE l on l.FOID = pl.FPARENT join TPRODUCTSTRUCTLINE s on s.FOID = pl.FPRODUCT"
				: "l.FCOST, l.FCOUNT from TCOSTMEASURELINE l join TPROJECTACCOUNTLINE s on s.FOID = l.FSUBJECT";
		// Cost rows are (struId, stage, amount, quantity). They come only from measures with
		// status 2 or 3 and from lines whose subject account line is a leaf; in the product report
		// the amount and quantity are the product line's share.
		List costs = getBfpDao().findBySQL("select s.FSTRUID, m.FSTAGE, " + amount + " join TCOSTMEASURE m on m.FOID = l.FPARENT"
				+ " join TPROJECTACCOUNTLINE a on a.FOID = l.FSUBJECT where m.FPROJECT = ? and m.FSTATUS in (2, 3) and a.FLEAF = 1", project);
		String adjust = product ? "i.FADJUST, i.FADJUSTCOUNT from TFINALCOSTADJUSTLINEINFO i join TFINALCOSTADJUSTLINE l on l.FOID = i.FPARENT join TPRODUCTSTRUCTLINE s on s.FOID = i.FPRODUCT"
				: "l.FADJUSTMENTCOST, l.FADJUSTCOUNT from TFINALCOSTADJUSTLINE l join TPROJECTACCOUNTLINE s on s.FOID = l.FSUBJECT";
		// Adjustment rows have the same shape. Only adjustments with status 3 count, and their
		// phase is the stage of the measure gather named as their plan phase.
		List adjusts = getBfpDao().findBySQL("select s.FSTRUID, g.FSTAGE, " + adjust + " join TFINALCOSTADJUST j on j.FOID = l.FPARENT"
				+ " join TCOSTMEASUREGATHER g on g.FOID = j.FPLANPHASE join TPROJECTACCOUNTLINE a on a.FOID = l.FSUBJECT where j.FPROJECT = ? and j.FSTATUS = 3 and a.FLEAF = 1", project);
		// The areas sum the top-level product lines of the latest structure, those with
		// four-character codes; with no such lines the sums come back null, and amount turns them
		// into zero.
		List areas = getBfpDao().findBySQL("select sum(l.FBUILDINGAREA), sum(l.FSALEABLEAREA) from TPRODUCTSTRUCTLINE l join TPRODUCTSTRUCT p on p.FOID = l.FPARENT"
				+ " where p.FPROJECT = ? and p.FNEWVER = 1 and len(l.FSTRUID) = 4", project);
		BigDecimal buildArea = amount(((List) areas.get(0)).get(0)), saleArea = amount(((List) areas.get(0)).get(1));
		String[] stages = stage.split(",");
		for(Iterator it = nodes.iterator(); it.hasNext();) {
			List n = (List) it.next();
			String rowStruId = (String) n.get(1);
			Map row = new HashMap();
			row.put("oid", n.get(0));
			row.put("struId", rowStruId);
			row.put("name", n.get(2));
			// The leaf flag is true only when the column comes back as Boolean true or Integer 1;
			// any other type or value gives false.
			row.put("leaf", Boolean.valueOf(Boolean.TRUE.equals(n.get(3)) || Integer.valueOf(1).equals(n.get(3))));
			for(int i = 0; i < stages.length; i++) {
				// sum matches by prefix, so a parent row totals every leaf below it: leaves
				// 00010001 with 100 and 00010002 with 50 in one phase give row 0001 a cost of 150.
				BigDecimal[] a = sum(costs, rowStruId, stages[i]), b = sum(adjusts, rowStruId, stages[i]);
				// Per-area figures use the original cost when several phases are asked for, and
				// the adjusted total for a single phase. With cost 1000, adjustment 200 and
				// building area 100, one phase gives 12.00 and two phases give 10.00 per phase.
				BigDecimal total = a[0].add(b[0]), count = a[1].add(b[1]), base = stages.length > 1 ? a[0] : total;
				row.put("costAmount_" + stages[i], a[0]);
				row.put("tzAmount_" + stages[i], b[0]);
				row.put("tzhAmount_" + stages[i], total);
				row.put("tzhslAmount_" + stages[i], count);
				// The unit price is total over quantity, rounded half-up to two places, so 1200
				// over 7 gives 171.43; a zero quantity here, or a zero area below, gives zero
				// instead of dividing.
				row.put("tzhdjAmount_" + stages[i], count.signum() == 0 ? BigDecimal.ZERO : total.divide(count, 2, BigDecimal.ROUND_HALF_UP));
				row.put("sbAmount_" + stages[i], buildArea.signum() == 0 ? BigDecimal.ZERO : base.divide(buildArea, 2, BigDecimal.ROUND_HALF_UP));
				row.put("ssAmount_" + stages[i], saleArea.signum() == 0 ? BigDecimal.ZERO : base.divide(saleArea, 2, BigDecimal.ROUND_HALF_UP));
			}
			rows.add(row);
		}
		return result;
	}

	/** Amount and quantity of the leaf rows (struId, stage, amount, quantity) under a structure code in a phase. */
	private static BigDecimal[] sum(List leaves, String struId, String stage) {
		BigDecimal[] s = { BigDecimal.ZERO, BigDecimal.ZERO };
		for(Iterator it = leaves.iterator(); it.hasNext();) {
			List l = (List) it.next();
			// Rows with a null struId are skipped, and the stage must equal the phase string
			// exactly.
			if(l.get(0) != null && ((String) l.get(0)).startsWith(struId) && stage.equals(l.get(1))) {
				s[0] = s[0].add(amount(l.get(2)));
				s[1] = s[1].add(amount(l.get(3)));
			}
		}
		return s;
	}

	private static BigDecimal amount(Object value) {
		// Any value whose toString is a number works, such as Integer, Double or BigDecimal; a
		// non-numeric value throws NumberFormatException.
		return value == null ? BigDecimal.ZERO : new BigDecimal(value.toString());
	}

}
