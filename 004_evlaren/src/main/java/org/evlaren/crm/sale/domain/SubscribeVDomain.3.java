package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.domain.SaleOpporunityDomain;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.sale.vo.PropertyOwnerLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.membermanager.memberdata.domain.MemberManageParamDomain;
import org.evlaren.membermanager.memberdata.util.MemberManageUtil;
import org.evlaren.membermanager.memberdata.vo.IntegralRewardTypeVO;
import org.evlaren.membermanager.memberdata.vo.MemberLevelVO;
import org.evlaren.membermanager.memberdata.vo.MemberManageParamVO;
import org.evlaren.membermanager.memberpointsmanager.domain.MemberPointsAwardDomain;
import org.evlaren.membermanager.memberpointsmanager.vo.MemberPointsAwardVO;
import org.evlaren.membermanager.membershipmanager.domain.MembershipDomain;
import org.evlaren.membermanager.membershipmanager.vo.MembershipContactLineVO;
import org.evlaren.membermanager.membershipmanager.vo.MembershipLineVO;
import org.evlaren.membermanager.membershipmanager.vo.MembershipVO;
import org.evlaren.messagecenter.engine.qudao.QuDaoEngine;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeLineVO;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeVO;

public class SubscribeVDomain extends PHdVoucherDomain implements ISubscribeVDomain {

