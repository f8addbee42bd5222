/*
 * Checks and posts customer viewing vouchers, where each voucher names a project, a supplier, a
 * sales adviser, a viewing time and lines that each point at a reported customer. checkProperty
 * fills in defaults for handler, voucher date, remark and company and checks the required fields.
 * beforeSave loads the project-supplier channel setting, rejects customers whose status or
 * report-to-viewing interval breaks its rules, and stores a QR code image on the voucher.
 * writeValidate moves each customer to status 2, sets its viewing validity, saves a history record
 * and passes the customer's fields to the sale opportunity domain.
 */
package org.evlaren.salemangement.channelmanagement.domain;

import com.alibaba.fastjson.JSONObject;
import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.QRCodeUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.domain.SaleOpporunityDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerHistoryVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerTakeLineVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerTakeVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerVO;
import org.evlaren.salemangement.channelmanagement.vo.SaleChannelProjectSettingVO;

/**
 * @desc 描   述：客户带看领域层类
 */

public class ReportCustomerTakeDomain extends PHdVoucherDomain implements IReportCustomerTakeDomain{

	@Override
	protected void beforeSave( IVoucherVO voucherVO ) throws BfpException{
		super.beforeSave(voucherVO);
		ReportCustomerTakeVO vo = (ReportCustomerTakeVO)voucherVO;
		Collection lines = vo.getReportCustomerTakeLine();
		//字段合法性检查  
		SaleChannelProjectSettingVO sps = null;
		// Finds the channel settings for this project and supplier. With no supplier, the oid
		// becomes an empty literal and no row matches, so the error below is raised with an
		// empty supplier name.
		String hql = " from SaleChannelProjectSettingVO SaleChannelProjectSettingVO where"
				+" SaleChannelProjectSettingVO.project.oid='"+hqlLiteral(vo.getProject().getOid())+"' "
						+" and SaleChannelProjectSettingVO.supplier.oid='"+hqlLiteral(vo.getSupplier()!=null?vo.getSupplier().getOid():"")+"'";
		@SuppressWarnings("unchecked")
		List<SaleChannelProjectSettingVO> lists = this.getBfpDao().findByHQL(hql);
		// When several settings match, only the first row is used.
		if( lists.size() > 0 ){
			sps = lists.get(0);
		}
		if( sps == null ){
			throw new BfpException("分销商【"+(vo.getSupplier()!=null?vo.getSupplier().getName():"")+"】未设置分销项目参数，请核实！");
		}
		if(lines!=null){
			Iterator it = lines.iterator();
			while( it.hasNext() ){
				ReportCustomerTakeLineVO line = (ReportCustomerTakeLineVO)it.next();
				//看帐日期限制：报备时间与带看时间的间隔（分钟）不得小于项目设置值
				if(line.getReportCustomer().getCustomerStatus()>2){
					throw new BfpException("客户【"+line.getReportCustomer().getName()+"】非报备状态不可带看，请核实！");
				}
				// Whole minutes from report to viewing, truncated by integer division: a gap of 29
				// minutes 59 seconds gives 29.
				long time = (vo.getTakeTime().getTime()-line.getReportCustomer().getReportTime().getTime())/1000/60 ;//分钟
				// The +1 allows one truncated minute: with a setting of 30, a gap of 29 passes
				// because 30 is not less than 30, while 28 fails.
				if( time + 1< sps.getReportToTakeTime() ){
					throw new BfpException("客户【"+line.getReportCustomer().getName()+"】的报备带看间隔【"+time+"】分钟小于设置的报备带看间隔【"+sps.getReportToTakeTime()+"】分钟不允许带看，请核实！");
				}
			} 
		}
		
		//生成带电商的二维码
		JSONObject json = new JSONObject();
		// The QR payload is a JSON text that holds the class code and the voucher oid, and the
		// image that QRCodeUtils builds from it is stored on the voucher.
		json.put("classCode", "ReportCustomerTake");
		json.put("oid", vo.getOid());
		vo.setQrCode(QRCodeUtils.getQrCodeImage(json.toString()));
		
	}

