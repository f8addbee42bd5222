package org.evlaren.contractmanagement.contractpayment.main;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.util.BeanUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletResponse;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPayProductAssignLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**   
 * <p>Title: 月度资金计划超类</p>   
 */

public class A_ContractPaymentPlanSuperMain extends ContractBaseMain implements IA_ContractPaymentPlanSuperMain {

/*****************************明细行操作事件开始***********************************/
@Override
public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
	ContractPaymentPlanVSubjectLineVO linevo = (ContractPaymentPlanVSubjectLineVO) detailValueObject;
	if(linevo!=null){
		//先将原linevo中的明细数据全部删除，再保存重新分配的产品数据
		removeAllDetail(linevo);

		// This list is put into the activity context by initcontractPayProductAssignLine. If that
		// has not run, it is null and every product resolves to null.
		List<ProductStructLineVO> list_products = (List)getBfpActivityContext().get("list_ProductStructLineVO");
		String datas = this.getParameter("datas");
		if (datas!=null && !"".equals(datas)){		
			// Each "@"-separated row is a comma list: position 0 is the product oid and position 1
			// is the money. Fewer than two fields throws ArrayIndexOutOfBoundsException, and a
			// money field that is not numeric throws NumberFormatException.
			String[] row_products = datas.split("@");
			if (row_products!=null && row_products.length > 0){
				for (int i = 0; i < row_products.length; i++) {
					String[] data_prodcut = row_products[i].split(",");
					String oid = (data_prodcut[0] == null ? "" : data_prodcut[0]);
					BigDecimal money = (data_prodcut[1] == null ? BigDecimal.ZERO : new BigDecimal(data_prodcut[1]));
					String remark="";
					// A remark is read only when a row has more than four fields. The null test is
					// on position 4, but the text is taken from position 2.
					if(data_prodcut.length>4){
						remark  = (data_prodcut[4] == null ? "" : data_prodcut[2].toString());//备注取自位置2
					}else{
						 remark="";
					}
					ContractPayProductAssignLineVO caspalvo = (ContractPayProductAssignLineVO) createNewDetailValueObject(getDetailMClass("contractPaymentPlanVSubjectLine.contractPayProductAssignLine"));
					caspalvo.setProduct(getProductStructLine(list_products, oid));
					caspalvo.setMoney(money);
					caspalvo.setRemark(remark);
					caspalvo.setParent(linevo);
					caspalvo.setOprStatus((short) 1);
					caspalvo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					linevo.addLine("contractPayProductAssignLine", caspalvo);
				}
			}
		}
	}
	// This runs even when linevo is null, so the superclass receives a null detail in that case.
	super.saveDetail(linevo);
}

/**
 * 刷新单据TABLE卡片数据
 */
public void refreshContractPaymentPlanV() throws BfpException {
	getValueObject();
	// getValueObject is called before the value object is registered and the edit UI is rebuilt,
	// so the card shows the current document.
	addInitData("oprValueObject", this.getValueObject());
	enrollOprValueObject(this.getValueObject());
	initEditUI();
}
@Override
public ProductStructLineVO getProductStructLine(List<ProductStructLineVO> list_products,String oid){
	ProductStructLineVO vo =null;
	if(list_products == null || list_products.isEmpty() || oid == null || "".equals(oid)){
		return vo;
	}else{
		// Only leaf nodes can match. The loop does not break, so if oids repeat, the last matching
		// leaf wins.
		for (ProductStructLineVO pslvo : list_products) {
			if(pslvo.isLeaf()){
				if(pslvo.getOid().equals(oid)){
					vo = pslvo;
				}
			}
		}
		return vo;
	}
	
}
/**
 * 自动生成ID
 * @throws BfpException
 */
public void createLineOid() throws BfpException {
	setUiEvent(true);
	
    // The ID is produced by the control service and handed to the page as returnValue.
    String result = (String)InvokeCtrlService("getAutoGenerateId", null);
    addInitData("returnValue",result );
}

