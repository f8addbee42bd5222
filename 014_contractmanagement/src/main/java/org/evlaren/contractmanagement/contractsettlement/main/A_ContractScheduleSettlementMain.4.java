package org.evlaren.contractmanagement.contractsettlement.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementPenaltyLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVProductAssignVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class A_ContractScheduleSettlementMain extends ContractBaseMain implements
		IA_ContractScheduleSettlementMain, IPHdVoucherEditMain,IAssignMain{

	/**
	 * 判断成本归类行科目是否有重复
	 * @param vo
	 * @throws BfpException
	 */
	public void checkSubjectRepeat(ContractSettlementVVO vo) throws BfpException{
		Collection<ContractSettlementVSubjectLineVO> lines=vo.getContractSettlementVSubjectLine();
		if(lines==null||lines.isEmpty()){
			return;
		}
		Set<String> repeats = new HashSet<String>();
		List<BfpException> exceptions = new ArrayList<BfpException>();
		if(vo.getProject()!=null){
			for(ContractSettlementVSubjectLineVO line:lines){
				if(line.getOprStatus()==3){
					continue;
				}
				int i=0;
				if(line.getProAccount()!=null){
					String taxOid = line.getTaxs()==null ? "" : line.getTaxs().getOid();
					String projecto = line.getCostproject()==null ? "" : line.getCostproject().getOid();
					String contractPLanoid =  line.getContractPLanoid()==null ? "" : line.getContractPLanoid();
					String taxsoid = line.getTaxs()==null ? "" : line.getTaxs().getOid();
					for(ContractSettlementVSubjectLineVO line2:lines){
						String taxOid2 = line2.getTaxs()==null ? "" : line2.getTaxs().getOid();
						String projecto2 = line2.getCostproject()==null ? "" : line2.getCostproject().getOid();
						String contractPLanoid2 = line2.getContractPLanoid()==null ? "" :line2.getContractPLanoid();
						String taxsoid2 = line2.getTaxs()==null ? "" : line2.getTaxs().getOid();
						if(line2!=null && line2.getOprStatus()!=3 && line2.getProAccount()!=null && line2.getProAccount().getOid().equals(line.getProAccount().getOid())&&
							taxOid.equals(taxOid2)&&projecto.equals(projecto2)&&contractPLanoid.equals(contractPLanoid2) &&
										taxsoid.equals(taxsoid2)){
							i++;
						}
					}
					if(i>=2&&!repeats.contains(line.getProAccount().getOid())){
						repeats.add(line.getProAccount().getOid());
						exceptions.add(new BfpException("科目【"+line.getProAccount().getCode()+":"+line.getProAccount().getName()+"】重复"));
					}
				}
				
			}
		}else{
			for(ContractSettlementVSubjectLineVO subjectLine:lines){
				if(subjectLine.getOprStatus()==3){
					continue;
				}
				int i=0;
				if(subjectLine.getCmpAccount()!=null){
					String taxOid = subjectLine.getTaxs()==null ? "" : subjectLine.getTaxs().getOid();
					String companyo = subjectLine.getCompany()==null ? "" : subjectLine.getCompany().getOid();
					String contractPLanoid =  subjectLine.getContractPLanoid()==null ? "" : subjectLine.getContractPLanoid();
					String taxsoid = subjectLine.getTaxs()==null ? "" : subjectLine.getTaxs().getOid();
					for(ContractSettlementVSubjectLineVO subjectLine2:lines){
						String taxOid2 = subjectLine2.getTaxs()==null ? "" : subjectLine2.getTaxs().getOid();
						String companyo2 = subjectLine2.getCompany()==null ? "" : subjectLine2.getCompany().getOid();
						String contractPLanoid2 = subjectLine2.getContractPLanoid()==null ? "" :subjectLine2.getContractPLanoid();
						String taxsoid2 = subjectLine2.getTaxs()==null ? "" : subjectLine2.getTaxs().getOid();
						if(subjectLine2.getCmpAccount().getOid().equals(subjectLine.getCmpAccount().getOid())&&
									taxOid.equals(taxOid2)&&companyo.equals(companyo2)&&contractPLanoid.equals(contractPLanoid2) &&
									taxsoid.equals(taxsoid2)){
							i++;
						}
					}
					if(i>=2&&!repeats.contains(subjectLine.getCmpAccount().getOid())){
						repeats.add(subjectLine.getCmpAccount().getOid());
						exceptions.add(new BfpException("科目【"+subjectLine.getCmpAccount().getCode()+":"+subjectLine.getCmpAccount().getName()+"】重复"));
					}
				}
				
			}
			
		}
		if(exceptions.size()!=0){
			throw getBfpException(exceptions);
		}
	}


	/**
	 * 调用后台服务 getSumAletertionMoneyAtSettle 获取金额
	 * @param contract
	 * @param oid
	 * @return
	 * @throws BfpException 
	 */
	private BigDecimal getSumAletertionMoneyAtSettle(ContractVO contract, String oid) throws BfpException {
		List<ServiceParam> spList=new ArrayList<ServiceParam>();
		ServiceParam sp=new ServiceParam(contract,ContractVO.class);
		spList.add(sp);
		sp=new ServiceParam(oid,String.class);
		spList.add(sp);
		return (BigDecimal) InvokeCtrlService("getSumAletertionMoneyAtSettle",spList);
	}
    /**
     * 检查产品分摊情况
     * @param vo
     */
    private void checkProductAssignLine(ContractSettlementVVO vo) throws BfpException{
		Collection<ContractSettlementVSubjectLineVO> subjectLines = vo.getLine("contractSettlementVSubjectLine");
		BigDecimal adjustAmount=(vo.getSettlementadjustMoney()==null ? BigDecimal.ZERO:vo.getSettlementadjustMoney()), subjectLineAmount=BigDecimal.ZERO;
		if(subjectLines!=null&&!subjectLines.isEmpty()){
			boolean enableUnitpriceCost = false;			
			boolean enableSubjectNot = false;
			boolean enableProduct = false; // 启用产品
			
			enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), (ProjectVO) vo.getProject());
			// 启用单价成本
			enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(), (ProjectVO) vo.getProject());
			
			// 是否启用科目产品
			enableProduct = CostSettingsUtil.getInstance().enableUnitProduct(vo.getCompany(), (ProjectVO) vo.getProject());
			
			boolean enditIncomeTax=(Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(), vo.getProjectVO());
			for(ContractSettlementVSubjectLineVO subjectLine:subjectLines){
				if(subjectLine.getOprStatus()==3){
					continue;
				}
				if(enditIncomeTax&&subjectLine.getTaxs()==null){
					throw new BfpException("税种不能为空，请核实!");
				}
				subjectLineAmount=subjectLineAmount.add(subjectLine.getAssignMoney());
				Collection<ContractSettlementVProductAssignVO> productAssignLines = subjectLine.getLine("contractSettlementVProductAssign");
				if(productAssignLines!=null&&!productAssignLines.isEmpty()){
					StringBuffer productAssignPriceSB=new StringBuffer();
					StringBuffer productAssignNumberSB=new StringBuffer();
					StringBuffer productAssignMoneySB=new StringBuffer();
					BigDecimal prodectAmount=BigDecimal.ZERO;
					for(ContractSettlementVProductAssignVO productAssignLine:productAssignLines){
						if(productAssignLine.getUnit()!=null&&productAssignLine.getUnit().compareTo(BigDecimal.ZERO)<0
								&&productAssignLine.getProduct()!=null){
							productAssignPriceSB.append(productAssignLine.getProduct().getName()+",");
						}
						if(productAssignLine.getSum()!=null&&productAssignLine.getSum().compareTo(BigDecimal.ZERO)<0
								&&productAssignLine.getProduct()!=null){
							productAssignNumberSB.append(productAssignLine.getProduct().getName()+",");
						}
						if(productAssignLine.getMoney()!=null&&productAssignLine.getMoney().compareTo(BigDecimal.ZERO)<0
								&&productAssignLine.getProduct()!=null){
							productAssignMoneySB.append(productAssignLine.getProduct().getName()+",");
						}
						prodectAmount=prodectAmount.add(productAssignLine.getAmount()==null ? BigDecimal.ZERO : productAssignLine.getAmount());
					}
					// 科目金额须等于产品分摊金额合计
					if(enableUnitpriceCost && enableSubjectNot && enableProduct){
						if(subjectLine.getMoney().subtract(prodectAmount).compareTo(BigDecimal.ZERO)!=0){
							
							String subjectName="";
							String costpname="";
							
							if(vo.getProjectVO()!=null){
								subjectName=subjectLine.getProjectSubject()==null ? "" : subjectLine.getProjectSubject().getName();
								costpname=subjectLine.getCostproject()==null ? "" : subjectLine.getCostproject().getName();
							}else{
								subjectName=subjectLine.getCompanySubject()==null ? "" : subjectLine.getCompanySubject().getName();
							}
							
							throw new BizException(costpname+"项目 "+subjectName+"科目金额不等于科目产品金额合计，请进行【产品分摊】并核实！");
						}
					}
				}
			}
			if(adjustAmount.compareTo(subjectLineAmount)!=0){
				throw new BfpException("成本归集行金额之和应等于结算调整金额,请核实!");
			}
		}
	}

	@Override
	public void saveDetail(IDetailValueObject detailValueObject)throws BfpException {
		if(detailValueObject instanceof ContractSettlementPenaltyLineVO){
			ContractSettlementPenaltyLineVO penal=(ContractSettlementPenaltyLineVO)detailValueObject;
			StringBuffer buffer=new StringBuffer();
			boolean validate=false;
			if(penal.getPenaltyDate()==null){
				buffer.append("扣款日期为空<br>");
				validate=true;
			}
			if(penal.getPenaltyOAmount()==null){
				if(validate){
					buffer.append("<li>扣款原币金额为空<li><br>");
				}else{
					buffer.append("扣款原币金额为空<br>");
				}
			}
			if(buffer.length()>0){
				throw new BizException(buffer.toString());
			}
			super.saveDetail(detailValueObject);
		}else if(detailValueObject instanceof ContractSettlementVSubjectLineVO){
			String innerDataSrcXML= this.getParameter("productAssignXML");
			ContractSettlementVSubjectLineVO subjectLine=(ContractSettlementVSubjectLineVO)detailValueObject;
			ContractSettlementVVO vo=subjectLine.getParent();
			ContractSettlementVSubjectLineVO subjectLine2=null;
			if(subjectLine!=null){
				//产品分摊行
				Collection<ContractSettlementVSubjectLineVO> subjectLines=vo.getLine("contractSettlementVSubjectLine");
				if(subjectLines!=null&&!subjectLines.isEmpty()){
					for(Iterator it=subjectLines.iterator();it.hasNext();){
						ContractSettlementVSubjectLineVO subjectLine_VO=(ContractSettlementVSubjectLineVO)it.next();
						if(subjectLine_VO.getOid().equals(subjectLine.getOid())){
							subjectLine2=subjectLine_VO;
						}
					}
				}
				//删除原产品
				removeAllDetail(subjectLine);
				Set<ProductStructLineVO> set_line = new HashSet<ProductStructLineVO>();
				List<ProductStructLineVO> list_products = (List<ProductStructLineVO>) getBfpActivityContext().get("list_ProductStructLineVO");
				if(StringUtils.isEmpty(innerDataSrcXML)==false){
					SAXBuilder builder = new SAXBuilder(); 
					// 禁止解析外部通用实体
					builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
					
					String path = this.getRequest().getSession().getServletContext().getRealPath("/WEB-INF/dtd");
					// 仅从 /WEB-INF/dtd 目录加载 DTD 及其引用的实体文件
					final File dtdDir = path == null ? null : new File(path);
					builder.setEntityResolver(new EntityResolver() {
						public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException {
							if (isInFolder(systemId, dtdDir)) {
								return null;
							}
							return new InputSource(new StringReader(""));
						}
					});
					innerDataSrcXML = innerDataSrcXML.replace("<?xml version=\"1.0\"?>","<?xml version=\"1.0\" encoding=\"gbk\"?>" +
							"<!DOCTYPE html SYSTEM \""+path+"\\xhtml1-transitional.dtd\">");
					Document doc=null;
					//cteate a Document base on the xml
					
					try {
						doc = builder.build(new ByteArrayInputStream(innerDataSrcXML.getBytes("GBK")));
						//调用build方法，得到xml文档
						Element root= doc.getRootElement();
						List recordlist = root.getChildren();
						for (int i = 0; recordlist!=null&&i < recordlist.size(); i++) {
							Element record = (Element)recordlist.get(i);
							
							ContractSettlementVProductAssignVO productFenTan = (ContractSettlementVProductAssignVO)createNewDetailValueObject(this.getDetailMClass("contractSettlementVSubjectLine.contractSettlementVProductAssign"));
							productFenTan.setParent(subjectLine);
							List collumns = record.getChildren();
							for (int k = 0; collumns!=null&&k < collumns.size(); k++) {
								Element collumn = (Element)collumns.get(k);
								if("product".equals(collumn.getName()))
								{
									 productFenTan.setProduct(getProductStructLine(list_products,collumn.getText()));
								}
								if("sum".equals(collumn.getName()))
								{
									
									productFenTan.setSum(new BigDecimal(collumn.getText()));
								}
								if("unit".equals(collumn.getName()))
								{
									productFenTan.setUnit(new BigDecimal(collumn.getText()));
								}
								if("money".equals(collumn.getName()))
								{
									productFenTan.setMoney(new BigDecimal(collumn.getText()));
								}
								if("candAamount".equals(collumn.getName()))
								{
									
									productFenTan.setCandAamount(new BigDecimal(collumn.getText()));
								}
								if("candASum".equals(collumn.getName()))
								{
									productFenTan.setCandASum(new BigDecimal(collumn.getText()));
								}
								if("candAUnit".equals(collumn.getName()))
								{
									productFenTan.setCandAUnit(new BigDecimal(collumn.getText()));
								}
								if("amountDifference".equals(collumn.getName()))
								{
									
									productFenTan.setAmountDifference(new BigDecimal(collumn.getText()));
								}
								if("sumDifference".equals(collumn.getName()))
								{
									productFenTan.setSumDifference(new BigDecimal(collumn.getText()));
								}
								if("unitDifference".equals(collumn.getName()))
								{
									productFenTan.setUnitDifference(new BigDecimal(collumn.getText()));
								}
								if("remark".equals(collumn.getName()))
								{
									productFenTan.setRemark(collumn.getText());
								}
								}
							subjectLine2.addLine("contractSettlementVProductAssign",productFenTan);
						}
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					} catch (JDOMException e) {
						e.printStackTrace();
					} catch (IOException e) { 
						e.printStackTrace();
					}
					
				}
				
				
			}
			this.enrollOprValueObject(vo);
		}
	}
	private static boolean isInFolder(String systemId, File folder) {
		if (systemId == null || folder == null) {
			return false;
		}
		try {
			URI uri = new URI(systemId);
			if (!"file".equalsIgnoreCase(uri.getScheme())) {
				return false;
			}
			String base = folder.getCanonicalPath() + File.separator;
			return new File(uri).getCanonicalPath().startsWith(base);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 显示工作流
	 */
	public void showWorkFlow() {
		
		String sOid = this.getParameter("oid");
		
		if(null == sOid || sOid.length() <= 0)
			return;

		ArrayList paramList = new ArrayList();
		ServiceParam mclass = new ServiceParam();
		mclass.setParam(new ContractSettlementVVO().getMClassValueObjectCode());
		mclass.setParamType(String.class);
		paramList.add(mclass);
		ServiceParam oid = new ServiceParam();
		oid.setParam(sOid);
		oid.setParamType(String.class);
		paramList.add(oid);
		
		ContractSettlementVVO cpmvo = null;
		
		try {
			cpmvo = (ContractSettlementVVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
		} catch (Exception e) {
			// 查询失败时按未找到处理
		}

		StringBuffer sf = new StringBuffer();
		
		if(null == cpmvo){
			sf.append("");
		}else{
			sf.append(cpmvo.getContract().getDepartment().getCode());
		}
		this.addInitData("workflow",sf.toString());
	}

}
