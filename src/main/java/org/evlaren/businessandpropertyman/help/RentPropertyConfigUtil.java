/*
 * Reads and caches the leasing configuration for a company and project pair, then answers single
 * questions about it. A lazily built singleton gets a RentPropertyConfigDomain bean and keeps a
 * synchronized map from the concatenated company and project ids to the loaded
 * RentPropertyConfigVO. The lookups try that map first and otherwise ask the domain, keep the
 * first row it returns and cache it. When nothing is found they hand back a fresh default VO.
 * getRentPropertyConfigValue turns an enum constant into one setting, getRentMoneyNameValue checks
 * for a matching RentMoneyNameVO, and clearCostSettings drops a cached entry so the next lookup
 * reads it again.
 */
package org.evlaren.businessandpropertyman.help;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.businessandpropertyman.basedata.domain.RentPropertyConfigDomain;
import org.evlaren.businessandpropertyman.basedata.vo.RentMoneyNameVO;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * Callers get the single instance through getInstance, since the constructor is private. Every
 * caller shares one domain bean and one cache map.
 */
public class RentPropertyConfigUtil {
    /**
     * Keys accepted by getRentPropertyConfigValue. Only some of them have a branch there; the
     * rest, such as PROJECT, DAYOFYEAR or the upper-case ENABLECHECKOUT, make that method return
     * null. Lower-case and upper-case spellings are separate constants, so ENABLECHECKOUT and
     * enableCheckOut are not interchangeable.
     */
    public static enum RentPropertyConfigVOEnum{
    DEFAULTLEASETIME,PROJECT,LESSTHANCYCLE,DAYOFYEAR,DAYOFQUARTER,DAYOFMONTH,CONTRACTEXPIRATIONDAYS,REMINDERDAYS,
    ISLEASECONTRACT,BEFORECLOSECONTRACT,ENABLECHECKOUT,ENABLECHECKIN,DEFAULTSALEOPPOR,MONTHRENTFORMULA,
    ALLOWPROJECTACCROSSCOMPANY,RENTEDAREAEDIT,SIGNNINGDETAILNOTNULL,SIGNNINGVALIDATE,ENDDATEUPDATESIGNNING,
    SIGNNINGEXPIREREMINDDAY,RENTOPPORUNITY,SIGNTIPDAYS,UNPAYTIPDAYS,SIGNTIPDAYSTO,UNPAYTIPDAYSTO,
    CONTRACTEXPIRATIONDAYSTO,REMINDERDAYSTO,allowAddOpporunityWhenCustomerIsRepeat,enableMobileNotModify,
    enableObtainTypeNotModify,canNotModifyCustomer,allowModifyCustomerFirstDateOffset,rentControlColor,
    xkbUnPush,xkbUnRent,xkbRent,xkbSigned,xkbLiving,xkbExpecte,ROOMRENTCONTRACTENDSIGNNING,MONEYPRICECHECK,
    RENTSIGNNINGMULTIPLEROOM,enableCheckOut,beforeCloseContract,enableCheckIn,endDateUpdateSignning,rentSaleOne,
    }

    /**
     * Holds the singleton. It is assigned once inside the synchronized getInstance and never
     * reset.
     */
    private static RentPropertyConfigUtil CostSettingsUtil = null;
    /**
     * Set once in the constructor from the bean factory. The login number stored on it applies to
     * every query made through this instance.
     */
    private RentPropertyConfigDomain rentPropertyConfigDomain = null;
    // 缓存：公司id + 项目id -> 设置规则
    private Map<String, RentPropertyConfigVO> settingsMap = null;

    /**
     * 属性的设置规列表控制单例类
     ************************************
     * @return RentPropertyConfigUtil
     */
    public static synchronized RentPropertyConfigUtil getInstance() {
        // This lazy creation is synchronized, so only one instance is built, and the cache map
        // shared across all callers is synchronized.
        if (CostSettingsUtil == null) {
            CostSettingsUtil = new RentPropertyConfigUtil();
        }
        return CostSettingsUtil;
    }