//解析页面数据并登记当前单据
public void setHdVOValueObject() throws BfpException {
	this.setUiEvent(true);
    parseModeal();
    enrollOprValueObject(this.getValueObject());
}
//明细分配
public void ProductAssign() throws BfpException {
	ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)getValueObject();
	//判断选项是否为空，避免出现空指针问题
	ContractPaymentPlanVSubjectLineVO linevo = (ContractPaymentPlanVSubjectLineVO)getCurrentDetailValueObject();
	// With no current detail, an empty line is edited, and no subject fields are filled in.
	if(linevo == null){
		linevo =new ContractPaymentPlanVSubjectLineVO();
	}
	//根据选择是否是项目级来进行赋值
	if(vo.getProject() == null){
		if(linevo.getCompanySubject()!=null){
			linevo.setSubjectCode(linevo.getCompanySubject().getCode());
			linevo.setSubjectName(linevo.getCompanySubject().getName());
			linevo.setApportionType(linevo.getCompanySubject().getApportionType());
		}
	}else{
		if(linevo.getProjectSubject()!=null){
			linevo.setSubjectCode(linevo.getProjectSubject().getCode());
			linevo.setSubjectName(linevo.getProjectSubject().getName());
			linevo.setApportionType(linevo.getProjectSubject().getApportionType());
		}
	}
	// Null amounts are set to zero so the detail form always receives numbers.
	linevo.setApplyAmount(linevo.getApplyAmount()==null?BigDecimal.ZERO:linevo.getApplyAmount());
	linevo.setUnStandAmount(linevo.getUnStandAmount()==null?BigDecimal.ZERO:linevo.getUnStandAmount());

	enrollOprDetailValueObject(linevo);
	addInitData("oprDetailValueObject",linevo);
	MUI mui = getCurrentEditMUI(getDetailMClass());
	addInitData("actionList",getCurrentMActionList(mui, null));
	addInitData("ui", mui);
	setConstantData(getDetailMClass());
	setPropertyMap(getDetailMClass(), "oprDetailValueObject");

	initialData();
}

/**
 * 初始化
 */
