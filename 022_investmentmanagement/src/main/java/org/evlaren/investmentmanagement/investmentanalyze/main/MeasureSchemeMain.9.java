package org.evlaren.investmentmanagement.investmentanalyze.main;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicLandAddedTaxParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicLandAddedTaxPreParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.OperationParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.PCashflowSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.PMeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.POpreationMeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductIndexVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProgressParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.SaleParaVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class MeasureSchemeMain extends HdVoucherMain implements IMeasureSchemeMain
{
        /**
         * Builds a new scheme from the current one: a clone with a fresh oid, fresh timestamps and
         * the current user as creator. Each child collection is cloned row by row, every row gets
         * its own new oid, is reparented to the copy and marked with oprStatus 1. Any exception is
         * caught and dropped, so a failure leaves the page with no copy and no error shown.
         */
        public void copy() throws BfpException {
            MeasureSchemeVO oldVo = (MeasureSchemeVO) this.getCurrentValueObject();
            try {
                MeasureSchemeVO newVo = (MeasureSchemeVO) oldVo.clone();
                newVo.setOid(ObjectIdGenerator.generateId(ServiceContext
                        ._singleton().getConnection(this.getLoginNo())));
                newVo.setCreateTime(new Timestamp(System.currentTimeMillis()));
                newVo.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
                // 设置单据的管理信息
                newVo.setCreator(this.getUser());
                // Measure state 1 is set on every copy, whatever the source state was.
                newVo.setMeasureState((short) 1);
                // 设置测算规则primitivecollection
                Collection<BasicParaVO> lines = oldVo.getBasicPara();
                // An empty or null source collection is left exactly as the clone returned it;
                // only non-empty ones are replaced by fresh sets of copied rows.
                if (lines != null && lines.size() > 0) {
                    HashSet<BasicParaVO> newBasicPara = new HashSet<BasicParaVO>();
                    int index = 0;
                    for (Iterator<BasicParaVO> linesit = lines.iterator(); linesit
                            .hasNext();) {
                        BasicParaVO line = linesit.next();
                        BasicParaVO newLine = (BasicParaVO) line.clone();
                        newLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                                ._singleton().getConnection(this.getLoginNo())));
                        newLine.setParent(newVo);
                        // Every copied row takes oprStatus 1, the same value the header gets
                        // below, so the whole tree is in one state before saving.
                        newLine.setOprStatus((short) 1);
                        newBasicPara.add(newLine);
                    }
                    newVo.setBasicPara(newBasicPara);
                }
                // 设置产品测算primitivecollection
                Collection<ProductSchemeVO> schemeLine = oldVo.getProductScheme();
                if (schemeLine != null && schemeLine.size() > 0) {
                    HashSet<ProductSchemeVO> newBasicPara = new HashSet<ProductSchemeVO>();
                    for (Iterator<ProductSchemeVO> itera = schemeLine.iterator(); itera
                            .hasNext();) {
                        ProductSchemeVO scheme = itera.next();
                        ProductSchemeVO newLine = (ProductSchemeVO) scheme
                                .clone();
                        newLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                                ._singleton().getConnection(this.getLoginNo())));
                        newLine.setParent(newVo);
                        newLine.setOprStatus((short) 1);
                        newBasicPara.add(newLine);
                    }
                    newVo.setProductScheme(newBasicPara);
                }
                // 设置基准土地primitivecollection
                Collection<BasicLandAddedTaxParaVO> basicLand = oldVo.getBasicLandAddedTaxPara();
                if (basicLand != null && basicLand.size() > 0) {
                    HashSet<BasicLandAddedTaxParaVO> newBasicPara = new HashSet<BasicLandAddedTaxParaVO>();
                    for (Iterator<BasicLandAddedTaxParaVO> itera = basicLand.iterator(); itera
                            .hasNext();) {
                        BasicLandAddedTaxParaVO scheme = itera.next();
                        BasicLandAddedTaxParaVO newLine = (BasicLandAddedTaxParaVO) scheme
                                .clone();
                        newLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                                ._singleton().getConnection(this.getLoginNo())));
                        newLine.setParent(newVo);
                        newLine.setOprStatus((short) 1);
                        newBasicPara.add(newLine);
                    }
                    newVo.setBasicLandAddedTaxPara(newBasicPara);
                }
                // 设置基准前期土地primitivecollection
                Collection<BasicLandAddedTaxPreParaVO> basic = oldVo.getBasicLandAddedTaxPrePara();
                if (basic != null && basic.size() > 0) {
                    HashSet<BasicLandAddedTaxPreParaVO> newBasicPara = new HashSet<BasicLandAddedTaxPreParaVO>();
                    for (Iterator<BasicLandAddedTaxPreParaVO> itera = basic.iterator(); itera
                            .hasNext();) {
                        BasicLandAddedTaxPreParaVO scheme = itera.next();
                        BasicLandAddedTaxPreParaVO newLine = (BasicLandAddedTaxPreParaVO) scheme
                                .clone();
                        newLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                                ._singleton().getConnection(this.getLoginNo())));
                        newLine.setParent(newVo);
                        newLine.setOprStatus((short) 1);
                        newBasicPara.add(newLine);
                    }
                    newVo.setBasicLandAddedTaxPrePara(newBasicPara);
                }
                // 设置单位指标primitivecollection
                Collection<ProductIndexVO> productIndexLine = oldVo.getProductIndex();
                if (productIndexLine != null && productIndexLine.size() > 0) {
                    HashSet<ProductIndexVO> newBasicPara = new HashSet<ProductIndexVO>();
                    for (Iterator<ProductIndexVO> productIndexLineIterator = productIndexLine
                            .iterator(); productIndexLineIterator.hasNext();) {
                        ProductIndexVO scheme = productIndexLineIterator.next();
                        ProductIndexVO newLine = (ProductIndexVO) scheme.clone();
                        newLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                                ._singleton().getConnection(this.getLoginNo())));
                        newLine.setParent(newVo);
                        newLine.setOprStatus((short) 1);
                        newBasicPara.add(newLine);
                    }
                    newVo.setProductIndex(newBasicPara);
                }
                // 设置销售规则primitivecollection
                Collection<SaleParaVO> saleParaLine = oldVo.getSalePara();
                if (saleParaLine != null && saleParaLine.size() > 0) {
                    HashSet<SaleParaVO> newBasicPara = new HashSet<SaleParaVO>();
                    for (Iterator<SaleParaVO> saleParaLineIterator = saleParaLine
                            .iterator(); saleParaLineIterator.hasNext();) {
                        SaleParaVO scheme = saleParaLineIterator.next();
                        SaleParaVO newLine = (SaleParaVO) scheme.clone();
                        newLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                                ._singleton().getConnection(this.getLoginNo())));
                        newLine.setParent(newVo);
                        newLine.setOprStatus((short) 1);
                        newBasicPara.add(newLine);
                    }
                    newVo.setSalePara(newBasicPara);
                }
                // 设置运营规则primitivecollection
                Collection<OperationParaVO> operationline = oldVo
                        .getOperationPara();
                if (operationline != null && operationline.size() > 0) {
                    HashSet<OperationParaVO> newBasicPara = new HashSet<OperationParaVO>();
                    for (Iterator<OperationParaVO> operationLineIterator = operationline
                            .iterator(); operationLineIterator.hasNext();) {
                        OperationParaVO scheme = operationLineIterator.next();
                        OperationParaVO newLine = (OperationParaVO) scheme.clone();
                        newLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                                ._singleton().getConnection(this.getLoginNo())));
                        newLine.setParent(newVo);
                        newLine.setOprStatus((short) 1);
                        newBasicPara.add(newLine);
                    }
                    newVo.setOperationPara(newBasicPara);
                }
                // 项目进度primitivecollection
                Collection<ProgressParaVO> progressParaLine = oldVo.getProgressPara();
                if (progressParaLine != null && progressParaLine.size() > 0) {
                    HashSet<ProgressParaVO> newBasicPara = new HashSet<ProgressParaVO>();
                    for (Iterator<ProgressParaVO> progressParaLineIterator = progressParaLine
                            .iterator(); progressParaLineIterator.hasNext();) {
                        ProgressParaVO scheme = progressParaLineIterator.next();
                        ProgressParaVO newLine = (ProgressParaVO) scheme.clone();
                        newLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                                ._singleton().getConnection(this.getLoginNo())));
                        newLine.setParent(newVo);
                        newLine.setOprStatus((short) 1);
                        newBasicPara.add(newLine);
                    }
                    newVo.setProgressPara(newBasicPara);
                }
                // 设置资本化基准primitivecollection
                Collection<PMeasureSubjectVO> pmeasureLine = oldVo
                        .getpMeasureSubject();
                if (pmeasureLine != null && pmeasureLine.size() > 0) {
                    HashSet<PMeasureSubjectVO> newBasicPara = new HashSet<PMeasureSubjectVO>();
                    for (Iterator<PMeasureSubjectVO> itea = pmeasureLine
                            .iterator(); itea.hasNext();) {
                        PMeasureSubjectVO scheme = itea.next();
                        PMeasureSubjectVO newLine = (PMeasureSubjectVO) scheme
                                .clone();
                        newLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                                ._singleton().getConnection(this.getLoginNo())));
                        newLine.setParent(newVo);
                        newLine.setOprStatus((short) 1);
                        // 在添加信息里面添加复制源数据的Oid
                        newLine
                                .setAddInfo("MeasureSubjectOid", scheme.getOid());
                        newBasicPara.add(newLine);
                    }
                    newVo.setpMeasureSubject(newBasicPara);
                }
                // 设置费用化基准primitivecollection
                Collection<POpreationMeasureSubjectVO> pOpreationMeasureSubjectLines = oldVo
                        .getpOpreationMeasureSubject();
                if (pOpreationMeasureSubjectLines != null
                        && pOpreationMeasureSubjectLines.size() > 0) {
                    HashSet<POpreationMeasureSubjectVO> newBasicPara = new HashSet<POpreationMeasureSubjectVO>();
                    for (Iterator<POpreationMeasureSubjectVO> itea = pOpreationMeasureSubjectLines
                            .iterator(); itea.hasNext();) {
                        POpreationMeasureSubjectVO scheme = itea.next();
                        POpreationMeasureSubjectVO newLine = (POpreationMeasureSubjectVO) scheme
                                .clone();
                        newLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                                ._singleton().getConnection(this.getLoginNo())));
                        newLine.setParent(newVo);
                        newLine.setOprStatus((short) 1);
                        // 在添加信息里面添加复制源数据的Oid
                        newLine.setAddInfo("OpreationMeasureSubjectOid", scheme
                                .getOid());
                        newBasicPara.add(newLine);
                    }
                    newVo.setpOpreationMeasureSubject(newBasicPara);
                }
                // 设置现金流量基准primitivecollection
                Collection<PCashflowSubjectVO> pcashFlow = oldVo.getpCashflowSubject();
                if (pcashFlow != null && pcashFlow.size() > 0) {
                    HashSet<PCashflowSubjectVO> newBasicPara = new HashSet<PCashflowSubjectVO>();
                    for (Iterator<PCashflowSubjectVO> itear = pcashFlow.iterator(); itear
                            .hasNext();) {
                        PCashflowSubjectVO scheme = itear.next();
                        PCashflowSubjectVO newLine = (PCashflowSubjectVO) scheme
                                .clone();
                        // The clone still points at the source scheme's expense subjects, so this
                        // relinks it to the matching copy in newVo by the source oid stored under
                        // "OpreationMeasureSubjectOid"; with no match the link becomes null. This
                        // needs the expense-subject copy above to run first.
                        POpreationMeasureSubjectVO POpreationMeasureSubjectValue = null;
                        if (newLine != null
                                && newLine.getMeasureSubject2() != null) {
                            String PMeasureSubject2Oid = newLine
                                    .getMeasureSubject2().getOid();
                            // If the source had no expense subjects, newVo still holds whatever
                            // the clone carried for this collection, and the loop walks that
                            // instead.
                            Collection<POpreationMeasureSubjectVO> POpreationMeasureSubjects = newVo
                                    .getpOpreationMeasureSubject();
                            for (Iterator<POpreationMeasureSubjectVO> it = POpreationMeasureSubjects
                                    .iterator(); it.hasNext();) {
                                POpreationMeasureSubjectVO POpreationMeasureSubject = it
                                        .next();
                                // Rows with oprStatus 3 are skipped and never become the new link
                                // target.
                                if (POpreationMeasureSubject != null
                                        && POpreationMeasureSubject
                                                .getOprStatus() != 3) {
                                    if (POpreationMeasureSubject
                                            .getAddInfo("OpreationMeasureSubjectOid") != null
                                            && !StringUtils
                                                    .isEmpty(POpreationMeasureSubject
                                                            .getAddInfo(
                                                                    "OpreationMeasureSubjectOid")
                                                            .toString())
                                            && POpreationMeasureSubject
                                                    .getAddInfo(
                                                            "OpreationMeasureSubjectOid")
                                                    .equals(PMeasureSubject2Oid)) {
                                        POpreationMeasureSubjectValue = POpreationMeasureSubject;
                                        break;
                                    }
                                }
                            }
                        }
                        newLine
                                .setMeasureSubject2(POpreationMeasureSubjectValue);
                        // Same relinking for the capitalised subject, matched through the
                        // "MeasureSubjectOid" value set while copying pMeasureSubject; a cashflow
                        // line whose source subject was not copied ends up with a null
                        // measureSubject1.
                        PMeasureSubjectVO PMeasureSubjectValue = null;
                        if (newLine != null
                                && newLine.getMeasureSubject1() != null) {
                            String PMeasureSubject1Oid = newLine
                                    .getMeasureSubject1().getOid();
                            Collection<PMeasureSubjectVO> PMeasureSubjects = newVo.getpMeasureSubject();
                            for (Iterator<PMeasureSubjectVO> it = PMeasureSubjects
                                    .iterator(); it.hasNext();) {
                                PMeasureSubjectVO PMeasureSubject = it.next();
                                if (PMeasureSubject != null
                                        && PMeasureSubject.getOprStatus() != 3) {
                                    if (PMeasureSubject
                                            .getAddInfo("MeasureSubjectOid") != null
                                            && !StringUtils.isEmpty(PMeasureSubject
                                                            .getAddInfo("MeasureSubjectOid")
                                                            .toString())
                                            && PMeasureSubject.getAddInfo(
                                                    "MeasureSubjectOid").equals(
                                                    PMeasureSubject1Oid)) {
                                        PMeasureSubjectValue = PMeasureSubject;
                                        break;
                                    }
                                }
                            }
                        }
                        newLine.setMeasureSubject1(PMeasureSubjectValue);
                        // The oid and parent are set only after relinking; the lookup above uses
                        // the referenced subject's oid, not this row's.
                        newLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                                ._singleton().getConnection(this.getLoginNo())));
                        newLine.setParent(newVo);
                        newLine.setOprStatus((short) 1);
                        newBasicPara.add(newLine);
                    }
                    newVo.setpCashflowSubject(newBasicPara);
                }
                newVo.setOprStatus((short) 1);
                newVo.setStatus((short) 1);
                // 设置动态变化表头的值
                if (newVo.getProductIndexDynamicNamesValue() != null
                        && !StringUtils.isEmpty(newVo
                                .getProductIndexDynamicNamesValue())) {
                    List list = new ArrayList(Jacksons.toList(newVo
                            .getProductIndexDynamicNamesValue()));
                    this.getBfpActivityContext().put(
                            "List_productindexDynamicNames", list);
                }

                if (newVo.getProgressDynamicNamesValue() != null
                        && !StringUtils.isEmpty(newVo
                                .getProgressDynamicNamesValue())) {
                    List list = new ArrayList(Jacksons.toList(newVo
                            .getProgressDynamicNamesValue()));
                    this.getBfpActivityContext().put(
                            "List_progressParaDynamicNames", list);
                }
                this.createDynamicNamesValue(newVo);
                // The staging value and "oprLineValueObject" come from the basic-parameter row
                // picked by MeasureSchemeUtils; a null result would make the next line throw, and
                // the exception would be swallowed.
                BasicParaVO line = MeasureSchemeUtils.getInstance()
                        .getBasicPara(newVo);
                newVo.setStagesValue(line.getStages());
                newVo.setAddInfo("oprLineValueObject", line);
                this.setFinishRatioValueInfo(newVo);
                // "productSchemeSizeOld" records how many product schemes the copy starts with,
                // using 0 when the helper returns null.
                if (newVo.getProductScheme() != null
                        && !newVo.getProductScheme().isEmpty()) {
                    newVo.setAddInfo("productSchemeSizeOld",
                            (MeasureSchemeUtils.getInstance().getProductScheme(newVo) == null) ? 0
                                    : MeasureSchemeUtils.getInstance()
                                            .getProductScheme(newVo).size());
                }
                newVo.setAddInfo("InvestProjectInfo", newVo.getInvestProject());
                // The copy is registered as the object being edited, and continue-save is turned
                // on, so the page opens on an unsaved new scheme.
                this.enrollOprValueObject(newVo);
                this.addInitData("oprValueObject", newVo);
                this.setContinueSave();
            } catch (Exception e) {
            }
        }
        protected IDetailValueObject  createNewDetailValueObject()throws BfpException{
                return super.createNewDetailValueObject();
            }
	    /**
	     * Prepares a new detail row for the line named by the "property" parameter. Its index is 1
	     * plus the number of existing rows not in oprStatus 3: with 4 rows, 1 of them in status 3,
	     * the new index is 4.
	     */
	    public void createDetail() throws BfpException {
        	    String property = this.getParameter("property");
        	    String landType = this.getParameter("landType");
        	    IDetailValueObject detailValueObject = this.createNewDetailValueObject();
        	    int id = 1;
        	    IHdVO hdVO = (IHdVO) this.getValueObject();
        	     Collection lines = hdVO.getLine(this.getParameter("property"));
        	    if(lines != null){
        	        for(Iterator it = lines.iterator();it.hasNext();){
        	             IDetailValueObject valueObject = (IDetailValueObject)it.next();
        	            if(valueObject.getOprStatus()!=3){
        	                id++;
        	            }
        	        }
        	    }   
        	  detailValueObject.setIndex(id);
        	    // Only the three subject lines get the tree-structure and land-type set-up; other
        	    // lines get just the index.
        	    if(property!=null &&(property.equals("pMeasureSubject") 
        	            || property.equals("pOpreationMeasureSubject")|| property.equals("pCashflowSubject"))){
        	        this.initSubjectUI(hdVO, landType, property, detailValueObject);
        	    }
        	            this.enrollOprDetailValueObject(detailValueObject);
        	            this.addInitData("oprDetailValueObject", detailValueObject);
            // The continue-save flag is passed on only when the parameter is exactly "true"; any
            // other value, or no value, gives FALSE.
            if (this.getParameter("continueSave") != null && this.getParameter("continueSave").equals("true")) {
                this.addInitData("continueSave", Boolean.TRUE);
            } else {
                this.addInitData("continueSave", Boolean.FALSE);
            }
	}
	/**
	 * 初始化清单明细界面UI组件的值和状态
	 * @param property
	 * @param detailValueObject
	 * @throws BfpException
	 */
	private void initSubjectUI(IHdVO hdVO,String landType,String property,IDetailValueObject detailValueObject) throws BfpException{
	    // The header is assumed to be a MeasureSchemeVO with a measure template; landType here
	    // comes from the template, not from the landType parameter.
	    MeasureSchemeVO vo = (MeasureSchemeVO)hdVO;
	    String operation = this.getParameter("operation");
	    int structLevel = 1;
	    if (property!=null && property.equals("pMeasureSubject")) {
	        PMeasureSubjectVO measureSubject = (PMeasureSubjectVO) detailValueObject;
	        //设置清单的类型和计算范围
	        if(vo.getMeasureTemplet().getLandType()==1){
	            measureSubject.setType((short) 1);
	            measureSubject.setCalculationRange((short) 1);
	            this.enrollComponentStatus("model.oprDetailValueObject.calculationRange", true, true);
	        }else if(vo.getMeasureTemplet().getLandType()==2){
	            measureSubject.setType((short) 2);
	            this.enrollComponentStatus("model.oprDetailValueObject.calculationRange", false, true);
	        }
	       //设置属性中的结构ID和增加下级是否可用
            String targetStructId="";
            String tempStructId = this.getParameter("tempStructId");
            String createsub = this.getParameter("createsub");
            // For a new row, an empty createsub means a sibling of tempStructId, so the new id is
            // made under tempStructId's parent. A non-empty createsub makes the row a child of
            // tempStructId. genStruId picks the next id among the existing rows of that line.
            if ("createDetail".equals(operation)) {
                measureSubject.setEnable(true);
                measureSubject.setLeaf(true);
                if (StringUtils.isEmpty(createsub)) {
                    targetStructId = this.getParentStructId(tempStructId);
                } else {
                    targetStructId = tempStructId;
                }
                measureSubject.setStructId(this.genStruId(vo
                        .getLine("pMeasureSubject"), targetStructId));
            } else {
                // When an existing row is edited and it has rows one level below it, the leaf
                // checkbox is disabled.
                List list = this.findLineNextLayer(vo
                        .getLine("pMeasureSubject"), measureSubject.getStructId());
                if(list!= null && list.size()>0){
                    this.addInitData("leafEnable", "false");
                }
                targetStructId = measureSubject.getStructId()
                        ;
                tempStructId = measureSubject.getStructId();
            }
            String structId = measureSubject.getStructId();
            structLevel = this.getStructLevel(structId);
            //清单选择入账科目为资本化科目
            if (structLevel > 1) {
                this.enrollComponentStatus("model.oprDetailValueObject.subjectType", true,true);
                PMeasureSubjectVO parentVO = this.getParentMeasureSubject(vo, measureSubject.getStructId());
                measureSubject.setSubjectType(parentVO.getSubjectType());
            }
	    }else if (property!=null && property.equals("pOpreationMeasureSubject")) {
            POpreationMeasureSubjectVO opreationMeasureSubject = (POpreationMeasureSubjectVO) detailValueObject;
          //设置属性中的结构ID和增加下级是否可用
            String targetStructId="";
            String tempStructId = this.getParameter("tempStructId");
            String createsub = this.getParameter("createsub");
            if ("createDetail".equals(operation)) {
                opreationMeasureSubject.setEnable(true);
                opreationMeasureSubject.setLeaf(true);
                if (StringUtils.isEmpty(createsub)) {
                    targetStructId = this.getParentStructId(tempStructId);
                } else {
                    targetStructId = tempStructId;
                }
                opreationMeasureSubject.setStructId(this.genStruId(vo
                        .getLine("pOpreationMeasureSubject"), targetStructId));
            } else {
                List list = this
                        .findLineNextLayer(
                                vo.getLine("pOpreationMeasureSubject"),
                                opreationMeasureSubject.getStructId());
                if(list!= null && list.size()>0){
                    this.addInitData("leafEnable", "false");
                }
                targetStructId = opreationMeasureSubject.getStructId();
                tempStructId = opreationMeasureSubject.getStructId()
                        ;
            }
          //设置清单的类型、计算范围、以及销售费用是否可以按产品测算
            if(vo.getMeasureTemplet().getLandType() != 1 && vo.getMeasureTemplet().getLandType() == 2){
                opreationMeasureSubject.setType((short) 3);
                opreationMeasureSubject.setCalculationRange((short) 2);
                this.enrollComponentStatus("model.oprDetailValueObject.calculationRange",
                        true, true);
                opreationMeasureSubject.setProductMeasure((short) 1);
                this.enrollComponentStatus("model.oprDetailValueObject.productMeasure",
                            true, true);
            }
            String structId = opreationMeasureSubject.getStructId();
            int structLeve = this.getStructLevel(structId);
            //清单选择入账科目为费用化科目
            if (structLeve > 1) {
                this.enrollComponentStatus("model.oprDetailValueObject.subjectType",true,true);
                POpreationMeasureSubjectVO parentVO = this
                        .getParentOperateMeasureSubject(vo, structId);
                opreationMeasureSubject.setSubjectType(parentVO.getSubjectType());
            }
	    }else if (property!=null && property.equals("pCashflowSubject")) {
            PCashflowSubjectVO cashflowSubject = (PCashflowSubjectVO) detailValueObject;
            //根据是否为土地储备还是开发区决定清单是否按地量测算
            if(vo.getMeasureTemplet().getLandType()==1){
                cashflowSubject.setCalculationRange((short) 1);
                this.enrollComponentStatus("model.oprDetailValueObject.calculationRange", true, true);
            }else if(vo.getMeasureTemplet().getLandType()==2){
                this.enrollComponentStatus("model.oprDetailValueObject.calculationRange", false, true);
            }
            String targetStructId="";
            String tempStructId = this.getParameter("tempStructId")
                    ;
            String createsub = this.getParameter("createsub");
            if ("createDetail".equals(operation)) {
                cashflowSubject.setEnable(true);
                cashflowSubject.setLeaf(true);
                if (StringUtils.isEmpty(createsub)) {
                    targetStructId = this.getParentStructId(tempStructId);
                } else {
                    targetStructId = tempStructId;
                }
                cashflowSubject.setStructId(this.genStruId(vo
                        .getLine("pCashflowSubject"), targetStructId));
            } else {
                List list = this
                        .findLineNextLayer(vo.getLine("pCashflowSubject"),
                                cashflowSubject.getStructId());
                if(list!= null && list.size()>0){
                    this.addInitData("leafEnable", "false");
                }
                targetStructId = cashflowSubject.getStructId();
                tempStructId = cashflowSubject.getStructId();
            }
            String structId = cashflowSubject.getStructId();
            structLevel = this.getStructLevel(structId);
            //清单选择的入账科目为融资款项
            if (structLevel > 1) {
                this.enrollComponentStatus("model.oprDetailValueObject.subjectType", true, true);
                PCashflowSubjectVO parentVO = this.getParentCashSubject(vo, cashflowSubject.getStructId());
                cashflowSubject.setSubjectType(parentVO.getSubjectType());
                // A child of a financing cashflow subject is forced to financing, and the page is
                // told to lock that field.
                if(parentVO.isFinancing()){
                    cashflowSubject.setFinancing(true);
                    this.addInitData("financingEnable", "false");
                }
            }
            this.addInitData("landType", vo.getLandType());
        }
	}
    public void modifyDetail() throws BfpException {
        String property = this.getParameter("property");
        String landType = this.getParameter("landType");
        IHdVO hdVO = (IHdVO) this.getValueObject();
        IDetailValueObject detailValueObject = this.getCurrentDetailValueObject();
        
        // If the header is new (1), the row is marked new too. If the header is modified (2), the
        // row becomes modified unless it is itself new, so new rows still get inserted on save.
        if (this.getValueObject().getOprStatus() == 1) {
            detailValueObject.setOprStatus((short) 1);
        } else if (this.getValueObject().getOprStatus() == 2) {
            if (detailValueObject != null && detailValueObject.getOprStatus()!=1 ) {
                detailValueObject.setOprStatus((short) 2);
            }
        } 
        if (property!=null && (property.equals("pMeasureSubject") 
                || property.equals("pOpreationMeasureSubject")|| property
                        .equals("pCashflowSubject"))) {
            this.initSubjectUI(hdVO, landType, property, detailValueObject);
        }
        this.enrollOprDetailValueObject(detailValueObject);
        // The name before editing is kept under "oldDetailValueObject" so a rename can be spotted
        // later. Cashflow subjects do not get it.
        if(detailValueObject instanceof PMeasureSubjectVO){
            String oldName = ((PMeasureSubjectVO)detailValueObject).getName();
            detailValueObject.setAddInfo("oldDetailValueObject", oldName);
        }else if(detailValueObject instanceof POpreationMeasureSubjectVO){
            String oldName = ((POpreationMeasureSubjectVO)detailValueObject).getName();
            detailValueObject.setAddInfo("oldDetailValueObject", oldName);
        }
        this.addInitData("oprDetailValueObject", detailValueObject);
    }
}
