/*
 * Runs system startup and shutdown for the web application as a Spring ContextLoaderListener
 * subclass. On start, it stores the servlet context in ServiceContext and then runs a fixed
 * sequence of steps. These steps set up session cleanup and Pushlet, warm DAO, menu, UI, workflow
 * and web-service caches, fill in position leader chains, start the message center and Word tool,
 * call startup services and schedule data synchronization. Each step has its own try/catch, so a
 * failure is printed and the next step still runs. Most steps call business services through one
 * shared SystemServiceInvoker that carries the built-in system identity. On destroy, it stops
 * services, caches, the scheduler and JDBC drivers, with every failure ignored.
 */
package org.evlaren.web.servlet;

import java.sql.Driver;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;

import net.sf.ehcache.CacheManager;

import nl.justobjects.pushlet.Version;
import nl.justobjects.pushlet.core.Config;
import nl.justobjects.pushlet.core.Dispatcher;
import nl.justobjects.pushlet.core.EventSourceManager;
import nl.justobjects.pushlet.core.SessionManager;
import nl.justobjects.pushlet.util.Log;

import org.apache.log4j.Logger;
import org.evlaren.common.hibernate.support.TransactionManager;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.common.util.ThreadUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.engine.event.Event;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.engine.event.Handler;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.messagecenter.remaind.domain.RemaindSchemeDomain;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.office.utils.MSWordTool;
import org.evlaren.system.menu.vo.UIDesignVO;
import org.evlaren.system.scheduling.controller.ScheduleJobController;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.action.console.OnLineUserMap;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.domain.WfProcessDomain;
import org.springframework.scheduling.quartz.SchedulerFactoryBean;
import org.springframework.web.context.ContextLoaderListener;

/**
 * Servlet context listener whose two callbacks drive all the work below.
 */
public class Sysloader extends ContextLoaderListener {

	/**
	 * Used only by the interval handler registered in startSynsDataInterval.
	 */
	Logger logger = Logger.getLogger(Sysloader.class);
	
	/**
	 * Shared by every method here, so all service calls and the DAO use its login number and
	 * default admin user.
	 */
	private SystemServiceInvoker service = new SystemServiceInvoker();
	