    /**
     * Runs only on the first getInstance call, so the login number comes from whichever
     * ServiceContext is current at that moment. It stays in force for all later callers until
     * setLoginNo changes it.
     */
    private RentPropertyConfigUtil() {
        rentPropertyConfigDomain = (RentPropertyConfigDomain) 
        BeanFactoryUtil._singleton().getBean("rentPropertyConfigDomain");
        String loginNo = ServiceContext._singleton().getLogInNo();
        rentPropertyConfigDomain.setLoginNo(loginNo);
        // Wrapping the map makes each single get, put and remove synchronized, because the map is
        // shared by every thread that holds the singleton.
        settingsMap = Collections.synchronizedMap(new HashMap<String, RentPropertyConfigVO>());
    }

    /**
     * Because the domain bean is shared, this changes the login number for every later lookup that
     * goes to the domain, not just for the current caller.
     */
    public void setLoginNo(String loginNo) {
        rentPropertyConfigDomain.setLoginNo(loginNo);
    }

    /**
     * Returns the live cache map itself. Entries added or removed through it change what later
     * lookups return.
     */
    public Map<String, RentPropertyConfigVO> getSettingsMap() {
        return settingsMap;
    }
    

    /**
     * 获取某个公司或者项目下的租赁设置规则
     ************************************
     * @param project
     *            项目
     * @param company
     *            公司
     * @return RentPropertyConfigVO
     * @throws BfpException  
     */
    public RentPropertyConfigVO getRentPropertyConfig(CompanyVO company, IProjectVO project)
            throws BfpException {
        RentPropertyConfigVO settings = null;
        // When both arguments are null no lookup happens and a fresh default VO is returned. A
        // null side becomes an empty string, so company "C1" with no project builds the key "C1".
        if(company != null || project != null){
            String companyoid = (company == null ? "" : company.getOid());
            String projectoid = (project == null ? "" : project.getOid());
            // 1. 先取集合中有没有
            settings = getRentPropertyConfig(companyoid, projectoid);
        }
        // 2. 都没，创建一个新的返回
        if (settings == null) {
            settings = new RentPropertyConfigVO();
        }
        return settings;
    }

    /**
     * 根据companyoid，projectoid获取设置规则的参数值
     ************************************
     * @param companyoid
     *            公司id
     * @param projectoid
     *            项目id
     * @return RentPropertyConfigVO
     * @throws BfpException  
     */
  @SuppressWarnings("unchecked")
  public RentPropertyConfigVO getRentPropertyConfig(String companyoid,
          String projectoid) throws BfpException {
      RentPropertyConfigVO settings = null;
      // When both ids are null the lookup is skipped. If only one is null, string concatenation
      // turns it into "null", so ("C1", null) is looked up under "C1null". That is a different key
      // from the "C1" that the VO overload and clearCostSettings build.
      if(companyoid != null || projectoid != null){
          // 1. 先取集合中有没有
          if (settingsMap.get(companyoid + projectoid) != null) {
              settings = settingsMap.get(companyoid + projectoid);
          } else {
              // 2. 查询集合中没有的记录
              List<RentPropertyConfigVO> listconfig = rentPropertyConfigDomain
                      .findRPSettingByCompanyAndProject(companyoid, projectoid);
              // Only the first returned row is used. A null or empty result is not cached, so the
              // domain is queried again on every call for that pair.
              if (listconfig != null && !listconfig.isEmpty()) {
                  settings = listconfig.get(0);
                  // rentControlColor holds a JSON object string. Its five named entries are copied
                  // into the separate xkb fields before caching, so readers of the cached VO see
                  // them already filled in.
                  if(!StringUtils.isEmpty(settings.getRentControlColor())){
                      Map map = Jacksons.toMap(settings.getRentControlColor());
                      settings.setXkbUnPush(map.get("xkbUnPush").toString());
                      settings.setXkbUnRent(map.get("xkbUnRent").toString());
                      settings.setXkbRent(map.get("xkbRent").toString());
                      settings.setXkbLiving(map.get("xkbLiving").toString());
                      settings.setXkbExpecte(map.get("xkbExpecte").toString());
                  }
                  // The cached VO is stored by reference. Every later hit returns this same
                  // object, so changes a caller makes to it show up for all other callers.
                  settingsMap.put(companyoid + projectoid, settings);
              }
          }
      }
      // 3. 都没，创建一个新的返回
      if (settings == null) {
          // When nothing is found, the caller gets a new default VO that is not put into the
          // cache.
          settings = new RentPropertyConfigVO();
      }
      return settings;
  }

