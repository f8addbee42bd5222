/*
 * Runs reminder schemes: it loads the schemes with status 3 and registers each one as a listener
 * on the global event engine, choosing the listener by the scheme's reminder type and task type.
 * When a listener fires, invokeRemaind evaluates the scheme by expression or by business service,
 * and constructMessage turns the result into a list of message maps. remaindText then either
 * writes the text onto a grid row for coloring or passes the maps to remaindSendMessage, which
 * sends them over each configured channel. Recipients come from getParticipators, which expands
 * users, roles, staff, services, positions and expressions into users with status 3. The cached
 * map of valid schemes and the events map, keyed by scheme oid, are kept in step by save, remove,
 * cancel and unCancel.
 */
package org.evlaren.messagecenter.remaind.domain;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateTime;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceDispatcher;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IParticipator;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.messagecenter.engine.event.Event;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.engine.event.Handler;
import org.evlaren.messagecenter.engine.event.JqGridLoadHandler;
import org.evlaren.messagecenter.engine.event.PollingHandler;
import org.evlaren.messagecenter.engine.event.VildHandler;
import org.evlaren.messagecenter.remaind.vo.RemaindParticipator;
import org.evlaren.messagecenter.remaind.vo.RemaindSchemeVO;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.officesystem.personaloffice.domain.ContactLetterDomain;
import org.evlaren.system.metadata.domain.IMBusinessServiceDomain;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.domain.IPermissionAuthorizeDomain;
import org.evlaren.system.permission.vo.PermissionAuthorizeVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.domain.IUserDomain;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * Extends the general basic-data domain so that its save, remove, cancel and unCancel flows also
 * update the registered reminder listeners.
 */
public class RemaindSchemeDomain extends GeneralBasicDataDomain implements IRemaindSchemeDomain{

	/**
	 * Must run before the lifecycle methods can change listeners, because they only touch events
	 * once the allValid cache entry stored here exists. Each loaded scheme is registered through
	 * addRemaindEvent while the map is built, and a null query result still caches an empty map.
	 */
	@SuppressWarnings("unchecked")
	public void loadAllRemaindScheme() throws BfpException {
		List<RemaindSchemeVO> rs = new ArrayList<RemaindSchemeVO>();
		String hql = " from RemaindSchemeVO vo where vo.status=?";
		List<IBfpValueObject> list = getBfpDao().findByHQL(hql, new Object[]{Short.valueOf((short)3)});
		Map<String,IBfpValueObject> allRemaindScheme = new HashMap<String,IBfpValueObject>();
		for(int i=0;list!=null&&i<list.size();i++){
			IBfpValueObject vo = list.get(i);
			allRemaindScheme.put(vo.getOid(), vo);
			addRemaindEvent((RemaindSchemeVO)vo);
		}
		PreReadingManager._singleton().putToCache("remaindScheme", "allValid", allRemaindScheme);
	}
	
	//任务事件map
	private Map<String,Event> events = new HashMap<String,Event>();
	//表达式引擎
	private ExpressionDomain eLEngine;
	//业务服务Domain
	private IMBusinessServiceDomain businessServiceDomain;
	
	//移除定时提醒事件
	private void removeRemaindEvent(RemaindSchemeVO vo){
		// Only detaches the listener from the engine; the map entry stays until the next put for
		// the same oid overwrites it.
		Event event = events.get(vo.getOid());
		if(event!=null)EventEngine.global().removeEventListener(event);
	}
	
