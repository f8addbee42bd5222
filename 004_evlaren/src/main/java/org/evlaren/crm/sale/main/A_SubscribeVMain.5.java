package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.AddDiscountLineVO;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.crm.sale.vo.SubscribeVhistoryLineVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerVO;
import org.evlaren.web.taglib.data.TableTitle;

public class A_SubscribeVMain extends PHdVoucherMain implements IA_SubscribeVMain {
	
	@Override
	public void showInformation() throws BfpException {
		
		if(this.getSession()!=null){
			this.getSession().remove("detailData");
		}
		
		super.showInformation();
		
		SubscribeVVO vo = (SubscribeVVO)getValueObject();
		
		//预订单子表显示处理
		intoSubscribevLineByVO(vo, (short)0);		
		//计算折扣----------------
		if(vo.getRoom()!=null){
			List serviceParamList = new ArrayList();
			serviceParamList.add(new ServiceParam(vo, SubscribeVVO.class));
			List discounts = (List) InvokeCtrlService("getCalDiscountList", serviceParamList);
			
			Collection dataList = vo.getAddDiscountLine();
			List list = new ArrayList();
			if(dataList!=null){
				AddDiscountLineVO discountLine;
				for(Iterator it = dataList.iterator();it.hasNext();){
					discountLine = (AddDiscountLineVO)it.next();
					
					AddDiscountLineVO cal = (AddDiscountLineVO)CollectionUtils.fetchFirst(discounts, "'"+discountLine.getOid()+"'.equals(oid)");
					discountLine.setParameterValueDisplayName(cal.getParameterValueDisplayName());
					discountLine.setDiscountAmount(cal.getDiscountAmount());
					discountLine.setDiscountAmountSum(cal.getDiscountAmountSum());
					discountLine.setDiscountRate(cal.getDiscountRate());
				}
			}
		}
		
		//判断是否为转销售
		if(vo.getSaleVoucherType()==2){
			if(vo.getStatus()==8 && vo.getCloseType() == 4){
				Collection<SubscribeVhistoryLineVO> list =	vo.getSubscribeVhistoryLine();
				if(!CollectionUtils.isEmpty(list)){
					Set set = new LinkedHashSet();
					SubscribeVLineVO his;
					for(SubscribeVhistoryLineVO line : list){
						his = new SubscribeVLineVO();
						his.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
						his.setIndex(line.getIndex());
						his.setCreateTime(new Timestamp(System.currentTimeMillis()));
						his.setOprStatus((short)1);
						his.setAreaDifferenceMark(line.isAreaDifferenceMark());
						his.setSaleOpporunity(line.getSaleOpporunity());
						his.setMorepayAmount(line.getMorepayAmount());
						his.setRoom(line.getRoom());
						his.setYear(line.getYear());
						his.setBank(line.getBank());
						his.setReplaceMoney(line.getReplaceMoney());
						his.setProject(line.getProject());
						his.setPeriods(line.getPeriods());
						his.setEditStatus(line.getEditStatus());
						his.setPlanDate(line.getPlanDate());
						his.setMoneyName(line.getMoneyName());
						his.setAmount(line.getAmount());
						his.setLatefee(line.getLatefee());
						his.setPayedAmount(line.getUnPayAmount());
						his.setRate(line.getRate());
						his.setUnPaymentAmount(line.getUnPaymentAmount());
						his.setRemark(line.getRemark());
						his.setSubject(line.getSubject());
						set.add(his);
					}
					vo.setSubscribeVLine(set);
				}
			}
		}
		
		String saleTrans = getParameter("saleTrans");
		if(!StringUtils.isEmpty(saleTrans)){
			vo.setAddInfo("saleTrans", saleTrans);
		}
		
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		SubscribeVVO vo =  (SubscribeVVO)this.getValueObject();
		String keyword = this.getParameter("keyword");
		if("selectMember".equals(component)){
			if(StringUtils.isNotEmpty(keyword)) {
				keyword = keyword.replace("'", "''");
				this.getBfpActivityContext().put("paramCustomWhere", 
						 new StringBuilder()
						 .append(" and (MembershipVO.menberNo like '%").append(keyword).append("%' ")
						 .append("or MembershipVO.name like '%").append(keyword).append("%' ")
						 .append("or MembershipVO.officeTel like '%").append(keyword).append("%' ")
						 .append("or MembershipVO.certificateNum like '%").append(keyword).append("%' ")
						 .append("or MembershipVO.mobileTel like '%").append(keyword).append("%') ")
						 .toString());
			} else
				this.getBfpActivityContext().put("paramCustomWhere","");
		}else if("subscribeAttach".equals(component)){
			//已经存在则不能再次选择
			Collection<SubscribeAttachingRoomVO> coll = vo.getSubscribeAttachingRoom();
			String fWhere ="";
			if(coll!=null){
				String oids="";
				for(SubscribeAttachingRoomVO line : coll){
					if(line.getOprStatus() !=3){
						oids += line.getRoom().getOid() + ",";
					}
				}
				if(!"".equals(oids)){
					oids = StringUtils.commaStrToSqlInValue(oids);
					fWhere = " and RoomVO.oid not in  "+oids;
				}
				
			}
			//所选择的房间必须与预订所关联的项目一致
			if(vo.getProject()!=null)
				fWhere +=  " and RoomVO.roomStatus=2" +
				" and RoomVO.project.oid='"+vo.getProject().getOid()+ "' "
				+ "and RoomVO.bindStatus<= "+1;
			this.getBfpActivityContext().put("paramCustomWhere", fWhere);
			
		}else if("room".equals(component)){
			
			String fWhere = "";
			String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			List lists = this.findBySQLMap("select fproject project,fbuilding building from TCHOOSEHOUSESETTING where FVALID=1 and FSTARTDATE<='"+currentTime+"' and FENDDATE>'"+currentTime+"'");	
			//是否启用选房配置
			if(lists.size()>0&&!SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid()).isEnableChooseHouseEditSaleVoucher()){
				String buildingOids = CollectionUtils.toString(lists, "building");
				fWhere +=  "  and RoomVO.building.oid not in ('"+buildingOids.replaceAll(",", "','")+"') ";	
			}			
			
			if(vo.getProject()!=null)
				fWhere +=  "  and RoomVO.project.oid='"+ vo.getProject().getOid()+"'";
			
			//根据租售销售参数判断房间是否需要定价后房间才能销售
			ProjectSaleParameterVO projectParameterVO = SaleManagementUtils.getProjectSaleParameter(this, vo.getProject().getOid());
			if(projectParameterVO != null && !projectParameterVO.isUnPricingAllowSale()){
				fWhere += " and RoomVO.amount>0 ";
			}
			if(vo.getSaleVoucherType()==1){
				fWhere += " and RoomVO.roomStatus in (2,4) ";
			}else if(vo.getSaleVoucherType()==2){
				if("true".equals(vo.getAddInfo("saleTrans"))){
					fWhere +=" and RoomVO.roomStatus in (2,4) ";	
				}else{
					fWhere +=" and RoomVO.roomStatus in (2,4,5) ";	
				}
			}else if(vo.getSaleVoucherType()==3){
				
				ProjectSaleParameterVO projectSale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(),null);
				//是否开启选房启用直签合同
				if(!projectSale.isEnableDirectContract()){//若不开启
					if("true".equals(vo.getAddInfo("saleTrans"))){
						fWhere +=" and RoomVO.roomStatus in (2,4) ";	
					}else{
						fWhere +=" and RoomVO.roomStatus=6";								
					}
				}else{
					fWhere +=" and RoomVO.roomStatus in (2,4,5,6) ";	
				}

			}
			fWhere += "and 0=(select "+
			" count(line.oid) from RoomLockLineVO line where line.parent.oid=RoomVO.oid and line.status=3 and line.lockVoucherOid!='"+vo.getOid()+"')";

