package org.evlaren.businessandpropertyman.rentmanager.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardDefineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.FeeStandLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;

public class RentSignningMain extends PVoucherWithAttachmentMain implements
		IRentSignningMain {

	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
		parseModeal();
		RentSignningVO rentSign= (RentSignningVO)getValueObject();
		String component = (String)this.getParameter("component");
		ProjectSaleParameterVO psp = null;
		try {
			 psp = SaleManagementUtils.getCompanySaleParameter(this, getCompany().getOid());
		} catch (BfpException e) {
			e.printStackTrace();
		}
		if(component!=null && component.equals("houseID")){
			if(rentSign.getAvailableDate()==null)
				throw new BizException("请填写起租日期!");
			if(rentSign.getInavailableDate()==null)
				throw new BizException("请填写结束日期!");
			//起租日期不能大于结束日期
			if(rentSign.getAvailableDate().compareTo(rentSign.getInavailableDate())>0){
				throw new BizException("起租日期大于结束日期,请核实!");
			}
			setDefalutCondition(rentSign);
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(rentSign.getAvailableDate(),Date.class);
			spList.add(sp);
			sp = new ServiceParam(rentSign.getInavailableDate(),Date.class);
			spList.add(sp);
			String oidWhere = ""; 
			// Each element is a row list whose first column is a room oid. Null or empty rows and
			// blank oids are skipped, so the result can be empty even when the service returns
			// rows.
			List<List> oidlist1 = (List)this.InvokeCtrlService("findHouseByAreaAndValidDate", spList);
			if(oidlist1!=null && !oidlist1.isEmpty()){
				for(int i=0;i<oidlist1.size();i++){
					List oldlist2 = oidlist1.get(i);
					if(oldlist2==null || oldlist2.isEmpty()){
						continue;
					}
					String roomOid = (String)oldlist2.get(0);
					if(!StringUtils.isEmpty(roomOid)){
						oidWhere +="'"+quoteOid(roomOid)+"',";
					}
				}
			}
			// Drops the trailing comma left by the loop, so 'a','b', becomes 'a','b'. If no room
			// oid was collected the string stays empty and the else branch filters on rent status
			// alone.
			if(oidWhere.lastIndexOf(",")>-1){
				oidWhere = oidWhere.substring(0,oidWhere.length()-1);
			}
			if(!oidWhere.equals("")){
				//排除状态为2、3且起租日期和结束日期交叉的合同所占用的房屋
				String oldw = " select hd.houseID.oid  from HouseDetailVO    hd  where   hd.parent.status " +
						"in (2,3) "+
						" and (case when hd.parent.unRentDate is not null then hd.parent.unRentDate else hd.parent.inavailableDate end )>='"+rentSign.getInavailableDate()+"' "+
						" and hd.parent.availableDate<='"+rentSign.getAvailableDate()+"' ";					
				// Candidate rooms must have rentStatus 2 or 6 and must not be held by a status 2
				// or 3 contract whose span covers the whole new period. The dates are inlined
				// through Date.toString as yyyy-mm-dd.
				String where2 = " and RoomVO.oid not in ("+oldw+" ) and RoomVO.rentStatus  in (2,6)";
				getBfpActivityContext().put("promptParamCustomWhere",where2);
			}else{
				String where3 =" and RoomVO.rentStatus in (2,6)";
				getBfpActivityContext().put("promptParamCustomWhere",where3);
			}
		}
		else if(component!=null && component.equals("partB")){
			//增加设定参数
			this.setCustomerParam();
			if(rentSign.getProject()!=null){
				String customerWhere = "CustomerVO.oid in(select cp.parent.oid from CustomerProjectLineVO cp where cp.project.oid='"+quoteOid(rentSign.getProject().getOid())+"')";
				// The value begins with " or ", so it widens the prompt's own condition rather
				// than narrowing it. Because AND binds tighter than OR, status=3 applies only to
				// the project customers.
				getBfpActivityContext().put("promptParamCustomWhere"," or "+customerWhere+" and CustomerVO.status=3 ");
			}
			Map params = new HashMap();
			params.put("company", rentSign.getCompany());
			getBfpActivityContext().put("promptParam",params);
		}else if(component!=null && component.equals("saleMan")){
			// When multi-project selling is allowed, company-level groups with no project also
			// qualify. If the company parameter could not be read, psp is null and the
			// project-only branch runs.
			if(psp!=null && psp.isAllowSaleMultiProject()){
				String where =" and StaffVO.oid in (select SaleGroupMemberLineVO.projectStaff from SaleGroupMemberLineVO SaleGroupMemberLineVO  "
					+"where SaleGroupMemberLineVO.parent in (\tselect SaleGroupVO.oid from SaleGroupVO SaleGroupVO where SaleGroupVO.opporunityType=2 and (SaleGroupVO.project.oid is null and SaleGroupVO.company.oid = '"
					+ quoteOid(rentSign.getCompany().getOid()) 
					+ "') or (SaleGroupVO.project.oid = '"+quoteOid(rentSign.getProject().getOid())+"')))";
				getBfpActivityContext().put("promptParamCustomWhere",where);
			}else{
			String where =" and StaffVO.oid in (select SaleGroupMemberLineVO.projectStaff from SaleGroupMemberLineVO SaleGroupMemberLineVO  "
					+"where SaleGroupMemberLineVO.parent in (\tselect SaleGroupVO.oid from SaleGroupVO SaleGroupVO where SaleGroupVO.opporunityType=2 and SaleGroupVO.project.oid = '"
					+ quoteOid(rentSign.getProject().getOid()) 
					+ "'"
					+ "))";
			getBfpActivityContext().put("promptParamCustomWhere",where);
			
			}
			
			
		}
		else if(component!=null && component.equals("saleGroup")){
			
			
			if(psp!=null && psp.isAllowSaleMultiProject()){
				String where =" and  ((SaleGroupVO.project.oid = '"+ quoteOid(rentSign.getProject().getOid()) + "') or (SaleGroupVO.project.oid is null and SaleGroupVO.company.oid='"+quoteOid(rentSign.getCompany().getOid())+"')) ";
				getBfpActivityContext().put("promptParamCustomWhere",where);
				
			}else{
				// Reuses the view scheme map stored under login number plus activity code, so
				// filters already chosen there are kept, and only the project entry is
				// overwritten.
				Map viewSchemeParam =  (Map)getBfpMainContext().getContext(getLoginNo()+this.getParameter("activitycode")).get("viewschemeparamsaleGroup");
				if(viewSchemeParam== null)
					viewSchemeParam = new HashMap();
				viewSchemeParam.put("project", rentSign.getProject());
				getBfpActivityContext().put("viewschemeparamsaleGroup",viewSchemeParam);
				String where =" and SaleGroupVO.opporunityType=2  and SaleGroupVO.project.oid = '"+ quoteOid(rentSign.getProject().getOid()) + "'";
				getBfpActivityContext().put("promptParamCustomWhere",where);
				
			}
			
		}
		else if(component!=null && component.equals("saleOpporunity")){
			if(psp!=null && psp.isAllowSaleMultiProject()){
			
				if(rentSign.getProject()!=null){
					Map params = new HashMap();
					params.put("company", rentSign.getCompany());
					getBfpActivityContext().put("promptParam",params);
				}
			}else{
				if(rentSign.getProject()!=null){
					Map params = new HashMap();
					params.put("company", rentSign.getCompany());			
					params.put("project", rentSign.getProject());
					getBfpActivityContext().put("promptParam",params);
					Map readonly = new HashMap();
					readonly.put("company", "readonly");
					readonly.put("project", "readonly");
					getBfpActivityContext().put("viewSchemeStatus",readonly);
				}
			}
			String pWhere = " and SaleOpporunityVO.opporunityType =2 ";
			if(rentSign!=null && rentSign.getProject()!=null)
				pWhere  +=" and SaleOpporunityVO.project.oid = '"+ quoteOid(rentSign.getProject().getOid()) + "'";
			if(rentSign!=null && rentSign.getCompany()!=null)
				pWhere +=" and SaleOpporunityVO.company.oid='"+quoteOid(rentSign.getCompany().getOid())+"'";
			getBfpActivityContext().put("promptParamCustomWhere",pWhere);
		}
		else if(component!=null && component.equals("feeStandard")){
			setDefalutCondition(rentSign);
			String feeStandOid = "";
			String promptParamCustomWhere = "";
			// Fee standards already on undeleted lines are excluded from the prompt. Lines with
			// oprStatus 3 are skipped, so deleting a line makes its standard selectable again.
			Collection  collection = rentSign.getLine("feeStandLine");
			if(collection!=null && !collection.isEmpty()){
				Iterator<FeeStandLineVO> it = collection.iterator();
				while (it.hasNext()){
					FeeStandLineVO fsLineVO = it.next();
					if(fsLineVO.getOprStatus()==3 
							|| fsLineVO.getFeeStandardd()==null)
						continue;
					feeStandOid += "'"+quoteOid(fsLineVO.getFeeStandardd().getOid())+"',";
				}
			}
			if(feeStandOid.lastIndexOf(",")>-1){
    			feeStandOid =feeStandOid.substring(0, feeStandOid.length()-1);
    			promptParamCustomWhere =" and FeeStandardDefineVO.oid not in("+feeStandOid+")";
    		}
			//放入其它相关条件
			promptParamCustomWhere = " or (FeeStandardDefineVO.project.oid='"+quoteOid(rentSign.getProject().getOid())+"'"
									+promptParamCustomWhere+")";
			getBfpActivityContext().put("promptParamCustomWhere",promptParamCustomWhere);
			Map readonly = new HashMap();
			//隐藏公司、项目条件
			readonly.put("company", "hidden");
			readonly.put("project", "hidden");
			getBfpActivityContext().put("viewSchemeStatus",readonly);
		}
		else if(component!=null && component.equals("feeStandardd")){
			setDefalutCondition(rentSign);
			String feeStandOid = "";
			String promptParamCustomWhere = "";
			Collection  collection = rentSign.getLine("rentSignningLine");
			if(collection!=null && !collection.isEmpty()){
				Iterator<RentSignningLineVO> it = collection.iterator();
				while (it.hasNext()){
					RentSignningLineVO rsLineVO = it.next();
					if(rsLineVO.getOprStatus()==3 
							|| rsLineVO.getFeeStandard()==null)
						continue;
					feeStandOid += "'"+quoteOid(rsLineVO.getFeeStandard().getOid())+"',";
				}
			}
			if(feeStandOid.lastIndexOf(",")>-1){
    			feeStandOid =feeStandOid.substring(0, feeStandOid.length()-1);
    			promptParamCustomWhere =" and FeeStandardDefineVO.oid not in("+feeStandOid+")";
    		}
			promptParamCustomWhere = " or (FeeStandardDefineVO.project.oid='"+quoteOid(rentSign.getProject().getOid())+"'"
									+promptParamCustomWhere+")";
			getBfpActivityContext().put("promptParamCustomWhere",promptParamCustomWhere);
			//隐藏公司、项目条件
			Map readonly = new HashMap();
			readonly.put("company", "hidden");
			readonly.put("project", "hidden");
			getBfpActivityContext().put("viewSchemeStatus",readonly);
		}
		else if(component!=null && component.equals("partC")){
			if(rentSign.getCompany()==null){
				throw new BizException("请选择公司!");
			}
			Map params = new HashMap();
			params.put("company", rentSign.getCompany());
			getBfpActivityContext().put("promptParam",params);
		}
		else if(component!=null && component.equals("saleOpporunity")){
			getBfpActivityContext().put("promptParamCustomWhere"," and SaleOpporunityVO.project.oid='"+quoteOid(rentSign.getProject().getOid())+"' "+
					" or SaleOpporunityVO.project.oid=null ");
		}
		else if(component!=null && component.equals("instruOrCardCode")){
			Collection  collection = rentSign.getLine("houseDetail");
			if(collection==null || collection.isEmpty()){
				throw new BizException("请填写房屋明细!");
			}
			Iterator<HouseDetailVO> it = collection.iterator();
			String roomOid="";
			while (it.hasNext()){
				HouseDetailVO hLine = it.next();
				if(hLine.getOprStatus()==3)
					continue;
				if(hLine.getHouseID()==null){
					throw new BizException("请选择房屋!");
				}
				roomOid +="'"+quoteOid(hLine.getHouseID().getOid())+"'"+",";
			}
			// This only happens when every house line is marked deleted, since a live line without
			// a house has already thrown an error.
			if("".equals(roomOid)){
				throw new BizException("请填写房屋明细!");
			}
			if(roomOid.indexOf(",")>0){
				roomOid = roomOid.substring(0,roomOid.length()-1);
			}
			String feeStandOid  = this.getParameter("feeStandOid");
			if(feeStandOid==null){
				throw new BizException("请选择收费标准!");
			}
			// The result is dereferenced without a null check, so the feeStandOid parameter must
			// name an existing fee standard.
			FeeStandardDefineVO  feeStand = (FeeStandardDefineVO)findByPrimaryKey("FeeStandardDefineVO", feeStandOid);
			// Instruments are filtered only when the fee item's inExpenseProperty is 86. For any
			// other fee, no custom where is set.
			if(feeStand.getFeeName().getInExpenseProperty() == 86){
				//限制为所选房屋中与该收费项目对应的仪表
				String customWhere = " and RoomInstrumentLineVO.parent.oid in("+roomOid+")"+
				" and RoomInstrumentLineVO.instrumentType.moneyName.oid='"+quoteOid(feeStand.getFeeName().getOid())+"'";
				getBfpActivityContext().put("promptParamCustomWhere",customWhere);
			}
		}else if("rentPropertyType".equals(component)){
			Map readonly = new HashMap();
			readonly.put("company",true);
			getBfpActivityContext().put("viewSchemeStatus",readonly);
			String where = " and RentPropertyTypeVO.leaf = true ";
			if(rentSign.getCompany()!=null){
				where+=" and RentPropertyTypeVO.company.oid='"+quoteOid(rentSign.getCompany().getOid())+"'";
			}else{
				where+=" and RentPropertyTypeVO.company is null ";
			}
			if(!StringUtils.isEmpty(where))
				getBfpActivityContext().put("promptParamCustomWhere",where);
		}
	}





	/**
	 * 根据销售人员带出业务小组和业务部门
	 * 返回值供UI取值,多个值之间用","隔开
	 * @throws BfpException
	 */
	public void getSaleGroupInfo() throws BfpException{
		this.setUiEvent(true);
		String result="";
		RentSignningVO vo = (RentSignningVO)getValueObject();
		if(vo!=null){
			if(vo.getSaleMan()==null||vo.getProject()==null){
				vo.setSaleGroup(null);
				vo.setBusinessDept(null);
			}else{
				StaffVO svo= vo.getSaleMan();
				List list = SaleManagementUtils.querySaleGroup(vo.getProject().getOid(), svo.getOid());
				if(list!=null&&!list.isEmpty()){
					SaleGroupVO sgvo = (SaleGroupVO)list.get(0);
					vo.setSaleGroup(sgvo);
					// The result is a comma-separated string: group oid,group name, then dept
					// oid,dept name. An empty group or department contributes ",," so the field
					// positions stay fixed for the UI.
					result+=sgvo.getOid()+","+sgvo.getName();
				}else{
					// If the salesman has no group within the project, the lookup falls back to a
					// company-level group. This requires the company to be set.
					list = SaleManagementUtils.querySaleGroup_company(vo.getCompany().getOid(), svo.getOid());
					if(list!=null&&!list.isEmpty()){
						SaleGroupVO sgvo = (SaleGroupVO)list.get(0);
						vo.setSaleGroup(sgvo);
						result+=sgvo.getOid()+","+sgvo.getName();
					}else{
						vo.setSaleGroup(null);
						result+=",,";
					}
				}
				String firmPostionOid =getParameter("model.oprValueObject.sales_firmPosition");
				if(!StringUtils.isEmpty(firmPostionOid)){
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam("FirmPositionVO",String.class);
					paramList.add(param);
					param = new ServiceParam(firmPostionOid,String.class);
					paramList.add(param);
					FirmPositionVO firmPositionVO = (FirmPositionVO)InvokeCtrlService("findByPrimaryKey",paramList);
					if(firmPositionVO!=null){
						
						//向上查找第一个非岗位的组织单元,最多50层
						OrgUnitVO org1 = firmPositionVO.getSuperOrgUnit();
						// Climbs past nested positions for at most 50 levels, which guards against
						// a cyclic parent chain. The first unit that is not a position is cast to
						// DepartmentVO, so that unit must be a department.
						int i = 50;
						while(org1 instanceof FirmPositionVO&&i>0){
							org1  =((FirmPositionVO)org1).getSuperOrgUnit();
							i--;
						}
						if(org1!=null){
							DepartmentVO dept = (DepartmentVO)org1;
							vo.setBusinessDept(dept);
							result+=","+dept.getOid()+","+dept.getName();
						}
					}
				}else if(svo.getDepartment()!=null){
					vo.setBusinessDept(svo.getDepartment());
					result+=","+svo.getDepartment().getOid()+","+svo.getDepartment().getName();
				}else{
					result+=",,";
				}
			}
			
		}
			enrollOprValueObject(vo);
			addInitData("returnValue",result);
	}
	/**
	 * 检查当前合同是否为有效合同,并由服务isRentLiving进行校验
	 * @throws BfpException
	 */
	public void checkIsValid() throws BfpException{
		this.setUiEvent(true);
		RentSignningVO rentSign = (RentSignningVO)getCurrentValueObject();
		// Only contracts with status 3 can be renewed. The isRentLiving service performs any
		// further check and reports failure by throwing.
		if(rentSign.getStatus()!= 3)
			throw new BizException("选择的合同不是有效合同,不可以续租!");
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(rentSign,RentSignningVO.class);
		spList.add(sp);
		this.InvokeCtrlService("isRentLiving", spList);
		addInitData("returnValue","true");
	}
	/**
	 * 续租
	 * 复制当前合同,起租日期为原合同结束日期加一天,
	 * 不复制rentSignningLine明细
	 */
	@Override
	public void reRent() throws BfpException {
		// copyList is cleared before copy(), which copies the current contract into the value
		// object being edited.
		getBfpActivityContext().put("copyList", null);
		super.copy();
		RentSignningVO rentSign= (RentSignningVO)this.getValueObject();
		rentSign.setCompany(this.getUser().getCompany());
		rentSign.setSrcVoucherID(null);
		rentSign.setSrcVoucherOid(null);
		rentSign.setBeforeContractID((RentSignningVO)this.getCurrentValueObject());
		//设置起租日期,原合同结束日期加一天
		Calendar calendar = Calendar.getInstance();
		// The new start date is the old end date plus one day; for example, an end of 2-28 in a
		// non-leap year gives 3-1. The old end date must not be null.
		calendar.setTime(((RentSignningVO)this.getCurrentValueObject()).getInavailableDate());
		calendar.add(Calendar.DAY_OF_YEAR, 1);
		rentSign.setAvailableDate(new Date(calendar.getTimeInMillis()));
		// The end date and rent lines are cleared so that the renewal is priced and dated afresh.
		// Source voucher links are dropped, and the old contract is recorded as beforeContractID
		// instead.
		rentSign.setInavailableDate(null);
		rentSign.setLine("rentSignningLine",null);
		rentSign.setRelet(true);
		rentSign.setGestor(this.getUser().getStaff());
		enrollOprValueObject(rentSign);
		this.addInitData("oprValueObject", rentSign);
		MUI mui = getCurrentEditMUI(this.getMClass());
		this.addInitData("reRent", true);
		this.addInitData("actionList", this.getCurrentMActionList(mui,null)); 
		this.addInitData("ui", mui);
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		// initialData is reset before initialData() runs, so nothing cached from the copied
		// contract is replayed.
		getBfpActivityContext().put("initialData",null);
		setCompany(this.getUser().getCompany());
		initialData();
		if(this.getEditDetailProperty()!=null){
			// One title block and one data table are sent for each comma-separated detail
			// property.
			String[] properties = StringUtils.split(getEditDetailProperty(), ",");
			if(properties!=null){
				for(int i=0;i<properties.length;i++){
					this.addInitData("tableTitle_"+properties[i], getTableTitleXML(properties[i]));
					this.addInitData("tableData_"+properties[i], this.getTableDataXML(getValueObject(),properties[i]));
				}
			}
			this.setBFPEditTableActions();
		}
		this.initProjectData();
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.tempSave(bfpValueObject);
	}

	/**
	 * Doubles each single quote so an oid can sit inside a '...' literal in the hand-built query
	 * strings; for example a'b becomes 'a''b' once wrapped. Null stays null, and it is then
	 * concatenated as the text null.
	 */
	private static String quoteOid(String oid) {
		return oid == null ? null : oid.replace("'", "''");
	}
}