	/**
	 * 处理会员信息
	 * 
	 * @param vo
	 * @throws BfpException
	 */
	public void handleMemberInfo(SubscribeVVO vo) throws BfpException {
		
		MemberManageParamVO param = MemberManageUtil.getMemberManageParam(vo.getCompany().getOid());
		
		if ("0".equals(param.getToMembership())) {
			return;
		}
		
		//按参数确定需要转会员的最低单据类型================
		short saleVoucherType = 3;
		if ("1".equals(param.getToMembership())) {
			saleVoucherType = 2;
		}
		
		// Membership conversion starts only at the minimum voucher type chosen above. With the
		// setting at "1", types 2 and above convert; with any other non-"0" value, only types 3
		// and above do. For example, a type 2 voucher passes when the setting is "1" and returns
		// here otherwise.
		if (vo.getSaleVoucherType() < saleVoucherType) {
			return;
		}
		
		MembershipVO ms = null;
		if (StringUtils.isEmpty(vo.getMenberOid())) {
			//会员编号为空，那么就要看是重新签约还是重新生成会员信息===================
			
			//获取签约的会员等级===============
			MemberLevelVO level = null;
			List<MemberLevelVO> levels = getBfpDao().findByHQL(" from MemberLevelVO MemberLevelVO where MemberLevelVO.remark like '%签约%'");
			if (levels.size() > 0) {
				level = (MemberLevelVO)levels.get(0);
			}
			if (level == null) {
				level = param.getMemberLevel();
			}
			
			if (level != null) {
				//查找会员是否已经存在=============
				List payers = new ArrayList(vo.getPropertyOwnerLine());
				// Only the first entry after the sort becomes the member. The remaining entries
				// are attached as contacts in the loop below, so this sort order decides who the
				// main member is.
				CollectionUtils.sort(payers, "index", false);
				PropertyOwnerLineVO pline = (PropertyOwnerLineVO)payers.get(0);
				// An existing membership is matched on the mobile number of the first owner after
				// sorting, with single quotes doubled inside the literal. The first owner's mobile
				// is the membership's identity, and every later owner is handled as a contact.
				// This step fails if the voucher has no owner lines, because get(0) is called on
				// an empty list.
				List mss = getBfpDao().findByHQL(new StringBuilder(" from MembershipVO MembershipVO where MembershipVO.mobileTel='").append(String.valueOf(pline.getMobile()).replace("'", "''")).append("'").toString()); 
				if (mss.size() > 0) {
					ms = (MembershipVO)mss.get(0);
					// A matched membership is updated rather than created, and each new signing
					// adds one to its sign count.
					ms.setOprStatus((short)2);
					ms.setSignCnt(ms.getSignCnt()+1);
				} else {
					ms = new MembershipVO();
					ms.setOprStatus((short)1);
					setSystemProperty(ms);
					ms.setHandler(getUser().getName());
					ms.setSrcVoucherOid(vo.getOid());
					ms.setSrcVoucherID("签约");
					ms.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
					ms.setMenberDate(new java.sql.Date(System.currentTimeMillis()));
					ms.setMenberLevel(level);
					ms.setProject((ProjectVO)vo.getProject());
					ms.setCustomerCategory(vo.getSaleOpporunity().getCustomer().getCustomerCategory());
					ms.setSignCnt(1);
					ms.setJoinPoints(BigDecimal.ZERO);
					ms.setUsedPoints(BigDecimal.ZERO);
					ms.setTotalPoints(BigDecimal.ZERO);
					ms.setEffectivePoints(BigDecimal.ZERO);
				}
				
				ms.setName(pline.getName());
				ms.setMobileTel(pline.getMobile());
				ms.setOfficeTel(pline.getLinkTel());
				ms.setCertificateType(pline.getCertificateType());
				ms.setCertificateNum(pline.getCertificate());
				ms.setCertificateAddr(pline.getCertificateAddress());
				ms.setAddress(pline.getAddress());
				Calendar c = StringUtils.getBirthDayForId(pline.getCertificate());
				ms.setBirthday(c != null ? new java.sql.Date(c.getTime().getTime()) : null);
				ms.setMemberStatus((short)1);
				//如果有多业主，需要将【业主信息】放到【联系人信息】中去===============
				if (payers.size() > 1) {
					Collection contactLines = ms.getMembershipContactLine();
					Map cms = new HashMap();
					if (contactLines != null && contactLines.size() > 0) {
						for (Iterator it = contactLines.iterator(); it.hasNext();) {
							MembershipContactLineVO cline = (MembershipContactLineVO)it.next();
							cms.put(cline.getMobile(), cline);
						}
					} else {
						contactLines = new HashSet();
					}
					// The loop starts at 1 because owner 0 is already the member. Contacts are
					// keyed by mobile number, so an owner whose mobile already appears as a
					// contact is skipped instead of duplicated.
					for (int i = 1; i < payers.size(); i++) {
						pline = (PropertyOwnerLineVO)payers.get(i);
						if (cms.get(pline.getMobile()) == null) {
							//联系人信息=========================
							MembershipContactLineVO cl = new MembershipContactLineVO();
							cl.setOprStatus((short)1);
							
							cl.setName(pline.getName());
							cl.setSex((short)1);
							cl.setRelation(Short.valueOf("2"));
							cl.setMobile(pline.getMobile());
							cl.setSpareTel(pline.getLinkTel());
							cl.setCertificateType(pline.getCertificateType());
							cl.setCertificate(pline.getCertificate());
							cl.setCertificateAddress(pline.getCertificateAddress());
							cl.setAddress(pline.getAddress());
							cl.setSrcVoucherLineOid(vo.getOid());
							cl.setParent(ms);
							c = StringUtils.getBirthDayForId(pline.getCertificate());
							cl.setBirthday(c != null ? new java.sql.Date(c.getTime().getTime()) : null);
							
							//联系人信息===================
							contactLines.add(cl);
						}
					}
					ms.setMembershipContactLine(contactLines);
				}
				Collection rooms = ms.getMembershipLine();
				Map rm = new HashMap();
				
				if (rooms != null) {
					for (Iterator it = rooms.iterator(); it.hasNext();) {
						MembershipLineVO rl = (MembershipLineVO)it.next();
						if (rl.getRoom() != null) {
							rm.put(rl.getRoom().getOid(), rl);
						}
					}
				} else {
					rooms = new HashSet();
				}
				
				// A room is appended only if no existing membership line already points to it. Its
				// index continues from the current line count: with two room lines present, the
				// new one gets index 3.
				if (rm.get(vo.getRoom().getOid()) == null) {
					MembershipLineVO rl = new MembershipLineVO();
					rl.setOprStatus((short)1);
					
					rl.setProject((ProjectVO)vo.getRoom().getProject());
					rl.setRoom(vo.getRoom());
					rl.setIndex(rooms.size() + 1);
					rl.setParent(ms);
					rl.setSrcVoucherLineOid(vo.getOid());
					rooms.add(rl);
				}
				ms.setMembershipLine(rooms);
				
				CustomerVO cc = vo.getSaleOpporunity().getCustomer();
				if (cc != null) {
					ms.setCustomer(cc);
					ms.setCustomerCategory(cc.getCustomerCategory());
				}
				
				MembershipDomain msDomain = (MembershipDomain)getDomain("Membership"); 
				// This flag and the status are set before saveInMatter, and the saved object it
				// returns replaces ms. That matters because the member number read below comes
				// from the returned object.
				ms.setAddInfo("saveInMatter", true);
				ms.setStatus((short)3);
				ms = (MembershipVO)msDomain.saveInMatter(ms);
				
				vo.setMenberNo(ms.getMenberNo());
				vo.setMenberOid(ms.getOid());

				Object[] values = new Object[]{ms.getOid(), ms.getMenberNo(), vo.getOid()};
				// The member id and number are written twice, once by SQL on TSubscribeV and once
				// through the DAO property update. They are also copied onto vo, so later code
				// that reads vo sees the saved membership.
				getBfpDao().executeBySQL("update TSubscribeV set fmenberOid=?,fmenberNo=? where foid=?", values);
				getBfpDao().updatePropertiesByPrimaryKey("SubscribeVVO", new String[]{"menberOid", "menberNo"}, new String[]{ms.getOid(), ms.getMenberNo()}, vo.getOid());
				
				//将客户信息修改一下===========
				if (ms.getCustomer() != null) {
					values = new Object[]{ms.getOid(), ms.getMenberNo(), ms.getCustomer().getOid()};
					getBfpDao().executeBySQL("update TCustomer set fmenberOid=?,fmenberNo=? where foid=?", values);
				}
			}
		} else if (StringUtils.isNotEmpty(vo.getMenberOid())) {
			//新增房间信息===========
			List payers = new ArrayList();
			if (vo.getPropertyOwnerLine() != null) {
				payers.addAll(vo.getPropertyOwnerLine());
			}
			CollectionUtils.sort(payers, "index", false);
			
			MembershipDomain msDomain = (MembershipDomain)getDomain("Membership");
			
			// This branch assumes the membership referenced by the voucher still exists, because
			// the result is used without a null check.
			ms = (MembershipVO)getBfpDao().findByPrimaryKey("MembershipVO", vo.getMenberOid());
			ms.setOprStatus((short)2);
			Collection contactLines = ms.getMembershipContactLine();
			Map cms = new HashMap();
			// The member's own mobile is seeded into the lookup map. This keeps any owner who is
			// already the main member from also being added as a contact. Unlike the new-member
			// branch, every owner, including index 0, is checked here.
			cms.put(ms.getMobileTel(), ms);
			if (contactLines != null && contactLines.size() > 0) {
				for (Iterator it = contactLines.iterator(); it.hasNext();) {
					MembershipContactLineVO cline = (MembershipContactLineVO)it.next();
					cms.put(cline.getMobile(), cline);
				}
			} else {
				contactLines = new HashSet();
			}
			for (int i = 0; i < payers.size(); i++) {
				PropertyOwnerLineVO pline = (PropertyOwnerLineVO)payers.get(i);
				if (cms.get(pline.getMobile()) == null) {
					MembershipContactLineVO cl = new MembershipContactLineVO();
					cl.setOprStatus((short)1);
					
					cl.setName(pline.getName());
					cl.setSex((short)1);
					cl.setRelation(Short.valueOf("2"));
					cl.setMobile(pline.getMobile());
					cl.setSpareTel(pline.getLinkTel());
					cl.setCertificateType(pline.getCertificateType());
					cl.setCertificate(pline.getCertificate());
					cl.setCertificateAddress(pline.getCertificateAddress());
					cl.setAddress(pline.getAddress());
					cl.setSrcVoucherLineOid(vo.getOid());
					cl.setParent(ms);
					Calendar c = StringUtils.getBirthDayForId(pline.getCertificate());
					cl.setBirthday(c != null ? new java.sql.Date(c.getTime().getTime()) : null);
					
					//联系人信息===================
					contactLines.add(cl);
				}
			}
			ms.setMembershipContactLine(contactLines);
			Collection rooms = ms.getMembershipLine();
			Map rm = new HashMap();
			
			if (rooms != null) {
				for (Iterator it = rooms.iterator(); it.hasNext();) {
					MembershipLineVO rl = (MembershipLineVO)it.next();
					if (rl.getRoom() != null) {
						rm.put(rl.getRoom().getOid(), rl);
					}
				}
			} else {
				rooms = new HashSet();
			}
			
			if (rm.get(vo.getRoom().getOid()) == null) {
				MembershipLineVO rl = new MembershipLineVO();
				rl.setOprStatus((short)1);
				
				rl.setProject((ProjectVO)vo.getRoom().getProject());
				rl.setRoom(vo.getRoom());
				rl.setIndex(rooms.size() + 1);
				rl.setParent(ms);
				rl.setSrcVoucherLineOid(vo.getOid());
				rooms.add(rl);
			}
			ms.setMembershipLine(rooms);
			// Here the sign count is reset to the number of room lines rather than incremented. A
			// re-signed room that already has a line therefore leaves the count unchanged.
			ms.setSignCnt(rooms.size());
				
			ms.setAddInfo("saveInMatter", true);
			ms.setStatus((short)3);
			ms = (MembershipVO)msDomain.saveInMatter(ms);
			
			vo.setMenberNo(ms.getMenberNo());
			vo.setMenberOid(ms.getOid());
			Object[] values = new Object[]{ms.getOid(), ms.getMenberNo(), vo.getOid()};
			getBfpDao().executeBySQL("update TSubscribeV set fmenberOid=?,fmenberNo=? where foid=?", values);
			getBfpDao().updatePropertiesByPrimaryKey("SubscribeVVO", new String[]{"menberOid", "menberNo"}, new String[]{ms.getOid(), ms.getMenberNo()}, vo.getOid());
			
			//将客户信息修改一下===========
			if (ms.getCustomer() != null) {
				values = new Object[]{ms.getOid(), ms.getMenberNo(), ms.getCustomer().getOid()};
				getBfpDao().executeBySQL("update TCustomer set fmenberOid=?,fmenberNo=? where foid=?", values);
			}
		}
		
		// ms stays null when no member level could be found, and in that case no points are
		// awarded.
		if (ms == null) {
			return;
		}
		
		memberPoint(vo, ms);
	}

