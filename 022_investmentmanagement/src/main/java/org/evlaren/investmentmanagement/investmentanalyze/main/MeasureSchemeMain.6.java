package org.evlaren.investmentmanagement.investmentanalyze.main;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicLandAddedTaxParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.OperationParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductIndexVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProgressParaVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class MeasureSchemeMain extends HdVoucherMain implements IMeasureSchemeMain
{

	/**
	 * 重载/设置进度计划
	 */
	public void reloadOperationPara() throws BfpException {
		setUiEvent(true);
		parseModeal();
		
		MeasureSchemeVO vo=(MeasureSchemeVO)getValueObject();
		int index=1;	
		if (null != vo && null != vo.getProductIndex() && !vo.getProductIndex().isEmpty() && null != vo.getInvestProject()){
		
			// 先清空进度计划分录
			MeasureSchemeUtils.removeAllDetail(vo, "operationPara");
			Collection<OperationParaVO> coll = vo.getOperationPara();
			if(coll==null || coll.isEmpty())
				coll = new HashSet<OperationParaVO>();
			
			// 按索引号排序，便于后面分录加载		
			List<ProductIndexVO> list_ProductIndexs = new ArrayList<ProductIndexVO>(vo.getProductIndex());
			CollectionUtils.sort(list_ProductIndexs, "index");
			
			Map<String, ProductSchemeVO> map_ProductSchemes = new HashMap<String, ProductSchemeVO>();
			Map<String, ProductIndexVO> map_pc_productIndex = new HashMap<String, ProductIndexVO>();
			// 按期次存放没有产品ID的楼栋
			Map<String, ProductIndexVO> map_stage_productIndex= new HashMap<String, ProductIndexVO>();
			//筛选未删除、编码为10且地上建筑面积大于0的楼栋
			for (ProductIndexVO productIndex : list_ProductIndexs) {
			    // Rows with operation status 3 are left out of the plan.
			    if (productIndex.getOprStatus() == 3)continue;
				if(productIndex.getCode().equals("10")) {
					if (productIndex.getConstructionArea2()!=null && productIndex.getConstructionArea2().compareTo(BigDecimal.ZERO) > 0){
						// Buildings with a product are keyed by productId_stage. Buildings without
						// one are keyed by "_" plus the stage. A later building with the same key
						// replaces the earlier one, so only one area per key is used.
						if (productIndex != null && productIndex.getProductId() != null && !StringUtils.isEmpty(productIndex.getProductId())) { 	
							ProductSchemeVO ProductScheme = new ProductSchemeVO();
							ProductScheme.setOid(productIndex.getProductId());
							ProductScheme.setIndex(productIndex.getProductLineNo()); 
							ProductScheme.setName(productIndex.getProductName());
							ProductScheme.setProductType(productIndex.getProductType());
							// Keying by product ID yields one scheme per product, even when the
							// product appears in several stages.
							map_ProductSchemes.put(ProductScheme.getOid(), ProductScheme);
							map_pc_productIndex.put(productIndex.getProductId() + "_" + productIndex.getStage(), productIndex);
						}else{
							map_stage_productIndex.put("_" + productIndex.getStage(), productIndex);
						}
					}
				}
			}
			
			// The entry collection is a HashSet, so the display order is carried only by the index
			// field set in createOperationParaVO, not by insertion order.
			List<ProductSchemeVO> list_ProductSchemes= new ArrayList<ProductSchemeVO>(map_ProductSchemes.values());
			if (null != list_ProductSchemes || !list_ProductSchemes.isEmpty()){
				//根据(业态)产品索引号排序，加载分录有先后顺序
				CollectionUtils.sort(list_ProductSchemes, "index");
			}
			
			//根据期次循环增加到进度计划分录			
			//期次大于1时循环，否则只按1期处理
			int stages = MeasureSchemeUtils.getInstance().stages(vo);
	

			// Each stage gets a summary row followed by one row per product that has area in that
			// stage. For example, 2 stages with 2 products each give indexes 1 to 6.
			if(stages > 1){
				for(int i=1;i<=stages;i++){
					OperationParaVO operationParaVO = createOperationParaVO(vo,i,index,null);
					//依次为:1期、2期、3期......															
					operationParaVO.setProductStr(i+"期");
					//当前未选产品，按期数加载汇总的地上建筑面积
					if ( (vo.getProductScheme() == null || vo.getProductScheme().isEmpty()) 
							&& (null == list_ProductSchemes || list_ProductSchemes.isEmpty())
							&& null != map_stage_productIndex && !map_stage_productIndex.isEmpty()
							&& null != map_stage_productIndex.get("_" + i)){					
						BigDecimal saleArea1andSum =  map_stage_productIndex.get("_" + i).getConstructionArea2();				
						operationParaVO.setSaleArea1andSum(saleArea1andSum);
					}				
					coll.add(operationParaVO);					
					index++;
					
					//本期各产品的分录
					for (ProductSchemeVO productScheme:list_ProductSchemes){
						
						// A product row is added only if that product has a building with positive
						// above-ground area in this stage. Otherwise the index is not advanced, so
						// numbering has no gaps.
						if (null != map_pc_productIndex && !map_pc_productIndex.isEmpty() 
							&& (map_pc_productIndex.get(productScheme.getOid() + "_" + i) != null
							&& map_pc_productIndex.get(productScheme.getOid() + "_" + i).getConstructionArea2().compareTo(BigDecimal.ZERO) > 0)){
							
							OperationParaVO operationParaVO1 = createOperationParaVO(vo,i,index,productScheme);		
							
							BigDecimal saleArea1andSum =  map_pc_productIndex.get(productScheme.getOid() + "_" + i).getConstructionArea2();						
							operationParaVO1.setSaleArea1andSum(saleArea1andSum);
							coll.add(operationParaVO1);
							index++;
						}
					}
				}						
				
			}else{		
				// A stage count of 0 or 1 is treated as a single stage 1, using the same layout as
				// the multi-stage branch.
				OperationParaVO operationParaVO = createOperationParaVO(vo,1,index,null);
				operationParaVO.setProductStr("1期");		
				//当前未选产品，按期数加载汇总的地上建筑面积
				if ( (vo.getProductScheme() == null || vo.getProductScheme().isEmpty()) 
						&& (null == list_ProductSchemes || list_ProductSchemes.isEmpty())
						&& null != map_stage_productIndex && !map_stage_productIndex.isEmpty()
						&& null != map_stage_productIndex.get("_" + 1)){					
					BigDecimal saleArea1andSum =  map_stage_productIndex.get("_" + 1).getConstructionArea2();				
					operationParaVO.setSaleArea1andSum(saleArea1andSum);
				}					
				coll.add(operationParaVO);						
				index++;			
				//本期各产品的分录
				for (ProductSchemeVO productScheme:list_ProductSchemes){
					
					if (null != map_pc_productIndex && !map_pc_productIndex.isEmpty() 
							&& (map_pc_productIndex.get(productScheme.getOid() + "_1") != null
							&& map_pc_productIndex.get(productScheme.getOid() + "_1").getConstructionArea2().compareTo(BigDecimal.ZERO) > 0)){
										
						OperationParaVO operationParaVO1 = createOperationParaVO(vo,1,index,productScheme);		
					
						BigDecimal saleArea1andSum =  map_pc_productIndex.get(productScheme.getOid() + "_1").getConstructionArea2();					
						operationParaVO1.setSaleArea1andSum(saleArea1andSum);
						coll.add(operationParaVO1);
						
						index++;
					}
				}							
			}
			
			// The rebuilt entries replace the operation plan only when product indexes and an
			// investment project exist. The value object is returned to the page in every case.
			vo.setOperationPara(coll);
		}
		
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("retrunValue", true);//用于返回方案结果
	}

	
	/**
	 * 创建进度计划行
	 * @param vo
	 * @param Stage
	 * @param index
	 * @param productscheme
	 * @return
	 * @throws BfpException
	 */
	public OperationParaVO  createOperationParaVO(MeasureSchemeVO vo,int Stage,int index,ProductSchemeVO productscheme) throws BfpException{
		OperationParaVO operationPara_line = 
				(OperationParaVO) createNewDetailValueObject(getMClass(new OperationParaVO().getMClassCode()));						
		operationPara_line.setStage(Stage);							
		if (null != productscheme){					
			// Any existing &nbsp; is stripped before two are prefixed, so repeated reloads do not
			// keep deepening the indent. For example, "&nbsp;A" becomes "&nbsp;&nbsp;A".
			operationPara_line.setProductStr("&nbsp;&nbsp;"+productscheme.getName().replace("&nbsp;", "")); //去掉名称中原有的&nbsp;
			operationPara_line.setProductId(productscheme.getOid());//产品ID
			operationPara_line.setProductLineNo(productscheme.getIndex()); //产品索引号
		}else {
			operationPara_line.setProductStr("");
			operationPara_line.setProductId("");
			operationPara_line.setProductLineNo(0);
		}
		operationPara_line.setIndex(index);					
		// Each row gets a fresh ID from the current login's connection, so rebuilt rows never
		// reuse old IDs.
		operationPara_line.setOid(ObjectIdGenerator.generateId(ServiceContext
				._singleton().getConnection(getLoginNo())));
		
		return operationPara_line;
	}		
	
	/**
	 * 重载/设置进度表
	 */
	public void reloadProgressPara() throws BfpException {
		setUiEvent(true);
		parseModeal();
		
		MeasureSchemeVO vo=(MeasureSchemeVO)getValueObject();
		int index=1;		
		if (null != vo){		
			// 先清空进度表分录
			MeasureSchemeUtils.removeAllDetail(vo, "progressPara");
			Collection<ProgressParaVO> coll = vo.getProgressPara();
			if(coll==null || coll.isEmpty())
				coll = new HashSet<ProgressParaVO>();	
			//下面根据期次、循环构建进度表
			int stages = MeasureSchemeUtils.getInstance().stages(vo);
		
			// Each stage gets two rows: a project-node row and a completion-percentage row. For
			// example, 3 stages give indexes 1 to 6.
			if(stages > 1){
				for(int i=1;i<=stages;i++){
					ProgressParaVO progressPara = createProgressParaVO(vo,i,index,i+"期_"+"工程节点");	
					progressPara.setWhetherrojectePriod(true);//工程节点行
					index++;
					coll.add(progressPara);
					
					progressPara = createProgressParaVO(vo,i,index,("&nbsp;&nbsp;&nbsp;" + "完成进度%"));	
					progressPara.setWhetherrojectePriod(false);//完成进度行
					index++;
					coll.add(progressPara);				
				}					
			}else{
				ProgressParaVO progressPara = createProgressParaVO(vo,1,index,"1期_"+"工程节点");
				progressPara.setWhetherrojectePriod(true);//工程节点行
				index++;
				coll.add(progressPara);
				
				progressPara = createProgressParaVO(vo,1,index,("&nbsp;&nbsp;&nbsp;" + "完成进度%"));
				progressPara.setWhetherrojectePriod(false);//完成进度行
				// This is the last row written, so the index is not advanced afterwards.
				coll.add(progressPara);								
			}					
			vo.setProgressPara(coll);	
		}
		
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("retrunValue", true);//用于返回分期结果
	}	
	
	/**
	 * 重载
	 */
	public void reloadPageparseModeal() throws BfpException {
		setUiEvent(true);
		parseModeal();
		
		MeasureSchemeVO vo=(MeasureSchemeVO)getValueObject();
		
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("retrunValue", true);//用于返回方案结果
	}	
		
	/**
	 * 创建进度表行
	 * @param vo
	 * @param Stage
	 * @param index
	 * @param projectePriod
	 * @return
	 * @throws BfpException
	 */
	public ProgressParaVO  createProgressParaVO(MeasureSchemeVO vo,int Stage,int index,String projectePriod) throws BfpException{
		ProgressParaVO progressPara_line = 
				(ProgressParaVO) createNewDetailValueObject(getMClass(new ProgressParaVO().getMClassCode()));
		progressPara_line.setProjectePriod(projectePriod);
		progressPara_line.setPeriod(Stage);
		progressPara_line.setParent(vo);
		progressPara_line.setIndex(index);					
		progressPara_line.setOid(ObjectIdGenerator.generateId(ServiceContext
				._singleton().getConnection(getLoginNo())));		
		return progressPara_line;
	}	
	
	@Override
	/**
	 * 产品方案初始化，使multiselect存在可选列表
	 */
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");		
		MeasureSchemeVO vo=(MeasureSchemeVO)getValueObject();
		// An unknown component falls through to the inherited handler. A null component parameter
		// would throw here.
		if(component.equals("investProject")){			
			String where_ =" and InvestmentProjectVO.status =3"//已审批过的项目
			+ " and InvestmentProjectVO.investCategory = 1 ";
			String companyOid = vo.getCompany()==null?"":vo.getCompany().getOid();
			if(!StringUtils.isEmpty(companyOid))
				where_ += " and InvestmentProjectVO.company.oid = '"+companyOid.replace("'", "''")+"'";
			getBfpActivityContext().put("promptParamCustomWhere", where_);
		}else if(component.equals("measureTemplet")){			
			String where_ = " and MeasureTempletVO.status =3";//已审批过的测控模板
			String companyOid = vo.getCompany()==null?"":vo.getCompany().getOid();
			if(!StringUtils.isEmpty(companyOid))
				where_ += " and (MeasureTempletVO.company.oid = '"+companyOid.replace("'", "''")+"' or MeasureTempletVO.company.oid = '_DefaultCompanyOId')";
			if(vo.getInvestProject()!=null){
			short landType = vo.getInvestProject().getLandType();
			// The land-type filter applies only for values 1 and 2. Any other value leaves
			// templates of all land types available.
			if(landType == 1 || landType == 2)
			where_ += " and MeasureTempletVO.landType=" + landType + " ";
			}
			getBfpActivityContext().put("promptParamCustomWhere", where_);
		}else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}	
	
	@Override
	/**
	 * 修改方案
	 */
	public void modify() throws BfpException {
		// The inherited modify loads the value object first. Everything below reads from it.
		super.modify();
		
		MeasureSchemeVO vo=(MeasureSchemeVO)getValueObject();
		//初始化暂存楼栋面积动态属性名
		if (null != vo.getProductIndexDynamicNamesValue() 
				&& !StringUtils.isEmpty(vo.getProductIndexDynamicNamesValue())) {
			List list = new ArrayList(Jacksons.toList(vo.getProductIndexDynamicNamesValue()));
			getBfpActivityContext().put("List_productindexDynamicNames", list);			
		}
		//初始化暂存进度表动态属性名
		if (null != vo.getProgressDynamicNamesValue() 
				&& !StringUtils.isEmpty(vo.getProgressDynamicNamesValue())) {
			List list = new ArrayList(Jacksons.toList(vo.getProgressDynamicNamesValue()));
			getBfpActivityContext().put("List_progressParaDynamicNames", list);			
		}
		
		//初始化：根据关联项目设置楼栋面积
		setProductIndexValue(vo,vo.getInvestProject());
		
		//初始化动态属性名
		createDynamicNamesValue(vo);
		
		// 基本参数的分录值对象
		BasicParaVO line = MeasureSchemeUtils.getInstance().getBasicPara(vo);	//方案基本信息录入	
		// The stage count is copied onto the scheme so later reloads can read it from the main
		// value object.
		vo.setStagesValue(line.getStages()); //期次
		// 将oprLineValueObject的oprStatus设为2
		line.setOprStatus((short) 2);
		vo.setAddInfo("oprLineValueObject", line);	
		
		//初始化完成率设置
		setFinishRatioValueInfo(vo);
		
		// The product scheme count at edit start is stored as productSchemeSizeOld, so a later
		// change in the count can be detected.
		if (null != vo.getProductScheme() && !vo.getProductScheme().isEmpty())
			vo.setAddInfo("productSchemeSizeOld", MeasureSchemeUtils.getInstance().getProductScheme(vo)==null?
					0:MeasureSchemeUtils.getInstance().getProductScheme(vo).size());
		
		vo.setAddInfo("InvestProjectInfo", vo.getInvestProject());
		
		addInitData("oprValueObject", vo);
	}	
	
	@Override
	/**
	 * 删除一条方案
	 */
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		MeasureSchemeVO vo = (MeasureSchemeVO) getCurrentValueObject(); 
		List paramList = new ArrayList();
		// The related data is removed through the removeCorrelatio service before the scheme
		// itself is deleted.
		paramList.add(new ServiceParam(vo, MeasureSchemeVO.class));
		InvokeCtrlService("removeCorrelatio", paramList);

		super.remove(bfpValueObject);		
		// Dynamic attribute names are reset once no scheme is current.
		createDynamicNamesValue(null);
	}	
	
	@Override
	/**
	 * 删除多条方案
	 */
	public void remove(List valueObjects) throws BfpException {
		MeasureSchemeVO vo = (MeasureSchemeVO) getCurrentValueObject(); 
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo, MeasureSchemeVO.class));
		InvokeCtrlService("removeCorrelatio", paramList);
		super.remove(valueObjects);
		createDynamicNamesValue(null);
	}	
	
	/**
	 * 检查增值税是否超出相邻行的范围
	 */
	public void checkIsAddedTax(){
		setUiEvent(true);
		boolean result = false;
		// The index parameter is the 1-based row number of the edited tax row. An absent index
		// becomes 0, which matches no branch below, so the result stays false.
		int index = getParameter("index") == null ? 0 : Integer.valueOf(getParameter("index"));
		BigDecimal addedTax = getParameter("addedTax") == null ? BigDecimal.ZERO
				: new BigDecimal(getParameter("addedTax"));
		MeasureSchemeVO vo=(MeasureSchemeVO)getValueObject();

		if(vo!=null && vo.getBasicLandAddedTaxPara()!=null && !vo.getBasicLandAddedTaxPara().isEmpty()){
			List<BasicLandAddedTaxParaVO> coll = new ArrayList<BasicLandAddedTaxParaVO>(vo.getBasicLandAddedTaxPara());
			// A single row has no neighbours to compare against, so only two or more rows are
			// checked.
			if(coll.size()>1){//添加的增值税有多条数据
				// After sorting, list position p holds row p+1. So coll.get(index) is the next row
				// and coll.get(index-2) is the previous row. For example, index 3 is compared with
				// positions 1 and 3, which are rows 2 and 4.
				CollectionUtils.sort(coll, "index");
				int maxIndex = (Integer)CollectionUtils.fetchMax(coll, "index");
				BasicLandAddedTaxParaVO maxline = null;
				BasicLandAddedTaxParaVO minline = null;
				// The first row only has an upper bound: it may not exceed the next row's value.
				if(index == 1){//增值税第一条数据
					maxline = coll.get(index);
					if(addedTax.compareTo(maxline.getAddedTax()) > 0)
						result = true;
				}else if(index>1 && index < maxIndex){//不是第一条也不是最后一行数据
					minline = coll.get(index-2);
					maxline = coll.get(index);
					if(addedTax.compareTo(minline.getAddedTax()) < 0 
							|| addedTax.compareTo(maxline.getAddedTax()) > 0)
						result = true;
				}else if(index == maxIndex){//增值税的最后一条数据
					minline = coll.get(index-2);
					if(addedTax.compareTo(minline.getAddedTax()) < 0)
						result = true;
				} 
			}
		}
		
		// True means the entered value falls outside its neighbours' range.
		addInitData("returnValue", result);
	}
}