			this.getBfpActivityContext().put("paramCustomWhere", fWhere);
			
		}else if("rowNumberVoucherID".equals(component)){
			   String fWhere = "";
			   //选择排卡楼盘和销售机会
		        if(vo.getProject()!=null)
		            fWhere +=  "  and RowNumberVO.project.oid='"+ vo.getProject().getOid()+"'";
		            if(vo.getSaleOpporunity()!=null)
			            fWhere +=  "  and RowNumberVO.customer.oid='"+ vo.getSaleOpporunity().getOid()+"'";
			    //排除已经关联的排卡 
		        fWhere = fWhere+ " and RowNumberVO.oid not in (select sub.rowNumberVoucherID.oid from SubscribeVVO sub "
		        + "where sub.rowNumberVoucherID is not null and sub.status in (2,3) and sub.oid  <> '"+vo.getOid()+"')";
		        
		        this.getBfpActivityContext().put("paramCustomWhere", fWhere);
		} else if("saleOpporunity".equals(component)){	// 交易客户 ,增加客户查询条件
			String fWhere = "";
			String saleDesc = this.getParameter("saleDesc");
			if(vo.getProject()!=null){
				ProjectVO p = (ProjectVO)this.findByPrimaryKey("ProjectVO", vo.getProject().getOid());
		       fWhere +=  "  and (SaleOpporunityVO.project.oid='"+ vo.getProject().getOid()+"'" +
		       						"or SaleOpporunityVO.project.oid is null "+ 
		       						(p.getTotalProject()!=null?"or SaleOpporunityVO.project.oid='"+ p.getTotalProject().getOid()+"'":"") +
		       						")";
			}
			if(vo.getCompany()!=null){
				fWhere +=  "  and SaleOpporunityVO.company.oid='"+ vo.getCompany().getOid()+"'";
			}	
			
			if(!StringUtils.isEmpty(saleDesc)){
				saleDesc = saleDesc.replace("'", "''");
				fWhere += "  and (" +
								"SaleOpporunityVO.customer.name like '"+ saleDesc+"%' "+														//姓名
								"or SaleOpporunityVO.customer.linkTel like '%"+ saleDesc+"%'"+
								"or SaleOpporunityVO.customer.homeTel like '%"+ saleDesc+"%'"+
								"or SaleOpporunityVO.customer.spareTel like '%"+ saleDesc+"%'"+
								"or (SaleOpporunityVO.oid in ("+
								"select RowNumberVO.customer.oid from RowNumberVO RowNumberVO "+
								"where RowNumberVO.saleOpporunityDesc like '%"+ saleDesc+"%') "+
								")"+
								"or(SaleOpporunityVO.customer.oid in ("+
								"select CustomerContactLineVO.parent.oid from CustomerContactLineVO CustomerContactLineVO "+
								"where CustomerContactLineVO.name like '%"+ saleDesc+"%'))"+
								")";
				}
				fWhere += "  and SaleOpporunityVO.opporunitySalePhase!="+7;
				this.getBfpActivityContext().put("paramCustomWhere", fWhere);
		}
		super.setQeruySchemeParam();
	}
	
	public List getDiscountTitle() {
		
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
	    tt.setName("primary_oid");
	    tt.setDisplay("hidden");
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("name");
	    tt.setDisplay("折扣名称");
	    tt.setWidth(120);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("discountMethod");
	    tt.setDisplay("折扣类型");
	    tt.setWidth(80);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("calculFormulaName");
	    tt.setDisplay("计算公式");
	    tt.setWidth(235);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("calculFormula");
	    tt.setDisplay("计算公式");
	    tt.setWidth(0);
	    titleList.add(tt);
	    	    
	    tt = new TableTitle();
	    tt.setName("beginDate");
	    tt.setDisplay("生效日期");
	    tt.setFormat("yyyy-MM-dd");
	    tt.setWidth(80);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("endDate");
	    tt.setDisplay("失效日期");
	    tt.setFormat("yyyy-MM-dd");
	    tt.setWidth(80);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("remark");
	    tt.setDisplay("折扣说明");
	    tt.setWidth(200);
	    titleList.add(tt);

	    return titleList;
	}
	
	
	//从查询页面选择优惠方案
	public void onDiscountSelect() throws BfpException {
		setUiEvent(true);
		String oid = getParameter("oid");
		SubscribeVVO vo = (SubscribeVVO)this.getValueObject();
		intoDiscountByOids(vo,oid);
		addInitData("returnValue",true);
	}
	
	//根据oid 优惠方案生成子表
	public void intoDiscountByOids(SubscribeVVO vo,String oid) throws BfpException {
		if(StringUtils.isEmpty(oid))return;
		String hql = "from DiscountManagerVO vo where vo.oid in "+StringUtils.commaStrToSqlInValue(oid.replace("'", "''"));
		List<DiscountManagerVO> list = (List<DiscountManagerVO>) findByHQL(hql);
		if(list==null||list.isEmpty()) return;
		List lines = new ArrayList();
		
		int index =1;
		Collection<AddDiscountLineVO> coll = vo.getAddDiscountLine();
		if(coll!=null && !coll.isEmpty()){
			for(AddDiscountLineVO line:coll){
				if(line.getOprStatus()!=3){
					index++;
				}
			}
		}
		
        //优惠表达式中使用相关字段值,增加表达式对房间，客户等字段值的读取
        ExpressionDomain engine = (ExpressionDomain)BeanFactoryUtil._singleton().getBean("expressionDomain");
        engine.setLoginNo(this.getLoginNo());
        Number o = null;
		for(DiscountManagerVO dis:list){
			String calculFormula = dis.getCalculFormulaStr();
			if(!"0".equals(calculFormula)){
	            try{
            		Map param = 
            					CollectionUtils.map()
            					.put("roomVO",vo.getRoom())
            					.put("subscribeVVO",vo)
            					.put("customerVO",vo.getSaleOpporunity()==null?null:vo.getSaleOpporunity().getCustomer())
            					.put("saleOpporunityVO",vo.getSaleOpporunity())
            					.get();
	            	o = (Number)engine.calExpression(calculFormula, param);
	            }catch(Exception e){
	            	o = null;
	            }
				if(o==null || o.doubleValue()==0) 
					continue;
			}
			AddDiscountLineVO line = (AddDiscountLineVO) this.createNewDetailValueObject(this.getMClass(new AddDiscountLineVO().getMClassCode()));
			line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			line.setIndex(index++);
			line.setCreateTime(new java.sql.Timestamp(System.currentTimeMillis()));
			line.setOprStatus((short)1);
			line.setStatus((short)3);
			line.setDiscountName(dis);
			line.setDiscountValue(dis.getDiscountValue());
			line.setDiscountMethod(dis.getDiscountMethod());
			line.setCalculFormula(dis.getCalculFormulaStr());
			line.setDiscountRemark(dis.getRemark());
			line.setParent(vo);
			lines.add(line);
		}
		if(vo.getAddDiscountLine()!=null)
			vo.getAddDiscountLine().addAll(lines);
		else
			vo.setAddDiscountLine(lines);
	}

	public void moveAddDiscountLine(){
		SubscribeVVO vo = (SubscribeVVO)this.getValueObject();
		Collection<AddDiscountLineVO> coll = vo.getAddDiscountLine();
 		String moveType = this.getParameter("moveType");
		if("1".equals(moveType)){ //上移
			String oid = this.getParameter("oid");
			AddDiscountLineVO curLine = (AddDiscountLineVO)CollectionUtils.fetchFirst(coll, "'"+oid+"'.equals(oid)");
			int index = curLine.getIndex();
			AddDiscountLineVO upLine = (AddDiscountLineVO)CollectionUtils.fetchFirst(coll, ((index-1)+"==(index) && oprStatus!="+3));
			curLine.setIndex(upLine.getIndex());
			upLine.setIndex(index);
		}else{
			String oid = this.getParameter("oid");
			AddDiscountLineVO curLine = (AddDiscountLineVO)CollectionUtils.fetchFirst(coll, "'"+oid+"'.equals(oid)");
			int index = curLine.getIndex();
			AddDiscountLineVO downLine = (AddDiscountLineVO)CollectionUtils.fetchFirst(coll, ((index+1)+"==(index) && oprStatus!="+3));
			curLine.setIndex(downLine.getIndex());
			downLine.setIndex(index);
		}
		addInitData("returnValue",true);
	}
	
	//折扣一行计算相对折扣值
	public void calcDiscountRelativeByLine() throws BfpException{
		this.setUiEvent(true); 
		parseModeal();
		Map map = calcDiscountRelativeValue(this.getParameter("disType"), BigDecimal.ZERO, null);
		this.addInitData("returnValue",Jacksons.toJson(map));
	}
	
}
