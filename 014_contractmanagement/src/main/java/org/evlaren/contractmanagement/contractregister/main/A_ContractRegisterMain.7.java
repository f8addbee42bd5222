package org.evlaren.contractmanagement.contractregister.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductAssignLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class A_ContractRegisterMain extends A_ContractSuperMain implements 
		IA_ContractRegisterMain,IAssignMain, IPHdVoucherEditMain {
	

	/**
	 * 验证合同总金额
	 * 
	 */
	public void checkTotalAmount () throws BfpException {
		setUiEvent(true);
		ContractVO vo = getValueObject();
		// 是否允许细化到成本科目、是否启用控制单价成本
		ProjectVO project =(ProjectVO)vo.getProject();
		// These flags start from the project-level settings; the subject-line loop above the plan
		// check may overwrite enableUnitpriceCost and enableContractPlan with the last checked
		// line's cost-project settings.
		boolean enableSubjectNot=CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany() ,project);
		boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(
									 vo.getCompany() ,project);
		// 是否启用合同计划
		boolean enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(), project);
		// 合同设置（合同计划校验方式）
		ContractSettingsVO conSet = ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(), project);
		Collection<SubjectLineVO> coll =vo.getSubjectLine();
		if(coll != null && !coll.isEmpty()){
			for(SubjectLineVO line:coll){
				if(line.getOprStatus()==3){
					continue;
				}
				// Lines without a cost project are skipped before the per-line settings are read,
				// so the settings used for a reported line always come from its own cost project.
				if(line.getCostproject()!=null){
					// 控制单价成本设置是否启用	
					enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(
							 vo.getCompany(), line.getCostproject());
					// 是否启用合同计划
					enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(), line.getCostproject());
				}else{
					continue;
				}
				Short balanceHandleMode = (Short)line.getAddInfo("balanceHandleMode");
				// A missing balanceHandleMode counts as 2, so the checked amount is then the plan
				// surplus; only mode 1 reads the "savingsTax" extra value instead.
				balanceHandleMode = balanceHandleMode==null ?(short)2:(Short)balanceHandleMode;
				BigDecimal amount  = balanceHandleMode==1?(BigDecimal)line.getAddInfo("savingsTax"):line.getPlanSurplus();
				short balanceHandleModeJC = (Short) (line.getAddInfo("balanceHandleModeJC")==null?(short)0:line.getAddInfo("balanceHandleModeJC"));
				// A line is reported only when it is linked to a contract plan and either its
				// amount is negative or balanceHandleModeJC is 1; a null amount goes to
				// NumberUtils.lessZero unchanged.
				if((!NumberUtils.lessZero(amount)&&balanceHandleModeJC!=1)|| StringUtils.isEmpty(line.getContractPLanoid())){//不超支或未关联合同计划时跳过
					continue;
				}
				// 获取合同计划信息
				String sql = new StringBuilder("select  book.fname name from tContractPlanBook book   ")
				  .append("where book.fOid='")
				  .append(line.getContractPLanoid().replace("'", "''"))
				  .append("'").toString();

				@SuppressWarnings("unchecked")
				List list = findBySQLMap(sql);
				String name ="";
				if(list != null && !list.isEmpty()){
					Map map = (Map)list.get(0);
					name = (String)map.get("name");
				}
				
				String subjectName = line.getProjectSubject() == null ? "" : line.getProjectSubject().getName();
				String costpName = line.getCostproject() == null ? "" : line.getCostproject().getName();
				// Result format is
				// "-planName-(costProjectSubject)^checkLevel,false,false,subject,"; the leading
				// "-" and the "^" mark it apart from the plain comma list written at the end.
				addInitData("returnValue",new StringBuilder("-").append(name)
									.append("-(").append(costpName).append(subjectName).append(")^")
									.append(conSet.getContractPlanCheckLevel())
									.append(",").append(false)
									.append(",").append(false)
									.append(",").append(subjectName) //科目
									.append(",").toString());
			// Only the first reported subject line is returned; the contract-level plan check
			// below is then skipped, so "returnValue" holds the caret-separated form instead of
			// the comma-only form.
			return;
			

			}
		}
		//存在合同计划
		ContractPlanBookVO bookVO = vo.getContractPlan();
		if (bookVO != null) {

			List listParam1 = new ArrayList();
			ServiceParam param1 =  new ServiceParam();
			param1.setParam(vo);
			param1.setParamType(ContractVO.class);
			listParam1.add(param1);
			BigDecimal alterAmount = (BigDecimal)InvokeCtrlService("getAlterationVAmount", listParam1);
			if(alterAmount == null) {
				alterAmount = BigDecimal.ZERO;
			}
			BigDecimal contractAmount = vo.getOriginalEffectiveAmount() == null?BigDecimal.ZERO:vo.getOriginalEffectiveAmount();

			// The amount compared against the plan is the original effective amount plus
			// alterations, e.g. 100000 + 5000 = 105000 against a plan of 104000 exceeds the plan.
			BigDecimal total = alterAmount.add(contractAmount);
			BigDecimal amount = bookVO.getAmount();
			BigDecimal sum = BigDecimal.ZERO;
			// 合同金额与科目金额合计是否不一致
			boolean contractAmountAndsubject=false;
			// 是否存在未分摊金额不为0的科目明细
			boolean unStanfAmountisZero = false;
			// 科目名称和成本项目名称
			String subjectName = "";
			String costpName = "";
			Collection<SubjectLineVO> subjectlines = vo.getSubjectLine();
			if(subjectlines != null &&subjectlines.size() > 0){
				for(Iterator iterator = subjectlines.iterator();iterator.hasNext();){
					SubjectLineVO subjectline = (SubjectLineVO)iterator.next();
					if(subjectline.getOprStatus() == 3){
						continue;
					}
					BigDecimal subjectamount = subjectline.getAmount()==null ? BigDecimal.ZERO:subjectline.getAmount();
					sum = sum.add(subjectamount);
					BigDecimal unStanfAmount = subjectline.getUnAssianMoney() == null ? BigDecimal.ZERO : subjectline.getUnAssianMoney();
					// Unassigned amounts and the contract-versus-subject total are checked only
					// when unit-price cost control is on and refining to cost subjects is not
					// blocked.
					if(enableUnitpriceCost && !enableSubjectNot){
						if(unStanfAmount.compareTo(BigDecimal.ZERO) != 0){
							unStanfAmountisZero = true;
							if(vo.getProject() != null){
								// When several lines have unassigned money, the names of the last
								// such line are reported; costpName stays empty for contracts
								// without a project.
								subjectName = subjectline.getProjectSubject() == null ? "" : subjectline.getProjectSubject().getName();
								costpName = subjectline.getCostproject() == null ? "" : subjectline.getCostproject().getName();
							}else{
								subjectName = subjectline.getCompanySubject() == null ? "" : subjectline.getCompanySubject().getName();
							}
						}
					}
					 
				}
				// 启用控制单价成本且允许细化到成本科目
				if(enableUnitpriceCost && !enableSubjectNot){
					// 合同金额与科目金额合计不一致
					if(contractAmount.compareTo(sum) != 0 ){
						 contractAmountAndsubject=true;
					}
				}
			}
			// Every branch writes the same five comma-separated fields; the first is the plan name
			// when the plan is exceeded, otherwise "false".
			if(enableContractPlan) {
				// 合同总金额不能大于合同计划金额
				if(total.compareTo(amount) > 0 ){
					addInitData("returnValue",new StringBuilder(String.valueOf(bookVO.getName()))
					.append(",").append(contractAmountAndsubject)
					.append(",").append(unStanfAmountisZero)
					.append(",").append(subjectName)
					.append(",").append(costpName).toString());
				}else{
					addInitData("returnValue",new StringBuilder("false")
					.append(",").append(contractAmountAndsubject)
					.append(",").append(unStanfAmountisZero)
					.append(",").append(subjectName)
					.append(",").append(costpName).toString());
				}
			} else {
				// 未启用合同计划时不判断超支
				addInitData("returnValue",new StringBuilder("false")
				                   .append(",").append(contractAmountAndsubject)
								   .append(",").append(unStanfAmountisZero)
								   .append(",").append(subjectName)
								   .append(",").append(costpName).toString()
								   );
			}


		}
	}
	/**
	 * 查询项目中的产品结构线
	 * @return
	 * @throws BfpException
	 */
	public List<ProductStructLineVO> getProductStructLineVOs(ProjectVO project) throws BfpException{
		// Returns null without a project so the caller writes the empty tree instead of calling
		// the service.
		if(project != null){
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
    	splist.add(new ServiceParam((project == null?null:project),ProjectVO.class));
    	@SuppressWarnings("unchecked")
		List<ProductStructLineVO> list = (List<ProductStructLineVO>)InvokeCtrlService("findProductByProject",splist);
    	return list;
		}
		return null;
	}
	@SuppressWarnings("unchecked")
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		if(treeDatas ==null)return treeDatas;
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}
	/**
	 * 由分摊方式返回项目产品结构 相对应的面积属性
	 * @param assignType
	 * @param pslvo	
	 * @return
	 */
	public BigDecimal getAssignTypeArea(short assignType, ProductStructLineVO pslvo) {
		BigDecimal area = BigDecimal.ZERO;
		// Assign types 1 to 4 pick building, occupied, saleable and usable area; any other value
		// gives zero. The chosen area may be null, and a null here makes the caller's setScale
		// fail.
		if(assignType == 1){
			area =pslvo.getBuildingArea();
		}else if(assignType == 2){
			area =pslvo.getOccupyArea();
		}else if(assignType == 3){
			area = pslvo.getSaleableArea();
		}else if(assignType == 4){
			area = pslvo.getUsableArea();
		}else{
			area = BigDecimal.ZERO;
		}
		return area;
	}
	/**
	 * 产品结构树结构组合
	 * @param assignType 科目分摊方式
	 * @param pslvo 产品机构线
	 * @param oid 合同科目明细id
	 * @param i 序列
	 * @return
	 * @throws BfpException
	 */
	private String parseSubjectTreeToOpenNode(ContractProductAssignLineVO casslvo,short assignType,ProductStructLineVO pslvo, String oid, int i) throws BfpException{
		StringBuilder node = new StringBuilder();
		BigDecimal area = BigDecimal.ZERO;
		BigDecimal unit = casslvo.getUnit() == null?BigDecimal.ZERO:casslvo.getUnit();
		BigDecimal sum = casslvo.getSum() == null?BigDecimal.ZERO:casslvo.getSum();
		BigDecimal money = casslvo.getMoney() == null?BigDecimal.ZERO:casslvo.getMoney();
		String remark = casslvo.getRemark();

		node.append("{\"id\":\"").append(pslvo.getOid()).append("\",");
		node.append("\"struId\":\"").append(pslvo.getStruId() == null?"":pslvo.getStruId()).append("\",");
		node.append("\"productName\":\"").append(pslvo.getName() == null?"":pslvo.getName()).append("\",");
		node.append("\"check\":\"").append(pslvo.isLeaf()).append("\",");
		//叶子节点按分摊方式取面积，其余为0
		if(pslvo.isLeaf()) {
			area = getAssignTypeArea(assignType, pslvo);
			node.append("\"area\":\"").append(area.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		} else {
			node.append("\"area\":\"").append(BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		}
		
		//产品结构线的各类面积
		node.append("\"architectureArea\":\"").append(pslvo.getBuildingArea() == null?BigDecimal.ZERO:pslvo.getBuildingArea().setScale(2,BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"coverArea\":\"").append(pslvo.getOccupyArea() == null?BigDecimal.ZERO:pslvo.getOccupyArea().setScale(2,BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"salableArea\":\"").append(pslvo.getSaleableArea() == null?BigDecimal.ZERO:pslvo.getSaleableArea().setScale(2,BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"comprisingConstructionArea\":\"").append(pslvo.getUsableArea() == null?BigDecimal.ZERO:pslvo.getUsableArea().setScale(2,BigDecimal.ROUND_HALF_UP)).append("\",");
		
		node.append("\"unit\":\"").append(unit.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"sum\":\"").append(sum.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"money\":\"").append(money.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"remark\":\"").append(remark==null ? "":remark).append("\",");
		//父节点的结构编码
		node.append("\"_parentId\":\"").append(pslvo.getStruId().substring(0,pslvo.getStruId().length()-4)).append("\"}");
		return node.toString();
		
	}


	/**
	 * 根据项目 产品机构母线 和合同科目明细 转成产品树形节点
	 * @param handlers
	 * @param casslvo
	 * @param lines
	 * @param struId
	 * @param parentOid
	 * @throws BfpException
	 */
	private void parseProductStructLineHtml(StringBuffer handlers,SubjectLineVO casslvo,
			Collection lines, String struId, String parentOid) throws BfpException {
		
		// Children are found by struId prefix plus exactly four more characters, then sorted by
		// struId so rows come out in tree order, each parent followed by its subtree.
		List<ISimpleTreeVO> list = findTreeLinesNextLayer(lines, struId);
		list = sortTreeDatas(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((ISimpleTreeVO)o1)
						.getStruId().compareTo(((ISimpleTreeVO)o2).getStruId());
			}

		});
		int i = 0;
		if (list != null && list.size() > 0) {
			for (ISimpleTreeVO gavo : list) {
				i++;
				ProductStructLineVO pslvo = (ProductStructLineVO)gavo;
				// A product with no matching assign line still gets a row, built from an empty
				// line so unit, sum and money show 0.00.
				ContractProductAssignLineVO linevo = getContractProductAssignLineVO(casslvo,pslvo);
				if(linevo == null ){
					linevo = new ContractProductAssignLineVO();
				}
				// Every node gets a trailing comma; the caller cuts off the last one before
				// closing the rows array.
				handlers.append(parseSubjectTreeToOpenNode(linevo,casslvo.getAssignType(),pslvo,parentOid,i)).append(",");
				parseProductStructLineHtml(handlers,casslvo,lines, pslvo.getStruId(), linevo.getOid());
			}
		}
	}

	/**
	 * 取得指定节点下一层的树结构向量
	 *
	 * @param lines
	 * @param struid
	 * @return
	 */
	protected List findTreeLinesNextLayer(Collection lines, String struid) {

		List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
		if (lines == null || lines.size() <= 0) {
			return list;
		}
		Iterator it = lines.iterator();
		while (it.hasNext()) {
			ProductStructLineVO lineVO = (ProductStructLineVO) it.next();
			if (lineVO.getOprStatus() == 3) {
				continue;
			}
			int length = lineVO.getStruId().length() - 4;
			// Deleted lines (status 3) are never children, so their subtrees drop out of the tree
			// too.
			if (length == struid.length()
					&& lineVO.getStruId().substring(0, struid.length()).equals(
							struid)) {
				list.add(lineVO);
			}
		}
		return list;
	}
	/**
	 * 由合同科目明细和项目产品结构线取得相应的合同产品分摊明细
	 * @param casslvo
	 * @param pslvo
	 * @return
	 */
	private ContractProductAssignLineVO getContractProductAssignLineVO(SubjectLineVO casslvo,
			ProductStructLineVO pslvo) {

		ContractProductAssignLineVO lineVO = null;
		Collection contractASLines = casslvo.getContractProductAssignLine();
		if(contractASLines == null || contractASLines.size() <=0){
			return lineVO;
		}
		Iterator iter = contractASLines.iterator();
		while(iter.hasNext()){
			ContractProductAssignLineVO linevo = (ContractProductAssignLineVO)iter.next();
			if(linevo.getOprStatus() == 3){
				continue;
			}
			// First non-deleted assign line for the product wins; a line without a product throws
			// here.
			if(linevo.getProduct().getOid().equals(pslvo.getOid())){
				lineVO = linevo;
				return lineVO;
			}
		}
		return lineVO;
	}
	/**
	 * 统计分摊数据
	 * @param lines
	 * @return
	 */
	private int countLines(Collection lines) {
		int i = 0;
		if(lines == null || lines.size() <=0){
			return i;
		}
		Iterator iter = lines.iterator();
		while(iter.hasNext()){
			IBfpValueObject valueObject = (IBfpValueObject)iter.next();
			if(valueObject.getOprStatus() == 3){
				continue;
			}
			i++;
		}
		return i;
	}
	/**
	 * 显示该分摊明细的合同金额和附加栏的值
	 * 
	 * @return
	 */
	private String parseContractSubjectLines(SubjectLineVO linevo) {
		StringBuffer buffer = new StringBuffer();
		BigDecimal totalUnit = BigDecimal.ZERO;
		BigDecimal totalSum = BigDecimal.ZERO;
		BigDecimal totalMoney = BigDecimal.ZERO;
		if(linevo != null){
			Collection<ContractProductAssignLineVO> lines = linevo.getContractProductAssignLine();
			if(lines != null && lines.size() > 0){
				Iterator iter = lines.iterator();
				while(iter.hasNext()){
					ContractProductAssignLineVO line = (ContractProductAssignLineVO)iter.next();
					if(line != null){
						if ( line.getOprStatus() == 3 ) { // 已删除的不计算
							continue;
						}
						BigDecimal unit =line.getUnit() == null?BigDecimal.ZERO:line.getUnit();
						BigDecimal sum = line.getSum() == null ?BigDecimal.ZERO:line.getSum();
						BigDecimal moeny = line.getMoney()== null ? BigDecimal.ZERO:line.getMoney();

						// Unit values are read but not added up; the footer shows only sum and
						// money.
						totalSum = totalSum.add(sum);
						totalMoney = totalMoney.add(moeny);
					}
				}
			}
		}
			buffer.append("\"footer\":[{\"productName\":\"合计\"")
			  .append(",\"sum\":\"").append(totalSum.setScale(2, RoundingMode.HALF_UP)).append("\"")
			  .append(",\"money\":\"").append(totalMoney.setScale(2, RoundingMode.HALF_UP)).append("\"")
			  .append(",\"iconCls\":\"icon-sum\"}]");
		return buffer.toString();
	}
	/**
	 * 初始化合同产品分摊页面
	 * @throws BfpException
	 */
	public void initContractProductAssign() throws BfpException{
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		ContractVO casvo = getValueObject();
		SubjectLineVO linevo = (SubjectLineVO) getDetailValueObject();
		if(linevo == null ){
			linevo = new SubjectLineVO();
		}
		List<ProductStructLineVO> list_Product = getProductStructLineVOs((ProjectVO)casvo.getProject());
		getBfpActivityContext().put("list_ProductStructLineVO", list_Product);
		if(list_Product != null ){
			Collection lines = list_Product;
			parseProductStructLineHtml(handlers,linevo, lines, "", ""); // 从根节点开始
			// total counts all non-deleted structure lines, including any not reached from the
			// root.
			int total = countLines(lines);
			treeJson.append("{\"total\":").append(total).append(",\"rows\":[");
			if(!handlers.toString().equals("")){
				treeJson.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(",")));
			}
			treeJson.append("],");
			treeJson.append(parseContractSubjectLines(linevo));
			treeJson.append("}");
		}else{
			treeJson = treeJson.append("{\"total\":0,\"rows\":[],")
							 .append("\"footer\":[{\"productName\":\"合计\"")
							 .append(",\"sum\":\"0.00\"")
							 .append(",\"money\":\"0.00\"")
							 .append(",\"iconCls\":\"icon-sum\"}]}");
		}
		try {
			HttpServletResponse rep = getResponse();
			// The tree JSON goes out as GBK text, not through the usual init data.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(treeJson.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 合同分摊查看页面初始化
	 */
	public void viewDetail() throws BfpException {
		ContractVO vo = getValueObject();
		String oid = getParameter("oid");
		if (oid == null || "".equals(oid)) {
			return;
		}


		List listParam = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(new SubjectLineVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		listParam.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		listParam.add(param);
		SubjectLineVO linevo =(SubjectLineVO) InvokeCtrlService("findByPrimaryKey",listParam);
		if(linevo == null) {
			linevo = new SubjectLineVO();
		}
		// A new contract (status 1) makes the line new; on an edited contract (status 2) a line
		// keeps status 1 if it has it, else becomes 2.
		if(vo.getOprStatus() == 1){
			linevo.setOprStatus((short) 1);
		}else if(vo.getOprStatus() == 2){
			if(linevo.getOprStatus() != 1){
				linevo.setOprStatus((short) 2);
			}
		}
		// Subject code, name and assign type come from the company subject without a project and
		// from the project subject with one.
		if(vo.getProject() == null) {
			if(linevo.getCompanySubject() != null) {
				linevo.setSubjectCode(linevo.getCompanySubject().getCode());
				linevo.setSubjectName(linevo.getCompanySubject().getName());
				linevo.setAssignType(linevo.getCompanySubject().getApportionType());
			}
		}else {
			if(linevo.getProjectSubject() != null) {
				linevo.setSubjectCode(linevo.getProjectSubject().getCode());
				linevo.setSubjectName(linevo.getProjectSubject().getName());
				linevo.setAssignType(linevo.getProjectSubject().getApportionType());
			}
		}
		// Null amounts are shown as zero so the page always gets numbers.
		linevo.setUnit(linevo.getUnit() == null ?BigDecimal.ZERO:linevo.getUnit()); 
		linevo.setSum(linevo.getSum() == null ? BigDecimal.ZERO : linevo.getSum());
		linevo.setAmount(linevo.getAmount() == null ?BigDecimal.ZERO:linevo.getAmount()); 
		linevo.setUnAssianMoney(linevo.getUnAssianMoney() == null ? BigDecimal.ZERO : linevo.getUnAssianMoney());
		
		enrollOprDetailValueObject(linevo);
		addInitData("oprDetailValueObject", linevo);

		MUI mui = getCurrentEditMUI(getDetailMClass());

		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		
		// 设置常量数据
		this.setConstantData(getDetailMClass());
		// valuename和propertyname 的映射关系
		setPropertyMap(getDetailMClass(), "oprDetailValueObject");
		 
		initialData();
	}
	
	/**
	 * 由合同产品分摊页面获取合同分摊总计数据
	 */
	public void getProductTotal(){
		BigDecimal sum = BigDecimal.ZERO;
		setUiEvent(true);
		try {
			// Reads the posted page data first so the sum reflects the user's current input; on
			// failure the error is printed and the sum so far is returned.
			parseModeal();
			SubjectLineVO lineVO =(SubjectLineVO)getCurrentDetailValueObject();
			if(lineVO != null){
				Collection<ContractProductAssignLineVO> collection = lineVO.getContractProductAssignLine();
				if(collection != null && collection.size() > 0){
					Iterator iterator = collection.iterator();
					while(iterator.hasNext()){
						ContractProductAssignLineVO contractProductAssignLineVO = (ContractProductAssignLineVO)iterator.next();
						if(contractProductAssignLineVO == null){
							continue;
						}
						if ( contractProductAssignLineVO.getOprStatus() == 3 ) { // 已删除的不计算
							continue;
						}
						BigDecimal amount = contractProductAssignLineVO.getAmount() == null ? BigDecimal.ZERO : contractProductAssignLineVO.getAmount();
						sum = sum.add(amount);
					}
				}
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		addInitData("returnValue", sum);
	}
	/**
	 * 清除项目分摊信息
	 * @param vo
	 */
	private void clearSubjectAndProAssignLine(ContractVO vo){
		Collection subCollection = vo.getLine("subjectLine");
		if(subCollection != null && !subCollection.isEmpty()){
			Iterator<SubjectLineVO> subIterator = subCollection.iterator();
			while(subIterator.hasNext()){
				SubjectLineVO subjectLine = subIterator.next();
				// New lines (status 1) are dropped from the collection outright since nothing is
				// stored yet; stored lines and all their assign lines are marked deleted (3)
				// instead.
				if(subjectLine.getOprStatus() == 1){
					subjectLine.setLine("contractProductAssignLine", null);
					subIterator.remove();
				}else{
					if(subjectLine.getOprStatus() == 2||subjectLine.getOprStatus() == 0){
						subjectLine.setOprStatus((short) 3);
					}
					Collection paCollection = subjectLine.getLine("contractProductAssignLine");
					if(paCollection != null && !paCollection.isEmpty()){
						Iterator<ContractProductAssignLineVO> paIterator = paCollection.iterator();
						while(paIterator.hasNext()){
							ContractProductAssignLineVO paLine = paIterator.next();
							paLine.setOprStatus((short) 3);
						}
					}
				}
			}
		}
	}
	
	
}