	/**
	 * 添加提醒事件
	 */
	public void addRemaindEvent(RemaindSchemeVO vo){
		// Removing first means a scheme that is saved again replaces its old listener instead of
		// gaining a second one that would fire twice.
		removeRemaindEvent(vo);
		final RemaindSchemeVO tempVO = vo;
		//事件引擎轮询事件（天，周，月）
		if(vo.getRemaindType()==1 && (vo.getTaskType()==3 || vo.getTaskType()==5 || vo.getTaskType()==4)){
			// Polling listener for daily (3), weekly (4) and monthly (5) tasks. The target time is
			// recomputed for the current day, week or month on every poll, and the reminder fires
			// on the poll whose window (prevTime, now] contains that time.
			Event event = EventEngine.global().addEventListener(EventEngine.SYSTEM,new PollingHandler(){
				public Object on(Event event,long prevTime, long now) {
					long executeTime = calcExecuteTime(tempVO);
					if (executeTime>prevTime && executeTime<=now) {//时间在prevTime和now之间
						// The scheme itself is the root here, so the expressions and services see
						// the scheme rather than a business record.
						invokeRemaind(tempVO,tempVO);
					}
					return null;
				}
			});
			events.put(vo.getOid(), event);
		}
		//自定义间隔提醒
		else if(vo.getRemaindType()==1 && vo.getTaskType()==1){
			// For interval tasks calcExecuteTime returns a length in milliseconds, not a
			// timestamp, and the engine's interval call repeats the onInterval event at that
			// period.
			Event event = EventEngine.global().addEventListener(EventEngine.SYSTEM, "onInterval", new Handler(){
				public Object on(Event event, Object... args) {
					invokeRemaind(tempVO,tempVO);
					return null;
				}
			});
			long executeTime = calcExecuteTime(vo);
			EventEngine.global().interval(event, executeTime, null);
			events.put(vo.getOid(), event);
		}
		//系统启动时提醒一次
		else if(vo.getRemaindType()==1 && vo.getTaskType()==2){
			// Bound to the onSysStart event, so the reminder runs when the system raises that
			// event and not on any schedule.
			Event event = EventEngine.global().addEventListener(EventEngine.SYSTEM, "onSysStart", new Handler(){
				public Object on(Event event, Object... args) {
					invokeRemaind(tempVO,tempVO);
					return null;
				}
			});
			events.put(vo.getOid(), event);
		}
		//事件驱动（元数据类的事件触发时提醒）
		else if(vo.getRemaindType()==2 && vo.getRemaindEvent()==1 && vo.getMetaClass() != null){
			// Event-driven schemes listen with the scheme's metadata class as target, and they
			// evaluate against the record carried by the event, so the expressions see the changed
			// object.
			Event event = EventEngine.global().addEventListener(vo.getMetaClass(),new VildHandler(){
				@Override
				public Object on(Event event,IBfpValueObject root) {
					invokeRemaind(tempVO,root);
					return null;
				}
			});
			events.put(vo.getOid(), event);
		}
		//列表加载数据时对数据着色
		else if(vo.getRemaindType()==3 && vo.getActivity()!=null){
			// Grid-coloring listener keyed by activity code. It fires when a grid loads rows and
			// marks each matching row with a color and text.
			Event event = EventEngine.global().addEventListener(tempVO.getActivity().getCode(),new JqGridLoadHandler(){
				@Override
				public Object on(Event event, JSONObject params,Collection dataList) {
					if(dataList==null||dataList.size()==0)return null;
					String activitycode = (String)event.getTarget();
					// The event target is compared again with the scheme's current activity,
					// because setActivity can change it after registration; on a mismatch the rows
					// are left alone.
					if(tempVO.getActivity()==null ||!activitycode.equals(tempVO.getActivity().getCode()))return null;
					MActivity mActivity = tempVO.getActivity();
					MClass mc = mActivity.getMClass();
					
					// A cached activity may carry no class. The activity is then reloaded by code
					// and stored back on the scheme so that later loads skip the lookup. If the
					// lookup fails, mc stays null and the handler exits.
					if(mc==null){//重新查询MClass
						MActivityDomain mActivityDomain;
						try {
							mActivityDomain = (MActivityDomain)BeanFactoryUtil._singleton().getBean("mActivityDomain");
							mActivity = (MActivity)mActivityDomain.findAllByCode(getLoginNo(), mActivity.getCode());
							mc = mActivity.getMClass();
							tempVO.setActivity(mActivity);
						} catch (BfpException e) {
						}
					}
					if(mc==null)return null;
					// When the grid posts a MClassCode for another class, the rows belong to a
					// different type and are skipped.
					if(params.get("postData")!=null){
						Map postData = (Map)params.get("postData");
						String mClassCode = (String)postData.get("MClassCode");
						if(mClassCode!=null && !mClassCode.equals(mc.getCode()))return null;
					}
					Iterator it = dataList.iterator();
					while(it.hasNext()){
						Object o = it.next();
						// Rows are matched by simple class name; for example, class code Contract
						// requires ContractVO. The first row of another type ends the whole pass,
						// so the rows after it get no color.
						if(!o.getClass().getSimpleName().equals(mc.getCode()+"VO"))return null;
						IBfpValueObject root = (IBfpValueObject)o;
						// For type 3 schemes this sets remaindText and, through remaindByColor,
						// the remaindColor extra info that is read next.
						invokeRemaind(tempVO,root);
						String remaindColor = (String)root.getAddInfo("remaindColor");
						remaindColor = StringUtils.escapeXMLstr(remaindColor);
						if(StringUtils.isEmpty(remaindColor))continue;
						// The row color is copied to every grid column under the column name plus
						// Color. For example, a column named amount gets amountColor, so the grid
						// can style each cell of the row.
						JSONArray colModel = params.getJSONArray("colModel");
						for(int i=0;colModel!=null&&i<colModel.size();i++){
							JSONObject model = colModel.getJSONObject(i);
							String cs = model.getString("name")+"Color";
							root.setAddInfo(cs, remaindColor);
						}
					}
					return null;
				}
			});
			events.put(vo.getOid(), event);
		}
	}
	
