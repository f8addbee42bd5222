/*
 * Loads material/device check vouchers with their detail lines, keeps the control-process board
 * table TCONPROCESSVIEW in step with those checks, and checks a voucher when it is saved. save
 * persists through the parent class first, then throws if two product lines repeat, if a
 * non-shared control process has no engineering item, or if a prerequisite process's board row is
 * not at performance 1. writeValidate writes this check's result to the board only when its
 * arrival date equals the latest stored one. unWriteValidate resets the board to -1 or hands it to
 * a later check through writeValidate.
 */
package org.evlaren.engineeringmanaging.stuffdevicemanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ConProcessViewVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.EngineeringDecomposeVO;
import org.evlaren.engineeringmanaging.stuffdevicemanager.vo.StuffDeviceCheckDetailVO;
import org.evlaren.engineeringmanaging.stuffdevicemanager.vo.StuffDeviceCheckVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;

public class StuffDeviceCheckDomain extends PVoucherWithAttachmentDomain implements IStuffDeviceCheckDomain {
  
	/*
	 * 根据订单，查询到货单
	 */
	
	public List<StuffDeviceCheckVO> getStuffDeviceCheckByOrder(String orderOid) throws BfpException{
		// Each row comes back as an Object[] in select order, and only the oid at index 0 is
		// copied onto each returned check.
		List<Object> rs=getBfpDao().findByHQL("select oid,voucherID from StuffDeviceCheckVO StuffDeviceCheckVO where StuffDeviceCheckVO.orderID.oid = ?",new Object[]{orderOid});
		// No match returns null rather than an empty list, unlike findStuffDeviceCheckByContract,
		// so callers must null-check.
		if(rs==null||rs.isEmpty()){
			return null;
		}else{
			List<StuffDeviceCheckVO> list=new ArrayList<StuffDeviceCheckVO>();
			for(int i=0;i<rs.size();i++){
				Object[] o=(Object[])rs.get(i);
				StuffDeviceCheckVO check=new StuffDeviceCheckVO();
				check.setOid((String)o[0]);
				list.add(check);
			}
			return list;
		}
	}
	
