/*
 * Manages a supplier evaluation header and the online evaluation vouchers built from its evaluator
 * lines. A temporary save validates the lines and recomputes the weighted total score. It then
 * saves the header, saves or updates one online voucher per evaluator, sends each evaluator a
 * message, and deletes vouchers that no longer match a line. A full save is refused while any
 * online voucher of the header is still in status 1 or 2. When the header takes effect, the
 * provider's supplier level is overwritten with the evaluated level, and reversing that cancels
 * the online vouchers.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.domain;

import com.fennorex.ris.util.HDateTime;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.AptitudEvaluateLineVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.AptitudEvaluateOnlineVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.AptitudEvaluateVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

public class AptitudEvaluateDomain extends HdVoucherDomain implements IAptitudEvaluateDomain{

	/**
	 * When the header has no evaluated level, it takes the provider's current supplier level. When
	 * the old level name is empty, it takes that level's name, so the evaluation starts from the
	 * provider's present grade.
	 */
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		this.checkProperty(valueObject);
		this.checkClass(valueObject);
		AptitudEvaluateVO vo = (AptitudEvaluateVO)valueObject;
		if(vo.getAptitudLevel()==null&&vo.getProvider()!=null)
			vo.setAptitudLevel(vo.getProvider().getSuppliersLevel());
		if(StringUtils.isEmpty(vo.getOldAptitudLevel())&&vo.getProvider()!=null&&vo.getProvider().getSuppliersLevel()!=null)
			vo.setOldAptitudLevel(vo.getProvider().getSuppliersLevel().getName());
		// This runs before the header is saved. A validation error therefore throws before
		// anything is written, and the score recomputed here is stored with the header.
		List<AptitudEvaluateOnlineVO> lines = this.createOnlineVO(vo);
		// The header is saved before its online vouchers, which point back to it through
		// setAptitudEvaluate.
		vo = (AptitudEvaluateVO)super.tempSave(vo);
		List oids = new ArrayList();
		// Each time the online domain is fetched, it gets this domain's login number before any
		// call is made on it.
		AptitudEvaluateOnlineDomain domain = (AptitudEvaluateOnlineDomain)this.getDomain("AptitudEvaluateOnline");
		domain.setLoginNo(this.getLoginNo());
		for(AptitudEvaluateOnlineVO line:lines){
			if(line.getOprStatus()==3)
				continue;
			domain.tempSave(line);
			oids.add(line.getOid());
			// A message goes to the line's evaluator on every temporary save, including vouchers
			// that already existed. Building it needs the mapper date, the provider and the stick
			// type to be set on the header.
			Set receivers = new LinkedHashSet();
			receivers.add(line.getGestor());
			String content = new StringBuilder("请在").append(HDateTime.format(vo.getMapperDate(), "yyyy-MM-dd HH:mm")).append("之前完成对供应商“").append(vo.getProvider().getName())
			.append("”的").append(vo.getAptitudStickType().getName()).toString();
			// %26 is an encoded ampersand, so the operation, activity code and oid parameters stay
			// inside the nested url parameter.
			String url = new StringBuilder("mainFrame.action?url=AptitudEvaluateOnline.action?operation=modify%26activitycode=AptitudEvaluateOnline%26oid=")
			.append(line.getOid()).toString();
			MessageCenter.sendBiz(this.getUser(), receivers, content,url,PushRange.InsideMessage);
		}
		// Removes online vouchers whose evaluator is no longer on the header. The oids list must
		// be non-empty for the IN clause; createOnlineVO throws when there are no lines, but if
		// every line has status 3 the list can still be empty, and then the clause is left out.
		String hql = "from AptitudEvaluateOnlineVO where aptitudEvaluate.oid=:srcOid";
		Object[] params = new Object[]{new KeyValue("srcOid",vo.getOid())};
		if(!oids.isEmpty()){
			hql = hql + " and oid not in(:alist1)";
			params = new Object[]{new KeyValue("srcOid",vo.getOid()),new KeyValue("alist1",oids)};
		}
		List rs = this.getBfpDao().findByHQL(hql, params);
		if(CollectionUtils.isNotEmpty(rs)){
			domain.remove(rs);
		}
		return vo;
	}

	/**
	 * Turns each active evaluator line into an online voucher. It reuses an existing voucher of
	 * the same evaluator, marked as status 2, or creates one, marked as status 1. Existing
	 * vouchers that match no line are left out of the result, and tempSave then deletes them.
	 */
	private List<AptitudEvaluateOnlineVO> createOnlineVO(AptitudEvaluateVO vo) throws BfpException{
		if(vo.getAptitudEvaluateLine()==null||vo.getAptitudEvaluateLine().isEmpty())
			throw new BfpException("请添加评估人员！");
		AptitudEvaluateOnlineDomain domain = (AptitudEvaluateOnlineDomain)this.getDomain("AptitudEvaluateOnline");
		domain.setLoginNo(this.getLoginNo());
		List lines = new ArrayList();
		List<AptitudEvaluateOnlineVO> list = new ArrayList();
		// A header without an oid has no stored vouchers yet, so every line gets a new one.
		if(StringUtils.isNotEmpty(vo.getOid())){
			List<AptitudEvaluateOnlineVO> rs = this.getBfpDao().findByHQL("from AptitudEvaluateOnlineVO where aptitudEvaluate.oid=?", new Object[]{vo.getOid()});
			if(CollectionUtils.isNotEmpty(rs))
				list=rs;
		}
		// Holds the staff oids seen so far; a second line for the same staff is rejected.
		Set set = new HashSet();
		BigDecimal sum = BigDecimal.ZERO;
		for(Iterator it = vo.getAptitudEvaluateLine().iterator();it.hasNext();){
			AptitudEvaluateLineVO line = (AptitudEvaluateLineVO)it.next();
			// Lines with operation status 3 are not validated, add no weight and get no voucher.
			// Any stored voucher for that evaluator therefore stays unmatched and is deleted by
			// tempSave.
			if(line.getOprStatus()==3)
				continue;
			if(line.getStaff()==null)
				throw new BfpException("请选择评估人员！");
			if(StringUtils.isEmpty(line.getTemplate()))
				throw new BfpException("请上传评估模板！");
			if(set.contains(line.getStaff().getOid()))
				throw new BfpException(new StringBuilder("重复的评估人“").append(line.getStaff().getName()).append("”！").toString());
			set.add(line.getStaff().getOid());
			// A missing weight counts as zero, so that line adds nothing to the total; a negative
			// weight is rejected.
			if(line.getRate()==null) line.setRate(BigDecimal.ZERO);
			if(NumberUtils.lessZero(line.getRate()))
				throw new BfpException("权重必须>=0！");
			// Each line adds score × rate / 100, kept to 8 decimals. For example, score 80 at rate
			// 60 adds 48 and score 90 at rate 40 adds 36, for a total of 84.
			sum = NumberUtils.add(sum,NumberUtils.div(NumberUtils.mul(line.getScore(),line.getRate()), new BigDecimal(100),8));
			AptitudEvaluateOnlineVO o = null;
			// Matches a stored voucher by evaluator equality and removes it from the list so it
			// cannot be matched twice.
			for(Iterator it1=list.iterator();it1.hasNext();){
				AptitudEvaluateOnlineVO o1 = (AptitudEvaluateOnlineVO)it1.next();
				if(!o1.getGestor().equals(line.getStaff()))
					continue;
				o = o1;
				o.setOprStatus((short)2);
				// Removes the header instance loaded along with the stored voucher from the DAO
				// session before the voucher is pointed at vo below.
				this.getBfpDao().evict(o.getAptitudEvaluate());
				it1.remove();
				break;
			}
			if(o==null){
				o = new AptitudEvaluateOnlineVO();
				o.setOprStatus((short)1);
			}
			o.setAptitudEvaluate(vo);
			o.setCompany(vo.getCompany());
			o.setContract(vo.getContract());
			o.setProvider(vo.getProvider());
			o.setGestor(line.getStaff());
			o.setTemplate(line.getTemplate());
			// The handler is reset to the current user's name on every save.
			o.setHandler(this.getUser().getName());
			lines.add(o);
		}
		//重新赋值总分
		vo.setScore(sum.setScale(2, BigDecimal.ROUND_HALF_UP));
		return lines;
	}

	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		return super.save(valueObject);
	}
	
	/**
	 * Refuses the save while any online voucher of this header is in status 1 or 2, and names
	 * those evaluators. For two pending evaluators A and B, the message starts with "A,B" followed
	 * by the refusal text.
	 */
	protected void beforeSave(IVoucherVO vo) throws BfpException {
		super.beforeSave(vo);
		AptitudEvaluateVO valueObject = (AptitudEvaluateVO)vo;
		String hql = "select gestor.name from AptitudEvaluateOnlineVO where aptitudEvaluate.oid=? and status in(1,2)";
		List rs = this.getBfpDao().findByHQL(hql, new Object[]{valueObject.getOid()});
		if(rs!=null&&!rs.isEmpty()){
			String info = "";
			for(int i=0;i<rs.size();i++){
				String name = (String)rs.get(i);
				// The comma is added only before the second and later names.
				if(StringUtils.isNotEmpty(info))
					info=new StringBuilder(info).append(",").toString();
				info=new StringBuilder(info).append(name).toString(); 
			}
			if(StringUtils.isNotEmpty(info)){
				info=new StringBuilder(info).append(" 尚未完成在线评估，不能操作，请核实！").toString();
				throw new BfpException(info);
			}
		}
	}

	
	/**
	 * Writes the header's evaluated level straight into the provider directory record's
	 * suppliersLevel, found by the provider's primary key, so the header must have a provider.
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		AptitudEvaluateVO vo = (AptitudEvaluateVO)valueObject;
		//反写供应商等级
		this.getBfpDao().updatePropertiesByPrimaryKey(new ProviderDirectoryVO().getMClassValueObjectCode(), new String[]{"suppliersLevel"}, new Object[]{vo.getAptitudLevel()}, vo.getProvider().getOid());
		
		
	}

	/**
	 * Cancels, through the online domain, each online voucher of this header that is in status 1,
	 * 2 or 3; a header with none returns at once.
	 */
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		AptitudEvaluateVO vo = (AptitudEvaluateVO)valueObject;
		List rs = this.getBfpDao().findByHQL("from AptitudEvaluateOnlineVO where aptitudEvaluate.oid=? and status in(1,2,3)", new Object[]{vo.getOid()});
		if(rs==null||rs.isEmpty()) return;
		AptitudEvaluateOnlineDomain domain = (AptitudEvaluateOnlineDomain)this.getDomain("AptitudEvaluateOnline");
		domain.setLoginNo(this.getLoginNo());
		for(int i=0;i<rs.size();i++){
			AptitudEvaluateOnlineVO o= (AptitudEvaluateOnlineVO)rs.get(i);
			domain.cancel(o);
		}
		
	}
	
	/**
	 * The online vouchers are removed one by one before the header itself, so none is left
	 * pointing at a deleted header.
	 */
	public void remove(IBfpValueObject valueObject) throws BfpException {
		AptitudEvaluateVO vo = (AptitudEvaluateVO)valueObject;
		List rs = this.getBfpDao().findByHQL("from AptitudEvaluateOnlineVO where aptitudEvaluate.oid=?", new Object[]{vo.getOid()});
		if(rs!=null&&!rs.isEmpty()){
			AptitudEvaluateOnlineDomain domain = (AptitudEvaluateOnlineDomain)this.getDomain("AptitudEvaluateOnline");
			domain.setLoginNo(this.getLoginNo());
			for(int i=0;i<rs.size();i++){
				AptitudEvaluateOnlineVO o= (AptitudEvaluateOnlineVO)rs.get(i);
				domain.remove(o);
			}
		}
		super.remove(valueObject);
	}
	

	
}
