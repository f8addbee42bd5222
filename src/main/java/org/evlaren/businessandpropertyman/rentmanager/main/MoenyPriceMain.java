/*
 * Drives a pricing voucher whose header is a MoenyPriceVO and whose detail lines are
 * MoenyPriceLineVO objects held under "moenyPriceLine". A new voucher gets the user's staff as
 * handler, that staff member's department name and the current date. A new voucher cannot be saved
 * if its name already exists under its project. UI handlers append one detail line per selected
 * room, drop lines that repeat a room and fee pair, narrow the picker queries and sort the detail
 * rows for display. Most handlers end the same way: they put the voucher under "oprValueObject"
 * and a flag under "returnValue" in the init data.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.xwork.ActionContext;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.evlaren.businessandpropertyman.rentmanager.vo.MoenyPriceLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.MoenyPriceVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;

@SuppressWarnings("unchecked")
public class MoenyPriceMain extends PHdVoucherMain implements IMoenyPriceMain {

	/**
	 * Names the detail collection. The same string is passed to removeLine in setImport and
	 * checked in initialDetail, so all three must stay in step.
	 */
	public String getDetailProperty() {
		return "moenyPriceLine";
	}
	public String getEditDetailProperty() {
		return "moenyPriceLine";
	}
	/**
	 * Rebuilds the voucher through createNewValueObject, so the handler, department and date
	 * defaults are set again, and keeps only the project and the company. With no company on the
	 * current voucher, the company falls back to the controller's own company. The rebuilt voucher
	 * is published before the inherited handling runs.
	 */
	@Override
	public void changeProject() throws BfpException {
		MoenyPriceVO vo = (MoenyPriceVO) this.createNewValueObject();

		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(),"project");
		if (project != null)
			vo.setProject(project);
		else
			vo.setProject(null);

		CompanyVO company = (CompanyVO) BfpBeanUtils.getValueByProperty(getValueObject(),"company");
		if (company != null)
			vo.setCompany(company);
		else
			vo.setCompany(this.getCompany());

		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		super.changeProject();
	}



	public void execAction(MAction action)
			throws BfpException {


		super.execAction(action);
	}
	/**
	 * An action whose code is "showInformation" maps to a result of the same name; every other
	 * code uses the inherited mapping.
	 */
	public String getExecActionResult(MAction action) {
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}
		else
			return super.getExecActionResult(action);
	}


	public List find(MQueryScheme queryScheme) throws BfpException {
		return super.find(queryScheme);
	}

	/**
	 * Returns the base object unchanged when there is no voucher, user or staff. Otherwise it sets
	 * the handler to that staff member, the department name (only when a department is set) and
	 * the voucher date.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {

		MoenyPriceVO vo = (MoenyPriceVO) super.createNewValueObject();

		if( vo == null || this.getUser() == null || this.getUser().getStaff() == null )
			return vo;

		StaffVO svo = this.getUser().getStaff();
		if( svo != null)
		{
			vo.setGestor(svo);
			if( svo.getDepartment() != null)
				vo.setDepartment(svo.getDepartment().getName());
			// The voucher date is the current moment, held as a java.sql.Date.
			vo.setVoucherDate(new Date((System.currentTimeMillis())));
		}
		return vo;
	}
	@Override
	public void create() throws BfpException {

		super.create();
	}
	/**
	 * The duplicate-name check runs only for unsaved vouchers (oid is null), and it reads the
	 * controller's current voucher rather than the argument. Such a voucher must have a project,
	 * because its oid is read here. Example: a new voucher named "A" in a project that already has
	 * a price named "A" gets a BfpException, and nothing is saved.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		MoenyPriceVO vo = (MoenyPriceVO) this.getValueObject();
		if(vo.getOid() == null&&findVOByname(vo.getProject().getOid().toString(),vo.getName())){
			throw new BfpException("项目下已存在该名称定价！");
		}
		return super.save(bfpValueObject);
	}


	@Override
	public void modify() throws BfpException {
		super.modify();
	}
	public void showInformation() throws BfpException {
		super.showInformation();
	}
	/**
	 * Appends one new detail line for each room chosen in the picker. Line indexes continue from
	 * the current line count: with 3 lines and 2 rooms, the new lines get indexes 4 and 5. Each
	 * line copies the room, its building, its rent status and its rent area (as rentmeasure). The
	 * return flag is always "true".
	 */
	public void setRoomVO() throws BfpException {

		this.setUiEvent(true);
		MoenyPriceVO vo = (MoenyPriceVO) this.getValueObject();

		if( vo != null) 
		{
			Collection<MoenyPriceLineVO> coll = vo.getMoenyPriceLine();
			// A voucher with no lines gets a fresh ordered set; it is attached to the voucher at
			// the end.
			if( coll == null ) coll = new LinkedHashSet();

			String oid = this.getParameter("oid");
			if (oid != null && !"".equals(oid)) {
				// drop the trailing separator, then split into the selected room oids
				oid = oid.substring(0, oid.length() - 1);
				// The "oid" parameter arrives as room oids each followed by a separator, for
				// example "a1,b2,", which becomes "a1,b2" before the split.
				String[] selectoids = oid.split(",");
				// Builds an HQL IN list: each oid is wrapped in single quotes, with any embedded
				// quote doubled, so "a1,b2" becomes "'a1','b2'" once the trailing comma is
				// removed.
				String oids = "";
				for (int i = 0; i < selectoids.length; i++)
					oids += "'" + selectoids[i].replace("'", "''") + "',";
				if (StringUtils.isEmpty(oids)) {
					oids = "''";
				} else {
					oids = oids.substring(0, oids.length() - 1);
				}


				// A null result means no IN list was built, so no lines are added.
				List<RoomVO> roomList = this.findRoomVOByOids(oids);

				if (roomList != null) {
					MoenyPriceLineVO line = null;

					int i = coll.size();
					for (RoomVO room : roomList) {
						line = null;
						if (line == null) {
							line = (MoenyPriceLineVO) this.createNewDetailValueObject(this.getDetailMClass());
							line.setParent(vo);
						}
						i++;
						line.setIndex(i);
						line.setRoom(room);
						line.setBuilding(room.getBuilding());
						line.setRentStatus(room.getRentStatus());
						line.setRentmeasure(room.getRentArea());
						coll.add(line);
					}
				}
			}


			// Writing the collection back is what attaches a set that was newly created above.
			vo.setMoenyPriceLine(coll);
		}

		String result = "true";
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.addInitData("returnValue", result);
	}

	/**
	 * Removes lines that repeat a room and fee pair, keeping the last of each group, and also
	 * removes any line that had no fee to begin with. Example: lines A, B and C all have room R
	 * and fee F. Pass A matches B and C, so A's fee is cleared. Pass B then sees A's fee as "",
	 * matches only C, and B is cleared. C is the only line kept.
	 */
	public void setImport() throws BfpException {

		this.setUiEvent(true);
		MoenyPriceVO vo = (MoenyPriceVO) this.getValueObject();

		if( vo != null) 
		{
			Collection<MoenyPriceLineVO> coll = vo.getMoenyPriceLine();
			if(coll != null){
				List moenyPriceLines = new ArrayList(coll);

				for(int i=0;i<moenyPriceLines.size();i++){
					MoenyPriceLineVO line = (MoenyPriceLineVO)moenyPriceLines.get(i);
					String oid = line.getOid();
					// A missing room or fee is compared as "", so two lines that both lack a room
					// but share a fee count as duplicates.
					String room1 = line.getRoom()==null?"":line.getRoom().getOid();
					String moneyName1 = line.getMoneyName()==null?"":line.getMoneyName().getOid();

					if(room1!=null&&moneyName1!=null){
						for(int j=0;j<moenyPriceLines.size();j++){
							MoenyPriceLineVO line1 = (MoenyPriceLineVO)moenyPriceLines.get(j);
							String oid1 = line1.getOid();
							String room2 = line1.getRoom()==null?"":line1.getRoom().getOid();
							String moneyName2 = line1.getMoneyName()==null?"":line1.getMoneyName().getOid();
							if(room2!=null&&moneyName2!=null){
								// Lines with equal oids are treated as the same line and never as
								// duplicates of each other.
								if(!oid1.equals(oid)&&room1.equals(room2)&&moneyName1.equals(moneyName2))
									line.setMoneyName(null);
							}
						}
					}

				}

				vo.setMoenyPriceLine(coll);


				// Walks a snapshot list, so the loop is not affected by what removeLine does to
				// the voucher's lines.
				List<MoenyPriceLineVO> lines = new ArrayList<MoenyPriceLineVO>(coll);

				for(MoenyPriceLineVO line:lines){
					if(line.getMoneyName()==null){
						vo.removeLine("moenyPriceLine", line);
					}
				}

			}



		}

		String result = "true";
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.addInitData("returnValue", result);
	}



	/**
	 * Sets totalMoney on the given line and returns that same line. Measurement 1 multiplies area
	 * by unit price, then by 365, 12 or 4 for unitTime 1, 2 or 3, and by nothing more for unitTime
	 * 4. Measurements 2 and 3 use the unit price alone with the same multipliers. Any other
	 * combination stores the bare unit price. Example: measurement 1, unitTime 2, area 50, price 2
	 * gives 50 × 2 × 12 = 1200. The unit price, and for measurement 1 the area, must be set.
	 */
	public MoenyPriceLineVO changeNumberAndPrice(MoenyPriceLineVO line){
		BigDecimal rentmeasure = line.getRentmeasure();
		BigDecimal unitPrice = line.getUnitPrice();

		int measurement = line.getMeasurement();
		int unitTime = line.getUnitTime();

		if(measurement==1){
			if(unitTime==1){
				line.setTotalMoney(rentmeasure.multiply(unitPrice).multiply(new BigDecimal(365)));
			}else if(unitTime==2){
				line.setTotalMoney(rentmeasure.multiply(unitPrice).multiply(new BigDecimal(12)));
			}else if(unitTime==3){
				line.setTotalMoney(rentmeasure.multiply(unitPrice).multiply(new BigDecimal(4)));
			}else if(unitTime==4){
				line.setTotalMoney(rentmeasure.multiply(unitPrice));
			}else{
				line.setTotalMoney(unitPrice);
			}
		}else if(measurement==2){
			if(unitTime==1){
				line.setTotalMoney(unitPrice.multiply(new BigDecimal(365)));
			}else if(unitTime==2){
				line.setTotalMoney(unitPrice.multiply(new BigDecimal(12)));
			}else if(unitTime==3){
				line.setTotalMoney(unitPrice.multiply(new BigDecimal(4)));
			}else if(unitTime==4){
				line.setTotalMoney(unitPrice);
			}else{
				line.setTotalMoney(unitPrice);
			}

		}else if(measurement==3){
			if(unitTime==1){
				line.setTotalMoney(unitPrice.multiply(new BigDecimal(365)));
			}else if(unitTime==2){
				line.setTotalMoney(unitPrice.multiply(new BigDecimal(12)));
			}else if(unitTime==3){
				line.setTotalMoney(unitPrice.multiply(new BigDecimal(4)));
			}else if(unitTime==4){
				line.setTotalMoney(unitPrice);
			}else{
				line.setTotalMoney(unitPrice);
			}

		}else{
			line.setTotalMoney(unitPrice);
		}
		return line;
	}

	/**
	 * Expects a list that is already quoted and comma-separated, as setRoomVO builds it, and
	 * places it straight into the IN clause. Null or empty input returns null instead of running a
	 * query.
	 */
	public List<RoomVO> findRoomVOByOids(String selectoids) {

		if (selectoids!=null&&!"".equals(selectoids)) {

			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
					"bfpDao", getLoginNo());
			String hql = " from RoomVO vo where vo.oid in (" + selectoids + ") ";
			List<RoomVO> list = (List<RoomVO>) dao.findByHQL(hql);
			return list;
		}else{
			return null;
		}
	}

	/**
	 * Returns true when at least one MoenyPriceVO has this project oid and this name. Quotes are
	 * doubled before both values go into the HQL. A null or empty project or name returns false
	 * without a query, so save lets such vouchers through.
	 */
	public boolean findVOByname(String project,String name) {


		if (project!=null&&!"".equals(project)&&name!=null&&!"".equals(name)) {

			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
					"bfpDao", getLoginNo());
			String hql = " from MoenyPriceVO vo where vo.project ='" + project.replace("'", "''") + "'" +
					" and vo.name = '" + name.replace("'", "''") + "'";
			List<MoenyPriceVO> list =(List<MoenyPriceVO>) dao.findByHQL(hql);
			if(list.size()>0) return true;
			return false;
		}else{
			return false;

		}
	}


	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}

	/**
	 * The "component" parameter must be present, since equals is called on it. Both custom clauses
	 * begin with " and " and are stored under "promptParamCustomWhere" in the activity context.
	 * Unless a BizException is thrown, returnValue is always true.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = this.getParameter("component");
		MoenyPriceVO vo = (MoenyPriceVO) getValueObject();
		if(component.equals("moneyName")){
			
			// restrict the fee items to expense type 2 and the listed expense properties
			String hql = " and MoneyNameVO.inExpenseType =2 and (MoneyNameVO.inExpenseProperty=20 or MoneyNameVO.inExpenseProperty=40" +
					" or MoneyNameVO.inExpenseProperty=82  " +
					"or MoneyNameVO.inExpenseProperty=99 or MoneyNameVO.inExpenseProperty=109)";
			this.getBfpActivityContext().put("promptParamCustomWhere", hql);
		}else if(component.equals("selectRoom")){//房间选定公司项目 
			// Picking rooms requires a company and then a project, checked in that order. Rooms
			// are limited to those with whetherRent=1 in the voucher's project.
			if(vo.getCompany()==null){	
				throw new BizException("请选择公司!");
			}else if(vo.getProject()==null){
				throw new BizException("请选择项目");
			}
			String where = " and RoomVO.whetherRent=1 and " +
					"RoomVO.project.oid = '"+vo.getProject().getOid()+"'" ;
			this.getBfpActivityContext().put("promptParamCustomWhere", where);
		}else{		
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", true);
	}




	/**
	 * Looks up the company oid from the request in the "company" list of the initial data and
	 * selects the first CompanyVO with that oid. When the parameter is empty, the initial data or
	 * list is missing, or no entry matches, nothing changes and no returnValue is added.
	 */
	@Override
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) this.getBfpActivityContext().get(
					"initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					for (Object item : list) {
						if (item instanceof CompanyVO
								&& companyoid.equals(((CompanyVO) item).getOid())) {
							company = (CompanyVO) item;
							break;
						}
					}
				}
				if (company != null) {
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}


	public void initialDetail() throws BfpException {
		super.initialDetail();
		//重新组装表体数据，以让定价明细单据根据楼栋、房间、租金费项自动排好序
		String propertyStr = this.getParameter("property");
		// Only requests for the "moenyPriceLine" detail are re-sorted; any other property keeps
		// the inherited result.
		if(propertyStr!=null && !"".equals(propertyStr) && "moenyPriceLine".equals(propertyStr)){
			// Rows are read from the value stack at model.detailTableData. When that is null,
			// nothing is republished.
			Collection dataList = (Collection)ActionContext.getContext().getValueStack().findValue("model.detailTableData");
			if(dataList!=null){
				List detailTableData = new ArrayList(dataList);
				// Sorts the lines by building name, then room name, then fee name. Each name is
				// compared on its own as a plain string, and missing parts count as "".
				Collections.sort(detailTableData, new Comparator() {
					// Any null row compares equal to every other row. Collections.sort is stable,
					// so tied rows keep their order. A name that is itself null becomes the text
					// "null" through String.valueOf. Comparison is case-sensitive and character by
					// character, so "10" sorts before "9". Example: two lines in building "B1",
					// room "101" tie on building and room, so the one with fee "Deposit" comes
					// before the one with "Rent".
					@Override
					public int compare(Object o1, Object o2) {
						MoenyPriceLineVO line1 = (MoenyPriceLineVO)o1;
						MoenyPriceLineVO line2 = (MoenyPriceLineVO)o2;
						if(line1!=null && line2!=null){
							String building1 = (line1.getBuilding()==null)?"":line1.getBuilding().getName();
							String building2 = (line2.getBuilding()==null)?"":line2.getBuilding().getName();
							String room1 = (line1.getRoom()==null)?"":line1.getRoom().getName();
							String room2 = (line2.getRoom()==null)?"":line2.getRoom().getName();
							String moneyName1 = (line1.getMoneyName()==null)?"":line1.getMoneyName().getName();
							String moneyName2 = (line2.getMoneyName()==null)?"":line2.getMoneyName().getName();
							int c = String.valueOf(building1).compareTo(String.valueOf(building2));
							if(c!=0) return c;
							c = String.valueOf(room1).compareTo(String.valueOf(room2));
							if(c!=0) return c;
							return String.valueOf(moneyName1).compareTo(String.valueOf(moneyName2));
						}
						return 0;
					}
				});
				// The sorted copy is published as detailTableData in the init data.
				this.addInitData("detailTableData",detailTableData);
			}
		}
	}
}