	@SuppressWarnings("unchecked")
	public List findStuffDeviceCheckByContract(ContractVO contract) throws BfpException {	
		// Only checks of this contract whose status equals 3 are loaded; the column order oid,
		// voucherID, arriveDate fixes the o[0]..o[2] casts below.
		String hql="select StuffDeviceCheckVO.oid,StuffDeviceCheckVO.voucherID,StuffDeviceCheckVO.arriveDate from StuffDeviceCheckVO StuffDeviceCheckVO where StuffDeviceCheckVO.compactID.oid = ? and StuffDeviceCheckVO.status = 3";
        List<Object> rs = this.getBfpDao().findByHQL(hql, new Object[]{contract.getOid()});
        List<StuffDeviceCheckVO> checks=new ArrayList<StuffDeviceCheckVO>();
		if (rs == null || rs.isEmpty())
		{   
			return checks;
		}else{
			for(int j=0;j<rs.size();j++){
				StuffDeviceCheckVO check = new StuffDeviceCheckVO();
				Object[] o=(Object[])rs.get(j);
				check.setOid((String)o[0]);
				check.setVoucherID((String)o[1]);
				check.setArriveDate((Date)o[2]);
				// The caller's contract object is attached as-is rather than reloaded.
				check.setCompactID(contract);
				//子表处理
	String hql2 ="select StuffDeviceCheckDetailVO.oid,StuffDeviceCheckDetailVO.supplyName.oid,s.name,s.code,StuffDeviceCheckDetailVO.standard,StuffDeviceCheckDetailVO.unit.oid,u.name,u.code,u.scale,StuffDeviceCheckDetailVO.price,StuffDeviceCheckDetailVO.checkAmount,StuffDeviceCheckDetailVO.totalMoney from StuffDeviceCheckDetailVO StuffDeviceCheckDetailVO left join StuffDeviceCheckDetailVO.supplyName s left join StuffDeviceCheckDetailVO.unit u where StuffDeviceCheckDetailVO.parent.oid = ?";
		// One extra query per check fetches its detail lines. The left joins keep lines whose
		// supply or unit is missing, and those columns then come back null. The column positions
		// 0..11 in hql2 fix the casts below.
		List<Object[]> rs2 =getBfpDao().findByHQL(hql2, new Object[]{check.getOid()});
		// A check with no detail lines is still added to the result, with its detail collection
		// left as constructed.
		if (rs2 == null || rs2.isEmpty()){
			
		}else{
			List products = new ArrayList();
			for(int i=0;i<rs2.size();i++){
				 StuffDeviceCheckDetailVO productLine = new StuffDeviceCheckDetailVO();
				 productLine.setContract(true);
				 //物料名称			   
				 SupplyVO  supply= new SupplyVO();
                 supply.setOid((String)rs2.get(i)[1]);
          		 supply.setName((String)rs2.get(i)[2]); 
          		 supply.setCode((String)rs2.get(i)[3]);
          		 productLine.setSupplyName(supply);
//规格型号			   
				productLine.setStandard((String)rs2.get(i)[4]);
//计量单位							
				MeasureUnitVO  unit= new MeasureUnitVO();
					unit.setOid((String)rs2.get(i)[5]);
					unit.setName((String)rs2.get(i)[6]);
					unit.setCode((String)rs2.get(i)[7]);
					// The cast requires the unit scale column to come back as an Integer.
					unit.setScale(((Integer)rs2.get(i)[8]));
					productLine.setUnit(unit);
	    		productLine.setPrice((BigDecimal)rs2.get(i)[9]);
	    		productLine.setCheckAmount((BigDecimal)rs2.get(i)[10]);
	    		productLine.setTotalMoney((BigDecimal)rs2.get(i)[11]);
	    			    		
//子表和主表关联
				productLine.setParent(check);			
				products.add(productLine);			} 
			check.setStuffDeviceCheckDetail(products);
		}
			   checks.add(check);
			   
			}
		}				    
	    return checks;		
	}

	/*
	 * 根据管控过程ID 和项目工程ID得到管控看板
	 */
	public Integer getConProcessView(StuffDeviceCheckVO deviceCheckVO) throws BfpException {
		
		//管控过程ID和工程ID
		ControlProcessVO processVO=deviceCheckVO.getControlProcess();
		EngineeringDecomposeVO decomposeVO=deviceCheckVO.getEngineering();
		
		// A missing control process or engineering item is compared as the literal '' instead of
		// being tested with is null, which getConProcessViewPerfom does instead.
		String process="";
		String decompose="";
		
		if(processVO!=null) process=processVO.getOid();
		if(decomposeVO!=null) decompose=decomposeVO.getOid();
		
		String sql="select t.FPERFORMANCE from TCONPROCESSVIEW t where t.FCONTROLPROCESS='"+escapeSqlLiteral(process)+"' and t.FENGINEERING='"+escapeSqlLiteral(decompose)+"'";
		// The default is 0 when no board row matches. Otherwise the first cell of the first row is
		// used, findBySQL rows are read as Lists, and a NULL cell makes the method return null,
		// not 0.
		Integer performance=0;
		List list=getBfpDao().findBySQL(sql);
		if(list!=null&&list.size()>0){
			if(list.get(0)!=null){
				List li=(List)list.get(0);
				if(li!=null){
					performance=(Integer)li.get(0);
				}
			}
		}
		return performance;
	}
	