	//根据定义的提醒任务计算执行时间，间隔任务返回间隔毫秒数
	private long calcExecuteTime(RemaindSchemeVO vo){
		// A null scheme yields 0.
		if(vo==null)return 0;
		//自定义间隔提醒，取hh:mm换算为毫秒
		switch(vo.getTaskType()){
		// Interval tasks take the first comma-separated part as hh:mm and convert it to
		// milliseconds; for example, 1:30 gives 1*3600000 + 30*60000 = 5400000.
		case 1:
			vo.getExecuteTime().split(",");
			String[] vs = vo.getExecuteTime().split(",");
			String t = vs[0];
			String delay = vs.length>1?vs[1]:""; 
			String num = vs.length>2?vs[2]:"";
			String[] parts = t.split(":");
			int hh = Integer.parseInt(parts[0]);
			int mm = Integer.parseInt(parts[1]);
			return hh*60*60*1000+mm*60*1000;
		}
		
		//返回当天/本周/本月执行时间的时间戳
		long time = 0;
		// The other task types return an absolute timestamp in the current day, week or month.
		// Type 2 and unknown types return 0.
		switch(vo.getTaskType()){
		case 3:
			time = getEveryDayTime(vo.getExecuteTime());
			break;
		case 4:
			time = getEveryWeekTime(vo.getExecuteTime());
			break;
		case 5:
			time = getEveryMonthTime(vo.getExecuteTime());
		}
		return time;
	}
	/**
	 * Expects day:hh:mm. For example, 10:08:30 moves today's calendar to day 10 of this month and
	 * returns that day at 08:30:00 local time. A day past the month's end rolls into the next
	 * month, because the default Calendar is lenient.
	 */
	private long getEveryMonthTime(String executeTime) {
		String[] parts = executeTime.split(":");
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(parts[0]));
		String tmp = DateTime.format(new Date(cal.getTimeInMillis()),"yyyy-MM-dd");
		return Timestamp.valueOf(tmp+" "+parts[1]+":"+parts[2]+":00").getTime();
	}

	/**
	 * Expects weekday:hh:mm, with the weekday as a Calendar.DAY_OF_WEEK number where 1 is Sunday.
	 * For example, 2:09:15 gives Monday of the current calendar week at 09:15:00. Which dates fall
	 * in that week depends on the default locale's first day of week.
	 */
	private long getEveryWeekTime(String executeTime) {
		String[] parts = executeTime.split(":");
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DAY_OF_WEEK, Integer.parseInt(parts[0]));
		String tmp = DateTime.format(new Date(cal.getTimeInMillis()),"yyyy-MM-dd");
		return Timestamp.valueOf(tmp+" "+parts[1]+":"+parts[2]+":00").getTime();
	}

	/**
	 * Expects hh:mm; for example, 08:30 gives today at 08:30:00. Timestamp.valueOf throws
	 * IllegalArgumentException for any other shape.
	 */
	private long getEveryDayTime(String executeTime) {
		String today = DateTime.format(new Date(System.currentTimeMillis()),"yyyy-MM-dd");
		return Timestamp.valueOf(today+" "+executeTime+":00").getTime();
	}
	
	//调用提醒方案，按取值模式（表达式、业务服务）计算结果
	private void invokeRemaind(RemaindSchemeVO vo,Object root){
		// Value mode 1 evaluates expressions and mode 2 calls a business service. Any other mode
		// produces no message, but grid coloring below can still run.
		switch(vo.getValueMode()){
		case 1:
			remaindByExpression(vo, root);
			break;
		case 2:
			remaindByService(vo, root);
			break;
		}
		// Grid-coloring schemes also get a color computed on the row after the message step, which
		// for type 3 only wrote remaindText.
		if(vo.getRemaindType()==3 && root instanceof IBfpValueObject)remaindByColor(vo, (IBfpValueObject)root);
	}
	
	@SuppressWarnings("unchecked")
	private void remaindByService(RemaindSchemeVO remaindSchemeVO,Object root) {
		try{
			Object[] params = null;
			// Without configured parameter expressions, the service receives the scheme and an
			// empty string as its two arguments.
			if(remaindSchemeVO.getParams()!=null){
				params = getELEngine().calExpressions(remaindSchemeVO.getParams(), root).toArray();
			}else{
				params = new Object[]{remaindSchemeVO,""};
			}
			// The business service is reloaded by primary key, so invokeService gets the stored
			// definition rather than the reference held on the scheme.
			Object rs = MetadataUtils.invokeService(this.getLoginNo(), 
					getBusinessServiceDomain().findByPrimaryKey(remaindSchemeVO.getBusinessService().getOid()),
					params);
			if(rs!=null){
				List<Map> datas = constructMessage(rs,remaindSchemeVO.getUrl(), root);
				if(datas==null || datas.size()<=0)return;
				remaindText(remaindSchemeVO,root, datas);
			}
		}catch(Exception e){
			// Failures from evaluation, the call or sending are printed and not rethrown, so the
			// calling listener returns normally.
			e.printStackTrace();
		}
	}

	/**
	 * 将提醒结果转换为消息列表
	 * @param rs 提醒结果（数组、集合、VO、Map或其它对象）
	 * @param urlExpression 计算消息地址的表达式
	 * @param root 提醒的根对象
	 * @return 
	 * List<Map>(
	 * 		{oid=受影响的VO的ID,
	 * 		title=标题,
	 * 		text=消息文本,
	 * 		url=消息的打开的地址或者为空,
	 * 		data=VO对象或者Map}
	 * )
	 * @throws BfpException 
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private List<Map> constructMessage(Object rs,String urlExpression,Object root) throws BfpException {
		// Works recursively: arrays become lists, and each element of a collection is converted on
		// its own, so nested collections flatten into one message list.
		List<Map> datas = new ArrayList<Map>();
		//1.处理数组结果
		if(rs instanceof Object[]){
			rs = Arrays.asList((Object[])rs);
		}
		//2. 处理集合结果
		if(rs instanceof Collection){
			Iterator it = ((Collection)rs).iterator();
			while(it.hasNext()){
				datas.addAll(constructMessage(it.next(), urlExpression, root));
			}
			return datas;
		//3.VO对象
		}else if(rs instanceof IBfpValueObject){
			// A VO yields a message only when it has an oid. Its text comes from the remaindText
			// extra info and falls back to toString. A url extra info takes precedence over the
			// url expression.
			IBfpValueObject o = (IBfpValueObject)rs;
			String text = (String)o.getAddInfo("remaindText");
			String oid = o.getOid();
			String url = (String)o.getAddInfo("url");
			if(StringUtils.isEmpty(url)&&StringUtils.isNotEmpty(urlExpression)){
				Object obj = getELEngine().calExpression(urlExpression, o);
				url = obj==null?null:obj.toString();
			}
			if(oid!=null){
				Map map = new HashMap();
				map.put("oid", oid);
				map.put("text", StringUtils.isEmpty(text)?o.toString():text);
				map.put("data", o);
				map.put("url", url);
				datas.add(map);
			}
		//4.Map对象
		}else if(rs instanceof Map){
			Map m = (Map)rs;
			// A map is passed through as the message itself, but only when it has a text entry. A
			// computed url is written back into that same map.
			if(m.get("text")!=null){
				String url = (String)m.get("url");
				if(StringUtils.isEmpty(url)&&StringUtils.isNotEmpty(urlExpression)){
					Object obj = getELEngine().calExpression(urlExpression, m);
					url = obj==null?null:obj.toString();
					m.put("url", url);
				}
				datas.add(m);
			}
		//5.其它对象
		}else if(rs!=null){
			// Any other non-null value uses toString as its text. The url expression is tried
			// first against the value and then against the reminder root; an evaluation error in
			// either leaves the url null.
			Object o = rs;
			String text = o.toString();
			if(!StringUtils.isEmpty(text)){
				String url = null;
				if(urlExpression!=null){
					try {
						Object obj = getELEngine().calExpression(urlExpression, o);
						url = obj==null?null:obj.toString();
					} catch (Exception e) {}
					if(url==null){
						try {
							Object obj = getELEngine().calExpression(urlExpression, root);
							url = obj==null?null:obj.toString();
						} catch (Exception e) {}
					}
				}
				Map map = new HashMap();
				map.put("text", text);
				map.put("data", o);
				map.put("url", url);
				datas.add(map);
			}
		}
		return datas;
	}

	//提醒方案采用表达式方式
	private void remaindByExpression(RemaindSchemeVO remaindSchemeVO,Object root){
		try{
			// The condition gates the message. A collection counts as true when it is non-empty,
			// while null, Integer 0 or Boolean false stop here; any other value passes.
			if(StringUtils.isNotEmpty(remaindSchemeVO.getConditionExpression())){
				Object cond = getELEngine().calExpression(remaindSchemeVO.getConditionExpression(), root);
				if(cond instanceof Collection)cond = !((Collection)cond).isEmpty();
				if(cond==null||cond.equals(0)||cond.equals(false))return;
			}
			// Only the first element of the list returned by calExpressions is turned into
			// messages; the later elements are ignored.
			List result = getELEngine().calExpressions(remaindSchemeVO.getResultExpression(), root);
			if(result!=null&&result.size()>0){
				Object rs = result.get(0);
				if(rs!=null){
					List<Map> datas = constructMessage(rs,remaindSchemeVO.getUrl(),root);
					if(datas==null || datas.size()<=0)return;
					remaindText(remaindSchemeVO,root, datas);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	//执行提醒动作：着色提醒时写入提醒文本，否则发送消息
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private Object remaindText(RemaindSchemeVO vo,Object root, List datas) throws BfpException {
		// Empty input returns the root untouched.
		if(datas==null||datas.size()==0)return root;
		// For grid coloring, the texts are joined with a comma and a space into remaindText on the
		// row; for example, two maps with texts A and B give A, B. The counter reaches
		// datas.size() on the last item, so no separator trails.
		if(vo.getRemaindType()==3 && root instanceof IBfpValueObject){
			String message = "";
			int i = 0;
			Iterator it = datas.iterator();
			while(it.hasNext()){
				Object o = it.next();
				if(o instanceof Map){
					String text = (String)((Map)o).get("text");
					message += text + (++i>=datas.size()?"":", ");
				}else{
					message += o.toString() + (++i>=datas.size()?"":", ");
				}
			}
			if(!StringUtils.isEmpty(message))((IBfpValueObject)root).setAddInfo("remaindText", message);
			return root;
		}else{
			// Every other reminder type, or a type 3 root that is not a VO, sends the messages.
			remaindSendMessage(vo,root, datas);
		}
		return root;
	}
	
	//计算对象影响的UI上用户展现纬度的颜色
	protected void remaindByColor(RemaindSchemeVO remaindSchemeVO,IBfpValueObject root) {
		try{
			// The scheme condition is rechecked only in expression mode, so in service mode every
			// row that reaches this point is tested against the color expressions.
			if(remaindSchemeVO.getValueMode()==1 && StringUtils.isNotEmpty(remaindSchemeVO.getConditionExpression())){
				Object cond = getELEngine().calExpression(remaindSchemeVO.getConditionExpression(), root);
				if(cond instanceof Collection)cond = !((Collection)cond).isEmpty();
				if(cond==null||cond.equals(0)||cond.equals(false))return;
			}
			List<String> colors = remaindSchemeVO.getColors();
			List<String> exps = remaindSchemeVO.getColorExpressions();
			if(exps==null || exps.size()<=0 )return;
			int level=-1;
			// Color expressions are tried in order, and the first true one picks the color at the
			// same index. For example, if the first is false and the second true, level is 1 and
			// colors.get(1) is stored. If colors is shorter than that index, the exception is
			// printed and no color is set.
			for(int i=0;i<exps.size();i++){
				String expression = exps.get(i);
				Object cd = getELEngine().calExpression(expression, root);
				if(cd instanceof Collection)cd = !((Collection)cd).isEmpty();
				if(cd==null||cd.equals(0)||cd.equals(false))continue;
				level = i;
				break;
			}
			if(level>=0)root.setAddInfo("remaindColor", colors.get(level));
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		// Existing participators are deleted before the scheme is saved and reinserted afterwards,
		// so the stored list matches the submitted one.
		getBfpDao().executeByHQL("delete RemaindParticipator where parent.oid=?", new Object[]{valueObject.getOid()});
		valueObject = super.save(valueObject);
		RemaindSchemeVO vo = (RemaindSchemeVO)valueObject;
		List partis = vo.getParticipators();
		if(partis!=null){
			Iterator it = partis.iterator();
			while(it.hasNext()){
				RemaindParticipator parti = (RemaindParticipator)it.next();
				// the screen hands in a copy of the scheme: each participator points at the one saved here
				parti.setParent(vo);
				// An oid that is missing or not exactly 18 characters long is replaced by a newly
				// generated id before insert.
				if(parti.getOid()==null||parti.getOid().length()!=18)
					parti.setOid(ObjectIdGenerator.generateId(this.getConnection()));
				getBfpDao().insert(parti);
			}
		}
		
		// The cache and listeners change only once loadAllRemaindScheme has filled the cache.
		// Status 3 registers or replaces the listener, and any other status detaches it and drops
		// the cache entry.
		Map allValid = (Map)PreReadingManager._singleton().getFromCache("remaindScheme", "allValid");
		if(allValid!=null){
			if(valueObject.getStatus()==3){
				allValid.put(valueObject.getOid(), valueObject);
				addRemaindEvent(vo);
			}else{
				removeRemaindEvent(vo);
				allValid.remove(valueObject.getOid());
			}
		}
		
		return valueObject;
	}	
	
	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		// The listener and cache entry are dropped only when the cache has been loaded; otherwise
		// only the stored record is removed.
		super.remove(valueObject);
		Map allValid = (Map)PreReadingManager._singleton().getFromCache("remaindScheme", "allValid");
		if(allValid!=null){
			removeRemaindEvent((RemaindSchemeVO)valueObject);
			allValid.remove(valueObject.getOid());
		}
	}

	@Override
	public IBasicDataVO cancel(IBasicDataVO basicDataVO) throws BfpException {
		// A cancelled scheme is detached so that it stops firing, and it is taken out of the
		// valid-scheme cache.
		basicDataVO = super.cancel(basicDataVO);
		Map allValid = (Map)PreReadingManager._singleton().getFromCache("remaindScheme", "allValid");
		if(allValid!=null){
			removeRemaindEvent((RemaindSchemeVO)basicDataVO);
			allValid.remove(basicDataVO.getOid());
		}
		return basicDataVO;
	}
	
	@Override
	public IBasicDataVO unCancel(IBasicDataVO basicDataVO) throws BfpException {
		// A restored scheme is put back into the cache and its listener is registered again.
		basicDataVO = super.unCancel(basicDataVO);
		Map allValid = (Map)PreReadingManager._singleton().getFromCache("remaindScheme", "allValid");
		if(allValid!=null){
			allValid.put(basicDataVO.getOid(), basicDataVO);
			addRemaindEvent((RemaindSchemeVO)basicDataVO);
		}
		return basicDataVO;
	}
	
	private MClass findMClassByCode(String code) throws BfpException {
		MClassDomain mClassDomain = (MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain");
		return (MClass)mClassDomain.findByCode(getLoginNo(), code);
	}

	/**
	 * With no default activity code, the lookup goes by class code alone; otherwise the default
	 * code narrows the choice of activity.
	 */
	private MActivity findMActivityByMClassCode(String code,String defaultActivityCode) throws BfpException {
		if(StringUtils.isEmpty(defaultActivityCode)){
			MActivityDomain mActivityDomain = (MActivityDomain)BeanFactoryUtil._singleton().getBean("mActivityDomain");
			return (MActivity)mActivityDomain.findAllByMClassCode(getLoginNo(), code);
		}else{
			MActivityDomain mActivityDomain = (MActivityDomain)BeanFactoryUtil._singleton().getBean("mActivityDomain");
			return (MActivity)mActivityDomain.findAllByMClassCode(getLoginNo(), code, defaultActivityCode);
		}
	}
	
	public MActivity getMntMActivity(String mClassCode) throws BfpException {
		String defaultActivityCode = null;
		try{
			// The default is read from the default properties under defaultActivityCode_ followed
			// by the class code; a read failure leaves it null.
			defaultActivityCode = BfpPropertiesConfig._sigleton("default").getConfigProperty("defaultActivityCode_"+mClassCode);
		}catch(Exception e){};
		return findMActivityByMClassCode(mClassCode,defaultActivityCode);
	}
	
	@SuppressWarnings("unchecked")
	public List remaindScheduleTask(String hql) throws BfpException {
		return getBfpDao().findByHQL(hql,null);
	}
	
	@SuppressWarnings("unchecked")
	public List remaindScheduleTask(String hql,Object[] values) throws BfpException {
		return getBfpDao().findByHQL(hql, values);
	}

	/**
	 * Builds an admin user in memory without reading storage.
	 */
	private UserVO getAdmin(){
		UserVO user = new UserVO();
		user.setOid("_DefaultUserOID001");
		user.setCode("admin");
		user.setName("系统管理员");
		return user;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void remaindSendMessage(RemaindSchemeVO remaindSchemeVO, Object root, List datas)
			throws BfpException {
		// Nothing is sent when the scheme has no send types. The message type code selects the
		// push range and defaults to InsideMessage.
		if(remaindSchemeVO==null||remaindSchemeVO.getSendType()==null)return;
		List<UserVO> receivers = null;
		String type = remaindSchemeVO.getMessageType()==null?"InsideMessage":remaindSchemeVO.getMessageType().getCode();
		PushRange range = PushRange.get(type);
		// Each send type walks all message maps and skips any entry that is not a map. Receivers
		// are recomputed for each map, because the map is passed as root to the receiver
		// expressions.
		for(Iterator<Short> it=remaindSchemeVO.getSendType().iterator();it.hasNext();){
			short mt = (short)it.next();
			switch(mt){
			//1推送 相应移动端推送消息
			case 1:  
				for(Iterator it1 = datas.iterator();it1.hasNext();){
					Object o = it1.next();
					if(!(o instanceof Map))continue;
					String oid = (String)((Map)o).get("oid");
					String text = (String)((Map)o).get("text");
					String url = (String)((Map)o).get("url");
					receivers = getParticipators(remaindSchemeVO, o, null);
					// With no url but an oid and a metadata class, the push url becomes the
					// activity code, showInformation and the oid joined by commas, which is the
					// three-part form the WeChat branch parses. A send failure is wrapped in
					// BfpException, which ends the remaining sends.
					if(url==null&&!StringUtils.isEmpty(oid)&&remaindSchemeVO.getMetaClass()!=null){
						MActivity ma = getMntMActivity(remaindSchemeVO.getMetaClass().getCode());
						String activitycode = ma.getCode();
						url = activitycode+",showInformation,"+oid;
					}
					try {
						MessageCenter.sendInstantMessage(remaindSchemeVO.getCreator(), 
								receivers, 
								text, 
								url,
								range,
								remaindSchemeVO.getAlertType());
					} catch (Exception e) {
						throw new BfpException(e);
					}
				}
				break;
			//2内部邮件 相应内部消息中心消息
			case 2:
				for(Iterator it1 = datas.iterator();it1.hasNext();){
					Object o = it1.next();
					if(!(o instanceof Map))continue;
					String text = (String)((Map)o).get("text");
					receivers = getParticipators(remaindSchemeVO, o, null);
					// The subject is the scheme name followed by the current time in yyyy-MM-dd
					// HH:mm format inside parentheses.
					MessageCenter.sendInsideMail(remaindSchemeVO.getCreator(), 
							receivers, 
							remaindSchemeVO.getName()+"("+DateTime.format(new Date(),"yyyy-MM-dd HH:mm")+")",
							text, 
							null);
				}
				break;
			//3外部邮件 相应外部邮件系统邮件
			case 3:
				for(Iterator it1 = datas.iterator();it1.hasNext();){
					Object o = it1.next();
					if(!(o instanceof Map))continue;
					String text = (String)((Map)o).get("text");
					receivers = getParticipators(remaindSchemeVO, o, null);
					List<String> emails = new ArrayList<String>();
					for(Iterator it2 = receivers.iterator();it2.hasNext();){
						UserVO user = (UserVO)it2.next();
						// Users without a staff record or an email are skipped, and each mail is
						// sent from system.
						if(user.getStaff()==null || user.getStaff().getEmail()==null)continue;
						MessageCenter.sendEmail("system", user.getStaff().getEmail(), remaindSchemeVO.getName()+"("+DateTime.format(new Date(),"yyyy-MM-dd HH:mm")+")", text);
					}
				}
				break;
			//4短信 相应短信 短信指令
			case 4:
				for(Iterator it1 = datas.iterator();it1.hasNext();){
					Object o = it1.next();
					if(!(o instanceof Map))continue;
					String text = (String)((Map)o).get("text");
					receivers = getParticipators(remaindSchemeVO, o, null);
					for(Iterator it2 = receivers.iterator();it2.hasNext();){
						UserVO user = (UserVO)it2.next();
						// Users without a staff record or a cellphone get no SMS.
						if(user.getStaff()==null || user.getStaff().getCellphone()==null)continue;
						MessageCenter.sendSms(text, user.getStaff().getCellphone());
					}
				}
				break;
			//5 微信 相应微信 企业微信相应关注微信
			case 5:
				// The tkey parameter is read once and placed in every app link built below.
				String tkey = SystemParametersUtil.getInstance().getValue("tkey");
				for(Iterator it1 = datas.iterator();it1.hasNext();){
					Object o = it1.next();
					if(!(o instanceof Map))continue;
					String oid = (String)((Map)o).get("oid");
					String title = (String)((Map)o).get("title");
					String dataText = (String)((Map)o).get("text");
					String dataUrl = (String)((Map)o).get("url");
					receivers = getParticipators(remaindSchemeVO, o, null);
					for(int k=0;k<receivers.size();k++){
						UserVO user = receivers.get(k);
						//每个接收人单独生成地址和文本
						String text = dataText;
						String url = dataUrl;
						String mClassCode = null;
						// With no url, an oid and a metadata class, the link opens the app's info
						// view for that class and oid. A url in the form code,action,oid opens the
						// audit detail when the code is UnhandledTask, and otherwise the info view
						// of that activity's class. Any other comma url gives no link, and a url
						// without commas is kept as is.
						if(StringUtils.isEmpty(url)&&!StringUtils.isEmpty(oid)&&remaindSchemeVO.getMetaClass()!=null){
							mClassCode = remaindSchemeVO.getMetaClass().getCode();
							url = ServiceContext._singleton().getHostUrl()+"/app/index.html?username="+user.getCode()+"&tkey="+tkey+"&mClassCode="+mClassCode+"&oid="+oid+"#/mnt/info";
						}else if(StringUtils.isNotEmpty(url)&&url.contains(",")){
							String[] arr = url.split(",");
							if(arr.length==3){
								String activitycode = arr[0];
								if("UnhandledTask".equals(activitycode)){
									url = ServiceContext._singleton().getHostUrl()+"/app/index.html?username="+user.getCode()+"&tkey="+tkey+"#/auditDetail?oid="+arr[2];
								}else{
									MActivity ma = getMActivity(activitycode);
									mClassCode = ma.getMClass().getCode();
									url = ServiceContext._singleton().getHostUrl()+"/app/index.html?username="+user.getCode()+"&tkey="+tkey+"&mClassCode="+mClassCode+"&oid="+arr[2]+"#/mnt/info";
								}
							}else url = null;
						}
						// Only messages that have a link get the click prompt appended; a null
						// text becomes empty first.
						if(url != null){
							text = text==null?"":text;
							text += "\n点击前往";
						}
						MessageCenter.sendWxOpenMessage(user, title, "系统提醒", text, url);
					}
					
				}
				break;
			}	
		}
	} 
	
	@Override
	public List<UserVO> getParticipators(RemaindSchemeVO remaindSchemeVO, Object root, MActivity mActivity) throws BfpException{
		// Participator type 3 is a user, 2 a role, 4 a service, 6 a position within org units and
		// 5 an expression; other types add no one. The results are merged into one list that is
		// filtered at the end.
		List<UserVO> partSet = new ArrayList<UserVO>();
		if(remaindSchemeVO!=null&&remaindSchemeVO.getParticipators()!=null&&!remaindSchemeVO.getParticipators().isEmpty()){
			Iterator it = remaindSchemeVO.getParticipators().iterator();
			while(it.hasNext()){
				IParticipator participator = (IParticipator)it.next();
				if(participator.getType() == 3){
					partSet.addAll(constructParticipators(participator.getUser()));
				}else if(participator.getType() == 2){
					partSet.addAll(constructParticipators(participator.getRole()));
				}else if(participator.getType() == 4){//组件
					// Service participators take their parameter types from each evaluated value's
					// runtime class. Without an expression, the service gets the login number, the
					// activity and the root, with the root typed as IBfpValueObject when it is
					// one.
					ServiceDispatcher serviceDispatcher = (ServiceDispatcher)BeanFactoryUtil._singleton().getBean("serviceDispatcher");
					ArrayList<ServiceParam> arServiceParam = new ArrayList<ServiceParam>();
					Object o = null;
					if(participator.getExpression()!=null){
						List rs = getELEngine().calExpressions(participator.getExpression(), root);
						for(int i=0;i<rs.size();i++){
							o = rs.get(i);
							ServiceParam serviceParam = new ServiceParam();
							serviceParam.setParamType(o.getClass());
							serviceParam.setParam(o);
							arServiceParam.add(serviceParam);
						}
					}else{
						ServiceParam serviceParam0 = new ServiceParam();
						serviceParam0.setParamType(String.class);
						serviceParam0.setParam(getLoginNo());
						ServiceParam serviceParam1 = new ServiceParam();
						serviceParam1.setParamType(MActivity.class);
						serviceParam1.setParam(mActivity);
						ServiceParam serviceParam2 = new ServiceParam();
						serviceParam2.setParamType(root instanceof IBfpValueObject ? IBfpValueObject.class:root.getClass());
						serviceParam2.setParam(root);
						arServiceParam.add(serviceParam0);
						arServiceParam.add(serviceParam1);
						arServiceParam.add(serviceParam2);
					}
					Object rs = serviceDispatcher.serviceInvoker(getLoginNo(), participator.getService().getCode(), arServiceParam);
					partSet.addAll(constructParticipators(rs));
				}else if(participator.getType() == 6){
					// Org units are collected into a set, so a unit that is returned twice is
					// queried once. Values that are not OrgUnitVO query with a null org unit.
					Set ps = new HashSet();
					if(participator.getExpression()!=null){
						List rs = getELEngine().calExpressions(participator.getExpression(), root);
						for(int i=0;i<rs.size();i++){
							Object o = rs.get(i);
							if(o!=null){
								if(o instanceof Collection){
									ps.addAll((Collection)o);
								}else{
									ps.add(o);
								}
							}
						}
					}
					for(Iterator it1 = ps.iterator();it1.hasNext();){
						Object oo = it1.next();
						OrgUnitVO org = null;
						if(oo instanceof OrgUnitVO)org = (OrgUnitVO)oo;
						Collection users = ((IUserDomain)this.getDomain("User")).findUserByPositionAndOrgUnit(participator.getPosition(), org);
						partSet.addAll(constructParticipators(users));
					}
				}else if(participator.getType() == 5){
					List rs = getELEngine().calExpressions(participator.getExpression(), root);
					partSet.addAll(constructParticipators(rs));
				}
			}
		}
		// A receiver property on the root, when OGNL can read it, adds further recipients; a root
		// without one adds none.
		if(root!=null){
			try{
				Object receiver = Ognl.getValue("receiver", root);
				partSet.addAll(constructParticipators(receiver));
			}catch(Exception e){}
		}
		//提醒收件人过滤
		participatorsFilter(partSet);
		return partSet;
	}

	/**
	 * Resolves one value or a collection into users, recursing into collections and
	 * comma-separated strings; for example, a,b resolves a and b separately and merges them. Empty
	 * strings and unknown types add no one.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private Set<UserVO> constructParticipators(Object participator) throws BfpException {
		Set partSet = new HashSet();
		//可能是集合，也可能是单个用户、角色、人员或编码
				if(participator instanceof Collection){
					Collection c = (Collection)participator;
					Iterator it1 = c.iterator();
					while(it1.hasNext()){
						Object oo = it1.next();
						partSet.addAll(constructParticipators(oo));
					}
					return partSet;
				}
				if(participator instanceof UserVO){
					// A user with status 0 is reloaded by oid, so the set holds the stored record.
					if(((UserVO)participator).getStatus()==0){
						participator = getBfpDao().findByPrimaryKey("UserVO",((UserVO)participator).getOid());
					}
					partSet.add(participator);
				}else if(participator instanceof RoleVO){
					ContactLetterDomain contactLetterDomain = ((ContactLetterDomain)getDomain("ContactLetter"));
					Collection users = contactLetterDomain.findUserByRoleOid(((RoleVO)participator).getOid());
					partSet.addAll(users);
				}else if(participator instanceof StaffVO){
					IUserDomain userDomain = ((IUserDomain)getDomain("User"));
					Collection users = userDomain.findUserByStaff(((StaffVO)participator).getOid());
					partSet.addAll(users);
				}else if(participator instanceof String){
					if(StringUtils.isEmpty((String)participator))return partSet;
					if(((String)participator).contains(",")){
						String[] ss = ((String)participator).split(",");
						for(int i=0;i<ss.length;i++)partSet.addAll(constructParticipators(ss[i]));
						return partSet;
					}else{
						// A single string is tried as a user oid first, then as a staff oid, then
						// as a role oid, and the first of these that yields users is used.
						UserVO userVO = (UserVO) ((IUserDomain)getDomain(new UserVO().getMClassCode()))
													.findByPrimaryKey(new UserVO().getMClassValueObjectCode(),(String)participator);
						if(userVO!=null){
							partSet.add(userVO);
						}else{
							Collection users = ((IUserDomain)this.getDomain("User")).findUserByStaff((String)participator);
							if(users==null||users.isEmpty()){
								ContactLetterDomain contactLetterDomain = ((ContactLetterDomain)getDomain("ContactLetter"));
								users = contactLetterDomain.findUserByRoleOid((String)participator);
								partSet.addAll(users);
							}else{
								partSet.addAll(users);
							}
						}
					}
				}
				return partSet;
	}
	
	//过滤掉重复和无效的用户，并将角色展开为用户
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void participatorsFilter(Collection participators)throws BfpException{
		// Works in place on the passed list. Users that repeat an oid or have a status other than
		// 3 are removed. Each role is then expanded once into status-3 users not seen in the first
		// pass, and the role entries themselves are removed.
		if(participators!=null&&participators.size()>0){
			//1.过滤掉重复的用户和无效的用户
			Set tempuser = new HashSet();
			for(Iterator it = participators.iterator();it.hasNext();){
				Object p = it.next();
				if(p instanceof UserVO){
					UserVO user = (UserVO)p;
					if(tempuser.contains(user.getOid())){it.remove();continue;}
					if(user.getStatus()!= 3){it.remove();continue;}
					tempuser.add(user.getOid());
				}
			}
			
			//2.如果传递的是角色，获取角色对应的用户
			Collection partSet = new ArrayList();
			Set temprole = new HashSet();
			for(Iterator it1 = participators.iterator();it1.hasNext();){
				Object p = it1.next();
				if(p instanceof RoleVO){
					RoleVO role = (RoleVO)p;
					if(temprole.contains(role.getOid())){
						it1.remove();
						continue;
					}else{
						temprole.add(role.getOid());
					}
					List rs = getPermissionAuthorizeDomain().findUserByRole(role);
					if(rs!=null&&rs.size()>0){
						for(int i=0;i<rs.size();i++){
							UserVO user = (UserVO)rs.get(i);
							if(tempuser.contains(user.getOid()))continue;
							if(user.getStatus()!= 3)continue;
							partSet.add(user);
						}
					}
					it1.remove();
				}
			}
			if(partSet.size()>0)participators.addAll(partSet);
		}
		// A final unique pass runs over the merged list, including when it is null or empty.
		CollectionUtils.unique(participators);
	}
	
	private IPermissionAuthorizeDomain getPermissionAuthorizeDomain() throws BfpException{
		return (IPermissionAuthorizeDomain)this.getDomain(new PermissionAuthorizeVO().getMClassCode());
	}
	
	public ExpressionDomain getELEngine(){
		// The engine is fetched once and shared, so the login number is reset on every call to
		// match the current caller.
		if(eLEngine==null){
			eLEngine = (ExpressionDomain)BeanFactoryUtil._singleton().getBean("expressionDomain");
		}
		eLEngine.setLoginNo(this.getLoginNo());
		return eLEngine;
	}
	
	private IMBusinessServiceDomain getBusinessServiceDomain(){
		// Looked up lazily from the bean factory on first use, then reused.
		if(businessServiceDomain==null){
			businessServiceDomain = (IMBusinessServiceDomain)BeanFactoryUtil._singleton().getBean("businessServiceDomain");
		}
		return businessServiceDomain;
	}
	
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
		RemaindSchemeVO jobVO = (RemaindSchemeVO)valueObject;
		// Dates entered as MM/DD/YY are rewritten to 20YY-MM-DD, keeping any time after the first
		// space; for example, MM/DD/YY hh:mm becomes 20YY-MM-DD hh:mm. Only a first token with
		// exactly three slash-separated parts is rewritten.
		String[] executeTime = StringUtils.split(jobVO.getExecuteTime(), " ");
		if(executeTime!=null&&executeTime.length>0&&executeTime[0].indexOf("/")>-1){
			String[] p = StringUtils.split(executeTime[0], "/");
			if(p.length==3){
				jobVO.setExecuteTime("20"+p[2]+"-"+p[0]+"-"+p[1]+(executeTime.length>1?" "+executeTime[1]:""));
			}
		}
	}
	
}
