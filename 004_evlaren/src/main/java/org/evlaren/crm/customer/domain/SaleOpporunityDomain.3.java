package org.evlaren.crm.customer.domain;

import cn.hutool.core.bean.BeanUtil;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.businessandpropertyman.help.RentPropertyConfigUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityTraceVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.groupmanagement.groupdata.vo.OpporunityLevelVO;
import org.evlaren.membermanager.surveyactivitymanager.domain.QuestionnaireResultDomain;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireResultVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.engine.customer.CustomerMessage;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class SaleOpporunityDomain extends HdVoucherDomain implements ISaleOpporunityDomain{
	
	@Override
	public void setVoucherProperty(IVoucherVO vo) throws BfpException {
    	super.setVoucherProperty(vo);
    	vo.setVoucherID(vo.getOid());
	}

	protected void checkNotEmptyProperty(String field, String errorHint,
    	    Object srcVO) throws BfpException {
    	    Object srcp = null;
    	    String srcPropertys[] = field.split("\\.");
    	    try {
    		for (String srcstr : srcPropertys) {
    		    srcVO = Ognl.getValue(srcstr, srcVO);
    		}
    		if (srcVO == null) {
    		    throw new BfpException(new StringBuilder(String.valueOf(errorHint)).append(
    			    "不可空,请核实!").toString());
    		}
    	    } catch (OgnlException e) {
    		throw new BfpException(new StringBuilder(String.valueOf(errorHint)).append(
    			"不可空,请核实!").toString());
    	    }
    	    srcp = srcVO;
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		SaleOpporunityVO vo =(SaleOpporunityVO )valueObject;
		if(vo.getProject()!=null&&vo.getProject().getCompany()!=null){
			vo.setCompany(vo.getProject().getCompany());
		}
		String project=vo.getProject()==null?"":vo.getProject().getOid();
		String company=vo.getCompany()==null?"":vo.getCompany().getOid();
		ProjectSaleParameterVO projectSalePar =SaleManagementUtils.getParameterSetting(company, project);
		CustomerVO customer = null;
		customer=(CustomerVO)vo.getAddInfo("Customer");
		if(customer==null) customer= vo.getCustomer();
		//数据传输客户判重
		if("true".equals(vo.getAddInfo("_fromDataTransfer")+"")){
			customer= vo.getCustomer();
			ProjectSaleParameterVO groupPs =SaleManagementUtils.getParameterSetting("_DefaultCompanyOId", null);
			short cr = groupPs.getCustomerNameDupCheck();
			String where = "";
			Object[] customerParams;
			if (1 == cr) {
			    where = " and name=? ";
			    customerParams = new Object[]{String.valueOf(customer.getName())};
			} else if (2 == cr) {
			    where = "  and (officeTel=? or spareTel=?) ";
			    customerParams = new Object[]{String.valueOf(customer.getOfficeTel()),
				    String.valueOf(customer.getOfficeTel())};
			} else if (3 == cr) {
			    where = " and certificateID=? ";
			    customerParams = new Object[]{String.valueOf(customer.getCertificateID())};
			} else {
			    where = " and name=? and (officeTel=? or spareTel=?) ";
			    customerParams = new Object[]{String.valueOf(customer.getName()),
				    String.valueOf(customer.getOfficeTel()),
				    String.valueOf(customer.getOfficeTel())};
			}
			List customers = this.getBfpDao().findByHQL(new StringBuilder(" from CustomerVO where 1=1 ")
			.append(where).append("order by createTime desc").toString(), customerParams);
			if (customers.size() > 0) {
			    CustomerVO temp = customer;
			    customer = (CustomerVO) customers.get(0);
			    temp.setOid(customer.getOid());
			    BeanUtil.copyProperties(temp, customer);
			    customer.setOprStatus((short) 2);
			    temp.setOprStatus((short) 2);
			}
			vo.setCustomer(customer);
			vo.setAddInfo("Customer",customer);
		}
		RentPropertyConfigVO rentParam=RentPropertyConfigUtil.getInstance().getRentPropertyConfig(vo.getCompany(),vo.getProject());
		boolean canNotModifyCustomer=projectSalePar.isCanNotModifyCustomer();
		boolean allowAdd=projectSalePar.isAllowAddOpporunityWhenCustomerIsRepeat();//客户重复时是否允许新增商机
		if(vo.getOpporunityType()==2){
			allowAdd=rentParam.isAllowAddOpporunityWhenCustomerIsRepeat();
			canNotModifyCustomer=rentParam.isCanNotModifyCustomer();
		}
		String puchengJunRuiSaveOppor=StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("puchengJunRuiSaveOppor"))?"":SystemParametersUtil.getInstance().getValue("puchengJunRuiSaveOppor");
		if(StringUtils.isNotEmpty(puchengJunRuiSaveOppor)&&vo.getOprStatus()==1){
			if(vo.getCreator()==null&&this.getUser()!=null){
				vo.setCreator(this.getUser());
			}
			//保存商机只能录入来访客户
			if(vo.getCreator()!=null&&(vo.getCreator().getName().contains("咨客")||vo.getCreator().getName().equals("王小明")
					||vo.getCreator().getName().equals("管理员")||vo.getCreator().getName().equals("陈晓丽"))){//咨客岗新增商机时
				if(vo.getObtainType()!=null&&vo.getObtainType().getGetOpportunityType()!=2){
					throw new BfpException("咨客岗只能录入来访客户，请核实！");
				}else if(vo.getObtainType()==null){
					throw new BfpException("跟进方式不能为空，请核实！");
				}
			}else if(vo.getCreator()!=null&&!vo.getCreator().getName().contains("咨客")){//记录的创建人如果不包含咨客
				if(vo.getObtainType()!=null&&vo.getObtainType().getGetOpportunityType()==2){//来访客户不能直接保存商机，
					throw new BfpException("不能录入来访客户，请核实！");
				}else if(vo.getObtainType()==null){
					throw new BfpException("跟进方式不能为空，请核实！");
				}
			}
		}else if(StringUtils.isNotEmpty(puchengJunRuiSaveOppor)&&vo.getOprStatus()==2){
			if(this.getUser()!=null&&(this.getUser().getName().contains("咨客")||this.getUser().getName().equals("王小明")
					||this.getUser().getName().equals("管理员")||this.getUser().getName().equals("陈晓丽"))){
				if(vo.getObtainType()!=null&&vo.getObtainType().getGetOpportunityType()!=2){
					throw new BfpException("咨客岗只能录入来访客户，请核实！");
				}else if(vo.getObtainType()==null){
					throw new BfpException("跟进方式不能为空，请核实！");
				}
			}else if(this.getUser()!=null&&!this.getUser().getName().contains("咨客")){
				if(vo.getObtainType()!=null&&vo.getObtainType().getGetOpportunityType()==2){
					throw new BfpException("不能录入来访客户，请核实！");
				}else if(vo.getObtainType()==null){
					throw new BfpException("跟进方式不能为空，请核实！");
				}
			}
		}
		if(vo.getOprStatus()==1&&!allowAdd){
			String where = new StringBuilder(" and fcustomer='").append(customer.getOid()).append("' and fcompanyOid='").append(company).append("' and fstatus = 3 ").toString();
			if(project!=null&&!"".equals(project)){
				where = new StringBuilder(String.valueOf(where)).append(" and fproject='").append(project).append("' ").toString();
			}
			where = new StringBuilder(String.valueOf(where)).append(" and fopporunityType=").append(vo.getOpporunityType()).toString();
		    String sql= new StringBuilder("select foid oid from TSALEOPPORUNITY where foid <>'").append(vo.getOid()).append("'").append(where).toString();
		    List list = this.getBfpDao().findBySQLMap(sql, null);
		    if(list!=null&&!list.isEmpty()){
		    	if(!StringUtils.isNotEmpty(puchengJunRuiSaveOppor)){
		    		throw new BfpException("客户重复不允许新增商机，请核实！");
		    	}else{
		    		//录入者为咨客时才进行判断，并且可以转化商机
		    		if(vo.getCreator()!=null&&!vo.getCreator().getName().contains("咨客")){//记录的创建人如果不包含咨客
		    			throw new BfpException("客户重复不允许新增商机，请核实！");
		    		}
		    	}
		    }
		}
		if(StringUtils.isNotEmpty(puchengJunRuiSaveOppor)){
			if(vo.getOprStatus()==1&&vo.getCreator()!=null&&(vo.getCreator().getName().contains("咨客")||vo.getCreator().getName().equals("王小明")
					||vo.getCreator().getName().equals("管理员")||vo.getCreator().getName().equals("陈晓丽"))){//咨客岗新增商机时
				   String tempOpporHql=" from SaleOpporunityVO where status = 3 and oid <> ? and customer.officeTel = ? and opporunityType = 1 ";
				   List tempOpporParams=new ArrayList();
				   tempOpporParams.add(String.valueOf(vo.getOid()));
				   tempOpporParams.add(String.valueOf(customer.getOfficeTel()));
				   if(project!=null&&!"".equals(project)){//项目
					   tempOpporHql=new StringBuilder(String.valueOf(tempOpporHql)).append(" and project.oid=? ").toString();
					   tempOpporParams.add(project);
				   }
				   List tempOpporList=this.getBfpDao().findByHQL(tempOpporHql, tempOpporParams.toArray());
				   if(tempOpporList!=null&&!tempOpporList.isEmpty()){
					   SaleOpporunityVO tempOppor=(SaleOpporunityVO)tempOpporList.get(0);
					   //tempOppor的录入者是咨客说岗，如录入的记录的跟进方式也是咨客岗且是来访客户时，则抛错终止保存
					   if(tempOppor.getObtainType()!=null&&tempOppor.getObtainType().getGetOpportunityType()==2){
						   throw new BfpException("客户已到访，不允许新增商机，请核实！");
					   }else{
						   tempOppor.setOprStatus((short) 2);
						   tempOppor.getCustomer().setOprStatus((short) 2);
						   Set unionSales = new HashSet();
						   unionSales.add(tempOppor.getSales());
						   tempOppor.setUnionSales(unionSales);
						   tempOppor.setUnionSaleStr(tempOppor.getSales().getName()+"["+tempOppor.getSaleGroup().getName()+"]");
						   tempOppor.setSales(vo.getSales());
						   tempOppor.setSaleGroup(vo.getSaleGroup());
						   OpporunityLevelVO opporunityLevel=null;
						   String opporunityLevelHql="from OpporunityLevelVO vo where vo.customerLevelCategory = 7";
						   List opporunityLevelList=this.getBfpDao().findByHQL(opporunityLevelHql, new Object[0]);
						   if(opporunityLevelList!=null&&opporunityLevelList.size()>0){
							   opporunityLevel=(OpporunityLevelVO)opporunityLevelList.get(0);
						   }
						   tempOppor.setOpporunityLevel(opporunityLevel);
						   SaleOpporunityTraceVO temptrace=new SaleOpporunityTraceVO();
						   temptrace.setOprStatus((short) 1);//状态编辑态
						   temptrace.setTraceContent(tempOppor.getObtainType().getName()+"转"+vo.getObtainType().getName());
						   tempOppor.setObtainType(vo.getObtainType());//跟进方式
						   customer=tempOppor.getCustomer();//此处如果需要改，同步修改上面的customer
						   valueObject = tempOppor;//保存即将消费商机的记录的值
						   valueObject.setAddInfo("SaleOpporunityTrace", temptrace);
					   }
				   }
			}else if(vo.getOprStatus()==1&&vo.getCreator()!=null&&!vo.getCreator().getName().contains("咨客")){
				   String tempOpporHql=" from SaleOpporunityVO where status = 3 and oid <> ? and customer.officeTel = ? and opporunityType = 1 ";
				   List tempOpporParams=new ArrayList();
				   tempOpporParams.add(String.valueOf(vo.getOid()));
				   tempOpporParams.add(String.valueOf(customer.getOfficeTel()));
				   if(project!=null&&!"".equals(project)){//项目
					   tempOpporHql=new StringBuilder(String.valueOf(tempOpporHql)).append(" and project.oid=? ").toString();
					   tempOpporParams.add(project);
				   }
				   List tempOpporList=this.getBfpDao().findByHQL(tempOpporHql, tempOpporParams.toArray());
				   if(tempOpporList!=null&&!tempOpporList.isEmpty()){
					   throw new BfpException("客户重复不允许新增商机，请核实！");
				   }	
			}
		}
		String sql ="";
		if(vo.getOpporunityType()==2){
			 sql = new StringBuilder("select foid oid from TRENTSIGNNING where fstatus in (2,3) and fsaleOpporunity='").append(vo.getOid()).append("'").toString();
		}else{
			 sql = new StringBuilder("select foid oid from tsubscribev where fstatus in (2,3) and fsaleOpporunity='").append(vo.getOid()).append("'").toString();
		}
	    List vous = this.getBfpDao().findBySQLMap(sql, null);
	    if(vous!=null && !vous.isEmpty()&&vo.getOprStatus()==2 && !canNotModifyCustomer){
	    	String oldname=(String)vo.getAddInfo("oldName");
	    	String newName=customer.getName();
	    	if(oldname!=null&&newName!=null){
	    		if(!newName.equals(oldname)){
	    	    	throw new BfpException("已交易客户名称不允许修改，请核实！");
	    		}
	    	}
	    }
		if(customer!=null&&(customer.getOprStatus()==1||customer.getOprStatus()==2)){
			if(customer.getOprStatus()==1){
				customer.setProject(vo.getProject());
			    customer.setCompany(vo.getCompany());
			}
			customer.setAddInfo("_from", "saleOpporunity");
			customer.setAddInfo("filingId", vo.getFilingId());
			customer = (CustomerVO) this.getCustomerDomain().save(customer);
		    vo.setCustomer(customer);
		    vo.setAddInfo("Customer", customer);
		}
		if(valueObject.getOid()==null||valueObject.getOid().length()!=18){
			valueObject.setOid(ObjectIdGenerator.generateId(getConnection()));
		}
		if(vo.getOprStatus()==1 && StringUtils.isEmpty(vo.getOnlyOid())){
			vo.setOnlyOid(vo.getOid());
		}
		boolean createOprStatus = vo.getOprStatus()==1 && StringUtils.isEmpty(vo.getYunkeId());
		 if(StringUtils.isEmpty(vo.getRequirement())){
		    	vo.setRequirement(vo.getCustomer().getName()+" 商机需求");
		 }
		vo = (SaleOpporunityVO) super.save(valueObject);
		
		//保存跟进卡内容
		SaleOpporunityTraceVO trace =(SaleOpporunityTraceVO)vo.getAddInfo("SaleOpporunityTrace");
		if(trace==null){
			trace=new SaleOpporunityTraceVO();
			trace.setOprStatus((short) 1);//状态编辑态
		}
		
		if(createOprStatus && trace!=null && trace.getOprStatus()==1){
				//新增商机时固定生成一条业务跟踪数据
	      	    if(StringUtils.isEmpty(trace.getTraceContent())){
	      	    	trace.setTraceContent("创建商机");
	      	    }
	      	    trace.setSaleOpporunity(vo);
	      	    trace.setTracePeople(vo.getSales());
	      	    String sValue = new SimpleDateFormat("yyyy-MM-dd").format(vo.getFirstDate()) + " " + new SimpleDateFormat("HH:mm:ss").format(new java.util.Date());
	      	    trace.setTraceDate(Timestamp.valueOf(sValue.trim()));
	    	    trace.setTraceTypeNew(vo.getObtainType());
	    	    trace = (SaleOpporunityTraceVO) this.getSaleOpporunityTraceDomain().save(trace);
		}
		//保存客户的调查客户的调查结果
		Collection results = (Collection)vo.getAddInfo("results");
		 if(results!=null && results.size()>0){
			QuestionnaireResultDomain qrDomain = (QuestionnaireResultDomain) this.getDomain("QuestionnaireResult");
			Iterator it = results.iterator();
			while(it.hasNext()){
				QuestionnaireResultVO qr = (QuestionnaireResultVO) it.next();
				if(qr.getQuestionnaireResultLine()!=null&&qr.getQuestionnaireResultLine().size()>0){
					qr.setCompany(vo.getCompany());
					qr.setProject(vo.getProject());
					qr.setQuestionnaireObjectType((short) 6);
					qr.setActivityName(qr.getQuestionnaire().getName());
					qr.setReleaseDate(new java.sql.Date(System.currentTimeMillis()));
					qr.setQuestionnaireActivity(null);
					qr.setAnswerSaleOpporunity(vo);
					qr.setGestor(this.getUser().getStaff());
					qr.setAddInfo("_from", "saleOpporunity");
					qrDomain.save(qr);
				}else{
					qr.getOprStatus();
				}
			}
		 }
		
		
		String syncToSaleOpporunity = (String)vo.getAddInfo("syncToSaleOpporunity");
		if(vo.getOprStatus()!=1 && StringUtils.isEmpty(syncToSaleOpporunity)){
			
			//同步阶段曲线：客户信息、阶段、时间
			SubscribeVVO voucher = new SubscribeVVO();
			voucher.setSaleOpporunity(vo);
			this.queryOpporunitySalePhaseCon(vo.getOid(), voucher, false);
		}
		getBfpDao().executeBySQL("update tsaleOpporunity set fstatus=3,fgestor=fsales,fcreator=(select top 1 foid from tuser where fstaff=fsales) where foid='"+vo.getOid()+"' ", null);
		this.getBfpDao().updatePropertiesByPrimaryKey("SaleOpporunityVO", new String[]{"status"}, new Object[]{(short) 3}, vo.getOid());
		CustomerMessage message = new CustomerMessage(vo,"customer");
	    String result = (String) MessageCenter.send(message);
	    if (!StringUtils.isEmpty(result)){
	    	throw new BfpException(result);
	    }
		vo.setAddInfo("Customer", null);
		return vo;
	}
	
	
	
}
