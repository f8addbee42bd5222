/*
 * Creates, checks and syncs follow-up records for sales opportunities. Traces come in through save
 * or are built by the insertItemTrace overloads, which all funnel into the eight-argument version.
 * beforeSave checks the follow type and the next follow date against the company's track
 * parameters. writeValidate and unWriteValidate push the trace's effects onto the stored
 * opportunity and undo them again: last contact, plan date, sale phase, trace plans and the
 * online-channel follow-up. remove deletes the channel follow-up whose id writeValidate stored in
 * the trace code.
 */
package org.evlaren.crm.customer.domain;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.businessandpropertyman.basedata.vo.FollowTypeVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.QueryDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.SaleOpporunityTracePlanVO;
import org.evlaren.crm.customer.vo.SaleOpporunityTraceVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.engine.qudao.QuDaoEngine;
import org.evlaren.messagecenter.engine.webservice.domain.RIMChannelDomain;
import org.evlaren.messagecenter.engine.webservice.domain.RIMSaleDomain;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.CustomerTrackParameterLineVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

public class SaleOpporunityTraceDomain extends HdBasicDataDomain implements
		ISaleOpporunityTraceDomain {

	// 转义 HQL/SQL 字符串字面量中的单引号
	private static String escapeHql(String text) {
		return text == null ? null : text.replace("'", "''");
	}

	/**
	 * Rejects a trace without an opportunity and fills a blank code with a serial code and a blank
	 * name with that code. It then always overwrites traceDate with the current time before the
	 * base save, so any trace date the caller set is replaced.
	 */
	public IBfpValueObject save(IBfpValueObject value) throws BfpException {
		SaleOpporunityTraceVO vo = (SaleOpporunityTraceVO) value;
		if (vo.getSaleOpporunity() == null) {
			throw new BfpException("跟进记录的商机不能为空!");
		}
		if (StringUtils.isEmpty(vo.getCode())) {
			vo.setCode(StringUtils.serialCode());
		}
		if (StringUtils.isEmpty(vo.getName())) {
			vo.setName(vo.getCode());
		}
		
		vo.setTraceDate(new Timestamp(System.currentTimeMillis()));
		String content = vo.getTraceContent();
		String c = "";
		
		return super.save(value);
	}

	/**
	 * 保存一条跟进记录销售跟进记录
	 * 
	 * @param saleOpporunity
	 *            销售机会对象
	 * @param src
	 *            单据对象(跟进记录的来源单据)
	 * @param user
	 *            跟进人
	 * @param remark
	 *            跟进内容
	 * @throws BfpException
	 */
	public Map insertItemTrace(SaleOpporunityVO saleOpporunity,
			BfpValueObject src, UserVO user, String remark)
			throws BfpException {

		// Uses the source voucher's own oid as the trace code and leaves the follow date, follow
		// type and next follow date unset.
		return insertItemTrace(saleOpporunity, src, user, remark, src.getOid(),
				null);
	}

	public Map insertItemTrace(SaleOpporunityVO saleOpporunity,
			BfpValueObject src, UserVO user, String remark, String srcVoucherId,
			String nextFollowDate) throws BfpException {

		// With no follow date or type, the trace date becomes the current time and the follow type
		// comes from the type-99 fallback query.
		return insertItemTrace(saleOpporunity, src, user, remark, srcVoucherId,
				null, null, nextFollowDate);
	}

	public Map insertItemTrace(SaleOpporunityVO saleOpporunity,
			BfpValueObject src, UserVO user, String remark, String srcVoucherId,
			String followDate, String followType, String nextFollowDate)
			throws BfpException {

		// Builds the trace directly and stores it with the DAO insert rather than through save, so
		// save's code/name defaults and its date overwrite are not applied here. The returned map
		// carries only the new oid.
		Map result = new HashMap();
		SaleOpporunityTraceVO traceVO = new SaleOpporunityTraceVO();
		traceVO.setSaleOpporunity(saleOpporunity);
		traceVO.setOid(ObjectIdGenerator.generateId(this.getConnection()));
		traceVO.setCreator(user);
		traceVO.setCompany(saleOpporunity.getCompany());
		traceVO.setCode(srcVoucherId); // 来源单据主键
		traceVO.setName("数据来源:" + src.getMClassCode() + "_" + src.getOid());
		Timestamp t = new Timestamp(System.currentTimeMillis());
		// A follow date that does not match yyyy-MM-dd HH:mm:ss silently falls back to now. The
		// single timestamp t then serves as the trace, create and last-update time.
		if (StringUtils.isNotEmpty(followDate)) {
			try {
				t = new Timestamp(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
						.parse(followDate).getTime());
			} catch (ParseException e) {
				t = new Timestamp(System.currentTimeMillis());
			}
		}
		traceVO.setTraceDate(t);
		traceVO.setCreateTime(t);
		traceVO.setLastUpdTime(t);
		traceVO.setTraceContent(remark);
		// 获取跟进方式
		List lists = this
				.getBfpDao()
				.findByHQL(
						" from FollowTypeVO FollowTypeVO where FollowTypeVO.name='"
								+ escapeHql(followType) + "'");
		// Takes the first follow type whose name equals followType exactly. If nothing matches,
		// the block at 140 assigns the first type whose getOpportunityType is 99, when such a row
		// exists.
		if (lists.size() > 0) {
			FollowTypeVO traceTypeNew = (FollowTypeVO) lists.get(0);
			// 跟进方式
			traceVO.setTraceTypeNew(traceTypeNew);
		}
		if (traceVO.getTraceTypeNew() == null) {
			lists = this
					.getBfpDao()
					.findByHQL(
							" from FollowTypeVO FollowTypeVO where FollowTypeVO.getOpportunityType=99");
			if (lists.size() > 0) {
				FollowTypeVO traceTypeNew = (FollowTypeVO) lists.get(0);
				traceVO.setTraceTypeNew(traceTypeNew);
			}
		}
		// The parsed next date is only provisional: when the track days computed below are
		// positive, it is replaced by today plus those days. A parse failure leaves it null.
		if (StringUtils.isNotEmpty(nextFollowDate)) {
			try {
				traceVO.setNextTraceDate(new Date(new SimpleDateFormat(
						"yyyy-MM-dd").parse(nextFollowDate).getTime()));
			} catch (Exception exp) {
				exp.printStackTrace();
			}
		}
		// The tracer is the user's staff, or the opportunity's salesperson when the user has no
		// staff.
		traceVO.setTracePeople(user.getStaff() != null ? user.getStaff()
				: saleOpporunity.getSales());
		traceVO.setIsNormalTrace(false);
        //传过来的状态都应该是已入库的 
		traceVO.setStatus((short)3);
		traceVO.setOprStatus((short)1);
		// Days start at the company's customerTrackMinDays and are replaced by trackStandardDays
		// of the first parameter line whose customerGrade oid equals the opportunity level oid.
		// Example: min days 7 and a matching line with 3 gives a next trace date three days from
		// now. Zero or negative days leave the next date as it was. beforeSave resolves days by
		// the same rule.
		ProjectSaleParameterVO ps = SaleManagementUtils
				.getParameterSetting(traceVO.getCompany().getOid(), null);
		Collection lines = ps.getCustomerTrackParameterLine();
		int days = ps.getCustomerTrackMinDays();
		if(lines!=null&&lines.size()>0&&traceVO.getSaleOpporunity()!=null&&traceVO.getSaleOpporunity().getOpporunityLevel()!=null){
		CustomerTrackParameterLineVO l = (CustomerTrackParameterLineVO) CollectionUtils
				.fetchFirst(lines, "customerGrade.oid.equals('"
						+ traceVO.getSaleOpporunity().getOpporunityLevel()
								.getOid() + "')");
		if (l != null) {
			days = l.getTrackStandardDays();
		}
		}
		if(days>0){
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, days);
			traceVO.setNextTraceDate(new java.sql.Date(calendar.getTime()
					.getTime()));
		}
		this.getBfpDao().insert(traceVO);
        //商机最后跟进时间不晚于本次跟进时间时才更新
		if (saleOpporunity.getLastcontactDate() != null
				&& saleOpporunity.getLastcontactDate().after(traceVO.getTraceDate())) {
			System.out.println(saleOpporunity.getLastcontactDate().before(
					traceVO.getTraceDate()));
		} else {
			this.getBfpDao().updatePropertiesByPrimaryKey(
					"SaleOpporunityVO",
					new String[] { "lastcontactDate", "lastContactContent",
							"planTraceDate" },
					new Object[] { traceVO.getTraceDate(),
							traceVO.getTraceContent(), traceVO.getNextTraceDate() },
					saleOpporunity.getOid());
		}

		result.put("oid", traceVO.getOid());
		return result;
	}

	/**
	 * Runs the base check first, then three steps in order: rejects manual traces whose type code
	 * contains "_nf", appends viewed rooms for type-5 traces, then checks or defaults the next
	 * trace date.
	 */
	protected void beforeSave(IBfpValueObject value) throws BfpException {
		super.beforeSave(value);
		SaleOpporunityTraceVO vo = (SaleOpporunityTraceVO) value;
		//手动录入时不允许选用编码含"_nf"的跟进方式
		if(vo.isIsNormalTrace()&&vo.getTraceTypeNew()!=null&&vo.getTraceTypeNew().getCode().contains("_nf")){
			throw new BfpException("系统设置不可选用【"+vo.getTraceTypeNew().getCode()+"】作为跟进方式,请核实!");
		}
		//带看类跟进把看过的房屋追加到跟进内容
		if(vo.getTraceTypeNew()!=null&&vo.getTraceTypeNew().getGetOpportunityType()==5){
			Collection rooms = vo.getSeeRooms();
			if(rooms!=null&&!rooms.isEmpty()){
				String roomInfo = "";
				for(Iterator it=rooms.iterator();it.hasNext();){
					RoomVO r = (RoomVO)it.next();
					roomInfo+="【"+r.getName()+"】"+",";
				}
				// Removes the trailing comma, so rooms A and B become 【A】,【B】. The remark is
				// cleared and the room list is appended to the trace content, or to an empty
				// string when the content is null.
				roomInfo = roomInfo.substring(0,roomInfo.length()-1);
				vo.setRemark("");
				vo.setTraceContent(((vo.getTraceContent() == null) ? "" : vo
						.getTraceContent())
						+ "  带看房屋:" + roomInfo);
			}
		}
		
	// Only when the trace has a company. Days are resolved as in insertItemTrace, and the limit is
	// now plus days, including the current time of day. A next date after that limit is rejected,
	// for example a date ten days ahead when days is 7. An empty next date is set to the limit.
	// With days of zero or less, nothing is checked.
	if (vo.getCompany() != null) {
		ProjectSaleParameterVO ps = SaleManagementUtils
				.getParameterSetting(vo.getCompany().getOid(), null);
		Collection lines = ps.getCustomerTrackParameterLine();
		int days = ps.getCustomerTrackMinDays();
		if(lines!=null&&lines.size()>0&&vo.getSaleOpporunity()!=null&&vo.getSaleOpporunity().getOpporunityLevel()!=null){
		CustomerTrackParameterLineVO l = (CustomerTrackParameterLineVO) CollectionUtils
				.fetchFirst(lines, "customerGrade.oid.equals('"
						+ vo.getSaleOpporunity().getOpporunityLevel()
								.getOid() + "')");
		if (l != null) {
			days = l.getTrackStandardDays();
		}
		}
		if(days>0){
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, days);
			if (vo.getNextTraceDate() != null) {
				if (vo.getNextTraceDate().getTime() > calendar.getTime()
						.getTime()) {
					throw new BfpException(
							"下次跟进日期超出标准跟进周期" + days + "天，请核实！");
				}
			} else {
				vo.setNextTraceDate(new java.sql.Date(calendar.getTime()
						.getTime()));
			}
		}
	}
			
	}

	public void writeValidate(IBfpValueObject value) throws BfpException {
		super.writeValidate(value);
		SaleOpporunityTraceVO vo = (SaleOpporunityTraceVO) value;
		// System-sourced traces change fields on the loaded opportunity, and this branch updates it
		// when a trace date is set. The code that follows this branch still reads sovo, which is declared only
		// inside the other branch.
		if (value.getAddInfo("_system") != null) {
			// 数据来源为系统自动，说明为 导入数据的补录缺失的跟进记录，这时候只需要更新商机的冗余属性
			SaleOpporunityVO sovo = (SaleOpporunityVO) this.getBfpDao()
					.findByPrimaryKey("SaleOpporunityVO",
							vo.getSaleOpporunity().getOid());
			if (vo.getTraceDate() != null) {
				// 更新 商机跟进状态 及 最后一次跟进时间、内容
				sovo.setStatus((short) 3);
				sovo.setLastcontactDate(vo.getTraceDate());
				sovo.setLastContactContent(vo.getTraceContent());
				sovo.setOprStatus((short) 2);
				this.getBfpDao().update(sovo);
			}
		} else {
			// Reloads the opportunity by oid, so the changes below are applied to the stored row
			// rather than to the copy attached to the trace.
			SaleOpporunityVO sovo = vo.getSaleOpporunity();
			if (sovo != null) {
				sovo = (SaleOpporunityVO) this.getBfpDao().findByPrimaryKey(
						"SaleOpporunityVO", sovo.getOid());
				if (vo.getTraceDate() != null) {
					// 更新 商机跟进状态 及 最后一次跟进时间、内容
					sovo.setStatus((short) 3);
					sovo.setLastcontactDate(vo.getTraceDate());
					sovo.setLastContactContent(vo.getTraceContent());
				}
				//是否需要推送问卷调查 
				//如果该客户=来电客户，并且是头一次电话转访问，并且转访问，则需要推送问卷调查
				if(sovo.getObtainType()!=null&&sovo.getObtainType().getGetOpportunityType()==1&&!sovo.isElectricToVisit()&&vo.getTraceTypeNew()!=null&&vo.getTraceTypeNew().getGetOpportunityType()==2){
				    sovo.setElectricToVisit(true);
				    sovo.setElectricToVisitDate(new Date(vo.getTraceDate().getTime()));
				    sovo.setElectricToVisitTraceOid(vo.getOid());
				    Map c = new HashMap();
				    RIMSaleDomain saleDomain = (RIMSaleDomain)this.getDomain("rimSale");
				    c.put("project", sovo.getProject()!=null?sovo.getProject().getOid():"");
					c.put("obtainType", "BFPID000000M4400QY");
				    c.put("customerCategory", sovo.getCustomer().getCustomerCategory()!=null?sovo.getCustomer().getCustomerCategory().getOid():"");
				    List questionNaires = saleDomain.getQuestionNaire(c);
				    vo.setAddInfo("questionNaires", questionNaires);
				}
				// 如果跟进记录中的下次跟进日期为空，则以此商机对应的跟进计划表中的下次日期最小值为准
				if (vo.getNextTraceDate() == null) {
					String sql = "select min(fnextTraceDate) dayDate from tSaleOpporunityTracePlan where fsaleOpporunity='"
							+ escapeHql(vo.getSaleOpporunity().getOid())
							+ "' and fnextTraceDate>GETDATE() ";
					List list = this.getBfpDao().findBySQLMap(sql, null);
					if (list != null && !list.isEmpty()) {
						Map map = (Map) list.get(0);
						Timestamp date = (Timestamp) map.get("dayDate");
						if (date != null) {
							sovo.setPlanTraceDate(new Date(date.getTime()));
						} else {
							sovo.setPlanTraceDate(null);
						}
					} else {
						sovo.setPlanTraceDate(null);
					}
				} else {
					// With a next date and no linked plan, saves a new plan through the plan
					// domain with srcVoucherOid set to this trace's oid. unWriteValidate uses that
					// key to find and remove the plans this trace produced.
					if (vo.getTracePlan() == null) {
						SaleOpporunityTracePlanVO tracePlan = new SaleOpporunityTracePlanVO();
						tracePlan.setCompany(vo.getCompany());
						tracePlan.setVoucherDate(new Date(System
								.currentTimeMillis()));
						tracePlan.setGestor(this.getUser().getStaff());
						tracePlan.setSaleOpporunity(sovo);
						tracePlan.setHandler(this.getUser().getName());
						tracePlan.setProject(vo.getSaleOpporunity()
								.getProject());
						tracePlan.setSrcVoucherOid(vo.getOid());
						tracePlan.setNextTraceDate(vo.getNextTraceDate());
						tracePlan.setNextTraceContent(vo.getNextTraceContent());
						tracePlan.setOprStatus((short) 1);
						((ISaleOpporunityTracePlanDomain) this
								.getDomain(new SaleOpporunityTracePlanVO()
										.getMClassCode()))
								.save(tracePlan);
					}
				}
				// A type-5 trace raises the sale phase to at least 2 and never lowers a higher
				// phase.
				if (vo.getTraceTypeNew() != null && vo.getTraceTypeNew().getGetOpportunityType() == 5) {
					if (sovo.getOpporunitySalePhase()<2) {
						sovo.setOpporunitySalePhase((short)2);
					} 
				}
				// All opportunity changes are persisted in one update. The sale phase is then
				// re-evaluated with flag true, except when the content is exactly "创建商机".
				sovo.setOprStatus((short) 2);
				this.getBfpDao().update(sovo);
				if (!"创建商机".equals(vo.getTraceContent())) {
					SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain) this
							.getDomain("SaleOpporunity");
					saleOpporunityDomain.queryOpporunitySalePhaseCon(sovo
							.getOid(), vo, true);
				}
			}
			//更新渠道跟进客户状态
			QuDaoEngine.updateCustomerStatus(value, true);
			
			//检查来源是否为云客,是否有关联电商推送机会则同步跟进到相应系统
			if ((sovo.getFilingId()!=null||sovo.getYunkeId()!=null)&&vo.getTraceContent()!=null&&!vo.getTraceContent().contains("创建商机")) {
				// The channel follow-up is created only when the opportunity has a filing id or
				// yunke id and the content does not contain "创建商机". That is a substring test,
				// unlike the exact comparison at 348. A non-null reply's id replaces the trace
				// code, which remove later sends as the id to delete.
				RIMChannelDomain rimChannelDomain = (RIMChannelDomain) this.getDomain("rimChannel");
				Map params = new HashMap();
				params.put("filingId", sovo.getFilingId() );
				params.put("followTypeName", vo.getTraceTypeNew().getName());
				params.put("remark", vo.getTraceTypeNew().getName()+" "+vo.getTraceContent());
				params.put("creatorName", vo.getTracePeople()!=null?vo.getTracePeople().getName():vo.getCreator().getName());
				params.put("srcVoucherId",vo.getOid());
				params.put("onlineCustomerId",sovo.getYunkeId()!=null?sovo.getYunkeId():null);
				Map data = rimChannelDomain.insertOnlineCustomerFollow(params);
				if(data!=null){
				vo.setCode(data.get("id")+"");
				}
				// The filing's valid date is refreshed only when both ids are present and the
				// trace type is 5.
				if(sovo.getFilingId()!=null&&sovo.getYunkeId()!=null&&vo.getTraceTypeNew().getGetOpportunityType()==Short.valueOf("5").shortValue()){
				rimChannelDomain.refreshValidDate(sovo.getFilingId());
				}
				
			}
			
			
			
		}
		// 写入销售跟进记录结束************************************
	}
	
	
	/**
	 * Reverses writeValidate on the reloaded opportunity: the electric-to-visit flag, last
	 * contact, plan date, generated plans, then the sale phase and channel status with flag false.
	 */
	public void unWriteValidate(IBfpValueObject value) throws BfpException  {
		super.unWriteValidate(value);
		// 销售跟进******************************************************
		// 更新商机跟进状态信息(最后跟进时间)
		SaleOpporunityTraceVO vo = (SaleOpporunityTraceVO) value;
		SaleOpporunityVO sovo = vo.getSaleOpporunity();
		if (sovo != null) {
			//反审核的正是商机记录的电转访跟进时,去除电转访的相关信息
		sovo = (SaleOpporunityVO) this.getBfpDao().findByPrimaryKey(
		"SaleOpporunityVO", sovo.getOid());
	// The electric-to-visit data is cleared only when the trace being undone is the one recorded
	// on the opportunity. A flag set by another trace is kept.
	if(sovo.isElectricToVisit()&&vo.getOid().equals(sovo.getElectricToVisitTraceOid())){
		sovo.setElectricToVisit(false);
		sovo.setElectricToVisitDate(null);
		sovo.setElectricToVisitTraceOid(null);
	}
			// 取除本条外最近一条已审核跟进记录的日期和内容
			String sql = "select top 1 ftraceDate dayDate,ftraceContent traCon from tSaleOpporunityTrace vo where vo.fOid<>'"
					+ escapeHql(vo.getOid())
					+ "' and vo.fsaleOpporunity=? and fStatus=3 order by vo.ftraceDate desc";
			// Last contact rolls back to the newest other trace of this opportunity with fStatus
			// 3, ordered by traceDate. Example: with other such traces on days 2 and 5, day 5 and
			// its content are restored. When no other trace qualifies, the current last contact
			// values are kept.
			List list = this.getBfpDao().findBySQLMap(sql, new Object[] { sovo.getOid() });
			if (list != null && !list.isEmpty()) {
				Map map = (Map) list.get(0);
				Timestamp date = (Timestamp) map.get("dayDate");
				String traCon = (String)map.get("traCon");
				sovo.setLastcontactDate(date);
				sovo.setLastContactContent(traCon);
			}
			sovo.setOprStatus((short) 2);
			//如果下次跟进日期为空，取计划里面的最小值，否则删除由本条跟进生成的跟进计划
			if (vo.getNextTraceDate() == null) {
				// Same rule as writeValidate: the earliest next date after now among the plan
				// rows, or null when there is none.
				sql = "select min(fnextTraceDate) dayDate from tSaleOpporunityTracePlan where fsaleOpporunity='"
						+ escapeHql(vo.getSaleOpporunity().getOid())
						+ "'"
						+ " and fnextTraceDate>GETDATE() ";
				list = this.getBfpDao().findBySQLMap(sql, null);
				if (list != null && !list.isEmpty()) {
					Map map = (Map) list.get(0);
					Timestamp date = (Timestamp) map.get("dayDate");
					if (date != null) {
						sovo.setPlanTraceDate(new Date(date.getTime()));
					} else {
						sovo.setPlanTraceDate(null);
					}
				} else {
					sovo.setPlanTraceDate(null);
				}
				this.getBfpDao().update(sovo);
			} else {
				// Otherwise the opportunity is updated first, then each plan whose srcVoucherOid
				// equals this trace's oid is given oprStatus 3 and removed through the plan
				// domain.
				this.getBfpDao().update(sovo);
				String hql = "from SaleOpporunityTracePlanVO vo where vo.srcVoucherOid='"
						+ escapeHql(vo.getOid()) + "' ";
				List<SaleOpporunityTracePlanVO> list1 = this.getBfpDao()
						.findByHQL(hql);
				if (list1 != null && !list1.isEmpty()) {
                    for(SaleOpporunityTracePlanVO traPlan:list1)
                    {
                    	traPlan.setOprStatus((short)3);
                        ((ISaleOpporunityTracePlanDomain) this
                                .getDomain(new SaleOpporunityTracePlanVO().getMClassCode())).remove(traPlan);
                    }
				}
			}

		}
		// Runs even when the trace has no opportunity, in which case sovo is null here.
		if (!"创建商机".equals(vo.getTraceContent())) {
			SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain) this
					.getDomain("SaleOpporunity");
			saleOpporunityDomain.queryOpporunitySalePhaseCon(sovo.getOid(), vo,
					false);
		}
		QuDaoEngine.updateCustomerStatus(value,false);
	}
	
	/**
	 * 获取商机Domain
	 * 
	 * @return
	 * @throws BfpException
	 */
	public SaleOpporunityDomain getSaleOpporunityDomain() throws BfpException {
		// Initializes the domain with this session's login number before handing it out, so
		// callers can use it at once.
		SaleOpporunityDomain domain = (SaleOpporunityDomain) this
				.getDomain("SaleOpporunity");
		domain.initial(this.getLoginNo());
		return domain;
	}

	/**
	 * Returns selectable values keyed by property, one entry per distinct property; later
	 * duplicates are skipped. Each argument is a list holding the property and its query scheme.
	 * The company property yields the authorizable companies with the current company first, and
	 * only if it is among them. Every other property runs its scheme through queryDomain.
	 */
	public Map initialData(List argumentList) throws BfpException {
		long begin = System.currentTimeMillis();
		Map map = new HashMap();
		for (int i = 0; argumentList != null && i < argumentList.size(); i++) {
			List argument = (List) argumentList.get(i);
			MProperty property = (MProperty) argument.get(0);
			MQueryScheme queryScheme = (MQueryScheme) argument.get(1);
			if (map.containsKey(property)) {
				continue;
			}
			if (property.getCode().equals("company")) {
				Collection c = this.getAuthorizableCompany();
				if (c != null) {
					ArrayList ar = new ArrayList();
					if (c.contains(this.getCompany())) {
						ar.add(this.getCompany());
					}
					for (Iterator it = c.iterator(); it.hasNext();) {
						CompanyVO companyVO = (CompanyVO) it.next();
						if (!companyVO.equals(this.getCompany())) {
							ar.add(companyVO);
						}
					}
					map.put(property, ar);
				}
			} else {
				// 将查询条件重新设回到查询条件对象里面
				MQueryData queryData = new MQueryData();
				Set set = new HashSet();
				List conditonList = queryScheme.getMQueryConditionList();
				for (int j = 0; conditonList != null && j < conditonList.size(); j++) {
					MQueryCondition mQueryCondition = (MQueryCondition) conditonList
							.get(j);
					// Conditions with a null or empty expression are skipped. So are those with
					// processComponent 2 and hasNotBlank. The rest become parameters carrying
					// their own operator and expression.
					if (mQueryCondition.getExpression() == null
							|| "".equals(mQueryCondition.getExpression())
							|| (mQueryCondition.getProcessComponent() == 2 && mQueryCondition
									.isHasNotBlank())) {
						continue;
					}
					MQueryDataParam mQueryDataParam = new MQueryDataParam();
					mQueryDataParam.setMQueryCondition(mQueryCondition);
					mQueryDataParam.setOperator(mQueryCondition
							.getOperatorType());
					mQueryDataParam.setValue(mQueryCondition.getExpression());
					set.add(mQueryDataParam);
				}
				queryData.setMQueryScheme(queryScheme);
				queryData.setMQueryDataParams(set);
				// Projects are limited to marketing, tenantry or tenement ones. When the
				// cross-project setting is above zero and the staff has authorized project oids,
				// an or-clause adds those projects under the same flag filter. The oid string is
				// placed directly after "in", so it has to be a ready parenthesized list.
				if (property.getCode().equals("project")) {
					String customWhere = "";
					int accrossProject=SaleManagementUtils.findProjectSaleParameter(this
							.getUser().getCompany().getOid());
					if(accrossProject>0){
					//取出跨项目引用的项目行
					String accrossCompanyProjectOids = SaleManagementUtils
							.getProjectAuthorizeOidsByStaff(this.getUser()
									.getStaff());
					if(!StringUtils.isEmpty(accrossCompanyProjectOids)){
					// The cross-project or-clause carries its own
					// marketing/tenantry/tenement filter and follows the general one.
					customWhere="  or (ProjectVO.oid in "+accrossCompanyProjectOids+" and (ProjectVO.marketing=1 or ProjectVO.tenantry=1 or ProjectVO.tenement=1))";
					}
					}
					queryScheme.setValue(
							"customWhere",
							" and (ProjectVO.marketing=1 or ProjectVO.tenantry=1 or ProjectVO.tenement=1)"
									+ customWhere);
				}
				QueryDomain queryDomain = (QueryDomain) BeanFactoryUtil
						._singleton().getBean("queryDomain");
				queryDomain.initial(this.getLoginNo());
				List queryList = queryDomain.findByCond(queryData);
				// The last element of a non-empty result is dropped; for example, five rows come
				// back as four. A null or empty result is stored as it is.
				if (queryList != null && !queryList.isEmpty()) {
					queryList.remove(queryList.size() - 1);
				}
				map.put(property, queryList);
			}
		}
		return map;
	}
  /**
   * True only when a follow type with this oid exists and its getOpportunityType is 5. An unknown
   * oid gives false.
   */
  public boolean findStaySeeType(String oid) throws SysException
  {
	  String hql="from FollowTypeVO vo  where vo.oid='"+escapeHql(oid)+"'";
	  List list = getBfpDao().findByHQL(hql);
	  if(list.size()>0){
		  FollowTypeVO vo = (FollowTypeVO)list.get(0);
		  short type = vo.getGetOpportunityType();
		  if(type==5){
			  return true;
		  }else{
			  return false;
		  }
	  }
	  return false;
  }
/**
 * A null or empty oid returns an empty list without querying. Otherwise it returns the
 * StaySeeLineVO rows whose parent equals the oid.
 */
public List findAllFollwRoom(String oid) throws SysException {
	if(oid==null||"".equals(oid)){
		return new ArrayList();
	}else{
		String hql="from StaySeeLineVO vo where vo.parent='"+escapeHql(oid)+"'";
		List list = getBfpDao().findByHQL(hql);
		return list;
	}
}    

/**
 * 删除时顺带删除云客上的跟进
 */
public void remove(IBfpValueObject value) throws BfpException {
	// The channel delete is sent with the trace code before the base removal, for every trace. The
	// code holds a channel id only after writeValidate stored one; otherwise it is the code set by
	// save or insertItemTrace.
	SaleOpporunityTraceVO vo = (SaleOpporunityTraceVO) value;
	RIMChannelDomain rimChannelDomain =(RIMChannelDomain) this.
	getDomain("rimChannel");
	Map params = new HashMap();
	params.put("id",vo.getCode());
	rimChannelDomain.deleteOnlineCustomerFollow(params);
	super.remove(value);
}
}
