/*
 * Manages cost measure vouchers through their save, validate, write and unwrite hooks, and builds
 * the query results and tree-grid JSON that their screens use. Before a new voucher is saved it
 * gets a version number: the highest approved version plus 10. During validation every failed
 * check is collected and thrown together. After writing, a voucher may produce an auto-approved
 * gather voucher, which unwriting reverses. Spreadsheet rows given as maps become subject lines
 * with product allocations. Subject and product trees are walked through struId prefixes that grow
 * by 4 characters per level, and each node and footer is emitted as a JSON fragment. Several hooks
 * repeat the same ProjectParamVO lookup to read the department-independent flag.
 */
package org.evlaren.costmanagement.costobject.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.MeasuringPhaseVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructVO;
import org.evlaren.costmanagement.basedata.vo.ProjectParamVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureGatherVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureLineVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureVO;
import org.evlaren.costmanagement.costobject.vo.CostSubjectProductLineVO;
import org.evlaren.costmanagement.costobject.vo.FinalECostLineVO;
import org.evlaren.costmanagement.costobject.vo.FinalECostVO;
import org.evlaren.costmanagement.costobject.vo.FinalProductCostInfoVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.subjectbase.domain.SubjectHdVoucherDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Domain object for cost measure vouchers: it overrides the voucher lifecycle hooks and adds
 * lookups, spreadsheet import and JSON builders for the subject and product tree grids.
 */
public class CostMeasureDomain extends PVoucherWithAttachmentDomain implements ICostMeasureDomain {

   
    /**
     * Only vouchers with oprStatus 1 get a version number; any other status goes straight to the
     * parent hook. The number is the highest fversionno among status-3 vouchers in scope plus 10,
     * or 10 when none exist. For example, existing approved versions 10 and 20 give the new
     * voucher 30.
     */
    @Override
    protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
    	
        CostMeasureVO measureVO = (CostMeasureVO) valueObject;
        
        if(measureVO.getOprStatus() == 1){
        
	        ProjectParamVO projectParamVO = null;
	        // Only the first status-3 project parameter row of the project is used; when none
	        // exists projectParamVO stays null, and department-independent versioning is off.
	        List list=this.getBfpDao().findByHQL("from ProjectParamVO param where  param.project.oid=? and param.status=3", new Object[]{measureVO.getProject().getOid()});
	    	
	    	if(list!=null && list.size()>0){
	    		projectParamVO = (ProjectParamVO) list.get(0);
	    	}
	    	
	    	//取是否部门独立变更标志，来决定是否按部门版本变更。
	    	boolean depEdit = false;
	    	
	    	if( projectParamVO != null && projectParamVO.isFinalcostEdit()){
	    		depEdit = true;
	    	}
	    	
	    	// In department mode the scope is department plus project, so two departments of the
	    	// same project can each hold version 10 at once.
	    	if(depEdit){//系统参数项目默认采用部门独立变更,即同一项目不同部门的目标成本的版本号是相互独立的!
	    		// Ordering by fversionno descending with top 1 yields the maximum; every oid
	    		// passes through sqlLiteral so embedded single quotes are doubled before
	    		// concatenation.
	    		String sql="select top 1 fversionno from TCOSTMEASURE where FDEP='"+sqlLiteral(measureVO.getDep().getOid())+"' and FPROJECT='"+sqlLiteral(measureVO.getProject().getOid())+"' and  fstatus=3 order by fversionno desc";
	        
		        List versions=this.getBfpDao().findBySQL(sql);
		        
		        if(versions != null && versions.size()>0){
		        	//版本已存在,则最新版本号+10存入
		        	int versionno=(Integer)((ArrayList)versions.get(0)).get(0);
		        	
		        	measureVO.setVersionNo(versionno+10);
		        	
		        }else{
		        	//版本号不存在,则默认版本号为10
		        	measureVO.setVersionNo(10);
		        }
		        
	    	}else{//同一项目的目标成本版本号相互关联
	    		// Without department mode the version sequence is shared by every department of
	    		// the project, so the next voucher from any department continues the project-wide
	    		// maximum.
	    		String sql="select top 1 fversionno from TCOSTMEASURE where FPROJECT='"+sqlLiteral(measureVO.getProject().getOid())+"' and  fstatus=3 order by fversionno desc";
	    		
		        List versions=this.getBfpDao().findBySQL(sql);
		        
		        if(versions != null && versions.size()>0){
		        	//版本已存在,则最新版本号+10存入
		        	int versionno=(Integer)((ArrayList)versions.get(0)).get(0);
		        	
		        	measureVO.setVersionNo(versionno+10);
		        	
		        }else{
		        	//版本号不存在,则默认版本号为10
		        	measureVO.setVersionNo(10);
		        }
	    	}
	        
        }
        