    @Override
	public void contextInitialized(ServletContextEvent event) {
    	System.out.println("system initial...");
    	ServletContext scontext = event.getServletContext();
		// Registered before any other startup step runs.
		ServiceContext._singleton().setServletContext(scontext);
		// Each step below is wrapped separately. The order is fixed, and an exception only skips
		// the step that threw it.
		try{
			addSessionEvent();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		try{
			initPushlet(event.getServletContext());
		}catch(Exception e){
			e.printStackTrace();
		}
		
		try{
			this.initBfpDao();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		try{
			this.initOrgUnit();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		
		try{
			this.setUpMenuByModel();
		}catch(Exception e){
			e.printStackTrace();
		}
		try {
			this.loadAllWfProcess();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			this.initWebService();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try{
			MessageCenter.start();
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			MSWordTool.start();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		try{
			this.loadAddomain();
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			this.checkUnLockByTime();
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			// Only BfpException is caught here; an unchecked exception from this step leaves
			// contextInitialized.
			this.invokeServiceOnSysStart();
		}catch(BfpException e1){
			e1.printStackTrace();
		}
		try{
			this.checktextByTime();
		}catch(Exception e1){
			e1.printStackTrace();
		}
		
		System.out.println("system started");
	}
    
    public void checktextByTime() throws BfpException{
		// A null parameter list means the invoker skips its parameter-copying loop.
		service.invoke("checktextByTime", null);
    }
    
    public void checkUnLockByTime() throws BfpException {
		service.invoke("checkUnLockByTime", null);
	}
    
    private BfpDao getBfpDao(){
    	BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// The DAO bean receives the system invoker's login number before each use.
		dao.setLoginNo(service.getLogInNo());
		return dao;
    }
    
    public void initBfpDao(){
		this.getBfpDao().initPersisterCache();
    }
    
	public void invokeServiceOnSysStart() throws BfpException {
		try{
			// Each of the three startup actions below has its own guard, so a failure in one does
			// not prevent the others or the interval setup.
			RemaindSchemeDomain rsdomain = (RemaindSchemeDomain) BeanFactoryUtil._singleton().getBean("remaindSchemeDomain");
			rsdomain.loadAllRemaindScheme();
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			EventEngine.global().trigger("onSysStart",null);
		}catch(Exception e){
			e.printStackTrace();
		}
		try {
			ScheduleJobController controller = (ScheduleJobController) BeanFactoryUtil._singleton().getBean("scheduleJobController");
			controller.invokeServiceOnSysStart();
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.startSynsDataInterval();
	}
	
	private void initPushlet(ServletContext sc) throws BfpException {
		try {
			// Initialize Pushlet framework.
			String webInfPath = sc.getRealPath("/") + "/WEB-INF";
			Config.load(webInfPath);
			Log.init();
			Log.info("init() Pushlet Webapp - version=" + Version.SOFTWARE_VERSION + " built=" + Version.BUILD_DATE);

			SessionManager sessionManager = SessionManager.getInstance();
			sessionManager.start();
			Dispatcher dispatcher = Dispatcher.getInstance();
			dispatcher.start();
			// If required, start event sources...
			if (Config.getBoolProperty("sources.activate"))
				EventSourceManager.start(webInfPath);
			else
				Log.info("Not starting local event sources");
		} catch (Throwable t) {
			// Any Throwable, including Errors, is wrapped in a BfpException that keeps the cause.
			throw new BfpException("Failed to initialize Pushlet framework " + t, t);
		}
	}
	
	public void loadAddomain() throws BfpException{
		service.invoke("findADDomain",null);
	}
    
    public void startSynsDataInterval() {
		// The value is in hours, or in minutes when it ends with "m". For example, "2" means 2
		// hours and "30m" means 30 minutes.
		String hour = SystemParametersUtil.getInstance().getValue("syndata_hour");
		int i = -1;
		boolean inMinutes = false;
		try{
			if(hour != null && hour.endsWith("m")){
				inMinutes = true;
				hour = hour.substring(0,hour.length()-1);
			}
			// For a null or non-numeric value, the exception is swallowed and i stays -1.
			i = Integer.valueOf(hour);
		}catch(Exception e){}
		
		// A missing, unparsable, zero or negative setting registers no listener and schedules
		// nothing.
		if(i<=0){
			return;
		}
		//Interval unit is hour, or minute when the value ends with "m"
		Event event = EventEngine.global().addEventListener(EventEngine.SYSTEM, "onInterval", new Handler() {
			@SuppressWarnings("unchecked")
			@Override
			public Object on(Event event, Object... args) {
				try{
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(200,int.class));
					List rs = (List) service.invoke("findCurrentSynDatas",paramList);
					if(rs!=null && rs.size()>0){
						Iterator it = rs.iterator();
						while(it.hasNext()){
							Map row = (Map) it.next();
							try{
								// One list is reused for every call, so it is cleared and refilled
								// per row; a BfpException for one row is swallowed and the
								// remaining rows still run.
								paramList.clear();
								paramList.add(new ServiceParam(row,Map.class));
								paramList.add(new ServiceParam(false,boolean.class));
								service.invoke("invokeSynData",paramList);
							}catch(BfpException e){
		
							}
						}
					}
					//同步接收的数据
					service.invoke("synchronizeDatas_in", null);
				}catch(BfpException e){
					// Reached when fetching the rows or synchronizeDatas_in fails; the handler
					// still returns null.
					logger.error("Data synchronization failed on interval", e);
		
				}
				return null;
			}
		});
		// Example: "30m" gives 60*1000*30 = 1,800,000 ms, and "2" gives 60*60*1000*2 = 7,200,000
		// ms. The product is computed in int before widening, so it stays exact only up to 596
		// hours or 35791 minutes.
		long executeTime = inMinutes?60*1000*i:60*60*1000*i;
		EventEngine.global().interval(event, executeTime, null);
    }
    
    @SuppressWarnings("unchecked") //$NON-NLS-1$
    public List loadAllWfProcess() throws BfpException{
    	ArrayList serviceParamList = new ArrayList();
    	
		// Loads every workflow process ordered by code.
		String hql = " from WfProcess t order by t.code "; //$NON-NLS-1$
		serviceParamList.add(new ServiceParam(hql,String.class));
		
		List list = (List)this.service.invoke("findByHQL",serviceParamList);//$NON-NLS-1$
		
		WfProcessDomain domain = (WfProcessDomain)BeanFactoryUtil._singleton().getBean("wfProcessDomain");
		// The domain bean receives the system login number before it loads processes.
		domain.setLoginNo(this.service.getLogInNo());
		//将系统缺省的信息存入缓存
		WfProcess process;
		// A null result is treated as empty, and the list is returned unchanged.
		for(int i=0;list!=null && i<list.size();i++){
			process = (WfProcess)list.get(i);
			try{
				// A failure for one process is ignored, so the remaining processes are still
				// loaded.
				domain.getWfProcess(process.getOid());
			}catch(Exception e){
			}
		}
		return list;
    }
    
    @SuppressWarnings("unchecked") //$NON-NLS-1$
	private void setUpMenuByModel() throws BfpException{
		ArrayList serviceParamList = new ArrayList();
		
		// The four queries run in this order and reuse one parameter list, which is cleared before
		// each refill.
		serviceParamList.add(new ServiceParam(service.getLogInNo(),String.class));
		
		service.invoke("getMenu",serviceParamList); //$NON-NLS-1$
		
		serviceParamList.clear();
		serviceParamList.add(new ServiceParam(true,boolean.class));
		service.invoke("findAllMenu",serviceParamList); //$NON-NLS-1$
		
		serviceParamList.clear();
		serviceParamList.add(new ServiceParam("from MActivityPermissionVO",String.class));
		service.invoke("findByHQL",serviceParamList); //$NON-NLS-1$
		
		serviceParamList.clear();
		serviceParamList.add(new ServiceParam("from UIDesignVO where uiType=0",String.class));
		List list = (List)service.invoke("findByHQL",serviceParamList); //$NON-NLS-1$
		for(int i=0;list!=null && i<list.size();i++){
			UIDesignVO ui = (UIDesignVO)list.get(i);
			// Each UI design with uiType 0 is flagged with "allInfo" and cached under "UIDesign"
			// by its oid.
			ui.setAddInfo("allInfo", true);
			PreReadingManager._singleton().putToCache("UIDesign", ui.getOid(), ui);
		}
    }
    
    /**
     * 加载WebService用的菜单和组织单元数据放入上下文
     */
    @SuppressWarnings("unchecked") //$NON-NLS-1$
	private void initWebService() throws BfpException{
    	WebServiceContext context = WebServiceContext.instance();
		ArrayList serviceParamList = new ArrayList();
		// Selects menus under two struId prefixes, ordered by struId without its last four
		// characters and then by order.
		String hql = "from MenuVO vo where vo.struId like '0082%' or vo.struId like '2920%' and vo.visible=1 order by substring(vo.struId,0,length(vo.struId)-4),vo.order";
		serviceParamList.add(new ServiceParam(hql,String.class));
		List menus = (List)service.invoke("findByHQL",serviceParamList); //$NON-NLS-1$
    	// Stored in WebServiceContext so it can be read under the "serviceMenu" key.
    	context.put("serviceMenu", menus);
    	
    	serviceParamList.clear();
    	hql = "from OrgUnitVO org order by org.struId";
    	serviceParamList.add(new ServiceParam(hql,String.class));
		List orgUnits = (List)service.invoke("findByHQL",serviceParamList); //$NON-NLS-1$
    	// All organisation units, ordered by struId, are stored under "serviceOrgUnit".
    	context.put("serviceOrgUnit", orgUnits);
    	
    }
    
	private void addSessionEvent(){
		// When a session is destroyed, its online-user entry is removed and its session events are
		// cleared. args[0] must be an HttpSessionEvent; with no args, nothing happens.
		EventEngine.global().addEventListener(EventEngine.SYSTEM,"onSessionDestroyed", new Handler() {
			@Override
			public Object on(Event event, Object... args) {
				if(args!=null && args.length>0){
					HttpSessionEvent se = (HttpSessionEvent)args[0];
					HttpSession session = se.getSession();
					OnLineUserMap._singleton().removeBySessionId(session.getId());
					EventEngine.global().clearSessionEvents(session);
				}
				return null;
			}
		});
	}
	
	private void initOrgUnit() throws BfpException{
		// All updates share one transaction. It commits only if every statement succeeds, rolls
		// back otherwise and is always released.
		TransactionManager tm = TransactionManager.start();
		try{
			//无直属领导的岗位清空FDIRECTLEADERALL
			BfpDao dao = getBfpDao();
			// Runs first, so positions with no direct leader end with an empty leader chain even
			// when no position has a leader.
			dao.executeBySQL("update TFIRMPOSITION set FDIRECTLEADERALL=null where FDIRECTLEADER is null",null);
			
			List rs = dao.findBySQL("select foid,FDIRECTLEADER from TFIRMPOSITION where FDIRECTLEADER is not null");
			if(rs!=null && !rs.isEmpty()){
				// Maps position oid to direct leader oid; a repeated oid keeps the last leader
				// read.
				Map<String,String> map = new LinkedHashMap<String,String>();
				String oid,leader,leaders;
				for(int i=0;i<rs.size();i++){
					oid = (String)((List)rs.get(i)).get(0);
					leader = (String)((List)rs.get(i)).get(1);
					map.put(oid, leader);
				}
				//assemble all leaders
				for(int i=0;i<rs.size();i++){
					oid = (String)((List)rs.get(i)).get(0);
					leader = map.get(oid);//direct leader
					// A position listed as its own leader has both leader columns cleared instead.
					if(!oid.equals(leader)){
						leaders = ","+leader+",";
						// Example: with A led by B, B led by C and C absent from the map, A gets
						// ",B,C,". With A and B leading each other, A gets ",B,A," and the loop
						// stops when B repeats.
						while(StringUtils.isNotEmpty(map.get(leader))){
							leader = map.get(leader);
							//Exception of leader inloop
							if(leaders.contains(","+leader+",")){
								break;
							}
							leaders=leaders+leader+",";
						}
						// The chain is written with bound parameters for that position only.
						dao.executeBySQL("update TFIRMPOSITION set FDIRECTLEADERALL=? where FOID=?", new Object[]{leaders,oid});
					}else{
						dao.executeBySQL("update TFIRMPOSITION set FDIRECTLEADERALL=null,FDIRECTLEADER=null where FOID=?", new Object[]{oid});
					}
				}
			}
			
			tm.commit();
		}catch(Exception e){
			e.printStackTrace();
			// Any failure undoes every update in this method, including the initial clearing.
			tm.rollback();
		}finally{
			tm.release();
		}
	}

	@Override
	public void contextDestroyed(ServletContextEvent event) {
		try{
			MessageCenter.stop();
		}catch(Exception e){
		}
		try{
			// Fired before clearAll, so listeners still registered receive the stop event.
			EventEngine.global().trigger("onSysStop",null);
			EventEngine.global().clearAll();
		}catch(Exception e){
		}
		try{
			ThreadUtils.shutdownNow();
		}catch(Exception e){
		}
		try{
			ServiceContext._singleton().release();
		}catch(Exception e){
		}
		try{
			CacheManager.getInstance().shutdown();
		}catch(Exception e){
		}
		try{
			SchedulerFactoryBean scheduler = (SchedulerFactoryBean) BeanFactoryUtil._singleton().getBean(org.springframework.scheduling.quartz.SchedulerFactoryBean.class);
			scheduler.destroy();
		}catch(Exception e){
		}
		//解绑所有数据库驱动
		try{
			// Every driver known to DriverManager is deregistered; a failure for one driver does
			// not stop the rest.
			Enumeration<Driver> drivers = DriverManager.getDrivers();
	        Driver d = null;
	        while(drivers.hasMoreElements()) {
	            try {
	                d = drivers.nextElement();
	                DriverManager.deregisterDriver(d);
	            } catch (Exception e) {
	            }
	         }
		}catch(Exception e){}
		// Waits two seconds before returning; an interrupt only ends the wait early.
		try { Thread.sleep(2000); } catch (InterruptedException e) {}
	}
    
}