	/*
	 * 查询本单据自身对应的管控看板完成情况
	 */
	public Integer getCurrentConProcessView(StuffDeviceCheckVO deviceCheckVO) throws BfpException {
		
		//管控过程ID和工程ID
		ControlProcessVO processVO=deviceCheckVO.getControlProcess();
		EngineeringDecomposeVO decomposeVO=deviceCheckVO.getEngineering();
		
		String process="";
		String decompose="";
		
		if(processVO!=null) process=processVO.getOid();
		if(decomposeVO!=null) decompose=decomposeVO.getOid();
		
		// This is the same lookup as getConProcessView, narrowed to the board row whose fcheckOid
		// is this check's oid, which writeValidate stores.
		String sql="select t.FPERFORMANCE from TCONPROCESSVIEW t where t.FCONTROLPROCESS='"+escapeSqlLiteral(process)+"' and t.FENGINEERING='"+escapeSqlLiteral(decompose)+"' and t.fcheckOid='"+escapeSqlLiteral(deviceCheckVO.getOid())+"'";
		Integer performance=0;
		List list=getBfpDao().findBySQL(sql);
		if(list!=null&&list.size()>0){
			if(list.get(0)!=null){
				List li=(List)list.get(0);
				if(li!=null){
					performance=(Integer)li.get(0);
				}
			}
		}
		return performance;
	}

	public List getConProcessViewPerfom(StuffDeviceCheckVO checkVO) throws BfpException {
		
		List list=new ArrayList();
		
		if(checkVO!=null){
			
			ControlProcessVO processVO=checkVO.getControlProcess();
			
			// The raw rows [FPERFORMANCE, FCONTROLPROCESS] are returned. A null control process
			// switches the test to is null.
			String sql="select t.FPERFORMANCE,t.FCONTROLPROCESS from TCONPROCESSVIEW t where t.FCONTROLPROCESS ";
			if(processVO!=null){
				sql=sql+" = '"+escapeSqlLiteral(processVO.getOid())+"'";
			}else{
				sql=sql+" is null ";
			}
			
			if(checkVO.getOid()!=null&&!"".equals(checkVO.getOid())){
				// Board rows last written by this check are skipped, while rows no check has
				// written are kept. A check without an oid gets no such filter.
				sql=sql+" and (t.fcheckOid is null or t.fcheckOid!='"+escapeSqlLiteral(checkVO.getOid())+"')";
			}
			
			list=getBfpDao().findBySQL(sql);
			
		}
		
		// A null checkVO yields an empty list.
		return list;	
	}

	/*
	 * 根据 前置任务的管控过程，查找对应的管控看板信息
	 */
	public List findConProcessViewVOsByProcess(String con_oids) throws SysException {
		// con_oids is spliced verbatim into in (...), so callers must pass quoted, comma-separated
		// values such as 'a','b', as checkContralProcess builds them.
		String hql=" from ConProcessViewVO ConProcessViewVO where ConProcessViewVO.controlProcess.oid ";
		if(con_oids!=null){
			hql=hql+" in ("+con_oids+")";
		}else{
			hql=hql+" is null ";
		}
		List<ConProcessViewVO> list=getBfpDao().findByHQL(hql, new Object[0]);
		// An empty result is turned into null, which checkContralProcess tests for.
		if (list == null || list.isEmpty()) {
			return null;
		} else {
			return list;
		}
	
	}
	