        // The parent beforeSave runs after the version number is set, so whatever it does with the
        // voucher already sees the new version.
        super.beforeSave(valueObject);
    }
    
    /**
     * Runs the parent checks, then collects every rule violation into one list and throws a single
     * combined exception at the end, so the user sees all problems together rather than one per
     * attempt.
     */
    @Override
    public void checkProperty(IBfpValueObject valueObject) throws BfpException{
        // If the parent check throws, none of the cost measure rules below run.
        super.checkProperty(valueObject);
        ArrayList exceptions=new ArrayList();
        CostMeasureVO measureVO = (CostMeasureVO) valueObject;
        
        ProjectParamVO projectParamVO = null;
        // Same parameter lookup as in beforeSave; its flags decide both the duplicate-stage scope
        // and whether subject occurrences are checked later.
        List list=this.getBfpDao().findByHQL("from ProjectParamVO param where  param.project.oid=? and param.status=3", new Object[]{measureVO.getProject().getOid()});
    	
    	if(list!=null && list.size()>0){
    		projectParamVO = (ProjectParamVO) list.get(0);
    	}
        
        // The duplicate-stage rule applies only to vouchers with oprStatus 1; other vouchers skip
        // straight to the adjustment and allocation checks.
        if(valueObject.getOprStatus() == 1){
        	//取是否部门独立变更标志，来决定是否按部门对变更管理。
        	boolean depEdit = false;
        	
        	if( projectParamVO != null && projectParamVO.isFinalcostEdit()){
        		depEdit = true;
        	}
	    	
        	if(depEdit){
        		
        		//每个部门下每个项目阶段只能编制一次目标成本! 已审核或者已通过的
	            String sql="select count(*) from TCOSTMEASURE where FDEP='"+sqlLiteral(measureVO.getDep().getOid())+"' and FPROJECT='"+sqlLiteral(measureVO.getProject().getOid())+"' and FSTAGE='"+sqlLiteral(measureVO.getStage().getOid())+"' and (fstatus=2 or fstatus=3)" ;
	
	            List counts=this.getBfpDao().findBySQL(sql);
	            // A count(*) query always returns exactly one row, so reading row 0 column 0 is
	            // safe here; the value is cast to Integer.
	            int size=(Integer)((ArrayList)counts.get(0)).get(0);
	            
	            if(size > 0){
	                exceptions.add(new BfpException("当前编制部门已经编制目标成本！"));
	            }
        	}else{
                //每个项目下每个项目阶段 只能编制一次目标成本! 已审核或者已通过的
	            String sql="select count(*) from TCOSTMEASURE where  FPROJECT='"+sqlLiteral(measureVO.getProject().getOid())+"' and FSTAGE='"+sqlLiteral(measureVO.getStage().getOid())+"' and (fstatus=2 or fstatus=3)" ;
	
	            List counts=this.getBfpDao().findBySQL(sql);
	            int size=(Integer)((ArrayList)counts.get(0)).get(0);
	            
	            if(size > 0){
	                exceptions.add(new BfpException("当前"+measureVO.getStage().getName()+"项目阶段已经编制！"));
	            }
        	}
        }
        
        
        // Runs for every oprStatus: any status-2 cost adjustment on the same project blocks the
        // voucher until that adjustment is settled.
        String sql_="select count(*) from tFinalCostAdjust where  FPROJECT='"+sqlLiteral(measureVO.getProject().getOid())+"' and fstatus=2" ;
        List cnts=this.getBfpDao().findBySQL(sql_);
        int size_=(Integer)((ArrayList)cnts.get(0)).get(0);
        
        if(size_>0){
        	exceptions.add(new BfpException("当前该项目上一版本的目标成本的调整单正在审核中，不能编制新版本的目标成本，请核实！"));
        }
        
        //科目的目标成本与产品的目标成本合计不相等时，提示核实! 
        //启用按单位产品自动测算时，不相等不能保存。
        //通过计算累计分摊金额分摊到所有单位产品来比较是否相等！
        Collection<CostMeasureLineVO> colls = measureVO.getCostMeasureLine();
        
        // The unallocated-amount rule applies only when unit-product measuring is enabled for this
        // company and project; the project is cast to ProjectVO for that setting lookup.
        boolean enableUnitProduct = CostSettingsUtil.getInstance().enableUnitProduct(measureVO.getCompany(),(ProjectVO)measureVO.getProject());
        
        if(enableUnitProduct && colls!=null && !colls.isEmpty()){
        	
        	for(CostMeasureLineVO line : colls){
        		ProjectAccountLineVO p = line.getSubject();
        		
        		// A null unShareAmt counts as zero. For example, a subject cost of 1000 with
        		// product allocations summing to 950 leaves 50, which is reported for an enabled
        		// subject.
        		BigDecimal noShareAmount = line.getUnShareAmt() == null ? BigDecimal.ZERO : line.getUnShareAmt();
        		
        		// compareTo is used instead of equals so that values such as 0 and 0.00 with
        		// different scales both count as fully allocated.
        		if(p.isEnable() && noShareAmount.compareTo(BigDecimal.ZERO) !=0 ){
        			exceptions.add(new BfpException(p.getCode()+":"+p.getName()+ "科目的目标成本与产品的目标成本合计不相等,请核实!"));
        		}
        		
        	}
        }
        
        //校验科目发生额小于目标成本!
        SubjectHdVoucherDomain subjectHdVoucherDomain = (SubjectHdVoucherDomain)this.getDomain("subjectHdVoucher");
        
        // The subject occurrence check is delegated to the subjectHdVoucher domain, which adds its
        // failures to the same list; the flag is false when the project has no parameter row.
        subjectHdVoucherDomain.checkCostEdit(measureVO, projectParamVO!=null&&projectParamVO.isWhetherCheckOutOccur(),exceptions);
            
        // All collected failures, from this method and from the delegated check, become one
        // exception through getBfpException.
        if(exceptions.size()!=0){
            throw this.getBfpException(exceptions);
        }
    }

    /**
     * After the parent write step, and only outside department mode, creates a gather voucher that
     * mirrors this measure and runs the gather domain's own write step on it; in department mode
     * nothing more happens.
     */
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        super.writeValidate(valueObject);
        CostMeasureVO measureVO = (CostMeasureVO) valueObject;
        
        ProjectParamVO projectParamVO = null;
        List list=this.getBfpDao().findByHQL("from ProjectParamVO param where  param.project.oid=? and param.status=3", new Object[]{measureVO.getProject().getOid()});
    	
    	if(list!=null && list.size()>0){
    		projectParamVO = (ProjectParamVO) list.get(0);
    	}
    	
    	boolean depEdit = false;
    	
    	if( projectParamVO != null && projectParamVO.isFinalcostEdit()){
    		depEdit = true;
    	}
    	
    	//不按部门独立变更时，生成目标成本汇总单
    	if(!depEdit){
	        // The gather copies project, company, date, stage, handler and department from the
	        // measure, so unWriteValidate can later find it again by project, department and
	        // stage.
	        CostMeasureGatherVO gather = new CostMeasureGatherVO();
	    
	        gather.setMClass(this.getMClass("costMeasureGather"));
	        gather.setOprStatus((short) 1);
	        gather.setProject(measureVO.getProject());
	        gather.setSubmitStauts((short) 1);
	        
	        // The system and voucher property helpers run before the explicit setters that follow,
	        // so those setters take precedence for every field they touch.
	        this.setSystemProperty(gather);
	        this.setVoucherProperty(gather);
	        gather.setCompany(measureVO.getCompany());
	        gather.setVoucherDate(measureVO.getVoucherDate());
	        gather.setStage(measureVO.getStage());
	        gather.setGestor(measureVO.getGestor());
	        
	       
	        // The gather's measure set holds only this one voucher.
	        Set set = new HashSet();
	        
	        set.add(measureVO);
	        
	        gather.setMeasure(set);
	        
	        // The gather total is the measure's totalAmt as it stands at write time; it is not
	        // recomputed from the lines.
	        gather.setTotalAmt(measureVO.getTotalAmt());
	        gather.setGatherPerson(measureVO.getEditPerson());
	        gather.setDepart(measureVO.getDep());
	        gather.setCreator(measureVO.getCreator());
	        
	        gather.setHandler(measureVO.getHandler());//谁确认
	        gather.setHandlerDate(measureVO.getHandlerDate());
	        
	        //这个状态不需要审核流程，直接审核通过!
	        gather.setStatus((short) 3);
	            
	        // The gather is inserted with status 3, which skips any approval flow, before the
	        // gather domain's writeValidate runs on it.
	        this.getBfpDao().insert(gather);
	        
	        // The gather domain is looked up by the name "CostMeasureGather", while its metaclass
	        // above was looked up by "costMeasureGather"; each lookup keeps its own spelling.
	        CostMeasureGatherDomain gatherDomain = (CostMeasureGatherDomain) this.getDomain("CostMeasureGather");
	        
	        gatherDomain.writeValidate(gather);
    	}
    }
    

	/**
	 * Reverses the gather made in writeValidate: the first status-3 gather matching the measure's
	 * project, department and stage is passed to the gather domain's unWriteValidate. This runs in
	 * both department modes, and when no gather matches only the parent step takes effect.
	 */
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
        super.unWriteValidate(valueObject);
        CostMeasureVO measureVO = (CostMeasureVO) valueObject;
        
        CostMeasureGatherVO gather = null;
        
        // The lookup uses gather.depart, which writeValidate filled from the measure's dep, so a
        // gather created for this measure matches its own department.
        List list=this.getBfpDao().findByHQL("from CostMeasureGatherVO gather where  gather.project.oid=? and gather.depart.oid=? and gather.stage.oid=? and gather.status=3", new Object[]{measureVO.getProject().getOid(),measureVO.getDep().getOid(),measureVO.getStage().getOid()});
    	
    	if(list!=null && list.size()>0){
    		gather = ( CostMeasureGatherVO) list.get(0);
    	}
    	
    	if(gather!=null){
	        CostMeasureGatherDomain gatherDomain = (CostMeasureGatherDomain) this.getDomain("CostMeasureGather");
	        
	        gatherDomain.unWriteValidate(gather);
    	}
        
     
    }
    /**
     * 根据项目oid获取项目目标成本
     * @param project 项目的oid
     * @throws SysException
     */
    public List findCostMeasureByProject(String project)throws SysException {
      // The status is passed as a Short so that it binds against the short-typed status property.
      List list = this.getBfpDao().findByHQL("from CostMeasureVO cmvo where cmvo.project.oid=? and cmvo.status=?", new Object[]{project,Short.valueOf((short) 3)});
      return list;
    }
    /**
     * 根据项目oid获取项目目标成本
     * @param project 项目的oid
     * @param editDep 当前登录编制部门
     * @throws SysException
     */
    public List findCostByProjectAndDep(String project,String editDep,int index) throws SysException {
		  StringBuffer buffer = new StringBuffer();
		  if(editDep=="")
		    buffer.append(" and 1=1");
		  else
		    buffer.append(" and cmvo.dep.oid='"+editDep+"'");
		  if(index==0)
		    buffer.append(" and 1=1");
		  else
		  	buffer.append(" and cmvo.versionNo="+index);
      // Returns the project's status-3 vouchers ordered by createTime descending, so the newest
      // voucher comes first.
      List list = this.getBfpDao().findByHQL("from CostMeasureVO cmvo where cmvo.project.oid=? and cmvo.status=? order by cmvo.createTime desc", new Object[]{project,Short.valueOf((short) 3)});
      return list;
    }
    /**
     * 导入目标成本
     * @param valueObject 当前目标成本
     * @param lineClass 当前目标成本明细
     * @param productClass 当前目标成本产品
     * @param datas 导入的数据
     * @return 当前目标成本
     * @throws BfpException
     */

    public CostMeasureVO importFinalCostFromExcel(IBfpValueObject valueObject,MClass lineClass,MClass productClass,List datas)throws BfpException{
      // A null or empty datas list raises an unchecked IllegalArgumentException; otherwise the
      // rows are added as lines onto the given voucher, which is returned.
      if(datas!=null&&datas.size()>0){
        CostMeasureVO measure = (CostMeasureVO)constructMValueObjectRelation(valueObject,lineClass, productClass, datas);
        return measure;
      }else{
        throw new IllegalArgumentException("the parameter valueObjectList is null!");
      }
    }
    /**
     * Returns null if the voucher, the line metaclass or the product metaclass is null. Without a
     * current (newVer) project account the measure comes back with no new lines. Reflection and
     * Bfp exceptions are printed and swallowed, so a failure midway returns the measure holding
     * only the lines added up to that point.
     */
    private IBfpValueObject constructMValueObjectRelation(IBfpValueObject valueObject,MClass lineClass,MClass productClass,List datas) throws SysException {
      CostMeasureVO measure = (CostMeasureVO)valueObject;
      if(valueObject != null && lineClass
           != null && productClass != null){
        if(datas!=null&&datas.size()>0){
          ProjectAccountVO account = null;
          ProductStructVO struct = null;
          // The account and the product structure are both looked up with newVer true and the
          // measure's project oid, and only the first match of each is used.
          String[] properties = new String[]{"newVer","project.oid"};
          Object[] obj = new Object[]{true,measure.getProject().getOid()};
          List projectAccountList = this.getBfpDao().findByProperties("ProjectAccountVO",properties,obj, null, null, null);
          List productStructList = this.getBfpDao().findByProperties("ProductStructVO",properties,obj, null, null, null);
          // All measure units are loaded once with no filter and then matched by name for each
          // row.
          List measureList = this.getBfpDao().findByProperties("MeasureUnitVO",new String[]{},new Object[]{}, null, null, null);
          if(projectAccountList!=null&&projectAccountList.size()>0){
            account = (ProjectAccountVO)projectAccountList.get(0);
          }
          if(productStructList!=null&&productStructList.size()>0){
            struct = (ProductStructVO)productStructList.get(0);
          }
          try{
            if(account!=null){
              for(int i = 0;i<datas.size();i++){
              Map map = (Map)datas.get(i);
              // The line VO class is resolved by name as packageName + ".vo." + code + "VO" and
              // created with its no-argument constructor; for example package "a.b" and code "X"
              // give class "a.b.vo.XVO".
              Class mClassVO = Class.forName(lineClass.getPackageName() + ".vo."+lineClass.getCode() + "VO");
              CostMeasureLineVO lineVO = (CostMeasureLineVO)mClassVO.newInstance();
              // A missing subject becomes "", which matches only an account line whose code is
              // also "".
              String subjectCode = (String)map.get("subject")==null?"":(String)map.get("subject");
              ProjectAccountLineVO accountLine = this.getAcccountLine(account,subjectCode);
                // Rows whose subject code is not found, or whose account line is not enabled, are
                // skipped without any error.
                if(accountLine!=null&&accountLine.isIsEnable()){
                  lineVO.setSubject(accountLine);
                  // The line oid is the account line oid minus its first 3 characters; for example
                  // "ABC123" becomes "123". It therefore requires an oid of at least 3 characters.
                  lineVO.setOid(accountLine.getOid().substring(3,accountLine.getOid().length()));
                  lineVO.setCompany(this.getCompany());
                  lineVO.setMClass(lineClass);
                  lineVO.setOprStatus((short) 1);
                  String unit = (String)map.get("unit")==null?"":(String)map.get("unit");
                  MeasureUnitVO unitVO = findMeasureByName(measureList,unit);
                  lineVO.setUnit(unitVO);
                  // costTax, cost and count are unboxed from Double, so a missing key makes the
                  // unboxing throw a NullPointerException, which the catch blocks below do not
                  // handle.
                  double costTax = (Double)map.get("costTax");
                  String distributionType = (String)map.get("distributionType")==null?"":(String)map.get("distributionType");
                  // The share-type text is mapped to its enumeration id through the line
                  // metaclass; text that matches no literal yields -1.
                  short dtype = getEnum(distributionType,"shareType", lineClass);
                  lineVO.setShareType(dtype);
                  
                  double distribution = (Double)map.get("cost");
                  
                  // new BigDecimal(double) keeps the double's exact binary value, so 0.1 becomes
                  // 0.1000000000000000055511151231257827…, not 0.1.
                  lineVO.setCost(new BigDecimal(distribution));
                  lineVO.setCostTax(new BigDecimal(costTax));
                  // sumRate is (cost − costTax) / costTax × 100 at scale 6; for example cost 1090
                  // and costTax 1000 give 9.000000.
                  BigDecimal sumRate = NumberUtils.div(lineVO.getCost().subtract(lineVO.getCostTax()), lineVO.getCostTax()).multiply(new BigDecimal("100")).setScale(6, RoundingMode.HALF_UP);
                  lineVO.setSumRate(sumRate);
                  
                  double count = (Double)map.get("count");
                  
                  lineVO.setCount(new BigDecimal(count));
                  
                  BigDecimal addAmountTax = BigDecimal.ZERO;
                  BigDecimal sumProCost =  BigDecimal.ZERO;
                  List productList = (List)map.get("costSubjectProductLine");
                  // Product allocations are read only when the row has product maps and a product
                  // structure exists; each map is matched to a structure line by its trimmed name.
                  if(productList!=null&&productList.size()>0&&struct!=null){
                    for(int j = 0;j<productList.size();j++){
                    Map pMap = (Map)productList.get(j);
                    String product = (String)pMap.get("product");
                    
                    ProductStructLineVO structLine = this.getProductLine(struct,product);
                    
                    // Only leaf structure lines take an allocation; names that match nothing, or
                    // match a non-leaf line, are skipped.
                    if(structLine!=null&&structLine.isLeaf()){
                      Class mpClassVO = Class.forName(productClass.getPackageName() + ".vo."+productClass.getCode() + "VO");
                      CostSubjectProductLineVO productInfoVO = (CostSubjectProductLineVO)mpClassVO.newInstance();
                      // The allocation oid is the structure line oid minus its first character.
                      productInfoVO.setOid(structLine.getOid().substring(1,structLine.getOid().length()));
                      productInfoVO.setCompany(this.getCompany());
                      productInfoVO.setMClass(productClass);
                      productInfoVO.setOprStatus((short) 1);
                      productInfoVO.setProduct(structLine);
                      // Product cost and costTax arrive as strings that default to "0"; a
                      // non-numeric string throws NumberFormatException, which the catch blocks do
                      // not handle.
                      String distrib = (String)pMap.get("cost")==null?"0":(String)pMap.get("cost");
                      productInfoVO.setCost(new BigDecimal(distrib));
                      String amountTax = (String)pMap.get("costTax")==null?"0":(String)pMap.get("costTax"); 
                      productInfoVO.setCostTax(new BigDecimal(amountTax));
                      
                      //累计设置分摊金额
                      sumProCost = sumProCost.add(productInfoVO.getCost());
                      
                      // Imported allocations always start with a count of zero, whatever the row
                      // holds.
                      productInfoVO.setCount(BigDecimal.ZERO);
                      productInfoVO.setParent(lineVO);
                      lineVO.addLine("costSubjectProductLine",productInfoVO);
                    }
                  }
                  }
                  
                  //设置未分摊金额
                  lineVO.setUnShareAmt(lineVO.getCost().subtract(sumProCost));
                  
                  // By now unShareAmt is the line cost minus the allocated product costs, for
                  // example 1000 − (600 + 350) = 50; checkProperty later rejects a nonzero value
                  // when unit-product measuring is on.
                  lineVO.setParent(measure);
                  measure.addLine("costMeasureLine",lineVO);
                }
          }
            // The normal exit after the row loop; the same populated measure is also returned at
            // the end when an exception is caught.
            return measure;
            
            }
          } catch (ClassNotFoundException e) {
            // Each caught exception is only printed; control falls through to return the partly
            // built measure.
            e.printStackTrace();
          } catch (IllegalAccessException e) {
            e.printStackTrace();
          } catch (InstantiationException e) {
            e.printStackTrace();
          } catch (BfpException e) {
            e.printStackTrace();
          }
        }
      }else{
        return null;
      }
      return measure;
    }
    /**
     * Returns the first unit whose name equals the given text exactly (case-sensitive, no
     * trimming); an empty name or an empty list gives null without scanning.
     */
    private MeasureUnitVO findMeasureByName(List list,String name){
      MeasureUnitVO unit = null;
      if(!name.equals("")&&list!=null&&list.size()>0){
        for(int i = 0;i<list.size();i++){
          MeasureUnitVO muvo = (MeasureUnitVO)list.get(i);
          if(muvo.getName().equals(name)){
            unit = muvo;
            break;
          }
        }
      }
      return unit;
    }
    /**
     * Finds the metaclass property whose code matches, then the enumeration literal whose name
     * equals val, and returns that literal's id as a short; -1 means the property or the literal
     * was not found. The loop stops at the first matching property even if no literal matches.
     */
    private short getEnum(String val,String property,MClass mclass){
      short enumVal = -1;
      List mpropertyList = mclass.getMPropertyList();
      if(mpropertyList!=null&&mpropertyList.size()>0){
        for(int i = 0;i<mpropertyList.size();i++){
          MProperty mProperty = (MProperty)mpropertyList.get(i);
          if(mProperty.getCode().equals(property)){
            List enumList = mProperty.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
            for(Iterator iter1 = enumList.iterator(); iter1.hasNext();){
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
     * For a product line below the top level, creates a line for its parent product under the same
     * e-cost line. The parent's amount is the sum of the amounts of the parent's direct children
     * that do not have oprStatus 3, with null counted as 0. Reflection and Bfp exceptions are
     * printed and swallowed.
     */
    private void updateProductParent(FinalECostVO ecost,FinalECostLineVO ecostlineVO,FinalProductCostInfoVO productInfoVO,Collection products,MClass mclass){
      ProductStructLineVO structLine = productInfoVO.getProduct();
      // A struId of exactly 4 characters is a top-level node, since each level adds 4 characters,
      // so it has no parent to roll up into.
      if(structLine != null && structLine.getStruId().length() != 4){
      try{
      ProductStructLineVO parent = this.getParentProductByStruid(ecost, structLine.getStruId());
      if(parent != null){
        BigDecimal totalAmt = BigDecimal.ZERO;
        Class mpClassVO = Class.forName(mclass.getPackageName() + ".vo."+mclass.getCode() + "VO");
        FinalProductCostInfoVO linevo = (FinalProductCostInfoVO)mpClassVO.newInstance();
        productInfoVO.setCompany(this.getCompany());
        productInfoVO.setMClass(mclass);
        productInfoVO.setOprStatus((short) 1);
        // The new line's oid is the current epoch-millisecond count written as a string.
        linevo.setOid(String.valueOf(new Date().getTime()));
        linevo.setProduct(parent);
        linevo.setParent(ecostlineVO);
        ecostlineVO.addLine("finalProductCostInfo",linevo);
        // Children are the lines exactly one level below the parent's struId, found with the same
        // 4-character rule as findProductLineNextLayer.
        List list = this.findProductLineNextLayer(ecost.getProduct().getProductStructLine(), parent.getStruId());
        for(Iterator iter = list.iterator(); iter.hasNext();){
          FinalProductCostInfoVO csvo = (FinalProductCostInfoVO)iter
              .next();
          if(csvo.getOprStatus() != 3)
            
            totalAmt = totalAmt.add(csvo.getAmount()==null?BigDecimal.ZERO:csvo.getAmount());
          
        }
        linevo.setAmount(totalAmt);
      }
      }catch (ClassNotFoundException e) {
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (InstantiationException e) {
        e.printStackTrace();
      } catch (BfpException e) {
        e.printStackTrace();
      }
      }
    }
    /**
     * Returns lines that do not have oprStatus 3 and are direct children of struid: their struId
     * is exactly struid plus 4 characters. For example, parent "0001" matches "00010003" but not
     * "000100030001". An empty or null input returns an empty list.
     */
    private List findProductLineNextLayer(Collection<FinalProductCostInfoVO> productLines,String struid) {
        List<FinalProductCostInfoVO> list = new ArrayList();
        if(productLines!=null && productLines.size()>0){
        	Iterator<FinalProductCostInfoVO> iter=productLines.iterator();
    		
            while(iter.hasNext()) {   
            	FinalProductCostInfoVO productLine=iter.next();
        		
            	if(productLine.getOprStatus() != 3){
            		String id = productLine.getProduct().getStruId();
            		
                    if(id.length() == struid.length() + 4
                        && id.substring(0, id.length() - 4).equals(struid)) {
                        list.add(productLine);
                    }
            	}
            }
            
            return list;
        }else{
            return list;
        }
    }
    
    /**
     * The parent struId is the given one minus its last 4 characters, for example "00010003" gives
     * "0001"; the first product structure line with that struId is returned, or null.
     */
    protected ProductStructLineVO getParentProductByStruid(FinalECostVO ecost,String struid) throws BfpException{
      ProductStructLineVO product = null;
      if(ecost.getProduct() != null){
        Collection<ProductStructLineVO> productList = ecost.getProduct().getProductStructLine();
        if(productList != null && productList.size() > 0){
	        Iterator<ProductStructLineVO> iter=productList.iterator();
	        
	        while(iter.hasNext()) {
	        	ProductStructLineVO ppvo=iter.next();
	            if(struid.substring(0,struid.length() - 4).equals(ppvo.getStruId())){
	            	product = ppvo;
	                break;
	            }
	        }
        }
      }
      return product;
    }
    /**
     * Returns the first structure line whose name equals the trimmed value; an empty value, or a
     * line with a null name, never matches.
     */
    private ProductStructLineVO getProductLine(ProductStructVO structVO,String value) throws BfpException{
      ProductStructLineVO structLine = null;
      Collection<ProductStructLineVO> lines = structVO.getProductStructLine();
      if(lines!=null&&lines.size()>0){
    	  Iterator<ProductStructLineVO> iter=lines.iterator();
          
          while(iter.hasNext()) {
        	  ProductStructLineVO line=iter.next();
              if(line.getName()!=null&&!StringUtils.isEmpty(value)&&line.getName().equals(value.trim())){
                structLine = line;
                break;
              }
          }
      }
      return structLine;
    }
    /**
     * Matches the account line by exact code, with no trimming, and returns the first match or
     * null.
     */
    private ProjectAccountLineVO getAcccountLine(ProjectAccountVO accountVO,String value) throws BfpException{
      ProjectAccountLineVO acctLine = null;
      Collection<ProjectAccountLineVO> lines = accountVO.getProjectAccountLine();
      if(lines!=null&&lines.size()>0){
    	  Iterator<ProjectAccountLineVO> iter=lines.iterator();
          
          while(iter.hasNext()) {
        	  ProjectAccountLineVO line=iter.next();
              if(line.getCode()!=null && line.getCode().equals(value)){
                acctLine = line;
                break;
              }
          }
      }
      return acctLine;
    }
    
    /**
     * 根据项目Oid和阶段oid获取对应的目标成本
     * @param project 项目的oid
     * @param stage 阶段的oid
     * @return List 查询结果
     * @throws BfpException
     */
    public List findCostMeasureByProjectAndStage(String project, String stage) throws BfpException {
    	// Returns the project's vouchers for that stage whose status is 2 or 3, the same statuses
    	// that checkProperty treats as already prepared.
    	List list = this.getBfpDao().findByHQL("from CostMeasureVO cmvo where cmvo.project.oid=? and cmvo.stage.oid=? and (cmvo.status=2 or cmvo.status=3)", new Object[]{project,stage});
    	return list;
	}
    
    public List getCostSubjectProductLineVO(String costMeasureOid) throws SysException {
    	String hql = " from CostSubjectProductLineVO vo where vo.parent.oid=?";
    	// Matches product lines whose parent oid equals the argument.
    	List list = this.getBfpDao().findByHQL(hql, new Object[]{costMeasureOid});
		return list;
	}

    /**
     * 查询项目目标成本的成本、数量
     * @param measure 目标成本单主表
     * @param structLine 产品结构明细
     * @param accountLine 科目明细
     * @return 查询结果 
     * @throws BfpException
     */
    public String getCostAndCountByOid(CostMeasureVO measure,ProductStructLineVO structLine, ProjectAccountLineVO accountLine) throws BfpException {
    	
    	// Returns "cost,count" for one product under one subject, for example "1500.00,30".
    	// Vouchers with oprStatus 1 or 2 are summed from the in-memory lines, so unsaved edits
    	// show; any other status is summed in the database. A null measure returns "0,0".
    	BigDecimal costs = BigDecimal.ZERO;
    	BigDecimal counts = BigDecimal.ZERO;
    	StringBuffer buffer = new StringBuffer();
    	if(measure!=null){
    		if(measure.getOprStatus()==1||measure.getOprStatus()==2){
    			//动态取得
                Collection<CostMeasureLineVO> lines= measure.getCostMeasureLine();
                if(lines!=null){
                	Iterator<CostMeasureLineVO> it=lines.iterator();
                	while(it.hasNext()){
                		CostMeasureLineVO line=it.next();
                		// Lines and allocations with oprStatus 3 are left out; subject and product
                		// are matched with the VOs' equals.
                		if(3!=line.getOprStatus()&&line.getSubject()!=null&&line.getSubject().equals(accountLine)){
                			Collection<CostSubjectProductLineVO> prolines= line.getCostSubjectProductLine();
                			if(prolines!=null){
	                			Iterator<CostSubjectProductLineVO> it1=prolines.iterator();
	                        	while(it1.hasNext()){
	                        		CostSubjectProductLineVO pl=it1.next();
	                        		if(3!=pl.getOprStatus()&&pl.getProduct()!=null&&pl.getProduct().equals(structLine)){
	                        			costs=NumberUtils.add(costs,pl.getCost());
	                        			counts=NumberUtils.add(counts,pl.getCount());
	                        		}
	                        	}
                			}
                		}
                	}
                }
    		}else{
    			//从数据库中取得
    			String sql = "select sum(vo.fcost) as fcost,sum(vo.fcount) as fcount"+
                " from TCostSubjectProductLine vo "+
                " left join TCOSTMEASURELINE t2 on t2.fOid=vo.fParent "+
                "left join TCOSTMEASURE t1 on t1.fOid=t2.fParent LEFT JOIN TProjectAccountLine p ON p.foid = t2.fsubject "+
                " where t1.fOid='"+sqlLiteral(measure.getOid())+"'"+
      					" and vo.fproduct is not null" +
      					" and vo.fproduct='"+sqlLiteral(structLine.getOid())+"'" +
      					" and t2.fsubject='"+sqlLiteral(accountLine.getOid())+"'" ;
    			 
    			// A SUM query returns one row; when nothing matches, the sums are null and the
    			// zero defaults are kept.
    			List list = this.getBfpDao().findBySQL(sql);
    			
    			if(list!=null&&list.size()>0){
    				List li= (List)list.get(0);
    				if(li!=null && li.size()>0){
    					if(li.get(0)!=null){
    						costs=new BigDecimal(li.get(0).toString());
    					}
    					if(li.get(1)!=null){
    						counts=new BigDecimal(li.get(1).toString());
    					}
    				}
    			}
    			
    		}
    	}
    	// BigDecimal.toString never contains a comma, so callers can split on "," and rebuild each
    	// value with new BigDecimal.
    	buffer.append(costs).append(",").append(counts);
    	return buffer.toString();

	}
    
    /**
     * Always sums in the database, over every subject line whose struId starts with the given
     * subject's struId. A non-leaf subject therefore gets the total of its whole subtree: prefix
     * "0002" covers "0002", "00020001" and deeper.
     */
    public String getCostAndCount(CostMeasureVO measure,ProductStructLineVO structLine, ProjectAccountLineVO accountLine) throws BfpException {
    	BigDecimal costs = BigDecimal.ZERO;
    	BigDecimal counts = BigDecimal.ZERO;
    	StringBuffer buffer = new StringBuffer();
    	if(measure!=null&&"BFPKDO8EHXU000011G".equals(structLine.getOid())){
    	
			System.out.println(1);
    	}
    	if(measure!=null){
    		//从数据库中取得
			String sql = "select sum(vo.fcost) as fcost,sum(vo.fcount) as fcount"+
            " from TCostSubjectProductLine vo "+
            " left join TCOSTMEASURELINE t2 on t2.fOid=vo.fParent LEFT JOIN TProjectAccountLine p ON p.foid = t2.fsubject "+
            "left join TCOSTMEASURE t1 on t1.fOid=t2.fParent "+
            " where t1.fOid='"+sqlLiteral(measure.getOid())+"'"+
  					" and vo.fproduct is not null" +
  					" and vo.fproduct='"+sqlLiteral(structLine.getOid())+"'" +
  					" and t2.fsubject is not null"+
  					" and p.fStruId like '"+sqlLiteral(accountLine.getStruId())+"%'";
			 
			List list = this.getBfpDao().findBySQL(sql);
			
			if(list!=null&&list.size()>0){
				List li= (List)list.get(0);
				if(li!=null && li.size()>0){
					if(li.get(0)!=null){
						costs=new BigDecimal(li.get(0).toString());
					}
					if(li.get(1)!=null){
						counts=new BigDecimal(li.get(1).toString());
					}
				}
			}
    	}
    	buffer.append(costs).append(",").append(counts);
    	return buffer.toString();
	}
    
    /**
     * 获取当前科目明细下的产品行集
     * @param measureLine 当前科目明细
     * @return 当前科目明细下的产品行集
     * @throws SysException
     */
    @SuppressWarnings("unchecked")
	public Collection<CostSubjectProductLineVO> getCostSubjectProductLine(CostMeasureLineVO measureLine) throws SysException {
    	// Loads a measure line's product allocations from the database by parent oid; a null line
    	// gives null instead of an empty collection.
    	if(measureLine!=null){
	    	String hql = " from CostSubjectProductLineVO vo where vo.parent.oid=?";
	    	Collection<CostSubjectProductLineVO> coll = this.getBfpDao().findByHQL(hql, new Object[]{measureLine.getOid()});
			return coll;
    	}
    	return null;
	}
    
    /**
     * Like getCostAndCountByOid but with no subject filter: it totals one product's cost and count
     * across every subject line of the voucher.
     */
    public String getTotalCostAndCount(CostMeasureVO measure,ProductStructLineVO structLine) throws BfpException {
    	BigDecimal costs = BigDecimal.ZERO;
    	BigDecimal counts = BigDecimal.ZERO;
    	StringBuffer buffer = new StringBuffer();
    	if(measure!=null){
    		if(measure.getOprStatus()==1||measure.getOprStatus()==2){
    			//动态取得
                Collection<CostMeasureLineVO> lines= measure.getCostMeasureLine();
                if(lines!=null){
                	Iterator<CostMeasureLineVO> it=lines.iterator();
                	while(it.hasNext()){
                		CostMeasureLineVO line=it.next();
                		if(3!=line.getOprStatus()){
                			
                			Collection<CostSubjectProductLineVO> prolines= line.getCostSubjectProductLine();
                			if(prolines!=null){
	                			Iterator<CostSubjectProductLineVO> it1=prolines.iterator();
	                        	while(it1.hasNext()){
	                        		CostSubjectProductLineVO pl=it1.next();
	                        		if(3!=pl.getOprStatus()&&pl.getProduct()!=null&&pl.getProduct().equals(structLine)){
	                        			costs=NumberUtils.add(costs,pl.getCost());
	                        			counts=NumberUtils.add(counts,pl.getCount());
	                        		}
	                        	}
                			}
                		}
                	}
                }
    		}else{
    			//从数据库中取得
    			String sql = "select sum(vo.fcost) as fcost,sum(vo.fcount) as fcount"+
                " from TCostSubjectProductLine vo "+
                " left join TCOSTMEASURELINE t2 on t2.fOid=vo.fParent "+
                "left join TCOSTMEASURE t1 on t1.fOid=t2.fParent "+
                " where t1.fOid='"+sqlLiteral(measure.getOid())+"'"+
      					" and vo.fproduct is not null" +
      					" and vo.fproduct='"+sqlLiteral(structLine.getOid())+"'" ;
    			 
    			List list = this.getBfpDao().findBySQL(sql);
    			
    			if(list!=null&&list.size()>0){
    				List li= (List)list.get(0);
    				if(li!=null && li.size()>0){
    					if(li.get(0)!=null){
    						costs=new BigDecimal(li.get(0).toString());
    					}
    					if(li.get(1)!=null){
    						counts=new BigDecimal(li.get(1).toString());
    					}
    				}
    			}
    			
    		}
    	}
    	buffer.append(costs).append(",").append(counts);
    	return buffer.toString();
	}
    
    
    /**
     * 根据当前目标成本的oid查询目标成本单主表相应的字段
     * @param oid 目标成本的oid
     * @return 目标成本单主表
     * @throws BfpException
     */
    public CostMeasureVO findCostMeasureByOid(String oid) throws BfpException {
    	// Fills a new VO from the first row of a column projection, leaving null columns unset;
    	// when nothing is found it returns an empty VO rather than null.
    	CostMeasureVO costMeasureVO = new CostMeasureVO();
    	//按需取字段！不要轻易使用select *
    	String hql="select vo.oid,vo.company,vo.project,vo.voucherID,vo.stage,vo.voucherDate,vo.editPerson,vo.dep,vo.totalAmt,vo.gestor,vo.handlerDate" +
    			   " from CostMeasureVO vo where vo.oid=? or vo.project is null " +
    			   " or vo.company is null or vo.stage is null or vo.editPerson is null ";
    	
    	// A multi-column HQL projection returns each row as an Object[] in select-list order, so
    	// indexes 0 to 10 follow oid, company, …, handlerDate.
    	List li = this.getBfpDao().findByHQL(hql, new Object[]{oid});
    	if(li!=null&&li.size()>0){
    		Object[] object = (Object[]) li.get(0);
    		if(object!=null){
    			if(object[0]!=null){
    				costMeasureVO.setOid(object[0].toString());
    			}
    			if(object[1]!=null){
    				costMeasureVO.setCompany((CompanyVO)object[1]);
    			}
    			if(object[2]!=null){
    				costMeasureVO.setProject((ProjectVO)object[2]);
    			}
    			if(object[3]!=null){
    				costMeasureVO.setVoucherID(object[3].toString());
    			}
    			if(object[4]!=null){
    				costMeasureVO.setStage((MeasuringPhaseVO)object[4]);
    			}
    			if(object[5]!=null){
    				costMeasureVO.setVoucherDate((java.sql.Date)object[5]);
    			}
    			if(object[6]!=null){
    				costMeasureVO.setEditPerson((StaffVO)object[6]);
    			}
    			if(object[7]!=null){
    				costMeasureVO.setDep((DepartmentVO)object[7]);
    			}
    			if(object[8]!=null){
    				costMeasureVO.setTotalAmt(new BigDecimal(object[8].toString()));
    			}
    			if(object[9]!=null){
    				costMeasureVO.setGestor((StaffVO)object[9]);
    			}
    			if(object[10]!=null){
    				costMeasureVO.setHandlerDate((java.sql.Date)object[10]);
    			}
    		}
    	}
    	return costMeasureVO;
	}
    
    /**
     * 根据目标成本主表的oid查询属于它的科目明细
     * @param costMeasureVO 目标成本主表
     * @return 科目明细
     * @throws BfpException
     */
    public Collection<CostMeasureLineVO> findSubjectByParent(CostMeasureVO costMeasureVO) throws BfpException {
    	Collection<CostMeasureLineVO> listCostMeasureLineVO = new ArrayList<CostMeasureLineVO>();
    	// Native SQL joins each measure line to its account line and unit; columns 0 to 3 fill the
    	// line, 4 to 8 the subject, and 9 to 11 the unit.
    	String SQL="select vo.foid,vo.fshareType,vo.fcount,vo.fcost,"+
    	"p.foid,p.FACCTCODE,p.FACCTNAME,p.FSTRUID,p.FLEAF,m.foid,m.fcode,m.fname"+
    	" from TCostMeasureLine vo left join TProjectAccountLine p on p.foid=vo.fsubject"+
    	" left join TMeasureUnit m on m.foid=vo.funit where vo.fparent='"+sqlLiteral(costMeasureVO.getOid())+"'";
    	List list = this.getBfpDao().findBySQL(SQL);
    	if(list!=null && list.size()>0){
    		for(int i=0;i<list.size();i++){
    			List li = (List)list.get(i);
    			if(li!=null){
    				CostMeasureLineVO costMeasureLineVO=new CostMeasureLineVO();
    				costMeasureLineVO.setOid(li.get(0)==null?null:li.get(0).toString());
    				costMeasureLineVO.setShareType(li.get(1)==null?null:Short.valueOf(li.get(1).toString()));
    				costMeasureLineVO.setCount(li.get(2)==null?null:new BigDecimal(li.get(2).toString()));
    				costMeasureLineVO.setCost(li.get(3)==null?null:new BigDecimal(li.get(3).toString()));
    				ProjectAccountLineVO accountLineVO=new ProjectAccountLineVO();
    				accountLineVO.setOid(li.get(4)==null?null:li.get(4).toString());
    				accountLineVO.setCode(li.get(5)==null?null:li.get(5).toString());
    				accountLineVO.setName(li.get(6)==null?null:li.get(6).toString());
    				accountLineVO.setStruId(li.get(7)==null?null:li.get(7).toString());
    				// The leaf column is cast to Integer; any nonzero value means leaf.
    				accountLineVO.setLeaf(((Integer)li.get(8))==0?false:true);
    				costMeasureLineVO.setSubject(accountLineVO);
    				// A unit VO is always attached, even when the left join finds no unit, in
    				// which case all its fields are null.
    				MeasureUnitVO measureUnitVO =new MeasureUnitVO();
    				measureUnitVO.setOid(li.get(9)==null?null:li.get(9).toString());
    				measureUnitVO.setCode(li.get(10)==null?null:li.get(10).toString());
    				measureUnitVO.setName(li.get(11)==null?null:li.get(11).toString());
    				costMeasureLineVO.setUnit(measureUnitVO);
    				costMeasureLineVO.setParent(costMeasureVO);
    				listCostMeasureLineVO.add(costMeasureLineVO);
    			}
    		}
    		return listCostMeasureLineVO;
    	}else{
    		 return listCostMeasureLineVO;
    	}
	}
    
    /**
     * 根据项目的科目结构动态加载树形结构
     * @param handlers 已生成的节点数据
     * @param measureList 目标成本明细
     * @param measure 目标成本单
     * @param product 当前产品
     * @param lines 科目明细行
     * @param struId 科目结构id
     * @param parentOid 母节点oid
     * @return 树形结构数据
     * @throws BfpException
     */
    public StringBuffer parseComflexSubjectLineHtml(StringBuffer handlers,List<CostMeasureLineVO> measureList,CostMeasureVO measure,ProductStructLineVO product,Collection<ProjectAccountLineVO> lines,String struId,String parentOid) throws BfpException {
        // Appends one JSON row and a trailing comma for each child of struId, in struId order, and
        // recurses into non-leaf children. The output is depth-first with each parent before its
        // subtree, and an empty struId starts from the 4-character top level.
        List<ISimpleTreeVO> list = this.findNextLayerLines(lines, struId);
        list = this.sortTreeDatas(list,new Comparator(){
          public int compare(Object o1, Object o2) {
            return ((ISimpleTreeVO)o1).getStruId()
                .compareTo(((ISimpleTreeVO)o2).getStruId());
          }
        });
        
        if(list!=null && list.size()>0){
        	
        	for(ISimpleTreeVO gavo : list){
        		ProjectAccountLineVO pavo = (ProjectAccountLineVO)gavo;
        		handlers.append(parseComflexSubjectTreeToOpenNode(measure,measureList,pavo,parentOid,product)).append(",");
        		
        		if(pavo.isLeaf() == false){
        			this.parseComflexSubjectLineHtml(handlers,measureList,measure,product,lines,pavo.getStruId(),pavo.getOid());
        		}
        	}
        	
        }
        
        return handlers;
    }
    
    /**
     * 查询下一级的明细行
     * @param lines 明细行
     * @param struid 当前行的结构id
     * @return 查询结果
     */
    protected List findNextLayerLines(Collection lines,String struid) {
        // A line is a direct child when its struId is 4 characters longer than struid and starts
        // with it; an empty struid selects every 4-character id. Lines with oprStatus 3 are
        // excluded.
        List list = new ArrayList();
        if(lines!=null && lines.size()>0){
        	Iterator it = lines.iterator();
            
            while(it.hasNext()) {   
            	ISimpleTreeVO lineVO = (ISimpleTreeVO)it.next();
        		
            	if(lineVO.getOprStatus()!=3 ){
            		if(  ( (lineVO.getStruId().length() - 4 ) == struid.length() ) && lineVO.getStruId().substring(0, struid.length()).equals(struid) ){
            			list.add(lineVO);
            		}
            	}
            }
            return list;
        }else{
            return list;
        }
    }
    
    /**
     * 排序树型结构的数据加载
     * @param treeDatas 树型结构的数据
     * @param compare 排序比较结构
     * @return 排序好的数据
     */
    protected List sortTreeDatas(List treeDatas,Comparator compare) {
      // Sorts in place and returns the same list; a null list passes through unchanged.
      if (treeDatas == null)
        return treeDatas;
      
      Collections.sort(treeDatas,compare);
      
      return treeDatas;
    }
    
    /**
     * easyUI树形结构数据
     * @param measure
     * @param accountLine
     * @param parent
     * @param product
     * @return
     * @throws BfpException
     */
    private String parseComflexSubjectTreeToOpenNode(CostMeasureVO measure,List<CostMeasureLineVO> measureList,ProjectAccountLineVO accountLine,String parent,ProductStructLineVO product) throws BfpException{
        // Builds one JSON row for a subject under the selected product. A leaf subject uses its
        // own cost and count; a non-leaf subject uses its subtree totals from getCostAndCount.
        StringBuilder node = new StringBuilder();
        BigDecimal costs = BigDecimal.ZERO;
		BigDecimal counts = BigDecimal.ZERO;
		BigDecimal price = BigDecimal.ZERO;
		MeasureUnitVO unit = null;
		//取科目上的目标成本、数量（目标建面）
		if(accountLine.isLeaf()){
			String costAndCount = getCostAndCountByOid(measure, product, accountLine);
			
			if(costAndCount!=null){
				String[] datas = costAndCount.split(",");
				if(datas[0]!=null){
					costs=new BigDecimal(datas[0].toString());
				}
				if(datas[1]!=null){
					counts=new BigDecimal(datas[1].toString());
				}
			}
			// The unit shown on a leaf row is the unit of the first entry in measureList.
			Iterator iterator=measureList.iterator();
			if(iterator.hasNext()){
				CostMeasureLineVO  measureLine=(CostMeasureLineVO) iterator.next();
				unit= measureLine.getUnit();
			}
		}else{
			String costAndCount = getCostAndCount(measure, product, accountLine);
			
			if(costAndCount!=null){
				String[] datas = costAndCount.split(",");
				if(datas[0]!=null){
					costs=new BigDecimal(datas[0].toString());
				}
				if(datas[1]!=null){
					counts=new BigDecimal(datas[1].toString());
				}
			}
		}
        //计算单价
        if(counts.compareTo(BigDecimal.ZERO)!=0){
        	// Unit price is cost ÷ count rounded half-up to 2 places, for example 10000 ÷ 3 =
        	// 3333.33; a zero count leaves it at 0 and avoids division by zero.
        	price = costs.divide(counts, 2, RoundingMode.HALF_UP);
        }
		
        //取得当前产品的建筑面积
        BigDecimal buidArea = getArea(product, (short)1);
		BigDecimal buidUnit = BigDecimal.ZERO;
		//取得当前产品的可售面积
		BigDecimal saleArea = getArea(product, (short)3);
		BigDecimal saleUnit = BigDecimal.ZERO;
		//设置建筑单方成本、可售单方成本
		if(buidArea.compareTo(BigDecimal.ZERO)!=0){
			// Building-area unit cost is cost ÷ building area, left at 0 when the area is zero or
			// the product is null, since getArea then returns zero.
			buidUnit = costs.divide(buidArea,2,RoundingMode.HALF_UP);
		}
		if(saleArea.compareTo(BigDecimal.ZERO)!=0){
			// Saleable-area unit cost follows the same rule with the saleable area from getArea
			// type 3.
			saleUnit = costs.divide(saleArea,2,RoundingMode.HALF_UP);
		}
        
        // Every value is written as a JSON string, and the numbers are first set to 2 decimal
        // places half-up.
        node.append("{\"id\":\"").append(accountLine.getOid()).append("\",");
        node.append("\"struId\":\"").append(accountLine.getStruId()==null?"":accountLine.getStruId()).append("\",");
        node.append("\"code\":\"").append(accountLine.getCode()==null?"":accountLine.getCode()).append("\",");
        node.append("\"name\":\"").append(accountLine.getName()==null?"":accountLine.getName()).append("\",");
        node.append("\"buildArea\":\"").append(buidArea.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"buildUnit\":\"").append(buidUnit.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"saleArea\":\"").append(saleArea.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"cost\":\"").append(costs.setScale(2, RoundingMode.HALF_UP)).append("\",");
        //叶子节点显示单位、数量、单价
        if(accountLine!=null&&accountLine.isLeaf()){
            node.append("\"unit\":\"").append(unit==null?"":(unit.getName()==null?"":unit.getName())).append("\",");
        	node.append("\"count\":\"").append(counts.setScale(2, RoundingMode.HALF_UP)).append("\",");
    		node.append("\"price\":\"").append(price.setScale(2, RoundingMode.HALF_UP)).append("\",");
        }
               
       // Only non-root rows get a _parentId; callers pass "" for top-level rows, which closes the
       // object without one.
       if(!parent.equals("")){
            node.append("\"saleUnit\":\"").append(saleUnit.setScale(2, RoundingMode.HALF_UP)).append("\",");
            node.append("\"_parentId\":\"").append(parent).append("\"}");
       }else{
            node.append("\"saleUnit\":\"").append(saleUnit.setScale(2, RoundingMode.HALF_UP)).append("\"}");
       }
       
        return node.toString();
    }
    
    /**
     * 获取建筑面积、占地面积、可售面积或者可用面积的值
     * @param struct 项目产品结构
     * @param apportionType 分摊类型
     * @return
     */
    protected BigDecimal getArea(ProductStructLineVO struct,short apportionType){
      
      // Types 1 to 4 select the building, occupied, saleable and usable area; a null product, a
      // null area or any other type gives zero.
      if(struct == null){
        return BigDecimal.ZERO;
      }
      
      BigDecimal area = BigDecimal.ZERO;
      
      switch(apportionType){
      case 1:
        area = struct.getBuildingArea()==null?BigDecimal.ZERO:struct.getBuildingArea();
        break;
      case 2:
        area = struct.getOccupyArea()==null?BigDecimal.ZERO:struct.getOccupyArea();
        break;
      case 3:
        area = struct.getSaleableArea()==null?BigDecimal.ZERO:struct.getSaleableArea();
        break;
      case 4:
        area = struct.getUsableArea()==null?BigDecimal.ZERO:struct.getUsableArea();
        break;
      }
      
      return area;
    }
    
    
    /**
     * 合计行
     * @param structLine 当前选择的产品结构
     * @param measureList 目标成本明细
     * @return
     * @throws BfpException
     */
    public String parseViewComflexSubjectFooter(ProductStructLineVO structLine,List<CostMeasureLineVO> measureList) throws BfpException{
        // Builds the footer total for the selected product. For a leaf product it sums allocations
        // to exactly that product; otherwise it sums leaf products under its struId prefix,
        // excluding the node itself. Only allocations under leaf subjects count, and only the cost
        // total is written.
        StringBuffer buffer = new StringBuffer();
        BigDecimal costs = BigDecimal.ZERO;
        BigDecimal counts = BigDecimal.ZERO;
        Collection<CostSubjectProductLineVO> products;
        ProductStructLineVO product;
        for(CostMeasureLineVO measureLine : measureList){
            products = measureLine.getCostSubjectProductLine();
            //当前科目的目标成本没有分摊到产品时跳过
            if(CollectionUtils.isNotEmpty(products)){
            	String measureOid = measureLine.getOid();
            if(measureOid!=null){
            	// The sums come from freshly queried database rows; the in-memory collection only
            	// decides whether a line is looked up.
            	products=this.getCostSubjectProductLinePer(measureOid);
            	if(products!=null&&products.size()>0){
            		Iterator<CostSubjectProductLineVO> iter=products.iterator();
                    while(iter.hasNext()){
                        CostSubjectProductLineVO lineVO=iter.next();
                        if(lineVO.getOprStatus()==3){
                        	continue;
                        }
                        //如果选择的是子节点,直接取当前节点的数据！
                        if(structLine.isLeaf()){
                        	product=lineVO.getProduct();
                        	ProjectAccountLineVO accountLine=lineVO.getParent().getSubject();
                            if(product!=null&&product.getOid().equals(structLine.getOid())&&product.isLeaf()&&accountLine.isLeaf()){
                        		BigDecimal amount = lineVO.getCost()==null?BigDecimal.ZERO:lineVO.getCost();
                        		BigDecimal count = lineVO.getCount()==null?BigDecimal.ZERO:lineVO.getCount();
                          	    costs=costs.add(amount);
                          	    counts=counts.add(count);
                            }
                        }else{
                        	product=lineVO.getProduct();
                        	ProjectAccountLineVO accountLine=lineVO.getParent().getSubject();
                            if(product!=null&&product.isLeaf()&&!(product.getOid().equals(structLine.getOid()))&&product.getStruId()!=null&&product.getStruId().startsWith(structLine.getStruId())&&accountLine.isLeaf()){
                          	    BigDecimal amount = lineVO.getCost()==null?BigDecimal.ZERO:lineVO.getCost();
                          	    BigDecimal count = lineVO.getCount()==null?BigDecimal.ZERO:lineVO.getCount(); 
                          	    costs=costs.add(amount);
                          	    counts=counts.add(count);
                            }
                        }
                    }
            	}
            	
            	}
            }
        }
        
        // Emits a bare "footer":[...] fragment that the caller places inside its enclosing JSON
        // object.
        buffer.append("\"footer\":[{\"code\":\"").append("合计").append("\",");
        
        buffer.append("\"cost\":\"").append(costs.setScale(2, RoundingMode.HALF_UP)).append("\"");

        buffer.append(",\"iconCls\":\"icon-sum\"}]");
        return buffer.toString();
    }
    
    /**
	 * 查询科目明细下的产品行
	 * @param measureOid 科目明细的oid
	 * @return 查询结果
	 */
  private Collection<CostSubjectProductLineVO> getCostSubjectProductLinePer(
      String measureOid) throws BfpException{
    // Results go into a HashSet, so row order is lost and duplicate handling depends on the VO's
    // equals and hashCode.
    Collection<CostSubjectProductLineVO> listCost = new HashSet<CostSubjectProductLineVO>(); 
  // The columns are allocation oid, cost, count, subject oid and leaf flag, product oid and leaf
  // flag, then the measure line oid and leaf flag.
  String sql = "select t.foid,t.fcost,t.fcount, s.foid,s.fleaf, p.foid,p.fleaf,c.foid,c.fleaf from TCostSubjectProductLine t left join tCostMeasureLine c on c.foid=t.fparent "+
      " left join tProjectAccountLine s on s.foid=c.fsubject left join tProductStructLine p on p.foid=t.fproduct where t.fparent='"+sqlLiteral(measureOid)+"'";
  
  List list = this.getBfpDao().findBySQL(sql);
  if(list!=null && list.size()>0) {
  		for(int i=0;i<list.size();i++) {
  			List li = (List)list.get(i);
  			if(li!=null) {
  			CostSubjectProductLineVO costSubjectProductLineVO = new CostSubjectProductLineVO();
  				costSubjectProductLineVO.setOid(li.get(0)==null ? null:li.get(0).toString());
  				costSubjectProductLineVO.setCost(li.get(1)==null?null:new BigDecimal(li.get(1).toString()));
  				costSubjectProductLineVO.setCount(li.get(2)==null?null:new BigDecimal(li.get(2).toString()));
  				ProjectAccountLineVO accountLineVO= new ProjectAccountLineVO();
  				accountLineVO.setOid(li.get(3)==null ? null:li.get(3).toString());
  				// The subject leaf flag is set only when the joined value is not null; the product
  				// leaf flag is read without that check.
  				if(li.get(4)!=null){
  				  accountLineVO.setLeaf(((Integer)li.get(4))==0?false:true);
  				}
  				CostMeasureLineVO cost=new CostMeasureLineVO();
  				cost.setOid(li.get(7)==null ? null:li.get(7).toString());
  				cost.setSubject(accountLineVO);
  				ProductStructLineVO lineVO = new ProductStructLineVO();
  				lineVO.setOid(li.get(5)==null ? null:li.get(5).toString());
  				lineVO.setLeaf(((Integer)li.get(6))==0?false:true);
  				costSubjectProductLineVO.setProduct(lineVO);
  				// Each allocation gets a stub parent line that holds only its oid and a stub
  				// subject, which is enough for the leaf checks in parseViewComflexSubjectFooter.
  				costSubjectProductLineVO.setParent(cost);
  				listCost.add(costSubjectProductLineVO);
  			}
  		}
  		return listCost;
  	}else{
  		return listCost;
  	}

  
  
}
    
    /**
     * Returns "project,stage,status" for one voucher, with a null project or stage written as "".
     * A null status is appended as the text "null", and an unknown oid gives "".
     */
    public String findProjectAndStageByOid(String oid) throws BfpException{
    	StringBuffer buffer = new StringBuffer();
    	String sql="select t.fproject,t.fstage,t.fstatus "+
    			   "from tcostMeasure t where t.foid='"+sqlLiteral(oid)+"'";
    	
    	List list = this.getBfpDao().findBySQL(sql);
    	if(list!=null&&list.size()>0){
    		List li= (List)list.get(0);
    		if(li!=null){
    			buffer.append((li.get(0)==null?"":li.get(0).toString())).append(",");
    			buffer.append((li.get(1)==null?"":li.get(1).toString())).append(",");
    			buffer.append((li.get(2)==null?null:li.get(2).toString()));
    		}
    	}
		return buffer.toString();
    }
    
    /**
     * Doubles each single quote so the value can sit inside a SQL string literal, for example a'b
     * becomes a''b; String.valueOf turns null into the text "null".
     */
    private static String sqlLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }
    
    /**
     * 返回项目下尚未编制目标成本的第一个测算阶段
     * @param companyOid
     * @param oid
     * @return
     * @throws BfpException
     */
    public MeasuringPhaseVO findDefaultStageByProjectOid(String companyOid,String oid ) throws BfpException{
        // Returns the stage with the lowest code, from the given company or the fixed
        // default-company literal, that has no status 2 or 3 voucher yet, or null when none is
        // left. With a null project oid it excludes stages used by vouchers that have no project.
        MeasuringPhaseVO measuringPhase = null;
        StringBuffer buffer = new StringBuffer();
        String hql = "";
        List list;
        if(oid!=null){
	        hql = "from MeasuringPhaseVO t where (t.company.oid='_DefaultCompanyOId' or t.company.oid=?"
	        		+ ") and t.oid not in (select c.stage.oid from CostMeasureVO c where " +
	        		"(c.status =2 or c.status =3)" +
	        				" and c.project.oid=? ) order by t.code ";
	        list = this.getBfpDao().findByHQL(hql, new Object[]{companyOid, oid});
        }else{
        	hql = "from MeasuringPhaseVO t where (t.company.oid='_DefaultCompanyOId' or t.company.oid=?"
    		+ ") and t.oid not in (select c.stage.oid from CostMeasureVO c where " +
    		"(c.status =2 or c.status =3)" +
    				" and c.project is null ) order by t.code ";
        	list = this.getBfpDao().findByHQL(hql, new Object[]{companyOid});
        }
        
        if(list!=null&&list.size()>0){
        	measuringPhase = (MeasuringPhaseVO) list.get(0);
        }
        return measuringPhase;
    }
    
    /**
     * 根据项目结构动态加载树状结构
     * @param measure
     * @param structVO 项目结构信息
     * @return
     * @throws BfpException
     */
    public String initComflexProductList(CostMeasureVO measure,ProductStructVO structVO) throws BfpException{
        // Builds the product tree-grid JSON: measure lines with oprStatus 3 are dropped, rows are
        // built from the root, and the footer is attached. The total is the size of the full
        // structure line collection, including lines that findNextLayerLines leaves out. No
        // structure lines gives an empty string.
        StringBuffer handlers = new StringBuffer();
        StringBuffer treeJson = new StringBuffer();
        Collection<ProductStructLineVO> lines = structVO.getProductStructLine();
        if(lines!=null&&lines.size()>0){
            List<CostMeasureLineVO> measureList = new ArrayList();
            Collection<CostMeasureLineVO> measureLines = measure.getCostMeasureLine();
            if(measureLines!=null&&measureLines.size()>0){
            	Iterator<CostMeasureLineVO> iter=measureLines.iterator();
            	
            	while(iter.hasNext()) {
            		CostMeasureLineVO lineVO=iter.next();
                    if(lineVO.getOprStatus()==3){
                    	continue;
                    }
                    measureList.add(lineVO);
            	}
            }
            
            //组织树形结构html
            this.parseComflexProductLineHtml(handlers, measureList, measure, lines, "", "");
            // The trailing comma after the last row is removed by cutting at the last comma; with
            // no rows at all, lastIndexOf returns -1 and substring throws.
            treeJson.append("{\"total\":").append(lines.size()).append(",\"rows\":[").append(handlers.toString().substring(0, handlers.toString().lastIndexOf(","))).append("],");
            // The footer sums only measureList, which already excludes lines with oprStatus 3; the
            // first argument is not read.
            treeJson.append(parseComflexProductFooter(measure.getCostMeasureLine(),measureList));
            treeJson.append("}");
        }
        return treeJson.toString();
    }
    
    /**
     * 生成树形结构html
     * @param handlers 已生成的节点数据
     * @param measureList 科目明细行
     * @param measure 目标成本单主表
     * @param lines 产品结构明细行
     * @param struId 当前产品结构的结构id
     * @param parentOid 当前父节点的OID
     * @throws BfpException
     */
    private void parseComflexProductLineHtml(StringBuffer handlers,List<CostMeasureLineVO> measureList,CostMeasureVO measure,Collection<ProductStructLineVO> lines,String struId,String parentOid) throws BfpException {
        // Same depth-first walk as parseComflexSubjectLineHtml, but over product structure lines,
        // using the product row builder.
        List<ISimpleTreeVO> list = this.findNextLayerLines(lines, struId);
        list = this.sortTreeDatas(list,new Comparator(){
          public int compare(Object o1, Object o2) {
            return ((ISimpleTreeVO)o1).getStruId()
                .compareTo(((ISimpleTreeVO)o2).getStruId());
          }
        });
        
        ProductStructLineVO pavo;
        
        if(list!=null && list.size()>0){
        	
        	for(ISimpleTreeVO gavo : list){
        		pavo = (ProductStructLineVO)gavo;
        		handlers.append(this.parseComflexProductTreeToOpenNode(measure, measureList, pavo, parentOid)).append(",");
        		
        		if(pavo.isLeaf() == false){
        			this.parseComflexProductLineHtml(handlers,measureList,measure,lines,pavo.getStruId(),pavo.getOid());
        		}
        	}
        	
        }
        
    }
    
    /**
     * 生成树形结构数据
     * @param measure 目标成本单主表
     * @param measureList 科目明细行
     * @param structLine 产品结构明细行
     * @param parent 父节点OID
     * @throws BfpException
     */
    private String parseComflexProductTreeToOpenNode(CostMeasureVO measure,List<CostMeasureLineVO> measureList, ProductStructLineVO structLine,String parent) throws BfpException
    {
        // Builds one product row: cost and count summed across all subjects, then unit price and
        // building and saleable unit costs, each left at 0 when its divisor is zero, plus the
        // usable and occupied areas.
        StringBuilder node = new StringBuilder();
        BigDecimal costs = BigDecimal.ZERO;
        BigDecimal counts = BigDecimal.ZERO;
        BigDecimal price = BigDecimal.ZERO;
        //得到当前产品的目标成本
        String costAndCount = getTotalCostAndCount(measure, structLine);
        
        if(costAndCount!=null){
            String[] datas = costAndCount.split(",");
            if(datas[0]!=null){
            	costs=new BigDecimal(datas[0].toString());
            }
            if(datas[1]!=null){
            	counts=new BigDecimal(datas[1].toString());
            }
        }
        //计算单价
        
        if(counts.compareTo(BigDecimal.ZERO)!=0){
        	price = costs.divide(counts, 2, RoundingMode.HALF_UP);
        }
        
        BigDecimal buidArea = getArea(structLine, (short)1);
        
        BigDecimal buidUnit = BigDecimal.ZERO;
        
        BigDecimal saleArea = getArea(structLine, (short)3);
        
        BigDecimal saleUnit = BigDecimal.ZERO;
        
        BigDecimal usableArea=getArea(structLine, (short)4);
        
        BigDecimal occupyArea=getArea(structLine, (short)2);
        
        if(buidArea.compareTo(BigDecimal.ZERO)!=0){
        	buidUnit = costs.divide(buidArea, 2, RoundingMode.HALF_UP);
        }
        if(saleArea.compareTo(BigDecimal.ZERO)!=0){
        	saleUnit = costs.divide(saleArea, 2, RoundingMode.HALF_UP);
        }
        
        node.append("{\"id\":\"").append(structLine.getOid()).append("\",");
        node.append("\"struId\":\"").append(structLine.getStruId()==null?"":structLine.getStruId()).append("\",");
        node.append("\"name\":\"").append(structLine.getName()==null?"":structLine.getName()).append("\",");
        node.append("\"cost\":\"").append(costs.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"leaf\":\"").append(structLine.isLeaf()).append("\",");
        node.append("\"count\":\"").append(counts.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"buildArea\":\"").append(buidArea.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"buildUnit\":\"").append(buidUnit.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"saleArea\":\"").append(saleArea.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"saleUnit\":\"").append(saleUnit.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"usableArea\":\"").append(usableArea.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"occupyArea\":\"").append(occupyArea.setScale(2, RoundingMode.HALF_UP)).append("\",");
        // Both branches write the price; only non-root rows also carry _parentId.
        if(!parent.equals("")){
        	node.append("\"price\":\"").append(price.setScale(2, RoundingMode.HALF_UP)).append("\",");
        	node.append("\"_parentId\":\"").append(parent).append("\"}");
        }else{
        	node.append("\"price\":\"").append(price.setScale(2, RoundingMode.HALF_UP)).append("\"}");
        }
        
        return node.toString();
    }
    
    /**
     * 合计行
     * @param lines 科目明细行
     * @param measureList 未删除的科目明细行
     * @return
     * @throws BfpException
     */
    private String parseComflexProductFooter(Collection lines,List<CostMeasureLineVO> measureList) throws BfpException{
        // Sums cost and count over every non-deleted allocation to a leaf product, so parent
        // product nodes add nothing of their own. A line whose in-memory allocation collection is
        // null falls back to the database query, while an empty one adds nothing.
        StringBuffer buffer = new StringBuffer();
        BigDecimal costs = BigDecimal.ZERO;
        BigDecimal counts = BigDecimal.ZERO;
        Collection<CostSubjectProductLineVO> products;
        CostSubjectProductLineVO lineVO;
        for(CostMeasureLineVO measureLine : measureList){
            products = measureLine.getCostSubjectProductLine();
            if(products==null){
            	products=getCostSubjectProductLine(measureLine);
            }
            if(products!=null&&products.size()>0){
            	Iterator<CostSubjectProductLineVO> iter=products.iterator();
                
                while(iter.hasNext()) {
                	lineVO=iter.next();
                    if(lineVO.getOprStatus()==3){
                    	continue;
                    }
                    if(lineVO.getProduct()!=null&&lineVO.getProduct().isLeaf()){
                    	BigDecimal amount = lineVO.getCost()==null?BigDecimal.ZERO:lineVO.getCost();
                    	BigDecimal count = lineVO.getCount()==null?BigDecimal.ZERO:lineVO.getCount(); 
                  	    costs=costs.add(amount);
                  	    counts=counts.add(count);
                    }  
                }
            }
            
        }
        
        // Like the subject footer, this is a bare "footer" fragment, but it also carries the count
        // total.
        buffer.append("\"footer\":[{\"name\":\"").append("合计").append("\",");
        
        buffer.append("\"count\":\"").append(counts.setScale(2, RoundingMode.HALF_UP)).append("\"");
        
        buffer.append(",\"cost\":\"").append(costs.setScale(2, RoundingMode.HALF_UP)).append("\"");

        buffer.append(",\"iconCls\":\"icon-sum\"}]");
        return buffer.toString();
    }
}