public void initcontractPayProductAssignLine() throws BfpException {
	
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)getValueObject();
		ContractPaymentPlanVSubjectLineVO linevo =(ContractPaymentPlanVSubjectLineVO) getDetailValueObject();
		//判断选项是否为空，避免出现空指针问题
		if(linevo == null){
			linevo =new ContractPaymentPlanVSubjectLineVO();
		}
		List<ProductStructLineVO> list_Product = this.getProductStructLineVOs((ProjectVO)vo.getProject());
		//将产品树存到上下文中
		getBfpActivityContext().put("list_ProductStructLineVO", list_Product);
		if (list_Product != null) {
			Collection lines = list_Product;
			parseProductStructLineHtml(handlers, linevo, lines, "","");
			// The total counts every line except those with status 3, including non-leaf nodes. It
			// can differ from the number of rows that are actually emitted.
			int total = this.countLines(lines);
			treeJson.append("{\"total\":").append(total);
			treeJson.append(",\"rows\":[");
			if (!handlers.toString().equals(""))
				treeJson.append(
						handlers.toString().substring(0,
								handlers.toString().lastIndexOf(",")));
			treeJson.append("],");
			treeJson.append(parseContractASettlementProductAssignLines(linevo));
			treeJson.append("}");
		}
		else{
			// With no project or no product list, an empty grid is sent, with a zero footer of the
			// same shape.
			treeJson =treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"productName\":\"合计\",\"money\":\""+ "0.00"+ "\",\"iconCls\":\"icon-sum\"}]}");
		} 
		
		try {
			HttpServletResponse rep = this.getResponse();
			// The grid JSON is written straight to the response as GBK text/html. An IOException
			// is only printed, and the client gets a partial response or none.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(treeJson.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	
}

 public List<ProductStructLineVO> getProductStructLineVOs(ProjectVO project)throws BfpException{
	 if (project != null) {
		 List<ServiceParam> splist = new ArrayList();
		 splist.add(new ServiceParam(project==null?(ProjectVO)null:(ProjectVO)project,ProjectVO.class));
		 List<ProductStructLineVO> list= (List)InvokeCtrlService("findProductByProject", splist);
		 return list;
	 }
	 return null;
	 
 }
 private void parseProductStructLineHtml(StringBuffer handlers, ContractPaymentPlanVSubjectLineVO subject_line, Collection lines, String struId,String parentOid) throws BfpException {
		List<ISimpleTreeVO> list = this.findTreeLinesNextLayer(lines, struId);
		list = sortTreeDatas(list, new Comparator() {

			public int compare(Object o1, Object o2) {
				return ((ISimpleTreeVO) o1).getStruId().compareTo(((ISimpleTreeVO) o2).getStruId());
			}
		});
		if ((list != null) && (list.size() > 0)) {
			int i =0;
			for (ISimpleTreeVO gavo : list) {
				i++;
				ProductStructLineVO pslvo = (ProductStructLineVO) gavo;
				ContractPayProductAssignLineVO linevo = getContractASettlementProductAssignLineVO(subject_line, pslvo);
				if (linevo == null) {
					linevo = new ContractPayProductAssignLineVO();
				}
				// Every row is followed by a comma. The caller cuts the output at the last comma,
				// so the JSON array has no trailing comma.
				handlers.append(parseSubjectTreeToOpenNode(linevo,subject_line.getApportionType(),pslvo,parentOid,i)).append(",");
				
				// This recursion is depth first, so every row follows its parent row. Each level
				// is sorted by struId, and the recursion stops when a node has no children.
				parseProductStructLineHtml(handlers, subject_line, lines, pslvo.getStruId(),linevo.getOid());
			}
		}
	}
 protected List findTreeLinesNextLayer(Collection lines, String struid){
		List<ISimpleTreeVO> list = new ArrayList();
		if ((lines != null) && (lines.size() > 0)) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ProductStructLineVO lineVO = (ProductStructLineVO) it.next();
				// Lines with oprStatus 3 are skipped here and in countLines and the footer total,
				// so status 3 lines never reach the tree or the sums.
				if ((lineVO.getOprStatus() != 3) 
					&& (lineVO.getStruId().length() - 4 == struid.length())) {
					if (lineVO.getStruId().substring(0, struid.length()).equals(struid)) {
						list.add(lineVO);
					}
				}
			}
		}
		return list;
	}
 protected List sortTreeDatas(List treeDatas, Comparator compare) {
		if (treeDatas == null) {
			return treeDatas;
		}
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}
 private ContractPayProductAssignLineVO getContractASettlementProductAssignLineVO(
			ContractPaymentPlanVSubjectLineVO casslvo, ProductStructLineVO pslvo) {
		ContractPayProductAssignLineVO lineVO = null;
		Collection contractASLines = casslvo.getContractPayProductAssignLine();
		if ((contractASLines != null) && (contractASLines.size() > 0)) {
			Iterator iter = contractASLines.iterator();
			while (iter.hasNext()) {
				ContractPayProductAssignLineVO linevo = (ContractPayProductAssignLineVO)iter.next();
				// The first matching line wins. A line whose product is null throws
				// NullPointerException here.
				if ((linevo.getOprStatus() != 3) &&(linevo.getProduct().getOid().equals(pslvo.getOid()))) {
					lineVO = linevo;
					break;
				}
			}
		}
		return lineVO;
	}
 
 private String parseSubjectTreeToOpenNode(ContractPayProductAssignLineVO casslvo, short assignType, ProductStructLineVO pslvo, String oid,int i) throws BfpException {
		StringBuilder node = new StringBuilder();
		// 设置分配金额
		BigDecimal money = casslvo.getMoney() == null ? BigDecimal.ZERO: casslvo.getMoney();
		// 设置备注
		String remark = casslvo.getRemark();
		// 产品节点Oid
		node.append("{\"id\":\"")
		.append(pslvo.getOid()).append("\",");

		node.append("\"struId\":\"")
		.append(pslvo.getStruId()==null?"":escapeJsonText(pslvo.getStruId())).append("\",");
		
		node.append("\"productName\":\"")
		.append(pslvo.getName()== null? "" : escapeJsonText(pslvo.getName())).append("\",");
		
		node.append("\"check\":\"")
		.append(pslvo.isLeaf()).append("\",");
		
		if(pslvo.isLeaf()){
			// 获取被分配值
			BigDecimal area =getAssignTypeArea(assignType,pslvo);
			node.append("\"area\":\"")
			.append((area == null ? BigDecimal.ZERO : area).setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		}else{
			node.append("\"area\":\"")
			.append(BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
				
		}
		// 分配产品的指标面积
		node.append("\"architectureArea\":\"").append(pslvo.getBuildingArea() == null ? BigDecimal.ZERO: pslvo.getBuildingArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"coverArea\":\"").append(pslvo.getOccupyArea() == null ? BigDecimal.ZERO: pslvo.getOccupyArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"salableArea\":\"").append(pslvo.getSaleableArea() == null ? BigDecimal.ZERO: pslvo.getSaleableArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"comprisingConstructionArea\":\"").append(pslvo.getUsableArea() == null ? BigDecimal.ZERO: pslvo.getUsableArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		
		// 设置分配值
		node.append("\"money\":\"").append(money.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"remark\":\"").append(remark == null ? "" : escapeJsonText(remark)).append("\",");
		// 父节点
		node.append("\"_parentId\":\"").append(pslvo.getStruId().substring(0, pslvo.getStruId().length()-4)).append("\"");
		
		node.append("}");
		return node.toString();
	}

	private static String escapeJsonText(String value) {
		StringBuilder sb = new StringBuilder(value.length() + 16);
		for (int k = 0; k < value.length(); k++) {
			char c = value.charAt(k);
			switch (c) {
				case '"': sb.append("\\\""); break;
				case '\\': sb.append("\\\\"); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '\t': sb.append("\\t"); break;
				default:
					if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == '\'' || c == '\u2028' || c == '\u2029') {
						sb.append(String.format("\\u%04x", (int) c));
					} else {
						sb.append(c);
					}
			}
		}
		return sb.toString();
	}
 /**
  * 获取被分配产品的值
  * @param assignType
  * @param pslvo
  * @return
  */
 public BigDecimal getAssignTypeArea(short assignType,ProductStructLineVO pslvo){
	 BigDecimal area =BigDecimal.ZERO;
	 if(assignType==1){
		 area = pslvo.getBuildingArea();
	 }else if(assignType==2){
		 area = pslvo.getOccupyArea();
	 }else if(assignType==3){
		 area = pslvo.getSaleableArea();
	 }else if(assignType==4){
		 area = pslvo.getUsableArea();
	 }else{
		 area =BigDecimal.ZERO;
	 }
	 return area;
 }
	private int countLines(Collection lines) {
		int i = 0;
		if ((lines != null) && (lines.size() > 0)) {
			Iterator iter = lines.iterator();
			while (iter.hasNext()) {
				IBfpValueObject valueObject = (IBfpValueObject)iter.next();
				if(valueObject.getOprStatus()!=3){
					i++;
				}
			}
		}
		return i;
	}
	// 生成合计行，内容如下
    //
    //  "footer":[{
    //      "productName":"合计",
    //      "money":"<分配金额合计>",
    //      "iconCls":"icon-sum"
    //  }]
	private String parseContractASettlementProductAssignLines(ContractPaymentPlanVSubjectLineVO linevo) {
		StringBuffer buffer = new StringBuffer();
		BigDecimal totalMoney = BigDecimal.valueOf(0);
		if (linevo != null) {
			Collection<ContractPayProductAssignLineVO> lines = linevo
					.getContractPayProductAssignLine();
			if ((lines != null) && (lines.size() > 0)) {
				Iterator iter = lines.iterator();
				while (iter.hasNext()) {
					ContractPayProductAssignLineVO line = (ContractPayProductAssignLineVO) iter
							.next();
					if ((line != null)&&(line.getOprStatus()!=3)) {
						BigDecimal moeny = line.getMoney() == null ? BigDecimal
								.valueOf(0) : line.getMoney();
						totalMoney = totalMoney.add(moeny);
					}
				}
			}
		}
			// The footer is built even when linevo is null. In that case the total is 0.00.
			buffer.append("\"footer\":[{\"productName\":\"合计\"")
					.append(",\"money\":\"" + totalMoney.setScale(2, RoundingMode.HALF_UP) + "\"").append(",\"iconCls\":\"icon-sum\"}]");
		
		return buffer.toString();
	}
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem tableItem = super.getTableMUIItem(property);
		// Column visibility depends on whether the document has a project. Subject, budget and
		// cost-project columns are hidden by setting their width to 0.
		if((tableItem!=null && (("contractPaymentPlanVSubjectLine".equals(property)||"monthBudgetPlanline".equals(property))))|| "contractPaymentInvoiceLine".equals(property) ){
			boolean hasProject = false;			
			if(!getAction().getCode().equals("showInformation")&&!getAction().getCode().equals("viewDetail")){
				hasProject = getValueObject()==null?false:BeanUtils.getValue(getValueObject(),"project")!=null;
			}else{
				IBfpValueObject valueObject = null;
				if(valueObject==null){
					// For view actions, the session's detailData is used only when its oid matches
					// the request's oid parameter. Otherwise the project is checked in the
					// database with a count query.
					valueObject = (IBfpValueObject) getSession().get("detailData");
					if(!StringUtils.isEmpty(this.getParameter("oid")) && valueObject!=null && !this.getParameter("oid").equals(valueObject.getOid())){
						valueObject = null;
					}
					if(valueObject==null){
						String oid = this.getParameter("oid");
					    if(!StringUtils.isEmpty(oid)){
							String hql = " select count(vo.project.oid) from ContractPaymentPlanVVO vo where vo.oid=?";
							List listParam = new ArrayList();
							listParam.add(new ServiceParam(hql,String.class));
							listParam.add(new ServiceParam(new Object [] {oid},Object [].class));
							List rs = (List) InvokeCtrlService("findByHQL",listParam);
							// A count of the project oid is greater than 0 only when this
							// document's project is set.
							long count = (Long)rs.get(0);
							hasProject = count>0?true:false;
						}	
				    }
				   
				}
				if(valueObject != null){
					hasProject =  BeanUtils.getValue(valueObject,"project")!=null;
				}
			}
			
			try {
				// The item is cloned before its widths change, so the MUIItem returned by the
				// superclass is not altered. If cloning fails, the shared item is changed instead.
				tableItem = (MUIItem) tableItem.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			boolean monthFinancingRequiredSubject = (Boolean) ContractSettingsUtil
			.getInstance()
			.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject, getValueObject()==null? getCompany():getValueObject().getCompany(), (IProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project"));
			List subPropertyItemList = ((MSubClassItem)(Object)tableItem).getMSubPropertyItemList();
			for(int i=0;subPropertyItemList!=null && i<subPropertyItemList.size();i++){
				MSubPropertyItem item =(MSubPropertyItem) subPropertyItemList.get(i);
				if("projectSubject".equals(item.getMProperty().getCode())){
					if(!hasProject){
						item.setWidth(0);
					}
				}else if("companySubject".equals(item.getMProperty().getCode())){
					if(hasProject){
						item.setWidth(0);
					}
				}
				
				if("budgetItem".equals(item.getMProperty().getCode())){
					if(!hasProject){
						item.setWidth(0);
					}
				}else if("subjectC".equals(item.getMProperty().getCode())){
					if(hasProject){
						item.setWidth(0);
					}
				}
				// Both branches hide budgetItem. This overrides the project-based rule above, so
				// budgetItem is always hidden. costProject is shown at width 120 only when the
				// setting is on.
				if(monthFinancingRequiredSubject){
					if("budgetItem".equals(item.getMProperty().getCode())){
						item.setWidth(0);
					}
					if("costProject".equals(item.getMProperty().getCode())){
						item.setWidth(120);
					}
				}else{
					if("budgetItem".equals(item.getMProperty().getCode())){
						item.setWidth(0);
					}
					if("costProject".equals(item.getMProperty().getCode())){
						item.setWidth(0);
					}
				}
				if("credentialsCode".equals(item.getMProperty().getCode())){
					// The credential code column is visible only when the document's oprStatus is
					// 0.
					item.setWidth(getValueObject()!=null && getValueObject().getOprStatus() == 0?100:0);
				}
			}
		}else if("supplyOrder".equals(property)){
			try {
				tableItem = (MUIItem) tableItem.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			List subPropertyItemList = ((MSubClassItem)(Object)tableItem).getMSubPropertyItemList();
			MSubPropertyItem supplyOrderID = null;
			MSubPropertyItem supplyVoucherID = null;
			for (Iterator it = subPropertyItemList.iterator();it.hasNext();) {
				MSubPropertyItem item =(MSubPropertyItem) it.next();
				if("supplyVoucherID".equals(item.getPropertyPath())){
					item.setWidth(0);
					// The original column is hidden and replaced by a read-only column that reads
					// from addInfo. The replacement keeps the original tableSeqNo so it appears in
					// the same position.
					supplyVoucherID= (MSubPropertyItem) Jacksons.toObj("{name:'addInfo.supplyVoucherID',label:'采购单号',width:120,tableSeqNo:"+item.getTableSeqNo()+",readOnly:true,"+"mproperty:{oid:'采购单号',code:'addInfo.supplyVoucherID', mdataType:{mprimitiveTypeCon:2}}}", MSubPropertyItem.class);
				}
				if("supplyOrderID".equals(item.getPropertyPath())){
					item.setWidth(0);
					supplyOrderID = (MSubPropertyItem) Jacksons.toObj("{name:'addInfo.supplyOrderID',label:'订单号',width:120,tableSeqNo:"+item.getTableSeqNo()+",readOnly:true,"+"mproperty:{oid:'订单号',code:'addInfo.supplyOrderID', mdataType:{mprimitiveTypeCon:2}}}", MSubPropertyItem.class);
				}
				
			}
			// These are added even if no matching column was found. In that case a null is
			// appended to the list.
			subPropertyItemList.add(supplyVoucherID);
			subPropertyItemList.add(supplyOrderID);
			return tableItem;
		}
		return tableItem;
	}
}
