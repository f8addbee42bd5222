package org.evlaren.investmentmanagement.investmentanalyze.main;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.investmentmanagement.dg_investment.vo.ProductTypeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductIndexVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ReceivedPaymentParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.SaleParaVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class MeasureSchemeMain extends HdVoucherMain implements IMeasureSchemeMain{
	

	public void reloadProductIndex()throws BfpException{
		super.setUiEvent(true);
		MeasureSchemeVO vo = (MeasureSchemeVO)super.getValueObject();
		MeasureSchemeUtils.removeAllDetail(vo, "productIndex");
		Collection<ProductIndexVO> coll = ((Collection)vo.getProductIndex());
		if(coll == null || coll.isEmpty())
			coll = new HashSet();
		this.createProductIndex(vo, coll);
		// With no product index rows, the value object is returned as is, without generated rows
		// or renumbering.
		if(vo.getProductIndex() == null){
			this.addInitData("oprValueObject",vo);
			super.enrollOprValueObject(vo);
			super.addInitData("retrunValue",true);
			return;
		} 
		List<ProductIndexVO> productIndexes = new ArrayList(vo.getProductIndex());
		CollectionUtils.sort(productIndexes,"index");
		CollectionUtils.sort(productIndexes,"oprStatus");
		// The six rows after the first six (by index, then oprStatus) are held aside, so the list
		// must already hold at least nine rows or subList throws; they are renumbered after all
		// generated rows.
		List<ProductIndexVO> productIndexesEnd = productIndexes.subList(6, 9);
		// Generated rows start numbering at 7, right after the six leading rows that are kept in
		// place.
		int index = 7;
		if(vo != null && vo.getProductScheme() != null && !vo.getProductScheme().isEmpty()){
			List<ProductTypeVO> productTypes = MeasureSchemeUtils.getInstance().getProductSchemeProductType(vo);
			if(productTypes != null && !productTypes.isEmpty()){
				ProductIndexVO productIndexLine = null;
				CollectionUtils.sort(productTypes, "code");
                List<ProductSchemeVO> overgroundSchemes = new ArrayList(MeasureSchemeUtils.getInstance().getProductSchemeOverground(vo));
                if(overgroundSchemes != null && !overgroundSchemes.isEmpty()){
                    productIndexLine = this.createProductIndexVO(vo, index, "地上建筑面积(㎡)");
                    productIndexLine.setCodeStr("zjzmj_dsjzmj");
                    coll.add(productIndexLine);
                    index++;
                    CollectionUtils.sort(overgroundSchemes, "index");
                    String productTypeCode = null;
                    int i;
                    for(ProductTypeVO productType:productTypes){
        				i = 0;
        				productTypeCode = productType.getCode();
        				for(ProductSchemeVO pScheme : overgroundSchemes){
        					// A scheme with a null product type, or a type with a null oid, throws
        					// here; only null schemes themselves are skipped.
        					if(pScheme != null && pScheme.getProductType().getOid().equals(productType.getOid())){
        						i++;
        					}
        				}
        				// A subtotal row for the product type is added only when two or more
        				// schemes share that type; a single scheme stands alone under the area
        				// header.
        				if(i >= 2){
        					productIndexLine = this.createProductIndexVO(vo, index, productType.getName()+"(㎡)");
        					productIndexLine.setCodeStr("zjzmj_dsjzmj_"+productTypeCode);
        					productIndexLine.setParking(productType.isParking());
        					coll.add(productIndexLine);
        					index++;
        				}
        				for(ProductSchemeVO pScheme : overgroundSchemes){
        					if(pScheme != null && pScheme.getProductType().getOid().equals(productType.getOid())){
        						productIndexLine = this.createProductIndexVO(vo, index, pScheme.getName()+"(㎡)");
        						productIndexLine.setProductLineNo(pScheme.getIndex());
        						productIndexLine.setProductType(pScheme.getProductType());
        						productIndexLine.setParking(false);
        						productIndexLine.setProductId(pScheme.getOid());
        						// The code string carries the running row number and the scheme's
        						// own line number, e.g. type "A", row 9, scheme line 2 gives
        						// "zjzmj_dsjzmj_A_9~2CP".
        						productIndexLine.setCodeStr("zjzmj_dsjzmj_"+productTypeCode+"_"+index+"~"+pScheme.getIndex()+"CP");
        						coll.add(productIndexLine);
        						index++;
        						// Parking types get an extra count row ("个") right after the area
        						// row, with the same product id and line number.
        						if(productType.isParking()){
        							productIndexLine = this.createProductIndexVO(vo, index, pScheme.getName()+"(个)");
        							productIndexLine.setProductLineNo(pScheme.getIndex());
        							productIndexLine.setProductType(pScheme.getProductType());
        							productIndexLine.setParking(productType.isParking());
        							productIndexLine.setProductId(pScheme.getOid());
        							productIndexLine.setCodeStr("zjzmj_dsjzmj_"+productTypeCode+"_"+index+"~"+pScheme.getIndex()+"CP");
        							coll.add(productIndexLine);
        							index++;
        						}
        					}
        				}
        			}
                }
                List<ProductSchemeVO> undergroundSchemes = new ArrayList(MeasureSchemeUtils.getInstance().getProductSchemeUnderGround(vo));
                if(undergroundSchemes != null && !undergroundSchemes.isEmpty()){
                	int i;
                    productIndexLine = this.createProductIndexVO(vo, index, "地下建筑面积(㎡)");
                    productIndexLine.setCodeStr("zjzmj_dxjzmj");
                    coll.add(productIndexLine);
                    index++;
                    CollectionUtils.sort(undergroundSchemes, "index");
                    String productTypeCode = null;
                    for(ProductTypeVO productType:productTypes){
        				i = 0;
        				productTypeCode = productType.getCode();
        				for(ProductSchemeVO pScheme : undergroundSchemes){
        					if(pScheme != null && pScheme.getProductType().getOid().equals(productType.getOid())){
        						i++;
        					}
        				}
        				if(i >= 2){
        					productIndexLine = this.createProductIndexVO(vo, index, productType.getName()+"(㎡)");
        					productIndexLine.setCodeStr("zjzmj_dxjzmj_"+productTypeCode);
        					productIndexLine.setParking(productType.isParking());
        					coll.add(productIndexLine);
        					index++;
        				}
        				for(ProductSchemeVO pScheme :undergroundSchemes){
        					if(pScheme != null && pScheme.getProductType().getOid().equals(productType.getOid())){
        						productIndexLine = this.createProductIndexVO(vo, index, pScheme.getName()+"(㎡)");
        						productIndexLine.setParking(false);
        						productIndexLine.setProductLineNo(pScheme.getIndex());
        						productIndexLine.setProductType(pScheme.getProductType());
        						productIndexLine.setProductId(pScheme.getOid());
        						productIndexLine.setCodeStr("zjzmj_dxjzmj_"+productTypeCode+"_"+index+"~"+pScheme.getIndex()+"CP");
        						coll.add(productIndexLine);
        						index++;
        						if(productType.isParking()){
        							productIndexLine = this.createProductIndexVO(vo, index, pScheme.getName()+"(个)");
        							productIndexLine.setProductLineNo(pScheme.getIndex());
        							productIndexLine.setProductType(pScheme.getProductType());
        							productIndexLine.setParking(productType.isParking());
        							productIndexLine.setProductId(pScheme.getOid());
        							// The parking count row under an underground scheme gets the
        							// "zjzmj_dsjzmj_" prefix, the same as in the overground block,
        							// not "zjzmj_dxjzmj_".
        							productIndexLine.setCodeStr("zjzmj_dsjzmj_"+productTypeCode+"_"+index+"~"+pScheme.getIndex()+"CP");
        							coll.add(productIndexLine);
        							index++;
        						}
        					}
        				}
        			}
                }
			}
		}
		// The held-aside tail rows get the numbers following the last generated row, so they
		// always stay at the bottom of the list.
		for(ProductIndexVO pindex:productIndexesEnd){
			pindex.setIndex(index);
			index ++;
		}
		this.setProductIndexValue(vo,vo.getInvestProject());
		// Dynamic names are rebuilt when the scheme count differs from the recorded one, or when
		// the invest project changes below; both checks may run, so the rebuild can happen twice.
		int productSchemeSizeOld = vo.getAddInfo("productSchemeSizeOld") == null?0:Integer.valueOf(vo.getAddInfo("productSchemeSizeOld").toString());
		if(vo.getProductScheme() != null && !vo.getProductScheme().isEmpty() && vo.getProductScheme().size() != productSchemeSizeOld)
			this.createDynamicNamesValue(vo);
		String investProjectOid = vo == null?"":(vo.getInvestProject() == null?"":vo.getInvestProject().getOid());
		String oldInvestProjectOid = vo.getAddInfo("investprojectOid_Old") == null ? "":vo.getAddInfo("investprojectOid_Old").toString();
		if(!investProjectOid.equals(oldInvestProjectOid))
			this.createDynamicNamesValue(vo);
		// The generated rows are only attached after all values are set; when the collection came
		// back empty, a new set replaces it here.
		vo.setProductIndex(coll);
		this.addInitData("oprValueObject",vo);
		super.enrollOprValueObject(vo);
		super.addInitData("retrunValue",true);
	}
	
	/**
	 * 根据前台参数构建单条业态面积
	 */
	public ProductIndexVO createProductIndexVO(MeasureSchemeVO vo,int index,String name)throws BfpException{
		// Each row is a new detail object with a generated oid, zero values, and the measure's
		// current stage count.
		ProductIndexVO productIndexLine = (ProductIndexVO)this.createNewDetailValueObject(this.getMClass(new ProductIndexVO().getMClassCode()));
		productIndexLine.setCode("");
		productIndexLine.setProductName(name);
		productIndexLine.setProductValue(BigDecimal.ZERO);
		productIndexLine.setProductSumValue(BigDecimal.ZERO);
		productIndexLine.setStage(MeasureSchemeUtils.getInstance().stages(vo));
		productIndexLine.setIndex(index);
		productIndexLine.setParent(vo);
		productIndexLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(super.getLoginNo())));
		return productIndexLine;
	}
	
	public void reloadSalePara()throws BfpException{
		super.setUiEvent(true);
		this.parseModeal();
		MeasureSchemeVO vo = (MeasureSchemeVO)super.getValueObject();
		if(vo == null || vo.getProductIndex() == null || vo.getProductIndex().isEmpty() || vo.getInvestProject() == null){
			this.addInitData("oprValueObject",vo);
			super.enrollOprValueObject(vo);
			super.addInitData("retrunValue",true);
			return;
		}
		//删除所有的发售参数分录
		MeasureSchemeUtils.removeAllDetail(vo, "salePara");
		Collection<SaleParaVO> coll = ((Collection)vo.getSalePara());
		if(coll == null || coll.isEmpty())
			coll = new HashSet();
		List<ProductIndexVO> productIndexes = new ArrayList(vo.getProductIndex());
		ProductIndexVO productIndex;
		CollectionUtils.sort(productIndexes,"index");
		Map<String,ProductSchemeVO> productSchemesById = new HashMap();
		Map<String,ProductIndexVO> productIndexByProductAndStage = new HashMap();
		Map<String,ProductIndexVO> productIndexByStage = new HashMap();
		for(Iterator<ProductIndexVO> ite = productIndexes.iterator();ite.hasNext();){
			productIndex = (ProductIndexVO)ite.next();
			// Only rows with code "10" and a positive first construction area feed the sale
			// parameters; rows with oprStatus 3 are skipped.
			if(productIndex.getOprStatus() == 3)
				continue;
			if(!productIndex.getCode().equals("10"))
				continue;
			if(productIndex.getConstructionArea1() == null || productIndex.getConstructionArea1().compareTo(BigDecimal.ZERO) <= 0)
				continue;
			// Rows tied to a product are keyed by "productId_stage"; rows with no product are
			// keyed by "_stage", so a later row for the same stage overwrites an earlier one.
			if(productIndex != null && productIndex.getProductId() != null && !StringUtils.isEmpty(productIndex.getProductId())){
				ProductSchemeVO newProductScheme = new ProductSchemeVO();
				newProductScheme.setOid(productIndex.getProductId());
				newProductScheme.setIndex(productIndex.getProductLineNo());
				newProductScheme.setName(productIndex.getProductName());
				newProductScheme.setProductType(productIndex.getProductType());
				productSchemesById.put(newProductScheme.getOid(), newProductScheme);
				productIndexByProductAndStage.put(productIndex.getProductId()+"_"+productIndex.getStage(), productIndex);
			}else
				productIndexByStage.put("_"+productIndex.getStage(), productIndex);		
		}
		List<ProductSchemeVO> productSchemes = new ArrayList(productSchemesById.values());
		// With &&, this branch is never taken because the list was just built; an empty list is
		// still sorted, which does no harm.
		if(productSchemes == null && productSchemes.isEmpty())
			;
		else
			CollectionUtils.sort(productSchemes,"index");
		int stages = MeasureSchemeUtils.getInstance().stages(vo);
		int index = 1; 
		SaleParaVO salePara;
		// For each stage, one summary row comes first, then one row per product scheme that has a
		// positive area in that stage; the index runs on across stages.
		if(stages > 1){
			for(int i = 1;i <= stages;i++){
				salePara = this.createSaleParaVO(vo, i, index,"",null);
				salePara.setProductStr(i+"期");
				// The stage summary row takes the stage total area only when the measure has no
				// product schemes at all.
				if((vo.getProductScheme() == null || vo.getProductScheme().isEmpty()) && (productSchemes == null || productSchemes.isEmpty()) && 
						(productIndexByStage != null && !productIndexByStage.isEmpty()) && productIndexByStage.get("_"+i) != null ){
					BigDecimal saleArea1andSum = productIndexByStage.get("_"+i).getConstructionArea1();
					salePara.setSaleArea1andSum(saleArea1andSum);
				}
				// Only the first stage gets the opening stage, taken from the first cycle label.
				if(i == 1 && this.findGetCycleLabels(vo) != null && !this.findGetCycleLabels(vo).isEmpty()){
					String openingStage = this.findGetCycleLabels(vo).get(0);
					salePara.setOpeningStage(openingStage);
				}
				coll.add(salePara);
				index++;
				for(ProductSchemeVO productScheme : productSchemes){
					if((productIndexByProductAndStage != null) && !productIndexByProductAndStage.isEmpty() &&
							(productIndexByProductAndStage.get(productScheme.getOid()+"_"+i) != null) && productIndexByProductAndStage.get(productScheme.getOid()+"_"+i).getConstructionArea1().compareTo(BigDecimal.ZERO) > 0){
						salePara = this.createSaleParaVO(vo, i, index,"",productScheme);
						this.setSaleParaCreateValue(vo,salePara,productScheme);
						BigDecimal saleArea1andSum = productIndexByProductAndStage.get(productScheme.getOid()+"_"+i).getConstructionArea1();
						salePara.setSaleArea1andSum(saleArea1andSum);
						coll.add(salePara);
						index++;
					}
				}
			}
		}else{
			// A single-stage measure builds the same layout as one pass of the loop above, with
			// the stage fixed at 1.
			salePara = this.createSaleParaVO(vo, 1, index,"",null);
			salePara.setProductStr("1期");
			if((vo.getProductScheme() == null || vo.getProductScheme().isEmpty()) && (productSchemes == null || productSchemes.isEmpty()) && 
					(productIndexByStage != null && !productIndexByStage.isEmpty()) && productIndexByStage.get("_"+1) != null ){
				BigDecimal saleArea1andSum = productIndexByStage.get("_"+1).getConstructionArea1();
				salePara.setSaleArea1andSum(saleArea1andSum);
			}
			if(this.findGetCycleLabels(vo) != null && !findGetCycleLabels(vo).isEmpty()){
				String openingStage = this.findGetCycleLabels(vo).get(0);
				salePara.setOpeningStage(openingStage);
			}
			coll.add(salePara);
			index++;
			for(ProductSchemeVO productScheme : productSchemes){
				if((productIndexByProductAndStage != null) && !productIndexByProductAndStage.isEmpty() &&
						(productIndexByProductAndStage.get(productScheme.getOid()+"_1") != null) && productIndexByProductAndStage.get(productScheme.getOid()+"_1").getConstructionArea1().compareTo(BigDecimal.ZERO) > 0){
					salePara = this.createSaleParaVO(vo, 1, index,"",productScheme);
					this.setSaleParaCreateValue(vo, salePara, productScheme);
					BigDecimal saleArea1andSum = productIndexByProductAndStage.get(productScheme.getOid()+"_1").getConstructionArea1();
					salePara.setSaleArea1andSum(saleArea1andSum);
					coll.add(salePara);
					index++;
				}
			}
		}		
		vo.setSalePara(coll);
		this.addInitData("oprValueObject",vo);
		super.enrollOprValueObject(vo);
		super.addInitData("retrunValue",true);
	}
	
	/**
	 * 根据前台参构建单条发售参数
	 * @throws BfpException 
	 */
	public SaleParaVO createSaleParaVO(MeasureSchemeVO vo,int stage,int index,String openingStage,ProductSchemeVO productScheme) throws BfpException{
		SaleParaVO salePara = (SaleParaVO)this.createNewDetailValueObject(this.getMClass(new SaleParaVO().getMClassCode()));
		salePara.setStage(stage);
		if(productScheme != null){
			// Existing "&nbsp;" entities are stripped from the name before two are put in front,
			// so an indented name is not indented twice.
			salePara.setProductStr("&nbsp;&nbsp;"+productScheme.getName().replace("&nbsp;",""));
			salePara.setProductId(productScheme.getOid());
			salePara.setProductLineNo(productScheme.getIndex());
		}else{
			salePara.setProductStr("");
			salePara.setProductId("");
			salePara.setProductLineNo(0);
		}
		salePara.setOpeningStage(openingStage);
		salePara.setIndex(index);
		salePara.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(super.getLoginNo())));
		return salePara;
	}
	
	/**
	 * The first template payment parameter, by index, whose product type oid matches the scheme's
	 * type supplies the first payment ratio and payment type; if none matches, the row keeps its
	 * defaults.
	 */
	public void setSaleParaCreateValue(MeasureSchemeVO vo,SaleParaVO salePara,ProductSchemeVO productScheme) throws BfpException{
		if(MeasureSchemeUtils.getInstance().getMeasureTempletReceivedPaymentPara(vo) == null || salePara == null || productScheme == null)
			return;
		List<ReceivedPaymentParaVO> receivedPaymentParas = new ArrayList(MeasureSchemeUtils.getInstance().getMeasureTempletReceivedPaymentPara(vo));
		CollectionUtils.sort(receivedPaymentParas, "index");
		for(ReceivedPaymentParaVO receivedPaymentPara : receivedPaymentParas){
			if(receivedPaymentPara == null || receivedPaymentPara.getProductType() == null || productScheme.getProductType() == null)
				continue;
			ProductTypeVO templetProductType = receivedPaymentPara.getProductType();
			ProductTypeVO schemeProductType = productScheme.getProductType();
			if(StringUtils.isEmpty(templetProductType.getOid()) || StringUtils.isEmpty(schemeProductType.getOid()))
				continue;
			if(templetProductType.getOid().equals(schemeProductType.getOid())){
				// The ratio is parsed from the template value; a value that is not a number throws
				// NumberFormatException.
				BigDecimal firstPaymentRatio = new BigDecimal(receivedPaymentPara.getFirstPaymentRatio());
				short receivedPaymentType = receivedPaymentPara.getReceivedPaymentType();
				salePara.setFirstPaymentRatio(firstPaymentRatio);
				salePara.setReceivedPaymentType(receivedPaymentType);
				return;
			}
		}
			
	}
}