	/*
	 * 单据验证时更新管控看板
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		
		// Parent validation runs before any board update.
		super.writeValidate(valueObject);
		
		StuffDeviceCheckVO checkVO=(StuffDeviceCheckVO)valueObject;
		if(checkVO !=null){
			 //活动为 MaterAccePtanceBook 时不更新管控看板
			if(!"MaterAccePtanceBook".equals(getActivity().getCode())){
				ControlProcessVO processVO=checkVO.getControlProcess();
				EngineeringDecomposeVO decomposeVO=checkVO.getEngineering();
				Date arriveDate=checkVO.getArriveDate();
				
				// With an engineering item, the board row is keyed by process and engineering and
				// is updated only for a process not performed together. Without one, it is keyed
				// by process alone and updated only when the process is performed together.
				if(decomposeVO!=null){
					Date date = null;
					// The latest arrival date among stored checks for this process and engineering
					// sits in the first row after the descending sort. FARRIVEDATE is read as a
					// Timestamp and wrapped as a java.sql.Date with the same milliseconds.
					String sql="select  t.FARRIVEDATE from TSTUFFDEVICECHECK t where t.FCONTROLPROCESS='"+escapeSqlLiteral(processVO.getOid())+"' and t.FENGINEERING='"+escapeSqlLiteral(decomposeVO.getOid())+"' order by  t.FARRIVEDATE desc";
					List list = getBfpDao().findBySQL(sql);
					if (list != null && list.size() > 0) {
						List li = (List) list.get(0);
						if (li != null && li.size() > 0 && li.get(0) != null) {
							date = new Date(((Timestamp) li.get(0)).getTime());
							
						}
					}
//					只有当本单据是日期最新的单据时，才会修改看板的完成日期
					if(list == null||list.size() <= 0|| (date==null?arriveDate==null:arriveDate!=null&&date.compareTo(arriveDate) == 0)){
					    if(!processVO.isPerformedTogether()){
						   // This check's checkResult becomes the performance and its arrival date
						   // the completion date, tagged StuffDeviceCheck. Its oid is stored so
						   // getCurrentConProcessView and getConProcessViewPerfom can tell which
						   // check owns the row.
						   String hql="update TCONPROCESSVIEW set FPERFORMANCE=?,FCOMPLETADATE=?,FCHECKACTIVITY=?,FCHECKOID=? where FCONTROLPROCESS=? and FENGINEERING=?";
						   getBfpDao().executeBySQL(hql,new Object[]{checkVO.getCheckResult(),checkVO.getArriveDate(),"StuffDeviceCheck",checkVO.getOid(),processVO==null?null:processVO.getOid(),decomposeVO==null?null:decomposeVO.getOid()});
					   }
				    }
				}else{
					Date date = null;
					// Without an engineering item, the latest date is taken across every stored
					// check of this process, whatever its engineering.
					String sql="select  t.FARRIVEDATE from TSTUFFDEVICECHECK t where t.FCONTROLPROCESS='"+escapeSqlLiteral(processVO.getOid())+"' order by t.FARRIVEDATE desc";
					List list = getBfpDao().findBySQL(sql);
					if (list != null && list.size() > 0) {
						List li = (List) list.get(0);
						if (li != null && li.size() > 0 && li.get(0) != null) {
							date = new Date(((Timestamp) li.get(0)).getTime());
							
						}
					}
					if(list == null || list.size() <= 0|| (date==null?arriveDate==null:arriveDate!=null&&date.compareTo(arriveDate) == 0)){
					    if(processVO.isPerformedTogether()){
					    	String hql="update TCONPROCESSVIEW set FPERFORMANCE=?,FCOMPLETADATE=?,FCHECKACTIVITY=?,FCHECKOID=? where FCONTROLPROCESS=?";
							getBfpDao().executeBySQL(hql,new Object[]{checkVO.getCheckResult(),checkVO.getArriveDate(),"StuffDeviceCheck",checkVO.getOid(),processVO==null?null:processVO.getOid()});
					     }
				       }				
				    }  
				}
		   }
		}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		
		// Parent un-validation runs first.
		super.unWriteValidate(valueObject);
		
		StuffDeviceCheckVO checkVO=(StuffDeviceCheckVO)valueObject;
		if(checkVO !=null){
			//活动为 MaterAccePtanceBook 时不更新管控看板
			if(!"MaterAccePtanceBook".equals(getActivity().getCode())){
				ControlProcessVO processVO = checkVO.getControlProcess();
				EngineeringDecomposeVO decomposeVO = checkVO.getEngineering();
		
				//定义条件
				boolean sign = false;
				// sign records that the caller's check had no control process, so both references
				// can be cleared again at the end.
				if(processVO == null){
					sign = true;
				}
			
				//处理管控过程
				ControlProcessVO controlProcess_=checkVO.getControlProcess();
				boolean sign_c=false;
				// The undo works against the process and engineering actually stored for this oid.
				// The text "null" comes from String.valueOf on a null column and is treated as
				// absent.
				String oid = getQualityVOControlProcess(checkVO,1);
				if(oid!=null&&!"".equals(oid)&&!"null".equals(oid)){
					processVO=(ControlProcessVO)getBfpDao().findByPrimaryKey("ControlProcessVO", oid);
					checkVO.setControlProcess(processVO);
					sign_c=true;
				}
				//处理工程分解
				EngineeringDecomposeVO engineering_=checkVO.getEngineering();
				boolean sign_e=false;
				oid = getQualityVOControlProcess(checkVO,2);
				if(oid!=null&&!"".equals(oid)&&!"null".equals(oid)){
					decomposeVO=(EngineeringDecomposeVO)getBfpDao().findByPrimaryKey("EngineeringDecomposeVO", oid);
					checkVO.setEngineering(decomposeVO);
					sign_e=true;
				}
				
				if(processVO!=null){
					Date arriveDate = checkVO.getArriveDate();
					if(decomposeVO!=null){
						// This finds other checks for the same process and engineering, excluding
						// this one by oid, newest arrival first.
						String sql="from StuffDeviceCheckVO t where t.controlProcess.oid=?"
							+" and t.engineering.oid=?"
							+" and t.oid!=? order by  t.arriveDate desc";
						List list = getBfpDao().findByHQL(sql, new Object[]{processVO.getOid(),decomposeVO.getOid(),checkVO.getOid()});
						Date date =null;
						StuffDeviceCheckVO object=null;
						if(list != null && list.size() > 0)
						{
							object=(StuffDeviceCheckVO)list.get(0);
							if(object!=null){
								date=object.getArriveDate();
							}
						}
						// If another check arrived strictly later, the board is re-derived from it
						// through writeValidate. Otherwise it is reset to performance -1 with no
						// date or owner. For example, with this check at D2, a latest other at D3
						// > D2 calls writeValidate(other), and one at D1 < D2 resets the board.
						if(list != null && list.size() > 0&&object!=null&&date.after(arriveDate)){
							writeValidate(object);
						}else{
							//否则将看板的完成情况置为-1
						    if(!processVO.isPerformedTogether()){
							   String hql = "update TCONPROCESSVIEW set FPERFORMANCE=?,FCOMPLETADATE=?,FCHECKACTIVITY=?,FCHECKOID=? where FCONTROLPROCESS=? and FENGINEERING=?";
							   getBfpDao().executeBySQL(hql,new Object[]{(short)-1,null,"StuffDeviceCheck",null,processVO==null?null:processVO.getOid(),decomposeVO==null?null:decomposeVO.getOid()});
						       }
						    }
						
					}else{
						// This mirrors the engineering branch, keyed by control process alone and
						// touching the board only for processes performed together.
						String hql="from StuffDeviceCheckVO t where t.controlProcess.oid=? and t.oid!=? order by  t.arriveDate desc";
						List li=getBfpDao().findByHQL(hql, new Object[]{processVO.getOid(),checkVO.getOid()});
						Date date =null;
						StuffDeviceCheckVO object=null;
						if(li != null && li.size() > 0)
						{
							object=(StuffDeviceCheckVO)li.get(0);
							if(object!=null&&object!=null){
								date=object.getArriveDate();
							}
						}
						if(li != null && li.size() > 0&&object!=null&&date.after(arriveDate)){
							writeValidate(object);
						}else{
							if(processVO.isPerformedTogether()){
								String sql="update TCONPROCESSVIEW set FPERFORMANCE=?,FCOMPLETADATE=?,FCHECKACTIVITY=?,FCHECKOID=? where FCONTROLPROCESS=? ";
								getBfpDao().executeBySQL(sql,new Object[]{(short)-1,null,"StuffDeviceCheck",null,processVO==null?null:processVO.getOid()});
							}
						}
					}
			    }
		
		
		
		//还原
				if(sign){	
					// If the check arrived without a control process, both references are cleared
					// again. Otherwise each reference replaced from storage is restored, so the
					// caller's VO ends as it came in.
					checkVO.setControlProcess(null);
					checkVO.setEngineering(null);
				}
	
				if(sign_c){
					checkVO.setControlProcess(controlProcess_);
				}
	
				if(sign_e){
					checkVO.setEngineering(engineering_);
				}

			}
		}

	}
	/*
	 * type: 1 是 管控过程OID  ，2 是工程分解 OID
	 */
	public String getQualityVOControlProcess(StuffDeviceCheckVO vo,int type) throws SysException {
		// The first selected oid is returned as text, and no row gives "". type 1 selects the
		// control process oid and type 2 the engineering oid.
		String oids="";
		String hql="";
		if(type==1){
			hql = "select StuffDeviceCheckVO.controlProcess.oid from StuffDeviceCheckVO StuffDeviceCheckVO where StuffDeviceCheckVO.oid = ?";
		}
		if(type==2){
			hql = "select StuffDeviceCheckVO.engineering.oid from StuffDeviceCheckVO StuffDeviceCheckVO where StuffDeviceCheckVO.oid = ?";
		}
		List result = getBfpDao().findByHQL(hql, new Object[]{vo.getOid()});
		if (result != null && !result.isEmpty()){
				oids = String.valueOf(result.get(0));
				return oids;
			}
		return oids;
	}
	