    public void clearCostSettings(CompanyVO company, IProjectVO project)
            throws BfpException {
       // The key is built the same way as in the CompanyVO/IProjectVO lookup: a null side becomes
       // an empty string. Clearing with both arguments null removes the entry under "".
       String companyoid = (company == null ? "" : company.getOid());
       String projectoid = (project == null ? "" : project.getOid());
       // Removing the entry forces the next lookup for this pair to go back to the domain. It has
       // no effect on a VO a caller already holds.
       settingsMap.remove( companyoid + projectoid);
    }

    /**
     * 获取触发设置规则的参数
     ************************************
     * @param rentPropertyConfigVOEnum
     *            枚举类型对象
     * @param company
     *            公司对象
     * @param project
     *            项目对象
     * @return 设置规则的参数值
     * @throws BfpException  
     */
    public Object getRentPropertyConfigValue(
            RentPropertyConfigVOEnum rentPropertyConfigVOEnum,
            CompanyVO company, IProjectVO project) throws BfpException {
        // Goes through the cached lookup above, so each call here costs at most one domain query
        // per company and project pair.
        RentPropertyConfigVO settings = this.getRentPropertyConfig(company,
                project);
        // The branches compare enum constants by identity. Each returns the matching getter value
        // boxed as Object, so callers must cast to Integer, Boolean, Short or String according to
        // the constant they asked for.
        if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.DEFAULTLEASETIME) {
            if (settings == null) {
                return 0;
            } else {
                return settings.getDefaultLeaseTime();
                
            }
        }else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.RENTEDAREAEDIT) {
            if (settings == null) {
                return false;
            } else {
                return settings.isRentedAreaEdit();
                
            }
        }else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.SIGNNINGDETAILNOTNULL){
            if (settings == null) {
                return true;
            } else {
                return settings.isSignningDetailNotNull();
                
            }
        }else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.SIGNNINGVALIDATE){
            if (settings == null) {
                return true;
            } else {
                return settings.isSignningValiDate();
                
            }
        }else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.ENDDATEUPDATESIGNNING){
            if (settings == null) {
                return true;
            } else {
                return settings.isEndDateUpdateSignning();
                
            }
        }else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.SIGNNINGEXPIREREMINDDAY){
            if (settings == null) {
                return 0;
            } else {
                return settings.getSignningExpireRemindDay();
                
            }  
        }else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.RENTOPPORUNITY){
            // This default is a boxed Short rather than the Integer that the other numeric
            // defaults produce.
            if (settings == null) {
                return (short) 2;
            } else {
                return settings.getRentOpporunity();
                
            }
            
        }else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.SIGNTIPDAYS){
            if (settings == null) {
                return 0;
            } else {
                return settings.getSignTipDays(); 
            }
        }else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.SIGNTIPDAYSTO){
            if (settings == null) {
                return 0;
            } else {
                return settings.getSignTipDaysTo(); 
            }
        }else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.UNPAYTIPDAYS){
            if (settings == null) {
                return 0;
            } else {
                return settings.getUnPayTipDays(); 
            }
        } else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.UNPAYTIPDAYSTO){
            if (settings == null) {
                return 0;
            } else {
                return settings.getUnPayTipDaysTo(); 
            }
        }else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.CONTRACTEXPIRATIONDAYSTO){
            if (settings == null) {
                return 0;
            } else {
                return settings.getContractExpirationDaysTo(); 
            }
        }else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.REMINDERDAYSTO){
            if (settings == null) {
                return 0;
            } else {
                return settings.getReminderDaysTo(); 
            }
        }
        else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.DEFAULTSALEOPPOR) {
            if (settings == null) {
                return false;
            } else {
                return settings.isDefaultSaleOppor();
            }
        } else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.allowAddOpporunityWhenCustomerIsRepeat) {
            if (settings == null) {
                return true;
            } else {
                return settings.isAllowAddOpporunityWhenCustomerIsRepeat();
                
            }
        } else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.enableMobileNotModify) {
            if (settings == null) {
                return true;
            } else {
                return settings.isEnableMobileNotModify();
                
            }
        } else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.enableObtainTypeNotModify) {
            if (settings == null) {
                return true;
            } else {
                return settings.isEnableObtainTypeNotModify();
                
            }
        } else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.canNotModifyCustomer) {
            if (settings == null) {
                return true;
            } else {
                return settings.isCanNotModifyCustomer();
                
            }
        } else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.allowModifyCustomerFirstDateOffset) {
            if (settings == null) {
                return 0;
            } else {
                return settings.getAllowModifyCustomerFirstDateOffset();
                
            }
        } else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.rentControlColor){  
            // The default here is whatever value a newly constructed VO holds for
            // rentControlColor.
            if (settings == null) {
                return new RentPropertyConfigVO().getRentControlColor();
            } else {
                return settings.getRentControlColor();
            }
        } else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.xkbUnPush){  
            if (settings == null) {
                return "F2F2F2";
            } else {
                return settings.getXkbUnPush();
            }
        } else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.xkbUnRent){  
            if (settings == null) {
                return "FFFFFF";
            } else {
                return settings.getXkbUnRent();
            }
        } else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.xkbRent){  
            if (settings == null) {
                return "45B6AF";
            } else {
                return settings.getXkbRent();
            }
        } else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.xkbLiving){  
            if (settings == null) {
                return "FFB848";
            } else {
                return settings.getXkbLiving();
            }
        } else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.xkbExpecte){  
            // This fallback also returns a new VO's rentControlColor value rather than an
            // xkbExpecte value.
            if (settings == null) {
                return new RentPropertyConfigVO().getRentControlColor();
            } else {
                return settings.getXkbExpecte();
            }
        } else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.MONEYPRICECHECK){  
            if (settings == null) {
                return false;
            } else {
                return settings.isMoneyPriceCheck();
            }
        } else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.ROOMRENTCONTRACTENDSIGNNING){
            if (settings == null) {
                return false;
            } else {
                return settings.isRoomRentContractEndSignning(); 
            }
        } else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.RENTSIGNNINGMULTIPLEROOM){
            if (settings == null) {
                return false;
            } else {
                return settings.isRentSignningMultipleRoom(); 
            }
        } else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.enableCheckOut){
            if (settings == null) {
                return false;
            } else {
                return settings.isEnableCheckOut(); 
            }
        } else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.beforeCloseContract){
            if (settings == null) {
                return false;
            } else {
                return settings.isBeforeCloseContract(); 
            }
        } else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.enableCheckIn){
            if (settings == null) {
                return false;
            } else {
                return settings.isEnableCheckIn(); 
            }
        } else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.endDateUpdateSignning){
            if (settings == null) {
                return false;
            } else {
                return settings.isEndDateUpdateSignning(); 
            }
        }else if (rentPropertyConfigVOEnum == RentPropertyConfigVOEnum.rentSaleOne){
            if (settings == null) {
                return false;
            } else {
                return settings.isRentSaleOne(); 
            }
        } 
        
        // Reached for any constant without a branch above, for example PROJECT or DAYOFMONTH, so
        // callers must handle null.
        return null;
    }
    
    /**
     * Returns Boolean.TRUE only when the matching config has moneyPriceCheck enabled and a
     * RentMoneyNameVO whose expense property and contract type both equal the arguments.
     */
    public Object getRentMoneyNameValue(short InRentExpenseProperty,short RentContractType,CompanyVO company, IProjectVO project) throws BfpException{
        boolean flag = false;
        RentPropertyConfigVO settings = this.getRentPropertyConfig(company,project);
        if(settings != null){
            // If moneyPriceCheck is off or the list is empty, the loop is skipped and false is
            // returned, whatever the entries hold.
            if(settings.isMoneyPriceCheck() && CollectionUtils.isNotEmpty(settings.getRentMoneyName())){
                for(Iterator it = settings.getRentMoneyName().iterator(); it.hasNext(); ){
                    RentMoneyNameVO rentMoneyName = (RentMoneyNameVO) it.next();
                    // Null entries are skipped. Both shorts must match, so an entry (3, 1) matches
                    // arguments (3, 1) but not (3, 2).
                    if(rentMoneyName !=null && rentMoneyName.getInExpenseProperty()==InRentExpenseProperty 
                            && rentMoneyName.getRentContractType() == RentContractType){
                        flag = true;
                        // The first match is enough, so the loop stops there.
                        break;
                    }
                }
            }
        }
        // The primitive flag is autoboxed to Boolean through the Object return type, so callers
        // cast the result to Boolean.
        return flag;
    }
    
}