	@Override
	public void checkProperty(IBfpValueObject valueObject) throws BfpException {
		ReportCustomerTakeVO vo = (ReportCustomerTakeVO)valueObject;
		//字段赋缺省值
		vo.setHandler(getUser().getName());
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		//检查必填字段
		if( vo.getSales() == null ){
			throw new BfpException("置业顾问不可为空，请核实！");
		}
		if( vo.getTakeTime() == null ){
			throw new BfpException("带看时间不可为空，请核实！");
		}
		if( vo.getReportCustomerTakeLine()==null || vo.getReportCustomerTakeLine().isEmpty() ){
			throw new BfpException("带看客户不可为空，请核实！");
		}
		// The default remark is the viewing date as yyyy-MM-dd, followed by every line's
		// reportCustomer.name joined by CollectionUtils.toString.
		if( StringUtils.isEmpty(vo.getRemark())){
			Collection lines = vo.getReportCustomerTakeLine();
			String name = CollectionUtils.toString(lines, "reportCustomer.name");
			String s = new SimpleDateFormat("yyyy-MM-dd").format(vo.getTakeTime());
			vo.setRemark(s+"客户【"+name+"】带看");
		}
		// The company always comes from the project, and when the project object has no company,
		// the project is reloaded by its oid to read it.
		if( vo.getProject().getCompany() == null ){
			ProjectVO p = (ProjectVO)this.findByPrimaryKey("ProjectVO", vo.getProject().getOid());
			vo.setCompany(p.getCompany());
		}else{
			vo.setCompany(vo.getProject().getCompany());
		}
		// The base check runs last, so it sees the defaults filled in above.
		super.checkProperty(valueObject);
		
	}
	
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		ReportCustomerTakeVO vo = (ReportCustomerTakeVO)valueObject;
		Collection lines = vo.getReportCustomerTakeLine();
		SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain)this.getDomain("SaleOpporunity");
		if(lines!=null){
			//获取项目设置的参数
			String hql = " from SaleChannelProjectSettingVO SaleChannelProjectSettingVO where"
					+" SaleChannelProjectSettingVO.project.oid='"+hqlLiteral(vo.getProject().getOid())+"' "
							+" and SaleChannelProjectSettingVO.supplier.oid='"+hqlLiteral(vo.getSupplier()!=null?vo.getSupplier().getOid():"")+"'";
			@SuppressWarnings("unchecked")
			List<SaleChannelProjectSettingVO> lists = this.getBfpDao().findByHQL(hql);
			// Uses the first matching setting, as beforeSave does.
			SaleChannelProjectSettingVO pcs =  lists.get(0);
			String start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(vo.getTakeTime());
			// The setting's validity is in days and is turned into milliseconds as days × 24 ×
			// 3600 × 1000, so 3 days gives 259,200,000 ms.
			long time = new BigDecimal(pcs.getTakeValidity()).multiply(new BigDecimal(24).multiply(new BigDecimal(3600).multiply(new BigDecimal(1000)))).longValue();//有效期，毫秒
			String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(vo.getTakeTime().getTime()+time));
			Iterator it = lines.iterator();
			while( it.hasNext() ){
				ReportCustomerTakeLineVO line = (ReportCustomerTakeLineVO)it.next();
				ReportCustomerVO c = line.getReportCustomer();
				// Each customer takes the voucher's viewing time, a validity end of viewing time
				// plus the validity period, and the voucher's sales adviser.
				c.setTakeTime(vo.getTakeTime());
				c.setTakeValidity(new Timestamp(vo.getTakeTime().getTime()+time));
				c.setSales(vo.getSales());
				c.setCustomerStatus((short)2);// 状态置为带看
				// One history record is built and saved for each line, with the voucher as its
				// source.
				ReportCustomerHistoryDomain d = (ReportCustomerHistoryDomain)this.getDomain("ReportCustomerHistory");
				ReportCustomerHistoryVO history = new ReportCustomerHistoryVO();
				history.setOprStatus((short)1);//新增
				this.setSystemProperty(history);
				history.setCreateTime(vo.getTakeTime());//带看时间 
				//记录来源业务
				history.setSrcVoucherOid(vo.getOid());
				history.setSrcVoucherID(vo.getVoucherID());  
				history.setSrcMClassOid(vo.getMClassCode());
				history.setReportCustomer(c);
				history.setCreateTime(vo.getTakeTime());
				history.setVoucherDate(new Date(vo.getTakeTime().getTime()));
				history.setOperator(vo.getAgent().getName());
				history.setProject((ProjectVO)vo.getProject());
				history.setHandler(this.getUser().getName());
				history.setCustomerStatus(c.getCustomerStatus());
				history.setRemark("客户带看！");
				d.save(history);
				
				//新增转入电商
				String[] codes = { "requirement", "filingId", "sex", "customerName", "telphone", "takeLookDate","cannelUser", "projectId", "userCode", "cannelName" };
				String[] ps = {"remark","oid","sex", "name", "mobile", "takeTime","agent.name","project.oid","sales.code","supplier.name"};
				Map infos = new HashMap();
				for (int i = 0; i < codes.length; i++) {
					infos.put(codes[i], this.getProperty(ps[i],c));// 拼装customer的属性值
				}
				infos.put("srcCode", "ReportCustomer"); // 来源编码
				// Replaces the takeLookDate set in the loop with the voucher's viewing date as a
				// yyyy-MM-dd string.
				infos.put("takeLookDate", new SimpleDateFormat("yyyy-MM-dd").format(vo.getTakeTime()));
				try {
					saleOpporunityDomain.insertFilingCustomerSaleOpporunity(infos);
				} catch (ParseException e) {
					throw new BfpException(e.getMessage());
				}
				
			} 
		}
		
	}
	
	/**
	 *  推送电商拼接数据
	 * @param srcProperty 属性表达式,例:seller.developer.directCust.purchaseRequirement.name
	 * @param srcVO 属性对应值所在的VO
	 * @return 返回用户输入的srcVO中srcProperty属性对应的属性值
	 */
	protected Object getProperty(String srcProperty, Object srcVO) {
		// Walks the dotted path one segment at a time, and each Ognl.getValue call reads a single
		// name from the previous result, so sales.code reads sales and then code. If a step throws
		// OgnlException, the class name, the current object's class and the path are printed.
		// Because the finally block returns srcp, the method then returns null.
		Object srcp = null;
		String[] srcPropertys = srcProperty.split("\\.");
		try {
			for (String srcstr : srcPropertys) {
				srcVO = Ognl.getValue(srcstr, srcVO);
			}
			srcp = srcVO;
			return srcp;
		} catch (OgnlException e) {
			if (srcVO == null) {
			} else {
				System.out.println(this.getClass().getName() + "中getProperty方法出现异常-->" + srcVO.getClass().getName()
						+ "--" + srcProperty);
			}
		} finally {
			return srcp;
		}
	}
	
	/**
	 * Doubles each single quote so the value stays inside the quoted HQL literal, and a null value
	 * becomes the text null.
	 */
	private static String hqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		ReportCustomerTakeVO vo = (ReportCustomerTakeVO)valueObject;
		// Only vouchers without a viewing time get through to the base removal.
		if( vo.getTakeTime() != null ){
			throw new BfpException("组别已带看不可删除，请核实！");
		}
		super.remove(valueObject);
	}

	
	
}
