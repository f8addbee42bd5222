package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.SalePayPlanLineVO;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.crm.sale.vo.TransactionPropertyOwnerLineVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class SaleTransactionMain extends PHdVoucherMain implements ISaleTransactionMain {

	/**
	 * 获取项目参数设置
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	private static String sqlLiteral(Object value) {
		// Doubles single quotes so a value can sit inside a '...' SQL/HQL literal. A null becomes
		// the bare word null.
		return value == null ? "null" : value.toString().replace("'", "''");
	}

	private ProjectSaleParameterVO getProjectSaleParameter(SaleTransactionVO vo) throws BfpException {
		String comOid = vo.getCompany() == null ? "" : vo.getCompany().getOid();
		String proOid = vo.getProject() == null ? "" : vo.getProject().getOid();
		
		ProjectSaleParameterVO projectSale =SaleManagementUtils.getParameterSetting(comOid, proOid);
		
		return projectSale;
	}


	@Override
	protected Object getPrintData() throws BfpException { 
		SaleTransactionVO vo = (SaleTransactionVO) super.getPrintData(); 

		ProjectSaleParameterVO par = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(),  
				vo.getProject() != null ? vo.getProject().getOid() : "");

		// When the project parameter flags print rule "5", only vouchers with status 3 may be
		// printed.
		if (par.isCanPrint("5") && vo.getStatus() != 3) {  
			throw new BfpException("【" + vo.getVoucherID() + "】的单据状态非有效状态不可打印,请核实项目参数打印设置!");
		}

		if (vo.getSubscribeV() == null) {
			vo.setSubscribeV(getSubscribeVO(vo));   
		}


		// A room-change voucher may not have its new subscription loaded yet, so it is looked up
		// here before its room and pay info are read.
		if (vo.getNewSaleVoucher() == null) {
			getSubByMoveRoom(vo);  //取新的认购书 
		}
		if (vo.getNewSaleVoucher() != null) { 

			vo.setNewRoom(vo.getNewSaleVoucher().getRoom());


			A_SubscribeVMain main = new A_SubscribeVMain();  
			main.initSaleVoucherPayInfo(vo.getNewSaleVoucher()); 

		}



		A_SubscribeVMain main = new A_SubscribeVMain(); 
		main.initSaleVoucherPayInfo(vo.getSubscribeV());

		// Copies the subscription's add-info into the voucher so the print template sees it.
		// Entries set later with the same key overwrite it.
		vo.getAddInfo().putAll(vo.getSubscribeV().getAddInfo());
		     
		calSalePaymentPlanAmount(vo);  
		
 
		 
		//还款信息
		Collection payPlans = vo.getSalePayPlanLine();
		if (payPlans != null) { 
			List lists = new ArrayList(payPlans);
			CollectionUtils.sort(lists, "index", false);
			// Print keys are numbered from 1 in sorted index order. Lines with operationStatus 3
			// are skipped without using up a number, so the keys stay contiguous.
			int i = 1;
			String sql = "SELECT TOP 1 l.FCOLLECTIONDATE collectDate from TSALEFINANCECOLLECTMAKELINE l LEFT JOIN TSALEFINANCECOLLECTMAKE p on p.foid=l.fparent " +
					"WHERE p.froom='" + sqlLiteral(vo.getSubscribeV().getRoom().getOid())+"' "+
					"and p.FSALEOPPORUNITY='" + sqlLiteral(vo.getSubscribeV().getSaleOpporunity().getOid())+"'" +
							" and l.FLINETYPE in (1,2)";
			Iterator it = lists.iterator();
			while (it.hasNext()) {
				SalePayPlanLineVO s = (SalePayPlanLineVO) it.next();
				if (s.getOperationStatus() == 3) {
					continue;
				}
				vo.setAddInfo("moneyName" + i, s.getMoneyName().getName()); 
				vo.setAddInfo("shouldPayAmount" + i, s.getShouldPayAmount()); 
				vo.setAddInfo("payedAmount" + i, s.getPayedAmount()); 
				vo.setAddInfo("shouldPayDate" + i, s.getShouldPayDate()); 
				vo.setAddInfo("newShouldPayDate" + i, s.getNewShouldPayDate());
				vo.setAddInfo("delayDays" + i, s.getDelayDays());


				// Takes the earliest collection date for this room, sale opportunity and money
				// name, restricted to line types 1 and 2. When there is no match, collectDateN is
				// left unset.
				List ls = findBySQLMap(sql + " and l.FMONEYNAME='" + sqlLiteral(s.getMoneyName().getOid()) + "' order by FCOLLECTIONDATE asc ");
				if (ls.size() > 0) {
					Map m = (Map) ls.get(0);
					vo.setAddInfo("collectDate" + i, m.get("collectDate"));
				}
				i++;
			}
			return vo;
		}
 

		return vo;
	}





	@Override
	protected IBfpValueObject getCurrentValueObject() throws BfpException {
		SaleTransactionVO vo = (SaleTransactionVO) super.getCurrentValueObject();
		//回显 新的认购书   
		if (vo.getTransactionType() == 2) { //房号变更 适用
			// Subscriptions with status 7 are excluded. When several match, the first one returned
			// is used.
			List lists = findByHQL(" from SubscribeVVO SubscribeVVO where SubscribeVVO.srcVoucherOid='" + sqlLiteral(vo.getOid()) + "' and status<>7");
			if (!lists.isEmpty()) {
				SubscribeVVO sub = (SubscribeVVO) lists.get(0);
				vo.setNewSaleVoucher(sub); 
			}
		}
		
		return vo;
	}

	@Override
	protected IBfpValueObject getValueObject() { 
		return  super.getValueObject(); 
		  
	}

	
	@Override
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		if (detailValueObject instanceof TransactionPropertyOwnerLineVO) { 
			MClass mc = this.getMClass("TransactionPropertyOwnerLine");
		 
			List mps = mc.getMPropertyList();

			List notNullity = new ArrayList();

			if (mps != null) {
				Iterator it = (mps).iterator();

				while (it.hasNext()) {
					MProperty mp = (MProperty) it.next(); 
					if (!mp.isNullity()) {
						notNullity.add(mp);
					}
				} 
			} 

			TransactionPropertyOwnerLineVO line = (TransactionPropertyOwnerLineVO) detailValueObject;
			
			// Sex is derived here, before validation, for 18-character ID cards. It is derived
			// again below once the certificate type is known to be non-null.
			if (line.getCertificateType() != null && line.getCertificateType().getName().equals("身份证") && StringUtils.isNotEmpty(line.getCertificateID()) && line.getCertificateID().length()==18){
			int sexStr=Integer.parseInt(line.getCertificateID().substring(16, 17));
			if (sexStr%2==0) {
				line.setSex((short)2);
			} else if (sexStr%2==1) {
				line.setSex((short)1);
			}
			}
			
			
			// Lines with oprStatus 3 skip all the required-field checks below.
			if (line.getOprStatus() != 3) {
				if (StringUtils.isEmpty(line.getMobile())) {
					throw new BfpException("手机号不允许为空，请核实！");
				} 
				if (!StringUtils.isMobile(line.getMobile())) {
					throw new BfpException("手机号输入有误，请核实！");
				} 
				//认购书类型为3或系统参数配置为false时必须输入证件号码      
				if ((vo.getSubscribeV().getSaleVoucherType() == 3) || "false".equals(SystemParametersUtil.getInstance().getValue("subCertificateidCanEmpty"))) {
					if (StringUtils.isEmpty(line.getCertificateID())) {
						throw new BfpException("权益人 " + line.getName() + " 证件号码不可空，请核实！");
					} 
				}
				//如果不为空
				if (!StringUtils.isEmpty(line.getCertificateID())) { 
					StringUtils.checkCertificateID(line.getCertificateID());
					//只有身份证限制18位，证件类型可能为空所以先判断下
					if (line.getCertificateID().length() != 18) { 
						// The 18-character length rule applies only to ID cards. For any other
						// certificate type, a number of any length passes this check.
						if (line.getCertificateType() != null && line.getCertificateType().getName().equals("身份证")) {
							int tempLen = 0;
							if (line.getCertificateID().length() > 18) {
								tempLen = line.getCertificateID().length() - 18;
								throw new BfpException("权益人 " + line.getName() + " 证件号码多输入" + tempLen + "位，请核实！");  
							} else {
								tempLen = 18 - line.getCertificateID().length();
								throw new BfpException("权益人 " + line.getName() + " 证件号码少输入" + tempLen + "位，请核实！");    
							} 
						} 
					} 
				} 
				
				if (StringUtils.isEmpty(line.getNewName())) {
					throw new BfpException("权益人名称不允许为空，请核实！");
				}
				if(line.getCertificateType()==null) {
					throw new BfpException("权益人证件类型不允许为空，请核实！");
				} 
				if (line.getCustomerType() == 2) {  
					if (StringUtils.isEmpty(line.getLicense())) {
						throw new BfpException("权益人(类型等于公司):社会信用编码不允许为空，请核实！");
					} 
					if (StringUtils.isEmpty(line.getArtificialPerson())) {
						throw new BfpException("权益人(类型等于公司):法人不允许为空，请核实！");
					} 
				}
				if (!notNullity.isEmpty()) {
					Iterator it = (notNullity).iterator();
					while (it.hasNext()) {
						MProperty mp = (MProperty) it.next(); 
						// Each metadata property marked not-nullable must have a non-null value on
						// the line. Empty strings are not caught here.
						if (this.getProperty(mp.getCode(), detailValueObject) == null) {
							throw new BfpException(mp.getName() + "不允许为空，请核实！");
						}
					} 
				}
				
				if(line.getCertificateType().getName().equals("身份证") && StringUtils.isNotEmpty(line.getCertificateID())&& line.getCertificateID().length()==18)
				{
					// Digit 17 of an 18-character ID sets sex: even gives 2, odd gives 1. A
					// non-digit there makes parseInt throw NumberFormatException.
					int sexStr = Integer.parseInt(line.getCertificateID().substring(16, 17));
					if(sexStr%2 == 0)
					{
						line.setSex((short)2);
					}else if(sexStr%2 == 1){
						line.setSex((short)1);
					}
				}
			} 
		} 
		  

		// The base save runs after validation, so any exception above stops the detail from being
		// saved.
		super.saveDetail(detailValueObject);
		
		if (detailValueObject instanceof TransactionPropertyOwnerLineVO) {
			TransactionPropertyOwnerLineVO line = (TransactionPropertyOwnerLineVO) detailValueObject;
			// Shares are recalculated only when a new owner line (oprStatus 1) is saved without a
			// positive newRate. A rate the user has entered is kept.
			if (line.getOprStatus() == 1 && (line.getNewRate() == null || line.getNewRate().compareTo(BigDecimal.ZERO) <= 0)) {
				Collection propertyOwners = vo.getTransactionPropertyOwnerLine();

				if (propertyOwners != null) {
					//需重新计算占比
					BigDecimal avg = BigDecimal.ONE;
					BigDecimal total = new BigDecimal("100");
					int poCount = 0;
					int poCount2 = 0;
					Iterator it = propertyOwners.iterator();
					while (it.hasNext()) {
						TransactionPropertyOwnerLineVO l = (TransactionPropertyOwnerLineVO)it.next();
						// Only lines with oprStatus 1 or 2 that are not marked operationStatus 3
						// share the 100. The second loop uses the same test, so the count and the
						// split agree.
						if ((l.getOprStatus() == 1 || l.getOprStatus() == 2) && l.getOperationStatus() != 3) {
							poCount++;
						}
					}
					BigDecimal poCountB = new BigDecimal(String.valueOf(poCount));
					// When no owner qualifies, nothing is divided and the loop below sets no rate.
					if (poCountB.compareTo(BigDecimal.ZERO) != 0) {
						//避免除不尽，BIGDecimal时候报错
						avg = total.divide(poCountB, 0, BigDecimal.ROUND_HALF_DOWN);
					}	
					Iterator it2 = propertyOwners.iterator();
					while(it2.hasNext()) {
						TransactionPropertyOwnerLineVO l = (TransactionPropertyOwnerLineVO)it2.next();
						if ((l.getOprStatus() == 1 || l.getOprStatus() == 2) && l.getOperationStatus() != 3) {
							poCount2 = poCount2 + 1;
							// The last counted owner gets whatever is left of total rather than
							// avg, which absorbs the rounding difference.
							if (poCount == poCount2) {
								l.setNewRate(total);
								break;
							} else {
								l.setNewRate(avg);
								total = total.subtract(avg);
							}
						}
					}
				}

				// The voucher is re-registered and sent back as oprValueObject so the page shows
				// the recalculated rates.
				vo.setTransactionPropertyOwnerLine(propertyOwners);
				this.enrollOprValueObject(vo);
				this.addInitData("oprValueObject", vo);
			}
		}
	} 
 
	public void changeReasonChange() throws BfpException
	{ 
		this.setUiEvent(true);//更新页面数据 
		
		
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		
		// The rename shortcut applies only when the change reason has transactionType 4, the
		// parameter equals "1", and the reason is named 更名. In every other case returnValue is
		// false.
		if(vo != null && vo.getChangeReason()!= null && vo.getChangeReason().getTransactionType() == 4)
		{
			String ChengduChangeCustomer =  SystemParametersUtil.getInstance().getValue("ChengduChangeCustomer");
			if (StringUtils.isNotEmpty(ChengduChangeCustomer) && ChengduChangeCustomer.equals("1"))
			{
				if(vo.getChangeReason().getName().equals("更名"))
				{
					this.addInitData("returnValue",true);
					vo.setAddInfo("hideNewSale", true);
					return; 
				}
			}
		}else if(vo != null) {
			vo.setNewSaleOpporunity(null);
		}
		
		this.addInitData("returnValue",false);
	}
	
	
	
	public void newSaleOpporunityChange() throws BfpException
	{ 
		this.setUiEvent(true);//更新页面数据 
		
		
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		
		if(vo != null && vo.getChangeReason()!= null && vo.getChangeReason().getTransactionType() == 4)
		{
			String ChengduChangeCustomer =  SystemParametersUtil.getInstance().getValue("ChengduChangeCustomer");
			if (StringUtils.isNotEmpty(ChengduChangeCustomer) && ChengduChangeCustomer.equals("1"))
			{
				if(vo.getChangeReason().getName().equals("更名"))
				{
					//把新客户自动插入权益人里去
					if(vo.getNewSaleOpporunity()!= null && vo.getNewSaleOpporunity().getCustomer() != null)
					{
						Collection<TransactionPropertyOwnerLineVO> coll = vo.getTransactionPropertyOwnerLine();
						if(coll != null && !coll.isEmpty())
						{
							Iterator it = coll.iterator(); 
							while(it.hasNext())
							{
								TransactionPropertyOwnerLineVO item = (TransactionPropertyOwnerLineVO)it.next();
								// Unnamed lines become deletions (oprStatus 3) and their rate is
								// zeroed. Named lines are marked with operationStatus 3 instead.
								// Every existing line loses its new rate.
								if(StringUtils.isEmpty(item.getName()))
								{
									item.setOprStatus((short)3);
									item.setRate(BigDecimal.ZERO);
								}else{
									item.setOperationStatus((short)3);
								}
								
								item.setNewRate(BigDecimal.ZERO);
							}
						}
						List das = new ArrayList();
						int index = 1; 
						
						TransactionPropertyOwnerLineVO line = (TransactionPropertyOwnerLineVO) this.createNewDetailValueObject(this.getMClass(
								(new TransactionPropertyOwnerLineVO()).getMClassCode()));
						line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
						line.setIndex(index++);
						line.setCreateTime(new Timestamp(System.currentTimeMillis()));
						line.setOprStatus((short) 1);
						line.setName(vo.getNewSaleOpporunity().getCustomer().getName());
						line.setNewName(vo.getNewSaleOpporunity().getCustomer().getName());
						// The new customer becomes the single owner with the full 100 share.
						line.setNewRate(new BigDecimal("100"));
						line.setSex(vo.getNewSaleOpporunity().getCustomer().getSex());
						line.setCustomerType(vo.getNewSaleOpporunity().getCustomer().getCustomerType());
						line.setCertificateID(vo.getNewSaleOpporunity().getCustomer().getCertificateID());
						line.setCertificateType(vo.getNewSaleOpporunity().getCustomer().getCertificateType());
						line.setMobile(vo.getNewSaleOpporunity().getCustomer().getLinkTel());
						line.setLinkTel(vo.getNewSaleOpporunity().getCustomer().getLinkTel());
						line.setOldMobile(vo.getNewSaleOpporunity().getCustomer().getLinkTel());
						line.setOldCertificateID(vo.getNewSaleOpporunity().getCustomer().getCertificateID());
						line.setAddress(vo.getNewSaleOpporunity().getCustomer().getAddress());
						line.setCertificateAddress(vo.getNewSaleOpporunity().getCustomer().getCertificateAddress());
						line.setArtificialPerson(vo.getNewSaleOpporunity().getCustomer().getArtificialPerson());
						line.setCustomerContactOid(vo.getNewSaleOpporunity().getCustomer().getOid());
						line.setLicense(vo.getNewSaleOpporunity().getCustomer().getLicense());
						line.setParent(vo);
						line.setOperationStatus((short)1);
						das.add(line);
						 

						// An empty but non-null collection is added to in place. Only a null one
						// is replaced, with a LinkedHashSet that keeps insertion order.
						if(coll != null)
							vo.getTransactionPropertyOwnerLine().addAll(das);
						else
						{
							coll = new LinkedHashSet();
							coll.addAll(das);
							vo.setTransactionPropertyOwnerLine(coll);
						}
					}
					this.addInitData("returnValue",true);
					return;
				} 
			}
		}
		
		this.addInitData("returnValue",false);
	}

}
