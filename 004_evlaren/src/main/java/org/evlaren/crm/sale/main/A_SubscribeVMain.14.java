package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class A_SubscribeVMain extends PHdVoucherMain implements IA_SubscribeVMain {

	

	/**
	 * 数据校验
	 * @param vo
	 * @param checkType
	 * @throws BfpException 
	 */
	public String checkDataValus( SubscribeVVO vo,String checkType) throws BfpException{
		List list=null;
		String info="";
		String sql="";
		// With no voucher or no room every check is skipped and an empty string comes back, which
		// callers read the same as a passed check.
		if(vo==null || vo.getRoom()==null)return "";
		if("modify".equals(checkType)){
			//已作废或已关闭的单据不允许修改
			if(vo.getStatus()==7 ||vo.getStatus()==8){
				info="该单据已经作废或关闭，请核实！";
				return info;
			}
			// The area-adjustment lock is looked up only when the voucher's build or inner area
			// differs from the room's current area; equal areas skip the query.
			if(vo.getRoom()!=null&& (vo.getBuildArea().compareTo(vo.getRoom().getBuildArea())!=0 ||vo.getInnerArea().compareTo(vo.getRoom().getInnerArea())!=0)){
				// Each value passes through sqlText, which doubles single quotes so the oid stays
				// inside the quoted SQL literal.
				sql="select  foid oid from  tRoomLockLine  where flockType=4 and fstatus=3 and fparent='"+sqlText(vo.getRoom().getOid())+"'";
				list=findBySQLMap(sql);
				if(list!=null && !list.isEmpty()){
					info="该房屋正在进行面积调整，请核实！";
					return info;
				}

			}
			String modifyChangeRoom=SystemParametersUtil.getInstance().getValue("modifyChangeRoom");
				//有换房换户功能参数控制
			sql="select foid oid,Convert(varchar,fstatus) as status from tSaleTransaction where fmoveRoomSubOid='"+sqlText(vo.getOid())+"'";
			list=findBySQLMap(sql);
			if(list!=null && !list.isEmpty()){
				// A move-room record blocks modification unless parameter modifyChangeRoom is "1";
				// even then, only the first returned row's status is read, and status "2" still
				// blocks.
				if(!(vo!=null && StringUtils.isNotEmpty(modifyChangeRoom)&&modifyChangeRoom.equals("1"))){
					info="该销售单已经进行业务变更(换房)，请核实！";
					return info;
				}else{
					Map item=(Map) list.get(0);
					// The SQL converts fstatus to varchar, so the map holds a String and this cast
					// matches it.
					String status=(String)item.get("status");
					if(StringUtils.isNotEmpty(status)&&status.equals("2")){
						info="该销售单已经进行业务变更(换房)，请核实！";
						return info;
					}
				}
			}
			
			sql="select foid oid,Convert(varchar,fstatus) as status from tSaleTransaction where FSALEVOUCHEROID='"+sqlText(vo.getOid())+"' and fstatus =2";
			list=findBySQLMap(sql);
			if(list!=null && !list.isEmpty()){
				info="该销售单正在进行业务变更，不允许修改，请核实！";		
				return info;
			}
			//检查面积补差
			sql="SELECT l.foid from TAreaCompensationLine l LEFT JOIN TAREACOMPENSATION p on p.foid=l.fparent WHERE l.fsaleVoucher='"+sqlText(vo.getOid())+"' and p.fstatus in (2,3)";
			list=this.findBySQLMap(sql);
			if(list!=null && !list.isEmpty()){
				info="该销售单已经面积补差，请核实！";		
				return info;
			}
			
			
		}else if("cancel".equals(checkType)|| "remove".equals(checkType)){
			//已作废或已关闭的单据不允许作废或关闭
			if(vo.getStatus()==7 ||vo.getStatus()==8){
				info="该单据已经作废或关闭，请核实！";
				return info;
			}
			sql="select make.foid oid from TSaleFinanceCollectMake make where make.fstatus in (2,3) and make.fvoucherOid='"+sqlText(vo.getOid())+"'";
			list=findBySQLMap(sql);
			if(list!=null && !list.isEmpty()){
				info="该销售单已经存在收款记录，请核实！";
				return info;
			}
			//是否存在销售变更的记录
			sql="select make.foid oid from tSaleTransaction make where make.fstatus in (2,3) and make.fsaleVoucherOid='"+sqlText(vo.getOid())+"'";
			list=findBySQLMap(sql);
			if(list!=null && !list.isEmpty()){
				info="该销售单已经进行过业务变更，请核实！";
				return info;	
			}
			ProjectSaleParameterVO projectSale = getProjectSaleParameter(vo);
			// The signed-voucher check runs only when direct contracting is disabled for the
			// project; with it enabled, a type 2 voucher can be removed even if the room already
			// has a signed voucher.
			if(!projectSale.isEnableDirectContract()){
				//判断是否直接转签约
				if(vo.getSaleVoucherType()==2 && vo.getRoom()!=null){
					sql="select sub.foid oid from tsubscribev sub where  sub.fsaleVoucherType=3 and  sub.fstatus in (2,3) and sub.froom='"+sqlText(vo.getRoom().getOid())+"'";
					list=findBySQLMap(sql);
					if(list!=null && !list.isEmpty()){
						info="房屋"+ vo.getRoom().getName()+"已经签约，不允许删除或作废该销售单，请核实！";
						return info;	
					}
				}
			}
			if(vo.getRoom()!=null){
				sql="select foid oid from tRoomLockLine line where line.fparent='"+sqlText(vo.getRoom().getOid())+"' and fstatus=3 ";
				list=findBySQLMap(sql);
				if(list!=null && !list.isEmpty()){
					info="房屋存在锁定记录，不允许"+("cancel".equals(checkType)?"作废":"删除")+"该销售单，请核实！";
					return info;	
				}
			}
			sql="select foid oid from tSaleTransaction where fmoveRoomSubOid='"+sqlText(vo.getOid())+"'";
			list=findBySQLMap(sql);
			if(list!=null && !list.isEmpty()){
				info="该销售单已经进行业务变更(换房)，请核实！";
				return info;
			}
			
			// Either source class id marks a room swapped in through a sale transaction; such a
			// voucher cannot be removed or cancelled while it still has a source voucher oid.
			if((("SaleTransaction".equals(vo.getSrcMClassOid())||"921305201407244201".equals(vo.getSrcMClassOid()))) && !StringUtils.isEmpty(vo.getSrcVoucherOid())){
				// This message dereferences room, opportunity and customer with no null check, so
				// a swapped-in voucher needs all three set to reach here.
				info="房屋"+vo.getRoom().getName()+"是客户"+vo.getSaleOpporunity().getCustomer().getName()+"换入的房屋，不允许删除或作废该销售单，请核实！";
				return info;
			}
		}else if("payMentPlan".equals(checkType)){
			 if(vo.getSaleVoucherType()==1){
				 	info="小订的付款计划无须修改，请核实！";
					return info;
			 }
			if(vo.getStatus()==7 ||vo.getStatus()==8){
				info="该单据已经作废或关闭，请核实！";
				return info;
			}
			//校验该房屋是否已存在签约单
			if(vo.getSaleVoucherType()==2){
				// Unlike the cancel path, this counts signed vouchers in status 1 as well, and it
				// reads the room without a null check.
				sql="select sub.foid oid from tSubscribeV sub where sub.froom='"+sqlText(vo.getRoom().getOid())+"' and sub.fstatus in (1,2,3) and sub.fsaleVoucherType="+3;
				list=findBySQLMap(sql);
				if(list!=null && !list.isEmpty()){
					info="该房屋已经签约，请选择该房屋的签约单进行付款计划编制工作！";
					return info;
				}
			}
		}else if("saleTrans".equals(checkType)){
			// Only status 3 or 8 allows a sale transaction; any other status is shown by its
			// StatusCon name.
			if(!(vo.getStatus()==3||vo.getStatus()==8))
			{
				info="该销售单的状态 ,已经"+StatusCon.getName(vo.getStatus())+"，不可以办理业务变更，请核实！";
				return info;
			}
		}else if("webSign".equals(checkType)){
			if(!(vo.getSaleVoucherType()==3)){
				info="该单据不是签约单，不可以办理网签，请核实！";
				return info;
			}
			if(!(vo.getStatus()==3)){
				info="该签约单尚未生效，不可以办理网签，请核实！";
				return info;
			}
		}else if("riskApproval".equals(checkType)){
			 if(!(vo.getSaleVoucherType()==3)){
				info="该单据不是签约单，不可以进行风险审批变更，请核实！";
					return info;
			 }
		}else if("baseContract".equals(checkType)){
			 if(!(vo.getSaleVoucherType()==3)){
				info="该单据不是签约单，不可以办理合同备案，请核实！";
					return info;
			 }
			 if(!(vo.getStatus()==3)){
					info="该签约单尚未生效，不可以办理合同备案，请核实！";
						return info;
				}
		}
		
		// Empty when every check passed or checkType matched no branch; otherwise the first
		// failing message, since each check returns at once.
		return info;
	}
	
	

	
	
	public void checkSubShowInfoLine() throws BfpException {
		setUiEvent(true);
		Map map=new HashMap();
		SubscribeVVO vo=(SubscribeVVO)this.getValueObject();
		
		String sql="select foid from tSaleTransaction where fstatus in ("+2+","+3+") and fsaleVoucherOid='"+sqlText(vo.getOid())+"'"+
				 	" and ftransactionType in (" +1+
				 	","+2+") " ;

		List list=findBySQL(sql);
		if(list!=null && !list.isEmpty()){
			// "count" is only ever set to "true"; when no transaction of type 1 or 2 in status 2
			// or 3 exists, nothing is added and the caller gets no returnValue.
			map.put("count", "true");
        	addInitData("returnValue", Jacksons.toJson(map));
			return;
		}	
	}
	public void checkSubCustomerTrans() throws BfpException {
		setUiEvent(true);
		SubscribeVVO vo=(SubscribeVVO)this.getValueObject();
		// An empty oid stands in for a missing room or opportunity, so the counts below come out
		// zero rather than the query failing.
		String ovoucherOid=vo.getRoom()==null?"":vo.getRoom().getOid();
		String saleOid= vo.getSaleOpporunity()==null?"":vo.getSaleOpporunity().getOid();
		
		String dd=" select  count(sale.fOid)  from TCustomerServiceForm sale left join tScheduleMaintain sch on sale.fschedule=sch.foid where sale.fStatus in "+
				"("+2+","+3+") and sch.fchildType=3 and sale.FROOM='"+sqlText(ovoucherOid)+"'"+
			" and sale.fsaleOpporunity='"+sqlText(saleOid)+"' ";
		

		//按服务状态（及贷款类型）分别统计客户服务单数量
		String sql=
		"select Ba=isnull(("+dd+" and sale.FSERVICESTATUS="+1+"),0),"+
		" Yg=isnull(("+dd+" and sale.FSERVICESTATUS="+2+"),0),"+
		" Sydk=isnull(("+dd+" and sale.FSERVICESTATUS="+3+" and sale.fLoanType=1),0),"+
		" Gjj=isnull(("+dd+" and sale.FSERVICESTATUS="+3+" and sale.fLoanType=2),0),"+
		" Rz=isnull(("+dd+" and sale.FSERVICESTATUS="+5+"),0),"+
		" Cq=isnull(("+dd+" and sale.FSERVICESTATUS="+6+"),0)" ;
		List list=findBySQLMap(sql);
		if(list!=null && !list.isEmpty()){
			Map map=(Map) list.get(0);
			// A null column is read as 0; the cast expects the driver to return count() as
			// Integer.
			Integer sydk=(Integer) (map.get("Sydk")==null?0:map.get("Sydk"));
			Integer gjj=(Integer) (map.get("Gjj")==null?0:map.get("Gjj"));
			// A zero commercial-loan count is reported as 1 when the payment mode is neither type
			// 2 nor 4, and Gjj below does the same for types other than 3 and 4; for example, type
			// 2 with Gjj 0 sets Gjj to 1 but leaves Sydk 0.
			if(sydk==0){
				if(vo.getPaymentMode()!=null && (vo.getPaymentMode().getType()!=2 && vo.getPaymentMode().getType()!=4) )
					map.put("Sydk", 1);
			}
			if(gjj==0){
				if(vo.getPaymentMode()!=null && (vo.getPaymentMode().getType()!=3 && vo.getPaymentMode().getType()!=4))
					map.put("Gjj", 1);
			}
		
			addInitData("returnValue", Jacksons.toJson(map));
		}
	}

	/**
	 * String.valueOf turns a null value into the text "null", so a missing oid matches no row
	 * instead of throwing; doubling each quote keeps the value inside its literal.
	 */
	private static String sqlText(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	public void refreshCardInfo() throws BfpException {
		this.initEditUI();
		SubscribeVVO vo=(SubscribeVVO)getValueObject();
		// The return value is discarded; only the call itself is made before the owner lines are
		// filled.
		vo.getSaleOpporunity();
		intoPropertyOwnerLineBySale(vo);	
	}
	
	/**
	 * 根据编码查找查询方案
	 * @param code
	 * @return
	 * @throws BfpException
	 */
	protected MQueryScheme findMquerySchemeByCode(String code) throws BfpException{
		List ol = new ArrayList();
		ol.add(new ServiceParam(getLoginNo(), String.class));
		ol.add(new ServiceParam(code, String.class));
		return (MQueryScheme) getServiceInvoker().servcieInvoker(getMActivity().getCode(), "findQuerySchemeByCode", ol);	
		
	}
	
	/**
	 * 设置可见字段、调整栏位
	 */
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem tableItem = super.getTableMUIItem(property);
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		String ChengduSaveCheck = SystemParametersUtil.getInstance().getValue("ChengduSaveCheck");
		MSubPropertyItem mpi;
		if(tableItem != null && "subscribeAttachingRoom".equals(property)) {
			List list = ((MSubClassItem) tableItem).getMSubPropertyItemList();
			// The null check sits in the loop condition, yet the second loop and the add calls
			// below use list without one.
			for(int i = 0;list!=null && i<list.size();i++){
				mpi = (MSubPropertyItem) list.get(i);
				if("innerArea".equals(mpi.getMProperty().getCode()) || "buildingArea".equals(mpi.getMProperty().getCode())
						|| "innerUnitPrice".equals(mpi.getMProperty().getCode()) || "buildingUnitPrice".equals(mpi.getMProperty().getCode())
						|| "saleInnerPrice".equals(mpi.getMProperty().getCode()) || "saleBuildPrice".equals(mpi.getMProperty().getCode())) {
					mpi.setWidth(0);	//隐藏列
				}
			}

			// The extra columns are appended only when none of saleArea, offerPrice or roomPrice
			// is already present, so a repeated call does not add them twice.
			boolean flag = true;
			for(int i = 0;i<list.size();i++){
				mpi = (MSubPropertyItem) list.get(i);
				if("saleArea".equals(mpi.getName()) || "offerPrice".equals(mpi.getName()) || "roomPrice".equals(mpi.getName())) {
					flag = false;
					break;
				}
			}
			if(flag) {
				// Width 0 keeps roomPriType and autoAttach in the model but hidden; tableSeqNo
				// sets where each column appears.
				mpi = (MSubPropertyItem) Jacksons.toObj("{name:'roomPriType',label:'计价方式',width:0,tableSeqNo:9,readOnly:true,mproperty:{oid:'计价方式',code:'roomPriType', mdataType:{mprimitiveTypeCon:0}}}", MSubPropertyItem.class);
				list.add(mpi);
				mpi = (MSubPropertyItem) Jacksons.toObj("{name:'saleArea',label:'销售面积',width:80,tableSeqNo:10,readOnly:true,mproperty:{oid:'销售面积',code:'saleArea', mdataType:{mprimitiveTypeCon:7}}}", MSubPropertyItem.class);
				list.add(mpi);
				mpi = (MSubPropertyItem) Jacksons.toObj("{name:'offerPrice',label:'报价单价',width:80,tableSeqNo:33,readOnly:true,mproperty:{oid:'报价单价',code:'offerPrice', mdataType:{mprimitiveTypeCon:7}}}", MSubPropertyItem.class);
				list.add(mpi);
				mpi = (MSubPropertyItem) Jacksons.toObj("{name:'roomPrice',label:'房屋单价',width:80,tableSeqNo:95,readOnly:true,mproperty:{oid:'房屋单价',code:'roomPrice', mdataType:{mprimitiveTypeCon:7}}}", MSubPropertyItem.class);
				list.add(mpi);
				mpi = (MSubPropertyItem) Jacksons.toObj("{name:'autoAttach',label:'是否附属',width:0,tableSeqNo:95,readOnly:true,mproperty:{oid:'是否附属',code:'autoAttach', mdataType:{mprimitiveTypeCon:2}}}", MSubPropertyItem.class);
				list.add(mpi);
			}
		}
		if(tableItem != null && "subscribeVLine".equals(property) && vo.getPaymentMode() != null) {
			// For payment mode types other than 2, 3 and 4 the year and bank columns are hidden,
			// unless parameter ChengduSaveCheck is "1".
			if(vo.getPaymentMode().getType()!=2 && vo.getPaymentMode().getType()!=3 && vo.getPaymentMode().getType()!=4) {
				//隐藏贷款年限和银行列
				List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();
				MSubPropertyItem subPropertyItem ;
				for(int i = 0;subPropertyItemList!=null && i<subPropertyItemList.size();i++){
					subPropertyItem = (MSubPropertyItem) subPropertyItemList.get(i);
					if(("year".equals(subPropertyItem.getMProperty().getCode()) || "bank".equals(subPropertyItem.getMProperty().getCode())) && !(StringUtils.isNotEmpty(ChengduSaveCheck)&&ChengduSaveCheck.equals("1"))) {
						subPropertyItem.setWidth(0);
					}
				}
			}
			return tableItem;
		}
		return tableItem;
	}
	
	

}