	/**
	 * 积分处理
	 * 
	 * @throws BfpException
	 */
	public void memberPoint(SubscribeVVO vo, MembershipVO ms) throws BfpException {
		
		// Points are calculated only when a reward type with this code is configured, and only the
		// first match is used.
		List lists = getBfpDao().findByHQL(" from IntegralRewardTypeVO IntegralRewardTypeVO where IntegralRewardTypeVO.code='SaleFinanceCollectMake'");
		if (lists.size() > 0) {
			//有奖励类型配置，那么可以参与积分计算
			IntegralRewardTypeVO type = (IntegralRewardTypeVO)lists.get(0);
			// Only collections for the same room and sale opportunity qualify, and only those not
			// yet used as the source of a points award. This keeps a collection from earning
			// points twice when the method runs again.
			List scs = getBfpDao().findBySQL(new StringBuilder("select foid oid from TSaleFinanceCollectMake where froom='")
					.append(vo.getRoom().getOid())
					.append("' ")
					.append("and fsaleOpporunity='").append(vo.getSaleOpporunity().getOid())
					.append("' and foid not in (select fSrcVoucherOid from TMemberPointsAward where fSrcVoucherOid is not null)")
					.toString(), 
					true);
			if (scs.size() > 0) {
				//有数据===========
				ExpressionDomain expressionDomain = (ExpressionDomain)getDomain("Expression");
				MemberPointsAwardDomain maDomain = (MemberPointsAwardDomain)getDomain("MemberPointsAward");

				String oids = CollectionUtils.toString(scs, "oid");
				List scvos = getBfpDao().findByHQL(
						new StringBuilder(" from SaleFinanceCollectMakeVO SaleFinanceCollectMakeVO where SaleFinanceCollectMakeVO.oid in ('")
							.append(oids.replaceAll(",", "','")).append("')")
							.toString()
					);
				for (Iterator it = scvos.iterator(); it.hasNext();) {
					SaleFinanceCollectMakeVO svo = (SaleFinanceCollectMakeVO)it.next();
					if (svo.getAmountSum() != null && svo.getAmountSum().compareTo(BigDecimal.ZERO) != 0) {
						MemberPointsAwardVO pa = new MemberPointsAwardVO();
						pa.setOprStatus((short)1);
						setSystemProperty(pa);
						pa.setHandler(getUser().getName());
						pa.setSrcVoucherOid(svo.getOid());	//来源单据
						pa.setMembership(ms);	//业主
						pa.setAwardType(type);	//类别
						Collection lines = svo.getSaleFinanceCollectMakeLine();
						BigDecimal sum = BigDecimal.ZERO;
						for (Iterator lit = lines.iterator(); lit.hasNext();) {
							SaleFinanceCollectMakeLineVO line = (SaleFinanceCollectMakeLineVO)lit.next();
							// Lines of type 2 are left out of the sum that feeds the formula. If
							// the remaining lines sum to zero, no award is created.
							if (line.getLineType() != 2) {
								sum = sum.add(line.getAmount());
							}
						}
						if (sum.compareTo(BigDecimal.ZERO) != 0) {
							// The formula is evaluated against a temporary voucher that carries
							// only amountSum. A formula therefore sees this filtered sum, not the
							// voucher's own stored total.
							SaleFinanceCollectMakeVO temp = new SaleFinanceCollectMakeVO();
							temp.setAmountSum(sum);
							// Without a formula, every qualifying collection earns the fixed award
							// points of the reward type, whatever the amount.
							if (StringUtils.isEmpty(type.getCalculFormula())) {
								pa.setAwardPoints(type.getAwardPoint());
							} else {
								//有计算公式============
								Object number = expressionDomain.calExpression(type
										.getCalculFormula().trim(), temp);
								// The formula result is converted according to its runtime type. A
								// Double or other Number goes through doubleValue, a BigDecimal is
								// kept as is, and anything else is parsed from its string form.
								// Parsing throws NumberFormatException if the text is not numeric.
								if (number instanceof Double) {
									pa.setAwardPoints(BigDecimal.valueOf(
											((Double) number).doubleValue()));
								} else if (number instanceof BigDecimal) {
									pa.setAwardPoints((BigDecimal) number);
								} else if (number instanceof Number) {
									Number n = (Number) number;
									pa
											.setAwardPoints(BigDecimal.valueOf(n
													.doubleValue()));
								} else {
									BigDecimal v = new BigDecimal(String
											.valueOf(number));
									pa.setAwardPoints(v);
								}
							}
							ProjectVO p = (ProjectVO)svo.getProject();
							String pr = (p != null ? p.getName() : "") + " " + (svo.getRoom() != null ? svo.getRoom().getCode() : "") + " ";
							pa.setAwardDate(svo.getVoucherDate());
							pa.setAwardExplain(pr + "【" + svo.getVoucherID()
									+ "】收款积分公式:【" + type.getCalculFormula() + "】"
									+ " 本次收款" + sum + "元,积:"
									+ pa.getAwardPoints() + "分");
							pa.setVoucherDate(svo.getVoucherDate());
							pa.setAwarder(svo.getGestor());
							pa.setAddInfo("saveInMatter", true);
							pa.setStatus((short)2);
							maDomain.saveInMatter(pa);
						}
					}
				}
			}
			
			
		}
		// The member level is refreshed even when no award was created, so that it reflects the
		// latest state.
		if (ms != null) {
			//除了加分，还要刷新下会员信息===========
			MemberManageParamDomain paramDomain = (MemberManageParamDomain)getDomain("MemberManageParam");
			paramDomain.updateMemberLevel(ms.getOid());
		}
	}
		
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		
		// The stored copy of the voucher is preferred over the incoming one, so that cleanup
		// follows the values that were saved. The incoming object is used only when no stored copy
		// is found.
		SubscribeVVO vo = (SubscribeVVO)getBfpDao().findOriginalValueObject(valueObject);
		if (vo == null) {
			vo = (SubscribeVVO)valueObject;
		}
		String sql = "";
		
		// Customer contact lines created from this voucher are deleted only when it has an owner
		// collection.
		if (vo.getPropertyOwnerLine() != null) {
			sql = new StringBuilder("delete  from tCustomerContactLine where fsrcVoucherOid='").append(vo.getOid()).append("'").toString();
			getBfpDao().executeBySQL(sql, null);
		}
		// Service progress rows are removed only for type 3 vouchers.
		if (vo.getSaleVoucherType() == 3) {
			sql = new StringBuilder("delete from TContractServiceProgress where fSaleVoucher = '").append(vo.getOid()).append("'").toString();
			getBfpDao().executeBySQL(sql, null);
		}
		
		// The false argument reverses the contract and opportunity updates made on write.
		this.updateContractSaleOpporunityLevel(vo,false);  //回写合同状态
		
		//增加回写销售机会===================
		if (vo.getSaleOpporunity() != null) {
			SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain)getDomain("SaleOpporunity");
			saleOpporunityDomain.queryOpporunitySalePhaseCon(vo.getSaleOpporunity().getOid(), vo , false);
		}	
		
		//回写渠道单据状态
		QuDaoEngine.updateCustomerStatus(valueObject,false);
	}

	
	
}