	/**
	 * Each single quote is doubled so the value stays inside a quoted SQL literal; for example,
	 * a'b becomes a''b. Null passes through, and concatenating it yields the text null.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	  //保存，并判断产品是否重复及前置任务是否完成
     
    @Override
    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException{
		
		// The voucher is persisted first, and the duplicate and prerequisite checks then run on
		// the VO returned by super.save.
		StuffDeviceCheckVO checkVO=(StuffDeviceCheckVO)super.save(valueObject);
		this.checkProductRepeat(checkVO);  //检查产品是否重复
		this.checkContralProcess(checkVO);
		return checkVO;
}
    //判断是否有产品重复
     private void checkProductRepeat (PVoucherWithAttachmentVO vo) throws BfpException{
		// The detail lines are read from the voucher under the key stuffDeviceCheckDetail.
		Collection<StuffDeviceCheckDetailVO> productLines =vo.getLine("stuffDeviceCheckDetail");
		
		if(productLines == null || productLines.isEmpty()){
			return;
		}
		// repeats holds supply oids already reported, so each product gets one message however
		// many copies exist.
		Set<String> repeats = new HashSet<String>();
		List<BfpException> exceptions = new ArrayList<BfpException>();
		for(StuffDeviceCheckDetailVO productLine : productLines){
			// 操作状态 3 的行不参与检查
			if(productLine.getOprStatus() == 3 || productLine.getSupplyName() == null){
				continue;
			}
			// Each line is compared against every line, itself included, giving a quadratic pass
			// over the detail list.
			int i = 0;
			for(StuffDeviceCheckDetailVO productLine2 : productLines){
				if(productLine2.getOprStatus() == 3 || productLine2.getSupplyName() == null){
					continue;
				}
				// Two lines count as the same product when the supply oid and the specification
				// text both match. The count includes the line itself, so two or more means a
				// duplicate. A missing specification matches only another missing one.
				if(productLine2.getSupplyName().getOid().equals(productLine.getSupplyName().getOid())){
					if(productLine2.getStandard()==null?productLine.getStandard()==null:productLine2.getStandard().equals(productLine.getStandard())){
					i++;
					}
				}
			}
			// For lines A/X, A/X, A/Y, the first two each count 2 and A is recorded once, while
			// the third counts 1. The set is keyed by supply oid only, so once A is recorded, a
			// later A/Y duplicate pair adds no message.
			if(i >= 2 && !repeats.contains(productLine.getSupplyName().getOid())){
				//如果一个产品重复，则重复的信息不需要重复记入字符串，这里限定重复的另一条产品必须相同规格型号
			repeats.add(productLine.getSupplyName().getOid());
			exceptions.add(new BfpException("产品【" +productLine.getSupplyName().getCode()+":"+productLine.getSupplyName().getName() + "】的规格型号重复"));			
			}			
		}
		if(exceptions.size() !=0)
		{
			// All duplicate messages are gathered and raised together through getBfpException.
			throw this.getBfpException(exceptions);
		}	
	}
     /*
      * 保存时，如果前置任务对应的管控看板未完成，就不允许保存
      */
     public void checkContralProcess(StuffDeviceCheckVO deviceCheckVO)throws BfpException{
  	    if(deviceCheckVO!=null){
  		 ControlProcessVO controlProcessVO=deviceCheckVO.getControlProcess();
  				if(controlProcessVO!=null){
  					// A process not performed together must name an engineering item.
  					if(!controlProcessVO.isPerformedTogether()){
  				  		if(deviceCheckVO.getEngineering()==null){
  	  			     		//管控过程必须要工程分解
  	  			     		throw  new BfpException("项目工程必填,请核实！");
  	  			     		}
  	  			     }
  	  			 }else{
  	  					// Without a control process there are no prerequisites to check.
  	  					return;
  	  				}
  		  		 if(controlProcessVO!=null){
  		  		    StringBuffer buffer=new StringBuffer();
  		     	    Set<ControlProcessVO> preTasks=controlProcessVO.getPreTask();
  		     	    if(preTasks!=null&&preTasks.size()>0){
  		     	    	Iterator iterator=preTasks.iterator();
  		     	    		while(iterator.hasNext()){
  		     	    			ControlProcessVO processVO=(ControlProcessVO)iterator.next();
  		     	    			if(processVO!=null){
  		     	    				// Each non-null prerequisite oid is quoted, escaped and
  		     	    				// followed by a comma, giving 'a','b',.
  		     	    				buffer.append("'"+escapeSqlLiteral(processVO.getOid())+"',");
  		     	    				}
  		     	    		    }
  		     	    		// The trailing comma is removed. If nothing was appended, the list
  		     	    		// becomes '' so the in (...) clause stays well formed.
  		     	    		if(buffer.length()>0&&buffer.substring(buffer.length()-1).equals(",")){
  		     	    		    	buffer.deleteCharAt(buffer.length()-1);
  		     	    		    }else{
  		     	    		    	buffer.append("''");
  		     	    		    }
  		     	    		if(buffer!=null&&buffer.length()>0){
  		     	    				String oid="";
  		     	    				//根据前置任务的管控过程,查找对应的管控过程视图,如果管控视图的状态不是已完成，就不允许保存
  		     	    				List<ConProcessViewVO> list=findConProcessViewVOsByProcess(buffer.toString());
  		     	    				List result=new ArrayList();
  		     	    				if(list!=null&&list.size()>0){
  		     	    					Iterator iterator2=list.iterator();
  		     	    					while(iterator2.hasNext()){
			     	    					ConProcessViewVO processViewVO=(ConProcessViewVO)iterator2.next();
			     	    					if(processViewVO!=null){
			     	    						// Any performance other than 1 counts as not
			     	    						// finished, and board rows of the check's own
			     	    						// process are ignored.
			     	    						if(processViewVO.getPerformance()!=1){
			     	    							if(processViewVO.getControlProcess()!=null&&!processViewVO.getControlProcess().getOid().equals(controlProcessVO.getOid())){
				     	    							result.add(processViewVO.getControlProcess().getName());
				     	    							oid=processViewVO.getControlProcess().getOid();	
			     	    							}
			     	    					    }
  		     	    				       }
  		     	    				    }
  		     	    				}
  		     	    			if(result!=null&&result.size()>0){
  		     	    				for(int i=0;i<result.size();i++){
  		     	    					String name=(String)result.get(i);
  		     	    					if(name!=null){
	  		     	    					// Only the first unfinished prerequisite name is
	  		     	    					// reported, because the throw ends the loop.
	  		     	    					throw  new BfpException("您关联的前置任务中"+name+"未完成，或未完成合格，请核实。");
  		     	    				     }
  		     	    				   }
  		     	    				}
  		     	    	    }
  		    		  }
  		    		
  			  }
  		}
  	}

		
}
