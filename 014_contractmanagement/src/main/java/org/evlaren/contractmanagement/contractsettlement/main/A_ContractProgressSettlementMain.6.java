package org.evlaren.contractmanagement.contractsettlement.main;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProcessProductAssignLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettlementVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSubjectLineVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class A_ContractProgressSettlementMain extends ContractBaseMain implements IA_ContractProgressSettlementMain,IAssignMain {
	/**
	 * 修改分包合同明细行中的金额
	 * 
	 * @throws BfpException
	 */
	public void changeSubjectLineMoney() throws BfpException {
		setUiEvent(true);
		// 从页面获取合同金额变更表体行的oid
		String subjectLineOid = getParameter("subjectLineOid");

		if (!StringUtils.isEmpty(subjectLineOid)) {
			this.parseModeal();
			// 页面变更金额
			ContractProgressSettlementVO vo = (ContractProgressSettlementVO) getValueObject();
			// 获取合同金额变更明细
			Collection collection = vo.getLine("contractProgressSubjectLine");
			if (collection != null && !collection.isEmpty()) {
				// 总的变更金额
				BigDecimal subjectLine_moneySum = BigDecimal.ZERO;
				// 未分配的金额
				BigDecimal productunAssignMoney = null;
				// 查询所有明细行，并计算分配金额总和
				Iterator<ContractProgressSubjectLineVO> it = collection.iterator();
				while (it.hasNext()) {
					ContractProgressSubjectLineVO line = (ContractProgressSubjectLineVO) it.next();
					// 如果选择了合同金额变更中的一条，那么计算分配金额和未分配金额
					if (line.getOid().equals(subjectLineOid)) {
						// 变更金额
						// 未分配的金额等于调整金额与已分配产品的总金额之差
						productunAssignMoney = (line.getAlterationAmount() == null ? BigDecimal.ZERO : line.getAlterationAmount()).subtract(getProductTotal(line)).setScale(2);
					}
					// 如果未删除则计算分包的调整金额
					if (line.getOprStatus() != 3 && line.getAlterationAmount() != null) {
						subjectLine_moneySum = subjectLine_moneySum.add(line.getAlterationAmount());
					}
				}
				addInitData("returnValue", subjectLine_moneySum + "," + (productunAssignMoney == null ? "" : productunAssignMoney));
				return;
			}
		}
	}

	private void checkProductAssignLine(ContractProgressSettlementVO vo) throws BizException {
		Collection<ContractProgressSubjectLineVO> subjectCollection = (Collection<ContractProgressSubjectLineVO>) vo.getLine("contractProgressSubjectLine");
		if ((subjectCollection != null) && (!subjectCollection.isEmpty())) {
			for (ContractProgressSubjectLineVO subjectLine : subjectCollection) {
				if (subjectLine.getOprStatus() != 3) {
					StringBuffer subjectSB = new StringBuffer();

					Collection<ContractProcessProductAssignLineVO> productAssign_Collection = subjectLine.getAssignProductLines();
					if ((productAssign_Collection != null) && (!productAssign_Collection.isEmpty())) {
						StringBuffer productAssignPriceSB = new StringBuffer();
						StringBuffer productAssignNumberSB = new StringBuffer();
						StringBuffer productAssignMoneySB = new StringBuffer();

						for (ContractProcessProductAssignLineVO productAssignLine : productAssign_Collection) {
							// 当前产品行分配单价为负数
							if ((productAssignLine.getPrice() != null) && (productAssignLine.getPrice().compareTo(BigDecimal.ZERO) < 0)) {
								productAssignPriceSB.append(productAssignLine.getProduct().getName() + ",");
							}
							// 当前产品分配数量为负数
							if ((productAssignLine.getNumber() != null) && (productAssignLine.getNumber().compareTo(BigDecimal.ZERO) < 0)) {
								productAssignNumberSB.append(productAssignLine.getProduct().getName() + ",");
							}
							// 当前产品分配金额为负数
							if ((productAssignLine.getMoney() != null) && (productAssignLine.getMoney().compareTo(BigDecimal.ZERO) < 0)) {
								productAssignMoneySB.append(productAssignLine.getProduct().getName() + ",");
							}
							System.out.println(productAssignLine.getProduct().getName() + "-状态:" + productAssignLine.getOprStatus());
						}

						String subjectName = "";
						String costpname = "";
						if (vo.getProject() != null) {
							subjectName = subjectLine.getProjectSubject() == null ? "" : subjectLine.getProjectSubject().getName();
							costpname = subjectLine.getCostproject() == null ? "" : subjectLine.getCostproject().getName();
						}
						else {
							subjectName = subjectLine.getCompanySubject() == null ? "" : subjectLine.getCompanySubject().getName();
						}
					}

					if (subjectSB.length() > 0) {
						throw new BizException(subjectSB.toString());
					}
				}
			}
		}
	}
	
	/**
	 * 是否启用合同科目
	 * @throws BfpException 
	 */
	public void isStartContractSubject() throws BfpException {
		setUiEvent(true);
		ContractProgressSettlementVO vo = (ContractProgressSettlementVO) getValueObject();
		if(vo.getCompany()==null){
			addInitData("returnValue",false);
			return;
		}
		if(vo.getProject()==null){
			addInitData("returnValue",false);
			return;
		}
		List<ServiceParam> spList=new ArrayList<ServiceParam>();
		ServiceParam sp=new ServiceParam(vo.getCompany(),CompanyVO.class);
		spList.add(sp);
		sp=new ServiceParam(vo.getProject(),ProjectVO.class);
		spList.add(sp);
		Boolean isStart=(Boolean) InvokeCtrlService("isStartContractSubject",spList);
		addInitData("returnValue",isStart);
	}
	
	private void removeAllDetail(IBfpValueObject valueobject) {
		Collection line;
		IDetailValueObject valueObject1;
		Iterator iter;
		Map lines = ((IHdVO) valueobject).getAllDetail();
		if (lines == null)
			return;

		Iterator it = lines.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			line = (Collection) entry.getValue();
			if (line != null) {
				iter = line.iterator();
				while (iter.hasNext()) {
					valueObject1 = (IDetailValueObject) iter.next();
					if (valueObject1.getOprStatus() == 1) {
						iter.remove();
					} else {
						this.deleteOprStatus(valueObject1);
					}
				}
			}
		}
	}

	private void deleteOprStatus(IDetailValueObject valueObject) {
		valueObject.setOprStatus((short) 3);
		Iterator iter;
		Map lines = valueObject.getLines();
		if (lines == null || lines.isEmpty())
			return;

		Iterator it = lines.keySet().iterator();
		String linePropertyCode;
		Collection detail;
		IDetailValueObject detailVO;
		while (it.hasNext()) {
			linePropertyCode = (String) it.next();
			detail = valueObject.getLine(linePropertyCode);
			if (detail != null && !detail.isEmpty()) {
				iter = detail.iterator();
				while (iter.hasNext()) {
					detailVO = (IDetailValueObject) iter.next();
					this.deleteOprStatus(detailVO);
				}
			}
		}
	}

	@Override
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		ContractProgressSubjectLineVO linevo = (ContractProgressSubjectLineVO)detailValueObject;
		if (linevo!=null){
			removeAllDetail(linevo);
			Collection<ContractProcessProductAssignLineVO> col_product = new HashSet<ContractProcessProductAssignLineVO>();
			//从活动上下文中取产品结构行集合
			List<ProductStructLineVO> list_products = (List<ProductStructLineVO>)getBfpActivityContext().get("list_ProductStructLineVO");
			//从页面得到产品相关参数
			//参数传递结构为 存储到页面表格里的产品时，通过 , 分割各个产品要素，数据由oid，单价，数量，金额，备注，以@分割各产品，传递格式如：oid,单价,数量,金额,备注@oid,单价,数量,金额,备注
			String datas = getParameter("datas");
			if(datas!=null&& !"".equals(datas)){
				String[] row_products = datas.split("@");
				if(row_products!=null && row_products.length>0){
					for(int i=0;i<row_products.length;i++){
						String[] data_prodcut = row_products[i].split(",");
						String oid = data_prodcut[0]==null?"":data_prodcut[0];
						BigDecimal unit = data_prodcut[1]==null?BigDecimal.ZERO:new BigDecimal(data_prodcut[1]);
						BigDecimal sum = data_prodcut[2]==null?BigDecimal.ZERO:new BigDecimal(data_prodcut[2]);
						BigDecimal money = data_prodcut[3]==null?BigDecimal.ZERO:new BigDecimal(data_prodcut[3]);
						String remark="";
						if(data_prodcut.length>4){
							remark = data_prodcut[4]==null?"":data_prodcut[4].toString();
						}else{
							remark="";
						}
						//新建产品分配行
						ContractProcessProductAssignLineVO caspalvo = (ContractProcessProductAssignLineVO)createNewDetailValueObject(getDetailMClass("contractProgressSubjectLine.contractProcessProductAssignLine"));
						caspalvo.setProduct(getProductStructLine(list_products,oid));
						caspalvo.setPrice(unit);
						caspalvo.setNumber(sum);
						caspalvo.setMoney(money);
						caspalvo.setRemark(remark);
						caspalvo.setParent(linevo);
						caspalvo.setOprStatus((short)1);
						caspalvo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
						col_product.add(caspalvo);
					}
				}
			}
			linevo.setContractProcessProductAssignLine(col_product);
		}
		super.saveDetail(linevo);
	}
	
	public void refreshContractProgressSettlement() throws BfpException {
		this.getValueObject();
		addInitData("oprValueObject", this.getValueObject());
		enrollOprValueObject(getValueObject());
		this.initEditUI();
	}

	/**
	 * 得到产品容器中相对应的产品
	 * @param list_products
	 * @param product_oid
	 * @return
	 */
	@Override
	public ProductStructLineVO getProductStructLine(List<ProductStructLineVO> list_products,String product_oid) {
		ProductStructLineVO vo = null;
		if (list_products == null || list_products.isEmpty()) return vo;
		if(product_oid==null || "".equals(product_oid)) return vo;		
		for (ProductStructLineVO pslvo : list_products) {//从产品容器中取出与产品oid对应的产品
				if (pslvo.isLeaf() && pslvo.getOid().equals(product_oid)) {
					vo = pslvo;
				}
		}
		return vo;
	}
	
	public void createLineOid() throws BfpException {
		this.setUiEvent(true);
		String result = (String) this.InvokeCtrlService("getAutoGenerateId", null);
		this.addInitData("returnValue", result);
	}

	public void setHdVOValueObject() throws BfpException {
		setUiEvent(true);
		this.parseModeal();
		enrollOprValueObject(this.getValueObject());
	}
	
	
	public void ProductAssign() throws BfpException {
		ContractProgressSettlementVO vo = (ContractProgressSettlementVO) this.getValueObject();
		ContractProgressSubjectLineVO linevo = (ContractProgressSubjectLineVO) this.getCurrentDetailValueObject();
		if(linevo==null)linevo = new ContractProgressSubjectLineVO();
			if (vo.getOprStatus() == 1) {
				linevo.setOprStatus((short) 1);
			} else if (vo.getOprStatus() == 2 && linevo.getOprStatus() != 1) {
				linevo.setOprStatus((short) 2);
			}
		
			if (vo.getProject() == null) {
				if (linevo.getCompanySubject() != null) {
					linevo.setSubjectCode(linevo.getCompanySubject().getCode());
					linevo.setSubjectName(linevo.getCompanySubject().getName());
					linevo.setAssignType(linevo.getCompanySubject().getApportionType());
				}
			} else {
				if (linevo.getProjectSubject() != null) {
					linevo.setSubjectCode(linevo.getProjectSubject().getCode());
					linevo.setSubjectName(linevo.getProjectSubject().getName());
					linevo.setAssignType(linevo.getProjectSubject().getApportionType());
				}
			}

			linevo.setPrice(linevo.getPrice() == null ? BigDecimal.ZERO : linevo.getPrice());
			linevo.setNumber(linevo.getNumber() == null ? BigDecimal.ZERO : linevo.getNumber());
			linevo.setAlterationAmount(linevo.getAlterationAmount() == null ? BigDecimal.ZERO : linevo.getAlterationAmount());
			linevo.setUnAssignMoney(linevo.getUnAssignMoney() == null ? BigDecimal.ZERO : linevo.getUnAssignMoney());
			
			this.enrollOprDetailValueObject(linevo);
			addInitData("oprDetailValueObject", linevo);

			MUI mui = getCurrentEditMUI(this.getDetailMClass());
			this.addInitData("actionList", getCurrentMActionList(mui, null));
			this.addInitData("ui", mui);
			this.setConstantData(this.getDetailMClass());
			this.setPropertyMap(this.getDetailMClass(), "oprDetailValueObject");
			this.initialData();
	}

	public void initContractProcessProductAssignLine() throws BfpException {
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		ContractProgressSettlementVO vo = (ContractProgressSettlementVO) this.getValueObject();
		//从页面获取表体行
		ContractProgressSubjectLineVO linevo = (ContractProgressSubjectLineVO) this.getDetailValueObject();
		if(linevo==null){
			linevo = new ContractProgressSubjectLineVO();
		}
		//按表头的项目查询产品
		List<ProductStructLineVO> list_Product=getProductStructLineVOs((ProjectVO) vo.getProject());
		
		//将产品集合存入容器，便于使用
		getBfpActivityContext().put("list_ProductStructLineVO", list_Product);
		
		if(list_Product!=null){
			Collection lines = list_Product;
			parseProductStructLineHtml(handlers, linevo, lines, "", "");
			int total=countLines(lines);
			treeJson.append("{\"total\":").append(total)
			.append(",\"rows\":[");
			if(!handlers.toString().equals(""))treeJson.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(",")));
			treeJson.append("],");
			treeJson.append(parseContractProgressSubjectLineVOs(linevo));
			treeJson.append("}");
		}else{
			treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"productName\":\"合计\",\"sum\":\"0.00\",\"money\":\"0.00\",\"sumSettleMoney\":\"0.00\",\"sumSettleCount\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		}
		try {
			HttpServletResponse rep=getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(treeJson.toString());	
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public List<ProductStructLineVO> getProductStructLineVOs(ProjectVO project) throws BfpException{
		if(project!=null){
			List<ServiceParam> splist=new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(project == null ? null : project, ProjectVO.class));
			List<ProductStructLineVO> list = (List<ProductStructLineVO>) this.InvokeCtrlService("findProductByProject", splist);
			return list;
		}else{
			return null;
		}
	}
	/**
	 * 输出产品分配行
	 * 
	 * @param handlers
	 * @param subject_line
	 * @param lines
	 * @param struId
	 * @param parentOid
	 * @throws BfpException 
	 */
	private void parseProductStructLineHtml(StringBuffer handlers, ContractProgressSubjectLineVO subject_line, Collection lines,
			String struId, String parentOid) throws BfpException {
		List<ISimpleTreeVO> list = this.findTreeLinesNextLayer(lines, struId);
		list = this.sortTreeDatas(list, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				return ((ISimpleTreeVO) o1).getStruId().compareTo(((ISimpleTreeVO) o2).getStruId());
			}
		});

		if (list != null && list.size() > 0) {
			int i = 0;
			for (ISimpleTreeVO gavo : list) {
				i++;
				ProductStructLineVO pslvo = (ProductStructLineVO) gavo;
				ContractProcessProductAssignLineVO linevo = getContractProcessProductAssignLineVO(subject_line, pslvo);
				//如果分配中没有合同金额中当前分配行的产品，那么需要新建一条
				if(linevo==null){
					linevo = new ContractProcessProductAssignLineVO();
				}
				handlers.append(parseSubjectTreeToOpenNode(linevo, subject_line.getAssignType(), pslvo, parentOid, i)).append(",");
				this.parseProductStructLineHtml(handlers, subject_line, lines, pslvo.getStruId(), linevo.getOid());
			}
		}
	}
	// 获取当下一层次Struid的产品结构树型数据VO
		@SuppressWarnings("rawtypes")
		protected List findTreeLinesNextLayer(Collection lines, String struid) {
			List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
			if (lines != null && lines.size() > 0) {
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					ProductStructLineVO lineVO = (ProductStructLineVO) it.next();
					if (lineVO.getOprStatus() != 3 && lineVO.getStruId().length() - 4 == struid.length() && lineVO.getStruId().substring(0, struid.length()).equals(struid)) {
						list.add(lineVO);
					}
				}
			}
			return list;
		}
		// 对树型结构的数据进行排序
		@SuppressWarnings({ "rawtypes", "unchecked" })
		protected List sortTreeDatas(List treeDatas, Comparator compare) {
			if (treeDatas == null)
				return treeDatas;
			Collections.sort(treeDatas, compare);
			return treeDatas;
		}
	
	private ContractProcessProductAssignLineVO getContractProcessProductAssignLineVO(ContractProgressSubjectLineVO casslvo,ProductStructLineVO pslvo){
		ContractProcessProductAssignLineVO lineVO=null;
		Collection contractASLines=casslvo.getContractProcessProductAssignLine();
		if(contractASLines!=null && contractASLines.size()>0){
			Iterator iter=contractASLines.iterator();
			//如果合同金额中在assignLine有行存储产品，并且该行状态非删除状态，并且其中产品与当前产品相同那么取出该行
			while (iter.hasNext()) {
				ContractProcessProductAssignLineVO linevo = (ContractProcessProductAssignLineVO)iter.next();
				if(linevo.getOprStatus()!=3&&linevo.getProduct().getOid().equals(pslvo.getOid())){
					lineVO = linevo;
					break;
				}
			}
		}
		return lineVO;
	}
	
	/**
	 * 将产品结构行及其分配数据拼接为树形表格的一个节点
	 * 
	 * @param casslvo
	 * @param assignType
	 * @param pslvo
	 * @param oid
	 * @param i
	 * @return
	 * @throws BfpException 
	 */
	private String parseSubjectTreeToOpenNode(ContractProcessProductAssignLineVO casslvo, short assignType,
			ProductStructLineVO pslvo, String oid, int i) throws BfpException {
		StringBuilder node = new StringBuilder();
		
		BigDecimal unit = casslvo.getPrice() == null ? BigDecimal.ZERO : casslvo.getPrice();
		BigDecimal sum = casslvo.getNumber() == null ? BigDecimal.ZERO : casslvo.getNumber();
		BigDecimal money = casslvo.getMoney() == null ? BigDecimal.ZERO : casslvo.getMoney();
		BigDecimal sumSettleMoney = casslvo.getSumSettleMoney() == null ? BigDecimal.ZERO : casslvo.getSumSettleMoney();
		BigDecimal sumSettleCount = casslvo.getSumSettleCount() == null ? BigDecimal.ZERO : casslvo.getSumSettleCount();
		BigDecimal averagePrice = casslvo.getAveragePrice() == null ? BigDecimal.ZERO : casslvo.getAveragePrice();
		String remark = casslvo.getRemark();
		//产品结构行oid
		node.append("{\"id\":\""+pslvo.getOid()+"\",");
		node.append("\"struId\":\""+(pslvo.getStruId()==null?"":pslvo.getStruId())+"\",");
		node.append("\"productName\":\""+(pslvo.getName()==null?"":pslvo.getName())+"\",");
		node.append("\"check\":\""+pslvo.isLeaf()+"\",");
		if (pslvo.isLeaf()) {
			BigDecimal area = this.getAssignTypeArea(assignType, pslvo);// 按照产品的分配类型分别取出按照不同的分配类型取出产品的基数面积
			node.append("\"area\":\""+area.setScale(2,BigDecimal.ROUND_HALF_UP)+"\",");
		}else{
			node.append("\"area\":\""+BigDecimal.ZERO.setScale(2,BigDecimal.ROUND_HALF_UP)+"\",");	
		}		
		node.append("\"architectureArea\":\""+(pslvo.getBuildingArea() == null ? BigDecimal.ZERO : pslvo.getBuildingArea().setScale(2,BigDecimal.ROUND_HALF_UP))+"\",");		
		node.append("\"coverArea\":\""+(pslvo.getOccupyArea() == null ? BigDecimal.ZERO : pslvo.getOccupyArea().setScale(2,BigDecimal.ROUND_HALF_UP))+"\",");		
		node.append("\"salableArea\":\""+(pslvo.getSaleableArea() == null ? BigDecimal.ZERO : pslvo.getSaleableArea().setScale(2,BigDecimal.ROUND_HALF_UP))+"\",");
		node.append("\"comprisingConstructionArea\":\""+(pslvo.getUsableArea() == null ? BigDecimal.ZERO : pslvo.getUsableArea().setScale(2,BigDecimal.ROUND_HALF_UP))+"\",");
		node.append("\"unit\":\""+unit.setScale(2,BigDecimal.ROUND_HALF_UP)+"\",");
		node.append("\"sum\":\""+sum.setScale(2,BigDecimal.ROUND_HALF_UP)+"\",");
		node.append("\"money\":\""+money.setScale(2,BigDecimal.ROUND_HALF_UP)+"\",");
		node.append("\"sumSettleMoney\":\""+sumSettleMoney.setScale(2,BigDecimal.ROUND_HALF_UP)+"\",");
		node.append("\"sumSettleCount\":\""+sumSettleCount.setScale(2,BigDecimal.ROUND_HALF_UP)+"\",");
		node.append("\"averagePrice\":\""+averagePrice.setScale(2,BigDecimal.ROUND_HALF_UP)+"\",");
		node.append("\"remark\":\""+(remark==null?"":remark)+"\",");
		node.append("\"_parentId\":\""+pslvo.getStruId().substring(0, pslvo.getStruId().length() - 4)+"\"}");	
		return node.toString();
	}
}
